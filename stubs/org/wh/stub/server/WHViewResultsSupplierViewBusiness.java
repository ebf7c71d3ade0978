/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.result.WHViewResultsSupplierViewBusiness (the supplier views of the
 * results screen) from stubs/data/dcf_suppliers.txt, dcf_settings.txt, dcf_product_lines.txt and
 * results_parts.txt (see WHResultsStubRecords).
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.wh.common.dto.WHJX14SupplierMasterDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The suppliers of a location and the parts of one supplier.
 */
public class WHViewResultsSupplierViewBusiness {

	/**
	 * Input: [location id, "true" for the primary suppliers only]. outputData: a
	 * WHJX14SupplierMasterDTO per supplier of the location (a primary supplier has a DCF setting
	 * marked primary).
	 */
	public HashMap getSupplierList(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		boolean lPrimaryOnly = "true".equalsIgnoreCase(String.valueOf(lParams.get(1)));
		Vector lSuppliers = new Vector();
		for (String[] lSupplier : WHResultsStubRecords.suppliers(String.valueOf(lParams.get(0)), null)) {
			boolean lPrimary = false;
			for (String[] lSetting : WHStubData.get().table("dcf_settings")) {
				lPrimary |= lSetting[0].equals(lSupplier[3]) && "Y".equals(lSetting[5]);
			}
			if (lPrimary || !lPrimaryOnly) {
				WHJX14SupplierMasterDTO lDTO = new WHJX14SupplierMasterDTO();
				lDTO.setSupplier_id(lSupplier[1]);
				lDTO.setSupplier_name(lSupplier[2]);
				lDTO.setCreated_by_location_id(lSupplier[4]);
				lSuppliers.add(lDTO);
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lSuppliers);
		return lReply;
	}

	/**
	 * Input: [String[] part types, VID, mfg count, mfgs, condition count, conditions, sorting,
	 * String[] {supplier name, supplier id, location id}, market, show counterman, version, "0"].
	 * outputData: the V and P records of the parts of the supplier's product lines that its DCF
	 * settings rank above 0, with their formulas.
	 */
	public HashMap getSupplierProducts(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		String[] lSupplier = (String[]) lParams.get(7);
		Set<String> lLines = new HashSet<String>();
		for (String[] lRow : WHStubData.get().table("dcf_product_lines")) {
			if (lRow[0].equals(lSupplier[1])) {
				lLines.add(lRow[1]);
			}
		}
		Set<String> lRequested = WHResultsStubRecords.requestedLines((String) lParams.get(2), (String) lParams.get(3));
		if (lRequested != null) {
			lLines.retainAll(lRequested);
		}
		List<String[]> lParts = WHResultsStubRecords.parts((String) lParams.get(1), (String[]) lParams.get(0), lLines, lParams.get(5));
		LinkedHashMap<String[], String[]> lStocked = WHResultsStubRecords.stocked(lParts,
				WHResultsStubRecords.suppliers(lSupplier[2], lSupplier[1]));
		return WHResultsStubRecords.reply(
				WHResultsStubRecords.partRecords(new ArrayList<String[]>(lStocked.keySet()), lStocked), false);
	}
}
