/*
 * Paints each cell of a results table as one reused JLabel. getTableCellRendererComponent reads
 * the row's WHGUIDataStructure from the WHCustomTableModel, picks font, alignment and colours from
 * the row type, then lays selection and focus colours over them. setValue then builds the HTML
 * text, so it runs last: it can re-centre the label and turn the text blue for linked records.
 * Text is wrapped using the column width and font size from WHResultsGUI, and reflection on the
 * row's original object decides blank cells and links.
 */
package org.wh.client.frontend.result.view.common;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * This is Renderer class for the Primary Field(Part Number/Part Description1)
 * in the result table.
 */
public class WHField1Renderer extends JLabel implements TableCellRenderer {
	/**
	 * Static, so every instance shares it, and each constructor replaces it with a new border that
	 * has 2 pixels on the left and 1 on the other sides.
	 */
	protected static Border gNoFocusBorder;

	/**
	 * Used only for RECORD and RELATED_MESSAGE_RECORD rows; every header row type is centred
	 * instead.
	 */
	private int gHorizontalAlign = JTextField.LEFT;

	/**
	 * Link styling also needs a RECORD row, a non-null gHyperLinkType and a non-null part detail
	 * on the row's original object.
	 */
	private boolean gIsHyperLink = false;

	// gHyperlinkType - For Part number the value is 'P1', and for part
	// description1 it's 'P2'
	private String gHyperLinkType = "";

	/**
	 * Provides the font size, the column width and the wrapping helpers that setValue calls when
	 * it formats record text or the invalid-part message.
	 */
	private WHResultsGUI gWHResultsGUI = null;

	/**
	 * @param pHorizontalAlign
	 * @param pIsHyperLink
	 * @param pWHResultsGUI
	 * @param pHyperLinkType
	 */
	public WHField1Renderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI,
			String pHyperLinkType) {
		gWHResultsGUI = pWHResultsGUI;

		gIsHyperLink = pIsHyperLink;
		gNoFocusBorder = new EmptyBorder(1, 2, 1, 1);
		// A JLabel paints no background unless it is opaque, so without this the row and selection
		// backgrounds would not show.
		setOpaque(true);
		setBorder(null);
		gHorizontalAlign = pHorizontalAlign;
		gHyperLinkType = pHyperLinkType;
	}

	@Override
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected,
			boolean pHasFocus, int pRow, int pColumn) {

		// These casts run before the try, so a table or model of another type throws out of the
		// renderer instead of being logged.
		WHCustomTableModel lTableModel = (WHCustomTableModel) pTable.getModel();
		WHCustomTable lTable = (WHCustomTable) pTable;

		WHGUIDataStructure lWHGUIDataStructure = null;

		try {
			// A null row skips all row styling, and setValue then shows the plain value text.
			lWHGUIDataStructure = (WHGUIDataStructure) lTableModel.getRowValue(pRow);
			if (WHUtility.isNotNull(lWHGUIDataStructure)) {

				String lType = lWHGUIDataStructure.getType();
				// Each header type is centred and uses its own table-level font and colours, each
				// falling back to the table's default when unset.
				if (WHUtility.isEqual(lType, WHDataStructure.HEADER)) { // Primary

					setHorizontalAlignment(JTextField.CENTER);
					setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont()) ? lTable.getPrimaryHeaderFont() : lTable
							.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground()) ? lTable
							.getPrimaryHeaderForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground()) ? lTable
							.getPrimaryHeaderBackground() : pTable.getBackground());
				} else if (WHUtility.isEqual(lType, WHDataStructure.SUPPLIER_HEADER)) { // Secondary

					setHorizontalAlignment(JTextField.CENTER);
					setFont(WHUtility.isNotNull(lTable.getSecondaryHeaderFont()) ? lTable.getSecondaryHeaderFont()
							: lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getSecondaryHeaderForeground()) ? lTable
							.getSecondaryHeaderForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getSecondaryHeaderBackground()) ? lTable
							.getSecondaryHeaderBackground() : pTable.getBackground());
				} else if (WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_HEADER)) { // Related Msg
					// Header

					setHorizontalAlignment(JTextField.CENTER);
					setFont(WHUtility.isNotNull(lTable.getRelatedMessageHeaderFont()) ? lTable
							.getRelatedMessageHeaderFont() : lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderForeground()) ? lTable
							.getRelatedMessageHeaderForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderBackground()) ? lTable
							.getRelatedMessageHeaderBackground() : pTable.getBackground());
				} else if (WHUtility.isEqual(lType, WHDataStructure.RELATED_PARTS_HEADER)) { // Related Parts
					// Header

					setHorizontalAlignment(JTextField.CENTER);
					setFont(WHUtility.isNotNull(lTable.getRelatedPartsHeaderFont()) ? lTable.getRelatedPartsHeaderFont()
							: lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderForeground()) ? lTable
							.getRelatedPartsHeaderForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderBackground()) ? lTable
							.getRelatedPartsHeaderBackground() : pTable.getBackground());
				} else if (WHUtility.isEqual(lType, WHDataStructure.RECORD)
						|| WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_RECORD)) {

					setHorizontalAlignment(gHorizontalAlign);
					setFont(lTable.getFont());
					// Colours alternate on the row index passed in: rows 0 and 2 get the even
					// colours, rows 1 and 3 the odd ones.
					if (pRow % 2 == 0) // Even Row No
					{
						super
								.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground()) ? lTable
										.getEvenNoRecForeground() : pTable.getForeground());
						super
								.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground()) ? lTable
										.getEvenNoRecBackground() : pTable.getBackground());
					} else // Odd Row No
					{
						super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground()) ? lTable
								.getOddNoRecForeground() : pTable.getForeground());
						super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground()) ? lTable
								.getOddNoRecBackground() : pTable.getBackground());
					}

				} else {
					// Other row types take the table's font and colours and set no alignment, so
					// the alignment left from the previous cell stays on the shared label.
					setFont(lTable.getFont());
					super.setForeground(lTable.getForeground());
					super.setBackground(lTable.getBackground());
				}
			}

			// Selection colours replace the row colours, and the focus branch below can replace
			// them again.
			if (pIsSelected) {
				setForeground(lTable.getSelectionForeground());
				setBackground(lTable.getSelectionBackground());
			}

			// The focused cell gets the look-and-feel focus border and the table's focus colours,
			// falling back to the selection colours when those are unset.
			if (pHasFocus) {

				setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
				super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground()) ? lTable.getFocusForeground()
						: pTable.getSelectionForeground());
				super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground()) ? lTable.getFocusBackground()
						: pTable.getSelectionBackground());
			} else {
				setBorder(gNoFocusBorder);
			}

			// Called after styling, because it may re-centre the label or set a blue foreground
			// that must not be overwritten.
			setValue(pValue, lWHGUIDataStructure, pColumn);
		} catch (Exception pException) {
			// On any failure the error is logged and the label is still returned, with whatever
			// state was set before the exception.
			WHClientEnvProperties.getClientLogger().writeError(
					"org.wh.client.frontend.result.view.stockedview.WHField1Renderer", pException);
		}

		return this;
	}

	/**
	 * This method will call setText() method to the label with the text.
	 * 
	 * @param pValue
	 * @param pWHGUIDataStructure
	 * @param pColumn
	 * @throws Exception
	 */
	protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
		// An empty result gives empty cell text; header, record and invalid-part paths each
		// replace it with an HTML fragment.
		String lSetValue = "";

		String lPrice = "";
		Object lTypeIndicator = "";

		if (pWHGUIDataStructure == null) {
			setText(WHUtility.isNotNull(pValue) ? pValue.toString() : "");
			return;
		}
		Object lTypeIndicatorObject = pWHGUIDataStructure.getOriginalObject();
		if (WHUtility.isNotNull(lTypeIndicatorObject)) {
			// Finds the first public method named getTypeIndicator, ignoring case, and calls it
			// with no arguments; if there is none, the indicator stays an empty string.
			Method[] lDataMethods = lTypeIndicatorObject.getClass().getMethods();
			Method lDataMethod = null;
			String lMethodName = "getTypeIndicator";
			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
				if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
					lDataMethod = lDataMethods[lMethodIndex];
					break;
				}
			}
			if (WHUtility.isNotNull(lDataMethod)) {
				lTypeIndicator = lDataMethod.invoke(lTypeIndicatorObject);
			}
		}

		// Type indicators 'S' and 'I' show a blank cell
		if (lTypeIndicator.toString().equalsIgnoreCase("S") || lTypeIndicator.toString().equalsIgnoreCase("I")) {
			// A single space, and this branch skips the &nbsp; pass at the end, so the cell shows
			// exactly one space.
			lSetValue = " ";
		} else {

			// Marks a missing part: the value equals the placeholder string, or its text starts
			// with "-1", as "-1" or "-15" do.
			if (WHUtility.isNotNull(pValue)
					&& (WHUtility.isEqual(pValue, "cell span to be implemented") || pValue.toString().startsWith("-1"))) {

				{
					String lInvalidPartMessage = "No Record Found";

					// Without a layout manager the fixed default message is used unwrapped; with
					// one, the configured message is wrapped to the characters that fit in the
					// column.
					if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
						lInvalidPartMessage = WHStaticData.getGWHResultLayoutManager().getConfigParamValue(
								"INVALID PART MESSAGE");
						lInvalidPartMessage = gWHResultsGUI.formatInvalidPartMsg(lInvalidPartMessage,
								gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI
										.getColumnWidth(pColumn, true, pWHGUIDataStructure)));
					}

					lSetValue = "<html><p>" + lInvalidPartMessage + "</p></html>";
				}
				setHorizontalAlignment(JTextField.CENTER);
			}

			// The cell value is formatted only when the invalid-part message above was not chosen.
			if (WHUtility.isNull(lSetValue)) {
				if (WHUtility.isNotNull(pValue)) {
					lPrice = pValue.toString().trim();
				}

				String lFormattedDesc = "";

				if (WHUtility.isNotNull(lPrice)) {

					// Header text is used as it is, while record text is split at word boundaries
					// into lines of the character count that fits the column.
					if (WHUtility.isEqual(pWHGUIDataStructure.getType(),
							WHDataStructure.HEADER)
							|| WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RELATED_MESSAGE_HEADER)
							|| WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RELATED_PARTS_HEADER)
							|| WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.SUPPLIER_HEADER)) {

						lFormattedDesc = lPrice.toString();
					} else {

						lFormattedDesc = "";
						String lDescription = lPrice.toString().trim();

						lFormattedDesc = gWHResultsGUI.formatDescWithWordSplit(lDescription, gWHResultsGUI
								.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(
										pColumn, true, pWHGUIDataStructure)));
					}
					// Spaces become &nbsp; so the HTML label keeps runs of spaces instead of
					// merging them.
					lFormattedDesc = lFormattedDesc.replaceAll(" ", "&nbsp;");
				}

				// Only RECORD rows can become links; RELATED_MESSAGE_RECORD rows always get plain
				// HTML.
				if (WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RECORD) && (gIsHyperLink == true)
						&& (WHUtility.isNotNull(gHyperLinkType))) {
					// HyperLink

					Object lPartDetail = null;

					if (WHUtility.isNotNull(pWHGUIDataStructure)) {
						Object lOriginalObject = pWHGUIDataStructure.getOriginalObject();
						if (WHUtility.isNotNull(lOriginalObject)) {
							Method[] lDataMethods = lOriginalObject.getClass().getMethods();
							Method lDataMethod = null;
							String lMethodName = "";
							// P1 reads getPartDetail and P2 reads getPartDetail_2; any other type
							// leaves the name empty, no method matches, and no link is drawn.
							if (WHUtility.isEqual(gHyperLinkType, "P1")) {
								lMethodName = "getPartDetail";
							} else if (WHUtility.isEqual(gHyperLinkType, "P2")) {
								lMethodName = "getPartDetail_2";
							}
							for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
								if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
									lDataMethod = lDataMethods[lMethodIndex];
									break;
								}
							}
							if (WHUtility.isNotNull(lDataMethod)) {
								lPartDetail = lDataMethod.invoke(lOriginalObject);
							}
						}
					}

					// A non-null part detail makes the text underlined and blue; the blue
					// foreground set here replaces any selection or focus colour for that cell.
					if (WHUtility.isNotNull(lPartDetail)) {

						if (WHUtility.isNotNull(lFormattedDesc)) {

							lSetValue = "<html><p><u><font color = 'blue'>" + lFormattedDesc.toString().trim()
									+ "</font></u></p></html>";

							super.setForeground(Color.BLUE);
						}
					} else {
						if (WHUtility.isNotNull(lFormattedDesc)) {

							lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
						}
					}
				} else if (WHUtility.isNotNull(lFormattedDesc)) {

					lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
				}
			}

			if (WHUtility.isNotNull(lSetValue)) {
				// The lookahead matches only spaces not followed by a '>' before the next '<', so
				// spaces inside tags stay. With "<font color = 'blue'>a b", the tag keeps its
				// spaces and "a b" becomes "a&nbsp;b".
				lSetValue = lSetValue.replaceAll(" (?![^<]*>)", "&nbsp;");
			}
		}

		setText(lSetValue);

	}

	/**
	 * This method is used to set true or false based on the availability of the
	 * hyperlink.
	 * 
	 * @param pIsHyperLink
	 *            true - Hyperlink is available,false - Hyperlink is not
	 *            available.
	 */
	public void setIsHyperLink(boolean pIsHyperLink) {
		// Takes effect on the next time the cell is painted, so the table must repaint to show the
		// change.
		gIsHyperLink = pIsHyperLink;
	}

	/**
	 * This method is used to check whether cell contains hyperlink or not.
	 * 
	 * @return true - Hyperlink is available,false - Hyperlink is not available.
	 */
	public boolean getIsHyperLink() {
		return gIsHyperLink;
	}

	/**
	 * This method is used to get the hyperlink type.
	 * 
	 * @return the hyperlink type
	 */
	public String getGHyperLinkType() {
		return gHyperLinkType;
	}

	/**
	 * This method is used to set the hyperlink type.
	 * 
	 * @param hyperLinkType
	 */
	public void setGHyperLinkType(String hyperLinkType) {
		// Only "P1" and "P2" select a part-detail getter; other values produce no link.
		gHyperLinkType = hyperLinkType;
	}

}
