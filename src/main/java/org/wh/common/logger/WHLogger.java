/*
 * Wraps one java.util.logging Logger looked up by name and writes each message at FINE, INFO or
 * SEVERE through logp. The caller's class name is passed as the source class and no source method
 * is given.
 */
package org.wh.common.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the client's log lines, each tagged with the name of the class that wrote it.
 */
public class WHLogger {

	private Logger gLogger;

	public WHLogger(String pName) {
		gLogger = Logger.getLogger(pName);
	}

	public void writeDebug(String pClassName, String pMessage) {
		gLogger.logp(Level.FINE, pClassName, null, pMessage);
	}

	public void writeInfo(String pClassName, String pMessage) {
		gLogger.logp(Level.INFO, pClassName, null, pMessage);
	}

	public void writeError(String pClassName, String pMessage) {
		gLogger.logp(Level.SEVERE, pClassName, null, pMessage);
	}

	public void writeError(String pClassName, Exception pException) {
		// The message is the exception's text, or "null" for a null exception, and the exception
		// is attached so a handler can print its stack trace.
		gLogger.logp(Level.SEVERE, pClassName, null, String.valueOf(pException), pException);
	}

	public void writeError(String pClassName, String pMessage, Exception pException) {
		gLogger.logp(Level.SEVERE, pClassName, null, pMessage, pException);
	}
}
