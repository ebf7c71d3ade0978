package org.wh.client.components;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * The program's combo box.
 */
public class WHBaseComboBox extends JComboBox {

	public WHBaseComboBox() {
		super();
	}

	/** Tab moves the focus to pNext, Shift+Tab to pPrevious. */
	public void navigationComponent(JComponent pPrevious, JComponent pNext) {
		WHComponentNavigation.navigationComponent(this, pPrevious, pNext);
	}
}
