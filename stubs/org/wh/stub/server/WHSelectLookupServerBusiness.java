/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.whselectlookup.WHSelectLookupServerBusiness from stubs/data/groups.txt,
 * subgroups.txt, part_types.txt and subgroup_part_types.txt (the market of the request's location
 * from config_params.txt where the request names none).
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHMenuSearchDTO;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHSelectLookupPartGroupCacheDTO;
import org.wh.common.dto.WHSelectLookupSubGroupDTO;

/**
 * The group / subgroup / part type tree of the select lookup.
 */
public class WHSelectLookupServerBusiness {

	/**
	 * Input: Vector[market]. outputData: Vector[0] the market's groups
	 * (WHSelectLookupPartGroupCacheDTO), [1] HashMap group id to Vector of its subgroups
	 * (WHSelectLookupSubGroupDTO, each with its WHPartTypeDTO).
	 */
	public HashMap getGSPCache(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		String lMarket = lParams != null && lParams.size() > 0 ? String.valueOf(lParams.get(0)).trim() : "";
		Vector lGroups = new Vector();
		HashMap lSubGroups = new HashMap();
		List<String[]> lRows = WHStubData.get().table("groups");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[0].equalsIgnoreCase(lMarket)) {
				WHSelectLookupPartGroupCacheDTO lGroup = new WHSelectLookupPartGroupCacheDTO();
				lGroup.setWh_group_id(lRow[1]);
				lGroup.setCust_group_id(lRow[2]);
				lGroup.setCust_group_desc(lRow[3]);
				lGroups.add(lGroup);
				lSubGroups.put(lRow[1], subGroupsOf(lRow[1]));
			}
		}
		Vector lOutput = new Vector();
		lOutput.add(lGroups);
		lOutput.add(lSubGroups);
		HashMap lReply = new HashMap();
		lReply.put("outputData", lOutput);
		return lReply;
	}

	/**
	 * No input; outputData: the groups (WHSelectLookupPartGroupCacheDTO) of the market of the
	 * request's location.
	 */
	public HashMap getPartGroupWhileCache(WHRequestDTO pRequest) throws Exception {
		String lMarket = (String) WHAppConfigurationManagerBusiness.paramValues(
				WHAppConfigurationManagerBusiness.tableOf(pRequest.getLocationId())).get("MARKET");
		Vector lInput = new Vector();
		lInput.add(lMarket);
		WHRequestDTO lRequest = new WHRequestDTO();
		lRequest.setBusinessInputParams(lInput);
		HashMap lReply = getGSPCache(lRequest);
		lReply.put("outputData", ((Vector) lReply.get("outputData")).get(0));
		return lReply;
	}

	/**
	 * Input: Vector[wh_group_id, market]. outputData: the group's subgroups
	 * (WHSelectLookupSubGroupDTO, each with its WHPartTypeDTO).
	 */
	public HashMap getSubGroup(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		HashMap lReply = new HashMap();
		lReply.put("outputData", subGroupsOf(String.valueOf(lParams.get(0)).trim()));
		return lReply;
	}

	/**
	 * Input: Vector[search text, market]. outputData: a WHMenuSearchDTO for each part type of the
	 * market whose description holds every word of the text (any case, "*" ignored); with no match,
	 * outputError: Vector[text, "-1"].
	 */
	public HashMap getPartTypeSearch(WHRequestDTO pRequest) throws Exception {
		List lParams = (List) pRequest.getBusinessInputParams();
		String lText = String.valueOf(lParams.get(0)).replace('*', ' ').trim().toLowerCase();
		String lMarket = String.valueOf(lParams.get(1)).trim();
		String[] lWords = lText.split("\\s+");
		Vector lMatches = new Vector();
		Vector lSeen = new Vector();
		List<String[]> lGroups = WHStubData.get().table("groups");
		for (int i = 0; i < lGroups.size(); i++) {
			if (!lGroups.get(i)[0].equalsIgnoreCase(lMarket)) {
				continue;
			}
			Vector lSubGroups = subGroupsOf(lGroups.get(i)[1]);
			for (int j = 0; j < lSubGroups.size(); j++) {
				Vector lPartTypes = ((WHSelectLookupSubGroupDTO) lSubGroups.get(j)).getPartType();
				for (int k = 0; k < lPartTypes.size(); k++) {
					WHPartTypeDTO lPartType = (WHPartTypeDTO) lPartTypes.get(k);
					String lDesc = lPartType.getCust_part_type_desc().toLowerCase();
					boolean lMatch = lText.length() > 0;
					for (int w = 0; w < lWords.length; w++) {
						lMatch = lMatch && lDesc.indexOf(lWords[w]) >= 0;
					}
					if (lMatch && !lSeen.contains(lPartType.getWh_part_type_id())) {
						lSeen.add(lPartType.getWh_part_type_id());
						WHMenuSearchDTO lDTO = new WHMenuSearchDTO();
						lDTO.setLinkId(lPartType.getWh_part_type_id());
						lDTO.setLinkDescription(lPartType.getCust_part_type_desc());
						lDTO.setUomCode(lPartType.getUomCode());
						lDTO.setFrbCode(lPartType.getFrbCode());
						lDTO.setLrcbCode(lPartType.getLrcbCode());
						lMatches.add(lDTO);
					}
				}
			}
		}
		HashMap lReply = new HashMap();
		if (lMatches.size() > 0) {
			lReply.put("outputData", lMatches);
		} else {
			Vector lError = new Vector();
			lError.add(lParams.get(0));
			lError.add("-1");
			lReply.put("outputError", lError);
		}
		return lReply;
	}

	/** The subgroups of a group, each with its part types. */
	static Vector subGroupsOf(String pGroupId) {
		Vector lSubGroups = new Vector();
		List<String[]> lRows = WHStubData.get().table("subgroups");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[0].equals(pGroupId)) {
				WHSelectLookupSubGroupDTO lSubGroup = new WHSelectLookupSubGroupDTO();
				lSubGroup.setWh_group_id(lRow[0]);
				lSubGroup.setWh_subgroup_id(lRow[1]);
				lSubGroup.setCust_subgroup_id(lRow[2]);
				lSubGroup.setCust_subgroup_desc(lRow[3]);
				lSubGroup.setPartType(partTypesOf(lRow[1]));
				lSubGroups.add(lSubGroup);
			}
		}
		return lSubGroups;
	}

	/** The part types of a subgroup. */
	static Vector partTypesOf(String pSubGroupId) {
		Vector lPartTypes = new Vector();
		List<String[]> lLinks = WHStubData.get().table("subgroup_part_types");
		for (int i = 0; i < lLinks.size(); i++) {
			if (lLinks.get(i)[0].equals(pSubGroupId)) {
				WHPartTypeDTO lPartType = partType(lLinks.get(i)[1]);
				if (lPartType != null) {
					lPartTypes.add(lPartType);
				}
			}
		}
		return lPartTypes;
	}

	/** The part type of part_types.txt with id pPartTypeId, or null. */
	static WHPartTypeDTO partType(String pPartTypeId) {
		List<String[]> lRows = WHStubData.get().table("part_types");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[0].equals(pPartTypeId)) {
				WHPartTypeDTO lPartType = new WHPartTypeDTO();
				lPartType.setWh_part_type_id(lRow[0]);
				lPartType.setCust_part_type_desc(lRow[1]);
				lPartType.setUomCode(lRow[2]);
				lPartType.setFrbCode(lRow[3]);
				lPartType.setLrcbCode(lRow[4]);
				return lPartType;
			}
		}
		return null;
	}
}
