/*
 * Holds the state of a group lookup: group and subgroup ids and names in custom and WH forms, the
 * part types, a map of questions by id, and which question sets have been fetched. The constructor
 * sets the lookup type to group with parts_data results. Eight flags record fetches, one for each
 * pair of fetch type (stocked, primary supplier, selected supplier or all lines, from
 * WHLookupQueue) and level (part type or subgroup). checkQuestionsForViewFetched,
 * setQuestionsFetchedType and resetQuestionsFetchedType read, raise and clear a flag chosen by
 * that pair, so a caller can skip a second fetch for the same view.
 */
package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

import org.wh.common.util.WHUtility;

public class WHGroupLookup extends WHLookup {
    
    
	private String customGId;
    private String customSGId;
    private String whGId;
    private String whSGId;
    private String whGroupName;
    private String whSubGroupName;
    private String customGroupName;
    private String customSubGroupName;
    private String USG;
    /**
     * Both getPartTypes and getPartTypeNo return this field, and both setPartTypes and
     * setPartTypeNo replace it.
     */
    private Vector partTypes;
    /**
     * Questions keyed by question id; the constructor creates it empty so addQuestions works
     * before any setter has run.
     */
    private HashMap questions;
    /**
     * Holds "undefined" until setSearchType is called; PARTS_SEARCH and LABOR_SEARCH are the named
     * values offered by this class.
     */
    private String searchType="undefined";
	/**
	 * Part type level flags, one for each fetch type; all start false.
	 */
	private boolean isStockedQuestionsFetched = false;
	private boolean isPrimarySupplierQuestionsFetched = false;
	private boolean isSelectedSupplierQuestionsFetched = false;
	private boolean isAllLinesQuestionsFetched = false;
	/**
	 * Subgroup level flags, chosen when pPartType is false.
	 */
	private boolean isSubgroupStockedQuestionsFetched = false;
	private boolean isSubgroupPrimarySupplierQuestionsFetched = false;
	private boolean isSubgroupSelectedSupplierQuestionsFetched = false;
	private boolean isSubgroupAllLinesQuestionsFetched = false;
    public static final String PARTS_SEARCH = "parts";
    public static final String LABOR_SEARCH = "labor";
    /**
     * Sets the type strings on the superclass; a subclass such as WHGroupPartTypeLookup changes
     * the lookup type after calling this.
     */
    public WHGroupLookup() throws Exception{
        super.setLookupType("group");
        super.setTypeOfResultData("parts_data");
        questions = new HashMap();
    }

    public void setCustomGId(String pCustomGId)
    {
        customGId = pCustomGId;
    }
    public String getCustomGId()
    {
        return customGId;
    }

    public void setCustomSGId(String pCustomSGId)
    {
        customSGId = pCustomSGId;
    }
    public String getCustomSGId()
    {
        return customSGId;
    }


    public void setWhGId(String pWhGId)
    {
        whGId = pWhGId;
    }
    public String getWhGId()
    {
        return whGId;
    }
    public void setWhSGId(String pWhSGId)
    {
        whSGId = pWhSGId;
    }
    public String getWhSGId()
    {
        return whSGId;
    }

    public void setWhGroupName(String pWhGroupName)
    {
        whGroupName = pWhGroupName;
    }
    public String getWhGroupName()
    {
        return whGroupName;
    }
    public void setWhSubGroupName(String pWhSubGroupName)
    {
        whSubGroupName = pWhSubGroupName;
    }
    public String getWhSubGroupName()
    {
        return whSubGroupName;
    }

    public void setCustomGroupName(String pCustomGroupName)
    {
        customGroupName = pCustomGroupName;
    }
    public String getCustomGroupName()
    {
        return customGroupName;
    }
    public void setCustomSubGroupName(String pCustomSubGroupName)
    {
        customSubGroupName = pCustomSubGroupName;
    }
    public String getCustomSubGroupName()
    {
        return customSubGroupName;
    }
    public void setUSG(String pUSG)
    {
        USG = pUSG;
    }
    public String getUSG()
    {
        return USG;
    }
    public void setPartTypes(Vector pPartTypes)
    {
        partTypes = pPartTypes;
    }
    public Vector getPartTypeNo()
    {
        return partTypes;
    }
    public void setPartTypeNo(Vector pPartTypeNo)
    {
        partTypes = pPartTypeNo;
    }
    public void setSearchType(String pSearchType)
    {
        searchType = pSearchType;
    }
    public String getSearchType()
    {
        return searchType;
    }
    /**
     * A second question with the same id replaces the first.
     */
    public void addQuestions(String pQid, WHQuestion pQuestionObject)
    {
        questions.put(pQid, pQuestionObject);
    }

    /**
     * Array order follows HashMap iteration, which is unspecified, and not the order in which
     * questions were added.
     */
    public Object [] getQuestions()
    {
        return questions.values().toArray();
    }

    public Vector getPartTypes()
    {
        return partTypes;
    }

    /**
     * Keeps the map that is passed in, so later changes by the caller show here; setQuestionValues
     * does the same.
     */
    public void setQuestions(HashMap pQuestions) {
        questions = pQuestions;
    }

    public HashMap  getQuestionValues() {
        return questions;
    }

    public void setQuestionValues(HashMap pQuestions)
    {
        questions = pQuestions;
    }
    
	 /**
	  * These direct setters change only the part type level flags; the subgroup flags have their
	  * own setters further down.
	  */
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
	 * Maps the fetch type and level to one flag: pPartType true reads the part type flag and false
	 * reads the subgroup flag. A null or unknown fetch type returns false, so such a view always
	 * counts as not fetched.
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
		return false;
	}
	
	/**
	 * Raises the flag chosen the same way as in checkQuestionsForViewFetched; a null or unknown
	 * fetch type changes nothing.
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
	
	public void removeQuestion(String pQuestionId) {
		// Intentionally does nothing.
	}
	
	/**
	 * Returns null both when no question has this id and when WHUtility.isNotNull rejects the
	 * stored value.
	 */
	public WHQuestion getQuestion(String pQuestionId) {
		if (WHUtility.isNotNull(questions.get(pQuestionId))) {
			return (WHQuestion)questions.get(pQuestionId);
		}
		return null;
	}
	
	/**
	 * Clears the matching flag so the next check reports the view as not fetched and its questions
	 * can be fetched again; a null or unknown fetch type is ignored.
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
		isSubgroupAllLinesQuestionsFetched = pIsSubgroupAllLinesQuestionsFetched;
	}
	/**
	 * @return Returns the isSubgroupAllLinesQuestionsFetched.
	 */
	public boolean getIsSubgroupAllLinesQuestionsFetched() {
		return isSubgroupAllLinesQuestionsFetched;
	}
}
