/*
 * Routes Swing action events from the integration-messages screen by comparing each event's source
 * with the components held in the GUI object. The save, cancel and exit buttons are passed to the
 * business object. The two radio buttons store a mode string on the GUI. Each type combo turns its
 * own paired FU check box and OC field on or off, based on the chosen item. The GUI comes in
 * through the constructor, but the business object starts null and is set only by
 * setWHIntegrationMessagesBusiness, so that call has to happen before a save, cancel or exit event
 * arrives.
 */
package org.wh.client.backend.integrationmessages;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;

public class WHIntegrationMessagesActionListener extends
		WHAbstractBackEndActionListener {

	/**
	 * Screen whose public fields this listener reads directly (buttons, radios, combos) and writes
	 * directly (screenUpdated, strURLHTML, enabled and selected state of the paired controls).
	 */
	WHIntegrationMessagesGUI lintegrationMessagesGUI = null;
	/**
	 * Target of the save, cancel and exit actions; it stays null until the setter below is called.
	 */
	WHIntegrationMessagesBusiness integrationMessagesBusiness = null;

	/**
	 * Keeps only the screen reference; the business object is wired separately, because it is not
	 * known at construction.
	 */
	public WHIntegrationMessagesActionListener(
			WHIntegrationMessagesGUI integrationMessages) {
		super();
		lintegrationMessagesGUI = integrationMessages;
	}

	/**
	 * Tests the source by reference equality against each component in a fixed chain, and only the
	 * first match runs. A source that matches none of them still sets screenUpdated if it is not a
	 * JButton, but has no other effect.
	 */
	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		// Any non-button event marks the screen as updated
		if (!(pActionEvent.getSource() instanceof JButton)) {
			// The flag is set before dispatch, so radio clicks and combo changes count as edits
			// while JButton sources such as save, cancel and exit do not. A JButton matched below
			// never raises it.
			lintegrationMessagesGUI.screenUpdated = true;
		}
		// Identity comparison means the event must come from the exact button instance stored on
		// the GUI, not just any button with the same label.
		if (pActionEvent.getSource() == lintegrationMessagesGUI.lSaveButton) {
			integrationMessagesBusiness.save();
		} else if (pActionEvent.getSource() == lintegrationMessagesGUI.lCancelButton) {
			integrationMessagesBusiness.cancel();
		} else if (pActionEvent.getSource() == lintegrationMessagesGUI.lExitButton) {
			integrationMessagesBusiness.exit();
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lURLRadio) {
			// Choosing a radio only records the literal "URL" or "HTML" on the GUI; no other
			// control changes here.
			lintegrationMessagesGUI.strURLHTML ="URL";
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lHTMLRadio) {
			lintegrationMessagesGUI.strURLHTML ="HTML";
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lTransCodeCombo) {
			// getSelectedItem is cast to String, so this combo has to hold String items or the
			// cast throws ClassCastException.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        // A null selection, for example from an empty combo, leaves the paired controls as
	        // they were.
	        if(selectedItem !=null){
		        // The match ignores case. "text" enables the FU check and disables the OC field.
		        // "AlphaNumeric" or "named characters" enable both. Any other item, such as
		        // "Numeric", disables both and unticks the check.
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lTransCodeFUCheck.setEnabled(true);
		        	// This is the inner split of the three enabling values: only the last two also
		        	// need the OC field.
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lTransCodeOCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lTransCodeOCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lTransCodeFUCheck.setEnabled(false);
		        	// Unticking goes with disabling, so a check box the user can no longer change
		        	// does not keep a ticked value from an earlier choice.
		        	lintegrationMessagesGUI.lTransCodeFUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lTransCodeOCField.setEnabled(false);
		        }
	        }
			
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lSellFormCombo) {
			// Same rule as the transaction-code combo, applied to the sell-form FU check and OC
			// field; no other combo's controls are touched.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lSellFormFUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lSellFormOCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lSellFormOCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lSellFormFUCheck.setEnabled(false);
		        	// As above, the sell-form check is cleared whenever it is disabled.
		        	lintegrationMessagesGUI.lSellFormFUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lSellFormOCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lTransFormCombo) {
			// Same rule again, this time driving the transfer-form pair. Note that the combo is
			// named lTransFormCombo but its controls are named lTransferForm.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lTransferFormFUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lTransferFormOCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lTransferFormOCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lTransferFormFUCheck.setEnabled(false);
		        	lintegrationMessagesGUI.lTransferFormFUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lTransferFormOCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lBackOrderQtyCombo) {
			// Same rule for the back-order quantity pair.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lBackOrderQtyFUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lBackOrderQtyOCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lBackOrderQtyOCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lBackOrderQtyFUCheck.setEnabled(false);
		        	lintegrationMessagesGUI.lBackOrderQtyFUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lBackOrderQtyOCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lField1Combo) {
			// From here on, each numbered field combo (1 to 5) drives only its own FU check and OC
			// field with the same three-value rule, so a change to the rule has to be repeated in
			// every branch.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lField1FUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lField1OCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lField1OCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lField1FUCheck.setEnabled(false);
		        	// Clearing the tick keeps field 1's check box from keeping a ticked value once
		        	// it is disabled.
		        	lintegrationMessagesGUI.lField1FUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lField1OCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lField2Combo) {
			// Field 2 combo: the same enable and disable logic, but for lField2FUCheck and
			// lField2OCField.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lField2FUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lField2OCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lField2OCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lField2FUCheck.setEnabled(false);
		        	lintegrationMessagesGUI.lField2FUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lField2OCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lField3Combo) {
			// Field 3 combo: the same logic for its own pair.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lField3FUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lField3OCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lField3OCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lField3FUCheck.setEnabled(false);
		        	lintegrationMessagesGUI.lField3FUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lField3OCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lField4Combo) {
			// Field 4 combo: the same logic for its own pair.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lField4FUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lField4OCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lField4OCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lField4FUCheck.setEnabled(false);
		        	lintegrationMessagesGUI.lField4FUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lField4OCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lField5Combo) {
			// Field 5 combo: the same logic for its own pair.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lField5FUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lField5OCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lField5OCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lField5FUCheck.setEnabled(false);
		        	lintegrationMessagesGUI.lField5FUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lField5OCField.setEnabled(false);
		        }
	        }
			
		}else if (pActionEvent.getSource() == lintegrationMessagesGUI.lCommentLineCombo) {
			// This comment-line combo is the last branch in the chain and follows the same
			// three-value rule for its FU check and OC field.
			JComboBox cb = (JComboBox)pActionEvent.getSource();
	        String selectedItem = (String) cb.getSelectedItem();
	        if(selectedItem !=null){
		        if (selectedItem.equalsIgnoreCase("Text") || 
		        		selectedItem.equalsIgnoreCase("AlphaNumeric") ||
		        		selectedItem.equalsIgnoreCase("Named Characters")){
		        	lintegrationMessagesGUI.lCommentLineFUCheck.setEnabled(true);
		        	if (selectedItem.equalsIgnoreCase("AlphaNumeric") ||
			        		selectedItem.equalsIgnoreCase("Named Characters")){
		        		lintegrationMessagesGUI.lCommentLineOCField.setEnabled(true);	
		        	}else{
		        		lintegrationMessagesGUI.lCommentLineOCField.setEnabled(false);
		        	}
		        	
		        }else{
		        	lintegrationMessagesGUI.lCommentLineFUCheck.setEnabled(false);
		        	// As in every other branch, the comment-line check is unticked whenever it is
		        	// disabled.
		        	lintegrationMessagesGUI.lCommentLineFUCheck.setSelected(false);
		        	lintegrationMessagesGUI.lCommentLineOCField.setEnabled(false);
		        }
	        }
			
		}
	}

	/**
	 * Wires in the business object used by the save, cancel and exit branches. Until this runs,
	 * those three branches would call methods on null.
	 */
	public void setWHIntegrationMessagesBusiness(
			WHIntegrationMessagesBusiness integrationBusiness) {
		this.integrationMessagesBusiness = integrationBusiness;

	}

}
