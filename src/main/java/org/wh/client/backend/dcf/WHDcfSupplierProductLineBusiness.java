package org.wh.client.backend.dcf;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHBaseMasterDTO;
import org.wh.common.dto.WHDcfSupplierProductLineDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHDTOConstants;
import org.wh.common.util.WHDcfConstants;
import org.wh.common.util.WHUtility;

/**
 * The business of the product line first DCF screens: the supplier's product lines, then for the
 * line chosen its groups, a group's subgroups and a subgroup's part types, each with the line's
 * primary supplier flag, rank and formulas there; and the saves of their changes. The sibling of
 * WHDcfSupplierPartGroupBusiness.
 */
public class WHDcfSupplierProductLineBusiness extends WHClientBaseBusiness implements WHDcfConstants {

	private WHDcfSupplierProductLineGUI gWHDcfSupplierProductLineGUI = null;

	/** The rows chosen on the way down: the product line, the group and the subgroup. */
	private WHDcfSupplierProductLineDTO gProductLineDTO = null;

	private WHDcfSupplierProductLineDTO gGroupDTO = null;

	private WHDcfSupplierProductLineDTO gSubGroupDTO = null;

	/** The subgroups last listed, so Edit Next Subgroup can take the next one. */
	private Vector gSubGroupRows = new Vector();

	/** The list the product lines' screen shows: ACTIVE_, ALL_ or ACTIVE$ALL_SUPPLIER_PRODUCT_LINE. */
	private String gProductLineType = "ACTIVE$ALL_SUPPLIER_PRODUCT_LINE";

	/** The formula columns (code, operator, value) of the product lines' and of the other screens. */
	private static final String[] PRODUCT_LINE_FORMULA_COLUMNS = { "3", "4", "5", "7", "8", "9", "11", "12", "13",
			"15", "16", "17" };

	private static final String[] GROUP_FORMULA_COLUMNS = { "5", "6", "7", "9", "10", "11", "13", "14", "15", "17",
			"18", "19" };

	public void setWHDcfSupplierProductLineGUI(WHDcfSupplierProductLineGUI pWHDcfSupplierProductLineGUI) {
		gWHDcfSupplierProductLineGUI = pWHDcfSupplierProductLineGUI;
	}

	/** Only valid after setWHDcfSupplierProductLineGUI. */
	public WHDcfGUI getLDcfGUI() {
		return gWHDcfSupplierProductLineGUI.getLDcfGUI();
	}

	/** One empty row in the table. */
	public void setBlankRow() {
		Vector lRows = new Vector();
		lRows.add(new WHDcfSupplierProductLineDTO());
		gWHDcfSupplierProductLineGUI.getsupplier_tableModel().setRowValues(lRows);
	}

	/** The first screen of the tab: the supplier's product lines, the active ones if any. */
	public void showProductLines() throws Exception {
		gProductLineDTO = null;
		gGroupDTO = null;
		gSubGroupDTO = null;
		gProductLineType = "ACTIVE$ALL_SUPPLIER_PRODUCT_LINE";
		changeScreen("SUPPLIER_PRODUCT_LINE");
	}

	/**
	 * Shows screen pScreenType for the rows chosen so far: they go into the DCF map, where the GUI
	 * reads its labels, and the server sends the rows of the screen.
	 */
	private void changeScreen(String pScreenType) throws Exception {
		HashMap lDcfMap = getLDcfGUI().getDcfMap();
		lDcfMap.remove("PRODUCT_LINE_NAME");
		lDcfMap.remove("SUPPLIER_GROUP_DTO");
		lDcfMap.remove("SUPPLIER_SUB_GROUP_DTO");
		if (gProductLineDTO != null) {
			lDcfMap.put("PRODUCT_LINE_NAME", gProductLineDTO.getWh_product_line_name());
		}
		if (gGroupDTO != null) {
			lDcfMap.put("SUPPLIER_GROUP_DTO", gGroupDTO);
		}
		if (gSubGroupDTO != null) {
			lDcfMap.put("SUPPLIER_SUB_GROUP_DTO", gSubGroupDTO);
		}
		gWHDcfSupplierProductLineGUI.initializeOnScreenType(pScreenType);
		if ("SUPPLIER_PRODUCT_LINE".equals(pScreenType)) {
			populateProductLine(gProductLineType);
		} else {
			// Below the product lines every row is shown, ranked or not.
			populateProductLine("ALL_SUPPLIER_PRODUCT_LINE");
		}
		getLDcfGUI().getWHDcfChangeListener().setPreferredSize();
	}

	/**
	 * Asks the server for the rows of the screen shown: pProductLineType says which (active, all,
	 * or the active ones and all when none is).
	 */
	public void populateProductLine(String pProductLineType) throws Exception {
		String lScreenType = gWHDcfSupplierProductLineGUI.getScreenType();
		HashMap lDcfMap = getLDcfGUI().getDcfMap();
		HashMap inputParam = new HashMap();
		inputParam.put("SCREEN_TYPE", lScreenType);
		inputParam.put("SUPPLIER$PRODUCT_LINE_DCF$TABLE", lDcfMap.get("SUPPLIER$PRODUCT_LINE_DCF$TABLE"));
		inputParam.put("SUPPLIER_DTO", lDcfMap.get("SUPPLIER_DTO"));
		inputParam.put("LOCATION_ID", lDcfMap.get("LOCATION_ID"));
		if ("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE".equals(pProductLineType)) {
			inputParam.put("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE", pProductLineType);
		} else {
			inputParam.put("PRODUCT_LINE", pProductLineType);
		}
		inputParam.put("PRODUCT_LINE_DTO", gProductLineDTO);
		inputParam.put("SUPPLIER_GROUP_DTO", gGroupDTO);
		inputParam.put("SUPPLIER_SUB_GROUP_DTO", gSubGroupDTO);

		WHRequestDTO requestDTO = new WHRequestDTO();
		requestDTO.setBusinessClassName("org.wh.server.backend.dcf.WHDcfSupplierProductLineBusiness");
		requestDTO.setBusinessMethodName("showProductLines");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);
		HashMap response = WHRemotingCommunicator.getInstance().invoke(requestDTO);

		WHDcfTableModel lModel = gWHDcfSupplierProductLineGUI.getsupplier_tableModel();
		if (response.containsKey("ERROR")) {
			getLDcfGUI().getLDcfBusiness().showMessageDialog(((WHErrorDTO) response.get("ERROR")).getErrorMsg(),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		Vector lRows = (Vector) response.get("PRODUCT_LINE");
		lModel.clearCache();
		if (lRows == null || lRows.isEmpty()) {
			setBlankRow();
			gWHDcfSupplierProductLineGUI.getDisplayActive_button().setEnabled(false);
			gWHDcfSupplierProductLineGUI.getDisplayAll_button().setEnabled(
					"ACTIVE_SUPPLIER_PRODUCT_LINE".equals(pProductLineType));
			if (!"ACTIVE_SUPPLIER_PRODUCT_LINE".equals(pProductLineType)) {
				getLDcfGUI().getLDcfBusiness().showNoProductLineExistAlert(
						"There are no available product lines for the selected supplier.");
			}
		} else {
			lModel.setRowValues(lRows, WHDTOConstants.DTO_QUERY_STATUS);
			// Display Active stays enabled while all lines are shown (the ranked ones bold), and
			// Display All while the active ones are.
			boolean lAllShown = "ALL_SUPPLIER_PRODUCT_LINE".equals(pProductLineType)
					|| response.containsKey("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE");
			gWHDcfSupplierProductLineGUI.getDisplayAll_button().setEnabled(!lAllShown);
			gWHDcfSupplierProductLineGUI.getDisplayActive_button().setEnabled(
					"ALL_SUPPLIER_PRODUCT_LINE".equals(pProductLineType));
		}
		if ("SUPPLIER_SUB_GROUPS".equals(lScreenType)) {
			gSubGroupRows = lRows == null ? new Vector() : lRows;
		}
		if ("SUPPLIER_PRODUCT_LINE".equals(lScreenType)) {
			gProductLineType = pProductLineType;
		}
		getLDcfGUI().getLDcfBusiness().focusToSelectedCell(gWHDcfSupplierProductLineGUI.getsupplier_table(), 0, 0);
		getLDcfGUI().getWHDcfChangeListener().resetScrollBar();
	}

	public void displayActiveProductLine() throws Exception {
		if (validateBeforeChange()) {
			populateProductLine("ACTIVE_SUPPLIER_PRODUCT_LINE");
		}
	}

	public void displayAllProductLine() throws Exception {
		if (validateBeforeChange()) {
			populateProductLine("ALL_SUPPLIER_PRODUCT_LINE");
		}
	}

	/**
	 * Edit Groups (and Edit Subgroup, Edit Part Types): the screen one level down for the row
	 * selected. On the part types' screen, Edit Next Subgroup shows the part types of the next
	 * subgroup of the group.
	 */
	public void editGroups_actionPerformed() throws Exception {
		// read before a save shows the screen again with the first row selected
		int lRow = gWHDcfSupplierProductLineGUI.getsupplier_table().getSelectedRow();
		if (!validateBeforeChange()) {
			return;
		}
		String lScreenType = gWHDcfSupplierProductLineGUI.getScreenType();
		if ("SUPPLIER_PART_TYPES".equals(lScreenType)) {
			int lNext = indexOfSubGroup(gSubGroupDTO) + 1;
			if (lNext <= 0 || lNext >= gSubGroupRows.size()) {
				getLDcfGUI().getLDcfBusiness().showMessageDialog("There is no next subgroup in this group.",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			gSubGroupDTO = (WHDcfSupplierProductLineDTO) gSubGroupRows.get(lNext);
			changeScreen("SUPPLIER_PART_TYPES");
			return;
		}
		if (lRow < 0) {
			getLDcfGUI().getLDcfBusiness().showMessageDialog("Please Select a Record to edit.",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		WHDcfSupplierProductLineDTO lDto = gWHDcfSupplierProductLineGUI.getsupplier_tableModel().getBaseDTO(lRow);
		if (WHUtility.isNull(lDto.getWh_product_line_code())) {
			getLDcfGUI().getLDcfBusiness().showNoRecordAlert();
			return;
		}
		if ("SUPPLIER_PRODUCT_LINE".equals(lScreenType)) {
			gProductLineDTO = lDto;
			changeScreen("SUPPLIER_GROUPS");
		} else if ("SUPPLIER_GROUPS".equals(lScreenType)) {
			gGroupDTO = lDto;
			changeScreen("SUPPLIER_SUB_GROUPS");
		} else if ("SUPPLIER_SUB_GROUPS".equals(lScreenType)) {
			gSubGroupDTO = lDto;
			changeScreen("SUPPLIER_PART_TYPES");
		}
	}

	/** Exit: one level up; from the product lines back to the back end's main screen. */
	public void exit_actionPerformed() throws Exception {
		if (!validateBeforeChange()) {
			return;
		}
		String lScreenType = gWHDcfSupplierProductLineGUI.getScreenType();
		if ("SUPPLIER_PRODUCT_LINE".equals(lScreenType)) {
			WHBackEndSession.getInstance().showMainScreen();
		} else if ("SUPPLIER_GROUPS".equals(lScreenType)) {
			gProductLineDTO = null;
			changeScreen("SUPPLIER_PRODUCT_LINE");
		} else if ("SUPPLIER_SUB_GROUPS".equals(lScreenType)) {
			gGroupDTO = null;
			changeScreen("SUPPLIER_GROUPS");
		} else if ("SUPPLIER_PART_TYPES".equals(lScreenType)) {
			gSubGroupDTO = null;
			changeScreen("SUPPLIER_SUB_GROUPS");
		}
	}

	/** Price Formulas: the cost and price formula cells of the screen become editable. */
	public void priceFormulas_actionPerformed() {
		boolean lProductLines = "SUPPLIER_PRODUCT_LINE".equals(gWHDcfSupplierProductLineGUI.getScreenType());
		String[] lColumns = lProductLines ? PRODUCT_LINE_FORMULA_COLUMNS : GROUP_FORMULA_COLUMNS;
		Vector lEditable = gWHDcfSupplierProductLineGUI.getsupplier_tableModel().getEditableColumnVector();
		for (int i = 0; i < lColumns.length; i++) {
			if (!lEditable.contains(lColumns[i])) {
				lEditable.add(lColumns[i]);
			}
		}
		int lRow = Math.max(0, gWHDcfSupplierProductLineGUI.getsupplier_table().getSelectedRow());
		getLDcfGUI().getLDcfBusiness().focusToSelectedCell(gWHDcfSupplierProductLineGUI.getsupplier_table(), lRow,
				Integer.parseInt(lColumns[0]));
	}

	/** Save: ends the edit under way and saves the changed rows. */
	public void save_actionPerformed() throws Exception {
		try {
			gWHDcfSupplierProductLineGUI.getsupplier_table().stopCellEditing();
		} catch (WHDcfFailureException pFailure) {
			return;
		}
		doSave(gWHDcfSupplierProductLineGUI.getsupplier_tableModel().getFilteredRowValuesForDCF());
	}

	/**
	 * Saves pChangedRows at the level of the screen shown, then shows the screen again from the
	 * server.
	 * 
	 * @return true if saved or nothing to save, otherwise false
	 */
	public boolean doSave(Vector pChangedRows) throws Exception {
		if (pChangedRows.isEmpty()) {
			getLDcfGUI().getLDcfBusiness().showMessageDialog("No Changes to Save!", JOptionPane.ERROR_MESSAGE);
			return true;
		}
		HashMap lDcfMap = getLDcfGUI().getDcfMap();
		HashMap inputParam = new HashMap();
		inputParam.put("CHANGED_ROWS", pChangedRows);
		inputParam.put("SUPPLIER$PRODUCT_LINE_DCF$TABLE", lDcfMap.get("SUPPLIER$PRODUCT_LINE_DCF$TABLE"));
		inputParam.put("SUPPLIER_ID", lDcfMap.get("SUPPLIER_ID"));
		inputParam.put("SCREEN_TYPE", gWHDcfSupplierProductLineGUI.getScreenType());
		inputParam.put("LOCATION_ID", lDcfMap.get("LOCATION_ID"));
		inputParam.put("CREATED LOCATION ID", lDcfMap.get("CREATED LOCATION ID"));

		WHRequestDTO requestDTO = new WHRequestDTO();
		requestDTO.setBusinessClassName("org.wh.server.backend.dcf.WHDcfSupplierProductLineBusiness");
		requestDTO.setBusinessMethodName("saveProductLine");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);
		HashMap response = WHRemotingCommunicator.getInstance().invoke(requestDTO);

		if (response.containsKey("ERROR")) {
			getLDcfGUI().getLDcfBusiness().showMessageDialog(((WHErrorDTO) response.get("ERROR")).getErrorMsg(),
					JOptionPane.ERROR_MESSAGE);
			return false;
		} else if (response.containsKey("PRODUCT_LINE")) {
			HashMap lReturnValues = (HashMap) response.get("PRODUCT_LINE");
			getLDcfGUI().getLDcfBusiness().showMessageDialog(
					"Transaction Completed. " + lReturnValues.get("SAVE_COUNT") + " row(s) saved.",
					JOptionPane.INFORMATION_MESSAGE);
			for (int i = 0; i < pChangedRows.size(); i++) {
				((WHBaseMasterDTO) pChangedRows.get(i)).setRecordStatus(WHDTOConstants.DTO_QUERY_STATUS);
			}
			gWHDcfSupplierProductLineGUI.getsupplier_tableModel().clearCache();
			populateProductLine("SUPPLIER_PRODUCT_LINE".equals(gWHDcfSupplierProductLineGUI.getScreenType())
					? gProductLineType : "ALL_SUPPLIER_PRODUCT_LINE");
			return true;
		}
		return false;
	}

	/**
	 * Where rows were changed, asks whether to save them: Yes saves, No gives them up, Cancel (or
	 * a failed save) throws WHDcfFailureException to stop the step.
	 */
	public boolean doValidationsBeforeExit(Vector pChangedRows) throws Exception {
		if (!pChangedRows.isEmpty()) {
			int lAnswer = getLDcfGUI().getLDcfBusiness().showConfirmDialog("Do you want to save changes?",
					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (lAnswer == JOptionPane.YES_OPTION) {
				if (!doSave(pChangedRows)) {
					throw new WHDcfFailureException("Save Unsuccessful");
				}
			} else if (lAnswer == JOptionPane.NO_OPTION) {
				gWHDcfSupplierProductLineGUI.getsupplier_tableModel().clearCache();
			} else {
				throw new WHDcfFailureException("Product Line Save Confirmation - Cancel chosen");
			}
		}
		return true;
	}

	/** Ends the edit under way and settles the changed rows; false when the step is to stop. */
	private boolean validateBeforeChange() throws Exception {
		try {
			gWHDcfSupplierProductLineGUI.getsupplier_table().stopCellEditing();
			doValidationsBeforeExit(gWHDcfSupplierProductLineGUI.getsupplier_tableModel()
					.getFilteredRowValuesForDCF());
		} catch (WHDcfFailureException pFailure) {
			return false;
		}
		return true;
	}

	private int indexOfSubGroup(WHDcfSupplierProductLineDTO pSubGroupDTO) {
		for (int i = 0; pSubGroupDTO != null && i < gSubGroupRows.size(); i++) {
			if (WHUtility.isEqual(((WHDcfSupplierProductLineDTO) gSubGroupRows.get(i)).getWh_subgroup_id(),
					pSubGroupDTO.getWh_subgroup_id())) {
				return i;
			}
		}
		return -1;
	}
}
