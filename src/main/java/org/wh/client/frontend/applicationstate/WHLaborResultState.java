package org.wh.client.frontend.applicationstate;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.common.util.WHUtility;

/**
 * Result state of a labor lookup: the labor data, and the parts data of every parts view so the
 * screen can switch between labor and parts, the subgroup view holders, the pricing and the
 * part type / subgroup toggle. It starts in the labor view.
 */
public class WHLaborResultState extends WHResultState {

	// No initializers: setDefault runs from the super constructor, before field initializers.
	private WHLaborData gLaborData;

	private WHPartsStockedData gPartsStockedData;

	private WHPrimarySupplierData gPrimarySupplierData;

	private WHSelectedSupplierData gSelectedSupplierData;

	private WHPartsAllProductsData gPartsAllProductsData;

	private WHSubGroupResultState gWHSubGroupResultState;

	private String currentPricing;

	/** True shows the results by part type, false by subgroup. */
	private boolean showPartType;

	/** Product line codes selected for the all lines view, three characters each, one after the other. */
	private String selectedPartsLines;

	public WHLaborResultState() throws Exception {
		super();
	}

	/**
	 * Starts in the labor view with the standard status, part type view, our pricing and fresh
	 * data holders.
	 */
	@Override
	public void setDefault() throws Exception {
		setCurrentView(LABOR_VIEW);
		setViewStatus(STANDARD_STATUS);
		showPartType = true;
		currentPricing = "our_pricing";
		gLaborData = new WHLaborData();
		gPartsStockedData = new WHPartsStockedData();
		gPrimarySupplierData = new WHPrimarySupplierData();
		gSelectedSupplierData = new WHSelectedSupplierData();
		gPartsAllProductsData = new WHPartsAllProductsData();
		gWHSubGroupResultState = new WHSubGroupResultState();
	}

	public WHLaborData getLaborData() {
		return gLaborData;
	}

	public WHPartsStockedData getPartsStockedData() {
		return gPartsStockedData;
	}

	public WHPrimarySupplierData getPrimarySupplierData() {
		return gPrimarySupplierData;
	}

	public WHSelectedSupplierData getSelectedSupplierData() {
		return gSelectedSupplierData;
	}

	public WHPartsAllProductsData getPartsAllProductsData() {
		return gPartsAllProductsData;
	}

	public WHSubGroupResultState getGWHSubGroupResultState() {
		return gWHSubGroupResultState;
	}

	public String getCurrentPricing() {
		return currentPricing;
	}

	public void setCurrentPricing(String pCurrentPricing) {
		currentPricing = pCurrentPricing;
	}

	public boolean getShowPartType() {
		return showPartType;
	}

	public void setShowPartType(boolean pShowPartType) {
		showPartType = pShowPartType;
	}

	public String getSelectedPartsLines() {
		return selectedPartsLines;
	}

	public void setSelectedPartsLines(String pSelectedPartsLines) {
		selectedPartsLines = pSelectedPartsLines;
	}

	/**
	 * The stocked view is the default parts view when the POS is available and "SHOW STOCKED
	 * PARTS" is Y; otherwise the primary supplier view.
	 */
	static boolean isStockedViewDefault() throws Exception {
		return WHGlobal.getPosAvailable() && "Y".equalsIgnoreCase(
				WHUtility.getEmptyIfNull(new WHAppConfigurationManager().getParameterValue("SHOW STOCKED PARTS")).trim());
	}
}
