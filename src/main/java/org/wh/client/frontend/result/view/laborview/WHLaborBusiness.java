package org.wh.client.frontend.result.view.laborview;

import java.util.ArrayList;
import java.util.HashMap;

import org.wh.client.frontend.result.view.WHResultBaseBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Business of the labor view: fetches the labor rows (fixed width "L" records) of a vehicle for
 * the part types of the current lookup. The rest arrives through callbacks.
 */
public class WHLaborBusiness extends WHResultBaseBusiness {
	private WHRemotingCommunicator gWHRemotingCommunicator;

	public WHLaborBusiness() throws Exception {
		gWHRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	public WHLaborBusiness(WHResultsGUI pWHResultsGUI) throws Exception {
		super(pWHResultsGUI);
		gWHRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	/**
	 * Fetches the labor rows.
	 *
	 * @param pVID      The VID
	 * @param pPartType The part type numbers
	 * @return The result map of the server call
	 * @throws Exception The exception reported by the server
	 */
	public HashMap getLaborData(String pVID, String[] pPartType) throws Exception {
		ArrayList lInputParams = new ArrayList();
		lInputParams.add(pVID);
		lInputParams.add(pPartType);

		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHViewResultsLaborViewBusiness");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setBusinessMethodName("getLaborInfo");
		lWHRequestDTO.setDbConnectionRequired(true);
		lWHRequestDTO.setCallBackRequired(true);
		lWHRequestDTO.setCallbackSize(50);

		HashMap lLaborData = gWHRemotingCommunicator.invoke(lWHRequestDTO);
		if (lLaborData.get("error") != null) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lLaborData.get("error");
			throw (Exception) lWHErrorDTO.getExceptionObject();
		}
		if (WHUtility.isEqual(lLaborData.get("callbackAvailable"), "false")) {
			gWHRemotingCommunicator.destroy();
		}
		return lLaborData;
	}

	/**
	 * Reads the next callback of the labor fetch; the communicator is destroyed once the server
	 * reports that no callback is left.
	 */
	public HashMap getCallback() throws Exception {
		HashMap lCallbackResult = gWHRemotingCommunicator.getCallbacks();
		if (WHUtility.isNotNull(lCallbackResult) && lCallbackResult.containsKey("outputData")) {
			HashMap lOutputData = (HashMap) lCallbackResult.get("outputData");
			if (WHUtility.isNotNull(lOutputData) && lOutputData.containsKey("callbackAvailable")
					&& "false".equalsIgnoreCase(String.valueOf(lOutputData.get("callbackAvailable")))) {
				gWHRemotingCommunicator.destroy();
			}
		}
		return lCallbackResult;
	}

	@Override
	public void resourceClean() throws Exception {
		super.resourceClean();
		gWHRemotingCommunicator = null;
	}
}
