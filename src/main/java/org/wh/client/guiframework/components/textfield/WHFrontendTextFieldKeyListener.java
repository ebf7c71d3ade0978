package org.wh.client.guiframework.components.textfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.components.contentlist.WHBaseList;

/**
 * The base of the key listeners of front end text fields: key presses go to KEY_PRESSED and
 * typed keys to KEY_TYPED, and an exception from them is logged. KEY_PRESSED moves the focus
 * cell of the field's content list one row with the Down and Up keys.
 */
public abstract class WHFrontendTextFieldKeyListener extends KeyAdapter {

	public void keyPressed(KeyEvent pKeyEvent) {
		try {
			KEY_PRESSED(pKeyEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void keyTyped(KeyEvent pKeyEvent) {
		try {
			KEY_TYPED(pKeyEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	/**
	 * Down and Up in a field that belongs to a content list move the list's focus cell.
	 */
	public void KEY_PRESSED(KeyEvent pKeyEvent) throws Exception {
		if (!(pKeyEvent.getSource() instanceof WHFrontendTextField)) {
			return;
		}
		WHFrontendTextField lField = (WHFrontendTextField) pKeyEvent.getSource();
		if (lField.getContentList() == null || lField.getContentList().getGTable() == null) {
			return;
		}
		WHBaseList lWhBaseList = lField.getContentList().getGTable();
		int lStep = pKeyEvent.getKeyCode() == KeyEvent.VK_DOWN ? 1 : pKeyEvent.getKeyCode() == KeyEvent.VK_UP ? -1 : 0;
		if (lStep != 0 && lWhBaseList.getRowCount() > 0) {
			int lRow = Math.min(Math.max(lWhBaseList.getSelectedRow() + lStep, 0), lWhBaseList.getRowCount() - 1);
			lWhBaseList.changeSelection(lRow, Math.max(lWhBaseList.getSelectedColumn(), 0), false, false);
		}
	}//End of method KEY_PRESSED

	/**
	 * Does the work for a key typed in the field.
	 */
	public abstract void KEY_TYPED(KeyEvent pKeyEvent) throws Exception;
}
