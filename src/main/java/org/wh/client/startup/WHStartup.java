package org.wh.client.startup;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.xmlrpc.WebServer;
import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientCacheManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHLocationManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHParentPane;
import org.wh.client.guiframework.listener.WHWindowListener;
import org.wh.client.remoting.pos.WHPosPartRequestHandler;
import org.wh.client.remoting.pos.WHUIRequestCommunicator;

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
			if (lStarted && FRONT_END.equals(lApplicationType)) {
				// The window listener disposes the frame once it may close: that ends the program.
				WHApplicationGlobal.getParentPane().addWindowListener(new WindowAdapter() {
					public void windowClosed(WindowEvent pWindowEvent) {
						System.exit(0);
					}
				});
			}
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
			// The screens' looks, keys and result layouts, which every front-end screen reads.
			WHStaticData.getWhCosmeticManager().init();
			WHStaticData.getWhKeyManager().init();
			WHStaticData.getGWHResultLayoutManager().init();
			WHStaticData.getWhResultFunctionalMappingManager().init();
			WHClientCacheManager.init();
			WHFrontEndSession.init();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						openFrontEnd();
					} catch (Exception pException) {
						throw new RuntimeException(pException);
					}
				}
			});
			servePOS();
			// the POS learns that the catalog serves it
			if (WHApplicationGlobal.getPosAvailable()) {
				new WHUIRequestCommunicator().catalogIsAvailable();
			}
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

	/**
	 * The front end's frame: the menu on top, the action pane below and the STARTUP SCREEN between,
	 * loaded as a new session loads it; the window listener decides whether closing may end it.
	 */
	private static void openFrontEnd() throws Exception {
		WHParentPane lFrame = new WHParentPane("WH Catalog", new WHMenuGUI(), new WHActionGUI());
		WHApplicationGlobal.setParentPane(lFrame);
		lFrame.addWindowListener(new WHWindowListener());
		lFrame.setVisible(true);
		String lStartupScreen = WHFrontEndSession.getStartupScreen();
		WHChildPane lStartupWHChildPane = WHFrontEndSession.initalizeStartupScreen(lStartupScreen);
		lFrame.setWhContentPane(lStartupWHChildPane);
		lStartupWHChildPane.setBounds(lFrame.getRectContentPane());
		lFrame.getContentPane().add(lStartupWHChildPane, BorderLayout.CENTER);
		if (lStartupWHChildPane.whenLoad()) {
			lStartupWHChildPane.setMyName();
			lStartupWHChildPane.setInitialFocusComponent();
			lStartupWHChildPane.setVisible(true);
			lFrame.getContentPane().validate();
			WHFrontEndSession.addScreenStack(lStartupScreen);
			((WHMenuGUI) lFrame.getWhMenuPane()).disableButtonWhenLoad(lStartupScreen);
		}
	}

	/** Serves WHPosPartRequestHandler to the POS over XML-RPC on CLIENT_PORT. */
	private static void servePOS() {
		WebServer lWebServer = new WebServer(Integer.parseInt(WHClientEnvProperties.getProperty("CLIENT_PORT").trim()));
		lWebServer.addHandler("WHPosPartRequestHandler", new WHPosPartRequestHandler());
		lWebServer.start();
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
