package org.wh.client.frontend.result.view.stockedview;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.action.WHMenuPopup;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.view.WHBaseSellLine;
import org.wh.client.frontend.result.view.WHBaseWorkAreaGUI;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.common.util.WHUtility;

/**
 * Mouse handling of a result grid. The view strips every mouse listener of the table, the
 * table's own selection handler included, so a press selects the cell here and makes the table
 * the current focus grid. A click is handed to the sell line of the row's kind
 * (mouseClickedOnCell / mouseDoubleClickedOnCell, told whether the row was already selected); a
 * single click on a link (the product link in the Product column, a part detail in its link
 * column) opens it: in the browser, or shown as HTML when its format is HTML.
 * The popup trigger (right button) opens the results menu (WHMenuPopup) on the pressed row.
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
		showMenuPopup(pMouseEvent);
	}

	@Override
	public void mouseReleased(MouseEvent pMouseEvent) {
		showMenuPopup(pMouseEvent);
	}

	/**
	 * On the platform's popup trigger, shows the four groups of the results menu (catalog views,
	 * sort by, pricing, items info), each enabled as its check* methods allow.
	 */
	private void showMenuPopup(MouseEvent pMouseEvent) {
		if (!pMouseEvent.isPopupTrigger()) {
			return;
		}
		try {
			WHMenuPopup lWHMenuPopup = new WHMenuPopup();
			JMenuItem[][] lGroups = {
					{ lWHMenuPopup.gStockedView, lWHMenuPopup.gFullStockedView, lWHMenuPopup.gPrimarySupp,
							lWHMenuPopup.gSelectSupp, lWHMenuPopup.gAllPrdts, lWHMenuPopup.gLaborParts },
					{ lWHMenuPopup.gSortDesc, lWHMenuPopup.gSortProductLine, lWHMenuPopup.gStandInfo, lWHMenuPopup.gSubPartType },
					{ lWHMenuPopup.gOurPrices, lWHMenuPopup.gFormPrices, lWHMenuPopup.gMfrPrices },
					{ lWHMenuPopup.gProdInfo, lWHMenuPopup.gFootNote, lWHMenuPopup.gDescReport, lWHMenuPopup.gInvStatus } };
			int[] lGroupIds = { WHMenuPopup.CATALOG_VIEW, WHMenuPopup.SORT_BY, WHMenuPopup.PRICING, WHMenuPopup.ITEM_INFO };
			for (int lGroup = 0; lGroup < lGroups.length; lGroup++) {
				if (lGroup > 0) {
					lWHMenuPopup.addSeparator();
				}
				for (int lItem = 0; lItem < lGroups[lGroup].length; lItem++) {
					lWHMenuPopup.add(lGroups[lGroup][lItem]);
				}
				lWHMenuPopup.setEnableDisableMenuItems(lGroupIds[lGroup]);
			}
			lWHMenuPopup.show((JComponent) pMouseEvent.getSource(), pMouseEvent.getX(), pMouseEvent.getY());
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}

	@Override
	public void mouseClicked(MouseEvent pMouseEvent) {
		// the right button opens the results menu only
		if (!(pMouseEvent.getSource() instanceof WHCustomTable) || SwingUtilities.isRightMouseButton(pMouseEvent)) {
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
				fillItemNumber(gWHResultsGUI, lRecord);
			} else if (pMouseEvent.getClickCount() == 1) {
				int lColumn = lTable.columnAtPoint(pMouseEvent.getPoint());
				String lLink = getLink(gWHResultsGUI, lTable, lRow, lColumn);
				if (WHUtility.isNotNull(lLink)) {
					if (isHTML(gWHResultsGUI, lColumn)) {
						JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "<html>" + lLink + "</html>",
								lTable.getColumnName(lColumn), JOptionPane.INFORMATION_MESSAGE);
					} else {
						WHGuiUtils.invokeBrowser(lLink);
					}
					return;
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
	 * Puts the item number of a record row (parts, labor) into the item field of its sell line,
	 * moves the focus there and fills the whole line from it, as the item number typed and Tab do;
	 * header and message rows (item number 0) leave the sell line alone.
	 */
	static void fillItemNumber(WHResultsGUI pWHResultsGUI, Object pRecord) throws Exception {
		WHBaseWorkAreaGUI lWorkArea = null;
		Object lItemNumber = null;
		if (pRecord instanceof WHLaborDataStructure && WHUtility.isNotNull(pWHResultsGUI.gWHLaborWorkAreaGUI)) {
			lWorkArea = pWHResultsGUI.gWHLaborWorkAreaGUI;
			lItemNumber = Integer.valueOf(((WHLaborDataStructure) pRecord).getItemNo());
		} else if (pRecord instanceof WHPartsDataStructure && WHUtility.isNotNull(pWHResultsGUI.gWHPartsWorkAreaGUI)) {
			lWorkArea = pWHResultsGUI.gWHPartsWorkAreaGUI;
			lItemNumber = Integer.valueOf(((WHPartsDataStructure) pRecord).getItemNumber());
		}
		if (WHUtility.isNotNull(lWorkArea) && ((Integer) lItemNumber).intValue() > 0) {
			JTextField lItemNumberText = lWorkArea.getItemNumberText();
			lItemNumberText.setText(String.valueOf(lItemNumber));
			lItemNumberText.grabFocus();
			lWorkArea.gWHResultActionListener.actionPerformed(new ActionEvent(lItemNumberText, ActionEvent.ACTION_PERFORMED, "TabButton"));
		}
	}

	/**
	 * The link of the parts record in the row, or null: its product link in the Product column, its
	 * part detail in a link column of type P1, its part detail 2 in one of type P2 (on record rows,
	 * as the renderers draw them).
	 */
	static String getLink(WHResultsGUI pWHResultsGUI, WHCustomTable pTable, int pRow, int pColumn) {
		Object lRecord = getRecord(pTable, pRow);
		String[] lFunctionalNames = pWHResultsGUI.getFunctionalNames();
		if (!(lRecord instanceof WHPartsDataStructure) || pTable != pWHResultsGUI.gWHCustomTable || pColumn < 0
				|| lFunctionalNames == null || pColumn >= lFunctionalNames.length) {
			return null;
		}
		WHPartsDataStructure lPart = (WHPartsDataStructure) lRecord;
		String lLink = null;
		if ("Product Information".equals(lFunctionalNames[pColumn])) {
			lLink = lPart.getProductInfo();
		} else if (pWHResultsGUI.getIsHyperLink()[pColumn]
				&& WHDataStructure.RECORD.equals(((WHGUIDataStructure) pTable.getTableModel().getRowValue(pRow)).getType())) {
			String lType = pWHResultsGUI.getGHyperLinkType()[pColumn];
			lLink = "P1".equals(lType) ? lPart.getPartDetail() : "P2".equals(lType) ? lPart.getPartDetail_2() : null;
		}
		return WHUtility.isNull(lLink) ? null : lLink.trim();
	}

	/**
	 * True for a part detail link column whose format (Product Info Format, Format2) is HTML.
	 */
	static boolean isHTML(WHResultsGUI pWHResultsGUI, int pColumn) {
		String lType = pWHResultsGUI.getGHyperLinkType()[pColumn];
		return "P1".equals(lType) && !pWHResultsGUI.getIsPartDetailURL()
				|| "P2".equals(lType) && !pWHResultsGUI.getIsPartDetail_2URL();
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
}
