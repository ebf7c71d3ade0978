/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.integrationmessages.WHIntegrationMessagesBusiness from
 * stubs/data/integration_part_info.txt, integration_sell_line.txt and field_types.txt.
 */
package org.wh.stub.server;

import java.util.List;
import java.util.HashMap;
import java.util.Vector;

import org.wh.common.dto.JX_1_04_WHPartInformationDTO;
import org.wh.common.dto.WHCatalogSellLineDTO;
import org.wh.common.dto.WHRequestDTO;

/**
 * The integration messages of an interface control table: its part-information and catalog
 * sell-line rows. A table without rows answers with the default table's rows, and takes a copy
 * of them when it is first saved.
 */
public class WHIntegrationMessagesBusiness {

	/**
	 * Input: table_names. LocalInformationResult: Vector of JX_1_04_WHPartInformationDTO;
	 * getComboValues: Vector of String[]{type code, description}; LocalInformationResult1: Vector
	 * of WHCatalogSellLineDTO.
	 */
	public HashMap getValuesForIntegrationMsg_From_JX1_04(WHRequestDTO pRequest) {
		String lTableName = String.valueOf(((HashMap) pRequest.getBusinessInputParams()).get("table_names"));
		Vector lPartInfo = new Vector();
		List<String[]> lRows = rows("integration_part_info", lTableName);
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			JX_1_04_WHPartInformationDTO lDTO = new JX_1_04_WHPartInformationDTO();
			lDTO.setField_name(lRow[1]);
			lDTO.setField_size(lRow[2]);
			lDTO.setIntegration_field_name(lRow[3]);
			lDTO.setHyperlink_flag(lRow[4]);
			lDTO.setHyperlink_type(lRow[5]);
			lDTO.setHelp_text(lRow[6]);
			lPartInfo.add(lDTO);
		}
		Vector lSellLine = new Vector();
		lRows = rows("integration_sell_line", lTableName);
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			WHCatalogSellLineDTO lDTO = new WHCatalogSellLineDTO();
			lDTO.setField_name(lRow[1]);
			lDTO.setField_size(lRow[2]);
			lDTO.setField_type(lRow[3]);
			lDTO.setOther_characters(lRow[4]);
			lDTO.setForce_uppercase(lRow[5]);
			lDTO.setHelp_text(lRow[6]);
			lSellLine.add(lDTO);
		}
		Vector lTypes = new Vector(WHStubData.get().table("field_types"));
		HashMap lReply = new HashMap();
		lReply.put("LocalInformationResult", lPartInfo);
		lReply.put("getComboValues", lTypes);
		lReply.put("LocalInformationResult1", lSellLine);
		return lReply;
	}

	/**
	 * Input: partDTO, sellDTO (Vectors of the changed rows), table_name. The texts come escaped
	 * for a quoted literal, as the real server takes them; they are stored unescaped. outputData
	 * and outputData1: Integer, the part-information and sell-line rows saved.
	 */
	public HashMap setIntegrationMessagesValues(WHRequestDTO pRequest) {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lTableName = String.valueOf(lParams.get("table_name"));
		Vector lPartInfo = (Vector) lParams.get("partDTO");
		Vector lSellLine = (Vector) lParams.get("sellDTO");
		int lPartInfoSaved = 0, lSellLineSaved = 0;
		for (int i = 0; lPartInfo != null && i < lPartInfo.size(); i++) {
			JX_1_04_WHPartInformationDTO lDTO = (JX_1_04_WHPartInformationDTO) lPartInfo.get(i);
			String[] lRow = rowToSave("integration_part_info", lTableName, lDTO.getField_name());
			if (lRow != null) {
				lRow[2] = text(lDTO.getField_size());
				lRow[3] = text(lDTO.getIntegration_field_name());
				lRow[4] = text(lDTO.getHyperlink_flag());
				lRow[5] = text(lDTO.getHyperlink_type());
				lRow[6] = text(lDTO.getHelp_text());
				lPartInfoSaved++;
			}
		}
		for (int i = 0; lSellLine != null && i < lSellLine.size(); i++) {
			WHCatalogSellLineDTO lDTO = (WHCatalogSellLineDTO) lSellLine.get(i);
			String[] lRow = rowToSave("integration_sell_line", lTableName, lDTO.getField_name());
			if (lRow != null) {
				lRow[2] = text(lDTO.getField_size());
				lRow[3] = text(lDTO.getField_type());
				lRow[4] = text(lDTO.getOther_characters());
				lRow[5] = text(lDTO.getForce_uppercase());
				lRow[6] = text(lDTO.getHelp_text());
				lSellLineSaved++;
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", Integer.valueOf(lPartInfoSaved));
		lReply.put("outputData1", Integer.valueOf(lSellLineSaved));
		return lReply;
	}

	/** The rows of pTableName in table pData, or the default table's rows when it has none. */
	private static List<String[]> rows(String pData, String pTableName) {
		List<String[]> lRows = new Vector<String[]>();
		List<String[]> lAllRows = WHStubData.get().table(pData);
		for (int i = 0; i < lAllRows.size(); i++) {
			if (lAllRows.get(i)[0].equalsIgnoreCase(pTableName)) {
				lRows.add(lAllRows.get(i));
			}
		}
		if (lRows.isEmpty() && !pTableName.equals(WHAppConfigurationManagerBusiness.DEFAULT_TABLE)) {
			return rows(pData, WHAppConfigurationManagerBusiness.DEFAULT_TABLE);
		}
		return lRows;
	}

	/** The row pFieldName of pTableName, after copying the default rows to a table without rows. */
	private static String[] rowToSave(String pData, String pTableName, String pFieldName) {
		List<String[]> lAllRows = WHStubData.get().table(pData);
		List<String[]> lRows = rows(pData, pTableName);
		if (!lRows.isEmpty() && !lRows.get(0)[0].equalsIgnoreCase(pTableName)) {
			for (int i = 0; i < lRows.size(); i++) {
				String[] lCopy = (String[]) lRows.get(i).clone();
				lCopy[0] = pTableName;
				lAllRows.add(lCopy);
			}
			lRows = rows(pData, pTableName);
		}
		for (int i = 0; i < lRows.size(); i++) {
			if (lRows.get(i)[1].equals(pFieldName)) {
				return lRows.get(i);
			}
		}
		return null;
	}

	/** pText with the escaping of a quoted literal undone (\' → ', \\ → \). */
	private static String text(String pText) {
		return pText == null ? "" : pText.replaceAll("\\\\(.)", "$1");
	}
}
