package org.wh.client.frontend.result.view;

import java.util.Vector;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.defineVehicle;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

import javax.swing.JComponent;

import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHPOSCustomerInfo;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.guiframework.WHParentPane;

/**
 * The parts sell line from the program's start (2021 Ford F-150 2.7L, disc brake pads: item 1 is
 * BRK PD1684 at 42.99, 6 on hand at the POS): filling, selling to the cart or the POS, recalling,
 * printing.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WHSellLineTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
		defineVehicle("2021", "Fo", "", "2.7");
	}

	@Before
	public void showPads() throws Exception {
		WHPartType lPartType = new WHPartType();
		lPartType.setPartTypeNo("1684");
		lPartType.setPartTypeDesc("Disc Brake Pad Set");
		lPartType.setFrbCode("C");
		WHPartTypeLookup lLookup = new WHPartTypeLookup();
		lLookup.setSearchType(WHPartTypeLookup.PARTS_SEARCH);
		lLookup.setPartType(lPartType);
		lLookup.setDisplayName("Disc Brake Pad Set");
		showLookup(lLookup);
		WHTestEnvironment.dialogs().clear();
	}

	@After
	public void emptyTheCart() throws Exception {
		new WHAppConfigurationManager().setParameterValue("USE SHOPPING CART", "Y");
		onEDT(() -> {
			WHGlobal.gShoppingCart.removeAllElements();
			WHGlobal.gShoppingCartDisplayString.removeAllElements();
			WHGlobal.gTotalSellPrice = "0.0";
			if (frame().getWhContentPane() instanceof WHResultsGUI) {
				results().resetCombo();
			}
		});
	}

	/** Item 1 and Tab fill the line; an item number the results lack is refused. */
	@Test
	public void a1ItemNumberFillsTheSellLine() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		assertEquals("BRK", lSell.productCodeText.getText());
		assertEquals("PD1684", lSell.partNumberText.getText());
		assertEquals("Disc Brake Pad Set", lSell.partDescText.getText());
		assertEquals("1", lSell.sellQuantityText.getText());
		assertEquals("42.99", lSell.sellPriceText.getText());
		assertTrue(lSell.partDescText.getText().length() <= lSell.gPartDescMaxLength);
		type(lSell.itemNumberText, "9", "TabButton");
		assertTrue(WHTestEnvironment.dialogs().contains("Item Number Invalid"));
	}

	/** Enter on a grid row fills the whole line from that row, as its item number and Tab do. */
	@Test
	public void a1EnterOnARowFillsTheWholeLine() throws Exception {
		showDiscBrakes();
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		onEDT(() -> {
			WHCustomTable lTable = results().gWHCustomTable;
			Object lRotor = results().getRecordForItemPartNo(2, "");
			for (int lRow = 0; lRow < lTable.getRowCount(); lRow++) {
				if (((WHGUIDataStructure) lTable.getTableModel().getRowValue(lRow)).getOriginalObject() == lRotor) {
					lTable.changeSelection(lRow, 0, false, false);
				}
			}
			lTable.getActionForKeyStroke(lTable.doEnterKS).actionPerformed(new ActionEvent(lTable, ActionEvent.ACTION_PERFORMED, "doEnterKS"));
		});
		WHTestEnvironment.flushEvents();
		assertEquals("2", lSell.itemNumberText.getText());
		assertEquals("RT1896", lSell.partNumberText.getText());
		assertEquals("64.5", lSell.sellPriceText.getText());
	}

	/** A line refused for quantity 0 sells with quantity 1, its line code and part number kept. */
	@Test
	public void a3RefusedQuantityThenSells() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "0", "EnterButton");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().toString().contains("Invalid Sell Quantity"));
		type(lSell.sellQuantityText, "1", "EnterButton");
		assertEquals(1, WHGlobal.gShoppingCart.size());
		assertEquals("BRK", ((WHPartsSellDataStructure) WHGlobal.gShoppingCart.get(0)).getUserLineCode());
		assertEquals("PD1684", ((WHPartsSellDataStructure) WHGlobal.gShoppingCart.get(0)).getBusinessPartNumber());
	}

	/** A year without the vehicle's engine shows its error; No keeps the vehicle, ids and all. */
	@Test
	public void a2YearWithoutTheEngineKeepsTheVehicleOnNo() throws Exception {
		WHTestEnvironment.answerNext("             No            ");
		type(sellLine().itemNumberText, "20", "TabButton");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().get(0).startsWith("Invalid Engine for2020"));
		assertEquals(2021, WHFrontEndSession.getVehicleDefinitionState().getYear());
		assertEquals("1013", WHFrontEndSession.getVehicleDefinitionState().getEngineId());
		assertEquals("1007", WHFrontEndSession.getVehicleDefinitionState().getVidCode());
	}

	/** A year with the vehicle's make, model and engine redefines the vehicle and reloads. */
	@Test
	public void a2YearOfTheSameEngineRedefinesTheVehicle() throws Exception {
		// the 3.3L V6 F-150 is built in 2020 and 2021
		WHFrontEndSession.getVehicleDefinitionState().setEngine("3.3L V6");
		WHFrontEndSession.getVehicleDefinitionState().setEngineId("1011");
		WHFrontEndSession.getVehicleDefinitionState().setVidCode("1006");
		try {
			type(sellLine().itemNumberText, "20", "TabButton");
			// the reload asks the part type's questions again; no vehicle error
			assertEquals("[Questions]", WHTestEnvironment.dialogs().toString());
			assertEquals(2020, WHFrontEndSession.getVehicleDefinitionState().getYear());
			assertEquals("1001", WHFrontEndSession.getVehicleDefinitionState().getVidCode());
			assertEquals("1011", WHFrontEndSession.getVehicleDefinitionState().getEngineId());
			assertTrue(frame().getWhContentPane() instanceof WHResultsGUI);
		} finally {
			WHFrontEndSession.getVehicleDefinitionState().setYear(2021);
			WHFrontEndSession.getVehicleDefinitionState().setEngine("2.7L V6 Turbo");
			WHFrontEndSession.getVehicleDefinitionState().setEngineId("1013");
			WHFrontEndSession.getVehicleDefinitionState().setVidCode("1007");
		}
	}

	/** A year without the vehicle's engine, answered Yes, sends the user to vehicle definition. */
	@Test
	public void a2YearWithoutTheEngineYesGoesToVehicleDefinition() throws Exception {
		WHTestEnvironment.answerNext("            Yes            ");
		type(sellLine().itemNumberText, "20", "TabButton");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().get(0).startsWith("Invalid Engine for2020"));
		assertEquals(1, WHTestEnvironment.dialogs().size());
		assertTrue(frame().getWhContentPane() instanceof WHVehicleDefinitionGUI);
		defineVehicle("2021", "Fo", "", "2.7");
		assertEquals("1007", WHFrontEndSession.getVehicleDefinitionState().getVidCode());
	}

	/** A sold line joins the cart and the combo with its total; a comment alone is an information line. */
	@Test
	public void a3SellToTheCart() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		assertEquals(1, WHGlobal.gShoppingCart.size());
		assertEquals(1, results().gCombo.getItemCount());
		assertEquals("85.98", lSell.gTotSellPrice.getText());
		type(lSell.gCommentText, "Check rotor runout", "EnterButton");
		assertEquals(2, WHGlobal.gShoppingCart.size());
		assertTrue(WHGlobal.gShoppingCart.get(1) instanceof WHInformationSellDataStructure);
		assertEquals(" Comment : Check rotor runout", WHGlobal.gShoppingCartDisplayString.get(1));
	}

	/** A recalled line comes back marked recalled; saved changed it replaces its entry; Delete removes it. */
	@Test
	public void a5RecallChangeAndDelete() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		onEDT(() -> results().gCombo.setSelectedIndex(0));
		assertEquals("PD1684", lSell.partNumberText.getText());
		assertEquals("Parts Recalled", results().gHiddenText.getText());
		type(lSell.sellQuantityText, "3", "EnterButton");
		assertEquals(1, WHGlobal.gShoppingCart.size());
		assertEquals("3", ((WHPartsSellDataStructure) WHGlobal.gShoppingCart.get(0)).getQty_Req());
		onEDT(() -> results().gCombo.setSelectedIndex(0));
		onEDT(() -> lSell.gWHResultActionListener.actionPerformed(new ActionEvent(lSell.itemNumberText,
				ActionEvent.ACTION_PERFORMED, "DeleteButton")));
		assertEquals(0, WHGlobal.gShoppingCart.size());
		assertEquals(0, results().gCombo.getItemCount());
	}

	/** Leaving an edited recalled line for another item asks whether to save it; Yes saves it. */
	@Test
	public void a5LeavingAnEditedRecalledLineAsksToSave() throws Exception {
		showDiscBrakes();
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		onEDT(() -> results().gCombo.setSelectedIndex(0));
		onEDT(() -> lSell.sellQuantityText.setText("3"));
		WHTestEnvironment.dialogs().clear();
		WHTestEnvironment.answerNext("     Yes     ");
		type(lSell.itemNumberText, "2", "TabButton");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().contains("Save changes?"));
		assertEquals("3", ((WHPartsSellDataStructure) WHGlobal.gShoppingCart.get(0)).getQty_Req());
		assertEquals("RT1896", lSell.partNumberText.getText());
	}

	/** Without the cart a line goes straight to the POS, its row is sold; refused lines are listed. */
	@Test
	public void b4SellStraightToThePOS() throws Exception {
		new WHAppConfigurationManager().setParameterValue("USE SHOPPING CART", "N");
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().isEmpty());
		Field lIsSold = WHDataStructure.class.getDeclaredField("isSold");
		lIsSold.setAccessible(true);
		assertTrue(lIsSold.getBoolean(results().getRecordForItemPartNo(1, "")));
		assertEquals("85.98", lSell.gTotSellPrice.getText());
		// 7 pads when the POS has 6 (the client's own stock warning off): the POS refuses the line
		// and the dialog lists it
		new WHAppConfigurationManager().setParameterValue("SELL QTY WARNING", "N");
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "7", "EnterButton");
		new WHAppConfigurationManager().setParameterValue("SELL QTY WARNING", "Y");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().contains("sell line dialog"));
	}

	/** A line of a ticket the POS has closed ends the POS session: window iconified, locked down. */
	@Test
	public void b5ClosedTicketEndsThePOSSession() throws Exception {
		new WHAppConfigurationManager().setParameterValue("USE SHOPPING CART", "N");
		new WHAppConfigurationManager().setParameterValue("LOCK DOWN", "Y");
		WHPOSCustomerInfo lCustomer = new WHPOSCustomerInfo();
		lCustomer.setPosId("900");
		WHGlobal.setPosCustomerInfo(lCustomer);
		try {
			WHPartsWorkAreaGUI lSell = sellLine();
			type(lSell.itemNumberText, "1", "TabButton");
			type(lSell.sellQuantityText, "1", "EnterButton");
			assertEquals(WHTestEnvironment.dialogs().toString(), Frame.ICONIFIED, frame().getState());
			assertTrue(WHStaticData.getLockDown());
		} finally {
			WHGlobal.setPosCustomerInfo(null);
			WHStaticData.setLockDown(false);
			new WHAppConfigurationManager().setParameterValue("LOCK DOWN", "N");
			onEDT(() -> frame().setState(Frame.NORMAL));
		}
	}

	/** New Session with items left asks to transfer them; Yes sends the cart to the POS and empties it. */
	@Test
	public void c6NewSessionSendsTheCart() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		WHTestEnvironment.answerNext("            Yes            ");
		WHTestEnvironment.click(frame().getWhMenuPane(), "New Session");
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().contains("Transfer items in shopping cart?"));
		assertEquals(0, WHGlobal.gShoppingCart.size());
		assertTrue(frame().getWhContentPane() instanceof WHVehicleDefinitionGUI);
		defineVehicle("2021", "Fo", "", "2.7");
	}

	/** Print without a default printer tells the user so. */
	@Test
	public void d7PrintWithoutPrinter() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		onEDT(() -> lSell.gPrintButton.doClick());
		assertTrue(WHTestEnvironment.dialogs().toString(),
				WHTestEnvironment.dialogs().contains(" No default printer configuration is available"));
	}

	/** With a default printer the sell line is printed (PostScript here), no message. */
	@Test
	public void d8PrintToTheDefaultPrinter() throws Exception {
		ByteArrayOutputStream lPaper = new ByteArrayOutputStream();
		PrintService lPrinter = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
				DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(lPaper);
		onEDT(() -> PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
			public PrintService[] getPrintServices(DocFlavor pFlavor, AttributeSet pAttributes) {
				return new PrintService[] { lPrinter };
			}

			public PrintService[] getPrintServices() {
				return new PrintService[] { lPrinter };
			}

			public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] pFlavors, AttributeSet pAttributes) {
				return new MultiDocPrintService[0];
			}

			public PrintService getDefaultPrintService() {
				return lPrinter;
			}
		}));
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		onEDT(() -> lSell.gPrintButton.doClick());
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().isEmpty());
		assertTrue(lPaper.toString("ISO-8859-1").startsWith("%!PS"));
	}

	/** POS down in STAND ALONE MODE, a line sells to the cart; closing the window with items left asks to clear it; No keeps it open. */
	@Test
	public void y6CloseWithThePOSDownAsksToClearTheCart() throws Exception {
		new WHAppConfigurationManager().setParameterValue("STAND ALONE MODE", "Y");
		WHGlobal.setPosAvailable(false);
		try {
			// without the POS a line has no on-hand count, and still sells to the cart
			showPads();
			WHPartsWorkAreaGUI lSell = sellLine();
			type(lSell.itemNumberText, "1", "TabButton");
			type(lSell.sellQuantityText, "2", "EnterButton");
			assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().isEmpty());
			WHTestEnvironment.answerNext("             No            ");
			onEDT(() -> frame().dispatchEvent(new WindowEvent(frame(), WindowEvent.WINDOW_CLOSING)));
			assertEquals("[Clear Shopping Cart ?]", WHTestEnvironment.dialogs().toString());
			assertTrue(frame().isDisplayable());
			assertEquals(1, WHGlobal.gShoppingCart.size());
		} finally {
			WHGlobal.setPosAvailable(true);
			new WHAppConfigurationManager().setParameterValue("STAND ALONE MODE", "N");
		}
	}

	/**
	 * Closing the window with items left and the POS up: Yes sends the cart to the POS, in
	 * batches of DATATRANSFER PUSHSIZE, then the window goes.
	 */
	@Test
	public void z6CloseWindowSendsTheCart() throws Exception {
		WHPartsWorkAreaGUI lSell = sellLine();
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "2", "EnterButton");
		type(lSell.itemNumberText, "1", "TabButton");
		type(lSell.sellQuantityText, "1", "EnterButton");
		new WHAppConfigurationManager().setParameterValue("DATATRANSFER PUSHSIZE", "1");
		WHTestEnvironment.answerNext("            Yes            ");
		WHParentPane lFrame = frame();
		onEDT(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_CLOSING)));
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().contains("Transfer items in shopping cart?"));
		// sent: no line is waiting to be sold
		assertEquals(2, WHGlobal.gShoppingCart.size());
		assertFalse(((WHBaseDataStructure) WHGlobal.gShoppingCart.get(0)).isReadytoSold());
		assertFalse(((WHBaseDataStructure) WHGlobal.gShoppingCart.get(1)).isReadytoSold());
		assertFalse(lFrame.isDisplayable());
	}

	/** Disc brakes (pads, item 1 PD1684, and rotors, item 2 RT1896 at 64.50) on the results screen. */
	private static void showDiscBrakes() throws Exception {
		Vector lPartTypes = new Vector();
		for (String lPartTypeNo : new String[] { "1684", "1896" }) {
			WHPartType lPartType = new WHPartType();
			lPartType.setPartTypeNo(lPartTypeNo);
			lPartType.setFrbCode("C");
			lPartTypes.add(lPartType);
		}
		WHGroupLookup lLookup = new WHGroupLookup();
		lLookup.setSearchType(WHPartTypeLookup.PARTS_SEARCH);
		lLookup.setWhGId("10");
		lLookup.setWhSGId("101");
		lLookup.setPartTypes(lPartTypes);
		lLookup.setDisplayName("Disc Brakes");
		showLookup(lLookup);
	}

	/** The lookup queued as the current one and its results shown. */
	private static void showLookup(WHLookup pLookup) throws Exception {
		onEDT(() -> {
			WHFrontEndSession.getLookupQueue().addLookup(pLookup);
			WHFrontEndSession.getLookupQueue().setGCurrentLookupIndex(WHFrontEndSession.getLookupQueue().getGLookupStack().size() - 1);
			WHFrontEndSession.screenNavigation();
		});
		WHTestEnvironment.flushEvents();
	}

	private static WHParentPane frame() {
		return WHGlobal.getParentPane();
	}

	private static WHResultsGUI results() {
		return (WHResultsGUI) frame().getWhContentPane();
	}

	private static WHPartsWorkAreaGUI sellLine() {
		return results().gWHPartsWorkAreaGUI;
	}

	/** Types pText into pField and presses the key the field binds to pCommand. */
	private static void type(JComponent pField, String pText, String pCommand) throws Exception {
		onEDT(() -> {
			((javax.swing.text.JTextComponent) pField).setText(pText);
			sellLine().gWHResultActionListener.actionPerformed(new ActionEvent(pField, ActionEvent.ACTION_PERFORMED, pCommand));
		});
		WHTestEnvironment.flushEvents();
	}

}
