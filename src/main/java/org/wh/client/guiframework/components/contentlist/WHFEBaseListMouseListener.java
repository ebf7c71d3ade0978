package org.wh.client.guiframework.components.contentlist;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;

/**
 * The base of the mouse listeners of base lists: each mouse event goes to its MOUSE_ method, and
 * an exception from it is logged. MOUSE_RELEASED, which subclasses call first, chooses or
 * un-chooses the clicked record and tells in WHGlobal what the click did (SINGLE_CLICKED,
 * UNSELECTED or DOUBLE_CLICKED; "" off the records).
 */
public abstract class WHFEBaseListMouseListener implements MouseListener {

	/** The list listened to. */
	protected WHBaseList gWhBaselist = null;

	public void mouseClicked(MouseEvent pMouseEvent) {
		try {
			MOUSE_CLICKED(pMouseEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void mouseEntered(MouseEvent pMouseEvent) {
		try {
			MOUSE_ENTERED(pMouseEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void mouseExited(MouseEvent pMouseEvent) {
		try {
			MOUSE_EXITED(pMouseEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void mousePressed(MouseEvent pMouseEvent) {
		try {
			MOUSE_PRESSED(pMouseEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	public void mouseReleased(MouseEvent pMouseEvent) {
		try {
			MOUSE_RELEASED(pMouseEvent);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	/**
	 * Chooses the clicked record, or un-chooses it when it was chosen; a double click chooses it.
	 */
	public void MOUSE_RELEASED(MouseEvent pMouseEvent) throws Exception {
		WHGlobal.setCurrentMouseOperation("");
		if (!(pMouseEvent.getSource() instanceof WHBaseList)) {
			return;
		}
		WHBaseList lWhBaseList = (WHBaseList) pMouseEvent.getSource();
		int lRow = lWhBaseList.rowAtPoint(pMouseEvent.getPoint());
		int lColumn = lWhBaseList.columnAtPoint(pMouseEvent.getPoint());
		String[] lRecord = lWhBaseList.getRecordAtFocus(lColumn, lRow);
		if (lRecord == null) {
			return;
		}
		lWhBaseList.changeSelection(lRow, lColumn, false, false);
		WHGlobal.setIsSingleClick(pMouseEvent.getClickCount() == 1);
		if (pMouseEvent.getClickCount() >= 2) {
			lWhBaseList.selectRecord(lRecord);
			WHGlobal.setCurrentMouseOperation(WHGlobal.DOUBLE_CLICKED);
		} else if (lWhBaseList.isRecordSelected(lRecord)) {
			lWhBaseList.unSelectRecord(lRecord);
			WHGlobal.setCurrentMouseOperation(WHGlobal.UNSELECTED);
		} else {
			lWhBaseList.selectRecord(lRecord);
			WHGlobal.setCurrentMouseOperation(WHGlobal.SINGLE_CLICKED);
		}
	}//End of method MOUSE_RELEASED

	public abstract void MOUSE_CLICKED(MouseEvent pMouseEvent) throws Exception;

	public abstract void MOUSE_ENTERED(MouseEvent pMouseEvent) throws Exception;

	public abstract void MOUSE_EXITED(MouseEvent pMouseEvent) throws Exception;

	public abstract void MOUSE_PRESSED(MouseEvent pMouseEvent) throws Exception;
}
