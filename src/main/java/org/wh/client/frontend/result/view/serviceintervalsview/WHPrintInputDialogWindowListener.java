package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the customer name dialog of the service interval print with the window's close box
 * counts as Cancel: nothing is printed.
 */
public class WHPrintInputDialogWindowListener extends WindowAdapter {

	private WHServiceIntervalsPrint gWHServiceIntervalsPrint;

	public WHPrintInputDialogWindowListener(WHServiceIntervalsPrint pWHServiceIntervalsPrint) {
		gWHServiceIntervalsPrint = pWHServiceIntervalsPrint;
	}

	@Override
	public void windowClosing(WindowEvent pWindowEvent) {
		gWHServiceIntervalsPrint.isCancelled = true;
		pWindowEvent.getWindow().dispose();
	}
}
