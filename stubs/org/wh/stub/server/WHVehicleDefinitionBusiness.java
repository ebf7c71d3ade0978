/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.vehicledefinition.WHVehicleDefinitionBusiness from stubs/data/vehicles.txt.
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The vehicle makes.
 */
public class WHVehicleDefinitionBusiness {

	/** outputData: Vector of String[]{makeId, makeName}, each make of vehicles.txt once. */
	public HashMap getDBMakes(WHRequestDTO pRequest) throws Exception {
		Vector lMakes = new Vector();
		List lSeen = new ArrayList();
		List<String[]> lRows = WHStubData.get().table("vehicles");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (!lSeen.contains(lRow[2])) {
				lSeen.add(lRow[2]);
				lMakes.add(new String[] { lRow[2], lRow[3] });
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lMakes);
		return lReply;
	}
}
