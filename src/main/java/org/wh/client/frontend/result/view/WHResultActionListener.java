/*
 * Handles the result screen's keyboard and button actions and moves result records into the
 * shopping cart. setAllResultScreenListeners walks the screen's component tree, attaching this
 * listener and binding the shortcut keys; ACTION_PERFORMED then routes Enter, Tab, Shift-Tab,
 * Delete, Print and the page and arrow keys to whichever sell line is active (parts, labor or
 * service interval), and hands every other command to the results screen's business object. A
 * record is loaded into a line by populate, checked against the configured sell-line properties,
 * turned into a sell data structure and pushed into WHGlobal.gShoppingCart. The cart is kept
 * index-aligned with WHGlobal.gShoppingCartDisplayString and the results combo box. Snapshots of
 * old and new field values let saveChanges ask before a new record overwrites edits, and an item
 * number beyond the result count or starting with zero is read as a vehicle year.
 */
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
import java.awt.event.ActionEvent;
import javax.swing.JOptionPane;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WhCosmeticCacheDTO;
import java.util.Vector;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.environment.WHSession;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import javax.swing.SwingUtilities;
import org.wh.client.components.WHCustomJOptionPane;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.common.dto.WHSellLinePropertiesDTO;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.applicationstate.WHAllProductLineInterchangeData;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPrimarySupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHSelectedSupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState;
import org.wh.client.frontend.applicationstate.WHStockedInterchangeData;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHVehicleDTO;
import java.awt.print.PrinterJob;
import javax.print.PrintService;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import org.wh.client.components.WHFrontEndFormattedNumericField;

/**
 * Action listener for the result screen: attaches itself to the result screen's
 * components and binds the keyboard shortcuts for each screen command.
 */
public class WHResultActionListener
    extends WHResultFrontEndActionListener {

    boolean displayStrExist = false;

    /**
     * Used when the listener serves the results screen itself: no work-area field is set, so the
     * Enter, Tab, Shift-Tab, Delete and Print branches of ACTION_PERFORMED skip all their per-line
     * work.
     */
    public WHResultActionListener(WHResultsGUI pWHResultsGUI) {
        super();
        gWHResultsGUI = pWHResultsGUI;
    }

    /**
     * Picks the work area by its runtime type and takes the results screen from it, so at most one
     * of the three work-area fields is set; for any other object all of them, and gWHResultsGUI,
     * stay null. The field initializers declared below run before this constructor body, so their
     * null values do not overwrite what is assigned here.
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
     * Which of these three is non-null selects the branch in every dispatcher below. They are
     * tested in the order parts, labor, service, and populate or getDataStructureToPopulate may
     * set another one later without clearing the first, so the parts area wins whenever it has
     * been set.
     */
    WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
    WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
    WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
    WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

    int gIndex = -1;

    boolean isFirstTime = true;
    public WHDataStructure gWHDataStructure = null;
    /**
     * Snapshot of the vehicle definition taken by itemNumToYear before it asks the server about a
     * typed year. showError writes these values back when the user declines to pick a new vehicle,
     * and the partial rebuilds in itemNumToYear reuse the make, model and car-or-truck values.
     */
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
     * Action command names for the result-screen shortcuts. registerResultScreenKeystrokes binds
     * each one as the command of its key, and otherOperations matches the incoming command with
     * case-sensitive equals against identical literals, so a renamed value must be changed in both
     * places.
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
    /**
     * Holds the parts line rebuilt from the panel fields when checkForDuplicateShoppingCartItem
     * finds a recalled cart entry; pushPartsDataToCombo reads it right afterwards and stores it at
     * duplicateIndex in place of the recalled entry.
     */
    private WHPartsSellDataStructure duplicateWHPartsSellDataStructure = null;
    int duplicateIndex = -1;
    /**
     * Grand total including taxes and shop fee, formatted by setTotalSellPriceValue.
     * openSellLinePrint hands it to the print singleton, so it reflects the cart as of the last
     * total refresh.
     */
    String strTotalSellPrice = "";
    boolean isDifferentGrid = false;
    /**
     * Name of the sell line most recently activated by populate or getDataStructureToPopulate:
     * parts_sell_line, labor_sell_line or service_interval_sell_line. The Enter helpers and
     * addPartsToShoppingCart use it to decide which converter and push method to call once a
     * record has been resolved.
     */
    String gSellLineType = "parts_sell_line";
    /**
     * Raw item-number text captured by getCurrentSellLine. addLaborToShoppingCart,
     * addPartsToShoppingCart and the doTab methods copy it into the other line's item field when
     * they switch between the parts and labor lines.
     */
    String gItemNumber = "";

    /**
     * Field snapshots keyed by the panel's field names, each value trimmed and never null. An old
     * map is taken right after populate loads a record and is cleared after a push or delete; a
     * new map is taken in saveChanges (and for labor in doTabForLabor) and compared with the old
     * one to detect unsaved edits.
     */
    public HashMap gOldPartsSellValues = null;
    public HashMap gOldLaborSellValues = null;
    public HashMap gOldServiceSellValues = null;
    public HashMap gNewPartsSellValues = null;
    public HashMap gNewLaborSellValues = null;
    public HashMap gNewServiceSellValues = null;

    /**
     * Status values; getStatus returns the same literal strings, and the push methods compare its
     * result with send_to_pos to hand each line to the POS at once.
     */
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
        // Nothing is registered for a null container. A leaf Swing component passed in directly
        // goes to the else branch below, where no listener or key is registered.
        if (WHUtility.isNotNull(pContainer)) {
            Component[] components = null;
            // Leaf Swing components also extend Container, so they are excluded here; only real
            // containers have their children walked.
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
                // Only direct children are handled in this pass; nested containers are reached
                // through the recursive call at the end of the chain.
                components = pContainer.getComponents();
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof JTextField) {

                        JTextField tempTextField = (JTextField) components[i];
                        // Removing before adding keeps a single registration of this listener, so
                        // running the method again over the same screen does not make one key
                        // press fire actionPerformed twice.
                        tempTextField.removeActionListener(this);
                        tempTextField.addActionListener(this);
                        this.registerResultScreenKeystrokes(tempTextField);

                    } else if (components[i] instanceof JTextArea) {
                        // Text areas, labels, table headers and tables are not given this as an
                        // action listener; they only receive the shortcut keys, so the commands
                        // still work while one of them holds the focus.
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
                        WHContentList tempContentList = (WHContentList) components[
                            i];
                        // The shortcuts go on the content list's inner table because WHEN_FOCUSED
                        // bindings fire only for the component that currently has the focus.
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
                        // Every other container is walked recursively. This test must stay last:
                        // JButton, JTextField and the other types tested above are Containers too
                        // and would otherwise be recursed into instead of being registered.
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
        // Each command is unregistered before it is registered again, so repeated calls replace
        // the binding rather than add to it. getKeyMapping supplies the KeyStroke, and the command
        // string becomes the ActionEvent command that ACTION_PERFORMED hands to otherOperations.
        // WHEN_FOCUSED means the key works only on the focused component, which is why every
        // component of the screen gets the full set of bindings.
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

/**
 * Handles action events for the result screen: Enter, Tab, Shift-Tab, Delete,
 * Print and the arrow/page keys, and deletes sell lines from the shopping cart
 * for parts, labor and service interval entries.
 */



	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {

		// The try/finally makes sure the UI-process flag is reset and the menu button recolored
		// even when a handler throws, or returns early as the Enter branch does after a refused
		// modification.
		try {
			// Marks that a UI action is being processed; resetJavaUIProcess in the finally block
			// clears the mark again.
			WHGlobal.setJavaUIProcess();
	
			// The command is either a component's own action command such as EnterButton or
			// TabButton, or one of the shortcut names bound by registerResultScreenKeystrokes.
			String lFunctionName = pActionEvent.getActionCommand();
	
			if (WHUtility.isNotNull(lFunctionName)) {
	
				if(lFunctionName.equalsIgnoreCase("EnterButton"))
				{
					if (gWHPartsWorkAreaGUI != null) {
	
						// With the split window shown, the record is resolved from the item or
						// part number and then pushed to whichever line populate activated, which
						// may be the labor line.
						if (gWHResultsGUI.getIsSplitWindowShown()) {
							whenEnterPresspartsinlabor(pActionEvent.getSource());
						
						}
						else
						{
							// On the parts line Enter resolves and pushes the record. Otherwise
							// doOtherThanParts re-pushes the selected cart line only when its key
							// fields are unchanged, and a false result returns before the total is
							// refreshed.
							if("Parts".equalsIgnoreCase(getCurrentSellLine()))
								whenEnterPresspartsinlabor(pActionEvent.getSource());
							else
							{
								if(!doOtherThanParts())
									return;
							}
						}
					} else if (gWHLaborWorkAreaGUI != null) {
	
						if (gWHResultsGUI.getIsSplitWindowShown()) {
							
							// If any labor cart entry carries the recalled flag C, the typed
							// values go through addLaborToShoppingCart so that entry is replaced;
							// otherwise the record is resolved as for an ordinary Enter on the
							// parts path.
							if (isRecalled("labor")) {
								addLaborToShoppingCart(pActionEvent.getSource());
								
							}else
							{
								whenEnterPresslaborinparts(pActionEvent.getSource());
							}
						}
						else
						{
							if("Labor".equalsIgnoreCase(getCurrentSellLine()))
							{
								// Loads the record for the typed item number into the labor line
								// unless the number is read as a year or equals the last loaded
								// one. False means the lookup failed or was refused, so focus
								// returns to the item field.
								boolean isSuccess = getLaborDataStructureForPopulate(pActionEvent.getSource());
								
								if(isSuccess)
								{
									// The structure is built from the line's fields, and
									// pushLaborDataToCombo recomputes the extension as hours times
									// rate before storing it.
									WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
									
									if(WHUtility.isNotNull(lWHLaborSellDataStructure))
									{
										boolean returnBool = pushLaborDataToCombo(lWHLaborSellDataStructure);
										if(returnBool)
										{
											gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
										}
									}
									else
									{
										((JComponent)pActionEvent.getSource()).requestFocusInWindow();
									}
								}
								else
								{
									gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
								}
							}
							else
							{
								if(!doOtherThanLabor())
									return;
							}
						}
					} else if (gWHServiceIntervalSellLineGUI != null) {
						
						// Service lines follow the same resolve, convert and push order as labor
						// lines.
						if("Service Interval".equalsIgnoreCase(getCurrentSellLine()))
						{
							boolean isSuccess = getServiceDataStructureForPopulate(pActionEvent.getSource());

							if(isSuccess)
							{
								WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
								
								if(WHUtility.isNotNull(lWHServiceIntervalSellDataStructure))
								{
									boolean returnBool=false;
									
									
									// Item number 1 is special for service intervals: with no
									// recalled service entry in the cart, every record of the
									// result is added through whenServiceIntervalGridDblClicked;
									// with one, the typed line replaces that entry.
									if(WHUtility.isNotNull(lWHServiceIntervalSellDataStructure.getSell_Line_Number())&&lWHServiceIntervalSellDataStructure.getSell_Line_Number().equals("1"))
									{
										int returnDup = checkForDuplicatePrevMainShoppingCartItem();
										if(returnDup==-1)
										{
											whenServiceIntervalGridDblClicked();
										}
										else
											returnBool = pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
									}
									else
										returnBool = pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
									
									if(returnBool)
									{
										gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
									}
								}
								else
								{
									((JComponent)pActionEvent.getSource()).requestFocusInWindow();
								}
							}
							else
							{
								gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
							}
						}
						else
						{
							if(!doOtherThanPrev())
								return;
						}
					}
					
					// The total is refreshed after every Enter so the label matches the cart after
					// adds, replacements and deletes.
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("TabButton"))
				{
					if (gWHPartsWorkAreaGUI != null) {
						
						// Resolves the record for whichever field fired Tab; passing TabButton
						// keeps the Enter-only comparison with the old snapshot out of play.
						boolean isSuccess = getPartsDataStructureForPopulate(pActionEvent.getSource(),"TabButton");
						
						// A year typed as item number can leave the results screen (and clean this
						// listener) before navigation.
						if(isSuccess)
						{
							if (pActionEvent.getSource() instanceof javax.swing.JComponent && gWHPartsWorkAreaGUI != null)
								WHResultsHelper.doNavigate(gWHPartsWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
						}
						else
						{
							((JComponent)pActionEvent.getSource()).requestFocusInWindow();
						}
					}
					else if (gWHLaborWorkAreaGUI != null) {
						
						// On success focus moves to the next component of the line through
						// componentsMap; on failure it goes back to the item field so the number
						// can be corrected.
						boolean isSuccess = getLaborDataStructureForPopulate(pActionEvent.getSource());
						
						if(isSuccess)
						{
							if (pActionEvent.getSource() instanceof javax.swing.JComponent && gWHLaborWorkAreaGUI != null)
								WHResultsHelper.doNavigate(gWHLaborWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
						}
						else
						{
							gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
						}
					}
					else if(gWHServiceIntervalSellLineGUI != null)
					{
						boolean isSuccess = getServiceDataStructureForPopulate(pActionEvent.getSource());
			
						if(isSuccess)
						{
							if (pActionEvent.getSource() instanceof javax.swing.JComponent)
								WHResultsHelper.doNavigate(gWHServiceIntervalSellLineGUI.componentsMap, (JComponent) pActionEvent.getSource());
						}
						else
						{
							gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
						}	
					}
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("ShiftTabButton"))
				{
					// Shift-Tab only moves focus backwards through componentsMap; no record is
					// looked up or loaded.
					if(gWHPartsWorkAreaGUI != null)
					{
						if (pActionEvent.getSource() instanceof javax.swing.JComponent)
							WHResultsHelper.doShiftNavigate(gWHPartsWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
					}
					else if(gWHLaborWorkAreaGUI != null){
						if (pActionEvent.getSource() instanceof javax.swing.JComponent)
							WHResultsHelper.doShiftNavigate(gWHLaborWorkAreaGUI.componentsMap, (JComponent) pActionEvent.getSource());
					}else if(gWHServiceIntervalSellLineGUI != null)
					{
						if (pActionEvent.getSource() instanceof javax.swing.JComponent)
								WHResultsHelper.doShiftNavigate(gWHServiceIntervalSellLineGUI.componentsMap, (JComponent) pActionEvent.getSource());
					}
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("DeleteButton"))
				{
					// A selected comment line is removed first; only when nothing was removed are
					// the typed item number, part number and product code matched against parts
					// entries.
					if(gWHPartsWorkAreaGUI != null)
					{
						boolean isDeleted = doDeletePartsInformationRecord();
				
						if(!isDeleted)
							doDeleteForParts(pActionEvent.getSource());
					}
					else if(gWHLaborWorkAreaGUI != null)
					{
						// doDeleteLaborInformationRecord also reports true when no cart line is
						// selected, after clearing the fields, so no field matching is attempted
						// in that case.
						boolean isDeleted = doDeleteLaborInformationRecord();
				
						if(!isDeleted)
							doDeleteForLabor(pActionEvent.getSource());
					}
					else if(gWHServiceIntervalSellLineGUI != null)
					{
						doDeleteForService(pActionEvent.getSource());
					}
					setTotalSellPriceValue();
				}
				else if(lFunctionName.equalsIgnoreCase("PrintButton"))
				{
					// All three lines print the same way, through the default-printer check in
					// openSellLinePrint.
					if(gWHPartsWorkAreaGUI != null)
					{
						openSellLinePrint();
					}
					else if(gWHLaborWorkAreaGUI != null)
					{
						openSellLinePrint();
					}
					else if(gWHServiceIntervalSellLineGUI != null)
					{
						openSellLinePrint();
					}
				}
				else if(lFunctionName.equalsIgnoreCase("doPageUpKS") || lFunctionName.equalsIgnoreCase("doPageDownKS")
						|| lFunctionName.equalsIgnoreCase("doUpArrowKS") || lFunctionName.equalsIgnoreCase("doDownArrowKS"))
				{
					// Page and arrow keys pick a result row by the typed item number. When no row
					// carries it, or when the item field is empty or non-numeric and the result
					// has no parts records, they move to the previous or next lookup in the menu
					// instead.
					String lItemNumber = "";
					
					if (gWHPartsWorkAreaGUI != null){
						
						lItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
					}
					else if(gWHLaborWorkAreaGUI != null){
						lItemNumber = gWHLaborWorkAreaGUI.gItemText.getText().trim();
					}
					else if(gWHServiceIntervalSellLineGUI != null)
						lItemNumber = gWHServiceIntervalSellLineGUI.gItemNoText.getText().trim();
					
					if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber))
					{
						// Commas are stripped before parsing; a negative index from
						// selectRecordForItemNo means that no row carries the item number.
						int lSelectRecordIndex = gWHResultsGUI.selectRecordForItemNo(Integer.parseInt(removeCommas(lItemNumber)));
						
						if(lSelectRecordIndex < 0)
						{
							if(lFunctionName.equalsIgnoreCase("doPageUpKS") || lFunctionName.equalsIgnoreCase("doUpArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showPrevLookup();
							else if(lFunctionName.equalsIgnoreCase("doPageDownKS") || lFunctionName.equalsIgnoreCase("doDownArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showNextLookup();
						}
					}
					else
					{
						if(gWHResultsGUI.getPartsRecordCount() <= 0)
						{
							if(lFunctionName.equalsIgnoreCase("doPageUpKS") || lFunctionName.equalsIgnoreCase("doUpArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showPrevLookup();
							else if(lFunctionName.equalsIgnoreCase("doPageDownKS") || lFunctionName.equalsIgnoreCase("doDownArrowKS"))
								((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showNextLookup();
						}
						else
						{
							// With records present and no usable item number, focus moves to the
							// result table so the key can act on its rows.
							if(WHUtility.isNotNull(gWHResultsGUI.gWHCustomTable))
								gWHResultsGUI.gWHCustomTable.grabFocus();
						}
					}
				}
				else
				{
					// Every other command is a shortcut or menu name handled by otherOperations.
					otherOperations(lFunctionName);
				}	
			}
		}finally {
		
			WHGlobal.resetJavaUIProcess();
			
			// After any action, while the results screen is the current content pane, the View
			// Results menu button gets the primary color and is disabled.
			if(WHGlobal.getParentPane().getWhMenuPane() instanceof WHMenuGUI)
			{
				WHChildPane currentContentPane = WHGlobal.getParentPane().getWhContentPane();
				
				if(currentContentPane instanceof WHResultsGUI)
				{
		            ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).setPrimaryorSecondaryColor(((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).gViewResults,((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).getScreenName(), WhCosmeticCacheDTO.WHCosmeticType.PRIMARY);
		            ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).gViewResults.setEnabled(false);
				}
			}
		}
	}
	
	/**
	 * Deletes the service cart entry whose item number, action and description equal the typed
	 * values, but only when that entry is the one selected in the combo. An empty cart or no match
	 * just clears the fields and the old snapshot; a match that is not selected shows an error and
	 * changes nothing. Example: cart [part, service 1/Oil/Change] with index 1 selected and those
	 * three values typed removes index 1 and selects index 0.
	 */
	private void doDeleteForService(Object pSource) {
		
		String lEnteredItemNumber = gWHServiceIntervalSellLineGUI.gItemNoText.getText().trim();
		String lEnteredAction = gWHServiceIntervalSellLineGUI.gActionText.getText().trim();
		String lEnteredActionDesc = gWHServiceIntervalSellLineGUI.gActionDescText.getText().trim();

		// The combo index doubles as a cart index: the combo, WHGlobal.gShoppingCart and
		// gShoppingCartDisplayString are kept in the same order, so one index addresses the same
		// line in all three.
		int lSelectedIndex = gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.getSelectedIndex();

		if (WHGlobal.gShoppingCart.size() == 0)
		{	
			gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			gOldServiceSellValues = null;
			return;
		}

		boolean isItemFound = false;
		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++) {

			Object lShopItem = (Object) WHGlobal.gShoppingCart.get(i);

			if (lShopItem instanceof WHServiceIntervalSellDataStructure) {

				WHServiceIntervalSellDataStructure ldupWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure) lShopItem;

				String lCurrentItemNumber = "";
				String lCurrentAction = "";
				String lCurrentActionDesc = "";

				if (WHUtility.isNotNull(ldupWHServiceIntervalSellDataStructure.getSell_Line_Number()))
					lCurrentItemNumber = ldupWHServiceIntervalSellDataStructure.getSell_Line_Number().trim();

				if (WHUtility.isNotNull(ldupWHServiceIntervalSellDataStructure.getgAction()))
					lCurrentAction = ldupWHServiceIntervalSellDataStructure.getgAction();

				if (WHUtility.isNotNull(ldupWHServiceIntervalSellDataStructure.getgActionDesc()))
					lCurrentActionDesc = ldupWHServiceIntervalSellDataStructure.getgActionDesc().trim();

				if (lEnteredItemNumber.equalsIgnoreCase(lCurrentItemNumber)&& lEnteredAction.equalsIgnoreCase(lCurrentAction)&& lEnteredActionDesc.equalsIgnoreCase(lCurrentActionDesc)) 
				{	
					isItemFound = true;

					if (lSelectedIndex == i) 
					{
						// The same index is removed from the cart, the display list and the combo
						// so the three stay aligned.
						WHGlobal.gShoppingCart.remove(lSelectedIndex);
						WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);
							{
								// The combo's own listener is detached during removal and
								// reselection so these programmatic changes do not reach it; it is
								// reattached right afterwards.
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.removeItemAt(lSelectedIndex);
								// The last remaining line becomes selected; with an empty combo
								// the index is -1, which clears the selection.
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.setSelectedIndex(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.getItemCount()-1);
								gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								
								gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
								gOldServiceSellValues = null;
								return;
							}
					}
				}
			}
		}
		
		// No entry has these values, so the line was never pushed and clearing the fields and
		// snapshot is all the delete does.
		if (!isItemFound)
		{
			gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			gOldServiceSellValues = null;
			return;
		}
		
		// Reached only when a matching entry exists but another line is selected in the combo.
		WHOptionPane
				.showMessageDialog(
						"Populated seems to be modified,You cannot delete it",
						"Sell Line Error", JOptionPane.ERROR_MESSAGE,
						gWHServiceIntervalSellLineGUI.gItemNoText);
	}
	
	/**
	 * Labor counterpart of doDeleteForService, matching item number, component and operation of
	 * labor entries; only the selected matching entry is removed.
	 */
	private void doDeleteForLabor(Object pSource) {
		
		String lEnteredItemNumber = gWHLaborWorkAreaGUI.gItemText.getText().trim();
		String lEnteredComponent = gWHLaborWorkAreaGUI.gComponentText.getText().trim();
		String lEnteredOperation = gWHLaborWorkAreaGUI.gLaborOpertionText.getText().trim();

		int lSelectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();

		if (WHGlobal.gShoppingCart.size() == 0)
		{	
			gWHLaborWorkAreaGUI.clearLaborFields();
			gOldLaborSellValues = null;
			return;
		}

		boolean isItemFound = false;
		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++) {

			Object lShopItem = (Object) WHGlobal.gShoppingCart.get(i);

			if (lShopItem instanceof WHLaborSellDataStructure) {

				WHLaborSellDataStructure ldupWHLaborSellDataStructure = (WHLaborSellDataStructure) lShopItem;

				String lCurrentItemNumber = "";
				String lCurrentComponent = "";
				String lCurrentOperation = "";

				if (WHUtility.isNotNull(ldupWHLaborSellDataStructure.getgItemText()))
					lCurrentItemNumber = ldupWHLaborSellDataStructure.getgItemText().trim();

				if (WHUtility.isNotNull(ldupWHLaborSellDataStructure.getgComponentText()))
					lCurrentComponent = ldupWHLaborSellDataStructure.getgComponentText();

				if (WHUtility.isNotNull(ldupWHLaborSellDataStructure.getgLaborOperationText()))
					lCurrentOperation = ldupWHLaborSellDataStructure.getgLaborOperationText();

				if (lEnteredItemNumber.equalsIgnoreCase(lCurrentItemNumber)&& lEnteredComponent.equalsIgnoreCase(lCurrentComponent)&& lEnteredOperation.equalsIgnoreCase(lCurrentOperation)) 
				{	
					isItemFound = true;

					if (lSelectedIndex == i) 
					{
						WHGlobal.gShoppingCart.remove(lSelectedIndex);
						WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);
							{
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeItemAt(lSelectedIndex);
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.getItemCount()-1);
								gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								
								gWHLaborWorkAreaGUI.clearLaborFields();
								
								gOldLaborSellValues = null;
								return;
							}
					}
				}
			}
		}
		
		if (!isItemFound)
		{
			gWHLaborWorkAreaGUI.clearLaborFields();
			gOldLaborSellValues = null;
			return;
		}
		
		WHOptionPane
				.showMessageDialog(
						"Populated seems to be modified,You cannot delete it",
						"Sell Line Error", JOptionPane.ERROR_MESSAGE,
						gWHLaborWorkAreaGUI.gItemText);
	}

	/**
	 * Parts counterpart, matching item number, part number and product code. It reports true only
	 * when an entry was removed. An empty cart or an unmatched line clears all parts fields and
	 * returns false, which validateBeforePushToCombo allows for when it restores the fields after
	 * a failed zero-quantity delete.
	 */
	private boolean doDeleteForParts(Object pSource) {

		String lEnteredItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
		String lEnteredPartNumber = gWHPartsWorkAreaGUI.partNumberText.getText().trim();
		String lEnteredLineCode = gWHPartsWorkAreaGUI.productCodeText.getText().trim();

		int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();

		if (WHGlobal.gShoppingCart.size() == 0)
		{	
			gWHPartsWorkAreaGUI.clearFields();
			gOldPartsSellValues = null;
			return false;
		}

		boolean isItemFound = false;
		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++) {

			Object lShopItem = (Object) WHGlobal.gShoppingCart.get(i);

			if (lShopItem instanceof WHPartsSellDataStructure) {

				WHPartsSellDataStructure ldupWHPartsSellDataStructure = (WHPartsSellDataStructure) lShopItem;

				String lCurrentItemNumber = "";
				String lCurrentPartNumber = "";
				String lCurrentLineCode = "";

				if (WHUtility.isNotNull(ldupWHPartsSellDataStructure.getgItemText()))
					lCurrentItemNumber = ldupWHPartsSellDataStructure.getgItemText().trim();

				if (WHUtility.isNotNull(ldupWHPartsSellDataStructure.getPart_Number()))
					lCurrentPartNumber = ldupWHPartsSellDataStructure.getPart_Number();

				if (WHUtility.isNotNull(ldupWHPartsSellDataStructure.getLine_Code()))
					lCurrentLineCode = ldupWHPartsSellDataStructure.getLine_Code();

				if (lEnteredItemNumber.equalsIgnoreCase(lCurrentItemNumber)&& lEnteredPartNumber.equalsIgnoreCase(lCurrentPartNumber)&& lEnteredLineCode.equalsIgnoreCase(lCurrentLineCode)) 
				{	
					isItemFound = true;

					if (lSelectedIndex == i) 
					{
						WHGlobal.gShoppingCart.remove(lSelectedIndex);
						WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);
							{
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.removeItemAt(lSelectedIndex);
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getItemCount()-1);
								gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
								
								gWHPartsWorkAreaGUI.clearFields();
								// Clearing the hidden text ends the Parts Recalled state that
								// isPartsRecalled reads.
								gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");	
								gOldPartsSellValues = null;
								return true;
							}
					}
				}
			}
		}
		
		if (!isItemFound)
		{
			gWHPartsWorkAreaGUI.clearFields();
			gOldPartsSellValues = null;
			return false;
		}
		
		WHOptionPane
				.showMessageDialog(
						"Populated seems to be modified,You cannot delete it",
						"Sell Line Error", JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.itemNumberText);

		return false;
	}

/**
 * Listens for result selections and copies the chosen record into the matching sell line: parts
 * (also used for interchange records), labor or service intervals.
 */
	// holds the references of parts work area GUI
	// holds the reference of Labor work area GUI
	// holds reference of service interval sell line GUI
	// holds reference of Results work area GUI
	

	/*
	 * Fills the sell line for parts, labor or service intervals from the given record.
	 * Returns false if pending changes could not be saved or a value does not fit the sell line.
	 */
	public boolean populate(WHDataStructure pWHDataStructure,boolean isQuantityZero) throws Exception{
		// Edits to the line currently loaded are saved or discarded first; if saving fails nothing
		// is loaded and the current values stay in the fields.
		if (!saveChanges()){
			return false;
		}
		// Interchange records take the parts path and are cast to WHPartsDataStructure, so this
		// branch relies on them being parts records as well; their part number is replaced further
		// down by the target manufacturer part number.
		if(pWHDataStructure instanceof WHPartsDataStructure|| pWHDataStructure instanceof WHInterchangeDataStructure ){
			// setSellLine shows the parts line and returns its panel, which replaces the stored
			// reference; the other two work-area fields keep their values.
			gWHPartsWorkAreaGUI=(WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
			gSellLineType="parts_sell_line";					
			WHPartsDataStructure lWHPartsDataStructure=(WHPartsDataStructure)pWHDataStructure;
			if(gWHPartsWorkAreaGUI!=null){
				
				// Populate the Item Number
				if(WHUtility.isNotNull(lWHPartsDataStructure.getItemNumber()+"")){
					// replaceCellSpan turns placeholder values, those starting with -1, -0.1 or
					// the cell-span marker, into an empty string before validation, so a record
					// with item number -1 loads an empty item field.
					String lItemNumber = replaceCellSpan(String.valueOf(lWHPartsDataStructure.getItemNumber()).trim());
					// Each value is checked against the panel's maximum length and the configured
					// sell-line property. The first failure shows a mismatch dialog, clears every
					// field and returns false, so no partly filled line is left on screen.
					boolean isValid = validateSellLinePropertyWhenPopulate("Item Number",lItemNumber,gWHPartsWorkAreaGUI.gItemNumberMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Item Number Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
				    gWHPartsWorkAreaGUI.itemNumberText.setText(lItemNumber);				      

				}
				// Populates the product code 
				if(WHUtility.isNotNull(lWHPartsDataStructure.getUserLineCode())){
					String lProductCode = replaceCellSpan(lWHPartsDataStructure.getUserLineCode().trim());
					boolean isValid = validateSellLinePropertyWhenPopulate("Product Code",lProductCode,gWHPartsWorkAreaGUI.gProductCodeMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Product Code Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.productCodeText.setText(lProductCode);
							
				}
				// Populate the Part Description
				if(WHUtility.isNotNull(lWHPartsDataStructure.getWhCustomPartTypeDescription())){
					// The custom part-type description is preferred; the POS part description is
					// used only when the custom one is empty.
					String lPartDesc = replaceCellSpan(lWHPartsDataStructure.getWhCustomPartTypeDescription());
					boolean isValid = validateSellLinePropertyWhenPopulate("Part Type Description",lPartDesc,gWHPartsWorkAreaGUI.gPartDescMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Part Description Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.partDescText.setText(lPartDesc);
					
				}else if(WHUtility.isNotNull(lWHPartsDataStructure.getPosPartDescription())){            
					String lPartDesc = replaceCellSpan(lWHPartsDataStructure.getPosPartDescription());
					boolean isValid = validateSellLinePropertyWhenPopulate("Part Type Description",lPartDesc,gWHPartsWorkAreaGUI.gPartDescMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Part Description Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.partDescText.setText(lPartDesc);
				}
				// The quantity comes from getQuantityText, which weighs the record's required
				// quantity, the DEFAULT SELL QUANTITY setting and the per-vehicle quantity; it is
				// validated even for spec records.
				String lQuantity = getQuantityText(lWHPartsDataStructure);
				boolean isValid = true;
				isValid = validateSellLinePropertyWhenPopulate("Sell Quantity",lQuantity,gWHPartsWorkAreaGUI.gSellQuantityMaxLength);
				if(isValid==false){
					WHOptionPane.showMessageDialog("Sell Quantity Configuration Mismatch ",
							"Sell Line Error",
							JOptionPane.ERROR_MESSAGE,
							gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.clearFields();
					return false;
				}
				gWHPartsWorkAreaGUI.sellQuantityText.setText(lQuantity);

				// Populate the Sell Price; spec records get a blank value without validation
				String lSellPrice = getCurrentSellPrice(lWHPartsDataStructure);
				// The price source follows the current pricing mode: manufacturer list price, our
				// POS price or the formula supplier price, with 0.00 for an unrecognised mode.
				// Placeholder values are blanked before the spec-record test.
				lSellPrice = replaceCellSpan(lSellPrice);
				if(isSpecRecord(lWHPartsDataStructure)){
					// Spec and information records, type indicator S or I, get a single space
					// instead of a price, and the configuration check is skipped for them.
					lSellPrice = " ";
					isValid = true;
				}else{
					isValid = validateSellLinePropertyWhenPopulate("Sell Price",lSellPrice,gWHPartsWorkAreaGUI.gSellPriceMaxLength);
				}
				if(isValid==false){
					WHOptionPane.showMessageDialog("Sell Price Configuration Mismatch ",
							"Sell Line Error",
							JOptionPane.ERROR_MESSAGE,
							gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.clearFields();
					return false;
				}
				gWHPartsWorkAreaGUI.sellPriceText.setText(lSellPrice);
					
				// Populate the Core Price
				String lCoreValue=getCurrentCorePrice(lWHPartsDataStructure);
				lCoreValue = replaceCellSpan(lCoreValue);
				if(isSpecRecord(lWHPartsDataStructure)){
					lCoreValue = " ";
					isValid = true;
				}else{
					isValid = validateSellLinePropertyWhenPopulate("Core Value",lCoreValue,gWHPartsWorkAreaGUI.gCoreValueMaxLength);
				}
				if(isValid==false){
					WHOptionPane.showMessageDialog("Core Price Configuration Mismatch ",
							"Sell Line Error",
							JOptionPane.ERROR_MESSAGE,
							gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.clearFields();
					return false;
				}
				gWHPartsWorkAreaGUI.coreValueText.setText(lCoreValue);

				// populate the part number
				if(WHUtility.isNotNull(lWHPartsDataStructure.getPartNumber())){
					// The part number and the five configurable info fields are set only when the
					// record has a value; otherwise the field keeps its current text.
					String lPartNumber = replaceCellSpan(lWHPartsDataStructure.getPartNumber().trim());
					isValid = validateSellLinePropertyWhenPopulate("Part Number",lPartNumber,gWHPartsWorkAreaGUI.gPartNumberMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Part Number Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
						gWHPartsWorkAreaGUI.partNumberText.setText(lPartNumber);

				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField1())){
					String lField1 = replaceCellSpan(lWHPartsDataStructure.getField1().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField1 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field1",lField1,gWHPartsWorkAreaGUI.gField1MaxLength);
					}
					
					if(isValid == false){
						// The error names the field by the label from the functional mapping
						// manager rather than by the internal Field1 name.
						String lfield1Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field1");
						WHOptionPane.showMessageDialog(lfield1Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field1Text.setText(lField1);
				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField2())){
					String lField2 = replaceCellSpan(lWHPartsDataStructure.getField2().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField2 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field2",lField2,gWHPartsWorkAreaGUI.gField2MaxLength);
					}
					if(isValid == false){
						String lfield2Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field2");
						WHOptionPane.showMessageDialog(lfield2Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field2Text.setText(lField2);
				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField3())){
					String lField3 = replaceCellSpan(lWHPartsDataStructure.getField3().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField3 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field3",lField3,gWHPartsWorkAreaGUI.gField3MaxLength);
					}

					if(isValid == false){
						String lfield3Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field3");
						WHOptionPane.showMessageDialog(lfield3Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field3Text.setText(lField3);
				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField4())){
					String lField4 = replaceCellSpan(lWHPartsDataStructure.getField4().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField4 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field4",lField4,gWHPartsWorkAreaGUI.gField4MaxLength);
					}	  
					isValid = validateSellLinePropertyWhenPopulate("Field4",lField4,gWHPartsWorkAreaGUI.gField4MaxLength);
					if(isValid == false){
						String lfield4Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field4");
						WHOptionPane.showMessageDialog(lfield4Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field4Text.setText(lField4);								
				}

				if(WHUtility.isNotNull(lWHPartsDataStructure.getField5())){
					String lField5 = replaceCellSpan(lWHPartsDataStructure.getField5().trim());
					if(isSpecRecord(lWHPartsDataStructure)){
						lField5 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field5",lField5,gWHPartsWorkAreaGUI.gField5MaxLength);
					}					  
					if(isValid == false) {
						String lfield5Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field5");
						WHOptionPane.showMessageDialog(lfield5Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field5Text.setText(lField5);
				}
				// Populate Comment field
		        if(WHUtility.isNotNull(lWHPartsDataStructure.getComment())){
		        	gWHPartsWorkAreaGUI.gCommentText.setText(lWHPartsDataStructure.getComment());
		        }
		        
				// for interchange records the part number is taken from the target manufacturer part number
				if(pWHDataStructure instanceof WHInterchangeDataStructure && WHUtility.isNotNull(((WHInterchangeDataStructure)pWHDataStructure).getToMfgPartNumber())){
					String partNumber = ((WHInterchangeDataStructure)pWHDataStructure).getToMfgPartNumber();
					if(WHUtility.isNotNull(partNumber)){
						partNumber = replaceCellSpan(partNumber);
						// The target part number is checked against the same Part Number property;
						// on failure the fields are cleared and focus goes to the part number
						// field with its text selected.
						isValid = validateSellLinePropertyWhenPopulate("Part Number",partNumber.trim(),gWHPartsWorkAreaGUI.gPartNumberMaxLength);
						if(isValid==false){
							WHOptionPane.showMessageDialog("Part Number Invalid ",
									"Sell Line Error",
									JOptionPane.ERROR_MESSAGE,
									gWHPartsWorkAreaGUI.partNumberText);
							gWHPartsWorkAreaGUI.clearFields();
							gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
							gWHPartsWorkAreaGUI.partNumberText.selectAll();
							return false;
						}
						gWHPartsWorkAreaGUI.partNumberText.setText(partNumber.trim());
					}
				}
				
		       	// Populate other Parts information				
				gWHPartsWorkAreaGUI.gTypeIndicator=replaceCellSpan(lWHPartsDataStructure.getTypeIndicator());                
				// These hidden attributes are not shown on the line;
				// convertToPartsSellDataStructure copies them from the panel into the sell
				// structure when the line is pushed.
				gWHPartsWorkAreaGUI.gBusinessPartNumber=replaceCellSpan(lWHPartsDataStructure.getBusinessPartNumber());
				gWHPartsWorkAreaGUI.gUserLineCode=replaceCellSpan(lWHPartsDataStructure.getUserLineCode());
				gWHPartsWorkAreaGUI.gPartTypeNumber=replaceCellSpan(lWHPartsDataStructure.getWhPartTypeNumber());
                // The record's footnote vector is cloned and the entries that pass isNotNull are
                // joined, each preceded by a space: for entries A, null and B the result is " A
                // B".
                Vector footNoteVector = (Vector)(lWHPartsDataStructure.getPartTypeDescription().clone());
                String footNote = "";
                if(footNoteVector != null) {
                  for(int count = 0; count < footNoteVector.size(); count++) {
                    if(WHUtility.isNotNull(footNoteVector.get(count))) {
                      footNote = footNote + " " + footNoteVector.get(count);
                    }
                  }
                }
                
				// join foot notes, POS part description and parts comment with ";"
				String gPosPartDesc = replaceCellSpan(lWHPartsDataStructure.getPosPartDesc());
				gWHPartsWorkAreaGUI.gPosPartComment = replaceCellSpan(lWHPartsDataStructure.getPartsComment());
				String gPosPartComment = gWHPartsWorkAreaGUI.gPosPartComment;
				String temp = "";
				String appender= ";";
				// The three parts are joined with semicolons, skipping empty ones: footnote " A",
				// POS description X and an empty parts comment give " A;X".
				if (WHUtility.isNotNull(footNote) && footNote.length()>0){
					temp = footNote;
				}
				if (WHUtility.isNotNull(gPosPartDesc) && gPosPartDesc.length()>0){
					if (WHUtility.isNotNull(temp) && temp.length()>0){
						temp = temp +appender+ gPosPartDesc;
					}else{
						temp = gPosPartDesc;
					}
				}
				if (WHUtility.isNotNull(gPosPartComment) && gPosPartComment.length()>0){
					if (WHUtility.isNotNull(temp) && temp.length()>0){
						temp = temp+appender+ gPosPartComment;
					}else{
						temp = gPosPartComment;
					}
				}
				
				gWHPartsWorkAreaGUI.gPosPartDesc = replaceCellSpan(temp);
				gWHPartsWorkAreaGUI.gVendorName = replaceCellSpan(lWHPartsDataStructure.getVendorName());
         gWHPartsWorkAreaGUI.gLocalBranchOnHand = replaceCellSpan(lWHPartsDataStructure.getLocalBranchOnHand());
				// The old snapshot is taken after every field is set, so saveChanges later
				// compares any edits against the values just loaded.
				gOldPartsSellValues = getPartsPreviousValues();
				gWHPartsWorkAreaGUI.gPos_Part_data = replaceCellSpan(lWHPartsDataStructure.getPos_part_data());
				// Focus returns to the item number so the next Enter or Tab acts on the freshly
				// loaded line.
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
			}			
		}
		else if(pWHDataStructure instanceof WHLaborDataStructure){
			gWHLaborWorkAreaGUI=(WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
			gSellLineType="labor_sell_line";			
			WHLaborDataStructure lWHLaborDataStructure=(WHLaborDataStructure)pWHDataStructure;
			if(gWHLaborWorkAreaGUI!=null){
				// Labor values are copied without the configuration checks used for parts lines.
				gWHLaborWorkAreaGUI.gItemText.setText(String.valueOf(lWHLaborDataStructure.getItemNo()).trim());
				if(WHUtility.isNotNull(lWHLaborDataStructure.getPartTypeDescription())){
					gWHLaborWorkAreaGUI.gComponentText.setText(lWHLaborDataStructure.getPartTypeDescription().trim());
					// select(0, 0) puts the caret at the start so a long component or operation
					// text shows its beginning.
					gWHLaborWorkAreaGUI.gComponentText.select(0, 0);
				}
				if(WHUtility.isNotNull(lWHLaborDataStructure.getOperation())){
					gWHLaborWorkAreaGUI.gLaborOpertionText.setText(lWHLaborDataStructure.getOperation().trim());
					gWHLaborWorkAreaGUI.gLaborOpertionText.select(0, 0);
				}	
				gWHLaborWorkAreaGUI.gHoursText.setText(String.valueOf(lWHLaborDataStructure.getHours()).trim());
				if(WHUtility.isNotNull(lWHLaborDataStructure.getRate())){
					gWHLaborWorkAreaGUI.gRateText.setText(lWHLaborDataStructure.getRate().trim());				
				}
				if(WHUtility.isNotNull(lWHLaborDataStructure.getExtension())){
					gWHLaborWorkAreaGUI.gExtensionText.setText(lWHLaborDataStructure.getExtension().trim());								
				}
				if(WHUtility.isNotNull(lWHLaborDataStructure.getComment())){
					String lComment = lWHLaborDataStructure.getComment();
					gWHLaborWorkAreaGUI.gCommentText.setText(lComment.trim());                  				  
				}
				// Snapshot for saveChanges, taken after all labor fields are set.
				gOldLaborSellValues = getLaborPreviousValues();
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();				
			}			
		}
		else if(pWHDataStructure instanceof WHServiceIntervalsDataStructure){			
		       gWHServiceIntervalSellLineGUI=(WHServiceIntervalSellLineGUI)gWHResultsGUI.setSellLine("service_interval_sell_line");
		       gSellLineType="service_interval_sell_line";				
		       WHServiceIntervalsDataStructure lWHServiceIntervalsDataStructure=(WHServiceIntervalsDataStructure)pWHDataStructure;
		       if(gWHServiceIntervalSellLineGUI!=null){
			       // Service lines carry only item number, action and description, and the
			       // snapshot below covers just these three fields.
			       gWHServiceIntervalSellLineGUI.gItemNoText.setText(lWHServiceIntervalsDataStructure.getWhItemNo().trim());
			       if(WHUtility.isNotNull(lWHServiceIntervalsDataStructure.getWhAction())){
				       gWHServiceIntervalSellLineGUI.gActionText.setText(lWHServiceIntervalsDataStructure.getWhAction().trim());
			       }
			       if(WHUtility.isNotNull(lWHServiceIntervalsDataStructure.getWhDescription())){
				       gWHServiceIntervalSellLineGUI.gActionDescText.setText(lWHServiceIntervalsDataStructure.getWhDescription().trim());
			       }
			       gOldServiceSellValues = getServicePreviousValues();
			       gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
		       }	
		   }
	     
		// True is also returned when the record matches none of the three types or no panel was
		// returned, in which case nothing was loaded.
		return true;
	  }

/**
 * Handles pushing parts, labor and service interval sell lines into the
 * shopping cart and the results combo box.
 */
	

	public boolean pushToShoppingCart(WHDataStructure pWHDataStructure)
			throws Exception {
		// check to see the type of data structure object passed in
		if (pWHDataStructure instanceof WHPartsDataStructure
				|| pWHDataStructure instanceof WHInterchangeDataStructure) {
			// call the do basic parts validation method
			boolean isPartsEmpty = doBasicPartsValidation();
			// The flag is true when item number, product code, part number and, except for spec
			// records, quantity are filled. With a gap, a typed comment is still accepted as an
			// information line; without a comment the push is refused with a message.
			if (!isPartsEmpty) {
				// if a comment has been entered, push it as an information
				// record
				if (WHUtility.isNotNull(gWHPartsWorkAreaGUI.gCommentText
						.getText())) {
					// create and push the information record
					pushInformationRecord(gWHPartsWorkAreaGUI.gCommentText
							.getText().trim());
					// return a value of true to the caller
					return true;
				}
				// error message
				WHOptionPane.showMessageDialog(
						"No Field Should Be Empty",
						"Sell Line Error",
						JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.itemNumberText);
				// return a value of false to the caller
				return false;
			}

			// cast the incoming object to a parts data structure object
			WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) pWHDataStructure;
			// convert the parts data structure object to a parts sell data
			// structure
			WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(lWHPartsDataStructure);
			// check if the result is not null
			if (lWHPartsSellDataStructure != null) {
				// call the push parts data to combo method
				boolean isDataValid = pushPartsDataToCombo(lWHPartsSellDataStructure);
				// The sell structure was built from the panel fields rather than from the record
				// argument, which only chose this branch. A successful push clears the old
				// snapshot so saveChanges has nothing left to compare.
				if (isDataValid) {
					gOldPartsSellValues = null;
					// return a value of true to the caller
					return true;
				} else {
					// return a value of false to the caller
					return false;
				}

			}
			// return a value of true to the caller
			return true;
		} else if (pWHDataStructure instanceof WHLaborDataStructure) {
			// call the do basic labor validation method
			boolean isLaborEmpty = doBasicLaborValidation();
			// For labor only an empty item number blocks the push here, and it does so without a
			// message; hours and rate are checked later by validateLaborData.
			if (!isLaborEmpty) {
				return false;
			}
			// convert the labor sell line items and insert into an labor sell
			// data structure
			WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
			// check if the result is not null
			if (lWHLaborSellDataStructure != null) {
				// call the push labor data to combo method
				boolean isDataValid = pushLaborDataToCombo(lWHLaborSellDataStructure);
				if (isDataValid) {
					gOldLaborSellValues = null;
					// return a value of true to the caller
					return true;
				} else {
					// return a value of false to the caller
					return false;
				}

			}
		} else if (pWHDataStructure instanceof WHServiceIntervalsDataStructure) {
			// call the do basic service interval validation method
			boolean isPrevEmpty = doBasicPrevValidation();

			// doBasicPrevValidation shows its own message when the service item number is empty.
			if (!isPrevEmpty) {
				return false;
			}
			WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
			if (lWHServiceIntervalSellDataStructure != null) {
				// call the push service interval data to combo method
				boolean isDataValid = pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
				if (isDataValid) {
					gOldServiceSellValues = null;
					// return a value of true to the caller
					return true;
				} else {
					// return a value of false to the caller
					return false;
				}
			}
		}

		// Record types outside the three branches are accepted without pushing anything.
		return true;
	}

	/**
	 * Pushes a service line. A recalled service entry is replaced in place and true returned;
	 * otherwise the line is appended to the cart, the display list and the combo, and false is
	 * returned. In both cases the fields and snapshot are cleared and every recall flag is reset.
	 */
	private boolean pushPrevDataToCombo(WHServiceIntervalSellDataStructure pWHServiceIntervalSellDataStructure)
			throws Exception {
		// call the do basic prev validation method
		boolean isDataEmpty = doBasicPrevValidation();

		if (!isDataEmpty) {
			return false;
		}

		// set the display string
		String lPrevDisplayString = "Action : "
				+ pWHServiceIntervalSellDataStructure.getgAction().trim() + "-"
				+ pWHServiceIntervalSellDataStructure.getgActionDesc().trim()
				+ " #" + pWHServiceIntervalSellDataStructure.getvId().trim();
		// Texts of 125 characters or more are cut to 125 plus three dots, so a 130-character text
		// becomes 128 characters.
		if (lPrevDisplayString.length() >= 125) {
			lPrevDisplayString = lPrevDisplayString.substring(0, 125) + "...";
		}

		// A service entry with the recalled flag C is the one being edited, whatever its contents;
		// its index is where the new line goes.
		int returnDup = checkForDuplicatePrevMainShoppingCartItem();
		// if duplicate items if found in the shopping cart
		if (returnDup != -1) {
			// show selected item
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.setSelectedIndex(returnDup);
			// place a string value into the display string array at current
			// position
			WHGlobal.gShoppingCartDisplayString.set(returnDup,
					lPrevDisplayString);
			// place the service interval sell data structure object to the
			// shopping cart
			WHGlobal.gShoppingCart
					.set(returnDup, pWHServiceIntervalSellDataStructure);
			// remove the action listener
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			// insert the new item at current position
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.insertItemAt(
					lPrevDisplayString, returnDup);
			// remove duplicate at position + 1
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.removeItemAt(returnDup + 1);
			// Inserting the new text at the index and then removing index + 1, where the old text
			// moved, swaps the combo entry in place while the listener is detached; the selection
			// is then set on the swapped entry.
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.setSelectedIndex(returnDup);
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			gOldServiceSellValues = null;
			// clear service interval fields
			gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			// repaint the combo box
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.validate();
			// setAllasNew resets every C flag, so the next push appends instead of replacing
			// again.
			setAllasNew();
			return true;
		}
		// add element to the shopping cart
		WHGlobal.addElementToShoppingCart(pWHServiceIntervalSellDataStructure);
		// add display string in the array list
		WHGlobal.gShoppingCartDisplayString.add(lPrevDisplayString);
		// setting old values as new value
		setAllasNew();

		// For a new line the combo item is appended last and selected, keeping the combo index
		// equal to the cart index.
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
				.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener); // remove
																							// the
																							// action
																							// listener
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.addItem(WHUtility.makeObj(lPrevDisplayString));
		// set the hidden data property
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gHiddenText.setText("");
		// set the selected item in the combo box to index
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
				.setSelectedIndex(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
						.getItemCount() - 1);
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
				.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
		// clear prev fields
		gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
		// repaint the combo box
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.validate();
		gOldServiceSellValues = null;
		// status
		String lStatus = getStatus();
		// With a POS available and the shopping cart disabled, each pushed line is handed to the
		// POS acceptor at once.
		if (lStatus.equalsIgnoreCase("send_to_pos")) {
			WHFrontEndSession.sellLineAcceptor(true);
		}
		return false;
	}

	/**
	 * Builds a service sell line from the panel fields. A new object is returned even without a
	 * service panel, then holding only its defaults. Vehicle id and description are added only
	 * when a vehicle is defined, and the POS id is empty when no POS customer is set.
	 */
	private WHServiceIntervalSellDataStructure convertToPrevSellDataStructure() {
		// create a variable lWHServiceIntervalSellDataStructure and assign to
		// it a value new WHServiceIntervalSellDataStructure()
		WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = new WHServiceIntervalSellDataStructure();
		// check if field panel is null
		if (gWHServiceIntervalSellLineGUI != null) {
			// set the item number from the gui to the POJO
			lWHServiceIntervalSellDataStructure
					.setSell_Line_Number(gWHServiceIntervalSellLineGUI.gItemNoText
							.getText().trim());
			// set the action
			lWHServiceIntervalSellDataStructure
					.setgAction(gWHServiceIntervalSellLineGUI.gActionText
							.getText().trim());
			// set the action description
			lWHServiceIntervalSellDataStructure
					.setgActionDesc(gWHServiceIntervalSellLineGUI.gActionDescText
							.getText().trim());
			// set the property lookup type
			lWHServiceIntervalSellDataStructure.setSell_Line_Type("service");
            WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
            if (lWHVehicleDefinitionState.getVehicleDefined()) {
                lWHServiceIntervalSellDataStructure.setvId(lWHVehicleDefinitionState.getVidCode());
                lWHServiceIntervalSellDataStructure.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
            }
			// set the Pos ID if the POS mode is on
			WHFrontEndSession.getLookupQueue().getCurrentLookup();
			lWHServiceIntervalSellDataStructure
					.setPosID(WHUtility.isNotNull(WHGlobal
							.getPosCustomerInfo()) ? WHGlobal.getPosCustomerInfo().getPosId()
							: "");
			lWHServiceIntervalSellDataStructure.setSessionID(WHSession.getGSessionId());
		}
		// return the handle to the service interval sell data structure object
		// to the caller
		return lWHServiceIntervalSellDataStructure;
	}

	/**
	 * Validates hours and rate, recomputes the extension, then replaces the recalled labor entry
	 * or appends a new one. It returns true after a push and false after a failed validation,
	 * which has already shown its message.
	 */
	private boolean pushLaborDataToCombo(WHLaborSellDataStructure pWHLaborSellDataStructure)
			throws Exception {
		// call the method validateLaborData
		boolean isLaborDataValid = validateLaborData(pWHLaborSellDataStructure);
		// The typed extension is replaced by hours times rate: 1.5 hours at 80 gives 120.0 before
		// formattingDecimalNumber. validateLaborData has already parsed both values, so these
		// parses see the same numeric text.
		if (isLaborDataValid) {
			// extract the hours from the labor sell data structure
			double lHours = Double.parseDouble(pWHLaborSellDataStructure
					.getgHoursText().trim());
			// extract the rate from the labor sell data structure
			double lRate = Double.parseDouble(pWHLaborSellDataStructure
					.getgRateText().trim());
			// calculate the extension of labor
			double lExtension = lHours * lRate;
			// set the extension value in the labor sell data structure
			pWHLaborSellDataStructure.setgExtensionText(WHUtility
					.formattingDecimalNumber(String.valueOf(lExtension)));
			// store the necessary data in a string
			String lLaborDisplayString = displayName("labor",
					pWHLaborSellDataStructure);
			// check whether the value is duplicate in the shopping cart labor
			// area or not
			int returnDup = checkForDuplicateLaborShoppingCartItem();
			// A recalled labor entry is replaced at its index in the cart, the display list and
			// the combo; the combo text is swapped by inserting at the index and removing the
			// entry that moved to index + 1.
			if (returnDup != -1) {
				// place a string value into the display string array at current
				// position
				WHGlobal.gShoppingCartDisplayString.set(returnDup,
						lLaborDisplayString);
				// place the sell line data structure object into the shopping
				// cart array at current position
				WHGlobal.gShoppingCart.set(returnDup,
						pWHLaborSellDataStructure);
				// remove the action listener
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
				// insert the item at the current position in the combo box
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
						lLaborDisplayString, returnDup);
				// remove duplicate item present at position + 1
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.removeItemAt(returnDup + 1);
				// set the selected item in the combo box to index
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(returnDup);
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
				setAllasNew();
			} else {
				// insert the labor data structure object into the array at
				// current position
				WHGlobal.addElementToShoppingCart(pWHLaborSellDataStructure);
				// add display string in the array list at current position
				WHGlobal.gShoppingCartDisplayString.add(lLaborDisplayString);
				// setting the old values as new values
				setAllasNew();
				// remove the action listener
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
				// add the display string to the item
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addItem(WHUtility
						.makeObj(lLaborDisplayString));
				// set the hidden data property
				gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");
				// set the selected item in the combo box to index
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.getItemCount() - 1);
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			}
			// set the total sell price value label
			setTotalSellPriceValue();
			// clear the labor fields
			gWHLaborWorkAreaGUI.clearLaborFields();
			// The total and the fields have just been refreshed; in send-to-POS mode the line is
			// also handed to the POS right away.
			String lStatus = getStatus();
			if (lStatus.equalsIgnoreCase("send_to_pos")) {
				WHFrontEndSession.sellLineAcceptor(true);
			}

			// repaint the combo box
			gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.validate();
			gOldLaborSellValues = null;
			setAllasNew();
			// return a value of true to the caller
			return true;
		}
		// return a value of false to the caller
		return isLaborDataValid;
	}

	/**
	 * Copies the labor panel fields into a new sell structure typed labor and adds vehicle, POS
	 * and session ids like the other converters; without a labor panel it returns a structure
	 * holding only defaults.
	 */
	private WHLaborSellDataStructure convertToLaborSellDataStructure() {
		// create a variable lWHLaborSellDataStructure and assign to it a value
		// new WHLaborSellDataStructure()
		WHLaborSellDataStructure lWHLaborSellDataStructure = new WHLaborSellDataStructure();
		// check if the fields panel is null
		if (gWHLaborWorkAreaGUI != null) {
			// set the item number from the gui to the pojo
			lWHLaborSellDataStructure.setgItemText(gWHLaborWorkAreaGUI.gItemText
					.getText().trim());
			// set the component from the gui to the pojo
			lWHLaborSellDataStructure
					.setgComponentText(gWHLaborWorkAreaGUI.gComponentText
							.getText().trim());
			// set the labor operation from the gui to the pojo
			lWHLaborSellDataStructure
					.setgLaborOperationText(gWHLaborWorkAreaGUI.gLaborOpertionText
							.getText().trim());
			// set the hours from the gui to the pojo
			lWHLaborSellDataStructure
					.setgHoursText(gWHLaborWorkAreaGUI.gHoursText.getText()
							.trim());
			// set the rate from the gui to the pojo
			lWHLaborSellDataStructure
					.setgRateText(gWHLaborWorkAreaGUI.gRateText.getText()
							.trim());
			// set the extension from the gui to the pojo
			lWHLaborSellDataStructure
					.setgExtensionText(gWHLaborWorkAreaGUI.gExtensionText
							.getText().trim());
			// set the comments from the gui to the pojo
			lWHLaborSellDataStructure
					.setgCommentText(gWHLaborWorkAreaGUI.gCommentText.getText()
							.trim());
			// set the lookup type to labor
			lWHLaborSellDataStructure.setSell_Line_Type("labor");
            WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
            if (lWHVehicleDefinitionState.getVehicleDefined()) {
                lWHLaborSellDataStructure.setvId(lWHVehicleDefinitionState.getVidCode());
                lWHLaborSellDataStructure.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
            }
			// set the Pos ID if POS transaction is occurring
			lWHLaborSellDataStructure.setPosID(WHUtility.isNotNull(WHGlobal
					.getPosCustomerInfo()) ? WHGlobal.getPosCustomerInfo()
					.getPosId() : "");
			lWHLaborSellDataStructure.setSessionID(WHSession.getGSessionId());
		}
		// return the handle to the laborsell data structure object to the
		// caller
		return lWHLaborSellDataStructure;
	}

	/**
	 * Final step for a parts line: required fields, part-number existence and configuration are
	 * checked, then a recalled parts entry is replaced or a new one appended. Each successful path
	 * clears the fields, refreshes the total and moves focus to the item number.
	 */
	private boolean pushPartsDataToCombo(WHPartsSellDataStructure pWHPartsSellDataStructure)
			throws Exception {
		// call the do basic parts validation method
		boolean isPartsEmpty = doBasicPartsValidation();
		// The required-field test from pushToShoppingCart is repeated here because the Enter and
		// Tab paths call this method directly.
		if (!isPartsEmpty) {

			// if a comment has been entered, push it as an information record
			if (WHUtility.isNotNull(gWHPartsWorkAreaGUI.gCommentText.getText())) {
				// create and push the information record
				pushInformationRecord(gWHPartsWorkAreaGUI.gCommentText
						.getText().trim());
				// return a value of true to the caller
				return true;
			}
			// error message
			WHOptionPane.showMessageDialog(
					"No Field Should Be Empty",
					"Sell Line Error",
					JOptionPane.ERROR_MESSAGE,
					gWHPartsWorkAreaGUI.itemNumberText);
			// return a value of false to the caller
			return false;
		}

		// validate the part number only if the method call is from part
		// lookup and not from transaction after a recall
		if ("Parts".equalsIgnoreCase(getCurrentSellLine())) {
			// check the legitimacity of the part number
			boolean isPartNumberValid = checkPartNumber(pWHPartsSellDataStructure
					.getPart_Number());
			// Only on the parts line must the part number appear in the result table, and a
			// recalled line being edited is exempt.
			if (!isPartNumberValid && !isPartsRecalled()) {
				// show a warning to indicate that part number is invalid
				WHOptionPane.showMessageDialog(
						"Part Number Invalid ",
						"Sell Line Error",
						JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.partNumberText);

				gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.partNumberText.selectAll();
				return false;
			}
		}

		// validate the parts
		boolean isValid = validateBeforePushToCombo(pWHPartsSellDataStructure);
		// validateBeforePushToCombo has already shown its message and placed focus on the failing
		// field.
		if (!isValid) {
			return false;
		}

		// set the display string
		String lShoppingCartDisplayString = displayName("parts",
				pWHPartsSellDataStructure);

		// When a recalled parts entry exists, checkForDuplicateShoppingCartItem has rebuilt the
		// line from the fields with flag N; that copy, not the argument, replaces the entry.
		int returnDup = checkForDuplicateShoppingCartItem();
		// if duplicate items if found in the shopping cart
		if (returnDup != -1) {
			// The display text is recomputed from the stored copy so combo and cart describe the
			// same line.
			lShoppingCartDisplayString = displayName("parts",
					duplicateWHPartsSellDataStructure);
			// place a string value into the display string array at current
			// position
			WHGlobal.gShoppingCartDisplayString.set(returnDup,
					lShoppingCartDisplayString);
			// place the parts sell data structure object to the shopping cart
			WHGlobal.gShoppingCart.set(returnDup,
					duplicateWHPartsSellDataStructure);
			// remove the action listener
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			// insert the new item at current position
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
					lShoppingCartDisplayString, returnDup);
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			// remove duplicate at position + 1
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
					.removeItemAt(returnDup + 1);
			// set the selected index
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.setSelectedIndex(returnDup);
			// clear the parts fields
			gWHPartsWorkAreaGUI.clearFields();
			// set the focus to the Item Number Text Box
			gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
			// set the total sell price
			setTotalSellPriceValue();
			gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");
			gOldPartsSellValues = null;
			// repaint the combo box
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.validate();
			setAllasNew();
			return true;
		}
		// add display string in the array list
		WHGlobal.gShoppingCartDisplayString.add(lShoppingCartDisplayString);
		// add element to the shopping cart
		WHGlobal.addElementToShoppingCart(pWHPartsSellDataStructure);
		// setting old value as new value
		setAllasNew();
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener); // remove
																								// the
																								// action
																								// listener
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.addItem(WHUtility
				.makeObj(lShoppingCartDisplayString));
		// set the hidden data property
		gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");
		// set the selected item in the combo box to index
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.getItemCount() - 1);
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
		// set the total sell price
		setTotalSellPriceValue();
		// clear the parts fields
		gWHPartsWorkAreaGUI.clearFields();
		// In send-to-POS mode the row for this item number is also marked as sold on the results
		// screen; the item text is parsed as an integer for that.
		String lStatus = getStatus();
		if (lStatus.equalsIgnoreCase("send_to_pos")) {
			WHFrontEndSession.sellLineAcceptor(true);
			gWHResultsGUI
					.setSoldToPOS(Integer
							.parseInt(pWHPartsSellDataStructure
									.getgItemText()));
		}
		gOldPartsSellValues = null;
		// set the focus to the Item Number Text Box
		gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
		// repaint the combo box
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.validate();
		// return a value of true to the caller
		return true;
	}

	/**
	 * Builds the combo text for a parts or labor line; other types get an empty string. For parts
	 * each segment appears only when the value and the matching label text on WHPartsWorkAreaGUI
	 * are set, giving for example P/N AB 123 : Brake pad : Qty 2 : Sell 10.00.
	 */
	public String displayName(String sellType,
			WHBaseDataStructure lWHBaseDataStructure) {

		if (sellType.equalsIgnoreCase("parts")) {
			WHPartsSellDataStructure pWHPartsSellDataStructure = (WHPartsSellDataStructure) lWHBaseDataStructure;
			int LengthbfDesc=0;
			int LengthafDesc=0;
			int LengthDesc = 0;
			String lShoppingCartDisplayString = "P/N ";
 
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getLine_Code())) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ pWHPartsSellDataStructure.getLine_Code();
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getPart_Number())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.partNoLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString + " "
						+ pWHPartsSellDataStructure.getPart_Number() +" ";
				// Length up to and including the space after the part number; the shortening below
				// cuts the description out at this point.
				LengthbfDesc=lShoppingCartDisplayString.length();
			}
 
			
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getPart_Desc())&&WHUtility.isNotNull(WHPartsWorkAreaGUI.partDescLbltxt)) {
				
				lShoppingCartDisplayString = lShoppingCartDisplayString + ": " + pWHPartsSellDataStructure.getPart_Desc()+" ";
				// LengthafDesc marks the end of the description segment, its trailing space
				// included, and LengthDesc holds the raw description length.
				LengthafDesc= lShoppingCartDisplayString.length();
				LengthDesc=pWHPartsSellDataStructure.getPart_Desc().length();				
			}
			
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getQty_Req()) && WHUtility.isNotNull(WHPartsWorkAreaGUI.sellQtyLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": Qty " + pWHPartsSellDataStructure.getQty_Req()
						+ " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getTransaction_Code())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.transactionCodeLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString+ pWHPartsSellDataStructure.getTransaction_Code()+ " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getBack_Order_Qty())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.boQtyLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": BO "
						+ pWHPartsSellDataStructure.getBack_Order_Qty() + " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getField1())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.listPriceLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": List " + pWHPartsSellDataStructure.getField1()
						+ " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getCore())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.corePriceLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString + ": Core "
						+ pWHPartsSellDataStructure.getCore() + " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getSell())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.sellPriceLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": Sell " + pWHPartsSellDataStructure.getSell();
			}
			 
			// Shorten the description so the line fits the display width
			if(lShoppingCartDisplayString.length()>=122)
			{
				// Shortening keeps the text before the description and everything from the space
				// after it, and cuts the description by the overflow, keeping two characters when
				// it is shorter than that; the colon before the description is dropped. Example:
				// 130 characters with a 20-character description gives overflow 8, a 12-character
				// description plus three dots, and 123 characters in all.
				String substrbfDesc=lShoppingCartDisplayString.substring(0,LengthbfDesc);
				
				String substrafDesc=lShoppingCartDisplayString.substring(LengthafDesc-1, lShoppingCartDisplayString.length());
				
				int extralength=lShoppingCartDisplayString.length()-122;
				int newDescLength=2;
						if(LengthDesc >= extralength){
							 newDescLength=LengthDesc-extralength;
						}
 
				String 	strDesc=pWHPartsSellDataStructure.getPart_Desc();
				String substrDesc=strDesc.substring(0, newDescLength);
				 
				lShoppingCartDisplayString=substrbfDesc+substrDesc+"..."+substrafDesc;
			}
			return lShoppingCartDisplayString;

		} else if (sellType.equalsIgnoreCase("labor")) {

			WHLaborSellDataStructure pWHLaborSellDataStructure = (WHLaborSellDataStructure) lWHBaseDataStructure;
		   int lengthbfopr=0;
		   int lengthafopr=0;
		   int lengthlbrstr=0;
			// Labor text is the component followed by Labor operation, Hrs, Rate and Ext segments,
			// each only when its value is set.
			String lLaborDisplayString = pWHLaborSellDataStructure
					.getgComponentText().trim()
					+ " ";
			if (WHUtility.isNotNull( pWHLaborSellDataStructure.getOperation())) {
				lLaborDisplayString = lLaborDisplayString+": Labor ";
				lengthbfopr=lLaborDisplayString.length();
				lLaborDisplayString = lLaborDisplayString+pWHLaborSellDataStructure.getOperation().trim()+" ";
				lengthafopr=lLaborDisplayString.length();
				 
			}
			if (WHUtility.isNotNull( pWHLaborSellDataStructure.getgHoursText())) {
				lLaborDisplayString = lLaborDisplayString +": Hrs "
						+ pWHLaborSellDataStructure.getgHoursText().trim()
						+ " ";
			}
			if (WHUtility.isNotNull(pWHLaborSellDataStructure
					.getgRateText())) {
				lLaborDisplayString = lLaborDisplayString +": Rate "
				+ pWHLaborSellDataStructure.getgRateText().trim()
				+ " ";
			}		
			if (WHUtility.isNotNull(  pWHLaborSellDataStructure.getgExtensionText())) {
			lLaborDisplayString = lLaborDisplayString +": Ext "
			+ pWHLaborSellDataStructure.getgExtensionText().trim()
			+ " ";
			 
			}
            // Shorten the operation so the line fits the display width
            if(lLaborDisplayString.length()>=122)
            {
			     // Same shortening for labor, applied to the operation: a 130-character text with
			     // a 20-character operation keeps 12 of its characters plus three dots, for 125
			     // characters in all.
			     lengthlbrstr=lLaborDisplayString.length();
			    String lbrstr=pWHLaborSellDataStructure.getOperation();
			    int lengthopr=pWHLaborSellDataStructure.getOperation().length();
			    int extralength=lengthlbrstr-122;
			    
			    int newoplength=2;
			    if(lengthopr >= extralength){
			    	newoplength=lengthopr-extralength;
			    	
			    }
			    
			    String substr1=lLaborDisplayString.substring(0,lengthbfopr);
			    String substr2=lLaborDisplayString.substring(lengthafopr-1, lengthlbrstr);
			    String substrlbr=lbrstr.substring(0, newoplength);
			    
			    lLaborDisplayString=substr1+substrlbr+"..."+substr2;
			     
            }
			return lLaborDisplayString;
		}
		return "";
	}

	/**
	 * Clears the recalled flag on every cart entry by setting it to N, so no entry is treated as
	 * the one being edited. Every cart element must be a WHBaseDataStructure for the cast to
	 * succeed.
	 */
	public void setAllasNew() {

		for (int index = 0; index < WHGlobal.gShoppingCart.size(); index++) {

			WHBaseDataStructure lWHBaseDataStructure = (WHBaseDataStructure) WHGlobal.gShoppingCart
					.get(index);
			lWHBaseDataStructure.setIsChanges("N");
			WHGlobal.gShoppingCart.set(index, lWHBaseDataStructure);
		}
	}

	/**
	 * Builds the parts sell line from the panel fields and from the hidden attributes stored on
	 * the panel by populate.
	 */
	private WHPartsSellDataStructure convertToPartsSellDataStructure(
			WHPartsDataStructure pWHPartsDataStructure) throws Exception {

		WHPartsSellDataStructure lWHPartsSellDataStructure = new WHPartsSellDataStructure();

		// formatDecimalField runs the formatted field's focusLost handling, so text typed without
		// leaving the field is formatted before it is copied.
		formatDecimalField(gWHPartsWorkAreaGUI.itemNumberText);
		formatDecimalField(gWHPartsWorkAreaGUI.transferFromText);
		formatDecimalField(gWHPartsWorkAreaGUI.productCodeText);
		formatDecimalField(gWHPartsWorkAreaGUI.backOrderQtyText);
		formatDecimalField(gWHPartsWorkAreaGUI.sellFromText);
		formatDecimalField(gWHPartsWorkAreaGUI.gCommentText);
		formatDecimalField(gWHPartsWorkAreaGUI.transactionCodeText);
		formatDecimalField(gWHPartsWorkAreaGUI.partDescText);
		formatDecimalField(gWHPartsWorkAreaGUI.sellQuantityText);
		formatDecimalField(gWHPartsWorkAreaGUI.field1Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field1Text);
		formatDecimalField(gWHPartsWorkAreaGUI.sellPriceText);
		formatDecimalField(gWHPartsWorkAreaGUI.coreValueText);
		formatDecimalField(gWHPartsWorkAreaGUI.partDescText);
		formatDecimalField(gWHPartsWorkAreaGUI.partNumberText);
		formatDecimalField(gWHPartsWorkAreaGUI.field2Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field3Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field4Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field5Text);

		lWHPartsSellDataStructure.setgItemText(gWHPartsWorkAreaGUI.itemNumberText
				.getText().trim());
		lWHPartsSellDataStructure.setTransfer_from(gWHPartsWorkAreaGUI.transferFromText
				.getText().trim());
		lWHPartsSellDataStructure.setLine_Code(gWHPartsWorkAreaGUI.productCodeText
				.getText().trim());
		lWHPartsSellDataStructure.setBack_Order_Qty(gWHPartsWorkAreaGUI.backOrderQtyText
				.getText().trim());
		lWHPartsSellDataStructure.setSell_from(gWHPartsWorkAreaGUI.sellFromText.getText()
				.trim());
		lWHPartsSellDataStructure.setgCommentText(gWHPartsWorkAreaGUI.gCommentText.getText()
				.trim());
		 
		lWHPartsSellDataStructure.setTransaction_Code(gWHPartsWorkAreaGUI.transactionCodeText
				.getText().trim());
		
		lWHPartsSellDataStructure.setgDescText(gWHPartsWorkAreaGUI.partDescText.getText().trim());
		lWHPartsSellDataStructure.setQty_Req(gWHPartsWorkAreaGUI.sellQuantityText.getText()
				.trim());
		// Field1 is stored both as Field1 and as the list text; displayName shows it after List.
		lWHPartsSellDataStructure.setField1(gWHPartsWorkAreaGUI.field1Text.getText().trim());
		
		lWHPartsSellDataStructure.setgListText(gWHPartsWorkAreaGUI.field1Text.getText().trim());
	 
		lWHPartsSellDataStructure.setgSellText(gWHPartsWorkAreaGUI.sellPriceText.getText()
				.trim());
		lWHPartsSellDataStructure.setCore(gWHPartsWorkAreaGUI.coreValueText.getText().trim());
		lWHPartsSellDataStructure.setPart_Desc(gWHPartsWorkAreaGUI.partDescText.getText().trim());
		lWHPartsSellDataStructure.setPart_Number(gWHPartsWorkAreaGUI.partNumberText.getText()
				.trim());
		lWHPartsSellDataStructure.setField2(gWHPartsWorkAreaGUI.field2Text.getText().trim());
		lWHPartsSellDataStructure.setField3(gWHPartsWorkAreaGUI.field3Text.getText().trim());
		lWHPartsSellDataStructure.setField4(gWHPartsWorkAreaGUI.field4Text.getText().trim());
		lWHPartsSellDataStructure.setField5(gWHPartsWorkAreaGUI.field5Text.getText().trim());

		lWHPartsSellDataStructure
				.setPosID( WHUtility.isNotNull(WHGlobal.getPosCustomerInfo())? WHGlobal.getPosCustomerInfo().getPosId() :"");
		lWHPartsSellDataStructure.setSessionID(WHSession.getGSessionId());
		lWHPartsSellDataStructure.setSell_Line_Type("parts");

		// Vendor name and on-hand quantity are copied only when populate set them; the on-hand
		// value later drives the stock warning in validateBeforePushToCombo.
		if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gVendorName)){
		lWHPartsSellDataStructure.setVendorName(gWHPartsWorkAreaGUI.gVendorName.trim());
		}
		
		if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gLocalBranchOnHand)){
		lWHPartsSellDataStructure.setGLocalBranchOnHand(gWHPartsWorkAreaGUI.gLocalBranchOnHand.trim());	
		}
		
		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession
				.getVehicleDefinitionState();
		if (lWHVehicleDefinitionState.getVehicleDefined()) {
			lWHPartsSellDataStructure.setvId(lWHVehicleDefinitionState
					.getVidCode());
			lWHPartsSellDataStructure
					.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
		}
		
		lWHPartsSellDataStructure.setBusinessPartNumber(gWHPartsWorkAreaGUI.gBusinessPartNumber);		
		
		lWHPartsSellDataStructure.setTypeIndicator(gWHPartsWorkAreaGUI.gTypeIndicator);
		
		lWHPartsSellDataStructure.setUserLineCode(gWHPartsWorkAreaGUI.gUserLineCode);
		
		lWHPartsSellDataStructure.setPartTypeNumber(gWHPartsWorkAreaGUI.gPartTypeNumber);
		
		lWHPartsSellDataStructure.setPos_part_Desc(gWHPartsWorkAreaGUI.gPosPartDesc);
		
		lWHPartsSellDataStructure.setPos_part_data(gWHPartsWorkAreaGUI.gPos_Part_data);

		return lWHPartsSellDataStructure;
	}

/**
 * Action listener for the result view. Among other things it validates sell lines
 * before they go to the cart, handles the focus of the work areas and calculates
 * the sell totals.
 */

	
	/* variable declarations */


	/**
	 * Validates the sell line against the configuration before it is pushed back to the Drop Down.
	 * @param lWHPartsSellDataStructure 
	 * @return boolean
	 * @throws Exception 
	 */
	private boolean validateBeforePushToCombo(WHPartsSellDataStructure lWHPartsSellDataStructure) throws Exception
	{

		// Checks each value of a parts line against its configured property in a fixed order: item
		// number, product code, part number, Field1 to Field5, sell price, the forced sell price
		// rule, core, transaction code, sell from, transfer from, back order quantity, comment,
		// description and quantity. The first failure shows a dialog, focuses and selects that
		// field and returns false.
		boolean isValueValid=false;
		// SELL QTY WARNING turns on the stock warning further down; a missing setting counts as N.
		String isWarningRequired ="N";
		WHAppConfigurationManager whAppConfigurationManager = new WHAppConfigurationManager();
		isWarningRequired = whAppConfigurationManager.getParameterValue("SELL QTY WARNING");
		if(WHUtility.isNull(isWarningRequired))
		{
			isWarningRequired ="N";
		}
		// The dialogs in this method have no parent component and all carry the POS Error title.
		isValueValid = validateSellLineProperty("Item Number", lWHPartsSellDataStructure.getgItemText());
		if(!isValueValid)	
		{			
			WHOptionPane.showMessageDialog("Item Number Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE,null);
			if(gWHPartsWorkAreaGUI.itemNumberText!= null)
			{
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.itemNumberText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Product Code", lWHPartsSellDataStructure.getLine_Code());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Product Code Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.productCodeText!= null)
			{
				gWHPartsWorkAreaGUI.productCodeText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.productCodeText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Part Number", lWHPartsSellDataStructure.getPart_Number());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Part Number Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.partNumberText!= null)
			{
				gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.partNumberText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field1", lWHPartsSellDataStructure.getField1());
		if(!isValueValid)	
		{
			String lfield1Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field1");
			WHOptionPane.showMessageDialog(lfield1Label+" Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.field1Text!= null)
			{
				gWHPartsWorkAreaGUI.field1Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field1Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field2", lWHPartsSellDataStructure.getField2());
		if(!isValueValid)	
		{
			String lfield2Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field2");
			WHOptionPane.showMessageDialog(lfield2Label+" Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.field2Text!= null)
			{
				gWHPartsWorkAreaGUI.field2Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field2Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field3", lWHPartsSellDataStructure.getField3());
		if(!isValueValid)	
		{
			String lfield3Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field3");
			WHOptionPane.showMessageDialog(lfield3Label+" Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.field3Text!= null)
			{
				gWHPartsWorkAreaGUI.field3Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field3Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field4", lWHPartsSellDataStructure.getField4());
		if(!isValueValid)	
		{
			String lfield4Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field4");
			WHOptionPane.showMessageDialog(lfield4Label+" Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.field4Text!= null)
			{
				gWHPartsWorkAreaGUI.field4Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field4Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Field5", lWHPartsSellDataStructure.getField5());
		if(!isValueValid)	
		{
			String lfield5Label=WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field5");
			WHOptionPane.showMessageDialog(lfield5Label+" Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.field5Text!= null)
			{
				gWHPartsWorkAreaGUI.field5Text.requestFocusInWindow();
				gWHPartsWorkAreaGUI.field5Text.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Sell Price", lWHPartsSellDataStructure.getgSellText());
		if(!isValueValid)
		{
			WHOptionPane.showMessageDialog("Sell Price Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.sellPriceText!= null)
			{
				gWHPartsWorkAreaGUI.sellPriceText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellPriceText.selectAll();
			}
			return isValueValid;		
		}
		// The forced sell price rule runs after the size and type check, so a price that fits its
		// configuration must still be non-zero when that rule is on.
		if(!validateForceSellPrice(lWHPartsSellDataStructure.getTypeIndicator(),lWHPartsSellDataStructure.getgSellText()))
		{
			WHOptionPane.showMessageDialog("Sell price cannot be zero or empty","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.sellPriceText!= null)
			{
				gWHPartsWorkAreaGUI.sellPriceText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellPriceText.selectAll();
			}
			return false;	
		}

		isValueValid = validateSellLineProperty("Core Value", lWHPartsSellDataStructure.getCore());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Core Price Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.coreValueText!= null)
			{
				gWHPartsWorkAreaGUI.coreValueText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.coreValueText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Transaction Code", lWHPartsSellDataStructure.getTransaction_Code());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Invalid Transaction Code","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.transactionCodeText!= null)
			{
				gWHPartsWorkAreaGUI.transactionCodeText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.transactionCodeText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Sell From", lWHPartsSellDataStructure.getSell_from());
		if(!isValueValid)	
		{			
			WHOptionPane.showMessageDialog("Sell From Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.sellFromText != null)
			{
				gWHPartsWorkAreaGUI.sellFromText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellFromText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Transfer From", lWHPartsSellDataStructure.getTransfer_from());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Transfer From Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.transferFromText != null)
			{
				gWHPartsWorkAreaGUI.transferFromText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.transferFromText.selectAll();
			}
			return isValueValid;		
		} 

		isValueValid = validateSellLineProperty("Back Order Quantity", lWHPartsSellDataStructure.getBack_Order_Qty());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Back Order Quantity Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.backOrderQtyText != null)
			{
				gWHPartsWorkAreaGUI.backOrderQtyText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.backOrderQtyText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Comment Line", lWHPartsSellDataStructure.getgCommentText());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Comment Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.gCommentText != null)
			{
				gWHPartsWorkAreaGUI.gCommentText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.gCommentText.selectAll();
			}
			return isValueValid;		
		}

		isValueValid = validateSellLineProperty("Part Type Description", lWHPartsSellDataStructure.getgDescText());
		if(!isValueValid)	
		{
			WHOptionPane.showMessageDialog("Part Type Description Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.partDescText != null)
			{
				gWHPartsWorkAreaGUI.partDescText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.partDescText.selectAll();
			}
			return isValueValid;		
		}

		// A numeric quantity of zero means delete: a matching selected cart entry is removed and
		// nothing is pushed. Otherwise an error is shown and the fields are restored from the
		// snapshot taken before, since doDeleteForParts may have cleared them.
		if(WHUtility.isNotNull(lWHPartsSellDataStructure.getQty_Req())&& WHUtility.isNumeric(lWHPartsSellDataStructure.getQty_Req()))
		{
			if(Integer.parseInt(lWHPartsSellDataStructure.getQty_Req())==0){
				HashMap parts = getPartsPreviousValues();
				if(doDeleteForParts(new String())){
					return false;
				}else{
					WHOptionPane.showMessageDialog("Invalid Sell Quantity ","POS Error",JOptionPane.ERROR_MESSAGE, null);
					if(gWHPartsWorkAreaGUI.sellQuantityText != null){
						setPartsPreviousValues(parts);
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
						gWHPartsWorkAreaGUI.sellQuantityText.selectAll();
					}
				}
				return false;
			}
			// This is to show a warning if the Sell Qty is more than the Stock Qty.
			// If the user says "yes", then the item will be sold.
			// If the user says "No", then the system will ask for Sell Qty again.
			// Without an on-hand quantity (no POS) there is no warning.
			if(WHUtility.isNotNull(lWHPartsSellDataStructure.getGLocalBranchOnHand()) && WHUtility.toInt(lWHPartsSellDataStructure.getQty_Req()) > WHUtility.toInt(lWHPartsSellDataStructure.getGLocalBranchOnHand())&& "Y".equalsIgnoreCase(isWarningRequired) &&!isSpecRecord(lWHPartsSellDataStructure.getTypeIndicator()))
			{
				// Example: quantity 5 with 3 on hand and the warning enabled shows the dialog.
				// Option 0 is Yes and continues; any other answer returns to the quantity field.
				// Once the user continues, the Sell Quantity property check is not run.
				int lOption = WHCustomJOptionPane.showOptionDialog(WHGlobal.getParentPane(),"Insufficient Stock Qty.&nbsp;&nbsp;Continue?", "POS Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, 1);
				if(lOption!=0)
				{
					if(gWHPartsWorkAreaGUI.sellQuantityText != null)
					{
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
						gWHPartsWorkAreaGUI.sellQuantityText.selectAll();
					}
					return false;
				}
			}else{
				// Without the stock warning, the quantity is checked against the Sell Quantity
				// property.
				isValueValid = validateSellLineProperty("Sell Quantity", lWHPartsSellDataStructure.getQty_Req());
			}

		}
		// Special records are valid without a sell quantity
		else if (isSpecRecord(lWHPartsSellDataStructure.getTypeIndicator()))
		{
			isValueValid = true;
		}
		else
		{
			// A missing or non-numeric quantity fails for ordinary lines.
			isValueValid = false;
		}
		if(!isValueValid)
		{
			WHOptionPane.showMessageDialog("Sell Quantity Configuration Mismatch ","POS Error",JOptionPane.ERROR_MESSAGE, null);
			if(gWHPartsWorkAreaGUI.sellQuantityText != null)
			{
				gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.sellQuantityText.selectAll();
			}
			return isValueValid;	
		}
	
		return true;		
	}


	/**
	 * Checks that the sell price is neither empty nor zero when sell price validation is configured.
	 * @param pTypeIndicator
	 * @param pSellPriceText
	 * @return false if the sell price is not acceptable
	 * @throws Exception 
	 */
	private boolean validateForceSellPrice(String pTypeIndicator,String pSellPriceText) throws Exception 
	{
		// Spec records are exempt. When SELL PRICE VALIDATION is Y, an empty, non-numeric or zero
		// sell price fails, so 0.00 is refused; any other setting accepts every price.
		if(isSpecRecord(pTypeIndicator))
			return true;
		String sellPriceValidation = "";
		sellPriceValidation = WHStaticData.getWhAppConfigurationManager().getParameterValue("SELL PRICE VALIDATION");
		if(WHUtility.isNotNull(sellPriceValidation)&& sellPriceValidation.trim().equalsIgnoreCase("Y"))
		{
			if(WHUtility.isNull(pSellPriceText))
			{
				return false;
			}
			else
			{
				if(!WHUtility.isNumeric(pSellPriceText) || Double.parseDouble(removeCommas(pSellPriceText.trim()))==0)
				{
					return false;
				}
			}
		}

		return true;
	}
	/**
	 * This method will validate the textfields as per the configuration
	 * @param pSellLineProperty
	 * @param pTextEntered
	 * @return
	 */
	private boolean validateSellLineProperty(String pSellLineProperty,String pTextEntered)
	{
		// Checks text against the configured property of the named field; without a configured
		// property everything passes. The trimmed length must not exceed the field size. For AN,
		// NC and T an empty text passes and other text must satisfy validateTransformCode when
		// other characters are configured. For N, N2 and N3 only Product Code and Part Number are
		// parsed, as a long or as a double after removing commas.
		WHSellLinePropertiesDTO lWHSellLinePropertiesDTO =null;
		lWHSellLinePropertiesDTO= WHStaticData.getGWHResultLayoutManager().getSellLineProperty(pSellLineProperty);
		// Null text is treated as empty from here on.
		String otherCharacters = lWHSellLinePropertiesDTO != null ? WHUtility.getEmptyIfNull(lWHSellLinePropertiesDTO.getOther_characters()) : "";
		
		pTextEntered = WHUtility.getEmptyIfNull(pTextEntered);
		if(lWHSellLinePropertiesDTO!=null)
		{	
			// The size is compared with the trimmed text, so leading and trailing spaces do not
			// count.
			int maximumCharsAllowed = lWHSellLinePropertiesDTO.getField_size();
			if(WHUtility.isNotNull(pTextEntered)&&pTextEntered.trim().length()>maximumCharsAllowed)
			{
				WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.WHResultActionListener", pSellLineProperty+" length is too long please modify it in backend");
				return false;
			}
			if(WHUtility.isNotNull(lWHSellLinePropertiesDTO.getField_type()))
			{

				if("AN".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type())||"NC".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type())||"T".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))

				{
					if(pTextEntered.trim().length()==0)
						return true;

					// Reject characters that the transform code does not allow
					if(WHUtility.isNotNull(lWHSellLinePropertiesDTO.getOther_characters()) && WHUtility.isNotNull(pTextEntered) )
					{
						if(!WHUtility.validateTransformCode(otherCharacters,pTextEntered))
						    return false;
					}
				}
				else if("N".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
				{
					// Example: Part Number 12A4 under type N fails the long parse, while a Sell
					// Price under type N passes without parsing.
					if(!pSellLineProperty.equalsIgnoreCase("Product Code")&&!pSellLineProperty.equalsIgnoreCase("Part Number"))
					{
						return true;
					}
					try{
						// Any parse failure, an empty text included, makes the value invalid here.
						Long.parseLong(pTextEntered);
					}
					catch(Exception  ex)
					{
						return false;
					}
				}
				else if("N2".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()) || "N3".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
				{
					if(!pSellLineProperty.equalsIgnoreCase("Product Code")&&!pSellLineProperty.equalsIgnoreCase("Part Number"))
					{
						return true;
					}
					try{
						Double.parseDouble(removeCommas(pTextEntered));
					}
					catch(Exception  ex)
					{
						return false;
					}
				}
			}	
		}
		return true;
	}


	/* sets the focus to the component*/
	public void setIntialFocusComponent()
	{
		// Queues the focus request on the event thread with invokeLater so it runs after the
		// events already pending; the first non-null panel, parts before labor before service,
		// gets focus on its item field.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				if(gWHPartsWorkAreaGUI!= null)
					gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
				else if(gWHLaborWorkAreaGUI!= null)
					gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
				else if(gWHServiceIntervalSellLineGUI!= null)
					gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
				
			}
		});
	}


	/**
	 * This method calculates the Total Sell Price
	 * @throws Exception 
	 */
	public void setTotalSellPriceValue() throws Exception
	{
		// Sums the cart into several totals. The displayed subtotal adds (sell + core) times
		// quantity for each parts line with a numeric price, plus each labor extension, all
		// untaxed. The printed total is parts sell times quantity without core plus labor, each
		// with its tax rate, plus the shop fee computed on that untaxed parts-and-labor base.
		Object lObject = null;

		double totAmt = 0,partsTotal=0,laborTotal=0;
		double current = 0,subTotal=0,printTotal=0,shopTotal=0,shopFee=0.0;

		try
		{
			// The subtotal starts from WHGlobal.gTotalSellPrice; null or unparsable text counts as
			// 0.
			subTotal = Double.parseDouble(WHGlobal.gTotalSellPrice);
		}
		catch(Exception exNullValue)
		{
			subTotal=0;
		}

		for (int i = 0; i < WHGlobal.gShoppingCart.size(); i++)
		{
			lObject = WHGlobal.gShoppingCart.get(i);
			if(lObject!= null && lObject instanceof WHPartsSellDataStructure)
			{
				WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lObject;
				// A parts line with no quantity counts once.
				double lQTY =1.0;
				if(WHUtility.isNotNull(lWHPartsSellDataStructure.getQty_Req()))
				{
					lQTY = Double.parseDouble(lWHPartsSellDataStructure.getQty_Req().trim());
				}
				if(WHUtility.isNotNull(lWHPartsSellDataStructure.getgSellText())&&
						WHUtility.isNumeric(lWHPartsSellDataStructure.getgSellText().trim()))
				{
					// Example: sell 10.00, core 2.00, quantity 3 and one labor line of 50,
					// starting from 0, give print base 30, shop base 80, displayed subtotal 86,
					// parts total 36 and labor total 50.
					current = Double.parseDouble(removeCommas(lWHPartsSellDataStructure.getgSellText()));

					printTotal += current*lQTY;
					shopTotal += current*lQTY;

					if(WHUtility.isNotNull(lWHPartsSellDataStructure.getCore())
							&& WHUtility.isNumeric(lWHPartsSellDataStructure.getCore().trim()))
					{
						current += Double.parseDouble(removeCommas(lWHPartsSellDataStructure.getCore()));
					}
					current=current*lQTY;
					subTotal += current;
					partsTotal +=current;
				}
			}
			else if(lObject!= null && lObject instanceof WHLaborSellDataStructure)
			{
				WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)lObject;
				// Labor extensions go untaxed into the subtotal and the shop base and are
				// collected for the labor tax; commas are removed before parsing.
				subTotal += Double.parseDouble(removeCommas(lWHLaborSellDataStructure.getgExtensionText()));
				shopTotal += Double.parseDouble(removeCommas(lWHLaborSellDataStructure.getgExtensionText())); 
				laborTotal += Double.parseDouble(removeCommas(lWHLaborSellDataStructure.getgExtensionText())); 
			}
		}
		// Fee and taxes come from WHResultsHelper, with separate PARTS TAX RATE and LABOR TAX RATE
		// settings.
		shopFee = WHResultsHelper.getShopFee(shopTotal);
		printTotal = WHResultsHelper.getAmountWithTax(printTotal,"PARTS TAX RATE");
		partsTotal = WHResultsHelper.getAmountWithTax(partsTotal,"PARTS TAX RATE");
		laborTotal = WHResultsHelper.getAmountWithTax(laborTotal,"LABOR TAX RATE");
		
		totAmt=printTotal+laborTotal+shopFee;
		//End Tax Calculation.
		strTotalSellPrice=  WHUtility.formatPrice(".00", totAmt);
		if(totAmt == shopFee){
			totAmt = 0;
		}

		String useShoppingCart ="";
		WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
		useShoppingCart =lWHAppConfigurationManager.getParameterValue("USE SHOPPING CART");

		// Each panel shows the untaxed subtotal; with USE SHOPPING CART set to N the parts panel
		// shows WHGlobal.gTotalSellPrice instead.
		if(gWHPartsWorkAreaGUI != null )
		{
			gWHPartsWorkAreaGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(subTotal+""));

			if("N".equalsIgnoreCase(useShoppingCart))
			{
				gWHPartsWorkAreaGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(WHGlobal.gTotalSellPrice));
			}
		}


		if(gWHLaborWorkAreaGUI != null )
		{
			gWHLaborWorkAreaGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(subTotal+""));
		}

		if(gWHServiceIntervalSellLineGUI != null )
		{
			gWHServiceIntervalSellLineGUI.gTotSellPrice.setText(WHUtility.formattingDecimalNumber(subTotal+""));
		}
	}


	/**
	 * Removes the "," if present with amount/digits
	 * @param replaceStr
	 * @return String
	 */
	private String removeCommas(String replaceStr)
	{
		// Strips every comma, so 1,234.50 becomes 1234.50; the argument must not be null.
		return replaceStr.replaceAll(",", "");
	}

/**
 * Action handling for the result view's sell lines: adding parts, labor and
 * service interval items to the shopping cart, validating entered values, and
 * checking for duplicate or recalled cart entries.
 */
		
		//service interval
		
		public void whenServiceIntervalGridDblClicked() throws Exception
		{	
			// Adds every service record of the result: for item numbers 1 up to the number of rows
			// returned by getRowValuesForProcessing, each record is loaded with populate and
			// pushed. With the shopping cart off the POS acceptor runs once after the loop, and
			// the fields are cleared at the end.
			Vector lDataVector=	gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHCustomTableModel.getRowValuesForProcessing();

			if(lDataVector!=null && lDataVector.size()>0) 
			{
				Vector tempVector=	new Vector();
				WHDataStructure dataStructure;
				WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
				String useShoppingCart = lWHAppConfigurationManager.getParameterValue("USE SHOPPING CART");

				// Item numbers run from 1 up to the row count, matching the numbering
				// getRecordForItemPartNo expects.
				for(int i=1;i<=lDataVector.size();i++) {	
					dataStructure=(WHDataStructure)gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordForItemPartNo(i,"");
					WHServiceIntervalsDataStructure lWHServiceIntervalDataStructure=(WHServiceIntervalsDataStructure)dataStructure;

					 // populate runs saveChanges first, so unsaved edits of the previous line can
					 // prompt before the first record; after each push the snapshot is cleared.
					 populate(lWHServiceIntervalDataStructure,false);
					 pushToShoppingCart(dataStructure);
				}
				
				if("N".equalsIgnoreCase(useShoppingCart))
					WHFrontEndSession.sellLineAcceptor(true);
				
				gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			}
		}
		
		/**
		 * Handles Enter on the service item field or Enter button: an empty number refocuses, a
		 * non-numeric one is refused, item 1 loads and pushes every record in turn, and any other
		 * number is loaded by doTabForService and pushed. Other sources do nothing. Only the
		 * single-item path records the push result in the return value.
		 */
		private boolean addPrevToShoppingCart(Object pSource) throws Exception
		{
			boolean isSuccessful =false;
			if(pSource==gWHServiceIntervalSellLineGUI.gItemNoText || pSource==gWHServiceIntervalSellLineGUI.gEnterButton)
			{
				String lItemNumber=gWHServiceIntervalSellLineGUI.gItemNoText.getText();
				
				if(WHUtility.isNull(lItemNumber.trim()))
				{
					gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
					return false;
				}
				else if(!WHUtility.isNumeric(lItemNumber))
				{
					WHOptionPane.showMessageDialog("Item Number Must be Numeric ", "Sell Line Error",JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
					gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
					return false;
				}
				else if(Integer.parseInt(lItemNumber.trim())==1)
				{
					// item number 1 adds every record of the result
					for(int i=1;i<=gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordCount();i++)
					{
						// Each record is loaded by writing its number into the item field and
						// running the Tab logic, then pushed from the fields.
						gWHServiceIntervalSellLineGUI.gItemNoText.setText(i+"");
						doTabForService(gWHServiceIntervalSellLineGUI.gItemNoText);
					
							WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
							pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
						
					}
				}
				else
				{
					if(doTabForService(gWHServiceIntervalSellLineGUI.gItemNoText))
					{
						WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
						isSuccessful =  pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
					}
					else
						return false;
				}
			}
			return isSuccessful;
		}
		
		//Labor
		
		private void addLaborToShoppingCart(Object pSource) throws Exception
		{
			// When the current line is parts, the typed item number moves to the parts line and is
			// handled there. Otherwise an empty item number with a comment becomes an information
			// line, an empty one without comment is refused, and a resolved labor record is
			// pushed, clearing the snapshot on success.
			String lSellLine =getCurrentSellLine();
			if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Parts"))
			{
				gWHPartsWorkAreaGUI=(WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
				gWHPartsWorkAreaGUI.itemNumberText.setText(gItemNumber);
				addPartsToShoppingCart(gWHPartsWorkAreaGUI.itemNumberText);
				
				return;

			}
			
				else
				{
					if(!doBasicLaborValidation())
					{
						if(WHUtility.isNotNull(gWHLaborWorkAreaGUI.gCommentText.getText()))
						{
							pushInformationRecord(gWHLaborWorkAreaGUI.gCommentText.getText().trim());
							return;
						}
						else
						{
							WHOptionPane.showMessageDialog("No Field Should Be Empty","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
							return;
						}

					}
					if(doTabForLabor(pSource))
					{
						WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
						boolean isSuccess = pushLaborDataToCombo(lWHLaborSellDataStructure);
						if(isSuccess)
						{
							gOldLaborSellValues=null;
							gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
						}
					}
				}//end of else
		}//end of addLaborToShoppingCart 		
		
		//Parts
		
		private void addPartsToShoppingCart(Object pSource) throws Exception
		{
			// Parts counterpart: a labor current line is handed over with the typed number. A
			// quantity of zero or less deletes instead of pushing. For the item field, part field
			// or Enter button, a number with a leading zero or past the result count, outside a
			// recall, is read as a year, or refused in the interchange catalog; the record is then
			// resolved by doTabForParts and pushed. Other sources push the fields as they are.
			String lSellLine =getCurrentSellLine();
			if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Labor"))
			{
				gWHLaborWorkAreaGUI=(WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
				gWHLaborWorkAreaGUI.gItemText.setText(gItemNumber);
				addLaborToShoppingCart(gWHLaborWorkAreaGUI.gItemText);
				return;

			}
			// A zero or negative quantity removes the matching line instead, and the push stops.
			if (doDeleteIfQantityZero())
			{
				return;
			}
			else if(pSource==gWHPartsWorkAreaGUI.itemNumberText || pSource==gWHPartsWorkAreaGUI.partNumberText|| pSource==gWHPartsWorkAreaGUI.gEnterButton)
				{
					String lItemNumber = removeCommas(gWHPartsWorkAreaGUI.itemNumberText.getText());
					int itemNumberEntered = -1;
		
					if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber))
						itemNumberEntered = Integer.parseInt(lItemNumber);	
					
					// Example: 05 reaches itemNumToYear and becomes 2005; in a 40-record result,
					// 45 is read as a year as well unless the interchange catalog is active.
					if(lItemNumber.startsWith("0") || (itemNumberEntered>gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount()&& !isPartsRecalled()))
					{
					            if(!WHFrontEndSession.getCurrentCatalog().equals("interchange")){
									itemNumToYear(lItemNumber);
						            return;
					}
						
					    if(itemNumberEntered > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount()&& !isPartsRecalled() ) { 	
      						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
       						gWHPartsWorkAreaGUI.itemNumberText.selectAll();
       	     		    return;
					    }
					}
					// doTabForParts may switch to the labor line, so gSellLineType picks the
					// converter and push method.
					if(doTabForParts(pSource))
					{
						if(gSellLineType.equalsIgnoreCase("parts_sell_line"))
						{
							WHPartsSellDataStructure lWHPartsSellDataStructure =convertToPartsSellDataStructure(new WHPartsDataStructure());
							pushPartsDataToCombo(lWHPartsSellDataStructure);
						}
						else if(gSellLineType.equalsIgnoreCase("labor_sell_line"))
						{
							WHLaborSellDataStructure lWHLaborSellDataStructure=convertToLaborSellDataStructure();
							pushLaborDataToCombo(lWHLaborSellDataStructure);
							}
			
					}			
					else 
					{
						if(pSource==gWHPartsWorkAreaGUI.itemNumberText)
						{
							if(!doBasicPartsValidation())
							{
								if(!isPartsRecalled())
								{
									WHOptionPane.showMessageDialog("No Field Should Be Empty","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
									return;
								}
								
							}
						}
						// In a recall a failed resolution returns quietly, leaving the fields for
						// correction.
						if(isPartsRecalled())
							return;
					}//end of else
				}//end outer if
			else
			{
				WHPartsSellDataStructure lWHPartsSellDataStructure =convertToPartsSellDataStructure(new WHPartsDataStructure());
				pushPartsDataToCombo(lWHPartsSellDataStructure);
			}
		}//end of addPartsToShoppingCart
		
		
		/**
		 * Checks in order: item number present, then hours present, numeric and above zero, then
		 * rate present, numeric and above zero. Each failure shows a message on the offending
		 * field, focuses and selects it and returns false; a negative value gets the same
		 * cannot-be-zero message.
		 */
		private boolean validateLaborData(WHLaborSellDataStructure pWHLaborSellDataStructure)
		{
			double hours = 0;
			double rate = 0;
			
			if (WHUtility.isNull(pWHLaborSellDataStructure.getgItemText()))
			{
				WHOptionPane.showMessageDialog("Item Number must be Entered.","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
				return false;
			}
			if (WHUtility.isNotNull(pWHLaborSellDataStructure.getgHoursText()))
			{		
				if (WHUtility.isNumeric(pWHLaborSellDataStructure.getgHoursText()))
				{
					hours = Double.parseDouble(pWHLaborSellDataStructure.getgHoursText());
					if(hours <= 0)
					{
						WHOptionPane.showMessageDialog("Hours Cannot be Zero","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gHoursText);
						gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
						gWHLaborWorkAreaGUI.gHoursText.selectAll();
						return false;
					}
					
					if (WHUtility.isNotNull(pWHLaborSellDataStructure.getgRateText()))
					{
						if (WHUtility.isNumeric(pWHLaborSellDataStructure.getgRateText()))
						{
							rate = Double.parseDouble(pWHLaborSellDataStructure.getgRateText());
							if(rate <= 0)
							{
								WHOptionPane.showMessageDialog("Rate Cannot be Zero","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gRateText);
								gWHLaborWorkAreaGUI.gRateText.requestFocusInWindow();
								gWHLaborWorkAreaGUI.gRateText.selectAll();
								return false;
							}
							return true;							
						}
						else 
						{
							WHOptionPane.showMessageDialog("Rate must be numeric","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gRateText);
							gWHLaborWorkAreaGUI.gRateText.requestFocusInWindow();
							gWHLaborWorkAreaGUI.gRateText.selectAll();
							return false;
						}
					}
					else
					{
						WHOptionPane.showMessageDialog("Rate Cannot be empty","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gRateText);
						gWHLaborWorkAreaGUI.gRateText.requestFocusInWindow();
						gWHLaborWorkAreaGUI.gRateText.selectAll();
						return false;
					}
				
				}
				else
				{
					WHOptionPane.showMessageDialog("Hours must be numeric","Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gHoursText);
					gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
					gWHLaborWorkAreaGUI.gHoursText.selectAll();
					return false;
				}
				
			}
			else
			{
				WHOptionPane.showMessageDialog("Hours Cannot be empty","Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gHoursText);
				gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
				gWHLaborWorkAreaGUI.gHoursText.selectAll();
				return false;
				
			}
			
		}
		
		/**
		 * Reports whether any cart entry of the given kind carries the recalled flag C. The loop
		 * runs over the display list and indexes the cart, relying on both lists having the same
		 * length.
		 */
		private boolean isRecalled(String sellLineType)
		{
			if(sellLineType.equalsIgnoreCase("parts"))
			{
				for(int index =0;index<WHGlobal.gShoppingCartDisplayString.size();index++)
				{	
					if(WHGlobal.gShoppingCart.get(index) instanceof WHPartsSellDataStructure)
					{
						WHPartsSellDataStructure lWHPartsSellDataStructure=(WHPartsSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if(lWHPartsSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
							return true;
					}
				}	
			}
			else if(sellLineType.equalsIgnoreCase("labor"))
			{
				for(int index =0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
				{
					if(WHGlobal.gShoppingCart.get(index) instanceof WHLaborSellDataStructure)
					{	
						WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if (lWHLaborSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
							return true;
					}
				}
				
			}
			else if(sellLineType.equalsIgnoreCase("service"))
			{
				for(int index=0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
				{
					
					if(WHGlobal.gShoppingCart.get(index) instanceof WHServiceIntervalSellDataStructure)
					{
						WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if (lWHServiceIntervalSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
							return true;
					}
					
				}
			}
			return false;
		}
		
		/**
		 * Returns the index of the first labor entry flagged C, or -1; the entry's contents are
		 * not compared, so the flagged entry is the one the typed line replaces.
		 */
		private int checkForDuplicateLaborShoppingCartItem() throws Exception
		{
			for(int index =0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
			{
				if(WHGlobal.gShoppingCart.get(index) instanceof WHLaborSellDataStructure)
				{	
					WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)WHGlobal.gShoppingCart.get(index);
					if (lWHLaborSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
						return index;
				}
				
			}
			return -1;
		}
		
		/**
		 * Service version of the same search: the first service entry flagged C, or -1.
		 */
		private int checkForDuplicatePrevMainShoppingCartItem() throws Exception
		{
			for(int index=0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
			{
				if(WHGlobal.gShoppingCart.get(index) instanceof WHServiceIntervalSellDataStructure)
				{
					WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)WHGlobal.gShoppingCart.get(index);
					if (lWHServiceIntervalSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
						return index;
				}
				
			}
			return -1;
		}

		/**
		 * Finds the first recalled parts entry. On a hit it also stores a fresh copy of the panel
		 * fields, flagged N, in duplicateWHPartsSellDataStructure and its index in duplicateIndex
		 * for pushPartsDataToCombo; building the copy also commits the formatted numeric fields.
		 */
		private int checkForDuplicateShoppingCartItem() throws Exception
		{
			WHPartsSellDataStructure currentObject =convertToPartsSellDataStructure(new WHPartsDataStructure());
			
		
				for(int index =0;index<WHGlobal.gShoppingCartDisplayString.size();index++)
				{	
					if(WHGlobal.gShoppingCart.get(index) instanceof WHPartsSellDataStructure)
					{
						WHPartsSellDataStructure lWHPartsSellDataStructure=(WHPartsSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if(lWHPartsSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
						{
							duplicateWHPartsSellDataStructure = (WHPartsSellDataStructure)currentObject;
							duplicateWHPartsSellDataStructure.setIsChanges("N");
							duplicateIndex=index;
							return index;
						}
					}
				}	
			
			return -1;
		}
		
		/**
		 * Formats a numeric text to the given number of digits after the decimal point.
		 * 
		 * @param text
		 * 		the text to format
		 * @param format
		 * 		number of digits required after the decimal point (0 to 3)
		 * @param maxChar
		 * 		total allowable chars for the field
		 * @return
		 * 		without a decimal point, the last digits become the fraction
		 * 		(only while the text is shorter than maxChar); with one, the
		 * 		fraction is cut or padded with zeros to the required length
		 */
		private String checkString(String text,int format,int maxChar)
		{
			// Without a decimal point, and while the text is shorter than maxChar, the last format
			// digits become the fraction: with format 2, 1234 becomes 12.34, 12 becomes 0.12 and 5
			// becomes 0.05. Format 0 leaves such text unchanged, as does text at or above maxChar.
			if (text.indexOf(".")==-1)
			{
				if(format == 1)
				{
					if(text.length() < maxChar)
					{
						if ((text.length()-format)>0)
						{
							String decimalPartString = text.substring(0,text.length()-format);
							String fractionPartString = text.substring(text.length()-format, text.length());
							text = decimalPartString + "." + fractionPartString;
							
						}
						else if (text.length()==1)
							text = "0." + text;
					}
				}
				else
					if(format == 2)
					{
						if(text.length() < maxChar)
						{
							if ((text.length()-format)>0)
							{
								String decimalPartString = text.substring(0,text.length()-format);
								String fractionPartString = text.substring(text.length()-format, text.length());
								text = decimalPartString + "." + fractionPartString;
							}
							else if (text.length()==1)
								text = "0.0" + text;
							else if (text.length()==2)
								text = "0." + text;
						}
					}
					else
						if(format == 3)
						{
							if(text.length() < maxChar)
							{
								if ((text.length()-format)>0)
								{
									String decimalPartString = text.substring(0,text.length()-format);
									String fractionPartString = text.substring(text.length()-format, text.length());
									text = decimalPartString + "." + fractionPartString;
								}
								else if (text.length()==1)
									text = "0.00" + text;
								else if (text.length()==2)
									text = "0.0" + text;
								else if (text.length()==3)
									text = "0." + text;
							}
						}
			}
			else
			{
				// With a point present the fraction is truncated, not rounded, or padded with
				// zeros: format 0 turns 12.5 into 12, format 2 turns 3.456 into 3.45 and 3.4 into
				// 3.40, and format 3 turns 2.5 into 2.500.
				if(format == 0)
				{	
					int dotIndex = text.indexOf(".");
					text = text.substring(0,dotIndex);
				}
				else
					if (format == 1)
					{
						int dotIndex = text.indexOf(".");
						int textLength = text.length(); 
						String fractiondigits = text.substring(dotIndex+1, textLength);
						if (fractiondigits!=null &&fractiondigits.length()>1)
						{
							String concatString = fractiondigits.substring(0,1);
							String mainstring = text.substring(0,dotIndex);
							text = mainstring + "." + concatString;
						
						}
					}
					else
						if(format == 2)
						{	
							int dotIndex = text.indexOf(".");
							int textLength = text.length(); 
							String fractiondigits = text.substring(dotIndex+1, textLength);
							if (fractiondigits!=null &&fractiondigits.length()>2)
							{
								String concatString = fractiondigits.substring(0,2);
								String mainstring = text.substring(0,dotIndex);
								text = mainstring + "." + concatString;
							
							}
							else if (fractiondigits!=null && fractiondigits.length()<2)
							{
								String concatString = fractiondigits.substring(0,fractiondigits.length());
								String mainstring = text.substring(0,dotIndex);
								text = mainstring + "." + concatString + "0";
							}
						}
						else
							if(format == 3)
							{
								int dotIndex = text.indexOf(".");
								int textLength = text.length(); 
								String fractiondigits = text.substring(dotIndex+1, textLength);
								if (fractiondigits!=null &&fractiondigits.length()>3)
								{
									String concatString = fractiondigits.substring(0,3);
									String mainstring = text.substring(0,dotIndex);
									text = mainstring + "." + concatString;
								
								}
								else if (fractiondigits!=null && fractiondigits.length()<3)
								{
									String concatString = fractiondigits.substring(0,fractiondigits.length());
									String mainstring = text.substring(0,dotIndex);
									if(fractiondigits.length()==1)
									text = mainstring + "." + concatString +"00";
									else if(fractiondigits.length()==2)
										text = mainstring + "." + concatString +"0";
								}
							}
			}
			return text;
		}

		/**
		 * @param pSellLineProperty
		 * 		is the name of the Property e.g "Quantity"
		 * @param pTextEntered
		 * 		is the text entered in the field which is to be validated 
		 * @param pMaxLength
		 * 		is the max length entered in the field 
		 * @return
		 * 		true if successful 
		 * 		else false
		 */
		private boolean validateSellLinePropertyWhenPopulate(String pSellLineProperty,String pTextEntered,int pMaxLength)
		{
			// Used while loading a record. The raw text must fit the panel's maximum length, then
			// the trimmed text the configured size. AN, NC and T pass; under N and N2/N3, Product
			// Code and Part Number pass, other N values must parse as a long, and N2/N3 values are
			// reformatted by checkString to two or three decimals, must still fit the size and
			// must parse as a double. Empty text passes.
			WHSellLinePropertiesDTO lWHSellLinePropertiesDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty(pSellLineProperty);
			pTextEntered =WHUtility.getEmptyIfNull(pTextEntered); 
			if(pTextEntered.length()>pMaxLength)
				return false;
			if(lWHSellLinePropertiesDTO!=null)
			{
				int maximumCharsAllowed = lWHSellLinePropertiesDTO.getField_size();
				if( WHUtility.isNotNull(pTextEntered) && pTextEntered.trim().length()>maximumCharsAllowed)
				{
					WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.WHResultActionListener",pSellLineProperty+" length is too long please modify it in backend");
					return false;
				}
				if(WHUtility.isNotNull(lWHSellLinePropertiesDTO.getField_type()))
				{
					if("AN".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()) || "NC".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type())||"T".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
							return true;
					else if("N".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
					{
						if(pSellLineProperty.equalsIgnoreCase("Product Code")||pSellLineProperty.equalsIgnoreCase("Part Number"))
							return true;
						try
						{
							if(WHUtility.isNull(pTextEntered))
								return true;
							
							Long.parseLong(pTextEntered);
							return true;
						}
						catch(Exception e)
						{
							return false;
						}
							
					}
					else if("N2".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()) || "N3".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
					{
						if(pSellLineProperty.equalsIgnoreCase("Product Code")||pSellLineProperty.equalsIgnoreCase("Part Number"))
							return true;
						try
						{
							if(WHUtility.isNotNull(pTextEntered))
							{
								// Example: 1234 under N2 with size 6 becomes 12.34, five
								// characters, and passes; the reformatted text is only measured
								// here, and the caller stores the text it passed in.
								int maxChar = lWHSellLinePropertiesDTO.getField_size();
								if("N2".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
								pTextEntered = checkString(pTextEntered,2,maxChar);
								if("N3".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
								pTextEntered = checkString(pTextEntered,3,maxChar);
								
								// pTextEntered is the new String
								if(pTextEntered.length() > maxChar)
									return false;
							}
								
							if(WHUtility.isNull(pTextEntered))
								return true;
							
							Double.parseDouble(removeCommas(pTextEntered));
							return true;
						}
						catch(Exception e)
						{
							return false;
						}
					}
				}
			}
			else
				return true;
			
			return true;
		}


  private String replaceCellSpan(String pSource)
  {
    // Maps null or empty text, and any text starting with -1, -0.1 or the cell-span marker, to an
    // empty string; it is a prefix match, so -15 is blanked as well.
    if(WHUtility.isNull(pSource))
      return "";
    
    if(pSource.startsWith("-1") || pSource.startsWith("cell span to be implemented")|| pSource.startsWith("-0.1"))
      return "";
    else
      return pSource;
  }

  /**
   * Returns the pricing mode: in the catalog from the current lookup's parts or labor result
   * state, in the interchange catalog from the session's parts result state, and
   * manufacturer_pricing otherwise.
   */
  private String getCurrentPricing()
  {
    String lCurrentPricing="manufacturer_pricing";
    if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()))
    {
      if(WHFrontEndSession.getCurrentCatalog().equals("catalog"))
      {  
        WHLookup lCurrentLookup=WHFrontEndSession.getLookupQueue().getCurrentLookup();
        if(lCurrentLookup != null && lCurrentLookup.getResultState() instanceof WHPartsResultState)
        {
            WHPartsResultState lWHPartsResultState= (WHPartsResultState)lCurrentLookup.getResultState(); 
            lCurrentPricing= lWHPartsResultState.getCurrentPricing();
        }
        else if(lCurrentLookup != null && lCurrentLookup.getResultState() instanceof WHLaborResultState)
        {
          WHLaborResultState lWHLaborResultState=(WHLaborResultState)lCurrentLookup.getResultState();
          lCurrentPricing=lWHLaborResultState.getCurrentPricing();
        }
      }
      else if(WHFrontEndSession.getCurrentCatalog().equals("interchange"))
      {  
        WHPartsResultState lWHPartsResultState   =  WHFrontEndSession.getLWHPartsResultState();
        lCurrentPricing= lWHPartsResultState.getCurrentPricing();
      }
    }  // end if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()))
    return lCurrentPricing;
  }

  /**
   * Picks the record price matching the pricing mode; an unknown mode yields 0.00.
   */
  private  String getCurrentSellPrice(WHPartsDataStructure pWHPartsDataStructure)throws Exception
  {
    String lCurrentPricing= getCurrentPricing();
    String lSellPrice ="0.00";
    if("manufacturer_pricing".equalsIgnoreCase(lCurrentPricing))
      lSellPrice = String.valueOf(pWHPartsDataStructure.getWhListPrice()).trim();
    else if("our_pricing".equalsIgnoreCase(lCurrentPricing))
      lSellPrice = String.valueOf(pWHPartsDataStructure.getPosSellPrice()).trim();
    else if("formula_pricing".equalsIgnoreCase(lCurrentPricing))
        lSellPrice = String.valueOf(pWHPartsDataStructure.getSupplierSellPrice()).trim();

    return lSellPrice;

  }
  
  /**
   * Core price by pricing mode: our pricing uses the POS core price; manufacturer and formula
   * pricing read M-CORE PRICE or F-CORE PRICE, where WHCS selects the core sell price and any
   * other or missing value the core cost price.
   */
  private  String getCurrentCorePrice(WHPartsDataStructure pWHPartsDataStructure)throws Exception
  {
    
    String lCurrentPricing= getCurrentPricing();
    String lCorePrice ="0.00";
 
    String dbCore_PriceF=WHStaticData.getGWHResultLayoutManager().getConfigParamValue("F-CORE PRICE");
    String dbSell_PriceM=WHStaticData.getGWHResultLayoutManager().getConfigParamValue("M-CORE PRICE");
    
    if("manufacturer_pricing".equalsIgnoreCase(lCurrentPricing))
    {
       
      if(WHUtility.isNotNull(dbSell_PriceM))
      {
        if(WHUtility.isEqual(dbSell_PriceM,"WHCC"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();            
        else if(WHUtility.isEqual(dbSell_PriceM,"WHCS"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreSellPrice()).trim();
        else  //essentially this defaults to WHCC
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
      
      }
      
      else  //essentially this defaults to WHCC
        lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
    } 
    else if("our_pricing".equalsIgnoreCase(lCurrentPricing))
      lCorePrice = String.valueOf(pWHPartsDataStructure.getPosCorePrice()).trim();
    else if("formula_pricing".equalsIgnoreCase(lCurrentPricing))
    {
      
      if(WHUtility.isNotNull(dbCore_PriceF))
      {
        if(WHUtility.isEqual(dbCore_PriceF,"WHCC"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();            
        else if(WHUtility.isEqual(dbCore_PriceF,"WHCS"))
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreSellPrice()).trim();
        else  //essentially this defaults to WHCC
          lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
      
      }
      
      else  //essentially this defaults to WHCC
        lCorePrice = String.valueOf(pWHPartsDataStructure.getWhCoreCostPrice()).trim();
            
    }

    return lCorePrice;

  }

  /**
   * Resolves the parts line for Tab or Enter. A labor current line is handed to doTabForLabor.
   * Outside a recall the part number decides through populateForPartNumberChange. In a recall
   * whose key fields no longer match the selected entry, the record for the typed item number is
   * loaded. A matching recall continues by source: a part number with an empty item number looks
   * up its item number, and an item number loads its record when the line differs from the
   * selected entry.
   */
  private boolean doTabForParts(Object pSource)throws Exception
  {
    String lSellLine=getCurrentSellLine();
        if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Labor")){
          gWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
          gWHLaborWorkAreaGUI.gItemText.setText(gItemNumber);
          return doTabForLabor(gWHLaborWorkAreaGUI.gItemText);
        }
    // isPartsRecalled reads the Parts Recalled marker in the results screen's hidden text.
    if( !isPartsRecalled())
    {
      if(!populateForPartNumberChange())
      {
        WHOptionPane.showMessageDialog("Part Number Invalid ","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.partNumberText);
        return false;
      }
      else
        return true;
    }
    else if(!isPartsRecalledValid())
    {
      // The key fields no longer match the recalled entry, so the record for the typed item number
      // replaces the line.
      String itemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText();
      if(WHUtility.isNotNull(itemNumber) && WHUtility.isNumeric(itemNumber))
      {
        Object lObject =  gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(itemNumber),"");
        if(lObject != null && lObject instanceof WHPartsDataStructure)
          return populate((WHPartsDataStructure)lObject,false);
      }
      return false;
    }

    // A matching recall still runs the part-number check; its result does not stop the
    // source-specific steps below.
    populateForPartNumberChange();

    if(pSource == (Object)gWHPartsWorkAreaGUI.partNumberText)
    {
       if(WHUtility.isNull(gWHPartsWorkAreaGUI.partNumberText.getText()))
       {

          return true;
       }
       boolean isPartsPopulateRequired = isPartsPopulateRequired();
       boolean isItemNumberEmpty = true;
       String lItemNumber  = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
       if(WHUtility.isNotNull(lItemNumber))
          isItemNumberEmpty = false;
       if(isPartsPopulateRequired && isItemNumberEmpty)
       {
            // With pClearSellLine true an unknown part number shows an error and clears the line
            // before -1 comes back, which makes this method return false.
            lItemNumber = removeCommas(getItemNumberForPartNumber(gWHPartsWorkAreaGUI.partNumberText.getText().trim(),true));
            int itemNumberEntered = -1;
            if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber)) 
              itemNumberEntered = Integer.parseInt(lItemNumber);
            WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);
            if(itemNumberEntered == -1)
            {
                return false;
            }
            else if(lWHDataStructure != null)
            {
                gWHPartsWorkAreaGUI.clearFields();
                if(populate(lWHDataStructure,false))
                {
                    gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
                    gWHPartsWorkAreaGUI.partNumberText.selectAll();
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
              return false;
            }
        }
    }
    else if(pSource == (Object)gWHPartsWorkAreaGUI.itemNumberText)
    {
       String lItemNumber = removeCommas(gWHPartsWorkAreaGUI.itemNumberText.getText());

         if(WHUtility.isNull(lItemNumber))
         {

             return true;
         }

         int itemNumberEntered = -1;
         if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber))
           itemNumberEntered = Integer.parseInt(lItemNumber.trim());   
         // A leading zero or an item past the record count is read as a year outside the
         // interchange catalog.
         if(lItemNumber.startsWith("0") || (itemNumberEntered > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount() && !isPartsRecalled()))
         {
            if(!WHFrontEndSession.getCurrentCatalog().equals("interchange"))
            {
                boolean lIsYearSuccessful = itemNumToYear(lItemNumber);
                return lIsYearSuccessful;
            }
           else if(itemNumberEntered > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount() && !isPartsRecalled())
           {
             WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
             gWHPartsWorkAreaGUI.itemNumberText.selectAll();
             return false;
           }
         }
         // The line is reloaded only when it differs from the selected cart entry.
         boolean isPartsPopulateRequired = isPartsPopulateRequired();
         if(isPartsPopulateRequired)
         {
           WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);
           if(lWHDataStructure != null)
           {
               gWHPartsWorkAreaGUI.clearFields();
               if(populate(lWHDataStructure,false))
               {
                   gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
                   return true;
               }
               else
               {
                   return false;
               }
           }
           else
           {
               return false;
           }
        }
     }

    return true;
  }

  /**
   * Labor counterpart: a parts current line is handed to doTabForParts. For the item field or
   * Enter button an empty number passes, a non-numeric one is refused, and with any recalled labor
   * entry focus just moves on. A leading zero or a number past the record count goes to
   * itemNumToYear; otherwise the record is loaded unless the fields already match it.
   */
  private boolean doTabForLabor(Object pSource)throws Exception
  {

      String lSellLine=getCurrentSellLine();
      if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Parts")){
        gWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
        gWHPartsWorkAreaGUI.itemNumberText.setText(gItemNumber);
        return doTabForParts(gWHPartsWorkAreaGUI.itemNumberText);
      }
      if(pSource == (Object)gWHLaborWorkAreaGUI.gItemText || pSource == (Object)gWHLaborWorkAreaGUI.gEnterButton)
      {
          if(WHUtility.isNull(gWHLaborWorkAreaGUI.gItemText.getText()))
          {
              return true;
          }
          if( !WHUtility.isNumeric(gWHLaborWorkAreaGUI.gItemText.getText().trim()))
          {
              WHOptionPane.showMessageDialog("Item Number Must be Numeric ","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
              gWHLaborWorkAreaGUI.gItemText.selectAll();
              return false;
          }
          
          // While a labor entry is being recalled, the typed values are kept and focus simply
          // moves to the next component.
          boolean isLaborRecalled = isRecalled("labor");
          if(isLaborRecalled)
          {
              WHResultsHelper.doNavigate(gWHLaborWorkAreaGUI.componentsMap,gWHLaborWorkAreaGUI.gItemText);
              return true;
          }
          String lItemNumber = removeCommas(gWHLaborWorkAreaGUI.gItemText.getText());
          	int itemNumberEntered = Integer.parseInt(lItemNumber);
      	  	// Example: 05 becomes year 2005, and in a 12-record result 30 is read as 2030.
      	  	if(lItemNumber.startsWith("0") || itemNumberEntered > gWHLaborWorkAreaGUI.gWHResultsGUI.getRecordCount())
      	  	{
      	  		boolean lIsYearSuccessful = itemNumToYear(lItemNumber);
      	  		return lIsYearSuccessful;
      	  	}
          // The current values are snapshotted before getDataStructureToPopulate, which also
          // switches to the labor line as a side effect.
          gNewLaborSellValues = getLaborPreviousValues();
          WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);
          		if(!isLaborPopulateNeeded())
					return true;   
          
          if(lWHDataStructure != null)
             return populate(lWHDataStructure,false);
      }
      
      return true;
  }
  
  /**
   * Determines whether labor lines needs to be re-populated by comparing the old sell line values with the current list
   * values 
   * @return true if the labor sell line needs to be re-populated
   */
  private boolean isLaborPopulateNeeded()
  {
		//If at least one of the three mandatory fields is empty then don't do a compare
		if(!WHUtility.isNotNull(gWHLaborWorkAreaGUI.gItemText.getText()) 
				|| !WHUtility.isNotNull(gWHLaborWorkAreaGUI.gComponentText.getText()) 
				|| !WHUtility.isNotNull(gWHLaborWorkAreaGUI.gLaborOpertionText.getText()))
		{
			return  true; //repopulate
		}
		else{
		String itemNumber = gWHLaborWorkAreaGUI.gItemText.getText();
		
        if(!WHUtility.isNotNull(itemNumber) || !WHUtility.isNumeric(itemNumber))
            return true;
        
        // The record for the typed number is compared with the fields; a missing record means
        // load.
        Object lObject =  gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(itemNumber),"");
        
        if(lObject==null)
        	return true;
        
        if(lObject instanceof WHLaborDataStructure ){
        	WHLaborDataStructure lWHLaborDataStructure = (WHLaborDataStructure)lObject;
        	
        	//read the current sell line component/operation values.
        	String lComponent = gWHLaborWorkAreaGUI.gComponentText.getText().trim();
        	String lOperation = gWHLaborWorkAreaGUI.gLaborOpertionText.getText().trim();
        	
        	
        	// Item number, component and operation must all match the record, ignoring case, for
        	// the load to be skipped; any difference reloads the record over the typed values.
        	if(Integer.parseInt(itemNumber)==lWHLaborDataStructure.getItemNo()
        			&& lComponent.equalsIgnoreCase(lWHLaborDataStructure.getPartTypeDescription().trim())
        			&& lOperation.equalsIgnoreCase(lWHLaborDataStructure.getOperation().trim()))
        	{	
        		return false;
        	}
        	return true;
        }
        else
        	return true;
		}
  }

  /**
   * Service counterpart for the item field: empty text passes, non-numeric text is refused, a
   * leading zero or a number past the record count goes to itemNumToYear, and otherwise the
   * matching record is loaded after clearing the fields. Any other source passes untouched.
   */
  private boolean doTabForService(Object pSource)throws Exception
  {
      if(pSource == (Object)gWHServiceIntervalSellLineGUI.gItemNoText)
      {
          String lItemNumber = removeCommas(gWHServiceIntervalSellLineGUI.gItemNoText.getText());

          if(WHUtility.isNull(lItemNumber))
          {

              return true;
          }
    	  if(WHUtility.isNull(lItemNumber)) {
              gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
              return false;
    	  }
    	  else if(!WHUtility.isNumeric(lItemNumber.trim())) {
              WHOptionPane.showMessageDialog("Item Number Must be Numeric ","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHServiceIntervalSellLineGUI.gItemNoText);
              gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
              return false;
      	  }
    	int itemNumberEntered = Integer.parseInt(lItemNumber);

              // Same year rule as the labor line: a leading zero or a number past the record
              // count.
              if(lItemNumber.startsWith("0") || itemNumberEntered > gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordCount())
      	  	{
      	  		boolean lIsYearSuccessful = itemNumToYear(lItemNumber);
      	  		return lIsYearSuccessful;
      	  	}
              WHDataStructure lWHDataStructure = getDataStructureToPopulate(itemNumberEntered);

              if(lWHDataStructure != null)
              {
                  gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
                  populate(lWHDataStructure,false);
              }
          gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
      }

      return true;
  }
  
  /**
   * Activates the sell line named by getCurrentSellLine, updating the panel reference and
   * gSellLineType, and returns the record for the item number, or null for an unknown line or
   * item.
   */
  private WHDataStructure getDataStructureToPopulate(int pItemNumber)
  {
      String lCurrentGrid=getCurrentSellLine();
      if("Service Interval".equalsIgnoreCase(lCurrentGrid))
      {
          gWHServiceIntervalSellLineGUI = (WHServiceIntervalSellLineGUI)gWHResultsGUI.setSellLine("service_interval_sell_line");
          gSellLineType =  "service_interval_sell_line";
          WHDataStructure lWHDataStructure =   (WHDataStructure)gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordForItemPartNo(pItemNumber,"");
          return lWHDataStructure;
      }
      else  if("Labor".equalsIgnoreCase(lCurrentGrid))
      {
          gWHLaborWorkAreaGUI = (WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
          gSellLineType =  "labor_sell_line";
          WHDataStructure lWHDataStructure =   (WHDataStructure)gWHLaborWorkAreaGUI.gWHResultsGUI.getRecordForItemPartNo(pItemNumber,"");
          return lWHDataStructure;
      }
      else  if("Parts".equalsIgnoreCase(lCurrentGrid))
      {
          gWHPartsWorkAreaGUI = (WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
          gSellLineType =  "parts_sell_line";
          WHDataStructure lWHDataStructure =   (WHDataStructure)gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordForItemPartNo(pItemNumber,"");
          return lWHDataStructure;
      }
      return null;
  }

  /**
   * Scans the record rows of the result table for the part number, ignoring case: interchange rows
   * compare the target manufacturer part number, parts rows the trimmed part number. It returns
   * the first matching item number as text, or -1 when no row matches.
   */
  private String getItemNumberForPartNumber(String pPartNumber,boolean pClearSellLine)
  {
    int lSelRow=-1;
    if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable))
      lSelRow=gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable.getRowCount();

    // Rows are walked in table order; only rows of type RECORD are compared.
    for(int i=0;i<lSelRow;i++)
    {
      WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTableModel.getRowValue(i);
        if(WHUtility.isNotNull(lWHGUIDataStructure) &&  lWHGUIDataStructure.getType() == WHDataStructure.RECORD)
        {
          Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();
          if(lOriginalObject instanceof WHInterchangeDataStructure)
          {
              WHInterchangeDataStructure lWHInterchangeDataStructure = (WHInterchangeDataStructure) lOriginalObject;
              if(lWHInterchangeDataStructure.getToMfgPartNumber().equalsIgnoreCase(pPartNumber))
                return lWHInterchangeDataStructure.getItemNumber()+"";
          }
          else if(lOriginalObject instanceof WHPartsDataStructure)
          {
              WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) lOriginalObject;
            if(lWHPartsDataStructure.getPartNumber().trim().equalsIgnoreCase(pPartNumber.trim()))
                return lWHPartsDataStructure.getItemNumber()+"";
          }
       }
    }
    // When asked, a miss also shows an error, clears the line and puts the typed part number back,
    // selected, for correction.
    if(pClearSellLine)
    {
      WHOptionPane.showMessageDialog("Part Number Invalid ","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.partNumberText);
      gWHPartsWorkAreaGUI.clearFields();
      gWHPartsWorkAreaGUI.partNumberText.setText(pPartNumber);
      gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
      gWHPartsWorkAreaGUI.partNumberText.selectAll();
    }
    return "-1";
  }


  /**
   * A positive required quantity wins. Otherwise an empty DEFAULT SELL QUANTITY or P uses the
   * per-vehicle quantity, or 1 when that is not positive, and any other setting is used verbatim.
   * Examples: required 3 gives 3; required 0 with setting P and per-vehicle 4 gives 4; with
   * setting 2 it gives 2.
   */
  private String getQuantityText(WHPartsDataStructure pWHPartsDataStructure)throws Exception
  {
    String lQunatity="1";
    String lDefaultSellQty=WHStaticData.getGWHResultLayoutManager().getConfigParamValue("DEFAULT SELL QUANTITY");
     
    if(pWHPartsDataStructure.getQuantityRequired() <= 0)
    { 
      if((lDefaultSellQty.trim()).length() == 0 || lDefaultSellQty.trim().equalsIgnoreCase("P"))
      {
        if(pWHPartsDataStructure.getPerVehicleQuantity() <= 0)
          lQunatity="1";
        else
          lQunatity= String.valueOf(pWHPartsDataStructure.getPerVehicleQuantity());
      }
      else
        lQunatity = lDefaultSellQty;
    }
    else
      lQunatity=String.valueOf(pWHPartsDataStructure.getQuantityRequired());
      
    return lQunatity;
      
  }
  /**
   * The line needs loading unless the selected cart entry is a parts line whose item and part
   * number equal the typed ones; an empty cart or a non-parts entry also means load.
   */
  private boolean isPartsPopulateRequired()
  {
      if(WHGlobal.gShoppingCart.size() > 0 )
      {
          int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
          Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);
          if(lCurrentObject instanceof WHPartsSellDataStructure)
          {
              WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lCurrentObject;
              String lEnteredItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText().trim();
              String lEnteredPartNumber = gWHPartsWorkAreaGUI.partNumberText.getText().trim();

              if(lEnteredItemNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getgItemText().trim()) && lEnteredPartNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getPart_Number()))
                return false;
              else
                return true;
          }
          else return true;
      }
      else
        return true;
  }


	/**
	 * Purpose
	 * =======
	 * Check Item Num: treats the item number as a year, validates it and
	 * looks up the vehicle definition for it.
	 */
	private boolean itemNumToYear(String lyear) throws Exception
	{
		// Two-digit input is widened: 00 to 50 become 20xx and 51 to 99 become 19xx, so 07 gives
		// 2007 and 85 gives 1985.
		if (lyear.length() == 2 && WHUtility.isNumeric(lyear))
		{
			int yr = Integer.parseInt(removeCommas(lyear));

			if (yr >= 0 && yr <= 50)
				lyear = "20" + lyear;
			else if (yr >= 51 && yr <= 99)
				lyear = "19" + lyear;
		}

		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();

		// The current vehicle is saved in the g fields so showError can restore it and the partial
		// rebuilds below can reuse make and model.
		this.gYear = lWHVehicleDefinitionState.getYear();
		this.gMake = lWHVehicleDefinitionState.getMake();
		this.gMakeNumber = lWHVehicleDefinitionState.getMakeId();
		this.gModel = lWHVehicleDefinitionState.getModel();
		this.gModelNumber = lWHVehicleDefinitionState.getModelId();
		this.gEngine = lWHVehicleDefinitionState.getEngine();
		this.gEngineNumber = lWHVehicleDefinitionState.getEngineId();
		this.gCarOrTruck = lWHVehicleDefinitionState.getCarOrTruck();
		this.gVinCode = lWHVehicleDefinitionState.getVidCode();

		if (lyear.length() == 4 && WHUtility.isNumeric(lyear))
		{
			// The year must lie between WHGlobal's from and to years inclusive, and the current
			// vehicle must have make, model and engine ids, before the server is asked for the
			// same vehicle in the new year.
			if (Integer.parseInt(removeCommas(lyear)) >= Integer.parseInt(removeCommas(WHGlobal.getFromYear())) && Integer.parseInt(removeCommas(lyear)) <= Integer.parseInt(removeCommas(WHGlobal.getToYear())))
			{
				if (checkVehicleDefinitionState(lWHVehicleDefinitionState))
				{
					Vector lInputVector = new Vector();
					lInputVector.add( lyear);
					lInputVector.add( lWHVehicleDefinitionState.getMakeId());
					lInputVector.add( lWHVehicleDefinitionState.getMake());
					lInputVector.add( lWHVehicleDefinitionState.getModelId());
					lInputVector.add( lWHVehicleDefinitionState.getModel());
					lInputVector.add( lWHVehicleDefinitionState.getEngineId());
					lInputVector.add( lWHVehicleDefinitionState.getEngine());
					lInputVector.add( lWHVehicleDefinitionState.getCarOrTruck());


					WHRemotingCommunicator lWHRemotingClientCommunicator = WHRemotingCommunicator.getInstance();

					// Server request for getVehicleDefinition on WHSellLineServerBusiness with the
					// year followed by the current vehicle's ids and names; no database connection
					// or callback is requested.
					WHRequestDTO lWHRequestDTO = new WHRequestDTO();
					lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHSellLineServerBusiness");
					lWHRequestDTO.setBusinessMethodName("getVehicleDefinition");
					lWHRequestDTO.setBusinessInputParams(lInputVector);
					lWHRequestDTO.setDbConnectionRequired(false);
					lWHRequestDTO.setCallBackRequired(false);
					lWHRequestDTO.setCallbackSize(25);

					// The reply holds outputData on success or error with a WHErrorDTO; a null
					// reply, or one with neither key, ends the method with true and no change.
					HashMap groupMap = lWHRemotingClientCommunicator.invoke(lWHRequestDTO);

					if (groupMap != null)
					{
						if (groupMap.containsKey("outputData"))
						{
							Vector lResultVector = (Vector)groupMap.get("outputData");

							if (lResultVector != null && lResultVector.size() > 0)
							{
								WHVehicleDTO lWHVehicleDTO = (WHVehicleDTO)lResultVector.get(0);
								// No vehicle id in the answer means part of the vehicle does not
								// exist for that year; the first missing level, make, model or
								// engine, decides what is kept when the user agrees to choose a
								// new vehicle.
								if (WHUtility.isNull(lWHVehicleDTO.getgVID()))
								{
									String year = lWHVehicleDTO.getgYear();
									String lMakeId = lWHVehicleDTO.getgMakeNumber();
									String lModelId = lWHVehicleDTO.getgModelNumber();
									String lEngineId = lWHVehicleDTO.getgEngineNumber();

									// Make missing: the reinitialised session keeps only the
									// returned year before navigation.
									if (WHUtility.isNull(lMakeId))
									{
										if (showError("Make",lWHVehicleDTO))
										{
											WHFrontEndSession.init();
											lWHVehicleDefinitionState = null;
											lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
											lWHVehicleDefinitionState.setYear(Integer.parseInt(removeCommas(year)));
											lWHVehicleDefinitionState.setMake("");
											lWHVehicleDefinitionState.setMakeId("");
											lWHVehicleDefinitionState.setModel("");
											lWHVehicleDefinitionState.setModelId("");
											lWHVehicleDefinitionState.setEngine("");
											lWHVehicleDefinitionState.setEngineId("");
											lWHVehicleDefinitionState.setVidCode("");

											WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
											WHFrontEndSession.screenNavigation();
										}
									}
									else if (WHUtility.isNull(lModelId))
									{
										// Model missing: the saved make name and the returned make
										// id are kept as well.
										if (showError("Model",lWHVehicleDTO))
										{
											WHFrontEndSession.init();
											lWHVehicleDefinitionState = null;
											lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
											lWHVehicleDefinitionState.setYear(Integer.parseInt(removeCommas(year)));
											lWHVehicleDefinitionState.setMake(gMake);
											lWHVehicleDefinitionState.setMakeId(lMakeId);
											lWHVehicleDefinitionState.setModel("");
											lWHVehicleDefinitionState.setModelId("");
											lWHVehicleDefinitionState.setEngine("");
											lWHVehicleDefinitionState.setEngineId("");
											lWHVehicleDefinitionState.setVidCode("");

											WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
											WHFrontEndSession.screenNavigation();
										}
									}
									else if (WHUtility.isNull(lEngineId))
									{
										// Engine missing: make, model and car-or-truck are kept
										// from the saved vehicle, together with the returned ids.
										if (showError("Engine",lWHVehicleDTO))
										{
											WHFrontEndSession.init();
											lWHVehicleDefinitionState = null;
											lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
											lWHVehicleDefinitionState.setYear(Integer.parseInt(removeCommas(year)));
											lWHVehicleDefinitionState.setMake(gMake);
											lWHVehicleDefinitionState.setMakeId(lMakeId);
											lWHVehicleDefinitionState.setModel(gModel);
											lWHVehicleDefinitionState.setModelId(lModelId);
											lWHVehicleDefinitionState.setCarOrTruck(gCarOrTruck);
											lWHVehicleDefinitionState.setEngine("");
											lWHVehicleDefinitionState.setEngineId("");
											lWHVehicleDefinitionState.setVidCode("");

											WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
											WHFrontEndSession.screenNavigation();
										}
									}
									else if (WHUtility.isNotNull(lWHVehicleDTO.getgVID()))
									{
										lWHVehicleDefinitionState.setVidCode(lWHVehicleDTO.getgVID());

										if (gWHPartsWorkAreaGUI != null)
										{
											gWHPartsWorkAreaGUI.gWHResultsGUI.reLoad();
										}
										else  if (gWHLaborWorkAreaGUI != null)
										{
											gWHLaborWorkAreaGUI.gWHResultsGUI.reLoad();
										}
										else  if (gWHServiceIntervalSellLineGUI != null)
										{
											gWHServiceIntervalSellLineGUI.gWHResultsGUI.reLoad();
										}
									}
								}
								else {
									// A complete vehicle came back: the session takes it, the menu
									// shows year, make, model and engine, and the data object
									// behind the current view is reset before screenNavigation is
									// called.
									lWHVehicleDefinitionState = null;
									lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
									lWHVehicleDefinitionState.setYear(Integer.parseInt(lWHVehicleDTO.getgYear()));
									lWHVehicleDefinitionState.setMake(lWHVehicleDTO.getGMakeName());
									lWHVehicleDefinitionState.setMakeId(lWHVehicleDTO.getgMakeNumber());
									lWHVehicleDefinitionState.setModel(lWHVehicleDTO.getGModelName());
									lWHVehicleDefinitionState.setModelId(lWHVehicleDTO.getgModelNumber());
									lWHVehicleDefinitionState.setCarOrTruck(lWHVehicleDTO.getgCarTruck());
									lWHVehicleDefinitionState.setEngine(lWHVehicleDTO.getGEngineName());
									lWHVehicleDefinitionState.setEngineId(lWHVehicleDTO.getgEngineNumber());
									lWHVehicleDefinitionState.setVidCode(lWHVehicleDTO.getgVID());
									lWHVehicleDefinitionState.setVehDesc(lWHVehicleDTO.getgVIDName());

									WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
									((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showDescription(WHFrontEndSession.getVehicleDefinitionState().getYear() + " " + WHFrontEndSession.getVehicleDefinitionState().getMake() + " " + WHFrontEndSession.getVehicleDefinitionState().getModel() + " " + WHFrontEndSession.getVehicleDefinitionState().getEngine());

									WHResultState lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
									if (WHUtility.isNotNull(lWHResultState))
									{
										// In the catalog with a parts result state, the data of
										// the current view is reset, including labor data held by
										// the parts state; unknown views reset nothing.
										if(WHFrontEndSession.getCurrentCatalog().equals("catalog") && lWHResultState instanceof WHPartsResultState)
										{
											WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											WHPartsData lWHPartsData = null;
											WHLaborData lWHLaborData = null;

											if (WHUtility.isNotNull(lCurrentView))
											{
												if (WHUtility.isEqual(lCurrentView,"all_products_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPartsAllProductsData()))
													{
														lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"stocked_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData()))
													{
														lWHPartsData = lWHPartsResultState.getPartsStockedData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"stocked_full_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData()))
													{
														lWHPartsData = lWHPartsResultState.getPartsStockedData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPrimarySupplierData()))
													{
														lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getSelectedSupplierData()))
													{
														lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"labor_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getLaborData()))
													{
														lWHLaborData = lWHPartsResultState.getLaborData();
													}
												}

												if (WHUtility.isNotNull(lWHPartsData)) lWHPartsData.resetData();
												if (WHUtility.isNotNull(lWHLaborData)) lWHLaborData.resetData();
											}
										}
										else if (lWHResultState instanceof WHServiceIntervalsResultState)
										{
											// Service interval results reset their data only in
											// the service interval view.
											WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											WHServiceIntervalsData lWHServiceIntervalsData = null;

											if (WHUtility.isEqual(lCurrentView,"service_interval_view"))
											{
												if (WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData()))
												{
													lWHServiceIntervalsData = lWHServiceIntervalsResultState.getServiceIntervalData();
												}
											}

											if (WHUtility.isNotNull(lWHServiceIntervalsData)) lWHServiceIntervalsData.resetData();
										} 
										else if (WHFrontEndSession.getCurrentCatalog().equals("interchange") && lWHResultState instanceof WHPartsResultState)
										{
											// Interchange results reset the interchange data of
											// the current view; the stocked and full stocked views
											// share one data object.
											WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											if (WHUtility.isEqual(lCurrentView,"all_products_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
												{
													WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
													
													lWHAllProductLineInterchangeData = lWHPartsResultState.getGAllProductLineInterchangeData();

													if (WHUtility.isNotNull(lWHAllProductLineInterchangeData)) lWHAllProductLineInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"stocked_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
												{
													WHStockedInterchangeData lWHStockedInterchangeData = null;
													
													lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

													if (WHUtility.isNotNull(lWHStockedInterchangeData)) lWHStockedInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"stocked_full_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
												{
													WHStockedInterchangeData lWHStockedInterchangeData = null;
													
													lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

													if (WHUtility.isNotNull(lWHStockedInterchangeData)) lWHStockedInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
												{
													WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;
													
													lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

													if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData)) lWHPrimarySupplierInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
												{
													WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;
													
													lWHSelectedSupplierInterchangeData = lWHPartsResultState.getGSelectedSupplierInterchangeData();

													if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData)) lWHSelectedSupplierInterchangeData.resetData();
												}
											}
										}
										else if (lWHResultState instanceof WHLaborResultState)
										{
											// Labor results reset their labor data in the labor
											// view.
											WHLaborResultState lWHLaborResultState = (WHLaborResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											WHLaborData lWHLaborData = null;

											if (WHUtility.isEqual(lCurrentView,"labor_view"))
											{
												if (WHUtility.isNotNull(lWHLaborResultState.getLaborData()))
												{
													lWHLaborData = lWHLaborResultState.getLaborData();
												}
											}

											if (WHUtility.isNotNull(lWHLaborData)) lWHLaborData.resetData();

										}
										WHFrontEndSession.screenNavigation();
									}
								}
							}
						}
						else if (groupMap.containsKey("error"))
						{
							// A server error is rethrown with its message and propagates out of
							// the calling handler.
							Vector lResultVector = (Vector)groupMap.get("error");
							WHErrorDTO lWHErrorDTO = (WHErrorDTO)lResultVector.get(0);

							throw new Exception(lWHErrorDTO.getErrorMsg());
						}
					}
				}
				else
				{
					// A year outside the range, or an incomplete current vehicle, shows Item
					// Number Invalid on the active item field and returns false.
					if (gWHPartsWorkAreaGUI != null)
					{
						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.itemNumberText.selectAll();
						return false;
					}
					else if (gWHLaborWorkAreaGUI != null)
					{
						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
						gWHLaborWorkAreaGUI.gItemText.selectAll();
						return false;
					}
					else if (gWHServiceIntervalSellLineGUI != null)
					{
						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHServiceIntervalSellLineGUI.gItemNoText);
						gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
						return false;
					}
				}
			}
			else 
			{
				if (gWHPartsWorkAreaGUI != null)
				{
					WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.itemNumberText.selectAll();
					return false;
				}
				else if (gWHLaborWorkAreaGUI != null)
				{
					WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
					gWHLaborWorkAreaGUI.gItemText.selectAll();
					return false;
				}
				else if (gWHServiceIntervalSellLineGUI != null)
				{
					WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHServiceIntervalSellLineGUI.gItemNoText);
					gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
					return false;
				}
			}
		}
		else 
		{
			// Input that is not a four-digit number after widening, such as 123, is refused the
			// same way.
			if (gWHPartsWorkAreaGUI != null)
			{
				WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
				gWHPartsWorkAreaGUI.itemNumberText.selectAll();
				return false;
			}
			else if (gWHLaborWorkAreaGUI != null)
			{
				WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
				gWHLaborWorkAreaGUI.gItemText.selectAll();
				return false;
		
			}
			else if (gWHServiceIntervalSellLineGUI != null)
			{
				WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHServiceIntervalSellLineGUI.gItemNoText);
				gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
				return false;
			}
		}
		return true;
	}


	/**
	 * Asks whether to pick a new vehicle. Yes, option 0, starts a new vehicle-definition session
	 * and returns true so the caller rebuilds the state; No writes the saved vehicle back,
	 * refocuses the active item field and returns false.
	 */
	private boolean showError(String type, WHVehicleDTO pWHVehicleDTO)
			throws Exception {

		String[] strArr = { "            Yes            ",
				"             No            " };
		int lValue = WHOptionPane.showOptionDialog("Invalid " + type + " for"
				+ pWHVehicleDTO.getgYear() + ", would you like to Select"
				+ " a new vehicle?", "Sell Line", JOptionPane.YES_NO_OPTION,
				0, strArr, "Yes");

		if (lValue == 0) {
			WHFrontEndSession.newSessionForVD();
			return true;
		} else {
			WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession
					.getVehicleDefinitionState();
			lWHVehicleDefinitionState.setYear(gYear);
			lWHVehicleDefinitionState.setMake(gMake);
			lWHVehicleDefinitionState.setMakeId(gMakeNumber);
			lWHVehicleDefinitionState.setModel(gModel);
			lWHVehicleDefinitionState.setModelId(gModelNumber);
			lWHVehicleDefinitionState.setCarOrTruck(gCarOrTruck);
			lWHVehicleDefinitionState.setEngine(gEngine);
			lWHVehicleDefinitionState.setEngineId(gEngineNumber);
			lWHVehicleDefinitionState.setVidCode(gVinCode);
			if (gWHPartsWorkAreaGUI != null) {
				gWHPartsWorkAreaGUI.itemNumberText.grabFocus();
			} else if (gWHLaborWorkAreaGUI != null) {
				gWHLaborWorkAreaGUI.gItemText.grabFocus();
			} else if (gWHServiceIntervalSellLineGUI != null) {
				gWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
			}
		}
		return false;
	}

	private boolean checkVehicleDefinitionState(
			WHVehicleDefinitionState pWHVehicleDefinitionState) {
		// A vehicle counts as complete when make, model and engine ids are all set.
		return (WHUtility.isNotNull(pWHVehicleDefinitionState.getMakeId())
				&& WHUtility.isNotNull(pWHVehicleDefinitionState.getModelId()) && WHUtility
				.isNotNull(pWHVehicleDefinitionState.getEngineId()));
	}

	/*
	 * Validates only main fields in Sell Line Dialog
	 */
	private boolean doBasicPartsValidation() {
		// True when item number, product code and part number are filled and a quantity is
		// present, the quantity being optional only for spec records.
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.itemNumberText.getText())) {
			return false;
		}
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.productCodeText.getText())) {
			return false;
		}
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.partNumberText.getText())) {
			return false;
		}
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.sellQuantityText.getText())) {
			if (isSpecRecord(gWHPartsWorkAreaGUI.gTypeIndicator)) {
				return true;
			}
			return false;
		}
		return true;
	}

	/*
	 * Validates only main fields in Sell Line Dialog
	 */
	private boolean doBasicLaborValidation() {
		// Only the item number is required here, and no message is shown.
		if (WHUtility.isNull(gWHLaborWorkAreaGUI.gItemText.getText())) {
			return false;
		}
		return true;
	}

	/*
	 * Validates only main fields in Sell Line Dialog
	 */
	private boolean doBasicPrevValidation() {
		// Unlike the other basic checks, this one shows its own message and focuses the item
		// field.
		if (WHUtility.isNull(gWHServiceIntervalSellLineGUI.gItemNoText
				.getText())) {
			WHOptionPane.showMessageDialog("Item Number must be Entered.",
					"Sell Line Error", JOptionPane.ERROR_MESSAGE,
					gWHServiceIntervalSellLineGUI.gItemNoText);

			gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * This method checks if the comment is already available in the shopping
	 * cart
	 * 
	 * In the case where it is already available, it replaces that line in the
	 * shopping cart with the new information record
	 * 
	 * 
	 * Otherwise, it replaces the selected line or adds the record into the
	 * shopping cart
	 */
	private boolean pushInformationRecord(String gInformationComment) {

		// Comment lines are shown as Comment : text. An identical display string already in the
		// list has its cart entry replaced in place. Otherwise, while the hidden text is set, the
		// selected line (index 0 when none) is overwritten in the cart, the display list and the
		// combo, and when it is empty the comment is appended.
		String lInformationDisplayString = " Comment : "
				+ gInformationComment;
		WHInformationSellDataStructure lWHInformationSellDataStructure = new WHInformationSellDataStructure();

		lWHInformationSellDataStructure.setgCommentText(gInformationComment);

		lWHInformationSellDataStructure
				.setSell_Line_Type("information");

		WHFrontEndSession.getLookupQueue().getCurrentLookup();

		lWHInformationSellDataStructure
				.setPosID(WHUtility.isNotNull(WHGlobal.getPosCustomerInfo()) ? WHGlobal
						.getPosCustomerInfo().getPosId() : "");
		lWHInformationSellDataStructure.setSessionID(WHSession
				.getGSessionId());

		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession
				.getVehicleDefinitionState();
		if (lWHVehicleDefinitionState.getVehicleDefined()) {
			lWHInformationSellDataStructure.setvId(lWHVehicleDefinitionState
					.getVidCode());
			lWHInformationSellDataStructure
					.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
		}
		// Each call takes the next information number from the session counter, also when an
		// existing comment is replaced.
		lWHInformationSellDataStructure
				.setgInfoNumber(String
						.valueOf(WHFrontEndSession.gInfoNumber++));

		// An identical comment already in the list is updated in place, keeping its position.
		if (WHGlobal.gShoppingCartDisplayString
				.contains(lInformationDisplayString)) {
			int index = WHGlobal.gShoppingCartDisplayString
					.indexOf(lInformationDisplayString);
			WHGlobal.gShoppingCart.set(index, lWHInformationSellDataStructure);
			if (gWHPartsWorkAreaGUI != null) {
				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(index);
				gWHPartsWorkAreaGUI.clearFields();
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();

			} else if (gWHLaborWorkAreaGUI != null) {
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(index);
				gWHLaborWorkAreaGUI.clearLaborFields();
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
			} else if (gWHServiceIntervalSellLineGUI != null) {
				gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(index);
				gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			}
		} else { // The same comment is not present in shopping cart

			if (gWHPartsWorkAreaGUI != null) {
				int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.getSelectedIndex();

				// Non-empty hidden text, such as the Parts Recalled marker, makes the comment
				// overwrite the selected line rather than add a new one.
				if (WHUtility
						.isNotNull(gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText
								.getText())) {
					if (lSelectedIndex == -1) {
						lSelectedIndex = 0;
					}
					WHGlobal.gShoppingCart.set(lSelectedIndex,
							lWHInformationSellDataStructure);
					WHGlobal.gShoppingCartDisplayString.set(lSelectedIndex,
							lInformationDisplayString);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.removeItemAt(lSelectedIndex);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
							lInformationDisplayString, lSelectedIndex);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.setSelectedIndex(lSelectedIndex);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

					gWHPartsWorkAreaGUI.clearFields();
				} else {
					WHGlobal
							.addElementToShoppingCart(lWHInformationSellDataStructure);
					WHGlobal.gShoppingCartDisplayString
							.add(lInformationDisplayString);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.addItem(lInformationDisplayString);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
									.getItemCount() - 1);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
					gWHPartsWorkAreaGUI.clearFields();
				}
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
			} else {
				// The labor panel follows the same replace-or-append rule as the parts panel.
				if (gWHLaborWorkAreaGUI != null) {
					int lSelectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
							.getSelectedIndex();

					if (WHUtility
							.isNotNull(gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText
									.getText())) {
						if (lSelectedIndex == -1) {
							lSelectedIndex = 0;
						}
						WHGlobal.gShoppingCart.set(lSelectedIndex,
								lWHInformationSellDataStructure);

						WHGlobal.gShoppingCartDisplayString.set(
								lSelectedIndex, lInformationDisplayString);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.removeItemAt(lSelectedIndex);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
								lInformationDisplayString, lSelectedIndex);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(lSelectedIndex);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(lSelectedIndex);
					} else {
						WHGlobal
								.addElementToShoppingCart(lWHInformationSellDataStructure);
						WHGlobal.gShoppingCartDisplayString
								.add(lInformationDisplayString);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.addItem(lInformationDisplayString);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText
								.setText("");
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
										.getItemCount() - 1);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHLaborWorkAreaGUI.clearLaborFields();
					}
					gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();

				} else {
					if (gWHServiceIntervalSellLineGUI != null) {
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.addItem(lInformationDisplayString);
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gHiddenText
								.setText("");
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
										.getItemCount() - 1);
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHServiceIntervalSellLineGUI
								.clearServiceIntervalFields();
					}
				}

			}
		}
		// Clearing the hidden text ends any Parts Recalled state.
		gWHResultsGUI.gHiddenText.setText("");
		return true;
	}

	/**
	 * Removes the selected line only when it is an information record, keeping cart, display list
	 * and combo aligned, then selects the last line. No selection only clears the snapshot and
	 * returns false so the caller tries the parts match.
	 */
	private boolean doDeletePartsInformationRecord() {
		int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();
		if (lSelectedIndex == -1) { // No item is selected

			gOldPartsSellValues = null;
			return false;
		} else {
			// The selected combo index addresses the cart directly.
			Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);

			if (lCurrentObject instanceof WHInformationSellDataStructure) {
				WHInformationSellDataStructure lWHInformationSellDataStructure = (WHInformationSellDataStructure) lCurrentObject;

				WHGlobal.gShoppingCart.remove(lSelectedIndex);
				WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.removeItemAt(lSelectedIndex);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
								.getItemCount() - 1);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");

				gWHPartsWorkAreaGUI.clearFields();
				return true;
			}
			return false;
		}
	}

	/**
	 * Labor variant; here no selection clears the fields and returns true, so the caller does not
	 * go on to doDeleteForLabor.
	 */
	private boolean doDeleteLaborInformationRecord() {
		int lSelectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();
		if (lSelectedIndex == -1) { // No item is selected
			gWHLaborWorkAreaGUI.clearLaborFields();
			gOldLaborSellValues = null;
			return true;
		} else {
			Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);

			if (lCurrentObject instanceof WHInformationSellDataStructure) {
				WHInformationSellDataStructure lWHInformationSellDataStructure = (WHInformationSellDataStructure) lCurrentObject;

				WHGlobal.gShoppingCart.remove(lSelectedIndex);
				WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.removeItemAt(lSelectedIndex);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.getItemCount() - 1);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");

				gWHLaborWorkAreaGUI.clearLaborFields();
				return true;
			}
			return false;
		}
	}

	/**
	 * Returns true and deletes the part if the quantity is zero or less,
	 * otherwise the part is retained
	 */
	private boolean doDeleteIfQantityZero() {
		// A quantity of zero or less deletes the matching selected entry and stops the push; an
		// empty quantity is left to the later checks.
		String lSellQunatity = gWHPartsWorkAreaGUI.sellQuantityText.getText()
				.trim();

		if (WHUtility.isNotNull(lSellQunatity)) {
			// The quantity text is parsed as an integer.
			int lRequiredQuantity = Integer.parseInt(lSellQunatity);

			if (lRequiredQuantity <= 0) {
				doDeleteForParts(gWHPartsWorkAreaGUI.itemNumberText);
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();

				return true;// make eligible for delete;
			}

		}
		return false;// make it not eligible for delete;
	}

	/**
	 * If the PrintService is not null (i.e any valid printer is available in
	 * default printer configuration) then the sell line is printed through
	 * WHSellLinePrint, otherwise a MessageDialog is shown
	 */
	private void openSellLinePrint() throws Exception {
		// Looks up the default print service, waits half a second on the calling thread, and
		// prints the cart with the last computed total when a printer exists; otherwise an error
		// dialog is shown.
		PrintService lPrinterJob = PrinterJob.getPrinterJob()
				.getPrintService();
		Thread.sleep(500);
		// A null service means no default printer is configured.
		if (lPrinterJob != null) {
			WHSellLinePrint lWHSellLinePrint = WHSellLinePrint
					.getInstance(strTotalSellPrice);
			lWHSellLinePrint.print();
		} else {
			WHOptionPane.showMessageDialog(
					" No default printer configuration is available",
					"Print", JOptionPane.ERROR_MESSAGE, null);
		}
	}

	/**
	 * Used when Enter arrives while the current line is not the parts line: the selected entry is
	 * re-pushed from the fields, keeping its vendor name, only if item number, part number and
	 * product code still match it; otherwise the fields are reset to the entry's values with an
	 * error.
	 */
	private boolean doOtherThanParts() throws Exception {
		int selectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();

		// modifyIfInformationRecord gives information records no separate handling; the selected
		// entry is then treated as a parts line.
		modifyIfInformationRecord(WHGlobal.gShoppingCart.get(selectedIndex));

		WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure) WHGlobal.gShoppingCart
				.get(selectedIndex);
		String lItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText()
				.trim();

		String lPartNumber = gWHPartsWorkAreaGUI.partNumberText.getText()
				.trim();
		String lProductCode = gWHPartsWorkAreaGUI.productCodeText.getText()
				.trim();
		String lLineCode = WHUtility.getEmptyIfNull(lWHPartsSellDataStructure
				.getLine_Code());
		if (lLineCode == null) {
			lLineCode = "";
		}
		if (lWHPartsSellDataStructure != null) {
			// All three key fields must match, ignoring case; the other fields may differ and are
			// taken from the panel.
			if (lItemNumber.equalsIgnoreCase(lWHPartsSellDataStructure
					.getgItemText().trim())
					&& lPartNumber.equalsIgnoreCase(lWHPartsSellDataStructure
							.getPart_Number().trim())
					&& lProductCode.equalsIgnoreCase(lLineCode)) {
				WHPartsSellDataStructure lDupWHPartsSellDataStructure = convertToPartsSellDataStructure(new WHPartsDataStructure());
				lDupWHPartsSellDataStructure
						.setVendorName(lWHPartsSellDataStructure
								.getVendorName());

				pushPartsDataToCombo(lDupWHPartsSellDataStructure);
				return true;

			} else {
				WHOptionPane.showMessageDialog(
						"Current text cannot be modified", "Sell Line Error",
						JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.itemNumberText);
				// The key fields are reset to the stored entry so the next Enter matches it again.
				gWHPartsWorkAreaGUI.itemNumberText
						.setText(lWHPartsSellDataStructure.getgItemText());
				gWHPartsWorkAreaGUI.partNumberText
						.setText(lWHPartsSellDataStructure.getPart_Number());
				gWHPartsWorkAreaGUI.productCodeText.setText(lLineCode);
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
				return false;
			}
		} else {
			WHOptionPane.showMessageDialog(
					"Error modifying current item", "Sell Line Error",
					JOptionPane.ERROR_MESSAGE,
					gWHPartsWorkAreaGUI.itemNumberText);
			return false;
		}

	}

	/**
	 * Labor version: no selection, or a selected entry that is not a labor line, returns false
	 * without a message; matching item, component and operation re-push the line, and any
	 * difference restores them with an error.
	 */
	private boolean doOtherThanLabor() throws Exception {
		int selectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();
		
		// If the selectedIndex is -1, there is no item in the combo to modify
		// There is no need to proceed with further data retrieval and validation checks
		// so 'false' is returned
		if (selectedIndex == -1) {
			return false;
		}

		// Shopping cart contains the entire shopping cart
		// then get the SellDataStructureType at the selectedIndex,
		// if it is not a Labor Sell Data Structure, then do not proceed further, 
		// by returning 'false'
		if (!(WHGlobal.gShoppingCart.get(selectedIndex) instanceof WHLaborSellDataStructure)){
			return false;
		}

		WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure) WHGlobal.gShoppingCart
				.get(selectedIndex);
		String lItemNumber = gWHLaborWorkAreaGUI.gItemText.getText().trim();

		String lComponent = gWHLaborWorkAreaGUI.gComponentText.getText().trim();

		String lOperation = gWHLaborWorkAreaGUI.gLaborOpertionText.getText()
				.trim();

		if (lWHLaborSellDataStructure != null) {
			// Component and operation are compared after trimming on both sides.
			if (lItemNumber.equalsIgnoreCase(lWHLaborSellDataStructure
					.getgItemText().trim())
					&& lComponent
							.equalsIgnoreCase(lWHLaborSellDataStructure
									.getgComponentText().trim())
					&& lOperation.equalsIgnoreCase(lWHLaborSellDataStructure
							.getgLaborOperationText().trim())) {
				WHLaborSellDataStructure lDupWHLaborSellDataStructure = convertToLaborSellDataStructure();

				pushLaborDataToCombo(lDupWHLaborSellDataStructure);
				return true;

			} else {
				WHOptionPane.showMessageDialog(
						"Current text cannot be modified", "Sell Line Error",
						JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gItemText);
				gWHLaborWorkAreaGUI.gItemText
						.setText(lWHLaborSellDataStructure.getgItemText());

				gWHLaborWorkAreaGUI.gComponentText
						.setText(lWHLaborSellDataStructure.getgComponentText());
				gWHLaborWorkAreaGUI.gComponentText.select(0, 0);

				gWHLaborWorkAreaGUI.gLaborOpertionText
						.setText(lWHLaborSellDataStructure
								.getgLaborOperationText());
				gWHLaborWorkAreaGUI.gLaborOpertionText.select(0, 0);
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
				return false;

			}
		} else {
			WHOptionPane.showMessageDialog(
					"Error modifying current item", "Sell Line Error",
					JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gItemText);
			return false;
		}
	}

/**
* This class contains all the listeners for the components in WHParts Info Screen
*/

    /**
     * Refreshed from the active screen on each getCurrentSellLine call.
     */
    // Item number in text field
    /**
     * This method compares the current text in the text fields with the selected sell line.
     * If they are the same the previous data is pushed into the combo box, else an error
     * is shown and the text fields are reset.
     *
     * @throws Exception
     * @return boolean
     */

    private boolean doOtherThanPrev()  throws Exception
    {
        // The selected entry is cast to a service line; item number, action and description must
        // match it for the fields to be re-pushed.
        int lSelectedIndex = gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.getSelectedIndex();
        WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)WHGlobal.gShoppingCart.get(lSelectedIndex);
        String lItemNumber = (gWHServiceIntervalSellLineGUI.gItemNoText.getText()).trim();
        String lAction     = (gWHServiceIntervalSellLineGUI.gActionText.getText()).trim();
        String lActionDesc = (gWHServiceIntervalSellLineGUI.gActionDescText.getText()).trim();

        if(lWHServiceIntervalSellDataStructure != null)
        {
            if(lItemNumber.equalsIgnoreCase(lWHServiceIntervalSellDataStructure.getSell_Line_Number().trim())
                    && lAction.equalsIgnoreCase((lWHServiceIntervalSellDataStructure.getgAction()).trim())
                    && lActionDesc.equalsIgnoreCase((lWHServiceIntervalSellDataStructure.getgActionDesc()).trim()))
            {
                WHServiceIntervalSellDataStructure lDupWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();

                pushPrevDataToCombo(lDupWHServiceIntervalSellDataStructure);
            }
            else
            {
                // The three fields are reset to the stored entry so the next Enter matches it
                // again.
                WHOptionPane.showMessageDialog("Current text cannot be modified", "Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
                    // Resetting the Current text field to current as it was before.
                    gWHServiceIntervalSellLineGUI.gItemNoText.setText(lWHServiceIntervalSellDataStructure.getSell_Line_Number());
                    gWHServiceIntervalSellLineGUI.gActionText.setText(lWHServiceIntervalSellDataStructure.getgAction());
                    gWHServiceIntervalSellLineGUI.gActionDescText.setText(lWHServiceIntervalSellDataStructure.getgActionDesc());
                    gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
                  return false;
            }
        }
        else
        {
            WHOptionPane.showMessageDialog("Error modifying current item", "Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
            return false;
        }
        return true;
    }


     /** This method checks which menu button is pushed and displays the selected view
    */
    private void otherOperations(String pFunctionName)
    {
        // Routes shortcut and menu commands by exact, case-sensitive name to the view operations;
        // an unknown name does nothing.
        if(pFunctionName.equals("STOCKED VIEW"))
        {
            displayStockedView();
        }
        else if(pFunctionName.equals("FULL STOCKED VIEW"))
        {
            displayFullStockedView();
        }
        else if(pFunctionName.equals("PRIMARY SUPPLIERS"))
        {
            displayPrimarySupplierView();
        }
        else if(pFunctionName.equals("SELECTED SUPPLIERS"))
        {
            displaySelectedSupplierView();
        }
        else if(pFunctionName.equals("ALL PRODUCTS"))
        {
            displayAllProductsView();
        }
        else if(pFunctionName.equals("LABOR/PARTS"))
        {
            // LABOR/PARTS toggles: from the labor view it asks for Parts, from any other catalog
            // view holding parts or labor data it asks for Labor, and Parts is the fallback.
            String  lLaborOrPartsView = "Parts";

            // check labor or parts value
            if ( WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) &&
                 WHFrontEndSession.getCurrentCatalog().equals("catalog") &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()) &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()) &&
                WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView()) )
            {
                if(WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup()
                                .getResultState().getCurrentView(), "labor_view"))
                {
                     lLaborOrPartsView = "Parts";
                }
                else if( WHUtility.isNotEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup()
                            .getResultState().getCurrentView(), "labor_view") &&
                            (WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup()
                            .getTypeOfResultData(), "parts_data") ||
                   WHUtility.isEqual(WHFrontEndSession.getLookupQueue().getCurrentLookup().getTypeOfResultData(),
                                                "labor_data")))
                {
                    lLaborOrPartsView = "Labor";
                }
            }

            if(WHUtility.isNotNull(lLaborOrPartsView))
            {
               displayLaborOrPartsView(lLaborOrPartsView);
            }
        }
        else if(pFunctionName.equals("SORT BY DESCRIPTION"))
        {
            sortByDescription();
        }
        else if(pFunctionName.equals("SORT BY PRODUCT LINE"))
        {
            sortByProductLine();
        }
        else if(pFunctionName.equals("STANDARD/OTHER INFORMATION"))
        {
           String  lStandardOrOtherInfo = "Standard";

            if ( WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) )
            {
               WHResultState lWHResultState = null;
               if (WHFrontEndSession.getCurrentCatalog().equals("catalog") &&
                   WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()) )
               {
                  lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();

                  if( WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView()) )
                  {
                     String lCurrentView = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().getCurrentView();
                     if ( WHUtility.isNotNull(lCurrentView) )
                     {
                         if (WHUtility.isEqual(lCurrentView, "stocked_view") ||
                             WHUtility.isEqual(lCurrentView, "all_products_view") ||
                             WHUtility.isEqual(lCurrentView, "primary_supplier_view") ||
                             WHUtility.isEqual(lCurrentView, "selected_supplier_view") ||
                             WHUtility.isEqual(lCurrentView, "stocked_full_view"))
                         {
                                if(lWHResultState.getViewStatus().equals("show_status"))
                                {
                                    lStandardOrOtherInfo = "Other";
                                }
                                else if(lWHResultState.getViewStatus().equals("hide_status"))
                                {
                                    lStandardOrOtherInfo = "Standard";
                                }
                         }
                         else if ( WHUtility.isEqual(lCurrentView, "service_interval_view")  )
                         {
                             lStandardOrOtherInfo = "Standard";
                         }
                     }
                     else
                     {
                        // Use the result state of the interchange parts
                        if (WHFrontEndSession.getCurrentCatalog().equals("interchange"))
                        {
                            lWHResultState = WHFrontEndSession.getLWHPartsResultState();
                            if(lWHResultState.getViewStatus().equals("show_status"))
                            {
                                    lStandardOrOtherInfo = "Other";
                            }
                            else if(lWHResultState.getViewStatus().equals("hide_status"))
                            {
                                    lStandardOrOtherInfo = "Standard";
                            }
                        }
                     }
                  }
               }
            }

            showStandardOrOtherInfo();
        }
        else if(pFunctionName.equals("SHOW SUBGROUP/PART TYPE"))
        {
            displaySubGroupPartType();
        }
        else if(pFunctionName.equals("OUR PRICES"))
        {
            displayOurPrice();
        }
        else if(pFunctionName.equals("FORMULA PRICES"))
        {
            displayFormulaPrice();
        }
        else if(pFunctionName.equals("MFR. PRICES"))
        {
            displayManufacturerPrice();
        }
        else if(pFunctionName.equals("PRODUCT INFO"))
        {
            displayProductInfo();
        }
        else if(pFunctionName.equals("VIEW FOOTNOTE"))
        {
            displayFootNote();
        }
        else if(pFunctionName.equals("DISCREPANCY REPORTING"))
        {
            displayDiscrepancyReporting();
        }
        else if(pFunctionName.equals("INVENTORY STATUS"))
        {
            viewInventoryInfo();
        }
    }

    @Override
    public void displayFootNote()
    {
        // Each view operation below forwards to the results screen's business object and logs any
        // exception instead of passing it on, so a failing command does not propagate out of
        // ACTION_PERFORMED.
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayFootNote();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    /**
    *  Shows the inventory status.
    */
    @Override
    public void viewInventoryInfo()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.viewInventoryInfo();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayDiscrepancyReporting()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayDiscrepancyReporting();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayProductInfo()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayProductInfo();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayManufacturerPrice()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayManufacturerPrice();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayFormulaPrice()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayFormulaPrice();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayOurPrice()
    {
        try
        {

            gWHResultsGUI.gWHResultBaseBusiness.displayOurPrice();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displaySubGroupPartType()
    {
        try
        {

            gWHResultsGUI.gWHResultBaseBusiness.displaySubGroupPartType();

        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    public void showStandardOrOtherInfo()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.showStandardOrOtherInfo();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void sortByProductLine()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.sortByProductLine();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void sortByDescription()
    {

        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.sortByDescription();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displayLaborOrPartsView( String pLaborOrParts)
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayLaborOrPartsView(pLaborOrParts);
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displayAllProductsView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayAllProductsView();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displaySelectedSupplierView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displaySelectedSupplierView();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    @Override
    public void displayPrimarySupplierView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayPrimarySupplierView();
        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
    }

    @Override
    public void displayFullStockedView()
    {
        try
        {
            gWHResultsGUI.gWHResultBaseBusiness.displayFullStockedView();

        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }
 }

    @Override
    public void displayStockedView()
    {
        try
        {
           gWHResultsGUI.gWHResultBaseBusiness.displayStockedView();

        }
        catch (Exception pException)
        {
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHResultActionListener", pException);
        }

    }

    /**
     * <BR> This method checks whether the given Part Number is already present in any of the
     * Records of the result table.
     * </BR>
     * @param   pPartNumber 			Accepts Part Number in String Form
     * @return 	boolean                 Returns true or false of whether the Part Number is already present.
     */
    private boolean checkPartNumber(String pPartNumber) throws Exception
    {
        // True when any record row carries the part number, compared ignoring case and without
        // trimming; interchange rows are matched on the target manufacturer part number.
        int lSelRow =-1;
        if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable))
        {
                    lSelRow = gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTable.getRowCount();
        }

        for(int i=0;i<lSelRow;i++)
        {
            WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)
                 gWHPartsWorkAreaGUI.gWHResultsGUI.gWHCustomTableModel.getRowValue(i);
            if(WHUtility.isNotNull(lWHGUIDataStructure))
            {
                if(lWHGUIDataStructure.getType() == WHDataStructure.RECORD)
                {
                    Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();
                    if(lOriginalObject instanceof WHInterchangeDataStructure)
                    {
                        WHInterchangeDataStructure lWHInterchangeDataStructure = (WHInterchangeDataStructure)lOriginalObject;
                        if(lWHInterchangeDataStructure.getToMfgPartNumber().equalsIgnoreCase(pPartNumber))
                        {
                            return true;
                        }
                    }
                    else if(lOriginalObject instanceof WHPartsDataStructure)
                    {
                        WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lOriginalObject;
                        if(lWHPartsDataStructure.getPartNumber().equalsIgnoreCase(pPartNumber))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles the Information Row in Sell; currently always succeeds.
     *
     * @param pDataStructure  Object  - Information Row data structure
     * @return boolean
     */
    private boolean modifyIfInformationRecord(Object pDataStructure)
    {
        // Information records get no special handling here; the result is true for any input.
        if(pDataStructure instanceof WHInformationSellDataStructure)
        {
        }

            return true;
    }
    /**
     * <BR>Gets the current status of the Sell Line whether it is pushed to Shopping cart or it is
     * Sent to Pos or Disable. It is controlled by the Parameter Keys.</BR>
     * @return 	String              Returns the status of the Sell Lines.
     */
    private String getStatus() throws Exception
    {
        // Four combinations: POS and cart give push_to_shopping_cart, POS without cart
        // send_to_pos, cart without POS push_to_shopping_cart, and neither disable.
        if(WHGlobal.getPosAvailable())
        {
            if(isShoppingCartAvailable())
            	return "push_to_shopping_cart";
             else
            	return "send_to_pos";
        }
        else
        {
            if(isShoppingCartAvailable())
            	return "push_to_shopping_cart";
            else
            	return "disable";
        }
    }

    /**
     * <BR>Checks if the Shopping Cart is enable or disable.</BR>
     * @return 	boolean                 True or False of Shopping Cart whether it is enabled or disabled.
     * @throws 	Exception
     */
    private boolean isShoppingCartAvailable() throws Exception
    {
        String lShoppingCartText = "";
        // Only Y, in any case, enables the cart; a missing setting disables it.
        if(WHUtility.isNotNull(WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART")))
        {
            lShoppingCartText = WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART");
        }

        if(lShoppingCartText.equalsIgnoreCase("Y"))
        return true;
        else
        return false;
    }

    /**
     * Returns the current sell line. It checks in which may parts, labor, service interval screens it is
     * and then based on that it gives an outputs the values. if the item number if invalid then it returns
     * the type of the sell line.
     *
     * @return String  - type of sell line
     */
    public String getCurrentSellLine()
    {
        // Refreshes gItemNumber from the active panel, then names the line by the first non-null
        // panel in the order parts, labor, service, defaulting to Parts. The early returns for
        // non-numeric labor and service numbers give the same answer as the later checks.
        Object lWHDataStructure = null;

        if( gWHPartsWorkAreaGUI != null )
        {
            // gItemNumber is refreshed on every call, which the hand-over between the parts and
            // labor lines relies on.
            gItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText() ;
        }
        else if(gWHLaborWorkAreaGUI != null )
        {
            gItemNumber = gWHLaborWorkAreaGUI.gItemText.getText();
            if( !WHUtility.isNumeric(gItemNumber) )
            {
                return "Labor";
            }
        }
        else if( gWHServiceIntervalSellLineGUI != null )
        {
            gItemNumber = gWHServiceIntervalSellLineGUI.gItemNoText.getText();
            if( !WHUtility.isNumeric(gItemNumber) )
            {            
                return "Service Interval";
            }
        }
        
        if( gWHPartsWorkAreaGUI != null )
        {
            return "Parts";

        }
        else if(gWHLaborWorkAreaGUI != null )
        {
            return "Labor";
        }
        else if( gWHServiceIntervalSellLineGUI != null )
        {
                return "Service Interval";
        }

        return "Parts";
    }

    /**
     * True when the cart is empty, the selected entry is not a parts line, or the typed item
     * number, part number and product code all equal that entry; false means a key field of the
     * recalled line was changed.
     */
    private boolean isPartsRecalledValid()
    {
        if(WHGlobal.gShoppingCart.size() > 0)
        {
            int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
            Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);
            if(lCurrentObject instanceof WHPartsSellDataStructure)
            {
                WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lCurrentObject;
                String lEnteredItemNumber = (gWHPartsWorkAreaGUI.itemNumberText.getText()).trim();
                String lEnteredPartNumber = (gWHPartsWorkAreaGUI.partNumberText.getText()).trim();
                String lEnteredLineNumber = (gWHPartsWorkAreaGUI.productCodeText.getText()).trim();

                // Part number and line code are compared ignoring case, the stored values
                // untrimmed.
                if(lEnteredItemNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getgItemText().trim())
                        && lEnteredPartNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getPart_Number())
                        && lEnteredLineNumber.equalsIgnoreCase(lWHPartsSellDataStructure.getLine_Code()))
                {
                    return true;
                }
                else
                {
                  return false;
                }
             }
        }
        return true;
    }

    private boolean isPartsRecalled()
    {
        // The results screen's hidden text holds Parts Recalled while a parts line taken from the
        // cart is being edited.
        String lActionDone = gWHResultsGUI.gHiddenText.getText().trim();
        if("Parts Recalled".equalsIgnoreCase(lActionDone))
        {
            return true;
        }
        return false;
    }

    /**
     * Writes the selected parts entry's item number, part number and product code back into the
     * fields.
     */
    private void setInvalidValues()
    {
        int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.getSelectedIndex();
        Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);
        if(lCurrentObject instanceof WHPartsSellDataStructure)
        {
            WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lCurrentObject;
            gWHPartsWorkAreaGUI.itemNumberText.setText(lWHPartsSellDataStructure.getgItemText());
            gWHPartsWorkAreaGUI.partNumberText.setText(lWHPartsSellDataStructure.getPart_Number());
            gWHPartsWorkAreaGUI.productCodeText.setText(lWHPartsSellDataStructure.getLine_Code());
         }
    }

    /**
     * Loads the record belonging to the typed part number when it differs from the record of the
     * typed item number. Example: item 3 typed with part AB found at item 5 loads record 5, unless
     * record 3 also carries part AB, in which case nothing changes and true comes back.
     */
    private boolean populateForPartNumberChange()  throws Exception
    {
        String lEnteredItemNumber   = gWHPartsWorkAreaGUI.itemNumberText.getText();
        String lPartNumber          = gWHPartsWorkAreaGUI.partNumberText.getText();
        String lItemNumberForEnteredPartNumber =  getItemNumberForPartNumber(lPartNumber, false);
        Object lWHDataStructure;
        boolean populate;

        // An entered item number of -1 is rejected
        if(WHUtility.isNotNull(lItemNumberForEnteredPartNumber)
           && (WHUtility.isNumeric(lEnteredItemNumber.trim()))
                 && Integer.parseInt(lEnteredItemNumber.trim()) == -1 )
            return false;


        if ( !lEnteredItemNumber.trim().equalsIgnoreCase(lItemNumberForEnteredPartNumber.trim()) &&
            !checkForDuplicateItemNumber ( lEnteredItemNumber, lItemNumberForEnteredPartNumber ) )
        {
            // The record is fetched by the part's item number and the part number, then loaded in
            // place of the typed item.
            lWHDataStructure = gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(
                                        lItemNumberForEnteredPartNumber.trim()), lPartNumber.trim());
            if(lWHDataStructure instanceof WHDataStructure)
            {
                populate = populate((WHDataStructure)lWHDataStructure, false);
                return populate;
            }
            else
                return false;
        }
        return true;
    }


  /**
   * Drops the references to panels, results screen, vehicle snapshot and line state after the
   * parent cleanup, so they are no longer held by this listener; handlers running afterwards see
   * null panels, which the null check in the Tab branch guards.
   */
  public void resourceClean() throws Exception
  {
    super.resourceClean();
    gWHPartsWorkAreaGUI = null;
    gWHLaborWorkAreaGUI = null;
    gWHServiceIntervalSellLineGUI = null;
    gWHDataStructure = null;
    gMake = null;
    gMakeNumber = null;
    gModel = null;
    gModelNumber = null;
    gEngine = null;
    gEngineNumber = null;
    gCarOrTruck = null;
    gVinCode = null;
    gWHResultsGUI = null;
    duplicateWHPartsSellDataStructure = null;
    strTotalSellPrice = null;
    gSellLineType = null;
    gItemNumber = null;
  }
  
  /**
   * True when both numbers are numeric and name parts records with the same part number, ignoring
   * case; it lets a typed item number differ from the part's own one without a reload.
   */
  private boolean checkForDuplicateItemNumber(String pEnteredItemNumber, String pItemNumberForEnteredPartNumber)
  {
      if(WHUtility.isNotNull(pEnteredItemNumber) && WHUtility.isNotNull(pItemNumberForEnteredPartNumber) &&
         WHUtility.isNumeric(pEnteredItemNumber) && WHUtility.isNumeric(pItemNumberForEnteredPartNumber))
      {
          // Both records are fetched by item number alone.
          WHDataStructure itemNumberWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(pEnteredItemNumber.trim()),"");
          WHDataStructure lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(Integer.parseInt(pItemNumberForEnteredPartNumber.trim()),"");
          if(itemNumberWHDataStructure instanceof WHPartsDataStructure &&
             lWHDataStructure instanceof WHPartsDataStructure)
          {
              WHPartsDataStructure itemNumberWHPartsDataStructure = (WHPartsDataStructure)itemNumberWHDataStructure;
              WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lWHDataStructure;
              if(itemNumberWHPartsDataStructure.getPartNumber().equalsIgnoreCase(lWHPartsDataStructure.getPartNumber()))
              {
                  return true;
              }
          }
          
      }
      return false;
  }

  /**
   * Keeps the text before Qty: and the last token after a #: P/N AB Qty:2 #7 becomes P/N AB #7.
   * The text must contain Qty:.
   */
  private String removeQtyFromDisplayString(String displayStr)
  {
      String firstPart = displayStr.substring(0,displayStr.indexOf("Qty:"));
      StringTokenizer st = new StringTokenizer(displayStr,"#");
      String secPart = "";
      while(st.hasMoreTokens())
      {
          secPart = st.nextToken();
      }
      return (firstPart+"#"+secPart);
  }
  
  /**
   * Writes a saved field map back into the panel of the given line, rebuilds the sell structure
   * from it and pushes it, returning the push result; an unknown type returns false. saveChanges
   * uses it to store edits before another record is loaded.
   */
  public boolean saveAndPopulate(String sellLineType, HashMap sellValues) throws Exception
  {
    // The panel is refilled before conversion because the converters read the panel fields, not
    // the map.
    if("parts".equalsIgnoreCase(sellLineType))
    {
        WHPartsDataStructure  lWHPartsDataStructure = new WHPartsDataStructure();
        fillPartsSellLineWithPrevValues(sellValues);
        WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(lWHPartsDataStructure);
        if(lWHPartsSellDataStructure != null)
        {
          return pushPartsDataToCombo(lWHPartsSellDataStructure);
        }
    }
    else if("labor".equalsIgnoreCase(sellLineType))
    {
        fillLaborSellLineWithPrevValues(sellValues);
        WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
        if(lWHLaborSellDataStructure != null)
        {
         return pushLaborDataToCombo(lWHLaborSellDataStructure);
        }
    }
    else if("service".equalsIgnoreCase(sellLineType))
    {
        fillServiceSellLineWithPrevValues(sellValues);
        WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
        if(lWHServiceIntervalSellDataStructure != null)
        {  
            return pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
        }
    }
    return false;
  }
  
    /**
     * Captures every parts field, trimmed and never null, under its field name; these keys are the
     * ones fillPartsSellLineWithPrevValues, setPartsPreviousValues and isSellLineUnchanged read.
     */
    public HashMap getPartsPreviousValues() {
        HashMap partsValues = new HashMap();
        partsValues.put("itemNumberText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.itemNumberText.getText()).trim());
        partsValues.put("productCodeText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.productCodeText.getText()).trim());
        partsValues.put("partNumberText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.partNumberText.getText()).trim());
        partsValues.put("partDescText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.partDescText.getText()).trim());
        partsValues.put("sellQuantityText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.sellQuantityText.getText()).trim());
        partsValues.put("transactionCodeText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.transactionCodeText.getText()).trim());
        partsValues.put("sellFromText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.sellFromText.getText()).trim());
        partsValues.put("transferFromText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.transferFromText.getText()).trim());
        partsValues.put("sellPriceText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.sellPriceText.getText()).trim());
        partsValues.put("coreValueText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.coreValueText.getText()).trim());
        partsValues.put("backOrderQtyText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.backOrderQtyText.getText()).trim());
        partsValues.put("field1Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field1Text.getText()).trim());
        partsValues.put("field2Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field2Text.getText()).trim());
        partsValues.put("field3Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field3Text.getText()).trim());
        partsValues.put("field4Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field4Text.getText()).trim());
        partsValues.put("field5Text", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.field5Text.getText()).trim());
        partsValues.put("gCommentText", WHUtility.getEmptyIfNull(gWHPartsWorkAreaGUI.gCommentText.getText()).trim());
        return partsValues;
    }

    public HashMap getLaborPreviousValues() {
        HashMap laborValues = new HashMap();
        laborValues.put("gItemText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gItemText.getText()).trim());
        laborValues.put("gComponentText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gComponentText.getText()).trim());
        laborValues.put("gLaborOpertionText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gLaborOpertionText.getText()).trim());
        laborValues.put("gHoursText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gHoursText.getText()).trim());
        laborValues.put("gRateText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gRateText.getText()).trim());
        laborValues.put("gExtensionText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gExtensionText.getText()).trim());
        laborValues.put("gCommentText", WHUtility.getEmptyIfNull(gWHLaborWorkAreaGUI.gCommentText.getText()).trim());
        return laborValues;
    }

    public HashMap getServicePreviousValues() {
        HashMap serviceValues = new HashMap();
        serviceValues.put("gItemNoText", WHUtility.getEmptyIfNull(gWHServiceIntervalSellLineGUI.gItemNoText.getText()).trim());
        serviceValues.put("gActionText", WHUtility.getEmptyIfNull(gWHServiceIntervalSellLineGUI.gActionText.getText()).trim());
        serviceValues.put("gActionDescText", WHUtility.getEmptyIfNull(gWHServiceIntervalSellLineGUI.gActionDescText.getText()).trim());
        return serviceValues;
    }

    private void fillPartsSellLineWithPrevValues(HashMap parts) {
        gWHPartsWorkAreaGUI.itemNumberText.setText(WHUtility.getEmptyIfNull(parts.get("itemNumberText")));
        gWHPartsWorkAreaGUI.productCodeText.setText(WHUtility.getEmptyIfNull(parts.get("productCodeText")));
        gWHPartsWorkAreaGUI.partNumberText.setText(WHUtility.getEmptyIfNull(parts.get("partNumberText")));
        gWHPartsWorkAreaGUI.partDescText.setText(WHUtility.getEmptyIfNull(parts.get("partDescText")));
        gWHPartsWorkAreaGUI.sellQuantityText.setText(WHUtility.getEmptyIfNull(parts.get("sellQuantityText")));
        gWHPartsWorkAreaGUI.transactionCodeText.setText(WHUtility.getEmptyIfNull(parts.get("transactionCodeText")));
        gWHPartsWorkAreaGUI.sellFromText.setText(WHUtility.getEmptyIfNull(parts.get("sellFromText")));
        gWHPartsWorkAreaGUI.transferFromText.setText(WHUtility.getEmptyIfNull(parts.get("transferFromText")));
        gWHPartsWorkAreaGUI.sellPriceText.setText(WHUtility.getEmptyIfNull(parts.get("sellPriceText")));
        gWHPartsWorkAreaGUI.coreValueText.setText(WHUtility.getEmptyIfNull(parts.get("coreValueText")));
        gWHPartsWorkAreaGUI.backOrderQtyText.setText(WHUtility.getEmptyIfNull(parts.get("backOrderQtyText")));
        gWHPartsWorkAreaGUI.field1Text.setText(WHUtility.getEmptyIfNull(parts.get("field1Text")));
        gWHPartsWorkAreaGUI.field2Text.setText(WHUtility.getEmptyIfNull(parts.get("field2Text")));
        gWHPartsWorkAreaGUI.field3Text.setText(WHUtility.getEmptyIfNull(parts.get("field3Text")));
        gWHPartsWorkAreaGUI.field4Text.setText(WHUtility.getEmptyIfNull(parts.get("field4Text")));
        gWHPartsWorkAreaGUI.field5Text.setText(WHUtility.getEmptyIfNull(parts.get("field5Text")));
        gWHPartsWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(parts.get("gCommentText")));
    }

    private void fillLaborSellLineWithPrevValues(HashMap laborValues) {
        gWHLaborWorkAreaGUI.gItemText.setText(WHUtility.getEmptyIfNull(laborValues.get("gItemText")));
        gWHLaborWorkAreaGUI.gComponentText.setText(WHUtility.getEmptyIfNull(laborValues.get("gComponentText")));
        gWHLaborWorkAreaGUI.gLaborOpertionText.setText(WHUtility.getEmptyIfNull(laborValues.get("gLaborOpertionText")));
        gWHLaborWorkAreaGUI.gHoursText.setText(WHUtility.getEmptyIfNull(laborValues.get("gHoursText")));
        gWHLaborWorkAreaGUI.gRateText.setText(WHUtility.getEmptyIfNull(laborValues.get("gRateText")));
        gWHLaborWorkAreaGUI.gExtensionText.setText(WHUtility.getEmptyIfNull(laborValues.get("gExtensionText")));
        gWHLaborWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(laborValues.get("gCommentText")));
    }

    private void fillServiceSellLineWithPrevValues(HashMap serviceValues) {
        gWHServiceIntervalSellLineGUI.gItemNoText.setText(WHUtility.getEmptyIfNull(serviceValues.get("gItemNoText")));
        gWHServiceIntervalSellLineGUI.gActionText.setText(WHUtility.getEmptyIfNull(serviceValues.get("gActionText")));
        gWHServiceIntervalSellLineGUI.gActionDescText.setText(WHUtility.getEmptyIfNull(serviceValues.get("gActionDescText")));
    }
    
    /**
     * Returns true when every compared value matches ignoring case, and
     * false at the first difference. Item and part number keys are never compared. Reaching one
     * copies the old values of all four such keys into newSellValues, adding null for any key the
     * old map lacks.
     */
    private boolean isSellLineUnchanged(HashMap oldSellValues, HashMap newSellValues) {
        // In saveChanges both maps come from the same getter, so every key of the old map is
        // present in the new one.
        Set partsKey = oldSellValues.keySet();
        Iterator parts = partsKey.iterator();
        while(parts.hasNext()) {
            String nextKey = parts.next().toString();
            if(!"itemNumberText".equalsIgnoreCase(nextKey) && !"partNumberText".equalsIgnoreCase(nextKey) &&
            !"gItemText".equalsIgnoreCase(nextKey) && !"gItemNoText".equalsIgnoreCase(nextKey)) {
                String prevValue = oldSellValues.get(nextKey).toString();
                String newValue = newSellValues.get(nextKey).toString();
                if(!prevValue.equalsIgnoreCase(newValue)) {
                    return false;
                }
            } else {
                // Revert back the item / part number to the original one.
                if(oldSellValues.containsKey(nextKey)) {
                    newSellValues.put("itemNumberText", oldSellValues.get("itemNumberText"));
                    newSellValues.put("partNumberText", oldSellValues.get("partNumberText"));
                    newSellValues.put("gItemText", oldSellValues.get("gItemText"));
                    newSellValues.put("gItemNoText", oldSellValues.get("gItemNoText"));
                }
            }
        }
        return true;
    }
    
  public void formatDecimalField(JTextField pTextField)
  {
    // Only formatted numeric fields react; calling focusLost applies their formatting without
    // moving the focus.
    if(pTextField instanceof WHFrontEndFormattedNumericField)
    {
      ((WHFrontEndFormattedNumericField)pTextField).focusLost();
    }
  }
  
  /**
   * Decides whether and which parts record to load for the typed item and part number. Outside the
   * interchange catalog, a leading zero or an item past the record count with no recalled entry is
   * read as a year. Returning true without loading means the line already shows the wanted record.
   */
  private boolean getPartsDataStructureForPopulate(Object pSource, String enteredKey) throws Exception
  {
      String itemNumberStr = gWHPartsWorkAreaGUI.itemNumberText.getText();
      String partNumberStr = gWHPartsWorkAreaGUI.partNumberText.getText();
      WHDataStructure lWHDataStructure = null;
      int lEnteredItemNumber = -1;
      if(!WHFrontEndSession.getCurrentCatalog().equals("interchange") && WHUtility.isNotNull(itemNumberStr))
      {
          lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
          if(itemNumberStr.startsWith("0") ||
             (!isRecalled("parts") && lEnteredItemNumber > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount()) )
          {
              boolean lIsYearSuccessful = itemNumToYear(itemNumberStr);
              return lIsYearSuccessful;
          }
       }
       if(WHUtility.isNotNull(itemNumberStr) && WHUtility.isNotNull(partNumberStr))
       {
           lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
           // Only Enter with an existing snapshot compares against the previously loaded values;
           // Tab and a first load go straight to the per-field lookup below.
           if(!"EnterButton".equalsIgnoreCase(enteredKey) || (pSource == gWHPartsWorkAreaGUI.itemNumberText && pSource == gWHPartsWorkAreaGUI.partNumberText) ||
              gOldPartsSellValues == null)
           {
               // Do nothing.
           }
           else
           {
               // Example: snapshot item 4, part AB. Typing 4 and AB again keeps the line; 6 and AB
               // loads item 6; 4 and CD loads part CD; 6 and CD loads the record matching both; no
               // match gives a conflict error.
               String item = gOldPartsSellValues.get("itemNumberText").toString();
               String part = gOldPartsSellValues.get("partNumberText").toString();
               if(item.equalsIgnoreCase(itemNumberStr) && part.equalsIgnoreCase(partNumberStr))
               {
                   // The same text is entered and the same displayed.Making it as recall.
                   return true;
               }
               else if(isRecalled("parts") && WHUtility.isEqual(itemNumberStr, item) && WHUtility.isEqual(partNumberStr, part))
               {
                   return true;
               }
               else
               {
                   if(WHUtility.isNull(lWHDataStructure) && WHUtility.isNotEqual(itemNumberStr, item) && WHUtility.isEqual(partNumberStr, part))
                   {
                       lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, "");
                   }
                   if(WHUtility.isNull(lWHDataStructure) && WHUtility.isEqual(itemNumberStr, item) && WHUtility.isNotEqual(partNumberStr, part))
                   {
                       lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(-1, partNumberStr);
                   }
                   if(WHUtility.isNull(lWHDataStructure) && WHUtility.isNotEqual(itemNumberStr, item) && WHUtility.isNotEqual(partNumberStr, part) )
                   {
                       lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, partNumberStr);
                   }
                   if(lWHDataStructure != null)
                   {
                       return populate(lWHDataStructure, false);
                   }
                   else
                   {
                       WHOptionPane.showMessageDialog("Item Number PartNumber Conflict ","Sell Line Error", JOptionPane.ERROR_MESSAGE, null);
                       return false;
                   }
               }
           }
       }
       // For the item field, a recalled line with unchanged values is kept; otherwise the record
       // for the item number is loaded or the number reported invalid.
       if(pSource == gWHPartsWorkAreaGUI.itemNumberText)
       {
           if(WHUtility.isNotNull(itemNumberStr))
           {
               lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
               if(WHUtility.isNotNull(gOldPartsSellValues))
               {
                   String item = gOldPartsSellValues.get("itemNumberText").toString();
                   String part = gOldPartsSellValues.get("partNumberText").toString();
                   if(isRecalled("parts") && WHUtility.isEqual(itemNumberStr, item) && WHUtility.isEqual(partNumberStr, part))
                   {
                       return true;
                   }
               }
               lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber , "");
               if(lWHDataStructure != null)
               {
                   return populate(lWHDataStructure, false);
               }
               else
               {
                   showInvalidItemError("Item Number");
                   return false;
               }
           }
       }
       else if(pSource == gWHPartsWorkAreaGUI.partNumberText)
       {
           // For the part field, lookup tries item and part together, then the part alone.
           if(WHUtility.isNotNull(gOldPartsSellValues))
           {
               String part = gOldPartsSellValues.get("partNumberText").toString();
               if(isRecalled("parts") && WHUtility.isEqual(partNumberStr, part))
               {
                   return true;
               }
           }
           // lEnteredItemNumber is still -1 here when the item field is empty.
           lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, partNumberStr);
           if(lWHDataStructure != null)
           {
               return populate(lWHDataStructure, false);
           }
           else
           {
               if(WHUtility.isNotNull(partNumberStr))
               {
                  lWHDataStructure = (WHDataStructure)gWHResultsGUI.getRecordForItemPartNo(-1, partNumberStr);
                  if(lWHDataStructure != null)
                  {
                      return populate(lWHDataStructure, false);
                  }
                  else
                  {
                      showInvalidItemError("Part Number");
                      return false;
                  }
               }
           }
       }
       return true;
  }
  
    /**
     * Only the item field triggers a lookup. A year-like number goes to itemNumToYear outside the
     * interchange catalog; a number equal to the last loaded one keeps the line; otherwise the
     * record is loaded or reported invalid. Other sources and an empty number return true.
     */
    private boolean getLaborDataStructureForPopulate(Object pSource) throws Exception {
        if (pSource == gWHLaborWorkAreaGUI.gItemText) {
            String itemNumberStr = gWHLaborWorkAreaGUI.gItemText.getText().trim();
            int lEnteredItemNumber = -1;
            WHDataStructure lWHDataStructure = null;
            if (WHUtility.isNotNull(itemNumberStr)) {
                lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
                if (!WHFrontEndSession.getCurrentCatalog().equals("interchange")
                        && (itemNumberStr.startsWith("0") || (!isRecalled("labor") && lEnteredItemNumber > gWHLaborWorkAreaGUI.gWHResultsGUI.getRecordCount()))) {
                    boolean lIsYearSuccessful = itemNumToYear(itemNumberStr);
                    return lIsYearSuccessful;
                }
                // A snapshot with the same item number counts as the line already being loaded.
                if (WHUtility.isNotNull(gOldLaborSellValues)) {
                    String item = gOldLaborSellValues.get("gItemText").toString();
                    if (item.equalsIgnoreCase(itemNumberStr)) {
                        return true;
                    } else if (isRecalled("labor") && WHUtility.isEqual(itemNumberStr, item)) {
                        return true;
                    }
                }
                lWHDataStructure = (WHDataStructure) gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, "");
                if (lWHDataStructure != null) {
                    return populate(lWHDataStructure, false);
                } else {
                    showInvalidItemError("Item Number");
                    return false;
                }
            }
            return true;
        }
        return true;
    }


	/**
	 * Service lookup has no year handling: an item equal to the last loaded one keeps the line, a
	 * known one is loaded, and an unknown one or an empty field is refused with a message.
	 */
	private boolean getServiceDataStructureForPopulate(Object pSource) throws Exception {
		if (pSource == gWHServiceIntervalSellLineGUI.gItemNoText) {
			String itemNumberStr = gWHServiceIntervalSellLineGUI.gItemNoText.getText().trim();
			int lEnteredItemNumber = -1;
			WHDataStructure lWHDataStructure = null;
			if (WHUtility.isNotNull(itemNumberStr)) {

				lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
				// The item number of the last loaded line keeps the line as it is.
				if (WHUtility.isNotNull(gOldServiceSellValues)) {
					String item = gOldServiceSellValues.get("gItemNoText").toString();
					if (WHUtility.isEqual(itemNumberStr, item))
						return true;
				}

				lWHDataStructure = (WHDataStructure) gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, "");
				if (lWHDataStructure != null) {
					return (populate(lWHDataStructure, false));
				} else {
					showInvalidItemError("Item Number");
					return false;
				}

			} else {
				WHOptionPane.showMessageDialog("Item Number must be Entered.", "Sell Line Error",
						JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
				gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs before another record is loaded into the active line. With a snapshot present, changed
	 * values prompt Save changes?; Yes stores them under the first loaded item and part numbers
	 * through saveAndPopulate, No resets every recall flag. Unchanged values are re-pushed
	 * silently only for a recalled line. A failed save returns false and stops the new load.
	 */
	private boolean saveChanges() throws Exception {
		if (gWHPartsWorkAreaGUI != null) {
			// The new snapshot is read from the panel now and compared with the one taken when the
			// line was loaded.
			gNewPartsSellValues = getPartsPreviousValues();
			if (gNewPartsSellValues != null && gOldPartsSellValues != null) {

				// The Save prompt appears only when isSellLineUnchanged returns false; otherwise the
				// line is saved silently, and only if it was recalled.
				if (!isSellLineUnchanged(gOldPartsSellValues, gNewPartsSellValues)) {
					int lConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Save changes?",
							"Sell Line Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new String[] { "     Yes     ", "     No     " }, "Yes");

					if (lConfirmation == JOptionPane.YES_OPTION) {
						// Restoring the first loaded keys makes the save replace the loaded line
						// rather than create one for the newly typed number.
						gNewPartsSellValues.put("itemNumberText", gOldPartsSellValues.get("itemNumberText"));
						gNewPartsSellValues.put("partNumberText", gOldPartsSellValues.get("partNumberText"));
						if (!saveAndPopulate("parts", gNewPartsSellValues)) {
							return false;
						} else {
							gWHPartsWorkAreaGUI.clearFields();
						}
					}
					// discard changes
					else
						setAllasNew();
				} else {
					// Unchanged values of a recalled line are pushed back, so the recalled entry
					// is replaced and its flag reset.
					if (isRecalled("parts")) {
						if (!saveAndPopulate("parts", gNewPartsSellValues)) {
							return false;
						} else {
							gWHPartsWorkAreaGUI.clearFields();
						}
					}
				}
			}
		} else if (gWHLaborWorkAreaGUI != null) {
			gNewLaborSellValues = getLaborPreviousValues();

			if (gNewLaborSellValues != null && gOldLaborSellValues != null) {

				if (!isSellLineUnchanged(gOldLaborSellValues, gNewLaborSellValues)) {
					int lConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Save changes?",
							"Sell Line Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new String[] { "     Yes     ", "     No     " }, "Yes");

					if (lConfirmation == JOptionPane.YES_OPTION) {

						gNewLaborSellValues.put("gItemText", gOldLaborSellValues.get("gItemText"));
						if (!saveAndPopulate("labor", gNewLaborSellValues)) {
							return false;
						} else {
							gWHLaborWorkAreaGUI.clearLaborFields();
						}
					} else
						setAllasNew();
				} else {
					if (isRecalled("labor")) {
						if (!saveAndPopulate("labor", gNewLaborSellValues)) {
							return false;
						} else {
							gWHLaborWorkAreaGUI.clearLaborFields();
						}
					}
				}
			}
		} else if (gWHServiceIntervalSellLineGUI != null) {

			gNewServiceSellValues = getServicePreviousValues();

			if (gNewServiceSellValues != null && gOldServiceSellValues != null) {

				if (!isSellLineUnchanged(gOldServiceSellValues, gNewServiceSellValues)) {
					int lConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Save changes?",
							"Sell Line Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new String[] { "     Yes     ", "     No     " }, "Yes");

					if (lConfirmation == JOptionPane.YES_OPTION) {
						gNewServiceSellValues.put("gItemNoText", gOldServiceSellValues.get("gItemNoText"));
						if (!saveAndPopulate("service", gNewServiceSellValues)) {
							return false;
						} else {
							gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
						}

					}
					// discard changes
					else
						setAllasNew();
				} else {
					if (isRecalled("service")) {
						if (!saveAndPopulate("service", gNewServiceSellValues)) {
							return false;
						} else {
							gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
						}
					}
				}
			}

		}

		return true;

	}

	/**
	 * Shows the field name followed by Invalid, with no parent component.
	 */
	private void showInvalidItemError(String pStr) {
		WHOptionPane.showMessageDialog(pStr + " Invalid ", "Sell Line Error", JOptionPane.ERROR_MESSAGE, null);
	}

	/**
	 * Enter from the labor field in split mode: after a successful lookup the line that populate
	 * activated is pushed, a parts line only with a numeric quantity. A failed lookup refocuses
	 * the parts item field.
	 */
	private void whenEnterPresslaborinparts(Object pSource) throws Exception {

		if (getLaborDataStructureForPopulate(pSource)) {
			if (gSellLineType == "parts_sell_line") {
				String quantity = gWHPartsWorkAreaGUI.sellQuantityText.getText();
				if (WHUtility.isNotNull(quantity) && WHUtility.isNumeric(quantity)) {
					WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(
							new WHPartsDataStructure());
					if (WHUtility.isNotNull(lWHPartsSellDataStructure)) {
						pushPartsDataToCombo(lWHPartsSellDataStructure);
					} else {
						gWHPartsWorkAreaGUI.sellQuantityText.setText("0");
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
					}

				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}

			else if (gSellLineType == "labor_sell_line") {
				WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
				if (WHUtility.isNotNull(lWHLaborSellDataStructure)) {
					if (pushLaborDataToCombo(lWHLaborSellDataStructure)) {
						gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
					}
				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}
		} else {
			gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
		}
	}

	/**
	 * Enter from the parts fields: resolves the record, then pushes a comment-only line as
	 * information, a line with a numeric quantity as parts, or a labor line when populate switched
	 * to labor; a failed lookup refocuses the parts item number.
	 */
	private void whenEnterPresspartsinlabor(Object pSource) throws Exception {
		if (getPartsDataStructureForPopulate(pSource, "EnterButton")) {
			if (gSellLineType == "parts_sell_line") {
				String quantity = gWHPartsWorkAreaGUI.sellQuantityText.getText();
				// An empty line with a comment has no quantity: it goes in as an information line.
				if (!doBasicPartsValidation() && WHUtility.isNotNull(gWHPartsWorkAreaGUI.gCommentText.getText())) {
					pushInformationRecord(gWHPartsWorkAreaGUI.gCommentText.getText().trim());
				} else if (WHUtility.isNotNull(quantity) && WHUtility.isNumeric(quantity)) {
					WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(
							new WHPartsDataStructure());
					if (WHUtility.isNotNull(lWHPartsSellDataStructure)) {
						pushPartsDataToCombo(lWHPartsSellDataStructure);
					} else {
						gWHPartsWorkAreaGUI.sellQuantityText.setText("0");
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
					}

				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}

			else if (gSellLineType == "labor_sell_line") {
				WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
				if (WHUtility.isNotNull(lWHLaborSellDataStructure)) {
					if (pushLaborDataToCombo(lWHLaborSellDataStructure)) {
						gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
					}
				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}
		} else {
			gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
		}

	}

	/**
	 * Restores the parts fields from a snapshot map; a null map leaves them as they are.
	 */
	private void setPartsPreviousValues(HashMap partsValues) {
		if (partsValues != null) {

			gWHPartsWorkAreaGUI.itemNumberText.setText(WHUtility.getEmptyIfNull(partsValues.get("itemNumberText")).trim());
			gWHPartsWorkAreaGUI.productCodeText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("productCodeText")).trim());
			gWHPartsWorkAreaGUI.partNumberText.setText(WHUtility.getEmptyIfNull(partsValues.get("partNumberText")).trim());
			gWHPartsWorkAreaGUI.partDescText.setText(WHUtility.getEmptyIfNull(partsValues.get("partDescText")).trim());
			gWHPartsWorkAreaGUI.sellQuantityText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("sellQuantityText")).trim());
			gWHPartsWorkAreaGUI.transactionCodeText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("transactionCodeText")).trim());
			gWHPartsWorkAreaGUI.sellFromText.setText(WHUtility.getEmptyIfNull(partsValues.get("sellFromText")).trim());
			gWHPartsWorkAreaGUI.transferFromText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("transferFromText")).trim());
			gWHPartsWorkAreaGUI.sellPriceText.setText(WHUtility.getEmptyIfNull(partsValues.get("sellPriceText")).trim());
			gWHPartsWorkAreaGUI.coreValueText.setText(WHUtility.getEmptyIfNull(partsValues.get("coreValueText")).trim());
			gWHPartsWorkAreaGUI.backOrderQtyText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("backOrderQtyText")).trim());
			gWHPartsWorkAreaGUI.field1Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field1Text")).trim());
			gWHPartsWorkAreaGUI.field2Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field2Text")).trim());
			gWHPartsWorkAreaGUI.field3Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field3Text")).trim());
			gWHPartsWorkAreaGUI.field4Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field4Text")).trim());
			gWHPartsWorkAreaGUI.field5Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field5Text")).trim());
			gWHPartsWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(partsValues.get("gCommentText")).trim());
		}
	}

	/**
	 * Spec records have type indicator S or I, in any case; populate blanks their prices and info
	 * fields, and the checks accept a missing quantity for them.
	 */
	public boolean isSpecRecord(WHDataStructure pWHDataStructure) {
		if (WHUtility.isNotNull(pWHDataStructure)) {
			if (pWHDataStructure.getTypeIndicator().equalsIgnoreCase("S")
					|| pWHDataStructure.getTypeIndicator().equalsIgnoreCase("I")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same test for a bare type indicator; null or empty text is not a spec record.
	 */
	public boolean isSpecRecord(String pTypeIndicator) {
		if (WHUtility.isNotNull(pTypeIndicator)) {
			if (pTypeIndicator.equalsIgnoreCase("S") || pTypeIndicator.equalsIgnoreCase("I")) {
				return true;
			}
		}
		return false;
	}
}
