package org.wh.client.environment.frontend;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Vector;

import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.applicationstate.WHPOSCustomerInfo;
import org.wh.common.dto.WHLocationInfoDTO;

/**
 * The front end's globals. It shares the statics of WHApplicationGlobal and adds what only the
 * front end uses: the shopping cart, the UI event state, the POS customer and the licence.
 */
public class WHGlobal extends WHApplicationGlobal {

	/** Mouse operations on a list cell, as the list's mouse listener records them. */
	public static final String UNSELECTED = "UNSELECTED";
	public static final String SINGLE_CLICKED = "SINGLE_CLICKED";
	public static final String DOUBLE_CLICKED = "DOUBLE_CLICKED";

	/** Key operation: Enter pressed twice on the same list cell. */
	public static final String DOUBLE_ENTER_PRESSED = "DOUBLE_ENTER_PRESSED";

	/** The sell lines (sell data structures) not yet sent to the POS. */
	public static Vector gShoppingCart = new Vector();

	/** The text the sell-line combo shows for each element of gShoppingCart, in the same order. */
	public static Vector gShoppingCartDisplayString = new Vector();

	/** The total sell price of the transaction as the POS last reported it. */
	public static String gTotalSellPrice = "0.0";

	/** The button whose action runs after the next screen navigation: "", SERVICE_INTERVAL, WIRING_DIAGRAM, TSB. */
	public static String btnClickEventCatch = "";

	/** Name of the URL parameter that carries the account number to the wiring and TSB site. */
	public static String gParameterName = "accno";

	/** Selection and focus colours of the result grids. */
	public static Color gselBgColor = new Color(49, 106, 197);
	public static Color gselFgColor = Color.WHITE;
	public static Color gfoBgColor = new Color(255, 255, 204);
	public static Color gfocFgColor = Color.BLACK;

	/** The customer of the POS request being served; null while the POS has sent none. */
	private static WHPOSCustomerInfo gPosCustomerInfo = null;

	private static boolean gWindowClosingCalls = false;

	private static boolean gInvoiceBtnClick = false;

	private static MouseEvent gCurrentMouseEvent = null;

	private static MouseListener gCurrentAbstractFrontEndMouseListener = null;

	private static MouseListener gCurrentAbstractPopupFrontEndMouseListener = null;

	private static String gCurrentMouseOperation = UNSELECTED;

	private static boolean gIsSingleClick = false;

	private static String gCurrentKeyOperation = "";

	/** Adds a sell line (parts, labor, information or service interval) to the shopping cart. */
	public static void addElementToShoppingCart(Object pSellLine) {
		gShoppingCart.add(pSellLine);
	}

	/** Marks a UI action as running: a POS request waits until it ends. */
	public static void setJavaUIProcess() {
		setEventDispatchThreadAlive(true);
	}

	/** Marks the running UI action as ended. */
	public static void resetJavaUIProcess() {
		setEventDispatchThreadAlive(false);
	}

	public static boolean isWindowClosingCalls() {
		return gWindowClosingCalls;
	}

	public static void setWindowClosingCalls(boolean pWindowClosingCalls) {
		gWindowClosingCalls = pWindowClosingCalls;
	}

	public static boolean isInvoiceBtnClick() {
		return gInvoiceBtnClick;
	}

	public static void setInvoiceBtnClick(boolean pInvoiceBtnClick) {
		gInvoiceBtnClick = pInvoiceBtnClick;
	}

	/** The customer of the POS session that called the catalog. */
	public static WHPOSCustomerInfo getPosCustomerInfo() {
		return gPosCustomerInfo;
	}

	/** Keeps the customer of the POS request being served. */
	public static void setPosCustomerInfo(WHPOSCustomerInfo pPosCustomerInfo) {
		gPosCustomerInfo = pPosCustomerInfo;
	}

	/**
	 * Whether the location's licence grants the module: the server sends the licensed modules with
	 * the location, and a module it does not list is not licensed.
	 */
	public static boolean isLicensed(String pModule) {
		if (WHStaticData.getWHLocationManager() == null) {
			return false;
		}
		WHLocationInfoDTO lLocationInfo = WHStaticData.getWHLocationManager().getLocationInfo();
		return lLocationInfo != null && lLocationInfo.getLicensedModules() != null
				&& lLocationInfo.getLicensedModules().contains(pModule);
	}

	/** The account number the catalog server (PSS) holds for this location; "" when not loaded. */
	public static String getAccnoFromPss() {
		if (WHStaticData.getWHLocationManager() == null
				|| WHStaticData.getWHLocationManager().getLocationInfo() == null) {
			return "";
		}
		String lAccount = WHStaticData.getWHLocationManager().getLocationInfo().getAccount_number();
		return lAccount == null ? "" : lAccount;
	}

	/** The first year of the vehicle cache; "0" while the cache is empty. */
	public static String getFromYear() {
		int[] lRange = getYearRange();
		return String.valueOf(lRange[0]);
	}

	/** The last year of the vehicle cache; "0" while the cache is empty. */
	public static String getToYear() {
		int[] lRange = getYearRange();
		return String.valueOf(lRange[1]);
	}

	/** The lowest and highest numeric year among the keys of the vehicle cache. */
	private static int[] getYearRange() {
		int[] lRange = new int[] { Integer.MAX_VALUE, Integer.MIN_VALUE };
		if (WHClientCache.getVechileCache() != null) {
			Iterator lYears = WHClientCache.getVechileCache().keySet().iterator();
			while (lYears.hasNext()) {
				String lYear = String.valueOf(lYears.next()).trim();
				if (lYear.matches("\\d+")) {
					int lValue = Integer.parseInt(lYear);
					lRange[0] = Math.min(lRange[0], lValue);
					lRange[1] = Math.max(lRange[1], lValue);
				}
			}
		}
		if (lRange[0] > lRange[1]) {
			return new int[] { 0, 0 };
		}
		return lRange;
	}

	/** The last mouse event on a front-end list; null clears it. */
	public static void setCurrentMouseEvent(MouseEvent pMouseEvent) {
		gCurrentMouseEvent = pMouseEvent;
	}

	/** The front-end mouse listener that handles the current mouse event; null clears it. */
	public static void setCurrentAbstractFrontEndMouseListener(MouseListener pListener) {
		gCurrentAbstractFrontEndMouseListener = pListener;
	}

	/** The popup's mouse listener that handles the current mouse event; null clears it. */
	public static void setCurrentAbstractPopupFrontEndMouseListener(MouseListener pListener) {
		gCurrentAbstractPopupFrontEndMouseListener = pListener;
	}

	/** UNSELECTED, SINGLE_CLICKED or DOUBLE_CLICKED: what the last click on a list cell did. */
	public static String getCurrentMouseOperation() {
		return gCurrentMouseOperation;
	}

	public static void setCurrentMouseOperation(String pOperation) {
		gCurrentMouseOperation = pOperation;
	}

	/** Whether the last click on a list was a single click. */
	public static boolean getIsSingleClick() {
		return gIsSingleClick;
	}

	public static void setIsSingleClick(boolean pIsSingleClick) {
		gIsSingleClick = pIsSingleClick;
	}

	/** DOUBLE_ENTER_PRESSED after a second Enter on the same list cell, "" otherwise. */
	public static String getCurrentKeyOperation() {
		return gCurrentKeyOperation;
	}

	public static void setCurrentKeyOperation(String pOperation) {
		gCurrentKeyOperation = pOperation == null ? "" : pOperation;
	}
}
