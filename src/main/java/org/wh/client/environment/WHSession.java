package org.wh.client.environment;

/**
 * Base of the program's sessions: holds the id of the current session.
 */
public class WHSession {

	private static String gSessionId = null;

	public static String getGSessionId() {
		return gSessionId;
	}

	public static void setGSessionId(String pSessionId) {
		gSessionId = pSessionId;
	}
}
