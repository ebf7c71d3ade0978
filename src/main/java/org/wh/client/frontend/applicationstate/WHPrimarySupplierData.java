package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.common.dto.WHJX14SupplierMasterDTO;
import org.wh.common.util.WHUtility;

/**
 * Primary supplier view of the catalog: the parts of the location's primary suppliers, pulled
 * supplier by supplier. The first pull stops once more rows than "CALL BACK SIZE" are gathered and
 * leaves the other suppliers to the callback.
 */
public class WHPrimarySupplierData extends WHSupplierViewData {

	public WHPrimarySupplierData() {
		super();
	}

	/**
	 * Loads the primary suppliers of the location when none is known yet, then pulls their parts
	 * for the current lookup (from the supplier cache where present) until the callback size is
	 * passed.
	 * @return {outputData: "S " + key marker then the rows of each supplier, error,
	 * callbackAvailable}
	 */
	@Override
	public HashMap initialPull() throws Exception {
		resetRelatedData();
		setGPartTypes();
		getPrimarySuppliers();
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		lVID = WHFrontEndSession.getVehicleDefinitionState().getVidCode();
		lMfgCount = 0;
		lMfgs = "";
		lConditionIdCollection = getLookupConditionId(lWHLookup, "primary_supplier_view");
		lConditionCount = new StringTokenizer(lConditionIdCollection, "|").countTokens();
		if (lConditionIdCollection.equalsIgnoreCase("default") || lConditionIdCollection.equalsIgnoreCase("undefined")) {
			lConditionIdCollection = "";
			lConditionCount = 0;
		}
		int lCallBackSize = WHUtility.toInt(new WHAppConfigurationManager().getParameterValue("CALL BACK SIZE"));
		Vector lOutputData = new Vector();
		supplierData.put("outputData", lOutputData);
		setCallBackIndex(-1);
		for (int lIndex = 0; lIndex < suppliersList.size(); lIndex++) {
			String[] lSupplier = (String[]) suppliersList.get(lIndex);
			// Only a result from the server carries an error to keep.
			boolean lFromServer = !supplierCache.containsKey("S " + getSupplierKey(lSupplier));
			HashMap lSupplierResult = pullSupplier(lSupplier);
			if (lFromServer) {
				supplierData.put("error", lSupplierResult.get("error"));
			}
			setCallBackIndex(lIndex);
			if (addSupplierRows(lOutputData, lSupplier, lSupplierResult) && lOutputData.size() > lCallBackSize) {
				break;
			}
		}
		if (getCallBackIndex() < suppliersList.size() - 1) {
			supplierData.put("callbackAvailable", "true");
		} else {
			supplierData.put("callbackAvailable", "false");
			dataFetched = true;
		}
		return supplierData;
	}

	/**
	 * The primary suppliers of the location, loaded when none is known yet.
	 */
	public Vector getPrimarySuppliers() throws Exception {
		if (WHUtility.isNull(suppliersList) || suppliersList.size() == 0) {
			suppliersList = new Vector();
			Vector lSuppliers = lWHSupplierViewBusiness.getSupplierList(WHGlobal.getLocationId(), "true");
			for (int lIndex = 0; lIndex < lSuppliers.size(); lIndex++) {
				WHJX14SupplierMasterDTO lSupplier = (WHJX14SupplierMasterDTO) lSuppliers.get(lIndex);
				suppliersList.add(new String[] { lSupplier.getSupplier_name(), lSupplier.getSupplier_id(),
						lSupplier.getCreated_by_location_id() });
			}
		}
		return suppliersList;
	}
}
