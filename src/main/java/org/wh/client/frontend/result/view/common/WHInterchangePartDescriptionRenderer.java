package org.wh.client.frontend.result.view.common;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Renderer for the Part Desc of the interchange results column in the result table. It paints the cell as WHField1Renderer does; its callers
 * pass the results screen first.
 */
public class WHInterchangePartDescriptionRenderer extends WHField1Renderer {

	/**
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHorizontalAlign alignment of record rows
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 */
	public WHInterchangePartDescriptionRenderer(WHResultsGUI pWHResultsGUI, int pHorizontalAlign, boolean pIsHyperLink, String pHyperLinkType) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
	}
}
