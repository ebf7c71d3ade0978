package org.wh.common.dto;

/**
 * One part-information row of the integration messages: the field, its size, the name the
 * integration gives it, whether it links to a part detail, and its help text. The field and the
 * integration's name of it are those of WHPartInformationDTO, as the result layout views read
 * these rows.
 */
public class JX_1_04_WHPartInformationDTO extends WHPartInformationDTO {

	private static final long serialVersionUID = 1L;

	private String field_size;
	private String help_text;
	/** "Y" when the field links to a part detail. */
	private String hyperlink_flag;
	/** The part detail linked to: "P1" (Part Detail) or "P2" (Part Detail2). */
	private String hyperlink_type;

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

	public String getHyperlink_flag() {
		return hyperlink_flag;
	}

	public void setHyperlink_flag(String pValue) {
		hyperlink_flag = pValue;
	}

	public String getHyperlink_type() {
		return hyperlink_type;
	}

	public void setHyperlink_type(String pValue) {
		hyperlink_type = pValue;
	}
}
