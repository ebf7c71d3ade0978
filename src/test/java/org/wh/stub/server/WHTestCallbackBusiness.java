package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHRequestDTO;

/**
 * Test handler for the stand-in server: answers a callback request for n rows with rows 1 to
 * callbackSize and sends the rest as callbacks of callbackSize rows each (the rows are numbers).
 */
public class WHTestCallbackBusiness {

	public HashMap getRows(WHRequestDTO pRequest) {
		int lRows = (Integer) pRequest.getBusinessInputParams();
		int lSize = pRequest.getCallbackSize();
		HashMap lReply = new HashMap();
		lReply.put("outputData", rows(1, Math.min(lRows, lSize)));
		lReply.put("callbackAvailable", String.valueOf(lRows > lSize));
		List lCallbacks = new ArrayList();
		for (int lSent = lSize; lSent < lRows; lSent += lSize) {
			HashMap lCallback = new HashMap();
			lCallback.put("outputData", rows(lSent + 1, Math.min(lSent + lSize, lRows)));
			lCallback.put("callbackAvailable", String.valueOf(lSent + lSize < lRows));
			lCallbacks.add(lCallback);
		}
		lReply.put("callbacks", lCallbacks);
		return lReply;
	}

	private static ArrayList rows(int pFrom, int pTo) {
		ArrayList lRows = new ArrayList();
		for (int i = pFrom; i <= pTo; i++) {
			lRows.add(i);
		}
		return lRows;
	}
}
