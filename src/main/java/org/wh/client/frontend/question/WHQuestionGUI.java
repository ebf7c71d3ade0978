package org.wh.client.frontend.question;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHQuestion;
import org.wh.client.guiframework.WHChildPane;

/**
 * The counterman questions screen: each question of the current lookup for the view shown, with
 * its answers to pick from. Accept keeps the answers (an empty pick leaves a question unanswered);
 * shown in a dialog it then closes, shown as a screen the results are reset and the session
 * moves on.
 */
public class WHQuestionGUI extends WHChildPane {

	private static final String LOGGER_NAME = "org.wh.client.frontend.question.WHQuestionGUI";

	/** The questions shown, WHQuestion objects. */
	private Vector gQuestions = null;

	/** One answer box a question, in the order of gQuestions; item 0 is the empty pick. */
	public Vector gAnswerBoxes = null;

	/** The condition ids of each box's items, item 0 null. */
	private Vector gConditionIds = null;

	public JButton gAcceptBtn = null;

	private JPanel gMainPanel = null;

	private boolean gAccepted = false;

	public WHQuestionGUI() {
	}

	public boolean whenLoad() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside whenLoad Method");
		gQuestions = WHQuestionGUIBusiness.getCurrentQuestions();
		gAnswerBoxes = new Vector();
		gConditionIds = new Vector();
		JPanel lQuestionPanel = new JPanel(new GridLayout(0, 2, 10, 5));
		for (int i = 0; i < gQuestions.size(); i++) {
			WHQuestion lQuestion = (WHQuestion) gQuestions.get(i);
			Vector lItems = new Vector();
			Vector lIds = new Vector();
			lItems.add("");
			lIds.add(null);
			int lSelected = 0;
			TreeMap lConditions = lQuestion.getConditions();
			if (lConditions != null) {
				Iterator lIterator = lConditions.entrySet().iterator();
				while (lIterator.hasNext()) {
					Map.Entry lEntry = (Map.Entry) lIterator.next();
					if (lEntry.getKey().equals(lQuestion.getSelectedConditionId())) {
						lSelected = lItems.size();
					}
					lItems.add(lEntry.getValue());
					lIds.add(lEntry.getKey());
				}
			}
			JComboBox lAnswerBox = new JComboBox(lItems);
			lAnswerBox.setName(lQuestion.getQuestionId());
			lAnswerBox.setSelectedIndex(lSelected);
			gAnswerBoxes.add(lAnswerBox);
			gConditionIds.add(lIds);
			lQuestionPanel.add(new JLabel(lQuestion.getQuestionDesc()));
			lQuestionPanel.add(lAnswerBox);
		}
		gAcceptBtn = new JButton("Accept");
		gAcceptBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent pEvent) {
				try {
					accept();
				} catch (Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError(LOGGER_NAME, pException);
				}
			}
		});
		gMainPanel = new JPanel(new BorderLayout(0, 10));
		gMainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		gMainPanel.add(new JLabel(gQuestions.isEmpty() ? "No questions for this lookup" : "Questions"), BorderLayout.NORTH);
		JPanel lCenter = new JPanel(new BorderLayout());
		lCenter.add(lQuestionPanel, BorderLayout.NORTH);
		gMainPanel.add(lCenter, BorderLayout.CENTER);
		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		lButtonPanel.add(gAcceptBtn);
		gMainPanel.add(lButtonPanel, BorderLayout.SOUTH);
		getViewport().add(gMainPanel);
		return true;
	}

	public boolean whenUnLoad() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside whenUnLoad Method");
		this.setVisible(false);
		if (gMainPanel != null) {
			getViewport().remove(gMainPanel);
			gMainPanel.removeAll();
			gMainPanel = null;
		}
		gQuestions = null;
		gAnswerBoxes = null;
		gConditionIds = null;
		return true;
	}

	public void setMyName() {
		myName = "QUESTION";
	}

	public void setInitialFocusComponent() {
		if (gAnswerBoxes != null && !gAnswerBoxes.isEmpty()) {
			((JComboBox) gAnswerBoxes.get(0)).requestFocusInWindow();
		} else if (gAcceptBtn != null) {
			gAcceptBtn.requestFocusInWindow();
		}
	}

	/** Whether the answers were accepted. */
	public boolean isAccepted() {
		return gAccepted;
	}

	/**
	 * Keeps each picked answer. In a dialog the dialog closes; as a screen the current lookup's
	 * results are reset, so they are fetched with the answers, and the session moves on.
	 */
	public void accept() throws Exception {
		for (int i = 0; i < gQuestions.size(); i++) {
			int lIndex = ((JComboBox) gAnswerBoxes.get(i)).getSelectedIndex();
			String lConditionId = lIndex < 0 ? null : (String) ((Vector) gConditionIds.get(i)).get(lIndex);
			WHQuestionGUIBusiness.saveAnswer((WHQuestion) gQuestions.get(i), lConditionId);
		}
		gAccepted = true;
		Window lWindow = SwingUtilities.getWindowAncestor(this);
		if (lWindow instanceof JDialog) {
			lWindow.dispose();
		} else {
			if (WHFrontEndSession.getLookupQueue() != null && WHFrontEndSession.getLookupQueue().getCurrentLookup() != null) {
				WHFrontEndSession.getLookupQueue().resetCurrentResultState();
			}
			WHFrontEndSession.screenNavigation();
		}
	}
}
