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
		// A second decimal point is left out.
		if (getText().indexOf('.') != -1 || lText.indexOf('.') != lText.lastIndexOf('.')) {
			int lFirst = getText().indexOf('.') != -1 ? -1 : lText.indexOf('.');
			StringBuffer lBuffer = new StringBuffer();
			for (int i = 0; i < lText.length(); i++) {
				if (lText.charAt(i) != '.' || i == lFirst) {
					lBuffer.append(lText.charAt(i));
				}
			}
			lText = lBuffer.toString();
		}
		return lText;
	}
}
