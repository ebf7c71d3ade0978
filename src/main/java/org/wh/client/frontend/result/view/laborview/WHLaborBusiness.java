package org.wh.client.frontend.result.view.laborview;

import java.util.ArrayList;
import java.util.HashMap;

import org.wh.client.frontend.result.view.WHResultCallbackBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.dto.WHRequestDTO;

/**
 * Business of the labor view: fetches the labor rows (fixed width "L" records) of a vehicle for
 * the part types of the current lookup. The rest arrives through callbacks.
 */
public class WHLaborBusiness extends WHResultCallbackBusiness {

	public WHLaborBusiness() throws Exception {
	}

	public WHLaborBusiness(WHResultsGUI pWHResultsGUI) throws Exception {
		super(pWHResultsGUI);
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

		WHRequestDTO lWHRequestDTO = createRequest("org.wh.server.frontend.result.WHViewResultsLaborViewBusiness",
				"getLaborInfo", lInputParams);
		lWHRequestDTO.setCallBackRequired(true);
		lWHRequestDTO.setCallbackSize(50);
		return invokeRequest(lWHRequestDTO);
	}
}
