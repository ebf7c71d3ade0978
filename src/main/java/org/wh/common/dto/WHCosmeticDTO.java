package org.wh.common.dto;

import java.awt.Color;

/**
 * The look of one component (or of a whole screen) in one cosmetic type: font, size, style and
 * colours, and the caption of a label or button. A size of 0 and null values mean "not set", so
 * the screen's values apply.
 */
public class WHCosmeticDTO extends WHBaseDTO {

	private static final long serialVersionUID = 1L;

	private String fontName;
	private int fontSize;
	private String fontStyle;
	private Color fgColor;
	private Color bgColor;
	private String text;

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String pValue) {
		fontName = pValue;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int pValue) {
		fontSize = pValue;
	}

	public String getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(String pValue) {
		fontStyle = pValue;
	}

	public Color getFgColor() {
		return fgColor;
	}

	public void setFgColor(Color pValue) {
		fgColor = pValue;
	}

	public Color getBgColor() {
		return bgColor;
	}

	public void setBgColor(Color pValue) {
		bgColor = pValue;
	}

	public String getText() {
		return text;
	}

	public void setText(String pValue) {
		text = pValue;
	}
}
