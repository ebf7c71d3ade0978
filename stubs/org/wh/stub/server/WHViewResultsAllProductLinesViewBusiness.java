/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.result.WHViewResultsAllProductLinesViewBusiness (the all product lines view
 * of the results screen, and the FRB codes of part types) from stubs/data/results_parts.txt and
 * part_types.txt (see WHResultsStubRecords).
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;

/**
 * Every product line of the catalog, whoever supplies it.
 */
public class WHViewResultsAllProductLinesViewBusiness {

	/**
	 * Input: [String[] part types, VID, mfg count, mfgs ("*" or three-character line codes),
	 * condition count, conditions, market, show counterman, version, ip, lookup name, "0"].
	 * outputData: the V and P records of the parts of the requested lines for the vehicle; with a
	 * callback request, one product line per reply or callback.
	 */
	public HashMap getAllProductLinesInfo(WHRequestDTO pRequest) {
		List lParams = (List) pRequest.getBusinessInputParams();
		List<String[]> lParts = WHResultsStubRecords.parts((String) lParams.get(1), (String[]) lParams.get(0),
				WHResultsStubRecords.requestedLines((String) lParams.get(2), (String) lParams.get(3)), lParams.get(5));
		return WHResultsStubRecords.reply(WHResultsStubRecords.partRecords(lParts, null), pRequest.getCallBackRequired());
	}

	/**
	 * Input: [String[] part types]. outputData: [String[] the codes of each, "uom~lrcb~frb" (e.g.
	 * "ST~N~C": WHInterchangeBusiness reads the third "~" field as the FRB code and the second as
	 * the market code, WHFrontEndSession.sellPriceValidation the sixth character), "" when unknown].
	 */
	public HashMap getPartTypeFRB(WHRequestDTO pRequest) {
		String[] lPartTypes = (String[]) ((List) pRequest.getBusinessInputParams()).get(0);
		String[] lCodes = new String[lPartTypes.length];
		for (int i = 0; i < lPartTypes.length; i++) {
			String[] lPartType = WHResultsStubRecords.partType(lPartTypes[i] == null ? "" : lPartTypes[i].trim());
			lCodes[i] = lPartType == null ? "" : lPartType[2] + "~" + lPartType[4] + "~" + lPartType[3];
		}
		Vector lOutput = new Vector();
		lOutput.add(lCodes);
		HashMap lReply = new HashMap();
		lReply.put("outputData", lOutput);
		return lReply;
	}
}
