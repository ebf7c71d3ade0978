package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Cell renderer for the Rate column of the labor view: record rows show the amount with two
 * decimals and thousand separators, e.g. "1,250.00"; a value that is not a number is shown as
 * it is. Other rows are drawn as by the labor operation renderer.
 */
public class WHRateRenderer extends WHLaborNumberRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHRateRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pHorizontalAlign, pIsHyperLink);
    }

    @Override
    protected String getNumberPattern() {
        return "#,##0.00";
    }
}
