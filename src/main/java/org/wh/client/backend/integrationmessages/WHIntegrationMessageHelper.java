/*
 * Carries the integration message rows between their DTOs and the screen's fields, in both
 * directions. Each row is matched by its field name to a fixed array of components in the same
 * column order as the screen's rows; null slots mark columns a row does not have and are skipped.
 * The type combos are filled from the server's code and description pairs, which are also kept in
 * two maps so that a sell-line row stores the code but shows the description. A sell-line row
 * moved before setComboResultVector has run finds empty maps and falls back to its raw value.
 * validateFieldSize checks every size field against its own upper limit.
 */
package org.wh.client.backend.integrationmessages;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.components.WHBaseCheckBox;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.common.dto.JX_1_04_WHPartInformationDTO;
import org.wh.common.dto.WHCatalogSellLineDTO;
import org.wh.common.util.WHUtility;

/**
 * Moves the integration message rows between their DTOs and the fields of the screen, fills the
 * type combos, and checks the field sizes.
 */
public class WHIntegrationMessageHelper {

	/** The choices of a part-information link: none, or the part detail it links to. */
	static final String[] LINKS = {"None", "Part Detail", "Part Detail2"};

	/** The hyperlink type of each choice of LINKS. */
	private static final String[] LINK_TYPES = {"", "P1", "P2"};

	/**
	 * The screen whose package fields every method reads or writes directly; it is set once by the
	 * constructor.
	 */
	private WHIntegrationMessagesGUI gGUI = null;

	/** Type code → type description, and back, from the server's combo values. */
	private HashMap gTypeDescriptions = new HashMap();
	/**
	 * Description to code, the reverse of gTypeDescriptions; setComboResultVector rebuilds both
	 * together. If two codes share one description, the later one wins here.
	 */
	private HashMap gTypeCodes = new HashMap();

	public WHIntegrationMessageHelper(WHIntegrationMessagesGUI pGUI) {
		gGUI = pGUI;
	}

	/** The part-information row of the screen as a DTO; pHyperLink is the link combo's choice. */
	public JX_1_04_WHPartInformationDTO setPartInfoGUIToDTO(String pName, String pSize, String pIntFieldName,
			Object pHyperLink, String pHelpText) {
		JX_1_04_WHPartInformationDTO lDTO = new JX_1_04_WHPartInformationDTO();
		lDTO.setField_name(pName);
		lDTO.setField_size(pSize);
		lDTO.setIntegration_field_name(pIntFieldName);
		// Stays empty when pHyperLink is null, "None" or not one of LINKS, so such a row is stored
		// with no link.
		String lLinkType = "";
		// LINKS and LINK_TYPES are matched by index: "Part Detail2" is index 2, so its type is
		// "P2" and the flag becomes "Y"; "None" is index 0 with an empty type, so the flag is "N".
		for (int i = 0; i < LINKS.length; i++) {
			if (LINKS[i].equals(pHyperLink)) {
				lLinkType = LINK_TYPES[i];
			}
		}
		lDTO.setHyperlink_flag(lLinkType.length() > 0 ? "Y" : "N");
		lDTO.setHyperlink_type(lLinkType);
		lDTO.setHelp_text(pHelpText);
		return lDTO;
	}

	/** The sell-line row of the screen as a DTO; pType is the type's description. */
	public WHCatalogSellLineDTO setCtlgSellLineGUIToDTO(String pName, String pSize, String pType,
			String pOtherChar, String pForceUcase, String pHelpText) {
		WHCatalogSellLineDTO lDTO = new WHCatalogSellLineDTO();
		lDTO.setField_name(pName);
		lDTO.setField_size(pSize);
		// The combo shows descriptions but the DTO stores the code, so the description is looked
		// up in gTypeCodes; the description itself, empty when null, is what convertIfNull is
		// given for a description with no code.
		lDTO.setField_type(WHUtility.convertIfNull(gTypeCodes.get(pType), WHUtility.getEmptyIfNull(pType)));
		lDTO.setOther_characters(pOtherChar);
		lDTO.setForce_uppercase(pForceUcase);
		lDTO.setHelp_text(pHelpText);
		return lDTO;
	}

	/** Shows a part-information row in the fields of its name. */
	public void setPartInfoDtoToGui(JX_1_04_WHPartInformationDTO pDTO) {
		String lName = pDTO.getField_name();
		// The two format rows have no fields of their own: the URL or HTML choice travels in the
		// help text, and any value other than "HTML" in any case, null included, becomes "URL".
		// The selected radio follows that string, and its button group clears the other radio.
		if ("Product Info Format".equals(lName)) {
			gGUI.strURLHTML = "HTML".equalsIgnoreCase(pDTO.getHelp_text()) ? "HTML" : "URL";
			(gGUI.strURLHTML.equals("HTML") ? gGUI.lHTMLRadio : gGUI.lURLRadio).setSelected(true);
			return;
		}
		if ("Product Info Format2".equals(lName)) {
			gGUI.strPartDetail_2_URLHTML = "HTML".equalsIgnoreCase(pDTO.getHelp_text()) ? "HTML" : "URL";
			(gGUI.strPartDetail_2_URLHTML.equals("HTML") ? gGUI.PartDetail2_lHTMLRadio : gGUI.PartDetail2_lURLRadio).setSelected(true);
			return;
		}
		// An unknown field name gives null, and the row is ignored.
		JComponent[] lFields = getPartInfoFields(lName);
		if (lFields == null) {
			return;
		}
		// setText skips null slots, so the description and detail rows, which have only a help
		// text field, set just that.
		setText(lFields[0], pDTO.getField_size());
		setText(lFields[1], pDTO.getIntegration_field_name());
		// Only the nine rows with a link combo reach this. The combo goes back to "None" first, so
		// a row whose flag is not "Y", or whose type matches no LINK_TYPES entry, does not keep
		// the choice of an earlier load.
		if (lFields[2] != null) {
			((JComboBox) lFields[2]).setSelectedIndex(0);
			for (int i = 0; i < LINK_TYPES.length; i++) {
				if ("Y".equalsIgnoreCase(pDTO.getHyperlink_flag()) && LINK_TYPES[i].equalsIgnoreCase(pDTO.getHyperlink_type())) {
					((JComboBox) lFields[2]).setSelectedIndex(i);
				}
			}
		}
		setText(lFields[3], pDTO.getHelp_text());
	}//End of method setPartInfoDtoToGui

	/** Shows a sell-line row in the fields of its name. */
	public void setCtlgSellLineDtoToGui(WHCatalogSellLineDTO pDTO) {
		// Sell-line "Sell Price" and "Core Value" map to their own FS1 and help fields, not to the
		// part-information ones with the same captions.
		JComponent[] lFields = getSellLineFields(pDTO.getField_name());
		if (lFields == null) {
			return;
		}
		// The DTO holds the type code and the screen shows its description from gTypeDescriptions;
		// the code itself is given to convertIfNull for a code that was not loaded.
		String lType = WHUtility.convertIfNull(gTypeDescriptions.get(pDTO.getField_type()), WHUtility.getEmptyIfNull(pDTO.getField_type()));
		setText(lFields[0], pDTO.getField_size());
		// Slot 1 is a combo for the rows whose type can be chosen and a read-only text field for
		// the rest.
		if (lFields[1] instanceof JComboBox) {
			// The combo's listener sets what the type allows.
			((JComboBox) lFields[1]).setSelectedItem(lType);
		} else {
			// A fixed type has no listener, so the enabling is done here: upper case is allowed
			// for Text, AlphaNumeric and Named Characters, other characters only for the last two.
			setText(lFields[1], lType);
			lFields[3].setEnabled(isUpperCaseType(lType));
			lFields[2].setEnabled(lType.equalsIgnoreCase("AlphaNumeric") || lType.equalsIgnoreCase("Named Characters"));
		}
		// The other characters text is written whether or not its field is enabled; the check
		// below is ticked only when the DTO says "Y" and the check is enabled, so a disabled check
		// always shows clear.
		setText(lFields[2], pDTO.getOther_characters());
		((WHBaseCheckBox) lFields[3]).setSelected("Y".equalsIgnoreCase(pDTO.getForce_uppercase()) && lFields[3].isEnabled());
		setText(lFields[4], pDTO.getHelp_text());
	}//End of method setCtlgSellLineDtoToGui

	/** The types: a Vector of String[]{code, description}; the type combos list the descriptions. */
	public void setComboResultVector(Vector pComboResultVector) {
		// Both maps and all eleven type combos are emptied first, so a repeated call leaves no
		// stale pairs or duplicate items; a null or empty vector leaves them all empty.
		gTypeDescriptions.clear();
		gTypeCodes.clear();
		JComboBox[] lCombos = {gGUI.lSellQtyCombo, gGUI.lTransCodeCombo, gGUI.lSellFormCombo, gGUI.lTransFormCombo,
				gGUI.lBackOrderQtyCombo, gGUI.lField1Combo, gGUI.lField2Combo, gGUI.lField3Combo, gGUI.lField4Combo,
				gGUI.lField5Combo, gGUI.lCommentLineCombo};
		for (int i = 0; i < lCombos.length; i++) {
			lCombos[i].removeAllItems();
		}
		for (int i = 0; pComboResultVector != null && i < pComboResultVector.size(); i++) {
			// Each element is a String[] of code then description; the same description is added
			// to every combo in turn.
			String[] lType = (String[]) pComboResultVector.get(i);
			gTypeDescriptions.put(lType[0], lType[1]);
			gTypeCodes.put(lType[1], lType[0]);
			for (int j = 0; j < lCombos.length; j++) {
				lCombos[j].addItem(lType[1]);
			}
		}
	}//End of method setComboResultVector

	/**
	 * Each field size must be a whole number no larger than its field allows; the first that is
	 * not is shown with its message and takes the focus.
	 */
	public boolean validateFieldSize() {
		// Caption, size field and largest size allowed, checked in this order: part information
		// first, then the sell line. Captions such as "Sell Price" appear twice and differ only by
		// their field.
		Object[][] lSizes = {
				{"Local Branch on Hand", gGUI.lLocalBranchFSField, 6},
				{"All Branches on Hand", gGUI.lAllBranchFSField, 6},
				{"Sell Price", gGUI.lSellPriceFSField, 10},
				{"Core Value", gGUI.lCostValueFSField, 10},
				{"Field1", gGUI.lField1FSField, 20},
				{"Field2", gGUI.lField2FSField, 20},
				{"Field3", gGUI.lField3FSField, 20},
				{"Field4", gGUI.lField4FSField, 20},
				{"Field5", gGUI.lField5FSField, 20},
				{"Item Number", gGUI.lItemNumFSField, 4},
				{"Product Code", gGUI.lProdCodeFSField, 4},
				{"Part Number", gGUI.lPartNoFSField, 20},
				{"Sell Quantity", gGUI.lSellQtyFSField, 6},
				{"Sell Price", gGUI.lSellPriceFS1Field, 10},
				{"Core Value", gGUI.lCoreValueFS1Field, 10},
				{"Part Type Description", gGUI.lPartTypeDescFSField, 40},
				{"Part Footnote", gGUI.lPartFootFSField, 80},
				{"Transaction Code", gGUI.lTransCodeFSField, 2},
				{"Sell From", gGUI.lSellFormFSField, 10},
				{"Transfer From", gGUI.lTransferFormFSField, 10},
				{"Back Order Quantity", gGUI.lBackOrderFSField, 6},
				{"Field1", gGUI.lField1FS1Field, 20},
				{"Field2", gGUI.lField2FS1Field, 20},
				{"Field3", gGUI.lField3FS1Field, 20},
				{"Field4", gGUI.lField4FS1Field, 20},
				{"Field5", gGUI.lField5FS1Field, 20},
				{"Comment Line", gGUI.lCommentLineFSField, 80}};
		for (int i = 0; i < lSizes.length; i++) {
			JTextField lField = (JTextField) lSizes[i][1];
			int lMaximum = ((Integer) lSizes[i][2]).intValue();
			String lSize = lField.getText().trim();
			// The pattern rejects blank text, signs and spaces, so parseInt sees only digits.
			// Example: "25" in Field1 (limit 20) shows "Field Size of Field1 must be a number from
			// 0 to 20.", the field takes the focus and false is returned without checking the
			// rest.
			if (!lSize.matches("[0-9]+") || Integer.parseInt(lSize) > lMaximum) {
				JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), "Field Size of " + lSizes[i][0]
						+ " must be a number from 0 to " + lMaximum + ".", "Field Size", JOptionPane.ERROR_MESSAGE);
				lField.requestFocus();
				return false;
			}
		}
		return true;
	}//End of method validateFieldSize

	/** Size, integration name, link combo and help text of a part-information row; null if none. */
	private JComponent[] getPartInfoFields(String pName) {
		// Slots are size, integration name, link combo and help text, in the screen's column
		// order. Only Field1 to Field5 have an integration name, and the description and detail
		// rows have only a help text.
		WHIntegrationMessagesGUI lGUI = gGUI;
		if ("Local Branch on Hand".equals(pName)) {
			return new JComponent[] {lGUI.lLocalBranchFSField, null, lGUI.lLocalBranchCombo, lGUI.lLocalBranchHTField};
		}
		if ("All Branches on Hand".equals(pName)) {
			return new JComponent[] {lGUI.lAllBranchFSField, null, lGUI.lAllBranchCombo, lGUI.lAllBranchHTField};
		}
		if ("Sell Price".equals(pName)) {
			return new JComponent[] {lGUI.lSellPriceFSField, null, lGUI.lPI_SellPriceCombo, lGUI.lSellPriceHTField};
		}
		if ("Core Value".equals(pName)) {
			return new JComponent[] {lGUI.lCostValueFSField, null, lGUI.lPI_CorePriceCombo, lGUI.lCoreValuesHTField};
		}
		if ("Field1".equals(pName)) {
			return new JComponent[] {lGUI.lField1FSField, lGUI.lCustomerListPriceIFField, lGUI.lPI_Field1_Combo,
					lGUI.lField1HTField};
		}
		if ("Field2".equals(pName)) {
			return new JComponent[] {lGUI.lField2FSField, lGUI.lCostIFField, lGUI.lPI_Field2_Combo,
					lGUI.lField2HTField};
		}
		if ("Field3".equals(pName)) {
			return new JComponent[] {lGUI.lField3FSField, lGUI.lProfit1IFField, lGUI.lPI_Field3_Combo,
					lGUI.lField3HTField};
		}
		if ("Field4".equals(pName)) {
			return new JComponent[] {lGUI.lField4FSField, lGUI.lProfit2IFField, lGUI.lPI_Field4_Combo,
					lGUI.lField4HTField};
		}
		if ("Field5".equals(pName)) {
			return new JComponent[] {lGUI.lField5FSField, lGUI.lOnTextIFField, lGUI.lPI_Field5_Combo,
					lGUI.lField5HTField};
		}
		if ("Part Description".equals(pName)) {
			return new JComponent[] {null, null, null, lGUI.lPartDescriptionHTField};
		}
		if ("Part Detail".equals(pName)) {
			return new JComponent[] {null, null, null, lGUI.lPartDetailHTField};
		}
		if ("Part Detail2".equals(pName)) {
			return new JComponent[] {null, null, null, lGUI.lPartDetail_2_HTField};
		}
		return null;
	}

	/** Size, type, other characters, upper case and help text of a sell-line row; null if none. */
	private JComponent[] getSellLineFields(String pName) {
		// Slots are size, type, other characters, upper-case check and help text. The type slot is
		// a combo for Sell Quantity, Transaction Code, Sell From, Transfer From, Back Order
		// Quantity, Field1 to Field5 and Comment Line, and a read-only text field for the others.
		WHIntegrationMessagesGUI lGUI = gGUI;
		if ("Item Number".equals(pName)) {
			return new JComponent[] {lGUI.lItemNumFSField, lGUI.lItemNoCTField, lGUI.lItemNumOCField,
					lGUI.lItemNoFUCheck, lGUI.lItemNumberHTField};
		}
		if ("Product Code".equals(pName)) {
			return new JComponent[] {lGUI.lProdCodeFSField, lGUI.lProdCodeCTField, lGUI.lProdCodeOCField,
					lGUI.lProdCodeFUCheck, lGUI.lProdCodeHTField};
		}
		if ("Part Number".equals(pName)) {
			return new JComponent[] {lGUI.lPartNoFSField, lGUI.lPartNoCTField, lGUI.lPartNoOCField, lGUI.lPartNoFUCheck,
					lGUI.lPartNoHTField};
		}
		if ("Sell Quantity".equals(pName)) {
			return new JComponent[] {lGUI.lSellQtyFSField, lGUI.lSellQtyCombo, lGUI.lSellQtyOCField,
					lGUI.lSellQtyFUCheck, lGUI.lSellQtyHTField};
		}
		if ("Sell Price".equals(pName)) {
			return new JComponent[] {lGUI.lSellPriceFS1Field, lGUI.lSellPriceCTField, lGUI.lSellPriceOCField,
					lGUI.lSellPriceFUCheck, lGUI.lSellPrice1HTField};
		}
		if ("Core Value".equals(pName)) {
			return new JComponent[] {lGUI.lCoreValueFS1Field, lGUI.lCoreValueCTField, lGUI.lCoreValueOCField,
					lGUI.lCoreValueFUCheck, lGUI.lCoreValue1HTField};
		}
		if ("Part Type Description".equals(pName)) {
			return new JComponent[] {lGUI.lPartTypeDescFSField, lGUI.lPartTypeDescCTField, lGUI.lPartTypeDescOCField,
					lGUI.lPartTypeDescFUCheck, lGUI.lPartTypeDescHTField};
		}
		if ("Part Footnote".equals(pName)) {
			return new JComponent[] {lGUI.lPartFootFSField, lGUI.lPartFootNoteCTField, lGUI.lPartFootOCField,
					lGUI.lPartFootNoteFUCheck, lGUI.lPartFootNoteHTField};
		}
		if ("Transaction Code".equals(pName)) {
			return new JComponent[] {lGUI.lTransCodeFSField, lGUI.lTransCodeCombo, lGUI.lTransCodeOCField,
					lGUI.lTransCodeFUCheck, lGUI.lTransCodeHTField};
		}
		if ("Sell From".equals(pName)) {
			return new JComponent[] {lGUI.lSellFormFSField, lGUI.lSellFormCombo, lGUI.lSellFormOCField,
					lGUI.lSellFormFUCheck, lGUI.lSellFormHTField};
		}
		if ("Transfer From".equals(pName)) {
			return new JComponent[] {lGUI.lTransferFormFSField, lGUI.lTransFormCombo, lGUI.lTransferFormOCField,
					lGUI.lTransferFormFUCheck, lGUI.lTransferFormHTField};
		}
		if ("Back Order Quantity".equals(pName)) {
			return new JComponent[] {lGUI.lBackOrderFSField, lGUI.lBackOrderQtyCombo, lGUI.lBackOrderQtyOCField,
					lGUI.lBackOrderQtyFUCheck, lGUI.lBackOrderQtyHTField};
		}
		if ("Field1".equals(pName)) {
			return new JComponent[] {lGUI.lField1FS1Field, lGUI.lField1Combo, lGUI.lField1OCField, lGUI.lField1FUCheck,
					lGUI.lField11HTField};
		}
		if ("Field2".equals(pName)) {
			return new JComponent[] {lGUI.lField2FS1Field, lGUI.lField2Combo, lGUI.lField2OCField, lGUI.lField2FUCheck,
					lGUI.lField12HTField};
		}
		if ("Field3".equals(pName)) {
			return new JComponent[] {lGUI.lField3FS1Field, lGUI.lField3Combo, lGUI.lField3OCField, lGUI.lField3FUCheck,
					lGUI.lField13HTField};
		}
		if ("Field4".equals(pName)) {
			return new JComponent[] {lGUI.lField4FS1Field, lGUI.lField4Combo, lGUI.lField4OCField, lGUI.lField4FUCheck,
					lGUI.lField14HTField};
		}
		if ("Field5".equals(pName)) {
			return new JComponent[] {lGUI.lField5FS1Field, lGUI.lField5Combo, lGUI.lField5OCField, lGUI.lField5FUCheck,
					lGUI.lField15HTField};
		}
		if ("Comment Line".equals(pName)) {
			return new JComponent[] {lGUI.lCommentLineFSField, lGUI.lCommentLineCombo, lGUI.lCommentLineOCField,
					lGUI.lCommentLineFUCheck, lGUI.lCommentLineHTField};
		}
		return null;
	}

	/** Text types may be forced to upper case. */
	private static boolean isUpperCaseType(String pType) {
		// Compared without regard to case; every other type leaves the upper-case check disabled
		// on a fixed-type row.
		return pType.equalsIgnoreCase("Text") || pType.equalsIgnoreCase("AlphaNumeric") || pType.equalsIgnoreCase("Named Characters");
	}

	/**
	 * A null slot is skipped, so callers pass a row's missing columns as they are; any other slot
	 * must be a JTextField for the cast to hold.
	 */
	private static void setText(JComponent pField, String pText) {
		if (pField != null) {
			((JTextField) pField).setText(WHUtility.getEmptyIfNull(pText));
		}
	}
}
