package org.wh.common.dto;

/**
 * One product line configuration the DCF screens can set up: a supplier of the location, the DCF
 * table holding its settings, and the location that created it. getProductConfiguration is the
 * name the screens show.
 */
public class WHJX14DcfListConfigurationDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String supplier_id;
	private String productConfiguration;
	private String table_name;
	private String created_by_location_id;

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String pValue) {
		supplier_id = pValue;
	}

	public String getProductConfiguration() {
		return productConfiguration;
	}

	public void setProductConfiguration(String pValue) {
		productConfiguration = pValue;
	}

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String pValue) {
		table_name = pValue;
	}

	public String getCreated_by_location_id() {
		return created_by_location_id;
	}

	public void setCreated_by_location_id(String pValue) {
		created_by_location_id = pValue;
	}

	/** The combo box of the DCF screen shows the name. */
	public String toString() {
		return productConfiguration;
	}
}
