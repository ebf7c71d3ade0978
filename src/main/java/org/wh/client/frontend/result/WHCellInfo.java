package org.wh.client.frontend.result;

import java.io.Serializable;

/**
 * Layout of one cell of a result grid row: how many columns the cell spans.
 */
public class WHCellInfo implements Serializable {

	private int columnSpan = 1;

	public int getColumnSpan() {
		return columnSpan;
	}
}
