package org.wh.client.frontend.result;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsStockedData;
import org.wh.common.util.WHUtility;

/**
 * Fetches the rest of a parts result in the background. After the initial pull has left a
 * callback pending, it collects each callback chunk of the parts data instance, turns the raw
 * records into parts structures (merging POS stock data when the POS is available), appends them
 * to the vendor sorted data, runs the related pull of stocked data (unless RELATED ITEM THREAD =
 * Y runs it on its own thread) and marks the data fetched once the server reports no more
 * callbacks. A callback answer is {outputData: {outputData: Vector of records, callbackAvailable:
 * "true"/"false"}}.
 */
public class WHCallBackThread extends Thread {

	/** The parts data the chunks are added to. */
	private WHPartsData gWHPartsData;

	public void setPartsDataInstance(WHPartsData pWHPartsData) {
		gWHPartsData = pWHPartsData;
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
				HashMap lCallback = gWHPartsData.getCallBack();
				HashMap lChunk = WHUtility.isNotNull(lCallback) ? (HashMap) lCallback.get("outputData") : null;
				if (lChunk == null) {
					break;
				}
				Vector lRecords = (Vector) lChunk.get("outputData");
				if (WHUtility.isNotNull(lRecords) && lRecords.size() > 0) {
					Vector lDataStructures = gWHPartsData.generateDataStructure(lRecords);
					if (WHGlobal.getPosAvailable()) {
						lDataStructures = gWHPartsData.setPOSData(lDataStructures);
					}
					if (WHUtility.isNotNull(lDataStructures) && lDataStructures.size() > 0) {
						gWHPartsData.updateVendorSortedData(lDataStructures);
					}
				}
				lCallbackAvailable = "true".equalsIgnoreCase(String.valueOf(lChunk.get("callbackAvailable")));
			}
			// pullData leaves the related pull to the last chunk unless it runs on its own thread
			if (gWHPartsData instanceof WHPartsStockedData
					&& !"Y".equals(new WHAppConfigurationManager().getParameterValue("RELATED ITEM THREAD"))) {
				((WHPartsStockedData) gWHPartsData).initialPullForRelated();
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		} finally {
			gWHPartsData.setDataFetched(true);
		}
	}
}
