/*
 * Builds a fixed-position Swing form in which each row of a sell-line table gets a column width, a
 * title and a display order, and exposes the input fields through getters so other code can read
 * and fill them. The constructor only prepares a shared etched border. whenLoad then runs makeGUI,
 * which creates, sizes, places and adds every label and field. It next passes the table names to
 * the business object's getSellLine, and finally renames the five generic field labels from
 * integration DTOs. Components stay null until makeGUI runs, so it must come before any getter or
 * label update. makeGUI also attaches a key listener that blocks a leading zero in the default
 * sell quantity box and lets P in only when the box is empty or text is selected.
 */
package org.wh.client.backend.resultlayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.common.dto.WHPartInformationDTO;

/*
 * This Class which is defined for GUI of Sell Line Settings screen
 * table structure.
 * This Class extends JPanel.
 * This class uses WHWholeNumberTextField and WHMaxCharTextField;
 *  
 */
public class WHSellLineView extends JPanel
{

	// attributes
    private JLabel sellLineLabel = null;
    /**
     * Header cell over the column-width column; makeGUI puts it at x 343 with width 91, the same
     * horizontal span as every width input below it.
     */
    private JLabel columnWidthLabel = null;  
    private JLabel titleLabel = null;      
    private JLabel orderLabel = null;      
    private JLabel itmNoLabel = null;      
    private JLabel prdCodeLabel = null;
    /**
     * makeGUI gives this label the text "Part No." and places it at y 119, the row of the partNo
     * width, title and order inputs.
     */
    private JLabel perVehicleQtyLabel = null;
    private JLabel yrRangeLabel = null;
    /**
     * Full-width section banner that makeGUI places between the sell quantity row and the
     * transaction code row; it has no inputs of its own.
     */
    private JLabel integratedInfoLabel = null;  
    private JLabel sellPriceLabel = null;
    private JLabel coreValueLabel = null;   
    /**
     * Starts with placeholder text. setLabelTextFromIntegrationMsg replaces it when a DTO named
     * Field1 carries a non-blank integration field name, and the Field2 to Field5 labels follow
     * the same rule.
     */
    private JLabel labelOfF1Label = null;        
    private JLabel labelOfF2Label = null;       
    private JLabel labelOfF3Label = null;       
    private JLabel labelOfF4Label = null;
    /**
     * Banner placed directly under the column headers, above the first data row (item number).
     */
    private JLabel stdWHFieldsLabel = null;
    private JLabel partDescLabel = null;       
    private JLabel sellQtyLabel = null;
    private JLabel transCodeLabel = null;       
    private JLabel sellFromLabel = null;
    private JLabel transFromLabel = null;
    private JLabel backOrderQtyLabel = null;

    private JLabel qtyOnHandLabel = null;       
    /**
     * Header of a second, smaller table below the main one. That table has width and title columns
     * but no order column.
     */
    private JLabel cmtLineHeaderLabel = null; 
    
    private JLabel columnWidth1Label = null;  
    private JLabel title1Label = null;      
    private JLabel  cmtLineLabel = null;
/**
 * Explanatory text for the default sell quantity box; makeGUI places the box just to its right on
 * the same row.
 */
private JLabel cmtLineHeader1Label = null;    
    private JLabel labelOfF5Label=null;
    // text box 
	// width of the columns of labels   
    private WHWholeNumberTextField  itmNoColWidthText = null;
    /**
     * Column-width inputs, one per row. makeGUI gives each a maxChar of 3 and places it at x 343
     * with width 91 on its row's y.
     */
    private WHWholeNumberTextField  prdCodeColWidthText = null;
    
    private WHWholeNumberTextField  partNoColWidthText = null;
    private WHWholeNumberTextField  sellPriceColWidthText = null;
    private WHWholeNumberTextField  coreValueColWidthText = null; 
    private WHWholeNumberTextField  labelOfFieldOneColWidthText = null;
    private WHWholeNumberTextField  labelOfFieldTwoColWidthText = null;
    private WHWholeNumberTextField  labelOfFieldThreeColWidthText = null;
    private WHWholeNumberTextField  labelOfFieldFourColWidthText = null;
    private WHWholeNumberTextField  labelOfFieldFiveColWidthText = null;
    private WHWholeNumberTextField  partDescColWidthText=null;
    private WHWholeNumberTextField  sellQtyColWidthText=null;
    private WHWholeNumberTextField  transCodeColWidthText=null;
    private WHWholeNumberTextField  sellFromColWidthText=null;
    private WHWholeNumberTextField  transFromColWidthText=null;
    private WHWholeNumberTextField  backOrderColWidthText=null;
    private WHWholeNumberTextField  qtyOnHandColWidthText=null;
    
    private WHWholeNumberTextField  cmtLineColWidthText=null;
    private WHWholeNumberTextField  labelOfFieldFiveColWidthTextUnused = null;

    // title of the columns of the table     
    private WHMaxCharTextField  itmNoTitleText = null;    
    /**
     * Title inputs, one per row, each with a maxChar of 20 and placed at x 434 with width 126.
     */
    private WHMaxCharTextField  prdCodeTitleText = null;      
    private WHMaxCharTextField  partNoTitleText = null;
    private WHMaxCharTextField  sellPriceTitleText = null;     
    private WHMaxCharTextField  coreValueTitleText = null;
    
    private WHMaxCharTextField  labelOfFieldOneTitleText = null;
    private WHMaxCharTextField  labelOfFieldTwoTitleText = null;
    private WHMaxCharTextField  labelOfFieldThreeTitleText = null;
    private WHMaxCharTextField  labelOfFieldFourTitleText = null;
    private WHMaxCharTextField  labelOfFieldFiveTitleText = null;
    private WHMaxCharTextField partDescTitleText=null;
    private WHMaxCharTextField  sellQtyTitleText=null;
    private WHMaxCharTextField  transCodeTitleText=null;
    private WHMaxCharTextField  sellFromTitleText=null;
    private WHMaxCharTextField  transFromTitleText=null;
    private WHMaxCharTextField  backOrderTitleText=null;
    private WHMaxCharTextField  qtyOnHandTitleText=null;
        
    private WHMaxCharTextField  cmtLineTitleText=null;
    /**
     * A plain JTextField rather than one of the custom field classes, so the only input filtering
     * it gets is the key listener from registerActionListeners.
     */
    private JTextField  dftSellQtyText=null;
    /**
     * Created in makeGUI holding a single space, with negative bounds and visibility off, so it
     * takes no visible place in the panel.
     */
    private javax.swing.JLabel jLabel2;                           
  // order of columns in the table 
    private WHWholeNumberTextField  itmNoOrderText = null;    
    /**
     * Order inputs, one per main-table row. Each has a maxChar of 2 and sits at x 560 with width
     * 105; the comment-line row has none.
     */
    private WHWholeNumberTextField  prdCodeOrderText = null;      
    private WHWholeNumberTextField  partNoOrderText = null;
    private WHWholeNumberTextField  sellPriceOrderText = null;      
    private WHWholeNumberTextField  coreValueOrderText = null;
    
    private WHWholeNumberTextField  labelOfFieldOneOrderText = null;
    private WHWholeNumberTextField  labelOfFieldTwoOrderText = null;
    private WHWholeNumberTextField  labelOfFieldThreeOrderText = null;
    private WHWholeNumberTextField  labelOfFieldFourOrderText = null;
    private WHWholeNumberTextField  labelOfFieldFiveOrderText = null;
    private WHWholeNumberTextField partDescOrderText=null;
    private WHWholeNumberTextField  sellQtyOrderText=null;
    private WHWholeNumberTextField  transCodeOrderText=null;
    private WHWholeNumberTextField  sellFromOrderText=null;
    private WHWholeNumberTextField  transFromOrderText=null;
    private WHWholeNumberTextField  backOrderOrderText=null;
    private WHWholeNumberTextField  qtyOnHandOrderText=null;
        
    /**
     * One lowered etched border, created in the constructor and shared by every bordered label.
     * makeGUI reads it, so it must already be set when makeGUI runs.
     */
    private Border border = null;
    /**
	 * This getter method gets the 'backOrderColWidthText'
	 * @return WHWholeNumberTextField  
	 */
    public WHWholeNumberTextField getBackOrderColWidthText() {
        // Like every getter here, this returns null until makeGUI has created the field, and the
        // same object afterwards.
        return backOrderColWidthText;
    }
    /**
	 * This getter method gets the 'backOrderOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getBackOrderOrderText() {
        return backOrderOrderText;
    }
    /**
	 * This getter method gets the 'backOrderTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getBackOrderTitleText() {
        return backOrderTitleText;
    }
    /**
	 * This getter method gets the 'cmtLineColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getCmtLineColWidthText() {
        // The comment-line row has a width field and a title field but no order field, so these
        // two are its only getters.
        return cmtLineColWidthText;
    }
    /**
	 * This getter method gets the 'cmtLineTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getCmtLineTitleText() {
        return cmtLineTitleText;
    }
    /**
	 * This getter method gets the 'coreValueColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getCoreValueColWidthText() {
        return coreValueColWidthText;
    }
    /**
	 * This getter method gets the 'coreValueOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getCoreValueOrderText() {
        return coreValueOrderText;
    }
    /**
	 * This getter method gets the 'coreValueTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getCoreValueTitleText() {
        return coreValueTitleText;
    }
    /**
	 * This getter method gets the 'dftSellQtyText'
	 * @return JTextField
	 */
    public JTextField getDftSellQtyText() {
        // Typed input is filtered by the key listener, but text put in through this reference with
        // setText is not filtered. Readers of the value should still expect empty text, digits or
        // P.
        return dftSellQtyText;
    }
    /**
	 * This getter method gets the 'itmNoColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getItmNoColWidthText() {
        return itmNoColWidthText;
    }
    /**
	 * This getter method gets the 'itmNoOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getItmNoOrderText() {
        return itmNoOrderText;
    }
    /**
	 * This getter method gets the 'itmNoTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getItmNoTitleText() {
        return itmNoTitleText;
    }
    /**
	 * This getter method gets the 'labelOfFieldFiveColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldFiveColWidthText() {
        // Field-five row is the last row of the main table, at y 413, directly above the
        // comment-table header at 434.
        return labelOfFieldFiveColWidthText;
    }
    /**
	 * This getter method gets the 'labelOfFieldFiveOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldFiveOrderText() {
        return labelOfFieldFiveOrderText;
    }
    /**
	 * This getter method gets the 'labelOfFieldFiveTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getLabelOfFieldFiveTitleText() {
        return labelOfFieldFiveTitleText;
    }
    /**
	 * This getter method gets the 'labelOfFieldFourColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldFourColWidthText() {
        return labelOfFieldFourColWidthText;
    }
    /**
	 * This getter method gets the 'labelOfFieldFourOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldFourOrderText() {
        return labelOfFieldFourOrderText;
    }
    /**
	 * This getter method gets the 'labelOfFieldFourTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getLabelOfFieldFourTitleText() {
        return labelOfFieldFourTitleText;
    }
    /**
	 * This getter method gets the 'labelOfFieldOneColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldOneColWidthText() {
        // Field-one row is at y 329, just below the back order quantity row at 308.
        return labelOfFieldOneColWidthText;
    }
    /**
	 * This getter method gets the 'labelOfFieldOneOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldOneOrderText() {
        return labelOfFieldOneOrderText;
    }
    /**
	 * This getter method gets the 'labelOfFieldOneTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getLabelOfFieldOneTitleText() {
        return labelOfFieldOneTitleText;
    }
    /**
	 * This getter method gets the 'labelOfFieldThreeColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldThreeColWidthText() {
        return labelOfFieldThreeColWidthText;
    }
    /**
	 * This getter method gets the 'labelOfFieldThreeOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldThreeOrderText() {
        return labelOfFieldThreeOrderText;
    }
    /**
	 * This getter method gets the 'labelOfFieldThreeTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getLabelOfFieldThreeTitleText() {
        return labelOfFieldThreeTitleText;
    }
    /**
	 * This getter method gets the 'labelOfFieldTwoColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldTwoColWidthText() {
        return labelOfFieldTwoColWidthText;
    }
    /**
	 * This getter method gets the 'labelOfFieldTwoOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getLabelOfFieldTwoOrderText() {
        return labelOfFieldTwoOrderText;
    }
    /**
	 * This getter method gets the 'labelOfFieldTwoTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getLabelOfFieldTwoTitleText() {
        return labelOfFieldTwoTitleText;
    }
    /**
	 * This getter method gets the 'partDescColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getPartDescColWidthText() {
        return partDescColWidthText;
    }
    /**
	 * This getter method gets the 'partDescOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getPartDescOrderText() {
        return partDescOrderText;
    }
    /**
	 * This getter method gets the 'partDescTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getPartDescTitleText() {
        return partDescTitleText;
    }
    /**
	 * This getter method gets the 'partNoColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getPartNoColWidthText() {
        // This row is labelled "Part No." by perVehicleQtyLabel at y 119.
        return partNoColWidthText;
    }
    /**
	 * This getter method gets the 'partNoOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getPartNoOrderText() {
        return partNoOrderText;
    }
    /**
	 * This getter method gets the 'partNoTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getPartNoTitleText() {
        return partNoTitleText;
    }
    /**
	 * This getter method gets the 'prdCodeColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getPrdCodeColWidthText() {
        return prdCodeColWidthText;
    }
    /**
	 * This getter method gets the 'prdCodeOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getPrdCodeOrderText() {
        return prdCodeOrderText;
    }
    /**
	 * This getter method gets the 'prdCodeTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getPrdCodeTitleText() {
        return prdCodeTitleText;
    }
    /**
	 * This getter method gets the 'qtyOnHandColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getQtyOnHandColWidthText() {
        return qtyOnHandColWidthText;
    }
    /**
	 * This getter method gets the 'qtyOnHandOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getQtyOnHandOrderText() {
        return qtyOnHandOrderText;
    }
    /**
	 * This getter method gets the 'qtyOnHandTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getQtyOnHandTitleText() {
        return qtyOnHandTitleText;
    }
    /**
	 * This getter method gets the 'sellFromColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getSellFromColWidthText() {
        return sellFromColWidthText;
    }
    /**
	 * This getter method gets the 'sellFromOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getSellFromOrderText() {
        return sellFromOrderText;
    }
    /**
	 * This getter method gets the 'sellFromTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getSellFromTitleText() {
        return sellFromTitleText;
    }
    /**
	 * This getter method gets the 'sellPriceColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getSellPriceColWidthText() {
        // Sell price sits at y 245, between sell from (224) and transaction from (266), not next
        // to sell quantity.
        return sellPriceColWidthText;
    }
    /**
	 * This getter method gets the 'sellPriceOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getSellPriceOrderText() {
        return sellPriceOrderText;
    }
    /**
	 * This getter method gets the 'sellPriceTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getSellPriceTitleText() {
        return sellPriceTitleText;
    }
    /**
	 * This getter method gets the 'sellQtyColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getSellQtyColWidthText() {
        return sellQtyColWidthText;
    }
    /**
	 * This getter method gets the 'sellQtyOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getSellQtyOrderText() {
        return sellQtyOrderText;
    }
    /**
	 * This getter method gets the 'sellQtyTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getSellQtyTitleText() {
        return sellQtyTitleText;
    }
    /**
	 * This getter method gets the 'transCodeColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getTransCodeColWidthText() {
        return transCodeColWidthText;
    }
    /**
	 * This getter method gets the 'transCodeOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getTransCodeOrderText() {
        return transCodeOrderText;
    }
    /**
	 * This getter method gets the 'transCodeTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getTransCodeTitleText() {
        return transCodeTitleText;
    }
    /**
	 * This getter method gets the 'transFromColWidthText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getTransFromColWidthText() {
        return transFromColWidthText;
    }
    /**
	 * This getter method gets the 'transFromOrderText'
	 * @return WHWholeNumberTextField
	 */
    public WHWholeNumberTextField getTransFromOrderText() {
        return transFromOrderText;
    }
    /**
	 * This getter method gets the 'transFromTitleText'
	 * @return WHMaxCharTextField
	 */
    public WHMaxCharTextField getTransFromTitleText() {
        return transFromTitleText;
    }
    /**
	 * This Constructor creates the etched border used by the components of the Sell Line Settings screen
	 */
    public WHSellLineView()
    {
        // Only the border is prepared here. No child component exists until makeGUI runs, so a
        // panel that is only constructed stays empty.
        border = BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED);
        
    }
    /**
     * This method creates all components  of Sell Line Settings screen,
     * places at particular position in screen  
     * sets size, alignment of all components of Sell Line Settings screen
     * Screen   
     * @return void.  
     * @exception Exception 
     */
    public void makeGUI() throws Exception
    {
        // Every component is created before any is configured, because later steps read one
        // component to style others, such as copying itmNoColWidthText's foreground onto the row
        // labels.
        sellLineLabel = new JLabel();
        columnWidthLabel = new JLabel();  
        titleLabel = new JLabel();      
        orderLabel = new JLabel();      
        itmNoLabel = new JLabel();      
        prdCodeLabel = new JLabel();
        perVehicleQtyLabel = new JLabel();
        integratedInfoLabel = new JLabel();  
        sellPriceLabel = new JLabel();
        coreValueLabel = new JLabel();   
        labelOfF1Label = new JLabel();        
        labelOfF2Label = new JLabel();       
        labelOfF3Label = new JLabel();       
        labelOfF4Label = new JLabel(); 
        stdWHFieldsLabel =  new JLabel();
        partDescLabel = new JLabel();       
        sellQtyLabel = new JLabel();
        transCodeLabel = new JLabel();       
        sellFromLabel = new JLabel();
        transFromLabel = new JLabel();
        backOrderQtyLabel = new JLabel();
        
        cmtLineHeaderLabel = new JLabel(); 
        columnWidth1Label = new JLabel();
         title1Label = new JLabel(); 
        cmtLineLabel = new JLabel();
        cmtLineHeader1Label= new JLabel();
        labelOfF5Label=new JLabel();
        
        // Width inputs for the main table; the comment-line width input is created separately
        // below the backOrder one.
        itmNoColWidthText = new WHWholeNumberTextField();
        prdCodeColWidthText = new WHWholeNumberTextField();
      
        partNoColWidthText = new WHWholeNumberTextField();   
        sellPriceColWidthText = new WHWholeNumberTextField();
        coreValueColWidthText = new WHWholeNumberTextField();
       
        labelOfFieldOneColWidthText = new WHWholeNumberTextField();
        labelOfFieldTwoColWidthText = new WHWholeNumberTextField();
        labelOfFieldThreeColWidthText = new WHWholeNumberTextField();
        labelOfFieldFourColWidthText = new WHWholeNumberTextField();
        labelOfFieldFiveColWidthText = new WHWholeNumberTextField();
        partDescColWidthText=new WHWholeNumberTextField();
        sellQtyColWidthText=new WHWholeNumberTextField();
        transCodeColWidthText=new WHWholeNumberTextField();
        sellFromColWidthText=new WHWholeNumberTextField();
        transFromColWidthText=new WHWholeNumberTextField();
        backOrderColWidthText=new WHWholeNumberTextField();
        
        cmtLineColWidthText=new WHWholeNumberTextField();
        
        itmNoTitleText = new WHMaxCharTextField();    
        prdCodeTitleText = new WHMaxCharTextField();      
        partNoTitleText = new WHMaxCharTextField();
        sellPriceTitleText = new WHMaxCharTextField();     
        coreValueTitleText = new WHMaxCharTextField();
        labelOfFieldOneTitleText = new WHMaxCharTextField();
        labelOfFieldTwoTitleText = new WHMaxCharTextField();
        labelOfFieldThreeTitleText = new WHMaxCharTextField();
        labelOfFieldFourTitleText = new WHMaxCharTextField();
        labelOfFieldFiveTitleText = new WHMaxCharTextField();
        partDescTitleText=new WHMaxCharTextField();
        sellQtyTitleText=new WHMaxCharTextField();
        transCodeTitleText=new WHMaxCharTextField();
        sellFromTitleText=new WHMaxCharTextField();
        transFromTitleText=new WHMaxCharTextField();
        backOrderTitleText=new WHMaxCharTextField();
        
        cmtLineTitleText=new WHMaxCharTextField();
        
        
        // Order inputs: one per main-table row, with none for the comment line.
        itmNoOrderText = new WHWholeNumberTextField();    
        prdCodeOrderText = new WHWholeNumberTextField();      
        partNoOrderText = new WHWholeNumberTextField();
        sellPriceOrderText = new WHWholeNumberTextField();     
        coreValueOrderText = new WHWholeNumberTextField();
        
        labelOfFieldOneOrderText = new WHWholeNumberTextField();
        labelOfFieldTwoOrderText = new WHWholeNumberTextField();
        labelOfFieldThreeOrderText = new WHWholeNumberTextField();
        labelOfFieldFourOrderText = new WHWholeNumberTextField();
        labelOfFieldFiveOrderText = new WHWholeNumberTextField();
        partDescOrderText=new WHWholeNumberTextField();
        sellQtyOrderText=new WHWholeNumberTextField();
        transCodeOrderText=new WHWholeNumberTextField();
        sellFromOrderText=new WHWholeNumberTextField();
        transFromOrderText=new WHWholeNumberTextField();
        backOrderOrderText=new WHWholeNumberTextField();
        	
	
      //max char 
        
        itmNoColWidthText.setMaxChar(3);
          // Column-width fields receive setMaxChar(3), title fields 20 and order fields 2. This
          // matches three-digit pixel widths, twenty-character titles and two-digit positions.
          prdCodeColWidthText.setMaxChar(3);
          
          partNoColWidthText.setMaxChar(3);
          sellPriceColWidthText.setMaxChar(3);
          coreValueColWidthText.setMaxChar(3);
          
          labelOfFieldOneColWidthText.setMaxChar(3);
          labelOfFieldTwoColWidthText.setMaxChar(3);
          labelOfFieldThreeColWidthText.setMaxChar(3);
          labelOfFieldFourColWidthText.setMaxChar(3);
          labelOfFieldFiveColWidthText.setMaxChar(3);
          partDescColWidthText.setMaxChar(3);
          sellQtyColWidthText.setMaxChar(3);
          transCodeColWidthText.setMaxChar(3);
          sellFromColWidthText.setMaxChar(3);
          transFromColWidthText.setMaxChar(3);
          backOrderColWidthText.setMaxChar(3);
          
          
          
          cmtLineColWidthText.setMaxChar(3);
          
          
          itmNoTitleText.setMaxChar(20);    
          prdCodeTitleText.setMaxChar(20);      
          partNoTitleText.setMaxChar(20);
          sellPriceTitleText.setMaxChar(20);     
          coreValueTitleText.setMaxChar(20);
          labelOfFieldOneTitleText.setMaxChar(20);
          labelOfFieldTwoTitleText.setMaxChar(20);
          labelOfFieldThreeTitleText.setMaxChar(20);
          labelOfFieldFourTitleText.setMaxChar(20);
          labelOfFieldFiveTitleText.setMaxChar(20);
          partDescTitleText.setMaxChar(20);
          sellQtyTitleText.setMaxChar(20);
          transCodeTitleText.setMaxChar(20);
          sellFromTitleText.setMaxChar(20);
          transFromTitleText.setMaxChar(20);
          backOrderTitleText.setMaxChar(20);
          
          cmtLineTitleText.setMaxChar(20);          
          
          // The order list has no comment-line entry because that row has no order input.
          itmNoOrderText.setMaxChar(2);    
          prdCodeOrderText.setMaxChar(2);      
          partNoOrderText.setMaxChar(2);
          sellPriceOrderText.setMaxChar(2);     
          coreValueOrderText.setMaxChar(2);
          labelOfFieldOneOrderText.setMaxChar(2);
          labelOfFieldTwoOrderText.setMaxChar(2);
          labelOfFieldThreeOrderText.setMaxChar(2);
          labelOfFieldFourOrderText.setMaxChar(2);
          labelOfFieldFiveOrderText.setMaxChar(2);
          partDescOrderText.setMaxChar(2);
          sellQtyOrderText.setMaxChar(2);
          transCodeOrderText.setMaxChar(2);
          sellFromOrderText.setMaxChar(2);
          transFromOrderText.setMaxChar(2);
          backOrderOrderText.setMaxChar(2);
          
        
        // With a null layout every component needs explicit setBounds. Nothing is moved or resized
        // when the panel itself changes size.
        this.setLayout(null);
        // setSize sets the current size to 812x665, while a parent layout or scroll pane uses the
        // 812x518 preferred size. The lowest component, the options row at y 476 with height 28,
        // ends at 504, inside 518.
        this.setSize(812, 665);
        this.setPreferredSize(new Dimension(812, 518));
        
        // Header row at y 21, height 35, so content starts at 56. Column x values chain as
        // 70+273=343, 343+91=434, 434+126=560 and 560+105=665, and every cell below reuses these x
        // and width pairs so the grid lines up.
        sellLineLabel.setText("<html><h4><b>SellLine </u></html>");
        sellLineLabel.setBounds(70, 21, 273, 35);
        sellLineLabel.setBorder(border);
        // Horizontal text position is relative to an icon. With no icon set, only
        // setHorizontalAlignment decides where this text sits.
        sellLineLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        sellLineLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
        // The <br> splits this header into two lines, which is why the header row is 35 pixels
        // tall rather than 21.
        columnWidthLabel.setText("<html><h4><b>Column Width<br>(in pixels)</u></html>");
        columnWidthLabel.setBounds(343, 21, 91, 35);
        columnWidthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        columnWidthLabel.setBorder(border);
        columnWidthLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        
        titleLabel.setText("<html><h4><b>Title</u></html>");
        titleLabel.setBounds(434, 21, 126, 35);
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setBorder(border);
        titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        
        orderLabel.setText("<html><h4><b>Order </u></html>");
        orderLabel.setBounds(560, 21, 105, 35);
        orderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        orderLabel.setBorder(border);
        orderLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        
        
        
        // Data rows are 21 pixels tall and stacked with no gap: 77, 98, 119 and so on, each y
        // being the previous one plus 21.
        itmNoLabel.setText("Item Number");
        itmNoLabel.setBounds(70, 77, 273, 21);
        itmNoLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        itmNoLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // The white background only shows because setOpaque(true) follows; a JLabel is not opaque
        // by default and would let the panel show through.
        itmNoLabel.setBackground(Color.white);
        itmNoLabel.setOpaque(true);
        itmNoLabel.setBorder(border);
       
        prdCodeLabel .setText("Product Code");
        prdCodeLabel .setBounds(70, 98, 273, 21);
        prdCodeLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        prdCodeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        prdCodeLabel.setBackground(Color.white);
        prdCodeLabel.setOpaque(true);
        prdCodeLabel.setBorder(border);
        
        // The text "Part No." belongs to row y 119, the same y as partNoColWidthText,
        // partNoTitleText and partNoOrderText.
        perVehicleQtyLabel .setText("Part No.");
        perVehicleQtyLabel .setBounds(70, 119, 273, 21);
        perVehicleQtyLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        perVehicleQtyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        perVehicleQtyLabel.setOpaque(true);
        perVehicleQtyLabel.setBorder(border);
        perVehicleQtyLabel.setBackground(Color.white);
        
        
        // y 182 equals 161+21, the slot after the sell quantity row. Width 595 equals 665-70,
        // spanning all four columns.
        integratedInfoLabel.setText("<html><h4><b>From Integration Table</html>");
        integratedInfoLabel.setBounds(70, 182, 595, 21);
        integratedInfoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        integratedInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        integratedInfoLabel.setBackground(Color.white);
        integratedInfoLabel.setBorder(border);
        integratedInfoLabel.setOpaque(true);
        
        // Labels are not configured in screen order. The rows from 203 to 308 run transaction
        // code, sell from, sell price, transaction from, core value, back order quantity, and
        // several of them are set further down.
        sellPriceLabel .setText("Sell Price");
        sellPriceLabel .setBounds(70, 245, 273, 21);
        sellPriceLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        sellPriceLabel.setHorizontalAlignment(SwingConstants.LEFT);
        sellPriceLabel.setOpaque(true);
        sellPriceLabel.setBorder(border);
        sellPriceLabel.setBackground(Color.white);
        
        coreValueLabel .setText("Core Value");
        coreValueLabel .setBounds(70, 287, 273, 21);
        coreValueLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        coreValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
        coreValueLabel.setOpaque(true);
        coreValueLabel.setBorder(border);
        coreValueLabel.setBackground(Color.white);
        
        // Text that does not start with <html> is drawn literally, so this placeholder shows its
        // angle brackets until setLabelTextFromIntegrationMsg replaces it.
        labelOfF1Label .setText("<Label of field1>");
        labelOfF1Label .setBounds(70, 329, 273, 21);
        labelOfF1Label.setHorizontalTextPosition(SwingConstants.LEFT);
        labelOfF1Label.setHorizontalAlignment(SwingConstants.LEFT);
        labelOfF1Label.setOpaque(true);
        labelOfF1Label.setBorder(border);
        labelOfF1Label.setBackground(Color.white);
        
        labelOfF2Label .setText("<Label of field2>");
        labelOfF2Label .setBounds(70, 350, 273, 21);
        labelOfF2Label.setHorizontalTextPosition(SwingConstants.LEFT);
        labelOfF2Label.setHorizontalAlignment(SwingConstants.LEFT);
        labelOfF2Label.setOpaque(true);
        labelOfF2Label.setBorder(border);
        labelOfF2Label.setBackground(Color.white);
        
        labelOfF3Label .setText("<Label of field3>");
        labelOfF3Label .setBounds(70, 371, 273, 21);
        labelOfF3Label.setHorizontalTextPosition(SwingConstants.LEFT);
        labelOfF3Label.setHorizontalAlignment(SwingConstants.LEFT);
        labelOfF3Label.setOpaque(true);
        labelOfF3Label.setBorder(border);
        labelOfF3Label.setBackground(Color.white);
        
        labelOfF4Label .setText("<Label of field4>");
        labelOfF4Label .setBounds(70, 392, 273, 21);
        labelOfF4Label.setHorizontalTextPosition(SwingConstants.LEFT);
        labelOfF4Label.setHorizontalAlignment(SwingConstants.LEFT);
        labelOfF4Label.setOpaque(true);
        labelOfF4Label.setBorder(border);
        labelOfF4Label.setBackground(Color.white);
        
        //text boxes
        
        itmNoColWidthText.setBounds(343, 77, 91, 21);
        // The three inputs of a row share that row's y. For example, item number at 77 has its
        // width at x 343, its title at 434 and its order at 560.
        prdCodeColWidthText.setBounds(343, 98, 91, 21);
        partNoColWidthText.setBounds(343, 119, 91, 21);  
        
        itmNoTitleText.setBounds(434, 77, 126, 21);
        prdCodeTitleText.setBounds(434, 98, 126, 21);
        partNoTitleText.setBounds(434, 119, 126, 21); 
        
        itmNoOrderText.setBounds(560, 77, 105, 21);
        prdCodeOrderText.setBounds(560, 98, 105, 21);
        partNoOrderText.setBounds(560, 119, 105, 21); 
        
        // Inputs for the rows from sell price (245) to field four (392) are grouped by column
        // here, not by row.
        sellPriceColWidthText.setBounds(343, 245, 91, 21);
        coreValueColWidthText.setBounds(343, 287, 91, 21);
        labelOfFieldOneColWidthText.setBounds(343, 329, 91, 21); 
        labelOfFieldTwoColWidthText.setBounds(343, 350, 91, 21); 
        labelOfFieldThreeColWidthText.setBounds(343, 371, 91, 21); 
        labelOfFieldFourColWidthText.setBounds(343, 392, 91, 21); 
        
        sellPriceTitleText.setBounds(434, 245, 126, 21);
        coreValueTitleText.setBounds(434, 287, 126, 21);
        labelOfFieldOneTitleText.setBounds(434, 329, 126, 21); 
        labelOfFieldTwoTitleText.setBounds(434, 350, 126, 21); 
        labelOfFieldThreeTitleText.setBounds(434, 371, 126, 21); 
        labelOfFieldFourTitleText.setBounds(434, 392, 126, 21); 
        
        sellPriceOrderText.setBounds(560, 245, 105, 21);
        coreValueOrderText.setBounds(560, 287, 105, 21);
        labelOfFieldOneOrderText.setBounds(560, 329, 105, 21); 
        labelOfFieldTwoOrderText.setBounds(560, 350, 105, 21); 
        labelOfFieldThreeOrderText.setBounds(560, 371, 105, 21); 
        labelOfFieldFourOrderText.setBounds(560, 392, 105, 21); 
        
        // Part description and sell quantity rows fill 140 and 161, the last two slots before the
        // integration banner at 182.
        partDescColWidthText.setBounds(343,140, 91, 21); 
        partDescTitleText.setBounds(434,140, 126, 21); 
        partDescOrderText.setBounds(560, 140, 105, 21); 
        
        sellQtyColWidthText.setBounds(343, 161, 91, 21); 
        sellQtyTitleText.setBounds(434,161, 126, 21); 
        sellQtyOrderText.setBounds(560, 161, 105, 21); 
        
        transCodeColWidthText.setBounds(343, 203, 91, 21); 
        transCodeTitleText.setBounds(434,203, 126, 21); 
        transCodeOrderText.setBounds(560, 203, 105, 21); 
        
        sellFromColWidthText.setBounds(343, 224, 91, 21); 
        sellFromTitleText.setBounds(434,224, 126, 21); 
        sellFromOrderText.setBounds(560, 224, 105, 21); 
        
        transFromColWidthText.setBounds(343, 266, 91, 21); 
        transFromTitleText.setBounds(434,266, 126, 21); 
        transFromOrderText.setBounds(560, 266, 105, 21); 
        
        backOrderColWidthText.setBounds(343, 308, 91, 21); 
        backOrderTitleText.setBounds(434,308, 126, 21); 
        backOrderOrderText.setBounds(560, 308, 105, 21); 
        
       
        // The comment-line row at 455 gets only a width and a title input. The order column area
        // at x 560 stays empty, matching its header row, which has no order header.
        cmtLineColWidthText.setBounds(343, 455, 91, 21); 
        cmtLineTitleText.setBounds(434,455, 126, 21); 
        
        // Field-five inputs at 413, the last main-table row, 21 below field four at 392.
        labelOfFieldFiveOrderText.setBounds(560, 413, 105, 21); 
        labelOfFieldFiveTitleText .setBounds(434, 413, 126, 21); 
        labelOfFieldFiveColWidthText.setBounds(343, 413, 91, 21) ;
        
        labelOfF5Label .setText("<Label of field5>");
        labelOfF5Label .setBounds(70, 413, 273, 21);
        labelOfF5Label.setHorizontalTextPosition(SwingConstants.LEFT);
        labelOfF5Label.setHorizontalAlignment(SwingConstants.LEFT);
        labelOfF5Label.setOpaque(true);
        labelOfF5Label.setBorder(border);
        labelOfF5Label.setBackground(Color.white);
       
        // y 56 is 21+35, directly beneath the column headers, spanning the same 595 pixels as the
        // integration banner.
        stdWHFieldsLabel.setText("<html><h4><b>Standard WHI Fields</html>");
        stdWHFieldsLabel.setBounds(70, 56, 595, 21);
        stdWHFieldsLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        stdWHFieldsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        stdWHFieldsLabel.setBackground(Color.white);
        stdWHFieldsLabel.setBorder(border);
        stdWHFieldsLabel.setOpaque(true);
        
        partDescLabel.setText("Part Description (Part Type Description)");
        partDescLabel.setBounds(70, 140, 273, 21);
        partDescLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        partDescLabel.setHorizontalAlignment(SwingConstants.LEFT);
        partDescLabel.setOpaque(true);
        partDescLabel.setBorder(border);
        partDescLabel.setBackground(Color.white);
        
         sellQtyLabel.setText("Sell Quantity");
        sellQtyLabel.setBounds(70, 161, 273, 21);
        sellQtyLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        sellQtyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        sellQtyLabel.setOpaque(true);
        sellQtyLabel.setBorder(border);
        sellQtyLabel.setBackground(Color.white);
        
        transCodeLabel.setText("Transaction Code");
        transCodeLabel.setBounds(70, 203, 273, 21);
        transCodeLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        transCodeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        transCodeLabel.setOpaque(true);
        transCodeLabel.setBorder(border);
        transCodeLabel.setBackground(Color.white);
        
        sellFromLabel.setText("Sell From");
        sellFromLabel.setBounds(70, 224, 273, 21);
        sellFromLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        sellFromLabel.setHorizontalAlignment(SwingConstants.LEFT);
        sellFromLabel.setOpaque(true);
        sellFromLabel.setBorder(border);
        sellFromLabel.setBackground(Color.white);
        
        transFromLabel.setText("Transaction From");
        transFromLabel.setBounds(70, 266, 273, 21);
        transFromLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        transFromLabel.setHorizontalAlignment(SwingConstants.LEFT);
        transFromLabel.setOpaque(true);
        transFromLabel.setBorder(border);
        transFromLabel.setBackground(Color.white);
        
        backOrderQtyLabel.setText("Back Order Quantity");
        backOrderQtyLabel.setBounds(70, 308, 273, 21);
        backOrderQtyLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        backOrderQtyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        backOrderQtyLabel.setOpaque(true);
        backOrderQtyLabel.setBorder(border);
        backOrderQtyLabel.setBackground(Color.white);
        
        //cmt table
        cmtLineHeaderLabel.setText("<html><h4><b>Comment Line </u></html>");
        // 434 is 413+21, right after the field-five row. This header is 21 pixels tall instead of
        // the 35 used by the main header.
        cmtLineHeaderLabel.setBounds(70, 434, 273, 21);
        cmtLineHeaderLabel.setBorder(border);
        cmtLineHeaderLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        cmtLineHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
        
        // This header omits the "(in pixels)" line so it fits in 21 pixels.
        columnWidth1Label.setText("<html><h4><b>Column Width</u></html>");
        columnWidth1Label.setBounds(343, 434, 91, 21);
        columnWidth1Label.setHorizontalAlignment(SwingConstants.CENTER);
        columnWidth1Label.setBorder(border);
        columnWidth1Label.setHorizontalTextPosition(SwingConstants.CENTER);
        
        title1Label.setText("<html><h4><b>Title</html>");
        title1Label.setBounds(434, 434, 126, 21);
        title1Label.setHorizontalAlignment(SwingConstants.CENTER);
        title1Label.setBorder(border);
        title1Label.setHorizontalTextPosition(SwingConstants.CENTER);
      
        cmtLineLabel.setText("Comment Line");
        cmtLineLabel.setBounds(70, 455, 273, 21);
        cmtLineLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        cmtLineLabel.setHorizontalAlignment(SwingConstants.LEFT);
        cmtLineLabel.setOpaque(true);
        cmtLineLabel.setBorder(border);
        cmtLineLabel.setBackground(Color.white);
        
        // The options row is 490 wide, so it ends at x 560; dftSellQtyText is placed at 567 on the
        // same y and with the same height.
        cmtLineHeader1Label.setText("Options: Default Sell Quantity (Enter a number, blank or P = Per Vehicle):");
        cmtLineHeader1Label.setBounds(70,476, 490, 28);
        cmtLineHeader1Label.setBorder(border);
        cmtLineHeader1Label.setHorizontalTextPosition(SwingConstants.RIGHT);
        cmtLineHeader1Label.setHorizontalAlignment(SwingConstants.CENTER);
        // add Components
        this.add(labelOfFieldFiveOrderText, null);
        
        // With a null layout, the add order does not affect placement. It sets z-order: a
        // component added earlier is painted on top of one added later wherever their bounds
        // overlap.
        this.add(labelOfFieldFiveTitleText, null);
        
        this.add(labelOfFieldFiveColWidthText, null);
        
        this.add(labelOfF5Label, null);
        
        this.add(cmtLineHeader1Label, null);
        
        this.add(cmtLineTitleText, null);
        this.add(cmtLineColWidthText, null);
        this.add(cmtLineLabel, null);
        this.add(title1Label, null);
        this.add(columnWidth1Label, null);
        this.add(cmtLineHeaderLabel, null);
        
        
        this.add(backOrderOrderText, null);
        this.add(backOrderTitleText, null);
        this.add(backOrderColWidthText, null);
        
        this.add(transFromOrderText, null);
        this.add(transFromTitleText, null);
        this.add(transFromColWidthText, null);
        
        this.add(sellFromOrderText, null);
        this.add(sellFromTitleText, null);
        this.add(sellFromColWidthText, null);
        
        this.add(transCodeOrderText, null);
        this.add(transCodeTitleText, null);
        this.add(transCodeColWidthText, null);
       
        this.add(sellQtyOrderText, null);
        this.add(sellQtyTitleText, null);
        this.add(sellQtyColWidthText, null);
        
        this.add(partDescOrderText, null);
        this.add(partDescTitleText, null);
        this.add(partDescColWidthText, null);
        
        this.add(backOrderQtyLabel, null);
        this.add(transFromLabel, null);
        this.add(sellFromLabel, null);
        this.add(transCodeLabel, null);
        this.add(sellQtyLabel, null);
        this.add(partDescLabel, null);
        this.add(stdWHFieldsLabel, null);
        
        this.add(labelOfFieldFourOrderText, null);
        this.add(labelOfFieldThreeOrderText, null);
        this.add(labelOfFieldTwoOrderText, null);
        this.add(labelOfFieldOneOrderText, null);
        this.add(coreValueOrderText, null);
        this.add(sellPriceOrderText, null);
        
        this.add(labelOfFieldFourTitleText, null);
        this.add(labelOfFieldThreeTitleText, null);
        this.add(labelOfFieldTwoTitleText, null);
        this.add(labelOfFieldOneTitleText, null);
        this.add(coreValueTitleText, null);
        this.add(sellPriceTitleText, null);
        
        this.add(labelOfFieldFourColWidthText, null);
        this.add(labelOfFieldThreeColWidthText, null);
        this.add(labelOfFieldTwoColWidthText, null);
        this.add(labelOfFieldOneColWidthText, null);
        this.add(coreValueColWidthText, null);
        this.add(sellPriceColWidthText, null);
        this.add(partNoOrderText, null);
        this.add(prdCodeOrderText, null);  
        this.add(itmNoOrderText, null);
        
        this.add(partNoTitleText, null);
        this.add(prdCodeTitleText, null);  
        this.add(itmNoTitleText, null);
        
        this.add(partNoColWidthText, null);
        this.add(prdCodeColWidthText, null);  
        this.add(itmNoColWidthText, null);
        
        this.add(labelOfF4Label, null);
        this.add(labelOfF3Label, null);
        this.add(labelOfF2Label, null);
        this.add(labelOfF1Label, null);
        this.add(coreValueLabel, null);
        this.add(sellPriceLabel, null);       
        this.add(integratedInfoLabel, null);      
        this.add(perVehicleQtyLabel, null);
        this.add(prdCodeLabel, null);
        this.add(itmNoLabel, null);
        this.add(orderLabel, null);
        this.add(titleLabel, null);
        this.add(columnWidthLabel, null);
        this.add(sellLineLabel, null);
       
        // Hidden one-space label placed at negative coordinates, so it never appears inside the
        // panel's visible area.
        jLabel2 = new javax.swing.JLabel();
        
        this.add(jLabel2);
        this.jLabel2.setText(" ");
        this.jLabel2.setBounds(-7, -35, 7, 7);
        this.jLabel2.setVisible(false);
         
        // Created here, after the grid components, and registerActionListeners below depends on it
        // already existing.
        dftSellQtyText = new javax.swing.JTextField();
        
        this.add(dftSellQtyText);
        // 28x28 at (567, 476) matches the height and y of the options label on its left.
        this.dftSellQtyText.setBounds(567, 476, 28, 28);
        
        //Set the foreground of all of the labels equal to the fore ground of some other field
		this.stdWHFieldsLabel.setForeground(this.itmNoColWidthText.getForeground());
		// Row labels and the two banners copy the text color of itmNoColWidthText, so their color
		// follows that field class and the look-and-feel. The column headers and the comment-table
		// headers keep their own foreground.
		this.itmNoLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.prdCodeLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.perVehicleQtyLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.partDescLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.sellQtyLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.integratedInfoLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.transCodeLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.sellFromLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.sellPriceLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.transFromLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.coreValueLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.backOrderQtyLabel.setForeground(this.itmNoColWidthText.getForeground());
		this.labelOfF1Label.setForeground(this.itmNoColWidthText.getForeground());
		this.labelOfF2Label.setForeground(this.itmNoColWidthText.getForeground());
		this.labelOfF3Label.setForeground(this.itmNoColWidthText.getForeground());
		this.labelOfF4Label.setForeground(this.itmNoColWidthText.getForeground());
		this.labelOfF5Label.setForeground(this.itmNoColWidthText.getForeground());
		this.cmtLineLabel.setForeground(this.itmNoColWidthText.getForeground());
        
        // Must stay after dftSellQtyText is created, since registerActionListeners dereferences it
        // immediately.
        registerActionListeners();
        
    }
    
    /**
     * This method prevent user from entering other text when default Sell Quantity fields is chosen
     */
private void registerActionListeners() {
        
      
        // The two handlers share validKey. The decision is made in keyPressed, where getKeyCode
        // identifies the key, and applied in keyTyped, where getKeyCode is VK_UNDEFINED and only
        // the character is known. Consuming the typed event is what keeps a character out of the
        // field.
        dftSellQtyText.addKeyListener(new KeyAdapter()
                {
                    // Holds the verdict of the latest keyPressed until the matching keyTyped reads
                    // it. Its starting value is false, so a keyTyped arriving with no earlier
                    // keyPressed is consumed.
                    boolean validKey;
                    // Checks run in a fixed order. A non-blank selection is handled first and
                    // returns. Then a field starting with P accepts only backspace, and P is
                    // refused once any text exists. Last comes a whitelist of digits, P and
                    // backspace, which refuses a zero typed into an empty field.
                    public void keyPressed(KeyEvent ke)
                    {          
                    	
                        //If there are currently selected characters in the default
                        //sell quantity field and the user pressed a key, then
                        //flag it as valid only for a digit other than "0", P or backspace.

                        if (dftSellQtyText.getSelectedText()!=null && dftSellQtyText.getSelectedText().trim().length()>0)
                        {	
                            //A "0" typed over a selection would replace the
                            //selected characters, so it is rejected.
                            if (dftSellQtyText.getSelectedText().length()>0 && (ke.getKeyCode() == KeyEvent.VK_0 || ke.getKeyCode() == KeyEvent.VK_NUMPAD0)){
                                // For example, with "25" fully selected, pressing 0 leaves
                                // validKey false, so the typed 0 is consumed and "25" stays. A
                                // selection made only of spaces trims to empty, skips this branch
                                // and goes through the ordinary checks below.
                                validKey = false;
                            }
                            else
                                validKey=((ke.getKeyCode() >= KeyEvent.VK_0) && (ke.getKeyCode() <= KeyEvent.VK_9))
                                ||((ke.getKeyCode() >= KeyEvent.VK_NUMPAD0) && (ke.getKeyCode() <= KeyEvent.VK_NUMPAD9))
                                || (ke.getKeyCode() == KeyEvent.VK_P)
                                || (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE);
                            // Returning here keeps the whole-text checks below from applying while
                            // a selection exists. For example, with "P" selected, pressing 7 is
                            // accepted and replaces the P.
                            return;
                        }
                        // The listener is attached only to dftSellQtyText, so the event source is
                        // that field and the cast holds.
                        String currentValue = ((JTextField)ke.getSource()).getText();//Get the current value of the text field
                        // An empty field skips both checks below and goes straight to the
                        // whitelist, where P is allowed and 0 is refused.
                        if(currentValue!=null && currentValue.length()>0){
                            //If the field already starts with "p" or "P",
                            //only backspace is allowed.
                            if((currentValue.indexOf("p")==0 || currentValue.indexOf("P")==0) && ke.getKeyCode()!=KeyEvent.VK_BACK_SPACE){
                                    // For example, with text "P", pressing 5 or another P is
                                    // refused. Backspace passes on to the whitelist, where it is
                                    // accepted, so the P can be deleted.
                                    validKey = false;
                                    return;
                            }
                            
                            //A "P" is only allowed in an empty field.
                            if (ke.getKeyCode() == KeyEvent.VK_P && currentValue.length()>0){
                                // For example, with text "12", pressing P is refused, so typing
                                // can never put a P after digits.
                                validKey = false;
                                return;
                            }
                        }
                        
                        // Validate input
                        if (((ke.getKeyCode() >= KeyEvent.VK_0) && (ke.getKeyCode() <= KeyEvent.VK_9))
                        ||((ke.getKeyCode() >= KeyEvent.VK_NUMPAD0) && (ke.getKeyCode() <= KeyEvent.VK_NUMPAD9))
                        || (ke.getKeyCode() == KeyEvent.VK_P)
                        || (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE))

                        {
                            //A leading zero in an empty field is invalid.
                            if ((ke.getKeyCode() == KeyEvent.VK_0 || ke.getKeyCode() == KeyEvent.VK_NUMPAD0) && (currentValue != null && currentValue.length()==0) )
                                validKey = false;
                            else
                                validKey = true;
                        }
                        else
                            // Ignore everything else
                            validKey = false;
                    }
                    //go from key press to key type
                    public void keyTyped(KeyEvent ke)
                    {
                        // A valid key other than lowercase p is left unconsumed, so the field
                        // inserts its character normally; an uppercase P goes in this way.
                        if (validKey)
                        {
                            // A lowercase p is replaced by an uppercase P.
                            char key = ke.getKeyChar();
                            // Lowercase p replaces the whole text with "P", not just the
                            // selection. For example, "12" with only "2" selected plus p becomes
                            // "P", because the selection branch let the key through.
                            if (key == 'p')
                            {
                                ((JTextField)ke.getSource()).setText("P");
                                // Consumed after setText so the field does not also insert the
                                // lowercase p, which would leave "Pp".
                                ke.consume();
                            }
                        }

                        // Refused keys are consumed, including letters other than P, a
                        // first-character 0, or anything but backspace while the text starts with
                        // P. The verdict always comes from the most recent keyPressed.
                        if (!validKey)
                            ke.consume();
                    }
                });
    
        
        
        
    }

/**
 * Order matters here. makeGUI creates the components, getSellLine then gets the table names, and
 * only then are labels renamed from resultVector; renaming before makeGUI would dereference null
 * labels. Any exception from makeGUI or getSellLine reaches the caller, and the steps after it are
 * skipped.
 */
public void whenLoad(WHSellLineScreenBusiness pSellLineScreenBusiness,Vector pTableNames,Vector resultVector)
	throws Exception 
{
  
  	makeGUI();
    // Runs after makeGUI, so every field this panel's getters return already exists when
    // getSellLine is called.
    pSellLineScreenBusiness.getSellLine(pTableNames);
    setLabelTextFromIntegrationMsg(resultVector);
     }
    

 /**
  * Renames the generic field labels from a vector of WHPartInformationDTO items. A null or empty
  * vector changes nothing. Each element is cast, so an element of another type throws
  * ClassCastException. Names other than Field1 to Field5 are ignored, and when a field name
  * repeats, the last non-blank integration name wins. For example, field name "Field3" with
  * integration name "Color" makes the third label read "Color".
  */
 public void setLabelTextFromIntegrationMsg(Vector pLabelTextDTO){
    if(pLabelTextDTO!=null){
			for(int i=0;i<pLabelTextDTO.size();i++){
				// get(i) with i below size() covers each element once, in vector order.
				WHPartInformationDTO partInformationDTO=(WHPartInformationDTO)pLabelTextDTO.get(i);
				// Field names are compared with equals, so matching is exact and case-sensitive;
				// "field1" or "Field 1" changes nothing.
				if(partInformationDTO.getField_name()!=null){
					if(partInformationDTO.getField_name().equals("Field1")){
						// Blank or whitespace-only integration names are skipped, so the
						// placeholder or an earlier name stays. For example, Field1 with "   "
						// keeps "<Label of field1>".
						if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0){
							// The untrimmed name is shown, since trim is used only in the check.
							labelOfF1Label.setText(partInformationDTO.getIntegration_field_name());
						}
					}
					else if(partInformationDTO.getField_name().equals("Field2")){
						if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0){
							labelOfF2Label.setText(partInformationDTO.getIntegration_field_name());	
						}
					}
					else if(partInformationDTO.getField_name().equals("Field3")){
						if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0){
							labelOfF3Label.setText(partInformationDTO.getIntegration_field_name());
						}
					}
					else if(partInformationDTO.getField_name().equals("Field4")){
						if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0){
							labelOfF4Label.setText(partInformationDTO.getIntegration_field_name());
						}
					}
                    else if(partInformationDTO.getField_name().equals("Field5")){
						if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0){
							// Field5 follows the same null and blank checks; the renamed label is
							// the one on row y 413.
							labelOfF5Label.setText(partInformationDTO.getIntegration_field_name());
						}
					}
				}
			}
			
    	
    	
   }
 
 	

    }
}
