/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves the vehicle definition of
 * org.wh.server.frontend.result.WHSellLineServerBusiness from stubs/data/vehicles.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHVehicleDTO;
import org.wh.common.util.WHUtility;

/**
 * Resolves a year / make / model / engine to its vehicle id.
 */
public class WHSellLineServerBusiness {

	/**
	 * Input: List[year, makeId, make, modelId, model, engineId, engine, carOrTruck]; each level
	 * matches on its id when one is given, otherwise on its name (ignoring case). outputData:
	 * Vector[WHVehicleDTO]. When the vehicle is found the DTO holds every field, the VID and the
	 * VID name "year make model engine". Otherwise its VID is null and it holds the levels that
	 * matched, down to the first that did not (whose number stays null).
	 */
	public HashMap getVehicleDefinition(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		String[] lIn = new String[8];
		for (int i = 0; i < lIn.length; i++) {
			lIn[i] = i < lParams.size() ? WHUtility.getEmptyIfNull(lParams.get(i)).trim() : "";
		}
		WHVehicleDTO lWHVehicleDTO = new WHVehicleDTO();
		lWHVehicleDTO.setgYear(lIn[0]);
		List<String[]> lRows = WHStubData.get().table("vehicles");
		// deepest level matched by any row of the year: 0 none, 1 make, 2 model, 3 engine
		int lBestLevel = 0;
		String[] lBestRow = null;
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (!lRow[1].equals(lIn[0])) {
				continue;
			}
			int lLevel = 0;
			while (lLevel < 3 && matches(lRow, lLevel, lIn)) {
				lLevel++;
			}
			if (lLevel > lBestLevel) {
				lBestLevel = lLevel;
				lBestRow = lRow;
			}
		}
		if (lBestLevel >= 1) {
			lWHVehicleDTO.setgMakeNumber(lBestRow[2]);
			lWHVehicleDTO.setGMakeName(lBestRow[3]);
		}
		if (lBestLevel >= 2) {
			lWHVehicleDTO.setgModelNumber(lBestRow[4]);
			lWHVehicleDTO.setGModelName(lBestRow[5]);
			lWHVehicleDTO.setgCarTruck(lBestRow[8]);
		}
		if (lBestLevel == 3) {
			lWHVehicleDTO.setgEngineNumber(lBestRow[6]);
			lWHVehicleDTO.setGEngineName(lBestRow[7]);
			lWHVehicleDTO.setgVID(lBestRow[0]);
			lWHVehicleDTO.setgVIDName(lBestRow[1] + " " + lBestRow[3] + " " + lBestRow[5] + " " + lBestRow[7]);
		}
		Vector lOutput = new Vector();
		lOutput.add(lWHVehicleDTO);
		HashMap lReply = new HashMap();
		lReply.put("outputData", lOutput);
		return lReply;
	}

	/** Level 0 make, 1 model, 2 engine: by id (columns 2/4/6) when given, else by name (3/5/7). */
	private static boolean matches(String[] pRow, int pLevel, String[] pIn) {
		String lId = pIn[1 + pLevel * 2];
		String lName = pIn[2 + pLevel * 2];
		if (lId.length() > 0) {
			return pRow[2 + pLevel * 2].equals(lId);
		}
		return lName.length() > 0 && pRow[3 + pLevel * 2].equalsIgnoreCase(lName);
	}
}
