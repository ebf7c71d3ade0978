/*
 * Wraps plain text into HTML fragments whose lines fit a column width. Each word is measured with
 * Swing font metrics, and a "<br>" goes in before a line would grow past gPartNoDBColWidth minus
 * 10 pixels. The formatString variants share footnoteCount, gFootNoteTruncationLinesCount and
 * endOftheString across calls, so once the line budget is used up, later calls return empty
 * strings and the last line is cut to make room for lTruncatedFootNoteIndicator. Every finished
 * line goes through setCosmetic for font, bold or italic tags, and getFont turns the same
 * WHCosmeticDTO into the AWT Font used for measuring.
 */
package org.wh.client.frontend.result.view;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane {

	/**
	 * Pixel width that lines are measured against; a line may grow to this value minus 10, so at
	 * its default of 0 the limit is -10 and every word overflows.
	 */
	private int gPartNoDBColWidth = 0;

	/**
	 * Number of lines emitted so far, shared by all formatString calls and compared with
	 * gFootNoteTruncationLinesCount; nothing in this class resets it.
	 */
	int footnoteCount = 0;

	/**
	 * Text put at the end of the last line when truncation happens; its length also decides how
	 * many trailing words endWithFootnoteTracation drops.
	 */
	String lTruncatedFootNoteIndicator = "";

	/*
	 * In the result which will be displayed to user first n number of Foot notes
	 * will be displayed this parameter holds the value of how many Foot Notes will
	 * be displayed in the result
	 */
	int gFootNoteTruncationLinesCount = 1;

	/*
	 * remebers the last boundary of the string drawn
	 */
	String endOftheString = "";

	/*
	 * Max height of the text which is used in the Foot Note section
	 */
	int footNoteheight = 0;

	/**
	 * Method to handle if both description and comment are coming from one database
	 * column. This method will encode the string based on column width and adds a
	 * footnote information in the screen if the column width is not sufficient.
	 * 
	 * @param pvalue
	 * @param pWHCosmeticDTO
	 * @return
	 */
	private String formatString(String pvalue, WHCosmeticDTO pWHCosmeticDTO) {

		// getFont runs before the null check, so pWHCosmeticDTO and its font style must be
		// non-null even when pvalue is empty.
		Font pFont = getFont(pWHCosmeticDTO);

		if (WHUtility.isNull(pvalue)) {
			return "";
		}

		JLabel lTestLabel = new JLabel();
		// Only single spaces split words; each token gets one trailing space back, so runs of
		// spaces collapse and every line ends with a space.
		StringTokenizer lStrTokens = new StringTokenizer(pvalue, " ");
		String ouputString = "";
		// Once earlier calls have used the whole line budget, this value adds nothing.
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			return ouputString;
		}

		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine = 0;
		while (lStrTokens.hasMoreTokens()) {
			String element = lStrTokens.nextToken();
			element = element + " ";
			// The line as it stood before this word is kept so that, on overflow, the part that
			// fits can be emitted and the word can start the next line.
			returnString1 = returnString;
			returnString += element;
			endOftheString = element;
			// The whole line so far is measured in pixels, not just the new word; for example,
			// with a width of 200 the limit is 190, so a line measuring 195 overflows.
			noOfCharperLine = computeStringWidth(lTestLabel.getFontMetrics(pFont), returnString);
			if (noOfCharperLine > (gPartNoDBColWidth - 10)) {
				footnoteCount++;

				// When this overflow uses up the budget, the overflowing line, including the word
				// that did not fit, goes to endWithFootnoteTracation to be trimmed and marked.
				if (footnoteCount >= gFootNoteTruncationLinesCount) {
					ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine),
							pWHCosmeticDTO);
					return ouputString;
				}
				ouputString += setCosmetic(returnString1, pWHCosmeticDTO) + "<br>";
				// The overflowing word starts the new line; if the very first word is too wide,
				// returnString1 is empty, setCosmetic gives "", and the output begins with a bare
				// "<br>".
				returnString = element;
			}
		}
		// The last partial line also uses a slot of the budget, so with the default budget of 1 a
		// value that fits on one line ends without a trailing "<br>".
		footnoteCount++;
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			ouputString += setCosmetic(returnString, pWHCosmeticDTO);
			return ouputString;
		}
		// With budget left, a trailing "<br>" makes the next value start on a new line;
		// removeEndBreak can strip such breaks later.
		ouputString += setCosmetic(returnString, pWHCosmeticDTO) + "<br>";
		return ouputString;
	}

	private String formatPartDesc(String pvalue, WHCosmeticDTO pWHCosmeticDTO) {

		// Same wrapping as formatString, but it ignores footnoteCount and the budget, never
		// truncates, never updates endOftheString, and never ends its result with "<br>".
		Font pFont = getFont(pWHCosmeticDTO);
		if (WHUtility.isNull(pvalue)) {
			return "";
		}

		JLabel lTestLabel = new JLabel();
		StringTokenizer lStrTokens = new StringTokenizer(pvalue, " ");
		String ouputString = "";
		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine = 0;
		while (lStrTokens.hasMoreTokens()) {
			String element = lStrTokens.nextToken();
			element = element + " ";
			returnString1 = returnString;
			returnString += element;
			noOfCharperLine = computeStringWidth(lTestLabel.getFontMetrics(pFont), returnString);
			if (noOfCharperLine > (gPartNoDBColWidth - 10)) {
				ouputString += setCosmetic(returnString1, pWHCosmeticDTO) + "<br>";
				returnString = element;
			}
		}
		ouputString += setCosmetic(returnString, pWHCosmeticDTO);
		return ouputString;
	}

	/**
	 * To handle the Footnote Truncation
	 * 
	 * @param pValue
	 * @param noOfCharperLine
	 * @return
	 */
	private String endWithFootnoteTracation(String pValue, int noOfCharperLine) {

		// Null or empty input is returned as is, without the indicator.
		if (WHUtility.isNotNull(pValue)) {
			if (noOfCharperLine > (gPartNoDBColWidth - 10)) {

				// create an array
				StringTokenizer lStrTokens = new StringTokenizer(pValue, " ");
				// The last token is the word that overflowed and is left out, so only words that
				// fit are kept; "a b c d " gives tokenCount 3 and the array {a, b, c}.
				int tokenCount = lStrTokens.countTokens() - 1;
				String[] strArray = new String[tokenCount];

				for (int i = 0; i < tokenCount; i++) {
					if (lStrTokens.hasMoreTokens()) {
						strArray[i] = lStrTokens.nextToken();
					} else {
						break;
					}
				}
				String repleasableStr = "";
				int j = 0;

				// Trailing words are joined without spaces, from the end, until their length
				// exceeds the indicator's, and j counts the words to drop; with a three-character
				// indicator and {Oil, filter, kit}, "kit" is not longer (j=1), "kitfilter" is
				// (j=2), so only "Oil " stays.
				for (int i = (strArray.length - 1); i >= 0; i--) {
					if ((i - 1) > 0) {
						// Records the word before the one being dropped, for later use with
						// removeEndBreak.
						endOftheString = strArray[(i - 1)];
					}
					repleasableStr += strArray[i];
					if (lTruncatedFootNoteIndicator.length() < repleasableStr.length()) {
						j++;
						break;
					}

					j++;
				}

				repleasableStr = "";
				// Rebuilds the kept words with their spaces, then the indicator takes the place of
				// the dropped ones.
				for (int i = 0; i < (strArray.length - j); i++) {
					repleasableStr += strArray[i] + " ";
				}
				repleasableStr += lTruncatedFootNoteIndicator;
				return repleasableStr;
			} else {
				// The callers here always pass a width over the limit; this branch would add the
				// indicator to the untrimmed value.
				return pValue += lTruncatedFootNoteIndicator;
			}

		}

		return pValue;
	}

	/**
	 * To be used when description and comment are split into two columns
	 * 
	 * @param pvalue1
	 * @param pWHCosmeticDTO1
	 * @param pvalue2
	 * @param pWHCosmeticDTO2
	 * @return
	 */
	private String formatString(String pvalue1, WHCosmeticDTO pWHCosmeticDTO1, String pvalue2,
			WHCosmeticDTO pWHCosmeticDTO2, String pDescriptionSeperator) {

		// It is pretty straight forward to understand that
		// there would be two values and there would be
		// different font for the comment and description
		// To begin with the description will be printed
		// and then the comment in a different font
		Font pFont1 = getFont(pWHCosmeticDTO1);
		// One line can hold both values: the description's last line is followed by the comment in
		// its own font, and their widths add up.
		Font pFont2 = getFont(pWHCosmeticDTO2);
		JLabel lTestLabel1 = new JLabel();
		JLabel lTestLabel2 = new JLabel();
		String ouputString = "";

		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine1 = 0;
		int noOfCharperLine2 = 0;
		// No room left from earlier calls, so neither value is shown.
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			return ouputString;
		}
		if (WHUtility.isNotNull(pvalue1)) {
			StringTokenizer lStrTokens = new StringTokenizer(pvalue1, " ");
			while (lStrTokens.hasMoreTokens()) {

				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
				if (noOfCharperLine1 > (gPartNoDBColWidth - 10)) {
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine1),
								pWHCosmeticDTO1);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO1) + "<br>";
					returnString = element;
				}
			}
			// Unlike the single-value variant, the description's last partial line does not
			// increase footnoteCount.
			ouputString += setCosmetic(returnString, pWHCosmeticDTO1);
			// Width of the description's last line, kept so the comment can continue on that line
			// with the combined width.
			noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
		}
		returnString = "";
		// The separator appears only when both values are present, and its width is measured in
		// the description font.
		if (WHUtility.isNotNull(pvalue1) && WHUtility.isNotNull(pvalue2)) {
			ouputString += pDescriptionSeperator;
			noOfCharperLine1 += computeStringWidth(lTestLabel1.getFontMetrics(pFont1), pDescriptionSeperator);
		}
		if (WHUtility.isNotNull(pvalue2)) { // add new font for the second string
			StringTokenizer lStrTokens = new StringTokenizer(pvalue2, " ");
			while (lStrTokens.hasMoreTokens()) {
				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				// The comment's width on the shared line is the description tail plus the comment
				// so far in pFont2.
				noOfCharperLine2 = noOfCharperLine1
						+ computeStringWidth(lTestLabel2.getFontMetrics(pFont2), returnString);

				if (noOfCharperLine2 > (gPartNoDBColWidth - 10)) {
					// After a break the comment starts on a fresh line, so the description's width
					// must no longer count.
					noOfCharperLine1 = 0;
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine2),
								pWHCosmeticDTO2);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO2) + "<br>";
					returnString = element;
				}
			}
			// The final partial comment line does not increase footnoteCount.
			ouputString += setCosmetic(returnString, pWHCosmeticDTO2);
		}
		return ouputString;
	}

	/**
	 * To be used when description, partnumber and comment are split into separate
	 * values
	 * 
	 * @param pvalue1
	 * @param pWHCosmeticDTO1
	 * @param pvalue2
	 * @param pWHCosmeticDTO2
	 * @return
	 */
	private String formatString(String pvalue1, WHCosmeticDTO pWHCosmeticDTO1, String pvalue2,
			WHCosmeticDTO pWHCosmeticDTO2, String pvalue3, WHCosmeticDTO pWHCosmeticDTO3, String pDescriptionSeperator,
			String pCommentSeperator, boolean isCommentisFirst) {

		// Three values are printed one after another,
		// each with its own font, separated by the
		// description or comment separator
		Font pFont1 = getFont(pWHCosmeticDTO1);
		Font pFont2 = getFont(pWHCosmeticDTO2);
		Font pFont3 = getFont(pWHCosmeticDTO3);
		JLabel lTestLabel1 = new JLabel();
		JLabel lTestLabel2 = new JLabel();
		JLabel lTestLabel3 = new JLabel();
		String ouputString = "";

		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine1 = 0;
		int noOfCharperLine2 = 0;
		int noOfCharperLine3 = 0;
		// All three values are skipped if the shared line budget is already used.
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			return ouputString;
		}
		if (WHUtility.isNotNull(pvalue1)) { // Print either PartNumber or Description
			StringTokenizer lStrTokens = new StringTokenizer(pvalue1, " ");
			while (lStrTokens.hasMoreTokens()) {

				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
				if (noOfCharperLine1 > (gPartNoDBColWidth - 10)) {
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine1),
								pWHCosmeticDTO1);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO1) + "<br>";
					returnString = element;
				}
			}
			ouputString += setCosmetic(returnString, pWHCosmeticDTO1);
			noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
		}
		returnString = "";
		// When isCommentisFirst is set, pCommentSeperator follows value 1 if any later value
		// exists and pDescriptionSeperator goes between values 2 and 3; otherwise
		// pDescriptionSeperator goes between 1 and 2 and pCommentSeperator comes before 3.
		if (isCommentisFirst) { // if comment is first
			if (WHUtility.isNotNull(pvalue1) && (WHUtility.isNotNull(pvalue2) || WHUtility.isNotNull(pvalue3))) {
				ouputString += pCommentSeperator;
				noOfCharperLine1 += computeStringWidth(lTestLabel1.getFontMetrics(pFont1), pCommentSeperator);
			}
		} else {
			if (WHUtility.isNotNull(pvalue1) && WHUtility.isNotNull(pvalue2)) {
				ouputString += pDescriptionSeperator;
				noOfCharperLine1 += computeStringWidth(lTestLabel1.getFontMetrics(pFont1), pDescriptionSeperator);
			}
		}

		if (WHUtility.isNotNull(pvalue2)) { // add new font for the second string
			StringTokenizer lStrTokens = new StringTokenizer(pvalue2, " ");
			while (lStrTokens.hasMoreTokens()) {
				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine2 = noOfCharperLine1
						+ computeStringWidth(lTestLabel2.getFontMetrics(pFont2), returnString);

				if (noOfCharperLine2 > (gPartNoDBColWidth - 10)) {
					// A break in value 2 starts a fresh line, so value 1's tail width stops
					// counting.
					noOfCharperLine1 = 0;
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine2),
								pWHCosmeticDTO2);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO2) + "<br>";
					returnString = element;
				}
			}
			ouputString += setCosmetic(returnString, pWHCosmeticDTO2);
			// The offset for value 3 is the width of value 2's last line alone, measured in
			// pFont2; value 1's tail width is not added.
			noOfCharperLine2 = computeStringWidth(lTestLabel1.getFontMetrics(pFont2), returnString);
		} else {
			// Without value 2, value 3 continues directly from value 1's tail width.
			noOfCharperLine2 = noOfCharperLine1;
		}
		returnString = "";
		if (isCommentisFirst) {
			if (WHUtility.isNotNull(pvalue2) && WHUtility.isNotNull(pvalue3)) {
				ouputString += pDescriptionSeperator;
				noOfCharperLine2 += computeStringWidth(lTestLabel2.getFontMetrics(pFont2), pDescriptionSeperator);
			}
		} else {
			if (!isCommentisFirst && WHUtility.isNotNull(pvalue3)
					&& (WHUtility.isNotNull(pvalue1) || WHUtility.isNotNull(pvalue2))) {
				ouputString += pCommentSeperator;
				noOfCharperLine2 += computeStringWidth(lTestLabel2.getFontMetrics(pFont2), pCommentSeperator);
			}
		}
		if (WHUtility.isNotNull(pvalue3)) { // add new font for the third string
			StringTokenizer lStrTokens = new StringTokenizer(pvalue3, " ");
			while (lStrTokens.hasMoreTokens()) {
				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine3 = noOfCharperLine2
						+ computeStringWidth(lTestLabel3.getFontMetrics(pFont3), returnString);
				if (noOfCharperLine3 > (gPartNoDBColWidth - 10)) {
					// Both earlier offsets are cleared so lines after the break hold only value 3.
					noOfCharperLine1 = 0;
					noOfCharperLine2 = 0;
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine3),
								pWHCosmeticDTO3);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO3) + "<br>";
					returnString = element;
				}
			}
			ouputString += setCosmetic(returnString, pWHCosmeticDTO3);
		}
		return ouputString;
	}

	/**
	 * Returns the text width of a given text and font
	 * 
	 * @param fm
	 * @param pInputStr
	 * @return
	 */
	public int computeStringWidth(FontMetrics fm, String pInputStr) {

		// remember the largest font height seen so far
		int height = fm.getHeight();
		// As a side effect, footNoteheight keeps the largest line height of any font measured so
		// far.
		if (footNoteheight < height) {
			footNoteheight = height;
		}
		// Pixel width comes from SwingUtilities using the given metrics.
		return SwingUtilities.computeStringWidth(fm, pInputStr);
	}

	/**
	 * returns the text height of a font.
	 * 
	 * @param pWHCosmeticDTO
	 * @return
	 */
	public int computeStringWidth(WHCosmeticDTO pWHCosmeticDTO) {

		// Despite its name, this overload returns the font's line height from a throwaway JLabel's
		// metrics.
		Font fm = getFont(pWHCosmeticDTO);
		JLabel lTest = new JLabel();
		lTest.setFont(fm);

		int height = lTest.getFontMetrics(fm).getHeight();
		return height;
	}

	/**
	 * Used to remove break at the end of the string
	 * 
	 * @param FootNoteCollection
	 * @param endOftheString
	 * @return
	 */
	public String removeEndBreak(String FootNoteCollection, String endOftheString) {
		// Every "<br>" from the last occurrence of endOftheString to the end is removed; for
		// "Oil<br>filter <br>" with "filter " this gives "Oil<br>filter ". If the text is not
		// found or an input is empty, the collection is returned as is.
		if (WHUtility.isNotNull(FootNoteCollection) && WHUtility.isNotNull(endOftheString)) {
			int lastToken = FootNoteCollection.lastIndexOf(endOftheString);
			if (lastToken != -1) {

				return FootNoteCollection.substring(0, lastToken) + FootNoteCollection
						.substring(lastToken, FootNoteCollection.length()).replaceAll("<br>", "");
			}
		}
		return FootNoteCollection;
	}

	/**
	 * Returns the Font for the given cosmetic settings
	 * 
	 * @param pWHCosmeticDTO
	 * @return
	 */
	private Font getFont(WHCosmeticDTO pWHCosmeticDTO) {

		// Values match Font.PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3; an unrecognised style
		// falls back to bold, and a null style throws NullPointerException.
		int fontStyle = 1;

		if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("regular")) {
			fontStyle = 0;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("bold")) {
			fontStyle = 1;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("plain")) {
			fontStyle = 0;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
			fontStyle = 2;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("bold ITALIC")) {
			fontStyle = 3;
		}

		Font lFont = new Font(pWHCosmeticDTO.getFontName(), fontStyle, pWHCosmeticDTO.getFontSize());

		return lFont;
	}

	/**
	 * Wraps the value in HTML tags for the given cosmetic settings
	 * 
	 * @param pValue
	 * @param pWHCosmeticDTO
	 * @return
	 */
	public String setCosmetic(String pValue, WHCosmeticDTO pWHCosmeticDTO) {

		// Empty input gives "" rather than empty tags, which the wrapping loops rely on when the
		// first word already overflows.
		String lFormattedResponse = "";
		if (WHUtility.isNull(pValue)) {
			return lFormattedResponse;
		}
		if (WHUtility.isNotNull(pWHCosmeticDTO)) {
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
				// Only a style of exactly "BOLD" or "ITALIC", ignoring case, adds a b or i tag.
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
					lFormattedResponse += "<b>";
				}
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
					lFormattedResponse += "<i>";
				}
			}
			lFormattedResponse += "<font";
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFontName())) {
				lFormattedResponse += " face = '" + pWHCosmeticDTO.getFontName().toLowerCase() + "'";
			}
			// A size of zero or less leaves out the size attribute; a positive size goes through
			// getHTMLFontSize.
			if (pWHCosmeticDTO.getFontSize() > 0) {
				lFormattedResponse += " size = '" + getHTMLFontSize(pWHCosmeticDTO.getFontSize()) + "'";
			}
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFgColor())) {
				// Each colour channel goes through getHTMLColor, and the whole attribute is
				// lowercased.
				lFormattedResponse += (" color = \'#" + getHTMLColor(pWHCosmeticDTO.getFgColor().getRed()) + ""
						+ getHTMLColor(pWHCosmeticDTO.getFgColor().getGreen()) + ""
						+ getHTMLColor(pWHCosmeticDTO.getFgColor().getBlue()) + "'").toLowerCase();
			}
			lFormattedResponse += ">";
			lFormattedResponse += pValue;
			lFormattedResponse += "</font>";
			// The closing tags mirror the opening ones so the markup stays nested.
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
					lFormattedResponse += "</b>";
				}
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
					lFormattedResponse += "</i>";
				}
			}
		} else {
			// With no cosmetic settings, the value is returned without any markup.
			lFormattedResponse += pValue;
		}
		return lFormattedResponse;
	}
}
