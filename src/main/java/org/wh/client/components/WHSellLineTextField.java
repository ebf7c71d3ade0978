package org.wh.client.components;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A text field of the sell line: its text is selected when it gains the focus, so typing replaces
 * the value shown.
 */
public class WHSellLineTextField extends JTextField {

	public WHSellLineTextField(Document pDocument, String pText, int pColumns) {
		super(pDocument, pText, pColumns);
		addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent pFocusEvent) {
				selectAll();
			}
		});
	}
}
