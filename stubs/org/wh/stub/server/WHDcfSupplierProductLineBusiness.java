/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.dcf.WHDcfSupplierProductLineBusiness (the DCF screens by product line)
 * from the catalog tree and the DCF settings (see WHDcfStubSettings).
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

import org.wh.common.dto.WHDcfSupplierProductLineDTO;
import org.wh.common.dto.WHJX14DcfListConfigurationDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The supplier's product lines, and for a line the groups, subgroups and part types it covers,
 * with the line's settings at each.
 */
public class WHDcfSupplierProductLineBusiness {

	/**
	 * Input: HashMap{SCREEN_TYPE, SUPPLIER$PRODUCT_LINE_DCF$TABLE, SUPPLIER_DTO, PRODUCT_LINE_DTO
	 * (the line, below the lines' screen), SUPPLIER_GROUP_DTO (subgroups and part types),
	 * SUPPLIER_SUB_GROUP_DTO (part types), PRODUCT_LINE or ACTIVE$ALL_SUPPLIER_PRODUCT_LINE}.
	 * PRODUCT_LINE: Vector of WHDcfSupplierProductLineDTO.
	 */
	public HashMap showProductLines(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lTable = (String) lParams.get("SUPPLIER$PRODUCT_LINE_DCF$TABLE");
		String lSupplierId = ((WHJX14DcfListConfigurationDTO) lParams.get("SUPPLIER_DTO")).getSupplier_id();
		String lScreenType = (String) lParams.get("SCREEN_TYPE");
		String lLevel = WHDcfStubSettings.levelOf(lScreenType);
		Vector lRows = new Vector();
		if (lLevel.equals("LINE")) {
			for (String[] lLine : WHDcfStubSettings.linesOf(lSupplierId)) {
				lRows.add(WHDcfStubSettings.productLine(lTable, lSupplierId, lLine, lLevel, new String[3]));
			}
		} else {
			WHDcfSupplierProductLineDTO lLineDto = (WHDcfSupplierProductLineDTO) lParams.get("PRODUCT_LINE_DTO");
			String lLineCode = lLineDto.getWh_product_line_code();
			String[] lLine = { lLineCode, lLineDto.getWh_product_line_name() };
			Set<String> lCovered = WHDcfStubSettings.covered(lSupplierId, lLineCode);
			if (lLevel.equals("GROUP")) {
				for (String lGroup : WHDcfStubSettings.groups()) {
					if (WHDcfStubSettings.coversAny(lCovered, WHDcfStubSettings.partTypesOfGroup(lGroup))) {
						lRows.add(WHDcfStubSettings.productLine(lTable, lSupplierId, lLine, lLevel, new String[] {
								lGroup, null, null }));
					}
				}
			} else if (lLevel.equals("SUBGROUP")) {
				String lGroup = WHDcfStubSettings.id(lParams.get("SUPPLIER_GROUP_DTO"), "GROUP");
				for (String lSubgroup : WHDcfStubSettings.subgroupsOf(lGroup)) {
					if (WHDcfStubSettings.coversAny(lCovered, WHDcfStubSettings.partTypesOf(lSubgroup))) {
						lRows.add(WHDcfStubSettings.productLine(lTable, lSupplierId, lLine, lLevel, new String[] {
								lGroup, lSubgroup, null }));
					}
				}
			} else {
				String lGroup = WHDcfStubSettings.id(lParams.get("SUPPLIER_GROUP_DTO"), "GROUP");
				String lSubgroup = WHDcfStubSettings.id(lParams.get("SUPPLIER_SUB_GROUP_DTO"), "SUBGROUP");
				for (String lPartType : WHDcfStubSettings.partTypesOf(lSubgroup)) {
					if (lCovered.contains(lPartType)) {
						lRows.add(WHDcfStubSettings.productLine(lTable, lSupplierId, lLine, lLevel, new String[] {
								lGroup, lSubgroup, lPartType }));
					}
				}
			}
		}
		return WHDcfStubSettings.reply(lRows, lParams);
	}

	/**
	 * Input: HashMap{CHANGED_ROWS, SUPPLIER$PRODUCT_LINE_DCF$TABLE, SUPPLIER_ID, SCREEN_TYPE (the
	 * level), LOCATION_ID, CREATED LOCATION ID}. PRODUCT_LINE: HashMap{SAVE_COUNT}.
	 */
	public HashMap saveProductLine(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		return WHDcfStubSettings.save(lParams, (String) lParams.get("SCREEN_TYPE"));
	}
}
