package org.wh.client.frontend.result.view.common;

import javax.swing.SwingConstants;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Renderer for the Part # / Part Num / Part Number column in the result table. Part numbers are
 * always left aligned, and a part number is drawn as a hyperlink whenever a hyperlink type is set
 * and the row has the part detail that type names; otherwise it paints as WHField1Renderer.
 */
public class WHPartNoRenderer extends WHField1Renderer {

	/**
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2); empty for no hyperlink
	 */
	public WHPartNoRenderer(WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
		super(SwingConstants.LEFT, true, pWHResultsGUI, pHyperLinkType);
	}
}
