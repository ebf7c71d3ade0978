/*
 * Asks the server's WHFrontendCommonBusiness for the vehicle cache, passing the data version the
 * client already holds. The reply is stored in WHClientCache only when the server answers with
 * status "update". WHClientCacheManager.init calls getVechileCache directly, while
 * getVehileCacheAsBackground runs it on a new thread through run. The configuration manager in
 * WHStaticData must be initialised first, since the start year is read from it.
 */
package org.wh.client.environment;

import java.util.ArrayList;
import java.util.HashMap;

import org.wh.client.environment.frontend.WHClientCache;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.logger.WHLogger;

/**
 * This class is used to load client caches
 * 
 * 
 */
public class WHClientCacheThread implements Runnable {
	/** Data Members */
	private static WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

	/** Public Methods */

	public static void getVechileCache() throws Exception {
		lWHLogger
				.writeInfo(
						"org.wh.client.environment.WHClientCacheThread",
						"Start Caching Y/M/M/E data at client side >> ");
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.WHFrontendCommonBusiness");
		lWHRequestDTO.setBusinessMethodName("getVechileCache");
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(false);
 
		// The server receives the parameters in this order: the current data version, a fixed
		// string, then the start year.
		ArrayList lArrayList = new ArrayList();
		lArrayList.add(WHClientCache.getDataversion());
                lArrayList.add("JX1.04.00");
                lArrayList.add(WHStaticData.getWhAppConfigurationManager().getParameterValue("VEHICLE CACHE START YEAR"));
		lWHRequestDTO.setBusinessInputParams(lArrayList);

		WHRemotingCommunicator lWHWhRemotingCommunicator = WHRemotingCommunicator
				.getInstance();
		long start = System.currentTimeMillis();
		HashMap lvecCacheMap = lWHWhRemotingCommunicator
				.invoke(lWHRequestDTO);
		// Any other status leaves the cached data and version unchanged, and a reply with neither
		// key changes nothing.
		if (lvecCacheMap.containsKey("status")) {
			String status = (String) lvecCacheMap.get("status");
			if (status.equalsIgnoreCase("update")) {
				HashMap outputDataMap = (HashMap) lvecCacheMap
						.get("outputData");
				WHClientCache.setVechileCache(outputDataMap);
				String dataversion = (String) lvecCacheMap
						.get("dataversion");
				// The new version is stored so that the next request sends it back to the server.
				WHClientCache.setDataversion(dataversion);
				WHClientCache.startprocess = false;
			}
		} else if (lvecCacheMap.containsKey("error")) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lvecCacheMap
					.get("error");
			throw new Exception(lWHErrorDTO.getErrorMsg());
		}
		
		
		lWHLogger
				.writeDebug(
						"org.wh.client.environment.WHClientCacheThread",
						" Time taken to update the Y/M/M/E cache on JX-Client: "
								+ (System.currentTimeMillis() - start)
								+ " Milliseconds");
		 
		lWHLogger
				.writeInfo(
						"org.wh.client.environment.WHClientCacheThread",
						" Time taken to update the Y/M/M/E cache on JX-Client: "
								+ (System.currentTimeMillis() - start)
								+ " Milliseconds");
	}

	@Override
	public void run() {
		try {
			// Exceptions are printed and dropped here, since run cannot throw checked exceptions;
			// a failure in the background leaves the old cache in place.
			getVechileCache();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
