package org.wh.client.frontend.result.view.laborview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedActionListener;

/**
 * Action listener of the labor view grid: the result grid handling of the stocked view
 * (WHStockedActionListener), which the labor view grid shares.
 */
public class WHLaborActionListener extends WHStockedActionListener {

	public WHLaborActionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
