/*
 * Validates and previews the column layout entered on a sell-line screen, reading every value from
 * the text fields exposed by the WHSellLineView it is given. Each of the sixteen columns has an
 * order field, a column-width field and a title field. mandatoryCheck and validateOrder check the
 * order fields: three of them must be filled, and any filled order must be a distinct number from
 * 1 to 16. preview runs validateOrder before it builds a map from order number to width and title,
 * then shows that map in a PreviewDialog. validateColumnWidth separately requires every width
 * field to hold a positive number.
 */
package org.wh.client.backend.resultlayout;

import java.awt.Component;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.environment.backend.WHBackEndGlobal;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.components.WHOptionPane;

/**
 * Package-private helper that keeps no state of its own beyond the view, so each call reads the
 * current field text afresh.
 */
final class WHSellLineScreenBusinessHelper
{
    /**
     * The screen whose fields are read and cleared; every method dereferences it, so it must be
     * non-null before any call.
     */
    private WHSellLineView sellLineViewGUI = null;

    public WHSellLineScreenBusinessHelper(WHSellLineView sellLineViewGUI)
    {
        this.sellLineViewGUI = sellLineViewGUI;
    }

    /**
     * Blanks only the JTextFields that are direct children of the view, since getComponents does
     * not descend into nested containers; other component types are left untouched.
     */
    void clearAll()
    {
        Component[] components = sellLineViewGUI.getComponents();

        for(int i = 0; i < components.length; i++)
        {
            if(components[i] instanceof JTextField)
                ((JTextField) components[i]).setText("");
        }
    }

    /**
     * The three fields are checked in a fixed order (item number, part number, sell quantity), and
     * only the first empty or whitespace-only one is reported.
     */
    boolean mandatoryCheck()
    {
        JComponent focusableComp = null;

        if (sellLineViewGUI.getItmNoOrderText().getText() == null || sellLineViewGUI.getItmNoOrderText().getText().trim().length() == 0)
            focusableComp = sellLineViewGUI.getItmNoOrderText();

        else if(sellLineViewGUI.getPartNoOrderText().getText() == null || sellLineViewGUI.getPartNoOrderText().getText().trim().length() == 0)
            focusableComp = sellLineViewGUI.getPartNoOrderText();

        else if(sellLineViewGUI.getSellQtyOrderText().getText() == null || sellLineViewGUI.getSellQtyOrderText().getText().trim().length() == 0)
            focusableComp = sellLineViewGUI.getSellQtyOrderText();

        // The dialog is passed that first empty field, and false tells the caller to stop; when
        // all three are filled, no dialog appears and the result is true.
        if(focusableComp != null)
        {
            WHOptionPane.showMessageDialog("Order field should be mandatory for Item Number, Part Number and Sell Quantity.", "MANDATORY", JOptionPane.INFORMATION_MESSAGE, focusableComp);
            return false;
        }

        return true;
    }

    /**
     * Checks the sixteen order fields in a fixed order and stops at the first bad one, shows a
     * message, requests focus on that field and returns false.
     */
    boolean validateOrder()
    {
        // The slot positions here match the column order used by getTitleByDefaultOrder and
        // validateColumnWidth, but only the field references matter, not the index.
        Object lTextObjects[] = new Object[16];
        // Collects each accepted order value so that later fields can be checked against it for
        // duplicates; Integer equality is by value, so contains finds a repeat.
        ArrayList lTextList = new ArrayList();

        lTextObjects[0] = sellLineViewGUI.getItmNoOrderText();
        lTextObjects[1] = sellLineViewGUI.getPrdCodeOrderText();
        lTextObjects[2] = sellLineViewGUI.getPartNoOrderText();
        lTextObjects[3] = sellLineViewGUI.getPartDescOrderText();
        lTextObjects[4] = sellLineViewGUI.getSellQtyOrderText();
        lTextObjects[5] = sellLineViewGUI.getTransCodeOrderText();
        lTextObjects[6] = sellLineViewGUI.getSellFromOrderText();
        lTextObjects[7] = sellLineViewGUI.getTransFromOrderText();
        lTextObjects[8] = sellLineViewGUI.getSellPriceOrderText();
        lTextObjects[9] = sellLineViewGUI.getCoreValueOrderText();
        lTextObjects[10] = sellLineViewGUI.getBackOrderOrderText();
        lTextObjects[11] = sellLineViewGUI.getLabelOfFieldOneOrderText();
        lTextObjects[12] = sellLineViewGUI.getLabelOfFieldTwoOrderText();
        lTextObjects[13] = sellLineViewGUI.getLabelOfFieldThreeOrderText();
        lTextObjects[14] = sellLineViewGUI.getLabelOfFieldFourOrderText();
        lTextObjects[15] = sellLineViewGUI.getLabelOfFieldFiveOrderText();

        for (int i = 0; i < lTextObjects.length ; i++) 
        {
            JTextField lTextField =  (JTextField)lTextObjects[i];

            // Blank order fields are skipped, so a column may be left out of the layout; only
            // filled fields must pass the checks below.
            if(lTextField.getText() != null && lTextField.getText().trim().length() > 0)
            {
                int order;
                try
                {
                    order = Integer.parseInt(lTextField.getText().trim());
                }
                catch(NumberFormatException e)
                {
                    // Non-numeric text is mapped to 0, which the range check then rejects; for
                    // example "abc" gives the same range message as "0" or "17".
                    order = 0;
                }
                // The 1 to 16 range matches the sixteen columns; for example, with fields "3",
                // "16", "3", the third field passes the range check but fails the repeat check.
                if(order <= 0 || order > 16)
                {
                    JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Order value should be a number between 1 to 16", "Message Dialog", JOptionPane.OK_OPTION);
                    lTextField.requestFocus();
                    return false;
                }
                else if(lTextList.contains(new Integer(order)))
                {
                    JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Repeated Value Occurs in order", "Message Dialog", JOptionPane.OK_OPTION);
                    lTextField.requestFocus();
                    return false;
                }
                else
                    lTextList.add(new Integer(order));
            }
        }
        return true;
    }

    /**
     * Builds a TreeMap keyed by each filled order number, so iteration runs in ascending order;
     * each value is a two-element array holding the column width text first and the title text
     * second.
     */
    private TreeMap getTitleByDefaultOrder() 
    {
        // Example: item number order "2" and part number order "1" give the keys 1 then 2, so the
        // part number's width and title come first when the map is iterated.
        TreeMap lBindDefaultOrderAndTitle = new TreeMap();

        // Fields whose trimmed order text is empty leave their column out of the map; a repeated
        // order number would replace the earlier entry, which is why preview validates first.
        if(!sellLineViewGUI.getItmNoOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getItmNoOrderText().getText()), new String[]{sellLineViewGUI.getItmNoColWidthText().getText(), sellLineViewGUI.getItmNoTitleText().getText()});

        if(!sellLineViewGUI.getPrdCodeOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getPrdCodeOrderText().getText()), new String[]{sellLineViewGUI.getPrdCodeColWidthText().getText(), sellLineViewGUI.getPrdCodeTitleText().getText()});

        if(!sellLineViewGUI.getPartNoOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getPartNoOrderText().getText()), new String[]{sellLineViewGUI.getPartNoColWidthText().getText(), sellLineViewGUI.getPartNoTitleText().getText()});

        if(!sellLineViewGUI.getPartDescOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getPartDescOrderText().getText()), new String[]{sellLineViewGUI.getPartDescColWidthText().getText(), sellLineViewGUI.getPartDescTitleText().getText()});

        if(!sellLineViewGUI.getSellQtyOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getSellQtyOrderText().getText()), new String[]{sellLineViewGUI.getSellQtyColWidthText().getText(), sellLineViewGUI.getSellQtyTitleText().getText()});

        if(!sellLineViewGUI.getTransCodeOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getTransCodeOrderText().getText()), new String[]{sellLineViewGUI.getTransCodeColWidthText().getText(), sellLineViewGUI.getTransCodeTitleText().getText()});

        if(!sellLineViewGUI.getSellFromOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getSellFromOrderText().getText()), new String[]{sellLineViewGUI.getSellFromColWidthText().getText(), sellLineViewGUI.getSellFromTitleText().getText()});

        if(!sellLineViewGUI.getTransFromOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getTransFromOrderText().getText()), new String[]{sellLineViewGUI.getTransFromColWidthText().getText(), sellLineViewGUI.getTransFromTitleText().getText()});

        if(!sellLineViewGUI.getSellPriceOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getSellPriceOrderText().getText()), new String[]{sellLineViewGUI.getSellPriceColWidthText().getText(), sellLineViewGUI.getSellPriceTitleText().getText()});

        if(!sellLineViewGUI.getCoreValueOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getCoreValueOrderText().getText()), new String[]{sellLineViewGUI.getCoreValueColWidthText().getText(), sellLineViewGUI.getCoreValueTitleText().getText()});

        if(!sellLineViewGUI.getBackOrderOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getBackOrderOrderText().getText()), new String[]{sellLineViewGUI.getBackOrderColWidthText().getText(), sellLineViewGUI.getBackOrderTitleText().getText()});

        if(!sellLineViewGUI.getLabelOfFieldOneOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getLabelOfFieldOneOrderText().getText()), new String[]{sellLineViewGUI.getLabelOfFieldOneColWidthText().getText(), sellLineViewGUI.getLabelOfFieldOneTitleText().getText()});

        if(!sellLineViewGUI.getLabelOfFieldTwoOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getLabelOfFieldTwoOrderText().getText()), new String[]{sellLineViewGUI.getLabelOfFieldTwoColWidthText().getText(), sellLineViewGUI.getLabelOfFieldTwoTitleText().getText()});

        if(!sellLineViewGUI.getLabelOfFieldThreeOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getLabelOfFieldThreeOrderText().getText()), new String[]{sellLineViewGUI.getLabelOfFieldThreeColWidthText().getText(), sellLineViewGUI.getLabelOfFieldThreeTitleText().getText()});

        if(!sellLineViewGUI.getLabelOfFieldFourOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getLabelOfFieldFourOrderText().getText()), new String[]{sellLineViewGUI.getLabelOfFieldFourColWidthText().getText(), sellLineViewGUI.getLabelOfFieldFourTitleText().getText()});

        if(!sellLineViewGUI.getLabelOfFieldFiveOrderText().getText().trim().equals(""))
            lBindDefaultOrderAndTitle.put(new Integer(sellLineViewGUI.getLabelOfFieldFiveOrderText().getText()), new String[]{sellLineViewGUI.getLabelOfFieldFiveColWidthText().getText(), sellLineViewGUI.getLabelOfFieldFiveTitleText().getText()});


        // Empty when every order field is blank; in that case the preview dialog receives an empty
        // map.
        return lBindDefaultOrderAndTitle;

    }


    /**
     * Opens the preview only when validateOrder succeeds; on failure that method has already shown
     * its message, so nothing more is done here.
     */
    void preview()
    {
        boolean order = validateOrder();

        if(order)
        {
            TreeMap TDefaultOrder = getTitleByDefaultOrder();


            PreviewDialog frame = new PreviewDialog(WHBackEndGlobal.getParentPane());
            // Passes 16 as the column count, the same upper bound that validateOrder enforces on
            // order values.
            frame.setSellLineData(TDefaultOrder,16);
            frame.setHeading("Example Sell Line");
            frame.setVisible(true);
            frame.setLocation(200,200);

        }
    }


    /**
     * Unlike the order fields, every one of the sixteen width fields is required, and the first
     * empty or non-positive one stops the check.
     */
    boolean validateColumnWidth()
    {
        Object lTextObjects[] = new Object[16];

        lTextObjects[0] = sellLineViewGUI.getItmNoColWidthText();
        lTextObjects[1] = sellLineViewGUI.getPrdCodeColWidthText();
        lTextObjects[2] = sellLineViewGUI.getPartNoColWidthText();
        lTextObjects[3] = sellLineViewGUI.getPartDescColWidthText();
        lTextObjects[4] = sellLineViewGUI.getSellQtyColWidthText();
        lTextObjects[5] = sellLineViewGUI.getTransCodeColWidthText();
        lTextObjects[6] = sellLineViewGUI.getSellFromColWidthText();
        lTextObjects[7] = sellLineViewGUI.getTransFromColWidthText();
        lTextObjects[8] = sellLineViewGUI.getSellPriceColWidthText();
        lTextObjects[9] = sellLineViewGUI.getCoreValueColWidthText();
        lTextObjects[10] = sellLineViewGUI.getBackOrderColWidthText();
        lTextObjects[11] = sellLineViewGUI.getLabelOfFieldOneColWidthText();
        lTextObjects[12] = sellLineViewGUI.getLabelOfFieldTwoColWidthText();
        lTextObjects[13] = sellLineViewGUI.getLabelOfFieldThreeColWidthText();
        lTextObjects[14] = sellLineViewGUI.getLabelOfFieldFourColWidthText();
        lTextObjects[15] = sellLineViewGUI.getLabelOfFieldFiveColWidthText();


        for (int i = 0; i < lTextObjects.length; i++)
        {
            JTextField lTextField = (JTextField) lTextObjects[i];


            if(lTextField.getText() != null && lTextField.getText().trim().length() > 0)
            {
                // No NumberFormatException is caught here, so non-numeric width text propagates
                // out of this method instead of producing a dialog.
                int order = Integer.parseInt(lTextField.getText().trim());

                // Zero and negative widths are rejected; there is no upper limit, so any positive
                // int is accepted.
                if(order <= 0)
                {
                    JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Column width should be greater than 0", "Message Dialog", JOptionPane.OK_OPTION);
                    lTextField.requestFocus();
                    return false;
                }
            }
            else
            {
                // An empty or whitespace-only width is reported separately from a non-positive
                // one, and focus goes to that field.
                JOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Column width should not be empty", "Message Dialog", JOptionPane.OK_OPTION);
                lTextField.requestFocus();
               return false;
            }

        }

        return true;
    }
}
