package org.wh.client.frontend.result.view.popup;

import java.util.Vector;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.supplierview.WHSupplierBusiness;
import org.wh.common.dto.WHJX14SupplierMasterDTO;
import org.wh.common.util.WHUtility;

/**
 * The Select Suppliers popup of the results screen: when the result falls back to the Select
 * Suppliers view it lists the suppliers of the location and lets the user pick the ones to show.
 * When the user confirms a selection, the suppliers are stored in the result state and
 * isPopupReturnedSuccessfully of the results screen is set; Cancel leaves both as they are. It
 * uses the list dialog of WHPopupGUI.
 */
public class WHSupplierDataPopupGUI extends WHPopupGUI {

	/**
	 * @param pWHResultsGUI the results screen that opens the popup
	 */
	public WHSupplierDataPopupGUI(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}

	/**
	 * Lets the user pick the suppliers of the Select Suppliers view. Each picked supplier is kept as
	 * String[3] {supplier name, supplier id, created-by location id}: in the interchange catalog in
	 * the interchange result state's supplier list, in the catalog in the selected-supplier data of
	 * the current lookup's result state.
	 * 
	 * @return false when the location has no supplier (no popup shown), true when the popup was
	 *         shown
	 */
	public boolean showAllSuppliers() throws Exception {
		Vector lSupplierMasters = new WHSupplierBusiness().getSupplierList(WHGlobal.getLocationId(), "false");
		if (lSupplierMasters == null || lSupplierMasters.size() == 0) {
			return false;
		}
		Vector lSupplierNames = new Vector();
		for (int lIndex = 0; lIndex < lSupplierMasters.size(); lIndex++) {
			lSupplierNames.add(((WHJX14SupplierMasterDTO) lSupplierMasters.get(lIndex)).getSupplier_name());
		}
		boolean lIsInterchange = WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange");
		int[] lSelectedIndices = showSelection(lIsInterchange ? "Select Suppliers Interchange View"
				: "Select Suppliers View", "Select the suppliers to show:", lSupplierNames);
		if (lSelectedIndices != null) {
			Vector lSuppliersList = new Vector();
			for (int lIndex = 0; lIndex < lSelectedIndices.length; lIndex++) {
				WHJX14SupplierMasterDTO lWhSupplierMasterDTO = (WHJX14SupplierMasterDTO) lSupplierMasters
						.get(lSelectedIndices[lIndex]);
				String[] lSupplier = new String[3];
				lSupplier[0] = lWhSupplierMasterDTO.getSupplier_name();
				lSupplier[1] = lWhSupplierMasterDTO.getSupplier_id();
				lSupplier[2] = lWhSupplierMasterDTO.getCreated_by_location_id();
				lSuppliersList.add(lSupplier);
			}
			if (lIsInterchange) {
				WHFrontEndSession.getLWHPartsResultState().setSuppliersList(lSuppliersList);
			} else {
				WHResultState lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
				if (lWHResultState instanceof WHPartsResultState) {
					((WHPartsResultState) lWHResultState).getSelectedSupplierData().setSuppliersList(lSuppliersList);
				} else if (lWHResultState instanceof WHLaborResultState) {
					((WHLaborResultState) lWHResultState).getSelectedSupplierData().setSuppliersList(lSuppliersList);
				}
			}
			gWHResultsGUI.isPopupReturnedSuccessfully = true;
		}
		return true;
	}
}
