/*
 * Stand-in for the catalog server: NOT the real catalog server. The callback store that the
 * stand-in server's callback handlers keep a request's callbacks in.
 */
package org.wh.stub.server;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;

import org.jboss.remoting.SerializableStore;

/**
 * Hands a request's callbacks one per collection, in the order they were queued: it owns one
 * callback at a time, so each getCallbacks of the client takes the next one, as the client's
 * callers (one callback per getCallbacks) read them. Kept in memory; nothing goes to files.
 */
public class WHStubCallbackStore implements SerializableStore {

	private final LinkedList gQueue = new LinkedList();

	/** 1 while a callback is waiting, so a collection takes exactly one. */
	public synchronized int size() {
		return gQueue.isEmpty() ? 0 : 1;
	}

	public synchronized Object getNext() {
		return gQueue.isEmpty() ? null : gQueue.removeFirst();
	}

	public synchronized void add(Serializable pCallback) {
		gQueue.addLast(pCallback);
	}

	public void setConfig(Map pConfig) {
		// Nothing to configure: the store lives in memory.
	}

	public void create() {
		// Nothing to create: the store lives in memory.
	}

	public void start() {
		// Nothing to start: the store lives in memory.
	}

	public void stop() {
		// Nothing to stop: the store lives in memory.
	}

	public synchronized void destroy() {
		gQueue.clear();
	}

	public void setPurgeOnShutdown(boolean pPurge) {
		// Nothing is written to files, so nothing is left to purge.
	}

	public boolean getPurgeOnShutdown() {
		return true;
	}

	public void purgeFiles() {
		// Nothing is written to files.
	}
}
