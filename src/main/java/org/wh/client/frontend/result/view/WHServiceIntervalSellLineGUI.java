/*
 * Builds a Swing panel for one sell line: an item-number entry, two read-only action fields, a
 * cart combo borrowed from the owning results screen, and a grid of Enter, Print or Future buttons
 * beside a total-price field. The constructor loads the per-screen cosmetic maps, creates the
 * components and runs jbInit. jbInit lays them out and binds keys to a WHResultActionListener and
 * to the results screen's combo listener, then the constructor sets the total and may lock the
 * line. Cosmetics are looked up by component name, so setName in jbInit must run before any
 * setPrimaryorSecondaryColor call. resourceClean releases everything, and most other methods
 * dereference fields it sets to null.
 */
package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.wh.client.components.WHSellLineTextField;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHCosmeticManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.component.WHButton;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO.WHCosmeticType;
import org.wh.common.util.WHUtility;

public class WHServiceIntervalSellLineGUI extends WHBaseSellLine {
    /**
     * Owning results screen; this line uses its gCombo, gHiddenText and
     * gWHResultSellLineComboActionListener, so it must be non-null before jbInit runs.
     */
    WHResultsGUI gWHResultsGUI = null;
    JPanel gMainPanel = null;
    JPanel gButtonPanel = null;
    JLabel gItemNoLabel = null;
    public WHSellLineTextField gItemNoText = null;
    JLabel gActionLabel = null;
    WHSellLineTextField gActionText = null;
    JLabel gActionDescLabel = null;
    WHSellLineTextField gActionDescText = null;

    public WHFrontendTextField gTotSellPrice = null;
    JLabel gLastPostedLabel = null;
    /**
     * Only stored and returned through setGPreviousPane and getGPreviousPane; cleared by
     * resourceClean.
     */
    WHChildPane lPreviousPane = null;
    public WHSellKeyListener gWHSellKeyListener = null;

    /**
     * The false argument makes each stroke fire on key press rather than release; the same
     * instances are passed to register and unregister, so bindings match by equal stroke.
     */
    KeyStroke doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,
                false);
    KeyStroke doTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);
    KeyStroke doShiftTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                KeyEvent.SHIFT_MASK, false);
    KeyStroke doDeleteKS = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0,
                false);
    KeyStroke doPageUpKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0,
                false);
    KeyStroke doPageDownKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN,
                0, false);
    KeyStroke doUpArrowKS = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false);
    KeyStroke doDownArrowKS = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0,
                false);
    WHButton gEnterButton = null;
    WHButton gPrintButton = null;
    WHButton gFutureButton = null;
    public WHResultActionListener gWHResultActionListener = null;
    /**
     * Ring of next components: item number, action, description, cart combo, Enter, Print, then
     * back to item number; six entries built at the end of the constructor.
     */
    HashMap componentsMap = new HashMap();
    /**
     * Cosmetic entries for the "SELL LINE" screen, one map per cosmetic type, keyed by component
     * name as read in setPrimaryorSecondaryColor.
     */
    HashMap gPrimaryColorForScreen = null;
    HashMap gSecondaryColorForScreen = null;
    HashMap gThirdColorForScreen = null;
    /**
     * Field initializers run before the constructor body, so the manager is ready when the
     * constructor fills the three cosmetic maps.
     */
    WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();

    @Override
    public boolean whenLoad() throws Exception {
        // The constructor already runs jbInit; this load hook runs it again and reports success
        // unless it throws.
        jbInit();
        return true;
    }

    public WHServiceIntervalSellLineGUI(WHResultsGUI pWHResultsGUI) throws Exception {
        // The maps are filled first because setDisableColorForPrintEnterButtons, called later in
        // this constructor, and jbInit's Future-button styling read them.
        gPrimaryColorForScreen = this.lWHCosmeticManager.getAllCosmeticForScreen(getScreenName(),
                WHCosmeticType.PRIMARY);
        gSecondaryColorForScreen = this.lWHCosmeticManager.getAllCosmeticForScreen(getScreenName(),
                WHCosmeticType.SECONDARY);
        gThirdColorForScreen = this.lWHCosmeticManager.getAllCosmeticForScreen(getScreenName(),
                WHCosmeticType.TERINARY);
        this.gWHResultsGUI = pWHResultsGUI;
        gMainPanel = new JPanel();
        gButtonPanel = new JPanel();
        gItemNoLabel = new JLabel();
        // Five columns wide, but its document is replaced with LimitedDoc(6).
        gItemNoText = new WHSellLineTextField(null, null, 5);
        gItemNoText.setDocument(new LimitedDoc(6));
        gActionLabel = new JLabel();
        gActionText = new WHSellLineTextField(null, null, 15);
        gActionText.setEditable(false);
        
        gActionDescLabel = new JLabel();
        gActionDescText = new WHSellLineTextField(null, null, 25);
        gActionDescText.setEditable(false);
        
        gLastPostedLabel = new JLabel();
        gEnterButton = new WHButton();
        gPrintButton = new WHButton();
        gEnterButton.setSize(75, 25);
        gPrintButton.setSize(75, 25);
        gTotSellPrice = new WHFrontendTextField(null, null, 15);
        gTotSellPrice.setEditable(false);
        gTotSellPrice.setHorizontalAlignment(SwingConstants.RIGHT);
        gFutureButton = new WHButton();
        // Must come before the total-price branch: jbInit creates gWHResultActionListener and
        // refills the combo from the shopping cart strings, and the branch tests both.
        this.jbInit();
        // An empty cart combo falls back to the global total; otherwise the listener computes it.
        // For example, with three cart strings loaded the count is 3 and the listener path runs.
        if (gWHResultsGUI.gCombo.getItemCount() == 0) {
            gTotSellPrice.setText(WHGlobal.gTotalSellPrice + "");
        } else {
            if (WHUtility.isNotNull(gWHResultActionListener)) {
                gWHResultActionListener.setTotalSellPriceValue();
            }
        }
        WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
        String useShoppingCart = lWHAppConfigurationManager.getParameterValue("USE SHOPPING CART");
        // The line is locked only when no POS is available and the "USE SHOPPING CART" parameter
        // is "N" in any case; a null or any other value leaves it usable.
        if (!WHGlobal.getPosAvailable() && WHUtility.isNotNull(useShoppingCart)
                    && "N".equalsIgnoreCase(useShoppingCart)) {
            disableServiceIntervalFields();
            // Runs after jbInit has named the buttons, since the tertiary cosmetics are found by
            // the names "Sell Line Print" and "Sell Line Enter".
            setDisableColorForPrintEnterButtons();
        }
        componentsMap.put(gItemNoText, gActionText);
        componentsMap.put(gActionText, gActionDescText);
        componentsMap.put(gActionDescText, gWHResultsGUI.gCombo);
        componentsMap.put(gWHResultsGUI.gCombo, gEnterButton);
        componentsMap.put(gEnterButton, gPrintButton);
        componentsMap.put(gPrintButton, gItemNoText);
    }

    /**
     * Applies tertiary cosmetics to both buttons; it is called right after the fields are locked.
     */
    public void setDisableColorForPrintEnterButtons() throws Exception {
        setPrimaryorSecondaryColor(gPrintButton, getScreenName(), WHCosmeticType.TERINARY);
        setPrimaryorSecondaryColor(gEnterButton, getScreenName(), WHCosmeticType.TERINARY);
    }

    /**
     * Sets the label texts, key bindings and layout, refills the cart combo and applies screen
     * cosmetics. It needs the components created by the constructor and a results screen that has
     * its combo and combo listener.
     */
    public void jbInit() throws Exception {
        gMainPanel.setLayout(new BorderLayout());
        gMainPanel.setPreferredSize(new Dimension(1000, 100));
        gButtonPanel.setLayout(new GridLayout(3, 1));
        gButtonPanel.setPreferredSize(new Dimension(120, 100));
        gItemNoLabel.setText("Item Number:");
        gActionLabel.setText("Action :");
        gActionDescLabel.setText("Action Description :");
        gLastPostedLabel.setText("Last Posted :");
        // One key listener instance is shared by the three text fields and released in
        // resourceClean.
        gWHSellKeyListener = new WHSellKeyListener("Parts");
        gItemNoText.addKeyListener(gWHSellKeyListener);
        gActionText.addKeyListener(gWHSellKeyListener);
        gActionDescText.addKeyListener(gWHSellKeyListener);
      
        gWHResultActionListener = new WHResultActionListener(this);
        // Each stroke is unregistered before being registered, so the listener's command replaces
        // any earlier binding for that stroke.
        gItemNoText.unregisterKeyboardAction(doPageUpKS);
        gItemNoText.unregisterKeyboardAction(doPageDownKS);
        gItemNoText.unregisterKeyboardAction(doUpArrowKS);
        gItemNoText.unregisterKeyboardAction(doDownArrowKS);
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "doPageUpKS", doPageUpKS,
                    JComponent.WHEN_FOCUSED);
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "doPageDownKS",
                    doPageDownKS, JComponent.WHEN_FOCUSED);
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "doUpArrowKS",
                    doUpArrowKS, JComponent.WHEN_FOCUSED);
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "doDownArrowKS",
                    doDownArrowKS, JComponent.WHEN_FOCUSED);

        // Enter sends "EnterButton" from the three text fields and the Enter button, but
        // "PrintButton" from the Print button, so one listener tells the origins apart by command.
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "EnterButton", doEnterKS,
                    JComponent.WHEN_FOCUSED);
        gActionText.registerKeyboardAction(gWHResultActionListener, "EnterButton",
                    doEnterKS, JComponent.WHEN_FOCUSED);
        gActionDescText.registerKeyboardAction(gWHResultActionListener, "EnterButton",
                    doEnterKS, JComponent.WHEN_FOCUSED);
        gEnterButton.registerKeyboardAction(gWHResultActionListener, "EnterButton", doEnterKS,
                    JComponent.WHEN_FOCUSED);
        gPrintButton.registerKeyboardAction(gWHResultActionListener, "PrintButton", doEnterKS,
                    JComponent.WHEN_FOCUSED);
        // Delete is bound only on the three text fields, not on the buttons or combo.
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "DeleteButton", doDeleteKS,
                    JComponent.WHEN_FOCUSED);
        gActionText.registerKeyboardAction(gWHResultActionListener, "DeleteButton",
                    doDeleteKS, JComponent.WHEN_FOCUSED);
        gActionDescText.registerKeyboardAction(gWHResultActionListener, "DeleteButton",
                    doDeleteKS, JComponent.WHEN_FOCUSED);
        // Tab and Shift-Tab are bound only where focus traversal keys are disabled below; the
        // action and description fields keep normal focus traversal.
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS,
                    JComponent.WHEN_FOCUSED);
        gEnterButton.registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS,
                    JComponent.WHEN_FOCUSED);
        gPrintButton.registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS,
                    JComponent.WHEN_FOCUSED);
        // The combo's Tab and Shift-Tab go to the results screen's combo listener instead of this
        // line's listener.
        gWHResultsGUI.gCombo.unregisterKeyboardAction(doTabKS);
        gWHResultsGUI.gCombo.registerKeyboardAction(gWHResultsGUI.gWHResultSellLineComboActionListener, "doTabKS", doTabKS, 
                    JComponent.WHEN_FOCUSED);
        gItemNoText.registerKeyboardAction(gWHResultActionListener, "ShiftTabButton", doShiftTabKS,
                    JComponent.WHEN_FOCUSED);
        gEnterButton.registerKeyboardAction(gWHResultActionListener, "ShiftTabButton",
                    doShiftTabKS, JComponent.WHEN_FOCUSED);
        gPrintButton.registerKeyboardAction(gWHResultActionListener, "ShiftTabButton",
                    doShiftTabKS, JComponent.WHEN_FOCUSED);
        gWHResultsGUI.gCombo.unregisterKeyboardAction(doShiftTabKS);
        gWHResultsGUI.gCombo.registerKeyboardAction(gWHResultsGUI.gWHResultSellLineComboActionListener, "doShiftTabKS", doShiftTabKS, 
                    JComponent.WHEN_FOCUSED);
        // The combo listener is detached while items are removed and added, because adding the
        // first item selects it and would fire an action event; it is attached again once the list
        // is rebuilt.
        gWHResultsGUI.gCombo.removeActionListener(gWHResultsGUI.gWHResultSellLineComboActionListener);
        gWHResultsGUI.gCombo.removeAllItems();
        if (WHGlobal.gShoppingCartDisplayString != null
                    && WHGlobal.gShoppingCartDisplayString.size() > 0) {
            for (int i = 0; i < WHGlobal.gShoppingCartDisplayString.size(); i++) {
                gWHResultsGUI.gCombo.addItem(WHUtility.makeObj((String) WHGlobal.gShoppingCartDisplayString
                            .get(i)));
            }
            // The hidden text is cleared only when at least one cart string was loaded; an empty
            // or null list leaves it unchanged.
            gWHResultsGUI.gHiddenText.setText("");
        }
        gWHResultsGUI.gCombo.addActionListener(gWHResultsGUI.gWHResultSellLineComboActionListener);
        // With focus traversal keys disabled, Tab and Shift-Tab reach the keyboard actions
        // registered on the item number, the cart combo and these buttons instead of being used
        // by the focus manager.
        gItemNoText.setFocusTraversalKeysEnabled(false);
        gWHResultsGUI.gCombo.setFocusTraversalKeysEnabled(false);
        gPrintButton.setFocusTraversalKeysEnabled(false);
        gEnterButton.setFocusTraversalKeysEnabled(false);
        gPrintButton.addActionListener(gWHResultActionListener);
        gEnterButton.addActionListener(gWHResultActionListener);
        gTotSellPrice.addActionListener(gWHResultActionListener);
        // The tooltip comes from the layout manager's help-text map under "Item Number";
        // disableServiceIntervalFields later blanks it.
        gItemNoText.setToolTipText((String) WHStaticData.getGWHResultLayoutManager()
                    .getSellLineHelpText().get("Item Number"));
        gEnterButton.setText("Enter");
        gEnterButton.setActionCommand("EnterButton");
        gEnterButton.setActionCommand("EnterButton");
        gEnterButton.setSize(75, 25);
        gPrintButton.setText("Print");
        gPrintButton.setActionCommand("PrintButton");
        gButtonPanel.add(gEnterButton);
        // The grid gets Print when no POS is available, otherwise a disabled Future button; only
        // one of them is ever added, and the other stays detached.
        if (!WHGlobal.getPosAvailable()) {
            gButtonPanel.add(gPrintButton);
        } else {
            gButtonPanel.add(gFutureButton);
            gFutureButton.setEnabled(false);
        }
        // Removing first makes the total field the last cell of the 3x1 grid; remove does nothing
        // if it is not yet a child.
        gButtonPanel.remove(gTotSellPrice);
        gButtonPanel.add(gTotSellPrice);
        gMainPanel.setBorder(BorderFactory.createLineBorder(new Color(74, 74, 253), 2));
        JPanel lCompPanel = new JPanel();
        JPanel lTopPanel = new JPanel();
        // Null layouts position children by the setBounds calls: the top row holds the item,
        // action and description pairs, and the second row, at y 40, holds the label and the
        // 710-wide combo.
        lTopPanel.setLayout(null);
        JPanel lCenterPanel = new JPanel(null);
        lCompPanel.setLayout(null);
        gItemNoLabel.setBounds(10, 5, 90, 20);
        gItemNoText.setBounds(110, 5, 50, 20);
        gActionLabel.setBounds(170, 5, 50, 20);
        gActionText.setBounds(230, 5, 200, 20);
        gActionDescLabel.setBounds(450, 5, 110, 20);
        gActionDescText.setBounds(575, 5, 225, 20);
        lTopPanel.add(gItemNoLabel);
        lTopPanel.add(gItemNoText);
        lTopPanel.add(gActionLabel);
        lTopPanel.add(gActionText);
        lTopPanel.add(gActionDescLabel);
        lTopPanel.add(gActionDescText);
        gLastPostedLabel.setBounds(10, 0, 90, 20);
        gWHResultsGUI.gCombo.setBounds(90, 0, 710, 20);
        lCenterPanel.add(gLastPostedLabel);
        lCenterPanel.add(gWHResultsGUI.gCombo);
        lTopPanel.setBounds(0, 0, 880, 40);
        lCenterPanel.setBounds(0, 40, 880, 40);
        lCompPanel.add(lTopPanel);
        lCompPanel.add(lCenterPanel);
        JScrollPane gScrollPane = new JScrollPane();
        // lCompPanel prefers 830x80, so a narrower viewport shows a horizontal scrollbar while
        // vertical scrolling stays off.
        gScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        gScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        lCompPanel.setPreferredSize(new Dimension(830, 80));
        gScrollPane.getViewport().add(lCompPanel);
        gMainPanel.add(gScrollPane, BorderLayout.CENTER);
        gMainPanel.add(gButtonPanel, BorderLayout.EAST);
        // Replaces the 1000x100 preferred size set at the top of this method.
        gMainPanel.setPreferredSize(new Dimension(760, 78));
        setLayout(new BorderLayout());
        add(gMainPanel, BorderLayout.CENTER);
        setPreferredSize(new Dimension(700, 85));
        gMainPanel.setVisible(true);
        // These names are the cosmetic lookup keys; the four text fields share "Sell Line Text"
        // and so share one cosmetic entry.
        gItemNoLabel.setName("Item Number Label");
        gActionLabel.setName("Action Label");
        gActionDescLabel.setName("Action Desc Label");
        gLastPostedLabel.setName("Last Posted Label");
        gItemNoText.setName("Sell Line Text");
        gActionText.setName("Sell Line Text");
        gActionDescText.setName("Sell Line Text");
        gTotSellPrice.setName("Sell Line Text");
        gEnterButton.setName("Sell Line Enter");
        gPrintButton.setName("Sell Line Print");
        gFutureButton.setName("Sell Line Future");
        WHUIRenderer.setUI(gMainPanel, this.getScreenName(), WHCosmeticType.SECONDARY);
        // With a POS, the disabled Future button gets the tertiary cosmetic, the same type used
        // for locked Enter and Print.
        if (WHGlobal.getPosAvailable()) {
            setPrimaryorSecondaryColor(gFutureButton, getScreenName(), WHCosmeticType.TERINARY);
        }
    }

    @Override
    public String getScreenName() {
        // Used as the screen key for the cosmetic maps and WHUIRenderer.
        return "SELL LINE";
    }

    /**
     * Picks the map for the requested type and looks up the component by its name. If the map is
     * null or has no such key, an empty new DTO is applied rather than returning early; the null
     * check only stops when the map holds a null value.
     */
    public void setPrimaryorSecondaryColor(JComponent pComponent, String pScreenName,
                WHCosmeticType pPrimaryorSecondaryorTertiary) throws Exception {
        WHCosmeticDTO lWHCosmeticDTO = new WHCosmeticDTO();
        if (pPrimaryorSecondaryorTertiary == WHCosmeticType.PRIMARY) {
            if (gPrimaryColorForScreen != null
                        && gPrimaryColorForScreen.containsKey(pComponent.getName())) {
                lWHCosmeticDTO = (WHCosmeticDTO) gPrimaryColorForScreen.get(pComponent.getName());
            }
        } else if (pPrimaryorSecondaryorTertiary == WHCosmeticType.SECONDARY) {
            if (gSecondaryColorForScreen != null
                        && gSecondaryColorForScreen.containsKey(pComponent.getName())) {
                lWHCosmeticDTO = (WHCosmeticDTO) gSecondaryColorForScreen.get(pComponent.getName());
            }
        } else if (pPrimaryorSecondaryorTertiary == WHCosmeticType.TERINARY) {
            if (gThirdColorForScreen != null
                        && gThirdColorForScreen.containsKey(pComponent.getName())) {
                lWHCosmeticDTO = (WHCosmeticDTO) gThirdColorForScreen.get(pComponent.getName());
            }
        }
        if (lWHCosmeticDTO == null) {
            return;
        }
        // Background is changed only when the DTO has a colour; font and foreground below are
        // always set.
        if (WHUtility.isNotNull(lWHCosmeticDTO.getBgColor())) {
            pComponent.setBackground(lWHCosmeticDTO.getBgColor());
        }
        // Style text is trimmed and matched ignoring case, so " Bold " gives Font.BOLD; any other
        // text, or none, leaves Font.PLAIN.
        int style = Font.PLAIN;
        if (WHUtility.isNotNull(lWHCosmeticDTO.getFontStyle())) {
            if (lWHCosmeticDTO.getFontStyle().trim().equalsIgnoreCase("plain")) {
                style = Font.PLAIN;
            } else if (lWHCosmeticDTO.getFontStyle().trim().equalsIgnoreCase("bold")) {
                style = Font.BOLD;
            } else if (lWHCosmeticDTO.getFontStyle().trim().equalsIgnoreCase("italic")) {
                style = Font.ITALIC;
            }
        }
        pComponent.setFont(new Font(lWHCosmeticDTO.getFontName(), style, lWHCosmeticDTO
                    .getFontSize()));
        pComponent.setForeground(lWHCosmeticDTO.getFgColor());
    }

    @Override
    public boolean whenUnLoad() {
        // Errors from cleanup are printed and swallowed, so unloading always reports true.
        try {
            resourceClean();
        } catch (Exception pEx) {
            pEx.printStackTrace();
        }
        return true;
    }

    @Override
    public void resourceClean() throws Exception {
        if (WHUtility.isNotNull(gWHSellKeyListener)) {
            gWHSellKeyListener.resourceClean();
            gWHSellKeyListener = null;
        }
        if (WHUtility.isNotNull(gWHResultActionListener)) {
            gWHResultActionListener.resourceClean();
            gWHResultActionListener = null;
        }
        if (WHUtility.isNotNull(componentsMap)) {
            componentsMap.clear();
            componentsMap = null;
        }
        if (WHUtility.isNotNull(gMainPanel)) {
            // Panels are emptied before being set to null so their children no longer hold onto
            // them.
            gMainPanel.removeAll();
        }
        if (WHUtility.isNotNull(gButtonPanel)) {
            gButtonPanel.removeAll();
        }
        // Only the reference is dropped; the results screen and its combo stay intact.
        gWHResultsGUI = null;
        gMainPanel = null;
        gButtonPanel = null;
        gItemNoLabel = null;
        if (WHUtility.isNotNull(gItemNoText)) {
            gItemNoText = null;
        }
        gActionLabel = null;
        gActionText = null;
        gActionDescLabel = null;
        gActionDescText = null;
        gTotSellPrice = null;
        gLastPostedLabel = null;
        lPreviousPane = null;
        if (WHUtility.isNotNull(gEnterButton)) {
            gEnterButton.resourceClean();
            gEnterButton = null;
        }
        if (WHUtility.isNotNull(gPrintButton)) {
            gPrintButton.resourceClean();
            gPrintButton = null;
        }
        if (WHUtility.isNotNull(gFutureButton)) {
            gFutureButton.resourceClean();
            gFutureButton = null;
        }
    }

    @Override
    public boolean mouseClickedOnCell(MouseEvent pMouseEvent, boolean pSelected) {
        return true;
    }

    @Override
    public boolean mouseDoubleClickedOnCell(MouseEvent pMouseEvent, boolean pSelected) {
        return true;
    }

    @Override
    public boolean enterPressedOnCell(KeyEvent pKeyEvent, boolean pSelected) {
        return true;
    }

    public void setGPreviousPane(WHChildPane pPreviousPane) {
        lPreviousPane = pPreviousPane;
    }

    public WHChildPane getGPreviousPane() {
        return lPreviousPane;
    }

    /**
     * Returns the total sell price field, not a button.
     */
    public WHFrontendTextField getGRecallButton() {
        return gTotSellPrice;
    }

    public JComboBox getGCombo() {
        // The combo belongs to the results screen, so changes made through it affect that screen
        // too.
        return gWHResultsGUI.gCombo;
    }
    /**
     * Empties the three text fields, then lets the action listener reset its own state through
     * setAllasNew; the listener must not be null yet.
     */
    public void clearServiceIntervalFields(){
        gItemNoText.setText("");
        gActionText.setText("");
        gActionDescText.setText("");
        gWHResultActionListener.setAllasNew();
    }
    public void setIntialFocusComponent(){
        // grabFocus requests focus without the checks requestFocusInWindow applies.
        gItemNoText.grabFocus();
    }
    /**
     * Makes fields read-only and disables the buttons, total field and shared combo, and clears
     * their tooltips. Nothing in this class turns them back on, so a locked line stays locked.
     */
    public void disableServiceIntervalFields(){
        gItemNoText.setEditable(false);
        gItemNoText.setToolTipText("");
        gActionText.setEditable(false);
        gActionText.setToolTipText("");
        gActionDescText.setEditable(false);
        gActionDescText.setToolTipText("");
        gTotSellPrice.setEditable(false);
        gTotSellPrice.setToolTipText("");
        gEnterButton.setEnabled(false);
        gEnterButton.setToolTipText("");
        gPrintButton.setEnabled(false);
        gPrintButton.setToolTipText("");
        gFutureButton.setEnabled(false);
        gFutureButton.setToolTipText("");
        gTotSellPrice.setEnabled(false);
        gTotSellPrice.setToolTipText("");
        gWHResultsGUI.gCombo.setEnabled(false);
        gWHResultsGUI.gCombo.setToolTipText("");
    }
    /**
     * Returns the item-number field typed as a plain JTextField, for callers that need only text
     * access.
     */
    public JTextField getItemNumberText(){
        return gItemNoText;
    }
}
