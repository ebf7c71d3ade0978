package org.wh.client.frontend.result.view.allproductsview;

import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseMotionListener;

/**
 * Mouse motion listener of the all product lines view grid: the result grid handling of the stocked view
 * (WHStockedMouseMotionListener), which the all product lines view grid shares.
 */
public class WHAllProductsMouseMotionListener extends WHStockedMouseMotionListener {

	public WHAllProductsMouseMotionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}
}
