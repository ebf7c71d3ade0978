/*
 * Handles characters typed while one of the select lookup's grids has focus. Each character
 * becomes a search of that grid and is echoed into the grid's companion text field, which then
 * takes focus. Keys with exactly the Shift, Ctrl, Shift+Ctrl or Alt modifier values are ignored,
 * as are backspace, backslash, escape, tab and newline. The part-search grid hands the character
 * to the view, while the other grids search for the single typed character rather than accumulated
 * text. setChildPane, also called by the constructor, binds the view and points the model from
 * WHSelectLookupModel.getInstance at it.
 */
package org.wh.client.frontend.whselectlookup;

import java.awt.event.KeyEvent;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListKeyListener;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

public class WHSelectLookupKeyListener extends WHFEBaseListKeyListener {
        // Global declaration
        private WHSelectLookup gWHSelectLookup = null;
        /**
         * The model is set by setChildPane and released by resourceClean.
         */
        WHSelectLookupModel model = null;
        WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

        /**
         * Method used to set global child pane
         */
        public void setChildPane(WHChildPane pChildPane) {
                // The cast requires the pane to be a WHSelectLookup, and the model's view is
                // rebound to it on every call.
                gWHSelectLookup = (WHSelectLookup) pChildPane;
                model = WHSelectLookupModel.getInstance();
                model.setView(gWHSelectLookup);
        }

        // Constructor ..
        public WHSelectLookupKeyListener(WHBaseList pWhBaselist,
                        WHSelectLookup pWHSelectLookup) {
                super(pWhBaselist);
                gWHSelectLookup = pWHSelectLookup;
                // Calling setChildPane here binds the model to the view passed in at construction.
                setChildPane(gWHSelectLookup);
        }

        /**
         * Method used to perform key typed event
         */
        public void KEY_TYPED(KeyEvent pKeyEvent) throws Exception {

                String lGetChar = "" + pKeyEvent.getKeyChar();

                // Only the exact modifier values for Shift (1), Ctrl (2), Shift+Ctrl (3) and Alt
                // (8) are filtered; a combination such as Alt+Shift (9) still passes.
                if ((pKeyEvent.getModifiers() != 1) && (pKeyEvent.getModifiers() != 2)
                                && (pKeyEvent.getModifiers() != 3) && (pKeyEvent.getModifiers() != 8)
                                && null != gWHSelectLookup) {

                        // Backspace, Backslash, Escape, Tab and Enter are not
                        // treated as search input

                        if (('\b' != pKeyEvent.getKeyChar())
                                        && ('\\' != pKeyEvent.getKeyChar())
                                        && ('\u001b' != pKeyEvent.getKeyChar())
                                        && ('\t' != pKeyEvent.getKeyChar())
                                        && ('\n' != pKeyEvent.getKeyChar())) {

                                // The part-search grid is tested first, and it is the only branch
                                // that checks its content for null before reading its table.
                                if (null != gWHSelectLookup.gWHPartSearchContent
                                              && pKeyEvent.getSource().equals(
                                                              gWHSelectLookup.gWHPartSearchContent.getGTable())) {
                                	gWHSelectLookup.whenWHPartSearchListContentKeyPressed(lGetChar);
                                }
                                else if (pKeyEvent.getSource().equals(
                                                gWHSelectLookup.gWHPartGroupsListContent.getGTable())) {

                                        // Typed characters accumulate in the group field with no
                                        // separator, so "1" then "2" leaves "12" there while the
                                        // grid search only looks for "2".
                                        gWHSelectLookup.gPartGroupField.setText(gWHSelectLookup.gPartGroupField
                                                        .getText()
                                                        + lGetChar);
                                        gWHSelectLookup.gPartGroupField.grabFocus();

                                                // When the single-character search finds a match,
                                                // focus is taken on the group field again.
                                                if (gWHSelectLookup.gWHPartGroupsListContent.searchData(lGetChar)) {
                                                        gWHSelectLookup.gPartGroupField.grabFocus();
                                                }
                                } else if (pKeyEvent.getSource().equals(
                                                gWHSelectLookup.gWHSubGroupsListContent.getGTable())) {
                                                gWHSelectLookup.gWHSubGroupsListContent.searchData(lGetChar);

                                        // Subgroup entries are joined with a space, so "3" then
                                        // "5" gives "3 5", the same space-separated format the
                                        // field key listener tokenizes into line numbers.
                                        if (WHUtility.isNotNull(gWHSelectLookup.gSubGroupsField.getText())) {
                                                gWHSelectLookup.gSubGroupsField
                                                                .setText(gWHSelectLookup.gSubGroupsField.getText()
                                                                                + " " + lGetChar);
                                        } else {
                                                gWHSelectLookup.gSubGroupsField.setText(lGetChar);
                                        }
                                        gWHSelectLookup.gSubGroupsField.grabFocus();
                                } else if (gWHSelectLookup.gWHPartTypeContent.getGTable() != null && 
                                                pKeyEvent.getSource().equals(
                                                                gWHSelectLookup.gWHPartTypeContent.getGTable())) {
                                        // Mirrors the subgroup branch: search the grid for the
                                        // character, append it to the description field with a
                                        // space separator, then move focus to that field.
                                        gWHSelectLookup.gWHPartTypeContent.searchData(lGetChar);
                                        if (WHUtility
                                                        .isNotNull(gWHSelectLookup.gPartTypeDescField.getText())) {
                                                gWHSelectLookup.gPartTypeDescField
                                                                .setText(gWHSelectLookup.gPartTypeDescField
                                                                                .getText()
                                                                                + " " + lGetChar);
                                        } else {
                                                gWHSelectLookup.gPartTypeDescField.setText(lGetChar);
                                        }
                                        gWHSelectLookup.gPartTypeDescField.grabFocus();
                                }
                        }
                }

        }

        
        /**
         * Clears the logger and view references, then cleans up the model and nulls it, so a
         * repeated call skips that step.
         */
        public void resourceClean() {
                lWHLogger=null;
                gWHSelectLookup=null;
                if(WHUtility.isNotNull(model)){
                    model.resourceClean();
                    model=null;
                }
            
        }

}
