/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.WHFrontendCommonBusiness from stubs/data/vehicles.txt and
 * stubs/data/dataversion.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The year / make / model / engine cache of the front end.
 */
public class WHFrontendCommonBusiness {

	/**
	 * Input: ArrayList[client's data version, client version, start year]. When the client's data
	 * version is empty or older than dataversion.txt: status "update", dataversion, and outputData
	 * HashMap year to HashMap make name to HashMap model name to Vector of engine names, for the
	 * years from the start year on (all years when it is not a number). Otherwise status "current".
	 */
	public HashMap getVechileCache(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		String lClientVersion = lParams.size() > 0 && lParams.get(0) != null ? lParams.get(0).toString().trim() : "";
		String lStartYear = lParams.size() > 2 && lParams.get(2) != null ? lParams.get(2).toString().trim() : "";
		String lDataVersion = WHStubData.get().table("dataversion").get(0)[0];
		HashMap lReply = new HashMap();
		if (lClientVersion.length() > 0 && lClientVersion.compareTo(lDataVersion) >= 0) {
			lReply.put("status", "current");
			return lReply;
		}
		int lFromYear = lStartYear.matches("\\d+") ? Integer.parseInt(lStartYear) : 0;
		HashMap lYears = new HashMap();
		List<String[]> lRows = WHStubData.get().table("vehicles");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (Integer.parseInt(lRow[1]) < lFromYear) {
				continue;
			}
			HashMap lMakes = (HashMap) lYears.get(lRow[1]);
			if (lMakes == null) {
				lMakes = new HashMap();
				lYears.put(lRow[1], lMakes);
			}
			HashMap lModels = (HashMap) lMakes.get(lRow[3]);
			if (lModels == null) {
				lModels = new HashMap();
				lMakes.put(lRow[3], lModels);
			}
			Vector lEngines = (Vector) lModels.get(lRow[5]);
			if (lEngines == null) {
				lEngines = new Vector();
				lModels.put(lRow[5], lEngines);
			}
			if (!lEngines.contains(lRow[7])) {
				lEngines.add(lRow[7]);
			}
		}
		lReply.put("status", "update");
		lReply.put("dataversion", lDataVersion);
		lReply.put("outputData", lYears);
		return lReply;
	}
}
