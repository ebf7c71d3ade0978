package org.wh.client.frontend.result.view.stockedview;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Mouse moves over a result grid: over a link of a record (the product link in the Product column,
 * a part detail in its link column) the hand cursor is shown; anywhere else the default cursor.
 */
public class WHStockedMouseMotionListener extends MouseMotionAdapter {

	protected WHResultsGUI gWHResultsGUI;

	public WHStockedMouseMotionListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	@Override
	public void mouseMoved(MouseEvent pMouseEvent) {
		if (!(pMouseEvent.getSource() instanceof WHCustomTable)) {
			return;
		}
		WHCustomTable lTable = (WHCustomTable) pMouseEvent.getSource();
		boolean lIsLink = WHUtility.isNotNull(WHStockedMouseListener.getLink(gWHResultsGUI, lTable,
				lTable.rowAtPoint(pMouseEvent.getPoint()), lTable.columnAtPoint(pMouseEvent.getPoint())));
		lTable.setCursor(Cursor.getPredefinedCursor(lIsLink ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}
}
