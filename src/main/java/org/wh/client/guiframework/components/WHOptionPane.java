package org.wh.client.guiframework.components;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import org.wh.client.environment.WHApplicationGlobal;

/**
 * The program's message and option dialogs, over the main frame unless a parent is given.
 */
public class WHOptionPane {

	/** Over the main frame; pFocusComponent (if any) gets the focus once the dialog is closed. */
	public static void showMessageDialog(Object pMessage, String pTitle, int pMessageType, Component pFocusComponent) {
		showMessageDialog(WHApplicationGlobal.getParentPane(), pMessage, pTitle, pMessageType, null);
		if (pFocusComponent != null) {
			pFocusComponent.requestFocus();
		}
	}

	public static void showMessageDialog(Component pParent, Object pMessage, String pTitle,
			int pMessageType, Icon pIcon) {
		JOptionPane.showMessageDialog(pParent, pMessage, pTitle, pMessageType, pIcon);
	}

	public static int showOptionDialog(Object pMessage, String pTitle, int pOptionType,
			int pMessageType, Object[] pOptions, Object pInitialValue) {
		return showOptionDialog(WHApplicationGlobal.getParentPane(), pMessage, pTitle, pOptionType,
				pMessageType, pOptions, pInitialValue);
	}

	/** The option type comes before the message type, as in JOptionPane. */
	public static int showOptionDialog(Component pParent, Object pMessage, String pTitle,
			int pOptionType, int pMessageType, Object[] pOptions, Object pInitialValue) {
		return JOptionPane.showOptionDialog(pParent, pMessage, pTitle, pOptionType, pMessageType,
				null, pOptions, pInitialValue);
	}
}
