/*
 * Builds a modal dialog that lists a vehicle's service intervals by mileage, offers a
 * Normal/Severe choice, and preselects the interval row nearest the vehicle's mileage. The
 * constructor runs in a fixed order. The business object is created, the widgets are laid out, and
 * listeners and key bindings are attached. Then fetchMileage picks the severity, populates the
 * interval list, stores previous, next and closest intervals in shared fields, and opens the
 * dialog. Because that dialog is modal, construction does not return until the dialog is closed.
 * Tab and Shift-Tab are bound to commands on the action listener, while the two navigation methods
 * define the focus cycle and resourceClean releases the helpers and disposes the dialog.
 */
package org.wh.client.frontend.serviceintervals;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.components.contentlist.WHContentList;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

/**
 * <p>GUI for Service Interval service business tier.
 * <p>This Service presents a UI where the vehicle's
 * service intervals according to mileage are shown.
 * <p>The vehicle can be normal or severe and this GUI
 * has a Radio button pair for corresponding selection.
 * <p>Behavior of data retrieval is activated through
 * its mouse/key/action Listeners.
 */

public class WHServiceIntervalsGUI extends WHChildPane
{
    JPanel gNormalSeverePanel;
    JPanel gMileagePanel;
    JPanel gButtonsPanel;
    JPanel gMainPanel;
    /**
     * Unlike the other panels, this one is created at field initialization, and it keeps JPanel's
     * default FlowLayout.
     */
    JPanel gHeaderPanel = new JPanel();
    JButton gViewIntevalsButton;
    JLabel gSeverityHeader;
    JLabel gMileageHeader;
    JRadioButton gNormalRadioButton;
    JRadioButton gSevereRadioButton;
    WHContentList gIntervalDataList;
    WHServiceIntervalsMouseListener gWHServiceIntervalsMouseListener;
    WHServiceIntervalsKeyListener gWHServiceIntervalsKeyListener;
    WHServiceIntervalsActionListener gWHServiceIntervalsActionListener;
    private WHServiceIntervalsBusiness gWHServiceIntervalsBusiness;
    /**
     * Mileage of the interval just below the vehicle mileage; 0 means none was found, which the
     * closest-interval calculations treat as absent. These three fields are never reset, so a
     * calculation that does not overwrite one leaves its earlier value.
     */
    long gPreviousInterval = 0;
    /**
     * Mileage of the first interval at or above the vehicle mileage; 0 means none was found.
     */
    long gNextInterval = 0;
    /**
     * Result of calculateClosestInterval; it is used by fetchMileage when the configured default
     * mileage is "CLOSEST".
     */
    long gClosestInterval = 0;
    /**
     * Holds the modal dialog created in fetchMileage; resourceClean hides and disposes it through
     * getParentComponent.
     */
    JDialog gContainer;
    String currentSelection = "0";

    /**
     * Components that receive the Tab and Shift-Tab bindings in registerActionListeners; the
     * interval table is not included because its bindings are added in fetchMileage.
     */
    public Vector guiComponents = new Vector();
    /**
     * The false argument makes the binding fire on key press rather than on release.
     */
    public KeyStroke doTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);
    public KeyStroke doShiftTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK, false);

    /**
     * Created in buildGUI so that only one of the two radio buttons can be selected at a time.
     */
    public ButtonGroup gSeverityButtonGroup = null ;

    /**
     *  <p>Constructs WHChildPane.
     *  <p>Initializes the GUI.
     */
    public WHServiceIntervalsGUI() throws Exception
    {
        super();
        WHGlobal.setJavaUIProcess();
        // jbInit ends by showing the modal dialog, so this call blocks until the user closes it.
        // Exceptions from loading data or parsing the key mapping propagate out of the
        // constructor.
        jbInit();
    }

    /**
    * <p>Calls method to build GUI for this business tier.
    */
    private void jbInit() throws Exception
    {
        // buildGUI must run before the two later steps, because registerActionListeners and
        // fetchMileage both use the buttons, the list and the listeners it creates.
        gWHServiceIntervalsBusiness = new WHServiceIntervalsBusiness(this);
        buildGUI();
        registerActionListeners();
        fetchMileage();
    }

    /**
     * <p>Always reports a successful load.
     */
    public boolean whenLoad() throws Exception
    {
        return true;
    }

    /**
      * <p>Set local objects to null.
      */
    public boolean whenUnLoad() throws Exception
    {
        // Any exception from cleanup is printed and swallowed, so unload still reports true.
        try {
            resourceClean();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Each helper gets its own resourceClean call before its reference is dropped. The null checks
     * let cleanup run even when construction stopped part way. The global current mouse listener,
     * popup listener and mouse event are reset so they no longer refer to this pane.
     */
    public void resourceClean() throws Exception {
        gNormalSeverePanel = null;
        gMileagePanel = null;
        gButtonsPanel = null;
        gMainPanel = null;
        gHeaderPanel = null;
        gViewIntevalsButton = null;
        gSeverityHeader = null;
        gMileageHeader = null;
        gNormalRadioButton = null;
        gSevereRadioButton = null;
        gSeverityButtonGroup = null;
        if (WHUtility.isNotNull(gIntervalDataList)) {
            gIntervalDataList.resourceClean();
            gIntervalDataList = null;
        }
        if (WHUtility.isNotNull(gWHServiceIntervalsMouseListener)) {
            gWHServiceIntervalsMouseListener.resourceClean();
            gWHServiceIntervalsMouseListener = null;
        }
        if (WHUtility.isNotNull(gWHServiceIntervalsKeyListener)) {
            gWHServiceIntervalsKeyListener.resourceClean();
            gWHServiceIntervalsKeyListener = null;
        }
        if (WHUtility.isNotNull(gWHServiceIntervalsActionListener)) {
            gWHServiceIntervalsActionListener.resourceClean();
            gWHServiceIntervalsActionListener = null;
        }
        if (WHUtility.isNotNull(gWHServiceIntervalsBusiness)) {
            gWHServiceIntervalsBusiness.resourceClean();
            gWHServiceIntervalsBusiness = null;
        }
        if (WHUtility.isNotNull(guiComponents)) {
            guiComponents.clear();
            guiComponents = null;
        }
        WHGlobal.setCurrentAbstractFrontEndMouseListener(null);
        WHGlobal.setCurrentAbstractPopupFrontEndMouseListener(null);
        WHGlobal.setCurrentMouseEvent(null);
        // getParentComponent reads gContainer, so hiding and disposing must happen before
        // gContainer is set to null below.
        getParentComponent().setVisible(false);
        getParentComponent().dispose();
        gContainer = null;
    }



    /**
     *<p>Appends action key labels to GUI buttons.
     *@param functionName - Name of the function.
     *@param pButtonObj - Button object which will be ammended with action key label.
     */
    private void setButtonLabelAndKey(String functionName, JButton pButtonObj) throws Exception {
        // Wrapping the text in HTML lets the button show two centered lines, the existing caption
        // and the key name from the key manager; for example, caption "View" and key "F5" become
        // "<html><p align=center>View <br> F5</p></html>".
        pButtonObj.setText("<html><p align=center>" + pButtonObj.getText() + " <br> " + WHStaticData.getWhKeyManager().getKeyForFunctionName(functionName) + "</p></html>");
    } // method ends



    /**
	* <p>Build all GUI components and lays out them
	* according to specified locations.
	*/
    private void buildGUI() throws Exception {

        //INSTANTIATE OBJECTS
        gViewIntevalsButton = new JButton();
        gSeverityButtonGroup = new ButtonGroup();
        gNormalRadioButton = new JRadioButton();
        gSevereRadioButton = new JRadioButton();
        gNormalSeverePanel = new JPanel();
        gMileagePanel = new JPanel();
        gButtonsPanel = new JPanel();
        gSeverityHeader = new JLabel("Severity Status");
        gMileageHeader = new JLabel("Mileage Interval");
        gMainPanel = new JPanel();

        gIntervalDataList = new WHContentList();
        gWHServiceIntervalsKeyListener = new WHServiceIntervalsKeyListener();
        gWHServiceIntervalsMouseListener = new WHServiceIntervalsMouseListener(this);
        // gContainer is still null at this point because the dialog is only assigned later in
        // fetchMileage; setView gives the listener a reference to this pane.
        gWHServiceIntervalsActionListener = new WHServiceIntervalsActionListener(gContainer);
        gWHServiceIntervalsActionListener.setView(this);

        // All four panels use GridBagLayout, so the constraints passed when adding to them control
        // placement.
        gNormalSeverePanel.setLayout(new GridBagLayout());
        gMileagePanel.setLayout(new GridBagLayout());
        gButtonsPanel.setLayout(new GridBagLayout());
        gMainPanel.setLayout(new GridBagLayout());

        gNormalRadioButton.setText("Normal");
        gSevereRadioButton.setText("Severe");

        gSeverityHeader.setName("Service Interval Severity Header");
        gMileageHeader.setName("Service Interval Mileage Box Header");
        gNormalRadioButton.setName("Service Interval Normal Radio");
        gSevereRadioButton.setName("Service Interval Severe Radio");
        gViewIntevalsButton.setName("Service Interval View Interval");
        gIntervalDataList.setName("Service Interval Mileage Box Grid");

        //PUTS EACH RADIO BUTTON INTO AN UNIQUE BUTTON GROUP ID, THUS ALLOWING THEM TO FORM A SINGLE
        //GROUP AS THIS IS PART OF THIS BUTTON GROUP ID OBJECT.
        gSeverityButtonGroup.add( gSevereRadioButton );
        // The ButtonGroup makes the two radios mutually exclusive, so selecting one deselects the
        // other.
        gSeverityButtonGroup.add( gNormalRadioButton );

        //SET THE LAYOUT FOR EACH PANEL
        JPanel gSevereLabelPanel = new JPanel();
        // gSevereLabelPanel keeps the default FlowLayout, so these constraints do not affect its
        // placement; only the constraints used when adding it to gMainPanel matter.
        gSevereLabelPanel.add(gSeverityHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 70, 0, 0), 60, 0));
        // Severe is placed at grid column 1 and Normal at column 0, so Normal appears on the left
        // even though Severe is added first.
        gNormalSeverePanel.add(gSevereRadioButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 7));
        gNormalSeverePanel.add(gNormalRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 30), 0, 7));
        // gMainPanel stacks its content in grid rows 0 to 4: severity label, radio panel, mileage
        // header, mileage list and button panel.
        gMainPanel.add(gSevereLabelPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 30, 0));
        gMainPanel.add(gNormalSeverePanel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 50), 30, 0));

        // gHeaderPanel also keeps FlowLayout, so these constraints likewise have no effect on
        // placement.
        gHeaderPanel.add(gMileageHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 70, 0, 0), 60, 0));
        // The list fills its cell in both directions, and the internal padding of 35 by 105
        // enlarges its minimum size.
        gMileagePanel.add(gIntervalDataList, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 80, 10, 90), 35, 105));
        gMainPanel.add(gHeaderPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 30, 0));
        // Row 3 is the only row with weights of 1.0, so it absorbs any extra space in the main
        // panel.
        gMainPanel.add(gMileagePanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        gButtonsPanel.add(gViewIntevalsButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
        gMainPanel.add(gButtonsPanel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // This fixed size leaves room for the two-line HTML label applied below.
        gViewIntevalsButton.setPreferredSize(new Dimension(150, 40));

        guiComponents.add(gNormalRadioButton);
        guiComponents.add(gSevereRadioButton);
        guiComponents.add(gViewIntevalsButton);

        //SET BUTTONS DESIGNS
        WHUIRenderer.setUI(gMainPanel,"SERVICE INTERVAL", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
        setButtonLabelAndKey("VIEW INTERVAL DATA", gViewIntevalsButton);

        // Adding the panel to the viewport is what makes the built layout appear inside this pane.
        getViewport().add(gMainPanel);
    }

    /**
    * <p>Obtains the Mileage Interval list from business tier and populates GUI components.
    * <p>Calculates closests mileage.
    */
    private void fetchMileage() throws Exception {

        /*if the request comes from a service interval lookup
        * the severity is taken from the lookup instead of the configured default
        */
        if (WHFrontEndSession.getLookupQueue().getCurrentLookup() != null
                && WHFrontEndSession.getLookupQueue().getCurrentLookup() instanceof WHServiceIntervalLookup) {
            // A lookup severity of "N" selects Normal, and any other value selects Severe.
            // setSelected does not fire an ActionEvent, so the action listener is not triggered by
            // this preselection.
            if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getSeverity().equals("N")) {
                gNormalRadioButton.setSelected(true);
            } else {
                gSevereRadioButton.setSelected(true);
            }

        } else {

            // A configured default of "NORMAL" selects Normal and "SEVERE" selects Severe; any
            // other value falls back to Normal.
            if (gWHServiceIntervalsBusiness.getDefaultOption().equals("NORMAL")) {
                gNormalRadioButton.setSelected(true);
            } else if (gWHServiceIntervalsBusiness.getDefaultOption().equals("SEVERE")) {
                gSevereRadioButton.setSelected(true);
            } else {
                gNormalRadioButton.setSelected(true);
            }
        }


        //CREATE VECTOR TO STORE ALL THE INTERVAL INFORMATION
        Vector lInternalDataVec = gWHServiceIntervalsBusiness.getIntervalData();

        // If the interval vector is empty, only the error message is shown, and the dialog is
        // never created, so gContainer stays null.
        if (lInternalDataVec.size() > 0) {
//CHECK IF THE VALUE OF THIS FIELD IS EMPTY
            if (((Vector) lInternalDataVec.get(0)).size() > 0) {
                //POPULATE THE LIST GUIWITH INFORMATION FROM THE INTERVAL DETAIL BUSINESS OBJECT
                getWHServiceIntervalsBusiness().populate(lInternalDataVec);

                // The mouse listener receives the table only after populate has filled it.
                gWHServiceIntervalsMouseListener.setBaseList(gIntervalDataList.getGTable());

                if (WHFrontEndSession.getLookupQueue().getCurrentLookup() != null
                        && WHFrontEndSession.getLookupQueue().getCurrentLookup() instanceof WHServiceIntervalLookup) {
                    // The vehicle mileage must be a plain number; a null or non-numeric value
                    // makes parseLong throw, which propagates out of fetchMileage.
                    long milage = Long.parseLong(WHFrontEndSession.getVehicleDefinitionState().getMileage());
                    // This first search selects the row for the exact mileage. One of the
                    // configured searches below replaces it; if the configured default is not
                    // CLOSEST, NEXT or PREVIOUS, the exact-mileage selection stays.
                    gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(milage)));

                    // Fills the previous, next and closest fields from the interval strings, using
                    // the mileage parsed above.
                    calculateInterval(getWHServiceIntervalsBusiness().getGuiVector(), milage);

                    /**based on config search for appropriate mileage
                    */
                    if (gWHServiceIntervalsBusiness.getDefaultMileage().equals("CLOSEST")) {
                        gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(getClosestInterval())));
                    } else if (gWHServiceIntervalsBusiness.getDefaultMileage().equals("NEXT")) {
                        gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(getNextInterval())));
                    } else if (gWHServiceIntervalsBusiness.getDefaultMileage().equals("PREVIOUS")) {
                        gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(getPreviousInterval())));
                    }

                } else {
                    // Without a lookup, this overload reads the mileage from the session itself,
                    // and no exact-mileage search runs first.
                    calculateInterval(getWHServiceIntervalsBusiness().getGuiVector());
                    /**based on config search for appropriate mileage
                    */
                    if (gWHServiceIntervalsBusiness.getDefaultMileage().equals("CLOSEST")) {
                        gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(getClosestInterval())));
                    } else if (gWHServiceIntervalsBusiness.getDefaultMileage().equals("NEXT")) {
                        gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(getNextInterval())));
                    } else if (gWHServiceIntervalsBusiness.getDefaultMileage().equals("PREVIOUS")) {
                        gIntervalDataList.searchData(String.valueOf(WHUtility.getThousandSeparatedValue(getPreviousInterval())));
                    }
                }

            } else {

                // Builds the same nesting populate expects, an outer vector holding a row vector
                // of String arrays, with a single cell holding one space, so the list shows one
                // blank row.
                Vector lSevereVec = new Vector();
                String[][] lContentVec = new String[1][1];
                lContentVec[0][0] = " ";
                lSevereVec.add(lContentVec[0]);
//          CREATE A VECTOR TO STORE THE SEVERE INFORMATION
                Vector lResultVec = new Vector();
                lResultVec.add(lSevereVec);
//          POPULATE THE INTERVAL LIST IN THE GUI WITH A SINGLE BLANK ROW
                getWHServiceIntervalsBusiness().populate(lResultVec);
            }
//REGISTER THE LISTENERS
            gIntervalDataList.getGTable().registerKeyboardAction(gWHServiceIntervalsActionListener, "doViewIntervals",
                                                     KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
            // These table bindings, Enter plus Tab and Shift-Tab, are registered in both the data
            // branch and the blank-row branch, after the list has been populated.
            gIntervalDataList.getGTable().registerKeyboardAction(gWHServiceIntervalsActionListener, "doTabKS", doTabKS, JComponent.WHEN_FOCUSED);
            gIntervalDataList.getGTable().registerKeyboardAction(gWHServiceIntervalsActionListener, "doShiftTabKS", doShiftTabKS, JComponent.WHEN_FOCUSED);
            super.getViewport().repaint();          
            //POPUP LOGIC
            setVisible(true);
            // The dialog is owned by the application's parent pane, so it stays tied to that
            // window.
            JDialog lParentComponent = new JDialog(WHGlobal.getParentPane());
            lParentComponent.getContentPane().add(this);
            // Storing the dialog in gContainer is what later lets resourceClean hide and dispose
            // it.
            setParentComponent(lParentComponent);
            lParentComponent.setSize(380, 400);
            lParentComponent.setTitle("Service Intervals");
            lParentComponent.setModal(true);
            lParentComponent.setResizable(false);

            int lParentScreenWidth = WHGlobal.getParentPane().getWidth();
            int lParentScreenHeight = WHGlobal.getParentPane().getHeight();
            int lChildScreenWidth = lParentComponent.getWidth();
            int lChildScreenHeight = lParentComponent.getHeight();

            Point lScrPoint = WHGlobal.getParentPane().getLocationOnScreen();
            // The dialog is centered on the parent. The subtraction and halving use int division
            // before the screen offset is added; for example, a parent at (100, 50) sized 1024 by
            // 768 gives x = 100 + 644 / 2 = 422 and y = 50 + 368 / 2 = 234. A parent smaller than
            // 380 by 400 gives a negative offset.
            int lXPos = new Double(lScrPoint.getX() + ((lParentScreenWidth - lChildScreenWidth) / 2)).intValue();
            int lYPos = new Double(lScrPoint.getY() + ((lParentScreenHeight - lChildScreenHeight) / 2)).intValue();

            lParentComponent.setLocation(lXPos, lYPos);

            // Because the dialog is modal, this call blocks until it is closed, and only then do
            // fetchMileage, jbInit and the constructor return.
            lParentComponent.setVisible(true);

        } else {
            WHOptionPane.showMessageDialog("No intervals for this vehicle", "Error", JOptionPane.ERROR_MESSAGE, null);
        }
    } //method ends

    /**
    * <p>Calculates mileage intervals.
    * <p>Also calculates closest Mileage Intervals.
    * @param pNormalVector
    */
    public void calculateInterval(Vector pNormalVector) throws Exception
    {
        // Entries are walked in list order, stopping at the first entry at or above the vehicle
        // mileage. For example, with "15,000 MI", "30,000 MI", "45,000 MI" and mileage 20000,
        // entry 1 stops the loop, giving next 30000 and previous 15000.
        for (int lCloseIdx = 0; lCloseIdx < pNormalVector.size(); lCloseIdx++) {
            String milliage = (String) pNormalVector.get(lCloseIdx);
            // The mileage is the text ending one character before "MI", with commas removed;
            // "30,000 MI" gives indexOf 7, then "30,000", then 30000. An entry without "MI" makes
            // indexOf return -1, and substring throws.
            milliage = milliage.substring(0, milliage.indexOf("MI") - 1);
            milliage = milliage.replaceAll(",", "");
            long mile = Long.parseLong(milliage);
            // If the session has no mileage, every entry is still parsed, but no interval field
            // changes and the closest interval is not recalculated.
            if (WHUtility.isNotNull(WHFrontEndSession.getVehicleDefinitionState().getMileage())) {
                long lMileage = Long.parseLong(WHFrontEndSession.getVehicleDefinitionState().getMileage());

                // If no entry reaches the mileage, previous becomes the last entry and next keeps
                // its earlier value.
                if ((lMileage - mile) <= 0) {
                    setNextInterval(mile);

                    String milliage1 = "";

                    // When the very first entry is already at or above the mileage, the candidate
                    // is that same entry. It fails the strict check below, so previous is left as
                    // it was, for example 0 for mileage 10000.
                    if (lCloseIdx <= 0) {
                        milliage1 = (String) pNormalVector.get(0);
                    } else {
                        milliage1 = (String) pNormalVector.get(lCloseIdx - 1);
                    }
                    milliage1 = milliage1.substring(0, milliage1.indexOf("MI") - 1);
                    milliage1 = milliage1.replaceAll(",", "");
                    long mile1 = Long.parseLong(milliage1);

                    // The check is strict, so an entry equal to the mileage never becomes
                    // previous; it is already the next interval.
                    if ((Long.parseLong(WHFrontEndSession.getVehicleDefinitionState().getMileage()) - mile1) > 0) {
                        setPreviousInterval(mile1);
                    }
                    break;
                } else if (lCloseIdx == pNormalVector.size() - 1) {
                    setPreviousInterval(mile);
                }
            }
        }
        if (WHUtility.isNotNull(WHFrontEndSession.getVehicleDefinitionState().getMileage())) {
            calculateClosestInterval();
        }
    }

    /**
     * <p>Calculates mileage intervals while populating Guin List.
     * <p>Also calculates closest Mileage Intervals.
     * @param pNormalVector
     * @param pMilliage
     */
    public void calculateInterval(Vector pNormalVector, long pMilliage) throws Exception
    {
        // Works the same way as the overload above, but compares against pMilliage instead of
        // reading the session mileage.
        for (int lCloseIdx = 0; lCloseIdx < pNormalVector.size(); lCloseIdx++) {
            String milliage = (String) pNormalVector.get(lCloseIdx);
            milliage = milliage.substring(0, milliage.indexOf("MI") - 1);
            milliage = milliage.replaceAll(",", "");
            long mile = Long.parseLong(milliage);

            if (WHUtility.isNotNull(""+milliage)) {
                // Converting pMilliage to a String and parsing it back gives pMilliage unchanged.
                long lMileage = Long.parseLong(pMilliage+"");

                if ((lMileage - mile) <= 0) {
                    setNextInterval(mile);

                    String milliage1 = "";

                    if (lCloseIdx <= 0) {
                        milliage1 = (String) pNormalVector.get(0);
                    } else {
                        milliage1 = (String) pNormalVector.get(lCloseIdx - 1);
                    }
                    milliage1 = milliage1.substring(0, milliage1.indexOf("MI") - 1);
                    milliage1 = milliage1.replaceAll(",", "");
                    long mile1 = Long.parseLong(milliage1);

                    if ((Long.parseLong(pMilliage+"") - mile1) > 0) {
                        setPreviousInterval(mile1);
                    }
                    break;
                } else if (lCloseIdx == pNormalVector.size() - 1) {
                    setPreviousInterval(mile);
                }
            }
        }
        if (WHUtility.isNotNull(pMilliage+"")) {
            calculateClosestInterval(pMilliage);
        }
    }

    /**
     *<p>Using the stored previous and next intervals, finds the
     * <p>closest interval for the given millage.
     * @param lMileage
     */
    public void calculateClosestInterval(long lMileage) throws Exception
    {
        // On a tie this version keeps previous, because the comparison is strict. For mileage
        // 22500 between 15000 and 30000, both distances are 7500, so closest becomes 15000.
        long lComputedPrevInterval = lMileage - getPreviousInterval();
        long lComputedNextInterval = getNextInterval() - lMileage;
        // A previous of 0 always yields next. A next of 0 with a non-zero previous yields
        // previous.
        if (getPreviousInterval() == 0 || (getNextInterval() != 0 && lComputedPrevInterval > lComputedNextInterval)) {
            setClosestInterval(getNextInterval());
        } else {
            setClosestInterval(getPreviousInterval());
        }
    }

    /**
    * <p>Finds the closest interval by using the vehicle's current millge
    * <p>and the stored previous and next intervals.
    */
    public void calculateClosestInterval() throws Exception
    {
        long lMileage = Long.parseLong(WHFrontEndSession.getVehicleDefinitionState().getMileage());
        long lComputedPrevInterval = lMileage - getPreviousInterval();
        long lComputedNextInterval = getNextInterval() - lMileage;
        // Unlike the overload above, a tie here goes to next through >=; the same 22500 between
        // 15000 and 30000 gives closest 30000.
        if (getPreviousInterval() == 0 || (getNextInterval() != 0 && lComputedPrevInterval >= lComputedNextInterval)) {
            setClosestInterval(getNextInterval());
        } else {
            setClosestInterval(getPreviousInterval());
        }
    }

    /**
    * <p>Sets given value of previous mileage interval to local variable.
    * @param pPreviousInterval - mileage of previous interval.
    */
    public void setPreviousInterval(long pPreviousInterval) throws Exception
    {
        gPreviousInterval = pPreviousInterval;
    }

    /**
    * <p>Sets the given value of next mileage interval to local variable.
    * @param pNextInterval - mileage of next interval.
    */
    public void setNextInterval(long pNextInterval) throws Exception
    {
        gNextInterval = pNextInterval;
    }

    /**
    * <p>Sets the given value of current closest mileage interval to local variable.
    * @param pClosestInterval - closest interval
    */
    public void setClosestInterval(long pClosestInterval) throws Exception
    {
        gClosestInterval = pClosestInterval;
    }

    /**
    * <p>Returns the mileage value of any Last interval
    * @return long - mileage
    */
    public long getPreviousInterval() throws Exception
    {
        return gPreviousInterval;
    }

    /**
    * <p>Returns the mileage value for any next interval
    * @return long - mileage
    */
    public long getNextInterval() throws Exception
    {
        return gNextInterval;
    }

    /**
    * <p>Returns closest interval value in terms of mileage.
    */
    public long getClosestInterval() throws Exception
    {
        return gClosestInterval;
    }

    /**
    * <p>Adds the Action Listener to different GUI components.
    * Some Key Strokes and Function names are also set to Action Listeners.
    *
    */
    private void registerActionListeners() throws Exception
    {
        // A click fires the action listener, and the shortcut bound below fires it with command
        // "doViewIntervals".
        gViewIntevalsButton.addActionListener(gWHServiceIntervalsActionListener);
        // WHEN_IN_FOCUSED_WINDOW makes the configured shortcut work wherever focus sits in the
        // dialog. A malformed key mapping makes getKeyMapping throw here, during construction.
        gViewIntevalsButton.registerKeyboardAction(gWHServiceIntervalsActionListener, "doViewIntervals",
                                                       getKeyMapping(), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The radio buttons fire the action listener only on user action, since setSelected in
        // fetchMileage does not fire action events.
        gNormalRadioButton.addActionListener(gWHServiceIntervalsActionListener);
        gSevereRadioButton.addActionListener(gWHServiceIntervalsActionListener);

        for (int i = 0; i < guiComponents.size(); i++) {
            registerKeyboard(guiComponents.get(i));
        }
    }

    private void registerKeyboard(Object pComponent) {
        JComponent lComponent = (JComponent) pComponent;
        // Disabling focus traversal keys stops the focus manager from consuming Tab, so Tab and
        // Shift-Tab reach the bindings registered next.
        lComponent.setFocusTraversalKeysEnabled(false);
        lComponent.registerKeyboardAction(gWHServiceIntervalsActionListener, "doTabKS", doTabKS, JComponent.WHEN_FOCUSED);
        lComponent.registerKeyboardAction(gWHServiceIntervalsActionListener, "doShiftTabKS", doShiftTabKS, JComponent.WHEN_FOCUSED);
    }

    public WHServiceIntervalsBusiness getWHServiceIntervalsBusiness() throws Exception
    {
        return gWHServiceIntervalsBusiness;
    }


    public void setInitialFocusComponent() throws Exception
    {
    }
    /** sets component name */
    public void setMyName() throws Exception
    {
        // Sets the inherited myName field to the same title string that buildGUI passes to
        // WHUIRenderer.
        myName = "SERVICE INTERVAL";
    }

    public void setParentComponent(JDialog pContainer)throws Exception
    {
        gContainer = pContainer;
    }

    public JDialog getParentComponent()throws Exception
    {
        return gContainer;
    }

    public WHContentList getIntervalDataList()throws Exception
    {

        return gIntervalDataList;
    }

    /**
     * The forward focus cycle is Normal, then Severe, then the interval table, then the view
     * button, then back to Normal. Events from any other source are ignored.
     */
    public void forwordNavigation(ActionEvent pActionEvent) throws Exception {

        if (pActionEvent.getSource() == gNormalRadioButton) {
            gSevereRadioButton.requestFocusInWindow();
        } else if (pActionEvent.getSource() == gSevereRadioButton) {
            // The table receives focus through grabFocus, while the buttons use
            // requestFocusInWindow.
            getIntervalDataList().getGTable().grabFocus();
        } else if (pActionEvent.getSource() == getIntervalDataList().getGTable()) {
            gViewIntevalsButton.requestFocusInWindow();
        } else if (pActionEvent.getSource() == gViewIntevalsButton) {
            gNormalRadioButton.requestFocusInWindow();
        }
    }

    /**<p>to do backword navigation</p>
     * @param pActionEvent
         */
    public void backwordNavigation(ActionEvent pActionEvent)throws Exception
    {
        // Reverses the forward cycle: view button, then table, then Severe, then Normal, then back
        // to the view button.
        if (pActionEvent.getSource() == gViewIntevalsButton) {
            getIntervalDataList().getGTable().grabFocus();
        } else if (pActionEvent.getSource() == getIntervalDataList().getGTable()) {
            gSevereRadioButton.requestFocusInWindow();
        } else if (pActionEvent.getSource() == gSevereRadioButton) {
            gNormalRadioButton.requestFocusInWindow();
        }
        else if(pActionEvent.getSource() == gNormalRadioButton) {
            gViewIntevalsButton.requestFocusInWindow();
        }
    }

    /**
    * <p>Returns the KeyStroke for the "VIEW INTERVAL DATA" action,
    * parsed from an action value of format KeyCode:Y/N+Y/N+Y/N.
    * @return KeyStroke for the action
    */
    public KeyStroke getKeyMapping() throws Exception {
        int lCount;
        int mask;

        // The value is expected in the format KeyCode:Y/N+Y/N+Y/N; the part before the colon is a
        // numeric key code.
        String actionValue = WHStaticData.getWhKeyManager().getKeyForFunctionForAction("VIEW INTERVAL DATA");

        StringTokenizer lStringToken = new StringTokenizer(actionValue, ":");
        String[] lTokens = new String[lStringToken.countTokens()];
        lCount = 0;
        while (lStringToken.hasMoreElements()) {
            lTokens[lCount++] = lStringToken.nextToken();
        }
        lCount = 0;
        // A value without a colon leaves lTokens with one element, so reading lTokens[1] throws
        // ArrayIndexOutOfBoundsException.
        lStringToken = new StringTokenizer(lTokens[1], "+");
        String[] lModifiers = new String[lStringToken.countTokens()];
        mask = 0;
        while (lStringToken.hasMoreElements()) {
            lModifiers[lCount++] = lStringToken.nextToken();
        }

        // The three flags add 8, 2 and 1, the values of InputEvent.ALT_MASK, CTRL_MASK and
        // SHIFT_MASK. Fewer than three "+" separated flags make this indexing throw.
        if (lModifiers[0].trim().equalsIgnoreCase("Y")) {
            mask += 8;
        }
        if (lModifiers[1].trim().equalsIgnoreCase("Y")) {
            mask += 2;
        }
        if (lModifiers[2].trim().equalsIgnoreCase("Y")) {
            mask++;
        }


        // For example, "65:N+Y+N" gives key code 65 with mask 2, which is the Ctrl modifier. A
        // non-numeric key code makes parseInt throw NumberFormatException.
        return KeyStroke.getKeyStroke(Integer.parseInt(lTokens[0].trim()), mask, false);

    }
}
