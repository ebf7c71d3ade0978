package org.wh.client.frontend.result.view;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.wh.client.components.WHSellLineTextField;
import org.wh.client.environment.WHStaticData;
import org.wh.common.dto.WHSellLinePropertiesDTO;
import org.wh.common.util.WHUtility;

/**
 * Parts sell line: the fields of a part going to the shopping cart or the POS (item, product
 * code, part number, description, quantity, transaction code, branches, prices, back order,
 * Field1-5 and a comment), the "Last Posted" combo of the result screen, the Enter/Print buttons
 * and the total. Each field takes its length from the sell line property of the same name; a
 * field without a property is not used. The keys of the fields go to WHResultActionListener.
 */
public class WHPartsWorkAreaGUI extends WHBaseWorkAreaGUI {

	private static final long serialVersionUID = 1L;

	/**
	 * Label texts of the configured fields, null for a field that is not used; the cart display
	 * string shows a value only when its label is set.
	 */
	public static String partNoLbltxt;
	public static String partDescLbltxt;
	public static String sellQtyLbltxt;
	public static String transactionCodeLbltxt;
	public static String boQtyLbltxt;
	public static String listPriceLbltxt;
	public static String corePriceLbltxt;
	public static String sellPriceLbltxt;

	public WHSellLineTextField itemNumberText;
	public WHSellLineTextField productCodeText;
	public WHSellLineTextField partNumberText;
	public WHSellLineTextField partDescText;
	public WHSellLineTextField sellQuantityText;
	public WHSellLineTextField transactionCodeText;
	public WHSellLineTextField sellFromText;
	public WHSellLineTextField transferFromText;
	public WHSellLineTextField sellPriceText;
	public WHSellLineTextField coreValueText;
	public WHSellLineTextField backOrderQtyText;
	public WHSellLineTextField field1Text;
	public WHSellLineTextField field2Text;
	public WHSellLineTextField field3Text;
	public WHSellLineTextField field4Text;
	public WHSellLineTextField field5Text;

	public int gItemNumberMaxLength;
	public int gProductCodeMaxLength;
	public int gPartDescMaxLength;
	public int gSellQuantityMaxLength;
	public int gSellPriceMaxLength;
	public int gCoreValueMaxLength;
	public int gPartNumberMaxLength;
	public int gField1MaxLength;
	public int gField2MaxLength;
	public int gField3MaxLength;
	public int gField4MaxLength;
	public int gField5MaxLength;

	/**
	 * Values of the grid record shown in the sell line that have no field of their own.
	 */
	public String gItemNumber;
	public String gPartNumber;
	public String gVendorName;
	public String gLocalBranchOnHand;
	public String gTypeIndicator;
	public String gBusinessPartNumber;
	public String gUserLineCode;
	public String gPartTypeNumber;
	public String gPosPartDesc;
	public String gPosPartComment;
	public String gPos_Part_data;

	public WHPartsWorkAreaGUI(WHResultsGUI pWHResultsGUI) throws Exception {
		gWHResultsGUI = pWHResultsGUI;
		gItemNumberMaxLength = getMaxLength("Item Number");
		gProductCodeMaxLength = getMaxLength("Product Code");
		gPartNumberMaxLength = getMaxLength("Part Number");
		gPartDescMaxLength = getMaxLength("Part Type Description");
		gSellQuantityMaxLength = getMaxLength("Sell Quantity");
		gSellPriceMaxLength = getMaxLength("Sell Price");
		gCoreValueMaxLength = getMaxLength("Core Value");
		gField1MaxLength = getMaxLength("Field1");
		gField2MaxLength = getMaxLength("Field2");
		gField3MaxLength = getMaxLength("Field3");
		gField4MaxLength = getMaxLength("Field4");
		gField5MaxLength = getMaxLength("Field5");

		itemNumberText = createField(gItemNumberMaxLength);
		productCodeText = createField(gProductCodeMaxLength);
		partNumberText = createField(gPartNumberMaxLength);
		partDescText = createField(gPartDescMaxLength);
		sellQuantityText = createField(gSellQuantityMaxLength);
		transactionCodeText = createField(getMaxLength("Transaction Code"));
		sellFromText = createField(getMaxLength("Sell From"));
		transferFromText = createField(getMaxLength("Transfer From"));
		sellPriceText = createField(gSellPriceMaxLength);
		coreValueText = createField(gCoreValueMaxLength);
		backOrderQtyText = createField(getMaxLength("Back Order Quantity"));
		field1Text = createField(gField1MaxLength);
		field2Text = createField(gField2MaxLength);
		field3Text = createField(gField3MaxLength);
		field4Text = createField(gField4MaxLength);
		field5Text = createField(gField5MaxLength);
		gCommentText = createField(getMaxLength("Comment Line"));
		gCommentText.setName("Sell Line Comment");

		partNoLbltxt = getLabelText("Part Number", "Part No");
		partDescLbltxt = getLabelText("Part Type Description", "Description");
		sellQtyLbltxt = getLabelText("Sell Quantity", "Qty");
		transactionCodeLbltxt = getLabelText("Transaction Code", "Trans");
		boQtyLbltxt = getLabelText("Back Order Quantity", "BO Qty");
		listPriceLbltxt = getLabelText("Field1", "List");
		corePriceLbltxt = getLabelText("Core Value", "Core");
		sellPriceLbltxt = getLabelText("Sell Price", "Sell");

		createTotalAndButtons();

		jbInit();

		showTotalSellPrice();
		if (isSellingDisabled()) {
			disableFields();
		}

		JComponent[] lCycle = {itemNumberText, productCodeText, partNumberText, partDescText, sellQuantityText,
				transactionCodeText, sellFromText, transferFromText, sellPriceText, coreValueText, backOrderQtyText,
				field1Text, field2Text, field3Text, field4Text, field5Text, gCommentText, gWHResultsGUI.gCombo,
				gEnterButton, gPrintButton};
		JComponent lFirst = null;
		JComponent lPrevious = null;
		for (int lIndex = 0; lIndex < lCycle.length; lIndex++) {
			if (!lCycle[lIndex].isEnabled()) {
				continue;
			}
			if (lFirst == null) {
				lFirst = lCycle[lIndex];
			} else {
				componentsMap.put(lPrevious, lCycle[lIndex]);
			}
			lPrevious = lCycle[lIndex];
		}
		if (lPrevious != null) {
			componentsMap.put(lPrevious, lFirst);
		}
	}

	/**
	 * Length of a sell line field from its property, 0 when the field is not configured.
	 */
	private int getMaxLength(String pFieldName) {
		WHSellLinePropertiesDTO lProperty = WHStaticData.getGWHResultLayoutManager().getSellLineProperty(pFieldName);
		return WHUtility.isNotNull(lProperty) ? lProperty.getField_size() : 0;
	}

	private String getLabelText(String pFieldName, String pLabel) {
		return WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager().getSellLineProperty(pFieldName)) ? pLabel : null;
	}

	/**
	 * A field limited to its length; a field of length 0 is not configured and stays disabled.
	 */
	private WHSellLineTextField createField(int pMaxLength) {
		WHSellLineTextField lField = new WHSellLineTextField(null, null, Math.max(pMaxLength, 2));
		lField.setDocument(new LimitedDoc(pMaxLength));
		lField.setName("Sell Line Text");
		lField.setEnabled(pMaxLength > 0);
		return lField;
	}

	/**
	 * Builds the layout and binds the keys of the fields and buttons to a new
	 * WHResultActionListener.
	 */
	private void jbInit() throws Exception {
		WHSellLineTextField[] lFields = getSellLineFields();
		bindSellLineKeys("Parts", lFields, itemNumberText);
		HashMap lHelpText = WHStaticData.getGWHResultLayoutManager().getSellLineHelpText();
		String[] lFieldNames = {"Item Number", "Product Code", "Part Number", "Part Type Description",
				"Sell Quantity", "Transaction Code", "Sell From", "Transfer From", "Sell Price", "Core Value",
				"Back Order Quantity", "Field1", "Field2", "Field3", "Field4", "Field5", "Comment Line"};
		for (int lIndex = 0; lIndex < lFields.length; lIndex++) {
			lFields[lIndex].setToolTipText((String) lHelpText.get(lFieldNames[lIndex]));
		}

		JPanel lFieldsPanel = new JPanel(new GridLayout(5, 1));
		lFieldsPanel.add(createRow(new Object[] {"Item:", itemNumberText, "Line:", productCodeText, "Part No:",
				partNumberText, "Desc:", partDescText, "Qty:", sellQuantityText}));
		lFieldsPanel.add(createRow(new Object[] {"Sell:", sellPriceText, "Core:", coreValueText, "Trans:",
				transactionCodeText, "Sell From:", sellFromText, "Transfer From:", transferFromText, "BO Qty:",
				backOrderQtyText}));
		lFieldsPanel.add(createRow(new Object[] {"Field1:", field1Text, "Field2:", field2Text, "Field3:", field3Text,
				"Field4:", field4Text, "Field5:", field5Text}));
		lFieldsPanel.add(createRow(new Object[] {"Comment:", gCommentText}));
		lFieldsPanel.add(createLastPostedPanel());
		layoutSellLine(lFieldsPanel);
	}

	/**
	 * One row of labels and the enabled fields that follow them.
	 */
	private JPanel createRow(Object[] pLabelsAndFields) {
		JPanel lRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
		for (int lIndex = 0; lIndex + 1 < pLabelsAndFields.length; lIndex += 2) {
			JTextField lField = (JTextField) pLabelsAndFields[lIndex + 1];
			if (lField.isEnabled()) {
				lRow.add(new JLabel((String) pLabelsAndFields[lIndex]));
				lRow.add(lField);
			}
		}
		return lRow;
	}

	/**
	 * The text fields of the sell line, in Tab order.
	 */
	private WHSellLineTextField[] getSellLineFields() {
		return new WHSellLineTextField[] {itemNumberText, productCodeText, partNumberText, partDescText,
				sellQuantityText, transactionCodeText, sellFromText, transferFromText, sellPriceText, coreValueText,
				backOrderQtyText, field1Text, field2Text, field3Text, field4Text, field5Text, gCommentText};
	}

	private void disableFields() {
		WHSellLineTextField[] lFields = getSellLineFields();
		for (int lIndex = 0; lIndex < lFields.length; lIndex++) {
			lFields[lIndex].setEditable(false);
			lFields[lIndex].setToolTipText("");
		}
		gEnterButton.setEnabled(false);
		gPrintButton.setEnabled(false);
		gWHResultsGUI.gCombo.setEnabled(false);
	}

	/**
	 * Empties the fields and resets the listener's state. The values of the record shown stay
	 * until the next record fills the line, so a line whose fields are put back still sells.
	 */
	public void clearFields() {
		WHSellLineTextField[] lFields = getSellLineFields();
		for (int lIndex = 0; lIndex < lFields.length; lIndex++) {
			lFields[lIndex].setText("");
		}
		gWHResultActionListener.setAllasNew();
	}

	public JTextField getItemNumberText() {
		return itemNumberText;
	}

	public void setIntialFocusComponent() {
		itemNumberText.grabFocus();
	}
}
