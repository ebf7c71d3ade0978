package org.wh.common.dto;

import java.io.Serializable;

/**
 * The user of the back end and the role the user has.
 */
public class WHUserInfoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String user_id;

	private String role_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String pUser_id) {
		user_id = pUser_id;
	}

	public String getRole_id() {
		return role_id;
	}

	public void setRole_id(String pRole_id) {
		role_id = pRole_id;
	}
}
