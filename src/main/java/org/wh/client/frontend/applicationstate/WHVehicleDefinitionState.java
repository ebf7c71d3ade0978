package org.wh.client.frontend.applicationstate;

import java.io.Serializable;

import org.wh.common.util.WHUtility;

/**
 * The vehicle of the session: year, make, model, engine (names and ids), car or truck, mileage,
 * the VID code and the description shown in the menu. The vehicle counts as defined once a
 * non-empty VID code is set.
 */
public class WHVehicleDefinitionState implements Serializable {

	private int year;

	private String make;

	private String makeId;

	private String model;

	private String modelId;

	private String engine;

	private String engineId;

	private String carOrTruck;

	private String mileage;

	private String vidCode;

	private String vehDesc;

	/**
	 * True once a non-empty VID code is set.
	 */
	public boolean getVehicleDefined() {
		return WHUtility.isNotNull(vidCode);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int pYear) {
		year = pYear;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String pMake) {
		make = pMake;
	}

	public String getMakeId() {
		return makeId;
	}

	public void setMakeId(String pMakeId) {
		makeId = pMakeId;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String pModel) {
		model = pModel;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String pModelId) {
		modelId = pModelId;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String pEngine) {
		engine = pEngine;
	}

	public String getEngineId() {
		return engineId;
	}

	public void setEngineId(String pEngineId) {
		engineId = pEngineId;
	}

	public String getCarOrTruck() {
		return carOrTruck;
	}

	public void setCarOrTruck(String pCarOrTruck) {
		carOrTruck = pCarOrTruck;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String pMileage) {
		mileage = pMileage;
	}

	public String getVidCode() {
		return vidCode;
	}

	public void setVidCode(String pVidCode) {
		vidCode = pVidCode;
	}

	public String getVehDesc() {
		return vehDesc;
	}

	public void setVehDesc(String pVehDesc) {
		vehDesc = pVehDesc;
	}
}
