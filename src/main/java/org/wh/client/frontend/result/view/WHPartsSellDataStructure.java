/*
 * Holds the text values of one parts line of the shopping cart as plain strings, each set and read
 * through its own accessor pair with no checks, trimming or conversion. Quantities and prices are
 * kept as text too, so callers parse them. getSell and getComment are second names for the sell
 * text and the comment text, so one setter call is seen through both getters.
 */
package org.wh.client.frontend.result.view;

/**
 * Parts line of the shopping cart, filled from the parts sell line (WHPartsWorkAreaGUI).
 */
public class WHPartsSellDataStructure extends WHBaseDataStructure {

	/**
	 * Fixed serialization version. Change it only when older serialized copies of this line must
	 * stop loading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as null, and each setter stores exactly what it is given, null or empty
	 * included. A line filled only in part therefore answers null for the rest.
	 */
	private String gItemText;
	private String gLine_Code;
	private String gPart_Number;
	private String gPart_Desc;
	private String gDescText;
	private String gSellText;
	private String gListText;
	/**
	 * The requested quantity is text. A value such as "2" or "abc" is stored as given, and nothing
	 * here checks it or turns it into a number.
	 */
	private String gQty_Req;
	private String gCore;
	private String gBack_Order_Qty;
	private String gTransaction_Code;
	private String gSell_from;
	private String gTransfer_from;
	/**
	 * Five general slots with no meaning of their own in this class. What they hold depends on
	 * whoever fills the line.
	 */
	private String gField1;
	private String gField2;
	private String gField3;
	private String gField4;
	private String gField5;
	private String gCommentText;
	private String gVendorName;
	/**
	 * The on-hand count is stored as text, like the quantities, and reached through the
	 * getGLocalBranchOnHand and setGLocalBranchOnHand names as they stand.
	 */
	private String gLocalBranchOnHand;
	private String gTypeIndicator;
	private String gBusinessPartNumber;
	private String gUserLineCode;
	private String gPartTypeNumber;
	private String gPos_part_Desc;
	private String gPos_part_data;

	public String getgItemText() {
		return gItemText;
	}

	public void setgItemText(String pItemText) {
		gItemText = pItemText;
	}

	/**
	 * The accessor names here drop the g prefix, while those of the item, description, sell and
	 * comment texts keep it. Callers must use each name exactly as written.
	 */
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

	public String getgDescText() {
		return gDescText;
	}

	public void setgDescText(String pDescText) {
		gDescText = pDescText;
	}

	public String getgSellText() {
		return gSellText;
	}

	public void setgSellText(String pSellText) {
		gSellText = pSellText;
	}

	/**
	 * gListText has only this setter, so its value can be stored but is not read back through this
	 * class.
	 */
	public void setgListText(String pListText) {
		gListText = pListText;
	}

	public String getQty_Req() {
		return gQty_Req;
	}

	public void setQty_Req(String pQty_Req) {
		gQty_Req = pQty_Req;
	}

	public String getCore() {
		return gCore;
	}

	public void setCore(String pCore) {
		gCore = pCore;
	}

	public String getBack_Order_Qty() {
		return gBack_Order_Qty;
	}

	public void setBack_Order_Qty(String pBack_Order_Qty) {
		gBack_Order_Qty = pBack_Order_Qty;
	}

	public String getTransaction_Code() {
		return gTransaction_Code;
	}

	public void setTransaction_Code(String pTransaction_Code) {
		gTransaction_Code = pTransaction_Code;
	}

	public String getSell_from() {
		return gSell_from;
	}

	public void setSell_from(String pSell_from) {
		gSell_from = pSell_from;
	}

	public String getTransfer_from() {
		return gTransfer_from;
	}

	public void setTransfer_from(String pTransfer_from) {
		gTransfer_from = pTransfer_from;
	}

	public String getField1() {
		return gField1;
	}

	public void setField1(String pField1) {
		gField1 = pField1;
	}

	public String getField2() {
		return gField2;
	}

	public void setField2(String pField2) {
		gField2 = pField2;
	}

	public String getField3() {
		return gField3;
	}

	public void setField3(String pField3) {
		gField3 = pField3;
	}

	public String getField4() {
		return gField4;
	}

	public void setField4(String pField4) {
		gField4 = pField4;
	}

	public String getField5() {
		return gField5;
	}

	public void setField5(String pField5) {
		gField5 = pField5;
	}

	public String getgCommentText() {
		return gCommentText;
	}

	public void setgCommentText(String pCommentText) {
		gCommentText = pCommentText;
	}

	public String getVendorName() {
		return gVendorName;
	}

	public void setVendorName(String pVendorName) {
		gVendorName = pVendorName;
	}

	public String getGLocalBranchOnHand() {
		return gLocalBranchOnHand;
	}

	public void setGLocalBranchOnHand(String pLocalBranchOnHand) {
		gLocalBranchOnHand = pLocalBranchOnHand;
	}

	public String getTypeIndicator() {
		return gTypeIndicator;
	}

	public void setTypeIndicator(String pTypeIndicator) {
		gTypeIndicator = pTypeIndicator;
	}

	public String getBusinessPartNumber() {
		return gBusinessPartNumber;
	}

	public void setBusinessPartNumber(String pBusinessPartNumber) {
		gBusinessPartNumber = pBusinessPartNumber;
	}

	public String getUserLineCode() {
		return gUserLineCode;
	}

	public void setUserLineCode(String pUserLineCode) {
		gUserLineCode = pUserLineCode;
	}

	public String getPartTypeNumber() {
		return gPartTypeNumber;
	}

	public void setPartTypeNumber(String pPartTypeNumber) {
		gPartTypeNumber = pPartTypeNumber;
	}

	public String getPos_part_Desc() {
		return gPos_part_Desc;
	}

	public void setPos_part_Desc(String pPos_part_Desc) {
		gPos_part_Desc = pPos_part_Desc;
	}

	public String getPos_part_data() {
		return gPos_part_data;
	}

	public void setPos_part_data(String pPos_part_data) {
		gPos_part_data = pPos_part_data;
	}

	/**
	 * The sell price; the sell line stores it as gSellText.
	 */
	public String getSell() {
		// Reads the same field as getgSellText. After setgSellText("12.50"), both getters return
		// "12.50".
		return getgSellText();
	}

	/**
	 * The comment of the line; the sell line stores it as gCommentText.
	 */
	public String getComment() {
		// Reads the same field as getgCommentText, so a comment set through setgCommentText is
		// returned here unchanged.
		return getgCommentText();
	}

}
