/*
 * Fits out the shared results table for the supplier result view: it creates the supplier business
 * object, installs it on the results GUI, and binds supplier-specific key, keyboard-action, mouse
 * and mouse-motion handlers to the table. It then picks a cell renderer and horizontal alignment
 * for each column by matching the column's display name and its variable name. The pricing mode
 * feeds some of these choices. It comes from the session's current lookup in "catalog" mode or
 * from the session's parts result state in "interchange" mode. The GUI's getter arrays are indexed
 * by column position and must line up with the table's column model.
 */
package org.wh.client.frontend.result.view.supplierview;

import javax.swing.JComponent;
import javax.swing.JLabel;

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
import org.wh.client.frontend.result.view.common.WHCalculatedPrice1Renderer;
import org.wh.client.frontend.result.view.common.WHCalculatedPrice2Renderer;
import org.wh.client.frontend.result.view.common.WHCalculatedPrice3Renderer;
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
 * All state lives in the two fields below plus the objects reachable from the shared results GUI,
 * which this view writes into rather than owning outright.
 */
public class WHSupplierView extends WHResultBaseView {
    /**
     * The GUI whose table, listener slot and business slot this view configures; set to null by
     * resourceClean, after which addListener and setTableColumnRenderers would dereference null.
     */
    private WHResultsGUI gWHResultsGUI;
    /**
     * Business object created by this view and also published to the GUI, so its cleanup is driven
     * from resourceClean here.
     */
    private WHSupplierBusiness gWHSupplierBusiness;
    
    /**
     * Must be given a GUI whose custom table already exists, because addListener runs immediately
     * and touches the table.
     */
    public WHSupplierView(WHResultsGUI pWHResultsGUI) throws Exception {
        gWHResultsGUI = pWHResultsGUI;
        // The business object is built before listeners are attached, so the handlers created in
        // addListener find it already present on the GUI.
        gWHSupplierBusiness = new WHSupplierBusiness(pWHResultsGUI);
        // Replacing the GUI's base business reference makes this supplier business the one the
        // shared GUI code uses from now on.
        pWHResultsGUI.gWHResultBaseBusiness = gWHSupplierBusiness;
        // Runs last so both fields are set before any handler is created from the GUI.
        addListener();
    }
    
    /**
     * Releases the GUI reference first, then cleans up and drops the business object; a second
     * call finds the business field null and skips its cleanup.
     */
    @Override
    public void resourceClean() throws Exception {
        gWHResultsGUI = null;
        if (WHUtility.isNotNull(gWHSupplierBusiness)) {
            gWHSupplierBusiness.resourceClean();
            gWHSupplierBusiness = null;
        }
    }
    
    /**
     * Rebinds every table interaction to supplier handlers; it assumes gWHResultsGUI is non-null,
     * so it must not run after resourceClean.
     */
    public void addListener() {
        // Called before any addition, so whatever it removes is gone before this view's key and
        // mouse listeners are attached.
        gWHResultsGUI.removeListeners(gWHResultsGUI.gWHCustomTable);
        
        WHSupplierKeyListener lWHAllProductsKeyListener = new WHSupplierKeyListener(
                gWHResultsGUI);
        gWHResultsGUI.gWHCustomTable.addKeyListener(lWHAllProductsKeyListener);
        
        // One action listener instance is stored on the GUI and shared by all eleven keyboard
        // registrations below, so replacing this field changes what every one of them invokes.
        gWHResultsGUI.gWHResultGridActionListener = new WHSupplierActionListener(
                gWHResultsGUI);
        // Each keystroke is unregistered before registration, which removes the earlier binding's
        // entries from the table's input and action maps so that repeated calls do not leave stale
        // bindings behind. The string argument becomes the ActionEvent's action command, the only
        // thing that distinguishes these registrations because they share one listener.
        // WHEN_FOCUSED limits each binding to times when the table itself holds focus.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doPreviousKS",
                gWHResultsGUI.gWHCustomTable.doPreviousKS,
                JComponent.WHEN_FOCUSED);
        
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doNextKS",
                gWHResultsGUI.gWHCustomTable.doNextKS, JComponent.WHEN_FOCUSED);
        
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doLeftKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doLeftKS",
                gWHResultsGUI.gWHCustomTable.doLeftKS, JComponent.WHEN_FOCUSED);
        
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doRightKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doRightKS",
                gWHResultsGUI.gWHCustomTable.doRightKS, JComponent.WHEN_FOCUSED);
        
        // Record-level movement keys are bound separately from the cell-level next/previous keys
        // above, each with its own command string.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextRecordKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doNextRecordKS",
                gWHResultsGUI.gWHCustomTable.doNextRecordKS,
                JComponent.WHEN_FOCUSED);
        
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousRecordKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener,
                "doPreviousRecordKS",
                gWHResultsGUI.gWHCustomTable.doPreviousRecordKS,
                JComponent.WHEN_FOCUSED);
        
        // Scroll up and down follow the same unregister-then-register pattern and deliver their
        // own command strings to the shared listener.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollUpKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doScrollUpKS",
                gWHResultsGUI.gWHCustomTable.doScrollUpKS,
                JComponent.WHEN_FOCUSED);
        
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollDownKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doScrollDownKS",
                gWHResultsGUI.gWHCustomTable.doScrollDownKS,
                JComponent.WHEN_FOCUSED);
        
        // The Enter keystroke is bound here in the same way, so it goes to the shared listener
        // with the "doEnterKS" command instead of the table's own Enter handling.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doEnterKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doEnterKS",
                gWHResultsGUI.gWHCustomTable.doEnterKS, JComponent.WHEN_FOCUSED);
        
        // Table-switching keys are registered on this table with WHEN_FOCUSED, so they act only
        // while this table has focus.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextTableKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener, "doNextTableKS",
                gWHResultsGUI.gWHCustomTable.doNextTableKS,
                JComponent.WHEN_FOCUSED);
        
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousTableKS);
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(
                gWHResultsGUI.gWHResultGridActionListener,
                "doPreviousTableKS",
                gWHResultsGUI.gWHCustomTable.doPreviousTableKS,
                JComponent.WHEN_FOCUSED);
        
        // Mouse click and mouse motion handling are split across two listener objects, each built
        // from the same GUI.
        WHSupplierMouseListener lWHSupplierMouseListener = new WHSupplierMouseListener(
                gWHResultsGUI);
        gWHResultsGUI.gWHCustomTable.addMouseListener(lWHSupplierMouseListener);
        
        WHSupplierMouseMotionListener lWHSupplierMouseMotionListener = new WHSupplierMouseMotionListener(
                gWHResultsGUI);
        gWHResultsGUI.gWHCustomTable
                .addMouseMotionListener(lWHSupplierMouseMotionListener);
        
        // Shopping-cart listeners are attached last, after the table's own supplier handlers.
        gWHResultsGUI.addListenerForShoppingCart();
    }
    
    /**
     * Rebuilds every column's renderer from the GUI's column metadata. Display names pick the
     * renderer, variable names pick the default alignment, and the pricing mode affects the branch
     * for "Core Value" and the two on-hand renderers.
     */
    @Override
    public void setTableColumnRenderers() {
        // The four arrays are parallel, indexed by column position; lVariableNames, lIsHyperLinks
        // and lHyperLinkType must be at least as long as lFunctionalNames, and the column model
        // must have at least that many columns.
        String[] lFunctionalNames = gWHResultsGUI.getFunctionalNames();
        String[] lVariableNames = gWHResultsGUI.getVariableNames();
        boolean[] lIsHyperLinks = gWHResultsGUI.getIsHyperLink();
        String[] lHyperLinkType = gWHResultsGUI.getGHyperLinkType();
        int lHorizontalAlign;
        // Default pricing mode, kept unless one of the two branches below finds a parts result
        // state to read it from.
        String pricing = "our_pricing";
        // In "catalog" mode the pricing comes from the current lookup, but only if the lookup
        // queue, the current lookup and its result state all exist and the lookup's data type is
        // "parts_data"; otherwise the default stays.
        if (WHFrontEndSession.getCurrentCatalog().equals("catalog")
                && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
                && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()
                        .getCurrentLookup())) {
            WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue()
                    .getCurrentLookup();
            if (WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                WHResultState lWHResultState = lCurrentLookup.getResultState();
                if (WHUtility.isNotNull(lCurrentLookup
                        .getTypeOfResultData())
                        && WHUtility.isEqual(lCurrentLookup
                                .getTypeOfResultData(), "parts_data")) {
                    // The cast relies on a "parts_data" lookup always carrying a
                    // WHPartsResultState; any other subclass here would throw ClassCastException.
                    WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
                    pricing = lWHPartsResultState.getCurrentPricing();
                }
            }
        } else if (WHFrontEndSession.getCurrentCatalog().equals("interchange")
                && WHUtility.isNotNull(WHFrontEndSession.getLWHPartsResultState())) {
            // The value is read as the base type and then cast, so the session field must hold a
            // WHPartsResultState whenever it is non-null.
            WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
            WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
            pricing = lWHPartsResultState.getCurrentPricing();
        }

        // First pass sets every column in range to a null renderer, so JTable falls back to its
        // class-based default renderer until the second pass assigns a new one.
        for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
            gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                    lFunctionalIndex).setCellRenderer(null);
        }
        // Second pass: each column gets an alignment from its variable name, then a renderer from
        // its display name. Every column in range leaves this loop with a renderer, because the
        // final else supplies one.
        for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
            // Alignment is reset for each column so a previous column's RIGHT or CENTER never
            // carries over.
            lHorizontalAlign = JLabel.LEFT;
            // Variable-name checks run only for columns with a display name; a null display name
            // keeps LEFT.
            if (WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])) {
                // Thirteen price-type variable names turn right alignment on; every other variable
                // name stays LEFT at this step.
                if (!WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                        "posCorePrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "posSellPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "calculatePrice1")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "calculatePrice2")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "calculatePrice3")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "calculateCost")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whListPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whUserPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whDealerPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whJobberPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whCoreCostPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whCoreSellPrice")
                        && !WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "whStockedDealerPrice"))
                    lHorizontalAlign = JLabel.LEFT;
                else
                    lHorizontalAlign = JLabel.RIGHT;
                // Nine identifier, symbol, quantity and stock variable names override to CENTER
                // after the price test. For example, "yearRange" is not a price name, so it is set
                // LEFT first and then CENTER here.
                if (WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                        "itemNumber")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "itemNo")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "lineCode")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "productInfo")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "questionSymbol")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "perVehicleQuantity")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "yearRange")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "localBranchOnHand")
                        || WHUtility.isEqual(lVariableNames[lFunctionalIndex],
                                "allBranchOnHand")) {
                    lHorizontalAlign = JLabel.CENTER;
                }
            }
            // Renderer choice is an ordered chain of case-insensitive exact matches on the display
            // name, and the first match wins. Reordering branches changes results for names that
            // appear in more than one test, such as "Core Value".
            if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Part Description")) {
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                                new WHPartDescriptionRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            } else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Part Desc")) {
                // "Part Desc" is a different exact string from "Part Description", so these two
                // display names get different renderers.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                                new WHInterchangePartDescriptionRenderer(
                                        gWHResultsGUI, lHorizontalAlign,
                                        lIsHyperLinks[lFunctionalIndex],
                                        lHyperLinkType[lFunctionalIndex]));
            } else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Item No")
                    || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")
                    || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Item Number"))
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                        new WHItemNoRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Part #")
                    || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Part Num")
                    || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Part Number"))
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                        new WHPartNoRenderer(gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Vendor Name")) {
                // Vendor name columns get their own renderer with the computed alignment and
                // hyperlink settings.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHVendorNameRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Line Code")) {
                // The "Line Code" display name pairs with the "lineCode" variable name, which the
                // alignment step centers.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHProductCodeRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Product Info") ||
                    lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Product Information")) {
                // Both spellings of the product-info heading map to one renderer.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHProductInfoRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Questions Symbol") ||
                    lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Question Symbol")) {
                // Both "Questions Symbol" and "Question Symbol" are accepted.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHQuestionsSymbolRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            } 
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Per Vehicle Qty")) {
                // Per-vehicle quantity columns pass their computed alignment through to the
                // renderer.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHPerVehicleQuantityRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Year Range")) {
                // Year-range columns use their own renderer with the computed alignment.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHYearRangeRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Local Branch On Hand")) {
                // The two on-hand renderers are the only ones that receive the pricing mode
                // resolved at the top of this method.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHLocalBranchesOnHandRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex],pricing));
            } 
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("All Branches On Hand")) {
                // All-branches stock is rendered like local-branch stock but with its own renderer
                // class.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHAllBranchesOnHandRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex],pricing));
            } 
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Sell Price")) {
                // "Sell Price" maps to the point-of-sale sell price renderer.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHPosSellPriceRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex ]));
            } 
            else if (lFunctionalNames[lFunctionalIndex] .equalsIgnoreCase("Core Price") ||
                    (WHUtility.isEqual(pricing,"our_pricing") &&  lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Core Value") ))
            {
                // "Core Value" reaches this renderer only when pricing is "our_pricing". For
                // example, with pricing "our_pricing" a "Core Value" column gets
                // WHPosCorePriceRenderer; with any other pricing the same column falls through to
                // the manufacturer core cost branch below.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHPosCorePriceRenderer(gWHResultsGUI, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field1") || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Field1 Label")) {
                // For integration fields, alignment comes from the sell line property's field type
                // rather than the variable-name rules above. The layout manager must return a
                // non-null property for "Field1", because setIntegrationFieldAlignment
                // dereferences it.
                WHSellLinePropertiesDTO lWHSellLineField1 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field1");
                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField1);
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHField1Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex],gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field2") || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Field2 Label")) {
                // Same pattern as Field1: the "Field2" property's field type overrides the
                // computed alignment.
                WHSellLinePropertiesDTO lWHSellLineField2 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field2");
                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField2);
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHField2Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            } 
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field3") || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Field3 Label")) {
                // The "Field3" property must exist, or the alignment call fails.
                WHSellLinePropertiesDTO lWHSellLineField3 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field3");
                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField3);
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHField3Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field4") || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Field4 Label")) {
                // The Field4 alignment is taken from its own sell line property, looked up by the
                // literal "Field4".
                WHSellLinePropertiesDTO lWHSellLineField4 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field4");
                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField4);
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHField4Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field5") || lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Field5 Label")) {
                // Last of the five integration fields, handled like the other four.
                WHSellLinePropertiesDTO lWHSellLineField5 = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field5");
                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineField5);
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHField5Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Core Sell") || (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Core Sell Value"))) {
                // "Manufacturer Core Sell" and "Core Sell Value" share this renderer; "Core Sell
                // Value" is a different exact string from "Core Value", so the earlier pricing
                // test does not affect it.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHManufacturerCoreSellRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer's Core") || 
                    (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Core Value")) || lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Core")
                    ) {
                // "Core Value" arrives here only when the pricing mode is not "our_pricing", since
                // the earlier branch catches it otherwise.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                                new WHManufacturerCoreCostRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI,lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers List") ||
                    lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer List")) {
                // Plural and singular spellings of the manufacturer list heading are both
                // accepted.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHManufacturerListRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI,lHyperLinkType[lFunctionalIndex] ));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturers Dealer") || 
                    lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Dealer")) {
                // Both spellings of the dealer heading use the dealer renderer.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHManufacturerDealerRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturers Stocking") || 
                    lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Stocking")) {
                // Both spellings of the stocking heading use the stocking renderer.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHManufacturerStockingRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if (lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturers Jobber") || 
                    lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Jobber")) {
                // Both "Manufacturers Jobber" and "Manufacturer Jobber" map here.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHManufacturersJobberRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if ((lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Calculated Price 3"))|| 
                    (lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Calculated Price3"))) {
                // Calculated prices accept the heading with or without a space before the digit,
                // for example "Calculated Price 3" or "Calculated Price3".
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHCalculatedPrice3Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if ((lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Calculated Price 2"))|| 
                    (lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Calculated Price2"))) {
                // Same spacing variants as above, for price 2.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHCalculatedPrice2Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex],gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if ((lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Calculated Price 1")) ||
                    (lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("Calculated Price1"))) {
                // Same spacing variants as above, for price 1.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHCalculatedPrice1Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if ((lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturers Cost")) || 
                    (lFunctionalNames[lFunctionalIndex]
                            .equalsIgnoreCase("calculateCost")) ||
                            (lFunctionalNames[lFunctionalIndex]
                                    .equalsIgnoreCase("Cost"))) {
                // The display name "calculateCost" is matched here as well as "Manufacturers Cost"
                // and "Cost"; any casing matches.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(
                            new WHCalculatedCostRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));
            }  
            else if ((lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("InterchangeCatalog"))) {
                // The interchange catalog renderer takes the GUI as its first argument, like the
                // interchange part description renderer.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(new WHInterchangeCatalogRenderer
                        (gWHResultsGUI, lHorizontalAlign,
                        lIsHyperLinks[lFunctionalIndex],
                        lHyperLinkType[lFunctionalIndex]));}  
            else {
                // Fallback for any display name not matched above; this renderer takes no
                // alignment, so the alignment computed for the column is not passed to it.
                WHCustomStockedRenderer lCustomStockedRenderer = new WHCustomStockedRenderer(
                        lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]);
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(
                        lFunctionalIndex).setCellRenderer(lCustomStockedRenderer);
            }
        }
    }
    
    /**
     * Maps a sell line field type to an alignment: "N", "N2" and "N3" (any case) give RIGHT, and
     * anything else, including a null field type, gives LEFT because the literal is the receiver
     * of equalsIgnoreCase. The DTO itself must be non-null.
     */
    public int setIntegrationFieldAlignment(WHSellLinePropertiesDTO lSellLinePropertiesDTO) {
        if("N".equalsIgnoreCase(lSellLinePropertiesDTO.getField_type()) || 
                "N2".equalsIgnoreCase(lSellLinePropertiesDTO.getField_type()) || 
                "N3".equalsIgnoreCase(lSellLinePropertiesDTO.getField_type())) {
            return JLabel.RIGHT;
        }
        else {
            return JLabel.LEFT;
        }
    }
}
