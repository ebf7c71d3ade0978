package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

/**
 * Result state of a parts lookup, and of the interchange catalog: the data of every parts view
 * (stocked, primary supplier, selected supplier, all lines), the labor data, the subgroup view
 * holders, the pricing and the part type / subgroup toggle, and for the interchange the data of
 * its views and what the user selected (part number, part type, manufacturer, suppliers, lines).
 */
public class WHPartsResultState extends WHPartsLaborResultState {

	// No initializers: setDefault runs from the super constructor, before field initializers.
	private WHStockedInterchangeData gStockedInterchangeData;

	private WHAllProductLineInterchangeData gAllProductLineInterchangeData;

	private WHPrimarySupplierInterchangeData gPrimarySupplierInterchangeData;

	/** Public: WHSelectedSupplierData reads it directly. */
	public WHSelectedSupplierInterchangeData gSelectedSupplierInterchangeData;

	/** Manufacturers selected for the interchange all lines view. */
	private String[] selectedAllProducts;

	/** Suppliers of the interchange supplier views, String[] {name, id, location id} each. */
	private Vector suppliersList;

	/** Entries offered by the interchange product line popup. */
	private Vector popupVector;

	/** Interchange rows (WHInterChangeDTO) of the searched part. */
	private Vector interchangeVector;

	private String selectedPartNumber;

	private String selectedPartType;

	private String selectedMfgName;

	/** Manufacturer code to name of the user lines interchanged from. */
	private HashMap userLineMfg;

	/** Manufacturer code to name of the user lines interchanged to. */
	private HashMap toUserLineMfg;

	public WHPartsResultState() throws Exception {
		super();
	}

	/**
	 * Starts in the stocked view with our pricing when the POS is available and stocked parts are
	 * shown, otherwise in the primary supplier view with formula pricing; standard status, part
	 * type view and fresh data holders.
	 */
	@Override
	public void setDefault() throws Exception {
		if (WHLaborResultState.isStockedViewDefault()) {
			setCurrentView(STOCKED_VIEW);
			currentPricing = "our_pricing";
		} else {
			setCurrentView(PRIMARY_SUPPLIER_VIEW);
			currentPricing = "formula_pricing";
		}
		setViewStatus(STANDARD_STATUS);
		showPartType = true;
		gPartsStockedData = new WHPartsStockedData();
		gPrimarySupplierData = new WHPrimarySupplierData();
		gSelectedSupplierData = new WHSelectedSupplierData();
		gPartsAllProductsData = new WHPartsAllProductsData();
		gLaborData = new WHLaborData();
		gWHSubGroupResultState = new WHSubGroupResultState();
		gStockedInterchangeData = new WHStockedInterchangeData();
		gAllProductLineInterchangeData = new WHAllProductLineInterchangeData();
		gPrimarySupplierInterchangeData = new WHPrimarySupplierInterchangeData();
		gSelectedSupplierInterchangeData = new WHSelectedSupplierInterchangeData();
	}

	public WHStockedInterchangeData getGStockedInterchangeData() {
		return gStockedInterchangeData;
	}

	public WHAllProductLineInterchangeData getGAllProductLineInterchangeData() {
		return gAllProductLineInterchangeData;
	}

	public WHPrimarySupplierInterchangeData getGPrimarySupplierInterchangeData() {
		return gPrimarySupplierInterchangeData;
	}

	public WHSelectedSupplierInterchangeData getGSelectedSupplierInterchangeData() {
		return gSelectedSupplierInterchangeData;
	}

	public String[] getSelectedAllProducts() {
		return selectedAllProducts;
	}

	public void setSelectedAllProducts(String[] pSelectedAllProducts) {
		selectedAllProducts = pSelectedAllProducts;
	}

	public Vector getSuppliersList() {
		return suppliersList;
	}

	public void setSuppliersList(Vector pSuppliersList) {
		suppliersList = pSuppliersList;
	}

	public Vector getPopupVector() {
		return popupVector;
	}

	public void setPopupVector(Vector pPopupVector) {
		popupVector = pPopupVector;
	}

	public Vector getInterchangeVector() {
		return interchangeVector;
	}

	public void setInterchangeVector(Vector pInterchangeVector) {
		interchangeVector = pInterchangeVector;
	}

	public String getSelectedPartNumber() {
		return selectedPartNumber;
	}

	public void setSelectedPartNumber(String pSelectedPartNumber) {
		selectedPartNumber = pSelectedPartNumber;
	}

	public String getSelectedPartType() {
		return selectedPartType;
	}

	public void setSelectedPartType(String pSelectedPartType) {
		selectedPartType = pSelectedPartType;
	}

	public String getSelectedMfgName() {
		return selectedMfgName;
	}

	public void setSelectedMfgName(String pSelectedMfgName) {
		selectedMfgName = pSelectedMfgName;
	}

	public HashMap getUserLineMfg() {
		return userLineMfg;
	}

	public void setUserLineMfg(HashMap pUserLineMfg) {
		userLineMfg = pUserLineMfg;
	}

	public HashMap getToUserLineMfg() {
		return toUserLineMfg;
	}

	public void setToUserLineMfg(HashMap pToUserLineMfg) {
		toUserLineMfg = pToUserLineMfg;
	}
}
