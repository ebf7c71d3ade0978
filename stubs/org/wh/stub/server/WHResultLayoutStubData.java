/*
 * Stand-in for the catalog server: NOT the real catalog server. The result layouts that the
 * stand-ins of the result layout screens share, read from stubs/data/result_layout.txt and
 * result_layout_params.txt.
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHDefaultParamDTO;
import org.wh.common.dto.WHResultLayoutDTO;

/**
 * The layout (columns and settings) of one view of an interface control table. A table without
 * rows of the view answers with the default table's, and its first save copies them.
 */
class WHResultLayoutStubData {

	static final String DEFAULT_TABLE = "wh_dflt_interface_control";

	/**
	 * Input: HashMap{table_name (Vector, the first is the table), view_flag}. outputData: Vector of
	 * WHResultLayoutDTO; outputData1: Vector of WHDefaultParamDTO.
	 */
	static HashMap get(HashMap pParams) {
		String lTable = tableOf(pParams);
		String lViewFlag = (String) pParams.get("view_flag");
		Vector lLayout = new Vector();
		for (String[] lRow : rowsOf("result_layout", lTable, lViewFlag)) {
			WHResultLayoutDTO lDto = new WHResultLayoutDTO();
			lDto.setField_name(lRow[2]);
			lDto.setField_size(lRow[3]);
			lDto.setTitle(lRow[4]);
			lDto.setDefault_order(lRow[5]);
			lDto.setHidden_view_order(lRow[6]);
			lLayout.add(lDto);
		}
		Vector lSettings = new Vector();
		for (String[] lRow : rowsOf("result_layout_params", lTable, lViewFlag)) {
			WHDefaultParamDTO lDto = new WHDefaultParamDTO();
			lDto.setParam_name(lRow[2]);
			lDto.setParam_value(lRow[3]);
			lSettings.add(lDto);
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lLayout);
		lReply.put("outputData1", lSettings);
		return lReply;
	}

	/**
	 * Input: HashMap{parameter (the changed WHResultLayoutDTO), parameter1 (the changed
	 * WHDefaultParamDTO), table_name, view_flag}. outputData: the number of rows written.
	 */
	static HashMap update(HashMap pParams) {
		String lTable = tableOf(pParams);
		String lViewFlag = (String) pParams.get("view_flag");
		int lCount = 0;
		List lLayout = (List) pParams.get("parameter");
		for (int i = 0; lLayout != null && i < lLayout.size(); i++) {
			WHResultLayoutDTO lDto = (WHResultLayoutDTO) lLayout.get(i);
			write("result_layout", lTable, lViewFlag, new String[] { lTable, lViewFlag, lDto.getField_name(),
					blank(lDto.getField_size()), blank(lDto.getTitle()), blank(lDto.getDefault_order()),
					blank(lDto.getHidden_view_order()) });
			lCount++;
		}
		List lSettings = (List) pParams.get("parameter1");
		for (int i = 0; lSettings != null && i < lSettings.size(); i++) {
			WHDefaultParamDTO lDto = (WHDefaultParamDTO) lSettings.get(i);
			write("result_layout_params", lTable, lViewFlag, new String[] { lTable, lViewFlag, lDto.getParam_name(),
					blank(lDto.getParam_value()) });
			lCount++;
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", new Integer(lCount));
		return lReply;
	}

	private static String tableOf(HashMap pParams) {
		Object lTables = pParams.get("table_name");
		if (lTables instanceof List) {
			return ((List) lTables).isEmpty() ? DEFAULT_TABLE : String.valueOf(((List) lTables).get(0));
		}
		return lTables == null ? DEFAULT_TABLE : lTables.toString();
	}

	/** The rows of view pViewFlag of pTable, or of the default table when pTable has none. */
	private static List<String[]> rowsOf(String pDataTable, String pTable, String pViewFlag) {
		List<String[]> lRows = new ArrayList<String[]>();
		for (String lTable : new String[] { pTable, DEFAULT_TABLE }) {
			for (String[] lRow : WHStubData.get().table(pDataTable)) {
				if (lRow[0].equals(lTable) && lRow[1].equals(pViewFlag)) {
					lRows.add(lRow);
				}
			}
			if (!lRows.isEmpty()) {
				break;
			}
		}
		return lRows;
	}

	/** Writes pRow (its key: table, view, name) into pTable, copying the default rows first. */
	private static void write(String pDataTable, String pTable, String pViewFlag, String[] pRow) {
		List<String[]> lData = WHStubData.get().table(pDataTable);
		synchronized (lData) {
			List<String[]> lRows = rowsOf(pDataTable, pTable, pViewFlag);
			if (!lRows.isEmpty() && !lRows.get(0)[0].equals(pTable)) {
				for (String[] lRow : lRows) {
					String[] lCopy = lRow.clone();
					lCopy[0] = pTable;
					lData.add(lCopy);
				}
			}
			for (int i = 0; i < lData.size(); i++) {
				String[] lRow = lData.get(i);
				if (lRow[0].equals(pTable) && lRow[1].equals(pViewFlag) && lRow[2].equals(pRow[2])) {
					lData.set(i, pRow);
					return;
				}
			}
			lData.add(pRow);
		}
	}

	private static String blank(String pValue) {
		return pValue == null ? "" : pValue.trim();
	}
}
