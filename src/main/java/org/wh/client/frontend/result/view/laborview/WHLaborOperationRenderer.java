package org.wh.client.frontend.result.view.laborview;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * <p>
 * Title : WHLaborOperationRenderer
 * </p>
 *
 * <p>
 * Description: Custom table cell renderer class for the Labor Operation column
 * of the labor view.
 * </p>
 *
 */
public class WHLaborOperationRenderer extends JLabel implements TableCellRenderer {
    /**
     * No Focus Table Border.
     */
    protected static Border gNoFocusBorder;
    /**
     * IsHyperLink - an boolean flag.
     */
    private boolean gIsHyperLink = false;
    /**
     * WHResultsGUI object.
     */
    private WHResultsGUI gWHResultsGUI = null;
    /**
     * WHLaborView object.
     */
    private WHLaborView gWHLaborView = null;

    /**
     * This constructor sets the properties for the table cell.
     * @param pWHResultsGUI - WHResultsGUI object
     * @param pWHLaborView - WHLaborView object
     * @param pIsHyperLink - boolean flag for hyperlink
	 *
     */
    public WHLaborOperationRenderer(WHResultsGUI pWHResultsGUI, WHLaborView pWHLaborView, boolean pIsHyperLink) {
        this.gWHResultsGUI = pWHResultsGUI;
        this.gWHLaborView = pWHLaborView;
        this.gIsHyperLink = pIsHyperLink;
        // The border is static, so every new renderer replaces the one border shared by all
        // instances of this class with an equal 1/2/1/1 inset border.
        WHLaborOperationRenderer.gNoFocusBorder = new EmptyBorder(1, 2, 1, 1);
        setOpaque(true); //MUST do this for background to show up.
        setBorder(null);
    }

    /**
     * This method returns the renderer component for the given cell.
     * @param pTable - table instance
     * @param pValue - String
     * @param pIsSelected - boolean flag
     * @param pHasFocus - boolean flag
     * @param pRow - int - row no
     * @param pColumn - int - column no
     * @return Component
     */
    @Override
    public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) {
        // These casts sit outside the try block, so a table or model of another type throws to the
        // caller instead of being logged.
        WHCustomTableModel lTableModel = (WHCustomTableModel)pTable.getModel();
        WHCustomTable lTable = (WHCustomTable)pTable;
        WHGUIDataStructure lWHGUIDataStructure = null;
        try {
            lWHGUIDataStructure = (WHGUIDataStructure)lTableModel.getRowValue(pRow);
            if (WHUtility.isNotNull(lWHGUIDataStructure)) {
                String lType = lWHGUIDataStructure.getType();
                if (WHUtility.isEqual(lType, WHDataStructure.HEADER)) {
                    this.setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont()) ? lTable.getPrimaryHeaderFont() : lTable.getFont());
                    super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground()) ? lTable.getPrimaryHeaderForeground() : pTable.getForeground());
                    super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground()) ? lTable.getPrimaryHeaderBackground() : pTable.getBackground());
                } else if (WHUtility.isEqual(lType, WHDataStructure.RECORD)) {
                    // Striping follows the view row index, so row 0 takes the even colours.
                    if (pRow % 2 == 0) {
                        super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground()) ? lTable.getEvenNoRecForeground() : pTable.getForeground());
                        super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground()) ? lTable.getEvenNoRecBackground() : pTable.getBackground());
                    } else {
                        super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground()) ? lTable.getOddNoRecForeground() : pTable.getForeground());
                        super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground()) ? lTable.getOddNoRecBackground() : pTable.getBackground());
                    }
                } else {
                    // Rows of any other type take the table's own colours, with no null fallback.
                    super.setForeground(lTable.getForeground());
                    super.setBackground(lTable.getBackground());
                }
            }
            //Select the current cell
            if (pIsSelected) {
                this.setForeground(lTable.getSelectionForeground());
                this.setBackground(lTable.getSelectionBackground());
            }
            if (pHasFocus) {
                this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                // Focus colours fall back to the table's selection colours when the custom table
                // defines none.
                super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground()) ? lTable.getFocusForeground() : pTable.getSelectionForeground());
                super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground()) ? lTable.getFocusBackground() : pTable.getSelectionBackground());
            } else {
                // The same instance paints every cell of the column, so the border must be reset
                // here or a focus border would carry over to other cells.
                this.setBorder(WHLaborOperationRenderer.gNoFocusBorder);
            }
            setValue(pValue, lWHGUIDataStructure, pColumn);
        } catch (Exception pException) {
            
            // Any failure is logged and the label is returned with whatever state it had reached.
            WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.laborview.WHLaborOperationRenderer", pException);
        }
        return this;
    }

    /**
     * This method will set the value to the component..
     * @param pValue - the value which is to be set
     * @param pWHGUIDataStructure - the WHGUIDataStructure obj
     * @param pColumn - the column no.
     * @throws Exception
     */
    protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
        String lSetValue = "";
        String lFormattedDesc = "";
        if (WHUtility.isNotNull(pValue)) {
            if (WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.HEADER)) {
                // Header text is shown as given, without trimming or wrapping.
                lFormattedDesc = pValue.toString();
            } else {
                lFormattedDesc = "";
                String lDescription = (pValue.toString()).trim();
                //get the wrapped string for description
                lFormattedDesc = gWHResultsGUI.formatDescWithWordSplit(lDescription, gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(pColumn, !gWHLaborView.gIsSplitWindowView, pWHGUIDataStructure)));
            }
            // JLabel HTML collapses runs of spaces; "Replace  seal" becomes
            // "Replace&nbsp;&nbsp;seal" and keeps both spaces. After this the trims below no
            // longer remove spaces.
            lFormattedDesc = lFormattedDesc.replaceAll(" ", "&nbsp;");
        }
        if (this.gIsHyperLink) {
            Object lPartDetail = null;
            if (WHUtility.isNotNull(pWHGUIDataStructure)) {
                Object lOriginalObject = pWHGUIDataStructure.getOriginalObject();
                if (WHUtility.isNotNull(lOriginalObject)) {
                    // This takes the first public method whose name matches, ignoring case and
                    // parameter types. It is invoked with no arguments, so a match that needs
                    // arguments throws, and the caller logs the error.
                    Method[] lDataMethods = lOriginalObject.getClass().getMethods();
                    Method lDataMethod = null;
                    String lMethodName = "getPartDetail";
                    // get the method obj
                    for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
                        if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
                            lDataMethod = lDataMethods[lMethodIndex];
                            break;
                        }
                    }
                    // invoke the method to get the part detail
                    if (WHUtility.isNotNull(lDataMethod)) {
                        lPartDetail = lDataMethod.invoke(lOriginalObject, new Object[] {  });
                    }
                }
            }
            // The underlined blue link styling is applied only when the row's object returns a
            // non-null part detail.
            if (WHUtility.isNotNull(lPartDetail)) {
                if (WHUtility.isNotNull(lFormattedDesc)) {
                    lSetValue = "<html><p><u><font color = 'blue'>" + lFormattedDesc.toString().trim() + "</font></u></p></html>";
                    // The blue foreground replaces any selection or focus colour set for this
                    // cell.
                    super.setForeground(Color.BLUE);
                }
            } else {
                if (WHUtility.isNotNull(lFormattedDesc)) {
                    lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
                }
            }
        } else {
            if (WHUtility.isNotNull(lFormattedDesc)) {
                lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
            }
        }
        // This is always called, so a null value leaves empty text rather than the previous cell's
        // text.
        this.setText(lSetValue);
    }

    /**
     * This method sets the 'is hyperLink' flag.
     * @param pIsHyperLink - boolean flag
     */

    public void setIsHyperLink(boolean pIsHyperLink) {
        this.gIsHyperLink = pIsHyperLink;
    }

    /**
     * This method is used to get 'isHyperlink' flag
     * @return boolean.
     */
    public boolean getIsHyperLink() {
        return this.gIsHyperLink;
    }
}
