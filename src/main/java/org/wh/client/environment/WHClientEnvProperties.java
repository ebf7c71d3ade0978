package org.wh.client.environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.wh.common.logger.WHLogger;

/**
 * The client's settings: the config folder (the system property wh.config, else ./config), the
 * client properties file in it, and the client logger.
 */
public class WHClientEnvProperties {

	public static final String CLIENT_PROPERTIES = "WHClientProperties.properties";

	private static WHLogger gClientLogger = new WHLogger("org.wh.client");

	private static Properties gProperties = null;

	public static WHLogger getClientLogger() {
		return gClientLogger;
	}

	public static String getConfigPath() {
		return System.getProperty("wh.config", "config");
	}

	/** A value of the client properties file, or null where the file or the key is missing. */
	public static synchronized String getProperty(String pKey) {
		if (gProperties == null) {
			gProperties = new Properties();
			try {
				InputStream lInput = new FileInputStream(getConfigPath() + File.separator + CLIENT_PROPERTIES);
				try {
					gProperties.load(lInput);
				} finally {
					lInput.close();
				}
			} catch (Exception pException) {
				gClientLogger.writeError(WHClientEnvProperties.class.getName(), pException);
			}
		}
		String lValue = gProperties.getProperty(pKey);
		return lValue == null ? null : lValue.trim();
	}

	public static String getPosserverHost() {
		return getProperty("POS_HOST");
	}

	public static String getPosserverPort() {
		return getProperty("POS_PORT");
	}

	public static String getLocationId() {
		return getProperty("LOCATION_ID");
	}
}
