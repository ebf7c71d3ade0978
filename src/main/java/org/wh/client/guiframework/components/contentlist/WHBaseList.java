package org.wh.client.guiframework.components.contentlist;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.wh.client.guiframework.components.textfield.WHFrontendTextField;

/**
 * The grid of a content list. The records (String arrays) are laid out in record sets of
 * gNoOfRecordSetCols columns; after gFoldAt rows the next records go into a new record set to
 * the right. The table's own cell selection is the focus; the records the user chose are kept
 * apart in gSelectedRecords and drawn in the selection colours.
 */
public class WHBaseList extends JTable {

	/** The list data: element 0 is the Vector of records, or the data is one text. */
	private Vector gDataVector = null;

	/** Rows of one record set. */
	private int gFoldAt = 1;

	/** Table columns shown for each record. */
	private int gNoOfRecordSetCols = 1;

	/** Width of each record column: a number of pixels or "MINIMIZED" (as wide as the widest value). */
	private Vector gColumnWidthVector = null;

	/** Whether several records may be chosen at once. */
	private boolean gSelectMultipleRecords = false;

	/** Whether a list holding a single record chooses it at once. */
	private boolean gIsAutomaticSelectionForSingleRec = true;

	/** The records of the data, each as a String array, built when the data is displayed. */
	private Vector gRecords = new Vector();

	/** The records chosen, in the order they were chosen. */
	private Vector gSelectedRecords = new Vector();

	private WHBaseList gNextList = null;

	private WHBaseList gPreviousList = null;

	/** The text field typed into for this list; while it has the focus the focus cell stays shown. */
	private WHFrontendTextField gFrontEndTextField = null;

	private WHBaseListBusiness gWhBusiness = new WHBaseListBusiness(this);

	/**
	 * Builds the grid for the data with the given layout.
	 */
	public WHBaseList(Vector pDataVector, int pFoldAt, int pNoOfRecordSetCols, Vector pColumnWidthVector,
			boolean pSelectMultipleRecords, boolean pIsAutomaticSelectionForSingleRec) {
		gNoOfRecordSetCols = Math.max(1, pNoOfRecordSetCols);
		gColumnWidthVector = pColumnWidthVector;
		gSelectMultipleRecords = pSelectMultipleRecords;
		gIsAutomaticSelectionForSingleRec = pIsAutomaticSelectionForSingleRec;
		setGFoldAt(pFoldAt);
		setShowGrid(false);
		setCellSelectionEnabled(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setDefaultRenderer(Object.class, new WHBaseListRenderer());
		displayTableData(pDataVector);
	}

	/**
	 * Lays the data out in the grid again; the chosen records are dropped.
	 */
	public void displayTableData(Vector pDataVector) {
		gDataVector = pDataVector;
		gSelectedRecords.removeAllElements();
		gRecords = buildRecords();
		Vector lRecords = gRecords;
		int lRows = Math.min(gFoldAt, lRecords.size());
		int lSets = lRecords.size() == 0 ? 1 : (lRecords.size() + gFoldAt - 1) / gFoldAt;
		DefaultTableModel lModel = new DefaultTableModel(lRows, lSets * gNoOfRecordSetCols) {
			public boolean isCellEditable(int pRow, int pColumn) {
				return false;
			}

			public String getColumnName(int pColumn) {
				return "";
			}
		};
		for (int lIndex = 0; lIndex < lRecords.size(); lIndex++) {
			String[] lRecord = (String[]) lRecords.get(lIndex);
			int lRow = lIndex % gFoldAt;
			int lFirstCol = (lIndex / gFoldAt) * gNoOfRecordSetCols;
			for (int lCol = 0; lCol < gNoOfRecordSetCols; lCol++) {
				lModel.setValueAt(lCol < lRecord.length && lRecord[lCol] != null ? lRecord[lCol] : "", lRow,
						lFirstCol + lCol);
			}
		}
		setModel(lModel);
		setColumnWidths(lRecords);
		if (lRecords.size() == 1 && gIsAutomaticSelectionForSingleRec) {
			gSelectedRecords.add(lRecords.get(0));
		}
		if (lRows > 0) {
			changeSelection(0, 0, false, false);
		}
		repaint();
	}//End of method displayTableData

	Vector getRecords() {
		return gRecords;
	}

	/**
	 * The records of the data, each as a String array.
	 */
	private Vector buildRecords() {
		Vector lRecords = new Vector();
		if (gDataVector == null || gDataVector.size() == 0) {
			return lRecords;
		}
		Vector lSource = gDataVector.get(0) instanceof Vector ? (Vector) gDataVector.get(0) : gDataVector;
		for (int lIndex = 0; lIndex < lSource.size(); lIndex++) {
			Object lElement = lSource.get(lIndex);
			if (lElement instanceof String[]) {
				lRecords.add(lElement);
			} else {
				// A plain value (such as "NO DATA FOUND") is kept as a one-column record.
				String[] lRecord = { String.valueOf(lElement) };
				lRecords.add(lRecord);
			}
		}
		return lRecords;
	}

	private void setColumnWidths(Vector pRecords) {
		FontMetrics lMetrics = getFontMetrics(getFont());
		for (int lCol = 0; lCol < getColumnCount(); lCol++) {
			int lRecordCol = lCol % gNoOfRecordSetCols;
			String lWidth = gColumnWidthVector != null && lRecordCol < gColumnWidthVector.size()
					? String.valueOf(gColumnWidthVector.get(lRecordCol)) : "MINIMIZED";
			int lPixels;
			if ("MINIMIZED".equalsIgnoreCase(lWidth)) {
				lPixels = 10;
				for (int lIndex = 0; lIndex < pRecords.size(); lIndex++) {
					String[] lRecord = (String[]) pRecords.get(lIndex);
					if (lRecordCol < lRecord.length && lRecord[lRecordCol] != null) {
						lPixels = Math.max(lPixels, lMetrics.stringWidth(lRecord[lRecordCol]) + 8);
					}
				}
			} else {
				lPixels = Integer.parseInt(lWidth.trim());
			}
			TableColumn lColumn = getColumnModel().getColumn(lCol);
			lColumn.setPreferredWidth(lPixels);
			lColumn.setWidth(lPixels);
		}
	}

	/**
	 * The index in the records of the cell at the row and column, or -1 for a cell that holds none.
	 * A column past the last record set counts as one of the last record set.
	 */
	int getRecordIndex(int pColumn, int pRow) {
		int lSize = getRecords().size();
		if (pRow < 0 || pColumn < 0 || lSize == 0) {
			return -1;
		}
		int lSets = (lSize + gFoldAt - 1) / gFoldAt;
		int lSet = Math.min(pColumn / gNoOfRecordSetCols, lSets - 1);
		int lIndex = lSet * gFoldAt + pRow;
		return lIndex < lSize ? lIndex : -1;
	}

	/**
	 * The record shown at the column and row, or null.
	 */
	public String[] getRecordAtFocus(int pColumn, int pRow) {
		int lIndex = getRecordIndex(pColumn, pRow);
		return lIndex == -1 ? null : (String[]) getRecords().get(lIndex);
	}

	/**
	 * Moves the focus to the record's cell and shows it.
	 */
	void focusRecord(int pIndex) {
		int lRow = pIndex % gFoldAt;
		int lColumn = (pIndex / gFoldAt) * gNoOfRecordSetCols;
		changeSelection(lRow, lColumn, false, false);
	}

	/**
	 * Chooses the record: in a single-choice list it replaces the one chosen before.
	 */
	void selectRecord(String[] pRecord) {
		if (pRecord == null || gSelectedRecords.contains(pRecord)) {
			return;
		}
		if (!gSelectMultipleRecords) {
			gSelectedRecords.removeAllElements();
		}
		gSelectedRecords.add(pRecord);
		repaint();
	}

	/**
	 * Takes the record out of the chosen ones.
	 */
	void unSelectRecord(String[] pRecord) {
		gSelectedRecords.remove(pRecord);
		repaint();
	}

	boolean isRecordSelected(String[] pRecord) {
		return pRecord != null && gSelectedRecords.contains(pRecord);
	}

	boolean isGSelectMultipleRecords() {
		return gSelectMultipleRecords;
	}

	/**
	 * Finds the first record whose number (first column) equals the value, or whose text in
	 * one of the searched columns equals the value, or (when not exact) starts with it, ignoring
	 * case. The focus moves to it; it is chosen when pSelect is set, or always in a single-choice
	 * list.
	 *
	 * @return whether a record was found
	 */
	boolean findRecord(String pValue, int[] pSearchCols, boolean pIsExact, boolean pSelect) {
		if (pValue == null || pValue.trim().length() == 0) {
			return false;
		}
		String lValue = pValue.trim();
		Vector lRecords = getRecords();
		int lFound = -1;
		for (int lIndex = 0; lIndex < lRecords.size() && lFound == -1; lIndex++) {
			String[] lRecord = (String[]) lRecords.get(lIndex);
			if (pSearchCols == null && lRecord.length > 0 && lValue.equals(lRecord[0])) {
				lFound = lIndex;
			}
			int lColCount = pSearchCols == null ? Math.min(gNoOfRecordSetCols, lRecord.length) : pSearchCols.length;
			for (int lCol = 0; lCol < lColCount && lFound == -1; lCol++) {
				int lRecordCol = pSearchCols == null ? lCol : pSearchCols[lCol];
				if (lRecordCol < lRecord.length && lRecord[lRecordCol] != null) {
					String lText = lRecord[lRecordCol].trim();
					if (lText.equalsIgnoreCase(lValue)
							|| (!pIsExact && lText.toUpperCase().startsWith(lValue.toUpperCase()))) {
						lFound = lIndex;
					}
				}
			}
		}
		if (lFound == -1) {
			return false;
		}
		focusRecord(lFound);
		if (pSelect || !gSelectMultipleRecords) {
			selectRecord((String[]) lRecords.get(lFound));
		}
		return true;
	}

	/**
	 * Searches the value as the content list's searchData(String, boolean) does.
	 */
	public boolean searchData(String pValue, boolean pIsExact) {
		return findRecord(pValue, null, pIsExact, true);
	}

	/**
	 * Chooses the records whose text (second column) equals one of the names; null names are
	 * skipped.
	 */
	public void highlightSelectedRecords(String[] pNames) {
		if (pNames == null) {
			return;
		}
		for (int lIndex = 0; lIndex < pNames.length; lIndex++) {
			if (pNames[lIndex] != null) {
				findRecord(pNames[lIndex], new int[] { Math.min(1, gNoOfRecordSetCols - 1) }, true, true);
			}
		}
	}

	/**
	 * The chosen records (String arrays), in the order they were chosen.
	 */
	public Vector getGSelectedRecords() {
		return new Vector(gSelectedRecords);
	}

	/**
	 * The chosen records in the order of the list, or null when none is chosen.
	 */
	public Vector getAllSelectedRecords() {
		Vector lRecords = getRecords();
		Vector lSelected = new Vector();
		for (int lIndex = 0; lIndex < lRecords.size(); lIndex++) {
			if (gSelectedRecords.contains(lRecords.get(lIndex))) {
				lSelected.add(lRecords.get(lIndex));
			}
		}
		return lSelected.size() == 0 ? null : lSelected;
	}

	/**
	 * The text of the focus cell, "" when no cell has the focus.
	 */
	public String getGValueAtPoint() {
		int lRow = getSelectedRow();
		int lColumn = getSelectedColumn();
		if (lRow < 0 || lColumn < 0 || lRow >= getRowCount() || lColumn >= getColumnCount()) {
			return "";
		}
		Object lValue = getValueAt(lRow, lColumn);
		return lValue == null ? "" : lValue.toString();
	}

	public Vector getGDataVector() {
		return gDataVector;
	}

	public void setGFoldAt(int pFoldAt) {
		gFoldAt = Math.max(1, pFoldAt);
	}

	public WHBaseListBusiness getGWhBusiness() {
		return gWhBusiness;
	}

	public void setGNextList(WHBaseList pNextList) {
		gNextList = pNextList;
	}

	public void setGPreviousList(WHBaseList pPreviousList) {
		gPreviousList = pPreviousList;
	}

	public WHBaseList getGNextList() {
		return gNextList;
	}

	public WHBaseList getGPreviousList() {
		return gPreviousList;
	}

	public void setFrontEndTextField(WHFrontendTextField pFrontEndTextField) {
		gFrontEndTextField = pFrontEndTextField;
	}

	/**
	 * Binds the list's keys to the listener while the list has the focus: Enter (doEnterKS),
	 * Tab (doNextKS), Delete (doDeleteKS), and Right / Left (doRightKS / doLeftKS), which go to
	 * the next / previous list from the last / first column.
	 */
	public void registerBaseListKeyStrokes(ActionListener pListener) {
		registerKeyboardAction(pListener, "doEnterKS", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_FOCUSED);
		registerKeyboardAction(pListener, "doNextKS", KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
				JComponent.WHEN_FOCUSED);
		registerKeyboardAction(pListener, "doDeleteKS", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
				JComponent.WHEN_FOCUSED);
		registerKeyboardAction(pListener, "doRightKS", KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
				JComponent.WHEN_FOCUSED);
		registerKeyboardAction(pListener, "doLeftKS", KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),
				JComponent.WHEN_FOCUSED);
	}

	/**
	 * Lets go of the data, the choices and the linked lists and field.
	 */
	void resourceClean() {
		gDataVector = null;
		gRecords.removeAllElements();
		gSelectedRecords.removeAllElements();
		gNextList = null;
		gPreviousList = null;
		gFrontEndTextField = null;
	}

	/**
	 * Draws chosen records in the selection colours and outlines the focus cell while the list or
	 * its text field has the focus.
	 */
	private class WHBaseListRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
				boolean pHasFocus, int pRow, int pColumn) {
			super.getTableCellRendererComponent(pTable, pValue, false, false, pRow, pColumn);
			if (isRecordSelected(getRecordAtFocus(pColumn, pRow))) {
				setBackground(UIManager.getColor("Table.selectionBackground"));
				setForeground(UIManager.getColor("Table.selectionForeground"));
			} else {
				setBackground(pTable.getBackground());
				setForeground(pTable.getForeground());
			}
			boolean lShowFocus = pTable.isFocusOwner()
					|| (gFrontEndTextField != null && gFrontEndTextField.isFocusOwner());
			if (lShowFocus && pRow == getSelectedRow() && pColumn == getSelectedColumn()) {
				setBorder(BorderFactory.createLineBorder(UIManager.getColor("Table.focusCellForeground") == null
						? pTable.getForeground() : UIManager.getColor("Table.focusCellForeground")));
			}
			return this;
		}
	}
}
