/*
 * Styles and fills the reused label for the item number cells of the service interval results
 * grid. Each call reads the row's data structure from the table model and sets alignment, font and
 * colours by row type: header rows are centred in the primary header colours, record rows
 * alternate between the even and odd stripe colours, and other rows use the table's own. The
 * trimmed text is set next, then selection colours and finally the focus border and colours, each
 * overriding the step before.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Renders the item number column of the service interval results: headers centred in the header
 * colours, records in the stripe colours with the given alignment.
 */
public class WHItemNoRenderer extends JLabel implements TableCellRenderer
{
	/**
	 * Static, so all instances share one border; each constructor call replaces it with an equal
	 * empty border.
	 */
	protected static Border gNoFocusBorder;

	/**
	 * Used only for record rows; header rows are centred and other rows left-aligned.
	 */
	private int gHorizontalAlign = LEFT;

	/**
	 * An item number is never drawn as a link, so the results GUI and the hyperlink flag the
	 * view passes to every renderer are not needed here.
	 */
	public WHItemNoRenderer(WHResultsGUI pWHResultsGUI, int pHorizontalAlign, boolean pIsHyperLink)
	{
		gHorizontalAlign = pHorizontalAlign;
		gNoFocusBorder = new EmptyBorder(1, 2, 1, 1);
		// A JLabel paints its background only when opaque, so without this the header and stripe
		// colours would not show.
		setOpaque(true);
		setBorder(null);
	}

	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn)
	{
		// Both casts run outside the try, so the table must be a WHCustomTable whose model is a
		// WHCustomTableModel.
		WHCustomTableModel lTableModel = (WHCustomTableModel) pTable.getModel();
		WHCustomTable lTable = (WHCustomTable) pTable;
		try
		{
			WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) lTableModel.getRowValue(pRow);
			if (WHUtility.isNotNull(lWHGUIDataStructure))
			{
				String lType = lWHGUIDataStructure.getType();
				if (WHUtility.isEqual(lType, WHDataStructure.HEADER))
				{
					setHorizontalAlignment(SwingConstants.CENTER);
					setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont()) ? lTable.getPrimaryHeaderFont() : lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground()) ? lTable.getPrimaryHeaderForeground() : pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground()) ? lTable.getPrimaryHeaderBackground() : pTable.getBackground());
				}
				else if (WHUtility.isEqual(lType, WHDataStructure.RECORD))
				{
					setHorizontalAlignment(gHorizontalAlign);
					setFont(lTable.getFont());
					// Rows 0, 2, 4 take the even colours and rows 1, 3 the odd ones; a null table
					// colour falls back to the JTable's own.
					if (pRow % 2 == 0)
					{
						super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground()) ? lTable.getEvenNoRecForeground() : pTable.getForeground());
						super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground()) ? lTable.getEvenNoRecBackground() : pTable.getBackground());
					}
					else
					{
						super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground()) ? lTable.getOddNoRecForeground() : pTable.getForeground());
						super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground()) ? lTable.getOddNoRecBackground() : pTable.getBackground());
					}
				}
				else
				{
					setHorizontalAlignment(SwingConstants.LEFT);
					setFont(lTable.getFont());
					super.setForeground(lTable.getForeground());
					super.setBackground(lTable.getBackground());
				}
			}
			// The item number is short, so it is shown on one line without wrapping.
			setText(WHUtility.isNotNull(pValue) ? pValue.toString().trim() : "");
		}
		catch (Exception pException)
		{
			// The error is only logged, so the cell is still returned and painted.
			WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.serviceintervalsview.WHItemNoRenderer", pException);
		}
		// Selection colours come after the row-type colours and so override them; focus colours
		// below override selection in turn.
		if (pIsSelected)
		{
			setForeground(lTable.getSelectionForeground());
			setBackground(lTable.getSelectionBackground());
		}
		if (pHasFocus)
		{
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground()) ? lTable.getFocusForeground() : pTable.getSelectionForeground());
			super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground()) ? lTable.getFocusBackground() : pTable.getSelectionBackground());
		}
		else
		{
			setBorder(gNoFocusBorder);
		}
		return this;
	}
}
