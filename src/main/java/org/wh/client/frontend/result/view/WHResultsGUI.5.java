/*
 * Fills and styles the result screen's two tables, one for parts and one for labor, from the
 * fetched data vectors. rePopulate is the entry point: it turns the fetched rows into display rows
 * through WHResultsHelper, keeps a copy, and loads that copy into the matching table model. It
 * then applies column properties and cosmetics through setViewTableProperties, sets column widths
 * and row heights, and adjusts the split pane. Both models take their column setup from the one
 * shared gDataValues table, whose keys each call overwrites. Labor item numbers carry on from the
 * last numbered parts record, so a parts load should come before a labor load.
 */
package org.wh.client.frontend.result.view;
import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHCosmeticManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.component.WHResultGridActionListener;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

/**
 * Result screen pane holding the parts table and the labor table.
 */
public class WHResultsGUI extends WHChildPane {

  /**
   * Content area that owns the header label, split pane, scroll panes and description line;
   * rePopulate uses it without a null check, so it must be set before that call.
   */
  public WHContentAreaGUI gWHContentAreaGUI            = null;
  private WHResultsHelper gWHResultsHelper             = null;
  /**
   * Parallel arrays for the parts table: display names, data types and row variable names, matched
   * by index. They are put into gDataValues and passed to setColumnProperties.
   */
  private String          gColumnNames[];
  private Object          gColumnDataTypes[];
  private String          gVariableNames[];

  /**
   * Shared by both table models: rePopulate writes the same three keys for whichever table it
   * loads, so the contents always match the last table loaded. It is used without a null check, so
   * it must be assigned before rePopulate runs.
   */
  private Hashtable           gDataValues;
  /**
   * Copy of the display rows built for the parts table; the labor branch also reads it to find
   * where labor numbering starts.
   */
  private Vector              gOriginalData       = null;
  private Vector              gFetchedData        = null;
  private WHResultState       gWHResultState      = null;
  /**
   * Labor counterparts of gOriginalData and gFetchedData, filled only by the labor branch of
   * rePopulate.
   */
  private Vector              gLaborOriginalData  = null;
  private Vector              gLaborFetchedData   = null;
  private String              gLaborColumnNames[];
  private Object              gLaborColumnDataTypes[];
  private String              gLaborVariableNames[];
  /**
   * Picks the divider placement and the scroll step (3 rows when true, 5 when false) at the end of
   * rePopulate.
   */
  private boolean isSplitWindowShown = false;
  private WHResultBaseView    gWHResultBaseView      = null;
  public WHResultBaseView     gLaborWHResultBaseView = null;
  public WHCustomTable        gWHCustomTable         = null;
  public WHCustomTable        gLaborWHCustomTable    = null;
  public WHCustomTableModel   gWHCustomTableModel    = null;
  public WHCustomTableModel   gLaborWHCustomTableModel = null;
    public WHResultGridActionListener gWHResultGridActionListener = null;
      
/**
 * This method is responsible for re-populating the components Tables & updating
 * the layout and GUI Elements of the result screen.
 */
  public boolean rePopulate( boolean pRendererSet, boolean pIsPartsData ) throws Exception {
    // Any exception is logged and the method still returns true, so callers cannot tell a failure
    // from the return value.
    try {
      // Paired with eventEnd in the finally block, so the event is closed even when a step fails.
      WHGlobal.eventStart();
      // Runs before any of the column arrays is read further down.
      getFunctionalMapping(pIsPartsData);
      // A new helper on every call; the labor branch below also uses this instance.
      gWHResultsHelper = new WHResultsHelper();
      if( pIsPartsData ) {
        // Parts rows are numbered from 1.
        Vector lGenerateGUIStructure = gWHResultsHelper.generateGuiStructure(gFetchedData, gVariableNames, 1 , gWHResultState);
        // Cleared first so that a null result leaves no rows from an earlier call.
        gOriginalData = null;
        if (WHUtility.isNotNull(lGenerateGUIStructure))
          gOriginalData = (Vector)lGenerateGUIStructure.clone();
        generateFootNote();
        // Overwrites any labor arrays left in gDataValues by an earlier labor load before the
        // parts model reads them.
        gDataValues.put("columnNames", gColumnNames);
        gDataValues.put("variableNames", gVariableNames);
        gDataValues.put("columnDataTypes", gColumnDataTypes);
        gWHCustomTableModel.setInitialValues(gDataValues);
        setToolTipText();
        // With no rows, the no-data panel is shown and both tables lose their next and previous
        // links, so focus navigation cannot move into an empty table.
        if(WHUtility.isNull(gOriginalData)||gOriginalData.size()<=0) {
            setNoDataFoundPanel(true,pIsPartsData);
            gWHCustomTable.setNextTable(null);
            gLaborWHCustomTable.setNextTable(null);
            gWHCustomTable.setPreviousTable(null);
            gLaborWHCustomTable.setPreviousTable(null);
        }
        else
            setNoDataFoundPanel(false,pIsPartsData);
        // Called even when the data is null or empty, so the model is cleared rather than keeping
        // old rows.
        gWHCustomTableModel.populateData(gOriginalData);
        // Stays empty when the view name matches none of the cases below, giving a blank header.
        String lHeaderValue = "";
        if(WHUtility.isNotNull(gWHResultState)) {
            String lCurrentView = gWHResultState.getCurrentView();
            if(WHUtility.isNotNull(lCurrentView)) {
                // In the interchange catalog the description shows the source part. For example, a
                // manufacturer of "Don't Know" with part "123" gives "Interchange From: ALL 123".
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"interchange")) {
                  String lmfgname = WHFrontEndSession.getLWHPartsResultState().getSelectedMfgName();;
                  String lPartNumber = WHFrontEndSession.getLWHPartsResultState().getSelectedPartNumber();
                  if(WHUtility.isNotNull(lmfgname)&&lmfgname.trim().equalsIgnoreCase("Don't Know"))
                    lmfgname ="ALL";
                  gWHContentAreaGUI.showDescription("Interchange From: "+lmfgname+" "+lPartNumber);
                if (WHUtility.isEqual(lCurrentView,"all_products_view"))
                    lHeaderValue ="  All Lines Interchange View  ";
                else if(WHUtility.isEqual(lCurrentView,"stocked_view"))
                    lHeaderValue ="Stocked Parts Interchange View";
                else if(WHUtility.isEqual(lCurrentView,"stocked_full_view"))
                    lHeaderValue = "Full Parts Interchange View";
                else if(WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
                   lHeaderValue = "Primary Suppliers Interchange View";
                else if(WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
                    lHeaderValue = "Select Suppliers Interchange View";
                }
                else {
                    // Outside the interchange catalog the description line is cleared.
                    gWHContentAreaGUI.showDescription("");
                    if (WHUtility.isEqual(lCurrentView,"all_products_view"))
                        lHeaderValue = "All Lines View";
                    else if(WHUtility.isEqual(lCurrentView,"stocked_view"))
                        lHeaderValue = "Stocked Parts View";
                    else if(WHUtility.isEqual(lCurrentView,"stocked_full_view"))
                        lHeaderValue = "Full Parts View";
                    else if(WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
                        lHeaderValue = "Primary Suppliers View";
                    else if(WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
                        lHeaderValue = "Select Suppliers View";
                    else if(WHUtility.isEqual(lCurrentView,"labor_view"))
                        lHeaderValue = WHLaborData.getLaborProviderName();
                    else if(WHUtility.isEqual(lCurrentView,"service_interval_view"))
                        lHeaderValue = "Service Interval View";
                }
            }
        }
        // Column properties come first because they end with table structure changes; widths and
        // row heights are then set on the result. Row heights are skipped when there are no rows.
        setViewTableProperties(pIsPartsData);
        setHeader(lHeaderValue);
        setColumnWidthProperty(pIsPartsData);
        if(WHUtility.isNotNull(gOriginalData))
          setRowHeightProperty(pIsPartsData);
      }
      else {
        // With no numbered parts record, labor numbering starts at 1.
        int lLaborItemNo = 1;   /* Item number the labor records start from. */
        if(WHUtility.isNotNull(gOriginalData)) {
            // Walks the parts rows from the end to find the last record or related-message record
            // with a positive item number. If it is 7, labor rows start at 8.
            for(int lOriginalDataIndex=gOriginalData.size()-1;lOriginalDataIndex>=0;lOriginalDataIndex--) {
                if(WHUtility.isNotNull(gOriginalData.get(lOriginalDataIndex))) {
                    WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gOriginalData.get(lOriginalDataIndex);
                    if( WHUtility.isNotNull(lWHGUIDataStructure.getOriginalObject()) && (lWHGUIDataStructure.getOriginalObject() instanceof WHPartsDataStructure)) {
                        WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lWHGUIDataStructure.getOriginalObject();
                        if( ( lWHPartsDataStructure.getType().equals(WHDataStructure.RECORD) || lWHPartsDataStructure.getType().equals(WHDataStructure.RELATED_MESSAGE_RECORD) ) && lWHPartsDataStructure.getItemNumber() > 0 ){
                            lLaborItemNo = lWHPartsDataStructure.getItemNumber() +1;
                            break;
                        }
                    }
                }
            }
        }
        // Cleared first so that a null result leaves no labor rows from an earlier call.
        gLaborOriginalData = null;
        Vector lLaborGenerateGUIStructure = gWHResultsHelper.generateGuiStructure(gLaborFetchedData, gVariableNames, lLaborItemNo, gWHResultState);
        if (WHUtility.isNotNull(lLaborGenerateGUIStructure))
            gLaborOriginalData = (Vector)lLaborGenerateGUIStructure.clone();
        // Replaces the parts arrays in the shared gDataValues before the labor model reads them.
        gDataValues.put("columnNames", gLaborColumnNames);
        gDataValues.put("variableNames", gLaborVariableNames);
        gDataValues.put("columnDataTypes", gLaborColumnDataTypes);
        gLaborWHCustomTableModel.setInitialValues(gDataValues);
        // Same empty-data handling as the parts branch: the no-data panel is shown and the links
        // between tables are cleared.
        if(WHUtility.isNull(gLaborOriginalData)||gLaborOriginalData.size()<=0) {
            setNoDataFoundPanel(true,pIsPartsData);
            gWHCustomTable.setNextTable(null);
            gLaborWHCustomTable.setNextTable(null);
            gWHCustomTable.setPreviousTable(null);
            gLaborWHCustomTable.setPreviousTable(null);
        }else
            setNoDataFoundPanel(false,pIsPartsData);
        gLaborWHCustomTableModel.populateData(gLaborOriginalData);
        setViewTableProperties(pIsPartsData);
        setColumnWidthProperty(pIsPartsData);
        if(WHUtility.isNotNull(gLaborOriginalData))
          setRowHeightProperty(pIsPartsData);
      }
      // When renderers are not yet set, renderers, widths, focus and listeners are set for both
      // tables, whichever branch ran. Each table's renderers are set only if it has data.
      if( !pRendererSet ) {
        if ( WHUtility.isNotNull(gOriginalData) ) {
          gWHResultBaseView.setTableColumnRenderers();
        }
        // Widths are set for parts and then for labor, after the renderers are in place.
        setColumnWidthProperty(true);
        if ( (WHUtility.isNotNull(gLaborWHResultBaseView)) && (WHUtility.isNotNull(gLaborOriginalData)) ) {
          gLaborWHResultBaseView.setTableColumnRenderers();
        }
        setColumnWidthProperty(false);
        // Both tables start with focus on the first cell.
        gWHCustomTable.setInitialFocus( 0, 0, true, false );
        gLaborWHCustomTable.setInitialFocus( 0, 0, true, false );
        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          gWHResultGridActionListener.setAllListeners(this);
          gWHResultGridActionListener.setAllResultScreenListeners(this);
        }
      }
      // Divider placement follows isSplitWindowShown.
      if(isSplitWindowShown)
          gWHContentAreaGUI.setDividerLocation();
      else
          gWHContentAreaGUI.resetDividerLocation();
      gWHContentAreaGUI.resetVerticalScrollBar();
      // Applies the secondary result-screen cosmetic to the split pane; the table headers below
      // then copy the scroll pane backgrounds.
      WHUIRenderer.setUI( gWHContentAreaGUI.gSplitPane, "RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY );
       gWHCustomTable.getTableHeader().setBackground(gWHContentAreaGUI.gScrollPane.getBackground());
       gLaborWHCustomTable.getTableHeader().setBackground(gWHContentAreaGUI.gLaborScrollPane.getBackground());
       // In split mode each table shows less, so the scroll step drops from 5 to 3 rows.
       if(isSplitWindowShown) {
           gWHCustomTable.setNoOfRecordsToScroll(3);
           gLaborWHCustomTable.setNoOfRecordsToScroll(3);
       } else {
           gWHCustomTable.setNoOfRecordsToScroll(5);
           gLaborWHCustomTable.setNoOfRecordsToScroll(5);
       }
    }
    catch( Exception pException ) {
      WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException );
      return true;
    }
    finally {
      // Runs on success and on failure, so focus is always set again before the event ends.
      setInitialFocusComponent();
      WHGlobal.eventEnd();
    }
    return true;
  }

/**
 * This method is responsible for setting some GUI elements.
 */
  private void setViewTableProperties( boolean pIsPartsData ) {
    // Only the model of the table being loaded gets its column properties; the names, colors and
    // cosmetics below go to both tables on every call.
    if( pIsPartsData ) {
      gWHCustomTableModel.setColumnProperties(gColumnNames,gVariableNames, gColumnDataTypes);
    }
    else {
      gLaborWHCustomTableModel.setColumnProperties(gLaborColumnNames,gLaborVariableNames,gLaborColumnDataTypes);
    }
    // "Result Screen Value" is also the component key setRecordCosmetic looks up.
    gWHContentAreaGUI.gHeaderLabel.setName("Result Screen Title");
    gWHCustomTable.setName("Result Screen Value");
    gLaborWHCustomTable.setName("Result Screen Value");
    gWHCustomTable.setSelectionBackground(WHGlobal.gselBgColor);
    gLaborWHCustomTable.setSelectionBackground(WHGlobal.gselBgColor);
    gWHCustomTable.setSelectionForeground(WHGlobal.gselFgColor);
    gLaborWHCustomTable.setSelectionForeground(WHGlobal.gselFgColor);
    gWHCustomTable.setFocusBackground(WHGlobal.gfoBgColor);
    gLaborWHCustomTable.setFocusBackground(WHGlobal.gfoBgColor);
    gWHCustomTable.setFocusForeground(WHGlobal.gfocFgColor);
    gLaborWHCustomTable.setFocusForeground(WHGlobal.gfocFgColor);
    HashMap lCosmeticPrimaryInfoForScreen       = null;
    HashMap lCosmeticSecondaryInfoForScreen     = null;
    WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();
    // If a lookup throws, the maps keep the empty HashMaps made just before, so the cosmetic
    // setters below still receive non-null maps.
    try {
      lCosmeticPrimaryInfoForScreen = new HashMap();
      lCosmeticSecondaryInfoForScreen = new HashMap();
      lCosmeticPrimaryInfoForScreen = lWHCosmeticManager.getAllCosmeticForScreen("RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
      lCosmeticSecondaryInfoForScreen = lWHCosmeticManager.getAllCosmeticForScreen("RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.PRIMARY);
    }
    catch(Exception pException) {
      WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException );
    }
    setHeaderCosmetic(lCosmeticPrimaryInfoForScreen,lCosmeticSecondaryInfoForScreen);
    setRecordHightLightCosmetic(lCosmeticPrimaryInfoForScreen);
    setAlternateRecordCosmetic(lCosmeticPrimaryInfoForScreen,lCosmeticSecondaryInfoForScreen);
    setRelatedHeaderCosmetic(lCosmeticPrimaryInfoForScreen);
    setRecordCosmetic(lCosmeticPrimaryInfoForScreen);
    // Both models report a structure change. The header renderer and header cosmetic are applied
    // after that change, so they act on the header as it then stands.
    gWHCustomTableModel.fireTableStructureChanged();
    gLaborWHCustomTableModel.fireTableStructureChanged();
    gWHCustomTable.setTableHeaderRenderer();
    gLaborWHCustomTable.setTableHeaderRenderer();
    setTableHeaderCosmetic(lCosmeticPrimaryInfoForScreen);
  }

/**
 * This method applies the table header cosmetics to both tables.
 */
  public void setTableHeaderCosmetic(HashMap pCosmeticPrimaryInfoForScreen) {
    // Header font and colors come from the "Result Screen Header" entry. A missing or null
    // attribute is passed on as null, and nothing is applied if the entry itself is null.
    HashMap lPrimaryHeaderMap   = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, "Result Screen Header");
    Font  lTableHeaderFont      = null;
    Color lTableHeaderBGColor   = null;
    Color lTableHeaderFGColor   = null;
    if(WHUtility.isNotNull( lPrimaryHeaderMap ) ) {
      if( lPrimaryHeaderMap.containsKey( "COMPONENT_FONT" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FONT")))
        lTableHeaderFont = (Font)lPrimaryHeaderMap.get("COMPONENT_FONT");

      if( lPrimaryHeaderMap.containsKey( "COMPONENT_BGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_BGCOLOR")))
        lTableHeaderBGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_BGCOLOR");

      if( lPrimaryHeaderMap.containsKey( "COMPONENT_FGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FGCOLOR")))
        lTableHeaderFGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_FGCOLOR");

     // Both tables get the same header font and colors.
     gWHCustomTable.setTableHeaderCosmetic( lTableHeaderFont, lTableHeaderBGColor, lTableHeaderFGColor );
     gLaborWHCustomTable.setTableHeaderCosmetic( lTableHeaderFont, lTableHeaderBGColor, lTableHeaderFGColor );
    }
  }

  /**
   * Sets the value font and foreground of both tables from the "Result Screen Value" entry. Odd
   * and even rows get the same foreground color, and any missing attribute leaves the current
   * setting as it is.
   */
  public void setRecordCosmetic(HashMap pCosmeticPrimaryInfoForScreen) {
      HashMap lPrimaryHeaderMap   = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, "Result Screen Value");
      if(WHUtility.isNotNull( lPrimaryHeaderMap )) {
          if(lPrimaryHeaderMap.containsKey( "COMPONENT_FONT" )&& WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FONT"))){
              Font lPrimaryHeaderFont = (Font) lPrimaryHeaderMap.get("COMPONENT_FONT");
             gWHCustomTable.setFont(lPrimaryHeaderFont);
             gLaborWHCustomTable.setFont(lPrimaryHeaderFont);
          }
          if( lPrimaryHeaderMap.containsKey( "COMPONENT_FGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FGCOLOR"))){
            Color lPrimaryHeaderFGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_FGCOLOR");
            gWHCustomTable.setOddNoRecForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setOddNoRecForeground(lPrimaryHeaderFGColor);
            gWHCustomTable.setEvenNoRecForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setEvenNoRecForeground(lPrimaryHeaderFGColor);
         }
      }
  }

  /**
   * Sets the related sub-heading style from one entry. Message headers and parts headers get the
   * same font, background and foreground on both tables, and an attribute that is missing or null
   * is skipped rather than passed on as null.
   */
  public void setRelatedHeaderCosmetic(HashMap pCosmeticPrimaryInfoForScreen) {
      HashMap lPrimaryHeaderMap   = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, "Result Screen Related Sub Heading");
      if(WHUtility.isNotNull( lPrimaryHeaderMap )) {
          if(lPrimaryHeaderMap.containsKey( "COMPONENT_FONT" )&& WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FONT"))){
              Font lPrimaryHeaderFont = (Font) lPrimaryHeaderMap.get("COMPONENT_FONT");
              gWHCustomTable.setRelatedMessageHeaderFont(lPrimaryHeaderFont);
              gLaborWHCustomTable.setRelatedMessageHeaderFont(lPrimaryHeaderFont);
              gWHCustomTable.setRelatedPartsHeaderFont(lPrimaryHeaderFont);
              gLaborWHCustomTable.setRelatedPartsHeaderFont(lPrimaryHeaderFont);
          }
          if( lPrimaryHeaderMap.containsKey( "COMPONENT_BGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_BGCOLOR"))){
            Color lPrimaryHeaderBGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_BGCOLOR");
            gWHCustomTable.setRelatedMessageHeaderBackground(lPrimaryHeaderBGColor);
            gLaborWHCustomTable.setRelatedMessageHeaderBackground(lPrimaryHeaderBGColor);
            gWHCustomTable.setRelatedPartsHeaderBackground(lPrimaryHeaderBGColor);
            gLaborWHCustomTable.setRelatedPartsHeaderBackground(lPrimaryHeaderBGColor);
          }
          if( lPrimaryHeaderMap.containsKey( "COMPONENT_FGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FGCOLOR"))){
            Color lPrimaryHeaderFGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_FGCOLOR");
            gWHCustomTable.setRelatedMessageHeaderForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setRelatedMessageHeaderForeground(lPrimaryHeaderFGColor);
            gWHCustomTable.setRelatedPartsHeaderForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setRelatedPartsHeaderForeground(lPrimaryHeaderFGColor);
          }
      }
  }

}
