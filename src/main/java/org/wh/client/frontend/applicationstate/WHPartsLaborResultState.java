package org.wh.client.frontend.applicationstate;

/**
 * What the result states of a parts lookup (WHPartsResultState) and of a labor lookup
 * (WHLaborResultState) both hold: the data of every parts view, the labor data, the subgroup view
 * holders, the pricing, the part type / subgroup toggle and the selected product lines. Each
 * subclass fills them in its setDefault.
 */
public abstract class WHPartsLaborResultState extends WHResultState {

	// No initializers: setDefault runs from the super constructor, before field initializers.
	protected WHPartsStockedData gPartsStockedData;

	protected WHPrimarySupplierData gPrimarySupplierData;

	protected WHSelectedSupplierData gSelectedSupplierData;

	protected WHPartsAllProductsData gPartsAllProductsData;

	protected WHLaborData gLaborData;

	protected WHSubGroupResultState gWHSubGroupResultState;

	protected String currentPricing;

	/** True shows the results by part type, false by subgroup. */
	protected boolean showPartType;

	/** Product line codes selected for the all lines view, three characters each, one after the other. */
	protected String selectedPartsLines;

	public WHPartsLaborResultState() throws Exception {
		super();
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

	public WHLaborData getLaborData() {
		return gLaborData;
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
}
