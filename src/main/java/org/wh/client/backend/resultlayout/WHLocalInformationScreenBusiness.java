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
	private Vector gLocalInformationParamVector = new Vector();

	/** Baseline rows and settings, by field and setting name. */
	private Map gDtosToGUIMap = new HashMap();
	private Map gParamDtosToGUIMap = new HashMap();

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
		HashMap lParameter = new HashMap();
		lParameter.put("table_name", pTableNames);
		lParameter.put("view_flag", "L");
		lParameter.put("fetch_all_records", "true");

		WHRequestDTO lRequestDTO = new WHRequestDTO();
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHLocalInformationScreenBusiness");
		lRequestDTO.setBusinessMethodName("getLocalInformation");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lRequestDTO);

		if (lResponse != null) {
			Vector lResult = (Vector) lResponse.get("outputData");
			for (int i = 0; lResult != null && i < lResult.size(); i++) {
				WHResultLayoutDTO lResultLayoutDTO = (WHResultLayoutDTO) lResult.get(i);
				gDtosToGUIMap.put(lResultLayoutDTO.getField_name(), lResultLayoutDTO);
				setDTOToGUI(lResultLayoutDTO);
			}
			Vector lParams = (Vector) lResponse.get("outputData1");
			for (int i = 0; lParams != null && i < lParams.size(); i++) {
				WHDefaultParamDTO lParamDTO = (WHDefaultParamDTO) lParams.get(i);
				gParamDtosToGUIMap.put(lParamDTO.getParam_name(), lParamDTO);
				setParamToGUI(lParamDTO.getParam_name(), lParamDTO.getParam_value());
			}
			if (lResponse.containsKey("error")) {
				Vector lErrors = (Vector) lResponse.get("error");
				throw new Exception(((WHErrorDTO) lErrors.get(0)).getErrorMsg());
			}
		}
	}

	/** Sends the rows and settings check() found changed; the screen becomes the new baseline. */
	public void updateLocalInformation(Vector pTableNames) throws Exception {
		HashMap lParameter = new HashMap();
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

		if (lResponse != null) {
			JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Transaction Completed. ", "Save Confirmation",
					JOptionPane.INFORMATION_MESSAGE);
			reset();
		}
	}

	/** True when a row or setting differs from the baseline; the changed ones are kept to send. */
	public boolean check() {
		gLocalInformationVector = new Vector();
		gLocalInformationParamVector = new Vector();
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			WHResultLayoutDTO lCurrent = getGUIToDTO(FIELD_NAMES[i], lRows[i]);
			if (!gCompare.compareDTO((WHResultLayoutDTO) gDtosToGUIMap.get(FIELD_NAMES[i]), lCurrent)) {
				gLocalInformationVector.add(lCurrent);
			}
		}
		for (int i = 0; i < PARAM_NAMES.length; i++) {
			WHDefaultParamDTO lCurrent = new WHDefaultParamDTO();
			lCurrent.setParam_name(PARAM_NAMES[i]);
			lCurrent.setParam_value(getParamFromGUI(PARAM_NAMES[i]));
			if (!gCompare.compareDefaultDTO((WHDefaultParamDTO) gParamDtosToGUIMap.get(PARAM_NAMES[i]), lCurrent)) {
				gLocalInformationParamVector.add(lCurrent);
			}
		}
		return gLocalInformationVector.size() > 0 || gLocalInformationParamVector.size() > 0;
	}

	/** The screen as it is becomes the baseline. */
	public void reset() {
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
		Component[] lComponents = localInformationViewGUI.getComponents();
		for (int i = 0; i < lComponents.length; i++) {
			if (lComponents[i] instanceof JTextField) {
				((JTextField) lComponents[i]).setText("");
			}
		}
		for (Iterator lIterator = gDtosToGUIMap.values().iterator(); lIterator.hasNext();) {
			setDTOToGUI((WHResultLayoutDTO) lIterator.next());
		}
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
		for (int lColumn = 2; lColumn <= 3; lColumn++) {
			ArrayList lOrders = new ArrayList();
			for (int i = 0; i < lRows.length; i++) {
				JTextField lTextField = lRows[i][lColumn];
				if (WHUtility.isNull(lTextField.getText())) {
					continue;
				}
				int lOrder = Integer.parseInt(lTextField.getText().trim());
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
		if (validateOrder()) {
			JTextField[][] lRows = getRowTexts();
			TreeMap lDefaultOrder = new TreeMap();
			for (int i = 0; i < lRows.length; i++) {
				if (WHUtility.isNotNull(lRows[i][2].getText())) {
					lDefaultOrder.put(new Integer(lRows[i][2].getText().trim()), new String[] { lRows[i][0].getText(),
							lRows[i][1].getText() });
				}
			}
			PreviewDialog lPreviewDialog = new PreviewDialog(WHBackEndGlobal.getParentPane());
			lPreviewDialog.setSellLineData(lDefaultOrder, FIELD_NAMES.length);
			lPreviewDialog.setHeading("Example Local Prices Line");
			lPreviewDialog.setLocation(200, 200);
			lPreviewDialog.setVisible(true);
		}
	}

	private void showValidationMessage(String pMessage, JTextField pTextField) {
		JOptionPane.showMessageDialog(WHGlobal.getParentPane(), pMessage, "Message Dialog", JOptionPane.OK_OPTION);
		pTextField.requestFocus();
	}

	/** The width, title, default order and hidden view order fields of each column of FIELD_NAMES. */
	private JTextField[][] getRowTexts() {
		WHLocalInformationView v = localInformationViewGUI;
		return new JTextField[][] {
				{ v.getPrdColWidthText(), v.getPrdTitleText(), v.getPrdOrderOfDefaultPartLineText(), v.getPrdOrderOfHiddenViewPartLineText() },
				{ v.getQuestionSymbolColWidthText(), v.getQuestionSymbolTitleText(), v.getQuestionSymbolOrderOfDefaultPartLineText(), v.getQuestionSymbolOrderOfHiddenPartLineText() },
				{ v.getPerVehicleColWidthText(), v.getPerVehicleTitleText(), v.getPerVehicleOrderOfDefaultPartLineText(), v.getPerVehicleOrderOfHiddenViewPartLineText() },
				{ v.getYearRangeColWidthText(), v.getYearRangeTitleText(), v.getYearRangeOrderOfDefaultPartLineText(), v.getYearRangeOrderOfHiddenViewPartLineText() },
				{ v.getPrdCodeColWidthText(), v.getPrdCodeTitleText(), v.getPrdCodeOrderOfDefaultPartLineText(), v.getPrdCodeOrderOfHiddenViewPartLineText() },
				{ v.getLocalBranchOnHandColWidthText(), v.getLocalBranchOnHandTitleText(), v.getLocalBranchOnHandOrderOfDefaultPartLineText(), v.getLocalBranchOnHandOrderOfHiddenViewPartLineText() },
				{ v.getAllBranchOnHandColWidthText(), v.getAllBranchOnHandTitleText(), v.getAllBranchOnHandOrderOfDefaultPartLineText(), v.getAllBranchOnHandOrderOfHiddenViewPartLineText() },
				{ v.getSellPriceColWidthText(), v.getSellPriceTitleText(), v.getSellPriceOrderOfDefaultPartLineText(), v.getSellPriceOrderOfHiddenViewPartLineText() },
				{ v.getCoreValueColWidthText(), v.getCoreValueTitleText(), v.getCoreValueOrderOfDefaultPartLineText(), v.getCoreValueOrderOfHiddenViewPartLineText() },
				{ v.getLabelOfFieldOneColWidthText(), v.getLabelOfFieldOneTitleText(), v.getLabelOfFieldOneOrderOfDefaultPartLineText(), v.getLabelOfFieldOneOrderOfHiddenViewPartLineText() },
				{ v.getLabelOfFieldTwoColWidthText(), v.getLabelOfFieldTwoTitleText(), v.getLabelOfFieldTwoOrderOfDefaultPartLineText(), v.getLabelOfFieldTwoOrderOfHiddenViewPartLineText() },
				{ v.getLabelOfFieldThreeColWidthText(), v.getLabelOfFieldThreeTitleText(), v.getLabelOfFieldThreeOrderOfDefaultPartLineText(), v.getLabelOfFieldThreeOrderOfHiddenViewPartLineText() },
				{ v.getLabelOfFieldFourColWidthText(), v.getLabelOfFieldFourTitleText(), v.getLabelOfFieldFourOrderOfDefaultPartLineText(), v.getLabelOfFieldFourOrderOfHiddenViewPartLineText() },
				{ v.getLabelOfFieldFiveColWidthText(), v.getLabelOfFieldFiveTitleText(), v.getLabelOfFieldFiveOrderOfDefaultPartLineText(), v.getLabelOfFieldFiveOrderOfHiddenViewPartLineText() } };
	}

	/** The row pFieldName as the screen shows it; blank values stay unset, others are trimmed. */
	private WHResultLayoutDTO getGUIToDTO(String pFieldName, JTextField[] pTexts) {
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
		WHLocalInformationView v = localInformationViewGUI;
		if (pParamName.equals("QTY ON HAND LOCAL")) {
			return v.getGLocalBrachOnHand();
		} else if (pParamName.equals("QTY ON HAND ALL")) {
			return v.getGAllBrachOnHand();
		} else if (pParamName.equals("DEFAULT SORT ORDER")) {
			return v.getGSelectedDefaultOrder();
		} else if (pParamName.equals("FOOTNOTE TRUNCATION LINES")) {
			return v.getTruncatedFootNoteText().getText();
		} else if (pParamName.equals("TRUNCATED FOOTNOTE INDICATOR")) {
			return v.getTruncatedFootNoteIndicatorText().getText();
		} else if (pParamName.equals("TRUNCATED INVALID PART MESSAGE INDICATOR")) {
			return v.getTruncatedInvalidPartMsgIndicatorText().getText();
		} else if (pParamName.equals("POS COMMENTS DISPLAY")) {
			return v.getGPartDesc();
		} else if (pParamName.equals("POS COMMENTS AND PART DESCRIPTION SEPARATOR")) {
			return getSeparator(v.getGBuPosCommentsAndPartDescSeparator(), v.getSeparateBusSystemCommentAndPartDescText());
		} else if (pParamName.equals("PART DESCRIPTION SETTINGS")) {
			return v.getGPartDESCSettings();
		} else if (pParamName.equals("POS AND PSS PART DESCRIPTION SEPARATOR")) {
			return getSeparator(v.getGPosAndPartDescSeparator(), v.getSeparateBusSystemAndCatalogPartDescText());
		} else if (pParamName.equals("INVALID PART MESSAGE")) {
			return v.getInvalidPartMsgText().getText();
		} else if (pParamName.equals("INVALID PART MESSAGE LENGTH")) {
			return v.getInvalidPartMsgColWidthText().getText();
		} else if (pParamName.equals("PART NO COLUMN WIDTH")) {
			return v.getPartColWidthText().getText();
		} else if (pParamName.equals("LABOR OPERATION COLUMN WIDTH")) {
			return v.getLabourColWidthText().getText();
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE WIDTH")) {
			return v.getErrorMessageWidthText().getText();
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE HEIGHT")) {
			return v.getErrorMessageHeightText().getText();
		} else if (pParamName.equals("DISPLAY ERROR CODES")) {
			return v.getSellLineErrorNumberChk().getValue();
		} else if (pParamName.equals("DISPLAY SPLIT WINDOW")) {
			return v.getEnableSplitWindowRadio().isSelected() ? "Y" : v.getDisableSplitWindowRadio().isSelected() ? "N" : "";
		}
		return null;
	}

	/** "NL" for a new line, the characters typed for the two characters choice, else blank. */
	private String getSeparator(String pChoice, JTextField pCharactersText) {
		if ("NL".equals(pChoice)) {
			return "NL";
		}
		return "CHARACTERS".equals(pChoice) ? pCharactersText.getText() : "";
	}

	/** Shows the value of setting pParamName; a blank value leaves the screen as it is. */
	private void setParamToGUI(String pParamName, String pParamValue) {
		WHLocalInformationView v = localInformationViewGUI;
		if (WHUtility.isNull(pParamValue) || pParamName == null) {
			return;
		}
		if (pParamName.equals("QTY ON HAND LOCAL")) {
			(pParamValue.equals("Y") ? v.getLocalBranchOnHandYRadio() : v.getLocalBranchOnHandNRadio()).setSelected(true);
			v.setGLocalBrachOnHand(pParamValue);
		} else if (pParamName.equals("QTY ON HAND ALL")) {
			(pParamValue.equals("Y") ? v.getAllBranchOnHandYRadio() : v.getAllBranchOnHandNRadio()).setSelected(true);
			v.setGAllBrachOnHand(pParamValue);
		} else if (pParamName.equals("DEFAULT SORT ORDER")) {
			for (int i = 0; i < v.getSetDefaultOrderCombo().getItemCount(); i++) {
				if (v.getSetDefaultOrderCombo().getItemAt(i).toString().startsWith(pParamValue + " ")) {
					v.getSetDefaultOrderCombo().setSelectedIndex(i);
				}
			}
			v.setGSelectedDefaultOrder(pParamValue);
		} else if (pParamName.equals("FOOTNOTE TRUNCATION LINES")) {
			v.getTruncatedFootNoteText().setText(pParamValue);
		} else if (pParamName.equals("TRUNCATED FOOTNOTE INDICATOR")) {
			v.getTruncatedFootNoteIndicatorText().setText(pParamValue);
		} else if (pParamName.equals("TRUNCATED INVALID PART MESSAGE INDICATOR")) {
			v.getTruncatedInvalidPartMsgIndicatorText().setText(pParamValue);
		} else if (pParamName.equals("POS COMMENTS DISPLAY")) {
			(pParamValue.equals("BEFORE") ? v.getBeforePartDescRadio() : v.getAfterPartDescRadio()).setSelected(true);
			v.setGPartDesc(pParamValue);
		} else if (pParamName.equals("POS COMMENTS AND PART DESCRIPTION SEPARATOR")) {
			if (pParamValue.equals("NL")) {
				v.getNewLineRadio().setSelected(true);
				v.setGBuPosCommentsAndPartDescSeparator("NL");
			} else {
				v.getSeparateBusSystemCommentAndPartDescRadio().setSelected(true);
				v.getSeparateBusSystemCommentAndPartDescText().setText(pParamValue);
				v.setGBuPosCommentsAndPartDescSeparator("CHARACTERS");
			}
		} else if (pParamName.equals("PART DESCRIPTION SETTINGS")) {
			if (pParamValue.equals("PRIOR")) {
				v.getDTBSPDescPRIORDesc2CatPDescRadio().setSelected(true);
			} else if (pParamValue.equals("AFTER")) {
				v.getDTBSPDescAFTERDesc2CatPDescRadio().setSelected(true);
			} else if (pParamValue.equals("INSTEAD")) {
				v.getDTBSPDescINSTEADDesc2CatPDescRadio().setSelected(true);
			} else {
				v.getDOTWHCPartDescRadio().setSelected(true);
			}
			v.setGPartDESCSettings(pParamValue);
		} else if (pParamName.equals("POS AND PSS PART DESCRIPTION SEPARATOR")) {
			if (pParamValue.equals("NL")) {
				v.getSeparateBusSystemCatalogPartDescNewLineRadio().setSelected(true);
				v.setGPosAndPartDescSeparator("NL");
			} else {
				v.getSeparateBusSystemAndCatalogPartDescAllow2CharRadio().setSelected(true);
				v.getSeparateBusSystemAndCatalogPartDescText().setText(pParamValue);
				v.setGPosAndPartDescSeparator("CHARACTERS");
			}
		} else if (pParamName.equals("INVALID PART MESSAGE")) {
			v.getInvalidPartMsgText().setText(pParamValue);
		} else if (pParamName.equals("INVALID PART MESSAGE LENGTH")) {
			v.getInvalidPartMsgColWidthText().setText(pParamValue);
		} else if (pParamName.equals("PART NO COLUMN WIDTH")) {
			v.getPartColWidthText().setText(pParamValue);
		} else if (pParamName.equals("LABOR OPERATION COLUMN WIDTH")) {
			v.getLabourColWidthText().setText(pParamValue);
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE WIDTH")) {
			v.getErrorMessageWidthText().setText(pParamValue);
		} else if (pParamName.equals("SELL LINE ERROR MESSAGE HEIGHT")) {
			v.getErrorMessageHeightText().setText(pParamValue);
		} else if (pParamName.equals("DISPLAY ERROR CODES")) {
			v.getSellLineErrorNumberChk().setSelected(pParamValue.equals("Y"));
		} else if (pParamName.equals("DISPLAY SPLIT WINDOW")) {
			(pParamValue.equals("Y") ? v.getEnableSplitWindowRadio() : v.getDisableSplitWindowRadio()).setSelected(true);
			v.setSplitWindow(pParamValue);
		}
	}
}
