package org.wh.common.dto;

/**
 * Base of the data objects a back-end screen edits in a table: besides the error of WHBaseDTO it
 * carries the row's record status (WHDTOConstants), e.g. queried from the server or changed since.
 */
public class WHBaseMasterDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String recordStatus;

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String pRecordStatus) {
		recordStatus = pRecordStatus;
	}
}
