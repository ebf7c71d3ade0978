package org.wh.client.guiframework.components.contentlist;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.wh.client.guiframework.components.textfield.WHFrontendTextField;

/**
 * A titled, scrolling list of records built on a WHBaseList. The caller sets the data and the
 * layout (fold, record set columns, column widths, size, choice mode) and then calls
 * createContentList, which builds the grid.
 */
public class WHContentList extends JPanel {

	private WHBaseList gTable = null;

	private JScrollPane gScrollPane = null;

	private JLabel gHeaderLabel = new JLabel();

	private Vector gDataVector = null;

	private int gNoOfFold = 1;

	private int gNoOfRecordSetCols = 1;

	private Vector gColumnWidthVector = null;

	private boolean gSelectMultipleRecords = false;

	private boolean gIsAutomaticSelectionForSingleRec = true;

	private Dimension gSizeDimension = null;

	private int gVerticalScrollBarProperty = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;

	public WHContentList() {
		setLayout(new BorderLayout());
	}

	/**
	 * Builds the grid from the data and layout set so far, replacing any grid built before, and
	 * shows the list (callers hide it while they rebuild it).
	 */
	public void createContentList() {
		if (gScrollPane != null) {
			remove(gScrollPane);
		}
		gTable = new WHBaseList(gDataVector, gNoOfFold, gNoOfRecordSetCols, gColumnWidthVector,
				gSelectMultipleRecords, gIsAutomaticSelectionForSingleRec);
		gTable.setName(getName());
		gScrollPane = new JScrollPane(gTable, gVerticalScrollBarProperty,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		remove(gHeaderLabel);
		if (gHeaderLabel.getText() != null && gHeaderLabel.getText().length() > 0) {
			add(gHeaderLabel, BorderLayout.NORTH);
		}
		if (gSizeDimension != null) {
			gScrollPane.setPreferredSize(gSizeDimension);
		}
		add(gScrollPane, BorderLayout.CENTER);
		setVisible(true);
		revalidate();
	}//End of method createContentList

	/**
	 * The size the grid needs to show all its rows and columns.
	 */
	public Dimension getGTableSize() {
		if (gTable == null) {
			return new Dimension(0, 0);
		}
		return new Dimension(gTable.getColumnModel().getTotalColumnWidth(),
				gTable.getRowCount() * gTable.getRowHeight());
	}

	/**
	 * Moves the focus to the record found for the value (its number, or text that starts with it)
	 * without choosing it, except in a single-choice list.
	 *
	 * @return whether a record was found
	 */
	public boolean searchData(String pValue) {
		return gTable != null && gTable.findRecord(pValue, null, false, false);
	}

	/**
	 * Finds the record for the value (its number or its text; exactly when pIsExact, else by
	 * start) and chooses it.
	 *
	 * @return whether a record was found
	 */
	public boolean searchData(String pValue, boolean pIsExact) {
		return gTable != null && gTable.findRecord(pValue, null, pIsExact, true);
	}

	/**
	 * As searchData(String, boolean), looking only in the given record columns.
	 */
	public boolean searchData(String pValue, int[] pSearchCols, boolean pIsExact) {
		return gTable != null && gTable.findRecord(pValue, pSearchCols, pIsExact, true);
	}

	/**
	 * Chooses the record whose number or text is the value.
	 *
	 * @return whether a record was found
	 */
	public boolean selectData(String pValue) {
		return gTable != null && gTable.findRecord(pValue, null, true, true);
	}

	/**
	 * Gives the focus to the grid.
	 */
	public void grabFocus() {
		if (gTable != null) {
			gTable.grabFocus();
		} else {
			super.grabFocus();
		}
	}

	public void addFocusListenerTOBaseList(FocusListener pFocusListener) {
		if (pFocusListener instanceof WHFEBaseListFocusListener) {
			((WHFEBaseListFocusListener) pFocusListener).gWhBaselist = gTable;
		}
		gTable.addFocusListener(pFocusListener);
	}

	public void addKeyListenerToBaseList(KeyListener pKeyListener) {
		gTable.addKeyListener(pKeyListener);
	}

	public void addMouseListenerTOBaseList(MouseListener pMouseListener) {
		gTable.removeMouseListener(pMouseListener);
		gTable.addMouseListener(pMouseListener);
	}

	/**
	 * Keeps the focus cell shown while the text field of the list has the focus.
	 */
	public void setGRetainSelectionInBaseList(WHFrontendTextField pTextField) {
		gTable.setFrontEndTextField(pTextField);
	}

	public WHBaseList getGTable() {
		return gTable;
	}

	public JLabel getGHeaderLabel() {
		return gHeaderLabel;
	}

	public void setGHeaderTitle(String pHeaderTitle) {
		gHeaderLabel.setText(pHeaderTitle);
	}

	public void setGSecHeaderFont(Font pFont) {
		gHeaderLabel.setFont(pFont);
	}

	public Vector getGDataVector() {
		return gDataVector;
	}

	public void setGDataVector(Vector pDataVector) {
		gDataVector = pDataVector;
	}

	public int getGNoOfFold() {
		return gNoOfFold;
	}

	public void setGNoOfFold(int pNoOfFold) {
		gNoOfFold = pNoOfFold;
	}

	public void setGNoOfRecordSetCols(int pNoOfRecordSetCols) {
		gNoOfRecordSetCols = pNoOfRecordSetCols;
	}

	public void setGColumnWidthVector(Vector pColumnWidthVector) {
		gColumnWidthVector = pColumnWidthVector;
	}

	public void setGSelectMultipleRecords(boolean pSelectMultipleRecords) {
		gSelectMultipleRecords = pSelectMultipleRecords;
	}

	public void setGIsAutomaticSelectionForSingleRec(boolean pIsAutomaticSelectionForSingleRec) {
		gIsAutomaticSelectionForSingleRec = pIsAutomaticSelectionForSingleRec;
	}

	public void setGSizeDimension(Dimension pSizeDimension) {
		gSizeDimension = pSizeDimension;
	}

	public void setGVerticalScrollBarProperty(int pVerticalScrollBarProperty) {
		gVerticalScrollBarProperty = pVerticalScrollBarProperty;
	}

	/**
	 * Lets go of the grid and the data.
	 */
	public void resourceClean() {
		if (gTable != null) {
			gTable.resourceClean();
		}
		removeAll();
		gTable = null;
		gScrollPane = null;
		gDataVector = null;
		gColumnWidthVector = null;
	}
}
