package org.wh.client.environment;

import java.util.HashMap;
import java.util.Vector;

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
public class WHClientCacheManager {
	/** Data Members */
	private static WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

	/** Public Methods */

	/**
	 * This class will initialize the client caches.
	 * 
	 * 
	 * @return void
	 */
	public static void init() throws Exception {
		// Runs in order: makes, then G/S/P, then the vehicle cache on this thread. An exception at
		// any step skips the caches after it.
		WHClientCache.setDbMakesCache(getLocationMakes());
		long lStartTime = System.currentTimeMillis();
		// The group cache is marked unavailable before the G/S/P cache is loaded.
		WHClientCache.setGrpCacheAvailable(false);
		WHClientCache.setGSPCache(getGSP());
		lWHLogger.writeInfo("org.wh.client.environment.WHClientCacheManager",
				"Time taken to update G/S/P Cache: "
						+ (System.currentTimeMillis() - lStartTime)
						+ " Milliseconds");
		// startprocess stays true during the vehicle load and is cleared afterwards even when no
		// update arrives. An exception leaves it true.
		WHClientCache.startprocess = true;
		WHClientCacheThread.getVechileCache();
		WHClientCache.startprocess = false;
	}

	/**
	 * Runs the same vehicle fetch on a new thread. Its failures are only printed, never thrown to
	 * the caller.
	 */
	public static void getVehileCacheAsBackground() {
		Thread vehThread = new Thread(new WHClientCacheThread());
		vehThread.start();
	}

	/**
	 * This class will return the DB makes
	 * 
	 * 
	 * @return Vector
	 */
	public static Vector getLocationMakes() throws Exception {
		// Returns an empty vector when the reply has neither "outputData" nor "error". An "error"
		// entry is thrown with the server's message.
		lWHLogger
				.writeInfo("org.wh.client.environment.WHClientCacheManager",
						" Start updating the DB Makes Cache >> ");
		Vector makesVector = new Vector();

		/** Construct relevant DTO for further remoting and send the same. */
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO
				.setBusinessClassName("org.wh.server.frontend.vehicledefinition.WHVehicleDefinitionBusiness");
		lWHRequestDTO.setBusinessMethodName("getDBMakes");
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		WHRemotingCommunicator lWHWhRemotingCommunicator = WHRemotingCommunicator
				.getInstance();

		/** Send the request and fetch the data responded from the Server */
		long start = System.currentTimeMillis();
		// The reply map is used without a null check, so a null reply ends in a
		// NullPointerException.
		HashMap lMakesHashMap = lWHWhRemotingCommunicator
				.invoke(lWHRequestDTO);

		if (lMakesHashMap.containsKey("outputData")) {
			makesVector = (Vector) lMakesHashMap.get("outputData");
		} else if (lMakesHashMap.containsKey("error")) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lMakesHashMap.get("error");
			throw new Exception(lWHErrorDTO.getErrorMsg());
		}
		lWHLogger.writeDebug("org.wh.client.environment.WHClientCacheThread",
				"Time taken to fetch DB location makes : "
						+ (System.currentTimeMillis() - start)
						+ " Milliseconds");
		lWHLogger.writeInfo("org.wh.client.environment.WHClientCacheManager",
				" << Finished DB Makes Cache update -"
						+ (System.currentTimeMillis() - start)
						+ " Milliseconds");
		return makesVector;
	}

	/**
	 * This class will return the G/S/P cache data
	 * 
	 * 
	 * @return Vector
	 */
	public static Vector getGSP() throws Exception {
		// The same reply rules as getLocationMakes apply here.
		Vector GSPVec = new Vector();

		/** Construct relevant DTO for further remoting and send the same. */
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO
				.setBusinessClassName("org.wh.server.frontend.whselectlookup.WHSelectLookupServerBusiness");
		lWHRequestDTO.setBusinessMethodName("getGSPCache");
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		Vector<String> inputVec = new Vector<String>();
		// If the configuration has not been loaded or lacks MARKET, a null element is sent as the
		// market.
		inputVec.add(new WHAppConfigurationManager()
				.getParameterValue("MARKET"));
		lWHRequestDTO.setBusinessInputParams(inputVec);

		WHRemotingCommunicator lWHWhRemotingCommunicator = WHRemotingCommunicator
				.getInstance();

		/** Send the request and fetch the data responded from the Server */

		HashMap lMakesHashMap = lWHWhRemotingCommunicator
				.invoke(lWHRequestDTO);

		if (lMakesHashMap.containsKey("outputData")) {
			GSPVec = (Vector) lMakesHashMap.get("outputData");
		} else if (lMakesHashMap.containsKey("error")) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lMakesHashMap.get("error");
			throw new Exception(lWHErrorDTO.getErrorMsg());
		}
		return GSPVec;
	}
}
