package org.wh.common.dto;

import java.io.Serializable;

/**
 * One catalog sell-line row of the integration messages: the field, its size and type, the other
 * characters it allows, whether it is forced to upper case, and its help text.
 */
public class WHCatalogSellLineDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field_name;
	private String field_size;
	private String help_text;
	/** "Y" or "N". */
	private String force_uppercase;
	private String other_characters;
	/** The type code: "T", "AN", "NC", "N", "N2", "N3". */
	private String field_type;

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

	public String getHelp_text() {
		return help_text;
	}

	public void setHelp_text(String pValue) {
		help_text = pValue;
	}

	public String getForce_uppercase() {
		return force_uppercase;
	}

	public void setForce_uppercase(String pValue) {
		force_uppercase = pValue;
	}

	public String getOther_characters() {
		return other_characters;
	}

	public void setOther_characters(String pValue) {
		other_characters = pValue;
	}

	public String getField_type() {
		return field_type;
	}

	public void setField_type(String pValue) {
		field_type = pValue;
	}
}
