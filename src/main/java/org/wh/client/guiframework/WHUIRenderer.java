package org.wh.client.guiframework;

import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.wh.client.environment.WHStaticData;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;

/**
 * Gives the components of a screen their cosmetics (colours, font and the caption of labels and
 * buttons) from the cosmetic manager, by component name and screen name. Unnamed panels take the
 * screen's own colours.
 */
public class WHUIRenderer {

	/**
	 * Applies the cosmetic of the given type to the screen component (the cosmetic named after the
	 * screen, then its own if it is named) and to every named component inside it. A component with no cosmetic keeps its look.
	 */
	public static void setUI(JComponent pComponent, String pScreenName, WhCosmeticCacheDTO.WHCosmeticType pType) {
		if (pComponent == null || WHStaticData.getWhCosmeticManager() == null) {
			return;
		}
		applyCosmetic(pComponent, pScreenName, pScreenName, pType);
		if (pComponent.getName() != null && !pComponent.getName().equals(pScreenName)) {
			applyCosmetic(pComponent, pComponent.getName(), pScreenName, pType);
		}
		applyToChildren(pComponent, pScreenName, pType);
	}//End of method setUI

	private static void applyToChildren(JComponent pComponent, String pScreenName,
			WhCosmeticCacheDTO.WHCosmeticType pType) {
		Component[] lComponents = pComponent.getComponents();
		for (int lIndex = 0; lIndex < lComponents.length; lIndex++) {
			if (lComponents[lIndex] instanceof JComponent) {
				String lName = lComponents[lIndex].getName();
				if (lName == null && lComponents[lIndex] instanceof JPanel) {
					lName = pScreenName;
				}
				applyCosmetic((JComponent) lComponents[lIndex], lName, pScreenName, pType);
				applyToChildren((JComponent) lComponents[lIndex], pScreenName, pType);
			}
		}
	}

	private static void applyCosmetic(JComponent pComponent, String pCosmeticName, String pScreenName,
			WhCosmeticCacheDTO.WHCosmeticType pType) {
		if (pCosmeticName == null) {
			return;
		}
		WHCosmeticDTO lWHCosmeticDTO = WHStaticData.getWhCosmeticManager().getComponentCosmetic(
				pCosmeticName, pScreenName, pType);
		if (lWHCosmeticDTO == null) {
			return;
		}
		if (lWHCosmeticDTO.getBgColor() != null) {
			pComponent.setBackground(lWHCosmeticDTO.getBgColor());
		}
		if (lWHCosmeticDTO.getFgColor() != null) {
			pComponent.setForeground(lWHCosmeticDTO.getFgColor());
		}
		if (lWHCosmeticDTO.getFontName() != null) {
			int lStyle = Font.PLAIN;
			String lFontStyle = lWHCosmeticDTO.getFontStyle() == null ? "" : lWHCosmeticDTO.getFontStyle().trim();
			if (lFontStyle.equalsIgnoreCase("bold")) {
				lStyle = Font.BOLD;
			} else if (lFontStyle.equalsIgnoreCase("italic")) {
				lStyle = Font.ITALIC;
			}
			pComponent.setFont(new Font(lWHCosmeticDTO.getFontName(), lStyle, lWHCosmeticDTO.getFontSize()));
		}
		if (lWHCosmeticDTO.getText() != null) {
			if (pComponent instanceof JLabel) {
				((JLabel) pComponent).setText(lWHCosmeticDTO.getText());
			} else if (pComponent instanceof AbstractButton) {
				((AbstractButton) pComponent).setText(lWHCosmeticDTO.getText());
			}
		}
	}
}
