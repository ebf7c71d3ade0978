package org.wh.common.dto;

/**
 * One column of a result layout (formula price, local information or sell line view): its width,
 * title and its order in the default and in the hidden view part line.
 */
public class WHResultLayoutDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String field_name;
	private String field_size;
	private String title;
	private String default_order;
	private String hidden_view_order;

	public String getField_name() {
		return field_name;
	}

	public void setField_name(String pValue) {
		field_name = pValue;
	}

	public String getField_size() {
		return field_size;
	}

	public void setField_size(String pValue) {
		field_size = pValue;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String pValue) {
		title = pValue;
	}

	public String getDefault_order() {
		return default_order;
	}

	public void setDefault_order(String pValue) {
		default_order = pValue;
	}

	public String getHidden_view_order() {
		return hidden_view_order;
	}

	public void setHidden_view_order(String pValue) {
		hidden_view_order = pValue;
	}
}
