package org.wh.client.backend.dcf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import org.wh.client.components.WHBaseTable;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.components.WHOptionPane;

/**
 * Double clicks on the part group first DCF screens: on a group or subgroup the level below is
 * shown, on a part type its product lines; on an editable product line cell its edit starts (the
 * editors do not start on clicks).
 */
public class WHDcfSupplierPartGroupMouseListener extends MouseAdapter {

	private WHDcfSupplierPartGroupGUI gSupplierPartGroupGUI = null;

	public WHDcfSupplierPartGroupMouseListener(WHDcfSupplierPartGroupGUI pSupplierPartGroupGUI) {
		gSupplierPartGroupGUI = pSupplierPartGroupGUI;
	}

	public void mouseClicked(MouseEvent pMouseEvent) {
		if (pMouseEvent.getClickCount() != 2 || !(pMouseEvent.getSource() instanceof WHBaseTable)) {
			return;
		}
		WHBaseTable lTable = (WHBaseTable) pMouseEvent.getSource();
		try {
			if (lTable == gSupplierPartGroupGUI.getSupplier_table()) {
				if ("SUPPLIER_PART_TYPES".equals(gSupplierPartGroupGUI.getScreenType())) {
					gSupplierPartGroupGUI.getLSupplierPartGroupBusiness().editButton_actionPerformed();
				} else {
					gSupplierPartGroupGUI.getLSupplierPartGroupBusiness().displayButton_actionPerformed();
				}
			} else {
				WHDcfSupplierProductLineMouseListener.startEdit(lTable, pMouseEvent);
			}
		} catch (WHDcfFailureException pFailure) {
			// the editor told the user already
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			WHOptionPane.showMessageDialog("System error has occured \nDetails : " + pException.getMessage(), "DCF",
					JOptionPane.ERROR_MESSAGE, null);
		}
	}
}
