/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.result.WHViewResultsProductLineBusiness (the product lines the All Lines
 * popup of the results screen offers) from stubs/data/dcf_suppliers.txt and
 * stubs/data/dcf_product_lines.txt.
 */
package org.wh.stub.server;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.HashMap;

import org.wh.common.dto.WHRequestDTO;

/**
 * The product lines of a location.
 */
public class WHViewResultsProductLineBusiness {

	/**
	 * Input: ArrayList[location id]. Output: outputData Vector of String[2] {product line code,
	 * product line name}, each line once, for the suppliers the location has set up, in the order
	 * of dcf_product_lines.txt.
	 */
	public HashMap getProductLines(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		String lLocationId = lParams.size() > 0 && lParams.get(0) != null ? lParams.get(0).toString().trim() : "";
		Set<String> lSupplierIds = new HashSet<String>();
		for (String[] lRow : WHStubData.get().table("dcf_suppliers")) {
			if (lRow[0].equals(lLocationId)) {
				lSupplierIds.add(lRow[1]);
			}
		}
		Vector lProductLines = new Vector();
		Set<String> lCodes = new HashSet<String>();
		for (String[] lRow : WHStubData.get().table("dcf_product_lines")) {
			if (lSupplierIds.contains(lRow[0]) && lCodes.add(lRow[1])) {
				lProductLines.add(new String[] { lRow[1], lRow[2] });
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lProductLines);
		return lReply;
	}
}
