package org.wh.client.frontend.result;

import java.io.Serializable;

/**
 * Describes one column of a result grid: its header text, the variable of the result record it
 * shows (read as "get" + variable name), the function name that chooses its renderer, its data
 * type, width and hyperlink settings.
 */
public class WHFunctionalMapping implements Serializable {

	private String columnHeaderName;

	/** Column data type handed to the table model; "" for plain text. */
	private String columnType;

	/** Name of the record property shown in the column. */
	private String variableName;

	/** Function name of the column, which selects its renderer. */
	private String functionalName;

	private boolean hyperlink;

	/** Kind of hyperlink the column shows (P1, P2 ...). */
	private String hyperlink_type;

	private int width;

	/** Number of characters the column shows. */
	private int noOfChars;

	public String getColumnHeaderName() {
		return columnHeaderName;
	}

	public void setColumnHeaderName(String pColumnHeaderName) {
		columnHeaderName = pColumnHeaderName;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String pColumnType) {
		columnType = pColumnType;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String pVariableName) {
		variableName = pVariableName;
	}

	public String getFunctionalName() {
		return functionalName;
	}

	public void setFunctionalName(String pFunctionalName) {
		functionalName = pFunctionalName;
	}

	public boolean isHyperlink() {
		return hyperlink;
	}

	public void setHyperlink(boolean pHyperlink) {
		hyperlink = pHyperlink;
	}

	public String getHyperlink_type() {
		return hyperlink_type;
	}

	public void setHyperlink_type(String pHyperlinkType) {
		hyperlink_type = pHyperlinkType;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int pWidth) {
		width = pWidth;
	}

	public int getNoOfChars() {
		return noOfChars;
	}

	public void setNoOfChars(int pNoOfChars) {
		noOfChars = pNoOfChars;
	}
}
