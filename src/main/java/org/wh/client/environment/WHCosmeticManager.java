package org.wh.client.environment;

import java.util.HashMap;

import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;

/**
 * The cosmetics (fonts and colours) of the front end's screens, loaded once from the server at
 * start. A screen has three palettes (WHCosmeticType); in each, its components are named, and the
 * entry named as the screen itself is the screen's own look.
 */
public class WHCosmeticManager {

	private WhCosmeticCacheDTO gCosmeticCache = new WhCosmeticCacheDTO();

	/** Loads every screen's cosmetics from the server. */
	public boolean init() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.WHCosmeticManager",
				"Start loading the cosmetics");
		Object lOutputData = WHManagerRequest.getOutputData("org.wh.server.environment.WHCosmeticManagerBusiness",
				"getAllCosmetics");
		if (lOutputData != null) {
			gCosmeticCache = (WhCosmeticCacheDTO) lOutputData;
		}
		return true;
	}

	/**
	 * The cosmetics of a screen in one palette: component name (the screen's name for the screen
	 * itself) to its WHCosmeticDTO. An unknown screen gives an empty map.
	 */
	public HashMap getAllCosmeticForScreen(String pScreenName, WhCosmeticCacheDTO.WHCosmeticType pType) {
		HashMap lComponents = (HashMap) gCosmeticCache.getScreens(pType).get(pScreenName);
		return lComponents == null ? new HashMap() : new HashMap(lComponents);
	}

	/**
	 * The cosmetic of one component of a screen in one palette, or null when the screen does not
	 * name it.
	 */
	public WHCosmeticDTO getComponentCosmetic(String pComponentName, String pScreenName,
			WhCosmeticCacheDTO.WHCosmeticType pType) {
		HashMap lComponents = (HashMap) gCosmeticCache.getScreens(pType).get(pScreenName);
		return lComponents == null ? null : (WHCosmeticDTO) lComponents.get(pComponentName);
	}
}
