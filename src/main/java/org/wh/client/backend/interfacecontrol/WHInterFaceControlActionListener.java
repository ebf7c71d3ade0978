package org.wh.client.backend.interfacecontrol;

import java.awt.event.ActionEvent;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;
import org.wh.client.environment.backend.WHBackEndSession;

/**
 * The buttons of the interface control screen: Save, Cancel, Exit (back to the main screen, which
 * checks for unsaved changes) and Browse (the logo file).
 */
public class WHInterFaceControlActionListener extends WHAbstractBackEndActionListener {

	private WHInterFaceControlGUI gWHInterFaceControlGUI = null;

	public WHInterFaceControlActionListener(WHInterFaceControlGUI pWHInterFaceControlGUI) {
		super();
		gWHInterFaceControlGUI = pWHInterFaceControlGUI;
	}

	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		Object lSource = pActionEvent.getSource();
		if (lSource == gWHInterFaceControlGUI.gWhSaveButton) {
			gWHInterFaceControlGUI.gInterFaceControlBusiness.save(gWHInterFaceControlGUI);
		} else if (lSource == gWHInterFaceControlGUI.gWhCancelButton) {
			gWHInterFaceControlGUI.gInterFaceControlBusiness.cancel(gWHInterFaceControlGUI);
		} else if (lSource == gWHInterFaceControlGUI.gWhExitButton) {
			WHBackEndSession.getInstance().showMainScreen();
		} else if (lSource == gWHInterFaceControlGUI.gWhBrowseButton) {
			gWHInterFaceControlGUI.gInterFaceControlBusiness.browseLogo(gWHInterFaceControlGUI);
		}
	}//End of method ACTION_PERFORMED
}
