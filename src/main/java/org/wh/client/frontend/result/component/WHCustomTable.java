/*
 * Builds a single-selection grid with fixed column order over its own WHCustomTableModel and
 * WHCustomTableHeader. Apart from the header renderer, it only holds state: key strokes, neighbour
 * grids, scroll step and style values, which callers read through the getters. The header renderer
 * reads its font and colours from the fields of setTableHeaderCosmetic each time a header cell is
 * painted, so the two setters may be called in either order. setTableHeaderRenderer covers only
 * the columns present when it runs.
 */
package org.wh.client.frontend.result.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Result grid. Holds the key strokes the result views bind to their grid action listener,
 * the colours and fonts the cell renderers read for headers, alternating records and the
 * focused cell, and the neighbour grid used when focus moves between the parts and labor
 * grids of the split window.
 */
public class WHCustomTable extends JTable {

	private static final long serialVersionUID = 1L;

	/**
	 * Public final instance fields, so each grid has its own stroke objects. Every stroke fires on
	 * key press (onKeyRelease false), and only the Tab variants carry modifiers.
	 */
	public final KeyStroke doPreviousKS = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false);
	public final KeyStroke doNextKS = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false);
	public final KeyStroke doLeftKS = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false);
	public final KeyStroke doRightKS = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false);
	/**
	 * Tab, Shift-Tab, Ctrl-Tab and Ctrl-Shift-Tab are four distinct strokes because modifiers are
	 * part of KeyStroke equality, so record moves and grid moves can share the Tab key.
	 */
	public final KeyStroke doNextRecordKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);
	public final KeyStroke doPreviousRecordKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK, false);
	public final KeyStroke doScrollUpKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false);
	public final KeyStroke doScrollDownKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false);
	public final KeyStroke doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
	public final KeyStroke doNextTableKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK, false);
	public final KeyStroke doPreviousTableKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, false);

	/**
	 * Set once from the model made in the constructor; getTableModel returns this reference rather
	 * than calling getModel().
	 */
	private WHCustomTableModel gTableModel;

	/**
	 * Neighbour grids of a split window, null until set. Setting one direction does not set the
	 * other on the neighbour, so the caller links both ways.
	 */
	private WHCustomTable gNextTable;
	private WHCustomTable gPreviousTable;
	/**
	 * Defaults to 5 rows; the setter accepts any int, including zero or negative values, without
	 * checks.
	 */
	private int gNoOfRecordsToScroll = 5;

	/**
	 * Row-kind and focus styles are only stored here, null until set; nothing in this class paints
	 * with them.
	 */
	private Font gPrimaryHeaderFont;
	private Color gPrimaryHeaderForeground;
	private Color gPrimaryHeaderBackground;
	private Font gSecondaryHeaderFont;
	private Color gSecondaryHeaderForeground;
	private Color gSecondaryHeaderBackground;
	private Font gRelatedMessageHeaderFont;
	private Color gRelatedMessageHeaderForeground;
	private Color gRelatedMessageHeaderBackground;
	private Font gRelatedPartsHeaderFont;
	private Color gRelatedPartsHeaderForeground;
	private Color gRelatedPartsHeaderBackground;
	private Color gEvenNoRecForeground;
	private Color gEvenNoRecBackground;
	private Color gOddNoRecForeground;
	private Color gOddNoRecBackground;
	private Color gFocusForeground;
	private Color gFocusBackground;

	/**
	 * Header style used by the renderer of setTableHeaderRenderer; a null field makes the renderer
	 * use the JTableHeader's current value.
	 */
	private Font gTableHeaderFont;
	private Color gTableHeaderBackground;
	private Color gTableHeaderForeground;

	public WHCustomTable() {
		// The model passed to super is the one read back by getModel(), so the cast that follows
		// cannot fail.
		super(new WHCustomTableModel());
		gTableModel = (WHCustomTableModel) getModel();
		// The header is built on this grid's column model so it shows the same columns. Reordering
		// is then turned off on this new header, so the two calls must stay in this order.
		setTableHeader(new WHCustomTableHeader(getColumnModel()));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With auto-resize off, the preferred widths set through setColumnWidth are kept rather
		// than fitted to the viewport width.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		getTableHeader().setReorderingAllowed(false);
		// Tab and Shift-Tab are bound by the views; the focus manager must not consume them.
		setFocusTraversalKeysEnabled(false);
	}

	public WHCustomTableModel getTableModel() {
		return gTableModel;
	}

	/**
	 * Selects the given cell when the grid has it, then, if asked, gives the grid the focus.
	 */
	public void setInitialFocus(int pRow, int pColumn, boolean pSelect, boolean pGrabFocus) {
		// An out-of-range row or column leaves the selection as it was. On an empty grid (0 rows)
		// nothing is selected, but the focus can still be taken.
		if (pSelect && pRow >= 0 && pRow < getRowCount() && pColumn >= 0 && pColumn < getColumnCount()) {
			// toggle and extend are both false, so the selection is reduced to this one cell.
			changeSelection(pRow, pColumn, false, false);
		}
		if (pGrabFocus) {
			// The focus is taken after the selection, so the focused grid already shows the chosen
			// cell.
			grabFocus();
		}
	}

	public void setNextTable(WHCustomTable pNextTable) {
		gNextTable = pNextTable;
	}

	public WHCustomTable getNextTable() {
		return gNextTable;
	}

	public void setPreviousTable(WHCustomTable pPreviousTable) {
		gPreviousTable = pPreviousTable;
	}

	public WHCustomTable getPreviousTable() {
		return gPreviousTable;
	}

	/**
	 * Rows moved by one scroll up / scroll down key.
	 */
	public void setNoOfRecordsToScroll(int pNoOfRecordsToScroll) {
		gNoOfRecordsToScroll = pNoOfRecordsToScroll;
	}

	public int getNoOfRecordsToScroll() {
		return gNoOfRecordsToScroll;
	}

	/**
	 * Draws every column header with the header font and colours of setTableHeaderCosmetic.
	 */
	public void setTableHeaderRenderer() {
		// One renderer and one JLabel are shared by every column. The label is fully restyled on
		// each call, so nothing from the previous cell carries over.
		TableCellRenderer lHeaderRenderer = new TableCellRenderer() {
			private final JLabel lLabel = new JLabel();

			@Override
			public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
					boolean pHasFocus, int pRow, int pColumn) {
				lLabel.setOpaque(true);
				lLabel.setHorizontalAlignment(SwingConstants.CENTER);
				lLabel.setBorder(BorderFactory.createRaisedBevelBorder());
				lLabel.setText(pValue == null ? "" : pValue.toString());
				// Read at paint time, not when the renderer is created, so a later
				// setTableHeaderCosmetic shows on the next repaint.
				lLabel.setFont(gTableHeaderFont != null ? gTableHeaderFont : getTableHeader().getFont());
				lLabel.setBackground(gTableHeaderBackground != null ? gTableHeaderBackground : getTableHeader().getBackground());
				lLabel.setForeground(gTableHeaderForeground != null ? gTableHeaderForeground : getTableHeader().getForeground());
				return lLabel;
			}
		};
		// Only columns already in the column model get this renderer; after columns are added,
		// call it again.
		for (int lIndex = 0; lIndex < getColumnModel().getColumnCount(); lIndex++) {
			getColumnModel().getColumn(lIndex).setHeaderRenderer(lHeaderRenderer);
		}
	}

	/**
	 * Header font and colours; a null value keeps the header's own.
	 */
	public void setTableHeaderCosmetic(Font pFont, Color pBackground, Color pForeground) {
		// Fields are stored even when null, but the JTableHeader keeps its previous value for a
		// null argument. Example: a red background, then null, leaves the field null and the
		// header red, so the renderer still paints red.
		gTableHeaderFont = pFont;
		gTableHeaderBackground = pBackground;
		gTableHeaderForeground = pForeground;
		if (pFont != null) {
			getTableHeader().setFont(pFont);
		}
		if (pBackground != null) {
			getTableHeader().setBackground(pBackground);
		}
		if (pForeground != null) {
			getTableHeader().setForeground(pForeground);
		}
		// Repaints so headers already on screen pick up the new values at once.
		getTableHeader().repaint();
	}

	/**
	 * The accessors below have no defaults or validation; each getter returns exactly what was
	 * last set, or null.
	 */
	public Font getPrimaryHeaderFont() {
		return gPrimaryHeaderFont;
	}

	public void setPrimaryHeaderFont(Font pFont) {
		gPrimaryHeaderFont = pFont;
	}

	public Color getPrimaryHeaderForeground() {
		return gPrimaryHeaderForeground;
	}

	public void setPrimaryHeaderForeground(Color pColor) {
		gPrimaryHeaderForeground = pColor;
	}

	public Color getPrimaryHeaderBackground() {
		return gPrimaryHeaderBackground;
	}

	public void setPrimaryHeaderBackground(Color pColor) {
		gPrimaryHeaderBackground = pColor;
	}

	public Font getSecondaryHeaderFont() {
		return gSecondaryHeaderFont;
	}

	public void setSecondaryHeaderFont(Font pFont) {
		gSecondaryHeaderFont = pFont;
	}

	public Color getSecondaryHeaderForeground() {
		return gSecondaryHeaderForeground;
	}

	public void setSecondaryHeaderForeground(Color pColor) {
		gSecondaryHeaderForeground = pColor;
	}

	public Color getSecondaryHeaderBackground() {
		return gSecondaryHeaderBackground;
	}

	public void setSecondaryHeaderBackground(Color pColor) {
		gSecondaryHeaderBackground = pColor;
	}

	public Font getRelatedMessageHeaderFont() {
		return gRelatedMessageHeaderFont;
	}

	public void setRelatedMessageHeaderFont(Font pFont) {
		gRelatedMessageHeaderFont = pFont;
	}

	public Color getRelatedMessageHeaderForeground() {
		return gRelatedMessageHeaderForeground;
	}

	public void setRelatedMessageHeaderForeground(Color pColor) {
		gRelatedMessageHeaderForeground = pColor;
	}

	public Color getRelatedMessageHeaderBackground() {
		return gRelatedMessageHeaderBackground;
	}

	public void setRelatedMessageHeaderBackground(Color pColor) {
		gRelatedMessageHeaderBackground = pColor;
	}

	public Font getRelatedPartsHeaderFont() {
		return gRelatedPartsHeaderFont;
	}

	public void setRelatedPartsHeaderFont(Font pFont) {
		gRelatedPartsHeaderFont = pFont;
	}

	public Color getRelatedPartsHeaderForeground() {
		return gRelatedPartsHeaderForeground;
	}

	public void setRelatedPartsHeaderForeground(Color pColor) {
		gRelatedPartsHeaderForeground = pColor;
	}

	public Color getRelatedPartsHeaderBackground() {
		return gRelatedPartsHeaderBackground;
	}

	public void setRelatedPartsHeaderBackground(Color pColor) {
		gRelatedPartsHeaderBackground = pColor;
	}

	public Color getEvenNoRecForeground() {
		return gEvenNoRecForeground;
	}

	public void setEvenNoRecForeground(Color pColor) {
		gEvenNoRecForeground = pColor;
	}

	public Color getEvenNoRecBackground() {
		return gEvenNoRecBackground;
	}

	public void setEvenNoRecBackground(Color pColor) {
		gEvenNoRecBackground = pColor;
	}

	public Color getOddNoRecForeground() {
		return gOddNoRecForeground;
	}

	public void setOddNoRecForeground(Color pColor) {
		gOddNoRecForeground = pColor;
	}

	public Color getOddNoRecBackground() {
		return gOddNoRecBackground;
	}

	public void setOddNoRecBackground(Color pColor) {
		gOddNoRecBackground = pColor;
	}

	public Color getFocusForeground() {
		return gFocusForeground;
	}

	public void setFocusForeground(Color pColor) {
		gFocusForeground = pColor;
	}

	public Color getFocusBackground() {
		return gFocusBackground;
	}

	public void setFocusBackground(Color pColor) {
		gFocusBackground = pColor;
	}
}
