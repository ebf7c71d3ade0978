package org.wh.client.frontend.applicationstate;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.common.util.WHUtility;

/**
 * Result state of a labor lookup: the labor data, and the parts data of every parts view so the
 * screen can switch between labor and parts, the subgroup view holders, the pricing and the
 * part type / subgroup toggle. It starts in the labor view.
 */
public class WHLaborResultState extends WHPartsLaborResultState {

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

	/**
	 * The stocked view is the default parts view when the POS is available and "SHOW STOCKED
	 * PARTS" is Y; otherwise the primary supplier view.
	 */
	static boolean isStockedViewDefault() throws Exception {
		return WHGlobal.getPosAvailable() && "Y".equalsIgnoreCase(
				WHUtility.getEmptyIfNull(new WHAppConfigurationManager().getParameterValue("SHOW STOCKED PARTS")).trim());
	}
}
