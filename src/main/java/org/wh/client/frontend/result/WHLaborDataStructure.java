package org.wh.client.frontend.result;

/**
 * One row of a labor result: a labor operation with its component, skill level, hours, rate and
 * extension (hours times rate).
 */
public class WHLaborDataStructure extends WHDataStructure {

	/** Item number shown in the # column. */
	private int itemNo;

	/** Component the operation applies to. */
	private String partTypeDescription;

	private String whPartTypeNumber;

	private String operation;

	private String skillLevel;

	private double hours;

	/** Rate formatted to two decimals. */
	private String rate;

	/** Hours times rate, formatted to two decimals. */
	private String extension;

	/** Comment shown in the labor sell line. */
	private String comment;

	public int getItemNo() {
		return itemNo;
	}

	public void setItemNo(int pItemNo) {
		itemNo = pItemNo;
	}

	public String getPartTypeDescription() {
		return partTypeDescription;
	}

	public void setPartTypeDescription(String pPartTypeDescription) {
		partTypeDescription = pPartTypeDescription;
	}

	public String getWhPartTypeNumber() {
		return whPartTypeNumber;
	}

	public void setWhPartTypeNumber(String pWhPartTypeNumber) {
		whPartTypeNumber = pWhPartTypeNumber;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String pOperation) {
		operation = pOperation;
	}

	public String getSkillLevel() {
		return skillLevel;
	}

	public void setSkillLevel(String pSkillLevel) {
		skillLevel = pSkillLevel;
	}

	public double getHours() {
		return hours;
	}

	public void setHours(double pHours) {
		hours = pHours;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String pRate) {
		rate = pRate;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String pExtension) {
		extension = pExtension;
	}

	public String getComment() {
		return comment;
	}
}
