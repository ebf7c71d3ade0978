/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.interfacecontrol.WHInterFaceControlBusiness from
 * stubs/data/config_params.txt (the configuration parameters the front end reads, one table each)
 * and stubs/data/group_tables.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The settings of an interface control table: read, and saved so that the front end gets them.
 */
public class WHInterFaceControlBusiness {

	/**
	 * Input: table_name, groups_table. outputData: parameter name to value of the table, or of the
	 * default table when the table has no rows (as the front end reads them); groups: Vector of
	 * String[]{group id, description} of the groups table.
	 */
	public HashMap getInterfaceControlValues(WHRequestDTO pRequest) {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		HashMap lValues = WHAppConfigurationManagerBusiness.paramValues(String.valueOf(lParams.get("table_name")));
		if (lValues.isEmpty()) {
			lValues = WHAppConfigurationManagerBusiness.paramValues(WHAppConfigurationManagerBusiness.DEFAULT_TABLE);
		}
		Vector lGroups = new Vector();
		List<String[]> lRows = WHStubData.get().table("group_tables");
		for (int i = 0; i < lRows.size(); i++) {
			if (lRows.get(i)[0].equalsIgnoreCase(String.valueOf(lParams.get("groups_table")))) {
				lGroups.add(new String[] {lRows.get(i)[1], lRows.get(i)[2]});
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lValues);
		lReply.put("groups", lGroups);
		return lReply;
	}

	/**
	 * Input: table_name, parameters (name to new value). A table without rows first takes the
	 * default table's rows. The default tables (wh_dflt*) are read-only. outputData: Integer, the
	 * number of parameters saved.
	 */
	public HashMap saveInterfaceControlValues(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lTableName = String.valueOf(lParams.get("table_name"));
		if (lTableName.startsWith("wh_dflt")) {
			throw new Exception("The default table " + lTableName + " can't be changed.");
		}
		List<String[]> lRows = WHStubData.get().table("config_params");
		synchronized (lRows) {
			if (WHAppConfigurationManagerBusiness.paramValues(lTableName).isEmpty()) {
				HashMap lDefaults = WHAppConfigurationManagerBusiness.paramValues(WHAppConfigurationManagerBusiness.DEFAULT_TABLE);
				Iterator lNames = lDefaults.keySet().iterator();
				while (lNames.hasNext()) {
					String lName = (String) lNames.next();
					lRows.add(new String[] {lTableName, lName, (String) lDefaults.get(lName)});
				}
			}
			HashMap lChanged = (HashMap) lParams.get("parameters");
			Iterator lNames = lChanged.keySet().iterator();
			while (lNames.hasNext()) {
				String lName = (String) lNames.next();
				String[] lRow = null;
				for (int i = 0; i < lRows.size(); i++) {
					if (lRows.get(i)[0].equalsIgnoreCase(lTableName) && lRows.get(i)[1].equals(lName)) {
						lRow = lRows.get(i);
					}
				}
				if (lRow == null) {
					lRow = new String[] {lTableName, lName, ""};
					lRows.add(lRow);
				}
				lRow[2] = String.valueOf(lChanged.get(lName));
			}
			HashMap lReply = new HashMap();
			lReply.put("outputData", Integer.valueOf(lChanged.size()));
			return lReply;
		}
	}
}
