package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.event.ActionEvent;

import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;

/**
 * Handles the customer name dialog of the service interval print: OK (button, Enter on the
 * button or on the name field) keeps the typed name, Cancel drops the print, and Tab in the name
 * field moves to the OK button.
 */
public class WHServiceIntervalPrintActionListener extends WHAbstractFrontEndActionListener {

	private WHServiceIntervalsPrint gWHServiceIntervalsPrint;

	public WHServiceIntervalPrintActionListener(WHServiceIntervalsPrint pWHServiceIntervalsPrint) {
		gWHServiceIntervalsPrint = pWHServiceIntervalsPrint;
	}

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		String lActionCommand = pActionEvent.getActionCommand();
		// The sources are tested first, since Enter on the Cancel button also arrives with the
		// button as source. "OK" and "Ok" are both registered, hence the case-blind compare.
		if (pActionEvent.getSource() == gWHServiceIntervalsPrint.gCancel_But
				|| "Cancel".equalsIgnoreCase(lActionCommand)) {
			gWHServiceIntervalsPrint.isCancelled = true;
			gWHServiceIntervalsPrint.gInput_Dialog.dispose();
		} else if (pActionEvent.getSource() == gWHServiceIntervalsPrint.gOk_But
				|| "OK".equalsIgnoreCase(lActionCommand)) {
			gWHServiceIntervalsPrint.setCustName(gWHServiceIntervalsPrint.gInput_TextField.getText().trim());
			gWHServiceIntervalsPrint.isCancelled = false;
			gWHServiceIntervalsPrint.gInput_Dialog.dispose();
		} else if ("INPUT_TEXT".equals(lActionCommand)) {
			gWHServiceIntervalsPrint.gOk_But.requestFocus();
		}
	}
}
