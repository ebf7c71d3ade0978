package org.wh.client.backend.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.backend.WHBackEndGlobal;

/**
 * The base of the back end's action listeners: actionPerformed hands the event to
 * ACTION_PERFORMED, and an exception from it is logged and shown.
 */
public abstract class WHAbstractBackEndActionListener implements ActionListener {

	public void actionPerformed(ActionEvent pActionEvent) {
		try {
			ACTION_PERFORMED(pActionEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			JOptionPane.showMessageDialog(WHBackEndGlobal.getParentPane(), "System error has occured \nDetails : "
					+ pException.getMessage(), "BackEnd Action Listener", JOptionPane.ERROR_MESSAGE);
		}//End of catch (Exception pException)
	}//End of method actionPerformed

	public abstract void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception;
}
