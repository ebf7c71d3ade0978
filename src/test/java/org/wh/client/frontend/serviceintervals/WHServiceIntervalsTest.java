/*
 * Drives the service-interval dialog and the result screen it leads to through the running front
 * end: the mileage list and its preselection, moving between intervals, selling to the cart or the
 * POS, and printing. Each test first puts a vehicle on the session with newVehicle, then builds
 * the dialog on the event thread with openDialog. The helpers read the dialog's rows from its
 * business object and its selection from its list's table. Keys go either straight to a
 * component's key bindings (press) or through the focus manager (realKey). The session's vehicle,
 * lookup queue, global cart, POS customer and configuration parameters carry over between tests,
 * so the tests that change a parameter or the POS customer put it back in a finally block.
 */
package org.wh.client.frontend.serviceintervals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.wh.WHTestEnvironment.click;
import static org.wh.WHTestEnvironment.dialogs;
import static org.wh.WHTestEnvironment.flushEvents;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.xmlrpc.XmlRpcClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHPOSCustomerInfo;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.frontend.result.view.WHBaseDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.common.dto.WHPreventiveMaintenanceDTO;

/**
 * Service intervals from the program's start. The select lookup's button is behind the MOTOR_PM
 * licence, which the stand-in never grants, so each test defines a vehicle and starts where the
 * button (and the pending SERVICE_INTERVAL action) would: new WHServiceIntervalsGUI(). The test
 * environment closes the modal dialog at once; its components stay and are used afterwards.
 */
public class WHServiceIntervalsTest {

	/**
	 * Runs once for the class, so every test shares one frame and one session; no method order is
	 * fixed, which is why each test defines its own vehicle.
	 */
	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
	}

	@Test
	public void dialogListsTheMileagesAndPreselectsTheClosest() throws Exception {
		newVehicle("2021", "Fo", "", "2.7");
		// the vehicle's mileage, as a restored session carries it
		WHFrontEndSession.getVehicleDefinitionState().setMileage("12000");
		WHServiceIntervalsGUI lDialog = openDialog();
		assertTrue(dialogs().contains("Service Intervals"));
		assertTrue(lDialog.gNormalRadioButton.isSelected());
		assertEquals(49, rows(lDialog).size());
		assertEquals("5,000 MI or 8,000 KM ", rows(lDialog).get(0));
		assertEquals("7,500 MI or 12,000 KM ", rows(lDialog).get(1));
		// The preselected row is the mileage closest to the vehicle's: 12,000 lies 2,000 past
		// 10,000 MI and 3,000 short of 15,000 MI, the interval the Next button moves to from
		// 10,000.
		assertTrue(selected(lDialog).startsWith("10,000 MI"));

		// Severe swaps in its own list, which starts at 3,000 MI, yet the selection stays on
		// 10,000 MI; going back to Normal restores the 5,000 MI start.
		onEDT(() -> lDialog.gSevereRadioButton.doClick());
		assertEquals("3,000 MI or 5,000 KM ", rows(lDialog).get(0));
		assertTrue(selected(lDialog).startsWith("10,000 MI"));
		onEDT(() -> lDialog.gNormalRadioButton.doClick());
		assertEquals("5,000 MI or 8,000 KM ", rows(lDialog).get(0));
		// a digit typed on the list goes to the first mileage it begins (the closed dialog's list
		// gets the key from its listeners)
		JTable lList = lDialog.getIntervalDataList().getGTable();
		// The dialog is already closed and holds no focus, so the key is handed to the table's
		// listeners directly rather than dispatched.
		onEDT(() -> {
			for (KeyListener lListener : lList.getKeyListeners()) {
				lListener.keyTyped(new KeyEvent(lList, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '3'));
			}
		});
		// The normal list starts at 5,000, so the first row beginning with "3" is 30,000 MI, not
		// 3,000.
		assertTrue(selected(lDialog).startsWith("30,000 MI"));

		// past the last mileage the last is preselected, below the first the first
		WHFrontEndSession.getVehicleDefinitionState().setMileage("300000");
		// A mileage of 300,000 is past the last row, so 185,000 MI is chosen; a mileage of 1,000
		// is below the first row, so 5,000 MI is chosen.
		assertTrue(selected(openDialog()).startsWith("185,000 MI"));
		WHFrontEndSession.getVehicleDefinitionState().setMileage("1000");
		assertTrue(selected(openDialog()).startsWith("5,000 MI"));

		// a vehicle without maintenance rows
		newVehicle("2020", "Ho", "Ci", "2.0");
		dialogs().clear();
		try {
			openDialog();
			// fail throws an AssertionError, which the catch of Exception below does not take, so
			// the test still fails if the dialog opens.
			fail("the dialog opened for a vehicle without intervals");
		} catch (Exception pExpected) {
			assertTrue(dialogs().contains("No Service Intervals."));
		}
	}

	@Test
	public void aVehicleWithOnlySevereRowsSaysTheNormalListIsEmpty() throws Exception {
		// The dialog still opens after the message, and the Severe list is the one that holds
		// rows.
		newVehicle("2022", "To", "Ta", "3.5");
		dialogs().clear();
		WHServiceIntervalsGUI lDialog = openDialog();
		assertTrue(dialogs().contains("Normal Interval Data Not Found."));
		onEDT(() -> lDialog.gSevereRadioButton.doClick());
		assertEquals("5,000 MI or 8,000 KM ", rows(lDialog).get(0));
	}

	@Test
	public void enterOnAMileageShowsItsIntervalOnTheResultScreen() throws Exception {
		newVehicle("2021", "Fo", "", "2.7");
		WHServiceIntervalsGUI lDialog = openDialog();
		JTable lTable = select(lDialog, "15,000 MI");
		// Enter on the selected row queues a lookup for that mileage and switches the content pane
		// to the result screen.
		press(lTable, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		WHServiceIntervalLookup lLookup = (WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup();
		// The mileage is stored without commas, and "N" marks the normal list.
		assertEquals("15000", lLookup.getMileage());
		assertEquals("N", lLookup.getSeverity());
		assertEquals(Arrays.asList("Brake Pads and Rotors", "Steering Linkage", "Engine Oil", "Oil Filter", "Tires"),
				items(lLookup));
		WHResultsGUI lResults = results();
		assertNotNull(lResults.gWHServiceIntervalsWorkAreaGUI);
		assertNotNull(lResults.gWHServiceIntervalSellLineGUI);
		// the interval's own row, then one row per item
		assertEquals(6, lResults.gWHCustomTable.getRowCount());
	}

	@Test
	public void previousNextAndSelectInterval() throws Exception {
		newVehicle("2021", "Fo", "", "2.7");
		WHServiceIntervalsGUI lDialog = openDialog();
		select(lDialog, "10,000 MI");
		// The view button does what Enter does on the selected row.
		onEDT(() -> lDialog.gViewIntevalsButton.doClick());
		assertEquals(Arrays.asList("Engine Oil", "Oil Filter"), items(currentLookup()));

		WHResultsGUI lResults = results();
		// Next moves from 10,000 to 15,000 and replaces the current lookup; 5 items plus the
		// interval's own row give 6 grid rows.
		onEDT(() -> lResults.gWHServiceIntervalsWorkAreaGUI.gNextIntervalButton.doClick());
		assertEquals("15000", currentLookup().getMileage());
		assertEquals(5, items(currentLookup()).size());
		assertEquals(6, results().gWHCustomTable.getRowCount());
		onEDT(() -> lResults.gWHServiceIntervalsWorkAreaGUI.gPreviousIntervalButton.doClick());
		assertEquals("10000", currentLookup().getMileage());
		assertEquals(Arrays.asList("Engine Oil", "Oil Filter"), items(currentLookup()));

		dialogs().clear();
		// Select Interval opens a new dialog that the button does not hand back, so lastDialog
		// finds it among the open windows.
		onEDT(() -> lResults.gWHServiceIntervalsWorkAreaGUI.gSelectIntervalButton.doClick());
		assertTrue(dialogs().contains("Service Intervals"));
		WHServiceIntervalsGUI lReopened = lastDialog();
		assertTrue(lReopened != lDialog);
		assertTrue(lReopened.gNormalRadioButton.isSelected());
		// The reopened dialog comes back on the current lookup's severity and mileage.
		assertTrue(selected(lReopened).startsWith("10,000 MI"));
	}

	@Test
	public void theIntervalSellsToTheCartAndToThePos() throws Exception {
		newVehicle("2021", "Fo", "", "2.7");
		WHServiceIntervalsGUI lDialog = openDialog();
		select(lDialog, "10,000 MI");
		onEDT(() -> lDialog.gViewIntevalsButton.doClick());
		WHResultsGUI lResults = results();
		// The cart is shared with earlier tests, so counts are measured from its size here.
		int lBefore = WHGlobal.gShoppingCart.size();
		// Double-clicking the grid sells the 10,000 MI interval: three cart entries, one more than
		// its two items, with entry lBefore + 1 being the engine oil line.
		doubleClickGrid(lResults);
		assertEquals(lBefore + 3, WHGlobal.gShoppingCart.size());
		assertEquals(lBefore + 3, lResults.gCombo.getItemCount());
		assertTrue(String.valueOf(WHGlobal.gShoppingCartDisplayString.get(lBefore + 1)).contains("Engine Oil"));

		// recall the engine oil line, then delete it
		onEDT(() -> lResults.gCombo.setSelectedIndex(lBefore + 1));
		// Choosing a combo entry recalls that line into the interval sell line; the engine oil
		// line carries item number 2.
		assertEquals("2", lResults.gWHServiceIntervalSellLineGUI.gItemNoText.getText());
		// Delete removes the recalled line, so the cart drops by one entry and no display string
		// names engine oil.
		press(lResults.gWHServiceIntervalSellLineGUI.gItemNoText, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
		assertEquals(lBefore + 2, WHGlobal.gShoppingCart.size());
		assertFalse(WHGlobal.gShoppingCartDisplayString.toString().contains("Engine Oil"));

		// Shift-Tab on the cart combo goes back to the item number; Tab there checks it: the keys
		// pass the focus manager, as typed
		onEDT(() -> SwingUtilities.getWindowAncestor(lResults.gCombo).toFront());
		onEDT(() -> lResults.gCombo.requestFocus());
		waitFor(() -> lResults.gCombo.isFocusOwner());
		realKey(lResults.gCombo, KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
		waitFor(() -> SwingUtilities.getWindowAncestor(lResults.gCombo).getMostRecentFocusOwner()
				== lResults.gWHServiceIntervalSellLineGUI.gItemNoText);
		// Shift-Tab from the item number moves on to the component named "Sell Line Enter".
		realKey(lResults.gWHServiceIntervalSellLineGUI.gItemNoText, KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
		waitFor(() -> "Sell Line Enter".equals(SwingUtilities.getWindowAncestor(lResults.gCombo).getMostRecentFocusOwner().getName()));
		onEDT(() -> lResults.gWHServiceIntervalSellLineGUI.gItemNoText.requestFocus());
		waitFor(() -> lResults.gWHServiceIntervalSellLineGUI.gItemNoText.isFocusOwner());
		dialogs().clear();
		// Tab on the item number field triggers its check; here the check answers that an item
		// number must be entered.
		realKey(lResults.gWHServiceIntervalSellLineGUI.gItemNoText, KeyEvent.VK_TAB, 0);
		assertTrue(dialogs().toString(), dialogs().contains("Item Number must be Entered."));

		// with the cart off the lines go to the POS, whose answer carries the total
		WHStaticData.getWhAppConfigurationManager().setParameterValue("USE SHOPPING CART", "N");
		try {
			// The total is reset so the one the POS answer carries can be seen.
			WHGlobal.gTotalSellPrice = "0.0";
			int lSent = WHGlobal.gShoppingCart.size();
			dialogs().clear();
			doubleClickGrid(lResults);
			// With the cart off, the lines are still added to gShoppingCart, but none is left
			// waiting to be sold once they have been sent.
			assertEquals(lSent + 3, WHGlobal.gShoppingCart.size());
			for (int i = lSent; i < lSent + 3; i++) {
				assertFalse(((WHBaseDataStructure) WHGlobal.gShoppingCart.get(i)).isReadytoSold());
			}
			// The total comes back as the POS formats it, with two decimals.
			assertEquals("0.00", WHGlobal.gTotalSellPrice);
			assertFalse(dialogs().toString().contains("failed"));
		} finally {
			WHStaticData.getWhAppConfigurationManager().setParameterValue("USE SHOPPING CART", "Y");
		}
	}

	/** After the POS's showParts and the vehicle, the interval viewed is the current lookup and shows. */
	@Test
	public void anIntervalViewedAfterThePOSPartsShows() throws Exception {
		// The POS's showParts request goes to the client over XML-RPC: one part type with a
		// quantity, plus a customer name; STATUS "0" is the answer checked for.
		Hashtable lPartType = new Hashtable();
		lPartType.put("PART_TYPE_ID", "1684");
		lPartType.put("QUANTITY", "1");
		Hashtable lRequest = new Hashtable();
		lRequest.put("PART_TYPES", new Vector(Arrays.asList(lPartType)));
		lRequest.put("CUSTOMER_NAME", "Jane");
		try {
			assertEquals("0", ((Hashtable) new XmlRpcClient("http://localhost:" + WHTestEnvironment.gClientPort)
					.execute("WHPosPartRequestHandler.showParts", new Vector(Arrays.asList(lRequest)))).get("STATUS"));
			WHTestEnvironment.defineVehicle("2021", "Fo", "", "2.7");
			// Enter on the 10,000 MI row of a fresh dialog must make that interval the current
			// lookup even after the POS request.
			press(select(openDialog(), "10,000 MI"), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
			assertEquals("10000", currentLookup().getMileage());
			assertNotNull(results().gWHServiceIntervalsWorkAreaGUI);
		} finally {
			// Clears the POS customer so later tests start without one.
			WHGlobal.setPosCustomerInfo(null);
		}
	}

	@Test
	public void printWritesTheReportWithThePosCustomer() throws Exception {
		newVehicle("2021", "Fo", "", "2.7");
		WHServiceIntervalsGUI lDialog = openDialog();
		select(lDialog, "10,000 MI");
		onEDT(() -> lDialog.gViewIntevalsButton.doClick());
		// Without a system printer, Print first shows the no-printer message; the test then
		// registers WHDefaultPrinter so the prints below can proceed.
		if (PrinterJob.getPrinterJob().getPrintService() == null) {
			dialogs().clear();
			WHResultsGUI lResults = results();
			onEDT(() -> lResults.gWHServiceIntervalsWorkAreaGUI.gPrintButton.doClick());
			assertTrue(dialogs().contains(" No default printer configuration is available"));
			onEDT(() -> PrintServiceLookup.registerServiceProvider(new WHDefaultPrinter()));
		}
		WHPOSCustomerInfo lCustomer = new WHPOSCustomerInfo();
		lCustomer.setCustomerName("Jane Smith");
		lCustomer.setCustomerAddress1("42 Elm Street");
		lCustomer.setCustomerCity("Springfield");
		lCustomer.setCustomerState("IL");
		lCustomer.setCustomerZipCode("62704");
		WHGlobal.setPosCustomerInfo(lCustomer);
		try {
			// The report with a full address fits on a single page.
			File lWithAddress = print();
			assertTrue(new File(lWithAddress, "page-1.png").isFile());
			assertFalse(new File(lWithAddress, "page-2.png").exists());
			WHPOSCustomerInfo lNameOnly = new WHPOSCustomerInfo();
			lNameOnly.setCustomerName("Jane Smith");
			WHGlobal.setPosCustomerInfo(lNameOnly);
			File lNameOnlyReport = print();
			// the POS customer's address is printed: the pages differ only by it
			assertFalse(samePixels(new File(lWithAddress, "page-1.png"), new File(lNameOnlyReport, "page-1.png")));

			// without a POS customer the name is asked for
			WHGlobal.setPosCustomerInfo(null);
			dialogs().clear();
			print();
			// With no POS customer, Print asks for the name through a dialog.
			assertTrue(dialogs().contains("Customer Name"));
		} finally {
			WHGlobal.setPosCustomerInfo(null);
		}
	}

	/** Clicks Print on the result screen and returns the folder the report's pages went to. */
	private static File print() throws Exception {
		// Report folders are accepted only if modified from one second before the click onward,
		// which leaves out reports written by earlier runs.
		long lStart = System.currentTimeMillis();
		WHResultsGUI lResults = results();
		onEDT(() -> lResults.gWHServiceIntervalsWorkAreaGUI.gPrintButton.doClick());
		File lNewest = null;
		// Each print writes a "jetreport-" folder in the temporary directory; the newest one that
		// qualifies is taken as this print's report.
		for (File lFile : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
			if (lFile.getName().startsWith("jetreport-") && lFile.lastModified() >= lStart - 1000
					&& (lNewest == null || lFile.lastModified() > lNewest.lastModified())) {
				lNewest = lFile;
			}
		}
		assertNotNull("no report written", lNewest);
		return lNewest;
	}

	private static boolean samePixels(File pFirst, File pSecond) throws Exception {
		BufferedImage lFirst = ImageIO.read(pFirst);
		BufferedImage lSecond = ImageIO.read(pSecond);
		// Compares every ARGB value row by row; images of different sizes give arrays of different
		// lengths and so compare unequal.
		return Arrays.equals(lFirst.getRGB(0, 0, lFirst.getWidth(), lFirst.getHeight(), null, 0, lFirst.getWidth()),
				lSecond.getRGB(0, 0, lSecond.getWidth(), lSecond.getHeight(), null, 0, lSecond.getWidth()));
	}

	/** A default printer for the test: PostScript into memory. */
	private static class WHDefaultPrinter extends PrintServiceLookup {

		/**
		 * Uses the first PostScript stream factory for pageable documents; its output goes to a
		 * byte buffer that nothing reads.
		 */
		private final PrintService gService = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
				DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(new ByteArrayOutputStream());

		public PrintService[] getPrintServices(DocFlavor pFlavor, AttributeSet pAttributes) {
			return new PrintService[] { gService };
		}

		public PrintService[] getPrintServices() {
			return new PrintService[] { gService };
		}

		/**
		 * Offers no multi-document services; single documents are enough for the report's print
		 * job.
		 */
		public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] pFlavors, AttributeSet pAttributes) {
			return new MultiDocPrintService[0];
		}

		public PrintService getDefaultPrintService() {
			return gService;
		}
	}

	/** Presses the key on the component: runs what the component binds to it while it has the focus. */
	private static void press(JComponent pComponent, KeyStroke pKeyStroke) throws Exception {
		onEDT(() -> {
			// Looks up the action that the component's WHEN_FOCUSED input map binds to the key and
			// runs it with a KEY_PRESSED event, so the component needs no real focus.
			Action lAction = pComponent.getActionMap().get(pComponent.getInputMap(JComponent.WHEN_FOCUSED).get(pKeyStroke));
			SwingUtilities.notifyAction(lAction, pKeyStroke, new KeyEvent(pComponent, KeyEvent.KEY_PRESSED,
					System.currentTimeMillis(), pKeyStroke.getModifiers(), pKeyStroke.getKeyCode(), KeyEvent.CHAR_UNDEFINED),
					pComponent, pKeyStroke.getModifiers());
		});
	}

	/** A key event dispatched to the component as typed keys are: through the focus manager. */
	private static void realKey(JComponent pComponent, int pKeyCode, int pModifiers) throws Exception {
		// Dispatching to the component goes through the keyboard focus manager, so Tab and
		// Shift-Tab act as focus traversal, as they do when typed; flushEvents lets the resulting
		// focus events run.
		onEDT(() -> pComponent.dispatchEvent(new KeyEvent(pComponent, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), pModifiers, pKeyCode, KeyEvent.CHAR_UNDEFINED)));
		flushEvents();
	}

	private static void doubleClickGrid(WHResultsGUI pResults) throws Exception {
		// Sends a single MOUSE_CLICKED event with a click count of 2 at (10, 10), inside the
		// grid's first row, with no press or release events.
		onEDT(() -> pResults.gWHCustomTable.dispatchEvent(new MouseEvent(pResults.gWHCustomTable, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 10, 10, 2, false, MouseEvent.BUTTON1)));
	}

	/** New session, then the vehicle typed level by level, as the user does. */
	private static void newVehicle(String... pTexts) throws Exception {
		// Starts a new session only when the screen is not already vehicle definition.
		if (!(WHGlobal.getParentPane().getWhContentPane() instanceof WHVehicleDefinitionGUI)) {
			click(WHGlobal.getParentPane().getWhMenuPane(), "New Session");
		}
		WHTestEnvironment.defineVehicle(pTexts);
		assertTrue(WHFrontEndSession.getVehicleDefinitionState().getVehicleDefined());
	}

	/** What the licensed button does: the dialog (which the test environment closes at once). */
	private static WHServiceIntervalsGUI openDialog() throws Exception {
		// A one-element array carries the dialog out of the lambda; the constructor returns
		// because the test environment closes the modal dialog at once.
		WHServiceIntervalsGUI[] lDialog = new WHServiceIntervalsGUI[1];
		onEDT(() -> lDialog[0] = new WHServiceIntervalsGUI());
		return lDialog[0];
	}

	/** The dialog opened last, found through its window. */
	private static WHServiceIntervalsGUI lastDialog() {
		WHServiceIntervalsGUI lLast = null;
		// Keeps the last match in the array's order, so a dialog created earlier can be returned
		// only if no later one exists.
		for (Window lWindow : Window.getWindows()) {
			if (lWindow instanceof JDialog && ((JDialog) lWindow).getContentPane().getComponentCount() > 0
					&& ((JDialog) lWindow).getContentPane().getComponent(0) instanceof WHServiceIntervalsGUI) {
				lLast = (WHServiceIntervalsGUI) ((JDialog) lWindow).getContentPane().getComponent(0);
			}
		}
		return lLast;
	}

	private static Vector rows(WHServiceIntervalsGUI pDialog) throws Exception {
		// The rows come from the dialog's business object, not from the table model, and their
		// strings carry a trailing space.
		return pDialog.getWHServiceIntervalsBusiness().getGuiVector();
	}

	private static String selected(WHServiceIntervalsGUI pDialog) throws Exception {
		// The table's selected index is used to read the same row from the vector; with nothing
		// selected the index is -1, and the Vector throws.
		return String.valueOf(rows(pDialog).get(pDialog.getIntervalDataList().getGTable().getSelectedRow()));
	}

	private static JTable select(WHServiceIntervalsGUI pDialog, String pMileage) throws Exception {
		JTable lTable = pDialog.getIntervalDataList().getGTable();
		for (int i = 0; i < rows(pDialog).size(); i++) {
			// The first row whose text starts with the mileage wins; "10,000 MI" does not match
			// "100,000 MI" because their fifth characters differ.
			if (String.valueOf(rows(pDialog).get(i)).startsWith(pMileage)) {
				final int lRow = i;
				onEDT(() -> lTable.changeSelection(lRow, 0, false, false));
				return lTable;
			}
		}
		throw new AssertionError("no row " + pMileage);
	}

	private static WHServiceIntervalLookup currentLookup() {
		return (WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup();
	}

	private static Vector items(WHServiceIntervalLookup pLookup) {
		Vector lItems = new Vector();
		// Item names are collected in the order of the lookup's result vector, which is the order
		// the assertions compare.
		for (Object lDTO : pLookup.getGServiceIntervalsResultsVector()) {
			lItems.add(((WHPreventiveMaintenanceDTO) lDTO).getItem());
		}
		return lItems;
	}

	private static WHResultsGUI results() throws Exception {
		// Events are flushed first so a content-pane switch queued by a click or key has already
		// happened before the cast.
		flushEvents();
		return (WHResultsGUI) WHGlobal.getParentPane().getWhContentPane();
	}

	private interface Condition {
		boolean holds() throws Exception;
	}

	private static void waitFor(Condition pCondition) throws Exception {
		// Polls up to 50 times, 100 ms apart, flushing events before each check: about five
		// seconds in all before the test fails.
		for (int i = 0; i < 50; i++) {
			flushEvents();
			if (pCondition.holds()) {
				return;
			}
			Thread.sleep(100);
		}
		fail("condition not met");
	}
}
