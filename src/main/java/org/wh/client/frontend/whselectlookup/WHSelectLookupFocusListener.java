package org.wh.client.frontend.whselectlookup;

import java.awt.event.FocusEvent;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.listener.WHAbstractFrontEndFocusListener;
import org.wh.client.guiframework.WHParentPane;
import org.wh.common.util.WHUtility;

/**
 * Generic class used for implementing on focus gain and focus lost for all the fields
 */
public class WHSelectLookupFocusListener extends  WHAbstractFrontEndFocusListener
{
    private WHSelectLookup gWHSelectLookup = null;
    /**
     * Sets the select lookup child pane handled by this listener<BR>
     *  
     * @param pWHSelectLookup
     */

    public void setGChildPane (WHSelectLookup pWHSelectLookup)
    {
		    gWHSelectLookup = pWHSelectLookup;
    }
    /**
     * Clears the status shown in the action pane when a field loses focus<BR>
     * 
     * @param pFocusEvent
     */
    public void FOCUS_LOST(FocusEvent pFocusEvent)
    {
    	try {
			// Both the parent pane and its action pane are checked because either may be absent.
			// Errors are logged, not rethrown, so losing focus never fails.
			if (WHUtility.isNotNull(WHGlobal.getParentPane())
					&& WHUtility.isNotNull(WHGlobal.getParentPane().getWhActionPane())) {
				((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).clearStatus();
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(
					"org.wh.client.frontend.whselectlookup.WHSelectLookupFocusListener", pException);
		}
    }
	/**
	 * Shows the status message for the field that gained focus<BR>
	 * 
	 * @param pFocusEvent
	 */
	public void FOCUS_GAINED(FocusEvent pFocusEvent) {
		// With no pane set, nothing is shown. Fields other than these three leave the current
		// status unchanged.
		if (gWHSelectLookup != null) {
			if (pFocusEvent.getSource() == gWHSelectLookup.gPartGroupField) {
				setShowStatus("Enter Group line # or Group value or use arrow to select.", "");
			} else if (pFocusEvent.getSource() == gWHSelectLookup.gSubGroupsField) {
				setShowStatus("Enter Subgroup line #, (Space between multiple selections) or use arrow or mouse "
						+ "to select.", "Press Tab to select more  Groups or Enter for parts list.");
			} else if (pFocusEvent.getSource() == gWHSelectLookup.gSearchTextField) {
				setShowStatus("Enter the part type to search", "Press Tab to move Part Group field");
			}
		}
	}
	/**
	 * This method is used to return a new parentpane object
	 * @return parentpane
	 */
	public WHParentPane getMenuObject ()
	{		
		// Returns a new, unattached pane on every call.
		return new WHParentPane();
	}
	/**
	 * This method is used to return the string to get message as status
	 * @return empty string
	 */
	public String getStatusMessage ()
	{
		return "";
	}



	/**
	 * To set the generic message when some information or a warning or a error message to be thrown
	 * @param Instruction
	 * @param Warning
	 */
	public void setShowStatus (String Instruction , String Warning)
	{
		// The cast assumes the action pane is a WHActionGUI. Any failure, including a wrong type,
		// is logged and no status is shown.
		try {
			if (WHUtility.isNotNull(WHGlobal.getParentPane())
					&& WHUtility.isNotNull(WHGlobal.getParentPane().getWhActionPane())) {
				((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).showStatus(Instruction, Warning);
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(
					"org.wh.client.frontend.whselectlookup.WHSelectLookupFocusListener", pException);
		}
	}
}
