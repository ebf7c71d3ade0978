/*
 * Renders one table cell as a JLabel: it chooses font, colours and alignment from the row's
 * data-structure type, applies selection and focus on top of that, and then builds the cell text.
 * getTableCellRendererComponent does the styling and hands off to setValue. setValue finds methods
 * on the row's original object by reflection, to blank some rows and to decide whether a value is
 * drawn as a blue underlined link. Values are shown as formatted prices or as wrapped HTML text.
 * The same label instance is reconfigured for every cell it paints, so each branch must reset what
 * an earlier cell may have changed.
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
 *  Class for creating the rendered component for table cell
 */
public class WHCalculatedPrice2Renderer extends JLabel implements TableCellRenderer 
{
    /**
     * The no focus border
     */
    protected static Border gNoFocusBorder;

    /**
     * The horizontal align
     */
    private int gHorizontalAlign = SwingConstants.LEFT;

    /**
     * The is hyper link
     */
    private boolean gIsHyperLink = false;

    /**
     * The results GUI
     */
    private WHResultsGUI gWHResultsGUI = null;

    /**
     * The hyper link type
     */
    private String gHyperLinkType = "";

    /**
     * Constructor of the class
     *
     * @param pHorizontalAlign the horizontal align
     * @param pIsHyperLink if it is hyperlink
     * @param pWHResultsGUI the results GUI
     * @param pHyperLinkType the hyper link type
     */
    public WHCalculatedPrice2Renderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI, String pHyperLinkType) 
    {
        gWHResultsGUI = pWHResultsGUI;
        gIsHyperLink = pIsHyperLink;
        // gNoFocusBorder is static, so every new renderer replaces the shared border with a fresh
        // one that has the same insets (1, 2, 1, 1).
        gNoFocusBorder = new EmptyBorder(1, 2, 1, 1);
        // A JLabel is not opaque by default, and the backgrounds set during rendering would not be
        // painted without this.
        setOpaque(true);
        setBorder(null);
        gHorizontalAlign = pHorizontalAlign;
        gHyperLinkType = pHyperLinkType;
    }

    /**
     * Returns the table cell renderer component
     *
     * @param pTable the table
     * @param pValue the value
     * @param pIsSelected is selected or not
     * @param pHasFocus has focus or not
     * @param pRow the row
     * @param pColumn the column
     * @return the table cell renderer component
     */
    @Override
    public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) 
    {
        // Both casts come before the try block, so a table that is not a WHCustomTable backed by a
        // WHCustomTableModel throws ClassCastException to the caller instead of being logged.
        WHCustomTableModel lTableModel = (WHCustomTableModel) pTable.getModel();
        WHCustomTable lTable = (WHCustomTable) pTable;
        WHGUIDataStructure lWHGUIDataStructure = null;

        try 
        {
            // The row object is looked up with pRow exactly as Swing passes it.
            lWHGUIDataStructure = (WHGUIDataStructure) lTableModel.getRowValue(pRow);

            // When the row has no structure, no styling branch runs and the label keeps the font
            // and colours of the cell it painted before. setValue then dereferences the null
            // structure, so the call ends in the catch block below.
            if (WHUtility.isNotNull(lWHGUIDataStructure)) 
            {
                String lType = lWHGUIDataStructure.getType();

                // Each header type uses its own font and colours from the custom table. Any style
                // that is not set falls back to the table's default font, foreground or
                // background.
                if (WHUtility.isEqual(lType, WHDataStructure.HEADER)) 
                {
                    setHorizontalAlignment(SwingConstants.CENTER);
                    setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont()) ? lTable.getPrimaryHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground()) ? lTable.getPrimaryHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground()) ? lTable.getPrimaryHeaderBackground() : pTable.getBackground());
                }
                //Secondary Header
                else if (WHUtility.isEqual(lType, WHDataStructure.SUPPLIER_HEADER)) 
                {
                    // Supplier headers follow the same pattern as primary headers, but read the
                    // secondary-header style properties.
                    setHorizontalAlignment(SwingConstants.CENTER);
                    setFont(WHUtility.isNotNull(lTable.getSecondaryHeaderFont()) ? lTable.getSecondaryHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getSecondaryHeaderForeground()) ? lTable.getSecondaryHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getSecondaryHeaderBackground()) ? lTable.getSecondaryHeaderBackground() : pTable.getBackground());
                }
                //Rel Msgs Header
                else if (WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_HEADER)) 
                {
                    setHorizontalAlignment(SwingConstants.CENTER);
                    setFont(WHUtility.isNotNull(lTable.getRelatedMessageHeaderFont()) ? lTable.getRelatedMessageHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderForeground()) ? lTable.getRelatedMessageHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderBackground()) ? lTable.getRelatedMessageHeaderBackground() : pTable.getBackground());
                }
                //Rel Parts Header
                else if (WHUtility.isEqual(lType, WHDataStructure.RELATED_PARTS_HEADER)) 
                {
                    setHorizontalAlignment(SwingConstants.CENTER);			
                    setFont(WHUtility.isNotNull(lTable.getRelatedPartsHeaderFont()) ? lTable.getRelatedPartsHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderForeground()) ? lTable.getRelatedPartsHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderBackground()) ? lTable.getRelatedPartsHeaderBackground() : pTable.getBackground());
                }
                //Record
                else if (WHUtility.isEqual(lType, WHDataStructure.RECORD)  || WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_RECORD)) 
                {
                    // Only record rows use the alignment given to the constructor; header rows are
                    // always centred.
                    setHorizontalAlignment(gHorizontalAlign);
                    setFont(lTable.getFont());
                    // Rows are striped by parity: row 0 and row 2 take the even-row colours, and
                    // row 3 takes the odd-row colours, each falling back to the table defaults
                    // when unset.
                    if (pRow % 2 == 0)
                    {
                        super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground()) ? lTable.getEvenNoRecForeground() : pTable.getForeground());
                        super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground()) ? lTable.getEvenNoRecBackground() : pTable.getBackground());
                    } 
                    else 
                    {
                        super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground()) ? lTable.getOddNoRecForeground() : pTable.getForeground());
                        super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground()) ? lTable.getOddNoRecBackground() : pTable.getBackground());
                    }
                } 
                else 
                {
                    // Other row types get plain table styling. Alignment is not reset here and
                    // stays at whatever the previous cell left.
                    setFont(lTable.getFont());
                    super.setForeground(lTable.getForeground());
                    super.setBackground(lTable.getBackground());
                }
            } // WHUtility.IsNotNull(lWHGUIDataStructure)

            // Selection colours are applied after the row styling, so a selected cell loses its
            // header or stripe colours.
            if (pIsSelected) 
            {
                setForeground(lTable.getSelectionForeground());
                setBackground(lTable.getSelectionBackground());
            }

            // Focus is handled after selection, so a focused cell shows the focus colours (or the
            // table's selection colours as fallback) even when it is also selected.
            if (pHasFocus) 
            {
                // The border is set on every call because the label is shared; without the else
                // branch, the focus border would carry over to every later cell.
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground()) ? lTable.getFocusForeground() : pTable.getSelectionForeground());
                super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground()) ? lTable.getFocusBackground() : pTable.getSelectionBackground());
            } 
            else 
            {
                setBorder(gNoFocusBorder);
            }

            // Text comes last because setValue can still change the alignment (centring the
            // invalid-part message) and the foreground (blue links), overriding the styling above.
            this.setValue(pValue, lWHGUIDataStructure, pColumn);

        } 
        catch (Exception pException) 
        {
            // Any exception during styling or text building is logged, and the label is returned
            // with whatever state it had reached.
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.stockedview.WHCalculatedPrice2Renderer", pException);
        }

        // The same instance is returned for every cell, which is why all the state above is reset
        // per call.
        return this;
    }

    /**
     * Sets the value
     *
     * @param pValue the value
     * @param pWHGUIDataStructure the whgui data structure
     * @param pColumn the column
     * @throws Exception
     */
    protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn)throws Exception 
    {
        // lSetValue stays empty unless one of the branches below fills it, and it is always passed
        // to setText at the end.
        String lSetValue = "";
        // The empty default means that an original object without a getTypeIndicator method goes
        // to the normal value path below.
        Object lTypeIndicator = "";

        /** Getting the Type Indicator using pWHGUIDataStructure */
        Object lTypeIndicatorObject = (Object) pWHGUIDataStructure.getOriginalObject();

        if (WHUtility.isNotNull(lTypeIndicatorObject)) 
        {
            // getMethods lists public methods, including inherited ones. The name is matched
            // case-insensitively, the first match wins, and it is invoked with no arguments.
            Method lDataMethods[] = lTypeIndicatorObject.getClass().getMethods();
            Method lDataMethod = null;
            String lMethodName = "getTypeIndicator";

            for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) 
            {
                if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) 
                {
                    lDataMethod = lDataMethods[lMethodIndex];
                    break;
                }
            }

            if (WHUtility.isNotNull(lDataMethod)) 
            {
                lTypeIndicator = (Object) lDataMethod.invoke(lTypeIndicatorObject);
            }

        } // if(WHUtility.IsNotNull(lTypeIndicatorObject))

        // A type indicator of "S" or "I" (in either case) blanks the cell to a single space,
        // whatever the value.
        if((lTypeIndicator.toString().equalsIgnoreCase("S")) || (lTypeIndicator.toString().equalsIgnoreCase("I"))) 
        {
            lSetValue = " ";
        }
        else 
        {
            if (WHUtility.isNotNull(pValue)) 
            {
                // The placeholder text, or any value whose text starts with "-1", is replaced by
                // the invalid-part message. For example, "-1" and "-12.50" both match, but "-2"
                // does not.
                if (WHUtility.isEqual(pValue, "cell span to be implemented") || pValue.toString().startsWith("-1")) 
                {
                    String lInvalidPartMessage = "No Record Found";
                    // "No Record Found" is used only when no layout manager exists. Otherwise the
                    // configured message is wrapped to the number of characters that fit in the
                    // column at the table's font size.
                    if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) 
                    { 
                        lInvalidPartMessage = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("INVALID PART MESSAGE");
                        lInvalidPartMessage = gWHResultsGUI.formatInvalidPartMsg(lInvalidPartMessage,  gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(pColumn, true, pWHGUIDataStructure)));
                    }
                    lSetValue = "<html><p>" + lInvalidPartMessage + "</p></html>";
                    setHorizontalAlignment(SwingConstants.CENTER);
                }
                else 
                {
                    // A normal value restores the constructor's alignment, which a previous
                    // invalid-part cell on this shared label may have changed to centre.
                    setHorizontalAlignment(gHorizontalAlign);
                }

                // Only values that are not the invalid part message are formatted
                if (WHUtility.isNull(lSetValue)) 
                {
                    if (WHUtility.isNotNull(pValue)) 
                    {
                        try 
                        {
                            // Numeric text is trimmed, parsed and formatted with the "0.00"
                            // pattern. Text that does not parse, such as "N/A", is shown trimmed
                            // and unformatted.
                            lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(pValue.toString().trim()));
                        } 
                        catch (Exception pException) 
                        {
                            lSetValue = pValue.toString().trim();
                        }
                    }

                    String lFormattedDesc = "";
                    if (WHUtility.isNotNull(lSetValue)) 
                    {
                        // Header rows are shown as they are; every other row type is word-split to
                        // fit the column width, using the same chars-per-line calculation as the
                        // invalid-part message.
                        if  (!WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.HEADER) 
                                && !WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.SUPPLIER_HEADER)
                                && !WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RELATED_MESSAGE_HEADER)
                                && !WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RELATED_PARTS_HEADER)) 
                        {

                            lFormattedDesc = "";
                            String lDescription = lSetValue.toString().trim();
                            lFormattedDesc = gWHResultsGUI.formatDescWithWordSplit(lDescription, gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(pColumn, true, pWHGUIDataStructure)));
                        }
                        else 
                        {
                            lFormattedDesc = lSetValue.toString();
                        }

                        // Spaces become non-breaking entities so that the HTML rendering of the
                        // label does not collapse or rewrap them.
                        lFormattedDesc = lFormattedDesc.replaceAll(" ", "&nbsp;");
                        
                    }

                    // Links are considered only for RECORD rows, not RELATED_MESSAGE_RECORD rows,
                    // and only when the renderer is flagged as a hyperlink and has a link type.
                    if(WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RECORD) && gIsHyperLink && WHUtility.isNotNull(gHyperLinkType)) 
                    {

                        Object lPartDetail = null;
                        if(WHUtility.isNotNull(pWHGUIDataStructure)) 
                        {
                            Object lOriginalObject = pWHGUIDataStructure.getOriginalObject();

                            if(WHUtility.isNotNull(lOriginalObject)) 
                            {

                                Method lDataMethods[] = lOriginalObject.getClass().getMethods();
                                Method lDataMethod = null;
                                String lMethodName = "";
								// "P1" looks up getPartDetail and "P2" looks up getPartDetail_2.
								// Any other type leaves the name empty, no method matches, and the
								// cell is rendered as plain HTML text.
								if (WHUtility.isEqual(gHyperLinkType, "P1")) 
								{
                                    lMethodName = "getPartDetail";
								} 
								else if (WHUtility.isEqual(gHyperLinkType, "P2")) 
								{
                                    lMethodName = "getPartDetail_2";
								}

                                for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) 
                                {
                                    if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) 
                                    {
                                        lDataMethod = lDataMethods[lMethodIndex];
                                        break;
                                    }
                                }

                                if (WHUtility.isNotNull(lDataMethod)) 
                                {
                                    lPartDetail = lDataMethod.invoke(lOriginalObject);
                                }
                            }
                        }

                        // The link style is used only when the part-detail getter returns a
                        // non-null value. Setting the foreground to blue here overrides any
                        // selection or focus colour chosen earlier.
                        if(WHUtility.isNotNull(lPartDetail)) 
                        {
                            if(WHUtility.isNotNull(lFormattedDesc)) 
                            {
                                lSetValue = "<html><p><u><font color = 'blue'>" + lFormattedDesc.toString().trim() + "</font></u></p></html>";
                                // set the font color to blue
                                super.setForeground(Color.BLUE);
                            }
                        }
                        else 
                        {
                            if(WHUtility.isNotNull(lFormattedDesc)) 
                            {
                                lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
                            }
                        }
                    }
                    else 
                    {
                        if(WHUtility.isNotNull(lFormattedDesc)) 
                        {
                            lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
                        }
                    }
                }
            }

            if (WHUtility.isNotNull(lSetValue))
            {
                // The lookahead skips spaces that lie inside a tag, so attributes such as color =
                // 'blue' keep their spaces while text spaces become entities. For example, "<p>a
                // b</p>" becomes "<p>a&nbsp;b</p>". The single space used for "S" or "I" rows is
                // outside this block and stays a plain space.
                lSetValue = lSetValue.replaceAll(" (?![^<]*>)", "&nbsp;");

            }
        }

        // Text is set on every call, so a blanked or failed value still replaces the previous
        // cell's text.
        setText(lSetValue);

    } // setValue

    /**
     * Sets the is hyper link
     *
     * @param pIsHyperLink if hyper link
     */
    public void setIsHyperLink(boolean pIsHyperLink) 
    {
        // The change affects only cells rendered after this call; setValue reads the flag each
        // time.
        gIsHyperLink = pIsHyperLink;
    }

    /**
     * Returns the is hyper link
     *
     * @return the is hyper link
     */
    public boolean getIsHyperLink(){
        return gIsHyperLink;
    }

    /**
     * Returns the hyper link type
     *
     * @return the hyper link type
     */
    public String getGHyperLinkType() {
        return gHyperLinkType;
    }

    /**
     * Sets the hyper link type
     *
     * @param pHyperLinkType the hyper link type
     */
    public void setGHyperLinkType(String pHyperLinkType) {
        // A value other than "P1" or "P2" disables links even when the hyperlink flag is on,
        // because no getter name is chosen.
        this.gHyperLinkType = pHyperLinkType;
    }

}
