/*
 * Refreshes the results pane: it fetches part rows, decides whether a split window also shows the
 * labor pane, rebuilds the tables, picks the sell line and a view object from the current view
 * name, then optionally fetches labor rows and builds a second labor view. Scroll adjustment
 * listeners are removed before tables are rebuilt and re-added in the finally block, so they come
 * back even on an exception or an early return. WHGlobal.eventStart and eventEnd bracket the whole
 * run, and isInitialLoad stays true only while populate is running.
 */
package org.wh.client.frontend.result.view;
import java.util.Vector;
import javax.swing.JPanel;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHResultGridActionListener;
import org.wh.client.frontend.result.view.allproductsview.WHAllProductsView;
import org.wh.client.frontend.result.view.laborview.WHLaborView;
import org.wh.client.frontend.result.view.serviceintervalsview.WHServiceIntervalsView;
import org.wh.client.frontend.result.view.stockedview.WHStockedView;
import org.wh.client.frontend.result.view.supplierview.WHSupplierView;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane {

    /**
     * Parent panel that the service interval panel is added to, at its "South" position, when the
     * service interval view is active.
     */
    private JPanel gResultsMainPanel = null;
    public WHContentAreaGUI gWHContentAreaGUI = null;
    private Vector gOriginalData = null;
    /**
     * Shallow copy of the last part fetch; it is cleared before each fetch so a null result leaves
     * it null rather than holding stale rows.
     */
    private Vector gFetchedData = null;
    private WHResultState gWHResultState = null;
    private JPanel gServiceIntervalPanel = null;
    private Vector gLaborOriginalData = null;
    /**
     * Shallow copy of the last labor fetch; it is filled only when the labor pane is shown in a
     * split window.
     */
    private Vector gLaborFetchedData = null;
    /**
     * Catalog and view remembered after a view object is built; they are updated only when the
     * current view name is non-null.
     */
    private String gPreviousCatalog = "";
    private String gPreviousView = "";
    /**
     * View object for the main pane, replaced on each populate according to the current view name.
     */
    private WHResultBaseView gWHResultBaseView = null;
    public WHServiceIntervalsWorkAreaGUI gWHServiceIntervalsWorkAreaGUI = null;
    public WHCustomTable gWHCustomTable = null;
    public boolean isDataFetchedInView = false;
    /**
     * Set true at the start of populate and reset to false in its finally block, so other code can
     * tell that a populate is in progress.
     */
    public boolean isInitialLoad = false;
    public WHCustomTable gLaborWHCustomTable = null;
    public boolean isLaborDataFetchedInView = false;
    /**
     * Labor view for the split-window labor pane, created only after a successful labor
     * repopulate.
     */
    public WHResultBaseView gLaborWHResultBaseView = null;
    public WHResultGridActionListener gWHResultGridActionListener = null;

    /**
     * Fetches the part results (and, in split window mode, the labor results) and
     * refreshes the result panes, sell lines and views.
     */
    public void populate(boolean pIsInitialLoading, boolean pIsSorting) {
        // Declared outside the try so the finally block re-adds the labor scroll listener only
        // when it was actually removed.
        boolean lIsLaborResultShown = false;
        long lWhStartTimeOfProcess = System.currentTimeMillis();
        try {
            WHGlobal.eventStart();

            isInitialLoad = true;

            String lCurrentView = "";
            boolean lIsCurrentViewParts = false;

            // Only an initial load clears the fetched flag; sorting and other reloads keep its
            // previous value.
            if (pIsInitialLoading) {
                isDataFetchedInView = false;
            }
            getResultState();
            gFetchedData = null;

            WHClientEnvProperties.getClientLogger().writeInfo(this.getClass().getName(), "Started fetching Part results >>");

            // The third argument is true for part results here and false for the labor fetch
            // below.
            Vector lFetchData = this.fetchData(pIsInitialLoading, pIsSorting, true);
            WHClientEnvProperties.getClientLogger().writeInfo(this.getClass().getName(), " << Part results have arrived ");

            if (WHUtility.isNotNull(lFetchData)) {
                // Vector.clone makes a shallow copy, so the stored vector is separate from the
                // returned one while the row elements stay shared.
                gFetchedData = (Vector) lFetchData.clone();
            }
            // In the "catalog" catalog the view comes from the current lookup's result state, and
            // any of the five parts views marks the view as parts; for example "stocked_full_view"
            // sets the flag, while "labor_view" leaves it false.
            if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog"))) {
                if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())
                && WHUtility.isNotNull(((WHLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getResultState())) {
                    WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
                    gWHResultState = (WHResultState) (lCurrentLookup).getResultState();
                    if (WHUtility.isNotNull(gWHResultState.getCurrentView())) {
                        lCurrentView = gWHResultState.getCurrentView();
                    }
                    if (WHUtility.isNotNull(lCurrentView)
                        && (WHUtility.isEqual(lCurrentView, "all_products_view") || WHUtility.isEqual(lCurrentView, "stocked_view") 
                         || WHUtility.isEqual(lCurrentView, "stocked_full_view") || WHUtility.isEqual(lCurrentView, "primary_supplier_view")
                         || WHUtility.isEqual(lCurrentView, "selected_supplier_view"))) {
                        lIsCurrentViewParts = true;
                    }
                }
            } else if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHFrontEndSession.getCurrentCatalog().equals("interchange"))) {
                // The interchange catalog takes its view from the session's parts result state
                // instead of the lookup.
                lCurrentView = WHFrontEndSession.getLWHPartsResultState().getCurrentView();
            }
            // The labor pane is shown only in a split window with a parts view outside the
            // interchange catalog; in every other case the flag stays false.
            if (getIsSplitWidow()) {
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHFrontEndSession.getCurrentCatalog().equals("interchange"))) {
                    lIsLaborResultShown = false;
                } else if (lIsCurrentViewParts) {
                    lIsLaborResultShown = true;
                }
            }

            // Listeners are detached before the tables are rebuilt and restored in the finally
            // block.
            this.removeAdjustmentListener();
            if (lIsLaborResultShown) {
                this.removeLaborAdjustmentListener();
            }

            // Outside a split window the flag is always false here, so the labor pane is hidden.
            if (!getIsSplitWidow()) {
                gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
            } else {
                // In a split window the pane is toggled only on an initial load that is not a
                // sort. It is hidden for interchange or for a non-parts view, and shown when the
                // labor flag is set.
                if ((pIsInitialLoading) && (!pIsSorting)) {
                    if (!lIsLaborResultShown) {
                        if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHFrontEndSession.getCurrentCatalog().equals("interchange"))) {
                            gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
                        } else if (WHUtility.isNotNull(lCurrentView)
                            && !(WHUtility.isEqual(lCurrentView, "all_products_view") || WHUtility.isEqual(lCurrentView, "stocked_view") 
                             || WHUtility.isEqual(lCurrentView, "stocked_full_view") || WHUtility.isEqual(lCurrentView, "primary_supplier_view")
                             || WHUtility.isEqual(lCurrentView, "selected_supplier_view"))) {
                            gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
                        }
                    } else {
                        gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
                    }

                }
            }

            // A false result ends populate early; the finally block still re-adds listeners, ends
            // the event and logs the time.
            if (!rePopulate(true, true)) {
                return;
            }

            // Sell line choice: interchange uses parts; service_interval_view uses the service
            // interval line; otherwise "labor_view" gives the labor line and other views give the
            // parts line. This holds for both parts_data and labor_data, and any other result type
            // leaves the sell line unchanged.
            if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange"))) {
                setSellLine("parts_sell_line");
            } else if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())
            && WHUtility.isNotNull(((WHLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getResultState())) {
                WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
                gWHResultState = (WHResultState) (lCurrentLookup).getResultState();
                lCurrentView = "";
                if (WHUtility.isNotNull(gWHResultState.getCurrentView())) {
                    lCurrentView = gWHResultState.getCurrentView();
                }
                if (WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                    // The work area is created once and reused on later populates.
                    if (WHUtility.isNull(gWHServiceIntervalsWorkAreaGUI)) {
                        gWHServiceIntervalsWorkAreaGUI = new WHServiceIntervalsWorkAreaGUI(this);
                    }
                    gServiceIntervalPanel.add(gWHServiceIntervalsWorkAreaGUI, "Center");
                    setSellLine("service_interval_sell_line");
                    gResultsMainPanel.add(gServiceIntervalPanel, "South");
                    gResultsMainPanel.setVisible(true);
                    gResultsMainPanel.validate();
                } else {
                    // Leaving the service interval view detaches the work area so it no longer
                    // shows in the panel.
                    if (WHUtility.isNotNull(gWHServiceIntervalsWorkAreaGUI) && WHUtility.isNotNull(gServiceIntervalPanel)) {
                        gServiceIntervalPanel.remove(gWHServiceIntervalsWorkAreaGUI);
                    }
                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())) {
                        if (WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "parts_data")) {
                            if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                                setSellLine("labor_sell_line");
                            } else {
                                setSellLine("parts_sell_line");
                            }
                        } else if (WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "labor_data")) {
                            if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                                setSellLine("labor_sell_line");
                            } else {
                                setSellLine("parts_sell_line");
                            }
                        }
                    }

                }
            }

            // The view object is chosen from the view name: both stocked views share WHStockedView
            // and both supplier views share WHSupplierView. An unmatched name keeps the previous
            // gWHResultBaseView.
            if (WHUtility.isNotNull(gWHResultState)) {
                lCurrentView = gWHResultState.getCurrentView();

                if (WHUtility.isNotNull(lCurrentView)) {
                    if (WHUtility.isEqual(lCurrentView, "all_products_view")) {
                        gWHResultBaseView = new WHAllProductsView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "stocked_view")) {
                        gWHResultBaseView = new WHStockedView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "stocked_full_view")) {
                        gWHResultBaseView = new WHStockedView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view") || WHUtility.isEqual(lCurrentView, "selected_supplier_view")) {
                        gWHResultBaseView = new WHSupplierView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                        gWHResultBaseView = new WHServiceIntervalsView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                        // The flag is false here for the main pane and true for the split-window
                        // labor pane below.
                        gWHResultBaseView = new WHLaborView(this, false);
                    }
                    gPreviousCatalog = WHFrontEndSession.getCurrentCatalog();
                    gPreviousView = lCurrentView;
                }
            }

            // The labor fetch follows the part fetch: on an initial load it clears its fetched
            // flag, then nulls, fetches and shallow-copies the rows before repopulating.
            if (lIsLaborResultShown) {
                if (pIsInitialLoading) {
                    isLaborDataFetchedInView = false;
                }
                gLaborFetchedData = null;

                Vector lLaborFetchData = this.fetchData(pIsInitialLoading, pIsSorting, false);
                if (WHUtility.isNotNull(lLaborFetchData)) {
                    gLaborFetchedData = (Vector) lLaborFetchData.clone();
                }

                // The second argument is false for the labor table, matching the labor fetch; a
                // failure ends populate early.
                if (!rePopulate(true, false)) {
                    return;
                }
                gLaborWHResultBaseView = new WHLaborView(this, true);
            }

            // Renderers are applied only when original part data exists, and for the labor view
            // only when both the view and its original data exist.
            if (WHUtility.isNotNull(gOriginalData)) {
                gWHResultBaseView.setTableColumnRenderers();
            }
            // Column widths are set with true for the part table and false for the labor table.
            this.setColumnWidthProperty(true);

            if (WHUtility.isNotNull(gLaborWHResultBaseView) && WHUtility.isNotNull(gLaborOriginalData)) {
                gLaborWHResultBaseView.setTableColumnRenderers();
            }
            this.setColumnWidthProperty(false);
            // Focus goes to the first cell, row 0 and column 0, of both tables.
            gWHCustomTable.setInitialFocus(0, 0, true, false);
            gLaborWHCustomTable.setInitialFocus(0, 0, true, false);

            // Grid and result screen listeners are rebound to this pane after the views and tables
            // have been rebuilt.
            if (WHUtility.isNotNull(gWHResultGridActionListener)) {
                gWHResultGridActionListener.setAllListeners(this);
                gWHResultGridActionListener.setAllResultScreenListeners(this);

            }
            gWHContentAreaGUI.resetVerticalScrollBar();
        } catch (Exception pException) {
            // Exceptions are logged and not rethrown, so callers never see a failure from
            // populate.
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        } finally {
            // This runs on success, exception or early return, undoing the listener removal and
            // the isInitialLoad and event state set at the start.
            this.addAdjustmentListener();
            if (lIsLaborResultShown) {
                this.addLaborAdjustmentListener();
            }
            isInitialLoad = false;
            WHGlobal.eventEnd();
            long lWhEndTimeOfProcess = System.currentTimeMillis();

            // Logs the elapsed milliseconds between the start time and the end of this finally
            // block.
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.viewWHResultGUI", "Time Taken For Result Fetch : " + (lWhEndTimeOfProcess - lWhStartTimeOfProcess));

            WHClientEnvProperties.getClientLogger().writeInfo(this.getClass().getName(), " << Part results displayed to the user");
        }
    }

 }
