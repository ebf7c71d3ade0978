/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.environment.backend.WHBackEndSessionBusiness from stubs/data/interface_tables.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The tables the back end's screens work on.
 */
public class WHBackEndSessionBusiness {

	/** Input: the category (e.g. "INTERFACE"). outputData: Vector of String[]{table id, display name, table name}. */
	public HashMap getTables(WHRequestDTO pRequest) {
		Vector lTables = new Vector();
		List<String[]> lRows = WHStubData.get().table("interface_tables");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[3].equalsIgnoreCase(String.valueOf(pRequest.getBusinessInputParams()))) {
				lTables.add(new String[] {lRow[0], lRow[1], lRow[2]});
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lTables);
		return lReply;
	}
}
