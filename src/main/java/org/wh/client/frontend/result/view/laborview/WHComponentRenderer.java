package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Cell renderer for the Component (part type description) column of the labor view: the labor operation renderer's cell
 * with the column's own alignment.
 */
public class WHComponentRenderer extends WHLaborOperationRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHComponentRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pIsHyperLink);
        setHorizontalAlignment(pHorizontalAlign);
    }
}
