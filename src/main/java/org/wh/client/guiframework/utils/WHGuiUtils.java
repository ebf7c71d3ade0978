/*
 * Both helpers are static and share no state. invokeBrowser hands the address to the desktop's
 * browser only when the Desktop API supports browsing, and otherwise writes a debug line.
 * removeList strips one component and then calls itself on each child, so a whole screen's tree is
 * emptied of listeners depth-first, parent before children.
 */
package org.wh.client.guiframework.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URI;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * Helpers for the screens: opening a page in the browser, and taking the listeners off a screen
 * that is unloaded.
 */
public class WHGuiUtils {

	/**
	 * Opens the address in the desktop's browser; where there is no browser, it is logged.
	 */
	public static void invokeBrowser(String pUrl) throws Exception {
		// Both checks are needed: getDesktop throws where the platform has no Desktop support, and
		// a supported desktop may still lack BROWSE.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			// A malformed address makes new URI throw URISyntaxException, and browse may throw
			// IOException; both go to the caller.
			Desktop.getDesktop().browse(new URI(pUrl));
		} else {
			WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.guiframework.utils.WHGuiUtils",
					"No browser to open " + pUrl);
		}
	}

	/**
	 * Takes the action, key, mouse and focus listeners and the registered keyboard actions off the
	 * component and every component inside it.
	 */
	public static void removeList(Component pComponent) {
		if (pComponent == null) {
			return;
		}
		KeyListener[] lKeyListeners = pComponent.getKeyListeners();
		for (int lIndex = 0; lIndex < lKeyListeners.length; lIndex++) {
			pComponent.removeKeyListener(lKeyListeners[lIndex]);
		}
		MouseListener[] lMouseListeners = pComponent.getMouseListeners();
		for (int lIndex = 0; lIndex < lMouseListeners.length; lIndex++) {
			pComponent.removeMouseListener(lMouseListeners[lIndex]);
		}
		MouseMotionListener[] lMotionListeners = pComponent.getMouseMotionListeners();
		for (int lIndex = 0; lIndex < lMotionListeners.length; lIndex++) {
			pComponent.removeMouseMotionListener(lMotionListeners[lIndex]);
		}
		FocusListener[] lFocusListeners = pComponent.getFocusListeners();
		for (int lIndex = 0; lIndex < lFocusListeners.length; lIndex++) {
			pComponent.removeFocusListener(lFocusListeners[lIndex]);
		}
		// Action listeners are held by these subclasses, not by Component, so only buttons, text
		// fields and combo boxes lose theirs here.
		ActionListener[] lActionListeners = new ActionListener[0];
		if (pComponent instanceof AbstractButton) {
			lActionListeners = ((AbstractButton) pComponent).getActionListeners();
			for (int lIndex = 0; lIndex < lActionListeners.length; lIndex++) {
				((AbstractButton) pComponent).removeActionListener(lActionListeners[lIndex]);
			}
		} else if (pComponent instanceof JTextField) {
			lActionListeners = ((JTextField) pComponent).getActionListeners();
			for (int lIndex = 0; lIndex < lActionListeners.length; lIndex++) {
				((JTextField) pComponent).removeActionListener(lActionListeners[lIndex]);
			}
		} else if (pComponent instanceof JComboBox) {
			lActionListeners = ((JComboBox) pComponent).getActionListeners();
			for (int lIndex = 0; lIndex < lActionListeners.length; lIndex++) {
				((JComboBox) pComponent).removeActionListener(lActionListeners[lIndex]);
			}
		}
		// resetKeyboardActions also empties the input and action maps, so key bindings set up in
		// constructors, such as a text field's Tab actions, are lost too.
		if (pComponent instanceof JComponent) {
			((JComponent) pComponent).resetKeyboardActions();
		}
		// Every JComponent is a Container, so the children of any Swing component are visited as
		// well.
		if (pComponent instanceof Container) {
			Component[] lComponents = ((Container) pComponent).getComponents();
			for (int lIndex = 0; lIndex < lComponents.length; lIndex++) {
				removeList(lComponents[lIndex]);
			}
		}
	}//End of method removeList
}
