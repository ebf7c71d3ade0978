package org.wh.client.frontend.result;

import java.io.Serializable;

/**
 * Base of every result record shown in a result grid (parts, interchange, labor and service
 * interval rows). It holds the row type, which tells headers from records, the type indicator of
 * the record and whether the record has been sold to the POS.
 */
public abstract class WHDataStructure implements Serializable {

	/** Row type of a part type (or manufacturer) header row. */
	public static final String HEADER = "header";

	/** Row type of an ordinary record. */
	public static final String RECORD = "record";

	/** Row type of a supplier header row. */
	public static final String SUPPLIER_HEADER = "supplier_header";

	/** Row type of the header above the related messages. */
	public static final String RELATED_MESSAGE_HEADER = "related_message_header";

	/** Row type of the header above the related parts. */
	public static final String RELATED_PARTS_HEADER = "related_parts_header";

	/** Row type of one related message. */
	public static final String RELATED_MESSAGE_RECORD = "related_message_record";

	/**
	 * Row type, one of the constants above or a part relation ("-", "alternate", "supercede",
	 * "related").
	 */
	private String type = RECORD;

	/** Type indicator of the record; "S" and "I" mark spec and information records. */
	private String typeIndicator = "";

	/** Set once the record has been sold to the POS. */
	private boolean isSold;

	public String getType() {
		return type;
	}

	public void setType(String pType) {
		type = pType;
	}

	public String getTypeIndicator() {
		return typeIndicator;
	}

	public void setTypeIndicator(String pTypeIndicator) {
		typeIndicator = pTypeIndicator;
	}

	/**
	 * Marks the record sold; called by reflection from the result screen.
	 */
	public void setIsSold(boolean pIsSold) {
		isSold = pIsSold;
	}
}
