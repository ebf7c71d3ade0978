package org.wh.client.frontend.result.view;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.guiframework.components.contentlist.WHContentList;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/**
 * Action listener for the result screen: attaches itself to the result screen's
 * components and binds the keyboard shortcuts for each screen command.
 */
public class WHResultActionListener
    extends WHResultFrontEndActionListener {

    boolean displayStrExist = false;

    /**
     * Attaches the listener to a result screen given directly; the work-area references stay null.
     */
    public WHResultActionListener(WHResultsGUI pWHResultsGUI) {
        super();
        gWHResultsGUI = pWHResultsGUI;
    }

    /**
     * The argument may be any of the three work-area screens, and the result screen is taken from
     * it. For any other type, including null, every GUI reference here stays null.
     */
    public WHResultActionListener(Object obj) {
        super();
        if (obj instanceof WHPartsWorkAreaGUI) {
            gWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI) obj;
            gWHResultsGUI = gWHPartsWorkAreaGUI.gWHResultsGUI;
        } else if (obj instanceof WHLaborWorkAreaGUI) {
            gWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI) obj;
            gWHResultsGUI = gWHLaborWorkAreaGUI.gWHResultsGUI;
        } else if (obj instanceof WHServiceIntervalSellLineGUI) {
            gWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI) obj;
            gWHResultsGUI = gWHServiceIntervalSellLineGUI.gWHResultsGUI;
        }
    }

    /**
     * These initializers run after super() and before the constructor body, whatever their place
     * in the file. As a result, the "= null" values do not overwrite what the constructor assigns.
     */
    WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
    WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
    WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
    WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

    int gIndex = -1;

    boolean isFirstTime = true;
    public WHDataStructure gWHDataStructure = null;
    private int gYear;
    private String gMake;
    private String gMakeNumber;
    private String gModel;
    private String gModelNumber;
    private String gEngine;
    private String gEngineNumber;
    private String gCarOrTruck;
    private String gVinCode;

    int gItemNum = 0;

    /**
     * Each name is both the key passed to getKeyMapping and the action command that
     * actionPerformed receives for the shortcut. Renaming one changes both at once.
     */
    final String STOCKED_VIEW = "STOCKED VIEW";
    final String FULL_STOCKED_VIEW = "FULL STOCKED VIEW";
    final String PRIMARY_SUPPLIERS = "PRIMARY SUPPLIERS";
    final String SELECTED_SUPPLIERS = "SELECTED SUPPLIERS";
    final String ALL_PRODUCTS = "ALL PRODUCTS";
    final String LABOR_PARTS = "LABOR/PARTS";
    final String SORT_BY_DESCRIPTION = "SORT BY DESCRIPTION";
    final String SORT_BY_PRODUCT_LINE = "SORT BY PRODUCT LINE";
    final String STANDARD_OTHER_INFORMATION = "STANDARD/OTHER INFORMATION";
    final String SHOW_SUBGROUP_PART_TYPE = "SHOW SUBGROUP/PART TYPE";
    final String OUR_PRICES = "OUR PRICES";
    final String FORMULA_PRICES = "FORMULA PRICES";
    final String MFR_PRICES = "MFR. PRICES";
    final String PRODUCT_INFO = "PRODUCT INFO";
    final String VIEW_FOOTNOTE = "VIEW FOOTNOTE";
    final String DISCREPANCY_REPORTING = "DISCREPANCY REPORTING";
    final String INVENTORY_STATUS = "INVENTORY STATUS";

    private WHResultsGUI gWHResultsGUI = null;
    private WHPartsSellDataStructure duplicateWHPartsSellDataStructure = null;
    int duplicateIndex = -1;
    String strTotalSellPrice = "";
    boolean isDifferentGrid = false;
    String gSellLineType = "parts_sell_line";
    String gItemNumber = "";

    public HashMap gOldPartsSellValues = null;
    public HashMap gOldLaborSellValues = null;
    public HashMap gOldServiceSellValues = null;
    public HashMap gNewPartsSellValues = null;
    public HashMap gNewLaborSellValues = null;
    public HashMap gNewServiceSellValues = null;

    public static final String DISABLE_ALL = "disable";
    public static final String PRINT_ONLY = "print_only";
    public static final String SEND_TO_POS = "send_to_pos";
    public static final String PUSH_TO_SHOP = "push_to_shopping_cart";
    public static final String UNKNOWN = "unknown";

    /**
     * Method Name: setAllResultScreenListeners Description: This method sets
     * the action listeners for all the components in the result screen Input
     * Parameters: pContainer Return Value: void Exception: if shortcut keys
     * could not be set
     */

    @Override
	public void setAllResultScreenListeners(Container pContainer) throws
        Exception {
        // A null container leaves the screen untouched and raises no error.
        if (WHUtility.isNotNull(pContainer)) {
            Component[] components = null;
            // Only plain containers are walked. A leaf such as a button, text field, table or
            // content list passed in directly gets no listener or shortcuts here, because those
            // types are handled only when they turn up as children of a walked container.
            if (!(pContainer instanceof JButton) &&
                !(pContainer instanceof JTextField) &&
                !(pContainer instanceof JLabel) &&
                !(pContainer instanceof JCheckBox) &&
                !(pContainer instanceof JTableHeader) &&
                !(pContainer instanceof JRadioButton) &&
                !(pContainer instanceof JTable) &&
                !(pContainer instanceof JComboBox) &&
                !(pContainer instanceof JTextArea) &&
                !(pContainer instanceof WHContentList)) {
                components = pContainer.getComponents();
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof JTextField) {

                        JTextField tempTextField = (JTextField) components[i];
                        // Removing before adding keeps exactly one copy of this listener on the
                        // field when the method runs again on the same screen. Otherwise each
                        // event would reach actionPerformed once per earlier call.
                        tempTextField.removeActionListener(this);
                        tempTextField.addActionListener(this);
                        this.registerResultScreenKeystrokes(tempTextField);

                    } else if (components[i] instanceof JTextArea) {
                        // Text areas, labels, tables and table headers get only the shortcuts, not
                        // the action listener.
                        JTextArea tempTextArea = (JTextArea) components[i];
                        this.registerResultScreenKeystrokes(tempTextArea);

                    } else if (components[i] instanceof JCheckBox) {
                        JCheckBox tempCheckBox = (JCheckBox) components[i];
                        tempCheckBox.removeActionListener(this);
                        tempCheckBox.addActionListener(this);
                        this.registerResultScreenKeystrokes(tempCheckBox);

                    } else if (components[i] instanceof JRadioButton) {
                        JRadioButton tempRadioButton = (JRadioButton) components[
                            i];
                        tempRadioButton.removeActionListener(this);
                        tempRadioButton.addActionListener(this);
                        this.registerResultScreenKeystrokes(tempRadioButton);

                    } else if (components[i] instanceof JComboBox) {
                        JComboBox tempComboBox = (JComboBox) components[i];
                        tempComboBox.removeActionListener(this);
                        tempComboBox.addActionListener(this);
                        this.registerResultScreenKeystrokes(tempComboBox);

                    } else if (components[i] instanceof JButton) {
                        JButton tempButton = (JButton) components[i];
                        tempButton.removeActionListener(this);
                        tempButton.addActionListener(this);
                        this.registerResultScreenKeystrokes(tempButton);

                    } else if (components[i] instanceof WHContentList) {
                        // A content list is a container, but its shortcuts go on the table it
                        // wraps, because that table is what takes the focus. The list itself gets
                        // no action listener and is not recursed into.
                        WHContentList tempContentList = (WHContentList) components[
                            i];
                        JTable tempTable = tempContentList.getGTable();
                        this.registerResultScreenKeystrokes(tempTable);

                    } else if (components[i] instanceof JTableHeader) {
                        JTableHeader tempTable = (JTableHeader) components[i];
                        this.registerResultScreenKeystrokes(tempTable);

                    } else if (components[i] instanceof JLabel) {
                        JLabel tempLabel = (JLabel) components[i];
                        this.registerResultScreenKeystrokes(tempLabel);

                    } else if (components[i] instanceof JTable) {
                        JTable tempTable = (JTable) components[i];
                        this.registerResultScreenKeystrokes(tempTable);

                    } else if (components[i] instanceof Container) {
                        // The recursion reaches nested panels of any depth, so one call on the top
                        // panel covers the whole result screen.
                        setAllResultScreenListeners( (Container) components[i]);

                    }
                }
            } else {
                components = new Component[] {
                    pContainer};
            }
        }
    }

    /**
     * Method Name: registerResultScreenKeystrokes Description: This method
     * registers the result screen's short cut keys on the given component
     * Input Parameters: component Return Value: void Exception: if shortcut
     * keys could not be set
     */
    @Override
	public void registerResultScreenKeystrokes(JComponent component) throws
        Exception {
        // ----------------------------------------------------------------------------
        // Short cut keys for the result screen commands, active while the
        // component has the focus.
        // ----------------------------------------------------------------------------
        component.unregisterKeyboardAction(getKeyMapping(STOCKED_VIEW));
        // WHEN_FOCUSED makes a shortcut fire only while this component has the focus. That is why
        // setAllResultScreenListeners registers the same set on every component of the screen.
        component.registerKeyboardAction(this, STOCKED_VIEW,
                                         getKeyMapping(STOCKED_VIEW),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(FULL_STOCKED_VIEW));
        component.registerKeyboardAction(this, FULL_STOCKED_VIEW,
                                         getKeyMapping(FULL_STOCKED_VIEW),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(PRIMARY_SUPPLIERS));
        component.registerKeyboardAction(this, PRIMARY_SUPPLIERS,
                                         getKeyMapping(PRIMARY_SUPPLIERS),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(SELECTED_SUPPLIERS));
        component.registerKeyboardAction(this, SELECTED_SUPPLIERS,
                                         getKeyMapping(SELECTED_SUPPLIERS),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(ALL_PRODUCTS));
        component.registerKeyboardAction(this, ALL_PRODUCTS,
                                         getKeyMapping(ALL_PRODUCTS),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(LABOR_PARTS));
        component.registerKeyboardAction(this, LABOR_PARTS,
                                         getKeyMapping(LABOR_PARTS),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(SORT_BY_DESCRIPTION));
        component.registerKeyboardAction(this, SORT_BY_DESCRIPTION,
                                         getKeyMapping(SORT_BY_DESCRIPTION),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(SORT_BY_PRODUCT_LINE));
        component.registerKeyboardAction(this, SORT_BY_PRODUCT_LINE,
                                         getKeyMapping(SORT_BY_PRODUCT_LINE),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(
            STANDARD_OTHER_INFORMATION));
        component.registerKeyboardAction(this, STANDARD_OTHER_INFORMATION,
                                         getKeyMapping(
                                             STANDARD_OTHER_INFORMATION),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(
            SHOW_SUBGROUP_PART_TYPE));
        component.registerKeyboardAction(this, SHOW_SUBGROUP_PART_TYPE,
                                         getKeyMapping(SHOW_SUBGROUP_PART_TYPE),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(OUR_PRICES));
        component.registerKeyboardAction(this, OUR_PRICES,
                                         getKeyMapping(OUR_PRICES),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(FORMULA_PRICES));
        component.registerKeyboardAction(this, FORMULA_PRICES,
                                         getKeyMapping(FORMULA_PRICES),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(MFR_PRICES));
        component.registerKeyboardAction(this, MFR_PRICES,
                                         getKeyMapping(MFR_PRICES),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(PRODUCT_INFO));
        component.registerKeyboardAction(this, PRODUCT_INFO,
                                         getKeyMapping(PRODUCT_INFO),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(VIEW_FOOTNOTE));
        component.registerKeyboardAction(this, VIEW_FOOTNOTE,
                                         getKeyMapping(VIEW_FOOTNOTE),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(
            DISCREPANCY_REPORTING));
        component.registerKeyboardAction(this, DISCREPANCY_REPORTING,
                                         getKeyMapping(DISCREPANCY_REPORTING),
                                         JComponent.WHEN_FOCUSED);

        component.unregisterKeyboardAction(getKeyMapping(INVENTORY_STATUS));
        component.registerKeyboardAction(this, INVENTORY_STATUS,
                                         getKeyMapping(INVENTORY_STATUS),
                                         JComponent.WHEN_FOCUSED);

    }

}
