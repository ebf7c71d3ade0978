/*
 * Applies screen cosmetics and column widths to two result tables, one for parts and one for
 * labor, and builds footnote text for result records. The cosmetic setters look up a named
 * component in a per-screen map of WHCosmeticDTO entries through getComponentCosmetic, which
 * normalises it into a map of Font, background and foreground. Each present value is then applied
 * to both tables. setColumnWidthProperty rewrites selected entries of a width array by column
 * header name, depending on the current catalog and view, then pushes every width into the
 * matching table model. Both tables, both models and the width arrays must be assigned before any
 * of these setters run.
 */
package org.wh.client.frontend.result.view;
import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.util.WHUtility;

/**
 * It is responsible for holding and displaying all result GUI related informations.
 */
public class WHResultsGUI extends WHChildPane {     

    //name on the headers of the columns
    private String[] gFunctionalNames ;                  
    //width of columns
    private int[] gColumnWidths;  
    
    /**
     * Read only by setColumnWidthProperty for the parts table, supplying the current view and view
     * status; when it is null the view stays null.
     */
    private WHResultState gWHResultState = null;
    
    /**
     * Labor header names, kept parallel to gLaborColumnWidths: a name's position is the index
     * whose width gets overridden, so the widths array must be at least as long as this array and
     * as the labor table's column count.
     */
    private String[] gLaborFunctionalNames ;                  
    private int[] gLaborColumnWidths;  
    
     /**
      * Width given to part number columns in the product views; it starts at 0, and that value is
      * written to the column if it is never changed.
      */
     private int gPartNoDBColWidth = 0;

    //GUI table
    public WHCustomTable gWHCustomTable = null; 
    
    /*Table Data model*/
    public WHCustomTableModel gWHCustomTableModel = null;
    
    /**
     * Every cosmetic setter styles this labor table identically to gWHCustomTable, so both must be
     * non-null before styling.
     */
    public WHCustomTable gLaborWHCustomTable = null; 
    
    /*Table Data model*/
    public WHCustomTableModel gLaborWHCustomTableModel = null;

   /**
    * The primary screen map supplies the odd-numbered row background and the secondary map the
    * even-numbered one; each side is applied independently, so a side whose component entry or
    * color is missing leaves that row shade unchanged.
    */
   public void setAlternateRecordCosmetic(HashMap pCosmeticPrimaryInfoForScreen, HashMap pCosmeticSecondaryInfoForScreen){
     final String COMPONENT_NAME = "Result Screen Record Alternate";
     final String COMPONENT_NAME_BGCOLOR = "COMPONENT_BGCOLOR";
     // getComponentCosmetic returns null when the screen map is null or has no entry for the
     // component, which is why the result is checked before it is read.
     HashMap lPrimaryRecodMap = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, COMPONENT_NAME);     
     if (WHUtility.isNotNull(lPrimaryRecodMap) &&
         lPrimaryRecodMap.containsKey(COMPONENT_NAME_BGCOLOR) &&
         WHUtility.isNotNull(lPrimaryRecodMap.get(COMPONENT_NAME_BGCOLOR))) {
         Color lPrimaryRecordBGColor = (Color)lPrimaryRecodMap.get(COMPONENT_NAME_BGCOLOR);
         gWHCustomTable.setOddNoRecBackground(lPrimaryRecordBGColor);
         gLaborWHCustomTable.setOddNoRecBackground(lPrimaryRecordBGColor);
     }
     HashMap lSecondaryRecordMap = getComponentCosmetic(pCosmeticSecondaryInfoForScreen, COMPONENT_NAME);     
     if (WHUtility.isNotNull(lSecondaryRecordMap) && lSecondaryRecordMap.containsKey(COMPONENT_NAME_BGCOLOR) && WHUtility.isNotNull(lSecondaryRecordMap.get(COMPONENT_NAME_BGCOLOR))) {
         Color lSecondaryRecordBGColor = (Color)lSecondaryRecordMap.get(COMPONENT_NAME_BGCOLOR);
         gWHCustomTable.setEvenNoRecBackground(lSecondaryRecordBGColor);
         gLaborWHCustomTable.setEvenNoRecBackground(lSecondaryRecordBGColor);
    } 
 }
    
    /**
     * Only the primary screen map is consulted here; its background color becomes the selection
     * background of both tables.
     */
    public void setRecordHightLightCosmetic(HashMap pCosmeticPrimaryInfoForScreen){
        final String COMPONENT_NAME = "Result Screen Record Highlight";
        HashMap lPrimaryHightlightMap = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, COMPONENT_NAME);
        if (WHUtility.isNotNull(lPrimaryHightlightMap)) {
            if (lPrimaryHightlightMap.containsKey("COMPONENT_BGCOLOR") &&
                WHUtility.isNotNull(lPrimaryHightlightMap.get("COMPONENT_BGCOLOR"))) {
                Color lPrimaryHeaderBGColor = (Color)lPrimaryHightlightMap.get("COMPONENT_BGCOLOR");
                gWHCustomTable.setSelectionBackground(lPrimaryHeaderBGColor);
                gLaborWHCustomTable.setSelectionBackground(lPrimaryHeaderBGColor);
            }if (lPrimaryHightlightMap.containsKey("COMPONENT_FGCOLOR") &&
                    WHUtility.isNotNull(lPrimaryHightlightMap.get("COMPONENT_FGCOLOR"))) {
                Color lPrimaryHeaderFGColor = (Color)lPrimaryHightlightMap.get("COMPONENT_FGCOLOR");
            }           
        } 
     }
   
    /**
     * Primary-map values style the primary header and secondary-map values the secondary header.
     * Whenever the component is present the font key is always filled, because
     * getComponentCosmetic always builds a Font, while either color may be null and is then
     * skipped.
     */
    public void setHeaderCosmetic(HashMap pCosmeticPrimaryInfoForScreen, HashMap pCosmeticSecondaryInfoForScreen){
        final String COMPONENT_NAME = "Result Screen Sub Heading";
        final String COMPONENT_NAME_FONT = "COMPONENT_FONT";
        final String COMPONENT_NAME_BGCOLOR = "COMPONENT_BGCOLOR";
        final String COMPONENT_NAME_FGCOLOR = "COMPONENT_FGCOLOR";
        HashMap lPrimaryHeaderMap = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, COMPONENT_NAME);
        if (WHUtility.isNotNull(lPrimaryHeaderMap)) {
            if (lPrimaryHeaderMap.containsKey(COMPONENT_NAME_FONT) &&
                WHUtility.isNotNull(lPrimaryHeaderMap.get(COMPONENT_NAME_FONT))) {
                Font lPrimaryHeaderFont = (Font)lPrimaryHeaderMap.get(COMPONENT_NAME_FONT);
                gWHCustomTable.setPrimaryHeaderFont(lPrimaryHeaderFont);
                gLaborWHCustomTable.setPrimaryHeaderFont(lPrimaryHeaderFont);
            }if (lPrimaryHeaderMap.containsKey(COMPONENT_NAME_BGCOLOR) &&
                WHUtility.isNotNull(lPrimaryHeaderMap.get(COMPONENT_NAME_BGCOLOR))) {
                Color lPrimaryHeaderBGColor = (Color)lPrimaryHeaderMap.get(COMPONENT_NAME_BGCOLOR);
                gWHCustomTable.setPrimaryHeaderBackground(lPrimaryHeaderBGColor);
                gLaborWHCustomTable.setPrimaryHeaderBackground(lPrimaryHeaderBGColor);
            }if (lPrimaryHeaderMap.containsKey(COMPONENT_NAME_FGCOLOR) &&
                WHUtility.isNotNull(lPrimaryHeaderMap.get(COMPONENT_NAME_FGCOLOR))) {
                Color lPrimaryHeaderFGColor = (Color)lPrimaryHeaderMap.get(COMPONENT_NAME_FGCOLOR);
                gWHCustomTable.setPrimaryHeaderForeground(lPrimaryHeaderFGColor);
                gLaborWHCustomTable.setPrimaryHeaderForeground(lPrimaryHeaderFGColor);
            }            
        } 
         HashMap lSecondaryHeaderMap = getComponentCosmetic(pCosmeticSecondaryInfoForScreen, COMPONENT_NAME);
         if(WHUtility.isNotNull(lSecondaryHeaderMap)){
             if (lSecondaryHeaderMap.containsKey(COMPONENT_NAME_FONT) &&
                 WHUtility.isNotNull(lSecondaryHeaderMap.get(COMPONENT_NAME_FONT))) {
                 Font lSecondaryHeaderFont = (Font)lSecondaryHeaderMap.get(COMPONENT_NAME_FONT);
                 gWHCustomTable.setSecondaryHeaderFont(lSecondaryHeaderFont);
                  gLaborWHCustomTable.setSecondaryHeaderFont(lSecondaryHeaderFont);
             }if (lSecondaryHeaderMap.containsKey(COMPONENT_NAME_BGCOLOR) &&
                 WHUtility.isNotNull(lSecondaryHeaderMap.get(COMPONENT_NAME_BGCOLOR))) {
                 Color lSecondaryHeaderBGColor = (Color)lSecondaryHeaderMap.get(COMPONENT_NAME_BGCOLOR);
                 gWHCustomTable.setSecondaryHeaderBackground(lSecondaryHeaderBGColor);
                  gLaborWHCustomTable.setSecondaryHeaderBackground(lSecondaryHeaderBGColor);
             }if (lSecondaryHeaderMap.containsKey(COMPONENT_NAME_FGCOLOR) &&
                 WHUtility.isNotNull(lSecondaryHeaderMap.get(COMPONENT_NAME_FGCOLOR))) {
                 Color lSecondaryHeaderFGColor = (Color)lSecondaryHeaderMap.get(COMPONENT_NAME_FGCOLOR);
                 gWHCustomTable.setSecondaryHeaderForeground(lSecondaryHeaderFGColor);
                 gLaborWHCustomTable.setSecondaryHeaderForeground(lSecondaryHeaderFGColor);
             } 
         }
        
    }
 
   /**
    * Converts the DTO for one component into a map with keys COMPONENT_FONT, COMPONENT_BGCOLOR and
    * COMPONENT_FGCOLOR, filling defaults for missing font parts. For example, a DTO with no font
    * name, size 0 and style "bold" yields new Font("Dialog", Font.BOLD, 12). Colors are copied as
    * they come, so they may be null values in the returned map. A new map is built on every call,
    * and null is returned when no DTO exists.
    */
   public HashMap getComponentCosmetic(HashMap pCosmeticInfoForScreen,String pComponentName){
       HashMap lComponentCosmeticMap = null;
       WHCosmeticDTO lWHComponentCosmeticDTO = null;
       final String COMPONENT_FONT = "COMPONENT_FONT";
       final String COMPONENT_BGCOLOR = "COMPONENT_BGCOLOR";
       final String COMPONENT_FGCOLOR = "COMPONENT_FGCOLOR";
       final String STYLE_PLAIN = "PLAIN";
       final String STYLE_BOLD = "BOLD"; 
       final String STYLE_ITALIC = "ITALIC";
        String lComponentFontName = "";
        int lComponentFontSize = 0;
       // -1 marks "no recognised style"; the range check below turns it into plain.
       int lComponentFontStyle = -1;
        Color lComponentBGColor = null;
        Color lComponentFGColor = null;
        Font lComponentFont = null;
        String lComponentFontStyleName = "";
       // Both a null screen map and an absent component end here with a null result.
       if (WHUtility.isNotNull(pCosmeticInfoForScreen) && pCosmeticInfoForScreen.containsKey(pComponentName)) {
           lWHComponentCosmeticDTO = (WHCosmeticDTO)
                   pCosmeticInfoForScreen.get(pComponentName);
           if (WHUtility.isNotNull(lWHComponentCosmeticDTO)) {
               if (WHUtility.isNotNull(lWHComponentCosmeticDTO.getFontName())) {
                   lComponentFontName = lWHComponentCosmeticDTO.getFontName();
               }                   
               // A size of 0 counts as unset and is replaced by 12 further down.
               lComponentFontSize = lWHComponentCosmeticDTO.getFontSize();  
               if (WHUtility.isNotNull(lWHComponentCosmeticDTO.getFontStyle())) {
                   lComponentFontStyleName = lWHComponentCosmeticDTO.getFontStyle();
               }                   
               lComponentBGColor = lWHComponentCosmeticDTO.getBgColor();                   
               lComponentFGColor = lWHComponentCosmeticDTO.getFgColor();  
               // Style names are matched without regard to case, so "Bold" and "BOLD" both give
               // Font.BOLD; any other name, such as "underline", leaves the style at -1.
               if (WHUtility.isNotNull(lComponentFontStyleName)) {
                   if (lComponentFontStyleName.equalsIgnoreCase(STYLE_PLAIN)) {
                       lComponentFontStyle = Font.PLAIN ;
                   } else if (lComponentFontStyleName.equalsIgnoreCase(STYLE_BOLD)) { 
                       lComponentFontStyle = Font.BOLD ;
                   } else if (lComponentFontStyleName.equalsIgnoreCase(STYLE_ITALIC)) { 
                       lComponentFontStyle = Font.ITALIC ;
                   }    
               }
               if (WHUtility.isNull(lComponentFontName)) {
                   // "Dialog" is a logical font name that Java always maps to some installed font,
                   // so the Font constructor never lacks a family.
                   lComponentFontName = "Dialog"; 
               } 
               if (lComponentFontSize == 0) {
                   lComponentFontSize = 12 ;
               } 
               // Font.PLAIN, BOLD and ITALIC are 0, 1 and 2, so anything outside that range,
               // including the -1 marker, falls back to plain.
               if (lComponentFontStyle < 0 || lComponentFontStyle > 2) {
                   lComponentFontStyle = Font.PLAIN ;
               }
               lComponentFont = new Font(lComponentFontName,lComponentFontStyle,
                                         lComponentFontSize);                  
               lComponentCosmeticMap = new HashMap(); 
               lComponentCosmeticMap.put(COMPONENT_FONT,lComponentFont);   
               lComponentCosmeticMap.put(COMPONENT_BGCOLOR,lComponentBGColor);   
               lComponentCosmeticMap.put(COMPONENT_FGCOLOR,lComponentFGColor);   

           }
       }
       return lComponentCosmeticMap; 
   }

    /**
     * With pIsPartsData true, the parts names and widths are used together with the view held in
     * gWHResultState. With false, the labor arrays are used and the view is fixed to "labor_view".
     * Overrides happen only when the current catalog is "catalog" or "interchange"; otherwise the
     * existing width arrays are pushed to the table unchanged.
     */
    public void setColumnWidthProperty(boolean pIsPartsData){
            String lCurrentView = null;
            String lCurrentStatus = null;
            String []lFunctionalNames = null;
            // The view is taken from the result state only for parts data; labor data always
            // behaves as the labor view.
            if(pIsPartsData){
                lFunctionalNames = gFunctionalNames;
                 if (WHUtility.isNotNull(gWHResultState)) {
                    lCurrentView = gWHResultState.getCurrentView();
                    lCurrentStatus = gWHResultState.getViewStatus();
                  }
               }else{
                lFunctionalNames = gLaborFunctionalNames;
                lCurrentView = "labor_view";
            }
            if(WHUtility.isNotNull(lFunctionalNames)){
             // lIsDBSet true means the column keeps the width already held in the array. It is
             // reset for every column, so only a name matched in this pass is overwritten.
             boolean lIsDBSet = true;
            for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
                lIsDBSet = true;
                if(WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])){
                    int lColumnWidth = 0;
                   
                    // For any other catalog no name is matched, so no width is overridden.
                    if ((WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())) && (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"catalog") || WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"interchange"))) {
                                            
                          // The five product views use the part-name rules in the else branch; any
                          // remaining view gets overrides only if it is the labor view or the
                          // service interval view.
                          if(!WHUtility.isEqual(lCurrentView,"all_products_view")&& 
                             !WHUtility.isEqual(lCurrentView,"stocked_view") && 
                             !WHUtility.isEqual(lCurrentView,"stocked_full_view") && 
                             !WHUtility.isEqual(lCurrentView,"primary_supplier_view") && 
                             !WHUtility.isEqual(lCurrentView,"selected_supplier_view") ){
                          
                            
                            if(WHUtility.isEqual(lCurrentView,"labor_view")){
                                
                                // The Labor Operation width comes from the layout manager's "LABOR
                                // OPERATION COLUMN WIDTH" setting; a setting of "120" gives 120.
                                if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Labor Operation")){
                                    
                                       try{
                                           if(WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())){
                                              String lLaborOperationColWidth = "";
                                              lLaborOperationColWidth =  WHStaticData.getGWHResultLayoutManager().getConfigParamValue("LABOR OPERATION COLUMN WIDTH");                      
                                                if(WHUtility.isNotNull(lLaborOperationColWidth)){
                                                    lColumnWidth = Integer.parseInt(lLaborOperationColWidth);
                                                }
                                              
                                           }}catch(Exception pException){
                                               WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
                                           }
                                     
                                    // This flag is set after the try block, so the column is
                                    // overwritten even when no width was read: an absent manager,
                                    // a null setting or a parse failure all write 0.
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")){
                                    // Labor columns other than Labor Operation get fixed pixel
                                    // widths; a header that matches none of these names keeps its
                                    // existing width.
                                    lColumnWidth = 36;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Component")){
                                    lColumnWidth = 300;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Skill Level")){
                                    lColumnWidth = 73;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Hours")){
                                    lColumnWidth = 75;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Rate")){
                                    lColumnWidth = 75;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Extension")){
                                    lColumnWidth = 75;
                                    lIsDBSet = false;
                                }
                                
                           }else if(WHUtility.isEqual(lCurrentView,"service_interval_view")){                        
                            // Service interval columns are matched by these whItemNo, whAction and
                            // whDescription names rather than by display headings.
                            if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whItemNo")){
                                lColumnWidth = 36;
                                lIsDBSet = false;
                            }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whAction")){
                                lColumnWidth = 250;
                                lIsDBSet = false;
                            }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whDescription")){
                                lColumnWidth = 723;
                                lIsDBSet = false;
                            }
                            
                           }     
                         
                                                
                      }else{
                        // Either spelling of the part number heading takes gPartNoDBColWidth; the
                        // item number and "#" columns get 36 and the two text columns get 228.
                        if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part #") || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Number")){
                            lColumnWidth = gPartNoDBColWidth;
                            lIsDBSet = false;
                        }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item No") || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item Number")){                         
                           lColumnWidth = 36;
                            lIsDBSet = false;
                        
                    }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Description")){
                           lColumnWidth = 228;
                        lIsDBSet = false;
                       
                   }
                            else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Vendor Name")) {
                                lColumnWidth = 228;
                                lIsDBSet = false;
                            } else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")) {
                                lColumnWidth = 36;
                                lIsDBSet = false;
                            }
               }
                   } 
                 // The width is written at the same index as the matched name, which keeps names
                 // and widths aligned position by position.
                 if(!lIsDBSet)   {
                     if(pIsPartsData){
                         gColumnWidths[lFunctionalIndex]=lColumnWidth;
                     }else{
                        
                        gLaborColumnWidths[lFunctionalIndex]=lColumnWidth;
                     }
                 }
                  
            }
           
        }
                
        }
        // Every table column is pushed, overridden or not, so the chosen width array needs at
        // least getColumnCount() entries or an ArrayIndexOutOfBoundsException is thrown.
        if(pIsPartsData){
            for(int lColumnIndex = 0;lColumnIndex<gWHCustomTable.getColumnCount();lColumnIndex++){
            gWHCustomTableModel.setColumnWidth(lColumnIndex, gColumnWidths[lColumnIndex],gWHCustomTable );
        }
    }else{
            for(int lColumnIndex = 0;lColumnIndex<gLaborWHCustomTable.getColumnCount();lColumnIndex++){
            gLaborWHCustomTableModel.setColumnWidth(lColumnIndex, gLaborColumnWidths[lColumnIndex],gLaborWHCustomTable );
        }
    }
 }

/*
    * Joins the trimmed elements of the vector, separated by single spaces.
    * 
    **/
    public String formatFootNoteVector(Vector pDescriptionValue){
        // A null vector returns this empty string unchanged.
        String lFormattedElement = "";
        if (WHUtility.isNotNull(pDescriptionValue)) {
            for (int lDescVecIndex = 0; lDescVecIndex < pDescriptionValue.size(); 
                 lDescVecIndex++) {
                // Each element is converted with toString and trimmed before it is appended, so
                // ["A ", " B"] joins to "A B".
                String lVecElement = 
                    WHUtility.getEmptyIfNull(pDescriptionValue.get(lDescVecIndex)).toString().trim();
                // The separator is added before an element only when the text built so far passes
                // this check.
                if (WHUtility.isNotNull(lFormattedElement)) {
                    lFormattedElement = lFormattedElement + " ";
                }
                lFormattedElement = lFormattedElement + lVecElement;                    
            }    
        }
        return lFormattedElement;
    }
  
  /**
   * This takes collection of PartData for calculating the foot note of the record
   * 
   * @param pDescriptionOneCollection
   * @param pDescriptionTwoCollection
   * @param pValuesOrder
   * @param pIsApplyCosmetic
   * @param pComponentCosmetic
   * @return
   */
    public String calculateFootNoteForRecord(Vector pDescriptionOneCollection, 
                                             Vector pDescriptionTwoCollection, 
                                             Vector pValuesOrder, boolean pIsApplyCosmetic,HashMap pComponentCosmetic){
        // Packs the order vector and both description vectors under fixed keys into a single map,
        // because footNoteGenerator takes the map together with the cosmetic map.
        HashMap FootNoteCollection = new HashMap();  
        final String POSORDER = "pValuesOrder";
        final String POSWHIDESCRIPTION = "POSWHIDescription";
        final String POSCOMMENTS = "POSComments"; 

        FootNoteCollection.put(POSORDER,pValuesOrder);
        FootNoteCollection.put(POSWHIDESCRIPTION,pDescriptionOneCollection);
        FootNoteCollection.put(POSCOMMENTS,pDescriptionTwoCollection);
        return footNoteGenerator(FootNoteCollection, pComponentCosmetic);
     
    }
    int footnoteCount =0;
    String  lTruncatedFootNoteIndicator = "";
    int gFootNoteTruncationLinesCount = 1;
    String  endOftheString = "";
    int footNoteheight=0;
   
}
