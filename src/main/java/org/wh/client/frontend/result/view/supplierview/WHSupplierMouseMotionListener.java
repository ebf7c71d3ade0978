package org.wh.client.frontend.result.view.supplierview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseMotionListener;

/**
 * Mouse motion listener of the supplier view grid: the result grid handling of the stocked view
 * (WHStockedMouseMotionListener), which the supplier view grid shares.
 */
public class WHSupplierMouseMotionListener extends WHStockedMouseMotionListener {

	public WHSupplierMouseMotionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
