/*
 * Decorates the stocked-parts result grid held by a WHResultsGUI. The constructor stores the grid,
 * creates a WHStockedBusiness for it and installs that object as the grid's gWHResultBaseBusiness,
 * then calls addListener. addListener strips the table's earlier listeners and attaches
 * stocked-specific key, mouse, mouse-motion and keyboard-action handlers. setTableColumnRenderers
 * reads parallel per-column arrays from the grid, works out the current pricing mode from the
 * session, and gives each column a renderer picked by its functional name and aligned by its
 * variable name. resourceClean drops both references, so any later call to addListener or
 * setTableColumnRenderers throws a NullPointerException.
 */
package org.wh.client.frontend.result.view.stockedview;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableCellRenderer;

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
 * This class is receiving a reference to the container and is supposed to do
 * all the decoration
 * for the result grid table.
 */

public class WHStockedView extends WHResultBaseView
{

    /**
     * Reference to WHResultsGUI.
     */
    private WHResultsGUI gWHResultsGUI;

    /**
     * Reference to WHStockedViewBusiness.
     */
    private WHStockedBusiness gWHStockedViewBusiness;

    /**
     * This is the constructor definition for WHStockedView
     * which get the reference to result grid.
     * @param pWHResultsGUI
     *            points to result grid.
     * @exception Exception
     */
    public WHStockedView(WHResultsGUI pWHResultsGUI) throws Exception
    {

        // Must be assigned before addListener runs at the end of the constructor, because
        // addListener reads the table and its key strokes through this field.
        gWHResultsGUI = pWHResultsGUI;

        // The business object is built on the same grid that this view decorates, so both work on
        // one table and its data.
        gWHStockedViewBusiness = new WHStockedBusiness(pWHResultsGUI);

        // Publishing the business object on the grid's public field replaces whatever business
        // logic the grid used before. Grid code that goes through gWHResultBaseBusiness then runs
        // the stocked behaviour until another view overwrites it.
        pWHResultsGUI.gWHResultBaseBusiness = gWHStockedViewBusiness;

        // Called last so that every listener and key binding is built against the fully assigned
        // grid and business fields.
        addListener();
    } // end constructor

    /**
     * This method makes all the reference = NULL.
     * @throws Exception
     */
    @Override
    public void resourceClean() throws Exception
    {

        // After this, the view can no longer reach the grid. The listeners already attached to the
        // table are not removed here and stay on the table.
        gWHResultsGUI = null;

        // The null check means a second call to resourceClean finds the field already null and
        // skips the business cleanup instead of throwing.
        if (WHUtility.isNotNull(gWHStockedViewBusiness))
        {
            // The business object is cleaned before the reference is dropped, so its own resources
            // are released rather than left to garbage collection.
            gWHStockedViewBusiness.resourceClean();

            // Clearing the field also marks that cleanup has already been done, which is what the
            // null check above relies on.
            gWHStockedViewBusiness = null;

        } // end if()

    } // end resourceClean().

    /**
     * this method add the listeners for this class.We remove all the previous listeners,
     * set the listeners according to that class.
     */
    public void addListener()
    {

        // here we remove all the listener from the result grid.
        this.gWHResultsGUI.removeListeners(this.gWHResultsGUI.gWHCustomTable);

        // here we are creating object of WHStockedKeyListener.
        WHStockedKeyListener lWHStockedKeyListener = new WHStockedKeyListener(gWHResultsGUI);

        // here we are adding the KeyListener
        gWHResultsGUI.gWHCustomTable.addKeyListener(lWHStockedKeyListener);

        // One action listener instance is stored on the grid and shared by every keyboard binding
        // below. The command string passed with each binding becomes the ActionEvent's action
        // command, which is how that single listener tells the key strokes apart.
        gWHResultsGUI.gWHResultGridActionListener = new WHStockedActionListener(gWHResultsGUI);

        // Each key stroke is first unregistered and then registered again. This removes any
        // binding an earlier view left for the same key stroke before the stocked listener takes
        // it over. WHEN_FOCUSED means the bindings fire only while the table itself has keyboard
        // focus.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousKS);

        // Column and record navigation key strokes follow, each bound under a command name equal
        // to its key-stroke field name.
        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doPreviousKS",
                gWHResultsGUI.gWHCustomTable.doPreviousKS, JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doNextKS",
                gWHResultsGUI.gWHCustomTable.doNextKS, JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doLeftKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doLeftKS",
                gWHResultsGUI.gWHCustomTable.doLeftKS, JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doRightKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doRightKS",
                gWHResultsGUI.gWHCustomTable.doRightKS, JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextRecordKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doNextRecordKS",
                gWHResultsGUI.gWHCustomTable.doNextRecordKS, JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousRecordKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doPreviousRecordKS",
                gWHResultsGUI.gWHCustomTable.doPreviousRecordKS, JComponent.WHEN_FOCUSED);

        // Scroll bindings use the same unregister-then-register pattern as the navigation keys
        // above.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollUpKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doScrollUpKS",
                gWHResultsGUI.gWHCustomTable.doScrollUpKS, JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollDownKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doScrollDownKS",
                gWHResultsGUI.gWHCustomTable.doScrollDownKS, JComponent.WHEN_FOCUSED);

        // Enter is routed to the same shared listener, under the command "doEnterKS".
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doEnterKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doEnterKS",
                gWHResultsGUI.gWHCustomTable.doEnterKS, JComponent.WHEN_FOCUSED);


        // These two bindings handle the key strokes for moving focus to the next or previous
        // table, again through the shared listener.
        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextTableKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doNextTableKS", gWHResultsGUI.gWHCustomTable.doNextTableKS,
                JComponent.WHEN_FOCUSED);

        gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousTableKS);

        gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doPreviousTableKS", gWHResultsGUI.gWHCustomTable.doPreviousTableKS,
                JComponent.WHEN_FOCUSED);

        // reassign the mouse listeners
        // Here we are adding the MouseListener
        WHStockedMouseListener lWHStockedMouseListener = new WHStockedMouseListener(gWHResultsGUI);

        // The mouse listener and mouse-motion listener each get their own instance, built on the
        // same grid.
        gWHResultsGUI.gWHCustomTable.addMouseListener(lWHStockedMouseListener);

        // here we are creating object of WHStockedMouseMotionListener.
        WHStockedMouseMotionListener lWHStockedMouseMotionListener = new WHStockedMouseMotionListener(gWHResultsGUI);

        // here we are addding MouseMotionListener
        gWHResultsGUI.gWHCustomTable.addMouseMotionListener(lWHStockedMouseMotionListener);

        // here we are adding listener for shopping cart.
        gWHResultsGUI.addListenerForShoppingCart();

    } // end addListener.

    /**
     * this will help to set the column renderers for the particular fields.
     */
    @Override
    public void setTableColumnRenderers()
    {

        // These four arrays are parallel and indexed by column position. The loops below index
        // every one of them up to the length of lFunctionalNames, so the other three must be at
        // least that long.
        String[] lFunctionalNames = gWHResultsGUI.getFunctionalNames();

        String[] lVariableNames = gWHResultsGUI.getVariableNames();

        boolean[] lIsHyperLinks = gWHResultsGUI.getIsHyperLink();

        String[] lHyperLinkType = gWHResultsGUI.getGHyperLinkType();

        // Pricing stays "our_pricing" unless a parts result state is found below. For example, if
        // the current catalog is "interchange" and the session has no parts result state, pricing
        // remains "our_pricing".
        WHPartsResultState lWHPartsResultState = null;
        String pricing = "our_pricing";
        WHLookup lCurrentLookup = null;
        // The current catalog must be non-null here, because equals is called on it directly.
        // Catalogs other than "catalog" and "interchange" keep the default pricing.
        if (WHFrontEndSession.getCurrentCatalog().equals("catalog"))
        {
            // Each step of the session → lookup queue → current lookup → result state chain is
            // null-checked, so a missing link leaves pricing at its default.
            if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()))
            {

                lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();

                if (WHUtility.isNotNull(lCurrentLookup.getResultState()))
                {

                    WHResultState lWHResultState = lCurrentLookup.getResultState();

                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()))
                    {
                        // The cast below depends on this type tag: only lookups marked
                        // "parts_data" are treated as holding a WHPartsResultState.
                        if (WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "parts_data"))
                        {
                            lWHPartsResultState = (WHPartsResultState) lWHResultState;
                            pricing = lWHPartsResultState.getCurrentPricing();
                        }
                    }
                }
            }
        }
        else if (WHFrontEndSession.getCurrentCatalog().equals("interchange"))
        {
            // In the interchange catalog, the parts result state is taken directly from the
            // session instead of from the lookup queue.
            if (WHUtility.isNotNull(WHFrontEndSession.getLWHPartsResultState()))
            {
                WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
                lWHPartsResultState = (WHPartsResultState) lWHResultState;
                pricing = lWHPartsResultState.getCurrentPricing();
            }
        }

        // Every column renderer is reset to null first. JTable falls back to its class-based
        // default renderer until the next loop assigns a new one. The column model must contain at
        // least as many columns as there are functional names, or getColumn throws.
        for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++)
        {

            gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(null);

        } // end for()

        // Each column gets exactly one renderer. The final else branch catches any name not
        // matched earlier, so no column is left with the null set above.
        for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++)
        {

            // This dictates the Alignment of the column's content.
            int lHorizontalAlign = DefaultTableCellRenderer.LEFT;

            // This null check guards only the alignment choice. The renderer selection below calls
            // equalsIgnoreCase on the functional name without a guard, so a null functional name
            // is not tolerated there.
            if (WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex]))
            {

                // Price and cost variables are right aligned. For example, a column whose variable
                // name is "whJobberPrice" gets RIGHT.
                if ((WHUtility.isEqual(lVariableNames[lFunctionalIndex], "posCorePrice"))|| (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "posSellPrice"))|| (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "calculatePrice1")))
                {

                    lHorizontalAlign = DefaultTableCellRenderer.RIGHT;

                }
                else if ((WHUtility.isEqual(lVariableNames[lFunctionalIndex], "calculatePrice2"))|| (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "calculatePrice3"))|| (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "calculateCost")))
                {

                    lHorizontalAlign = DefaultTableCellRenderer.RIGHT;

                }
                else if ((WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whListPrice"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whUserPrice"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whDealerPrice")))
                {

                    lHorizontalAlign = DefaultTableCellRenderer.RIGHT;

                }
                else if ((WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whJobberPrice"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whCoreCostPrice"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whCoreSellPrice")))
                {

                    lHorizontalAlign = DefaultTableCellRenderer.RIGHT;

                }
                else if (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whStockedDealerPrice"))
                {

                    lHorizontalAlign = DefaultTableCellRenderer.RIGHT;

                }
                else if ((WHUtility.isEqual(lVariableNames[lFunctionalIndex], "itemNumber"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "itemNo"))||( WHUtility.isEqual(lVariableNames[
                        lFunctionalIndex], "lineCode"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "productInfo"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "questionSymbol"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "perVehicleQuantity"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "yearRange"))||( WHUtility.isEqual(lVariableNames[lFunctionalIndex], "localBranchOnHand"))||( WHUtility.isEqual
                                (lVariableNames[lFunctionalIndex], "allBranchOnHand")))
                {
                    lHorizontalAlign = DefaultTableCellRenderer.CENTER;

                } // end if()

            } // end if()

            // Names are compared case-insensitively, and the first match wins. The order of the
            // branches therefore matters wherever the same name appears in more than one
            // condition.
            if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Description"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHPartDescriptionRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Desc"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHInterchangePartDescriptionRenderer(gWHResultsGUI, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item No") || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")
                    || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item Number"))
            {

                // "#" is accepted as another header name for the item-number column.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHItemNoRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part #")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Part Num")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Number"))
            {

                // The part-number renderer takes neither the computed alignment nor the hyperlink
                // flag, so the alignment worked out above has no effect on this column.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHPartNoRenderer(gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Vendor Name"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHVendorNameRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Line Code"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHProductCodeRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Product Info")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Product Information"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHProductInfoRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Questions Symbol")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Question Symbol"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHQuestionsSymbolRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Per Vehicle Qty"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHPerVehicleQuantityRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Year Range"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHYearRangeRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Local Branch On Hand"))
            {

                // The on-hand renderers are the only ones here that receive the pricing mode
                // worked out from the session.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHLocalBranchesOnHandRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex],
                                pricing));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("All Branches On Hand"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHAllBranchesOnHandRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex],
                                pricing));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Sell Price"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHPosSellPriceRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Core Price")|| ((WHUtility.isEqual(pricing,
                    "our_pricing")) && (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Core Value"))))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHPosCorePriceRenderer(gWHResultsGUI, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field1")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field1 Label"))
            {

                // The sell-line property returned for "Field1" is passed straight to
                // setIntegrationFieldAlignment, which reads its field type. It must therefore be
                // non-null.
                WHSellLinePropertiesDTO lWHSellLineFieldDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field1");

                // For integration fields, the alignment derived from the variable name is
                // discarded and replaced by one based on the configured field type.
                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineFieldDTO);
                
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHField1Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field2")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field2 Label"))

            {

                // Same rule as Field1: the configured field type of "Field2" decides the
                // alignment, and the property must exist.
                WHSellLinePropertiesDTO lWHSellLineFieldDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field2");

                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineFieldDTO);
                
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHField2Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field3")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field3 Label"))

            {

                // Same rule as Field1: the configured field type of "Field3" decides the
                // alignment.
                WHSellLinePropertiesDTO lWHSellLineFieldDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field3");

                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineFieldDTO);
                
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHField3Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field4")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field4 Label"))
            {

                // Same rule as Field1: the configured field type of "Field4" decides the
                // alignment.
                WHSellLinePropertiesDTO lWHSellLineFieldDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field4");

                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineFieldDTO);
                
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHField4Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Field5")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Field5 Label"))
            {

                // Same rule as Field1: the configured field type of "Field5" decides the
                // alignment.
                WHSellLinePropertiesDTO lWHSellLineFieldDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty("Field5");

                lHorizontalAlign = setIntegrationFieldAlignment(lWHSellLineFieldDTO);
                
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHField5Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }

            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer Core Sell")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Core Sell Value"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHManufacturerCoreSellRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }

            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturer's Core")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Core Value")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Core"))
            {

                // This branch also receives "Core Value" columns that the core-price branch above
                // passed over because pricing was not "our_pricing".
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHManufacturerCoreCostRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers List")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer List"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHManufacturerListRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Dealer")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Dealer"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHManufacturerDealerRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Stocking")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Stocking"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHManufacturerStockingRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }

            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Jobber")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Manufacturer Jobber"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHManufacturersJobberRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }

            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Calculated Price 3")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Calculated Price3"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHCalculatedPrice3Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }

            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Calculated Price 2")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Calculated Price2"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHCalculatedPrice2Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Calculated Price 1")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("Calculated Price1"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHCalculatedPrice1Renderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Manufacturers Cost")|| lFunctionalNames[lFunctionalIndex]
                    .equalsIgnoreCase("calculateCost")|| lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Cost"))

            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHCalculatedCostRenderer(lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            }
            else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("InterchangeCatalog"))
            {

                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHInterchangeCatalogRenderer(gWHResultsGUI, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex], lHyperLinkType[lFunctionalIndex]));

            }
            else
            {

                // The fallback renderer takes no alignment argument, so the alignment computed for
                // an unmatched column is not used.
                gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
                        new WHCustomStockedRenderer(lIsHyperLinks[lFunctionalIndex], gWHResultsGUI, lHyperLinkType[lFunctionalIndex]));

            } // end if()

        } // end for

    } // end setTableColumnRenderer().

    /**
     * Numeric field types (N, N2, N3) are right aligned, all others left aligned.
     */
    public int setIntegrationFieldAlignment(WHSellLinePropertiesDTO pSellLinePropertiesDTO)
    {
        // Despite its name, this method changes no state and only returns an alignment. It starts
        // from RIGHT and switches to LEFT unless the field type equals "N", "N2" or "N3", ignoring
        // case. For example, "n2" gives RIGHT and "A" gives LEFT. A null field type matches none
        // of the three and gives LEFT, while a null DTO throws a NullPointerException.
        int lHorizontalAlign = DefaultTableCellRenderer.RIGHT;
            if ((!"N".equalsIgnoreCase(pSellLinePropertiesDTO.getField_type())) && 
                    (!"N2".equalsIgnoreCase(pSellLinePropertiesDTO.getField_type())) && 
                    (!"N3".equalsIgnoreCase(pSellLinePropertiesDTO.getField_type()))
                    )
                lHorizontalAlign = DefaultTableCellRenderer.LEFT;
        
        // The value returned is one of the DefaultTableCellRenderer alignment constants that the
        // Field renderers take as their first argument.
        return lHorizontalAlign;
    }

} // end class WHStockedView

// end of file
