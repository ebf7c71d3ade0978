package org.wh.common.dto;

import java.io.Serializable;

/**
 * One part-information row of the integration messages: the field, its size, the name the
 * integration gives it, whether it links to a part detail, and its help text.
 */
public class JX_1_04_WHPartInformationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field_name;
	private String field_size;
	private String help_text;
	/** "Y" when the field links to a part detail. */
	private String hyperlink_flag;
	/** The part detail linked to: "P1" (Part Detail) or "P2" (Part Detail2). */
	private String hyperlink_type;
	private String integration_field_name;

	public String getField_name() { return field_name; }
	public void setField_name(String pValue) { field_name = pValue; }
	public String getField_size() { return field_size; }
	public void setField_size(String pValue) { field_size = pValue; }
	public String getHelp_text() { return help_text; }
	public void setHelp_text(String pValue) { help_text = pValue; }
	public String getHyperlink_flag() { return hyperlink_flag; }
	public void setHyperlink_flag(String pValue) { hyperlink_flag = pValue; }
	public String getHyperlink_type() { return hyperlink_type; }
	public void setHyperlink_type(String pValue) { hyperlink_type = pValue; }
	public String getIntegration_field_name() { return integration_field_name; }
	public void setIntegration_field_name(String pValue) { integration_field_name = pValue; }
}
