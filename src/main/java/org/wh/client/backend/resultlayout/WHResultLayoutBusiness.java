package org.wh.client.backend.resultlayout;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHRequestDTO;

/**
 * The business of the result layout screen: the table it works on (the one chosen in the menu),
 * loading the three layout views through their businesses, and Preview, Save and Cancel for the
 * tab shown. A default table (wh_dflt...) is shown but not saved.
 */
public class WHResultLayoutBusiness extends WHClientBaseBusiness {

	private static final int FORMULA_PRICE = 0;

	private static final int LOCAL_INFORMATION = 1;

	private WHResultLayoutGUI gResultLayoutGUI = null;

	private Vector gTableNames = new Vector();

	private WHFormulaPriceScreenBusiness gFormulaPriceBusiness = null;

	private WHLocalInformationScreenBusiness gLocalInformationBusiness = null;

	private WHSellLineScreenBusiness gSellLineBusiness = null;

	public WHResultLayoutBusiness(WHResultLayoutGUI pResultLayoutGUI) {
		gResultLayoutGUI = pResultLayoutGUI;
	}

	/**
	 * Loads the layouts of the table chosen in the back-end menu into the three views, their
	 * Field1 to Field5 named as the integration names them. False when no table is chosen.
	 */
	public boolean load() throws Exception {
		Object lDisplayName = ((WHBackEndMenuGUI) WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName
				.getSelectedItem();
		String lTableName = lDisplayName == null ? null : WHBackEndSession.getInstance().getTableName(
				lDisplayName.toString(), "INTERFACE");
		if (lTableName == null) {
			JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), "Please choose a table.", "Result Layouts",
					JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		gTableNames = new Vector();
		gTableNames.add(lTableName);
		Vector lPartInformation = getPartInformation(lTableName);
		gFormulaPriceBusiness = new WHFormulaPriceScreenBusiness(gResultLayoutGUI.getFormulaPriceView());
		gLocalInformationBusiness = new WHLocalInformationScreenBusiness(gResultLayoutGUI.getLocalInformationView());
		gSellLineBusiness = new WHSellLineScreenBusiness(gResultLayoutGUI.getSellLineView());
		gResultLayoutGUI.getFormulaPriceView().whenLoad(gFormulaPriceBusiness, gTableNames, lPartInformation);
		gResultLayoutGUI.getLocalInformationView().whenLoad(gLocalInformationBusiness, gTableNames, lPartInformation);
		gResultLayoutGUI.getSellLineView().whenLoad(gSellLineBusiness, gTableNames, lPartInformation);
		gResultLayoutGUI.getTitleLabel().setText("Result Layouts - " + lDisplayName);
		gResultLayoutGUI.getSaveButton().setEnabled(!isDefaultTable());
		gResultLayoutGUI.getCancelButton().setEnabled(!isDefaultTable());
		return true;
	}

	/**
	 * The part information rows of the integration messages of table pTableName
	 * (WHPartInformationDTO), which name Field1 to Field5; null when there are none.
	 */
	public Vector getPartInformation(String pTableName) throws Exception {
		HashMap lParameter = new HashMap();
		lParameter.put("table_names", pTableName);
		WHRequestDTO lRequestDTO = new WHRequestDTO();
		lRequestDTO.setBusinessClassName("org.wh.server.backend.integrationmessages.WHIntegrationMessagesBusiness");
		lRequestDTO.setBusinessMethodName("getValuesForIntegrationMsg_From_JX1_04");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lRequestDTO);
		return lResponse == null ? null : (Vector) lResponse.get("LocalInformationResult");
	}

	/** Shows the example line of the tab pTab. */
	public void preview(int pTab) {
		if (pTab == FORMULA_PRICE) {
			gFormulaPriceBusiness.preview();
		} else if (pTab == LOCAL_INFORMATION) {
			gLocalInformationBusiness.preview();
		} else {
			gSellLineBusiness.preview();
		}
	}

	/**
	 * Checks the layout of tab pTab and saves what changed. False when a check fails (the field
	 * at fault has the focus).
	 */
	public boolean save(int pTab) throws Exception {
		boolean lChanged = false;
		if (pTab == FORMULA_PRICE) {
			if (!gFormulaPriceBusiness.validateColumnWidth() || !gFormulaPriceBusiness.validateOrder()) {
				return false;
			}
			lChanged = gFormulaPriceBusiness.check();
			if (lChanged) {
				gFormulaPriceBusiness.updateFormulaPrice(gTableNames);
			}
		} else if (pTab == LOCAL_INFORMATION) {
			if (!gLocalInformationBusiness.validateColumnWidth() || !gLocalInformationBusiness.validateOrder()) {
				return false;
			}
			lChanged = gLocalInformationBusiness.check();
			if (lChanged) {
				gLocalInformationBusiness.updateLocalInformation(gTableNames);
			}
		} else {
			if (!gSellLineBusiness.mandatoryCheck() || !gSellLineBusiness.validateColumnWidth()
					|| !gSellLineBusiness.validateOrder()) {
				return false;
			}
			lChanged = gSellLineBusiness.check();
			if (lChanged) {
				gSellLineBusiness.updateSellLine(gTableNames);
			}
		}
		if (!lChanged) {
			JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), "No Changes to Save!", "No Changes",
					JOptionPane.INFORMATION_MESSAGE);
		}
		return true;
	}

	/** Shows the layout of tab pTab as loaded or last saved. */
	public void cancel(int pTab) {
		if (pTab == FORMULA_PRICE) {
			gFormulaPriceBusiness.cancel();
		} else if (pTab == LOCAL_INFORMATION) {
			gLocalInformationBusiness.cancel();
		} else {
			gSellLineBusiness.cancel();
		}
	}

	/** Back to the back end's main screen. */
	public void exit() throws Exception {
		WHBackEndSession.getInstance().showMainScreen();
	}

	/**
	 * Where a layout was changed, asks whether to save: Yes saves each changed one (false when one
	 * fails its checks), No gives them up, Cancel stays.
	 */
	public boolean validateBeforeLeaving() throws Exception {
		if (gFormulaPriceBusiness == null || isDefaultTable()) {
			return true;
		}
		boolean[] lChanged = { gFormulaPriceBusiness.check(), gLocalInformationBusiness.check(),
				gSellLineBusiness.check() };
		if (!lChanged[0] && !lChanged[1] && !lChanged[2]) {
			return true;
		}
		int lAnswer = JOptionPane.showConfirmDialog(WHBackEndGlobal.getParentPane(), "Do you want to save changes?",
				"Result Layouts", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (lAnswer == JOptionPane.NO_OPTION) {
			return true;
		} else if (lAnswer != JOptionPane.YES_OPTION) {
			return false;
		}
		for (int i = 0; i < lChanged.length; i++) {
			if (lChanged[i]) {
				gResultLayoutGUI.getTabbedPane().setSelectedIndex(i);
				if (!save(i)) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean isDefaultTable() {
		return gTableNames.isEmpty() || gTableNames.get(0).toString().startsWith("wh_dflt");
	}
}
