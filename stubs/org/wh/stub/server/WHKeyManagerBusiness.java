/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.environment.WHKeyManagerBusiness from stubs/data/function_keys.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHRequestDTO;

/**
 * The short-cut keys of the front end's functions.
 */
public class WHKeyManagerBusiness {

	/**
	 * outputData: function name to "keycode:alt+ctrl+shift" (Y or N each), from the rows
	 * function_name|key_code|alt|ctrl|shift.
	 */
	public HashMap getAllKeys(WHRequestDTO pRequest) throws Exception {
		HashMap lKeys = new HashMap();
		List<String[]> lRows = WHStubData.get().table("function_keys");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			lKeys.put(lRow[0], lRow[1] + ":" + lRow[2] + "+" + lRow[3] + "+" + lRow[4]);
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lKeys);
		return lReply;
	}
}
