package org.wh.client.frontend.menu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.frontend.previoussession.WHPreviousSessionGUI;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.frontend.whselectlookup.WHSelectLookup;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO.WHCosmeticType;
import org.wh.common.util.WHUtility;

/**
 * The front end's menu pane, on top of the main frame: the vehicle description, a button for each
 * catalog screen (vehicle, select lookup, view results, previous sessions), the lookup queue
 * (combo and previous / next lookup) and the new session button. The button of the screen on show
 * is disabled in the primary colour.
 */
public class WHMenuGUI extends WHChildPane {

	public JButton gVehicle = new JButton("Vehicle");

	public JButton gLookup = new JButton("Select Lookup");

	public JButton gViewResults = new JButton("View Results");

	public JButton gPrevSession = new JButton("Previous Sessions");

	public JButton gNewSession = new JButton("New Session");

	public JButton gPrevLookup = new JButton("<");

	public JButton gNextLookup = new JButton(">");

	/** The display names of the lookups in the session's queue, the current one selected. */
	public JComboBox gListAllCombo = new JComboBox();

	/** "year make model engine" of the vehicle defined. */
	public JLabel gDescription = new JLabel(" ");

	private JPanel gMenuPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));

	/** False while loadListAllCombo refills the combo, so the refill is not taken as a choice. */
	private boolean gComboListening = true;

	HashMap gPrimaryColorForScreen = null;

	HashMap gSecondaryColorForScreen = null;

	HashMap gThirdColorForScreen = null;

	public WHMenuGUI() throws Exception {
		gVehicle.setName("Menu Vehicle");
		gLookup.setName("Menu Lookup");
		gViewResults.setName("Menu View Results");
		gPrevSession.setName("Menu Previous Sessions");
		gNewSession.setName("Menu New Session");
		gPrevLookup.setName("Menu Previous Lookup");
		gNextLookup.setName("Menu Next Lookup");
		gListAllCombo.setName("Menu Lookup Combo");
		gDescription.setName("Menu Vehicle Description");
		gDescription.setFont(gDescription.getFont().deriveFont(Font.BOLD));
		gDescription.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

		gMenuPanel.add(gVehicle);
		gMenuPanel.add(gLookup);
		gMenuPanel.add(gViewResults);
		gMenuPanel.add(gPrevSession);
		gMenuPanel.add(gNewSession);
		gMenuPanel.add(gPrevLookup);
		gMenuPanel.add(gListAllCombo);
		gMenuPanel.add(gNextLookup);
		// The combo keeps one width whatever the lookups' names, and the description takes the
		// room left (cut short with "..."), so the menu never grows wider than the frame.
		gListAllCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
		JButton[] lButtons = { gVehicle, gLookup, gViewResults, gPrevSession, gNewSession, gPrevLookup, gNextLookup };
		for (int i = 0; i < lButtons.length; i++) {
			lButtons[i].setMargin(new Insets(2, 6, 2, 6));
		}
		gDescription.setPreferredSize(new Dimension(50, gDescription.getPreferredSize().height));
		JPanel lMenuBar = new JPanel(new BorderLayout());
		lMenuBar.add(gMenuPanel, BorderLayout.WEST);
		lMenuBar.add(gDescription, BorderLayout.CENTER);

		WHAbstractFrontEndActionListener lListener = new WHAbstractFrontEndActionListener() {
			public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
				whenMenuAction(pActionEvent.getSource());
			}
		};
		gVehicle.addActionListener(lListener);
		gLookup.addActionListener(lListener);
		gViewResults.addActionListener(lListener);
		gPrevSession.addActionListener(lListener);
		gNewSession.addActionListener(lListener);
		gPrevLookup.addActionListener(lListener);
		gNextLookup.addActionListener(lListener);
		gListAllCombo.addActionListener(lListener);

		getViewport().add(lMenuBar);
		setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		reset();
	}

	/**
	 * Runs the menu command of pSource, bracketed by the UI-process flag.
	 */
	private void whenMenuAction(Object pSource) throws Exception {
		if (pSource == gListAllCombo && !gComboListening) {
			return;
		}
		try {
			WHGlobal.setJavaUIProcess();
			if (pSource == gVehicle) {
				showVehicle();
			} else if (pSource == gLookup) {
				showLookup();
			} else if (pSource == gViewResults) {
				showViewResult();
			} else if (pSource == gPrevSession) {
				showScreen(new WHPreviousSessionGUI());
			} else if (pSource == gNewSession) {
				String lUseShoppingCart = new WHAppConfigurationManager().getParameterValue("USE SHOPPING CART");
				createNewSession(WHUtility.isNotNull(lUseShoppingCart) && lUseShoppingCart.trim().equalsIgnoreCase("Y"));
			} else if (pSource == gPrevLookup) {
				showPrevLookup();
			} else if (pSource == gNextLookup) {
				showNextLookup();
			} else if (pSource == gListAllCombo) {
				showLookupAt(gListAllCombo.getSelectedIndex());
			}
		} finally {
			WHGlobal.resetJavaUIProcess();
		}
	}

	public String getScreenName() {
		return "MENU SCREEN";
	}

	/**
	 * Back to the state of a new session: the vehicle description of the session (if any), the
	 * lookup combo, and the buttons for the screen on show.
	 */
	public void reset() throws Exception {
		WHVehicleDefinitionState lState = WHFrontEndSession.getVehicleDefinitionState();
		if (WHUtility.isNotNull(lState) && lState.getVehicleDefined()) {
			showDescription(lState.getYear() + " " + lState.getMake() + " " + lState.getModel() + " " + lState.getEngine());
		} else {
			showDescription("");
		}
		loadListAllCombo();
		enableButtonWhenUnLoad("");
		disableButtonWhenLoad(WHFrontEndSession.getCurrentScreen());
	}

	/** Shows the vehicle description on the menu. */
	public void showDescription(String pDescription) {
		gDescription.setText(WHUtility.isNull(pDescription) ? " " : pDescription);
		gDescription.setToolTipText(WHUtility.isNull(pDescription) ? null : pDescription);
	}

	/** Opens the vehicle definition screen. */
	public void showVehicle() throws Exception {
		showScreen(new WHVehicleDefinitionGUI());
	}

	/** Opens the select lookup screen. */
	public void showLookup() throws Exception {
		showScreen(new WHSelectLookup());
	}

	/**
	 * Opens the results of the current lookup; the action pane's popup buttons are enabled for the
	 * results screen first, as the session does before it.
	 */
	public void showViewResult() throws Exception {
		if (WHUtility.isNotNull(WHGlobal.getParentPane().getWhActionPane())) {
			((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).setMenuButtonsEnabled();
			((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).setColorForMenuButton();
		}
		showScreen(new WHResultsGUI());
	}

	/** Makes the lookup before the current one current and shows its results. */
	public void showPrevLookup() throws Exception {
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (WHUtility.isNotNull(lQueue)) {
			showLookupAt(lQueue.getGCurrentLookupIndex() - 1);
		}
	}

	/** Makes the lookup after the current one current and shows its results. */
	public void showNextLookup() throws Exception {
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (WHUtility.isNotNull(lQueue)) {
			showLookupAt(lQueue.getGCurrentLookupIndex() + 1);
		}
	}

	/**
	 * Makes lookup pIndex of the queue current and shows its results, when the vehicle is defined.
	 * An index outside the queue, or the current one, changes nothing.
	 */
	private void showLookupAt(int pIndex) throws Exception {
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (WHUtility.isNull(lQueue) || pIndex < 0 || pIndex >= lQueue.getGLookupStack().size()
				|| pIndex == lQueue.getGCurrentLookupIndex()) {
			return;
		}
		lQueue.setGCurrentLookupIndex(pIndex);
		WHVehicleDefinitionState lState = WHFrontEndSession.getVehicleDefinitionState();
		if (WHUtility.isNotNull(lState) && lState.getVehicleDefined()) {
			showViewResult();
		} else {
			loadListAllCombo();
		}
	}

	/**
	 * Fills the combo with the display names of the queued lookups and selects the current one.
	 */
	public void loadListAllCombo() throws Exception {
		gComboListening = false;
		try {
			gListAllCombo.removeAllItems();
			WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
			if (WHUtility.isNotNull(lQueue) && WHUtility.isNotNull(lQueue.getGLookupStack())) {
				Vector lStack = lQueue.getGLookupStack();
				for (int i = 0; i < lStack.size(); i++) {
					WHLookup lWHLookup = (WHLookup) lStack.get(i);
					gListAllCombo.addItem((i + 1) + " " + WHUtility.getEmptyIfNull(lWHLookup.getDisplayName()));
				}
				if (lQueue.getGCurrentLookupIndex() >= 0 && lQueue.getGCurrentLookupIndex() < lStack.size()) {
					gListAllCombo.setSelectedIndex(lQueue.getGCurrentLookupIndex());
				}
			}
		} finally {
			gComboListening = true;
		}
		enableDisableButtons();
	}

	/**
	 * Previous / next lookup and the combo follow the queue: previous needs a lookup before the
	 * current one, next one after it.
	 */
	public void enableDisableButtons() throws Exception {
		int lSize = 0;
		int lIndex = 0;
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (WHUtility.isNotNull(lQueue) && WHUtility.isNotNull(lQueue.getGLookupStack())) {
			lSize = lQueue.getGLookupStack().size();
			lIndex = lQueue.getGCurrentLookupIndex();
		}
		setButtonEnabled(gPrevLookup, lIndex > 0 && lSize > 0);
		setButtonEnabled(gNextLookup, lIndex < lSize - 1);
		gListAllCombo.setEnabled(lSize > 0);
	}

	/**
	 * The screen pScreenName is being left: its button is enabled again.
	 */
	public void enableButtonWhenUnLoad(String pScreenName) throws Exception {
		JButton[] lButtons = { gVehicle, gLookup, gViewResults, gPrevSession };
		for (int i = 0; i < lButtons.length; i++) {
			if (WHUtility.isNull(pScreenName) || lButtons[i] == getScreenButton(pScreenName)) {
				setButtonEnabled(lButtons[i], true);
			}
		}
	}

	/**
	 * The screen pScreenName is on show: its button is disabled in the primary colour.
	 */
	public void disableButtonWhenLoad(String pScreenName) throws Exception {
		JButton lButton = getScreenButton(pScreenName);
		if (lButton != null) {
			lButton.setEnabled(false);
			setPrimaryorSecondaryColor(lButton, getScreenName(), WHCosmeticType.PRIMARY);
		}
	}

	/** The menu button that opens the screen named pScreenName (its setMyName), or null. */
	private JButton getScreenButton(String pScreenName) {
		if (WHUtility.isNull(pScreenName)) {
			return null;
		}
		if (pScreenName.equalsIgnoreCase("VEHICLE DEFINITION")) {
			return gVehicle;
		} else if (pScreenName.equalsIgnoreCase("SELECT LOOKUP")) {
			return gLookup;
		} else if (pScreenName.equalsIgnoreCase("RESULT SCREEN")) {
			return gViewResults;
		} else if (pScreenName.equalsIgnoreCase("PREVIOUS SESSION")) {
			return gPrevSession;
		}
		return null;
	}

	private void setButtonEnabled(JButton pButton, boolean pEnabled) throws Exception {
		pButton.setEnabled(pEnabled);
		setPrimaryorSecondaryColor(pButton, getScreenName(), pEnabled ? WHCosmeticType.SECONDARY : WHCosmeticType.TERINARY);
	}

	/**
	 * Ends the session and starts a new one when the shopping cart allows it
	 * (WHFrontEndSession.whenNewSession).
	 *
	 * @param pIsUseShoppingCart whether the items of the cart are to be transferred to the POS
	 */
	public void createNewSession(boolean pIsUseShoppingCart) throws Exception {
		if (WHFrontEndSession.whenNewSession(pIsUseShoppingCart)) {
			WHFrontEndSession.newSession();
		}
	}

	/**
	 * Gives pComponent the cosmetic of its name on pScreenName for the given type.
	 */
	public void setPrimaryorSecondaryColor(JComponent pComponent, String pScreenName, WHCosmeticType pPrimaryorSecondaryorTertiary) throws Exception {
		if (WHUtility.isNull(WHStaticData.getWhCosmeticManager())) {
			return;
		}
		gPrimaryColorForScreen = WHStaticData.getWhCosmeticManager().getAllCosmeticForScreen(pScreenName, WHCosmeticType.PRIMARY);
		gSecondaryColorForScreen = WHStaticData.getWhCosmeticManager().getAllCosmeticForScreen(pScreenName, WHCosmeticType.SECONDARY);
		gThirdColorForScreen = WHStaticData.getWhCosmeticManager().getAllCosmeticForScreen(pScreenName, WHCosmeticType.TERINARY);
		HashMap lColors = gSecondaryColorForScreen;
		if (pPrimaryorSecondaryorTertiary == WHCosmeticType.PRIMARY) {
			lColors = gPrimaryColorForScreen;
		} else if (pPrimaryorSecondaryorTertiary == WHCosmeticType.TERINARY) {
			lColors = gThirdColorForScreen;
		}
		if (lColors == null || !lColors.containsKey(pComponent.getName())) {
			return;
		}
		WHCosmeticDTO lWHCosmeticDTO = (WHCosmeticDTO) lColors.get(pComponent.getName());
		if (lWHCosmeticDTO == null) {
			return;
		}
		if (WHUtility.isNotNull(lWHCosmeticDTO.getBgColor())) {
			pComponent.setBackground(lWHCosmeticDTO.getBgColor());
		}
		if (WHUtility.isNotNull(lWHCosmeticDTO.getFgColor())) {
			pComponent.setForeground(lWHCosmeticDTO.getFgColor());
		}
		if (WHUtility.isNotNull(lWHCosmeticDTO.getFontName()) && lWHCosmeticDTO.getFontSize() > 0) {
			int lStyle = Font.PLAIN;
			String lStyleName = WHUtility.getEmptyIfNull(lWHCosmeticDTO.getFontStyle()).trim();
			if (lStyleName.equalsIgnoreCase("bold")) {
				lStyle = Font.BOLD;
			} else if (lStyleName.equalsIgnoreCase("italic")) {
				lStyle = Font.ITALIC;
			}
			pComponent.setFont(new Font(lWHCosmeticDTO.getFontName(), lStyle, lWHCosmeticDTO.getFontSize()));
		}
	}

	/**
	 * Puts pNewPane in the content area in place of the screen on show, the way the session loads
	 * its screens: the old screen must agree to unload, the new one to load.
	 */
	private void showScreen(WHChildPane pNewPane) throws Exception {
		WHChildPane lCurrentPane = WHGlobal.getParentPane().getWhContentPane();
		if (WHUtility.isNotNull(lCurrentPane)) {
			if (!lCurrentPane.whenUnLoad()) {
				return;
			}
			lCurrentPane.setVisible(false);
		}
		pNewPane.setVisible(false);
		WHGlobal.getParentPane().setWhContentPane(pNewPane);
		pNewPane.setBounds(WHGlobal.getParentPane().getRectContentPane());
		if (WHUtility.isNotNull(lCurrentPane)) {
			WHGlobal.getParentPane().getContentPane().remove(lCurrentPane);
		}
		WHGlobal.getParentPane().getContentPane().add(pNewPane, "Center");
		if (pNewPane.whenLoad()) {
			pNewPane.setMyName();
			pNewPane.setInitialFocusComponent();
			pNewPane.setVisible(true);
			WHGlobal.getParentPane().getContentPane().validate();
			enableButtonWhenUnLoad(WHFrontEndSession.getCurrentScreen());
			WHFrontEndSession.addScreenStack(pNewPane.getMyName());
			disableButtonWhenLoad(WHFrontEndSession.getCurrentScreen());
			loadListAllCombo();
		} else {
			WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.menu.WHMenuGUI",
					"The screen did not load; the screen before stays");
			// setWhContentPane takes the new screen off the frame again.
			WHGlobal.getParentPane().setWhContentPane(lCurrentPane);
			if (WHUtility.isNotNull(lCurrentPane)) {
				WHGlobal.getParentPane().getContentPane().add(lCurrentPane, "Center");
				lCurrentPane.setVisible(true);
			}
			WHGlobal.getParentPane().getContentPane().validate();
		}
	}

	public boolean whenLoad() throws Exception {
		reset();
		return true;
	}

	public boolean whenUnLoad() throws Exception {
		return true;
	}

	public void setMyName() throws Exception {
		myName = "MENU";
	}

	public void setInitialFocusComponent() throws Exception {
		setFocusComponent(gLookup);
	}
}
