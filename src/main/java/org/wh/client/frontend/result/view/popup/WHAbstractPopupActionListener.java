package org.wh.client.frontend.result.view.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;

/**
 * The base of the action listeners of the front end's popup dialogs: actionPerformed hands the
 * event to ACTION_PERFORMED, and an exception from it is logged and shown over the popup.
 */
public abstract class WHAbstractPopupActionListener implements ActionListener {

	/** The popup dialog whose components send the events; may still be null when built. */
	protected JDialog gPopupDialog = null;

	/**
	 * @param pPopupDialog the popup dialog this listener serves
	 */
	public WHAbstractPopupActionListener(JDialog pPopupDialog) {
		gPopupDialog = pPopupDialog;
	}

	public void actionPerformed(ActionEvent pActionEvent) {
		try {
			ACTION_PERFORMED(pActionEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			JOptionPane.showMessageDialog(gPopupDialog != null ? gPopupDialog : WHGlobal.getParentPane(),
					"System error has occured \nDetails : " + pException.getMessage(), "FrontEnd Popup Action Listener",
					JOptionPane.ERROR_MESSAGE);
		}//End of catch (Exception pException)
	}//End of method actionPerformed

	/**
	 * Does the work of the action.
	 */
	public abstract void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception;

	/**
	 * Lets go of the popup dialog.
	 */
	public void resourceClean() throws Exception {
		gPopupDialog = null;
	}
}
