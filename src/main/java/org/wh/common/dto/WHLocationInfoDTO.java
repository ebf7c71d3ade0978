/*
 * Carries the location's id, account, name and address as strings, plus a Vector of licensed
 * module names. The Vector starts empty, so a new object reports no modules rather than null, and
 * setLicensedModules replaces the whole list.
 */
package org.wh.common.dto;

import java.util.Vector;

/**
 * The location this client serves: its account, address, and the modules its licence grants.
 */
public class WHLocationInfoDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String location_id;
	private String account_number;
	private String location_name;
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String zipcode;
	/** Names of the licensed modules (WHLicenseDetailConstants). */
	private Vector licensedModules = new Vector();

	public void setLocation_id(String pValue) {
		location_id = pValue;
	}

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String pValue) {
		account_number = pValue;
	}

	public String getLocation_name() {
		return location_name;
	}

	public void setLocation_name(String pValue) {
		location_name = pValue;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String pValue) {
		address1 = pValue;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String pValue) {
		address2 = pValue;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String pValue) {
		city = pValue;
	}

	public String getState() {
		return state;
	}

	public void setState(String pValue) {
		state = pValue;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String pValue) {
		zipcode = pValue;
	}

	/**
	 * This returns the held Vector itself, so adding to the result changes this object's list. If
	 * null was passed to the setter, null comes back.
	 */
	public Vector getLicensedModules() {
		return licensedModules;
	}

	public void setLicensedModules(Vector pValue) {
		licensedModules = pValue;
	}
}
