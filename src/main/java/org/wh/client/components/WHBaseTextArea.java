package org.wh.client.components;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text area that takes at most a given number of characters.
 */
public class WHBaseTextArea extends JTextArea {

	private int gMaxChar = 0;

	public WHBaseTextArea(int pMaxChar) {
		super();
		gMaxChar = pMaxChar;
		setDocument(new PlainDocument() {
			public void insertString(int pOffset, String pText, AttributeSet pAttributes) throws BadLocationException {
				// Text beyond the maximum is cut off, also when it is set or pasted.
				if (pText != null && gMaxChar > 0 && getLength() + pText.length() > gMaxChar) {
					pText = pText.substring(0, Math.max(0, gMaxChar - getLength()));
				}
				super.insertString(pOffset, pText, pAttributes);
			}
		});
	}

	/** Tab moves the focus to pNext, Shift+Tab to pPrevious. */
	public void navigationComponent(JComponent pPrevious, JComponent pNext) {
		WHComponentNavigation.navigationComponent(this, pPrevious, pNext);
	}
}
