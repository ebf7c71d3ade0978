/*
 * Holds one service interval row as three independent strings with plain getters and setters;
 * nothing is checked or converted, so a null stays null, and as a WHDataStructure the row can be
 * passed to generateGuiStructure.
 */
package org.wh.client.frontend.result;

/**
 * One row of a service interval result: item number, action and description.
 */
public class WHServiceIntervalsDataStructure extends WHDataStructure {

	private String whItemNo;

	private String whAction;

	private String whDescription;

	public String getWhItemNo() {
		return whItemNo;
	}

	public void setWhItemNo(String pWhItemNo) {
		whItemNo = pWhItemNo;
	}

	public String getWhAction() {
		return whAction;
	}

	public void setWhAction(String pWhAction) {
		whAction = pWhAction;
	}

	public String getWhDescription() {
		return whDescription;
	}

	public void setWhDescription(String pWhDescription) {
		whDescription = pWhDescription;
	}
}
