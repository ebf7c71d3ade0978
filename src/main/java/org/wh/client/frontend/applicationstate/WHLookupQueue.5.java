package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Ordered queue of lookups whose contents feed the menu's list combo; methods that change the
 * queue's lookups reload that combo afterwards.
 */
public class WHLookupQueue
{
     private Vector gLookupStack; 
     private boolean gNewLookupAdded = false; 
        
     private HashMap gAllLookupQuestions;
     public HashMap getGAllLookupQuestions(){return gAllLookupQuestions;}
     
     /**
      * The vector is kept by reference, so later changes made through the caller's vector show up
      * in the queue; the combo is reloaded to show the new contents. The menu pane must be a
      * WHMenuGUI or the cast fails.
      */
     public void setGLookupStack(Vector pLookupStack) throws Exception
     {
         gLookupStack = pLookupStack;
         WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
         lWHMenuGUI.loadListAllCombo();
     }
     public Vector getGLookupStack(){return gLookupStack;}
     
     //dataType include "parts_data" or "labor_data"
     public void setResultType(String pDataType) throws Exception
     {
         WHClientEnvProperties.getClientLogger().writeDebug(
                 "org.wh.client.frontend.applicationstate.WHLookupQueue",
                 "Inside setSearchTypeToLookups Method");
         
         // gLookupStack must be set before this is called; a null queue throws
         // NullPointerException.
         for (int lLookupIteratorIndex =0; lLookupIteratorIndex < gLookupStack.size(); lLookupIteratorIndex++)
          {
              WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
                            
              //only lookups whose result type differs from pDataType are updated
              if (!lWHLookup.getTypeOfResultData().contains(pDataType))
              {
                  // "labor" maps to capitalised "Labor" but "parts" to lowercase "parts"; a value
                  // containing neither assigns an empty search type. Example: "labor_data" gives
                  // "Labor".
                  String sType = "";
                  if (pDataType.contains("labor"))
                  {
                      sType = "Labor"; 
                  }
                  else if (pDataType.contains("parts"))
                  {
                      sType = "parts"; 
                  }
                  
                  if (lWHLookup instanceof WHGroupLookup)
                  {
                      WHGroupLookup lWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupIteratorIndex);
                      lWHGroupLookup.setSearchType(sType);
                  }
                  else if (lWHLookup instanceof WHGroupPartTypeLookup)
                  {
                      WHGroupPartTypeLookup lWHGroupLookupType = (WHGroupPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                      lWHGroupLookupType.setSearchType(sType);
                  }
                  else if (lWHLookup instanceof WHPartTypeLookup)
                  {
                      WHPartTypeLookup lWHPartLookupType = (WHPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                      lWHPartLookupType.setSearchType(sType);
                  }
                  // The result type is stored for every lookup that differed, including lookups of
                  // none of the three types above, whose search type is not touched.
                  lWHLookup.setTypeOfResultData(pDataType);                  
              }
          }
               
    }   
    
    
    
   // Assigns the search type (Parts/Labor) to the lookups whose search type is still undefined
    public void setSearchTypeToLookups(String pSearchType) throws Exception
    {
        WHClientEnvProperties.getClientLogger().writeDebug(
                "org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside setSearchTypeToLookups Method");
        
        for (int lLookupIteratorIndex =0; lLookupIteratorIndex < gLookupStack.size(); lLookupIteratorIndex++)
        {
            WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
            
            if (lWHLookup instanceof WHGroupLookup)
            {
                WHGroupLookup lWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupIteratorIndex);
                
                // The match on "undefined" is case-sensitive, and lookups that already have a
                // search type are left alone, so a later call cannot change them.
                if (lWHGroupLookup.getSearchType().equals("undefined"))
                {
                   if (!isLookupExists(lWHLookup,pSearchType))
                   {
                       lWHGroupLookup.setSearchType(pSearchType);
                       // Only "Parts" and "Labor", in any case, set a result type; any other value
                       // becomes the search type but leaves the result type as it was.
                       if (pSearchType.equalsIgnoreCase("Parts"))
                       {
                           lWHLookup.setTypeOfResultData("parts_data");
                       }
                       else if (pSearchType.equalsIgnoreCase("Labor"))
                       {
                           lWHLookup.setTypeOfResultData("labor_data");
                       }
                       
                       if (pSearchType.equalsIgnoreCase("Labor")) 
                       {
                           String lDisplayName="";
                           if(WHUtility.isNotNull(lWHGroupLookup.getDisplayName()))
                           {
                               lDisplayName=lWHGroupLookup.getDisplayName().trim();
                           }
                           // Worked example: "Brakes " becomes "Brakes Labor". A null or empty
                           // name gives " Labor" with a leading space. pSearchType is appended as
                           // passed, so "labor" gives "Brakes labor".
                           lDisplayName = (WHUtility.isNull(lDisplayName)? "" : lDisplayName)+" "+pSearchType;
                           lWHGroupLookup.setDisplayName(lDisplayName);
                       }
                   }
                   else
                   {
                       //a lookup with this search type is already in the queue
                       removeUndefinedLookup(lWHLookup);
                   }
                }
            }
            else if (lWHLookup instanceof WHPartTypeLookup)
            {
                  WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                  if (lWHPartTypeLookup.getSearchType().equals("undefined"))
                  {
                      if (!isLookupExists(lWHLookup,pSearchType))
                      {
                          lWHPartTypeLookup.setSearchType(pSearchType);
                          if (pSearchType.equalsIgnoreCase("Parts"))
                          {
                              lWHLookup.setTypeOfResultData("parts_data");
                          }
                          else if (pSearchType.equalsIgnoreCase("Labor"))
                          {
                              lWHLookup.setTypeOfResultData("labor_data");
                          }
                          
                          if (pSearchType.equalsIgnoreCase("Labor")) 
                          {
                              String lDisplayName="";
                              if(WHUtility.isNotNull(lWHPartTypeLookup.getDisplayName()))
                              {
                                  lDisplayName=lWHPartTypeLookup.getDisplayName().trim();
                              }
                              lDisplayName = (WHUtility.isNull(lDisplayName)? "" : lDisplayName)+" "+pSearchType;
                              lWHPartTypeLookup.setDisplayName(lDisplayName);	
                          }
                      }
                      else
                      {
                         //a lookup with this search type is already in the queue
                         removeUndefinedLookup(lWHLookup);
                      }
                 }       
            }
            else if (lWHLookup instanceof WHGroupPartTypeLookup)
            {
                   WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                   if (lWHGroupPartTypeLookup.getSearchType().equals("undefined"))
                   {
                       if (!isLookupExists(lWHLookup,pSearchType))
                       {
                           lWHGroupPartTypeLookup.setSearchType(pSearchType);
                           if(pSearchType.equalsIgnoreCase("Parts"))
                           {
                               lWHLookup.setTypeOfResultData("parts_data");
                           }
                           else if(pSearchType.equalsIgnoreCase("Labor"))
                           {
                               lWHLookup.setTypeOfResultData("labor_data");
                           }
                           
                           if(pSearchType.equalsIgnoreCase("Labor")) 
                           {
                               String lDisplayName="";
                               if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getDisplayName()))
                               {
                                   lDisplayName=lWHGroupPartTypeLookup.getDisplayName().trim();
                               }
                               lDisplayName = (WHUtility.isNull(lDisplayName)? "" : lDisplayName)+" "+pSearchType;
                               lWHGroupPartTypeLookup.setDisplayName(lDisplayName);
                           }
                       }
                       else
                       {
                          //a lookup with this search type is already in the queue
                          removeUndefinedLookup(lWHLookup);
                       }
                 }
            }
        }
        
        // Reloaded once after the loop so the combo shows the new search types and display names.
        WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
        lWHMenuGUI.loadListAllCombo();
        }
       
        public void resetCurrentResultState() throws Exception
        {        
            WHResultState lWHResultState = getResultState();
            WHResultData lWHResultData = null;
            
            if (WHUtility.isNotNull(lWHResultState))
            {
                // In the interchange catalog the state must be a WHPartsResultState and its view
                // must not be null; only the all-products and stocked interchange data are reset,
                // any other view resets nothing.
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange"))
                {        
                    WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;
                    String lCurrentView = lWHPartsResultState.getCurrentView();
                    
                    if (lCurrentView.equals("all_products_view"))
                    {
                        if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
                        {
                            lWHResultData = lWHPartsResultState.getGAllProductLineInterchangeData();
                        }
                    }
                    else if (lCurrentView.equals("stocked_view"))
                    {
                        if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
                        {
                            lWHResultData = lWHPartsResultState.getGStockedInterchangeData();
                        }
                    }
                   
                }
                else
                {   
                    
                    // The current lookup is read from the queue held by WHFrontEndSession and must
                    // not be null here.
                    WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();  
                            
                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && lCurrentLookup.getTypeOfResultData().equals("parts_data"))
                    {        
                        WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;        
                        String lCurrentView = lWHResultState.getCurrentView();
                        
                        if (WHUtility.isNotNull(lCurrentView))
                        {
                            if (lCurrentView.equals("stocked_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPartsStockedData();
                            }
                            else if (lCurrentView.equals("stocked_full_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPartsStockedData();
                            }
                            else if (lCurrentView.equals("primary_supplier_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPrimarySupplierData();                           
                            }
                            else if (lCurrentView.equals("selected_supplier_view"))
                            {
                                lWHResultData = lWHPartsResultState.getSelectedSupplierData();                           
                            }
                            else if (lCurrentView.equals("all_products_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPartsAllProductsData();                           
                            }
                            else if (lCurrentView.equals("labor_view"))
                            {
                                lWHResultData = lWHPartsResultState.getLaborData();                           
                            }
                            
                        
                        }
                    }
                    else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && lCurrentLookup.getTypeOfResultData().equals("service_interval_data"))
                    {
                        // For service interval results the state must be a
                        // WHServiceIntervalsResultState with a non-null view.
                        WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState)lWHResultState;
                        String lCurrentView = lWHServiceIntervalsResultState.getCurrentView();
        
                        if (lCurrentView.equals("service_interval_view") && WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData()))
                        {
                            lWHResultData = lWHServiceIntervalsResultState.getServiceIntervalData();
                        }
                    }
                    else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && lCurrentLookup.getTypeOfResultData().equals("labor_data"))
                    {
                        // For labor results the state must be a WHLaborResultState; it also
                        // carries parts data, so the parts views reset parts data here too.
                        WHLaborResultState lWHLaborResultState = (WHLaborResultState)lWHResultState;
                        String lCurrentView = lWHLaborResultState.getCurrentView();
                        
                        if (lCurrentView.equals("labor_view"))
                        {
                            if (WHUtility.isNotNull(lWHLaborResultState.getLaborData()))
                            {
                                lWHResultData = lWHLaborResultState.getLaborData();
                            }      
                            
                        }
                        else if (lCurrentView.equals("stocked_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPartsStockedData();
                        }      
                        else if (lCurrentView.equals("stocked_full_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPartsStockedData();
                        }      
                        else if (lCurrentView.equals("primary_supplier_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPrimarySupplierData();                           
                        }
                        else if (lCurrentView.equals("selected_supplier_view"))
                        {
                            lWHResultData = lWHLaborResultState.getSelectedSupplierData();                           
                        }
                        else if (lCurrentView.equals("all_products_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPartsAllProductsData();                          
                        }
                        else if (lCurrentView.equals("labor_view"))
                        {
                            lWHResultData = lWHLaborResultState.getLaborData();                           
                        }
                    }
                }
            }
            
            
            
            // Nothing is reset when the catalog, result type or view matches none of the branches
            // above, or the chosen data is null.
            if (WHUtility.isNotNull(lWHResultData))
            {
                lWHResultData.resetData();
            }
        }
        
        /**
         * Interchange uses the session's shared parts result state whatever the current lookup is;
         * catalog uses the current lookup's own state; any other catalog, or no current lookup,
         * gives null.
         */
        public WHResultState getResultState()
        {
            WHResultState lWHResultState = null;
            
            if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange"))
            {
                lWHResultState = WHFrontEndSession.getLWHPartsResultState();
            }
            else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("catalog") && WHUtility.isNotNull(getCurrentLookup()))
            {
                WHLookup lCurrentLookup = getCurrentLookup();
                
                if (WHUtility.isNotNull(lCurrentLookup.getResultState()))
                {
                    lWHResultState = lCurrentLookup.getResultState();
                }
                       
            }
            return lWHResultState;
        }
        
        /**
         * Adds, replaces or refuses pWHLookup. Returns true when it was added, replaced or
         * ignored; a full queue ends in an exception.
         */
        public boolean addLookupForPS(WHLookup pWHLookup) throws Exception
        {
            WHClientEnvProperties.getClientLogger().writeDebug(
            "org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside addLookup Method");
            
            
            // A group/part-type lookup supersedes any queued group lookup with the same group and
            // subgroup; null names count as empty strings, so lookups with no names match each
            // other. This runs before the size check, so the removal stands even if the add is
            // then refused.
            if(WHUtility.isEqual(pWHLookup.getLookupType(),"group_part_type"))
            {
                WHGroupPartTypeLookup lInWHGroupPartTypeLookup = (WHGroupPartTypeLookup)pWHLookup;
                String lInGroupName = "";
                String lInSubGroupName = "";
                if(WHUtility.isNotNull(lInWHGroupPartTypeLookup.getWhGroupName()))
                {
                    lInGroupName = lInWHGroupPartTypeLookup.getWhGroupName();
                }
                if(WHUtility.isNotNull(lInWHGroupPartTypeLookup.getWhSubGroupName()))
                {
                    lInSubGroupName = lInWHGroupPartTypeLookup.getWhSubGroupName();
                }
                for(int lLookupStackIndex=0;lLookupStackIndex<gLookupStack.size();lLookupStackIndex++)
                {
                    if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(),"group"))
                    {
                        WHGroupLookup lWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupStackIndex);
                        String lCheckGroupName = "";
                        String lCheckSubGroupName = "";
                        if(WHUtility.isNotNull(lWHGroupLookup.getWhGroupName()))
                        {
                            lCheckGroupName = lWHGroupLookup.getWhGroupName();
                        }
                        if(WHUtility.isNotNull(lWHGroupLookup.getWhSubGroupName()))
                        {
                            lCheckSubGroupName = lWHGroupLookup.getWhSubGroupName();
                        }
                        if(lCheckGroupName.equals(lInGroupName) && lCheckSubGroupName.equals(lInSubGroupName))
                        {    gLookupStack.remove(lWHGroupLookup);
                             
                        }
                    }
                 }
              }
           
            //to check how much question lookup add into queue
            WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
            String lMaxLookupQueueSizeStr = lWHAppConfigurationManager.getParameterValue("MAXIMUM LOOKUP QUEUE");
            // Without the parameter the limit stays 0, and since the size is never below 0 every
            // listed lookup type is refused. A non-numeric value makes parseInt throw
            // NumberFormatException.
            int lMaxLookupQueueSize = 0;
            if (WHUtility.isNotNull(lMaxLookupQueueSizeStr))
            {
                lMaxLookupQueueSize = Integer.parseInt(lMaxLookupQueueSizeStr);
            }
            
            
            boolean matched = false;            
            
            if (pWHLookup instanceof WHPOSLookup)
            {
                WHPOSLookup lWHPOSLookup = (WHPOSLookup)pWHLookup;

                // check if a pos question with same title is already in queue, if yes replace
                String lCheckTitle = "";
                // A null title counts as "", so untitled POS lookups match one another and the new
                // one replaces the first match in place.
                if(WHUtility.isNotNull(lWHPOSLookup.getTitle()))
                {
                    lCheckTitle = lWHPOSLookup.getTitle();
                }

                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {                    
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)) && (gLookupStack.get(lLookupStackIndex) instanceof WHPOSLookup))
                    {
                        WHPOSLookup lStackWHPOSLookup = (WHPOSLookup)gLookupStack.get(lLookupStackIndex);

                        String lStackTitle = "";
                        if(WHUtility.isNotNull(lStackWHPOSLookup.getTitle()))
                        {
                            lStackTitle = lStackWHPOSLookup.getTitle();
                        }
                        
                        if(lCheckTitle.equals(lStackTitle))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            else if(WHUtility.isEqual(pWHLookup.getLookupType(),"service_interval"))
            {
                // At most one service interval lookup is kept: a new one takes the place and
                // position of the first one already queued.
                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                    {
                        WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);
                        
                        if(lWHLookup.getLookupType().equals("service_interval"))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            else if(WHUtility.isEqual(pWHLookup.getLookupType(),"tire_fitment"))
            {
                // Same one-per-type replacement, for tire fitment lookups.
                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                    {
                        WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);

                        if(lWHLookup.getLookupType().equals("tire_fitment"))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            else if(WHUtility.isEqual(pWHLookup.getLookupType(),"specs_and_capability"))
            {
                // Same one-per-type replacement, for specs and capability lookups.
                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                    {
                        WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);

                        if(lWHLookup.getLookupType().equals("specs_and_capability"))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            
            // Only these lookup types are added or checked against the limit; any other type is
            // neither queued nor refused, yet the combo is still reloaded and true is returned.
            if((WHUtility.isEqual(pWHLookup.getLookupType(),"group"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"group_part_type"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"part_type"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"pos")) || (WHUtility.isEqual(pWHLookup.getLookupType(),"service_interval")) || (WHUtility.isEqual(pWHLookup.getLookupType(),"tire_fitment"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"specs_and_capability")))
            {
                // The limit applies even when a matching lookup was replaced above, which does not
                // grow the queue, and that replacement has already been made by this point. With a
                // limit of 5 and 5 lookups queued, a sixth is refused.
                if(gLookupStack.size()>=lMaxLookupQueueSize)
                {
                    // This helper always throws after showing its dialog, so this branch leaves by
                    // exception rather than by returning false.
                    showLookUpQueueMaxReachedErrorMsg();
                   return false; 
                }
                if(!matched)
                {
                    gLookupStack.add(pWHLookup);
                    // Set only when a lookup is appended, not when one is replaced; nothing in
                    // this class clears it.
                    gNewLookupAdded=true;
                }
            }  
           
            WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
            lWHMenuGUI.loadListAllCombo();            
           
            return true;            
         }
        
        private void showLookUpQueueMaxReachedErrorMsg() throws Exception
        {
            // A missing message shows the dialog with empty text.
            String lLookupQueueMaxErrorMsg=WHStaticData.getWhAppConfigurationManager().getParameterValue("ERROR MSG ON MAX");
            
            if(WHUtility.isNull(lLookupQueueMaxErrorMsg))
            {
               lLookupQueueMaxErrorMsg = "";
            }
                
            WHOptionPane.showMessageDialog
            (
                     lLookupQueueMaxErrorMsg,
                    "Lookup Queue Error", 
                     JOptionPane.ERROR_MESSAGE,
                    null
            );
            // Thrown after the dialog call with an empty message, so the caller's add is aborted
            // by the exception.
            throw new Exception("");
         } 
}
