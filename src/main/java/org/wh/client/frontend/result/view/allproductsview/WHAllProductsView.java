/*
 * Builds the all-products results grid on a results GUI that it shares with its business object
 * and listeners. The constructor creates the business object and installs it on that GUI, then
 * wires key, keyboard-action, mouse and mouse-motion listeners onto the GUI's custom table.
 * setTableColumnRenderers walks four parallel column arrays kept by the GUI. For each column it
 * takes an alignment from the variable name and a renderer from the header text, and passes a
 * pricing mode read from session state to the on-hand renderers. resourceClean drops the GUI
 * reference and cleans the business object, after which the other methods can no longer run.
 */
package org.wh.client.frontend.result.view.allproductsview;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.view.WHCustomStockedRenderer;
import org.wh.client.frontend.result.view.WHResultBaseView;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.common.WHAllBranchesOnHandRenderer;
import org.wh.client.frontend.result.view.common.WHCalculatedCostRenderer;
import org.wh.client.frontend.result.view.common.WHField1Renderer;
import org.wh.client.frontend.result.view.common.WHField2Renderer;
import org.wh.client.frontend.result.view.common.WHField3Renderer;
import org.wh.client.frontend.result.view.common.WHField4Renderer;
import org.wh.client.frontend.result.view.common.WHField5Renderer;
import org.wh.client.frontend.result.view.common.WHInterchangeCatalogRenderer;
import org.wh.client.frontend.result.view.common.WHInterchangePartDescriptionRenderer;
import org.wh.client.frontend.result.view.common.WHItemNoRenderer;
import org.wh.client.frontend.result.view.common.WHLocalBranchesOnHandRenderer;
import org.wh.client.frontend.result.view.common.WHManufacturerCoreCostRenderer;
import org.wh.client.frontend.result.view.common.WHManufacturerCoreSellRenderer;
import org.wh.client.frontend.result.view.common.WHManufacturerDealerRenderer;
import org.wh.client.frontend.result.view.common.WHManufacturerListRenderer;
import org.wh.client.frontend.result.view.common.WHManufacturerStockingRenderer;
import org.wh.client.frontend.result.view.common.WHManufacturersJobberRenderer;
import org.wh.client.frontend.result.view.common.WHPartDescriptionRenderer;
import org.wh.client.frontend.result.view.common.WHPartNoRenderer;
import org.wh.client.frontend.result.view.common.WHPerVehicleQuantityRenderer;
import org.wh.client.frontend.result.view.common.WHPosCorePriceRenderer;
import org.wh.client.frontend.result.view.common.WHPosSellPriceRenderer;
import org.wh.client.frontend.result.view.common.WHProductCodeRenderer;
import org.wh.client.frontend.result.view.common.WHProductInfoRenderer;
import org.wh.client.frontend.result.view.common.WHQuestionsSymbolRenderer;
import org.wh.client.frontend.result.view.common.WHVendorNameRenderer;
import org.wh.client.frontend.result.view.common.WHYearRangeRenderer;
import org.wh.common.dto.WHSellLinePropertiesDTO;
import org.wh.common.util.WHUtility;

/**
 *<p>WHAllProductsView is sub class of WHResultBaseView.<br>
 *It is used for initialising all table column renderers.
 */
public class WHAllProductsView extends WHResultBaseView{
	/**
	 * Shared results GUI; every method reads the table, the column arrays and the listener fields
	 * through it, so it must stay non-null until resourceClean.
	 */
	private WHResultsGUI gWHResultsGUI;
	/**
	 * Created in the constructor and also stored on the GUI's gWHResultBaseBusiness field, so the
	 * GUI keeps a second reference that resourceClean does not clear.
	 */
	private WHAllProductsBusiness gWHAllProductsBusiness;

	/**
	 * The order matters: the GUI is stored first because addListener dereferences it, and the
	 * business object is placed on the GUI before any listener is built, so it is already in place
	 * when they are constructed. Any exception from building the business object or wiring
	 * listeners propagates to the caller and leaves the view partly set up.
	 */
	public WHAllProductsView(WHResultsGUI pWHResultsGUI) throws Exception{
		gWHResultsGUI =pWHResultsGUI;
		gWHAllProductsBusiness = new WHAllProductsBusiness(pWHResultsGUI);
		// Replaces whatever business object the GUI held before, so later results handling through
		// the GUI goes to this view's business object.
		pWHResultsGUI.gWHResultBaseBusiness=gWHAllProductsBusiness;
		addListener();
	}

	/**
	 * Releases the references held by this view.
	 */
	@Override
	public void resourceClean() throws Exception{
		// Once this is null, a later call to addListener or setTableColumnRenderers throws
		// NullPointerException, because both dereference it without a check.
		gWHResultsGUI = null;
		// The null check makes a second call harmless: the business object is cleaned only once,
		// and then the reference is dropped.
		if(WHUtility.isNotNull(gWHAllProductsBusiness)){
			gWHAllProductsBusiness.resourceClean();
			gWHAllProductsBusiness = null;
		}
	}

	/**
	 * Removes the old listeners of previous results and adds the listeners to the components
	 * on which the user registers actions.
	 */
	public void addListener() throws Exception{
		// Runs before anything is added below, so whatever it detaches from the table cannot
		// include the listeners this method installs.
		gWHResultsGUI.removeListeners(gWHResultsGUI.gWHCustomTable);
		WHAllProductsKeyListener lWHAllProductsKeyListener = new WHAllProductsKeyListener(gWHResultsGUI);
		gWHResultsGUI.gWHCustomTable.addKeyListener(lWHAllProductsKeyListener);
		
		// A single action listener instance serves every keystroke binding below, and it is stored
		// on the GUI so other code can reach it. Each binding passes its own command string, named
		// after the keystroke field, so the listener can tell the bindings apart.
		gWHResultsGUI.gWHResultGridActionListener=new WHAllProductsActionListener(gWHResultsGUI);
		// unregisterKeyboardAction removes the keystroke from all of the component's input maps,
		// so a binding left from an earlier view under any focus condition is cleared before the
		// WHEN_FOCUSED binding is added. The binding fires only while the table itself has focus.
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doPreviousKS", gWHResultsGUI.gWHCustomTable.doPreviousKS, JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doNextKS", gWHResultsGUI.gWHCustomTable.doNextKS, JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doLeftKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doLeftKS", gWHResultsGUI.gWHCustomTable.doLeftKS, JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doRightKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doRightKS", gWHResultsGUI.gWHCustomTable.doRightKS, JComponent.WHEN_FOCUSED);
		
		// The same unregister-then-register pair is used for the record-level navigation
		// keystrokes, each with its own command string.
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextRecordKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doNextRecordKS", gWHResultsGUI.gWHCustomTable.doNextRecordKS, JComponent.WHEN_FOCUSED);
		
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousRecordKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doPreviousRecordKS", gWHResultsGUI.gWHCustomTable.doPreviousRecordKS, JComponent.WHEN_FOCUSED);
		
		// The scroll keystrokes follow the same pattern and go to the same shared listener.
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollUpKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doScrollUpKS", gWHResultsGUI.gWHCustomTable.doScrollUpKS, JComponent.WHEN_FOCUSED);
		
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollDownKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doScrollDownKS", gWHResultsGUI.gWHCustomTable.doScrollDownKS, JComponent.WHEN_FOCUSED);
		
		// The enter keystroke is bound the same way; its handling is left to the shared action
		// listener.
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doEnterKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doEnterKS", gWHResultsGUI.gWHCustomTable.doEnterKS, JComponent.WHEN_FOCUSED);
		
		// The next and previous table keystrokes are bound last among the table keystrokes.
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextTableKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doNextTableKS", gWHResultsGUI.gWHCustomTable.doNextTableKS, JComponent.WHEN_FOCUSED);
		
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousTableKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,"doPreviousTableKS", gWHResultsGUI.gWHCustomTable.doPreviousTableKS, JComponent.WHEN_FOCUSED);
		// Called only after all eleven keystroke bindings are registered, and handed the GUI
		// rather than this view.
		gWHResultsGUI.gWHResultGridActionListener.setAllListeners(gWHResultsGUI);
		
		// Each call creates a new mouse listener and a new motion listener; addMouseListener and
		// addMouseMotionListener append, so step 77 is what keeps repeated calls from stacking
		// them.
		WHAllProductsMouseListener lWHAllProductsMouseListener= new WHAllProductsMouseListener(gWHResultsGUI);
		gWHResultsGUI.gWHCustomTable.addMouseListener(lWHAllProductsMouseListener);
		
		WHAllProductsMouseMotionListener lWHAllProductsMouseMotionListener= new WHAllProductsMouseMotionListener(gWHResultsGUI);
		gWHResultsGUI.gWHCustomTable.addMouseMotionListener(lWHAllProductsMouseMotionListener);
		
		
		// The shopping-cart listeners are added last, through the GUI and not on the table
		// directly.
		gWHResultsGUI.addListenerForShoppingCart();
	} 
	
	/**
	 *<p>setTableColumnRenderers method is used for initialising all table column renderers for table. 
	 */
	@Override
	public void setTableColumnRenderers() {
		
		
		// Four parallel arrays indexed by column position. Both loops are bounded by
		// lFunctionalNames.length, so the other three arrays and the table's column model must
		// have at least that many entries, or an ArrayIndexOutOfBoundsException follows.
		String[] lFunctionalNames = gWHResultsGUI.getFunctionalNames();
		String lVariableNames[] = gWHResultsGUI.getVariableNames();
		boolean[] lIsHyperLinks=gWHResultsGUI.getIsHyperLink();
		String lHyperLinkType[]=gWHResultsGUI.getGHyperLinkType();
		// Pricing used by the branch on-hand renderers
		String pricing="our_pricing";
		// The current catalog must be non-null here, because equals is called on it directly.
		// Catalog values other than "catalog" and "interchange" keep the default pricing.
		if(WHFrontEndSession.getCurrentCatalog().equals("catalog")){
			// Each level of the lookup chain is null-checked before use; any null leaves pricing
			// at "our_pricing".
			if(WHUtility.isNotNull (WHFrontEndSession.getLookupQueue())&& WHUtility.isNotNull (WHFrontEndSession.getLookupQueue().getCurrentLookup())){
				WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
				if(WHUtility.isNotNull (lCurrentLookup.getResultState ())){
					WHResultState lWHResultState = lCurrentLookup.getResultState ();
					// The cast happens only when the lookup reports "parts_data", so other kinds
					// of result state are never cast to WHPartsResultState.
					if(WHUtility.isNotNull (lCurrentLookup.getTypeOfResultData()) && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "parts_data")){
						WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;
						pricing = lWHPartsResultState.getCurrentPricing();
					}
				}
			}
		}else if(WHFrontEndSession.getCurrentCatalog().equals("interchange")){
			// For the interchange catalog the parts state is read straight from the session rather
			// than from the lookup queue. The cast is unconditional, so any state stored there
			// must be a WHPartsResultState.
			if(WHUtility.isNotNull (WHFrontEndSession.getLWHPartsResultState())){
				WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
				WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;
				pricing = lWHPartsResultState.getCurrentPricing();
			}
		}
			// Clear the existing renderers before assigning new ones
			
			for (int lFunctionalIndex=0;lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {              
				// With a null cell renderer, JTable falls back to the default renderer for the
				// column's class. This pass clears all renderers before the second loop assigns
				// new ones by header text.
				gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(null);
			}

			for (int lFunctionalIndex=0;lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
				// Starts at LEFT each column. It stays LEFT when the functional name is null,
				// because the alignment checks are skipped.
				int lHorizontalAlign=SwingConstants.LEFT;
				
				if(WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])) {
					// Price-type variable names are right-aligned and all others left-aligned. For
					// example "whListPrice" gives RIGHT and "partNumber" gives LEFT.
					if (!WHUtility.isEqual(lVariableNames[lFunctionalIndex],"posCorePrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex],"posSellPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex],"calculatePrice1")&&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex],"calculatePrice2")&&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex],"calculatePrice3")&&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex],"calculateCost")&&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whListPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whUserPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whDealerPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whJobberPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whCoreCostPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whCoreSellPrice") &&
						!WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whStockedDealerPrice")){
						
						lHorizontalAlign=SwingConstants.LEFT;
					}else{
						lHorizontalAlign=SwingConstants.RIGHT;	
					}
					// Checked after the price test, so it overrides that result. None of these
					// names is in the price list. For example "yearRange" is first set LEFT and
					// then becomes CENTER.
					if (WHUtility.isEqual(lVariableNames[lFunctionalIndex],"itemNumber")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"itemNo")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"lineCode")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"productInfo")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"questionSymbol")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"perVehicleQuantity")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"yearRange")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"localBranchOnHand")
						|| WHUtility.isEqual(lVariableNames[lFunctionalIndex],"allBranchOnHand"))
					lHorizontalAlign=SwingConstants.CENTER;
				}
				// The renderer is chosen by the header text, matched without regard to case, and
				// the first branch that matches wins. So "part number" takes the WHPartNoRenderer
				// branch. Alignment comes from the variable name, not from this header text.
				if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Description")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHPartDescriptionRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex], gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if  (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Desc")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHInterchangePartDescriptionRenderer(gWHResultsGUI,lHorizontalAlign,lIsHyperLinks[lFunctionalIndex], lHyperLinkType[lFunctionalIndex]));
					
				}else if((lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item No")) || (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")) ||(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item Number"))){	
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHItemNoRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if((lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part #")) || (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Num")) || (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Number"))){
					// This renderer is built from only the GUI and the hyperlink type, so the
					// alignment and hyperlink flag worked out above are not passed to it.
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHPartNoRenderer(gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Vendor Name")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHVendorNameRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Line Code")){	
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHProductCodeRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));				
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Product Info") || (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Product Information"))) {					
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHProductInfoRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Questions Symbol")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Question Symbol")){					
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHQuestionsSymbolRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Per Vehicle Qty")){	
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHPerVehicleQuantityRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Year Range")){	
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHYearRangeRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));				
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Local Branch On Hand")){					
					// The two on-hand renderers are the only ones that receive the pricing mode
					// worked out at the top of the method.
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHLocalBranchesOnHandRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex],pricing));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("All Branches On Hand")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHAllBranchesOnHandRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex],pricing));
				}
				else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Sell Price")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHPosSellPriceRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Core Price") || (WHUtility.isEqual(pricing,"our_pricing") && lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Core Value")) ){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHPosCorePriceRenderer(gWHResultsGUI,lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field1")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field1 Label")){
					/*alignment of Field1 comes from its sell line property*/
					WHSellLinePropertiesDTO lWHSellLineField1 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field1");
					// For the five Field columns the alignment from the variable name is replaced
					// by one taken from the sell-line property's field type. The property returned
					// by getSellLineProperty must be non-null, because
					// setIntegrationFieldAlignment dereferences it.
					lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField1);
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHField1Renderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field2")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field2 Label")){
					/*alignment of Field2 comes from its sell line property*/
					WHSellLinePropertiesDTO lWHSellLineField2 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field2");
					lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField2);
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHField2Renderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field3")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field3 Label")){
					/*alignment of Field3 comes from its sell line property*/
					WHSellLinePropertiesDTO lWHSellLineField3 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field3");
					lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField3);
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHField3Renderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field4")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field4 Label")){
					/*alignment of Field4 comes from its sell line property*/
					WHSellLinePropertiesDTO lWHSellLineField4 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field4");
					lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField4);
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHField4Renderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field5")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field5 Label")){
					/*alignment of Field5 comes from its sell line property*/
					WHSellLinePropertiesDTO lWHSellLineField5 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field5");
					lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField5);
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHField5Renderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer Core Sell")){
					// equalsIgnoreCase needs the whole header to match, so "Manufacturer Core
					// Sell" and "Manufacturer Core" reach different renderers whatever order the
					// branches are in.
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHManufacturerCoreSellRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer's Core")||lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer Core")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHManufacturerCoreCostRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers List")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer List")){	
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHManufacturerListRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Dealer")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer Dealer")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHManufacturerDealerRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));				
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Stocking")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer Stocking")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHManufacturerStockingRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));				
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Jobber")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer Jobber")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHManufacturersJobberRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));				
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Cost")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Cost")){
					// A header of just "Cost" is also sent to the calculated cost renderer, the
					// same as "Manufacturers Cost".
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHCalculatedCostRenderer(lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));				
				}else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("InterchangeCatalog")){
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHInterchangeCatalogRenderer(gWHResultsGUI,lHorizontalAlign,lIsHyperLinks[lFunctionalIndex],lHyperLinkType[lFunctionalIndex]));
				}else{
					// Any header that no branch matches gets this renderer. It takes no alignment
					// argument, so the alignment worked out for such columns is not used.
					WHCustomStockedRenderer lWHCustomStockedRenderer = new WHCustomStockedRenderer(lIsHyperLinks[lFunctionalIndex], gWHResultsGUI,lHyperLinkType[lFunctionalIndex]);
					gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(lWHCustomStockedRenderer);
				}
			}

	}
	
	/**
	 * Returns right alignment if the field type of the given sell line property is one of "N","N2","N3",
	 * else left alignment.
	 */
	public int setIntegrationFieldAlignment(WHSellLinePropertiesDTO pSellLinePropertiesDTO){
		// Only the field type decides the result, and it is compared without regard to case: "n2"
		// gives RIGHT, while "N4" or an empty type gives LEFT. A null field type makes every
		// equalsIgnoreCase false, so the result is LEFT. A null DTO throws NullPointerException.
		// The method changes no state and just returns a SwingConstants value.
		int lHorizontalAlign;
		if (!"N".equalsIgnoreCase(pSellLinePropertiesDTO.getField_type()) && 
			!"N2".equalsIgnoreCase(pSellLinePropertiesDTO.getField_type()) &&
			!"N3".equalsIgnoreCase(pSellLinePropertiesDTO.getField_type())){
			
			lHorizontalAlign=SwingConstants.LEFT;
		}else{
			lHorizontalAlign=SwingConstants.RIGHT;
		}
		return lHorizontalAlign;
	}
}
