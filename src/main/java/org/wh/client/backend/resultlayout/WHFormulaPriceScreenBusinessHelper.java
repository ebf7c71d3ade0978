/*
 * Reads twenty rows of formula price column settings from the view through four parallel arrays of
 * text fields: width, title, default part line order and hidden view part line order. Index i of
 * each array is the same column. validateOrder and validateColumnWidth check the entries. On the
 * first bad field they show a message dialog, move focus to that field and return false. preview
 * runs the order check first, then hands the width and title of each ordered default-line column,
 * sorted by order, to a PreviewDialog. The only state is the view given to the constructor.
 */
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

    /**
     * The view whose text fields every method reads or writes; only the constructor assigns it.
     */
    private WHFormulaPriceView formulaPriceViewGUI = null;

    public WHFormulaPriceScreenBusinessHelper(WHFormulaPriceView formulaPriceViewGUI)
    {
        this.formulaPriceViewGUI = formulaPriceViewGUI;
    }

    /**
     * Only text is reset; radio buttons, check boxes and other non-text components keep their
     * state.
     */
    void clearAll()
    {
        // Only direct children of the view are cleared, which all its text fields are.
        Component[] components = formulaPriceViewGUI.getComponents();

        for(int i = 0; i < components.length; i++)
        {
            if(components[i] instanceof JTextField)
            {
                ((JTextField) components[i]).setText("");
            }
        }
    }

    /**
     * Each order column (default part line, hidden view part line) takes the numbers 1 to 20,
     * each once; a blank order leaves the column out of that line.
     */
    boolean validateOrder()
    {
        // The default line is checked first, and because && short-circuits, the hidden view orders
        // are looked at only when the default orders pass. Each line is checked with its own list,
        // so the same number may appear once in each line.
        return validateOrder(getDefaultOrderTexts()) && validateOrder(getHiddenViewOrderTexts());
    }

    /**
     * Walks the fields in column order and keeps each accepted order. The first out-of-range or
     * repeated value ends the walk with a dialog and focus on that field.
     */
    private boolean validateOrder(JTextField[] pOrderTexts)
    {
        // Holds String.valueOf of each parsed order, so entries such as "03" and "3" both become
        // "3" and count as a repeat.
        ArrayList lTextList = new ArrayList();

        for (int i = 0; i < pOrderTexts.length; i++)
        {
            JTextField lTextField = pOrderTexts[i];

            if(lTextField.getText() != null && lTextField.getText().trim().length() > 0)
            {
                // The trimmed text must be an integer. Text such as "a" makes parseInt throw
                // NumberFormatException, which is not caught here and goes to the caller.
                int order = Integer.parseInt(lTextField.getText().trim());
                // Accepts 1 to 20 inclusive: 0, negative values and 21 are rejected.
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
                {
                    lTextList.add(String.valueOf(order));
                }
            }
        }
        // Reached when every non-blank order is in range and distinct; a column with all orders
        // blank also passes.
        return true;
    }

    /** Every width must be filled in with a number above zero. */
    boolean validateColumnWidth()
    {
        // Unlike the order check, a blank field is an error here, so all twenty widths must be
        // filled in.
        JTextField[] lWidthTexts = getColumnWidthTexts();

        for (int i = 0; i < lWidthTexts.length; i++)
        {
            JTextField lTextField = lWidthTexts[i];

            if(lTextField.getText() != null && lTextField.getText().trim().length() > 0)
            {
                // Zero and negative widths fail; non-numeric text makes parseInt throw, as in
                // validateOrder.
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
        // True only when all twenty widths parse to a positive integer.
        return true;
    }

    /** Shows the default part line: the columns with an order, by order, with width and title. */
    void preview()
    {
        // validateOrder checks both the default and the hidden view orders, so a bad hidden view
        // order also blocks the preview. It also makes the default orders distinct integers in
        // range, so no put below overwrites another column.
        if(validateOrder())
        {
            JTextField[] lOrderTexts = getDefaultOrderTexts();
            JTextField[] lWidthTexts = getColumnWidthTexts();
            JTextField[] lTitleTexts = getTitleTexts();
            // Keyed by Integer order, so iteration runs in ascending numeric order. Orders 5 on
            // the first row and 2 on the third row put the third row first, then the first.
            TreeMap lDefaultOrder = new TreeMap();

            for (int i = 0; i < lOrderTexts.length; i++)
            {
                // Rows with a blank default order are left out of the preview.
                if(!lOrderTexts[i].getText().trim().equals(""))
                {
                    // Each value is {width, title} taken from the same index of the parallel
                    // arrays; the texts are passed as typed, untrimmed.
                    lDefaultOrder.put(new Integer(lOrderTexts[i].getText().trim()), new String[]{lWidthTexts[i].getText(), lTitleTexts[i].getText()});
                }
            }

            PreviewDialog frame = new PreviewDialog(WHBackEndGlobal.getParentPane());
            // Passes the total column count, 20, along with the ordered entries.
            frame.setSellLineData(lDefaultOrder, NO_OF_COLUMNS);
            frame.setHeading("Example Part Line");
            frame.setLocation(200,200);
            frame.setVisible(true);
        }
    }

    // The four arrays below list the rows in the same order.

    private JTextField[] getColumnWidthTexts()
    {
        // preview pairs entries by index. Adding or moving a field here without doing the same in
        // the other three methods would pair a width with another column's title and order.
        WHFormulaPriceView lView = formulaPriceViewGUI;
        return new JTextField[] {lView.getPrdColWidthText(), lView.getQuestionSymbolColWidthText(), lView.getPerVehicleColWidthText(),
                lView.getYearRangeColWidthText(), lView.getPrdCodeColWidthText(), lView.getCoreSellValueColWidthText(), lView.getCoreValueColWidthText(),
                lView.getCalcPriceThreeColWidthText(), lView.getCalcPriceTwoColWidthText(), lView.getCalcPriceOneColWidthText(), lView.getCostColWidthText(),
                lView.getL_localBranchOnHandColWidthText(), lView.getL_allBranchOnHandColWidthText(), lView.getL_sellPriceColWidthText(),
                lView.getL_coreValueColWidthText(), lView.getL_labelOfFieldOneColWidthText(), lView.getL_labelOfFieldTwoColWidthText(),
                lView.getL_labelOfFieldThreeColWidthText(), lView.getL_labelOfFieldFourColWidthText(), lView.getL_labelOfFieldFiveColWidthText()};
    }

    /**
     * Titles are not validated; preview shows them as typed, blank ones included.
     */
    private JTextField[] getTitleTexts()
    {
        WHFormulaPriceView lView = formulaPriceViewGUI;
        return new JTextField[] {lView.getPrdTitleText(), lView.getQuestionSymbolTitleText(), lView.getPerVehicleTitleText(),
                lView.getYearRangeTitleText(), lView.getPrdCodeTitleText(), lView.getCoreSellValueTitleText(), lView.getCoreValueTitleText(),
                lView.getCalcPriceThreeTitleText(), lView.getCalcPriceTwoTitleText(), lView.getCalcPriceOneTitleText(), lView.getCostTitleText(),
                lView.getL_localBranchOnHandTitleText(), lView.getL_allBranchOnHandTitleText(), lView.getL_sellPriceTitleText(),
                lView.getL_coreValueTitleText(), lView.getL_labelOfFieldOneTitleText(), lView.getL_labelOfFieldTwoTitleText(),
                lView.getL_labelOfFieldThreeTitleText(), lView.getL_labelOfFieldFourTitleText(), lView.getL_labelOfFieldFiveTitleText()};
    }

    /**
     * Feeds both validateOrder and preview, which sorts the columns by these values.
     */
    private JTextField[] getDefaultOrderTexts()
    {
        WHFormulaPriceView lView = formulaPriceViewGUI;
        return new JTextField[] {lView.getPrdOrderOfDefaultPartLineText(), lView.getQuestionSymbolOrderOfDefaultPartLineText(),
                lView.getPerVehicleOrderOfDefaultPartLineText(), lView.getYearRangeOrderOfDefaultPartLineText(),
                lView.getPrdCodeOrderOfDefaultPartLineText(), lView.getCoreSellValueOrderOfDefaultPartLineText(),
                lView.getCoreValueOrderOfDefaultPartLineText(), lView.getCalcPriceThreeOrderOfDefaultPartLineText(),
                lView.getCalcPriceTwoOrderOfDefaultPartLineText(), lView.getCalcPriceOneOrderOfDefaultPartLineText(),
                lView.getCostOrderOfDefaultPartLineText(), lView.getL_localBranchOnHandOrderOfDefaultPartLineText(),
                lView.getL_allBranchOnHandOrderOfDefaultPartLineText(), lView.getL_sellPriceOrderOfDefaultPartLineText(),
                lView.getL_coreValueOrderOfDefaultPartLineText(), lView.getL_labelOfFieldOneOrderOfDefaultPartLineText(),
                lView.getL_labelOfFieldTwoOrderOfDefaultPartLineText(), lView.getL_labelOfFieldThreeOrderOfDefaultPartLineText(),
                lView.getL_labelOfFieldFourOrderOfDefaultPartLineText(), lView.getL_labelOfFieldFiveOrderOfDefaultPartLineText()};
    }

    /**
     * Only validateOrder reads the hidden view orders; preview does not show them.
     */
    private JTextField[] getHiddenViewOrderTexts()
    {
        WHFormulaPriceView lView = formulaPriceViewGUI;
        return new JTextField[] {lView.getPrdOrderOfHiddenViewPartLineText(), lView.getQuestionSymbolOrderOfHiddenPartLineText(),
                lView.getPerVehicleOrderOfHiddenViewPartLineText(), lView.getYearRangeOrderOfHiddenViewPartLineText(),
                lView.getPrdCodeOrderOfHiddenViewPartLineText(), lView.getCoreSellValueOrderOfHiddenViewPartLineText(),
                lView.getCoreValueOrderOfHiddenViewPartLineText(), lView.getCalcPriceThreeOrderOfHiddenViewPartLineText(),
                lView.getCalcPriceTwoOrderOfHiddenViewPartLineText(), lView.getCalcPriceOneOrderOfHiddenViewPartLineText(),
                lView.getCostOrderOfHiddenViewPartLineText(), lView.getL_localBranchOnHandOrderOfHiddenViewPartLineText(),
                lView.getL_allBranchOnHandOrderOfHiddenViewPartLineText(), lView.getL_sellPriceOrderOfHiddenViewPartLineText(),
                lView.getL_coreValueOrderOfHiddenViewPartLineText(), lView.getL_labelOfFieldOneOrderOfHiddenViewPartLineText(),
                lView.getL_labelOfFieldTwoOrderOfHiddenViewPartLineText(), lView.getL_labelOfFieldThreeOrderOfHiddenViewPartLineText(),
                lView.getL_labelOfFieldFourOrderOfHiddenViewPartLineText(), lView.getL_labelOfFieldFiveOrderOfHiddenViewPartLineText()};
    }
}
