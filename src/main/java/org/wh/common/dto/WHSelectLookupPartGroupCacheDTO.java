package org.wh.common.dto;

/**
 * A part group of the select lookup, as the server sends it in the G/S/P cache.
 */
public class WHSelectLookupPartGroupCacheDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String wh_group_id;
	private String cust_group_id;
	private String cust_group_desc;

	public String getWh_group_id() {
		return wh_group_id;
	}

	public void setWh_group_id(String pValue) {
		wh_group_id = pValue;
	}

	public String getCust_group_id() {
		return cust_group_id;
	}

	public void setCust_group_id(String pValue) {
		cust_group_id = pValue;
	}

	public String getCust_group_desc() {
		return cust_group_desc;
	}

	public void setCust_group_desc(String pValue) {
		cust_group_desc = pValue;
	}
}
