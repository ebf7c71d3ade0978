/*
 * Stand-in for the catalog server: NOT the real catalog server. The DCF settings that the
 * stand-ins WHDcfSupplierPartGroupBusiness and WHDcfSupplierProductLineBusiness share, read from
 * stubs/data/dcf_product_lines.txt and dcf_settings.txt and the catalog tree (groups.txt,
 * subgroups.txt, subgroup_part_types.txt, part_types.txt).
 */
package org.wh.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.wh.common.dto.WHDcfSupplierPartGroupDTO;
import org.wh.common.dto.WHDcfSupplierProductLineDTO;

/**
 * The settings of a supplier's product line at a level (LINE, GROUP, SUBGROUP, PART_TYPE): a
 * level without a row of its own takes the settings of the level above it, and a level shows an
 * exception flag where a level below it has other settings.
 */
class WHDcfStubSettings {

	/** The setting columns of dcf_settings, from column FIRST_FIELD on. */
	static final String[] FIELDS = { "primary_supplier", "rank", "cost_code", "cost_operator", "cost_value",
			"price1_code", "price1_operator", "price1_value", "price2_code", "price2_operator", "price2_value",
			"price3_code", "price3_operator", "price3_value" };

	static final int FIRST_FIELD = 5;

	/** The fields behind each exception flag, as indexes into FIELDS. */
	private static final int[][] FLAG_FIELDS = { { 0 }, { 1 }, { 2, 3, 4 }, { 5, 6, 7 }, { 8, 9, 10 }, { 11, 12, 13 } };

	private static final String[] FLAGS = { "PrimarySupplierException", "RankException", "CostException",
			"Price1Exception", "Price2Exception", "Price3Exception" };

	/** The level of the settings a screen type shows. */
	static String levelOf(String pScreenType) {
		if ("SUPPLIER_GROUPS".equals(pScreenType)) {
			return "GROUP";
		} else if ("SUPPLIER_SUB_GROUPS".equals(pScreenType)) {
			return "SUBGROUP";
		} else if ("SUPPLIER_PART_TYPES".equals(pScreenType)) {
			return "PART_TYPE";
		}
		return "LINE";
	}

	static String groupDesc(String pGroupId) {
		for (String[] lRow : WHStubData.get().table("groups")) {
			if (lRow[1].equals(pGroupId)) {
				return lRow[3];
			}
		}
		return pGroupId;
	}

	static String subgroupDesc(String pSubgroupId) {
		for (String[] lRow : WHStubData.get().table("subgroups")) {
			if (lRow[1].equals(pSubgroupId)) {
				return lRow[3];
			}
		}
		return pSubgroupId;
	}

	static String partTypeDesc(String pPartTypeId) {
		for (String[] lRow : WHStubData.get().table("part_types")) {
			if (lRow[0].equals(pPartTypeId)) {
				return lRow[1];
			}
		}
		return pPartTypeId;
	}

	/** The group ids of the catalog, each once, in file order. */
	static List<String> groups() {
		Set<String> lGroups = new LinkedHashSet<String>();
		for (String[] lRow : WHStubData.get().table("groups")) {
			lGroups.add(lRow[1]);
		}
		return new ArrayList<String>(lGroups);
	}

	static List<String> subgroupsOf(String pGroupId) {
		List<String> lSubgroups = new ArrayList<String>();
		for (String[] lRow : WHStubData.get().table("subgroups")) {
			if (lRow[0].equals(pGroupId)) {
				lSubgroups.add(lRow[1]);
			}
		}
		return lSubgroups;
	}

	static List<String> partTypesOf(String pSubgroupId) {
		List<String> lPartTypes = new ArrayList<String>();
		for (String[] lRow : WHStubData.get().table("subgroup_part_types")) {
			if (lRow[0].equals(pSubgroupId)) {
				lPartTypes.add(lRow[1]);
			}
		}
		return lPartTypes;
	}

	static List<String> partTypesOfGroup(String pGroupId) {
		List<String> lPartTypes = new ArrayList<String>();
		for (String lSubgroup : subgroupsOf(pGroupId)) {
			lPartTypes.addAll(partTypesOf(lSubgroup));
		}
		return lPartTypes;
	}

	/** The supplier's product lines, {code, name}, each once, in file order. */
	static List<String[]> linesOf(String pSupplierId) {
		List<String[]> lLines = new ArrayList<String[]>();
		Set<String> lCodes = new LinkedHashSet<String>();
		for (String[] lRow : WHStubData.get().table("dcf_product_lines")) {
			if (lRow[0].equals(pSupplierId) && lCodes.add(lRow[1])) {
				lLines.add(new String[] { lRow[1], lRow[2] });
			}
		}
		return lLines;
	}

	/** The part types line pLineCode of the supplier covers; all its lines for a null code. */
	static Set<String> covered(String pSupplierId, String pLineCode) {
		Set<String> lPartTypes = new LinkedHashSet<String>();
		for (String[] lRow : WHStubData.get().table("dcf_product_lines")) {
			if (lRow[0].equals(pSupplierId) && (pLineCode == null || lRow[1].equals(pLineCode))) {
				lPartTypes.add(lRow[3]);
			}
		}
		return lPartTypes;
	}

	static boolean coversAny(Set<String> pCovered, List<String> pPartTypes) {
		for (String lPartType : pPartTypes) {
			if (pCovered.contains(lPartType)) {
				return true;
			}
		}
		return false;
	}

	/** The settings row of the level itself, or null. */
	static String[] ownRow(String pTable, String pSupplierId, String pLevel, String pLevelId, String pLineCode) {
		for (String[] lRow : WHStubData.get().table("dcf_settings")) {
			if (lRow[0].equals(pTable) && lRow[1].equals(pSupplierId) && lRow[2].equals(pLevel)
					&& lRow[3].equals(pLevelId == null ? "" : pLevelId) && lRow[4].equals(pLineCode)) {
				return lRow;
			}
		}
		return null;
	}

	/**
	 * The settings in force at the level pLevel of the context {group, subgroup, part type}: its own
	 * row's, else those of the level above, up to the line's; "N", "0" and blanks without any.
	 */
	static String[] effective(String pTable, String pSupplierId, String pLineCode, String pLevel, String[] pContext) {
		String[] lLevels = { "PART_TYPE", "SUBGROUP", "GROUP", "LINE" };
		String[] lIds = { pContext[2], pContext[1], pContext[0], "" };
		int lStart = pLevel.equals("PART_TYPE") ? 0 : pLevel.equals("SUBGROUP") ? 1 : pLevel.equals("GROUP") ? 2 : 3;
		for (int i = lStart; i < lLevels.length; i++) {
			String[] lRow = ownRow(pTable, pSupplierId, lLevels[i], lIds[i], pLineCode);
			if (lRow != null) {
				String[] lValues = new String[FIELDS.length];
				System.arraycopy(lRow, FIRST_FIELD, lValues, 0, FIELDS.length);
				return lValues;
			}
		}
		String[] lValues = new String[FIELDS.length];
		for (int i = 0; i < lValues.length; i++) {
			lValues[i] = "";
		}
		lValues[0] = "N";
		lValues[1] = "0";
		return lValues;
	}

	/** The rows of the levels below pLevel (in context pContext) that hold settings of their own. */
	static List<String[]> rowsBelow(String pTable, String pSupplierId, String pLineCode, String pLevel, String[] pContext) {
		List<String> lSubgroups = new ArrayList<String>();
		List<String> lPartTypes = new ArrayList<String>();
		if (pLevel.equals("GROUP")) {
			lSubgroups = subgroupsOf(pContext[0]);
			lPartTypes = partTypesOfGroup(pContext[0]);
		} else if (pLevel.equals("SUBGROUP")) {
			lPartTypes = partTypesOf(pContext[1]);
		}
		List<String[]> lRows = new ArrayList<String[]>();
		for (String[] lRow : WHStubData.get().table("dcf_settings")) {
			if (!lRow[0].equals(pTable) || !lRow[1].equals(pSupplierId) || !lRow[4].equals(pLineCode)) {
				continue;
			}
			if ((pLevel.equals("LINE") && !lRow[2].equals("LINE"))
					|| (lRow[2].equals("SUBGROUP") && lSubgroups.contains(lRow[3]))
					|| (lRow[2].equals("PART_TYPE") && lPartTypes.contains(lRow[3]))) {
				lRows.add(lRow);
			}
		}
		return lRows;
	}

	/**
	 * The row a screen shows for line {code, name} at level pLevel of context {group, subgroup,
	 * part type}: the settings in force, the exception flags, and the ids that name the level.
	 */
	static WHDcfSupplierProductLineDTO productLine(String pTable, String pSupplierId, String[] pLine, String pLevel,
			String[] pContext) throws Exception {
		WHDcfSupplierProductLineDTO lDto = new WHDcfSupplierProductLineDTO();
		lDto.setWh_product_line_code(pLine[0]);
		lDto.setWh_product_line_name(pLine[1]);
		lDto.setWh_group_id(pContext[0]);
		lDto.setWh_subgroup_id(pContext[1]);
		lDto.setWh_part_type_id(pContext[2]);
		if (pContext[0] != null) {
			lDto.setGroup_desc(groupDesc(pContext[0]));
		}
		if (pContext[1] != null) {
			lDto.setSub_group_desc(subgroupDesc(pContext[1]));
		}
		if (pContext[2] != null) {
			lDto.setPart_type_desc(partTypeDesc(pContext[2]));
		}
		String lId = pLevel.equals("GROUP") ? pContext[0] : pLevel.equals("SUBGROUP") ? pContext[1]
				: pLevel.equals("PART_TYPE") ? pContext[2] : pLine[0];
		String lDescription = pLevel.equals("GROUP") ? lDto.getGroup_desc() : pLevel.equals("SUBGROUP") ? lDto
				.getSub_group_desc() : pLevel.equals("PART_TYPE") ? lDto.getPart_type_desc() : pLine[1];
		lDto.setId(lId);
		lDto.setDescription(lDescription);
		String[] lValues = effective(pTable, pSupplierId, pLine[0], pLevel, pContext);
		for (int i = 0; i < FIELDS.length; i++) {
			set(lDto, FIELDS[i], lValues[i]);
		}
		List<String[]> lBelow = rowsBelow(pTable, pSupplierId, pLine[0], pLevel, pContext);
		for (int f = 0; f < FLAGS.length; f++) {
			String lFlag = "N";
			for (String[] lRow : lBelow) {
				for (int lField : FLAG_FIELDS[f]) {
					if (!lRow[FIRST_FIELD + lField].equals(lValues[lField])) {
						lFlag = "Y";
					}
				}
			}
			lDto.getClass().getMethod("set" + FLAGS[f], String.class).invoke(lDto, lFlag);
		}
		return lDto;
	}

	/**
	 * The reply for the rows of a level: pParams' PRODUCT_LINE asks for the active (rank above 0)
	 * or all rows; the key ACTIVE$ALL_SUPPLIER_PRODUCT_LINE asks for the active rows, or all when
	 * none is active, and the reply says which came back under the same key names.
	 */
	static HashMap reply(Vector pRows, HashMap pParams) {
		Vector lActive = new Vector();
		for (int i = 0; i < pRows.size(); i++) {
			WHDcfSupplierProductLineDTO lDto = (WHDcfSupplierProductLineDTO) pRows.get(i);
			if (Integer.parseInt(lDto.getRank()) > 0) {
				lActive.add(lDto);
			}
		}
		HashMap lReply = new HashMap();
		if (pParams.containsKey("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE")) {
			if (lActive.isEmpty()) {
				lReply.put("PRODUCT_LINE", pRows);
				lReply.put("ACTIVE$ALL_SUPPLIER_PRODUCT_LINE", "ACTIVE$ALL_SUPPLIER_PRODUCT_LINE");
			} else {
				lReply.put("PRODUCT_LINE", lActive);
				lReply.put("ACTIVE_SUPPLIER_PRODUCT_LINE", "ACTIVE_SUPPLIER_PRODUCT_LINE");
			}
		} else if ("ACTIVE_SUPPLIER_PRODUCT_LINE".equals(pParams.get("PRODUCT_LINE"))) {
			lReply.put("PRODUCT_LINE", lActive);
		} else {
			lReply.put("PRODUCT_LINE", pRows);
		}
		return lReply;
	}

	/**
	 * Writes the settings of each changed row at the level of pScreenType (its id taken from the
	 * row); rows without a product line are skipped. The reply's PRODUCT_LINE map has SAVE_COUNT.
	 */
	static HashMap save(HashMap pParams, String pScreenType) throws Exception {
		String lTable = (String) pParams.get("SUPPLIER$PRODUCT_LINE_DCF$TABLE");
		String lSupplierId = (String) pParams.get("SUPPLIER_ID");
		String lLevel = levelOf(pScreenType);
		Vector lRows = (Vector) pParams.get("CHANGED_ROWS");
		List<String[]> lSettings = WHStubData.get().table("dcf_settings");
		int lCount = 0;
		for (int i = 0; lRows != null && i < lRows.size(); i++) {
			WHDcfSupplierProductLineDTO lDto = (WHDcfSupplierProductLineDTO) lRows.get(i);
			if (lDto.getWh_product_line_code() == null || lDto.getWh_product_line_code().trim().length() == 0) {
				continue;
			}
			String lLevelId = lLevel.equals("GROUP") ? lDto.getWh_group_id() : lLevel.equals("SUBGROUP") ? lDto
					.getWh_subgroup_id() : lLevel.equals("PART_TYPE") ? lDto.getWh_part_type_id() : "";
			String[] lRow = new String[FIRST_FIELD + FIELDS.length];
			lRow[0] = lTable;
			lRow[1] = lSupplierId;
			lRow[2] = lLevel;
			lRow[3] = lLevelId == null ? "" : lLevelId;
			lRow[4] = lDto.getWh_product_line_code();
			for (int f = 0; f < FIELDS.length; f++) {
				String lValue = get(lDto, FIELDS[f]);
				lRow[FIRST_FIELD + f] = lValue == null ? "" : lValue.trim();
			}
			if (lRow[FIRST_FIELD].length() == 0) {
				lRow[FIRST_FIELD] = "N";
			}
			synchronized (lSettings) {
				String[] lOld = ownRow(lTable, lSupplierId, lLevel, lRow[3], lRow[4]);
				if (lOld != null) {
					lSettings.set(lSettings.indexOf(lOld), lRow);
				} else {
					lSettings.add(lRow);
				}
			}
			lCount++;
		}
		HashMap lReturnValues = new HashMap();
		lReturnValues.put("SAVE_COUNT", new Integer(lCount));
		HashMap lReply = new HashMap();
		lReply.put("PRODUCT_LINE", lReturnValues);
		return lReply;
	}

	/** The id of a DCF map entry (a drill-down row), or null. */
	static String id(Object pDto, String pLevel) {
		if (!(pDto instanceof WHDcfSupplierPartGroupDTO)) {
			return null;
		}
		WHDcfSupplierPartGroupDTO lDto = (WHDcfSupplierPartGroupDTO) pDto;
		return pLevel.equals("GROUP") ? lDto.getWh_group_id() : pLevel.equals("SUBGROUP") ? lDto.getWh_subgroup_id()
				: lDto.getWh_part_type_id();
	}

	private static void set(Object pDto, String pField, String pValue) throws Exception {
		pDto.getClass().getMethod("set" + Character.toUpperCase(pField.charAt(0)) + pField.substring(1), String.class)
				.invoke(pDto, pValue);
	}

	private static String get(Object pDto, String pField) throws Exception {
		return (String) pDto.getClass().getMethod("get" + Character.toUpperCase(pField.charAt(0)) + pField.substring(1))
				.invoke(pDto);
	}
}
