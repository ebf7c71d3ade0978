/*
 * Matches each click's source, by reference, against the screen's Preview, Save, Cancel and Exit
 * buttons and calls the matching business method; only Exit ignores the tab index.
 */
package org.wh.client.backend.resultlayout;

import java.awt.event.ActionEvent;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;

/**
 * The buttons of the result layout screen, each handed to the screen's business for the tab
 * shown.
 */
public class WHResultLayoutActionListener extends WHAbstractBackEndActionListener {

	private WHResultLayoutGUI gResultLayoutGUI = null;

	public WHResultLayoutActionListener(WHResultLayoutGUI pResultLayoutGUI) {
		gResultLayoutGUI = pResultLayoutGUI;
	}

	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		WHResultLayoutBusiness lBusiness = gResultLayoutGUI.getResultLayoutBusiness();
		// Index 0 means formula price and 1 local information; the business sends any other index,
		// -1 included, to sell line.
		int lTab = gResultLayoutGUI.getTabbedPane().getSelectedIndex();
		Object lSource = pActionEvent.getSource();
		if (lSource == gResultLayoutGUI.getPreviewButton()) {
			lBusiness.preview(lTab);
		} else if (lSource == gResultLayoutGUI.getSaveButton()) {
			lBusiness.save(lTab);
		} else if (lSource == gResultLayoutGUI.getCancelButton()) {
			lBusiness.cancel(lTab);
		} else if (lSource == gResultLayoutGUI.getExitButton()) {
			lBusiness.exit();
		}
	}
}
