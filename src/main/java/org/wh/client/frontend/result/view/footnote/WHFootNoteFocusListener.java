package org.wh.client.frontend.result.view.footnote;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Keeps the keyboard focus of the footnote dialog on its Close button, where Enter closes the
 * dialog: focus given to the dialog itself is passed on to the button.
 */
public class WHFootNoteFocusListener extends FocusAdapter {

	private WHFootNoteView gWHFootNoteView = null;

	public WHFootNoteFocusListener(WHFootNoteView pWHFootNoteView) {
		gWHFootNoteView = pWHFootNoteView;
	}

	@Override
	public void focusGained(FocusEvent pFocusEvent) {
		if (pFocusEvent.getSource() == gWHFootNoteView) {
			gWHFootNoteView.gCloseButton.requestFocus();
		}
	}

	public void resourceClean() throws Exception {
		gWHFootNoteView = null;
	}
}
