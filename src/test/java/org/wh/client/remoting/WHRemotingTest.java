/*
 * Tests of the client's two remote links. Each catalog server call is a request object naming a
 * business class and method by string, passed to the remoting communicator's invoke, which returns
 * a reply map with its result under "outputData". Large replies continue through getCallbacks
 * until the "callbackAvailable" flag stops being "true". The POS side goes through
 * WHUIRequestCommunicator over the global XML-RPC client. The tests share static configuration
 * parameters and that global client, so the timeout test puts both back in its finally block.
 */
package org.wh.client.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHStaticData;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.client.remoting.pos.WHUIRequestCommunicator;
import org.wh.client.startup.WHStartup;
import org.wh.common.dto.WHRequestDTO;

/**
 * The client's two links: the catalog server through JBoss Remoting and the POS through XML-RPC.
 */
public class WHRemotingTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.start();
		// Every test needs the front end that this start brings up, and the start must report
		// success.
		assertTrue(WHStartup.start(WHStartup.FRONT_END));
	}

	/**
	 * The parameters may be null or any object, such as the row count 10 used for the callback
	 * request.
	 */
	private static WHRequestDTO request(String pClass, String pMethod, Object pParams) {
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName(pClass);
		lWHRequestDTO.setBusinessMethodName(pMethod);
		lWHRequestDTO.setBusinessInputParams(pParams);
		return lWHRequestDTO;
	}

	@Test
	public void serverRepliesAndItsErrorsAreThrownBack() throws Exception {
		HashMap lReply = WHRemotingCommunicator.getInstance().invoke(
				request("org.wh.server.environment.WHAppConfigurationManagerBusiness", "getAllParamValues", null));
		assertTrue(((HashMap) lReply.get("outputData")).containsKey("MARKET"));
		// An unknown method name must make invoke throw rather than return a reply; the catch only
		// checks that the error carries a message.
		try {
			WHRemotingCommunicator.getInstance().invoke(
					request("org.wh.server.environment.WHAppConfigurationManagerBusiness", "noSuchMethod", null));
			fail("an error reply must be thrown back");
		} catch (Exception pException) {
			assertTrue(pException.getMessage() != null);
		}
	}

	@Test
	public void callbacksComeThroughGetCallbacks() throws Exception {
		// Sets the callback page size to 3. Whatever split the server makes between the first
		// reply and the callbacks, both collections must come back as exactly 1..10 in order.
		WHStaticData.getWhAppConfigurationManager().setParameterValue("CALL BACK SIZE", "3");
		assertEquals(rows(10), collectRows(0));
		// past the 5 s that JBoss Remoting's callback poller would wait
		assertEquals(rows(10), collectRows(6000));
	}

	/** Rows of a 10-row callback request collected after pPause ms, one callback per getCallbacks. */
	private static List collectRows(long pPause) throws Exception {
		WHRemotingCommunicator lCommunicator = WHRemotingCommunicator.getInstance();
		WHRequestDTO lRequest = request("org.wh.server.test.WHTestCallbackBusiness", "getRows", 10);
		lRequest.setCallBackRequired(true);
		// The first reply already carries rows under "outputData"; callbackAvailable says whether
		// more are waiting.
		HashMap lReply = lCommunicator.invoke(lRequest);
		List lRows = new ArrayList((List) lReply.get("outputData"));
		Thread.sleep(pPause);
		String lAvailable = (String) lReply.get("callbackAvailable");
		// Each getCallbacks result wraps one more reply map under "outputData", with its rows and
		// its own flag. Any value but the string "true", null included, ends the loop.
		while ("true".equals(lAvailable)) {
			HashMap lCallback = (HashMap) lCommunicator.getCallbacks().get("outputData");
			lRows.addAll((List) lCallback.get("outputData"));
			lAvailable = (String) lCallback.get("callbackAvailable");
		}
		// destroy must return true after every collection, including the one after the six second
		// pause.
		assertTrue(lCommunicator.destroy());
		return lRows;
	}

	/**
	 * Expected rows: for a count of 10, the integers 1 to 10.
	 */
	private static List rows(int pCount) {
		List lRows = new ArrayList();
		for (int i = 1; i <= pCount; i++) {
			lRows.add(i);
		}
		return lRows;
	}

	@Test
	public void posAnswersSellLinesAndStockChecks() throws Exception {
		WHUIRequestCommunicator lCommunicator = new WHUIRequestCommunicator();
		Vector lAvailable = new Vector();
		lAvailable.add("L1");
		// A one-element list holding "L1" must be reported as available.
		assertTrue(lCommunicator.isPOSServerAvailable(lAvailable));

		Hashtable lPart = new Hashtable();
		lPart.put("LINE_CODE", "FLT");
		lPart.put("PART_NUMBER", "OF5340");
		lPart.put("QUANTITY_REQUIRED", "2");
		lPart.put("LINE_NUMBER", "1");
		Vector lStock = new Vector();
		lStock.add(lPart);
		Vector lStockReply = lCommunicator.stockCheckRequests(lStock);
		assertEquals(1, lStockReply.size());
		// the POS answers each part under "LINE~PART" with its details, as WHPartsData.setPOSData reads them
		assertEquals("OF5340", ((Hashtable) ((Vector) ((Hashtable) lStockReply.get(0)).get("FLT~OF5340")).get(0)).get("PART_NUMBER"));

		Hashtable lLine = new Hashtable();
		lLine.put("SELL_LINE_NUMBER", "1");
		lLine.put("SELL_LINE_TYPE", "parts");
		lLine.put("LINE_CODE", "FLT");
		lLine.put("PART_NUMBER", "OF5340");
		lLine.put("QTY_REQ", "1");
		lLine.put("SELL", "4.50");
		Vector lParts = new Vector();
		lParts.add(lLine);
		// The sell request has four keys (parts, labor, service and information), and only parts
		// holds a line.
		Hashtable lCart = new Hashtable();
		lCart.put("parts", lParts);
		lCart.put("labor", new Vector());
		lCart.put("service", new Vector());
		lCart.put("information", new Vector());
		Vector lParams = new Vector();
		lParams.add(lCart);
		Vector lSellReply = lCommunicator.sellLineAcceptor(lParams);
		assertEquals("1", ((Hashtable) lSellReply.get(0)).get("SELL_LINE_NUMBER"));
	}

	@Test
	public void aPosThatDoesNotAnswerTimesOut() throws Exception {
		XmlRpcClient lPosClient = WHApplicationGlobal.getPosClient();
		// A one second timeout keeps the test short; the finally block sets it back to 20.
		WHStaticData.getWhAppConfigurationManager().setParameterValue("INTEGRATION TIMEOUT", "1");
		// Port 0 binds a free port. The socket is never accepted or read, so the XML-RPC call gets
		// no answer and has to time out.
		try (ServerSocket lSilentPos = new ServerSocket(0)) {
			WHApplicationGlobal.setPosClient(new XmlRpcClient("http://localhost:" + lSilentPos.getLocalPort()));
			WHTestEnvironment.dialogs().clear();
			long lStart = System.currentTimeMillis();
			// asked on the event thread: a modal dialog shown off it can be closed by the test's
			// dialog closer before its thread waits on it, and that thread then waits for good
			Vector[] lReply = new Vector[1];
			WHTestEnvironment.onEDT(() -> lReply[0] = new WHUIRequestCommunicator().stockCheckRequests(new Vector()));
			assertTrue(lReply[0].isEmpty());
			// The ten second bound proves the call gave up on its timeout with an empty reply
			// instead of hanging.
			assertTrue(System.currentTimeMillis() - lStart < 10000);
			// Pending events are flushed before the recorded dialogs are checked for the timeout
			// message.
			WHTestEnvironment.flushEvents();
			assertTrue(WHTestEnvironment.dialogs().contains("REQUEST TIMEOUT!"));
		} finally {
			WHApplicationGlobal.setPosClient(lPosClient);
			WHStaticData.getWhAppConfigurationManager().setParameterValue("INTEGRATION TIMEOUT", "20");
		}
	}
}
