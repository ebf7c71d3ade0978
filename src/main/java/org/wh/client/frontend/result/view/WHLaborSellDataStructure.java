package org.wh.client.frontend.result.view;

/**
 * Labor line of the shopping cart, filled from the labor sell line (WHLaborWorkAreaGUI).
 */
public class WHLaborSellDataStructure extends WHBaseDataStructure {

	private static final long serialVersionUID = 1L;

	private String gItemText;
	private String gComponentText;
	private String gLaborOperationText;
	private String gHoursText;
	private String gRateText;
	private String gExtensionText;
	private String gCommentText;

	public String getgItemText() {
		return gItemText;
	}

	public void setgItemText(String pItemText) {
		gItemText = pItemText;
	}

	public String getgComponentText() {
		return gComponentText;
	}

	public void setgComponentText(String pComponentText) {
		gComponentText = pComponentText;
	}

	public String getgLaborOperationText() {
		return gLaborOperationText;
	}

	public void setgLaborOperationText(String pLaborOperationText) {
		gLaborOperationText = pLaborOperationText;
	}

	public String getgHoursText() {
		return gHoursText;
	}

	public void setgHoursText(String pHoursText) {
		gHoursText = pHoursText;
	}

	public String getgRateText() {
		return gRateText;
	}

	public void setgRateText(String pRateText) {
		gRateText = pRateText;
	}

	public String getgExtensionText() {
		return gExtensionText;
	}

	public void setgExtensionText(String pExtensionText) {
		gExtensionText = pExtensionText;
	}

	public String getgCommentText() {
		return gCommentText;
	}

	public void setgCommentText(String pCommentText) {
		gCommentText = pCommentText;
	}

	/**
	 * The labor operation; the sell line stores it as gLaborOperationText.
	 */
	public String getOperation() {
		return getgLaborOperationText();
	}

	/**
	 * The cost per hour; the sell line stores it as gRateText.
	 */
	public String getCost() {
		return getgRateText();
	}

	/**
	 * The labor sell line has no skill level field, so no skill is sent.
	 */
	public String getSkill() {
		return null;
	}

}
