package org.wh.client.guiframework.utils;

import java.awt.Cursor;

import org.wh.client.environment.WHApplicationGlobal;

/**
 * Shows the busy cursor on the main frame while an action runs.
 */
public class WHCursorController {

	public static void showBusyCursor() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void showDefaultCursor() {
		setCursor(Cursor.getDefaultCursor());
	}

	private static void setCursor(Cursor pCursor) {
		if (WHApplicationGlobal.getParentPane() != null) {
			WHApplicationGlobal.getParentPane().setCursor(pCursor);
		}
	}
}
