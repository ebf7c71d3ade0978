package org.wh.client.environment;

import java.util.HashMap;

import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHLocationInfoDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * Loads, from the server, the information of the location this client runs for. It is the first
 * request a front end sends: every later one carries the location's account number.
 */
public class WHLocationManager {

	private WHLocationInfoDTO gLocationInfo = null;

	public boolean init() throws Exception {
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.environment.WHLocationManagerBusiness");
		lWHRequestDTO.setBusinessMethodName("getLocationInfo");
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		if (lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		gLocationInfo = (WHLocationInfoDTO) lResponse.get("outputData");
		return gLocationInfo != null;
	}

	public WHLocationInfoDTO getLocationInfo() {
		return gLocationInfo;
	}
}
