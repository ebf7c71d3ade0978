/*
 * Lays out and updates the rows of a results pane. Descriptions are word-wrapped into lines joined
 * by "<br>", sized by how many characters fit in a column, which comes from the table font size
 * and the per-column widths. When an item is sold, it finds that item's row in the parts or labor
 * table model, sets the sold flag on the row's underlying record by reflection and highlights the
 * row. It also routes a typed key into the item number field of the matching sell-line area. The
 * public work-area, table and model fields are set from outside and read here, so they must be
 * assigned before the methods that use them run.
 */
package org.wh.client.frontend.result.view;

import java.lang.reflect.Method;
import java.util.Vector;

import org.wh.client.components.WHFrontEndFormattedNumericField;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.result.WHCellInfo;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane {
    /**
     * Pixel widths per column for parts rows, summed by getColumnWidth. It stays null unless
     * assigned, and then every width comes out 0.
     */
    private int gColumnWidths[];
    /**
     * Pixel widths per column for rows that are not parts rows, used by getColumnWidth when
     * pIsPartsData is false.
     */
    private int gLaborColumnWidths[];
    /**
     * When true, setSoldToPOS in the default catalog view searches the parts table first and falls
     * back to the labor table.
     */
    private boolean isSplitWidow = false;

    /**
     * Gets the typed key in setEnteredKeyValueInSellLine for WHPartsDataStructure rows. While it
     * is null, that branch does nothing.
     */
    public WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;

    /**
     * Gets the typed key for WHLaborDataStructure rows. While it is null, that branch does
     * nothing.
     */
    public WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;

    /**
     * Gets the typed key for WHServiceIntervalsDataStructure rows. While it is null, that branch
     * does nothing.
     */
    public WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

    /**
     * Its font size is returned by getTableFontSize, so it must be non-null before that call.
     */
    public WHCustomTable gWHCustomTable = null;

    /**
     * Row source for setIsSoldAtIndex when pIsPartsData is true.
     */
    public WHCustomTableModel gWHCustomTableModel = null;

    /**
     * Row source for setIsSoldAtIndex when pIsPartsData is false.
     */
    public WHCustomTableModel gLaborWHCustomTableModel = null;

    /**
     * Wraps each "<vbr>"-separated segment into lines of at most pCharsPerLine, breaking after the
     * last space where it can, and joins every line with "<br>". The first line of the first
     * segment is shortened by pLastCharsPerLine so it can continue a line already in use. Traced
     * with "hello world foo", width 8 and pLastCharsPerLine 0, the result is "hello <br>world
     * <br>foo". It returns "" when the description fails isNotNull or the width is not positive.
     */
    public String formatCombinedDescWithWordSplit(String pDescription, int pCharsPerLine,
            int pLastCharsPerLine) {
        String lFormattedDesc = "";

        if (WHUtility.isNotNull(pDescription) && pCharsPerLine > 0) {
            // Each segment is wrapped on its own, so a "<vbr>" always starts a new line. An empty
            // segment adds no line.
            String lDescriptionArray[] = pDescription.split("<vbr>");

            for (int lDescArrayIndex = 0; lDescArrayIndex < lDescriptionArray.length; lDescArrayIndex++) {
                for (int lDescIndex = 0; lDescIndex < lDescriptionArray[lDescArrayIndex]
                        .length(); lDescIndex++) {
                    String lCurrentLine = "";
                    int lLastIndex = lDescIndex + pCharsPerLine;

                    if (lDescArrayIndex == 0 && lDescIndex == 0 && pCharsPerLine == pLastCharsPerLine) {
                        lLastIndex = (pCharsPerLine);
                    } else if (lDescArrayIndex == 0 && lDescIndex == 0 && pLastCharsPerLine > 0) {
                        lLastIndex = lDescIndex + (pCharsPerLine - pLastCharsPerLine);
                    }

                    // True only when a whole chunk fits before the segment ends. The shorter tail
                    // is handled in the else branch.
                    if (lLastIndex >= 0
                            && (lLastIndex - 1) < lDescriptionArray[lDescArrayIndex].length()) {

                        if (lDescIndex < 0) {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(0,
                                    lLastIndex);
                        } else {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(lDescIndex,
                                    lLastIndex);
                        }

                        // When the chunk is followed by more text, it is checked to see whether it
                        // ends mid-word.
                        if (lLastIndex < lDescriptionArray[lDescArrayIndex].length()) {

                            // Check if the character after the line is a space
                            char lNextChar = lDescriptionArray[lDescArrayIndex].charAt(lLastIndex);

                            if (lNextChar != ' ') {
                                int lWordSplitIndex = lCurrentLine.lastIndexOf(" ");

                                // The chunk is cut back to end at its last space, keeping that
                                // space. The index then moves so that the loop's ++ resumes at the
                                // character just after it.
                                if (lWordSplitIndex >= 0) {
                                    lCurrentLine = lCurrentLine.substring(0, lWordSplitIndex + 1);

                                    lDescIndex += lWordSplitIndex;
                                } else {
                                    // A chunk with no space at all is kept whole, so a long word
                                    // is cut at the width.
                                    lDescIndex = lDescIndex + (lCurrentLine.length() - 1);
                                }
                            } else {
                                // The next character is a space, so the chunk is kept and the next
                                // line begins with that space.
                                lDescIndex = lDescIndex + (lCurrentLine.length() - 1);
                            }
                        } else {
                            lDescIndex = lDescIndex + (lCurrentLine.length() - 1);
                        }

                        if (WHUtility.isNotNull(lFormattedDesc)) {
                            lFormattedDesc += "<br>";
                        }

                        lFormattedDesc += lCurrentLine;
                    } else {
                        // This is the tail shorter than the current line width. The rest of the
                        // segment is appended as the last line.
                        if (lDescIndex < 0) {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(0,
                                    lDescriptionArray[lDescArrayIndex].length());
                        } else {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(lDescIndex,
                                    lDescriptionArray[lDescArrayIndex].length());
                        }

                        if (WHUtility.isNotNull(lFormattedDesc)) {
                            lFormattedDesc += "<br>";
                        }

                        lFormattedDesc += lCurrentLine;

                        // Moves the index past the segment's end, so the inner loop finishes that
                        // segment.
                        lDescIndex += pCharsPerLine - 1;
                    }
                }
            }
        }

        return lFormattedDesc;
    }

    /**
     * The same word wrapping as formatCombinedDescWithWordSplit, applied to one unsegmented string
     * with every line pCharsPerLine wide. For "hello world foo" with width 8, the lines are "hello
     * ", "world " and "foo".
     */
    public String formatDescWithWordSplit(String pDescription, int pCharsPerLine) {
        String lFormattedDesc = "";

        if (WHUtility.isNotNull(pDescription) && pCharsPerLine > 0) {
            for (int lDescIndex = 0; lDescIndex < pDescription.length(); lDescIndex++) {
                String lCurrentLine = "";

                if (((lDescIndex + pCharsPerLine) >= 0)
                        && (lDescIndex + (pCharsPerLine - 1)) < pDescription.length()) {

                    if (lDescIndex < 0) {
                        lCurrentLine = pDescription.substring(0, lDescIndex + pCharsPerLine);
                    } else {
                        lCurrentLine = pDescription.substring(lDescIndex,
                                lDescIndex + pCharsPerLine);
                    }

                    // A break-back is only needed when text follows the chunk and that next
                    // character is not a space.
                    if ((lDescIndex + pCharsPerLine) < pDescription.length()) {

                        // Check if the character after the line is a space
                        char lNextChar = pDescription.charAt(lDescIndex + pCharsPerLine);

                        if (lNextChar != ' ') {
                            int lWordSplitIndex = lCurrentLine.lastIndexOf(" ");

                            // Keeps the chunk up to and including its last space. The loop's ++
                            // then starts the next line at the following character.
                            if (lWordSplitIndex >= 0) {
                                lCurrentLine = lCurrentLine.substring(0, lWordSplitIndex + 1);

                                lDescIndex += lWordSplitIndex;
                            } else {
                                lDescIndex += pCharsPerLine - 1;
                            }
                        } else {
                            lDescIndex += pCharsPerLine - 1;
                        }
                    } else {
                        lDescIndex += pCharsPerLine - 1;
                    }

                    if (WHUtility.isNotNull(lFormattedDesc)) {
                        lFormattedDesc += "<br>";
                    }

                    lFormattedDesc += lCurrentLine;
                } else {
                    // The remaining text is shorter than a line, so it becomes the final line and
                    // the index jumps past the end.
                    if (lDescIndex < 0) {
                        lCurrentLine = pDescription.substring(0, pDescription.length());
                    } else {
                        lCurrentLine = pDescription.substring(lDescIndex, pDescription.length());
                    }

                    if (WHUtility.isNotNull(lFormattedDesc)) {
                        lFormattedDesc += "<br>";
                    }

                    lFormattedDesc += lCurrentLine;
                    lDescIndex += pCharsPerLine - 1;
                }
            }
        } else {
            // Unlike the combined version, invalid input is returned unchanged, which can be null,
            // instead of "".
            lFormattedDesc = pDescription;
        }

        return lFormattedDesc;
    }

    /**
     * Marks the row for pItemNo as sold and highlights it. The record getter used for the search
     * depends on the current catalog and view. Only the "catalog" and "interchange" catalogs are
     * handled; any other catalog does nothing.
     */
    public void setSoldToPOS(int pItemNo) {
        String lMethodName = "";
        int lRecordIndex = -1;

        if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog")) {
            if ((WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()))
                    && (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()))) {

                WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();

                if (WHUtility.isNotNull(lCurrentLookup)) {
                    String lCurrentView = "";

                    // With no result state, the view stays "" and the default parts search further
                    // down is used.
                    if (WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                        lCurrentView = lCurrentLookup.getResultState().getCurrentView();
                    }

                    // Service intervals rows are matched by getWhItemNo. The row is then looked up
                    // in the model that setIsSoldAtIndex picks for true.
                    if (WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                        lMethodName = "getWhItemNo";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        setIsSoldAtIndex(lRecordIndex, true);

                        highLightRecord(lRecordIndex, true);
                    } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                        lMethodName = "getItemNo";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        setIsSoldAtIndex(lRecordIndex, true);

                        highLightRecord(lRecordIndex, true);
                    } else if (getIsSplitWidow()) {
                        lMethodName = "getItemNumber";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        // A negative index means there was no parts match. The search is retried
                        // by getItemNo with true as its third argument, and the sold flag and
                        // highlight then target the labor model.
                        if (lRecordIndex < 0) {
                            lMethodName = "getItemNo";
                            lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, true);

                            setIsSoldAtIndex(lRecordIndex, false);

                            highLightRecord(lRecordIndex, false);
                        } else {
                            setIsSoldAtIndex(lRecordIndex, true);

                            highLightRecord(lRecordIndex, true);
                        }
                    } else {
                        lMethodName = "getItemNumber";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        setIsSoldAtIndex(lRecordIndex, true);

                        highLightRecord(lRecordIndex, true);
                    }
                }
            }
        } else if (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
            lMethodName = "getItemNo";
            lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

            setIsSoldAtIndex(lRecordIndex, true);

            highLightRecord(lRecordIndex, true);
        }
    }

    /**
     * Sets the sold flag on the record behind row pIndex. pIsPartsData only chooses which model
     * the row is read from; the value written is always true. Reflection errors are logged through
     * the client logger and are not rethrown.
     */
    public void setIsSoldAtIndex(int pIndex, boolean pIsPartsData) {
        WHGUIDataStructure lWHGUIDataStructure = null;

        if (pIsPartsData) {
            lWHGUIDataStructure = (WHGUIDataStructure) gWHCustomTableModel.getRowValue(pIndex);
        } else {
            lWHGUIDataStructure = (WHGUIDataStructure) gLaborWHCustomTableModel.getRowValue(pIndex);
        }

        if (WHUtility.isNotNull(lWHGUIDataStructure)) {
            Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();

            Method[] lDataMethods = null;
            Method lDataMethod = null;

            try {
                if (WHUtility.isNotNull(lOriginalObject)) {
                    // getMethods lists public methods only, including inherited ones, so the
                    // setter must be public to be found.
                    lDataMethods = lOriginalObject.getClass().getMethods();

                    String lMethodName = "";

                    // The sold flag setter is looked up by name on the underlying record
                    lMethodName = "setIsSold";

                    // The name is matched ignoring case, and the first match in getMethods order
                    // is taken, which is not a fixed order when there are overloads.
                    for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
                        if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
                            lDataMethod = lDataMethods[lMethodIndex];
                            break;
                        }
                    }

                    // Reflection unboxes this Boolean when the setter takes a primitive boolean.
                    Boolean lIsSoldInputParam = Boolean.TRUE;
                    Object lBusinessConnectionArguments[] = new Object[] { lIsSoldInputParam };

                    // Records without a setIsSold method are left untouched, and no error is
                    // reported.
                    if (WHUtility.isNotNull(lDataMethod)) {
                        lDataMethod.invoke(lOriginalObject, lBusinessConnectionArguments);
                    }
                    return;
                }

            }

            catch (Exception pException) {
                WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
                        pException);
            }
        }
    }

    /**
     * Returns as much of the description as fits in what is left of a footnote line, with room
     * equal to pFootNoteCharsPerLine minus the length of pCurrentLine. With 10 per line, a current
     * line of 6 characters and the description "ABCDEFGHIJ", it returns "ABCD". A value that is
     * neither a String nor a Vector gives "".
     */
    public String returnNextFootNoteLine(String pCurrentLine, Object pDescriptionValue,
            int pFootNoteCharsPerLine) {
        String lFirstValue = "";

        String lDescValue = "";

        if (pDescriptionValue instanceof String) {
            lDescValue = pDescriptionValue.toString();
        } else if (pDescriptionValue instanceof Vector) {
            Vector lDescVec = (Vector) pDescriptionValue;

            // Each non-null element overwrites the previous one, so the last non-null element
            // wins. Elements are cast to String.
            for (int lDescIndex = 0; lDescIndex < lDescVec.size(); lDescIndex++) {
                if (WHUtility.isNotNull(lDescVec.get(lDescIndex))) {
                    lDescValue = (String) lDescVec.get(lDescIndex);
                }
            }
        }

        if (WHUtility.isNotNull(lDescValue)) {
            // When the room equals the description length, substring returns the whole
            // description, so both branches agree there.
            if (pFootNoteCharsPerLine - pCurrentLine.length() <= lDescValue.length()) {
                lFirstValue = lDescValue.substring(0,
                        (pFootNoteCharsPerLine - pCurrentLine.length()));
            } else {
                lFirstValue = lDescValue;
            }
        }

        return lFirstValue;
    }

    public void setIsSplitWidow(boolean pIsSplitWidow) {
        isSplitWidow = pIsSplitWidow;
    }

    public boolean getIsSplitWidow() {
        return isSplitWidow;
    }

    /**
     * Starts the matching sell line from a key typed on a results row. The row's runtime type
     * chooses the parts, labor or service intervals area. The typed character replaces the whole
     * item number text, and focus moves only when isShoppingCartEnabled() returns true.
     */
    public void setEnteredKeyValueInSellLine(char pChar, WHDataStructure pWHDataStructure)
            throws Exception {
        if (WHUtility.isNotNull(new Character(pChar))
                && WHUtility.isNotNull(pWHDataStructure)) {

            String lSetValue = String.valueOf(pChar);

            if (pWHDataStructure instanceof WHPartsDataStructure) {
                if (WHUtility.isNotNull(gWHPartsWorkAreaGUI)) {
                    if (WHUtility.isNotNull(gWHPartsWorkAreaGUI.getItemNumberText())) {
                        gWHPartsWorkAreaGUI.getItemNumberText().setText(lSetValue);
                    }

                    if (isShoppingCartEnabled()) {
                        gWHPartsWorkAreaGUI.setIntialFocusComponent();
                    }

                    // For a formatted numeric field, setIsSelectText(false) is called so the
                    // single character just set is not left selected. The parts branch has no
                    // caret fallback.
                    if (gWHPartsWorkAreaGUI.getItemNumberText() instanceof WHFrontEndFormattedNumericField) {
                        ((WHFrontEndFormattedNumericField) gWHPartsWorkAreaGUI.getItemNumberText())
                                .setIsSelectText(false);
                    }
                }
            } else if (pWHDataStructure instanceof WHLaborDataStructure) {
                if (WHUtility.isNotNull(gWHLaborWorkAreaGUI)) {

                    if (WHUtility.isNotNull(gWHLaborWorkAreaGUI.getItemNumberText())) {
                        gWHLaborWorkAreaGUI.getItemNumberText().setText(lSetValue);
                    }

                    if (isShoppingCartEnabled()) {
                        gWHLaborWorkAreaGUI.setIntialFocusComponent();
                    }

                    if (gWHLaborWorkAreaGUI.getItemNumberText() instanceof WHFrontEndFormattedNumericField) {
                        ((WHFrontEndFormattedNumericField) gWHLaborWorkAreaGUI.getItemNumberText())
                                .setIsSelectText(false);
                    } else {
                        // For a plain text field, the caret goes after the typed character so the
                        // next keystrokes append to it.
                        gWHLaborWorkAreaGUI.getItemNumberText().setCaretPosition(
                                gWHLaborWorkAreaGUI.getItemNumberText().getText().length());
                    }
                }
            } else if (pWHDataStructure instanceof WHServiceIntervalsDataStructure) {
                if (WHUtility.isNotNull(gWHServiceIntervalSellLineGUI)) {

                    if (WHUtility.isNotNull(gWHServiceIntervalSellLineGUI.getItemNumberText())) {
                        gWHServiceIntervalSellLineGUI.getItemNumberText().setText(lSetValue);
                    }
                    if (isShoppingCartEnabled()) {
                        gWHServiceIntervalSellLineGUI.setIntialFocusComponent();
                    }

                    if (gWHServiceIntervalSellLineGUI.getItemNumberText() instanceof WHFrontEndFormattedNumericField) {
                        ((WHFrontEndFormattedNumericField) gWHServiceIntervalSellLineGUI
                                .getItemNumberText()).setIsSelectText(false);
                    } else {
                        gWHServiceIntervalSellLineGUI.getItemNumberText().setCaretPosition(
                                gWHServiceIntervalSellLineGUI.getItemNumberText().getText()
                                        .length());
                    }
                }
            }
        }
    }

    /**
     * Estimates how many characters fit in a column, treating the font size as pixels per
     * character. It adds a shrinking series with ratio 30/70 to the base count. For width 280 and
     * font 10, the base is 28 and 12, 5 and 2 are added, giving 47. pFontSize must be non-zero
     * because it is the divisor.
     */
    public int getNoOfCharsPerLine(int pFontSize, int pColumnWidth) {
        int lNoOfCharsPerLine = 0;

        int lPixelsPerChar = pFontSize;

        lNoOfCharsPerLine = pColumnWidth / lPixelsPerChar;

        int lPercentFilled = 70;

        int lRemainingChars = lNoOfCharsPerLine;

        // Each term is floored by the integer division and shrinks, so it reaches 0 and the loop
        // ends. A negative or zero base skips the loop.
        while (lRemainingChars > 0) {
            lRemainingChars = (lRemainingChars * (100 - lPercentFilled)) / lPercentFilled;

            lNoOfCharsPerLine += lRemainingChars;
        }

        return lNoOfCharsPerLine;
    }

    /**
     * Returns the pixel width of a cell, summed over the column span from the row's cell info (1
     * when none is set). For example, with widths {50, 80, 120}, index 1 and span 2, the result is
     * 80 + 120 = 200. A span of zero or less, a null width array or an index past the array gives
     * 0.
     */
    public int getColumnWidth(int pColIndex, boolean pIsPartsData,
            WHGUIDataStructure pWHGUIDataStructure) {
        int lColWidth = 0;

        int lColSpan = 1;

        Vector lCellInfoVec = pWHGUIDataStructure.getCellInfo();

        // pColIndex is read from the cell info vector before the range check, so it must be a
        // valid index into that vector.
        if (WHUtility.isNotNull(lCellInfoVec) && WHUtility.isNotNull(lCellInfoVec.get(pColIndex))) {
            WHCellInfo lWHCellInfo = (WHCellInfo) lCellInfoVec.get(pColIndex);

            lColSpan = lWHCellInfo.getColumnSpan();
        }

        if (pColIndex >= 0) {
            if (pIsPartsData) {
                if (WHUtility.isNotNull(gColumnWidths) && pColIndex < gColumnWidths.length) {
                    if (lColSpan > 0) {
                        // The loop reads up to index pColIndex + span - 1, so the span is expected
                        // to stay within the width array.
                        for (int lColSpanIndex = 0; lColSpanIndex < lColSpan; lColSpanIndex++) {
                            lColWidth += gColumnWidths[pColIndex + lColSpanIndex];
                        }
                    }
                }
            } else {
                if (WHUtility.isNotNull(gLaborColumnWidths)
                        && pColIndex < gLaborColumnWidths.length) {
                    if (lColSpan > 0) {
                        for (int lColSpanIndex = 0; lColSpanIndex < lColSpan; lColSpanIndex++) {
                            lColWidth += gLaborColumnWidths[pColIndex + lColSpanIndex];
                        }
                    }
                }
            }
        }

        return lColWidth;
    }

    /**
     * Returns 0 when the table has no font. That value must not be passed to getNoOfCharsPerLine
     * as its font size, since it divides by it.
     */
    public int getTableFontSize() {
        int lFontSize = 0;

        if (WHUtility.isNotNull(gWHCustomTable.getFont())) {
            lFontSize = gWHCustomTable.getFont().getSize();
        }

        return lFontSize;
    }

}
