package org.wh.common.dto;

/**
 * A part related by default to the parts of a result: its product line code and part number.
 */
public class WHDfltRelatedPartsDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String related_product_line_code;
	private String related_part_number;

	public String getRelated_product_line_code() {
		return related_product_line_code;
	}

	public void setRelated_product_line_code(String pValue) {
		related_product_line_code = pValue;
	}

	public String getRelated_part_number() {
		return related_part_number;
	}

	public void setRelated_part_number(String pValue) {
		related_part_number = pValue;
	}
}
