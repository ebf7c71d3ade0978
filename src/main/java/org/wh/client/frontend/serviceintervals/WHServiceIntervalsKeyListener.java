package org.wh.client.frontend.serviceintervals;

import java.awt.event.KeyEvent;

import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListKeyListener;

/**
 * Key listener of the mileage list of the service interval dialog: a digit typed on the list
 * moves to the first mileage that starts with it. The list is the event source, since the
 * listener is built before the list.
 */
public class WHServiceIntervalsKeyListener extends WHFEBaseListKeyListener {

	public WHServiceIntervalsKeyListener() {
		super(null);
	}

	@Override
	public void KEY_TYPED(KeyEvent pKeyEvent) throws Exception {
		if (pKeyEvent.getSource() instanceof WHBaseList && Character.isDigit(pKeyEvent.getKeyChar())) {
			gWhBaselist = (WHBaseList) pKeyEvent.getSource();
			gWhBaselist.searchData(String.valueOf(pKeyEvent.getKeyChar()), false);
		}
	}

	public void resourceClean() {
		gWhBaselist = null;
	}
}
