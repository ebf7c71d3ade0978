package org.wh.client.environment.backend;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHParentPane;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHUserInfoDTO;
import org.wh.common.util.WHUtility;

/**
 * The back end's session: the screen shown in the content area, the tables the screens work on
 * (their ids, names and display names, by category such as "INTERFACE"), and the back end's user.
 */
public class WHBackEndSession {

	private static WHBackEndSession gInstance = null;

	/** Category → Vector of String[]{table id, display name, table name}, as the server sent them. */
	private HashMap gTables = new HashMap();

	private WHBackEndSession() {
	}

	public static synchronized WHBackEndSession getInstance() {
		if (gInstance == null) {
			gInstance = new WHBackEndSession();
		}
		return gInstance;
	}

	/**
	 * The user of the back end. The back end has no login: the user and role come from the
	 * settings BACKEND_USER_ID and BACKEND_ROLE_ID of the client properties file.
	 */
	public static WHUserInfoDTO getWHUserInfoDTO() {
		WHUserInfoDTO lWHUserInfoDTO = new WHUserInfoDTO();
		lWHUserInfoDTO.setUser_id(WHClientEnvProperties.getProperty("BACKEND_USER_ID"));
		lWHUserInfoDTO.setRole_id(WHClientEnvProperties.getProperty("BACKEND_ROLE_ID"));
		return lWHUserInfoDTO;
	}

	/** Back to the main screen: the welcome pane under the menu. False when the screen shown stays. */
	public boolean showMainScreen() {
		try {
			return showScreen(new WHBackEndMainScreen());
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			return false;
		}
	}

	/**
	 * Shows pScreen in the content area once the screen shown lets go (its whenUnLoad is true).
	 * False when the screen shown stays. A screen that fails to load gives way to the main screen.
	 */
	public boolean showScreen(WHChildPane pScreen) throws Exception {
		WHParentPane lParentPane = WHBackEndGlobal.getParentPane();
		WHChildPane lCurrentScreen = lParentPane.getWhContentPane();
		if (lCurrentScreen != null && !lCurrentScreen.whenUnLoad()) {
			return false;
		}
		if (lCurrentScreen != null) {
			lCurrentScreen.setVisible(false);
			lParentPane.getContentPane().remove(lCurrentScreen);
		}
		pScreen.setVisible(false);
		lParentPane.setWhContentPane(pScreen);
		pScreen.setBounds(lParentPane.getRectContentPane());
		lParentPane.getContentPane().add(pScreen, "Center");
		boolean lLoaded = false;
		try {
			lLoaded = pScreen.whenLoad();
		} finally {
			if (!lLoaded && !(pScreen instanceof WHBackEndMainScreen)) {
				lParentPane.getContentPane().remove(pScreen);
				lParentPane.setWhContentPane(null);
				showMainScreen();
			}
		}//End of finally
		if (lLoaded) {
			pScreen.setMyName();
			pScreen.setInitialFocusComponent();
			pScreen.setVisible(true);
			lParentPane.getContentPane().validate();
			lParentPane.getContentPane().repaint();
		}
		return lLoaded;
	}//End of method showScreen

	/** The display names of the tables of pCategory, in the server's order. */
	public Vector getTableDisplayNames(String pCategory) throws Exception {
		Vector lTables = getTables(pCategory);
		Vector lDisplayNames = new Vector();
		for (int i = 0; i < lTables.size(); i++) {
			lDisplayNames.add(((String[]) lTables.get(i))[1]);
		}
		return lDisplayNames;
	}

	/** The ids of the tables of pCategory shown as pDisplayName; empty when there is none. */
	public Vector getTableIds(String pDisplayName, String pCategory) throws Exception {
		Vector lTables = getTables(pCategory);
		Vector lTableIds = new Vector();
		for (int i = 0; i < lTables.size(); i++) {
			String[] lTable = (String[]) lTables.get(i);
			if (WHUtility.isEqual(lTable[1], pDisplayName)) {
				lTableIds.add(lTable[0]);
			}
		}
		return lTableIds;
	}

	/** The name of the table of pCategory shown as pDisplayName; null when there is none. */
	public String getTableName(String pDisplayName, String pCategory) throws Exception {
		Vector lTables = getTables(pCategory);
		for (int i = 0; i < lTables.size(); i++) {
			String[] lTable = (String[]) lTables.get(i);
			if (WHUtility.isEqual(lTable[1], pDisplayName)) {
				return lTable[2];
			}
		}
		return null;
	}

	/** The tables of pCategory, asked of the server once. */
	private synchronized Vector getTables(String pCategory) throws Exception {
		Vector lTables = (Vector) gTables.get(pCategory);
		if (lTables == null) {
			WHRequestDTO lWHRequestDTO = new WHRequestDTO();
			lWHRequestDTO.setBusinessClassName("org.wh.server.environment.backend.WHBackEndSessionBusiness");
			lWHRequestDTO.setBusinessMethodName("getTables");
			lWHRequestDTO.setBusinessInputParams(pCategory);
			lWHRequestDTO.setDbConnectionRequired(true);
			lWHRequestDTO.setCallBackRequired(false);
			HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
			if (lResponse.containsKey("error")) {
				throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
			}
			lTables = (Vector) lResponse.get("outputData");
			if (lTables == null) {
				lTables = new Vector();
			}
			gTables.put(pCategory, lTables);
		}
		return lTables;
	}//End of method getTables

	/** The main screen: a welcome under the menu. */
	static class WHBackEndMainScreen extends WHChildPane {

		WHBackEndMainScreen() {
			JLabel lWelcome = new JLabel("Choose a table and a screen above.", SwingConstants.CENTER);
			getViewport().add(lWelcome);
		}

		public boolean whenLoad() {
			return true;
		}

		public boolean whenUnLoad() {
			return true;
		}

		public void setMyName() {
			myName = "MAIN";
		}

		public void setInitialFocusComponent() {
		}
	}
}
