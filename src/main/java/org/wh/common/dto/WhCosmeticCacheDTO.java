package org.wh.common.dto;

import java.util.HashMap;

/**
 * The cosmetics the server sends at start: for each cosmetic type, the screens by name, each a
 * map of component name (the screen's own name for the screen itself) to its WHCosmeticDTO.
 */
public class WhCosmeticCacheDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	/** The three palettes a screen is drawn in. */
	public enum WHCosmeticType {
		PRIMARY, SECONDARY, TERINARY
	}

	private HashMap gCosmetics = new HashMap();

	/**
	 * The screens of the given cosmetic type: screen name to (component name to WHCosmeticDTO);
	 * empty when none.
	 */
	public HashMap getScreens(WHCosmeticType pType) {
		HashMap lScreens = (HashMap) gCosmetics.get(pType);
		if (lScreens == null) {
			lScreens = new HashMap();
			gCosmetics.put(pType, lScreens);
		}
		return lScreens;
	}

	/** Puts the cosmetic of one component of a screen in the given cosmetic type. */
	public void putCosmetic(WHCosmeticType pType, String pScreenName, String pComponentName,
			WHCosmeticDTO pWHCosmeticDTO) {
		HashMap lScreens = getScreens(pType);
		HashMap lComponents = (HashMap) lScreens.get(pScreenName);
		if (lComponents == null) {
			lComponents = new HashMap();
			lScreens.put(pScreenName, lComponents);
		}
		lComponents.put(pComponentName, pWHCosmeticDTO);
	}
}
