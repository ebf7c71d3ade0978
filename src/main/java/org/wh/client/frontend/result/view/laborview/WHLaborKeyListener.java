package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedKeyListener;

/**
 * Key listener of the labor view grid: the result grid handling of the stocked view
 * (WHStockedKeyListener), which the labor view grid shares.
 */
public class WHLaborKeyListener extends WHStockedKeyListener {

	public WHLaborKeyListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
