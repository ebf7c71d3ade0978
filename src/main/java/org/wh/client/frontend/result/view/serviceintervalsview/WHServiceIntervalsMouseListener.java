package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.event.MouseEvent;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.stockedview.WHStockedMouseListener;
import org.wh.common.util.WHUtility;

/**
 * Mouse listener of the service interval results grid (not the interval selection dialog's
 * listener of the same name in frontend.serviceintervals): the mouse handling of the stocked
 * view, except that a double click sells the whole interval.
 */
public class WHServiceIntervalsMouseListener extends WHStockedMouseListener {

	public WHServiceIntervalsMouseListener(WHResultsGUI pWHResultsGUI) {
		super(pWHResultsGUI);
	}

	@Override
	public void mouseClicked(MouseEvent pMouseEvent) {
		if (pMouseEvent.getClickCount() != 2) {
			super.mouseClicked(pMouseEvent);
			return;
		}
		try {
			if (WHUtility.isNotNull(gWHResultsGUI.gWHServiceIntervalSellLineGUI)) {
				gWHResultsGUI.gWHServiceIntervalSellLineGUI.gWHResultActionListener.whenServiceIntervalGridDblClicked();
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
	}
}
