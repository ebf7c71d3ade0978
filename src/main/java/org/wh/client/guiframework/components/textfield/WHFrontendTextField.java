package org.wh.client.guiframework.components.textfield;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

import org.wh.client.guiframework.components.contentlist.WHContentList;

/**
 * The text field of the front end screens. Tab and Shift-Tab go to the next and previous fields
 * set on it (or along the focus order when none is set), and the field may belong to a content
 * list, whose focus cell the arrow keys move (see WHFrontendTextFieldKeyListener).
 */
public class WHFrontendTextField extends JTextField {

	private WHFrontendTextField gNextField = null;

	private WHFrontendTextField gPreviousField = null;

	private WHContentList gContentList = null;

	public WHFrontendTextField() {
		super();
		bindTabKeys();
	}

	public WHFrontendTextField(Document pDocument, String pText, int pColumns) {
		super(pDocument, pText, pColumns);
		bindTabKeys();
	}

	/**
	 * Tab and Shift-Tab move the focus through gNextField and gPreviousField.
	 */
	private void bindTabKeys() {
		setFocusTraversalKeysEnabled(false);
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "WHNextField");
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), "WHPreviousField");
		getActionMap().put("WHNextField", new AbstractAction() {
			public void actionPerformed(ActionEvent pActionEvent) {
				if (gNextField != null) {
					gNextField.grabFocus();
				} else {
					transferFocus();
				}
			}
		});
		getActionMap().put("WHPreviousField", new AbstractAction() {
			public void actionPerformed(ActionEvent pActionEvent) {
				if (gPreviousField != null) {
					gPreviousField.grabFocus();
				} else {
					transferFocusBackward();
				}
			}
		});
	}

	public void setGNextField(WHFrontendTextField pNextField) {
		gNextField = pNextField;
	}

	public void setGPreviousField(WHFrontendTextField pPreviousField) {
		gPreviousField = pPreviousField;
	}

	public void setContentList(WHContentList pContentList) {
		gContentList = pContentList;
	}

	public WHContentList getContentList() {
		return gContentList;
	}
}
