package org.wh.client.frontend.result.view;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Focus listener of the shopping cart combo: a key recorded before the combo got the focus must
 * not hold back a recall, and the list is closed when the focus leaves.
 */
public class WHResultSellLineComboFocusListener implements FocusListener {

	private WHResultsGUI gWHResultsGUI;

	public WHResultSellLineComboFocusListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	public void focusGained(FocusEvent pFocusEvent) {
		if (gWHResultsGUI != null) {
			gWHResultsGUI.gKeyEnteredInSellLine = "";
		}
	}

	public void focusLost(FocusEvent pFocusEvent) {
		if (gWHResultsGUI != null && gWHResultsGUI.gCombo != null) {
			gWHResultsGUI.gCombo.hidePopup();
		}
	}

	public void resourceClean() {
		gWHResultsGUI = null;
	}
}
