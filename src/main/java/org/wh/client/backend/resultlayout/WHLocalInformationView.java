/*
 * Builds and exposes a Swing settings panel headed "Local Prices View". It is a fixed-coordinate
 * grid in which each result row has a pixel width, a title and two ordering numbers. Below the
 * grid are options for footnote truncation, invalid part messages, placement of business system
 * descriptions, split window display and sell line error sizing. whenLoad drives it: makeGUI
 * creates, places and adds every component and then wires one shared
 * WHLocalInformationActionListener to most radios and the sort combo, the business object is
 * stored and asked for local information, and the field rows get captions from integration DTOs.
 * Other classes then read and write the controls and the g-prefixed strings through getters and
 * setters, so makeGUI must have run first.
 */
package org.wh.client.backend.resultlayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.wh.client.components.WHBaseCheckBox;
import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.common.dto.WHPartInformationDTO;

/**
 * Uses a null layout, so every child is placed by setBounds with hand-computed coordinates. The
 * grid columns start at x 70, 224, 336, 462, 567 and 672, and each left edge is the previous one
 * plus that column's width: 70 + 154 = 224, 224 + 112 = 336, 336 + 126 = 462, 462 + 105 = 567, 567
 * + 105 = 672. Grid rows are 21 pixels tall. Moving or resizing one cell means shifting every
 * later cell in that row or column by hand.
 */
public class WHLocalInformationView extends JPanel{
    
	/**
	 * Column headers and row captions of the grid. All of them are created inside makeGUI, so
	 * every label field stays null until it has run.
	 */
	private JLabel localPriceLabel = null;
	private JLabel columnWidthLabel = null;
	private JLabel titleLabel = null;
	private JRadioButton disableSplitWindowRadio;
	private JRadioButton  enableSplitWindowRadio;
	private JLabel splitWindowLabel;
	/**
	 * jLabel1, pixelsLabel and the two sellLineError pixel labels each read "pixels". Each sits at
	 * x 476 beside one of the four size fields at x 350, one per row from y 497 to 581.
	 */
	private JLabel jLabel1;
	private JLabel pixelsLabel ;
	private JLabel sellLineErrorWidthPixelsLabel;
	private JLabel sellLineErrorHeightPixelsLabel;
	private JLabel fieldFiveLabel = null;
	private JLabel messageLabel = null;
	private JLabel allowedCharacters = null;
	private JLabel orderOfDPLLabel = null;
	private JLabel orderOfHPLLabel = null;
	private JLabel whInfoLabel = null;
	private JLabel prdCodeLabel=null;
	private JLabel prdInfoLabel = null;
	private JLabel questionSymbolLabel = null;
	private JLabel perVehicleQtyLabel = null;
	private JLabel yrRangeLabel=null;
	private JLabel integratedInfoLabel = null;
	private JLabel localBranchOnHandLabel = null;
	private JLabel allBranchOnHandLabel = null;
	private JLabel sellPriceLabel = null;
	private JLabel coreValueLabel = null;
	private JLabel fieldOneLabel = null;
	private JLabel fieldTwoLabel = null;
	private JLabel fieldThreeLabel = null;
	/**
	 * The two halves of one warning sentence, placed on rows 21 pixels apart because a JLabel with
	 * plain text does not wrap.
	 */
	private JLabel warningMsg2;
	private JLabel warningMsg1;
	/**
	 * Size fields of the options block, each limited to 3 characters by makeGUI. partColWidthText
	 * shares row y 497 with the label reading "Part No. width", and labourColWidthText shares row
	 * y 525 with the label reading "Labor operation width".
	 */
	private WHWholeNumberTextField partColWidthText;
	private WHWholeNumberTextField labourColWidthText;
	private WHWholeNumberTextField errorMessageWidthText;
	private WHWholeNumberTextField errorMessageHeightText;
	/**
	 * Checkbox of the "Display Error Codes" row, built with an empty caption and the strings "Y"
	 * and "N". No listener is attached to it in this class.
	 */
	private WHBaseCheckBox sellLineErrorNumberChk;
	private JLabel partColWidthLabel;
	private JLabel labourColWidthLabel;
	private JLabel errorMessageWidthLabel;
	private JLabel errorMessageHeightLabel;
	private JLabel sellLineErrorNumberLabel;
	private JLabel fieldFourLabel = null;
	private JLabel optionsLabel = null;
	private JLabel setDefaultSortOrderLabel = null;
	private JLabel truncFootNotesAfterLabel = null;
	private JLabel truncFootNoteIndicatorLabel = null;
	private JLabel truncFootNoteMsgIndicatorLabel = null;
	private JLabel  displayBusSystemCommentLabel = null;
	private JLabel capturePartsBus = null;
	private JLabel partDescSettingsLabel = null;
	private JLabel separateBusinessSystemandCatalogLabel = null;
	private JLabel truncFootNotesAfterOneLabel = null;
	private JLabel actualQtyOnHandLabel = null;
	private JLabel invalidPartMsgLabel = null;
    /**
     * The two 2-character separator fields that go with the "2 characters" radio buttons. One
     * serves comments versus part description, the other business system versus catalog
     * description.
     */
    private WHMaxCharTextField separateBusSystemCommentAndPartDescText = null;
    private WHMaxCharTextField separateBusSystemAndCatalogPartDescText = null;
    /**
     * Column width fields, one per grid row plus the invalid part message, each limited to 3
     * characters. invalidPartMsgColWidthText is used differently: the focus listener on
     * invalidPartMsgText reads it as a character count, not as pixels.
     */
    private WHWholeNumberTextField prdCodeColWidthText = null;
    private WHWholeNumberTextField prdColWidthText = null;
    private WHWholeNumberTextField questionSymbolColWidthText = null;
    private WHWholeNumberTextField perVehicleColWidthText = null;
    private WHWholeNumberTextField YearRangeColWidthText = null;
    private WHWholeNumberTextField localBranchOnHandColWidthText = null;
    private WHWholeNumberTextField allBranchOnHandColWidthText = null;
    private WHWholeNumberTextField sellPriceColWidthText = null;
    private WHWholeNumberTextField coreValueColWidthText = null;
    private WHWholeNumberTextField labelOfFieldOneColWidthText = null;
    private WHWholeNumberTextField labelOfFieldTwoColWidthText = null;
    private WHWholeNumberTextField labelOfFieldThreeColWidthText = null;
    private WHWholeNumberTextField labelOfFieldFourColWidthText = null;
    private WHWholeNumberTextField invalidPartMsgColWidthText = null;
    /**
     * Fields of the grid's Title column, each limited to 20 characters by makeGUI.
     */
    private WHMaxCharTextField prdCodeTitleText=null;
    private WHMaxCharTextField prdTitleText = null;
    private WHMaxCharTextField questionSymbolTitleText = null;
    private WHMaxCharTextField perVehicleTitleText = null;
    private WHMaxCharTextField yearRangeTitleText = null;
    private WHMaxCharTextField localBranchOnHandTitleText =null;
    private WHMaxCharTextField allBranchOnHandTitleText = null;
    private WHMaxCharTextField sellPriceTitleText = null;
    private WHMaxCharTextField coreValueTitleText = null;
    private WHMaxCharTextField labelOfFieldOneTitleText = null;
    private WHMaxCharTextField labelOfFieldTwoTitleText = null;
    private WHMaxCharTextField labelOfFieldThreeTitleText = null;
    private WHMaxCharTextField labelOfFieldFourTitleText = null;
    /**
     * Position fields of the "Order of Default Part Line" column, each limited to 2 characters.
     * The field five field of this column is declared further down and created separately.
     */
    private WHWholeNumberTextField prdCodeOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField prdOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField questionSymbolOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField perVehicleOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField yearRangeOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField localBranchOnHandOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField allBranchOnHandOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField sellPriceOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField coreValueOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField labelOfFieldOneOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField labelOfFieldTwoOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField labelOfFieldThreeOrderOfDefaultPartLineText = null;
    private WHWholeNumberTextField labelOfFieldFourOrderOfDefaultPartLineText = null;
    /**
     * Position fields of the "Order of Hidden View Part Line" column, with the same 2-character
     * limit. The question symbol field's name lacks the word View, and its getter keeps that
     * spelling.
     */
    private WHWholeNumberTextField prdCodeOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField prdOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField questionSymbolOrderOfHiddenPartLineText = null;
    private WHWholeNumberTextField perVehicleOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField yearRangeOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField localBranchOnHandOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField allBranchOnHandOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField sellPriceOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField coreValueOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField labelOfFieldOneOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField labelOfFieldTwoOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField labelOfFieldThreeOrderOfHiddenViewPartLineText = null;
    private WHWholeNumberTextField labelOfFieldFourOrderOfHiddenViewPartLineText = null;
    /**
     * Free-text indicators for truncated invalid part messages and truncated footnotes, each
     * capped at 200 characters in makeGUI.
     */
    private WHMaxCharTextField truncatedInvalidPartMsgIndicatorText = null;
    private WHMaxCharTextField truncatedFootNoteIndicatorText = null;
    /**
     * Count field captioned "Truncate footnote after" with "Lines" beside it. It is the only
     * whole-number field built with a constructor argument.
     */
    private WHWholeNumberTextField truncatedFootNoteText = null;
    /**
     * Text of the invalid part message. Its character limit starts at 200 and is reset from
     * invalidPartMsgColWidthText each time this field gains focus.
     */
    private WHMaxCharTextField invalidPartMsgText = null;
    /**
     * Field five row controls have no initializer. They are created near the end of makeGUI, after
     * the bulk add calls, with the same limits and column x positions as the other integrated
     * rows.
     */
    private WHWholeNumberTextField labelOfFieldFiveOrderOfHiddenViewPartLineText;
	private WHWholeNumberTextField labelOfFieldFiveOrderOfDefaultPartLineText;
	private WHMaxCharTextField labelOfFieldFiveTitleText;
	private WHWholeNumberTextField labelOfFieldFiveColWidthText;
    
    /**
     * Radio buttons that makeGUI puts into ButtonGroups held in local variables there, except for
     * localBranchOnHandBg. A group keeps at most one radio selected, and makeGUI selects none of
     * them.
     */
    private JRadioButton afterPartDescRadio = null;
    private JRadioButton beforePartDescRadio = null;
    private JRadioButton separateBusSystemCommentAndPartDescRadio = null;
    private JRadioButton newLineRadio = null;
	private JRadioButton DOTWHCPartDescRadio = null;
	private JRadioButton DTBSPDescPRIORDesc2CatPDescRadio = null;
	private JRadioButton DTBSPDescAFTERDesc2CatPDescRadio = null;
	private JRadioButton DTBSPDescINSTEADDesc2CatPDescRadio = null;
	private JRadioButton separateBusSystemAndCatalogPartDescAllow2CharRadio = null;
	private JRadioButton separateBusSystemCatalogPartDescNewLineRadio = null;
	/**
	 * Yes/No choices of the Actual Qty On hand column for the local branch and all branch rows.
	 * The two rows sit in separate groups, so each row holds its own answer.
	 */
	private JRadioButton localBranchOnHandYRadio = null;
	private JRadioButton allBranchOnHandYRadio = null;
	private JRadioButton allBranchOnHandNRadio = null;
	private JRadioButton localBranchOnHandNRadio = null;
    /**
     * Sort order choice, filled from DEFAULTORDERTYPE in array order.
     */
    private JComboBox setDefaultOrderCombo = null;
    /**
     * The only ButtonGroup kept as a field, so callers can use ButtonGroup methods such as
     * getSelection or clearSelection on the local branch pair.
     */
    private ButtonGroup localBranchOnHandBg = null;
	/**
	 * String state that this view only stores and hands back through getters and setters. The two
	 * branch values start as empty strings and the rest as null, so a caller that uses one of them
	 * before any setter runs sees "" for the branch pair but null for the others.
	 */
	private String gLocalBrachOnHand="";
	private String gAllBrachOnHand="";
	private String gPartDesc=null;
	private String gPartDESCSettings = null;
	private String gPosAndPartDescSeparator = null;
	private String gBuPosCommentsAndPartDescSeparator = null;
	private String gSelectedDefaultOrder = null;
	private String gSelectedPrdCodePfxInPrtNo = null;
	/**
	 * Created by registerActionListeners with this view as its argument. The one instance is
	 * shared by every listened radio button and the combo, so all their action events reach the
	 * same object.
	 */
	private WHLocalInformationActionListener lActionListener = null;
	/**
	 * Items of setDefaultOrderCombo. Each is a one-letter code, then " = ", then a caption, and
	 * the combo shows them in this order.
	 */
	private final String[] DEFAULTORDERTYPE = { "L = Product Line","T = Part Types" };
	/**
	 * Two Yes/No items in the same code-equals-caption form, reachable only through
	 * getPRDCODEPRFXINPARTNO in this class.
	 */
	private final String[] PRDCODEPRFXINPARTNO= { "Y = YES","N = NO" };
	/**
	 * One border instance shared by every bordered label and radio button in the grid.
	 */
	private Border border = BorderFactory.createEtchedBorder(1);
	/**
	 * Set by whenLoad and returned by getWHLocalInformationScreenBusiness. It is null until
	 * whenLoad runs.
	 */
	private WHLocalInformationScreenBusiness informationBusiness;
	/**
	 * Package-private string handled only by setSplitWindow and getSplitWindow here. Nothing in
	 * this class ties it to the split window radio buttons.
	 */
	String splitWindow;
	/**
	 * Creates an empty panel with no children yet. Every component getter returns null until
	 * makeGUI runs, which whenLoad does first.
	 */
	public WHLocalInformationView()
	{
		super();
	}
	/**
	 * Creates, configures, places and adds every child, fills the sort combo, and finally
	 * registers listeners. Most components are created in batches, then positioned, then added in
	 * one long run. The field five row, the options size rows, the split window row and the
	 * warnings are created, added and placed one at a time at the end. Each call builds a fresh
	 * set of components and adds it without removing earlier children, and the declared Exception
	 * passes through whenLoad.
	 */
	public void makeGUI() throws Exception {

		// main layout
		setLayout(null);
		// setSize gives the initial bounds, while the preferred size of 833 by 1050 is what a
		// parent layout or scroll pane asks for. The 1050 height covers the lowest row: the split
		// window radios end at y 1009 + 21 = 1030.
		setSize(938, 1050);
		setPreferredSize(new Dimension(833, 1050));

		// ALL Labels
		localPriceLabel = new JLabel();
		// Every label is created up front and only positioned and added further down, so no setter
		// call below meets a null field.
		columnWidthLabel=new JLabel();
		titleLabel=new JLabel();
		orderOfDPLLabel=new JLabel();
		orderOfHPLLabel=new JLabel();
		whInfoLabel=new JLabel();
		prdCodeLabel=new JLabel();
		prdInfoLabel=new JLabel();
		questionSymbolLabel=new JLabel();
		perVehicleQtyLabel=new JLabel();
		yrRangeLabel=new JLabel();
		integratedInfoLabel=new JLabel();
		localBranchOnHandLabel=new JLabel();
		allBranchOnHandLabel=new JLabel();
		sellPriceLabel=new JLabel();
		coreValueLabel=new JLabel();
		fieldOneLabel=new JLabel();
		fieldTwoLabel=new JLabel();
		fieldThreeLabel=new JLabel();
		fieldFourLabel=new JLabel();
		optionsLabel=new JLabel();
		setDefaultSortOrderLabel=new JLabel();
		truncFootNotesAfterLabel=new JLabel();
		truncFootNoteIndicatorLabel=new JLabel();
		truncFootNoteMsgIndicatorLabel=new JLabel();
		displayBusSystemCommentLabel=new JLabel();
		capturePartsBus=new JLabel();
		partDescSettingsLabel=new JLabel();
		separateBusinessSystemandCatalogLabel=new JLabel();
		truncFootNotesAfterOneLabel=new JLabel();
		actualQtyOnHandLabel=new JLabel();
		invalidPartMsgLabel=new JLabel();
		separateBusSystemCommentAndPartDescText = new WHMaxCharTextField();
		separateBusSystemAndCatalogPartDescText= new WHMaxCharTextField();
		truncatedFootNoteText = new WHWholeNumberTextField(200);
        prdCodeColWidthText = new WHWholeNumberTextField();
        prdColWidthText = new WHWholeNumberTextField();
        questionSymbolColWidthText = new WHWholeNumberTextField();
        perVehicleColWidthText = new WHWholeNumberTextField();
        YearRangeColWidthText = new WHWholeNumberTextField();
        localBranchOnHandColWidthText = new WHWholeNumberTextField();
        allBranchOnHandColWidthText = new WHWholeNumberTextField();
        sellPriceColWidthText = new WHWholeNumberTextField();
        coreValueColWidthText = new WHWholeNumberTextField();
        labelOfFieldOneColWidthText = new WHWholeNumberTextField();
        labelOfFieldTwoColWidthText = new WHWholeNumberTextField();
        labelOfFieldThreeColWidthText = new WHWholeNumberTextField();
        labelOfFieldFourColWidthText = new WHWholeNumberTextField();
        invalidPartMsgColWidthText = new WHWholeNumberTextField();
        prdCodeTitleText = new WHMaxCharTextField();
        prdTitleText = new WHMaxCharTextField();
        questionSymbolTitleText = new WHMaxCharTextField();
        perVehicleTitleText = new WHMaxCharTextField();
        yearRangeTitleText = new WHMaxCharTextField();
        localBranchOnHandTitleText = new WHMaxCharTextField();
        allBranchOnHandTitleText = new WHMaxCharTextField();
        sellPriceTitleText = new WHMaxCharTextField();
        coreValueTitleText = new WHMaxCharTextField();
        labelOfFieldOneTitleText = new WHMaxCharTextField();
        labelOfFieldTwoTitleText = new WHMaxCharTextField();
        labelOfFieldThreeTitleText = new WHMaxCharTextField();
        labelOfFieldFourTitleText = new WHMaxCharTextField();
        prdCodeOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        prdOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        questionSymbolOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        perVehicleOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        yearRangeOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        localBranchOnHandOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        allBranchOnHandOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        sellPriceOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        coreValueOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        labelOfFieldOneOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        labelOfFieldTwoOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        labelOfFieldThreeOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        labelOfFieldFourOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        prdCodeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        prdOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        questionSymbolOrderOfHiddenPartLineText = new WHWholeNumberTextField();
        perVehicleOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        yearRangeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        localBranchOnHandOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        allBranchOnHandOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        sellPriceOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        coreValueOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        labelOfFieldOneOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        labelOfFieldTwoOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        labelOfFieldThreeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        labelOfFieldFourOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        truncatedInvalidPartMsgIndicatorText = new WHMaxCharTextField();
        // Both indicator fields accept up to 200 characters, the same cap the invalid part message
        // starts with.
        truncatedInvalidPartMsgIndicatorText.setMaxChar(200);
        truncatedFootNoteIndicatorText = new WHMaxCharTextField();
        truncatedFootNoteIndicatorText.setMaxChar(200);
        invalidPartMsgText= new WHMaxCharTextField();
		// Each radio takes the panel's current background so it blends with the panel rather than
		// with the white grid. The four Actual Qty radios are later switched to white to match
		// their opaque white row captions.
		afterPartDescRadio = new JRadioButton();
		afterPartDescRadio.setBackground(this.getBackground());
		beforePartDescRadio = new JRadioButton();
		beforePartDescRadio.setBackground(this.getBackground());
		separateBusSystemCommentAndPartDescRadio= new JRadioButton();
		separateBusSystemCommentAndPartDescRadio.setBackground(this.getBackground());
		newLineRadio= new JRadioButton();
		newLineRadio.setBackground(this.getBackground());
		DOTWHCPartDescRadio = new JRadioButton();
		DOTWHCPartDescRadio.setBackground(this.getBackground());
		DTBSPDescPRIORDesc2CatPDescRadio = new JRadioButton();
		DTBSPDescPRIORDesc2CatPDescRadio.setBackground(this.getBackground());
		DTBSPDescAFTERDesc2CatPDescRadio = new JRadioButton();
		DTBSPDescAFTERDesc2CatPDescRadio.setBackground(this.getBackground());
		DTBSPDescINSTEADDesc2CatPDescRadio = new JRadioButton();
		DTBSPDescINSTEADDesc2CatPDescRadio.setBackground(this.getBackground());
		separateBusSystemAndCatalogPartDescAllow2CharRadio= new JRadioButton();
		separateBusSystemAndCatalogPartDescAllow2CharRadio.setBackground(this.getBackground());
		separateBusSystemCatalogPartDescNewLineRadio= new JRadioButton();
		separateBusSystemCatalogPartDescNewLineRadio.setBackground(this.getBackground());
		localBranchOnHandYRadio = new JRadioButton();
		localBranchOnHandYRadio.setBackground(this.getBackground());
		allBranchOnHandYRadio = new JRadioButton();
		allBranchOnHandYRadio.setBackground(this.getBackground());
		allBranchOnHandNRadio = new JRadioButton();
		allBranchOnHandNRadio.setBackground(this.getBackground());
		localBranchOnHandNRadio = new JRadioButton();
		localBranchOnHandNRadio.setBackground(this.getBackground());
		// The combo starts empty. Its items are added near the end of makeGUI, before any listener
		// is attached.
		setDefaultOrderCombo = new JComboBox();
		localBranchOnHandBg = new  ButtonGroup();
		// Every title field gets a 20-character limit. Field five's title gets the same limit
		// where it is created.
		prdCodeTitleText.setMaxChar(20);
		prdTitleText.setMaxChar(20);
		questionSymbolTitleText.setMaxChar(20);
		perVehicleTitleText.setMaxChar(20);
		yearRangeTitleText.setMaxChar(20);
		localBranchOnHandTitleText.setMaxChar(20);
		allBranchOnHandTitleText.setMaxChar(20);
		sellPriceTitleText.setMaxChar(20);
		coreValueTitleText.setMaxChar(20);
		labelOfFieldOneTitleText.setMaxChar(20);
		labelOfFieldTwoTitleText.setMaxChar(20);
		labelOfFieldThreeTitleText.setMaxChar(20);
		labelOfFieldFourTitleText.setMaxChar(20);
		invalidPartMsgText.setMaxChar(200);
		prdCodeColWidthText.setMaxChar(3);
		prdColWidthText.setMaxChar(3);
		// local price label
		localPriceLabel.setText("<html><h4><b>Local Prices View </b></html>");
		// Header cells all sit at y 5 with height 44, so the first grid band begins at y 49. Their
		// x positions and widths define the grid columns below them.
		localPriceLabel.setBounds(70, 5, 154, 44);
		localPriceLabel.setBorder(border);
		localPriceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		localPriceLabel.setHorizontalAlignment(SwingConstants.CENTER);
		Font font=localPriceLabel.getFont();
		font.deriveFont(Font.BOLD);
		localPriceLabel.setFont(font);
		
		
		//column width label
		columnWidthLabel.setText("<html><h4>Column Width<br>(in pixels)</b></html>");
		// The Column Width header spans x 224 to 336, the same span as every width field under it.
		columnWidthLabel.setBounds(224, 5, 112, 44);
		columnWidthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		columnWidthLabel.setBorder(border);
		columnWidthLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		
		//Title label
		titleLabel.setText("<html><h4><b>Title</b></html>");
		// The Title header spans x 336 to 462, the 126-pixel width of each title field.
		titleLabel.setBounds(336, 5, 126, 44);
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setBorder(border);
		titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		
		
		
		//Order Of Default Part Line Label
		orderOfDPLLabel.setText("<html><h4><b>Order of Default<br> Part Line</b></html>");
		// The default order header spans x 462 to 567, and the hidden view header follows at 567
		// to 672.
		orderOfDPLLabel.setBounds(462, 5, 105, 44);
		orderOfDPLLabel.setHorizontalAlignment(SwingConstants.CENTER);
		orderOfDPLLabel.setBorder(border);
		orderOfDPLLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		
		//order Of Hidden View Label
		orderOfHPLLabel.setText("<html><h4><b>Order of Hidden<br>View  Part Line</b></html>");
		orderOfHPLLabel.setBounds(567, 5, 105, 44);
		orderOfHPLLabel.setHorizontalAlignment(SwingConstants.CENTER);
		orderOfHPLLabel.setBorder(border);
		orderOfHPLLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		
		
		//wi info label
		whInfoLabel.setText("<html><h4><b>WHI Information</b></html>");// shown as white back-ground
		// Section band spanning all five columns. Its width is 602 = 672 - 70, from the row
		// captions' left edge to the hidden view column's right edge.
		whInfoLabel.setBounds(70, 49, 602, 21);
		whInfoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		whInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		whInfoLabel.setBackground(Color.white);
		// A JLabel is not opaque by default, so without this call its white background would never
		// be painted. Every white row caption repeats this pair of calls.
		whInfoLabel.setOpaque(true);
		whInfoLabel.setBorder(border);
		
		
		//prod info
		prdInfoLabel.setText("Product Information");
		// First product row. The product rows follow every 21 pixels, at y 70, 91, 112, 133 and
		// 154, so each top is the previous top plus the row height.
		prdInfoLabel.setBounds(70, 70, 154, 21);
		prdInfoLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		prdInfoLabel.setHorizontalAlignment(SwingConstants.LEFT);
		prdInfoLabel.setBackground(Color.white);
		prdInfoLabel.setOpaque(true);
		prdInfoLabel.setBorder(border);
		//questionSymbol label
		questionSymbolLabel.setText("Question Symbol");
		questionSymbolLabel.setBounds(70, 91, 154, 21);
		questionSymbolLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		questionSymbolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		questionSymbolLabel.setBackground(Color.white);
		questionSymbolLabel.setOpaque(true);
		questionSymbolLabel.setBorder(border);
		
		//perVehicleQty Label
		perVehicleQtyLabel.setText("Per Vehicle Qty");
		perVehicleQtyLabel.setBounds(70, 112, 154, 21);
		perVehicleQtyLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		perVehicleQtyLabel.setHorizontalAlignment(SwingConstants.LEFT);
		perVehicleQtyLabel.setBackground(Color.white);
		perVehicleQtyLabel.setOpaque(true);
		perVehicleQtyLabel.setBorder(border);
		//yearRangeLabel
		yrRangeLabel.setText("Year Range");
		yrRangeLabel.setBounds(70, 133, 154, 21);
		yrRangeLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		yrRangeLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    yrRangeLabel.setOpaque(true);
		yrRangeLabel.setBorder(border);
		yrRangeLabel.setBackground(Color.white);
		//Product Code Label
		prdCodeLabel.setText("Product Code");
		// Product code is the last product row, at y 154. It ends at 175, where the Integrated
		// Information band starts.
		prdCodeLabel.setBounds(70, 154, 154, 21);
		prdCodeLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		prdCodeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		prdCodeLabel.setOpaque(true);
		prdCodeLabel.setBorder(border);
		prdCodeLabel.setBackground(Color.white);
		
		
		//integratedInfoLabel
		integratedInfoLabel.setText("<html><h4><b>Integrated Information</b></html>");// shown as white back-ground
		// Second section band, with the same x and width as the first, placed right below the
		// product code row.
		integratedInfoLabel.setBounds(70, 175, 602, 21);
		integratedInfoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		integratedInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);	
		integratedInfoLabel.setBackground(Color.white);
		integratedInfoLabel.setBorder(border);
		integratedInfoLabel.setOpaque(true);
		//Local Branch On Hand Label
		localBranchOnHandLabel.setText("Local Branch On Hand");
		// Integrated rows run from y 196 in 21-pixel steps down to field four at 343. Field five,
		// at 364, is added later in makeGUI.
		localBranchOnHandLabel.setBounds(70, 196, 154, 21);
		localBranchOnHandLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		localBranchOnHandLabel.setHorizontalAlignment(SwingConstants.LEFT);
		localBranchOnHandLabel.setOpaque(true);
		localBranchOnHandLabel.setBorder(border);
		localBranchOnHandLabel.setBackground(Color.white);
		
		//AllBranchOnHand Label
		allBranchOnHandLabel.setText("All Branch On Hand");
		allBranchOnHandLabel.setBounds(70, 217, 154, 21);
		allBranchOnHandLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		allBranchOnHandLabel.setHorizontalAlignment(SwingConstants.LEFT);
		allBranchOnHandLabel.setOpaque(true);
		allBranchOnHandLabel.setBorder(border);
		allBranchOnHandLabel.setBackground(Color.white);
		//sellPriceLabel
		sellPriceLabel.setText("Sell Price");
		sellPriceLabel.setBounds(70, 238, 154, 21);
		sellPriceLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		sellPriceLabel.setHorizontalAlignment(SwingConstants.LEFT);
		sellPriceLabel.setOpaque(true);
		sellPriceLabel.setBorder(border);
		sellPriceLabel.setBackground(Color.white);
		//coreValueLabel 
		coreValueLabel.setText("Core Value");
		coreValueLabel.setBounds(70, 259, 154, 21);
		coreValueLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		coreValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
		coreValueLabel.setOpaque(true);
		coreValueLabel.setBorder(border);
		coreValueLabel.setBackground(Color.white);
		//fieldOneLabel 
		fieldOneLabel.setText("<Label of field1>");
		// Placeholder captions. setLabelTextFromIntegrationMsg replaces them when a matching DTO
		// carries a nonblank integration field name; otherwise the text in angle brackets stays
		// visible.
		fieldOneLabel.setBounds(70, 280, 154, 21);
		fieldOneLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		fieldOneLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fieldOneLabel.setOpaque(true);
		fieldOneLabel.setBorder(border);
		fieldOneLabel.setBackground(Color.white);
		//fieldTwoLabel 
		fieldTwoLabel.setText("<Label of field2>");
		fieldTwoLabel.setBounds(70, 301, 154, 21);
		fieldTwoLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		fieldTwoLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fieldTwoLabel.setOpaque(true);
		fieldTwoLabel.setBorder(border);
		fieldTwoLabel.setBackground(Color.white);
		//fieldThreeLabel 
		fieldThreeLabel.setText("<Label of field3>");
		fieldThreeLabel.setBounds(70, 322, 154, 21);
		fieldThreeLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		fieldThreeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fieldThreeLabel.setOpaque(true);
		fieldThreeLabel.setBorder(border);
		fieldThreeLabel.setBackground(Color.white);
		//fieldFourLabel 
		fieldFourLabel.setText("<Label of field4>");
		fieldFourLabel.setBounds(70, 343, 154, 21);
		fieldFourLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		fieldFourLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fieldFourLabel.setOpaque(true);
		fieldFourLabel.setBorder(border);
		fieldFourLabel.setBackground(Color.white);
		
		//optionsLabel
		optionsLabel.setText("<html><h4><b>Options");
		// The Options heading sits at y 469, right where the invalid part message field ends (448
		// + 21).
		optionsLabel.setBounds(70, 469, 133, 21);
		optionsLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		optionsLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		//setDefaultSortOrderLabel
		setDefaultSortOrderLabel.setText("Set Default Sort Order");
		// Option rows from here use a 28-pixel step, leaving 7 pixels between 21-pixel rows: 637,
		// 665, 693, 721, 749, 777. The size rows above use the same step, from 497 to 609, and 609
		// + 28 = 637.
		setDefaultSortOrderLabel.setBounds(70, 637, 266, 21);
		setDefaultSortOrderLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		setDefaultSortOrderLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		//truncFootNotesAfterLabel
		truncFootNotesAfterLabel.setText("Truncate footnote after");
		truncFootNotesAfterLabel.setBounds(70, 665, 266, 21);
		truncFootNotesAfterLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		truncFootNotesAfterLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		//truncFootNoteIndicatorLabel
		truncFootNoteIndicatorLabel.setText("Truncated footnote indicator");
		truncFootNoteIndicatorLabel.setBounds(70, 693, 266, 21);
		truncFootNoteIndicatorLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		truncFootNoteIndicatorLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		//truncFootNoteMsgIndicatorLabel
		truncFootNoteMsgIndicatorLabel.setText("Truncated invalid part message indicator");
		truncFootNoteMsgIndicatorLabel.setBounds(70, 721, 273, 21);
		truncFootNoteMsgIndicatorLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		truncFootNoteMsgIndicatorLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		//displayBusSystemCommentLabel
		displayBusSystemCommentLabel.setText("Display Business System Comments");
		displayBusSystemCommentLabel.setBounds(70, 749, 273, 21);
		displayBusSystemCommentLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		displayBusSystemCommentLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		
		//capturePartsBus
		capturePartsBus.setText("Separate Business System comments and Part Description using");
		// This long caption is 427 wide and so ends at x 497, where the "2 characters" and "A new
		// line" radios of this option begin.
		capturePartsBus.setBounds(70, 777, 427, 21);
		capturePartsBus.setHorizontalTextPosition(SwingConstants.LEFT);		
		capturePartsBus.setHorizontalAlignment(SwingConstants.LEFT);
		afterPartDescRadio.setText("After the Part Description");
		// The placement radios share row y 749 with the Display Business System Comments caption.
		// That caption's 273-pixel width ends at 343, the after radio's x.
		afterPartDescRadio.setBounds(343, 749, 182, 14);
		
		beforePartDescRadio.setText("Before the Part Description");
		beforePartDescRadio.setBounds(546, 749, 189, 14);
		
		// A local group makes after and before mutually exclusive. The group object is not kept,
		// so only the radios themselves can be queried later.
		ButtonGroup BGAfterOrBeforePartDesc = new ButtonGroup();
		BGAfterOrBeforePartDesc.add(afterPartDescRadio);
		BGAfterOrBeforePartDesc.add(beforePartDescRadio);
		
		
		separateBusSystemCommentAndPartDescRadio.setText("2 characters");
		separateBusSystemCommentAndPartDescRadio.setBounds(497, 777, 105, 14);
		
		// The separator field sits at x 644, right of the "2 characters" radio that ends at 497 +
		// 105 = 602, and holds at most 2 characters.
		separateBusSystemCommentAndPartDescText.setBounds(644, 777, 42, 21);
		separateBusSystemCommentAndPartDescText.setMaxChar(2);
		newLineRadio.setBounds(497, 798, 91, 14);
		newLineRadio.setText("A new line");
		
		// Groups the 2-character and new line choices for comments versus part description. The
		// separator text field is not part of the group and is unaffected by which radio is
		// chosen.
		ButtonGroup separateBusinessSysAndPartDescGrp = new ButtonGroup();
		separateBusinessSysAndPartDescGrp.add(separateBusSystemCommentAndPartDescRadio);
		separateBusinessSysAndPartDescGrp.add(newLineRadio);
		
		
		//partDescSettingsLabel
		partDescSettingsLabel.setText("Part Description Setting");
		partDescSettingsLabel.setBounds(70, 826, 175, 21);
		partDescSettingsLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		partDescSettingsLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		// The four part description radios stack every 21 pixels from y 826 to 889 at x 252, just
		// right of the 175-pixel caption that ends at 245.
		DOTWHCPartDescRadio .setBounds(252, 826, 343, 14);
		DOTWHCPartDescRadio .setText("Display ONLY the WHI catalog part description "); 
		DTBSPDescPRIORDesc2CatPDescRadio .setBounds(252, 847, 497, 14);;
		DTBSPDescPRIORDesc2CatPDescRadio .setText("Display the Business System part descriptions PRIOR to catalog Part Descriptions"); 
		DTBSPDescAFTERDesc2CatPDescRadio .setBounds(252, 868, 497, 14);
		DTBSPDescAFTERDesc2CatPDescRadio .setText("Display the Business System part descriptions AFTER to catalog Part Descriptions"); 
		DTBSPDescINSTEADDesc2CatPDescRadio .setBounds(252, 889, 511, 14);
		DTBSPDescINSTEADDesc2CatPDescRadio .setText("Display the Business System part descriptions INSTEAD of catalog Part Descriptions");
		
		// One group for all four description choices, so at most one of them is on at a time.
		ButtonGroup bg = new ButtonGroup();
		bg.add(DOTWHCPartDescRadio);
		bg.add(DTBSPDescPRIORDesc2CatPDescRadio);
		bg.add(DTBSPDescAFTERDesc2CatPDescRadio);
		bg.add(DTBSPDescINSTEADDesc2CatPDescRadio);
		
		
		//separateBusinessSystemandCatalogLabel
		separateBusinessSystemandCatalogLabel.setText("Separate Business System and Catalog Part Description using");
		// This block uses x 63 instead of the grid's 70, and so does the split window caption
		// further down.
		separateBusinessSystemandCatalogLabel.setBounds(63, 959, 413, 21);
		separateBusinessSystemandCatalogLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		separateBusinessSystemandCatalogLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		//separateBusSystemAndCatalogPartDescAllow2CharRadio
		separateBusSystemAndCatalogPartDescAllow2CharRadio.setText("2 characters");
		// Second 2-character/new line pair, at x 490 here versus 497 for the comment separator
		// pair. Its text field shares the x 644 column with the other separator field.
		separateBusSystemAndCatalogPartDescAllow2CharRadio.setBounds(490, 959, 105, 14);
		//separateBusSystemAndCatalogPartDescText  
		separateBusSystemAndCatalogPartDescText.setBounds(644, 959, 42, 21);
		separateBusSystemAndCatalogPartDescText.setMaxChar(2);
		
		//separateBusSystemCatalogPartDescNewLineRadio
		separateBusSystemCatalogPartDescNewLineRadio.setBounds(490, 980, 91, 14);
		separateBusSystemCatalogPartDescNewLineRadio.setText("A new line");
		
		ButtonGroup separateBusinessSysAndCatalogPartDescGrp = new ButtonGroup();
		separateBusinessSysAndCatalogPartDescGrp.add(separateBusSystemAndCatalogPartDescAllow2CharRadio);
		separateBusinessSysAndCatalogPartDescGrp.add(separateBusSystemCatalogPartDescNewLineRadio);
		
		//truncatedInvalidPartMsgIndicatorText
		truncatedInvalidPartMsgIndicatorText.setBounds(350, 721, 84, 21);
		//truncatedFootNoteIndicatorText
		truncatedFootNoteIndicatorText.setBounds(350, 693, 84, 21);
		//truncatedFootNoteText
		truncatedFootNoteText.setBounds(350, 665, 84, 21);
		//truncFootNotesAfterOneLabel
		truncFootNotesAfterOneLabel.setText("Lines");
		// Unit caption placed right of the 84-pixel count field: 350 + 84 = 434, then a 14-pixel
		// gap to 448.
		truncFootNotesAfterOneLabel.setBounds(448, 665, 91, 21);
		truncFootNotesAfterOneLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
		truncFootNotesAfterOneLabel.setHorizontalAlignment(SwingConstants.LEFT);
		//setDefaultOrderCombo
        setDefaultOrderCombo.setBounds(350, 637, 133, 21);
        //prdColWidthText
        prdColWidthText.setBounds(224, 70, 112, 21);
        // Width fields take x 224 and width 112, exactly the Column Width header's span, and
        // accept up to 3 characters.
        prdColWidthText.setMaxChar(3);
        //questionSymbolColWidthText
        questionSymbolColWidthText.setBounds(224, 91, 112, 21);
        questionSymbolColWidthText.setMaxChar(3);
        //perVehicleColWidthText
        perVehicleColWidthText.setBounds(224, 112, 112, 21);
        perVehicleColWidthText.setMaxChar(3);
        //YearRangeColWidthText
        YearRangeColWidthText.setBounds(224, 133, 112, 21);
        YearRangeColWidthText.setMaxChar(3);
        //prdCodeColWidthText
        prdCodeColWidthText.setBounds(224, 154, 112, 21);
        prdCodeColWidthText.setMaxChar(3);
        
        //prdTitleText
        prdTitleText.setBounds(336, 70, 126, 21);
        //questionSymbolTitleText
        questionSymbolTitleText.setBounds(336, 91, 126, 21);
        //perVehicleTitleText
        perVehicleTitleText.setBounds(336, 112, 126, 21);
        //yearRangeTitleText
        yearRangeTitleText.setBounds(336, 133, 126, 21);
        //prdCodeTitleText
        prdCodeTitleText.setBounds(336, 154, 126, 21);
        //prdOrderOfDefaultPartLineText
        prdOrderOfDefaultPartLineText.setBounds(462, 70, 105, 21);
        // Order fields accept 2 characters. Both order columns use the same 105-pixel width as
        // their headers.
        prdOrderOfDefaultPartLineText.setMaxChar(2);
        //questionSymbolOrderOfDefaultPartLineText
        questionSymbolOrderOfDefaultPartLineText.setBounds(462, 91, 105, 21);
        questionSymbolOrderOfDefaultPartLineText.setMaxChar(2);
        //perVehicleOrderOfDefaultPartLineText
        perVehicleOrderOfDefaultPartLineText.setBounds(462, 112, 105, 21);
        perVehicleOrderOfDefaultPartLineText.setMaxChar(2);
        //yearRangeOrderOfDefaultPartLineText
        yearRangeOrderOfDefaultPartLineText.setBounds(462, 133, 105, 21);
        yearRangeOrderOfDefaultPartLineText.setMaxChar(2);
        //prdCodeOrderOfDefaultPartLineText
        prdCodeOrderOfDefaultPartLineText.setBounds(462, 154, 105, 21);
        prdCodeOrderOfDefaultPartLineText.setMaxChar(2);
        //prdOrderOfHiddenViewPartLineText
        prdOrderOfHiddenViewPartLineText.setBounds(567, 70, 105, 21);
        prdOrderOfHiddenViewPartLineText.setMaxChar(2);
        //questionSymbolOrderOfHiddenPartLineText
        questionSymbolOrderOfHiddenPartLineText.setBounds(567, 91, 105, 21);
        questionSymbolOrderOfHiddenPartLineText.setMaxChar(2);

        
        //perVehicleOrderOfHiddenViewPartLineText
        perVehicleOrderOfHiddenViewPartLineText.setBounds(567, 112, 105, 21);
        perVehicleOrderOfHiddenViewPartLineText.setMaxChar(2);

      //yearRangeOrderOfHiddenViewPartLineText
        yearRangeOrderOfHiddenViewPartLineText.setBounds(567, 133, 105, 21);
        yearRangeOrderOfHiddenViewPartLineText.setMaxChar(2);

        //        prdCodeOrderOfHiddenViewPartLineText
        prdCodeOrderOfHiddenViewPartLineText.setBounds(567, 154, 105, 21);
        prdCodeOrderOfHiddenViewPartLineText.setMaxChar(2);
        //localBranchOnHandColWidthText
        localBranchOnHandColWidthText.setBounds(224, 196, 112, 21);
        localBranchOnHandColWidthText.setMaxChar(3);
        //allBranchOnHandColWidthText
        allBranchOnHandColWidthText.setBounds(224, 217, 112, 21);
        allBranchOnHandColWidthText.setMaxChar(3);
        //sellPriceColWidthText
        sellPriceColWidthText.setBounds(224, 238, 112, 21);
        sellPriceColWidthText.setMaxChar(3);
        //coreValueColWidthText
        coreValueColWidthText.setBounds(224, 259, 112, 21);
        coreValueColWidthText.setMaxChar(3);
        //labelOfFieldOneColWidthText
        labelOfFieldOneColWidthText.setBounds(224, 280, 112, 21);
        labelOfFieldOneColWidthText.setMaxChar(3);
        //labelOfFieldTwoColWidthText
        labelOfFieldTwoColWidthText.setBounds(224, 301, 112, 21);
        labelOfFieldTwoColWidthText.setMaxChar(3);
        //labelOfFieldThreeColWidthText
        labelOfFieldThreeColWidthText.setBounds(224, 322, 112, 21);
        labelOfFieldThreeColWidthText.setMaxChar(3);
        //labelOfFieldFourColWidthText
        labelOfFieldFourColWidthText.setBounds(224, 343, 112, 21);
        labelOfFieldFourColWidthText.setMaxChar(3);

      //localBranchOnHandTitleText
        localBranchOnHandTitleText.setBounds(336, 196, 126, 21);
        //allBranchOnHandTitleText
        allBranchOnHandTitleText.setBounds(336, 217, 126, 21);
        //sellPriceTitleText
        sellPriceTitleText.setBounds(336, 238, 126, 21);
        //coreValueTitleText
        coreValueTitleText.setBounds(336, 259, 126, 21);
        //labelOfFieldOneTitleText
        labelOfFieldOneTitleText.setBounds(336, 280, 126, 21);
        //labelOfFieldTwoTitleText
        labelOfFieldTwoTitleText.setBounds(336, 301, 126, 21);
        //labelOfFieldThreeTitleText
        labelOfFieldThreeTitleText.setBounds(336, 322, 126, 21);
        //labelOfFieldFourTitleText
        labelOfFieldFourTitleText.setBounds(336, 343, 126, 21);
        //localBranchOnHandOrderOfDefaultPartLineText
        localBranchOnHandOrderOfDefaultPartLineText.setBounds(462, 196, 105, 21);
        localBranchOnHandOrderOfDefaultPartLineText.setMaxChar(2);
        //allBranchOnHandOrderOfDefaultPartLineText
        allBranchOnHandOrderOfDefaultPartLineText.setBounds(462, 217, 105, 21);
        allBranchOnHandOrderOfDefaultPartLineText.setMaxChar(2);
        //sellPriceOrderOfDefaultPartLineText
        sellPriceOrderOfDefaultPartLineText.setBounds(462, 238, 105, 21);
        sellPriceOrderOfDefaultPartLineText.setMaxChar(2);
        //coreValueOrderOfDefaultPartLineText
        coreValueOrderOfDefaultPartLineText.setBounds(462, 259, 105, 21);
        coreValueOrderOfDefaultPartLineText.setMaxChar(2);
        //labelOfFieldOneOrderOfDefaultPartLineText
        labelOfFieldOneOrderOfDefaultPartLineText.setBounds(462, 280, 105, 21);
        labelOfFieldOneOrderOfDefaultPartLineText.setMaxChar(2);
        //labelOfFieldTwoOrderOfDefaultPartLineText
        labelOfFieldTwoOrderOfDefaultPartLineText.setBounds(462, 301, 105, 21);
        labelOfFieldTwoOrderOfDefaultPartLineText.setMaxChar(2);
        //labelOfFieldThreeOrderOfDefaultPartLineText
        labelOfFieldThreeOrderOfDefaultPartLineText.setBounds(462, 322, 105, 21);
        labelOfFieldThreeOrderOfDefaultPartLineText.setMaxChar(2);
        //labelOfFieldFourOrderOfDefaultPartLineText
        labelOfFieldFourOrderOfDefaultPartLineText.setBounds(462, 343, 105, 21);
        labelOfFieldFourOrderOfDefaultPartLineText.setMaxChar(2);
        //localBranchOnHandOrderOfHiddenViewPartLineText
        localBranchOnHandOrderOfHiddenViewPartLineText.setBounds(567, 196, 105, 21);
        localBranchOnHandOrderOfHiddenViewPartLineText.setMaxChar(2);
        //allBranchOnHandOrderOfHiddenViewPartLineText
        allBranchOnHandOrderOfHiddenViewPartLineText.setBounds(567, 217, 105, 21);
        allBranchOnHandOrderOfHiddenViewPartLineText.setMaxChar(2);
        //sellPriceOrderOfHiddenViewPartLineText
        sellPriceOrderOfHiddenViewPartLineText.setBounds(567, 238, 105, 21);
        sellPriceOrderOfHiddenViewPartLineText.setMaxChar(2);
        //coreValueOrderOfHiddenViewPartLineText
        coreValueOrderOfHiddenViewPartLineText.setBounds(567, 259, 105, 21);
        coreValueOrderOfHiddenViewPartLineText.setMaxChar(2);
        //labelOfFieldOneOrderOfHiddenViewPartLineText
        labelOfFieldOneOrderOfHiddenViewPartLineText.setBounds(567, 280, 105, 21);
        labelOfFieldOneOrderOfHiddenViewPartLineText.setMaxChar(2);
        //labelOfFieldTwoOrderOfHiddenViewPartLineText
        labelOfFieldTwoOrderOfHiddenViewPartLineText.setBounds(567, 301, 105, 21);
        labelOfFieldTwoOrderOfHiddenViewPartLineText.setMaxChar(2);
        //        labelOfFieldThreeOrderOfHiddenViewPartLineText
        labelOfFieldThreeOrderOfHiddenViewPartLineText.setBounds(567, 322, 105, 21);
        labelOfFieldThreeOrderOfHiddenViewPartLineText.setMaxChar(2);
        //labelOfFieldFourOrderOfHiddenViewPartLineText
        labelOfFieldFourOrderOfHiddenViewPartLineText.setBounds(567, 343, 105, 21);
        labelOfFieldFourOrderOfHiddenViewPartLineText.setMaxChar(2);
        //invalidPartMsgColWidthText
        invalidPartMsgColWidthText.setBounds(350, 420, 112, 21);
        invalidPartMsgColWidthText.setMaxChar(3);
        //invalidPartMsgText
        invalidPartMsgText.setBounds(350, 448, 336, 21);
        actualQtyOnHandLabel.setText("<html><h4><b>Actual Qty On hand");
        // Extra column right of the hidden view column, with its header at x 672 and width 133,
        // above the Yes/No radios.
        actualQtyOnHandLabel.setBounds(672, 175, 133, 21);
        actualQtyOnHandLabel.setHorizontalTextPosition(SwingConstants.LEFT);		
        actualQtyOnHandLabel.setHorizontalAlignment(SwingConstants.CENTER);
        actualQtyOnHandLabel.setBackground(Color.white);
        actualQtyOnHandLabel.setOpaque(true);
        actualQtyOnHandLabel.setBorder(border);
        //localBranchOnHandYradio
        localBranchOnHandYRadio.setText("Yes");
        // Yes takes 672 to 728 and No takes 728 to 805 (56 + 77 = 133), filling the header's width
        // on each branch row.
        localBranchOnHandYRadio.setBounds(672, 196, 56, 21);
        localBranchOnHandYRadio.setBackground(Color.white);
        localBranchOnHandYRadio.setBorder(border);
        //allBranchOnHandYRadio
        allBranchOnHandYRadio.setText("Yes");
        allBranchOnHandYRadio.setBounds(672, 217, 56, 21);
        allBranchOnHandYRadio.setBackground(Color.white);
        allBranchOnHandYRadio.setBorder(border);
        //allBranchOnHandNRadio
        allBranchOnHandNRadio.setText("No");
        allBranchOnHandNRadio.setBounds(728, 217, 77, 21);
        allBranchOnHandNRadio.setBackground(Color.white);
        // Two separate groups: local branch Yes/No goes into the kept field group, all branch
        // Yes/No into a local one.
        localBranchOnHandBg.add(localBranchOnHandYRadio);
        localBranchOnHandBg.add(localBranchOnHandNRadio);
        ButtonGroup BGAlllBranchOnHand = new ButtonGroup();
        BGAlllBranchOnHand.add(allBranchOnHandYRadio);
        BGAlllBranchOnHand.add(allBranchOnHandNRadio);
       // allBranchOnHandNRadio
        allBranchOnHandNRadio.setBorder(border);
        //localBranchOnHandNradio
        localBranchOnHandNRadio.setText("No");
        localBranchOnHandNRadio.setBounds(728, 196, 77, 21);
        localBranchOnHandNRadio.setBackground(Color.white);
        localBranchOnHandNRadio.setBorder(border);
        
        invalidPartMsgLabel.setText("<html><h4><b> Invalid Part Message");
        invalidPartMsgLabel.setBounds(70, 392, 154, 21);
        invalidPartMsgLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        invalidPartMsgLabel.setHorizontalAlignment(SwingConstants.LEFT);
        
        // With a null layout, add order matters only where bounds overlap. Swing paints children
        // with lower indexes last, so components added earlier end up drawn on top.
        add(invalidPartMsgText, null);
        add(invalidPartMsgColWidthText, null);
        add(invalidPartMsgLabel, null);
        add(localBranchOnHandNRadio, null);
        add(allBranchOnHandNRadio, null);
        add(allBranchOnHandYRadio, null);
        add(localBranchOnHandYRadio, null);
        add(actualQtyOnHandLabel, null);
        add(labelOfFieldFourOrderOfHiddenViewPartLineText, null);
        add(labelOfFieldThreeOrderOfHiddenViewPartLineText, null);
        add(labelOfFieldTwoOrderOfHiddenViewPartLineText, null);
        add(labelOfFieldOneOrderOfHiddenViewPartLineText, null);
        add(coreValueOrderOfHiddenViewPartLineText, null);
        add(sellPriceOrderOfHiddenViewPartLineText, null);
        add(allBranchOnHandOrderOfHiddenViewPartLineText, null);
        add(localBranchOnHandOrderOfHiddenViewPartLineText, null);
        add(labelOfFieldFourOrderOfDefaultPartLineText, null);
        add(labelOfFieldThreeOrderOfDefaultPartLineText, null);
        add(labelOfFieldTwoOrderOfDefaultPartLineText, null);
        add(labelOfFieldOneOrderOfDefaultPartLineText, null);
        add(coreValueOrderOfDefaultPartLineText, null);
        add(sellPriceOrderOfDefaultPartLineText, null);
        add(allBranchOnHandOrderOfDefaultPartLineText, null);
        add(localBranchOnHandOrderOfDefaultPartLineText, null);
        add(labelOfFieldFourTitleText, null);
        add(labelOfFieldThreeTitleText, null);
        add(labelOfFieldTwoTitleText, null);
        add(labelOfFieldOneTitleText, null);
        add(coreValueTitleText, null);
        add(sellPriceTitleText, null);
        add(allBranchOnHandTitleText, null);
        add(localBranchOnHandTitleText, null);
        
        add(labelOfFieldFourColWidthText, null);
        add(labelOfFieldThreeColWidthText, null);
        add(labelOfFieldTwoColWidthText, null);
        add(labelOfFieldOneColWidthText, null);
        add(coreValueColWidthText, null);
        add(sellPriceColWidthText, null);
        add(allBranchOnHandColWidthText, null);
        add(localBranchOnHandColWidthText, null);
        add(yearRangeOrderOfHiddenViewPartLineText, null);
        add(perVehicleOrderOfHiddenViewPartLineText, null);
        add(questionSymbolOrderOfHiddenPartLineText, null);
        add(prdCodeOrderOfHiddenViewPartLineText, null);
        add(prdOrderOfHiddenViewPartLineText, null);
        add(yearRangeOrderOfDefaultPartLineText, null);
        add(perVehicleOrderOfDefaultPartLineText, null);
        add(questionSymbolOrderOfDefaultPartLineText, null);
        add(prdCodeOrderOfDefaultPartLineText, null);
        add(prdOrderOfDefaultPartLineText, null);
        add(yearRangeTitleText, null);
        add(perVehicleTitleText, null);
        add(questionSymbolTitleText, null);
        add(prdCodeTitleText, null);
        add(prdTitleText, null);
        add(YearRangeColWidthText, null);
        add(perVehicleColWidthText, null);
        add(questionSymbolColWidthText, null);
        add(prdCodeColWidthText, null);
        add(prdColWidthText, null);
        add(setDefaultOrderCombo, null);
        add(truncFootNotesAfterOneLabel, null);
        add(truncatedFootNoteText, null);
        add(truncatedFootNoteIndicatorText, null);
        add(truncatedInvalidPartMsgIndicatorText, null);
        add(separateBusSystemCatalogPartDescNewLineRadio, null);
        add(separateBusSystemAndCatalogPartDescText, null);
        add(separateBusSystemAndCatalogPartDescAllow2CharRadio, null);
        add(separateBusinessSystemandCatalogLabel, null);
        add(DTBSPDescINSTEADDesc2CatPDescRadio, null);
        add(DTBSPDescAFTERDesc2CatPDescRadio, null);
        add(DTBSPDescPRIORDesc2CatPDescRadio, null);
        add(DOTWHCPartDescRadio, null);
        add(partDescSettingsLabel, null);
        add(newLineRadio, null);
        add(separateBusSystemCommentAndPartDescText, null);
        add(separateBusSystemCommentAndPartDescRadio, null);
        add(beforePartDescRadio, null);
        add(afterPartDescRadio, null);
        add(capturePartsBus, null);
        add(displayBusSystemCommentLabel, null);
        add(truncFootNoteMsgIndicatorLabel, null);
        add(truncFootNoteIndicatorLabel, null);
        add(truncFootNotesAfterLabel, null);
        add(setDefaultSortOrderLabel, null);
        
        add(optionsLabel, null);
        add(fieldFourLabel, null);
        add(fieldThreeLabel, null);
        add(fieldTwoLabel, null);
        add(fieldOneLabel, null);
        add(coreValueLabel, null);
        add(sellPriceLabel, null);
        add(allBranchOnHandLabel, null);
        add(localBranchOnHandLabel, null);
        add(integratedInfoLabel, null);
        add(yrRangeLabel, null);
        add(perVehicleQtyLabel, null);
        add(questionSymbolLabel, null);
        add(prdCodeLabel, null);
        add(prdInfoLabel, null);
        add(whInfoLabel, null);
        add(orderOfHPLLabel, null);
        add(orderOfDPLLabel, null);
        add(titleLabel, null);
        add(columnWidthLabel, null);
        add(localPriceLabel, null);
        // Added before its bounds are set. With a null layout, the order of add and setBounds
        // makes no difference before the panel is shown.
        allowedCharacters = new JLabel();
        add(allowedCharacters);
        allowedCharacters.setBounds(70, 420, 266, 21);
        allowedCharacters.setText("Allowed Characters");
        
        messageLabel = new JLabel();
        add(messageLabel);
        messageLabel.setText("Message");
        messageLabel.setBounds(70, 448, 259, 21);
        
        // Field five row at y 364, one 21-pixel step below field four, built with the same white,
        // bordered, opaque style.
        fieldFiveLabel = new JLabel();
        add(fieldFiveLabel);
        fieldFiveLabel.setText("<Label of field5>");
        fieldFiveLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fieldFiveLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        fieldFiveLabel.setBackground(Color.white);
        fieldFiveLabel.setBorder(border);
        fieldFiveLabel.setOpaque(true);
        fieldFiveLabel.setBounds(70, 364, 154, 21);
        
        // Field five's controls use the same x positions, widths and character limits as the other
        // integrated rows.
        labelOfFieldFiveColWidthText = new WHWholeNumberTextField();
        add(labelOfFieldFiveColWidthText);
        labelOfFieldFiveColWidthText.setMaxChar(3);
        labelOfFieldFiveColWidthText.setBounds(224, 364, 112, 21);
        
        labelOfFieldFiveTitleText = new WHMaxCharTextField();
        add(labelOfFieldFiveTitleText);
        labelOfFieldFiveTitleText.setMaxChar(20);
        labelOfFieldFiveTitleText.setBounds(336, 364, 126, 21);
        
        labelOfFieldFiveOrderOfDefaultPartLineText = new WHWholeNumberTextField();
        add(labelOfFieldFiveOrderOfDefaultPartLineText);
        labelOfFieldFiveOrderOfDefaultPartLineText.setMaxChar(2);
        labelOfFieldFiveOrderOfDefaultPartLineText.setBounds(462, 364, 105, 21);
        
        labelOfFieldFiveOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
        add(labelOfFieldFiveOrderOfHiddenViewPartLineText);
        labelOfFieldFiveOrderOfHiddenViewPartLineText.setMaxChar(2);
        labelOfFieldFiveOrderOfHiddenViewPartLineText.setBounds(567, 364, 105, 21);
        
        // Size option rows, 28 pixels apart from y 497 to 609. Each has a caption at x 70 and a
        // control at x 350, and the four size rows also have a "pixels" label at 476.
        labourColWidthLabel = new JLabel();
        add(labourColWidthLabel);
        labourColWidthLabel.setText("Part No. width");
        labourColWidthLabel.setBounds(70, 497, 203, 21);
        
        partColWidthLabel = new JLabel();
        add(partColWidthLabel);
        partColWidthLabel.setText("Labor operation width");
        partColWidthLabel.setBounds(70, 525, 203, 21);
        
        errorMessageWidthLabel = new JLabel();
        add(errorMessageWidthLabel);
        errorMessageWidthLabel.setText("SellLine Error Message Width");
        errorMessageWidthLabel.setBounds(70, 553, 203, 21);
        
        errorMessageHeightLabel = new JLabel();
        add(errorMessageHeightLabel);
        errorMessageHeightLabel.setText("SellLine Error Message Height");
        errorMessageHeightLabel.setBounds(70, 581, 203, 21);
        
        sellLineErrorNumberLabel = new JLabel();
        add(sellLineErrorNumberLabel);
        sellLineErrorNumberLabel.setText("Display Error Codes");
        sellLineErrorNumberLabel.setBounds(70, 609, 203, 21);
        
        labourColWidthText = new WHWholeNumberTextField();
        add(labourColWidthText);
        labourColWidthText.setMaxChar(3);
        labourColWidthText.setBounds(350, 525, 112, 21);
        
        partColWidthText = new WHWholeNumberTextField();
        add(partColWidthText);
        partColWidthText.setMaxChar(3);
        partColWidthText.setBounds(350, 497, 112, 21);
        
        errorMessageWidthText = new WHWholeNumberTextField();
        add(errorMessageWidthText);
        errorMessageWidthText.setMaxChar(3);
        errorMessageWidthText.setBounds(350, 553, 112, 21);
        
        errorMessageHeightText = new WHWholeNumberTextField();
        add(errorMessageHeightText);
        errorMessageHeightText.setMaxChar(3);
        errorMessageHeightText.setBounds(350, 581, 112, 21);
        
        // Last options row at y 609, 28 below the height field.
        sellLineErrorNumberChk = new WHBaseCheckBox("", "Y", "N");
        add(sellLineErrorNumberChk);
        sellLineErrorNumberChk.setBackground(Color.white);
        sellLineErrorNumberChk.setBounds(350, 609, 112, 21);
        
        pixelsLabel = new JLabel();
        add(pixelsLabel);
        pixelsLabel.setText("pixels");
        pixelsLabel.setBounds(476, 497, 98, 21);
        
        sellLineErrorHeightPixelsLabel = new JLabel();
        add(sellLineErrorHeightPixelsLabel);
        sellLineErrorHeightPixelsLabel.setText("pixels");
        sellLineErrorHeightPixelsLabel.setBounds(476, 581, 98, 21);
        
        sellLineErrorWidthPixelsLabel = new JLabel();
        add(sellLineErrorWidthPixelsLabel);
        sellLineErrorWidthPixelsLabel.setText("pixels");
        sellLineErrorWidthPixelsLabel.setBounds(476, 553, 98, 21);
        
        jLabel1 = new JLabel();
        add(jLabel1);
        jLabel1.setText("pixels");
        jLabel1.setBounds(476, 525, 98, 21);
        
        // Split window row at y 1009, below the business system and catalog block, which ends at
        // 980 + 14 = 994.
        splitWindowLabel = new JLabel();
        add(splitWindowLabel);
        splitWindowLabel.setText("Display split window");
        splitWindowLabel.setBounds(63, 1009, 231, 21);
        
        enableSplitWindowRadio = new JRadioButton();
        add(enableSplitWindowRadio);
        enableSplitWindowRadio.setText("Yes");
        enableSplitWindowRadio.setBounds(336, 1009, 56, 21);
        enableSplitWindowRadio.setBackground(this.getBackground());
        
        disableSplitWindowRadio=new JRadioButton();
        add(disableSplitWindowRadio);
        disableSplitWindowRadio.setText("No");
        disableSplitWindowRadio.setBounds(406, 1009, 42, 21);
        disableSplitWindowRadio.setBackground(this.getBackground());
        
        // Yes/No pair for split window. Neither radio is registered with the shared action
        // listener.
        ButtonGroup splitWindowBG = new ButtonGroup();
        splitWindowBG.add(enableSplitWindowRadio);
        splitWindowBG.add(disableSplitWindowRadio);
        
        // The warning text is placed at y 910 and 931, just under the last part description radio
        // (889 + 14 = 903), not next to the split window row.
        warningMsg1 = new JLabel();
        add(warningMsg1);
        warningMsg1.setText("     Due to the complexity of the data this setting is NOT recommended and may result");
        // Takes the radio's font name and size in plain style, and later the radio's text color,
        // so the warning matches radio text without any bold.
        String fontName = enableSplitWindowRadio.getFont().getName();
        int fontSize = enableSplitWindowRadio.getFont().getSize();
        Font msgFont = new Font(fontName,Font.PLAIN,fontSize);
        warningMsg1.setFont(msgFont);
        warningMsg1.setBounds(259, 910, 525, 14);
        warningMsg1.setForeground(enableSplitWindowRadio.getForeground());
        
        warningMsg2 = new JLabel();
        add(warningMsg2);
        warningMsg2.setText("     in higher returns");
        warningMsg2.setBounds(259, 931, 385, 14);
        warningMsg2.setFont(msgFont);
        warningMsg2.setForeground(enableSplitWindowRadio.getForeground());
        // fill default order values in Set Default Order combo
        for (int i=0; i<DEFAULTORDERTYPE.length; i++) 
        {
          // Adding the first item to the empty combo selects it. That selection change happens
          // before registerActionListeners runs, so WHLocalInformationActionListener never sees
          // it.
          setDefaultOrderCombo.addItem(DEFAULTORDERTYPE[i]);
        }
        
        //set foreground for row and section labels
        Color fgColor = prdColWidthText.getForeground();
        prdInfoLabel.setForeground(fgColor);
        prdCodeLabel.setForeground(fgColor);
        questionSymbolLabel.setForeground(fgColor);
        perVehicleQtyLabel.setForeground(fgColor);
        yrRangeLabel.setForeground(fgColor);
        localBranchOnHandLabel.setForeground(fgColor);
        allBranchOnHandLabel.setForeground(fgColor);
        sellPriceLabel.setForeground(fgColor);
        coreValueLabel.setForeground(fgColor);
        fieldOneLabel.setForeground(fgColor);
        fieldTwoLabel.setForeground(fgColor);
        fieldThreeLabel.setForeground(fgColor);
        fieldFourLabel.setForeground(fgColor);
        fieldFiveLabel.setForeground(fgColor);
        actualQtyOnHandLabel.setForeground(fgColor);
        whInfoLabel.setForeground(fgColor);
        integratedInfoLabel.setForeground(fgColor);
        
        // Runs last so every component it touches already exists; called any earlier, it would
        // dereference null fields.
        registerActionListeners();

	}
	/**
	 * Creates the one shared action listener and attaches it to the fourteen description,
	 * separator and branch radios and to the sort combo. Then it adds a focus listener that
	 * applies the allowed character count to the invalid part message. The split window radios,
	 * the error code checkbox and every text field except invalidPartMsgText get no listener here.
	 * Each call attaches another listener instance to every one of these components.
	 */
	private void registerActionListeners()
	{
		lActionListener = new WHLocalInformationActionListener(this);
		localBranchOnHandYRadio.addActionListener(lActionListener);
		localBranchOnHandNRadio.addActionListener(lActionListener);
		allBranchOnHandYRadio.addActionListener(lActionListener);
		allBranchOnHandNRadio.addActionListener(lActionListener);
        afterPartDescRadio.addActionListener(lActionListener);
        beforePartDescRadio.addActionListener(lActionListener);
        separateBusSystemCommentAndPartDescRadio.addActionListener(lActionListener);
        newLineRadio.addActionListener(lActionListener);
        DOTWHCPartDescRadio.addActionListener(lActionListener);
        DTBSPDescAFTERDesc2CatPDescRadio.addActionListener(lActionListener);
        DTBSPDescINSTEADDesc2CatPDescRadio.addActionListener(lActionListener);
        DTBSPDescPRIORDesc2CatPDescRadio.addActionListener(lActionListener);
        separateBusSystemAndCatalogPartDescAllow2CharRadio.addActionListener(lActionListener);
        separateBusSystemCatalogPartDescNewLineRadio.addActionListener(lActionListener);
        // The combo shares the radios' listener, so action events from the combo and all fourteen
        // radios arrive at one actionPerformed.
        setDefaultOrderCombo.addActionListener(lActionListener);
	    //Invalid Part Message(Text) Focus Listener
        invalidPartMsgText.addFocusListener(new FocusAdapter(){
            // The check runs only when the message field gains focus. A new value typed into the
            // allowed characters field therefore takes effect the next time the user enters the
            // message field.
            public void focusGained(FocusEvent e){
                // An empty width field leaves the message field's current limit unchanged, which
                // is 200 until a valid width has been applied.
                if(invalidPartMsgColWidthText.getText()!= null && invalidPartMsgColWidthText.getText().length()>0){
                    int width = Integer.parseInt(invalidPartMsgColWidthText.getText());
                    // Widths above 200 are refused: 200 is accepted, 201 is not. On refusal the
                    // limit and text stay as they were, focus is requested for the width field,
                    // and a modal information dialog is shown over WHGlobal.getParentPane().
                    if(width>200 ){
                        invalidPartMsgColWidthText.requestFocus();
                        JOptionPane.showMessageDialog(WHGlobal.getParentPane(),"Allowed character should be less than or equal to 200","Message",JOptionPane.INFORMATION_MESSAGE);
                    }else{
                        // An accepted width, 0 to 200 for nonnegative input, becomes the message
                        // field's character limit. The text already present is then cut to that
                        // length.
                        invalidPartMsgText.setMaxChar(width);
                        //for shorting the length
                        String text = invalidPartMsgText.getText();
                        // The test and the cut both count every character.
                        // Example: width 5 turns " abcdef" into " abcd", and "abcde  " into
                        // "abcde". With width 0, any text is cleared.
                        if(text!= null && text.length()> width){
                            text = text.substring(0,width);
                            invalidPartMsgText.setText(text);
                        }
                    }
                }
            }
        });
	}
	
	/**
	 * Builds the panel, keeps the business object, asks it for local information for pTableName,
	 * then relabels the field rows from resultVector. makeGUI must come first because
	 * setLabelTextFromIntegrationMsg writes to labels that makeGUI creates. An exception from
	 * makeGUI or getLocalInformation ends the call before the later steps run.
	 */
	public void whenLoad(WHLocalInformationScreenBusiness pInformationBusiness, Vector pTableName,Vector resultVector) throws Exception
	{
	    makeGUI();
	    // Stored before getLocalInformation runs, so getWHLocalInformationScreenBusiness already
	    // returns it during that call.
	    informationBusiness = pInformationBusiness;
		// Captions are applied only after this returns. A null resultVector leaves every field row
		// with its placeholder caption.
		pInformationBusiness.getLocalInformation(pTableName);
		/** setting label text from integration message control value **/
		setLabelTextFromIntegrationMsg(resultVector);
	}

	/**
	 * Returns null before whenLoad has run.
	 */
	public WHLocalInformationScreenBusiness getWHLocalInformationScreenBusiness()
	{
	    return informationBusiness;
	}
	
	public WHMaxCharTextField getSeparateBusSystemAndCatalogPartDescText() {
		return separateBusSystemAndCatalogPartDescText;
	}
	public WHMaxCharTextField getSeparateBusSystemCommentAndPartDescText() {
		return separateBusSystemCommentAndPartDescText;
	}
	
	public WHWholeNumberTextField getPrdColWidthText() {
		return prdColWidthText;
	}
	
	/**
	 * Returns "" until setGAllBrachOnHand is called.
	 */
	public String getGAllBrachOnHand()
    {
        return gAllBrachOnHand;
    }
	
	/**
	 * Stores the string as given, null included.
	 */
	public void setGAllBrachOnHand(String brachOnHand)
    {
        gAllBrachOnHand = brachOnHand;
    }
	
	/**
	 * Declared as JTextField although the field is a WHMaxCharTextField, so callers that need
	 * setMaxChar must cast.
	 */
	public JTextField getTruncatedFootNoteIndicatorText() {
		return truncatedFootNoteIndicatorText;
	}
	/**
	 * Replaces only the field reference. The component that makeGUI added stays on the panel with
	 * its bounds, so afterwards the getter returns the new object while the screen still shows the
	 * old one.
	 */
	public void setTruncatedFootNoteIndicatorText(
			WHMaxCharTextField truncatedFootNoteIndicatorText) {
		this.truncatedFootNoteIndicatorText = truncatedFootNoteIndicatorText;
	}
	public JRadioButton getAfterPartDescRadio() {
		return afterPartDescRadio;
	}
	public WHWholeNumberTextField getAllBranchOnHandColWidthText() {
		return allBranchOnHandColWidthText;
	}
	public JLabel getAllBranchOnHandLabel() {
		return allBranchOnHandLabel;
	}
	public JRadioButton getAllBranchOnHandNRadio() {
		return allBranchOnHandNRadio;
	}
	public WHWholeNumberTextField getAllBranchOnHandOrderOfDefaultPartLineText() {
		return allBranchOnHandOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getAllBranchOnHandOrderOfHiddenViewPartLineText() {
		return allBranchOnHandOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getAllBranchOnHandTitleText() {
		return allBranchOnHandTitleText;
	}
	/**
	 * @return the allBranchOnHandYRadio
	 */
	public JRadioButton getAllBranchOnHandYRadio() {
		return allBranchOnHandYRadio;
	}
	public JRadioButton getBeforePartDescRadio() {
		return beforePartDescRadio;
	}
	public JLabel getColumnWidthLabel() {
		return columnWidthLabel;
	}
	public WHWholeNumberTextField getCoreValueColWidthText() {
		return coreValueColWidthText;
	}
	public JLabel getCoreValueLabel() {
		return coreValueLabel;
	}
	public WHWholeNumberTextField getCoreValueOrderOfDefaultPartLineText() {
		return coreValueOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getCoreValueOrderOfHiddenViewPartLineText() {
		return coreValueOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getCoreValueTitleText() {
		return coreValueTitleText;
	}
	public JLabel getDisplayBusSystemCommentLabel() {
		return displayBusSystemCommentLabel;
	}
	public JRadioButton getDOTWHCPartDescRadio() {
		return DOTWHCPartDescRadio;
	}
	public JRadioButton getDTBSPDescAFTERDesc2CatPDescRadio() {
		return DTBSPDescAFTERDesc2CatPDescRadio;
	}
	public JRadioButton getDTBSPDescINSTEADDesc2CatPDescRadio() {
		return DTBSPDescINSTEADDesc2CatPDescRadio;
	}
	public JRadioButton getDTBSPDescPRIORDesc2CatPDescRadio() {
		return DTBSPDescPRIORDesc2CatPDescRadio;
	}
	public String getGBuPosCommentsAndPartDescSeparator() {
		return gBuPosCommentsAndPartDescSeparator;
	}
	public String getGLocalBrachOnHand() {
		return gLocalBrachOnHand;
	}
	public String getGPartDesc() {
		return gPartDesc;
	}
	public String getGPartDESCSettings() {
		return gPartDESCSettings;
	}
	public String getGPosAndPartDescSeparator() {
		return gPosAndPartDescSeparator;
	}
	public String getGSelectedDefaultOrder() {
		return gSelectedDefaultOrder;
	}
	public String getGSelectedPrdCodePfxInPrtNo() {
		return gSelectedPrdCodePfxInPrtNo;
	}
	public WHWholeNumberTextField getInvalidPartMsgColWidthText() {
		return invalidPartMsgColWidthText;
	}
	public WHMaxCharTextField getInvalidPartMsgText() {
		return invalidPartMsgText;
	}
	public WHWholeNumberTextField getLabelOfFieldFourColWidthText() {
		return labelOfFieldFourColWidthText;
	}
	public WHWholeNumberTextField getLabelOfFieldFourOrderOfDefaultPartLineText() {
		return labelOfFieldFourOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getLabelOfFieldFourOrderOfHiddenViewPartLineText() {
		return labelOfFieldFourOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getLabelOfFieldFourTitleText() {
		return labelOfFieldFourTitleText;
	}
	public WHWholeNumberTextField getLabelOfFieldOneColWidthText() {
		return labelOfFieldOneColWidthText;
	}
	public WHWholeNumberTextField getLabelOfFieldOneOrderOfDefaultPartLineText() {
		return labelOfFieldOneOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getLabelOfFieldOneOrderOfHiddenViewPartLineText() {
		return labelOfFieldOneOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getLabelOfFieldOneTitleText() {
		return labelOfFieldOneTitleText;
	}
	public WHWholeNumberTextField getLabelOfFieldThreeColWidthText() {
		return labelOfFieldThreeColWidthText;
	}
	public WHWholeNumberTextField getLabelOfFieldThreeOrderOfDefaultPartLineText() {
		return labelOfFieldThreeOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getLabelOfFieldThreeOrderOfHiddenViewPartLineText() {
		return labelOfFieldThreeOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getLabelOfFieldThreeTitleText() {
		return labelOfFieldThreeTitleText;
	}
	public WHWholeNumberTextField getLabelOfFieldTwoColWidthText() {
		return labelOfFieldTwoColWidthText;
	}
	public WHWholeNumberTextField getLabelOfFieldTwoOrderOfDefaultPartLineText() {
		return labelOfFieldTwoOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getLabelOfFieldTwoOrderOfHiddenViewPartLineText() {
		return labelOfFieldTwoOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getLabelOfFieldTwoTitleText() {
		return labelOfFieldTwoTitleText;
	}
	public WHLocalInformationActionListener getLActionListener() {
		return lActionListener;
	}
	/**
	 * Returns the array itself, not a copy. The combo already holds the strings added in makeGUI,
	 * so changing an element does not change the combo.
	 */
	public String[] getDEFAULTORDERTYPE() {
		return DEFAULTORDERTYPE;
	}
	/**
	 * @return the localBranchOnHandBg
	 */
	public ButtonGroup getLocalBranchOnHandBg() {
		return localBranchOnHandBg;
	}
	public WHWholeNumberTextField getLocalBranchOnHandColWidthText() {
		return localBranchOnHandColWidthText;
	}
	public JLabel getLocalBranchOnHandLabel() {
		return localBranchOnHandLabel;
	}
	public JRadioButton getLocalBranchOnHandNRadio() {
		return localBranchOnHandNRadio;
	}
	public WHWholeNumberTextField getLocalBranchOnHandOrderOfDefaultPartLineText() {
		return localBranchOnHandOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getLocalBranchOnHandOrderOfHiddenViewPartLineText() {
		return localBranchOnHandOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getLocalBranchOnHandTitleText() {
		return localBranchOnHandTitleText;
	}
	public JRadioButton getLocalBranchOnHandYRadio() {
		return localBranchOnHandYRadio;
	}
	public JLabel getLocalPriceLabel() {
		return localPriceLabel;
	}
	/**
	 * Returns the array itself, not a copy.
	 */
	public String[] getPRDCODEPRFXINPARTNO() {
		return PRDCODEPRFXINPARTNO;
	}
	public JLabel getTruncFootNoteIndicatorLabel() {
		return truncFootNoteIndicatorLabel;
	}
	public JRadioButton getNewLineRadio() {
		return newLineRadio;
	}
	public WHWholeNumberTextField getPerVehicleColWidthText() {
		return perVehicleColWidthText;
	}
	public WHWholeNumberTextField getPerVehicleOrderOfDefaultPartLineText() {
		return perVehicleOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getPerVehicleOrderOfHiddenViewPartLineText() {
		return perVehicleOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getPerVehicleTitleText() {
		return perVehicleTitleText;
	}
	public WHWholeNumberTextField getPrdOrderOfDefaultPartLineText() {
		return prdOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getPrdOrderOfHiddenViewPartLineText() {
		return prdOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getPrdTitleText() {
		return prdTitleText;
	}
	public WHWholeNumberTextField getQuestionSymbolColWidthText() {
		return questionSymbolColWidthText;
	}
	public WHWholeNumberTextField getQuestionSymbolOrderOfDefaultPartLineText() {
		return questionSymbolOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getQuestionSymbolOrderOfHiddenPartLineText() {
		return questionSymbolOrderOfHiddenPartLineText;
	}
	public WHMaxCharTextField getQuestionSymbolTitleText() {
		return questionSymbolTitleText;
	}
	public WHWholeNumberTextField getSellPriceColWidthText() {
		return sellPriceColWidthText;
	}
	public JLabel getSellPriceLabel() {
		return sellPriceLabel;
	}
	public WHWholeNumberTextField getSellPriceOrderOfDefaultPartLineText() {
		return sellPriceOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getSellPriceOrderOfHiddenViewPartLineText() {
		return sellPriceOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getSellPriceTitleText() {
		return sellPriceTitleText;
	}
	public JRadioButton getSeparateBusSystemAndCatalogPartDescAllow2CharRadio() {
		return separateBusSystemAndCatalogPartDescAllow2CharRadio;
	}
	public JRadioButton getSeparateBusSystemCatalogPartDescNewLineRadio() {
		return separateBusSystemCatalogPartDescNewLineRadio;
	}
	public JRadioButton getSeparateBusSystemCommentAndPartDescRadio() {
		return separateBusSystemCommentAndPartDescRadio;
	}
	public JComboBox getSetDefaultOrderCombo() {
		return setDefaultOrderCombo;
	}
	public WHWholeNumberTextField getTruncatedFootNoteText() {
		return truncatedFootNoteText;
	}
	/**
	 * Declared as JTextField, like getTruncatedFootNoteIndicatorText, although the field is a
	 * WHMaxCharTextField.
	 */
	public JTextField getTruncatedInvalidPartMsgIndicatorText() {
		return truncatedInvalidPartMsgIndicatorText;
	}
	public WHWholeNumberTextField getYearRangeColWidthText() {
		return YearRangeColWidthText;
	}
	public WHWholeNumberTextField getYearRangeOrderOfDefaultPartLineText() {
		return yearRangeOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getYearRangeOrderOfHiddenViewPartLineText() {
		return yearRangeOrderOfHiddenViewPartLineText;
	}	
	/**
	 * @return the partColWidthText
	 */
	public WHWholeNumberTextField getPartColWidthText() {
		return partColWidthText;
	}
	public WHMaxCharTextField getYearRangeTitleText() {
		return yearRangeTitleText;
	}
	/**
	 * Same rule as setTruncatedFootNoteIndicatorText: the panel keeps showing the component that
	 * makeGUI added.
	 */
	public void setPrdColWidthText(WHWholeNumberTextField prdColWidthText) {
		this.prdColWidthText = prdColWidthText;
	}
	/**
	 * Each g-string setter stores its argument as given, without checks.
	 */
	public void setGPartDesc(String partDesc) {
		gPartDesc = partDesc;
	}
	
	public void setGPartDESCSettings(String partDESCSettings) {
		gPartDESCSettings = partDESCSettings;
	}
	public void setGPosAndPartDescSeparator(String posAndPartDescSeparator) {
		gPosAndPartDescSeparator = posAndPartDescSeparator;
	}
	public void setGBuPosCommentsAndPartDescSeparator(
			String buPosCommentsAndPartDescSeparator) {
		gBuPosCommentsAndPartDescSeparator = buPosCommentsAndPartDescSeparator;
	}
	public void setGSelectedDefaultOrder(String pSelectedDefaultOrder) {
		gSelectedDefaultOrder = pSelectedDefaultOrder;
	}
	public void setGSelectedPrdCodePfxInPrtNo(String pSelectedPrdCodePfxInPrtNo) {
		gSelectedPrdCodePfxInPrtNo = pSelectedPrdCodePfxInPrtNo;
	}
	public void setGLocalBrachOnHand(String brachOnHand) 
	{
        gLocalBrachOnHand = brachOnHand;
    }

	/**
	 * Each caption setter overwrites the placeholder set in makeGUI and needs makeGUI to have run,
	 * since the label field is null before that.
	 */
	public void setFieldFourLabelText(String pFieldFourText) 
	{
		fieldFourLabel.setText(pFieldFourText); 
	}

	public void setFieldFiveLabelText(String pFieldFiveText) 
	{
		fieldFiveLabel.setText(pFieldFiveText); 
	}

	public void setFieldOneLabelText(String pFieldOneLabelText)
	{
		fieldOneLabel.setText(pFieldOneLabelText);	
	}

	public void setFieldThreeLabelText(String pFieldThreeLabelText) 
	{
		fieldThreeLabel.setText(pFieldThreeLabelText); 
	}

	public void setFieldTwoLabelText(String pFieldTwoLabelText)
	{
		fieldTwoLabel.setText(pFieldTwoLabelText);
	}
	/**
	 * Returns the field on row y 525, beside the caption reading "Labor operation width".
	 */
	public WHWholeNumberTextField getLabourColWidthText() {
		return labourColWidthText;
	}
	
	/**
	 * Walks the vector in order. For each WHPartInformationDTO whose field name is exactly Field1
	 * to Field5, it copies the integration field name into that row's caption. Matching uses
	 * equals, so case and spacing count: "field1" or "Field1 " changes nothing. A blank or null
	 * integration name leaves the caption unchanged, and when a field name appears twice, the last
	 * nonblank entry wins. Example: Field2 "Core Qty" followed by Field2 "  " leaves "Core Qty".
	 */
	public void setLabelTextFromIntegrationMsg(Vector pLabelTextDTO)
	{
	    // A null vector changes no caption.
	    if(pLabelTextDTO != null)
	    {
	        for(int i=0 ;i< pLabelTextDTO.size();i++)
	        {
	           // Each element must be a WHPartInformationDTO. Any other type makes the cast throw
	           // ClassCastException and stops the walk, and captions set from earlier elements
	           // stay set.
	           WHPartInformationDTO partInformationDTO = (WHPartInformationDTO)pLabelTextDTO.get(i);
	           // A DTO with a null field name is skipped before any comparison.
	           if(partInformationDTO.getField_name()!=null)
	           {
		           // Names are compared in order Field1 to Field5, and at most one branch matches
		           // per element.
		           if(partInformationDTO.getField_name().equals("Field1"))
		           {
		               // trim().length()>0 rejects names made only of whitespace, which keep the
		               // placeholder. A name that passes is used untrimmed, surrounding spaces
		               // included.
		               if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0)
		               {
		                   setFieldOneLabelText(partInformationDTO.getIntegration_field_name());
		               }
		           }else if(partInformationDTO.getField_name().equals("Field2"))
		           {
		               if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0)
		               {
		                   setFieldTwoLabelText(partInformationDTO.getIntegration_field_name());
		               }
		           }else if(partInformationDTO.getField_name().equals("Field3"))
		           {
		               if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0)
		               {
		                   setFieldThreeLabelText(partInformationDTO.getIntegration_field_name());
		               }
		           }else if(partInformationDTO.getField_name().equals("Field4"))
		           {
		               if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0)
		               {
		                   setFieldFourLabelText(partInformationDTO.getIntegration_field_name());
		               }
		           }else if(partInformationDTO.getField_name().equals("Field5"))
		           {
		               if(partInformationDTO.getIntegration_field_name()!=null && partInformationDTO.getIntegration_field_name().trim().length()>0)
		               {
		                   setFieldFiveLabelText(partInformationDTO.getIntegration_field_name());
		               }
		           }
	           }
	        }
	    }
	}
    /**
     * @return the labelOfFieldFiveColWidthText
     */
    public WHWholeNumberTextField getLabelOfFieldFiveColWidthText() {
        return labelOfFieldFiveColWidthText;
    }
    /**
     * @return the labelOfFieldFiveTitleText
     */
    public WHMaxCharTextField getLabelOfFieldFiveTitleText() {
        return labelOfFieldFiveTitleText;
    }
    /**
     * @return the labelOfFieldFiveOrderOfDefaultPartLineText
     */
    public WHWholeNumberTextField getLabelOfFieldFiveOrderOfDefaultPartLineText() {
        return labelOfFieldFiveOrderOfDefaultPartLineText;
    }
    /**
     * @return the labelOfFieldFiveOrderOfHiddenViewPartLineText
     */
    public WHWholeNumberTextField getLabelOfFieldFiveOrderOfHiddenViewPartLineText() {
        return labelOfFieldFiveOrderOfHiddenViewPartLineText;
    }
    /**
     * @param splitWindow the splitWindow to set
     */
    public void setSplitWindow(String splitWindow) {
        this.splitWindow = splitWindow;
    }
    /**
     * @return the splitWindow
     */
    public String getSplitWindow() {
        return splitWindow;
    }
    public JRadioButton getDisableSplitWindowRadio() {
        return disableSplitWindowRadio;
    }
    /**
     * The split window radios carry no listener here, so callers read their selection through
     * these getters.
     */
    public JRadioButton getEnableSplitWindowRadio() {
        return enableSplitWindowRadio;
    }
	public WHWholeNumberTextField getPrdCodeColWidthText() {
		return prdCodeColWidthText;
	}
	public WHWholeNumberTextField getPrdCodeOrderOfDefaultPartLineText() {
		return prdCodeOrderOfDefaultPartLineText;
	}
	public WHWholeNumberTextField getPrdCodeOrderOfHiddenViewPartLineText() {
		return prdCodeOrderOfHiddenViewPartLineText;
	}
	public WHMaxCharTextField getPrdCodeTitleText() {
		return prdCodeTitleText;
	}
	/**
	 * Width and height fields of the sell line error message, on rows y 553 and 581, each followed
	 * by a "pixels" label.
	 */
	public WHWholeNumberTextField getErrorMessageHeightText() {
		return errorMessageHeightText;
	}
	public WHWholeNumberTextField getErrorMessageWidthText() {
		return errorMessageWidthText;
	}
	
	/**
	 * Checkbox built with the strings "Y" and "N"; this getter is the only way other classes reach
	 * it.
	 */
	public WHBaseCheckBox getSellLineErrorNumberChk() {
		return sellLineErrorNumberChk;
	}
}
