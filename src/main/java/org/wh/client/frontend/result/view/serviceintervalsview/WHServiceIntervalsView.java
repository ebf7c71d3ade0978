/*
 * Sets up the service-interval results grid on a shared results GUI. The constructor creates the
 * business object, installs it on the GUI, assigns a cell renderer to each named column and then
 * replaces the table's listeners and keyboard actions. Each column's renderer is chosen by its
 * functional name, and its alignment by its variable name. The key, action, mouse and mouse-motion
 * listeners are all built from the same GUI. resourceClean drops the GUI reference and cleans up
 * the business object.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import org.wh.client.frontend.result.view.WHCustomRenderer;
import org.wh.client.frontend.result.view.WHResultBaseView;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * This class is merely meant for controlling the GUI attributes for service
 * interval results
 */
public class WHServiceIntervalsView extends WHResultBaseView {
	private WHResultsGUI gWHResultsGUI;
	private WHServiceIntervalsResultsBusiness gWHServiceIntervalsResultsBusiness;

	public WHServiceIntervalsView(WHResultsGUI pWHResultsGUI
	) {
		// The GUI must be stored first, because setTableColumnRenderers and addListener both
		// dereference it; after resourceClean has nulled it, neither can run.
		gWHResultsGUI = pWHResultsGUI;
		gWHServiceIntervalsResultsBusiness = new WHServiceIntervalsResultsBusiness(gWHResultsGUI);
		// Publishes this business object on the GUI's public field, so code that reads
		// gWHResultBaseBusiness from the GUI reaches the service-interval logic.
		pWHResultsGUI.gWHResultBaseBusiness = gWHServiceIntervalsResultsBusiness;
		setTableColumnRenderers();
		addListener();
	}


	@Override
	public void resourceClean() throws Exception {
		gWHResultsGUI = null;
		// The null check and the nulling afterwards make a second call skip the business cleanup.
		if (WHUtility.isNotNull(gWHServiceIntervalsResultsBusiness)) {
			gWHServiceIntervalsResultsBusiness.resourceClean();
			gWHServiceIntervalsResultsBusiness = null;
		}
	}

	@Override
	public void setTableColumnRenderers() {
		// The three arrays are read in parallel by column index, so they must be at least as long
		// as the functional names, which must in turn not exceed the table's column count.
		String[] lFunctionalNames = gWHResultsGUI.getFunctionalNames();
		boolean[] lIsHyperLinks = gWHResultsGUI.getIsHyperLink();
		String[] lVariableNames = gWHResultsGUI.getVariableNames();

		for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
			int lHorizontalAlign = SwingConstants.LEFT;// 2 is for left
			// A column whose functional name is null keeps whatever renderer it already had.
			if (WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])) {
				// Alignment follows the variable name, not the functional name: a column with
				// variable "whItemNo" and functional name "Item Number" is centered. Only the
				// item-number and action renderers receive this alignment.
				if (WHUtility.isEqual(lVariableNames[lFunctionalIndex], "whItemNo")) {
					lHorizontalAlign = SwingConstants.CENTER;// 0 is for center
				}

				if (WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])) {
					// Names are matched ignoring case, so "ITEM NUMBER" also gets the item-number
					// renderer. Any name not listed falls back to the plain custom renderer.
					if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whItemNo") ||
							lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item Number")) {
						gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
								new WHItemNoRenderer(gWHResultsGUI, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
					} else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whAction")) {
						gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
								new WHActionRenderer(gWHResultsGUI, lHorizontalAlign, lIsHyperLinks[lFunctionalIndex]));
					} else if (lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whDescription")) {
						gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
								new WHDescriptionRenderer(gWHResultsGUI, lIsHyperLinks[lFunctionalIndex]));
					} else {
						gWHResultsGUI.gWHCustomTable.getColumnModel().getColumn(lFunctionalIndex).setCellRenderer(
								new WHCustomRenderer());
					}
				}
			}
		}
	}

	public void addListener() {
		// Clearing the old listeners first keeps earlier views on the same table from handling
		// events twice.
		gWHResultsGUI.removeListeners(gWHResultsGUI.gWHCustomTable);

		WHServiceIntervalsResultsKeyListener lWHServiceIntervalsResultsKeyListener;
		lWHServiceIntervalsResultsKeyListener = new WHServiceIntervalsResultsKeyListener(gWHResultsGUI);
		gWHResultsGUI.gWHCustomTable.addKeyListener(lWHServiceIntervalsResultsKeyListener);
		// One action listener serves every keystroke registered below, and each keystroke's
		// command string tells it which key fired.
		gWHResultsGUI.gWHResultGridActionListener = new WHServiceIntervalsActionListener(gWHResultsGUI);

		// keyboard actions of the result table
		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousKS);
		// Each keystroke is unregistered before it is registered, so only this view's listener
		// answers it. The command string equals the keystroke's field name, and the binding works
		// only while the table has focus.
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doPreviousKS",
				gWHResultsGUI.gWHCustomTable.doPreviousKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doNextKS",
				gWHResultsGUI.gWHCustomTable.doNextKS,
				JComponent.WHEN_FOCUSED);


		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doLeftKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doLeftKS",
				gWHResultsGUI.gWHCustomTable.doLeftKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doRightKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doRightKS",
				gWHResultsGUI.gWHCustomTable.doRightKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextRecordKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doNextRecordKS",
				gWHResultsGUI.gWHCustomTable.doNextRecordKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousRecordKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doPreviousRecordKS",
				gWHResultsGUI.gWHCustomTable.doPreviousRecordKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollUpKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doScrollUpKS",
				gWHResultsGUI.gWHCustomTable.doScrollUpKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doScrollDownKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doScrollDownKS",
				gWHResultsGUI.gWHCustomTable.doScrollDownKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doEnterKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doEnterKS",
				gWHResultsGUI.gWHCustomTable.doEnterKS,
				JComponent.WHEN_FOCUSED);


		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doNextTableKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doNextTableKS",
				gWHResultsGUI.gWHCustomTable.doNextTableKS,
				JComponent.WHEN_FOCUSED);

		gWHResultsGUI.gWHCustomTable.unregisterKeyboardAction(gWHResultsGUI.gWHCustomTable.doPreviousTableKS);
		gWHResultsGUI.gWHCustomTable.registerKeyboardAction(gWHResultsGUI.gWHResultGridActionListener,
				"doPreviousTableKS",
				gWHResultsGUI.gWHCustomTable.doPreviousTableKS,
				JComponent.WHEN_FOCUSED);

		WHServiceIntervalsMouseListener lWHServiceIntervalsMouseListener;
		lWHServiceIntervalsMouseListener = new WHServiceIntervalsMouseListener(gWHResultsGUI);
		gWHResultsGUI.gWHCustomTable.addMouseListener(lWHServiceIntervalsMouseListener);

		WHServiceIntervalsMouseMotionListener lWHServiceIntervalsMouseMotionListener;
		lWHServiceIntervalsMouseMotionListener = new WHServiceIntervalsMouseMotionListener(gWHResultsGUI);
		gWHResultsGUI.gWHCustomTable.addMouseMotionListener(lWHServiceIntervalsMouseMotionListener);

		// The shopping-cart listener is added last, after the table's own listeners are in place.
		gWHResultsGUI.addListenerForShoppingCart();
	}
}
