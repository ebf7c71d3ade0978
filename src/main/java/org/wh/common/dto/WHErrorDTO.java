package org.wh.common.dto;

import java.io.Serializable;

/**
 * The error a server request ended with: its message and the exception behind it.
 */
public class WHErrorDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorMsg;

	private Object exceptionObject;

	public WHErrorDTO() {
	}

	public WHErrorDTO(String pErrorMsg, Object pExceptionObject) {
		errorMsg = pErrorMsg;
		exceptionObject = pExceptionObject;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String pErrorMsg) {
		errorMsg = pErrorMsg;
	}

	public Object getExceptionObject() {
		return exceptionObject;
	}
}
