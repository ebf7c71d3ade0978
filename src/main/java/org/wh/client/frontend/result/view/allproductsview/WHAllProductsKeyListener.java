package org.wh.client.frontend.result.view.allproductsview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedKeyListener;

/**
 * Key listener of the all product lines view grid: the result grid handling of the stocked view
 * (WHStockedKeyListener), which the all product lines view grid shares.
 */
public class WHAllProductsKeyListener extends WHStockedKeyListener {

	public WHAllProductsKeyListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
