/*
 * Handles keystrokes on the interchange result tables: enter on the part-type, manufacturer or
 * part-number table runs the matching business step, and delete on a base list asks the business
 * object to clear that list's selection. The superclass handles each event first, then the global
 * UI-process marker is set for the rest and reset in the finally block. Unlike the field listener,
 * it has no flag that drops events arriving during processing.
 */
package org.wh.client.frontend.interchange;

import java.awt.event.ActionEvent;

import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListActionListener;
import org.wh.common.util.WHUtility;

/**
 * Handles action commands received from GUI components by the user.
 */
public class WHInterchangeBaseListActionListener extends WHFEBaseListActionListener {

	private WHInterchangeGUI gInterchangeGUI = null;
	
	private WHInterchangeBusiness gInterchangeBusiness = null;
	
    public WHInterchangeBaseListActionListener(WHInterchangeGUI pInterchangeGUI, WHInterchangeBusiness pInterchangeBusiness) {
        gInterchangeGUI = pInterchangeGUI;
        gInterchangeBusiness = pInterchangeBusiness;
    }
   
    @Override
    public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
        // Runs outside the try, so if the superclass throws, the marker is neither set nor reset
        // here.
        super.ACTION_PERFORMED(pActionEvent);
    	try {
			String lActionCommand = pActionEvent.getActionCommand();
			WHGlobal.setJavaUIProcess();
			if (lActionCommand.equalsIgnoreCase("doEnterKS")) {
				// Each list getter is null-checked before getGTable is called; the source is then
				// compared by identity with that list's table.
				if (WHUtility.isNotNull(gInterchangeGUI.getGPartTypeContentList()) && pActionEvent.getSource() == gInterchangeGUI.getGPartTypeContentList().getGTable()) {
					gInterchangeBusiness.whenPartTypeDoubleClicked();
					return;
				} 
				else if (WHUtility.isNotNull(gInterchangeGUI.getGManufacturerContentList()) && pActionEvent.getSource() == gInterchangeGUI.getGManufacturerContentList().getGTable()) {
					gInterchangeBusiness.whenManufacturerDoubleClicked();
					return;
				} 
				else if (WHUtility.isNotNull(gInterchangeGUI.getGPartNumberContentList()) && pActionEvent.getSource() == gInterchangeGUI.getGPartNumberContentList().getGTable()) {
					gInterchangeBusiness.whenValuesSelected();
					return;
				}
			}
			else if (lActionCommand.equalsIgnoreCase("doDeleteKS")) {
				// Any WHBaseList source is passed on, not only the three interchange tables.
				if (pActionEvent.getSource() instanceof WHBaseList) {
					gInterchangeBusiness.whenCellUnSelected((WHBaseList) pActionEvent.getSource());
				}
			}
		} finally {
			WHGlobal.resetJavaUIProcess();
		}
    }

    
    /**
     * Drops both references; later events would then dereference a null GUI, so call this only
     * once the listener is detached.
     */
    public void resourceClean() throws Exception {
    	gInterchangeGUI = null;
    	gInterchangeBusiness = null;
    }

}
