/*
 * Hosts the results area of a client screen and keeps exactly one sell-line work area (parts,
 * labor or service interval) docked under it, swapping them in and out of gResultsMainPanel and
 * rewiring the grid action listener onto whichever one is active. It also works out a default
 * pricing mode from the current view and two configuration parameters, and writes a chosen pricing
 * into the session's current parts result state. reLoad swaps the session's result state for an
 * empty instance of the same kind and repopulates. getComponentCosmetic merges per-component
 * cosmetics with screen-level values and fixed defaults. Column metadata arrays and the focused
 * grid are plain state that callers set and read back.
 */
package org.wh.client.frontend.result.view;
import java.awt.BorderLayout;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHCosmeticManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHResultGridActionListener;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane
{
  /**
   * Container whose BorderLayout SOUTH region receives the active sell line; it must be assigned
   * before setSellLine runs, otherwise the resulting exception is caught and logged and null is
   * returned.
   */
  private JPanel gResultsMainPanel = null;

  //WHContentAreaGUI object to store all result data in form of Grid
  public WHContentAreaGUI gWHContentAreaGUI = null;

  /**
   * Parts grid column variable names; the setter stores the caller's array reference and the
   * getter returns that same array.
   */
  private String[] gVariableNames;
  /**
   * Wrapper that holds the service interval sell line; this wrapper, not the sell line itself, is
   * what sits in the SOUTH region of gResultsMainPanel.
   */
  private JPanel gServiceIntervalPanel = null;
  private String[] gLaborVariableNames;

 //To determine current focus grid which ever having focus parts i.e(gWHCustomTable  grid) or labor (gLaborWHCustomTable grid)
  private WHCustomTable gCurrentFocusGrid = null;

  /**
   * Per-column flags and link types held by reference; no code here checks their lengths against
   * gVariableNames.
   */
  private boolean[] gIsHyperLink;
  private String[] gHyperLinkType;

  private boolean[] gLaborIsHyperLink;


  //WHPartsWorkAreaGUI object to store Selling details information for Parts
  public WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;

  //WHLaborWorkAreaGUI object to store Selling details information for Labor
  public WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;

  //WHServiceIntervalSellLineGUI object to store Selling details information for Service Intervals
  public WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

  /**
   * Emptied by resetCombo, which dereferences it without a null check.
   */
  public JComboBox gCombo = null;

  /**
   * May be null; setSellLine only rewires listeners when it has been set.
   */
  public WHResultGridActionListener gWHResultGridActionListener = null;

  /**
   * For a recognised type this lazily builds the requested work area, tears down the other one
   * that is present, clears its fields and remembered old sell values, docks it at SOUTH and
   * rewires listeners. Any other string, or any exception, returns null. Each teardown uses
   * else-if, so it removes only the first other sell line found, which assumes at most one is
   * present at a time.
   */
  public JPanel setSellLine(String pSellLineType)
  {
    try
    {
      if(WHUtility.isEqual(pSellLineType, "parts_sell_line")) // For Parts Sell Line
      {
        if(WHUtility.isNull(gWHPartsWorkAreaGUI))
        {
          // An existing parts area is reused, so asking for parts twice keeps the same instance
          // but still clears its fields below.
          gWHPartsWorkAreaGUI =  new WHPartsWorkAreaGUI(this);
        }

        if(WHUtility.isNotNull(gWHLaborWorkAreaGUI))
        {
          // resourceClean runs before removal, and the field is nulled so that a later labor
          // request builds a fresh instance.
          gWHLaborWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHLaborWorkAreaGUI);
          gWHLaborWorkAreaGUI = null;
        }
        else if(WHUtility.isNotNull(gWHServiceIntervalSellLineGUI))
        {
          gWHServiceIntervalSellLineGUI.resourceClean();
          gServiceIntervalPanel.remove(gWHServiceIntervalSellLineGUI);
          gResultsMainPanel.remove(gServiceIntervalPanel);
          gWHServiceIntervalSellLineGUI = null;
        }

        gWHPartsWorkAreaGUI.setVisible(true);
        gWHPartsWorkAreaGUI.validate();

        gWHPartsWorkAreaGUI.clearFields();
        // Drops the previous parts sell values remembered by the work area's action listener, so
        // the reused area starts with none.
        gWHPartsWorkAreaGUI.gWHResultActionListener.gOldPartsSellValues = null;
        gResultsMainPanel.add(gWHPartsWorkAreaGUI,BorderLayout.SOUTH);
        gResultsMainPanel.setVisible(true);
        // validate re-lays out the panel after the remove and add calls above; without it the swap
        // may not show until the next layout pass.
        gResultsMainPanel.validate();

        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          // Listeners are attached to the newly docked area each time it is shown, including when
          // the instance is reused.
          gWHResultGridActionListener.setAllListeners(gWHPartsWorkAreaGUI);
          gWHResultGridActionListener.setAllResultScreenListeners(gWHPartsWorkAreaGUI);
        }

        return gWHPartsWorkAreaGUI;
      }
      else if(WHUtility.isEqual(pSellLineType, "labor_sell_line")) // For Labor Sell Line
      {
        if(WHUtility.isNull(gWHLaborWorkAreaGUI))
        {
          gWHLaborWorkAreaGUI =  new WHLaborWorkAreaGUI(this);
        }

        if(WHUtility.isNotNull(gWHPartsWorkAreaGUI))
        {
          gWHPartsWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHPartsWorkAreaGUI);
          gWHPartsWorkAreaGUI = null;
        }
        else if(WHUtility.isNotNull(gWHServiceIntervalSellLineGUI))
        {
          gWHServiceIntervalSellLineGUI.resourceClean();
          gServiceIntervalPanel.remove(gWHServiceIntervalSellLineGUI);
          gResultsMainPanel.remove(gServiceIntervalPanel);
          gWHServiceIntervalSellLineGUI = null;
        }

        gWHLaborWorkAreaGUI.setVisible(true);
        gWHLaborWorkAreaGUI.validate();

        gWHLaborWorkAreaGUI.clearLaborFields();
        gWHLaborWorkAreaGUI.gWHResultActionListener.gOldLaborSellValues = null;
        gResultsMainPanel.add(gWHLaborWorkAreaGUI,BorderLayout.SOUTH);
        gResultsMainPanel.setVisible(true);
        gResultsMainPanel.validate();

        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          gWHResultGridActionListener.setAllListeners(gWHLaborWorkAreaGUI);
          gWHResultGridActionListener.setAllResultScreenListeners(gWHLaborWorkAreaGUI);
        }

        return gWHLaborWorkAreaGUI;
      }
      else if(WHUtility.isEqual(pSellLineType, "service_interval_sell_line")) //For Service Interval Sell Line
      {
        // Same pattern as parts and labor, except the sell line is nested inside
        // gServiceIntervalPanel and the wrapper is docked.
        if(WHUtility.isNull(gWHServiceIntervalSellLineGUI))
        {
          gWHServiceIntervalSellLineGUI =  new WHServiceIntervalSellLineGUI(this);
        }

        if(WHUtility.isNotNull(gWHPartsWorkAreaGUI))
        {
          gWHPartsWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHPartsWorkAreaGUI);
          gWHPartsWorkAreaGUI = null;
        }
        else if(WHUtility.isNotNull(gWHLaborWorkAreaGUI))
        {
          gWHLaborWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHLaborWorkAreaGUI);
          gWHLaborWorkAreaGUI = null;
        }

        gWHServiceIntervalSellLineGUI.setVisible(true);
        gWHServiceIntervalSellLineGUI.validate();

        gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
        gWHServiceIntervalSellLineGUI.gWHResultActionListener.gOldServiceSellValues = null;
        gServiceIntervalPanel.add(gWHServiceIntervalSellLineGUI,BorderLayout.SOUTH);
        gServiceIntervalPanel.setVisible(true);
        gServiceIntervalPanel.validate();
        gResultsMainPanel.add(gServiceIntervalPanel,BorderLayout.SOUTH);
        gResultsMainPanel.setVisible(true);
        gResultsMainPanel.validate();

        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          // Listeners go onto the wrapper panel, not onto the sell line component that is
          // returned.
          gWHResultGridActionListener.setAllListeners(gServiceIntervalPanel);
          gWHResultGridActionListener.setAllResultScreenListeners(gServiceIntervalPanel);
        }

        return gWHServiceIntervalSellLineGUI;
      }
    }
    catch (Exception pException)
    {
      // The error is logged under this class name and execution falls through to return null.
      WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
    }
    return null;
  }

  /**
   * Maps a view name to a pricing key, starting from "our_pricing". For example,
   * "all_products_view" with ALL LINES VIEW "Full..." and no POS gives "manufacturer_pricing".
   * "selected_supplier_view" with SUPPLIER VIEW "Form..." gives "formula_pricing". A configuration
   * value with any other prefix leaves "our_pricing". A null view or an unknown view also gives
   * "our_pricing".
   */
  public String getDefaultPricing(String pView) throws Exception
  {
    String pricing = "our_pricing";

    // Both parameters are read on every call, even when the view never consults them. A null value
    // only fails once a startsWith branch is reached, and that exception then propagates to the
    // caller.
    String dflt_price_supplier_view = new
        WHAppConfigurationManager().
        getParameterValue(
        "SUPPLIER VIEW");

    String dflt_price_all_lines_view = new
        WHAppConfigurationManager().
        getParameterValue(
        "ALL LINES VIEW");

    if (WHUtility.isNotNull(pView)) {
      // Stocked views ignore configuration; POS availability alone chooses between our pricing and
      // formula pricing.
      if (pView.equalsIgnoreCase("stocked_view") ||
          pView.equalsIgnoreCase("stocked_full_view")) {
        if (WHGlobal.getPosAvailable()) {
          pricing = "our_pricing";
        }
        else {
          pricing = "formula_pricing";
        }
      }
      else if (pView.equalsIgnoreCase("primary_supplier_view") ||
               pView.equalsIgnoreCase("selected_supplier_view")) {
        // For supplier views a "Full" setting without POS falls back to formula pricing.
        if (dflt_price_supplier_view.startsWith("Full")) {
          if (WHGlobal.getPosAvailable()) {
            pricing = "our_pricing";
          }
          else {
            pricing = "formula_pricing";
          }
        }
        else if (dflt_price_supplier_view.startsWith("Form")) {
          pricing = "formula_pricing";
        }
        else if (dflt_price_supplier_view.startsWith("Manu")) {
          pricing = "manufacturer_pricing";
        }
      }
      else if (pView.equalsIgnoreCase("all_products_view")) {
        // Here a "Full" setting without POS falls back to manufacturer pricing, and there is no
        // "Form" case.
        if (dflt_price_all_lines_view.startsWith("Full")) {
          if (WHGlobal.getPosAvailable()) {
            pricing = "our_pricing";
          }
          else {
            pricing = "manufacturer_pricing";
          }
        }
        else if (dflt_price_all_lines_view.startsWith("Manu")) {
          pricing = "manufacturer_pricing";
        }
      }
      else {
        pricing = "our_pricing";
      }
    }
    else {
      pricing = "our_pricing";
    }

    return pricing;
  }


  /**
   * Only parts result states get a pricing. In catalog mode nothing happens unless the current
   * lookup has a result state and its data type is "parts_data". In interchange mode the session's
   * parts state is cast directly, so a null or non-parts state throws. Any other catalog value is
   * a no-op, and a null catalog throws on equals.
   */
  public void setCurrentPricing(String pCurrentPricing)
  {
     if(WHFrontEndSession.getCurrentCatalog().equals("catalog"))
     {
         if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())){
            WHLookup lCurrentLookup =  WHFrontEndSession.getLookupQueue().getCurrentLookup();

            if(WHUtility.isNotNull(lCurrentLookup.getResultState())){
               WHResultState lWHResultState = lCurrentLookup.getResultState();

               if(WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(),"parts_data")){
                 // The cast relies on lookups typed "parts_data" carrying a WHPartsResultState.
                 WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
                 lWHPartsResultState.setCurrentPricing(pCurrentPricing);
               }
            }
         }
      }
      else if(WHFrontEndSession.getCurrentCatalog().equals("interchange"))
      {
         WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
         WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
         lWHPartsResultState.setCurrentPricing(pCurrentPricing);
      }
  }

  public void setVariableNames(String[] pVariableNames)
  {
    gVariableNames = pVariableNames;
  }
  public void setLaborVariableNames(String[] pVariableNames)
  {
    gLaborVariableNames = pVariableNames;
  }
  public String[] getVariableNames()
  {
    return gVariableNames;
  }
  public String[] getLaborVariableNames()
  {
    return gLaborVariableNames;
  }

  /**
   * Discards loaded results by replacing the current state with a new empty object of the same
   * subtype, then calls populate(true,false) in every case. In interchange mode only a parts state
   * is replaced. In catalog mode parts, labor and service interval states are each replaced by
   * their own type.
   */
  public void reLoad() throws Exception
  {
    WHResultState lWHResultState = null;
    WHLookup lCurrentLookup = null;

    if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange"))
    {
      lWHResultState = WHFrontEndSession.getLWHPartsResultState();
      if(lWHResultState instanceof WHPartsResultState){
       // The fresh state goes into the session, not into a lookup.
       WHFrontEndSession.setLWHPartsResultState(new WHPartsResultState());
      }
    }
    else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog"))
    {
       if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())){
         lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
         if(WHUtility.isNotNull(lCurrentLookup.getResultState())){
           lWHResultState = lCurrentLookup.getResultState();
         }
       }

      // When there is no current lookup, lWHResultState stays null and every instanceof test
      // fails, so the null lCurrentLookup is never dereferenced.
      if(lWHResultState instanceof WHPartsResultState){
           lCurrentLookup.setResultState(new WHPartsResultState());
      }else if(lWHResultState instanceof WHLaborResultState){
          lCurrentLookup.setResultState(new WHLaborResultState());
      }else if(lWHResultState instanceof WHServiceIntervalsResultState){
          lCurrentLookup.setResultState(new WHServiceIntervalsResultState());
      }
    }
    populate(true,false);
  }

  /**
   * Clears the first sell line found, checked in the order parts, labor, service interval, and
   * blanks its total. It then empties the combo and zeroes the session's gInfoNumber.
   */
  public void resetCombo()
  {
    if(gWHPartsWorkAreaGUI != null)
    {
      gWHPartsWorkAreaGUI.clearFields();
      gWHPartsWorkAreaGUI.gTotSellPrice.setText("");
    }
    else if(gWHLaborWorkAreaGUI != null)
    {
      gWHLaborWorkAreaGUI.clearLaborFields();
      gWHLaborWorkAreaGUI.gTotSellPrice.setText("");
    }
    else if(gWHServiceIntervalSellLineGUI != null)
    {
      gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
      gWHServiceIntervalSellLineGUI.gTotSellPrice.setText("");
    }

    gCombo.removeAllItems();

    WHFrontEndSession.gInfoNumber = 0;
  }

  /**
   * Strips key, mouse and mouse-motion listeners from one component; other listener kinds and
   * child components are left untouched.
   */
  public void removeListeners(JComponent pComponent)
  {
    // Swing returns a new array here, so removing listeners inside the loop does not disturb the
    // iteration. An empty array just skips the loop.
    KeyListener[] lKeyListeners = pComponent.getKeyListeners();

    if(WHUtility.isNotNull(lKeyListeners))
    {
      for(int lKeyListenerIndex= 0; lKeyListenerIndex< lKeyListeners.length; lKeyListenerIndex++)
      {
        KeyListener lKeyListener = lKeyListeners[lKeyListenerIndex];
        if(WHUtility.isNotNull(lKeyListener))
        {
          pComponent.removeKeyListener(lKeyListener);
        }
      }
    }

    MouseListener[] lMouseListeners = pComponent.getMouseListeners();
    if(WHUtility.isNotNull(lMouseListeners))
    {
      for(int lMouseListenerIndex= 0; lMouseListenerIndex< lMouseListeners.length; lMouseListenerIndex++)
      {
        MouseListener lMouseListener = lMouseListeners[lMouseListenerIndex];
        if(WHUtility.isNotNull(lMouseListener))
        {
          pComponent.removeMouseListener(lMouseListener);
        }
      }
    }

    MouseMotionListener[] lMouseMotionListeners = pComponent.getMouseMotionListeners();
    if(WHUtility.isNotNull(lMouseMotionListeners))
    {
      for(int lMouseMotionListenerIndex= 0; lMouseMotionListenerIndex< lMouseMotionListeners.length; lMouseMotionListenerIndex++)
      {
        MouseMotionListener lMouseMotionListener = lMouseMotionListeners[lMouseMotionListenerIndex];
        if(WHUtility.isNotNull(lMouseMotionListener))
        {
          pComponent.removeMouseMotionListener(lMouseMotionListener);
        }
      }
    }
  }

  public void setCurrentFocusGrid(WHCustomTable pCurrentFocusGrid)
  {
     gCurrentFocusGrid = pCurrentFocusGrid;
  }
  public WHCustomTable getCurrentFocusGrid()
  {
    return gCurrentFocusGrid;
  }
  /**
   * Identity comparison against the two content-area tables: the labor table gives false, while
   * the parts table, any other table or a null focus gives true. gWHContentAreaGUI must be
   * non-null.
   */
  public boolean isCurrentFocusGridParts()
  {
    if(gCurrentFocusGrid == gWHContentAreaGUI.gWHCustomTable){
      return true;
    }else if(gCurrentFocusGrid== gWHContentAreaGUI.gLaborWHCustomTable){
      return false;
    }
    return true;
  }


  /**
    * getCurrentView(),This method will return the Current View
    * of the given result state, or null if none is set
    *
    * @param pWHResultState the WHResultState
    * @return the currentView as String
    **/
  public String getCurrentView(WHResultState pWHResultState)
  {
    if(WHUtility.isNotNull(pWHResultState) && WHUtility.isNotNull(pWHResultState.getCurrentView()))
    {
      return pWHResultState.getCurrentView();
    }
    return null;
  }


  /**
   * Builds a map from each requested component name to its cosmetic DTO. It fetches all cosmetics
   * for the screen, in which the entry keyed by the screen name itself supplies fallbacks. Names
   * absent from the fetched map are left out, so a null screen name yields an empty map. Any
   * exception, such as a null name vector, is logged, and the map built so far is returned.
   */
  public HashMap getComponentCosmetic(String pScreenName, WhCosmeticCacheDTO.WHCosmeticType pCosmeticMode, Vector pComponentsName)
  {
    HashMap lCosmeticResponse = new HashMap();

    // Any mode other than PRIMARY or SECONDARY, including null, is treated as SECONDARY.
    if((pCosmeticMode!= WhCosmeticCacheDTO.WHCosmeticType.SECONDARY) && (pCosmeticMode != WhCosmeticCacheDTO.WHCosmeticType.PRIMARY))
     pCosmeticMode = WhCosmeticCacheDTO.WHCosmeticType.SECONDARY;

    HashMap lCosmeticInfoForScreen = null;
    WHCosmeticDTO lWHScreenCosmeticDTO = null;

    try{
       WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();

       if(WHUtility.isNotNull(pScreenName)){
          // Fetch ScreenCosmetic details from Cosmetic Cache
          lCosmeticInfoForScreen =  new HashMap();
          lCosmeticInfoForScreen = lWHCosmeticManager.getAllCosmeticForScreen(pScreenName,pCosmeticMode);
          if(WHUtility.isNotNull(lCosmeticInfoForScreen) && lCosmeticInfoForScreen.containsKey(pScreenName))
            lWHScreenCosmeticDTO = ((WHCosmeticDTO)lCosmeticInfoForScreen.get(pScreenName));

          for(int lComponentNameIndex=0;lComponentNameIndex<pComponentsName.size();lComponentNameIndex++)
          {
            WHCosmeticDTO lWHComponentCosmeticDTO = null;

            if(WHUtility.isNotNull(lCosmeticInfoForScreen) && lCosmeticInfoForScreen.containsKey(pComponentsName.get(lComponentNameIndex)))
            {
              lWHComponentCosmeticDTO = ((WHCosmeticDTO)lCosmeticInfoForScreen.get(pComponentsName.get(lComponentNameIndex)));

              if(WHUtility.isNotNull(lWHComponentCosmeticDTO))
              {
                // Missing component values fall back to the screen cosmetic, then to defaults
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getFontName()))
                {
                 if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getFontName()))
                     lWHComponentCosmeticDTO.setFontName(lWHScreenCosmeticDTO.getFontName());
                 else
                     lWHComponentCosmeticDTO.setFontName("Dialog");
                }
                // A size of 0 counts as unset; for example, with a screen size of 14 it becomes
                // 14, and with a screen size of 0 it becomes 12. Negative sizes are kept as they
                // are.
                if(lWHComponentCosmeticDTO.getFontSize()==0)
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && lWHScreenCosmeticDTO.getFontSize()>0)
                      lWHComponentCosmeticDTO.setFontSize(lWHScreenCosmeticDTO.getFontSize());
                  else
                      lWHComponentCosmeticDTO.setFontSize(12);
                }
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getFontStyle()))
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getFontStyle()))
                      lWHComponentCosmeticDTO.setFontStyle(lWHScreenCosmeticDTO.getFontStyle());
                  else
                      lWHComponentCosmeticDTO.setFontStyle("PLAIN");
                }
                // Colours fall back only to the screen values; with none there, they stay null
                // because no default exists.
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getFgColor()))
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getFgColor()))
                       lWHComponentCosmeticDTO.setFgColor(lWHScreenCosmeticDTO.getFgColor());
                }
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getBgColor()))
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getBgColor()))
                       lWHComponentCosmeticDTO.setBgColor(lWHScreenCosmeticDTO.getBgColor());
                }
              }
              // The name is put even when its mapped DTO is null, so callers can receive null
              // values for present keys.
              lCosmeticResponse.put(pComponentsName.get(lComponentNameIndex),lWHComponentCosmeticDTO);
            }
          }
       }
    }catch(Exception pException){
      WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pException);
    }
    return lCosmeticResponse;
  }

  /**
   * These accessors hand out and store the arrays themselves, so a caller editing a returned array
   * changes this pane's state.
   */
  public String[] getGHyperLinkType()
  {
    return gHyperLinkType;
  }
  public void setGHyperLinkType(String[] hyperLinkType)
  {
    gHyperLinkType = hyperLinkType;
  }

  public void setIsHyperLink(boolean[] pIsHyperLink)
  {
    gIsHyperLink = pIsHyperLink;
  }
  public boolean[] getIsHyperLink()
  {
    return gIsHyperLink;
  }

  public void setLaborIsHyperLink(boolean[] pLaborIsHyperLink)
  {
    gLaborIsHyperLink = pLaborIsHyperLink;
  }
  public boolean[] getLaborIsHyperLink()
  {
    return gLaborIsHyperLink;
  }
}
