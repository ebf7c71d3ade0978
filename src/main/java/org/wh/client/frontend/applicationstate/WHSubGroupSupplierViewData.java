package org.wh.client.frontend.applicationstate;

import java.util.HashMap;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.common.util.WHUtility;

/**
 * Data of the subgroup supplier view: as WHSelectedSupplierData, but over the part types of every
 * selected subgroup lookup.
 */
public class WHSubGroupSupplierViewData extends WHSelectedSupplierData {

	/** The subgroup state whose subgroups give the part types. */
	private WHSubGroupResultState gWHSubGroupResultState;

	public WHSubGroupSupplierViewData(WHSubGroupResultState pWHSubGroupResultState) {
		super();
		gWHSubGroupResultState = pWHSubGroupResultState;
	}

	/**
	 * The primary and the selected suppliers views share this holder: it pulls the suppliers of
	 * the view shown, those picked for the selected suppliers view or the location's primary
	 * suppliers.
	 */
	@Override
	public HashMap initialPull() throws Exception {
		WHPartsLaborResultState lWHResultState = (WHPartsLaborResultState) WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
		suppliersList = WHUtility.isEqual(lWHResultState.getCurrentView(), WHResultState.SELECTED_SUPPLIER_VIEW)
				? lWHResultState.getSelectedSupplierData().getSuppliersList()
				: lWHResultState.getPrimarySupplierData().getPrimarySuppliers();
		return super.initialPull();
	}

	/**
	 * Takes the part types of every selected subgroup lookup.
	 */
	@Override
	public void setGPartTypes() throws Exception {
		gPartTypes = gWHSubGroupResultState.getSubGroupPartTypes();
	}
}
