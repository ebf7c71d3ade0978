package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.component.WHButton;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.common.dto.WhCosmeticCacheDTO.WHCosmeticType;
import org.wh.common.util.WHUtility;

/**
 * What the parts and labor sell lines (WHPartsWorkAreaGUI, WHLaborWorkAreaGUI) share: the
 * listeners, the comment field, the Enter/Print buttons and the total, the binding of their keys
 * to WHResultActionListener, the "Last Posted" combo of the result screen and the frame of the
 * panel. The subclass makes its fields and lays them out.
 */
public abstract class WHBaseWorkAreaGUI extends WHBaseSellLine {

	private static final long serialVersionUID = 1L;

	public WHResultsGUI gWHResultsGUI;
	public WHResultActionListener gWHResultActionListener;
	public WHSellKeyListener gWHSellKeyListener;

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

	/**
	 * The total (read only, right aligned) and the Enter and Print buttons.
	 */
	protected void createTotalAndButtons() {
		gTotSellPrice = new WHFrontendTextField(null, null, 15);
		gTotSellPrice.setEditable(false);
		gTotSellPrice.setHorizontalAlignment(SwingConstants.RIGHT);
		gTotSellPrice.setName("Sell Line Text");
		gEnterButton = new WHButton();
		gPrintButton = new WHButton();
	}

	/**
	 * The total of the cart: WHGlobal.gTotalSellPrice while the combo is empty, otherwise the one
	 * the listener computes.
	 */
	protected void showTotalSellPrice() throws Exception {
		if (gWHResultsGUI.gCombo.getItemCount() == 0) {
			gTotSellPrice.setText(WHGlobal.gTotalSellPrice + "");
		} else {
			gWHResultActionListener.setTotalSellPriceValue();
		}
	}

	/**
	 * Without POS and without shopping cart nothing can be sold from the sell line.
	 */
	protected boolean isSellingDisabled() throws Exception {
		String lUseShoppingCart = new WHAppConfigurationManager().getParameterValue("USE SHOPPING CART");
		return !WHGlobal.getPosAvailable() && "N".equalsIgnoreCase(lUseShoppingCart);
	}

	/**
	 * Creates the key listener of the given sell line type and a new WHResultActionListener and binds
	 * to them the keys of the fields (Enter, Delete, Tab, Shift-Tab), the paging keys of the item
	 * number and the Enter/Print buttons; Tab and Shift-Tab of the "Last Posted" combo go to the
	 * combo listener of the result screen, and the combo shows the cart again without recalling a
	 * line.
	 */
	protected void bindSellLineKeys(String pSellLineType, WHSellLineTextField[] pFields, JTextField pItemNumberText) {
		gWHSellKeyListener = new WHSellKeyListener(pSellLineType);
		gWHResultActionListener = new WHResultActionListener(this);

		for (int lIndex = 0; lIndex < pFields.length; lIndex++) {
			pFields[lIndex].addKeyListener(gWHSellKeyListener);
			pFields[lIndex].setFocusTraversalKeysEnabled(false);
			pFields[lIndex].registerKeyboardAction(gWHResultActionListener, "EnterButton", doEnterKS, JComponent.WHEN_FOCUSED);
			pFields[lIndex].registerKeyboardAction(gWHResultActionListener, "DeleteButton", doDeleteKS, JComponent.WHEN_FOCUSED);
			pFields[lIndex].registerKeyboardAction(gWHResultActionListener, "TabButton", doTabKS, JComponent.WHEN_FOCUSED);
			pFields[lIndex].registerKeyboardAction(gWHResultActionListener, "ShiftTabButton", doShiftTabKS, JComponent.WHEN_FOCUSED);
		}
		// Paging through the grid and the lookups from the item number.
		pItemNumberText.registerKeyboardAction(gWHResultActionListener, "doPageUpKS", doPageUpKS, JComponent.WHEN_FOCUSED);
		pItemNumberText.registerKeyboardAction(gWHResultActionListener, "doPageDownKS", doPageDownKS, JComponent.WHEN_FOCUSED);
		pItemNumberText.registerKeyboardAction(gWHResultActionListener, "doUpArrowKS", doUpArrowKS, JComponent.WHEN_FOCUSED);
		pItemNumberText.registerKeyboardAction(gWHResultActionListener, "doDownArrowKS", doDownArrowKS, JComponent.WHEN_FOCUSED);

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

		// Tab on the combo goes to the combo listener of the result screen.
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
	}

	/**
	 * The "Last Posted" label and the combo of the result screen.
	 */
	protected JPanel createLastPostedPanel() {
		JLabel lLastPostedLabel = new JLabel("Last Posted :");
		lLastPostedLabel.setName("Last Posted Label");
		JPanel lComboPanel = new JPanel(new BorderLayout());
		lComboPanel.add(lLastPostedLabel, BorderLayout.WEST);
		lComboPanel.add(gWHResultsGUI.gCombo, BorderLayout.CENTER);
		return lComboPanel;
	}

	/**
	 * Frames the fields with the Enter/Print buttons and the total on the right and gives the panel
	 * the cosmetics of the screen.
	 */
	protected void layoutSellLine(JPanel pFieldsPanel) throws Exception {
		JPanel lButtonPanel = new JPanel(new GridLayout(3, 1));
		lButtonPanel.setPreferredSize(new Dimension(120, 100));
		lButtonPanel.add(gEnterButton);
		lButtonPanel.add(gPrintButton);
		lButtonPanel.add(gTotSellPrice);

		gMainPanel = new JPanel(new BorderLayout());
		gMainPanel.setBorder(BorderFactory.createLineBorder(new Color(74, 74, 253), 2));
		gMainPanel.add(pFieldsPanel, BorderLayout.CENTER);
		gMainPanel.add(lButtonPanel, BorderLayout.EAST);
		setLayout(new BorderLayout());
		add(gMainPanel, BorderLayout.CENTER);
		WHUIRenderer.setUI(gMainPanel, getScreenName(), WHCosmeticType.SECONDARY);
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
	 * The item number field, which a grid row fills.
	 */
	public abstract JTextField getItemNumberText();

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
