package org.wh.client.startup;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientCacheManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHLocationManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.guiframework.WHParentPane;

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
		} else {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						openBackEnd();
					} catch (Exception pException) {
						throw new RuntimeException(pException);
					}
				}
			});
		}
		WHJXProgress.notifyThread();
		return true;
	}

	/** The back end's frame: its menu on top and the main screen; closing it ends the program. */
	private static void openBackEnd() throws Exception {
		WHParentPane lFrame = new WHParentPane("WH Back End", new WHBackEndMenuGUI(), null);
		lFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		WHApplicationGlobal.setParentPane(lFrame);
		lFrame.setVisible(true);
		WHBackEndSession.getInstance().showMainScreen();
	}
}
