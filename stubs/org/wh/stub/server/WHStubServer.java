/*
 * Stand-in for the catalog server: NOT the real catalog server. It answers the client's requests
 * from the small text tables under stubs/data, for tests and for running the client without the
 * real server.
 */
package org.wh.stub.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.management.MBeanServer;

import org.jboss.remoting.InvocationRequest;
import org.jboss.remoting.InvokerLocator;
import org.jboss.remoting.ServerInvocationHandler;
import org.jboss.remoting.ServerInvoker;
import org.jboss.remoting.callback.Callback;
import org.jboss.remoting.callback.InvokerCallbackHandler;
import org.jboss.remoting.callback.ServerInvokerCallbackHandler;
import org.jboss.remoting.transport.Connector;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.logger.WHLogger;

/**
 * The stand-in catalog server: a JBoss Remoting http Connector with this one invocation handler.
 * A request for business class org.wh.server.[...].SimpleName and method m is served by
 * org.wh.stub.server.SimpleName (public no-argument constructor) through its public
 * HashMap m(WHRequestDTO); the map it returns is the reply. A callback request's "callbacks" entry
 * (a List of HashMaps) is taken out of the reply and each map is queued as a pull callback for the
 * client that sent the request; the client collects them one per getCallbacks, in order.
 */
public class WHStubServer implements ServerInvocationHandler {

	private static WHLogger gLogger = new WHLogger("org.wh.stub");

	private static final String SERVER_PREFIX = "org.wh.server.";

	private static final String HANDLER_PACKAGE = "org.wh.stub.server.";

	private static Connector gConnector = null;

	/** The pull-callback handlers the server invoker registered for the clients' listeners. */
	private List gListeners = new ArrayList();

	/**
	 * Starts the server on http://pHost:pPort in this process. A second call while it runs does
	 * nothing.
	 */
	public static synchronized void start(String pHost, int pPort) throws Exception {
		if (gConnector != null) {
			return;
		}
		// The locator's parameters configure the server invoker, and they also keep the locator from
		// equalling the client's plain http://host:port: a client in this same process then still
		// talks http, since JBoss Remoting would otherwise hand it a local invoker that turns pull
		// callbacks into push callbacks. callbackMemCeiling -1 keeps pull callbacks in memory (with
		// the default, a nearly full heap sends them to the default store, which drops them).
		// blockingTimeout: a blocking getCallbacks returns at once when callbacks are queued; with
		// none it waits 1000 ms, as set here (the default would be 5 seconds). callbackStore: the
		// listeners persist every callback (see addListener) into a WHStubCallbackStore, which hands
		// one per collection.
		Connector lConnector = new Connector(new InvokerLocator("http://" + pHost + ":" + pPort + "/?"
				+ ServerInvokerCallbackHandler.CALLBACK_MEM_CEILING + "=-1&"
				+ ServerInvoker.BLOCKING_TIMEOUT + "=1000&"
				+ ServerInvokerCallbackHandler.CALLBACK_STORE_KEY + "=" + WHStubCallbackStore.class.getName()));
		lConnector.create();
		lConnector.addInvocationHandler("WH", new WHStubServer());
		lConnector.start();
		gConnector = lConnector;
		gLogger.writeInfo(WHStubServer.class.getName(), "Stand-in catalog server on http://" + pHost + ":" + pPort);
	}

	/** Reads HOST and PORT from [wh.config]/RemotingServerProperties.properties and serves. */
	public static void main(String[] pArgs) throws Exception {
		Properties lProperties = new Properties();
		InputStream lInput = new FileInputStream(System.getProperty("wh.config", "config") + File.separator
				+ "RemotingServerProperties.properties");
		try {
			lProperties.load(lInput);
		} finally {
			lInput.close();
		}
		String lHost = lProperties.getProperty("HOST", "localhost").trim();
		int lPort = Integer.parseInt(lProperties.getProperty("PORT").trim());
		start(lHost, lPort);
		System.out.println("Stand-in catalog server listening on http://" + lHost + ":" + lPort);
		Thread.currentThread().join();
	}

	public Object invoke(InvocationRequest pInvocation) throws Throwable {
		Object lParam = pInvocation.getParameter();
		if (!(lParam instanceof WHRequestDTO)) {
			return errorReply("Not a WHRequestDTO: " + lParam, new Exception("Not a WHRequestDTO: " + lParam));
		}
		WHRequestDTO lRequest = (WHRequestDTO) lParam;
		HashMap lReply = dispatch(lRequest);
		List lCallbacks = (List) lReply.remove("callbacks");
		if (lRequest.getCallBackRequired() && lCallbacks != null) {
			sendCallbacks(pInvocation.getSessionId(), lCallbacks);
		}
		return lReply;
	}

	/** Calls the handler method the request names; any failure becomes an "error" reply. */
	private HashMap dispatch(WHRequestDTO pRequest) {
		String lClassName = pRequest.getBusinessClassName();
		String lMethodName = pRequest.getBusinessMethodName();
		try {
			if (lClassName == null || !lClassName.startsWith(SERVER_PREFIX)) {
				throw new ClassNotFoundException("Not a server business class: " + lClassName);
			}
			String lSimpleName = lClassName.substring(lClassName.lastIndexOf('.') + 1);
			Class lHandlerClass = Class.forName(HANDLER_PACKAGE + lSimpleName);
			Method lMethod = lHandlerClass.getMethod(lMethodName, WHRequestDTO.class);
			HashMap lReply = (HashMap) lMethod.invoke(lHandlerClass.newInstance(), pRequest);
			return lReply == null ? new HashMap() : lReply;
		} catch (Throwable pThrowable) {
			Throwable lCause = pThrowable;
			if (lCause instanceof InvocationTargetException && lCause.getCause() != null) {
				lCause = lCause.getCause();
			}
			String lMessage = lCause.getMessage() == null ? lCause.toString() : lCause.getMessage();
			gLogger.writeError(WHStubServer.class.getName(), lClassName + "." + lMethodName + ": " + lMessage);
			return errorReply(lMessage, lCause);
		}
	}

	private static HashMap errorReply(String pMessage, Throwable pCause) {
		HashMap lReply = new HashMap();
		lReply.put("error", new WHErrorDTO(pMessage, pCause));
		return lReply;
	}

	/** Queues each map as a pull callback on the listeners that the client pSessionId added. */
	private void sendCallbacks(String pSessionId, List pCallbacks) throws Exception {
		List lTargets = new ArrayList();
		synchronized (gListeners) {
			for (int i = 0; i < gListeners.size(); i++) {
				Object lListener = gListeners.get(i);
				if (lListener instanceof ServerInvokerCallbackHandler
						&& pSessionId != null
						&& pSessionId.equals(((ServerInvokerCallbackHandler) lListener).getClientSessionId())) {
					lTargets.add(lListener);
				}
			}
		}
		if (lTargets.isEmpty()) {
			gLogger.writeError(WHStubServer.class.getName(), "No callback listener for client " + pSessionId);
		}
		for (int i = 0; i < lTargets.size(); i++) {
			InvokerCallbackHandler lListener = (InvokerCallbackHandler) lTargets.get(i);
			for (int j = 0; j < pCallbacks.size(); j++) {
				lListener.handleCallback(new Callback(pCallbacks.get(j)));
			}
		}
	}

	/** Each listener keeps its callbacks in its WHStubCallbackStore, so they go out one at a time. */
	public void addListener(InvokerCallbackHandler pCallbackHandler) {
		if (pCallbackHandler instanceof ServerInvokerCallbackHandler) {
			((ServerInvokerCallbackHandler) pCallbackHandler).setShouldPersist(true);
		}
		synchronized (gListeners) {
			gListeners.add(pCallbackHandler);
		}
	}

	public void removeListener(InvokerCallbackHandler pCallbackHandler) {
		synchronized (gListeners) {
			gListeners.remove(pCallbackHandler);
		}
	}

	public void setMBeanServer(MBeanServer pServer) {
	}

	public void setInvoker(ServerInvoker pInvoker) {
	}
}
