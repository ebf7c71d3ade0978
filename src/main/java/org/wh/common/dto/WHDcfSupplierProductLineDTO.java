/*
 * Holds one DCF product-line setting row as plain strings, with no validation or parsing: the
 * supplier choice, the rank, and four formulas (cost and three prices), each split into a code, an
 * operator and a value. Every setting has its own exception string, set and read on its own, so
 * nothing keeps a value and its exception in step. Through its superclasses the row also carries
 * the drill-down id, description and level ids, a record status, and an error code and text, all
 * serialized with it. Only rankModified is not a string.
 */
package org.wh.common.dto;

/**
 * The settings of one product line of the supplier at one level (the whole line, a group, a
 * subgroup or a part type): primary supplier, rank and the cost and price formulas, each with the
 * flag (Y) that a level below holds other settings. It extends the drill-down row, whose ids name
 * the level, so that the DCF map's level entries read as either type.
 */
public class WHDcfSupplierProductLineDTO extends WHDcfSupplierPartGroupDTO {

	/**
	 * Fixing the version at 1L lets Java serialization read rows written by a class with other
	 * fields: fields missing from the stream come back null, or false for rankModified.
	 */
	private static final long serialVersionUID = 1L;

	private String wh_product_line_code;
	/**
	 * This is a separate field from the inherited description; nothing here copies one into the
	 * other.
	 */
	private String wh_product_line_name;
	private String primary_supplier;
	/**
	 * It is paired with primary_supplier but named in another style, and each getter and setter
	 * follows its own field's spelling, so callers must use both names as they stand.
	 */
	private String primarySupplierException;
	private String rank;
	private String rankException;
	/**
	 * The cost formula is held in three strings that are set and read one by one, so a row may
	 * hold a code without an operator or value; no arithmetic is done here.
	 */
	private String cost_code;
	private String cost_operator;
	private String cost_value;
	private String costException;
	/**
	 * Price1 to price3 repeat the cost layout of code, operator, value and exception, each with
	 * its own accessors. Nothing in this class loops over them, so a change to one price must be
	 * repeated for the others.
	 */
	private String price1_code;
	private String price1_operator;
	private String price1_value;
	private String price1Exception;
	private String price2_code;
	private String price2_operator;
	private String price2_value;
	private String price2Exception;
	private String price3_code;
	private String price3_operator;
	private String price3_value;
	private String price3Exception;
	/**
	 * These are display descriptions of the group, subgroup and part type, stored beside the
	 * inherited level ids and description and not derived from those ids here.
	 */
	private String group_desc;
	private String sub_group_desc;
	private String part_type_desc;
	/**
	 * The explicit false matches the default for a boolean field. It turns true only through
	 * setRankModified, and nothing in the row resets it.
	 */
	private boolean rankModified = false;

	public String getWh_product_line_code() {
		return wh_product_line_code;
	}

	public void setWh_product_line_code(String pValue) {
		wh_product_line_code = pValue;
	}

	public String getWh_product_line_name() {
		return wh_product_line_name;
	}

	public void setWh_product_line_name(String pValue) {
		wh_product_line_name = pValue;
	}

	public String getPrimary_supplier() {
		return primary_supplier;
	}

	public void setPrimary_supplier(String pValue) {
		primary_supplier = pValue;
	}

	public String getPrimarySupplierException() {
		return primarySupplierException;
	}

	public void setPrimarySupplierException(String pValue) {
		primarySupplierException = pValue;
	}

	public String getRank() {
		return rank;
	}

	/**
	 * The rank is stored as given and rankModified is not touched, so a caller that changes the
	 * rank must set that flag itself.
	 */
	public void setRank(String pValue) {
		rank = pValue;
	}

	public String getRankException() {
		return rankException;
	}

	public void setRankException(String pValue) {
		rankException = pValue;
	}

	public String getCost_code() {
		return cost_code;
	}

	public void setCost_code(String pValue) {
		cost_code = pValue;
	}

	public String getCost_operator() {
		return cost_operator;
	}

	public void setCost_operator(String pValue) {
		cost_operator = pValue;
	}

	public String getCost_value() {
		return cost_value;
	}

	public void setCost_value(String pValue) {
		cost_value = pValue;
	}

	public String getCostException() {
		return costException;
	}

	public void setCostException(String pValue) {
		costException = pValue;
	}

	public String getPrice1_code() {
		return price1_code;
	}

	public void setPrice1_code(String pValue) {
		price1_code = pValue;
	}

	public String getPrice1_operator() {
		return price1_operator;
	}

	public void setPrice1_operator(String pValue) {
		price1_operator = pValue;
	}

	public String getPrice1_value() {
		return price1_value;
	}

	public void setPrice1_value(String pValue) {
		price1_value = pValue;
	}

	public String getPrice1Exception() {
		return price1Exception;
	}

	public void setPrice1Exception(String pValue) {
		price1Exception = pValue;
	}

	public String getPrice2_code() {
		return price2_code;
	}

	public void setPrice2_code(String pValue) {
		price2_code = pValue;
	}

	public String getPrice2_operator() {
		return price2_operator;
	}

	public void setPrice2_operator(String pValue) {
		price2_operator = pValue;
	}

	public String getPrice2_value() {
		return price2_value;
	}

	public void setPrice2_value(String pValue) {
		price2_value = pValue;
	}

	public String getPrice2Exception() {
		return price2Exception;
	}

	public void setPrice2Exception(String pValue) {
		price2Exception = pValue;
	}

	public String getPrice3_code() {
		return price3_code;
	}

	public void setPrice3_code(String pValue) {
		price3_code = pValue;
	}

	public String getPrice3_operator() {
		return price3_operator;
	}

	public void setPrice3_operator(String pValue) {
		price3_operator = pValue;
	}

	public String getPrice3_value() {
		return price3_value;
	}

	public void setPrice3_value(String pValue) {
		price3_value = pValue;
	}

	public String getPrice3Exception() {
		return price3Exception;
	}

	public void setPrice3Exception(String pValue) {
		price3Exception = pValue;
	}

	public String getGroup_desc() {
		return group_desc;
	}

	public void setGroup_desc(String pValue) {
		group_desc = pValue;
	}

	public String getSub_group_desc() {
		return sub_group_desc;
	}

	public void setSub_group_desc(String pValue) {
		sub_group_desc = pValue;
	}

	public String getPart_type_desc() {
		return part_type_desc;
	}

	public void setPart_type_desc(String pValue) {
		part_type_desc = pValue;
	}

	public boolean getRankModified() {
		return rankModified;
	}

	public void setRankModified(boolean pValue) {
		rankModified = pValue;
	}
}
