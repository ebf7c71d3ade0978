package org.wh.client.frontend.result;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.common.util.WHUtility;

/**
 * Fetches the rest of a labor result in the background. After the initial pull has left a
 * callback pending, it collects each callback chunk of the labor data instance, turns the raw
 * records into labor structures, adds the new ones to the labor data and marks the data fetched
 * once the server reports no more callbacks. A callback answer is {outputData: {outputData: Vector of records, callbackAvailable:
 * "true"/"false"}}.
 */
public class WHLaborCallBackThread extends Thread {

	/** The labor data the chunks are added to. */
	private WHLaborData gWHLaborData;

	public void setPartsDataInstance(WHLaborData pWHLaborData) {
		gWHLaborData = pWHLaborData;
	}

	/**
	 * Collects callback chunks until none is left; any failure ends the fetch so that waiting
	 * readers are released.
	 */
	@Override
	public void run() {
		try {
			boolean lCallbackAvailable = true;
			while (lCallbackAvailable) {
				HashMap lCallback = gWHLaborData.getCallBack();
				HashMap lChunk = WHUtility.isNotNull(lCallback) ? (HashMap) lCallback.get("outputData") : null;
				if (lChunk == null) {
					break;
				}
				Vector lRecords = (Vector) lChunk.get("outputData");
				if (WHUtility.isNotNull(lRecords) && lRecords.size() > 0) {
					gWHLaborData.updateVendorSortedData(gWHLaborData.generateDataStructure(lRecords));
				}
				lCallbackAvailable = "true".equalsIgnoreCase(String.valueOf(lChunk.get("callbackAvailable")));
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		} finally {
			gWHLaborData.setDataFetched(true);
		}
	}
}
