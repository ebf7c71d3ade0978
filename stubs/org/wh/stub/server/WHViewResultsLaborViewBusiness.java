/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.result.WHViewResultsLaborViewBusiness (the labor view of the results
 * screen) from stubs/data/results_labor.txt (see WHResultsStubRecords).
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The labor operations of a vehicle.
 */
public class WHViewResultsLaborViewBusiness {

	/**
	 * Input: [VID, String[] part types]. outputData: the L records of the part types' operations
	 * that fit the vehicle; with a callback request, one part type per reply or callback.
	 */
	public HashMap getLaborInfo(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		String lVID = (String) lParams.get(0);
		String[] lPartTypes = (String[]) lParams.get(1);
		LinkedHashMap<String, Vector> lBlocks = new LinkedHashMap<String, Vector>();
		for (String[] lRow : WHStubData.get().table("results_labor")) {
			if (WHResultsStubRecords.contains(lPartTypes, lRow[0]) && WHResultsStubRecords.fits(lRow[1], lVID)) {
				if (!lBlocks.containsKey(lRow[0])) {
					lBlocks.put(lRow[0], new Vector());
				}
				lBlocks.get(lRow[0]).add(WHResultsStubRecords.laborRecord(lRow));
			}
		}
		return WHResultsStubRecords.reply(new ArrayList<Vector>(lBlocks.values()), pRequest.getCallBackRequired());
	}
}
