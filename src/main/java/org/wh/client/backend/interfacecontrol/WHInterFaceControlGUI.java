package org.wh.client.backend.interfacecontrol;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.wh.client.backend.common.WHCommonLocationPkgBusiness;
import org.wh.client.backend.menu.WHBackEndMenuGUI;
import org.wh.client.components.WHBaseButton;
import org.wh.client.components.WHBaseCheckBox;
import org.wh.client.components.WHBaseComboBox;
import org.wh.client.components.WHBaseTextArea;
import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHNumericTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.backend.WHBackEndSession;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHUserInfoDTO;
import org.wh.common.util.WHUtility;

/**
 * This class is used to load components and do initial setting .
 * In nutshell it acts as view  GUI . 
 */

public class WHInterFaceControlGUI extends WHChildPane {
	
	// reference to default values
	private HashMap defaultInterfaceControlValue = new HashMap();
	// reference to defined market combo box
	WHBaseComboBox gWhMarketCombo=new WHBaseComboBox();
	// reference to defined text area pane
	JScrollPane gWhTextAreaPane=null;
	// reference to defined title label
	JLabel gWhTitlelbl=new JLabel("Settings");
	// reference to defined button group to set browse page
	ButtonGroup gWhButtonGroupUsePageBrowser=new ButtonGroup();
	// reference to defined button group to for part type look up
	ButtonGroup gWhButtonGroupAllowPartTypeLookup=new ButtonGroup();
	// reference to defined button group to run in stand alone mode
	ButtonGroup gWhButtonGroupRunInStandAlone=new ButtonGroup();
	// reference to defined button group for shop
	ButtonGroup gWhButtonGroupCalculateShopFee=new ButtonGroup();
	// reference to defined check box for allow labor time override
	WHBaseCheckBox gWhAlloLaborTimeOverrideChkBox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined numeric text field for labor rate level A
	WHNumericTextField gWhLaberRateLvlA= new WHNumericTextField("",8,true);
	// reference to defined numeric text field for labor rate level B 
	WHNumericTextField gWhLaberRateLvlB= new WHNumericTextField("",8,true);
	// reference to defined numeric text field for labor rate level C
	WHNumericTextField gWhLaberRateLvlC= new WHNumericTextField("",8,true);
	// reference to defined numeric text field for labor rate level D
	WHNumericTextField gWhLaberRateLvlD= new WHNumericTextField("",8,true);
	// reference to defined check box for forced sell price level 
	WHBaseCheckBox gWhForecePriceLvlChkBox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined check box for allow price over ride option
	WHBaseCheckBox gWhAllowPriceOverrideChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined check box for use shopping cart option
	WHBaseCheckBox gWhUseShopingCartChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined check box for stocked view to allow
	WHBaseCheckBox gWhStockedViewChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined check box for lock down option
	WHBaseCheckBox gWhLockDownChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined check box for counter man option
	WHBaseCheckBox gWhCounterManChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined check box for option  to display sell quantity warning
	WHBaseCheckBox gWhSellQtyWarningChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined numeric text field for POS integration time out
	WHWholeNumberTextField gWhIntegarationTimeOutTxt=new WHWholeNumberTextField(2);
	// reference to defined supplier combo box view
	WHBaseComboBox gWhSupplierViewComboBox=new WHBaseComboBox();
	// reference to defined all lines combo box view 
	WHBaseComboBox gWhAllLinesViewComboBox=new WHBaseComboBox();
	// reference to defined specs and capacities group combo box
	WHBaseComboBox gWhSpecsCapacitesGroupComboBox=new WHBaseComboBox();
	// reference to defined prompt milage check box 
	WHBaseCheckBox gWhPromptMilageCheckBox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined request for mile age check box
	WHBaseCheckBox gWhRequestForMilage=new WHBaseCheckBox("", "Y", "N");
	// reference to defined default screen combo box
	WHBaseComboBox gWhdefaultOpeningScreen=new WHBaseComboBox();
	// reference to defined check box for displaying makes in alpha order
	WHBaseCheckBox gWhdisplayMakesOrder=new WHBaseCheckBox("", "Y", "N");
	//reference to defined Allow Part Time yes  option 
	JRadioButton gWhAllowPartTimeYesRadioButton=new JRadioButton("Yes");
	// reference to defined Allow Part Time no radio button
	JRadioButton gWhAllowPartTimeNoRadioButton=new JRadioButton("No");
	// reference to defined windows width number of characters
	WHWholeNumberTextField gWhWindowWidth=new WHWholeNumberTextField(4);
	// reference to defined windows height  number  of characters
	WHWholeNumberTextField gWhWindowHeight=new WHWholeNumberTextField(4);
	// reference to logo text 
	WHMaxCharTextField gWhPathLogoTxt=new WHMaxCharTextField(200);
	//reference to defined  browse button
	WHBaseButton gWhBrowseButton=new WHBaseButton("Browse");
	// reference to defined catalog logo icon
	JLabel gWhCatalogLogoIconlbl=new JLabel();
	// reference to defined application title text
	WHMaxCharTextField gWhApplicationTitleTxt=new WHMaxCharTextField(200);
	// reference to defined maximum number of entries in look up queue
	WHWholeNumberTextField gWhMaximumNumEntLookupQuesTxt=new WHWholeNumberTextField(2);
	// reference to defined maximum number of entries in session txt
	WHWholeNumberTextField gWhMaximumEntriesPreviouseSessionTxt=new WHWholeNumberTextField(4);
	// reference to defined vehicle start year text
	WHWholeNumberTextField gWhStartYearText=new WHWholeNumberTextField(4);
	//reference to error text area 
	WHBaseTextArea gWhErrorMessagedisplayedWhenMaxiReachedTxtArea=new WHBaseTextArea(200);
	// reference to defined run in stand alone mode option yes 
	JRadioButton gWhRunInstandAloneModeYesRadioButton=new JRadioButton("Yes");
	// reference to defined run in stand alone mode option No
	JRadioButton gWhRunInstandAloneModeNoRadioButton=new JRadioButton("No");
	//reference to defined calculate shop fee option No
	JRadioButton gWhCalculateShopFeeNoRaioButton=new JRadioButton("No");
	//reference to defined calculate shop fee option yes
	JRadioButton gWhCalculateShopFeeYesRaioButton=new JRadioButton("Yes");
	JCheckBox jCheckBox7=new JCheckBox();
	JCheckBox jCheckBox8=new JCheckBox();
	//reference to defined numeric text field for shop fee 
	WHNumericTextField gWhShopFeeTxt=new WHNumericTextField("",11,true);
	//reference to defined part tax rate numeric fiedl
	WHNumericTextField gWhPartTaxRateTxt=new WHNumericTextField("",6,true);
	//reference to defined labor tax rate numeric field
	WHNumericTextField gWhLaberTaxRateTxt=new WHNumericTextField("",6,true);
	//reference to days to start license expiration warning
	WHNumericTextField gWhLicenseWarningMessage=new WHNumericTextField("",2,true);
	//reference to days to start license expiration shut down alert
	WHNumericTextField gWhShutdownAlertMessage=new WHNumericTextField("",2,true);
	// reference to defined full screen check box
	WHBaseCheckBox gFullScreenChkbox=new WHBaseCheckBox("", "Y", "N");
	// reference to defined button for save button 
	WHBaseButton gWhSaveButton=new WHBaseButton("Save");
	//reference to defined cancel button
	WHBaseButton gWhCancelButton=new WHBaseButton("Cancel");
	//reference to defined exit button
	WHBaseButton gWhExitButton=new WHBaseButton("Exit");
	//reference to defined table name string object
	String gTableName=null;
	WHCommonLocationPkgBusiness gLocationPkgBusiness=null;
	WHInterFaceControlBusiness gInterFaceControlBusiness=new WHInterFaceControlBusiness();
	private String gTableDisplayName =null;
	public String gGroupTableName=null;
	public KeyStroke doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
	public KeyStroke doTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);
	private Vector gDisplayNamevector=null;
	private JLabel label=null;
	private JPanel interfaceControlComponentsPanel = new JPanel(null);
	private JPanel interfaceControlButtonPanel = new JPanel(null);
	private JPanel interfaceControlMainPanel = new JPanel(new BorderLayout());
	private JScrollPane interfaceControlComponentsPane = new JScrollPane();
	private JPanel interfaceControlLicenseModulePanel = new JPanel(null);
	public String gLocationName=null;
 

	/**
	 * This constructor is used to generate all sub components in the panel.
	 */
	public WHInterFaceControlGUI() {
		// These seeds must be in place before makeGUI, because the Full Screen listener it
		// installs reads this map.
		defaultInterfaceControlValue.put("WINDOW WIDTH","1024");
		defaultInterfaceControlValue.put("WINDOW HEIGHT","768");
		makeGUI();
	}
	
	@Override
	public boolean whenLoad() throws Exception {
		
		WHBackEndSession backEndSession = WHBackEndSession.getInstance();
		Vector  tableIds=backEndSession.getTableIds(getCurrentDisplayName(),"INTERFACE");
		// Expects at least one table id for the current display name; an empty vector makes get(0)
		// throw and the load fails.
		String tableId = tableIds.get(0).toString();
		
		// Clears the location left from a previous load before the location prompt is shown again.
		gLocationPkgBusiness.setLocationName(null);
		String[] fieldTables = new String[1] ;
		fieldTables[0]="groups_table";
		gLocationPkgBusiness.setText("Please select the Location for Settings.");
		gLocationPkgBusiness.getLocationPkg("interface_control_table",tableId,fieldTables);
		gLocationName = gLocationPkgBusiness.getLocationName();
		gDisplayNamevector = gLocationPkgBusiness.getTableNames();
		// The group table name is the first column of the first row returned; an empty first row
		// gives "", and no rows at all gives "wh_dflt_groups".
		if(WHUtility.isNotNull(gDisplayNamevector)) {
			gGroupTableName= WHUtility.isNotNull((Vector)gDisplayNamevector.get(0)) ? 
					((Vector)gDisplayNamevector.get(0)).get(0).toString():"";
		}else gGroupTableName = "wh_dflt_groups";
		
		// Same lookup as getCurrentDisplayName: the remembered display name is replaced only when
		// the menu combo has a selection.
		if(((WHBackEndMenuGUI)WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName.getSelectedItem()!=null){
			gTableDisplayName =(String)((WHBackEndMenuGUI)WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName.getSelectedItem() ;
		}
		// gTableName can be null here when no display name has ever been selected.
		gTableName = backEndSession.getTableName(gTableDisplayName,"INTERFACE");
		// Tables whose name starts with "wh_dflt" can be viewed but not saved or cancelled from
		// this screen; any other name, and a null name, re-enable both buttons.
		if(gTableName!=null && gTableName.startsWith("wh_dflt")){
			gWhSaveButton.setEnabled(false); 
			gWhCancelButton.setEnabled(false);
		}else {
			gWhSaveButton.setEnabled(true); 
			gWhCancelButton.setEnabled(true);
		}
		setComboData();
		// Each load starts scrolled to the top-left, whatever position the previous load left
		// behind.
		if(interfaceControlComponentsPane != null)
		{
			if(interfaceControlComponentsPane.getHorizontalScrollBar() != null)
				interfaceControlComponentsPane.getHorizontalScrollBar().setValue(0);
			if(interfaceControlComponentsPane.getVerticalScrollBar() != null)
				interfaceControlComponentsPane.getVerticalScrollBar().setValue(0);
		}
		gWhMarketCombo.requestFocus();
		return true;
	}
	

	private void makeUI(){
		 
		 // Each section is shifted up by a fixed offset: i=55 for labor and sell settings, j=35
		 // for POS and application settings, k=5 for standalone and licence options. For example,
		 // "Allow Labor Time Override" sits at y = 165 - 55 = 110.
		 int i=55,j=35,k=5;
		 // labels positions
		 addLabel("Market",30, 70, 75, 15);// market label
		 addSeperator(245,70,5,15);
		 addLabel("Labor Settings",30, 145-i, 135, 20);// labor setting label
		 addLabel("Allow Labor Time Override ", 55,165-i, 210, 15);
		 addSeperator(245,165-i,5,15);
		 addLabel("Labor Rate – Skill Level A", 55,185-i, 210, 15);
		 addSeperator(245,185-i,5,15);
		 addLabel("Labor Rate – Skill Level B", 55,205-i, 195, 15); 
		 addSeperator(245,205-i,5,15);
		 addLabel("Labor Rate – Skill Level C", 55,225-i, 195, 15);
		 addSeperator(245,225-i,5,15);
		 addLabel("Labor Rate – Skill Level D", 55,245-i, 195, 15);
		 addSeperator(245,245-i,5,15);
		 addLabel("Sell Line Settings", 25,265-i, 130, 15);
		 addLabel("Force Sell Price > 0.00", 55,285-i, 160, 15);
		 addSeperator(245,285-i,5,15);
		 addLabel("Allow Price Override", 55,305-i, 155, 15);
		 addSeperator(245,305-i,5,15);
		 addLabel("Use Shopping Cart", 55,325-i, 165, 15);
		 addSeperator(245,325-i,5,15);
		 addLabel("Show Stocked View", 55,345-i, 165, 15);
		 addSeperator(245,345-i,5,15);
		 addLabel("Lock Down", 55,365-i, 130, 15);
		 addSeperator(245,365-i,5,15);
		 addLabel("Show CounterMan Questions ", 55,385-i, 250, 15);
		 addLabel("Display Warning if Sell Qty > QOH", 55,405-i, 250, 15);
		 addLabel("POS Properties", 30,405-j, 165, 15);
		 addLabel("Integration Timeout", 55,423-j, 165, 15);
		 addSeperator(245,423-j,5,15);
		 addLabel("Seconds", 290,428-j, 85, 15);
		 addLabel("Application Settings", 30,445-j, 195, 20);
		 addLabel("Supplier View", 55,470-j, 190, 15);
		 addSeperator(245,470-j,5,15);
		 addLabel("All Lines View", 55,495-j, 190, 15);
		 addSeperator(245,495-j,5,15);
		 addLabel("Specs & Capacities Group", 55,517-j, 190, 15);
		 addSeperator(245,515-j,5,15);
		 addLabel("Prompt for Mileage", 55,540-j, 180, 15);
		 addSeperator(245,540-j,5,15);
		 addLabel("Require Mileage", 55,567-j, 170, 15);
		 addSeperator(245,567-j,5,15);
		 addLabel("Default Opening Screen", 55,592-j, 180, 15);
		 addSeperator(245,590-j,5,15);
		 addLabel("Display Makes in Alpha Order", 55,617-j, 180, 15);
		 addSeperator(245,615-j,5,15);
		 addLabel("Allow Part Type Lookup", 55,640-j, 170, 15); 
		 addSeperator(245,640-j,5,15);
		 addLabel("Full Screen", 55,665-j, 170, 15); 
		 addSeperator(245,665-j,5,15);
		 addLabel("Window Width", 55,695-j, 170, 15); 
		 addSeperator(245,690-j,5,15);
		 addLabel("Window Height", 55,725-j, 170, 15); 
		 addSeperator(245,715-j,5,15);
		 addLabel("Application Title", 55,755-j, 170, 15); 
		 addSeperator(245,745-j,5,15);
		 addLabel("Path to Logo", 55,785-j, 170, 15); 
		 addSeperator(245,775-j,5,15);
		 addLabel("<html>Maximum number of entries<br>in Lookup Queue</html>", 55,805-j,390, 35); 
		 addSeperator(245,805-j,5,15);
		 addLabel("<html>Error Message to be displayed<br>when Maximum is reached</html>", 55,845-j, 390, 35); 
		 addSeperator(245,845-j,5,15);
		 addLabel("<html>Maximum Entries in the previous<br>session</html>", 55,910-j, 390, 35);
		 addSeperator(245,910-j ,5,15);
		 addLabel("<html>Vehicle cache Start Year",55,945-j, 390, 35);
		 addSeperator(245,945-j ,5,15);
		 addLabel("Standalone Options", 20, 945-k, 195, 15);
		 addLabel("Run in Standalone mode", 55,965-k, 265, 20);
		 addSeperator(245,965-k,5,15);
		 addLabel("Calculate Shop Fee", 55,990-k, 265, 15);
		 addSeperator(245,990-k,5,15);
		 addLabel("Shop Fee", 55,1020-k, 175, 15);
		 addSeperator(245,1020-k,5,15);
		 addLabel("Parts Tax %", 55,1040-k, 175, 15);
		 addSeperator(245,1040-k,5,15);
		 addLabel("Labor Tax %", 55,1060-k, 175, 15);
		 addSeperator(245,1060-k,5,15);
		 addLabel("Licensed Options", 20,1080-k, 175, 15);
		 addLabel("<html>Days to Start Warning of License <br> Expiration</html>", 55,1110-k, 190, 30);
		 addSeperator(245,1110-k,5,15);
		 addLabel("<html>Days to Start License Expiration <br> Shutdown Alert</html>", 55,1145-k, 190, 30);
		 addSeperator(245,1140-k,5,15);
		 
		 // all components adding to panel
		 i=55;
		 // The offsets here must match those used for the labels above, or fields drift away from
		 // their captions; for example, the labor override checkbox also lands at y = 165 - 55 =
		 // 110.
		 addComponent(gWhMarketCombo,250, 65, 120, 20);
		 addComponent(gWhAlloLaborTimeOverrideChkBox,250, 165-i,20, 15);
		 addComponent(gWhLaberRateLvlA,250, 185-i, 115, 20);
		 addComponent(gWhLaberRateLvlB,250, 205-i, 115, 20);
		 addComponent(gWhLaberRateLvlC,250, 225-i, 115, 20);
		 addComponent(gWhLaberRateLvlD,250, 245-i, 115, 20);
		 addComponent(gWhForecePriceLvlChkBox,250, 280-i,20, 20);
		 addComponent(gWhAllowPriceOverrideChkbox,250, 300-i, 20, 20);
		 addComponent(gWhUseShopingCartChkbox,250, 320-i, 20, 20);
		 addComponent(gWhStockedViewChkbox,250, 340-i, 20, 20);
		 addComponent(gWhLockDownChkbox,250, 360-i, 20, 20);
		 addComponent(gWhCounterManChkbox,250, 380-i, 20, 20);
		 addComponent(gWhSellQtyWarningChkbox,250, 400-i, 20, 20);
		 j=35;
		 addComponent(gWhIntegarationTimeOutTxt,250, 423-j, 30, 20);
		 addComponent(gWhSupplierViewComboBox,250, 465-j, 165, 20);
		 addComponent(gWhAllLinesViewComboBox,250, 490-j, 165, 20);
		 addComponent(gWhSpecsCapacitesGroupComboBox,250, 515-j, 120, 20);
		 addComponent(gWhPromptMilageCheckBox,250, 540-j,20, 20);
		 addComponent(gWhRequestForMilage,250, 563-j,20, 20);
		 addComponent(gWhdefaultOpeningScreen,250, 590-j, 120, 20);
		 addComponent(gWhdisplayMakesOrder,250, 615-j, 120, 20);
		 addComponent(gWhAllowPartTimeYesRadioButton,250, 640-j, 50, 15);
		 addComponent(gWhAllowPartTimeNoRadioButton,300, 640-j, 50, 15);
		 addComponent(gFullScreenChkbox,250, 663-j, 20, 20);
		 addComponent(gWhWindowWidth,250, 690-j, 85, 20);
		 addComponent(gWhWindowHeight,250, 720-j, 85, 20);
		 addComponent(gWhApplicationTitleTxt,250, 750-j, 280, 20);
		 addComponent(gWhPathLogoTxt,250, 780-j, 440, 20);
		 // Left editable so a logo path can be typed directly.
		 gWhPathLogoTxt.setEditable(true);
		 gWhBrowseButton.setMargin(new Insets(0, 0, 0, 0));
		 addComponent(gWhBrowseButton,690,780-j, 70, 20); // catalog browsar iconButton
		 addComponent(gWhMaximumNumEntLookupQuesTxt,250, 810-j, 40, 20);// maximum number of entries text
		 // The text area wraps at word boundaries, and it is the scroll pane around it, not the
		 // area, that is placed on the panel.
		 gWhErrorMessagedisplayedWhenMaxiReachedTxtArea.setLineWrap(true);
		 gWhErrorMessagedisplayedWhenMaxiReachedTxtArea.setWrapStyleWord(true);
		 gWhTextAreaPane= new JScrollPane(gWhErrorMessagedisplayedWhenMaxiReachedTxtArea);
		 addComponent(gWhTextAreaPane,250, 845-j, 280, 60); // error message text area
		 addComponent(gWhMaximumEntriesPreviouseSessionTxt,250, 915-j, 40, 20);// maximum number of entries text
		 addComponent(gWhStartYearText,250, 950-j, 40, 20);// vehicle cache start year text
		 k=5;
		 addComponent(gWhRunInstandAloneModeYesRadioButton,250, 970-k,50, 15);
		 addComponent(gWhRunInstandAloneModeNoRadioButton,300, 970-k, 50, 15);
		 addComponent(gWhCalculateShopFeeYesRaioButton,250, 990-k, 50, 15);
		 addComponent(gWhCalculateShopFeeNoRaioButton,300, 990-k, 50, 15);
		 addComponent(gWhShopFeeTxt,250,1020-k, 120, 20);
		 addComponent(gWhPartTaxRateTxt,250,1040-k, 120, 20);
		 addComponent(gWhLaberTaxRateTxt,250,1060-k, 120, 20);
		 addComponent(gWhLicenseWarningMessage,250,1115-k, 120, 20);
		 addComponent(gWhShutdownAlertMessage,250,1150-k, 120, 20);
		 // The title keeps the current font face, in bold at size 16.
		 gWhTitlelbl.setFont(new Font(gWhTitlelbl.getFont().getFontName(), Font.BOLD, 16));
		 addComponent(gWhTitlelbl,285, 25, 380, 20);
		 addComponent(gWhCatalogLogoIconlbl,695, 600-k, 55, 40);
		 gWhSaveButton.setBounds(new Rectangle(135, 10, 98, 28));
		 gWhCancelButton.setBounds(new Rectangle(235, 10, 98, 28));
		 gWhExitButton.setBounds(new Rectangle(335, 10, 98, 28));
		 // Exit, Cancel and Save sit at absolute x positions 335, 235 and 135, so the order in
		 // which they are added does not affect where they appear.
		 interfaceControlButtonPanel.add(gWhExitButton, null);
		 interfaceControlButtonPanel.add(gWhCancelButton, null);
		 interfaceControlButtonPanel.add(gWhSaveButton, null);
		 
		 // The panel has no layout manager, so its scrollable height comes from this preferred
		 // size (1175 - 5 = 1170, the bottom of the last caption), not from the bounds of the
		 // components placed on it.
		 interfaceControlComponentsPanel.setPreferredSize(new Dimension(getWidth()-40,1175-k));
		 interfaceControlComponentsPane.setPreferredSize(new Dimension(getWidth()-40,getHeight()-50));
		 interfaceControlButtonPanel.setPreferredSize(new Dimension(getWidth()-10,50));
		 interfaceControlComponentsPane.getViewport().add(interfaceControlComponentsPanel);
		 interfaceControlMainPanel.add(interfaceControlComponentsPane,BorderLayout.CENTER);
		 interfaceControlMainPanel.add(interfaceControlButtonPanel,BorderLayout.SOUTH);
		 getViewport().add(interfaceControlMainPanel); 		 
	}
	
	public void makeGUI(){
		
		makeUI();
		// Keeps Prompt for Mileage ticked whenever Require Mileage is ticked: an attempt to untick
		// it is reversed at once, so Require never stands without Prompt.
		gWhPromptMilageCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				if(gWhRequestForMilage.isSelected()){
					gWhPromptMilageCheckBox.setSelected(true);
				}
			}
		});
		
		gWhStockedViewChkbox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				if(gWhStockedViewChkbox.isSelected()){
					gWhStockedViewChkbox.setSelected(true);
				}
			}
		});
		
		gWhLockDownChkbox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				if(gWhLockDownChkbox.isSelected()){
					gWhLockDownChkbox.setSelected(true);
				}
			}
		});
		
		// Ticking Require Mileage also ticks Prompt for Mileage; with the listener on Prompt for
		// Mileage, Prompt cannot be unticked while Require stays ticked.
		gWhRequestForMilage.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				if(pE.getStateChange() == ItemEvent.SELECTED  ) {
					gWhPromptMilageCheckBox.setSelected(true);
				}
			}
		});
		
		
		gWhCounterManChkbox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				if(gWhCounterManChkbox.isSelected()){
					gWhCounterManChkbox.setSelected(true);
				}
			}
		});
		
		
		
		// Full Screen locks the size fields. On select, the width and height are taken from the
		// default map and made read-only; on deselect they become editable again but keep whatever
		// text they hold.
		gFullScreenChkbox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				if(pE.getStateChange() == ItemEvent.SELECTED  ) {
					// The values come from the default map, which the constructor seeds with 1024
					// x 768 unless setDefaultInterfaceControlValue has replaced it.
					gWhWindowHeight.setText(WHUtility.convertIfNull(getDefaultInterfaceControlValue().get("WINDOW HEIGHT"),"740"));
					gWhWindowWidth.setText(WHUtility.convertIfNull(getDefaultInterfaceControlValue().get("WINDOW WIDTH"),"1024"));
					gWhWindowHeight.setEditable(false);
					gWhWindowWidth.setEditable(false);
				}else{
					gWhWindowHeight.setEditable(true);
					gWhWindowWidth.setEditable(true);
				}
			}
		});
		
		// Grouping makes each Yes/No pair mutually exclusive.
		gWhButtonGroupAllowPartTypeLookup.add(gWhAllowPartTimeYesRadioButton);
		gWhButtonGroupAllowPartTypeLookup.add(gWhAllowPartTimeNoRadioButton);
		gWhButtonGroupRunInStandAlone.add(gWhRunInstandAloneModeYesRadioButton);
		gWhButtonGroupRunInStandAlone.add(gWhRunInstandAloneModeNoRadioButton);
		gWhButtonGroupCalculateShopFee.add(gWhCalculateShopFeeYesRaioButton);
		gWhButtonGroupCalculateShopFee.add(gWhCalculateShopFeeNoRaioButton);
		
		// When the Allow Part Type Lookup "Yes" button gains focus, this pane's vertical scroll
		// bar jumps to its maximum.
		gWhAllowPartTimeYesRadioButton.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent arg0) {
				getVerticalScrollBar().setValue(getVerticalScrollBar().getMaximum());
				getVerticalScrollBar().repaint(); 
			}
			public void focusLost(FocusEvent arg0) {
			}
		});
		
		registerActionListener();
		// These calls link the lookup-queue field, error text area and previous-session field into
		// one keyboard chain, and link Exit back round to the Market combo.
		gWhMaximumNumEntLookupQuesTxt.navigationComponent(gWhBrowseButton, gWhErrorMessagedisplayedWhenMaxiReachedTxtArea);
		gWhErrorMessagedisplayedWhenMaxiReachedTxtArea.navigationComponent(gWhMaximumNumEntLookupQuesTxt,
		gWhMaximumEntriesPreviouseSessionTxt);
		gWhMaximumEntriesPreviouseSessionTxt.navigationComponent(gWhErrorMessagedisplayedWhenMaxiReachedTxtArea,
				gWhRunInstandAloneModeYesRadioButton);
		gWhExitButton.navigationComponent(gWhCancelButton, gWhMarketCombo);
		gWhMarketCombo.navigationComponent(gWhExitButton, gWhAlloLaborTimeOverrideChkBox);
		WHUserInfoDTO lUserInfoDto = WHBackEndSession.getWHUserInfoDTO();
		// Start year can be edited only when the user's role id is "1", compared without regard to
		// case; for any other role the field is read-only.
		gWhStartYearText.setEditable("1".equalsIgnoreCase(lUserInfoDto.getRole_id()));
	}
	 
	@Override
	public boolean whenUnLoad()  throws Exception {
		// The exit validation result is returned unchanged.
		return gInterFaceControlBusiness.doValidationsBeforeExit(this);
	}
	@Override
	public void setMyName() throws Exception {
		myName = "INTERFACE" ; 
	}
	
	@Override
	public void setInitialFocusComponent() throws Exception {
		gWhMarketCombo.requestFocus();
	}
	
	public void  registerActionListener() {
		// One listener instance serves every button and radio button on this screen.
		WHInterFaceControlActionListener lWhIntefaceActionListener=new WHInterFaceControlActionListener(this);
		// gLocationPkgBusiness is created here, not at its field, so it stays null until makeGUI
		// has run; whenLoad relies on this having happened.
		gLocationPkgBusiness  = new WHCommonLocationPkgBusiness();
		// Enter is bound only while the button has focus, so pressing Enter on Save, Exit or
		// Cancel reaches the same listener under the "doEnterKS" command instead of needing a
		// click.
		gWhSaveButton.registerKeyboardAction(lWhIntefaceActionListener,"doEnterKS",doEnterKS,JComponent.WHEN_FOCUSED);
		gWhExitButton.registerKeyboardAction(lWhIntefaceActionListener,"doEnterKS",doEnterKS,JComponent.WHEN_FOCUSED);
		gWhCancelButton.registerKeyboardAction(lWhIntefaceActionListener,"doEnterKS",doEnterKS,JComponent.WHEN_FOCUSED);
		gWhExitButton.addActionListener(lWhIntefaceActionListener);
		gWhBrowseButton.addActionListener(lWhIntefaceActionListener);
		gWhSaveButton.addActionListener(lWhIntefaceActionListener);
		gWhCancelButton.addActionListener(lWhIntefaceActionListener);
		gWhAllowPartTimeYesRadioButton.addActionListener(lWhIntefaceActionListener);
		gWhAllowPartTimeNoRadioButton.addActionListener(lWhIntefaceActionListener);
		gWhRunInstandAloneModeYesRadioButton.addActionListener(lWhIntefaceActionListener);
		gWhRunInstandAloneModeNoRadioButton.addActionListener(lWhIntefaceActionListener);
		gWhCalculateShopFeeNoRaioButton.addActionListener(lWhIntefaceActionListener);
		gWhCalculateShopFeeYesRaioButton.addActionListener(lWhIntefaceActionListener);
	}



	
	/**
	 * Fills every field from the stored settings, then refreshes the logo preview from the path
	 * just loaded.
	 */
	public void setComboData() throws Exception
	{
				
		gInterFaceControlBusiness.fetchValuesFromDB(this);	
		// The logo label is rebuilt from whatever path text the fetch left behind; ImageIcon does
		// not throw on a missing file, so a bad or empty path just shows no image.
		gWhCatalogLogoIconlbl.setIcon(new ImageIcon(gWhPathLogoTxt.getText()));
		
	}
	
	/**
	 * Reads the table chosen in the back-end menu; with no selection it returns the last name
	 * remembered, which is null before any table has been picked.
	 */
	public String getCurrentDisplayName() {
		if(((WHBackEndMenuGUI)WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName.getSelectedItem()!=null){
			gTableDisplayName =(String)((WHBackEndMenuGUI)WHBackEndGlobal.getParentPane().getWhMenuPane()).lTableName.getSelectedItem() ;
		}
		return gTableDisplayName;
	}
	
	public void setAllowPartTypeLookup(Object value)
	{
		// Only "Y" or "y" selects Yes; any other value, including null, selects No, so the group
		// never ends up with nothing chosen.
		if("Y".equals(value)||"y".equals(value))
		{
			gWhAllowPartTimeYesRadioButton.setSelected(true);
		}else
		{
			gWhAllowPartTimeNoRadioButton.setSelected(true);

		}
	}
	
	public String getAllowPartTypeLookup()
	{
		// Always returns "Y" or "N", and "N" whenever Yes is not selected.
		String value=(gWhAllowPartTimeYesRadioButton.isSelected())?"Y":"N";
		return value;
	}
	
	public HashMap getDefaultInterfaceControlValue() {
		return defaultInterfaceControlValue;
	}
	
	/**
	 * A null map is ignored and the current one is kept. A non-null map replaces the current one
	 * entirely, so the 1024 x 768 seeds are lost unless the new map has the same keys.
	 */
	public void setDefaultInterfaceControlValue(HashMap pDefaultInterfaceControlValue) {
		if (pDefaultInterfaceControlValue != null) {
			this.defaultInterfaceControlValue = pDefaultInterfaceControlValue;
		}
	}
	
	
	public void addLabel(String pCaption,int pXPos , int pYPos,int pWidth,int pHight){
		addLabel(pCaption,pXPos , pYPos,pWidth,pHight,interfaceControlComponentsPanel,false);
	}
	
	public void addLabel(String pCaption,int pXPos , int pYPos,int pWidth,int pHight,JComponent parentComponent,boolean setcaptionAsToolTip){
		// The label field is reused for every caption, so it refers only to the one added most
		// recently.
		label = new JLabel(pCaption);
		label.setBounds(pXPos , pYPos, pWidth, pHight);
		if(setcaptionAsToolTip)
		{
			label.setToolTipText(pCaption);
		}
		parentComponent.add(label);
	}
	public void addSeperator(int pXPos , int pYPos,int pWidth,int pHight){
		addSeperator(pXPos , pYPos, pWidth, pHight,interfaceControlComponentsPanel);
	}

	/**
	 * An empty label takes up a 5 px slot at x=245, between the caption column and the field
	 * column that starts at x=250.
	 */
	public  void addSeperator(int pXPos, int pYPos, int pWidth, int pHight, JComponent compface)
	{
		label = new JLabel("");
		label.setBounds(pXPos , pYPos, pWidth, pHight);
		compface.add(label);
	}
	
	public void addComponent(JComponent pCom,int pXpos , int pYpos,int pWidth,int pHeight){
		addComponent(pCom, pXpos,pYpos, pWidth, pHeight,interfaceControlComponentsPanel);
	}
	
	
	public void addComponent(JComponent pCom,int pXpos , int pYpos,int pWidth,int pHeight,JComponent parentComponent){
		pCom.setBounds(pXpos , pYpos, pWidth, pHeight);
		// Checkboxes and radio buttons take the panel's background so they blend with it; other
		// components keep their own.
		if (pCom instanceof WHBaseCheckBox || pCom instanceof JRadioButton ) {
			pCom.setBackground(parentComponent.getBackground());
		}
		parentComponent.add(pCom);// component adding to panel
	}

	public JPanel getInterfaceControlComponentsPanel() {
		return interfaceControlComponentsPanel;
	}


	public JPanel getInterfaceControlLicenseModulePanel() {
		return interfaceControlLicenseModulePanel;
	}
}
