package org.wh.common.dto;

/**
 * One preventive maintenance (service interval) entry: the action on an item, its notes, the
 * interval in miles and kilometres, the severity level (N normal, S severe) and the frequency code.
 */
public class WHPreventiveMaintenanceDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String action;
	private String item;
	private String notesComments1;
	private int noOfMiles;
	private int noOfKiloMetres;
	private String severityLevel;
	private String freqCode;

	public String getAction() {
		return action;
	}

	public void setAction(String pValue) {
		action = pValue;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String pValue) {
		item = pValue;
	}

	public String getNotesComments1() {
		return notesComments1;
	}

	public void setNotesComments1(String pValue) {
		notesComments1 = pValue;
	}

	public int getNoOfMiles() {
		return noOfMiles;
	}

	public void setNoOfMiles(int pValue) {
		noOfMiles = pValue;
	}

	public int getNoOfKiloMetres() {
		return noOfKiloMetres;
	}

	public void setNoOfKiloMetres(int pValue) {
		noOfKiloMetres = pValue;
	}

	public String getSeverityLevel() {
		return severityLevel;
	}

	public void setSeverityLevel(String pValue) {
		severityLevel = pValue;
	}

	public String getFreqCode() {
		return freqCode;
	}

	public void setFreqCode(String pValue) {
		freqCode = pValue;
	}
}
