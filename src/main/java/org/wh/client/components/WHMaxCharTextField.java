package org.wh.client.components;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes at most a given number of characters (none when the maximum is 0) and
 * notes when its text changes.
 */
public class WHMaxCharTextField extends JTextField {

	protected int gMaxChar = 0;

	private boolean gUpperCase = false;

	private boolean gValueChanged = false;

	public WHMaxCharTextField() {
		this(0, false);
	}

	public WHMaxCharTextField(int pMaxChar) {
		this(pMaxChar, false);
	}

	/** With pUpperCase the text typed is turned to upper case. */
	public WHMaxCharTextField(int pMaxChar, boolean pUpperCase) {
		super();
		gMaxChar = pMaxChar;
		gUpperCase = pUpperCase;
		setDocument(new PlainDocument() {
			public void insertString(int pOffset, String pText, AttributeSet pAttributes) throws BadLocationException {
				if (pText == null) {
					return;
				}
				pText = filter(pText);
				if (gUpperCase) {
					pText = pText.toUpperCase();
				}
				// Text beyond the maximum is cut off, also when it is set or pasted.
				if (gMaxChar > 0 && getLength() + pText.length() > gMaxChar) {
					pText = pText.substring(0, Math.max(0, gMaxChar - getLength()));
				}
				super.insertString(pOffset, pText, pAttributes);
			}
		});
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent pEvent) {
				gValueChanged = true;
			}
			public void removeUpdate(DocumentEvent pEvent) {
				gValueChanged = true;
			}
			public void changedUpdate(DocumentEvent pEvent) {
			}
		});
	}

	/** The characters of pText this field takes; all of them here. */
	protected String filter(String pText) {
		return pText;
	}

	public void setMaxChar(int pMaxChar) {
		gMaxChar = pMaxChar;
	}

	public void setValueChanged(boolean pValueChanged) {
		gValueChanged = pValueChanged;
	}
}
