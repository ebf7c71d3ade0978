package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Cell renderer for the Extension column (hours x rate) of the labor view: an amount, drawn as
 * the rate is.
 */
public class WHExtensionRenderer extends WHRateRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHExtensionRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pHorizontalAlign, pIsHyperLink);
    }
}
