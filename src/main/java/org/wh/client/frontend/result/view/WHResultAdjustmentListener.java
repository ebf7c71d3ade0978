package org.wh.client.frontend.result.view;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import org.wh.client.frontend.result.component.WHCustomTable;

/**
 * Scroll bar listener of the parts or labor grid. After a vertical scroll the selection is moved
 * onto the first row in sight when the selected row has left the view, so that the grid keys go
 * on from what the user sees. After a horizontal scroll the column header is repainted.
 */
public class WHResultAdjustmentListener implements AdjustmentListener {

	private WHResultsGUI gWHResultsGUI;

	private boolean gIsPartsGrid;

	private boolean gIsVertical;

	/**
	 * @param pIsPartsGrid true for the parts grid, false for the labor grid
	 * @param pIsVertical true for the vertical scroll bar, false for the horizontal one
	 */
	public WHResultAdjustmentListener(WHResultsGUI pWHResultsGUI, boolean pIsPartsGrid, boolean pIsVertical) {
		gWHResultsGUI = pWHResultsGUI;
		gIsPartsGrid = pIsPartsGrid;
		gIsVertical = pIsVertical;
	}

	public void adjustmentValueChanged(AdjustmentEvent pAdjustmentEvent) {
		if (gWHResultsGUI == null || pAdjustmentEvent.getValueIsAdjusting()) {
			return;
		}
		WHCustomTable lTable = gIsPartsGrid ? gWHResultsGUI.gWHCustomTable : gWHResultsGUI.gLaborWHCustomTable;
		if (lTable == null) {
			return;
		}
		if (!gIsVertical) {
			lTable.getTableHeader().repaint();
			return;
		}
		Rectangle lVisibleRect = lTable.getVisibleRect();
		int lFirstRow = lTable.rowAtPoint(lVisibleRect.getLocation());
		int lLastRow = lTable.rowAtPoint(new Point(lVisibleRect.x, lVisibleRect.y + lVisibleRect.height - 1));
		int lSelectedRow = lTable.getSelectedRow();
		if (lFirstRow < 0) {
			return;
		}
		if (lLastRow < 0) {
			lLastRow = lTable.getRowCount() - 1;
		}
		if (lSelectedRow < lFirstRow || lSelectedRow > lLastRow) {
			int lColumn = Math.max(lTable.getSelectedColumn(), 0);
			lTable.getSelectionModel().setSelectionInterval(lFirstRow, lFirstRow);
			lTable.getColumnModel().getSelectionModel().setSelectionInterval(lColumn, lColumn);
		}
	}

	public void resourceClean() {
		gWHResultsGUI = null;
	}
}
