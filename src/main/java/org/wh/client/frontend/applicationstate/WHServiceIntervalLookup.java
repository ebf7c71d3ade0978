package org.wh.client.frontend.applicationstate;

import java.util.Vector;

/**
 * <p>Title: WHServiceIntervalLookup.java</p>
 * 
 * <p>Description: The application State class represents a Service
 * Interval Look Up.</p>
 * 
 */

public class WHServiceIntervalLookup extends WHLookup {
  /**
   * These fields are public, so callers can bypass the setters; each setter stores the given
   * reference as it is, without copying it.
   */
  public Vector gNormalVector = null;
  public Vector gSevereVector = null;
  /**
   * Holds the raw results that WHServiceIntervalsData.pullData reads; each element is cast to
   * WHPreventiveMaintenanceDTO there, so elements of any other type fail with ClassCastException.
   */
  public Vector gServiceIntervalsResultsVector = null;
  public static final String NORMAL = "normal";
  public static final String SEVERE = "severe";
  /**
   * Starts at -1, which is not a valid row index, so check it before using it to index the table.
   */
  public int gServiceIntervalSelectedRow = -1;
  public Vector gPrevMaintVector = null;
  public Vector gGuiVector = null;
  private String severity;
  private String mileage;

  /**
   * An object representing the current Service Interval Look Up is created.
   * @throws Exception
   */
  public WHServiceIntervalLookup() throws Exception {
    // Every instance gets the same fixed lookup type and result data type, and nothing in this
    // class changes them afterwards.
    super.setLookupType("service_interval");
    super.setTypeOfResultData("service_interval_data");
  }

  /**
   * To set the severity.
   * @param pSeverity
   */
  public void setSeverity(String pSeverity) {
    this.severity = pSeverity;
  }

  /**
   * To retrieve the severity.
   * @return
   */
  public String getSeverity() {
    return this.severity;
  }

  /**
   * To set the mileage.
   * @param pMileage
   */
  public void setMileage(String pMileage) {
    // Kept as text, but WHServiceIntervalsData passes a non-null value to Long.parseLong, so
    // anything but a plain integer in long range throws NumberFormatException there.
    this.mileage = pMileage;
  }

  /**
   * To retrieve the mileage.
   * @return
   */
  public String getMileage() {
    return this.mileage;
  }

  /**
   * To retrieve the Normal Services Vector.
   * @return
   */
  public Vector getGNormalVector() {
    return this.gNormalVector;
  }

  /**
   * To set the Normal Services Vector.
   * @param pNormalVector
   */
  public void setGNormalVector(Vector pNormalVector) {
    this.gNormalVector = pNormalVector;
  }

  /**
   * To retrieve the Service Interval Results Vector.
   * @return
   */
  public Vector getGServiceIntervalsResultsVector() {
    return this.gServiceIntervalsResultsVector;
  }

  /**
   * To set the Service Interval Results Vector.
   * @param pServiceIntervalsResultsVector
   */
  public void setGServiceIntervalsResultsVector(
      Vector pServiceIntervalsResultsVector) {
    this.gServiceIntervalsResultsVector = pServiceIntervalsResultsVector;
  }

  /**
   * To retrieve the Severe Services Vector.
   * @return
   */
  public Vector getGSevereVector() {
    return this.gSevereVector;
  }

  /**
   * To set the Severe Services Vector.
   * @param pSevereVector
   */
  public void setGSevereVector(Vector pSevereVector) {
    this.gSevereVector = pSevereVector;
  }

  /**
   * To retrieve the selected row in the Service Interval Table.
   * @return
   */
  public int getGServiceIntervalSelectedRow() {
    return this.gServiceIntervalSelectedRow;
  }

  /**
   * To set the selected row in the Service Interval Table.
   * @param pServiceIntervalSelectedRow
   */
  public void setGServiceIntervalSelectedRow(int pServiceIntervalSelectedRow) {
    this.gServiceIntervalSelectedRow = pServiceIntervalSelectedRow;
  }

  /**
   * To retrieve the List of Previous Maintenance records.
   * @return
   */
  public Vector getGPrevMaintVector() {
    return this.gPrevMaintVector;
  }

  /**
   * To set the List of Previous Maintenance records.
   * @param pPrevMaintVector
   */
  public void setGPrevMaintVector(Vector pPrevMaintVector) {
    this.gPrevMaintVector = pPrevMaintVector;
  }

  /**
   * To set the Gui Vector.
   * @param pGuiVector
   */
  public void setGGuiVector(Vector pGuiVector) {
    this.gGuiVector = pGuiVector;
  }

  /**
   * To retrieve the Gui Vector.
   * @return
   */
  public Vector getGGuiVector() {
    return this.gGuiVector;
  }
}
