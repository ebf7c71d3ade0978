/*
 * Carries one interchange row as plain strings: the from part, the to part with its manufacturer
 * code, name and number, the part type and its number, and seven to-part prices. Prices stay text;
 * nothing here parses, compares or derives them. Everything else on the row comes from
 * WHSupplierDTO, which this class extends.
 */
package org.wh.common.dto;

/**
 * One interchange row: a part of one manufacturer (from) and the part of another
 * manufacturer (to) that replaces it, for a part type; as a supplier line, with its user line
 * name and pricing formulas, and the catalogue prices of the to-part as text.
 */
public class WHInterChangeDTO extends WHSupplierDTO {

	/**
	 * With the number fixed at 1L, Java serialization matches the class by this value rather than
	 * by a fingerprint computed from its members.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The from side is only a code and a part number; unlike the to side it carries no
	 * manufacturer name.
	 */
	private String fromMfgCode;
	private String fromMfgPartNumber;
	/**
	 * The part type and its number are two independent strings; neither is filled from the other
	 * here.
	 */
	private String partType;
	private String partTypeNumber;
	private String toMfgCode;
	private String toMfgName;
	private String toMfgPartNumber;
	private String typeIndicator;
	/**
	 * Bean introspection names this property USG, keeping the capitals, because the name after get
	 * starts with two upper-case letters.
	 */
	private String USG;
	/**
	 * Underscore names sit beside camel-case ones in this class, and each accessor pair follows
	 * its field's spelling, so callers must use both styles.
	 */
	private String user_line_code;
	private String wh_product_line_name;
	/**
	 * These seven prices are all strings and start null. Each is set on its own and none is worked
	 * out from another.
	 */
	private String whListPrice;
	private String whCoreCostPrice;
	private String whCoreSellPrice;
	private String whJobberPrice;
	private String whStockedDealerPrice;
	private String whDealerPrice;
	private String whUserPrice;

	public String getFromMfgCode() {
		return fromMfgCode;
	}

	public void setFromMfgCode(String pValue) {
		fromMfgCode = pValue;
	}

	public String getFromMfgPartNumber() {
		return fromMfgPartNumber;
	}

	public void setFromMfgPartNumber(String pValue) {
		fromMfgPartNumber = pValue;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String pValue) {
		partType = pValue;
	}

	public String getPartTypeNumber() {
		return partTypeNumber;
	}

	public void setPartTypeNumber(String pValue) {
		partTypeNumber = pValue;
	}

	public String getToMfgCode() {
		return toMfgCode;
	}

	public void setToMfgCode(String pValue) {
		toMfgCode = pValue;
	}

	public String getToMfgName() {
		return toMfgName;
	}

	public void setToMfgName(String pValue) {
		toMfgName = pValue;
	}

	public String getToMfgPartNumber() {
		return toMfgPartNumber;
	}

	public void setToMfgPartNumber(String pValue) {
		toMfgPartNumber = pValue;
	}

	public String getTypeIndicator() {
		return typeIndicator;
	}

	public void setTypeIndicator(String pValue) {
		typeIndicator = pValue;
	}

	public String getUSG() {
		return USG;
	}

	public void setUSG(String pValue) {
		USG = pValue;
	}

	public String getUser_line_code() {
		return user_line_code;
	}

	public void setUser_line_code(String pValue) {
		user_line_code = pValue;
	}

	public String getWh_product_line_name() {
		return wh_product_line_name;
	}

	public void setWh_product_line_name(String pValue) {
		wh_product_line_name = pValue;
	}

	public String getWhListPrice() {
		return whListPrice;
	}

	public void setWhListPrice(String pValue) {
		whListPrice = pValue;
	}

	public String getWhCoreCostPrice() {
		return whCoreCostPrice;
	}

	public void setWhCoreCostPrice(String pValue) {
		whCoreCostPrice = pValue;
	}

	public String getWhCoreSellPrice() {
		return whCoreSellPrice;
	}

	public void setWhCoreSellPrice(String pValue) {
		whCoreSellPrice = pValue;
	}

	public String getWhJobberPrice() {
		return whJobberPrice;
	}

	public void setWhJobberPrice(String pValue) {
		whJobberPrice = pValue;
	}

	public String getWhStockedDealerPrice() {
		return whStockedDealerPrice;
	}

	public void setWhStockedDealerPrice(String pValue) {
		whStockedDealerPrice = pValue;
	}

	public String getWhDealerPrice() {
		return whDealerPrice;
	}

	public void setWhDealerPrice(String pValue) {
		whDealerPrice = pValue;
	}

	public String getWhUserPrice() {
		return whUserPrice;
	}

	public void setWhUserPrice(String pValue) {
		whUserPrice = pValue;
	}
}
