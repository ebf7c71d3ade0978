package org.wh.client.backend.dcf;

import java.awt.event.ActionEvent;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;

/**
 * The buttons of the product line first DCF screens, each handed to its business method. The
 * primary supplier check box reports here too; its table editor keeps its value.
 */
public class WHDcfSupplierProductLineActionListener extends WHAbstractBackEndActionListener {

	private WHDcfSupplierProductLineGUI gSupplierProductLineGUI = null;

	public WHDcfSupplierProductLineActionListener(WHDcfSupplierProductLineGUI pSupplierProductLineGUI) {
		gSupplierProductLineGUI = pSupplierProductLineGUI;
	}

	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		WHDcfSupplierProductLineBusiness lBusiness = gSupplierProductLineGUI.getLSupplierProductLineBusiness();
		Object lSource = pActionEvent.getSource();
		if (lSource == gSupplierProductLineGUI.getPriceFormulas_button()) {
			lBusiness.priceFormulas_actionPerformed();
		} else if (lSource == gSupplierProductLineGUI.getDisplayActive_button()) {
			lBusiness.displayActiveProductLine();
		} else if (lSource == gSupplierProductLineGUI.getDisplayAll_button()) {
			lBusiness.displayAllProductLine();
		} else if (lSource == gSupplierProductLineGUI.getEditGroups_button()) {
			lBusiness.editGroups_actionPerformed();
		} else if (lSource == gSupplierProductLineGUI.getSave_button()) {
			lBusiness.save_actionPerformed();
		} else if (lSource == gSupplierProductLineGUI.getExit_button()) {
			lBusiness.exit_actionPerformed();
		}
	}
}
