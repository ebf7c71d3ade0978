/*
 * Builds and drives the results screen. whenLoad reads layout settings from the result layout
 * manager and tints the content pane while it builds the main panel, the two "No Data Found"
 * panels and a new content area. It then picks the session's result state and calls populate.
 * fetchData pulls rows from that state, branching on the catalog ("interchange" or "catalog") and
 * on the current lookup's type of result data, and the check helpers unwrap each data holder's
 * rows and record its fetched flag. setNoDataFoundPanel swaps either side of the split pane
 * between a result table and an empty-result panel, and whenUnLoad cleans up and hides the pane.
 */
package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHCosmeticManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState;
import org.wh.client.frontend.applicationstate.WHSubGroupAllProductsData;
import org.wh.client.frontend.applicationstate.WHSubGroupStockedData;
import org.wh.client.frontend.applicationstate.WHSubGroupSupplierViewData;
import org.wh.client.frontend.interchange.WHInterchangeMenuGUI;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

/**
 * Results screen. Handles loading and unloading the screen, setting up its
 * panels and layout, choosing the data to show, and checking fetched data
 * from the various result states.
 */
public class WHResultsGUI extends WHChildPane {

    /**
     * View of this scroll pane's viewport, created again on every whenLoad with a preferred size
     * of 750x350; the content area sits in its centre.
     */
    private JPanel gResultsMainPanel = null;
    /**
     * Holds the split pane, header and both tables; whenLoad replaces it with a new instance, and
     * setNoDataFoundPanel does nothing while it is null.
     */
    public WHContentAreaGUI gWHContentAreaGUI = null;
    /**
     * Chosen by getResultState; fetchData casts it to the parts, labor or service interval state
     * according to the catalog and lookup type, so a state of another type there throws
     * ClassCastException.
     */
    private WHResultState gWHResultState = null;

    //Displays No Data Found message if no records exists
    private JPanel gNoDataFoundPanel = null;
    /**
     * Centred label inside gNoDataFoundPanel, which fills the parts (left) side of the split pane
     * when there are no rows.
     */
    private JLabel gNoDataFoundLabel = null;

    /**
     * Given a BorderLayout and the secondary "RESULT SCREEN" cosmetic on each load.
     */
    private JPanel gServiceIntervalPanel = null;

    // labor tab
    private JLabel gLaborNoDataFoundLabel = null;

    /**
     * A single listener shared by the parts and labor tables through addListener.
     */
    private WHResultFocusListener gWHResultFocusListener = null;

    /* format (URL or HTML) of the part detail columns */
    private boolean isPartDetailURL = false;
    /**
     * Set from getProductInfoFormat2 with the same mapping as isPartDetailURL: false only for a
     * trimmed "HTML" in any case, true for anything else, and left unchanged when the value is
     * null.
     */
    private boolean isPartDetail_2URL = false;

    /* configured width of the part no column */
    private int gPartNoDBColWidth = 0;

    /**
     * Read from the "Part Description" config parameter on load and replaced by whatever the
     * layout manager returns, null included.
     */
    private String gPartDescriptionToolTip = "";
    /**
     * Read from the "Part Detail" config parameter in the same way.
     */
    private String gPartDetailToolTip = "";

    /**
     * When it is non-null after populate, whenLoad asks it to set its button label and key.
     */
    public WHServiceIntervalsWorkAreaGUI gWHServiceIntervalsWorkAreaGUI = null;
    /**
     * Copied from the content area on load, together with its model in gWHCustomTableModel, so
     * other code can reach the parts table through this pane.
     */
    public WHCustomTable gWHCustomTable = null;
    public WHCustomTableModel gWHCustomTableModel = null;
    /**
     * While true, fetchData skips the parts branch and returns null; it is set from a data
     * holder's fetched flag.
     */
    public boolean isDataFetchedInView = false;
    /**
     * Labor table and model, copied from the content area in the same way as the parts table.
     */
    public WHCustomTable gLaborWHCustomTable = null;
    public WHCustomTableModel gLaborWHCustomTableModel = null;
    /**
     * Set from the labor data's fetched flag in fetchData's labor branch.
     */
    public boolean isLaborDataFetchedInView = false;
    /**
     * Placed on the right side of the split pane when there are no labor rows.
     */
    public JPanel gLaborNoDataFoundPanel = null;


    /**
     * This gets called in when the result screen is loaded for the first time.
     * This method calls populate method which does the job of populating the
     * data on the screen
     */
    @Override
    public boolean whenLoad() throws Exception {
        // The instanceof test guards the cast below, so the disclaimer is blanked only when the
        // menu pane really is the interchange menu and a content pane exists.
        if (WHFrontEndSession.getCurrentCatalog().equals("interchange")
                && WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane())
                && WHGlobal.getParentPane().getWhMenuPane() instanceof WHInterchangeMenuGUI) {

            // clear the disclaimer in the interchange menu
            ((WHInterchangeMenuGUI) WHGlobal
                    .getParentPane().getWhMenuPane()).gDisclaimerText.setText("");
        }

        // For the catalog with an earlier content area, its header panel is removed, and the
        // header label is re-added under a BorderLayout; the FlowLayout set just before is
        // replaced at once.
        if (WHFrontEndSession.getCurrentCatalog().equals("catalog")
                && WHUtility.isNotNull(gWHContentAreaGUI)) {

            gWHContentAreaGUI.remove(gWHContentAreaGUI.gHeaderPanel);
            (gWHContentAreaGUI.gHeaderPanel).setLayout(new FlowLayout());
            (gWHContentAreaGUI.gHeaderPanel).setLayout(new BorderLayout());
            (gWHContentAreaGUI.gHeaderPanel).add(gWHContentAreaGUI.gHeaderLabel);
        }

        // With no result layout manager, the whole block is skipped and the split window flag,
        // format flags, column width and tool tips keep their current values.
        if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {

            String lIsSplitWindowValue = "";

            lIsSplitWindowValue = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("DISPLAY SPLIT WINDOW");

            // Only "Y" in any case turns split window on; any other value leaves the flag as it
            // was rather than clearing it.
            if (WHUtility.isNotNull(lIsSplitWindowValue) && (lIsSplitWindowValue.equalsIgnoreCase("Y"))) {
                // set split window flag
                setIsSplitWidow(true);
            }

            /* to set the format (URL or HTML) of Part Detail column */
            String lProductInfoFormat = "URL";
            // The "URL" default is overwritten at once, so only a non-null value changes
            // isPartDetailURL: " html " trims to "html" and gives false, while "URL" or "XML"
            // gives true.
            lProductInfoFormat = WHStaticData.getGWHResultLayoutManager().getProductInfoFormat();

            if (WHUtility.isNotNull(lProductInfoFormat)) {

                lProductInfoFormat = lProductInfoFormat.trim();

                if (lProductInfoFormat.equalsIgnoreCase("HTML")) {
                    isPartDetailURL = false;
                } else if (lProductInfoFormat.equalsIgnoreCase("URL")) {
                    isPartDetailURL = true;
                } else {
                    isPartDetailURL = true;
                }
            }

            String lProductInfoFormat_2 = "URL";
            // Same mapping for the second part detail column.
            lProductInfoFormat_2 = WHStaticData.getGWHResultLayoutManager().getProductInfoFormat2();

            if (WHUtility.isNotNull(lProductInfoFormat_2)) {

                lProductInfoFormat_2 = lProductInfoFormat_2.trim();
                if (lProductInfoFormat_2.equalsIgnoreCase("HTML")) {
                    isPartDetail_2URL = false;
                } else if (lProductInfoFormat_2.equalsIgnoreCase("URL")) {
                    isPartDetail_2URL = true;
                } else {
                    isPartDetail_2URL = true;
                }
            }
            /* end: to set the format of Part Detail column */

            String lPartNoColWidth = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("PART NO COLUMN WIDTH");

            // Parsed as a decimal int; a value such as "120px" throws NumberFormatException, which
            // leaves whenLoad because this code lies outside the try block.
            if (WHUtility.isNotNull(lPartNoColWidth)) {
                gPartNoDBColWidth = Integer.parseInt(lPartNoColWidth);
            }

            // tool tip for part description and part detail
            gPartDescriptionToolTip = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("Part Description");

            // Config parameter names are passed exactly as the layout manager stores them, case
            // and spaces included.
            gPartDetailToolTip = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("Part Detail");
            // end: tool tip for part description and part detail

        }

        /*
         * Set the background colour of the content pane with the secondary
         * cosmetic of 'RESULT SCREEN' while the screen is built
         */
        Color lContentPaneBGColor = null;
        // The current background is saved first so the finally block can restore it; the secondary
        // "RESULT SCREEN" colour shows only while the screen is built.
        if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())) {

            lContentPaneBGColor = WHGlobal.getParentPane().getContentPane().getBackground();

            HashMap lCosmeticPrimaryInfoForContentPane = null;
            WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();
            // The secondary cosmetics of the screen are narrowed by getComponentCosmetic to the
            // entries for the "RESULT SCREEN" component.
            lCosmeticPrimaryInfoForContentPane =
                lWHCosmeticManager.getAllCosmeticForScreen(
                        "RESULT SCREEN",
                        WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
            HashMap lPrimaryContentPaneMap =
                getComponentCosmetic(
                    lCosmeticPrimaryInfoForContentPane,
                    "RESULT SCREEN");
            // The colour is applied only when the map has a non-null COMPONENT_BGCOLOR entry, and
            // that entry must be a Color or the cast throws.
            if (WHUtility.isNotNull(lPrimaryContentPaneMap)
                    && lPrimaryContentPaneMap.containsKey("COMPONENT_BGCOLOR")
                    && WHUtility.isNotNull(lPrimaryContentPaneMap.get("COMPONENT_BGCOLOR"))) {

                Color lPrimaryContentPaneBGColor =
                    (Color) lPrimaryContentPaneMap.get("COMPONENT_BGCOLOR");
                WHGlobal.getParentPane().getContentPane().setBackground(lPrimaryContentPaneBGColor);
            }
        }

        // Everything in this block is rebuilt on each load, dropping panels and the content area
        // from an earlier load.
        try {
            gResultsMainPanel = new JPanel();
            gResultsMainPanel.setPreferredSize(new Dimension(750, 350));
            gResultsMainPanel.setLayout(new BorderLayout());

            // Scroll bars appear only when the main panel does not fit in the viewport.
            setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            getViewport().setView(gResultsMainPanel);

            // For parts data
            gNoDataFoundPanel = new JPanel();
            gNoDataFoundLabel = new JLabel("No Data Found");
            gNoDataFoundLabel.setHorizontalAlignment(JLabel.CENTER);
            gNoDataFoundPanel.setLayout(new BorderLayout());
            gNoDataFoundPanel.add(gNoDataFoundLabel, BorderLayout.CENTER);

            // For labor data
            gLaborNoDataFoundPanel = new JPanel();
            gLaborNoDataFoundLabel = new JLabel("No Data Found");
            gLaborNoDataFoundLabel.setHorizontalAlignment(JLabel.CENTER);
            gLaborNoDataFoundPanel.setLayout(new BorderLayout());
            gLaborNoDataFoundPanel.add(gLaborNoDataFoundLabel, BorderLayout.CENTER);

            // For Service Interval data
            gServiceIntervalPanel = new JPanel();
            gServiceIntervalPanel.setLayout(new BorderLayout());

            // The content area must exist before addListener runs and before the table fields are
            // copied from it; this pane is passed to its constructor.
            gWHContentAreaGUI = new WHContentAreaGUI(this);
            addListener();
            // The result state is chosen before populate runs, so fetchData reads the state of the
            // current lookup or interchange result.
            getResultState();

            gWHCustomTable = gWHContentAreaGUI.gWHCustomTable;
            gWHCustomTableModel = gWHContentAreaGUI.gWHCustomTable.getTableModel();

            gLaborWHCustomTable = gWHContentAreaGUI.gLaborWHCustomTable;
            gLaborWHCustomTableModel = gWHContentAreaGUI.gLaborWHCustomTable.getTableModel();

            gResultsMainPanel.add(gWHContentAreaGUI, BorderLayout.CENTER);

            /* set the UI of different panels */
            WHUIRenderer.setUI(gNoDataFoundPanel,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            // Both "No Data Found" panels, the service interval panel and this pane all get the
            // same secondary cosmetic.
            WHUIRenderer.setUI(gLaborNoDataFoundPanel,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            WHUIRenderer.setUI(gServiceIntervalPanel,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            WHUIRenderer.setUI(this,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            // Done after the cosmetics are applied, so the parent pane takes the main panel's
            // final background.
            WHGlobal.getParentPane().setBackground(gResultsMainPanel.getBackground());
            // Runs only once the tables, their models and the result state are in place.
            populate(true, false);

            /* set the label and key of the service interval button */
            if (WHUtility.isNotNull(gWHServiceIntervalsWorkAreaGUI)) {
                // Done after populate, and only when a service intervals work area exists.
                gWHServiceIntervalsWorkAreaGUI.setButtonLabelAndKey();
            }
        } catch (Exception pException) {
            // Any failure while building is logged, and whenLoad still returns true to its caller.
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
                                                               pException);
            return true;

        }
        finally
        {
            // reset the content pane color
            if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())
                    && WHUtility.isNotNull(lContentPaneBGColor)) {
                // Runs on success and on failure alike; it is skipped when no colour was saved
                // because there was no content pane.
                WHGlobal.getParentPane().getContentPane().setBackground(lContentPaneBGColor);
            }
        }
        // whenLoad always reports the load as done; a failure is visible only in the log or as an
        // exception thrown before the try block.
        return true;
    }

    /**
     * removeListeners is called on each table before the shared focus listener is added; both
     * tables must already exist in the content area, or this throws NullPointerException.
     */
    public void addListener() {
        removeListeners(gWHContentAreaGUI.gWHCustomTable);
        removeListeners(gWHContentAreaGUI.gLaborWHCustomTable);
        gWHContentAreaGUI.gWHCustomTable.addFocusListener(gWHResultFocusListener);
        gWHContentAreaGUI.gLaborWHCustomTable.addFocusListener(gWHResultFocusListener);
    }

    /**
     * Shows either the "No Data Found" panel or the result table on the parts
     * (left) or labor (right) side of the split pane.
     */
    public void setNoDataFoundPanel(boolean pIsNoDataFound, boolean pIsPartsData) {
        // Nothing is swapped or repainted before a content area exists.
        if (WHUtility.isNotNull(gWHContentAreaGUI)) {
            if (pIsNoDataFound) {
                if (pIsPartsData) {
                    // The empty-result panel takes the parts (left) side of the split pane.
                    gNoDataFoundPanel.setVisible(true);
                    gNoDataFoundPanel.validate();
                    gWHContentAreaGUI.gSplitPane.setLeftComponent(gNoDataFoundPanel);
                } else {
                    // The labor empty-result panel takes the right side of the split pane.
                    gLaborNoDataFoundPanel.setVisible(true);
                    gLaborNoDataFoundPanel.validate();
                    gWHContentAreaGUI.gSplitPane.setRightComponent(gLaborNoDataFoundPanel);
                }
            } else {
                if (pIsPartsData) {
                    // With parts rows, the left side goes back to the parts table's scroll pane.
                    gWHContentAreaGUI.gSplitPane.setVisible(true);
                    gWHContentAreaGUI.gSplitPane.validate();
                    gWHContentAreaGUI.gSplitPane.setLeftComponent(gWHContentAreaGUI.gScrollPane);
                } else {
                    gLaborNoDataFoundPanel.setVisible(true);
                    gLaborNoDataFoundPanel.validate();
                    // With labor rows, the right side goes back to the labor table's scroll pane.
                    gWHContentAreaGUI.gSplitPane.setRightComponent(gWHContentAreaGUI.gLaborScrollPane);
                }
            }
            // The content area is validated and repainted after the swap so the split pane lays
            // out its new component.
            gWHContentAreaGUI.setVisible(true);
            gWHContentAreaGUI.validate();
            gWHContentAreaGUI.repaint();
        }
    }

    /**
     * This gets called when the result screen is Unloaded from the client
     * window.
     */
    @Override
    public boolean whenUnLoad() throws Exception {
        // Resources are released before the pane is hidden.
        resourceClean();
        setVisible(false);
        return true;
    }

    /**
     * The table and model fields keep pointing at the old content area's tables until whenLoad
     * copies them again.
     */
    public void setWHContentAreaGUI(WHContentAreaGUI pWHContentAreaGUI) {
        gWHContentAreaGUI = pWHContentAreaGUI;
    }

    public WHContentAreaGUI getWHContentAreaGUI() {
        return gWHContentAreaGUI;
    }

    /**
     * Interchange takes the session's parts result state; catalog takes the current lookup's state
     * only when the queue, the lookup and its state all exist; in any other case gWHResultState
     * keeps its earlier value, which may be null.
     */
    private void getResultState() {

        if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
            gWHResultState = WHFrontEndSession.getLWHPartsResultState();
        } else if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog")
                && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
                && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
            WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
            if (WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                gWHResultState = lCurrentLookup.getResultState();
            }
        }
    }

    /**
     * Returns null when no rows apply. The parts side is read only while isDataFetchedInView is
     * false and a result state exists, whereas the labor side is read on every call.
     */
    private Vector fetchData(boolean pIsInitialLoading, boolean pIsSorting, boolean pIsPartsData) throws Exception {

        Vector lFetchedData = null;

        if (pIsPartsData) {
            if (!isDataFetchedInView && WHUtility.isNotNull(gWHResultState)) {
                // Interchange catalog
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                        && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {

                    // Matches getResultState, which for interchange took the session's parts
                    // result state.
                    WHPartsResultState lWHPartsResultState = (WHPartsResultState) gWHResultState;
                    lFetchedData = fetchInterchangeResult(pIsInitialLoading,
                            pIsSorting,
                            lWHPartsResultState);
                } else {
                    // The lookup's type of result data picks the branch: "parts_data",
                    // "service_interval_data" or "labor_data"; any other type leaves the result
                    // null.
                    WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())
                            && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "parts_data")) {
                        WHPartsResultState lWHPartsResultState = (WHPartsResultState) gWHResultState;

                        // fetch parts data to be set on GUI
                        lFetchedData = fetchPartsLaborData(pIsInitialLoading,
                                pIsSorting,
                                lWHPartsResultState);
                    } else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())
                            && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "service_interval_data")) {

                        WHServiceIntervalsData lWHServiceIntervalsData = null;
                        // fetch the service interval data to be set on GUI
                        WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState) gWHResultState;

                        // Service interval rows are read only when the current view is
                        // "service_interval_view" and interval data exists; the data's fetched
                        // flag then goes to isDataFetchedInView.
                        String lCurrentView = lWHServiceIntervalsResultState.getCurrentView();
                        if (lCurrentView.equals("service_interval_view")
                                && WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData())) {

                            lWHServiceIntervalsData = lWHServiceIntervalsResultState.getServiceIntervalData();
                        }
                        if (WHUtility.isNotNull(lWHServiceIntervalsData)) {
                            lFetchedData = lWHServiceIntervalsData.getData();
                            isDataFetchedInView = lWHServiceIntervalsData.getDataFetched();
                        }
                    } else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())
                            && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "labor_data")) {
                        // fetch labor data to be set on GUI
                        WHLaborResultState lWHLaborResultState = (WHLaborResultState) gWHResultState;
                        // Labor lookups use the same fetchPartsLaborData path as parts lookups,
                        // passing the labor result state.
                        lFetchedData = fetchPartsLaborData(pIsInitialLoading,
                                pIsSorting,
                                lWHLaborResultState);
                    }
                }
            }
        } else {
            // Labor data comes from whichever of the parts or labor states is present; a service
            // interval state or null leaves it null, and the method then returns null.
            WHLaborData lWHLaborData = null;
            if (gWHResultState instanceof WHPartsResultState) {

                WHPartsResultState lWHPartsResultState = (WHPartsResultState) gWHResultState;
                lWHLaborData = lWHPartsResultState.getLaborData();

            } else if (gWHResultState instanceof WHLaborResultState) {

                WHLaborResultState lWHLaborResultState = (WHLaborResultState) gWHResultState;
                lWHLaborData = lWHLaborResultState.getLaborData();

            }
            lFetchedData = checkLaborFetchData(lWHLaborData);
            // When labor data exists, its rows replace the value from checkLaborFetchData and its
            // fetched flag goes to isLaborDataFetchedInView.
            if (WHUtility.isNotNull(lWHLaborData)) {
                lFetchedData = lWHLaborData.getData();
                isLaborDataFetchedInView = lWHLaborData.getDataFetched();
            }
        }
        return lFetchedData;
    }

    /**
     * Returns the holder's rows, or null for a null holder; the fetched flag goes to
     * isDataFetchedInView only when the rows are non-null, so null rows leave the flag unchanged.
     * An exception is logged and whatever rows were read so far are returned.
     */
    public Vector checkSubGroupAllProductsFetchData(WHSubGroupAllProductsData pWHSubGroupAllProductsData) {
        Vector lFetchedData = null;
        try {
            if (WHUtility.isNotNull(pWHSubGroupAllProductsData)) {
                lFetchedData = pWHSubGroupAllProductsData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHSubGroupAllProductsData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps as checkSubGroupAllProductsFetchData, applied to supplier view data.
     */
    public Vector checkSubGroupSupplierFetchData(WHSubGroupSupplierViewData pWHSubGroupSupplierViewData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHSubGroupSupplierViewData)) {
                lFetchedData = pWHSubGroupSupplierViewData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHSubGroupSupplierViewData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps applied to stocked sub-group data.
     */
    public Vector checkSubGroupStockedFetchData(WHSubGroupStockedData pWHSubGroupStockedData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHSubGroupStockedData)) {
                lFetchedData = pWHSubGroupStockedData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHSubGroupStockedData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps applied to parts data.
     */
    public Vector checkPartsFetchData(WHPartsData pWHPartsData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHPartsData)) {
                lFetchedData = pWHPartsData.getData();
                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHPartsData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps applied to labor data; like the other helpers it writes the fetched flag to
     * isDataFetchedInView, not to isLaborDataFetchedInView.
     */
    public Vector checkLaborFetchData(WHLaborData pWHLaborData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHLaborData)) {
                lFetchedData = pWHLaborData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHLaborData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }
}
