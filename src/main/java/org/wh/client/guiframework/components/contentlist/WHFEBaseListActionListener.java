package org.wh.client.guiframework.components.contentlist;

import java.awt.event.ActionEvent;

import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;

/**
 * The base of the action listeners of base lists (their keys are bound by
 * WHBaseList.registerBaseListKeyStrokes). Subclasses call super.ACTION_PERFORMED first: Enter
 * chooses the focus cell's record and tells a second Enter on the same cell
 * (WHGlobal.DOUBLE_ENTER_PRESSED), Delete takes the record out of the chosen ones, and Right /
 * Left move between the cells and, from the last / first column, to the next / previous list.
 */
public abstract class WHFEBaseListActionListener extends WHAbstractFrontEndActionListener {

	/** The list and cell of the last Enter, to tell a second Enter on it. */
	private WHBaseList gLastEnterList = null;

	private int gLastEnterRow = -1;

	private int gLastEnterColumn = -1;

	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		if (!(pActionEvent.getSource() instanceof WHBaseList)) {
			return;
		}
		WHBaseList lWhBaseList = (WHBaseList) pActionEvent.getSource();
		String lCommand = pActionEvent.getActionCommand();
		int lRow = lWhBaseList.getSelectedRow();
		int lColumn = lWhBaseList.getSelectedColumn();
		if ("doEnterKS".equalsIgnoreCase(lCommand)) {
			boolean lIsSecondEnter = lWhBaseList == gLastEnterList && lRow == gLastEnterRow
					&& lColumn == gLastEnterColumn;
			WHGlobal.setCurrentKeyOperation(lIsSecondEnter ? WHGlobal.DOUBLE_ENTER_PRESSED : "");
			// A third Enter counts as a first one again.
			gLastEnterList = lIsSecondEnter ? null : lWhBaseList;
			gLastEnterRow = lRow;
			gLastEnterColumn = lColumn;
			lWhBaseList.getGWhBusiness().savingDataInVector();
			return;
		}
		gLastEnterList = null;
		WHGlobal.setCurrentKeyOperation("");
		if ("doDeleteKS".equalsIgnoreCase(lCommand)) {
			lWhBaseList.getGWhBusiness().unSelectCell(lRow, lColumn);
		} else if ("doRightKS".equalsIgnoreCase(lCommand)) {
			if (lColumn < lWhBaseList.getColumnCount() - 1) {
				lWhBaseList.changeSelection(Math.max(lRow, 0), lColumn + 1, false, false);
			} else if (lWhBaseList.getGNextList() != null) {
				lWhBaseList.getGNextList().grabFocus();
			}
		} else if ("doLeftKS".equalsIgnoreCase(lCommand)) {
			if (lColumn > 0) {
				lWhBaseList.changeSelection(Math.max(lRow, 0), lColumn - 1, false, false);
			} else if (lWhBaseList.getGPreviousList() != null) {
				lWhBaseList.getGPreviousList().grabFocus();
			}
		}
	}//End of method ACTION_PERFORMED
}
