package org.wh.client.frontend.result.view.common;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Renderer for the Vendor Name column in the result table. It paints the cell as WHPartDescriptionRenderer does (with its ditto mark).
 */
public class WHVendorNameRenderer extends WHPartDescriptionRenderer {

	/**
	 * @param pHorizontalAlign alignment of record rows
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 */
	public WHVendorNameRenderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
	}
}
