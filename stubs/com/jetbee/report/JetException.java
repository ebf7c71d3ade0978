/*
 * Stand-in for the JetBee report library: NOT the real library. It has only what
 * WHServiceIntervalsPrint calls.
 */
package com.jetbee.report;

/**
 * A report that could not be run or written.
 */
public class JetException extends Exception {

	private static final long serialVersionUID = 1L;

	public JetException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}

	/** The message of the failure. */
	public String jetGetMessage() {
		return getMessage();
	}
}
