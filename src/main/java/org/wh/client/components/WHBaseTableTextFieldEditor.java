package org.wh.client.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

import org.wh.client.environment.WHClientEnvProperties;

/**
 * Edits a cell in the given text field (e.g. a WHMaxCharTextField or WHWholeNumberTextField, so
 * the cell takes what the field takes). Enter ends the edit; when the editor refuses the value
 * (its stopCellEditing throws, having told the user), the edit stays open.
 */
public class WHBaseTableTextFieldEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public WHBaseTableTextFieldEditor(JTextField pTextField) {
		super(pTextField);
		pTextField.removeActionListener(delegate);
		pTextField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent pActionEvent) {
				try {
					stopCellEditing();
				} catch (RuntimeException pRefused) {
					WHClientEnvProperties.getClientLogger().writeDebug(WHBaseTableTextFieldEditor.class.getName(),
							"Value refused: " + pRefused.getMessage());
				}
			}
		});
	}
}
