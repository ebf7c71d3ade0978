package org.wh.common.dto;

/**
 * One setting of a result layout, e.g. SELL PRICE = PRICE1 or DEFAULT SORT ORDER = L.
 */
public class WHDefaultParamDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String param_name;
	private String param_value;

	public String getParam_name() {
		return param_name;
	}

	public void setParam_name(String pValue) {
		param_name = pValue;
	}

	public String getParam_value() {
		return param_value;
	}

	public void setParam_value(String pValue) {
		param_value = pValue;
	}
}
