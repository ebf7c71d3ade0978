package org.wh.client.frontend.listener;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.wh.client.environment.WHStaticData;

/**
 * The base of the result screen's action listener: it builds the short cut key strokes of the
 * screen commands from the key manager, and names the commands the result screen and its menu
 * call.
 */
public abstract class WHResultFrontEndActionListener extends WHAbstractFrontEndActionListener {

	/** Key strokes already built, by function name: the shortcuts are set on every component. */
	private HashMap gKeyMappings = new HashMap();

	/**
	 * Builds the key stroke mapped to a function. The mapping has the form
	 * "keycode:alt+ctrl+shift" with Y marking a pressed modifier.
	 *
	 * @param pFunctionName function name to look up
	 * @return the key stroke of the function
	 */
	public KeyStroke getKeyMapping(String pFunctionName) throws Exception {
		KeyStroke lKeyStroke = (KeyStroke) gKeyMappings.get(pFunctionName);
		if (lKeyStroke != null) {
			return lKeyStroke;
		}
		String lActionValue = WHStaticData.getWhKeyManager().getKeyForFunctionForAction(pFunctionName);
		StringTokenizer lStringToken = new StringTokenizer(lActionValue, ":");
		String lKeyCode = lStringToken.nextToken();
		lStringToken = new StringTokenizer(lStringToken.nextToken(), "+");
		String[] lModifiers = new String[lStringToken.countTokens()];
		int lCount = 0;
		while (lStringToken.hasMoreTokens()) {
			lModifiers[lCount++] = lStringToken.nextToken().trim();
		}
		int lMask = 0;
		if (lModifiers[0].equalsIgnoreCase("Y")) {
			lMask = lMask | KeyEvent.ALT_MASK;
		}
		if (lModifiers[1].equalsIgnoreCase("Y")) {
			lMask = lMask | KeyEvent.CTRL_MASK;
		}
		if (lModifiers[2].equalsIgnoreCase("Y")) {
			lMask = lMask | KeyEvent.SHIFT_MASK;
		}
		lKeyStroke = KeyStroke.getKeyStroke(Integer.parseInt(lKeyCode.trim()), lMask, false);
		gKeyMappings.put(pFunctionName, lKeyStroke);
		return lKeyStroke;
	}//End of method getKeyMapping

	/**
	 * Lets go of the key strokes built so far.
	 */
	public void resourceClean() throws Exception {
		gKeyMappings.clear();
	}

	/** Sets the listeners and shortcuts on every component of the container. */
	public abstract void setAllResultScreenListeners(Container pContainer) throws Exception;

	/** Registers the result screen's shortcuts on the component. */
	public abstract void registerResultScreenKeystrokes(JComponent pComponent) throws Exception;

	public abstract void displayStockedView();

	public abstract void displayFullStockedView();

	public abstract void displayPrimarySupplierView();

	public abstract void displaySelectedSupplierView();

	public abstract void displayAllProductsView();

	public abstract void displayLaborOrPartsView(String pLaborOrParts);

	public abstract void sortByDescription();

	public abstract void sortByProductLine();

	public abstract void displaySubGroupPartType();

	public abstract void displayOurPrice();

	public abstract void displayFormulaPrice();

	public abstract void displayManufacturerPrice();

	public abstract void displayProductInfo();

	public abstract void displayDiscrepancyReporting();

	public abstract void viewInventoryInfo();

	public abstract void displayFootNote();
}
