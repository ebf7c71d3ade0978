package org.wh.client.frontend.applicationstate;

/**
 * What the interchange screen last had selected: the user line (manufacturer) name and its row,
 * and the part number and its row, so the screen can show them again.
 */
public class WHInterchangeState {

	private String userLineName;

	private String userLineIndex;

	private String partNumberName;

	private String partNumberIndex;

	public String getUserLineName() {
		return userLineName;
	}

	public void setUserLineName(String pUserLineName) {
		userLineName = pUserLineName;
	}

	public String getUserLineIndex() {
		return userLineIndex;
	}

	public void setUserLineIndex(String pUserLineIndex) {
		userLineIndex = pUserLineIndex;
	}

	public String getPartNumberName() {
		return partNumberName;
	}

	public void setPartNumberName(String pPartNumberName) {
		partNumberName = pPartNumberName;
	}

	public String getPartNumberIndex() {
		return partNumberIndex;
	}

	public void setPartNumberIndex(String pPartNumberIndex) {
		partNumberIndex = pPartNumberIndex;
	}
}
