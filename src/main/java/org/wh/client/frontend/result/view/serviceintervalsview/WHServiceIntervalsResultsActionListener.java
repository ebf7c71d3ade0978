/*
 * Handles the button and command events on the service-intervals results screen: stepping to the
 * previous or next mileage interval, opening the interval selection window, and printing. A step
 * reads the current lookup from the session queue and moves its selected row in the GUI list. It
 * then parses the mileage from that row and keeps the preventive-maintenance entries whose
 * interval divides that mileage and whose severity matches. The step builds a new lookup from
 * copies of the current lookup's lists, adds it to the queue, and repopulates the results view.
 * Every action first clears whichever sell-line area is open, and each step, selection or print
 * runs between setJavaUIProcess and resetJavaUIProcess.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterJob;
import java.util.Arrays;
import java.util.Vector;

import javax.print.PrintService;
import javax.swing.JOptionPane;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.frontend.result.view.WHServiceIntervalsWorkAreaGUI;
import org.wh.client.frontend.serviceintervals.WHServiceIntervalsGUI;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WHPreventiveMaintenanceDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

public class WHServiceIntervalsResultsActionListener extends	WHAbstractFrontEndActionListener {
	/**
	 * Work area whose buttons are compared with each event's source and whose results GUI is
	 * refreshed; resourceClean sets it to null, after which no event can be handled.
	 */
	WHServiceIntervalsWorkAreaGUI gWHServiceIntervalsWorkArea;
	/**
	 * Index into the current lookup's GUI interval list; it starts at -1 but is reloaded from the
	 * lookup at the start of each step, so it only carries the row from the last step.
	 */
	int gNextorPreviousRow = -1;
	/**
	 * Maintenance entries chosen by the latest step; a copy is also stored in the new lookup, and
	 * resourceClean empties and drops it.
	 */
	Vector gPrevMaintResultsVector =null;
	/**
	 * @param pWHServiceIntervalsWorkArea
	 * @throws Exception
	 */
	public WHServiceIntervalsResultsActionListener(WHServiceIntervalsWorkAreaGUI pWHServiceIntervalsWorkArea) throws Exception {
		super();
		gWHServiceIntervalsWorkArea = pWHServiceIntervalsWorkArea;

	}

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		String lActionCommand = pActionEvent.getActionCommand();
		
		// Each branch accepts either the button itself or its action command compared ignoring
		// case, so a command string alone can trigger the same step; printing has only the button
		// form.
		if(pActionEvent.getSource() == gWHServiceIntervalsWorkArea.gPreviousIntervalButton
				||lActionCommand.equalsIgnoreCase("doPrevInterval")							){
			clearSellLine();
			showPreviousInterval();
			
		}
		else if(pActionEvent.getSource() == gWHServiceIntervalsWorkArea.gNextIntervalButton
				||lActionCommand.equalsIgnoreCase("doNextInterval")							){
			clearSellLine();
			showNextInterval();
			
		}
		else if(pActionEvent.getSource() == gWHServiceIntervalsWorkArea.gSelectIntervalButton
				||lActionCommand.equalsIgnoreCase("doSelectInterval")							){
			clearSellLine();
			showSelectInterval();
		}
		else if(pActionEvent.getSource() == gWHServiceIntervalsWorkArea.gPrintButton){
			clearSellLine();
			// A null default print service means no printer is configured, so an error dialog is
			// shown instead of the preview.
			PrintService lPrinterJob=PrinterJob.getPrinterJob().getPrintService();
			if(lPrinterJob!=null)
				showPrintPreview();
			else
				WHOptionPane.showMessageDialog(" No default printer configuration is available", "Print", JOptionPane.ERROR_MESSAGE, null);
		}
			
		
	}
	private void showPreviousInterval() throws Exception{
		try {
			// The finally block resets this flag even when parsing or a lookup call throws.
			WHGlobal.setJavaUIProcess();
			Vector lPrevMaintPrevVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGPrevMaintVector();
			// An empty maintenance list returns at once and leaves the buttons and the view
			// unchanged.
			if( lPrevMaintPrevVector.size()<=0)
				return;
			
			gNextorPreviousRow = 	((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGServiceIntervalSelectedRow();		
			// Row 0 is the first interval, so nothing lies before it; stepping back from any
			// higher row makes Next usable again.
			if ((gNextorPreviousRow) > 0){
				gWHServiceIntervalsWorkArea.gNextIntervalButton.setEnabled(true);
				gWHServiceIntervalsWorkArea.setPrimaryorSecondaryColor(gWHServiceIntervalsWorkArea.gNextIntervalButton,gWHServiceIntervalsWorkArea.getScreenName(),
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
				gNextorPreviousRow--;
				// Arriving at row 0, for example stepping from row 1, disables Previous and gives
				// it the TERINARY color.
				if(gNextorPreviousRow==0){
					gWHServiceIntervalsWorkArea.gPreviousIntervalButton.setEnabled(false);
					gWHServiceIntervalsWorkArea.setPrimaryorSecondaryColor(gWHServiceIntervalsWorkArea.gPreviousIntervalButton,gWHServiceIntervalsWorkArea.getScreenName(),
							WhCosmeticCacheDTO.WHCosmeticType.TERINARY);
				
				}
				Vector lFilteredVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGGuiVector();
				Vector lNormalVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGNormalVector();
				Vector lSevereVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGSevereVector();
				Vector lPrevMaintVector = ((WHServiceIntervalLookup) WHFrontEndSession .getLookupQueue().getCurrentLookup()).getGPrevMaintVector();
				
				// Rows look like "15,000 MI": indexOf("MI") is 7, so substring(0, 6) gives
				// "15,000", the comma is removed, and 15000 is parsed; a row without "MI" makes
				// substring throw.
				String milliage = (String) lFilteredVector.get(gNextorPreviousRow);
				milliage = milliage.substring(0, milliage.indexOf("MI")-1);
				milliage = milliage.replaceAll(",", "");
				int mile = Integer.parseInt(milliage);
				
				gPrevMaintResultsVector = new Vector();
				String lSeverity = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getSeverity();
				
				// A fresh lookup is built instead of editing the current one, so the earlier
				// lookup stays in the queue unchanged.
				WHServiceIntervalLookup lWHServiceIntervalLookup = new WHServiceIntervalLookup();			
				lWHServiceIntervalLookup.setDisplayName("Service Intervals");
				lWHServiceIntervalLookup.setLookupType("service_interval");
				lWHServiceIntervalLookup.setMileage(milliage);
				// The session's vehicle state receives the same mileage string as the new lookup.
				WHFrontEndSession.getVehicleDefinitionState().setMileage(milliage);
				// Vector.clone is shallow: the new lookup gets its own lists, but the DTO elements
				// are shared with the current lookup.
				lWHServiceIntervalLookup.setGNormalVector((Vector) lNormalVector
						.clone());
				lWHServiceIntervalLookup.setGSevereVector((Vector) lSevereVector
						.clone());
				lWHServiceIntervalLookup.setGGuiVector((Vector) lFilteredVector
						.clone());
				lWHServiceIntervalLookup
						.setGPrevMaintVector((Vector) lPrevMaintVector.clone());
				lWHServiceIntervalLookup
						.setGServiceIntervalSelectedRow(gNextorPreviousRow);
				// order the maintenance entries by their sorted actions
				String[] lFilteredArray = new String[lPrevMaintVector.size()];
				// Sorting the collected actions throws a NullPointerException if any entry has a
				// null action.
				for (int lRowIdx = 0; lRowIdx < lPrevMaintVector.size();lRowIdx++) {
						WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) lPrevMaintVector.get(lRowIdx);
						lFilteredArray[lRowIdx] = lWHPreventiveMaintenanceDTO.getAction();
				}
						
				Arrays.sort(lFilteredArray);
				Vector gTempVec = new Vector();

				// For each sorted action the inner loop takes the first matching entry and stops,
				// so the result holds at most one entry per array slot, in sorted order.
				for(int i=0;i< lFilteredArray.length;i++){
					for(int j=0;j<lPrevMaintVector.size();j++){	
						WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) lPrevMaintVector.get(j);
						if(lFilteredArray[i] ==  lWHPreventiveNormalCompareDTO.getAction() ){
							gTempVec.add(lPrevMaintVector.get(j));
							break;
						}
					}
				}
				lPrevMaintPrevVector=gTempVec;
				
				// keep the entries due at this mileage for the current severity
				Vector gTempVector = new Vector();
				for (int j = 0; j < lPrevMaintPrevVector.size(); j++) {
					WHPreventiveMaintenanceDTO lWHPreventiveMaintCompareDTO = (WHPreventiveMaintenanceDTO) lPrevMaintPrevVector
							.get(j);
			
					// The zero check comes first, so the modulo never divides by zero; at 15000
					// miles an entry every 5000 is kept, while one every 10000 leaves 5000 and is
					// dropped.
					if ((lWHPreventiveMaintCompareDTO.getNoOfMiles() != 0)
							&& (mile % lWHPreventiveMaintCompareDTO
									.getNoOfMiles()) == 0
							&& (lSeverity.equals(lWHPreventiveMaintCompareDTO
									.getSeverityLevel()))) {
						gTempVector.add(lWHPreventiveMaintCompareDTO);
					}
				}
				// The size check meets removeDuplicates' requirement of a non-empty input.
				if (gTempVector.size() > 0) {
					gTempVector = removeDuplicates(gTempVector);
				}
				gPrevMaintResultsVector = gTempVector;
				
				lWHServiceIntervalLookup.setSeverity(lSeverity);
				lWHServiceIntervalLookup
						.setGServiceIntervalsResultsVector((Vector) gPrevMaintResultsVector
								.clone());

				// The new lookup is queued before the view is repopulated and focus moves to the
				// item number field of the sell line.
				WHFrontEndSession.getLookupQueue().addLookup(
						lWHServiceIntervalLookup);
				gWHServiceIntervalsWorkArea.gWHResultsGUI.populate(true, false);
				gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
			}	
			
			
			}
		finally {
			WHGlobal.resetJavaUIProcess();
		}

	}

	private void showNextInterval() throws Exception{
		try {
			WHGlobal.setJavaUIProcess();
			
			Vector lPrevMaintNextVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGPrevMaintVector();
			Vector lFilteredVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGGuiVector();
			Vector lNormalVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGNormalVector();
			Vector lSevereVector =((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGSevereVector();
			Vector lPrevMaintVector = ((WHServiceIntervalLookup) WHFrontEndSession .getLookupQueue().getCurrentLookup()).getGPrevMaintVector();
			// Stepping forward needs at least two intervals; with one or none nothing changes.
			if(lFilteredVector.size()>1){
				gNextorPreviousRow = 	((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGServiceIntervalSelectedRow();		
				
				// Both branches add one, so -1 becomes 0 and 2 becomes 3.
				if (gNextorPreviousRow < 0) {
					gNextorPreviousRow++;
				} else {
					gNextorPreviousRow++;
				}
				// Landing on the last index disables Next with the TERINARY color, for example row
				// 3 in a four-entry list.
				if ((lFilteredVector.size()-1) == gNextorPreviousRow) {
					gWHServiceIntervalsWorkArea.gNextIntervalButton.setEnabled(false);
					gWHServiceIntervalsWorkArea.setPrimaryorSecondaryColor(gWHServiceIntervalsWorkArea.gNextIntervalButton,gWHServiceIntervalsWorkArea.getScreenName(),
							WhCosmeticCacheDTO.WHCosmeticType.TERINARY);
				
				}
				// A row at or past the end of the list skips the whole step, so no lookup is added
				// and the view is not refreshed.
				if(lFilteredVector.size()>gNextorPreviousRow)	{	
					
					 gWHServiceIntervalsWorkArea.gPreviousIntervalButton.setEnabled(true);
					gWHServiceIntervalsWorkArea.setPrimaryorSecondaryColor(gWHServiceIntervalsWorkArea.gPreviousIntervalButton,gWHServiceIntervalsWorkArea.getScreenName(),
							WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
				 
				String milliage = (String) lFilteredVector.get(gNextorPreviousRow);
				milliage = milliage.substring(0, milliage.indexOf("MI") - 1);
				milliage = milliage.replaceAll(",", "");
				int mile = Integer.parseInt(milliage);
				gPrevMaintResultsVector = new Vector();
			String lSeverity = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getSeverity();
			
			WHServiceIntervalLookup lWHServiceIntervalLookup = new WHServiceIntervalLookup();			
			lWHServiceIntervalLookup.setDisplayName("Service Intervals");
			lWHServiceIntervalLookup.setLookupType("service_interval");
			lWHServiceIntervalLookup.setMileage(milliage);
			WHFrontEndSession.getVehicleDefinitionState().setMileage(milliage);
			lWHServiceIntervalLookup.setSeverity(lSeverity);
			lWHServiceIntervalLookup
					.setGNormalVector((Vector) lNormalVector.clone());
			lWHServiceIntervalLookup
					.setGSevereVector((Vector) lSevereVector.clone());
			lWHServiceIntervalLookup.setGGuiVector((Vector) lFilteredVector
					.clone());
			lWHServiceIntervalLookup
					.setGPrevMaintVector((Vector) lPrevMaintVector.clone());
			lWHServiceIntervalLookup
					.setGServiceIntervalSelectedRow(gNextorPreviousRow);
			
			// order the maintenance entries by their sorted actions
			String[] lFilteredArray = new String[lPrevMaintVector.size()];
			for (int lRowIdx = 0; lRowIdx < lPrevMaintVector.size();lRowIdx++) {
					WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) lPrevMaintVector.get(lRowIdx);
					lFilteredArray[lRowIdx] = lWHPreventiveMaintenanceDTO.getAction();
			
			}
			
			Arrays.sort(lFilteredArray);
			Vector gTempVec = new Vector();

			for(int i=0;i< lFilteredArray.length;i++){
				for(int j=0;j<lPrevMaintVector.size();j++){	
					WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) lPrevMaintVector.get(j);
					if(lFilteredArray[i] ==  lWHPreventiveNormalCompareDTO.getAction() ){
						gTempVec.add(lPrevMaintVector.get(j));
						break;
					}
				}
			}
			lPrevMaintNextVector=gTempVec;
			// keep the entries due at this mileage for the current severity
			Vector gTempVector = new Vector();
			// The filter reads the sorted vector directly and uses the same rule as the backward
			// step: a non-zero interval dividing the mileage and an equal severity.
			for (int j = 0; j < gTempVec.size(); j++) {
				WHPreventiveMaintenanceDTO lWHPreventiveNormalCompareDTO = (WHPreventiveMaintenanceDTO) gTempVec
						.get(j);
				
				if ((lWHPreventiveNormalCompareDTO.getNoOfMiles() != 0)
						&& ((mile % lWHPreventiveNormalCompareDTO.getNoOfMiles()) == 0)
						&& ((lSeverity.equals(lWHPreventiveNormalCompareDTO.getSeverityLevel())))) {
					gTempVector.add(lWHPreventiveNormalCompareDTO);
				}
			}
			if (gTempVector.size() > 0) {
				gTempVector = removeDuplicates(gTempVector);
			}
			
			gPrevMaintResultsVector = gTempVector;

			lWHServiceIntervalLookup.setSeverity(lSeverity);
			lWHServiceIntervalLookup
					.setGServiceIntervalsResultsVector((Vector) gPrevMaintResultsVector
							.clone());

			WHFrontEndSession.getLookupQueue().addLookup(
					lWHServiceIntervalLookup);
			
			gWHServiceIntervalsWorkArea.gWHResultsGUI.populate(true, false);
			gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
			
			
			
		}
			}
		
			} finally {
			WHGlobal.resetJavaUIProcess();
		}
}
  /**
   * Severity "N" selects the lookup's normal list, and any other value selects the severe list;
   * the list returned is the lookup's own and is not copied, and a null severity throws.
   */
  private Vector getFilteredVector() throws Exception
  {	
	  Vector lFilteredVector = new Vector();
	  String lSeverityStatus= ((WHServiceIntervalLookup)WHFrontEndSession.getLookupQueue().getCurrentLookup()).getSeverity();
	  
	  if(lSeverityStatus.equals("N"))
			lFilteredVector = ((WHServiceIntervalLookup)WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGNormalVector(); 
	  else
		  lFilteredVector = ((WHServiceIntervalLookup)WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGSevereVector();
	  return lFilteredVector;
  }
  /**
   * Returns null before the first step and after resourceClean.
   */
  private Vector getPrevMaintResultsVector()
  {
	  return gPrevMaintResultsVector;
  }
 
	private void showSelectInterval() throws Exception {
		try {
			WHGlobal.setJavaUIProcess();
			
			// Constructing the selection window is the whole action; nothing is read back from it
			// here.
			new WHServiceIntervalsGUI();

		} 
		finally {
			WHGlobal.resetJavaUIProcess();
		}
	}
	private void showPrintPreview() throws Exception{
	
		try {
			WHGlobal.setJavaUIProcess();
			// An empty results list skips printing without showing any message.
			if( ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup() ).getGServiceIntervalsResultsVector().size()>0){
				// The print helper receives the current lookup's results list itself, not a copy.
				WHServiceIntervalsPrint print = WHServiceIntervalsPrint
						.getInstance(((WHServiceIntervalLookup) WHFrontEndSession
								.getLookupQueue().getCurrentLookup())
								.getGServiceIntervalsResultsVector());
				
				print.whenLoad();
				
			}
				
										 
			}
		finally {
			WHGlobal.resetJavaUIProcess();
		}
	}
	
	/**
	 * The first entry is always kept. A later entry is added only if it matches none of those
	 * kept, where a match needs a non-zero interval plus an equal trimmed item ignoring case.
	 * Requires a non-empty input.
	 */
	private Vector removeDuplicates(Vector pMainVector) throws Exception {
		Vector lTempVector = new Vector();
		// Reading element 0 throws on an empty vector, which is why the callers check the size
		// first.
		lTempVector.add(pMainVector.get(0));
		for (int i = 1; i < pMainVector.size(); i++) {
			boolean lMatched = false;
			for (int j = 0; j < lTempVector.size(); j++) {
				WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) pMainVector
						.get(i);
				WHPreventiveMaintenanceDTO lWHComparePreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO) lTempVector
						.get(j);
				if (lWHPreventiveMaintenanceDTO.getNoOfMiles() != 0 && 
						lWHPreventiveMaintenanceDTO.getItem().trim().equalsIgnoreCase(lWHComparePreventiveMaintenanceDTO.getItem().trim())) {
					lMatched = true;
					break;
				} 
			}
			if (!lMatched) {
				lTempVector.add(pMainVector.get(i));
			}
		}

		return lTempVector;
	}
	
	/**
	 * Only the first non-null area is cleared, in the order parts, labor, then service-interval
	 * sell line.
	 */
	private void clearSellLine() {
		if (gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHPartsWorkAreaGUI != null)
			gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHPartsWorkAreaGUI.clearFields();
		else if (gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHLaborWorkAreaGUI != null)
			gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHLaborWorkAreaGUI.clearLaborFields();
		else if (gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHServiceIntervalSellLineGUI != null) {
			gWHServiceIntervalsWorkArea.gWHResultsGUI.gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
		}
	}
	/**
	 * Once the work area is null, any later event fails on the first button comparison, so this
	 * must run only when the screen is finished.
	 */
	public void resourceClean() throws Exception 
	{
		gWHServiceIntervalsWorkArea = null;
		
		if(WHUtility.isNotNull(gPrevMaintResultsVector))
		{
			gPrevMaintResultsVector.clear();
			gPrevMaintResultsVector = null;
		}
	}
	
	
}
