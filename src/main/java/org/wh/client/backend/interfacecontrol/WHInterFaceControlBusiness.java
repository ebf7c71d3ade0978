/*
 * Loads the settings of an interface table from the server, shows them on the interface control
 * screen, and sends back only the ones the user changed. fetchValuesFromDB must run first: it
 * fills the combos and gGroupIds, then takes the baseline gLoadedValues from what the screen
 * shows. save, cancel and doValidationsBeforeExit all measure changes against that baseline
 * through getChangedValues. getValuesFromGUI and setValuesToGUI must use the same parameter names,
 * because those names are the keys the server reads and writes. Every server call goes through
 * invoke, which turns an error in the response into an exception.
 */
package org.wh.client.backend.interfacecontrol;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Loads the settings of an interface table (the configuration parameters the front end reads at
 * its start) into the interface control screen, and saves the ones the user changed.
 */
public class WHInterFaceControlBusiness extends WHClientBaseBusiness {

	/**
	 * Every request made by invoke names this server class, and the server method is given per
	 * call.
	 */
	private static final String BUSINESS_CLASS = "org.wh.server.backend.interfacecontrol.WHInterFaceControlBusiness";

	/** Parameter name → value as the screen showed them after the last load or save. */
	private HashMap gLoadedValues = new HashMap();

	/** Group description → group id, for the Specs & Capacities group combo. */
	private HashMap gGroupIds = new HashMap();

	/**
	 * Asks the server for the settings of the screen's table and the groups of its group table,
	 * and shows them.
	 */
	public void fetchValuesFromDB(WHInterFaceControlGUI pGUI) throws Exception {
		// The screen's table and its group table are named in the request, so the server can
		// answer with both the settings and the group list.
		HashMap lInputParams = new HashMap();
		lInputParams.put("table_name", pGUI.gTableName);
		lInputParams.put("groups_table", pGUI.gGroupTableName);
		HashMap lResponse = invoke("getInterfaceControlValues", lInputParams);
		// This is the parameter name to value map; when it is null, an empty map is shown in its
		// place at the setValuesToGUI call below.
		HashMap lValues = (HashMap) lResponse.get("outputData");
		// Each group: its id and description.
		Vector lGroups = (Vector) lResponse.get("groups");

		// These lists are fixed here, and select matches stored values against them ignoring case.
		// A stored value outside a list shows that combo's first item.
		setItems(pGUI.gWhMarketCombo, new String[] {"USA", "CANADA"});
		setItems(pGUI.gWhSupplierViewComboBox, new String[] {"Full Pricing", "Formula Pricing", "Manufacturer Pricing"});
		setItems(pGUI.gWhAllLinesViewComboBox, new String[] {"Full Pricing", "Manufacturer Pricing"});
		setItems(pGUI.gWhdefaultOpeningScreen, new String[] {"VEHICLE DEFINITION", "SELECT LOOKUP", "QUESTION",
				"VIEW RESULTS", "PREVIOUS SESSION"});
		// Slot 0 is the blank choice meaning no group, followed by one slot per group. For
		// example, 3 groups give a length of 4, and a null list gives just the blank. Each group
		// array holds its id at index 0 and its description at index 1.
		String[] lGroupNames = new String[lGroups == null ? 1 : lGroups.size() + 1];
		lGroupNames[0] = "";
		// Clearing keeps a reload from keeping ids of groups that are gone. If two groups share a
		// description, the later id overwrites the earlier one.
		gGroupIds.clear();
		for (int i = 1; i < lGroupNames.length; i++) {
			String[] lGroup = (String[]) lGroups.get(i - 1);
			lGroupNames[i] = lGroup[1];
			gGroupIds.put(lGroup[1], lGroup[0]);
		}
		setItems(pGUI.gWhSpecsCapacitesGroupComboBox, lGroupNames);

		// Without a location name the title label keeps its current text.
		if (WHUtility.isNotNull(pGUI.gLocationName)) {
			pGUI.gWhTitlelbl.setText("Settings of " + pGUI.gLocationName);
		}
		setValuesToGUI(pGUI, lValues == null ? new HashMap() : lValues);
		// The baseline is read back from the screen rather than taken from the server map. A value
		// the screen cannot show (for example "usa" shown as "USA") therefore does not count as a
		// change the user made.
		gLoadedValues = getValuesFromGUI(pGUI);
	}//End of method fetchValuesFromDB

	/**
	 * Sends the settings the user changed to the server. False when nothing changed.
	 */
	public boolean save(WHInterFaceControlGUI pGUI) throws Exception {
		// Only the names whose screen value differs from the baseline are sent.
		HashMap lChangedValues = getChangedValues(pGUI);
		if (lChangedValues.isEmpty()) {
			JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), "No Changes to Save!", "No Changes", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		HashMap lInputParams = new HashMap();
		lInputParams.put("table_name", pGUI.gTableName);
		lInputParams.put("parameters", lChangedValues);
		// invoke throws when the server reports an error, so the baseline below is updated only
		// after a successful save, and a failed save leaves the changes pending.
		invoke("saveInterfaceControlValues", lInputParams);
		// Merging keeps the baseline entries for the settings that did not change.
		gLoadedValues.putAll(lChangedValues);
		JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), "Transaction Completed.", "Save Confirmation", JOptionPane.INFORMATION_MESSAGE);
		return true;
	}//End of method save

	/** Shows again the settings of the last load or save. */
	public void cancel(WHInterFaceControlGUI pGUI) {
		// No server call is made, so the screen shows whatever the last load or successful save
		// left in the baseline.
		setValuesToGUI(pGUI, gLoadedValues);
	}

	/**
	 * Before the screen is left: with unsaved changes on a table that may be saved, the user saves
	 * them, drops them, or stays (false).
	 */
	public boolean doValidationsBeforeExit(WHInterFaceControlGUI pGUI) throws Exception {
		// With the save button disabled, or with nothing differing, the exit goes ahead without
		// asking.
		if (!pGUI.gWhSaveButton.isEnabled() || getChangedValues(pGUI).isEmpty()) {
			return true;
		}
		int lAnswer = JOptionPane.showConfirmDialog(WHBackEndGlobal.getParentPane(),
				"Do you want to save the changes?", "Interface Control", JOptionPane.YES_NO_CANCEL_OPTION);
		if (lAnswer == JOptionPane.YES_OPTION) {
			// save cannot return false here because changes were found above. If save throws, this
			// method ends without returning true.
			save(pGUI);
			return true;
		}
		// NO drops the changes and lets the exit go ahead. CANCEL, or closing the dialog
		// (CLOSED_OPTION), returns false, so the screen stays open.
		return lAnswer == JOptionPane.NO_OPTION;
	}//End of method doValidationsBeforeExit

	/** Lets the user pick the logo file; the path and the preview take it. */
	public void browseLogo(WHInterFaceControlGUI pGUI) {
		JFileChooser lFileChooser = new JFileChooser();
		// The chooser starts in the folder of the current path when that folder exists. An empty
		// path has no parent, so the chooser's default folder is used.
		File lCurrent = new File(pGUI.gWhPathLogoTxt.getText());
		if (lCurrent.getParentFile() != null && lCurrent.getParentFile().isDirectory()) {
			lFileChooser.setCurrentDirectory(lCurrent.getParentFile());
		}
		// The filter limits the listed files by extension only.
		lFileChooser.setFileFilter(new FileNameExtensionFilter("Images", new String[] {"gif", "jpg", "jpeg", "png"}));
		if (lFileChooser.showOpenDialog(WHBackEndGlobal.getParentPane()) == JFileChooser.APPROVE_OPTION) {
			pGUI.gWhPathLogoTxt.setText(lFileChooser.getSelectedFile().getPath());
			pGUI.gWhCatalogLogoIconlbl.setIcon(new ImageIcon(pGUI.gWhPathLogoTxt.getText()));
		}
	}//End of method browseLogo

	/** The settings whose value on the screen differs from the last load or save. */
	private HashMap getChangedValues(WHInterFaceControlGUI pGUI) {
		// Names that are in the baseline but not on the screen are never reported. For example, a
		// baseline MARKET of "USA" against a screen value of "CANADA" yields {MARKET=CANADA}.
		HashMap lValues = getValuesFromGUI(pGUI);
		HashMap lChangedValues = new HashMap();
		Iterator lNames = lValues.keySet().iterator();
		while (lNames.hasNext()) {
			Object lName = lNames.next();
			if (WHUtility.isNotEqual(lValues.get(lName), gLoadedValues.get(lName))) {
				lChangedValues.put(lName, lValues.get(lName));
			}
		}
		return lChangedValues;
	}

	/** The settings as the screen shows them, by parameter name. */
	private HashMap getValuesFromGUI(WHInterFaceControlGUI pGUI) {
		// Each key is a server parameter name and must match the name that setValuesToGUI reads
		// for the same field.
		HashMap lValues = new HashMap();
		lValues.put("MARKET", WHUtility.getEmptyIfNull(pGUI.gWhMarketCombo.getSelectedItem()));
		lValues.put("LABOR TIME OVERRIDE", pGUI.gWhAlloLaborTimeOverrideChkBox.getValue());
		lValues.put("LABOR RATE A", pGUI.gWhLaberRateLvlA.getText());
		lValues.put("LABOR RATE B", pGUI.gWhLaberRateLvlB.getText());
		lValues.put("LABOR RATE C", pGUI.gWhLaberRateLvlC.getText());
		lValues.put("LABOR RATE D", pGUI.gWhLaberRateLvlD.getText());
		lValues.put("SELL PRICE VALIDATION", pGUI.gWhForecePriceLvlChkBox.getValue());
		lValues.put("PRICE OVERRIDE", pGUI.gWhAllowPriceOverrideChkbox.getValue());
		lValues.put("USE SHOPPING CART", pGUI.gWhUseShopingCartChkbox.getValue());
		lValues.put("SHOW STOCKED PARTS", pGUI.gWhStockedViewChkbox.getValue());
		lValues.put("LOCK DOWN", pGUI.gWhLockDownChkbox.getValue());
		lValues.put("SHOW COUNTERMAN", pGUI.gWhCounterManChkbox.getValue());
		lValues.put("SELL QTY WARNING", pGUI.gWhSellQtyWarningChkbox.getValue());
		lValues.put("INTEGRATION TIMEOUT", pGUI.gWhIntegarationTimeOutTxt.getText());
		lValues.put("SUPPLIER VIEW", WHUtility.getEmptyIfNull(pGUI.gWhSupplierViewComboBox.getSelectedItem()));
		lValues.put("ALL LINES VIEW", WHUtility.getEmptyIfNull(pGUI.gWhAllLinesViewComboBox.getSelectedItem()));
		// The group id is stored, not the description. The blank choice has no entry in gGroupIds,
		// so the lookup for it yields null, which is passed through getEmptyIfNull.
		lValues.put("SPEC GROUP", WHUtility.getEmptyIfNull(gGroupIds.get(pGUI.gWhSpecsCapacitesGroupComboBox.getSelectedItem())));
		lValues.put("PROMPT MILEAGE", pGUI.gWhPromptMilageCheckBox.getValue());
		lValues.put("REQUIRE MILEAGE", pGUI.gWhRequestForMilage.getValue());
		lValues.put("STARTUP SCREEN", WHUtility.getEmptyIfNull(pGUI.gWhdefaultOpeningScreen.getSelectedItem()));
		lValues.put("MAKES IN ALPHA ORDER", pGUI.gWhdisplayMakesOrder.getValue());
		lValues.put("PART TYPE MENU", pGUI.getAllowPartTypeLookup());
		lValues.put("FULL SCREEN", pGUI.gFullScreenChkbox.getValue());
		lValues.put("WINDOW WIDTH", pGUI.gWhWindowWidth.getText());
		lValues.put("WINDOW HEIGHT", pGUI.gWhWindowHeight.getText());
		lValues.put("APPLICATION TITLE", pGUI.gWhApplicationTitleTxt.getText());
		lValues.put("LOGO PATH", pGUI.gWhPathLogoTxt.getText());
		lValues.put("MAXIMUM LOOKUP QUEUE", pGUI.gWhMaximumNumEntLookupQuesTxt.getText());
		lValues.put("ERROR MSG ON MAX", pGUI.gWhErrorMessagedisplayedWhenMaxiReachedTxtArea.getText());
		lValues.put("MAXIMUM PREVIOUS SESSION", pGUI.gWhMaximumEntriesPreviouseSessionTxt.getText());
		lValues.put("VEHICLE CACHE START YEAR", pGUI.gWhStartYearText.getText());
		// Each radio pair is stored as Y or N, taken from its Yes button alone.
		lValues.put("STAND ALONE MODE", pGUI.gWhRunInstandAloneModeYesRadioButton.isSelected() ? "Y" : "N");
		lValues.put("CALCULATE SHOP FEE", pGUI.gWhCalculateShopFeeYesRaioButton.isSelected() ? "Y" : "N");
		lValues.put("SHOP FEE", pGUI.gWhShopFeeTxt.getText());
		lValues.put("PARTS TAX RATE", pGUI.gWhPartTaxRateTxt.getText());
		lValues.put("LABOR TAX RATE", pGUI.gWhLaberTaxRateTxt.getText());
		lValues.put("LICENSE WARNING DAYS", pGUI.gWhLicenseWarningMessage.getText());
		lValues.put("LICENSE SHUTDOWN DAYS", pGUI.gWhShutdownAlertMessage.getText());
		return lValues;
	}//End of method getValuesFromGUI

	/** Shows the settings pValues; a setting missing from it shows empty or unticked. */
	private void setValuesToGUI(WHInterFaceControlGUI pGUI, HashMap pValues) {
		select(pGUI.gWhMarketCombo, value(pValues, "MARKET"));
		pGUI.gWhAlloLaborTimeOverrideChkBox.setSelected(isYes(pValues, "LABOR TIME OVERRIDE"));
		pGUI.gWhLaberRateLvlA.setText(value(pValues, "LABOR RATE A"));
		pGUI.gWhLaberRateLvlB.setText(value(pValues, "LABOR RATE B"));
		pGUI.gWhLaberRateLvlC.setText(value(pValues, "LABOR RATE C"));
		pGUI.gWhLaberRateLvlD.setText(value(pValues, "LABOR RATE D"));
		pGUI.gWhForecePriceLvlChkBox.setSelected(isYes(pValues, "SELL PRICE VALIDATION"));
		pGUI.gWhAllowPriceOverrideChkbox.setSelected(isYes(pValues, "PRICE OVERRIDE"));
		pGUI.gWhUseShopingCartChkbox.setSelected(isYes(pValues, "USE SHOPPING CART"));
		pGUI.gWhStockedViewChkbox.setSelected(isYes(pValues, "SHOW STOCKED PARTS"));
		pGUI.gWhLockDownChkbox.setSelected(isYes(pValues, "LOCK DOWN"));
		pGUI.gWhCounterManChkbox.setSelected(isYes(pValues, "SHOW COUNTERMAN"));
		pGUI.gWhSellQtyWarningChkbox.setSelected(isYes(pValues, "SELL QTY WARNING"));
		pGUI.gWhIntegarationTimeOutTxt.setText(value(pValues, "INTEGRATION TIMEOUT"));
		select(pGUI.gWhSupplierViewComboBox, value(pValues, "SUPPLIER VIEW"));
		select(pGUI.gWhAllLinesViewComboBox, value(pValues, "ALL LINES VIEW"));
		// The blank group is selected first, so it stays selected when no group's id matches the
		// stored SPEC GROUP.
		pGUI.gWhSpecsCapacitesGroupComboBox.setSelectedIndex(0);
		Iterator lGroups = gGroupIds.keySet().iterator();
		while (lGroups.hasNext()) {
			Object lGroupName = lGroups.next();
			if (WHUtility.isEqual(gGroupIds.get(lGroupName), value(pValues, "SPEC GROUP"))) {
				pGUI.gWhSpecsCapacitesGroupComboBox.setSelectedItem(lGroupName);
			}
		}
		pGUI.gWhRequestForMilage.setSelected(isYes(pValues, "REQUIRE MILEAGE"));
		pGUI.gWhPromptMilageCheckBox.setSelected(isYes(pValues, "PROMPT MILEAGE"));
		select(pGUI.gWhdefaultOpeningScreen, value(pValues, "STARTUP SCREEN"));
		pGUI.gWhdisplayMakesOrder.setSelected(isYes(pValues, "MAKES IN ALPHA ORDER"));
		pGUI.setAllowPartTypeLookup(value(pValues, "PART TYPE MENU"));
		// Full screen first: ticking it puts the default size in the size fields.
		pGUI.gFullScreenChkbox.setSelected(isYes(pValues, "FULL SCREEN"));
		// The sizes are set after the checkbox, so the stored width and height replace whatever
		// ticking the checkbox filled in.
		pGUI.gWhWindowWidth.setText(value(pValues, "WINDOW WIDTH"));
		pGUI.gWhWindowHeight.setText(value(pValues, "WINDOW HEIGHT"));
		pGUI.gWhApplicationTitleTxt.setText(value(pValues, "APPLICATION TITLE"));
		pGUI.gWhPathLogoTxt.setText(value(pValues, "LOGO PATH"));
		// The preview is rebuilt from the path field, so it follows the path that was just loaded.
		pGUI.gWhCatalogLogoIconlbl.setIcon(new ImageIcon(pGUI.gWhPathLogoTxt.getText()));
		pGUI.gWhMaximumNumEntLookupQuesTxt.setText(value(pValues, "MAXIMUM LOOKUP QUEUE"));
		pGUI.gWhErrorMessagedisplayedWhenMaxiReachedTxtArea.setText(value(pValues, "ERROR MSG ON MAX"));
		pGUI.gWhMaximumEntriesPreviouseSessionTxt.setText(value(pValues, "MAXIMUM PREVIOUS SESSION"));
		pGUI.gWhStartYearText.setText(value(pValues, "VEHICLE CACHE START YEAR"));
		pGUI.gWhRunInstandAloneModeYesRadioButton.setSelected(isYes(pValues, "STAND ALONE MODE"));
		// Both buttons of each pair are set, so a missing or non-Y value leaves No selected.
		pGUI.gWhRunInstandAloneModeNoRadioButton.setSelected(!isYes(pValues, "STAND ALONE MODE"));
		pGUI.gWhCalculateShopFeeYesRaioButton.setSelected(isYes(pValues, "CALCULATE SHOP FEE"));
		pGUI.gWhCalculateShopFeeNoRaioButton.setSelected(!isYes(pValues, "CALCULATE SHOP FEE"));
		pGUI.gWhShopFeeTxt.setText(value(pValues, "SHOP FEE"));
		pGUI.gWhPartTaxRateTxt.setText(value(pValues, "PARTS TAX RATE"));
		pGUI.gWhLaberTaxRateTxt.setText(value(pValues, "LABOR TAX RATE"));
		pGUI.gWhLicenseWarningMessage.setText(value(pValues, "LICENSE WARNING DAYS"));
		pGUI.gWhShutdownAlertMessage.setText(value(pValues, "LICENSE SHUTDOWN DAYS"));
	}//End of method setValuesToGUI

	/**
	 * A name missing from pValues is passed to getEmptyIfNull as null.
	 */
	private static String value(HashMap pValues, String pName) {
		return WHUtility.getEmptyIfNull(pValues.get(pName));
	}

	private static boolean isYes(HashMap pValues, String pName) {
		// The value is trimmed and compared ignoring case. For example, "y" and " Y " count as
		// yes, while "N", "" and "YES" do not.
		return "Y".equalsIgnoreCase(value(pValues, pName).trim());
	}

	private static void setItems(JComboBox pCombo, String[] pItems) {
		// Items are removed before adding, so a second load does not duplicate them.
		pCombo.removeAllItems();
		for (int i = 0; i < pItems.length; i++) {
			pCombo.addItem(pItems[i]);
		}
	}

	/** Selects the item equal to pValue, case aside; the first item when none is. */
	private static void select(JComboBox pCombo, String pValue) {
		// The first item is the default, or -1 when the combo is empty. The loop does not stop at
		// a match, so the last match wins. For example, "canada" selects "CANADA" at index 1.
		pCombo.setSelectedIndex(pCombo.getItemCount() > 0 ? 0 : -1);
		for (int i = 0; i < pCombo.getItemCount(); i++) {
			if (String.valueOf(pCombo.getItemAt(i)).equalsIgnoreCase(pValue.trim())) {
				pCombo.setSelectedIndex(i);
			}
		}
	}

	/**
	 * Builds a request for the fixed server class that asks for a database connection and no
	 * callback, then returns the whole response map. Callers read "outputData" and "groups" from
	 * that map.
	 */
	private HashMap invoke(String pMethodName, HashMap pInputParams) throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(getClass().getName(), "Inside " + pMethodName);
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName(BUSINESS_CLASS);
		lWHRequestDTO.setBusinessMethodName(pMethodName);
		lWHRequestDTO.setBusinessInputParams(pInputParams);
		lWHRequestDTO.setDbConnectionRequired(true);
		lWHRequestDTO.setCallBackRequired(false);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		// A response carrying an "error" entry becomes an exception with the error's message, so
		// callers never receive an error response.
		if (lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		return lResponse;
	}
}
