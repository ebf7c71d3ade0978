package org.wh.client.frontend.result.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHLicenseDetailConstants;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.view.footnote.WHFootNoteView;
import org.wh.client.frontend.result.view.popup.WHPopupGUI;
import org.wh.client.frontend.result.view.popup.WHSupplierDataPopupGUI;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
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
		changeView(WHResultState.STOCKED_VIEW, checkStockedView());
	}

	public void displayFullStockedView() throws Exception {
		changeView(WHResultState.STOCKED_FULL_VIEW, checkFullStockedView());
	}

	public void displayPrimarySupplierView() throws Exception {
		changeView(WHResultState.PRIMARY_SUPPLIER_VIEW, checkPrimarySupplierView());
	}

	/**
	 * The suppliers are picked first (as the first load's fallback does); the view changes only
	 * when the user confirms a pick.
	 */
	public void displaySelectedSupplierView() throws Exception {
		if (checkSelectedSupplierView()) {
			gWHResultsGUI.isPopupReturnedSuccessfully = false;
			changeViewAfterPick(WHResultState.SELECTED_SUPPLIER_VIEW, new WHSupplierDataPopupGUI(gWHResultsGUI).showAllSuppliers());
		}
	}

	/**
	 * The product lines are picked first, as for the selected suppliers view.
	 */
	public void displayAllProductsView() throws Exception {
		if (checkAllProductsView()) {
			gWHResultsGUI.isPopupReturnedSuccessfully = false;
			changeViewAfterPick(WHResultState.ALL_PRODUCTS_VIEW, new WHPopupGUI(gWHResultsGUI).showAllProducts());
		}
	}

	/**
	 * "Labor" remembers the parts view being left and shows the labor view; "Parts" goes back
	 * to the remembered parts view (the all lines view when none was remembered).
	 */
	public void displayLaborOrPartsView(String pLaborOrParts) throws Exception {
		WHResultState lWHResultState = getResultState();
		// the labor results sit behind the LABOR licence, as the menu's labor item does
		if (WHUtility.isNull(lWHResultState) || WHUtility.isNull(gWHResultsGUI) || !checkLaborOrPartsView()) {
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
			changeView(lPartsView, true);
		}
	}

	//------------------------------------------------------------------ sorting

	public void sortByDescription() throws Exception {
		changeSorting("description_sorting", checkSortByDescription());
	}

	public void sortByProductLine() throws Exception {
		changeSorting("vendor_sorting", checkSortByProductLine());
	}

	//------------------------------------------------------------------ columns and pricing

	/**
	 * Switches the view status between "show_status" (other information) and "hide_status"
	 * (standard information); the column mapping of the data holders follows it.
	 */
	public void showStandardOrOtherInfo() throws Exception {
		WHResultState lWHResultState = getResultState();
		if (WHUtility.isNull(lWHResultState) || WHUtility.isNull(gWHResultsGUI) || !checkStandardOrOtherInfo()) {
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
		if (WHUtility.isNull(gWHResultsGUI) || !checkSubGroupPartType()) {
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
		changePricing("our_pricing", checkOurPrice());
	}

	public void displayFormulaPrice() throws Exception {
		changePricing("formula_pricing", checkFormulaPrice());
	}

	public void displayManufacturerPrice() throws Exception {
		changePricing("manufacturer_pricing", checkManufacturerPrice());
	}

	//------------------------------------------------------------------ item information

	/**
	 * Opens the product link (the Product column) of the selected part in the browser.
	 */
	public void displayProductInfo() throws Exception {
		if (checkProductInfo()) {
			WHGuiUtils.invokeBrowser(getSelectedPart().getProductInfo().trim());
		}
	}

	/**
	 * Shows the POS description, the footnote and the POS comment of the selected part.
	 */
	public void displayFootNote() throws Exception {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		if (!checkFootNote()) {
			return;
		}
		Vector lFootNote = new Vector();
		lFootNote.add(lWHPartsDataStructure.getPosPartDescription());
		lFootNote.add(lWHPartsDataStructure.getFootNote());
		lFootNote.add(lWHPartsDataStructure.getPartsComment());
		new WHFootNoteView(lFootNote, gWHResultsGUI);
	}

	/**
	 * Asks the user what is wrong with the selected part and sends it, with the part's line code
	 * and part number and the vehicle, to the catalog server; an empty text is refused.
	 */
	public void displayDiscrepancyReporting() throws Exception {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		if (!checkDiscrepancyReporting()) {
			return;
		}
		String lText = JOptionPane.showInputDialog(WHGlobal.getParentPane(), "What is wrong with "
				+ lWHPartsDataStructure.getLineCode() + " " + lWHPartsDataStructure.getPartNumber() + "?",
				"Report Discrepancy", JOptionPane.QUESTION_MESSAGE);
		if (lText == null) {
			return;
		}
		if (WHUtility.isNull(lText)) {
			JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Please describe the discrepancy.",
					"Report Discrepancy", JOptionPane.WARNING_MESSAGE);
			return;
		}
		WHVehicleDefinitionState lVehicle = WHFrontEndSession.getVehicleDefinitionState();
		ArrayList lInputParams = new ArrayList();
		lInputParams.add(WHGlobal.getLocationId());
		lInputParams.add(lWHPartsDataStructure.getLineCode());
		lInputParams.add(lWHPartsDataStructure.getPartNumber());
		lInputParams.add(lVehicle.getVidCode());
		lInputParams.add(lVehicle.getYear() + " " + lVehicle.getMake() + " " + lVehicle.getModel() + " " + lVehicle.getEngine());
		lInputParams.add(lText.trim());
		throwServerError(WHRemotingCommunicator.getInstance().invoke(createRequest(
				"org.wh.server.frontend.result.WHViewResultsDiscrepancyBusiness", "reportDiscrepancy", lInputParams)));
		JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "The discrepancy was sent.", "Report Discrepancy",
				JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Shows the on-hand quantities the POS returned for the selected part.
	 */
	public void viewInventoryInfo() throws Exception {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		if (!checkInventoryInfo()) {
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
		return checkPartsView(WHResultState.STOCKED_FULL_VIEW);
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

	/**
	 * Like Product Info: a record row selected in the catalog results.
	 */
	public boolean checkDiscrepancyReporting() {
		return isCatalog() && WHUtility.isNotNull(getSelectedPart());
	}

	public boolean checkProductInfo() {
		WHPartsDataStructure lWHPartsDataStructure = getSelectedPart();
		return WHUtility.isNotNull(lWHPartsDataStructure) && WHUtility.isNotNull(lWHPartsDataStructure.getProductInfo());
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
	 * Only group/part type lookups of the catalog have a subgroup view; a part type found by the
	 * smart search (part_type lookup) has no subgroup.
	 */
	public boolean checkSubGroupPartType() {
		if (!isCatalog()) {
			return false;
		}
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		return (lWHLookup.getResultState() instanceof WHPartsResultState || lWHLookup.getResultState() instanceof WHLaborResultState)
				&& WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type");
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
	 * The stocked view needs the POS and the "SHOW STOCKED PARTS" setting.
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
	 * Shows the view of a pick list once the user confirmed it (pShown and the popup's flag set),
	 * its rows pulled afresh for the new pick.
	 */
	private void changeViewAfterPick(String pView, boolean pShown) throws Exception {
		boolean lPicked = pShown && gWHResultsGUI.isPopupReturnedSuccessfully;
		if (lPicked && WHUtility.isNotNull(getPartsData(pView))) {
			getPartsData(pView).resetData();
		}
		changeView(pView, lPicked);
	}

	/**
	 * Shows another parts view with its default pricing, after the questions of that view; only
	 * where the view's check allows it (pAllowed), as the menu does.
	 */
	private void changeView(String pView, boolean pAllowed) throws Exception {
		WHResultState lWHResultState = getResultState();
		if (!pAllowed || WHUtility.isNull(lWHResultState) || WHUtility.isNull(gWHResultsGUI)
				|| WHUtility.isEqual(lWHResultState.getCurrentView(), pView)) {
			return;
		}
		lWHResultState.setCurrentView(pView);
		gWHResultsGUI.setCurrentPricing(gWHResultsGUI.getDefaultPricing(pView));
		// fetchData asks the questions of the new view (invokeQuestionPopup) before it fetches
		gWHResultsGUI.populate(true, false);
	}

	private void changeSorting(String pSorting, boolean pAllowed) throws Exception {
		WHPartsData lWHPartsData = getCurrentPartsData();
		if (!pAllowed || WHUtility.isNull(lWHPartsData) || WHUtility.isNull(gWHResultsGUI)) {
			return;
		}
		lWHPartsData.setCurrentSorting(pSorting);
		gWHResultsGUI.populate(true, true);
	}

	private void changePricing(String pPricing, boolean pAllowed) throws Exception {
		if (!pAllowed || WHUtility.isNull(gWHResultsGUI)) {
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
		return WHUtility.isNull(lWHResultState) ? null : getPartsData(lWHResultState.getCurrentView());
	}

	/**
	 * Data holder of a parts view, for part type results; null otherwise.
	 */
	private WHPartsData getPartsData(String pView) {
		WHResultState lWHResultState = getResultState();
		if (!(lWHResultState instanceof WHPartsResultState)) {
			return null;
		}
		WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
		String lCurrentView = pView;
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
	 * The parts record selected in the parts grid, or null (also on a header row).
	 */
	private WHPartsDataStructure getSelectedPart() {
		if (WHUtility.isNull(gWHResultsGUI)) {
			return null;
		}
		Object lRecord = gWHResultsGUI.getSelectedRecord(true);
		if (lRecord instanceof WHPartsDataStructure
				&& WHUtility.isEqual(((WHPartsDataStructure) lRecord).getType(), WHDataStructure.RECORD)) {
			return (WHPartsDataStructure) lRecord;
		}
		return null;
	}
}
