package org.wh.client.frontend.result.view;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHSession;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Handles pushing parts, labor and service interval sell lines into the
 * shopping cart and the results combo box.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener {
	/**
	 * pushToShoppingCart dereferences the GUI matching the data type without null checks, so it
	 * must be set before a push of that type.
	 */
	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
	private WHResultsGUI gWHResultsGUI = null;
	private WHPartsSellDataStructure duplicateWHPartsSellDataStructure = null;
	
	/**
	 * Snapshots of earlier sell values, one per line type. Each is reset to null once a push of
	 * that type succeeds.
	 */
	public HashMap gOldPartsSellValues = null;
	public HashMap gOldLaborSellValues = null;
	public HashMap gOldServiceSellValues = null;

	/**
	 * Dispatches on the runtime type. Parts and interchange structures share the parts path.
	 * Unrecognised types, and the labor path when conversion yields null, fall through to the
	 * final return true.
	 */
	public boolean pushToShoppingCart(WHDataStructure pWHDataStructure)
			throws Exception {
		// check to see the type of data structure object passed in
		if (pWHDataStructure instanceof WHPartsDataStructure
				|| pWHDataStructure instanceof WHInterchangeDataStructure) {
			// call the do basic parts validation method
			boolean isPartsEmpty = doBasicPartsValidation();
			// When doBasicPartsValidation returns false, a non-blank comment is still pushed as an
			// information record and counts as success. Without a comment an error dialog is shown
			// and nothing is added.
			if (!isPartsEmpty) {
				// if a comment has been entered, push it as an information
				// record
				if (WHUtility.isNotNull(gWHPartsWorkAreaGUI.gCommentText
						.getText())) {
					// create and push the information record
					pushInformationRecord(gWHPartsWorkAreaGUI.gCommentText
							.getText().trim());
					// return a value of true to the caller
					return true;
				}
				// error message
				WHOptionPane.showMessageDialog(
						"No Field Should Be Empty",
						"Sell Line Error",
						JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.itemNumberText);
				// return a value of false to the caller
				return false;
			}

			// cast the incoming object to a parts data structure object
			WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) pWHDataStructure;
			// convert the parts data structure object to a parts sell data
			// structure
			WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(lWHPartsDataStructure);
			// check if the result is not null
			if (lWHPartsSellDataStructure != null) {
				// call the push parts data to combo method
				boolean isDataValid = pushPartsDataToCombo(lWHPartsSellDataStructure);
				if (isDataValid) {
					gOldPartsSellValues = null;
					// return a value of true to the caller
					return true;
				} else {
					// return a value of false to the caller
					return false;
				}

			}
			// return a value of true to the caller
			return true;
		} else if (pWHDataStructure instanceof WHLaborDataStructure) {
			// call the do basic labor validation method
			boolean isLaborEmpty = doBasicLaborValidation();
			// Labor validation failure returns false without showing a dialog here.
			if (!isLaborEmpty) {
				return false;
			}
			// convert the labor sell line items and insert into an labor sell
			// data structure
			WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
			// check if the result is not null
			if (lWHLaborSellDataStructure != null) {
				// call the push labor data to combo method
				boolean isDataValid = pushLaborDataToCombo(lWHLaborSellDataStructure);
				if (isDataValid) {
					gOldLaborSellValues = null;
					// return a value of true to the caller
					return true;
				} else {
					// return a value of false to the caller
					return false;
				}

			}
		} else if (pWHDataStructure instanceof WHServiceIntervalsDataStructure) {
			// call the do basic service interval validation method
			boolean isPrevEmpty = doBasicPrevValidation();

			if (!isPrevEmpty) {
				return false;
			}
			WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
			if (lWHServiceIntervalSellDataStructure != null) {
				// call the push service interval data to combo method
				boolean isDataValid = pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
				if (isDataValid) {
					gOldServiceSellValues = null;
					// return a value of true to the caller
					return true;
				} else {
					// return a value of false to the caller
					return false;
				}
			}
		}

		return true;
	}

	private boolean pushPrevDataToCombo(WHServiceIntervalSellDataStructure pWHServiceIntervalSellDataStructure)
			throws Exception {
		// call the do basic prev validation method
		boolean isDataEmpty = doBasicPrevValidation();

		if (!isDataEmpty) {
			return false;
		}

		// set the display string
		String lPrevDisplayString = "Action : "
				+ pWHServiceIntervalSellDataStructure.getgAction().trim() + "-"
				+ pWHServiceIntervalSellDataStructure.getgActionDesc().trim()
				+ " #" + pWHServiceIntervalSellDataStructure.getvId().trim();
		// Display strings of 125 characters or more are cut to their first 125 characters and get
		// "..." appended. A 130-character string becomes 128 characters, and one of exactly 125
		// still gains the ellipsis.
		if (lPrevDisplayString.length() >= 125) {
			lPrevDisplayString = lPrevDisplayString.substring(0, 125) + "...";
		}

		// The cart list, the display-string list and the combo items share one index. A duplicate
		// is replaced at returnDup in all three, and inserting at returnDup then removing
		// returnDup + 1 keeps every later position unchanged.
		int returnDup = checkForDuplicatePrevMainShoppingCartItem();
		// if duplicate items if found in the shopping cart
		if (returnDup != -1) {
			// show selected item
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.setSelectedIndex(returnDup);
			// place a string value into the display string array at current
			// position
			WHGlobal.gShoppingCartDisplayString.set(returnDup,
					lPrevDisplayString);
			// place the service interval sell data structure object to the
			// shopping cart
			WHGlobal.gShoppingCart
					.set(returnDup, pWHServiceIntervalSellDataStructure);
			// remove the action listener
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			// insert the new item at current position
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.insertItemAt(
					lPrevDisplayString, returnDup);
			// remove duplicate at position + 1
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.removeItemAt(returnDup + 1);
			// Re-selected after the remove so the combo shows the replaced entry, not the item
			// that slid into this index.
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.setSelectedIndex(returnDup);
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
					.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			gOldServiceSellValues = null;
			// clear service interval fields
			gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			// repaint the combo box
			gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.validate();
			setAllasNew();
			return true;
		}
		// add element to the shopping cart
		WHGlobal.addElementToShoppingCart(pWHServiceIntervalSellDataStructure);
		// add display string in the array list
		WHGlobal.gShoppingCartDisplayString.add(lPrevDisplayString);
		// setting old values as new value
		setAllasNew();

		// Removing the listener first keeps addItem and setSelectedIndex from firing the sell-line
		// combo handler for this programmatic change.
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
				.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener); // remove
																							// the
																							// action
																							// listener
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.addItem(WHUtility.makeObj(lPrevDisplayString));
		// set the hidden data property
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gHiddenText.setText("");
		// set the selected item in the combo box to index
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
				.setSelectedIndex(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
						.getItemCount() - 1);
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
				.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
		// clear prev fields
		gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
		// repaint the combo box
		gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo.validate();
		gOldServiceSellValues = null;
		// status
		String lStatus = getStatus();
		// Status "send_to_pos", compared case-insensitively, notifies the sell-line acceptor for
		// each pushed line.
		if (lStatus.equalsIgnoreCase("send_to_pos")) {
			WHFrontEndSession.sellLineAcceptor(true);
		}
		// A newly appended service line returns false, while the duplicate-replace branch returns
		// true. pushToShoppingCart passes this result on unchanged.
		return false;
	}

	/**
	 * Always returns a new object, never null. When gWHServiceIntervalSellLineGUI is null, its
	 * fields are left unset, so the null check in pushToShoppingCart never skips the push.
	 */
	private WHServiceIntervalSellDataStructure convertToPrevSellDataStructure() {
		// create a variable lWHServiceIntervalSellDataStructure and assign to
		// it a value new WHServiceIntervalSellDataStructure()
		WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = new WHServiceIntervalSellDataStructure();
		// check if field panel is null
		if (gWHServiceIntervalSellLineGUI != null) {
			// set the item number from the gui to the POJO
			lWHServiceIntervalSellDataStructure
					.setSell_Line_Number(gWHServiceIntervalSellLineGUI.gItemNoText
							.getText().trim());
			// set the action
			lWHServiceIntervalSellDataStructure
					.setgAction(gWHServiceIntervalSellLineGUI.gActionText
							.getText().trim());
			// set the action description
			lWHServiceIntervalSellDataStructure
					.setgActionDesc(gWHServiceIntervalSellLineGUI.gActionDescText
							.getText().trim());
			// set the property lookup type
			lWHServiceIntervalSellDataStructure.setSell_Line_Type("service");
            // The vehicle id and description are copied only when a vehicle is defined. Otherwise
            // they keep their default values, which pushPrevDataToCombo trims for the display
            // string.
            WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
            if (lWHVehicleDefinitionState.getVehicleDefined()) {
                lWHServiceIntervalSellDataStructure.setvId(lWHVehicleDefinitionState.getVidCode());
                lWHServiceIntervalSellDataStructure.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
            }
			// set the Pos ID if the POS mode is on
			WHFrontEndSession.getLookupQueue().getCurrentLookup();
			// With no POS customer info the POS id is the empty string, never null.
			lWHServiceIntervalSellDataStructure
					.setPosID(WHUtility.isNotNull(WHGlobal
							.getPosCustomerInfo()) ? WHGlobal.getPosCustomerInfo().getPosId()
							: "");
			lWHServiceIntervalSellDataStructure.setSessionID(WHSession.getGSessionId());
		}
		// return the handle to the service interval sell data structure object
		// to the caller
		return lWHServiceIntervalSellDataStructure;
	}

	private boolean pushLaborDataToCombo(WHLaborSellDataStructure pWHLaborSellDataStructure)
			throws Exception {
		// call the method validateLaborData
		boolean isLaborDataValid = validateLaborData(pWHLaborSellDataStructure);
		if (isLaborDataValid) {
			// extract the hours from the labor sell data structure
			double lHours = Double.parseDouble(pWHLaborSellDataStructure
					.getgHoursText().trim());
			// extract the rate from the labor sell data structure
			double lRate = Double.parseDouble(pWHLaborSellDataStructure
					.getgRateText().trim());
			// calculate the extension of labor
			double lExtension = lHours * lRate;
			// set the extension value in the labor sell data structure
			pWHLaborSellDataStructure.setgExtensionText(WHUtility
					.formattingDecimalNumber(String.valueOf(lExtension)));
			// store the necessary data in a string
			String lLaborDisplayString = displayName("labor",
					pWHLaborSellDataStructure);
			// check whether the value is duplicate in the shopping cart labor
			// area or not
			int returnDup = checkForDuplicateLaborShoppingCartItem();
			// Same index-aligned replacement as for parts and services: the cart, display list and
			// combo are updated at returnDup.
			if (returnDup != -1) {
				// place a string value into the display string array at current
				// position
				WHGlobal.gShoppingCartDisplayString.set(returnDup,
						lLaborDisplayString);
				// place the sell line data structure object into the shopping
				// cart array at current position
				WHGlobal.gShoppingCart.set(returnDup,
						pWHLaborSellDataStructure);
				// remove the action listener
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
				// insert the item at the current position in the combo box
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
						lLaborDisplayString, returnDup);
				// remove duplicate item present at position + 1
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.removeItemAt(returnDup + 1);
				// set the selected item in the combo box to index
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(returnDup);
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
				setAllasNew();
			} else {
				// insert the labor data structure object into the array at
				// current position
				WHGlobal.addElementToShoppingCart(pWHLaborSellDataStructure);
				// add display string in the array list at current position
				WHGlobal.gShoppingCartDisplayString.add(lLaborDisplayString);
				// setting the old values as new values
				setAllasNew();
				// remove the action listener
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
				// add the display string to the item
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addItem(WHUtility
						.makeObj(lLaborDisplayString));
				// set the hidden data property
				gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");
				// set the selected item in the combo box to index
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.getItemCount() - 1);
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			}
			// set the total sell price value label
			setTotalSellPriceValue();
			// clear the labor fields
			gWHLaborWorkAreaGUI.clearLaborFields();
			String lStatus = getStatus();
			if (lStatus.equalsIgnoreCase("send_to_pos")) {
				WHFrontEndSession.sellLineAcceptor(true);
			}

			// repaint the combo box
			gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.validate();
			gOldLaborSellValues = null;
			setAllasNew();
			// return a value of true to the caller
			return true;
		}
		// return a value of false to the caller
		return isLaborDataValid;
	}

	/**
	 * Always returns a new object, never null. Fields stay unset when gWHLaborWorkAreaGUI is null.
	 */
	private WHLaborSellDataStructure convertToLaborSellDataStructure() {
		// create a variable lWHLaborSellDataStructure and assign to it a value
		// new WHLaborSellDataStructure()
		WHLaborSellDataStructure lWHLaborSellDataStructure = new WHLaborSellDataStructure();
		// check if the fields panel is null
		if (gWHLaborWorkAreaGUI != null) {
			// set the item number from the gui to the pojo
			lWHLaborSellDataStructure.setgItemText(gWHLaborWorkAreaGUI.gItemText
					.getText().trim());
			// set the component from the gui to the pojo
			lWHLaborSellDataStructure
					.setgComponentText(gWHLaborWorkAreaGUI.gComponentText
							.getText().trim());
			// set the labor operation from the gui to the pojo
			lWHLaborSellDataStructure
					.setgLaborOperationText(gWHLaborWorkAreaGUI.gLaborOpertionText
							.getText().trim());
			// set the hours from the gui to the pojo
			lWHLaborSellDataStructure
					.setgHoursText(gWHLaborWorkAreaGUI.gHoursText.getText()
							.trim());
			// set the rate from the gui to the pojo
			lWHLaborSellDataStructure
					.setgRateText(gWHLaborWorkAreaGUI.gRateText.getText()
							.trim());
			// set the extension from the gui to the pojo
			lWHLaborSellDataStructure
					.setgExtensionText(gWHLaborWorkAreaGUI.gExtensionText
							.getText().trim());
			// set the comments from the gui to the pojo
			lWHLaborSellDataStructure
					.setgCommentText(gWHLaborWorkAreaGUI.gCommentText.getText()
							.trim());
			// set the lookup type to labor
			lWHLaborSellDataStructure.setSell_Line_Type("labor");
            WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
            if (lWHVehicleDefinitionState.getVehicleDefined()) {
                lWHLaborSellDataStructure.setvId(lWHVehicleDefinitionState.getVidCode());
                lWHLaborSellDataStructure.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
            }
			// set the Pos ID if POS transaction is occurring
			lWHLaborSellDataStructure.setPosID(WHUtility.isNotNull(WHGlobal
					.getPosCustomerInfo()) ? WHGlobal.getPosCustomerInfo()
					.getPosId() : "");
			lWHLaborSellDataStructure.setSessionID(WHSession.getGSessionId());
		}
		// return the handle to the laborsell data structure object to the
		// caller
		return lWHLaborSellDataStructure;
	}

	private boolean pushPartsDataToCombo(WHPartsSellDataStructure pWHPartsSellDataStructure)
			throws Exception {
		// call the do basic parts validation method
		boolean isPartsEmpty = doBasicPartsValidation();
		if (!isPartsEmpty) {

			// if a comment has been entered, push it as an information record
			if (WHUtility.isNotNull(gWHPartsWorkAreaGUI.gCommentText.getText())) {
				// create and push the information record
				pushInformationRecord(gWHPartsWorkAreaGUI.gCommentText
						.getText().trim());
				// return a value of true to the caller
				return true;
			}
			// error message
			WHOptionPane.showMessageDialog(
					"No Field Should Be Empty",
					"Sell Line Error",
					JOptionPane.ERROR_MESSAGE,
					gWHPartsWorkAreaGUI.itemNumberText);
			// return a value of false to the caller
			return false;
		}

		// validate the part number only if the method call is from part
		// lookup and not from transaction after a recall
		if ("Parts".equalsIgnoreCase(getCurrentSellLine())) {
			// check the legitimacity of the part number
			boolean isPartNumberValid = checkPartNumber(pWHPartsSellDataStructure
					.getPart_Number());
			if (!isPartNumberValid && !isPartsRecalled()) {
				// show a warning to indicate that part number is invalid
				WHOptionPane.showMessageDialog(
						"Part Number Invalid ",
						"Sell Line Error",
						JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.partNumberText);

				// Focus and selection return to the part number so the user can retype it
				// directly.
				gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
				gWHPartsWorkAreaGUI.partNumberText.selectAll();
				return false;
			}
		}

		// validate the parts
		boolean isValid = validateBeforePushToCombo(pWHPartsSellDataStructure);
		if (!isValid) {
			return false;
		}

		// set the display string
		String lShoppingCartDisplayString = displayName("parts",
				pWHPartsSellDataStructure);

		int returnDup = checkForDuplicateShoppingCartItem();
		// if duplicate items if found in the shopping cart
		if (returnDup != -1) {
			// On a duplicate, both the stored cart entry and its display text come from
			// duplicateWHPartsSellDataStructure, not from the argument that was validated above.
			lShoppingCartDisplayString = displayName("parts",
					duplicateWHPartsSellDataStructure);
			// place a string value into the display string array at current
			// position
			WHGlobal.gShoppingCartDisplayString.set(returnDup,
					lShoppingCartDisplayString);
			// place the parts sell data structure object to the shopping cart
			WHGlobal.gShoppingCart.set(returnDup,
					duplicateWHPartsSellDataStructure);
			// remove the action listener
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			// insert the new item at current position
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
					lShoppingCartDisplayString, returnDup);
			// The listener is re-added here, before the removal and selection below, so those two
			// combo changes reach gWHResultSellLineComboActionListener. The service and labor
			// branches re-add it only after selecting.
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
			// remove duplicate at position + 1
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
					.removeItemAt(returnDup + 1);
			// set the selected index
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.setSelectedIndex(returnDup);
			// clear the parts fields
			gWHPartsWorkAreaGUI.clearFields();
			// set the focus to the Item Number Text Box
			gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
			// set the total sell price
			setTotalSellPriceValue();
			// The hidden text is cleared on both the replace and append paths after the combo
			// changes.
			gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");
			gOldPartsSellValues = null;
			// repaint the combo box
			gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.validate();
			setAllasNew();
			return true;
		}
		// add display string in the array list
		WHGlobal.gShoppingCartDisplayString.add(lShoppingCartDisplayString);
		// add element to the shopping cart
		WHGlobal.addElementToShoppingCart(pWHPartsSellDataStructure);
		// setting old value as new value
		setAllasNew();
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener); // remove
																								// the
																								// action
																								// listener
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.addItem(WHUtility
				.makeObj(lShoppingCartDisplayString));
		// set the hidden data property
		gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");
		// set the selected item in the combo box to index
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.getItemCount() - 1);
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
		// set the total sell price
		setTotalSellPriceValue();
		// clear the parts fields
		gWHPartsWorkAreaGUI.clearFields();
		String lStatus = getStatus();
		if (lStatus.equalsIgnoreCase("send_to_pos")) {
			WHFrontEndSession.sellLineAcceptor(true);
			// The item text must parse as an int. Otherwise NumberFormatException propagates to
			// the caller after the line has already been added to the cart.
			gWHResultsGUI
					.setSoldToPOS(Integer
							.parseInt(pWHPartsSellDataStructure
									.getgItemText()));
		}
		gOldPartsSellValues = null;
		// set the focus to the Item Number Text Box
		gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
		// repaint the combo box
		gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.validate();
		// return a value of true to the caller
		return true;
	}
}
