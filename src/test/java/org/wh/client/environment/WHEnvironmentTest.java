/*
 * Starts the test environment and the front end once, then checks the start-up steps one by one:
 * WHApplicationGlobal.init() against the POS, WHAppConfigurationManager's parameters and
 * WHClientCacheManager's caches. Some tests change shared settings, such as the POS running, the
 * location id or the configuration values. Each of these is put back, often in a finally block,
 * because the later tests and classes in the same run still depend on them.
 */
package org.wh.client.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.frontend.WHClientCache;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.startup.WHStartup;
import org.wh.stub.pos.WHStubPOS;

/**
 * The front end's start: global init against the POS, the configuration and the client caches.
 */
public class WHEnvironmentTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.start();
		// Fails the whole class unless the front end start reports success.
		assertTrue(WHStartup.start(WHStartup.FRONT_END));
	}

	@Test
	public void initSeesWhetherThePosIsUpAndNeedsALocation() throws Exception {
		assertTrue(WHApplicationGlobal.init());
		assertTrue(WHApplicationGlobal.getPosAvailable());

		// The POS is stopped so that init can be checked with nothing listening on its port.
		WHStubPOS.stop();
		// The POS's listener closes its socket within a few seconds of the stop.
		for (long lEnd = System.currentTimeMillis() + 10000; System.currentTimeMillis() < lEnd; Thread.sleep(200)) {
			try (Socket lSocket = new Socket("localhost", WHTestEnvironment.gPosPort)) {
			} catch (ConnectException pRefused) {
				break;
			}
		}
		try {
			assertTrue(WHApplicationGlobal.init());
			assertFalse(WHApplicationGlobal.getPosAvailable());
		} finally {
			// Restarted in finally so the POS is back for later tests even when an assertion
			// fails.
			WHStubPOS.start(WHTestEnvironment.gPosPort);
		}

		WHTestEnvironment.dialogs().clear();
		// A blank location id counts as missing: init returns false and shows "Location id is
		// null".
		WHApplicationGlobal.setLocationId(" ");
		try {
			assertFalse(WHApplicationGlobal.init());
			assertTrue(WHTestEnvironment.dialogs().contains("Location id is null"));
		} finally {
			// Restores the location id the other tests run with.
			WHApplicationGlobal.setLocationId("L1");
		}
	}

	@Test
	public void configurationComesFromTheServerAndOnlyKnownNamesChange() throws Exception {
		WHAppConfigurationManager lManager = new WHAppConfigurationManager();
		assertTrue(lManager.init());
		assertEquals("usa", lManager.getParameterValue("MARKET").toLowerCase());
		// armed by init, in force only while LOCK DOWN is Y
		assertFalse(WHStaticData.getLockDown());
		lManager.setParameterValue("LOCK DOWN", "Y");
		assertTrue(WHStaticData.getLockDown());
		lManager.setParameterValue("MARKET", "canada");
		// A value set through this new manager is also seen through the manager WHStaticData
		// holds.
		assertEquals("canada", WHStaticData.getWhAppConfigurationManager().getParameterValue("MARKET"));
		lManager.setParameterValue("NO SUCH PARAMETER", "x");
		// Setting a name the configuration does not know adds nothing, so reading it gives null.
		assertNull(lManager.getParameterValue("NO SUCH PARAMETER"));
		assertTrue(lManager.getLocationUsers("wd_username").length() > 0);
		// Init loads the configuration again, so "canada" is replaced by the loaded market.
		lManager.init();
		assertEquals("usa", lManager.getParameterValue("MARKET").toLowerCase());
	}

	@Test
	public void cachesLoadAndStayWhenTheDataVersionIsCurrent() throws Exception {
		// An empty data version makes the first init load every cache.
		WHClientCache.setDataversion("");
		WHClientCacheManager.init();
		assertFalse(WHClientCache.getDbMakesCache().isEmpty());
		assertTrue(WHClientCache.isGrpCacheAvailable());
		Vector lGroups = (Vector) WHClientCache.getPartGroup().get("outputData");
		assertFalse(lGroups.isEmpty());
		String lVersion = WHClientCache.getDataversion();
		assertFalse(lVersion.isEmpty());
		HashMap lVehicles = WHClientCache.getVechileCache();
		assertFalse(lVehicles.isEmpty());

		WHClientCacheManager.init();
		// The second init, with the data version now current, keeps the very same vehicle map
		// object.
		assertTrue(lVehicles == WHClientCache.getVechileCache());
		assertEquals(lVersion, WHClientCache.getDataversion());
	}

	@Test
	public void noLicenceIsGranted() {
		assertFalse(WHGlobal.isLicensed(WHLicenseDetailConstants.LABOR));
	}
}
