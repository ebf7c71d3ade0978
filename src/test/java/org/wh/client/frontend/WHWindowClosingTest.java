/*
 * Starts the front end once and sends window events straight to its main window on the event
 * thread. While the configuration's LOCK DOWN is Y, closing is ignored and restoring from an icon
 * shows "Locked down by POS.". Once it is N, restoring shows no message and closing disposes the
 * window, so this test must be the last use of that window.
 */
package org.wh.client.frontend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.event.WindowEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.WHParentPane;

/**
 * Closing and restoring the front end's window under LOCK DOWN, and closing it with an empty cart.
 */
public class WHWindowClosingTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
	}

	@Test
	public void lockDownKeepsTheWindowAnEmptyCartLetsItClose() throws Exception {
		WHParentPane lFrame = WHGlobal.getParentPane();
		// Set on the configuration manager held in WHStaticData, the one the window's close
		// handling is checked against here.
		WHStaticData.getWhAppConfigurationManager().setParameterValue("LOCK DOWN", "Y");
		onEDT(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_CLOSING)));
		// Still displayable means the window was not disposed by the close event.
		assertTrue(lFrame.isDisplayable());
		WHTestEnvironment.dialogs().clear();
		onEDT(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_DEICONIFIED)));
		assertTrue(WHTestEnvironment.dialogs().contains("Locked down by POS."));

		// With lock down off and nothing in the cart, the close below goes through.
		WHStaticData.getWhAppConfigurationManager().setParameterValue("LOCK DOWN", "N");
		WHTestEnvironment.dialogs().clear();
		onEDT(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_DEICONIFIED)));
		assertFalse(WHTestEnvironment.dialogs().contains("Locked down by POS."));
		onEDT(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_CLOSING)));
		// No longer displayable: the window was disposed.
		assertFalse(lFrame.isDisplayable());
	}
}
