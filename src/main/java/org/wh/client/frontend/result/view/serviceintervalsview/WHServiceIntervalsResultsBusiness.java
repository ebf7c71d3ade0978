/*
 * Results business layer for the service-intervals view; it adds nothing to its base class and
 * only passes the results GUI to the base constructor.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import org.wh.client.frontend.result.view.WHResultBaseBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;

public class WHServiceIntervalsResultsBusiness extends WHResultBaseBusiness {

	public WHServiceIntervalsResultsBusiness(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}

}
