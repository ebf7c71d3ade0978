package org.wh.client.environment;

/**
 * The program-wide managers and flags that the screens reach.
 */
public class WHStaticData {

	private static boolean gLockDown = false;

	private static final WHAppConfigurationManager gWhAppConfigurationManager = new WHAppConfigurationManager();

	private static WHLocationManager gWHLocationManager = null;

	private static final WHCosmeticManager gWhCosmeticManager = new WHCosmeticManager();

	private static final WHKeyManager gWhKeyManager = new WHKeyManager();

	private static final WHResultLayoutManager gWHResultLayoutManager = new WHResultLayoutManager();

	private static final WHResultFunctionalMappingManager gWhResultFunctionalMappingManager = new WHResultFunctionalMappingManager();

	/**
	 * Whether the client is locked down: armed once the configuration is loaded (or when the POS
	 * ends the session) and in force only while LOCK DOWN is Y.
	 */
	public static boolean getLockDown() throws Exception {
		return gLockDown && "Y".equalsIgnoreCase(gWhAppConfigurationManager.getParameterValue("LOCK DOWN"));
	}

	public static void setLockDown(boolean pLockDown) {
		gLockDown = pLockDown;
	}

	public static WHAppConfigurationManager getWhAppConfigurationManager() {
		return gWhAppConfigurationManager;
	}

	public static WHLocationManager getWHLocationManager() {
		return gWHLocationManager;
	}

	public static void setWHLocationManager(WHLocationManager pManager) {
		gWHLocationManager = pManager;
	}

	public static WHCosmeticManager getWhCosmeticManager() {
		return gWhCosmeticManager;
	}

	public static WHKeyManager getWhKeyManager() {
		return gWhKeyManager;
	}

	public static WHResultLayoutManager getGWHResultLayoutManager() {
		return gWHResultLayoutManager;
	}

	public static WHResultFunctionalMappingManager getWhResultFunctionalMappingManager() {
		return gWhResultFunctionalMappingManager;
	}
}
