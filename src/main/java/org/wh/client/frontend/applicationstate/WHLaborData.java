package org.wh.client.frontend.applicationstate;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHLicenseDetailConstants;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.WHFunctionalMapping;
import org.wh.client.frontend.result.WHLaborCallBackThread;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.view.laborview.WHLaborBusiness;
import org.wh.common.util.WHUtility;

/**
 * Labor result data: the parsed labor rows, plus a flag telling whether the callback thread has
 * delivered everything. Only rows from getData or updateVendorSortedData end up here.
 */
public class WHLaborData extends WHResultData {

  WHLaborBusiness gWHLaborBusiness = new WHLaborBusiness();

  Vector laborData;

  public volatile boolean dataFetched;

  @Override
  public boolean getDataFetched() {
    return dataFetched;
  }

  @Override
  public void resetData() {

    laborData = null;
    dataFetched = false;

  }

  public WHLaborData() throws Exception {

  }

  @Override
  public Vector getData() throws Exception {

    // Without the labor license the rows are cleared and null is returned. No pull is made and no
    // thread is started.
    if(!WHGlobal.isLicensed(WHLicenseDetailConstants.LABOR)){
      laborData = null;
      return laborData;
    }
    // Non-null rows mean a pull already happened. They are returned only once dataFetched turns
    // true, which pullData or setDataFetched sets.
    if (laborData != null) {

      // wait until the callback thread has delivered the remaining data
      while (!dataFetched) {
        Thread.yield();
      }
      return laborData;

    }

    // pullData must run first. It may set dataFetched true, and then startThread starts no
    // callback thread.
    pullData();
    startThread();
    return laborData;
  }

  protected void startThread() {

    // A thread is started only while more data is expected. It is handed this instance so it can
    // deliver the remaining rows.
    if (!dataFetched) {
      WHLaborCallBackThread lWHCallBackThread = new WHLaborCallBackThread();
      lWHCallBackThread.setPartsDataInstance(this);
      lWHCallBackThread.start();
    }

  }

  @Override
  public void pullData() throws Exception {

    HashMap lInitialPull = initialPull();
    // A null result or a missing "outputData" key counts as fully fetched. In that case laborData
    // is left as it was.
    if (lInitialPull != null && lInitialPull.containsKey("outputData")) {
      laborData = (Vector)lInitialPull.get("outputData");
      Vector lDataStructureVector = generateDataStructure(laborData);
      laborData = lDataStructureVector;
      // dataFetched is set when "callbackAvailable" is absent or equals "false" in any case. Any
      // other value leaves it false, so getData starts the callback thread.
      if ( (WHUtility.isNotNull( (String)lInitialPull.get("callbackAvailable")) &&
            ( (String)lInitialPull.get("callbackAvailable")).equalsIgnoreCase("false")) ||
          WHUtility.isNull( (String)lInitialPull.get("callbackAvailable"))) {
        dataFetched = true;
      }
    } else {
      dataFetched = true;
      return;
    }

  }

  /**
   *
   * @param pStringData - The Vector which holds the L records
   * @return Vector - The Vector which contains the various parts of LABOR carriers class objects
   */

  public Vector generateDataStructure(Vector pStringData) throws Exception {

    // Rows not starting with "L" are skipped. Item numbers count only the rows kept after
    // duplicate removal.
    Vector lGeneratedDataStructure = new Vector();

    /**
     * Variable which contains the item number against which the records are generated
     */
    int itemNumber = 1;

    WHAppConfigurationManager lWHAppConfigurationManager = new
        WHAppConfigurationManager();

    for (int strIndex = 0; strIndex < pStringData.size(); strIndex++) {

      /**
       * Holds each row of data
       */
      String laborDataString = (String) pStringData.get(strIndex);

      // Fixed-width columns: hours 2-8, include type 16, skill level 18-19, message count 43-44,
      // component 46-96, operation 97-147, part type 166-169, messages from 171 on. A row must
      // hold at least 171 characters.
      if (laborDataString.startsWith("L")) {

        /**
         * Holds the component name
         */
        String lComponent = laborDataString.substring(46, 97);

        /**
         * Holds the operation name
         */
        String lOperation = laborDataString.substring(97, 148);

        /**
         * Holds the skill level
         */
        String lSkillLevel = laborDataString.substring(18, 20);

        /**
         * Holds the no of hours
         */
        String lHour = laborDataString.substring(2, 9);

        /**
         * Holds the labor include type
         */
        String lLaborIncludeType = laborDataString.substring(16, 17);

        /**
         * Holds the message count as string
         */
        String lStrMsgCount = laborDataString.substring(43, 45);

        /**
         * Holds the part type number as string
         */
        String lWhPartTypeNumber = laborDataString.substring(166, 170);

        /**
         * Holds the remaining part of the row as string
         */
        String lMsgRecord = laborDataString.substring(171);
        // The rate comes from the configuration key "LABOR RATE " plus the trimmed skill level.
        // For example, skill "2 " gives "LABOR RATE 2".
        String pString = "LABOR RATE " + lSkillLevel.trim();

        /**
         * Holds the labor rate
         */
        String lRate = lWHAppConfigurationManager.getParameterValue(pString).
            trim();

        /**
         * Holds the message count as integer
         */
        int lIntMsgCount = 0;
        // A non-numeric count throws NumberFormatException out of this method.
        if (WHUtility.isNotNull(lStrMsgCount)) {
          lIntMsgCount = Integer.parseInt(lStrMsgCount.trim());
        }

        /**
         * Contains array of messages for each labor record
         */
        String[] messages = new String[lIntMsgCount];
        // Each message takes 71 characters of a 74-character slot, so the second message starts at
        // offset 74 of the remainder. The remainder advances only while it is longer than 74
        // characters.
        for (int i = 0; i < lIntMsgCount; i++) {

          /**
           * Holds each of the message string
           */
          String message = lMsgRecord.substring(0, 71);
          if (lMsgRecord.length() > 74) {
            lMsgRecord = lMsgRecord.substring(74);
          }
          messages[i] = message;
        }

        /**
         * Concatenation operation
         */
        String message = "";
        // Messages are joined with no separator.
        for (int i = 0; i < lIntMsgCount; i++) {
          message = message + messages[i];
        }

        WHLaborDataStructure lWHLaborDataStructure = new WHLaborDataStructure();

        lWHLaborDataStructure.setPartTypeDescription(lComponent);

        // Double parsing ignores leading and trailing blanks in the 7-character hours field.
        lWHLaborDataStructure.setHours(new Double(lHour));

        lWHLaborDataStructure.setSkillLevel(lSkillLevel);

        lWHLaborDataStructure.setOperation(lOperation.trim() + " : " +
                                           message.trim());

        lWHLaborDataStructure.setWhPartTypeNumber(lWhPartTypeNumber);
        // Include type "A" or "C" prefixes the operation. For example, "A" gives "Additional Time
        // : <operation> : <messages>".
        if (WHUtility.isNotNull(lLaborIncludeType)) {
          if (lLaborIncludeType.trim().equalsIgnoreCase("A")) {
            lWHLaborDataStructure.setOperation("Additional Time : " +
                                               lWHLaborDataStructure.
                                               getOperation());
          } else if (lLaborIncludeType.trim().equalsIgnoreCase("C")) {
            lWHLaborDataStructure.setOperation("Combination : " +
                                               lWHLaborDataStructure.
                                               getOperation());
          }
        }

        // The number is set before the duplicate check and advanced only when the row is kept. A
        // dropped duplicate's number therefore goes to the next row.
        lWHLaborDataStructure.setItemNo(itemNumber);

        // A negative or non-numeric rate becomes "0.00". Otherwise it is formatted to two
        // decimals, for example 45.5 gives "45.50".
        if (WHUtility.isNotNull(lRate)) {
          try {
            if (Double.parseDouble(lRate) < 0) {
              lWHLaborDataStructure.setRate("0.00");
            } else {
              String strRate = format("0.00", Double.parseDouble(lRate));
              lWHLaborDataStructure.setRate(strRate);
            }
          } catch (NumberFormatException numEx) {
            lWHLaborDataStructure.setRate("0.00");
          }
        }
        // Extension is hours times rate. For example, 1.5 hours at 45.50 gives "68.25".
        lWHLaborDataStructure.setExtension(getExtension(lSkillLevel,
            lWHLaborDataStructure.getHours(),
            Double.parseDouble(lWHLaborDataStructure.getRate())));

        // Duplicates match on component, full operation text, skill level and hours. Rate is not
        // compared.
        if (!isRecordFound(lWHLaborDataStructure, lGeneratedDataStructure)) {
          lGeneratedDataStructure.add(lWHLaborDataStructure);
          itemNumber++;
        }
      }
    }

    return lGeneratedDataStructure;
  }

  /**
   * Appends callback rows not already present. The call is ignored before the initial rows exist
   * or when the vector is null.
   */
  public void updateVendorSortedData(Vector pCallBackVector) {
    if (laborData != null && WHUtility.isNotNull(pCallBackVector)) {

      for (int i = 0; i < pCallBackVector.size(); i++) {

        WHLaborDataStructure lWHLaborDataStructure = (WHLaborDataStructure)
            pCallBackVector.get(i);
        if (!isRecordFound(lWHLaborDataStructure, laborData)) {
          laborData.add(lWHLaborDataStructure);
        }
      }
    }
  }

  /**
   *
   * @param pSkillLevel - Skill Level
   * @param pHours - hours
   * @param pRate - labor rate
   * @return String - the extension value which is obtained by multiplying labor rate with hours
   */
  private String getExtension(String pSkillLevel, double pHours,
                              double pRate) throws Exception {

    /**
     * Holds the extension value
     */
    String lExtension = "0.00";

    // Hours between -1 and 0 pass this check. A negative product is then reset to "0.00" below.
    if (pHours > -1) {
      lExtension = format("0.00", pRate * pHours);
    }

    if ( (pRate * pHours) < 0) {
      lExtension = "0.00";
    }
    return lExtension;
  }

  /**
   *
   * @param laborDataStructure - The WHLaborDataStructure which contains component,operation and skill level of particular Labor Carriers Object
   * @param pOriginalLaborData - The vector containing unique Labor Carriers
   * @return boolean - The flag which indicates whether the Labor Carriers Object is already present or not
   */
  private boolean isRecordFound(WHLaborDataStructure laborDataStructure,
                                Vector pOriginalLaborData) {

    /**
     * Holds the component
     */
    String lComponent = laborDataStructure.getPartTypeDescription();

    /**
     * Holds the operation
     */
    String lOperation = laborDataStructure.getOperation();

    /**
     * Holds the skill level
     */
    String lSkill = laborDataStructure.getSkillLevel();

    /**
     * Holds the no of hours
     */
    double lHours = laborDataStructure.getHours();

    /**
     * Holds the size of the original data
     */
    int pOriginalDataSize = pOriginalLaborData.size();

    // Entries of other types are skipped. Hours must match exactly with ==.
    for (int index = 0; index < pOriginalDataSize; index++) {

      if (pOriginalLaborData.get(index) instanceof WHLaborDataStructure) {

        WHLaborDataStructure lWHLaborDataStructure = (WHLaborDataStructure)
            pOriginalLaborData.get(index);

        if ( (WHUtility.isEqual(lWHLaborDataStructure.
                                getPartTypeDescription(), lComponent)) &&
            (WHUtility.isEqual(lWHLaborDataStructure.getOperation(),
                               lOperation)) &&
            (WHUtility.isEqual(lWHLaborDataStructure.getSkillLevel(), lSkill)) &&
            (lWHLaborDataStructure.getHours() == lHours)

            ) {
          return true;
        } else {
          continue;
        }
      }
    }

    return false;
  }

  /**
   * Sends the current lookup's part type numbers and the vehicle's VID code to the labor business.
   */
  public HashMap initialPull() throws Exception {

    WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    String[] lPartType = getLookupPartTypeNos(lWHLookup);
    String lVID = WHFrontEndSession.getVehicleDefinitionState().getVidCode();
    return gWHLaborBusiness.getLaborData(lVID, lPartType);

  }

  public HashMap getCallBack() throws Exception {

    return gWHLaborBusiness.getCallback();
  }

  /**
   * Group and pos lookups contribute unique, non-null part type numbers. Part type and group part
   * type lookups contribute their single number. Any other lookup type yields an empty array.
   */
  protected String[] getLookupPartTypeNos(WHLookup pWHLookup) {
    WHClientEnvProperties.getClientLogger().writeDebug(
        "org.wh.client.frontend.applicationstate.WHLaborData",
        "Inside getUnProcessedPartTypeNos Method");
    /**
     * This Vector will consist of unique Part Type Nos.
     */
    Vector lPartTypeNosVec = new Vector();

    if (WHUtility.isEqual(pWHLookup.getLookupType(), WHLookup.GROUP)) {

      /**
       * Selected Lookup is of type "group"
       */
      WHGroupLookup lWHGroupLookup = (WHGroupLookup) pWHLookup;

      /**
       * Part Types of the group
       */
      Vector lLookupPartTypeNos = null;
      if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
        lLookupPartTypeNos = lWHGroupLookup.getPartTypeNo();
      }
      if (WHUtility.isNotNull(lLookupPartTypeNos)) {

        /**
         * Loop that adds each unique part type no to the vector
         */

        for (int lLookupPartTypeNosIndex = 0;
             lLookupPartTypeNosIndex < lLookupPartTypeNos.size();
             lLookupPartTypeNosIndex++) {
          if (WHUtility.isNotNull(lLookupPartTypeNos.get(
              lLookupPartTypeNosIndex))) {
            WHPartType lWHPartType = (WHPartType) (
                lLookupPartTypeNos.get(lLookupPartTypeNosIndex));
            if ( (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) &&
                (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo()))) {
              lPartTypeNosVec.add(lWHPartType.getPartTypeNo());
            }
          }
        }
      }
    }

    else if (WHUtility.isEqual(pWHLookup.getLookupType(),
                               WHLookup.GROUP_PART_TYPE)) {

      /**
       * Selected Lookup is of type "group_part_type"
       */
      WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)
          pWHLookup;

      /**
       * Part Type of the particular Lookup
       */
      WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
      if (lWHPartType != null) {
        lPartTypeNosVec.add(lWHPartType.getPartTypeNo());
      }

    }

    else if (WHUtility.isEqual(pWHLookup.getLookupType(),
                               WHLookup.PART_TYPE)) {

      /**
       * Selected Lookup is of type "part_type"
       */
      WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup) pWHLookup;

      /**
       * Part Type of the particular Lookup
       */
      WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
      if (lWHPartType != null) {
        lPartTypeNosVec.add(lWHPartType.getPartTypeNo());
      }

    }

    else if (WHUtility.isEqual(pWHLookup.getLookupType(), WHLookup.POS)) {

      /**
       * Selected Lookup is of type "pos"
       */
      WHPOSLookup lWHPOSLookup = (WHPOSLookup) pWHLookup;

      /**
       * Part Types of the pos lookup
       */
      Vector lLookupPartTypeNos = null;
      if (WHUtility.isNotNull(lWHPOSLookup.getPartTypes())) {
        lLookupPartTypeNos = lWHPOSLookup.getPartTypes();
      }
      if (WHUtility.isNotNull(lLookupPartTypeNos)) {

        /**
         * Loop that adds each unique part type no to the vector
         */

        for (int lLookupPartTypeNosIndex = 0;
             lLookupPartTypeNosIndex < lLookupPartTypeNos.size();
             lLookupPartTypeNosIndex++) {
          if (WHUtility.isNotNull(lLookupPartTypeNos.get(
              lLookupPartTypeNosIndex))) {
            WHPartType lWHPartType = (WHPartType) (
                lLookupPartTypeNos.get(lLookupPartTypeNosIndex));
            if ( (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) &&
                (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo()))) {
              lPartTypeNosVec.add(lWHPartType.getPartTypeNo());
            }
          }
        }
      }
    }

    /**
     * Array of unique part type nos
     */
    String[] lPartTypeNosArray = new String[lPartTypeNosVec.size()];

    for (int lPartTypeNosVectorIndex = 0;
         lPartTypeNosVectorIndex < lPartTypeNosVec.size();
         lPartTypeNosVectorIndex++) {

      // The vector holds only getPartTypeNo values, so the String cast matches what was added.
      lPartTypeNosArray[lPartTypeNosVectorIndex] = (String) (
          lPartTypeNosVec.get(
          lPartTypeNosVectorIndex));
    }

    return lPartTypeNosArray;
  }

  public boolean isDataFetched() {
    return dataFetched;
  }

  @Override
  public void setDataFetched(boolean dataFetched) {
    this.dataFetched = dataFetched;
  }

  @Override
  public Vector getFunctionalMapping() throws Exception {

    // The three arrays are parallel: index i of each describes one column. They must keep the same
    // length and order.
    Vector lFunctionMappings = new Vector();
    String[] lColumnNames = {"Component", "#", "Labor Operation",
        "Skill Level", "Hours", "Rate", "Extension"};
    String[] lVariableNames = {
        "partTypeDescription", "itemNo", "operation",
        "skillLevel", "hours", "rate", "extension"};
    String[] lFunctionalNames = {"Component", "#", "Labor Operation",
        "Skill Level", "Hours", "Rate", "Extension"};

    for (int i = 0; i < lColumnNames.length; i++) {
      WHFunctionalMapping lWHFunctionalMapping = new WHFunctionalMapping();
      lWHFunctionalMapping.setColumnHeaderName(lColumnNames[i]);
      lWHFunctionalMapping.setVariableName(lVariableNames[i]);
      lWHFunctionalMapping.setColumnType("");
      lWHFunctionalMapping.setFunctionalName(lFunctionalNames[i]);
      lFunctionMappings.add(lWHFunctionalMapping);
    }

    return lFunctionMappings;
  }

  /**
   * Reads from the shared static configuration manager, not a new one as generateDataStructure
   * does.
   */
  public static String getLaborProviderName() throws Exception {

    return WHStaticData.getWhAppConfigurationManager().
        getParameterValue("LABOR PROVIDER NAME");
  }

  /**
   * Uses the root locale's number format with the given pattern. For example, "0.00" turns 3
   * into "3.00". Falls back to plain toString when the instance is not a DecimalFormat.
   */
  private String format(String format, double value) {
    NumberFormat newInstance = DecimalFormat.getInstance(Locale.ROOT);
    if (newInstance instanceof DecimalFormat) {
      DecimalFormat decimalFormatter = (DecimalFormat) newInstance;
      decimalFormatter.applyPattern(format);
      return decimalFormatter.format(value);
    } else {
      return value + "";
    }

  }

}
