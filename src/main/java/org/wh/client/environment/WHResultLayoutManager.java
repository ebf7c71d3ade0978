package org.wh.client.environment;

import java.util.HashMap;
import java.util.Vector;

import org.wh.common.dto.WHSellLinePropertiesDTO;

/**
 * The result layout of this location, loaded once from the server at start: the settings of the
 * result screens, the sell-line fields with their help texts, and (through the functional mapping
 * manager) the columns of each result view.
 */
public class WHResultLayoutManager {

	private HashMap gConfigParams = new HashMap();

	/** Sell-line field name to its WHSellLinePropertiesDTO. */
	private HashMap gSellLineProperties = new HashMap();

	private HashMap gSellLineHelpText = new HashMap();

	private WHFunctionalMappingManager gWHFunctionalMappingManager = new WHFunctionalMappingManager(new HashMap());

	/**
	 * Loads the layout from the server. Its outputData holds CONFIG_PARAMS (name to value),
	 * SELL_LINE (Vector of WHSellLinePropertiesDTO), SELL_LINE_HELP_TEXT (field name to text) and
	 * what WHFunctionalMappingManager reads.
	 */
	public boolean init() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.WHResultLayoutManager",
				"Start loading the result layout");
		HashMap lLayout = (HashMap) WHManagerRequest.getOutputData("org.wh.server.environment.WHResultLayoutManagerBusiness",
				"getResultLayout");
		if (lLayout == null) {
			return false;
		}
		gConfigParams = (HashMap) lLayout.get("CONFIG_PARAMS");
		gSellLineHelpText = (HashMap) lLayout.get("SELL_LINE_HELP_TEXT");
		gSellLineProperties = new HashMap();
		Vector lSellLine = (Vector) lLayout.get("SELL_LINE");
		for (int i = 0; lSellLine != null && i < lSellLine.size(); i++) {
			WHSellLinePropertiesDTO lProperties = (WHSellLinePropertiesDTO) lSellLine.get(i);
			gSellLineProperties.put(lProperties.getField_name(), lProperties);
		}
		gWHFunctionalMappingManager = new WHFunctionalMappingManager(lLayout);
		return true;
	}

	/** A setting of the result screens (DEFAULT SORT ORDER, DISPLAY SPLIT WINDOW ...), or null. */
	public String getConfigParamValue(String pParamName) {
		return gConfigParams == null ? null : (String) gConfigParams.get(pParamName);
	}

	/** How a sell-line field (Field1, Part Number ...) is entered, or null when not configured. */
	public WHSellLinePropertiesDTO getSellLineProperty(String pFieldName) {
		return (WHSellLinePropertiesDTO) gSellLineProperties.get(pFieldName);
	}

	/** Sell-line field name to its help text. */
	public HashMap getSellLineHelpText() {
		return gSellLineHelpText == null ? new HashMap() : gSellLineHelpText;
	}

	/** The format (URL or HTML) of the first part detail column. */
	public String getProductInfoFormat() {
		return getConfigParamValue("Product Info Format");
	}

	/** The format (URL or HTML) of the second part detail column. */
	public String getProductInfoFormat2() {
		return getConfigParamValue("Product Info Format2");
	}

	public WHFunctionalMappingManager getGWHFunctionalMappingManager() {
		return gWHFunctionalMappingManager;
	}
}
