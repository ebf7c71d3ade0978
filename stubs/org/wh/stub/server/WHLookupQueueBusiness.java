/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.applicationstate.WHLookupQueueBusiness from stubs/data/lookup_questions.txt.
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * The counterman questions of the lookups' part types.
 */
public class WHLookupQueueBusiness {

	/**
	 * Input: HashMap {partTypeNos: String[], selectedList, fetchType, vehicleId}. Replies
	 * partsToQuestionMapping (part type no to "qid~qid", "" without questions) and questionsToTextMapping (qid to
	 * "description~condition id~text~condition id~text...") for the questions of the part types asked.
	 */
	public HashMap getCatalogQuestions(WHRequestDTO pRequest) throws Exception {
		String[] lPartTypeNos = (String[]) ((Map) pRequest.getBusinessInputParams()).get("partTypeNos");
		HashMap lPartsToQuestions = new HashMap();
		HashMap lQuestionsToText = new HashMap();
		List<String[]> lRows = WHStubData.get().table("lookup_questions");
		for (int i = 0; lPartTypeNos != null && i < lPartTypeNos.length; i++) {
			// every part type asked has its entry, "" when it has no question
			if (!lPartsToQuestions.containsKey(String.valueOf(lPartTypeNos[i]).trim())) {
				lPartsToQuestions.put(String.valueOf(lPartTypeNos[i]).trim(), "");
			}
			for (int j = 0; j < lRows.size(); j++) {
				String[] lRow = lRows.get(j);
				if (lRow[1].equals(String.valueOf(lPartTypeNos[i]).trim())) {
					String lQids = (String) lPartsToQuestions.get(lRow[1]);
					lPartsToQuestions.put(lRow[1], lQids.length() == 0 ? lRow[0] : lQids + "~" + lRow[0]);
					String lText = lRow[2];
					for (String lCondition : lRow[3].split(",")) {
						String[] lKeyText = lCondition.split(":", 2);
						lText = lText + "~" + conditionId(lRow[0], lKeyText[0]) + "~" + lKeyText[1].trim();
					}
					lQuestionsToText.put(lRow[0], lText);
				}
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("partsToQuestionMapping", lPartsToQuestions);
		lReply.put("questionsToTextMapping", lQuestionsToText);
		return lReply;
	}

	/**
	 * The same questions, asked with the lookup's subgroups before its results (input as
	 * getCatalogQuestions plus CustomSubGroupId, smartPageFlag, clientIp and lookupName). For the
	 * fetch types stocked_data and all_lines_data (of the lines in selectedList, else every line)
	 * it also answers pssResultData {fetch type: the V and P records of the vehicle's parts, each P
	 * record carrying at 79-99 the conditions its footnotes name} and pssQuestionData (a Q record per
	 * question, then an A record per condition with the id at 2-5, as the client's filter reads
	 * them), from the data of the results requests.
	 */
	public HashMap getCatalogQuestionsWithResults(WHRequestDTO pRequest) throws Exception {
		HashMap lReply = getCatalogQuestions(pRequest);
		Map lParams = (Map) pRequest.getBusinessInputParams();
		Object lFetchType = lParams.get("fetchType");
		Vector lSelected = (Vector) lParams.get("selectedList");
		List<String[]> lParts = WHResultsStubRecords.parts((String) lParams.get("vehicleId"),
				(String[]) lParams.get("partTypeNos"),
				"all_lines_data".equals(lFetchType) && lSelected != null && lSelected.size() > 0 ? new HashSet(lSelected) : null);
		HashMap<String[], String[]> lSettings = null;
		if ("stocked_data".equals(lFetchType)) {
			lSettings = WHResultsStubRecords.stocked(lParts, WHResultsStubRecords.suppliers(pRequest.getLocationId(), null));
			lParts = new ArrayList<String[]>(lSettings.keySet());
		} else if (!"all_lines_data".equals(lFetchType)) {
			return lReply;
		}
		HashMap lConditions = new HashMap();
		for (String[] lPart : lParts) {
			lConditions.put(WHResultsStubRecords.partRecord(lPart, lSettings == null ? null : lSettings.get(lPart)),
					WHResultsStubRecords.pad(WHResultsStubRecords.namedConditions(lPart), 21));
		}
		Vector lRecords = new Vector();
		for (Vector lBlock : WHResultsStubRecords.partRecords(lParts, lSettings)) {
			for (int i = 0; i < lBlock.size(); i++) {
				String lRecord = (String) lBlock.get(i);
				lRecords.add(lConditions.containsKey(lRecord)
						? lRecord.substring(0, 79) + lConditions.get(lRecord) + lRecord.substring(79) : lRecord);
			}
		}
		Vector lQuestionData = new Vector();
		Iterator lQuestions = ((Map) lReply.get("questionsToTextMapping")).entrySet().iterator();
		while (lQuestions.hasNext()) {
			Map.Entry lQuestion = (Map.Entry) lQuestions.next();
			String[] lText = String.valueOf(lQuestion.getValue()).split("~");
			lQuestionData.add("Q " + lQuestion.getKey() + " " + lText[0]);
			for (int i = 1; i + 1 < lText.length; i += 2) {
				lQuestionData.add("A " + WHResultsStubRecords.pad(lText[i].substring(1), 4) + " " + lText[i + 1]);
			}
		}
		HashMap lResultData = new HashMap();
		lResultData.put(lFetchType, lRecords);
		lReply.put("pssResultData", lResultData);
		lReply.put("pssQuestionData", lQuestionData);
		return lReply;
	}

	/**
	 * The id of a condition: its question id and its key ("Q10.F"), so that equal keys of two
	 * questions stay apart; the client's pss filter reads it without its first letter ("10.F").
	 */
	public static String conditionId(String pQuestionId, String pKey) {
		return pQuestionId + "." + pKey.trim();
	}
}
