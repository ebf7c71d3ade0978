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

	public void setLine_Code(String pLine_Code) {
		gLine_Code = pLine_Code;
	}

	public String getPart_Number() {
		return gPart_Number;
	}

	public void setPart_Number(String pPart_Number) {
		gPart_Number = pPart_Number;
	}

	public String getPart_Desc() {
		return gPart_Desc;
	}

	public void setPart_Desc(String pPart_Desc) {
		gPart_Desc = pPart_Desc;
	}

	public String getPartTypeNumber() {
		return gPartTypeNumber;
	}

	public void setPartTypeNumber(String pPartTypeNumber) {
		gPartTypeNumber = pPartTypeNumber;
	}

	public String getComment() {
		return gComment;
	}

	public void setComment(String pComment) {
		gComment = pComment;
	}

}
