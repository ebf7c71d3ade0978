/*
 * Matches the event source by identity against the part group GUI's buttons and calls the matching
 * method of the business, which is fetched from the GUI on each event. A source that matches no
 * button does nothing. Save first ends the cell edit under way and only then passes the changed
 * rows to doSave.
 */
package org.wh.client.backend.dcf;

import java.awt.event.ActionEvent;
import java.util.Vector;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;

/**
 * The buttons of the part group first DCF screens, each handed to its business method. Price
 * Formulas makes the formula cells of the product lines editable.
 */
public class WHDcfSupplierPartGroupActionListener extends WHAbstractBackEndActionListener {

	/** The formula columns (code, operator, value) of the product lines' table. */
	private static final String[] FORMULA_COLUMNS = { "3", "4", "5", "7", "8", "9", "11", "12", "13", "15", "16",
			"17" };

	private WHDcfSupplierPartGroupGUI gSupplierPartGroupGUI = null;

	public WHDcfSupplierPartGroupActionListener(WHDcfSupplierPartGroupGUI pSupplierPartGroupGUI) {
		gSupplierPartGroupGUI = pSupplierPartGroupGUI;
	}

	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		WHDcfSupplierPartGroupBusiness lBusiness = gSupplierPartGroupGUI.getLSupplierPartGroupBusiness();
		Object lSource = pActionEvent.getSource();
		if (lSource == gSupplierPartGroupGUI.getEditProductLine_button()) {
			lBusiness.editButton_actionPerformed();
		} else if (lSource == gSupplierPartGroupGUI.getDisplay_button()) {
			lBusiness.displayButton_actionPerformed();
		} else if (lSource == gSupplierPartGroupGUI.getExit_button()) {
			lBusiness.exitButton_actionPerformed();
		} else if (lSource == gSupplierPartGroupGUI.getProductLine$displayActive_button()) {
			lBusiness.displayActiveProductLine();
		} else if (lSource == gSupplierPartGroupGUI.getProductLine$displayAll_button()) {
			lBusiness.displayAllProductLine();
		} else if (lSource == gSupplierPartGroupGUI.getProductLine$edit_button()) {
			lBusiness.productLine$Edit_button_actionPerformed();
		} else if (lSource == gSupplierPartGroupGUI.getProductLine$exit_button()) {
			lBusiness.productLine$Exit_button_actionPerformed();
		} else if (lSource == gSupplierPartGroupGUI.getProductLine$save_button()) {
			try {
				// A refused cell value throws WHDcfFailureException here, and the return keeps
				// doSave from running with that edit still open.
				gSupplierPartGroupGUI.getProductLine$supplier_table().stopCellEditing();
			} catch (WHDcfFailureException pFailure) {
				// the editor told the user already
				return;
			}
			lBusiness.doSave(gSupplierPartGroupGUI.getProductLine$supplier_tableModel().getFilteredRowValuesForDCF());
		} else if (lSource == gSupplierPartGroupGUI.getProductLine$priceFormulas_button()) {
			// A column is added only when it is not already listed, so clicking Price Formulas
			// again adds no duplicates.
			Vector lEditable = gSupplierPartGroupGUI.getProductLine$supplier_tableModel().getEditableColumnVector();
			for (int i = 0; i < FORMULA_COLUMNS.length; i++) {
				if (!lEditable.contains(FORMULA_COLUMNS[i])) {
					lEditable.add(FORMULA_COLUMNS[i]);
				}
			}
			// getSelectedRow gives -1 when no row is selected, so max falls back to row 0. Column
			// 3 is the first formula column. focusToSelectedCell skips the selection when the
			// table has no such row but still gives the table focus.
			int lRow = Math.max(0, gSupplierPartGroupGUI.getProductLine$supplier_table().getSelectedRow());
			gSupplierPartGroupGUI.getLDcfGUI().getLDcfBusiness().focusToSelectedCell(
					gSupplierPartGroupGUI.getProductLine$supplier_table(), lRow, 3);
		}
	}
}
