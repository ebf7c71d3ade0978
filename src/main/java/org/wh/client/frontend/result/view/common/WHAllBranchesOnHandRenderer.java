package org.wh.client.frontend.result.view.common;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Renderer for the All Branches On Hand column in the result table. It paints the cell as
 * WHLocalBranchesOnHandRenderer does.
 */
public class WHAllBranchesOnHandRenderer extends WHLocalBranchesOnHandRenderer {

	/**
	 * @param pHorizontalAlign alignment of record rows
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 * @param pPricing the current pricing of the view
	 */
	public WHAllBranchesOnHandRenderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI,
			String pHyperLinkType, String pPricing) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType, pPricing);
	}
}
