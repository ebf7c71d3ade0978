/*
 * Builds the labor sell line panel on the shared base. The constructor creates length-capped
 * fields, then jbInit binds their keys and lays them out. After that the total is shown and, when
 * selling is off, the whole line is locked. componentsMap gives the Tab order that
 * WHResultsHelper.doNavigate follows. clearLaborFields empties the line and resets the action
 * listener's state, and getItemNumberText exposes the item field.
 */
package org.wh.client.frontend.result.view;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.wh.client.components.WHSellLineTextField;
import org.wh.client.environment.WHStaticData;

/**
 * Labor sell line: item, component, labor operation, hours, rate, extension (hours x rate, filled
 * by WHResultActionListener) and a comment, the "Last Posted" combo of the result screen, the
 * Enter/Print buttons and the total. The keys of the fields go to WHResultActionListener.
 */
public class WHLaborWorkAreaGUI extends WHBaseWorkAreaGUI {

	private static final long serialVersionUID = 1L;

	public WHSellLineTextField gItemText;
	public WHSellLineTextField gComponentText;
	public WHSellLineTextField gLaborOpertionText;
	public WHSellLineTextField gHoursText;
	public WHSellLineTextField gRateText;
	public WHSellLineTextField gExtensionText;

	public WHLaborWorkAreaGUI(WHResultsGUI pWHResultsGUI) throws Exception {
		// Must be set first, since jbInit binds and lays out the combo this screen holds and the
		// Tab chain below refers to it.
		gWHResultsGUI = pWHResultsGUI;
		// Each field gets a maximum length and a display width in columns; the item takes at most
		// 3 characters in a 5-column box.
		gItemText = createField(3, 5);
		gComponentText = createField(30, 15);
		gLaborOpertionText = createField(60, 25);
		gHoursText = createField(6, 5);
		gRateText = createField(8, 6);
		gExtensionText = createField(10, 8);
		gExtensionText.setEditable(false);
		gCommentText = createField(60, 40);
		gCommentText.setName("Sell Line Comment");
		// The total and buttons must exist before jbInit, which binds keys to the buttons and
		// places the total in the layout.
		createTotalAndButtons();

		jbInit();

		// Runs after jbInit because, when the combo has items, it calls the action listener that
		// jbInit creates.
		showTotalSellPrice();
		// With no POS and the USE SHOPPING CART parameter set to "N", the fields become read-only
		// and the buttons and combo are disabled.
		if (isSellingDisabled()) {
			WHSellLineTextField[] lFields = {gItemText, gComponentText, gLaborOpertionText, gHoursText, gRateText,
					gExtensionText, gCommentText};
			for (int lIndex = 0; lIndex < lFields.length; lIndex++) {
				lFields[lIndex].setEditable(false);
			}
			gEnterButton.setEnabled(false);
			gPrintButton.setEnabled(false);
			gWHResultsGUI.gCombo.setEnabled(false);
		}

		// Tab chain: item, component, operation, hours, rate, comment, combo, Enter, Print, then
		// back to item; the read-only extension field is skipped.
		componentsMap.put(gItemText, gComponentText);
		componentsMap.put(gComponentText, gLaborOpertionText);
		componentsMap.put(gLaborOpertionText, gHoursText);
		componentsMap.put(gHoursText, gRateText);
		componentsMap.put(gRateText, gCommentText);
		componentsMap.put(gCommentText, gWHResultsGUI.gCombo);
		componentsMap.put(gWHResultsGUI.gCombo, gEnterButton);
		componentsMap.put(gEnterButton, gPrintButton);
		componentsMap.put(gPrintButton, gItemText);
	}

	private WHSellLineTextField createField(int pMaxLength, int pColumns) {
		WHSellLineTextField lField = new WHSellLineTextField(null, null, pColumns);
		// Replacing the default document makes every insert go through LimitedDoc, so text past
		// pMaxLength is cut.
		lField.setDocument(new LimitedDoc(pMaxLength));
		lField.setName("Sell Line Text");
		return lField;
	}

	/**
	 * Builds the layout and binds the keys of the fields and buttons to a new
	 * WHResultActionListener.
	 */
	private void jbInit() throws Exception {
		WHSellLineTextField[] lFields = {gItemText, gComponentText, gLaborOpertionText, gHoursText, gRateText,
				gExtensionText, gCommentText};
		// All seven fields, the extension included, get the Labor key listener and the Enter,
		// Delete, Tab and Shift-Tab actions; the item field also gets the paging keys.
		bindSellLineKeys("Labor", lFields, gItemText);
		gItemText.setToolTipText((String) WHStaticData.getGWHResultLayoutManager().getSellLineHelpText().get("Item Number"));

		// Three rows: the item-to-extension fields, the comment, and the Last Posted combo.
		JPanel lFieldsPanel = new JPanel(new GridLayout(3, 1));
		JPanel lRow1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
		lRow1.add(new JLabel("Item:"));
		lRow1.add(gItemText);
		lRow1.add(new JLabel("Component:"));
		lRow1.add(gComponentText);
		lRow1.add(new JLabel("Operation:"));
		lRow1.add(gLaborOpertionText);
		lRow1.add(new JLabel("Hours:"));
		lRow1.add(gHoursText);
		lRow1.add(new JLabel("Rate:"));
		lRow1.add(gRateText);
		lRow1.add(new JLabel("Extension:"));
		lRow1.add(gExtensionText);
		JPanel lRow2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
		lRow2.add(new JLabel("Comment:"));
		lRow2.add(gCommentText);
		lFieldsPanel.add(lRow1);
		lFieldsPanel.add(lRow2);
		lFieldsPanel.add(createLastPostedPanel());
		layoutSellLine(lFieldsPanel);
	}

	/**
	 * Empties the fields and resets the listener's state.
	 */
	public void clearLaborFields() {
		gItemText.setText("");
		gComponentText.setText("");
		gLaborOpertionText.setText("");
		gHoursText.setText("");
		gRateText.setText("");
		gExtensionText.setText("");
		gCommentText.setText("");
		// Uses the listener that jbInit created; the field texts are blanked before it is reset.
		gWHResultActionListener.setAllasNew();
	}

	public JTextField getItemNumberText() {
		return gItemText;
	}

	public void setIntialFocusComponent() {
		gItemText.grabFocus();
	}
}
