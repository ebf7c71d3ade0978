package org.wh.client.frontend.applicationstate;

import java.io.Serializable;
import java.util.TreeMap;

import org.wh.common.util.WHUtility;

/**
 * A catalog question (condition) of a lookup: its id, text, the answers keyed by answer id, the
 * answer the user selected, and the views (fetch types) it was fetched for.
 */
public class WHQuestion implements Serializable {

	private String questionId;

	private String questionDesc;

	/** Answer id to answer text. */
	private TreeMap conditions;

	/** Id of the selected answer. */
	private String selectedConditionId;

	private boolean isPosQuestion;

	private boolean isStockedQuestion;

	private boolean isPrimarySupplierQuestion;

	private boolean isSelectedSupplierQuestion;

	private boolean isAllLinesQuestion;

	/**
	 * Marks the question as belonging to the view of the fetch type it was fetched for (stocked,
	 * primary supplier, selected supplier or all lines data).
	 */
	public void setQuestionType(String pQuestionType) {
		if (WHUtility.isEqual(pQuestionType, WHLookupQueue.STOCKED_DATA)) {
			isStockedQuestion = true;
		} else if (WHUtility.isEqual(pQuestionType, WHLookupQueue.PRIMARY_SUPPLIER_DATA)) {
			isPrimarySupplierQuestion = true;
		} else if (WHUtility.isEqual(pQuestionType, WHLookupQueue.SELECTED_SUPPLIER_DATA)) {
			isSelectedSupplierQuestion = true;
		} else if (WHUtility.isEqual(pQuestionType, WHLookupQueue.ALL_LINES_DATA)) {
			isAllLinesQuestion = true;
		}
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String pQuestionId) {
		questionId = pQuestionId;
	}

	public String getQuestionDesc() {
		return questionDesc;
	}

	public void setQuestionDesc(String pQuestionDesc) {
		questionDesc = pQuestionDesc;
	}

	public TreeMap getConditions() {
		return conditions;
	}

	public void setConditions(TreeMap pConditions) {
		conditions = pConditions;
	}

	public String getSelectedConditionId() {
		return selectedConditionId;
	}

	public void setSelectedConditionId(String pSelectedConditionId) {
		selectedConditionId = pSelectedConditionId;
	}

	public void setIsPosQuestion(boolean pIsPosQuestion) {
		isPosQuestion = pIsPosQuestion;
	}

	public boolean getIsStockedQuestion() {
		return isStockedQuestion;
	}

	public void setIsStockedQuestion(boolean pIsStockedQuestion) {
		isStockedQuestion = pIsStockedQuestion;
	}

	public boolean getIsPrimarySupplierQuestion() {
		return isPrimarySupplierQuestion;
	}

	public boolean getIsSelectedSupplierQuestion() {
		return isSelectedSupplierQuestion;
	}

	public boolean getIsAllLinesQuestion() {
		return isAllLinesQuestion;
	}
}
