package org.wh.client.frontend.result.view.common;

import java.awt.Component;

import javax.swing.JTable;

import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Renderer for the Part Description (wrapped text; a 'P2' hyperlink opens the part detail) column in the result table. It paints the cell as WHField1Renderer does,
 * but a record whose text the row above holds shows a ditto mark.
 */
public class WHPartDescriptionRenderer extends WHField1Renderer {

	/**
	 * @param pHorizontalAlign alignment of record rows
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 */
	public WHPartDescriptionRenderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
	}

	/**
	 * The ditto mark where WHResultsGUI.getRowHeightForDittoCol sizes one: a record (or related
	 * message) row whose trimmed text equals that of the row above.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
			boolean pHasFocus, int pRow, int pColumn) {
		Object lValue = pValue;
		Object lRow = ((WHCustomTableModel) pTable.getModel()).getRowValue(pRow);
		String lType = lRow instanceof WHGUIDataStructure ? ((WHGUIDataStructure) lRow).getType() : null;
		if (pRow > 0 && WHUtility.isNotNull(pValue)
				&& (WHUtility.isEqual(lType, WHDataStructure.RECORD) || WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_RECORD))
				&& pValue.toString().trim().equals(WHUtility.getEmptyIfNull(pTable.getValueAt(pRow - 1, pColumn)).trim())) {
			lValue = "\"";
		}
		return super.getTableCellRendererComponent(pTable, lValue, pIsSelected, pHasFocus, pRow, pColumn);
	}
}
