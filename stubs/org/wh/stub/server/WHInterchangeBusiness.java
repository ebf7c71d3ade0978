/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.interchange.WHInterchangeBusiness (the interchange search and its results)
 * from stubs/data/interchange.txt, interchange_mfg.txt and interchange_prices.txt, and the DCF
 * settings of the requesting location (dcf_suppliers.txt, dcf_product_lines.txt,
 * dcf_settings.txt).
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.wh.common.dto.WHInterChangeDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHSupplierDTO;

/**
 * The interchange of competitors' part numbers to the own product lines, the names and prices of
 * the manufacturers, and the lines a location sells (the active lines of its DCF settings).
 */
public class WHInterchangeBusiness {

	/**
	 * Input: {sourcePart, partType (a part type number, or null for all), clientIp}. Output:
	 * outputData Vector of WHInterChangeDTO, the rows whose source part number matches sourcePart
	 * compared on letters and digits only; "*" stands for any characters, "?" for one.
	 */
	public HashMap getPartTypes(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lSource = String.valueOf(lParams.get("sourcePart")).replaceAll("[^A-Za-z0-9*?]", "").toUpperCase();
		String lPattern = lSource.replace("?", ".").replace("*", ".*");
		String lPartType = (String) lParams.get("partType");
		Vector lRows = new Vector();
		for (String[] lRow : WHStubData.get().table("interchange")) {
			if (lRow[1].replaceAll("[^A-Za-z0-9]", "").toUpperCase().matches(lPattern)
					&& (lPartType == null || lPartType.trim().equals(lRow[3]))) {
				WHInterChangeDTO lDto = new WHInterChangeDTO();
				lDto.setFromMfgCode(lRow[0]);
				lDto.setFromMfgPartNumber(lRow[1]);
				lDto.setPartType(lRow[2]);
				lDto.setPartTypeNumber(lRow[3]);
				lDto.setToMfgCode(lRow[4]);
				lDto.setToMfgName(nameOf(lRow[4], "dcf_product_lines", 1, 2));
				lDto.setToMfgPartNumber(lRow[5]);
				lDto.setUSG(lRow[6]);
				lRows.add(lDto);
			}
		}
		return reply(lRows);
	}

	/**
	 * Input: {key: manufacturer code}. Output: outputData HashMap code -> name, for the codes that
	 * have a name (competitors in interchange_mfg.txt, own lines in dcf_product_lines.txt).
	 */
	public HashMap getManufacturerNamesFromPSS(WHRequestDTO pRequest) throws Exception {
		HashMap lNames = new HashMap();
		for (Iterator lCodes = ((HashMap) pRequest.getBusinessInputParams()).values().iterator(); lCodes.hasNext();) {
			String lCode = String.valueOf(lCodes.next()).trim();
			String lName = nameOf(lCode, "interchange_mfg", 0, 1);
			if (lName == null) {
				lName = nameOf(lCode, "dcf_product_lines", 1, 2);
			}
			if (lName != null) {
				lNames.put(lCode, lName);
			}
		}
		return reply(lNames);
	}

	/**
	 * Input: {part type number: "code;code;"}. Output: outputData HashMap "part type number|line
	 * code|supplier id" -> WHInterChangeDTO (user_line_code, cost and price formulas) for each
	 * line a supplier of the requesting location carries for the part type with rank above 0.
	 */
	public HashMap filterToMfgForStockedView(WHRequestDTO pRequest) throws Exception {
		HashMap lLines = new HashMap();
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		for (Iterator lPartTypes = lParams.keySet().iterator(); lPartTypes.hasNext();) {
			String lPartType = String.valueOf(lPartTypes.next()).trim();
			StringTokenizer lCodes = new StringTokenizer(String.valueOf(lParams.get(lPartType)), ";");
			while (lCodes.hasMoreTokens()) {
				String lCode = lCodes.nextToken().trim();
				for (String[] lSupplier : WHStubData.get().table("dcf_suppliers")) {
					String[] lSettings = activeSettings(lSupplier, pRequest.getLocationId(), lCode, lPartType);
					if (lSettings != null) {
						WHInterChangeDTO lDto = new WHInterChangeDTO();
						lDto.setUser_line_code(lCode);
						setFormulas(lDto, lSettings);
						lLines.put(lPartType + "|" + lCode + "|" + lSupplier[1], lDto);
					}
				}
			}
		}
		return reply(lLines);
	}

	/**
	 * Input: {PartType: part type number, SupplierName: {name, id, created by location id}}.
	 * Output: outputData Vector of WHSupplierDTO, one per line of the supplier that covers the
	 * part type with rank above 0, with the line's name and its cost and price formulas there.
	 */
	public HashMap getSupplierInfo(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lPartType = String.valueOf(lParams.get("PartType")).trim();
		String[] lSupplierName = (String[]) lParams.get("SupplierName");
		Vector lRows = new Vector();
		for (String[] lSupplier : WHStubData.get().table("dcf_suppliers")) {
			if (!lSupplier[1].equals(lSupplierName[1]) || !lSupplier[4].equals(lSupplierName[2])) {
				continue;
			}
			for (String[] lLine : WHDcfStubSettings.linesOf(lSupplier[1])) {
				String[] lSettings = activeSettings(lSupplier, lSupplier[0], lLine[0], lPartType);
				if (lSettings != null) {
					WHSupplierDTO lDto = new WHSupplierDTO();
					lDto.setWh_part_type_id(lPartType);
					lDto.setWh_product_line_code(lLine[0]);
					lDto.setUser_line_name(lLine[1]);
					setFormulas(lDto, lSettings);
					lRows.add(lDto);
				}
			}
		}
		return reply(lRows);
	}

	/** The cost and price formulas (code, operator, value) of a dcf_settings row. */
	private static void setFormulas(WHSupplierDTO pDto, String[] pSettings) {
		pDto.setCost_code(pSettings[2]);
		pDto.setCost_operator(pSettings[3]);
		pDto.setCost_value(pSettings[4]);
		pDto.setPrice1_code(pSettings[5]);
		pDto.setPrice1_operator(pSettings[6]);
		pDto.setPrice1_value(pSettings[7]);
		pDto.setPrice2_code(pSettings[8]);
		pDto.setPrice2_operator(pSettings[9]);
		pDto.setPrice2_value(pSettings[10]);
		pDto.setPrice3_code(pSettings[11]);
		pDto.setPrice3_operator(pSettings[12]);
		pDto.setPrice3_value(pSettings[13]);
	}

	/**
	 * Input: {key: "line code~part number"}. Output: outputData HashMap "line code~part number" ->
	 * "list~core cost~core sell~jobber~stocked dealer~dealer[~user]" for the part numbers priced.
	 */
	public HashMap getMfgListPirceFromPSS(WHRequestDTO pRequest) throws Exception {
		HashMap lPrices = new HashMap();
		for (Iterator lKeys = ((HashMap) pRequest.getBusinessInputParams()).values().iterator(); lKeys.hasNext();) {
			String lKey = String.valueOf(lKeys.next());
			for (String[] lRow : WHStubData.get().table("interchange_prices")) {
				if (lKey.equalsIgnoreCase(lRow[0] + "~" + lRow[1])) {
					StringBuffer lValue = new StringBuffer(lRow[2]);
					for (int i = 3; i < lRow.length && lRow[i].length() > 0; i++) {
						lValue.append("~").append(lRow[i]);
					}
					lPrices.put(lKey, lValue.toString());
				}
			}
		}
		return reply(lPrices);
	}

	/**
	 * The DCF settings (WHDcfStubSettings.FIELDS) in force for part type pPartType in line pLineCode
	 * of supplier row pSupplier, when the supplier belongs to location pLocationId, its line covers
	 * the part type and the rank there is above 0; null otherwise.
	 */
	private static String[] activeSettings(String[] pSupplier, String pLocationId, String pLineCode, String pPartType) {
		if (!pSupplier[0].equals(String.valueOf(pLocationId).trim())
				|| !WHDcfStubSettings.covered(pSupplier[1], pLineCode).contains(pPartType)) {
			return null;
		}
		String lSubgroup = null;
		for (String[] lRow : WHStubData.get().table("subgroup_part_types")) {
			if (lRow[1].equals(pPartType)) {
				lSubgroup = lRow[0];
			}
		}
		String lGroup = null;
		for (String[] lRow : WHStubData.get().table("subgroups")) {
			if (lRow[1].equals(lSubgroup)) {
				lGroup = lRow[0];
			}
		}
		String[] lSettings = WHDcfStubSettings.effective(pSupplier[3], pSupplier[1], pLineCode, "PART_TYPE",
				new String[] { lGroup, lSubgroup, pPartType });
		return Integer.parseInt(lSettings[1]) > 0 ? lSettings : null;
	}

	/** Column pName of the first row of pTable whose column pCode is pValue, or null. */
	private static String nameOf(String pValue, String pTable, int pCode, int pName) {
		for (String[] lRow : WHStubData.get().table(pTable)) {
			if (lRow[pCode].equalsIgnoreCase(pValue)) {
				return lRow[pName];
			}
		}
		return null;
	}

	private static HashMap reply(Object pOutput) {
		HashMap lReply = new HashMap();
		lReply.put("outputData", pOutput);
		return lReply;
	}
}
