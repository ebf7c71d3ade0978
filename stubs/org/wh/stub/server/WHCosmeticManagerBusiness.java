/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.environment.WHCosmeticManagerBusiness from stubs/data/cosmetics.txt.
 */
package org.wh.stub.server;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;

import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;

/**
 * The cosmetics of the front end's screens.
 */
public class WHCosmeticManagerBusiness {

	/**
	 * outputData: a WhCosmeticCacheDTO of the rows
	 * screen_name|component_name|type|font_name|font_size|font_style|fg_color|bg_color[|text], the
	 * type PRIMARY, SECONDARY or TERINARY, the colours as r,g,b, text the caption of a label or
	 * button; an empty cell is "not set".
	 */
	public HashMap getAllCosmetics(WHRequestDTO pRequest) throws Exception {
		WhCosmeticCacheDTO lCache = new WhCosmeticCacheDTO();
		List<String[]> lRows = WHStubData.get().table("cosmetics");
		for (int i = 0; i < lRows.size(); i++) {
			String[] lRow = lRows.get(i);
			WHCosmeticDTO lDTO = new WHCosmeticDTO();
			lDTO.setFontName(lRow[3].length() == 0 ? null : lRow[3]);
			lDTO.setFontSize(lRow[4].length() == 0 ? 0 : Integer.parseInt(lRow[4]));
			lDTO.setFontStyle(lRow[5].length() == 0 ? null : lRow[5]);
			lDTO.setFgColor(color(lRow[6]));
			lDTO.setBgColor(color(lRow[7]));
			lDTO.setText(lRow.length > 8 && lRow[8].length() > 0 ? lRow[8] : null);
			lCache.putCosmetic(WhCosmeticCacheDTO.WHCosmeticType.valueOf(lRow[2]), lRow[0], lRow[1], lDTO);
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lCache);
		return lReply;
	}

	/** The colour of "r,g,b", or null for an empty cell. */
	private static Color color(String pRgb) {
		if (pRgb.length() == 0) {
			return null;
		}
		String[] lParts = pRgb.split(",");
		return new Color(Integer.parseInt(lParts[0].trim()), Integer.parseInt(lParts[1].trim()),
				Integer.parseInt(lParts[2].trim()));
	}
}
