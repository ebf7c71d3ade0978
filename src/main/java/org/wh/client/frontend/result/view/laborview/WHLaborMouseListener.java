package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseListener;

/**
 * Mouse listener of the labor view grid: the result grid handling of the stocked view
 * (WHStockedMouseListener), which the labor view grid shares.
 */
public class WHLaborMouseListener extends WHStockedMouseListener {

	public WHLaborMouseListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
