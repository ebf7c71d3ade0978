/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.dcf.WHDcfSupplierPartGroupBusiness (the DCF screens by part group) from the
 * catalog tree and the DCF settings (see WHDcfStubSettings).
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.wh.common.dto.WHDcfSupplierPartGroupDTO;
import org.wh.common.dto.WHJX14DcfListConfigurationDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The supplier's groups, subgroups and part types, and the settings of its product lines at each.
 */
public class WHDcfSupplierPartGroupBusiness {

	/**
	 * Input: HashMap{SCREEN_TYPE, SUPPLIER$PRODUCT_LINE_DCF$TABLE, SUPPLIER_GROUP_DTO (subgroups),
	 * SUPPLIER_SUB_GROUP_DTO (part types)}. PRODUCT_LINE: Vector of WHDcfSupplierPartGroupDTO, the
	 * groups, the group's subgroups or the subgroup's part types that the supplier's lines cover.
	 */
	public HashMap showPartGroups(WHRequestDTO pRequest) {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lScreenType = (String) lParams.get("SCREEN_TYPE");
		Set<String> lCovered = WHDcfStubSettings.covered(supplierId(pRequest), null);
		Vector lRows = new Vector();
		if ("SUPPLIER_GROUPS".equals(lScreenType)) {
			for (String lGroup : WHDcfStubSettings.groups()) {
				if (WHDcfStubSettings.coversAny(lCovered, WHDcfStubSettings.partTypesOfGroup(lGroup))) {
					lRows.add(row(lGroup, WHDcfStubSettings.groupDesc(lGroup), lGroup, null, null));
				}
			}
		} else if ("SUPPLIER_SUB_GROUPS".equals(lScreenType)) {
			String lGroup = WHDcfStubSettings.id(lParams.get("SUPPLIER_GROUP_DTO"), "GROUP");
			for (String lSubgroup : WHDcfStubSettings.subgroupsOf(lGroup)) {
				if (WHDcfStubSettings.coversAny(lCovered, WHDcfStubSettings.partTypesOf(lSubgroup))) {
					lRows.add(row(lSubgroup, WHDcfStubSettings.subgroupDesc(lSubgroup), lGroup, lSubgroup, null));
				}
			}
		} else if ("SUPPLIER_PART_TYPES".equals(lScreenType)) {
			WHDcfSupplierPartGroupDTO lSubgroupDto = (WHDcfSupplierPartGroupDTO) lParams.get("SUPPLIER_SUB_GROUP_DTO");
			String lSubgroup = WHDcfStubSettings.id(lSubgroupDto, "SUBGROUP");
			for (String lPartType : WHDcfStubSettings.partTypesOf(lSubgroup)) {
				if (lCovered.contains(lPartType)) {
					lRows.add(row(lPartType, WHDcfStubSettings.partTypeDesc(lPartType), lSubgroupDto.getWh_group_id(),
							lSubgroup, lPartType));
				}
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("PRODUCT_LINE", lRows);
		return lReply;
	}

	/**
	 * Input: HashMap{SUPPLIER$PRODUCT_LINE_DCF$TABLE, SUPPLIER_DTO, PARTGROUPS_PRODUCT_LINE$INVOKED_FROM
	 * (the level), its DTO (SUPPLIER_GROUP_DTO, SUPPLIER_SUB_GROUP_DTO or SUPPLIER_PART_TYPES_DTO),
	 * PRODUCT_LINE or ACTIVE$ALL_SUPPLIER_PRODUCT_LINE}. PRODUCT_LINE: Vector of
	 * WHDcfSupplierProductLineDTO, the lines covering the level with their settings there.
	 */
	public HashMap displayActiveAll_ProductLine(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lTable = (String) lParams.get("SUPPLIER$PRODUCT_LINE_DCF$TABLE");
		String lSupplierId = supplierId(pRequest);
		String lInvokedFrom = (String) lParams.get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM");
		String lLevel = WHDcfStubSettings.levelOf(lInvokedFrom);
		Object lLevelDto = lParams.get("SUPPLIER_GROUP_DTO");
		if (lLevel.equals("SUBGROUP")) {
			lLevelDto = lParams.get("SUPPLIER_SUB_GROUP_DTO");
		} else if (lLevel.equals("PART_TYPE")) {
			lLevelDto = lParams.get("SUPPLIER_PART_TYPES_DTO");
		}
		WHDcfSupplierPartGroupDTO lDto = (WHDcfSupplierPartGroupDTO) lLevelDto;
		String[] lContext = { lDto.getWh_group_id(), lLevel.equals("GROUP") ? null : lDto.getWh_subgroup_id(),
				lLevel.equals("PART_TYPE") ? lDto.getWh_part_type_id() : null };
		List<String> lPartTypes = lLevel.equals("GROUP") ? WHDcfStubSettings.partTypesOfGroup(lContext[0]) : lLevel
				.equals("SUBGROUP") ? WHDcfStubSettings.partTypesOf(lContext[1]) : java.util.Collections
				.singletonList(lContext[2]);
		Vector lRows = new Vector();
		for (String[] lLine : WHDcfStubSettings.linesOf(lSupplierId)) {
			if (WHDcfStubSettings.coversAny(WHDcfStubSettings.covered(lSupplierId, lLine[0]), lPartTypes)) {
				lRows.add(WHDcfStubSettings.productLine(lTable, lSupplierId, lLine, lLevel, lContext));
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

	private static String supplierId(WHRequestDTO pRequest) {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		if (lParams.get("SUPPLIER_DTO") instanceof WHJX14DcfListConfigurationDTO) {
			return ((WHJX14DcfListConfigurationDTO) lParams.get("SUPPLIER_DTO")).getSupplier_id();
		}
		if (lParams.get("SUPPLIER_ID") != null) {
			return (String) lParams.get("SUPPLIER_ID");
		}
		// The drill-down is asked with the supplier's DCF table only.
		for (String[] lRow : WHStubData.get().table("dcf_suppliers")) {
			if (lRow[3].equals(lParams.get("SUPPLIER$PRODUCT_LINE_DCF$TABLE"))) {
				return lRow[1];
			}
		}
		return null;
	}

	private static WHDcfSupplierPartGroupDTO row(String pId, String pDescription, String pGroupId, String pSubgroupId,
			String pPartTypeId) {
		WHDcfSupplierPartGroupDTO lDto = new WHDcfSupplierPartGroupDTO();
		lDto.setId(pId);
		lDto.setDescription(pDescription);
		lDto.setWh_group_id(pGroupId);
		lDto.setWh_subgroup_id(pSubgroupId);
		lDto.setWh_part_type_id(pPartTypeId);
		return lDto;
	}
}
