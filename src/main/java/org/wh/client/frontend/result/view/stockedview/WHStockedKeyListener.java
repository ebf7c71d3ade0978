package org.wh.client.frontend.result.view.stockedview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Typing on a result grid: a digit typed on a selected row starts the item number of the sell
 * line that takes the row's kind of record (WHResultsGUI.setEnteredKeyValueInSellLine).
 */
public class WHStockedKeyListener extends KeyAdapter {

	protected WHResultsGUI gWHResultsGUI;

	public WHStockedKeyListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	@Override
	public void keyTyped(KeyEvent pKeyEvent) {
		char lChar = pKeyEvent.getKeyChar();
		if (!Character.isDigit(lChar)) {
			return;
		}
		try {
			// The labor table of the split window holds the labor records; any other grid is
			// read through the parts model.
			boolean lIsPartsData = pKeyEvent.getSource() != gWHResultsGUI.gLaborWHCustomTable;
			Object lRecord = gWHResultsGUI.getSelectedRecord(lIsPartsData);
			if (lRecord instanceof WHDataStructure) {
				pKeyEvent.consume();
				gWHResultsGUI.setEnteredKeyValueInSellLine(lChar, (WHDataStructure) lRecord);
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}
}
