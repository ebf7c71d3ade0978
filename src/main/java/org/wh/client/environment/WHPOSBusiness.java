/*
 * Asks the point-of-sale system, through the UI request communicator, whether its server is up,
 * with the location id as the one request element.
 */
package org.wh.client.environment;

import java.util.Vector;

import org.wh.client.remoting.pos.WHUIRequestCommunicator;

/**
 * Asks the point-of-sale system whether it is up.
 */
public class WHPOSBusiness {

	public static boolean isPOSServerAvailable() throws Exception {
		Vector lRequest = new Vector();
		// A location id of null goes out as an empty string, so the request always carries exactly
		// one element.
		lRequest.add(WHClientEnvProperties.getLocationId() == null ? "" : WHClientEnvProperties.getLocationId());
		return new WHUIRequestCommunicator().isPOSServerAvailable(lRequest);
	}
}
