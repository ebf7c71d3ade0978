package org.wh.client.components;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.common.dto.WHBaseDTO;
import org.wh.common.dto.WHBaseMasterDTO;
import org.wh.common.util.WHDTOConstants;
import org.wh.common.util.WHUtility;

/**
 * A table model whose rows are data objects of one class: each column shows the property named by
 * its variable name (column "rank" reads getRank and writes setRank). The rows changed through the
 * table are kept (the cache) until clearCache.
 */
public class WHBaseTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private String gDtoClassName = null;

	private String[] gColumnNames = new String[0];

	private String[] gVariableNames = new String[0];

	private String[] gColumnTypes = new String[0];

	private Vector gRowValues = new Vector();

	/** The rows changed through setValueAt since the last clearCache. */
	private Vector gChangedRows = new Vector();

	public WHBaseTableModel(String pDtoClassName) {
		gDtoClassName = pDtoClassName;
	}

	/**
	 * The headers and the variable name of each column. The table builds its columns anew from
	 * them, so editors and renderers are set after this call.
	 */
	public void setColumnNames(String[] pColumnNames, String[] pVariableNames) {
		gColumnNames = pColumnNames;
		gVariableNames = pVariableNames;
		fireTableStructureChanged();
	}

	/** The type of each column: "" (or none) is text, "Boolean" a check box. */
	public void setColumnTypes(String[] pColumnTypes) {
		gColumnTypes = pColumnTypes;
	}

	public int getColumnCount() {
		return gVariableNames.length;
	}

	public String getColumnName(int pColumn) {
		return pColumn < gColumnNames.length ? gColumnNames[pColumn] : "";
	}

	/** The variable name of column pColumn; "" past the last column. */
	public String getColumnVariableName(int pColumn) {
		return pColumn < gVariableNames.length ? gVariableNames[pColumn] : "";
	}

	public Class getColumnClass(int pColumn) {
		if (pColumn < gColumnTypes.length && "Boolean".equalsIgnoreCase(gColumnTypes[pColumn])) {
			return Boolean.class;
		}
		return String.class;
	}

	public int getRowCount() {
		return gRowValues.size();
	}

	public Object getValueAt(int pRow, int pColumn) {
		if (pRow < 0 || pRow >= gRowValues.size() || pColumn >= gVariableNames.length) {
			return null;
		}
		try {
			Object lDto = gRowValues.get(pRow);
			Method lGetter = lDto.getClass().getMethod("get" + capitalize(gVariableNames[pColumn]));
			return lGetter.invoke(lDto);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(),
					"No property " + gVariableNames[pColumn] + " in " + gDtoClassName);
			return null;
		}
	}

	/**
	 * Writes the value into the row's data object. A value that differs from the one there marks
	 * the row as changed (update status) and keeps it in the cache.
	 */
	public void setValueAt(Object pValue, int pRow, int pColumn) {
		if (pRow < 0 || pRow >= gRowValues.size() || pColumn >= gVariableNames.length) {
			return;
		}
		Object lOldValue = getValueAt(pRow, pColumn);
		String lNewValue = pValue == null ? null : pValue.toString();
		if (WHUtility.isEqual(WHUtility.getEmptyIfNull(lOldValue), WHUtility.getEmptyIfNull(lNewValue))) {
			return;
		}
		Object lDto = gRowValues.get(pRow);
		try {
			Method lSetter = lDto.getClass().getMethod("set" + capitalize(gVariableNames[pColumn]), String.class);
			lSetter.invoke(lDto, lNewValue);
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			return;
		}
		if (lDto instanceof WHBaseMasterDTO) {
			((WHBaseMasterDTO) lDto).setRecordStatus(WHDTOConstants.DTO_UPDATE_STATUS);
		}
		if (!gChangedRows.contains(lDto)) {
			gChangedRows.add(lDto);
		}
		fireTableRowsUpdated(pRow, pRow);
	}

	/** The data object of row pRow. */
	public WHBaseDTO getDto(int pRow) {
		return (WHBaseDTO) gRowValues.get(pRow);
	}

	/** Shows the data objects of pRowValues, as they are. */
	public void setRowValues(Vector pRowValues) {
		gRowValues = pRowValues == null ? new Vector() : new Vector(pRowValues);
		fireTableDataChanged();
	}

	/** Shows the rows of pRowValues with record status pStatus. */
	public void setRowValues(Vector pRowValues, String pStatus) {
		for (int i = 0; pRowValues != null && i < pRowValues.size(); i++) {
			if (pRowValues.get(i) instanceof WHBaseMasterDTO) {
				((WHBaseMasterDTO) pRowValues.get(i)).setRecordStatus(pStatus);
			}
		}
		setRowValues(pRowValues);
	}

	/** Shows the rows of pRowValues as queried from the server. */
	public void setRowValuesWithQueryStatus(Vector pRowValues) {
		setRowValues(pRowValues, WHDTOConstants.DTO_QUERY_STATUS);
	}

	/** The rows changed since the last clearCache. */
	protected Vector getChangedRows() {
		return gChangedRows;
	}

	/** Forgets the rows changed so far. */
	public void clearCache() {
		gChangedRows.clear();
	}

	private static String capitalize(String pName) {
		return Character.toUpperCase(pName.charAt(0)) + pName.substring(1);
	}
}
