package org.wh.client.components;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Edits a cell in the given text field (e.g. a WHMaxCharTextField or WHWholeNumberTextField, so
 * the cell takes what the field takes).
 */
public class WHBaseTableTextFieldEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public WHBaseTableTextFieldEditor(JTextField pTextField) {
		super(pTextField);
	}
}
