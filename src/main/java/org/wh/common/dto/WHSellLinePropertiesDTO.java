package org.wh.common.dto;

/**
 * How a sell-line field is entered: its type (N, N2, N3 numeric; AN, NC, T text ...), its
 * maximum size and the characters allowed besides letters and digits.
 */
public class WHSellLinePropertiesDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String field_name;
	private String field_type;
	private int field_size;
	private String other_characters;

	public String getField_name() {
		return field_name;
	}

	public void setField_name(String pValue) {
		field_name = pValue;
	}

	public String getField_type() {
		return field_type;
	}

	public void setField_type(String pValue) {
		field_type = pValue;
	}

	public int getField_size() {
		return field_size;
	}

	public void setField_size(int pValue) {
		field_size = pValue;
	}

	public String getOther_characters() {
		return other_characters;
	}

	public void setOther_characters(String pValue) {
		other_characters = pValue;
	}
}
