package org.wh.client.components;

import javax.swing.JComponent;

/**
 * A text field that takes digits only, at most a given number of them.
 */
public class WHWholeNumberTextField extends WHMaxCharTextField {

	public WHWholeNumberTextField() {
		super(0);
	}

	public WHWholeNumberTextField(int pMaxChar) {
		super(pMaxChar);
	}

	protected String filter(String pText) {
		return pText.replaceAll("[^0-9]", "");
	}

	/** Tab moves the focus to pNext, Shift+Tab to pPrevious. */
	public void navigationComponent(JComponent pPrevious, JComponent pNext) {
		WHComponentNavigation.navigationComponent(this, pPrevious, pNext);
	}
}
