/*
 * Handles the keystroke commands and button clicks raised on the select-lookup screen and turns
 * each one into focus moves, edits of the space-separated number fields, or calls into the shared
 * lookup model, the screen's business object and the front-end session. ACTION_PERFORMED
 * dispatches first on the action command string and then on which text field raised the event. The
 * private helpers below it find the token under the caret or cut single characters. Numbers typed
 * into the part group, subgroup, part type and part search fields are 1-based row numbers, so a
 * token n maps to table row n-1 when cells are unselected. The model is a singleton whose view is
 * pointed at this listener's screen in the constructor, and the body of each event runs between
 * WHGlobal.setJavaUIProcess and resetJavaUIProcess.
 */
package org.wh.client.frontend.whselectlookup;

import java.awt.event.ActionEvent;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.listener.WHAbstractFrontEndActionListener;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.serviceintervals.WHServiceIntervalsGUI;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/**
 * Action listener bound to one WHSelectLookup child pane. It keeps no state of its own beyond
 * references to that pane, the shared model and the client logger, so all screen state lives in
 * the pane's public fields and in the model.
 */
public class WHSelectLookupActionListener extends WHAbstractFrontEndActionListener {

	/**
	 * The pane that raised the events. The branches below read and change its panels, text fields
	 * and table contents directly, and panels removed here are set to null so that later null
	 * checks on them decide the focus order.
	 */
	WHSelectLookup gWHSelectLookup = null;
	/**
	 * Singleton model shared across screens. The constructor hands it this pane as its view, and
	 * resourceClean releases it.
	 */
	WHSelectLookupModel model = null;
	private WHLogger lWHLogger = null;

	/**
	 * Casts the child pane to WHSelectLookup, so any other WHChildPane fails here with a
	 * ClassCastException. It then re-points the singleton model at this pane, which means the
	 * listener built most recently decides which view the model updates.
	 */
	public WHSelectLookupActionListener(WHChildPane pChildPane) {
		lWHLogger = WHClientEnvProperties.getClientLogger();
		gWHSelectLookup = (WHSelectLookup) pChildPane;
		model = WHSelectLookupModel.getInstance();
		model.setView(gWHSelectLookup);
	}

	/**
	 * Handles one event: the action command picks the key or button, and for keys the event source
	 * picks the field. Keys arrive as commands such as doNextKS, doEnterKS, doShiftTabKS,
	 * doSpaceKS, doBackSpaceKS and doDeleteKS, while buttons arrive with their field name as the
	 * command. Branches return as soon as they are done, and the finally block restores the
	 * UI-process flag on every exit, including early returns and thrown exceptions.
	 */
	@Override
	public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
		// Cleared at the start of each event so that a redirect marker left by an earlier
		// wiring-diagram, bulletin or service-interval click does not linger. Only those three
		// branches set it again, just before they send the user to the vehicle screen.
		WHGlobal.btnClickEventCatch = "";
		// An event from any source other than the part type button marks the screen as having had
		// an action, but only once that button exists. A click on the button itself leaves the
		// flag as it was.
		if (gWHSelectLookup.gPartTypeBtn != null && pActionEvent.getSource() != gWHSelectLookup.gPartTypeBtn)
			gWHSelectLookup.gIsActionInvoked = true;
		String lCommand = pActionEvent.getActionCommand();
		try {
			// Set inside the try so that the finally below pairs it with resetJavaUIProcess, even
			// when a handler returns early or throws.
			WHGlobal.setJavaUIProcess();
			// Forward focus move: each field hands focus to the next one according to which panels
			// are open, where a null panel means it is not shown. This branch has no return, but
			// no later command test matches doNextKS, so it still ends the event.
			if (lCommand.equals("doNextKS")) {
				
				if (pActionEvent.getSource() == gWHSelectLookup.gSearchTextField) {
					gWHSelectLookup.gPartGroupField.grabFocus();
				} else if (pActionEvent.getSource() == gWHSelectLookup.gPartGroupField) {
					// With neither a subgroup panel nor a part search panel open, focus wraps back
					// to the search box. When only the subgroup panel is open, neither test
					// matches and focus stays where it is.
					if (gWHSelectLookup.gSubGroupspanel == null && gWHSelectLookup.gPartSearchPanel == null) {
						gWHSelectLookup.gSearchTextField.grabFocus();
					} else if (gWHSelectLookup.gPartSearchPanel != null) {
						gWHSelectLookup.gPartSearchTypeField.grabFocus();
					}
				} else if (pActionEvent.getSource() == gWHSelectLookup.gPartSearchTypeField) {
					gWHSelectLookup.gSearchTextField.grabFocus();
				} else if (pActionEvent.getSource() == gWHSelectLookup.gSubGroupsField) {
					// The part type field takes focus when its panel is open; otherwise the search
					// box takes it when the search panel is open. With neither of those panels,
					// focus does not move.
					if (gWHSelectLookup.gSubGroupspanel != null && gWHSelectLookup.gPartTypePanel != null)
						gWHSelectLookup.gPartTypeDescField.grabFocus();
					else if (gWHSelectLookup.gSubGroupspanel != null && gWHSelectLookup.gSearchPanel != null)
						gWHSelectLookup.gSearchTextField.grabFocus();
				}
			}

			// Enter either commits the typed value or runs a search, depending on the field. The
			// trailing return ends the event for every source, so Enter never reaches the later
			// command tests.
			if (lCommand.equals("doEnterKS")) {
				if (pActionEvent.getSource() == gWHSelectLookup.gSearchTextField) {
					// A non-empty search string runs the part search. An empty one shows an error
					// instead and puts the caret back in the box.
					if (WHUtility.isNotNull(gWHSelectLookup.gSearchTextField.getText()))
						gWHSelectLookup.gWHSelectLookupBusiness.refreshPartSearch(gWHSelectLookup.gSearchTextField.getText());
					else {
						WHOptionPane.showMessageDialog("Enter Search String", "PartType Error", JOptionPane.ERROR_MESSAGE, gWHSelectLookup.gSearchTextField);
						gWHSelectLookup.gSearchTextField.grabFocus();
						return;
					}
				} else if (pActionEvent.getSource() == gWHSelectLookup.gPartSearchTypeField) {
					int lFlagAlpha = 0;
					String PartTextVal = gWHSelectLookup.gPartSearchTypeField.getText().trim();
					// A result of 1 means the field holds something other than plain row numbers:
					// a token isNumeric rejects, a minus sign, or a d or f. Navigation further
					// down is allowed only for 0.
					lFlagAlpha = checkForString(PartTextVal);
					// Element 0 of the part search data vector is itself a Vector of String[]
					// rows, and the first of those rows is what gets checked below.
					Vector dataVector = (Vector) gWHSelectLookup.gWHPartSearchContent.getGDataVector().get(0);
					String[] partSearchText = (String[]) (String[]) dataVector.get(0);
					// A null third column in that row ends Enter here, before the field's
					// selection is applied or any navigation happens. The space key uses the same
					// guard.
					if (partSearchText[2] == null)
						return;
					gWHSelectLookup.setPartSearchProperties();
					// When several part types are allowed, three checks must pass before the
					// screen moves on: the model accepts the typed numbers as a selection, the
					// text is all numbers, and the model accepts the Enter. whenPartSearchSpaceHit
					// is called first in every multi-type case, even when the text later turns out
					// not to be all numbers.
					if (gWHSelectLookup.isParttypeSingle == false) {
						if (model.whenPartSearchSpaceHit() == 1) {
							if (lFlagAlpha != 1) {
								if (model.whenPartSearchEnterKeyPressed() == 1) {
									WHFrontEndSession.screenNavigation();
									return;
								}
							}
						}
					} else if (gWHSelectLookup.isParttypeSingle == true) {
						// In single part type mode, Enter navigates at once without consulting the
						// model.
						WHFrontEndSession.screenNavigation();
						return;
					}
					// Reached only when navigation did not happen in multi-type mode. Leading and
					// trailing spaces are dropped and the caret stays in the field for another
					// try.
					gWHSelectLookup.gPartSearchTypeField.setText(gWHSelectLookup.gPartSearchTypeField.getText().trim());
					gWHSelectLookup.gPartSearchTypeField.grabFocus();
				} else if (pActionEvent.getSource() == gWHSelectLookup.gPartTypeDescField) {

					int lFlagAlpha = 0;
					String tempStr = gWHSelectLookup.gPartTypeDescField.getText().trim();
					lFlagAlpha = checkForString(tempStr);
					
						// The model's verdict controls everything here. Only a result of 1 commits
						// the part type entry, and the screen moves on only when the text held
						// nothing but row numbers. A typed word is therefore committed but keeps
						// the user on this screen.
						if (model.whenPartTypeFieldEnterKeyPressed() == 1) {
							gWHSelectLookup.gWHSelectLookupBusiness.partTypeEnterPressed();
							if (lFlagAlpha != 1)
								WHFrontEndSession.screenNavigation();
						}
					return;
				} else if (pActionEvent.getSource() == gWHSelectLookup.gPartGroupField) {
					whenPartGroupTabPressed();
					return;
				} else if (pActionEvent.getSource() == gWHSelectLookup.gSubGroupsField) {
					int lFlagAlpha = 0;
					String tempStr = gWHSelectLookup.gSubGroupsField.getText().trim();
					lFlagAlpha = checkForString(tempStr);
					
						// Same pattern as the part type field, except that after the business
						// commit the model also receives its double-click notification for the
						// subgroup list.
						if (model.whenSubGroupFieldEnterKeyPressed() == 1) {
							gWHSelectLookup.gWHSelectLookupBusiness.subGroupFieldEnterPressed();
							model.whenSubGroupMouseDoubleClicked();
							
							if (lFlagAlpha != 1) {
								// Navigation also needs at least one queued lookup. With an empty
								// lookup stack, the Enter is consumed and the user stays on this
								// screen.
								if (WHFrontEndSession.getLookupQueue().getGLookupStack().size() > 0)
									WHFrontEndSession.screenNavigation();
								return;
							} else {
								// When the text holds words and more than one subgroup row is
								// selected, the part type panel is removed and its references are
								// nulled. The null panel then stops the focus branches above from
								// sending focus to the part type field, which matches the part
								// type button's refusal of more than one selected subgroup.
								if(gWHSelectLookup.gWHSubGroupsListContent.getGTable().getAllSelectedRecords().size()>1){
									gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartTypePanel);
									gWHSelectLookup.gWHPartTypeContent = null;
									gWHSelectLookup.gPartTypePanel = null;
									gWHSelectLookup.gSubGroupsField.grabFocus();
								   gWHSelectLookup.repaint();
								}
							
						}
					}

					return;
				}
				return;
			}
			// Reverse focus order. From the search box, the target depends on which panels are
			// open, trying the deepest one first: part type, then subgroups, then part search,
			// then part groups. Each option requires the part groups panel.
			if (lCommand.equals("doShiftTabKS")) {
				if (pActionEvent.getSource() == gWHSelectLookup.gSearchTextField) {
					if ((gWHSelectLookup.gPartGroupsPanel != null) && (gWHSelectLookup.gSubGroupspanel != null) && (gWHSelectLookup.gPartTypePanel != null)) {
						gWHSelectLookup.gPartTypeDescField.grabFocus();

					} else if (gWHSelectLookup.gPartGroupsPanel != null && gWHSelectLookup.gSubGroupspanel != null && gWHSelectLookup.gPartTypePanel == null) {
						gWHSelectLookup.gSubGroupsField.grabFocus();
					} else if (gWHSelectLookup.gPartGroupsPanel != null && gWHSelectLookup.gPartSearchPanel != null) {
						gWHSelectLookup.gPartSearchTypeField.grabFocus();
					} else if (gWHSelectLookup.gPartGroupsPanel != null && gWHSelectLookup.gSubGroupspanel == null && gWHSelectLookup.gPartTypePanel == null && gWHSelectLookup.gPartSearchPanel == null) {
						gWHSelectLookup.gPartGroupField.grabFocus();
					}
				}

				// These tests are separate ifs rather than an else chain, but each compares the
				// source against a different field, so at most one of them moves focus.
				if (pActionEvent.getSource() == gWHSelectLookup.gPartTypeDescField && gWHSelectLookup.gPartGroupsPanel != null && gWHSelectLookup.gSubGroupspanel != null) {
					gWHSelectLookup.gSubGroupsField.grabFocus();
				}
				if (pActionEvent.getSource() == gWHSelectLookup.gSubGroupsField && gWHSelectLookup.gPartGroupsPanel != null)
					gWHSelectLookup.gPartGroupField.grabFocus();
				if (pActionEvent.getSource() == gWHSelectLookup.gPartSearchTypeField && gWHSelectLookup.gPartGroupsPanel != null)
					gWHSelectLookup.gPartGroupField.grabFocus();
				if (pActionEvent.getSource() == gWHSelectLookup.gPartGroupField && gWHSelectLookup.gSearchPanel != null)
					gWHSelectLookup.gSearchTextField.grabFocus();
				return;
			}
			// Space applies the typed numbers as a selection without committing or navigating.
			// Only all-numeric text reaches the model; text with words leaves the selection alone.
			if (lCommand.equals("doSpaceKS")) {
				if (pActionEvent.getSource() == gWHSelectLookup.gPartSearchTypeField) {
					Vector dataVector = (Vector) gWHSelectLookup.gWHPartSearchContent.getGDataVector().get(0);
					String[] partSearchText = (String[]) (String[]) dataVector.get(0);
					// nothing to select when the first part search record has no description
					if (partSearchText[2] == null)
						return;
					String tempStr = gWHSelectLookup.gPartSearchTypeField.getText().trim();
					// Blank text ends the event here. Otherwise the typed numbers are pushed into
					// the part search panel and the model applies them.
					if (WHUtility.isNotNull(tempStr)) {
						int lFlagAlpha = 0;
						lFlagAlpha = checkForString(tempStr);
						if (lFlagAlpha != 1) {
							gWHSelectLookup.setPartSearchProperties();
							model.whenPartSearchSpaceHit();
							gWHSelectLookup.gPartSearchTypeField.grabFocus();
						}
					} else {
						return;
					}
				}
				if (pActionEvent.getSource() == gWHSelectLookup.gPartTypeDescField) {

					int lFlagAlpha = 0;
					String tempStr = gWHSelectLookup.gPartTypeDescField.getText().trim();
					lFlagAlpha = checkForString(tempStr);
					
					// Focus returns to the field whatever the text holds, but the model is told
					// only when the text is all numbers.
					if (lFlagAlpha != 1) {
					 
						gWHSelectLookup.setPartTypeProperties();
						model.whenPartTypeSpaceHit();
						
					}
					gWHSelectLookup.gPartTypeDescField.grabFocus();
					return;
				} else if (pActionEvent.getSource() == gWHSelectLookup.gSubGroupsField) {
					String tempStr = gWHSelectLookup.gSubGroupsField.getText().trim();
					int lFlagAlpha = 0;
					lFlagAlpha = checkForString(tempStr);
					// The subgroup list depends on the chosen part group, so the first selected
					// part group record is read. Its column 0 must be a numeric sequence number,
					// and its column 1 is what setSubGroupsProperties receives.
					String[] seqNum = (String[]) (String[]) gWHSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0);
					if (WHUtility.isNotNull(seqNum[0]) && WHUtility.isNumeric(seqNum[0])) {
						if (lFlagAlpha != 1) {
							// The model's Enter check acts as the gate here: only when it returns
							// 1 are the subgroup panel properties set and the space-hit selection
							// run.
							if (model.whenSubGroupFieldEnterKeyPressed() == 1) {
								gWHSelectLookup.setSubGroupsProperties(seqNum[1]);
								model.whenSpaceHit();
								
							}
						} else {
							return;
						}
					}
				}
				return;
			}
			// Each button branch below, except the component locator, first returns when its
			// button is disabled.
			if (pActionEvent.getActionCommand().equals("gPartsBtn")) {
				if (!gWHSelectLookup.gPartsBtn.isEnabled())
					return;
				else {
					// Validation
					if (gWHSelectLookup.gWHSelectLookupBusiness.glookupGroupMap.size() <= 0) {
						WHOptionPane.showMessageDialog("Select at least one Lookup", "Lookup Queue Error", JOptionPane.ERROR_MESSAGE, gWHSelectLookup.gSubGroupsField);
					} else {
						// With at least one lookup queued, the queue is switched to a parts search
						// with parts result data before the session moves to the next screen.
						WHFrontEndSession.getLookupQueue().setSearchTypeToLookups("parts");
						WHFrontEndSession.getLookupQueue().setResultType("parts_data");
						WHFrontEndSession.screenNavigation();
					}
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gLaborBtn")) {
				if (!gWHSelectLookup.gLaborBtn.isEnabled())
					return;
				else {
					if (gWHSelectLookup.gWHSelectLookupBusiness.glookupGroupMap.size() <= 0) {
						WHOptionPane.showMessageDialog("Select at least one Lookup", "Lookup Queue Error", JOptionPane.ERROR_MESSAGE, gWHSelectLookup.gSubGroupsField);
					} else {
						// Labor also needs the subgroup panel or the part search panel to be open.
						// Otherwise the click is dropped without any message.
						if (gWHSelectLookup.gSubGroupspanel == null && gWHSelectLookup.gPartSearchPanel == null)
							return;

						WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
						WHFrontEndSession.getLookupQueue().setSearchTypeToLookups("Labor");
						WHFrontEndSession.getLookupQueue().setResultType("labor_data");
						
						// A defined vehicle goes straight to the result view. Without one, the
						// user is sent to the vehicle screen first, with the queue already marked
						// as labor.
						if(lWHVehicleDefinitionState.getVehicleDefined()){
						  ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showViewResult();
						  return;
						}else {
							((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showVehicle();
						}
					}
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gTireFitmentBtn")) {
				if (!gWHSelectLookup.gTireFitmentBtn.isEnabled())
					return;
				else {
					gWHSelectLookup.whenTireFitmentBtnClicked();
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gSpecsCapacitiesBtn")) {
				if (!gWHSelectLookup.gSpecsCapacitiesBtn.isEnabled())
					return;
				else {
					gWHSelectLookup.gWHSelectLookupBusiness.whenSpecsCapacitiesBtnClicked();
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gPartTypeBtn")) {
				if (!gWHSelectLookup.gPartTypeBtn.isEnabled())
					return;
				else {
					WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
					// The part type step depends on the PART TYPE MENU configuration parameter.
					// Any value other than Y (case-insensitive), or a missing value, makes the
					// click do nothing.
					String isPartTypeRequired = lWHAppConfigurationManager.getParameterValue("PART TYPE MENU");
					if (WHUtility.isNotNull(isPartTypeRequired) && isPartTypeRequired.equalsIgnoreCase("Y")) {
						if ((gWHSelectLookup.gSubGroupsField.getText().trim().length()==0)) {
						
							WHOptionPane.showMessageDialog("Select at least one Subgroup", "Subgroup Error", JOptionPane.ERROR_MESSAGE, gWHSelectLookup.gSubGroupsField);
							return;
						}
						// With text typed but no table selection yet, the same model call the
						// space key makes is run first. The selection count is then read again.
						if(gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size()==0)
						  model.whenSpaceHit();
						
						// Exactly one selected subgroup is required. Column 0 of that row is its
						// 1-based sequence number, so a row whose column 0 is 3 refreshes table
						// row 2 in the selected column. Zero or several selections end in the
						// error dialog.
						if (gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size() == 1) {
							Vector lVec = gWHSelectLookup.gWHSubGroupsListContent.getGTable().getAllSelectedRecords();
							gWHSelectLookup.setPartTypeProperties();
							if (WHUtility.isNotNull(lVec)) {
								String[] arr = (String[]) (String[]) lVec.get(0);
								gWHSelectLookup.gWHSelectLookupBusiness.refreshSubGroup(gWHSelectLookup.gWHSubGroupsListContent.getGTable().getSelectedColumn(), Integer.parseInt(arr[0]) - 1);
							}
							gWHSelectLookup.gSubGroupsField.setText(gWHSelectLookup.gSubGroupsField.getText().trim());
							return;
						} else {
							WHOptionPane.showMessageDialog("Only One Subgroup should be Selected ", "Subgroup Error", JOptionPane.ERROR_MESSAGE, gWHSelectLookup.gSubGroupsField);
						}
					}
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gWiringDiagramBtn")) {
				if (!gWHSelectLookup.gWiringDiagramBtn.isEnabled())
					return;
				else {
					// The wiring and bulletin buttons both open an external page in the browser
					// once a vehicle with a VID code is defined. With a defined vehicle but no
					// VID, the click does nothing.
					WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
					if (lWHVehicleDefinitionState.getVehicleDefined()) {
						
						if (WHUtility.isNotNull(lWHVehicleDefinitionState.getVidCode())) {
							
							WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
							// The provider's login values come from the location's user settings
							// and are URL-encoded as UTF-8 so that spaces and symbols survive in
							// the query string. The account parameter's name and value come from
							// WHGlobal.
							String userName = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("wd_username")), "UTF-8");
							String passWord = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("wd_password")), "UTF-8");
							WHGuiUtils.invokeBrowser("https://www.parts-portal.example/wiring_login.php?provider=wiring_login&uname=" + userName + "&pwd=" + passWord + "&"
							        + WHGlobal.gParameterName + "=" + WHGlobal.getAccnoFromPss() + "&vid=" + lWHVehicleDefinitionState.getVidCode() + "");
						
						}
						return;
					} else {
						// Without a vehicle, the marker records which button was pressed before
						// the vehicle screen is shown. The next event handled here clears it at
						// the top.
						WHGlobal.btnClickEventCatch = "WIRING_DIAGRAM";
						((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showVehicle();
					}
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gComponentLocatorBtn")) {
				return;
			}
			if (pActionEvent.getActionCommand().equals("gTechBulletinsBtn")) {
				if (!gWHSelectLookup.gTechBulletinsBtn.isEnabled())
					return;
				else {
					
					WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
					if (lWHVehicleDefinitionState.getVehicleDefined()) {
						
						if (WHUtility.isNotNull(lWHVehicleDefinitionState.getVidCode())) {
							WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
							String userName = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("tsb_username")), "UTF-8");
							String passWord = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("tsb_password")), "UTF-8");
							WHGuiUtils.invokeBrowser("https://www.parts-portal.example/wiring_login.php?provider=TSB&uname=" + userName + "&pwd=" + passWord + "&"
							        + WHGlobal.gParameterName + "=" + WHGlobal.getAccnoFromPss() + "&vid=" + lWHVehicleDefinitionState.getVidCode() + "");
						
						}
						return;
					} else {
						// Same redirect as the wiring button, with its own marker value.
						WHGlobal.btnClickEventCatch = "TSB";
						((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showVehicle();
					}
				}
				return;
			}
			if (pActionEvent.getActionCommand().equals("gServiceIntervalsBtn")) {
				if (!gWHSelectLookup.gServiceIntervalsBtn.isEnabled())
					return;
				else {
					WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
					if (lWHVehicleDefinitionState.getVehicleDefined()) {
						
						if (WHUtility.isNotNull(lWHVehicleDefinitionState.getVidCode())) {
							
							// The service interval window is opened just by constructing it;
							// nothing here keeps a reference to it.
							new WHServiceIntervalsGUI();
						}
						return;
					} else {
						WHGlobal.btnClickEventCatch = "SERVICE_INTERVAL";
						((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showVehicle();
					}
				}
				return;
			}
			// Backspace works at two levels. In the number fields it removes a whole row number
			// and unselects that row; in text it deletes one character. This branch has no final
			// return, but no later test matches its command.
			if (pActionEvent.getActionCommand().equals("doBackSpaceKS")) {

				if (pActionEvent.getSource() == gWHSelectLookup.gSearchTextField){
					// Backspace in the search box closes the part search panel and drops its
					// content, whatever the box contains. The null panel then changes the focus
					// routes above.
					gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartSearchPanel);
					gWHSelectLookup.gPartSearchPanel = null;
					gWHSelectLookup.gWHPartSearchContent = null;
					gWHSelectLookup.repaint();
				}else if (pActionEvent.getSource() == gWHSelectLookup.gPartGroupField) {
					
					String strPartGrpText = gWHSelectLookup.gPartGroupField.getText();
					// Text that is not numeric loses just the character before the caret. A
					// number, or empty text, is cleared in one go, so "12" becomes empty with a
					// single key press.
					if (strPartGrpText.length() > 0 && !WHUtility.isNumeric(strPartGrpText)) {
						int lCharPosition = gWHSelectLookup.gPartGroupField.getCaretPosition();
						deleteTextValueWhenBackspaceHit(strPartGrpText, lCharPosition, gWHSelectLookup.gPartGroupField);
					} else {
						gWHSelectLookup.gPartGroupField.setText("");
					}
					gWHSelectLookup.gPartGroupField.grabFocus();
				} else if(pActionEvent.getSource() == gWHSelectLookup.gSubGroupsField){ 
					// The subgroup field holds either space-separated row numbers such as "2 15 7"
					// or free text.
					ArrayList lTextArrayList = new ArrayList(); 
					String textStringValue = gWHSelectLookup.gSubGroupsField.getText();
					if(WHUtility.isNull(textStringValue)){ 
						return; 
					}
					StringTokenizer st = new StringTokenizer(textStringValue, " ");
					String lastToken = "";
					while (st.hasMoreTokens()) {
                        String nextElement = st.nextToken();
                        lastToken = nextElement;
					}
					// The field counts as free text when its last token passes isAlpha or when d,
					// D, f or F appears anywhere in it. In that case backspace is a plain
					// one-character delete.
					if(WHUtility.isAlpha(lastToken) || (textStringValue.contains("d") || textStringValue.contains("D") ||textStringValue.contains("f") || textStringValue.contains("F"))){
						String lTextString = gWHSelectLookup.gSubGroupsField.getText();
						int lCaretPos = gWHSelectLookup.gSubGroupsField.getCaretPosition();
						deleteTextValueWhenBackspaceHit(lTextString,lCaretPos,gWHSelectLookup.gSubGroupsField);
					}else{
						String lSelectedValue = gWHSelectLookup.gSubGroupsField.getSelectedText();
						int lSelStart = gWHSelectLookup.gSubGroupsField.getSelectionStart();
						int lSelEnd = gWHSelectLookup.gSubGroupsField.getSelectionEnd();
						 // Numeric mode: removing a number also unselects its row in the subgroup
						 // table and notifies the business object, so the text and the table
						 // selection stay in step.
						 StringTokenizer lTextToken = new StringTokenizer (textStringValue," ");
							 
						 if(WHUtility.isNotNull(lSelectedValue)){
						 	// The whole text is selected, so the field is emptied and each numeric
						 	// token in range is unselected. A number n is in range when n-1 is
						 	// below the size of the first data record.
						 	if(lSelectedValue.equalsIgnoreCase(textStringValue)){
						 		gWHSelectLookup.gSubGroupsField.setText("");
						 		for (int i=0;i<textStringValue.length();i++){
						 			 while( lTextToken.hasMoreTokens()){
						 				 String lValue = lTextToken.nextToken();
						 				 if(WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue)) {
						                    Vector subgroup =gWHSelectLookup.gWHSubGroupsListContent.getGDataVector();
						                    Vector subgrouparray= (Vector)subgroup.get(0);
						                    if (WHUtility.isNotNull(lValue) &&Integer.parseInt(lValue)-1<subgrouparray.size()){
						                	 gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
						                     gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(Integer.parseInt(lValue)-1,0);
						 						}
						 				 }
						 			 }
						 		}
						 		return;	
						 	} else if(!lSelectedValue.equalsIgnoreCase(textStringValue)){ //To remove other values.
						 		// Only part of the text is selected. Just the numbers inside the
						 		// selection are unselected, and then the selected characters are
						 		// cut out of the text using the selection bounds.
						 		StringTokenizer lSelectedToken = new StringTokenizer (lSelectedValue," ");
						 		while( lSelectedToken.hasMoreTokens()){
						 			 String lValue = lSelectedToken.nextToken();
					                 Vector subgroup =gWHSelectLookup.gWHSubGroupsListContent.getGDataVector();
					                 Vector subgrouparray= (Vector)subgroup.get(0);
					                 if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
					                	 gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
					                     gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(Integer.parseInt(lValue)-1,0);
					 						}
						 		}
						 		
						 		textStringValue = textStringValue.substring(0,lSelStart) + textStringValue.substring(lSelEnd);
						 		// The result is trimmed and given one trailing space, so a number
						 		// typed next stays separate from the last one.
						 		gWHSelectLookup.gSubGroupsField.setText(textStringValue.trim()+" ");
						 	    return;
						 	}
						 }
						 else{
							 // No selection: the token under or just before the caret is removed
							 // as a whole.
							 int lCaretPos = gWHSelectLookup.gSubGroupsField.getCaretPosition();
							 
							 while(lTextToken.hasMoreTokens()){
							 String lTokenString = lTextToken.nextToken();
							 if(WHUtility.isNotNull(lTokenString))
							 lTextArrayList.add(lTokenString);
							 }
							 // Worked example: text "2 15 7" with the caret at 4, just after 15,
							 // yields "15". That token is dropped from the list, row 14 is
							 // unselected, and the field becomes "2 7".
							 String lRemoveChar = findRemoveCharsForBackSpace(textStringValue,lCaretPos);
					         WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupActionListener", "BackSpace String " + lRemoveChar);
					         lRemoveChar=lRemoveChar.trim();
				             // ArrayList.remove with a String removes only the first equal token,
				             // so with a duplicate such as "3 3" one copy stays.
				             lTextArrayList.remove(lRemoveChar);
				          Vector subgroup =gWHSelectLookup.gWHSubGroupsListContent.getGDataVector();
				          Vector subgrouparray= (Vector)subgroup.get(0);
				          // Only a positive number within the row count is unselected. A word, or
				          // 0, is removed from the text without touching the table.
				          if (WHUtility.isNumeric(lRemoveChar) && WHUtility.isNotNull(lRemoveChar) && Integer.parseInt(lRemoveChar)-1<subgrouparray.size() && Integer.parseInt(lRemoveChar)>0){
				        	 gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lRemoveChar)-1,0);
		                     gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(Integer.parseInt(lRemoveChar)-1,0);
				          }
							 // The remaining tokens are joined again with single spaces, which
							 // also collapses any repeated spaces the user typed.
							 String lResultText="";
							 if(lTextArrayList.size()>0){
								 lResultText = (String)lTextArrayList.get(0);
							 }
							    for(int i=1;i<lTextArrayList.size();i++)
						        {
						           lResultText += " " + lTextArrayList.get(i);
						        }
							    
							    gWHSelectLookup.gSubGroupsField.setText(lResultText);
							    
							    // A caret at 0 stays there. A caret that now lies before the end
							    // is moved to the end of the rebuilt text.
							    if(lCaretPos==0){
						           gWHSelectLookup.gSubGroupsField.setCaretPosition(0);
						           
						          } else if(lCaretPos<gWHSelectLookup.gSubGroupsField.getText().length()){
						           gWHSelectLookup.gSubGroupsField.setCaretPosition(gWHSelectLookup.gSubGroupsField.getText().length());
						         }	    
						        
						      gWHSelectLookup.gSubGroupsField.grabFocus();
						        return;
						   }
							}
				} else if(pActionEvent.getSource() == gWHSelectLookup.gPartTypeDescField){
					 // Part type field: the same two-level backspace as the subgroup field, with
					 // two differences. The model, not the business object, is told about
					 // unselected rows, and there is no free-text test first.
					 ArrayList lTextArrayList = new ArrayList(); 
					 String textStringValue = gWHSelectLookup.gPartTypeDescField.getText();
					 if(WHUtility.isNull(textStringValue)){ 
						 return; 
					   }
				
					   String lSelectedValue = gWHSelectLookup.gPartTypeDescField.getSelectedText();
					   int lSelStart = gWHSelectLookup.gPartTypeDescField.getSelectionStart();
					   int lSelEnd = gWHSelectLookup.gPartTypeDescField.getSelectionEnd();
					   StringTokenizer lTextToken = new StringTokenizer (textStringValue," ");
						 
					   if(WHUtility.isNotNull(lSelectedValue)){
					 	if(lSelectedValue.equalsIgnoreCase(textStringValue)){
					 		gWHSelectLookup.gPartTypeDescField.setText("");
					 		for (int i=0;i<textStringValue.length();i++){
					 			 while( lTextToken.hasMoreTokens()){
					 				 String lValue = lTextToken.nextToken();
					                 Vector subgroup =gWHSelectLookup.gWHPartTypeContent.getGDataVector();
					                 Vector subgrouparray= (Vector)subgroup.get(0);
					                 if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
					                	 gWHSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
					                     model.whenPartTypeBackSpaceHit(Integer.parseInt(lValue)-1,0);
					 					}
					 			 }
					 		}
					 	   return;	
					 	} else if(!lSelectedValue.equalsIgnoreCase(textStringValue)){ //To remove other values.
					 		StringTokenizer lSelectedToken = new StringTokenizer (lSelectedValue," ");
					 		while( lSelectedToken.hasMoreTokens()){
					 			 String lValue = lSelectedToken.nextToken();
				                 Vector subgroup =gWHSelectLookup.gWHPartTypeContent.getGDataVector();
				                 Vector subgrouparray= (Vector)subgroup.get(0);
				                 if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
				                	 gWHSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
				                     model.whenPartTypeBackSpaceHit(Integer.parseInt(lValue)-1,0);
				 					}
					 		}
					 		
					 		textStringValue = textStringValue.substring(0,lSelStart) + textStringValue.substring(lSelEnd);
					 		gWHSelectLookup.gPartTypeDescField.setText(textStringValue);
					 	    return;
					 	}
					 }
					 else{
						 int lCaretPos = gWHSelectLookup.gPartTypeDescField.getCaretPosition();
						 
						 String lTokenString="";
						 while(lTextToken.hasMoreTokens()){
						 lTokenString = lTextToken.nextToken();
						 // Only numeric tokens are kept for the rebuild, while lTokenString ends
						 // up holding the last token of the text, whether word or number.
						 if(WHUtility.isNotNull(lTokenString) && WHUtility.isNumeric(lTokenString))
						 lTextArrayList.add(lTokenString);
						 }
						 
						 String lRemoveChar = findRemoveCharsForBackSpace(textStringValue,lCaretPos);
				         WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupActionListener", "BackSpace String " + lRemoveChar);
				         lRemoveChar=lRemoveChar.trim();
			             lTextArrayList.remove(lRemoveChar);
			          Vector subgroup =gWHSelectLookup.gWHPartTypeContent.getGDataVector();
			          Vector subgrouparray= (Vector)subgroup.get(0);
			          // When the token at the caret is a valid row number, the text is rebuilt
			          // from the remaining numbers plus the last token if it passes isAlpha.
			          // Otherwise control falls through to the one-character backspace below.
			          if (WHUtility.isNotNull(lRemoveChar) && WHUtility.isNumeric(lRemoveChar) && Integer.parseInt(lRemoveChar)-1<subgrouparray.size() && Integer.parseInt(lRemoveChar)>0){
			        	 gWHSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lRemoveChar)-1,0);
	                     model.whenPartTypeBackSpaceHit(Integer.parseInt(lRemoveChar)-1,0);
			          
						 String lResultText="";
						 if(lTextArrayList.size()>0){
							 lResultText = (String)lTextArrayList.get(0);
						 }
						    for(int i=1;i<lTextArrayList.size();i++)
					        {
					           lResultText += " " + lTextArrayList.get(i);
					        }
						    if(WHUtility.isAlpha(lTokenString))
						    	lResultText+=" " + lTokenString;
							   
						    	gWHSelectLookup.gPartTypeDescField.setText(lResultText);
						    
						    if(lCaretPos==0){
					           gWHSelectLookup.gPartTypeDescField.setCaretPosition(0);
					          } else if(lCaretPos<gWHSelectLookup.gPartTypeDescField.getText().length()){
					        	  gWHSelectLookup.gPartTypeDescField.setCaretPosition(gWHSelectLookup.gPartTypeDescField.getText().length());
					         }	    
					        
					      gWHSelectLookup.gPartTypeDescField.grabFocus();
					        return;
					   }
								  // Fallback when the caret token is not a removable row number:
								  // the one character before the caret is deleted.
								  String lTextString = gWHSelectLookup.gPartTypeDescField.getText();
								  int lCaretPosn = gWHSelectLookup.gPartTypeDescField.getCaretPosition();
								  deleteTextValueWhenBackspaceHit(lTextString,lCaretPosn,gWHSelectLookup.gPartTypeDescField);
						 
					 }
				} else if(pActionEvent.getSource() == gWHSelectLookup.gPartSearchTypeField){
					 // Part search field: laid out like the part type field, with the model's part
					 // search handler told about unselected rows.
					 ArrayList lTextArrayList = new ArrayList(); 
					 String textStringValue = gWHSelectLookup.gPartSearchTypeField.getText();
					 if(WHUtility.isNull(textStringValue)){ 
						 return; 
					   }
				
					   String lSelectedValue = gWHSelectLookup.gPartSearchTypeField.getSelectedText();
					   int lSelStart = gWHSelectLookup.gPartSearchTypeField.getSelectionStart();
					   int lSelEnd = gWHSelectLookup.gPartSearchTypeField.getSelectionEnd();
					   StringTokenizer lTextToken = new StringTokenizer (textStringValue," ");
						 
					   if(WHUtility.isNotNull(lSelectedValue)){
					 	if(lSelectedValue.equalsIgnoreCase(textStringValue)){
					 		gWHSelectLookup.gPartSearchTypeField.setText("");
					 		for (int i=0;i<textStringValue.length();i++){
					 			 while( lTextToken.hasMoreTokens()){
					 				 String lValue = lTextToken.nextToken();
					                 Vector subgroup =gWHSelectLookup.gWHPartSearchContent.getGDataVector();
					                 Vector subgrouparray= (Vector)subgroup.get(0);
					                 // Here the number check is left to parseInt. A non-numeric
					                 // token throws, and the catch skips to the next token.
					                 try{
					                 if (WHUtility.isNotNull(lValue) &&Integer.parseInt(lValue)-1<subgrouparray.size()){
					                	 gWHSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
					                     model.whenPartSearchBackSpaceHit(Integer.parseInt(lValue)-1,0);
					 					}
					                 }catch(Exception e){
					                	 continue;
					                 }
					 			 }
					 		}
					 	   return;	
					 	} else if(!lSelectedValue.equalsIgnoreCase(textStringValue)){ //To remove other values.
					 		StringTokenizer lSelectedToken = new StringTokenizer (lSelectedValue," ");
					 		while( lSelectedToken.hasMoreTokens()){
					 			 String lValue = lSelectedToken.nextToken();
				                 Vector subgroup =gWHSelectLookup.gWHPartSearchContent.getGDataVector();
				                 Vector subgrouparray= (Vector)subgroup.get(0);
				                 if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
				                	 gWHSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
				                     model.whenPartSearchBackSpaceHit(Integer.parseInt(lValue)-1,0);
				 					}
					 		}
					 		
					 		textStringValue = textStringValue.substring(0,lSelStart) + textStringValue.substring(lSelEnd);
					 		gWHSelectLookup.gPartSearchTypeField.setText(textStringValue);
					 	    return;
					 	}
					 }
					 else{
						 int lCaretPos = gWHSelectLookup.gPartSearchTypeField.getCaretPosition();
						 
						 while(lTextToken.hasMoreTokens()){
						 String lTokenString = lTextToken.nextToken();
						 if(WHUtility.isNotNull(lTokenString) && WHUtility.isNumeric(lTokenString))
						 lTextArrayList.add(lTokenString);
						 }
						 String lRemoveChar = findRemoveCharsForBackSpace(textStringValue,lCaretPos);
				         WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupActionListener", "BackSpace String " + lRemoveChar);
				         lRemoveChar=lRemoveChar.trim();
			             lTextArrayList.remove(lRemoveChar);
			          Vector subgroup =gWHSelectLookup.gWHPartSearchContent.getGDataVector();
			          Vector subgrouparray= (Vector)subgroup.get(0);
			          // As in the part type field, a token that cannot be removed falls through to
			          // the single-character backspace below. Unlike that field, words are not
			          // kept in the rebuilt text and a caret at 0 gets no special handling.
			          if (WHUtility.isNotNull(lRemoveChar) && WHUtility.isNumeric(lRemoveChar) && Integer.parseInt(lRemoveChar)-1<subgrouparray.size() && Integer.parseInt(lRemoveChar)>0){
			        	 gWHSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lRemoveChar)-1,0);
	                     model.whenPartSearchBackSpaceHit(Integer.parseInt(lRemoveChar)-1,0);
						 String lResultText="";
						 if(lTextArrayList.size()>0){
							 lResultText = (String)lTextArrayList.get(0);
						 }
						    for(int i=1;i<lTextArrayList.size();i++)
					        {
					           lResultText += " " + lTextArrayList.get(i);
					        }
							    
						    gWHSelectLookup.gPartSearchTypeField.setText(lResultText);
						    
						    if(lCaretPos<gWHSelectLookup.gPartSearchTypeField.getText().length()){
						    	gWHSelectLookup.gPartSearchTypeField.setCaretPosition(gWHSelectLookup.gPartSearchTypeField.getText().length());
						    }
						    
						    gWHSelectLookup.gPartSearchTypeField.grabFocus();
						    return;
						   }
							  String lTextString = gWHSelectLookup.gPartSearchTypeField.getText();
							  int lCaretPosn = gWHSelectLookup.gPartSearchTypeField.getCaretPosition();
							  deleteTextValueWhenBackspaceHit(lTextString,lCaretPosn,gWHSelectLookup.gPartSearchTypeField);
						 
					 }
				}
			}
			
			// Delete mirrors backspace but acts on the token or character after the caret. The
			// whole branch is wrapped so that any exception is printed and swallowed instead of
			// reaching the caller of ACTION_PERFORMED.
			if(lCommand.equals("doDeleteKS")){
				try{					
					if(pActionEvent.getSource()==gWHSelectLookup.gPartGroupField){
						String lTextString = gWHSelectLookup.gPartGroupField.getText().trim();
						int lCaretPos = gWHSelectLookup.gPartGroupField.getCaretPosition(); 
						// A numeric part group is cleared whole and its row n-1 is unselected in
						// the part group table. Unlike the other fields, no business or model call
						// follows.
						if(WHUtility.isNumeric(lTextString)){
							gWHSelectLookup.gPartGroupField.setText("");
							for (int i=0;i<lTextString.length();i++){
								if (WHUtility.isNotNull(lTextString) && WHUtility.isNumeric(lTextString)){
									Vector subgroup =gWHSelectLookup.gWHPartGroupsListContent.getGDataVector();
									Vector subgrouparray= (Vector)subgroup.get(0);
									if (WHUtility.isNotNull(lTextString) &&Integer.parseInt(lTextString)-1<subgrouparray.size()){
										gWHSelectLookup.gWHPartGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lTextString)-1,0);
									}
									gWHSelectLookup.gPartGroupField.grabFocus();
								}
							}
						}else{
							// Otherwise the character at the caret is removed, so "abc" with the
							// caret at 1 becomes "ac". After trimming, the caret is clamped to the
							// new length.
							if(lTextString.length()>lCaretPos){
								lTextString=lTextString.substring(0,lCaretPos) + lTextString.substring(lCaretPos+1,lTextString.length());
							}
							gWHSelectLookup.gPartGroupField.setText(lTextString.trim());
							gWHSelectLookup.gPartGroupField.setCaretPosition(Math.min(lCaretPos, gWHSelectLookup.gPartGroupField.getText().length())); 
						}
					}
					// Subgroup field: free text, detected by the same test as backspace, loses the
					// character after the caret, and the caret keeps its offset.
					if(pActionEvent.getSource()==gWHSelectLookup.gSubGroupsField){
						ArrayList lTextArrayList = new ArrayList(); 
						String textStringValue = gWHSelectLookup.gSubGroupsField.getText();
						if(WHUtility.isNull(textStringValue)){ 
							return; 
						}
						StringTokenizer st = new StringTokenizer(textStringValue, " ");
						String lastToken = "";
						while (st.hasMoreTokens()) {
							String nextElement = st.nextToken();
							lastToken = nextElement;
						}
						if(WHUtility.isAlpha(lastToken) || (textStringValue.contains("d") || textStringValue.contains("D") ||textStringValue.contains("f") || textStringValue.contains("F"))){
					
							String lTextString = gWHSelectLookup.gSubGroupsField.getText();
							int lCaretPos = gWHSelectLookup.gSubGroupsField.getCaretPosition();
							
							if(lTextString.length()>lCaretPos){
								lTextString=lTextString.substring(0,lCaretPos) + lTextString.substring(lCaretPos+1,lTextString.length());
							}
							gWHSelectLookup.gSubGroupsField.setText(lTextString);
							gWHSelectLookup.gSubGroupsField.setCaretPosition(lCaretPos); 
							return;
						}else{
							String lSelectedValue = gWHSelectLookup.gSubGroupsField.getSelectedText();
							int lSelStart = gWHSelectLookup.gSubGroupsField.getSelectionStart();
							int lSelEnd = gWHSelectLookup.gSubGroupsField.getSelectionEnd();
							StringTokenizer lTextToken = new StringTokenizer (textStringValue," ");

							if(WHUtility.isNotNull(lSelectedValue)){
								if(lSelectedValue.equalsIgnoreCase(textStringValue)){
									gWHSelectLookup.gSubGroupsField.setText("");
									for (int i=0;i<textStringValue.length();i++){
										while( lTextToken.hasMoreTokens()){
											String lValue = lTextToken.nextToken();
											if(WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue)) {
												Vector subgroup =gWHSelectLookup.gWHSubGroupsListContent.getGDataVector();
												Vector subgrouparray= (Vector)subgroup.get(0);
												if (WHUtility.isNotNull(lValue) &&Integer.parseInt(lValue)-1<subgrouparray.size()){
													gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
													gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(Integer.parseInt(lValue)-1,0);
												}
											}
										}
									}
									return;	
								} else if(!lSelectedValue.equalsIgnoreCase(textStringValue)){ //To remove other values.
									StringTokenizer lSelectedToken = new StringTokenizer (lSelectedValue," ");
									while( lSelectedToken.hasMoreTokens()){
										String lValue = lSelectedToken.nextToken();
										Vector subgroup =gWHSelectLookup.gWHSubGroupsListContent.getGDataVector();
										Vector subgrouparray= (Vector)subgroup.get(0);
										if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
											gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
											gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(Integer.parseInt(lValue)-1,0);
										}
									}
									
									textStringValue = textStringValue.substring(0,lSelStart) + textStringValue.substring(lSelEnd);
									gWHSelectLookup.gSubGroupsField.setText(textStringValue);
									return;
								}
							}
							else{
								// No selection: the token at or right after the caret is removed
								// as a whole.
								int lCaretPos = gWHSelectLookup.gSubGroupsField.getCaretPosition();
								while(lTextToken.hasMoreTokens()){
									String lTokenString = lTextToken.nextToken();
									if(WHUtility.isNotNull(lTokenString))
										lTextArrayList.add(lTokenString);
								}
								// Must come before findRemoveCharForDelete, which reads the
								// character at the caret and so needs the caret to sit before the
								// end of the text.
								if(textStringValue.length()==lCaretPos) return; //Avoiding Delete Key when position in last
								// Worked example: "2 15 7" with the caret at 2, just before 15,
								// yields "15". Row 14 is unselected and the field becomes "2 7".
								String lRemoveChar = findRemoveCharForDelete(textStringValue, lCaretPos);
								WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupActionListener", "BackSpace String " + lRemoveChar);
								lRemoveChar=lRemoveChar.trim();
								lTextArrayList.remove(lRemoveChar); 
								Vector subgroup =gWHSelectLookup.gWHSubGroupsListContent.getGDataVector();
								Vector subgrouparray= (Vector)subgroup.get(0);
								if (WHUtility.isNumeric(lRemoveChar) && WHUtility.isNotNull(lRemoveChar) && Integer.parseInt(lRemoveChar)-1<subgrouparray.size() && Integer.parseInt(lRemoveChar)>0){
									gWHSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lRemoveChar)-1,0);
									gWHSelectLookup.gWHSelectLookupBusiness.whenSubGroupDeselected(Integer.parseInt(lRemoveChar)-1,0);
								}
								String lResultText="";
								if(lTextArrayList.size()>0){
									lResultText = (String)lTextArrayList.get(0);
								}
								for(int i=1;i<lTextArrayList.size();i++)
								{
									lResultText += " " + lTextArrayList.get(i);
								}
								
								gWHSelectLookup.gSubGroupsField.setText(lResultText);
								// The caret goes back to its old offset when that offset still
								// lies inside the shorter text.
								if(lCaretPos==0){
									gWHSelectLookup.gSubGroupsField.setCaretPosition(0);
								} else if(lCaretPos<gWHSelectLookup.gSubGroupsField.getText().length()){
									gWHSelectLookup.gSubGroupsField.setCaretPosition(lCaretPos);
								}	    
								
								gWHSelectLookup.gSubGroupsField.grabFocus();
								return;
							}
						}
					}
					// Part type field: the same token delete as the subgroup field, reporting to
					// the model. When the token after the caret is not a removable row number, a
					// single character is deleted instead.
					if(pActionEvent.getSource()==gWHSelectLookup.gPartTypeDescField){
						ArrayList lTextArrayList = new ArrayList();
						String textStringValue = gWHSelectLookup.gPartTypeDescField.getText();
						if(WHUtility.isNull(textStringValue)){ 
							return; 
						}	
						String lSelectedValue = gWHSelectLookup.gPartTypeDescField.getSelectedText();
						int lSelStart = gWHSelectLookup.gPartTypeDescField.getSelectionStart();
						int lSelEnd = gWHSelectLookup.gPartTypeDescField.getSelectionEnd();
						StringTokenizer lTextToken = new StringTokenizer (textStringValue," ");
						if(WHUtility.isNotNull(lSelectedValue)){
							if(lSelectedValue.equalsIgnoreCase(textStringValue)){
								gWHSelectLookup.gPartTypeDescField.setText("");
								for (int i=0;i<textStringValue.length();i++){
									while( lTextToken.hasMoreTokens()){
										String lValue = lTextToken.nextToken();
										Vector subgroup =gWHSelectLookup.gWHPartTypeContent.getGDataVector();
										Vector subgrouparray= (Vector)subgroup.get(0);
										if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
											gWHSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
											model.whenPartTypeBackSpaceHit(Integer.parseInt(lValue)-1,0);
										}
									}
								}
								return;	
							} else if(!lSelectedValue.equalsIgnoreCase(textStringValue)){ //To remove other values.
								StringTokenizer lSelectedToken = new StringTokenizer (lSelectedValue," ");
								while( lSelectedToken.hasMoreTokens()){
									String lValue = lSelectedToken.nextToken();
									Vector subgroup =gWHSelectLookup.gWHPartTypeContent.getGDataVector();
									Vector subgrouparray= (Vector)subgroup.get(0);
									if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
										gWHSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
										model.whenPartTypeBackSpaceHit(Integer.parseInt(lValue)-1,0);
									}
								}
								
								textStringValue = textStringValue.substring(0,lSelStart) + textStringValue.substring(lSelEnd);
								gWHSelectLookup.gPartTypeDescField.setText(textStringValue);
								return;
							}
						}
						else{
							int lCaretPos = gWHSelectLookup.gPartTypeDescField.getCaretPosition();
							String lTokenString="";
							while(lTextToken.hasMoreTokens()){
								lTokenString = lTextToken.nextToken();
								if(WHUtility.isNotNull(lTokenString) && WHUtility.isNumeric(lTokenString))
									lTextArrayList.add(lTokenString);
							}
							if(textStringValue.length()==lCaretPos) return; //Avoiding Delete Key when position in last
							String lRemoveChar = findRemoveCharForDelete(textStringValue, lCaretPos);
							WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupActionListener", "BackSpace String " + lRemoveChar);
							lRemoveChar=lRemoveChar.trim();
							lTextArrayList.remove(lRemoveChar);
							Vector subgroup =gWHSelectLookup.gWHPartTypeContent.getGDataVector();
							Vector subgrouparray= (Vector)subgroup.get(0);
							if (WHUtility.isNotNull(lRemoveChar) && WHUtility.isNumeric(lRemoveChar) && Integer.parseInt(lRemoveChar)-1<subgrouparray.size() && Integer.parseInt(lRemoveChar)>0){
								gWHSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lRemoveChar)-1,0);
								model.whenPartTypeBackSpaceHit(Integer.parseInt(lRemoveChar)-1,0);
								String lResultText="";
								if(lTextArrayList.size()>0){
									lResultText = (String)lTextArrayList.get(0);
								}
								for(int i=1;i<lTextArrayList.size();i++)
								{
									lResultText += " " + lTextArrayList.get(i);
								}
								if(WHUtility.isAlpha(lTokenString))
									lResultText+=" " + lTokenString;
								
								gWHSelectLookup.gPartTypeDescField.setText(lResultText);
								
								if(lCaretPos==0){
									gWHSelectLookup.gPartTypeDescField.setCaretPosition(0);
								} else if(lCaretPos<gWHSelectLookup.gPartTypeDescField.getText().length()){
									gWHSelectLookup.gPartTypeDescField.setCaretPosition(lCaretPos);
								}	    
								
								gWHSelectLookup.gPartTypeDescField.grabFocus();
								return;
							}
							// Single-character fallback: a caret at 0 drops the first character
							// and stays at 0. Otherwise the character at the caret is cut and the
							// caret keeps its offset.
							String lStrTextValue = gWHSelectLookup.gPartTypeDescField.getText();
							
							if(lCaretPos==0){
								lStrTextValue =lStrTextValue.substring(1,lStrTextValue.length());
								gWHSelectLookup.gPartTypeDescField.setText(lStrTextValue);
								gWHSelectLookup.gPartTypeDescField.setCaretPosition(0);
								return;
							}
							
							lStrTextValue = lStrTextValue.substring(0,lCaretPos)+lStrTextValue.substring(lCaretPos+1,lStrTextValue.length());					        
							gWHSelectLookup.gPartTypeDescField.setText(lStrTextValue);
							gWHSelectLookup.gPartTypeDescField.setCaretPosition(lCaretPos);
						}
					}
					// Part search field: the same selection and token handling as the part type
					// field, reported to the part search handler, with a plain character delete as
					// the fallback.
					if(pActionEvent.getSource()==gWHSelectLookup.gPartSearchTypeField){
						ArrayList lTextArrayList = new ArrayList();
						String textStringValue = gWHSelectLookup.gPartSearchTypeField.getText();
						if(WHUtility.isNull(textStringValue)){ 
							return; 
						}
						String lSelectedValue = gWHSelectLookup.gPartSearchTypeField.getSelectedText();
						int lSelStart = gWHSelectLookup.gPartSearchTypeField.getSelectionStart();
						int lSelEnd = gWHSelectLookup.gPartSearchTypeField.getSelectionEnd();
						StringTokenizer lTextToken = new StringTokenizer (textStringValue," ");
						if(WHUtility.isNotNull(lSelectedValue)){
							if(lSelectedValue.equalsIgnoreCase(textStringValue)){
								gWHSelectLookup.gPartSearchTypeField.setText("");
								for (int i=0;i<textStringValue.length();i++){
									while( lTextToken.hasMoreTokens()){
										String lValue = lTextToken.nextToken();
										Vector subgroup =gWHSelectLookup.gWHPartSearchContent.getGDataVector();
										Vector subgrouparray= (Vector)subgroup.get(0);
										try{
										if (WHUtility.isNotNull(lValue) &&Integer.parseInt(lValue)-1<subgrouparray.size()){
											gWHSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
											model.whenPartSearchBackSpaceHit(Integer.parseInt(lValue)-1,0);
										}
										}catch(Exception e){
											continue;
										}
									}
								}
								return;	
							} else if(!lSelectedValue.equalsIgnoreCase(textStringValue)){ //To remove other values.
								StringTokenizer lSelectedToken = new StringTokenizer (lSelectedValue," ");
								while( lSelectedToken.hasMoreTokens()){
									String lValue = lSelectedToken.nextToken();
									Vector subgroup =gWHSelectLookup.gWHPartSearchContent.getGDataVector();
									Vector subgrouparray= (Vector)subgroup.get(0);
									if (WHUtility.isNotNull(lValue) && WHUtility.isNumeric(lValue) && Integer.parseInt(lValue)-1<subgrouparray.size()){
										gWHSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lValue)-1,0);
										model.whenPartSearchBackSpaceHit(Integer.parseInt(lValue)-1,0);
									}
								}
								
								textStringValue = textStringValue.substring(0,lSelStart) + textStringValue.substring(lSelEnd);
								gWHSelectLookup.gPartSearchTypeField.setText(textStringValue);
								return;
							}
						}
						else{
							int lCaretPos = gWHSelectLookup.gPartSearchTypeField.getCaretPosition();
							
							while(lTextToken.hasMoreTokens()){
								String lTokenString = lTextToken.nextToken();
								if(WHUtility.isNotNull(lTokenString) && WHUtility.isNumeric(lTokenString))
									lTextArrayList.add(lTokenString);
							}
							if(textStringValue.length()==lCaretPos) return; //Avoiding Delete Key when position in last
							String lRemoveChar = findRemoveCharForDelete(textStringValue, lCaretPos);
							WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.popup.WHPopupActionListener", "BackSpace String " + lRemoveChar);
							lRemoveChar=lRemoveChar.trim();
							lTextArrayList.remove(lRemoveChar);
							Vector subgroup =gWHSelectLookup.gWHPartSearchContent.getGDataVector();
							Vector subgrouparray= (Vector)subgroup.get(0);
							if (WHUtility.isNotNull(lRemoveChar) && WHUtility.isNumeric(lRemoveChar) && Integer.parseInt(lRemoveChar)-1<subgrouparray.size() && Integer.parseInt(lRemoveChar)>0){
								gWHSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lRemoveChar)-1,0);
								model.whenPartSearchBackSpaceHit(Integer.parseInt(lRemoveChar)-1,0);
								String lResultText="";
								if(lTextArrayList.size()>0){
									lResultText = (String)lTextArrayList.get(0);
								}
								for(int i=1;i<lTextArrayList.size();i++)
								{
									lResultText += " " + lTextArrayList.get(i);
								}
								gWHSelectLookup.gPartSearchTypeField.setText(lResultText);
								if(lCaretPos<gWHSelectLookup.gPartSearchTypeField.getText().length()){
									gWHSelectLookup.gPartSearchTypeField.setCaretPosition(lCaretPos);
								}
								gWHSelectLookup.gPartSearchTypeField.grabFocus();
								return;
							}
							// Fallback: the character at the caret is cut, and the field is
							// focused before the caret is put back at its old offset.
							gWHSelectLookup.gPartSearchTypeField.setText(textStringValue.substring(0,lCaretPos) + textStringValue.substring(lCaretPos+1,textStringValue.length()));
							gWHSelectLookup.gPartSearchTypeField.grabFocus();
							gWHSelectLookup.gPartSearchTypeField.setCaretPosition(lCaretPos);
						}
					}
				}
				catch (Exception e){
					e.printStackTrace();
				}
			}
		} finally {
			WHGlobal.resetJavaUIProcess();
		}
	}
	
	/**
	 * Deletes the one character before the caret and moves the caret back by one; a caret at 0
	 * leaves the field untouched. For "abcd" with the caret at 2, the field becomes "acd" with the
	 * caret at 1.
	 */
	private void deleteTextValueWhenBackspaceHit(String txtVal,int charAtPosition,JTextField txtField){
		if(charAtPosition > 0){
		 	txtVal= txtVal.substring(0,charAtPosition-1) + txtVal.substring(charAtPosition,txtVal.length());
			 txtField.setText(txtVal);
			 txtField.setCaretPosition(charAtPosition-1);
			}

		}
	 
	/**
	 * Returns the space-free token that ends at or just before the caret, or an empty string when
	 * the caret is at 0. It first cuts a prefix of the text, then walks that prefix backwards,
	 * skipping spaces until the first non-space character and stopping at the next space.
	 */
	private String findRemoveCharsForBackSpace(String textStringValue,int lCaretPos){
		String lRemoveChar="";
		String lSubString ="";
		char space = ' ';
	    
		if(lCaretPos==0){
			return lRemoveChar;
		}
		char abc;
		// Caret at the end: the whole text is scanned, which gives the last token.
		if(textStringValue.length()==lCaretPos){
			lSubString= textStringValue.substring(0,textStringValue.length());
		}
	    else{
		// When the character before the caret is not a space, the prefix takes one character
		// beyond the caret. The caret is below the length in this branch, so caret+1 is a valid
		// end index. Both inner branches produce the same prefix.
		char cde = textStringValue.charAt(lCaretPos-1);
		if(cde != space){
			if(lCaretPos-1==0){
				lSubString= textStringValue.substring(0,lCaretPos+1);
			 }else{
					lSubString= textStringValue.substring(0,lCaretPos+1);
			    }
			}
	    else{
				// Caret right after a space: the prefix stops at the caret, so the token before
				// that space is returned.
				lSubString= textStringValue.substring(0,lCaretPos);
			}
		}
			// Spaces met before any character has been collected are skipped, so "2 15 " scanned
			// from its end still gives "15".
			for(int i=lSubString.length();i>0;i--){
				abc = lSubString.charAt(i-1);
				if(abc==space){
					if(WHUtility.isNotNull(lRemoveChar))
					return lRemoveChar;
				}else{
				lRemoveChar= String.valueOf(abc)+lRemoveChar;
				}
			}
   return lRemoveChar;
	}

		/**
		 * Returns the space-free token at or just after the caret, scanning forward from a start
		 * point near the caret. Callers keep the caret before the end of the text, since the
		 * character at the caret is read first.
		 */
		private String findRemoveCharForDelete(String textStringValue,int lCaretPos){
			String lRemoveChar="";
			String lSubString ="";
			char space = ' ';
			 char cde = textStringValue.charAt(lCaretPos);
			if(cde != space){
				if(lCaretPos==0){
					lSubString= textStringValue.substring(0,textStringValue.length());

				 }else{
						// When the caret character is not a space, the scan starts one character
						// before the caret. For "2 15 7" with the caret at 3, between 1 and 5, the
						// scan starts at index 2 and returns "15".
						lSubString= textStringValue.substring(lCaretPos-1,textStringValue.length()); 
	
				    }
				}
	    else{
		  	// The caret sits on a space, so the scan starts there, skips that leading space and
		  	// returns the next token.
		  	lSubString= textStringValue.substring(lCaretPos,textStringValue.length());
	    	}
					
				char abc;
				// Leading spaces are skipped until a character has been collected, and the first
				// space after that ends the token.
				for(int i=0;i<lSubString.length();i++){
					abc = lSubString.charAt(i);
					if(abc==space){
						if(WHUtility.isNotNull(lRemoveChar))
						return lRemoveChar;
					}else{
					lRemoveChar= lRemoveChar+String.valueOf(abc);
					}
				}
		   return lRemoveChar;
			}
		
	
	/**
	 * Passes the screen unload on to the shared model.
	 */
	public void whenLookupUnLoad()
	{
		model.whenLookupUnLoad();
	}
	
	/**
	 * Enter on the part group field. A blank field hands focus to the part group table. Otherwise
	 * the typed value must be found in that table before the selection is applied and the
	 * dependent lists are refreshed.
	 */
	private void whenPartGroupTabPressed() throws Exception
	{
		if(!gWHSelectLookup.gPartGroupField.getText().trim().equals(""))
		{
			// searchData receives the trimmed text and false. When it reports no match, the user
			// chooses between clearing and editing the value, and either way focus returns to the
			// field with nothing else changed.
			if(!gWHSelectLookup.gWHPartGroupsListContent.getGTable().searchData(gWHSelectLookup.gPartGroupField.getText().trim(),false))
			{
				String[] strArr = {"Clear PartGroup","Modify PartGroup"};
				int lValue = WHOptionPane.showOptionDialog("The PartGroup Entered is Invalid",
						"PartGroup Error", JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE, strArr, null);

				// Choice 0 is the first button, Clear PartGroup; any other result keeps the text.
				if(lValue==0){
					gWHSelectLookup.gPartGroupField.setText("");
					gWHSelectLookup.gPartGroupField.grabFocus();
				}
				else{
					gWHSelectLookup.gPartGroupField.grabFocus();
				}
				return;
			}
			
			// Applies the match through the business object's double-click handling. It then
			// removes any open part type panel and nulls its references, so the focus branches
			// treat that panel as closed.
			gWHSelectLookup.gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
			
			if(gWHSelectLookup.gPartTypePanel!=null && gWHSelectLookup.gWHPartTypeContent!=null) {
				
				gWHSelectLookup.gJDesktopPane.remove(gWHSelectLookup.gPartTypePanel);
				
				 gWHSelectLookup.gPartTypePanel = null;
				 gWHSelectLookup.gWHPartTypeContent = null;
				 gWHSelectLookup.repaint();
			}
	
			//Retrieve Selected PartGroup,rerender SubGroup To respective PartGroup Selected
			//Find Selected PartGroup
			Vector lVec = gWHSelectLookup.gWHPartGroupsListContent.getGTable().getAllSelectedRecords();
			// Column 0 of the first selected part group row is its 1-based sequence number, so "5"
			// means table row 4 in the selected column.
			if(WHUtility.isNotNull(lVec)) {
				String[] arr = (String[]) (String[]) lVec.get(0);
				gWHSelectLookup.gWHSelectLookupBusiness.refreshPartGroup(gWHSelectLookup.gWHPartGroupsListContent.getGTable().getSelectedColumn(),Integer.parseInt(arr[0]) -1);
			}
		}
		else
		{
			gWHSelectLookup.gWHPartGroupsListContent.getGTable().grabFocus();
		}
	}
	
	
	/**
	 * Drops the last character of the text: "abc" becomes "ab" and a single character becomes an
	 * empty string. Any other input is returned as given.
	 */
	public String getStringAfterDeletion(String pTextString){
		String lFormattedValue = null;
		if(WHUtility.isNotNull(pTextString) && pTextString.length()>1){
			lFormattedValue = pTextString.substring(0,pTextString.length()-1);
		}else if(WHUtility.isNotNull(pTextString) && pTextString.length()==1){
			lFormattedValue = "";
		}else{
			lFormattedValue = pTextString;
		}
		return lFormattedValue;
	}
	
	
	private void onBackSpaceHit(JTextField pTextField) throws Exception {
		if(pTextField==gWHSelectLookup.gSubGroupsField){
			String [] seqNum = (String[]) (String[]) gWHSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0);
			if(WHUtility.isNotNull(seqNum[0]) && WHUtility.isNumeric(seqNum[0]))

			{
				gWHSelectLookup.setSubGroupsProperties(seqNum[1]);
			}
			String subGrpText=gWHSelectLookup.gSubGroupsField.getText();
			StringTokenizer st=new StringTokenizer(subGrpText," "); 
			Vector subGrpVect=(Vector)gWHSelectLookup.gWHSubGroupsListContent.getGDataVector().get(0);
    			String tok="";						
			while(st.hasMoreTokens()){				
			tok=st.nextToken();
			}			
			if(WHUtility.isNumeric(tok)){
						try{
							if(Integer.parseInt(tok)>subGrpVect.size()){
								gWHSelectLookup.gSubGroupsField.grabFocus();
							return;
						}
				    }catch(Exception e){
								gWHSelectLookup.gSubGroupsField.grabFocus();
								return;				
					}			
			}		
			model.whenSpaceHit();
		
		}
		
		
		else if(pTextField==gWHSelectLookup.gPartTypeDescField){
			gWHSelectLookup.setPartTypeProperties();
			
			String partTypeText=gWHSelectLookup.gPartTypeDescField.getText();
			StringTokenizer st=new StringTokenizer(partTypeText," "); 
			while(st.hasMoreTokens()){
				if(WHUtility.isAlpha(st.nextToken())){
					gWHSelectLookup.gPartTypeDescField.setText(gWHSelectLookup.gPartTypeDescField.getText());
						gWHSelectLookup.gPartTypeDescField.grabFocus();
					return;
					}
				}
			String str = gWHSelectLookup.gPartTypeDescField.getText();
			gWHSelectLookup.gPartTypeDescField.setText(str);
			partTypeText=gWHSelectLookup.gPartTypeDescField.getText();
			st=new StringTokenizer(partTypeText," ");
			Vector partTypeVect=(Vector)gWHSelectLookup.gWHPartTypeContent.getGDataVector().get(0);
    		String tok="";						
			while(st.hasMoreTokens()){				
			tok=st.nextToken();
			}			
				if(WHUtility.isNumeric(tok)){
						try{
							if(Integer.parseInt(tok)>partTypeVect.size()){
								gWHSelectLookup.gPartTypeDescField.grabFocus();
							return;
						}
				    }catch(Exception e){
								gWHSelectLookup.gPartTypeDescField.grabFocus();
								return;				
					}			
			}
		
			model.whenPartTypeSpaceHit();
			gWHSelectLookup.gPartTypeDescField.grabFocus();
		}
	}
		
	/**
	 * Returns 1 as soon as one space-separated token is rejected by isNumeric or contains d, D, f,
	 * F or a minus sign, and 0 otherwise, including for blank text. So "3 12" gives 0, while "3d"
	 * and "-2" give 1 from the extra checks alone.
	 */
	public int checkForString(String TextVal){
		StringTokenizer st=new StringTokenizer(TextVal," ");
		while(st.hasMoreTokens()){
			String NextToken=st.nextToken();
			if(!WHUtility.isNumeric(NextToken) || (NextToken.contains("d") || NextToken.contains("D") ||NextToken.contains("f") || NextToken.contains("F")|| NextToken.contains("-")) ){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Asks the shared model to clean up, then drops the references to the model, the pane and the
	 * logger. The listener must not handle events afterwards, because its handlers dereference
	 * these fields.
	 */
	public void resourceClean(){

		gWHSelectLookup = null;
		if(WHUtility.isNotNull(model)){
			model.resourceClean();
			model = null;
		}
		lWHLogger = null;
	
		
	}
	


}
