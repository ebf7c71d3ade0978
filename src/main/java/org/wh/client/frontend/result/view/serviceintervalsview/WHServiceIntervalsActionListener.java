package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.event.ActionEvent;

import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedActionListener;
import org.wh.common.util.WHUtility;

/**
 * Action listener of the service interval results grid (not the interval selection dialog's
 * listener of the same name in frontend.serviceintervals): the grid moves of the stocked view,
 * except that Enter sells the whole interval, as a double click on the grid does.
 */
public class WHServiceIntervalsActionListener extends WHStockedActionListener {

	public WHServiceIntervalsActionListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}

	@Override
	protected void enterPressed(WHCustomTable pTable, ActionEvent pActionEvent) throws Exception {
		if (WHUtility.isNotNull(gWHResultsGUI.gWHServiceIntervalSellLineGUI)) {
			gWHResultsGUI.gWHServiceIntervalSellLineGUI.gWHResultActionListener.whenServiceIntervalGridDblClicked();
		}
	}
}
