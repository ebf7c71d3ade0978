package org.wh.client.backend;

import static org.wh.WHTestEnvironment.onEDT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.backend.interfacecontrol.WHInterFaceControlGUI;
import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.guiframework.WHChildPane;

/**
 * The back end's interface control screen, opened from the back end's start on a table of the
 * menu: its settings load, save for the front end, cancel and exit; default tables are
 * read-only and only role 1 changes the vehicle cache start year.
 */
public class WHInterFaceControlTest {

	@BeforeClass
	public static void startBackEnd() throws Exception {
		WHTestEnvironment.startBackEnd();
	}

	/** Opens a new pScreen on the table shown as pDisplayName, as the menu's buttons do. */
	static WHChildPane open(String pDisplayName, WHChildPane pScreen) throws Exception {
		onEDT(() -> {
			((WHBackEndMenuGUI) WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName.setSelectedItem(pDisplayName);
			assertTrue(WHBackEndSession.getInstance().showScreen(pScreen));
		});
		return pScreen;
	}

	static Object field(Object pScreen, String pName) throws Exception {
		Field lField = pScreen.getClass().getDeclaredField(pName);
		lField.setAccessible(true);
		return lField.get(pScreen);
	}

	static JTextComponent text(Object pScreen, String pName) throws Exception {
		return (JTextComponent) field(pScreen, pName);
	}

	static void click(Object pScreen, String pButton) throws Exception {
		AbstractButton lButton = (AbstractButton) field(pScreen, pButton);
		onEDT(() -> lButton.doClick());
	}

	@Test
	public void settingsLoadSaveForTheFrontEndCancelAndExit() throws Exception {
		WHInterFaceControlGUI lScreen = (WHInterFaceControlGUI) open("Main Street Auto Parts", new WHInterFaceControlGUI());
		assertEquals("72.00", text(lScreen, "gWhLaberRateLvlA").getText());
		assertTrue(((AbstractButton) field(lScreen, "gWhSaveButton")).isEnabled());
		assertTrue(text(lScreen, "gWhStartYearText").isEditable());
		// The settings near the bottom lie within the height the pane scrolls through.
		JComponent lLaborTax = text(lScreen, "gWhLaberTaxRateTxt");
		assertTrue(lLaborTax.getY() + lLaborTax.getHeight() <= lScreen.getInterfaceControlComponentsPanel().getPreferredSize().height);

		onEDT(() -> text(lScreen, "gWhApplicationTitleTxt").setText("Main Street Catalog"));
		WHTestEnvironment.dialogs().clear();
		click(lScreen, "gWhSaveButton");
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed."));

		// What was saved is what the front end of the table's location reads at its start.
		String lLocationId = WHApplicationGlobal.getLocationId();
		WHApplicationGlobal.setLocationId("L1");
		try {
			new WHAppConfigurationManager().init();
			assertEquals("Main Street Catalog", new WHAppConfigurationManager().getParameterValue("APPLICATION TITLE"));
		} finally {
			WHApplicationGlobal.setLocationId(lLocationId);
		}

		onEDT(() -> text(lScreen, "gWhApplicationTitleTxt").setText("Changed"));
		click(lScreen, "gWhCancelButton");
		assertEquals("Main Street Catalog", text(lScreen, "gWhApplicationTitleTxt").getText());

		// Exit with a change not saved: Cancel stays on the screen, No leaves it.
		onEDT(() -> text(lScreen, "gWhApplicationTitleTxt").setText("Not saved"));
		WHTestEnvironment.answerNext(JOptionPane.CANCEL_OPTION);
		click(lScreen, "gWhExitButton");
		assertSame(lScreen, WHBackEndGlobal.getParentPane().getWhContentPane());
		WHTestEnvironment.answerNext(JOptionPane.NO_OPTION);
		click(lScreen, "gWhExitButton");
		assertEquals("MAIN", WHBackEndGlobal.getParentPane().getWhContentPane().getMyName());

		WHInterFaceControlGUI lReloaded = (WHInterFaceControlGUI) open("Main Street Auto Parts", new WHInterFaceControlGUI());
		assertEquals("Main Street Catalog", text(lReloaded, "gWhApplicationTitleTxt").getText());
		onEDT(() -> WHBackEndSession.getInstance().showMainScreen());
	}

	@Test
	public void defaultTablesAreReadOnlyAndOnlyRoleOneSetsTheStartYear() throws Exception {
		WHInterFaceControlGUI lScreen = (WHInterFaceControlGUI) open("Default Interface Control", new WHInterFaceControlGUI());
		assertFalse(((AbstractButton) field(lScreen, "gWhSaveButton")).isEnabled());
		assertFalse(((AbstractButton) field(lScreen, "gWhCancelButton")).isEnabled());
		assertEquals("65.00", text(lScreen, "gWhLaberRateLvlA").getText());

		setRole("2");
		try {
			WHInterFaceControlGUI lRoleTwo = (WHInterFaceControlGUI) open("Main Street Auto Parts", new WHInterFaceControlGUI());
			assertFalse(text(lRoleTwo, "gWhStartYearText").isEditable());
		} finally {
			setRole("1");
		}
		onEDT(() -> WHBackEndSession.getInstance().showMainScreen());
	}

	/** Sets BACKEND_ROLE_ID in the client properties as the program has read them. */
	private static void setRole(String pRole) throws Exception {
		Field lField = WHClientEnvProperties.class.getDeclaredField("gProperties");
		lField.setAccessible(true);
		((Properties) lField.get(null)).setProperty("BACKEND_ROLE_ID", pRole);
	}
}
