/*
 * Requests stocked-product results from the server and returns the reply map. Each fetch puts
 * positional parameters in a list, wraps them in a request naming a server business class and
 * method, and sends it through the remoting communicator. An "error" entry in the reply is
 * rethrown as its exception. getAllProducts can request callbacks in batches of 50, which
 * getCallback then fetches through the same communicator field. The communicator is destroyed once
 * a reply reports callbackAvailable as "false".
 */
package org.wh.client.frontend.result.view.stockedview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.view.WHResultBaseBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

public class WHStockedBusiness extends WHResultBaseBusiness {
	/**
	 * This field is shared by getAllProducts and getCallback. getRelatedProducts uses its own
	 * local instance instead.
	 */
	private WHRemotingCommunicator lWHWhRemotingCommunicator;

	public WHStockedBusiness() throws Exception {
		lWHWhRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	public WHStockedBusiness(WHResultsGUI pWHResultsGUI) throws Exception {
		super(pWHResultsGUI);
		lWHWhRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	/**
	 * This Method fetches all the stocked products for the given part type
	 *
	 * @param pPartType          The part type
	 * @param pVID               The VID
	 * @param pMfgCount          The number of mfgs
	 * @param pMfgs              The selected mfgs
	 * @param pConditionCount    The number of conditions
	 * @param pConditions        The selected conditions
	 * @param pSortingType       The sorting type; "vendor_sorting" requests callbacks
	 * @param pLocationId        Not used
	 * @param pCustomSubgroupId  The custom subgroup ids
	 * @return The result map of the server call
	 * @throws Exception The exception reported by the server
	 */
	public HashMap getAllProducts(String[] pPartType,
								  String pVID,
								  int pMfgCount,
								  String pMfgs,
								  int pConditionCount,
								  String pConditions,
								  String pSortingType,
								  String pLocationId,
								  Vector pCustomSubgroupId)
			throws Exception {
		HashMap lSupplierProducts = new HashMap();

		// The list has no keys, so each value is known only by its position; the order and count
		// below must stay as they are.
		ArrayList lInputParams = new ArrayList();
		lInputParams.add(pPartType);
		lInputParams.add(pVID);
		// The counts are sent as strings, so 3 becomes "3".
		lInputParams.add(String.valueOf(pMfgCount));
		lInputParams.add(pMfgs);
		lInputParams.add(String.valueOf(pConditionCount));
		lInputParams.add(pConditions);
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("MARKET"));
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("SHOW COUNTERMAN"));
		lInputParams.add(pCustomSubgroupId);
		lInputParams.add("JX1.04.00");
		lInputParams.add(WHApplicationGlobal.getLocalIPAddress());
		lInputParams.add(WHFrontEndSession.getLookupQueue().getCurrentLookup().getDisplayName());
		lInputParams.add("0");

		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHViewResultsStockedViewBusiness");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setBusinessMethodName("getStockedInfo");
		lWHRequestDTO.setDbConnectionRequired(true);
		lWHRequestDTO.setResultPriceFetchAlone(true);
		// pSortingType must not be null. The match ignores case, so "VENDOR_SORTING" also turns
		// callbacks on.
		if (pSortingType.equalsIgnoreCase("vendor_sorting")) {
			lWHRequestDTO.setCallBackRequired(true);
			lWHRequestDTO.setCallbackSize(50);
		} else {
			lWHRequestDTO.setCallBackRequired(false);
		}
		lSupplierProducts = lWHWhRemotingCommunicator.invoke(lWHRequestDTO);
		// The server reports failure as an "error" entry rather than by throwing, so the stored
		// exception object is cast and rethrown here.
		if (lSupplierProducts.get("error") != null) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lSupplierProducts.get("error");
			throw (Exception) lWHErrorDTO.getExceptionObject();
		}
		// The communicator is released only when the flag is exactly "false". If the flag is
		// missing, the communicator stays open for getCallback.
		if (WHUtility.isEqual(lSupplierProducts.get("callbackAvailable"), "false")) {
			lWHWhRemotingCommunicator.destroy();
		}

		return lSupplierProducts;
	}

	public HashMap getRelatedProducts(String pGroup,
									  String pSubGroup,
									  String pPartType,
									  String pVID,
									  int pMfgCount,
									  String pMfgs,
									  int pConditionCount,
									  String pConditions,
									  Vector lGroupId,
									  Vector pSubGroupid
	) throws Exception {

		HashMap lSupplierProducts = new HashMap();

		ArrayList lInputParams = new ArrayList();
		lInputParams.add(pGroup);
		lInputParams.add(pSubGroup);
		lInputParams.add(pPartType);
		lInputParams.add(pVID);
		lInputParams.add(String.valueOf(pMfgCount));
		lInputParams.add(pMfgs);
		lInputParams.add(String.valueOf(pConditionCount));
		lInputParams.add(pConditions);
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("MARKET"));
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("SHOW COUNTERMAN"));
		lInputParams.add(lGroupId);
		lInputParams.add(pSubGroupid);
		lInputParams.add("JX1.04.00");
		lInputParams.add("0");

		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHViewResultsStockedViewBusiness");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setBusinessMethodName("getStockedRelatedInfo");
		// Callbacks are off, so the callback size set below takes effect only if the communicator
		// reads it anyway.
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		lWHRequestDTO.setCallbackSize(50);
		WHRemotingCommunicator lWhRemotingCommunicator = WHRemotingCommunicator.getInstance();
		lSupplierProducts = lWhRemotingCommunicator.invoke(lWHRequestDTO);
		if (lSupplierProducts.get("error") != null) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lSupplierProducts.get("error");
			throw (Exception) lWHErrorDTO.getExceptionObject();
		}
		if (WHUtility.isEqual(lSupplierProducts.get("callbackAvailable"), "false")) {
			lWhRemotingCommunicator.destroy();
		}

		return lSupplierProducts;
	}

	/**
	 * Meant to follow a vendor-sorted getAllProducts call. Unlike the first reply, the end flag
	 * here sits inside the nested "outputData" map, and String.valueOf lets a Boolean or a String
	 * false end the stream.
	 */
	public HashMap getCallback() throws Exception {
		HashMap lCallbackResult = lWHWhRemotingCommunicator.getCallbacks();
		if (WHUtility.isNotNull(lCallbackResult) && lCallbackResult.containsKey("outputData")) {
			HashMap temp = (HashMap) lCallbackResult.get("outputData");
			if (WHUtility.isNotNull(temp) && temp.containsKey("callbackAvailable") &&
					"false".equalsIgnoreCase(String.valueOf(temp.get("callbackAvailable")))) {
				lWHWhRemotingCommunicator.destroy();
			}
		}
		return lCallbackResult;
	}

	@Override
	public void resourceClean() throws Exception {
		// The base cleanup runs first; the reference is then dropped, so getCallback cannot be
		// used afterwards.
		super.resourceClean();
		lWHWhRemotingCommunicator = null;
	}
}
