/*
 * Closes the footnote dialog when its close button fires, whether by a click or by the Enter
 * keystroke the view registers under the "doEnterKS" command, then hands focus back to the results
 * screen.
 */
package org.wh.client.frontend.result.view.footnote;

import java.awt.event.ActionEvent;

import org.wh.client.frontend.result.view.popup.WHAbstractPopupActionListener;
import org.wh.common.util.WHUtility;

public class WHFootNoteActionListener extends WHAbstractPopupActionListener {

	private WHFootNoteView gWHFootNoteView = null;

	// Resource Clean - Start
	@Override
	public void resourceClean() throws Exception {
		if (WHUtility.isNotNull(gWHFootNoteView)) {
			gWHFootNoteView = null;
		}

	}

	// Resource Clean - End

	public WHFootNoteActionListener(WHFootNoteView pWHFootNoteView) {
		super(pWHFootNoteView);
		gWHFootNoteView = pWHFootNoteView;
	}

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {

		String lActionCommand = pActionEvent.getActionCommand();
		if ((pActionEvent.getSource() == gWHFootNoteView.gCloseButton)
				|| (lActionCommand.equals("doEnterKS") && (pActionEvent
						.getSource() == gWHFootNoteView.gCloseButton))) {
			// Disposing the modal dialog lets the blocking setVisible call in the view's
			// loadFootNote return before focus is restored.
			gWHFootNoteView.dispose();
			gWHFootNoteView.gWHResultsGUI.setInitialFocusComponent();
		}
	}
}
