package org.wh.client.frontend.previoussession;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;

/**
 * The previous session screen: lists the sessions stored on the server, newest first, and
 * restores the chosen one (Restore, Enter or a double click): its vehicle and lookups become the
 * session's and the session moves on to the screen they call for.
 */
public class WHPreviousSessionGUI extends WHChildPane {

	private static final String LOGGER_NAME = "org.wh.client.frontend.previoussession.WHPreviousSessionGUI";

	/** The stored sessions: String[]{sessionId, description, stored time}. */
	private Vector gSessions = null;

	public JList gSessionList = null;

	public JButton gRestoreBtn = null;

	private JPanel gMainPanel = null;

	public WHPreviousSessionGUI() {
	}

	/** Reads the stored sessions from the server and lists them. */
	public boolean whenLoad() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside whenLoad Method");
		DefaultListModel lModel = new DefaultListModel();
		try {
			gSessions = new WHPreviousSessionBusiness().getPreviousSessions();
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(LOGGER_NAME, pException);
			WHOptionPane.showMessageDialog("The previous sessions could not be read: " + pException.getMessage(),
					"Previous Sessions", JOptionPane.ERROR_MESSAGE, null);
			gSessions = new Vector();
		}
		for (int i = 0; i < gSessions.size(); i++) {
			String[] lSession = (String[]) gSessions.get(i);
			lModel.addElement(lSession[2] + "   " + lSession[1]);
		}
		gSessionList = new JList(lModel);
		gSessionList.setName("Previous Sessions");
		gSessionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		if (lModel.size() > 0) {
			gSessionList.setSelectedIndex(0);
		}
		gRestoreBtn = new JButton("Restore");
		gRestoreBtn.setEnabled(lModel.size() > 0);

		gSessionList.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent pEvent) {
				if (pEvent.getKeyCode() == KeyEvent.VK_ENTER) {
					restoreSelected();
				}
			}
		});
		gSessionList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent pEvent) {
				if (pEvent.getClickCount() == 2) {
					restoreSelected();
				}
			}
		});
		gRestoreBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent pEvent) {
				restoreSelected();
			}
		});

		gMainPanel = new JPanel(new BorderLayout(0, 5));
		gMainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		gMainPanel.add(new JLabel(lModel.size() > 0 ? "Previous Sessions" : "No previous sessions"), BorderLayout.NORTH);
		gMainPanel.add(new JScrollPane(gSessionList), BorderLayout.CENTER);
		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		lButtonPanel.add(gRestoreBtn);
		gMainPanel.add(lButtonPanel, BorderLayout.SOUTH);
		getViewport().add(gMainPanel);
		return true;
	}

	public boolean whenUnLoad() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside whenUnLoad Method");
		this.setVisible(false);
		if (gMainPanel != null) {
			getViewport().remove(gMainPanel);
			gMainPanel.removeAll();
			gMainPanel = null;
		}
		gSessions = null;
		return true;
	}

	public void setMyName() {
		myName = "PREVIOUS SESSION";
	}

	public void setInitialFocusComponent() {
		gSessionList.requestFocusInWindow();
	}

	/**
	 * Restores the selected session; the session resets the menu to the restored vehicle and
	 * lookups, and shows the select lookup screen itself when there are no lookups. Otherwise this
	 * screen is still shown and the session moves on from here.
	 */
	public void restoreSelected() {
		int lIndex = gSessionList.getSelectedIndex();
		if (lIndex < 0 || gSessions == null || lIndex >= gSessions.size()) {
			return;
		}
		String lSessionId = ((String[]) gSessions.get(lIndex))[0];
		try {
			WHFrontEndSession.newSessionForPS(lSessionId);
			if (WHGlobal.getParentPane() != null && WHGlobal.getParentPane().getWhContentPane() == this) {
				WHFrontEndSession.screenNavigation();
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(LOGGER_NAME, pException);
			WHOptionPane.showMessageDialog("The session could not be restored: " + pException.getMessage(),
					"Previous Sessions", JOptionPane.ERROR_MESSAGE, gSessionList);
		}
	}
}
