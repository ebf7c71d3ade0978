/*
 * Turns characters typed into the select lookup's text fields into searches over the matching
 * grid. The part-group field searches the groups grid with its whole text. The subgroup and
 * part-type description fields split their text on spaces so that numeric line numbers are
 * searched one by one, and the part-search field hands only the character to the view. When a grid
 * search reports a match, the field's text is set back to what it held before the keystroke.
 */
package org.wh.client.frontend.whselectlookup;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.client.guiframework.components.textfield.WHFrontendTextFieldKeyListener;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/**
 * this class is used to call the search and business methods as per the keys
 * typed in the individual fields of the select lookup
 */
public class WHSelectLookupFieldKeyListener extends
		WHFrontendTextFieldKeyListener {

	public WHSelectLookup gWHSelectLookup = null;
	WHSelectLookupModel model = null;
	WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();
	WHChildPane gChildPane = null;

	/**
	 * Constructor used to set child panel
	 */
	public WHSelectLookupFieldKeyListener(WHChildPane pChildPane) {
		gWHSelectLookup = (WHSelectLookup) pChildPane;
		 model = WHSelectLookupModel.getInstance();
         model.setView(gWHSelectLookup);  
	}

	/**
	 * Method for setting child pane
	 */
	public void setGChildPane(WHChildPane pChildPane) {
		// Stores the pane in gChildPane only; the searches below keep using the view cast in the
		// constructor.
		gChildPane = pChildPane;
	}

	/**
	 * Method performed on key typed
	 */
	public void KEY_TYPED(KeyEvent pKeyEvent) throws Exception {
		String lTextValue = null;
		// Whitespace-only text is treated as empty, so the typed character is searched alone; any
		// other text is kept untrimmed.
		if (((WHFrontendTextField) pKeyEvent.getSource()).getText().trim().length() > 0) {
			lTextValue = ((WHFrontendTextField) pKeyEvent.getSource()).getText();
		} else {
			lTextValue = "";
		}
		String lGetChar = "" + pKeyEvent.getKeyChar();

		WHSelectLookup lWHSelectGui = gWHSelectLookup ;

		// Modifier value 8 is InputEvent.ALT_MASK, so keys with exactly Alt are skipped, along
		// with Enter, Backspace, backslash, Escape, Delete, Tab and the listed control character.
		if (pKeyEvent.getModifiers() != 8 && lWHSelectGui != null
				&& pKeyEvent.getKeyChar() != KeyEvent.VK_ENTER
				&& pKeyEvent.getKeyChar() != KeyEvent.VK_BACK_SPACE
				&& pKeyEvent.getKeyChar() != KeyEvent.VK_BACK_SLASH
				&& pKeyEvent.getKeyChar() != KeyEvent.VK_ESCAPE
				&& pKeyEvent.getKeyChar() != KeyEvent.VK_DELETE
				&& pKeyEvent.getKeyChar() != '\n'
				&& pKeyEvent.getKeyChar() != KeyEvent.VK_TAB
				&& pKeyEvent.getKeyChar() != '\u0012') {
			// The base key-pressed handling runs before any search.
			super.KEY_PRESSED(pKeyEvent);
			// Part Group field
			if (pKeyEvent.getSource().equals(lWHSelectGui.gPartGroupField)) {
				// The group search uses the prior text plus the new character; for example, "1"
				// plus "2" searches "12".
				lGetChar = lTextValue + lGetChar;
				if (lWHSelectGui.gWHPartGroupsListContent.searchData(lGetChar)) {
					// On a match the field text is set back to its value before this keystroke;
					// the subgroup and part-type branches below do the same.
					lWHSelectGui.gPartGroupField.setText(lTextValue);
				}
			}// SubGroup field
			else if (
					pKeyEvent.getSource().equals(lWHSelectGui.gSubGroupsField)) {
				lGetChar = lTextValue + lGetChar;
				// Numeric tokens are searched one at a time, while the first non-numeric token
				// absorbs the rest joined by single spaces and ends the loop; for example, "2
				// brake pad" searches "2" and then "brake pad".
				StringTokenizer strTokenized = new StringTokenizer(lGetChar,
						" ");
				while (strTokenized.hasMoreTokens()) {
					lGetChar = strTokenized.nextToken();
					if (!WHUtility.isNumeric(lGetChar)) {
						while (strTokenized.hasMoreTokens()) {
							lGetChar = lGetChar + " "
									+ strTokenized.nextToken();
						}
					}
					if (lWHSelectGui.gWHSubGroupsListContent
							.searchData(lGetChar)) {
						lWHSelectGui.gSubGroupsField.setText(lTextValue);						
					}
				}
			}

			// part type description field
			else if (
					pKeyEvent.getSource().equals(
					lWHSelectGui.gPartTypeDescField)) {
				lGetChar = lTextValue + lGetChar;
				StringTokenizer strTokenized = new StringTokenizer(lGetChar,
						" ");
				while (strTokenized.hasMoreTokens()) {
					lGetChar = strTokenized.nextToken();
					if (!WHUtility.isNumeric(lGetChar)) {
						while (strTokenized.hasMoreTokens()) {
							lGetChar = lGetChar + " "
									+ strTokenized.nextToken();
						}
					}
					if (lWHSelectGui.gWHPartTypeContent.searchData(lGetChar)) {
						lWHSelectGui.gPartTypeDescField.setText(lTextValue);
					}						
				}
			} else if (pKeyEvent.getSource() == gWHSelectLookup.gPartSearchTypeField) {
				gWHSelectLookup.whenPartSearchTypeFieldKeyPressed(lGetChar);
			}
		}
		
	}
	public void KEY_PRESSED(KeyEvent pKeyEvent) throws Exception 
    {
         super.KEY_PRESSED(pKeyEvent);
    }
 /**
  * Key releases have no effect here.
  */
 public void KEY_RELEASED(KeyEvent pKeyEvent) throws Exception 
     {
      
     }
    public void resourceClean() {
        lWHLogger=null;
        gWHSelectLookup=null;
        if(WHUtility.isNotNull(model)){
            model.resourceClean();
            model=null;
        }
        gChildPane=null;
        
	}
}
