package org.wh.client.frontend.result.component;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Header of a result grid that shows a tool tip per column. A tip that holds several texts
 * separated by ";" shows them on separate lines.
 */
public class WHCustomTableHeader extends JTableHeader {

	private static final long serialVersionUID = 1L;

	private String[] gToolTipTextMsg;

	public WHCustomTableHeader(TableColumnModel pColumnModel) {
		super(pColumnModel);
	}

	/**
	 * Tool tips by model column index; a null entry shows none.
	 */
	public void setToolTipTextMsg(String[] pToolTipTextMsg) {
		gToolTipTextMsg = pToolTipTextMsg;
	}

	@Override
	public String getToolTipText(MouseEvent pMouseEvent) {
		int lColumn = columnAtPoint(pMouseEvent.getPoint());
		if (lColumn < 0 || gToolTipTextMsg == null) {
			return null;
		}
		int lModelColumn = getColumnModel().getColumn(lColumn).getModelIndex();
		if (lModelColumn >= gToolTipTextMsg.length) {
			return null;
		}
		String lToolTip = gToolTipTextMsg[lModelColumn];
		if (lToolTip == null || lToolTip.trim().length() == 0) {
			return null;
		}
		// Several tips of one column are separated by ";" and shown one per line.
		return "<html>" + lToolTip.replace(";", "<br>") + "</html>";
	}
}
