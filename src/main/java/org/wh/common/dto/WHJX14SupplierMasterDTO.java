package org.wh.common.dto;

/**
 * A supplier of the supplier master: its id, name and the location that created it.
 */
public class WHJX14SupplierMasterDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String supplier_id;
	private String supplier_name;
	private String created_by_location_id;

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String pValue) {
		supplier_id = pValue;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String pValue) {
		supplier_name = pValue;
	}

	public String getCreated_by_location_id() {
		return created_by_location_id;
	}

	public void setCreated_by_location_id(String pValue) {
		created_by_location_id = pValue;
	}
}
