package org.wh.client.frontend.result.view;
import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
* This class contains all the listeners for the components in WHParts Info Screen
*/
public class WHResultActionListener extends WHResultFrontEndActionListener
{
    /**
     * At most one of these three screen references is expected to be set. getCurrentSellLine picks
     * the sell line type by checking them in this order.
     */
    WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
    WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
    WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
    /**
     * Every delegating view method dereferences this field.
     */
    private WHResultsGUI gWHResultsGUI = null;

    /**
     * Refreshed from the active screen on each getCurrentSellLine call.
     */
    String gItemNumber = "";        // Item number in text field
    /**
     * This method compares the current text in the text fields with the selected sell line.
     * If they are the same the previous data is pushed into the combo box, else an error
     * is shown and the text fields are reset.
     *
     * @throws Exception
     * @return boolean
     */

    private boolean doOtherThanPrev()  throws Exception
    {
        // The combo selection index must match the entry's position in WHGlobal.gShoppingCart. A
        // null entry at that position takes the error path below.
        int lSelectedIndex = gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.getSelectedIndex();
        WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)WHGlobal.gShoppingCart.get(lSelectedIndex);
        String lItemNumber = (gWHServiceIntervalSellLineGUI.gItemNoText.getText()).trim();
        String lAction     = (gWHServiceIntervalSellLineGUI.gActionText.getText()).trim();
        String lActionDesc = (gWHServiceIntervalSellLineGUI.gActionDescText.getText()).trim();

        if(lWHServiceIntervalSellDataStructure != null)
        {
            // All three fields are compared trimmed and case-insensitively. Only an exact match on
            // all three pushes the previous data.
            if(lItemNumber.equalsIgnoreCase(lWHServiceIntervalSellDataStructure.getSell_Line_Number().trim())
                    && lAction.equalsIgnoreCase((lWHServiceIntervalSellDataStructure.getgAction()).trim())
                    && lActionDesc.equalsIgnoreCase((lWHServiceIntervalSellDataStructure.getgActionDesc()).trim()))
            {
                // The previous sell data is converted first and then pushed into the combo, so the
                // combo receives the converted copy.
                WHServiceIntervalSellDataStructure lDupWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();

                pushPrevDataToCombo(lDupWHServiceIntervalSellDataStructure);
            }
            else
            {
                // On a mismatch the edit is rejected: the fields go back to the stored, untrimmed
                // values, focus returns to the item field and false is returned.
                WHOptionPane.showMessageDialog("Current text cannot be modified", "Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
                    // Resetting the Current text field to current as it was before.
                    gWHServiceIntervalSellLineGUI.gItemNoText.setText(lWHServiceIntervalSellDataStructure.getSell_Line_Number());
                    gWHServiceIntervalSellLineGUI.gActionText.setText(lWHServiceIntervalSellDataStructure.getgAction());
                    gWHServiceIntervalSellLineGUI.gActionDescText.setText(lWHServiceIntervalSellDataStructure.getgActionDesc());
                    gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
                  return false;
            }
        }
        else
        {
            WHOptionPane.showMessageDialog("Error modifying current item", "Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
            return false;
        }
        return true;
    }


     /** This method checks which menu button is pushed and displays the selected view
    */
    private void otherOperations(String pFunctionName)
    {
        // Menu labels are matched exactly and case-sensitively. An unknown label does nothing.
        if(pFunctionName.equals("STOCKED VIEW"))
        {
            displayStockedView();
        }
        else if(pFunctionName.equals("FULL STOCKED VIEW"))
        {
            displayFullStockedView();
        }
        else if(pFunctionName.equals("PRIMARY SUPPLIERS"))
        {
            displayPrimarySupplierView();
        }
        else if(pFunctionName.equals("SELECTED SUPPLIERS"))
        {
            displaySelectedSupplierView();
        }
        else if(pFunctionName.equals("ALL PRODUCTS"))
        {
            displayAllProductsView();
        }
        else if(pFunctionName.equals("LABOR/PARTS"))
        {
            String  lLaborOrPartsView = "Parts";

            // check labor or parts value
            if ( WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) &&
                 WHFrontEndSession.getCurrentCatalog().equals("catalog") &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()) &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()) &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView()) )
            {
                // LABOR/PARTS acts as a toggle. From "labor_view" it switches to Parts. From any
                // other view it switches to Labor, but only when the result data is "parts_data"
                // or "labor_data". In every other case the default "Parts" stays.
                if(WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup()
                                .getResultState().getCurrentView(), "labor_view"))
                {
                     lLaborOrPartsView = "Parts";
                }
                else if( WHUtility.isNotEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup()
                            .getResultState().getCurrentView(), "labor_view") &&
                            (WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup()
                            .getTypeOfResultData(), "parts_data") ||
                   WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getTypeOfResultData(),
                                                "labor_data")))
                {
                    lLaborOrPartsView = "Labor";
                }
            }

            if(WHUtility.isNotNull(lLaborOrPartsView))
            {
               displayLaborOrPartsView(lLaborOrPartsView);
            }
        }
        else if(pFunctionName.equals("SORT BY DESCRIPTION"))
        {
            sortByDescription();
        }
        else if(pFunctionName.equals("SORT BY PRODUCT LINE"))
        {
            sortByProductLine();
        }
        else if(pFunctionName.equals("STANDARD/OTHER INFORMATION"))
        {
           String  lStandardOrOtherInfo = "Standard";

            if ( WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) )
            {
               WHResultState lWHResultState = null;
               // Unlike the LABOR/PARTS branch, this assumes getLookupQueue() and
               // getCurrentLookup() are non-null once the catalog is "catalog".
               if (WHFrontEndSession.getCurrentCatalog().equals("catalog") &&
                   WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()) )
               {
                  lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();

                  if( WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView()) )
                  {
                     String lCurrentView = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView();
                     if ( WHUtility.isNotNull(lCurrentView) )
                     {
                         if (WHUtility.isEqual(lCurrentView, "stocked_view") ||
                             WHUtility.isEqual(lCurrentView, "all_products_view") ||
                             WHUtility.isEqual(lCurrentView, "primary_supplier_view") ||
                             WHUtility.isEqual(lCurrentView, "selected_supplier_view") ||
                             WHUtility.isEqual(lCurrentView, "stocked_full_view"))
                         {
                                // The view status string maps "show_status" to Other and
                                // "hide_status" to Standard. Any other status leaves the default.
                                if(lWHResultState.getViewStatus().equals("show_status"))
                                {
                                    lStandardOrOtherInfo = "Other";
                                }
                                else if(lWHResultState.getViewStatus().equals("hide_status"))
                                {
                                    lStandardOrOtherInfo = "Standard";
                                }
                         }
                         else if ( WHUtility.isEqual(lCurrentView, "service_interval_view")  )
                         {
                             lStandardOrOtherInfo = "Standard";
                         }
                     }
                     else
                     {
                        // Use the result state of the interchange parts
                        if (WHFrontEndSession.getCurrentCatalog().equals("interchange"))
                        {
                            lWHResultState = WHFrontEndSession.getLWHPartsResultState();
                            if(lWHResultState.getViewStatus().equals("show_status"))
                            {
                                    lStandardOrOtherInfo = "Other";
                            }
                            else if(lWHResultState.getViewStatus().equals("hide_status"))
                            {
                                    lStandardOrOtherInfo = "Standard";
                            }
                        }
                     }
                  }
               }
            }

            showStandardOrOtherInfo();
        }
        else if(pFunctionName.equals("SHOW SUBGROUP/PART TYPE"))
        {
            displaySubGroupPartType();
        }
        else if(pFunctionName.equals("OUR PRICES"))
        {
            displayOurPrice();
        }
        else if(pFunctionName.equals("FORMULA PRICES"))
        {
            displayFormulaPrice();
        }
        else if(pFunctionName.equals("MFR. PRICES"))
        {
            displayManufacturerPrice();
        }
        else if(pFunctionName.equals("PRODUCT INFO"))
        {
            displayProductInfo();
        }
        else if(pFunctionName.equals("VIEW FOOTNOTE"))
        {
            displayFootNote();
        }
        else if(pFunctionName.equals("DISCREPANCY REPORTING"))
        {
            displayDiscrepancyReporting();
        }
        else if(pFunctionName.equals("INVENTORY STATUS"))
        {
            viewInventoryInfo();
        }
    }

    @Override
    public void displayFootNote()
    {
        // Each view action delegates to gWHResultBaseBusiness and only logs failures, so an
        // exception never leaves the listener. gWHResultsGUI must be set before any menu action
        // reaches these methods.
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayFootNote();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    /**
    *  Shows the inventory status.
    */
    @Override
    public void viewInventoryInfo()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.viewInventoryInfo();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayDiscrepancyReporting()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayDiscrepancyReporting();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayProductInfo()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayProductInfo();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayManufacturerPrice()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayManufacturerPrice();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayFormulaPrice()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayFormulaPrice();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayOurPrice()
    {
        try
        {

            gWHResultsGUI.gWHResultBaseBusiness.displayOurPrice();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displaySubGroupPartType()
    {
        try
        {

            gWHResultsGUI.gWHResultBaseBusiness.displaySubGroupPartType();

        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    public void showStandardOrOtherInfo()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.showStandardOrOtherInfo();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void sortByProductLine()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.sortByProductLine();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void sortByDescription()
    {

        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.sortByDescription();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displayLaborOrPartsView( String pLaborOrParts)
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayLaborOrPartsView(pLaborOrParts);
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displayAllProductsView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayAllProductsView();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displaySelectedSupplierView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displaySelectedSupplierView();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displayPrimarySupplierView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayPrimarySupplierView();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayFullStockedView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayFullStockedView();

        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
 }

    @Override
    public void displayStockedView()
    {
        try
        {
           gWHResultsGUI.gWHResultBaseBusiness.displayStockedView();

        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    /**
     * <BR> This method checks whether the given Part Number is already present in any of the
     * Records of the result table.
     * </BR>
     * @param   pPartNumber 			Accepts Part Number in String Form
     * @return 	boolean                 Returns true or false of whether the Part Number is already present.
     */
    private boolean checkPartNumber(String pPartNumber) throws Exception
    {
        int lSelRow =-1;
        // A missing table leaves the row count at -1, so the loop runs zero times and false is
        // returned.
        if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable))
        {
                    lSelRow = gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable.getRowCount();
        }

        for(int i=0;i<lSelRow;i++)
        {
            WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)
                 gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTableModel.getRowValue(i);
            if(WHUtility.isNotNull(lWHGUIDataStructure))
            {
                // Only RECORD rows are checked. Interchange rows match on the to-manufacturer part
                // number, parts rows on the part number, both case-insensitively, so "ab12"
                // matches "AB12". The first match returns true.
                if(lWHGUIDataStructure.getType() == WHDataStructure.RECORD)
                {
                    Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();
                    if(lOriginalObject instanceof WHInterchangeDataStructure)
                    {
                        WHInterchangeDataStructure lWHInterchangeDataStructure = (WHInterchangeDataStructure)lOriginalObject;
                        if(lWHInterchangeDataStructure.getToMfgPartNumber().equalsIgnoreCase(pPartNumber))
                        {
                            return true;
                        }
                    }
                    else if(lOriginalObject instanceof WHPartsDataStructure)
                    {
                        WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lOriginalObject;
                        if(lWHPartsDataStructure.getPartNumber().equalsIgnoreCase(pPartNumber))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles the Information Row in Sell; currently always succeeds.
     *
     * @param pDataStructure  Object  - Information Row data structure
     * @return boolean
     */
    private boolean modifyIfInformationRecord(Object pDataStructure)
    {
        // Information rows need no changes here, and the result is true for every input.
        if(pDataStructure instanceof WHInformationSellDataStructure)
        {
        }

            return true;
    }
    /**
     * <BR>Gets the current status of the Sell Line whether it is pushed to Shopping cart or it is
     * Sent to Pos or Disable. It is controlled by the Parameter Keys.</BR>
     * @return 	String              Returns the status of the Sell Lines.
     */
    private String getStatus() throws Exception
    {
        // Shopping cart takes priority whether or not POS is available. POS is used only when the
        // cart is off, and "disable" only when both are off.
        if(WHGlobal.getPosAvailable())
        {
            if(isShoppingCartAvailable())
            	return "push_to_shopping_cart";
             else
            	return "send_to_pos";
        }
        else
        {
            if(isShoppingCartAvailable())
            	return "push_to_shopping_cart";
            else
            	return "disable";
        }
    }

    /**
     * <BR>Checks if the Shopping Cart is enable or disable.</BR>
     * @return 	boolean                 True or False of Shopping Cart whether it is enabled or disabled.
     * @throws 	Exception
     */
    private boolean isShoppingCartAvailable() throws Exception
    {
        String lShoppingCartText = "";
        // A missing parameter leaves the empty string, which reads as disabled.
        if(WHUtility.isNotNull(WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART")))
        {
            lShoppingCartText = WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART");
        }

        // Only "Y" in any case enables the cart. For example "y" enables it, while "Yes" does not.
        if(lShoppingCartText.equalsIgnoreCase("Y"))
        return true;
        else
        return false;
    }

    /**
     * Returns the current sell line. It checks in which may parts, labor, service interval screens it is
     * and then based on that it gives an outputs the values. if the item number if invalid then it returns
     * the type of the sell line.
     *
     * @return String  - type of sell line
     */
    public String getCurrentSellLine()
    {
        Object lWHDataStructure = null;

        // This block stores the item number from the first non-null screen, in the order parts,
        // labor, service interval. gItemNumber is overwritten as a side effect of every call.
        if( gWHPartsWorkAreaGUI != null )
        {
            gItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText() ;
        }
        else if(gWHLaborWorkAreaGUI != null )
        {
            gItemNumber = gWHLaborWorkAreaGUI.gItemText.getText();
            if( !WHUtility.isNumeric(gItemNumber) )
            {
                return "Labor";
            }
        }
        else if( gWHServiceIntervalSellLineGUI != null )
        {
            gItemNumber = gWHServiceIntervalSellLineGUI.gItemNoText.getText();
            if( !WHUtility.isNumeric(gItemNumber) )
            {            
                return "Service Interval";
            }
        }
        
        // The returned type depends only on which screen reference is set, with the same
        // precedence. "Parts" is also returned when none is set.
        if( gWHPartsWorkAreaGUI != null )
        {
            return "Parts";

        }
        else if(gWHLaborWorkAreaGUI != null )
        {
            return "Labor";
        }
        else if( gWHServiceIntervalSellLineGUI != null )
        {
                return "Service Interval";
        }

        return "Parts";
    }

    private boolean isPartsRecalledValid()
    {
        // An empty cart, or a selected entry that is not a parts sell line, counts as valid.
        if(WHGlobal.gShoppingCart.size() > 0)
        {
            // The combo index is used directly as a position in WHGlobal.gShoppingCart, so the
            // combo and the cart must stay in the same order.
            int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
            Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);
            if(lCurrentObject instanceof WHPartsSellDataStructure)
            {
                WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lCurrentObject;
                String lEnteredItemNumber = (gWHPartsWorkAreaGUI.itemNumberText.getText()).trim();
                String lEnteredPartNumber = (gWHPartsWorkAreaGUI.partNumberText.getText()).trim();
                String lEnteredLineNumber = (gWHPartsWorkAreaGUI.productCodeText.getText()).trim();

                // The item number is trimmed on both sides. The stored part number and line code
                // are not trimmed, so they must equal the trimmed entry exactly, apart from case.
                if(lEnteredItemNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getgItemText().trim())
                        && lEnteredPartNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getPart_Number())
                        && lEnteredLineNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getLine_Code()))
                {
                    return true;
                }
                else
                {
                  return false;
                }
             }
        }
        return true;
    }

    private boolean isPartsRecalled()
    {
        // The hidden text field serves as a state marker. The value "Parts Recalled", trimmed and
        // in any case, means a recall happened.
        String lActionDone = gWHResultsGUI.gHiddenText.getText().trim();
        if("Parts Recalled".equalsIgnoreCase(lActionDone))
        {
            return true;
        }
        return false;
    }

    private void setInvalidValues()
    {
        // This restores the three parts fields from the selected cart entry. It is the counterpart
        // of isPartsRecalledValid and has no effect for other entry types.
        int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
        Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);
        if(lCurrentObject instanceof WHPartsSellDataStructure)
        {
            WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lCurrentObject;
            gWHPartsWorkAreaGUI.itemNumberText.setText(lWHPartsSellDataStructure.getgItemText());
            gWHPartsWorkAreaGUI.partNumberText.setText(lWHPartsSellDataStructure.getPart_Number());
            gWHPartsWorkAreaGUI.productCodeText.setText(lWHPartsSellDataStructure.getLine_Code());
         }
    }

    private boolean populateForPartNumberChange()  throws Exception
    {
        String lEnteredItemNumber   = gWHPartsWorkAreaGUI.itemNumberText.getText();
        String lPartNumber          = gWHPartsWorkAreaGUI.partNumberText.getText();
        String lItemNumberForEnteredPartNumber =  getItemNumberForPartNumber(lPartNumber, false);
        Object lWHDataStructure;
        boolean populate;

        // An entered item number of -1 is rejected
        if(WHUtility.isNotNull(lItemNumberForEnteredPartNumber)
           && (WHUtility.isNumeric(lEnteredItemNumber.trim()))
                 && Integer.parseInt(lEnteredItemNumber.trim()) == -1 )
            return false;


        // Only an item number that differs from the one already tied to the entered part number,
        // and is not a duplicate, triggers a reload. Example: entered item "3", part maps to item
        // "7": the record for item 7 and that part is fetched and populated. When both are "7",
        // nothing is reloaded and true is returned.
        if ( !lEnteredItemNumber.trim().equalsIgnoreCase(lItemNumberForEnteredPartNumber.trim()) &&
            !checkForDuplicateItemNumber ( lEnteredItemNumber, lItemNumberForEnteredPartNumber ) )
        {
            // Integer.parseInt throws NumberFormatException for non-numeric text, and that
            // propagates through the declared Exception.
            lWHDataStructure = gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(
                                        lItemNumberForEnteredPartNumber.trim()), lPartNumber.trim());
            // A lookup result that is not a WHDataStructure counts as a failed change and returns
            // false. Otherwise the result of populate decides.
            if(lWHDataStructure instanceof WHDataStructure)
            {
                populate = populate((WHDataStructure)lWHDataStructure, false);
                return populate;
            }
            else
                return false;
        }
        return true;
    }

}
