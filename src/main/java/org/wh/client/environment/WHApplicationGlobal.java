/*
 * Keeps client-wide state in static fields: the POS server's XML-RPC client and its availability,
 * the application type, parent pane, location id, version strings and an event-dispatch flag. init
 * needs the POS host and port from WHClientEnvProperties, and setApplicationType must be called
 * before it. It builds the POS client from those values and, for the "Front_End" type, refuses to
 * start without a location id from WHGlobal. Failures are shown to the user in an error dialog and
 * reported as a false return rather than an exception, and other classes read the state through
 * the static getters.
 */
package org.wh.client.environment;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JOptionPane;

import org.apache.xmlrpc.XmlRpcClient;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.WHParentPane;
import org.wh.client.guiframework.utils.WHCursorController;
import org.wh.client.startup.WHJXProgress;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/**
 * This class contains the application globals
 * 
 * 
 */
public class WHApplicationGlobal {
	// Data Members //
	private static WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();
	private static WHParentPane parentPane = null;

	/**
	 * Starts empty rather than null, so the "Front_End" comparison in init is false until a type
	 * is set.
	 */
	private static String applicationType = "";

	private static boolean posAvailable = false;
	private static String locationId = null;
	private static boolean eventDispatchThreadAlive = false;

	public static String jcatFrontEndServerVersion = null;
	public static String jcatServerVersion = null;
	
	private static XmlRpcClient posClient = null;

	/**
	 * @return returns the jcatFrontEndServerVersion
	 */
	public static String getJcatFrontEndServerVersion() {
		return jcatFrontEndServerVersion;
	}

	/**
	 * @param jcatFrontEndServerVersion
	 *            the jcatFrontEndServerVersion to set
	 */
	public static void setJcatFrontEndServerVersion(
			String jcatFrontEndServerVersion) {
		WHApplicationGlobal.jcatFrontEndServerVersion = jcatFrontEndServerVersion;
	}

	/**
	 * @return returns the jcatServerVersion
	 */
	public static String getJcatServerVersion() {
		return jcatServerVersion;
	}

	/**
	 * @param jcatServerVersion
	 *            the jcatServerVersion to set
	 */
	public static void setJcatServerVersion(String jcatServerVersion) {
		WHApplicationGlobal.jcatServerVersion = jcatServerVersion;
	}

	// Public Methods //
	public static String getApplicationType() {
		return applicationType;
	}

	public static void setApplicationType(String pApplicationType) {
		applicationType = pApplicationType;
	}

	public static void setParentPane(WHParentPane pParentPane) {
		parentPane = pParentPane;
	}

	public static WHParentPane getParentPane() {
		return parentPane;
	}

	public static void eventStart() {
		WHCursorController.showBusyCursor();
	}

	public static void eventEnd() {
		WHCursorController.showDefaultCursor();
	}

	/**
	 * Reads the logger again so that a logger configured after class loading is the one used.
	 */
	public static boolean init() throws Exception {
		lWHLogger = WHClientEnvProperties.getClientLogger();
		// Initialize the server connection
		String lServerURL = "", lHost = WHClientEnvProperties
				.getPosserverHost(), lPort = WHClientEnvProperties
				.getPosserverPort();
		// Look at host and port information. If it is not available
		// set POS Availability to false
		if (WHUtility.isNotNull(lHost) && WHUtility.isNotNull(lPort)) {
			try {
				lServerURL = "http://" + lHost + ":" + lPort;
				posClient = new XmlRpcClient(lServerURL);
				setPosClient(posClient);
				// Availability comes from a server check made through WHPOSBusiness, not just from
				// the URL being well formed.
				posAvailable = WHPOSBusiness.isPOSServerAvailable();
				setPosAvailable(posAvailable);
			} catch (MalformedURLException pMalformedURLException) {
				lWHLogger.writeError(
						"org.wh.client.environment.frontend.WHApplicationGlobal",
						" Invalid URL", pMalformedURLException);
				showErrorMessage("Invalid URL for POS Server");
				setPosAvailable(false);
				return false;
			}
			// An unreachable server is only logged; init carries on and can still return true.
			if (!getPosAvailable()) {
				lWHLogger
						.writeInfo(
								"org.wh.client.environment.frontend.WHApplicationGlobal",
								"POS is not available");
			}
		} else {
			lWHLogger
					.writeInfo(
							"org.wh.client.environment.frontend.WHApplicationGlobal",
							"POS is not available");
			setPosAvailable(false);
		}

		// Checks the location id held by WHGlobal, not this class's own locationId field; any
		// other application type skips this check.
		if ("Front_End"
				.equals(getApplicationType())
				&& isNull(WHGlobal.getLocationId())) {
			lWHLogger
					.writeInfo(
							"org.wh.client.environment.frontend.WHApplicationGlobal",
							"Location id is null");
			showErrorMessage("Location id is null");
			return false;
		}
		// Reset on every init call, whatever its previous value.
		eventDispatchThreadAlive = false;
		lWHLogger
				.writeInfo(
						"org.wh.client.environment.frontend.WHApplicationGlobal",
						"Finished initialising global");
		return true;
	}

	public static void setPosAvailable(boolean pPosAvailable) {
		posAvailable = pPosAvailable;
	}

	public static boolean getPosAvailable() {
		return posAvailable;
	}

	public static void setLocationId(String pLocationId) {
		locationId = pLocationId;
	}

	public static String getLocationId() {
		return locationId;
	}

	// Private Methods //
	private static boolean isNull(Object pStr) {
		// True for null and for any value whose text is empty after trimming, such as "   ".
		if (pStr == null || pStr.toString().trim().length() == 0
				|| pStr.toString().trim().equals(""))
			return true;
		else
			return false;
	}

	private static void showErrorMessage(String message) {
		// WHJXProgress is notified before the dialog appears, because showMessageDialog blocks the
		// calling thread until the user closes it.
		WHJXProgress.notifyThread();
		JOptionPane.showMessageDialog(null, message, "WHI",
				JOptionPane.ERROR_MESSAGE);
	}

	public static boolean getEventDispatchThreadAlive() {
		return eventDispatchThreadAlive;
	}

	public static void setEventDispatchThreadAlive(
			boolean eventDispatchThreadAlive) {
		WHApplicationGlobal.eventDispatchThreadAlive = eventDispatchThreadAlive;
	}

	public static void setPosClient(XmlRpcClient pPosClient) {
		posClient = pPosClient;
	}

	public static XmlRpcClient getPosClient() {
		return posClient;
	}

	/**
	 * Walks every network interface and collects the non-loopback IPv4 addresses in enumeration
	 * order, then returns the first of them; IPv6 addresses are skipped.
	 */
	public static String getLocalIPAddress() throws IOException {
		ArrayList<String> ip4AddressArrayList = new ArrayList<String>();

		Enumeration allNetworkInterfaces = NetworkInterface
				.getNetworkInterfaces();
		Enumeration allIpAddress = null;
		InetAddress inetAddress = null;
		if (allNetworkInterfaces != null) {
			while (allNetworkInterfaces.hasMoreElements()) {
				allIpAddress = ((NetworkInterface) allNetworkInterfaces
						.nextElement()).getInetAddresses();
				if (allIpAddress != null) {
					while (allIpAddress.hasMoreElements()) {
						inetAddress = (InetAddress) allIpAddress.nextElement();
						if (!inetAddress.isLoopbackAddress()
								&& inetAddress instanceof Inet4Address) {
							ip4AddressArrayList.add(inetAddress
									.getHostAddress());
						}
					}
				}
			}
		}
		if (ip4AddressArrayList.size() == 0) {
			// When no such address exists, falls back to the address resolved for the local host
			// name, which may be a loopback address.
			return InetAddress.getLocalHost().getHostAddress();
		}
		return ip4AddressArrayList.get(0);
	}
}
