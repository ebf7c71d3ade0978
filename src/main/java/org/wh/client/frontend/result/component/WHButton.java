package org.wh.client.frontend.result.component;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.KeyStroke;

/**
 * Button of the sell lines. resourceClean detaches the listeners and keyboard actions the
 * sell line attached, so the released sell line is not kept alive by the button.
 */
public class WHButton extends JButton {

	private static final long serialVersionUID = 1L;

	public WHButton() {
		super();
	}

	public void resourceClean() {
		ActionListener[] lActionListeners = getActionListeners();
		for (int lIndex = 0; lIndex < lActionListeners.length; lIndex++) {
			removeActionListener(lActionListeners[lIndex]);
		}
		KeyStroke[] lKeyStrokes = getRegisteredKeyStrokes();
		for (int lIndex = 0; lIndex < lKeyStrokes.length; lIndex++) {
			unregisterKeyboardAction(lKeyStrokes[lIndex]);
		}
	}
}
