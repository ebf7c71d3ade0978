/*
 * Routes mouse events from the tables of a part lookup screen (part groups, sub groups, part types
 * and part search) to the WHSelectLookup view and its business object. On release, the base
 * listener runs first. The current mouse operation recorded in WHGlobal then selects the unselect,
 * single-click or double-click handler. Each handler finds the source table, converts the event
 * point to a row and column, and writes panel references, selected cells and text fields directly
 * on the shared view. Build the listener with its list and view, and call resourceClean last.
 */
package org.wh.client.frontend.whselectlookup;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListMouseListener;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

public class WHSelectLookupMouseListener extends WHFEBaseListMouseListener {
	Vector gSelectedVec = new Vector();

	public WHSelectLookup gWHSelectLookup = null;

	WHSelectLookupModel model = null;

	private WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

	/**
	 * Casts the pane to WHSelectLookup, so any other pane type throws ClassCastException. Each
	 * call points the model's view at this lookup.
	 */
	public void setViewAndModel(WHChildPane pChildPane) {
		gWHSelectLookup = (WHSelectLookup) pChildPane;
		model = WHSelectLookupModel.getInstance();
		model.setView(gWHSelectLookup);
	}

	/**
	 * Stores the list that events are compared against, then binds the view and model through
	 * setViewAndModel.
	 */
	public WHSelectLookupMouseListener(WHBaseList pWhBaselist, WHSelectLookup pWHSelectLookup) {
		this.gWhBaselist = pWhBaselist;
		gWHSelectLookup = pWHSelectLookup;
		setViewAndModel(gWHSelectLookup);
	}

	@Override
	public void MOUSE_ENTERED(MouseEvent pMouseEvent) throws Exception {

		// Resets the search field's hint every time the pointer enters a component that this
		// listener watches.
		gWHSelectLookup.gSearchTextField.setToolTipText("Enter the Part type to Search");
	}

	@Override
	public void MOUSE_PRESSED(MouseEvent pMouseEvent) throws Exception {

	}

	@Override
	public void MOUSE_RELEASED(MouseEvent pMouseEvent) throws Exception {

		// Ignore clicks on the placeholder row of an empty part search result
		if (gWHSelectLookup.gWHPartSearchContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartSearchContent.getGTable())) {
			// Only the first element of the bound list's data vector is checked. When it is the
			// placeholder text, the method returns before the base listener runs, so no selection
			// or operation is processed.
			if (gWhBaselist.getGDataVector().get(0).equals("NO DATA FOUND")) {
				return;
			}
		}
		// The base listener runs before the dispatch below, which reads the operation from
		// WHGlobal.
		super.MOUSE_RELEASED(pMouseEvent);
		try {
			// Paired with resetJavaUIProcess in the finally block, so the flag is cleared even
			// when a handler throws.
			WHGlobal.setJavaUIProcess();
			// A null operation is turned into a string so the comparisons get a non-null value.
			// Any operation other than the three constants does nothing.
			String lCurrentOperation = WHUtility.getEmptyIfNull(WHGlobal.getCurrentMouseOperation());
			if (WHUtility.isNotNull(lCurrentOperation)) {
				if (WHUtility.isEqual(lCurrentOperation, WHGlobal.UNSELECTED)) {
					whenCellUnSelected(pMouseEvent);
				} else if (WHUtility.isEqual(lCurrentOperation, WHGlobal.SINGLE_CLICKED)) {
					whenCellSingleClicked(pMouseEvent);
				} else if (WHUtility.isEqual(lCurrentOperation, WHGlobal.DOUBLE_CLICKED)) {
					whenCellDoubleClicked(pMouseEvent);
				}
			}
		} finally {
			WHGlobal.resetJavaUIProcess();
		}

	}

	@Override
	public void MOUSE_EXITED(MouseEvent pMouseEvent) throws Exception {

	}

	@Override
	public void MOUSE_CLICKED(MouseEvent pMouseEvent) throws Exception {

	}

	/**
	 * Hands the bound list to the view's action handler.
	 */
	public void actionPerformedMethod() throws Exception {
		gWHSelectLookup.whenSelectLookupActionPerformed(gWhBaselist);

	}

	/**
	 * Acts only when the event came from this listener's own list, compared by reference.
	 */
	public void whenCellUnSelected(MouseEvent pMouseEvent) throws Exception {
		if (pMouseEvent.getSource() == gWhBaselist) {
			JTable table = (JTable) pMouseEvent.getSource();
			Point p = pMouseEvent.getPoint();
			int gRowPoint = table.rowAtPoint(p);
			int gColPoint = table.columnAtPoint(p);

			// rowAtPoint and columnAtPoint return -1 when the point is outside the table's rows or
			// columns.
			if (gRowPoint == -1 || gColPoint == -1) {
				return;
			}
			// A part group is deselected only when the group field holds the clicked row as a
			// 1-based number. For example, field "3" matches row index 2. Non-numeric text makes
			// parseInt throw NumberFormatException.
			if (gWHSelectLookup.gWHPartGroupsListContent != null
					&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartGroupsListContent.getGTable())
					&& WHUtility.isNotNull(gWHSelectLookup.gPartGroupField.getText().trim())
					&& (gRowPoint + 1) == Integer.parseInt(gWHSelectLookup.gPartGroupField.getText().trim())) {
				gWHSelectLookup.gWHSelectLookupBusiness.whenPartGroupDeselected(gRowPoint, gColPoint);
				Vector partGrpVect = gWHSelectLookup.gWHPartGroupsListContent.getGTable()
						.getGSelectedRecords();
				// The group field is cleared only once no part group remains selected.
				if (partGrpVect != null) {
					if (partGrpVect.size() == 0) {
						gWHSelectLookup.gPartGroupField.setText("");
					}
				}
				gWHSelectLookup.repaint();
			} else if (gWHSelectLookup.gWHSubGroupsListContent != null
					&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHSubGroupsListContent.getGTable())) {
				gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(gRowPoint, gColPoint);
			} else if (gWHSelectLookup.gWHPartSearchContent != null
					&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartSearchContent.getGTable())) {
				gWHSelectLookup.gWHSelectLookupBusiness.whenPartSearchDeselected(gRowPoint, gColPoint);
			} else if (gWHSelectLookup.gWHPartTypeContent != null
					&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartTypeContent.getGTable())) {
				gWHSelectLookup.gWHSelectLookupBusiness.whenPartTypeDeselected(gRowPoint, gColPoint);
			}
		}
	}

	/**
	 * Row and column stay 0 when the source is not the bound list, so refreshPartGroup then
	 * receives (0, 0).
	 */
	public void whenCellDoubleClicked(MouseEvent pMouseEvent) throws Exception {
		int gRowPoint = 0;
		int gColPoint = 0;
		if (pMouseEvent.getSource().equals(gWhBaselist)) {
			JTable table = (JTable) pMouseEvent.getSource();
			Point p = pMouseEvent.getPoint();
			gRowPoint = table.rowAtPoint(p);
			gColPoint = table.columnAtPoint(p);
			if (gRowPoint == -1 || gColPoint == -1) {
				return;
			}

		}

		// A blank cell value at the click point ends the double-click handling.
		if (gWhBaselist.getGValueAtPoint().equals("")) {

			return;
		}
		if (gWHSelectLookup.gWHPartGroupsListContent != null
				&& pMouseEvent.getSource() == gWHSelectLookup.gWHPartGroupsListContent.getGTable()) {
			// The part search and part type panels are removed from the desktop and their
			// references nulled. Clearing gWHPartTypeContent also makes later null checks on the
			// part type table fail.
			if (WHGlobal.getIsSingleClick()) {
				if (gWHSelectLookup.gPartSearchPanel != null) {
					gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartSearchPanel);
					gWHSelectLookup.gPartSearchPanel = null;
				}
				if (gWHSelectLookup.gPartTypePanel != null) {
					gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartTypePanel);
					gWHSelectLookup.gPartTypePanel = null;
					gWHSelectLookup.gWHPartTypeContent = null;

				}
				// actionPerformedWhenMouseDoubleClick is followed by a null check on the sub group
				// panel. refreshPartGroup (column first, then row) runs only if that panel exists
				// afterwards.
				if (gWHSelectLookup.gSubGroupspanel == null) {
					gWHSelectLookup.gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
					if (gWHSelectLookup.gSubGroupspanel != null) {
						gWHSelectLookup.gWHSelectLookupBusiness.refreshPartGroup(gColPoint, gRowPoint);
					}
				} else {
					// An existing sub group panel is hidden before the action runs again.
					gWHSelectLookup.gSubGroupspanel.setVisible(false);
					gWHSelectLookup.gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
					if (gWHSelectLookup.gSubGroupspanel != null) {
						gWHSelectLookup.gWHSelectLookupBusiness.refreshPartGroup(gColPoint, gRowPoint);
					}
				}
			} else {
				if (gWHSelectLookup.gPartSearchPanel != null) {
					gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartSearchPanel);
					gWHSelectLookup.gPartSearchPanel = null;
				}
				if (gWHSelectLookup.gPartTypePanel != null) {
					gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartTypePanel);
					gWHSelectLookup.gPartTypePanel = null;
					gWHSelectLookup.gWHPartTypeContent = null;

				}
				if (gWHSelectLookup.gSubGroupspanel == null) {
					gWHSelectLookup.gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
					if (gWHSelectLookup.gSubGroupspanel != null) {
						gWHSelectLookup.gWHSelectLookupBusiness.refreshPartGroup(gColPoint, gRowPoint);
					}
				} else {
					gWHSelectLookup.gSubGroupspanel.setVisible(false);
					gWHSelectLookup.gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
					if (gWHSelectLookup.gSubGroupspanel != null) {
						gWHSelectLookup.gWHSelectLookupBusiness.refreshPartGroup(gColPoint, gRowPoint);
					}
				}
			}
		} else if (gWHSelectLookup.gWHSubGroupsListContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHSubGroupsListContent.getGTable())) {
			// A double-click on the other tables reuses the view's single-click handlers.
			gWHSelectLookup.whenSubGroupMouseSingleClick();
		} else if (gWHSelectLookup.gWHPartSearchContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartSearchContent.getGTable())) {

			// A cell holding a single space counts as empty and is ignored.
			if (!gWHSelectLookup.gWHPartSearchContent.getGTable().getGValueAtPoint().equals(" ")) {
				gWHSelectLookup.whenPartSearchMouseSingleClick();
			}

		} else if (gWHSelectLookup.gWHPartTypeContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartTypeContent.getGTable())) {

			gWHSelectLookup.whenPartTypeMouseSingleClick();

		}

	}

	public void whenCellSingleClicked(MouseEvent pMouseEvent) throws Exception {
		String[] grpId = null;
		String[] subGrpId = null;

		if (gWHSelectLookup.gWHSubGroupsListContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHSubGroupsListContent.getGTable())) {

			JTable table = (JTable) pMouseEvent.getSource();
			Point p = pMouseEvent.getPoint();
			int gRowPoint = table.rowAtPoint(p);
			int gColPoint = table.columnAtPoint(p);

			if (gRowPoint == -1 || gColPoint == -1) {
				return;
			}

			// The current sub group cell is shifted into the previous fields, so the earlier row
			// can be unselected below.
			gWHSelectLookup.gSubGrpPrevCol = gWHSelectLookup.gSubGrpCol;
			gWHSelectLookup.gSubGrpPrevRow = gWHSelectLookup.gSubGrpRow;
			gWHSelectLookup.gSubGrpCol = gColPoint;
			gWHSelectLookup.gSubGrpRow = gRowPoint;

			// With no part type table open, the click is handled as a plain sub group selection
			// and focus returns to that table.
			if (gWHSelectLookup.gWHPartTypeContent == null) {
				gWHSelectLookup.whenSubGroupMouseSingleClick();
				gWHSelectLookup.gWHSubGroupsListContent.getGTable().grabFocus();
			} else {

				// Clear the previously selected sub group row when another row is clicked
				if (gRowPoint != gWHSelectLookup.gSubGrpPrevRow) {
					gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(
							gWHSelectLookup.gSubGrpPrevRow, gWHSelectLookup.gSubGrpPrevCol);
				}
				int subGrpSize = gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size();
				// With exactly one selected sub group, the first field of the first selected
				// record is a 1-based row. For example, "4" refreshes row index 3.
				if (subGrpSize == 1) {
					subGrpId = (String[]) gWHSelectLookup.gWHSubGroupsListContent.getGTable().getRecordAtFocus(
							gColPoint, gRowPoint);
					Vector lVec = gWHSelectLookup.gWHSubGroupsListContent.getGTable().getAllSelectedRecords();
					gWHSelectLookup.setPartTypeProperties();
					if (WHUtility.isNotNull(lVec)) {
						String arr[] = (String[]) lVec.get(0);

						gWHSelectLookup.gWHSelectLookupBusiness
								.refreshSubGroup(gWHSelectLookup.gWHSubGroupsListContent.getGTable().getSelectedColumn(), Integer
										.parseInt(arr[0]) - 1);
					}

					// Selecting the entry whose id equals gAllSubGroupIndex drops the part type
					// panel and table, then reruns the sub group click handler.
					if (subGrpId[0].equalsIgnoreCase(gWHSelectLookup.gAllSubGroupIndex)) {
						gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartTypePanel);
						gWHSelectLookup.gWHPartTypeContent = null;
						gWHSelectLookup.repaint();

						gWHSelectLookup.whenSubGroupMouseSingleClick();
						gWHSelectLookup.gWHSubGroupsListContent.getGTable().grabFocus();
					}
					// The field shows the 1-based row followed by a space, for example "1 " for
					// row 0. The part group check above trims its field before comparing.
					gWHSelectLookup.gSubGroupsField.setText((gRowPoint + 1) + " ");
				} else if (subGrpSize > 0 && gWHSelectLookup.gWHPartTypeContent != null) {
					grpId = (String[]) gWHSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords()
							.get(0);
					subGrpId = (String[]) gWHSelectLookup.gWHSubGroupsListContent.getGTable().getRecordAtFocus(
							gColPoint, gRowPoint);
					gWHSelectLookup.setSubGroupsProperties(grpId[1]);
					gWHSelectLookup.gWHSubGroupsListContent.searchData(subGrpId[1], false);
					gWHSelectLookup.setPartTypeProperties();
					if (gWHSelectLookup.gWHPartTypeContent != null) {
						gWHSelectLookup.gPartTypeDescField.setText("");
						gWHSelectLookup.gWHPartTypeContent.getGTable().grabFocus();
					}
					gWHSelectLookup.gSubGroupsField.setText((gRowPoint + 1) + " ");

				}

				// Runs after either branch whenever a part type table existed at the click.
				gWHSelectLookup.checkPartTypeButtonDisabled();

			}

		} else if (gWHSelectLookup.gWHPartTypeContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartTypeContent.getGTable())) {
			JTable table = (JTable) pMouseEvent.getSource();
			Point p = pMouseEvent.getPoint();
			int gRowPoint = table.rowAtPoint(p);
			int gColPoint = table.columnAtPoint(p);
			if (gRowPoint == -1 || gColPoint == -1) {
				return;
			}
			// The clicked part type cell is stored on the view before the view's handler runs.
			gWHSelectLookup.gPartTypeCol = gColPoint;
			gWHSelectLookup.gPartTypeRow = gRowPoint;
			gWHSelectLookup.whenPartTypeMouseSingleClick();
			gWHSelectLookup.gWHPartTypeContent.getGTable().grabFocus();
		} else if (gWHSelectLookup.gWHPartSearchContent != null
				&& pMouseEvent.getSource().equals(gWHSelectLookup.gWHPartSearchContent.getGTable())) {
			JTable table = (JTable) pMouseEvent.getSource();
			Point p = pMouseEvent.getPoint();
			int gRowPoint = table.rowAtPoint(p);
			int gColPoint = table.columnAtPoint(p);
			if (gRowPoint == -1 || gColPoint == -1) {
				return;
			}

			// The cell is stored even when a single-space value then skips the handler.
			gWHSelectLookup.gPartSearchCol = gColPoint;
			gWHSelectLookup.gPartSearchRow = gRowPoint;
			if (!gWHSelectLookup.gWHPartSearchContent.getGTable().getGValueAtPoint().equals(" ")) {
				gWHSelectLookup.whenPartSearchMouseSingleClick();
				gWHSelectLookup.gWHPartSearchContent.getGTable().grabFocus();
			}
		}

	}

	/**
	 * Drops the model and the view. Every handler dereferences gWHSelectLookup, so no event may
	 * reach this listener afterwards.
	 */
	public void resourceClean() {
		if (WHUtility.isNotNull(gSelectedVec)) {
			gSelectedVec.clear();
			gSelectedVec = null;
		}
		if (WHUtility.isNotNull(model)) {
			model.resourceClean();
			model = null;
		}
		gWHSelectLookup = null;
	}
}
