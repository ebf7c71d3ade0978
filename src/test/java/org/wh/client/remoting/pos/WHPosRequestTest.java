/*
 * Starts the front end once, then sends the POS's requests to it over XML-RPC on localhost at the
 * client port, the way the POS does. One test occupies the Swing event thread so that a first
 * showParts stays in progress, then checks that every later call gets a busy answer. The other
 * checks the lookup and POS customer that showParts leaves behind, and what minimize does.
 */
package org.wh.client.remoting.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xmlrpc.XmlRpcClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHPOSLookup;
import org.wh.client.frontend.applicationstate.WHPartType;

/**
 * The POS's own requests into the client, sent over XML-RPC as the POS does.
 */
public class WHPosRequestTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
	}

	/**
	 * Each call opens a new client and calls WHPosPartRequestHandler.<pMethod>, passing the
	 * parameters as a Vector.
	 */
	private static Object send(String pMethod, Object... pParams) throws Exception {
		return new XmlRpcClient("http://localhost:" + WHTestEnvironment.gClientPort)
				.execute("WHPosPartRequestHandler." + pMethod, new Vector(Arrays.asList(pParams)));
	}

	/**
	 * A showParts request with exactly one part type; QUANTITY is sent as text.
	 */
	private static Hashtable partTypes(String pPartTypeId, String pQuantity) {
		Hashtable lPartType = new Hashtable();
		lPartType.put("PART_TYPE_ID", pPartTypeId);
		lPartType.put("QUANTITY", pQuantity);
		Hashtable lRequest = new Hashtable();
		lRequest.put("PART_TYPES", new Vector(Arrays.asList(lPartType)));
		return lRequest;
	}

	/**
	 * While one request is in progress every further request is answered busy (the conditions
	 * with the error XML, well formed), not only the first of them.
	 */
	@Test
	public void requestsWhileOneRunsAreAnsweredBusy() throws Exception {
		CountDownLatch lRelease = new CountDownLatch(1);
		// Holds the event thread until lRelease is counted down or 20 seconds pass; the busy
		// answers below need the first request to be unfinished until then.
		SwingUtilities.invokeLater(() -> {
			try {
				lRelease.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException pException) {
				Thread.currentThread().interrupt();
			}
		});
		// A one-element array lets the thread hand back either the reply or its exception; if it
		// threw, the cast at the final check fails.
		Object[] lFirst = new Object[1];
		Thread lFirstRequest = new Thread(() -> {
			try {
				lFirst[0] = send("showParts", partTypes("1684", "2"));
			} catch (Exception pException) {
				lFirst[0] = pException;
			}
		});
		lFirstRequest.start();
		// Gives the first request 1.5 seconds to reach the client before the second one is sent.
		Thread.sleep(1500);
		Hashtable lBusy = (Hashtable) send("showParts", partTypes("1896", "1"));
		assertTrue(String.valueOf(lBusy.get("MESSAGE")).startsWith("Server is busy"));
		// Asks twice, so a busy answer is checked beyond the first one.
		for (int i = 0; i < 2; i++) {
			String lXml = (String) send("getConditions", new Hashtable());
			assertTrue(lXml, lXml.contains("<error code"));
			// The parse throws on malformed XML, so it acts as the well-formedness check.
			DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(lXml.getBytes("UTF-8")));
		}
		// Frees the event thread; the join then waits at most 20 seconds for the first reply.
		lRelease.countDown();
		lFirstRequest.join(20000);
		assertEquals("0", ((Hashtable) lFirst[0]).get("STATUS"));
		// Once idle, the client answers getConditions normally again.
		assertTrue(String.valueOf(send("getConditions", new Hashtable())).contains("<conditions>"));
	}

	/**
	 * showParts queues a POS lookup of its part types and quantities (with the catalog's FRB
	 * code) and keeps the POS customer; the POS minimizes the window.
	 */
	@Test
	public void showPartsQueuesAPOSLookupAndMinimizeIconifies() throws Exception {
		Hashtable lRequest = partTypes("1684", "2");
		lRequest.put("POS_ID", "77");
		lRequest.put("TITLE", "Brakes");
		assertEquals("0", ((Hashtable) send("showParts", lRequest)).get("STATUS"));
		WHPOSLookup lLookup = (WHPOSLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup();
		assertEquals("Brakes", lLookup.getTitle());
		WHPartType lPartType = (WHPartType) lLookup.getPartTypes().get(0);
		assertEquals("2", lPartType.getQuantity());
		assertEquals("C", lPartType.getFrbCode());
		assertEquals("77", WHGlobal.getPosCustomerInfo().getPosId());
		assertEquals("JX minimized Successfully.", send("minimize"));
		assertEquals(java.awt.Frame.ICONIFIED, WHGlobal.getParentPane().getState());
		// Restores the window on the event thread so later tests start from a normal window.
		WHTestEnvironment.onEDT(() -> WHGlobal.getParentPane().setState(java.awt.Frame.NORMAL));
	}
}
