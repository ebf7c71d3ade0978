package org.wh.client.components;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a cell as a text field with the cell's text, in the table's selection colours. Each call
 * starts from the table's font and colours, so a caller may change them for one cell.
 */
public class WHBaseTableCellRenderer extends JTextField implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public WHBaseTableCellRenderer() {
		super();
		setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		setEditable(false);
	}

	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
			boolean pHasFocus, int pRow, int pColumn) {
		setFont(pTable.getFont());
		setHorizontalAlignment(LEFT);
		if (pIsSelected) {
			setBackground(pTable.getSelectionBackground());
			setForeground(pTable.getSelectionForeground());
		} else {
			setBackground(pTable.getBackground());
			setForeground(pTable.getForeground());
		}
		setBorder(pHasFocus ? BorderFactory.createLineBorder(pTable.getSelectionBackground().darker())
				: BorderFactory.createEmptyBorder(0, 2, 0, 2));
		setText(pValue == null ? "" : pValue.toString());
		return this;
	}
}
