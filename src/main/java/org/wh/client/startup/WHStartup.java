package org.wh.client.startup;

import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientCacheManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHLocationManager;
import org.wh.client.environment.WHStaticData;

/**
 * Starts the program: the front end (the catalog), or with the argument "backend" the back end
 * (the admin screens). Creates the real classes in the order their callers need.
 */
public class WHStartup {

	public static final String FRONT_END = "Front_End";

	public static final String BACK_END = "Back_End";

	public static void main(String[] pArgs) throws Exception {
		String lApplicationType = pArgs.length > 0 && "backend".equalsIgnoreCase(pArgs[0]) ? BACK_END : FRONT_END;
		boolean lStarted = false;
		try {
			lStarted = start(lApplicationType);
		} finally {
			if (!lStarted) {
				WHJXProgress.notifyThread();
				System.exit(1);
			}
		}
	}

	/**
	 * Runs the start of the given application type; false when the start cannot go on (a missing
	 * location id, a malformed POS address).
	 */
	public static boolean start(String pApplicationType) throws Exception {
		WHClientEnvProperties.getClientLogger().writeInfo(WHStartup.class.getName(), "Starting " + pApplicationType);
		WHJXProgress.start("Loading, please wait ...");
		WHApplicationGlobal.setApplicationType(pApplicationType);
		if (FRONT_END.equals(pApplicationType)) {
			WHApplicationGlobal.setLocationId(WHClientEnvProperties.getLocationId());
		}
		if (!WHApplicationGlobal.init()) {
			WHJXProgress.notifyThread();
			return false;
		}
		if (FRONT_END.equals(pApplicationType)) {
			// The location is the first request: every later one carries its account number.
			WHLocationManager lWHLocationManager = new WHLocationManager();
			lWHLocationManager.init();
			WHStaticData.setWHLocationManager(lWHLocationManager);
		}
		WHStaticData.getWhAppConfigurationManager().init();
		if (FRONT_END.equals(pApplicationType)) {
			WHClientCacheManager.init();
		}
		WHJXProgress.notifyThread();
		return true;
	}
}
