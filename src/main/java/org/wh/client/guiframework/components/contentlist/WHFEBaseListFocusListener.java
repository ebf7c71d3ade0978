package org.wh.client.guiframework.components.contentlist;

import java.awt.event.FocusEvent;

import org.wh.client.frontend.listener.WHAbstractFrontEndFocusListener;

/**
 * Focus listener of a base list (added through WHContentList.addFocusListenerTOBaseList): a list
 * that gains the focus with no focus cell gets its first cell, and the focus cell outline is
 * drawn again when the focus comes or goes.
 */
public class WHFEBaseListFocusListener extends WHAbstractFrontEndFocusListener {

	/** The list listened to, set when the listener is added to it. */
	WHBaseList gWhBaselist = null;

	public void FOCUS_GAINED(FocusEvent pFocusEvent) {
		if (gWhBaselist != null) {
			if (gWhBaselist.getSelectedRow() < 0 && gWhBaselist.getRowCount() > 0) {
				gWhBaselist.changeSelection(0, 0, false, false);
			}
			gWhBaselist.repaint();
		}
	}

	public void FOCUS_LOST(FocusEvent pFocusEvent) {
		if (gWhBaselist != null) {
			gWhBaselist.repaint();
		}
	}
}
