/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.result.WHViewResultsDiscrepancyBusiness (Report Discrepancy of the results
 * screen) into the table stubs/data/results_discrepancies.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHRequestDTO;

/**
 * The discrepancies users report on a part.
 */
public class WHViewResultsDiscrepancyBusiness {

	/**
	 * Input: ArrayList[location id, line code, part number, vid, vehicle, text]. The report is
	 * appended to results_discrepancies. outputData: Integer, the number of reports now stored for
	 * that part.
	 */
	public HashMap reportDiscrepancy(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		String[] lRow = new String[6];
		for (int i = 0; i < lRow.length; i++) {
			lRow[i] = i < lParams.size() && lParams.get(i) != null ? lParams.get(i).toString().trim() : "";
		}
		List<String[]> lRows = WHStubData.get().table("results_discrepancies");
		int lCount = 0;
		synchronized (lRows) {
			lRows.add(lRow);
			for (String[] lStored : lRows) {
				if (lStored[1].equals(lRow[1]) && lStored[2].equals(lRow[2])) {
					lCount++;
				}
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", Integer.valueOf(lCount));
		return lReply;
	}
}
