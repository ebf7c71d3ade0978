/*
 * Drives a three-step interchange lookup on the client: getPartTypeFromPSS fetches interchange
 * rows for a source part through the remoting layer and caches them in gMfgVector. The part type,
 * manufacturer and part number steps then each filter that cache and hand numbered String[2] rows
 * to the GUI. The double-click handlers record each choice in the session's parts result state,
 * together with clones of the cached list and name maps. fetchResultData later reads that state,
 * builds result rows for the current view, and adds prices and type indicators from further server
 * calls. getPartTypeFromPSS must run first, and resourceClean releases everything.
 */
package org.wh.client.frontend.interchange;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHInterchangeState;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.result.view.supplierview.WHSupplierBusiness;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHInterChangeDTO;
import org.wh.common.dto.WHJX14SupplierMasterDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHSupplierDTO;
import org.wh.common.util.WHUtility;

/**
 *  This is client side interchange business class.
 *
 */
public class WHInterchangeBusiness
{
    /**
     * The screen whose lists, fields and panels the selection handlers read and update. It stays
     * null with the no-argument constructor, and resourceClean sets it back to null, so the
     * handlers that dereference it need an instance built with a GUI.
     */
    private WHInterchangeGUI                    gInterchangeGUI        = null;
    /**
     * Interchange rows from the last successful getPartTypeFromPSS call, with both part numbers
     * reduced to alphanumeric form. Every later lookup filters this list, so getPartTypeFromPSS
     * must have filled it before getManufacturerFromPSS, getPartNumberFromPSS or any selection
     * handler is used.
     */
    private Vector                              gMfgVector             = null;
    /**
     * Map from source manufacturer code to name, taken from the getManufacturerNamesFromPSS reply
     * in getManufacturerFromPSS. The handlers put a clone of it into the session state as the user
     * line map.
     */
    private HashMap                             gFromUserLine          = null;
    /**
     * Map from target manufacturer code to name, filled in whenValuesSelected from the same server
     * method. fetchResultData reads its clone from the session to name target manufacturers.
     */
    private HashMap                             gToUserLine            = null;
    /**
     * One manufacturer name per cached row of the chosen part type, rebuilt in each
     * getManufacturerFromPSS call. It may hold duplicates and nulls until avoidDuplicates runs.
     */
    private Vector                              gUserLineNameVector    = null;
    /**
     * The manufacturer table captured when whenPartTypeDoubleClicked skips the manufacturer step
     * by selecting "Don't Know".
     */
    private WHBaseList                          gWhBaselist            = null;
    /**
     * Whether the source part number used a wildcard, according to WHUtility.isWildCardUsed.
     * whenPartTypeDoubleClicked reads it to decide whether the user must pick a manufacturer.
     */
    private boolean                             gWildCardUsed          = false;
    /**
     * Part type label with special handling. It is dropped from the part type list when other
     * types exist. Rows carrying it are kept by the later filters whenever their source part
     * number matches, whatever type or manufacturer was chosen.
     */
    private final String                        UNSPECIFIED_RECORD     = "Unspecified";

    /**
     * @param pInterchangeGUI
     */
    public WHInterchangeBusiness(WHInterchangeGUI pInterchangeGUI)
    {
        gInterchangeGUI = pInterchangeGUI;
    }

    /**
     * Leaves every field at its default, so gInterchangeGUI stays null and the selection handlers,
     * which dereference it, cannot run on such an instance.
     */
    public WHInterchangeBusiness()
    {

    }

    /**
     * Asks the server method getPartTypes, without a database connection, for the interchange rows
     * of pSrcPartNo and pPartTypeNumber. On a normal reply it replaces gMfgVector and returns one
     * row per distinct part type, numbered from "1". Example: part types Brake, brake, Unspecified
     * and Filter collapse to Brake, Unspecified and Filter; Unspecified is then dropped because
     * other types exist, and sorting yields {"1","Brake"}, {"2","Filter"}. An error entry in the
     * reply throws an Exception carrying its message.
     */
    public Vector getPartTypeFromPSS(String pSrcPartNo,String pPartTypeNumber) throws Exception //This method is used to fetch data from PSS.
    {

        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "getPartTypeFromPSS Method Called");
        Vector lOutputVector = new Vector();
        Vector lPartTypeVector = new Vector();
        Vector lSortedPartTypeVector = new Vector();
        Vector lContentVector = new Vector();
        HashMap lInputParams = new HashMap();
        WHRequestDTO lRequestDTO = new WHRequestDTO(); //Creating the Request DTO object
        lRequestDTO.setBusinessClassName("org.wh.server.frontend.interchange.WHInterchangeBusiness"); //Setting the business class name in request DTO
        lInputParams.put("sourcePart", pSrcPartNo);
        lInputParams.put("partType",  pPartTypeNumber);
        // The client's local IP address is sent with the source part and type, read from
        // WHApplicationGlobal.
        lInputParams.put("clientIp", WHApplicationGlobal.getLocalIPAddress());
        lRequestDTO.setBusinessInputParams(lInputParams); // Setting the method parameters in request DTO.
        lRequestDTO.setBusinessMethodName("getPartTypes"); //Setting the method name in request DTO.
        // No callback and no database connection are requested for this call, unlike
        // getSupplierInfo and the stocked view filter.
        lRequestDTO.setCallBackRequired(false); //Setting the CallBack Required as false in request DTO.
        lRequestDTO.setDbConnectionRequired(false);
        WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();
        HashMap lHashMap = lRemotingCommunicator.invoke(lRequestDTO);

        // The reply carries either "outputData" or "error". With neither key, or with empty
        // output, the method returns an empty list and gMfgVector keeps whatever an earlier call
        // stored.
        if(lHashMap.containsKey("outputData"))
        {
            lOutputVector = (Vector) lHashMap.get("outputData");
            if(lOutputVector.size() != 0)
            {
                // A first element whose text is "error" marks a failed lookup inside the output
                // itself. In that case nothing is cached and an empty list is returned instead of
                // an exception.
                if(!((lOutputVector.get(0).toString()).equalsIgnoreCase("error")))
                {
                    // A new list is created only on this path, so the cache is replaced as a whole
                    // and never mixes rows from an earlier source part.
                    gMfgVector = new Vector();

                    for(int lIndex = 0; lIndex < lOutputVector.size(); lIndex++)
                    {
                        WHInterChangeDTO lInterChangeTempVectorDTO = (WHInterChangeDTO) lOutputVector.get(lIndex);
                        // Both part numbers are reduced with convertToAlphaNumeric before caching.
                        // The part number lists built later, and every comparison against the
                        // selected part number, therefore see the same form.
                        lInterChangeTempVectorDTO.setFromMfgPartNumber(WHUtility.convertToAlphaNumeric(lInterChangeTempVectorDTO.getFromMfgPartNumber()));
                        lInterChangeTempVectorDTO.setToMfgPartNumber(WHUtility.convertToAlphaNumeric(lInterChangeTempVectorDTO.getToMfgPartNumber()));
                        lPartTypeVector.add(lInterChangeTempVectorDTO.getPartType());
                        gMfgVector.add(lInterChangeTempVectorDTO);
                    }
                    lSortedPartTypeVector = this.avoidDuplicates(lPartTypeVector); //calls the avoidDuplicates method to check the duplicate elements.
                    // Unspecified is dropped only when another type exists, so a source part whose
                    // rows are all unspecified still gets the single row {"1","Unspecified"}.
                    // remove uses exact equals, so only that exact spelling is taken out.
                    if(lSortedPartTypeVector.size() > 1)
                    {
                        lSortedPartTypeVector.remove(this.UNSPECIFIED_RECORD);
                    }
                    // Sorting happens after de-duplication and the removal, so the numbering below
                    // follows sorted order; see sortedVector for how letter case affects that
                    // order.
                    lSortedPartTypeVector = this.sortedVector(lSortedPartTypeVector);
                }

            }
        }
        else if(lHashMap.containsKey("error"))
        {
            WHErrorDTO lErrorDTO = (WHErrorDTO) lHashMap.get("error");
            throw new Exception(lErrorDTO.getErrorMsg());
        }

        // Each row is {position, part type}, with the position counted from 1.
        // whenPartTypeDoubleClicked later copies column 0 into the part type field and uses column
        // 1 as the type name.
        String[][] lDataArray = new String[lSortedPartTypeVector.size()][2];
        for(int lIndex = 0; lIndex < lSortedPartTypeVector.size(); lIndex++)
        {
            lDataArray[lIndex][0] = String.valueOf(lIndex + 1);
            lDataArray[lIndex][1] = (String) lSortedPartTypeVector.get(lIndex);
            lContentVector.insertElementAt(lDataArray[lIndex], lIndex);
        }
        // Set after the reply is handled, including when it was empty. It is not reached when an
        // error is thrown, so the flag keeps its older value then.
        this.setGWildCardUsed(WHUtility.isWildCardUsed(pSrcPartNo));
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of getPartTypeFromPSS Method");
        return lContentVector;
    }

    /**
     * Returns a new list with case-insensitive duplicates removed, keeping the first spelling and
     * the original order; elements must be Strings. Null elements after the first are skipped,
     * while a null first element is kept as it is. Example: [A, a, null, B, A] gives [A, B]. Every
     * element is compared with all kept ones, so the cost grows quadratically with list size. An
     * empty input returns an empty list.
     */
    private Vector avoidDuplicates(Vector pMainVector) //This method is used to avoid the duplicate elements.
    {
        Vector lTempVector = new Vector();

        //Adding the first element in the MainVector to TempVector.
        if(WHUtility.isNotNull(pMainVector) && pMainVector.size() > 0)
        {
            lTempVector.add(pMainVector.get(0));
        }

        //This loop is used to extract the records and check them in TempVector and adding that elements in the TempVector
        for(int lIndex = 1; lIndex < pMainVector.size(); lIndex++)
        {
            // Set when the current element equals a kept one ignoring case; comparisons against a
            // null kept element are skipped.
            boolean lMatched = false;
            for(int lVecIndex = 0; lVecIndex < lTempVector.size(); lVecIndex++)
            {
                if(WHUtility.isNotNull(pMainVector.get(lIndex)) && (WHUtility.isNotNull(pMainVector.get(lIndex))) && WHUtility.isNotNull(lTempVector.get(lVecIndex)))
                {
                    if((((String) pMainVector.get(lIndex)).equalsIgnoreCase((String) lTempVector.get(lVecIndex))))
                    {
                        lMatched = true;
                        break;

                    }
                }
            }
            if(!lMatched && WHUtility.isNotNull(pMainVector.get(lIndex)))
            {
                lTempVector.add(pMainVector.get(lIndex));
            }
        }
        return lTempVector;
    }

    /**
     * Builds the manufacturer list for one part type from the cached rows. It gathers the distinct
     * non-null source manufacturer codes of rows whose type equals pPartType (trimmed, ignoring
     * case) and asks getManufacturerListFromPSS for their names. It stores the code-to-name reply
     * in gFromUserLine and returns the distinct sorted names behind a first "Don't Know" row.
     * Example: codes X, Y, X are sent as {"1":"X","2":"Y"}; if the names come back as Zeta and
     * Alpha, the rows are {"1","Don't Know"}, {"2","Alpha"}, {"3","Zeta"}.
     */
    public Vector getManufacturerFromPSS(String pPartType) throws Exception  //This method is used to get the manufacturer data from vector
    {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "getManufacturerFromPSS Method Called");
        // Rebuilt on every call, so names from an earlier part type never leak into this list.
        gUserLineNameVector = new Vector(); // This vector is used to store userline names.
        Vector lContentVector = new Vector();
        HashMap lFromMfgCode = new HashMap();
        Vector lMfgVectorFromPSS = new Vector();
        // kIndex numbers the request entries "1", "2", ... in first-seen order; the server
        // receives these keys with the codes as values.
        int kIndex = 0;
        if(gMfgVector.size() > 0)
        {
            for(int lIndex = 0; lIndex < gMfgVector.size(); lIndex++)
            {
                WHInterChangeDTO lInterChangeTempVectorDTO = (WHInterChangeDTO) gMfgVector.get(lIndex);
                if(lInterChangeTempVectorDTO.getPartType().trim().equalsIgnoreCase(pPartType.trim()))
                {
                    if(WHUtility.isNotNull(lInterChangeTempVectorDTO.getFromMfgCode()))
                    {
                        // containsValue keeps each code once, matching exactly and
                        // case-sensitively, and scans the whole map on each check.
                        if(!lFromMfgCode.containsValue(lInterChangeTempVectorDTO.getFromMfgCode()))
                        {
                            lFromMfgCode.put(String.valueOf(kIndex + 1), lInterChangeTempVectorDTO.getFromMfgCode());
                            kIndex++;
                        }
                    }

                }
            }
            HashMap lFromUserLineFromDB = this.getManufacturerListFromPSS(lFromMfgCode);
            if(lFromUserLineFromDB.containsKey("outputData"))
            {
                HashMap lFromMfgFromDB = (HashMap) lFromUserLineFromDB.get("outputData");
                // Replaced only when the reply has output. Otherwise gFromUserLine keeps the map
                // from an earlier call and no names are collected.
                gFromUserLine = lFromMfgFromDB;
                for(int lIndex = 0; lIndex < gMfgVector.size(); lIndex++)
                {
                    WHInterChangeDTO lInterChangeTempVectorDTO = (WHInterChangeDTO) gMfgVector.get(lIndex);
                    if(lInterChangeTempVectorDTO.getPartType().trim().equalsIgnoreCase(pPartType.trim()))
                    {
                        // Adds one name per matching row, so duplicates are expected here; a code
                        // missing from the reply adds null.
                        gUserLineNameVector.add((String) lFromMfgFromDB.get(lInterChangeTempVectorDTO.getFromMfgCode()));
                    }
                }
            }
            if(gUserLineNameVector.size() > 0)
            {
                lMfgVectorFromPSS = this.avoidDuplicates(gUserLineNameVector); //calls the avoidDuplicates method to check the duplicate elements.
                lMfgVectorFromPSS = this.sortedVector(lMfgVectorFromPSS);
            }

            // When no name was found the result stays empty, so the GUI gets no rows at all, not
            // even "Don't Know".
            if(lMfgVectorFromPSS.size() > 0)
            {
                String[][] lDataArray = new String[lMfgVectorFromPSS.size() + 1][2];
                // The "Don't Know" row is always numbered 1 and the names start at 2. Later steps
                // treat this name as matching every manufacturer.
                lDataArray[0][0] = "1";
                lDataArray[0][1] = "Don't Know";
                lContentVector.add(0, lDataArray[0]);
                for(int lIndex = 0; lIndex < lMfgVectorFromPSS.size(); lIndex++)
                {
                    lDataArray[lIndex + 1][0] = String.valueOf(lIndex + 2);
                    lDataArray[lIndex + 1][1] = (String) lMfgVectorFromPSS.get(lIndex);
                    lContentVector.insertElementAt(lDataArray[lIndex + 1], lIndex + 1);
                }
            }

        }

        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of getManufacturerFromPSS Method");
        return lContentVector;
    }

    /**
     * Returns numbered, distinct, sorted source part numbers for the selected manufacturer name
     * pMfgString. The part type and the code-to-name map come from the session's parts result
     * state, not from parameters, so that state must already hold them; whenPartTypeDoubleClicked
     * stores both. A part type or manufacturer of "Don't Know" matches every row. Otherwise the
     * row's type must equal the selected type, and the name mapped from its source code must equal
     * pMfgString, trimmed and ignoring case. Rows are numbered from "1".
     */
    public Vector getPartNumberFromPSS(String pMfgString) throws Exception  //This method is used to get the Part Number from vector.
    {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "getPartNumberFromPSS Method Called");
        Vector lContentVector = new Vector();
        Vector lFromPartNoVector = new Vector();
        Vector lPartNoVector = new Vector();
        String lManufacturer = pMfgString;
        String lPartType = WHFrontEndSession.getLWHPartsResultState().getSelectedPartType();
        HashMap lUserLineMFG = WHFrontEndSession.getLWHPartsResultState().getUserLineMfg();
        if(gMfgVector.size() > 0)
        {
            for(int lIndex = 0; lIndex < gMfgVector.size(); lIndex++)
            {
                WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) gMfgVector.get(lIndex);
                // The row's source code is turned into a name through the session map. A code
                // without a name gives null, and such a row only passes when the manufacturer is
                // "Don't Know".
                String lSelectedMfgNameNew = (String) lUserLineMFG.get(lInterChangeDTO.getFromMfgCode());
                if(lPartType.trim().equalsIgnoreCase("Don't Know"))
                {
                    if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                    {
                        lFromPartNoVector.add(lInterChangeDTO.getFromMfgPartNumber());
                    }
                    else
                    {
                        if(WHUtility.isNotNull(lSelectedMfgNameNew) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgNameNew.trim()))
                        {
                            lFromPartNoVector.add(lInterChangeDTO.getFromMfgPartNumber());
                        }
                    }
                }
                else if(lInterChangeDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                {
                    if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                    {
                        lFromPartNoVector.add(lInterChangeDTO.getFromMfgPartNumber());
                    }
                    else
                    {
                        if(WHUtility.isNotNull(lSelectedMfgNameNew) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgNameNew.trim()))
                        {
                            lFromPartNoVector.add(lInterChangeDTO.getFromMfgPartNumber());
                        }
                    }
                }
            }
            // An empty filter result skips both helpers and leaves the returned list empty.
            if(lFromPartNoVector.size() > 0)
            {
                lPartNoVector = this.avoidDuplicates(lFromPartNoVector); //calls the avoidDuplicates method to check the duplicate elements.
                lPartNoVector = this.sortedVector(lPartNoVector);
            }

            if(lPartNoVector.size() > 0)
            {
                String[][] lDataArray = new String[lPartNoVector.size() + 1][2];
                for(int lIndex = 0; lIndex < lPartNoVector.size(); lIndex++)
                {
                    lDataArray[lIndex][0] = String.valueOf(lIndex + 1);
                    lDataArray[lIndex][1] = (String) lPartNoVector.get(lIndex);
                    lContentVector.insertElementAt(lDataArray[lIndex], lIndex);
                }
            }
        }
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of getPartNumberFromPSS Method");
        return lContentVector;
    }

    /**
     * Sends pMfgHashMap, with a database connection, to the server interchange class method named
     * by pMethodName. It returns the raw reply map unchecked, so the caller must look for
     * "outputData" or "error" itself. fetchResultData uses it with "filterToMfgForStockedView".
     */
    public HashMap getManufacturerListFromDB(HashMap pMfgHashMap, String pMethodName) throws Exception //This method is used to get the list of manufacturers through remoting calls
    {
        HashMap lHashMap = null;
        WHRequestDTO lRequestDTO = new WHRequestDTO();
        lRequestDTO.setBusinessClassName("org.wh.server.frontend.interchange.WHInterchangeBusiness"); //Setting the business class name in request DTO
        lRequestDTO.setBusinessMethodName(pMethodName); //Setting the method name in request DTO.
        lRequestDTO.setBusinessInputParams(pMfgHashMap); // Setting the method parameters in request DTO.
        lRequestDTO.setCallBackRequired(false); //Setting the CallBack Required as false in request DTO.
        lRequestDTO.setDbConnectionRequired(true);
        WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();
        lHashMap = lRemotingCommunicator.invoke(lRequestDTO);

        return lHashMap;
    }
    
    /**
     * Asks the server method getManufacturerNamesFromPSS, without a database connection, to name
     * manufacturer codes. The input maps "1", "2", ... to codes. Callers read "outputData" as a
     * map from code to name and ignore any error entry.
     */
    public HashMap getManufacturerListFromPSS(HashMap pMfgHashMap) throws Exception //This method is used to get the list of manufacturers through remoting calls.
    {
        HashMap lHashMap = null;
        WHRequestDTO lRequestDTO = new WHRequestDTO();
        lRequestDTO.setBusinessClassName("org.wh.server.frontend.interchange.WHInterchangeBusiness"); //Setting the business class name in request DTO
        lRequestDTO.setBusinessMethodName("getManufacturerNamesFromPSS"); //Setting the method name in request DTO.
        lRequestDTO.setBusinessInputParams(pMfgHashMap); // Setting the method parameters in request DTO.
        lRequestDTO.setCallBackRequired(false); //Setting the CallBack Required as false in request DTO.
        lRequestDTO.setDbConnectionRequired(false);
        WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();
        lHashMap = lRemotingCommunicator.invoke(lRequestDTO);
        return lHashMap;
    }

    
    /**
     * Asks the server method getMfgListPirceFromPSS for prices. The input maps "1", "2", ... to
     * "code~partnumber" strings. fetchResultData reads "outputData" as a map from that same
     * "code~partnumber" key to a "~"-separated price string. The raw reply is returned unchecked.
     */
    public HashMap getManufacturerListPriceFromPSS(HashMap lTomfgcode) throws Exception //This method is used to get the list prices of manufacturer parts through remoting calls.
    {
        HashMap lHashMap = null;
        WHRequestDTO lRequestDTO = new WHRequestDTO();
        lRequestDTO.setBusinessClassName("org.wh.server.frontend.interchange.WHInterchangeBusiness"); //Setting the business class name in request DTO
        lRequestDTO.setBusinessMethodName("getMfgListPirceFromPSS"); //Setting the method name in request DTO.
        lRequestDTO.setBusinessInputParams(lTomfgcode); // Setting the method parameters in request DTO.
        lRequestDTO.setCallBackRequired(false); //Setting the CallBack Required as false in request DTO.
        lRequestDTO.setDbConnectionRequired(false);
        WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();
        lHashMap = lRemotingCommunicator.invoke(lRequestDTO);
        return lHashMap;
    }


    /**
     * @throws Exception
     */

    public void whenPartTypeDoubleClicked() throws Exception //This method is called when a Part Type is selected from the PartType list.
    {
        // Handles a pick in the part type list. It starts a fresh parts result state in the
        // session, so selections from an earlier pass are dropped, and asks the GUI to load the
        // manufacturers of the first selected type. It records the type and a clone of
        // gFromUserLine. When the manufacturer list has exactly one row, no wildcard was used, or
        // the type is Unspecified, it skips the manufacturer step by selecting "Don't Know" and
        // calling whenManufacturerDoubleClicked. Exceptions are logged and rethrown.
        try
        {
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "whenPartTypeDoubleClicked Method Called");
            String lPartTypeString = null;
            // The new state object replaces the session's one before anything else, because
            // whenManufacturerDoubleClicked and whenValuesSelected later fetch and extend this
            // same object.
            WHPartsResultState lWHPartsResultState = new WHPartsResultState();
            WHFrontEndSession.setLWHPartsResultState(lWHPartsResultState);
            // The state gets its own copy of the list. Vector.clone is shallow, so the row objects
            // are shared, but resourceClean's clear() on gMfgVector leaves this copy intact.
            lWHPartsResultState.setInterchangeVector((Vector) this.gMfgVector.clone());

            if(0 < this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().size())
            {
                String[] lPartTypeStringRow = (String[]) this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().get(0);
                lPartTypeString = lPartTypeStringRow[1].trim();
                // Column 0 is the row's position in the list, shown in the part type field; column
                // 1 is the type name.
                String lIndex = lPartTypeStringRow[0];
                this.gInterchangeGUI.getManufactureValues(lPartTypeString.trim());
                this.gInterchangeGUI.gPartTypeField.setText(lIndex);
                this.gInterchangeGUI.setMfgListProperties();
                // An empty manufacturer list only shows a message; the method still goes on to
                // store the type below.
                if(this.gInterchangeGUI.gMfgContentVector.size() == 0)
                {
                    WHOptionPane.showMessageDialog("No Data Found in Database", "Error Dialog", JOptionPane.OK_OPTION, this.gInterchangeGUI.gPartTypeContentList.getGTable());
                }
            }
            this.gInterchangeGUI.gMainPanel.repaint();
            // Stored before the possible auto-advance below, since getPartNumberFromPSS reads the
            // selected type and the name map from this state.
            lWHPartsResultState.setSelectedPartType(lPartTypeString.trim());

            if(WHUtility.isNotNull(this.gFromUserLine))
            {
                lWHPartsResultState.setUserLineMfg((HashMap) this.gFromUserLine.clone());
            }

            if(WHUtility.isNotNull(this.gInterchangeGUI.gMfgContentVector))
            {
                // Example: a source part entered without a wildcard always auto-advances, so the
                // user goes straight to the part number list. With a wildcard and several
                // manufacturer rows, the user must pick one, unless the type is Unspecified
                // (matched here ignoring case).
                if(((this.gInterchangeGUI.gMfgContentVector.size() == 1) || (!this.isGWildCardUsed()) || ((this.UNSPECIFIED_RECORD).equalsIgnoreCase(lPartTypeString))))
                {
                    this.gInterchangeGUI.getGManufacturerContentList().searchData("Don't Know", true);
                    gWhBaselist = this.gInterchangeGUI.getGManufacturerContentList().getGTable();
                    // savingDataInVector runs on the table's business object first, before
                    // whenManufacturerDoubleClicked reads the manufacturer table's selected
                    // records.
                    gWhBaselist.getGWhBusiness().savingDataInVector();
                    whenManufacturerDoubleClicked();
                }
            }

            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of whenPartTypeDoubleClicked Method");
        }
        catch(Exception e)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.interchange.WHInterchangeBusiness", "" + e + "End of whenPartTypeDoubleClicked Method");
            throw e;
        }

    }

    /**
     * Handles a pick in the manufacturer list, and is also called directly by
     * whenPartTypeDoubleClicked. When the manufacturer table is null, the name and index come from
     * the session's interchange state. Otherwise they come from the first selected row, after
     * which the GUI loads the part numbers for that name. It extends the existing session state,
     * so whenPartTypeDoubleClicked must have created it first. Exceptions are logged and not
     * rethrown, so callers never see a failure here.
     */
    public void whenManufacturerDoubleClicked() //This method is called when the Manufacturer is selected from the Manufacturer list.
    {
        try
        {
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "whenManufacturerDoubleClicked Method Called");
            String lManufacturer = new String();
            String lIndex = new String();
            String lPartType = new String();
            WHPartsResultState lWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();
            lWHPartsResultState.setInterchangeVector((Vector) this.gMfgVector.clone());
            if(WHUtility.isNull(this.gInterchangeGUI.getGManufacturerContentList().getGTable()))
            {
                WHInterchangeState lInterchangeState = WHFrontEndSession.getGWHInterchangeState();
                if(0 < this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().size())
                {
                    String[] gPartTypeRow = (String[]) this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().get(0);
                    lPartType = gPartTypeRow[1].trim();
                }
                // In this branch the part type still comes from its table, but the name and index
                // come from the interchange state, and no field shows the index.
                lManufacturer = lInterchangeState.getUserLineName();
                lIndex = lInterchangeState.getUserLineIndex();
                lWHPartsResultState.setSelectedMfgName(lManufacturer);
            }

            else
            {
                if(0 < this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().size())
                {
                    String[] gPartTypeRow = (String[]) this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().get(0);
                    lPartType = gPartTypeRow[1].trim();
                }
                if(0 < this.gInterchangeGUI.getGManufacturerContentList().getGTable().getGSelectedRecords().size())
                {
                    String[] gMfgStringRow = (String[]) this.gInterchangeGUI.getGManufacturerContentList().getGTable().getGSelectedRecords().get(0);
                    lIndex = gMfgStringRow[0];
                    lManufacturer = gMfgStringRow[1];
                    // The field shows the row's position; the name in column 1 drives the part
                    // number lookup.
                    this.gInterchangeGUI.gMfgField.setText(lIndex);
                    this.gInterchangeGUI.getPartNumberValues(lManufacturer);
                    // pIsTrue is cleared when the part number list has exactly one row, before
                    // setPartNumberListProperties runs.
                    if(this.gInterchangeGUI.gPartNumberContentVector.size() == 1)
                    {
                        this.gInterchangeGUI.pIsTrue = false;
                    }
                    this.gInterchangeGUI.setPartNumberListProperties();
                    // Stops before any state is written if gInterchangeGUI is null by now;
                    // resourceClean sets it to null.
                    if(WHUtility.isNull(this.gInterchangeGUI))
                        return;
                    if(this.gInterchangeGUI.gPartNumberContentVector.size() == 0)
                    {
                        WHOptionPane.showMessageDialog("No Data Found in Database", "Error Dialog", JOptionPane.OK_OPTION, this.gInterchangeGUI.getGManufacturerContentList().getGTable());
                        this.gInterchangeGUI.gMainPanel.repaint();
                    }
                }
            }

            this.gInterchangeGUI.gMfgListPanel.repaint();
            // Set after both branches, so the name from either source ends up in the state. The
            // part type is an empty string when nothing is selected in the part type table.
            lWHPartsResultState.setSelectedMfgName(lManufacturer);
            lWHPartsResultState.setSelectedPartType(lPartType);
            // The clones keep the state independent of later replacement or clearing of the two
            // name maps on this instance.
            if(WHUtility.isNotNull(this.gFromUserLine))
            {
                lWHPartsResultState.setUserLineMfg((HashMap) this.gFromUserLine.clone());
            }
            if(WHUtility.isNotNull(this.gToUserLine))
            {
                lWHPartsResultState.setToUserLineMfg((HashMap) this.gToUserLine.clone());
            }
            // The object fetched above is stored back, so the same state stays in the session.
            WHFrontEndSession.setLWHPartsResultState(lWHPartsResultState);
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of whenManufacturerDoubleClicked Method");
        }
        catch(Exception e)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.interchange.WHInterchangeBusiness", "" + e + "End of whenPartTypeDoubleClicked Method");
        }
    }

    /**
     * @throws Exception
     */
    public void whenValuesSelected() throws Exception //This method is called when the Part Number is selected from PartNumber list.
    {
        // Handles a pick in the part number list and finishes the selection. It reads the part
        // type, manufacturer and part number from the tables, or takes the part number from the
        // interchange state when that table is null, and stores them with the view
        // "stocked_full_view". It names the target manufacturers of the matching rows through
        // getManufacturerListFromPSS into gToUserLine, then enables and shows the result view in
        // the menu pane. gFromUserLine must be set, since its clone is taken unchecked; exceptions
        // propagate to the caller.
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "whenValuesSelected Method Called");

        String lManufacturer = new String();
        String lPartNumber = new String();
        String lIndex = new String();
        String lPartType = new String();

        WHPartsResultState lWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();
        // The rows come from a fresh clone of the cache, and the loop below reads them back from
        // the state.
        lWHPartsResultState.setInterchangeVector((Vector) this.gMfgVector.clone());

        if(WHUtility.isNull(this.gInterchangeGUI.getGPartNumberContentList().getGTable()))
        {
            WHInterchangeState lInterchangeState = WHFrontEndSession.getGWHInterchangeState();
            if(0 < this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().size())
            {
                String[] gPartTypeRow = (String[]) this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().get(0);
                lPartType = gPartTypeRow[1].trim();
            }
            if(0 < this.gInterchangeGUI.getGManufacturerContentList().getGTable().getGSelectedRecords().size())
            {
                String[] gMfgStringRow = (String[]) this.gInterchangeGUI.getGManufacturerContentList().getGTable().getGSelectedRecords().get(0);
                lManufacturer = gMfgStringRow[1].trim();

            }
            // The part number table is absent here, so only the part number and its index come
            // from the interchange state.
            lPartNumber = lInterchangeState.getPartNumberName();
            lIndex = lInterchangeState.getPartNumberIndex();
            lWHPartsResultState.setSelectedPartNumber(lPartNumber);
        }
        else
        {
            if(0 < this.gInterchangeGUI.getGPartNumberContentList().getGTable().getGSelectedRecords().size())
            {
                String[] gPartNumberStringRow = (String[]) this.gInterchangeGUI.getGPartNumberContentList().getGTable().getGSelectedRecords().get(0);
                lIndex = gPartNumberStringRow[0];
                lPartNumber = gPartNumberStringRow[1];
                this.gInterchangeGUI.gPartNumberField.setText(lIndex);
            }

            if(0 < this.gInterchangeGUI.getGManufacturerContentList().getGTable().getGSelectedRecords().size())
            {
                String[] gMfgStringRow = (String[]) this.gInterchangeGUI.getGManufacturerContentList().getGTable().getGSelectedRecords().get(0);
                lManufacturer = gMfgStringRow[1].trim();
            }
            if(0 < this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().size())
            {
                String[] gPartTypeRow = (String[]) this.gInterchangeGUI.getGPartTypeContentList().getGTable().getGSelectedRecords().get(0);
                // Not trimmed in this branch; every comparison below trims it anyway.
                lPartType = gPartTypeRow[1];
            }
        }
        this.gInterchangeGUI.gPartNumberListPanel.repaint();
        this.gInterchangeGUI.gPartNumberField.requestFocus();
        // The view is reset to the stocked full view on each completed selection, which makes
        // fetchResultData take its stocked branch.
        lWHPartsResultState.setCurrentView("stocked_full_view");
        lWHPartsResultState.setSelectedMfgName(lManufacturer);
        lWHPartsResultState.setSelectedPartType(lPartType);
        lWHPartsResultState.setSelectedPartNumber(lPartNumber);
        lWHPartsResultState.setUserLineMfg((HashMap) this.gFromUserLine.clone());

        // lToMfgCode numbers the distinct target codes "1", "2", ... for the name request; yIndex
        // holds the next number.
        HashMap lToMfgCode = new HashMap();
        int yIndex = 0;
        if(lWHPartsResultState.getInterchangeVector().size() > 0)
        {
            for(int pIndex = 0; pIndex < lWHPartsResultState.getInterchangeVector().size(); pIndex++)
            {
                WHInterChangeDTO lInterChangeTempVectorDTO = (WHInterChangeDTO) lWHPartsResultState.getInterchangeVector().get(pIndex);
                String lSelectedMfgName = (String) lWHPartsResultState.getUserLineMfg().get(lInterChangeTempVectorDTO.getFromMfgCode());
                String lSelectedPartNumber = lInterChangeTempVectorDTO.getFromMfgPartNumber();
                // Only rows with a target code count. If a specific type was chosen and the row
                // has another type, the row counts only when it is Unspecified and its source part
                // number matches. Otherwise the row's source manufacturer name must equal the
                // selection, or the selection is "Don't Know", and the part number must match.
                // Example: type Brake, manufacturer Don't Know and part 123 take every Brake row
                // and every Unspecified row for part 123.
                if(WHUtility.isNotNull(lInterChangeTempVectorDTO.getToMfgCode()))
                {
                    if(!lPartType.trim().equalsIgnoreCase("Don't Know") && !lInterChangeTempVectorDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                    {
                        if(this.UNSPECIFIED_RECORD.equalsIgnoreCase(lInterChangeTempVectorDTO.getPartType().trim()))
                        {
                            if(lSelectedPartNumber.trim().equalsIgnoreCase(lPartNumber.trim()))
                            {
                                if(!lToMfgCode.containsValue(lInterChangeTempVectorDTO.getToMfgCode()))
                                {
                                    lToMfgCode.put(String.valueOf(yIndex + 1), lInterChangeTempVectorDTO.getToMfgCode().trim());
                                    yIndex++;
                                }
                            }
                        }
                    }
                    else
                    {
                        if(WHUtility.isNotNull(lSelectedMfgName) && (lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) || lManufacturer.trim().equalsIgnoreCase("Don't Know")))
                        {
                            if(lInterChangeTempVectorDTO.getFromMfgPartNumber().trim().equalsIgnoreCase(lPartNumber.trim()))
                            {
                                if(!lToMfgCode.containsValue(lInterChangeTempVectorDTO.getToMfgCode()))
                                {
                                    lToMfgCode.put(String.valueOf(yIndex + 1), lInterChangeTempVectorDTO.getToMfgCode().trim());
                                    yIndex++;
                                }
                            }
                        }
                    }
                }
            }

            if(WHUtility.isNotNull(lToMfgCode))
            {
                HashMap lToUserLineFromDB = this.getManufacturerListFromPSS(lToMfgCode);
                if(lToUserLineFromDB.containsKey("outputData"))
                {
                    HashMap lToMfgFromDB = (HashMap) lToUserLineFromDB.get("outputData");
                    // gToUserLine is replaced only when the reply has output; otherwise any
                    // earlier map stays.
                    this.gToUserLine = lToMfgFromDB;
                }
                lWHPartsResultState.setToUserLineMfg((HashMap) this.gToUserLine.clone());
            }
        }

        // The state's target name map is set once more here, even when the state holds no rows, so
        // gToUserLine must come from this call or an earlier one.
        lWHPartsResultState.setToUserLineMfg((HashMap) this.gToUserLine.clone());
        WHFrontEndSession.setLWHPartsResultState(lWHPartsResultState);

        ((WHInterchangeMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).gViewResults.setEnabled(true);
        ((WHInterchangeMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).showViewResultForInterchange();
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of whenValuesSelected Method");
    }

    /**
     * Undoes the downstream steps when a list loses its selection. Clearing the part type removes
     * the manufacturer and part number panels and empties the part type field. Clearing the
     * manufacturer removes the part number panel and empties its own field. Clearing the part
     * number only empties its field. pWHBaseList is matched with equals against the GUI's three
     * tables, and a table that matches none is ignored.
     */
    public void whenCellUnSelected(WHBaseList pWHBaseList) throws Exception //This method is used to remove the popup elements.
    {
        if(pWHBaseList.equals(this.gInterchangeGUI.getGPartTypeContentList().getGTable()))
        {
            if(WHUtility.isNotNull(this.gInterchangeGUI.gMfgListPanel))
            {
                this.gInterchangeGUI.gContentListPanel.remove(this.gInterchangeGUI.gMfgListPanel);
                if(WHUtility.isNotNull(this.gInterchangeGUI.gPartNumberListPanel))
                {
                    this.gInterchangeGUI.gContentListPanel.remove(this.gInterchangeGUI.gPartNumberListPanel);
                }
                this.gInterchangeGUI.gContentListPanel.repaint();
                this.gInterchangeGUI.gPartTypeField.setText("");
            }
        }
        else if(pWHBaseList.equals(this.gInterchangeGUI.getGManufacturerContentList().getGTable()))
        {
            if(WHUtility.isNotNull(this.gInterchangeGUI.gMfgListPanel))
            {
                if(WHUtility.isNotNull(this.gInterchangeGUI.gPartNumberListPanel))
                {
                    this.gInterchangeGUI.gContentListPanel.remove(this.gInterchangeGUI.gPartNumberListPanel);

                    // With the part number list gone, the part type and manufacturer tables are
                    // linked as each other's previous and next list, so moving between lists
                    // cycles over the two that remain.
                    this.gInterchangeGUI.getGManufacturerContentList().getGTable().setGPreviousList(this.gInterchangeGUI.getGPartTypeContentList().getGTable());
                    this.gInterchangeGUI.getGPartTypeContentList().getGTable().setGNextList(this.gInterchangeGUI.getGManufacturerContentList().getGTable());
                    this.gInterchangeGUI.getGManufacturerContentList().getGTable().setGNextList(this.gInterchangeGUI.getGPartTypeContentList().getGTable());
                    this.gInterchangeGUI.getGPartTypeContentList().getGTable().setGPreviousList(this.gInterchangeGUI.getGManufacturerContentList().getGTable());
                }
                this.gInterchangeGUI.gContentListPanel.repaint();
                this.gInterchangeGUI.gMfgField.setText("");
            }
        }
        else if(pWHBaseList.equals(this.gInterchangeGUI.getGPartNumberContentList().getGTable()))
        {
            if(WHUtility.isNotNull(this.gInterchangeGUI.gPartNumberListPanel))
            {
                this.gInterchangeGUI.gContentListPanel.repaint();
                this.gInterchangeGUI.gPartNumberField.setText("");
            }
        }
    }

    /**
     * @throws Exception
     */
    public Vector fetchResultData() throws Exception
    {
        // Builds the result rows for the current view from the session's parts result state, which
        // the selection handlers fill. The stocked views match cached rows to the selection and
        // add cost and price fields from a database filter. The all products view matches target
        // manufacturer names against the chosen product lines. The two supplier views match rows
        // against each supplier's data and return a one-element list holding a map from supplier
        // key to rows. Where the price step runs, rows get list prices and type indicators, and
        // rows failing the market rule are dropped.
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "fetchResultData Method Called");
        Vector lResultData = new Vector();
        Vector lTempResultData = new Vector();
        HashMap lToPartNoMfgCode = new HashMap();
        Vector lToPopupVector = new Vector();

        String lPartNumber = WHFrontEndSession.getLWHPartsResultState().getSelectedPartNumber();
        Vector lMfgVec = WHFrontEndSession.getLWHPartsResultState().getInterchangeVector();
        HashMap lUserLineMFG = WHFrontEndSession.getLWHPartsResultState().getUserLineMfg();
        String[] pManufacturerAllProducts = WHFrontEndSession.getLWHPartsResultState().getSelectedAllProducts();
        String lPartType = WHFrontEndSession.getLWHPartsResultState().getSelectedPartType();
        HashMap lToUserLineMfg = WHFrontEndSession.getLWHPartsResultState().getToUserLineMfg();
        String lMfgCode = new String();
        String lManufacturer = WHFrontEndSession.getLWHPartsResultState().getSelectedMfgName();
        String lManufacturerText = null;
        String lPartTypeNumber = null;
        if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
        {
            lManufacturerText = "ALL";
        }
        else
        {
            lManufacturerText = lManufacturer;
        }

        //  -----------get the PartTypeNumber ------------
        if(lMfgVec.size() > 0)
        {
            for(int lIndex = 0; lIndex < lMfgVec.size(); lIndex++)
            {
                WHInterChangeDTO lInterChangeTempVectorDTO = (WHInterChangeDTO) lMfgVec.get(lIndex);
                if(lInterChangeTempVectorDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                {
                    lPartTypeNumber = lInterChangeTempVectorDTO.getPartTypeNumber().trim();
                }
            }
        }


        // The user's supplier choices, read before the primary supplier view may overwrite the
        // stored list below.
        Vector SelectedSupplierList = WHFrontEndSession.getLWHPartsResultState().getSuppliersList();

        if(WHUtility.isNotNull(lMfgVec) && WHUtility.isNotNull(WHFrontEndSession.getLWHPartsResultState().getCurrentView()))
        {            
            if(WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("stocked_full_view") || WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("stocked_view"))
            {
                // The stocked branch runs only when no all-products choice is stored; if one is
                // stored, these views return an empty list.
                if(WHUtility.isNotNull(lPartType) && WHUtility.isNotNull(lManufacturer) && WHUtility.isNull(pManufacturerAllProducts))
                {
                    for(int lIndex = 0; lIndex < lMfgVec.size(); lIndex++)
                    {
                        WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) lMfgVec.get(lIndex);
                        String lSelectedMfgName = (String) lUserLineMFG.get(lInterChangeDTO.getFromMfgCode());
                        String lSelectedPartNumber = lInterChangeDTO.getFromMfgPartNumber();
                        boolean lIsToAdd = false;
                        // This is the four-way match used throughout. A selected type of "Don't
                        // Know" accepts every row type, and a manufacturer of "Don't Know" accepts
                        // every source manufacturer. The row's source part number must always
                        // equal the selected one, trimmed and ignoring case.
                        if(lPartType.trim().equalsIgnoreCase("Don't Know"))
                        {
                            if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                            {
                                if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                                {
                                    lIsToAdd = true;
                                }
                            }
                            else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                            {
                                lIsToAdd = true;
                            }
                        }
                        else if(lInterChangeDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                        {
                            if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                            {
                                if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                                {
                                    lIsToAdd = true;
                                }
                            }

                            else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                            {
                                lIsToAdd = true;
                            }
                        }
                        // Target codes are grouped per part type number as a ";"-terminated
                        // string. Example: matching rows with part type number 10 and target codes
                        // P and Q give {"10": "P;Q;"}; a repeated code is appended again.
                        if(lIsToAdd)
                        {
                            lToPopupVector.add((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode()));
                            if(lToPartNoMfgCode.containsKey(lInterChangeDTO.getPartTypeNumber()))
                            {
                                lMfgCode = (String) lToPartNoMfgCode.get(lInterChangeDTO.getPartTypeNumber());
                                lMfgCode += lInterChangeDTO.getToMfgCode() + ";";
                                lToPartNoMfgCode.put(lInterChangeDTO.getPartTypeNumber(), lMfgCode);
                            }
                            else
                            {
                                lMfgCode = new String();
                                lMfgCode = lInterChangeDTO.getToMfgCode() + ";";
                                lToPartNoMfgCode.put(lInterChangeDTO.getPartTypeNumber(), lMfgCode);
                            }
                        }
                    }
                    // The popup list holds the distinct target manufacturer names of the matching
                    // rows, looked up in the target name map and de-duplicated ignoring case.
                    WHFrontEndSession.getLWHPartsResultState().setPopupVector(this.avoidDuplicates((Vector) lToPopupVector.clone()));
                    // The grouped codes go to the server filter with a database connection. Its
                    // "outputData" maps keys built from part type number and target code to DTOs
                    // carrying cost and price fields.
                    HashMap lToUserLineFromDB = this.getManufacturerListFromDB(lToPartNoMfgCode, "filterToMfgForStockedView");
                    if(lToUserLineFromDB.containsKey("outputData"))
                    {
                        HashMap lToMfgListMap = (HashMap) lToUserLineFromDB.get("outputData");
                        for(int lIndex = 0; lIndex < lMfgVec.size(); lIndex++)
                        {
                            WHInterChangeDTO lTempInterChangeDTO = (WHInterChangeDTO) lMfgVec.get(lIndex);
                            // The row's key is its part type number and trimmed target code joined
                            // by "|", with a null code treated as empty. Each reply key is cut at
                            // its last "|" before comparing, so a reply key "10|P|1" becomes
                            // "10|P" and matches a row with number 10 and code P.
                            String lToMfgName = lTempInterChangeDTO.getPartTypeNumber().trim() + "|" + (lTempInterChangeDTO.getToMfgCode() == null ? "" : lTempInterChangeDTO.getToMfgCode().trim());
                            String lSelectedMfgName = (String) lUserLineMFG.get(lTempInterChangeDTO.getFromMfgCode());
                            String lSelectedPartNumber = lTempInterChangeDTO.getFromMfgPartNumber();
                            // Every reply key is tested against every cached row, so a row gets
                            // one result for each reply key that shares its prefix.
                            Set lPartNoMfgCode = lToMfgListMap.keySet();
                            Iterator lIterator = lPartNoMfgCode.iterator();
                            while(lIterator.hasNext())
                            {
                                String key = (String) lIterator.next();
                                String subKey = key;
                                key = key.substring(0, key.lastIndexOf("|"));
                                boolean lIsToAddKey = false;
                                if(lPartType.trim().equalsIgnoreCase("Don't Know"))
                                {
                                    if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                                    {
                                        if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && lToMfgName.equalsIgnoreCase(key))
                                        {
                                            lIsToAddKey = true;
                                        }
                                    }
                                    else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && lToMfgName.equalsIgnoreCase(key))
                                    {
                                        lIsToAddKey = true;
                                    }
                                }
                                else if(lTempInterChangeDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                                {
                                    if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                                    {
                                        if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && lToMfgName.equalsIgnoreCase(key))
                                        {
                                            lIsToAddKey = true;
                                        }
                                    }

                                    else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && lToMfgName.equalsIgnoreCase(key))
                                    {
                                        lIsToAddKey = true;
                                    }
                                }

                                if(lIsToAddKey)
                                {
                                    // Row fields come from the cached row, names come from the two
                                    // session maps, and cost and price fields come from the reply
                                    // DTO stored under the full, uncut key.
                                    WHInterChangeDTO lNewInterChangeDTO = new WHInterChangeDTO();
                                    WHInterChangeDTO lWHInterChangeDTO = (WHInterChangeDTO) lToMfgListMap.get(subKey);
                                    lNewInterChangeDTO.setFromMfgCode(lTempInterChangeDTO.getFromMfgCode());
                                    lNewInterChangeDTO.setFromMfgPartNumber(lTempInterChangeDTO.getFromMfgPartNumber());

                                    lNewInterChangeDTO.setPartType(lTempInterChangeDTO.getPartType());
                                    lNewInterChangeDTO.setPartTypeNumber(lTempInterChangeDTO.getPartTypeNumber());
                                    lNewInterChangeDTO.setToMfgCode(lTempInterChangeDTO.getToMfgCode());
                                    lNewInterChangeDTO.setToMfgPartNumber(lTempInterChangeDTO.getToMfgPartNumber());
                                    lNewInterChangeDTO.setUser_line_name(lSelectedMfgName);
                                    lNewInterChangeDTO.setWh_product_line_name((String) lToUserLineMfg.get(lTempInterChangeDTO.getToMfgCode()));
                                    lNewInterChangeDTO.setUser_line_code(lWHInterChangeDTO.getUser_line_code());
                                    lNewInterChangeDTO.setCost_code(lWHInterChangeDTO.getCost_code());
                                    lNewInterChangeDTO.setCost_operator(lWHInterChangeDTO.getCost_operator());
                                    lNewInterChangeDTO.setCost_value(lWHInterChangeDTO.getCost_value());
                                    lNewInterChangeDTO.setPrice1_code(lWHInterChangeDTO.getPrice1_code());
                                    lNewInterChangeDTO.setPrice1_operator(lWHInterChangeDTO.getPrice1_operator());
                                    lNewInterChangeDTO.setPrice1_value(lWHInterChangeDTO.getPrice1_value());
                                    lNewInterChangeDTO.setPrice2_code(lWHInterChangeDTO.getPrice2_code());
                                    lNewInterChangeDTO.setPrice2_operator(lWHInterChangeDTO.getPrice2_operator());
                                    lNewInterChangeDTO.setPrice2_value(lWHInterChangeDTO.getPrice2_value());
                                    lNewInterChangeDTO.setPrice3_code(lWHInterChangeDTO.getPrice3_code());
                                    lNewInterChangeDTO.setPrice3_operator(lWHInterChangeDTO.getPrice3_operator());
                                    lNewInterChangeDTO.setPrice3_value(lWHInterChangeDTO.getPrice3_value());
                                    lNewInterChangeDTO.setUSG(lTempInterChangeDTO.getUSG());
                                    lNewInterChangeDTO.setTypeIndicator(lTempInterChangeDTO.getTypeIndicator());
                                    lResultData.add(lNewInterChangeDTO);
                                }
                            }
                            // Unspecified rows are added whenever the source part number matches,
                            // whatever the manufacturer or the reply. They carry the target code
                            // as user line code and no cost or price fields.
                            if((this.UNSPECIFIED_RECORD).equalsIgnoreCase(lTempInterChangeDTO.getPartType()))
                            {
                                if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                                {
                                    WHInterChangeDTO lNewInterChangeDTO = new WHInterChangeDTO();
                                    lNewInterChangeDTO.setFromMfgCode(lTempInterChangeDTO.getFromMfgCode());
                                    lNewInterChangeDTO.setFromMfgPartNumber(lTempInterChangeDTO.getFromMfgPartNumber());
                                    lNewInterChangeDTO.setPartType(lTempInterChangeDTO.getPartType());
                                    lNewInterChangeDTO.setPartTypeNumber(lTempInterChangeDTO.getPartTypeNumber());
                                    lNewInterChangeDTO.setToMfgCode(lTempInterChangeDTO.getToMfgCode());
                                    lNewInterChangeDTO.setToMfgPartNumber(lTempInterChangeDTO.getToMfgPartNumber());
                                    lNewInterChangeDTO.setUser_line_name(lSelectedMfgName);
                                    lNewInterChangeDTO.setWh_product_line_name((String) lToUserLineMfg.get(lTempInterChangeDTO.getToMfgCode()));
                                    lNewInterChangeDTO.setUser_line_code(lTempInterChangeDTO.getToMfgCode());

                                    lResultData.add(lNewInterChangeDTO);
                                }
                            }
                        }
                    }
                }
            }
            else if(WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("all_products_view")) 
            {
                // This view needs at least one stored product line name and makes no filter
                // request; the manufacturer selection still applies through the four-way match.
                if(WHUtility.isNotNull(lPartType) && WHUtility.isNotNull(pManufacturerAllProducts) && pManufacturerAllProducts.length > 0)
                {
                    for(int lIndex = 0; lIndex < lMfgVec.size(); lIndex++)
                    {
                        WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) lMfgVec.get(lIndex);
                        String lSelectedMfgName = (String) lUserLineMFG.get(lInterChangeDTO.getFromMfgCode());
                        String lSelectedPartNumber = lInterChangeDTO.getFromMfgPartNumber();
                        WHInterChangeDTO lNewInterChangeDTO = new WHInterChangeDTO();
                        // A row is added for each selected product line name that equals the row's
                        // target manufacturer name, trimmed and ignoring case. Rows whose target
                        // code has no name never match.
                        for(int lSelectedAllProdIndex = 0; lSelectedAllProdIndex < pManufacturerAllProducts.length; lSelectedAllProdIndex++)
                        {
                            boolean lIsToAddKeyAllProd = false;
                            if(lPartType.trim().equalsIgnoreCase("Don't Know"))
                            {
                                if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                                {
                                    if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && WHUtility.isNotNull(pManufacturerAllProducts[lSelectedAllProdIndex]) && WHUtility.isNotNull(lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())) && pManufacturerAllProducts[lSelectedAllProdIndex].trim().equalsIgnoreCase(((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())).trim()))
                                    {
                                        lIsToAddKeyAllProd = true;
                                    }
                                }
                                else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && WHUtility.isNotNull(pManufacturerAllProducts[lSelectedAllProdIndex]) && WHUtility.isNotNull(lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())) && pManufacturerAllProducts[lSelectedAllProdIndex].trim().equalsIgnoreCase(((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())).trim()))
                                {
                                    lIsToAddKeyAllProd = true;
                                }
                            }
                            else if(lInterChangeDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                            {
                                if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                                {
                                    if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && WHUtility.isNotNull(pManufacturerAllProducts[lSelectedAllProdIndex]) && WHUtility.isNotNull(lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())) && pManufacturerAllProducts[lSelectedAllProdIndex].trim().equalsIgnoreCase(((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())).trim()))
                                    {
                                        lIsToAddKeyAllProd = true;
                                    }
                                }

                                else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()) && WHUtility.isNotNull(pManufacturerAllProducts[lSelectedAllProdIndex]) && WHUtility.isNotNull(lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())) && pManufacturerAllProducts[lSelectedAllProdIndex].trim().equalsIgnoreCase(((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode())).trim()))
                                {
                                    lIsToAddKeyAllProd = true;
                                }
                            }
                            if(lIsToAddKeyAllProd)
                            {

                                lNewInterChangeDTO.setFromMfgCode(lInterChangeDTO.getFromMfgCode());
                                lNewInterChangeDTO.setFromMfgPartNumber(lInterChangeDTO.getFromMfgPartNumber());
                                lNewInterChangeDTO.setPartType(lInterChangeDTO.getPartType());
                                lNewInterChangeDTO.setPartTypeNumber(lInterChangeDTO.getPartTypeNumber());
                                lNewInterChangeDTO.setToMfgCode(lInterChangeDTO.getToMfgCode());
                                lNewInterChangeDTO.setToMfgPartNumber(lInterChangeDTO.getToMfgPartNumber());
                                lNewInterChangeDTO.setUser_line_name(lSelectedMfgName);
                                lNewInterChangeDTO.setWh_product_line_name((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode()));
                                lNewInterChangeDTO.setUSG(lInterChangeDTO.getUSG());
                                lResultData.add(lNewInterChangeDTO);
                            }
                        }
                        // As in the stocked views, Unspecified rows need only a matching source
                        // part number.
                        if((this.UNSPECIFIED_RECORD).equalsIgnoreCase(lInterChangeDTO.getPartType()))
                        {
                            if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                            {
                                lNewInterChangeDTO.setFromMfgCode(lInterChangeDTO.getFromMfgCode());
                                lNewInterChangeDTO.setFromMfgPartNumber(lInterChangeDTO.getFromMfgPartNumber());
                                lNewInterChangeDTO.setPartType(lInterChangeDTO.getPartType());
                                lNewInterChangeDTO.setPartTypeNumber(lInterChangeDTO.getPartTypeNumber());
                                lNewInterChangeDTO.setToMfgCode(lInterChangeDTO.getToMfgCode());
                                lNewInterChangeDTO.setToMfgPartNumber(lInterChangeDTO.getToMfgPartNumber());
                                lNewInterChangeDTO.setUser_line_name(lSelectedMfgName);
                                lNewInterChangeDTO.setWh_product_line_name((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode()));
                                lNewInterChangeDTO.setUSG(lInterChangeDTO.getUSG());
                                lResultData.add(lNewInterChangeDTO);
                            }
                        }
                    }
                }
            }

            else if(WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("primary_supplier_view"))   
            {                
                if(WHUtility.isNotNull(lPartType))
                {
                    // For the primary supplier view, the supplier list is fetched anew and
                    // converted into {name, id, creating location id} arrays. These are saved in
                    // the state as the supplier list that the pricing step below walks through.
                    WHSupplierBusiness lWHSupplierViewBusiness = new WHSupplierBusiness();
                    HashMap returnSupplier = new HashMap();

                    Vector suppliersList = lWHSupplierViewBusiness.getSupplierList("L1","true");
                    Vector suppliersListVect = new Vector();

                    for(int i=0;i<suppliersList.size();i++)
                    {
                        WHJX14SupplierMasterDTO lWhSupplierMasterDTO = (WHJX14SupplierMasterDTO)suppliersList.get(i);
                        String [][] lAllData = new String[1][3];
                        lAllData[0][0] = lWhSupplierMasterDTO.getSupplier_name();
                        lAllData[0][1] = lWhSupplierMasterDTO.getSupplier_id();
                        lAllData[0][2] = lWhSupplierMasterDTO.getCreated_by_location_id();

                        suppliersListVect.add(lAllData[0]);
                    }

                    String lPartTypeid = lPartTypeNumber;
                    WHFrontEndSession.getLWHPartsResultState().setSuppliersList(suppliersListVect);

                    for(int suppliersIndex =0;suppliersIndex<suppliersListVect.size();suppliersIndex++)
                    {
                        String [] supplierName = (String [])suppliersListVect.get(suppliersIndex);

                        HashMap lInputParams = new HashMap();
                        // Each request carries the part type number and the whole supplier array.
                        // The reply rows are then filtered against all cached rows by
                        // SupplierDataFilterByDcf.
                        lInputParams.put("PartType",lPartTypeid.trim());
                        lInputParams.put("SupplierName",supplierName);

                        Vector lCurrentSuppData = this.getSupplierInfo(lInputParams);

                        Vector lSupplierInfo = this.SupplierDataFilterByDcf(lMfgVec,lCurrentSuppData);

                        if(lSupplierInfo.size()>0)
                        {
                            // Suppliers are keyed by name, ":", id and location id, with no
                            // separator between the last two; for {S1, 12, 3} the key is "S1:123".
                            // Suppliers with no matching rows are left out.
                            returnSupplier.put((supplierName[0] + ":" + supplierName[1])+supplierName[2],lSupplierInfo);
                        }
                    }

                    if(WHUtility.isNotNull(returnSupplier) && !returnSupplier.isEmpty())
                    {
                        // lResultData holds at most this one map in the supplier views.
                        lResultData.add(returnSupplier);
                    }
                }



            }
            else if(WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("selected_supplier_view"))  
            {
                // The selected supplier view works on the stored supplier list, which must hold
                // the same three-element arrays, so its keys follow the primary view's layout.
                if(WHUtility.isNotNull(lPartType) && WHUtility.isNotNull(SelectedSupplierList) && SelectedSupplierList.size()>0)
                {        
                    HashMap returnSupplier = new HashMap();
                    String lPartTypeid = lPartTypeNumber;
                    for(int suppliersIndex =0;suppliersIndex<SelectedSupplierList.size();suppliersIndex++)
                    {        
                        String [] supplierName = (String [])SelectedSupplierList.get(suppliersIndex);
                        HashMap lInputParams = new HashMap();
                        lInputParams.put("PartType",lPartTypeid.trim());
                        lInputParams.put("SupplierName",supplierName);


                        Vector lCurrentSuppData = this.getSupplierInfo(lInputParams);
                        Vector lSupplierInfo = this.SupplierDataFilterByDcf(lMfgVec,lCurrentSuppData);                        
                        if(lSupplierInfo.size()>0)
                        {                
                            returnSupplier.put((supplierName[0] + ":" + supplierName[1])+supplierName[2],lSupplierInfo);//TODO have to clear this hashMap
                        }
                    }
                    if(WHUtility.isNotNull(returnSupplier) && !returnSupplier.isEmpty())
                    {                   
                        lResultData.add(returnSupplier);
                    }
                }
            }
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "ResultData size ++++++++++++++++ " + lResultData.size());
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeBusiness", "End of getManufacturerFromPSS Method");
        }

        if(WHUtility.isNotNull(WHFrontEndSession.getLWHPartsResultState().getCurrentView()))
        {
            // Supplier results are priced and filtered per supplier here and returned at once,
            // skipping the flat pricing further down.
            if(WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("selected_supplier_view") || WHFrontEndSession.getLWHPartsResultState().getCurrentView().equalsIgnoreCase("primary_supplier_view"))
            {
                HashMap supplierResultMap = null;
                Vector suppliersDataVector = null;
                Vector suppliersResultVector = new Vector();

                HashMap SupplierDataList = new HashMap();
                Vector SupplierList = WHFrontEndSession.getLWHPartsResultState().getSuppliersList();

                if(lResultData.size()>0)
                {

                    // The supplier branches add at most one map, so this loop leaves that map in
                    // supplierResultMap.
                    for(int suppliersIndex=0;suppliersIndex<lResultData.size();suppliersIndex++)
                    {
                        supplierResultMap =(HashMap) lResultData.get(suppliersIndex);

                    }
                    // Walks the stored supplier list, which is the freshly fetched list for the
                    // primary view and the user's choice for the selected view. Each supplier is
                    // looked up with the same key layout used when the map was built.
                    for(int lIndex = 0;lIndex < SupplierList.size();lIndex++)
                    {      
                        Vector lTempsupplierResultData = new Vector();
                        String [] supplierName =(String[]) SupplierList.get(lIndex);
                        suppliersDataVector =(Vector) supplierResultMap.get((supplierName[0] + ":" + supplierName[1])+supplierName[2]);


                        HashMap lToMfgCodeMap = new HashMap();
                        int yIndex = 0;

                        if(WHUtility.isNotNull(suppliersDataVector))
                        {

                            // Distinct trimmed "code~partnumber" pairs, numbered "1", "2", ...,
                            // form one price request per supplier. Rows missing either part are
                            // neither requested nor priced.
                            for(int i=0; i<suppliersDataVector.size();i++)
                            {

                                WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) suppliersDataVector.get(i);

                                if(WHUtility.isNotNull(lInterChangeDTO.getToMfgCode()) && WHUtility.isNotNull(lInterChangeDTO.getToMfgPartNumber()))
                                {
                                    String codeString = lInterChangeDTO.getToMfgCode().trim() + "~" + lInterChangeDTO.getToMfgPartNumber().trim();

                                    if(!lToMfgCodeMap.containsValue(codeString))
                                    {
                                        lToMfgCodeMap.put(String.valueOf(yIndex + 1), codeString);
                                        yIndex++;
                                    }
                                }
                            }

                            if(WHUtility.isNotNull(lToMfgCodeMap) && !lToMfgCodeMap.isEmpty())
                            {

                                // If the reply has no output, the price map stays empty, so no row
                                // of that supplier gets prices, while type indicators are still
                                // set.
                                HashMap lListPriceFromPss = this.getManufacturerListPriceFromPSS(lToMfgCodeMap);
                                HashMap gToListPriceValues =  new HashMap();
                                if(lListPriceFromPss.containsKey("outputData"))
                                {
                                    HashMap lToListPrice = (HashMap) lListPriceFromPss.get("outputData");
                                    gToListPriceValues = lToListPrice;
                                }
                                // partTypeID caches the indicator per part type number within one
                                // supplier, so getAllProducts runs only once for each accepted
                                // number. Numbers rejected by the market rule, and the number "0",
                                // are not cached and are worked out again for every row.
                                HashMap partTypeID = new HashMap();

                                for(int i=0; i<suppliersDataVector.size();i++)
                                {
                                    boolean isValidRecord = true;
                                    WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) suppliersDataVector.get(i);

                                    if(WHUtility.isNotNull(lInterChangeDTO.getPartTypeNumber()))
                                    {
                                        if(partTypeID.containsKey(lInterChangeDTO.getPartTypeNumber()))
                                        {
                                            lInterChangeDTO.setTypeIndicator((String)partTypeID.get(lInterChangeDTO.getPartTypeNumber()));
                                        }
                                        else
                                        {

                                            // A part type number of "0" gets the indicator "B"
                                            // without any lookup.
                                            if(lInterChangeDTO.getPartTypeNumber().trim().equals("0"))
                                            {
                                                lInterChangeDTO.setTypeIndicator("B");

                                            }
                                            else
                                            {
                                                // The number is passed to getAllProducts as a
                                                // one-element array, with null turned into empty by
                                                // convertNullToEmpty. The market comes from the
                                                // configuration parameter MARKET and is compared
                                                // ignoring case.
                                                String [] lpartTypeID = {lInterChangeDTO.getPartTypeNumber()};
                                                lpartTypeID = WHUtility.convertNullToEmpty(lpartTypeID);
                                                lpartTypeID = WHFrontEndSession.getAllProducts(lpartTypeID);
                                                String region = new WHAppConfigurationManager().getParameterValue("MARKET");
                                                if(WHUtility.isNotNull(lpartTypeID[0]))
                                                {
                                                    // code[n] is the n-th "~"-separated field by
                                                    // position: an empty field is "", a missing one
                                                    // null, except the type code code[2], then "".
                                                    String [] code = Arrays.copyOf(lpartTypeID[0].split("~", -1), 4);
                                                    code[2] = WHUtility.getEmptyIfNull(code[2]);
                                                    // Only the type code "S" is checked against the
                                                    // market; any other code, including an empty one, is
                                                    // accepted as the indicator.
                                                    if(WHUtility.isNotNull(code[2]) && (code[2].equalsIgnoreCase("S")))
                                                    {
                                                        // The code is accepted in usa when code[1] is
                                                        // missing, empty, A, U or N, or is M with no
                                                        // code[3]. It is accepted in canada when code[1] is
                                                        // missing, empty, A, M or N, or is U with no
                                                        // code[3]. Example: "x~M~S~" splits into x, M, S, ""
                                                        // and passes in usa, while "x~M~S~5" fails there but
                                                        // passes in canada. Any other market rejects every S
                                                        // code.
                                                        if(region.equalsIgnoreCase("usa") && (WHUtility.isNull(code[1]) || code[1].equalsIgnoreCase("") || code[1].equalsIgnoreCase("A") || code[1].equalsIgnoreCase("U") || code[1].equalsIgnoreCase("N") || (code[1].equalsIgnoreCase("M") && (WHUtility.isNull(code[3]) || code[3].equalsIgnoreCase("")))))
                                                        {
                                                            lInterChangeDTO.setTypeIndicator(code[2]);
                                                            partTypeID.put(lInterChangeDTO.getPartTypeNumber(),code[2]);
                                                        }
                                                        else if(region.equalsIgnoreCase("canada") && (WHUtility.isNull(code[1]) || code[1].equalsIgnoreCase("") || code[1].equalsIgnoreCase("A") || code[1].equalsIgnoreCase("M") || code[1].equalsIgnoreCase("N") || (code[1].equalsIgnoreCase("U") && (WHUtility.isNull(code[3]) || code[3].equalsIgnoreCase("")))))
                                                        {
                                                            lInterChangeDTO.setTypeIndicator(code[2]);
                                                            partTypeID.put(lInterChangeDTO.getPartTypeNumber(),code[2]);
                                                        }
                                                        else
                                                        {
                                                            isValidRecord = false;
                                                        }
                                                    }
                                                    else
                                                    {
                                                        lInterChangeDTO.setTypeIndicator(code[2]);
                                                        partTypeID.put(lInterChangeDTO.getPartTypeNumber(),code[2]);
                                                    }
                                                }
                                                else
                                                {
                                                    // An empty lookup result gives an empty indicator
                                                    // and the row is kept; the cache stores a single
                                                    // space for that number.
                                                    lInterChangeDTO.setTypeIndicator("");
                                                    partTypeID.put(lInterChangeDTO.getPartTypeNumber()," ");
                                                }
                                            }

                                        }
                                    }

                                    if(WHUtility.isNotNull(lInterChangeDTO.getToMfgCode()) && WHUtility.isNotNull(lInterChangeDTO.getToMfgPartNumber()))
                                    {
                                        String codePartNumber = lInterChangeDTO.getToMfgCode().trim() + "~" + lInterChangeDTO.getToMfgPartNumber().trim();
                                        String prices = "";

                                        if(gToListPriceValues.containsKey(codePartNumber))
                                        {
                                            prices = (String) gToListPriceValues.get(codePartNumber);
                                            // StringTokenizer treats consecutive "~" as one
                                            // delimiter, so an empty field lowers the token count
                                            // instead of producing an empty token.
                                            StringTokenizer st = new StringTokenizer(prices, "~");
                                            int token_count = st.countTokens();

                                            String list = null;
                                            String corecost = null;
                                            String coresell = null;
                                            String jobber = null;
                                            String stkdealer = null;
                                            String dlr = null;
                                            String user = null;


                                            // Seven tokens are read in this order: list, core
                                            // cost, core sell, jobber, stocked dealer, dealer and
                                            // user price. For "10~2~3~8~7~6~5" the list price is
                                            // 10 and the user price 5. The loop body runs once,
                                            // since it consumes all seven tokens.
                                            if(token_count == 7)
                                            {
                                                while(st.hasMoreTokens())
                                                {

                                                    list = st.nextToken();
                                                    corecost = st.nextToken();
                                                    coresell = st.nextToken();
                                                    jobber = st.nextToken();
                                                    stkdealer = st.nextToken();
                                                    dlr = st.nextToken();
                                                    user = st.nextToken();


                                                }
                                            }
                                            // Six tokens fill the same fields and leave the user
                                            // price empty.
                                            if(token_count == 6)
                                            {
                                                while(st.hasMoreTokens())
                                                {

                                                    list = st.nextToken();
                                                    corecost = st.nextToken();
                                                    coresell = st.nextToken();
                                                    jobber = st.nextToken();
                                                    stkdealer = st.nextToken();
                                                    dlr = st.nextToken();
                                                    user = "";
                                                }
                                            }


                                            // Only a count of six or seven fills these variables.
                                            // Any other count leaves them null, and they are then
                                            // set as empty.
                                            lInterChangeDTO.setWhListPrice(WHUtility.getEmptyIfNull(list).trim());
                                            lInterChangeDTO.setWhCoreCostPrice(WHUtility.getEmptyIfNull(corecost).trim());
                                            lInterChangeDTO.setWhCoreSellPrice(WHUtility.getEmptyIfNull(coresell).trim());
                                            lInterChangeDTO.setWhJobberPrice(WHUtility.getEmptyIfNull(jobber).trim());
                                            lInterChangeDTO.setWhStockedDealerPrice(WHUtility.getEmptyIfNull(stkdealer).trim());
                                            lInterChangeDTO.setWhDealerPrice(WHUtility.getEmptyIfNull(dlr).trim());
                                            lInterChangeDTO.setWhUserPrice(WHUtility.getEmptyIfNull(user).trim());

                                        }
                                    } 
                                    // Rows whose S code failed the market rule are dropped. Rows
                                    // without a part type number or without a price entry are
                                    // kept, with those fields left unchanged.
                                    if(isValidRecord)
                                    {
                                        lTempsupplierResultData.add(lInterChangeDTO);
                                    }
                                }     

                                // A supplier enters the map only if at least one of its rows has
                                // both a target code and a target part number.
                                SupplierDataList.put((supplierName[0] + ":" + supplierName[1])+supplierName[2], lTempsupplierResultData);//TODO have to clear this hashMap                                

                            }
                        } 

                    }
                    // The returned list wraps the single map of supplier key to priced rows; when
                    // there are no supplier results, the empty list is returned as it is.
                    suppliersResultVector.add(SupplierDataList);
                    lResultData = suppliersResultVector;
                }
                return lResultData;
            }
        }
        // The flat path for the stocked and all products views repeats the supplier pricing on the
        // whole result list: one request of distinct "code~partnumber" pairs, then type indicators
        // and prices for each row.
        HashMap lToMfgCodeMap = new HashMap();
        int yIndex = 0;

        for(int i=0; i<lResultData.size();i++)
        {

            WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) lResultData.get(i);

            if(WHUtility.isNotNull(lInterChangeDTO.getToMfgCode()) && WHUtility.isNotNull(lInterChangeDTO.getToMfgPartNumber()))
            {
                String codeString = lInterChangeDTO.getToMfgCode().trim() + "~" + lInterChangeDTO.getToMfgPartNumber().trim();

                if(!lToMfgCodeMap.containsValue(codeString))
                {
                    lToMfgCodeMap.put(String.valueOf(yIndex + 1), codeString);
                    yIndex++;
                }

            }         
        }
        // With no code pair at all, the rows are returned unpriced and none is dropped by the
        // market rule.
        if(WHUtility.isNotNull(lToMfgCodeMap) && !lToMfgCodeMap.isEmpty())
        {
            HashMap lListPriceFromPss = this.getManufacturerListPriceFromPSS(lToMfgCodeMap);
            HashMap gToListPriceValues =  new HashMap();

            if(lListPriceFromPss.containsKey("outputData"))
            {
                HashMap lToListPrice = (HashMap) lListPriceFromPss.get("outputData");
                gToListPriceValues = lToListPrice;
            }
            // Same cache rule as in the supplier path: only accepted numbers are stored, and "0"
            // never is.
            HashMap partTypeID = new HashMap();

            for(int i=0; i<lResultData.size();i++)
            {                  
                boolean isValidRecord = true;
                WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) lResultData.get(i);

                if(WHUtility.isNotNull(lInterChangeDTO.getPartTypeNumber()))
                {
                    if(partTypeID.containsKey(lInterChangeDTO.getPartTypeNumber()))
                    {
                        lInterChangeDTO.setTypeIndicator((String)partTypeID.get(lInterChangeDTO.getPartTypeNumber()));
                    }
                    else
                    {

                        if(lInterChangeDTO.getPartTypeNumber().trim().equals("0"))
                        {
                            lInterChangeDTO.setTypeIndicator("B");

                        }
                        else
                        {
                            String [] lpartTypeID = {lInterChangeDTO.getPartTypeNumber()};
                            lpartTypeID = WHUtility.convertNullToEmpty(lpartTypeID);
                            lpartTypeID = WHFrontEndSession.getAllProducts(lpartTypeID);
                            String region = new WHAppConfigurationManager().getParameterValue("MARKET");
                            if(WHUtility.isNotNull(lpartTypeID[0]))
                            {                                     
                                String [] code = Arrays.copyOf(lpartTypeID[0].split("~", -1), 4);
                                code[2] = WHUtility.getEmptyIfNull(code[2]);
                                if(WHUtility.isNotNull(code[2]) && (code[2].equalsIgnoreCase("S")))
                                {
                                    if(region.equalsIgnoreCase("usa") && (WHUtility.isNull(code[1]) || code[1].equalsIgnoreCase("") || code[1].equalsIgnoreCase("A") || code[1].equalsIgnoreCase("U") || code[1].equalsIgnoreCase("N") || (code[1].equalsIgnoreCase("M") && (WHUtility.isNull(code[3]) || code[3].equalsIgnoreCase("")))))
                                    {
                                        lInterChangeDTO.setTypeIndicator(code[2]);
                                        partTypeID.put(lInterChangeDTO.getPartTypeNumber(),code[2]);
                                    }
                                    else if(region.equalsIgnoreCase("canada") && (WHUtility.isNull(code[1]) || code[1].equalsIgnoreCase("") || code[1].equalsIgnoreCase("A") || code[1].equalsIgnoreCase("M") || code[1].equalsIgnoreCase("N") || (code[1].equalsIgnoreCase("U") && (WHUtility.isNull(code[3]) || code[3].equalsIgnoreCase("")))))
                                    {
                                        lInterChangeDTO.setTypeIndicator(code[2]);
                                        partTypeID.put(lInterChangeDTO.getPartTypeNumber(),code[2]);
                                    }
                                    else
                                    {
                                        isValidRecord = false;
                                    }
                                }
                                else
                                {
                                    lInterChangeDTO.setTypeIndicator(code[2]);
                                    partTypeID.put(lInterChangeDTO.getPartTypeNumber(),code[2]);
                                }
                            }
                            else
                            {
                                lInterChangeDTO.setTypeIndicator("");
                                partTypeID.put(lInterChangeDTO.getPartTypeNumber()," ");
                            }
                        }

                    }
                }
                if(WHUtility.isNotNull(lInterChangeDTO.getToMfgCode()) && WHUtility.isNotNull(lInterChangeDTO.getToMfgPartNumber()))
                {
                    String codePartNumber = lInterChangeDTO.getToMfgCode().trim() + "~" + lInterChangeDTO.getToMfgPartNumber().trim();
                    String prices = "";

                    if(gToListPriceValues.containsKey(codePartNumber))
                    {
                        prices = (String) gToListPriceValues.get(codePartNumber);
                        // Token handling matches the supplier path: only six or seven fields fill
                        // the prices.
                        StringTokenizer st = new StringTokenizer(prices, "~");
                        int token_count = st.countTokens();

                        String list = null;
                        String corecost = null;
                        String coresell = null;
                        String jobber = null;
                        String stkdealer = null;
                        String dlr = null;
                        String user = null;


                        if(token_count == 7)
                        {
                            while(st.hasMoreTokens())
                            {

                                list = st.nextToken();
                                corecost = st.nextToken();
                                coresell = st.nextToken();
                                jobber = st.nextToken();
                                stkdealer = st.nextToken();
                                dlr = st.nextToken();
                                user = st.nextToken();


                            }
                        }
                        if(token_count == 6)
                        {
                            while(st.hasMoreTokens())
                            {

                                list = st.nextToken();
                                corecost = st.nextToken();
                                coresell = st.nextToken();
                                jobber = st.nextToken();
                                stkdealer = st.nextToken();
                                dlr = st.nextToken();
                                user = "";
                            }
                        }
                        // As above, a token count other than six or seven leaves these null, and
                        // they are then set as empty.
                        lInterChangeDTO.setWhListPrice(WHUtility.getEmptyIfNull(list).trim());
                        lInterChangeDTO.setWhCoreCostPrice(WHUtility.getEmptyIfNull(corecost).trim());
                        lInterChangeDTO.setWhCoreSellPrice(WHUtility.getEmptyIfNull(coresell).trim());
                        lInterChangeDTO.setWhJobberPrice(WHUtility.getEmptyIfNull(jobber).trim());
                        lInterChangeDTO.setWhStockedDealerPrice(WHUtility.getEmptyIfNull(stkdealer).trim());
                        lInterChangeDTO.setWhDealerPrice(WHUtility.getEmptyIfNull(dlr).trim());
                        lInterChangeDTO.setWhUserPrice(WHUtility.getEmptyIfNull(user).trim());

                    }

                }
                if(isValidRecord)
                {
                    lTempResultData.add(lInterChangeDTO);
                }
            }
            // The filtered list replaces the result and keeps the original order.
            lResultData = lTempResultData;
        }
        return lResultData;
    }

    /**
     * @throws Exception 
      */
    public void resourceClean() throws Exception
    {
        // Drops the GUI reference, then clears and releases the cached rows and name maps. The
        // session state holds clones of these, so clearing them here leaves the state's lists and
        // maps with their elements. Afterwards the selection handlers cannot run on this instance,
        // and getManufacturerFromPSS and getPartNumberFromPSS need a new getPartTypeFromPSS call.
        this.gInterchangeGUI = null;
        if(WHUtility.isNotNull(this.gMfgVector))
        {
            this.gMfgVector.clear();
            this.gMfgVector = null;
        }
        if(WHUtility.isNotNull(this.gFromUserLine))
        {
            this.gFromUserLine.clear();
            this.gFromUserLine = null;
        }
        if(WHUtility.isNotNull(this.gToUserLine))
        {
            this.gToUserLine.clear();
            this.gToUserLine = null;
        }
        if(WHUtility.isNotNull(this.gUserLineNameVector))
        {
            this.gUserLineNameVector.clear();
            this.gUserLineNameVector = null;
        }

    }

    /**
     * Returns the elements in natural order as Strings. Strings sort case-sensitively by character
     * code, so [b, A, a] gives [A, a, b]. The input is copied to an array first and left
     * unchanged; an empty input yields an empty list.
     */
    private synchronized Vector sortedVector(Vector pUnSortedVector)
    {
        Vector lsortedVector = new Vector();
        if(WHUtility.isNotNull(pUnSortedVector) &&  pUnSortedVector.size() > 0)
        {
            Object[] tosort = pUnSortedVector.toArray();
            Arrays.sort(tosort);

            for(int i = 0; i < tosort.length; i++)
            {
                if(WHUtility.isNotNull(tosort[i]))
                {
                    lsortedVector.add(tosort[i].toString());
                }
            }
        }
        return lsortedVector;
    }

    /**@param lInputParams
     * 
     * @throws Exception
     */
    public Vector getSupplierInfo(HashMap lInputParams) throws Exception
    {
        // Calls the server method getSupplierInfo with a database connection and returns its
        // "outputData" list, whose rows SupplierDataFilterByDcf reads as WHSupplierDTO objects. An
        // "error" entry throws an Exception with its message. A reply with neither key, or with
        // null output, gives an empty list.
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.server.frontend.interchange.WHInterchangeBusiness", "Entering Fetching Supplier Info");
        Vector lAllSuppliers = new Vector();

        WHRequestDTO lWHRequestDTO = new WHRequestDTO();

        lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.interchange.WHInterchangeBusiness");
        lWHRequestDTO.setBusinessInputParams(lInputParams);
        lWHRequestDTO.setDbConnectionRequired(true);
        lWHRequestDTO.setBusinessMethodName("getSupplierInfo");
        lWHRequestDTO.setCallBackRequired(false);

        WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();

        HashMap lSuppliersList = lRemotingCommunicator.invoke(lWHRequestDTO);

        if(lSuppliersList.containsKey("outputData") && WHUtility.isNotNull(lSuppliersList.get("outputData")))
        {
            lAllSuppliers=(Vector)lSuppliersList.get("outputData"); 
        }


        else if(lSuppliersList.containsKey("error"))
        {
            WHErrorDTO lErrorDTO = (WHErrorDTO) lSuppliersList.get("error");
            throw new Exception(lErrorDTO.getErrorMsg());
        }
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.server.frontend.interchange.WHInterchangeBusiness", "Entering Fetching Supplier Info");
        return lAllSuppliers;        
    }

    /**
     * Matches cached interchange rows against one supplier's rows. A pair matches when both part
     * type ids parse to the same integer, so "010" equals "10", and the target codes are equal
     * ignoring case. The row must also have exactly the selected type, so "Don't Know" is not a
     * wildcard here, and it must pass the manufacturer and part number test. A match copies the
     * row plus the supplier's cost and price fields.
     */
    public Vector SupplierDataFilterByDcf(Vector lMfgVec, Vector lCurrentSuppData)throws Exception
        {
            HashMap lToUserLineMfg = WHFrontEndSession.getLWHPartsResultState().getToUserLineMfg();
            HashMap lUserLineMFG = WHFrontEndSession.getLWHPartsResultState().getUserLineMfg();
            String lPartNumber = WHFrontEndSession.getLWHPartsResultState().getSelectedPartNumber();
            String lPartType = WHFrontEndSession.getLWHPartsResultState().getSelectedPartType();
            String lManufacturer = WHFrontEndSession.getLWHPartsResultState().getSelectedMfgName();

            Vector lResultData = new Vector();
            new Vector();
            Vector lDtoFromPss = new Vector();
            // Each cached row is turned into a WHSupplierDTO holding its part type number, target
            // code and target name. This list runs parallel to lMfgVec, so index pssIndex below
            // refers to the same cached row in both.
            for(int lIndex = 0; lIndex < lMfgVec.size(); lIndex++)
            {                
                WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) lMfgVec.get(lIndex);
                WHSupplierDTO lWHSupplierDTO = new WHSupplierDTO();
                lWHSupplierDTO.setWh_part_type_id(lInterChangeDTO.getPartTypeNumber());
                lWHSupplierDTO.setWh_product_line_code(lInterChangeDTO.getToMfgCode());
                lWHSupplierDTO.setUser_line_name(lInterChangeDTO.getToMfgName());
                lDtoFromPss.add(lWHSupplierDTO);
            }
            
            for(int pssIndex =0 ; pssIndex < lDtoFromPss.size(); pssIndex++)
            {
                WHSupplierDTO lPssSupplierDTO = (WHSupplierDTO) lDtoFromPss.get(pssIndex);
                WHInterChangeDTO lNewInterChangeDTO = new WHInterChangeDTO();
                WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) lMfgVec.get(pssIndex);
                String lSelectedMfgName = (String) lUserLineMFG.get(lInterChangeDTO.getFromMfgCode());
                String lSelectedPartNumber = lInterChangeDTO.getFromMfgPartNumber();

                
                for(int dcfIndex =0; dcfIndex < lCurrentSuppData.size(); dcfIndex++)
                {
                    WHSupplierDTO lDcfSupplierDTO = (WHSupplierDTO) lCurrentSuppData.get(dcfIndex);
                    String lStrWhPartTypeId = (String) lPssSupplierDTO.getWh_part_type_id();
                    String lStrDcfPartTypeId = (String) lDcfSupplierDTO.getWh_part_type_id();
                    int lWhPartTypeId = 0;
                    int lDcfPartTypeId = -1;
                    // Pairs where either id is missing are skipped. A non-numeric id makes
                    // Integer.parseInt throw NumberFormatException, which ends the method.
                    if(!WHUtility.isNull(lStrWhPartTypeId) && !WHUtility.isNull(lStrDcfPartTypeId))
                    {
                        lWhPartTypeId = Integer.parseInt(lStrWhPartTypeId.trim());
                        lDcfPartTypeId = Integer.parseInt(lStrDcfPartTypeId.trim());

                        boolean lIsToAddKeyAllProd = false;
                        // The supplier row's user line name is set to empty when null, in place,
                        // which changes the DTO inside the caller's list.
                        lDcfSupplierDTO.setUser_line_name(WHUtility.getEmptyIfNull(lDcfSupplierDTO.getUser_line_name()));
                        if(lWhPartTypeId == lDcfPartTypeId  && lPssSupplierDTO.getWh_product_line_code().equalsIgnoreCase(lDcfSupplierDTO.getWh_product_line_code()))
                        {
                            {
                                if(lInterChangeDTO.getPartType().trim().equalsIgnoreCase(lPartType.trim()))
                                {
                                    if(lManufacturer.trim().equalsIgnoreCase("Don't Know"))
                                        {
                                            if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                                            {
                                                lIsToAddKeyAllProd = true;
                                            }
                                        }
                                    else if(WHUtility.isNotNull(lSelectedMfgName) && lManufacturer.trim().equalsIgnoreCase(lSelectedMfgName.trim()) && WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim() ))
                                    {
                                        lIsToAddKeyAllProd = true;
                                    }
                                }
                                if(lIsToAddKeyAllProd)
                                {
                                    lNewInterChangeDTO.setFromMfgCode(lInterChangeDTO.getFromMfgCode());
                                    lNewInterChangeDTO.setFromMfgPartNumber(lInterChangeDTO.getFromMfgPartNumber());
                                    lNewInterChangeDTO.setPartType(lInterChangeDTO.getPartType());
                                    lNewInterChangeDTO.setPartTypeNumber(lInterChangeDTO.getPartTypeNumber());
                                    lNewInterChangeDTO.setToMfgCode(lInterChangeDTO.getToMfgCode());
                                    lNewInterChangeDTO.setToMfgPartNumber(lInterChangeDTO.getToMfgPartNumber());
                                    lNewInterChangeDTO.setUser_line_name(lSelectedMfgName);
                                    lNewInterChangeDTO.setWh_product_line_name((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode()));
                                    lNewInterChangeDTO.setUSG(lInterChangeDTO.getUSG());
                                    lNewInterChangeDTO.setTypeIndicator(lInterChangeDTO.getTypeIndicator());
                                    lNewInterChangeDTO.setCost_code(lDcfSupplierDTO.getCost_code());
                                    lNewInterChangeDTO.setCost_operator(lDcfSupplierDTO.getCost_operator());
                                    lNewInterChangeDTO.setCost_value(lDcfSupplierDTO.getCost_value());
                                    lNewInterChangeDTO.setPrice1_code(lDcfSupplierDTO.getPrice1_code());
                                    lNewInterChangeDTO.setPrice1_operator(lDcfSupplierDTO.getPrice1_operator());
                                    lNewInterChangeDTO.setPrice1_value(lDcfSupplierDTO.getPrice1_value());
                                    lNewInterChangeDTO.setPrice2_code(lDcfSupplierDTO.getPrice2_code());
                                    lNewInterChangeDTO.setPrice2_operator(lDcfSupplierDTO.getPrice2_operator());
                                    lNewInterChangeDTO.setPrice2_value(lDcfSupplierDTO.getPrice2_value());
                                    lNewInterChangeDTO.setPrice3_code(lDcfSupplierDTO.getPrice3_code());
                                    lNewInterChangeDTO.setPrice3_operator(lDcfSupplierDTO.getPrice3_operator());
                                    lNewInterChangeDTO.setPrice3_value(lDcfSupplierDTO.getPrice3_value());
                                    lResultData.add(lNewInterChangeDTO);
                                }
                            }
                      }
                    }

                }
                
                // Unspecified rows need only a matching source part number. They are added even
                // without a supplier match, and carry no supplier cost or price fields.
                if((this.UNSPECIFIED_RECORD).equalsIgnoreCase(lInterChangeDTO.getPartType()))
                {
                    if(WHUtility.isNotNull(lSelectedPartNumber) && lPartNumber.trim().equalsIgnoreCase(lSelectedPartNumber.trim()))
                    {
                        lNewInterChangeDTO.setFromMfgCode(lInterChangeDTO.getFromMfgCode());
                        lNewInterChangeDTO.setFromMfgPartNumber(lInterChangeDTO.getFromMfgPartNumber());
                        lNewInterChangeDTO.setPartType(lInterChangeDTO.getPartType());
                        lNewInterChangeDTO.setPartTypeNumber(lInterChangeDTO.getPartTypeNumber());
                        lNewInterChangeDTO.setToMfgCode(lInterChangeDTO.getToMfgCode());
                        lNewInterChangeDTO.setToMfgPartNumber(lInterChangeDTO.getToMfgPartNumber());
                        lNewInterChangeDTO.setUser_line_name(lSelectedMfgName);
                        lNewInterChangeDTO.setWh_product_line_name((String) lToUserLineMfg.get(lInterChangeDTO.getToMfgCode()));
                        lNewInterChangeDTO.setUSG(lInterChangeDTO.getUSG());
                        lNewInterChangeDTO.setTypeIndicator(lInterChangeDTO.getTypeIndicator());
                        lResultData.add(lNewInterChangeDTO);
                    }
                }
           
            }
            return lResultData;
        }

    /**
     * Read by whenPartTypeDoubleClicked. The value reflects the last getPartTypeFromPSS call that
     * got past handling the reply.
     */
    public boolean isGWildCardUsed()
    {
        return gWildCardUsed;
    }

    /**
     * @param wildCardUsed
     */
    public void setGWildCardUsed(boolean wildCardUsed)
    {
        // Written by getPartTypeFromPSS from WHUtility.isWildCardUsed applied to the source part
        // number.
        gWildCardUsed = wildCardUsed;
    }
}
