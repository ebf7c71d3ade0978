package org.wh.client.guiframework.components.textfield;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document of fixed maximum length that may take digits only (and then, when allowed,
 * spaces between them).
 */
public class WHFixedNumericDocument extends PlainDocument {

	private int gMaxLength = 0;

	private boolean gIsNumeric = false;

	private boolean gIsSpaceAllowed = false;

	public WHFixedNumericDocument(int pMaxLength, boolean pIsNumeric) {
		this(pMaxLength, pIsNumeric, false);
	}

	public WHFixedNumericDocument(int pMaxLength, boolean pIsNumeric, boolean pIsSpaceAllowed) {
		gMaxLength = pMaxLength;
		gIsNumeric = pIsNumeric;
		gIsSpaceAllowed = pIsSpaceAllowed;
	}

	/**
	 * Inserts the text unless it makes the text too long or, for a numeric document, holds a
	 * character other than a digit (or an allowed space).
	 */
	public void insertString(int pOffset, String pText, AttributeSet pAttributeSet) throws BadLocationException {
		if (pText == null || getLength() + pText.length() > gMaxLength) {
			return;
		}
		if (gIsNumeric) {
			for (int lIndex = 0; lIndex < pText.length(); lIndex++) {
				char lChar = pText.charAt(lIndex);
				if (!Character.isDigit(lChar) && !(gIsSpaceAllowed && lChar == ' ')) {
					return;
				}
			}
		}
		super.insertString(pOffset, pText, pAttributeSet);
	}
}
