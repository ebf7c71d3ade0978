/*
 * Counts result records held in two vectors and derives two display settings from global
 * configuration. The parts vector is always counted, while the labor vector is counted only when
 * the split flag is set. Both counting loops skip null entries and cast every other entry to
 * WHGUIDataStructure before checking its type. The two settings methods read the configuration
 * manager and the layout manager from WHStaticData, and the POS availability flag from WHGlobal.
 */
package org.wh.client.frontend.result.view;
import java.util.Vector;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane {

    /**
     * Non-null entries must be WHGUIDataStructure; any other type makes the counting cast throw
     * ClassCastException.
     */
    private Vector gOriginalData = null;
    private Vector gLaborOriginalData = null;
    /**
     * While false, getLaborRecordCount returns 0 even when labor data is present.
     */
    private boolean isSplitWidow = false;

    public int getPartsRecordCount() {
        int lRecordCount = 0;

        if (WHUtility.isNotNull(gOriginalData)) {
            // The backward walk does not change the count; only entries whose type equals RECORD
            // are counted.
            for (int lOriginalDataIndex = gOriginalData.size() - 1; lOriginalDataIndex >= 0; lOriginalDataIndex--) {
                if (WHUtility.isNotNull(gOriginalData.get(lOriginalDataIndex))) {
                    WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) gOriginalData
                            .get(lOriginalDataIndex);
                    if (lWHGUIDataStructure.getType().equals(WHDataStructure.RECORD)) {
                        lRecordCount++;
                    }
                }
            }
        }
        return lRecordCount;
    }

    public int getLaborRecordCount() {
        int lRecordCount = 0;

        // Labor counting also accepts RELATED_MESSAGE_RECORD, which parts counting ignores.
        if ((isSplitWidow) && (WHUtility.isNotNull(gLaborOriginalData))) {
            for (int lOriginalDataIndex = gLaborOriginalData.size() - 1; lOriginalDataIndex >= 0; lOriginalDataIndex--) {
                if (WHUtility.isNotNull(gLaborOriginalData.get(lOriginalDataIndex))) {
                    WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) gLaborOriginalData
                            .get(lOriginalDataIndex);
                    if ((lWHGUIDataStructure.getType().equals(WHDataStructure.RECORD))
                            || (lWHGUIDataStructure.getType().equals(WHDataStructure.RELATED_MESSAGE_RECORD))) {
                        lRecordCount++;
                    }
                }
            }
        }
        return lRecordCount;
    }

    public int getRecordCount() {
        // For example, 3 part records and 2 labor records give 5 with the split flag set, and 3
        // without it.
        return getPartsRecordCount() + getLaborRecordCount();
    }

    /**
     * A parameter value of y or yes, in any case, enables the cart; any other value, or a null
     * configuration manager, leaves the result to POS availability alone.
     */
    public boolean isShoppingCartEnabled() throws Exception {
        boolean lUseShoppingCart = false;
        if (WHUtility.isNotNull(WHStaticData.getWhAppConfigurationManager())) {
            String lUseShoppingCartValue = WHStaticData.getWhAppConfigurationManager()
                    .getParameterValue("USE SHOPPING CART");

            if ((WHUtility.isNotNull(lUseShoppingCartValue)) && ((lUseShoppingCartValue.equalsIgnoreCase("y"))
                    || (lUseShoppingCartValue.equalsIgnoreCase("yes")))) {
                lUseShoppingCart = true;
            } else {
                lUseShoppingCart = false;
            }
        }

        // The cart counts as enabled when either POS is available or the parameter enables it, so
        // "no" with POS available still returns true.
        if ((!WHGlobal.getPosAvailable()) && (!lUseShoppingCart)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns false when the layout manager is null, when the setting is null or when it is
     * unrecognised. PRIOR, AFTER and ONLY always return true. INSTEAD returns true only when
     * WHUtility.isNull judges the POS description to be null.
     */
    public boolean getIsPartDescLabelDisplay(WHPartsDataStructure pWHPartsDataStructure) throws Exception {

        boolean lIsPartDescLabelDisplay = false;
        if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
            String lPartDescSetting = "PRIOR";
            String lPOSCommentsDisplay = "AFTER";

            // This repeats the outer check, so the defaults above are always overwritten by the
            // configured values.
            if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
                lPartDescSetting = WHStaticData.getGWHResultLayoutManager()
                        .getConfigParamValue("PART DESCRIPTION SETTINGS");
                lPOSCommentsDisplay = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS COMMENTS DISPLAY");
            }

            if (WHUtility.isNotNull(lPartDescSetting)) {
                if (lPartDescSetting.equalsIgnoreCase("PRIOR")) {
                    lIsPartDescLabelDisplay = true;
                } else if (lPartDescSetting.equalsIgnoreCase("AFTER")) {
                    lIsPartDescLabelDisplay = true;

                } else if (lPartDescSetting.equalsIgnoreCase("ONLY")) {
                    lIsPartDescLabelDisplay = true;
                } else if (lPartDescSetting.equalsIgnoreCase("INSTEAD")) {
                    // The label is shown only when there is no POS description to show instead
                    Object lPOSPartDescription = "";
                    if (WHUtility.isNotNull(pWHPartsDataStructure)) {
                        lPOSPartDescription = pWHPartsDataStructure.getPosPartDescription();

                        // The placeholder text is replaced before the isNull test, so it is judged
                        // like the empty default rather than as a real description.
                        if ((WHUtility.isNotNull(lPOSPartDescription)) && (lPOSPartDescription instanceof String)
                                && (WHUtility.isEqual(lPOSPartDescription, "cell span to be implemented"))) {
                            lPOSPartDescription = "";
                        }
                    }
                    if (WHUtility.isNull(lPOSPartDescription)) {
                        lIsPartDescLabelDisplay = true;
                    }
                }
            }
        }
        return lIsPartDescLabelDisplay;
    }

}
