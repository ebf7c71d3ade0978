/*
 * Renders a table cell as a JLabel inside an opaque panel, choosing header, alternating record or
 * plain colours from the row's WHGUIDataStructure type. The panel colours are set first, then
 * selection and focus override them, and only then is the final foreground copied to the label and
 * the text built by setValue. setValue wraps record text to the column width through WHResultsGUI,
 * and on a hyperlink renderer whose row object offers a part detail it shows the text underlined
 * in blue. Any exception blanks the label and is logged.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JLabel;
import javax.swing.JPanel;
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

public class WHDescriptionRenderer extends JPanel implements TableCellRenderer
{
	/**
	 * Static and shared by all instances; every constructor call replaces it.
	 */
	protected static Border gNoFocusBorder ;

    /**
     * The panel's only child, which BorderLayout.CENTER stretches over the whole cell. A JLabel is
     * not opaque by default, so the panel's background shows behind the text.
     */
    private JLabel              gDescriptionLabel = new JLabel();   
    private boolean 			gIsHyperLink 	  = false;
    private WHResultsGUI        gWHResultsGUI 	  = null;
    
	public WHDescriptionRenderer(WHResultsGUI pWHResultsGUI,boolean pIsHyperLink) 
	{
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.serviceintervalsview.WHDescriptionRenderer", "Inside Constructor");
		gWHResultsGUI         = pWHResultsGUI;
        gIsHyperLink	      = pIsHyperLink;
		
       	gNoFocusBorder        = new EmptyBorder(1, 2, 1, 1);
		
        setOpaque(true);
        setBorder(null);
        
        setLayout(new BorderLayout());
        add(gDescriptionLabel,BorderLayout.CENTER);
	}

	public Component getTableCellRendererComponent(JTable pTable, Object pValue, boolean pIsSelected, boolean pHasFocus, int pRow, int pColumn) 
	{
		WHCustomTableModel    lTableModel 			   = (WHCustomTableModel)pTable.getModel();
		WHCustomTable		  lTable                   = (WHCustomTable)pTable;
		WHGUIDataStructure	  lWHGUIDataStructure      = null;
		
		try
		{
			lWHGUIDataStructure = (WHGUIDataStructure)lTableModel.getRowValue(pRow);
			// When there is no row object, no colours are set here, so the panel keeps those of
			// the last painted cell until selection or focus replaces them.
			if(WHUtility.isNotNull(lWHGUIDataStructure))
			{
				String lType = lWHGUIDataStructure.getType();
				
				if(WHUtility.isEqual(lType,WHDataStructure.HEADER))
				{
					// Header fonts go on both the label and the panel, while record and other rows
					// set only the label font.
					gDescriptionLabel.setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont())? lTable.getPrimaryHeaderFont() : pTable.getFont());
					
					setFont(WHUtility.isNotNull(lTable.getPrimaryHeaderFont())? lTable.getPrimaryHeaderFont() : pTable.getFont());
					
					super.setForeground(WHUtility.isNotNull(lTable.getPrimaryHeaderForeground())? lTable.getPrimaryHeaderForeground(): pTable.getForeground());
					super.setBackground(WHUtility.isNotNull(lTable.getPrimaryHeaderBackground())? lTable.getPrimaryHeaderBackground(): pTable.getBackground());
				}	
				else if(WHUtility.isEqual(lType,WHDataStructure.RECORD))
				{
					gDescriptionLabel.setFont(lTable.getFont());
					
					// Even view rows (0, 2, …) use the even colours and odd rows use the odd ones,
					// each falling back to the table colour when unset.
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
				}
				else
				{	
					gDescriptionLabel.setFont(lTable.getFont());
					
					super.setForeground(lTable.getForeground());
					super.setBackground(lTable.getBackground());
				}
			}
			
			// Selection Foreground/Background
	        if (pIsSelected) 
	        {
	        	setForeground(lTable.getSelectionForeground());
				setBackground(lTable.getSelectionBackground());
	        }
	        
	        // Focus Foreground/Background and Border
	        if (pHasFocus) 
	        {
	            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
	            super.setForeground(WHUtility.isNotNull(lTable.getFocusForeground())? lTable.getFocusForeground(): pTable.getSelectionForeground());
	            super.setBackground(WHUtility.isNotNull(lTable.getFocusBackground())? lTable.getFocusBackground(): pTable.getSelectionBackground());
	        } 
	        else 
	        {
	            setBorder(gNoFocusBorder);
	        }
	        // Copying the foreground after selection and focus makes the label text use the final
	        // colour; the background needs no copy because the panel paints it.
	        gDescriptionLabel.setForeground(getForeground());
	        
			// setValue runs inside the try, so a failure there, such as a null row object with a
			// non-null value, is caught and blanks the label.
			setValue(pValue,lWHGUIDataStructure,pColumn);		
		}
		catch(Exception pException)
		{
			gDescriptionLabel.setText("");
			WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.serviceintervalsview.WHDescriptionRenderer",pException);
		}
		
		return this;
	}
	
	/**
	* To set the data to cell.
	*/
	protected void setValue(Object pValue,WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception
	{
		String  lSetValue               = "";
		String  lFormattedDesc          = "";
		
		// A null value leaves the label without text. Header values are kept untrimmed and
		// unwrapped, while other values are trimmed and wrapped to the characters per line that
		// WHResultsGUI derives from the table font size and column width.
		if(WHUtility.isNotNull(pValue))
		{
			if(WHUtility.isEqual(pWHGUIDataStructure.getType(),WHDataStructure.HEADER))
			{	
				lFormattedDesc = pValue.toString();
			}	
			else
			{	
		    lFormattedDesc   = "";
				String lDescription = pValue.toString().trim();
				
				lFormattedDesc = gWHResultsGUI.formatDescWithWordSplit(lDescription, gWHResultsGUI.getNoOfCharsPerLine(gWHResultsGUI.getTableFontSize(),gWHResultsGUI.getColumnWidth(pColumn,true,pWHGUIDataStructure)));
			}
			
			// Spaces become &nbsp; before the HTML wrapper is added, so the tag's own spaces, as
			// in font color = 'blue', are left alone.
			lFormattedDesc = lFormattedDesc.replaceAll(" ", "&nbsp;");
		}
		
		if(gIsHyperLink)
		{
			// The underlined blue form needs the row object to expose a public method named
			// getPartDetail, in any case, that returns non-null; otherwise plain HTML is used.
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
    				// This sets the panel's foreground after the label's foreground was already
    				// copied, so the link text gets its blue from the HTML font tag.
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
		
        gDescriptionLabel.setText(lSetValue);
	}
	
    /**
     * Changes the form used from the next setValue call onward.
     */
    public void setIsHyperLink(boolean pIsHyperLink)
    {
        gIsHyperLink = pIsHyperLink;
    }
    
    public boolean getIsHyperLink()
    {
        return gIsHyperLink;
    }    
}
