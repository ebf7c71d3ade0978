/*
 * Builds the integration messages screen for the interface table chosen in the back-end menu: a
 * Part Information grid and a Catalog Sell Line grid in one scroll pane, with Save, Cancel and
 * Exit below. The components are package fields because WHIntegrationMessageHelper reads and
 * writes them directly, matching rows by caption to arrays in the same column order as the rows
 * built here. The constructor builds the layout, then the business object and one action listener
 * shared by the buttons, the first format radios and ten type combos. Each load reads the table
 * chosen in the menu and asks the business object to fetch its messages.
 */
package org.wh.client.backend.integrationmessages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.components.WHBaseButton;
import org.wh.client.components.WHBaseCheckBox;
import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.guiframework.WHChildPane;

/**
 * The integration messages screen of the table chosen in the back-end menu: for each part
 * information field its size, integration name, link and help text, and for each catalog sell-line
 * field its size, type, other characters, upper case and help text.
 */
public class WHIntegrationMessagesGUI extends WHChildPane {

	// Part information: size (FS), integration field name (IF), link (combo), help text (HT)
	JTextField lLocalBranchFSField = sizeField(), lAllBranchFSField = sizeField(), lSellPriceFSField = sizeField(),
			lCostValueFSField = sizeField(), lField1FSField = sizeField(), lField2FSField = sizeField(),
			lField3FSField = sizeField(), lField4FSField = sizeField(), lField5FSField = sizeField();
	/**
	 * Integration names exist only for Field1 to Field5; each passes 30 to WHMaxCharTextField.
	 */
	JTextField lCustomerListPriceIFField = textField(30), lCostIFField = textField(30), lProfit1IFField = textField(30),
			lProfit2IFField = textField(30), lOnTextIFField = textField(30);
	/**
	 * Link combos of the nine part-information rows that can link; their items are LINKS, whose
	 * positions the helper maps to hyperlink types.
	 */
	JComboBox lLocalBranchCombo = linkCombo(), lAllBranchCombo = linkCombo(), lPI_SellPriceCombo = linkCombo(),
			lPI_CorePriceCombo = linkCombo(), lPI_Field1_Combo = linkCombo(), lPI_Field2_Combo = linkCombo(),
			lPI_Field3_Combo = linkCombo(), lPI_Field4_Combo = linkCombo(), lPI_Field5_Combo = linkCombo();
	/**
	 * Help text fields of the part-information rows; the Part Description and Part Detail rows
	 * have nothing else.
	 */
	JTextField lLocalBranchHTField = helpField(), lAllBranchHTField = helpField(), lSellPriceHTField = helpField(),
			lCoreValuesHTField = helpField(), lField1HTField = helpField(), lField2HTField = helpField(),
			lField3HTField = helpField(), lField4HTField = helpField(), lField5HTField = helpField(),
			lPartDescriptionHTField = helpField(), lPartDetailHTField = helpField(), lPartDetail_2_HTField = helpField();
	/**
	 * Radios of the first product info format; the helper selects one of them from the stored
	 * format.
	 */
	JRadioButton lURLRadio = new JRadioButton("URL"), lHTMLRadio = new JRadioButton("HTML");
	/**
	 * Radios of the second product info format, shown on the Product Info Format2 row.
	 */
	JRadioButton PartDetail2_lURLRadio = new JRadioButton("URL"), PartDetail2_lHTMLRadio = new JRadioButton("HTML");

	// Catalog sell line: size (FS, FS1), type (CT fixed, or combo), other characters (OC), upper
	// case (FU), help text (HT)
	JTextField lItemNumFSField = sizeField(), lProdCodeFSField = sizeField(), lPartNoFSField = sizeField(),
			lSellQtyFSField = sizeField(), lSellPriceFS1Field = sizeField(), lCoreValueFS1Field = sizeField(),
			lPartTypeDescFSField = sizeField(), lPartFootFSField = sizeField(), lTransCodeFSField = sizeField(),
			lSellFormFSField = sizeField(), lTransferFormFSField = sizeField(), lBackOrderFSField = sizeField(),
			lField1FS1Field = sizeField(), lField2FS1Field = sizeField(), lField3FS1Field = sizeField(),
			lField4FS1Field = sizeField(), lField5FS1Field = sizeField(), lCommentLineFSField = sizeField();
	/**
	 * Read-only type fields of the seven sell-line rows whose type cannot be chosen; the helper
	 * writes the type description into them.
	 */
	JTextField lItemNoCTField = typeField(), lProdCodeCTField = typeField(), lPartNoCTField = typeField(),
			lSellPriceCTField = typeField(), lCoreValueCTField = typeField(), lPartTypeDescCTField = typeField(),
			lPartFootNoteCTField = typeField();
	/**
	 * Type combos of the rows whose type can be chosen; they start empty and are filled with the
	 * type descriptions by the helper's setComboResultVector.
	 */
	JComboBox lSellQtyCombo = new JComboBox(), lTransCodeCombo = new JComboBox(), lSellFormCombo = new JComboBox(),
			lTransFormCombo = new JComboBox(), lBackOrderQtyCombo = new JComboBox(), lField1Combo = new JComboBox(),
			lField2Combo = new JComboBox(), lField3Combo = new JComboBox(), lField4Combo = new JComboBox(),
			lField5Combo = new JComboBox(), lCommentLineCombo = new JComboBox();
	/**
	 * Other characters fields; on a fixed-type row the helper enables them only for the
	 * AlphaNumeric and Named Characters types.
	 */
	JTextField lItemNumOCField = textField(20), lProdCodeOCField = textField(20), lPartNoOCField = textField(20),
			lSellQtyOCField = textField(20), lSellPriceOCField = textField(20), lCoreValueOCField = textField(20),
			lPartTypeDescOCField = textField(20), lPartFootOCField = textField(20), lTransCodeOCField = textField(20),
			lSellFormOCField = textField(20), lTransferFormOCField = textField(20), lBackOrderQtyOCField = textField(20),
			lField1OCField = textField(20), lField2OCField = textField(20), lField3OCField = textField(20),
			lField4OCField = textField(20), lField5OCField = textField(20), lCommentLineOCField = textField(20);
	WHBaseCheckBox lItemNoFUCheck = upperCheck(), lProdCodeFUCheck = upperCheck(), lPartNoFUCheck = upperCheck(),
			lSellQtyFUCheck = upperCheck(), lSellPriceFUCheck = upperCheck(), lCoreValueFUCheck = upperCheck(),
			lPartTypeDescFUCheck = upperCheck(), lPartFootNoteFUCheck = upperCheck(), lTransCodeFUCheck = upperCheck(),
			lSellFormFUCheck = upperCheck(), lTransferFormFUCheck = upperCheck(), lBackOrderQtyFUCheck = upperCheck(),
			lField1FUCheck = upperCheck(), lField2FUCheck = upperCheck(), lField3FUCheck = upperCheck(),
			lField4FUCheck = upperCheck(), lField5FUCheck = upperCheck(), lCommentLineFUCheck = upperCheck();
	/**
	 * Help text fields of the sell-line rows; Field1 to Field5 use the names 11 to 15, distinct
	 * from lField1HTField to lField5HTField of the part-information grid.
	 */
	JTextField lItemNumberHTField = helpField(), lProdCodeHTField = helpField(), lPartNoHTField = helpField(),
			lSellQtyHTField = helpField(), lSellPrice1HTField = helpField(), lCoreValue1HTField = helpField(),
			lPartTypeDescHTField = helpField(), lPartFootNoteHTField = helpField(), lTransCodeHTField = helpField(),
			lSellFormHTField = helpField(), lTransferFormHTField = helpField(), lBackOrderQtyHTField = helpField(),
			lField11HTField = helpField(), lField12HTField = helpField(), lField13HTField = helpField(),
			lField14HTField = helpField(), lField15HTField = helpField(), lCommentLineHTField = helpField();

	/**
	 * The buttons' actions go to the shared listener built in the constructor.
	 */
	WHBaseButton lSaveButton = new WHBaseButton("Save");
	WHBaseButton lCancelButton = new WHBaseButton("Cancel");
	WHBaseButton lExitButton = new WHBaseButton("Exit");

	/** Set when a radio or combo of the screen has fired. */
	boolean screenUpdated = false;
	/** The product info format: "URL" or "HTML". */
	String strURLHTML = "URL";
	/** The second product info format: "URL" or "HTML". */
	String strPartDetail_2_URLHTML = "URL";

	/**
	 * Set by whenLoad and null until the first load.
	 */
	private String gTableName = null;
	/**
	 * Created in the constructor with this screen and also handed to the listener.
	 */
	private WHIntegrationMessagesBusiness gWHIntegrationMessagesBusiness = null;
	/**
	 * Both grids use GridBagLayout: row 0 holds the header, later rows the fields, and column 0
	 * the caption.
	 */
	private JPanel gPartInfoPanel = new JPanel(new GridBagLayout());
	private JPanel gSellLinePanel = new JPanel(new GridBagLayout());

	/**
	 * Builds the layout, then the business object and one listener; the listener is given the
	 * business object before it is attached to anything, so no action can reach it without one.
	 */
	public WHIntegrationMessagesGUI() {
		makeGUI();
		gWHIntegrationMessagesBusiness = new WHIntegrationMessagesBusiness(this);
		WHIntegrationMessagesActionListener lListener = new WHIntegrationMessagesActionListener(this);
		lListener.setWHIntegrationMessagesBusiness(gWHIntegrationMessagesBusiness);
		// Only the first product info format radios are in this list; the second pair gets no
		// listener here.
		AbstractButton[] lButtons = {lSaveButton, lCancelButton, lExitButton, lURLRadio, lHTMLRadio};
		for (int i = 0; i < lButtons.length; i++) {
			lButtons[i].addActionListener(lListener);
		}
		// Ten of the eleven type combos; lSellQtyCombo is left out, so a change of its type
		// reaches no listener from here.
		JComboBox[] lTypeCombos = {lTransCodeCombo, lSellFormCombo, lTransFormCombo, lBackOrderQtyCombo, lField1Combo,
				lField2Combo, lField3Combo, lField4Combo, lField5Combo, lCommentLineCombo};
		for (int i = 0; i < lTypeCombos.length; i++) {
			lTypeCombos[i].addActionListener(lListener);
		}
	}

	/**
	 * Each addRow lists components in the header's column order after the caption; the helper's
	 * getPartInfoFields and getSellLineFields return the same components in the same order.
	 */
	private void makeGUI() {
		addHeader(gPartInfoPanel, new String[] {"Field", "Size", "Integration Name", "Link", "Help Text"});
		addRow(gPartInfoPanel, 1, "Local Branch on Hand", new JComponent[] {lLocalBranchFSField, null, lLocalBranchCombo, lLocalBranchHTField});
		addRow(gPartInfoPanel, 2, "All Branches on Hand", new JComponent[] {lAllBranchFSField, null, lAllBranchCombo, lAllBranchHTField});
		addRow(gPartInfoPanel, 3, "Sell Price", new JComponent[] {lSellPriceFSField, null, lPI_SellPriceCombo, lSellPriceHTField});
		addRow(gPartInfoPanel, 4, "Core Value", new JComponent[] {lCostValueFSField, null, lPI_CorePriceCombo, lCoreValuesHTField});
		addRow(gPartInfoPanel, 5, "Field1", new JComponent[] {lField1FSField, lCustomerListPriceIFField, lPI_Field1_Combo, lField1HTField});
		addRow(gPartInfoPanel, 6, "Field2", new JComponent[] {lField2FSField, lCostIFField, lPI_Field2_Combo, lField2HTField});
		addRow(gPartInfoPanel, 7, "Field3", new JComponent[] {lField3FSField, lProfit1IFField, lPI_Field3_Combo, lField3HTField});
		addRow(gPartInfoPanel, 8, "Field4", new JComponent[] {lField4FSField, lProfit2IFField, lPI_Field4_Combo, lField4HTField});
		addRow(gPartInfoPanel, 9, "Field5", new JComponent[] {lField5FSField, lOnTextIFField, lPI_Field5_Combo, lField5HTField});
		addRow(gPartInfoPanel, 10, "Part Description", new JComponent[] {null, null, null, lPartDescriptionHTField});
		addRow(gPartInfoPanel, 11, "Part Detail", new JComponent[] {null, null, null, lPartDetailHTField});
		addRow(gPartInfoPanel, 12, "Part Detail2", new JComponent[] {null, null, null, lPartDetail_2_HTField});
		// The two format rows put their radio panel under Help Text, because their first three
		// slots are null.
		addRow(gPartInfoPanel, 13, "Product Info Format", new JComponent[] {null, null, null, radios(lURLRadio, lHTMLRadio)});
		addRow(gPartInfoPanel, 14, "Product Info Format2", new JComponent[] {null, null, null, radios(PartDetail2_lURLRadio, PartDetail2_lHTMLRadio)});

		addHeader(gSellLinePanel, new String[] {"Field", "Size", "Type", "Other Characters", "Upper Case", "Help Text"});
		addRow(gSellLinePanel, 1, "Item Number", new JComponent[] {lItemNumFSField, lItemNoCTField, lItemNumOCField, lItemNoFUCheck, lItemNumberHTField});
		addRow(gSellLinePanel, 2, "Product Code", new JComponent[] {lProdCodeFSField, lProdCodeCTField, lProdCodeOCField, lProdCodeFUCheck, lProdCodeHTField});
		addRow(gSellLinePanel, 3, "Part Number", new JComponent[] {lPartNoFSField, lPartNoCTField, lPartNoOCField, lPartNoFUCheck, lPartNoHTField});
		addRow(gSellLinePanel, 4, "Sell Quantity", new JComponent[] {lSellQtyFSField, lSellQtyCombo, lSellQtyOCField, lSellQtyFUCheck, lSellQtyHTField});
		addRow(gSellLinePanel, 5, "Sell Price", new JComponent[] {lSellPriceFS1Field, lSellPriceCTField, lSellPriceOCField, lSellPriceFUCheck, lSellPrice1HTField});
		addRow(gSellLinePanel, 6, "Core Value", new JComponent[] {lCoreValueFS1Field, lCoreValueCTField, lCoreValueOCField, lCoreValueFUCheck, lCoreValue1HTField});
		addRow(gSellLinePanel, 7, "Part Type Description", new JComponent[] {lPartTypeDescFSField, lPartTypeDescCTField, lPartTypeDescOCField, lPartTypeDescFUCheck, lPartTypeDescHTField});
		addRow(gSellLinePanel, 8, "Part Footnote", new JComponent[] {lPartFootFSField, lPartFootNoteCTField, lPartFootOCField, lPartFootNoteFUCheck, lPartFootNoteHTField});
		addRow(gSellLinePanel, 9, "Transaction Code", new JComponent[] {lTransCodeFSField, lTransCodeCombo, lTransCodeOCField, lTransCodeFUCheck, lTransCodeHTField});
		addRow(gSellLinePanel, 10, "Sell From", new JComponent[] {lSellFormFSField, lSellFormCombo, lSellFormOCField, lSellFormFUCheck, lSellFormHTField});
		addRow(gSellLinePanel, 11, "Transfer From", new JComponent[] {lTransferFormFSField, lTransFormCombo, lTransferFormOCField, lTransferFormFUCheck, lTransferFormHTField});
		addRow(gSellLinePanel, 12, "Back Order Quantity", new JComponent[] {lBackOrderFSField, lBackOrderQtyCombo, lBackOrderQtyOCField, lBackOrderQtyFUCheck, lBackOrderQtyHTField});
		addRow(gSellLinePanel, 13, "Field1", new JComponent[] {lField1FS1Field, lField1Combo, lField1OCField, lField1FUCheck, lField11HTField});
		addRow(gSellLinePanel, 14, "Field2", new JComponent[] {lField2FS1Field, lField2Combo, lField2OCField, lField2FUCheck, lField12HTField});
		addRow(gSellLinePanel, 15, "Field3", new JComponent[] {lField3FS1Field, lField3Combo, lField3OCField, lField3FUCheck, lField13HTField});
		addRow(gSellLinePanel, 16, "Field4", new JComponent[] {lField4FS1Field, lField4Combo, lField4OCField, lField4FUCheck, lField14HTField});
		addRow(gSellLinePanel, 17, "Field5", new JComponent[] {lField5FS1Field, lField5Combo, lField5OCField, lField5FUCheck, lField15HTField});
		addRow(gSellLinePanel, 18, "Comment Line", new JComponent[] {lCommentLineFSField, lCommentLineCombo, lCommentLineOCField, lCommentLineFUCheck, lCommentLineHTField});

		// The two grids are stacked vertically so they scroll together in one scroll pane.
		JPanel lFieldsPanel = new JPanel();
		lFieldsPanel.setLayout(new BoxLayout(lFieldsPanel, BoxLayout.Y_AXIS));
		gPartInfoPanel.setBorder(BorderFactory.createTitledBorder("Part Information"));
		gSellLinePanel.setBorder(BorderFactory.createTitledBorder("Catalog Sell Line"));
		lFieldsPanel.add(gPartInfoPanel);
		lFieldsPanel.add(gSellLinePanel);
		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lButtonPanel.add(lSaveButton);
		lButtonPanel.add(lCancelButton);
		lButtonPanel.add(lExitButton);
		JPanel lMainPanel = new JPanel(new BorderLayout());
		JScrollPane lFieldsPane = new JScrollPane(lFieldsPanel);
		// A small preferred size lets the screen's viewport stretch the main panel to its own size,
		// so the fields scroll and the buttons stay in sight.
		lFieldsPane.setPreferredSize(new Dimension(200, 100));
		lMainPanel.add(lFieldsPane, BorderLayout.CENTER);
		lMainPanel.add(lButtonPanel, BorderLayout.SOUTH);
		getViewport().add(lMainPanel);
	}//End of method makeGUI

	/**
	 * Title i goes to column i of row 0, so the first title sits over the captions.
	 */
	private static void addHeader(JPanel pPanel, String[] pTitles) {
		for (int i = 0; i < pTitles.length; i++) {
			pPanel.add(new JLabel(pTitles[i]), constraints(i, 0));
		}
	}

	/** A row: its caption in column 0, then pComponents (null leaves a cell empty). */
	private static void addRow(JPanel pPanel, int pRow, String pCaption, JComponent[] pComponents) {
		// Component i goes to column i + 1; a null slot adds nothing but still uses its column
		// number, so later cells stay under their headers.
		pPanel.add(new JLabel(pCaption), constraints(0, pRow));
		for (int i = 0; i < pComponents.length; i++) {
			if (pComponents[i] != null) {
				pPanel.add(pComponents[i], constraints(i + 1, pRow));
			}
		}
	}

	/**
	 * A new constraints object for each cell, anchored west with 1 pixel above and below and 4 at
	 * each side.
	 */
	private static GridBagConstraints constraints(int pColumn, int pRow) {
		GridBagConstraints lConstraints = new GridBagConstraints();
		lConstraints.gridx = pColumn;
		lConstraints.gridy = pRow;
		lConstraints.anchor = GridBagConstraints.WEST;
		lConstraints.insets = new Insets(1, 4, 1, 4);
		return lConstraints;
	}

	/**
	 * The button group makes the pair exclusive; URL starts selected, matching the "URL" default
	 * of both format strings.
	 */
	private static JPanel radios(JRadioButton pURLRadio, JRadioButton pHTMLRadio) {
		ButtonGroup lGroup = new ButtonGroup();
		lGroup.add(pURLRadio);
		lGroup.add(pHTMLRadio);
		pURLRadio.setSelected(true);
		JPanel lPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		lPanel.add(pURLRadio);
		lPanel.add(pHTMLRadio);
		return lPanel;
	}

	/**
	 * Built as a WHWholeNumberTextField with 3, at a 40 by 20 preferred size; validateFieldSize
	 * still checks each text against its own limit.
	 */
	private static JTextField sizeField() {
		JTextField lField = new WHWholeNumberTextField(3);
		lField.setPreferredSize(new Dimension(40, 20));
		return lField;
	}

	/**
	 * pMaxChar goes straight to WHMaxCharTextField, with a 130 by 20 preferred size.
	 */
	private static JTextField textField(int pMaxChar) {
		JTextField lField = new WHMaxCharTextField(pMaxChar);
		lField.setPreferredSize(new Dimension(130, 20));
		return lField;
	}

	/**
	 * Help text fields pass 255 to WHMaxCharTextField and are the widest cells, at 330 pixels.
	 */
	private static JTextField helpField() {
		JTextField lField = new WHMaxCharTextField(255);
		lField.setPreferredSize(new Dimension(330, 20));
		return lField;
	}

	/**
	 * Not editable: the type of these rows is fixed and only the helper sets their text.
	 */
	private static JTextField typeField() {
		JTextField lField = new JTextField();
		lField.setEditable(false);
		lField.setPreferredSize(new Dimension(130, 20));
		return lField;
	}

	/**
	 * A new combo for each row, so each keeps its own selection; the items are LINKS in order,
	 * which the helper maps by index to LINK_TYPES.
	 */
	private static JComboBox linkCombo() {
		return new JComboBox(WHIntegrationMessageHelper.LINKS);
	}

	/**
	 * The helper ticks these checks from a "Y" force-uppercase value.
	 */
	private static WHBaseCheckBox upperCheck() {
		return new WHBaseCheckBox("", "Y", "N");
	}

	/** The name of the interface table chosen in the back-end menu, as of the last load. */
	public String getTableName() {
		return gTableName;
	}

	public boolean whenLoad() throws Exception {
		// The menu pane must be a WHBackEndMenuGUI for this cast; the session turns its table
		// combo's selected display name into the table name of the INTERFACE kind.
		String lDisplayName = (String) ((WHBackEndMenuGUI) WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName.getSelectedItem();
		gTableName = WHBackEndSession.getInstance().getTableName(lDisplayName, "INTERFACE");
		// gTableName is already set here, so getTableName answers with the new table while the
		// messages load.
		gWHIntegrationMessagesBusiness.getIntegrationMsg();
		// Any exception from the lookup or the load reaches the caller; otherwise the load always
		// reports success.
		return true;
	}

	/**
	 * Always lets the screen close; nothing is checked for unsaved changes here.
	 */
	public boolean whenUnLoad() {
		return true;
	}

	public void setMyName() {
		// myName is inherited from WHChildPane.
		myName = "INTEGRATION";
	}

	public void setInitialFocusComponent() {
		// Focus starts on the first size field of the Part Information grid.
		lLocalBranchFSField.requestFocus();
	}
}
