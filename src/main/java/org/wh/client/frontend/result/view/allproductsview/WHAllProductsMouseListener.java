package org.wh.client.frontend.result.view.allproductsview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseListener;

/**
 * Mouse listener of the all product lines view grid: the result grid handling of the stocked view
 * (WHStockedMouseListener), which the all product lines view grid shares.
 */
public class WHAllProductsMouseListener extends WHStockedMouseListener {

	public WHAllProductsMouseListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
