/*
 * Renders the cells of one results-table column as a single reused JLabel whose look and text
 * depend on the row's WHGUIDataStructure. JTable calls getTableCellRendererComponent for each
 * cell. It picks font, colours and alignment from the row type and the WHCustomTable settings,
 * lets selection and then focus override them, and finally calls setValue to build the text.
 * setValue reads the row's original object by reflection: a type indicator can blank the cell, a
 * "-1" or placeholder value shows an invalid-part message, and other values are price-formatted,
 * wrapped to the column width through WHResultsGUI and turned into HTML, optionally styled as a
 * blue underlined link. The hyperlink flag and type can be changed through the accessors between
 * paints.
 */
package org.wh.client.frontend.result.view.common;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Swing reuses one instance for every cell of its column, so each call must set all the label
 * state it relies on; anything it does not set remains from the previous cell.
 */
public class WHCalculatedPrice3Renderer
        extends JLabel implements TableCellRenderer {

    /**
     * Static, so it is shared by every instance; each constructor replaces it with a fresh
     * EmptyBorder of 1 pixel top, right and bottom and 2 pixels left, which is used whenever the
     * cell lacks focus.
     */
    protected static Border gNoFocusBorder;
    /**
     * Alignment for record rows and ordinary values; header rows and invalid-part messages are
     * centred instead.
     */
    private int gHorizontalAlign = SwingConstants.LEFT;
    private boolean gIsHyperLink = false;
    /**
     * Chooses which getter supplies the part detail for links: "P1" maps to getPartDetail and "P2"
     * to getPartDetail_2.
     */
    private String gHyperLinkType = "";
    /**
     * Supplies the column-width based line splitting and the invalid-message formatting used in
     * setValue.
     */
    private WHResultsGUI gWHResultsGUI = null;

    public WHCalculatedPrice3Renderer(int pHorizontalAlign, boolean pIsHyperLink,
                                      WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
        super();
        gWHResultsGUI = pWHResultsGUI;
        gIsHyperLink = pIsHyperLink;
        gNoFocusBorder = new EmptyBorder(1, 2, 1, 1);
        // JLabel is transparent by default; it must be opaque for the per-cell background colours
        // to be painted.
        super.setOpaque(true);
        //To remove the Border of the Superclass created in renderers.
        super.setBorder(null);
        gHorizontalAlign = pHorizontalAlign;
        gHyperLinkType = pHyperLinkType;
    }

    /**
     * Styling runs in a fixed order so later steps win: row-type colours first, then selection
     * colours, then focus colours and border, and last setValue, which may turn the text blue for
     * a link. For example, a focused odd record row ends with the focus colours, not the odd-row
     * ones.
     */
    @Override
    public Component getTableCellRendererComponent(JTable pTable, Object pValue,
                                                   boolean pIsSelected, boolean pHasFocus,
                                                   int pRow, int pColumn) {
        // These casts sit outside the try block, so a table or model of another class raises
        // ClassCastException to the caller instead of being logged.
        WHCustomTableModel lTableModel = (WHCustomTableModel) pTable.getModel();
        WHCustomTable lTable = (WHCustomTable) pTable;
        WHGUIDataStructure lWHGUIDataStructure = null;
        try {
            // The row value is looked up with the row index exactly as JTable passes it; when it
            // is null, none of the type styling below runs.
            lWHGUIDataStructure = (WHGUIDataStructure) lTableModel.getRowValue(pRow);
            if (WHUtility.isNotNull(lWHGUIDataStructure)) {
                String lType = lWHGUIDataStructure.getType();
                // Each header kind has its own font and colours on WHCustomTable; any that are
                // unset fall back to the table's own font, foreground or background.
                if (WHUtility.isEqual(lType, WHDataStructure.HEADER)) {
                    super.setHorizontalAlignment(SwingConstants.CENTER);
                    super.setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont()) ?
                            lTable.getPrimaryHeaderFont() : lTable.getFont());

                    super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground()) ?
                            lTable.getPrimaryHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground()) ?
                            lTable.getPrimaryHeaderBackground() : pTable.getBackground());
                } else if (WHUtility.isEqual(lType, WHDataStructure.SUPPLIER_HEADER)) {
                    super.setHorizontalAlignment(SwingConstants.CENTER);
                    super.setFont(WHUtility.isNotNull(lTable.getSecondaryHeaderFont()) ?
                            lTable.getSecondaryHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getSecondaryHeaderForeground()) ?
                            lTable.getSecondaryHeaderForeground() : pTable.getForeground());

                    super.setBackground(WHUtility.isNotNull(lTable.getSecondaryHeaderBackground()) ?
                            lTable.getSecondaryHeaderBackground() : pTable.getBackground());
                } else if (WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_HEADER)) {
                    super.setHorizontalAlignment(SwingConstants.CENTER);
                    super.setFont(WHUtility.isNotNull(lTable.getRelatedMessageHeaderFont()) ?
                            lTable.getRelatedMessageHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderForeground()) ?
                            lTable.getRelatedMessageHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderBackground()) ?
                            lTable.getRelatedMessageHeaderBackground() : pTable.getBackground());
                } else if (WHUtility.isEqual(lType, WHDataStructure.RELATED_PARTS_HEADER)) {
                    super.setHorizontalAlignment(SwingConstants.CENTER);
                    super.setFont(WHUtility.isNotNull(lTable.getRelatedPartsHeaderFont()) ?
                            lTable.getRelatedPartsHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderForeground()) ?
                            lTable.getRelatedPartsHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderBackground()) ?
                            lTable.getRelatedPartsHeaderBackground() : pTable.getBackground());
                } else if (WHUtility.isEqual(lType, WHDataStructure.RECORD) ||
                        WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_RECORD)) {
                    super.setHorizontalAlignment(gHorizontalAlign);
                    super.setFont(lTable.getFont());
                    // Record rows alternate by index: rows 0 and 2 take the even colours, and row
                    // 3 takes the odd ones.
                    if (pRow % 2 == 0) {
                        super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground()) ?
                                lTable.getEvenNoRecForeground() : pTable.getForeground());
                        super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground()) ?
                                lTable.getEvenNoRecBackground() : pTable.getBackground());
                    } else {
                        super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground()) ?
                                lTable.getOddNoRecForeground() : pTable.getForeground());
                        super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground()) ?
                                lTable.getOddNoRecBackground() : pTable.getBackground());
                    }
                } else {
                    // Unknown row types reset to plain table font and colours, so nothing carries
                    // over from the previous cell.
                    super.setFont(lTable.getFont());
                    super.setForeground(lTable.getForeground());
                    super.setBackground(lTable.getBackground());
                }
            }

            if (pIsSelected) {
                super.setForeground(lTable.getSelectionForeground());
                super.setBackground(lTable.getSelectionBackground());
            }

            // Focus overrides selection; when no focus colours are configured, the table's
            // selection colours are used, and the look-and-feel focus border replaces the empty
            // border.
            if (pHasFocus) {
                super.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground()) ?
                        lTable.getFocusForeground() : pTable.getSelectionForeground());
                super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground()) ?
                        lTable.getFocusBackground() : pTable.getSelectionBackground());
            } else {
                super.setBorder(gNoFocusBorder);
            }

            setValue(pValue, lWHGUIDataStructure, pColumn);
        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(
                    "org.wh.client.frontend.result.view.stockedview." +
                            "WHCalculatedPrice3Renderer", pException);
        }

        return this;
    }

    /**
     * Builds the label text as HTML. The type indicator is read first because an indicator of S or
     * I, in either case, shows a single space regardless of the value. Otherwise a null value
     * leaves the initial text. A value equal to the placeholder string or starting with "-1" (such
     * as "-1" or "-15.5") shows the invalid-part message. Other values are price-formatted,
     * wrapped and possibly linked.
     */
    protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn)
            throws Exception {
        String lSetValue = "";

        Object lTypeIndicator = "";

        Object lTypeIndicatorObject = pWHGUIDataStructure.getOriginalObject();
        if (WHUtility.isNotNull(lTypeIndicatorObject)) {
            // getMethods lists public methods, inherited ones included; the first name matching
            // getTypeIndicator ignoring case is invoked without arguments, and any exception from
            // invoke goes to the caller's catch.
            Method[] lDataMethods = lTypeIndicatorObject.getClass().getMethods();
            Method lDataMethod = null;
            String lMethodName = "getTypeIndicator";
            for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
                if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
                    lDataMethod = lDataMethods[lMethodIndex];
                    break;
                }
            }

            if (WHUtility.isNotNull(lDataMethod)) {
                lTypeIndicator = lDataMethod.invoke(lTypeIndicatorObject);
            }
        }
        if (lTypeIndicator.toString().equalsIgnoreCase("S") ||
                lTypeIndicator.toString().equalsIgnoreCase("I")) {
            lSetValue = " ";
        } else {

            if (WHUtility.isNotNull(pValue)) {
                if (WHUtility.isEqual(pValue, "cell span to be implemented") ||
                        pValue.toString().startsWith("-1")) {
                    String lInvalidPartMessage = "No Record Found";
                    // Without a layout manager the built-in message is shown unwrapped; with one,
                    // the configured INVALID PART MESSAGE is split to the number of characters
                    // that fit the column at the table font size.
                    if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
                        lInvalidPartMessage = WHStaticData.getGWHResultLayoutManager()
                                .getConfigParamValue(
                                        "INVALID PART MESSAGE");
                        lInvalidPartMessage = gWHResultsGUI.
                                formatInvalidPartMsg(lInvalidPartMessage,
                                        gWHResultsGUI.getNoOfCharsPerLine(
                                                gWHResultsGUI.getTableFontSize(),
                                                gWHResultsGUI.getColumnWidth(pColumn, true,
                                                        pWHGUIDataStructure)));
                    }
                    lSetValue = "<html><p>" +
                            lInvalidPartMessage + "</p></html>";
                    // Message cells are centred whatever alignment the renderer was built with.
                    super.setHorizontalAlignment(SwingConstants.CENTER);
                } else {
                    super.setHorizontalAlignment(gHorizontalAlign);
                }
                // The price formatting below runs only where WHUtility.isNull reports lSetValue as
                // null, so an invalid-part message already held here is kept.
                if (WHUtility.isNull(lSetValue)) {
                    if (WHUtility.isNotNull(pValue)) {
                        try {
                            // The trimmed value is parsed as a double and formatted with the
                            // "0.00" pattern; text that is not a number, such as "N/A", fails to
                            // parse and is shown trimmed as it is.
                            lSetValue = WHUtility.formatPrice("0.00",
                                    Double.parseDouble(pValue.toString().trim()));
                        } catch (Exception exception) {
                            lSetValue = pValue.toString().trim();
                        }
                    }

                    //	To display the value in the HTML Format.
                    String lFormattedDesc = "";
                    if (WHUtility.isNotNull(lSetValue)) {
                        // Only non-header rows are split into lines that fit the column width;
                        // header text is kept as one piece.
                        if (!(WHUtility.isEqual(pWHGUIDataStructure.getType(),
                                WHDataStructure.HEADER) ||
                                WHUtility.isEqual(pWHGUIDataStructure.getType(),
                                        WHDataStructure.SUPPLIER_HEADER) ||
                                WHUtility.isEqual(pWHGUIDataStructure.getType(),
                                        WHDataStructure.RELATED_MESSAGE_HEADER) ||
                                WHUtility.isEqual(pWHGUIDataStructure.getType(),
                                        WHDataStructure.RELATED_PARTS_HEADER))) {
                            lFormattedDesc = "";
                            String lDescription = lSetValue.toString().trim();
                            lFormattedDesc = gWHResultsGUI.
                                    formatDescWithWordSplit(lDescription,
                                            gWHResultsGUI.getNoOfCharsPerLine(
                                                    gWHResultsGUI.getTableFontSize(),
                                                    gWHResultsGUI.getColumnWidth(pColumn, true,
                                                            pWHGUIDataStructure)));
                        } else {
                            lFormattedDesc = lSetValue.toString();
                        }

                        // Replacing spaces with &nbsp; stops the HTML renderer from collapsing
                        // space runs or rewrapping the lines already split to the column width.
                        lFormattedDesc = lFormattedDesc.replaceAll(" ",
                                "&nbsp;");
                    }
                    // Links are offered only on RECORD rows, not on related-message records, and
                    // only when the renderer is a hyperlink one with a link type set.
                    if (WHUtility.isEqual(pWHGUIDataStructure.getType(),
                                    WHDataStructure.RECORD) &&
                            gIsHyperLink && WHUtility.isNotNull(gHyperLinkType)) {
                        Object lPartDetail = null;
                        if (WHUtility.isNotNull(pWHGUIDataStructure)) {
                            Object lOriginalObject = pWHGUIDataStructure.getOriginalObject();
                            if (WHUtility.isNotNull(lOriginalObject)) {
                                Method[] lDataMethods = lOriginalObject.getClass().getMethods();
                                Method lDataMethod = null;
                                String lMethodName = "";
                                //Hyperlink Type will indicate
                                //what part detail value it has to fetch
                                if (WHUtility.isEqual(gHyperLinkType,
                                        "P1")) {
                                    lMethodName = "getPartDetail";
                                } else if (WHUtility.isEqual(gHyperLinkType,
                                        "P2")) {
                                    lMethodName = "getPartDetail_2";
                                }

                                // The same case-insensitive, first-match reflective lookup as for
                                // the type indicator, here for the part-detail getter chosen by
                                // the link type.
                                for (int lMethodIndex = 0;
                                     lMethodIndex < lDataMethods.length; lMethodIndex++) {
                                    if (lMethodName.equalsIgnoreCase(
                                            lDataMethods[lMethodIndex].getName())) {
                                        lDataMethod = lDataMethods[lMethodIndex];
                                        break;
                                    }
                                }

                                if (WHUtility.isNotNull(lDataMethod)) {
                                    lPartDetail =
                                            lDataMethod.invoke(lOriginalObject);
                                }
                            }
                        }
                        // A link is drawn only when the row has part detail; otherwise the same
                        // text appears as plain HTML.
                        if (WHUtility.isNotNull(lPartDetail)) {
                            if (WHUtility.isNotNull(lFormattedDesc)) {
                                //HyperLink Decoration for the String
                                lSetValue = "<html><p>" +
                                        "<u>" +
                                        "<font color = 'blue'>" +
                                        lFormattedDesc.toString().trim() +
                                        "</font>" +
                                        "</u>" +
                                        "</p></html>";
                                // Also sets the label foreground to blue, overriding the selection
                                // or focus colour applied earlier in
                                // getTableCellRendererComponent.
                                super.setForeground(Color.BLUE);
                            }
                        } else {
                            if (WHUtility.isNotNull(lFormattedDesc)) {
                                lSetValue = "<html><p>" +
                                        lFormattedDesc.toString().trim() +
                                        "</p></html>";
                            }
                        }
                    } else {
                        if (WHUtility.isNotNull(lFormattedDesc)) {
                            lSetValue = "<html><p>" +
                                    lFormattedDesc.toString().trim() +
                                    "</p></html>";
                        }
                    }
                }
            }
            if (WHUtility.isNotNull(lSetValue)) {
                //To display the value in the HTML Format.
                lSetValue = lSetValue.replaceAll(" (?![^<]*>)",
                        "&nbsp;");
            }
        }
        super.setText(lSetValue);
    }

    /**
     * Takes effect from the next paint, since setValue reads the flag on every call.
     */
    public void setIsHyperLink(boolean pIsHyperLink) {
        this.gIsHyperLink = pIsHyperLink;
    }

    public boolean getIsHyperLink() {
        return gIsHyperLink;
    }

    public String getGHyperLinkType() {
        return gHyperLinkType;
    }

    /**
     * Only "P1" and "P2" select a part-detail getter, and setValue also requires this value to be
     * non-null before it looks for one.
     */
    public void setGHyperLinkType(String hyperLinkType) {
        gHyperLinkType = hyperLinkType;
    }
}
