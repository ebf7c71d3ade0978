package org.wh.client.backend.resultlayout;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.common.dto.WHPartInformationDTO;

/**
 * This is WH Formula Price View class.
 * 
 *
 */
public class WHFormulaPriceView extends JPanel {

	//JLabels
	private JLabel formulaPriceLabel = null;

	/**
	 * Every component field below except corePricedummyLabel and dummyLabel stays null until
	 * makeGUI runs. The l_ fields are created by makeLocationInformationGUI. Every getter
	 * returning a component therefore returns null before makeGUI has run.
	 */
	private JLabel columnWidthLabel = null;

	private JLabel titleLabel = null;

	private JLabel orderOfDPLLabel = null;

	private JLabel orderOfHPLLabel = null;

	private JLabel productInformationLabel = null;

	private JLabel questionSymbolLabel = null;

	private JLabel perVehicleQtyLabel = null;

	private JLabel yearRangeLabel = null;

	private JLabel prdCodeLabel = null;

	private JLabel coreValueLabel = null;

	private JLabel coreSellValueLabel = null;

	private JLabel calcPriceThreeLabel = null;

	private JLabel calcPriceTwoLabel = null;

	private JLabel calcPriceOneLabel = null;

	private JLabel calcCostLabel = null;

	//TextFields
	private WHWholeNumberTextField prdColWidthText = null;

	private WHWholeNumberTextField questionSymbolColWidthText = null;

	private WHWholeNumberTextField perVehicleColWidthText = null;

	private WHWholeNumberTextField yearRangeColWidthText = null;

	private WHWholeNumberTextField coreValueColWidthText = null;

	private WHWholeNumberTextField prdCodeColWidthText = null;

	private WHWholeNumberTextField coreSellValueColWidthText = null;

	private WHWholeNumberTextField calcPriceThreeColWidthText = null;

	private WHWholeNumberTextField calcPriceTwoColWidthText = null;

	private WHWholeNumberTextField calcPriceOneColWidthText = null;

	private WHWholeNumberTextField costColWidthText = null;

	private WHMaxCharTextField prdTitleText = null;

	private WHMaxCharTextField questionSymbolTitleText = null;

	private WHMaxCharTextField perVehicleTitleText = null;

	private WHMaxCharTextField yearRangeTitleText = null;

	private WHMaxCharTextField coreValueTitleText = null;

	private WHMaxCharTextField prdCodeTitleText = null;

	private WHMaxCharTextField coreSellValueTitleText = null;

	private WHMaxCharTextField calcPriceThreeTitleText = null;

	private WHMaxCharTextField calcPriceTwoTitleText = null;

	private WHMaxCharTextField calcPriceOneTitleText = null;

	private WHMaxCharTextField costTitleText = null;

	private WHWholeNumberTextField prdOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField questionSymbolOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField perVehicleOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField yearRangeOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField prdOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField questionSymbolOrderOfHiddenPartLineText = null;

	private WHWholeNumberTextField perVehicleOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField yearRangeOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField prdCodeOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField coreValueOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField prdCodeOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField coreSellValueOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField calcPriceThreeOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField calcPriceTwoOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField calcPriceOneOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField costOrderOfDefaultPartLineText = null;

	private WHWholeNumberTextField coreValueOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField coreSellValueOrderOfHiddenViewPartLineText = null;

	/**
	 * Created at declaration rather than in makeGUI, so it is never null. Its text, border and
	 * bounds are set only in makeGUI.
	 */
	private JLabel corePricedummyLabel = new JLabel();

	//RadioButton
	private JRadioButton corePriceOneRadio = null;

	//RadioButton
	private JRadioButton corePriceTwoRadio = null;

	/**
	 * Starts as an empty string, as do gLocalBrachOnHand and gAllBrachOnHand. gPriceValue has no
	 * initializer and starts as null, so code reading these values must expect either form until a
	 * setter has run.
	 */
	private String gCorePriceValue = "";

	private WHWholeNumberTextField calcPriceThreeOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField calcPriceTwoOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField calcPriceOneOrderOfHiddenViewPartLineText = null;

	private WHWholeNumberTextField costOrderOfHiddenViewPartLineText = null;

	/**
	 * Created at declaration like corePricedummyLabel, so it is never null. Its text and bounds
	 * are set in makeGUI, next to the calculated price radios.
	 */
	private JLabel dummyLabel = new JLabel();

	/**
	 * This RadioButton is calcPriceThreeRadio
	 */
	private JRadioButton calcPriceThreeRadio = null;

	/**
	 * This RadioButton is calcPriceTwoRadio
	 */
	private JRadioButton calcPriceTwoRadio = null;

	/**
	 * This RadioButton is calcPriceOneRadio.
	 */
	private JRadioButton calcPriceOneRadio = null;

	/**
	 * This String is contains price value 
	 */
	private String gPriceValue;

	//ActionListener Reference
	WHFormulaPriceViewActionListener actionListener = null;

	//Border of Labels
	Border border = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

	//JLabel
	private JLabel l_integratedInfoLabel = null;

	private JLabel l_actualQtyOnHandLabel = null;

	//JLabel
	private JLabel l_localBranchOnHandLabel = null;

	//JLabel
	private JLabel l_allBranchOnHandLabel = null;

	//JLabel
	private JLabel l_sellPriceLabel = null;

	//JLabel
	private JLabel l_coreValueLabel = null;

	//JLabel
	private JLabel l_fieldOneLabel = null;

	//JLabel
	private JLabel l_fieldTwoLabel = null;

	//JLabel
	private JLabel l_fieldThreeLabel = null;

	//JLabel
	private JLabel l_fieldFourLabel = null;

	//JLabel
	private JLabel l_fieldFiveLabel = null;

	//JTextField
	private WHWholeNumberTextField l_localBranchOnHandColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_allBranchOnHandColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_sellPriceColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_coreValueColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldOneColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldTwoColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldThreeColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldFourColWidthText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldFiveColWidthText = null;

	//JTextField
	private WHMaxCharTextField l_localBranchOnHandTitleText = null;

	//JTextField
	private WHMaxCharTextField l_allBranchOnHandTitleText = null;

	//JTextField
	private WHMaxCharTextField l_sellPriceTitleText = null;

	//JTextField
	private WHMaxCharTextField l_coreValueTitleText = null;

	//JTextField
	private WHMaxCharTextField l_labelOfFieldOneTitleText = null;

	//JTextField
	private WHMaxCharTextField l_labelOfFieldTwoTitleText = null;

	//JTextField
	private WHMaxCharTextField l_labelOfFieldThreeTitleText = null;

	//JTextField
	private WHMaxCharTextField l_labelOfFieldFourTitleText = null;

	//JTextField
	private WHMaxCharTextField l_labelOfFieldFiveTitleText = null;

	//JTextField
	private WHWholeNumberTextField l_localBranchOnHandOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_allBranchOnHandOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_sellPriceOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_coreValueOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldOneOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldTwoOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldThreeOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldFourOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldFiveOrderOfDefaultPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_localBranchOnHandOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_allBranchOnHandOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_sellPriceOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_coreValueOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldOneOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldTwoOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldThreeOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldFourOrderOfHiddenViewPartLineText = null;

	//JTextField
	private WHWholeNumberTextField l_labelOfFieldFiveOrderOfHiddenViewPartLineText = null;

	//JRadioButton
	private JRadioButton l_localBranchOnHandYRadio = null;

	private String gLocalBrachOnHand = "";

	private String gAllBrachOnHand = "";

	//JRadioButton
	private JRadioButton l_localBranchOnHandNRadio = null;

	//JRadioButton
	private JRadioButton l_allBranchOnHandYRadio = null;

	//JRadioButton
	private JRadioButton l_allBranchOnHandNRadio = null;

	//ButtonGroup
	private ButtonGroup l_localBranchOnHandBg = null;

	/**
	 * Builds the Integrated Information block under the formula price grid. It has a header row at
	 * y 287, with Actual Qty On hand beside it, then nine rows from 308 to 476 in 21 pixel steps
	 * (308 + 8 × 21 = 476). The same five column x values as makeGUI are used. The method only
	 * creates and configures components; makeGUI adds them to the panel, so calling it on its own
	 * shows nothing. Called again, it replaces every l_ field with a new instance.
	 */
	public void makeLocationInformationGUI() {

		// Labels
		l_integratedInfoLabel = new JLabel();
		l_actualQtyOnHandLabel = new JLabel();
		l_localBranchOnHandLabel = new JLabel();
		l_allBranchOnHandLabel = new JLabel();
		l_sellPriceLabel = new JLabel();
		l_coreValueLabel = new JLabel();
		l_fieldOneLabel = new JLabel();
		l_fieldTwoLabel = new JLabel();
		l_fieldThreeLabel = new JLabel();
		l_fieldFourLabel = new JLabel();
		l_fieldFiveLabel = new JLabel();

		//TextFields
		l_localBranchOnHandColWidthText = new WHWholeNumberTextField();
		l_allBranchOnHandColWidthText = new WHWholeNumberTextField();
		l_sellPriceColWidthText = new WHWholeNumberTextField();
		l_coreValueColWidthText = new WHWholeNumberTextField();
		l_labelOfFieldOneColWidthText = new WHWholeNumberTextField();
		l_labelOfFieldTwoColWidthText = new WHWholeNumberTextField();
		l_labelOfFieldThreeColWidthText = new WHWholeNumberTextField();
		l_labelOfFieldFourColWidthText = new WHWholeNumberTextField();
		l_labelOfFieldFiveColWidthText = new WHWholeNumberTextField();
		l_localBranchOnHandTitleText = new WHMaxCharTextField();
		l_allBranchOnHandTitleText = new WHMaxCharTextField();
		l_sellPriceTitleText = new WHMaxCharTextField();
		l_coreValueTitleText = new WHMaxCharTextField();
		l_labelOfFieldOneTitleText = new WHMaxCharTextField();
		l_labelOfFieldTwoTitleText = new WHMaxCharTextField();
		l_labelOfFieldThreeTitleText = new WHMaxCharTextField();
		l_labelOfFieldFourTitleText = new WHMaxCharTextField();
		l_labelOfFieldFiveTitleText = new WHMaxCharTextField();

		l_localBranchOnHandOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_allBranchOnHandOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_sellPriceOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_coreValueOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldOneOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldTwoOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldThreeOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldFourOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldFiveOrderOfDefaultPartLineText = new WHWholeNumberTextField();
		l_localBranchOnHandOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_allBranchOnHandOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_sellPriceOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_coreValueOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldOneOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldTwoOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldThreeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldFourOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();
		l_labelOfFieldFiveOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		l_localBranchOnHandYRadio = new JRadioButton();
		l_localBranchOnHandYRadio.setBackground(this.getBackground());
		l_localBranchOnHandNRadio = new JRadioButton();
		l_localBranchOnHandNRadio.setBackground(this.getBackground());
		l_allBranchOnHandYRadio = new JRadioButton();
		l_allBranchOnHandYRadio.setBackground(this.getBackground());
		l_allBranchOnHandNRadio = new JRadioButton();
		l_allBranchOnHandNRadio.setBackground(this.getBackground());
		l_localBranchOnHandBg = new ButtonGroup();

		// Set Bounds of the components
		l_integratedInfoLabel.setText("<html><h4><b>Integrated Information</b></html>"); //$NON-NLS-1$
		// This header spans x 63 to 637, the full width of the five grid columns: 133 + 105 + 126
		// + 105 + 105 = 574. Its top, y 287, is where the last formula price row ends: 266 + 21.
		l_integratedInfoLabel.setBounds(63, 287, 574, 21);
		l_integratedInfoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		l_integratedInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		l_integratedInfoLabel.setBackground(Color.white);
		l_integratedInfoLabel.setBorder(border);
		l_integratedInfoLabel.setOpaque(true);

		l_actualQtyOnHandLabel.setText("<html><h4><b>Actual Qty On hand"); //$NON-NLS-1$
		// This header starts one pixel right of the grid's right edge at 637 and is 160 wide,
		// ending at 798. That stays inside the 812 pixel panel width. It heads the Yes/No radios
		// below.
		l_actualQtyOnHandLabel.setBounds(638, 287, 160, 21);
		l_actualQtyOnHandLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_actualQtyOnHandLabel.setHorizontalAlignment(SwingConstants.CENTER);
		l_actualQtyOnHandLabel.setBackground(Color.white);
		l_actualQtyOnHandLabel.setOpaque(true);
		l_actualQtyOnHandLabel.setBorder(border);

		l_localBranchOnHandYRadio.setText("Yes");
		// The Local Branch On Hand pair sits on row 308. Yes takes x 638 to 694, and No starts at
		// 700. The All Branch On Hand pair repeats these x values on row 330.
		l_localBranchOnHandYRadio.setBounds(638, 308, 56, 21);
		l_localBranchOnHandYRadio.setBackground(Color.white);
		l_localBranchOnHandYRadio.setBorder(this.border);
		l_localBranchOnHandNRadio.setText("No");
		l_localBranchOnHandNRadio.setBounds(700, 308, 77, 21);
		l_localBranchOnHandNRadio.setBackground(Color.white);
		l_localBranchOnHandNRadio.setBorder(this.border);

		l_allBranchOnHandYRadio.setText("Yes");
		l_allBranchOnHandYRadio.setBounds(638, 330, 56, 21);
		l_allBranchOnHandYRadio.setBackground(Color.white);
		l_allBranchOnHandYRadio.setBorder(this.border);
		l_allBranchOnHandNRadio.setText("No");
		l_allBranchOnHandNRadio.setBounds(700, 330, 77, 21);
		l_allBranchOnHandNRadio.setBackground(Color.white);
		l_allBranchOnHandNRadio.setBorder(this.border);

		// Each Yes/No pair gets its own group, so a choice for Local Branch On Hand never clears
		// the All Branch On Hand choice. Neither pair starts with a selection.
		l_localBranchOnHandBg.add(l_localBranchOnHandYRadio);
		l_localBranchOnHandBg.add(l_localBranchOnHandNRadio);

		// This group is held only in a local variable. The two buttons' models keep a reference to
		// it, so it keeps enforcing one choice after the method returns. Code outside this method
		// cannot reach it through a field, unlike l_localBranchOnHandBg.
		ButtonGroup l_BGAlllBranchOnHand = new ButtonGroup();
		l_BGAlllBranchOnHand.add(l_allBranchOnHandYRadio);
		l_BGAlllBranchOnHand.add(l_allBranchOnHandNRadio);

		l_localBranchOnHandLabel.setText("Local Branch On Hand"); //$NON-NLS-1$
		l_localBranchOnHandLabel.setBounds(63, 308, 133, 21);
		l_localBranchOnHandLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_localBranchOnHandLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_localBranchOnHandLabel.setOpaque(true);
		l_localBranchOnHandLabel.setBorder(border);
		l_localBranchOnHandLabel.setBackground(Color.white);

		l_allBranchOnHandLabel.setText("All Branch On Hand"); //$NON-NLS-1$
		l_allBranchOnHandLabel.setBounds(63, 329, 133, 21);
		l_allBranchOnHandLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_allBranchOnHandLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_allBranchOnHandLabel.setOpaque(true);
		l_allBranchOnHandLabel.setBorder(border);
		l_allBranchOnHandLabel.setBackground(Color.white);

		l_sellPriceLabel.setText("Sell Price"); //$NON-NLS-1$
		l_sellPriceLabel.setBounds(63, 350, 133, 21);
		l_sellPriceLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_sellPriceLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_sellPriceLabel.setOpaque(true);
		l_sellPriceLabel.setBorder(border);
		l_sellPriceLabel.setBackground(Color.white);

		l_coreValueLabel.setText("Core Value"); //$NON-NLS-1$
		l_coreValueLabel.setBounds(63, 371, 133, 21);
		l_coreValueLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_coreValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_coreValueLabel.setOpaque(true);
		l_coreValueLabel.setBorder(border);
		l_coreValueLabel.setBackground(Color.white);

		// This text does not begin with <html>, so Swing shows the angle brackets literally. It
		// stays on screen until setLabelTextFromIntegrationMsg supplies a non-blank name for
		// Field1. The four labels below follow the same rule for Field2 to Field5.
		l_fieldOneLabel.setText("<Label of field1>"); //$NON-NLS-1$
		l_fieldOneLabel.setBounds(63, 392, 133, 21);
		l_fieldOneLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_fieldOneLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_fieldOneLabel.setOpaque(true);
		l_fieldOneLabel.setBorder(border);
		l_fieldOneLabel.setBackground(Color.white);

		l_fieldTwoLabel.setText("<Label of field2>"); //$NON-NLS-1$
		l_fieldTwoLabel.setBounds(63, 413, 133, 21);
		l_fieldTwoLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_fieldTwoLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_fieldTwoLabel.setOpaque(true);
		l_fieldTwoLabel.setBorder(border);
		l_fieldTwoLabel.setBackground(Color.white);

		l_fieldThreeLabel.setText("<Label of field3>"); //$NON-NLS-1$
		l_fieldThreeLabel.setBounds(63, 434, 133, 21);
		l_fieldThreeLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_fieldThreeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_fieldThreeLabel.setOpaque(true);
		l_fieldThreeLabel.setBorder(border);
		l_fieldThreeLabel.setBackground(Color.white);

		l_fieldFourLabel.setText("<Label of field4>"); //$NON-NLS-1$
		l_fieldFourLabel.setBounds(63, 455, 133, 21);
		l_fieldFourLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_fieldFourLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_fieldFourLabel.setOpaque(true);
		l_fieldFourLabel.setBorder(border);
		l_fieldFourLabel.setBackground(Color.white);

		l_fieldFiveLabel.setText("<Label of field5>"); //$NON-NLS-1$
		l_fieldFiveLabel.setHorizontalAlignment(SwingConstants.LEFT);
		l_fieldFiveLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		l_fieldFiveLabel.setBackground(Color.white);
		l_fieldFiveLabel.setBorder(border);
		l_fieldFiveLabel.setOpaque(true);
		l_fieldFiveLabel.setBounds(63, 476, 133, 21);

		// Column Width entries take at most three characters, so up to 999 pixels, the unit named
		// in the header text. Title entries take up to 20 characters. Both order columns take two
		// characters, so up to 99. makeGUI applies the same three limits to the eleven formula
		// price rows.
		l_localBranchOnHandColWidthText.setBounds(196, 308, 105, 21);
		l_localBranchOnHandColWidthText.setMaxChar(3);
		l_allBranchOnHandColWidthText.setBounds(196, 329, 105, 21);
		l_allBranchOnHandColWidthText.setMaxChar(3);
		l_sellPriceColWidthText.setBounds(196, 350, 105, 21);
		l_sellPriceColWidthText.setMaxChar(3);
		l_coreValueColWidthText.setBounds(196, 371, 105, 21);
		l_coreValueColWidthText.setMaxChar(3);
		l_labelOfFieldOneColWidthText.setBounds(196, 392, 105, 21);
		l_labelOfFieldOneColWidthText.setMaxChar(3);
		l_labelOfFieldTwoColWidthText.setBounds(196, 413, 105, 21);
		l_labelOfFieldTwoColWidthText.setMaxChar(3);
		l_labelOfFieldThreeColWidthText.setBounds(196, 434, 105, 21);
		l_labelOfFieldThreeColWidthText.setMaxChar(3);
		l_labelOfFieldFourColWidthText.setBounds(196, 455, 105, 21);
		l_labelOfFieldFourColWidthText.setMaxChar(3);
		l_labelOfFieldFiveColWidthText.setBounds(196, 476, 105, 21);
		l_labelOfFieldFiveColWidthText.setMaxChar(3);

		l_localBranchOnHandTitleText.setBounds(301, 308, 126, 21);
		l_localBranchOnHandTitleText.setMaxChar(20);
		l_allBranchOnHandTitleText.setBounds(301, 329, 126, 21);
		l_allBranchOnHandTitleText.setMaxChar(20);
		l_sellPriceTitleText.setBounds(301, 350, 126, 21);
		l_sellPriceTitleText.setMaxChar(20);
		l_coreValueTitleText.setBounds(301, 371, 126, 21);
		l_coreValueTitleText.setMaxChar(20);
		l_labelOfFieldOneTitleText.setBounds(301, 392, 126, 21);
		l_labelOfFieldOneTitleText.setMaxChar(20);
		l_labelOfFieldTwoTitleText.setBounds(301, 413, 126, 21);
		l_labelOfFieldTwoTitleText.setMaxChar(20);
		l_labelOfFieldThreeTitleText.setBounds(301, 434, 126, 21);
		l_labelOfFieldThreeTitleText.setMaxChar(20);
		l_labelOfFieldFourTitleText.setBounds(301, 455, 126, 21);
		l_labelOfFieldFourTitleText.setMaxChar(20);
		l_labelOfFieldFiveTitleText.setBounds(301, 476, 126, 21);
		l_labelOfFieldFiveTitleText.setMaxChar(20);

		l_localBranchOnHandOrderOfDefaultPartLineText.setBounds(427, 308, 105, 21);
		l_localBranchOnHandOrderOfDefaultPartLineText.setMaxChar(2);
		l_allBranchOnHandOrderOfDefaultPartLineText.setBounds(427, 329, 105, 21);
		l_allBranchOnHandOrderOfDefaultPartLineText.setMaxChar(2);
		l_sellPriceOrderOfDefaultPartLineText.setBounds(427, 350, 105, 21);
		l_sellPriceOrderOfDefaultPartLineText.setMaxChar(2);
		l_coreValueOrderOfDefaultPartLineText.setBounds(427, 371, 105, 21);
		l_coreValueOrderOfDefaultPartLineText.setMaxChar(2);
		l_labelOfFieldOneOrderOfDefaultPartLineText.setBounds(427, 392, 105, 21);
		l_labelOfFieldOneOrderOfDefaultPartLineText.setMaxChar(2);
		l_labelOfFieldTwoOrderOfDefaultPartLineText.setBounds(427, 413, 105, 21);
		l_labelOfFieldTwoOrderOfDefaultPartLineText.setMaxChar(2);
		l_labelOfFieldThreeOrderOfDefaultPartLineText.setBounds(427, 434, 105, 21);
		l_labelOfFieldThreeOrderOfDefaultPartLineText.setMaxChar(2);
		l_labelOfFieldFourOrderOfDefaultPartLineText.setBounds(427, 455, 105, 21);
		l_labelOfFieldFourOrderOfDefaultPartLineText.setMaxChar(2);
		l_labelOfFieldFiveOrderOfDefaultPartLineText.setBounds(427, 476, 105, 21);
		l_labelOfFieldFiveOrderOfDefaultPartLineText.setMaxChar(2);

		l_localBranchOnHandOrderOfHiddenViewPartLineText.setBounds(532, 308, 105, 21);
		l_localBranchOnHandOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_allBranchOnHandOrderOfHiddenViewPartLineText.setBounds(532, 329, 105, 21);
		l_allBranchOnHandOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_sellPriceOrderOfHiddenViewPartLineText.setBounds(532, 350, 105, 21);
		l_sellPriceOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_coreValueOrderOfHiddenViewPartLineText.setBounds(532, 371, 105, 21);
		l_coreValueOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_labelOfFieldOneOrderOfHiddenViewPartLineText.setBounds(532, 392, 105, 21);
		l_labelOfFieldOneOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_labelOfFieldTwoOrderOfHiddenViewPartLineText.setBounds(532, 413, 105, 21);
		l_labelOfFieldTwoOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_labelOfFieldThreeOrderOfHiddenViewPartLineText.setBounds(532, 434, 105, 21);
		l_labelOfFieldThreeOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_labelOfFieldFourOrderOfHiddenViewPartLineText.setBounds(532, 455, 105, 21);
		l_labelOfFieldFourOrderOfHiddenViewPartLineText.setMaxChar(2);
		l_labelOfFieldFiveOrderOfHiddenViewPartLineText.setBounds(532, 476, 105, 21);
		l_labelOfFieldFiveOrderOfHiddenViewPartLineText.setMaxChar(2);
	}

	/**
	 * Builds the whole panel in this order: header row, eleven formula price rows, the radio
	 * choices to their right, the Integrated Information block, then listener registration. Every
	 * component field is replaced with a new instance on each call. The two dummy labels are the
	 * exception: they are reused and only get their text and bounds set again.
	 */
	public void makeGUI() {
		//JLabels
		formulaPriceLabel = new JLabel();

		columnWidthLabel = new JLabel();

		titleLabel = new JLabel();

		orderOfDPLLabel = new JLabel();

		orderOfHPLLabel = new JLabel();

		productInformationLabel = new JLabel();

		questionSymbolLabel = new JLabel();

		perVehicleQtyLabel = new JLabel();

		yearRangeLabel = new JLabel();

		prdCodeLabel = new JLabel();

		coreSellValueLabel = new JLabel();

		coreValueLabel = new JLabel();

		calcPriceThreeLabel = new JLabel();

		calcPriceTwoLabel = new JLabel();

		calcPriceOneLabel = new JLabel();

		calcCostLabel = new JLabel();

		//TextFields

		prdColWidthText = new WHWholeNumberTextField();

		questionSymbolColWidthText = new WHWholeNumberTextField();

		perVehicleColWidthText = new WHWholeNumberTextField();

		yearRangeColWidthText = new WHWholeNumberTextField();

		prdCodeColWidthText = new WHWholeNumberTextField();

		coreSellValueColWidthText = new WHWholeNumberTextField();

		coreValueColWidthText = new WHWholeNumberTextField();

		calcPriceThreeColWidthText = new WHWholeNumberTextField();

		calcPriceTwoColWidthText = new WHWholeNumberTextField();

		calcPriceOneColWidthText = new WHWholeNumberTextField();

		costColWidthText = new WHWholeNumberTextField();

		prdTitleText = new WHMaxCharTextField();

		questionSymbolTitleText = new WHMaxCharTextField();

		perVehicleTitleText = new WHMaxCharTextField();

		yearRangeTitleText = new WHMaxCharTextField();

		prdCodeTitleText = new WHMaxCharTextField();

		coreSellValueTitleText = new WHMaxCharTextField();

		coreValueTitleText = new WHMaxCharTextField();

		calcPriceThreeTitleText = new WHMaxCharTextField();

		calcPriceTwoTitleText = new WHMaxCharTextField();

		calcPriceOneTitleText = new WHMaxCharTextField();

		costTitleText = new WHMaxCharTextField();

		prdOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		questionSymbolOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		perVehicleOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		yearRangeOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		prdCodeOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		coreSellValueOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		coreValueOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		calcPriceThreeOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		calcPriceTwoOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		calcPriceOneOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		costOrderOfDefaultPartLineText = new WHWholeNumberTextField();

		prdOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		questionSymbolOrderOfHiddenPartLineText = new WHWholeNumberTextField();

		perVehicleOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		yearRangeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		prdCodeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		coreSellValueOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		coreValueOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		calcPriceThreeOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		calcPriceTwoOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		calcPriceOneOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		costOrderOfHiddenViewPartLineText = new WHWholeNumberTextField();

		//Maximum Character of all WHWholeNumberTextField
		prdColWidthText.setMaxChar(3);
		questionSymbolColWidthText.setMaxChar(3);
		perVehicleColWidthText.setMaxChar(3);
		yearRangeColWidthText.setMaxChar(3);
		prdCodeColWidthText.setMaxChar(3);
		coreSellValueColWidthText.setMaxChar(3);
		coreValueColWidthText.setMaxChar(3);
		calcPriceThreeColWidthText.setMaxChar(3);
		calcPriceTwoColWidthText.setMaxChar(3);
		calcPriceOneColWidthText.setMaxChar(3);
		costColWidthText.setMaxChar(3);

		//Maximum Character of all WHMaxCharTextField
		prdTitleText.setMaxChar(20);
		questionSymbolTitleText.setMaxChar(20);
		perVehicleTitleText.setMaxChar(20);
		yearRangeTitleText.setMaxChar(20);
		prdCodeTitleText.setMaxChar(20);
		coreSellValueTitleText.setMaxChar(20);
		coreValueTitleText.setMaxChar(20);
		calcPriceThreeTitleText.setMaxChar(20);
		calcPriceTwoTitleText.setMaxChar(20);
		calcPriceOneTitleText.setMaxChar(20);
		costTitleText.setMaxChar(20);

		//Maximum Character of all WHWholeNumberTextField
		prdOrderOfDefaultPartLineText.setMaxChar(2);
		questionSymbolOrderOfDefaultPartLineText.setMaxChar(2);
		perVehicleOrderOfDefaultPartLineText.setMaxChar(2);
		yearRangeOrderOfDefaultPartLineText.setMaxChar(2);
		prdCodeOrderOfDefaultPartLineText.setMaxChar(2);
		coreSellValueOrderOfDefaultPartLineText.setMaxChar(2);
		coreValueOrderOfDefaultPartLineText.setMaxChar(2);
		calcPriceThreeOrderOfDefaultPartLineText.setMaxChar(2);
		calcPriceTwoOrderOfDefaultPartLineText.setMaxChar(2);
		calcPriceOneOrderOfDefaultPartLineText.setMaxChar(2);
		costOrderOfDefaultPartLineText.setMaxChar(2);
		prdOrderOfHiddenViewPartLineText.setMaxChar(2);
		questionSymbolOrderOfHiddenPartLineText.setMaxChar(2);
		perVehicleOrderOfHiddenViewPartLineText.setMaxChar(2);
		yearRangeOrderOfHiddenViewPartLineText.setMaxChar(2);
		prdCodeOrderOfHiddenViewPartLineText.setMaxChar(2);
		coreSellValueOrderOfHiddenViewPartLineText.setMaxChar(2);
		coreValueOrderOfHiddenViewPartLineText.setMaxChar(2);
		calcPriceThreeOrderOfHiddenViewPartLineText.setMaxChar(2);
		calcPriceTwoOrderOfHiddenViewPartLineText.setMaxChar(2);
		calcPriceOneOrderOfHiddenViewPartLineText.setMaxChar(2);
		costOrderOfHiddenViewPartLineText.setMaxChar(2);

		//RadioButtons
		corePriceOneRadio = new JRadioButton();
		corePriceTwoRadio = new JRadioButton();
		calcPriceTwoRadio = new JRadioButton();
		calcPriceOneRadio = new JRadioButton();
		calcPriceThreeRadio = new JRadioButton();

		//Layout
		this.setLayout(null);
		this.setSize(812, 500);
		// The preferred height is 530, 30 more than the 500 set by setSize. A parent that sizes
		// this panel by its preferred size gives it the larger height.
		this.setPreferredSize(new Dimension(812, 530));

		formulaPriceLabel.setText("<html><h4><b>Formula Prices View </html>"); //$NON-NLS-1$
		// The header row sits at y 14 and is 42 high, so data rows start at 56. The columns touch
		// edge to edge: 63 + 133 = 196, 196 + 105 = 301, 301 + 126 = 427, 427 + 105 = 532, 532 +
		// 105 = 637. Every data row here and in makeLocationInformationGUI reuses these x values
		// and widths, so changing one column means editing every row.
		formulaPriceLabel.setBounds(63, 14, 133, 42);
		formulaPriceLabel.setBorder(border);
		formulaPriceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		formulaPriceLabel.setHorizontalAlignment(SwingConstants.CENTER);

		columnWidthLabel.setText("<html><h4><b>Column Width<br>(in pixels)</html>");
		columnWidthLabel.setBounds(196, 14, 105, 42);
		columnWidthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		columnWidthLabel.setBorder(border);
		columnWidthLabel.setHorizontalTextPosition(SwingConstants.CENTER);

		titleLabel.setText("<html><h4><b>Title</html>");
		titleLabel.setBounds(301, 14, 126, 42);
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setBorder(border);
		titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);

		orderOfDPLLabel.setText("<html><h4><b>Order of Default<br> Part Line</html>");
		orderOfDPLLabel.setBounds(427, 14, 105, 42);
		orderOfDPLLabel.setHorizontalAlignment(SwingConstants.CENTER);
		orderOfDPLLabel.setBorder(border);
		orderOfDPLLabel.setHorizontalTextPosition(SwingConstants.CENTER);

		orderOfHPLLabel.setText("<html><h4><b>Order of Hidden<br>View Line</html>");
		orderOfHPLLabel.setBounds(532, 14, 105, 42);
		orderOfHPLLabel.setHorizontalAlignment(SwingConstants.CENTER);
		orderOfHPLLabel.setBorder(border);
		orderOfHPLLabel.setHorizontalTextPosition(SwingConstants.CENTER);

		productInformationLabel.setText("Product Information"); //$NON-NLS-1$
		// Data rows are 21 pixels apart, from Product Information at y 56 to Calculated Cost at y
		// 266. That is eleven rows: 56 + 10 × 21 = 266.
		productInformationLabel.setBounds(63, 56, 133, 21);
		productInformationLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		productInformationLabel.setHorizontalAlignment(SwingConstants.LEFT);
		productInformationLabel.setBackground(Color.white);
		productInformationLabel.setOpaque(true);
		productInformationLabel.setBorder(border);

		questionSymbolLabel.setText("Question Symbol"); //$NON-NLS-1$
		questionSymbolLabel.setBounds(63, 77, 133, 21);
		questionSymbolLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		questionSymbolLabel.setHorizontalAlignment(SwingConstants.LEFT);
		questionSymbolLabel.setBackground(Color.white);
		questionSymbolLabel.setOpaque(true);
		questionSymbolLabel.setBorder(border);

		perVehicleQtyLabel.setText("Per Vehicle Qty"); //$NON-NLS-1$
		perVehicleQtyLabel.setBounds(63, 98, 133, 21);
		perVehicleQtyLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		perVehicleQtyLabel.setHorizontalAlignment(SwingConstants.LEFT);
		perVehicleQtyLabel.setOpaque(true);
		perVehicleQtyLabel.setBorder(border);
		perVehicleQtyLabel.setBackground(Color.white);

		yearRangeLabel.setText("Year Range"); //$NON-NLS-1$
		yearRangeLabel.setBounds(63, 119, 133, 21);
		yearRangeLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		yearRangeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		yearRangeLabel.setOpaque(true);
		yearRangeLabel.setBorder(border);
		yearRangeLabel.setBackground(Color.white);

		prdCodeLabel.setText("Product Code"); //$NON-NLS-1$
		prdCodeLabel.setBounds(63, 140, 133, 21);
		prdCodeLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		prdCodeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		prdCodeLabel.setOpaque(true);
		prdCodeLabel.setBorder(border);
		prdCodeLabel.setBackground(Color.white);

		coreSellValueLabel.setText("Core Sell Value"); //$NON-NLS-1$
		coreSellValueLabel.setBounds(63, 161, 133, 21);
		coreSellValueLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		coreSellValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
		coreSellValueLabel.setOpaque(true);
		coreSellValueLabel.setBorder(border);
		coreSellValueLabel.setBackground(Color.white);

		coreValueLabel.setText("Core Cost Value"); //$NON-NLS-1$
		coreValueLabel.setBounds(63, 182, 133, 21);
		coreValueLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		coreValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
		coreValueLabel.setOpaque(true);
		coreValueLabel.setBorder(border);
		coreValueLabel.setBackground(Color.white);

		calcPriceThreeLabel.setText("Calculated Price 3"); //$NON-NLS-1$
		calcPriceThreeLabel.setBounds(63, 203, 133, 21);
		calcPriceThreeLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		calcPriceThreeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		calcPriceThreeLabel.setOpaque(true);
		calcPriceThreeLabel.setBorder(border);
		calcPriceThreeLabel.setBackground(Color.white);

		calcPriceTwoLabel.setText("Calculated Price 2"); //$NON-NLS-1$
		calcPriceTwoLabel.setBounds(63, 224, 133, 21);
		calcPriceTwoLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		calcPriceTwoLabel.setHorizontalAlignment(SwingConstants.LEFT);
		calcPriceTwoLabel.setOpaque(true);
		calcPriceTwoLabel.setBorder(border);
		calcPriceTwoLabel.setBackground(Color.white);

		calcPriceOneLabel.setText("Calculated Price 1"); //$NON-NLS-1$
		calcPriceOneLabel.setBounds(63, 245, 133, 21);
		calcPriceOneLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		calcPriceOneLabel.setHorizontalAlignment(SwingConstants.LEFT);
		calcPriceOneLabel.setOpaque(true);
		calcPriceOneLabel.setBorder(border);
		calcPriceOneLabel.setBackground(Color.white);

		calcCostLabel.setText("Calculated Cost"); //$NON-NLS-1$
		calcCostLabel.setBounds(63, 266, 133, 21);
		calcCostLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		calcCostLabel.setHorizontalAlignment(SwingConstants.LEFT);
		calcCostLabel.setOpaque(true);
		calcCostLabel.setBorder(border);
		calcCostLabel.setBackground(Color.white);

		//All 5 columns
		prdColWidthText.setBounds(196, 56, 105, 21);
		questionSymbolColWidthText.setBounds(196, 77, 105, 21);
		perVehicleColWidthText.setBounds(196, 98, 105, 21);
		yearRangeColWidthText.setBounds(196, 119, 105, 21);
		prdCodeColWidthText.setBounds(196, 140, 105, 21);

		prdTitleText.setBounds(301, 56, 126, 21);
		questionSymbolTitleText.setBounds(301, 77, 126, 21);
		perVehicleTitleText.setBounds(301, 98, 126, 21);
		yearRangeTitleText.setBounds(301, 119, 126, 21);
		prdCodeTitleText.setBounds(301, 140, 126, 21);

		prdOrderOfDefaultPartLineText.setBounds(427, 56, 105, 21);
		questionSymbolOrderOfDefaultPartLineText.setBounds(427, 77, 105, 21);
		perVehicleOrderOfDefaultPartLineText.setBounds(427, 98, 105, 21);
		yearRangeOrderOfDefaultPartLineText.setBounds(427, 119, 105, 21);
		prdCodeOrderOfDefaultPartLineText.setBounds(427, 140, 105, 21);

		prdOrderOfHiddenViewPartLineText.setBounds(532, 56, 105, 21);
		questionSymbolOrderOfHiddenPartLineText.setBounds(532, 77, 105, 21);
		perVehicleOrderOfHiddenViewPartLineText.setBounds(532, 98, 105, 21);
		yearRangeOrderOfHiddenViewPartLineText.setBounds(532, 119, 105, 21);
		prdCodeOrderOfHiddenViewPartLineText.setBounds(532, 140, 105, 21);

		coreSellValueColWidthText.setBounds(196, 161, 105, 21);
		coreValueColWidthText.setBounds(196, 182, 105, 21);
		calcPriceThreeColWidthText.setBounds(196, 203, 105, 21);
		calcPriceTwoColWidthText.setBounds(196, 224, 105, 21);
		calcPriceOneColWidthText.setBounds(196, 245, 105, 21);
		costColWidthText.setBounds(196, 266, 105, 21);

		coreSellValueTitleText.setBounds(301, 161, 126, 21);
		coreValueTitleText.setBounds(301, 182, 126, 21);
		calcPriceThreeTitleText.setBounds(301, 203, 126, 21);
		calcPriceTwoTitleText.setBounds(301, 224, 126, 21);
		calcPriceOneTitleText.setBounds(301, 245, 126, 21);
		costTitleText.setBounds(301, 266, 126, 21);

		coreSellValueOrderOfDefaultPartLineText.setBounds(427, 161, 105, 21);
		coreValueOrderOfDefaultPartLineText.setBounds(427, 182, 105, 21);
		calcPriceThreeOrderOfDefaultPartLineText.setBounds(427, 203, 105, 21);
		calcPriceTwoOrderOfDefaultPartLineText.setBounds(427, 224, 105, 21);
		calcPriceOneOrderOfDefaultPartLineText.setBounds(427, 245, 105, 21);
		costOrderOfDefaultPartLineText.setBounds(427, 266, 105, 21);

		coreSellValueOrderOfHiddenViewPartLineText.setBounds(532, 161, 105, 21);
		coreValueOrderOfHiddenViewPartLineText.setBounds(532, 182, 105, 21);
		calcPriceThreeOrderOfHiddenViewPartLineText.setBounds(532, 203, 105, 21);
		calcPriceTwoOrderOfHiddenViewPartLineText.setBounds(532, 224, 105, 21);
		calcPriceOneOrderOfHiddenViewPartLineText.setBounds(532, 245, 105, 21);
		costOrderOfHiddenViewPartLineText.setBounds(532, 266, 105, 21);

		/*--> Start - Labels which need decision for selection of one */

		//radioButton
		corePriceOneRadio.setBounds(637, 161, 21, 21);
		corePriceOneRadio.setBackground(Color.white);
		corePriceOneRadio.setBorder(border);

		corePriceTwoRadio.setBounds(637, 182, 21, 21);
		corePriceTwoRadio.setBackground(Color.white);
		corePriceTwoRadio.setBorder(border);

		//ButtonGroup
		ButtonGroup BGCorePriceSelection = new ButtonGroup();
		// corePriceOneRadio sits on the Core Sell Value row (y 161) and corePriceTwoRadio on the
		// Core Cost Value row (y 182). Putting both in this group makes the two choices exclusive.
		// It is separate from the calculated price group, so picking a core row does not clear the
		// sell price choice.
		BGCorePriceSelection.add(corePriceOneRadio);
		BGCorePriceSelection.add(corePriceTwoRadio);

		//Label
		corePricedummyLabel.setText("<html>Select any one for<br>Core in Sell Line</html>");
		// Height 42 is two rows of 21, covering both core rows from 161 to 203. The label starts
		// at x 658, right after the 21 pixel radios at 637.
		corePricedummyLabel.setBounds(658, 161, 140, 42);
		corePricedummyLabel.setBorder(border);
		corePricedummyLabel.setHorizontalAlignment(SwingConstants.LEFT);

		// Radio y values must match the label rows to sit beside the right price: 224 is
		// Calculated Price 2 and 245 is Calculated Price 1.
		calcPriceTwoRadio.setBounds(637, 224, 21, 21);
		calcPriceTwoRadio.setBackground(Color.white);
		calcPriceTwoRadio.setBorder(border);

		calcPriceOneRadio.setBounds(637, 245, 21, 21);
		calcPriceOneRadio.setBackground(Color.white);

		//ButtonGroup
		ButtonGroup BGLocalBranchOnHand = new ButtonGroup();
		BGLocalBranchOnHand.add(calcPriceThreeRadio);

		//ButtonGroup 
		ButtonGroup BGAlllBranchOnHand = new ButtonGroup();
		// Calculated Price 1, 2 and 3 all join this group, so choosing one of them clears the
		// other two. calcPriceThreeRadio was also added to BGLocalBranchOnHand just above. Swing
		// keeps only the most recently added group in a button's model, so this group is the one
		// that decides its selection. Neither radio starts selected, so getSelection on this group
		// returns null until the user picks one.
		BGAlllBranchOnHand.add(calcPriceTwoRadio);
		BGAlllBranchOnHand.add(calcPriceOneRadio);
		BGAlllBranchOnHand.add(calcPriceThreeRadio);
		calcPriceOneRadio.setBorder(border);

		//RadioButton
		calcPriceThreeRadio.setBounds(637, 203, 21, 21);
		calcPriceThreeRadio.setBackground(Color.white);
		calcPriceThreeRadio.setBorder(border);

		//Label
		dummyLabel.setText("<html>(Select any one <br>as <br>Sell Price.)</html>");
		// Height 63 is three rows of 21 and covers y 203 to 266. The radios beside it at y 203,
		// 224 and 245 line up with Calculated Price 3, 2 and 1, in that order.
		dummyLabel.setBounds(658, 203, 140, 63);
		dummyLabel.setBorder(border);
		dummyLabel.setHorizontalAlignment(SwingConstants.LEFT);

		// Creates and configures every l_ component. It must run before the add calls below: until
		// it has run each l_ field is null, and Container.add(null) throws NullPointerException.
		// registerActionListeners also depends on it, because it attaches the listener to the four
		// l_ Yes/No radios created there.
		makeLocationInformationGUI();

		/*--> End - Labels which need decision for selection of one */

		//Adding the all components with this panel

		// For Radio Buttons and Text Field fields.
		this.add(dummyLabel, null);

		// With a null layout, add order only sets the z-order. No two bounds here overlap, so
		// reordering these calls changes nothing on screen. A component that is configured but
		// never added is not displayed.
		this.add(calcPriceThreeRadio, null);

		this.add(calcPriceOneRadio, null);

		this.add(calcPriceTwoRadio, null);

		this.add(costOrderOfHiddenViewPartLineText, null);

		this.add(calcPriceOneOrderOfHiddenViewPartLineText, null);

		this.add(calcPriceTwoOrderOfHiddenViewPartLineText, null);

		this.add(calcPriceThreeOrderOfHiddenViewPartLineText, null);

		this.add(coreSellValueOrderOfHiddenViewPartLineText, null);

		this.add(coreValueOrderOfHiddenViewPartLineText, null);

		// The one-argument add is the same as passing null constraints, as the calls above do.
		this.add(corePricedummyLabel);

		this.add(corePriceOneRadio);

		this.add(corePriceTwoRadio);

		this.add(costOrderOfDefaultPartLineText, null);

		this.add(calcPriceOneOrderOfDefaultPartLineText, null);

		this.add(calcPriceTwoOrderOfDefaultPartLineText, null);

		this.add(calcPriceThreeOrderOfDefaultPartLineText, null);

		this.add(coreSellValueOrderOfDefaultPartLineText, null);

		this.add(coreValueOrderOfDefaultPartLineText, null);

		this.add(costTitleText, null);

		this.add(calcPriceOneTitleText, null);

		this.add(calcPriceTwoTitleText, null);

		this.add(calcPriceThreeTitleText, null);

		this.add(coreSellValueTitleText, null);

		this.add(coreValueTitleText, null);

		this.add(costColWidthText, null);

		this.add(calcPriceOneColWidthText, null);

		this.add(calcPriceTwoColWidthText, null);

		this.add(calcPriceThreeColWidthText, null);

		this.add(coreSellValueColWidthText, null);

		this.add(coreValueColWidthText, null);

		this.add(yearRangeOrderOfHiddenViewPartLineText, null);

		this.add(prdCodeOrderOfHiddenViewPartLineText, null);

		this.add(perVehicleOrderOfHiddenViewPartLineText, null);

		this.add(questionSymbolOrderOfHiddenPartLineText, null);

		this.add(prdOrderOfHiddenViewPartLineText, null);

		this.add(yearRangeOrderOfDefaultPartLineText, null);

		this.add(prdCodeOrderOfDefaultPartLineText, null);

		this.add(perVehicleOrderOfDefaultPartLineText, null);

		this.add(questionSymbolOrderOfDefaultPartLineText, null);

		this.add(prdOrderOfDefaultPartLineText, null);

		this.add(yearRangeTitleText, null);

		this.add(prdCodeTitleText, null);

		this.add(perVehicleTitleText, null);

		this.add(questionSymbolTitleText, null);

		this.add(prdTitleText, null);

		this.add(yearRangeColWidthText, null);

		this.add(prdCodeColWidthText, null);

		this.add(perVehicleColWidthText, null);

		this.add(questionSymbolColWidthText, null);

		this.add(prdColWidthText, null);

		// For Labels fields.
		this.add(calcCostLabel, null);

		this.add(calcPriceOneLabel, null);

		this.add(calcPriceTwoLabel, null);

		this.add(calcPriceThreeLabel, null);

		this.add(coreSellValueLabel, null);

		this.add(coreValueLabel, null);

		this.add(yearRangeLabel, null);

		this.add(prdCodeLabel, null);

		this.add(perVehicleQtyLabel, null);

		this.add(questionSymbolLabel, null);

		this.add(productInformationLabel, null);

		this.add(orderOfHPLLabel, null);

		this.add(orderOfDPLLabel, null);

		this.add(titleLabel, null);

		this.add(columnWidthLabel, null);

		this.add(formulaPriceLabel, null);

		// Location information components
		this.add(l_integratedInfoLabel, null);

		this.add(l_actualQtyOnHandLabel, null);

		this.add(l_localBranchOnHandYRadio, null);

		this.add(l_localBranchOnHandNRadio, null);

		this.add(l_allBranchOnHandNRadio, null);

		this.add(l_allBranchOnHandYRadio, null);

		this.add(l_fieldFiveLabel, null);

		this.add(l_fieldFourLabel, null);

		this.add(l_fieldThreeLabel, null);

		this.add(l_fieldTwoLabel, null);

		this.add(l_fieldOneLabel, null);

		this.add(l_coreValueLabel, null);

		this.add(l_sellPriceLabel, null);

		this.add(l_allBranchOnHandLabel, null);

		this.add(l_localBranchOnHandLabel, null);

		//TextFields
		this.add(l_labelOfFieldFiveColWidthText, null);

		this.add(l_labelOfFieldFourColWidthText, null);

		this.add(l_labelOfFieldThreeColWidthText, null);

		this.add(l_labelOfFieldTwoColWidthText, null);

		this.add(l_labelOfFieldOneColWidthText, null);

		this.add(l_coreValueColWidthText, null);

		this.add(l_sellPriceColWidthText, null);

		this.add(l_allBranchOnHandColWidthText, null);

		this.add(l_localBranchOnHandColWidthText, null);

		//TextFields
		this.add(l_labelOfFieldFiveTitleText, null);

		this.add(l_labelOfFieldFourTitleText, null);

		this.add(l_labelOfFieldThreeTitleText, null);

		this.add(l_labelOfFieldTwoTitleText, null);

		this.add(l_labelOfFieldOneTitleText, null);

		this.add(l_coreValueTitleText, null);

		this.add(l_sellPriceTitleText, null);

		this.add(l_allBranchOnHandTitleText, null);

		this.add(l_localBranchOnHandTitleText, null);

		//TextFields
		this.add(l_labelOfFieldFiveOrderOfDefaultPartLineText, null);

		this.add(l_labelOfFieldFourOrderOfDefaultPartLineText, null);

		this.add(l_labelOfFieldThreeOrderOfDefaultPartLineText, null);

		this.add(l_labelOfFieldTwoOrderOfDefaultPartLineText, null);

		this.add(l_labelOfFieldOneOrderOfDefaultPartLineText, null);

		this.add(l_coreValueOrderOfDefaultPartLineText, null);

		this.add(l_sellPriceOrderOfDefaultPartLineText, null);

		this.add(l_allBranchOnHandOrderOfDefaultPartLineText, null);

		this.add(l_localBranchOnHandOrderOfDefaultPartLineText, null);

		//TextFields
		this.add(l_labelOfFieldFiveOrderOfHiddenViewPartLineText, null);

		this.add(l_labelOfFieldFourOrderOfHiddenViewPartLineText, null);

		this.add(l_labelOfFieldThreeOrderOfHiddenViewPartLineText, null);

		this.add(l_labelOfFieldTwoOrderOfHiddenViewPartLineText, null);

		this.add(l_labelOfFieldOneOrderOfHiddenViewPartLineText, null);

		this.add(l_coreValueOrderOfHiddenViewPartLineText, null);

		this.add(l_sellPriceOrderOfHiddenViewPartLineText, null);

		this.add(l_allBranchOnHandOrderOfHiddenViewPartLineText, null);

		this.add(l_localBranchOnHandOrderOfHiddenViewPartLineText, null);

		//Set ForeGround of all Labels
		productInformationLabel.setForeground(prdColWidthText.getForeground());

		// Only the eleven formula price row labels take the text field foreground. The header
		// labels and all l_ labels keep the JLabel default.
		questionSymbolLabel.setForeground(prdColWidthText.getForeground());

		perVehicleQtyLabel.setForeground(prdColWidthText.getForeground());

		yearRangeLabel.setForeground(prdColWidthText.getForeground());

		prdCodeLabel.setForeground(prdColWidthText.getForeground());

		coreSellValueLabel.setForeground(prdColWidthText.getForeground());

		coreValueLabel.setForeground(prdColWidthText.getForeground());

		calcPriceThreeLabel.setForeground(prdColWidthText.getForeground());

		calcPriceTwoLabel.setForeground(prdColWidthText.getForeground());

		calcPriceOneLabel.setForeground(prdColWidthText.getForeground());

		calcCostLabel.setForeground(prdColWidthText.getForeground());

		// Registration comes last because it touches all nine radio buttons, including the four
		// made by makeLocationInformationGUI. Run any earlier, it would throw NullPointerException
		// on a radio not yet created. Until this line runs, getActionListener returns null.
		registerActionListeners();
	}

	/**
	 * This method is used to Register the all Action listeners 
	 */
	private void registerActionListeners() {
		// One listener instance, constructed with this view, receives the events of all nine
		// radios: the three calculated price radios, the two core radios and the four Yes/No
		// radios. Each run of makeGUI builds a new listener for the new set of radios.
		actionListener = new WHFormulaPriceViewActionListener(this);
		//For RadioButtons
		calcPriceTwoRadio.addActionListener(actionListener);
		calcPriceOneRadio.addActionListener(actionListener);
		calcPriceThreeRadio.addActionListener(actionListener);
		corePriceOneRadio.addActionListener(actionListener);
		corePriceTwoRadio.addActionListener(actionListener);

		l_localBranchOnHandYRadio.addActionListener(actionListener);
		l_localBranchOnHandNRadio.addActionListener(actionListener);
		l_allBranchOnHandYRadio.addActionListener(actionListener);
		l_allBranchOnHandNRadio.addActionListener(actionListener);
	}

	/**
	 * This method is used for Loading Formula Price GUI
	 * @param pFormulaBusiness is WHFormulaPriceScreenBusiness Reference
	 * @param pTableNames is tableNamesVector  of Tables 
	 * @param resultVector is the Vector of WHPartInformationDTO used for the field labels
	 * @throws Exception 
	 */
	public void whenLoad(WHFormulaPriceScreenBusiness pFormulaBusiness, Vector pTableNames, Vector resultVector) throws Exception {
		// The order of these three calls matters. makeGUI creates every text field, label and
		// radio, so it must run first. setLabelTextFromIntegrationMsg writes into the l_field
		// labels, which are null until makeLocationInformationGUI has run inside makeGUI. If
		// getFormulaPrice throws, the panel is already built but the five field labels keep their
		// placeholder text. Each call to whenLoad builds a new set of components in place of the
		// ones added before.
		this.removeAll();
		this.makeGUI();
		pFormulaBusiness.getFormulaPrice(pTableNames);
		this.setLabelTextFromIntegrationMsg(resultVector);
	}

	/**
	 * This method is used to set the label text based on values from integration message
	 * @param pLabelTextDTO
	 */

	public void setLabelTextFromIntegrationMsg(Vector pLabelTextDTO) {

		// A null vector leaves all five field labels as they are, and so does an empty one. Each
		// element is cast to WHPartInformationDTO without a check, so any other type throws
		// ClassCastException. A null element throws NullPointerException at getField_name.
		if (pLabelTextDTO != null) {

			for (int i = 0; i < pLabelTextDTO.size(); i++) {

				WHPartInformationDTO partInformationDTO = (WHPartInformationDTO) pLabelTextDTO.get(i);
				if (partInformationDTO.getField_name() != null) {
					// Field names are compared case-sensitively with "Field1" to "Field5".
					// "field1", any other name, and a null name are all skipped without error. If
					// two entries name the same field, the later one in the vector wins, because
					// each match simply overwrites the label text.
					if (partInformationDTO.getField_name().equals("Field1")) {
						// A null, empty or whitespace-only integration name leaves the current
						// text unchanged, such as the "<Label of field1>" placeholder. The trim is
						// used only for this test. The untrimmed value is what gets displayed, so
						// leading and trailing spaces are kept, e.g. " Bin " shows with its
						// spaces.
						if (partInformationDTO.getIntegration_field_name() != null && partInformationDTO.getIntegration_field_name().trim().length() > 0) {
							this.setFieldOneLabelText(partInformationDTO.getIntegration_field_name());
						}
					}

					else if (partInformationDTO.getField_name().equals("Field2")) {
						if (partInformationDTO.getIntegration_field_name() != null && partInformationDTO.getIntegration_field_name().trim().length() > 0) {
							this.setFieldTwoLabelText(partInformationDTO.getIntegration_field_name());
						}
					}

					else if (partInformationDTO.getField_name().equals("Field3")) {
						if (partInformationDTO.getIntegration_field_name() != null && partInformationDTO.getIntegration_field_name().trim().length() > 0) {
							this.setFieldThreeLabelText(partInformationDTO.getIntegration_field_name());
						}
					}

					else if (partInformationDTO.getField_name().equals("Field4")) {
						if (partInformationDTO.getIntegration_field_name() != null && partInformationDTO.getIntegration_field_name().trim().length() > 0) {
							this.setFieldFourLabelText(partInformationDTO.getIntegration_field_name());
						}
					}

					else if (partInformationDTO.getField_name().equals("Field5")) {
						if (partInformationDTO.getIntegration_field_name() != null && partInformationDTO.getIntegration_field_name().trim().length() > 0) {
							this.setFieldFiveLabelText(partInformationDTO.getIntegration_field_name());
						}
					}
				}
			}
		}
	}

	/**
	 * This method is used to get the WH Formula Price ColumnWith for Calculated price 1
	 * @return Returns the price ColumnWith for Calculated price 1
	 */
	public WHWholeNumberTextField getCalcPriceOneColWidthText() {
		return calcPriceOneColWidthText;
	}

	/**
	 *This method is used to get the WH Formula Price OrderOfDefaultPartLine for Calculated price 1
	 * @return Returns the price OrderOfDefaultPartLine for Calculated price 1
	 */
	public WHWholeNumberTextField getCalcPriceOneOrderOfDefaultPartLineText() {
		return calcPriceOneOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Price OrderOfHiddenViewPartLine for Calculated price 1
	 * @return Returns the  OrderOfHiddenViewPartLine for Calculated price 1
	 */
	public WHWholeNumberTextField getCalcPriceOneOrderOfHiddenViewPartLineText() {
		return calcPriceOneOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Price radio for Calculated price 1
	 * @return Returns the  radio for Calculated price 1
	 */
	public JRadioButton getCalcPriceOneRadio() {
		return calcPriceOneRadio;
	}

	/**
	 * This method is used to get the WH Formula Price Title for Calculated price 1
	 * @return Returns the price Title for Calculated price 1
	 */
	public WHMaxCharTextField getCalcPriceOneTitleText() {
		return calcPriceOneTitleText;
	}

	/**
	 * This method is used to get the WH Formula Price ColumnWith for Calculated price 3
	 * @return Returns the price ColumnWith for Calculated price 3
	 */
	public WHWholeNumberTextField getCalcPriceThreeColWidthText() {
		return calcPriceThreeColWidthText;
	}

	/**
	 * This method is used to get the WH Formula  OrderOfDefaultPartLine for Calculated price 3
	 * @return Returns the price Order Of Default Part Line for Calculated price 3
	 */
	public WHWholeNumberTextField getCalcPriceThreeOrderOfDefaultPartLineText() {
		return calcPriceThreeOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for Calculated price 3
	 * @return Returns the price Order Of Hidden ViewPart Line for Calculated price 3
	 */
	public WHWholeNumberTextField getCalcPriceThreeOrderOfHiddenViewPartLineText() {
		return calcPriceThreeOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula radio for Calculated price 3
	 * @return Returns the radio for Calculated price 3
	 */
	public JRadioButton getCalcPriceThreeRadio() {
		return calcPriceThreeRadio;
	}

	/**
	 * This method is used to get the WH Formula Price Title for Calculated price 3
	 * @return Returns the price Title  for Calculated price 3
	 */
	public WHMaxCharTextField getCalcPriceThreeTitleText() {
		return calcPriceThreeTitleText;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith  for Calculated price 2
	 * @return Returns the ColumnWith  for Calculated price 2
	 */
	public WHWholeNumberTextField getCalcPriceTwoColWidthText() {
		return calcPriceTwoColWidthText;
	}

	/**
	 * This method is used to get the WH Formula  OrderOfDefaultPartLine for Calculated price 2 
	 * @return Returns the Order Of Default Part Line for Calculated price 2 
	 */
	public WHWholeNumberTextField getCalcPriceTwoOrderOfDefaultPartLineText() {
		return calcPriceTwoOrderOfDefaultPartLineText;
	}

	/**
	 *This method is used to get the WH Formula OrderOfHiddenViewPartLine for Calculated price 2 
	 * @return Returns the Order Of Hidden View PartLine for Calculated price 2 
	 */

	public WHWholeNumberTextField getCalcPriceTwoOrderOfHiddenViewPartLineText() {
		return calcPriceTwoOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula radio for Calculated price 2 
	 * @return Returns the radio for Calculated price 2 
	 */
	public JRadioButton getCalcPriceTwoRadio() {
		return calcPriceTwoRadio;
	}

	/**
	 * This method is used to get the WH Formula Price Title for Calculated price 2
	 * @return Returns the  Title for Calculated price 2
	 */

	public WHMaxCharTextField getCalcPriceTwoTitleText() {
		return calcPriceTwoTitleText;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith for Core Cost Value
	 * @return Returns the  ColumnWith for Core Cost Value
	 */

	public WHWholeNumberTextField getCoreValueColWidthText() {
		return coreValueColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine for Core Cost Value
	 * @return Returns the OrderOfDefaultPartLine
	 */
	public WHWholeNumberTextField getCoreValueOrderOfDefaultPartLineText() {
		return coreValueOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for Core Cost Value
	 * @return Returns the OrderOfHiddenViewPartLine
	 */
	public WHWholeNumberTextField getCoreValueOrderOfHiddenViewPartLineText() {
		return coreValueOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Title for Core value
	 * @return Returns the Title for Core value
	 */
	public WHMaxCharTextField getCoreValueTitleText() {
		return coreValueTitleText;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith for Calculated Cost
	 * @return Returns the ColumnWith for Calculated Cost
	 */
	public WHWholeNumberTextField getCostColWidthText() {
		return costColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine for Calculated Cost
	 * @return Returns the OrderOfDefaultPartLine for Calculated Cost
	 */
	public WHWholeNumberTextField getCostOrderOfDefaultPartLineText() {
		return costOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for Calculated Cost
	 * @return Returns the OrderOfHiddenViewPartLine
	 */
	public WHWholeNumberTextField getCostOrderOfHiddenViewPartLineText() {
		return costOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Title for Calculated Cost
	 * @return Returns the Title
	 */
	public WHMaxCharTextField getCostTitleText() {
		return costTitleText;
	}

	/**
	 * This method is used to get the WH Formula ActionListener
	 * @return Returns the ActionListener
	 */
	public WHFormulaPriceViewActionListener getActionListener() {
		// Null until makeGUI has run registerActionListeners. After a second makeGUI it returns
		// the newer listener.
		return actionListener;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith for Per Vehicle Qty.
	 * @return Returns the ColumnWith for Per Vehicle Qty.
	 */
	public WHWholeNumberTextField getPerVehicleColWidthText() {
		return perVehicleColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine for Per Vehicle Qty.
	 * @return Returns the OrderOfDefaultPartLine for Per Vehicle Qty.
	 */
	public WHWholeNumberTextField getPerVehicleOrderOfDefaultPartLineText() {
		return perVehicleOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for Per Vehicle Qty.
	 * @return Returns the OrderOfHiddenViewPartLine for Per Vehicle Qty.
	 */
	public WHWholeNumberTextField getPerVehicleOrderOfHiddenViewPartLineText() {
		return perVehicleOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Title for Per Vehicle Qty.
	 * @return Returns the Title for Per Vehicle Qty.
	 */
	public WHMaxCharTextField getPerVehicleTitleText() {
		return perVehicleTitleText;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith of Product Information
	 * @return Returns the ColumnWith of Product Information
	 */
	public WHWholeNumberTextField getPrdColWidthText() {
		return prdColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine
	 * @return Returns the OrderOfDefaultPartLine of Product Information
	 */
	public WHWholeNumberTextField getPrdOrderOfDefaultPartLineText() {
		return prdOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine
	 * @return Returns the OrderOfHiddenViewPartLine of Product Information
	 */
	public WHWholeNumberTextField getPrdOrderOfHiddenViewPartLineText() {
		return prdOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Title
	 * @return Returns the ProductInformation Title 
	 */
	public WHMaxCharTextField getPrdTitleText() {
		return prdTitleText;
	}

	/**
	 * This method is used to get the WH Formula price value
	 * @return Returns the price value 
	 */
	public String getGPriceValue() {
		// Returns null if setGPriceValue has never been called. The other g values start as empty
		// strings instead.
		return gPriceValue;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith for  question symbol
	 * @return Returns the ColumnWith for  question symbol
	 */
	public WHWholeNumberTextField getQuestionSymbolColWidthText() {
		return questionSymbolColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine for question symbol
	 * @return Returns the OrderOfDefaultPartLine for question symbol
	 */
	public WHWholeNumberTextField getQuestionSymbolOrderOfDefaultPartLineText() {
		return questionSymbolOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for question symbol
	 * @return Returns the OrderOfHiddenViewPartLine for question symbol
	 */
	public WHWholeNumberTextField getQuestionSymbolOrderOfHiddenPartLineText() {
		return questionSymbolOrderOfHiddenPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Title for  question symbol
	 * @return Returns Title for  question symbol
	 */
	public WHMaxCharTextField getQuestionSymbolTitleText() {
		return questionSymbolTitleText;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith for  Year Range
	 * @return Returns the ColumnWith for  Year Range
	 */
	public WHWholeNumberTextField getYearRangeColWidthText() {
		return yearRangeColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine for Year Range
	 * @return Returns the OrderOfDefaultPartLine for Year Range
	 */
	public WHWholeNumberTextField getYearRangeOrderOfDefaultPartLineText() {
		return yearRangeOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfDefaultPartLine for Product code.
	 * @return Returns the OrderOfDefaultPartLine for Product code.
	 */
	public WHWholeNumberTextField getPrdCodeOrderOfDefaultPartLineText() {
		return prdCodeOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the WH Formula ColumnWith for Product Code 
	 * @return Returns the ColumnWith for Product Code 
	 */
	public WHWholeNumberTextField getPrdCodeColWidthText() {
		return prdCodeColWidthText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for Year Range
	 * @return Returns the OrderOfHiddenViewPartLine for Year Range
	 */
	public WHWholeNumberTextField getYearRangeOrderOfHiddenViewPartLineText() {
		return yearRangeOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula OrderOfHiddenViewPartLine for Product code
	 * @return Returns the OrderOfHiddenViewPartLine for Product code
	 */
	public WHWholeNumberTextField getPrdCodeOrderOfHiddenViewPartLineText() {
		return prdCodeOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the WH Formula Title TextField for Year Range
	 * @return Returns the Title TextField for Year Range
	 */
	public WHMaxCharTextField getYearRangeTitleText() {
		return yearRangeTitleText;
	}

	/**
	 * This method is used to get the WH Formula Title TextField for Product code
	 * @return Returns the Title TextField for Product code
	 */
	public WHMaxCharTextField getPrdCodeTitleText() {
		return prdCodeTitleText;
	}

	/**
	 * This method is used to set the WH Formula price value
	 * @param priceValue
	 */
	public void setGPriceValue(String priceValue) {
		gPriceValue = priceValue;
	}

	/**
	 * This method is used to set the text of the fourth field label
	 * @param pFieldFourText
	 */
	public void setFieldFourLabelText(String pFieldFourText) {
		l_fieldFourLabel.setText(pFieldFourText);
	}

	/**
	 * This method is used to set the text of the fifth field label
	 * @param pFieldFiveText
	 */
	public void setFieldFiveLabelText(String pFieldFiveText) {
		l_fieldFiveLabel.setText(pFieldFiveText);
	}

	/**
	 * This method is used to set the text of the first field label
	 * @param pFieldOneLabelText
	 */
	public void setFieldOneLabelText(String pFieldOneLabelText) {
		// The text is set exactly as given. A string beginning with <html> is rendered as HTML,
		// and a null or empty string leaves the label blank. This and the other field label
		// setters throw NullPointerException if called before makeLocationInformationGUI has
		// created the labels.
		l_fieldOneLabel.setText(pFieldOneLabelText);
	}

	/**
	 * This method is used to set the text of the third field label
	 * @param pFieldThreeLabelText
	 */
	public void setFieldThreeLabelText(String pFieldThreeLabelText) {
		l_fieldThreeLabel.setText(pFieldThreeLabelText);
	}

	/**
	 * This method is used to set the text of the second field label
	 * @param pFieldTwoLabelText
	 */
	public void setFieldTwoLabelText(String pFieldTwoLabelText) {
		l_fieldTwoLabel.setText(pFieldTwoLabelText);
	}

	/**
	 * This method is used to get the Core Sell Value Column  WH Formula ColumnWith 
	 * @return Returns the Column width of the Core Sell Value 
	 */
	public WHWholeNumberTextField getCoreSellValueColWidthText() {
		return coreSellValueColWidthText;
	}

	/**
	 * This method is used to get the Core Sell Value Default Part Line Order for Order of Default Part Line Column
	 * @return Returns the Core Sell Value Default Part Line Order
	 */
	public WHWholeNumberTextField getCoreSellValueOrderOfDefaultPartLineText() {
		return coreSellValueOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used to get the Core Sell Value Hidden View Order
	 * @return Returns the Core Sell Value Hidden View Order
	 */
	public WHWholeNumberTextField getCoreSellValueOrderOfHiddenViewPartLineText() {
		return coreSellValueOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used to get the Core Sell Value Title
	 * @return Returns the Core Sell Value Title
	 */
	public WHMaxCharTextField getCoreSellValueTitleText() {
		return coreSellValueTitleText;
	}

	//Starts of :- Integration Message
	/**
	 * This method is used for Getting the Column Width of All Branch on hand.
	 * @return Returns the L_allBranchOnHandColWidthText.
	 */
	public WHWholeNumberTextField getL_allBranchOnHandColWidthText() {
		return l_allBranchOnHandColWidthText;
	}

	/**
	 * This method is used for Getting the Default Part Line order of All Branch on hand.
	 * @return Returns the L_allBranchOnHandOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_allBranchOnHandOrderOfDefaultPartLineText() {
		return l_allBranchOnHandOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the All Branch on hand order of Hidden View Line.
	 * @return Returns the L_allBranchOnHandOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_allBranchOnHandOrderOfHiddenViewPartLineText() {
		return l_allBranchOnHandOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Column Title of All Branch on hand.
	 * @return Returns the L_allBranchOnHandTitleText.
	 */
	public WHMaxCharTextField getL_allBranchOnHandTitleText() {
		return l_allBranchOnHandTitleText;
	}

	/**
	 * This method is used for Getting the Core Value Column Width.
	 * @return Returns the L_coreValueColWidthText.
	 */
	public WHWholeNumberTextField getL_coreValueColWidthText() {
		return l_coreValueColWidthText;
	}

	/**
	 * This method is used for Getting the Default Part Line order Core Value.
	 * @return Returns the L_coreValueOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_coreValueOrderOfDefaultPartLineText() {
		return l_coreValueOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the Hidden View Line order Core Value.
	 * @return Returns the L_coreValueOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_coreValueOrderOfHiddenViewPartLineText() {
		return l_coreValueOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Title Core Value.
	 * @return Returns the L_coreValueTitleText.
	 */
	public WHMaxCharTextField getL_coreValueTitleText() {
		return l_coreValueTitleText;
	}

	/**
	 * This method is used for Getting the Column width of  Five field.
	 * @return Returns the L_labelOfFieldFiveColWidthText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldFiveColWidthText() {
		return l_labelOfFieldFiveColWidthText;
	}

	/**
	 * This method is used for Getting the Fifth field Label order of the Default Line order  
	 * @return Returns the L_labelOfFieldFiveOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldFiveOrderOfDefaultPartLineText() {
		return l_labelOfFieldFiveOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the Fifth field Label order of the Hidden View Line Order.
	 * @return Returns the L_labelOfFieldFiveOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldFiveOrderOfHiddenViewPartLineText() {
		return l_labelOfFieldFiveOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Fifth field Label title. 
	 * @return Returns the L_labelOfFieldFiveTitleText.
	 */
	public WHMaxCharTextField getL_labelOfFieldFiveTitleText() {
		return l_labelOfFieldFiveTitleText;
	}

	/**
	 * This method is used for Getting the  Fourth field Label Column width. 
	 * @return Returns the L_labelOfFieldFourColWidthText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldFourColWidthText() {
		return l_labelOfFieldFourColWidthText;
	}

	/**
	 * This method is used for Getting the Fourth field Label Default Part Line Order of Column.
	 * @return Returns the L_labelOfFieldFourOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldFourOrderOfDefaultPartLineText() {
		return l_labelOfFieldFourOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for returning L_labelOfField FourOrderOfHiddenViewPartLineText
	 * @return Returns the L_labelOfFieldFourOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldFourOrderOfHiddenViewPartLineText() {
		return l_labelOfFieldFourOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Fourth  field Label Title
	 * @return Returns the L_labelOfFieldFourTitleText.
	 */
	public WHMaxCharTextField getL_labelOfFieldFourTitleText() {
		return l_labelOfFieldFourTitleText;
	}

	/**
	 * This method is used to get the L_labelOfFieldOneColWidthText
	 * @return Returns the L_labelOfFieldOneColWidthText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldOneColWidthText() {
		return l_labelOfFieldOneColWidthText;
	}

	/**
	 * This method is used for Getting the First field label order of Default Part Line.
	 * @return Returns the L_labelOfFieldOneOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldOneOrderOfDefaultPartLineText() {
		return l_labelOfFieldOneOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the First field label order of Hidden View Line.
	 * @return Returns the L_labelOfFieldOneOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldOneOrderOfHiddenViewPartLineText() {
		return l_labelOfFieldOneOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Title First field label.
	 * @return Returns the L_labelOfFieldOneTitleText.
	 */
	public WHMaxCharTextField getL_labelOfFieldOneTitleText() {
		return l_labelOfFieldOneTitleText;
	}

	/**
	 * This method is used for Getting the Column width  Third field label.
	 * @return Returns the L_labelOfFieldThreeColWidthText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldThreeColWidthText() {
		return l_labelOfFieldThreeColWidthText;
	}

	/**
	 * This method is used for Getting the Default Part Line order for Third field label.
	 * @return Returns the L_labelOfFieldThreeOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldThreeOrderOfDefaultPartLineText() {
		return l_labelOfFieldThreeOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the Hidden View Line Order for Third field label.
	 * @return Returns the L_labelOfFieldThreeOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldThreeOrderOfHiddenViewPartLineText() {
		return l_labelOfFieldThreeOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Title  for Third field label.
	 * @return Returns the L_labelOfFieldThreeTitleText.
	 */
	public WHMaxCharTextField getL_labelOfFieldThreeTitleText() {
		return l_labelOfFieldThreeTitleText;
	}

	/**
	 * This method is used for Getting the Column width  for Second field label.
	 * @return Returns the L_labelOfFieldTwoColWidthText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldTwoColWidthText() {
		return l_labelOfFieldTwoColWidthText;
	}

	/**
	 * This method is used for Getting the Default Part Line order for Second field label.
	 * @return Returns the L_labelOfFieldTwoOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldTwoOrderOfDefaultPartLineText() {
		return l_labelOfFieldTwoOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the Hidden view Line Number  for Second field label.
	 * @return Returns the L_labelOfFieldTwoOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_labelOfFieldTwoOrderOfHiddenViewPartLineText() {
		return l_labelOfFieldTwoOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Title for Second field label.
	 * @return Returns the L_labelOfFieldTwoTitleText.
	 */
	public WHMaxCharTextField getL_labelOfFieldTwoTitleText() {
		return l_labelOfFieldTwoTitleText;
	}

	/**
	 * This method is used for Getting the Column Width for Local Branch on hand
	 * @return Returns the L_localBranchOnHandColWidthText.
	 */
	public WHWholeNumberTextField getL_localBranchOnHandColWidthText() {
		return l_localBranchOnHandColWidthText;
	}

	/**
	 * This method is used for Getting the Default Part Line order for Local Branch on hand.
	 * @return Returns the L_localBranchOnHandOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_localBranchOnHandOrderOfDefaultPartLineText() {
		return l_localBranchOnHandOrderOfDefaultPartLineText;
	}

	/**
	 * This method is used for Getting the Hidden View Line order for Local Branch on hand.
	 * @return Returns the L_localBranchOnHandOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_localBranchOnHandOrderOfHiddenViewPartLineText() {
		return l_localBranchOnHandOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Title for Local Branch On hand.
	 * @return Returns the L_localBranchOnHandTitleText.
	 */
	public WHMaxCharTextField getL_localBranchOnHandTitleText() {
		return l_localBranchOnHandTitleText;
	}

	/**
	 * This method is used for Getting the Column Width  for Sell Price Line.
	 * @return Returns the L_sellPriceColWidthText.
	 */
	public WHWholeNumberTextField getL_sellPriceColWidthText() {
		return l_sellPriceColWidthText;
	}

	/**
	 * This method is used for Getting the Default Part Line order of Column for Sell Price Line.
	 * @return Returns the L_sellPriceOrderOfDefaultPartLineText.
	 */
	public WHWholeNumberTextField getL_sellPriceOrderOfDefaultPartLineText() {
		return l_sellPriceOrderOfDefaultPartLineText;
	}

	/**
	 * 
	 * This method is used for Getting the Hidden View Line order of Column for Sell Price Line.
	 * @return Returns the L_sellPriceOrderOfHiddenViewPartLineText.
	 */
	public WHWholeNumberTextField getL_sellPriceOrderOfHiddenViewPartLineText() {
		return l_sellPriceOrderOfHiddenViewPartLineText;
	}

	/**
	 * This method is used for Getting the Column title for Sell Price Line.
	 * @return Returns the L_sellPriceTitleText.
	 */
	public WHMaxCharTextField getL_sellPriceTitleText() {
		return l_sellPriceTitleText;
	}

	/**
	 * This method is used for Getting the All Branch on hand.
	 * @return Returns the gAllBrachOnHand.
	 */
	public String getGAllBrachOnHand() {
		return gAllBrachOnHand;
	}

	/**
	 * This method is used for Setting the All Branch on hand String value.
	 * @param allBrachOnHand The gAllBrachOnHand to set.
	 */
	public void setGAllBrachOnHand(String allBrachOnHand) {
		gAllBrachOnHand = allBrachOnHand;
	}

	/**
	 * This method is used for Getting the Core Price value.
	 * @return Returns the gCorePriceValue.
	 */
	public String getGCorePriceValue() {
		return gCorePriceValue;
	}

	/**
	 *  This method is used for Setting the Core Price Value.
	 * @param corePriceValue The gCorePriceValue to set.
	 */
	public void setGCorePriceValue(String corePriceValue) {
		gCorePriceValue = corePriceValue;
	}

	/**
	 * This method is used for Getting the String Value of Local Branch on hand
	 * @return Returns the gLocalBrachOnHand.
	 */
	public String getGLocalBrachOnHand() {
		return gLocalBrachOnHand;
	}

	/**
	 * This method is used for Setting the Local Branch on hand String value.
	 * @param localBrachOnHand The gLocalBrachOnHand to set.
	 */
	public void setGLocalBrachOnHand(String localBrachOnHand) {
		gLocalBrachOnHand = localBrachOnHand;
	}

	/** 
	 * This method is used for returning the No radio button of the All Branch on hand
	 * @return Returns the l_allBranchOnHandNRadio.
	 */
	public JRadioButton getL_allBranchOnHandNRadio() {
		return l_allBranchOnHandNRadio;
	}

	/**
	 * This method is used for returning the radio button of the All Branch on hand of the Yes radio button
	 * @return Returns the l_allBranchOnHandYRadio.
	 */
	public JRadioButton getL_allBranchOnHandYRadio() {
		return l_allBranchOnHandYRadio;
	}

	/**
	 * This method is used for returning the No radio button of the Local Branch on hand
	 * @return Returns the l_localBranchOnHandNRadio.
	 */
	public JRadioButton getL_localBranchOnHandNRadio() {
		return l_localBranchOnHandNRadio;
	}

	/**
	 * This method is used for returning the radio button of the Local Branch on hand of the yes radio button
	 * @return Returns the l_localBranchOnHandYRadio.
	 */
	public JRadioButton getL_localBranchOnHandYRadio() {
		return l_localBranchOnHandYRadio;
	}

	/**
	 * This method is used for returning the Core Price One radio button
	 * @return Returns the corePriceOneRadio.
	 */
	public JRadioButton getCorePriceOneRadio() {
		return corePriceOneRadio;
	}

	/**
	 * This method is used for returning the Core Price Two radio button
	 * @return Returns the corePriceTwoRadio.
	 */
	public JRadioButton getCorePriceTwoRadio() {
		return corePriceTwoRadio;
	}
}
