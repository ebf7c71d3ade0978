/*
 * Lays out the result layout screen in the child pane's viewport, with a title on top, a three-tab
 * pane in the middle and four buttons below. Each layout view sits in its own scroll pane, and all
 * four buttons share one action listener. The business is created along with the pane and holds a
 * reference back to it. whenLoad and whenUnLoad hand their work to the business, and the getters
 * let the listener and the business reach the widgets.
 */
package org.wh.client.backend.resultlayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.wh.client.components.WHBaseButton;
import org.wh.client.components.WHScreenPanel;
import org.wh.client.guiframework.WHChildPane;

/**
 * The result layout screen of the table chosen in the back-end menu: the formula price, local
 * information and sell line layouts on three tabs, and the buttons Preview, Save, Cancel and Exit
 * that act on the tab shown.
 */
public class WHResultLayoutGUI extends WHChildPane {

	private static final long serialVersionUID = 1L;

	private WHScreenPanel gMainPanel = new WHScreenPanel();

	private JLabel gTitleLabel = new JLabel("Result Layouts");

	private JTabbedPane gTabbedPane = new JTabbedPane();

	private WHFormulaPriceView gFormulaPriceView = new WHFormulaPriceView();

	private WHLocalInformationView gLocalInformationView = new WHLocalInformationView();

	private WHSellLineView gSellLineView = new WHSellLineView();

	private WHBaseButton gPreviewButton = new WHBaseButton("Preview");

	private WHBaseButton gSaveButton = new WHBaseButton("Save");

	private WHBaseButton gCancelButton = new WHBaseButton("Cancel");

	private WHBaseButton gExitButton = new WHBaseButton("Exit");

	/**
	 * Field initializers run before the constructor body, so the business gets this pane before
	 * any widget is laid out; its constructor only stores the reference.
	 */
	private WHResultLayoutBusiness gResultLayoutBusiness = new WHResultLayoutBusiness(this);

	public WHResultLayoutGUI() {
		gTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
		JPanel lTitlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lTitlePanel.add(gTitleLabel);
		// The order of these tabs fixes the indices the business checks: 0 is formula price, 1 is
		// local information and 2 is sell line. Reordering these lines changes which layout each
		// button acts on.
		gTabbedPane.addTab("Formula Price", new JScrollPane(gFormulaPriceView));
		gTabbedPane.addTab("Local Information", new JScrollPane(gLocalInformationView));
		gTabbedPane.addTab("Sell Line", new JScrollPane(gSellLineView));
		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		lButtonPanel.add(gPreviewButton);
		lButtonPanel.add(gSaveButton);
		lButtonPanel.add(gCancelButton);
		lButtonPanel.add(gExitButton);
		gMainPanel.add(lTitlePanel, BorderLayout.NORTH);
		gMainPanel.add(gTabbedPane, BorderLayout.CENTER);
		gMainPanel.add(lButtonPanel, BorderLayout.SOUTH);
		getViewport().add(gMainPanel);
		// One listener serves all four buttons and tells them apart by event source, so a new
		// button must also be matched there, or its clicks do nothing.
		WHResultLayoutActionListener lActionListener = new WHResultLayoutActionListener(this);
		gPreviewButton.addActionListener(lActionListener);
		gSaveButton.addActionListener(lActionListener);
		gCancelButton.addActionListener(lActionListener);
		gExitButton.addActionListener(lActionListener);
	}

	/** Loads the three layouts of the table chosen in the menu; false when none is chosen. */
	public boolean whenLoad() throws Exception {
		return gResultLayoutBusiness.load();
	}

	/** Leaves only when the changes are saved or given up. */
	public boolean whenUnLoad() throws Exception {
		return gResultLayoutBusiness.validateBeforeLeaving();
	}

	public void setMyName() throws Exception {
		myName = "RESULT LAYOUT";
	}

	public void setInitialFocusComponent() throws Exception {
		// Focus starts on the tab strip rather than on a field inside one of the views.
		gTabbedPane.requestFocus();
	}

	public JLabel getTitleLabel() {
		return gTitleLabel;
	}

	public JTabbedPane getTabbedPane() {
		return gTabbedPane;
	}

	public WHFormulaPriceView getFormulaPriceView() {
		return gFormulaPriceView;
	}

	public WHLocalInformationView getLocalInformationView() {
		return gLocalInformationView;
	}

	public WHSellLineView getSellLineView() {
		return gSellLineView;
	}

	public WHBaseButton getPreviewButton() {
		return gPreviewButton;
	}

	public WHBaseButton getSaveButton() {
		return gSaveButton;
	}

	public WHBaseButton getCancelButton() {
		return gCancelButton;
	}

	public WHBaseButton getExitButton() {
		return gExitButton;
	}

	public WHResultLayoutBusiness getResultLayoutBusiness() {
		return gResultLayoutBusiness;
	}
}
