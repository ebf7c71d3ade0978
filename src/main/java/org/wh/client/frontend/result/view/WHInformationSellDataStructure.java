package org.wh.client.frontend.result.view;

/**
 * Information (comment only) line of the shopping cart.
 */
public class WHInformationSellDataStructure extends WHBaseDataStructure {

	private static final long serialVersionUID = 1L;

	private String gCommentText;

	public String getgCommentText() {
		return gCommentText;
	}

	public void setgCommentText(String pCommentText) {
		gCommentText = pCommentText;
	}

	private String gInfoNumber;

	/**
	 * Running number of the information line (WHFrontEndSession.gInfoNumber).
	 */
	public String getgInfoNumber() {
		return gInfoNumber;
	}

	public void setgInfoNumber(String pInfoNumber) {
		gInfoNumber = pInfoNumber;
	}

}
