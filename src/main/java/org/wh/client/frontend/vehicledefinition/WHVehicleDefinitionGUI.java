package org.wh.client.frontend.vehicledefinition;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHClientCache;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHVehicleDTO;
import org.wh.common.util.WHUtility;

/**
 * The vehicle definition screen: year, make, model and engine, each a text field over a list.
 * The lists come from the client caches (the year / make / model / engine tree, and the
 * location's makes); typing in a field narrows its list to the entries that start with the text.
 * Choosing an entry (Enter, or a click in the list) fills the next list. Choosing the engine asks
 * the server for the vehicle id; once the vehicle is found it becomes the session's vehicle, its
 * description is shown in the menu and the session moves on to the next screen. An incomplete
 * choice stays on this screen.
 */
public class WHVehicleDefinitionGUI extends WHChildPane {

	private static final String LOGGER_NAME = "org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI";

	private static final int YEAR = 0;

	private static final int MAKE = 1;

	private static final int MODEL = 2;

	private static final int ENGINE = 3;

	private static final String[] TITLES = { "Year", "Make", "Model", "Engine" };

	/** The text field of each level, in the order year, make, model, engine. */
	public JTextField[] gFields = null;

	/** The list of each level, showing the entries that match its field. */
	public JList[] gLists = null;

	/** All entries of each level for the levels chosen above it. */
	private Vector[] gValues = null;

	/** The chosen entry of each level, null while not chosen. */
	private String[] gSelected = null;

	/** Make name to make id, from the location's makes. */
	private HashMap gMakeIds = null;

	/** Set while the screen changes a field itself, so the change does not count as typing. */
	private boolean gUpdating = false;

	private JPanel gMainPanel = null;

	public WHVehicleDefinitionGUI() {
	}

	/**
	 * Builds the four columns, fills the years and takes over the session's vehicle as far as
	 * the caches still hold it.
	 */
	public boolean whenLoad() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside whenLoad Method");
		gFields = new JTextField[4];
		gLists = new JList[4];
		gValues = new Vector[4];
		gSelected = new String[4];
		gMakeIds = new HashMap();
		gMainPanel = new JPanel(new GridLayout(1, 4, 10, 0));
		gMainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		for (int lLevel = YEAR; lLevel <= ENGINE; lLevel++) {
			gValues[lLevel] = new Vector();
			gFields[lLevel] = new JTextField();
			gFields[lLevel].setName(TITLES[lLevel]);
			gLists[lLevel] = new JList(new DefaultListModel());
			gLists[lLevel].setName(TITLES[lLevel]);
			gLists[lLevel].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// an empty list asks 256 pixels: four of them would overflow the frame
			gLists[lLevel].setFixedCellWidth(200);
			addListeners(lLevel);
			JPanel lColumn = new JPanel(new BorderLayout(0, 5));
			JPanel lTop = new JPanel(new BorderLayout());
			lTop.add(new JLabel(TITLES[lLevel]), BorderLayout.NORTH);
			lTop.add(gFields[lLevel], BorderLayout.SOUTH);
			lColumn.add(lTop, BorderLayout.NORTH);
			lColumn.add(new JScrollPane(gLists[lLevel]), BorderLayout.CENTER);
			gMainPanel.add(lColumn);
		}
		getViewport().add(gMainPanel);

		Vector lDbMakes = WHClientCache.getDbMakesCache();
		for (int i = 0; lDbMakes != null && i < lDbMakes.size(); i++) {
			String[] lMake = (String[]) lDbMakes.get(i);
			gMakeIds.put(lMake[1], lMake[0]);
		}
		loadLevel(YEAR);
		showSessionVehicle();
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
		gValues = null;
		gSelected = null;
		gMakeIds = null;
		return true;
	}

	public void setMyName() {
		myName = "VEHICLE DEFINITION";
	}

	/** The field of the first level not yet chosen. */
	public void setInitialFocusComponent() {
		int lLevel = YEAR;
		while (lLevel < ENGINE && gSelected[lLevel] != null) {
			lLevel++;
		}
		gFields[lLevel].requestFocusInWindow();
	}

	/**
	 * Chooses pValue on pLevel: the field shows it and the next level's list is filled; on the
	 * engine level the vehicle is defined. A value that is not in the level's entries is refused.
	 */
	public boolean choose(int pLevel, String pValue) throws Exception {
		if (pValue == null || !gValues[pLevel].contains(pValue)) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		gSelected[pLevel] = pValue;
		setFieldText(pLevel, pValue);
		if (pLevel < ENGINE) {
			loadLevel(pLevel + 1);
			gFields[pLevel + 1].requestFocusInWindow();
			return true;
		}
		return defineVehicle();
	}

	/**
	 * Asks the server for the vehicle id of the chosen year, make, model and engine. A found
	 * vehicle goes into the session's vehicle state (the lookups' results are reset for it), its
	 * description is shown and the session moves on. Returns whether the vehicle was defined.
	 */
	private boolean defineVehicle() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside defineVehicle Method");
		for (int lLevel = YEAR; lLevel <= ENGINE; lLevel++) {
			if (gSelected[lLevel] == null) {
				return false;
			}
		}
		// same positional input as the sell line's vehicle definition: year, make id, make, model
		// id, model, engine id, engine, car or truck; the server resolves the names
		Vector lInputVector = new Vector();
		lInputVector.add(gSelected[YEAR]);
		lInputVector.add(WHUtility.getEmptyIfNull(gMakeIds.get(gSelected[MAKE])));
		lInputVector.add(gSelected[MAKE]);
		lInputVector.add("");
		lInputVector.add(gSelected[MODEL]);
		lInputVector.add("");
		lInputVector.add(gSelected[ENGINE]);
		lInputVector.add("");
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHSellLineServerBusiness");
		lWHRequestDTO.setBusinessMethodName("getVehicleDefinition");
		lWHRequestDTO.setBusinessInputParams(lInputVector);
		lWHRequestDTO.setDbConnectionRequired(false);
		lWHRequestDTO.setCallBackRequired(false);
		HashMap lReply = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);

		WHVehicleDTO lWHVehicleDTO = null;
		if (lReply != null && lReply.containsKey("outputData")) {
			Vector lResultVector = (Vector) lReply.get("outputData");
			if (lResultVector != null && lResultVector.size() > 0) {
				lWHVehicleDTO = (WHVehicleDTO) lResultVector.get(0);
			}
		} else if (lReply != null && lReply.containsKey("error")) {
			Object lError = lReply.get("error");
			if (lError instanceof Vector && !((Vector) lError).isEmpty()) {
				lError = ((Vector) lError).get(0);
			}
			WHOptionPane.showMessageDialog(lError instanceof WHErrorDTO ? ((WHErrorDTO) lError).getErrorMsg() : String.valueOf(lError),
					"Vehicle Definition", JOptionPane.ERROR_MESSAGE, gFields[ENGINE]);
			return false;
		}
		if (lWHVehicleDTO == null || WHUtility.isNull(lWHVehicleDTO.getgVID())) {
			WHOptionPane.showMessageDialog("The vehicle " + gSelected[YEAR] + " " + gSelected[MAKE] + " " + gSelected[MODEL] + " "
					+ gSelected[ENGINE] + " is not in the catalog.", "Vehicle Definition", JOptionPane.ERROR_MESSAGE, gFields[ENGINE]);
			return false;
		}

		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
		if (lWHVehicleDefinitionState == null) {
			lWHVehicleDefinitionState = new WHVehicleDefinitionState();
		}
		boolean lVehicleChanged = WHUtility.isNotEqual(lWHVehicleDefinitionState.getVidCode(), lWHVehicleDTO.getgVID());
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

		// results already fetched belong to the previous vehicle
		if (lVehicleChanged && WHFrontEndSession.getLookupQueue() != null) {
			WHFrontEndSession.resetResultState();
		}
		if (WHGlobal.getParentPane() != null) {
			((WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).showDescription(lWHVehicleDefinitionState.getYear() + " "
					+ lWHVehicleDefinitionState.getMake() + " " + lWHVehicleDefinitionState.getModel() + " "
					+ lWHVehicleDefinitionState.getEngine());
		}
		WHFrontEndSession.screenNavigation();
		return true;
	}

	/** Fills pLevel's entries from the levels chosen above it and clears it and the levels below. */
	private void loadLevel(int pLevel) throws Exception {
		for (int lLevel = pLevel; lLevel <= ENGINE; lLevel++) {
			gSelected[lLevel] = null;
			gValues[lLevel] = new Vector();
			setFieldText(lLevel, "");
		}
		gValues[pLevel] = entries(pLevel);
		for (int lLevel = pLevel; lLevel <= ENGINE; lLevel++) {
			narrow(lLevel);
		}
	}

	/** The entries of pLevel under the chosen upper levels, in display order. */
	private Vector entries(int pLevel) throws Exception {
		HashMap lVehicleCache = WHClientCache.getVechileCache();
		List lEntries = new ArrayList();
		if (pLevel == YEAR) {
			lEntries.addAll(lVehicleCache.keySet());
			// newest year first
			Collections.sort(lEntries, new Comparator() {
				public int compare(Object pFirst, Object pSecond) {
					return pSecond.toString().compareTo(pFirst.toString());
				}
			});
			return new Vector(lEntries);
		}
		HashMap lMakes = (HashMap) lVehicleCache.get(gSelected[YEAR]);
		if (lMakes == null) {
			return new Vector();
		}
		if (pLevel == MAKE) {
			// the location's makes, in their order unless MAKES IN ALPHA ORDER is Y
			Vector lDbMakes = WHClientCache.getDbMakesCache();
			if (lDbMakes == null || lDbMakes.isEmpty()) {
				lEntries.addAll(lMakes.keySet());
				Collections.sort(lEntries);
			} else {
				for (int i = 0; i < lDbMakes.size(); i++) {
					String lMake = ((String[]) lDbMakes.get(i))[1];
					if (lMakes.containsKey(lMake) && !lEntries.contains(lMake)) {
						lEntries.add(lMake);
					}
				}
				if ("Y".equalsIgnoreCase(new WHAppConfigurationManager().getParameterValue("MAKES IN ALPHA ORDER"))) {
					Collections.sort(lEntries);
				}
			}
			return new Vector(lEntries);
		}
		HashMap lModels = (HashMap) lMakes.get(gSelected[MAKE]);
		if (lModels == null) {
			return new Vector();
		}
		if (pLevel == MODEL) {
			lEntries.addAll(lModels.keySet());
		} else {
			Vector lEngines = (Vector) lModels.get(gSelected[MODEL]);
			if (lEngines != null) {
				lEntries.addAll(lEngines);
			}
		}
		Collections.sort(lEntries);
		return new Vector(lEntries);
	}

	/** Shows in pLevel's list the entries starting with its field's text, ignoring case. */
	private void narrow(int pLevel) {
		String lText = gFields[pLevel].getText().trim().toUpperCase();
		DefaultListModel lModel = (DefaultListModel) gLists[pLevel].getModel();
		lModel.clear();
		for (int i = 0; i < gValues[pLevel].size(); i++) {
			String lValue = (String) gValues[pLevel].get(i);
			if (lValue.toUpperCase().startsWith(lText)) {
				lModel.addElement(lValue);
			}
		}
		if (lModel.size() > 0) {
			gLists[pLevel].setSelectedIndex(0);
		}
	}

	/**
	 * Enter in a field: the entry equal to its text, else the selected entry of its list, else
	 * the only entry left. With none of these the choice is incomplete and nothing happens.
	 */
	private void whenFieldEntered(int pLevel) throws Exception {
		String lText = gFields[pLevel].getText().trim();
		DefaultListModel lModel = (DefaultListModel) gLists[pLevel].getModel();
		String lValue = null;
		for (int i = 0; i < lModel.size() && lValue == null; i++) {
			if (((String) lModel.get(i)).equalsIgnoreCase(lText)) {
				lValue = (String) lModel.get(i);
			}
		}
		if (lValue == null && lText.length() > 0) {
			lValue = (String) gLists[pLevel].getSelectedValue();
		}
		if (lValue == null && lModel.size() == 1) {
			lValue = (String) lModel.get(0);
		}
		choose(pLevel, lValue);
	}

	/** Typing in a field undoes the choice of its level and of the levels below, and narrows. */
	private void whenFieldTyped(int pLevel) {
		if (gUpdating) {
			return;
		}
		if (gSelected[pLevel] != null) {
			gSelected[pLevel] = null;
			for (int lLevel = pLevel + 1; lLevel <= ENGINE; lLevel++) {
				gSelected[lLevel] = null;
				gValues[lLevel] = new Vector();
				setFieldText(lLevel, "");
				narrow(lLevel);
			}
		}
		narrow(pLevel);
	}

	/** Takes over the session's year, make, model and engine while they are in the lists. */
	private void showSessionVehicle() throws Exception {
		WHVehicleDefinitionState lState = WHFrontEndSession.getVehicleDefinitionState();
		if (lState == null) {
			return;
		}
		String[] lValues = { String.valueOf(lState.getYear()), lState.getMake(), lState.getModel(), lState.getEngine() };
		for (int lLevel = YEAR; lLevel < ENGINE; lLevel++) {
			if (!gValues[lLevel].contains(lValues[lLevel])) {
				return;
			}
			gSelected[lLevel] = lValues[lLevel];
			setFieldText(lLevel, lValues[lLevel]);
			loadLevel(lLevel + 1);
		}
		// the engine is marked in its list, not chosen (choosing it would define the vehicle
		// again); its field stays empty, so typing and Enter choose as on an empty screen
		if (gValues[ENGINE].contains(lValues[ENGINE])) {
			gLists[ENGINE].setSelectedValue(lValues[ENGINE], true);
		}
	}

	private void setFieldText(int pLevel, String pText) {
		gUpdating = true;
		gFields[pLevel].setText(pText);
		gUpdating = false;
	}

	private void addListeners(final int pLevel) {
		gFields[pLevel].getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent pEvent) {
				whenFieldTyped(pLevel);
			}

			public void removeUpdate(DocumentEvent pEvent) {
				whenFieldTyped(pLevel);
			}

			public void changedUpdate(DocumentEvent pEvent) {
			}
		});
		gFields[pLevel].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent pEvent) {
				try {
					whenFieldEntered(pLevel);
				} catch (Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError(LOGGER_NAME, pException);
				}
			}
		});
		gFields[pLevel].addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent pEvent) {
				if (pEvent.getKeyCode() == KeyEvent.VK_DOWN && gLists[pLevel].getModel().getSize() > 0) {
					gLists[pLevel].requestFocusInWindow();
				}
			}
		});
		gLists[pLevel].addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent pEvent) {
				if (pEvent.getKeyCode() == KeyEvent.VK_ENTER) {
					chooseFromList(pLevel);
				}
			}
		});
		gLists[pLevel].addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent pEvent) {
				chooseFromList(pLevel);
			}
		});
	}

	private void chooseFromList(int pLevel) {
		try {
			choose(pLevel, (String) gLists[pLevel].getSelectedValue());
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(LOGGER_NAME, pException);
		}
	}
}
