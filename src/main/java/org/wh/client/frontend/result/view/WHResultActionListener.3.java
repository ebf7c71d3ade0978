package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JOptionPane;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Listens for result selections and copies the chosen record into the matching sell line: parts
 * (also used for interchange records), labor or service intervals.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener{
	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI=null; // holds the references of parts work area GUI
	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI=null; // holds the reference of Labor work area GUI
	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI=null; // holds reference of service interval sell line GUI
	private WHResultsGUI gWHResultsGUI=null; // holds reference of Results work area GUI
	/**
	 * Tracks which sell line was last shown. It starts as the parts line and each branch of
	 * populate resets it.
	 */
	String gSellLineType="parts_sell_line";
	
	/**
	 * Snapshots of the sell line values taken right after a populate. Each one is replaced only
	 * when its own sell line is filled without error.
	 */
	public HashMap gOldPartsSellValues=null;
	public HashMap gOldLaborSellValues=null;
	public HashMap gOldServiceSellValues=null;	

	/*
	 * Fills the sell line for parts, labor or service intervals from the given record.
	 * Returns false if pending changes could not be saved or a value does not fit the sell line.
	 */
	public boolean populate(WHDataStructure pWHDataStructure,boolean isQuantityZero) throws Exception{
		// Pending edits are saved before the sell line is overwritten. If saving fails, nothing on
		// screen changes and the caller gets false.
		if (!saveChanges()){
			return false;
		}
		if(pWHDataStructure instanceof WHPartsDataStructure|| pWHDataStructure instanceof WHInterchangeDataStructure ){
			gWHPartsWorkAreaGUI=(WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
			gSellLineType="parts_sell_line";					
			// Interchange records pass the check above and are cast here as parts records, so this
			// branch relies on them being castable to WHPartsDataStructure.
			WHPartsDataStructure lWHPartsDataStructure=(WHPartsDataStructure)pWHDataStructure;
			// If setSellLine gives no parts GUI, no field is filled but populate still returns
			// true.
			if(gWHPartsWorkAreaGUI!=null){
				
				// Populate the Item Number
				if(WHUtility.isNotNull(lWHPartsDataStructure.getItemNumber()+"")){
					String lItemNumber = replaceCellSpan(String.valueOf(lWHPartsDataStructure.getItemNumber()).trim());
					// Each field is checked against its configured maximum length before it is
					// set. On the first failure the whole sell line is cleared, so fields filled
					// earlier do not stay half populated, and no snapshot is taken.
					boolean isValid = validateSellLinePropertyWhenPopulate("Item Number",lItemNumber,gWHPartsWorkAreaGUI.gItemNumberMaxLength);
					if(isValid==false){
						// All parts errors except the interchange part number anchor the dialog to
						// the item number field.
						WHOptionPane.showMessageDialog("Item Number Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
				    gWHPartsWorkAreaGUI.itemNumberText.setText(lItemNumber);				      

				}
				// Populates the product code 
				if(WHUtility.isNotNull(lWHPartsDataStructure.getUserLineCode())){
					String lProductCode = replaceCellSpan(lWHPartsDataStructure.getUserLineCode().trim());
					boolean isValid = validateSellLinePropertyWhenPopulate("Product Code",lProductCode,gWHPartsWorkAreaGUI.gProductCodeMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Product Code Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.productCodeText.setText(lProductCode);
							
				}
				// Populate the Part Description
				if(WHUtility.isNotNull(lWHPartsDataStructure.getWhCustomPartTypeDescription())){
					String lPartDesc = replaceCellSpan(lWHPartsDataStructure.getWhCustomPartTypeDescription());
					boolean isValid = validateSellLinePropertyWhenPopulate("Part Type Description",lPartDesc,gWHPartsWorkAreaGUI.gPartDescMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Part Description Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.partDescText.setText(lPartDesc);
					
				}else if(WHUtility.isNotNull(lWHPartsDataStructure.getPosPartDescription())){            
					String lPartDesc = replaceCellSpan(lWHPartsDataStructure.getPosPartDescription());
					boolean isValid = validateSellLinePropertyWhenPopulate("Part Type Description",lPartDesc,gWHPartsWorkAreaGUI.gPartDescMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Part Description Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.partDescText.setText(lPartDesc);
				}
				// Quantity has no null guard and is always validated, unlike the optional fields
				// around it.
				String lQuantity = getQuantityText(lWHPartsDataStructure);
				boolean isValid = true;
				isValid = validateSellLinePropertyWhenPopulate("Sell Quantity",lQuantity,gWHPartsWorkAreaGUI.gSellQuantityMaxLength);
				if(isValid==false){
					WHOptionPane.showMessageDialog("Sell Quantity Configuration Mismatch ",
							"Sell Line Error",
							JOptionPane.ERROR_MESSAGE,
							gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.clearFields();
					return false;
				}
				gWHPartsWorkAreaGUI.sellQuantityText.setText(lQuantity);

				// Populate the Sell Price; spec records get a blank value without validation
				String lSellPrice = getCurrentSellPrice(lWHPartsDataStructure);
				lSellPrice = replaceCellSpan(lSellPrice);
				// Spec records skip validation and get a single space, not an empty string, for
				// price, core and Field1 to Field5.
				if(isSpecRecord(lWHPartsDataStructure)){
					lSellPrice = " ";
					isValid = true;
				}else{
					isValid = validateSellLinePropertyWhenPopulate("Sell Price",lSellPrice,gWHPartsWorkAreaGUI.gSellPriceMaxLength);
				}
				if(isValid==false){
					WHOptionPane.showMessageDialog("Sell Price Configuration Mismatch ",
							"Sell Line Error",
							JOptionPane.ERROR_MESSAGE,
							gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.clearFields();
					return false;
				}
				gWHPartsWorkAreaGUI.sellPriceText.setText(lSellPrice);
					
				// Populate the Core Price
				String lCoreValue=getCurrentCorePrice(lWHPartsDataStructure);
				lCoreValue = replaceCellSpan(lCoreValue);
				if(isSpecRecord(lWHPartsDataStructure)){
					lCoreValue = " ";
					isValid = true;
				}else{
					isValid = validateSellLinePropertyWhenPopulate("Core Value",lCoreValue,gWHPartsWorkAreaGUI.gCoreValueMaxLength);
				}
				if(isValid==false){
					WHOptionPane.showMessageDialog("Core Price Configuration Mismatch ",
							"Sell Line Error",
							JOptionPane.ERROR_MESSAGE,
							gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.clearFields();
					return false;
				}
				gWHPartsWorkAreaGUI.coreValueText.setText(lCoreValue);

				// populate the part number
				if(WHUtility.isNotNull(lWHPartsDataStructure.getPartNumber())){
					String lPartNumber = replaceCellSpan(lWHPartsDataStructure.getPartNumber().trim());
					isValid = validateSellLinePropertyWhenPopulate("Part Number",lPartNumber,gWHPartsWorkAreaGUI.gPartNumberMaxLength);
					if(isValid==false){
						WHOptionPane.showMessageDialog("Part Number Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
						gWHPartsWorkAreaGUI.partNumberText.setText(lPartNumber);

				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField1())){
					String lField1 = replaceCellSpan(lWHPartsDataStructure.getField1().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField1 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field1",lField1,gWHPartsWorkAreaGUI.gField1MaxLength);
					}
					
					if(isValid == false){
						// The error text uses the configured label for the field, so the message
						// matches what the user sees.
						String lfield1Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field1");
						WHOptionPane.showMessageDialog(lfield1Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field1Text.setText(lField1);
				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField2())){
					String lField2 = replaceCellSpan(lWHPartsDataStructure.getField2().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField2 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field2",lField2,gWHPartsWorkAreaGUI.gField2MaxLength);
					}
					if(isValid == false){
						String lfield2Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field2");
						WHOptionPane.showMessageDialog(lfield2Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field2Text.setText(lField2);
				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField3())){
					String lField3 = replaceCellSpan(lWHPartsDataStructure.getField3().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField3 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field3",lField3,gWHPartsWorkAreaGUI.gField3MaxLength);
					}

					if(isValid == false){
						String lfield3Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field3");
						WHOptionPane.showMessageDialog(lfield3Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field3Text.setText(lField3);
				}
				if(WHUtility.isNotNull(lWHPartsDataStructure.getField4())){
					String lField4 = replaceCellSpan(lWHPartsDataStructure.getField4().trim());
					
					if(isSpecRecord(lWHPartsDataStructure)){
						lField4 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field4",lField4,gWHPartsWorkAreaGUI.gField4MaxLength);
					}	  
					// After this line, isValid for Field4 always comes from this validation,
					// whatever the spec branch set.
					isValid = validateSellLinePropertyWhenPopulate("Field4",lField4,gWHPartsWorkAreaGUI.gField4MaxLength);
					if(isValid == false){
						String lfield4Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field4");
						WHOptionPane.showMessageDialog(lfield4Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field4Text.setText(lField4);								
				}

				if(WHUtility.isNotNull(lWHPartsDataStructure.getField5())){
					String lField5 = replaceCellSpan(lWHPartsDataStructure.getField5().trim());
					if(isSpecRecord(lWHPartsDataStructure)){
						lField5 = " ";
						isValid = true;
					}else{
						isValid = validateSellLinePropertyWhenPopulate("Field5",lField5,gWHPartsWorkAreaGUI.gField5MaxLength);
					}					  
					if(isValid == false) {
						String lfield5Label = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getPartInfoFieldName("Field5");
						WHOptionPane.showMessageDialog(lfield5Label+" Configuration Mismatch ",
								"Sell Line Error",
								JOptionPane.ERROR_MESSAGE,
								gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.clearFields();
						return false;
					}
					gWHPartsWorkAreaGUI.field5Text.setText(lField5);
				}
				// Populate Comment field
		        if(WHUtility.isNotNull(lWHPartsDataStructure.getComment())){
		        	gWHPartsWorkAreaGUI.gCommentText.setText(lWHPartsDataStructure.getComment());
		        }
		        
				// for interchange records the part number is taken from the target manufacturer part number
				if(pWHDataStructure instanceof WHInterchangeDataStructure && WHUtility.isNotNull(((WHInterchangeDataStructure)pWHDataStructure).getToMfgPartNumber())){
					String partNumber = ((WHInterchangeDataStructure)pWHDataStructure).getToMfgPartNumber();
					if(WHUtility.isNotNull(partNumber)){
						partNumber = replaceCellSpan(partNumber);
						isValid = validateSellLinePropertyWhenPopulate("Part Number",partNumber.trim(),gWHPartsWorkAreaGUI.gPartNumberMaxLength);
						if(isValid==false){
							// Unlike the other checks, this failure leaves focus on the part
							// number field with its text selected.
							WHOptionPane.showMessageDialog("Part Number Invalid ",
									"Sell Line Error",
									JOptionPane.ERROR_MESSAGE,
									gWHPartsWorkAreaGUI.partNumberText);
							gWHPartsWorkAreaGUI.clearFields();
							gWHPartsWorkAreaGUI.partNumberText.requestFocusInWindow();
							gWHPartsWorkAreaGUI.partNumberText.selectAll();
							return false;
						}
						gWHPartsWorkAreaGUI.partNumberText.setText(partNumber.trim());
					}
				}
				
		       	// Populate other Parts information				
				gWHPartsWorkAreaGUI.gTypeIndicator=replaceCellSpan(lWHPartsDataStructure.getTypeIndicator());                
				gWHPartsWorkAreaGUI.gBusinessPartNumber=replaceCellSpan(lWHPartsDataStructure.getBusinessPartNumber());
				gWHPartsWorkAreaGUI.gUserLineCode=replaceCellSpan(lWHPartsDataStructure.getUserLineCode());
				gWHPartsWorkAreaGUI.gPartTypeNumber=replaceCellSpan(lWHPartsDataStructure.getWhPartTypeNumber());
                // Each non-null footnote is appended with a leading space, so ["A","B"] becomes "
                // A B". The result is never empty once at least one footnote is present.
                Vector footNoteVector = (Vector)(lWHPartsDataStructure.getPartTypeDescription().clone());
                String footNote = "";
                if(footNoteVector != null) {
                  for(int count = 0; count < footNoteVector.size(); count++) {
                    if(WHUtility.isNotNull(footNoteVector.get(count))) {
                      footNote = footNote + " " + footNoteVector.get(count);
                    }
                  }
                }
                
				// join foot notes, POS part description and parts comment with ";"
				String gPosPartDesc = replaceCellSpan(lWHPartsDataStructure.getPosPartDesc());
				// The parts comment is stored on the GUI on its own, and the same value is also
				// used in the joined description below.
				gWHPartsWorkAreaGUI.gPosPartComment = replaceCellSpan(lWHPartsDataStructure.getPartsComment());
				String gPosPartComment = gWHPartsWorkAreaGUI.gPosPartComment;
				String temp = "";
				String appender= ";";
				// Footnotes, POS description and parts comment are joined with ";" and empty
				// pieces are skipped. Footnotes " A B", description "X" and an empty comment give
				// " A B;X". With only a comment, the result is just the comment.
				if (WHUtility.isNotNull(footNote) && footNote.length()>0){
					temp = footNote;
				}
				if (WHUtility.isNotNull(gPosPartDesc) && gPosPartDesc.length()>0){
					if (WHUtility.isNotNull(temp) && temp.length()>0){
						temp = temp +appender+ gPosPartDesc;
					}else{
						temp = gPosPartDesc;
					}
				}
				if (WHUtility.isNotNull(gPosPartComment) && gPosPartComment.length()>0){
					if (WHUtility.isNotNull(temp) && temp.length()>0){
						temp = temp+appender+ gPosPartComment;
					}else{
						temp = gPosPartComment;
					}
				}
				
				gWHPartsWorkAreaGUI.gPosPartDesc = replaceCellSpan(temp);
				gWHPartsWorkAreaGUI.gVendorName = replaceCellSpan(lWHPartsDataStructure.getVendorName());
         gWHPartsWorkAreaGUI.gLocalBranchOnHand = replaceCellSpan(lWHPartsDataStructure.getLocalBranchOnHand());
				// The snapshot is taken after the visible fields are filled, so later edits can be
				// compared with what was populated. gPos_Part_data and focus are set after it.
				gOldPartsSellValues = getPartsPreviousValues();
				gWHPartsWorkAreaGUI.gPos_Part_data = replaceCellSpan(lWHPartsDataStructure.getPos_part_data());
				gWHPartsWorkAreaGUI.itemNumberText.requestFocusInWindow();
			}			
		}
		else if(pWHDataStructure instanceof WHLaborDataStructure){
			gWHLaborWorkAreaGUI=(WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
			gSellLineType="labor_sell_line";			
			WHLaborDataStructure lWHLaborDataStructure=(WHLaborDataStructure)pWHDataStructure;
			if(gWHLaborWorkAreaGUI!=null){
				// Labor values are trimmed and set without length validation, so no labor field
				// can make populate return false.
				gWHLaborWorkAreaGUI.gItemText.setText(String.valueOf(lWHLaborDataStructure.getItemNo()).trim());
				if(WHUtility.isNotNull(lWHLaborDataStructure.getPartTypeDescription())){
					gWHLaborWorkAreaGUI.gComponentText.setText(lWHLaborDataStructure.getPartTypeDescription().trim());
					// Placing the caret at the start keeps the beginning of long text in view.
					gWHLaborWorkAreaGUI.gComponentText.select(0, 0);
				}
				if(WHUtility.isNotNull(lWHLaborDataStructure.getOperation())){
					gWHLaborWorkAreaGUI.gLaborOpertionText.setText(lWHLaborDataStructure.getOperation().trim());
					gWHLaborWorkAreaGUI.gLaborOpertionText.select(0, 0);
				}	
				gWHLaborWorkAreaGUI.gHoursText.setText(String.valueOf(lWHLaborDataStructure.getHours()).trim());
				if(WHUtility.isNotNull(lWHLaborDataStructure.getRate())){
					gWHLaborWorkAreaGUI.gRateText.setText(lWHLaborDataStructure.getRate().trim());				
				}
				if(WHUtility.isNotNull(lWHLaborDataStructure.getExtension())){
					gWHLaborWorkAreaGUI.gExtensionText.setText(lWHLaborDataStructure.getExtension().trim());								
				}
				if(WHUtility.isNotNull(lWHLaborDataStructure.getComment())){
					String lComment = lWHLaborDataStructure.getComment();
					gWHLaborWorkAreaGUI.gCommentText.setText(lComment.trim());                  				  
				}
				gOldLaborSellValues = getLaborPreviousValues();
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();				
			}			
		}
		else if(pWHDataStructure instanceof WHServiceIntervalsDataStructure){			
		       gWHServiceIntervalSellLineGUI=(WHServiceIntervalSellLineGUI)gWHResultsGUI.setSellLine("service_interval_sell_line");
		       gSellLineType="service_interval_sell_line";				
		       WHServiceIntervalsDataStructure lWHServiceIntervalsDataStructure=(WHServiceIntervalsDataStructure)pWHDataStructure;
		       if(gWHServiceIntervalSellLineGUI!=null){
			       // The item number is read without a null check; only the action and the
			       // description are optional.
			       gWHServiceIntervalSellLineGUI.gItemNoText.setText(lWHServiceIntervalsDataStructure.getWhItemNo().trim());
			       if(WHUtility.isNotNull(lWHServiceIntervalsDataStructure.getWhAction())){
				       gWHServiceIntervalSellLineGUI.gActionText.setText(lWHServiceIntervalsDataStructure.getWhAction().trim());
			       }
			       if(WHUtility.isNotNull(lWHServiceIntervalsDataStructure.getWhDescription())){
				       gWHServiceIntervalSellLineGUI.gActionDescText.setText(lWHServiceIntervalsDataStructure.getWhDescription().trim());
			       }
			       // Same as for parts: the snapshot follows the fill so later changes can be
			       // detected.
			       gOldServiceSellValues = getServicePreviousValues();
			       gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
		       }	
		   }
	     
		// True is also returned when the record matches no sell line type or when the sell line
		// GUI was null.
		return true;
	  }

	
}
