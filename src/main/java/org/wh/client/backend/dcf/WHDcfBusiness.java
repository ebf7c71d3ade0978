package org.wh.client.backend.dcf;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.components.WHBaseTable;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHJX14DcfListConfigurationDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHDcfConstants;
import org.wh.common.util.WHUtility;

/**
 * The business of the DCF screen itself: its suppliers, what the DCF map holds for the supplier
 * chosen, opening a tab at its first level, and the messages the DCF screens show.
 */
public class WHDcfBusiness extends WHClientBaseBusiness implements WHDcfConstants {

	private static final String TITLE = "DCF";

	private WHDcfGUI gDcfGUI = null;

	public WHDcfBusiness(WHDcfGUI pDcfGUI) {
		gDcfGUI = pDcfGUI;
	}

	/** The suppliers (WHJX14DcfListConfigurationDTO) whose product lines this location sets up. */
	public Vector getDcfListConfiguration() throws Exception {
		HashMap inputParam = new HashMap();
		inputParam.put("LOCATION_ID", getLocationId());
		WHRequestDTO requestDTO = new WHRequestDTO();
		requestDTO.setBusinessClassName("org.wh.server.backend.dcf.WHDcfBusiness");
		requestDTO.setBusinessMethodName("getDcfListConfiguration");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);
		HashMap response = WHRemotingCommunicator.getInstance().invoke(requestDTO);
		if (response.containsKey("ERROR")) {
			showMessageDialog(((WHErrorDTO) response.get("ERROR")).getErrorMsg(), JOptionPane.ERROR_MESSAGE);
		} else if (response.get("PRODUCT_LINE") != null) {
			return (Vector) response.get("PRODUCT_LINE");
		}
		return new Vector();
	}

	/** Starts the DCF map afresh for supplier pSupplier (a WHJX14DcfListConfigurationDTO). */
	public void setSupplier(Object pSupplier) {
		WHJX14DcfListConfigurationDTO lSupplier = (WHJX14DcfListConfigurationDTO) pSupplier;
		gDcfGUI.getDcfMap().clear();
		gDcfGUI.getDcfMap().put("SUPPLIER_DTO", lSupplier);
		gDcfGUI.getDcfMap().put("SUPPLIER_ID", lSupplier.getSupplier_id());
		gDcfGUI.getDcfMap().put("SUPPLIER$PRODUCT_LINE_DCF$TABLE", lSupplier.getTable_name());
		gDcfGUI.getDcfMap().put("LOCATION_ID", getLocationId());
		gDcfGUI.getDcfMap().put("CREATED LOCATION ID", lSupplier.getCreated_by_location_id());
	}

	/**
	 * Opens tab pIndex at its first level: the supplier's product lines (tab 0) or its groups (tab
	 * 1). The levels the other tab chose are dropped from the map.
	 */
	public void initializeTab(int pIndex) throws Exception {
		gDcfGUI.getDcfMap().remove("PRODUCT_LINE_NAME");
		gDcfGUI.getDcfMap().remove("SUPPLIER_GROUP_DTO");
		gDcfGUI.getDcfMap().remove("SUPPLIER_SUB_GROUP_DTO");
		gDcfGUI.getDcfMap().remove("SUPPLIER_PART_TYPES_DTO");
		if (pIndex == 0) {
			gDcfGUI.getSupplierProductLineGUI().getLSupplierProductLineBusiness().showProductLines();
		} else {
			WHDcfSupplierPartGroupGUI lPartGroupGUI = gDcfGUI.getSupplierPartGroupGUI();
			lPartGroupGUI.setSupplierTitle(((WHJX14DcfListConfigurationDTO) gDcfGUI.getDcfMap().get("SUPPLIER_DTO"))
					.getProductConfiguration());
			lPartGroupGUI.initializeOnScreenType("SUPPLIER_GROUPS");
			lPartGroupGUI.getLSupplierPartGroupBusiness().populatePartGroup();
			gDcfGUI.getWHDcfChangeListener().setPreferredSize();
		}
	}

	/**
	 * Ends the edit of tab pIndex and, where rows were changed, asks whether to save them. False
	 * when the user cancels or the edit or the save fails: the tab is to stay.
	 */
	public boolean validateBeforeLeaving(int pIndex) throws Exception {
		try {
			if (pIndex == 0) {
				WHDcfSupplierProductLineGUI lProductLineGUI = gDcfGUI.getSupplierProductLineGUI();
				lProductLineGUI.getsupplier_table().stopCellEditing();
				lProductLineGUI.getLSupplierProductLineBusiness().doValidationsBeforeExit(
						lProductLineGUI.getsupplier_tableModel().getFilteredRowValuesForDCF());
			} else {
				WHDcfSupplierPartGroupGUI lPartGroupGUI = gDcfGUI.getSupplierPartGroupGUI();
				lPartGroupGUI.getProductLine$supplier_table().stopCellEditing();
				lPartGroupGUI.getLSupplierPartGroupBusiness().doValidationsBeforeExit(
						lPartGroupGUI.getProductLine$supplier_tableModel().getFilteredRowValuesForDCF());
			}
		} catch (WHDcfFailureException pFailure) {
			return false;
		}
		return true;
	}

	/** The back end's location: the one of its settings when the start set none. */
	private String getLocationId() {
		return WHUtility.convertIfNull(WHBackEndGlobal.getLocationId(), WHClientEnvProperties.getLocationId());
	}

	public void showMessageDialog(String pMessage, int pMessageType) {
		JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), pMessage, TITLE, pMessageType);
	}

	public int showConfirmDialog(String pMessage, int pOptionType, int pMessageType) {
		return JOptionPane.showConfirmDialog(WHBackEndGlobal.getParentPane(), pMessage, TITLE, pOptionType,
				pMessageType);
	}

	public void showErrorAlert(String pMessage) {
		showMessageDialog(pMessage, JOptionPane.ERROR_MESSAGE);
	}

	/** The row chosen is a blank one. */
	public void showNoRecordAlert() {
		showMessageDialog("There is no record to display.", JOptionPane.ERROR_MESSAGE);
	}

	public void showNoProductLineExistAlert(String pMessage) {
		showMessageDialog(pMessage, JOptionPane.INFORMATION_MESSAGE);
	}

	/** Selects the cell pRow, pColumn of pTable (when it has that row) and gives the table focus. */
	public void focusToSelectedCell(WHBaseTable pTable, int pRow, int pColumn) {
		if (pRow < pTable.getRowCount() && pColumn < pTable.getColumnCount()) {
			pTable.changeSelection(pRow, pColumn, false, false);
		}
		pTable.requestFocus();
	}
}
