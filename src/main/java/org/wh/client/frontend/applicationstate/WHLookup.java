/*
 * Holds one lookup's settings: its type, display name, result-data kind and result state. Calling
 * setTypeOfResultData also picks the WHResultState subclass that goes with that kind. WHLaborData
 * reads getLookupType and casts the lookup to the subclass that matches it, so a lookup's type
 * string has to agree with its runtime class.
 */
package org.wh.client.frontend.applicationstate;

import org.wh.client.environment.WHClientEnvProperties;

public class WHLookup {

  private String lookupType;

  private String displayName;

  private String typeOfResultData;

  private WHResultState resultState;

  /**
   * GROUP, GROUP_PART_TYPE, PART_TYPE and POS are the values WHLaborData tests before casting to
   * WHGroupLookup, WHGroupPartTypeLookup, WHPartTypeLookup or WHPOSLookup; any other type yields
   * no part type numbers there.
   */
  public static final String GROUP = "group";

  public static final String PART_TYPE = "part_type";

  public static final String PACKAGE = "package";

  public static final String SERVICE_INTERVAL = "service_interval";

  public static final String GROUP_PART_TYPE = "group_part_type";

  public static final String TIRE_FITMENT = "tire_fitment";

  public static final String SPECS_AND_CAPABILITY = "specs_and_capability";

  public static final String POS = "pos";

  public static final String PARTS_DATA = "parts_data";

  public static final String LABOR_DATA = "labor_data";

  public static final String SPECS_AND_CAPABILITY_DATA =
      "specs_and_capability_data";

  public static final String SERVICE_INTERVAL_DATA = "service_interval_data";

  public WHLookup() {

  }

  public void setLookupType(String pLookupType) {
    this.lookupType = pLookupType;
  }

  public String getLookupType() {
    return lookupType;
  }

  public void setDisplayName(String pDisplayName) {
    this.displayName = pDisplayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * The argument must not be null, because equals is called on it. A value other than the three
   * data constants, such as PACKAGE, is stored but leaves resultState as it was.
   */
  public void setTypeOfResultData(String pTypeOfResultData) throws Exception {
    this.typeOfResultData = pTypeOfResultData;
    if (pTypeOfResultData.equals(PARTS_DATA)) {
      resultState = new WHPartsResultState();
    } else if (pTypeOfResultData.equals(LABOR_DATA)) {
      resultState = new WHLaborResultState();
    }

    else if (pTypeOfResultData.equals(SERVICE_INTERVAL_DATA)) {
      // If this constructor throws, the error is only logged: typeOfResultData already holds the
      // new value while resultState keeps its earlier one.
      try {
        resultState = new WHServiceIntervalsResultState();
      } catch (Exception pException) {
        WHClientEnvProperties.getClientLogger().writeError(
            "org.wh.client.frontend.applicationstate.WHLookup",
            "Exception creating service interval result state", pException);
      }
    }

  }

  public String getTypeOfResultData() {
    return typeOfResultData;
  }

  public void setResultState(WHResultState pResultState) {
    this.resultState = pResultState;
  }

  public WHResultState getResultState() {
    return resultState;
  }

}
