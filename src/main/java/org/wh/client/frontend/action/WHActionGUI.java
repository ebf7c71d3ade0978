package org.wh.client.frontend.action;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.interchange.WHInterchangeMenuGUI;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO.WHCosmeticType;
import org.wh.common.util.WHUtility;

/**
 * The front end's action pane, below the screens: the buttons that open the results popup menu
 * (catalog views, sort by, pricing, items info), the catalog / interchange switch and the status
 * line (an instruction and a warning).
 */
public class WHActionGUI extends WHChildPane {

	/** Cosmetics of this pane by component name ("Catalog Views", "Sort By", "Pricing", "Items Info" ...). */
	public HashMap gPrimaryColorForScreen = null;

	public HashMap gSecondaryColorForScreen = null;

	public HashMap gThirdColorForScreen = null;

	public JButton gCatalogViews = new JButton("Catalog Views");

	public JButton gSortBy = new JButton("Sort By");

	public JButton gPricing = new JButton("Pricing");

	public JButton gItemsInfo = new JButton("Items Info");

	/** Switches between the parts catalog and the interchange; its text names the other one. */
	public JButton gCatalogInterchange = new JButton("Interchange");

	public JLabel gInstruction = new JLabel(" ");

	public JLabel gWarning = new JLabel(" ");

	private JPanel gActionPanel = new JPanel(new BorderLayout());

	public WHActionGUI() throws Exception {
		gCatalogViews.setName("Catalog Views");
		gSortBy.setName("Sort By");
		gPricing.setName("Pricing");
		gItemsInfo.setName("Items Info");
		gCatalogInterchange.setName("Catalog Interchange");
		gInstruction.setName("Status Instruction");
		gWarning.setName("Status Warning");
		gWarning.setForeground(Color.RED);
		gWarning.setFont(gWarning.getFont().deriveFont(Font.BOLD));

		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		lButtonPanel.add(gCatalogViews);
		lButtonPanel.add(gSortBy);
		lButtonPanel.add(gPricing);
		lButtonPanel.add(gItemsInfo);
		lButtonPanel.add(gCatalogInterchange);
		JPanel lStatusPanel = new JPanel(new GridLayout(2, 1));
		lStatusPanel.add(gInstruction);
		lStatusPanel.add(gWarning);
		gActionPanel.add(lButtonPanel, BorderLayout.NORTH);
		gActionPanel.add(lStatusPanel, BorderLayout.CENTER);

		WHAbstractFrontEndActionListener lListener = new WHAbstractFrontEndActionListener() {
			public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
				whenActionButton((JButton) pActionEvent.getSource());
			}
		};
		gCatalogViews.addActionListener(lListener);
		gSortBy.addActionListener(lListener);
		gPricing.addActionListener(lListener);
		gItemsInfo.addActionListener(lListener);
		gCatalogInterchange.addActionListener(lListener);

		getViewport().add(gActionPanel);
		setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		reset();
	}

	public String getScreenName() {
		return "ACTION SCREEN";
	}

	/**
	 * A popup button shows the group of the results popup it names, below the results screen only;
	 * the switch button changes catalog.
	 */
	private void whenActionButton(JButton pButton) throws Exception {
		if (pButton == gCatalogInterchange) {
			if (WHFrontEndSession.getCurrentCatalog().equalsIgnoreCase(WHFrontEndSession.INTERCHANGE)) {
				transformCatalogInterchange("CATALOG");
			} else {
				transformCatalogInterchange("INTERCHANGE");
			}
			return;
		}
		if (!(WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI)) {
			return;
		}
		WHMenuPopup lWHMenuPopup = new WHMenuPopup();
		int lGroup;
		if (pButton == gCatalogViews) {
			lGroup = WHMenuPopup.CATALOG_VIEW;
			lWHMenuPopup.add(lWHMenuPopup.gStockedView);
			lWHMenuPopup.add(lWHMenuPopup.gFullStockedView);
			lWHMenuPopup.add(lWHMenuPopup.gPrimarySupp);
			lWHMenuPopup.add(lWHMenuPopup.gSelectSupp);
			lWHMenuPopup.add(lWHMenuPopup.gAllPrdts);
			lWHMenuPopup.add(lWHMenuPopup.gLaborParts);
		} else if (pButton == gSortBy) {
			lGroup = WHMenuPopup.SORT_BY;
			lWHMenuPopup.add(lWHMenuPopup.gSortDesc);
			lWHMenuPopup.add(lWHMenuPopup.gSortProductLine);
			lWHMenuPopup.add(lWHMenuPopup.gStandInfo);
			lWHMenuPopup.add(lWHMenuPopup.gSubPartType);
		} else if (pButton == gPricing) {
			lGroup = WHMenuPopup.PRICING;
			lWHMenuPopup.add(lWHMenuPopup.gOurPrices);
			lWHMenuPopup.add(lWHMenuPopup.gFormPrices);
			lWHMenuPopup.add(lWHMenuPopup.gMfrPrices);
		} else {
			lGroup = WHMenuPopup.ITEM_INFO;
			lWHMenuPopup.add(lWHMenuPopup.gProdInfo);
			lWHMenuPopup.add(lWHMenuPopup.gFootNote);
			lWHMenuPopup.add(lWHMenuPopup.gDescReport);
			lWHMenuPopup.add(lWHMenuPopup.gInvStatus);
		}
		loadColors();
		lWHMenuPopup.setEnableDisableMenuItems(lGroup);
		// Opens upwards, since the pane sits at the bottom of the frame.
		lWHMenuPopup.show(pButton, 0, -lWHMenuPopup.getPreferredSize().height);
	}

	/**
	 * Switches the catalog: "INTERCHANGE" shows the interchange menu and search screen,
	 * "CATALOG" the catalog menu and the screen the session is at.
	 */
	public void transformCatalogInterchange(String pCatalog) throws Exception {
		if (pCatalog.equalsIgnoreCase("INTERCHANGE")) {
			WHFrontEndSession.setCurrentCatalog(WHFrontEndSession.INTERCHANGE);
			gCatalogInterchange.setText("Catalog");
			WHInterchangeMenuGUI lWHInterchangeMenuGUI = new WHInterchangeMenuGUI();
			WHGlobal.getParentPane().showMenuPane(lWHInterchangeMenuGUI);
			lWHInterchangeMenuGUI.showInterchange();
		} else {
			boolean lWasInterchange = WHFrontEndSession.getCurrentCatalog().equalsIgnoreCase(WHFrontEndSession.INTERCHANGE)
					|| WHGlobal.getParentPane().getWhMenuPane() instanceof WHInterchangeMenuGUI;
			WHFrontEndSession.setCurrentCatalog(WHFrontEndSession.CATALOG);
			gCatalogInterchange.setText("Interchange");
			if (WHGlobal.getParentPane().getWhMenuPane() instanceof WHInterchangeMenuGUI) {
				WHGlobal.getParentPane().showMenuPane(new WHMenuGUI());
			}
			if (lWasInterchange) {
				WHFrontEndSession.screenNavigation();
			}
		}
		// The popup buttons serve the results screen only.
		reset();
	}

	/** Enables the popup buttons, for the results screen about to be shown. */
	public void setMenuButtonsEnabled() {
		gCatalogViews.setEnabled(true);
		gSortBy.setEnabled(true);
		gPricing.setEnabled(true);
		gItemsInfo.setEnabled(true);
	}

	/**
	 * Gives each button the cosmetic of its name: secondary when enabled, tertiary when disabled.
	 */
	public void setColorForMenuButton() throws Exception {
		loadColors();
		JButton[] lButtons = { gCatalogViews, gSortBy, gPricing, gItemsInfo, gCatalogInterchange };
		for (int i = 0; i < lButtons.length; i++) {
			HashMap lColors = lButtons[i].isEnabled() ? gSecondaryColorForScreen : gThirdColorForScreen;
			if (lColors != null && lColors.get(lButtons[i].getName()) != null) {
				setCosmetic(lButtons[i], (WHCosmeticDTO) lColors.get(lButtons[i].getName()));
			}
		}
	}

	/** Reads the three cosmetic maps of this pane. */
	private void loadColors() throws Exception {
		if (WHUtility.isNotNull(WHStaticData.getWhCosmeticManager())) {
			gPrimaryColorForScreen = WHStaticData.getWhCosmeticManager().getAllCosmeticForScreen(getScreenName(), WHCosmeticType.PRIMARY);
			gSecondaryColorForScreen = WHStaticData.getWhCosmeticManager().getAllCosmeticForScreen(getScreenName(), WHCosmeticType.SECONDARY);
			gThirdColorForScreen = WHStaticData.getWhCosmeticManager().getAllCosmeticForScreen(getScreenName(), WHCosmeticType.TERINARY);
		}
	}

	private void setCosmetic(JComponent pComponent, WHCosmeticDTO pWHCosmeticDTO) {
		if (WHUtility.isNotNull(pWHCosmeticDTO.getBgColor())) {
			pComponent.setBackground(pWHCosmeticDTO.getBgColor());
		}
		if (WHUtility.isNotNull(pWHCosmeticDTO.getFgColor())) {
			pComponent.setForeground(pWHCosmeticDTO.getFgColor());
		}
		if (WHUtility.isNotNull(pWHCosmeticDTO.getFontName()) && pWHCosmeticDTO.getFontSize() > 0) {
			int lStyle = Font.PLAIN;
			String lStyleName = WHUtility.getEmptyIfNull(pWHCosmeticDTO.getFontStyle()).trim();
			if (lStyleName.equalsIgnoreCase("bold")) {
				lStyle = Font.BOLD;
			} else if (lStyleName.equalsIgnoreCase("italic")) {
				lStyle = Font.ITALIC;
			}
			pComponent.setFont(new Font(pWHCosmeticDTO.getFontName(), lStyle, pWHCosmeticDTO.getFontSize()));
		}
	}

	/** Shows an instruction and a warning on the status line. */
	public void showStatus(String pInstruction, String pWarning) {
		gInstruction.setText(WHUtility.isNull(pInstruction) ? " " : pInstruction);
		gWarning.setText(WHUtility.isNull(pWarning) ? " " : pWarning);
	}

	/** Empties the status line. */
	public void clearStatus() {
		gInstruction.setText(" ");
		gWarning.setText(" ");
	}

	/**
	 * Back to the state of a new session: the popup buttons disabled until results are shown, the
	 * switch naming the other catalog, and no status.
	 */
	public void reset() throws Exception {
		boolean lOnResults = WHGlobal.getParentPane() != null
				&& WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI;
		gCatalogViews.setEnabled(lOnResults);
		gSortBy.setEnabled(lOnResults);
		gPricing.setEnabled(lOnResults);
		gItemsInfo.setEnabled(lOnResults);
		gCatalogInterchange.setText(WHFrontEndSession.INTERCHANGE.equalsIgnoreCase(WHFrontEndSession.getCurrentCatalog())
				? "Catalog" : "Interchange");
		clearStatus();
		setColorForMenuButton();
	}

	public boolean whenLoad() throws Exception {
		reset();
		return true;
	}

	public boolean whenUnLoad() throws Exception {
		clearStatus();
		return true;
	}

	public void setMyName() throws Exception {
		myName = "ACTION";
	}

	public void setInitialFocusComponent() throws Exception {
		setFocusComponent(gCatalogViews);
	}
}
