/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.environment.WHAppConfigurationManagerBusiness from stubs/data/config_params.txt
 * and stubs/data/location_users.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHRequestDTO;

/**
 * The configuration parameters and location users of the request's location.
 */
public class WHAppConfigurationManagerBusiness {

	public static final String DEFAULT_TABLE = "wh_dflt_interface_control";

	/**
	 * outputData: parameter name to value, from the location's interface control table (the last
	 * column of location.txt), or from the default table when that table has no rows.
	 */
	public HashMap getAllParamValues(WHRequestDTO pRequest) throws Exception {
		HashMap lValues = paramValues(tableOf(pRequest.getLocationId()));
		if (lValues.isEmpty()) {
			lValues = paramValues(DEFAULT_TABLE);
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lValues);
		return lReply;
	}

	/** outputData: user key (wd_username, wd_password, tsb_username, tsb_password) to value. */
	public HashMap getAllLocationUsers(WHRequestDTO pRequest) throws Exception {
		HashMap lValues = new HashMap();
		List<String[]> lRows = WHStubData.get().table("location_users");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[0].equalsIgnoreCase(String.valueOf(pRequest.getLocationId()).trim())) {
				lValues.put(lRow[1], lRow[2]);
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lValues);
		return lReply;
	}

	/** The interface control table of a location, or the default table for an unknown one. */
	static String tableOf(String pLocationId) {
		String[] lLocation = WHLocationManagerBusiness.findLocation(pLocationId);
		if (lLocation == null || lLocation.length < 9 || lLocation[8].length() == 0) {
			return DEFAULT_TABLE;
		}
		return lLocation[8];
	}

	/** The parameters of one table of config_params.txt. */
	static HashMap paramValues(String pTableName) {
		HashMap lValues = new HashMap();
		List<String[]> lRows = WHStubData.get().table("config_params");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[0].equalsIgnoreCase(pTableName)) {
				lValues.put(lRow[1], lRow[2]);
			}
		}
		return lValues;
	}
}
