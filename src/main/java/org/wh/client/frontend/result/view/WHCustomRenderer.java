package org.wh.client.frontend.result.view;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.common.util.WHUtility;

/**
 * Default renderer of the labor and service-interval result tables: a column whose functional name
 * has no renderer of its own shows its value as plain text, left aligned (headers centred), in the
 * colours the table sets for the row's type. One label paints every cell of the column, so the
 * font, colours, border and text are set again on each call.
 */
public class WHCustomRenderer extends JLabel implements TableCellRenderer {

	/**
	 * Static, so every instance shares this border, and each constructor call replaces it with an
	 * equal one.
	 */
	protected static Border gNoFocusBorder;

	public WHCustomRenderer() {
		gNoFocusBorder = new EmptyBorder(1, 2, 1, 1);
		setOpaque(true);
		setBorder(null);
	}

	/**
	 * Sets font, colours, border and text of the label for the given cell and returns it.
	 */
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
			boolean pHasFocus, int pRow, int pColumn) {

		WHCustomTableModel lTableModel = (WHCustomTableModel) pTable.getModel();
		WHCustomTable lTable = (WHCustomTable) pTable;
		WHGUIDataStructure lWHGUIDataStructure = null;

		try {
			lWHGUIDataStructure = (WHGUIDataStructure) lTableModel.getRowValue(pRow);
			String lType = WHUtility.isNotNull(lWHGUIDataStructure) ? lWHGUIDataStructure.getType() : null;

			if (WHUtility.isEqual(lType, WHDataStructure.HEADER)) {
				setHorizontalAlignment(SwingConstants.CENTER);
				setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont()) ? lTable.getPrimaryHeaderFont() : lTable.getFont());
				super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground()) ? lTable.getPrimaryHeaderForeground() : pTable.getForeground());
				super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground()) ? lTable.getPrimaryHeaderBackground() : pTable.getBackground());
			} else if (WHUtility.isEqual(lType, WHDataStructure.RECORD)
					|| WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_RECORD)) {
				setHorizontalAlignment(SwingConstants.LEFT);
				setFont(lTable.getFont());
				if (pRow % 2 == 0) {
					super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground()) ? lTable.getEvenNoRecForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground()) ? lTable.getEvenNoRecBackground() : pTable.getBackground());
				} else {
					super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground()) ? lTable.getOddNoRecForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground()) ? lTable.getOddNoRecBackground() : pTable.getBackground());
				}
			} else {
				setHorizontalAlignment(SwingConstants.LEFT);
				setFont(lTable.getFont());
				super.setForeground(lTable.getForeground());
				super.setBackground(lTable.getBackground());
			}

			// Selection colours replace the row-type colours, and focus colours replace both.
			if (pIsSelected) {
				setForeground(lTable.getSelectionForeground());
				setBackground(lTable.getSelectionBackground());
			}
			if (pHasFocus) {
				setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
				super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground()) ? lTable.getFocusForeground() : pTable.getSelectionForeground());
				super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground()) ? lTable.getFocusBackground() : pTable.getSelectionBackground());
			} else {
				setBorder(gNoFocusBorder);
			}

			// The text is always replaced, so a null value does not leave the previous cell's text.
			setText(WHUtility.isNotNull(pValue) ? pValue.toString().trim() : "");
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHCustomRenderer", pException);
		}
		return this;
	}
}
