package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseMotionListener;

/**
 * Mouse motion listener of the labor view grid: the result grid handling of the stocked view
 * (WHStockedMouseMotionListener), which the labor view grid shares.
 */
public class WHLaborMouseMotionListener extends WHStockedMouseMotionListener {

	public WHLaborMouseMotionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
