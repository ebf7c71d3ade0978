package org.wh.client.frontend.result.view.stockedview;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Mouse moves over a result grid: over a hyperlink cell of a record that has a part detail
 * ("P1", getPartDetail) or a second part detail ("P2", getPartDetail_2) the hand cursor is shown
 * and the results GUI is told which link is under the mouse, so that the mouse listener opens it
 * on a click. Anywhere else both marks are cleared.
 */
public class WHStockedMouseMotionListener extends MouseMotionAdapter {

	protected WHResultsGUI gWHResultsGUI;

	public WHStockedMouseMotionListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	@Override
	public void mouseMoved(MouseEvent pMouseEvent) {
		if (!(pMouseEvent.getSource() instanceof WHCustomTable)) {
			return;
		}
		WHCustomTable lTable = (WHCustomTable) pMouseEvent.getSource();
		boolean lIsPartDetail = false;
		boolean lIsPartDetail2 = false;
		try {
			int lRow = lTable.rowAtPoint(pMouseEvent.getPoint());
			int lColumn = lTable.columnAtPoint(pMouseEvent.getPoint());
			if (lRow >= 0 && lColumn >= 0 && lRow < lTable.getTableModel().getRowCount()) {
				WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) lTable.getTableModel().getRowValue(lRow);
				// The labor table has its own hyperlink flags and no link types; its links are
				// part details, as the labor renderers draw them.
				boolean lIsLaborTable = lTable == gWHResultsGUI.gLaborWHCustomTable;
				boolean[] lIsHyperLinks = lIsLaborTable ? gWHResultsGUI.getLaborIsHyperLink() : gWHResultsGUI.getIsHyperLink();
				String[] lHyperLinkTypes = lIsLaborTable ? null : gWHResultsGUI.getGHyperLinkType();
				if (WHUtility.isNotNull(lWHGUIDataStructure)
						&& WHUtility.isEqual(lWHGUIDataStructure.getType(), WHDataStructure.RECORD)
						&& WHUtility.isNotNull(lWHGUIDataStructure.getOriginalObject())
						&& WHUtility.isNotNull(lIsHyperLinks) && lColumn < lIsHyperLinks.length && lIsHyperLinks[lColumn]) {
					String lHyperLinkType = (WHUtility.isNotNull(lHyperLinkTypes) && lColumn < lHyperLinkTypes.length)
							? lHyperLinkTypes[lColumn] : null;
					Object lRecord = lWHGUIDataStructure.getOriginalObject();
					if (WHUtility.isEqual(lHyperLinkType, "P2")) {
						lIsPartDetail2 = WHUtility.isNotNull(WHStockedMouseListener.invokeGetter(lRecord, "getPartDetail_2"));
					} else {
						lIsPartDetail = WHUtility.isNotNull(WHStockedMouseListener.invokeGetter(lRecord, "getPartDetail"));
					}
				}
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
		gWHResultsGUI.setIsPartDetailURL(lIsPartDetail);
		gWHResultsGUI.setIsPartDetail_2URL(lIsPartDetail2);
		lTable.setCursor(Cursor.getPredefinedCursor((lIsPartDetail || lIsPartDetail2) ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}
}
