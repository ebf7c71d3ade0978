/*
 * Replaces a component's Tab and Shift+Tab focus handling with fixed links: the standard traversal
 * keys are cleared, both keys are bound in the focused input map to named actions, and each action
 * requests the focus for the neighbour given, doing nothing when that neighbour is null.
 */
package org.wh.client.components;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * The keyboard chain of the components: Tab moves the focus to the next component, Shift+Tab to
 * the previous one.
 */
class WHComponentNavigation {

	static void navigationComponent(JComponent pComponent, final JComponent pPrevious, final JComponent pNext) {
		// Emptying both traversal key sets stops the focus manager from taking Tab first, so the
		// key reaches the input map bindings below.
		pComponent.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.<AWTKeyStroke>emptySet());
		pComponent.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.<AWTKeyStroke>emptySet());
		pComponent.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "WH_NEXT");
		pComponent.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), "WH_PREVIOUS");
		pComponent.getActionMap().put("WH_NEXT", new AbstractAction() {
			public void actionPerformed(ActionEvent pActionEvent) {
				if (pNext != null) {
					pNext.requestFocus();
				}
			}
		});
		pComponent.getActionMap().put("WH_PREVIOUS", new AbstractAction() {
			public void actionPerformed(ActionEvent pActionEvent) {
				if (pPrevious != null) {
					pPrevious.requestFocus();
				}
			}
		});
	}//End of method navigationComponent
}
