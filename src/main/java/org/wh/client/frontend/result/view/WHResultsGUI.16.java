/*
 * Fetches the rows for a parts or labor result screen. It picks a data holder from the result
 * state's type, the current view name and the part-type flag, and passes it to a matching check
 * method. On an initial, unsorted load, an empty view starts a chain of Yes/No prompts that widens
 * the search one step at a time: stocked, full, primary suppliers, selected suppliers, then all
 * lines. Each accepted step stores the new view and its default pricing on the session's current
 * lookup before fetching again. The supplier and product steps first show a popup built with this
 * pane, and they continue only if the public flag isPopupReturnedSuccessfully is true afterwards.
 */
package org.wh.client.frontend.result.view;

import java.util.Vector;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHSubGroupAllProductsData;
import org.wh.client.frontend.applicationstate.WHSubGroupResultState;
import org.wh.client.frontend.applicationstate.WHSubGroupStockedData;
import org.wh.client.frontend.applicationstate.WHSubGroupSupplierViewData;
import org.wh.client.frontend.result.view.popup.WHPopupGUI;
import org.wh.client.frontend.result.view.popup.WHSupplierDataPopupGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Child pane that holds the fetch logic and the public fields that the popups it creates can reach
 * through the this reference they receive. The only stored state is one result state and the two
 * public fields. Every fetched Vector goes back to the caller and is not kept here.
 */
public class WHResultsGUI extends WHChildPane {

    /**
     * Source of the view name that fetchPartsLaborData branches on. The method reads the view from
     * this field, not from its pWHResultState argument, which only decides between the parts and
     * labor branches. The field starts null, so it must hold a state before the fetch runs;
     * otherwise the first getCurrentView call throws a NullPointerException.
     */
    private WHResultState gWHResultState = null;

    /**
     * Handshake with the supplier and product popups. The fetch sets this to false just before
     * each popup opens and reads it once the popup's show method returns true. If it is still
     * false at that point, the fetch returns at once with the current result, which is null there.
     * Only a popup that sets it lets the chain go on to the selected-supplier or all-lines view.
     */
    public boolean isPopupReturnedSuccessfully = false;
    /**
     * Read only in the parts branch of stocked_view, and only when WHGlobal.getPosAvailable() is
     * true, because the && stops before the equals call otherwise. In that case it must be
     * non-null, since equals is called on it directly. Any value other than "Y" sends a parts
     * lookup straight to the full parts view. The labor branch never reads it.
     */
    public String lstockviewOption = null;

    /*
     * Gets the Data to display the Parts and Labor.
     * When a view returns no data on initial loading, the user is asked whether to
     * continue with the next, wider view.
     */
    public Vector fetchPartsLaborData(boolean pIsInitialLoading, boolean pIsSorting, WHResultState pWHResultState) throws Exception {
        //It is used to track the current WHPartsResultState
        WHPartsResultState lWHPartsResultState = null;
        // Labor counterpart of lWHPartsResultState. At most one of the two locals is set below. If
        // pWHResultState is neither type, or is null, both stay null, neither branch runs, and the
        // method returns null without showing any prompt.
        WHLaborResultState lWHLaborResultState = null;
        // instanceof is false for null, so a null argument needs no separate check. The cast
        // chosen here decides which of the two mirrored branches runs; the branches differ in
        // which state object supplies every data holder.
        if (pWHResultState instanceof WHPartsResultState) {
            lWHPartsResultState = (WHPartsResultState) pWHResultState;
        } else if (pWHResultState instanceof WHLaborResultState) {
            lWHLaborResultState = (WHLaborResultState) pWHResultState;
        }

        // Single result slot for the whole method. Each fallback step overwrites it with that
        // step's fetch, so the caller gets the data of the last view tried, or null if every step
        // was empty or declined. The prompts only open while it is null, so a non-null fetch at
        // any step ends the chain.
        Vector lFetchedData = null;
        // The view is read once here, and the if-else ladder below is chosen from this value
        // alone. Later setCurrentView calls inside the chain write to the session's current lookup
        // and do not re-dispatch this call. The chain continues through the nested blocks instead,
        // and the stored view only matters on the next call.
        String lCurrentView = gWHResultState.getCurrentView();
        WHPartsData lWHPartsData = null;
        WHLaborData lWHLaborData = null;
        // A null view skips all fetching, and the method returns null. A non-null view that
        // matches none of the six names tested below also falls through every branch and returns
        // null, without any prompt or popup.
        if (WHUtility.isNotNull(lCurrentView)) {
            // Parts branch. The labor branch further down repeats the same ladder on the labor
            // state. It differs in two ways: its stocked_view test ignores lstockviewOption, and
            // every holder comes from the labor state's getters.
            if (WHUtility.isNotNull(lWHPartsResultState)) {
                // Start of the longest chain. On an initial, unsorted load, an empty result moves
                // through up to five views in a fixed order: stocked_view, stocked_full_view,
                // primary_supplier_view, selected_supplier_view and all_products_view. Each move
                // needs a Yes answer, and the last two also need their popup to succeed.
                if (WHUtility.isEqual(lCurrentView, "stocked_view")) {
                    //Check user for POS
                    if (WHGlobal.getPosAvailable() && lstockviewOption.equals("Y")) {
                        // invokeQuestionPopup runs before the part-type flag is read again on the
                        // next line, instead of reusing a value read earlier. Any change the call
                        // makes to that flag therefore decides which holder is fetched. The same
                        // call-then-read pair comes before every fetch in the chain.
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        // True selects the plain parts holder and checkPartsFetchData. False
                        // selects the subgroup holder for the same view, taken from
                        // getGWHSubGroupResultState(), and the matching subgroup check. Every view
                        // step below makes this same two-way choice.
                        if (lWHPartsResultState.getShowPartType()) {
                            lWHPartsData = lWHPartsResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            // Only an initial load resets the subgroup stocked holder before it is
                            // checked; a sorting or later call passes the holder on unchanged. The
                            // plain parts stocked holder on the other path is not reset anywhere
                            // in this method.
                            if (pIsInitialLoading) {
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }
                        // Fallback is considered only when all three tests hold. Trace: initial
                        // load true, sorting false, stocked fetch null, so the Full Parts prompt
                        // opens. With sorting true, the empty result is returned as it is and the
                        // stored view stays stocked_view, so re-sorting an empty stocked view does
                        // not move this path to another view.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            // Modal Yes/No prompt over WHGlobal.getParentPane(). The message names
                            // the empty view and the one to try next; every later prompt in the
                            // chain follows the same pattern with the next pair of views.
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Stocked Parts View.  Do you want to continue with Full Parts View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            // Only a return of 0 moves on. Any other value skips the rest of this
                            // chain, so the method returns the null result and the stored view
                            // stays stocked_view.
                            if (lContinueConfirmation == 0) {
                                // The new view is written to the result state of the session's
                                // current lookup, which this method reaches through
                                // WHFrontEndSession rather than through either state it already
                                // holds. View and pricing are set before the fetch, so if the
                                // fetch throws, the session already records the full view.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                                // Pricing follows the view: getDefaultPricing receives the same
                                // view name just stored, and setCurrentPricing applies its result.
                                // Each later step repeats this pair with its own view name, so
                                // when the chain stops, the pricing matches the last view it moved
                                // to.
                                setCurrentPricing(getDefaultPricing("stocked_full_view"));
                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                if (lWHPartsResultState.getShowPartType()) {
                                    // The full parts view reads the same getPartsStockedData()
                                    // holder as the stocked view, with no reset in between. The
                                    // holder is the same object in both steps; only the stored
                                    // view and pricing have changed between the two fetches.
                                    lWHPartsData = lWHPartsResultState.getPartsStockedData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                    WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                                    // pIsInitialLoading is known to be true inside this block, so
                                    // this reset runs every time the block is reached. It calls
                                    // resetData on the subgroup stocked holder a second time in
                                    // the same call, before the full view checks it again.
                                    if (pIsInitialLoading) {
                                        lWHSubGroupStockedData.resetData();
                                    }
                                    lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                                }
                                // Same three-part test as before. The first two parts were already
                                // required by the enclosing test and are true here, so only a
                                // second null result opens the Primary Suppliers prompt.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        // Third step: the primary supplier view. It is the first
                                        // step in this chain that reads a holder other than the
                                        // stocked one.
                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                        setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                        if (lWHPartsResultState.getShowPartType()) {
                                            // The primary-supplier parts holder is fetched without
                                            // a reset. The selected-supplier and all-products
                                            // parts holders later in the chain, by contrast, are
                                            // reset on an initial load.
                                            lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                            // The primary and selected supplier views share the
                                            // subgroup holder from
                                            // getGWHSubGroupSupplierViewData(). resetData is
                                            // called on it here and again at the selected-supplier
                                            // step, so each of the two steps resets the shared
                                            // holder before checking it.
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                        // Third empty result: the Select Suppliers prompt.
                                        // Accepting it leads to the supplier popup below rather
                                        // than to a direct fetch.
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                // Both flags were already checked by the enclosing
                                                // test, so a Yes at this step leads to the supplier
                                                // popup.
                                                if (pIsInitialLoading && !pIsSorting) {
                                                    // The popup is given this pane, the same object
                                                    // whose isPopupReturnedSuccessfully field is checked
                                                    // once showAllSuppliers returns.
                                                    WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                                    // Cleared just before the popup opens, so a true
                                                    // left over from an earlier popup in this or a
                                                    // previous call cannot let this step pass.
                                                    isPopupReturnedSuccessfully = false;
                                                    // If showAllSuppliers returns false, the whole
                                                    // selected-supplier block is skipped. lFetchedData
                                                    // is still the null primary-supplier result, so the
                                                    // test after the block opens the All Lines prompt at
                                                    // once, and the stored view stays
                                                    // primary_supplier_view.
                                                    if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            // Early exit with the still-null result. The session
                                                            // keeps primary_supplier_view and its pricing, and
                                                            // the All Lines prompt is not shown.
                                                            return lFetchedData;
                                                        }
                                                        // Fourth step. The view is switched only after the
                                                        // popup has reported true and the flag is set, so a
                                                        // declined popup on this path leaves
                                                        // selected_supplier_view unrecorded.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                        setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                        if (lWHPartsResultState.getShowPartType()) {
                                                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                            // The selected-supplier parts holder is reset before
                                                            // the check on an initial load, which is the case
                                                            // whenever this point is reached. The stocked and
                                                            // primary-supplier parts holders earlier in the
                                                            // chain were fetched without a reset.
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupSupplierViewData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                        }
                                                    }
                                                    // Reached both after a selected-supplier fetch and
                                                    // after a popup that returned false. In either case,
                                                    // a null result opens the last prompt, which offers
                                                    // the All Lines View.
                                                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                        lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                        if (lContinueConfirmation == 0) {
                                                            // Second popup, for product selection. It is built
                                                            // the same way with this pane and is gated by the
                                                            // same flag, which is cleared on the next line.
                                                            WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                            isPopupReturnedSuccessfully = false;
                                                            // If showAllProducts returns false, the chain ends
                                                            // with the null result, and the stored view stays
                                                            // whatever the previous step wrote.
                                                            if (lWHPopupGUI.showAllProducts()) {
                                                                if (!isPopupReturnedSuccessfully) {
                                                                    return lFetchedData;
                                                                }
                                                                // Fifth and last step. No test follows the fetch
                                                                // below, so an empty All Lines result goes back to
                                                                // the caller without another prompt.
                                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                                setCurrentPricing(getDefaultPricing("all_products_view"));
                                                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                                if (lWHPartsResultState.getShowPartType()) {
                                                                    lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                                    // The all-products parts holder is reset because
                                                                    // this point is only reached on an initial load,
                                                                    // unlike direct entry at all_products_view, which
                                                                    // never resets it.
                                                                    if (pIsInitialLoading) {
                                                                        lWHPartsData.resetData();
                                                                    }
                                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                                } else {
                                                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                                    WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                                    if (pIsInitialLoading) {
                                                                        lWHSubGroupAllProductsData.resetData();
                                                                    }
                                                                    // Whatever this check returns, null included,
                                                                    // becomes the method's result; the enclosing blocks
                                                                    // end without any further test.
                                                                    lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Alternative to the popup path. It fetches the
                                                    // selected-supplier holder directly, with no popup,
                                                    // no change of view or pricing, and no reset of the
                                                    // parts holder.
                                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                    if (lWHPartsResultState.getShowPartType()) {
                                                        lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupSupplierViewData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Entered when the POS test fails or the option is not "Y". This path
                        // writes stocked_full_view and its pricing before any loading or sorting
                        // test. As a result, even a sorting call made while stocked_view is stored
                        // moves the stored view to the full view.
                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                        setCurrentPricing(getDefaultPricing("stocked_full_view"));
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        if (lWHPartsResultState.getShowPartType()) {
                            // The full view starts from the same getPartsStockedData() holder that
                            // the stocked view would have used.
                            lWHPartsData = lWHPartsResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            if (pIsInitialLoading) {
                                // Reset only on an initial load, as in the other branches; a
                                // sorting call keeps the subgroup stocked holder as it is.
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }

                        // This path starts at the full view, so its first prompt offers Primary
                        // Suppliers, one step further along than the first prompt of the stocked
                        // path. Trace: no POS, initial load, full fetch null, answer Yes, so the
                        // view becomes primary_supplier_view.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Records the primary supplier view on the session's current
                                // lookup, together with its default pricing, before the fetch.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                if (lWHPartsResultState.getShowPartType()) {
                                    lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                                // The primary-supplier fetch was also null, so the user is asked
                                // whether to try the Select Suppliers View.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        if (pIsInitialLoading && !pIsSorting) {
                                            // Supplier popup for the path without POS. It follows
                                            // the same rules as in the stocked path: the flag is
                                            // cleared first, and both the show result and the flag
                                            // must be true.
                                            WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                            isPopupReturnedSuccessfully = false;
                                            if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                // The popup reported true but left the flag false,
                                                // so the null result is returned and
                                                // primary_supplier_view stays stored.
                                                if (!isPopupReturnedSuccessfully) {
                                                    return lFetchedData;
                                                }
                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                if (lWHPartsResultState.getShowPartType()) {
                                                    lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                    if (pIsInitialLoading) {
                                                        // Reset of the selected-supplier parts holder;
                                                        // pIsInitialLoading is true whenever execution gets
                                                        // this deep.
                                                        lWHPartsData.resetData();
                                                    }
                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                } else {
                                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                    if (pIsInitialLoading) {
                                                        lWHSubGroupSupplierViewData.resetData();
                                                    }
                                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                }
                                            }

                                            // Final fallback test of this path, reached after the
                                            // selected-supplier fetch or after a supplier popup
                                            // that returned false.
                                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                if (lContinueConfirmation == 0) {
                                                    WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                    isPopupReturnedSuccessfully = false;
                                                    // Only a true from showAllProducts, followed by a
                                                    // set flag, reaches the all-lines fetch; either
                                                    // failure returns the null result.
                                                    if (lWHPopupGUI.showAllProducts()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            return lFetchedData;
                                                        }
                                                        // All lines is the last view, so the fetch below is
                                                        // returned as it is, empty or not.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                        setCurrentPricing(getDefaultPricing("all_products_view"));
                                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                        if (lWHPartsResultState.getShowPartType()) {
                                                            lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                            WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupAllProductsData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Selected-supplier fetch without the popup, which
                                            // leaves the stored view at primary_supplier_view.
                                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                            if (lWHPartsResultState.getShowPartType()) {
                                                lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "stocked_full_view")) {
                    // Direct entry at the full view. stocked_full_view is already stored, so no
                    // view or pricing is written before the first fetch. A sorting call, or one
                    // that is not an initial load, ends after this single fetch.
                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                    if (lWHPartsResultState.getShowPartType()) {
                        lWHPartsData = lWHPartsResultState.getPartsStockedData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                        WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                        if (pIsInitialLoading) {
                            lWHSubGroupStockedData.resetData();
                        }
                        lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                    }
                    // Empty full view on an initial, unsorted load. The chain continues from the
                    // Primary Suppliers prompt, following the same sequence as the later steps of
                    // the stocked path.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            // Switches the stored view to primary_supplier_view and applies its
                            // default pricing before the next fetch.
                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                            setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                            if (lWHPartsResultState.getShowPartType()) {
                                lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                                lFetchedData = checkPartsFetchData(lWHPartsData);
                            } else {
                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                if (pIsInitialLoading) {
                                    lWHSubGroupSupplierViewData.resetData();
                                }
                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                            }
                            // Second empty result in this chain: the Select Suppliers prompt.
                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                if (lContinueConfirmation == 0) {
                                    if (pIsInitialLoading && !pIsSorting) {
                                        // Supplier popup step of the full-view chain, with the
                                        // flag cleared just before it opens.
                                        WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                            // Popup accepted but flag unset: the method stops with
                                            // a null result.
                                            if (!isPopupReturnedSuccessfully) {
                                                return lFetchedData;
                                            }
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                            setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                            if (lWHPartsResultState.getShowPartType()) {
                                                lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                        // Reached after the selected-supplier fetch or after a
                                        // supplier popup that returned false; a null result leads
                                        // to the last prompt.
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                isPopupReturnedSuccessfully = false;
                                                if (lWHPopupGUI.showAllProducts()) {
                                                    if (!isPopupReturnedSuccessfully) {
                                                        return lFetchedData;
                                                    }
                                                    // Last step of the full-view chain. The all-lines
                                                    // fetch below is returned without any further test.
                                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                    if (lWHPartsResultState.getShowPartType()) {
                                                        lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHPartsData.resetData();
                                                        }
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupAllProductsData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Direct selected-supplier fetch with no popup and no view
                                        // change.
                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                        if (lWHPartsResultState.getShowPartType()) {
                                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view")) {
                    // Direct entry at the primary supplier view. The fetch uses the view already
                    // stored, and only an empty result on an initial, unsorted load leads on to
                    // the supplier prompt.
                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                    if (lWHPartsResultState.getShowPartType()) {
                        lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                        if (pIsInitialLoading) {
                            lWHSubGroupSupplierViewData.resetData();
                        }
                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                    }
                    // Trace: primary_supplier_view stored, initial load, not sorting, fetch null,
                    // answer Yes, so the supplier popup opens. If the popup returns true and the
                    // flag is set, the stored view becomes selected_supplier_view and that holder
                    // is fetched.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?",
                                "Results", 0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            if (pIsInitialLoading && !pIsSorting) {
                                // Supplier popup for this entry point; the flag is cleared on the
                                // next line so only this popup can set it.
                                WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        // Flag still false after a true show result: return null
                                        // and keep primary_supplier_view stored.
                                        return lFetchedData;
                                    }
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                    setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                    if (lWHPartsResultState.getShowPartType()) {
                                        lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupSupplierViewData.resetData();
                                        }
                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                    }
                                }
                                // An empty selected-supplier result, or a supplier popup that
                                // returned false, leads to the All Lines prompt.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHPopupGUI.showAllProducts()) {
                                            if (!isPopupReturnedSuccessfully) {
                                                return lFetchedData;
                                            }
                                            // All-lines step reached from the primary supplier
                                            // entry; nothing is checked after its fetch.
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                            setCurrentPricing(getDefaultPricing("all_products_view"));
                                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                            if (lWHPartsResultState.getShowPartType()) {
                                                lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupAllProductsData.resetData();
                                                }
                                                lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Fetches the selected-supplier holder directly, without a popup
                                // or any change to the stored view.
                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                if (lWHPartsResultState.getShowPartType()) {
                                    lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "selected_supplier_view")) {
                    // Direct entry at the selected supplier view. Only an initial, unsorted load
                    // can go on to All Lines. Unlike the chained selected-supplier step, no
                    // supplier popup is shown and the parts holder is not reset before the fetch.
                    if (pIsInitialLoading && !pIsSorting) {
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        if (lWHPartsResultState.getShowPartType()) {
                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            // The only prompt for this entry point, offering the All Lines View
                            // when the selected-supplier result is null.
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Product popup for this entry point; the flag is cleared
                                // immediately after construction so an earlier popup's result
                                // cannot count here.
                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHPopupGUI.showAllProducts()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        return lFetchedData;
                                    }
                                    // Records all_products_view and its pricing only after the
                                    // product popup has returned true and the flag is set.
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                    if (lWHPartsResultState.getShowPartType()) {
                                        lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupAllProductsData.resetData();
                                        }
                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                    }
                                }
                            }
                        }
                    } else {
                        // Sorting calls, and calls that are not an initial load, fetch the
                        // selected supplier view as it stands. The subgroup reset inside still
                        // depends on pIsInitialLoading alone, so a call with both flags true
                        // resets the subgroup holder but opens no prompt.
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        if (lWHPartsResultState.getShowPartType()) {
                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "all_products_view")) {
                    // Direct entry at the last view: one fetch and no prompt. The parts holder is
                    // not reset here, while the subgroup all-products holder is reset on an
                    // initial load.
                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                    if (lWHPartsResultState.getShowPartType()) {
                        lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                        if (pIsInitialLoading) {
                            lWHSubGroupAllProductsData.resetData();
                        }
                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                    }
                } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                    // Labor view inside a parts result state. The labor holder comes from the
                    // parts state's getLaborData(). No question popup runs and the part-type flag
                    // is not read, so this view has no subgroup path and no fallback.
                    lWHLaborData = lWHPartsResultState.getLaborData();
                    lFetchedData = checkLaborFetchData(lWHLaborData);
                }
            } else if (WHUtility.isNotNull(lWHLaborResultState)) {
                // Labor branch at the stocked view. It runs the same five-step chain as the parts
                // branch, with every holder taken from the labor result state.
                if (WHUtility.isEqual(lCurrentView, "stocked_view")) {
                    // Only POS availability is tested here; lstockviewOption is not read. Example:
                    // with POS available and the option set to "N", a parts lookup starts at the
                    // full view, but a labor lookup starts at the stocked view.
                    if (WHGlobal.getPosAvailable()) {
                        // The question popup runs before the labor state's part-type flag is read,
                        // which matches the order used in the parts branch.
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            lWHPartsData = lWHLaborResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            if (pIsInitialLoading) {
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }
                        // First fallback test of the labor chain; it needs an initial load, no
                        // sorting and a null stocked result.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Stocked Parts View.  Do you want to continue with Full Parts View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // First fallback step of the labor chain. As in the parts chain,
                                // the full view reads the stocked holder again, this time from the
                                // labor state.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                                setCurrentPricing(getDefaultPricing("stocked_full_view"));
                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                if (lWHLaborResultState.getShowPartType()) {
                                    lWHPartsData = lWHLaborResultState.getPartsStockedData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                    WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupStockedData.resetData();
                                    }
                                    lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                                }
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        // Third labor step: stores the primary supplier view and
                                        // its pricing, then fetches from the labor state's
                                        // primary-supplier holder.
                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                        setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                        if (lWHLaborResultState.getShowPartType()) {
                                            lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            // The primary-supplier result from the labor state was
                                            // also null, so the Select Suppliers prompt opens.
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                if (pIsInitialLoading && !pIsSorting) {
                                                    // Supplier popup of the labor chain, built with this
                                                    // pane; the flag it must set is cleared on the next
                                                    // line.
                                                    WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                                    isPopupReturnedSuccessfully = false;
                                                    if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            // The labor chain stops here with a null result when
                                                            // the popup returns true without the flag set.
                                                            return lFetchedData;
                                                        }
                                                        // Selected supplier view for the labor lookup,
                                                        // recorded only after a successful popup.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                        setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                        if (lWHLaborResultState.getShowPartType()) {
                                                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupSupplierViewData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                        }
                                                    }
                                                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                        // Last prompt of the labor stocked chain, reached
                                                        // after an empty selected-supplier fetch or a
                                                        // supplier popup that returned false.
                                                        lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                        if (lContinueConfirmation == 0) {
                                                            WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                            isPopupReturnedSuccessfully = false;
                                                            if (lWHPopupGUI.showAllProducts()) {
                                                                if (!isPopupReturnedSuccessfully) {
                                                                    return lFetchedData;
                                                                }
                                                                // All lines for the labor lookup; whatever the labor
                                                                // state's all-products holder yields is returned.
                                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                                setCurrentPricing(getDefaultPricing("all_products_view"));
                                                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                                if (lWHLaborResultState.getShowPartType()) {
                                                                    lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                                    if (pIsInitialLoading) {
                                                                        lWHPartsData.resetData();
                                                                    }
                                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                                } else {
                                                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                                    WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                                    if (pIsInitialLoading) {
                                                                        lWHSubGroupAllProductsData.resetData();
                                                                    }
                                                                    lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Direct selected-supplier fetch from the labor
                                                    // state, with no popup.
                                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                    if (lWHLaborResultState.getShowPartType()) {
                                                        lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupSupplierViewData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Without POS, the labor lookup skips the stocked view. It writes
                        // stocked_full_view and its pricing before any test of the loading flags,
                        // just as the parts branch does, so sorting calls also rewrite the stored
                        // view here.
                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                        setCurrentPricing(getDefaultPricing("stocked_full_view"));
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            // The full view of a labor lookup reads the labor state's stocked
                            // holder.
                            lWHPartsData = lWHLaborResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            if (pIsInitialLoading) {
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }

                        // Empty full-view result on an initial, unsorted load: the Primary
                        // Suppliers prompt opens, one step past where the labor stocked chain
                        // begins.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Switches the labor lookup to the primary supplier view and its
                                // default pricing.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                if (lWHLaborResultState.getShowPartType()) {
                                    lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    // Null primary-supplier result in the labor lookup without
                                    // POS: the user is offered the Select Suppliers View.
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        if (pIsInitialLoading && !pIsSorting) {
                                            // Supplier popup for the labor lookup without POS; the
                                            // same flag handshake applies.
                                            WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                            isPopupReturnedSuccessfully = false;
                                            if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                if (!isPopupReturnedSuccessfully) {
                                                    // True show result with the flag unset: the null
                                                    // result goes back to the caller.
                                                    return lFetchedData;
                                                }
                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                if (lWHLaborResultState.getShowPartType()) {
                                                    lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                    if (pIsInitialLoading) {
                                                        lWHPartsData.resetData();
                                                    }
                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                } else {
                                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                    if (pIsInitialLoading) {
                                                        lWHSubGroupSupplierViewData.resetData();
                                                    }
                                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                }
                                            }

                                            // Reached after the selected-supplier fetch or a
                                            // supplier popup that returned false, on the labor
                                            // path without POS.
                                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                if (lContinueConfirmation == 0) {
                                                    // Product popup for the labor path without POS;
                                                    // showAllProducts must return true and the flag must
                                                    // be set.
                                                    WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                    isPopupReturnedSuccessfully = false;
                                                    if (lWHPopupGUI.showAllProducts()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            return lFetchedData;
                                                        }
                                                        // Last labor step on this path; the all-lines fetch
                                                        // below ends the method's work.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                        setCurrentPricing(getDefaultPricing("all_products_view"));
                                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                        if (lWHLaborResultState.getShowPartType()) {
                                                            lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                            WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupAllProductsData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Selected-supplier fetch from the labor state without
                                            // the popup.
                                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                            if (lWHLaborResultState.getShowPartType()) {
                                                lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "stocked_full_view")) {
                    // Labor lookup entering at the full view. The view is already stored, so the
                    // fetch happens at once, and only an empty initial, unsorted result continues
                    // the chain.
                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                    if (lWHLaborResultState.getShowPartType()) {
                        lWHPartsData = lWHLaborResultState.getPartsStockedData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                        WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                        if (pIsInitialLoading) {
                            lWHSubGroupStockedData.resetData();
                        }
                        lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                    }
                    // An empty labor full view leads to the Primary Suppliers prompt.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            // Moves the labor lookup to the primary supplier view and its pricing
                            // before fetching.
                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                            setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                            if (lWHLaborResultState.getShowPartType()) {
                                lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                                lFetchedData = checkPartsFetchData(lWHPartsData);
                            } else {
                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                if (pIsInitialLoading) {
                                    lWHSubGroupSupplierViewData.resetData();
                                }
                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                            }
                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                // Null again: the labor full-view chain offers the Select
                                // Suppliers View.
                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                if (lContinueConfirmation == 0) {
                                    if (pIsInitialLoading && !pIsSorting) {
                                        // Supplier popup of the labor full-view chain.
                                        WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                            if (!isPopupReturnedSuccessfully) {
                                                // Flag not set after the supplier popup, so the
                                                // method stops with null.
                                                return lFetchedData;
                                            }
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                            setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                            if (lWHLaborResultState.getShowPartType()) {
                                                lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                        // After an empty selected-supplier fetch, or a supplier
                                        // popup that returned false, the All Lines prompt is
                                        // shown.
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                isPopupReturnedSuccessfully = false;
                                                if (lWHPopupGUI.showAllProducts()) {
                                                    if (!isPopupReturnedSuccessfully) {
                                                        return lFetchedData;
                                                    }
                                                    // All lines is the end of the labor full-view chain;
                                                    // no test follows the fetch.
                                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                    if (lWHLaborResultState.getShowPartType()) {
                                                        lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHPartsData.resetData();
                                                        }
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupAllProductsData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Selected-supplier holder from the labor state, fetched
                                        // without a popup.
                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                        if (lWHLaborResultState.getShowPartType()) {
                                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view")) {
                    // Labor lookup entering at the primary supplier view. The first fetch uses the
                    // stored view with no view or pricing change.
                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                    if (lWHLaborResultState.getShowPartType()) {
                        lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                        if (pIsInitialLoading) {
                            lWHSubGroupSupplierViewData.resetData();
                        }
                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                    }
                    // An empty labor primary-supplier result on an initial, unsorted load opens
                    // the Select Suppliers prompt.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?",
                                "Results", 0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            if (pIsInitialLoading && !pIsSorting) {
                                // Supplier popup for the labor primary-supplier entry, with the
                                // flag cleared just after it is built.
                                WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        // Popup returned true but left the flag false: return the
                                        // null result and keep primary_supplier_view stored.
                                        return lFetchedData;
                                    }
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                    setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                    if (lWHLaborResultState.getShowPartType()) {
                                        lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupSupplierViewData.resetData();
                                        }
                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                    }
                                }
                                // An empty selected-supplier result, or a declined supplier popup,
                                // leads on to the All Lines prompt.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHPopupGUI.showAllProducts()) {
                                            if (!isPopupReturnedSuccessfully) {
                                                return lFetchedData;
                                            }
                                            // Final step of the labor primary-supplier chain; the
                                            // all-lines fetch result is returned as it is.
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                            setCurrentPricing(getDefaultPricing("all_products_view"));
                                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                            if (lWHLaborResultState.getShowPartType()) {
                                                lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupAllProductsData.resetData();
                                                }
                                                lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Selected-supplier fetch from the labor state with no popup and
                                // no stored-view change.
                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                if (lWHLaborResultState.getShowPartType()) {
                                    lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "selected_supplier_view")) {
                    // Labor lookup entering at the selected supplier view. Only an initial,
                    // unsorted load may go on to All Lines, and no supplier popup or parts reset
                    // comes first.
                    if (pIsInitialLoading && !pIsSorting) {
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                        // The only prompt for this labor entry point, shown when the
                        // selected-supplier result is null.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Product popup for the labor selected-supplier entry; its success
                                // and the flag are both required to reach all lines.
                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHPopupGUI.showAllProducts()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        return lFetchedData;
                                    }
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                    if (lWHLaborResultState.getShowPartType()) {
                                        lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupAllProductsData.resetData();
                                        }
                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                    }
                                }
                            }
                        }
                    } else {
                        // Sorting calls, and calls that are not an initial load, fetch the labor
                        // state's selected-supplier holder without any prompt. The subgroup holder
                        // is still reset when pIsInitialLoading alone is true.
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "all_products_view")) {
                    // Labor lookup at the last view: a single fetch with no prompt. Only the
                    // subgroup all-products holder is reset, and only on an initial load.
                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                    if (lWHLaborResultState.getShowPartType()) {
                        lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                        if (pIsInitialLoading) {
                            lWHSubGroupAllProductsData.resetData();
                        }
                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                    }

                } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                    // Labor view of a labor result state: a single fetch of getLaborData() through
                    // checkLaborFetchData, with no question popup, reset or fallback prompt.
                    lWHLaborData = lWHLaborResultState.getLaborData();
                    lFetchedData = checkLaborFetchData(lWHLaborData);
                }
            }
        }
        // The only return after the chains. It gives the last fetch made, or null when no branch
        // fetched, the view was null or unknown, or every step came back empty or was declined.
        return lFetchedData;
    }

}
