package org.wh.common.dto;

import java.io.Serializable;

/**
 * The POS's answer for one sell line that it did not take: the line number, the error code and
 * the message.
 */
public class WHPOSSellLineDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sellLineNumber;
	private String errorCode;
	private String message;

	public String getSellLineNumber() {
		return sellLineNumber;
	}

	public void setSellLineNumber(String pValue) {
		sellLineNumber = pValue;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String pValue) {
		errorCode = pValue;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String pValue) {
		message = pValue;
	}
}
