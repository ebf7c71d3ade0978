package org.wh.common.dto;

import java.io.Serializable;

/**
 * One part-information field and the name the integration gives it (Field1 to Field5 are shown
 * under that name). The integration messages' rows (JX_1_04_WHPartInformationDTO) are these.
 */
public class WHPartInformationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field_name;
	private String integration_field_name;

	public String getField_name() {
		return field_name;
	}

	public void setField_name(String pValue) {
		field_name = pValue;
	}

	public String getIntegration_field_name() {
		return integration_field_name;
	}

	public void setIntegration_field_name(String pValue) {
		integration_field_name = pValue;
	}
}
