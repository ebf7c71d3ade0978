package org.wh.client.frontend.result.view.stockedview;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.view.WHBaseSellLine;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.common.util.WHUtility;

/**
 * Mouse handling of a result grid. The view strips every mouse listener of the table, the
 * table's own selection handler included, so a press selects the cell here and makes the table
 * the current focus grid. A click is handed to the sell line of the row's kind
 * (mouseClickedOnCell / mouseDoubleClickedOnCell, told whether the row was already selected); a
 * single click on a part detail link, which the mouse motion listener marks, opens the link.
 */
public class WHStockedMouseListener extends MouseAdapter {

	protected WHResultsGUI gWHResultsGUI;

	/**
	 * Whether the row under the last press was selected before the press.
	 */
	private boolean gWasSelected = false;

	public WHStockedMouseListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	@Override
	public void mousePressed(MouseEvent pMouseEvent) {
		if (!(pMouseEvent.getSource() instanceof WHCustomTable)) {
			return;
		}
		WHCustomTable lTable = (WHCustomTable) pMouseEvent.getSource();
		int lRow = lTable.rowAtPoint(pMouseEvent.getPoint());
		int lColumn = lTable.columnAtPoint(pMouseEvent.getPoint());
		gWasSelected = lRow >= 0 && lTable.isRowSelected(lRow);
		if (lRow >= 0 && lColumn >= 0) {
			lTable.changeSelection(lRow, lColumn, false, false);
		}
		lTable.grabFocus();
		gWHResultsGUI.setCurrentFocusGrid(lTable);
	}

	@Override
	public void mouseClicked(MouseEvent pMouseEvent) {
		if (!(pMouseEvent.getSource() instanceof WHCustomTable)) {
			return;
		}
		try {
			WHCustomTable lTable = (WHCustomTable) pMouseEvent.getSource();
			int lRow = lTable.rowAtPoint(pMouseEvent.getPoint());
			Object lRecord = getRecord(lTable, lRow);
			if (WHUtility.isNull(lRecord)) {
				return;
			}
			if (pMouseEvent.getClickCount() == 2) {
				WHBaseSellLine lWHBaseSellLine = getSellLine(gWHResultsGUI, lRecord);
				if (WHUtility.isNotNull(lWHBaseSellLine)) {
					lWHBaseSellLine.mouseDoubleClickedOnCell(pMouseEvent, gWasSelected);
				}
			} else if (pMouseEvent.getClickCount() == 1) {
				if (gWHResultsGUI.getIsPartDetailURL() || gWHResultsGUI.getIsPartDetail_2URL()) {
					Object lPartDetail = invokeGetter(lRecord, gWHResultsGUI.getIsPartDetailURL() ? "getPartDetail" : "getPartDetail_2");
					if (WHUtility.isNotNull(lPartDetail)) {
						WHGuiUtils.invokeBrowser(lPartDetail.toString());
						return;
					}
				}
				WHBaseSellLine lWHBaseSellLine = getSellLine(gWHResultsGUI, lRecord);
				if (WHUtility.isNotNull(lWHBaseSellLine)) {
					lWHBaseSellLine.mouseClickedOnCell(pMouseEvent, gWasSelected);
				}
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	/**
	 * The record (original object) shown in a row of the table, or null.
	 */
	static Object getRecord(WHCustomTable pTable, int pRow) {
		if (pRow < 0 || pRow >= pTable.getTableModel().getRowCount()) {
			return null;
		}
		WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) pTable.getTableModel().getRowValue(pRow);
		return WHUtility.isNotNull(lWHGUIDataStructure) ? lWHGUIDataStructure.getOriginalObject() : null;
	}

	/**
	 * The sell line that takes a record of this kind: labor, service interval or, for every other
	 * record, parts. Null when the results GUI does not show it.
	 */
	static WHBaseSellLine getSellLine(WHResultsGUI pWHResultsGUI, Object pRecord) {
		if (pRecord instanceof WHLaborDataStructure) {
			return pWHResultsGUI.gWHLaborWorkAreaGUI;
		} else if (pRecord instanceof WHServiceIntervalsDataStructure) {
			return pWHResultsGUI.gWHServiceIntervalSellLineGUI;
		}
		return pWHResultsGUI.gWHPartsWorkAreaGUI;
	}

	/**
	 * Calls a no-argument getter by name, ignoring case, as the renderers read the part detail;
	 * null when the record has no such getter.
	 */
	static Object invokeGetter(Object pRecord, String pMethodName) throws Exception {
		Method[] lMethods = pRecord.getClass().getMethods();
		for (int lIndex = 0; lIndex < lMethods.length; lIndex++) {
			if (pMethodName.equalsIgnoreCase(lMethods[lIndex].getName()) && lMethods[lIndex].getParameterTypes().length == 0) {
				return lMethods[lIndex].invoke(pRecord);
			}
		}
		return null;
	}
}
