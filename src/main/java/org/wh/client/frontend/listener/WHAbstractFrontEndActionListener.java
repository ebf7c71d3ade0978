package org.wh.client.frontend.listener;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;

/**
 * The base of the front end's action listeners: actionPerformed hands the event to
 * ACTION_PERFORMED, and an exception from it is logged and shown (unless its message is empty).
 */
public abstract class WHAbstractFrontEndActionListener implements ActionListener {

	public void actionPerformed(ActionEvent pActionEvent) {
		try {
			ACTION_PERFORMED(pActionEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			// an empty message: the code that threw it has shown its own dialog already
			if (!"".equals(pException.getMessage())) {
				JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "System error has occured \nDetails : "
						+ pException.getMessage(), "FrontEnd Action Listener", JOptionPane.ERROR_MESSAGE);
			}
		}//End of catch (Exception pException)
	}//End of method actionPerformed

	/**
	 * Puts this listener on every button of the container and of the containers inside it,
	 * except on the buttons that already have it.
	 */
	public void setAllListeners(Container pContainer) {
		if (pContainer == null) {
			return;
		}
		Component[] lComponents = pContainer.getComponents();
		for (int lIndex = 0; lIndex < lComponents.length; lIndex++) {
			if (lComponents[lIndex] instanceof AbstractButton) {
				AbstractButton lButton = (AbstractButton) lComponents[lIndex];
				if (!Arrays.asList(lButton.getActionListeners()).contains(this)) {
					lButton.addActionListener(this);
				}
			} else if (lComponents[lIndex] instanceof Container) {
				setAllListeners((Container) lComponents[lIndex]);
			}
		}
	}//End of method setAllListeners

	/**
	 * Does the work of the action.
	 */
	public abstract void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception;
}
