package org.wh.client.frontend.result.view.supplierview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedActionListener;

/**
 * Action listener of the supplier view grid: the result grid handling of the stocked view
 * (WHStockedActionListener), which the supplier view grid shares.
 */
public class WHSupplierActionListener extends WHStockedActionListener {

	public WHSupplierActionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
