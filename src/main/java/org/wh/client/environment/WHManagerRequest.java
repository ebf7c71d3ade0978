package org.wh.client.environment;

import java.util.HashMap;

import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The request the managers of the front end send once at start to load what they hold: a server
 * business method without parameters, on a database connection, with no callbacks.
 */
public class WHManagerRequest {

	private WHManagerRequest() {
	}

	/**
	 * Calls the method; an "error" in the response is thrown as an exception carrying its message.
	 *
	 * @return the outputData of the response, null when it has none
	 */
	public static Object getOutputData(String pBusinessClassName, String pBusinessMethodName) throws Exception {
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName(pBusinessClassName);
		lWHRequestDTO.setBusinessMethodName(pBusinessMethodName);
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		if (lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		return lResponse.get("outputData");
	}
}
