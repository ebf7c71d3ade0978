package org.wh.client.frontend.result.component;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.common.util.WHUtility;

/**
 * Model of a result grid. Each row is a WHGUIDataStructure; the value of a cell is read from
 * the row's original object through the getter named "get" + the column's variable name.
 */
public class WHCustomTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private String[] gColumnNames = new String[0];

	private String[] gVariableNames = new String[0];

	private Object[] gColumnDataTypes = new Object[0];

	private Vector gRows = new Vector();

	/**
	 * Takes "columnNames", "variableNames" and "columnDataTypes" from the given table.
	 */
	public void setInitialValues(Hashtable pInitialValues) {
		setColumnProperties((String[]) pInitialValues.get("columnNames"),
				(String[]) pInitialValues.get("variableNames"),
				(Object[]) pInitialValues.get("columnDataTypes"));
	}

	public void setColumnProperties(String[] pColumnNames, String[] pVariableNames, Object[] pColumnDataTypes) {
		gColumnNames = WHUtility.isNotNull(pColumnNames) ? pColumnNames : new String[0];
		gVariableNames = WHUtility.isNotNull(pVariableNames) ? pVariableNames : new String[0];
		gColumnDataTypes = WHUtility.isNotNull(pColumnDataTypes) ? pColumnDataTypes : new Object[0];
	}

	/**
	 * Replaces the rows; null leaves the grid empty.
	 */
	public void populateData(Vector pRows) {
		gRows = WHUtility.isNotNull(pRows) ? pRows : new Vector();
		fireTableDataChanged();
	}

	public void setColumnWidth(int pColumnIndex, int pWidth, WHCustomTable pTable) {
		if (pColumnIndex >= 0 && pColumnIndex < pTable.getColumnModel().getColumnCount()) {
			pTable.getColumnModel().getColumn(pColumnIndex).setPreferredWidth(pWidth);
		}
	}

	/**
	 * The WHGUIDataStructure of a row, or null outside the rows.
	 */
	public Object getRowValue(int pRow) {
		if (pRow < 0 || pRow >= gRows.size()) {
			return null;
		}
		return gRows.get(pRow);
	}

	/**
	 * All rows, in display order.
	 */
	public Vector getRowValuesForProcessing() {
		return gRows;
	}

	@Override
	public int getRowCount() {
		return gRows.size();
	}

	@Override
	public int getColumnCount() {
		return gColumnNames.length;
	}

	@Override
	public String getColumnName(int pColumn) {
		return gColumnNames[pColumn];
	}

	/**
	 * A column whose data type is a class reports it; the others hold objects.
	 */
	@Override
	public Class getColumnClass(int pColumn) {
		if (pColumn < gColumnDataTypes.length && gColumnDataTypes[pColumn] instanceof Class) {
			return (Class) gColumnDataTypes[pColumn];
		}
		return Object.class;
	}

	@Override
	public boolean isCellEditable(int pRow, int pColumn) {
		return false;
	}

	@Override
	public Object getValueAt(int pRow, int pColumn) {
		Object lRow = getRowValue(pRow);
		if (!(lRow instanceof WHGUIDataStructure) || pColumn >= gVariableNames.length
				|| WHUtility.isNull(gVariableNames[pColumn])) {
			return null;
		}
		Object lOriginalObject = ((WHGUIDataStructure) lRow).getOriginalObject();
		if (WHUtility.isNull(lOriginalObject)) {
			return null;
		}
		String lMethodName = "get" + gVariableNames[pColumn];
		Method[] lMethods = lOriginalObject.getClass().getMethods();
		// A header row (header, supplier_header, related_..._header) shows its caption only, and a
		// related message row its message: not the number defaults of their getters
		String lType = String.valueOf(((WHGUIDataStructure) lRow).getType());
		boolean lIsCaption = lType.endsWith(WHDataStructure.HEADER) || lType.equals(WHDataStructure.RELATED_MESSAGE_RECORD);
		try {
			for (int lIndex = 0; lIndex < lMethods.length; lIndex++) {
				if (lMethods[lIndex].getParameterTypes().length == 0
						&& lMethodName.equalsIgnoreCase(lMethods[lIndex].getName())) {
					Object lValue = lMethods[lIndex].invoke(lOriginalObject);
					return lIsCaption && !(lValue instanceof String) ? null : lValue;
				}
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		}
		return null;
	}
}
