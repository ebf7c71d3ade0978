package org.wh.client.components;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The program's table: one row selected at a time, column widths given as one array, and a way
 * to end the edit under way.
 */
public class WHBaseTable extends JTable {

	private static final long serialVersionUID = 1L;

	public WHBaseTable(TableModel pModel) {
		super(pModel);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setSurrendersFocusOnKeystroke(true);
		getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * The preferred width of each column, in column order; the table shares its width out among
	 * the columns in these proportions.
	 */
	public void setColumnWidth(int[] pWidths) {
		TableColumnModel lColumnModel = getColumnModel();
		for (int i = 0; i < pWidths.length && i < lColumnModel.getColumnCount(); i++) {
			lColumnModel.getColumn(i).setPreferredWidth(pWidths[i]);
		}
	}

	/**
	 * Ends the edit under way and keeps its value. An editor that refuses the value may throw
	 * (the DCF editors throw WHDcfFailureException); the edit then stays open.
	 */
	public boolean stopCellEditing() {
		if (isEditing() && getCellEditor() != null) {
			return getCellEditor().stopCellEditing();
		}
		return true;
	}
}
