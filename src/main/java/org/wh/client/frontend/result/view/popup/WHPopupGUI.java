package org.wh.client.frontend.result.view.popup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * The All Lines popup of the results screen: when the result falls back to the All Lines view it
 * lists the product lines and lets the user pick the ones to show. When the user confirms a
 * selection, the lines are stored in the result state and isPopupReturnedSuccessfully of the
 * results screen is set; Cancel leaves both as they are. The modal list dialog is shared with the
 * supplier popup.
 */
public class WHPopupGUI extends JDialog {

	/** The results screen whose isPopupReturnedSuccessfully is set when the user confirms. */
	protected WHResultsGUI gWHResultsGUI = null;

	private JLabel gMessageLabel = new JLabel();

	private JList gSelectionList = new JList();

	private JButton gOkButton = new JButton("OK");

	private JButton gCancelButton = new JButton("Cancel");

	/** True once the user closed the list with OK and at least one entry selected. */
	private boolean gIsSelectionConfirmed = false;

	/**
	 * Builds the modal list dialog on the application frame.
	 * 
	 * @param pWHResultsGUI the results screen that opens the popup
	 */
	public WHPopupGUI(WHResultsGUI pWHResultsGUI) {
		super(WHGlobal.getParentPane(), true);
		gWHResultsGUI = pWHResultsGUI;
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		gSelectionList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		gSelectionList.setVisibleRowCount(12);
		gMessageLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));

		WHAbstractPopupActionListener lPopupActionListener = new WHAbstractPopupActionListener(this) {
			@Override
			public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
				if ("OK".equals(pActionEvent.getActionCommand())) {
					// OK needs a selection; without one the dialog stays open.
					if (gSelectionList.getSelectedIndices().length == 0) {
						Toolkit.getDefaultToolkit().beep();
						return;
					}
					gIsSelectionConfirmed = true;
				}
				dispose();
			}
		};
		gOkButton.setActionCommand("OK");
		gCancelButton.setActionCommand("Cancel");
		gOkButton.addActionListener(lPopupActionListener);
		gCancelButton.addActionListener(lPopupActionListener);
		getRootPane().setDefaultButton(gOkButton);
		getRootPane().registerKeyboardAction(lPopupActionListener, "Cancel",
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		lButtonPanel.add(gOkButton);
		lButtonPanel.add(gCancelButton);

		JScrollPane lScrollPane = new JScrollPane(gSelectionList);
		lScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8),
				lScrollPane.getBorder()));

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(gMessageLabel, BorderLayout.NORTH);
		getContentPane().add(lScrollPane, BorderLayout.CENTER);
		getContentPane().add(lButtonPanel, BorderLayout.SOUTH);
	}

	/**
	 * Lets the user pick the product lines of the All Lines view. In the interchange catalog the
	 * lines are those the interchange lookup collected (popup vector) and the picked names go to
	 * setSelectedAllProducts; in the catalog the lines come from the catalog server and their codes
	 * go to setSelectedPartsLines of the current lookup's result state.
	 * 
	 * @return false when there is no line to offer (no popup shown), true when the popup was shown
	 */
	public boolean showAllProducts() throws Exception {
		if (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
			WHPartsResultState lWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();
			Vector lPopupVector = lWHPartsResultState.getPopupVector();
			if (lPopupVector == null || lPopupVector.size() == 0) {
				return false;
			}
			int[] lSelectedIndices = showSelection("All Lines Interchange View",
					"Select the product lines to show:", lPopupVector);
			if (lSelectedIndices != null) {
				String[] lSelectedLines = new String[lSelectedIndices.length];
				for (int lIndex = 0; lIndex < lSelectedIndices.length; lIndex++) {
					lSelectedLines[lIndex] = (String) lPopupVector.get(lSelectedIndices[lIndex]);
				}
				lWHPartsResultState.setSelectedAllProducts(lSelectedLines);
				gWHResultsGUI.isPopupReturnedSuccessfully = true;
			}
			return true;
		}

		Vector lProductLines = getProductLines();
		if (lProductLines.size() == 0) {
			return false;
		}
		Vector lDisplayLines = new Vector();
		for (int lIndex = 0; lIndex < lProductLines.size(); lIndex++) {
			String[] lProductLine = (String[]) lProductLines.get(lIndex);
			lDisplayLines.add(lProductLine[0] + " - " + lProductLine[1]);
		}
		int[] lSelectedIndices = showSelection("All Lines View", "Select the product lines to show:", lDisplayLines);
		if (lSelectedIndices != null) {
			// The result state keeps the line codes as one string, the codes one after the other.
			StringBuffer lSelectedCodes = new StringBuffer();
			for (int lIndex = 0; lIndex < lSelectedIndices.length; lIndex++) {
				lSelectedCodes.append(((String[]) lProductLines.get(lSelectedIndices[lIndex]))[0]);
			}
			WHResultState lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
			if (lWHResultState instanceof WHPartsResultState) {
				((WHPartsResultState) lWHResultState).setSelectedPartsLines(lSelectedCodes.toString());
			} else if (lWHResultState instanceof WHLaborResultState) {
				((WHLaborResultState) lWHResultState).setSelectedPartsLines(lSelectedCodes.toString());
			}
			gWHResultsGUI.isPopupReturnedSuccessfully = true;
		}
		return true;
	}

	/**
	 * Shows the modal list and waits until the user closes it.
	 * 
	 * @param pTitle dialog title
	 * @param pMessage text above the list
	 * @param pItems the entries of the list, in order
	 * @return the indices of the entries picked, or null when the user cancelled
	 */
	protected int[] showSelection(String pTitle, String pMessage, Vector pItems) {
		setTitle(pTitle);
		gMessageLabel.setText(pMessage);
		gSelectionList.setListData(pItems);
		gSelectionList.setSelectedIndex(0);
		gIsSelectionConfirmed = false;
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
		return gIsSelectionConfirmed ? gSelectionList.getSelectedIndices() : null;
	}

	/**
	 * Asks the catalog server for the product lines of this location.
	 * 
	 * @return Vector of String[2] {product line code, product line name}
	 */
	private Vector getProductLines() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupGUI",
				"The product lines of the location are fetched from the catalog server");
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		ArrayList lInputParams = new ArrayList();
		lInputParams.add(WHUtility.getEmptyIfNull(WHGlobal.getLocationId()));
		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHViewResultsProductLineBusiness");
		lWHRequestDTO.setBusinessMethodName("getProductLines");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		HashMap lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
		if (lResponse.get("error") != null) {
			WHErrorDTO lWHErrorDTO = (WHErrorDTO) lResponse.get("error");
			throw new Exception(lWHErrorDTO.getErrorMsg());
		}
		Vector lProductLines = (Vector) lResponse.get("outputData");
		return (lProductLines == null) ? new Vector() : lProductLines;
	}
}
