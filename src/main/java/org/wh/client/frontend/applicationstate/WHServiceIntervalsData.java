/*
 * Turns the raw service interval results held by the current lookup into numbered display rows and
 * keeps them for the views. pullData finds the result vector when the queue's current lookup is a
 * WHServiceIntervalLookup, passes it through generateDataStructure, stores the rows and raises the
 * fetched flag. getData runs that whole path on every call, so callers always get rows built from
 * the lookup's present results. When results exist, a summary row for the mileage comes first and
 * is followed by one row per maintenance DTO. With no results, a single "No Service" row takes its
 * place.
 */
package org.wh.client.frontend.applicationstate;

import java.util.Vector;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.common.dto.WHPreventiveMaintenanceDTO;
import org.wh.common.util.WHUtility;

/**
 * <p>Title: WHServiceIntervalsData</p>
 * 
 * <p>Description : This class fetches the ServiceIntervals Result Data.
 *              The resulting data is passed to the Views to be displayed.</p>
 * 
 */

public class WHServiceIntervalsData extends WHResultData {
  WHServiceIntervalsResultState lWHServiceIntervalsResultState;
  /**
   * Holds the rows from the latest pullData, replacing any earlier ones.
   */
  Vector whServiceIntervalsResultsVector;
  /**
   * pullData sets this true; no shown method sets it back, and resetData leaves it alone.
   */
  boolean isDataFetched;

  public WHServiceIntervalsData() throws Exception {
    super();
  }

  /**
   * This method calls generateDataStructure and passes its result
   * to the setWhServiceIntervalsResultsVector method.
   * @throws Exception
   */
  public void pullData() throws Exception {
    Vector lResultsVec = null;
    Vector lDataStructureVector = null;
    // For any other kind of current lookup, lResultsVec stays null, so generateDataStructure falls
    // through to the single "No Service" row.
    if (WHFrontEndSession.getLookupQueue().getCurrentLookup() instanceof WHServiceIntervalLookup) {
      lResultsVec = ((WHServiceIntervalLookup)WHFrontEndSession.
                     getLookupQueue().getCurrentLookup()).
          getGServiceIntervalsResultsVector();
    }
    lDataStructureVector = this.generateDataStructure(lResultsVec);
    this.setWhServiceIntervalsResultsVector(lDataStructureVector);
    // The flag is raised only after the rows are stored, so a true value means the vector has been
    // set.
    this.setDataFetched(true);
  }

  /**
   * This method calls pullData and returns the freshly fetched data.
   * @return
   * @throws Exception
   */
  public Vector getData() throws Exception {
    Vector lReturnRequiredVector = null;
    // The rows are rebuilt on every call rather than taken from the stored vector, so changes to
    // the lookup's results show up at once.
    pullData();
    lReturnRequiredVector = this.getWhServiceIntervalsResultsVector();
    return lReturnRequiredVector;
  }

  /**
   * This method gets the FunctionalMapping from WHResultFunctionalMappingManager.
   * @return
   */
  public Vector getFunctionalMapping() {
    Vector lFunctionalMapping = WHStaticData.getWhResultFunctionalMappingManager().
        getServiceIntervalMapping();
    return lFunctionalMapping;
  }

  /**
   * Nothing to reset for this result data.
   */
  public void resetData() {

  }

  /**
   * This method generates a data structure for the Service Intervals Result.
   * @return
   * @throws Exception
   */
  public Vector generateDataStructure(Vector pResultsVector) throws Exception {
    WHServiceIntervalsDataStructure lWHServiceIntervalsDataStructure = null;
    // Row 0 is the summary row and DTO rows follow it in result order.
    Vector lDataStructureVector = new Vector();
    WHPreventiveMaintenanceDTO lWHMaintenanceCompareDTO = null;
    WHPreventiveMaintenanceDTO lWHMaintenanceDTO = null;
    String lItemNo = "1";
    if (WHUtility.isNotNull(pResultsVector) &&
        pResultsVector.size() > 0) {
      // The summary row needs a current lookup. Its description is set only when the lookup has a
      // mileage, and that mileage must parse as a long.
      if (true == WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
        lWHServiceIntervalsDataStructure = new WHServiceIntervalsDataStructure();
        lWHServiceIntervalsDataStructure.setWhItemNo(lItemNo);
        lWHServiceIntervalsDataStructure.setWhAction("Service");
        if (true == WHUtility.isNotNull( ( (WHServiceIntervalLookup) WHFrontEndSession.
                                           getLookupQueue().getCurrentLookup()).getMileage())) {
          // Example: mileage "30000" gives the thousand-separated 30000 followed by " - Service".
          lWHServiceIntervalsDataStructure.setWhDescription(
              WHUtility.
              getThousandSeparatedValue(Long.parseLong( ( (WHServiceIntervalLookup)
                                                          WHFrontEndSession.getLookupQueue().
                                                          getCurrentLookup()).getMileage())) +
              " - " +
              lWHServiceIntervalsDataStructure.getWhAction());
        }
        lDataStructureVector.add(lWHServiceIntervalsDataStructure);
      }
      // Example: three DTOs plus the summary row give item numbers 1, 2, 3 and 4, because each DTO
      // row is numbered index + 2.
      for (int lDtoIndex = 0; lDtoIndex < pResultsVector.size(); lDtoIndex++) {
        lWHServiceIntervalsDataStructure = new WHServiceIntervalsDataStructure();
        // The first DTO is read straight from position 0 and gets the same action and description
        // format as the later rows.
        if (0 == lDtoIndex) {
          lWHServiceIntervalsDataStructure.setWhItemNo(String.valueOf(lDtoIndex + 2));
          lWHServiceIntervalsDataStructure.setWhAction(((WHPreventiveMaintenanceDTO)pResultsVector.get(0)).getAction().trim());
          lWHServiceIntervalsDataStructure.setWhDescription(((WHPreventiveMaintenanceDTO)pResultsVector.get(0)).getItem().trim() +
              " - " + ((WHPreventiveMaintenanceDTO)pResultsVector.get(0)).getNotesComments1().trim());
        }
        if (0 < lDtoIndex) {
          lWHMaintenanceDTO = (WHPreventiveMaintenanceDTO) pResultsVector.get(lDtoIndex);
          lWHMaintenanceCompareDTO = (WHPreventiveMaintenanceDTO) pResultsVector.get(lDtoIndex - 1);
          lWHServiceIntervalsDataStructure.setWhItemNo(String.valueOf(
              lDtoIndex + 2));
          lWHServiceIntervalsDataStructure.setWhAction(lWHMaintenanceDTO.getAction().trim());
          // Action, item and notes are each trimmed before use, so each DTO must have all three
          // values set.
          lWHServiceIntervalsDataStructure.setWhDescription(lWHMaintenanceDTO.getItem().trim() +
              " - " + lWHMaintenanceDTO.getNotesComments1().trim());
        }
        // Inserting at lDtoIndex + 1 puts each DTO row right after the summary row at position 0
        // and after the rows before it.
        lDataStructureVector.add(lDtoIndex + 1, lWHServiceIntervalsDataStructure);
      }
    }
    else {
      // Covers both a null and an empty results vector, returning exactly one row with item number
      // 1.
      lWHServiceIntervalsDataStructure = new WHServiceIntervalsDataStructure();
      lWHServiceIntervalsDataStructure.setWhItemNo(lItemNo);
      lWHServiceIntervalsDataStructure.setWhAction("No Service");
      // The mileage is read from the current lookup only when it is a WHServiceIntervalLookup.
      // The same non-null and numeric rules for the mileage apply as in the summary
      // row.
      if (WHFrontEndSession.getLookupQueue().getCurrentLookup() instanceof WHServiceIntervalLookup &&
          true == WHUtility.isNotNull( ( (WHServiceIntervalLookup) WHFrontEndSession.
                                         getLookupQueue().getCurrentLookup()).getMileage())) {
        lWHServiceIntervalsDataStructure.setWhDescription(
            WHUtility.
            getThousandSeparatedValue(Long.parseLong( ( (WHServiceIntervalLookup)
                                                        WHFrontEndSession.getLookupQueue().
                                                        getCurrentLookup()).getMileage())) +
            " - No Data Found.");
      }
      // With no mileage, the row keeps its "No Service" action and gets no description.
      lDataStructureVector.add(lWHServiceIntervalsDataStructure);
    }
    return lDataStructureVector;
  }

  /**
   *
   * @return whServiceIntervalsResultsVector
   */
  public Vector getWhServiceIntervalsResultsVector() {
    return whServiceIntervalsResultsVector;
  }

  /**
   *
   * @param whServiceIntervalsResultsVector
   */
  public void setWhServiceIntervalsResultsVector(Vector
      whServiceIntervalsResultsVector) {
    this.whServiceIntervalsResultsVector = whServiceIntervalsResultsVector;
  }

  /**
   * To check for data availability.
   * @return
   */
  public boolean getDataFetched() {
    return this.isDataFetched;
  }

  /**
   * To set the values which have been fetched.
   * @param isDataFetched
   */
  public void setDataFetched(boolean isDataFetched) {
    this.isDataFetched = isDataFetched;
  }
}
