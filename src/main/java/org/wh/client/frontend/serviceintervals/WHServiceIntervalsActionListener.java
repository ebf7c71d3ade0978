/*
 * Routes popup actions from the service-intervals dialog to its view and business object. Tab and
 * Shift-Tab commands move focus forward or back, and the view button or the "doViewIntervals"
 * command opens the interval data for the selected table row. The normal and severe radio buttons
 * swap the table between two interval sets. Each swap stores the current row when both sets hold
 * data, then fetches and populates the chosen set, recalculates intervals from the current mileage
 * and searches the table for the row picked by the default-mileage setting. setView must be called
 * before any action arrives.
 */
package org.wh.client.frontend.serviceintervals;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JDialog;

import org.wh.client.frontend.result.view.popup.WHAbstractPopupActionListener;
import org.wh.common.util.WHUtility;

public class WHServiceIntervalsActionListener extends WHAbstractPopupActionListener {

	/**
	 * The dialog view that every branch of ACTION_PERFORMED dereferences; it is null until setView
	 * runs and again after resourceClean.
	 */
	WHServiceIntervalsGUI whServiceIntervalsGUI;

	public WHServiceIntervalsActionListener(JDialog pWHServiceIntervalsGUI)
			throws Exception {
		super(pWHServiceIntervalsGUI);
	}

	public void setView(WHServiceIntervalsGUI pWHServiceIntervalsGUI) {
		whServiceIntervalsGUI = pWHServiceIntervalsGUI;
	}

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		String lActionCommand = pActionEvent.getActionCommand();
		// The navigation commands are matched case-insensitively and are checked before the source
		// tests, so a Tab keystroke is never treated as a button press.
		if (pActionEvent.getActionCommand().equalsIgnoreCase("doTabKS")) {
			whServiceIntervalsGUI.forwordNavigation(pActionEvent);
		} else if (pActionEvent.getActionCommand()
				.equalsIgnoreCase("doShiftTabKS")) {
			whServiceIntervalsGUI.backwordNavigation(pActionEvent);
		} else if ((pActionEvent.getSource() == whServiceIntervalsGUI.gViewIntevalsButton || lActionCommand
				.equalsIgnoreCase("doViewIntervals"))) {
			whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
					.viewIntervalData(
							whServiceIntervalsGUI.gIntervalDataList.getGTable()
									.getSelectedRow());
			return;
		} else if (pActionEvent.getSource() == whServiceIntervalsGUI.gNormalRadioButton) {
			if (whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
					.getNormalVector().size() > 0) {
				// The current row is stored only when the severe set is also non-empty, so that
				// there is a populated set to hold it.
				if (whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
						.getSevereVector().size() > 0) {
					whServiceIntervalsGUI
							.getWHServiceIntervalsBusiness()
							.storeCurrentInteval(
									whServiceIntervalsGUI.gIntervalDataList
											.getGTable().getSelectedRow());
				}
				// currentSelection must be a plain integer string such as "15000"; an empty or
				// separated value makes parseLong throw NumberFormatException, which propagates
				// out of this method.
				long milage = Long
						.parseLong(whServiceIntervalsGUI.currentSelection);
				Vector lNormalVec = whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().fetchData(
								whServiceIntervalsGUI
										.getWHServiceIntervalsBusiness()
										.getNormalVector());
				whServiceIntervalsGUI.getWHServiceIntervalsBusiness().populate(
						lNormalVec);
				// calculateInterval runs after populate so that it works on the GUI vector of the
				// newly loaded set.
				whServiceIntervalsGUI.calculateInterval(whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().getGuiVector(),
						milage);
				// The default-mileage value is compared case-sensitively against three literals.
				// Any other value skips the search, leaving only the repaint. The interval is
				// passed through getThousandSeparatedValue before searching, so the search text is
				// in the separated form.
				if (whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
						.getDefaultMileage().equals("CLOSEST")) {
					whServiceIntervalsGUI.gIntervalDataList
							.searchData(String
									.valueOf(WHUtility
											.getThousandSeparatedValue(whServiceIntervalsGUI
													.getClosestInterval())));
				} else if (whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().getDefaultMileage()
						.equals("NEXT")) {
					whServiceIntervalsGUI.gIntervalDataList.searchData(String
							.valueOf(WHUtility
									.getThousandSeparatedValue(whServiceIntervalsGUI
											.getNextInterval())));
				} else if (whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().getDefaultMileage()
						.equals("PREVIOUS")) {
					whServiceIntervalsGUI.gIntervalDataList
							.searchData(String
									.valueOf(WHUtility
											.getThousandSeparatedValue(whServiceIntervalsGUI
													.getPreviousInterval())));
				}
				whServiceIntervalsGUI.getIntervalDataList().getGTable()
						.repaint();
			} else {
				// With no normal intervals, the table is filled with a single blank row instead of
				// keeping the other set's rows.
				showEmptyRecord();
			}
		} else if (pActionEvent.getSource() == whServiceIntervalsGUI.gSevereRadioButton) {
			// This mirrors the normal branch with the roles of the two sets reversed.
			if (whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
					.getSevereVector().size() > 0) {
				if (whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
						.getNormalVector().size() > 0) {
					whServiceIntervalsGUI
							.getWHServiceIntervalsBusiness()
							.storeCurrentInteval(
									whServiceIntervalsGUI.gIntervalDataList
											.getGTable().getSelectedRow());
				}
				long milage = Long
						.parseLong(whServiceIntervalsGUI.currentSelection);
				Vector lSevereVec = whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().fetchData(
								whServiceIntervalsGUI
										.getWHServiceIntervalsBusiness()
										.getSevereVector());
				whServiceIntervalsGUI.getWHServiceIntervalsBusiness().populate(
						lSevereVec);
				whServiceIntervalsGUI.calculateInterval(whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().getGuiVector(),
						milage);
				if (whServiceIntervalsGUI.getWHServiceIntervalsBusiness()
						.getDefaultMileage().equals("CLOSEST")) {
					whServiceIntervalsGUI.gIntervalDataList.searchData(String
							.valueOf(WHUtility
									.getThousandSeparatedValue(whServiceIntervalsGUI
											.getClosestInterval())));
				} else if (whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().getDefaultMileage()
						.equals("NEXT")) {
					whServiceIntervalsGUI.gIntervalDataList.searchData(String
							.valueOf(WHUtility
									.getThousandSeparatedValue(whServiceIntervalsGUI
											.getNextInterval())));
				} else if (whServiceIntervalsGUI
						.getWHServiceIntervalsBusiness().getDefaultMileage()
						.equals("PREVIOUS")) {
					whServiceIntervalsGUI.gIntervalDataList
							.searchData(String
									.valueOf(WHUtility
											.getThousandSeparatedValue(whServiceIntervalsGUI
													.getPreviousInterval())));
				}
				whServiceIntervalsGUI.getIntervalDataList().getGTable()
						.repaint();
			} else {
				showEmptyRecord();
			}
		}
	}

	/**
	 * Builds a one-row, one-column result in the same nesting that populate receives from
	 * fetchData. The outer vector holds one row vector, and that row's only element is a one-cell
	 * String array.
	 */
	private void showEmptyRecord() throws Exception {
		Vector lSevereVec = new Vector();
		String[][] lContentVec = new String[1][1];
		lContentVec[0][0] = "";
		lSevereVec.add(lContentVec[0]);
		Vector lResultVec = new Vector();
		lResultVec.add(lSevereVec);
		whServiceIntervalsGUI.getWHServiceIntervalsBusiness().populate(
				lResultVec);
	}

	@Override
	public void resourceClean() {
		// Drops the view reference; an action event delivered after this call would dereference
		// null.
		whServiceIntervalsGUI = null;
	}
}
