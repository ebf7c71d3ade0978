/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.serviceintervals.WHServiceIntervalsBusiness from
 * stubs/data/service_intervals.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHPreventiveMaintenanceDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The service intervals (preventive maintenance) of a vehicle.
 */
public class WHServiceIntervalsBusiness {

	/**
	 * Input: the VID as a String. outputData: Vector of WHPreventiveMaintenanceDTO, one per row of
	 * the vehicle; a vehicle without rows gets a single DTO carrying an error code and message.
	 */
	public HashMap getPsPrevMaint(WHRequestDTO pRequest) throws Exception {
		String lVid = String.valueOf(pRequest.getBusinessInputParams()).trim();
		Vector lRows = new Vector();
		List<String[]> lTable = WHStubData.get().table("service_intervals");
		for (int i = 0; i < lTable.size(); i++) {
			String[] lRow = lTable.get(i);
			if (lRow[0].equals(lVid)) {
				WHPreventiveMaintenanceDTO lDTO = new WHPreventiveMaintenanceDTO();
				lDTO.setSeverityLevel(lRow[1]);
				lDTO.setNoOfMiles(Integer.parseInt(lRow[2]));
				lDTO.setNoOfKiloMetres(Integer.parseInt(lRow[3]));
				lDTO.setFreqCode(lRow[4]);
				lDTO.setAction(lRow[5]);
				lDTO.setItem(lRow[6]);
				lDTO.setNotesComments1(lRow[7]);
				lRows.add(lDTO);
			}
		}
		if (lRows.isEmpty()) {
			WHPreventiveMaintenanceDTO lDTO = new WHPreventiveMaintenanceDTO();
			lDTO.setErrorCode("NO_DATA");
			lDTO.setErrorMsg("No service intervals for vehicle " + lVid);
			lRows.add(lDTO);
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lRows);
		return lReply;
	}
}
