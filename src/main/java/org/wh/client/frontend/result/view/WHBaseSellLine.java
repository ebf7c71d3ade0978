package org.wh.client.frontend.result.view;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Base of the sell line panels shown at the bottom of the result screen (parts, labor,
 * service intervals). WHResultsGUI.setSellLine places one of them and drives its life cycle.
 */
public abstract class WHBaseSellLine extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds the panel; returns true when it can be shown.
	 */
	public abstract boolean whenLoad() throws Exception;

	/**
	 * Releases the panel; returns true when it may be removed.
	 */
	public abstract boolean whenUnLoad();

	public abstract void resourceClean() throws Exception;

	/**
	 * Name of the screen whose cosmetics the panel uses.
	 */
	public abstract String getScreenName();

	public abstract boolean mouseClickedOnCell(MouseEvent pMouseEvent, boolean pSelected);

	public abstract boolean mouseDoubleClickedOnCell(MouseEvent pMouseEvent, boolean pSelected);

	public abstract boolean enterPressedOnCell(KeyEvent pKeyEvent, boolean pSelected);
}
