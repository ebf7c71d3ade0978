package org.wh.client.components;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JTextField;

/**
 * A numeric text field of the sell line that shows its value with a fixed number of decimals
 * (with thousands separators) once the focus leaves it, and selects its text when it gains the
 * focus unless told not to.
 */
public class WHFrontEndFormattedNumericField extends JTextField {

	private DecimalFormat gDecimalFormat = null;

	private boolean gIsSelectText = true;

	/**
	 * @param pColumns width of the field in columns
	 * @param pDecimalPlaces number of decimals shown
	 */
	public WHFrontEndFormattedNumericField(int pColumns, int pDecimalPlaces) {
		super(pColumns);
		StringBuffer lPattern = new StringBuffer("#,##0");
		for (int lIndex = 0; lIndex < pDecimalPlaces; lIndex++) {
			lPattern.append(lIndex == 0 ? ".0" : "0");
		}
		gDecimalFormat = new DecimalFormat(lPattern.toString());
		setHorizontalAlignment(JTextField.RIGHT);
		addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent pFocusEvent) {
				if (gIsSelectText) {
					selectAll();
				}
				gIsSelectText = true;
			}

			public void focusLost(FocusEvent pFocusEvent) {
				WHFrontEndFormattedNumericField.this.focusLost();
			}
		});
	}

	/**
	 * Formats the value typed; text that is not a number is left as typed.
	 */
	public void focusLost() {
		String lText = getText() == null ? "" : getText().replaceAll(",", "").trim();
		if (lText.length() == 0) {
			return;
		}
		try {
			setText(gDecimalFormat.format(new BigDecimal(lText)));
		} catch (NumberFormatException pException) {
			// Not a number: the text stays as the user typed it, for the caller's validation.
			return;
		}
	}

	/**
	 * Whether the text is selected the next time the field gains the focus.
	 */
	public void setIsSelectText(boolean pIsSelectText) {
		gIsSelectText = pIsSelectText;
	}
}
