/*
 * Handles Escape in the footnote dialog: the key event is consumed, the dialog disposed and focus
 * returned to the results screen, with any failure logged instead of thrown.
 */
package org.wh.client.frontend.result.view.footnote;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * Escape anywhere in the footnote dialog closes it, as the Close button does.
 */
public class WHFootNoteKeyListener extends KeyAdapter {

	private WHFootNoteView gWHFootNoteView = null;

	public WHFootNoteKeyListener(WHFootNoteView pWHFootNoteView) {
		gWHFootNoteView = pWHFootNoteView;
	}

	@Override
	public void keyPressed(KeyEvent pKeyEvent) {
		if (pKeyEvent.getKeyCode() != KeyEvent.VK_ESCAPE) {
			return;
		}
		// Consumed first so components that check isConsumed ignore this Escape press.
		pKeyEvent.consume();
		try {
			gWHFootNoteView.dispose();
			// Runs after dispose, so focus moves only once the dialog is gone.
			gWHFootNoteView.gWHResultsGUI.setInitialFocusComponent();
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void resourceClean() throws Exception {
		gWHFootNoteView = null;
	}
}
