/*
 * Sets up the labor results view on one of two tables held by WHResultsGUI, chosen by the
 * split-window flag: the split view uses gLaborWHCustomTable, otherwise the main gWHCustomTable.
 * The constructor creates a WHLaborBusiness, installs it as the GUI's shared result business
 * object and then wires key, mouse and keystroke listeners onto the chosen table.
 * setTableColumnRenderers reads parallel name, variable and hyperlink arrays from the GUI and
 * gives each column a renderer picked by its display name. Renderers receive this view, so
 * WHLaborOperationRenderer can read gIsSplitWindowView when it sizes wrapped text. resourceClean
 * drops the GUI reference and cleans up the business object.
 */
package org.wh.client.frontend.result.view.laborview;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.view.WHCustomRenderer;
import org.wh.client.frontend.result.view.WHResultBaseView;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * <p>
 * Title : WHLaborView
 * </p>
 *
 * <p>
 * Description: View for the labor results; registers the table listeners
 * and sets the column renderers of the labor table.
 * </p>
 *
 */

public class WHLaborView extends WHResultBaseView {
    /**
     * Instance of WHResultsGUI
     * The variable to hold WHResultsGUI instance.
     */
    private WHResultsGUI gWHResultsGUI;

    /**
     * Instance of WHLaborBusiness
     * The variable to hold WHLaborBusiness instance.
     */
    private WHLaborBusiness gWHLaborBusiness;

    /** 
     *  This is an boolean flag for split window view
     */

    public boolean gIsSplitWindowView = false;

    /**
     * The constructor will set the instance of WHResultsGUI  & call the addListener method.
     * @param pWHResultsGUI Instance of WHResultsGUI
     * @param pIsSplitWindowView - Indicates split window view or normal view
     * @throws Exception
     */
    public WHLaborView(WHResultsGUI pWHResultsGUI, boolean pIsSplitWindowView) throws Exception {
        this.gWHResultsGUI = pWHResultsGUI;
        this.gIsSplitWindowView = pIsSplitWindowView;
        this.gWHLaborBusiness = new WHLaborBusiness(pWHResultsGUI);
        // The business object is handed over through the GUI field gWHResultBaseBusiness, which
        // makes this labor business the one the GUI holds from now on.
        pWHResultsGUI.gWHResultBaseBusiness = this.gWHLaborBusiness;
        // addListener dereferences gWHResultsGUI and reads gIsSplitWindowView, so it must run
        // after both assignments above.
        addListener();
    }

    /**
     * This method cleans up the resources for WHLaborBusiness by invoking the resourceClean() method.
     * @throws Exception
     */
    @Override
    public void resourceClean() throws Exception {
        // After this, addListener and setTableColumnRenderers would throw NullPointerException,
        // since both dereference gWHResultsGUI; the null check below makes a second cleanup call
        // skip the business cleanup.
        gWHResultsGUI = null;
        if (WHUtility.isNotNull(gWHLaborBusiness)) {
            gWHLaborBusiness.resourceClean();
            gWHLaborBusiness = null;
        }
    }

    /**
     * This method registers the key, mouse and shopping cart listeners
     * for the labor table.
     *
     */
    public void addListener() {
        WHCustomTable lWHCustomTable = null;
        if (this.gIsSplitWindowView) {
            lWHCustomTable = this.gWHResultsGUI.gLaborWHCustomTable;
        } else {
            lWHCustomTable = this.gWHResultsGUI.gWHCustomTable;
        }
        // Runs before anything is added, so whatever removeListeners takes off the table cannot
        // include the labor listeners added below.
        gWHResultsGUI.removeListeners(lWHCustomTable);
        WHLaborKeyListener lWHLaborKeyListener = new WHLaborKeyListener(gWHResultsGUI);
        lWHCustomTable.addKeyListener(lWHLaborKeyListener);
        // The action listener is kept on the GUI rather than locally, and every keystroke below is
        // bound to this one shared instance, so it must be created before the bindings.
        gWHResultsGUI.gWHResultGridActionListener = new WHLaborActionListener(gWHResultsGUI);
        // doPrevious Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doPreviousKS);
        // Each keystroke is unregistered and then registered again, so a repeated addListener call
        // leaves one binding per keystroke pointing at the newest listener; the string is the
        // action command that listener receives.
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doPreviousKS", lWHCustomTable.doPreviousKS, JComponent.WHEN_FOCUSED);
        // doNext Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doNextKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doNextKS", lWHCustomTable.doNextKS, JComponent.WHEN_FOCUSED);
        //doLeft Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doLeftKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doLeftKS", lWHCustomTable.doLeftKS, JComponent.WHEN_FOCUSED);
        //doRight Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doRightKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doRightKS", lWHCustomTable.doRightKS, JComponent.WHEN_FOCUSED);
        //doNextRecord Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doNextRecordKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doNextRecordKS", lWHCustomTable.doNextRecordKS, JComponent.WHEN_FOCUSED);
        //doPreviousRecord Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doPreviousRecordKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doPreviousRecordKS", lWHCustomTable.doPreviousRecordKS, JComponent.WHEN_FOCUSED);
        //doScrollUp Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doScrollUpKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doScrollUpKS", lWHCustomTable.doScrollUpKS, JComponent.WHEN_FOCUSED);
        //doScrollDown Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doScrollDownKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doScrollDownKS", lWHCustomTable.doScrollDownKS, JComponent.WHEN_FOCUSED);
        //Enter keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doEnterKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doEnterKS", lWHCustomTable.doEnterKS, JComponent.WHEN_FOCUSED);
        //Next Table Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doNextTableKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doNextTableKS", lWHCustomTable.doNextTableKS, JComponent.WHEN_FOCUSED);
        //Previous Table Keystroke
        lWHCustomTable.unregisterKeyboardAction(lWHCustomTable.doPreviousTableKS);
        lWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener, "doPreviousTableKS", lWHCustomTable.doPreviousTableKS, JComponent.WHEN_FOCUSED);
        //table MouseListener
        WHLaborMouseListener lWHLaborMouseListener = new WHLaborMouseListener(gWHResultsGUI);
        // addMouseListener and addMouseMotionListener append rather than replace, so a second
        // addListener call keeps a single mouse listener only if removeListeners above took the
        // earlier one off.
        lWHCustomTable.addMouseListener(lWHLaborMouseListener);
        //table MouseMotionListener
        WHLaborMouseMotionListener lWHLaborMouseMotionListener = new WHLaborMouseMotionListener(gWHResultsGUI);
        lWHCustomTable.addMouseMotionListener(lWHLaborMouseMotionListener);
        //Shopping Cart Listener
        gWHResultsGUI.addListenerForShoppingCart();
    }

    /**
     * This method is the implementation of setTableColumnRenderers()
     * method of the super class.
     *
     */
    @Override
    public void setTableColumnRenderers() {
        // These three arrays are parallel: index i of each describes column i, so their lengths
        // must match each other and must not exceed the table's column count, or the array access
        // or getColumn throws.
        String lFunctionalNames[] = null;
        String lVariableNames[] = null;
        boolean lIsHyperLinks[] = null;
        WHCustomTable lWHCustomTable = null;
        if (gIsSplitWindowView) {
            lFunctionalNames = gWHResultsGUI.getLaborFunctionalNames();
            lVariableNames = gWHResultsGUI.getLaborVariableNames();
            lIsHyperLinks = gWHResultsGUI.getLaborIsHyperLink();
            lWHCustomTable = gWHResultsGUI.gLaborWHCustomTable;
        } else {
            lFunctionalNames = gWHResultsGUI.getFunctionalNames();
            lVariableNames = gWHResultsGUI.getVariableNames();
            lIsHyperLinks = gWHResultsGUI.getIsHyperLink();
            lWHCustomTable = gWHResultsGUI.gWHCustomTable;
        }
        // Clear the table Column Renderers Cache
        for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
            // Every column's renderer is reset to null first, so a column whose display name is
            // null in the loop below keeps no renderer from an earlier call and falls back to the
            // table's default renderer for its class.
            lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(null);
        }
        for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
            // Alignment is chosen by variable name: "itemNo" gives CENTER, "rate" or "extension"
            // gives RIGHT, and anything else stays LEFT.
            int lHorizontalAlign = SwingConstants.LEFT;
            if (WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])) {
                if (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "itemNo")) {
                    lHorizontalAlign = SwingConstants.CENTER;
                } else if (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "rate") || WHUtility.isEqual(lVariableNames[lFunctionalIndex], "extension")) {
                    lHorizontalAlign = SwingConstants.RIGHT;
                }
                // The renderer is picked by a case-insensitive match on the display name; for
                // example "component" and "COMPONENT" both select WHComponentRenderer.
                if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Component")) {
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHComponentRenderer(gWHResultsGUI, this, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
                } else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#") || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item Number")) {
                    // "#" and "Item Number" share the item number renderer, so either heading gets
                    // the same cell drawing.
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHItemNoRenderer(gWHResultsGUI, this, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
                } else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Labor Operation")) {
                    // The Labor Operation renderer takes no alignment argument, so the alignment
                    // computed above is not used for this column.
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHLaborOperationRenderer(gWHResultsGUI, this, lIsHyperLinks[lFunctionalIndex]));
                } else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Skill Level")) {
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHSkillLevelRenderer(gWHResultsGUI, this, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
                } else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Hours")) {
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHHoursRenderer(gWHResultsGUI, this, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
                } else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Rate")) {
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHRateRenderer(gWHResultsGUI, this, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
                } else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Extension")) {
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHExtensionRenderer(gWHResultsGUI, this, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
                } else {
                    // Any other non-null name gets a plain WHCustomRenderer, which is given
                    // neither the alignment nor the hyperlink flag.
                    lWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(new WHCustomRenderer());
                }
            }
        }
    }
}
