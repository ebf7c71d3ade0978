package org.wh.client.frontend.result.view;

import javax.swing.SwingConstants;

import org.wh.client.frontend.result.view.common.WHField1Renderer;

/**
 * Default renderer of the stocked, supplier and all-lines result tables: a column whose functional
 * name has no renderer of its own is painted as left-aligned, word-wrapped text, with the hyperlink
 * of the column when it has one, as WHField1Renderer paints it.
 */
public class WHCustomStockedRenderer extends WHField1Renderer {

	/**
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 */
	public WHCustomStockedRenderer(boolean pIsHyperLink, WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
		super(SwingConstants.LEFT, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
	}
}
