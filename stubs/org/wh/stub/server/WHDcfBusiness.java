/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.dcf.WHDcfBusiness from stubs/data/dcf_suppliers.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.Vector;

import org.wh.common.dto.WHJX14DcfListConfigurationDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The product line configurations (suppliers) the DCF screens of a location set up.
 */
public class WHDcfBusiness {

	/**
	 * Input: HashMap{LOCATION_ID}. PRODUCT_LINE: Vector of WHJX14DcfListConfigurationDTO, those of
	 * the location (of every location without one).
	 */
	public HashMap getDcfListConfiguration(WHRequestDTO pRequest) {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		Vector lConfigurations = new Vector();
		for (String[] lRow : WHStubData.get().table("dcf_suppliers")) {
			if (lParams.get("LOCATION_ID") == null || lRow[0].equals(lParams.get("LOCATION_ID"))) {
				WHJX14DcfListConfigurationDTO lDto = new WHJX14DcfListConfigurationDTO();
				lDto.setSupplier_id(lRow[1]);
				lDto.setProductConfiguration(lRow[2]);
				lDto.setTable_name(lRow[3]);
				lDto.setCreated_by_location_id(lRow[4]);
				lConfigurations.add(lDto);
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("PRODUCT_LINE", lConfigurations);
		return lReply;
	}
}
