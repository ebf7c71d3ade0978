package org.wh.client.environment;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;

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
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.environment.WHResultLayoutManagerBusiness");
		lWHRequestDTO.setBusinessMethodName("getServiceIntervalLayout");
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		if (lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		if (lResponse.get("outputData") != null) {
			gLayout = (HashMap) lResponse.get("outputData");
		}
		return true;
	}

	/** The columns of the service interval result (Vector of WHFunctionalMapping), in order. */
	public Vector getServiceIntervalMapping() {
		return WHFunctionalMappingManager.toMappings((Vector) gLayout.get("LAYOUT"), false,
				(HashMap) gLayout.get("VARIABLES"), new HashMap());
	}
}
