package org.wh.client.frontend.result.view.stockedview;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHResultGridActionListener;
import org.wh.client.frontend.result.view.WHBaseSellLine;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * The grid key strokes of a result table (bound by the view with the commands "doPreviousKS" ...
 * "doPreviousTableKS"; the table is the event source): up/down/left/right move one cell, Tab and
 * Shift-Tab move to the next/previous record row (header rows are skipped), Page Up/Down move by
 * the table's number of records to scroll, Ctrl-Tab and Ctrl-Shift-Tab go to the next/previous
 * table, and Enter hands the selected row to the sell line of its kind (enterPressedOnCell).
 */
public class WHStockedActionListener extends WHResultGridActionListener {

	public WHStockedActionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		if (!(pActionEvent.getSource() instanceof WHCustomTable)) {
			return;
		}
		WHCustomTable lTable = (WHCustomTable) pActionEvent.getSource();
		String lCommand = pActionEvent.getActionCommand();
		int lRowCount = lTable.getRowCount();
		if (lRowCount <= 0 && !"doNextTableKS".equals(lCommand) && !"doPreviousTableKS".equals(lCommand)) {
			return;
		}
		int lRow = Math.max(lTable.getSelectedRow(), 0);
		int lColumn = Math.max(lTable.getSelectedColumn(), 0);
		gWHResultsGUI.setCurrentFocusGrid(lTable);

		if ("doPreviousKS".equals(lCommand)) {
			selectCell(lTable, lRow - 1, lColumn);
		} else if ("doNextKS".equals(lCommand)) {
			selectCell(lTable, lRow + 1, lColumn);
		} else if ("doLeftKS".equals(lCommand)) {
			selectCell(lTable, lRow, lColumn - 1);
		} else if ("doRightKS".equals(lCommand)) {
			selectCell(lTable, lRow, lColumn + 1);
		} else if ("doNextRecordKS".equals(lCommand)) {
			selectCell(lTable, findRecordRow(lTable, lRow, 1), lColumn);
		} else if ("doPreviousRecordKS".equals(lCommand)) {
			selectCell(lTable, findRecordRow(lTable, lRow, -1), lColumn);
		} else if ("doScrollUpKS".equals(lCommand)) {
			selectCell(lTable, lRow - lTable.getNoOfRecordsToScroll(), lColumn);
		} else if ("doScrollDownKS".equals(lCommand)) {
			selectCell(lTable, lRow + lTable.getNoOfRecordsToScroll(), lColumn);
		} else if ("doNextTableKS".equals(lCommand)) {
			goToTable(lTable.getNextTable());
		} else if ("doPreviousTableKS".equals(lCommand)) {
			goToTable(lTable.getPreviousTable());
		} else if ("doEnterKS".equals(lCommand)) {
			enterPressed(lTable, pActionEvent);
		}
	}

	/**
	 * Hands the selected row to the sell line that takes its kind of record, as a key press of
	 * Enter on the table.
	 */
	protected void enterPressed(WHCustomTable pTable, ActionEvent pActionEvent) throws Exception {
		int lRow = pTable.getSelectedRow();
		Object lRecord = WHStockedMouseListener.getRecord(pTable, lRow);
		WHBaseSellLine lWHBaseSellLine = WHStockedMouseListener.getSellLine(gWHResultsGUI, lRecord);
		if (WHUtility.isNotNull(lRecord) && WHUtility.isNotNull(lWHBaseSellLine)) {
			KeyEvent lKeyEvent = new KeyEvent(pTable, KeyEvent.KEY_PRESSED, pActionEvent.getWhen(),
					pActionEvent.getModifiers(), KeyEvent.VK_ENTER, '\n');
			lWHBaseSellLine.enterPressedOnCell(lKeyEvent, true);
			WHStockedMouseListener.fillItemNumber(gWHResultsGUI, lRecord);
		}
	}

	/**
	 * Selects a cell, kept inside the table, and scrolls it into view.
	 */
	private void selectCell(WHCustomTable pTable, int pRow, int pColumn) {
		int lRow = Math.min(Math.max(pRow, 0), pTable.getRowCount() - 1);
		int lColumn = Math.min(Math.max(pColumn, 0), pTable.getColumnCount() - 1);
		if (lRow >= 0 && lColumn >= 0) {
			pTable.changeSelection(lRow, lColumn, false, false);
		}
	}

	/**
	 * The first record row after (pStep 1) or before (pStep -1) the given row; the given row when
	 * there is none.
	 */
	private int findRecordRow(WHCustomTable pTable, int pRow, int pStep) {
		for (int lRow = pRow + pStep; lRow >= 0 && lRow < pTable.getTableModel().getRowCount(); lRow += pStep) {
			WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) pTable.getTableModel().getRowValue(lRow);
			if (WHUtility.isNotNull(lWHGUIDataStructure)
					&& WHUtility.isEqual(lWHGUIDataStructure.getType(), WHDataStructure.RECORD)) {
				return lRow;
			}
		}
		return pRow;
	}

	/**
	 * Moves the focus to another table, on its selected cell or else its first cell. The link is
	 * null when the other table is not shown or empty.
	 */
	private void goToTable(WHCustomTable pTable) {
		if (WHUtility.isNull(pTable)) {
			return;
		}
		if (pTable.getSelectedRow() < 0) {
			selectCell(pTable, 0, 0);
		}
		pTable.grabFocus();
		gWHResultsGUI.setCurrentFocusGrid(pTable);
	}
}
