package org.wh.client.backend.dcf;

/**
 * A DCF step that did not go through: a cell value refused, a save that failed, or a save prompt
 * cancelled. Unchecked, because the cell editors throw it from stopCellEditing.
 */
public class WHDcfFailureException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WHDcfFailureException(String pMessage) {
		super(pMessage);
	}
}
