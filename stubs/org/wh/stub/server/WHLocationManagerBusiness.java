/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.environment.WHLocationManagerBusiness from stubs/data/location.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHLocationInfoDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The location the client runs for. The stand-in grants no licence, so licensedModules stays empty.
 */
public class WHLocationManagerBusiness {

	/** outputData: the WHLocationInfoDTO of the request's location id; an unknown id is an error. */
	public HashMap getLocationInfo(WHRequestDTO pRequest) throws Exception {
		String[] lRow = findLocation(pRequest.getLocationId());
		if (lRow == null) {
			throw new Exception("Unknown location " + pRequest.getLocationId());
		}
		WHLocationInfoDTO lInfo = new WHLocationInfoDTO();
		lInfo.setLocation_id(lRow[0]);
		lInfo.setAccount_number(lRow[1]);
		lInfo.setLocation_name(lRow[2]);
		lInfo.setAddress1(lRow[3]);
		lInfo.setAddress2(lRow[4]);
		lInfo.setCity(lRow[5]);
		lInfo.setState(lRow[6]);
		lInfo.setZipcode(lRow[7]);
		HashMap lReply = new HashMap();
		lReply.put("outputData", lInfo);
		return lReply;
	}

	/** The row of location.txt for pLocationId, or null. */
	static String[] findLocation(String pLocationId) {
		List<String[]> lRows = WHStubData.get().table("location");
		for (int i = 0; i < lRows.size(); i++) {
			if (lRows.get(i)[0].equalsIgnoreCase(String.valueOf(pLocationId).trim())) {
				return lRows.get(i);
			}
		}
		return null;
	}
}
