/*
 * Drives the back end's result layout screen through its menu and checks its three tabs: the
 * formula price tab (index 0), the local information tab (index 1) and the sell line tab (index
 * 2). Each test opens a table's screen with open(), checks the loaded values, edits fields on the
 * event thread, then clicks Preview, Save or Cancel. Saves are proved by reopening the screen and
 * reading the values back. All tests share one back end started before the class. Dialog texts
 * gathered by WHTestEnvironment.dialogs() are cleared before an action, so a check sees only what
 * that action showed.
 */
package org.wh.client.backend.resultlayout;

import static org.wh.WHTestEnvironment.onEDT;
import static org.wh.WHTestEnvironment.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.environment.backend.WHBackEndGlobal;

/**
 * The result layout screen, opened from the back end's menu on a table: the formula price, local
 * information and sell line layouts load, change, save and load again as saved; orders, widths
 * and the sell line's mandatory columns are checked before a save.
 */
public class WHResultLayoutTest {

	@BeforeClass
	public static void startBackEnd() throws Exception {
		// Runs once for the whole class, so every test works against the same started back end and
		// its stored layouts.
		WHTestEnvironment.startBackEnd();
	}

	/** Opens the result layouts of the table shown as pDisplayName from the menu, on tab pTab. */
	static WHResultLayoutGUI open(String pDisplayName, int pTab) throws Exception {
		WHBackEndMenuGUI lMenu = (WHBackEndMenuGUI) WHBackEndGlobal.getParentPane().getWhMenuPane();
		// The table must be selected before "Result Layouts" is clicked, because the screen opens
		// for the table then selected.
		onEDT(() -> lMenu.lTableName.setSelectedItem(pDisplayName));
		click(lMenu, "Result Layouts");
		// The content pane is read after the click, so this relies on the click having put the new
		// screen in place.
		WHResultLayoutGUI lScreen = (WHResultLayoutGUI) WHBackEndGlobal.getParentPane().getWhContentPane();
		onEDT(() -> lScreen.getTabbedPane().setSelectedIndex(pTab));
		return lScreen;
	}

	@Test
	public void formulaPriceLayoutSavesAndLoadsAsSaved() throws Exception {
		WHResultLayoutGUI lScreen = open("Main Street Auto Parts", 0);
		WHFormulaPriceView lView = lScreen.getFormulaPriceView();
		// These are the stored values for this table, checked before any edit so that the reload
		// below can tell an edit from the old value.
		assertEquals("70", lView.getCostColWidthText().getText());
		assertTrue(lView.getCalcPriceOneRadio().isSelected());
		assertEquals("WHCS", lView.getGCorePriceValue());

		// All edits run in one event-thread step, so they are all in place before Preview and Save
		// read the fields.
		onEDT(() -> {
			lView.getCostColWidthText().setText("85");
			lView.getPrdTitleText().setText("Part Info");
			lView.getCalcPriceTwoRadio().doClick();
		});
		// Cleared here so the contains check after Save sees only messages from the preview and
		// the save.
		WHTestEnvironment.dialogs().clear();
		click(lScreen, "Preview");
		assertPreviewShown();
		click(lScreen, "Save");
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed. "));
		// This edit is made after the save and then cancelled, so the field goes back to "Years",
		// the value it had before.
		onEDT(() -> lView.getYearRangeTitleText().setText("Yrs"));
		click(lScreen, "Cancel");
		assertEquals("Years", lView.getYearRangeTitleText().getText());

		// Reopening reads the layout again, so the three edited values can only come from the
		// save.
		WHFormulaPriceView lReloaded = open("Main Street Auto Parts", 0).getFormulaPriceView();
		assertEquals("85", lReloaded.getCostColWidthText().getText());
		assertEquals("Part Info", lReloaded.getPrdTitleText().getText());
		assertTrue(lReloaded.getCalcPriceTwoRadio().isSelected());
		// The default table is shown but not saved.
		assertFalse(open("Default Interface Control", 0).getSaveButton().isEnabled());
	}

	@Test
	public void localInformationSavesAndLoadsAsSaved() throws Exception {
		WHResultLayoutGUI lScreen = open("Main Street Auto Parts", 1);
		WHLocalInformationView lView = lScreen.getLocalInformationView();
		assertEquals("70", lView.getSellPriceColWidthText().getText());
		// The default order is held as a code, "L" here; selecting combo index 1 yields "T" after
		// the reload.
		assertEquals("L", lView.getGSelectedDefaultOrder());
		assertTrue(lView.getDisableSplitWindowRadio().isSelected());

		onEDT(() -> {
			lView.getSellPriceColWidthText().setText("95");
			lView.getSetDefaultOrderCombo().setSelectedIndex(1);
			lView.getEnableSplitWindowRadio().doClick();
			lView.getDTBSPDescPRIORDesc2CatPDescRadio().doClick();
		});
		WHTestEnvironment.dialogs().clear();
		click(lScreen, "Save");
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed. "));

		WHLocalInformationView lReloaded = open("Main Street Auto Parts", 1).getLocalInformationView();
		assertEquals("95", lReloaded.getSellPriceColWidthText().getText());
		assertEquals("T", lReloaded.getGSelectedDefaultOrder());
		assertTrue(lReloaded.getEnableSplitWindowRadio().isSelected());
		assertTrue(lReloaded.getDTBSPDescPRIORDesc2CatPDescRadio().isSelected());
	}

	@Test
	public void sellLineLayoutPreviewsSavesAndLoadsAsSaved() throws Exception {
		WHResultLayoutGUI lScreen = open("Main Street Auto Parts", 2);
		WHSellLineView lView = lScreen.getSellLineView();
		assertEquals("1", lView.getItmNoOrderText().getText());
		assertEquals("400", lView.getCmtLineColWidthText().getText());
		assertEquals("1", lView.getDftSellQtyText().getText());

		onEDT(() -> {
			// The new orders 11 and 10 must pass the save's order checks (range 1 to 16, no
			// repeats) for the save to complete.
			lView.getPartNoOrderText().setText("11");
			lView.getBackOrderOrderText().setText("10");
			lView.getPartNoTitleText().setText("Part");
			lView.getCmtLineTitleText().setText("Remarks");
		});
		WHTestEnvironment.dialogs().clear();
		click(lScreen, "Preview");
		assertPreviewShown();
		click(lScreen, "Save");
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed. "));

		WHSellLineView lReloaded = open("Main Street Auto Parts", 2).getSellLineView();
		assertEquals("11", lReloaded.getPartNoOrderText().getText());
		assertEquals("10", lReloaded.getBackOrderOrderText().getText());
		assertEquals("Part", lReloaded.getPartNoTitleText().getText());
		assertEquals("Remarks", lReloaded.getCmtLineTitleText().getText());
	}

	@Test
	public void ordersWidthsAndMandatoryColumnsAreCheckedBeforeASave() throws Exception {
		WHResultLayoutGUI lScreen = open("Main Street Auto Parts", 0);
		WHFormulaPriceView lFormula = lScreen.getFormulaPriceView();
		// Order 1 is already used on this tab, so Save reports a repeat.
		assertRefused(lScreen, () -> lFormula.getQuestionSymbolOrderOfDefaultPartLineText().setText("1"),
				"Repeated Value Occurs in order");
		// The formula price tab accepts orders 1 to 20; the sell line tab below accepts only 1 to
		// 16.
		assertRefused(lScreen, () -> lFormula.getQuestionSymbolOrderOfDefaultPartLineText().setText("21"),
				"Order value should be a number between 1 to 20");
		// Puts back a valid, unused order so that the next refusal comes only from the zero width.
		onEDT(() -> lFormula.getQuestionSymbolOrderOfDefaultPartLineText().setText("2"));
		assertRefused(lScreen, () -> lFormula.getCostColWidthText().setText("0"), "Column width should be greater than 0");
		// Cancel drops the invalid edits before the tab changes.
		click(lScreen, "Cancel");

		onEDT(() -> lScreen.getTabbedPane().setSelectedIndex(2));
		WHSellLineView lSellLine = lScreen.getSellLineView();
		// Item number, part number and sell quantity must each have an order, so an empty one is
		// refused.
		assertRefused(lScreen, () -> lSellLine.getSellQtyOrderText().setText(""),
				"Order field should be mandatory for Item Number, Part Number and Sell Quantity.");
		assertRefused(lScreen, () -> lSellLine.getSellQtyOrderText().setText("17"),
				"Order value should be a number between 1 to 16");
		// "01" is refused as a repeat: read as the number 1, it clashes with the item number's
		// order "1" loaded earlier.
		assertRefused(lScreen, () -> lSellLine.getSellQtyOrderText().setText("01"), "Repeated Value Occurs in order");
		click(lScreen, "Cancel");
		// After Cancel the field shows the stored order 5 again, not the refused "01".
		assertEquals("5", lSellLine.getSellQtyOrderText().getText());
	}

	/**
	 * The preview (not modal) shows at 200,200, once the display has reported where the window
	 * went; it is closed after the check.
	 */
	private static void assertPreviewShown() throws Exception {
		// A one-element array lets the lambda that runs on the event thread hand the location back
		// to this thread.
		Point[] lLocation = new Point[1];
		// Polls at most 50 times, about 4.9 seconds in all (49 waits of 100 ms), and stops as soon
		// as a shown preview reports 200,200.
		for (int lTry = 0; lTry < 50 && !new Point(200, 200).equals(lLocation[0]); lTry++) {
			// The first try does not wait, since the preview may already be in place.
			Thread.sleep(lTry == 0 ? 0 : 100);
			onEDT(() -> {
				for (Window lWindow : Window.getWindows()) {
					if (lWindow instanceof PreviewDialog && lWindow.isShowing()) {
						lLocation[0] = lWindow.getLocation();
					}
				}
			});
		}
		// Every PreviewDialog is disposed, shown or not, so that a later check finds only its own
		// preview.
		onEDT(() -> {
			for (Window lWindow : Window.getWindows()) {
				if (lWindow instanceof PreviewDialog) {
					lWindow.dispose();
				}
			}
		});
		// Fails with the last location seen, or with null if no preview was ever showing.
		assertEquals(new Point(200, 200), lLocation[0]);
	}

	/** After pChange, Save shows pMessage and saves nothing. */
	private static void assertRefused(WHResultLayoutGUI pScreen, WHTestEnvironment.Step pChange, String pMessage) throws Exception {
		// The change is applied before the dialog list is cleared, so only the messages from Save
		// are counted.
		onEDT(pChange);
		WHTestEnvironment.dialogs().clear();
		click(pScreen, "Save");
		// The collected messages serve as the failure text, so a failing run shows what Save
		// reported instead.
		assertTrue(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().contains(pMessage));
		// Without "Transaction Completed. " the refused values were not saved.
		assertFalse(WHTestEnvironment.dialogs().contains("Transaction Completed. "));
	}
}
