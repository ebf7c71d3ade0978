package org.wh.client.backend.dcf;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys in the rank editor of the part group first product lines: Escape gives up the edit and
 * puts the rank back.
 */
public class WHDcfSupplierPartGroupKeyListener extends KeyAdapter {

	private WHDcfSupplierPartGroupGUI gSupplierPartGroupGUI = null;

	public WHDcfSupplierPartGroupKeyListener(WHDcfSupplierPartGroupGUI pSupplierPartGroupGUI) {
		gSupplierPartGroupGUI = pSupplierPartGroupGUI;
	}

	public void keyPressed(KeyEvent pKeyEvent) {
		if (pKeyEvent.getKeyCode() == KeyEvent.VK_ESCAPE
				&& gSupplierPartGroupGUI.getProductLine$supplier_table().getCellEditor() != null) {
			gSupplierPartGroupGUI.getProductLine$supplier_table().getCellEditor().cancelCellEditing();
			pKeyEvent.consume();
		}
	}
}
