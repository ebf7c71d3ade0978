package org.wh.client.frontend.result;

import java.io.Serializable;
import java.util.Vector;

/**
 * One row of a result grid as the grid shows it: the result record it stands for, its row type,
 * the layout of each of its cells and the alternate or supersede message shown under the part
 * number. Built by WHResultsHelper.generateGuiStructure.
 */
public class WHGUIDataStructure implements Serializable {

	/** Row type, copied from the record (WHDataStructure.HEADER, RECORD ...). */
	private String type;

	/** The result record shown in the row. */
	private Object originalObject;

	/** One WHCellInfo per grid column. */
	private Vector cellInfo;

	/** Alternate parts of the record, shown under its part number. */
	private String alternateMessage;

	/** Superseding parts of the record, shown under its part number. */
	private String supersedeMessage;

	public String getType() {
		return type;
	}

	public void setType(String pType) {
		type = pType;
	}

	public Object getOriginalObject() {
		return originalObject;
	}

	public void setOriginalObject(Object pOriginalObject) {
		originalObject = pOriginalObject;
	}

	public Vector getCellInfo() {
		return cellInfo;
	}

	public void setCellInfo(Vector pCellInfo) {
		cellInfo = pCellInfo;
	}

	public String getAlternateMessage() {
		return alternateMessage;
	}

	public void setAlternateMessage(String pAlternateMessage) {
		alternateMessage = pAlternateMessage;
	}

	public String getSupersedeMessage() {
		return supersedeMessage;
	}

	public void setSupersedeMessage(String pSupersedeMessage) {
		supersedeMessage = pSupersedeMessage;
	}
}
