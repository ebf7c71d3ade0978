package org.wh.client.frontend.applicationstate;

import java.util.HashMap;

import org.wh.common.util.WHUtility;

/**
 * The WHPartTypeLookup stores information about 
 *  a part type lookup request. 
 *
 */

public class WHPartTypeLookup extends WHLookup{
	
	private WHPartType partType;
	private HashMap questions;
	
	// Type of search initiated on part types screen, parts or labor
	private String searchType = "undefined";
	
	//Flags to store the state of the question fetch for a particular part types. 
	//Each fetch type is flagged as a seperate boolean. 
	private boolean isStockedQuestionsFetched = false;  
	/**
	 * Each flag is set and cleared through setQuestionsFetchedType and resetQuestionsFetchedType,
	 * keyed by a WHLookupQueue fetch type.
	 */
	private boolean isPrimarySupplierQuestionsFetched = false;
	private boolean isSelectedSupplierQuestionsFetched = false;
	private boolean isAllLinesQuestionsFetched = false;
	
	
	//Flags to store the state of the question fetch for a particular sub groups. 
	//Each fetch type is flagged as a seperate boolean. 
	private boolean isSubgroupStockedQuestionsFetched = false;  
	/**
	 * Sub group counterparts of the part type flags above; pPartType false selects these.
	 */
	private boolean isSubgroupPrimarySupplierQuestionsFetched = false;
	private boolean isSubgroupSelectedSupplierQuestionsFetched = false;
	private boolean isSubgroupAllLinesQuestionsFetched = false;
	
	private String searchCriteria;
	
	/**
	 * Values meant for setSearchType; searchType starts as "undefined" until one is set.
	 */
	public static final String PARTS_SEARCH = "parts"; //parts search to be initiated
	public static final String LABOR_SEARCH = "labor"; //labor search to be initiated
	
	/**
	 * Constructor.
	 * @throws Exception
	 */
	public WHPartTypeLookup() throws Exception {
		
		super();
		// Fixes this lookup's type and result data kind for every instance, before any caller can
		// change them.
		super.setLookupType("part_type");
		super.setTypeOfResultData("parts_data");
		// Starts empty so getQuestions and getQuestion work before any question is added.
		questions = new HashMap();
	}

	/**
	 * Set the part type of the lookup.
	 * @param pPartType
	 */
	public void setPartType(WHPartType pPartType) {
		
		partType = pPartType;
	}
	
	
	/**
	 * Return the part type object for the lookup.
	 */
	public WHPartType getPartType() {
		
		return partType;
	}
	
	
	public void addQuestions(String pQid, WHQuestion pQuestionObject) {
		
		// Keyed by question id, so adding an id that is already present replaces the earlier
		// question.
		questions.put(pQid,pQuestionObject);
	}
	
	public void removeQuestion(String pQuestionId) {
		
		
	}
	

	
	public Object[] getQuestions() {
		
		// Returns a snapshot array in the map's iteration order, with no fixed order. It is empty,
		// not null, before any question is added.
		return questions.values().toArray();
	}
	
	
	public HashMap getQuestionValues() {
		
		// Returns the stored map itself, so changes made through the result also change this
		// lookup's questions.
		return questions;
	}

	public void setQuestions(HashMap pQuesHashMap) {
		
		// Keeps the passed map itself rather than a copy, so later changes by the caller show
		// here. Replaces any questions added so far.
		questions = pQuesHashMap;
	}
	
	public void setQuestionValues(HashMap pQuesHashMap) {
		
		// Does the same as setQuestions: both setters replace the one questions map.
		questions = pQuesHashMap;
	}

	/**
	 * Method to set the type of search performed at part type screen
	 *	
	 * @param pSearchType
	 */
	public void setSearchType(String pSearchType){
		searchType = pSearchType;
	}
	
	/**
	 * Method to get the type of search performed at part type screen
	 */
	public String getSearchType(){
		return searchType;
	}

	/**
	 * @return the searchCriteria
	 */
	public String getSearchCriteria() {
		return searchCriteria;
	}

	/**
	 * @param pSearchCriteria the searchCriteria to set
	 */
	public void setSearchCriteria(String pSearchCriteria) {
		searchCriteria = pSearchCriteria;
	}
	
	
	/**
	 * @param pIsStockedQuestionsFetched the isStockedQuestionsFetched to set
	 */
	public void setIsStockedQuestionsFetched(boolean pIsStockedQuestionsFetched) {
		isStockedQuestionsFetched = pIsStockedQuestionsFetched;
	}

	/**
	 * @return the isStockedQuestionsFetched
	 */
	public boolean getIsStockedQuestionsFetched() {
		return isStockedQuestionsFetched;
	}

	/**
	 * @param pIsPrimarySupplierQuestionsFetched the isPrimarySupplierQuestionsFetched to set
	 */
	public void setIsPrimarySupplierQuestionsFetched(	boolean pIsPrimarySupplierQuestionsFetched) {
		isPrimarySupplierQuestionsFetched = pIsPrimarySupplierQuestionsFetched;
	}

	/**
	 * @return the isPrimarySupplierQuestionsFetched
	 */
	public boolean getIsPrimarySupplierQuestionsFetched() {
		return isPrimarySupplierQuestionsFetched;
	}

	/**
	 * @param pIsSelectedSupplierQuestionsFetched the isSelectedSupplierQuestionsFetched to set
	 */
	public void setIsSelectedSupplierQuestionsFetched(	boolean pIsSelectedSupplierQuestionsFetched) {
		isSelectedSupplierQuestionsFetched = pIsSelectedSupplierQuestionsFetched;
	}

	/**
	 * @return the isSelectedSupplierQuestionsFetched
	 */
	public boolean getIsSelectedSupplierQuestionsFetched() {
		return isSelectedSupplierQuestionsFetched;
	}

	/**
	 * @param pIsAllLinesQuestionsFetched the isAllLinesQuestionsFetched to set
	 */
	public void setIsAllLinesQuestionsFetched(boolean pIsAllLinesQuestionsFetched) {
		isAllLinesQuestionsFetched = pIsAllLinesQuestionsFetched;
	}

	/**
	 * @return the isAllLinesQuestionsFetched
	 */
	public boolean getIsAllLinesQuestionsFetched() {
		return isAllLinesQuestionsFetched;
	}

	
	
	
	/**
	 *  Checks if the questions for the given 
	 *  customer view value are fetched.
	 *  
	 * (customer view values are stocked, supplier, selected supplier
	 * and all lines)
	 * @param pFetchType
	 * @param pPartType true for part types, false for sub groups
	 */
	public boolean checkQuestionsForViewFetched(String pFetchType,boolean pPartType) {
		
		// A null or unrecognised fetch type falls through to false, so callers treat it as not yet
		// fetched.
		if(WHUtility.isNotNull(pFetchType)) {
			if(WHUtility.isEqual(pFetchType,WHLookupQueue.STOCKED_DATA)) {
				if(pPartType)
					return isStockedQuestionsFetched;
				else 
					return isSubgroupStockedQuestionsFetched;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.PRIMARY_SUPPLIER_DATA)) {
				if(pPartType)
					return isPrimarySupplierQuestionsFetched;
				else
					return isSubgroupPrimarySupplierQuestionsFetched;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.SELECTED_SUPPLIER_DATA)) {
				if(pPartType)
					return isSelectedSupplierQuestionsFetched;
				else 
					return isSubgroupSelectedSupplierQuestionsFetched;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.ALL_LINES_DATA)) {
				if(pPartType)
					return isAllLinesQuestionsFetched;
				else 
					return isSubgroupAllLinesQuestionsFetched;
			}
		
		}
		return false;
	}

	
	/**
	 * Marks the question set for one customer view as fetched. pPartType true picks the part type
	 * flag and false picks the sub group flag. A null or unrecognised fetch type leaves all eight
	 * flags unchanged.
	 */
	public void setQuestionsFetchedType(String pFetchType,boolean pPartType){
		if(WHUtility.isNotNull(pFetchType)) {
			
			if(WHUtility.isEqual(pFetchType,WHLookupQueue.STOCKED_DATA)) {
				if(pPartType) 
					isStockedQuestionsFetched = true;
				else
					isSubgroupStockedQuestionsFetched = true;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.PRIMARY_SUPPLIER_DATA)) {
				 if(pPartType)
					 isPrimarySupplierQuestionsFetched = true; 
				 else
					 isSubgroupPrimarySupplierQuestionsFetched = true;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.SELECTED_SUPPLIER_DATA)){
				 if(pPartType)
					 isSelectedSupplierQuestionsFetched = true;
				 else
					 isSubgroupSelectedSupplierQuestionsFetched = true;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.ALL_LINES_DATA)) {
				if(pPartType)
					isAllLinesQuestionsFetched = true;
				else
					isSubgroupAllLinesQuestionsFetched = true;
			}
		
		}
	}
	
	public WHQuestion getQuestion(String pQuestionId) {
		
		// An id with no entry returns null.
		if(WHUtility.isNotNull(questions.get(pQuestionId)))
			return (WHQuestion)questions.get(pQuestionId);
		else 
			return null;
	}
	
	/**
	 * Clears the flag chosen by the same rules as setQuestionsFetchedType, so that view's
	 * questions count as not fetched again. A null or unrecognised fetch type changes nothing.
	 */
	public void resetQuestionsFetchedType(String pFetchType,boolean pPartType){
		if(WHUtility.isNotNull(pFetchType)) {
			
			if(WHUtility.isEqual(pFetchType,WHLookupQueue.STOCKED_DATA)) {
				if(pPartType)
					isStockedQuestionsFetched = false;
				else 
					isSubgroupStockedQuestionsFetched = false;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.PRIMARY_SUPPLIER_DATA)){
				 if(pPartType)
					 isPrimarySupplierQuestionsFetched = false;
				 else
					 isSubgroupPrimarySupplierQuestionsFetched = false;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.SELECTED_SUPPLIER_DATA)) {
				 if(pPartType)
					 isSelectedSupplierQuestionsFetched = false;
				 else
					 isSubgroupSelectedSupplierQuestionsFetched = false;
			}
			
			else if(WHUtility.isEqual(pFetchType,WHLookupQueue.ALL_LINES_DATA)){
				if(pPartType) 
					 isAllLinesQuestionsFetched = false;
				else
					 isSubgroupAllLinesQuestionsFetched = false;
			}
		
		}
	}

	/**
	 * @param pIsSubgroupStockedQuestionsFetched the isSubgroupStockedQuestionsFetched to set
	 */
	public void setIsSubgroupStockedQuestionsFetched(boolean pIsSubgroupStockedQuestionsFetched) {
		isSubgroupStockedQuestionsFetched = pIsSubgroupStockedQuestionsFetched;
	}

	/**
	 * @return the isSubgroupStockedQuestionsFetched
	 */
	public boolean getIsSubgroupStockedQuestionsFetched() {
		return isSubgroupStockedQuestionsFetched;
	}

	/**
	 * @param pIsSubgroupPrimarySupplierQuestionsFetched the isSubgroupPrimarySupplierQuestionsFetched to set
	 */
	public void setIsSubgroupPrimarySupplierQuestionsFetched(boolean pIsSubgroupPrimarySupplierQuestionsFetched) {
		isSubgroupPrimarySupplierQuestionsFetched = pIsSubgroupPrimarySupplierQuestionsFetched;
	}

	/**
	 * @return the isSubgroupPrimarySupplierQuestionsFetched
	 */
	public boolean getIsSubgroupPrimarySupplierQuestionsFetched() {
		return isSubgroupPrimarySupplierQuestionsFetched;
	}

	/**
	 * @param pIsSubgroupSelectedSupplierQuestionsFetched the isSubgroupSelectedSupplierQuestionsFetched to set
	 */
	public void setIsSubgroupSelectedSupplierQuestionsFetched(boolean pIsSubgroupSelectedSupplierQuestionsFetched) {
		isSubgroupSelectedSupplierQuestionsFetched = pIsSubgroupSelectedSupplierQuestionsFetched;
	}

	/**
	 * @return the isSubgroupSelectedSupplierQuestionsFetched
	 */
	public boolean getIsSubgroupSelectedSupplierQuestionsFetched() {
		return isSubgroupSelectedSupplierQuestionsFetched;
	}

	/**
	 * @param pIsSubgroupAllLinesQuestionsFetched the isSubgroupAllLinesQuestionsFetched to set
	 */
	public void setIsSubgroupAllLinesQuestionsFetched(boolean pIsSubgroupAllLinesQuestionsFetched) {
		isSubgroupAllLinesQuestionsFetched = pIsSubgroupAllLinesQuestionsFetched;
	}

	/**
	 * @return the isSubgroupAllLinesQuestionsFetched
	 */
	public boolean getIsSubgroupAllLinesQuestionsFetched() {
		return isSubgroupAllLinesQuestionsFetched;
	}
	
}
