/*
 * Handles keystrokes from the four search fields of the interchange screen: previous and next
 * keystrokes move focus around the cycle source part number, part type, manufacturer, part number,
 * and the enter keystroke runs the lookup for whichever field fired it. Each event is compared by
 * identity against the fields of the stored GUI, so the GUI reference must be set before events
 * arrive. A processing flag drops events that arrive while one is being handled, and a global
 * UI-process marker is set for the duration and reset in the finally block.
 */
package org.wh.client.frontend.interchange;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.common.util.WHUtility;

/**
 * Handles action commands received from GUI components by the user.
 */
public class WHInterchangeActionListener extends WHAbstractFrontEndActionListener {

	/**
	 * GUI whose fields and lists are compared with event sources and updated; it can be swapped
	 * later through setGChildPane.
	 */
	private WHInterchangeGUI gInterchangeGUI = null;
	
	private WHInterchangeBusiness gInterchangeBusiness = null;
	
    // Guards against re-entrant handling while an action is being processed
    private boolean processFlag = true;
    
    /**
     * Set only on the single-part-type enter path, to the part-type table whose selection is saved
     * before the business step runs.
     */
    private WHBaseList gWhBaselist = null;
    
    public WHInterchangeActionListener(WHInterchangeGUI pInterchangeGUI, WHInterchangeBusiness pInterchangeBusiness) {
        gInterchangeGUI = pInterchangeGUI;
        gInterchangeBusiness = pInterchangeBusiness;
    }
   
    /**
     * Replaces the GUI, so later events are matched against the new GUI's fields rather than the
     * old ones.
     */
    public void setGChildPane(WHInterchangeGUI pInterchangeGUI) {
        gInterchangeGUI = pInterchangeGUI;
    }

    /**
     * @param pActionEvent ActionEvent
     */
    @Override
    public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
    	// This return is outside the try, so the flag is left as it is; an event arriving
    	// mid-processing is discarded, not queued.
    	if(!processFlag) {
    		return;
    	}
    	// Cleared before the try so that the finally block restores it on every exit, including
    	// the early returns and thrown exceptions.
    	processFlag = false;	
    	try {
			WHGlobal.setJavaUIProcess();
			// Column 0 is the column searched in the manufacturer and part-type lists.
			int[] lSearchCol = { 0 };
			String lActionCommand = pActionEvent.getActionCommand();
	
			// Backward order: source part number wraps to part number, part type to source,
			// manufacturer to part type, part number to manufacturer; any other source does
			// nothing.
			if (lActionCommand.equals("doPreviousKS")) {
				if (pActionEvent.getSource() == gInterchangeGUI.gSrcPartNoField) {
					if (WHUtility.isNotNull(gInterchangeGUI.gPartNumberField)) {
						gInterchangeGUI.gPartNumberField.requestFocus();
					}
					return;
				}
				else if (pActionEvent.getSource() == gInterchangeGUI.gPartTypeField) {
					gInterchangeGUI.gSrcPartNoField.requestFocus();
					return;
				}
				else if (pActionEvent.getSource() == gInterchangeGUI.gMfgField) {
					gInterchangeGUI.gPartTypeField.requestFocus();
					return;
				}
				else if (pActionEvent.getSource() == gInterchangeGUI.gPartNumberField) {
					gInterchangeGUI.gMfgField.requestFocus();
					return;
				}
			} 
			else if (lActionCommand.equals("doNextKS")) {
				if (pActionEvent.getSource() == gInterchangeGUI.gSrcPartNoField) {
					if (WHUtility.isNotNull(gInterchangeGUI.gPartTypeField)) {
						gInterchangeGUI.gPartTypeField.requestFocus();
					}
					return;
				}
				else if (pActionEvent.getSource() == gInterchangeGUI.gPartTypeField) {
					if (WHUtility.isNotNull(gInterchangeGUI.gMfgField)) {
						gInterchangeGUI.gMfgField.requestFocus();
					}
					return;
				}
				else if (pActionEvent.getSource() == gInterchangeGUI.gMfgField) {
					if (WHUtility.isNotNull(gInterchangeGUI.gPartNumberField)) {
						gInterchangeGUI.gPartNumberField.requestFocus();
					}
					return;
				}
				else if (pActionEvent.getSource() == gInterchangeGUI.gPartNumberField) {
					gInterchangeGUI.gSrcPartNoField.requestFocus();
					return;
				}
			}
			else if (lActionCommand.equals("doEnterKS")) {
				String lValue = "";
				if (pActionEvent.getSource() == gInterchangeGUI.getGSrcPartNoField()) {
					String lTextValue = gInterchangeGUI.getGSrcPartNoField().getText();
					// Starts empty so the size checks below see 0 when the text is null.
					Vector partTypeVector = new Vector();
					if (WHUtility.isNotNull(lTextValue)) {
						// This call fills gPartTypeContentVector, which is read right after it, so
						// the two steps must stay in this order.
						gInterchangeGUI.getPartTypeValues(lTextValue, null);
						partTypeVector = gInterchangeGUI.gPartTypeContentVector;
					}
					if (WHUtility.isNotNull(lTextValue)) {
						// A new source part number also drops the manufacturer and part-number list
						// panels shown for an earlier entry.
						gInterchangeGUI.setPartTypeListProperties(lTextValue, null);
						// With exactly one matching part type, its row is saved and handled as if
						// double-clicked, so the user skips picking from a one-row list.
						if (WHUtility.isNotNull(partTypeVector) && partTypeVector.size() == 1) {
							gWhBaselist = gInterchangeGUI.getGPartTypeContentList().getGTable();
							gWhBaselist.getGWhBusiness().savingDataInVector();
							gInterchangeBusiness.whenPartTypeDoubleClicked();
						}	
					}		
					else {	
						// A null or empty source part number produces this error dialog instead of
						// a lookup.
						WHOptionPane.showMessageDialog("Please Enter a Valid Source Part Number", "Part Number Message", JOptionPane.ERROR_MESSAGE,gInterchangeGUI.gSrcPartNoField);					
					}
					if (!WHUtility.isNull(gInterchangeGUI)) {
						gInterchangeGUI.gMainPanel.repaint();
						// With zero or several matches, row 0 is selected and focus moves into the
						// table so the user can choose with the keyboard; with one match this is
						// skipped because the double-click step already moved on.
						if (WHUtility.isNotNull(lTextValue) && WHUtility.isNotNull(partTypeVector) && partTypeVector.size() != 1
								&& WHUtility.isNotNull(gInterchangeGUI.gPartTypeContentList)
								&& WHUtility.isNotNull(gInterchangeGUI.gPartTypeContentList.getGTable())) {
							gInterchangeGUI.gPartTypeContentList.getGTable().changeSelection(0, 0, false, false);
							gInterchangeGUI.gPartTypeContentList.getGTable().grabFocus();
						}
					}
					return;
				} 
				else if (pActionEvent.getSource() == gInterchangeGUI.getGMfgField()) {
					lValue = gInterchangeGUI.getGMfgField().getText();
					String lTextValue = "";
					lTextValue = gInterchangeGUI.getGMfgField().getText();
					// Filters the manufacturer list on column 0 with the typed text; validation
					// runs only when that text is non-empty.
					gInterchangeGUI.getGManufacturerContentList().searchData(lValue, lSearchCol, true);
					if (gInterchangeGUI != null && null != lTextValue && !"".equalsIgnoreCase(lTextValue)) {
						gInterchangeGUI.validateMfgField(lTextValue);
					}
					return;
				} 
				else if (pActionEvent.getSource() == gInterchangeGUI.getGPartTypeField()) {
					lValue = gInterchangeGUI.getGPartTypeField().getText();
					String lTextValue = "";
					lTextValue = gInterchangeGUI.getGPartTypeField().getText();
					gInterchangeGUI.getGPartTypeContentList().searchData(lValue, lSearchCol, true);
					if (gInterchangeGUI != null && null != lTextValue && !"".equalsIgnoreCase(lTextValue)) {
						gInterchangeGUI.validatePartsField(lTextValue);
					}
					// Entering a part type removes the part-number list panel (a part type that
					// opened the results has left this screen).
					if (gInterchangeGUI != null && WHUtility.isNotNull(gInterchangeGUI.gPartNumberListPanel)) {
						gInterchangeGUI.gContentListPanel.remove(gInterchangeGUI.gPartNumberListPanel);
					}
					return;
				} 
				else if (pActionEvent.getSource() == gInterchangeGUI.getGPartNumberField()) {
					lValue = gInterchangeGUI.getGPartNumberField().getText();
					String lTextValue = "";
					lTextValue = gInterchangeGUI.getGPartNumberField().getText();
					// The part-number list uses the one-argument search, with no column or flag.
					gInterchangeGUI.getGPartNumberContentList().searchData(lValue);
					if (gInterchangeGUI != null && null != lTextValue && !"".equalsIgnoreCase(lTextValue)) {
						gInterchangeGUI.validatePartNumberField(lTextValue);
					}
					return;
				}
			}

		} finally {
			processFlag = true;
			WHGlobal.resetJavaUIProcess();
		}
    }

    
    /**
     * Drops both references; every action dereferences the GUI, so this belongs after the listener
     * stops receiving events.
     */
    public void resourceClean() {
    	gInterchangeGUI = null;
    	gInterchangeBusiness = null;
    }


}
