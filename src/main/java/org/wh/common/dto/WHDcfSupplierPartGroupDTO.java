package org.wh.common.dto;

/**
 * One row of the DCF drill-down: a group, a subgroup or a part type of the supplier (id and
 * description), with the ids of the levels above it.
 */
public class WHDcfSupplierPartGroupDTO extends WHBaseMasterDTO {

	private static final long serialVersionUID = 1L;

	private String id;
	private String description;
	private String wh_group_id;
	private String wh_subgroup_id;
	private String wh_part_type_id;

	public String getId() {
		return id;
	}

	public void setId(String pValue) {
		id = pValue;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String pValue) {
		description = pValue;
	}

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

	public String getWh_part_type_id() {
		return wh_part_type_id;
	}

	public void setWh_part_type_id(String pValue) {
		wh_part_type_id = pValue;
	}
}
