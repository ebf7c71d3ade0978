package org.wh.client.frontend.result.view.common;

import javax.swing.SwingConstants;

import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Renderer for the Part # / Part Num / Part Number column in the result table. Part numbers are
 * always left aligned, and a part number is drawn as a hyperlink whenever a hyperlink type is set
 * and the row has the part detail that type names; otherwise it paints as WHField1Renderer. The
 * row's alternate (or else supersede) message goes on the line under the part number.
 */
public class WHPartNoRenderer extends WHField1Renderer {

	private WHResultsGUI gWHResultsGUI = null;

	/**
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2); empty for no hyperlink
	 */
	public WHPartNoRenderer(WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
		super(SwingConstants.LEFT, true, pWHResultsGUI, pHyperLinkType);
		gWHResultsGUI = pWHResultsGUI;
	}

	/**
	 * Sets the part number as WHField1Renderer does, then adds the message that getRowHeight
	 * sizes (the alternate message before the supersede one), wrapped to the column as the part
	 * number is.
	 */
	@Override
	protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
		super.setValue(pValue, pWHGUIDataStructure, pColumn);
		String lMessage = getMessage(pWHGUIDataStructure);
		if (WHUtility.isNotNull(lMessage) && getText().endsWith("</p></html>")) {
			lMessage = gWHResultsGUI.formatDescWithWordSplit(lMessage, gWHResultsGUI.getNoOfCharsPerLine(
					gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(pColumn, true, pWHGUIDataStructure)));
			setText(getText().substring(0, getText().lastIndexOf("</p></html>")) + "<br>"
					+ lMessage.replaceAll(" ", "&nbsp;") + "</p></html>");
		}
	}

	/**
	 * The row's alternate message, else its supersede message; null when it has neither.
	 */
	private static String getMessage(WHGUIDataStructure pWHGUIDataStructure) {
		return WHUtility.isNotNull(pWHGUIDataStructure.getAlternateMessage()) ? pWHGUIDataStructure
				.getAlternateMessage() : pWHGUIDataStructure.getSupersedeMessage();
	}

	/**
	 * The row height of the part number column: WHResultsGUI.getRowHeightForPartNo, or, when the
	 * row has a message, the lines that setValue draws if they need more (the part number and the
	 * message, each wrapped to the column, a row height increment a line).
	 */
	public static int getRowHeight(WHResultsGUI pWHResultsGUI, Object pValue, WHGUIDataStructure pWHGUIDataStructure,
			int pColumn) {
		int lRowHeight = pWHResultsGUI.getRowHeightForPartNo(pWHGUIDataStructure);
		String lMessage = getMessage(pWHGUIDataStructure);
		if (WHUtility.isNull(lMessage)) {
			return lRowHeight;
		}
		return Math.max(lRowHeight, pWHResultsGUI.getRowHeightForDesc(WHUtility.getEmptyIfNull(pValue), pColumn, true,
				pWHGUIDataStructure) + pWHResultsGUI.getRowHeightForDesc(lMessage, pColumn, true, pWHGUIDataStructure));
	}
}
