/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.applicationstate.WHLookupQueueBusiness from stubs/data/lookup_questions.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.wh.common.dto.WHRequestDTO;

/**
 * The counterman questions of the lookups' part types.
 */
public class WHLookupQueueBusiness {

	/**
	 * Input: HashMap {partTypeNos: String[], selectedList, fetchType, vehicleId}. Replies
	 * partsToQuestionMapping (part type no to "qid~qid", "" without questions) and questionsToTextMapping (qid to
	 * "description~key~text~key~text...") for the questions of the part types asked.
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
					lQuestionsToText.put(lRow[0], lRow[2] + "~" + lRow[3].replace(':', '~').replace(',', '~'));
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
	 * getCatalogQuestions plus CustomSubGroupId, smartPageFlag, clientIp and lookupName). The
	 * results themselves are fetched by the results screen, so no pss data is answered.
	 */
	public HashMap getCatalogQuestionsWithResults(WHRequestDTO pRequest) throws Exception {
		return getCatalogQuestions(pRequest);
	}
}
