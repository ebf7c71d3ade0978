package org.wh.common.util;

/**
 * The record statuses of a WHBaseMasterDTO.
 */
public interface WHDTOConstants {

	/** The row is as the server sent it. */
	String DTO_QUERY_STATUS = "Q";

	/** The row was changed since the server sent it. */
	String DTO_UPDATE_STATUS = "U";
}
