package org.wh.client.remoting.jboss;

import org.jboss.remoting.callback.Callback;
import org.jboss.remoting.callback.HandleCallbackException;
import org.jboss.remoting.callback.InvokerCallbackHandler;

/**
 * Registers a request for pull callbacks: the server keeps them until WHRemotingCommunicator
 * collects them with getCallbacks. It adds the listener with no polling, so nothing arrives here.
 */
public class WHInvokerCallbackHandler implements InvokerCallbackHandler {

	public void handleCallback(Callback pCallback) throws HandleCallbackException {
		// Pull callbacks are collected by getCallbacks.
	}
}
