package org.wh.common.dto;

/**
 * One interchange row: a part of one manufacturer (from) and the part of another
 * manufacturer (to) that replaces it, for a part type; with the supplier pricing formulas
 * (code, operator, value) and the catalogue prices of the to-part as text.
 */
public class WHInterChangeDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String fromMfgCode;
	private String fromMfgPartNumber;
	private String partType;
	private String partTypeNumber;
	private String toMfgCode;
	private String toMfgName;
	private String toMfgPartNumber;
	private String typeIndicator;
	private String USG;
	private String user_line_code;
	private String user_line_name;
	private String wh_product_line_name;
	private String cost_code;
	private String cost_operator;
	private String cost_value;
	private String price1_code;
	private String price1_operator;
	private String price1_value;
	private String price2_code;
	private String price2_operator;
	private String price2_value;
	private String price3_code;
	private String price3_operator;
	private String price3_value;
	private String whListPrice;
	private String whCoreCostPrice;
	private String whCoreSellPrice;
	private String whJobberPrice;
	private String whStockedDealerPrice;
	private String whDealerPrice;
	private String whUserPrice;

	public String getFromMfgCode() { return fromMfgCode; }
	public void setFromMfgCode(String pValue) { fromMfgCode = pValue; }
	public String getFromMfgPartNumber() { return fromMfgPartNumber; }
	public void setFromMfgPartNumber(String pValue) { fromMfgPartNumber = pValue; }
	public String getPartType() { return partType; }
	public void setPartType(String pValue) { partType = pValue; }
	public String getPartTypeNumber() { return partTypeNumber; }
	public void setPartTypeNumber(String pValue) { partTypeNumber = pValue; }
	public String getToMfgCode() { return toMfgCode; }
	public void setToMfgCode(String pValue) { toMfgCode = pValue; }
	public String getToMfgName() { return toMfgName; }
	public void setToMfgName(String pValue) { toMfgName = pValue; }
	public String getToMfgPartNumber() { return toMfgPartNumber; }
	public void setToMfgPartNumber(String pValue) { toMfgPartNumber = pValue; }
	public String getTypeIndicator() { return typeIndicator; }
	public void setTypeIndicator(String pValue) { typeIndicator = pValue; }
	public String getUSG() { return USG; }
	public void setUSG(String pValue) { USG = pValue; }
	public String getUser_line_code() { return user_line_code; }
	public void setUser_line_code(String pValue) { user_line_code = pValue; }
	public String getUser_line_name() { return user_line_name; }
	public void setUser_line_name(String pValue) { user_line_name = pValue; }
	public String getWh_product_line_name() { return wh_product_line_name; }
	public void setWh_product_line_name(String pValue) { wh_product_line_name = pValue; }
	public String getCost_code() { return cost_code; }
	public void setCost_code(String pValue) { cost_code = pValue; }
	public String getCost_operator() { return cost_operator; }
	public void setCost_operator(String pValue) { cost_operator = pValue; }
	public String getCost_value() { return cost_value; }
	public void setCost_value(String pValue) { cost_value = pValue; }
	public String getPrice1_code() { return price1_code; }
	public void setPrice1_code(String pValue) { price1_code = pValue; }
	public String getPrice1_operator() { return price1_operator; }
	public void setPrice1_operator(String pValue) { price1_operator = pValue; }
	public String getPrice1_value() { return price1_value; }
	public void setPrice1_value(String pValue) { price1_value = pValue; }
	public String getPrice2_code() { return price2_code; }
	public void setPrice2_code(String pValue) { price2_code = pValue; }
	public String getPrice2_operator() { return price2_operator; }
	public void setPrice2_operator(String pValue) { price2_operator = pValue; }
	public String getPrice2_value() { return price2_value; }
	public void setPrice2_value(String pValue) { price2_value = pValue; }
	public String getPrice3_code() { return price3_code; }
	public void setPrice3_code(String pValue) { price3_code = pValue; }
	public String getPrice3_operator() { return price3_operator; }
	public void setPrice3_operator(String pValue) { price3_operator = pValue; }
	public String getPrice3_value() { return price3_value; }
	public void setPrice3_value(String pValue) { price3_value = pValue; }
	public String getWhListPrice() { return whListPrice; }
	public void setWhListPrice(String pValue) { whListPrice = pValue; }
	public String getWhCoreCostPrice() { return whCoreCostPrice; }
	public void setWhCoreCostPrice(String pValue) { whCoreCostPrice = pValue; }
	public String getWhCoreSellPrice() { return whCoreSellPrice; }
	public void setWhCoreSellPrice(String pValue) { whCoreSellPrice = pValue; }
	public String getWhJobberPrice() { return whJobberPrice; }
	public void setWhJobberPrice(String pValue) { whJobberPrice = pValue; }
	public String getWhStockedDealerPrice() { return whStockedDealerPrice; }
	public void setWhStockedDealerPrice(String pValue) { whStockedDealerPrice = pValue; }
	public String getWhDealerPrice() { return whDealerPrice; }
	public void setWhDealerPrice(String pValue) { whDealerPrice = pValue; }
	public String getWhUserPrice() { return whUserPrice; }
	public void setWhUserPrice(String pValue) { whUserPrice = pValue; }
}
