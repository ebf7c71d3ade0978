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

	public String getUserLineIndex() {
		return userLineIndex;
	}

	public String getPartNumberName() {
		return partNumberName;
	}

	public String getPartNumberIndex() {
		return partNumberIndex;
	}
}
