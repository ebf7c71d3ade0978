/*
 * Holds one part type as seven strings that the two sides fill differently: the server's id,
 * description and three codes, and the POS's part type number and quantity. Fields left unset stay
 * null.
 */
package org.wh.common.dto;

/**
 * A part type: from the server with its id, description and codes; from the POS with the part
 * type number and quantity it asks for.
 */
public class WHPartTypeDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String wh_part_type_id;
	private String cust_part_type_desc;
	private String uomCode;
	private String frbCode;
	private String lrcbCode;
	private String partTypeNumber;
	/**
	 * The quantity is a string, not a number; parsing it, and what an empty or non-numeric value
	 * means, is left to the code that reads it.
	 */
	private String quantity;

	public String getWh_part_type_id() {
		return wh_part_type_id;
	}

	public void setWh_part_type_id(String pValue) {
		wh_part_type_id = pValue;
	}

	public String getCust_part_type_desc() {
		return cust_part_type_desc;
	}

	public void setCust_part_type_desc(String pValue) {
		cust_part_type_desc = pValue;
	}

	public String getUomCode() {
		return uomCode;
	}

	public void setUomCode(String pValue) {
		uomCode = pValue;
	}

	public String getFrbCode() {
		return frbCode;
	}

	public void setFrbCode(String pValue) {
		frbCode = pValue;
	}

	public String getLrcbCode() {
		return lrcbCode;
	}

	public void setLrcbCode(String pValue) {
		lrcbCode = pValue;
	}

	public String getPartTypeNumber() {
		return partTypeNumber;
	}

	public void setPartTypeNumber(String pValue) {
		partTypeNumber = pValue;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String pValue) {
		quantity = pValue;
	}
}
