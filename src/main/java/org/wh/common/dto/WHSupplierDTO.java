/*
 * Holds one supplier line as plain strings, read and written through paired accessors that do no
 * checks or conversion. A caller gets back exactly what was stored, null included. The cost and
 * each of the three prices share one three-field shape: code, operator and value.
 */
package org.wh.common.dto;

/**
 * A supplier line for a part type: the product line, the user line name and the pricing
 * formulas (code, operator, value) for the cost and the three prices. An interchange row
 * (WHInterChangeDTO) carries the same line data.
 */
public class WHSupplierDTO extends WHBaseDTO {

	/**
	 * Fixed at 1, so a serialized copy still loads after a compatible field change; fields it
	 * lacks come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a string like every other field here, so no number format is enforced on the id.
	 */
	private String wh_part_type_id;
	private String wh_product_line_code;
	private String user_line_name;
	/**
	 * The cost formula is three separate strings; nothing here combines them or checks the
	 * operator or value, so a partly filled formula is stored as it is.
	 */
	private String cost_code;
	private String cost_operator;
	private String cost_value;
	/**
	 * Price 1, 2 and 3 repeat the cost layout field for field; keep the four trios and their
	 * accessors in step when one changes.
	 */
	private String price1_code;
	private String price1_operator;
	private String price1_value;
	private String price2_code;
	private String price2_operator;
	private String price2_value;
	private String price3_code;
	private String price3_operator;
	private String price3_value;

	public String getWh_part_type_id() {
		return wh_part_type_id;
	}

	/**
	 * Every setter stores the reference it gets, null or empty included, and every getter returns
	 * it unchanged.
	 */
	public void setWh_part_type_id(String pValue) {
		wh_part_type_id = pValue;
	}

	public String getWh_product_line_code() {
		return wh_product_line_code;
	}

	public void setWh_product_line_code(String pValue) {
		wh_product_line_code = pValue;
	}

	public String getUser_line_name() {
		return user_line_name;
	}

	public void setUser_line_name(String pValue) {
		user_line_name = pValue;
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
}
