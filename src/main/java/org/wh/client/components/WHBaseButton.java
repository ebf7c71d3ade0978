package org.wh.client.components;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * The program's push button.
 */
public class WHBaseButton extends JButton {

	public WHBaseButton() {
		super();
	}

	public WHBaseButton(String pText) {
		super(pText);
	}

	/** Tab moves the focus to pNext, Shift+Tab to pPrevious. */
	public void navigationComponent(JComponent pPrevious, JComponent pNext) {
		WHComponentNavigation.navigationComponent(this, pPrevious, pNext);
	}
}
