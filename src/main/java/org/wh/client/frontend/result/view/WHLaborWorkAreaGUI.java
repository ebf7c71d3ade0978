package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.wh.client.components.WHSellLineTextField;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.component.WHButton;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.common.dto.WhCosmeticCacheDTO.WHCosmeticType;
import org.wh.common.util.WHUtility;

/**
 * Labor sell line: item, component, labor operation, hours, rate, extension (hours x rate, filled
 * by WHResultActionListener) and a comment, the "Last Posted" combo of the result screen, the
 * Enter/Print buttons and the total. The keys of the fields go to WHResultActionListener.
 */
public class WHLaborWorkAreaGUI extends WHBaseSellLine {

	private static final long serialVersionUID = 1L;

	public WHResultsGUI gWHResultsGUI;
	public WHResultActionListener gWHResultActionListener;
	public WHSellKeyListener gWHSellKeyListener;

	public WHSellLineTextField gItemText;
	public WHSellLineTextField gComponentText;
	public WHSellLineTextField gLaborOpertionText;
	public WHSellLineTextField gHoursText;
	public WHSellLineTextField gRateText;
	public WHSellLineTextField gExtensionText;
	public WHSellLineTextField gCommentText;
	public WHFrontendTextField gTotSellPrice;

	public WHButton gEnterButton;
	public WHButton gPrintButton;

	/**
	 * Next component of each component for Tab (WHResultsHelper.doNavigate).
	 */
	public HashMap componentsMap = new HashMap();

	private JPanel gMainPanel;

	private KeyStroke doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
	private KeyStroke doTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);
	private KeyStroke doShiftTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK, false);
	private KeyStroke doDeleteKS = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false);
	private KeyStroke doPageUpKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false);
	private KeyStroke doPageDownKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false);
	private KeyStroke doUpArrowKS = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false);
	private KeyStroke doDownArrowKS = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false);

	public WHLaborWorkAreaGUI(WHResultsGUI pWHResultsGUI) throws Exception {
		gWHResultsGUI = pWHResultsGUI;
		gItemText = createField(3, 5);
		gComponentText = createField(30, 15);
		gLaborOpertionText = createField(60, 25);
		gHoursText = createField(6, 5);
		gRateText = createField(8, 6);
		gExtensionText = createField(10, 8);
		gExtensionText.setEditable(false);
		gCommentText = createField(60, 40);
		gCommentText.setName("Sell Line Comment");
		gTotSellPrice = new WHFrontendTextField(null, null, 15);
		gTotSellPrice.setEditable(false);
		gTotSellPrice.setHorizontalAlignment(SwingConstants.RIGHT);
		gTotSellPrice.setName("Sell Line Text");
		gEnterButton = new WHButton();
		gPrintButton = new WHButton();

		jbInit();

		if (gWHResultsGUI.gCombo.getItemCount() == 0) {
			gTotSellPrice.setText(WHGlobal.gTotalSellPrice + "");
		} else {
			gWHResultActionListener.setTotalSellPriceValue();
		}
		// Without POS and without shopping cart nothing can be sold from this line.
		String lUseShoppingCart = new WHAppConfigurationManager().getParameterValue("USE SHOPPING CART");
		if (!WHGlobal.getPosAvailable() && "N".equalsIgnoreCase(lUseShoppingCart)) {
			WHSellLineTextField[] lFields = {gItemText, gComponentText, gLaborOpertionText, gHoursText, gRateText,
					gExtensionText, gCommentText};
			for (int lIndex = 0; lIndex < lFields.length; lIndex++) {
				lFields[lIndex].setEditable(false);
			}
			gEnterButton.setEnabled(false);
			gPrintButton.setEnabled(false);
			gWHResultsGUI.gCombo.setEnabled(false);
		}

		componentsMap.put(gItemText, gComponentText);
		componentsMap.put(gComponentText, gLaborOpertionText);
		componentsMap.put(gLaborOpertionText, gHoursText);
		componentsMap.put(gHoursText, gRateText);
		componentsMap.put(gRateText, gCommentText);
		componentsMap.put(gCommentText, gWHResultsGUI.gCombo);
		componentsMap.put(gWHResultsGUI.gCombo, gEnterButton);
		componentsMap.put(gEnterButton, gPrintButton);
		componentsMap.put(gPrintButton, gItemText);
	}

	private WHSellLineTextField createField(int pMaxLength, int pColumns) {
		WHSellLineTextField lField = new WHSellLineTextField(null, null, pColumns);
		lField.setDocument(new LimitedDoc(pMaxLength));
		lField.setName("Sell Line Text");
		return lField;
	}

	/**
	 * Builds the layout and binds the keys of the fields and buttons to a new
	 * WHResultActionListener.
	 */
	private void jbInit() throws Exception {
		gWHSellKeyListener = new WHSellKeyListener("Labor");
		gWHResultActionListener = new WHResultActionListener(this);

		WHSellLineTextField[] lFields = {gItemText, gComponentText, gLaborOpertionText, gHoursText, gRateText,
				gExtensionText, gCommentText};
		for (int lIndex = 0; lIndex < lFields.length; lIndex++) {
			lFields[lIndex].addKeyListener(gWHSellKeyListener);
			lFields[lIndex].setFocusTraversalKeysEnabled(false);
			lFields[lIndex].registerKeyboardAction(gWHResultActionListener, "EnterButton", doEnterKS, JComponent.WHEN_FOCUSED);
			lFields[lIndex].registerKeyboardAction(gWHResultActionListener, "DeleteButton", doDeleteKS, JComponent.WHEN_FOCUSED);
			lFields[lIndex].registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS, JComponent.WHEN_FOCUSED);
			lFields[lIndex].registerKeyboardAction(gWHResultActionListener, "ShiftTabButton", doShiftTabKS, JComponent.WHEN_FOCUSED);
		}
		gItemText.setToolTipText((String) WHStaticData.getGWHResultLayoutManager().getSellLineHelpText().get("Item Number"));
		// Paging through the grid and the lookups from the item number.
		gItemText.registerKeyboardAction(gWHResultActionListener, "doPageUpKS", doPageUpKS, JComponent.WHEN_FOCUSED);
		gItemText.registerKeyboardAction(gWHResultActionListener, "doPageDownKS", doPageDownKS, JComponent.WHEN_FOCUSED);
		gItemText.registerKeyboardAction(gWHResultActionListener, "doUpArrowKS", doUpArrowKS, JComponent.WHEN_FOCUSED);
		gItemText.registerKeyboardAction(gWHResultActionListener, "doDownArrowKS", doDownArrowKS, JComponent.WHEN_FOCUSED);

		gEnterButton.setText("Enter");
		gEnterButton.setActionCommand("EnterButton");
		gPrintButton.setText("Print");
		gPrintButton.setActionCommand("PrintButton");
		gEnterButton.setFocusTraversalKeysEnabled(false);
		gPrintButton.setFocusTraversalKeysEnabled(false);
		gEnterButton.addActionListener(gWHResultActionListener);
		gPrintButton.addActionListener(gWHResultActionListener);
		gEnterButton.registerKeyboardAction(gWHResultActionListener, "EnterButton", doEnterKS, JComponent.WHEN_FOCUSED);
		gPrintButton.registerKeyboardAction(gWHResultActionListener, "PrintButton", doEnterKS, JComponent.WHEN_FOCUSED);
		gEnterButton.registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS, JComponent.WHEN_FOCUSED);
		gPrintButton.registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS, JComponent.WHEN_FOCUSED);
		gEnterButton.registerKeyboardAction(gWHResultActionListener, "ShiftTabButton", doShiftTabKS, JComponent.WHEN_FOCUSED);
		gPrintButton.registerKeyboardAction(gWHResultActionListener, "ShiftTabButton", doShiftTabKS, JComponent.WHEN_FOCUSED);
		gEnterButton.setName("Sell Line Enter");
		gPrintButton.setName("Sell Line Print");

		gWHResultsGUI.gCombo.unregisterKeyboardAction(doTabKS);
		gWHResultsGUI.gCombo.registerKeyboardAction(gWHResultsGUI.gWHResultSellLineComboActionListener, "doTabKS",
				doTabKS, JComponent.WHEN_FOCUSED);
		gWHResultsGUI.gCombo.unregisterKeyboardAction(doShiftTabKS);
		gWHResultsGUI.gCombo.registerKeyboardAction(gWHResultsGUI.gWHResultSellLineComboActionListener, "doShiftTabKS",
				doShiftTabKS, JComponent.WHEN_FOCUSED);
		// The cart is shown again without recalling a line.
		gWHResultsGUI.gCombo.removeActionListener(gWHResultsGUI.gWHResultSellLineComboActionListener);
		gWHResultsGUI.gCombo.removeAllItems();
		if (WHGlobal.gShoppingCartDisplayString != null && WHGlobal.gShoppingCartDisplayString.size() > 0) {
			for (int lIndex = 0; lIndex < WHGlobal.gShoppingCartDisplayString.size(); lIndex++) {
				gWHResultsGUI.gCombo.addItem(WHUtility.makeObj((String) WHGlobal.gShoppingCartDisplayString.get(lIndex)));
			}
			gWHResultsGUI.gHiddenText.setText("");
		}
		gWHResultsGUI.gCombo.addActionListener(gWHResultsGUI.gWHResultSellLineComboActionListener);

		JPanel lFieldsPanel = new JPanel(new GridLayout(3, 1));
		JPanel lRow1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
		lRow1.add(new JLabel("Item:"));
		lRow1.add(gItemText);
		lRow1.add(new JLabel("Component:"));
		lRow1.add(gComponentText);
		lRow1.add(new JLabel("Operation:"));
		lRow1.add(gLaborOpertionText);
		lRow1.add(new JLabel("Hours:"));
		lRow1.add(gHoursText);
		lRow1.add(new JLabel("Rate:"));
		lRow1.add(gRateText);
		lRow1.add(new JLabel("Extension:"));
		lRow1.add(gExtensionText);
		JPanel lRow2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 1));
		lRow2.add(new JLabel("Comment:"));
		lRow2.add(gCommentText);
		JPanel lComboPanel = new JPanel(new BorderLayout());
		JLabel lLastPostedLabel = new JLabel("Last Posted :");
		lLastPostedLabel.setName("Last Posted Label");
		lComboPanel.add(lLastPostedLabel, BorderLayout.WEST);
		lComboPanel.add(gWHResultsGUI.gCombo, BorderLayout.CENTER);
		lFieldsPanel.add(lRow1);
		lFieldsPanel.add(lRow2);
		lFieldsPanel.add(lComboPanel);

		JPanel lButtonPanel = new JPanel(new GridLayout(3, 1));
		lButtonPanel.setPreferredSize(new Dimension(120, 100));
		lButtonPanel.add(gEnterButton);
		lButtonPanel.add(gPrintButton);
		lButtonPanel.add(gTotSellPrice);

		gMainPanel = new JPanel(new BorderLayout());
		gMainPanel.setBorder(BorderFactory.createLineBorder(new Color(74, 74, 253), 2));
		gMainPanel.add(lFieldsPanel, BorderLayout.CENTER);
		gMainPanel.add(lButtonPanel, BorderLayout.EAST);
		setLayout(new BorderLayout());
		add(gMainPanel, BorderLayout.CENTER);
		WHUIRenderer.setUI(gMainPanel, getScreenName(), WHCosmeticType.SECONDARY);
	}

	/**
	 * Empties the fields and resets the listener's state.
	 */
	public void clearLaborFields() {
		gItemText.setText("");
		gComponentText.setText("");
		gLaborOpertionText.setText("");
		gHoursText.setText("");
		gRateText.setText("");
		gExtensionText.setText("");
		gCommentText.setText("");
		gWHResultActionListener.setAllasNew();
	}

	public JTextField getItemNumberText() {
		return gItemText;
	}

	public void setIntialFocusComponent() {
		gItemText.grabFocus();
	}

	@Override
	public boolean whenLoad() throws Exception {
		return true;
	}

	@Override
	public boolean whenUnLoad() {
		try {
			resourceClean();
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
		return true;
	}

	@Override
	public String getScreenName() {
		return "SELL LINE";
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
		}
		if (WHUtility.isNotNull(gEnterButton)) {
			gEnterButton.resourceClean();
		}
		if (WHUtility.isNotNull(gPrintButton)) {
			gPrintButton.resourceClean();
		}
		if (WHUtility.isNotNull(gMainPanel)) {
			gMainPanel.removeAll();
		}
	}

	/**
	 * The sell line takes no part in the grid's mouse and Enter handling.
	 */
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
}
