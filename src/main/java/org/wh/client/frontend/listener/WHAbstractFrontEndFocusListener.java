package org.wh.client.frontend.listener;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * The base of the front end's focus listeners: focusGained and focusLost hand the event to
 * FOCUS_GAINED and FOCUS_LOST, and an exception from them is logged.
 */
public abstract class WHAbstractFrontEndFocusListener implements FocusListener {

	public void focusGained(FocusEvent pFocusEvent) {
		try {
			FOCUS_GAINED(pFocusEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}//End of method focusGained

	public void focusLost(FocusEvent pFocusEvent) {
		try {
			FOCUS_LOST(pFocusEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}//End of method focusLost

	/**
	 * Does the work when the component gains the focus.
	 */
	public abstract void FOCUS_GAINED(FocusEvent pFocusEvent) throws Exception;

	/**
	 * Does the work when the component loses the focus.
	 */
	public abstract void FOCUS_LOST(FocusEvent pFocusEvent) throws Exception;
}
