/*
 * Loads, edits, checks and saves the layout of a fourteen-column view and its eighteen option
 * settings through remote calls named for a matching server business class. Each column is a row
 * of four text fields (width, title, default order, hidden view order), and each setting is read
 * or written by its name. Because of this, FIELD_NAMES, PARAM_NAMES, getRowTexts and the if-chains
 * in getParamFromGUI and setParamToGUI must stay in step. getLocalInformation fills the screen and
 * the baseline maps, and check() fills the two change vectors that updateLocalInformation sends.
 * After a successful send, reset() makes the screen the new baseline, while cancel() redraws the
 * baseline onto the screen.
 */
package org.wh.client.backend.resultlayout;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHDefaultParamDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHResultLayoutDTO;
import org.wh.common.util.WHUtility;

/**
 * Client-side logic for the local information screen (the local prices view: its columns and
 * options), after WHFormulaPriceScreenBusiness. It keeps a baseline of layout rows and settings,
 * taken from the server load or the last save, and compares it with the values read from the
 * screen to find what changed.
 */
public class WHLocalInformationScreenBusiness extends WHClientBaseBusiness {

	/** The columns of the view, in the order of getRowTexts. */
	private static final String[] FIELD_NAMES = { "Product Information", "Question Symbol", "Per Vehicle Qty",
			"Year Range", "Line Code", "Local Branch on Hand", "All Branches on Hand", "Sell Price", "Core Price",
			"Field1", "Field2", "Field3", "Field4", "Field5" };

	/** The settings of the view's options. */
	private static final String[] PARAM_NAMES = { "QTY ON HAND LOCAL", "QTY ON HAND ALL", "DEFAULT SORT ORDER",
			"FOOTNOTE TRUNCATION LINES", "TRUNCATED FOOTNOTE INDICATOR", "TRUNCATED INVALID PART MESSAGE INDICATOR",
			"POS COMMENTS DISPLAY", "POS COMMENTS AND PART DESCRIPTION SEPARATOR", "PART DESCRIPTION SETTINGS",
			"POS AND PSS PART DESCRIPTION SEPARATOR", "INVALID PART MESSAGE", "INVALID PART MESSAGE LENGTH",
			"PART NO COLUMN WIDTH", "LABOR OPERATION COLUMN WIDTH", "SELL LINE ERROR MESSAGE WIDTH",
			"SELL LINE ERROR MESSAGE HEIGHT", "DISPLAY ERROR CODES", "DISPLAY SPLIT WINDOW" };

	/** Changed layout rows and settings collected by check() and sent by updateLocalInformation. */
	private Vector gLocalInformationVector = new Vector();
	/**
	 * Both change vectors start empty, so calling updateLocalInformation before any check() sends
	 * no changes.
	 */
	private Vector gLocalInformationParamVector = new Vector();

	/** Baseline rows and settings, by field and setting name. */
	private Map gDtosToGUIMap = new HashMap();
	/**
	 * Keys are setting names; check() and cancel() reach entries through the same strings as
	 * PARAM_NAMES.
	 */
	private Map gParamDtosToGUIMap = new HashMap();

	/**
	 * Decides equality for check(); what counts as a changed row or setting is left to its
	 * compareDTO and compareDefaultDTO.
	 */
	private CompareDTO gCompare = new CompareDTO();

	private WHLocalInformationView localInformationViewGUI = null;

	public WHLocalInformationScreenBusiness(WHLocalInformationView pLocalInformationViewGUI) {
		super();
		localInformationViewGUI = pLocalInformationViewGUI;
	}

	/**
	 * Asks the server for the local information layout and settings of pTableNames and shows
	 * them; they become the baseline.
	 */
	public void getLocalInformation(Vector pTableNames) throws Exception {
		// table_name carries the caller's vector of tables, and view_flag "L" is the same flag
		// updateLocalInformation sends.
		HashMap lParameter = new HashMap();
		lParameter.put("table_name", pTableNames);
		lParameter.put("view_flag", "L");
		lParameter.put("fetch_all_records", "true");

		WHRequestDTO lRequestDTO = new WHRequestDTO();
		// The server class and method are given as plain strings, so the compiler does not check
		// them.
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHLocalInformationScreenBusiness");
		lRequestDTO.setBusinessMethodName("getLocalInformation");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);
		// A null response skips all handling below, leaving the screen and the baseline as they
		// were.
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lRequestDTO);

		if (lResponse != null) {
			// outputData holds the layout rows. Each row is stored as baseline under its field
			// name and shown, so a repeated field name keeps the last row.
			Vector lResult = (Vector) lResponse.get("outputData");
			for (int i = 0; lResult != null && i < lResult.size(); i++) {
				WHResultLayoutDTO lResultLayoutDTO = (WHResultLayoutDTO) lResult.get(i);
				gDtosToGUIMap.put(lResultLayoutDTO.getField_name(), lResultLayoutDTO);
				setDTOToGUI(lResultLayoutDTO);
			}
			// outputData1 holds the settings, which are stored and shown the same way, keyed by
			// setting name.
			Vector lParams = (Vector) lResponse.get("outputData1");
			for (int i = 0; lParams != null && i < lParams.size(); i++) {
				WHDefaultParamDTO lParamDTO = (WHDefaultParamDTO) lParams.get(i);
				gParamDtosToGUIMap.put(lParamDTO.getParam_name(), lParamDTO);
				setParamToGUI(lParamDTO.getParam_name(), lParamDTO.getParam_value());
			}
			// The error is raised only after the rows and settings have been shown and stored, so
			// the caller gets the exception with the returned data already on screen. Only the
			// first error message is used.
			if (lResponse.containsKey("error")) {
				Vector lErrors = (Vector) lResponse.get("error");
				throw new Exception(((WHErrorDTO) lErrors.get(0)).getErrorMsg());
			}
		}
	}

	/** Sends the rows and settings check() found changed; the screen becomes the new baseline. */
	public void updateLocalInformation(Vector pTableNames) throws Exception {
		HashMap lParameter = new HashMap();
		// The vectors are whatever the latest check() left, empty if check() has not run, so call
		// check() first.
		lParameter.put("parameter", gLocalInformationVector);
		lParameter.put("parameter1", gLocalInformationParamVector);
		lParameter.put("table_name", pTableNames);
		lParameter.put("view_flag", "L");

		WHRequestDTO lRequestDTO = new WHRequestDTO();
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHLocalInformationScreenBusiness");
		lRequestDTO.setBusinessMethodName("updateLocalInformation");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lRequestDTO);

		// On an error response the exception is thrown before reset(), so the baseline stays as it
		// was and a later check() finds the same changes.
		if (lResponse != null && lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		if (lResponse != null) {
			JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Transaction Completed. ", "Save Confirmation",
					JOptionPane.INFORMATION_MESSAGE);
			// The baseline is rebuilt from the screen, not from the server. Row values are trimmed
			// by getGUIToDTO, while setting values are kept as read.
			reset();
		}
	}

	/** True when a row or setting differs from the baseline; the changed ones are kept to send. */
	public boolean check() {
		// Both vectors are replaced on each call, so they hold only this comparison's changes.
		gLocalInformationVector = new Vector();
		gLocalInformationParamVector = new Vector();
		// Rows come back in FIELD_NAMES order, so lRows[i] belongs to FIELD_NAMES[i].
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			WHResultLayoutDTO lCurrent = getGUIToDTO(FIELD_NAMES[i], lRows[i]);
			// A changed row is sent whole, with all four values as they now stand on screen.
			if (!gCompare.compareDTO((WHResultLayoutDTO) gDtosToGUIMap.get(FIELD_NAMES[i]), lCurrent)) {
				gLocalInformationVector.add(lCurrent);
			}
		}
		for (int i = 0; i < PARAM_NAMES.length; i++) {
			WHDefaultParamDTO lCurrent = new WHDefaultParamDTO();
			lCurrent.setParam_name(PARAM_NAMES[i]);
			// For the two characters choice, getParamFromGUI returns the typed text, so editing
			// those characters without touching the radio still counts as a change.
			lCurrent.setParam_value(getParamFromGUI(PARAM_NAMES[i]));
			if (!gCompare.compareDefaultDTO((WHDefaultParamDTO) gParamDtosToGUIMap.get(PARAM_NAMES[i]), lCurrent)) {
				gLocalInformationParamVector.add(lCurrent);
			}
		}
		// Example: one changed title and nothing else gives one row, zero settings, and true.
		return gLocalInformationVector.size() > 0 || gLocalInformationParamVector.size() > 0;
	}

	/** The screen as it is becomes the baseline. */
	public void reset() {
		// Server rows whose field names are not in FIELD_NAMES drop out of the baseline here,
		// since only the fourteen known names are put back.
		gDtosToGUIMap.clear();
		gParamDtosToGUIMap.clear();
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			gDtosToGUIMap.put(FIELD_NAMES[i], getGUIToDTO(FIELD_NAMES[i], lRows[i]));
		}
		for (int i = 0; i < PARAM_NAMES.length; i++) {
			WHDefaultParamDTO lParamDTO = new WHDefaultParamDTO();
			lParamDTO.setParam_name(PARAM_NAMES[i]);
			lParamDTO.setParam_value(getParamFromGUI(PARAM_NAMES[i]));
			gParamDtosToGUIMap.put(PARAM_NAMES[i], lParamDTO);
		}
	}

	/** Clears the screen and shows the baseline again. */
	public void cancel() {
		// Only text fields placed directly on the view are blanked; radio buttons and the combo
		// keep their state until setParamToGUI selects them again.
		Component[] lComponents = localInformationViewGUI.getComponents();
		for (int i = 0; i < lComponents.length; i++) {
			if (lComponents[i] instanceof JTextField) {
				((JTextField) lComponents[i]).setText("");
			}
		}
		// Blanking first is needed because setDTOToGUI skips blank values. Without it, text typed
		// into a field that is blank in the baseline would stay.
		for (Iterator lIterator = gDtosToGUIMap.values().iterator(); lIterator.hasNext();) {
			setDTOToGUI((WHResultLayoutDTO) lIterator.next());
		}
		// setParamToGUI skips a setting whose baseline value is blank, so its radio buttons and
		// held choice remain as the user left them.
		for (Iterator lIterator = gParamDtosToGUIMap.values().iterator(); lIterator.hasNext();) {
			WHDefaultParamDTO lParamDTO = (WHDefaultParamDTO) lIterator.next();
			setParamToGUI(lParamDTO.getParam_name(), lParamDTO.getParam_value());
		}
	}

	/**
	 * Each order column (default part line, hidden view part line) takes the numbers 1 to 14,
	 * each once; a blank order leaves the column out of that line.
	 */
	public boolean validateOrder() {
		JTextField[][] lRows = getRowTexts();
		// Columns 2 and 3 of each row are the default and hidden view orders. Each column gets its
		// own list, so the same number may appear once in each.
		for (int lColumn = 2; lColumn <= 3; lColumn++) {
			ArrayList lOrders = new ArrayList();
			for (int i = 0; i < lRows.length; i++) {
				JTextField lTextField = lRows[i][lColumn];
				if (WHUtility.isNull(lTextField.getText())) {
					continue;
				}
				// The trimmed text must parse as an integer; anything else throws
				// NumberFormatException out of this method.
				int lOrder = Integer.parseInt(lTextField.getText().trim());
				// The upper limit follows FIELD_NAMES.length, 14, so an order of 15 fails.
				if (lOrder <= 0 || lOrder > FIELD_NAMES.length) {
					showValidationMessage("Order value should be a number between 1 to " + FIELD_NAMES.length, lTextField);
					return false;
				} else if (lOrders.contains(new Integer(lOrder))) {
					showValidationMessage("Repeated Value Occurs in order", lTextField);
					return false;
				}
				lOrders.add(new Integer(lOrder));
			}
		}
		return true;
	}

	/** Every column width must be filled in with a number above zero. */
	public boolean validateColumnWidth() {
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < lRows.length; i++) {
			// Column 0 of each row is the width field.
			JTextField lTextField = lRows[i][0];
			if (WHUtility.isNull(lTextField.getText())) {
				showValidationMessage("Column width should not be empty", lTextField);
				return false;
			} else if (Integer.parseInt(lTextField.getText().trim()) <= 0) {
				showValidationMessage("Column width should be greater than 0", lTextField);
				return false;
			}
		}
		return true;
	}

	/** Shows the default part line: the columns with an order, by order, with width and title. */
	public void preview() {
		// The order check covers both order columns, so the default orders used below are distinct
		// and in range, and no key overwrites another.
		if (validateOrder()) {
			JTextField[][] lRows = getRowTexts();
			// Sorted ascending by order. Default orders 4 on Sell Price and 1 on Product
			// Information put Product Information first.
			TreeMap lDefaultOrder = new TreeMap();
			for (int i = 0; i < lRows.length; i++) {
				// Columns with a blank default order are not previewed. Each value pair is {width,
				// title} as typed, untrimmed.
				if (WHUtility.isNotNull(lRows[i][2].getText())) {
					lDefaultOrder.put(new Integer(lRows[i][2].getText().trim()), new String[] { lRows[i][0].getText(),
							lRows[i][1].getText() });
				}
			}
			PreviewDialog lPreviewDialog = new PreviewDialog(WHBackEndGlobal.getParentPane());
			// Passes 14 as the total column count.
			lPreviewDialog.setSellLineData(lDefaultOrder, FIELD_NAMES.length);
			lPreviewDialog.setHeading("Example Local Prices Line");
			lPreviewDialog.setLocation(200, 200);
			lPreviewDialog.setVisible(true);
		}
	}

	/**
	 * Shared by both validators: it shows the message, then puts focus on the field that failed.
	 */
	private void showValidationMessage(String pMessage, JTextField pTextField) {
		JOptionPane.showMessageDialog(WHGlobal.getParentPane(), pMessage, "Message Dialog", JOptionPane.OK_OPTION);
		pTextField.requestFocus();
	}

	/** The width, title, default order and hidden view order fields of each column of FIELD_NAMES. */
	private JTextField[][] getRowTexts() {
		// Each inner array is {width, title, default order, hidden view order}. Positions 0 to 3
		// are what the validators, preview, getGUIToDTO and setDTOToGUI rely on, and row i must
		// match FIELD_NAMES[i].
		WHLocalInformationView lView = localInformationViewGUI;
		// A fresh array is built on each call from the view's getters; nothing is cached.
		return new JTextField[][] {
				{ lView.getPrdColWidthText(), lView.getPrdTitleText(), lView.getPrdOrderOfDefaultPartLineText(), lView.getPrdOrderOfHiddenViewPartLineText() },
				{ lView.getQuestionSymbolColWidthText(), lView.getQuestionSymbolTitleText(), lView.getQuestionSymbolOrderOfDefaultPartLineText(), lView.getQuestionSymbolOrderOfHiddenPartLineText() },
				{ lView.getPerVehicleColWidthText(), lView.getPerVehicleTitleText(), lView.getPerVehicleOrderOfDefaultPartLineText(), lView.getPerVehicleOrderOfHiddenViewPartLineText() },
				{ lView.getYearRangeColWidthText(), lView.getYearRangeTitleText(), lView.getYearRangeOrderOfDefaultPartLineText(), lView.getYearRangeOrderOfHiddenViewPartLineText() },
				{ lView.getPrdCodeColWidthText(), lView.getPrdCodeTitleText(), lView.getPrdCodeOrderOfDefaultPartLineText(), lView.getPrdCodeOrderOfHiddenViewPartLineText() },
				{ lView.getLocalBranchOnHandColWidthText(), lView.getLocalBranchOnHandTitleText(), lView.getLocalBranchOnHandOrderOfDefaultPartLineText(), lView.getLocalBranchOnHandOrderOfHiddenViewPartLineText() },
				{ lView.getAllBranchOnHandColWidthText(), lView.getAllBranchOnHandTitleText(), lView.getAllBranchOnHandOrderOfDefaultPartLineText(), lView.getAllBranchOnHandOrderOfHiddenViewPartLineText() },
				{ lView.getSellPriceColWidthText(), lView.getSellPriceTitleText(), lView.getSellPriceOrderOfDefaultPartLineText(), lView.getSellPriceOrderOfHiddenViewPartLineText() },
				{ lView.getCoreValueColWidthText(), lView.getCoreValueTitleText(), lView.getCoreValueOrderOfDefaultPartLineText(), lView.getCoreValueOrderOfHiddenViewPartLineText() },
				{ lView.getLabelOfFieldOneColWidthText(), lView.getLabelOfFieldOneTitleText(), lView.getLabelOfFieldOneOrderOfDefaultPartLineText(), lView.getLabelOfFieldOneOrderOfHiddenViewPartLineText() },
				{ lView.getLabelOfFieldTwoColWidthText(), lView.getLabelOfFieldTwoTitleText(), lView.getLabelOfFieldTwoOrderOfDefaultPartLineText(), lView.getLabelOfFieldTwoOrderOfHiddenViewPartLineText() },
				{ lView.getLabelOfFieldThreeColWidthText(), lView.getLabelOfFieldThreeTitleText(), lView.getLabelOfFieldThreeOrderOfDefaultPartLineText(), lView.getLabelOfFieldThreeOrderOfHiddenViewPartLineText() },
				{ lView.getLabelOfFieldFourColWidthText(), lView.getLabelOfFieldFourTitleText(), lView.getLabelOfFieldFourOrderOfDefaultPartLineText(), lView.getLabelOfFieldFourOrderOfHiddenViewPartLineText() },
				{ lView.getLabelOfFieldFiveColWidthText(), lView.getLabelOfFieldFiveTitleText(), lView.getLabelOfFieldFiveOrderOfDefaultPartLineText(), lView.getLabelOfFieldFiveOrderOfHiddenViewPartLineText() } };
	}

	/** The row pFieldName as the screen shows it; blank values stay unset, others are trimmed. */
	private WHResultLayoutDTO getGUIToDTO(String pFieldName, JTextField[] pTexts) {
		// The field name is always set, so a row with all four values blank still yields a DTO
		// named for its column.
		WHResultLayoutDTO lResultLayoutDTO = new WHResultLayoutDTO();
		lResultLayoutDTO.setField_name(pFieldName);
		if (WHUtility.isNotNull(pTexts[0].getText())) {
			lResultLayoutDTO.setField_size(pTexts[0].getText().trim());
		}
		if (WHUtility.isNotNull(pTexts[1].getText())) {
			lResultLayoutDTO.setTitle(pTexts[1].getText().trim());
		}
		if (WHUtility.isNotNull(pTexts[2].getText())) {
			lResultLayoutDTO.setDefault_order(pTexts[2].getText().trim());
		}
		if (WHUtility.isNotNull(pTexts[3].getText())) {
			lResultLayoutDTO.setHidden_view_order(pTexts[3].getText().trim());
		}
		return lResultLayoutDTO;
	}

	/** Shows the non-blank values of the row; a field name not on the view is ignored. */
	private void setDTOToGUI(WHResultLayoutDTO pResultLayoutDTO) {
		// Finds the row by comparing names with FIELD_NAMES in turn. Values that are blank in the
		// DTO leave the matching field untouched.
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			if (FIELD_NAMES[i].equals(pResultLayoutDTO.getField_name())) {
				String[] lValues = { pResultLayoutDTO.getField_size(), pResultLayoutDTO.getTitle(),
						pResultLayoutDTO.getDefault_order(), pResultLayoutDTO.getHidden_view_order() };
				for (int j = 0; j < lValues.length; j++) {
					if (WHUtility.isNotNull(lValues[j])) {
						lRows[i][j].setText(lValues[j]);
					}
				}
			}
		}
	}

	/** The value of setting pParamName as the screen shows it. */
	private String getParamFromGUI(String pParamName) {
		WHLocalInformationView lView = localInformationViewGUI;
		if (pParamName.equals("QTY ON HAND LOCAL")) {
			// Radio-backed settings return the choice held on the view, which the action listener
			// or setParamToGUI sets; the buttons themselves are not read.
			return lView.getGLocalBrachOnHand();
		} else if (pParamName.equals("QTY ON HAND ALL")) {
			return lView.getGAllBrachOnHand();
		} else if (pParamName.equals("DEFAULT SORT ORDER")) {
			return lView.getGSelectedDefaultOrder();
		} else if (pParamName.equals("FOOTNOTE TRUNCATION LINES")) {
			return lView.getTruncatedFootNoteText().getText();
		} else if (pParamName.equals("TRUNCATED FOOTNOTE INDICATOR")) {
			return lView.getTruncatedFootNoteIndicatorText().getText();
		} else if (pParamName.equals("TRUNCATED INVALID PART MESSAGE INDICATOR")) {
			return lView.getTruncatedInvalidPartMsgIndicatorText().getText();
		} else if (pParamName.equals("POS COMMENTS DISPLAY")) {
			return lView.getGPartDesc();
		} else if (pParamName.equals("POS COMMENTS AND PART DESCRIPTION SEPARATOR")) {
			return getSeparator(lView.getGBuPosCommentsAndPartDescSeparator(), lView.getSeparateBusSystemCommentAndPartDescText());
		} else if (pParamName.equals("PART DESCRIPTION SETTINGS")) {
			return lView.getGPartDESCSettings();
		} else if (pParamName.equals("POS AND PSS PART DESCRIPTION SEPARATOR")) {
			return getSeparator(lView.getGPosAndPartDescSeparator(), lView.getSeparateBusSystemAndCatalogPartDescText());
		} else if (pParamName.equals("INVALID PART MESSAGE")) {
			return lView.getInvalidPartMsgText().getText();
		} else if (pParamName.equals("INVALID PART MESSAGE LENGTH")) {
			return lView.getInvalidPartMsgColWidthText().getText();
		} else if (pParamName.equals("PART NO COLUMN WIDTH")) {
			return lView.getPartColWidthText().getText();
		} else if (pParamName.equals("LABOR OPERATION COLUMN WIDTH")) {
			return lView.getLabourColWidthText().getText();
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE WIDTH")) {
			return lView.getErrorMessageWidthText().getText();
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE HEIGHT")) {
			return lView.getErrorMessageHeightText().getText();
		} else if (pParamName.equals("DISPLAY ERROR CODES")) {
			return lView.getSellLineErrorNumberChk().getValue();
		} else if (pParamName.equals("DISPLAY SPLIT WINDOW")) {
			// Y when enable is selected, N when disable is, blank when neither is.
			return lView.getEnableSplitWindowRadio().isSelected() ? "Y" : lView.getDisableSplitWindowRadio().isSelected() ? "N" : "";
		}
		// Reached only for a name outside the chain; every PARAM_NAMES entry has a branch above.
		return null;
	}

	/** "NL" for a new line, the characters typed for the two characters choice, else blank. */
	private String getSeparator(String pChoice, JTextField pCharactersText) {
		// The literal comes first, so a null choice is safe. Example: choice CHARACTERS with "|-"
		// typed gives "|-"; a null or other choice gives "".
		if ("NL".equals(pChoice)) {
			return "NL";
		}
		return "CHARACTERS".equals(pChoice) ? pCharactersText.getText() : "";
	}

	/** Shows the value of setting pParamName; a blank value leaves the screen as it is. */
	private void setParamToGUI(String pParamName, String pParamValue) {
		WHLocalInformationView lView = localInformationViewGUI;
		// Blank values return early, so a setting the server sends blank leaves its radios and
		// fields unchanged.
		if (WHUtility.isNull(pParamValue) || pParamName == null) {
			return;
		}
		if (pParamName.equals("QTY ON HAND LOCAL")) {
			(pParamValue.equals("Y") ? lView.getLocalBranchOnHandYRadio() : lView.getLocalBranchOnHandNRadio()).setSelected(true);
			// Any value other than Y selects the N radio, yet the value itself is stored as given.
			lView.setGLocalBrachOnHand(pParamValue);
		} else if (pParamName.equals("QTY ON HAND ALL")) {
			(pParamValue.equals("Y") ? lView.getAllBranchOnHandYRadio() : lView.getAllBranchOnHandNRadio()).setSelected(true);
			lView.setGAllBrachOnHand(pParamValue);
		} else if (pParamName.equals("DEFAULT SORT ORDER")) {
			for (int i = 0; i < lView.getSetDefaultOrderCombo().getItemCount(); i++) {
				// Matches an item whose text starts with the value and a space, as "L = Product
				// Line" does for L. There is no break, so the last match stays selected; with no
				// match the selection is unchanged, though the held value is still set below.
				if (lView.getSetDefaultOrderCombo().getItemAt(i).toString().startsWith(pParamValue + " ")) {
					lView.getSetDefaultOrderCombo().setSelectedIndex(i);
				}
			}
			lView.setGSelectedDefaultOrder(pParamValue);
		} else if (pParamName.equals("FOOTNOTE TRUNCATION LINES")) {
			lView.getTruncatedFootNoteText().setText(pParamValue);
		} else if (pParamName.equals("TRUNCATED FOOTNOTE INDICATOR")) {
			lView.getTruncatedFootNoteIndicatorText().setText(pParamValue);
		} else if (pParamName.equals("TRUNCATED INVALID PART MESSAGE INDICATOR")) {
			lView.getTruncatedInvalidPartMsgIndicatorText().setText(pParamValue);
		} else if (pParamName.equals("POS COMMENTS DISPLAY")) {
			(pParamValue.equals("BEFORE") ? lView.getBeforePartDescRadio() : lView.getAfterPartDescRadio()).setSelected(true);
			lView.setGPartDesc(pParamValue);
		} else if (pParamName.equals("POS COMMENTS AND PART DESCRIPTION SEPARATOR")) {
			// Any stored value other than NL is taken as the separator characters themselves, the
			// reverse of getSeparator.
			if (pParamValue.equals("NL")) {
				lView.getNewLineRadio().setSelected(true);
				lView.setGBuPosCommentsAndPartDescSeparator("NL");
			} else {
				lView.getSeparateBusSystemCommentAndPartDescRadio().setSelected(true);
				lView.getSeparateBusSystemCommentAndPartDescText().setText(pParamValue);
				lView.setGBuPosCommentsAndPartDescSeparator("CHARACTERS");
			}
		} else if (pParamName.equals("PART DESCRIPTION SETTINGS")) {
			if (pParamValue.equals("PRIOR")) {
				lView.getDTBSPDescPRIORDesc2CatPDescRadio().setSelected(true);
			} else if (pParamValue.equals("AFTER")) {
				lView.getDTBSPDescAFTERDesc2CatPDescRadio().setSelected(true);
			} else if (pParamValue.equals("INSTEAD")) {
				lView.getDTBSPDescINSTEADDesc2CatPDescRadio().setSelected(true);
			} else {
				// Any other value, ONLY included, selects the ONLY radio, while the held value
				// keeps the raw text.
				lView.getDOTWHCPartDescRadio().setSelected(true);
			}
			lView.setGPartDESCSettings(pParamValue);
		} else if (pParamName.equals("POS AND PSS PART DESCRIPTION SEPARATOR")) {
			// Same rule as the other separator: NL, or else the value is the typed characters.
			if (pParamValue.equals("NL")) {
				lView.getSeparateBusSystemCatalogPartDescNewLineRadio().setSelected(true);
				lView.setGPosAndPartDescSeparator("NL");
			} else {
				lView.getSeparateBusSystemAndCatalogPartDescAllow2CharRadio().setSelected(true);
				lView.getSeparateBusSystemAndCatalogPartDescText().setText(pParamValue);
				lView.setGPosAndPartDescSeparator("CHARACTERS");
			}
		} else if (pParamName.equals("INVALID PART MESSAGE")) {
			lView.getInvalidPartMsgText().setText(pParamValue);
		} else if (pParamName.equals("INVALID PART MESSAGE LENGTH")) {
			lView.getInvalidPartMsgColWidthText().setText(pParamValue);
		} else if (pParamName.equals("PART NO COLUMN WIDTH")) {
			lView.getPartColWidthText().setText(pParamValue);
		} else if (pParamName.equals("LABOR OPERATION COLUMN WIDTH")) {
			lView.getLabourColWidthText().setText(pParamValue);
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE WIDTH")) {
			lView.getErrorMessageWidthText().setText(pParamValue);
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE HEIGHT")) {
			lView.getErrorMessageHeightText().setText(pParamValue);
		} else if (pParamName.equals("DISPLAY ERROR CODES")) {
			// The check box is ticked only for Y.
			lView.getSellLineErrorNumberChk().setSelected(pParamValue.equals("Y"));
		} else if (pParamName.equals("DISPLAY SPLIT WINDOW")) {
			(pParamValue.equals("Y") ? lView.getEnableSplitWindowRadio() : lView.getDisableSplitWindowRadio()).setSelected(true);
			// This value is stored through setSplitWindow, while getParamFromGUI reads the two
			// radios directly rather than a held value.
			lView.setSplitWindow(pParamValue);
		}
	}
}
