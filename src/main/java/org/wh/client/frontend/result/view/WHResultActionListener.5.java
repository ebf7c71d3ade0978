package org.wh.client.frontend.result.view;
import org.wh.client.environment.WHSession;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.common.util.WHUtility;

public class WHResultActionListener extends WHResultFrontEndActionListener {

	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;

	public String displayName(String sellType,
			WHBaseDataStructure lWHBaseDataStructure) {

		// sellType must not be null. Any value other than "parts" or "labor", compared ignoring
		// case, returns an empty string.
		if (sellType.equalsIgnoreCase("parts")) {
			WHPartsSellDataStructure pWHPartsSellDataStructure = (WHPartsSellDataStructure) lWHBaseDataStructure;
			// These offsets mark where the description begins and ends in the line, for the
			// shortening step below. They are set only when the part number and description are
			// appended.
			int LengthbfDesc=0;
			int LengthafDesc=0;
			int LengthDesc = 0;
			String lShoppingCartDisplayString = "P/N ";
 
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getLine_Code())) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ pWHPartsSellDataStructure.getLine_Code();
			}

			// Each field is appended only when both its value and the matching static label text
			// on WHPartsWorkAreaGUI are non-null.
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getPart_Number())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.partNoLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString + " "
						+ pWHPartsSellDataStructure.getPart_Number() +" ";
				LengthbfDesc=lShoppingCartDisplayString.length();
			}
 
			
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getPart_Desc())&&WHUtility.isNotNull(WHPartsWorkAreaGUI.partDescLbltxt)) {
				
				lShoppingCartDisplayString = lShoppingCartDisplayString + ": " + pWHPartsSellDataStructure.getPart_Desc()+" ";
				LengthafDesc= lShoppingCartDisplayString.length();
				LengthDesc=pWHPartsSellDataStructure.getPart_Desc().length();				
			}
			
			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getQty_Req()) && WHUtility.isNotNull(WHPartsWorkAreaGUI.sellQtyLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": Qty " + pWHPartsSellDataStructure.getQty_Req()
						+ " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getTransaction_Code())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.transactionCodeLbltxt)) {
				// The transaction code is appended without a ": " separator.
				lShoppingCartDisplayString = lShoppingCartDisplayString+ pWHPartsSellDataStructure.getTransaction_Code()+ " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getBack_Order_Qty())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.boQtyLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": BO "
						+ pWHPartsSellDataStructure.getBack_Order_Qty() + " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getField1())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.listPriceLbltxt)) {
				// The "List" value shown here is Field1, which convertToPartsSellDataStructure
				// fills from field1Text.
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": List " + pWHPartsSellDataStructure.getField1()
						+ " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getCore())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.corePriceLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString + ": Core "
						+ pWHPartsSellDataStructure.getCore() + " ";
			}

			if (WHUtility.isNotNull(pWHPartsSellDataStructure.getSell())&& WHUtility.isNotNull(WHPartsWorkAreaGUI.sellPriceLbltxt)) {
				lShoppingCartDisplayString = lShoppingCartDisplayString
						+ ": Sell " + pWHPartsSellDataStructure.getSell();
			}
			 
			// Shorten the description so the line fits the display width
			if(lShoppingCartDisplayString.length()>=122)
			{
				// The description is cut out of the line and rebuilt as prefix, shortened
				// description, "..." and the tail. The prefix ends after the part number and its
				// trailing space, so the ": " separator before the description is not kept.
				String substrbfDesc=lShoppingCartDisplayString.substring(0,LengthbfDesc);
				
				// The tail starts one character early, at the space appended after the
				// description, so that space separates "..." from the next field.
				String substrafDesc=lShoppingCartDisplayString.substring(LengthafDesc-1, lShoppingCartDisplayString.length());
				
				// This is the number of characters over the limit, and the description gives them
				// up. For example, a 130-character line with a 20-character description keeps the
				// first 12 characters of the description.
				int extralength=lShoppingCartDisplayString.length()-122;
				// If the description is shorter than the overflow, only its first 2 characters are
				// kept, and the line can stay over the limit.
				int newDescLength=2;
						if(LengthDesc >= extralength){
							 newDescLength=LengthDesc-extralength;
						}
 
				String 	strDesc=pWHPartsSellDataStructure.getPart_Desc();
				String substrDesc=strDesc.substring(0, newDescLength);
				 
				lShoppingCartDisplayString=substrbfDesc+substrDesc+"..."+substrafDesc;
			}
			return lShoppingCartDisplayString;

		} else if (sellType.equalsIgnoreCase("labor")) {

			WHLaborSellDataStructure pWHLaborSellDataStructure = (WHLaborSellDataStructure) lWHBaseDataStructure;
		   int lengthbfopr=0;
		   int lengthafopr=0;
		   int lengthlbrstr=0;
			// The component text always starts the labor line and must be non-null. Every appended
			// labor value is trimmed.
			String lLaborDisplayString = pWHLaborSellDataStructure
					.getgComponentText().trim()
					+ " ";
			if (WHUtility.isNotNull( pWHLaborSellDataStructure.getOperation())) {
				lLaborDisplayString = lLaborDisplayString+": Labor ";
				lengthbfopr=lLaborDisplayString.length();
				lLaborDisplayString = lLaborDisplayString+pWHLaborSellDataStructure.getOperation().trim()+" ";
				lengthafopr=lLaborDisplayString.length();
				 
			}
			if (WHUtility.isNotNull( pWHLaborSellDataStructure.getgHoursText())) {
				lLaborDisplayString = lLaborDisplayString +": Hrs "
						+ pWHLaborSellDataStructure.getgHoursText().trim()
						+ " ";
			}
			if (WHUtility.isNotNull(pWHLaborSellDataStructure
					.getgRateText())) {
				lLaborDisplayString = lLaborDisplayString +": Rate "
				+ pWHLaborSellDataStructure.getgRateText().trim()
				+ " ";
			}		
			if (WHUtility.isNotNull(  pWHLaborSellDataStructure.getgExtensionText())) {
			lLaborDisplayString = lLaborDisplayString +": Ext "
			+ pWHLaborSellDataStructure.getgExtensionText().trim()
			+ " ";
			 
			}
            // Shorten the operation so the line fits the display width
            if(lLaborDisplayString.length()>=122)
            {
			     lengthlbrstr=lLaborDisplayString.length();
			    // The operation is shortened the same way as the part description. The ": Labor "
			    // label stays in the prefix, and the tail starts at the space after the operation.
			    String lbrstr=pWHLaborSellDataStructure.getOperation();
			    int lengthopr=pWHLaborSellDataStructure.getOperation().length();
			    int extralength=lengthlbrstr-122;
			    
			    // If the operation is shorter than the overflow, only its first 2 characters are
			    // kept.
			    int newoplength=2;
			    if(lengthopr >= extralength){
			    	newoplength=lengthopr-extralength;
			    	
			    }
			    
			    String substr1=lLaborDisplayString.substring(0,lengthbfopr);
			    String substr2=lLaborDisplayString.substring(lengthafopr-1, lengthlbrstr);
			    String substrlbr=lbrstr.substring(0, newoplength);
			    
			    lLaborDisplayString=substr1+substrlbr+"..."+substr2;
			     
            }
			return lLaborDisplayString;
		}
		return "";
	}

	/**
	 * Marks every shopping cart entry as unchanged by setting its change flag to "N".
	 */
	public void setAllasNew() {

		for (int index = 0; index < WHGlobal.gShoppingCart.size(); index++) {

			WHBaseDataStructure lWHBaseDataStructure = (WHBaseDataStructure) WHGlobal.gShoppingCart
					.get(index);
			lWHBaseDataStructure.setIsChanges("N");
			WHGlobal.gShoppingCart.set(index, lWHBaseDataStructure);
		}
	}

	/**
	 * gWHPartsWorkAreaGUI starts as null and must be assigned before this is called. Each field is
	 * formatted first, so the getText calls below read the formatted values.
	 */
	private WHPartsSellDataStructure convertToPartsSellDataStructure(
			WHPartsDataStructure pWHPartsDataStructure) throws Exception {

		WHPartsSellDataStructure lWHPartsSellDataStructure = new WHPartsSellDataStructure();

		formatDecimalField(gWHPartsWorkAreaGUI.itemNumberText);
		formatDecimalField(gWHPartsWorkAreaGUI.transferFromText);
		formatDecimalField(gWHPartsWorkAreaGUI.productCodeText);
		formatDecimalField(gWHPartsWorkAreaGUI.backOrderQtyText);
		formatDecimalField(gWHPartsWorkAreaGUI.sellFromText);
		formatDecimalField(gWHPartsWorkAreaGUI.gCommentText);
		formatDecimalField(gWHPartsWorkAreaGUI.transactionCodeText);
		formatDecimalField(gWHPartsWorkAreaGUI.partDescText);
		formatDecimalField(gWHPartsWorkAreaGUI.sellQuantityText);
		formatDecimalField(gWHPartsWorkAreaGUI.field1Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field1Text);
		formatDecimalField(gWHPartsWorkAreaGUI.sellPriceText);
		formatDecimalField(gWHPartsWorkAreaGUI.coreValueText);
		formatDecimalField(gWHPartsWorkAreaGUI.partDescText);
		formatDecimalField(gWHPartsWorkAreaGUI.partNumberText);
		formatDecimalField(gWHPartsWorkAreaGUI.field2Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field3Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field4Text);
		formatDecimalField(gWHPartsWorkAreaGUI.field5Text);

		lWHPartsSellDataStructure.setgItemText(gWHPartsWorkAreaGUI.itemNumberText
				.getText().trim());
		lWHPartsSellDataStructure.setTransfer_from(gWHPartsWorkAreaGUI.transferFromText
				.getText().trim());
		lWHPartsSellDataStructure.setLine_Code(gWHPartsWorkAreaGUI.productCodeText
				.getText().trim());
		lWHPartsSellDataStructure.setBack_Order_Qty(gWHPartsWorkAreaGUI.backOrderQtyText
				.getText().trim());
		lWHPartsSellDataStructure.setSell_from(gWHPartsWorkAreaGUI.sellFromText.getText()
				.trim());
		lWHPartsSellDataStructure.setgCommentText(gWHPartsWorkAreaGUI.gCommentText.getText()
				.trim());
		 
		lWHPartsSellDataStructure.setTransaction_Code(gWHPartsWorkAreaGUI.transactionCodeText
				.getText().trim());
		
		lWHPartsSellDataStructure.setgDescText(gWHPartsWorkAreaGUI.partDescText.getText().trim());
		lWHPartsSellDataStructure.setQty_Req(gWHPartsWorkAreaGUI.sellQuantityText.getText()
				.trim());
		// field1Text feeds both Field1 and the list text.
		lWHPartsSellDataStructure.setField1(gWHPartsWorkAreaGUI.field1Text.getText().trim());
		
		lWHPartsSellDataStructure.setgListText(gWHPartsWorkAreaGUI.field1Text.getText().trim());
	 
		lWHPartsSellDataStructure.setgSellText(gWHPartsWorkAreaGUI.sellPriceText.getText()
				.trim());
		lWHPartsSellDataStructure.setCore(gWHPartsWorkAreaGUI.coreValueText.getText().trim());
		lWHPartsSellDataStructure.setPart_Desc(gWHPartsWorkAreaGUI.partDescText.getText().trim());
		lWHPartsSellDataStructure.setPart_Number(gWHPartsWorkAreaGUI.partNumberText.getText()
				.trim());
		lWHPartsSellDataStructure.setField2(gWHPartsWorkAreaGUI.field2Text.getText().trim());
		lWHPartsSellDataStructure.setField3(gWHPartsWorkAreaGUI.field3Text.getText().trim());
		lWHPartsSellDataStructure.setField4(gWHPartsWorkAreaGUI.field4Text.getText().trim());
		lWHPartsSellDataStructure.setField5(gWHPartsWorkAreaGUI.field5Text.getText().trim());

		// The POS id is an empty string when there is no POS customer info.
		lWHPartsSellDataStructure
				.setPosID( WHUtility.isNotNull(WHGlobal.getPosCustomerInfo())? WHGlobal.getPosCustomerInfo().getPosId() :"");
		lWHPartsSellDataStructure.setSessionID(WHSession.getGSessionId());
		// This is the same literal that displayName tests to take its parts branch.
		lWHPartsSellDataStructure.setSell_Line_Type("parts");

		if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gVendorName)){
		lWHPartsSellDataStructure.setVendorName(gWHPartsWorkAreaGUI.gVendorName.trim());
		}
		
		if(WHUtility.isNotNull(gWHPartsWorkAreaGUI.gLocalBranchOnHand)){
		lWHPartsSellDataStructure.setGLocalBranchOnHand(gWHPartsWorkAreaGUI.gLocalBranchOnHand.trim());	
		}
		
		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession
				.getVehicleDefinitionState();
		// The vehicle id and description are set only when a vehicle is defined. Otherwise they
		// keep whatever value a new WHPartsSellDataStructure has.
		if (lWHVehicleDefinitionState.getVehicleDefined()) {
			lWHPartsSellDataStructure.setvId(lWHVehicleDefinitionState
					.getVidCode());
			lWHPartsSellDataStructure
					.setVehicle_Desc(lWHVehicleDefinitionState.getVehDesc());
		}
		
		// These values are copied as they are, without the trim or null check used above.
		lWHPartsSellDataStructure.setBusinessPartNumber(gWHPartsWorkAreaGUI.gBusinessPartNumber);		
		
		lWHPartsSellDataStructure.setTypeIndicator(gWHPartsWorkAreaGUI.gTypeIndicator);
		
		lWHPartsSellDataStructure.setUserLineCode(gWHPartsWorkAreaGUI.gUserLineCode);
		
		lWHPartsSellDataStructure.setPartTypeNumber(gWHPartsWorkAreaGUI.gPartTypeNumber);
		
		lWHPartsSellDataStructure.setPos_part_Desc(gWHPartsWorkAreaGUI.gPosPartDesc);
		
		lWHPartsSellDataStructure.setPos_part_data(gWHPartsWorkAreaGUI.gPos_Part_data);

		return lWHPartsSellDataStructure;
	}

}
