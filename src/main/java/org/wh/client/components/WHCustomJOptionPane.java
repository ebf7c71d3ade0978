package org.wh.client.components;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * An option dialog whose message may hold HTML entities (such as &amp;nbsp;) and whose default
 * button is given by its index.
 */
public class WHCustomJOptionPane {

	/**
	 * Shows the message with the buttons of the option type (OK / Cancel, Yes / No, Yes / No /
	 * Cancel) and returns the index of the button pressed, or -1 when the dialog was closed.
	 *
	 * @param pDefaultOption index of the button that has the focus at first
	 */
	public static int showOptionDialog(Component pParent, String pMessage, String pTitle, int pOptionType,
			int pMessageType, Icon pIcon, int pDefaultOption) {
		String[] lOptions;
		if (pOptionType == JOptionPane.YES_NO_OPTION) {
			lOptions = new String[] { "Yes", "No" };
		} else if (pOptionType == JOptionPane.YES_NO_CANCEL_OPTION) {
			lOptions = new String[] { "Yes", "No", "Cancel" };
		} else {
			lOptions = new String[] { "OK", "Cancel" };
		}
		Object lDefault = lOptions[Math.max(0, Math.min(pDefaultOption, lOptions.length - 1))];
		return JOptionPane.showOptionDialog(pParent, "<html>" + pMessage + "</html>", pTitle, pOptionType,
				pMessageType, pIcon, lOptions, lDefault);
	}
}
