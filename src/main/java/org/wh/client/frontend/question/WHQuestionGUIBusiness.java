package org.wh.client.frontend.question;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.applicationstate.WHPOSLookup;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHQuestion;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.common.util.WHUtility;

/**
 * The counterman questions of the current lookup: fetching them for the view shown, picking the
 * ones that belong to that view, and keeping the answers.
 */
public class WHQuestionGUIBusiness {

	private static final String LOGGER_NAME = "org.wh.client.frontend.question.WHQuestionGUIBusiness";

	/**
	 * When SHOW COUNTERMAN is Y: fetches the current lookup's questions for the view shown and,
	 * if any of them is unanswered, asks them in a modal WHQuestionGUI. Returns false only when
	 * the questions were asked and the dialog was closed without accepting.
	 */
	public static boolean checkQuestions() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside checkQuestions Method");
		if (!"Y".equalsIgnoreCase(new WHAppConfigurationManager().getParameterValue("SHOW COUNTERMAN"))) {
			return true;
		}
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (lQueue == null || lQueue.getCurrentLookup() == null) {
			return true;
		}
		lQueue.setQuestionsToLookups(false);

		Vector lQuestions = getCurrentQuestions();
		boolean lUnanswered = false;
		for (int i = 0; i < lQuestions.size(); i++) {
			if (WHUtility.isNull(((WHQuestion) lQuestions.get(i)).getSelectedConditionId())) {
				lUnanswered = true;
			}
		}
		if (!lUnanswered) {
			return true;
		}

		WHQuestionGUI lWHQuestionGUI = new WHQuestionGUI();
		JDialog lDialog = new JDialog(WHGlobal.getParentPane(), "Questions", true);
		lWHQuestionGUI.whenLoad();
		lWHQuestionGUI.setMyName();
		lDialog.getContentPane().add(lWHQuestionGUI, BorderLayout.CENTER);
		lDialog.setSize(600, 400);
		lDialog.setLocationRelativeTo(WHGlobal.getParentPane());
		lWHQuestionGUI.setInitialFocusComponent();
		lDialog.setVisible(true);
		boolean lAccepted = lWHQuestionGUI.isAccepted();
		lWHQuestionGUI.whenUnLoad();
		lDialog.dispose();
		return lAccepted;
	}

	/**
	 * The questions of the current lookup that belong to the view shown (all of them when no view
	 * is shown yet), in question id order.
	 */
	public static Vector getCurrentQuestions() {
		Vector lQuestions = new Vector();
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (lQueue == null) {
			return lQuestions;
		}
		WHLookup lLookup = lQueue.getCurrentLookup();
		Object[] lLookupQuestions = null;
		if (lLookup instanceof WHGroupLookup) {
			lLookupQuestions = ((WHGroupLookup) lLookup).getQuestions();
		} else if (lLookup instanceof WHPartTypeLookup) {
			lLookupQuestions = ((WHPartTypeLookup) lLookup).getQuestions();
		} else if (lLookup instanceof WHPOSLookup) {
			lLookupQuestions = ((WHPOSLookup) lLookup).getQuestions();
		}
		WHResultState lResultState = lQueue.getResultState();
		String lView = lResultState == null ? null : lResultState.getCurrentView();
		for (int i = 0; lLookupQuestions != null && i < lLookupQuestions.length; i++) {
			WHQuestion lQuestion = (WHQuestion) lLookupQuestions[i];
			if (lQuestion != null && isForView(lQuestion, lView)) {
				int lPosition = 0;
				while (lPosition < lQuestions.size()
						&& ((WHQuestion) lQuestions.get(lPosition)).getQuestionId().compareTo(lQuestion.getQuestionId()) < 0) {
					lPosition++;
				}
				lQuestions.insertElementAt(lQuestion, lPosition);
			}
		}
		return lQuestions;
	}

	/**
	 * Keeps pConditionId (null: unanswered) as the answer of pQuestion, and in the queue's
	 * question cache so that other lookups asking the same question get the same answer.
	 */
	public static void saveAnswer(WHQuestion pQuestion, String pConditionId) {
		pQuestion.setSelectedConditionId(pConditionId);
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (lQueue == null) {
			return;
		}
		HashMap lAllQuestions = lQueue.getGAllLookupQuestions();
		if (lAllQuestions == null) {
			return;
		}
		Object lCached = lAllQuestions.get(pQuestion.getQuestionId());
		if (lCached instanceof WHQuestion) {
			((WHQuestion) lCached).setSelectedConditionId(pConditionId);
		} else {
			lAllQuestions.put(pQuestion.getQuestionId(), pQuestion);
		}
	}

	/** Whether the question is asked for the view (stocked, suppliers or all lines). */
	private static boolean isForView(WHQuestion pQuestion, String pView) {
		if (WHUtility.isEqual(pView, WHResultState.STOCKED_VIEW) || WHUtility.isEqual(pView, WHResultState.STOCKED_FULL_VIEW)) {
			return pQuestion.getIsStockedQuestion();
		} else if (WHUtility.isEqual(pView, WHResultState.PRIMARY_SUPPLIER_VIEW)) {
			return pQuestion.getIsPrimarySupplierQuestion();
		} else if (WHUtility.isEqual(pView, WHResultState.SELECTED_SUPPLIER_VIEW)) {
			return pQuestion.getIsSelectedSupplierQuestion();
		} else if (WHUtility.isEqual(pView, WHResultState.ALL_PRODUCTS_VIEW)) {
			return pQuestion.getIsAllLinesQuestion();
		}
		return true;
	}
}
