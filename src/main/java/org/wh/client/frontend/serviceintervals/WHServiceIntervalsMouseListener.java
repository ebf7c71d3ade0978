package org.wh.client.frontend.serviceintervals;

import java.awt.event.MouseEvent;

import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListMouseListener;

public class WHServiceIntervalsMouseListener extends WHFEBaseListMouseListener   {
	

	WHServiceIntervalsGUI gWHServiceIntervalsGUI;
		
		
	public WHServiceIntervalsMouseListener(WHServiceIntervalsGUI pWHServiceIntervalsGUI) throws Exception {
		gWHServiceIntervalsGUI = pWHServiceIntervalsGUI;
	}	
	
	

	//----------------------------------------------------------------------------------------------------------------------------------
	// Sets the base list.
	public void setBaseList(WHBaseList pWhBaselist) throws Exception { 
		// Sets the inherited base-list field; the constructor leaves it unset.
		gWhBaselist = pWhBaselist; 
	}
		
	
	//*************************************************************************
	//**********************  Mouse Listener events  **************************
	
	@Override
	public void MOUSE_CLICKED(MouseEvent pMouseEvent) throws Exception {
		
	}



	/**
	* Mouse entered on the JTable lists; nothing to do.
	*
	*@param pMouseEvent
	*/
	@Override
	public void MOUSE_ENTERED(MouseEvent pMouseEvent) throws Exception {
		
	}
	
	
	/**
	* Mouse exited from the JTable lists; nothing to do.
	*
	*@param pMouseEvent
	*/
	@Override
	public void MOUSE_EXITED(MouseEvent pMouseEvent) throws Exception {
		
	}

	/**
	* Controlles the mouse pressed button on the JTable lists. 
	*
	*@param pMouseEvent
	*/
	@Override
	public void MOUSE_PRESSED(MouseEvent pMouseEvent) throws Exception {
		
	}
	
	/**
	* Controlles the mouse released button on the JTable lists. 
	*
	*@param pMouseEvent
	*/
	@Override
	public void MOUSE_RELEASED(MouseEvent pMouseEvent) throws Exception {
		
		
		// Base-class release handling runs before the double-click check, so it still happens for
		// every release on any source.
		super.MOUSE_RELEASED(pMouseEvent);
		
		
		// Source is matched by reference against the interval table, and a click count of exactly
		// 2 means triple clicks do not open the interval a second time.
		if (pMouseEvent.getSource() == gWHServiceIntervalsGUI.gIntervalDataList.getGTable() && pMouseEvent.getClickCount() ==2) {
			// Double click on the interval list opens the selected interval
			gWHServiceIntervalsGUI.getWHServiceIntervalsBusiness().viewIntervalData(gWHServiceIntervalsGUI.gIntervalDataList.getGTable().getSelectedRow()); 
		}
		
	}
	
	
	public void resourceClean() {
		// Any release event delivered after this call throws a NullPointerException in
		// MOUSE_RELEASED.
		gWHServiceIntervalsGUI = null;
	}

}
