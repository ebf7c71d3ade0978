/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.common.WHCommonLocationPkgBusiness from stubs/data/location.txt,
 * interface_tables.txt and location_packages.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The locations whose package holds a table.
 */
public class WHCommonLocationPkgBusiness {

	/**
	 * Input: column_name ("interface_control_table"), table_id, field_tables (String[] of columns of
	 * location_packages.txt, e.g. "groups_table"). outputData: a Vector for each location whose
	 * interface control table (location.txt) is the table of table_id: location id, location
	 * name, then its table of each field_tables column.
	 */
	public HashMap getLocationPkg(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		if (!"interface_control_table".equals(lParams.get("column_name"))) {
			throw new Exception("Unknown package column " + lParams.get("column_name"));
		}
		String lTableName = null;
		List<String[]> lTables = WHStubData.get().table("interface_tables");
		for (int i = 0; i < lTables.size(); i++) {
			if (lTables.get(i)[0].equals(lParams.get("table_id"))) {
				lTableName = lTables.get(i)[2];
			}
		}
		String[] lFieldTables = (String[]) lParams.get("field_tables");
		Vector lLocations = new Vector();
		List<String[]> lRows = WHStubData.get().table("location");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow.length > 8 && lRow[8].equalsIgnoreCase(String.valueOf(lTableName))) {
				Vector lLocation = new Vector();
				lLocation.add(lRow[0]);
				lLocation.add(lRow[2]);
				for (int j = 0; lFieldTables != null && j < lFieldTables.length; j++) {
					lLocation.add(packageTable(lRow[0], lFieldTables[j]));
				}
				lLocations.add(lLocation);
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lLocations);
		return lReply;
	}

	/** The table of column pColumn (only "groups_table" is kept) in pLocationId's package. */
	private static String packageTable(String pLocationId, String pColumn) throws Exception {
		if (!"groups_table".equals(pColumn)) {
			throw new Exception("Unknown package column " + pColumn);
		}
		List<String[]> lRows = WHStubData.get().table("location_packages");
		for (int i = 0; i < lRows.size(); i++) {
			if (lRows.get(i)[0].equalsIgnoreCase(pLocationId)) {
				return lRows.get(i)[1];
			}
		}
		return "wh_dflt_groups";
	}
}
