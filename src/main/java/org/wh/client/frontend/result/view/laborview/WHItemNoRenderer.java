package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Cell renderer for the Item Number (#) column of the labor view: the labor operation renderer's cell
 * with the column's own alignment.
 */
public class WHItemNoRenderer extends WHLaborOperationRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHItemNoRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pIsHyperLink);
        setHorizontalAlignment(pHorizontalAlign);
    }
}
