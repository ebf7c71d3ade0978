package org.wh.client.frontend.result.view;
import java.util.HashMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Handles sell line actions in the result view, keeping old and new field values per line type so
 * edits can be detected and saved.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener {

	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

	private WHResultsGUI gWHResultsGUI = null;

	String gSellLineType = "parts_sell_line";
	public HashMap gOldPartsSellValues = null;
	public HashMap gOldLaborSellValues = null;
	public HashMap gOldServiceSellValues = null;

	public HashMap gNewPartsSellValues = null;
	public HashMap gNewLaborSellValues = null;
	public HashMap gNewServiceSellValues = null;

	/**
	 * Returns true when the event did not come from the service item field, so other sources pass
	 * through unchanged.
	 */
	private boolean getServiceDataStructureForPopulate(Object pSource) throws Exception {
		if (pSource == gWHServiceIntervalSellLineGUI.gItemNoText) {
			String itemNumberStr = gWHServiceIntervalSellLineGUI.gItemNoText.getText().trim();
			int lEnteredItemNumber = -1;
			WHDataStructure lWHDataStructure = null;
			if (WHUtility.isNotNull(itemNumberStr)) {

				// Non-numeric text throws NumberFormatException here, and it propagates to the
				// caller.
				lEnteredItemNumber = Integer.parseInt(itemNumberStr.trim());
				// If the entered item equals the one already loaded, the lookup and repopulation
				// are skipped.
				if (WHUtility.isNotNull(gOldServiceSellValues)) {
					// Assumes the old values map always holds "gItemNoText"; a missing key throws
					// here.
					String item = gOldServiceSellValues.get("gItemNoText").toString();
					if (WHUtility.isEqual(itemNumberStr, item))
						return true;
				}

				lWHDataStructure = (WHDataStructure) gWHResultsGUI.getRecordForItemPartNo(lEnteredItemNumber, "");
				if (lWHDataStructure != null) {
					return (populate(lWHDataStructure, false));
				} else {
					showInvalidItemError("Item Number");
					return false;
				}

			} else {
				// An empty item field is rejected and focus goes back to it so the user can
				// retype.
				WHOptionPane.showMessageDialog("Item Number must be Entered.", "Sell Line Error",
						JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
				gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
				return false;
			}
		}
		return true;
	}

	private boolean saveChanges() throws Exception {
		// Only one work area is handled per call, checked in the order parts, labor, service.
		if (gWHPartsWorkAreaGUI != null) {
			gNewPartsSellValues = getPartsPreviousValues();
			if (gNewPartsSellValues != null && gOldPartsSellValues != null) {

				// The Save prompt appears only when isSellLineChanged returns false; otherwise the
				// line is saved silently, and only if it was recalled.
				if (!isSellLineChanged(gOldPartsSellValues, gNewPartsSellValues)) {
					int lConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Save changes?",
							"Sell Line Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new String[] { "     Yes     ", "     No     " }, "Yes");

					if (lConfirmation == JOptionPane.YES_OPTION) {
						// The item and part numbers are taken from the old values so the save
						// keeps the original keys even if those fields were edited.
						gNewPartsSellValues.put("itemNumberText", gOldPartsSellValues.get("itemNumberText"));
						gNewPartsSellValues.put("partNumberText", gOldPartsSellValues.get("partNumberText"));
						if (!saveAndPopulate("parts", gNewPartsSellValues)) {
							return false;
						} else {
							gWHPartsWorkAreaGUI.clearFields();
						}
					}
					// discard changes
					else
						setAllasNew();
				} else {
					if (isRecalled("parts")) {
						if (!saveAndPopulate("parts", gNewPartsSellValues)) {
							return false;
						} else {
							gWHPartsWorkAreaGUI.clearFields();
						}
					}
				}
			}
		} else if (gWHLaborWorkAreaGUI != null) {
			gNewLaborSellValues = getLaborPreviousValues();

			if (gNewLaborSellValues != null && gOldLaborSellValues != null) {

				if (!isSellLineChanged(gOldLaborSellValues, gNewLaborSellValues)) {
					int lConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Save changes?",
							"Sell Line Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new String[] { "     Yes     ", "     No     " }, "Yes");

					if (lConfirmation == JOptionPane.YES_OPTION) {

						gNewLaborSellValues.put("gItemText", gOldLaborSellValues.get("gItemText"));
						if (!saveAndPopulate("labor", gNewLaborSellValues)) {
							return false;
						} else {
							gWHLaborWorkAreaGUI.clearLaborFields();
						}
					} else
						setAllasNew();
				} else {
					if (isRecalled("labor")) {
						if (!saveAndPopulate("labor", gNewLaborSellValues)) {
							return false;
						} else {
							gWHLaborWorkAreaGUI.clearLaborFields();
						}
					}
				}
			}
		} else if (gWHServiceIntervalSellLineGUI != null) {

			gNewServiceSellValues = getServicePreviousValues();

			if (gNewServiceSellValues != null && gOldServiceSellValues != null) {

				if (!isSellLineChanged(gOldServiceSellValues, gNewServiceSellValues)) {
					int lConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Save changes?",
							"Sell Line Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new String[] { "     Yes     ", "     No     " }, "Yes");

					if (lConfirmation == JOptionPane.YES_OPTION) {
						gNewServiceSellValues.put("gItemNoText", gOldServiceSellValues.get("gItemNoText"));
						if (!saveAndPopulate("service", gNewServiceSellValues)) {
							return false;
						} else {
							gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
						}

					}
				} else {
					if (isRecalled("service")) {
						if (!saveAndPopulate("service", gNewServiceSellValues)) {
							return false;
						} else {
							gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
						}
					}
				}
			}

		}

		// Also reached when no work area is set or either value map is null; there is nothing to
		// save, so the caller may proceed.
		return true;

	}

	/**
	 * The dialog has no parent component, and the message reads as the given label followed by
	 * "Invalid".
	 */
	private void showInvalidItemError(String pStr) {
		WHOptionPane.showMessageDialog(pStr + " Invalid ", "Sell Line Error", JOptionPane.ERROR_MESSAGE, null);
	}

	private void whenEnterPresslaborinparts(Object pSource) throws Exception {

		if (getLaborDataStructureForPopulate(pSource)) {
			// These branches compare references with ==, so gSellLineType must only ever be
			// assigned one of these same string literals; a value built at run time would match
			// neither branch.
			if (gSellLineType == "parts_sell_line") {
				String quantity = gWHPartsWorkAreaGUI.sellQuantityText.getText();
				if (WHUtility.isNotNull(quantity) && WHUtility.isNumeric(quantity)) {
					WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(
							new WHPartsDataStructure());
					if (WHUtility.isNotNull(lWHPartsSellDataStructure)) {
						pushPartsDataToCombo(lWHPartsSellDataStructure);
					} else {
						// When conversion gives no sell structure, the quantity is reset to "0"
						// and focused for re-entry.
						gWHPartsWorkAreaGUI.sellQuantityText.setText("0");
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
					}

				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}

			else if (gSellLineType == "labor_sell_line") {
				WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
				if (WHUtility.isNotNull(lWHLaborSellDataStructure)) {
					if (pushLaborDataToCombo(lWHLaborSellDataStructure)) {
						gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
					}
				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}
		} else {
			// A failed item lookup always returns focus to the parts item number field.
			gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
		}
	}

	private void whenEnterPresspartsinlabor(Object pSource) throws Exception {
		if (getPartsDataStructureForPopulate(pSource, "EnterButton")) {
			if (gSellLineType == "parts_sell_line") {
				String quantity = gWHPartsWorkAreaGUI.sellQuantityText.getText();
				if (WHUtility.isNotNull(quantity) && WHUtility.isNumeric(quantity)) {
					WHPartsSellDataStructure lWHPartsSellDataStructure = convertToPartsSellDataStructure(
							new WHPartsDataStructure());
					if (WHUtility.isNotNull(lWHPartsSellDataStructure)) {
						pushPartsDataToCombo(lWHPartsSellDataStructure);
					} else {
						gWHPartsWorkAreaGUI.sellQuantityText.setText("0");
						gWHPartsWorkAreaGUI.sellQuantityText.requestFocusInWindow();
					}

				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}

			else if (gSellLineType == "labor_sell_line") {
				WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
				if (WHUtility.isNotNull(lWHLaborSellDataStructure)) {
					if (pushLaborDataToCombo(lWHLaborSellDataStructure)) {
						gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
					}
				} else {
					((JComponent) pSource).requestFocusInWindow();
				}
			}
		} else {
			gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
		}

	}

	private void setPartsPreviousValues(HashMap partsValues) {
		if (partsValues != null) {

			// Null map entries become empty strings, and every value is trimmed before display.
			gWHPartsWorkAreaGUI.itemNumberText.setText(WHUtility.getEmptyIfNull(partsValues.get("itemNumberText")).trim());
			gWHPartsWorkAreaGUI.productCodeText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("productCodeText")).trim());
			gWHPartsWorkAreaGUI.partNumberText.setText(WHUtility.getEmptyIfNull(partsValues.get("partNumberText")).trim());
			gWHPartsWorkAreaGUI.partDescText.setText(WHUtility.getEmptyIfNull(partsValues.get("partDescText")).trim());
			gWHPartsWorkAreaGUI.sellQuantityText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("sellQuantityText")).trim());
			gWHPartsWorkAreaGUI.transactionCodeText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("transactionCodeText")).trim());
			gWHPartsWorkAreaGUI.sellFromText.setText(WHUtility.getEmptyIfNull(partsValues.get("sellFromText")).trim());
			gWHPartsWorkAreaGUI.transferFromText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("transferFromText")).trim());
			gWHPartsWorkAreaGUI.sellPriceText.setText(WHUtility.getEmptyIfNull(partsValues.get("sellPriceText")).trim());
			gWHPartsWorkAreaGUI.coreValueText.setText(WHUtility.getEmptyIfNull(partsValues.get("coreValueText")).trim());
			gWHPartsWorkAreaGUI.backOrderQtyText
					.setText(WHUtility.getEmptyIfNull(partsValues.get("backOrderQtyText")).trim());
			gWHPartsWorkAreaGUI.field1Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field1Text")).trim());
			gWHPartsWorkAreaGUI.field2Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field2Text")).trim());
			gWHPartsWorkAreaGUI.field3Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field3Text")).trim());
			gWHPartsWorkAreaGUI.field4Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field4Text")).trim());
			gWHPartsWorkAreaGUI.field5Text.setText(WHUtility.getEmptyIfNull(partsValues.get("field5Text")).trim());
			gWHPartsWorkAreaGUI.gCommentText.setText(WHUtility.getEmptyIfNull(partsValues.get("gCommentText")).trim());
		}
	}

	/**
	 * A record counts as special only for type indicator "S" or "I", in either case; a null record
	 * gives false.
	 */
	public boolean isSpecRecord(WHDataStructure pWHDataStructure) {
		if (WHUtility.isNotNull(pWHDataStructure)) {
			if (pWHDataStructure.getTypeIndicator().equalsIgnoreCase("S")
					|| pWHDataStructure.getTypeIndicator().equalsIgnoreCase("I")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null indicator gives false; otherwise the same "S"/"I" rule as the record overload
	 * applies.
	 */
	public boolean isSpecRecord(String pTypeIndicator) {
		if (WHUtility.isNotNull(pTypeIndicator)) {
			if (pTypeIndicator.equalsIgnoreCase("S") || pTypeIndicator.equalsIgnoreCase("I")) {
				return true;
			}
		}
		return false;
	}

}
