package org.wh.client.backend.common;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The location package of a table: which location uses the table, and the other tables of that
 * location's package. When several locations use the table, the user picks one (the prompt is
 * setText's).
 */
public class WHCommonLocationPkgBusiness extends WHClientBaseBusiness {

	private String gLocationName = null;

	private String gText = null;

	/** One Vector for each table asked for, holding the name of that table of the location. */
	private Vector gTableNames = null;

	public void setLocationName(String pLocationName) {
		gLocationName = pLocationName;
	}

	public String getLocationName() {
		return gLocationName;
	}

	/** The prompt shown when the user has to pick a location. */
	public void setText(String pText) {
		gText = pText;
	}

	/** Null when no location uses the table. */
	public Vector getTableNames() {
		return gTableNames;
	}

	/**
	 * Finds the locations whose package has table pTableId in column pColumnName, takes the one
	 * the user picks (or the only one), and keeps its name and its tables of the columns
	 * pFieldTables.
	 */
	public void getLocationPkg(String pColumnName, String pTableId, String[] pFieldTables) throws Exception {
		HashMap lInputParams = new HashMap();
		lInputParams.put("column_name", pColumnName);
		lInputParams.put("table_id", pTableId);
		lInputParams.put("field_tables", pFieldTables);
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.backend.common.WHCommonLocationPkgBusiness");
		lWHRequestDTO.setBusinessMethodName("getLocationPkg");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setDbConnectionRequired(true);
		lWHRequestDTO.setCallBackRequired(false);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		if (lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		// Each row: location id, location name, then the table of each column of pFieldTables.
		Vector lLocations = (Vector) lResponse.get("outputData");
		gTableNames = null;
		if (lLocations == null || lLocations.isEmpty()) {
			return;
		}
		Vector lLocation = (Vector) lLocations.get(0);
		if (lLocations.size() > 1) {
			Object[] lLocationNames = new Object[lLocations.size()];
			for (int i = 0; i < lLocations.size(); i++) {
				lLocationNames[i] = ((Vector) lLocations.get(i)).get(1);
			}
			Object lChosen = JOptionPane.showInputDialog(WHBackEndGlobal.getParentPane(), gText, "Location",
					JOptionPane.QUESTION_MESSAGE, null, lLocationNames, lLocationNames[0]);
			// Without a choice the first location is taken.
			for (int i = 0; lChosen != null && i < lLocations.size(); i++) {
				if (lChosen.equals(lLocationNames[i])) {
					lLocation = (Vector) lLocations.get(i);
				}
			}
		}//End of if (lLocations.size() > 1)
		gLocationName = (String) lLocation.get(1);
		gTableNames = new Vector();
		for (int i = 2; i < lLocation.size(); i++) {
			Vector lTable = new Vector();
			lTable.add(lLocation.get(i));
			gTableNames.add(lTable);
		}
	}//End of method getLocationPkg
}
