/*
 * Drives a screen for editing a result layout and four pricing options. It loads these from a
 * server business class through the remoting communicator, shows them in the view, and later sends
 * back only what the user changed. Two pairs of maps hold the shared state. The baseline maps are
 * filled by getFormulaPrice and replaced by reset. The current maps are rebuilt from the screen by
 * setDTO. The expected order is: getFormulaPrice to load, check to compute the changed lists,
 * updateFormulaPrice to send them, and cancel to put the baseline back on screen. Validation,
 * clearing and print preview are passed to the helper.
 */
package org.wh.client.backend.resultlayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHDefaultParamDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHResultLayoutDTO;
import org.wh.common.util.WHUtility;

public class WHFormulaPriceScreenBusiness extends WHClientBaseBusiness {
		
	
	/**
	 * Layout DTOs that differ from the baseline, rebuilt by each check() and sent as "parameter"
	 * by updateFormulaPrice; it stays null until check() has run once.
	 */
	private List gFormulaPriceVector = null;
	/**
	 * Option DTOs that differ from the baseline, rebuilt by each check() and sent as "parameter1";
	 * it is null until the first check().
	 */
	private List gFormulaPriceParamVector = null;
	/**
	 * Raw map from the last getFormulaPrice call; only the keys "outputData", "outputData1" and
	 * "error" are read from it.
	 */
	private Map gFormulaPriceResponse = null;

	/**
	 * Current screen layout keyed by field name; each check() or reset() fills it again through
	 * setDTO with the same fixed set of twenty names.
	 */
	private Map gGuiToDtosMap = null;
	/**
	 * Baseline layout keyed by field name, first filled from the server rows on load; reset()
	 * replaces it, and check() and cancel() read it.
	 */
	private Map gDtosToGUIMap = null;
	/**
	 * Baseline option DTOs keyed by parameter name; on load only the four recognised names are
	 * stored here.
	 */
	private Map gParamDtosToGUIMap = null;
	/**
	 * Current option DTOs built by setDTO from the four values the view remembers, always under
	 * the same four names.
	 */
	private Map gParamGUIToDtosMap = null;
	/**
	 * check() counts a field as unchanged only when this comparer returns true for the baseline
	 * and current DTOs.
	 */
	private CompareDTO gCompare= null;
	
	/**
	 * View whose text fields, radio buttons and remembered option values are both read and written
	 * by this class.
	 */
	private WHFormulaPriceView formulaPriceViewGUI=null;
	/**
	 * Clearing, order and width validation, and preview are handed to this helper, which is built
	 * on the same view.
	 */
	WHFormulaPriceScreenBusinessHelper businessHelper = null;
	
	
	/**
	 * This Constructor initializes all the variables in this class.
	 */	
	public WHFormulaPriceScreenBusiness(WHFormulaPriceView pFormulaPriceViewGUI) {
		// All four maps are created here, so check(), reset() and cancel() work before any load;
		// they simply find an empty baseline.
		super();	
		
		formulaPriceViewGUI = pFormulaPriceViewGUI;
		
		// The helper gets the same view instance, so its clearing and validation act on the very
		// components this class fills.
		businessHelper = new WHFormulaPriceScreenBusinessHelper(pFormulaPriceViewGUI);	
		
		gGuiToDtosMap =new HashMap();
		gDtosToGUIMap =new HashMap();
		gParamDtosToGUIMap =new HashMap();
		gParamGUIToDtosMap =new HashMap();
		gCompare = new CompareDTO();
		
	}
	
	/**
	 * This method used to create a request object and invoke the 
	 * method in server to save the data.
	 * @param pTableNames
	 */
	public void updateFormulaPrice(Vector pTableNames) throws Exception {

		// Sends whatever check() last computed, so check() must run first; before that both lists
		// are null.
		Map lParameter = new HashMap();
		lParameter.put("parameter",gFormulaPriceVector);
		lParameter.put("parameter1",gFormulaPriceParamVector);
		lParameter.put("table_name",pTableNames);
		// The same "F" flag and table names are also sent by getFormulaPrice.
		lParameter.put("view_flag","F");

		WHRequestDTO lRequestDTO =new WHRequestDTO();
		// The target is named only by strings, so a rename of the server class or method is not
		// caught at compile time.
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHFormulaPriceScreenBusiness");
		lRequestDTO.setBusinessMethodName("updateFormulaPrice");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);

		WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();
		// The call blocks until the server answers and gives back a map of results, or null.
		HashMap lResponse = lRemotingCommunicator.invoke(lRequestDTO);

		// A response with an error entry is thrown, and the baseline stays, so the edits are sent
		// again. Any other non-null response is treated as success, and reset() then makes the
		// saved screen the new baseline. A later check() therefore reports no changes until the
		// user edits again. A null response leaves the baseline unchanged.
		if (lResponse != null && lResponse.containsKey("error")) {
			// Here the error entry is read as a single WHErrorDTO, while getFormulaPrice reads a
			// Vector and takes its first element.
			throw new Exception(((WHErrorDTO) lResponse.get("error")).getErrorMsg());
		}
		if (lResponse != null) {
			// The message dialog is modal, so reset() runs only after the user closes the
			// confirmation.
			JOptionPane.showMessageDialog(WHGlobal.getParentPane(),
			"Transaction Completed. ","Save Confirmation",
			JOptionPane.INFORMATION_MESSAGE);
			reset();
		}

	}
	
	
	/**
	 * Builds a result layout DTO from the given GUI values and stores it
	 * under the field name.
	 * @param pFieldName
	 * @param pFieldColWidth
	 * @param pFieldTitle
	 * @param pFieldDefaultOrder
	 * @param pFieldHiddenOrder
	 */
	private void setGUIToDTO(String pFieldName, String pFieldColWidth, String pFieldTitle,
			String pFieldDefaultOrder, String pFieldHiddenOrder) {
		
		
		// Each call builds a new DTO rather than changing an existing one, so baseline entries
		// that share objects after reset() are never altered here.
		WHResultLayoutDTO resultLayoutDTO = new WHResultLayoutDTO();
		resultLayoutDTO.setField_name(pFieldName);
		
		// Null or blank input leaves the property unset, so a field holding only spaces counts the
		// same as an empty one; " 12 " is stored as "12".
		if(pFieldColWidth != null && pFieldColWidth.trim().length()>0) {
			resultLayoutDTO.setField_size(pFieldColWidth.trim());
		}
		
		if(pFieldTitle != null && pFieldTitle.trim().length()>0) {
			resultLayoutDTO.setTitle(pFieldTitle.trim());
		}

		if(pFieldDefaultOrder != null && pFieldDefaultOrder.trim().length()>0) {
			resultLayoutDTO.setDefault_order(pFieldDefaultOrder.trim());
		}		
		
		if(pFieldHiddenOrder != null && pFieldHiddenOrder.trim().length()>0) {
			resultLayoutDTO.setHidden_view_order(pFieldHiddenOrder.trim());
		}		
		
		// Putting under the field name replaces any earlier entry, so the map keeps one DTO per
		// field.
		gGuiToDtosMap.put(pFieldName, resultLayoutDTO); 
	}
	
	
	/**
	 * This method used to create a request object and invoke the 
	 * method in server to get the Formula Price layout and parameters.
	 * @param pTableNames
	 */
	public void getFormulaPrice(Vector pTableNames) throws Exception {
		
		
		HashMap lParameter = new HashMap();
		lParameter.put("table_name",pTableNames);
		lParameter.put("view_flag","F");
		// Sent as the fixed string "SELL PRICE", the same name under which the sell price option
		// is later read back.
		lParameter.put("optional_table_column","SELL PRICE");
		lParameter.put("fetch_all_records","true");

		

		WHRequestDTO lRequestDTO =new WHRequestDTO();
		lRequestDTO.setBusinessClassName("org.wh.server.backend.resultlayout.WHFormulaPriceScreenBusiness");
		lRequestDTO.setBusinessMethodName("getFormulaPrice");
		lRequestDTO.setBusinessInputParams(lParameter);
		lRequestDTO.setDbConnectionRequired(true);
		lRequestDTO.setCallBackRequired(false);

		WHRemotingCommunicator lRemotingCommunicator = WHRemotingCommunicator.getInstance();
		// The response is kept in the field, then applied to the screen below.
		gFormulaPriceResponse = lRemotingCommunicator.invoke(lRequestDTO);

		if (gFormulaPriceResponse != null) {
			if (gFormulaPriceResponse.containsKey("outputData")) {
				// Each row is recorded as baseline and shown on screen. The baseline map is not
				// cleared first, so entries from an earlier load stay unless a row with the same
				// field name replaces them.
				Vector lResult = (Vector) gFormulaPriceResponse.get("outputData");
				if (lResult != null){
					for (int i = 0; i < lResult.size(); i++) {
						WHResultLayoutDTO lResultLayoutDTO = (WHResultLayoutDTO) lResult.get(i);
						// Rows are keyed by field name, so if two rows share a name, the later one
						// wins in the baseline and on screen.
						gDtosToGUIMap.put(lResultLayoutDTO.getField_name(),lResultLayoutDTO);
						// A row whose name matches none of the known fields is still kept in the
						// baseline but changes nothing on screen.
						setDTOToGUI(lResultLayoutDTO);
					}
				}
			}
			
			
			if (gFormulaPriceResponse.containsKey("outputData1")) {
				Vector lResult = (Vector) gFormulaPriceResponse.get("outputData1");
				// An empty option list skips the loop, which leaves the radio buttons and
				// remembered values as they were before the load.
				if (WHUtility.isNotNull(lResult) && lResult.size()>0){
					for (int Iter = 0; Iter < lResult.size(); Iter++) {
						WHDefaultParamDTO lParamResultLayoutDTO = (WHDefaultParamDTO) lResult.get(Iter);
						
						String lParamName = lParamResultLayoutDTO.getParam_name();
						String lParamValue = lParamResultLayoutDTO.getParam_value();
						// Only four parameter names are recognised. Rows with any other name are
						// skipped and never stored in the baseline.
						if(WHUtility.isNotNull(lParamName) && WHUtility.isEqual(lParamName, "SELL PRICE")) {
							if(WHUtility.isNotNull(lParamValue)) {
								// Only "PRICE1", "PRICE2" and "PRICE3" select a radio button. Any
								// other non-null value selects none, yet is still remembered
								// below, so check() sends it back unchanged.
								if(lParamValue.equals("PRICE1")) {
									formulaPriceViewGUI.getCalcPriceOneRadio().setSelected(true);
								} else if(lParamValue.equals("PRICE2")) {
									formulaPriceViewGUI.getCalcPriceTwoRadio().setSelected(true);
								} else if(lParamValue.equals("PRICE3")) {
									formulaPriceViewGUI.getCalcPriceThreeRadio().setSelected(true);
								}
								formulaPriceViewGUI.setGPriceValue(lParamValue);
							}
							// The DTO is stored even when its value is null, so the baseline then
							// holds a null value for this option.
							gParamDtosToGUIMap.put(lParamResultLayoutDTO.getParam_name(),lParamResultLayoutDTO);
						} else if(WHUtility.isNotNull(lParamName) && WHUtility.isEqual(lParamName, "F-QTY ON HAND LOCAL")) {
							if(WHUtility.isNotNull(lParamValue)) {
								// The match is exact and case-sensitive, so only "Y" selects Yes;
								// "N", "y" or any other non-null value selects No.
								if(lParamValue.equals("Y")) {
									formulaPriceViewGUI.getL_localBranchOnHandYRadio().setSelected(true);
								} else {
									formulaPriceViewGUI.getL_localBranchOnHandNRadio().setSelected(true);
								}
								formulaPriceViewGUI.setGLocalBrachOnHand(lParamValue);
							}
							gParamDtosToGUIMap.put(lParamResultLayoutDTO.getParam_name(),lParamResultLayoutDTO);
						} else if(WHUtility.isNotNull(lParamName) && WHUtility.isEqual(lParamName, "F-QTY ON HAND ALL")) {
							if(WHUtility.isNotNull(lParamValue)) {
								if(lParamValue.equals("Y")) {
									formulaPriceViewGUI.getL_allBranchOnHandYRadio().setSelected(true);
								} else {
									formulaPriceViewGUI.getL_allBranchOnHandNRadio().setSelected(true);
								}
								formulaPriceViewGUI.setGAllBrachOnHand(lParamValue);
							}
							gParamDtosToGUIMap.put(lParamResultLayoutDTO.getParam_name(),lParamResultLayoutDTO);
						} else if(WHUtility.isNotNull(lParamName) && WHUtility.isEqual(lParamName, "F-CORE PRICE")) {
							if(WHUtility.isNotNull(lParamValue)) {
								// "WHCS" selects the first core price button; any other non-null
								// value selects the second.
								if(lParamValue.equals("WHCS")) {
									formulaPriceViewGUI.getCorePriceOneRadio().setSelected(true);
								} else {
									formulaPriceViewGUI.getCorePriceTwoRadio().setSelected(true);
								}
								formulaPriceViewGUI.setGCorePriceValue(lParamValue);
							}
							gParamDtosToGUIMap.put(lParamResultLayoutDTO.getParam_name(),lParamResultLayoutDTO);
						}
					}
					
				}
				
			
	
			}
			// The error entry is checked only after both data sections have been applied, so a
			// response with data and an error fills the screen and then throws.
			if (gFormulaPriceResponse.containsKey("error")) {
				Vector lResultVector = (Vector) gFormulaPriceResponse.get("error");
				// Only the first error in the Vector becomes the exception message.
				WHErrorDTO lWHErrorDTO = (WHErrorDTO) lResultVector.get(0);
				throw new Exception(lWHErrorDTO.getErrorMsg());
			}
		}
	}
	


	/**
	 * This method is for checking whether the data is modified or not.
	 * if modified it collects all the modified data in the
	 * Vector object and returns success.
	 * if nothing changed it returns failure.
	 */
	public boolean check() {
		
		
		// Both current maps are emptied before setDTO refills them, so each check() reflects only
		// the present screen.
		gGuiToDtosMap.clear();
		gParamGUIToDtosMap.clear();

		// A new list on every call throws away the result of the previous check().
		gFormulaPriceVector = new Vector();
		setDTO();
		Set lGuiDtosSet = gGuiToDtosMap.keySet();
		
		// The loop walks the current keys, so a baseline entry under a name not on the screen is
		// never compared. For a screen field the server never returned, the baseline lookup gives
		// null and the comparer decides.
		for (Iterator iter = lGuiDtosSet.iterator(); iter.hasNext();) {
			String lFieldName=(String) iter.next();
			WHResultLayoutDTO dtoToGUI =(WHResultLayoutDTO) gDtosToGUIMap.get(lFieldName);
			WHResultLayoutDTO GUIToDto =(WHResultLayoutDTO) gGuiToDtosMap.get(lFieldName);
			
			if(!gCompare.compareDTO(dtoToGUI,GUIToDto)) {
				// The current DTO, not the baseline one, is queued, so the server receives the
				// trimmed screen values.
				gFormulaPriceVector.add(GUIToDto);
			}
			
		}

		gFormulaPriceParamVector = new Vector();
		Set lParamGUIToDtosSet = gParamGUIToDtosMap.keySet();
		// The four option names are compared the same way; a null baseline entry occurs when the
		// load did not return that name.
		for (Iterator iter = lParamGUIToDtosSet.iterator(); iter.hasNext();){
			String lFieldName = (String) iter.next();
			WHDefaultParamDTO dtoToGUI =(WHDefaultParamDTO) gParamDtosToGUIMap.get(lFieldName);
			WHDefaultParamDTO GUIToDto =(WHDefaultParamDTO) gParamGUIToDtosMap.get(lFieldName);
			 if(!gCompare.compareDefaultDTO(dtoToGUI,GUIToDto)) {
				gFormulaPriceParamVector.add(GUIToDto);
			}
			
		}

		// True when at least one list has an entry. For example, editing one title gives one
		// layout DTO and no option DTOs, so the result is true.
		if (gFormulaPriceVector.size() <= 0  && gFormulaPriceParamVector.size() <= 0 ) {
			return false;
		} else {
			return true;
		}
	}
	
	
	/**
	 * This method takes the current GUI data as the new initial data.
	 */
	public void reset() {
		
		
		// The screen is read first, so the new baseline reflects what was just saved or accepted.
		setDTO();
		// Clearing the baseline removes entries the screen does not produce, such as rows with
		// unknown field names from the last load.
		gDtosToGUIMap.clear();
		gParamDtosToGUIMap.clear();

		Set lSet = gGuiToDtosMap.keySet();
		for (Iterator iter = lSet.iterator(); iter.hasNext();) {
			String element = (String) iter.next();
			// The baseline now shares DTO objects with the current maps. The next check() clears
			// those maps and builds new DTOs, so later edits do not reach the baseline.
			gDtosToGUIMap.put(element, gGuiToDtosMap.get(element));
		}

		lSet = gParamGUIToDtosMap.keySet();
		for (Iterator iter = lSet.iterator(); iter.hasNext();) {
			String element = (String) iter.next();
			gParamDtosToGUIMap.put(element, gParamGUIToDtosMap.get(element));
		}
	}
	
	
	/**
	 * This method is used to set the temp data in the dto
	 */

	private void setDTO() {
		// These names must match setDTOToGUI and the server rows exactly, since all maps are keyed
		// by them. If a name differs, its field is never filled on load and always looks changed.
		setGUIToDTO("Product Information",
				formulaPriceViewGUI.getPrdColWidthText().getText(),
				formulaPriceViewGUI.getPrdTitleText().getText(),
				formulaPriceViewGUI.getPrdOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getPrdOrderOfHiddenViewPartLineText().getText()); 
		
		setGUIToDTO("Question Symbol",
				formulaPriceViewGUI.getQuestionSymbolColWidthText().getText(),
				formulaPriceViewGUI.getQuestionSymbolTitleText().getText(),
				formulaPriceViewGUI.getQuestionSymbolOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getQuestionSymbolOrderOfHiddenPartLineText().getText()); 
		
		setGUIToDTO("Per Vehicle Qty",
				formulaPriceViewGUI.getPerVehicleColWidthText().getText(),
				formulaPriceViewGUI.getPerVehicleTitleText().getText(),
				formulaPriceViewGUI.getPerVehicleOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getPerVehicleOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Year Range",
				formulaPriceViewGUI.getYearRangeColWidthText().getText(),
				formulaPriceViewGUI.getYearRangeTitleText().getText(),
				formulaPriceViewGUI.getYearRangeOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getYearRangeOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Line Code",
				formulaPriceViewGUI.getPrdCodeColWidthText().getText(),
				formulaPriceViewGUI.getPrdCodeTitleText().getText(),
				formulaPriceViewGUI.getPrdCodeOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getPrdCodeOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Core Sell Value",
				formulaPriceViewGUI.getCoreSellValueColWidthText().getText(),
				formulaPriceViewGUI.getCoreSellValueTitleText().getText(),
				formulaPriceViewGUI.getCoreSellValueOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getCoreSellValueOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Core Value",
				formulaPriceViewGUI.getCoreValueColWidthText().getText(),
				formulaPriceViewGUI.getCoreValueTitleText().getText(),
				formulaPriceViewGUI.getCoreValueOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getCoreValueOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Calculated Price3",
				formulaPriceViewGUI.getCalcPriceThreeColWidthText().getText(),
				formulaPriceViewGUI.getCalcPriceThreeTitleText().getText(),
				formulaPriceViewGUI.getCalcPriceThreeOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getCalcPriceThreeOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Calculated Price2",
				formulaPriceViewGUI.getCalcPriceTwoColWidthText().getText(),
				formulaPriceViewGUI.getCalcPriceTwoTitleText().getText(),
				formulaPriceViewGUI.getCalcPriceTwoOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getCalcPriceTwoOrderOfHiddenViewPartLineText().getText()); 

		setGUIToDTO("Calculated Price1",
				formulaPriceViewGUI.getCalcPriceOneColWidthText().getText(),
				formulaPriceViewGUI.getCalcPriceOneTitleText().getText(),
				formulaPriceViewGUI.getCalcPriceOneOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getCalcPriceOneOrderOfHiddenViewPartLineText().getText()); 
		
		setGUIToDTO("Cost",
				formulaPriceViewGUI.getCostColWidthText().getText(),
				formulaPriceViewGUI.getCostTitleText().getText(),
				formulaPriceViewGUI.getCostOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getCostOrderOfHiddenViewPartLineText().getText()); 
		
		setGUIToDTO("Local Branch on Hand",
				formulaPriceViewGUI.getL_localBranchOnHandColWidthText().getText(),
				formulaPriceViewGUI.getL_localBranchOnHandTitleText().getText(),
				formulaPriceViewGUI.getL_localBranchOnHandOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_localBranchOnHandOrderOfHiddenViewPartLineText().getText());
		
		setGUIToDTO("All Branches on Hand",
				formulaPriceViewGUI.getL_allBranchOnHandColWidthText().getText(),
				formulaPriceViewGUI.getL_allBranchOnHandTitleText().getText(),
				formulaPriceViewGUI.getL_allBranchOnHandOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_allBranchOnHandOrderOfHiddenViewPartLineText().getText());
		
		setGUIToDTO("Sell Price",
				formulaPriceViewGUI.getL_sellPriceColWidthText().getText(),
				formulaPriceViewGUI.getL_sellPriceTitleText().getText(),
				formulaPriceViewGUI.getL_sellPriceOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_sellPriceOrderOfHiddenViewPartLineText().getText());
	
		setGUIToDTO("Core Price",
				formulaPriceViewGUI.getL_coreValueColWidthText().getText(),
				formulaPriceViewGUI.getL_coreValueTitleText().getText(),
				formulaPriceViewGUI.getL_coreValueOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_coreValueOrderOfHiddenViewPartLineText().getText());
		
		setGUIToDTO("Field1",
				formulaPriceViewGUI.getL_labelOfFieldOneColWidthText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldOneTitleText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldOneOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldOneOrderOfHiddenViewPartLineText().getText());
		
		setGUIToDTO("Field2",
				formulaPriceViewGUI.getL_labelOfFieldTwoColWidthText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldTwoTitleText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldTwoOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldTwoOrderOfHiddenViewPartLineText().getText());
		 
		setGUIToDTO("Field3",
				formulaPriceViewGUI.getL_labelOfFieldThreeColWidthText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldThreeTitleText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldThreeOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldThreeOrderOfHiddenViewPartLineText().getText());
		
		setGUIToDTO("Field4",
				formulaPriceViewGUI.getL_labelOfFieldFourColWidthText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldFourTitleText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldFourOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldFourOrderOfHiddenViewPartLineText().getText());
		
		setGUIToDTO("Field5",
				formulaPriceViewGUI.getL_labelOfFieldFiveColWidthText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldFiveTitleText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldFiveOrderOfDefaultPartLineText().getText(),
				formulaPriceViewGUI.getL_labelOfFieldFiveOrderOfHiddenViewPartLineText().getText());
		
		
		
		// Option values come from what the view remembers, not from the radio buttons directly, so
		// they reflect whatever was last stored with the set methods.
		WHDefaultParamDTO sellPriceDefaultResultLayoutDTO = new WHDefaultParamDTO();
		sellPriceDefaultResultLayoutDTO.setParam_name("SELL PRICE");
		sellPriceDefaultResultLayoutDTO.setParam_value(formulaPriceViewGUI.getGPriceValue());
		gParamGUIToDtosMap.put(sellPriceDefaultResultLayoutDTO.getParam_name(),sellPriceDefaultResultLayoutDTO);
		
		
		WHDefaultParamDTO corePricedefaultResultLayoutDTO = new WHDefaultParamDTO();
		corePricedefaultResultLayoutDTO.setParam_name("F-CORE PRICE");
		corePricedefaultResultLayoutDTO.setParam_value(formulaPriceViewGUI.getGCorePriceValue());
		gParamGUIToDtosMap.put(corePricedefaultResultLayoutDTO.getParam_name(),corePricedefaultResultLayoutDTO);
		
		WHDefaultParamDTO LBHdefaultResultLayoutDTO = new WHDefaultParamDTO();
		LBHdefaultResultLayoutDTO.setParam_name("F-QTY ON HAND LOCAL");
		LBHdefaultResultLayoutDTO.setParam_value(formulaPriceViewGUI.getGLocalBrachOnHand());
		gParamGUIToDtosMap.put(LBHdefaultResultLayoutDTO.getParam_name(),LBHdefaultResultLayoutDTO);
		
		
		WHDefaultParamDTO ABHdefaultResultLayoutDTO = new WHDefaultParamDTO();
		ABHdefaultResultLayoutDTO.setParam_name("F-QTY ON HAND ALL");
		ABHdefaultResultLayoutDTO.setParam_value(formulaPriceViewGUI.getGAllBrachOnHand());
		gParamGUIToDtosMap.put(ABHdefaultResultLayoutDTO.getParam_name(),ABHdefaultResultLayoutDTO);
		
	}
	
	
	
	/**
	 * This method used to set all the values from DTO 
	 * to GUI components during load.
	 * @param pResultLayoutDTO
	 */ 
	private void setDTOToGUI(WHResultLayoutDTO pResultLayoutDTO) {
		
		// Dispatch is by exact, case-sensitive name, and an unmatched name does nothing. A null
		// field name would throw a NullPointerException at the first equals.
		String fieldName = pResultLayoutDTO.getField_name();
		
		if(fieldName.equals("Product Information")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getPrdColWidthText(),
					formulaPriceViewGUI.getPrdTitleText(),
					formulaPriceViewGUI.getPrdOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getPrdOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Question Symbol")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getQuestionSymbolColWidthText(),
					formulaPriceViewGUI.getQuestionSymbolTitleText(),
					formulaPriceViewGUI.getQuestionSymbolOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getQuestionSymbolOrderOfHiddenPartLineText());
		} else if(fieldName.equals("Per Vehicle Qty")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getPerVehicleColWidthText(),
					formulaPriceViewGUI.getPerVehicleTitleText(),
					formulaPriceViewGUI.getPerVehicleOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getPerVehicleOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Year Range")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getYearRangeColWidthText(),
					formulaPriceViewGUI.getYearRangeTitleText(),
					formulaPriceViewGUI.getYearRangeOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getYearRangeOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Line Code")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getPrdCodeColWidthText(),
					formulaPriceViewGUI.getPrdCodeTitleText(),
					formulaPriceViewGUI.getPrdCodeOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getPrdCodeOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Core Sell Value")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getCoreSellValueColWidthText(),
					formulaPriceViewGUI.getCoreSellValueTitleText(),
					formulaPriceViewGUI.getCoreSellValueOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getCoreSellValueOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Core Value")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getCoreValueColWidthText(),
					formulaPriceViewGUI.getCoreValueTitleText(),
					formulaPriceViewGUI.getCoreValueOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getCoreValueOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Calculated Price3")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getCalcPriceThreeColWidthText(),
					formulaPriceViewGUI.getCalcPriceThreeTitleText(),
					formulaPriceViewGUI.getCalcPriceThreeOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getCalcPriceThreeOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Calculated Price2")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getCalcPriceTwoColWidthText(),
					formulaPriceViewGUI.getCalcPriceTwoTitleText(),
					formulaPriceViewGUI.getCalcPriceTwoOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getCalcPriceTwoOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Calculated Price1")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getCalcPriceOneColWidthText(),
					formulaPriceViewGUI.getCalcPriceOneTitleText(),
					formulaPriceViewGUI.getCalcPriceOneOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getCalcPriceOneOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Cost")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getCostColWidthText(),
					formulaPriceViewGUI.getCostTitleText(),
					formulaPriceViewGUI.getCostOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getCostOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Local Branch on Hand")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_localBranchOnHandColWidthText(),
					formulaPriceViewGUI.getL_localBranchOnHandTitleText(),
					formulaPriceViewGUI.getL_localBranchOnHandOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_localBranchOnHandOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("All Branches on Hand")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_allBranchOnHandColWidthText(),
					formulaPriceViewGUI.getL_allBranchOnHandTitleText(),
					formulaPriceViewGUI.getL_allBranchOnHandOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_allBranchOnHandOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Sell Price")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_sellPriceColWidthText(),
					formulaPriceViewGUI.getL_sellPriceTitleText(),
					formulaPriceViewGUI.getL_sellPriceOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_sellPriceOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Core Price")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_coreValueColWidthText(),
					formulaPriceViewGUI.getL_coreValueTitleText(),
					formulaPriceViewGUI.getL_coreValueOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_coreValueOrderOfHiddenViewPartLineText());
		} else if(fieldName.equals("Field1")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_labelOfFieldOneColWidthText(),
					formulaPriceViewGUI.getL_labelOfFieldOneTitleText(),
					formulaPriceViewGUI.getL_labelOfFieldOneOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_labelOfFieldOneOrderOfHiddenViewPartLineText());
		}else if(fieldName.equals("Field2")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_labelOfFieldTwoColWidthText(),
					formulaPriceViewGUI.getL_labelOfFieldTwoTitleText(),
					formulaPriceViewGUI.getL_labelOfFieldTwoOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_labelOfFieldTwoOrderOfHiddenViewPartLineText());
		}else if(fieldName.equals("Field3")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_labelOfFieldThreeColWidthText(),
					formulaPriceViewGUI.getL_labelOfFieldThreeTitleText(),
					formulaPriceViewGUI.getL_labelOfFieldThreeOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_labelOfFieldThreeOrderOfHiddenViewPartLineText());
		}else if(fieldName.equals("Field4")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_labelOfFieldFourColWidthText(),
					formulaPriceViewGUI.getL_labelOfFieldFourTitleText(),
					formulaPriceViewGUI.getL_labelOfFieldFourOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_labelOfFieldFourOrderOfHiddenViewPartLineText());
		}else if(fieldName.equals("Field5")) {
			setDTOToGUI(pResultLayoutDTO, 
					formulaPriceViewGUI.getL_labelOfFieldFiveColWidthText(),
					formulaPriceViewGUI.getL_labelOfFieldFiveTitleText(),
					formulaPriceViewGUI.getL_labelOfFieldFiveOrderOfDefaultPartLineText(),
					formulaPriceViewGUI.getL_labelOfFieldFiveOrderOfHiddenViewPartLineText());
		}
	}
   
	/**
	 * Copies the non-empty values of the DTO into the given text fields.
	 * @param pResultLayoutDTO
	 * @param pFieldSizeText
	 * @param pTitleText
	 * @param pDefaultOrderText
	 * @param pHiddenOrderText
	 */
	private void setDTOToGUI(WHResultLayoutDTO pResultLayoutDTO,
			JTextField pFieldSizeText, JTextField pTitleText, 
			JTextField pDefaultOrderText, JTextField pHiddenOrderText) {

		// Null or blank DTO values leave the text field untouched, so a load or restore onto an
		// edited screen keeps the old text unless the screen was cleared first.
		String colWidth = pResultLayoutDTO.getField_size();
		if(colWidth != null && colWidth.trim().length() > 0){
			// The value is shown as stored, without trimming; setGUIToDTO trims when it reads the
			// screen back.
			pFieldSizeText.setText(colWidth);
		}
		
		
		String title = pResultLayoutDTO.getTitle();
		if(title != null && title.trim().length() > 0) {
			pTitleText.setText(title);
		}
		
		String dorder = pResultLayoutDTO.getDefault_order();
		if(dorder != null && dorder.trim().length() > 0) {
			pDefaultOrderText.setText(dorder);
		}
		
		String horder = pResultLayoutDTO.getHidden_view_order();
		if(horder != null && horder.trim().length() > 0) {
			pHiddenOrderText.setText(horder);
		}
		
	}
	
	/**
	 * This method clears the screen and restores the initial data
	 * into the GUI components.
	 */
	public void cancel() {
		// The screen is cleared first because setDTOToGUI skips blank values; without this, text
		// the user typed into a field with an empty baseline would remain.
		clearAll();
			if (gDtosToGUIMap != null) {
				Set set = gDtosToGUIMap.keySet();
				for (Iterator iter = set.iterator(); iter.hasNext();) {
					String element = (String) iter.next();
					// HashMap order does not matter here, because each field name writes only its
					// own four text fields.
					setDTOToGUI((WHResultLayoutDTO) gDtosToGUIMap.get(element));
				}
			}

		if (gParamDtosToGUIMap != null) {
			Set set = gParamDtosToGUIMap.keySet();
			for (Iterator iter = set.iterator(); iter.hasNext();) {
				String pFieldName = (String) iter.next();
				// The four options are restored by the same rules as on load, but only for names
				// in the baseline.
				WHDefaultParamDTO lDefaultParamDTO = (WHDefaultParamDTO) gParamDtosToGUIMap.get(pFieldName);
				String lParamValue = lDefaultParamDTO.getParam_value();
				
				if (WHUtility.isNotNull(pFieldName) && WHUtility.isEqual(pFieldName,"SELL PRICE")) {
					// A baseline option with a null value leaves its radio group and remembered
					// value as clearAll left them.
					if (WHUtility.isNotNull(lParamValue)) {
						if (lParamValue.equals("PRICE1")) {
							formulaPriceViewGUI.getCalcPriceOneRadio().setSelected(true);
						} else if (lParamValue.equals("PRICE2")){
							formulaPriceViewGUI.getCalcPriceTwoRadio().setSelected(true);
						} else if (lParamValue.equals("PRICE3")) {
							formulaPriceViewGUI.getCalcPriceThreeRadio().setSelected(true);
						} 
						formulaPriceViewGUI.setGPriceValue(lParamValue);
					}
				} else if (WHUtility.isNotNull(pFieldName) && WHUtility.isEqual(pFieldName,"F-QTY ON HAND LOCAL")) {
					if (WHUtility.isNotNull(lParamValue)) {
						if (lParamValue.equals("Y")) {
							formulaPriceViewGUI.getL_localBranchOnHandYRadio().setSelected(true);
						} else {	
							formulaPriceViewGUI.getL_localBranchOnHandNRadio().setSelected(true);
						} 
						formulaPriceViewGUI.setGLocalBrachOnHand(lParamValue);
					}
				} else if (WHUtility.isNotNull(pFieldName) && WHUtility.isEqual(pFieldName,"F-QTY ON HAND ALL")) {
					if (WHUtility.isNotNull(lParamValue)) {
						if (lParamValue.equals("Y")) {
							formulaPriceViewGUI.getL_allBranchOnHandYRadio().setSelected(true);
						} else {
							formulaPriceViewGUI.getL_allBranchOnHandNRadio().setSelected(true);
						} 
						formulaPriceViewGUI.setGAllBrachOnHand(lParamValue);
					}
				} else if (WHUtility.isNotNull(pFieldName) && WHUtility.isEqual(pFieldName,"F-CORE PRICE")) {
					if (WHUtility.isNotNull(lParamValue)) {
						if (lParamValue.equals("WHCS")) {
							formulaPriceViewGUI.getCorePriceOneRadio().setSelected(true);
						} else {
							formulaPriceViewGUI.getCorePriceTwoRadio().setSelected(true);
						} 
						formulaPriceViewGUI.setGCorePriceValue(lParamValue);
					}
				}
			}
		}
	}
	
	private void clearAll() {
		// The helper decides which components are reset and to what.
		businessHelper.clearAll();
	}
	
	
	/**
	 * This method validates the order values.
	 * @return
	 */
	public boolean validateOrder() {
		// The rules and the result come entirely from the helper.
		return businessHelper.validateOrder();
	}
	
	
	/**
	 * This method shows the print preview.
	 */
	public void preview() {
		// The preview is built and shown entirely by the helper.
		businessHelper.preview();
	}
	
	/**
	 * Column width rules and the result come entirely from the helper.
	 */
	public boolean validateColumnWidth() {
		return businessHelper.validateColumnWidth();
	}
}
