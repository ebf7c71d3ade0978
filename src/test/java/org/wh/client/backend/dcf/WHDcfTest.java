/*
 * Drives the DCF screen on the back end. Each test clicks DCF in the menu pane, picks a supplier
 * by index and a tab, then presses showing buttons by their text and reads or edits table cells on
 * the event thread. Dialogs are recorded and closed instead of waiting for a user, so a test
 * clears that list before a step and checks its messages afterwards; a queued answer decides a
 * confirm dialog. Saves last for the rest of the JVM, so a later open sees them.
 */
package org.wh.client.backend.dcf;

import static org.wh.WHTestEnvironment.onEDT;
import static org.wh.WHTestEnvironment.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.components.WHBaseTable;
import org.wh.client.environment.backend.WHBackEndGlobal;

/**
 * The DCF screen, opened from the back end's menu: the part group drill-down, the active and all
 * product lines of a level, editing and saving ranks and formulas, the product line first tab,
 * and the cell checks on rank and operator.
 */
public class WHDcfTest {

	@BeforeClass
	public static void startBackEnd() throws Exception {
		// The back end starts once per JVM, shared with the other back-end test classes.
		WHTestEnvironment.startBackEnd();
	}

	/** Opens the DCF screen from the menu on the supplier pSupplier, tab pTab. */
	static WHDcfGUI open(int pSupplier, int pTab) throws Exception {
		// The button is found by its text and must be showing; the menu then puts a new DCF screen
		// in the content pane.
		click(WHBackEndGlobal.getParentPane().getWhMenuPane(), "DCF");
		WHDcfGUI lScreen = (WHDcfGUI) WHBackEndGlobal.getParentPane().getWhContentPane();
		onEDT(() -> lScreen.getSupplierCombo().setSelectedIndex(pSupplier));
		// Tab 0 lists product lines first and tab 1 part groups first, as the tests below use
		// them.
		onEDT(() -> lScreen.getLDcfTabbedPane().setSelectedIndex(pTab));
		return lScreen;
	}

	static void select(WHBaseTable pTable, int pRow) throws Exception {
		// Column 0 with no toggle or extend makes pRow the single selected row, which the Display
		// and Edit buttons act on.
		onEDT(() -> pTable.changeSelection(pRow, 0, false, false));
	}

	/** Types pText into cell pRow, pColumn and ends the edit as Enter would. */
	static void edit(WHBaseTable pTable, int pRow, int pColumn, String pText) throws Exception {
		// Runs on the event thread; a refused value makes the edit throw WHDcfFailureException out
		// of onEDT, which the refusal test catches.
		onEDT(() -> {
			pTable.changeSelection(pRow, pColumn, false, false);
			// Fails at once when the column is not editable in the current view.
			assertTrue(pTable.editCellAt(pRow, pColumn));
			((JTextField) pTable.getEditorComponent()).setText(pText);
			pTable.stopCellEditing();
		});
	}

	static String cell(WHBaseTable pTable, int pRow, int pColumn) {
		// String.valueOf turns a null cell into "null", so an empty cell fails the checks with a
		// readable value.
		return String.valueOf(pTable.getValueAt(pRow, pColumn));
	}

	@Test
	public void drillDownFromGroupsToSubgroupsAndPartTypes() throws Exception {
		// Supplier 0 on the part group tab, whose top level has two groups.
		WHDcfGUI lScreen = open(0, 1);
		WHDcfSupplierPartGroupGUI lGUI = lScreen.getSupplierPartGroupGUI();
		WHBaseTable lTable = lGUI.getSupplier_table();
		assertEquals(2, lTable.getRowCount());
		assertEquals("Brakes", cell(lTable, 0, 1));
		assertEquals("Engine", cell(lTable, 1, 1));
		select(lTable, 0);
		click(lGUI, "Display Subgroup");
		// The screen type names the level now shown; the same table holds the rows of each level.
		assertEquals("SUPPLIER_SUB_GROUPS", lGUI.getScreenType());
		assertEquals("Disc Brakes", cell(lTable, 0, 1));
		assertEquals("Drum Brakes", cell(lTable, 1, 1));
		click(lGUI, "Display Part Types");
		// At the part type level column 0 holds the code and column 1 the name.
		assertEquals(3, lTable.getRowCount());
		assertEquals("1684", cell(lTable, 0, 0));
		assertEquals("Disc Brake Pad Set", cell(lTable, 0, 1));
		click(lGUI, "Display Group");
		assertEquals("Engine", cell(lTable, 1, 1));
	}

	@Test
	public void activeOrAllProductLinesOfALevelWithRankedBoldAndExceptionsShown() throws Exception {
		WHDcfGUI lScreen = open(0, 1);
		WHDcfSupplierPartGroupGUI lGUI = lScreen.getSupplierPartGroupGUI();
		select(lGUI.getSupplier_table(), 1);
		click(lGUI, "Edit Product Line");
		WHBaseTable lTable = lGUI.getProductLine$supplier_table();
		// Before Display All Lines only the active lines are listed, here one for Engine.
		assertEquals(1, lTable.getRowCount());
		assertEquals("Acme Ignition", cell(lTable, 0, 0));
		assertTrue(lGUI.getProductLine$displayAll_button().isEnabled());

		click(lGUI, "Display All Lines");
		assertEquals(2, lTable.getRowCount());
		assertEquals("Acme Belts", cell(lTable, 1, 0));
		// The added line shows rank 0; the test expects it drawn plain and the ranked line bold.
		assertEquals("0", cell(lTable, 1, 1));
		onEDT(() -> {
			// prepareRenderer gives the component as it would be painted, so the font seen here is
			// the one the table shows.
			assertTrue(lTable.prepareRenderer(lTable.getCellRenderer(0, 0), 0, 0).getFont().isBold());
			assertEquals(Font.PLAIN, lTable.prepareRenderer(lTable.getCellRenderer(1, 0), 1, 0).getFont().getStyle());
		});

		// On Brakes the premium line's rank differs on the Drum Brakes subgroup: ">".
		click(lGUI, "Display Group");
		select(lGUI.getSupplier_table(), 0);
		click(lGUI, "Edit Product Line");
		assertEquals("Acme Premium Brakes", cell(lTable, 0, 0));
		onEDT(() -> assertEquals(">",
				((JTextField) lTable.prepareRenderer(lTable.getCellRenderer(0, 2), 0, 2)).getText()));
	}

	@Test
	public void rankAndFormulasAreEditedSavedAndReloaded() throws Exception {
		// Supplier 1 on the part group tab, whose first group is Filters.
		WHDcfGUI lScreen = open(1, 1);
		WHDcfSupplierPartGroupGUI lGUI = lScreen.getSupplierPartGroupGUI();
		assertEquals("Filters", cell(lGUI.getSupplier_table(), 0, 1));
		select(lGUI.getSupplier_table(), 0);
		click(lGUI, "Edit Product Line");
		WHBaseTable lTable = lGUI.getProductLine$supplier_table();
		assertEquals("Northern Filters", cell(lTable, 0, 0));

		// Column 1 is the rank.
		edit(lTable, 0, 1, "6");
		// Columns 4 and 5, operator and value, are edited only after Price Formulas is pressed.
		click(lGUI, "Price Formulas");
		edit(lTable, 0, 4, "+");
		edit(lTable, 0, 5, "1.25");
		WHTestEnvironment.dialogs().clear();
		click(lGUI, "Save");
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed. "));

		// The save's values must come back on row 0, and the second line appears only in the
		// all-lines view.
		click(lGUI, "Display All Lines");
		assertEquals(2, lTable.getRowCount());
		assertEquals("6", cell(lTable, 0, 1));
		assertEquals("+", cell(lTable, 0, 4));
		assertEquals("1.25", cell(lTable, 0, 5));
		assertEquals("Northern Pro Filters", cell(lTable, 1, 0));
	}

	@Test
	public void productLineFirstTabSetsThePrimarySupplierOfAGroup() throws Exception {
		// Supplier 0 on the product line tab, which lists three lines.
		WHDcfGUI lScreen = open(0, 0);
		WHDcfSupplierProductLineGUI lGUI = lScreen.getSupplierProductLineGUI();
		WHBaseTable lTable = lGUI.getsupplier_table();
		assertEquals(3, lTable.getRowCount());
		assertEquals("Acme Premium Brakes", cell(lTable, 0, 0));
		select(lTable, 0);
		click(lGUI, "Edit Group");
		assertEquals("SUPPLIER_GROUPS", lGUI.getScreenType());
		// The group view of a line has 21 columns.
		assertEquals(21, lTable.getColumnCount());
		assertEquals("Brakes", cell(lTable, 0, 0));
		assertEquals("Y", cell(lTable, 0, 1));
		assertEquals("1", cell(lTable, 0, 3));

		// The click toggles the check box inside the open editor; Save then reports one saved row
		// and the cell reads N.
		onEDT(() -> {
			assertTrue(lTable.editCellAt(0, 1));
			((JCheckBox) lTable.getEditorComponent()).doClick();
		});
		WHTestEnvironment.dialogs().clear();
		click(lGUI, "Save");
		assertTrue(WHTestEnvironment.dialogs().contains("Transaction Completed. 1 row(s) saved."));
		assertEquals("N", cell(lTable, 0, 1));

		click(lGUI, "Edit Product Lines");
		assertEquals("SUPPLIER_PRODUCT_LINE", lGUI.getScreenType());
		// Exit returns to the main screen, so the next open builds a new DCF screen.
		click(lGUI, "Exit");
		assertEquals("MAIN", WHBackEndGlobal.getParentPane().getWhContentPane().getMyName());
		// Open again: the group keeps the supplier flag saved.
		WHDcfGUI lReopened = open(0, 0);
		select(lReopened.getSupplierProductLineGUI().getsupplier_table(), 0);
		click(lReopened.getSupplierProductLineGUI(), "Edit Group");
		assertEquals("N", cell(lReopened.getSupplierProductLineGUI().getsupplier_table(), 0, 1));

		// A later row edited, then Edit Group with Yes to save: the groups of that row open.
		WHBaseTable lLines = lReopened.getSupplierProductLineGUI().getsupplier_table();
		click(lReopened.getSupplierProductLineGUI(), "Edit Product Lines");
		assertEquals("Acme Ignition", cell(lLines, 2, 0));
		// An unsaved change on row 2, Acme Ignition, so Edit Group asks whether to save first.
		edit(lLines, 2, 1, "2");
		// Queued before the click: the confirm dialog opens inside the click, and the closer
		// answers it with the first queued value.
		WHTestEnvironment.answerNext(JOptionPane.YES_OPTION);
		click(lReopened.getSupplierProductLineGUI(), "Edit Group");
		// With Yes the change is saved and the groups of the edited row open, not those of row 0.
		assertEquals("Engine", cell(lLines, 0, 0));
	}

	@Test
	public void anEmptyRankOrAnUnknownOperatorIsRefused() throws Exception {
		WHDcfGUI lScreen = open(0, 1);
		WHDcfSupplierPartGroupGUI lGUI = lScreen.getSupplierPartGroupGUI();
		select(lGUI.getSupplier_table(), 0);
		click(lGUI, "Edit Product Line");
		WHBaseTable lTable = lGUI.getProductLine$supplier_table();
		WHTestEnvironment.dialogs().clear();
		try {
			// A refused rank shows a dialog, throws, and leaves the cell editing.
			edit(lTable, 0, 1, "");
			fail("an empty rank is taken");
		} catch (WHDcfFailureException pRefused) {
			assertTrue(WHTestEnvironment.dialogs().contains("Rank field should not be empty"));
			assertTrue(lTable.isEditing());
		}
		// The editor stays open after a refusal, so it is cancelled before the next step.
		onEDT(() -> lTable.getCellEditor().cancelCellEditing());

		click(lGUI, "Price Formulas");
		try {
			// The operator check accepts only + - * / and refuses x the same way.
			edit(lTable, 0, 4, "x");
			fail("operator x is taken");
		} catch (WHDcfFailureException pRefused) {
			assertTrue(WHTestEnvironment.dialogs().contains("Operator should be one of + - * /"));
		}
		// The edit stays open on the refused value until a known operator is typed.
		onEDT(() -> {
			((JTextField) lTable.getEditorComponent()).setText("*");
			lTable.stopCellEditing();
		});
		// A known operator ends the edit and lands in the cell.
		assertEquals("*", cell(lTable, 0, 4));
		// No cell editor means no edit is left open.
		assertTrue(lTable.getCellEditor() == null);
	}
}
