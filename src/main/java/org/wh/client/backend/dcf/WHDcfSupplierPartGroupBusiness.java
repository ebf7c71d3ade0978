/*
 * Drives the client side of a supplier part hierarchy screen, moving between groups, subgroups,
 * part types and a product line view, and loads each level from a server business method through
 * WHRemotingCommunicator. Button handlers read the GUI's screen type and store the selected row
 * DTO, plus the screen it was reached from, in the shared DCF map of WHDcfGUI. They then switch
 * the screen with initializeOnScreenType and call populatePartGroup, which sends the screen type
 * and parent DTO and fills the table from the PRODUCT_LINE entry of the response. Every path that
 * leaves or reloads the product line view first passes doValidationsBeforeExit, which reports a
 * cancelled or failed save by throwing WHDcfFailureException. setLSupplierPartGroupGUI must be
 * called before any other method, since each reaches the screen and the map through that GUI.
 */
package org.wh.client.backend.dcf;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHBaseMasterDTO;
import org.wh.common.dto.WHDcfSupplierPartGroupDTO;
import org.wh.common.dto.WHDcfSupplierProductLineDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHDTOConstants;
import org.wh.common.util.WHDcfConstants;
import org.wh.common.util.WHUtility;

/**
 * This class contains the methods to perform supplier groups business process.
 */
public class WHDcfSupplierPartGroupBusiness extends WHClientBaseBusiness implements WHDcfConstants {
	/**
	 * Screen whose screen type and two tables, the supplier table and the product line table,
	 * every method reads and updates.
	 */
	private WHDcfSupplierPartGroupGUI lSupplierPartGroupGUI;

	/**
	 * Row DTO last picked in edit or display; the same object is also put into the DCF map, which
	 * is what later requests read.
	 */
	private WHDcfSupplierPartGroupDTO supplierPartGroupDTO = null;

	/**
	 * This method sets the WHDcfSupplierPartGroupGUI.
	 */
	public void setLSupplierPartGroupGUI(WHDcfSupplierPartGroupGUI pSupplierPartGroupGUI) {
		lSupplierPartGroupGUI = pSupplierPartGroupGUI;
	}

	/**
	 * This method gets the WHDcfSupplierPartGroupGUI.
	 */
	public WHDcfSupplierPartGroupGUI getLSupplierPartGroupGUI() {
		return lSupplierPartGroupGUI;
	}

	/**
	 * This method gets the WHDcfGUI.
	 */
	public WHDcfGUI getLDcfGUI() {
		// The DCF GUI is reached through the part group GUI, so it is only available once that GUI
		// has been set.
		return getLSupplierPartGroupGUI().getLDcfGUI();
	}

	/**
	 * This method sets the blank row.
	 */
	public void setBlankRow() {
		Vector supplierDTOVector = new Vector();
		// The product line screen has its own table model, so the placeholder DTO type and target
		// table follow the screen type; every other screen type gets an empty part group DTO in
		// the supplier table.
		if ("SUPPLIER_PRODUCT_LINE".equals(getLSupplierPartGroupGUI().getScreenType())) {
			WHDcfSupplierProductLineDTO supplierDTO = new WHDcfSupplierProductLineDTO();
			supplierDTOVector.add(supplierDTO);
			getLSupplierPartGroupGUI().getProductLine$supplier_tableModel().setRowValues(supplierDTOVector);
		} else {
			WHDcfSupplierPartGroupDTO supplierDTO = new WHDcfSupplierPartGroupDTO();
			supplierDTOVector.add(supplierDTO);
			getLSupplierPartGroupGUI().getSupplier_tableModel().setRowValues(supplierDTOVector);
		}
	}

	/**
	 * This method sets the blank row for both tables.
	 */
	public void setBlankRowForBothTable() {
		// Gives each table exactly one empty row: a product line DTO in the product line table and
		// a part group DTO in the supplier table.
		Vector supplierDTOVector = new Vector();
		WHDcfSupplierProductLineDTO supplierDTO = new WHDcfSupplierProductLineDTO();
		supplierDTOVector.add(supplierDTO);
		getLSupplierPartGroupGUI().getProductLine$supplier_tableModel().setRowValues(supplierDTOVector);
		// The vector is cleared and reused for the second table, so it holds only the part group
		// DTO when passed on.
		supplierDTOVector.clear();
		WHDcfSupplierPartGroupDTO supplierPartTypeDTO = new WHDcfSupplierPartGroupDTO();
		supplierDTOVector.add(supplierPartTypeDTO);
		getLSupplierPartGroupGUI().getSupplier_tableModel().setRowValues(supplierDTOVector);
	}

	/**
	 * This method invokes when Exit action occurs.
	 */
	public void exitButton_actionPerformed() throws Exception {
		// Exit walks one level up: groups switch the DCF tabbed pane to tab 0, subgroups return to
		// groups, part types return to subgroups. Other screen types, including
		// SUPPLIER_PRODUCT_LINE, do nothing here.
		if ("SUPPLIER_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			getLDcfGUI().getLDcfTabbedPane().setSelectedIndex(0);

		} else if ("SUPPLIER_SUB_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			// The group DTO is dropped because the groups screen needs no parent.
			getLDcfGUI().getDcfMap().remove("SUPPLIER_GROUP_DTO");
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_GROUPS");
			populatePartGroup();
		} else if ("SUPPLIER_PART_TYPES".equals(getLSupplierPartGroupGUI().getScreenType())) {
			// Only the subgroup DTO is dropped; SUPPLIER_GROUP_DTO stays in the map so
			// populatePartGroup can reload the subgroups of the same group.
			getLDcfGUI().getDcfMap().remove("SUPPLIER_SUB_GROUP_DTO");
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_SUB_GROUPS");
			populatePartGroup();
		}
	}

	/**
	 * This method invokes when the edit action occurs.
	 */
	public void editButton_actionPerformed() throws Exception {
		// A negative selected row means nothing is selected; each branch checks it before reading
		// the DTO.
		int selectedRow = getLSupplierPartGroupGUI().getSupplier_table().getSelectedRow();
		// Edit opens the product line view for the selected group, subgroup or part type. Each
		// branch stores the screen it came from under PARTGROUPS_PRODUCT_LINE$INVOKED_FROM and the
		// DTO under that level's key, which displayActiveAll_ProductLine, doSave and the product
		// line exit read back. Early returns skip the size adjustment at the end.
		if ("SUPPLIER_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			if (selectedRow < 0) {
				getLDcfGUI().getLDcfBusiness().showMessageDialog("Please Select a Record to view its Product Line.",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			supplierPartGroupDTO = (WHDcfSupplierPartGroupDTO) getLSupplierPartGroupGUI().getSupplier_tableModel()
					.getDto(selectedRow);
			// A row whose group id is null counts as no record, so nothing is stored and the
			// screen does not change.
			if (WHUtility.isNull(supplierPartGroupDTO.getWh_group_id())) {
				getLDcfGUI().getLDcfBusiness().showNoRecordAlert();
				return;
			}
			getLDcfGUI().getDcfMap().put("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM", "SUPPLIER_GROUPS");
			getLDcfGUI().getDcfMap().put("SUPPLIER_GROUP_DTO", supplierPartGroupDTO);
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_PRODUCT_LINE");
			populatePartGroup();

		} else if ("SUPPLIER_SUB_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			if (selectedRow < 0) {
				getLDcfGUI().getLDcfBusiness().showMessageDialog("Please Select a Record to view its Product Line.",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			supplierPartGroupDTO = (WHDcfSupplierPartGroupDTO) getLSupplierPartGroupGUI().getSupplier_tableModel()
					.getDto(selectedRow);
			// Subgroup rows are checked on the subgroup id instead of the group id.
			if (WHUtility.isNull(supplierPartGroupDTO.getWh_subgroup_id())) {
				getLDcfGUI().getLDcfBusiness().showNoRecordAlert();
				return;
			}
			getLDcfGUI().getDcfMap().put("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM", "SUPPLIER_SUB_GROUPS");
			getLDcfGUI().getDcfMap().put("SUPPLIER_SUB_GROUP_DTO", supplierPartGroupDTO);
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_PRODUCT_LINE");
			populatePartGroup();
		} else if ("SUPPLIER_PART_TYPES".equals(getLSupplierPartGroupGUI().getScreenType())) {
			if (selectedRow < 0) {
				getLDcfGUI().getLDcfBusiness().showMessageDialog("Please Select a Record to view its Product Line.",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			supplierPartGroupDTO = (WHDcfSupplierPartGroupDTO) getLSupplierPartGroupGUI().getSupplier_tableModel()
					.getDto(selectedRow);
			// Part type rows are checked on the part type id.
			if (WHUtility.isNull(supplierPartGroupDTO.getWh_part_type_id())) {
				getLDcfGUI().getLDcfBusiness().showNoRecordAlert();
				return;
			}
			getLDcfGUI().getDcfMap().put("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM", "SUPPLIER_PART_TYPES");
			getLDcfGUI().getDcfMap().put("SUPPLIER_PART_TYPES_DTO", supplierPartGroupDTO);
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_PRODUCT_LINE");
			populatePartGroup();
		}
		// sets the proper height for the panel
		getLDcfGUI().getWHDcfChangeListener().setPreferredSize();
	}

	/**
	 * This method invokes when the display action occurs.
	 */
	public void displayButton_actionPerformed() throws Exception {
		// Display moves one level down the hierarchy: groups to subgroups, subgroups to part
		// types, and part types wrap back to groups.
		int selectedRow = getLSupplierPartGroupGUI().getSupplier_table().getSelectedRow();
		if ("SUPPLIER_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			if (selectedRow < 0) {
				getLDcfGUI().getLDcfBusiness().showMessageDialog("Please Select a Group to view its subgroups.",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			supplierPartGroupDTO = (WHDcfSupplierPartGroupDTO) getLSupplierPartGroupGUI().getSupplier_tableModel()
					.getDto(selectedRow);
			if (WHUtility.isNull(supplierPartGroupDTO.getWh_group_id())) {
				getLDcfGUI().getLDcfBusiness().showNoRecordAlert();
				return;
			}
			// populatePartGroup reads this entry as the parent of the subgroups to load.
			getLDcfGUI().getDcfMap().put("SUPPLIER_GROUP_DTO", supplierPartGroupDTO);
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_SUB_GROUPS");
			populatePartGroup();
		} else if ("SUPPLIER_SUB_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			if (selectedRow < 0) {
				getLDcfGUI().getLDcfBusiness()
						.showMessageDialog("Please Select a Subgroup to view its Part Types.", JOptionPane.ERROR_MESSAGE);
				return;
			}
			supplierPartGroupDTO = (WHDcfSupplierPartGroupDTO) getLSupplierPartGroupGUI().getSupplier_tableModel()
					.getDto(selectedRow);
			if (WHUtility.isNull(supplierPartGroupDTO.getWh_subgroup_id())) {
				getLDcfGUI().getLDcfBusiness().showNoRecordAlert();
				return;
			}
			// The group DTO stored earlier is kept, so exiting part types can reload this group's
			// subgroups.
			getLDcfGUI().getDcfMap().put("SUPPLIER_SUB_GROUP_DTO", supplierPartGroupDTO);
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_PART_TYPES");
			populatePartGroup();
		} else if ("SUPPLIER_PART_TYPES".equals(getLSupplierPartGroupGUI().getScreenType())) {
			// part types go back to the groups screen
			getLDcfGUI().getDcfMap().remove("SUPPLIER_GROUP_DTO");
			// Together with the group DTO removed just above, all three level DTOs leave the map,
			// so the groups screen starts without any parent. Unlike the other branches, this one
			// needs no selected row.
			getLDcfGUI().getDcfMap().remove("SUPPLIER_SUB_GROUP_DTO");
			getLDcfGUI().getDcfMap().remove("SUPPLIER_PART_TYPES_DTO");
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_GROUPS");
			populatePartGroup();
		}
	}

	/**
	 * This method populates the tables.
	 */
	public void populatePartGroup() throws Exception {
		// The product line view loads through displayActiveAll_ProductLine with the combined
		// ACTIVE$ALL type, and the server response decides which of the Active and All buttons
		// stay usable.
		if ("SUPPLIER_PRODUCT_LINE".equals(getLSupplierPartGroupGUI().getScreenType())) {
			displayActiveAll_ProductLine("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE");
			return;
		}

		// The request carries the screen type, the product line table entry from the DCF map and,
		// below the groups level, the parent DTO: SUPPLIER_GROUP_DTO for subgroups,
		// SUPPLIER_SUB_GROUP_DTO for part types. A missing map entry is passed on as null.
		HashMap inputParam = new HashMap();
		inputParam.put("SCREEN_TYPE", getLSupplierPartGroupGUI().getScreenType());
		inputParam.put("SUPPLIER$PRODUCT_LINE_DCF$TABLE", getLDcfGUI().getDcfMap().get(
				"SUPPLIER$PRODUCT_LINE_DCF$TABLE"));
		if (!"SUPPLIER_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
			if ("SUPPLIER_SUB_GROUPS".equals(getLSupplierPartGroupGUI().getScreenType())) {
				inputParam.put("SUPPLIER_GROUP_DTO", getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO"));
			} else if ("SUPPLIER_PART_TYPES".equals(getLSupplierPartGroupGUI().getScreenType())) {
				inputParam.put("SUPPLIER_SUB_GROUP_DTO", getLDcfGUI().getDcfMap()
						.get("SUPPLIER_SUB_GROUP_DTO"));
			}
		}
		// The server business class and method are named by string and invoked through the
		// remoting singleton with a database connection and no callback.
		WHRequestDTO requestDTO = new WHRequestDTO();
		requestDTO.setBusinessClassName("org.wh.server.backend.dcf.WHDcfSupplierPartGroupBusiness");
		requestDTO.setBusinessMethodName("showPartGroups");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);

		WHRemotingCommunicator remotingCommunicator = WHRemotingCommunicator.getInstance();
		HashMap response = remotingCommunicator.invoke(requestDTO);

		WHErrorDTO errorDTO = null;
		// On an error the message is shown and focus goes back to the table, returning before the
		// first cell is focused and the scroll bar reset.
		if (response.containsKey("ERROR")) {
			errorDTO = (WHErrorDTO) response.get("ERROR");
			getLDcfGUI().getLDcfBusiness().showMessageDialog(errorDTO.getErrorMsg(), JOptionPane.ERROR_MESSAGE);
			getLSupplierPartGroupGUI().getSupplier_table().requestFocus();
			return;
		} else if (response.containsKey("PRODUCT_LINE")) {
			getLSupplierPartGroupGUI().getSupplier_tableModel().clearCache();
			Vector partGroups = (Vector) response.get("PRODUCT_LINE");
			// A null or empty row list falls back to a single blank row, as does a response with
			// neither ERROR nor PRODUCT_LINE, so on these paths the table keeps one row.
			if (partGroups != null && partGroups.size() > 0) {
				getLSupplierPartGroupGUI().getSupplier_tableModel().setRowValuesWithQueryStatus(partGroups);
			} else {
				setBlankRow();
			}
		} else {
			setBlankRow();
		}
		// Focus goes to row 0, column 0 of the supplier table once either the loaded rows or the
		// blank row are set.
		getLDcfGUI().getLDcfBusiness().focusToSelectedCell(getLSupplierPartGroupGUI().getSupplier_table(), 0, 0);
		getLDcfGUI().getWHDcfChangeListener().resetScrollBar();
	}

	/**
	 * This method displays the all active product lines based on location.
	 */
	public void displayActiveProductLine() throws Exception {
		// Requests only active product lines; on an empty result the Active button is disabled and
		// All is enabled.
		displayActiveAll_ProductLine("ACTIVE_SUPPLIER_PRODUCT_LINE");
	}

	/**
	 * This method displays the all product lines based on location.
	 */
	public void displayAllProductLine() throws Exception {
		// Requests every product line; on an empty result both buttons are disabled.
		displayActiveAll_ProductLine("ALL_SUPPLIER_PRODUCT_LINE");
	}

	/**
	 * This method displays all the product lines based on location.
	 */
	public void displayActiveAll_ProductLine(String supplierProductLineType) throws Exception {
		// Pending edits in the product line table are flushed and offered for saving first. If the
		// user cancels or the save fails, WHDcfFailureException ends the load and the table keeps
		// its current rows.
		try {
			// stop current editing cell.
			getLSupplierPartGroupGUI().getProductLine$supplier_table().stopCellEditing();
			Vector changedRows = getLSupplierPartGroupGUI().getProductLine$supplier_tableModel()
					.getFilteredRowValuesForDCF();
			doValidationsBeforeExit(changedRows);
		} catch (WHDcfFailureException fe) {
			// do nothing
			return;
		}

		// The request carries the product line table entry, the supplier DTO and the location id
		// from the DCF map.
		HashMap inputParam = new HashMap();
		inputParam.put("SUPPLIER$PRODUCT_LINE_DCF$TABLE", getLDcfGUI().getDcfMap().get(
				"SUPPLIER$PRODUCT_LINE_DCF$TABLE"));
		inputParam.put("SUPPLIER_DTO", getLDcfGUI().getDcfMap().get("SUPPLIER_DTO"));
		inputParam.put("LOCATION_ID", getLDcfGUI().getDcfMap().get("LOCATION_ID"));
		// ACTIVE and ALL send their type under PRODUCT_LINE, while the combined type is sent under
		// its own key; any other string adds neither entry.
		if ("ACTIVE_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
			inputParam.put("PRODUCT_LINE", "ACTIVE_SUPPLIER_PRODUCT_LINE");
		} else if ("ALL_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
			inputParam.put("PRODUCT_LINE", "ALL_SUPPLIER_PRODUCT_LINE");
		} else if ("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
			inputParam.put("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE", "ACTIVE$ALL_SUPPLIER_PRODUCT_LINE");
		}

		inputParam.put("SCREEN_TYPE", getLSupplierPartGroupGUI().getScreenType());
		inputParam.put("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM", getLDcfGUI().getDcfMap().get(
				"PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"));
		// The parent DTO is picked by the screen that opened the product line view, not by the
		// current screen type. For example, an edit from subgroups sends SUPPLIER_SUB_GROUP_DTO.
		if ("SUPPLIER_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			inputParam.put("SUPPLIER_GROUP_DTO", getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO"));
		} else if ("SUPPLIER_SUB_GROUPS"
				.equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			inputParam.put("SUPPLIER_SUB_GROUP_DTO", getLDcfGUI().getDcfMap().get("SUPPLIER_SUB_GROUP_DTO"));
		} else if ("SUPPLIER_PART_TYPES".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			inputParam
					.put("SUPPLIER_PART_TYPES_DTO", getLDcfGUI().getDcfMap().get("SUPPLIER_PART_TYPES_DTO"));
		}

		WHRequestDTO requestDTO = new WHRequestDTO();
		requestDTO.setBusinessClassName("org.wh.server.backend.dcf.WHDcfSupplierPartGroupBusiness");
		requestDTO.setBusinessMethodName("displayActiveAll_ProductLine");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);

		WHRemotingCommunicator remotingCommunicator = WHRemotingCommunicator.getInstance();
		HashMap response = remotingCommunicator.invoke(requestDTO);

		WHErrorDTO errorDTO = null;
		// An error only shows its message; the method still focuses the first cell and resets the
		// scroll bar.
		if (response.containsKey("ERROR")) {
			errorDTO = (WHErrorDTO) response.get("ERROR");
			getLDcfGUI().getLDcfBusiness().showMessageDialog(errorDTO.getErrorMsg(), JOptionPane.ERROR_MESSAGE);
		} else if (response.containsKey("PRODUCT_LINE")) {
			getLSupplierPartGroupGUI().getProductLine$supplier_tableModel().clearCache();
			Vector productLines = (Vector) response.get("PRODUCT_LINE");

			// Rows are set with the query status before the button states are decided.
			getLSupplierPartGroupGUI().getProductLine$supplier_tableModel().setRowValues(productLines,
					WHDTOConstants.DTO_QUERY_STATUS);
			// Button states with rows: ACTIVE disables Active and enables All, and ALL does the
			// reverse. For the combined type the response decides: an ACTIVE$ALL key disables
			// both, an ACTIVE key disables Active and enables All, and neither key leaves both
			// unchanged.
			if (productLines.size() > 0) {
				if ("ACTIVE_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
					getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
					getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(true);
				} else if ("ALL_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
					getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(false);
					getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(true);
				} else if ("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
					if (response.containsKey("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE")) {
						getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(false);
						getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
					} else if (response.containsKey("ACTIVE_SUPPLIER_PRODUCT_LINE")) {
						getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
						getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(true);
					}
				}
			} else {
				// An empty list leaves one blank row. After an ACTIVE request All stays enabled so
				// the user can widen the search; after ALL or the combined request both buttons
				// are disabled.
				setBlankRow();
				if ("ACTIVE_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
					getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
					getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(true);
				} else {
					getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
					getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(false);

					// For the combined request an empty result shows the no-product-line alert and
					// leaves the view, returning before the focus and scroll reset.
					if ("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
						noProductLineExist();
						return;
					}
				}
			}
		} else {
			// when there is no product line existence of the group/subgroup/part
			// type
			setBlankRow();
			// Without a PRODUCT_LINE entry the buttons follow the same rules as for an empty list.
			if ("ACTIVE_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
				getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
				getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(true);
			} else {
				getLSupplierPartGroupGUI().getProductLine$displayActive_button().setEnabled(false);
				getLSupplierPartGroupGUI().getProductLine$displayAll_button().setEnabled(false);
				if ("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE".equals(supplierProductLineType)) {
					noProductLineExist();
					return;
				}
			}

		}
		// Reached after an error, after a non-empty result, or after an empty result from an
		// ACTIVE or ALL request.
		getLDcfGUI().getLDcfBusiness().focusToSelectedCell(getLSupplierPartGroupGUI().getProductLine$supplier_table(),
				0, 0);
		getLDcfGUI().getWHDcfChangeListener().resetScrollBar();
	}

	/**
	 * This method saves the modified part groups screen into database.
	 * 
	 * @return true if success otherwise false
	 */
	public boolean doSave(Vector changedRows) throws Exception {
		// With no changed rows a message is shown and true is returned, as if the save had
		// succeeded.
		if (!checkForSave(changedRows)) {
			getLDcfGUI().getLDcfBusiness().showMessageDialog("No Changes to Save!", JOptionPane.ERROR_MESSAGE);
			return true;
		}

		// SCREEN_TYPE is filled from PARTGROUPS_PRODUCT_LINE$INVOKED_FROM, not the current screen
		// type, so it names the level the product lines belong to. The supplier is sent here as
		// SUPPLIER_ID, not as the SUPPLIER_DTO the load sends.
		HashMap inputParam = new HashMap();
		inputParam.put("CHANGED_ROWS", changedRows);
		inputParam.put("SUPPLIER$PRODUCT_LINE_DCF$TABLE", getLDcfGUI().getDcfMap().get(
				"SUPPLIER$PRODUCT_LINE_DCF$TABLE"));
		inputParam.put("SUPPLIER_ID", getLDcfGUI().getDcfMap().get("SUPPLIER_ID"));
		inputParam.put("SCREEN_TYPE", getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"));
		inputParam.put("LOCATION_ID", getLDcfGUI().getDcfMap().get("LOCATION_ID"));
		inputParam.put("CREATED LOCATION ID", getLDcfGUI().getDcfMap().get("CREATED LOCATION ID"));

		WHRequestDTO requestDTO = new WHRequestDTO();
		requestDTO.setBusinessClassName("org.wh.server.backend.dcf.WHDcfSupplierPartGroupBusiness");
		requestDTO.setBusinessMethodName("saveProductLine");
		requestDTO.setBusinessInputParams(inputParam);
		requestDTO.setDbConnectionRequired(true);
		requestDTO.setCallBackRequired(false);

		WHRemotingCommunicator remotingCommunicator = WHRemotingCommunicator.getInstance();
		HashMap response = remotingCommunicator.invoke(requestDTO);

		WHErrorDTO errorDTO = null;
		// An error shows its message and falls through to return false, as does a response with
		// neither key; doValidationsBeforeExit turns false into WHDcfFailureException.
		if (response.containsKey("ERROR")) {
			errorDTO = (WHErrorDTO) response.get("ERROR");
			getLDcfGUI().getLDcfBusiness().showMessageDialog(errorDTO.getErrorMsg(), JOptionPane.ERROR_MESSAGE);
		} else if (response.containsKey("PRODUCT_LINE")) {
			HashMap returnValues = (HashMap) response.get("PRODUCT_LINE");
			returnValues.get("SAVE_COUNT");
			getLDcfGUI().getLDcfBusiness().showMessageDialog("Transaction Completed. ", JOptionPane.INFORMATION_MESSAGE);
			// After success each changed row is marked with the query status, then both table
			// caches are cleared and the active product lines reloaded. That reload begins with
			// doValidationsBeforeExit on the product line table.
			for (int index = 0; index < changedRows.size(); index++) {
				((WHBaseMasterDTO) changedRows.get(index)).setRecordStatus(WHDTOConstants.DTO_QUERY_STATUS);
			}
			getLSupplierPartGroupGUI().getSupplier_tableModel().clearCache();
			getLSupplierPartGroupGUI().getProductLine$supplier_tableModel().clearCache();
			displayActiveProductLine();
			return true;
		}
		return false;
	}

	/**
	 * This method does validations before the part group navigation.
	 * 
	 * @return true if success otherwise false
	 */
	public boolean doValidationsBeforeExit(Vector changedRows) throws Exception {
		// Nothing happens without changed rows. Otherwise Yes saves and throws
		// WHDcfFailureException if doSave returns false, No clears both table caches to drop the
		// edits, and Cancel, which includes closing the dialog, throws to stop the navigation.
		if (checkForSave(changedRows)) {
			final int yesNoCancel = showSaveConfirmation();
			if (yesNoCancel == JOptionPane.YES_OPTION) {
				if (!doSave(changedRows)) {
					throw new WHDcfFailureException("Save Unsuccessful");
				}
				return true;
			} else if (yesNoCancel == JOptionPane.NO_OPTION) {
				getLSupplierPartGroupGUI().getSupplier_tableModel().clearCache();
				getLSupplierPartGroupGUI().getProductLine$supplier_tableModel().clearCache();
				return true;
			} else if (yesNoCancel == JOptionPane.CANCEL_OPTION) {
				// throw failure exception to abort the navigation
				throw new WHDcfFailureException("Part Group Save Confirmation -CANCEL_OPTION Choosed");
			}
		}
		// Every normal return is true; callers learn of a refusal only from the exception, which
		// they catch before returning.
		return true;
	}

	/**
	 * This method checks any changed rows to save.
	 * 
	 * @return true if there are changed rows otherwise false
	 */
	private boolean checkForSave(Vector changedRows) {
		// Only the count matters: any row in the vector counts as a change.
		boolean isSaveAvailable = changedRows.size() > 0;
		return isSaveAvailable;
	}

	/**
	 * This method displays the save confirmation message.
	 * 
	 * @return the chosen option, cancel if the dialog was closed
	 */
	private int showSaveConfirmation() {
		final int retVal = getLDcfGUI().getLDcfBusiness().showConfirmDialog("Do you want to save changes?",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// A closed dialog is mapped to CANCEL_OPTION, so doValidationsBeforeExit treats it as a
		// cancel.
		if (retVal == JOptionPane.CLOSED_OPTION) {
			return JOptionPane.CANCEL_OPTION;
		} else {
			return retVal;
		}
	}

	/**
	 * This method invoked when the Product Line Edit action occurs.
	 */
	public void productLine$Edit_button_actionPerformed() throws Exception {
		// The product line Edit button asks about unsaved rows, then jumps straight to the groups
		// screen and clears all three level DTOs, whatever screen opened the view.
		try {
			getLSupplierPartGroupGUI().getProductLine$supplier_table().stopCellEditing();
			doValidationsBeforeExit(getLSupplierPartGroupGUI().getProductLine$supplier_tableModel()
					.getFilteredRowValuesForDCF());
		} catch (WHDcfFailureException fe) {
			// do nothing
			return;
		}
		getLDcfGUI().getDcfMap().remove("SUPPLIER_GROUP_DTO");
		getLDcfGUI().getDcfMap().remove("SUPPLIER_SUB_GROUP_DTO");
		getLDcfGUI().getDcfMap().remove("SUPPLIER_PART_TYPES_DTO");
		getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_GROUPS");
		populatePartGroup();
		// sets the proper height for the panel
		getLDcfGUI().getWHDcfChangeListener().setPreferredSize();
	}

	/**
	 * This method invoked when the Product Line Exit action occurs.
	 */
	public void productLine$Exit_button_actionPerformed() throws Exception {
		// The product line Exit button asks about unsaved rows, then returns to the screen
		// recorded in PARTGROUPS_PRODUCT_LINE$INVOKED_FROM. It removes only that level's DTO, so
		// the parent DTOs still drive populatePartGroup.
		try {
			getLSupplierPartGroupGUI().getProductLine$supplier_table().stopCellEditing();
			doValidationsBeforeExit(getLSupplierPartGroupGUI().getProductLine$supplier_tableModel()
					.getFilteredRowValuesForDCF());
		} catch (WHDcfFailureException fe) {
			// do nothing
			return;
		}

		// If the recorded screen is none of the three, no screen change happens.
		if ("SUPPLIER_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			getLDcfGUI().getDcfMap().remove("SUPPLIER_GROUP_DTO");
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_GROUPS");
			populatePartGroup();
		} else if ("SUPPLIER_SUB_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			getLDcfGUI().getDcfMap().remove("SUPPLIER_SUB_GROUP_DTO");
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_SUB_GROUPS");
			populatePartGroup();
		} else if ("SUPPLIER_PART_TYPES".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			getLDcfGUI().getDcfMap().remove("SUPPLIER_PART_TYPES_DTO");
			getLSupplierPartGroupGUI().initializeOnScreenType("SUPPLIER_PART_TYPES");
			populatePartGroup();
		}
		// sets the proper height for the panel
		getLDcfGUI().getWHDcfChangeListener().setPreferredSize();
	}

	/**
	 * Shows which level had no product lines, chosen from the invoking screen, then leaves the
	 * view through the Exit handler; an unknown invoking screen gives an empty message.
	 */
	private void noProductLineExist() throws Exception {
		StringBuffer message = new StringBuffer("");
		if ("SUPPLIER_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			message.append("There are no available product lines for the selected group.");
		} else if ("SUPPLIER_SUB_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			message.append("There are no available product lines for the selected subgroup.");
		} else if ("SUPPLIER_PART_TYPES".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))) {
			message.append("There are no available product lines for the selected part type.");
		}
		getLDcfGUI().getLDcfBusiness().showNoProductLineExistAlert(message.toString());
		// The Exit handler runs doValidationsBeforeExit again on the product line table before
		// navigating.
		productLine$Exit_button_actionPerformed();
	}
}
