/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.environment.WHResultLayoutManagerBusiness, the front end's result layout, from
 * the back end's result layout and integration message tables (result_layout.txt,
 * result_layout_params.txt, integration_part_info.txt, integration_sell_line.txt) and from
 * stubs/data/fixed_layouts.txt, functional_names.txt and result_settings.txt.
 */
package org.wh.stub.server;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.JX_1_04_WHPartInformationDTO;
import org.wh.common.dto.WHCatalogSellLineDTO;
import org.wh.common.dto.WHDefaultParamDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHResultLayoutDTO;
import org.wh.common.dto.WHSellLinePropertiesDTO;

/**
 * The result layout of the request's location, read from its interface control table (the
 * default table's rows where it has none), so a back-end save shows on the next start.
 */
public class WHResultLayoutManagerBusiness {

	/**
	 * outputData: HashMap{CONFIG_PARAMS (name to value: result_settings.txt, then the settings of
	 * the F, L and S views, then the part-information rows without a size, whose value is their
	 * help text), SELL_LINE (Vector of WHSellLinePropertiesDTO), SELL_LINE_HELP_TEXT, PART_INFO
	 * (Vector of JX_1_04_WHPartInformationDTO, the rows with a size), LAYOUT_L, LAYOUT_F (Vectors of
	 * WHResultLayoutDTO), LAYOUT_M (all lines view, fixed_layouts.txt), VARIABLES}.
	 */
	public HashMap getResultLayout(WHRequestDTO pRequest) throws Exception {
		String lTable = WHAppConfigurationManagerBusiness.tableOf(pRequest.getLocationId());
		HashMap lLayout = new HashMap();
		HashMap lConfigParams = new HashMap();
		for (String[] lRow : WHStubData.get().table("result_settings")) {
			lConfigParams.put(lRow[0], lRow[1]);
		}
		String[] lViews = { "F", "L", "S" };
		for (int i = 0; i < lViews.length; i++) {
			HashMap lParams = new HashMap();
			lParams.put("table_name", lTable);
			lParams.put("view_flag", lViews[i]);
			HashMap lView = WHResultLayoutStubData.get(lParams);
			Vector lSettings = (Vector) lView.get("outputData1");
			for (int j = 0; j < lSettings.size(); j++) {
				WHDefaultParamDTO lSetting = (WHDefaultParamDTO) lSettings.get(j);
				lConfigParams.put(lSetting.getParam_name(), lSetting.getParam_value());
			}
			if (!"S".equals(lViews[i])) {
				lLayout.put("LAYOUT_" + lViews[i], lView.get("outputData"));
			}
		}
		WHRequestDTO lMessagesRequest = new WHRequestDTO();
		HashMap lMessagesParams = new HashMap();
		lMessagesParams.put("table_names", lTable);
		lMessagesRequest.setBusinessInputParams(lMessagesParams);
		HashMap lMessages = new WHIntegrationMessagesBusiness().getValuesForIntegrationMsg_From_JX1_04(lMessagesRequest);
		Vector lPartInfo = new Vector();
		Vector lAllPartInfo = (Vector) lMessages.get("LocalInformationResult");
		for (int i = 0; i < lAllPartInfo.size(); i++) {
			JX_1_04_WHPartInformationDTO lDTO = (JX_1_04_WHPartInformationDTO) lAllPartInfo.get(i);
			if (number(lDTO.getField_size()) > 0) {
				lPartInfo.add(lDTO);
			} else {
				lConfigParams.put(lDTO.getField_name(), lDTO.getHelp_text());
			}
		}
		Vector lSellLine = new Vector();
		HashMap lSellLineHelpText = new HashMap();
		Vector lCatalogSellLine = (Vector) lMessages.get("LocalInformationResult1");
		for (int i = 0; i < lCatalogSellLine.size(); i++) {
			WHCatalogSellLineDTO lCatalogDTO = (WHCatalogSellLineDTO) lCatalogSellLine.get(i);
			WHSellLinePropertiesDTO lDTO = new WHSellLinePropertiesDTO();
			lDTO.setField_name(lCatalogDTO.getField_name());
			lDTO.setField_type(lCatalogDTO.getField_type());
			lDTO.setField_size(number(lCatalogDTO.getField_size()));
			lDTO.setOther_characters(lCatalogDTO.getOther_characters());
			lSellLine.add(lDTO);
			lSellLineHelpText.put(lCatalogDTO.getField_name(), lCatalogDTO.getHelp_text());
		}
		lLayout.put("CONFIG_PARAMS", lConfigParams);
		lLayout.put("SELL_LINE", lSellLine);
		lLayout.put("SELL_LINE_HELP_TEXT", lSellLineHelpText);
		lLayout.put("PART_INFO", lPartInfo);
		lLayout.put("LAYOUT_M", fixedLayout("M"));
		lLayout.put("VARIABLES", variables());
		HashMap lReply = new HashMap();
		lReply.put("outputData", lLayout);
		return lReply;
	}

	/**
	 * outputData: HashMap{LAYOUT (Vector of WHResultLayoutDTO: the service interval view "I" of
	 * fixed_layouts.txt), VARIABLES}.
	 */
	public HashMap getServiceIntervalLayout(WHRequestDTO pRequest) throws Exception {
		HashMap lLayout = new HashMap();
		lLayout.put("LAYOUT", fixedLayout("I"));
		lLayout.put("VARIABLES", variables());
		HashMap lReply = new HashMap();
		lReply.put("outputData", lLayout);
		return lReply;
	}

	/** The rows of view pView of fixed_layouts.txt (view|field_name|field_size|title|default_order|hidden_view_order). */
	private static Vector fixedLayout(String pView) {
		Vector lLayout = new Vector();
		for (String[] lRow : WHStubData.get().table("fixed_layouts")) {
			if (lRow[0].equals(pView)) {
				WHResultLayoutDTO lDto = new WHResultLayoutDTO();
				lDto.setField_name(lRow[1]);
				lDto.setField_size(lRow[2]);
				lDto.setTitle(lRow[3]);
				lDto.setDefault_order(lRow[4]);
				lDto.setHidden_view_order(lRow[5]);
				lLayout.add(lDto);
			}
		}
		return lLayout;
	}

	/** Field name to the name of the result record's property it shows, from functional_names.txt. */
	private static HashMap variables() {
		HashMap lVariables = new HashMap();
		List<String[]> lRows = WHStubData.get().table("functional_names");
		for (int i = 0; i < lRows.size(); i++) {
			lVariables.put(lRows.get(i)[0], lRows.get(i)[1]);
		}
		return lVariables;
	}

	private static int number(String pText) {
		return pText != null && pText.trim().matches("\\d+") ? Integer.parseInt(pText.trim()) : 0;
	}
}
