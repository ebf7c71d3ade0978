package org.wh.client.frontend.result.view;
import java.util.HashMap;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Handles leaving the item or part fields of the parts, labor and service interval sell lines. It
 * fills the line from the matching results-grid record, and returns false when the entry is
 * rejected.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener {
    WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
    WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
    WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
    private WHResultsGUI gWHResultsGUI = null;
    String gSellLineType = "parts_sell_line";
    String gItemNumber = "";
    public HashMap gNewLaborSellValues = null;

  private String replaceCellSpan(String pSource)
  {
    if(WHUtility.isNull(pSource))
      return "";
    
    // Prefix match, so "-1", "-1.00", "-10" and "-0.15" all display as blank, as does null.
    if(pSource.startsWith("-1") || pSource.startsWith("cell span to be implemented")|| pSource.startsWith("-0.1"))
      return "";
    else
      return pSource;
  }

  private String getCurrentPricing()
  {
    // Stays manufacturer pricing when no catalog is set, when the catalog is neither "catalog" nor
    // "interchange", or when the current lookup holds neither a parts nor a labor result state.
    String lCurrentPricing="manufacturer_pricing";
    if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()))
    {
      if(WHFrontEndSession.getCurrentCatalog().equals("catalog"))
      {  
        WHLookup lCurrentLookup=WHFrontEndSession.getLookupQueue().getCurrentLookup();
        if(lCurrentLookup != null && lCurrentLookup.getResultState() instanceof WHPartsResultState)
        {
            WHPartsResultState lWHPartsResultState= (WHPartsResultState)lCurrentLookup.getResultState(); 
            lCurrentPricing= lWHPartsResultState.getCurrentPricing();
        }
        else if(lCurrentLookup != null && lCurrentLookup.getResultState() instanceof WHLaborResultState)
        {
          WHLaborResultState lWHLaborResultState=(WHLaborResultState)lCurrentLookup.getResultState();
          lCurrentPricing=lWHLaborResultState.getCurrentPricing();
        }
      }
      else if(WHFrontEndSession.getCurrentCatalog().equals("interchange"))
      {  
        WHPartsResultState lWHPartsResultState   =  WHFrontEndSession.getLWHPartsResultState();
        lCurrentPricing= lWHPartsResultState.getCurrentPricing();
      }
    }  // end if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()))
    return lCurrentPricing;
  }

  private  String getCurrentSellPrice(WHPartsDataStructure pWHPartsDataStructure)throws Exception
  {
    String lCurrentPricing= getCurrentPricing();
    String lSellPrice ="0.00";
    // An unrecognised pricing mode leaves the sell price at "0.00".
    if("manufacturer_pricing".equalsIgnoreCase(lCurrentPricing))
      lSellPrice = String.valueOf(pWHPartsDataStructure.getWhListPrice()).trim();
    else if("our_pricing".equalsIgnoreCase(lCurrentPricing))
      lSellPrice = String.valueOf(pWHPartsDataStructure.getPosSellPrice()).trim();
    else if("formula_pricing".equalsIgnoreCase(lCurrentPricing))
        lSellPrice = String.valueOf(pWHPartsDataStructure.getSupplierSellPrice()).trim();

    return lSellPrice;

  }
  
  private  String getCurrentCorePrice(WHPartsDataStructure pWHPartsDataStructure)throws Exception
  {
    
    String lCurrentPricing= getCurrentPricing();
    String lCorePrice ="0.00";
 
    // Both settings are read whatever the pricing mode. "M-CORE PRICE" drives manufacturer pricing
    // and "F-CORE PRICE" drives formula pricing.
    String dbCore_PriceF=WHStaticData.getGWHResultLayoutManager().getConfigParamValue("F-CORE PRICE");
    String dbSell_PriceM=WHStaticData.getGWHResultLayoutManager().getConfigParamValue("M-CORE PRICE");
    
    // "WHCS" selects the core sell price. Anything else, including an unset value, falls back to
    // the core cost price. Our pricing uses the POS core price, and an unknown mode leaves "0.00".
    if("manufacturer_pricing".equalsIgnoreCase(lCurrentPricing))
    {
       
      if(WHUtility.isNotNull(dbSell_PriceM))
      {
        if(WHUtility.isEqual(dbSell_PriceM,"WHCC"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();            
        else if(WHUtility.isEqual(dbSell_PriceM,"WHCS"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreSellPrice()).trim();
        else  //essentially this defaults to WHCC
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
      
      }
      
      else  //essentially this defaults to WHCC
        lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
    } 
    else if("our_pricing".equalsIgnoreCase(lCurrentPricing))
      lCorePrice = String.valueOf(pWHPartsDataStructure.getPosCorePrice()).trim();
    else if("formula_pricing".equalsIgnoreCase(lCurrentPricing))
    {
      
      if(WHUtility.isNotNull(dbCore_PriceF))
      {
        if(WHUtility.isEqual(dbCore_PriceF,"WHCC"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();            
        else if(WHUtility.isEqual(dbCore_PriceF,"WHCS"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreSellPrice()).trim();
        else  //essentially this defaults to WHCC
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
      
      }
      
      else  //essentially this defaults to WHCC
        lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
            
    }

    return lCorePrice;

  }

  private boolean doTabForParts(Object pSource)throws Exception
  {
    // A Labor grid reroutes the event to the labor sell line, carrying gItemNumber into its item
    // field. doTabForLabor does the mirror for Parts.
    String lSellLine=getCurrentSellLine();
        if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Labor")){
          gWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
          gWHLaborWorkAreaGUI.gItemText.setText(gItemNumber);
          return doTabForLabor(gWHLaborWorkAreaGUI.gItemText);
        }
    // A line that is not recalled is driven by the part number; failure shows an error and stops.
    if( !isPartsRecalled())
    {
      if(!populateForPartNumberChange())
      {
        WHOptionPane.showMessageDialog("Part Number Invalid ","Sell Line Error",0,gWHPartsWorkAreaGUI.partNumberText);
        return false;
      }
      else
        return true;
    }
    else if(!isPartsRecalledValid())
    {
      // A recalled line that is not valid is repopulated from the grid record for its item number;
      // a non-numeric or unmatched item number returns false.
      String itemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText();
      if(WHUtility.isNotNull(itemNumber) && WHUtility.isNumeric(itemNumber))
      {
        Object lObject =  gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(itemNumber),"");
        if(lObject != null && lObject instanceof WHPartsDataStructure)
          return populate((WHPartsDataStructure)lObject,false);
      }
      return false;
    }

    // The return value is ignored here; source-specific handling follows.
    populateForPartNumberChange();

    if(pSource == (Object)gWHPartsWorkAreaGUI.partNumberText)
    {
       if(WHUtility.isNull(gWHPartsWorkAreaGUI.partNumberText.getText()))
       {

          return true;
       }
       boolean isPartsPopulateRequired = isPartsPopulateRequired();
       boolean isItemNumberEmpty = true;
       String lItemNumber  = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
       if(WHUtility.isNotNull(lItemNumber))
          isItemNumberEmpty = false;
       // The part number is resolved to an item only when the item field is empty and the entry
       // differs from the selected cart line.
       if(isPartsPopulateRequired && isItemNumberEmpty)
       {
            // getItemNumberForPartNumber returns "-1" when no row matches, and "-1" passes the
            // numeric check, so itemNumberEntered stays -1 and the branch below returns false.
            // Because true is passed here, the error dialog has already been shown and the fields
            // cleared, keeping the typed part number.
            lItemNumber = removeCommas(getItemNumberForPartNumber(gWHPartsWorkAreaGUI.partNumberText.getText().trim(),true));
            int itemNumberEntered = -1;
            if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber)) 
              itemNumberEntered = Integer.parseInt(lItemNumber);
            WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);
            if(itemNumberEntered == -1)
            {
                return false;
            }
            else if(lWHDataStructure != null)
            {
                gWHPartsWorkAreaGUI.clearFields();
                if(populate(lWHDataStructure,false))
                {
                    gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
                    gWHPartsWorkAreaGUI.partNumberText.selectAll();
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
              return false;
            }
        }
    }
    else if(pSource == (Object)gWHPartsWorkAreaGUI.itemNumberText)
    {
       String lItemNumber = removeCommas(gWHPartsWorkAreaGUI.itemNumberText.getText());

         if(WHUtility.isNull(lItemNumber))
         {

             return true;
         }

         // Non-numeric text leaves -1, which never exceeds the record count, so it falls through
         // to a lookup with -1.
         int itemNumberEntered = -1;
         if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber))
           itemNumberEntered = Integer.parseInt(lItemNumber.trim());   
         // A leading zero, or an item number above the grid's record count on a non-recalled line,
         // goes to itemNumToYear instead of a grid lookup. For example, with 25 records both "07"
         // and "2015" take this path. In interchange, a number past the count is rejected, while a
         // leading-zero number within range falls through to normal population.
         if(lItemNumber.startsWith("0") || (itemNumberEntered > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount() && !isPartsRecalled()))
         {
            if(!WHFrontEndSession.getCurrentCatalog().equals("interchange"))
            {
                boolean lIsYearSuccessful = itemNumToYear(lItemNumber);
                return lIsYearSuccessful;
            }
           else if(itemNumberEntered > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount() && !isPartsRecalled())
           {
             WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHPartsWorkAreaGUI.itemNumberText);
             gWHPartsWorkAreaGUI.itemNumberText.selectAll();
             return false;
           }
         }
         boolean isPartsPopulateRequired = isPartsPopulateRequired();
         if(isPartsPopulateRequired)
         {
           WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);
           if(lWHDataStructure != null)
           {
               gWHPartsWorkAreaGUI.clearFields();
               if(populate(lWHDataStructure,false))
               {
                   gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
                   return true;
               }
               else
               {
                   return false;
               }
           }
           else
           {
               return false;
           }
        }
     }

    return true;
  }

  private boolean doTabForLabor(Object pSource)throws Exception
  {

      String lSellLine=getCurrentSellLine();
      if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Parts")){
        gWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
        gWHPartsWorkAreaGUI.itemNumberText.setText(gItemNumber);
        return doTabForParts(gWHPartsWorkAreaGUI.itemNumberText);
      }
      if(pSource == (Object)gWHLaborWorkAreaGUI.gItemText || pSource == (Object)gWHLaborWorkAreaGUI.gEnterButton)
      {
          if(WHUtility.isNull(gWHLaborWorkAreaGUI.gItemText.getText()))
          {
              return true;
          }
          if( !WHUtility.isNumeric(gWHLaborWorkAreaGUI.gItemText.getText().trim()))
          {
              WHOptionPane.showMessageDialog("Item Number Must be Numeric ","Sell Line Error",0,gWHLaborWorkAreaGUI.gItemText);
              gWHLaborWorkAreaGUI.gItemText.selectAll();
              return false;
          }
          
          // Recalled labor lines only move focus; their values are never replaced from the grid.
          boolean isLaborRecalled = isRecalled("labor");
          if(isLaborRecalled)
          {
              WHResultsHelper.doNavigate(gWHLaborWorkAreaGUI.componentsMap,gWHLaborWorkAreaGUI.gItemText);
              return true;
          }
          String lItemNumber = removeCommas(gWHLaborWorkAreaGUI.gItemText.getText());
          	int itemNumberEntered = Integer.parseInt(lItemNumber);
      	  	if(lItemNumber.startsWith("0") || itemNumberEntered > gWHLaborWorkAreaGUI.gWHResultsGUI.getRecordCount())
      	  	{
      	  		boolean lIsYearSuccessful = itemNumToYear(lItemNumber);
      	  		return lIsYearSuccessful;
      	  	}
          // The previous labor values are captured before getDataStructureToPopulate sets the sell
          // line again and the line may be repopulated.
          gNewLaborSellValues = getLaborPreviousValues();
          WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);
          		// If item, component and operation still match the grid record, the entered values
          		// are kept and nothing is repopulated.
          		if(!isLaborPopulateNeeded())
					return true;   
          
          if(lWHDataStructure != null)
             return populate(lWHDataStructure,false);
      }
      
      return true;
  }
  
  /**
   * Determines whether labor lines needs to be re-populated by comparing the old sell line values with the current list
   * values 
   * @return true if the labor sell line needs to be re-populated
   */
  private boolean isLaborPopulateNeeded()
  {
		//If at least one of the three mandatory fields is empty then don't do a compare
		if(!WHUtility.isNotNull(gWHLaborWorkAreaGUI.gItemText.getText()) 
				|| !WHUtility.isNotNull(gWHLaborWorkAreaGUI.gComponentText.getText()) 
				|| !WHUtility.isNotNull(gWHLaborWorkAreaGUI.gLaborOpertionText.getText()))
		{
			return  true; //repopulate
		}
		else{
		String itemNumber = gWHLaborWorkAreaGUI.gItemText.getText();
		
        if(!WHUtility.isNotNull(itemNumber) || !WHUtility.isNumeric(itemNumber))
            return true;
        
        Object lObject =  gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(itemNumber),"");
        
        if(lObject==null)
        	return true;
        
        if(lObject instanceof WHLaborDataStructure ){
        	WHLaborDataStructure lWHLaborDataStructure = (WHLaborDataStructure)lObject;
        	
        	//read the current sell line component/operation values.
        	String lComponent = gWHLaborWorkAreaGUI.gComponentText.getText().trim();
        	String lOperation = gWHLaborWorkAreaGUI.gLaborOpertionText.getText().trim();
        	
        	
        	// Returns false only when all three fields are filled and all match the record. The
        	// item number must equal it, and component and operation must match the record's part
        	// type description and operation, trimmed and ignoring case.
        	if(Integer.parseInt(itemNumber)==lWHLaborDataStructure.getItemNo()
        			&& lComponent.equalsIgnoreCase(lWHLaborDataStructure.getPartTypeDescription().trim())
        			&& lOperation.equalsIgnoreCase(lWHLaborDataStructure.getOperation().trim()))
        	{	
        		return false;
        	}
        	return true;
        }
        else
        	return true;
		}
  }

  private boolean doTabForService(Object pSource)throws Exception
  {
      if(pSource == (Object)gWHServiceIntervalSellLineGUI.gItemNoText)
      {
          String lItemNumber = removeCommas(gWHServiceIntervalSellLineGUI.gItemNoText.getText());

          if(WHUtility.isNull(lItemNumber))
          {

              return true;
          }
    	  if(WHUtility.isNull(lItemNumber)) {
              gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
              return false;
    	  }
    	  else if(!WHUtility.isNumeric(lItemNumber.trim())) {
              WHOptionPane.showMessageDialog("Item Number Must be Numeric ","Sell Line Error",0,gWHServiceIntervalSellLineGUI.gItemNoText);
              gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
              return false;
      	  }
    	int itemNumberEntered = Integer.parseInt(lItemNumber);

              // Same year rule as the other sell lines, without a recall check. The populate
              // result is ignored, and focus always returns to the item field.
              if(lItemNumber.startsWith("0") || itemNumberEntered > gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordCount())
      	  	{
      	  		boolean lIsYearSuccessful = itemNumToYear(lItemNumber);
      	  		return lIsYearSuccessful;
      	  	}
              WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);

              if(lWHDataStructure != null)
              {
                  gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
                  populate(lWHDataStructure,false);
              }
          gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
      }

      return true;
  }
  
  /**
   * Switches the displayed sell line to match the current grid, replacing the matching GUI
   * reference and gSellLineType before the lookup. Returns null for any other grid name.
   */
  private WHDataStructure getDataStructureToPopulate(int pItemNumber)
  {
      String lCurrentGrid=getCurrentSellLine();
      if("Service Interval".equalsIgnoreCase(lCurrentGrid))
      {
          gWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI)gWHResultsGUI.setSellLine("service_interval_sell_line");
          gSellLineType =  "service_interval_sell_line";
          WHDataStructure lWHDataStructure =   (WHDataStructure)gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordForItemPartNo(pItemNumber,"");
          return lWHDataStructure;
      }
      else  if("Labor".equalsIgnoreCase(lCurrentGrid))
      {
          gWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
          gSellLineType =  "labor_sell_line";
          WHDataStructure lWHDataStructure =   (WHDataStructure)gWHLaborWorkAreaGUI.gWHResultsGUI.getRecordForItemPartNo(pItemNumber,"");
          return lWHDataStructure;
      }
      else  if("Parts".equalsIgnoreCase(lCurrentGrid))
      {
          gWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
          gSellLineType =  "parts_sell_line";
          WHDataStructure lWHDataStructure =   (WHDataStructure)gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordForItemPartNo(pItemNumber,"");
          return lWHDataStructure;
      }
      return null;
  }

  private String getItemNumberForPartNumber(String pPartNumber,boolean pClearSellLine)
  {
    int lSelRow=-1;
    if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable))
      lSelRow=gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable.getRowCount();

    // Only RECORD rows are checked, and the first match wins. Interchange rows compare the
    // untrimmed "to" manufacturer part number, while parts rows compare trimmed values. With no
    // table the loop is skipped and "-1" is returned.
    for(int i=0;i<lSelRow;i++)
    {
      WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTableModel.getRowValue(i);
        if(WHUtility.isNotNull(lWHGUIDataStructure) &&  lWHGUIDataStructure.getType() == WHDataStructure.RECORD)
        {
          Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();
          if(lOriginalObject instanceof WHInterchangeDataStructure)
          {
              WHInterchangeDataStructure lWHInterchangeDataStructure = (WHInterchangeDataStructure) lOriginalObject;
              if(lWHInterchangeDataStructure.getToMfgPartNumber().equalsIgnoreCase(pPartNumber))
                return lWHInterchangeDataStructure.getItemNumber()+"";
          }
          else if(lOriginalObject instanceof WHPartsDataStructure)
          {
              WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) lOriginalObject;
            if(lWHPartsDataStructure.getPartNumber().trim().equalsIgnoreCase(pPartNumber.trim()))
                return lWHPartsDataStructure.getItemNumber()+"";
          }
       }
    }
    if(pClearSellLine)
    {
      WHOptionPane.showMessageDialog("Part Number Invalid ","Sell Line Error",0,gWHPartsWorkAreaGUI.partNumberText);
      gWHPartsWorkAreaGUI.clearFields();
      gWHPartsWorkAreaGUI.partNumberText.setText(pPartNumber);
      gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
      gWHPartsWorkAreaGUI.partNumberText.selectAll();
    }
    return "-1";
  }


  private String getQuantityText(WHPartsDataStructure pWHPartsDataStructure)throws Exception
  {
    String lQunatity="1";
    String lDefaultSellQty=WHStaticData.getGWHResultLayoutManager().getConfigParamValue("DEFAULT SELL QUANTITY");
     
    // A positive required quantity always wins. Otherwise an empty or "P" setting uses the
    // per-vehicle quantity, with at least 1; any other setting is used as typed. For example,
    // required 0, setting "P", per vehicle 4 gives "4", and per vehicle 0 gives "1".
    if(pWHPartsDataStructure.getQuantityRequired() <= 0)
    { 
      if((lDefaultSellQty.trim()).length() == 0 || lDefaultSellQty.trim().equalsIgnoreCase("P"))
      {
        if(pWHPartsDataStructure.getPerVehicleQuantity() <= 0)
          lQunatity="1";
        else
          lQunatity= String.valueOf(pWHPartsDataStructure.getPerVehicleQuantity());
      }
      else
        lQunatity = lDefaultSellQty;
    }
    else
      lQunatity=String.valueOf(pWHPartsDataStructure.getQuantityRequired());
      
    return lQunatity;
      
  }
  private boolean isPartsPopulateRequired()
  {
      // An empty cart always needs population. Otherwise the cart entry at the combo's selected
      // index is compared, and population is skipped only when both the item and part text match
      // it.
      if(WHGlobal.gShoppingCart.size() > 0 )
      {
          int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
          Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);
          if(lCurrentObject instanceof WHPartsSellDataStructure)
          {
              WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lCurrentObject;
              String lEnteredItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
              String lEnteredPartNumber = gWHPartsWorkAreaGUI.partNumberText.getText().trim();

              if(lEnteredItemNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getgItemText().trim()) && lEnteredPartNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getPart_Number()))
                return false;
              else
                return true;
          }
          else return true;
      }
      else
        return true;
  }
 
}
