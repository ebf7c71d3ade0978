/*
 * Stand-in for the catalog server: NOT the real catalog server. Builds the fixed-width result
 * records of the results screen (V product line headers, P parts, L labor) from
 * stubs/data/results_parts.txt, results_labor.txt, part_types.txt, dcf_product_lines.txt,
 * dcf_suppliers.txt and dcf_settings.txt, in the layout the client's WHPartsData and WHLaborData
 * read, and splits them into a reply and its callbacks.
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

/**
 * Shared by the result view handlers (stocked, supplier, all product lines, labor).
 */
public class WHResultsStubRecords {

	/** Formula price codes of dcf_settings.txt: L list, J jobber, C cost (the dealer price). */
	private static final String[][] PRICE_CODES = { { "L", "WHLP" }, { "J", "WHJP" }, { "C", "WHDP" } };

	/**
	 * The rows of results_parts.txt that fit the vehicle pVID, have one of the part types pPartTypes
	 * and (when pLines is not null) one of the line codes pLines, in file order.
	 */
	public static List<String[]> parts(String pVID, String[] pPartTypes, Set<String> pLines) {
		return parts(pVID, pPartTypes, pLines, null);
	}

	/**
	 * The parts as above that also meet the chosen conditions (condition ids, each of its own
	 * question, separated by "|" as the client sends them): a part whose footnotes name an answer
	 * of its part type's question fits only when that answer was chosen (or none of the
	 * question's answers was).
	 */
	public static List<String[]> parts(String pVID, String[] pPartTypes, Set<String> pLines, Object pConditions) {
		List<String> lChosen = new ArrayList<String>();
		for (String lKey : String.valueOf(pConditions == null ? "" : pConditions).split("\\|")) {
			if (lKey.trim().length() > 0) {
				lChosen.add(lKey.trim());
			}
		}
		List<String[]> lParts = new ArrayList<String[]>();
		for (String[] lRow : WHStubData.get().table("results_parts")) {
			if (contains(pPartTypes, lRow[2]) && fits(lRow[3], pVID) && (pLines == null || pLines.contains(lRow[0]))
					&& meetsConditions(lRow, lChosen)) {
				lParts.add(lRow);
			}
		}
		return lParts;
	}

	private static boolean meetsConditions(String[] pPart, List<String> pChosen) {
		String lFootnotes = pPart.length > 14 ? pPart[14] : "";
		for (String[] lQuestion : WHStubData.get().table("lookup_questions")) {
			if (!lQuestion[1].equals(pPart[2])) {
				continue;
			}
			String lChosenText = null;
			boolean lNamed = false;
			for (String lCondition : lQuestion[3].split(",")) {
				String[] lKeyText = lCondition.split(":", 2);
				if (pChosen.contains(WHLookupQueueBusiness.conditionId(lQuestion[0], lKeyText[0]))) {
					lChosenText = lKeyText[1].trim();
				}
				lNamed |= lFootnotes.contains(lKeyText[1].trim());
			}
			if (lChosenText != null && lNamed && !lFootnotes.contains(lChosenText)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The ids of the conditions whose texts pPart's footnotes name, without their first letter as
	 * a pss record carries them, separated by "|".
	 */
	public static String namedConditions(String[] pPart) {
		StringBuilder lNamed = new StringBuilder();
		for (String[] lQuestion : WHStubData.get().table("lookup_questions")) {
			for (String lCondition : lQuestion[1].equals(pPart[2]) ? lQuestion[3].split(",") : new String[0]) {
				String[] lKeyText = lCondition.split(":", 2);
				if (pPart[14].contains(lKeyText[1].trim())) {
					lNamed.append(lNamed.length() == 0 ? "" : "|")
							.append(WHLookupQueueBusiness.conditionId(lQuestion[0], lKeyText[0]).substring(1));
				}
			}
		}
		return lNamed.toString();
	}

	/** True when the vids column ("*" or VIDs separated by ",") holds pVID. */
	public static boolean fits(String pVids, String pVID) {
		if ("*".equals(pVids)) {
			return true;
		}
		for (String lVid : pVids.split(",")) {
			if (lVid.trim().equals(pVID)) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(String[] pValues, String pValue) {
		if (pValues == null) {
			return false;
		}
		for (String lValue : pValues) {
			if (lValue != null && lValue.trim().equals(pValue)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The line codes of a "mfgs" request value: null (every line) for a count of 0 or "*",
	 * otherwise the three-character codes it concatenates.
	 */
	public static Set<String> requestedLines(String pMfgCount, String pMfgs) {
		if (pMfgs == null || "*".equals(pMfgs.trim()) || "0".equals(pMfgCount) || pMfgs.trim().length() == 0) {
			return null;
		}
		Set<String> lLines = new java.util.HashSet<String>();
		for (int i = 0; i + 3 <= pMfgs.length(); i += 3) {
			lLines.add(pMfgs.substring(i, i + 3).trim());
		}
		return lLines;
	}

	/**
	 * The rows of dcf_suppliers.txt of location pLocationId (pSupplierId null = every supplier).
	 */
	public static List<String[]> suppliers(String pLocationId, String pSupplierId) {
		List<String[]> lSuppliers = new ArrayList<String[]>();
		for (String[] lRow : WHStubData.get().table("dcf_suppliers")) {
			if (lRow[0].equals(pLocationId) && (pSupplierId == null || lRow[1].equals(pSupplierId))) {
				lSuppliers.add(lRow);
			}
		}
		return lSuppliers;
	}

	/**
	 * The DCF setting row that applies to a part type of a line in a supplier's DCF table: the
	 * part type row, else the subgroup's, else the group's, else the line's; null without any.
	 */
	public static String[] setting(String pTableName, String pLineCode, String pPartType) {
		String lSubgroup = null;
		for (String[] lRow : WHStubData.get().table("subgroup_part_types")) {
			if (lRow[1].equals(pPartType)) {
				lSubgroup = lRow[0];
				break;
			}
		}
		String lGroup = null;
		for (String[] lRow : WHStubData.get().table("subgroups")) {
			if (lRow[1].equals(lSubgroup)) {
				lGroup = lRow[0];
				break;
			}
		}
		String[][] lLevels = { { "PART_TYPE", pPartType }, { "SUBGROUP", lSubgroup }, { "GROUP", lGroup }, { "LINE", "" } };
		for (String[] lLevel : lLevels) {
			for (String[] lRow : WHStubData.get().table("dcf_settings")) {
				if (lRow[0].equals(pTableName) && lRow[2].equals(lLevel[0]) && lRow[3].equals(lLevel[1])
						&& lRow[4].equals(pLineCode)) {
					return lRow;
				}
			}
		}
		return null;
	}

	/**
	 * The part rows (of pParts) that a location's suppliers (pSuppliers, rows of dcf_suppliers)
	 * carry with a rank above 0, each with the DCF setting that applies to it.
	 */
	public static LinkedHashMap<String[], String[]> stocked(List<String[]> pParts, List<String[]> pSuppliers) {
		LinkedHashMap<String[], String[]> lStocked = new LinkedHashMap<String[], String[]>();
		for (String[] lPart : pParts) {
			for (String[] lSupplier : pSuppliers) {
				String[] lSetting = setting(lSupplier[3], lPart[0], lPart[2]);
				if (lSetting != null && !"0".equals(lSetting[6]) && lSetting[6].length() > 0) {
					lStocked.put(lPart, lSetting);
					break;
				}
			}
		}
		return lStocked;
	}

	/**
	 * The records of the parts: per product line a V header and the P records of its parts, one
	 * Vector a line. pSettings gives each part's DCF setting (its formulas); a part without one has
	 * blank formulas.
	 */
	public static List<Vector> partRecords(List<String[]> pParts, HashMap<String[], String[]> pSettings) {
		LinkedHashMap<String, Vector> lLines = new LinkedHashMap<String, Vector>();
		for (String[] lPart : pParts) {
			Vector lLine = lLines.get(lPart[0]);
			if (lLine == null) {
				lLine = new Vector();
				lLine.add("V " + pad(lPart[0], 18) + lineName(lPart[0]));
				lLines.put(lPart[0], lLine);
			}
			lLine.add(partRecord(lPart, pSettings == null ? null : pSettings.get(lPart)));
		}
		return new ArrayList<Vector>(lLines.values());
	}

	/** The name of a product line in dcf_product_lines.txt, else the code. */
	public static String lineName(String pLineCode) {
		for (String[] lRow : WHStubData.get().table("dcf_product_lines")) {
			if (lRow[1].equals(pLineCode)) {
				return lRow[2];
			}
		}
		return pLineCode;
	}

	/** The part type row of part_types.txt, or null. */
	public static String[] partType(String pPartType) {
		for (String[] lRow : WHStubData.get().table("part_types")) {
			if (lRow[0].equals(pPartType)) {
				return lRow;
			}
		}
		return null;
	}

	/**
	 * One P record: description 2-33, part number 35-54, quantity 56-58, unit 60, years 64-65 and
	 * 69-70, footnote count 72, part type 75-78, the seven prices from 154 (16 each), the footnotes
	 * (74 each), image (3), product info (500), question symbol (1), business part number (20), then
	 * the four formulas (20 each) and the user line code (3).
	 */
	public static String partRecord(String[] pPart, String[] pSetting) {
		String[] lPartType = partType(pPart[2]);
		String[] lFootNotes = pPart[14].length() == 0 ? new String[0] : pPart[14].split("~");
		StringBuilder lRecord = new StringBuilder("P ");
		lRecord.append(pad(lPartType == null ? "" : lPartType[1], 32)).append(' ');
		lRecord.append(pad(pPart[1], 20)).append(' ');
		lRecord.append(padLeft(pPart[4], 3)).append(' ');
		lRecord.append(pad(lPartType == null ? "" : lPartType[2].substring(0, 1), 1)).append("   ");
		lRecord.append(pPart[5].substring(2)).append("   ").append(pPart[6].substring(2)).append(' ');
		lRecord.append(lFootNotes.length).append("  ");
		lRecord.append(pad(pPart[2], 4));
		lRecord.append(pad("", 75));
		for (int i = 7; i <= 13; i++) {
			lRecord.append(padLeft(String.format(Locale.US, "%.2f", Double.parseDouble(pPart[i])), 16));
		}
		for (String lFootNote : lFootNotes) {
			lRecord.append("  ").append(pad(lFootNote.trim(), 71)).append(' ');
		}
		lRecord.append(pad("", 3));
		lRecord.append(pad(pPart[15], 500));
		lRecord.append(pad(pPart[16], 1));
		lRecord.append(pad(pPart[1], 20));
		for (int i = 0; i < 4; i++) {
			lRecord.append(pad(pSetting == null ? "" : formula(pSetting, 7 + i * 3), 20));
		}
		lRecord.append(pad(pSetting == null ? "" : pSetting[4], 3));
		return lRecord.toString();
	}

	/** The formula of a DCF setting whose code is at pIndex, as "WHLP*0.60"; "" when blank. */
	private static String formula(String[] pSetting, int pIndex) {
		if (pSetting.length <= pIndex + 2) {
			return "";
		}
		for (String[] lCode : PRICE_CODES) {
			if (lCode[0].equals(pSetting[pIndex])) {
				return lCode[1] + pSetting[pIndex + 1] + pSetting[pIndex + 2];
			}
		}
		return "";
	}

	/**
	 * One L record: hours 2-8, include type 16, skill level 18-19, message count 43-44, component
	 * 46-96, operation 97-147, part type 166-169, then the messages (74 each).
	 */
	public static String laborRecord(String[] pLabor) {
		String[] lMessages = pLabor[7].length() == 0 ? new String[0] : pLabor[7].split("~");
		StringBuilder lRecord = new StringBuilder("L ");
		lRecord.append(padLeft(pLabor[2], 7)).append(pad("", 7));
		lRecord.append(pad(pLabor[3], 1)).append(' ').append(pad(pLabor[4], 2)).append(pad("", 23));
		lRecord.append(padLeft(String.valueOf(lMessages.length), 2)).append(' ');
		lRecord.append(pad(pLabor[5], 51)).append(pad(pLabor[6], 51)).append(pad("", 18));
		lRecord.append(pad(pLabor[0], 4)).append(' ');
		for (String lMessage : lMessages) {
			lRecord.append(pad(lMessage.trim(), 71)).append(pad("", 3));
		}
		return lRecord.toString();
	}

	/**
	 * The reply to a fetch whose records come in blocks: with pCallback every block after the
	 * first is a callback {outputData, callbackAvailable}; otherwise all blocks are in the reply.
	 */
	public static HashMap reply(List<Vector> pBlocks, boolean pCallback) {
		HashMap lReply = new HashMap();
		Vector lFirst = new Vector();
		if (!pCallback) {
			for (Vector lBlock : pBlocks) {
				lFirst.addAll(lBlock);
			}
			lReply.put("outputData", lFirst);
			lReply.put("callbackAvailable", "false");
			return lReply;
		}
		if (pBlocks.size() > 0) {
			lFirst.addAll(pBlocks.get(0));
		}
		lReply.put("outputData", lFirst);
		lReply.put("callbackAvailable", String.valueOf(pBlocks.size() > 1));
		List lCallbacks = new ArrayList();
		for (int i = 1; i < pBlocks.size(); i++) {
			HashMap lCallback = new HashMap();
			lCallback.put("outputData", pBlocks.get(i));
			lCallback.put("callbackAvailable", String.valueOf(i < pBlocks.size() - 1));
			lCallbacks.add(lCallback);
		}
		lReply.put("callbacks", lCallbacks);
		return lReply;
	}

	public static String pad(String pText, int pLength) {
		String lText = pText == null ? "" : pText;
		if (lText.length() >= pLength) {
			return lText.substring(0, pLength);
		}
		StringBuilder lPadded = new StringBuilder(lText);
		while (lPadded.length() < pLength) {
			lPadded.append(' ');
		}
		return lPadded.toString();
	}

	public static String padLeft(String pText, int pLength) {
		String lText = pText == null ? "" : pText;
		StringBuilder lPadded = new StringBuilder();
		while (lPadded.length() + lText.length() < pLength) {
			lPadded.append(' ');
		}
		return lPadded.append(lText).toString();
	}
}
