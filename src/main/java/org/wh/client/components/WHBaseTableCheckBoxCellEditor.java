package org.wh.client.components;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Edits a Y/N cell with a WHBaseCheckBox: the cell's value is the check box's value ("Y" or "N").
 * Editing starts after pClickCountToStart clicks, and a click on the box ends it.
 */
public class WHBaseTableCheckBoxCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	private WHBaseCheckBox gCheckBox = null;

	public WHBaseTableCheckBoxCellEditor(WHBaseCheckBox pCheckBox, int pClickCountToStart) {
		super(pCheckBox);
		gCheckBox = pCheckBox;
		gCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
		setClickCountToStart(pClickCountToStart);
	}

	public Component getTableCellEditorComponent(JTable pTable, Object pValue, boolean pIsSelected, int pRow,
			int pColumn) {
		Component lComponent = super.getTableCellEditorComponent(pTable, pValue, pIsSelected, pRow, pColumn);
		gCheckBox.setSelected("Y".equalsIgnoreCase(String.valueOf(pValue)) || Boolean.TRUE.equals(pValue));
		gCheckBox.setBackground(pTable.getSelectionBackground());
		gCheckBox.setValueChanged(false);
		return lComponent;
	}

	public Object getCellEditorValue() {
		return gCheckBox.getValue();
	}
}
