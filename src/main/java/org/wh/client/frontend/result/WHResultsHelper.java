package org.wh.client.frontend.result;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.common.util.WHUtility;

/**
 * Helpers of the result screens: builds the grid rows from the result records, evaluates the
 * formula prices of a part record, works out shop fee and taxes of the sell line total, and moves
 * the focus along a sell line.
 * <p>
 * Formula prices: a parts record of a sticker view ends with a trailer of four formula fields of
 * FORMULA_LENGTH characters each (cost, price 1, price 2, price 3) and the 3-character user line
 * code. A formula field is a 4-character price code (WHCC core cost, WHCS core sell, WHJP jobber,
 * WHSD stocked dealer, WHDP dealer, WHUP user, WHLP list), a 1-character operator (+ - * /) and
 * the value, for example "WHJP*1.25". A blank field means no formula.
 */
public class WHResultsHelper {

	/** Length of one formula field of the record trailer. */
	public static final int FORMULA_LENGTH = 20;

	/** Length of the user line code that closes the record trailer. */
	public static final int USER_LINE_CODE_LENGTH = 3;

	/** Number of formula fields in the record trailer. */
	public static final int FORMULA_COUNT = 4;

	/** Grid rows built by the last generateGuiStructure call. */
	private Vector gGuiStructure;

	/**
	 * Builds one grid row per result record, in the order given. Every cell spans one column.
	 * Labor records are numbered on from pItemNo, so labor shown beside parts continues the parts
	 * numbering. A parts record with superseding or alternate parts carries them as messages
	 * shown under its part number.
	 * @param pData result records (WHDataStructure)
	 * @param pVariableNames variable names of the grid columns
	 * @param pItemNo first item number of labor records
	 * @param pWHResultState result state the records belong to
	 * @return Vector of WHGUIDataStructure, null for null data
	 */
	public Vector generateGuiStructure(Vector pData, String[] pVariableNames, int pItemNo,
			WHResultState pWHResultState) throws Exception {
		if (pData == null) {
			return null;
		}
		int lItemNo = pItemNo;
		int lColumnCount = pVariableNames == null ? 0 : pVariableNames.length;
		gGuiStructure = new Vector();
		for (int lIndex = 0; lIndex < pData.size(); lIndex++) {
			Object lRecord = pData.get(lIndex);
			if (!(lRecord instanceof WHDataStructure)) {
				continue;
			}
			WHGUIDataStructure lWHGUIDataStructure = new WHGUIDataStructure();
			lWHGUIDataStructure.setOriginalObject(lRecord);
			lWHGUIDataStructure.setType(((WHDataStructure) lRecord).getType());
			Vector lCellInfo = new Vector();
			for (int lColumn = 0; lColumn < lColumnCount; lColumn++) {
				lCellInfo.add(new WHCellInfo());
			}
			lWHGUIDataStructure.setCellInfo(lCellInfo);
			if (lRecord instanceof WHLaborDataStructure) {
				((WHLaborDataStructure) lRecord).setItemNo(lItemNo++);
			} else if (lRecord instanceof WHPartsDataStructure) {
				WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) lRecord;
				lWHGUIDataStructure.setSupersedeMessage(getPartsMessage("Superseded by: ",
						lWHPartsDataStructure.getSupercedeParts()));
				lWHGUIDataStructure.setAlternateMessage(getPartsMessage("Alternates: ",
						lWHPartsDataStructure.getAlternateParts()));
			}
			gGuiStructure.add(lWHGUIDataStructure);
		}
		WHClientEnvProperties.getClientLogger().writeDebug(getClass().getName(),
				"Generated " + gGuiStructure.size() + " rows for view "
						+ (pWHResultState == null ? "" : pWHResultState.getCurrentView()));
		return gGuiStructure;
	}

	/**
	 * Joins "line code part number" of the given parts after the prefix, separated by ", ". Null
	 * when there are none.
	 */
	private String getPartsMessage(String pPrefix, Vector pParts) {
		if (pParts == null || pParts.size() == 0) {
			return null;
		}
		StringBuffer lMessage = new StringBuffer(pPrefix);
		for (int lIndex = 0; lIndex < pParts.size(); lIndex++) {
			WHPartsDataStructure lPart = (WHPartsDataStructure) pParts.get(lIndex);
			if (lIndex > 0) {
				lMessage.append(", ");
			}
			lMessage.append(WHUtility.getEmptyIfNull(lPart.getLineCode()).trim()).append(" ")
					.append(WHUtility.getEmptyIfNull(lPart.getPartNumber()).trim());
		}
		return lMessage.toString();
	}

	/**
	 * Releases the rows built by this helper.
	 */
	public void resourceClean() {
		if (gGuiStructure != null) {
			gGuiStructure.clear();
			gGuiStructure = null;
		}
	}

	/**
	 * Returns the four formula fields of the record trailer (null for a blank field), or null when
	 * the record is too short to hold the trailer.
	 */
	public static String[] getAllFormulas(String pRecord) {
		int lTrailerLength = FORMULA_COUNT * FORMULA_LENGTH + USER_LINE_CODE_LENGTH;
		if (pRecord == null || pRecord.length() < lTrailerLength) {
			return null;
		}
		int lStart = pRecord.length() - lTrailerLength;
		String[] lFormulas = new String[FORMULA_COUNT];
		for (int lIndex = 0; lIndex < FORMULA_COUNT; lIndex++) {
			String lFormula = pRecord.substring(lStart + lIndex * FORMULA_LENGTH,
					lStart + (lIndex + 1) * FORMULA_LENGTH).trim();
			lFormulas[lIndex] = lFormula.length() == 0 ? null : lFormula;
		}
		return lFormulas;
	}

	/**
	 * Splits a formula such as "WHJP*1.25" into {price code, operator, value}.
	 */
	public static String[] getFormulaParts(String pFormula) {
		String lFormula = pFormula.trim();
		return new String[] { lFormula.substring(0, 4), lFormula.substring(4, 5), lFormula.substring(5).trim() };
	}

	/**
	 * Returns the user line code that closes the record trailer, null when the record is too
	 * short or the code is blank.
	 */
	public static String getUserLineCode(String pRecord) {
		if (pRecord == null || pRecord.length() < FORMULA_COUNT * FORMULA_LENGTH + USER_LINE_CODE_LENGTH) {
			return null;
		}
		String lUserLineCode = pRecord.substring(pRecord.length() - USER_LINE_CODE_LENGTH);
		return WHUtility.isNull(lUserLineCode) ? null : lUserLineCode;
	}

	/**
	 * Applies the operator and value to the price of the record that the price code names. For
	 * example WHJP, "*" and "1.25" on a jobber price of 8 give 10. An unknown code or operator, or
	 * a value that is not a number, gives 0.
	 */
	public static float calculatePrice(String pPriceCode, String pOperator, String pValue,
			WHPartsDataStructure pWHPartsDataStructure) {
		float lBasePrice;
		String lPriceCode = WHUtility.getEmptyIfNull(pPriceCode).trim().toUpperCase();
		if ("WHCC".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhCoreCostPrice();
		} else if ("WHCS".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhCoreSellPrice();
		} else if ("WHJP".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhJobberPrice();
		} else if ("WHSD".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhStockedDealerPrice();
		} else if ("WHDP".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhDealerPrice();
		} else if ("WHUP".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhUserPrice();
		} else if ("WHLP".equals(lPriceCode)) {
			lBasePrice = pWHPartsDataStructure.getWhListPrice();
		} else {
			return 0;
		}
		float lValue;
		try {
			lValue = Float.parseFloat(pValue.trim());
		} catch (NumberFormatException pException) {
			return 0;
		}
		String lOperator = WHUtility.getEmptyIfNull(pOperator).trim();
		if ("+".equals(lOperator)) {
			return lBasePrice + lValue;
		} else if ("-".equals(lOperator)) {
			return lBasePrice - lValue;
		} else if ("*".equals(lOperator)) {
			return lBasePrice * lValue;
		} else if ("/".equals(lOperator) && lValue != 0) {
			return lBasePrice / lValue;
		}
		return 0;
	}

	/**
	 * Shop fee of a sell line total: when "CALCULATE SHOP FEE" is Y, the "SHOP FEE" percentage of
	 * the total; otherwise 0.
	 */
	public static double getShopFee(double pShopTotal) throws Exception {
		String lCalculate = new WHAppConfigurationManager().getParameterValue("CALCULATE SHOP FEE");
		if (!"Y".equalsIgnoreCase(WHUtility.getEmptyIfNull(lCalculate).trim())) {
			return 0;
		}
		return pShopTotal * getRate("SHOP FEE") / 100;
	}

	/**
	 * The amount with the tax of the named rate parameter ("PARTS TAX RATE", "LABOR TAX RATE")
	 * added; the rate is a percentage.
	 */
	public static double getAmountWithTax(double pAmount, String pTaxRateName) throws Exception {
		return pAmount + pAmount * getRate(pTaxRateName) / 100;
	}

	/**
	 * Numeric value of a configuration parameter, 0 when unset or not a number.
	 */
	private static double getRate(String pParameterName) throws Exception {
		String lRate = new WHAppConfigurationManager().getParameterValue(pParameterName);
		try {
			return WHUtility.isNull(lRate) ? 0 : Double.parseDouble(lRate.trim());
		} catch (NumberFormatException pException) {
			return 0;
		}
	}

	/**
	 * Moves the focus to the component that follows pSource in the sell line's navigation map,
	 * skipping disabled or hidden components.
	 */
	public static void doNavigate(HashMap pComponentsMap, JComponent pSource) {
		Object lNext = pComponentsMap.get(pSource);
		for (int lStep = 0; lNext != null && lStep < pComponentsMap.size(); lStep++) {
			if (isFocusable(lNext)) {
				((Component) lNext).requestFocusInWindow();
				return;
			}
			lNext = pComponentsMap.get(lNext);
		}
	}

	/**
	 * Moves the focus to the component that precedes pSource in the sell line's navigation map,
	 * skipping disabled or hidden components.
	 */
	public static void doShiftNavigate(HashMap pComponentsMap, JComponent pSource) {
		Object lPrevious = getPrevious(pComponentsMap, pSource);
		for (int lStep = 0; lPrevious != null && lStep < pComponentsMap.size(); lStep++) {
			if (isFocusable(lPrevious)) {
				((Component) lPrevious).requestFocusInWindow();
				return;
			}
			lPrevious = getPrevious(pComponentsMap, lPrevious);
		}
	}

	/** The key whose next component is pComponent. */
	private static Object getPrevious(HashMap pComponentsMap, Object pComponent) {
		Iterator lIterator = pComponentsMap.keySet().iterator();
		while (lIterator.hasNext()) {
			Object lKey = lIterator.next();
			if (pComponentsMap.get(lKey) == pComponent) {
				return lKey;
			}
		}
		return null;
	}

	/** Enabled and on screen (the service line shows Print only without a POS). */
	private static boolean isFocusable(Object pComponent) {
		return pComponent instanceof Component && ((Component) pComponent).isEnabled()
				&& ((Component) pComponent).isShowing();
	}
}
