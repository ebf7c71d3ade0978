package org.wh.client.backend.resultlayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHDefaultParamDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHResultLayoutDTO;
import org.wh.common.util.WHUtility;

/**
 * Client-side logic for the sell line settings screen: the width, title and order of the 16 sell
 * line columns, the comment line's width and title, and the default sell quantity. After
 * WHFormulaPriceScreenBusiness: a baseline from the server load or the last save is compared with
 * the screen to find what changed. The checks and the preview are WHSellLineScreenBusinessHelper's.
 */
public class WHSellLineScreenBusiness extends WHClientBaseBusiness {

	/** The columns of the view, in the order of getRowTexts; the comment line has no order. */
	private static final String[] FIELD_NAMES = { "Item Number", "Product Code", "Part Number", "Part Description",
			"Sell Quantity", "Transaction Code", "Sell From", "Transaction From", "Sell Price", "Core Value",
			"Back Order Quantity", "Field1", "Field2", "Field3", "Field4", "Field5", "Comment Line" };

	private static final String DEFAULT_SELL_QUANTITY = "DEFAULT SELL QUANTITY";

	/** Changed layout rows and settings collected by check() and sent by updateSellLine. */
	private Vector gSellLineVector = new Vector();
	private Vector gSellLineParamVector = new Vector();

	/** Baseline rows and settings, by field and setting name. */
	private Map gDtosToGUIMap = new HashMap();
	private Map gParamDtosToGUIMap = new HashMap();

	private CompareDTO gCompare = new CompareDTO();

	private WHSellLineView sellLineViewGUI = null;

	private WHSellLineScreenBusinessHelper businessHelper = null;

	public WHSellLineScreenBusiness(WHSellLineView pSellLineViewGUI) {
		super();
		sellLineViewGUI = pSellLineViewGUI;
		businessHelper = new WHSellLineScreenBusinessHelper(pSellLineViewGUI);
	}

	/** Asks the server for the sell line layout of pTableNames and shows it; it becomes the baseline. */
	public void getSellLine(Vector pTableNames) throws Exception {
		HashMap lParameter = new HashMap();
		lParameter.put("table_name", pTableNames);
		lParameter.put("view_flag", "S");
		lParameter.put("fetch_all_records", "true");

		WHRequestDTO lRequestDTO = new WHRequestDTO();
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHSellLineScreenBusiness");
		lRequestDTO.setBusinessMethodName("getSellLine");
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
				if (DEFAULT_SELL_QUANTITY.equals(lParamDTO.getParam_name())) {
					gParamDtosToGUIMap.put(lParamDTO.getParam_name(), lParamDTO);
					sellLineViewGUI.getDftSellQtyText().setText(WHUtility.getEmptyIfNull(lParamDTO.getParam_value()));
				}
			}
			if (lResponse.containsKey("error")) {
				Vector lErrors = (Vector) lResponse.get("error");
				throw new Exception(((WHErrorDTO) lErrors.get(0)).getErrorMsg());
			}
		}
	}

	/** Sends the rows and settings check() found changed; the screen becomes the new baseline. */
	public void updateSellLine(Vector pTableNames) throws Exception {
		HashMap lParameter = new HashMap();
		lParameter.put("parameter", gSellLineVector);
		lParameter.put("parameter1", gSellLineParamVector);
		lParameter.put("table_name", pTableNames);
		lParameter.put("view_flag", "S");

		WHRequestDTO lRequestDTO = new WHRequestDTO();
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHSellLineScreenBusiness");
		lRequestDTO.setBusinessMethodName("updateSellLine");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lRequestDTO);

		if (lResponse != null && lResponse.containsKey("error")) {
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		if (lResponse != null) {
			JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Transaction Completed. ", "Save Confirmation",
					JOptionPane.INFORMATION_MESSAGE);
			reset();
		}
	}

	/** True when a row or the default sell quantity differs from the baseline; those are kept to send. */
	public boolean check() {
		gSellLineVector = new Vector();
		gSellLineParamVector = new Vector();
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			WHResultLayoutDTO lCurrent = getGUIToDTO(FIELD_NAMES[i], lRows[i]);
			if (!gCompare.compareDTO((WHResultLayoutDTO) gDtosToGUIMap.get(FIELD_NAMES[i]), lCurrent)) {
				gSellLineVector.add(lCurrent);
			}
		}
		WHDefaultParamDTO lCurrent = getDefaultSellQuantity();
		if (!gCompare.compareDefaultDTO((WHDefaultParamDTO) gParamDtosToGUIMap.get(DEFAULT_SELL_QUANTITY), lCurrent)) {
			gSellLineParamVector.add(lCurrent);
		}
		return gSellLineVector.size() > 0 || gSellLineParamVector.size() > 0;
	}

	/** The screen as it is becomes the baseline. */
	public void reset() {
		gDtosToGUIMap.clear();
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			gDtosToGUIMap.put(FIELD_NAMES[i], getGUIToDTO(FIELD_NAMES[i], lRows[i]));
		}
		gParamDtosToGUIMap.put(DEFAULT_SELL_QUANTITY, getDefaultSellQuantity());
	}

	/** Clears the screen and shows the baseline again. */
	public void cancel() {
		clearAll();
		for (Iterator lIterator = gDtosToGUIMap.values().iterator(); lIterator.hasNext();) {
			setDTOToGUI((WHResultLayoutDTO) lIterator.next());
		}
		WHDefaultParamDTO lParamDTO = (WHDefaultParamDTO) gParamDtosToGUIMap.get(DEFAULT_SELL_QUANTITY);
		if (lParamDTO != null) {
			sellLineViewGUI.getDftSellQtyText().setText(WHUtility.getEmptyIfNull(lParamDTO.getParam_value()));
		}
	}

	public void clearAll() {
		businessHelper.clearAll();
	}

	/** Item number, part number and sell quantity must have an order. */
	public boolean mandatoryCheck() {
		return businessHelper.mandatoryCheck();
	}

	public boolean validateOrder() {
		return businessHelper.validateOrder();
	}

	public boolean validateColumnWidth() {
		return businessHelper.validateColumnWidth();
	}

	/** Shows the example sell line. */
	public void preview() {
		businessHelper.preview();
	}

	private WHDefaultParamDTO getDefaultSellQuantity() {
		WHDefaultParamDTO lParamDTO = new WHDefaultParamDTO();
		lParamDTO.setParam_name(DEFAULT_SELL_QUANTITY);
		lParamDTO.setParam_value(sellLineViewGUI.getDftSellQtyText().getText());
		return lParamDTO;
	}

	/** The width, title and order fields of each column of FIELD_NAMES (the comment line has no order). */
	private JTextField[][] getRowTexts() {
		WHSellLineView lView = sellLineViewGUI;
		return new JTextField[][] { { lView.getItmNoColWidthText(), lView.getItmNoTitleText(), lView.getItmNoOrderText() },
				{ lView.getPrdCodeColWidthText(), lView.getPrdCodeTitleText(), lView.getPrdCodeOrderText() },
				{ lView.getPartNoColWidthText(), lView.getPartNoTitleText(), lView.getPartNoOrderText() },
				{ lView.getPartDescColWidthText(), lView.getPartDescTitleText(), lView.getPartDescOrderText() },
				{ lView.getSellQtyColWidthText(), lView.getSellQtyTitleText(), lView.getSellQtyOrderText() },
				{ lView.getTransCodeColWidthText(), lView.getTransCodeTitleText(), lView.getTransCodeOrderText() },
				{ lView.getSellFromColWidthText(), lView.getSellFromTitleText(), lView.getSellFromOrderText() },
				{ lView.getTransFromColWidthText(), lView.getTransFromTitleText(), lView.getTransFromOrderText() },
				{ lView.getSellPriceColWidthText(), lView.getSellPriceTitleText(), lView.getSellPriceOrderText() },
				{ lView.getCoreValueColWidthText(), lView.getCoreValueTitleText(), lView.getCoreValueOrderText() },
				{ lView.getBackOrderColWidthText(), lView.getBackOrderTitleText(), lView.getBackOrderOrderText() },
				{ lView.getLabelOfFieldOneColWidthText(), lView.getLabelOfFieldOneTitleText(), lView.getLabelOfFieldOneOrderText() },
				{ lView.getLabelOfFieldTwoColWidthText(), lView.getLabelOfFieldTwoTitleText(), lView.getLabelOfFieldTwoOrderText() },
				{ lView.getLabelOfFieldThreeColWidthText(), lView.getLabelOfFieldThreeTitleText(), lView.getLabelOfFieldThreeOrderText() },
				{ lView.getLabelOfFieldFourColWidthText(), lView.getLabelOfFieldFourTitleText(), lView.getLabelOfFieldFourOrderText() },
				{ lView.getLabelOfFieldFiveColWidthText(), lView.getLabelOfFieldFiveTitleText(), lView.getLabelOfFieldFiveOrderText() },
				{ lView.getCmtLineColWidthText(), lView.getCmtLineTitleText(), null } };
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
		if (pTexts[2] != null && WHUtility.isNotNull(pTexts[2].getText())) {
			lResultLayoutDTO.setDefault_order(pTexts[2].getText().trim());
		}
		return lResultLayoutDTO;
	}

	/** Shows the non-blank values of the row; a field name not on the view is ignored. */
	private void setDTOToGUI(WHResultLayoutDTO pResultLayoutDTO) {
		JTextField[][] lRows = getRowTexts();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			if (FIELD_NAMES[i].equals(pResultLayoutDTO.getField_name())) {
				String[] lValues = { pResultLayoutDTO.getField_size(), pResultLayoutDTO.getTitle(),
						pResultLayoutDTO.getDefault_order() };
				for (int j = 0; j < lValues.length; j++) {
					if (lRows[i][j] != null && WHUtility.isNotNull(lValues[j])) {
						lRows[i][j].setText(lValues[j]);
					}
				}
			}
		}
	}
}
