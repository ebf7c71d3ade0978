package org.wh.client.frontend.result.view.common;

import java.awt.Component;

import javax.swing.JTable;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Renderer for the Item No / # / Item Number (the number typed into the sell line to pick the row) column in the result table. It paints the cell as WHField1Renderer does,
 * but an item number of 0 (a row that no number picks) shows as empty text, as WHResultsGUI measures it.
 */
public class WHItemNoRenderer extends WHField1Renderer {

	/**
	 * @param pHorizontalAlign alignment of record rows
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 */
	public WHItemNoRenderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
	}

	/**
	 * Paints the cell as WHField1Renderer does, with an item number of 0 as empty text.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
			boolean pHasFocus, int pRow, int pColumn) {
		Object lValue = "0".equals(String.valueOf(pValue)) ? null : pValue;
		return super.getTableCellRendererComponent(pTable, lValue, pIsSelected, pHasFocus, pRow, pColumn);
	}
}
