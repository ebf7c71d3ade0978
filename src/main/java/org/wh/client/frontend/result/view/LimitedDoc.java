/*
 * Caps a Swing text document at a fixed character count: each insert is trimmed to the room left,
 * so typing or pasting stops once the limit is reached.
 */
package org.wh.client.frontend.result.view;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that accepts at most a given number of characters; longer input is cut.
 */
public class LimitedDoc extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private int gMaxLength;

	public LimitedDoc(int pMaxLength) {
		gMaxLength = pMaxLength;
	}

	@Override
	public void insertString(int pOffset, String pString, AttributeSet pAttributeSet) throws BadLocationException {
		if (pString == null) {
			return;
		}
		// Room left: with a limit of 5 and 3 characters stored, a pasted "abcd" becomes "ab"; at
		// zero or below the insert is dropped.
		int lRoom = gMaxLength - getLength();
		if (lRoom <= 0) {
			return;
		}
		if (pString.length() > lRoom) {
			pString = pString.substring(0, lRoom);
		}
		super.insertString(pOffset, pString, pAttributeSet);
	}
}
