/*
 * Drives the integration messages screen through helpers shared with WHInterFaceControlTest, which
 * open it on a menu table and reach its private fields by reflection. Each dialog the program
 * shows is recorded by WHTestEnvironment, so the test clears that list before each Save and then
 * checks the messages.
 */
package org.wh.client.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.wh.client.backend.WHInterFaceControlTest.click;
import static org.wh.WHTestEnvironment.onEDT;
import static org.wh.client.backend.WHInterFaceControlTest.open;
import static org.wh.client.backend.WHInterFaceControlTest.text;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.backend.integrationmessages.WHIntegrationMessagesGUI;
import org.wh.client.environment.backend.WHBackEndGlobal;

/**
 * The back end's integration messages screen: its rows load, a too-large field size is refused,
 * only changes are saved and show on reload, Cancel restores and Exit goes back to the main
 * screen.
 */
public class WHIntegrationMessagesTest {

	@BeforeClass
	public static void startBackEnd() throws Exception {
		// Reuses the shared back-end start, which runs only once per JVM, so this class works
		// alone or after the others.
		WHInterFaceControlTest.startBackEnd();
	}

	@Test
	public void rowsLoadAndOnlyValidChangesAreSaved() throws Exception {
		WHIntegrationMessagesGUI lScreen = (WHIntegrationMessagesGUI) open("Main Street Auto Parts", new WHIntegrationMessagesGUI());
		assertEquals("60", text(lScreen, "lCommentLineFSField").getText());
		assertEquals("Customer List", text(lScreen, "lCustomerListPriceIFField").getText());

		WHTestEnvironment.dialogs().clear();
		click(lScreen, "lSaveButton");
		assertTrue(WHTestEnvironment.dialogs().contains("No Changes to Save!"));

		// 999 lies above the 0 to 80 range that the refusal names, so this Save must stop with
		// that one message.
		onEDT(() -> text(lScreen, "lCommentLineFSField").setText("999"));
		WHTestEnvironment.dialogs().clear();
		click(lScreen, "lSaveButton");
		// Compares the whole list: the refused value yields a single dialog and no completion
		// message.
		assertEquals("[Field Size of Comment Line must be a number from 0 to 80.]", WHTestEnvironment.dialogs().toString());

		onEDT(() -> {
			text(lScreen, "lCommentLineFSField").setText("70");
			text(lScreen, "lCommentLineHTField").setText("Comment sent to the POS");
			text(lScreen, "lCoreValueFS1Field").setText("9");
		});
		WHTestEnvironment.dialogs().clear();
		click(lScreen, "lSaveButton");
		// The completion text ends with a space, and contains() matches only the exact string.
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed. "));

		onEDT(() -> text(lScreen, "lCommentLineHTField").setText("Not saved"));
		// Cancel restores the last saved values, so the field shows the text saved above and not
		// the unsaved one.
		click(lScreen, "lCancelButton");
		assertEquals("Comment sent to the POS", text(lScreen, "lCommentLineHTField").getText());
		click(lScreen, "lExitButton");
		assertEquals("MAIN", WHBackEndGlobal.getParentPane().getWhContentPane().getMyName());

		// A new screen instance loads again, so these checks see what the save stored, not state
		// left in lScreen.
		WHIntegrationMessagesGUI lReloaded = (WHIntegrationMessagesGUI) open("Main Street Auto Parts", new WHIntegrationMessagesGUI());
		assertEquals("70", text(lReloaded, "lCommentLineFSField").getText());
		assertEquals("Comment sent to the POS", text(lReloaded, "lCommentLineHTField").getText());
		assertEquals("9", text(lReloaded, "lCoreValueFS1Field").getText());
		// Leaves the back end on the main screen for later tests in the same JVM.
		click(lReloaded, "lExitButton");
	}
}
