/*
 * Renders one table column as a single HTML label and styles each cell by its row's
 * WHGUIDataStructure type. Headers are centred in the header font and colours, records use
 * alternating even/odd colours with the configured alignment, and other types use plain table
 * style. getTableCellRendererComponent chooses the style and then passes the text to setValue,
 * which wraps record text to the column width through WHResultsGUI and underlines it in blue when
 * the row object offers a part detail. A record whose action matches the previous record row's
 * action shows only a centred ditto mark. Selection colours and then focus colours are applied
 * last, so focus wins over selection.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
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
 * The same instance paints many cells, so every call must reset the font, colours, alignment,
 * border and text left behind by the previous cell.
 */
public class WHActionRenderer extends JLabel implements TableCellRenderer
{
	/**
	 * Static, so all instances share it; each constructor call replaces it with a new 1,2,1,1
	 * empty border, which is used on cells that lack focus.
	 */
	protected static Border gNoFocusBorder;
	 
    private boolean 			gIsHyperLink 		   = false;
    /**
     * Applied only to RECORD rows; headers are always centred and other row types are
     * left-aligned.
     */
    private int          		gHorizontalAlign 	   = LEFT;
    private WHResultsGUI        gWHResultsGUI 	       = null;
    
	public WHActionRenderer(WHResultsGUI pWHResultsGUI, int pHorizontalAlign, boolean pIsHyperLink) 
	{
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.serviceintervalsview.WHActionRenderer", "Inside Constructor");
		gWHResultsGUI         = pWHResultsGUI;
		gIsHyperLink	      = pIsHyperLink;
		
       	gNoFocusBorder        = new EmptyBorder(1, 2, 1, 1);
        // A JLabel does not paint its background by default, so it must be opaque for row and
        // selection backgrounds to show.
        setOpaque(true);
        setBorder(null);
        gHorizontalAlign      = pHorizontalAlign;
	}

	/**
	 * The table and model must be WHCustomTable and WHCustomTableModel. These casts sit outside
	 * the try, so another table type throws from here. When the row value is null, the cell is
	 * cleared to the plain table font and colours before the selection and focus steps below run.
	 */
	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) 
	{
		WHCustomTableModel    lTableModel 			   = (WHCustomTableModel)pTable.getModel();
		WHCustomTable		  lTable                   = (WHCustomTable)pTable;
		WHGUIDataStructure	  lWHGUIDataStructure      = null;
		
		try
		{
			lWHGUIDataStructure = (WHGUIDataStructure)lTableModel.getRowValue(pRow);
			if(WHUtility.isNotNull(lWHGUIDataStructure))
			{
				String lType = lWHGUIDataStructure.getType();
				
				Font lTableFont = lTable.getFont();
				
				if(WHUtility.isEqual(lType,WHDataStructure.HEADER))
				{
					setHorizontalAlignment(SwingConstants.CENTER);
					
					// Each header style value falls back to the table's own font or colour when no
					// header value is configured.
					setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont())? lTable.getPrimaryHeaderFont(): lTable.getFont());
					super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground())? lTable.getPrimaryHeaderForeground(): pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground())? lTable.getPrimaryHeaderBackground(): pTable.getBackground());
					
					setValue(pValue,lWHGUIDataStructure,pColumn);
				}
				else if(WHUtility.isEqual(lType,WHDataStructure.RECORD))
				{
					setHorizontalAlignment(gHorizontalAlign);
                    
                    setFont(lTableFont);
                    
                    // Colours alternate by view row index: rows 0, 2, 4 use the even colours and
                    // rows 1, 3, 5 use the odd ones, each falling back to the table colour when
                    // unset.
                    if(pRow % 2 == 0)
                    {
                    	super.setForeground(WHUtility.isNotNull(lTable.getEvenNoRecForeground())? lTable.getEvenNoRecForeground(): pTable.getForeground());
                    	super.setBackground(WHUtility.isNotNull(lTable.getEvenNoRecBackground())? lTable.getEvenNoRecBackground(): pTable.getBackground());
                    }
                    else
                    {
                    	super.setForeground(WHUtility.isNotNull(lTable.getOddNoRecForeground())? lTable.getOddNoRecForeground(): pTable.getForeground());
                    	super.setBackground(WHUtility.isNotNull(lTable.getOddNoRecBackground())? lTable.getOddNoRecBackground(): pTable.getBackground());
                    }
                    
					//Show just a ditto mark instead of the action when it repeats the previous row's action.
                    if(WHUtility.isNotNull(pValue))
    				{
    					int lPrevRow = pRow-1; 
    					
    					// Row 0 gives lPrevRow = -1 and fails this check, so the first row always
    					// shows its full value. Only a row that exists in the model is compared.
    					if(lPrevRow>=0 && lPrevRow<lTableModel.getRowCount())
    		            {
                            WHGUIDataStructure lPrevWHGUIDataStructure = (WHGUIDataStructure)lTableModel.getRowValue(lPrevRow);
                            if(WHUtility.isNotNull(lPrevWHGUIDataStructure))
                            {
                                String lPrevType = lPrevWHGUIDataStructure.getType();
                                // Only a previous RECORD row is compared, so the first record
                                // after a header or another row type always shows its action.
                                if(WHUtility.isEqual(lPrevType,WHDataStructure.RECORD))
                                {
									Object lPrevAction 				= null;
									Object lPrevOriginalObject 		= lPrevWHGUIDataStructure.getOriginalObject();
									String lPrevActionValue 		= "";
									
									// Get the previous row  action
	    							if(WHUtility.isNotNull(lPrevOriginalObject))
									{
										// getMethods lists public methods, inherited ones
										// included, and the first whose name equals getWhAction
										// ignoring case is used. It is invoked with no arguments,
										// so a match that takes parameters throws and is logged by
										// the catch below.
										Method[] 	lDataMethods 		= lPrevOriginalObject.getClass().getMethods();
										Method 		lDataMethod  		= null;
										String 		lMethodName  		= "getWhAction";
						
										for ( int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++)
										{
													
											if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName()))
											{
												lDataMethod = lDataMethods[lMethodIndex];
												break;
											}
										}
										
										if(WHUtility.isNotNull(lDataMethod))
										{
											lPrevAction   = lDataMethod.invoke(lPrevOriginalObject);
											if(WHUtility.isNotNull(lPrevAction))
											{
												lPrevActionValue = lPrevAction.toString().trim();
											}		
										}		
										
										//Current action 
										String lCurrentActionValue = "";
										
										if(WHUtility.isNotNull(pValue))
					    				{
					    					lCurrentActionValue = pValue.toString().trim();
					    				}
										
										// Both values are trimmed before WHUtility.isEqual
										// compares them, so surrounding spaces never affect the
										// match.
										if(WHUtility.isEqual(lPrevActionValue,lCurrentActionValue))
										{		
											setHorizontalAlignment(SwingConstants.CENTER);
											// The ditto text bypasses setValue, so it gets no
											// wrapping and no hyperlink styling.
											setText("<html><p><center>\"</center></p></html>");
										}
										else
										{
					    					setValue(pValue,lWHGUIDataStructure,pColumn);
										}
									}	
									else
									{
									    setValue(pValue,lWHGUIDataStructure,pColumn);
									}	
                                }
                                else
                                {
                                    setValue(pValue,lWHGUIDataStructure,pColumn);
                                }
                            }
                            else
                            {
                                setValue(pValue,lWHGUIDataStructure,pColumn);
                            }
    		            }
                        else
    					{
	    					setValue(pValue,lWHGUIDataStructure,pColumn);
    					}	
    				}
                    else
                    {
                        setValue(pValue,lWHGUIDataStructure,pColumn);
                    }
				}
				else
				{	
					// Use the default table alignment(Left) and other properties
                    setHorizontalAlignment(SwingConstants.LEFT);
					
					setFont(lTable.getFont());
					super.setForeground(lTable.getForeground());
					super.setBackground(lTable.getBackground());
					setValue(pValue,lWHGUIDataStructure,pColumn);
				}	 
			}	 
			else
			{
				setFont(pTable.getFont());
				super.setForeground(pTable.getForeground());
				super.setBackground(pTable.getBackground());
				// Clearing the text is needed because this instance may still hold another cell's
				// text.
				setText("");
			}
		}
		catch(Exception pException)
		{
			// After a logged failure the cell still gets the selection, focus and border steps
			// below, but it keeps whatever text and colours were set before the exception,
			// possibly from an earlier cell.
			WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.serviceintervalsview.WHActionRenderer",pException);
		}
		
        // Selection Foreground/Background
        if (pIsSelected) 
        {
        	// Selection colours replace the row colours set above, including a hyperlink's blue
        	// foreground; an HTML font colour inside the text is unaffected.
        	setForeground(lTable.getSelectionForeground());
			setBackground(lTable.getSelectionBackground());
        }
        
        // Focus Foreground/Background and Border
        if (pHasFocus) 
        {
            // Runs after the selection step, so a focused cell shows the focus colours even when
            // it is also selected, falling back to the table's selection colours.
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground())? lTable.getFocusForeground(): pTable.getSelectionForeground());
            super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground())? lTable.getFocusBackground(): pTable.getSelectionBackground());
        } 
        else 
        {
            setBorder(gNoFocusBorder);
        }
        
		return this;
	}
	
	/**
	* To set the data to cell.
	*/
	protected void setValue(Object pValue,WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception
	{
		// Builds the HTML text. Header values are used untrimmed and unwrapped. Other values are
		// trimmed and then wrapped by WHResultsGUI to the characters per line it derives from the
		// table font size and this column's width. A null value leaves the text empty.
		String  lSetValue   	       = "";
		String  lFormattedDesc  	   = "";
		
		if(WHUtility.isNotNull(pValue))
		{
			if(WHUtility.isEqual(pWHGUIDataStructure.getType(),WHDataStructure.HEADER))
			{	
				lFormattedDesc = pValue.toString();
			}	
			else
			{	
                lFormattedDesc = "";

                String lDescription = pValue.toString().trim();

				// Split the description with word split
				lFormattedDesc = gWHResultsGUI.formatDescWithWordSplit(lDescription, gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(),gWHResultsGUI.getColumnWidth(pColumn,true,pWHGUIDataStructure)));
			}
			
			// HTML collapses runs of spaces, so each space becomes &nbsp; to keep the spacing.
			lFormattedDesc = lFormattedDesc.replaceAll(" ", "&nbsp;");
		}		

    	if(WHUtility.isNotNull(pValue))
		{
			if(gIsHyperLink)
			{
				// The underlined link form is used only when the row object has a public method
				// named getPartDetail (in any case) that returns non-null; otherwise the text
				// stays plain, even on a hyperlink renderer.
				Object 	lPartDetail       		= null;
                
				if(WHUtility.isNotNull(pWHGUIDataStructure))
				{	
					Object 	lOriginalObject = pWHGUIDataStructure.getOriginalObject();
					
					if(WHUtility.isNotNull(lOriginalObject))
					{
						Method[] 	lDataMethods 		= lOriginalObject.getClass().getMethods();
						Method 		lDataMethod  		= null;
						String 		lMethodName  		= "getPartDetail";
	
						for ( int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++)
						{
									
							if(lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName()))
							{
								lDataMethod = lDataMethods[lMethodIndex];
								break;
							}
						}
						
						if(WHUtility.isNotNull(lDataMethod))
						{
							lPartDetail   = lDataMethod.invoke(lOriginalObject);
						}		
					}	
				}
                
				if(WHUtility.isNotNull(lPartDetail))
				{	
					if(WHUtility.isNotNull(lFormattedDesc))
					{
						lSetValue = "<html><p><u><font color = 'blue'>" +lFormattedDesc.toString().trim() + "</font></u></p></html>";
	    				// The selection and focus steps in getTableCellRendererComponent run after
	    				// setValue and can overwrite this foreground.
	    				super.setForeground(Color.BLUE);                            
					}	   
				}
				else
				{
					if(WHUtility.isNotNull(lFormattedDesc))
					{
						lSetValue = "<html><p>"+lFormattedDesc.toString().trim()+"</p></html>"; 
					}		
				}	
			}	
			else
			{
				if(WHUtility.isNotNull(lFormattedDesc))
				{
					lSetValue = "<html><p>"+lFormattedDesc.toString().trim()+"</p></html>"; 
				}		
			}
			
			// Replaces only spaces outside tags, because the lookahead keeps any space that is
			// followed by a '>' before any '<'. In "<font color = 'blue'>" the space after font is
			// followed by "color = 'blue'>" with no '<', so it stays and the tag still parses.
			lSetValue = lSetValue.replaceAll(" (?![^<]*>)", "&nbsp;");
		}
		
        setText(lSetValue);
	}
	
	/**
    * This method is used to set if its hyper link or not
    */
    public void setIsHyperLink(boolean pIsHyperLink)
    {
        // Takes effect from the next setValue call; cells already painted keep their form until
        // they are repainted.
        gIsHyperLink = pIsHyperLink;
    }
    
    /**
    * This method is used to get if its hyper link or not
    */
    public boolean getIsHyperLink()
    {
        return gIsHyperLink;
    }
}
