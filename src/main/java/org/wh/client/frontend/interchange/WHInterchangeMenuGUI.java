package org.wh.client.frontend.interchange;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

/**
 * The menu pane while the interchange is on: a new interchange search, the results of the part
 * chosen (enabled once a part number is chosen) and the disclaimer shown with the search.
 */
public class WHInterchangeMenuGUI extends WHChildPane {

	private static final String DISCLAIMER = "Interchange information is for reference only. Verify the application before selling.";

	public JButton gNewSearch = new JButton("New Search");

	public JButton gViewResults = new JButton("View Results");

	public JLabel gDisclaimerText = new JLabel(DISCLAIMER);

	private JPanel gMenuPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));

	public WHInterchangeMenuGUI() {
		gNewSearch.setName("Interchange New Search");
		gViewResults.setName("Interchange View Results");
		gDisclaimerText.setName("Interchange Disclaimer");
		gViewResults.setEnabled(false);
		gMenuPanel.add(gNewSearch);
		gMenuPanel.add(gViewResults);
		gMenuPanel.add(gDisclaimerText);
		WHAbstractFrontEndActionListener lListener = new WHAbstractFrontEndActionListener() {
			public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
				try {
					WHGlobal.setJavaUIProcess();
					if (pActionEvent.getSource() == gNewSearch) {
						showInterchange();
					} else if (pActionEvent.getSource() == gViewResults) {
						showViewResultForInterchange();
					}
				} finally {
					WHGlobal.resetJavaUIProcess();
				}
			}
		};
		gNewSearch.addActionListener(lListener);
		gViewResults.addActionListener(lListener);
		getViewport().add(gMenuPanel);
		setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	/**
	 * Shows a new interchange search screen with the disclaimer; the results wait for a new part
	 * number.
	 */
	public void showInterchange() throws Exception {
		if (showScreen(new WHInterchangeGUI())) {
			gDisclaimerText.setText(DISCLAIMER);
			gViewResults.setEnabled(false);
			gNewSearch.setEnabled(true);
			// The action pane's popup buttons serve the results only.
			if (WHUtility.isNotNull(WHGlobal.getParentPane().getWhActionPane())) {
				((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).reset();
			}
		}
	}

	/**
	 * Shows the results of the interchange part chosen; the action pane's popup buttons are enabled
	 * for them.
	 */
	public void showViewResultForInterchange() throws Exception {
		if (!gViewResults.isEnabled()) {
			return;
		}
		if (WHUtility.isNotNull(WHGlobal.getParentPane().getWhActionPane())) {
			((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).setMenuButtonsEnabled();
			((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).setColorForMenuButton();
		}
		if (showScreen(new WHResultsGUI())) {
			gViewResults.setEnabled(false);
		}
	}

	/**
	 * Puts pNewPane in the content area in place of the screen on show, the way the session loads
	 * its screens. Returns whether the new screen loaded.
	 */
	private boolean showScreen(WHChildPane pNewPane) throws Exception {
		WHChildPane lCurrentPane = WHGlobal.getParentPane().getWhContentPane();
		if (WHUtility.isNotNull(lCurrentPane)) {
			if (!lCurrentPane.whenUnLoad()) {
				return false;
			}
			lCurrentPane.setVisible(false);
			WHGlobal.getParentPane().getContentPane().remove(lCurrentPane);
		}
		pNewPane.setVisible(false);
		WHGlobal.getParentPane().setWhContentPane(pNewPane);
		pNewPane.setBounds(WHGlobal.getParentPane().getRectContentPane());
		WHGlobal.getParentPane().getContentPane().add(pNewPane, "Center");
		if (pNewPane.whenLoad()) {
			pNewPane.setMyName();
			pNewPane.setInitialFocusComponent();
			pNewPane.setVisible(true);
			WHGlobal.getParentPane().getContentPane().validate();
			WHFrontEndSession.addScreenStack(pNewPane.getMyName());
			return true;
		}
		// setWhContentPane takes the new screen off the frame again.
		WHGlobal.getParentPane().setWhContentPane(lCurrentPane);
		if (WHUtility.isNotNull(lCurrentPane)) {
			WHGlobal.getParentPane().getContentPane().add(lCurrentPane, "Center");
			lCurrentPane.setVisible(true);
		}
		WHGlobal.getParentPane().getContentPane().validate();
		return false;
	}

	public boolean whenLoad() throws Exception {
		return true;
	}

	public boolean whenUnLoad() throws Exception {
		return true;
	}

	public void setMyName() throws Exception {
		myName = "INTERCHANGE MENU";
	}

	public void setInitialFocusComponent() throws Exception {
		setFocusComponent(gNewSearch);
	}
}
