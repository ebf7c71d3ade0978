package org.wh.client.backend.dcf;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.JTextComponent;

import org.wh.client.components.WHBaseTable;

/**
 * Double clicks on the product line first DCF screens: on an editable cell its edit starts (the
 * editors do not start on clicks).
 */
public class WHDcfSupplierProductLineMouseListener extends MouseAdapter {

	private WHDcfSupplierProductLineGUI gSupplierProductLineGUI = null;

	public WHDcfSupplierProductLineMouseListener(WHDcfSupplierProductLineGUI pSupplierProductLineGUI) {
		gSupplierProductLineGUI = pSupplierProductLineGUI;
	}

	public void mouseClicked(MouseEvent pMouseEvent) {
		if (pMouseEvent.getClickCount() == 2 && pMouseEvent.getSource() == gSupplierProductLineGUI.getsupplier_table()) {
			try {
				startEdit(gSupplierProductLineGUI.getsupplier_table(), pMouseEvent);
			} catch (WHDcfFailureException pFailure) {
				// the editor told the user already
			}
		}
	}

	/** Starts the edit of the editable cell under the mouse, its text selected. */
	static void startEdit(WHBaseTable pTable, MouseEvent pMouseEvent) {
		int lRow = pTable.rowAtPoint(pMouseEvent.getPoint());
		int lColumn = pTable.columnAtPoint(pMouseEvent.getPoint());
		if (lRow < 0 || lColumn < 0 || !pTable.isCellEditable(lRow, lColumn)) {
			return;
		}
		pTable.stopCellEditing();
		if (pTable.editCellAt(lRow, lColumn)) {
			Component lEditor = pTable.getEditorComponent();
			lEditor.requestFocus();
			if (lEditor instanceof JTextComponent) {
				((JTextComponent) lEditor).selectAll();
			}
		}
	}
}
