package org.wh.client.backend.resultlayout;

import java.awt.Component;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.frontend.WHGlobal;

/**
 * Checks and gathers the formula price column settings (width, title and the orders in the
 * default and the hidden view part line) entered on the given view, and shows the preview built
 * from them. The sibling of WHSellLineScreenBusinessHelper.
 */
final class WHFormulaPriceScreenBusinessHelper
{
    /** The number of formula price columns: eleven formula price rows and nine integrated ones. */
    private static final int NO_OF_COLUMNS = 20;

    private WHFormulaPriceView formulaPriceViewGUI = null;

    public WHFormulaPriceScreenBusinessHelper(WHFormulaPriceView formulaPriceViewGUI)
    {
        this.formulaPriceViewGUI = formulaPriceViewGUI;
    }

    void clearAll()
    {
        // Only direct children of the view are cleared, which all its text fields are.
        Component[] components = formulaPriceViewGUI.getComponents();

        for(int i = 0; i < components.length; i++)
        {
            if(components[i] instanceof JTextField)
                ((JTextField) components[i]).setText("");
        }
    }

    /**
     * Each order column (default part line, hidden view part line) takes the numbers 1 to 20,
     * each once; a blank order leaves the column out of that line.
     */
    boolean validateOrder()
    {
        return validateOrder(getDefaultOrderTexts()) && validateOrder(getHiddenViewOrderTexts());
    }

    private boolean validateOrder(JTextField[] pOrderTexts)
    {
        ArrayList lTextList = new ArrayList();

        for (int i = 0; i < pOrderTexts.length; i++)
        {
            JTextField lTextField = pOrderTexts[i];

            if(lTextField.getText() != null && lTextField.getText().trim().length() > 0)
            {
                int order = Integer.parseInt(lTextField.getText().trim());
                if(order <= 0 || order > NO_OF_COLUMNS)
                {
                    JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Order value should be a number between 1 to " + NO_OF_COLUMNS, "Message Dialog", JOptionPane.OK_OPTION);
                    lTextField.requestFocus();
                    return false;
                }
                else if(lTextList.contains(String.valueOf(order)))
                {
                    JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Repeated Value Occurs in order", "Message Dialog", JOptionPane.OK_OPTION);
                    lTextField.requestFocus();
                    return false;
                }
                else
                    lTextList.add(String.valueOf(order));
            }
        }
        return true;
    }

    /** Every width must be filled in with a number above zero. */
    boolean validateColumnWidth()
    {
        JTextField[] lWidthTexts = getColumnWidthTexts();

        for (int i = 0; i < lWidthTexts.length; i++)
        {
            JTextField lTextField = lWidthTexts[i];

            if(lTextField.getText() != null && lTextField.getText().trim().length() > 0)
            {
                if(Integer.parseInt(lTextField.getText().trim()) <= 0)
                {
                    JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Column width should be greater than 0", "Message Dialog", JOptionPane.OK_OPTION);
                    lTextField.requestFocus();
                    return false;
                }
            }
            else
            {
                JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Column width should not be empty", "Message Dialog", JOptionPane.OK_OPTION);
                lTextField.requestFocus();
                return false;
            }
        }
        return true;
    }

    /** Shows the default part line: the columns with an order, by order, with width and title. */
    void preview()
    {
        if(validateOrder())
        {
            JTextField[] lOrderTexts = getDefaultOrderTexts();
            JTextField[] lWidthTexts = getColumnWidthTexts();
            JTextField[] lTitleTexts = getTitleTexts();
            TreeMap lDefaultOrder = new TreeMap();

            for (int i = 0; i < lOrderTexts.length; i++)
            {
                if(!lOrderTexts[i].getText().trim().equals(""))
                    lDefaultOrder.put(new Integer(lOrderTexts[i].getText().trim()), new String[]{lWidthTexts[i].getText(), lTitleTexts[i].getText()});
            }

            PreviewDialog frame = new PreviewDialog(WHBackEndGlobal.getParentPane());
            frame.setSellLineData(lDefaultOrder, NO_OF_COLUMNS);
            frame.setHeading("Example Part Line");
            frame.setLocation(200,200);
            frame.setVisible(true);
        }
    }

    // The four arrays below list the rows in the same order.

    private JTextField[] getColumnWidthTexts()
    {
        WHFormulaPriceView v = formulaPriceViewGUI;
        return new JTextField[] {v.getPrdColWidthText(), v.getQuestionSymbolColWidthText(), v.getPerVehicleColWidthText(),
                v.getYearRangeColWidthText(), v.getPrdCodeColWidthText(), v.getCoreSellValueColWidthText(), v.getCoreValueColWidthText(),
                v.getCalcPriceThreeColWidthText(), v.getCalcPriceTwoColWidthText(), v.getCalcPriceOneColWidthText(), v.getCostColWidthText(),
                v.getL_localBranchOnHandColWidthText(), v.getL_allBranchOnHandColWidthText(), v.getL_sellPriceColWidthText(),
                v.getL_coreValueColWidthText(), v.getL_labelOfFieldOneColWidthText(), v.getL_labelOfFieldTwoColWidthText(),
                v.getL_labelOfFieldThreeColWidthText(), v.getL_labelOfFieldFourColWidthText(), v.getL_labelOfFieldFiveColWidthText()};
    }

    private JTextField[] getTitleTexts()
    {
        WHFormulaPriceView v = formulaPriceViewGUI;
        return new JTextField[] {v.getPrdTitleText(), v.getQuestionSymbolTitleText(), v.getPerVehicleTitleText(),
                v.getYearRangeTitleText(), v.getPrdCodeTitleText(), v.getCoreSellValueTitleText(), v.getCoreValueTitleText(),
                v.getCalcPriceThreeTitleText(), v.getCalcPriceTwoTitleText(), v.getCalcPriceOneTitleText(), v.getCostTitleText(),
                v.getL_localBranchOnHandTitleText(), v.getL_allBranchOnHandTitleText(), v.getL_sellPriceTitleText(),
                v.getL_coreValueTitleText(), v.getL_labelOfFieldOneTitleText(), v.getL_labelOfFieldTwoTitleText(),
                v.getL_labelOfFieldThreeTitleText(), v.getL_labelOfFieldFourTitleText(), v.getL_labelOfFieldFiveTitleText()};
    }

    private JTextField[] getDefaultOrderTexts()
    {
        WHFormulaPriceView v = formulaPriceViewGUI;
        return new JTextField[] {v.getPrdOrderOfDefaultPartLineText(), v.getQuestionSymbolOrderOfDefaultPartLineText(),
                v.getPerVehicleOrderOfDefaultPartLineText(), v.getYearRangeOrderOfDefaultPartLineText(),
                v.getPrdCodeOrderOfDefaultPartLineText(), v.getCoreSellValueOrderOfDefaultPartLineText(),
                v.getCoreValueOrderOfDefaultPartLineText(), v.getCalcPriceThreeOrderOfDefaultPartLineText(),
                v.getCalcPriceTwoOrderOfDefaultPartLineText(), v.getCalcPriceOneOrderOfDefaultPartLineText(),
                v.getCostOrderOfDefaultPartLineText(), v.getL_localBranchOnHandOrderOfDefaultPartLineText(),
                v.getL_allBranchOnHandOrderOfDefaultPartLineText(), v.getL_sellPriceOrderOfDefaultPartLineText(),
                v.getL_coreValueOrderOfDefaultPartLineText(), v.getL_labelOfFieldOneOrderOfDefaultPartLineText(),
                v.getL_labelOfFieldTwoOrderOfDefaultPartLineText(), v.getL_labelOfFieldThreeOrderOfDefaultPartLineText(),
                v.getL_labelOfFieldFourOrderOfDefaultPartLineText(), v.getL_labelOfFieldFiveOrderOfDefaultPartLineText()};
    }

    private JTextField[] getHiddenViewOrderTexts()
    {
        WHFormulaPriceView v = formulaPriceViewGUI;
        return new JTextField[] {v.getPrdOrderOfHiddenViewPartLineText(), v.getQuestionSymbolOrderOfHiddenPartLineText(),
                v.getPerVehicleOrderOfHiddenViewPartLineText(), v.getYearRangeOrderOfHiddenViewPartLineText(),
                v.getPrdCodeOrderOfHiddenViewPartLineText(), v.getCoreSellValueOrderOfHiddenViewPartLineText(),
                v.getCoreValueOrderOfHiddenViewPartLineText(), v.getCalcPriceThreeOrderOfHiddenViewPartLineText(),
                v.getCalcPriceTwoOrderOfHiddenViewPartLineText(), v.getCalcPriceOneOrderOfHiddenViewPartLineText(),
                v.getCostOrderOfHiddenViewPartLineText(), v.getL_localBranchOnHandOrderOfHiddenViewPartLineText(),
                v.getL_allBranchOnHandOrderOfHiddenViewPartLineText(), v.getL_sellPriceOrderOfHiddenViewPartLineText(),
                v.getL_coreValueOrderOfHiddenViewPartLineText(), v.getL_labelOfFieldOneOrderOfHiddenViewPartLineText(),
                v.getL_labelOfFieldTwoOrderOfHiddenViewPartLineText(), v.getL_labelOfFieldThreeOrderOfHiddenViewPartLineText(),
                v.getL_labelOfFieldFourOrderOfHiddenViewPartLineText(), v.getL_labelOfFieldFiveOrderOfHiddenViewPartLineText()};
    }
}
