/*
 * Packs one server call into a serializable object: the business class and method names, an Object
 * of input, flags for callback, database connection and price-only fetch, a callback size, and the
 * location and account. Because businessInputParams is an Object, whatever it holds must itself be
 * serializable, or writing the request throws NotSerializableException.
 */
package org.wh.common.dto;

import java.io.Serializable;

/**
 * One request to the catalog server: the business class and method that serve it, their input,
 * and how the answer is to come back.
 */
public class WHRequestDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessClassName;

	private String businessMethodName;

	private Object businessInputParams;

	/**
	 * The three boolean flags start false, the default for boolean fields, so each stays off
	 * unless its setter is called.
	 */
	private boolean callBackRequired;

	private boolean dbConnectionRequired;

	/**
	 * This int is 0 until set, and this class gives no meaning to 0 or to a negative value.
	 */
	private int callbackSize;

	private boolean resultPriceFetchAlone;

	private String locationId;

	private String account_number;

	public String getBusinessClassName() {
		return businessClassName;
	}

	public void setBusinessClassName(String pBusinessClassName) {
		businessClassName = pBusinessClassName;
	}

	public String getBusinessMethodName() {
		return businessMethodName;
	}

	public void setBusinessMethodName(String pBusinessMethodName) {
		businessMethodName = pBusinessMethodName;
	}

	public Object getBusinessInputParams() {
		return businessInputParams;
	}

	public void setBusinessInputParams(Object pBusinessInputParams) {
		businessInputParams = pBusinessInputParams;
	}

	public boolean getCallBackRequired() {
		return callBackRequired;
	}

	public void setCallBackRequired(boolean pCallBackRequired) {
		callBackRequired = pCallBackRequired;
	}

	public boolean getDbConnectionRequired() {
		return dbConnectionRequired;
	}

	public void setDbConnectionRequired(boolean pDbConnectionRequired) {
		dbConnectionRequired = pDbConnectionRequired;
	}

	public int getCallbackSize() {
		return callbackSize;
	}

	public void setCallbackSize(int pCallbackSize) {
		callbackSize = pCallbackSize;
	}

	public boolean getResultPriceFetchAlone() {
		return resultPriceFetchAlone;
	}

	public void setResultPriceFetchAlone(boolean pResultPriceFetchAlone) {
		resultPriceFetchAlone = pResultPriceFetchAlone;
	}

	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String pLocationId) {
		locationId = pLocationId;
	}

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String pAccount_number) {
		account_number = pAccount_number;
	}
}
