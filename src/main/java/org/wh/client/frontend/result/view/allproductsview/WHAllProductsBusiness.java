package org.wh.client.frontend.result.view.allproductsview;

import java.util.ArrayList;
import java.util.HashMap;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.view.WHResultBaseBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Business of the all product lines view: fetches the parts of every product line for the part
 * types of the current lookup. The parameter list is positional, as for the stocked view.
 */
public class WHAllProductsBusiness extends WHResultBaseBusiness {
	private WHRemotingCommunicator gWHRemotingCommunicator;

	public WHAllProductsBusiness() throws Exception {
		gWHRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	public WHAllProductsBusiness(WHResultsGUI pWHResultsGUI) throws Exception {
		super(pWHResultsGUI);
		gWHRemotingCommunicator = WHRemotingCommunicator.getInstance();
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
		HashMap lAllProducts = null;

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

		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHViewResultsAllProductLinesViewBusiness");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setBusinessMethodName("getAllProductLinesInfo");
		lWHRequestDTO.setDbConnectionRequired(true);
		lWHRequestDTO.setResultPriceFetchAlone(true);
		// Only the vendor sorting is delivered in callbacks, read later through getCallback.
		if (pSortingType.equalsIgnoreCase("vendor_sorting")) {
			lWHRequestDTO.setCallBackRequired(true);
			lWHRequestDTO.setCallbackSize(50);
		} else {
			lWHRequestDTO.setCallBackRequired(false);
		}
		lAllProducts = gWHRemotingCommunicator.invoke(lWHRequestDTO);
		if (lAllProducts.get("error") != null) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lAllProducts.get("error");
			throw (Exception) lWHErrorDTO.getExceptionObject();
		}
		if (WHUtility.isEqual(lAllProducts.get("callbackAvailable"), "false")) {
			gWHRemotingCommunicator.destroy();
		}
		return lAllProducts;
	}

	/**
	 * Reads the next callback of the last fetch; the communicator is destroyed once the server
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
