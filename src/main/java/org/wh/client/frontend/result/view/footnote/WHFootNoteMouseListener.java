package org.wh.client.frontend.result.view.footnote;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the footnote dialog outside its panes gives the focus back to the Close button, so
 * that Enter and Escape close the dialog again.
 */
public class WHFootNoteMouseListener extends MouseAdapter {

	private WHFootNoteView gWHFootNoteView = null;

	public WHFootNoteMouseListener(WHFootNoteView pWHFootNoteView) {
		gWHFootNoteView = pWHFootNoteView;
	}

	@Override
	public void mouseClicked(MouseEvent pMouseEvent) {
		if (pMouseEvent.getSource() == gWHFootNoteView) {
			gWHFootNoteView.gCloseButton.requestFocus();
		}
	}

	public void resourceClean() throws Exception {
		gWHFootNoteView = null;
	}
}
