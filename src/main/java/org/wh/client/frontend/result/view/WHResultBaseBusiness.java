package org.wh.client.frontend.result.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHLicenseDetailConstants;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.view.footnote.WHFootNoteView;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Base of the result view business objects. Holds the actions of the result menus and
 * shortcuts (switch view, sort, pricing, standard/other information, subgroup/part type,
 * item information) and the checks that enable them. Every action works on the result
 * state of the current lookup (catalog) or of the session (interchange) and then lets
 * WHResultsGUI populate the grid again.
 */
public abstract class WHResultBaseBusiness {

	private static final String CLASS_NAME = "org.wh.client.frontend.result.view.WHResultBaseBusiness";

	/**
	 * The result screen this business object works for; null for the data-only instances.
	 */
	protected WHResultsGUI gWHResultsGUI;

	/**
	 * Used by the data holders, which only fetch through the business object.
	 */
	public WHResultBaseBusiness() {
	}

	public WHResultBaseBusiness(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	/**
	 * Releases the reference to the result screen.
	 */
	public void resourceClean() throws Exception {
		gWHResultsGUI = null;
	}

	//------------------------------------------------------------------ server requests

	/**
	 * A request to a method of a server business class that needs a database connection; the
	 * server reads the parameter list by index.
	 */
	protected WHRequestDTO createRequest(String pBusinessClassName, String pBusinessMethodName, ArrayList pInputParams) {
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName(pBusinessClassName);
		lWHRequestDTO.setBusinessInputParams(pInputParams);
		lWHRequestDTO.setBusinessMethodName(pBusinessMethodName);
		lWHRequestDTO.setDbConnectionRequired(true);
		return lWHRequestDTO;
	}

	/**
	 * A server failure comes back as an "error" entry rather than a thrown exception; the exception
	 * it carries is thrown here.
	 */
	protected void throwServerError(HashMap pResult) throws Exception {
		if (pResult.get("error") != null) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) pResult.get("error");
			throw (Exception) lWHErrorDTO.getExceptionObject();
		}
	}

	//------------------------------------------------------------------ views

	public void displayStockedView() throws Exception {
		changeView(WHResultState.STOCKED_VIEW);
	}

	public void displayFullStockedView() throws Exception {
		changeView(WHResultState.STOCKED_FULL_VIEW);
	}

	public void displayPrimarySupplierView() throws Exception {
		changeView(WHResultState.PRIMARY_SUPPLIER_VIEW);
	}

	public void displaySelectedSupplierView() throws Exception {
		changeView(WHResultState.SELECTED_SUPPLIER_VIEW);
	}

	public void displayAllProductsView() throws Exception {
		changeView(WHResultState.ALL_PRODUCTS_VIEW);
	}

	/**
	 * "Labor" remembers the parts view being left and shows the labor view; "Parts" goes back
	 * to the remembered parts view (the all lines view when none was remembered).
	 */
	public void displayLaborOrPartsView(String pLaborOrParts) throws Exception {
		WHResultState lWHResultState = getResultState();
		if (WHUtility.isNull(lWHResultState) || WHUtility.isNull(gWHResultsGUI)) {
			return;
		}
		String lCurrentView = lWHResultState.getCurrentView();
		if (WHUtility.isEqual(pLaborOrParts, "Labor")) {
			if (WHUtility.isEqual(lCurrentView, WHResultState.LABOR_VIEW)) {
				return;
			}
			lWHResultState.setPreviousPartsView(lCurrentView);
			lWHResultState.setCurrentView(WHResultState.LABOR_VIEW);
			gWHResultsGUI.populate(true, false);
		} else if (WHUtility.isEqual(pLaborOrParts, "Parts")) {
			String lPartsView = lWHResultState.getPreviousPartsView();
			if (!isPartsView(lPartsView)) {
				lPartsView = WHResultState.ALL_PRODUCTS_VIEW;
			}
			changeView(lPartsView);
		}
	}

	//------------------------------------------------------------------ sorting

	public void sortByDescription() throws Exception {
		changeSorting("description_sorting");
	}

	public void sortByProductLine() throws Exception {
		changeSorting("vendor_sorting");
	}

	//------------------------------------------------------------------ columns and pricing

	/**
	 * Switches the view status between "show_status" (other information) and "hide_status"
	 * (standard information); the column mapping of the data holders follows it.
	 */
	public void showStandardOrOtherInfo() throws Exception {
		WHResultState lWHResultState = getResultState();
		if (WHUtility.isNull(lWHResultState) || WHUtility.isNull(gWHResultsGUI)) {
			return;
		}
		if (WHUtility.isEqual(lWHResultState.getViewStatus(), WHResultState.STANDARD_STATUS)) {
			lWHResultState.setViewStatus(WHResultState.HIDE_STATUS);
		} else {
			lWHResultState.setViewStatus(WHResultState.STANDARD_STATUS);
		}
		gWHResultsGUI.populate(true, true);
	}

	/**
	 * Switches between the part type results and the results of the whole subgroup, asks the
	 * questions of the new part type set and shows the results again.
	 */
	public void displaySubGroupPartType() throws Exception {
		WHResultState lWHResultState = getResultState();
		if (WHUtility.isNull(gWHResultsGUI) || !isCatalog()) {
			return;
		}
		boolean lShowPartType;
		if (lWHResultState instanceof WHPartsResultState) {
			WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
			lShowPartType = !lWHPartsResultState.getShowPartType();
			lWHPartsResultState.setShowPartType(lShowPartType);
		} else if (lWHResultState instanceof WHLaborResultState) {
			WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState;
			lShowPartType = !lWHLaborResultState.getShowPartType();
			lWHLaborResultState.setShowPartType(lShowPartType);
		} else {
			return;
		}
		// fetchData asks the questions of the new view (invokeQuestionPopup) before it fetches
		gWHResultsGUI.populate(true, false);
	}

	public void displayOurPrice() throws Exception {
		changePricing("our_pricing");
	}

	public void displayFormulaPrice() throws Exception {
		changePricing("formula_pricing");
	}

	public void displayManufacturerPrice() throws Exception {
		changePricing("manufacturer_pricing");
	}

	//------------------------------------------------------------------ item information

	/**
	 * Opens the part detail page of the selected part in the browser.
	 */
	public void displayProductInfo() throws Exception {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		if (WHUtility.isNotNull(lWHPartsDataStructure) && WHUtility.isNotNull(lWHPartsDataStructure.getPartDetail())) {
			WHGuiUtils.invokeBrowser(lWHPartsDataStructure.getPartDetail());
		}
	}

	/**
	 * Shows the POS description, the footnote and the POS comment of the selected part.
	 */
	public void displayFootNote() throws Exception {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		if (WHUtility.isNull(lWHPartsDataStructure)) {
			return;
		}
		Vector lFootNote = new Vector();
		lFootNote.add(lWHPartsDataStructure.getPosPartDescription());
		lFootNote.add(lWHPartsDataStructure.getFootNote());
		lFootNote.add(lWHPartsDataStructure.getPartsComment());
		new WHFootNoteView(lFootNote, gWHResultsGUI);
	}

	/**
	 * No discrepancy reporting service is reachable from this client; the request is logged.
	 */
	public void displayDiscrepancyReporting() throws Exception {
		WHClientEnvProperties.getClientLogger().writeInfo(CLASS_NAME, "Discrepancy reporting is not available");
	}

	/**
	 * Shows the on-hand quantities the POS returned for the selected part.
	 */
	public void viewInventoryInfo() throws Exception {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		if (WHUtility.isNull(lWHPartsDataStructure)) {
			return;
		}
		String lMessage = "Part Number: " + lWHPartsDataStructure.getPartNumber()
				+ "\nLocal Branch On Hand: " + lWHPartsDataStructure.getLocalBranchOnHand()
				+ "\nAll Branches On Hand: " + lWHPartsDataStructure.getAllBranchOnHand();
		JOptionPane.showMessageDialog(WHGlobal.getParentPane(), lMessage, "Inventory Status",
				JOptionPane.INFORMATION_MESSAGE);
	}

	//------------------------------------------------------------------ checks

	public boolean checkStockedView() {
		return checkStockedView(WHResultState.STOCKED_VIEW);
	}

	public boolean checkFullStockedView() {
		return checkStockedView(WHResultState.STOCKED_FULL_VIEW);
	}

	public boolean checkPrimarySupplierView() {
		return checkPartsView(WHResultState.PRIMARY_SUPPLIER_VIEW);
	}

	public boolean checkSelectedSupplierView() {
		return checkPartsView(WHResultState.SELECTED_SUPPLIER_VIEW);
	}

	public boolean checkAllProductsView() {
		return checkPartsView(WHResultState.ALL_PRODUCTS_VIEW);
	}

	/**
	 * Labor and parts can be toggled for catalog lookups that carry parts or labor data, with the
	 * LABOR licence.
	 */
	public boolean checkLaborOrPartsView() {
		// the labor results sit behind the LABOR licence
		if (!isCatalog() || !WHGlobal.isLicensed(WHLicenseDetailConstants.LABOR)) {
			return false;
		}
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		return WHUtility.isNotNull(lWHLookup.getResultState())
				&& (WHUtility.isEqual(lWHLookup.getTypeOfResultData(), "parts_data")
						|| WHUtility.isEqual(lWHLookup.getTypeOfResultData(), "labor_data"));
	}

	public boolean checkFootNote() {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		return WHUtility.isNotNull(lWHPartsDataStructure) && WHUtility.isNotNull(lWHPartsDataStructure.getFootNote());
	}

	public boolean checkInventoryInfo() {
		return WHGlobal.getPosAvailable() && WHUtility.isNotNull(getSelectedPart());
	}

	public boolean checkDiscrepancyReporting() {
		return false;
	}

	public boolean checkProductInfo() {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		return WHUtility.isNotNull(lWHPartsDataStructure) && WHUtility.isNotNull(lWHPartsDataStructure.getPartDetail());
	}

	public boolean checkManufacturerPrice() {
		return checkPricing("manufacturer_pricing");
	}

	public boolean checkFormulaPrice() {
		return checkPricing("formula_pricing");
	}

	/**
	 * Our prices come from the POS, so they need it available.
	 */
	public boolean checkOurPrice() {
		return WHGlobal.getPosAvailable() && checkPricing("our_pricing");
	}

	public boolean checkStandardOrOtherInfo() {
		WHResultState lWHResultState = getResultState();
		return WHUtility.isNotNull(lWHResultState) && isPartsView(lWHResultState.getCurrentView());
	}

	public boolean checkSortByProductLine() {
		WHPartsData lWHPartsData = getCurrentPartsData();
		return WHUtility.isNotNull(lWHPartsData) && !WHUtility.isEqual(lWHPartsData.getCurrentSorting(), "vendor_sorting");
	}

	public boolean checkSortByDescription() {
		WHPartsData lWHPartsData = getCurrentPartsData();
		return WHUtility.isNotNull(lWHPartsData) && !WHUtility.isEqual(lWHPartsData.getCurrentSorting(), "description_sorting");
	}

	/**
	 * Only part type and group/part type lookups of the catalog have a subgroup view.
	 */
	public boolean checkSubGroupPartType() {
		if (!isCatalog()) {
			return false;
		}
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		return (lWHLookup.getResultState() instanceof WHPartsResultState || lWHLookup.getResultState() instanceof WHLaborResultState)
				&& (WHUtility.isEqual(lWHLookup.getLookupType(), "part_type")
						|| WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type"));
	}

	//------------------------------------------------------------------ helpers

	/**
	 * Result state of the current lookup (catalog) or the session's parts state (interchange).
	 */
	protected WHResultState getResultState() {
		if (isCatalog()) {
			return WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
		}
		if (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
			return WHFrontEndSession.getLWHPartsResultState();
		}
		return null;
	}

	/**
	 * True in the catalog with a current lookup.
	 */
	private boolean isCatalog() {
		return WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog")
				&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
				&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup());
	}

	private boolean isPartsView(String pView) {
		return WHUtility.isEqual(pView, WHResultState.STOCKED_VIEW)
				|| WHUtility.isEqual(pView, WHResultState.STOCKED_FULL_VIEW)
				|| WHUtility.isEqual(pView, WHResultState.PRIMARY_SUPPLIER_VIEW)
				|| WHUtility.isEqual(pView, WHResultState.SELECTED_SUPPLIER_VIEW)
				|| WHUtility.isEqual(pView, WHResultState.ALL_PRODUCTS_VIEW);
	}

	/**
	 * True when the results carry parts and the given parts view is not the one shown.
	 */
	private boolean checkPartsView(String pView) {
		WHResultState lWHResultState = getResultState();
		if (WHUtility.isNull(lWHResultState) || WHUtility.isEqual(lWHResultState.getCurrentView(), pView)) {
			return false;
		}
		if (isCatalog()) {
			String lTypeOfResultData = WHFrontEndSession.getLookupQueue().getCurrentLookup().getTypeOfResultData();
			return WHUtility.isEqual(lTypeOfResultData, "parts_data") || WHUtility.isEqual(lTypeOfResultData, "labor_data");
		}
		return lWHResultState instanceof WHPartsResultState;
	}

	/**
	 * The stocked views need the POS and the "SHOW STOCKED PARTS" setting.
	 */
	private boolean checkStockedView(String pView) {
		return WHGlobal.getPosAvailable()
				&& WHUtility.isNotNull(gWHResultsGUI)
				&& "Y".equalsIgnoreCase(gWHResultsGUI.lstockviewOption)
				&& checkPartsView(pView);
	}

	/**
	 * A pricing can be chosen on a parts view that does not already show it.
	 */
	private boolean checkPricing(String pPricing) {
		WHResultState lWHResultState = getResultState();
		if (!(lWHResultState instanceof WHPartsResultState) || !isPartsView(lWHResultState.getCurrentView())) {
			return false;
		}
		return !WHUtility.isEqual(((WHPartsResultState) lWHResultState).getCurrentPricing(), pPricing);
	}

	/**
	 * Shows another parts view with its default pricing, after the questions of that view.
	 */
	private void changeView(String pView) throws Exception {
		WHResultState lWHResultState = getResultState();
		if (WHUtility.isNull(lWHResultState) || WHUtility.isNull(gWHResultsGUI)
				|| WHUtility.isEqual(lWHResultState.getCurrentView(), pView)) {
			return;
		}
		lWHResultState.setCurrentView(pView);
		gWHResultsGUI.setCurrentPricing(gWHResultsGUI.getDefaultPricing(pView));
		// fetchData asks the questions of the new view (invokeQuestionPopup) before it fetches
		gWHResultsGUI.populate(true, false);
	}

	private void changeSorting(String pSorting) throws Exception {
		WHPartsData lWHPartsData = getCurrentPartsData();
		if (WHUtility.isNull(lWHPartsData) || WHUtility.isNull(gWHResultsGUI)) {
			return;
		}
		lWHPartsData.setCurrentSorting(pSorting);
		gWHResultsGUI.populate(true, true);
	}

	private void changePricing(String pPricing) throws Exception {
		if (WHUtility.isNull(gWHResultsGUI)) {
			return;
		}
		gWHResultsGUI.setCurrentPricing(pPricing);
		gWHResultsGUI.populate(true, true);
	}

	/**
	 * Data holder of the parts view shown, for part type results; null otherwise.
	 */
	private WHPartsData getCurrentPartsData() {
		WHResultState lWHResultState = getResultState();
		if (!(lWHResultState instanceof WHPartsResultState)) {
			return null;
		}
		WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
		String lCurrentView = lWHPartsResultState.getCurrentView();
		if (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
			if (WHUtility.isEqual(lCurrentView, WHResultState.STOCKED_VIEW) || WHUtility.isEqual(lCurrentView, WHResultState.STOCKED_FULL_VIEW)) {
				return lWHPartsResultState.getGStockedInterchangeData();
			} else if (WHUtility.isEqual(lCurrentView, WHResultState.PRIMARY_SUPPLIER_VIEW)) {
				return lWHPartsResultState.getGPrimarySupplierInterchangeData();
			} else if (WHUtility.isEqual(lCurrentView, WHResultState.SELECTED_SUPPLIER_VIEW)) {
				return lWHPartsResultState.getGSelectedSupplierInterchangeData();
			} else if (WHUtility.isEqual(lCurrentView, WHResultState.ALL_PRODUCTS_VIEW)) {
				return lWHPartsResultState.getGAllProductLineInterchangeData();
			}
			return null;
		}
		if (!lWHPartsResultState.getShowPartType()) {
			return null;
		}
		if (WHUtility.isEqual(lCurrentView, WHResultState.STOCKED_VIEW) || WHUtility.isEqual(lCurrentView, WHResultState.STOCKED_FULL_VIEW)) {
			return lWHPartsResultState.getPartsStockedData();
		} else if (WHUtility.isEqual(lCurrentView, WHResultState.PRIMARY_SUPPLIER_VIEW)) {
			return lWHPartsResultState.getPrimarySupplierData();
		} else if (WHUtility.isEqual(lCurrentView, WHResultState.SELECTED_SUPPLIER_VIEW)) {
			return lWHPartsResultState.getSelectedSupplierData();
		} else if (WHUtility.isEqual(lCurrentView, WHResultState.ALL_PRODUCTS_VIEW)) {
			return lWHPartsResultState.getPartsAllProductsData();
		}
		return null;
	}

	/**
	 * The parts record selected in the parts grid, or null.
	 */
	private WHPartsDataStructure getSelectedPart() {
		if (WHUtility.isNull(gWHResultsGUI)) {
			return null;
		}
		Object lRecord = gWHResultsGUI.getSelectedRecord(true);
		if (lRecord instanceof WHPartsDataStructure) {
			return (WHPartsDataStructure) lRecord;
		}
		return null;
	}
}
