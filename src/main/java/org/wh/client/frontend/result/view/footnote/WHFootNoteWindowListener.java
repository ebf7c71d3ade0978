package org.wh.client.frontend.result.view.footnote;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * The close box of the footnote dialog closes it as the Close button does; once the dialog is
 * closed, by either way, its references are released.
 */
public class WHFootNoteWindowListener extends WindowAdapter {

	private WHFootNoteView gWHFootNoteView = null;

	public WHFootNoteWindowListener(WHFootNoteView pWHFootNoteView) {
		gWHFootNoteView = pWHFootNoteView;
	}

	@Override
	public void windowClosing(WindowEvent pWindowEvent) {
		try {
			gWHFootNoteView.dispose();
			gWHFootNoteView.gWHResultsGUI.setInitialFocusComponent();
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	@Override
	public void windowClosed(WindowEvent pWindowEvent) {
		try {
			// The view's clean-up also cleans this listener, so the view is taken first.
			WHFootNoteView lWHFootNoteView = gWHFootNoteView;
			if (lWHFootNoteView != null) {
				lWHFootNoteView.resourceClean();
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void resourceClean() throws Exception {
		gWHFootNoteView = null;
	}
}
