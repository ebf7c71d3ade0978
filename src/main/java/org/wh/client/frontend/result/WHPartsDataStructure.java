package org.wh.client.frontend.result;

import java.util.Vector;

/**
 * One row of a parts result: a part record with its catalog prices, formula prices and POS
 * stock details, or a header row (part type, supplier, related parts or messages). The result
 * screen reads the columns by reflection, "get" + the column's variable name.
 */
public class WHPartsDataStructure extends WHDataStructure {
	/** Text of a header row (part type, supplier or related header). */
	private String header;

	/** Relation of the part to the requested part: "-", alternate, supercede, related, or a header type. */
	private String typeOfPart;

	/** Item number shown in the # column; 0 for header rows. */
	private int itemNumber;

	/** POS line number of the record. */
	private int lineNumber;

	private String partNumber;

	/** Part number as the POS knows it. */
	private String businessPartNumber;

	/** Product line code. */
	private String lineCode;

	/** Line code of the POS user, sent with the stock check. */
	private String userLineCode;

	private String vendorName;

	/** Part type description shown in the Description column. */
	private String whCustomPartTypeDescription;

	private String whPartTypeNumber;

	private String whProducLineCode;

	private String whUnitOfMeasureCode;

	/** Footnotes of the record, one String each. */
	private Vector partTypeDescription = new Vector();

	/** Footnotes formatted for the grid. */
	private String footNote;

	/** Width in pixels the formatted footnote needs. */
	private int footNoteHeight;

	/** Description label text built by the result screen. */
	private String partDescLabel;

	/** Product info link. */
	private String productInfo;

	private String questionSymbol;

	private String yearRange;

	private int perVehicleQuantity;

	private int quantityRequired;

	private float whCoreCostPrice;

	private float whCoreSellPrice;

	private float whJobberPrice;

	private float whStockedDealerPrice;

	private float whDealerPrice;

	private float whUserPrice;

	private float whListPrice;

	/** Formula cost. */
	private float calculateCost;

	/** First formula price, the formula sell price. */
	private float calculatePrice1;

	private float calculatePrice2;

	private float calculatePrice3;

	private float posSellPrice;

	private float posCorePrice;

	private String localBranchOnHand;

	private long allBranchOnHand;

	/** Part description sent by the POS; "" until the POS sends one (setPOSData compares it for every row). */
	private String posPartDescription = "";

	/** Parts comment sent by the POS. */
	private String partsComment;

	private String pos_part_data;

	/** Comment shown in the sell line. */
	private String comment;

	private String field1;

	private String field2;

	private String field3;

	private String field4;

	private String field5;

	/** Part detail link (hyperlink type P1). */
	private String partDetail;

	/** Second part detail link (hyperlink type P2). */
	private String partDetail_2;

	/** Alternate parts sent by the POS. */
	private Vector alternateParts = new Vector();

	/** Superseding parts sent by the POS. */
	private Vector supercedeParts = new Vector();

	/** Related parts sent by the POS. */
	private Vector relatedParts = new Vector();

	/** Set when the POS stocks the part. */
	private boolean dataAvailableInPOs;

	public void setHeader(String pHeader) {
		header = pHeader;
	}

	public void setTypeOfPart(String pTypeOfPart) {
		typeOfPart = pTypeOfPart;
	}

	public int getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(int pItemNumber) {
		itemNumber = pItemNumber;
	}

	public void setLineNumber(int pLineNumber) {
		lineNumber = pLineNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String pPartNumber) {
		partNumber = pPartNumber;
	}

	public String getBusinessPartNumber() {
		return businessPartNumber;
	}

	public void setBusinessPartNumber(String pBusinessPartNumber) {
		businessPartNumber = pBusinessPartNumber;
	}

	public String getLineCode() {
		return lineCode;
	}

	public void setLineCode(String pLineCode) {
		lineCode = pLineCode;
	}

	public String getUserLineCode() {
		return userLineCode;
	}

	public void setUserLineCode(String pUserLineCode) {
		userLineCode = pUserLineCode;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String pVendorName) {
		vendorName = pVendorName;
	}

	public String getWhCustomPartTypeDescription() {
		return whCustomPartTypeDescription;
	}

	public void setWhCustomPartTypeDescription(String pWhCustomPartTypeDescription) {
		whCustomPartTypeDescription = pWhCustomPartTypeDescription;
	}

	public String getWhPartTypeNumber() {
		return whPartTypeNumber;
	}

	public void setWhPartTypeNumber(String pWhPartTypeNumber) {
		whPartTypeNumber = pWhPartTypeNumber;
	}

	public void setWhProducLineCode(String pWhProducLineCode) {
		whProducLineCode = pWhProducLineCode;
	}

	public void setWhUnitOfMeasureCode(String pWhUnitOfMeasureCode) {
		whUnitOfMeasureCode = pWhUnitOfMeasureCode;
	}

	public Vector getPartTypeDescription() {
		return partTypeDescription;
	}

	public void setPartTypeDescription(Vector pPartTypeDescription) {
		partTypeDescription = pPartTypeDescription;
	}

	public String getFootNote() {
		return footNote;
	}

	public void setFootNote(String pFootNote) {
		footNote = pFootNote;
	}

	public int getFootNoteHeight() {
		return footNoteHeight;
	}

	public void setFootNoteHeight(int pFootNoteHeight) {
		footNoteHeight = pFootNoteHeight;
	}

	public String getPartDescLabel() {
		return partDescLabel;
	}

	public void setPartDescLabel(String pPartDescLabel) {
		partDescLabel = pPartDescLabel;
	}

	public String getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(String pProductInfo) {
		productInfo = pProductInfo;
	}

	public String getQuestionSymbol() {
		return questionSymbol;
	}

	public void setQuestionSymbol(String pQuestionSymbol) {
		questionSymbol = pQuestionSymbol;
	}

	public String getYearRange() {
		return yearRange;
	}

	public void setYearRange(String pYearRange) {
		yearRange = pYearRange;
	}

	public int getPerVehicleQuantity() {
		return perVehicleQuantity;
	}

	public void setPerVehicleQuantity(int pPerVehicleQuantity) {
		perVehicleQuantity = pPerVehicleQuantity;
	}

	public int getQuantityRequired() {
		return quantityRequired;
	}

	public void setQuantityRequired(int pQuantityRequired) {
		quantityRequired = pQuantityRequired;
	}

	public float getWhCoreCostPrice() {
		return whCoreCostPrice;
	}

	public void setWhCoreCostPrice(float pWhCoreCostPrice) {
		whCoreCostPrice = pWhCoreCostPrice;
	}

	public float getWhCoreSellPrice() {
		return whCoreSellPrice;
	}

	public void setWhCoreSellPrice(float pWhCoreSellPrice) {
		whCoreSellPrice = pWhCoreSellPrice;
	}

	public float getWhJobberPrice() {
		return whJobberPrice;
	}

	public void setWhJobberPrice(float pWhJobberPrice) {
		whJobberPrice = pWhJobberPrice;
	}

	public float getWhStockedDealerPrice() {
		return whStockedDealerPrice;
	}

	public void setWhStockedDealerPrice(float pWhStockedDealerPrice) {
		whStockedDealerPrice = pWhStockedDealerPrice;
	}

	public float getWhDealerPrice() {
		return whDealerPrice;
	}

	public void setWhDealerPrice(float pWhDealerPrice) {
		whDealerPrice = pWhDealerPrice;
	}

	public float getWhUserPrice() {
		return whUserPrice;
	}

	public void setWhUserPrice(float pWhUserPrice) {
		whUserPrice = pWhUserPrice;
	}

	public float getWhListPrice() {
		return whListPrice;
	}

	public void setWhListPrice(float pWhListPrice) {
		whListPrice = pWhListPrice;
	}

	public float getCalculateCost() {
		return calculateCost;
	}

	public void setCalculateCost(float pCalculateCost) {
		calculateCost = pCalculateCost;
	}

	public float getCalculatePrice1() {
		return calculatePrice1;
	}

	public void setCalculatePrice1(float pCalculatePrice1) {
		calculatePrice1 = pCalculatePrice1;
	}

	public float getCalculatePrice2() {
		return calculatePrice2;
	}

	public void setCalculatePrice2(float pCalculatePrice2) {
		calculatePrice2 = pCalculatePrice2;
	}

	public float getCalculatePrice3() {
		return calculatePrice3;
	}

	public void setCalculatePrice3(float pCalculatePrice3) {
		calculatePrice3 = pCalculatePrice3;
	}

	public float getPosSellPrice() {
		return posSellPrice;
	}

	public void setPosSellPrice(float pPosSellPrice) {
		posSellPrice = pPosSellPrice;
	}

	public float getPosCorePrice() {
		return posCorePrice;
	}

	public void setPosCorePrice(float pPosCorePrice) {
		posCorePrice = pPosCorePrice;
	}

	public String getLocalBranchOnHand() {
		return localBranchOnHand;
	}

	public void setLocalBranchOnHand(String pLocalBranchOnHand) {
		localBranchOnHand = pLocalBranchOnHand;
	}

	public long getAllBranchOnHand() {
		return allBranchOnHand;
	}

	public void setAllBranchOnHand(long pAllBranchOnHand) {
		allBranchOnHand = pAllBranchOnHand;
	}

	public String getPosPartDescription() {
		return posPartDescription;
	}

	public void setPosPartDescription(String pPosPartDescription) {
		posPartDescription = pPosPartDescription;
	}

	public String getPartsComment() {
		return partsComment;
	}

	public void setPartsComment(String pPartsComment) {
		partsComment = pPartsComment;
	}

	public String getPos_part_data() {
		return pos_part_data;
	}

	public void setPos_part_data(String pPos_part_data) {
		pos_part_data = pPos_part_data;
	}

	public String getComment() {
		return comment;
	}

	public String getField1() {
		return field1;
	}

	public void setField1(String pField1) {
		field1 = pField1;
	}

	public String getField2() {
		return field2;
	}

	public void setField2(String pField2) {
		field2 = pField2;
	}

	public String getField3() {
		return field3;
	}

	public void setField3(String pField3) {
		field3 = pField3;
	}

	public String getField4() {
		return field4;
	}

	public void setField4(String pField4) {
		field4 = pField4;
	}

	public String getField5() {
		return field5;
	}

	public void setField5(String pField5) {
		field5 = pField5;
	}

	public String getPartDetail() {
		return partDetail;
	}

	public void setPartDetail(String pPartDetail) {
		partDetail = pPartDetail;
	}

	public String getPartDetail_2() {
		return partDetail_2;
	}

	public void setPartDetail_2(String pPartDetail_2) {
		partDetail_2 = pPartDetail_2;
	}

	public Vector getAlternateParts() {
		return alternateParts;
	}

	public void setAlternateParts(Vector pAlternateParts) {
		alternateParts = pAlternateParts;
	}

	public Vector getSupercedeParts() {
		return supercedeParts;
	}

	public void setSupercedeParts(Vector pSupercedeParts) {
		supercedeParts = pSupercedeParts;
	}

	public Vector getRelatedParts() {
		return relatedParts;
	}

	public void setRelatedParts(Vector pRelatedParts) {
		relatedParts = pRelatedParts;
	}

	public boolean isDataAvailableInPOs() {
		return dataAvailableInPOs;
	}

	public void setDataAvailableInPOs(boolean pDataAvailableInPOs) {
		dataAvailableInPOs = pDataAvailableInPOs;
	}

	/**
	 * The POS part description under its short name.
	 */
	public String getPosPartDesc() {
		return posPartDescription;
	}

	/**
	 * Sell price of the part under formula pricing: the first formula price.
	 */
	public float getSupplierSellPrice() {
		return calculatePrice1;
	}
}
