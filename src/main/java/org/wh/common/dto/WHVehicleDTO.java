package org.wh.common.dto;

/**
 * A vehicle as the server resolves it: year, make, model, engine with their numbers, car or
 * truck, and the VID with its name. A null VID means the vehicle could not be resolved fully.
 */
public class WHVehicleDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String gYear;
	private String gMakeNumber;
	private String gMakeName;
	private String gModelNumber;
	private String gModelName;
	private String gEngineNumber;
	private String gEngineName;
	private String gCarTruck;
	private String gVID;
	private String gVIDName;

	public String getgYear() {
		return gYear;
	}

	public void setgYear(String pValue) {
		gYear = pValue;
	}

	public String getgMakeNumber() {
		return gMakeNumber;
	}

	public void setgMakeNumber(String pValue) {
		gMakeNumber = pValue;
	}

	public String getGMakeName() {
		return gMakeName;
	}

	public void setGMakeName(String pValue) {
		gMakeName = pValue;
	}

	public String getgModelNumber() {
		return gModelNumber;
	}

	public void setgModelNumber(String pValue) {
		gModelNumber = pValue;
	}

	public String getGModelName() {
		return gModelName;
	}

	public void setGModelName(String pValue) {
		gModelName = pValue;
	}

	public String getgEngineNumber() {
		return gEngineNumber;
	}

	public void setgEngineNumber(String pValue) {
		gEngineNumber = pValue;
	}

	public String getGEngineName() {
		return gEngineName;
	}

	public void setGEngineName(String pValue) {
		gEngineName = pValue;
	}

	public String getgCarTruck() {
		return gCarTruck;
	}

	public void setgCarTruck(String pValue) {
		gCarTruck = pValue;
	}

	public String getgVID() {
		return gVID;
	}

	public void setgVID(String pValue) {
		gVID = pValue;
	}

	public String getgVIDName() {
		return gVIDName;
	}

	public void setgVIDName(String pValue) {
		gVIDName = pValue;
	}
}
