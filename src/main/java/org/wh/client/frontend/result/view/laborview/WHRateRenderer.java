package org.wh.client.frontend.result.view.laborview;

import java.text.DecimalFormat;

import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Cell renderer for the Rate column of the labor view: record rows show the amount with two
 * decimals and thousand separators, e.g. "1,250.00"; a value that is not a number is shown as
 * it is. Other rows are drawn as by the labor operation renderer.
 */
public class WHRateRenderer extends WHLaborOperationRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHRateRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pIsHyperLink);
        setHorizontalAlignment(pHorizontalAlign);
    }

    @Override
    protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
        if (WHUtility.isNotNull(pValue) && WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RECORD)) {
            String lValue = pValue.toString().trim();
            try {
                lValue = new DecimalFormat("#,##0.00").format(Double.parseDouble(lValue));
            } catch (NumberFormatException pNumberFormatException) {
                // not a number: shown as it is
            }
            setText(lValue);
        } else {
            super.setValue(pValue, pWHGUIDataStructure, pColumn);
        }
    }
}
