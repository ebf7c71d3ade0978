package org.wh.common.dto;

/**
 * A message shown by default with the parts of a result.
 */
public class WHDfltRelatedMessagesDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String related_message;

	public String getRelated_message() {
		return related_message;
	}

	public void setRelated_message(String pValue) {
		related_message = pValue;
	}
}
