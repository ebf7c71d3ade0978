package org.wh.client.environment;

import java.util.HashMap;
import java.util.Vector;

/**
 * The columns of the service interval result, loaded once from the server at start.
 */
public class WHResultFunctionalMappingManager {

	private HashMap gLayout = new HashMap();

	/**
	 * Loads the service interval layout: outputData holds LAYOUT (Vector of WHResultLayoutDTO) and
	 * VARIABLES (field name to the property of the result record it shows).
	 */
	public boolean init() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.WHResultFunctionalMappingManager",
				"Start loading the service interval layout");
		Object lOutputData = WHManagerRequest.getOutputData("org.wh.server.environment.WHResultLayoutManagerBusiness",
				"getServiceIntervalLayout");
		if (lOutputData != null) {
			gLayout = (HashMap) lOutputData;
		}
		return true;
	}

	/** The columns of the service interval result (Vector of WHFunctionalMapping), in order. */
	public Vector getServiceIntervalMapping() {
		return WHFunctionalMappingManager.toMappings((Vector) gLayout.get("LAYOUT"), false,
				(HashMap) gLayout.get("VARIABLES"), new HashMap());
	}
}
