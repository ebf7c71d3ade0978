package org.wh.client.frontend.result.view.serviceintervalsview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedKeyListener;

/**
 * Key listener of the service interval results grid: the result grid handling of the stocked
 * view (WHStockedKeyListener), which the service interval grid shares.
 */
public class WHServiceIntervalsResultsKeyListener extends WHStockedKeyListener {

	public WHServiceIntervalsResultsKeyListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
