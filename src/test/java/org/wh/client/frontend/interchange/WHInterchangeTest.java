package org.wh.client.frontend.interchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.click;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.guiframework.WHParentPane;
import org.wh.common.dto.WHInterChangeDTO;
import org.wh.stub.server.WHResultsStubRecords;
import org.wh.stub.server.WHStubData;

/**
 * The interchange from the front end's start: competitor part numbers (stubs/data/interchange.txt)
 * narrowed to part type, manufacturer and part number, and the results of the lines the location
 * sells (its DCF settings).
 */
public class WHInterchangeTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
	}

	/** Each test starts from a new interchange search. */
	@Before
	public void newSearch() throws Exception {
		if (!(frame().getWhMenuPane() instanceof WHInterchangeMenuGUI)) {
			click(frame().getWhActionPane(), "Interchange");
		}
		click(frame().getWhMenuPane(), "New Search");
		WHTestEnvironment.dialogs().clear();
	}

	private static WHParentPane frame() {
		return WHGlobal.getParentPane();
	}

	@Test
	public void switchToInterchangeAndBackToCatalog() throws Exception {
		assertTrue(frame().getWhContentPane() instanceof WHInterchangeGUI);
		assertEquals(WHFrontEndSession.INTERCHANGE, WHFrontEndSession.getCurrentCatalog());
		// the popup buttons serve the results only
		assertFalse(((WHActionGUI) frame().getWhActionPane()).gPricing.isEnabled());
		click(frame().getWhActionPane(), "Catalog");
		assertTrue(frame().getWhMenuPane() instanceof WHMenuGUI);
		assertFalse(frame().getWhContentPane() instanceof WHInterchangeGUI);
		assertEquals(WHFrontEndSession.CATALOG, WHFrontEndSession.getCurrentCatalog());
		assertFalse(((WHActionGUI) frame().getWhActionPane()).gPricing.isEnabled());
	}

	@Test
	public void sourcePartNumberListsItsPartTypes() throws Exception {
		enter(screen().gSrcPartNoField, "ZZ-9");
		assertEquals("[No interchange found for ZZ-9]", WHTestEnvironment.dialogs().toString());

		// "Unspecified" is left out; the wildcard search waits for the user
		enter(screen().gSrcPartNoField, "MX*");
		assertEquals("[Disc Brake Pad Set, Disc Brake Rotor]", texts(screen().gPartTypeContentVector).toString());
		assertNull(screen().gMfgListPanel);

		// a single part type is chosen by itself (and here on to the results of its one part number)
		enter(screen().gSrcPartNoField, "PH-3614");
		assertTrue(frame().getWhContentPane() instanceof WHResultsGUI);
		assertEquals("Engine Oil Filter", WHFrontEndSession.getLWHPartsResultState().getSelectedPartType());
	}

	@Test
	public void partTypeListsItsManufacturers() throws Exception {
		// a wildcard that found several manufacturers leaves the choice to the user
		enter(screen().gSrcPartNoField, "MX*");
		pressOnList(screen().gPartTypeContentList.getGTable(), KeyEvent.VK_ENTER, "doEnterKS");
		assertEquals("[Don't Know, Bosch, Wagner Brakes]", texts(screen().gMfgContentVector).toString());
		assertNull(screen().gPartNumberListPanel);

		// otherwise "Don't Know" is chosen by itself, here from the part type's row number typed in
		click(frame().getWhMenuPane(), "New Search");
		enter(screen().gSrcPartNoField, "MX-1001");
		assertEquals("[Disc Brake Pad Set, Disc Brake Rotor]", texts(screen().gPartTypeContentVector).toString());
		WHTestEnvironment.dialogs().clear();
		enter(screen().getGPartTypeField(), "1");
		assertEquals("Don't Know", WHFrontEndSession.getLWHPartsResultState().getSelectedMfgName());
		assertEquals("[]", WHTestEnvironment.dialogs().toString());
	}

	@Test
	public void viewResultsShowsTheLinesTheLocationSells() throws Exception {
		enter(screen().gSrcPartNoField, "MX-1001");
		pressOnList(screen().gPartTypeContentList.getGTable(), KeyEvent.VK_ENTER, "doEnterKS");
		// Don't Know, the one part number MX1001: the pad sets of the active lines BRK and BRV (DCF)
		// and the Unspecified cross; not the rotor
		WHPartsResultState lState = WHFrontEndSession.getLWHPartsResultState();
		assertEquals("stocked_full_view", lState.getCurrentView());
		HashMap lRecords = records(lState.getGStockedInterchangeData().getData());
		assertEquals("[BRK~PD1684, BRK~SH1740, BRV~PV1684]", new TreeSet(lRecords.keySet()).toString());
		WHInterchangeDataStructure lPadSet = (WHInterchangeDataStructure) lRecords.get("BRK~PD1684");
		assertEquals(71.65f, lPadSet.getWhListPrice(), 0.001f);
		assertEquals(39.40f, lPadSet.getWhDealerPrice(), 0.001f);
		assertEquals("C", lPadSet.getTypeIndicator());
		// its row is high enough for the part number and the supersede message that its cell draws
		WHResultsGUI lResults = (WHResultsGUI) frame().getWhContentPane();
		String[] lCell = new String[1];
		int[] lHeights = new int[2];
		onEDT(() -> {
			int lColumn = lResults.gWHCustomTable.getColumnModel().getColumnIndex(" Part Number");
			for (int lRow = 0; lRow < lResults.gWHCustomTable.getRowCount(); lRow++) {
				JLabel lLabel = (JLabel) lResults.gWHCustomTable.prepareRenderer(lResults.gWHCustomTable.getCellRenderer(lRow, lColumn), lRow, lColumn);
				if (lLabel.getText().contains("Superseded")) {
					lCell[0] = lLabel.getText();
					lHeights[0] = lLabel.getPreferredSize().height;
					lHeights[1] = lResults.gWHCustomTable.getRowHeight(lRow);
				}
			}
		});
		assertTrue(lCell[0], lCell[0].replaceAll("(&nbsp;|<br>)+", " ").contains("PD1684 Superseded by: BRK PD1684N"));
		assertTrue(lHeights[0] + " > " + lHeights[1], lHeights[0] <= lHeights[1]);

		// the primary suppliers' rows carry the formulas of the supplier's DCF settings
		lState.setCurrentView("primary_supplier_view");
		Vector lSuppliers = new WHInterchangeBusiness().fetchResultData();
		Vector lAcme = (Vector) ((HashMap) lSuppliers.get(0)).get("Acme Brake and Engine Supply:S100L1");
		HashMap lPrice1 = new HashMap();
		for (int i = 0; i < lAcme.size(); i++) {
			WHInterChangeDTO lRow = (WHInterChangeDTO) lAcme.get(i);
			lPrice1.put(lRow.getToMfgCode() + "~" + lRow.getToMfgPartNumber(), lRow.getPrice1_value());
		}
		assertEquals("1.00", lPrice1.get("BRK~PD1684"));
		assertEquals("0.95", lPrice1.get("BRV~PV1684"));
		// a part type code with an empty field and a price list with a blank keep the rows
		String[] lPadSetType = WHResultsStubRecords.partType("1684");
		String[] lPadSetPrices = WHStubData.get().table("interchange_prices").get(0);
		lPadSetType[4] = "";
		lPadSetPrices[3] = "";
		try {
			lAcme = (Vector) ((HashMap) new WHInterchangeBusiness().fetchResultData().get(0)).get("Acme Brake and Engine Supply:S100L1");
			WHInterChangeDTO lRow = (WHInterChangeDTO) lAcme.get(0);
			assertEquals("BRK~PD1684", lRow.getToMfgCode() + "~" + lRow.getToMfgPartNumber());
			assertEquals("C", lRow.getTypeIndicator());
		} finally {
			lPadSetType[4] = "N";
			lPadSetPrices[3] = "0.00";
		}
		lState.setCurrentView("stocked_full_view");

		// a cross to a line the location does not sell: each view falls back to the next
		click(frame().getWhMenuPane(), "New Search");
		WHTestEnvironment.dialogs().clear();
		WHTestEnvironment.answerNext("     Yes     ");
		WHTestEnvironment.answerNext("     No     ");
		enter(screen().gSrcPartNoField, "BLT-880");
		assertEquals("[No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?, "
				+ "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?]",
				WHTestEnvironment.dialogs().toString());
		assertEquals("primary_supplier_view", WHFrontEndSession.getLWHPartsResultState().getCurrentView());
	}

	@Test
	public void partNumberCrossesOnlyItsOwnUnspecifiedRows() throws Exception {
		// Wagner's MX-1001 has an Unspecified cross to BRK; its MX-1002 pad set crosses to BRV only
		enter(screen().gSrcPartNoField, "MX*");
		enter(screen().gPartTypeField, "1");
		enter(screen().gMfgField, "3");
		assertEquals("[MX1001, MX1002]", texts(screen().gPartNumberContentVector).toString());
		enter(screen().gPartNumberField, "2");
		assertEquals("MX1002", WHFrontEndSession.getLWHPartsResultState().getSelectedPartNumber());
		assertEquals("[BRV]", new TreeSet(WHFrontEndSession.getLWHPartsResultState().getToUserLineMfg().keySet()).toString());
	}

	@Test
	public void typedRowNumbersChooseAndDeleteCollapsesTheListsToTheRight() throws Exception {
		enter(screen().gSrcPartNoField, "MX*");
		enter(screen().gPartTypeField, "1");
		enter(screen().gMfgField, "2");
		assertEquals("Bosch", WHFrontEndSession.getLWHPartsResultState().getSelectedMfgName());
		assertEquals("[MX1001, MX1003]", texts(screen().gPartNumberContentVector).toString());

		pressOnList(screen().gManufacturerContentList.getGTable(), KeyEvent.VK_DELETE, "doDeleteKS");
		assertFalse(screen().gContentListPanel.isAncestorOf(screen().gPartNumberListPanel));
		assertEquals("", screen().gMfgField.getText());
		pressOnList(screen().gPartTypeContentList.getGTable(), KeyEvent.VK_DELETE, "doDeleteKS");
		assertFalse(screen().gContentListPanel.isAncestorOf(screen().gMfgListPanel));
		assertEquals("", screen().gPartTypeField.getText());
	}

	@Test
	public void soldInterchangeRowIsMarked() throws Exception {
		enter(screen().gSrcPartNoField, "MX-1003");
		WHResultsGUI lResults = (WHResultsGUI) frame().getWhContentPane();
		onEDT(() -> lResults.setSoldToPOS(1));
		HashMap lRecords = records(WHFrontEndSession.getLWHPartsResultState().getGStockedInterchangeData().getData());
		assertTrue(isSold(lRecords.get("BRK~PD1684")));
	}

	/** Without the cart an interchange row sold on the sell line goes to the POS and is marked sold. */
	@Test
	public void interchangeRowSoldStraightToThePOSIsMarked() throws Exception {
		enter(screen().gSrcPartNoField, "MX-1003");
		WHResultsGUI lResults = (WHResultsGUI) frame().getWhContentPane();
		WHStaticData.getWhAppConfigurationManager().setParameterValue("USE SHOPPING CART", "N");
		try {
			sell(lResults.gWHPartsWorkAreaGUI.itemNumberText, "1", "TabButton");
			assertEquals("PD1684", lResults.gWHPartsWorkAreaGUI.partNumberText.getText());
			sell(lResults.gWHPartsWorkAreaGUI.sellQuantityText, "1", "EnterButton");
		} finally {
			WHStaticData.getWhAppConfigurationManager().setParameterValue("USE SHOPPING CART", "Y");
		}
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().isEmpty());
		HashMap lRecords = records(WHFrontEndSession.getLWHPartsResultState().getGStockedInterchangeData().getData());
		assertTrue(isSold(lRecords.get("BRK~PD1684")));
	}

	/** Types pText into the sell line field pField and runs what the field binds to pCommand. */
	private static void sell(JComponent pField, String pText, String pCommand) throws Exception {
		WHResultsGUI lResults = (WHResultsGUI) frame().getWhContentPane();
		onEDT(() -> {
			((javax.swing.text.JTextComponent) pField).setText(pText);
			lResults.gWHPartsWorkAreaGUI.gWHResultActionListener.actionPerformed(new ActionEvent(pField, ActionEvent.ACTION_PERFORMED, pCommand));
		});
		WHTestEnvironment.flushEvents();
	}

	private static WHInterchangeGUI screen() {
		return (WHInterchangeGUI) frame().getWhContentPane();
	}

	/** Types pText into pField and presses Enter, as the user does. */
	private static void enter(JComponent pField, String pText) throws Exception {
		onEDT(() -> {
			((javax.swing.text.JTextComponent) pField).setText(pText);
			pField.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0))
					.actionPerformed(new ActionEvent(pField, ActionEvent.ACTION_PERFORMED, "doEnterKS"));
		});
	}

	/** Presses pKey on list table pTable (at its selected row). */
	private static void pressOnList(JComponent pTable, int pKey, String pCommand) throws Exception {
		onEDT(() -> pTable.getActionForKeyStroke(KeyStroke.getKeyStroke(pKey, 0))
				.actionPerformed(new ActionEvent(pTable, ActionEvent.ACTION_PERFORMED, pCommand)));
	}

	/** The texts of list rows {row number, text}. */
	private static List<String> texts(Vector pRows) {
		List<String> lTexts = new ArrayList<String>();
		for (int i = 0; i < pRows.size(); i++) {
			lTexts.add(((String[]) pRows.get(i))[1]);
		}
		return lTexts;
	}

	/** The interchange records of result rows, by "line~part number" (headers left out). */
	private static HashMap records(Vector pRows) {
		HashMap lRecords = new HashMap();
		for (int i = 0; i < pRows.size(); i++) {
			if (pRows.get(i) instanceof WHInterchangeDataStructure
					&& "record".equalsIgnoreCase(((WHInterchangeDataStructure) pRows.get(i)).getType())
					&& ((WHInterchangeDataStructure) pRows.get(i)).getToMfgPartNumber() != null) {
				WHInterchangeDataStructure lRecord = (WHInterchangeDataStructure) pRows.get(i);
				lRecords.put(lRecord.getUserLineCode() + "~" + lRecord.getToMfgPartNumber(), lRecord);
			}
		}
		return lRecords;
	}

	/** The sold mark the result screen sets on a record (nothing in the program reads it back). */
	private static boolean isSold(Object pRecord) throws Exception {
		Field lField = WHDataStructure.class.getDeclaredField("isSold");
		lField.setAccessible(true);
		return lField.getBoolean(pRecord);
	}
}
