package org.wh.client.backend.dcf;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys in the rank editor of the product line first screens: Escape gives up the edit and puts
 * the rank back.
 */
public class WHDcfSupplierProductLineKeyListener extends KeyAdapter {

	private WHDcfSupplierProductLineGUI gSupplierProductLineGUI = null;

	public WHDcfSupplierProductLineKeyListener(WHDcfSupplierProductLineGUI pSupplierProductLineGUI) {
		gSupplierProductLineGUI = pSupplierProductLineGUI;
	}

	public void keyPressed(KeyEvent pKeyEvent) {
		if (pKeyEvent.getKeyCode() == KeyEvent.VK_ESCAPE
				&& gSupplierProductLineGUI.getsupplier_table().getCellEditor() != null) {
			gSupplierProductLineGUI.getsupplier_table().getCellEditor().cancelCellEditing();
			pKeyEvent.consume();
		}
	}
}
