package org.wh.client.guiframework.components.contentlist;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * The base of the key listeners of base lists: a key typed on the list goes to KEY_TYPED, and an
 * exception from it is logged.
 */
public abstract class WHFEBaseListKeyListener extends KeyAdapter {

	/** The list listened to. */
	protected WHBaseList gWhBaselist = null;

	public WHFEBaseListKeyListener(WHBaseList pWhBaselist) {
		gWhBaselist = pWhBaselist;
	}

	public void keyTyped(KeyEvent pKeyEvent) {
		try {
			KEY_TYPED(pKeyEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	/**
	 * Does the work for a key typed on the list.
	 */
	public abstract void KEY_TYPED(KeyEvent pKeyEvent) throws Exception;
}
