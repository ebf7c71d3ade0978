package org.wh.client.frontend.result.view;
import java.awt.print.PrinterJob;
import java.util.HashMap;

import javax.print.PrintService;
import javax.swing.JOptionPane;

import org.wh.client.environment.WHSession;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WHVehicleDTO;
import org.wh.common.util.WHUtility;

/**
 * Handles sell-line actions for the parts, labor and service interval work areas. When more than
 * one work area field is set, parts wins, then labor, then service interval, in the order every
 * method checks them.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener {

	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;

	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;

	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

	private int gYear;

	private String gMake;

	private String gMakeNumber;

	private String gModel;

	private String gModelNumber;

	private String gEngine;

	private String gEngineNumber;

	private String gCarOrTruck;

	private String gVinCode;

	private WHResultsGUI gWHResultsGUI = null;

	String strTotalSellPrice = "";

	public HashMap gOldPartsSellValues = null;

	public HashMap gOldLaborSellValues = null;

	/**
	 * Asks whether to pick a new vehicle. Yes starts a new vehicle-definition session and returns
	 * true. Any other answer restores the vehicle held in this listener, refocuses the item field
	 * and returns false.
	 */
	private boolean showError(String type, WHVehicleDTO pWHVehicleDTO)
			throws Exception {

		// The spaces pad the labels so both buttons are wide and of equal width.
		String[] strArr = { "            Yes            ",
				"             No            " };
		int lValue = WHOptionPane.showOptionDialog("Invalid " + type + " for"
				+ pWHVehicleDTO.getgYear() + ", would you like to Select"
				+ " a new vehicle?", "Sell Line", JOptionPane.YES_NO_OPTION,
				0, strArr, "Yes");

		// Index 0 is the first option, "Yes". Every other return value takes the No path.
		if (lValue == 0) {
			WHFrontEndSession.newSessionForVD();
			return true;
		} else {
			WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession
					.getVehicleDefinitionState();
			// Writes the stored year, make, model, engine and VIN back, so declining keeps the
			// definition state on this listener's vehicle.
			lWHVehicleDefinitionState.setYear(gYear);
			lWHVehicleDefinitionState.setMake(gMake);
			lWHVehicleDefinitionState.setMakeId(gMakeNumber);
			lWHVehicleDefinitionState.setModel(gModel);
			lWHVehicleDefinitionState.setModelId(gModelNumber);
			lWHVehicleDefinitionState.setCarOrTruck(gCarOrTruck);
			lWHVehicleDefinitionState.setEngine(gEngine);
			lWHVehicleDefinitionState.setEngineId(gEngineNumber);
			lWHVehicleDefinitionState.setVidCode(gVinCode);
			if (gWHPartsWorkAreaGUI != null) {
				gWHPartsWorkAreaGUI.itemNumberText.grabFocus();
			} else if (gWHLaborWorkAreaGUI != null) {
				gWHLaborWorkAreaGUI.gItemText.grabFocus();
			} else if (gWHServiceIntervalSellLineGUI != null) {
				gWHServiceIntervalSellLineGUI.gItemNoText.grabFocus();
			}
		}
		return false;
	}

	/**
	 * True only when make, model and engine ids are all present. Year and VIN are not checked.
	 */
	private boolean checkVehicleDefinitionState(
			WHVehicleDefinitionState pWHVehicleDefinitionState) {
		return (WHUtility.isNotNull(pWHVehicleDefinitionState.getMakeId())
				&& WHUtility.isNotNull(pWHVehicleDefinitionState.getModelId()) && WHUtility
				.isNotNull(pWHVehicleDefinitionState.getEngineId()));
	}

	/*
	 * Validates only main fields in Sell Line Dialog
	 */
	private boolean doBasicPartsValidation() {
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.itemNumberText.getText())) {
			return false;
		}
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.productCodeText.getText())) {
			return false;
		}
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.partNumberText.getText())) {
			return false;
		}
		// An empty sell quantity passes only for spec records. Every other record needs a
		// quantity.
		if (WHUtility.isNull(gWHPartsWorkAreaGUI.sellQuantityText.getText())) {
			if (isSpecRecord(gWHPartsWorkAreaGUI.gTypeIndicator)) {
				return true;
			}
			return false;
		}
		return true;
	}

	/*
	 * Validates only main fields in Sell Line Dialog
	 */
	private boolean doBasicLaborValidation() {
		if (WHUtility.isNull(gWHLaborWorkAreaGUI.gItemText.getText())) {
			return false;
		}
		return true;
	}

	/*
	 * Validates only main fields in Sell Line Dialog
	 */
	private boolean doBasicPrevValidation() {
		// Unlike the parts and labor checks, this one reports the error and moves focus itself.
		if (WHUtility.isNull(gWHServiceIntervalSellLineGUI.gItemNoText
				.getText())) {
			WHOptionPane.showMessageDialog("Item Number must be Entered.",
					"Sell Line Error", JOptionPane.ERROR_MESSAGE,
					gWHServiceIntervalSellLineGUI.gItemNoText);

			gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * This method checks if the comment is already available in the shopping
	 * cart
	 * 
	 * In the case where it is already available, it replaces that line in the
	 * shopping cart with the new information record
	 * 
	 * 
	 * Otherwise, it replaces the selected line or adds the record into the
	 * shopping cart
	 */
	private boolean pushInformationRecord(String gInformationComment) {

		// This display string is the lookup key for duplicates, so the same comment text always
		// finds and replaces its earlier line. For example, the comment OIL gives " Comment :
		// OIL".
		String lInformationDisplayString = " Comment : "
				+ gInformationComment;
		WHInformationSellDataStructure lWHInformationSellDataStructure = new WHInformationSellDataStructure();

		lWHInformationSellDataStructure.setgCommentText(gInformationComment);

		lWHInformationSellDataStructure
				.setSell_Line_Type("information");

		WHFrontEndSession.getLookupQueue().getCurrentLookup();

		lWHInformationSellDataStructure
				.setPosID(WHUtility.isNotNull(WHGlobal.getPosCustomerInfo()) ? WHGlobal
						.getPosCustomerInfo().getPosId() : "");
		lWHInformationSellDataStructure.setSessionID(WHSession
				.getGSessionId());

		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession
				.getVehicleDefinitionState();
		if (lWHVehicleDefinitionState.getVehicleDefined()) {
			lWHInformationSellDataStructure.setvId(lWHVehicleDefinitionState
					.getVidCode());
			lWHInformationSellDataStructure
					.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
		}
		// Post-increment: the record takes the current counter and the counter moves on even when
		// an existing line is replaced. With a counter of 3 the record gets "3" and the counter
		// becomes 4.
		lWHInformationSellDataStructure
				.setgInfoNumber(String
						.valueOf(WHFrontEndSession.gInfoNumber++));

		// The cart list, the display string list and the combo items are parallel and share
		// indices. Every add, set and remove below touches all three at the same position.
		if (WHGlobal.gShoppingCartDisplayString
				.contains(lInformationDisplayString)) {
			int index = WHGlobal.gShoppingCartDisplayString
					.indexOf(lInformationDisplayString);
			// The display string is equal to the one already stored, so the display list and combo
			// text stay as they are and only the cart entry is swapped.
			WHGlobal.gShoppingCart.set(index, lWHInformationSellDataStructure);
			if (gWHPartsWorkAreaGUI != null) {
				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(index);
				gWHPartsWorkAreaGUI.clearFields();
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();

			} else if (gWHLaborWorkAreaGUI != null) {
				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(index);
				gWHLaborWorkAreaGUI.clearLaborFields();
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
			} else if (gWHServiceIntervalSellLineGUI != null) {
				gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(index);
				gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			}
		} else { // The same comment is not present in shopping cart

			if (gWHPartsWorkAreaGUI != null) {
				int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.getSelectedIndex();

				// Non-empty hidden text means a line is being edited, so the selected line is
				// overwritten. Empty means append. An edit with no selection falls back to the
				// first line.
				if (WHUtility
						.isNotNull(gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText
								.getText())) {
					if (lSelectedIndex == -1) {
						lSelectedIndex = 0;
					}
					WHGlobal.gShoppingCart.set(lSelectedIndex,
							lWHInformationSellDataStructure);
					WHGlobal.gShoppingCartDisplayString.set(lSelectedIndex,
							lInformationDisplayString);

					// The combo listener is detached so the programmatic remove, insert and select
					// do not run the sell-line handler mid-update. It is reattached afterwards.
					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.removeItemAt(lSelectedIndex);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
							lInformationDisplayString, lSelectedIndex);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.setSelectedIndex(lSelectedIndex);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

					gWHPartsWorkAreaGUI.clearFields();
				} else {
					WHGlobal
							.addElementToShoppingCart(lWHInformationSellDataStructure);
					WHGlobal.gShoppingCartDisplayString
							.add(lInformationDisplayString);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.addItem(lInformationDisplayString);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
									.getItemCount() - 1);

					gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
							.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
					gWHPartsWorkAreaGUI.clearFields();
				}
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
			} else {
				if (gWHLaborWorkAreaGUI != null) {
					int lSelectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
							.getSelectedIndex();

					if (WHUtility
							.isNotNull(gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText
									.getText())) {
						if (lSelectedIndex == -1) {
							lSelectedIndex = 0;
						}
						WHGlobal.gShoppingCart.set(lSelectedIndex,
								lWHInformationSellDataStructure);

						WHGlobal.gShoppingCartDisplayString.set(
								lSelectedIndex, lInformationDisplayString);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.removeItemAt(lSelectedIndex);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo.insertItemAt(
								lInformationDisplayString, lSelectedIndex);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(lSelectedIndex);

						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						// This selection runs after the listener is reattached, so the combo
						// handler sees the replaced labor line, unlike the parts branch.
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(lSelectedIndex);
					} else {
						WHGlobal
								.addElementToShoppingCart(lWHInformationSellDataStructure);
						WHGlobal.gShoppingCartDisplayString
								.add(lInformationDisplayString);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.addItem(lInformationDisplayString);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText
								.setText("");
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
										.getItemCount() - 1);
						gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHLaborWorkAreaGUI.clearLaborFields();
					}
					gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();

				} else {
					if (gWHServiceIntervalSellLineGUI != null) {
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.removeActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.addItem(lInformationDisplayString);
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gHiddenText
								.setText("");
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.setSelectedIndex(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
										.getItemCount() - 1);
						gWHServiceIntervalSellLineGUI.gWHResultsGUI.gCombo
								.addActionListener(gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);
						gWHServiceIntervalSellLineGUI
								.clearServiceIntervalFields();
					}
				}

			}
		}
		gWHResultsGUI.gHiddenText.setText("");
		return true;
	}

	/**
	 * Returns false when nothing is selected or the selected line is not an information record.
	 * The labor version instead clears its fields and returns true when nothing is selected.
	 */
	private boolean doDeletePartsInformationRecord() {
		int lSelectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();
		if (lSelectedIndex == -1) { // No item is selected

			gOldPartsSellValues = null;
			return false;
		} else {
			Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);

			if (lCurrentObject instanceof WHInformationSellDataStructure) {
				WHInformationSellDataStructure lWHInformationSellDataStructure = (WHInformationSellDataStructure) lCurrentObject;

				// Both lists are removed at the same index before the combo so the three stay
				// aligned.
				WHGlobal.gShoppingCart.remove(lSelectedIndex);
				WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.removeActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.removeItemAt(lSelectedIndex);

				// Selects the last remaining line. If the combo is now empty, the count minus one
				// gives -1, which clears the selection.
				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
								.getItemCount() - 1);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
						.addActionListener(gWHPartsWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHPartsWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");

				gWHPartsWorkAreaGUI.clearFields();
				return true;
			}
			return false;
		}
	}

	private boolean doDeleteLaborInformationRecord() {
		int lSelectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();
		if (lSelectedIndex == -1) { // No item is selected
			gWHLaborWorkAreaGUI.clearLaborFields();
			// Dropping the saved old values means no earlier sell values are kept once nothing is
			// selected.
			gOldLaborSellValues = null;
			return true;
		} else {
			Object lCurrentObject = WHGlobal.gShoppingCart.get(lSelectedIndex);

			if (lCurrentObject instanceof WHInformationSellDataStructure) {
				WHInformationSellDataStructure lWHInformationSellDataStructure = (WHInformationSellDataStructure) lCurrentObject;

				WHGlobal.gShoppingCart.remove(lSelectedIndex);
				WHGlobal.gShoppingCartDisplayString.remove(lSelectedIndex);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.removeActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.removeItemAt(lSelectedIndex);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.setSelectedIndex(gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
								.getItemCount() - 1);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
						.addActionListener(gWHLaborWorkAreaGUI.gWHResultsGUI.gWHResultSellLineComboActionListener);

				gWHLaborWorkAreaGUI.gWHResultsGUI.gHiddenText.setText("");

				gWHLaborWorkAreaGUI.clearLaborFields();
				return true;
			}
			return false;
		}
	}

	/**
	 * Returns true and deletes the part if the quantity is zero or less,
	 * otherwise the part is retained
	 */
	private boolean doDeleteIfQantityZero() {
		// An empty field keeps the part. "0" or "-5" deletes it. Text that is not an integer, such
		// as "1.5", makes parseInt throw NumberFormatException out of this method.
		String lSellQunatity = gWHPartsWorkAreaGUI.sellQuantityText.getText()
				.trim();

		if (WHUtility.isNotNull(lSellQunatity)) {
			int lRequiredQuantity = Integer.parseInt(lSellQunatity);

			if (lRequiredQuantity <= 0) {
				doDeleteForParts(gWHPartsWorkAreaGUI.itemNumberText);
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();

				return true;// make eligible for delete;
			}

		}
		return false;// make it not eligible for delete;
	}

	/**
	 * If the PrintService is not null (i.e any valid printer is available in
	 * default printer configuration) then the sell line is printed through
	 * WHSellLinePrint, otherwise a MessageDialog is shown
	 */
	private void openSellLinePrint() throws Exception {
		// getPrintService returns null when the job has no print service, which is how a missing
		// default printer is detected.
		PrintService lPrinterJob = PrinterJob.getPrinterJob()
				.getPrintService();
		Thread.sleep(500);
		if (lPrinterJob != null) {
			WHSellLinePrint lWHSellLinePrint = WHSellLinePrint
					.getInstance(strTotalSellPrice);
			lWHSellLinePrint.print();
		} else {
			WHOptionPane.showMessageDialog(
					" No default printer configuration is available",
					"Print", JOptionPane.ERROR_MESSAGE, null);
		}
	}

	/**
	 * A selected part line may only be modified when item number, part number and product code all
	 * match it, trimmed and case-insensitive. Otherwise the form is reset to the line's values.
	 */
	private boolean doOtherThanParts() throws Exception {
		int selectedIndex = gWHPartsWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();

		modifyIfInformationRecord(WHGlobal.gShoppingCart.get(selectedIndex));

		WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure) WHGlobal.gShoppingCart
				.get(selectedIndex);
		String lItemNumber = gWHPartsWorkAreaGUI.itemNumberText.getText()
				.trim();

		String lPartNumber = gWHPartsWorkAreaGUI.partNumberText.getText()
				.trim();
		String lProductCode = gWHPartsWorkAreaGUI.productCodeText.getText()
				.trim();
		String lLineCode = WHUtility.getEmptyIfNull(lWHPartsSellDataStructure
				.getLine_Code());
		if (lLineCode == null) {
			lLineCode = "";
		}
		if (lWHPartsSellDataStructure != null) {
			if (lItemNumber.equalsIgnoreCase(lWHPartsSellDataStructure
					.getgItemText().trim())
					&& lPartNumber.equalsIgnoreCase(lWHPartsSellDataStructure
							.getPart_Number().trim())
					&& lProductCode.equalsIgnoreCase(lLineCode)) {
				// The replacement line is built from the form, with only the vendor name taken
				// from the existing line.
				WHPartsSellDataStructure lDupWHPartsSellDataStructure = convertToPartsSellDataStructure(new WHPartsDataStructure());
				lDupWHPartsSellDataStructure
						.setVendorName(lWHPartsSellDataStructure
								.getVendorName());

				pushPartsDataToCombo(lDupWHPartsSellDataStructure);
				return true;

			} else {
				WHOptionPane.showMessageDialog(
						"Current text cannot be modified", "Sell Line Error",
						JOptionPane.ERROR_MESSAGE,
						gWHPartsWorkAreaGUI.itemNumberText);
				gWHPartsWorkAreaGUI.itemNumberText
						.setText(lWHPartsSellDataStructure.getgItemText());
				gWHPartsWorkAreaGUI.partNumberText
						.setText(lWHPartsSellDataStructure.getPart_Number());
				gWHPartsWorkAreaGUI.productCodeText.setText(lLineCode);
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
				return false;
			}
		} else {
			WHOptionPane.showMessageDialog(
					"Error modifying current item", "Sell Line Error",
					JOptionPane.ERROR_MESSAGE,
					gWHPartsWorkAreaGUI.itemNumberText);
			return false;
		}

	}

	private boolean doOtherThanLabor() throws Exception {
		int selectedIndex = gWHLaborWorkAreaGUI.gWHResultsGUI.gCombo
				.getSelectedIndex();
		
		// If the selectedIndex is -1, there is no item in the combo to modify
		// There is no need to proceed with further data retrieval and validation checks
		// so 'false' is returned
		if (selectedIndex == -1) {
			return false;
		}

		// Shopping cart contains the entire shopping cart
		// then get the SellDataStructureType at the selectedIndex,
		// if it is not a Labor Sell Data Structure, then do not proceed further, 
		// by returning 'false'
		if (!(WHGlobal.gShoppingCart.get(selectedIndex) instanceof WHLaborSellDataStructure)){
			return false;
		}

		WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure) WHGlobal.gShoppingCart
				.get(selectedIndex);
		// Item, component and operation must match the stored labor line, trimmed and
		// case-insensitive, before the line is replaced from the form.
		String lItemNumber = gWHLaborWorkAreaGUI.gItemText.getText().trim();

		String lComponent = gWHLaborWorkAreaGUI.gComponentText.getText().trim();

		String lOperation = gWHLaborWorkAreaGUI.gLaborOpertionText.getText()
				.trim();

		if (lWHLaborSellDataStructure != null) {
			if (lItemNumber.equalsIgnoreCase(lWHLaborSellDataStructure
					.getgItemText().trim())
					&& lComponent
							.equalsIgnoreCase(lWHLaborSellDataStructure
									.getgComponentText().trim())
					&& lOperation.equalsIgnoreCase(lWHLaborSellDataStructure
							.getgLaborOperationText().trim())) {
				WHLaborSellDataStructure lDupWHLaborSellDataStructure = convertToLaborSellDataStructure();

				pushLaborDataToCombo(lDupWHLaborSellDataStructure);
				return true;

			} else {
				WHOptionPane.showMessageDialog(
						"Current text cannot be modified", "Sell Line Error",
						JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gItemText);
				gWHLaborWorkAreaGUI.gItemText
						.setText(lWHLaborSellDataStructure.getgItemText());

				gWHLaborWorkAreaGUI.gComponentText
						.setText(lWHLaborSellDataStructure.getgComponentText());
				// Setting an empty selection at position 0 leaves the restored text unhighlighted
				// with the caret at the start.
				gWHLaborWorkAreaGUI.gComponentText.select(0, 0);

				gWHLaborWorkAreaGUI.gLaborOpertionText
						.setText(lWHLaborSellDataStructure
								.getgLaborOperationText());
				gWHLaborWorkAreaGUI.gLaborOpertionText.select(0, 0);
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
				return false;

			}
		} else {
			WHOptionPane.showMessageDialog(
					"Error modifying current item", "Sell Line Error",
					JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gItemText);
			return false;
		}
	}
}
