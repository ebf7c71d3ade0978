/*
 * Renders price cells of a Swing results table as a JLabel whose font, colours and alignment
 * follow the type of the row the model holds at that index, and whose text is a price wrapped in
 * HTML. getTableCellRendererComponent styles the label from the row type, lets selection and then
 * focus override those colours, and hands the cell value to setValue for the text. setValue reads
 * the row's original object by reflection: a type indicator can blank the cell, and a part-detail
 * getter can turn the price into a blue underlined link. One label instance serves every cell, so
 * any property a call does not set keeps the value left by the previous cell.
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

public class WHCalculatedPrice1Renderer extends JLabel implements TableCellRenderer {
	
	/**
	 * Static, so every instance shares it; each constructor call replaces it with a new 1-2-1-1
	 * pixel empty border, used whenever a cell lacks focus.
	 */
	protected static Border gNoFocusBorder;

	/**
	 * Used for record rows and ordinary values; header rows and invalid-part messages are centred
	 * instead.
	 */
	private int            gHorizontalAlign        = SwingConstants.LEFT;
	private boolean		   gIsHyperLink			   = false;
	/**
	 * Supplies the font size, column width and wrapping helpers that fit text into a cell.
	 */
	private WHResultsGUI   gWHResultsGUI 		   = null;
	/**
	 * Picks the getter probed for a part detail: "P1" means getPartDetail, "P2" means
	 * getPartDetail_2, and any other value matches no getter, so no link is drawn.
	 */
	private String 		   gHyperLinkType		   = "";
	
  	public WHCalculatedPrice1Renderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI, String pHyperLinkType) {
  		gWHResultsGUI   = pWHResultsGUI;
  		gIsHyperLink    = pIsHyperLink;
  		gNoFocusBorder  = new EmptyBorder(1, 2, 1, 1);
    	// Opaque so the per-row background colours are actually painted.
    	setOpaque(true);
    	setBorder(null);
    	gHorizontalAlign = pHorizontalAlign;
    	gHyperLinkType   = pHyperLinkType;
  	}
    
	/** This method returns the TableCellRenderer Component on which the cell data can be set
	 * @param pTable table on which the data is to be set
	 * @param pValue data to be displayed on the row & column specified
	 * @param pIsSelected is the row selected
	 * @param pHasFocus is the row has focus
	 * @param pRow row number on which data is to display
	 * @param pColumn column number on which data is to display
	 * @return TableCellRenderer Component on which the cell data is set
	 * @see javax.swing.table.TableCellRenderer
	 */
	public Component getTableCellRendererComponent(final JTable pTable, Object pValue, boolean pIsSelected, 
													boolean pHasFocus, int pRow, int pColumn) {
		
		// Both casts run outside the try block, so a table or model of another type throws
		// ClassCastException to the caller instead of being logged.
		WHCustomTableModel         lTableModel = (WHCustomTableModel) pTable.getModel();
		WHCustomTable              lTable = (WHCustomTable) pTable;
		WHGUIDataStructure         lWHGUIDataStructure = null;
		
		try {
			lWHGUIDataStructure  = (WHGUIDataStructure) lTableModel.getRowValue(pRow);
			
			if(WHUtility.isNotNull(lWHGUIDataStructure)) {
				String lType = lWHGUIDataStructure.getType();
	
				// Each header type is centred and takes its own font and colours from the custom
				// table, falling back to the table's plain font, foreground or background where
				// that setting is null.
				if(WHUtility.isEqual(lType, WHDataStructure.HEADER)) {
					super.setHorizontalAlignment(SwingConstants.CENTER);
					super.setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont())?lTable.getPrimaryHeaderFont():lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground())?lTable.getPrimaryHeaderForeground():pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground())?lTable.getPrimaryHeaderBackground():pTable.getBackground());
				}else if(WHUtility.isEqual(lType, WHDataStructure.SUPPLIER_HEADER)){
					super.setHorizontalAlignment(SwingConstants.CENTER);
					super.setFont(WHUtility.isNotNull(lTable.getSecondaryHeaderFont())?lTable.getSecondaryHeaderFont():lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getSecondaryHeaderForeground())?lTable.getSecondaryHeaderForeground():pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getSecondaryHeaderBackground())?lTable.getSecondaryHeaderBackground():pTable.getBackground());
				}else if(WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_HEADER)){
					super.setHorizontalAlignment(SwingConstants.CENTER);
					super.setFont(WHUtility.isNotNull(lTable.getRelatedMessageHeaderFont())?lTable.getRelatedMessageHeaderFont():lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderForeground())?lTable.getRelatedMessageHeaderForeground():pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getRelatedMessageHeaderBackground())?lTable.getRelatedMessageHeaderBackground():pTable.getBackground());
				}else if(WHUtility.isEqual(lType, WHDataStructure.RELATED_PARTS_HEADER)){
					super.setHorizontalAlignment(SwingConstants.CENTER);
					super.setFont(WHUtility.isNotNull(lTable.getRelatedPartsHeaderFont())?lTable.getRelatedPartsHeaderFont():lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderForeground())?lTable.getRelatedPartsHeaderForeground():pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getRelatedPartsHeaderBackground())?lTable.getRelatedPartsHeaderBackground():pTable.getBackground());
				}else if(WHUtility.isEqual(lType, WHDataStructure.RECORD) 
							|| WHUtility.isEqual(lType, WHDataStructure.RELATED_MESSAGE_RECORD)){
					super.setHorizontalAlignment(gHorizontalAlign);
					super.setFont(lTable.getFont());
					// Stripes records by view row index: rows 0, 2, 4 get the even colours and
					// rows 1, 3, 5 the odd ones, each with the table default as fallback.
					if (pRow%2 == 0) {
						super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground())? lTable.getEvenNoRecForeground(): pTable.getForeground());
						super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground())? lTable.getEvenNoRecBackground(): pTable.getBackground());
				    }else {
						super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground())?lTable.getOddNoRecForeground():pTable.getForeground());
						super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground())?lTable.getOddNoRecBackground():pTable.getBackground());
				    }
				}else{
					// Other row types set no alignment, so they keep whatever the label last used.
					super.setFont(lTable.getFont());
					super.setForeground(lTable.getForeground());
					super.setBackground(lTable.getBackground());
				}
			}
			
			// Selection colours replace the row colours, and focus, checked next, replaces both,
			// so a focused selected cell shows the focus colours.
			if (pIsSelected) {
				super.setForeground(lTable.getSelectionForeground());
				super.setBackground(lTable.getSelectionBackground());
			}
			
			if (pHasFocus) {
				super.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
				super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground())?lTable.getFocusForeground():pTable.getSelectionForeground());
				super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground())?lTable.getFocusBackground():pTable.getSelectionBackground());
	
			} else {
				// Replaces any focus border left on the shared label by a previously rendered
				// cell.
				super.setBorder(gNoFocusBorder);
			}
			
			// Text is set last; setValue may still change the alignment and, for links, the
			// foreground.
			this.setValue(pValue, lWHGUIDataStructure, pColumn);
			
		}catch (Exception pException) {
			(WHClientEnvProperties.getClientLogger()).writeError("org.wh.client.frontend.result.view.stockedview.WHCalculatedPrice1Renderer", pException);
		}
		// Returned even after a logged failure, so that cell shows whatever properties the label
		// held when the exception was raised.
		return this;
	}
	
	/** This method sets the data into the HTML formatted format and sets into the Component
	 * @param pValue data to be displayed on the row & column specified
	 * @param pWHGUIDataStructure which contains the string to be set on GUI Label
	 * @param pColumn column Number on which the data is to be set
	 * @throws Exception returns the exception if any error occurs
	 */
	protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
		String         lSetValue = "";
		Object         lTypeIndicator       = "";
		String		   lDescription         = "";
		Method[]       lDataMethods         = null;
		Method         lDataMethod          = null;
		String         lMethodName          = "";
		Object         lTypeIndicatorObject = null;
		int            lMethodIndex         = 0;
		
		// Scans the original object's public methods for the first one, in getMethods order, named
		// getTypeIndicator ignoring case, and invokes it with no arguments; without such a method
		// the indicator stays an empty string.
		lTypeIndicatorObject = pWHGUIDataStructure.getOriginalObject();
		if(WHUtility.isNotNull(lTypeIndicatorObject)){
			lDataMethods         = lTypeIndicatorObject.getClass().getMethods();
			lMethodName = "getTypeIndicator";
			for(lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
				if(lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
					lDataMethod = lDataMethods[lMethodIndex];
					break;
				}
				
			}
			if(WHUtility.isNotNull(lDataMethod)) {
				lTypeIndicator = lDataMethod.invoke(lTypeIndicatorObject);
			}
		}
		
		// An indicator of "S" or "I" in either case blanks the cell to a single space and skips
		// all HTML formatting below.
		if(lTypeIndicator.toString().equalsIgnoreCase("S")
				|| lTypeIndicator.toString().equalsIgnoreCase("I")){
			 lSetValue = " ";
		}else{	
			// With a null value none of the formatting runs and lSetValue reaches setText as
			// initialised.
			if(WHUtility.isNotNull(pValue)) {
				// The marker text or any value starting with "-1", such as "-1.5", shows the
				// invalid-part message centred; when a layout manager exists, the configured
				// INVALID PART MESSAGE replaces the default and is wrapped to the characters that
				// fit the column.
				if(WHUtility.isEqual(pValue,"cell span to be implemented")
					|| pValue.toString().startsWith("-1")){
					
					String lInvalidPartMessage = "No Record Found";
					if(WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
						lInvalidPartMessage = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("INVALID PART MESSAGE");
						lInvalidPartMessage = gWHResultsGUI.formatInvalidPartMsg(lInvalidPartMessage, gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(pColumn, true, pWHGUIDataStructure)));
					}
					lSetValue = "<html><p>" + lInvalidPartMessage + "</p></html>";
					super.setHorizontalAlignment(SwingConstants.CENTER);
				}else{
					super.setHorizontalAlignment(gHorizontalAlign);
				}
				
				// Formatting runs only while WHUtility.isNull still treats lSetValue as unset,
				// which the invalid-part branch prevents by having already filled it.
				if (WHUtility.isNull(lSetValue)){
					if(WHUtility.isNotNull(pValue)) {
						try {
							// Numeric text is trimmed and formatted with the pattern "0.00"; text
							// that does not parse, such as "N/A", is kept trimmed as it is.
							lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(pValue.toString().trim()));
						}catch (Exception pException) {
							lSetValue = pValue.toString().trim();
						}
					}
					String lFormattedDesc    = ""; 
					if(WHUtility.isNotNull(lSetValue)) {
						// Header rows keep the text unwrapped; other rows are split at word
						// boundaries to the character count that fits the column at the current
						// font size.
						if(WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.HEADER) ||
								WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.SUPPLIER_HEADER) ||
								WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RELATED_MESSAGE_HEADER) ||
								WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RELATED_PARTS_HEADER)) {
							lFormattedDesc = lSetValue.toString();
						}else {
							lFormattedDesc           = ""; 
							lDescription			 = lSetValue.toString().trim();
							lFormattedDesc           = gWHResultsGUI.formatDescWithWordSplit(lDescription, gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(), gWHResultsGUI.getColumnWidth(pColumn, true, pWHGUIDataStructure)));
						}
						lFormattedDesc = lFormattedDesc.replaceAll(" ", "&nbsp;");
					}
				
					// A link is considered only for RECORD rows, when the hyperlink flag is on and
					// a link type is set.
					if(WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RECORD) && gIsHyperLink && WHUtility.isNotNull(gHyperLinkType)){
						Object lPartDetail = null;
						if(WHUtility.isNotNull(pWHGUIDataStructure)) {
							Object lOriginalObject =  pWHGUIDataStructure.getOriginalObject();
							if(WHUtility.isNotNull(lOriginalObject)) {
								lDataMethods = lOriginalObject.getClass().getMethods();
								lDataMethod = null;
								lMethodName = "";
								if(WHUtility.isEqual(gHyperLinkType, "P1")){
									lMethodName = "getPartDetail";
								}else if(WHUtility.isEqual(gHyperLinkType, "P2")){
									lMethodName = "getPartDetail_2";
								}
								for(lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
									if(lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
										lDataMethod = lDataMethods[lMethodIndex];
										break;
									}
								}
								if(WHUtility.isNotNull(lDataMethod)) {
									lPartDetail = lDataMethod.invoke(lOriginalObject);
								}
							}
						}
						// A non-null part detail underlines the text in blue and sets the label
						// foreground to blue, overriding the selection or focus colour chosen
						// earlier; otherwise the text is plain HTML.
						if(WHUtility.isNotNull(lPartDetail)){
							if(WHUtility.isNotNull(lFormattedDesc)) {
								lSetValue = "<html><p>" + "<u><font color = 'blue'>" + lFormattedDesc.toString().trim() + "</font></u>" + "</p></html>";
								super.setForeground(Color.BLUE);
							}
						}else{
							if(WHUtility.isNotNull(pValue)) {
								lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
							}
						}
						
					}else{
						if(WHUtility.isNotNull(pValue)) {
							lSetValue = "<html><p>" + lFormattedDesc.toString().trim() + "</p></html>";
						}
					}
				}
			}
			
			
			if(WHUtility.isNotNull(lSetValue)) {
				// Turns each space outside a tag into &nbsp; so the HTML view keeps it and does
				// not break lines there; the lookahead skips a space followed by non-'<'
				// characters up to a '>', as in <font color = 'blue'>, so tag attributes stay
				// intact.
				lSetValue = lSetValue.replaceAll(" (?![^<]*>)", "&nbsp;");
			}
		}
		// Also reached for "S" and "I" rows, whose single space is set unescaped.
		super.setText(lSetValue);
	}
	
	/**
	 * setValue reads the flag on each call, so a change takes effect the next time a cell is
	 * rendered.
	 */
	public void setIsHyperLink(boolean pIsHyperLink) {
		this.gIsHyperLink = pIsHyperLink;
	}
	
	public boolean getIsHyperLink() {
		return this.gIsHyperLink;
	}
	public String getGHyperLinkType() {
		return gHyperLinkType;
	}
	
	/**
	 * Only "P1" and "P2" map to a part-detail getter; other values render plain text.
	 */
	public void setGHyperLinkType(String hyperLinkType) {
		gHyperLinkType = hyperLinkType;
	}
}
