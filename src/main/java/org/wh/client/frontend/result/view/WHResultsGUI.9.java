/*
 * Builds the results pane's helpers for the parts table and the labor table, and finds, selects
 * and highlights their rows. setCosmetic turns a value and a cosmetic DTO into an HTML fragment,
 * using getHTMLFontSize for size and getHTMLColor for each colour channel. getRecordForItemPartNo
 * and selectRecordForItemNo read the session's current catalog and the current lookup's view to
 * choose which getter names identify a row's item and part numbers. They then hand those names to
 * returnRecordForItemPartNo or returnRecordIndexForItemNo, which call the getters by reflection on
 * each row's original object. The table and model fields must be assigned, each table with its own
 * model, before any lookup or highlight is called.
 */
package org.wh.client.frontend.result.view;

import java.lang.reflect.Method;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.util.WHUtility;

/**
 ***********************************************************************************************************************
 * This class creates the GUI for Results contents
 */
@SuppressWarnings("serial")
public class WHResultsGUI extends WHChildPane {

    /**
     * Content area that owns the header label; setHeader reads it without a null check, so it must
     * be assigned before that call.
     */
    public WHContentAreaGUI             gWHContentAreaGUI       = null;
    private String[]                    gFunctionalNames;
    /**
     * Widths in characters, read by index through getNoOfCharsWidthAtIndex; the setter stores the
     * caller's array itself.
     */
    private int[]                       gNoOfCharsWidth;
    private String[]					gLaborFunctionalNames;
    
    /**
     * Parts table and its model; getSelectedRecord and highLightRecord use the table, while the
     * lookup methods walk the model's rows.
     */
    public WHCustomTable                gWHCustomTable          = null;
    public WHCustomTableModel           gWHCustomTableModel     = null;
    /**
     * Labor table and its model, used when a caller asks for labor data or a split-window search
     * falls back to labor rows.
     */
    public WHCustomTable                gLaborWHCustomTable     = null;
    public WHCustomTableModel           gLaborWHCustomTableModel= null;
    
    /**
     *******************************************************************************************************************
     * Wraps the value in HTML tags built from the given cosmetic settings.
     * @param pValue
     * @param pWHCosmeticDTO
     * @param pIsBold
     * @return
     */
    public String setCosmetic(String pValue, WHCosmeticDTO pWHCosmeticDTO, boolean pIsBold) {

        // Null input yields this empty string, so callers always get a non-null result.
        String lFormattedResponse = "";
        if (WHUtility.isNull(pValue)) {
            return lFormattedResponse;
        }
        // The outer bold tag from pIsBold is separate from the DTO's BOLD style, so both together
        // nest two bold tags, as in "<b><b><font>v</font></b></b>".
        if (pIsBold) {
            lFormattedResponse = "<b>";
        }
        if (WHUtility.isNotNull(pWHCosmeticDTO)) {
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
                    lFormattedResponse = lFormattedResponse + "<b>";
                }
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
                    lFormattedResponse = lFormattedResponse + "<i>";
                }
            }
            // Attributes are appended only when set, e.g. font "Arial", size 12 and colour
            // (255,0,10) give "<font face = 'Arial' size = '3' color = '#ff000a'>".
            lFormattedResponse = lFormattedResponse + "<font";
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFontName())) {
                lFormattedResponse = lFormattedResponse + " face = '" + pWHCosmeticDTO.getFontName() + "'";
            }
            if (pWHCosmeticDTO.getFontSize() > 0) {
                lFormattedResponse = lFormattedResponse + " size = '" + getHTMLFontSize(pWHCosmeticDTO.getFontSize()) + "'";
            }
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFgColor())) {

                lFormattedResponse = lFormattedResponse + " color = '#" + getHTMLColor(pWHCosmeticDTO.getFgColor().getRed())
                        + getHTMLColor(pWHCosmeticDTO.getFgColor().getGreen()) + getHTMLColor(pWHCosmeticDTO.getFgColor().getBlue()) + "'";
            }
            lFormattedResponse = lFormattedResponse + ">";
            lFormattedResponse = lFormattedResponse + pValue;
            lFormattedResponse = lFormattedResponse + "</font>";
            // Closing style tags follow the font tag so they nest in reverse order of the opening
            // ones.
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
                    lFormattedResponse = lFormattedResponse + "</b>";
                }
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
                    lFormattedResponse = lFormattedResponse + "</i>";
                }
            }
        } else {
            // With no cosmetic DTO the value is emitted plain, wrapped only by the optional outer
            // bold tags.
            lFormattedResponse = lFormattedResponse + pValue;
        }
        if (pIsBold) {
            lFormattedResponse = lFormattedResponse + "</b>";
        }
        return lFormattedResponse;

    }

    /**
     *******************************************************************************************************************
     * Returns the colour component as a hex string padded to two digits.
     * @param pColor
     * @return
     */
    public String getHTMLColor(int pColor) {
        // Integer.toHexString gives no leading zero, so 10 becomes "a" and is padded to "0a",
        // while 255 stays "ff".
        String lHexColor = Integer.toHexString(pColor);
        String lRetHexColor = lHexColor;
        // The loop adds one zero per missing digit up to two; a string already two or more digits
        // long gets none.
        for (int lRetHexColorIndex = 0; lRetHexColorIndex < (2 - lHexColor.length()) && (2 - lHexColor.length()) >= 0; lRetHexColorIndex++) {
            lRetHexColor = "0" + lRetHexColor;
        }
        return lRetHexColor;
    }

    /**
     *******************************************************************************************************************
     * Maps a point size to an HTML font size.
     * @param pFontSize
     * @return
     */
    public int getHTMLFontSize(int pFontSize) {

        // Maps point sizes onto HTML size steps, e.g. 9 gives 1, 13 gives 3, 20 gives 5 and
        // anything 24 or above gives 6.
        int lFontSize = 0;
        // font size range is 1 to 7
        if (pFontSize < 10) {
            lFontSize = 1;
        } else if (pFontSize < 12) {
            lFontSize = 2;
        } else if (pFontSize < 14) {
            lFontSize = 3;
        } else if (pFontSize < 18) {
            lFontSize = 4;
        } else if (pFontSize < 24) {
            lFontSize = 5;
        } else {
            lFontSize = 6;
        }

        return lFontSize;
    }

    /**
     *******************************************************************************************************************
     * Checks whether the description is a string or a vector holding at least one non-null element.
     * @param pDesc
     * @return
     */
    public boolean hasValue(Object pDesc) {
        // Any String counts as a value whatever its content; objects that are neither String nor
        // Vector count as no value.
        if (WHUtility.isNotNull(pDesc)) {
            if (pDesc instanceof String) {
                return true;
            }
            if (pDesc instanceof Vector) {
                Vector lDescVec = (Vector) pDesc;
                // A Vector counts only if some element is non-null, so an empty Vector or one
                // holding only nulls returns false.
                for (int lDescIndex = 0; lDescIndex < lDescVec.size(); lDescIndex++) {
                    if (WHUtility.isNotNull(lDescVec.get(lDescIndex))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     *******************************************************************************************************************
     * Checks whether the description is a string or a vector holding a non-null element after the given index.
     * @param pDesc
     * @param pIndex
     * @return
     */
    public boolean hasValue(Object pDesc, int pIndex) {
        if (WHUtility.isNotNull(pDesc)) {
            if (pDesc instanceof String) {
                return true;
            }
            if (pDesc instanceof Vector) {
                Vector lDescVec = (Vector) pDesc;
                // Scanning starts after pIndex, e.g. for [a, null, c] index 0 checks positions 1
                // and 2 and finds c, while index 2 checks nothing and returns false.
                for (int lDescIndex = (pIndex + 1); lDescIndex < lDescVec.size(); lDescIndex++) {
                    if (WHUtility.isNotNull(lDescVec.get(lDescIndex))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setFunctionalNames(String[] pFunctionalNames) {
        gFunctionalNames = pFunctionalNames;
    }
    
    public void setLaborFunctionalNames(String[] pFunctionalNames) {
    	gLaborFunctionalNames = pFunctionalNames;
    }

    public String[] getFunctionalNames() {
        return gFunctionalNames;
    }
    
    public String[] getLaborFunctionalNames() {
    	return gLaborFunctionalNames;
    }

    public void setNoOfCharsWidth(int[] pNoOfCharsWidth) {
        gNoOfCharsWidth = pNoOfCharsWidth;
    }

    public int[] getNoOfCharsWidth() {
        return gNoOfCharsWidth;
    }

    /**
     *******************************************************************************************************************
     * Returns the width in characters at the given index, or -1 when the index is out of range.
     * @param pIndex
     * @return
     */
    public int getNoOfCharsWidthAtIndex(int pIndex) {

        // The bounds check keeps an out-of-range index from throwing and returns -1 instead.
        if (gNoOfCharsWidth.length > 0 && (pIndex > 0) && (pIndex < gNoOfCharsWidth.length)) {
            return gNoOfCharsWidth[pIndex];
        }
        return -1;
    }

    public void setHeader(String pHeader) {
        // A null header is shown as empty text rather than passed to the label.
        gWHContentAreaGUI.gHeaderLabel.setText(WHUtility.getEmptyIfNull(pHeader));

    }

    /**
     *******************************
     * This method is for getting the selected Record from the Result
     * @param pIsPartsData
     */
    public Object getSelectedRecord(boolean pIsPartsData){
    	// Stays -1 when the chosen table is absent or has no selected row, so the method then
    	// returns null.
    	int lSelRow = -1;
    	Object lOriginalObject = null;
    	if(pIsPartsData){
    		if(WHUtility.isNotNull(gWHCustomTable)){
    			lSelRow = gWHCustomTable.getSelectedRow();
    		}
    		if(lSelRow >= 0){
    			// The selected row index is used directly as the model's row index, and the row is
    			// expected to be a WHGUIDataStructure wrapping the underlying record.
    			WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gWHCustomTableModel.getRowValue(lSelRow);
    			if(WHUtility.isNotNull(lWHGUIDataStructure)){
    				lOriginalObject = lWHGUIDataStructure.getOriginalObject();
    			}
    		}
    	} else{
    		if(WHUtility.isNotNull(gLaborWHCustomTable)){
    			lSelRow = gLaborWHCustomTable.getSelectedRow();
    		}
    		if(lSelRow >= 0){
    			// Same lookup as the parts branch, but against the labor table and its model.
    			WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gLaborWHCustomTableModel.getRowValue(lSelRow);
    			if(WHUtility.isNotNull(lWHGUIDataStructure)){
    				lOriginalObject = lWHGUIDataStructure.getOriginalObject();
    			}
    		}
    	}
    	return lOriginalObject;
    }
    
    /**
     *******************************************************************************************************************
     * <p>
     * This is used to get the Record based on the item no or part no 
     * </p>
     * @param pItemNo
     * @param pPartNo
     * @return lRetObject
     */    
	public Object getRecordForItemPartNo(int pItemNo, String pPartNo){

    	// Stays null when the catalog is neither "catalog" nor "interchange", or when no current
    	// lookup exists.
    	Object  lRetObject = null;
    	
    	// Getter names are set only when the matching input is usable; a name that stays empty
    	// matches no method, so that number stays at its default in the row search.
    	String  lItemNoMethodName = "";
    	String  lPartNoMethodName = "";
    	
    	// In the "catalog" catalog the current lookup's result view decides which getter holds the
    	// item number.
    	if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog") ){ 
    		if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
    			WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    			if(WHUtility.isNotNull(lCurrentLookup)) {
    				String	lCurrentView = "";
                    if(WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                    	lCurrentView = lCurrentLookup.getResultState().getCurrentView();
                    }
                    // for resultsstateview service interval items view item number is under wh_item_no
                    if(WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                    	// Service interval and labor views name only an item number getter, so
                    	// there the rows are matched on item number alone.
                    	if(pItemNo >= 0) {
		    	    		lItemNoMethodName  = "getWhItemNo";
		    	    	}
                    	lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
                    // for resultstateview labor item items the item number is in item_no
                    } else if(WHUtility.isEqual(lCurrentView, "labor_view")) {
                    	if(pItemNo >= 0) {
		    	    		lItemNoMethodName  = "getItemNo";
		    	    	}
                    	lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
                    } else {
                    	// In other views the part number getter is named whenever a part number
                    	// was given.
                    	if(WHUtility.isNotNull(pPartNo)) {
	    	    			lPartNoMethodName  = "getPartNumber";
	    	    		}
                    	// split data available return the record for the item no specified
                    	if(getIsSplitWidow()){
                    		if(pItemNo >= 0) {
    		    	    		lItemNoMethodName  = "getItemNumber";
    		    	    	}
                    		lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
	        				// returns the record from the labor table when that part is not found in parts table
                    		if (WHUtility.isNull(lRetObject)) {
                    			if(pItemNo >= 0) {
        		    	    		lItemNoMethodName  = "getItemNo";
        		    	    	}
	        					lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, true);
	        				}
                    	// for data which is not split into parts and labor items
                    	} else {
                    		if(pItemNo >= 0) {
    		    	    		lItemNoMethodName  = "getItemNumber";
    		    	    	}
                    		lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
	        			}
                    }
    			}
    		}
    	} else if(WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")){
    		// Here an item number of 0 is not looked up, unlike the catalog branches, which accept
    		// 0.
    		if(pItemNo > 0) {
    			lItemNoMethodName  = "getItemNumber";
    		}
    		if(WHUtility.isNotNull(pPartNo)) {
    			lPartNoMethodName  = "getPartNumber";
    		}
    		// Interchange data has no labor split, so only the parts model is searched.
    		lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
    	}    	
    	return lRetObject;
    }
    
	/**
	 *******************************************************************************************************************
	 * <p>
	 * This method is to return the record based on the item no or part no
	 * </p>
	 * @param pItemNoMethodName
	 * @param pPartNoMethodName
	 * @param pItemNo
	 * @param pPartNo
	 * @param pSearchInLabor
	 * @return lRetObject
	 */    
	public Object returnRecordForItemPartNo(String pItemNoMethodName, String pPartNoMethodName, int pItemNo, String pPartNo, boolean pSearchInLabor){
    	Object  lRetObject = null;
    	// pSearchInLabor picks the model to search; the search is linear and returns the first row
    	// that matches.
    	WHCustomTableModel lWHCustomTableModel = null;
    	// condition for search in labor items data
    	if(!pSearchInLabor)
    		lWHCustomTableModel = gWHCustomTableModel;
    	else
    		lWHCustomTableModel = gLaborWHCustomTableModel;
    	try{
    		if(WHUtility.isNotNull(lWHCustomTableModel)){
    			// The row count comes from this vector while rows are read through getRowValue, so
    			// both must use the same row indexing.
    			Vector lDataVector           = lWHCustomTableModel.getRowValuesForProcessing();
    			if (WHUtility.isNotNull(lDataVector)) {
    				for(int lDataIndex= 0 ; lDataIndex < lDataVector.size() ; lDataIndex++){
						WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)lWHCustomTableModel.getRowValue(lDataIndex);
					   	Object lOriginalObject   =null;
	    				if(WHUtility.isNotNull(lWHGUIDataStructure)){ 
	    					lOriginalObject   =lWHGUIDataStructure.getOriginalObject();
			   			}
					    if(WHUtility.isNotNull(lOriginalObject)){
					   		// getMethods returns public methods including inherited ones, and the
					   		// name match ignores case, so the first method whose name matches is
					   		// used.
					   		Method[] lDataMethods=lOriginalObject.getClass().getMethods();
					   		Method lItemNoDataMethod = null;
					   		Method lPartNoDataMethod = null;
	    					int	   lItemNo =-1;
	    					String lPartNo = "";
					   		if(WHUtility.isNotNull(pItemNoMethodName)) {
					   			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
						   			if (pItemNoMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
						   				lItemNoDataMethod = lDataMethods[lMethodIndex];  		
						   				break;
						   			}
					   			}
					   			if(WHUtility.isNotNull(lItemNoDataMethod)){
					   				// The getter is invoked with no arguments; a getter that needs
					   				// arguments throws, and the outer catch then logs the error
					   				// and returns null.
					   				Object lItemNoValue =lItemNoDataMethod.invoke(lOriginalObject);
					   				if(WHUtility.isNotNull(lItemNoValue)){
					   					// An Integer is used as is and a numeric String is parsed,
					   					// e.g. "12" gives 12; a non-numeric String leaves the item
					   					// number at -1.
					   					if(lItemNoValue instanceof Integer){
					   					   	lItemNo = ((Integer) lItemNoValue).intValue();
					   					}else if(lItemNoValue instanceof String){
					   						try {
					   							lItemNo = Integer.parseInt((String) lItemNoValue);
					   						} catch (NumberFormatException pNumberFormatException) {
					   							// not required just add the catch block
					   						}
					   					}
					   				}
					   			}
					   		}
					   		
					   		if(WHUtility.isNotNull(pPartNoMethodName)) {
					   			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
					   				if (pPartNoMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
					   					lPartNoDataMethod = lDataMethods[lMethodIndex];  		
					   					break;
					   				}
					   			}    			
					   			if(WHUtility.isNotNull(lPartNoDataMethod)){
					   				Object lPartNoValue =lPartNoDataMethod.invoke(lOriginalObject);
					   				if(WHUtility.isNotNull(lPartNoValue)){	
					   					// The part value is cast to String; any other type throws
					   					// ClassCastException, which ends the whole search through
					   					// the outer catch.
					   					lPartNo = (String)lPartNoValue;
					   				}
					   			}
					   		}    
					   		
					   		// When the row has both numbers, both must match, e.g. a row with item
					   		// 3 and part "AB12" matches pItemNo 3 with "ab12" but not item 4.
					   		if( (lItemNo >= 0) && WHUtility.isNotNull(lPartNo)) {
					   			if( (lItemNo == pItemNo)&& (lPartNo.equalsIgnoreCase(pPartNo))) {
					   				lRetObject = lOriginalObject;
					   				break;
					   			}
					   		} else if( (lItemNo < 0) && WHUtility.isNotNull(lPartNo) ) {
					   			if(lPartNo.equalsIgnoreCase(pPartNo)) {
					   				lRetObject = lOriginalObject;
					   				break;
					   			}
	    					// condition when only item no is provided
					   		} else if( (lItemNo >= 0) && WHUtility.isNull(lPartNo) ) {
					   			if( lItemNo == pItemNo ) {
					   				lRetObject = lOriginalObject;
					   				break;
					   			}
					   		}
					    }
    				}
    			}
        	}
    	}catch(Exception pException){
    		// Any reflection or cast failure is logged and ends the search, so the caller sees
    		// null just as if nothing matched.
    		WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
    	}
    	return lRetObject;
    }    
    
    /**
     *******************************************************************************************************************
     * <p>
     * This method is used to select the record based on the item no
     * </p>
     * @param pItemNo
     * @return
     */
    public int selectRecordForItemNo(int pItemNo){
    	// The getter name is chosen by the same catalog and view rules as getRecordForItemPartNo,
    	// but only the item number is matched here.
    	String 	lMethodName = "";
    	int	   lRecordIndex = -1;
    	if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog") ){
    		if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
    			WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    			if(WHUtility.isNotNull(lCurrentLookup)) {
    				String	lCurrentView = "";
                    if(WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                    	lCurrentView = lCurrentLookup.getResultState().getCurrentView();
                    }
                    // service interval view
                    if(WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                    	// Service interval rows keep their item number under "getWhItemNo" and are
                    	// highlighted in the parts table.
                    	lMethodName = "getWhItemNo";
            			lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
                		highLightRecord(lRecordIndex, true);
                    // labor view    
                    }else if(WHUtility.isEqual(lCurrentView, "labor_view")) {
                    	lMethodName = "getItemNo";	
                    	lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
                		highLightRecord(lRecordIndex, true);
                    // split data view    
                    }else if(getIsSplitWidow()){
                		lMethodName = "getItemNumber";
                		lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
            			// searches for item no in labor data when that part is not found in parts data
            			if (lRecordIndex < 0) {
    	    				lMethodName = "getItemNo";
        					lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, true);
        					highLightRecord(lRecordIndex, false);
        				} else {
        					highLightRecord(lRecordIndex, true);
        				}
        			// default view
                    } else {
                    	lMethodName = "getItemNumber";
                		lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
                		highLightRecord(lRecordIndex, true);
        			}
    			}
    		}
    	} else if(WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")){
    		lMethodName = "getItemNumber";
			lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
    		highLightRecord(lRecordIndex, true);
    	}    	
    	// The returned index belongs to whichever table was searched last, so it alone does not
    	// say parts or labor; -1 means no match, and nothing is highlighted then.
    	return lRecordIndex;
    }
    
    /**
     *******************************************************************************************************************
     * <p>
     * This method is for highlighting the record specified by the record index whether the record is present in the parts or 
     * labor data
     * </p>
     * @param pRecordIndex
     * @param pIsPartsData
     */
    public void highLightRecord(int pRecordIndex, boolean pIsPartsData){
    	// A negative index, which means not found, leaves the selection and focus unchanged.
    	if(pRecordIndex >= 0 ){
    		// condition for parts data
        	if(pIsPartsData){
        		// JTable.changeSelection with toggle and extend both false clears the selection
        		// and selects only this cell, scrolling it into view when autoscroll is on; column
        		// 1 is the cell chosen.
        		gWHCustomTable.changeSelection(pRecordIndex, 1, false, false);
        		// Focus moves to the table so that the highlighted row is the one the user sees as
        		// active.
        		gWHCustomTable.grabFocus();
        	} else {
        		gLaborWHCustomTable.changeSelection(pRecordIndex, 1, false, false);
        		gLaborWHCustomTable.grabFocus();
        	}
        }
    }
    
    /**
     *******************************************************************************************************************
     * <p>
     * This method returns the record index for the method name specified
     * </p>
     * @param pMethodName
     * @param pItemNo
     * @param pSearchInLabor
     * @return lDataIndex
     */
    public int returnRecordIndexForItemNo(String pMethodName, int pItemNo, boolean pSearchInLabor){
    	// Parts model by default, labor model when pSearchInLabor is true; a null model leads
    	// straight to -1.
    	WHCustomTableModel lWHCustomTableModel = null;
    	// condition for parts data
    	if(!pSearchInLabor)
    		lWHCustomTableModel = gWHCustomTableModel;
    	else
    		lWHCustomTableModel = gLaborWHCustomTableModel;
    	try{
    		if(WHUtility.isNotNull(lWHCustomTableModel)){
    			Vector lDataVector           = lWHCustomTableModel.getRowValuesForProcessing();
    			if (WHUtility.isNotNull(lDataVector)) {
    				for(int lDataIndex= 0 ; lDataIndex < lDataVector.size() ; lDataIndex++){
    					WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)lWHCustomTableModel.getRowValue(lDataIndex);
	    			   	Object lOriginalObject   =null;
	    				if(WHUtility.isNotNull(lWHGUIDataStructure)){ 
	    					lOriginalObject = lWHGUIDataStructure.getOriginalObject();
	    				}
	    					
	    				if(WHUtility.isNotNull(lOriginalObject)){
	    					// Each row resolves its getter by name, ignoring case, so rows of
	    					// different classes are each searched with their own method.
	    					Method[] lDataMethods = lOriginalObject.getClass().getMethods();
	    					Method	 lDataMethod  = null;
	    					if(WHUtility.isNotNull(pMethodName)) {
	    						for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
	    							if (pMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
	    								lDataMethod = lDataMethods[lMethodIndex];  		
	    								break;
	    							}
	    						}
	    						if(WHUtility.isNotNull(lDataMethod)){
	    							Object lItemNoValue = lDataMethod.invoke(lOriginalObject);
	    							int	   lItemNo = -1;
	    							if(WHUtility.isNotNull(lItemNoValue)){
	    								// Returns at the first row whose item number equals
	    								// pItemNo, e.g. rows with items 5, 7, 7 and pItemNo 7 give
	    								// index 1.
	    								if(lItemNoValue instanceof Integer){
	    									lItemNo = ((Integer) lItemNoValue).intValue();
	    									if( lItemNo == pItemNo)
	    										return lDataIndex;
	    								} else if(lItemNoValue instanceof String){
	    									try {
	    										// A String value must parse as an int to be
	    										// compared; a non-numeric one skips this row instead
	    										// of stopping the search.
	    										lItemNo = Integer.parseInt((String) lItemNoValue);
	    										if( lItemNo == pItemNo)
	    											return lDataIndex;
	    									} catch (NumberFormatException pNumberFormatException) {
	    										// no need to do anything
	    									}
	    								}
	    							}
	    						}
	    					}
	    				}
    				}
        		}
    		}
    	}catch(Exception pException){
    		// Reflection failures are logged and the method falls through to return -1, the same
    		// as when nothing matches.
    		WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
    	}
		// default return value when no record is found
	    return -1;
    }    
}
