package org.wh.client.frontend.result.view.serviceintervalsview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseMotionListener;

/**
 * Mouse motion listener of the service interval results grid: the result grid handling of the
 * stocked view (WHStockedMouseMotionListener), which the service interval grid shares.
 */
public class WHServiceIntervalsMouseMotionListener extends WHStockedMouseMotionListener {

	public WHServiceIntervalsMouseMotionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
