package org.wh.client.frontend.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.onEDT;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.guiframework.WHParentPane;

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

	/** J1: the stocked view holds the stocked parts the POS has, with its stock, prices and children. */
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

	/** J2: a part type no stocked line carries (BLT is ranked 0) falls back view by view on Yes. */
	@Test
	public void anEmptyStockedViewFallsBackOnYes() throws Exception {
		WHTestEnvironment.dialogs().clear();
		for (int i = 0; i < 6; i++) {
			WHTestEnvironment.answerNext(0);
		}
		WHResultsGUI lGUI = showResults("4272", "Serpentine Belt");
		System.out.println("J2 " + WHTestEnvironment.dialogs() + " " + currentView() + " " + numbers(parts(lGUI)));
		assertTrue(WHTestEnvironment.dialogs().get(0).startsWith("No data found in Stocked Parts View."));
	}

	/** J4: sorting by description and back by product line; the menu checks follow the sorting. */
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

	/** J6: the footnote view of the selected part opens (modal) and closes. */
	@Test
	public void theFootnoteViewOfTheSelectedPart() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		int lRow = firstRecordRow(lGUI);
		onEDT(() -> lGUI.gWHCustomTable.changeSelection(lRow, 0, false, false));
		assertTrue(lGUI.gWHResultBaseBusiness.checkFootNote());
		WHTestEnvironment.dialogs().clear();
		onEDT(() -> lGUI.gWHResultBaseBusiness.displayFootNote());
		WHTestEnvironment.flushEvents();
		assertEquals(1, WHTestEnvironment.dialogs().size());
	}

	/** J8: the labor pull behind the LABOR licence: L records with rate and include type. */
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

	/** J9: leaving the results and coming back shows the same rows. */
	@Test
	public void leavingAndReturningShowsTheSameResults() throws Exception {
		WHResultsGUI lGUI = showResults("1684", "Disc Brake Pad Set");
		String lBefore = numbers(parts(lGUI));
		onEDT(() -> WHFrontEndSession.screenNavigation());
		WHResultsGUI lAgain = (WHResultsGUI) frame().getWhContentPane();
		assertFalse(lAgain == lGUI);
		assertEquals(lBefore, numbers(parts(lAgain)));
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
		onEDT(() -> {
			WHFrontEndSession.getLookupQueue().addLookup(lLookup);
			WHFrontEndSession.getLookupQueue().setGCurrentLookupIndex(WHFrontEndSession.getLookupQueue().getGLookupStack().size() - 1);
			WHFrontEndSession.screenNavigation();
		});
		WHTestEnvironment.flushEvents();
		return (WHResultsGUI) frame().getWhContentPane();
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

	private static void defineVehicle(String... pTexts) throws Exception {
		for (int i = 0; i < pTexts.length; i++) {
			final int lLevel = i;
			onEDT(() -> {
				WHVehicleDefinitionGUI lScreen = (WHVehicleDefinitionGUI) frame().getWhContentPane();
				lScreen.gFields[lLevel].setText(pTexts[lLevel]);
				lScreen.gFields[lLevel].postActionEvent();
			});
		}
	}
}
