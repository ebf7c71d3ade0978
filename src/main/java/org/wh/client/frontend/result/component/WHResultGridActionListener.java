/*
 * Binds each of the seventeen key manager functions to a component, using the function name as the
 * command, and routes every fired shortcut through one private listener. That listener dispatches
 * by name to a wrapper method, which calls the same-named method of
 * gWHResultsGUI.gWHResultBaseBusiness and logs any exception instead of throwing it.
 * setAllResultScreenListeners walks a container tree depth first, so the root and every nested
 * JComponent get the bindings. The bindings are WHEN_FOCUSED, so a shortcut fires only on the
 * focused component, which is why each component needs them. resourceClean runs the parent's
 * cleanup before dropping the view reference.
 */
package org.wh.client.frontend.result.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Base of the action listeners of the result grids (one per result view). The views bind the
 * grid key strokes of WHCustomTable (commands "doPreviousKS" ... "doPreviousTableKS") to the
 * subclass, whose ACTION_PERFORMED handles them. This base puts the result screen shortcuts
 * (view, sorting, pricing and item information functions of the key manager) on every
 * component of the screen and carries them out through the business object of the view.
 */
public abstract class WHResultGridActionListener extends WHResultFrontEndActionListener {

	/**
	 * Function names of the key manager; each is also the command of its shortcut.
	 */
	private static final String[] RESULT_SCREEN_FUNCTIONS = {"STOCKED VIEW", "FULL STOCKED VIEW",
			"PRIMARY SUPPLIERS", "SELECTED SUPPLIERS", "ALL PRODUCTS", "LABOR/PARTS", "SORT BY DESCRIPTION",
			"SORT BY PRODUCT LINE", "STANDARD/OTHER INFORMATION", "SHOW SUBGROUP/PART TYPE", "OUR PRICES",
			"FORMULA PRICES", "MFR. PRICES", "PRODUCT INFO", "VIEW FOOTNOTE", "DISCREPANCY REPORTING",
			"INVENTORY STATUS"};

	/**
	 * The owner view. Its gWHResultBaseBusiness is read afresh on each call, so a business object
	 * replaced on the view is picked up; null after resourceClean.
	 */
	protected WHResultsGUI gWHResultsGUI;

	/**
	 * Receives the shortcut commands, so that the subclass only sees the grid commands.
	 */
	private ActionListener gResultScreenFunctionListener = new ActionListener() {
		// The command given at registration arrives as the action command and picks the function,
		// so one instance serves every key on every component.
		public void actionPerformed(ActionEvent pActionEvent) {
			doResultScreenFunction(pActionEvent.getActionCommand());
		}
	};

	public WHResultGridActionListener(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
	}

	/**
	 * Registers the shortcuts on every component of the container and of the containers inside it.
	 */
	@Override
	public void setAllResultScreenListeners(Container pContainer) throws Exception {
		// A null container ends this branch of the walk without error.
		if (WHUtility.isNull(pContainer)) {
			return;
		}
		// A plain AWT Container cannot hold Swing key bindings, so only JComponents are
		// registered, but the children of any container are still walked.
		if (pContainer instanceof JComponent) {
			registerResultScreenKeystrokes((JComponent) pContainer);
		}
		Component[] lComponents = pContainer.getComponents();
		for (int lIndex = 0; lIndex < lComponents.length; lIndex++) {
			// Every Swing component is a Container, so leaves are visited too. The depth of
			// recursion follows the nesting depth of the tree.
			if (lComponents[lIndex] instanceof Container) {
				setAllResultScreenListeners((Container) lComponents[lIndex]);
			}
		}
	}

	/**
	 * Shortcuts act while the component has the focus; a function without a key is skipped.
	 */
	@Override
	public void registerResultScreenKeystrokes(JComponent pComponent) throws Exception {
		for (int lIndex = 0; lIndex < RESULT_SCREEN_FUNCTIONS.length; lIndex++) {
			KeyStroke lKeyStroke;
			try {
				// getKeyMapping throws when a function has no key. The loop logs this at debug
				// level and moves on, so one missing key does not stop the others.
				lKeyStroke = getKeyMapping(RESULT_SCREEN_FUNCTIONS[lIndex]);
			} catch (Exception pException) {
				WHClientEnvProperties.getClientLogger().writeDebug(getClass().getName(),
						"No key for " + RESULT_SCREEN_FUNCTIONS[lIndex]);
				continue;
			}
			// Removes this stroke's binding from every condition of the component, so only the
			// WHEN_FOCUSED shortcut remains. Walking the same screen again replaces the binding
			// rather than adding another.
			pComponent.unregisterKeyboardAction(lKeyStroke);
			pComponent.registerKeyboardAction(gResultScreenFunctionListener, RESULT_SCREEN_FUNCTIONS[lIndex],
					lKeyStroke, JComponent.WHEN_FOCUSED);
		}
	}

	/**
	 * Carries out one shortcut function.
	 */
	private void doResultScreenFunction(String pFunctionName) {
		// Exact, case-sensitive match on the command; a command not in the list does nothing.
		if ("STOCKED VIEW".equals(pFunctionName)) {
			displayStockedView();
		} else if ("FULL STOCKED VIEW".equals(pFunctionName)) {
			displayFullStockedView();
		} else if ("PRIMARY SUPPLIERS".equals(pFunctionName)) {
			displayPrimarySupplierView();
		} else if ("SELECTED SUPPLIERS".equals(pFunctionName)) {
			displaySelectedSupplierView();
		} else if ("ALL PRODUCTS".equals(pFunctionName)) {
			displayAllProductsView();
		} else if ("LABOR/PARTS".equals(pFunctionName)) {
			// The target is worked out when the key is pressed, from the session at that moment,
			// not at registration.
			displayLaborOrPartsView(getLaborOrPartsTarget());
		} else if ("SORT BY DESCRIPTION".equals(pFunctionName)) {
			sortByDescription();
		} else if ("SORT BY PRODUCT LINE".equals(pFunctionName)) {
			sortByProductLine();
		} else if ("STANDARD/OTHER INFORMATION".equals(pFunctionName)) {
			showStandardOrOtherInfo();
		} else if ("SHOW SUBGROUP/PART TYPE".equals(pFunctionName)) {
			displaySubGroupPartType();
		} else if ("OUR PRICES".equals(pFunctionName)) {
			displayOurPrice();
		} else if ("FORMULA PRICES".equals(pFunctionName)) {
			displayFormulaPrice();
		} else if ("MFR. PRICES".equals(pFunctionName)) {
			displayManufacturerPrice();
		} else if ("PRODUCT INFO".equals(pFunctionName)) {
			displayProductInfo();
		} else if ("VIEW FOOTNOTE".equals(pFunctionName)) {
			displayFootNote();
		} else if ("DISCREPANCY REPORTING".equals(pFunctionName)) {
			displayDiscrepancyReporting();
		} else if ("INVENTORY STATUS".equals(pFunctionName)) {
			viewInventoryInfo();
		}
	}

	/**
	 * From the labor view the toggle goes to parts; from a parts or labor lookup's other views it
	 * goes to labor.
	 */
	private String getLaborOrPartsTarget() {
		// Example: with current catalog "catalog", a lookup whose view is not "labor_view" and
		// whose data type is "parts_data" gives "Labor". The same lookup in "labor_view" gives
		// "Parts", as does any other catalog.
		String lTarget = "Parts";
		// The queue and current lookup are checked before use, so a session without a lookup falls
		// back to "Parts".
		if (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog")
				&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
				&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
			WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
			if (WHUtility.isNotNull(lWHLookup.getResultState())
					&& WHUtility.isNotEqual(lWHLookup.getResultState().getCurrentView(), "labor_view")
					&& (WHUtility.isEqual(lWHLookup.getTypeOfResultData(), "parts_data")
							|| WHUtility.isEqual(lWHLookup.getTypeOfResultData(), "labor_data"))) {
				lTarget = "Labor";
			}
		}
		return lTarget;
	}

	/**
	 * getClass() is the runtime class, so errors are logged under the concrete subclass's name.
	 */
	private void logError(Exception pException) {
		WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
	}

	/**
	 * Each wrapper below forwards to the view's business object and logs any exception, so a
	 * failing function never leaves the key handler with an exception.
	 */
	@Override
	public void displayStockedView() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayStockedView();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayFullStockedView() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayFullStockedView();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayPrimarySupplierView() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayPrimarySupplierView();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displaySelectedSupplierView() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displaySelectedSupplierView();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayAllProductsView() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayAllProductsView();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayLaborOrPartsView(String pLaborOrParts) {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayLaborOrPartsView(pLaborOrParts);
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void sortByDescription() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.sortByDescription();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void sortByProductLine() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.sortByProductLine();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	public void showStandardOrOtherInfo() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.showStandardOrOtherInfo();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displaySubGroupPartType() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displaySubGroupPartType();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayOurPrice() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayOurPrice();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayFormulaPrice() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayFormulaPrice();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayManufacturerPrice() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayManufacturerPrice();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayProductInfo() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayProductInfo();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayDiscrepancyReporting() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayDiscrepancyReporting();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void viewInventoryInfo() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.viewInventoryInfo();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	@Override
	public void displayFootNote() {
		try {
			gWHResultsGUI.gWHResultBaseBusiness.displayFootNote();
		} catch (Exception pException) {
			logError(pException);
		}
	}

	/**
	 * Drops the key strokes and the result screen.
	 */
	@Override
	public void resourceClean() throws Exception {
		// The parent's cleanup runs first, while the view reference is still set.
		super.resourceClean();
		gWHResultsGUI = null;
	}
}
