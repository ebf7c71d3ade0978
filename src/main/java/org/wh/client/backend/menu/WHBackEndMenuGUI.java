package org.wh.client.backend.menu;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.wh.client.backend.dcf.WHDcfGUI;
import org.wh.client.backend.integrationmessages.WHIntegrationMessagesGUI;
import org.wh.client.backend.interfacecontrol.WHInterFaceControlGUI;
import org.wh.client.backend.listener.WHAbstractBackEndActionListener;
import org.wh.client.backend.resultlayout.WHResultLayoutGUI;
import org.wh.client.components.WHBaseButton;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.guiframework.WHChildPane;

/**
 * The back end's menu: the table the screens work on (lTableName, the display names of the
 * server's interface tables) and a button for each back-end screen.
 */
public class WHBackEndMenuGUI extends WHChildPane {

	/** The display name of the table the screens work on. */
	public JComboBox lTableName = new JComboBox();

	private JPanel gMenuPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

	public WHBackEndMenuGUI() throws Exception {
		gMenuPanel.add(new JLabel("Table"));
		Vector lDisplayNames = WHBackEndSession.getInstance().getTableDisplayNames("INTERFACE");
		for (int i = 0; i < lDisplayNames.size(); i++) {
			lTableName.addItem(lDisplayNames.get(i));
		}
		gMenuPanel.add(lTableName);
		addScreenButton("Interface Control", WHInterFaceControlGUI.class);
		addScreenButton("Integration Messages", WHIntegrationMessagesGUI.class);
		// Screens of the DCF and result-layout issue
		addScreenButton("DCF", WHDcfGUI.class);
		addScreenButton("Result Layouts", WHResultLayoutGUI.class);
		getViewport().add(gMenuPanel);
	}

	/** A button that opens a new screen of pScreenClass (a WHChildPane with a no-arg constructor). */
	private void addScreenButton(String pCaption, final Class pScreenClass) {
		WHBaseButton lButton = new WHBaseButton(pCaption);
		lButton.addActionListener(new WHAbstractBackEndActionListener() {
			public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
				WHBackEndSession.getInstance().showScreen((WHChildPane) pScreenClass.newInstance());
			}
		});
		gMenuPanel.add(lButton);
	}

	public boolean whenLoad() {
		return true;
	}

	public boolean whenUnLoad() {
		return true;
	}

	public void setMyName() {
		myName = "BACKEND_MENU";
	}

	public void setInitialFocusComponent() {
		lTableName.requestFocus();
	}
}
