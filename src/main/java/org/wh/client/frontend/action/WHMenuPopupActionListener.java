/*
 * Turns a click on a results popup item into the matching show call on the WHMenuPopup this
 * listener was built with. ACTION_PERFORMED compares the event source by reference against each
 * item field of that popup in turn. It calls the method of the first match only, so at most one
 * view change runs per event. The listener keeps no state besides the popup reference.
 */
package org.wh.client.frontend.action;

import java.awt.event.ActionEvent;

import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;

/**
 * Runs the action of the results popup item chosen. The toggling items (labor / parts, standard /
 * other, subgroup / part type) go to one of their pair; the popup hands over to the other one when
 * its flag says so.
 */
public class WHMenuPopupActionListener extends WHAbstractFrontEndActionListener {

	private WHMenuPopup gWHMenuPopup = null;

	/**
	 * The popup must be non-null and have its item fields set before the first event, since every
	 * comparison reads them.
	 */
	public WHMenuPopupActionListener(WHMenuPopup pWHMenuPopup) {
		gWHMenuPopup = pWHMenuPopup;
	}

	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		// Matching is by identity, so only the item objects the popup holds right now are
		// recognised; a source that matches no item leaves the view unchanged.
		Object lSource = pActionEvent.getSource();
		if (lSource == gWHMenuPopup.gStockedView) {
			gWHMenuPopup.showStockedView();
		} else if (lSource == gWHMenuPopup.gFullStockedView) {
			gWHMenuPopup.showFullStockedView();
		} else if (lSource == gWHMenuPopup.gPrimarySupp) {
			gWHMenuPopup.showPrimarySupplier();
		} else if (lSource == gWHMenuPopup.gSelectSupp) {
			gWHMenuPopup.showSelectedSupplier();
		} else if (lSource == gWHMenuPopup.gAllPrdts) {
			gWHMenuPopup.showAllProducts();
		} else if (lSource == gWHMenuPopup.gLaborParts) {
			gWHMenuPopup.showLabor();
		} else if (lSource == gWHMenuPopup.gSortDesc) {
			gWHMenuPopup.showSortDesc();
		} else if (lSource == gWHMenuPopup.gSortProductLine) {
			gWHMenuPopup.showSortProductLine();
		} else if (lSource == gWHMenuPopup.gStandInfo) {
			gWHMenuPopup.showStandardInfo();
		} else if (lSource == gWHMenuPopup.gSubPartType) {
			gWHMenuPopup.showSubgroup();
		} else if (lSource == gWHMenuPopup.gOurPrices) {
			gWHMenuPopup.showOurPrices();
		} else if (lSource == gWHMenuPopup.gFormPrices) {
			gWHMenuPopup.showFormulaPrices();
		} else if (lSource == gWHMenuPopup.gMfrPrices) {
			gWHMenuPopup.showMfrPrices();
		} else if (lSource == gWHMenuPopup.gProdInfo) {
			gWHMenuPopup.showProductInfo();
		} else if (lSource == gWHMenuPopup.gFootNote) {
			gWHMenuPopup.showFootNote();
		} else if (lSource == gWHMenuPopup.gDescReport) {
			gWHMenuPopup.showDiscrepanceReport();
		} else if (lSource == gWHMenuPopup.gInvStatus) {
			gWHMenuPopup.showInventoryStatus();
		}
	}
}
