/*
 * Fetches the server's configuration parameter values or location users: each public method sends
 * a request naming the server method, with a database connection and no callback, and returns the
 * response's outputData map.
 */
package org.wh.client.environment;

import java.util.HashMap;

import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * Fetches the configuration parameters and the location users from the server.
 */
public class WHAppConfigurationManagerBusiness {

	public HashMap getAllParamValues() throws Exception {
		return fetch("getAllParamValues");
	}

	public HashMap getAllLocationUsers() throws Exception {
		return fetch("getAllLocationUsers");
	}

	private HashMap fetch(String pMethodName) throws Exception {
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.environment.WHAppConfigurationManagerBusiness");
		lWHRequestDTO.setBusinessMethodName(pMethodName);
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		// An error entry becomes an exception with the server's message, before any output is
		// read.
		if (lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		HashMap lValues = (HashMap) lResponse.get("outputData");
		// Missing output gives an empty map rather than null.
		return lValues == null ? new HashMap() : lValues;
	}
}
