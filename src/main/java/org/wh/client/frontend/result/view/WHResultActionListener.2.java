package org.wh.client.frontend.result.view;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

/**
 * Handles action events for the result screen: Enter, Tab, Shift-Tab, Delete,
 * Print and the arrow/page keys, and deletes sell lines from the shopping cart
 * for parts, labor and service interval entries.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener {

	/**
	 * Every command checks these in the order parts, labor, service interval and acts only on the
	 * first that is set.
	 */
	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

	private WHResultsGUI gWHResultsGUI = null;

	/**
	 * A delete that clears a work area sets the matching old-values map to null.
	 */
	public HashMap gOldPartsSellValues = null;
	public HashMap gOldLaborSellValues = null;
	public HashMap gOldServiceSellValues = null;

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {

		try {
			// Paired with resetJavaUIProcess in the finally block, so the flag is cleared even on
			// an early return or an exception.
			WHGlobal.setJavaUIProcess();
	
			String lFunctionName = pActionEvent.getActionCommand();
	
			// A null action command does nothing here, but the finally block still runs.
			if (WHUtility.isNotNull(lFunctionName)) {
	
				if(lFunctionName.equalsIgnoreCase("EnterButton"))
				{
					if (gWHPartsWorkAreaGUI != null) {
	
						if (gWHResultsGUI.getIsSplitWindowShown()) {
							// With the split window shown, parts take this path whatever the
							// current sell line is.
							whenEnterPresspartsinlabor(pActionEvent.getSource());
						
						}
						else
						{
							if("Parts".equalsIgnoreCase(getCurrentSellLine()))
								whenEnterPresspartsinlabor(pActionEvent.getSource());
							else
							{
								// A false result returns before the total is recalculated. The
								// finally block still runs.
								if(!doOtherThanParts())
									return;
							}
						}
					} else if (gWHLaborWorkAreaGUI != null) {
	
						if (gWHResultsGUI.getIsSplitWindowShown()) {
							
							// A recalled labor entry goes straight into the cart instead of
							// through the parts-in-labor handling.
							if (isRecalled("labor")) {
								addLaborToShoppingCart(pActionEvent.getSource());
								
							}else
							{
								whenEnterPresslaborinparts(pActionEvent.getSource());
							}
						}
						else
						{
							if("Labor".equalsIgnoreCase(getCurrentSellLine()))
							{
								boolean isSuccess = getLaborDataStructureForPopulate(pActionEvent.getSource());
								
								if(isSuccess)
								{
									WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
									
									if(WHUtility.isNotNull(lWHLaborSellDataStructure))
									{
										boolean returnBool = pushLaborDataToCombo(lWHLaborSellDataStructure);
										if(returnBool)
										{
											gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
										}
									}
									else
									{
										((JComponent)pActionEvent.getSource()).requestFocusInWindow();
									}
								}
								else
								{
									gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
								}
							}
							else
							{
								if(!doOtherThanLabor())
									return;
							}
						}
					} else if (gWHServiceIntervalSellLineGUI != null) {
						
						if("Service Interval".equalsIgnoreCase(getCurrentSellLine()))
						{
							boolean isSuccess = getServiceDataStructureForPopulate(pActionEvent.getSource());

							if(isSuccess)
							{
								WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
								
								if(WHUtility.isNotNull(lWHServiceIntervalSellDataStructure))
								{
									boolean returnBool=false;
									
									
									// Only sell line "1" is checked for a duplicate main cart
									// item. A result of -1 runs the grid double-click handling and
									// leaves returnBool false, so focus is not moved.
									if(WHUtility.isNotNull(lWHServiceIntervalSellDataStructure.getSell_Line_Number())&&lWHServiceIntervalSellDataStructure.getSell_Line_Number().equals("1"))
									{
										int returnDup = checkForDuplicatePrevMainShoppingCartItem();
										if(returnDup==-1)
										{
											whenServiceIntervalGridDblClicked();
										}
										else
											returnBool = pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
									}
									else
										returnBool = pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
									
									if(returnBool)
									{
										gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
									}
								}
								else
								{
									((JComponent)pActionEvent.getSource()).requestFocusInWindow();
								}
							}
							else
							{
								gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
							}
						}
						else
						{
							if(!doOtherThanPrev())
								return;
						}
					}
					
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("TabButton"))
				{
					if (gWHPartsWorkAreaGUI != null) {
						
						// Tab advances only when the entry populates. On failure, parts focus
						// returns to the source field, while labor and service interval focus goes
						// to their item field.
						boolean isSuccess = getPartsDataStructureForPopulate(pActionEvent.getSource(),"TabButton");
						
						if(isSuccess)
						{
							if (pActionEvent.getSource() instanceof javax.swing.JComponent)
								WHResultsHelper.doNavigate(gWHPartsWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
						}
						else
						{
							((JComponent)pActionEvent.getSource()).requestFocusInWindow();
						}
					}
					else if (gWHLaborWorkAreaGUI != null) {
						
						boolean isSuccess = getLaborDataStructureForPopulate(pActionEvent.getSource());
						
						if(isSuccess)
						{
							if (pActionEvent.getSource() instanceof javax.swing.JComponent)
								WHResultsHelper.doNavigate(gWHLaborWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
						}
						else
						{
							gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
						}
					}
					else if(gWHServiceIntervalSellLineGUI != null)
					{
						boolean isSuccess = getServiceDataStructureForPopulate(pActionEvent.getSource());
			
						if(isSuccess)
						{
							if (pActionEvent.getSource() instanceof javax.swing.JComponent)
								WHResultsHelper.doNavigate(gWHServiceIntervalSellLineGUI.componentsMap, (JComponent) pActionEvent.getSource());
						}
						else
						{
							gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
						}	
					}
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("ShiftTabButton"))
				{
					if(gWHPartsWorkAreaGUI != null)
					{
						if (pActionEvent.getSource() instanceof javax.swing.JComponent)
							WHResultsHelper.doShiftNavigate(gWHPartsWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
					}
					else if(gWHLaborWorkAreaGUI != null){
						if (pActionEvent.getSource() instanceof javax.swing.JComponent)
							WHResultsHelper.doShiftNavigate(gWHLaborWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
					}else if(gWHServiceIntervalSellLineGUI != null)
					{
						if (pActionEvent.getSource() instanceof javax.swing.JComponent)
								WHResultsHelper.doShiftNavigate(gWHServiceIntervalSellLineGUI.componentsMap, (JComponent) pActionEvent.getSource());
					}
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("DeleteButton"))
				{
					if(gWHPartsWorkAreaGUI != null)
					{
						// The information record is tried first. The cart line is deleted only
						// when that returns false.
						boolean isDeleted = doDeletePartsInformationRecord();
				
						if(!isDeleted)
							doDeleteForParts(pActionEvent.getSource());
					}
					else if(gWHLaborWorkAreaGUI != null)
					{
						boolean isDeleted = doDeleteLaborInformationRecord();
				
						if(!isDeleted)
							doDeleteForLabor(pActionEvent.getSource());
					}
					else if(gWHServiceIntervalSellLineGUI != null)
					{
						// Service interval lines have no information-record step and go straight
						// to the cart delete.
						doDeleteForService(pActionEvent.getSource());
					}
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("PrintButton"))
				{
					// All three work areas print the same way. With none set, nothing is printed.
					if(gWHPartsWorkAreaGUI != null)
					{
						openSellLinePrint();
					}
					else if(gWHLaborWorkAreaGUI != null)
					{
						openSellLinePrint();
					}
					else if(gWHServiceIntervalSellLineGUI != null)
					{
						openSellLinePrint();
					}
				}
				else if(lFunctionName.equalsIgnoreCase("doPageUpKS") || lFunctionName.equalsIgnoreCase("doPageDownKS")
						|| lFunctionName.equalsIgnoreCase("doUpArrowKS") || lFunctionName.equalsIgnoreCase("doDownArrowKS"))
				{
					String lItemNumber = "";
					
					if (gWHPartsWorkAreaGUI != null){
						
						lItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
					}
					else if(gWHLaborWorkAreaGUI != null){
						lItemNumber = gWHLaborWorkAreaGUI.gItemText.getText().trim();
					}
					else if(gWHServiceIntervalSellLineGUI != null)
						lItemNumber = gWHServiceIntervalSellLineGUI.gItemNoText.getText().trim();
					
					if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber))
					{
						// A negative index means no result row has that item number. Up and Page
						// Up then move to the previous lookup, and Down and Page Down to the next.
						int lSelectRecordIndex = gWHResultsGUI.selectRecordForItemNo(Integer.parseInt(removeCommas(lItemNumber)));
						
						if(lSelectRecordIndex < 0)
						{
							if(lFunctionName.equalsIgnoreCase("doPageUpKS") || lFunctionName.equalsIgnoreCase("doUpArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showPrevLookup();
							else if(lFunctionName.equalsIgnoreCase("doPageDownKS") || lFunctionName.equalsIgnoreCase("doDownArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showNextLookup();
						}
					}
					else
					{
						// With no numeric item number, lookup navigation happens only when the
						// parts record count is zero. Otherwise focus goes to the results table.
						if(gWHResultsGUI.getPartsRecordCount() <= 0)
						{
							if(lFunctionName.equalsIgnoreCase("doPageUpKS") || lFunctionName.equalsIgnoreCase("doUpArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showPrevLookup();
							else if(lFunctionName.equalsIgnoreCase("doPageDownKS") || lFunctionName.equalsIgnoreCase("doDownArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showNextLookup();
						}
						else
						{
							if(WHUtility.isNotNull(gWHResultsGUI.gWHCustomTable))
								gWHResultsGUI.gWHCustomTable.grabFocus();
						}
					}
				}
				else
				{
					// Any command not handled above is passed on unchanged.
					otherOperations(lFunctionName);
				}	
			}
		}finally {
		
			WHGlobal.resetJavaUIProcess();
			
			// Runs after every command. While the results screen is the content pane, its menu
			// button is given the primary color and disabled.
			if(WHGlobal.getParentPane().getWhMenuPane() instanceof WHMenuGUI)
			{
				WHChildPane currentContentPane = WHGlobal.getParentPane().getWhContentPane();
				
				if(currentContentPane instanceof WHResultsGUI)
				{
		            ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).setPrimaryorSecondaryColor(((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).gViewResults,((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).getScreenName(), WhCosmeticCacheDTO.WHCosmeticType.PRIMARY);
		            ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).gViewResults.setEnabled(false);
				}
			}
		}
	}
	
	/**
	 * Removes the selected service interval line from the shopping cart and the sell-line combo
	 * when it matches the work-area fields.
	 */
	private void doDeleteForService(Object pSource) {
		
		String lEnteredItemNumber = gWHServiceIntervalSellLineGUI.gItemNoText.getText().trim();
		String lEnteredAction = gWHServiceIntervalSellLineGUI.gActionText.getText().trim();
		String lEnteredActionDesc = gWHServiceIntervalSellLineGUI.gActionDescText.getText().trim();

		int lSelectedIndex = gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.getSelectedIndex();

		// An empty cart has nothing to remove, so the fields are cleared and the old values
		// dropped.
		if (WHGlobal.gShoppingCart.size() == 0)
		{	
			gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			gOldServiceSellValues = null;
			return;
		}

		boolean isItemFound = false;
		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++) {

			Object lShopItem = (Object) WHGlobal.gShoppingCart.get(i);

			if (lShopItem instanceof WHServiceIntervalSellDataStructure) {

				WHServiceIntervalSellDataStructure ldupWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure) lShopItem;

				String lCurrentItemNumber = "";
				String lCurrentAction = "";
				String lCurrentActionDesc = "";

				if (WHUtility.isNotNull(ldupWHServiceIntervalSellDataStructure.getSell_Line_Number()))
					lCurrentItemNumber = ldupWHServiceIntervalSellDataStructure.getSell_Line_Number().trim();

				if (WHUtility.isNotNull(ldupWHServiceIntervalSellDataStructure.getgAction()))
					lCurrentAction = ldupWHServiceIntervalSellDataStructure.getgAction();

				if (WHUtility.isNotNull(ldupWHServiceIntervalSellDataStructure.getgActionDesc()))
					lCurrentActionDesc = ldupWHServiceIntervalSellDataStructure.getgActionDesc().trim();

				// Item number, action and description must all match, ignoring case. Only the item
				// number and description are trimmed on the cart side.
				if (lEnteredItemNumber.equalsIgnoreCase(lCurrentItemNumber)&& lEnteredAction.equalsIgnoreCase(lCurrentAction)&& lEnteredActionDesc.equalsIgnoreCase(lCurrentActionDesc)) 
				{	
					isItemFound = true;

					// The entry matches the work-area fields, but it is removed only if it is also
					// the line selected in the combo. A match at another index leaves isItemFound
					// true and falls through to the error dialog below.
					if (lSelectedIndex == i) 
					{
						// The cart and its display strings are parallel lists, so both must lose
						// the same index or every later entry would be labeled wrong.
						WHGlobal.gShoppingCart.remove(lSelectedIndex);
						WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);
							{
								// The combo listener is detached while the item is removed and the
								// selection moved, so these programmatic changes do not fire it as
								// if the user had picked a line. It is re-added right after.
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.removeItemAt(lSelectedIndex);
								// Selection moves to the last remaining line. If the combo is now
								// empty this passes -1, which leaves nothing selected.
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.setSelectedIndex(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.getItemCount()-1);
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								
								gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
								gOldServiceSellValues = null;
								return;
							}
					}
				}
			}
		}
		
		// No cart line matches the entered fields, so they are treated as an unsaved entry and
		// only cleared.
		if (!isItemFound)
		{
			gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			gOldServiceSellValues = null;
			return;
		}
		
		// Reached only when a matching line exists but is not the selected one.
		WHOptionPane
				.showMessageDialog(
						"Populated seems to be modified,You cannot delete it",
						"Sell Line Error", JOptionPane.ERROR_MESSAGE,
						gWHServiceIntervalSellLineGUI.gItemNoText);
	}
	
	/**
	 * Same as the service interval delete, but matches item number, component and labor operation.
	 */
	private void doDeleteForLabor(Object pSource) {
		
		String lEnteredItemNumber = gWHLaborWorkAreaGUI.gItemText.getText().trim();
		String lEnteredComponent = gWHLaborWorkAreaGUI.gComponentText.getText().trim();
		String lEnteredOperation = gWHLaborWorkAreaGUI.gLaborOpertionText.getText().trim();

		int lSelectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();

		if (WHGlobal.gShoppingCart.size() == 0)
		{	
			gWHLaborWorkAreaGUI.clearLaborFields();
			gOldLaborSellValues = null;
			return;
		}

		boolean isItemFound = false;
		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++) {

			Object lShopItem = (Object) WHGlobal.gShoppingCart.get(i);

			if (lShopItem instanceof WHLaborSellDataStructure) {

				WHLaborSellDataStructure ldupWHLaborSellDataStructure = (WHLaborSellDataStructure) lShopItem;

				String lCurrentItemNumber = "";
				String lCurrentComponent = "";
				String lCurrentOperation = "";

				if (WHUtility.isNotNull(ldupWHLaborSellDataStructure.getgItemText()))
					lCurrentItemNumber = ldupWHLaborSellDataStructure.getgItemText().trim();

				if (WHUtility.isNotNull(ldupWHLaborSellDataStructure.getgComponentText()))
					lCurrentComponent = ldupWHLaborSellDataStructure.getgComponentText();

				if (WHUtility.isNotNull(ldupWHLaborSellDataStructure.getgLaborOperationText()))
					lCurrentOperation = ldupWHLaborSellDataStructure.getgLaborOperationText();

				if (lEnteredItemNumber.equalsIgnoreCase(lCurrentItemNumber)&& lEnteredComponent.equalsIgnoreCase(lCurrentComponent)&& lEnteredOperation.equalsIgnoreCase(lCurrentOperation)) 
				{	
					isItemFound = true;

					if (lSelectedIndex == i) 
					{
						WHGlobal.gShoppingCart.remove(lSelectedIndex);
						WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);
							{
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeItemAt(lSelectedIndex);
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.getItemCount()-1);
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								
								gWHLaborWorkAreaGUI.clearLaborFields();
								
								gOldLaborSellValues = null;
								return;
							}
					}
				}
			}
		}
		
		if (!isItemFound)
		{
			gWHLaborWorkAreaGUI.clearLaborFields();
			gOldLaborSellValues = null;
			return;
		}
		
		WHOptionPane
				.showMessageDialog(
						"Populated seems to be modified,You cannot delete it",
						"Sell Line Error", JOptionPane.ERROR_MESSAGE,
						gWHLaborWorkAreaGUI.gItemText);
	}

	/**
	 * Returns true only when a cart line was actually removed. Empty cart, no match and the error
	 * dialog all return false.
	 */
	private boolean doDeleteForParts(Object pSource) {

		String lEnteredItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
		String lEnteredPartNumber = gWHPartsWorkAreaGUI.partNumberText.getText().trim();
		String lEnteredLineCode = gWHPartsWorkAreaGUI.productCodeText.getText().trim();

		int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();

		if (WHGlobal.gShoppingCart.size() == 0)
		{	
			gWHPartsWorkAreaGUI.clearFields();
			gOldPartsSellValues = null;
			return false;
		}

		boolean isItemFound = false;
		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++) {

			Object lShopItem = (Object) WHGlobal.gShoppingCart.get(i);

			if (lShopItem instanceof WHPartsSellDataStructure) {

				WHPartsSellDataStructure ldupWHPartsSellDataStructure = (WHPartsSellDataStructure) lShopItem;

				String lCurrentItemNumber = "";
				String lCurrentPartNumber = "";
				String lCurrentLineCode = "";

				if (WHUtility.isNotNull(ldupWHPartsSellDataStructure.getgItemText()))
					lCurrentItemNumber = ldupWHPartsSellDataStructure.getgItemText().trim();

				if (WHUtility.isNotNull(ldupWHPartsSellDataStructure.getPart_Number()))
					lCurrentPartNumber = ldupWHPartsSellDataStructure.getPart_Number();

				if (WHUtility.isNotNull(ldupWHPartsSellDataStructure.getLine_Code()))
					lCurrentLineCode = ldupWHPartsSellDataStructure.getLine_Code();

				if (lEnteredItemNumber.equalsIgnoreCase(lCurrentItemNumber)&& lEnteredPartNumber.equalsIgnoreCase(lCurrentPartNumber)&& lEnteredLineCode.equalsIgnoreCase(lCurrentLineCode)) 
				{	
					isItemFound = true;

					if (lSelectedIndex == i) 
					{
						WHGlobal.gShoppingCart.remove(lSelectedIndex);
						WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);
							{
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.removeItemAt(lSelectedIndex);
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getItemCount()-1);
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								
								gWHPartsWorkAreaGUI.clearFields();
								// Only the parts delete also clears the results screen's hidden
								// text field.
								gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");	
								gOldPartsSellValues = null;
								return true;
							}
					}
				}
			}
		}
		
		if (!isItemFound)
		{
			gWHPartsWorkAreaGUI.clearFields();
			gOldPartsSellValues = null;
			return false;
		}
		
		WHOptionPane
				.showMessageDialog(
						"Populated seems to be modified,You cannot delete it",
						"Sell Line Error", JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.itemNumberText);

		return false;
	}
}
