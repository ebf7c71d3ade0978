package org.wh.common.util;

import java.text.DecimalFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Static helpers shared by the client: null and equality tests, string conversion and number
 * formatting.
 */
public class WHUtility {

	private WHUtility() {
	}

	/**
	 * Null, an empty collection or map (the results screen takes an empty fetch as no data), or a
	 * value whose text is empty or blank.
	 */
	public static boolean isNull(Object pObject) {
		return pObject == null || pObject instanceof java.util.Collection && ((java.util.Collection) pObject).isEmpty()
				|| pObject instanceof java.util.Map && ((java.util.Map) pObject).isEmpty()
				|| pObject.toString().trim().length() == 0;
	}

	public static boolean isNotNull(Object pObject) {
		return !isNull(pObject);
	}

	/** Equal when both are null, or when their texts are equal. */
	public static boolean isEqual(Object pFirst, Object pSecond) {
		if (pFirst == null || pSecond == null) {
			return pFirst == pSecond;
		}
		return pFirst.toString().equals(pSecond.toString());
	}

	public static boolean isNotEqual(Object pFirst, Object pSecond) {
		return !isEqual(pFirst, pSecond);
	}

	public static String getEmptyIfNull(Object pObject) {
		return pObject == null ? "" : pObject.toString();
	}

	public static String convertIfNull(Object pObject, String pDefault) {
		return isNull(pObject) ? pDefault : pObject.toString();
	}

	public static String[] convertNullToEmpty(String[] pValues) {
		if (pValues != null) {
			for (int i = 0; i < pValues.length; i++) {
				pValues[i] = getEmptyIfNull(pValues[i]);
			}
		}
		return pValues;
	}

	/** Keeps letters and digits only. */
	public static String convertToAlphaNumeric(String pValue) {
		return pValue == null ? null : pValue.replaceAll("[^A-Za-z0-9]", "");
	}

	/** Splits pValue at pSeparator; with pTrim each piece is trimmed and blank pieces are left out. */
	public static Vector convertStringToVector(String pValue, boolean pTrim, String pSeparator) {
		Vector lVector = new Vector();
		if (pValue != null) {
			StringTokenizer lTokenizer = new StringTokenizer(pValue, pSeparator);
			while (lTokenizer.hasMoreTokens()) {
				String lToken = lTokenizer.nextToken();
				if (pTrim) {
					lToken = lToken.trim();
					if (lToken.length() == 0) {
						continue;
					}
				}
				lVector.add(lToken);
			}
		}
		return lVector;
	}

	/** Escapes quotes and backslashes so the text can stand inside a quoted literal. */
	public static String replaceAllQuotesAndBackslash(String pValue) {
		if (pValue == null) {
			return null;
		}
		return pValue.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
	}

	/** The item a combo box shows for pItem. */
	public static Object makeObj(String pItem) {
		return pItem;
	}

	/** Digits only, with at most one decimal point and an optional leading minus sign. */
	public static boolean isNumeric(String pValue) {
		return pValue != null && pValue.trim().matches("-?(\\d+\\.?\\d*|\\.\\d+)");
	}

	public static boolean isAlpha(String pValue) {
		return pValue != null && pValue.matches("[A-Za-z]+");
	}

	public static boolean isWildCardUsed(String pValue) {
		return pValue != null && (pValue.indexOf('*') != -1 || pValue.indexOf('?') != -1);
	}

	/** True when each character of pText is a letter, a digit, a space or one of pAllowed. */
	public static boolean validateTransformCode(String pAllowed, String pText) {
		for (int i = 0; i < pText.length(); i++) {
			char lChar = pText.charAt(i);
			if (!Character.isLetterOrDigit(lChar) && lChar != ' '
					&& (pAllowed == null || pAllowed.indexOf(lChar) == -1)) {
				return false;
			}
		}
		return true;
	}

	public static int toInt(String pValue) {
		return Integer.parseInt(pValue.trim());
	}

	public static String getThousandSeparatedValue(long pValue) {
		return new DecimalFormat("#,##0").format(pValue);
	}

	public static String formatPrice(String pPattern, double pValue) {
		return new DecimalFormat(pPattern).format(pValue);
	}

	/** Two decimals, no grouping; a value that is not a number comes back unchanged. */
	public static String formattingDecimalNumber(String pValue) {
		if (!isNumeric(pValue)) {
			return pValue;
		}
		return new DecimalFormat("0.00").format(Double.parseDouble(pValue.trim()));
	}
}
