package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;

/**
 * Cell renderer for the Hours column of the labor view: record rows show the hours with one or
 * two decimals, e.g. 1 as "1.0" and 1.25 as "1.25"; a value that is not a number is shown as it
 * is. Other rows are drawn as by the labor operation renderer.
 */
public class WHHoursRenderer extends WHLaborNumberRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHHoursRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pHorizontalAlign, pIsHyperLink);
    }

    @Override
    protected String getNumberPattern() {
        return "0.0#";
    }
}
