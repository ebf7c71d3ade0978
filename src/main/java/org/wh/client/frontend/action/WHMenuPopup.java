/*
 * Builds a popup of menu items for the results screen in four groups (catalog views, sort options,
 * pricing and item info), with show methods that forward each action to the business object of the
 * current results pane. The constructor creates every item, attaches one shared listener, labels
 * each item with its configured shortcut key, and then rewrites the three toggle items from the
 * current lookup's state in the session. Three string fields record which way the Labor/Parts,
 * Subgroup/Part type and Standard/Other toggles point, and each pair of show methods reads and
 * flips its field. Before a group is shown, setEnableDisableMenuItems enables its items from the
 * business checks and then restyles them by enabled state.
 */
package org.wh.client.frontend.action;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.view.WHResultBaseBusiness;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

/**
 * The menu items are public fields; each is created once in the build methods and afterwards only
 * relabelled in place through setText.
 */
public class WHMenuPopup extends JPopupMenu {
	//Popup menu for catalog views
	public JMenuItem gStockedView;
	public JMenuItem gFullStockedView;
	public JMenuItem gPrimarySupp;
	public JMenuItem gSelectSupp;
	public JMenuItem gAllPrdts; //All Lines
	/**
	 * setLaborOrMenu rewrites this label to Parts, Parts & Labor or Labor, and gLabororParts
	 * records which view a click will display.
	 */
	public JMenuItem gLaborParts; //Parts or Labor
	
	//Popup menu for Sort By
	public JMenuItem gSortDesc;
	public JMenuItem gSortProductLine;
	/**
	 * The label alternates between Alternate View and Standard Information, and gStandardorOther
	 * tracks which one applies.
	 */
	public JMenuItem gStandInfo;
	/**
	 * The label alternates between Subgroup View and Part type View, and gSubgrouporParttype
	 * tracks which one applies.
	 */
	public JMenuItem gSubPartType; //Subgroup or Part type
	
	//Popup menu for Pricing
	public JMenuItem gOurPrices;
	public JMenuItem gFormPrices;
	public JMenuItem gMfrPrices;
	
	//Popup menu for Items Info
	public JMenuItem gProdInfo;
	public JMenuItem gFootNote;
	public JMenuItem gDescReport;
	public JMenuItem gInvStatus;
	
	//Action Listener attached to all the menuitems in a menipopup
	private WHMenuPopupActionListener gWHMenuPopupActionListener;
	
	/**
	 * Holds Parts or Labor. showLabor and showParts both route on it, so while it holds one of
	 * those values, either entry point displays the view it names.
	 */
	private String gLabororParts = "Parts";
	/**
	 * Holds SUBGROUP or PARTTYPE. It names the state the next showSubgroup or showPartType call
	 * starts from and is flipped after each display call.
	 */
	private String gSubgrouporParttype = "SUBGROUP";
	/**
	 * Holds the last DISPLAY SPLIT WINDOW value read by setLaborOrMenu. Only Y or N, in any case,
	 * changes the menu.
	 */
	private String lIsSplitWindowValue = "";
	/**
	 * Holds Standard or Other. showStandardInfo and showOtherInfo route on it and flip it after
	 * each toggle.
	 */
	private String gStandardorOther = "Standard";
	
	/**
	 * Group codes passed to setEnableDisableMenuItems and setAllMenuItemsCosmetics to choose which
	 * items to update. Any other value updates nothing.
	 */
	public static final int CATALOG_VIEW = 1;
	public static final int SORT_BY = 2;
	public static final int PRICING = 3;
	public static final int ITEM_INFO = 4;
	
	/**
	 * Order matters: the items must exist before listeners and labels are attached, labels are
	 * built from each item's plain build-time text, and showSubMenusForLookup runs last so that
	 * its session-based labels overwrite the defaults.
	 */
	public WHMenuPopup() throws Exception {
		super();
		// One listener instance, given this popup, is shared by every item. It is created before
		// any item exists.
		this.gWHMenuPopupActionListener = new WHMenuPopupActionListener(this);
		this.buildGUICatalogViews();    
		this.buildGUISortBy();
		this.buildGUIPricing();
		this.buildGUIItemsInfo();
		this.registerActionListenerForCatalogViews();
		this.registerActionListenerForSortBy();
		this.registerActionListenerForPricing();
		this.registerActionListenerForItemsInfo();
		this.setTextForCatalogViewsMenuItems();
		this.setTextForSortByMenuItems();
		this.setTextForPricingMenuItems();
		this.setTextForItemsInfoMenuItems();
		this.showSubMenusForLookup();
	}
	   /**
	    * gLaborParts starts as Parts, which matches the initial Parts value of gLabororParts.
	    */
	   public void buildGUICatalogViews() {
		   //Popup Menu for Catalog views
		     gStockedView = new JMenuItem("Stocked Parts View");
		     gFullStockedView = new JMenuItem("Full Parts View");
		     gPrimarySupp = new JMenuItem("Primary Suppliers View");
		     gSelectSupp = new JMenuItem("Select Supplier");
		     gAllPrdts = new JMenuItem("All Lines");
		     gLaborParts = new JMenuItem("Parts");
		  }

	   public void buildGUISortBy() {
		   //Popup Menu for Sort By
		     gSortDesc = new JMenuItem("Sort By Description");
		     gSortProductLine = new JMenuItem("Sort By Product Line");
		     // Starts as Subgroup View, which matches the initial SUBGROUP value of
		     // gSubgrouporParttype.
		     gSubPartType = new JMenuItem("Subgroup View");
		     gStandInfo = new JMenuItem("Alternate View");
		  }
	   
	   public void buildGUIPricing() {
		   //Popup Menu for Pricing
		     gOurPrices = new JMenuItem("Our Prices");
		     gFormPrices = new JMenuItem("Formula Prices");
		     gMfrPrices = new JMenuItem("MFG Prices");
		  }
	   
	   public void buildGUIItemsInfo() {
		   //Popup Menu for ItemsInfo
		     gFootNote = new JMenuItem("View Footnote");
		     gProdInfo = new JMenuItem("Product Info");
		     gDescReport = new JMenuItem("Report Discrepancy");
		     gInvStatus = new JMenuItem("Inventory Status");
		  }

    
    /**
     * Only the catalog named catalog, when it has a current lookup, refreshes all three toggles.
     * interchange refreshes just the Standard/Other item, and any other catalog keeps the
     * defaults.
     */
    public void showSubMenusForLookup() throws Exception{
    	// equals is called directly on the catalog name, so the name must be non-null here, unlike
    	// in the guarded helpers.
    	if(WHFrontEndSession.getCurrentCatalog().equals("catalog") ){
	    	if( WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()) ){
				this.setSubgrouporPartType();    	
				this.setLaborOrMenu() ;
		        this.setStandardorOther();    	
			}
    	}//End of for parts catalog
    	else if(WHFrontEndSession.getCurrentCatalog().equals("interchange") ){
			this.setStandardorOther();    	
    	}
    }
    
    /**
     * Derives gStandardorOther and the gStandInfo label from the view status of the result state.
     * Worked case: in the catalog, with current view stocked_view and status show_status, the
     * field becomes Other and the item reads Alternate View plus its key. With hide_status it
     * becomes Standard and reads Standard Information. Any other status, another catalog or a
     * missing lookup leaves both unchanged.
     */
    private void setStandardorOther() throws Exception{
    	if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())){
    		WHResultState lWHResultState = null;
    		if(WHFrontEndSession.getCurrentCatalog().equals("catalog") ){
    			if( WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()) ){
					if(	WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState())  &&
						WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView() )
					) {
						lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
						String lCurrentView= WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView(); 					
						if(WHUtility.isNotNull(lCurrentView)){
							// The five list views share the status-driven rule. The return after
							// them skips the service interval branch.
							if( WHUtility.isEqual(lCurrentView, "stocked_view") || 
								WHUtility.isEqual(lCurrentView, "all_products_view") ||
								WHUtility.isEqual(lCurrentView, "primary_supplier_view") ||
								WHUtility.isEqual(lCurrentView, "selected_supplier_view") ||
								WHUtility.isEqual(lCurrentView, "stocked_full_view")  
							
							){
								// getViewStatus must be non-null, because equals is called on its
								// result.
								if(lWHResultState.getViewStatus().equals("show_status")){
									gStandardorOther = "Other";
		    						gStandInfo.setText("Alternate View");
		    						setMenuItemAndKey(gStandInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
		        				}else if(lWHResultState.getViewStatus().equals("hide_status")){
		        					gStandardorOther = "Standard";
		    						gStandInfo.setText("Standard Information");
		    						setMenuItemAndKey(gStandInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
		        				}
								return;
							}else if(WHUtility.isEqual(lCurrentView, "service_interval_view")){
								gStandardorOther = "Other";
								gStandInfo.setText("Alternate View");
								setMenuItemAndKey(gStandInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
							}
						}
					}    					
				}
    		}else if(WHFrontEndSession.getCurrentCatalog().equals("interchange") ){
    			// interchange reads the status from the session's parts result state rather than
    			// from a lookup, so that state must be set before this runs.
    			lWHResultState = WHFrontEndSession.getLWHPartsResultState();
    			if(lWHResultState.getViewStatus().equals("show_status")){
					gStandardorOther = "Other";
					gStandInfo.setText("Alternate View");
					setMenuItemAndKey(gStandInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
    			}else if(lWHResultState.getViewStatus().equals("hide_status")){
    				gStandardorOther = "Standard";
					gStandInfo.setText("Standard Information");
					setMenuItemAndKey(gStandInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
    			}
    			return;
    		}
    	}
    }
    
    
    
    /**
     * Chooses the subgroup or part-type label for part-type lookups. For a parts or labor result
     * state, getShowPartType true gives Subgroup View and SUBGROUP, and false gives Part type View
     * and PARTTYPE. Other lookup types, and result states of any other class, leave the label
     * unchanged.
     */
    private void setSubgrouporPartType() throws Exception{
        if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())){
    		if( WHFrontEndSession.getCurrentCatalog().equals("catalog") ){	
	    		if( WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())){
	    			 if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState())){
	    				 if(WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getLookupType(),"group_part_type") 
	    						|| WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getLookupType(),"part_type")
	    				 ){
		    				 // Parts and labor states are cast and tested in separate branches,
		    				 // but both apply the same rule.
		    				 if(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState() instanceof WHPartsResultState ){
		    					 WHPartsResultState lWHPartsResultState  = (WHPartsResultState)WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
		    					 if(lWHPartsResultState.getShowPartType()){
					 				gSubPartType.setText("Subgroup View");
		 		    				setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
		 		    				gSubgrouporParttype = "SUBGROUP";
		 		    			}	
					 			else{
					 				gSubPartType.setText("Part type View");
					 				setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
					 				gSubgrouporParttype = "PARTTYPE";
					 			}
		    				 }
		    				 else if(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState() instanceof WHLaborResultState ){
		    					 WHLaborResultState lWHLaborResultState  = (WHLaborResultState)WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
		    					 if(lWHLaborResultState.getShowPartType()){
					 				gSubPartType.setText("Subgroup View");
		 		    				setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
		 		    				gSubgrouporParttype = "SUBGROUP";
		 		    			}	
					 			else{
					 				gSubPartType.setText("Part type View");
					 				setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
					 				gSubgrouporParttype = "PARTTYPE";
					 			}
			    			 }
	    				 }//end of first if 
	    			 }
	    			 else{
	    				 // With no result state yet, only a service_interval lookup is set, and it
	    				 // gets the Subgroup default.
	    				 if(WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getLookupType(),"service_interval") ){
	    					 	gSubPartType.setText("Subgroup View");
 		    					setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
 		    					gSubgrouporParttype = "SUBGROUP";
	    				 }
	    			 }//end of the elseloop
	    		}
	    			
    		}else if(WHFrontEndSession.getCurrentCatalog().equals("interchange") ){
    			// interchange always uses the Subgroup label.
    			gSubPartType.setText("Subgroup View");
    			setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
				gSubgrouporParttype = "SUBGROUP";
    		}
    	}
    }
    
    /**
     * Sets the Labor/Parts item from the current view. In labor_view the split-window setting
     * picks the label: N gives Parts and Y gives Parts & Labor, and both record Parts so that a
     * click shows parts. In other views, result data typed parts_data or labor_data gives Labor
     * and records Labor. A missing lookup, result state or view changes nothing.
     */
    private void setLaborOrMenu() throws Exception{
    	if(	WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()) &&
    		WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState() )  &&
    		WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView() )
		) {
    		if(WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView(), "labor_view") ){
				 // getConfigParamValue must return non-null here, because equalsIgnoreCase is
				 // called on its result.
				 lIsSplitWindowValue = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("DISPLAY SPLIT WINDOW");
				 if(lIsSplitWindowValue.equalsIgnoreCase("N")){
					 gLaborParts.setText("Parts");
		    		 setMenuItemAndKey(gLaborParts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("LABOR/PARTS"), gLaborParts);
		    		 gLabororParts = "Parts";
				 }
				 if(lIsSplitWindowValue.equalsIgnoreCase("Y")){
					 gLaborParts.setText("Parts & Labor");
		    		 setMenuItemAndKey(gLaborParts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("LABOR/PARTS"), gLaborParts);
		    		 gLabororParts = "Parts";
				 }
			}else{
				  if(WHUtility.isNotEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView(),"labor_view") ){
					   // The return keeps a view whose data is parts_data or labor_data on the
					   // Labor label, even a service interval view, so the split-window rule below
					   // does not apply to it.
					   if(WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getTypeOfResultData(),"parts_data") ||
					      WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getTypeOfResultData(),"labor_data") 
						){
						   gLaborParts.setText("Labor");
						   setMenuItemAndKey(gLaborParts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("LABOR/PARTS"), gLaborParts);
						   gLabororParts = "Labor";
						   return;
					   }
				  }
				  // Reached when the result data is neither parts_data nor labor_data. The service
				  // interval view then follows the same split-window rule as labor_view.
				  if( WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView(), "service_interval_view" ) ){
					  lIsSplitWindowValue = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("DISPLAY SPLIT WINDOW");
					  if(lIsSplitWindowValue.equalsIgnoreCase("N")){
							 gLaborParts.setText("Parts");
				    		 setMenuItemAndKey(gLaborParts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("LABOR/PARTS"), gLaborParts);
				    		 gLabororParts = "Parts";
						 }
						 if(lIsSplitWindowValue.equalsIgnoreCase("Y")){
							 gLaborParts.setText("Parts & Labor");
				    		 setMenuItemAndKey(gLaborParts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("LABOR/PARTS"), gLaborParts);
				    		 gLabororParts = "Parts";
						 }
				 }
				 
				 
				 
			}
		}		
 

    }

	/**
	 * Each item drops the shared listener before adding it, so calling this again does not
	 * register the listener twice, and one click fires one event.
	 */
	public void registerActionListenerForCatalogViews(){
		    gStockedView.removeActionListener( gWHMenuPopupActionListener);
		    gStockedView.addActionListener( gWHMenuPopupActionListener);
		    
		    gFullStockedView.removeActionListener( gWHMenuPopupActionListener);
		    gFullStockedView.addActionListener( gWHMenuPopupActionListener);
		    
		    gPrimarySupp.removeActionListener( gWHMenuPopupActionListener);
		    gPrimarySupp.addActionListener( gWHMenuPopupActionListener);
		    
		    gSelectSupp.removeActionListener( gWHMenuPopupActionListener);
		    gSelectSupp.addActionListener( gWHMenuPopupActionListener);
		    
		    gAllPrdts.removeActionListener( gWHMenuPopupActionListener);
		    gAllPrdts.addActionListener( gWHMenuPopupActionListener);
		    
		    gLaborParts.removeActionListener( gWHMenuPopupActionListener);
		    gLaborParts.addActionListener( gWHMenuPopupActionListener);
		    
	 
	}
	
	/**
	 * Uses the same remove-then-add pattern, for the four sort items.
	 */
	public void registerActionListenerForSortBy(){
	    gSortDesc.removeActionListener( gWHMenuPopupActionListener);
	    gSortDesc.addActionListener( gWHMenuPopupActionListener);
	    
	    gSortProductLine.removeActionListener( gWHMenuPopupActionListener);
	    gSortProductLine.addActionListener( gWHMenuPopupActionListener);
	    
	    gStandInfo.removeActionListener( gWHMenuPopupActionListener);
	    gStandInfo.addActionListener( gWHMenuPopupActionListener);
	    
	    gSubPartType.removeActionListener( gWHMenuPopupActionListener);
	    gSubPartType.addActionListener( gWHMenuPopupActionListener);

	}
	
	public void registerActionListenerForPricing(){
 
	    gOurPrices.removeActionListener( gWHMenuPopupActionListener);
	    gOurPrices.addActionListener( gWHMenuPopupActionListener);
	    
	    gFormPrices.removeActionListener( gWHMenuPopupActionListener);
	    gFormPrices.addActionListener( gWHMenuPopupActionListener);
	    
	    gMfrPrices.removeActionListener( gWHMenuPopupActionListener);
	    gMfrPrices.addActionListener( gWHMenuPopupActionListener);

	}
	
	public void registerActionListenerForItemsInfo(){
 
	    gProdInfo.removeActionListener( gWHMenuPopupActionListener);
	    gProdInfo.addActionListener( gWHMenuPopupActionListener);
	    
	    gFootNote.removeActionListener( gWHMenuPopupActionListener);
	    gFootNote.addActionListener( gWHMenuPopupActionListener);
	    
	    gDescReport.removeActionListener( gWHMenuPopupActionListener);
	    gDescReport.addActionListener( gWHMenuPopupActionListener);
	    
	    gInvStatus.removeActionListener( gWHMenuPopupActionListener);
	    gInvStatus.addActionListener( gWHMenuPopupActionListener);

	}
	

	
	/**
	 * Appends each item's configured key to its current text through setMenuItemAndKey, so the
	 * item must still hold its plain build-time label. The quoted function names are the lookup
	 * keys into the key manager.
	 */
	public void setTextForCatalogViewsMenuItems() throws Exception{
		//CatalogViews
	    setMenuItemAndKey(gStockedView.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STOCKED VIEW"), gStockedView);
	    setMenuItemAndKey(gFullStockedView.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("FULL STOCKED VIEW"), gFullStockedView);
		setMenuItemAndKey(gPrimarySupp.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("PRIMARY SUPPLIERS"), gPrimarySupp);
		setMenuItemAndKey(gSelectSupp.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SELECTED SUPPLIERS"), gSelectSupp);
		setMenuItemAndKey(gAllPrdts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("ALL PRODUCTS"), gAllPrdts);
		setMenuItemAndKey(gLaborParts.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("LABOR/PARTS"), gLaborParts);
	}

	
	/**
	 * gStandInfo and gSubPartType get their default labels here, and showSubMenusForLookup may
	 * relabel them afterwards.
	 */
	public void setTextForSortByMenuItems() throws Exception{
		//SortBy
	    setMenuItemAndKey(gSortDesc.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SORT BY DESCRIPTION"), gSortDesc);
		setMenuItemAndKey(gSortProductLine.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SORT BY PRODUCT LINE"), gSortProductLine);
		setMenuItemAndKey(gStandInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
		setMenuItemAndKey(gSubPartType.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
	}

	
	
	public void setTextForPricingMenuItems() throws Exception{
		//Pricing 
	    setMenuItemAndKey(gOurPrices.getText(),  WHStaticData.getWhKeyManager().getKeyForFunctionName("OUR PRICES"), gOurPrices);
	    setMenuItemAndKey(gFormPrices.getText(),  WHStaticData.getWhKeyManager().getKeyForFunctionName("FORMULA PRICES"), gFormPrices);
	    setMenuItemAndKey(gMfrPrices.getText(),  WHStaticData.getWhKeyManager().getKeyForFunctionName("MFR. PRICES"), gMfrPrices);
	}
	
	public void setTextForItemsInfoMenuItems() throws Exception{
		//Items Info
	    setMenuItemAndKey(gProdInfo.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("PRODUCT INFO"), gProdInfo);
	    setMenuItemAndKey(gFootNote.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("VIEW FOOTNOTE"), gFootNote);
	    setMenuItemAndKey(gDescReport.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("DISCREPANCY REPORTING"), gDescReport);

	    
	    setMenuItemAndKey(gInvStatus.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("INVENTORY STATUS"), gInvStatus);
	}
    /**
     * Each of these show methods brackets its work between setJavaUIProcess and a
     * resetJavaUIProcess in finally, so the flag is cleared even when the business call throws.
     * The content pane is cast to WHResultsGUI, and a null business object turns the call into a
     * no-op.
     */
    public void showStockedView() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayStockedView();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
    public void showFullStockedView() throws Exception  {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayFullStockedView();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }

    public void showPrimarySupplier () throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayPrimarySupplierView();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }

    public void showSelectedSupplier() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displaySelectedSupplierView();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }

    /**
     * Routes on gLabororParts: with Parts it hands off to showParts, which displays the parts
     * view. Worked case: with gLabororParts set to Labor, the labor view is shown and
     * setLaborOrMenu then recomputes the label and the field from the new state.
     */
    public void showLabor() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
    			// A null field falls through to the else branch and shows the labor view.
    			if(gLabororParts!= null && gLabororParts.equals("Parts")){
	    			showParts();
	    		}else{
	    			( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayLaborOrPartsView("Labor");
	     	    	this.setLaborOrMenu();
	     	    	return;	    			
	    		}
     	 
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }

    
    
    /**
     * Mirrors showLabor: with Labor it hands off to showLabor, and otherwise it shows the parts
     * view and refreshes the toggle. The hand-offs cannot loop, because each callee takes its own
     * else branch for the value that sent it there.
     */
    public void showParts() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
	    		if(gLabororParts!= null && gLabororParts.equals("Labor")){
	    			 showLabor(); 
	    		}else{
	    			( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayLaborOrPartsView("Parts");
	     	    	this.setLaborOrMenu();
	     	    	return;	    			
	    		}
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    	
    }
    public void showAllProducts() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayAllProductsView();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
    public void showSortDesc() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).sortByDescription();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
    public void showSortProductLine() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).sortByProductLine();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
    
    /**
     * With Standard it defers to showStandardInfo. Otherwise it refreshes the field from the view
     * status, asks the business object to toggle, labels gStandInfo from the refreshed value and
     * then sets the field to Standard. The catch rethrows the exception unchanged.
     */
    public void showOtherInfo() throws Exception{
    	try{
	    	if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
	    		if(gStandardorOther != null && gStandardorOther.equals("Standard")){
	        		showStandardInfo(); 
	        	}else{
		       		this.setStandardorOther();		       		
		       		((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness.showStandardOrOtherInfo();	    	    	
				    // The label comes from the value that setStandardorOther has just derived,
				    // before the assignment below overwrites it.
				    setMenuItemAndKey("Standard".equals(gStandardorOther) ? "Standard Information" : "Alternate View", WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
				    gStandardorOther = "Standard";    			
	        	}
	    	 
			}
    	}catch(Exception e){
    		throw e;   	
    	}
    }
    
    /**
     * Counterpart of showOtherInfo: with Other it defers there, and otherwise it does the same
     * refresh, toggle and relabel and leaves the field at Other. Worked case: with the field at
     * Other, showOtherInfo runs its else branch and ends with Standard, and a second call then
     * runs here and ends with Other.
     */
    public void showStandardInfo() throws Exception{
    	try{
    		WHGlobal.setJavaUIProcess();
            if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
    	    	if(gStandardorOther !=null && gStandardorOther.equals("Other")){
    	    		showOtherInfo(); 
    	    	}else{
    	       		this.setStandardorOther();		       		
    	       		(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).showStandardOrOtherInfo();
    			    setMenuItemAndKey("Standard".equals(gStandardorOther) ? "Standard Information" : "Alternate View", WHStaticData.getWhKeyManager().getKeyForFunctionName("STANDARD/OTHER INFORMATION"), gStandInfo);
    			    gStandardorOther = "Other";
    	    	}
    	    	 
    		}
    	}finally{
    		WHGlobal.resetJavaUIProcess();
    	}
    }

    /**
     * With PARTTYPE it hands off to showPartType, which labels the item Show Subgroup, toggles the
     * display and stores SUBGROUP. Otherwise it labels the item Show Parttype, toggles and stores
     * PARTTYPE. In both cases the label is set before the business call, and both branches call
     * the same displaySubGroupPartType.
     */
    public void showSubgroup() throws Exception{
    	try {
    		WHGlobal.setJavaUIProcess();
            if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
                	if(gSubgrouporParttype !=null && gSubgrouporParttype.equals("PARTTYPE")){
                		showPartType(); 
                	}else{
        				setMenuItemAndKey("Show Parttype", WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
        		       	(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displaySubGroupPartType();
        		       	 gSubgrouporParttype = "PARTTYPE";     				
                	}
                	 
        	    	
        	    	
        	    	
    		}
		} finally {
			WHGlobal.resetJavaUIProcess();
		}
 }

    /**
     * Counterpart of showSubgroup. A hand-off between the two ends after one step, because each
     * callee's else branch handles the value that sent it there.
     */
    public void showPartType() throws Exception{
    	try {
    		WHGlobal.setJavaUIProcess();
            if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
            		if(gSubgrouporParttype != null && gSubgrouporParttype.equals("SUBGROUP")){
                 		showSubgroup(); 
                 	}else{
        				setMenuItemAndKey("Show Subgroup", WHStaticData.getWhKeyManager().getKeyForFunctionName("SHOW SUBGROUP/PART TYPE"), gSubPartType);
            			 ((WHResultsGUI)(( (WHGlobal.getParentPane().getWhContentPane()))) ).gWHResultBaseBusiness.displaySubGroupPartType();	 
            			 gSubgrouporParttype = "SUBGROUP";     				
                 	}
                 	 
            		
        	    	
        	    	
        	    	
        		}
		} finally {
			WHGlobal.resetJavaUIProcess();
		}
    }
    
    public void showOurPrices() throws Exception{
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		     		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayOurPrice();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
    public void showFormulaPrices() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		     		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayFormulaPrice();
		    }	
	    }
	    finally {
	    	WHGlobal.resetJavaUIProcess();
	    }
    }
    public void showMfrPrices() throws Exception {
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayManufacturerPrice();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
    
    /**
     * The finally still clears the UI-process flag when an exception has been swallowed.
     */
    public void showProductInfo() throws Exception{
    	try{
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness.displayProductInfo();
		    }    	
    	}catch(Exception e){
    		// failures while showing product info are ignored
    	}finally{
			WHGlobal.resetJavaUIProcess();
    	}
    }
    
    public void showFootNote() throws Exception{
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness.displayFootNote();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }

    public void showDiscrepanceReport() throws Exception{
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness).displayDiscrepancyReporting();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }
 
    public void showInventoryStatus() throws Exception{
    	try {
    		WHGlobal.setJavaUIProcess();
		    if(WHUtility.isNotNull(((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
		    		((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness.viewInventoryInfo();
		    }
    	}
    	finally {
    		WHGlobal.resetJavaUIProcess();
    	}
    }

/**
 * Builds the displayed text. A non-empty key is trimmed and joined to the label by a space inside
 * html tags, and a null or empty key leaves the plain label. Example: label Our Prices with key "
 * K " gives <html>Our Prices K</html>. A key of only spaces passes the empty check, so the result
 * has a trailing space before the closing tag.
 */
private void setMenuItemAndKey(String pLabel, String pKeyAscii, JMenuItem pMenuItemObj)
		throws Exception {
	String lMenuLabelAndKey="";
	String  lKeyValue =  pKeyAscii;
	
	if (lKeyValue != null && !lKeyValue.equals("")) {
		lKeyValue = lKeyValue.trim();
		lMenuLabelAndKey = "<html>" + pLabel + " " + lKeyValue + "</html>";
	}
   
	else {
		lMenuLabelAndKey = pLabel;
	}
	
	pMenuItemObj.setText(lMenuLabelAndKey);

	}
	
	/**
	 * Enables one group's items from the business object's check methods, then restyles the same
	 * group. Nothing happens when the results pane has no business object. An unknown group code
	 * enables nothing and restyles nothing.
	 */
	public void setEnableDisableMenuItems(int item) throws Exception{
		WHResultBaseBusiness lWHResultBaseBusiness = null;
		
		if(WHUtility.isNotNull( ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness) ){
			lWHResultBaseBusiness = ((WHResultsGUI)((WHGlobal.getParentPane().getWhContentPane()))).gWHResultBaseBusiness;
			if(item == CATALOG_VIEW){
				gAllPrdts.setEnabled(lWHResultBaseBusiness.checkAllProductsView());    
				gStockedView.setEnabled(lWHResultBaseBusiness.checkStockedView());
				gFullStockedView.setEnabled(lWHResultBaseBusiness.checkFullStockedView());    
				gPrimarySupp.setEnabled(lWHResultBaseBusiness.checkPrimarySupplierView());    
				gSelectSupp.setEnabled(lWHResultBaseBusiness.checkSelectedSupplierView());    
				gLaborParts.setEnabled(lWHResultBaseBusiness.checkLaborOrPartsView());
			}else if(item == ITEM_INFO){
				gFootNote.setEnabled(lWHResultBaseBusiness.checkFootNote());    
				gInvStatus.setEnabled(lWHResultBaseBusiness.checkInventoryInfo());    
				gDescReport.setEnabled(lWHResultBaseBusiness.checkDiscrepancyReporting());    
				gProdInfo.setEnabled(lWHResultBaseBusiness.checkProductInfo());    
			}else if(item == PRICING){
				gMfrPrices.setEnabled(lWHResultBaseBusiness.checkManufacturerPrice());
				gFormPrices.setEnabled(lWHResultBaseBusiness.checkFormulaPrice());    
				gOurPrices.setEnabled(lWHResultBaseBusiness.checkOurPrice());    
			}else if(item == SORT_BY){
				gStandInfo.setEnabled(lWHResultBaseBusiness.checkStandardOrOtherInfo());        
				gSortProductLine.setEnabled(lWHResultBaseBusiness.checkSortByProductLine());        
				gSortDesc.setEnabled(lWHResultBaseBusiness.checkSortByDescription());        
				gSubPartType.setEnabled(lWHResultBaseBusiness.checkSubGroupPartType());        
			}
			
			// Runs after enabling, because setMenuItemCosmetics picks its style from isEnabled.
			this.setAllMenuItemsCosmetics(item);
		}	
		

	}
	
	/**
	 * Each item is styled with its group's entry, and the group codes are the same constants that
	 * setEnableDisableMenuItems uses.
	 */
	public void setAllMenuItemsCosmetics(int item){
		
		if(item == CATALOG_VIEW){
			this.setMenuItemCosmetics(gAllPrdts,item);    
			this.setMenuItemCosmetics(gStockedView ,item);
			this.setMenuItemCosmetics(gFullStockedView,item);    
			this.setMenuItemCosmetics(gPrimarySupp ,item);    
			this.setMenuItemCosmetics(gSelectSupp,item);    
			this.setMenuItemCosmetics(gLaborParts,item);
		}else if(item == ITEM_INFO){
			this.setMenuItemCosmetics(gFootNote,item);    
			this.setMenuItemCosmetics(gInvStatus,item);    
			this.setMenuItemCosmetics(gDescReport,item);    
			this.setMenuItemCosmetics(gProdInfo,item); 
		}else if(item == PRICING){
			this.setMenuItemCosmetics(gMfrPrices,item);
			this.setMenuItemCosmetics(gFormPrices,item);    
			this.setMenuItemCosmetics(gOurPrices,item);    
		}else if(item == SORT_BY){
			this.setMenuItemCosmetics(gStandInfo,item);        
			this.setMenuItemCosmetics(gSortProductLine,item);        
			this.setMenuItemCosmetics(gSortDesc,item);        
			this.setMenuItemCosmetics(gSubPartType,item);        
		}
		
	}


    /**
     * Styles one item from the action pane's colour maps, keyed by group name (Catalog Views, Sort
     * By, Pricing or Items Info). Enabled items use the secondary map and disabled items the third
     * map. A missing map or key leaves the new WHCosmeticDTO built below in place, so the font
     * defaults then apply.
     */
    public void setMenuItemCosmetics(Component pComponent, int item){
    	// The initial value is always replaced by the enabled check below, so lCosmeticMode ends
    	// as either SECONDARY or TERINARY.
    	WhCosmeticCacheDTO.WHCosmeticType lCosmeticMode = WhCosmeticCacheDTO.WHCosmeticType.SECONDARY;
    	if(pComponent.isEnabled()){
			lCosmeticMode = WhCosmeticCacheDTO.WHCosmeticType.SECONDARY;
		}else{
			lCosmeticMode = WhCosmeticCacheDTO.WHCosmeticType.TERINARY;
		}
    	WHCosmeticDTO lWHCosmeticDTO = new WHCosmeticDTO();
    	WHActionGUI lWHActionGUI = null;

		// lWHActionGUI stays null when the parent pane has no action pane, and the map lookups
		// below need it non-null.
		if (WHUtility.isNotNull(WHGlobal.getParentPane().getWhActionPane())) {
			lWHActionGUI = (WHActionGUI) WHGlobal.getParentPane().getWhActionPane();
		}
    	if (lCosmeticMode == WhCosmeticCacheDTO.WHCosmeticType.PRIMARY) {
			if (WHUtility.isNotNull(lWHActionGUI.gPrimaryColorForScreen)) {
				if(item == CATALOG_VIEW){
					if (lWHActionGUI.gPrimaryColorForScreen.containsKey("Catalog Views")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gPrimaryColorForScreen.get("Catalog Views");
					}					
				}else if(item == SORT_BY){
					if (lWHActionGUI.gPrimaryColorForScreen.containsKey("Sort By")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gPrimaryColorForScreen.get("Sort By");
					}
					
				}else if(item == PRICING){
					if (lWHActionGUI.gPrimaryColorForScreen.containsKey("Pricing")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gPrimaryColorForScreen.get("Pricing");
					}
					
				}else if(item == ITEM_INFO){
					if (lWHActionGUI.gPrimaryColorForScreen.containsKey("Items Info")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gPrimaryColorForScreen.get("Items Info");
					}
				}
			}
    	}else if (lCosmeticMode == WhCosmeticCacheDTO.WHCosmeticType.SECONDARY) {
			if (WHUtility.isNotNull(lWHActionGUI.gSecondaryColorForScreen)) {
				if(item == CATALOG_VIEW){
					if (lWHActionGUI.gSecondaryColorForScreen.containsKey("Catalog Views")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gSecondaryColorForScreen.get("Catalog Views");
					}					
				}else if(item == SORT_BY){
					if (lWHActionGUI.gSecondaryColorForScreen.containsKey("Sort By")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gSecondaryColorForScreen.get("Sort By");
					}
					
				}else if(item == PRICING){
					if (lWHActionGUI.gSecondaryColorForScreen.containsKey("Pricing")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gSecondaryColorForScreen.get("Pricing");
					}
					
				}else if(item == ITEM_INFO){
					if (lWHActionGUI.gSecondaryColorForScreen.containsKey("Items Info")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gSecondaryColorForScreen.get("Items Info");
					}
				}
			}
    	}else if (lCosmeticMode == WhCosmeticCacheDTO.WHCosmeticType.TERINARY) {
			if (WHUtility.isNotNull(lWHActionGUI.gThirdColorForScreen)) {
				if(item == CATALOG_VIEW){
					if (lWHActionGUI.gThirdColorForScreen.containsKey("Catalog Views")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gThirdColorForScreen.get("Catalog Views");
					}					
				}else if(item == SORT_BY){
					if (lWHActionGUI.gThirdColorForScreen.containsKey("Sort By")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gThirdColorForScreen.get("Sort By");
					}
					
				}else if(item == PRICING){
					if (lWHActionGUI.gThirdColorForScreen.containsKey("Pricing")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gThirdColorForScreen.get("Pricing");
					}
					
				}else if(item == ITEM_INFO){
					if (lWHActionGUI.gThirdColorForScreen.containsKey("Items Info")) {
						lWHCosmeticDTO = (WHCosmeticDTO) lWHActionGUI.gThirdColorForScreen.get("Items Info");
					}
				}
			}
    	}
		// Missing values fall back to font Dialog, size 12 and plain style. Worked case: a null
		// name, size 0 and style bold give Font(Dialog, BOLD, 12). A style of underline matches no
		// case, stays at -1 and becomes PLAIN.
		if (WHUtility.isNotNull(lWHCosmeticDTO)) {
			Font lFont = null;
			String lFontName = "";
			int lFontSize = 0;
			String lFontStyleName = "";
			int lFontStyle = -1;
			if (WHUtility.isNotNull(lWHCosmeticDTO.getFontName())) {
				lFontName = lWHCosmeticDTO.getFontName();
			}
			if (lWHCosmeticDTO.getFontSize() > 0) {
				lFontSize = lWHCosmeticDTO.getFontSize();
			}
			if (WHUtility.isNotNull(lWHCosmeticDTO.getFontStyle())) {
				lFontStyleName = lWHCosmeticDTO.getFontStyle();
			}
			if (WHUtility.isNotNull(lFontStyleName)) {
				if (lFontStyleName.equalsIgnoreCase("PLAIN")) {
					lFontStyle = Font.PLAIN;
				} else if (lFontStyleName.equalsIgnoreCase("BOLD")) {
					lFontStyle = Font.BOLD;
				} else if (lFontStyleName.equalsIgnoreCase("ITALIC")) {
					lFontStyle = Font.ITALIC;
				}
			}
			if (WHUtility.isNull(lFontName)) {
				lFontName = "Dialog";
			}
			if (lFontSize == 0) {
				lFontSize = 12;
			}
			// Font.PLAIN, BOLD and ITALIC are 0, 1 and 2, so anything outside that range,
			// including the unset -1, becomes PLAIN.
			if ((lFontStyle < 0) || (lFontStyle > 2)) {
				lFontStyle = Font.PLAIN;
			}
			lFont = new Font(lFontName, lFontStyle, lFontSize);
			if (WHUtility.isNotNull(lFont)) {
				pComponent.setFont(lFont);
			}
			// Colours are applied only when they are set, so otherwise the component keeps its
			// current colours.
			if (WHUtility.isNotNull(lWHCosmeticDTO.getFgColor())) {
				pComponent.setForeground(lWHCosmeticDTO.getFgColor());
			}
			if (WHUtility.isNotNull(lWHCosmeticDTO.getBgColor())) {
				pComponent.setBackground(lWHCosmeticDTO.getBgColor());
			}
		}
	
    }
	

}
