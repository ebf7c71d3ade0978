/*
 * Backs a screen that edits integration message settings, made up of part information rows and
 * catalog sell line rows, each keyed by a field name. getIntegrationMsg loads rows from the server
 * into two baseline maps and puts them on the screen through the helper, while setDTO reads the
 * screen back into a second pair of maps. check compares the two pairs key by key and collects the
 * screen rows that differ into two vectors, which updateIntegrationMessage sends to the server.
 * When the server reports a change, reset makes the screen values the new baseline. The expected
 * order is load, then save (validate, check, update), and cancel restores the screen from the
 * baseline at any point.
 */
package org.wh.client.backend.integrationmessages;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.JX_1_04_WHPartInformationDTO;
import org.wh.common.dto.WHCatalogSellLineDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

public final class WHIntegrationMessagesBusiness extends WHClientBaseBusiness {

	/**
	 * Baseline part information rows keyed by field name, as last loaded from the server or last
	 * saved; check compares against it and cancel restores from it.
	 */
	private Map gPartInfoDtosToGuiMap = null;
	/**
	 * Baseline catalog sell line rows keyed by field name, filled by getIntegrationMsg and reset
	 * in the same way as the part information baseline.
	 */
	private Map gCtlgSellLineDtosToGuiMap = null;
	/**
	 * Catalog sell line rows built from the current screen values by setDTO, keyed by the same
	 * field names as the baseline.
	 */
	private Map gCtlgSellLineGuiToDtosMap = null;
	/**
	 * Part information rows built from the current screen by setDTO. The keys are the fixed names
	 * passed in setDTO, so a baseline row under any other name is never compared or sent.
	 */
	private Map gPartInfoGuiToDtosMap = null;
	/**
	 * Part information rows that the last check found different from the baseline;
	 * updateIntegrationMessage sends them as "partDTO".
	 */
	private Vector gPartInfoGuiVector = null;
	/**
	 * Changed catalog sell line rows from the last check, sent as "sellDTO".
	 */
	private Vector gCtlgSellLineGuiVector = null;
	private WHIntegrationMessagesGUI integrationMessageGUI;

	/**
	 * Combo box values last returned by the server, kept here and handed to the helper.
	 */
	private Vector comboResultVector;
	/**
	 * Does the per-field conversion in both directions: screen values to a DTO, and a DTO back
	 * onto the screen.
	 */
	private WHIntegrationMessageHelper integrationMessageHelper;

	public WHIntegrationMessagesBusiness(
			WHIntegrationMessagesGUI integrationMessageGUI) {
		super();
		this.integrationMessageGUI = integrationMessageGUI;
		// The helper is bound to the same screen instance that setDTO and clearAll read from.
		this.integrationMessageHelper = new WHIntegrationMessageHelper(integrationMessageGUI);
		
		gPartInfoDtosToGuiMap = new HashMap();
		gPartInfoGuiToDtosMap = new HashMap();
		gCtlgSellLineDtosToGuiMap = new HashMap();
		gCtlgSellLineGuiToDtosMap = new HashMap();
		// The part information vector starts empty, but the catalog vector stays null until check
		// first runs, so updateIntegrationMessage is meant to follow check.
		gPartInfoGuiVector = new Vector();
	}

	/**
	 * Sends the changed part information and catalog sell line rows to the server.
	 */
	public void updateIntegrationMessage() throws Exception {

		
		// Only the rows that check marked as changed are sent, together with the screen's table
		// name; unchanged rows are left out.
		HashMap inputParam = new HashMap();
		inputParam.put("partDTO", gPartInfoGuiVector);
		inputParam.put("sellDTO", gCtlgSellLineGuiVector);
		inputParam.put("table_name", integrationMessageGUI.getTableName());
	
		WHRequestDTO requestDTO = new WHRequestDTO();
		// Names the server-side business class and method to run, asks for a database connection
		// and no callback.
		requestDTO.setBusinessClassName("org.wh.server.backend.integrationmessages.WHIntegrationMessagesBusiness");
		requestDTO.setBusinessMethodName("setIntegrationMessagesValues");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);
		WHRemotingCommunicator remotingCommunicator = WHRemotingCommunicator
				.getInstance();
		// A null response skips everything below: no message is shown and no reset happens, so the
		// baseline keeps its old values.
		HashMap response = remotingCommunicator.invoke(requestDTO);

		if (response != null) {
			boolean showMsg = false;
			// Each count is cast straight to Integer, so any value under these keys must be an
			// Integer. Example: outputData 0 and outputData1 3 still shows the message, because
			// either count above zero is enough.
			if (response.containsKey("outputData")) {
				Integer fromDAO = (Integer) (response.get("outputData"));
				int value = fromDAO.intValue();
				if (value >0) {
					showMsg = true;
				}
			}
			
			if(response.containsKey("outputData1")){
				Integer fromDAO = (Integer) (response.get("outputData1"));
				int value = fromDAO.intValue();
				if (value >0) {
					showMsg = true;
				}
			}

			// When both counts are zero or absent, nothing is shown and the baseline is left
			// unchanged, so the same rows count as changed again on the next check.
			if (showMsg) {
				WHOptionPane.showMessageDialog(
						"Transaction Completed. ",
						"Save Confirmation",
						JOptionPane.INFORMATION_MESSAGE, null);

				// Rebuilds the baseline from the screen, so a second save without further edits
				// finds no changes.
				reset();
			}
		}
	}

	/**
	 * Clears the text fields, radio buttons and combo boxes of the screen.
	 */
	void clearAll() {
		// Only the components returned here are visited; the loop does not descend into nested
		// containers. Each combo box reached must hold at least one item, since Swing rejects
		// index 0 on an empty combo box.
		Component[] components = integrationMessageGUI.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JTextField) {
				((JTextField) components[i]).setText("");
			} else if (components[i] instanceof JRadioButton) {
				((JRadioButton) components[i]).setSelected(false);
			} else if (components[i] instanceof JComboBox) {
				((JComboBox) components[i]).setSelectedIndex(0);
			}
		}
	}

	/**
	 * Takes the current screen values as the new saved state.
	 */
	private void reset() {
		// Reads the screen again rather than reusing the rows from check, so the baseline matches
		// the screen as it is at this moment.
		setDTO();

		// Clearing first means no entry from the earlier load survives; after the copy, each
		// baseline holds exactly the keys that setDTO produced.
		gPartInfoDtosToGuiMap.clear();
		gCtlgSellLineDtosToGuiMap.clear();

		Set lSet = gPartInfoGuiToDtosMap.keySet();
		Iterator iter = lSet.iterator();
		String element;

		while (iter.hasNext()) {
			element = (String) iter.next();
			// The baseline now holds references to the same DTO objects as the screen map. The
			// next setDTO clears only the screen map's entries and builds new objects, so the
			// baseline keeps these.
			gPartInfoDtosToGuiMap.put(element, (JX_1_04_WHPartInformationDTO) gPartInfoGuiToDtosMap.get(element));
		}

		lSet = gCtlgSellLineGuiToDtosMap.keySet();
		Iterator iter1 = lSet.iterator();

		while (iter1.hasNext()) {
			element = (String) iter1.next();
			gCtlgSellLineDtosToGuiMap
					.put(element, (WHCatalogSellLineDTO) gCtlgSellLineGuiToDtosMap
							.get(element));
		}

	}

	/**
	 * Builds one part information DTO through the helper and stores it under pName, replacing any
	 * earlier row with that name.
	 */
	private void setPartInfoGUIToDTO(String pName, String pSize,
			String pIntFieldName, Object pHyperLink, String pHelpText) {
		gPartInfoGuiToDtosMap.put(pName, integrationMessageHelper.setPartInfoGUIToDTO(pName, pSize,
				pIntFieldName, pHyperLink, pHelpText));
	}

	/**
	 * Builds one catalog sell line DTO through the helper and stores it under pName, replacing any
	 * earlier row with that name.
	 */
	private void setCtlgSellLineGUIToDTO(String pName, String pSize,
			String pType, String pOtherChar, String pForceUcase,
			String pHelpText) {
		gCtlgSellLineGuiToDtosMap.put(pName,
				integrationMessageHelper.setCtlgSellLineGUIToDTO(pName, pSize, pType,
						pOtherChar, pForceUcase, pHelpText));
	}

	/**
	 * Builds the DTOs from the current screen values.
	 */
	private void setDTO() {
		// Clearing first means a row dropped from the list below also disappears from the screen
		// maps, and so from check.
		gPartInfoGuiToDtosMap.clear();
		gCtlgSellLineGuiToDtosMap.clear();

		
		// For the first four rows, the integration field name is the fixed row name. For Field1 to
		// Field5, it comes from that row's own text field. Help text passes through
		// WHUtility.replaceAllQuotesAndBackslash before it is stored.
		setPartInfoGUIToDTO("Local Branch on Hand", integrationMessageGUI.lLocalBranchFSField
				.getText(), "Local Branch on Hand",
				integrationMessageGUI.lLocalBranchCombo.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lLocalBranchHTField.getText()));
		
		setPartInfoGUIToDTO("All Branches on Hand", integrationMessageGUI.lAllBranchFSField
				.getText(), "All Branches on Hand",
				integrationMessageGUI.lAllBranchCombo.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lAllBranchHTField.getText()));
		
		setPartInfoGUIToDTO("Sell Price", integrationMessageGUI.lSellPriceFSField
				.getText(), "Sell Price",
				integrationMessageGUI.lPI_SellPriceCombo.getSelectedItem(),
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellPriceHTField.getText()));

		setPartInfoGUIToDTO("Core Value", integrationMessageGUI.lCostValueFSField
				.getText(), "Core Value",
				integrationMessageGUI.lPI_CorePriceCombo.getSelectedItem(),
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lCoreValuesHTField.getText()));

		setPartInfoGUIToDTO("Field1", integrationMessageGUI.lField1FSField
				.getText(), integrationMessageGUI.lCustomerListPriceIFField
				.getText(), integrationMessageGUI.lPI_Field1_Combo
				.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField1HTField.getText()));

		setPartInfoGUIToDTO("Field2", integrationMessageGUI.lField2FSField
				.getText(), WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lCostIFField
				.getText()), 
				integrationMessageGUI.lPI_Field2_Combo
				.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField2HTField.getText()));

		setPartInfoGUIToDTO("Field3", integrationMessageGUI.lField3FSField
				.getText(), WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lProfit1IFField
				.getText()), 
				integrationMessageGUI.lPI_Field3_Combo
				.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField3HTField.getText()));

		setPartInfoGUIToDTO("Field4", integrationMessageGUI.lField4FSField
				.getText(), WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lProfit2IFField
				.getText()), 
				integrationMessageGUI.lPI_Field4_Combo.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField4HTField.getText()));

		setPartInfoGUIToDTO("Field5", integrationMessageGUI.lField5FSField
				.getText(), WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lOnTextIFField
				.getText()), 
				integrationMessageGUI.lPI_Field5_Combo
				.getSelectedItem(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField5HTField.getText()));

		// The three text rows carry size "0" and an empty integration name and hyperlink; only
		// their help text comes from the screen.
		setPartInfoGUIToDTO("Part Description", "0", "", "",
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartDescriptionHTField
				.getText()));
		
		setPartInfoGUIToDTO("Part Detail", "0", "", "",
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartDetailHTField
				.getText()));
		
		setPartInfoGUIToDTO("Part Detail2", "0", "", "",
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartDetail_2_HTField
				.getText()));

		// The radio choice is written back to the screen's strURLHTML and then stored as the help
		// text of the "Product Info Format" row, so switching between HTML and URL shows up as a
		// change in check.
		if (integrationMessageGUI.lHTMLRadio.isSelected()) {
			integrationMessageGUI.strURLHTML = "HTML";
		} else {
			integrationMessageGUI.strURLHTML = "URL";
		}

		setPartInfoGUIToDTO("Product Info Format", "0", "", "",
				integrationMessageGUI.strURLHTML);

		// The second part detail's radio choice follows the same path and is stored under "Product
		// Info Format2".
		if (integrationMessageGUI.PartDetail2_lHTMLRadio.isSelected()) {
			integrationMessageGUI.strPartDetail_2_URLHTML = "HTML";
		} else {
			integrationMessageGUI.strPartDetail_2_URLHTML = "URL";
		}

		setPartInfoGUIToDTO("Product Info Format2", "0", "", "",
				integrationMessageGUI.strPartDetail_2_URLHTML);

		// ------------------------------------------------------------------------------
		// Catalog Sell Line DTO

		setCtlgSellLineGUIToDTO("Item Number", integrationMessageGUI.lItemNumFSField
				.getText(), integrationMessageGUI.lItemNoCTField.getText(),
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lItemNumOCField.getText()), 
				integrationMessageGUI.lItemNoFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lItemNumberHTField.getText()));

		// Each catalog row takes its size from the FS field, its type from the CT field, its other
		// characters and help text escaped, and force-uppercase from the check box's getValue().
		setCtlgSellLineGUIToDTO("Product Code", integrationMessageGUI.lProdCodeFSField
				.getText(), integrationMessageGUI.lProdCodeCTField.getText(),
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lProdCodeOCField.getText()), 
				integrationMessageGUI.lProdCodeFUCheck.getValue(),
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lProdCodeHTField.getText()));

		setCtlgSellLineGUIToDTO("Part Number", integrationMessageGUI.lPartNoFSField
				.getText(), integrationMessageGUI.lPartNoCTField.getText(),
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartNoOCField.getText()), 
				integrationMessageGUI.lPartNoFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartNoHTField.getText()));

		// From here on, rows with a combo take their field type from the combo's selected item,
		// cast to String, so those combos must hold String items.
		setCtlgSellLineGUIToDTO("Sell Quantity", integrationMessageGUI.lSellQtyFSField
				.getText(), (String) (integrationMessageGUI.lSellQtyCombo
				.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellQtyOCField.getText()), 
				integrationMessageGUI.lSellQtyFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellQtyHTField.getText()));

		// "Sell Price", "Core Value" and Field1 to Field5 are also part information keys; they do
		// not collide because each kind of row has its own map.
		setCtlgSellLineGUIToDTO("Sell Price", integrationMessageGUI.lSellPriceFS1Field
				.getText(), integrationMessageGUI.lSellPriceCTField.getText(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellPriceOCField.getText()), 
				integrationMessageGUI.lSellPriceFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellPrice1HTField.getText()));

		setCtlgSellLineGUIToDTO("Core Value", integrationMessageGUI.lCoreValueFS1Field
				.getText(), integrationMessageGUI.lCoreValueCTField.getText(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lCoreValueOCField.getText()), 
				integrationMessageGUI.lCoreValueFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lCoreValue1HTField.getText()));

		setCtlgSellLineGUIToDTO("Part Type Description",
				integrationMessageGUI.lPartTypeDescFSField.getText(), integrationMessageGUI.lPartTypeDescCTField
						.getText(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartTypeDescOCField.getText()), 
				integrationMessageGUI.lPartTypeDescFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartTypeDescHTField.getText()));

		setCtlgSellLineGUIToDTO("Part Footnote", integrationMessageGUI.lPartFootFSField
				.getText(), integrationMessageGUI.lPartFootNoteCTField
				.getText(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartFootOCField.getText()), 
				integrationMessageGUI.lPartFootNoteFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lPartFootNoteHTField.getText()));

		setCtlgSellLineGUIToDTO("Transaction Code", integrationMessageGUI.lTransCodeFSField
				.getText(), (String) (integrationMessageGUI.lTransCodeCombo
				.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lTransCodeOCField.getText()), 
				integrationMessageGUI.lTransCodeFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lTransCodeHTField.getText()));

		setCtlgSellLineGUIToDTO("Sell From", integrationMessageGUI.lSellFormFSField.getText(),
				(String) (integrationMessageGUI.lSellFormCombo.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellFormOCField.getText()), 
				integrationMessageGUI.lSellFormFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lSellFormHTField.getText()));

		setCtlgSellLineGUIToDTO("Transfer From", integrationMessageGUI.lTransferFormFSField
				.getText(), (String) (integrationMessageGUI.lTransFormCombo
				.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lTransferFormOCField.getText()), 
				integrationMessageGUI.lTransferFormFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lTransferFormHTField.getText()));

		setCtlgSellLineGUIToDTO("Back Order Quantity",
				integrationMessageGUI.lBackOrderFSField.getText(), (String) (integrationMessageGUI.lBackOrderQtyCombo
						.getSelectedItem()), 
						WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lBackOrderQtyOCField.getText()), 
						integrationMessageGUI.lBackOrderQtyFUCheck.getValue(), 
						WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lBackOrderQtyHTField.getText()));

		setCtlgSellLineGUIToDTO("Field1", integrationMessageGUI.lField1FS1Field.getText(),
				(String) (integrationMessageGUI.lField1Combo.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField1OCField.getText()), 
				integrationMessageGUI.lField1FUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField11HTField.getText()));

		setCtlgSellLineGUIToDTO("Field2", integrationMessageGUI.lField2FS1Field.getText(),
				(String) (integrationMessageGUI.lField2Combo.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField2OCField.getText()), 
				integrationMessageGUI.lField2FUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField12HTField.getText()));

		setCtlgSellLineGUIToDTO("Field3", integrationMessageGUI.lField3FS1Field.getText(),
				(String) (integrationMessageGUI.lField3Combo.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField3OCField.getText()), 
				integrationMessageGUI.lField3FUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField13HTField.getText()));

		setCtlgSellLineGUIToDTO("Field4", integrationMessageGUI.lField4FS1Field.getText(),
				(String) (integrationMessageGUI.lField4Combo.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField4OCField.getText()), 
				integrationMessageGUI.lField4FUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField14HTField.getText()));

		setCtlgSellLineGUIToDTO("Field5", integrationMessageGUI.lField5FS1Field.getText(),
				(String) (integrationMessageGUI.lField5Combo.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField5OCField.getText()), 
				integrationMessageGUI.lField5FUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lField15HTField.getText()));

		setCtlgSellLineGUIToDTO("Comment Line", integrationMessageGUI.lCommentLineFSField
				.getText(), (String) (integrationMessageGUI.lCommentLineCombo
				.getSelectedItem()), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lCommentLineOCField.getText()), 
				integrationMessageGUI.lCommentLineFUCheck.getValue(), 
				WHUtility.replaceAllQuotesAndBackslash(integrationMessageGUI.lCommentLineHTField.getText()));

	}

	/**
	 * 
	 * @param pPartInfoGUI
	 * @param pPartInfoDTO
	 * @return boolean
	 */
	public boolean comparePartInfoDTO(JX_1_04_WHPartInformationDTO pPartInfoGUI,
			JX_1_04_WHPartInformationDTO pPartInfoDTO) {

		// Two rows match only when all six fields match under compare, so values equal after
		// trimming count as equal and a null matches only another null. In check, the first
		// argument is the baseline row and the second is the screen row, despite the parameter
		// names.
		if (compare(pPartInfoGUI.getField_name(), pPartInfoDTO.getField_name()) == true
				&& compare(pPartInfoGUI.getField_size(), pPartInfoDTO
						.getField_size()) == true
				&& compare(pPartInfoGUI.getHelp_text(), pPartInfoDTO
						.getHelp_text()) == true
				&& compare(pPartInfoGUI.getHyperlink_flag(), pPartInfoDTO
						.getHyperlink_flag()) == true
				&& compare(pPartInfoGUI.getHyperlink_type(), pPartInfoDTO
						.getHyperlink_type()) == true
				&& compare(pPartInfoGUI.getIntegration_field_name(),
						pPartInfoDTO.getIntegration_field_name()) == true) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param pCtlgGUI
	 * @param pCtlgDTO
	 * @return boolean
	 */
	public boolean compareCtlgDTO(WHCatalogSellLineDTO pCtlgGUI, WHCatalogSellLineDTO pCtlgDTO) {

		// Uses the same six-field rule for catalog rows, comparing force_uppercase,
		// other_characters and field_type in place of the hyperlink and integration fields.
		if (compare(pCtlgGUI.getField_name(), pCtlgDTO.getField_name()) == true
				&& compare(pCtlgGUI.getField_size(), pCtlgDTO.getField_size()) == true
				&& compare(pCtlgGUI.getHelp_text(), pCtlgDTO.getHelp_text()) == true
				&& compare(pCtlgGUI.getForce_uppercase(), pCtlgDTO.getForce_uppercase()) == true
				&& compare(pCtlgGUI.getOther_characters(), pCtlgDTO.getOther_characters()) == true
				&& compare(pCtlgGUI.getField_type(), pCtlgDTO.getField_type()) == true) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param pDtoTOGuiField
	 * @param pGuiTODtoField
	 * @return boolean
	 */
	public boolean compare(String pDtoTOGuiField, String pGuiTODtoField) {

		// Example: " 12" and "12 " are equal after trim, but "" and null are not, because two
		// values are equal here only when both are null or both trim to the same text.
		if (pDtoTOGuiField != null && pGuiTODtoField != null) {
			return pDtoTOGuiField.trim().equals(pGuiTODtoField.trim());
		} else {
			if (pDtoTOGuiField == null && pGuiTODtoField == null) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * used to check changes done by user
	 */
	public boolean check() {
		
		gPartInfoGuiToDtosMap.clear();
		gCtlgSellLineGuiToDtosMap.clear();
		// The screen is read fresh on every call, so all edits made since the last load or save
		// are included.
		setDTO();
		
		// A new vector on each call means the diff never carries rows from an earlier check.
		gPartInfoGuiVector = new Vector();
		Set lGuiDtosSet = gPartInfoGuiToDtosMap.keySet();
		Iterator iter = lGuiDtosSet.iterator();
		String element;
		JX_1_04_WHPartInformationDTO dtoToGUI;
		JX_1_04_WHPartInformationDTO GUIToDto;

		// Iterates the screen keys, not the baseline keys. Example: baseline "Sell Price" has size
		// "10" and the screen shows "12", so compare fails on field_size and the screen DTO is
		// added.
		while (iter.hasNext()) {
			element = (String) iter.next();
			
			dtoToGUI = (JX_1_04_WHPartInformationDTO) gPartInfoDtosToGuiMap.get(element);
			GUIToDto = (JX_1_04_WHPartInformationDTO) gPartInfoGuiToDtosMap.get(element);
			if (!comparePartInfoDTO(dtoToGUI, GUIToDto)) {
				gPartInfoGuiVector.add(GUIToDto);
			}
		}

		gCtlgSellLineGuiVector = new Vector();
		Set lParamGUIToDtosSet = gCtlgSellLineGuiToDtosMap.keySet();
		Iterator iter1 = lParamGUIToDtosSet.iterator();
		WHCatalogSellLineDTO dtoToGUI1;
		WHCatalogSellLineDTO GUIToDto1;

		while (iter1.hasNext()) {
			element = (String) iter1.next();
			dtoToGUI1 = (WHCatalogSellLineDTO) gCtlgSellLineDtosToGuiMap.get(element);
			GUIToDto1 = (WHCatalogSellLineDTO) gCtlgSellLineGuiToDtosMap.get(element);

			if (!compareCtlgDTO(dtoToGUI1, GUIToDto1)) {
				gCtlgSellLineGuiVector.add(GUIToDto1);
			}
		}

		// Returns true when either vector holds at least one row.
		if (gPartInfoGuiVector.size() <= 0 && gCtlgSellLineGuiVector.size() <= 0) {
			return false;
		}

		return true;
	}

	/**
	 * Restores the screen from the last loaded or saved values.
	 */
	public void cancel() {

		// The screen is cleared first, so a field with no baseline row ends up blank instead of
		// keeping its edited value.
		clearAll();
		
		if (gPartInfoDtosToGuiMap != null) {
			
			Set set = gPartInfoDtosToGuiMap.keySet();
			Iterator iter = set.iterator();
			String element;
			JX_1_04_WHPartInformationDTO dto;
			
			while (iter.hasNext()) {
				element = (String) iter.next();
				dto = (JX_1_04_WHPartInformationDTO) gPartInfoDtosToGuiMap.get(element);

				// HashMap gives no fixed iteration order, so rows are applied in no particular
				// sequence.
				integrationMessageHelper.setPartInfoDtoToGui(dto);
			}
		}

		if (gCtlgSellLineDtosToGuiMap != null) {
			
			Set set = gCtlgSellLineDtosToGuiMap.keySet();
			Iterator iter = set.iterator();
			String element;
			WHCatalogSellLineDTO dto;
			
			while (iter.hasNext()) {
				element = (String) iter.next();
				dto = (WHCatalogSellLineDTO) gCtlgSellLineDtosToGuiMap.get(element);
				integrationMessageHelper.setCtlgSellLineDtoToGui(dto);
			}
		}
	}	

	/**
	 * Returns to the main screen through the session singleton; it does not check for unsaved
	 * changes.
	 */
	public void exit() {
		WHBackEndSession backEndSession = WHBackEndSession.getInstance();
		backEndSession.showMainScreen();
	
	}

	/**
	 * validate Field Size
	 */
	public boolean validateFieldSize() {
		return integrationMessageHelper.validateFieldSize();
	}

	/**
	 * user to save data
	 * 
	 * @return true if changes were sent to the server
	 * @throws Exception
	 */
	public boolean save() throws Exception {
		// The size check runs first, so invalid sizes stop the save before any row is built or
		// sent.
		if (validateFieldSize()) {
			if (check()) {
				// Returns true once the update has been sent, even if the server reported zero
				// counts and no confirmation was shown; an exception from the call reaches the
				// caller.
				updateIntegrationMessage();
				return true;
			} else {
				// When nothing differs from the baseline, the user is told so and false is
				// returned.
				JOptionPane.showMessageDialog(WHGlobal.getParentPane(),
						"No Changes to Save!", "No Changes",
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
		return false;
	}

	/**
	 * user to get Values
	 * 
	 * @throws Exception
	 */
	public void getIntegrationMsg() throws Exception {
		// The screen is cleared before loading, so any field missing from the response is left
		// blank.
		clearAll();
		
		WHRequestDTO requestDTO = new WHRequestDTO();
		HashMap inputParam1 = new HashMap();

		inputParam1.put("table_names", integrationMessageGUI.getTableName());
		requestDTO
				.setBusinessClassName("org.wh.server.backend.integrationmessages.WHIntegrationMessagesBusiness");
		requestDTO.setBusinessMethodName("getValuesForIntegrationMsg_From_JX1_04");
		requestDTO.setBusinessInputParams(inputParam1);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);
		WHRemotingCommunicator remotingCommunicator = WHRemotingCommunicator.getInstance();
		// A null response loads nothing and leaves the baseline maps as they were.
		HashMap response = remotingCommunicator.invoke(requestDTO);
		
		if (response != null) {
			
			if (response.containsKey("LocalInformationResult")) {
				Vector partInfoDTOVector = (Vector) (response.get("LocalInformationResult"));

				if (partInfoDTOVector != null) {
					for (int i = 0; i < partInfoDTOVector.size(); i++) {
						JX_1_04_WHPartInformationDTO partInfoDTO = (JX_1_04_WHPartInformationDTO) partInfoDTOVector
								.get(i);
						// Rows are keyed by field name and the baseline is not cleared first. A
						// name returned twice keeps the later row, and a name from an earlier load
						// stays unless it is returned again.
						gPartInfoDtosToGuiMap.put(
								partInfoDTO.getField_name(), partInfoDTO);
						integrationMessageHelper.setPartInfoDtoToGui(partInfoDTO);
					}
				}
			}

			if (response.containsKey("getComboValues")) {
				comboResultVector = (Vector) (response.get("getComboValues"));
				// The combo values reach the helper only after the part information rows have
				// already been placed on the screen.
				integrationMessageHelper.setComboResultVector(comboResultVector);
			}

			if (response.containsKey("LocalInformationResult1")) {
				Vector catalogSellLineDTOVector = (Vector) (response
						.get("LocalInformationResult1"));

				if (catalogSellLineDTOVector != null) {
					for (int i = 0; i < catalogSellLineDTOVector.size(); i++) {
						WHCatalogSellLineDTO sellLineDTO = (WHCatalogSellLineDTO) catalogSellLineDTOVector
								.get(i);
						gCtlgSellLineDtosToGuiMap.put(
								sellLineDTO.getField_name(), sellLineDTO);
						integrationMessageHelper.setCtlgSellLineDtoToGui(sellLineDTO);
					}
				}
			}

			// The error key is checked after both row sets are applied, so rows in the same
			// response still reach the screen and the baseline. The exception then carries only
			// the first error's message.
			if (response.containsKey("error")) {
				Vector lResultVector = (Vector) (response.get("error"));
				WHErrorDTO lWHErrorDTO = (WHErrorDTO) lResultVector.get(0);
				throw new Exception(lWHErrorDTO.getErrorMsg());
			}
		}
	}

}
