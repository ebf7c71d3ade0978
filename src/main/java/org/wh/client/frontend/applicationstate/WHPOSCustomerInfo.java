/*
 * Serializable holder of the POS customer's id and its printed name and address, each field set
 * and read on its own through plain accessors. Nothing is checked or defaulted, so a field that
 * was never set reads back as null.
 */
package org.wh.client.frontend.applicationstate;

import java.io.Serializable;

/**
 * The POS customer the catalog works for: the POS id sent with stock checks and the name and
 * address printed on reports.
 */
public class WHPOSCustomerInfo implements Serializable {

	private String posId;

	private String customerName;

	private String customerAddress1;

	/**
	 * The second address line may stay null, like every other field, and callers printing the
	 * address must allow for that.
	 */
	private String customerAddress2;

	private String customerCity;

	private String customerState;

	private String customerZipCode;

	public String getPosId() {
		return posId;
	}

	public void setPosId(String pPosId) {
		posId = pPosId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String pCustomerName) {
		customerName = pCustomerName;
	}

	public String getCustomerAddress1() {
		return customerAddress1;
	}

	public void setCustomerAddress1(String pCustomerAddress1) {
		customerAddress1 = pCustomerAddress1;
	}

	public String getCustomerAddress2() {
		return customerAddress2;
	}

	public void setCustomerAddress2(String pCustomerAddress2) {
		customerAddress2 = pCustomerAddress2;
	}

	public String getCustomerCity() {
		return customerCity;
	}

	public void setCustomerCity(String pCustomerCity) {
		customerCity = pCustomerCity;
	}

	public String getCustomerState() {
		return customerState;
	}

	public void setCustomerState(String pCustomerState) {
		customerState = pCustomerState;
	}

	public String getCustomerZipCode() {
		return customerZipCode;
	}

	/**
	 * The zip code is held as text, so leading zeros or a dash are kept exactly as passed in.
	 */
	public void setCustomerZipCode(String pCustomerZipCode) {
		customerZipCode = pCustomerZipCode;
	}
}
