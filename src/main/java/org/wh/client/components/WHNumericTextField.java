package org.wh.client.components;

/**
 * A text field for a number: digits and, when decimals are allowed, one decimal point; at most a
 * given number of characters.
 */
public class WHNumericTextField extends WHMaxCharTextField {

	private boolean gAllowDecimal = false;

	public WHNumericTextField(String pText, int pMaxChar, boolean pAllowDecimal) {
		super(pMaxChar);
		gAllowDecimal = pAllowDecimal;
		setText(pText);
	}

	protected String filter(String pText) {
		String lText = pText.replaceAll(gAllowDecimal ? "[^0-9.]" : "[^0-9]", "");
		// One decimal point at most: a second one is left out.
		int lPoint = getText().indexOf('.') != -1 ? -1 : lText.indexOf('.');
		return lText.substring(0, lPoint + 1) + lText.substring(lPoint + 1).replace(".", "");
	}
}
