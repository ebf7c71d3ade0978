package org.wh.client.frontend.result.view;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.wh.client.frontend.result.component.WHCustomTable;

/**
 * Focus listener of the parts and labor grids: the grid that gets the focus becomes the current
 * focus grid of the result screen and shows a selected row; the grid that loses it is repainted
 * so its focus colours go away.
 */
public class WHResultFocusListener implements FocusListener {

	private WHResultsGUI gWHResultsGUI;

	public WHResultFocusListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	public void focusGained(FocusEvent pFocusEvent) {
		if (gWHResultsGUI == null || !(pFocusEvent.getSource() instanceof WHCustomTable)) {
			return;
		}
		WHCustomTable lTable = (WHCustomTable) pFocusEvent.getSource();
		gWHResultsGUI.setCurrentFocusGrid(lTable);
		if (lTable.getSelectedRow() < 0 && lTable.getRowCount() > 0) {
			lTable.changeSelection(0, 0, false, false);
		}
		lTable.repaint();
	}

	public void focusLost(FocusEvent pFocusEvent) {
		if (pFocusEvent.getSource() instanceof WHCustomTable) {
			((WHCustomTable) pFocusEvent.getSource()).repaint();
		}
	}

	public void resourceClean() {
		gWHResultsGUI = null;
	}
}
