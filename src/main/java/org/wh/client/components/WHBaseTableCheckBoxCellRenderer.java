package org.wh.client.components;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a cell holding "Y" (or true) as a ticked check box, anything else as an empty one.
 */
public class WHBaseTableCheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public WHBaseTableCheckBoxCellRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(false);
	}

	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
			boolean pHasFocus, int pRow, int pColumn) {
		setBackground(pIsSelected ? pTable.getSelectionBackground() : pTable.getBackground());
		setSelected("Y".equalsIgnoreCase(String.valueOf(pValue)) || Boolean.TRUE.equals(pValue));
		return this;
	}
}
