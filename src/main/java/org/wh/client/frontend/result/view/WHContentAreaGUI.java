package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import org.wh.client.frontend.result.component.WHCustomTable;

/**
 * Content of the result screen: a header (description and view title) above a split pane
 * holding the parts grid on the left and, in the split window, the labor grid on the right.
 */
public class WHContentAreaGUI extends JPanel {

	private static final long serialVersionUID = 1L;

	public WHCustomTable gWHCustomTable;
	public WHCustomTable gLaborWHCustomTable;
	public JScrollPane gScrollPane;
	public JScrollPane gLaborScrollPane;
	public JSplitPane gSplitPane;
	public JPanel gHeaderPanel;
	public JLabel gHeaderLabel;

	/**
	 * Shows the description of the results, e.g. the part the interchange starts from.
	 */
	private JLabel gDescriptionLabel;

	private WHResultsGUI gWHResultsGUI;

	public WHContentAreaGUI(WHResultsGUI pWHResultsGUI) {
		gWHResultsGUI = pWHResultsGUI;
		setLayout(new BorderLayout());

		gHeaderPanel = new JPanel(new BorderLayout());
		gDescriptionLabel = new JLabel("");
		gHeaderLabel = new JLabel("");
		gHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
		gHeaderPanel.add(gDescriptionLabel, BorderLayout.NORTH);
		gHeaderPanel.add(gHeaderLabel, BorderLayout.CENTER);

		gWHCustomTable = new WHCustomTable();
		gLaborWHCustomTable = new WHCustomTable();
		gScrollPane = new JScrollPane(gWHCustomTable);
		gLaborScrollPane = new JScrollPane(gLaborWHCustomTable);

		gSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, gScrollPane, gLaborScrollPane);
		gSplitPane.setOneTouchExpandable(false);

		add(gHeaderPanel, BorderLayout.NORTH);
		add(gSplitPane, BorderLayout.CENTER);
		showLaborResult(false);
	}

	/**
	 * Shows or hides the labor grid beside the parts grid and links the two grids for the
	 * next/previous table keys.
	 */
	public void showLaborResult(boolean pShow) {
		gLaborScrollPane.setVisible(pShow);
		gSplitPane.setDividerSize(pShow ? 5 : 0);
		gWHCustomTable.setNextTable(pShow ? gLaborWHCustomTable : null);
		gWHCustomTable.setPreviousTable(pShow ? gLaborWHCustomTable : null);
		gLaborWHCustomTable.setNextTable(pShow ? gWHCustomTable : null);
		gLaborWHCustomTable.setPreviousTable(pShow ? gWHCustomTable : null);
		gWHResultsGUI.setIsSplitWindowShown(pShow);
		if (pShow) {
			setDividerLocation();
		} else {
			resetDividerLocation();
		}
		validate();
	}

	public void showDescription(String pDescription) {
		gDescriptionLabel.setText(pDescription == null ? "" : pDescription);
	}

	/**
	 * Splits the width evenly between the parts and labor grids.
	 */
	public void setDividerLocation() {
		gSplitPane.setResizeWeight(0.5);
		gSplitPane.setDividerLocation(0.5);
	}

	/**
	 * Gives the whole width to the parts grid.
	 */
	public void resetDividerLocation() {
		gSplitPane.setResizeWeight(1.0);
		gSplitPane.setDividerLocation(1.0);
	}

	/**
	 * Scrolls both grids back to their first row.
	 */
	public void resetVerticalScrollBar() {
		gScrollPane.getVerticalScrollBar().setValue(0);
		gLaborScrollPane.getVerticalScrollBar().setValue(0);
	}

	public void resourceClean() {
		removeAll();
		gWHCustomTable = null;
		gLaborWHCustomTable = null;
		gScrollPane = null;
		gLaborScrollPane = null;
		gSplitPane = null;
		gHeaderPanel = null;
		gHeaderLabel = null;
		gDescriptionLabel = null;
		gWHResultsGUI = null;
	}
}
