/*
 * Holds one subgroup's ids and description together with a Vector of its part types, which is
 * serialized along with it.
 */
package org.wh.common.dto;

import java.util.Vector;

/**
 * A subgroup of a part group, with its part types (WHPartTypeDTO from the server).
 */
public class WHSelectLookupSubGroupDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String wh_group_id;
	private String wh_subgroup_id;
	private String cust_subgroup_id;
	private String cust_subgroup_desc;
	/**
	 * It starts as an empty Vector, so getPartType returns null only if null was set. The getter
	 * hands back the held Vector itself, and setPartType replaces it.
	 */
	private Vector partType = new Vector();

	public String getWh_group_id() {
		return wh_group_id;
	}

	public void setWh_group_id(String pValue) {
		wh_group_id = pValue;
	}

	public String getWh_subgroup_id() {
		return wh_subgroup_id;
	}

	public void setWh_subgroup_id(String pValue) {
		wh_subgroup_id = pValue;
	}

	public String getCust_subgroup_id() {
		return cust_subgroup_id;
	}

	public void setCust_subgroup_id(String pValue) {
		cust_subgroup_id = pValue;
	}

	public String getCust_subgroup_desc() {
		return cust_subgroup_desc;
	}

	public void setCust_subgroup_desc(String pValue) {
		cust_subgroup_desc = pValue;
	}

	public Vector getPartType() {
		return partType;
	}

	public void setPartType(Vector pValue) {
		partType = pValue;
	}
}
