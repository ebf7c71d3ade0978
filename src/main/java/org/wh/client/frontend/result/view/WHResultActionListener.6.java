package org.wh.client.frontend.result.view;
import java.util.HashMap;
import javax.swing.SwingUtilities;

import org.wh.client.components.WHCustomJOptionPane;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WHSellLinePropertiesDTO;
import org.wh.common.util.WHUtility;

/**
 * Action listener for the result view. Among other things it validates sell lines
 * before they go to the cart, handles the focus of the work areas and calculates
 * the sell totals.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener {

	
	/* variable declarations */
	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

	/**
	 * Holds the formatted taxed total including the shop fee, which differs from the subtotal
	 * shown in the panels.
	 */
	String strTotalSellPrice="";

	/**
	 * Validates the sell line against the configuration before it is pushed back to the Drop Down.
	 * @param lWHPartsSellDataStructure 
	 * @return boolean
	 * @throws Exception 
	 */
	private boolean validateBeforePushToCombo(WHPartsSellDataStructure lWHPartsSellDataStructure) throws Exception
	{

		// The warning flag is read once up front and defaults to N when the parameter is absent.
		boolean isValueValid=false;
		String isWarningRequired ="N";
		WHAppConfigurationManager whAppConfigurationManager = new WHAppConfigurationManager();
		isWarningRequired = whAppConfigurationManager.getParameterValue("SELL QTY WARNING");
		if(WHUtility.isNull(isWarningRequired))
		{
			isWarningRequired ="N";
		}
		// The checks run in a fixed order. The first failure shows its dialog, moves focus to the
		// matching field with its text selected, and stops, so later fields are not checked until
		// it is corrected.
		isValueValid = validateSellLineProperty("Item Number", lWHPartsSellDataStructure.getgItemText());
		if(!isValueValid)	
		{			
			WHOptionPane.showMessageDialog("Item Number Configuration Mismatch ","POS Error",0,null);
			if(gWHPartsWorkAreaGUI.itemNumberText!= null)
			{
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.itemNumberText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Product Code", lWHPartsSellDataStructure.getLine_Code());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Product Code Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.productCodeText!= null)
			{
				gWHPartsWorkAreaGUI.productCodeText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.productCodeText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Part Number", lWHPartsSellDataStructure.getPart_Number());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Part Number Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.partNumberText!= null)
			{
				gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.partNumberText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field1", lWHPartsSellDataStructure.getField1());
		if(!isValueValid)	
		{
			String lfield1Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field1");
			WHOptionPane.showMessageDialog(lfield1Label+" Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.field1Text!= null)
			{
				gWHPartsWorkAreaGUI.field1Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field1Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field2", lWHPartsSellDataStructure.getField2());
		if(!isValueValid)	
		{
			String lfield2Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field2");
			WHOptionPane.showMessageDialog(lfield2Label+" Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.field2Text!= null)
			{
				gWHPartsWorkAreaGUI.field2Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field2Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field3", lWHPartsSellDataStructure.getField3());
		if(!isValueValid)	
		{
			String lfield3Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field3");
			WHOptionPane.showMessageDialog(lfield3Label+" Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.field3Text!= null)
			{
				gWHPartsWorkAreaGUI.field3Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field3Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field4", lWHPartsSellDataStructure.getField4());
		if(!isValueValid)	
		{
			String lfield4Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field4");
			WHOptionPane.showMessageDialog(lfield4Label+" Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.field4Text!= null)
			{
				gWHPartsWorkAreaGUI.field4Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field4Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field5", lWHPartsSellDataStructure.getField5());
		if(!isValueValid)	
		{
			String lfield5Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field5");
			WHOptionPane.showMessageDialog(lfield5Label+" Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.field5Text!= null)
			{
				gWHPartsWorkAreaGUI.field5Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field5Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Sell Price", lWHPartsSellDataStructure.getgSellText());
		if(!isValueValid)
		{
			WHOptionPane.showMessageDialog("Sell Price Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.sellPriceText!= null)
			{
				gWHPartsWorkAreaGUI.sellPriceText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellPriceText.selectAll();
			}
			return isValueValid;		
		}
		// This runs after the configured Sell Price check, so a price that fails the format rules
		// gets the mismatch message rather than the zero or empty one.
		if(!validateForceSellPrice(lWHPartsSellDataStructure.getTypeIndicator(),lWHPartsSellDataStructure.getgSellText()))
		{
			WHOptionPane.showMessageDialog("Sell price cannot be zero or empty","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.sellPriceText!= null)
			{
				gWHPartsWorkAreaGUI.sellPriceText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellPriceText.selectAll();
			}
			return false;	
		}

		isValueValid = validateSellLineProperty("Core Value", lWHPartsSellDataStructure.getCore());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Core Price Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.coreValueText!= null)
			{
				gWHPartsWorkAreaGUI.coreValueText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.coreValueText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Transaction Code", lWHPartsSellDataStructure.getTransaction_Code());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Invalid Transaction Code","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.transactionCodeText!= null)
			{
				gWHPartsWorkAreaGUI.transactionCodeText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.transactionCodeText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Sell From", lWHPartsSellDataStructure.getSell_from());
		if(!isValueValid)	
		{			
			WHOptionPane.showMessageDialog("Sell From Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.sellFromText != null)
			{
				gWHPartsWorkAreaGUI.sellFromText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellFromText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Transfer From", lWHPartsSellDataStructure.getTransfer_from());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Transfer From Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.transferFromText != null)
			{
				gWHPartsWorkAreaGUI.transferFromText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.transferFromText.selectAll();
			}
			return isValueValid;		
		} 

		isValueValid = validateSellLineProperty("Back Order Quantity", lWHPartsSellDataStructure.getBack_Order_Qty());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Back Order Quantity Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.backOrderQtyText != null)
			{
				gWHPartsWorkAreaGUI.backOrderQtyText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.backOrderQtyText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Comment Line", lWHPartsSellDataStructure.getgCommentText());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Comment Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.gCommentText != null)
			{
				gWHPartsWorkAreaGUI.gCommentText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.gCommentText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Part Type Description", lWHPartsSellDataStructure.getgDescText());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Part Type Description Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.partDescText != null)
			{
				gWHPartsWorkAreaGUI.partDescText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.partDescText.selectAll();
			}
			return isValueValid;		
		}

		if(WHUtility.isNotNull(lWHPartsSellDataStructure.getQty_Req())&& WHUtility.isNumeric(lWHPartsSellDataStructure.getQty_Req()))
		{
			// A quantity of zero is handled as a delete request. The current entries are
			// snapshotted first so they can be restored if the delete does not happen. Either way
			// the line is not pushed.
			if(Integer.parseInt(lWHPartsSellDataStructure.getQty_Req())==0){
				HashMap parts = getPartsPreviousValues();
				if(doDeleteForParts(new String())){
					return false;
				}else{
					WHOptionPane.showMessageDialog("Invalid Sell Quantity ","POS Error",0, null);
					if(gWHPartsWorkAreaGUI.sellQuantityText != null){
						setPartsPreviousValues(parts);
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
						gWHPartsWorkAreaGUI.sellQuantityText.selectAll();
					}
				}
				return false;
			}
			// This is to show a warning if the Sell Qty is more than the Stock Qty.
			// If the user says "yes", then the item will be sold.
			// If the user says "No", then the system will ask for Sell Qty again.
			if(WHUtility.toInt(lWHPartsSellDataStructure.getQty_Req()) > WHUtility.toInt(lWHPartsSellDataStructure.getGLocalBranchOnHand())&& "Y".equalsIgnoreCase(isWarningRequired) &&!isSpecRecord(lWHPartsSellDataStructure.getTypeIndicator()))
			{
				int lOption = WHCustomJOptionPane.showOptionDialog(WHGlobal.getParentPane(),"Insufficient Stock Qty.&nbsp;&nbsp;Continue?", "POS Warning", 0, 2, null, 1);
				if(lOption!=0)
				{
					if(gWHPartsWorkAreaGUI.sellQuantityText != null)
					{
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
						gWHPartsWorkAreaGUI.sellQuantityText.selectAll();
					}
					return false;
				}
			}else{
				isValueValid = validateSellLineProperty("Sell Quantity", lWHPartsSellDataStructure.getQty_Req());
			}

		}
		// Special records are valid without a sell quantity
		else if (isSpecRecord(lWHPartsSellDataStructure.getTypeIndicator()))
		{
			isValueValid = true;
		}
		else
		{
			// For ordinary lines a blank or non-numeric quantity is always rejected.
			isValueValid = false;
		}
		if(!isValueValid)
		{
			WHOptionPane.showMessageDialog("Sell Quantity Configuration Mismatch ","POS Error",0, null);
			if(gWHPartsWorkAreaGUI.sellQuantityText != null)
			{
				gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellQuantityText.selectAll();
			}
			return isValueValid;	
		}
	
		return true;		
	}


	/**
	 * Checks that the sell price is neither empty nor zero when sell price validation is configured.
	 * @param pTypeIndicator
	 * @param pSellPriceText
	 * @return false if the sell price is not acceptable
	 * @throws Exception 
	 */
	private boolean validateForceSellPrice(String pTypeIndicator,String pSellPriceText) throws Exception 
	{
		// Special records are exempt from the forced sell price rule.
		if(isSpecRecord(pTypeIndicator))
			return true;
		String sellPriceValidation = "";
		sellPriceValidation = WHStaticData.getWhAppConfigurationManager().getParameterValue("SELL PRICE VALIDATION");
		// The parameter is trimmed and compared case-insensitively, so " y " enables the check.
		if(WHUtility.isNotNull(sellPriceValidation)&& sellPriceValidation.trim().equalsIgnoreCase("Y"))
		{
			if(WHUtility.isNull(pSellPriceText))
			{
				return false;
			}
			else
			{
				// Commas are stripped before parsing, so "1,250.00" becomes 1250.0. "0.00" is
				// rejected as zero.
				if(!WHUtility.isNumeric(pSellPriceText) || Double.parseDouble(removeCommas(pSellPriceText.trim()))==0)
				{
					return false;
				}
			}
		}

		return true;
	}
	/**
	 * This method will validate the textfields as per the configuration
	 * @param pSellLineProperty
	 * @param pTextEntered
	 * @return
	 */
	private boolean validateSellLineProperty(String pSellLineProperty,String pTextEntered)
	{
		WHSellLinePropertiesDTO lWHSellLinePropertiesDTO =null;
		lWHSellLinePropertiesDTO= WHStaticData.getGWHResultLayoutManager().getSellLineProperty(pSellLineProperty);
		String otherCharacters = lWHSellLinePropertiesDTO != null ? WHUtility.getEmptyIfNull(lWHSellLinePropertiesDTO.getOther_characters()) : "";
		
		pTextEntered = WHUtility.getEmptyIfNull(pTextEntered);
		// A property with no configuration accepts any text.
		if(lWHSellLinePropertiesDTO!=null)
		{	
			int maximumCharsAllowed = lWHSellLinePropertiesDTO.getField_size();
			// Length is measured on trimmed text. With a field size of 5, " 12345 " passes.
			if(WHUtility.isNotNull(pTextEntered)&&pTextEntered.trim().length()>maximumCharsAllowed)
			{
				WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.WHResultActionListener", pSellLineProperty+" length is too long please modify it in backend");
				return false;
			}
			if(WHUtility.isNotNull(lWHSellLinePropertiesDTO.getField_type()))
			{

				if("AN".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type())||"NC".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type())||"T".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))

				{
					// For text types, blank input always passes. Only non-blank input is checked
					// against the allowed extra characters.
					if(pTextEntered.trim().length()==0)
						return true;

					// Reject characters that the transform code does not allow
					if(WHUtility.isNotNull(lWHSellLinePropertiesDTO.getOther_characters()) && WHUtility.isNotNull(pTextEntered) )
					{
						if(!WHUtility.validateTransformCode(otherCharacters,pTextEntered))
						    return false;
					}
				}
				else if("N".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
				{
					// Numeric types are enforced only for Product Code and Part Number. Every
					// other property passes regardless of content.
					if(!pSellLineProperty.equalsIgnoreCase("Product Code")&&!pSellLineProperty.equalsIgnoreCase("Part Number"))
					{
						return true;
					}
					try{
						// The text is parsed untrimmed, so empty input or leading or trailing
						// spaces make a configured numeric Product Code or Part Number fail.
						Long.parseLong(pTextEntered);
					}
					catch(Exception  ex)
					{
						return false;
					}
				}
				else if("N2".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()) || "N3".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
				{
					if(!pSellLineProperty.equalsIgnoreCase("Product Code")&&!pSellLineProperty.equalsIgnoreCase("Part Number"))
					{
						return true;
					}
					try{
						// Commas are removed first, so "1,000.5" is accepted as a decimal value.
						Double.parseDouble(removeCommas(pTextEntered));
					}
					catch(Exception  ex)
					{
						return false;
					}
				}
			}	
		}
		// Field types other than AN, NC, T, N, N2 and N3, or a missing type, accept any text that
		// fits the size limit.
		return true;
	}


	/* sets the focus to the component*/
	public void setIntialFocusComponent()
	{
		// Deferred to the Swing event thread so the focus request runs after pending UI events.
		// Only the first non-null work area gets focus, in the order parts, labor, service
		// interval.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				if(gWHPartsWorkAreaGUI!= null)
					gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
				else if(gWHLaborWorkAreaGUI!= null)
					gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
				else if(gWHServiceIntervalSellLineGUI!= null)
					gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
				
			}
		});
	}


	/**
	 * This method calculates the Total Sell Price
	 * @throws Exception 
	 */
	public void setTotalSellPriceValue() throws Exception
	{
		Object lObject = null;

		double totAmt = 0,partsTotal=0,laborTotal=0;
		double current = 0,subTotal=0,printTotal=0,shopTotal=0,shopFee=0.0;

		try
		{
			// A missing or unparseable global total starts the sum at zero instead of failing.
			subTotal = Double.parseDouble(WHGlobal.gTotalSellPrice);
		}
		catch(Exception exNullValue)
		{
			subTotal=0;
		}

		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++)
		{
			lObject = WHGlobal.gShoppingCart.get(i);
			if(lObject!= null && lObject instanceof WHPartsSellDataStructure)
			{
				WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lObject;
				double lQTY =1.0;
				if(WHUtility.isNotNull(lWHPartsSellDataStructure.getQty_Req()))
				{
					// The quantity defaults to 1 when blank. A non-numeric quantity throws
					// NumberFormatException out of this method.
					lQTY = Double.parseDouble(lWHPartsSellDataStructure.getQty_Req().trim());
				}
				// A parts line whose sell price is empty or not numeric adds nothing to any total,
				// not even its core.
				if(WHUtility.isNotNull(lWHPartsSellDataStructure.getgSellText())&&
						WHUtility.isNumeric(lWHPartsSellDataStructure.getgSellText().trim()))
				{
					// Example: sell 10.00, core 2.00, quantity 3. printTotal and shopTotal grow by
					// 30. Then current becomes 12 times 3 = 36, which is added to subTotal and
					// partsTotal.
					current = Double.parseDouble(removeCommas(lWHPartsSellDataStructure.getgSellText()));

					printTotal += current*lQTY;
					shopTotal += current*lQTY;

					if(WHUtility.isNotNull(lWHPartsSellDataStructure.getCore())
							&& WHUtility.isNumeric(lWHPartsSellDataStructure.getCore().trim()))
					{
						current += Double.parseDouble(removeCommas(lWHPartsSellDataStructure.getCore()));
					}
					current=current*lQTY;
					subTotal += current;
					partsTotal +=current;
				}
			}
			else if(lObject!= null && lObject instanceof WHLaborSellDataStructure)
			{
				WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)lObject;
				// A null extension text throws from removeCommas, and a non-numeric one throws
				// NumberFormatException. Both abort the whole total calculation.
				subTotal += Double.parseDouble(removeCommas(lWHLaborSellDataStructure.getgExtensionText()));
				shopTotal += Double.parseDouble(removeCommas(lWHLaborSellDataStructure.getgExtensionText())); 
				laborTotal += Double.parseDouble(removeCommas(lWHLaborSellDataStructure.getgExtensionText())); 
			}
		}
		// The shop fee is based on the pre-tax shopTotal, which holds parts price times quantity
		// without cores plus labor extensions. Taxes are applied only afterwards.
		shopFee = WHResultsHelper.getShopFee(shopTotal);
		printTotal = WHResultsHelper.getAmountWithTax(printTotal,"PARTS TAX RATE");
		partsTotal = WHResultsHelper.getAmountWithTax(partsTotal,"PARTS TAX RATE");
		laborTotal = WHResultsHelper.getAmountWithTax(laborTotal,"LABOR TAX RATE");
		
		// The taxed total leaves out core values, since printTotal never includes them.
		totAmt=printTotal+laborTotal+shopFee;
		//End Tax Calculation.
		strTotalSellPrice=  WHUtility.formatPrice(".00", totAmt);
		if(totAmt == shopFee){
			totAmt = 0;
		}

		String useShoppingCart ="";
		WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
		useShoppingCart =lWHAppConfigurationManager.getParameterValue("USE SHOPPING CART");

		if(gWHPartsWorkAreaGUI != null )
		{
			// The field shows the untaxed subTotal: the starting global total plus parts (with
			// cores) and labor. It does not show the taxed totAmt.
			gWHPartsWorkAreaGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(subTotal+""));

			// With USE SHOPPING CART set to N, the parts panel shows the raw global total instead
			// and ignores the cart sum computed above.
			if(useShoppingCart.equalsIgnoreCase("N"))
			{
				gWHPartsWorkAreaGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(WHGlobal.gTotalSellPrice));
			}
		}


		if(gWHLaborWorkAreaGUI != null )
		{
			gWHLaborWorkAreaGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(subTotal+""));
		}

		if(gWHServiceIntervalSellLineGUI != null )
		{
			gWHServiceIntervalSellLineGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(subTotal+""));
		}
	}


	/**
	 * Removes the "," if present with amount/digits
	 * @param replaceStr
	 * @return String
	 */
	private String removeCommas(String replaceStr)
	{
		// The pattern is a literal comma. A null argument throws NullPointerException, so callers
		// check for null first.
		return replaceStr.replaceAll(",", "");
	}	
}
