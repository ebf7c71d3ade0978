package org.wh.client.frontend.result.view.supplierview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.frontend.result.view.WHResultBaseBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Business of the supplier views: fetches the supplier master list the supplier views are built
 * from, and the parts of one supplier.
 */
public class WHSupplierBusiness extends WHResultBaseBusiness {

	public WHSupplierBusiness() {
	}

	public WHSupplierBusiness(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}

	/**
	 * Fetches the suppliers of a location.
	 *
	 * @param pLocationId     The location id
	 * @param pPrimarySupplier "true" for the primary suppliers only
	 * @return Vector of WHJX14SupplierMasterDTO, empty when the server sends none
	 * @throws Exception The exception reported by the server
	 */
	public Vector getSupplierList(String pLocationId, String pPrimarySupplier) throws Exception {
		Vector lSupplierList = new Vector();

		ArrayList lInputParams = new ArrayList();
		lInputParams.add(pLocationId);
		lInputParams.add(pPrimarySupplier);

		WHRequestDTO lWHRequestDTO = createRequest("org.wh.server.frontend.result.WHViewResultsSupplierViewBusiness",
				"getSupplierList", lInputParams);
		lWHRequestDTO.setCallBackRequired(false);

		HashMap lResult = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		throwServerError(lResult);
		if (WHUtility.isNotNull(lResult.get("outputData"))) {
			lSupplierList = (Vector) lResult.get("outputData");
		}
		return lSupplierList;
	}

	/**
	 * Fetches the parts one supplier offers for the given part types. A server error is left in
	 * the map under "error", where the supplier data holders read it.
	 *
	 * @param pPartTypes             The part types
	 * @param pVID                   The VID
	 * @param pMfgCount              The number of mfgs
	 * @param pMfgs                  The selected mfgs
	 * @param pConditionCount        The number of conditions
	 * @param pConditionIdCollection The selected conditions
	 * @param pSorting               The sorting type
	 * @param pSupplier              The supplier: name, id and creating location id
	 * @return The result map of the server call
	 * @throws Exception When the server cannot be reached
	 */
	public HashMap getSupplierProducts(String[] pPartTypes, String pVID, int pMfgCount, String pMfgs,
			int pConditionCount, String pConditionIdCollection, String pSorting, String[] pSupplier) throws Exception {
		ArrayList lInputParams = new ArrayList();
		lInputParams.add(pPartTypes);
		lInputParams.add(pVID);
		lInputParams.add(String.valueOf(pMfgCount));
		lInputParams.add(pMfgs);
		lInputParams.add(String.valueOf(pConditionCount));
		lInputParams.add(pConditionIdCollection);
		lInputParams.add(pSorting);
		lInputParams.add(pSupplier);
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("MARKET"));
		lInputParams.add(new WHAppConfigurationManager().getParameterValue("SHOW COUNTERMAN"));
		lInputParams.add("JX1.04.00");
		lInputParams.add("0");

		WHRequestDTO lWHRequestDTO = createRequest("org.wh.server.frontend.result.WHViewResultsSupplierViewBusiness",
				"getSupplierProducts", lInputParams);
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setResultPriceFetchAlone(true);
		return WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
	}
}
