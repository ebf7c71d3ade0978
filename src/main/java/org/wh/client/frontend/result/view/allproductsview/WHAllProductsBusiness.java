package org.wh.client.frontend.result.view.allproductsview;

import java.util.ArrayList;
import java.util.HashMap;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.view.WHResultCallbackBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.dto.WHRequestDTO;

/**
 * Business of the all product lines view: fetches the parts of every product line for the part
 * types of the current lookup. The parameter list is positional, as for the stocked view.
 */
public class WHAllProductsBusiness extends WHResultCallbackBusiness {

	public WHAllProductsBusiness() throws Exception {
	}

	public WHAllProductsBusiness(WHResultsGUI pWHResultsGUI) throws Exception {
		super(pWHResultsGUI);
	}

	/**
	 * Fetches the parts of all product lines for the given part types.
	 *
	 * @param pPartType       The part types
	 * @param pVID            The VID
	 * @param pMfgCount       The number of mfgs
	 * @param pMfgs           The selected mfgs, three characters each, or "*"
	 * @param pConditionCount The number of conditions
	 * @param pConditions     The selected conditions
	 * @param pSortingType    The sorting type; "vendor_sorting" requests callbacks
	 * @return The result map of the server call
	 * @throws Exception The exception reported by the server
	 */
	public HashMap getAllProducts(String[] pPartType,
								  String pVID,
								  int pMfgCount,
								  String pMfgs,
								  int pConditionCount,
								  String pConditions,
								  String pSortingType) throws Exception {
		ArrayList lInputParams = new ArrayList();
		lInputParams.add(pPartType);
		lInputParams.add(pVID);
		lInputParams.add(String.valueOf(pMfgCount));
		lInputParams.add(pMfgs);
		lInputParams.add(String.valueOf(pConditionCount));
		lInputParams.add(pConditions);
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("MARKET"));
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("SHOW COUNTERMAN"));
		lInputParams.add("JX1.04.00");
		lInputParams.add(WHApplicationGlobal.getLocalIPAddress());
		lInputParams.add(WHFrontEndSession.getLookupQueue().getCurrentLookup().getDisplayName());
		lInputParams.add("0");

		WHRequestDTO lWHRequestDTO = createRequest("org.wh.server.frontend.result.WHViewResultsAllProductLinesViewBusiness",
				"getAllProductLinesInfo", lInputParams);
		lWHRequestDTO.setResultPriceFetchAlone(true);
		// Only the vendor sorting is delivered in callbacks, read later through getCallback.
		if (pSortingType.equalsIgnoreCase("vendor_sorting")) {
			lWHRequestDTO.setCallBackRequired(true);
			lWHRequestDTO.setCallbackSize(50);
		} else {
			lWHRequestDTO.setCallBackRequired(false);
		}
		return invokeRequest(lWHRequestDTO);
	}
}
