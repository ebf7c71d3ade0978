/*
 * Stand-in for the point-of-sale system (POS): NOT the real POS. Answers the client's XML-RPC
 * calls from the stock and price table stubs/data/pos_stock.txt.
 */
package org.wh.stub.pos;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.wh.stub.server.WHStubData;

/**
 * The XML-RPC handler "BusinessSystem" of the stand-in POS. XML-RPC carries no null, so every
 * missing value is sent as "".
 */
public class BusinessSystem {

	/** The kinds of sell lines in a sellLineAcceptor request, in the order they are answered. */
	private static final String[] SELL_LINE_KINDS = { "parts", "labor", "service", "information", "exit" };

	/** The running total of each open ticket: by POS_ID, else by the client's SESSION_ID. */
	private final Hashtable gTicketTotals = new Hashtable();

	public Boolean isPOSServerAvailable(String pLocationId) {
		return Boolean.TRUE;
	}

	/** The client's "JX is up" notice; XML-RPC 2 cannot return void. */
	public Boolean catalogIsAvailable() {
		System.out.println("Stand-in POS: catalogIsAvailable received");
		return Boolean.TRUE;
	}

	/**
	 * Answers each sell line with SELL_LINE_NUMBER, ERROR_CODE and MESSAGE. A line of a POS ticket
	 * that sellline_pos_tickets.txt marks closed ends the session (ERROR_CODE "2"). A parts line fails
	 * (ERROR_CODE "1") when its part is not in the stock table or its quantity is more than the
	 * local stock; every other line is accepted. The first answer also carries CURRENT_TOTAL, the
	 * ticket's total so far: quantity times sell price plus core of the accepted parts lines of all
	 * its requests, until its exit line closes it; a request without lines gets that first answer
	 * alone.
	 */
	public Vector sellLineAcceptor(Hashtable pRequest) {
		Vector lReply = new Vector();
		double lTotal = 0;
		for (int k = 0; k < SELL_LINE_KINDS.length; k++) {
			Object lLines = pRequest.get(SELL_LINE_KINDS[k]);
			if (!(lLines instanceof Vector)) {
				continue;
			}
			for (int i = 0; i < ((Vector) lLines).size(); i++) {
				Hashtable lLine = (Hashtable) ((Vector) lLines).get(i);
				String lTicket = text(lLine.get("POS_ID")).length() > 0 ? text(lLine.get("POS_ID")) : text(lLine.get("SESSION_ID"));
				Hashtable lAnswer = new Hashtable();
				lAnswer.put("SELL_LINE_NUMBER", text(lLine.get("SELL_LINE_NUMBER")));
				lAnswer.put("ERROR_CODE", "0");
				if ("exit".equals(SELL_LINE_KINDS[k])) {
					lAnswer.put("MESSAGE", "Session ended.");
					gTicketTotals.remove(lTicket);
				} else if (isClosedTicket(text(lLine.get("POS_ID")))) {
					lAnswer.put("ERROR_CODE", "2");
					lAnswer.put("MESSAGE", "Ticket " + text(lLine.get("POS_ID")) + " is closed.");
				} else if ("parts".equalsIgnoreCase(text(lLine.get("SELL_LINE_TYPE")))) {
					String lLineCode = text(lLine.get("LINE_CODE"));
					String lPartNumber = text(lLine.get("PART_NUMBER"));
					String[] lStock = findStock(lLineCode, lPartNumber);
					String lQtyText = text(lLine.get("QTY_REQ"));
					double lQty = lQtyText.length() == 0 ? 1 : number(lQtyText, -1);
					if (lStock == null) {
						lAnswer.put("ERROR_CODE", "1");
						lAnswer.put("MESSAGE", lLineCode + " " + lPartNumber + " is not stocked.");
					} else if (lQty <= 0 || lQty > number(lStock[3], 0)) {
						lAnswer.put("ERROR_CODE", "1");
						lAnswer.put("MESSAGE", "Only " + lStock[3] + " of " + lLineCode + " " + lPartNumber + " on hand.");
					} else {
						double lSell = number(text(lLine.get("SELL")).replaceAll(",", ""), number(lStock[5], 0));
						double lCore = number(text(lLine.get("CORE")).replaceAll(",", ""), 0);
						gTicketTotals.put(lTicket, Double.valueOf(ticketTotal(lTicket) + lQty * (lSell + lCore)));
						lAnswer.put("MESSAGE", lLineCode + " " + lPartNumber + " accepted.");
					}
				} else {
					lAnswer.put("MESSAGE", "Accepted.");
				}
				lReply.add(lAnswer);
				lTotal = ticketTotal(lTicket);
			}
		}
		if (lReply.isEmpty()) {
			// A request with no lines (a new session with an empty cart) is answered with the total.
			Hashtable lAnswer = new Hashtable();
			lAnswer.put("SELL_LINE_NUMBER", "0");
			lAnswer.put("ERROR_CODE", "0");
			lAnswer.put("MESSAGE", "No sell lines.");
			lReply.add(lAnswer);
		}
		((Hashtable) lReply.get(0)).put("CURRENT_TOTAL", String.format(Locale.US, "%.2f", lTotal));
		return lReply;
	}

	/**
	 * Answers each requested part with one table {ERROR_CODE, MESSAGE, "LINE~PART": Vector of
	 * details}: the part itself (TYPE_OF_PART "-") and the parts results_pos_relations.txt
	 * answers with it (supercede, alternate, related), each with its stock and prices. A part
	 * that has an alternate carries ALTERNATE_FLAG "Y". A part the store does not stock is answered
	 * with ERROR_CODE "1".
	 */
	public Vector stockCheck(Vector pParts) {
		Vector lReply = new Vector();
		for (int i = 0; i < pParts.size(); i++) {
			Hashtable lPart = (Hashtable) pParts.get(i);
			String lLineCode = text(lPart.get("LINE_CODE"));
			String lPartNumber = text(lPart.get("PART_NUMBER"));
			Vector lDetails = new Vector();
			List<String[]> lRelations = WHStubData.get().table("results_pos_relations");
			String lAlternateFlag = "N";
			for (int j = 0; j < lRelations.size(); j++) {
				String[] lRelation = lRelations.get(j);
				if (lRelation[0].equalsIgnoreCase(lLineCode) && lRelation[1].equalsIgnoreCase(lPartNumber)
						&& "alternate".equals(lRelation[2])) {
					lAlternateFlag = "Y";
				}
			}
			lDetails.add(detail(lPart, lLineCode, lPartNumber, "-", lAlternateFlag));
			for (int j = 0; j < lRelations.size(); j++) {
				String[] lRelation = lRelations.get(j);
				if (lRelation[0].equalsIgnoreCase(lLineCode) && lRelation[1].equalsIgnoreCase(lPartNumber)) {
					lDetails.add(detail(lPart, lRelation[3], lRelation[4], lRelation[2], "N"));
				}
			}
			Hashtable lAnswer = new Hashtable();
			boolean lStocked = findStock(lLineCode, lPartNumber) != null;
			lAnswer.put("ERROR_CODE", lStocked ? "0" : "1");
			lAnswer.put("MESSAGE", lStocked ? "" : lLineCode + " " + lPartNumber + " is not stocked.");
			lAnswer.put(lLineCode + "~" + lPartNumber, lDetails);
			lReply.add(lAnswer);
		}
		return lReply;
	}

	/** The stock and prices of one part answered for the requested pPart. */
	private static Hashtable detail(Hashtable pPart, String pLineCode, String pPartNumber, String pTypeOfPart,
			String pAlternateFlag) {
		String[] lStock = findStock(pLineCode, pPartNumber);
		Hashtable lAnswer = new Hashtable();
		lAnswer.put("PART_NUMBER", pPartNumber);
		lAnswer.put("LINE_NUMBER", text(pPart.get("LINE_NUMBER")));
		lAnswer.put("LINE_CODE", pLineCode);
		lAnswer.put("QUANTITY_REQUIRED", text(pPart.get("QUANTITY_REQUIRED")));
		lAnswer.put("PART_DESCRIPTION", lStock == null ? "" : lStock[2]);
		lAnswer.put("LOCAL_BRANCH_ON_HAND", lStock == null ? "0" : lStock[3]);
		lAnswer.put("ALL_BRANCHES_ON_HAND", lStock == null ? "0" : lStock[4]);
		lAnswer.put("SELL_PRICE", lStock == null ? "" : lStock[5]);
		lAnswer.put("CORE_PRICE", lStock == null ? "" : lStock[6]);
		lAnswer.put("TYPE_OF_PART", pTypeOfPart);
		lAnswer.put("ALTERNATE_FLAG", pAlternateFlag);
		lAnswer.put("PART_DETAIL", lStock == null ? "" : lStock[7]);
		lAnswer.put("PARTS_COMMENT", lStock == null ? "" : lStock[8]);
		lAnswer.put("PART_DETAIL2", lStock == null ? "" : lStock[9]);
		for (int lField = 1; lField <= 5; lField++) {
			lAnswer.put("FIELD" + lField, lStock == null ? "" : lStock[9 + lField]);
		}
		lAnswer.put("POS_PART_DATA", lStock == null ? "" : lStock[0] + "-" + lStock[1]);
		return lAnswer;
	}

	private double ticketTotal(String pTicket) {
		return gTicketTotals.containsKey(pTicket) ? ((Double) gTicketTotals.get(pTicket)).doubleValue() : 0;
	}

	/** True when sellline_pos_tickets.txt marks the POS ticket pPosId closed. */
	private static boolean isClosedTicket(String pPosId) {
		List<String[]> lRows = WHStubData.get().table("sellline_pos_tickets");
		for (int i = 0; i < lRows.size(); i++) {
			if (lRows.get(i)[0].equals(pPosId) && "closed".equalsIgnoreCase(lRows.get(i)[1])) {
				return true;
			}
		}
		return false;
	}

	/** The row of pos_stock.txt for a line code and part number (case ignored), or null. */
	private static String[] findStock(String pLineCode, String pPartNumber) {
		List<String[]> lRows = WHStubData.get().table("pos_stock");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			if (lRow[0].equalsIgnoreCase(pLineCode) && lRow[1].equalsIgnoreCase(pPartNumber)) {
				return lRow;
			}
		}
		return null;
	}

	private static String text(Object pValue) {
		return pValue == null ? "" : pValue.toString().trim();
	}

	private static double number(String pText, double pDefault) {
		try {
			return Double.parseDouble(pText.trim());
		} catch (Exception pException) {
			return pDefault;
		}
	}
}
