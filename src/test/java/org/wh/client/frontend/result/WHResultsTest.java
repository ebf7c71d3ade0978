package org.wh.client.frontend.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.defineVehicle;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.AWTEvent;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHGroupPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.action.WHMenuPopup;
import org.wh.client.frontend.result.view.popup.WHPopupGUI;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.laborview.WHLaborView;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.guiframework.WHParentPane;
import org.wh.stub.server.WHStubData;

/**
 * The results screen from the program's start: a 2021 Ford F-150 2.7L, a part type lookup, the
 * views the stand-in server and POS fill.
 */
public class WHResultsTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
		defineVehicle("2021", "Fo", "", "2.7");
	}

	private static WHParentPane frame() {
		return WHGlobal.getParentPane();
	}

	/** The stocked view holds the stocked parts the POS has, with its stock, prices and children. */
	@Test
	public void openingTheResultsShowsTheStockedPartsWithPOSStock() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		assertEquals("stocked_view", currentView());
		List<WHPartsDataStructure> lParts = parts(lGUI);
		assertEquals(1, lParts.size());
		WHPartsDataStructure lPart = lParts.get(0);
		assertEquals("PD1684", lPart.getPartNumber());
		assertEquals("6", lPart.getLocalBranchOnHand());
		assertEquals(42.99f, lPart.getPosSellPrice(), 0.001f);
		assertEquals("[(Front), Ceramic; includes hardware]", String.valueOf(lPart.getPartTypeDescription()));
		// the formula of BRK's DCF line setting: price 1 = list * 1.00
		assertEquals(54.99f, lPart.getCalculatePrice1(), 0.001f);
		assertEquals("PD1684N", ((WHPartsDataStructure) lPart.getSupercedeParts().get(0)).getPartNumber());
		assertEquals("HW1684", ((WHPartsDataStructure) lPart.getRelatedParts().get(0)).getPartNumber());
	}

	/**
	 * In the full view a supplier header shows its caption only, a record under one of the same
	 * description a ditto mark, and a superseded part its successor under its part number.
	 */
	@Test
	public void theFullViewDrawsCaptionsDittosAndSupersedeMessages() throws Exception {
		showResults("1684", "Disc Brake Pad Set");
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		WHResultsGUI lGUI = (WHResultsGUI) frame().getWhContentPane();
		int lRow = firstRecordRow(lGUI);
		assertEquals("", cellText(lGUI, lRow - 1, "#"));
		assertEquals("", cellText(lGUI, lRow - 1, "Sell"));
		assertTrue(cellText(lGUI, lRow, " Part Number"), cellText(lGUI, lRow, " Part Number").replaceAll("(&nbsp;|<br>)+", " ")
				.contains("PD1684 Superseded by: BRK PD1684N"));
		assertEquals("PD1685", parts(lGUI).get(1).getPartNumber());
		assertEquals("<html><p>\"</p></html>", cellText(lGUI, lRow + 1, "Description"));
	}

	/**
	 * A group lookup whose stocked reply comes in callbacks (lines BRK and BRV) still shows the
	 * related message and the related part type's parts after its parts.
	 */
	@Test
	public void theRelatedItemsFollowAStockedReplyWithCallbacks() throws Exception {
		showResults("1684", "Disc Brake Pad Set");
		WHGroupPartTypeLookup lLookup = new WHGroupPartTypeLookup();
		lLookup.setWhGId("10");
		lLookup.setWhSGId("101");
		lLookup.setPartType(((WHPartTypeLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getPartType());
		WHResultsGUI lGUI = show(lLookup);
		List<String> lMessages = new ArrayList<String>();
		for (Object lRow : lGUI.gWHCustomTable.getTableModel().getRowValuesForProcessing()) {
			if (WHDataStructure.RELATED_MESSAGE_RECORD.equals(((WHGUIDataStructure) lRow).getType())) {
				lMessages.add(((WHPartsDataStructure) ((WHGUIDataStructure) lRow).getOriginalObject()).getVendorName());
			}
		}
		assertEquals("[Replace brake pads and rotors in axle sets.]", lMessages.toString());
		assertTrue(numbers(parts(lGUI)).contains("BRK SH1740;"));
		// the POS's related part (item number 0, which no number picks) shows no number
		int lPOSRelatedRow = -1;
		Vector lRows = lGUI.gWHCustomTable.getTableModel().getRowValuesForProcessing();
		for (int i = 0; i < lRows.size(); i++) {
			Object lOriginal = ((WHGUIDataStructure) lRows.get(i)).getOriginalObject();
			if (WHDataStructure.RECORD.equals(((WHGUIDataStructure) lRows.get(i)).getType()) && ((WHPartsDataStructure) lOriginal).getItemNumber() == 0) {
				lPOSRelatedRow = i;
			}
		}
		assertEquals("", cellText(lGUI, lPOSRelatedRow, "#"));
	}

	/**
	 * A part type found by the smart search has no subgroup, so Ctrl+G leaves it alone (the
	 * subgroup view of a group / part-type lookup: WHSelectLookupTest).
	 */
	@Test
	public void aSmartSearchPartTypeHasNoSubgroupView() throws Exception {
		WHResultsGUI lSearched = showResults("1684", "Disc Brake Pad Set");
		assertFalse(lSearched.gWHResultBaseBusiness.checkSubGroupPartType());
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK));
		assertTrue(((WHPartsResultState) WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()).getShowPartType());
	}

	/** The counterman's answer goes with the request: Rear leaves out the front pads. */
	@Test
	public void theAnsweredConditionsFilterTheParts() throws Exception {
		showResults("1684", "Disc Brake Pad Set");
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		assertTrue(numbers(parts((WHResultsGUI) frame().getWhContentPane())).contains("BRK PD1684;"));
		WHTestEnvironment.onEDT(() -> {
			WHFrontEndSession.getLookupQueue().resetCurrentResultState();
			((WHPartTypeLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getQuestion("Q10").setSelectedConditionId("Q10.R");
			WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
			((WHResultsGUI) frame().getWhContentPane()).populate(true, false);
		});
		String lNumbers = numbers(parts((WHResultsGUI) frame().getWhContentPane()));
		assertTrue(lNumbers.contains("BRK PD1685;"));
		assertFalse(lNumbers.contains("BRK PD1684;"));
	}

	/**
	 * A part type no stocked line carries (BLT is ranked 0) falls back view by view on Yes,
	 * through the supplier and all-lines popups, to the all-lines view.
	 */
	@Test
	public void anEmptyStockedViewFallsBackToAllLinesOnYes() throws Exception {
		WHTestEnvironment.dialogs().clear();
		for (int i = 0; i < 4; i++) {
			WHTestEnvironment.answerNext("     Yes     ");
		}
		PopupAnswerer lAnswerer = new PopupAnswerer();
		Toolkit.getDefaultToolkit().getSystemEventQueue().push(lAnswerer);
		WHResultsGUI lGUI;
		try {
			lGUI = showResults("4272", "Serpentine Belt");
		} finally {
			lAnswerer.done();
		}
		assertEquals(4, WHTestEnvironment.dialogs().size());
		assertTrue(WHTestEnvironment.dialogs().get(3).startsWith("No data found in Select Suppliers View."));
		assertEquals("[Select Suppliers View, All Lines View]", lAnswerer.gTitles.toString());
		assertTrue(lGUI.isPopupReturnedSuccessfully);
		assertEquals("all_products_view", currentView());
		assertEquals("BLT SB4272;", numbers(parts(lGUI)));
	}

	/**
	 * The grid's right button opens the results menu; its item and the function key switch
	 * the view; Labor stays off without the LABOR licence.
	 */
	@Test
	public void theGridMenuAndTheFunctionKeysSwitchTheView() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		int lRow = firstRecordRow(lGUI);
		onEDT(() -> {
			java.awt.Rectangle lCell = lGUI.gWHCustomTable.getCellRect(lRow, 2, true);
			lGUI.gWHCustomTable.dispatchEvent(new MouseEvent(lGUI.gWHCustomTable, MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, lCell.x + 2, lCell.y + 2, 1, true, MouseEvent.BUTTON3));
		});
		WHMenuPopup lPopup = shownMenuPopup();
		assertFalse(lPopup.gStockedView.isEnabled());
		assertFalse(lPopup.gLaborParts.isEnabled());
		assertTrue(lPopup.gFullStockedView.isEnabled());
		onEDT(() -> lPopup.gFullStockedView.doClick());
		assertEquals("stocked_full_view", currentView());
		assertTrue(numbers(parts((WHResultsGUI) frame().getWhContentPane())).contains("BRV PD1684V;"));
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
		assertEquals("primary_supplier_view", currentView());
		// the keys follow the menu's checks: no labor view without the licence, no stocked view
		// without the POS, but the full view
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK));
		assertEquals("primary_supplier_view", currentView());
		WHGlobal.setPosAvailable(false);
		try {
			pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
			assertEquals("primary_supplier_view", currentView());
			pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		} finally {
			WHGlobal.setPosAvailable(true);
		}
		assertEquals("stocked_full_view", currentView());
	}

	/**
	 * F5 and F6 show their pick list first: a cancelled pick leaves the view, a confirmed one
	 * switches to it.
	 */
	@Test
	public void selectedSuppliersAndAllLinesShowTheirPickListFirst() throws Exception {
		showResults("1684", "Disc Brake Pad Set");
		WHTestEnvironment.dialogs().clear();
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		assertEquals("[Select Suppliers View]", WHTestEnvironment.dialogs().toString());
		assertEquals("stocked_view", currentView());
		PopupAnswerer lAnswerer = new PopupAnswerer();
		Toolkit.getDefaultToolkit().getSystemEventQueue().push(lAnswerer);
		try {
			pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
		} finally {
			lAnswerer.done();
		}
		assertEquals("[All Lines View]", lAnswerer.gTitles.toString());
		assertEquals("all_products_view", currentView());
		assertTrue(numbers(parts((WHResultsGUI) frame().getWhContentPane())).contains("BRK PD1684;"));
	}

	/**
	 * The Pricing button's menu shows formula prices (price 1 from BRK's formula); inventory
	 * status shows the POS stock of the selected part.
	 */
	@Test
	public void formulaPricesAndInventoryStatus() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		WHTestEnvironment.click(frame(), "Pricing");
		WHMenuPopup lPopup = shownMenuPopup();
		assertTrue(lPopup.gFormPrices.isEnabled());
		onEDT(() -> lPopup.gFormPrices.doClick());
		WHResultsGUI lPriced = (WHResultsGUI) frame().getWhContentPane();
		WHPartsResultState lState = (WHPartsResultState) WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
		assertEquals("formula_pricing", lState.getCurrentPricing());
		assertFalse(lPriced.gWHResultBaseBusiness.checkFormulaPrice());
		List<String> lColumns = new ArrayList<String>();
		for (int i = 0; i < lPriced.gWHCustomTable.getColumnCount(); i++) {
			lColumns.add(lPriced.gWHCustomTable.getColumnName(i));
		}
		assertTrue(lColumns.toString(), lColumns.contains("Price 1"));
		int lRow = firstRecordRow(lPriced);
		onEDT(() -> lPriced.gWHCustomTable.changeSelection(lRow, 0, false, false));
		WHTestEnvironment.dialogs().clear();
		onEDT(() -> lPriced.gWHResultBaseBusiness.viewInventoryInfo());
		WHTestEnvironment.flushEvents();
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().get(0).contains("Local Branch On Hand: 6"));
	}

	/** Enter on a row puts its item number in the sell line; a typed digit goes there too. */
	@Test
	public void enterAndTypingOnTheGridFillTheSellLine() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		int lRow = firstRecordRow(lGUI);
		onEDT(() -> lGUI.gWHCustomTable.changeSelection(lRow, 0, false, false));
		pressOnGrid(lGUI.gWHCustomTable.doEnterKS);
		assertEquals("1", lGUI.gWHPartsWorkAreaGUI.getItemNumberText().getText());
		onEDT(() -> {
			KeyEvent lTyped = new KeyEvent(lGUI.gWHCustomTable, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
					KeyEvent.VK_UNDEFINED, '3');
			for (KeyListener lListener : lGUI.gWHCustomTable.getKeyListeners()) {
				lListener.keyTyped(lTyped);
			}
		});
		assertEquals("3", lGUI.gWHPartsWorkAreaGUI.getItemNumberText().getText());
	}

	/** Sorting by description and back by product line; the menu checks follow the sorting. */
	@Test
	public void sortingByDescriptionAndProductLine() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		assertFalse(lGUI.gWHResultBaseBusiness.checkSortByProductLine());
		assertTrue(lGUI.gWHResultBaseBusiness.checkSortByDescription());
		onEDT(() -> lGUI.gWHResultBaseBusiness.sortByDescription());
		WHResultsGUI lSorted = (WHResultsGUI) frame().getWhContentPane();
		assertTrue(lSorted.gWHResultBaseBusiness.checkSortByProductLine());
		assertFalse(lSorted.gWHResultBaseBusiness.checkSortByDescription());
		assertEquals("PD1684", parts(lSorted).get(0).getPartNumber());
	}

	/** The footnote view of the selected part opens (modal) and closes; a header row has none. */
	@Test
	public void theFootnoteViewOfTheSelectedPart() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		onEDT(() -> lGUI.gWHCustomTable.changeSelection(0, 0, false, false));
		assertFalse(lGUI.gWHResultBaseBusiness.checkFootNote());
		assertFalse(lGUI.gWHResultBaseBusiness.checkInventoryInfo());
		int lRow = firstRecordRow(lGUI);
		onEDT(() -> lGUI.gWHCustomTable.changeSelection(lRow, 0, false, false));
		assertTrue(lGUI.gWHResultBaseBusiness.checkFootNote());
		WHTestEnvironment.dialogs().clear();
		onEDT(() -> lGUI.gWHResultBaseBusiness.displayFootNote());
		WHTestEnvironment.flushEvents();
		assertEquals(1, WHTestEnvironment.dialogs().size());
	}

	/** The labor pull behind the LABOR licence: L records with rate and include type. */
	@Test
	public void laborRowsFromBehindTheLicenceCheck() throws Exception {
		showResults("1684", "Disc Brake Pad Set");
		Vector lRows = new Vector();
		// getData answers null without the LABOR licence: start at the pull it guards
		onEDT(() -> {
			WHLaborData lLaborData = new WHLaborData();
			lRows.addAll(lLaborData.generateDataStructure((Vector) lLaborData.initialPull().get("outputData")));
		});
		List<String> lOperations = new ArrayList<String>();
		for (Object lRow : lRows) {
			if (lRow instanceof WHLaborDataStructure) {
				lOperations.add(((WHLaborDataStructure) lRow).getOperation());
			}
		}
		assertTrue(lOperations.toString(), lOperations.contains("Replace front pads : Includes caliper slide service"));
		assertTrue(lOperations.toString(), lOperations.contains("Additional Time : Machine rotors : Each side"));
	}

	/** Leaving the results and coming back shows the same rows. */
	@Test
	public void leavingAndReturningShowsTheSameResults() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		String lBefore = numbers(parts(lGUI));
		onEDT(() -> WHFrontEndSession.screenNavigation());
		WHResultsGUI lAgain = (WHResultsGUI) frame().getWhContentPane();
		assertFalse(lAgain == lGUI);
		assertEquals(lBefore, numbers(parts(lAgain)));
	}

	/**
	 * The function keys on the grid: F9 shows the manufacturer prices, Ctrl+O the other
	 * information (fewer columns), F7 our prices again.
	 */
	@Test
	public void manufacturerPricesOtherInformationAndOurPricesFromTheKeys() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		WHPartsResultState lState = (WHPartsResultState) WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
		int lStandardColumns = lGUI.gWHCustomTable.getColumnCount();
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
		assertEquals("manufacturer_pricing", lState.getCurrentPricing());
		assertTrue(columns().toString(), columns().contains("List"));
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
		assertEquals("hide_status", lState.getViewStatus());
		assertTrue(columns().toString(), columns().size() < lStandardColumns);
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
		assertEquals("our_pricing", lState.getCurrentPricing());
		assertFalse(columns().contains("List"));
		WHResultsGUI lShown = (WHResultsGUI) frame().getWhContentPane();
		int lRow = firstRecordRow(lShown);
		onEDT(() -> lShown.gWHCustomTable.changeSelection(lRow, 0, false, false));
		assertTrue(lShown.gWHResultBaseBusiness.checkProductInfo());
	}

	/**
	 * Product Info and a click on the Product column follow the product link; a click on the
	 * Field 1 column (a P1 link of URL format) follows the part detail, one on Field 5 (P2, HTML)
	 * shows the part detail 2; a click elsewhere on the row does nothing (no browser here: the
	 * address is logged).
	 */
	@Test
	public void productInfoAndTheLinkColumnsFollowTheirLinks() throws Exception {
		Assume.assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		// Field 1 and Field 5 shown, as a result layout save that gives them an order does
		List<String[]> lLayout = WHStubData.get().table("result_layout");
		for (String[] lColumn : lLayout) {
			if ("L".equals(lColumn[1]) && lColumn[2].matches("Field[15]")) {
				lColumn[5] = lColumn[2].substring(5) + "0";
			}
		}
		WHStaticData.getGWHResultLayoutManager().init();
		try {
			WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
			int lRow = firstRecordRow(lGUI);
			WHTestEnvironment.dialogs().clear();
			List<String> lAddresses = WHTestEnvironment.browserAddresses(() -> {
				for (String lColumn : new String[] { "#", "Product", "Field 1", "Field 5" }) {
					java.awt.Rectangle lCell = lGUI.gWHCustomTable.getCellRect(lRow, columns().indexOf(lColumn), true);
					lGUI.gWHCustomTable.dispatchEvent(new MouseEvent(lGUI.gWHCustomTable, MouseEvent.MOUSE_CLICKED,
							System.currentTimeMillis(), 0, lCell.x + 2, lCell.y + 2, 1, false, MouseEvent.BUTTON1));
				}
				lGUI.gWHCustomTable.changeSelection(lRow, 0, false, false);
				lGUI.gWHResultBaseBusiness.displayProductInfo();
			});
			assertEquals("[No browser to open http://parts.example/BRK/PD1684, No browser to open http://parts.example/detail/BRK/PD1684, "
					+ "No browser to open http://parts.example/BRK/PD1684]", lAddresses.toString());
			assertEquals("[<html><b>Ceramic</b> compound: low dust, quiet stops</html>]", WHTestEnvironment.dialogs().toString());
		} finally {
			for (String[] lColumn : lLayout) {
				if ("L".equals(lColumn[1]) && lColumn[2].matches("Field[15]")) {
					lColumn[5] = "";
				}
			}
			WHStaticData.getGWHResultLayoutManager().init();
		}
	}

	/**
	 * Report Discrepancy on a record row refuses an empty text and sends a described one, with
	 * the part and the vehicle, to the catalog server.
	 */
	@Test
	public void reportDiscrepancySendsTheTextWithThePartAndTheVehicle() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		assertFalse(lGUI.gWHResultBaseBusiness.checkDiscrepancyReporting());
		int lRow = firstRecordRow(lGUI);
		onEDT(() -> lGUI.gWHCustomTable.changeSelection(lRow, 0, false, false));
		assertTrue(lGUI.gWHResultBaseBusiness.checkDiscrepancyReporting());
		List<String[]> lReports = WHStubData.get().table("results_discrepancies");
		int lCount = lReports.size();
		WHTestEnvironment.dialogs().clear();
		WHTestEnvironment.answerNext(" ");
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
		assertEquals("[What is wrong with BRK PD1684?, Please describe the discrepancy.]", WHTestEnvironment.dialogs().toString());
		assertEquals(lCount, lReports.size());
		WHTestEnvironment.answerNext("Fits the rear axle only");
		pressOnGrid(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
		assertEquals("The discrepancy was sent.", WHTestEnvironment.dialogs().get(3));
		String[] lReport = lReports.get(lCount);
		assertEquals("BRK PD1684 2021 Ford F-150 2.7L V6 Turbo: Fits the rear axle only",
				lReport[1] + " " + lReport[2] + " " + lReport[4] + ": " + lReport[5]);
	}

	/**
	 * The parts/labor split window past the LABOR check (getData answers null without it):
	 * the rows of the labor pull fill the labor grid beside the parts, numbered after the parts.
	 */
	@Test
	public void theSplitWindowShowsTheLaborRowsBesideTheParts() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		onEDT(() -> {
			WHLaborData lLaborData = new WHLaborData();
			Vector lRows = lLaborData.generateDataStructure((Vector) lLaborData.initialPull().get("outputData"));
			java.lang.reflect.Field lField = WHResultsGUI.class.getDeclaredField("gLaborFetchedData");
			lField.setAccessible(true);
			lField.set(lGUI, lRows);
			lGUI.gWHContentAreaGUI.showLaborResult(true);
			lGUI.rePopulate(true, false);
			lGUI.gLaborWHResultBaseView = new WHLaborView(lGUI, true);
			lGUI.gLaborWHResultBaseView.setTableColumnRenderers();
		});
		assertTrue(lGUI.gWHContentAreaGUI.gLaborScrollPane.isVisible());
		List<String> lOperations = new ArrayList<String>();
		int lFirstItem = -1;
		for (Object lRow : lGUI.gLaborWHCustomTable.getTableModel().getRowValuesForProcessing()) {
			Object lOriginal = ((WHGUIDataStructure) lRow).getOriginalObject();
			if (lOriginal instanceof WHLaborDataStructure) {
				lOperations.add(((WHLaborDataStructure) lOriginal).getOperation());
				if (lFirstItem < 0 && ((WHLaborDataStructure) lOriginal).getItemNo() > 0) {
					lFirstItem = ((WHLaborDataStructure) lOriginal).getItemNo();
				}
			}
		}
		assertTrue(lOperations.toString(), lOperations.contains("Replace front pads : Includes caliper slide service"));
		// the parts grid numbers its one record 1, so labor starts at 2
		assertEquals(2, lFirstItem);
	}

	/** Leaving the results for the vehicle screen releases the grid's listeners and business. */
	@Test
	public void leavingTheResultsReleasesTheirListeners() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		javax.swing.JTable lTable = lGUI.gWHCustomTable;
		assertTrue(lTable.getKeyListeners().length > 0);
		WHTestEnvironment.click(frame(), "Vehicle");
		WHTestEnvironment.flushEvents();
		assertTrue(frame().getWhContentPane() instanceof WHVehicleDefinitionGUI);
		assertTrue(lGUI.gWHResultBaseBusiness == null);
		assertTrue(lGUI.gWHResultGridActionListener == null);
		assertEquals(0, lTable.getKeyListeners().length);
		assertEquals(0, lTable.getMouseListeners().length);
		defineVehicle("2021", "Fo", "", "2.7");
	}

	private static List<String> columns() {
		WHResultsGUI lGUI = (WHResultsGUI) frame().getWhContentPane();
		List<String> lColumns = new ArrayList<String>();
		for (int i = 0; i < lGUI.gWHCustomTable.getColumnCount(); i++) {
			lColumns.add(lGUI.gWHCustomTable.getColumnName(i));
		}
		return lColumns;
	}

	/** The results menu (WHMenuPopup) now showing. */
	private static WHMenuPopup shownMenuPopup() throws Exception {
		WHTestEnvironment.flushEvents();
		for (MenuElement lElement : MenuSelectionManager.defaultManager().getSelectedPath()) {
			if (lElement instanceof WHMenuPopup) {
				return (WHMenuPopup) lElement;
			}
		}
		throw new AssertionError("no results menu showing");
	}

	/** Runs the grid's key binding for pKeyStroke as a key press on the focused grid would. */
	private static void pressOnGrid(KeyStroke pKeyStroke) throws Exception {
		onEDT(() -> {
			WHResultsGUI lGUI = (WHResultsGUI) frame().getWhContentPane();
			Object lKey = lGUI.gWHCustomTable.getInputMap(JComponent.WHEN_FOCUSED).get(pKeyStroke);
			KeyEvent lEvent = new KeyEvent(lGUI.gWHCustomTable, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
					pKeyStroke.getKeyCode(), KeyEvent.CHAR_UNDEFINED);
			SwingUtilities.notifyAction(lGUI.gWHCustomTable.getActionMap().get(lKey), pKeyStroke, lEvent, lGUI.gWHCustomTable, 0);
		});
		WHTestEnvironment.flushEvents();
	}

	/**
	 * Before each event, confirms a showing WHPopupGUI with all its entries selected (ahead of the
	 * test environment's dialog closer, which would cancel it).
	 */
	private static class PopupAnswerer extends EventQueue {

		private final List<String> gTitles = new ArrayList<String>();

		@Override
		protected void dispatchEvent(AWTEvent pEvent) {
			for (Window lWindow : Window.getWindows()) {
				if (lWindow instanceof WHPopupGUI && lWindow.isShowing()) {
					gTitles.add(((WHPopupGUI) lWindow).getTitle());
					JList lList = list((WHPopupGUI) lWindow);
					lList.setSelectionInterval(0, lList.getModel().getSize() - 1);
					WHTestEnvironment.button((WHPopupGUI) lWindow, "OK").doClick();
				}
			}
			super.dispatchEvent(pEvent);
		}

		private static JList list(java.awt.Container pContainer) {
			for (java.awt.Component lComponent : pContainer.getComponents()) {
				if (lComponent instanceof JList) {
					return (JList) lComponent;
				}
				if (lComponent instanceof java.awt.Container) {
					JList lList = list((java.awt.Container) lComponent);
					if (lList != null) {
						return lList;
					}
				}
			}
			return null;
		}

		void done() {
			pop();
		}
	}

	private static String currentView() {
		return WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView();
	}

	private static WHResultsGUI showResults(String pPartTypeNo, String pDescription) throws Exception {
		WHPartType lPartType = new WHPartType();
		lPartType.setPartTypeNo(pPartTypeNo);
		lPartType.setPartTypeDesc(pDescription);
		WHPartTypeLookup lLookup = new WHPartTypeLookup();
		lLookup.setSearchType(WHPartTypeLookup.PARTS_SEARCH);
		lLookup.setPartType(lPartType);
		lLookup.setDisplayName(pDescription);
		return show(lLookup);
	}

	/** Queues the lookup as the current one and opens its results. */
	private static WHResultsGUI show(WHLookup pLookup) throws Exception {
		onEDT(() -> {
			// a lookup like one already queued takes its place
			WHFrontEndSession.getLookupQueue().addLookup(pLookup);
			WHFrontEndSession.getLookupQueue().setGCurrentLookupIndex(WHFrontEndSession.getLookupQueue().getGLookupStack().indexOf(pLookup));
			WHFrontEndSession.screenNavigation();
		});
		WHTestEnvironment.flushEvents();
		return (WHResultsGUI) frame().getWhContentPane();
	}

	/** The text the grid's renderer draws in the named column of a row. */
	private static String cellText(WHResultsGUI pGUI, int pRow, String pColumn) throws Exception {
		String[] lText = new String[1];
		onEDT(() -> {
			int lColumn = pGUI.gWHCustomTable.getColumnModel().getColumnIndex(pColumn);
			lText[0] = ((JLabel) pGUI.gWHCustomTable.prepareRenderer(pGUI.gWHCustomTable.getCellRenderer(pRow, lColumn), pRow, lColumn)).getText();
		});
		return lText[0];
	}

	private static List<WHPartsDataStructure> parts(WHResultsGUI pGUI) {
		List<WHPartsDataStructure> lParts = new ArrayList<WHPartsDataStructure>();
		for (Object lRow : pGUI.gWHCustomTable.getTableModel().getRowValuesForProcessing()) {
			Object lOriginal = ((WHGUIDataStructure) lRow).getOriginalObject();
			if (lOriginal instanceof WHPartsDataStructure && "record".equals(((WHPartsDataStructure) lOriginal).getType())
					&& !lParts.contains(lOriginal)) {
				lParts.add((WHPartsDataStructure) lOriginal);
			}
		}
		return lParts;
	}

	private static int firstRecordRow(WHResultsGUI pGUI) {
		Vector lRows = pGUI.gWHCustomTable.getTableModel().getRowValuesForProcessing();
		for (int i = 0; i < lRows.size(); i++) {
			if ("record".equals(((WHGUIDataStructure) lRows.get(i)).getType())) {
				return i;
			}
		}
		return -1;
	}

	private static String numbers(List<WHPartsDataStructure> pParts) {
		StringBuilder lNumbers = new StringBuilder();
		for (WHPartsDataStructure lPart : pParts) {
			lNumbers.append(lPart.getLineCode()).append(' ').append(lPart.getPartNumber()).append(';');
		}
		return lNumbers.toString();
	}

}
