/*
 * Decides which interchange result set the results pane shows by walking a fixed fallback chain of
 * views: stocked, full parts, primary suppliers, selected suppliers, then all product lines. The
 * current view name in the shared WHPartsResultState picks the starting point, and each branch
 * runs the rest of the chain itself. Each step reads a data holder from that state, resets it on
 * initial loading and takes its data Vector. On initial loading without sorting, an empty step
 * asks the user through a Yes/No dialog whether to go on. Going on rewrites the session's current
 * view and pricing before the next holder is read, and two popups report back by setting this
 * pane's public flag.
 */
package org.wh.client.frontend.result.view;

import java.util.Vector;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHAllProductLineInterchangeData;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHPrimarySupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHSelectedSupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHStockedInterchangeData;
import org.wh.client.frontend.result.view.popup.WHPopupGUI;
import org.wh.client.frontend.result.view.popup.WHSupplierDataPopupGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Results pane built on WHChildPane. The fields below are public, and this pane is passed to the
 * popups it opens, so state set outside this method steers the fetch.
 */
public class WHResultsGUI extends WHChildPane
{

  /**
   * The fetch sets this to true whenever it calls a holder's getData, even when that call returns
   * null. It therefore records that a view was queried, not that rows were found. This method only
   * ever sets it to true, never back to false.
   */
  public boolean isDataFetchedInView = false;

  /**
   * The fetch clears this to false just before each supplier or product-line popup and reads it
   * right after the popup call returns. A popup counts as accepted only when this is true at that
   * point, so whatever sets it must do so during the popup call.
   */
  public boolean isPopupReturnedSuccessfully = false;

  /**
   * Compared with "Y" only when the current view is stocked_view and POS is available. "Y" selects
   * the stocked parts step; any other value sends the fetch straight to the full parts view.
   * Because of the short-circuit it is dereferenced only when POS is available, and it must be
   * non-null then.
   */
  public String lstockviewOption = null;

  /*
   * Fetches the interchange data for the current view. On initial loading,
   * when a view has no data the user is asked whether to fall back to the
   * next view.
   */
  private Vector fetchInterchangeResult(boolean pIsInitialLoading, boolean pIsSorting, WHResultState pWHResultState) throws Exception
  {

    // Stays null until some holder's getData assigns it. Null is the only condition treated as "no
    // data": it triggers each fallback prompt, and it is what the method returns when nothing was
    // fetched or the user declined.
    Vector lFetchedData = null;
    WHPartsData lWHPartsData = null;

    // The caller must pass a WHPartsResultState, or the cast throws ClassCastException before
    // anything is fetched. Holders are read through this local reference, while most view changes
    // below go through WHFrontEndSession.getLWHPartsResultState().
    WHPartsResultState lWHPartsResultState = (WHPartsResultState) pWHResultState;

    // The view name is read once here and picks a single top-level branch. Later view changes
    // inside a branch do not re-dispatch, so each branch carries its own copy of the rest of the
    // chain. A name that matches none of the five branches returns null with no prompt.
    String lCurrentView = lWHPartsResultState.getCurrentView();

    WHStockedInterchangeData lWHStockedInterchangeData = null;

    // Stocked start. The chain can run through all five steps: stocked, full parts, primary
    // suppliers, selected suppliers, all product lines.
    if (WHUtility.isEqual(lCurrentView, "stocked_view"))
    {

      /*
       *  If Pos is available and the stocked view option is Y, display
       *  the Stocked Parts Interchange view.
       *  Otherwise fetch the Full Parts Interchange view.
       */

      if (WHGlobal.getPosAvailable() && lstockviewOption.equals("Y"))
      {

        /*
         *  Fetch Stocked Parts Interchange
         */

        if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
        {

          // Reached only when POS is available and the option is "Y". This same holder object is
          // read again below for the full parts step.
          lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

          // resetData runs before getData only on initial loading; sorting or a later call reads
          // the holder as it stands.
          if (pIsInitialLoading)
          {
            // Re-Init data.
            lWHStockedInterchangeData.resetData();
          }

          if (WHUtility.isNotNull(lWHStockedInterchangeData))
          {
            // Any all-product-lines selection held in the state is cleared before stocked data is
            // read.
            lWHPartsResultState.setSelectedAllProducts(null);
            lFetchedData = lWHStockedInterchangeData.getData();
            // Set even if getData returned null; the null test further down decides whether to
            // fall back.
            isDataFetchedInView = true;
          }

          /* Display a message informing the user there is no data in the
           * Stocked Parts Interchange View.  Do you want to continue with
           * Full Parts Interchange View?
           *
           * If he wants to continue, then
           *
           * Fetch data for Full Parts Interchange View.
           *
           * If no data, display a message informing the user there is no
           * data in the Full Parts Interchange View.  Do you want to
           * continue with Primary Suppliers Interchange View?
           *
           * If he wants to continue, then
           *
           * Fetch data for Primary Suppliers Interchange View.
           *
           * If no data, display a message informing the user there is no data
           * in the Primary Suppliers Interchange View.  Do you want to
           * continue with Select Supplier Interchange View?
           *
           * If he wants to continue, then
           *
           * Display a popup listing all suppliers and fetch data for
           * Selected Suppliers Interchange View.
           *
           * If no data, display a message informing the user there is no data
           * in the Selected Suppliers Interchange View.  Do you want to
           * continue with ALL Lines Interchange View?
           *
           * If he wants to continue, then
           *
           * With a single product line, populate the results screen with it.
           * Otherwise show the product line popup and fetch the
           * ALL Lines Interchange View.
           */

          if (pIsInitialLoading && !pIsSorting)
          {
            // The fallback dialogs run only on initial loading without sorting, and only when the
            // read returned null. A sort of an empty view returns null with no dialog.
            if (WHUtility.isNull(lFetchedData))
            {
              // The answer is compared with 0, the index of the Yes entry in the options array
              // passed here.
              int lContinueConfirmation =
                  WHOptionPane
                      .showOptionDialog(
                          WHGlobal.getParentPane(),
                          "No data found in Stocked Parts Interchange View.  Do you want to continue with Full Parts Interchange View?",
                          "Results", 0,
                          3,
                          new String[] { "     Yes     ", "     No     " }, "Yes");

              // Any value other than 0 ends the chain here, and the method returns the still-null
              // result.
              if (lContinueConfirmation == 0)
              {
                // The session's current view is switched before the next read, so anything that
                // consults the state sees full parts. Pricing is then reset to that view's
                // default.
                WHFrontEndSession.getLWHPartsResultState().setCurrentView("stocked_full_view");
                setCurrentPricing(getDefaultPricing("stocked_full_view"));
                if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
                {

                  // Same holder as the stocked step. Between the two getData calls only the
                  // current view and pricing have changed.
                  lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

                  // Init data.
                  if (WHUtility.isNotNull(lWHStockedInterchangeData))
                  {
                    lWHPartsResultState.setSelectedAllProducts(null);

                    // pIsInitialLoading is already true inside the enclosing check, so this reset
                    // always runs here.
                    if (pIsInitialLoading)
                    {
                      // Re-Init data.
                      lWHStockedInterchangeData.resetData();
                    }

                    // A second read on the stocked holder, now under the full parts view name.
                    lFetchedData = lWHStockedInterchangeData.getData();
                    isDataFetchedInView = true;
                  }

                  // Prompts again only if this second read also returned null.
                  if (pIsInitialLoading && !pIsSorting)
                  {
                    if (WHUtility.isNull(lFetchedData))
                    {
                      // The same answer variable is reused for each later prompt in the chain.
                      lContinueConfirmation =
                          WHOptionPane
                              .showOptionDialog(
                                  WHGlobal.getParentPane(),
                                  "No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?",
                                  "Results", 0,
                                  3,
                                  new String[] { "     Yes     ", "     No     " },
                                  "Yes");

                      if (lContinueConfirmation == 0)
                      {
                        // Trace: stocked empty, Yes; full parts empty, Yes. The current view
                        // becomes primary_supplier_view and its pricing is set before the primary
                        // holder is read.
                        WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                            "primary_supplier_view");
                        setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                        // If the state has no primary supplier holder, lFetchedData stays null and
                        // the next prompt follows at once.
                        if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
                        {
                          WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

                          lWHPrimarySupplierInterchangeData = lWHPartsResultState
                              .getGPrimarySupplierInterchangeData();

                          if (pIsInitialLoading)
                          {
                            // Re-Init data.
                            lWHPrimarySupplierInterchangeData.resetData();
                          }

                          if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
                          {
                            // A non-null result here ends the chain, because the null test below
                            // then fails.
                            lFetchedData = lWHPrimarySupplierInterchangeData.getData();
                            isDataFetchedInView = true;
                          }
                        }
                        // The flags cannot have changed since the outer check, so only the null
                        // test decides here.
                        if (pIsInitialLoading && !pIsSorting)
                        {
                          if (WHUtility.isNull(lFetchedData))
                          {
                            lContinueConfirmation =
                                WHOptionPane
                                    .showOptionDialog(
                                        WHGlobal.getParentPane(),
                                        "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                                        "Results",
                                        0,
                                        3,
                                        new String[] { "     Yes     ", "     No     " },
                                        "Yes");

                            // Yes leads to the supplier popup; any other answer returns null.
                            if (lContinueConfirmation == 0)
                            {
                              if (pIsInitialLoading && !pIsSorting)
                              {

                                // The supplier popup receives this pane. The acceptance flag is
                                // cleared first so that a true left over from an earlier popup
                                // cannot count for this one.
                                WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                this.isPopupReturnedSuccessfully = false;
                                // There are three outcomes. If showAllSuppliers returns true and
                                // the flag is set, the selected supplier holder is read. If it
                                // returns true but the flag is false, null is returned at once and
                                // the all lines prompt is skipped. If it returns false, the method
                                // falls through to the all lines prompt with nothing fetched.
                                if (lWHSupplierDataPopupGUI.showAllSuppliers())
                                {
                                  if (this.isPopupReturnedSuccessfully)
                                  {
                                    // The view and pricing switch only after the popup was
                                    // accepted.
                                    WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                                        "selected_supplier_view");
                                    setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                    if (WHUtility.isNotNull(lWHPartsResultState
                                        .getGSelectedSupplierInterchangeData()))
                                    {

                                      WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

                                      lWHSelectedSupplierInterchangeData = lWHPartsResultState
                                          .getGSelectedSupplierInterchangeData();

                                      // As in the other steps, this reset always runs because the
                                      // enclosing checks require initial loading.
                                      if (pIsInitialLoading)
                                      {
                                        // Re-Init data.
                                        lWHSelectedSupplierInterchangeData.resetData();
                                      }

                                      if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                                      {
                                        lFetchedData = lWHSelectedSupplierInterchangeData.getData();
                                        isDataFetchedInView = true;
                                      }

                                    }
                                  }
                                  else
                                  {
                                    // Early return with the result still null, so no further
                                    // dialog appears.
                                    return lFetchedData;
                                  }
                                }
                                // Reached after a selected supplier read, or after
                                // showAllSuppliers returned false.
                                if (pIsInitialLoading && !pIsSorting)
                                {
                                  if (WHUtility.isNull(lFetchedData))
                                  {
                                    // The last prompt of the chain, offering the all product lines
                                    // view.
                                    lContinueConfirmation =
                                        WHOptionPane
                                            .showOptionDialog(
                                                WHGlobal.getParentPane(),
                                                "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                                                "Results",
                                                0,
                                                3,
                                                new String[] { "     Yes     ", "     No     " },
                                                "Yes");

                                    if (lContinueConfirmation == 0)
                                    {
                                      // Counts the entries in the state's popup vector. That count
                                      // decides whether a picker popup is shown.
                                      int lRecordCount = 0;
                                      // This view switch goes through the local state reference
                                      // rather than the session accessor used above.
                                      lWHPartsResultState.setCurrentView("all_products_view");
                                      setCurrentPricing(getDefaultPricing("all_products_view"));

                                      Vector lPopupVector = lWHPartsResultState.getPopupVector();
                                      lRecordCount = lPopupVector.size();
                                      // With exactly one entry, that entry becomes the whole
                                      // selection without asking. For example, a vector holding
                                      // one string gives a one-element array containing it. Zero
                                      // entries or several entries both go to the popup.
                                      if (lRecordCount == 1)
                                      {
                                        String[] lInterchangeMfg = new String[lPopupVector.size()];
                                        // The entry is cast to String, so the vector must hold
                                        // strings.
                                        lInterchangeMfg[0] = (String) lPopupVector.get(0);
                                        WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(
                                            lInterchangeMfg);
                                        // populate(true, false) is called instead of reading the
                                        // all product lines holder. lFetchedData stays null, so
                                        // this method returns null on this path.
                                        populate(true, false);
                                      }
                                      else
                                      {
                                        // The product-line popup also receives this pane, and the
                                        // flag is cleared before it is shown.
                                        WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                        this.isPopupReturnedSuccessfully = false;
                                        // Both conditions must hold: showAllProducts returns true
                                        // and the flag was set during that call. Otherwise nothing
                                        // is fetched and null is returned.
                                        if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                                        {
                                          if (WHUtility.isNotNull(lWHPartsResultState
                                              .getGAllProductLineInterchangeData()))
                                          {
                                            WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                                            lWHAllProductLineInterchangeData = lWHPartsResultState
                                                .getGAllProductLineInterchangeData();

                                            // This reset again runs unconditionally, since every
                                            // enclosing check requires initial loading.
                                            if (pIsInitialLoading)
                                            {
                                              // Re-Init data.
                                              lWHAllProductLineInterchangeData.resetData();
                                            }

                                            if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                                            {
                                              // Last step of the chain. Whatever getData returns
                                              // here, null included, is returned with no further
                                              // prompt.
                                              lFetchedData = lWHAllProductLineInterchangeData.getData();
                                              isDataFetchedInView = true;
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }

                }
              }
            }
          }
        }
      }
      else
      {
        // Display only Full Parts Interchange data and do not fetch Stocked Parts Interchange data.
        WHFrontEndSession.getLWHPartsResultState().setCurrentView("stocked_full_view");
        // Reached when POS is unavailable or the option is not "Y". The stocked step is skipped
        // and the view is switched to full parts with no dialog, so this branch starts the chain
        // at full parts.
        setCurrentPricing(getDefaultPricing("stocked_full_view"));
        if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
        {
          lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();
          if (WHUtility.isNotNull(lWHStockedInterchangeData))
          {
            // Same clearing of the all-products selection as in the stocked step.
            lWHPartsResultState.setSelectedAllProducts(null);
            if (pIsInitialLoading)
            {
              // Re-Init data.
              lWHStockedInterchangeData.resetData();
            }
            // getData is called on the stocked holder with the view name already set to full
            // parts.
            lFetchedData = lWHStockedInterchangeData.getData();
            isDataFetchedInView = true;
          }
          // From here the chain matches the one after the stocked prompt: primary suppliers,
          // selected suppliers, all product lines.
          if (pIsInitialLoading && !pIsSorting)
          {
            if (WHUtility.isNull(lFetchedData))
            {
              // The first dialog on this path names full parts, because the stocked step was never
              // offered.
              int lContinueConfirmation =
                  WHOptionPane
                      .showOptionDialog(
                          WHGlobal.getParentPane(),
                          "No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?",
                          "Results", 0,
                          3,
                          new String[] { "     Yes     ", "     No     " }, "Yes");

              // Yes moves to primary suppliers; any other answer returns null.
              if (lContinueConfirmation == 0)
              {
                WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                    "primary_supplier_view");
                setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                // A missing primary holder leaves the result null and leads straight to the next
                // prompt.
                if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
                {
                  WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

                  lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

                  if (pIsInitialLoading)
                  {
                    // Re-Init data.
                    lWHPrimarySupplierInterchangeData.resetData();
                  }

                  if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
                  {
                    // A non-null result here skips every remaining prompt.
                    lFetchedData = lWHPrimarySupplierInterchangeData.getData();
                    isDataFetchedInView = true;
                  }
                }
                if (pIsInitialLoading && !pIsSorting)
                {
                  if (WHUtility.isNull(lFetchedData))
                  {
                    lContinueConfirmation =
                        WHOptionPane
                            .showOptionDialog(
                                WHGlobal.getParentPane(),
                                "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                                "Results", 0,
                                3,
                                new String[] { "     Yes     ", "     No     " }, "Yes");

                    if (lContinueConfirmation == 0)
                    {
                      // This check always passes here, because it repeats a condition that already
                      // holds.
                      if (pIsInitialLoading && !pIsSorting)
                      {
                        WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                        this.isPopupReturnedSuccessfully = false;
                        // The popup outcomes are the same three as in the stocked branch:
                        // accepted, returned true without the flag, or returned false.
                        if (lWHSupplierDataPopupGUI.showAllSuppliers())
                        {
                          if (this.isPopupReturnedSuccessfully)
                          {
                            WHFrontEndSession.getLWHPartsResultState()
                                .setCurrentView("selected_supplier_view");
                            // Pricing follows the view switch, as at every step.
                            setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                            if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
                            {
                              WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;
                              lWHSelectedSupplierInterchangeData = lWHPartsResultState
                                  .getGSelectedSupplierInterchangeData();
                              if (pIsInitialLoading)
                              {
                                // Re-Init data.
                                lWHSelectedSupplierInterchangeData.resetData();
                              }
                              if(WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                              {
                                
                                lFetchedData = lWHSelectedSupplierInterchangeData.getData() ;
                                isDataFetchedInView = true;
                              }
                            }
                          }
                          else
                          {
                            // Returns null at once when the popup returned true without setting
                            // the flag.
                            return lFetchedData;
                          }
                        }
                        // Also reached when showAllSuppliers returned false, so the all lines
                        // prompt follows with nothing fetched.
                        if (pIsInitialLoading && !pIsSorting)
                        {
                          if (WHUtility.isNull(lFetchedData))
                          {
                            lContinueConfirmation =
                                WHOptionPane
                                    .showOptionDialog(
                                        WHGlobal.getParentPane(),
                                        "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                                        "Results", 0,
                                        3,
                                        new String[] { "     Yes     ", "     No     " }, "Yes");

                            if (lContinueConfirmation == 0)
                            {
                              int lRecordCount = 0;
                              // The all lines switch again goes through the local state reference.
                              lWHPartsResultState.setCurrentView("all_products_view");
                              setCurrentPricing(getDefaultPricing("all_products_view"));
                              Vector lPopupVector = lWHPartsResultState.getPopupVector();
                              lRecordCount = lPopupVector.size();
                              // A single entry is selected directly and populate runs. Any other
                              // count, zero included, opens the product-line popup.
                              if (lRecordCount == 1)
                              {
                                String[] lInterchangeMfg = new String[lPopupVector.size()];
                                lInterchangeMfg[0] = (String) lPopupVector.get(0);
                                WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(
                                    lInterchangeMfg);
                                // Returns null afterwards, because this path never assigns
                                // lFetchedData.
                                populate(true, false);
                              }else
                              {
                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                this.isPopupReturnedSuccessfully = false;
                                // Nothing is read unless the popup returned true and set the flag.
                                if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                                {
                                  if (WHUtility.isNotNull(lWHPartsResultState
                                      .getGAllProductLineInterchangeData()))
                                  {

                                    WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                                    lWHAllProductLineInterchangeData = lWHPartsResultState
                                        .getGAllProductLineInterchangeData();

                                    if (pIsInitialLoading)
                                    {
                                      // Re-Init data.
                                      lWHAllProductLineInterchangeData.resetData();
                                    }

                                    if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                                    {
                                      // Final assignment on this path; no prompt follows.
                                      lFetchedData = lWHAllProductLineInterchangeData.getData();
                                      isDataFetchedInView = true;
                                    }
                                  }
                                }
                                }
                            }

                          }

                        }
                      }

                    }
                  }
                }

              }
            }
          }

        }
      }

    }
    else if (WHUtility.isEqual(lCurrentView, "stocked_full_view"))
    {

      // Full parts start. The stocked step is never tried, and the chain runs full parts, primary
      // suppliers, selected suppliers, all product lines.
      if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
      {

        lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

        if (WHUtility.isNotNull(lWHStockedInterchangeData))
        {
          // The all-products selection is cleared here as well, before the stocked holder is read.
          lWHPartsResultState.setSelectedAllProducts(null);
          if (pIsInitialLoading)
          {
            // Re-Init data.
            lWHStockedInterchangeData.resetData();
          }

          // The stocked holder serves this view, as in the branches above.
          lFetchedData = lWHStockedInterchangeData.getData();
          isDataFetchedInView = true;
        }

        /* Display a message informing the user there is no data in the
         * Full Parts Interchange View.  Do you want to continue with
         * Primary Suppliers Interchange View?
         *
         * If he wants to continue, then
         *
         * Fetch data for Primary Suppliers Interchange View.
         *
         * If no data, display a message informing the user there is no data
         * in the Primary Suppliers Interchange View.  Do you want to
         * continue with Select Supplier Interchange View?
         *
         * If he wants to continue, then
         *
         * Display a popup listing all suppliers and fetch data for
         * Selected Suppliers Interchange View.
         *
         * If no data, display a message informing the user there is no data
         * in the Selected Suppliers Interchange View.  Do you want to
         * continue with ALL Lines Interchange View?
         *
         * If he wants to continue, then
         *
         * With a single product line, populate the results screen with it.
         * Otherwise show the product line popup and fetch the
         * ALL Lines Interchange View.
         */

        if (pIsInitialLoading && !pIsSorting)
        {
          // The prompt appears only when the full parts read returned null on an initial, unsorted
          // load.
          if (WHUtility.isNull(lFetchedData))
          {
            int lContinueConfirmation =
                WHOptionPane
                    .showOptionDialog(
                        WHGlobal.getParentPane(),
                        "No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?",
                        "Results", 0,
                        3,
                        new String[] { "     Yes     ", "     No     " }, "Yes");

            // Declining returns null with the view still set to full parts.
            if (lContinueConfirmation == 0)
            {
              WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                  "primary_supplier_view");
              setCurrentPricing(getDefaultPricing("primary_supplier_view"));
              if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
              {
                WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

                // If this holder exists, it is reset and read under primary_supplier_view.
                lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

                if (pIsInitialLoading)
                {
                  // Re-Init data.
                  lWHPrimarySupplierInterchangeData.resetData();
                }

                if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
                {
                  lFetchedData = lWHPrimarySupplierInterchangeData.getData();
                  isDataFetchedInView = true;
                }
              }
              if (pIsInitialLoading && !pIsSorting)
              {
                if (WHUtility.isNull(lFetchedData))
                {
                  lContinueConfirmation =
                      WHOptionPane
                          .showOptionDialog(
                              WHGlobal.getParentPane(),
                              "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                              "Results",
                              0,
                              3,
                              new String[] { "     Yes     ", "     No     " }, "Yes");

                  if (lContinueConfirmation == 0)
                  {
                    if (pIsInitialLoading && !pIsSorting)
                    {

                      // The supplier popup gets this pane, and its flag is cleared first.
                      WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                      this.isPopupReturnedSuccessfully = false;
                      if (lWHSupplierDataPopupGUI.showAllSuppliers())
                      {
                        if (this.isPopupReturnedSuccessfully)
                        {
                          WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                              "selected_supplier_view");
                          setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                          if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
                          {

                            WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

                            lWHSelectedSupplierInterchangeData = lWHPartsResultState
                                .getGSelectedSupplierInterchangeData();

                            if (pIsInitialLoading)
                            {
                              // Re-Init data.
                              lWHSelectedSupplierInterchangeData.resetData();
                            }

                            if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                            {
                              lFetchedData = lWHSelectedSupplierInterchangeData.getData();
                              isDataFetchedInView = true;
                            }

                          }
                        }
                        else
                        {
                          // Returns null without the all lines prompt when the popup returned true
                          // without the flag.
                          return lFetchedData;
                        }
                      }
                      // Reached after a selected supplier read or after a false popup return; only
                      // a null result leads to the next prompt.
                      if (pIsInitialLoading && !pIsSorting)
                      {
                        if (WHUtility.isNull(lFetchedData))
                        {
                          lContinueConfirmation =
                              WHOptionPane
                                  .showOptionDialog(
                                      WHGlobal.getParentPane(),
                                      "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                                      "Results", 0,
                                      3,
                                      new String[] { "     Yes     ", "     No     " }, "Yes");

                          if (lContinueConfirmation == 0)
                          {
                            // The count of entries in the popup vector decides between direct
                            // selection and the picker.
                            int lRecordCount = 0;
                            lWHPartsResultState.setCurrentView("all_products_view");
                            setCurrentPricing(getDefaultPricing("all_products_view"));
                            Vector lPopupVector = lWHPartsResultState.getPopupVector();
                            lRecordCount = lPopupVector.size();
                            // With one entry, that entry is selected and populate runs; with zero
                            // or several, the picker is shown.
                            if (lRecordCount == 1)
                            {
                              String[] lInterchangeMfg = new String[lPopupVector.size()];
                              lInterchangeMfg[0] = (String) lPopupVector.get(0);
                              WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(
                                  lInterchangeMfg);
                              // The result stays null on this path.
                              populate(true, false);
                            }
                            else
                            {
                              WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                              this.isPopupReturnedSuccessfully = false;
                              // Both the popup's return value and the flag set during the call are
                              // required.
                              if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                              {
                                if (WHUtility.isNotNull(lWHPartsResultState
                                    .getGAllProductLineInterchangeData()))
                                {

                                  WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                                  lWHAllProductLineInterchangeData = lWHPartsResultState
                                      .getGAllProductLineInterchangeData();

                                  if (pIsInitialLoading)
                                  {
                                    // Re-Init data.
                                    lWHAllProductLineInterchangeData.resetData();
                                  }

                                  if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                                  {
                                    // Last fetch of this branch.
                                    lFetchedData = lWHAllProductLineInterchangeData.getData();
                                    isDataFetchedInView = true;
                                  }
                                }
                              }
                            } 
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view"))
    {
      // Primary suppliers start. Only the selected supplier and all lines steps can follow.
      if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
      {
        WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

        lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

        // Reset before the read on initial loading only.
        if (pIsInitialLoading)
        {
          // Re-Init data.
          lWHPrimarySupplierInterchangeData.resetData();
        }

        if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
        {
          // The flag is set even when this returns null.
          lFetchedData = lWHPrimarySupplierInterchangeData.getData();
          isDataFetchedInView = true;
        }
      }

      /* Display a message informing the user there is no data in the
       * Primary Supplier Interchange View.  Do you want to continue with
       * Select Supplier Interchange View?
       *
       * If he wants to continue, then
       *
       * Display a popup listing all suppliers and fetch data for
       * Selected Suppliers View.
       *
       * If no data, display a message informing the user there is no data
       * in the Selected Supplier Interchange View.  Do you want to
       * continue with ALL Lines Interchange View?
       *
       * If he wants to continue, then
       *
       * With a single product line, populate the results screen with it.
       * Otherwise show the product line popup and fetch the
       * ALL Lines Interchange View.
       */

      if (pIsInitialLoading && !pIsSorting)
      {
        // Only a null primary read on an initial, unsorted load triggers the supplier prompt.
        if (WHUtility.isNull(lFetchedData))
        {
          int lContinueConfirmation =
              WHOptionPane
                  .showOptionDialog(
                      WHGlobal.getParentPane(),
                      "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                      "Results", 0,
                      3,
                      new String[] { "     Yes     ", "     No     " }, "Yes");

          // Yes opens the supplier popup; any other answer returns null with the view unchanged.
          if (lContinueConfirmation == 0)
          {
            if (pIsInitialLoading && !pIsSorting)
            {

              WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
              // The flag is cleared so that only this popup's call can set it.
              this.isPopupReturnedSuccessfully = false;
              if (lWHSupplierDataPopupGUI.showAllSuppliers())
              {

                if (this.isPopupReturnedSuccessfully)
                {
                  WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                      "selected_supplier_view");
                  setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                  // A missing selected supplier holder leaves the result null, which leads to the
                  // all lines prompt below.
                  if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
                  {

                    WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

                    lWHSelectedSupplierInterchangeData = lWHPartsResultState
                        .getGSelectedSupplierInterchangeData();

                    if (pIsInitialLoading)
                    {
                      // Re-Init data.
                      lWHSelectedSupplierInterchangeData.resetData();
                    }

                    if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                    {
                      lFetchedData = lWHSelectedSupplierInterchangeData.getData();
                      isDataFetchedInView = true;
                    }

                  }
                }
                else
                {
                  // Returns null at once when the popup returned true without setting the flag.
                  return lFetchedData;
                }
              }
              // The flags are unchanged since the outer check, so only the null result decides.
              if (pIsInitialLoading && !pIsSorting)
              {
                if (WHUtility.isNull(lFetchedData))
                {
                  lContinueConfirmation =
                      WHOptionPane
                          .showOptionDialog(
                              WHGlobal.getParentPane(),
                              "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                              "Results", 0,
                              3,
                              new String[] { "     Yes     ", "     No     " }, "Yes");

                  if (lContinueConfirmation == 0)
                  {
                    // Counts the popup vector entries once the user agrees to all lines.
                    int lRecordCount = 0;
                    lWHPartsResultState.setCurrentView("all_products_view");
                    setCurrentPricing(getDefaultPricing("all_products_view"));
                    Vector lPopupVector = lWHPartsResultState.getPopupVector();
                    lRecordCount = lPopupVector.size();
                    // Exactly one entry is selected directly and populate is called; otherwise the
                    // picker popup decides.
                    if (lRecordCount == 1)
                    {
                      String[] lInterchangeMfg = new String[lPopupVector.size()];
                      lInterchangeMfg[0] = (String) lPopupVector.get(0);
                      WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(lInterchangeMfg);
                      populate(true, false);
                    }
                    else
                    {
                      WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                      this.isPopupReturnedSuccessfully = false;
                      // Nothing is fetched unless the picker returned true and set the flag.
                      if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                      {
                        if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
                        {

                          WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                          lWHAllProductLineInterchangeData = lWHPartsResultState
                              .getGAllProductLineInterchangeData();

                          if (pIsInitialLoading)
                          {
                            // Re-Init data.
                            lWHAllProductLineInterchangeData.resetData();
                          }

                          if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                          {
                            // Whatever this returns ends the branch.
                            lFetchedData = lWHAllProductLineInterchangeData.getData();
                            isDataFetchedInView = true;
                          }
                        }
                      }
                    }            
                  }
                }
              }
            }
          }
        }
      }
    }
    else if (WHUtility.isEqual(lCurrentView, "selected_supplier_view"))
    {

      // Selected suppliers start. No supplier popup is shown on this path, and only the all lines
      // step can follow.
      if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
      {
        WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

        lWHSelectedSupplierInterchangeData = lWHPartsResultState.getGSelectedSupplierInterchangeData();

        // The reset happens on initial loading only; sorting keeps the holder's current data.
        if (pIsInitialLoading)
        {
          // Re-Init data.
          lWHSelectedSupplierInterchangeData.resetData();
        }

        if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
        {
          lFetchedData = lWHSelectedSupplierInterchangeData.getData();
          // The flag is set even if the selected supplier holder returned null.
          isDataFetchedInView = true;
        }

      }

      /* Display a message informing the user there is no data in the
       * Selected Supplier Interchange View.  Do you want to
       * continue with ALL Lines Interchange View?
       *
       * If he wants to continue, then
       *
       * With a single product line, populate the results screen with it.
       * Otherwise show the product line popup and fetch the
       * ALL Lines Interchange View.
       */
      // Display a message if none of the suppliers has data
      if (pIsInitialLoading && !pIsSorting)
      {
        // A null selected supplier read on an initial, unsorted load offers all lines.
        if (WHUtility.isNull(lFetchedData))
        {
          int lContinueConfirmation =
              WHOptionPane
                  .showOptionDialog(
                      WHGlobal.getParentPane(),
                      "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                      "Results", 0,
                      3,
                      new String[] { "     Yes     ", "     No     " }, "Yes");

          // Any answer other than the Yes index returns null.
          if (lContinueConfirmation == 0)
          {
            int lRecordCount = 0;
            // The switch goes through the local state, then pricing is reset for
            // all_products_view.
            lWHPartsResultState.setCurrentView("all_products_view");
            setCurrentPricing(getDefaultPricing("all_products_view"));
            Vector lPopupVector = lWHPartsResultState.getPopupVector();
            lRecordCount = lPopupVector.size();
            // With one entry, that entry becomes the selection without a popup. For example, a
            // popup vector of size 1 yields a one-element array.
            if (lRecordCount == 1)
            {
              String[] lInterchangeMfg = new String[lPopupVector.size()];
              lInterchangeMfg[0] = (String) lPopupVector.get(0);
              WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(lInterchangeMfg);
              // populate is called here and lFetchedData is left null, so null is returned.
              populate(true, false);
            }
            else
            {
              WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
              this.isPopupReturnedSuccessfully = false;
              // The picker must return true and set the flag during the call.
              if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
              {
                if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
                {

                  WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                  lWHAllProductLineInterchangeData = lWHPartsResultState.getGAllProductLineInterchangeData();

                  if (pIsInitialLoading)
                  {
                    // Re-Init data.
                    lWHAllProductLineInterchangeData.resetData();
                  }

                  if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                  {
                    // Final read of the chain on this path.
                    lFetchedData = lWHAllProductLineInterchangeData.getData();
                    isDataFetchedInView = true;
                  }
                }
              }
            }
          }
        }
      }
    }
    else if (WHUtility.isEqual(lCurrentView, "all_products_view"))
    {

      // All product lines start. This is the end of the chain, so a null result is returned as is,
      // with no dialog even on initial loading.
      if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
      {

        WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
        lWHAllProductLineInterchangeData = lWHPartsResultState.getGAllProductLineInterchangeData();

        // On initial loading the holder is reset before it is read.
        if (pIsInitialLoading)
        {
          // Re-Init data.
          lWHAllProductLineInterchangeData.resetData();
        }

        if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
        {
          // This result is returned directly; the state's product selection is not touched in this
          // branch.
          lFetchedData = lWHAllProductLineInterchangeData.getData();
          isDataFetchedInView = true;
        }
      }
    }
    // The single exit for all paths except the early returns after a supplier popup that returned
    // true without setting the flag. Null means no data was fetched, the user declined a prompt,
    // or the view name matched no branch.
    return lFetchedData;
  }

}
