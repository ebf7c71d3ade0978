package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import javax.swing.JTextField;
import org.wh.client.components.WHFrontEndFormattedNumericField;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Handles parts, labor and service sell-line entry in the results view. It snapshots field values
 * into maps, restores them, and resolves typed item or part numbers to result records.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener
{
  WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
  WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
  WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
  public WHDataStructure gWHDataStructure = null;
  private String gMake, gMakeNumber, gModel, gModelNumber, gEngine, gEngineNumber, gCarOrTruck, gVinCode;
  private WHResultsGUI gWHResultsGUI = null;
  private WHPartsSellDataStructure duplicateWHPartsSellDataStructure = null;
  String strTotalSellPrice = "";
  String gSellLineType = "parts_sell_line";
  String gItemNumber = "";
  /**
   * Snapshots keyed by field name, compared against the current entries. Null skips the
   * unchanged-value checks.
   */
  public HashMap gOldPartsSellValues = null;
  public HashMap gOldLaborSellValues = null;

  public void resourceClean() throws Exception
  {
    // Superclass cleanup runs first, while these references are still set.
    super.resourceClean();
    gWHPartsWorkAreaGUI = null;
    gWHLaborWorkAreaGUI = null;
    gWHServiceIntervalSellLineGUI = null;
    gWHDataStructure = null;
    gMake = null;
    gMakeNumber = null;
    gModel = null;
    gModelNumber = null;
    gEngine = null;
    gEngineNumber = null;
    gCarOrTruck = null;
    gVinCode = null;
    gWHResultsGUI = null;
    duplicateWHPartsSellDataStructure = null;
    strTotalSellPrice = null;
    gSellLineType = null;
    gItemNumber = null;
  }
  
  /**
   * True only when both item numbers are numeric, both resolve to parts records, and those records
   * share a part number ignoring case. Any null, non-numeric or non-parts case gives false.
   */
  private boolean checkForDuplicateItemNumber(String pEnteredItemNumber, String pItemNumberForEnteredPartNumber)
  {
      if(WHUtility.isNotNull(pEnteredItemNumber) && WHUtility.isNotNull(pItemNumberForEnteredPartNumber) &&
         WHUtility.isNumeric(pEnteredItemNumber) && WHUtility.isNumeric(pItemNumberForEnteredPartNumber))
      {
          WHDataStructure itemNumberWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(pEnteredItemNumber.trim()),"");
          WHDataStructure lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(pItemNumberForEnteredPartNumber.trim()),"");
          if(itemNumberWHDataStructure instanceof WHPartsDataStructure &&
             lWHDataStructure instanceof WHPartsDataStructure)
          {
              WHPartsDataStructure itemNumberWHPartsDataStructure = (WHPartsDataStructure)itemNumberWHDataStructure;
              WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lWHDataStructure;
              if(itemNumberWHPartsDataStructure.getPartNumber().equalsIgnoreCase(lWHPartsDataStructure.getPartNumber()))
              {
                  return true;
              }
          }
          
      }
      return false;
  }

  private String removeQtyFromDisplayString(String displayStr)
  {
      // displayStr must contain "Qty:"; otherwise indexOf gives -1 and substring throws. The
      // result keeps the text before "Qty:" plus the last '#' token, e.g. "Brake pad Qty:2#A7"
      // gives "Brake pad #A7". With no '#', the whole string is appended after "#".
      String firstPart = displayStr.substring(0,displayStr.indexOf("Qty:"));
      StringTokenizer st = new StringTokenizer(displayStr,"#");
      String secPart = "";
      while(st.hasMoreTokens())
      {
          secPart = st.nextToken();
      }
      return (firstPart+"#"+secPart);
  }
  
  public boolean saveAndPopulate(String sellLineType, HashMap sellValues) throws Exception
  {
    // The type name is matched ignoring case. Any other value, or a null conversion result,
    // returns false.
    if("parts".equalsIgnoreCase(sellLineType))
    {
        WHPartsDataStructure  lWHPartsDataStructure = new WHPartsDataStructure();
        // The fields are restored from sellValues before conversion, and missing keys blank their
        // fields. lWHPartsDataStructure is a new, empty structure.
        fillPartsSellLineWithPrevValues(sellValues);
        WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(lWHPartsDataStructure);
        if(lWHPartsSellDataStructure != null)
        {
          return pushPartsDataToCombo(lWHPartsSellDataStructure);
        }
    }
    else if("labor".equalsIgnoreCase(sellLineType))
    {
        fillLaborSellLineWithPrevValues(sellValues);
        WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
        if(lWHLaborSellDataStructure != null)
        {
         return pushLaborDataToCombo(lWHLaborSellDataStructure);
        }
    }
    else if("service".equalsIgnoreCase(sellLineType))
    {
        fillServiceSellLineWithPrevValues(sellValues);
        WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
        if(lWHServiceIntervalSellDataStructure != null)
        {  
            return pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
        }
    }
    return false;
  }
  
    public HashMap getPartsPreviousValues() {
        // Every value is trimmed and null becomes empty, so the restore and comparison code gets
        // non-null strings under fixed keys.
        HashMap partsValues = new HashMap();
        partsValues.put("itemNumberText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.itemNumberText.getText()).trim());
        partsValues.put("productCodeText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.productCodeText.getText()).trim());
        partsValues.put("partNumberText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.partNumberText.getText()).trim());
        partsValues.put("partDescText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.partDescText.getText()).trim());
        partsValues.put("sellQuantityText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.sellQuantityText.getText()).trim());
        partsValues.put("transactionCodeText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.transactionCodeText.getText()).trim());
        partsValues.put("sellFromText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.sellFromText.getText()).trim());
        partsValues.put("transferFromText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.transferFromText.getText()).trim());
        partsValues.put("sellPriceText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.sellPriceText.getText()).trim());
        partsValues.put("coreValueText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.coreValueText.getText()).trim());
        partsValues.put("backOrderQtyText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.backOrderQtyText.getText()).trim());
        partsValues.put("field1Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field1Text.getText()).trim());
        partsValues.put("field2Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field2Text.getText()).trim());
        partsValues.put("field3Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field3Text.getText()).trim());
        partsValues.put("field4Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field4Text.getText()).trim());
        partsValues.put("field5Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field5Text.getText()).trim());
        partsValues.put("gCommentText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.gCommentText.getText()).trim());
        return partsValues;
    }

    public HashMap getLaborPreviousValues() {
        HashMap laborValues = new HashMap();
        laborValues.put("gItemText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gItemText.getText()).trim());
        laborValues.put("gComponentText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gComponentText.getText()).trim());
        laborValues.put("gLaborOpertionText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gLaborOpertionText.getText()).trim());
        laborValues.put("gHoursText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gHoursText.getText()).trim());
        laborValues.put("gRateText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gRateText.getText()).trim());
        laborValues.put("gExtensionText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gExtensionText.getText()).trim());
        laborValues.put("gCommentText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gCommentText.getText()).trim());
        return laborValues;
    }

    public HashMap getServicePreviousValues() {
        HashMap serviceValues = new HashMap();
        serviceValues.put("gItemNoText", WHUtility.getEmptyIfNull(gWHServiceIntervalSellLineGUI.gItemNoText.getText()).trim());
        serviceValues.put("gActionText", WHUtility.getEmptyIfNull(gWHServiceIntervalSellLineGUI.gActionText.getText()).trim());
        serviceValues.put("gActionDescText", WHUtility.getEmptyIfNull(gWHServiceIntervalSellLineGUI.gActionDescText.getText()).trim());
        return serviceValues;
    }

    /**
     * Keys mirror getPartsPreviousValues. A missing key sets its field to an empty string, so a
     * partial map clears the other fields.
     */
    private void fillPartsSellLineWithPrevValues(HashMap parts) {
        gWHPartsWorkAreaGUI.itemNumberText.setText(WHUtility.getEmptyIfNull(parts.get("itemNumberText")));
        gWHPartsWorkAreaGUI.productCodeText.setText(WHUtility.getEmptyIfNull(parts.get("productCodeText")));
        gWHPartsWorkAreaGUI.partNumberText.setText(WHUtility.getEmptyIfNull(parts.get("partNumberText")));
        gWHPartsWorkAreaGUI.partDescText.setText(WHUtility.getEmptyIfNull(parts.get("partDescText")));
        gWHPartsWorkAreaGUI.sellQuantityText.setText(WHUtility.getEmptyIfNull(parts.get("sellQuantityText")));
        gWHPartsWorkAreaGUI.transactionCodeText.setText(WHUtility.getEmptyIfNull(parts.get("transactionCodeText")));
        gWHPartsWorkAreaGUI.sellFromText.setText(WHUtility.getEmptyIfNull(parts.get("sellFromText")));
        gWHPartsWorkAreaGUI.transferFromText.setText(WHUtility.getEmptyIfNull(parts.get("transferFromText")));
        gWHPartsWorkAreaGUI.sellPriceText.setText(WHUtility.getEmptyIfNull(parts.get("sellPriceText")));
        gWHPartsWorkAreaGUI.coreValueText.setText(WHUtility.getEmptyIfNull(parts.get("coreValueText")));
        gWHPartsWorkAreaGUI.backOrderQtyText.setText(WHUtility.getEmptyIfNull(parts.get("backOrderQtyText")));
        gWHPartsWorkAreaGUI.field1Text.setText(WHUtility.getEmptyIfNull(parts.get("field1Text")));
        gWHPartsWorkAreaGUI.field2Text.setText(WHUtility.getEmptyIfNull(parts.get("field2Text")));
        gWHPartsWorkAreaGUI.field3Text.setText(WHUtility.getEmptyIfNull(parts.get("field3Text")));
        gWHPartsWorkAreaGUI.field4Text.setText(WHUtility.getEmptyIfNull(parts.get("field4Text")));
        gWHPartsWorkAreaGUI.field5Text.setText(WHUtility.getEmptyIfNull(parts.get("field5Text")));
        gWHPartsWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(parts.get("gCommentText")));
    }

    private void fillLaborSellLineWithPrevValues(HashMap laborValues) {
        gWHLaborWorkAreaGUI.gItemText.setText(WHUtility.getEmptyIfNull(laborValues.get("gItemText")));
        gWHLaborWorkAreaGUI.gComponentText.setText(WHUtility.getEmptyIfNull(laborValues.get("gComponentText")));
        gWHLaborWorkAreaGUI.gLaborOpertionText.setText(WHUtility.getEmptyIfNull(laborValues.get("gLaborOpertionText")));
        gWHLaborWorkAreaGUI.gHoursText.setText(WHUtility.getEmptyIfNull(laborValues.get("gHoursText")));
        gWHLaborWorkAreaGUI.gRateText.setText(WHUtility.getEmptyIfNull(laborValues.get("gRateText")));
        gWHLaborWorkAreaGUI.gExtensionText.setText(WHUtility.getEmptyIfNull(laborValues.get("gExtensionText")));
        gWHLaborWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(laborValues.get("gCommentText")));
    }

    private void fillServiceSellLineWithPrevValues(HashMap serviceValues) {
        gWHServiceIntervalSellLineGUI.gItemNoText.setText(WHUtility.getEmptyIfNull(serviceValues.get("gItemNoText")));
        gWHServiceIntervalSellLineGUI.gActionText.setText(WHUtility.getEmptyIfNull(serviceValues.get("gActionText")));
        gWHServiceIntervalSellLineGUI.gActionDescText.setText(WHUtility.getEmptyIfNull(serviceValues.get("gActionDescText")));
    }
    
    /**
     * Despite the name, this returns true when every compared value matches ignoring case, and
     * false at the first difference. Item and part number keys are never compared. Reaching one
     * copies the old values of all four such keys into newSellValues, adding null for any key the
     * old map lacks.
     */
    private boolean isSellLineChanged(HashMap oldSellValues, HashMap newSellValues) {
        Set partsKey = oldSellValues.keySet();
        Iterator parts = partsKey.iterator();
        // HashMap order is unspecified, so a false return can come before any item key is reached
        // and leave newSellValues unchanged. Every compared key must exist in newSellValues with a
        // non-null value, or toString throws.
        while(parts.hasNext()) {
            String nextKey = parts.next().toString();
            if(!"itemNumberText".equalsIgnoreCase(nextKey) && !"partNumberText".equalsIgnoreCase(nextKey) &&
            !"gItemText".equalsIgnoreCase(nextKey) && !"gItemNoText".equalsIgnoreCase(nextKey)) {
                String prevValue = oldSellValues.get(nextKey).toString();
                String newValue = newSellValues.get(nextKey).toString();
                if(!prevValue.equalsIgnoreCase(newValue)) {
                    return false;
                }
            } else {
                // Revert back the item / part number to the original one.
                if(oldSellValues.containsKey(nextKey)) {
                    newSellValues.put("itemNumberText", oldSellValues.get("itemNumberText"));
                    newSellValues.put("partNumberText", oldSellValues.get("partNumberText"));
                    newSellValues.put("gItemText", oldSellValues.get("gItemText"));
                    newSellValues.put("gItemNoText", oldSellValues.get("gItemNoText"));
                }
            }
        }
        return true;
    }
    
  public void formatDecimalField(JTextField pTextField)
  {
    // Only WHFrontEndFormattedNumericField gets focusLost run; other text fields are left as
    // typed.
    if(pTextField instanceof WHFrontEndFormattedNumericField)
    {
      ((WHFrontEndFormattedNumericField)pTextField).focusLost();
    }
  }
  
  private boolean getPartsDataStructureForPopulate(Object pSource, String enteredKey) throws Exception
  {
      // Raw, untrimmed text is compared below against the trimmed snapshot values, so surrounding
      // spaces count as a change.
      String itemNumberStr = gWHPartsWorkAreaGUI.itemNumberText.getText();
      String partNumberStr = gWHPartsWorkAreaGUI.partNumberText.getText();
      WHDataStructure lWHDataStructure = null;
      int lEnteredItemNumber = -1;
      if(!WHFrontEndSession.getCurrentCatalog().equals("interchange") && WHUtility.isNotNull(itemNumberStr))
      {
          // Non-numeric item text makes parseInt throw NumberFormatException out of this method.
          lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
          // Outside the interchange catalog, item text starting with "0", or above the result
          // count when not recalled, is taken as a year and no record lookup happens. For example,
          // with 12 records both "15" and "07" go to itemNumToYear. The "0" test reads the
          // untrimmed text, so " 07" is not caught by it.
          if(itemNumberStr.startsWith("0") ||
             (!isRecalled("parts") && lEnteredItemNumber > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount()) )
          {
              boolean lIsYearSuccessful = itemNumToYear(itemNumberStr);
              return lIsYearSuccessful;
          }
       }
       if(WHUtility.isNotNull(itemNumberStr) && WHUtility.isNotNull(partNumberStr))
       {
           lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
           // Only the Enter key with a saved snapshot reaches the comparison below; other events
           // fall through to the per-field lookups.
           if(!"EnterButton".equalsIgnoreCase(enteredKey) || (pSource == gWHPartsWorkAreaGUI.itemNumberText && pSource == gWHPartsWorkAreaGUI.partNumberText) ||
              gOldPartsSellValues == null)
           {
               // Do nothing.
           }
           else
           {
               // A snapshot from getPartsPreviousValues always has these keys; a map lacking them
               // throws NullPointerException here.
               String item = gOldPartsSellValues.get("itemNumberText").toString();
               String part = gOldPartsSellValues.get("partNumberText").toString();
               // Both values unchanged ignoring case counts as success and skips repopulating, so
               // pressing Enter again does not reload the record.
               if(item.equalsIgnoreCase(itemNumberStr) && part.equalsIgnoreCase(partNumberStr))
               {
                   // The same text is entered and the same displayed.Making it as recall.
                   return true;
               }
               else if(isRecalled("parts") && WHUtility.isEqual(itemNumberStr, item) && WHUtility.isEqual(partNumberStr, part))
               {
                   return true;
               }
               else
               {
                   // Whichever value changed drives the lookup: item alone, part alone, or both
                   // together. An unchanged item is passed as -1 and an unchanged part as an empty
                   // string.
                   if(WHUtility.isNull(lWHDataStructure) && WHUtility.isNotEqual(itemNumberStr, item) && WHUtility.isEqual(partNumberStr, part))
                   {
                       lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, "");
                   }
                   if(WHUtility.isNull(lWHDataStructure) && WHUtility.isEqual(itemNumberStr, item) && WHUtility.isNotEqual(partNumberStr, part))
                   {
                       lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(-1, partNumberStr);
                   }
                   if(WHUtility.isNull(lWHDataStructure) && WHUtility.isNotEqual(itemNumberStr, item) && WHUtility.isNotEqual(partNumberStr, part) )
                   {
                       lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, partNumberStr);
                   }
                   if(lWHDataStructure != null)
                   {
                       return populate(lWHDataStructure, false);
                   }
                   else
                   {
                       // No record for the changed values shows the conflict dialog, and populate
                       // is not called.
                       WHOptionPane.showMessageDialog("Item Number PartNumber Conflict ","Sell Line Error", 0, null);
                       return false;
                   }
               }
           }
       }
       if(pSource == gWHPartsWorkAreaGUI.itemNumberText)
       {
           if(WHUtility.isNotNull(itemNumberStr))
           {
               lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
               if(WHUtility.isNotNull(gOldPartsSellValues))
               {
                   String item = gOldPartsSellValues.get("itemNumberText").toString();
                   String part = gOldPartsSellValues.get("partNumberText").toString();
                   if(isRecalled("parts") && WHUtility.isEqual(itemNumberStr, item) && WHUtility.isEqual(partNumberStr, part))
                   {
                       return true;
                   }
               }
               lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber , "");
               if(lWHDataStructure != null)
               {
                   return populate(lWHDataStructure, false);
               }
               else
               {
                   showInvalidItemError("Item Number");
                   return false;
               }
           }
       }
       else if(pSource == gWHPartsWorkAreaGUI.partNumberText)
       {
           if(WHUtility.isNotNull(gOldPartsSellValues))
           {
               String part = gOldPartsSellValues.get("partNumberText").toString();
               if(isRecalled("parts") && WHUtility.isEqual(partNumberStr, part))
               {
                   return true;
               }
           }
           // lEnteredItemNumber is still -1 here unless an earlier block parsed the item text. A
           // miss on this lookup retries with the part number alone before reporting an error.
           lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, partNumberStr);
           if(lWHDataStructure != null)
           {
               return populate(lWHDataStructure, false);
           }
           else
           {
               if(WHUtility.isNotNull(partNumberStr))
               {
                  lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(-1, partNumberStr);
                  if(lWHDataStructure != null)
                  {
                      return populate(lWHDataStructure, false);
                  }
                  else
                  {
                      showInvalidItemError("Part Number");
                      return false;
                  }
               }
           }
       }
       // Any other source, or an empty field, is reported as success without a lookup.
       return true;
  }
  
    private boolean getLaborDataStructureForPopulate(Object pSource) throws Exception {
        // Only the item field triggers a lookup; any other source or an empty item returns true.
        if (pSource == gWHLaborWorkAreaGUI.gItemText) {
            String itemNumberStr = gWHLaborWorkAreaGUI.gItemText.getText().trim();
            int lEnteredItemNumber = -1;
            WHDataStructure lWHDataStructure = null;
            if (WHUtility.isNotNull(itemNumberStr)) {
                lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
                // Same year rule as the parts line: outside interchange, a leading "0", or a
                // number above the result count when not recalled, goes to itemNumToYear.
                if (!WHFrontEndSession.getCurrentCatalog().equals("interchange")
                        && (itemNumberStr.startsWith("0") || (!isRecalled("labor") && lEnteredItemNumber > gWHLaborWorkAreaGUI.gWHResultsGUI.getRecordCount()))) {
                    boolean lIsYearSuccessful = itemNumToYear(itemNumberStr);
                    return lIsYearSuccessful;
                }
                if (WHUtility.isNotNull(gOldLaborSellValues)) {
                    String item = gOldLaborSellValues.get("gItemText").toString();
                    // Unlike the parts line, an unchanged item number returns true even when the
                    // line was not recalled.
                    if (item.equalsIgnoreCase(itemNumberStr)) {
                        return true;
                    } else if (isRecalled("labor") && WHUtility.isEqual(itemNumberStr, item)) {
                        return true;
                    }
                }
                lWHDataStructure = (WHDataStructure) gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, "");
                if (lWHDataStructure != null) {
                    return populate(lWHDataStructure, false);
                } else {
                    showInvalidItemError("Item Number");
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
