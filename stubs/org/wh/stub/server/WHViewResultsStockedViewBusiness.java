/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.result.WHViewResultsStockedViewBusiness (the stocked views of the results
 * screen, their related items and the rank order of part types) from stubs/data/results_parts.txt,
 * results_related.txt, subgroup_part_types.txt, subgroups.txt and the DCF data (see
 * WHResultsStubRecords).
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHDfltRelatedMessagesDTO;
import org.wh.common.dto.WHDfltRelatedPartsDTO;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The parts the location stocks: those of its suppliers' product lines ranked above 0 at the part
 * type's DCF level.
 */
public class WHViewResultsStockedViewBusiness {

	/**
	 * Input: [String[] part types, VID, mfg count, mfgs, condition count, conditions, market, show
	 * counterman, custom subgroup ids, version, ip, lookup name, "0"]. outputData: the V and P
	 * records of the stocked parts for the vehicle; with a callback request, one product line per
	 * reply or callback.
	 */
	public HashMap getStockedInfo(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		List<String[]> lParts = WHResultsStubRecords.parts((String) lParams.get(1), (String[]) lParams.get(0),
				WHResultsStubRecords.requestedLines((String) lParams.get(2), (String) lParams.get(3)), lParams.get(5));
		LinkedHashMap<String[], String[]> lStocked = WHResultsStubRecords.stocked(lParts,
				WHResultsStubRecords.suppliers(pRequest.getLocationId(), null));
		return WHResultsStubRecords.reply(
				WHResultsStubRecords.partRecords(new ArrayList<String[]>(lStocked.keySet()), lStocked),
				pRequest.getCallBackRequired());
	}

	/**
	 * Input: [group, subgroup, part type, VID, mfg count, mfgs, condition count, conditions, market,
	 * show counterman, group ids, subgroup ids, version, "0"]. outputData: for the subgroup and the
	 * subgroup ids, in results_related.txt order, a WHDfltRelatedMessagesDTO per message, a
	 * WHDfltRelatedPartsDTO per part, and the V and P records of the stocked parts of each related
	 * part type, whose WHPartTypeDTO is in RelatedPartTypeDTO by part type id.
	 */
	public HashMap getStockedRelatedInfo(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		List lSubgroups = new ArrayList();
		lSubgroups.add(lParams.get(1));
		if (lParams.get(11) instanceof List) {
			lSubgroups.addAll((List) lParams.get(11));
		}
		Vector lOutput = new Vector();
		HashMap lPartTypes = new HashMap();
		for (String[] lRow : WHStubData.get().table("results_related")) {
			if (!lSubgroups.contains(lRow[0])) {
				continue;
			}
			if ("MESSAGE".equals(lRow[1])) {
				WHDfltRelatedMessagesDTO lMessage = new WHDfltRelatedMessagesDTO();
				lMessage.setRelated_message(lRow[2]);
				lOutput.add(lMessage);
			} else if ("PART".equals(lRow[1])) {
				WHDfltRelatedPartsDTO lPart = new WHDfltRelatedPartsDTO();
				lPart.setRelated_product_line_code(lRow[2]);
				lPart.setRelated_part_number(lRow[3]);
				lOutput.add(lPart);
			} else if ("PART_TYPE".equals(lRow[1])) {
				List<String[]> lParts = WHResultsStubRecords.parts((String) lParams.get(3), new String[] { lRow[2] },
						WHResultsStubRecords.requestedLines((String) lParams.get(4), (String) lParams.get(5)));
				LinkedHashMap<String[], String[]> lStocked = WHResultsStubRecords.stocked(lParts,
						WHResultsStubRecords.suppliers(pRequest.getLocationId(), null));
				for (Vector lBlock : WHResultsStubRecords.partRecords(new ArrayList<String[]>(lStocked.keySet()), lStocked)) {
					lOutput.addAll(lBlock);
				}
				String[] lPartType = WHResultsStubRecords.partType(lRow[2]);
				if (lPartType != null) {
					WHPartTypeDTO lDTO = new WHPartTypeDTO();
					lDTO.setWh_part_type_id(lPartType[0]);
					lDTO.setCust_part_type_desc(lPartType[1]);
					lDTO.setUomCode(lPartType[2]);
					lDTO.setFrbCode(lPartType[3]);
					lDTO.setLrcbCode(lPartType[4]);
					lPartTypes.put(lPartType[0], lDTO);
				}
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lOutput);
		lReply.put("RelatedPartTypeDTO", lPartTypes);
		lReply.put("callbackAvailable", "false");
		return lReply;
	}

	/**
	 * Input: [String[] part types, custom group ids, custom subgroup ids]. output: the part types in
	 * the order of subgroup_part_types.txt (only the subgroups given, when any), then those it does
	 * not rank, in request order (null entries left out).
	 */
	public HashMap getPartTypesRankOrder(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		String[] lPartTypes = (String[]) lParams.get(0);
		List lCustomSubgroups = lParams.size() > 2 && lParams.get(2) instanceof List ? (List) lParams.get(2) : new ArrayList();
		List<String> lSubgroups = new ArrayList<String>();
		for (String[] lRow : WHStubData.get().table("subgroups")) {
			if (lCustomSubgroups.contains(lRow[2])) {
				lSubgroups.add(lRow[1]);
			}
		}
		Vector lOrder = new Vector();
		for (String[] lRow : WHStubData.get().table("subgroup_part_types")) {
			if ((lSubgroups.isEmpty() || lSubgroups.contains(lRow[0])) && WHResultsStubRecords.contains(lPartTypes, lRow[1])
					&& !lOrder.contains(lRow[1])) {
				lOrder.add(lRow[1]);
			}
		}
		for (int i = 0; lPartTypes != null && i < lPartTypes.length; i++) {
			if (lPartTypes[i] != null && !lOrder.contains(lPartTypes[i].trim())) {
				lOrder.add(lPartTypes[i].trim());
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("output", lOrder);
		return lReply;
	}
}
