package org.wh.client.frontend.applicationstate;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * <p>Description : The class contains the Service Interval Result State of the application. </p>
 *
 */

public class WHServiceIntervalsResultState extends WHResultState {
  WHServiceIntervalsData gWHServiceIntervalsData;

  /**
   * The object of the WHServiceIntervalsResultState is constructed.
   * @throws Exception
   */
  public WHServiceIntervalsResultState() throws Exception {
    // A new state always starts with the default view, the default status and a fresh data holder.
    this.setDefault();
  }

  /**
   * To set the Default values for the result state.
   */
  public void setDefault() {
    this.setCurrentView("service_interval_view");
    this.setViewStatus("show_status");
    // If creating the data holder fails, the error is only logged and the previous data object is
    // kept, which is null on first construction. Calling this again replaces data set through
    // setServiceIntervalData.
    try {
      this.gWHServiceIntervalsData = new WHServiceIntervalsData();
    }
    catch (Exception e) {
      WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState", e);
    }
  }

  /**
   * To set the result of the Service Interval Look UP.
   * @param pWHServiceIntervalsData
   */
  public void setServiceIntervalData(WHServiceIntervalsData pWHServiceIntervalsData) {
    this.gWHServiceIntervalsData = pWHServiceIntervalsData;
  }

  /**
   * To retrieve the result of ServiceIntervals Look Up.
   * @return
   */
  public WHServiceIntervalsData getServiceIntervalData() {
    return this.gWHServiceIntervalsData;
  }
}
