package org.wh;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.startup.WHStartup;
import org.wh.stub.pos.WHStubPOS;
import org.wh.stub.server.WHStubServer;

/**
 * Test support: once per JVM, a config folder copied from config/ with free loopback ports, the
 * stand-in server and POS started in-process, and a closer that records and closes every modal
 * dialog the program shows.
 */
public class WHTestEnvironment {

	public static int gServerPort, gPosPort, gClientPort;

	public static File gConfigFolder;

	private static boolean gStarted = false, gBackEndStarted = false, gFrontEndStarted = false;

	private static final List<String> gDialogs = new ArrayList<String>();

	private static final LinkedList<Object> gAnswers = new LinkedList<Object>();

	public static synchronized void start() throws Exception {
		if (gStarted) {
			return;
		}
		gServerPort = freePort();
		gPosPort = freePort();
		gClientPort = freePort();
		gConfigFolder = Files.createTempDirectory("whconfig").toFile();
		writeConfig("RemotingServerProperties.properties", "PORT", String.valueOf(gServerPort));
		writeConfig(WHClientEnvProperties.CLIENT_PROPERTIES, "POS_PORT", String.valueOf(gPosPort));
		writeConfig(WHClientEnvProperties.CLIENT_PROPERTIES, "CLIENT_PORT", String.valueOf(gClientPort));
		// set before the client properties are first read: they are read once
		System.setProperty("wh.config", gConfigFolder.getPath());
		WHStubServer.start("localhost", gServerPort);
		WHStubPOS.start(gPosPort);
		new Timer(100, e -> closeDialogs()).start();
		gStarted = true;
	}

	/** Runs the program's start in front-end mode, once: its window shows the STARTUP SCREEN. */
	public static synchronized void startFrontEnd() throws Exception {
		start();
		if (!gFrontEndStarted) {
			gFrontEndStarted = WHStartup.start(WHStartup.FRONT_END);
		}
	}

	/**
	 * Types each level (year, make, model, engine) into the vehicle definition screen on show and
	 * presses Enter, as the user does.
	 */
	public static void defineVehicle(String... pTexts) throws Exception {
		for (int i = 0; i < pTexts.length; i++) {
			final int lLevel = i;
			onEDT(() -> {
				WHVehicleDefinitionGUI lScreen = (WHVehicleDefinitionGUI) WHApplicationGlobal.getParentPane().getWhContentPane();
				lScreen.gFields[lLevel].setText(pTexts[lLevel]);
				lScreen.gFields[lLevel].postActionEvent();
			});
		}
	}

	/** Runs the program's start in back-end mode, once. */
	public static synchronized void startBackEnd() throws Exception {
		start();
		if (!gBackEndStarted) {
			gBackEndStarted = WHStartup.start(WHStartup.BACK_END);
		}
	}

	/** The messages (or titles) of the dialogs closed so far; clear() it before a step. */
	public static List<String> dialogs() {
		synchronized (gDialogs) {
			return gDialogs;
		}
	}

	/** The value the next option dialog is answered with (e.g. "Yes" or JOptionPane.YES_OPTION). */
	public static void answerNext(Object pValue) {
		synchronized (gAnswers) {
			gAnswers.add(pValue);
		}
	}

	public interface Step {
		void run() throws Exception;
	}

	/**
	 * Runs pStep on the event thread and returns the messages of the addresses the program logged
	 * it could not open (no browser here), in order.
	 */
	public static List<String> browserAddresses(Step pStep) throws Exception {
		List<String> lAddresses = new ArrayList<String>();
		Handler lHandler = new Handler() {
			public void publish(LogRecord pRecord) {
				if (pRecord.getMessage().startsWith("No browser to open ")) {
					lAddresses.add(pRecord.getMessage());
				}
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger lLogger = Logger.getLogger("org.wh.client");
		Level lLevel = lLogger.getLevel();
		lLogger.setLevel(Level.FINE);
		lLogger.addHandler(lHandler);
		try {
			onEDT(pStep);
		} finally {
			lLogger.removeHandler(lHandler);
			lLogger.setLevel(lLevel);
		}
		return lAddresses;
	}

	/** Runs pStep on the event thread and throws what it threw. */
	public static void onEDT(Step pStep) throws Exception {
		final Exception[] lFailure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				pStep.run();
			} catch (Exception pException) {
				lFailure[0] = pException;
			}
		});
		if (lFailure[0] != null) {
			throw lFailure[0];
		}
	}

	/** Clicks the showing button pText of pContainer. */
	public static void click(Container pContainer, String pText) throws Exception {
		AbstractButton lButton = button(pContainer, pText);
		if (lButton == null) {
			throw new AssertionError("no button " + pText);
		}
		onEDT(() -> lButton.doClick());
	}

	public static AbstractButton button(Container pContainer, String pText) {
		for (Component lComponent : pContainer.getComponents()) {
			if (lComponent instanceof AbstractButton && pText.equals(((AbstractButton) lComponent).getText())
					&& lComponent.isShowing()) {
				return (AbstractButton) lComponent;
			}
			if (lComponent instanceof Container) {
				AbstractButton lButton = button((Container) lComponent, pText);
				if (lButton != null) {
					return lButton;
				}
			}
		}
		return null;
	}

	/** Waits on the event thread until what it had queued has run. */
	public static void flushEvents() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static void closeDialogs() {
		for (Window lWindow : Window.getWindows()) {
			if (lWindow instanceof JDialog && lWindow.isShowing() && ((JDialog) lWindow).isModal()) {
				JOptionPane lPane = findOptionPane(lWindow);
				synchronized (gDialogs) {
					gDialogs.add(lPane != null ? String.valueOf(lPane.getMessage()) : ((JDialog) lWindow).getTitle());
				}
				if (lPane != null) {
					synchronized (gAnswers) {
						if (!gAnswers.isEmpty()) {
							lPane.setValue(gAnswers.getFirst());
							// an input dialog answers with its typed text
							lPane.setInputValue(gAnswers.removeFirst());
						}
					}
				}
				lWindow.dispose();
			}
		}
	}

	private static JOptionPane findOptionPane(Container pContainer) {
		for (Component lComponent : pContainer.getComponents()) {
			if (lComponent instanceof JOptionPane) {
				return (JOptionPane) lComponent;
			}
			if (lComponent instanceof Container) {
				JOptionPane lPane = findOptionPane((Container) lComponent);
				if (lPane != null) {
					return lPane;
				}
			}
		}
		return null;
	}

	private static void writeConfig(String pFile, String pKey, String pValue) throws Exception {
		Properties lProperties = new Properties();
		File lTarget = new File(gConfigFolder, pFile);
		File lSource = lTarget.exists() ? lTarget : new File("config", pFile);
		try (FileInputStream lIn = new FileInputStream(lSource)) {
			lProperties.load(lIn);
		}
		lProperties.setProperty(pKey, pValue);
		try (FileOutputStream lOut = new FileOutputStream(lTarget)) {
			lProperties.store(lOut, null);
		}
	}

	public static int freePort() throws Exception {
		try (ServerSocket lSocket = new ServerSocket(0)) {
			return lSocket.getLocalPort();
		}
	}
}
