package org.wh.client.frontend.result.view;

/**
 * Information line sent to the POS: a comment that belongs to a part line.
 */
public class WHInformationDataStructure extends WHBaseDataStructure {

	private static final long serialVersionUID = 1L;

	private String gLine_Code;
	private String gPart_Number;
	private String gPart_Desc;
	private String gPartTypeNumber;
	private String gComment;

	public String getLine_Code() {
		return gLine_Code;
	}

	public String getPart_Number() {
		return gPart_Number;
	}

	public String getPart_Desc() {
		return gPart_Desc;
	}

	public String getPartTypeNumber() {
		return gPartTypeNumber;
	}

	public String getComment() {
		return gComment;
	}
}
