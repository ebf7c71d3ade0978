package org.wh.client.frontend.result.view.allproductsview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedActionListener;

/**
 * Action listener of the all product lines view grid: the result grid handling of the stocked view
 * (WHStockedActionListener), which the all product lines view grid shares.
 */
public class WHAllProductsActionListener extends WHStockedActionListener {

	public WHAllProductsActionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
