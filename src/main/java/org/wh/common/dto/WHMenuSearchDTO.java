/*
 * Holds one part-type search hit as five strings, a link id and description plus three codes, set
 * and read without checks.
 */
package org.wh.common.dto;

/**
 * One row of a part type search: the link (part type) found, its description and codes.
 */
public class WHMenuSearchDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String linkId;
	private String linkDescription;
	/**
	 * The same three code names appear on WHPartTypeDTO; nothing here converts between the two
	 * classes.
	 */
	private String uomCode;
	private String frbCode;
	private String lrcbCode;

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String pValue) {
		linkId = pValue;
	}

	public String getLinkDescription() {
		return linkDescription;
	}

	public void setLinkDescription(String pValue) {
		linkDescription = pValue;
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
}
