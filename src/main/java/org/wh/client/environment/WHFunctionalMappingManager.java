package org.wh.client.environment;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import org.wh.client.frontend.result.WHFunctionalMapping;
import org.wh.common.dto.JX_1_04_WHPartInformationDTO;
import org.wh.common.dto.WHResultLayoutDTO;

/**
 * The columns of the parts result views, built from the location's result layout: the stocked
 * view (our prices, layout L), the supplier view (formula prices, layout F) and the all lines view
 * (manufacturer prices, layout M), each in its standard and its hidden order; and the part
 * information fields (Field1..Field5 and the part details) with their integration names and help.
 */
public class WHFunctionalMappingManager {

	private HashMap gLayout;

	/** Part-information field name to its JX_1_04_WHPartInformationDTO. */
	private HashMap gPartInfo = new HashMap();

	/**
	 * Takes the server's layout map: LAYOUT_L, LAYOUT_F, LAYOUT_M (Vectors of WHResultLayoutDTO),
	 * PART_INFO (Vector of JX_1_04_WHPartInformationDTO) and VARIABLES (field name to the name of
	 * the result record's property it shows).
	 */
	public WHFunctionalMappingManager(HashMap pLayout) {
		gLayout = pLayout;
		Vector lPartInfo = (Vector) pLayout.get("PART_INFO");
		for (int i = 0; lPartInfo != null && i < lPartInfo.size(); i++) {
			JX_1_04_WHPartInformationDTO lDTO = (JX_1_04_WHPartInformationDTO) lPartInfo.get(i);
			gPartInfo.put(lDTO.getField_name(), lDTO);
		}
	}

	public Vector getStockedViewStdMapping() {
		return toMappings((Vector) gLayout.get("LAYOUT_L"), false, (HashMap) gLayout.get("VARIABLES"), gPartInfo);
	}

	public Vector getStockedViewHiddenMapping() {
		return toMappings((Vector) gLayout.get("LAYOUT_L"), true, (HashMap) gLayout.get("VARIABLES"), gPartInfo);
	}

	public Vector getSupplierViewStdMapping() {
		return toMappings((Vector) gLayout.get("LAYOUT_F"), false, (HashMap) gLayout.get("VARIABLES"), gPartInfo);
	}

	public Vector getSupplierViewHiddenMapping() {
		return toMappings((Vector) gLayout.get("LAYOUT_F"), true, (HashMap) gLayout.get("VARIABLES"), gPartInfo);
	}

	public Vector getAllLinesViewStdMapping() {
		return toMappings((Vector) gLayout.get("LAYOUT_M"), false, (HashMap) gLayout.get("VARIABLES"), gPartInfo);
	}

	public Vector getAllLinesViewHiddenMapping() {
		return toMappings((Vector) gLayout.get("LAYOUT_M"), true, (HashMap) gLayout.get("VARIABLES"), gPartInfo);
	}

	/** The name the business system gives a part-information field (Field1 ...), else the field name. */
	public String getPartInfoFieldName(String pFieldName) {
		JX_1_04_WHPartInformationDTO lDTO = (JX_1_04_WHPartInformationDTO) gPartInfo.get(pFieldName);
		if (lDTO == null || lDTO.getIntegration_field_name() == null
				|| lDTO.getIntegration_field_name().trim().length() == 0) {
			return pFieldName;
		}
		return lDTO.getIntegration_field_name();
	}

	/** Part-information field name to its help text. */
	public HashMap getProductInfoHelpText() {
		HashMap lHelpText = new HashMap();
		Object[] lNames = gPartInfo.keySet().toArray();
		for (int i = 0; i < lNames.length; i++) {
			lHelpText.put(lNames[i], ((JX_1_04_WHPartInformationDTO) gPartInfo.get(lNames[i])).getHelp_text());
		}
		return lHelpText;
	}

	/**
	 * The columns of a layout in its standard (default_order) or hidden (hidden_view_order) order;
	 * a row without that order is not shown. Each call builds new WHFunctionalMappings.
	 */
	static Vector toMappings(Vector pLayout, final boolean pHidden, HashMap pVariables, HashMap pPartInfo) {
		Vector lRows = new Vector();
		for (int i = 0; pLayout != null && i < pLayout.size(); i++) {
			WHResultLayoutDTO lRow = (WHResultLayoutDTO) pLayout.get(i);
			if (order(lRow, pHidden) > 0) {
				lRows.add(lRow);
			}
		}
		Collections.sort(lRows, new Comparator() {
			public int compare(Object pFirst, Object pSecond) {
				return order((WHResultLayoutDTO) pFirst, pHidden) - order((WHResultLayoutDTO) pSecond, pHidden);
			}
		});
		Vector lMappings = new Vector();
		for (int i = 0; i < lRows.size(); i++) {
			WHResultLayoutDTO lRow = (WHResultLayoutDTO) lRows.get(i);
			String lVariable = pVariables == null ? null : (String) pVariables.get(lRow.getField_name());
			WHFunctionalMapping lMapping = new WHFunctionalMapping();
			lMapping.setColumnHeaderName(lRow.getTitle());
			lMapping.setFunctionalName(lRow.getField_name());
			lMapping.setVariableName(lVariable == null ? lRow.getField_name() : lVariable);
			lMapping.setColumnType("");
			lMapping.setWidth(number(lRow.getField_size()));
			JX_1_04_WHPartInformationDTO lPartInfo = (JX_1_04_WHPartInformationDTO) pPartInfo.get(lRow.getField_name());
			if (lPartInfo != null) {
				lMapping.setHyperlink("Y".equalsIgnoreCase(lPartInfo.getHyperlink_flag()));
				lMapping.setHyperlink_type(lPartInfo.getHyperlink_type());
				lMapping.setNoOfChars(number(lPartInfo.getField_size()));
			}
			lMappings.add(lMapping);
		}
		return lMappings;
	}

	private static int order(WHResultLayoutDTO pRow, boolean pHidden) {
		return number(pHidden ? pRow.getHidden_view_order() : pRow.getDefault_order());
	}

	/** The number in a text, 0 for a blank or non-numeric text. */
	private static int number(String pText) {
		return pText != null && pText.trim().matches("\\d+") ? Integer.parseInt(pText.trim()) : 0;
	}
}
