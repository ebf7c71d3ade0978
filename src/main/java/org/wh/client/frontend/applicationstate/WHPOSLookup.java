/*
 * Holds the part types and fetched questions of a POS lookup, with eight flags recording, for each
 * of four fetch types and for part type or subgroup level, whether questions were fetched. The
 * constructor marks the lookup as POS with parts result data on WHLookup and creates an empty
 * question map; part types and title stay null until their setters run.
 * checkQuestionsForViewFetched, setQuestionsFetchedType and resetQuestionsFetchedType share one
 * dispatch. The fetch type picks one of the WHLookupQueue constants STOCKED_DATA,
 * PRIMARY_SUPPLIER_DATA, SELECTED_SUPPLIER_DATA or ALL_LINES_DATA, and pPartType picks part type
 * level when true or subgroup level when false. A null or unmatched fetch type reads false and
 * changes nothing.
 */
package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

import org.wh.common.util.WHUtility;

/**
 * Lookup sent by the POS (lookup type "pos"): a titled list of part types (WHPartType) with the
 * questions fetched for them, keyed by id, and "questions fetched" flags for each fetch type at
 * part type and at subgroup level, as on WHGroupLookup.
 */
public class WHPOSLookup extends WHLookup {

	/** Title the POS gave the lookup. */
	private String title;

	/** Part types of the lookup, WHPartType each. */
	private Vector partTypes;

	/**
	 * Question id to WHQuestion; putting an id that is already present replaces the earlier
	 * question, so each id holds at most one question.
	 */
	private HashMap questions;

	/**
	 * Stays "undefined" until setSearchType; no method of this class reads it.
	 */
	private String searchType = "undefined";

	/**
	 * Part type level flags, one per fetch type, all false on a new lookup.
	 */
	private boolean isStockedQuestionsFetched = false;

	private boolean isPrimarySupplierQuestionsFetched = false;

	private boolean isSelectedSupplierQuestionsFetched = false;

	private boolean isAllLinesQuestionsFetched = false;

	/**
	 * Subgroup level flags, reached when pPartType is false.
	 */
	private boolean isSubgroupStockedQuestionsFetched = false;

	private boolean isSubgroupPrimarySupplierQuestionsFetched = false;

	private boolean isSubgroupSelectedSupplierQuestionsFetched = false;

	private boolean isSubgroupAllLinesQuestionsFetched = false;

	public WHPOSLookup() throws Exception {
		super.setLookupType(WHLookup.POS);
		super.setTypeOfResultData(WHLookup.PARTS_DATA);
		// Created here and never replaced, so the question methods never meet a null map.
		questions = new HashMap();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String pTitle) {
		title = pTitle;
	}

	public Vector getPartTypes() {
		return partTypes;
	}

	public void setPartTypes(Vector pPartTypes) {
		partTypes = pPartTypes;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String pSearchType) {
		searchType = pSearchType;
	}

	/**
	 * Adding the same id twice keeps only the last question.
	 */
	public void addQuestions(String pQid, WHQuestion pQuestionObject) {
		questions.put(pQid, pQuestionObject);
	}

	/**
	 * Returns a new array each call, in no fixed order.
	 */
	public Object[] getQuestions() {
		return questions.values().toArray();
	}

	public void setIsStockedQuestionsFetched(boolean pIsStockedQuestionsFetched) {
		isStockedQuestionsFetched = pIsStockedQuestionsFetched;
	}

	public boolean getIsStockedQuestionsFetched() {
		return isStockedQuestionsFetched;
	}

	public void setIsPrimarySupplierQuestionsFetched(boolean pIsPrimarySupplierQuestionsFetched) {
		isPrimarySupplierQuestionsFetched  = pIsPrimarySupplierQuestionsFetched;
	}

	public boolean getIsPrimarySupplierQuestionsFetched() {
		return isPrimarySupplierQuestionsFetched;
	}
	

	public void setIsSelectedSupplierQuestionsFetched(boolean pIsSelectedSupplierQuestionsFetched) {
		isSelectedSupplierQuestionsFetched  = pIsSelectedSupplierQuestionsFetched;
	}

	public boolean getIsSelectedSupplierQuestionsFetched() {
		return isSelectedSupplierQuestionsFetched;
	}
	

	public void setIsAllLinesQuestionsFetched(boolean pIsAllLinesQuestionsFetched) {
		isAllLinesQuestionsFetched = pIsAllLinesQuestionsFetched;
	}

	public boolean getIsAllLinesQuestionsFetched() {
		return isAllLinesQuestionsFetched;
	}
	
	/**
	 * Example: ("STOCKED_DATA" constant, false) returns isSubgroupStockedQuestionsFetched, while
	 * the same type with true returns isStockedQuestionsFetched.
	 */
	public boolean checkQuestionsForViewFetched(String pFetchType, boolean pPartType) {
		if (WHUtility.isNotNull(pFetchType)) {
			if (WHUtility.isEqual(pFetchType, WHLookupQueue.STOCKED_DATA)) {
				if (pPartType) {
					return isStockedQuestionsFetched;
				} else {
					return isSubgroupStockedQuestionsFetched;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.PRIMARY_SUPPLIER_DATA)) {
				if (pPartType) {
					return isPrimarySupplierQuestionsFetched;
				} else {
					return isSubgroupPrimarySupplierQuestionsFetched;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.SELECTED_SUPPLIER_DATA)) {
				if (pPartType) {
					return isSelectedSupplierQuestionsFetched;
				} else {
					return isSubgroupSelectedSupplierQuestionsFetched;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.ALL_LINES_DATA)) {
				if (pPartType) {
					return isAllLinesQuestionsFetched;
				} else {
					return isSubgroupAllLinesQuestionsFetched;
				}
			}
		}
		// Reached for a null fetch type or one equal to none of the four constants, so an unknown
		// view always reads as not fetched.
		return false;
	}
	
	/**
	 * Only ever sets a flag to true; resetQuestionsFetchedType or the direct setters are the way
	 * back to false. An unknown or null fetch type leaves every flag unchanged.
	 */
	public void setQuestionsFetchedType(String pFetchType, boolean pPartType) {
		if (WHUtility.isNotNull(pFetchType)) {
			if (WHUtility.isEqual(pFetchType, WHLookupQueue.STOCKED_DATA)) {
				if (pPartType) {
					isStockedQuestionsFetched = true;
				} else {
					isSubgroupStockedQuestionsFetched = true;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.PRIMARY_SUPPLIER_DATA)) {
				if (pPartType) {
					isPrimarySupplierQuestionsFetched = true;
				} else {
					isSubgroupPrimarySupplierQuestionsFetched = true;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.SELECTED_SUPPLIER_DATA)) {
				if (pPartType) {
					isSelectedSupplierQuestionsFetched = true;
				} else {
					isSubgroupSelectedSupplierQuestionsFetched =true;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.ALL_LINES_DATA)) {
				if (pPartType) {
					isAllLinesQuestionsFetched = true;
				} else  {
					isSubgroupAllLinesQuestionsFetched = true;
				}
			}
		}		
	}
	
	/**
	 * Drops the question with the given id from this lookup.
	 */
	public void removeQuestion(String pQuestionId) {
		questions.remove(pQuestionId);
	}
	
	/**
	 * Returns null when no question is stored under the id, the same result as the map lookup
	 * would give.
	 */
	public WHQuestion getQuestion(String pQuestionId) {
		if (WHUtility.isNotNull(questions.get(pQuestionId))) {
			return (WHQuestion)questions.get(pQuestionId);
		}
		return null;
	}
	
	/**
	 * Clears exactly the one flag that setQuestionsFetchedType would set for the same pair; for
	 * example (ALL_LINES_DATA, true) clears isAllLinesQuestionsFetched and leaves its subgroup
	 * flag as it was.
	 */
	public void resetQuestionsFetchedType(String pFetchType,boolean pPartType) {
		if (WHUtility.isNotNull(pFetchType)) {
			if (WHUtility.isEqual(pFetchType, WHLookupQueue.STOCKED_DATA)) {
				if (pPartType) {
					isStockedQuestionsFetched = false;
				} else {
					isSubgroupStockedQuestionsFetched = false;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.PRIMARY_SUPPLIER_DATA)) {
				if (pPartType) {
					isPrimarySupplierQuestionsFetched = false;
				} else {
					isSubgroupPrimarySupplierQuestionsFetched = false;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.SELECTED_SUPPLIER_DATA)) {
				if (pPartType) {
					isSelectedSupplierQuestionsFetched = false;
				} else {
					isSubgroupSelectedSupplierQuestionsFetched = false;
				}
			} else if (WHUtility.isEqual(pFetchType, WHLookupQueue.ALL_LINES_DATA)) {
				if (pPartType) {
					isAllLinesQuestionsFetched = false;
				} else {
					isSubgroupAllLinesQuestionsFetched = false;
				}
			}
		}
	}
	/**
	 * @param pIsSubgroupStockedQuestionsFetched The isSubgroupStockedQuestionsFetched to set.
	 */
	public void setIsSubgroupStockedQuestionsFetched(
			boolean pIsSubgroupStockedQuestionsFetched) {
		// Writes the same flag as setQuestionsFetchedType or resetQuestionsFetchedType with
		// STOCKED_DATA and false, but can set either value in one call.
		isSubgroupStockedQuestionsFetched = pIsSubgroupStockedQuestionsFetched;
	}
	/**
	 * @return Returns the isSubgroupStockedQuestionsFetched.
	 */
	public boolean getIsSubgroupStockedQuestionsFetched() {
		return isSubgroupStockedQuestionsFetched;
	}
	/**
	 * @param pIsSubgroupPrimarySupplierQuestionsFetched The isSubgroupPrimarySupplierQuestionsFetched to set.
	 */
	public void setIsSubgroupPrimarySupplierQuestionsFetched(
			boolean pIsSubgroupPrimarySupplierQuestionsFetched) {
		// Same flag as the PRIMARY_SUPPLIER_DATA, subgroup level branch of the dispatch methods.
		isSubgroupPrimarySupplierQuestionsFetched = pIsSubgroupPrimarySupplierQuestionsFetched;
	}
	/**
	 * @return Returns the isSubgroupPrimarySupplierQuestionsFetched.
	 */
	public boolean getIsSubgroupPrimarySupplierQuestionsFetched() {
		return isSubgroupPrimarySupplierQuestionsFetched;
	}
	/**
	 * @param pIsSubgroupSelectedSupplierQuestionsFetched The isSubgroupSelectedSupplierQuestionsFetched to set.
	 */
	public void setIsSubgroupSelectedSupplierQuestionsFetched(
			boolean pIsSubgroupSelectedSupplierQuestionsFetched) {
		// Same flag as the SELECTED_SUPPLIER_DATA, subgroup level branch of the dispatch methods.
		isSubgroupSelectedSupplierQuestionsFetched = pIsSubgroupSelectedSupplierQuestionsFetched;
	}
	/**
	 * @return Returns the isSubgroupSelectedSupplierQuestionsFetched.
	 */
	public boolean getIsSubgroupSelectedSupplierQuestionsFetched() {
		return isSubgroupSelectedSupplierQuestionsFetched;
	}
	/**
	 * @param pIsSubgroupAllLinesQuestionsFetched The isSubgroupAllLinesQuestionsFetched to set.
	 */
	public void setIsSubgroupAllLinesQuestionsFetched(
			boolean pIsSubgroupAllLinesQuestionsFetched) {
		// Same flag as the ALL_LINES_DATA, subgroup level branch of the dispatch methods.
		isSubgroupAllLinesQuestionsFetched = pIsSubgroupAllLinesQuestionsFetched;
	}
	/**
	 * @return Returns the isSubgroupAllLinesQuestionsFetched.
	 */
	public boolean getIsSubgroupAllLinesQuestionsFetched() {
		return isSubgroupAllLinesQuestionsFetched;
	}
}
