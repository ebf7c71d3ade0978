package org.wh.client.remoting.pos;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;

/**
 * This class involves in Java reflection concept to call the requested business object method dynamically.
 */
public class WHPOSRequestCommunicator {

	/**
	 * Single shared instance, created on the first getInstance call and reused after that.
	 */
	private static WHPOSRequestCommunicator lWHPOSRequestCommunicator = null;
	/**
	 * True while a request is being dispatched; a call that finds it true gets a busy table back
	 * and nothing is invoked.
	 */
	private static volatile boolean lPartRequestInProcess = false;

	/**
	 * Marks a request as in process if none is, in one atomic step.
	 *
	 * @return true if this caller set the flag.
	 */
	private static synchronized boolean tryStartPartRequest() {
		if (lPartRequestInProcess) {
			return false;
		}
		lPartRequestInProcess = true;
		return true;
	}

	/**
	 * Constructs a WHPOSRequestCommunicator instance.
	 */
	private WHPOSRequestCommunicator() {
	}

	/**
	 * Returns the shared instance of WHPOSRequestCommunicator.
	 *
	 * @return WHPOSRequestCommunicator this.
	 */
	public static WHPOSRequestCommunicator getInstance() throws Exception {
		if (lWHPOSRequestCommunicator == null) {
			lWHPOSRequestCommunicator = new WHPOSRequestCommunicator();
		}
		return lWHPOSRequestCommunicator;
	}

	/**
	 * Loads the class named by CLASS_NAME, creates it through its public no-argument constructor
	 * and calls its public METHOD_NAME(Hashtable), passing the whole request table including the
	 * two name entries. The target must return a Hashtable or the cast throws ClassCastException.
	 */
	public Hashtable handlePOSRequests(Hashtable pClassAndMethod)
			throws Exception {
		Hashtable lBusinessResult = null;
		boolean lThisRequestInProcess = false;
		try {
			Class lBusinessClass = null;
			Method lBusinessMethod = null;
			lBusinessResult = new Hashtable();

			// 4. Check for an Instance of Selected Request Class to Process[Incase of been already in
			// process of other request, skip the from this active request.
			if (tryStartPartRequest()) {
				lThisRequestInProcess = true;

				// 5. Get the Class Name of Selected Request to Process.
				String lClassName = (String) pClassAndMethod.get("CLASS_NAME");

				// 6. Get the Method Name, which Handles the Selected Request Class.
				String lMethodName = (String) pClassAndMethod
						.get("METHOD_NAME");

				// 7. If both Class Name & Method of Selection are Not None, then process further else return the error message to client.
				if ((lClassName != null) && (lMethodName != null)) {
					try {
						// 8. Load the Selected Request Handler Class for Dynamic Processing. Returns the reference to the class.
						lBusinessClass = Class.forName(lClassName);
						// 9. Gets the method of request handler class, which has to process the request.
						lBusinessMethod = lBusinessClass.getMethod(
								lMethodName, Hashtable.class);
						// 10. Creates an Instance of request handler class to process the selected request.
						Object lBusinessClassInstance = lBusinessClass
								.newInstance();

						// 11. Set the input parameters to pass request handler class.
						Object lBusinessConnectionArguments[] = {pClassAndMethod};

						// Wait until the event dispatch thread is no longer busy.
						while(WHGlobal.getEventDispatchThreadAlive()) {
							// The loop has no sleep or limit and logs a debug line on every pass;
							// invoke runs only once WHGlobal reports the event dispatch thread not
							// alive.
							WHClientEnvProperties.getClientLogger().
							writeDebug("org.wh.client.remoting.pos.WHPOSRequestCommunicator"," Inside While WHPOSRequestCommunicator");
						}
						// 12. Based the Selection of Request and it's method of request handler, it process the request and return the result to client.
						lBusinessResult = (Hashtable) lBusinessMethod.invoke(
								lBusinessClassInstance,
								lBusinessConnectionArguments);
					}
					// For Reflection Invocation.
					catch (ClassNotFoundException pClassNotFoundException) {
						// Reflection failures are rethrown unchanged; an InvocationTargetException
						// carries the handler's own exception as its cause.
						throw pClassNotFoundException;
					} catch (InstantiationException pInstantiationException) {
						throw pInstantiationException;
					} catch (IllegalAccessException pIllegalAccessException) {
						throw pIllegalAccessException;
					} catch (NoSuchMethodException pNoSuchMethodException) {
						throw pNoSuchMethodException;
					}
					// For Method Invocation Exception.
					catch (InvocationTargetException pInvocationTargetException) {
						throw pInvocationTargetException;
					}
				} else {
					// A missing class or method name yields an error table rather than an
					// exception.
					lBusinessResult.put("STATUS", "-1");
					lBusinessResult.put("MESSAGE",
							"Class Name & Method Name Error");
				}
			} else {
				lBusinessResult.put("STATUS", new Integer(-1));
				lBusinessResult.put("MESSAGE",
						"Server is busy, Request is not completed ");
			}
		} finally {
			// Only the request that set the flag clears it: a busy answer leaves the running one marked.
			if (lThisRequestInProcess) {
				lPartRequestInProcess = false;
			}
		}
		return lBusinessResult;

	}

}
