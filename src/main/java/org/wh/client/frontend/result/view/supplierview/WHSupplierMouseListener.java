package org.wh.client.frontend.result.view.supplierview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseListener;

/**
 * Mouse listener of the supplier view grid: the result grid handling of the stocked view
 * (WHStockedMouseListener), which the supplier view grid shares.
 */
public class WHSupplierMouseListener extends WHStockedMouseListener {

	public WHSupplierMouseListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
