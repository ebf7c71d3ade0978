/*
 * Stand-in for the point-of-sale system (POS): NOT the real POS. Serves the XML-RPC handler
 * BusinessSystem that the client calls.
 */
package org.wh.stub.pos;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.xmlrpc.WebServer;

/**
 * The stand-in POS: an XML-RPC WebServer with the handler "BusinessSystem".
 */
public class WHStubPOS {

	private static WebServer gWebServer = null;

	/** Starts the POS on pPort in this process. A second call while it runs does nothing. */
	public static synchronized void start(int pPort) throws Exception {
		if (gWebServer != null) {
			return;
		}
		WebServer lWebServer = new WebServer(pPort);
		lWebServer.addHandler("BusinessSystem", new BusinessSystem());
		lWebServer.start();
		gWebServer = lWebServer;
	}

	public static synchronized void stop() {
		if (gWebServer != null) {
			gWebServer.shutdown();
			gWebServer = null;
		}
	}

	/** Reads POS_PORT from [wh.config]/WHClientProperties.properties and serves. */
	public static void main(String[] pArgs) throws Exception {
		int lPort = Integer.parseInt(clientProperty("POS_PORT"));
		start(lPort);
		System.out.println("Stand-in POS listening on port " + lPort);
		Thread.currentThread().join();
	}

	/** A value of the client properties file, the one the client reads too. */
	static String clientProperty(String pKey) throws Exception {
		Properties lProperties = new Properties();
		InputStream lInput = new FileInputStream(System.getProperty("wh.config", "config") + File.separator
				+ "WHClientProperties.properties");
		try {
			lProperties.load(lInput);
		} finally {
			lInput.close();
		}
		String lValue = lProperties.getProperty(pKey);
		if (lValue == null) {
			throw new Exception(pKey + " missing from WHClientProperties.properties");
		}
		return lValue.trim();
	}
}
