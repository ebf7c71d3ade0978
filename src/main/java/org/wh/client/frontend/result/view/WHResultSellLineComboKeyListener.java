package org.wh.client.frontend.result.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Records the key pressed in the shopping cart combo in WHResultsGUI.gKeyEnteredInSellLine, so
 * that WHResultSellLineComboActionListener does not recall a cart line while the user only moves
 * through the list with the up ("38") and down ("40") arrows.
 */
public class WHResultSellLineComboKeyListener extends KeyAdapter {

	private WHResultsGUI gWHResultsGUI;

	public WHResultSellLineComboKeyListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	@Override
	public void keyPressed(KeyEvent pKeyEvent) {
		if (gWHResultsGUI != null) {
			gWHResultsGUI.gKeyEnteredInSellLine = String.valueOf(pKeyEvent.getKeyCode());
		}
	}

	public void resourceClean() {
		gWHResultsGUI = null;
	}
}
