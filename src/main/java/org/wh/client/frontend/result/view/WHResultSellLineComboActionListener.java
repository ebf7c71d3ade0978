/*
 * Reacts to keyboard shortcuts and selection changes on the results screen's shopping-cart combo
 * box, either by moving focus or by recalling a cart entry into an edit panel. ACTION_PERFORMED
 * dispatches on the action command. A recall passes through populateSellLineOnAction, which
 * requires the event to come from the combo, and then through populateSellLine, which takes the
 * entry at the combo's selected index from WHGlobal.gShoppingCart. By the entry's runtime type,
 * populateSellLine asks the results GUI for the matching panel and fills it through one of the
 * three load methods. Those methods swap the GUI's current panel reference, copy the entry's
 * fields, flag the entry "C" and store it back at the same index, so the cart, the combo items and
 * gShoppingCartDisplayString must stay index-aligned.
 */
package org.wh.client.frontend.result.view;

import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.common.util.WHUtility;

/**
 * Bound to one results GUI and reads and replaces that GUI's panel fields directly rather than
 * through accessors.
 */
public class WHResultSellLineComboActionListener extends WHAbstractFrontEndActionListener {

	/**
	 * Results screen whose combo, hidden text field and current parts, labor and service-interval
	 * panels this listener reads and replaces; it is null after resourceClean.
	 */
	WHResultsGUI gWHResultsGUI		=	null;
	
	/**
	 * Constructor. 
	 */
	
	public WHResultSellLineComboActionListener(WHResultsGUI pWHResultsGUI)	{
		gWHResultsGUI	=	pWHResultsGUI;
	}
	
	public void resourceClean() throws Exception 	{
		
		// Drops the only reference to the GUI, and every handler dereferences it without a null
		// check, so an event arriving afterwards throws a NullPointerException.
		gWHResultsGUI	=	null;

	}
	
	/**
	 * Handles the keyboard shortcuts and selection changes of the shopping cart combo.
	 */
	
	@Override
	public void ACTION_PERFORMED(final ActionEvent pActionEvent) throws Exception {
		
		String	functionName = "";
		
		// The command picks the path: three shortcut names move focus or recall, and
		// "comboBoxChanged" is the command JComboBox puts on its own action events. Any other
		// command does nothing, and a null command throws at the first equals call.
		functionName  =	pActionEvent.getActionCommand();
		
		// Read on every event but used only by the combo-change branch; any value other than "Y"
		// in any case, null included, turns off recall on selection change.
		String	useShoppingCart = WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART");
		
		// Forward tab focuses the Enter button of the first open panel in the order parts, labor,
		// service interval; with no panel open nothing happens.
		if(functionName.equals("doTabKS")){
			if(gWHResultsGUI.gWHPartsWorkAreaGUI!=null){
				gWHResultsGUI.gWHPartsWorkAreaGUI.gEnterButton.grabFocus();
			}else if(gWHResultsGUI.gWHLaborWorkAreaGUI!=null){
				gWHResultsGUI.gWHLaborWorkAreaGUI.gEnterButton.grabFocus();
			}else if(gWHResultsGUI.gWHServiceIntervalSellLineGUI!=null){
				gWHResultsGUI.gWHServiceIntervalSellLineGUI.gEnterButton.grabFocus();
			}
		}else if(functionName.equals("doShiftTabKS")){
			// Unlike forward tab, the parts check stands apart from the labor/service chain, so
			// with parts and labor both open two focus requests are made with labor's last, and
			// with parts and service interval open the service item field is requested last.
			if(gWHResultsGUI.gWHPartsWorkAreaGUI!=null){
				gWHResultsGUI.gWHPartsWorkAreaGUI.gCommentText.grabFocus();
			}
			if(gWHResultsGUI.gWHLaborWorkAreaGUI!=null){
					gWHResultsGUI.gWHLaborWorkAreaGUI.gCommentText.grabFocus();
			}else if(gWHResultsGUI.gWHServiceIntervalSellLineGUI!=null){
				gWHResultsGUI.gWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
			}
		}
		//If History is to recalled
		else if(functionName.equals("doEnterKS")){
			// Recall happens only when the event source is the combo itself, as checked in
			// populateSellLineOnAction.
			populateSellLineOnAction(pActionEvent);
		}else if(functionName.equals("comboBoxChanged") && "Y".equalsIgnoreCase(useShoppingCart) ){
			// The selected item as a string, empty when nothing is selected, is compared below
			// with the text the renderer label currently holds; the cast assumes the combo's
			// renderer is a JLabel, and any other renderer throws a ClassCastException.
			String lSelectedValue = WHUtility.getEmptyIfNull(gWHResultsGUI.gCombo.getSelectedItem());
			// Saved so the user's selection can be restored after recall, because populateSellLine
			// selects by display string.
			int selectedIndex = gWHResultsGUI.gCombo.getSelectedIndex();
			JLabel lRendererLabel = (JLabel)gWHResultsGUI.gCombo.getRenderer();
			String lRendererValue = lRendererLabel.getText();
			// When the selection matches the renderer text and is not the last item, recall always
			// runs; when it is the last item or the texts differ, recall runs only if the recorded
			// key is neither "38" nor "40". Example with 5 items: index 4 matching with key "40"
			// gives no recall, and the same with key "" recalls. A null recorded key throws in
			// these checks.
			if(WHUtility.isEqual(lSelectedValue, lRendererValue)){
				if(gWHResultsGUI.gCombo.getSelectedIndex() != gWHResultsGUI.gCombo.getItemCount()-1){
				//This Line is selected thru Combo Box scrollbar is selected
				populateSellLineOnAction(pActionEvent);
			}else if(!gWHResultsGUI.gKeyEnteredInSellLine.equals("38") && !gWHResultsGUI.gKeyEnteredInSellLine.equals("40")){
				//Mouse is clicked on combo box but not on scroll bar
				populateSellLineOnAction(pActionEvent);
			}
		}else if(!gWHResultsGUI.gKeyEnteredInSellLine.equals("38") && !gWHResultsGUI.gKeyEnteredInSellLine.equals("40")){			
				//Select changed from keytab
				populateSellLineOnAction(pActionEvent);
			}
			// Cleared after every combo change so that a key recorded for this event cannot
			// suppress recall on the next one; the saved index is then selected again.
			gWHResultsGUI.gKeyEnteredInSellLine = "";
			gWHResultsGUI.gCombo.setSelectedIndex(selectedIndex);
		}
	}
	
	
	/**
	 * All three branches call the same method under the same source test, so the rule comes down
	 * to this: recall when the event came from the combo and at least one work-area panel is open,
	 * otherwise ignore the call.
	 */
	private void populateSellLineOnAction(ActionEvent pActionEvent){
		if(gWHResultsGUI.gWHPartsWorkAreaGUI!= null && pActionEvent.getSource() == gWHResultsGUI.gCombo){
			//Parts Scenario
			populateSellLine();
		}else if(gWHResultsGUI.gWHLaborWorkAreaGUI!= null && pActionEvent.getSource() == gWHResultsGUI.gCombo){
			//Labor Scenario
			populateSellLine();
		}else if(gWHResultsGUI.gWHServiceIntervalSellLineGUI!= null && pActionEvent.getSource() == gWHResultsGUI.gCombo){
			//Interval Scenario
			populateSellLine();
		}
	}
	
	
	
	/**
	 * <p> Need to populate the appropriate structure; event Class is directly Populated.
	 */
	private void populateSellLine(){
		// The open panel picks the branch (parts first, then labor, then service interval), and
		// each branch needs a non-empty cart. Within a branch the entry's type decides which panel
		// setSellLine returns and which loader runs, so recalling a labor entry while parts is
		// open switches to the labor panel. A null from setSellLine skips the load.
		if(gWHResultsGUI.gWHPartsWorkAreaGUI!= null && WHGlobal.gShoppingCart.size() > 0){
			// Only the parts branch clears the open panel, and it does so before the index check,
			// so even an out-of-range index or an information entry leaves empty parts fields.
			gWHResultsGUI.gWHPartsWorkAreaGUI.clearFields();
			int	num = gWHResultsGUI.gCombo.getSelectedIndex();
			// Guards both the no-selection value -1 and a combo holding more items than the cart;
			// with a 3-entry cart, index 3 is skipped.
			if(num > -1 && num < WHGlobal.gShoppingCart.size() ){
			 	Object obj = WHGlobal.gShoppingCart.get(num);
			 	if(obj instanceof WHPartsSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("parts_sell_line");
					if (retObject != null){
						WHPartsWorkAreaGUI lWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI) retObject;
						loadPartsValues(lWHPartsWorkAreaGUI,obj,num);
						// Selects by the display string at the same index; this branch wraps it
						// with makeObj, whereas the labor and service branches pass the string as
						// is.
						gWHResultsGUI.gCombo.setSelectedItem(WHUtility.makeObj((String) WHGlobal.gShoppingCartDisplayString.get(num)));
						// The previous-values snapshot is taken only after loadPartsValues has
						// filled the panel with the recalled entry.
						lWHPartsWorkAreaGUI.gWHResultActionListener.gOldPartsSellValues = lWHPartsWorkAreaGUI.gWHResultActionListener.getPartsPreviousValues();
					}
			 	}else if (obj instanceof WHLaborSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("labor_sell_line");
					if (retObject != null){
						WHLaborWorkAreaGUI lWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI) retObject;
						loadLaborValues(lWHLaborWorkAreaGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHUtility.makeObj((String) WHGlobal.gShoppingCartDisplayString.get(num)));
						lWHLaborWorkAreaGUI.gWHResultActionListener.gOldLaborSellValues = lWHLaborWorkAreaGUI.gWHResultActionListener.getLaborPreviousValues();
						lWHLaborWorkAreaGUI.gItemText.grabFocus();
					}
			 	}else if (obj instanceof WHServiceIntervalSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("service_interval_sell_line");
					if (retObject != null){
						WHServiceIntervalSellLineGUI lWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI) retObject;
						loadServiceIntervalValues(lWHServiceIntervalSellLineGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHUtility.makeObj((String) WHGlobal.gShoppingCartDisplayString.get(num)));
						lWHServiceIntervalSellLineGUI.gWHResultActionListener.gOldServiceSellValues = lWHServiceIntervalSellLineGUI.gWHResultActionListener.getServicePreviousValues();
						lWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
					}
			 	}else	if(obj instanceof WHInformationSellDataStructure)	{
			 		// Information entries open no new panel: the comment goes into the open parts
			 		// panel's comment field and the info number into the hidden text field.
			 		WHInformationSellDataStructure	lWHInformationSellDataStructure	=	(WHInformationSellDataStructure)	obj;
			 		gWHResultsGUI.gWHPartsWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getgCommentText()));
					gWHResultsGUI.gHiddenText.setText(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getgInfoNumber()));
			 	}
			}
		}else if(gWHResultsGUI.gWHLaborWorkAreaGUI!= null && WHGlobal.gShoppingCart.size() > 0){
			// Reads the combo through the labor panel's own reference back to a results GUI
			// instead of through gWHResultsGUI directly.
			int	num = gWHResultsGUI.gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
			if(num > -1 && num < WHGlobal.gShoppingCart.size() ){
			 	Object obj = WHGlobal.gShoppingCart.get(num);
				if (obj instanceof WHLaborSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("labor_sell_line");
					if (retObject != null){
						WHLaborWorkAreaGUI lWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI) retObject;
						loadLaborValues(lWHLaborWorkAreaGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHGlobal.gShoppingCartDisplayString.get(num));
						lWHLaborWorkAreaGUI.gWHResultActionListener.gOldLaborSellValues = lWHLaborWorkAreaGUI.gWHResultActionListener.getLaborPreviousValues();
						lWHLaborWorkAreaGUI.repaint();
					}
			 	}	else if (obj instanceof WHPartsSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("parts_sell_line");
					if (retObject != null){
						WHPartsWorkAreaGUI lWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI) retObject;
						loadPartsValues(lWHPartsWorkAreaGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHGlobal.gShoppingCartDisplayString.get(num));
						lWHPartsWorkAreaGUI.gWHResultActionListener.gOldPartsSellValues = lWHPartsWorkAreaGUI.gWHResultActionListener.getPartsPreviousValues();
						lWHPartsWorkAreaGUI.itemNumberText.grabFocus();
						lWHPartsWorkAreaGUI.repaint();
					}
				}else if (obj instanceof WHServiceIntervalSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("service_interval_sell_line");
					if (retObject != null){
						WHServiceIntervalSellLineGUI lWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI) retObject;
						loadServiceIntervalValues(lWHServiceIntervalSellLineGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHGlobal.gShoppingCartDisplayString.get(num));
						lWHServiceIntervalSellLineGUI.gWHResultActionListener.gOldServiceSellValues = lWHServiceIntervalSellLineGUI.gWHResultActionListener.getServicePreviousValues();
						lWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
						lWHServiceIntervalSellLineGUI.repaint();
					}
				}
			 	else	if(obj instanceof WHInformationSellDataStructure)	{
			 		WHInformationSellDataStructure	lWHInformationSellDataStructure	=	(WHInformationSellDataStructure)	obj;
			 		gWHResultsGUI.gWHLaborWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getgCommentText()));
					gWHResultsGUI.gHiddenText.setText(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getgInfoNumber()));
			 	}
			}
		}else if(gWHResultsGUI.gWHServiceIntervalSellLineGUI!= null && WHGlobal.gShoppingCart.size() > 0){
			// This branch has no case for information entries, so selecting one while the
			// service-interval panel is open changes nothing.
			int	num = gWHResultsGUI.gCombo.getSelectedIndex();
			if(num > -1 && num < WHGlobal.gShoppingCart.size() ){
			 	Object obj = WHGlobal.gShoppingCart.get(num);
				if (obj instanceof WHLaborSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("labor_sell_line");
					if (retObject != null){
						WHLaborWorkAreaGUI lWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI) retObject;
						loadLaborValues(lWHLaborWorkAreaGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHGlobal.gShoppingCartDisplayString.get(num));
						lWHLaborWorkAreaGUI.gWHResultActionListener.gOldLaborSellValues = lWHLaborWorkAreaGUI.gWHResultActionListener.getLaborPreviousValues();
						lWHLaborWorkAreaGUI.gItemText.grabFocus();
						lWHLaborWorkAreaGUI.repaint();
					}
			 	}	else if (obj instanceof WHPartsSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("parts_sell_line");
					if (retObject != null){
						WHPartsWorkAreaGUI lWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI) retObject;
						loadPartsValues(lWHPartsWorkAreaGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHGlobal.gShoppingCartDisplayString.get(num));
						lWHPartsWorkAreaGUI.gWHResultActionListener.gOldPartsSellValues = lWHPartsWorkAreaGUI.gWHResultActionListener.getPartsPreviousValues();
						lWHPartsWorkAreaGUI.itemNumberText.grabFocus();
						lWHPartsWorkAreaGUI.repaint();
					}
				}else if (obj instanceof WHServiceIntervalSellDataStructure) {
					Object retObject = gWHResultsGUI.setSellLine("service_interval_sell_line");
					if (retObject != null){
						WHServiceIntervalSellLineGUI lWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI) retObject;
						loadServiceIntervalValues(lWHServiceIntervalSellLineGUI,obj,num);
						gWHResultsGUI.gCombo.setSelectedItem(WHGlobal.gShoppingCartDisplayString.get(num));
						lWHServiceIntervalSellLineGUI.gWHResultActionListener.gOldServiceSellValues = lWHServiceIntervalSellLineGUI.gWHResultActionListener.getServicePreviousValues();
						lWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
						lWHServiceIntervalSellLineGUI.repaint();
					}
				}
			}
		}
	}
	
	/**
	 * Load Parts Info to Display
	 */
	private void loadPartsValues(JPanel pWHBaseSellLine,Object obj,int pSelectedIndex){
		// Clears the panel that gWHPartsWorkAreaGUI points to before replacing it with the given
		// one, so that field must be non-null on entry; after the swap every later line writes
		// into the new panel.
		gWHResultsGUI.gWHPartsWorkAreaGUI.clearFields();
		gWHResultsGUI.gWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI)pWHBaseSellLine;
		WHPartsSellDataStructure	lWHPartsSellDataStructure = (WHPartsSellDataStructure) obj;
		gWHResultsGUI.gWHPartsWorkAreaGUI.itemNumberText.setText(lWHPartsSellDataStructure.getgItemText());
		gWHResultsGUI.gWHPartsWorkAreaGUI.productCodeText.setText(lWHPartsSellDataStructure.getLine_Code());
		gWHResultsGUI.gWHPartsWorkAreaGUI.partNumberText.setText(lWHPartsSellDataStructure.getPart_Number());
		gWHResultsGUI.gWHPartsWorkAreaGUI.partDescText.setText(lWHPartsSellDataStructure.getgDescText());
		gWHResultsGUI.gWHPartsWorkAreaGUI.sellQuantityText.setText(lWHPartsSellDataStructure.getQty_Req());
		gWHResultsGUI.gWHPartsWorkAreaGUI.transactionCodeText.setText(lWHPartsSellDataStructure.getTransaction_Code());
		gWHResultsGUI.gWHPartsWorkAreaGUI.sellFromText.setText(lWHPartsSellDataStructure.getSell_from());
		gWHResultsGUI.gWHPartsWorkAreaGUI.transferFromText.setText(lWHPartsSellDataStructure.getTransfer_from());
		// Copied from the text fields just set, so these match what the panel shows.
		gWHResultsGUI.gWHPartsWorkAreaGUI.gItemNumber = gWHResultsGUI.gWHPartsWorkAreaGUI.itemNumberText.getText();
		gWHResultsGUI.gWHPartsWorkAreaGUI.gPartNumber = gWHResultsGUI.gWHPartsWorkAreaGUI.partNumberText.getText();
		// Example: with no stored sell text, type "b" gives "0.0" and type "A" leaves the field as
		// clearFields left it; stored sell text is shown as is. A null type indicator throws when
		// the sell text is null.
		if(WHUtility.isNull(lWHPartsSellDataStructure.getgSellText())) {
			if(lWHPartsSellDataStructure.getTypeIndicator().equalsIgnoreCase("C") || lWHPartsSellDataStructure.getTypeIndicator().equalsIgnoreCase("B")){
				gWHResultsGUI.gWHPartsWorkAreaGUI.sellPriceText.setText("0.0");
			}
		}else {
			gWHResultsGUI.gWHPartsWorkAreaGUI.sellPriceText.setText(lWHPartsSellDataStructure.getgSellText());
			}
		gWHResultsGUI.gWHPartsWorkAreaGUI.field1Text.setText(lWHPartsSellDataStructure.getField1());
		gWHResultsGUI.gWHPartsWorkAreaGUI.coreValueText.setText(lWHPartsSellDataStructure.getCore());
		gWHResultsGUI.gWHPartsWorkAreaGUI.backOrderQtyText.setText(lWHPartsSellDataStructure.getBack_Order_Qty());
		gWHResultsGUI.gWHPartsWorkAreaGUI.gCommentText.setText(lWHPartsSellDataStructure.getgCommentText());
		gWHResultsGUI.gWHPartsWorkAreaGUI.field2Text.setText(lWHPartsSellDataStructure.getField2());
		gWHResultsGUI.gWHPartsWorkAreaGUI.field3Text.setText(lWHPartsSellDataStructure.getField3());
		gWHResultsGUI.gWHPartsWorkAreaGUI.field4Text.setText(lWHPartsSellDataStructure.getField4());
		gWHResultsGUI.gWHPartsWorkAreaGUI.field5Text.setText(lWHPartsSellDataStructure.getField5());
		
		gWHResultsGUI.gWHPartsWorkAreaGUI.gVendorName	=	lWHPartsSellDataStructure.getVendorName();
		gWHResultsGUI.gWHPartsWorkAreaGUI.gLocalBranchOnHand	=	lWHPartsSellDataStructure.getGLocalBranchOnHand();
		gWHResultsGUI.gWHPartsWorkAreaGUI.gTypeIndicator	=	lWHPartsSellDataStructure.getTypeIndicator();		
		gWHResultsGUI.gWHPartsWorkAreaGUI.gBusinessPartNumber	=	lWHPartsSellDataStructure.getBusinessPartNumber();
		gWHResultsGUI.gWHPartsWorkAreaGUI.gUserLineCode	=	lWHPartsSellDataStructure.getUserLineCode();

		// Marker string for a parts recall; information entries put their info number in this same
		// field.
		gWHResultsGUI.gHiddenText.setText("Parts Recalled");
		
		// The listener is reset before the entry is flagged "C" and written back at its own index,
		// so the cart slot holds the flagged entry.
		gWHResultsGUI.gWHPartsWorkAreaGUI.gWHResultActionListener.setAllasNew();
		lWHPartsSellDataStructure.setIsChanges("C");
		WHGlobal.gShoppingCart.set(pSelectedIndex,lWHPartsSellDataStructure);
		
		gWHResultsGUI.gCombo.validate();
	}
	
	/**
	 * Load Labor Info to Display
	 */
	
	private void loadLaborValues(JPanel pWHBaseSellLine,Object obj,int pSelectedIndex){
		// Same swap as for parts: the panel held now is cleared and then replaced by the given
		// one, so gWHLaborWorkAreaGUI must be non-null on entry.
		gWHResultsGUI.gWHLaborWorkAreaGUI.clearLaborFields();
		gWHResultsGUI.gWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI)pWHBaseSellLine;
		WHLaborSellDataStructure	lWHLaborSellDataStructure	=	(WHLaborSellDataStructure) obj;
		gWHResultsGUI.gWHLaborWorkAreaGUI.gItemText.setText(lWHLaborSellDataStructure.getgItemText());
		gWHResultsGUI.gWHLaborWorkAreaGUI.gComponentText.setText(lWHLaborSellDataStructure.getgComponentText());
		//	Setting the cursor to 0
		gWHResultsGUI.gWHLaborWorkAreaGUI.gComponentText.select(0,0);
		String	lOperationtext = lWHLaborSellDataStructure.getgLaborOperationText();
		// Only the "&amp;" entity is turned back into "&". A null operation text throws here.
		lOperationtext = lOperationtext.replaceAll("&amp;","&");
		gWHResultsGUI.gWHLaborWorkAreaGUI.gLaborOpertionText.setText(lOperationtext);
		// Puts the caret at position 0 with nothing selected, as is done for the component text
		// above.
		gWHResultsGUI.gWHLaborWorkAreaGUI.gLaborOpertionText.select(0,0);
		gWHResultsGUI.gWHLaborWorkAreaGUI.gHoursText.setText(lWHLaborSellDataStructure.getgHoursText());
		gWHResultsGUI.gWHLaborWorkAreaGUI.gRateText.setText(lWHLaborSellDataStructure.getgRateText());
		gWHResultsGUI.gWHLaborWorkAreaGUI.gExtensionText.setText(lWHLaborSellDataStructure.getgExtensionText());
		

		gWHResultsGUI.gWHLaborWorkAreaGUI.gCommentText.setText(lWHLaborSellDataStructure.getgCommentText());	
		// Focus is requested on the hours field and then doNavigate is handed the item field, in
		// that order on every labor recall; populateSellLine may request item focus again after
		// this method returns.
		gWHResultsGUI.gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
		gWHResultsGUI.gWHLaborWorkAreaGUI.gWHResultActionListener.setAllasNew();
		// Flagged "C" and written back at its index, as in the parts loader.
		lWHLaborSellDataStructure.setIsChanges("C");
		WHGlobal.gShoppingCart.set(pSelectedIndex,lWHLaborSellDataStructure);
	//	Navigate Focus Manager to start of the fields.
		WHResultsHelper.doNavigate(gWHResultsGUI.gWHLaborWorkAreaGUI.componentsMap,gWHResultsGUI.gWHLaborWorkAreaGUI.gItemText);
		gWHResultsGUI.gCombo.validate();
	}
	
	/**
	 * Load Service Interval Info to Display
	 */
	
	private void loadServiceIntervalValues(JPanel pWHBaseSellLine,Object obj,int pSelectedIndex) {
		// Same swap pattern, so gWHServiceIntervalSellLineGUI must be non-null here; only the line
		// number, action and description are copied.
		gWHResultsGUI.gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
		gWHResultsGUI.gWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI)pWHBaseSellLine;
		WHServiceIntervalSellDataStructure	lWHServiceIntervalSellDataStructure =	(WHServiceIntervalSellDataStructure) obj;
		// The item number field shows the entry's sell line number.
		gWHResultsGUI.gWHServiceIntervalSellLineGUI.gItemNoText.setText(lWHServiceIntervalSellDataStructure.getSell_Line_Number());
		gWHResultsGUI.gWHServiceIntervalSellLineGUI.gActionText.setText(lWHServiceIntervalSellDataStructure.getgAction());
		String lActionDescTxt = lWHServiceIntervalSellDataStructure.getgActionDesc();
		// Only "&amp;" is converted; a null description throws here.
		lActionDescTxt = lActionDescTxt.replaceAll("&amp;", "&");
		gWHResultsGUI.gWHServiceIntervalSellLineGUI.gActionDescText.setText(lActionDescTxt);
		gWHResultsGUI.gWHServiceIntervalSellLineGUI.gWHResultActionListener.setAllasNew();
		lWHServiceIntervalSellDataStructure.setIsChanges("C");
		// The flag and write-back mirror the parts and labor loaders.
		WHGlobal.gShoppingCart.set(pSelectedIndex,lWHServiceIntervalSellDataStructure);
		gWHResultsGUI.gCombo.validate();
	}

}
