package org.wh.client.frontend.result.view.supplierview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedKeyListener;

/**
 * Key listener of the supplier view grid: the result grid handling of the stocked view
 * (WHStockedKeyListener), which the supplier view grid shares.
 */
public class WHSupplierKeyListener extends WHStockedKeyListener {

	public WHSupplierKeyListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
