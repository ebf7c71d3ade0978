package org.wh.client.frontend.result.view.common;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Renderer for the integration Field4 column in the result table. It paints the cell exactly as
 * WHField1Renderer does; only the column it is set on differs.
 */
public class WHField4Renderer extends WHField1Renderer {

	/**
	 * @param pHorizontalAlign alignment of record rows (from the field type of Field4)
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 */
	public WHField4Renderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI,
			String pHyperLinkType) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
	}
}
