package org.wh.client.frontend.interchange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHContentList;
import org.wh.client.guiframework.components.textfield.WHFixedNumericDocument;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.common.util.WHUtility;

/**
 * The interchange search screen. The user enters a competitor's (source) part number and then
 * narrows it, list by list from left to right, to a part type, a manufacturer ("Don't Know" for
 * any) and a source part number; WHInterchangeBusiness then opens the results of the own lines.
 * Each list has a field below it taking the row number.
 */
public class WHInterchangeGUI extends WHChildPane {

	public JPanel gMainPanel = new JPanel(new BorderLayout());

	/** Holds the list panels side by side. */
	public JPanel gContentListPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 5));

	public JPanel gPartTypeListPanel = null;

	public JPanel gMfgListPanel = null;

	public JPanel gPartNumberListPanel = null;

	public WHFrontendTextField gSrcPartNoField = new WHFrontendTextField();

	public WHFrontendTextField gPartTypeField = new WHFrontendTextField(new WHFixedNumericDocument(10000, false, true), "", 4);

	public WHFrontendTextField gMfgField = new WHFrontendTextField(new WHFixedNumericDocument(10000, false, true), "", 4);

	public WHFrontendTextField gPartNumberField = new WHFrontendTextField(new WHFixedNumericDocument(10000, false, true), "", 4);

	public WHContentList gPartTypeContentList = new WHContentList();

	public WHContentList gManufacturerContentList = new WHContentList();

	public WHContentList gPartNumberContentList = new WHContentList();

	/** Rows {row number, text} of each list, as the business returns them. */
	public Vector gPartTypeContentVector = new Vector();

	public Vector gMfgContentVector = new Vector();

	public Vector gPartNumberContentVector = new Vector();

	/**
	 * False when the part number list about to be built holds a single part number, which is then
	 * chosen at once; the user chooses otherwise.
	 */
	public boolean pIsTrue = true;

	private WHInterchangeBusiness gInterchangeBusiness = null;

	private WHInterchangeActionListener gInterchangeActionListener = null;

	private WHInterchangeBaseListActionListener gInterchangeBaseListActionListener = null;

	/** Double click on a list chooses its row, as Enter does. */
	private MouseAdapter gListMouseListener = null;

	KeyStroke doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);

	KeyStroke doNextKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);

	KeyStroke doPreviousKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK, false);

	public WHInterchangeGUI() {
		gInterchangeBusiness = new WHInterchangeBusiness(this);
	}

	/**
	 * Builds the source part number field; the lists come as the user narrows the search.
	 */
	@Override
	public boolean whenLoad() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.interchange.WHInterchangeGUI", "Inside whenLoad");
		gInterchangeActionListener = new WHInterchangeActionListener(this, gInterchangeBusiness);
		gInterchangeBaseListActionListener = new WHInterchangeBaseListActionListener(this, gInterchangeBusiness);
		gListMouseListener = new MouseAdapter() {
			public void mouseReleased(MouseEvent pMouseEvent) {
				whenListDoubleClicked(pMouseEvent);
			}
		};

		JPanel lSearchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		JLabel lSrcPartNoLabel = new JLabel("Source Part Number");
		lSrcPartNoLabel.setName("Interchange Source Label");
		gSrcPartNoField.setName("Interchange Source Text");
		gSrcPartNoField.setPreferredSize(new Dimension(160, 20));
		lSearchPanel.add(lSrcPartNoLabel);
		lSearchPanel.add(gSrcPartNoField);

		gPartTypeField.setName("Interchange Part Type Text");
		gMfgField.setName("Interchange Manufacturer Text");
		gPartNumberField.setName("Interchange Part Number Text");
		WHFrontendTextField[] lFields = { gSrcPartNoField, gPartTypeField, gMfgField, gPartNumberField };
		for (int i = 0; i < lFields.length; i++) {
			lFields[i].registerKeyboardAction(gInterchangeActionListener, "doEnterKS", doEnterKS, JComponent.WHEN_FOCUSED);
			lFields[i].registerKeyboardAction(gInterchangeActionListener, "doNextKS", doNextKS, JComponent.WHEN_FOCUSED);
			lFields[i].registerKeyboardAction(gInterchangeActionListener, "doPreviousKS", doPreviousKS, JComponent.WHEN_FOCUSED);
		}

		gMainPanel.add(lSearchPanel, BorderLayout.NORTH);
		gMainPanel.add(gContentListPanel, BorderLayout.CENTER);
		getViewport().add(gMainPanel);
		setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return true;
	}

	@Override
	public boolean whenUnLoad() throws Exception {
		resourceClean();
		return true;
	}

	@Override
	public void setMyName() throws Exception {
		myName = "INTERCHANGE";
	}

	@Override
	public void setInitialFocusComponent() throws Exception {
		if (WHUtility.isNotNull(gSrcPartNoField)) {
			gSrcPartNoField.requestFocus();
		}
	}

	public WHFrontendTextField getGSrcPartNoField() {
		return gSrcPartNoField;
	}

	public WHFrontendTextField getGPartTypeField() {
		return gPartTypeField;
	}

	public WHFrontendTextField getGMfgField() {
		return gMfgField;
	}

	public WHFrontendTextField getGPartNumberField() {
		return gPartNumberField;
	}

	public WHContentList getGPartTypeContentList() {
		return gPartTypeContentList;
	}

	public WHContentList getGManufacturerContentList() {
		return gManufacturerContentList;
	}

	public WHContentList getGPartNumberContentList() {
		return gPartNumberContentList;
	}

	/** Fetches the part types of the source part number (and part type number, if given). */
	public void getPartTypeValues(String pSrcPartNo, String pPartTypeNumber) throws Exception {
		gPartTypeContentVector = gInterchangeBusiness.getPartTypeFromPSS(pSrcPartNo.trim(), pPartTypeNumber);
	}

	/** Fetches the manufacturers of the part type chosen. */
	public void getManufactureValues(String pPartType) throws Exception {
		gMfgContentVector = gInterchangeBusiness.getManufacturerFromPSS(pPartType);
	}

	/** Fetches the source part numbers of the manufacturer chosen. */
	public void getPartNumberValues(String pManufacturer) throws Exception {
		gPartNumberContentVector = gInterchangeBusiness.getPartNumberFromPSS(pManufacturer);
	}

	/**
	 * Shows the part type list for the source part number; an empty list says so and leaves the
	 * focus in the source field.
	 */
	public void setPartTypeListProperties(String pSrcPartNo, String pPartTypeNumber) throws Exception {
		removeListPanel(gPartTypeListPanel);
		removeListPanel(gMfgListPanel);
		removeListPanel(gPartNumberListPanel);
		gPartTypeListPanel = null;
		gMfgListPanel = null;
		gPartNumberListPanel = null;
		if (gPartTypeContentVector.size() == 0) {
			gContentListPanel.revalidate();
			gContentListPanel.repaint();
			WHOptionPane.showMessageDialog("No interchange found for " + pSrcPartNo, "Part Number Message", JOptionPane.ERROR_MESSAGE, gSrcPartNoField);
			gSrcPartNoField.requestFocus();
			return;
		}
		gPartTypeContentList = buildContentList("Part Type", gPartTypeContentVector, 200);
		gPartTypeField.setText("");
		gPartTypeListPanel = buildListPanel(gPartTypeContentList, "Part Type", gPartTypeField);
		gContentListPanel.add(gPartTypeListPanel);
		gContentListPanel.revalidate();
		gContentListPanel.repaint();
	}

	/**
	 * Shows the manufacturer list of the part type chosen, in place of the manufacturer and part
	 * number lists shown before.
	 */
	public void setMfgListProperties() throws Exception {
		removeListPanel(gMfgListPanel);
		removeListPanel(gPartNumberListPanel);
		gMfgListPanel = null;
		gPartNumberListPanel = null;
		gManufacturerContentList = buildContentList("Manufacturer", gMfgContentVector, 200);
		gMfgField.setText("");
		gMfgListPanel = buildListPanel(gManufacturerContentList, "Manufacturer", gMfgField);
		gContentListPanel.add(gMfgListPanel);
		linkLists();
		gContentListPanel.revalidate();
		gContentListPanel.repaint();
		if (WHUtility.isNotNull(gManufacturerContentList.getGTable())) {
			gManufacturerContentList.getGTable().grabFocus();
		}
	}

	/**
	 * Shows the part number list of the manufacturer chosen. A single part number (pIsTrue false)
	 * is chosen at once.
	 */
	public void setPartNumberListProperties() throws Exception {
		removeListPanel(gPartNumberListPanel);
		gPartNumberListPanel = null;
		gPartNumberContentList = buildContentList("Part Number", gPartNumberContentVector, 160);
		gPartNumberField.setText("");
		gPartNumberListPanel = buildListPanel(gPartNumberContentList, "Part Number", gPartNumberField);
		gContentListPanel.add(gPartNumberListPanel);
		linkLists();
		gContentListPanel.revalidate();
		gContentListPanel.repaint();
		boolean lChooseAtOnce = !pIsTrue && gPartNumberContentVector.size() == 1;
		pIsTrue = true;
		WHBaseList lTable = gPartNumberContentList.getGTable();
		if (WHUtility.isNotNull(lTable) && gPartNumberContentVector.size() > 0) {
			lTable.changeSelection(0, 0, false, false);
			lTable.grabFocus();
			if (lChooseAtOnce) {
				lTable.getGWhBusiness().savingDataInVector();
				gInterchangeBusiness.whenValuesSelected();
			}
		}
	}

	/**
	 * The part type field's row number: its row (selected by the search before) opens the
	 * manufacturers; any other number is refused.
	 */
	public void validatePartsField(String pText) throws Exception {
		if (chooseTypedRow(gPartTypeContentList, gPartTypeContentVector, pText, gPartTypeField, "Part Type")) {
			gInterchangeBusiness.whenPartTypeDoubleClicked();
		}
	}

	/** The manufacturer field's row number: its row opens the part numbers. */
	public void validateMfgField(String pText) throws Exception {
		if (chooseTypedRow(gManufacturerContentList, gMfgContentVector, pText, gMfgField, "Manufacturer")) {
			gInterchangeBusiness.whenManufacturerDoubleClicked();
		}
	}

	/** The part number field's row number: its row opens the results. */
	public void validatePartNumberField(String pText) throws Exception {
		if (chooseTypedRow(gPartNumberContentList, gPartNumberContentVector, pText, gPartNumberField, "Part Number")) {
			gInterchangeBusiness.whenValuesSelected();
		}
	}

	/**
	 * Whether pText is the row number of one of the rows of pRows; the row at the focus of the list
	 * is then chosen. Otherwise the user is told and the field emptied.
	 */
	private boolean chooseTypedRow(WHContentList pContentList, Vector pRows, String pText, WHFrontendTextField pField, String pListName) throws Exception {
		String lText = pText.trim();
		if (WHUtility.isNumeric(lText) && WHUtility.isNotNull(pContentList.getGTable())) {
			int lRow = Integer.parseInt(lText);
			if (lRow >= 1 && lRow <= pRows.size()) {
				pContentList.getGTable().getGWhBusiness().savingDataInVector();
				if (pContentList.getGTable().getGSelectedRecords().size() > 0) {
					return true;
				}
			}
		}
		WHOptionPane.showMessageDialog("Please enter a valid " + pListName + " line number", pListName + " Message", JOptionPane.ERROR_MESSAGE, pField);
		pField.setText("");
		return false;
	}

	/**
	 * A double click on a list chooses the row clicked, as Enter on the list does.
	 */
	private void whenListDoubleClicked(MouseEvent pMouseEvent) {
		if (pMouseEvent.getClickCount() != 2 || !(pMouseEvent.getSource() instanceof WHBaseList)) {
			return;
		}
		try {
			WHGlobal.setJavaUIProcess();
			WHBaseList lTable = (WHBaseList) pMouseEvent.getSource();
			lTable.getGWhBusiness().savingDataInVector();
			if (lTable == gPartTypeContentList.getGTable()) {
				gInterchangeBusiness.whenPartTypeDoubleClicked();
			} else if (lTable == gManufacturerContentList.getGTable()) {
				gInterchangeBusiness.whenManufacturerDoubleClicked();
			} else if (lTable == gPartNumberContentList.getGTable()) {
				gInterchangeBusiness.whenValuesSelected();
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.interchange.WHInterchangeGUI", pException);
		} finally {
			WHGlobal.resetJavaUIProcess();
		}
	}

	/** A one-column list of {row number, text} rows, one row per line. */
	private WHContentList buildContentList(String pTitle, Vector pRows, int pTextWidth) throws Exception {
		WHContentList lContentList = new WHContentList();
		Vector lContentVector = new Vector();
		lContentVector.add(pRows);
		lContentList.setGDataVector(lContentVector);
		lContentList.setGHeaderTitle(pTitle);
		lContentList.setGNoOfRecordSetCols(2);
		lContentList.setGNoOfFold(Math.max(1, pRows.size()));
		lContentList.setGSelectMultipleRecords(false);
		Vector lColumnSizeVec = new Vector();
		lColumnSizeVec.addElement("30");
		lColumnSizeVec.addElement(String.valueOf(pTextWidth));
		lContentList.setGColumnWidthVector(lColumnSizeVec);
		lContentList.setGSizeDimension(new Dimension(pTextWidth + 50, 300));
		lContentList.setGVerticalScrollBarProperty(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		lContentList.createContentList();
		lContentList.setName("Interchange " + pTitle + " List");
		lContentList.getGTable().registerBaseListKeyStrokes(gInterchangeBaseListActionListener);
		lContentList.getGTable().addMouseListener(gListMouseListener);
		return lContentList;
	}

	/** The list with its label and row number field below. */
	private JPanel buildListPanel(WHContentList pContentList, String pLabel, WHFrontendTextField pField) {
		JPanel lPanel = new JPanel(new BorderLayout());
		lPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		lPanel.add(pContentList, BorderLayout.CENTER);
		JPanel lFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 2));
		lFieldPanel.add(new JLabel(pLabel));
		pField.setPreferredSize(new Dimension(90, 18));
		lFieldPanel.add(pField);
		lPanel.add(lFieldPanel, BorderLayout.SOUTH);
		pField.setContentList(pContentList);
		pContentList.getGTable().setFrontEndTextField(pField);
		return lPanel;
	}

	/** Chains the lists shown, left to right and round, for the keyboard. */
	private void linkLists() {
		Vector lTables = new Vector();
		if (WHUtility.isNotNull(gPartTypeListPanel)) {
			lTables.add(gPartTypeContentList.getGTable());
		}
		if (WHUtility.isNotNull(gMfgListPanel)) {
			lTables.add(gManufacturerContentList.getGTable());
		}
		if (WHUtility.isNotNull(gPartNumberListPanel)) {
			lTables.add(gPartNumberContentList.getGTable());
		}
		for (int i = 0; i < lTables.size(); i++) {
			WHBaseList lTable = (WHBaseList) lTables.get(i);
			lTable.setGNextList((WHBaseList) lTables.get((i + 1) % lTables.size()));
			lTable.setGPreviousList((WHBaseList) lTables.get((i + lTables.size() - 1) % lTables.size()));
		}
	}

	private void removeListPanel(JPanel pPanel) {
		if (WHUtility.isNotNull(pPanel)) {
			gContentListPanel.remove(pPanel);
		}
	}

	/** Lets go of the lists, listeners and business. */
	private void resourceClean() throws Exception {
		if (WHUtility.isNotNull(gInterchangeActionListener)) {
			gInterchangeActionListener.resourceClean();
			gInterchangeActionListener = null;
		}
		if (WHUtility.isNotNull(gInterchangeBaseListActionListener)) {
			gInterchangeBaseListActionListener.resourceClean();
			gInterchangeBaseListActionListener = null;
		}
		WHContentList[] lLists = { gPartTypeContentList, gManufacturerContentList, gPartNumberContentList };
		for (int i = 0; i < lLists.length; i++) {
			if (WHUtility.isNotNull(lLists[i])) {
				lLists[i].resourceClean();
			}
		}
		gContentListPanel.removeAll();
		gMainPanel.removeAll();
		gListMouseListener = null;
		if (WHUtility.isNotNull(gInterchangeBusiness)) {
			gInterchangeBusiness.resourceClean();
			gInterchangeBusiness = null;
		}
	}
}
