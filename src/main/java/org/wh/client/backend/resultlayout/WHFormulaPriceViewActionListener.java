/*
 * Records which price options the user picks on the formula price view. ACTION_PERFORMED compares
 * the event source by reference against each radio button the view exposes and calls the matching
 * setter. The choices cover the price column, the core price code, and Y/N flags for local-branch
 * and all-branch on-hand. A source that matches no radio is ignored. Any exception is logged with
 * the client logger and shown in an error dialog.
 */
package org.wh.client.backend.resultlayout;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.logger.WHLogger;

public class WHFormulaPriceViewActionListener extends WHAbstractBackEndActionListener{

	private WHFormulaPriceView formulaPriceViewGUI;
	/**
	 * Stays null until an exception is caught, when it is fetched from the client environment.
	 */
	WHLogger lWHLogger;
	
	/**
	 * Every event source is checked against this view's getters, so the view must be set before
	 * any event arrives.
	 */
	public WHFormulaPriceViewActionListener(WHFormulaPriceView formulaPriceViewGUI) {
	    super();
		this.formulaPriceViewGUI = formulaPriceViewGUI;
	}
	
	/**
	 * Matching uses ==, so the getters must return the same component instances this listener was
	 * added to.
	 */
	public void ACTION_PERFORMED(ActionEvent pActionEvent) 
	{
		try
		{
			if(pActionEvent.getSource() == formulaPriceViewGUI.getCalcPriceOneRadio()){
				formulaPriceViewGUI.setGPriceValue("PRICE1");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getCalcPriceTwoRadio()){
				formulaPriceViewGUI.setGPriceValue("PRICE2");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getCalcPriceThreeRadio()){
				formulaPriceViewGUI.setGPriceValue("PRICE3");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getCorePriceOneRadio()){
				formulaPriceViewGUI.setGCorePriceValue("WHCS");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getCorePriceTwoRadio()){
				formulaPriceViewGUI.setGCorePriceValue("WHCC");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getL_localBranchOnHandYRadio()){
				formulaPriceViewGUI.setGLocalBrachOnHand("Y");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getL_localBranchOnHandNRadio()){
				formulaPriceViewGUI.setGLocalBrachOnHand("N");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getL_allBranchOnHandYRadio()){
				formulaPriceViewGUI.setGAllBrachOnHand("Y");
			}else if(pActionEvent.getSource() == formulaPriceViewGUI.getL_allBranchOnHandNRadio()){
				formulaPriceViewGUI.setGAllBrachOnHand("N");
			}
		}catch (Exception pException) {
			lWHLogger = WHClientEnvProperties.getClientLogger();
			lWHLogger.writeError("org.wh.client.backend.listener.WHAbstractBackEndActionListener", pException);
			showErrorMessage(pException);			
		}
	
	}
	private void showErrorMessage(Exception pException){
		// getMessage and toString are both included, so a NullPointerException with no message
		// reads "Details : null: java.lang.NullPointerException".
		String lErrorString = "System error has occured " + "\n"
										    + "Details : " + pException.getMessage() + ": " + pException.toString() + "\n";
		WHOptionPane.showMessageDialog(lErrorString, "BackEnd Action Listener", JOptionPane.ERROR_MESSAGE, null);
	}
}
