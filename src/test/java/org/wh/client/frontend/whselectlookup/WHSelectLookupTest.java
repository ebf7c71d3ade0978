package org.wh.client.frontend.whselectlookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.wh.WHTestEnvironment.click;
import static org.wh.WHTestEnvironment.onEDT;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wh.WHTestEnvironment;
import org.wh.client.environment.frontend.WHClientCache;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHGroupPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHTireFitmentLooup;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.question.WHQuestionGUI;
import org.wh.client.frontend.question.WHQuestionGUIBusiness;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;

/**
 * The select lookup screen from the program's start: groups, subgroups, part types, smart search,
 * the lookup queue, the function buttons and the counterman questions, against the stand-ins.
 */
public class WHSelectLookupTest {

	@BeforeClass
	public static void startFrontEnd() throws Exception {
		WHTestEnvironment.startFrontEnd();
	}

	/** The groups come from the server (getPartGroupWhileCache) when the client has no group cache. */
	@Test
	public void opensWithThePartGroupsOfTheServer() throws Exception {
		WHClientCache.setGrpCacheAvailable(false);
		try {
			WHSelectLookup lScreen = newSessionOnSelectLookup();
			assertEquals("[Brakes, Engine, Filters, Specifications, Tires/Accessories]", descriptions(lScreen.gWHPartGroupsListContent.getGDataVector()));
			assertTrue(lScreen.gPartsBtn.getText().contains("Parts <br> Alt+P"));
			assertFalse(lScreen.gLaborBtn.isEnabled());
		} finally {
			WHClientCache.setGrpCacheAvailable(true);
		}
		// a single group (from the client's cache) opens by itself
		Vector lGroups = (Vector) WHClientCache.getPartGroup().get("outputData");
		Vector lAllGroups = new Vector(lGroups);
		lGroups.retainAll(lAllGroups.subList(0, 1));
		try {
			WHSelectLookup lScreen = newSessionOnSelectLookup();
			assertEquals("[Disc Brakes, Drum Brakes, All Subgroups]", descriptions(lScreen.gWHSubGroupsListContent.getGDataVector()));
		} finally {
			lGroups.clear();
			lGroups.addAll(lAllGroups);
		}
	}

	/** Enter on a group number opens its subgroups (from the client cache) and All Subgroups. */
	@Test
	public void enterInTheGroupFieldOpensTheSubgroups() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "1");
		assertEquals("[Disc Brakes, Drum Brakes, All Subgroups]", descriptions(lScreen.gWHSubGroupsListContent.getGDataVector()));
	}

	/** "3 7" and Enter queue two group lookups, shown in the menu's combo, and run them. */
	@Test
	public void typedSubgroupNumbersQueueGroupLookupsAndRunThem() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "2");
		enter(lScreen, lScreen.gSubGroupsField, "3 7");
		assertEquals("[Gaskets, Exhaust]", names(queue()));
		assertEquals("parts", ((WHGroupLookup) queue().getLookup(0)).getSearchType());
		assertTrue(queue().getLookup(0).getResultState() instanceof WHPartsResultState);
		assertTrue(frameContent() instanceof WHResultsGUI);
		assertEquals(2, menu().gListAllCombo.getItemCount());
		assertEquals("2 Exhaust", menu().gListAllCombo.getItemAt(1));
	}

	/** Over MAXIMUM LOOKUP QUEUE (10) a lookup is refused with ERROR MSG ON MAX. */
	@Test
	public void theQueueRefusesALookupOverItsMaximum() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "2");
		enter(lScreen, lScreen.gSubGroupsField, "11");
		assertEquals(10, queue().getGLookupStack().size());
		click(menu(), "Select Lookup");
		WHSelectLookup lAgain = (WHSelectLookup) frameContent();
		WHTestEnvironment.dialogs().clear();
		enter(lAgain, lAgain.gSearchTextField, "battery");
		onEDT(() -> {
			lAgain.gPartSearchTypeField.setText("1");
			lAgain.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lAgain.gPartSearchTypeField, 0, "doSpaceKS"));
		});
		assertTrue(WHTestEnvironment.dialogs().contains("The lookup queue is full. Remove a lookup first."));
		assertFalse(WHTestEnvironment.dialogs().toString(), WHTestEnvironment.dialogs().toString().contains("System error"));
		assertEquals(10, queue().getGLookupStack().size());
	}

	/** Backspace on a selected subgroup number removes that number only, not the same digits earlier. */
	@Test
	public void backspaceOnASelectedSubgroupNumberRemovesOnlyIt() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "2");
		for (String lRow : new String[] { "10", "1" }) {
			onEDT(() -> {
				lScreen.gSubGroupsField.setText((lScreen.gSubGroupsField.getText() + " " + lRow).trim() + " ");
				lScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lScreen.gSubGroupsField, 0, "doSpaceKS"));
			});
		}
		onEDT(() -> {
			lScreen.gSubGroupsField.select(3, 4);
			lScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lScreen.gSubGroupsField, 0, "doBackSpaceKS"));
		});
		assertEquals("10 ", lScreen.gSubGroupsField.getText());
	}

	/** The part type list of one subgroup queues a part type lookup in place of its group lookup. */
	@Test
	public void aPartTypeReplacesItsSubgroupsGroupLookup() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "1");
		onEDT(() -> {
			lScreen.gSubGroupsField.setText("1");
			lScreen.gPartTypeBtn.doClick();
		});
		assertEquals("[Disc Brake Pad Set, Disc Brake Rotor, Disc Brake Caliper]", descriptions(lScreen.gWHPartTypeContent.getGDataVector()));
		assertEquals("[Disc Brakes]", names(queue()));
		onEDT(() -> {
			lScreen.gPartTypeDescField.setText("2");
			lScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lScreen.gPartTypeDescField, 0, "doSpaceKS"));
		});
		assertEquals(1, queue().getGLookupStack().size());
		WHGroupPartTypeLookup lLookup = (WHGroupPartTypeLookup) queue().getLookup(0);
		assertEquals("1896", lLookup.getPartType().getPartTypeNo());
		// its results, then its subgroup view with every part type of Disc Brakes, and back
		enter(lScreen, lScreen.gPartTypeDescField, "2");
		assertTrue(partNumbers(), partNumbers().startsWith("BRK RT1896;") && !partNumbers().contains("BRK PD1684;"));
		onEDT(() -> ((WHResultsGUI) frameContent()).gWHResultBaseBusiness.displaySubGroupPartType());
		assertTrue(partNumbers(), partNumbers().contains("BRK PD1684;") && partNumbers().contains("BRK CL1836;"));
		onEDT(() -> ((WHResultsGUI) frameContent()).gWHResultBaseBusiness.displayPrimarySupplierView());
		assertTrue(partNumbers(), partNumbers().contains("BRK PD1684;") && partNumbers().contains("BRK CL1836;"));
		onEDT(() -> ((WHResultsGUI) frameContent()).gWHResultBaseBusiness.displaySubGroupPartType());
		assertFalse(partNumbers(), partNumbers().contains("BRK PD1684;"));
	}

	/**
	 * A smart search lists the matching part types; rows 12 and 3 queue part type
	 * lookups and Backspace takes them off again (row 12 is row 12, not row 1); no match says so.
	 */
	@Test
	public void smartSearchQueuesPartTypesAndBackspaceRemovesThem() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gSearchTextField, "sensor");
		assertEquals(13, ((Vector) lScreen.gWHPartSearchContent.getGDataVector().get(0)).size());
		for (String lRow : new String[] { "12", "3" }) {
			onEDT(() -> {
				lScreen.gPartSearchTypeField.setText((lScreen.gPartSearchTypeField.getText() + " " + lRow).trim());
				lScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lScreen.gPartSearchTypeField, 0, "doSpaceKS"));
			});
		}
		assertEquals("[EGR Valve Position Sensor, Camshaft Position Sensor]", names(queue()));
		assertEquals("sensor", ((WHPartTypeLookup) queue().getLookup(0)).getSearchCriteria());
		for (int i = 0; i < 2; i++) {
			onEDT(() -> lScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lScreen.gPartSearchTypeField, 0, "doBackSpaceKS")));
		}
		assertEquals("[]", names(queue()));

		WHTestEnvironment.dialogs().clear();
		enter(lScreen, lScreen.gSearchTextField, "flux capacitor");
		assertEquals("[No results found]", WHTestEnvironment.dialogs().toString());
	}

	/** Enter again on the smart search's single part type opens the results, and no error. */
	@Test
	public void aSecondEnterOnTheSmartSearchOpensTheResults() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gSearchTextField, "brake pad");
		WHTestEnvironment.dialogs().clear();
		enter(lScreen, lScreen.gPartSearchTypeField, "1");
		assertTrue(frameContent() instanceof WHResultsGUI);
		assertEquals("[Questions]", WHTestEnvironment.dialogs().toString());
	}

	/**
	 * With no LABOR licence the Labor button stays disabled; past that check it runs the
	 * queue as labor lookups.
	 */
	@Test
	public void laborPastItsLicenceCheckRunsLaborLookups() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		assertFalse(lScreen.gLaborBtn.isEnabled());
		enter(lScreen, lScreen.gPartGroupField, "3");
		onEDT(() -> {
			lScreen.gSubGroupsField.setText("1");
			lScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(lScreen.gSubGroupsField, 0, "doSpaceKS"));
			lScreen.gLaborBtn.setEnabled(true);
			lScreen.gLaborBtn.doClick();
		});
		assertEquals("Labor", ((WHGroupLookup) queue().getLookup(0)).getSearchType());
		assertEquals("Oil and Air Filters Labor", queue().getLookup(0).getDisplayName());
		assertTrue(frameContent() instanceof WHResultsGUI);
	}

	/**
	 * Unlicensed, tire fitment and specs are disabled; past the check tire fitment queues its
	 * lookup of Tire and Wheel and specs opens the SPEC GROUP's subgroups.
	 */
	@Test
	public void tireFitmentAndSpecsPastTheirLicenceChecks() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		assertFalse(lScreen.gTireFitmentBtn.isEnabled());
		assertFalse(lScreen.gSpecsCapacitiesBtn.isEnabled());
		onEDT(() -> {
			lScreen.gSpecsCapacitiesBtn.setEnabled(true);
			lScreen.gSpecsCapacitiesBtn.doClick();
		});
		assertEquals("[Capacities, All Subgroups]", descriptions(lScreen.gWHSubGroupsListContent.getGDataVector()));
		onEDT(() -> {
			lScreen.gTireFitmentBtn.setEnabled(true);
			lScreen.gTireFitmentBtn.doClick();
		});
		WHTireFitmentLooup lLookup = (WHTireFitmentLooup) queue().getLookup(0);
		assertEquals("CSG215", lLookup.getWhSGId());
		assertEquals(3, lLookup.getPartTypeNo().size());
		assertTrue(frameContent() instanceof WHResultsGUI);
	}

	/**
	 * Wiring diagram and technical bulletins, past their licence checks, open the site over https
	 * with the location's users, encoded, and the vehicle (where no browser can open, the address
	 * is logged).
	 */
	@Test
	public void wiringDiagramAndBulletinsOpenTheSiteWithTheLocationUsers() throws Exception {
		Assume.assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		List<String> lAddresses = WHTestEnvironment.browserAddresses(() -> {
			lScreen.gWiringDiagramBtn.setEnabled(true);
			lScreen.gWiringDiagramBtn.doClick();
			lScreen.gTechBulletinsBtn.setEnabled(true);
			lScreen.gTechBulletinsBtn.doClick();
		});
		assertEquals(2, lAddresses.size());
		assertTrue(lAddresses.get(0), lAddresses.get(0).contains("open https://") && lAddresses.get(0).contains("provider=wiring_login&uname=mainst_wd&pwd=wd%264471&") && lAddresses.get(0).endsWith("&vid=1007"));
		assertTrue(lAddresses.get(1), lAddresses.get(1).contains("provider=TSB&uname=mainst_tsb&pwd=tsb-9032&"));
	}

	/** Back on the screen the queued subgroups are highlighted; previous / next move in the queue. */
	@Test
	public void comingBackHighlightsTheQueueAndPrevNextMoveInIt() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "1");
		enter(lScreen, lScreen.gSubGroupsField, "1 2");
		assertEquals(0, queue().getGCurrentLookupIndex());
		click(menu(), ">");
		assertEquals(1, queue().getGCurrentLookupIndex());
		assertEquals("2 Drum Brakes", menu().gListAllCombo.getSelectedItem());
		click(menu(), "<");
		assertEquals(0, queue().getGCurrentLookupIndex());
		click(menu(), "Select Lookup");
		WHSelectLookup lAgain = (WHSelectLookup) frameContent();
		assertEquals("[Disc Brakes, Drum Brakes]", descriptions(lAgain.gWHSubGroupsListContent.getGTable().getGSelectedRecords()));
		assertEquals("Brakes", ((String[]) lAgain.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0))[1]);
	}

	/**
	 * SHOW COUNTERMAN = Y: the questions of the current lookup's part types are fetched and
	 * asked; an answer is kept on the lookup.
	 */
	@Test
	public void countermanQuestionsAreFetchedAskedAndAnswered() throws Exception {
		WHSelectLookup lScreen = newSessionOnSelectLookup();
		enter(lScreen, lScreen.gPartGroupField, "1");
		enter(lScreen, lScreen.gSubGroupsField, "1");
		WHTestEnvironment.dialogs().clear();
		boolean[] lAccepted = new boolean[1];
		onEDT(() -> lAccepted[0] = WHQuestionGUIBusiness.checkQuestions());
		assertEquals("[Questions]", WHTestEnvironment.dialogs().toString());
		assertFalse(lAccepted[0]);
		WHGroupLookup lLookup = (WHGroupLookup) queue().getCurrentLookup();
		assertEquals("Position?", lLookup.getQuestion("Q10").getQuestionDesc());
		assertEquals("Rotor type?", lLookup.getQuestion("Q11").getQuestionDesc());
		assertNull(lLookup.getQuestion("Q20"));

		WHQuestionGUI lQuestions = new WHQuestionGUI();
		onEDT(() -> {
			lQuestions.whenLoad();
			((JComboBox) lQuestions.gAnswerBoxes.get(0)).setSelectedItem("Rear");
			lQuestions.accept();
		});
		assertEquals("Q10.R", lLookup.getQuestion("Q10").getSelectedConditionId());
		assertNull(lLookup.getQuestion("Q11").getSelectedConditionId());
		// the questions came with the stocked results, which the results screen filters by the answer
		Vector lPss = ((WHPartsResultState) lLookup.getResultState()).getPartsStockedData().getPssResultsData();
		assertTrue(String.valueOf(lPss), String.valueOf(lPss).contains("CL1836"));
	}

	/** A new session and the vehicle 2021 Ford F-150 2.7L typed in, which opens the select lookup. */
	private static WHSelectLookup newSessionOnSelectLookup() throws Exception {
		click(menu(), "New Session");
		WHTestEnvironment.defineVehicle("2021", "Fo", "", "2.7");
		return (WHSelectLookup) frameContent();
	}

	/** Line code and part number of each record row of the results grid. */
	private static String partNumbers() {
		String lNumbers = "";
		for (Object lRow : ((WHResultsGUI) frameContent()).gWHCustomTable.getTableModel().getRowValuesForProcessing()) {
			Object lOriginal = ((WHGUIDataStructure) lRow).getOriginalObject();
			if (lOriginal instanceof WHPartsDataStructure && "record".equals(((WHPartsDataStructure) lOriginal).getType())) {
				lNumbers += ((WHPartsDataStructure) lOriginal).getLineCode() + " " + ((WHPartsDataStructure) lOriginal).getPartNumber() + ";";
			}
		}
		return lNumbers;
	}

	/** Types pText into a field of the screen and presses Enter. */
	private static void enter(WHSelectLookup pScreen, JTextField pField, String pText) throws Exception {
		onEDT(() -> {
			pField.setText(pText);
			pScreen.gWHSelectLookupActionListener.actionPerformed(new ActionEvent(pField, 0, "doEnterKS"));
		});
	}

	private static Object frameContent() {
		return WHGlobal.getParentPane().getWhContentPane();
	}

	private static WHMenuGUI menu() {
		return (WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane();
	}

	private static WHLookupQueue queue() {
		return WHFrontEndSession.getLookupQueue();
	}

	/** The description column of list rows {number, description, id}, or of a list's first fold. */
	private static String descriptions(Vector pRows) {
		Vector lRows = pRows.size() > 0 && pRows.get(0) instanceof Vector ? (Vector) pRows.get(0) : pRows;
		Vector lDescriptions = new Vector();
		for (int i = 0; i < lRows.size(); i++) {
			lDescriptions.add(((String[]) lRows.get(i))[1]);
		}
		return lDescriptions.toString();
	}

	private static String names(WHLookupQueue pQueue) {
		Vector lNames = new Vector();
		for (int i = 0; i < pQueue.getGLookupStack().size(); i++) {
			lNames.add(((WHLookup) pQueue.getGLookupStack().get(i)).getDisplayName());
		}
		return lNames.toString();
	}
}
