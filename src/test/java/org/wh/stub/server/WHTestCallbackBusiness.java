package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHRequestDTO;

/**
 * Test handler for the stand-in server: answers a callback request with the first part of its
 * rows and sends the rest as callbacks of callbackSize rows each.
 */
public class WHTestCallbackBusiness {

	public HashMap getRows(WHRequestDTO pRequest) {
		int lRows = (Integer) pRequest.getBusinessInputParams();
		int lSize = pRequest.getCallbackSize();
		HashMap lReply = new HashMap();
		lReply.put("outputData", Math.min(lRows, lSize));
		lReply.put("callbackAvailable", String.valueOf(lRows > lSize));
		List lCallbacks = new ArrayList();
		for (int lSent = lSize; lSent < lRows; lSent += lSize) {
			HashMap lCallback = new HashMap();
			lCallback.put("rows", Math.min(lSize, lRows - lSent));
			lCallback.put("callbackAvailable", String.valueOf(lSent + lSize < lRows));
			lCallbacks.add(lCallback);
		}
		lReply.put("callbacks", lCallbacks);
		return lReply;
	}
}
