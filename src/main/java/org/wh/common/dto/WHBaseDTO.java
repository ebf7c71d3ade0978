package org.wh.common.dto;

import java.io.Serializable;

/**
 * Base of the data objects sent between client and server. A server that could not serve a row
 * puts its error code and text here.
 */
public class WHBaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String errorMsg;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String pErrorCode) {
		errorCode = pErrorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String pErrorMsg) {
		errorMsg = pErrorMsg;
	}
}
