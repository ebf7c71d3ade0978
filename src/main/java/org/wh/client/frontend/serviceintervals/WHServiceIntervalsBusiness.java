/*
 * Builds the list of service-interval mileages for the current vehicle and turns a chosen mileage
 * into a results lookup. getIntervalData either reuses the vectors saved in a service-interval
 * lookup on the lookup queue or asks the server for the vehicle's preventive-maintenance records.
 * In the server case, formatNormalandSevereVector splits the records before fetchData turns the
 * set for the selected severity into display rows, which populate hands to the GUI list.
 * gGuiVector maps list rows back to mileages, so storeCurrentInteval and viewIntervalData must
 * follow a fetchData for the same selection.
 */
package org.wh.client.frontend.serviceintervals;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ScrollPaneConstants;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHBaseDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHPreventiveMaintenanceDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

/**
 * Reads the owning GUI's radio button, list and listeners directly, so fetchData,
 * viewIntervalData, populate and anything calling getSeverityStatus need the GUI reference that
 * resourceClean removes.
 */
public class WHServiceIntervalsBusiness extends WHClientBaseBusiness {

    /**
     * Owning screen; set once by the constructor and cleared to null by resourceClean.
     */
    WHServiceIntervalsGUI gWHServiceIntervalsGUI;

    /**
     * Result of fetchData: a vector whose single element is the vector of one-column display rows.
     */
    Vector gInternalDataVec;

    /**
     * Full record list, from the server reply or from a saved lookup; viewIntervalData filters it
     * for the detail results.
     */
    Vector gPrevMaintVector;

    /**
     * Normal-level records with one per mileage interval, ordered by interval once fetchData has
     * run for the normal selection.
     */
    Vector gNormalVector;

    /**
     * Nonzero-mileage records of every level with one per mileage interval, ordered by interval
     * once fetchData has run for the severe selection.
     */
    Vector gSevereVector;

    /**
     * Display strings indexed by list row; row numbers from the GUI are resolved against this
     * vector.
     */
    Vector gGuiVector;

    /**
     * Points at whichever of the normal or severe vectors matches the current radio selection.
     */
    Vector gFilteredVector;

    /**
     * @param pWHServiceIntervalsGUI
     * @throws Exception
     */
    public WHServiceIntervalsBusiness(WHServiceIntervalsGUI pWHServiceIntervalsGUI) throws Exception {
        gWHServiceIntervalsGUI = pWHServiceIntervalsGUI;
    }

    /**
     * Each vector is cleared before being dropped, so any other holder of the same Vector instance
     * also sees it empty; the lookup built in viewIntervalData holds clones, which this leaves
     * intact.
     */
    public void resourceClean() {
        gWHServiceIntervalsGUI = null;
        if (WHUtility.isNotNull(gInternalDataVec)) {
            gInternalDataVec.clear();
            gInternalDataVec = null;
        }
        if (WHUtility.isNotNull(gPrevMaintVector)) {
            gPrevMaintVector.clear();
            gPrevMaintVector = null;
        }
        if (WHUtility.isNotNull(gNormalVector)) {
            gNormalVector.clear();
            gNormalVector = null;
        }
        if (WHUtility.isNotNull(gSevereVector)) {
            gSevereVector.clear();
            gSevereVector = null;
        }
        if (WHUtility.isNotNull(gGuiVector)) {
            gGuiVector.clear();
            gGuiVector = null;
        }
        if (WHUtility.isNotNull(gFilteredVector)) {
            gFilteredVector.clear();
            gFilteredVector = null;
        }
    }

    /**
     * @return Vector
     * @throws Exception
     */
    public Vector getIntervalData() throws Exception {
        /**
         * This method is used to display the Service Interval Data
         *
         */

        Vector lResultData = new Vector();
        // When the current lookup is a service-interval lookup, its stored normal and severe
        // vectors are reused and no server call is made.
        if (WHFrontEndSession.getLookupQueue().getCurrentLookup() != null && WHFrontEndSession.getLookupQueue().getCurrentLookup() instanceof WHServiceIntervalLookup) {

            gNormalVector = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGNormalVector();
            gSevereVector = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGSevereVector();

            // The lookup's saved severity, not the radio button, chooses which stored vector is
            // shown; an empty stored vector leaves the result empty.
            if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getSeverity().equals("N")) {
                //Normal
                if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGNormalVector().size() > 0) {
                    lResultData = fetchData(((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGNormalVector());
                }
            } else {
                //Severe
                if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGSevereVector().size() > 0) {
                    lResultData = fetchData(((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGSevereVector());
                }
            }
        } else {
            // Otherwise the records are requested from the server; both state vectors are reset
            // first so they hold nothing from an earlier call.
            WHRequestDTO lWHRequestDTO = new WHRequestDTO();
            gPrevMaintVector = new Vector();
            gFilteredVector = new Vector();

            lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.serviceintervals.WHServiceIntervalsBusiness");
            lWHRequestDTO.setBusinessMethodName("getPsPrevMaint");
            // A null VIN code becomes empty and surrounding blanks are trimmed before it is sent
            // as the only input parameter.
            String lVinCode = WHUtility.getEmptyIfNull(WHFrontEndSession.getVehicleDefinitionState().getVidCode());
            if (WHUtility.isNotNull(lVinCode)) {
                lVinCode = lVinCode.trim();
            }
            lWHRequestDTO.setBusinessInputParams(lVinCode);

            lWHRequestDTO.setDbConnectionRequired(false);
            lWHRequestDTO.setCallBackRequired(false);
            lWHRequestDTO.setCallbackSize(25);
            WHRemotingCommunicator lWHWhRemotingCommunicator = WHRemotingCommunicator.getInstance();
            // The reply map carries either an "outputData" vector of records or an "error" vector
            // whose first element holds the message; with neither key the method returns the empty
            // result.
            HashMap lHashMap = lWHWhRemotingCommunicator.invoke(lWHRequestDTO);
            if (lHashMap.containsKey("outputData")) {
                gPrevMaintVector = (Vector) lHashMap.get("outputData");
                //to verify whether error datas are not communicated for further processing life cycle
                if (gPrevMaintVector.size() == 1) {
                    WHBaseDTO lWHErrorDTO = (WHPreventiveMaintenanceDTO) gPrevMaintVector.get(0);

                    if (WHUtility.isNotNull(lWHErrorDTO.getErrorCode())) {
                        WHOptionPane.showMessageDialog("No Service Intervals.", "Service Interval", JOptionPane.ERROR_MESSAGE, null);
                        throw new Exception("");
                    }
                    if (gPrevMaintVector.size() > 0) {
                        formatNormalandSevereVector(gPrevMaintVector);
                        //set the filtered vector
                        if (getSeverityStatus().equals("N")) {
                            gFilteredVector = gNormalVector;
                        } else {
                            gFilteredVector = gSevereVector;
                        }

                        lResultData = fetchData(gFilteredVector);
                    }

                } else if (gPrevMaintVector.size() > 0) {
                    formatNormalandSevereVector(gPrevMaintVector);
                    //set the filtered vector
                    if (getSeverityStatus().equals("N")) {
                        gFilteredVector = gNormalVector;
                    } else {
                        gFilteredVector = gSevereVector;
                    }

                    lResultData = fetchData(gFilteredVector);
                }
            } else if (lHashMap.containsKey("error")) {
                // The server's error message is rethrown, leaving its display to the caller.
                gPrevMaintVector = (Vector) lHashMap.get("error");
                WHErrorDTO lWHErrorDTO = (WHErrorDTO) gPrevMaintVector.get(0);
                throw new Exception(lWHErrorDTO.getErrorMsg());
            }
        }
        return lResultData;
    }

    /**
     * @param pFilteredVector
     * @return Vector
     * @throws Exception
     */

    public Vector fetchData(Vector pFilteredVector) throws Exception {
        /**
         * This method is used get the Service Interval Data based on the pFilteredVector
         *
         */

        gGuiVector = new Vector();
        // Both outputs are rebuilt on every call; gGuiVector becomes the row-to-mileage map used
        // later by storeCurrentInteval and viewIntervalData.
        gInternalDataVec = new Vector();

        //Sorting(Ascending)
        int lFilteredArray[] = new int[pFilteredVector.size()];
        // Collects every record's mileage interval, sorts the numbers ascending, then for each
        // sorted value appends the first record with that mileage, e.g. intervals 7500, 5000,
        // 10000 come out as 5000, 7500, 10000.
        for (int lRowIdx = 0; lRowIdx < pFilteredVector.size(); lRowIdx++) {
            WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) pFilteredVector.get(lRowIdx);
            lFilteredArray[lRowIdx] = lWHPreventiveMaintenanceDTO.getNoOfMiles();
        }
        Arrays.sort(lFilteredArray);//Ascending
        Vector gTempVec = new Vector();
        for (int i = 0; i < lFilteredArray.length; i++) {
            for (int j = 0; j < pFilteredVector.size(); j++) {
                WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) pFilteredVector.get(j);
                if (lFilteredArray[i] == lWHPreventiveNormalCompareDTO.getNoOfMiles()) {
                    gTempVec.add(pFilteredVector.get(j));
                    break;
                }
            }

        }
        pFilteredVector = gTempVec;
        // The sorted vector replaces the state vector for the selected severity, so
        // viewIntervalData later reads the same order; an empty normal set also brings up an
        // information dialog.
        if (getSeverityStatus().equals("N")) {
            // Normal Selected
            gNormalVector = pFilteredVector;
            if (WHUtility.isNull(gNormalVector) || gNormalVector.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Normal Interval Data Not Found.", "Service Interval", JOptionPane.INFORMATION_MESSAGE);
            }
        } else {
            //Severe Selected
            if(WHUtility.isNull(gSevereVector) || gSevereVector.isEmpty()){
              JOptionPane.showMessageDialog(null, "Severe Interval Data Not Found.", "Service Interval", JOptionPane.INFORMATION_MESSAGE);
            }
            gSevereVector = pFilteredVector;
        }
        // Each record is expanded into its multiples of miles and kilometres; a mile value already
        // produced by an earlier record is skipped, so shared points appear once with the first
        // record's kilometres. Example: 5000/8000 and 7500/12000 give 5000OR8000, 10000OR16000,
        // 15000OR24000 and so on, then 7500OR12000, with the second record's 15000 dropped.
        Vector aviodDuplicate = new Vector();
        for (int lRowIdx = 0; lRowIdx < pFilteredVector.size(); lRowIdx++) {
            WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) pFilteredVector.get(lRowIdx);
            Vector resultVec = multipleBy2(lWHPreventiveMaintenanceDTO, 50);
            for (int i = 0; i < resultVec.size(); i++) {
                int resultStr[] = (int[]) resultVec.get(i);
                if (!aviodDuplicate.contains(resultStr[0] + "")) {
                    gGuiVector.add(resultStr[0] + "OR" + resultStr[1]);
                    aviodDuplicate.add(resultStr[0] + "");
                }
            }
        }
        // The "milesORkm" strings are copied to an array so they can be reordered in place.
        String temp[] = new String[gGuiVector.size()];
        for (int i = 0; i < gGuiVector.size(); i++) {
            temp[i] = (String) gGuiVector.get(i);
        }
        // Pairwise swap sort on the number before "OR", ascending, so interleaved multiples from
        // different records end up in numeric order: 5000, 7500, 10000, 15000.
        for (int i = 0; i < temp.length - 1; i++) {
            for (int j = i + 1; j < temp.length; j++) {
                if (Double.parseDouble(temp[i].substring(0, temp[i].indexOf("OR"))) > Double.parseDouble(temp[j].substring(0, temp[j].indexOf("OR")))) {
                    String temp1 = temp[i];
                    temp[i] = temp[j];
                    temp[j] = temp1;
                }
            }
        }
        gGuiVector.removeAllElements();

        // Only the first 49 sorted entries, indices 0 to 48, become display rows; each has its
        // miles and kilometres formatted by WHUtility.getThousandSeparatedValue and joined with "
        // MI or " and " KM ".
        if (temp != null && temp.length > 0) {
            for (int i = 0; i <= 48; i++) {
                gGuiVector.add(WHUtility.getThousandSeparatedValue(Long.parseLong(temp[i].substring(0, temp[i].indexOf("OR")))) + " MI or " + WHUtility.getThousandSeparatedValue(Long.parseLong(temp[i].substring(temp[i].indexOf("OR") + 2, temp[i].length()))) + " KM ");
            }
        }

        // Each display string becomes a one-column row; all rows go into one vector, which is the
        // single element of the returned vector, the shape populate and createBaseList read
        // through get(0).
        String[][] lContentDataArray = new String[gGuiVector.size()][1];

        for (int i = 0; i < gGuiVector.size(); i++) {
            lContentDataArray[i][0] = (String) gGuiVector.get(i);
        }

        //Set Content data vector
        Vector v = new Vector();

        for (int i = 0; i < lContentDataArray.length; i++) {
            v.add(lContentDataArray[i]);
        }

        gInternalDataVec.add(v);

        return gInternalDataVec;
    }

    /**
     * Returns [miles, km] pairs for multipliers 1 to multiply - 1, so 50 yields 49 pairs; a
     * zero-mile record yields one pair, [0, its kilometres]. Example: 5000 miles and 8000 km give
     * 5000/8000 up to 245000/392000.
     */
    private Vector multipleBy2(WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO, int multiply) {
        Vector resultVec = new Vector();
        if (lWHPreventiveMaintenanceDTO.getNoOfMiles() == 0) {
            int multiple[] = {0, 0};
            multiple[0] = lWHPreventiveMaintenanceDTO.getNoOfMiles();
            multiple[1] = lWHPreventiveMaintenanceDTO.getNoOfKiloMetres();
            resultVec.add(multiple);
        } else {
            for (int i = 1; i < multiply; i++) {
                int multiple[] = {lWHPreventiveMaintenanceDTO.getNoOfMiles() * i, lWHPreventiveMaintenanceDTO.getNoOfKiloMetres() * i};
                resultVec.add(multiple);
            }
        }
        return resultVec;
    }

    /**
     * @return String
     * @throws Exception
     */

    public String getDefaultOption() throws Exception {
        // Returns the configured "SERVICE INTERVAL SEVERITY" value, or "NORMAL" when
        // WHUtility.isNotNull rejects it.
        if (WHUtility.isNotNull(WHStaticData.getWhAppConfigurationManager().getParameterValue("SERVICE INTERVAL SEVERITY"))) {
            return WHStaticData.getWhAppConfigurationManager().getParameterValue("SERVICE INTERVAL SEVERITY");
        }
        return "NORMAL";

    }
    
/**
 * @return mileage String
 * @throws Exception
 */

 public String getDefaultMileage() throws Exception {
        // Returns the configured "SERVICE INTERVAL MATCH MILEAGE" value, or "CLOSEST" when
        // WHUtility.isNotNull rejects it.
        if (WHUtility.isNotNull(WHStaticData.getWhAppConfigurationManager().getParameterValue("SERVICE INTERVAL MATCH MILEAGE"))) {
            return WHStaticData.getWhAppConfigurationManager().getParameterValue("SERVICE INTERVAL MATCH MILEAGE");
        }
        return "CLOSEST";

    }

    /**
     * @param row
     */

    public void storeCurrentInteval(int row) {
        // Stores the plain mile number for a row: the text before the space ahead of "MI" is kept
        // and commas removed, so "15,000 MI or 24,000 KM " becomes "15000". The row must index
        // gGuiVector as built by the last fetchData.
        gWHServiceIntervalsGUI.currentSelection = (String) gGuiVector.get(row);
        gWHServiceIntervalsGUI.currentSelection = gWHServiceIntervalsGUI.currentSelection.substring(0, gWHServiceIntervalsGUI.currentSelection.indexOf("MI") - 1);
        gWHServiceIntervalsGUI.currentSelection = gWHServiceIntervalsGUI.currentSelection.replaceAll(",", "");
    }

    /**
     * @param row
     * @throws Exception
     */

    public void viewIntervalData(int row) throws Exception {

        /**
         * This method used to view the service interval data based on the row
         *
         */
        Vector lPrevMaintResultsVector = new Vector();
        // DECIDE TO PROCESS NORMAL or SEVERE
        if (getSeverityStatus().equals("N")) {
            // The vector for the radio selection only decides whether any data exists; the detail
            // records below come from gPrevMaintVector.
            gFilteredVector = gNormalVector;
        } else {
            gFilteredVector = gSevereVector;
        }
        //check lFilteredVector is empty or not
        if (gFilteredVector.size() <= 0) {
            WHOptionPane.showMessageDialog("No data found", "Error", JOptionPane.ERROR_MESSAGE, gWHServiceIntervalsGUI.getIntervalDataList().getGTable());
            return;
        }
        //based on row selection retriev the milliage
        String milliage = (String) gGuiVector.get(row);
        milliage = milliage.substring(0, milliage.indexOf("MI") - 1);
        milliage = milliage.replaceAll(",", "");
        long mile = Long.parseLong(milliage);

        // fetch details for further processing
        if ((WHFrontEndSession.getLookupQueue().getCurrentLookup()) instanceof WHServiceIntervalLookup) {
            if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGPrevMaintVector().size() > 0) {
                gPrevMaintVector = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGPrevMaintVector();
            }
        }

        //Populate the results screen
        WHServiceIntervalLookup lWHServiceIntervalLookup = new WHServiceIntervalLookup();
        lWHServiceIntervalLookup.setDisplayName("Service Intervals");
        lWHServiceIntervalLookup.setLookupType("service_interval");
        lWHServiceIntervalLookup.setMileage(milliage);
        WHFrontEndSession.getVehicleDefinitionState().setMileage(milliage);
        lWHServiceIntervalLookup.setGPrevMaintVector((Vector) gPrevMaintVector.clone());
        lWHServiceIntervalLookup.setSeverity(getSeverityStatus());

        /**
         * Sort by action, then keep the records matching the selected mileage and severity
         */
        Vector gTempVector = new Vector();
        String lFilteredArray[] = new String[gPrevMaintVector.size()];
        for (int lRowIdx = 0; lRowIdx < gPrevMaintVector.size(); lRowIdx++) {
            WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) gPrevMaintVector.get(lRowIdx);
            lFilteredArray[lRowIdx] = lWHPreventiveMaintenanceDTO.getAction();
        }
        Arrays.sort(lFilteredArray);//Ascending

        Vector gTempVec = new Vector();
        for (int i = 0; i < lFilteredArray.length; i++) {
            for (int j = 0; j < gPrevMaintVector.size(); j++) {
                WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) gPrevMaintVector.get(j);
                if (lFilteredArray[i] == lWHPreventiveNormalCompareDTO.getAction()) {
                    gTempVec.add(gPrevMaintVector.get(j));
                    break;
                }
            }
        }
        /**
         * end of the Sorting
         */
        //filter the records based on selected milleage name
        for (int j = 0; j < gTempVec.size(); j++) {
            WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) gTempVec.get(j);
            if (lWHPreventiveNormalCompareDTO.getNoOfMiles() != 0) {
                if ((mile % lWHPreventiveNormalCompareDTO.getNoOfMiles()) == 0 && getSeverityStatus().equals(lWHPreventiveNormalCompareDTO.getSeverityLevel())) {
                    gTempVector.add(lWHPreventiveNormalCompareDTO);
                }
            }
        }
        /**
         * Remove duplicate after filtering records(same record in same milliage occur already)
         */
        if (gTempVector.size() > 0) {
            gTempVector = removeDuplicates(gTempVector);
        }
        lPrevMaintResultsVector = gTempVector;

        lWHServiceIntervalLookup.setGServiceIntervalSelectedRow(row);
        lWHServiceIntervalLookup.setGNormalVector((Vector) gNormalVector.clone());
        lWHServiceIntervalLookup.setGSevereVector((Vector) gSevereVector.clone());
        lWHServiceIntervalLookup.setGGuiVector((Vector) gGuiVector.clone());
        lWHServiceIntervalLookup.setGServiceIntervalsResultsVector((Vector) lPrevMaintResultsVector.clone());
        WHFrontEndSession.getLookupQueue().addLookup(lWHServiceIntervalLookup);
        gWHServiceIntervalsGUI.whenUnLoad();
        ((WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).showViewResult();
    }

    /**
     * @param pMainVector
     * @return Vector
     * @throws Exception
     */
    private Vector removeDuplicates(Vector pMainVector) throws Exception {
        // Keeps the first record for each item name, compared trimmed and case-insensitively; a
        // record with zero miles never counts as a match and is always kept. Example: "Oil change"
        // at 5000 and "oil change " at 7500 leave only the first.
        Vector lTempVector = new Vector();
        lTempVector.add(pMainVector.get(0));
        for (int i = 1; i < pMainVector.size(); i++) {
            boolean lMatched = false;
            for (int j = 0; j < lTempVector.size(); j++) {
                WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) pMainVector.get(i);
                WHPreventiveMaintenanceDTO lWHComparePreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) lTempVector.get(j);

                if (lWHPreventiveMaintenanceDTO.getNoOfMiles() != 0 &&//Remove if Mulitiple by Zero value come
                        lWHPreventiveMaintenanceDTO.getItem().trim().equalsIgnoreCase(lWHComparePreventiveMaintenanceDTO.getItem().trim())) {
                    lMatched = true;
                    break;
                }
            }
            if (!lMatched) {
                lTempVector.add(pMainVector.get(i));
            }
        }
        return lTempVector;
    }

    /**
     * @return String
     * @throws Exception
     */
    public String getSeverityStatus() throws Exception {
        /**
         * This method is used to get the selected Severity
         *
         */
        if (gWHServiceIntervalsGUI.gNormalRadioButton.isSelected()) {
            // Returns "N" for the normal radio button and "Y" otherwise; these codes are compared
            // with each record's severity level.
            return "N";
        } else {
            return "Y";
        }
    }

    /**
     * @param pPrevMaintanceVector
     * @throws Exception
     */
    public void formatNormalandSevereVector(Vector pPrevMaintanceVector) throws Exception {

        /**
         * This method is used format the pPrevMaintanceVector / separate and group it
         */
        gNormalVector = new Vector();
        // Zero-mile records are left out; level "N" records go to the normal vector, and every
        // other nonzero record, whatever its level, goes to the severe vector. Each vector then
        // keeps only the first record per mileage interval. Example: 5000 N, 5000 Y, 7500 Y give
        // normal [5000 N] and severe [5000 N, 7500 Y].
        gSevereVector = new Vector();
        Vector gTempNormalVector = new Vector();
        Vector gTempSevereVector = new Vector();
        //Seperate Normal and severe data
        for (int lPrevMaintRowIdx = 0; lPrevMaintRowIdx < pPrevMaintanceVector.size(); lPrevMaintRowIdx++) {

            WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) gPrevMaintVector.get(lPrevMaintRowIdx);
            if (lWHPreventiveMaintenanceDTO.getNoOfMiles() != 0) {
                if (WHUtility.isNotNull(lWHPreventiveMaintenanceDTO.getSeverityLevel()) && lWHPreventiveMaintenanceDTO.getSeverityLevel().equals("N"))
                {
                    gNormalVector.add(lWHPreventiveMaintenanceDTO);
                }
                gSevereVector.add(lWHPreventiveMaintenanceDTO);
            }
        }
        if (gNormalVector.size() > 0) {
            gTempNormalVector.add(gNormalVector.get(0));
        }
        if (gSevereVector.size() > 0) {
            gTempSevereVector.add(gSevereVector.get(0));
        }
        //Removing duplicates from Normal
        for (int i = 1; i < gNormalVector.size(); i++) {
            boolean lMatched = false;
            for (int j = 0; j < gTempNormalVector.size(); j++) {
                WHPreventiveMaintenanceDTO lWHPreventiveNormalDTO = (WHPreventiveMaintenanceDTO) gNormalVector.get(i);
                WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) gTempNormalVector.get(j);
                if (lWHPreventiveNormalDTO.getNoOfMiles() == lWHPreventiveNormalCompareDTO.getNoOfMiles()) {
                    lMatched = true;
                    break;
                }
            }
            if (!lMatched) {
                gTempNormalVector.add(gNormalVector.get(i));
            }
        }
        gNormalVector = gTempNormalVector;
        //Removing duplicates from severe
        for (int i = 1; i < gSevereVector.size(); i++) {
            boolean lMatched = false;
            for (int j = 0; j < gTempSevereVector.size(); j++) {
                WHPreventiveMaintenanceDTO lWHPreventiveNormalDTO = (WHPreventiveMaintenanceDTO) gSevereVector.get(i);
                WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) gTempSevereVector.get(j);
                if (lWHPreventiveNormalDTO.getNoOfMiles() == lWHPreventiveNormalCompareDTO.getNoOfMiles()) {
                    lMatched = true;
                    break;
                }
            }
            if (!lMatched) {
                gTempSevereVector.add(gSevereVector.get(i));
            }
        }
        gSevereVector = gTempSevereVector;
    }

    /**
     * @return gNormalVector
     * @throws Exception
     */
    public Vector getNormalVector() throws Exception {
        // Returns the live vector, as last set by formatNormalandSevereVector, fetchData or the
        // lookup branch of getIntervalData.
        return gNormalVector;
    }

    /**
     * @return gSevereVector
     * @throws Exception
     */
    public Vector getSevereVector() throws Exception {
        return gSevereVector;
    }

    /**
     * @return gGuiVector
     * @throws Exception
     */
    public Vector getGuiVector() throws Exception {
        return gGuiVector;
    }

    /**
     * @param pResultVector
     * @throws Exception
     */
    public void populate(Vector pResultVector) throws Exception {
        //Set data vector
        gWHServiceIntervalsGUI.getIntervalDataList().setGDataVector(pResultVector);

        // The first call builds the list component; later calls reset the fold count to the new
        // row count and redisplay the data.
        if (gWHServiceIntervalsGUI.getIntervalDataList().getGTable() == null) {
            createBaseList(pResultVector);
        } else {
            // The fold count is the number of rows in the single inner vector that fetchData
            // returns.
            gWHServiceIntervalsGUI.getIntervalDataList().setGNoOfFold(((Vector) pResultVector.get(0)).size());
            gWHServiceIntervalsGUI.getIntervalDataList().getGTable().setGFoldAt(gWHServiceIntervalsGUI.getIntervalDataList().getGNoOfFold());
            gWHServiceIntervalsGUI.getIntervalDataList().getGTable().displayTableData(gWHServiceIntervalsGUI.getIntervalDataList().getGDataVector());
        }

        gWHServiceIntervalsGUI.getIntervalDataList().getGTable().setName("Service Interval Mileage Box Grid");
        WHUIRenderer.setUI(gWHServiceIntervalsGUI.gMileagePanel, "SERVICE INTERVAL", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
        gWHServiceIntervalsGUI.getIntervalDataList().getGTable().repaint();
    }

    /**
     * @param pResultVector
     * @throws Exception
     */
    public void createBaseList(Vector pResultVector) throws Exception {
        //Column width Vector
        Vector lColumnSizeVec = new Vector();
        // One column, 205 wide, holds the mileage text.
        lColumnSizeVec.addElement("205");

        // Set Base list column size
        gWHServiceIntervalsGUI.getIntervalDataList().setGColumnWidthVector(lColumnSizeVec);

        //set Dimension
        gWHServiceIntervalsGUI.getIntervalDataList().setGSizeDimension(new Dimension(30, 70));

        //Set number of record set cols
        gWHServiceIntervalsGUI.getIntervalDataList().setGNoOfRecordSetCols(1);

        //Set multiple records
        gWHServiceIntervalsGUI.getIntervalDataList().setGSelectMultipleRecords(false);

        //Set Automatic Selection Not Required
        gWHServiceIntervalsGUI.getIntervalDataList().setGIsAutomaticSelectionForSingleRec(false);

        gWHServiceIntervalsGUI.getIntervalDataList().setPreferredSize(new Dimension(30, 70));

        //Set No of fold for the component
        gWHServiceIntervalsGUI.getIntervalDataList().setGNoOfFold(((Vector) pResultVector.get(0)).size());

        gWHServiceIntervalsGUI.getIntervalDataList().setGVerticalScrollBarProperty(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        //create content list
        gWHServiceIntervalsGUI.getIntervalDataList().createContentList();

        gWHServiceIntervalsGUI.getIntervalDataList().getGTable().getTableHeader().setResizingAllowed(false);

        //Set base list GUI
        gWHServiceIntervalsGUI.gWHServiceIntervalsMouseListener.setBaseList(gWHServiceIntervalsGUI.getIntervalDataList().getGTable());

        //Set mouse listener
        gWHServiceIntervalsGUI.getIntervalDataList().addMouseListenerTOBaseList(gWHServiceIntervalsGUI.gWHServiceIntervalsMouseListener);

        //Set key listener
        gWHServiceIntervalsGUI.getIntervalDataList().addKeyListenerToBaseList(gWHServiceIntervalsGUI.gWHServiceIntervalsKeyListener);
    }
}
