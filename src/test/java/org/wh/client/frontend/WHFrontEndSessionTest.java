/*
 * Starts the front end once and follows it as a user would. It checks the window's panes and
 * listener and the XML-RPC service on the client port. It then defines a vehicle, starts a new
 * session, restores the previous one from its list and redefines the vehicle from the prefilled
 * screen. The second test runs as one path, because each step depends on the session state the
 * step before left behind.
 */
package org.wh.client.frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.click;
import static org.wh.WHTestEnvironment.defineVehicle;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;

import org.apache.xmlrpc.XmlRpcClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.previoussession.WHPreviousSessionGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.frontend.whselectlookup.WHSelectLookup;
import org.wh.client.guiframework.WHParentPane;
import org.wh.client.guiframework.listener.WHWindowListener;

/**
 * The front end from its start: the window, vehicle definition, new and previous sessions.
 */
public class WHFrontEndSessionTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
	}

	/**
	 * Returns the main window that the front end start put in place, shared by all tests.
	 */
	private static WHParentPane frame() {
		return WHGlobal.getParentPane();
	}

	@Test
	public void startOpensTheWindowAndServesThePOS() throws Exception {
		assertTrue(frame().isShowing());
		assertTrue(frame().getWhMenuPane() instanceof WHMenuGUI);
		assertTrue(frame().getWhActionPane() instanceof WHActionGUI);
		assertTrue(Arrays.stream(frame().getWindowListeners()).anyMatch(l -> l instanceof WHWindowListener));
		// Calls the client's XML-RPC port with the handler method name and one empty Hashtable,
		// and expects the reply text to hold a conditions element.
		Object lConditions = new XmlRpcClient("http://localhost:" + WHTestEnvironment.gClientPort)
				.execute("WHPosPartRequestHandler.getConditions", new Vector(Arrays.asList(new Hashtable())));
		assertTrue(String.valueOf(lConditions).contains("<conditions>"));
	}

	@Test
	public void vehicleDefinitionNewSessionAndPreviousSession() throws Exception {
		assertTrue(frame().getWhContentPane() instanceof WHVehicleDefinitionGUI);
		WHVehicleDefinitionGUI lScreen = (WHVehicleDefinitionGUI) frame().getWhContentPane();
		// the start leaves the menu as navigation does, and the four columns fit the window
		assertFalse(WHTestEnvironment.button(frame().getWhMenuPane(), "Vehicle").isEnabled());
		// The view's preferred width fits the viewport, so the four columns need no horizontal
		// scrolling.
		assertTrue(lScreen.getViewport().getView().getPreferredSize().width <= lScreen.getViewport().getWidth());
		// an engine without year, make and model does not define a vehicle
		onEDT(() -> lScreen.gFields[3].postActionEvent());
		assertFalse(WHFrontEndSession.getVehicleDefinitionState().getVehicleDefined());
		// A partial make "Fo" and an empty model still narrow to one vehicle: vid 1007, labelled
		// "2021 Ford F-150 2.7L V6 Turbo".
		defineVehicle("2021", "Fo", "", "2.7");
		assertTrue(frame().getWhContentPane() instanceof WHSelectLookup);
		assertEquals("1007", WHFrontEndSession.getVehicleDefinitionState().getVidCode());
		assertTrue(hasLabel(frame().getWhMenuPane(), "2021 Ford F-150 2.7L V6 Turbo"));

		WHPartType lPartType = new WHPartType();
		lPartType.setPartTypeNo("1684");
		lPartType.setPartTypeDesc("Disc Brake Pad Set");
		WHPartTypeLookup lLookup = new WHPartTypeLookup();
		lLookup.setSearchType(WHPartTypeLookup.PARTS_SEARCH);
		lLookup.setPartType(lPartType);
		lLookup.setDisplayName("Disc Brake Pad Set");
		// Queues a part lookup so the session has a lookup for New Session to store and for the
		// restore to bring back.
		onEDT(() -> WHFrontEndSession.getLookupQueue().addLookup(lLookup));

		// a new session stores this one and starts over
		click(frame().getWhMenuPane(), "New Session");
		assertTrue(frame().getWhContentPane() instanceof WHVehicleDefinitionGUI);
		// The new session clears the vehicle and the lookup stack.
		assertNull(WHFrontEndSession.getVehicleDefinitionState().getVidCode());
		assertEquals(0, WHFrontEndSession.getLookupQueue().getGLookupStack().size());

		click(frame().getWhMenuPane(), "Previous Sessions");
		WHPreviousSessionGUI lSessions = (WHPreviousSessionGUI) frame().getWhContentPane();
		assertTrue(String.valueOf(lSessions.gSessionList.getModel().getElementAt(0)).contains("2021 Ford F-150 2.7L V6 Turbo"));
		// Queues the answer 1 for the dialog the restore raises, so the restore does not wait on
		// the user.
		WHTestEnvironment.answerNext(1);
		onEDT(() -> lSessions.restoreSelected());
		assertEquals("1007", WHFrontEndSession.getVehicleDefinitionState().getVidCode());
		assertEquals(1, WHFrontEndSession.getLookupQueue().getGLookupStack().size());
		assertEquals("1684", ((WHPartTypeLookup) WHFrontEndSession.getLookupQueue().getGLookupStack().get(0)).getPartType().getPartTypeNo());

		// the vehicle shows prefilled: an engine typed in and Enter choose it
		click(frame().getWhMenuPane(), "Vehicle");
		WHVehicleDefinitionGUI lPrefilled = (WHVehicleDefinitionGUI) frame().getWhContentPane();
		onEDT(() -> {
			// replaceSelection swaps the selected prefilled engine text for "3.3", and Enter then
			// picks vid 1006.
			lPrefilled.gFields[3].replaceSelection("3.3");
			lPrefilled.gFields[3].postActionEvent();
		});
		assertEquals("1006", WHFrontEndSession.getVehicleDefinitionState().getVidCode());
	}


	/**
	 * Searches depth first for a JLabel with exactly pText. The test reads as (label and text
	 * match) or (container and found inside), so labels, which are containers too, are also
	 * searched.
	 */
	private static boolean hasLabel(Container pContainer, String pText) {
		for (Component lComponent : pContainer.getComponents()) {
			if (lComponent instanceof JLabel && pText.equals(((JLabel) lComponent).getText())
					|| lComponent instanceof Container && hasLabel((Container) lComponent, pText)) {
				return true;
			}
		}
		return false;
	}
}
