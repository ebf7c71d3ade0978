package org.wh.client.frontend.result;

/**
 * One row of an interchange result: a parts row that also carries the manufacturer and part
 * number it was interchanged from and the one it interchanges to.
 */
public class WHInterchangeDataStructure extends WHPartsDataStructure {

	private String fromMfgCode;

	private String fromMfgPartNumber;

	/** Display code of the target manufacturer, "Line (CODE)". */
	private String toMfgCode;

	private String toMfgPartNumber;

	private String buyersGuide;

	public String getFromMfgCode() {
		return fromMfgCode;
	}

	public void setFromMfgCode(String pFromMfgCode) {
		fromMfgCode = pFromMfgCode;
	}

	public String getFromMfgPartNumber() {
		return fromMfgPartNumber;
	}

	public void setFromMfgPartNumber(String pFromMfgPartNumber) {
		fromMfgPartNumber = pFromMfgPartNumber;
	}

	public String getToMfgCode() {
		return toMfgCode;
	}

	public void setToMfgCode(String pToMfgCode) {
		toMfgCode = pToMfgCode;
	}

	public String getToMfgPartNumber() {
		return toMfgPartNumber;
	}

	public void setToMfgPartNumber(String pToMfgPartNumber) {
		toMfgPartNumber = pToMfgPartNumber;
	}

	public void setBuyersGuide(String pBuyersGuide) {
		buyersGuide = pBuyersGuide;
	}
}
