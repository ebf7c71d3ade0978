package org.wh.client.frontend.result.view.laborview;

import java.text.DecimalFormat;

import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Cell renderer for a number column of the labor view: record rows show the number in the
 * DecimalFormat pattern of the subclass; a value that is not a number is shown as it is. Other
 * rows are drawn as by the labor operation renderer.
 */
public abstract class WHLaborNumberRenderer extends WHLaborOperationRenderer {

    /**
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pHorizontalAlign - horizontal alignment of the cell text
     * @param pIsHyperLink - boolean flag for hyperlink
     */
    public WHLaborNumberRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, int pHorizontalAlign, boolean pIsHyperLink) {
        super(pWHResultsGUI, pWHLaborView, pIsHyperLink);
        setHorizontalAlignment(pHorizontalAlign);
    }

    /**
     * The DecimalFormat pattern of the column.
     */
    protected abstract String getNumberPattern();

    @Override
    protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
        if (WHUtility.isNotNull(pValue) && WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RECORD)) {
            String lValue = pValue.toString().trim();
            try {
                lValue = new DecimalFormat(getNumberPattern()).format(Double.parseDouble(lValue));
            } catch (NumberFormatException pNumberFormatException) {
                // not a number: shown as it is
            }
            setText(lValue);
        } else {
            super.setValue(pValue, pWHGUIDataStructure, pColumn);
        }
    }
}
