package org.wh.client.environment;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * The short-cut keys of the front end's functions, loaded once from the server at start. The
 * server gives each function its key as "keycode:alt+ctrl+shift", the modifiers Y or N.
 */
public class WHKeyManager {

	private HashMap gKeys = new HashMap();

	/** Loads the key of every function from the server. */
	public boolean init() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.WHKeyManager",
				"Start loading the function keys");
		Object lOutputData = WHManagerRequest.getOutputData("org.wh.server.environment.WHKeyManagerBusiness", "getAllKeys");
		if (lOutputData != null) {
			gKeys = (HashMap) lOutputData;
		}
		return true;
	}

	/**
	 * The key of a function as "keycode:alt+ctrl+shift" (for example "80:Y+N+N" for Alt+P), or
	 * null when the function has no key.
	 */
	public String getKeyForFunctionForAction(String pFunctionName) {
		return (String) gKeys.get(pFunctionName);
	}

	/**
	 * The key of a function as the user reads it, for example "Alt+P" or "F5"; "" when the
	 * function has no key.
	 */
	public String getKeyForFunctionName(String pFunctionName) {
		String lAction = getKeyForFunctionForAction(pFunctionName);
		if (lAction == null || lAction.indexOf(':') < 0) {
			return "";
		}
		StringTokenizer lTokens = new StringTokenizer(lAction, ":");
		int lKeyCode = Integer.parseInt(lTokens.nextToken().trim());
		String[] lModifiers = lTokens.hasMoreTokens() ? lTokens.nextToken().split("\\+") : new String[0];
		String[] lNames = { "Alt", "Ctrl", "Shift" };
		StringBuffer lKeyName = new StringBuffer();
		for (int i = 0; i < lNames.length && i < lModifiers.length; i++) {
			if (lModifiers[i].trim().equalsIgnoreCase("Y")) {
				lKeyName.append(lNames[i]).append("+");
			}
		}
		return lKeyName.append(KeyEvent.getKeyText(lKeyCode)).toString();
	}
}
