package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WHSellLinePropertiesDTO;
import org.wh.common.util.WHUtility;

/**
 * Action handling for the result view's sell lines: adding parts, labor and
 * service interval items to the shopping cart, validating entered values, and
 * checking for duplicate or recalled cart entries.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener
{
		WHPartsWorkAreaGUI gWHPartsWorkAreaGUI=null;
		WHLaborWorkAreaGUI gWHLaborWorkAreaGUI=null;
		WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI=null;
		private WHResultsGUI gWHResultsGUI = null;
		private WHPartsSellDataStructure duplicateWHPartsSellDataStructure = null;
		/**
		 * Holds the cart position of the recalled parts entry found by
		 * checkForDuplicateShoppingCartItem; -1 means none has been found.
		 */
		int duplicateIndex  = -1;
		/**
		 * Decides whether a successful tab on the parts line builds a parts or a labor cart entry.
		 */
		String gSellLineType ="parts_sell_line";
		String gItemNumber="";
		public HashMap gOldLaborSellValues=null;
		
		//service interval
		
		public void whenServiceIntervalGridDblClicked() throws Exception
		{	
			Vector lDataVector=	gWHServiceIntervalSellLineGUI.gWHResultsGUI.gWHCustomTableModel.getRowValuesForProcessing();

			if(lDataVector!=null && lDataVector.size()>0) 
			{
				Vector tempVector=	new Vector();
				WHDataStructure dataStructure;
				WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
				String useShoppingCart = lWHAppConfigurationManager.getParameterValue("USE SHOPPING CART");

				// Records are numbered from 1, so the loop runs from 1 to the row count inclusive.
				// The row count comes from the table model's row values, not from the results
				// record count.
				for(int i=1;i<=lDataVector.size();i++) {	
					dataStructure=(WHDataStructure)gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordForItemPartNo(i,"");
					WHServiceIntervalsDataStructure lWHServiceIntervalDataStructure=(WHServiceIntervalsDataStructure)dataStructure;

					 populate(lWHServiceIntervalDataStructure,false);
					 pushToShoppingCart(dataStructure);
				}
				
				// When the shopping cart is switched off, the sell line is accepted only once,
				// after every row has been pushed.
				if("N".equalsIgnoreCase(useShoppingCart))
					WHFrontEndSession.sellLineAcceptor(true);
				
				// The fields are cleared only when at least one row was processed.
				gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
			}
		}
		
		private boolean addPrevToShoppingCart(Object pSource) throws Exception
		{
			boolean isSuccessful =false;
			// Only the item number field and the Enter button trigger an add. Any other source
			// returns false.
			if(pSource==gWHServiceIntervalSellLineGUI.gItemNoText || pSource==gWHServiceIntervalSellLineGUI.gEnterButton)
			{
				String lItemNumber=gWHServiceIntervalSellLineGUI.gItemNoText.getText();
				
				if(WHUtility.isNull(lItemNumber.trim()))
				{
					gWHServiceIntervalSellLineGUI.gItemNoText.requestFocusInWindow();
					return false;
				}
				else if(!WHUtility.isNumeric(lItemNumber))
				{
					WHOptionPane.showMessageDialog("Item Number Must be Numeric ", "Sell Line Error",JOptionPane.ERROR_MESSAGE, gWHServiceIntervalSellLineGUI.gItemNoText);
					gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
					return false;
				}
				else if(Integer.parseInt(lItemNumber.trim())==1)
				{
					// item number 1 adds every record of the result
					for(int i=1;i<=gWHServiceIntervalSellLineGUI.gWHResultsGUI.getRecordCount();i++)
					{
						// Each record number is written into the item field so that
						// doTabForService loads that record. The field is left holding the last
						// record number. A false result from doTabForService is not checked on
						// this path.
						gWHServiceIntervalSellLineGUI.gItemNoText.setText(i+"");
						doTabForService(gWHServiceIntervalSellLineGUI.gItemNoText);
					
							WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
							pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
						
					}
				}
				else
				{
					if(doTabForService(gWHServiceIntervalSellLineGUI.gItemNoText))
					{
						WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = convertToPrevSellDataStructure();
						isSuccessful =  pushPrevDataToCombo(lWHServiceIntervalSellDataStructure);
					}
					else
						return false;
				}
			}
			// The add-all path never sets this flag, so it returns false even after records were
			// pushed.
			return isSuccessful;
		}
		
		//Labor
		
		private void addLaborToShoppingCart(Object pSource) throws Exception
		{
			// If the current sell line is Parts, the pending item number is moved to the parts
			// line. addPartsToShoppingCart does the same in the other direction for Labor.
			String lSellLine =getCurrentSellLine();
			if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Parts"))
			{
				gWHPartsWorkAreaGUI=(WHPartsWorkAreaGUI)gWHResultsGUI.setSellLine("parts_sell_line");
				gWHPartsWorkAreaGUI.itemNumberText.setText(gItemNumber);
				addPartsToShoppingCart(gWHPartsWorkAreaGUI.itemNumberText);
				
				return;

			}
			
				else
				{
					// When basic validation fails but a comment is typed, the comment is sent as
					// an information record instead of showing an error.
					if(!doBasicLaborValidation())
					{
						if(WHUtility.isNotNull(gWHLaborWorkAreaGUI.gCommentText.getText()))
						{
							pushInformationRecord(gWHLaborWorkAreaGUI.gCommentText.getText().trim());
							return;
						}
						else
						{
							WHOptionPane.showMessageDialog("No Field Should Be Empty","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
							return;
						}

					}
					if(doTabForLabor(pSource))
					{
						WHLaborSellDataStructure lWHLaborSellDataStructure = convertToLaborSellDataStructure();
						boolean isSuccess = pushLaborDataToCombo(lWHLaborSellDataStructure);
						if(isSuccess)
						{
							// The saved labor values are cleared only after the entry was actually
							// pushed.
							gOldLaborSellValues=null;
							gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
						}
					}
				}//end of else
		}//end of addLaborToShoppingCart 		
		
		//Parts
		
		private void addPartsToShoppingCart(Object pSource) throws Exception
		{
			String lSellLine =getCurrentSellLine();
			if(WHUtility.isNotNull(lSellLine) && lSellLine.equalsIgnoreCase("Labor"))
			{
				gWHLaborWorkAreaGUI=(WHLaborWorkAreaGUI)gWHResultsGUI.setSellLine("labor_sell_line");
				gWHLaborWorkAreaGUI.gItemText.setText(gItemNumber);
				addLaborToShoppingCart(gWHLaborWorkAreaGUI.gItemText);
				return;

			}
			// A zero quantity deletes the entry and ends the add before any item number checks
			// run.
			if (doDeleteIfQantityZero())
			{
				return;
			}
			else if(pSource==gWHPartsWorkAreaGUI.itemNumberText || pSource==gWHPartsWorkAreaGUI.partNumberText|| pSource==gWHPartsWorkAreaGUI.gEnterButton)
				{
					// A non-numeric entry leaves itemNumberEntered at -1, so only the leading-zero
					// test can send it down the next branch.
					String lItemNumber = removeCommas(gWHPartsWorkAreaGUI.itemNumberText.getText());
					int itemNumberEntered = -1;
		
					if(WHUtility.isNotNull(lItemNumber) && WHUtility.isNumeric(lItemNumber))
						itemNumberEntered = Integer.parseInt(lItemNumber);	
					
					// Example with 5 records: entering "7" or "03" lands here. Outside the
					// interchange catalog the entry is converted as a year. In the interchange
					// catalog a leading zero alone falls through, and "7" is rejected. A recalled
					// parts entry lifts the range check.
					if(lItemNumber.startsWith("0") || (itemNumberEntered>gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount()&& !isPartsRecalled()))
					{
					            if(!WHFrontEndSession.getCurrentCatalog().equals("interchange")){
									itemNumToYear(lItemNumber);
						            return;
					}
						
					    if(itemNumberEntered > gWHPartsWorkAreaGUI.gWHResultsGUI.getRecordCount()&& !isPartsRecalled() ) { 	
      						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
       						gWHPartsWorkAreaGUI.itemNumberText.selectAll();
       	     		    return;
					    }
					}
					if(doTabForParts(pSource))
					{
						if(gSellLineType.equalsIgnoreCase("parts_sell_line"))
						{
							WHPartsSellDataStructure lWHPartsSellDataStructure =convertToPartsSellDataStructure(new WHPartsDataStructure());
							pushPartsDataToCombo(lWHPartsSellDataStructure);
						}
						else if(gSellLineType.equalsIgnoreCase("labor_sell_line"))
						{
							WHLaborSellDataStructure lWHLaborSellDataStructure=convertToLaborSellDataStructure();
							pushLaborDataToCombo(lWHLaborSellDataStructure);
							}
			
					}			
					else 
					{
						if(pSource==gWHPartsWorkAreaGUI.itemNumberText)
						{
							if(!doBasicPartsValidation())
							{
								if(!isPartsRecalled())
								{
									WHOptionPane.showMessageDialog("No Field Should Be Empty","Sell Line Error",JOptionPane.ERROR_MESSAGE,gWHPartsWorkAreaGUI.itemNumberText);
									return;
								}
								
							}
						}
						if(isPartsRecalled())
							return;
					}//end of else
				}//end outer if
			else
			{
				// Any other event source pushes the fields as they stand, without tabbing or
				// validation.
				WHPartsSellDataStructure lWHPartsSellDataStructure =convertToPartsSellDataStructure(new WHPartsDataStructure());
				pushPartsDataToCombo(lWHPartsSellDataStructure);
			}
		}//end of addPartsToShoppingCart
		
		
		private boolean validateLaborData(WHLaborSellDataStructure pWHLaborSellDataStructure)
		{
			double hours = 0;
			double rate = 0;
			
			if (WHUtility.isNull(pWHLaborSellDataStructure.getgItemText()))
			{
				WHOptionPane.showMessageDialog("Item Number must be Entered.","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gItemText);
				gWHLaborWorkAreaGUI.gItemText.requestFocusInWindow();
				return false;
			}
			if (WHUtility.isNotNull(pWHLaborSellDataStructure.getgHoursText()))
			{		
				if (WHUtility.isNumeric(pWHLaborSellDataStructure.getgHoursText()))
				{
					hours = Double.parseDouble(pWHLaborSellDataStructure.getgHoursText());
					// Negative hours are rejected by the same check and the same message.
					if(hours <= 0)
					{
						WHOptionPane.showMessageDialog("Hours Cannot be Zero","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gHoursText);
						gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
						gWHLaborWorkAreaGUI.gHoursText.selectAll();
						return false;
					}
					
					// Hours are checked fully before rate is looked at. The method returns true
					// only when both are numeric and greater than zero.
					if (WHUtility.isNotNull(pWHLaborSellDataStructure.getgRateText()))
					{
						if (WHUtility.isNumeric(pWHLaborSellDataStructure.getgRateText()))
						{
							rate = Double.parseDouble(pWHLaborSellDataStructure.getgRateText());
							if(rate <= 0)
							{
								WHOptionPane.showMessageDialog("Rate Cannot be Zero","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gRateText);
								gWHLaborWorkAreaGUI.gRateText.requestFocusInWindow();
								gWHLaborWorkAreaGUI.gRateText.selectAll();
								return false;
							}
							return true;							
						}
						else 
						{
							WHOptionPane.showMessageDialog("Rate must be numeric","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gRateText);
							gWHLaborWorkAreaGUI.gRateText.requestFocusInWindow();
							gWHLaborWorkAreaGUI.gRateText.selectAll();
							return false;
						}
					}
					else
					{
						WHOptionPane.showMessageDialog("Rate Cannot be empty","Sell Line Error", JOptionPane.ERROR_MESSAGE,gWHLaborWorkAreaGUI.gRateText);
						gWHLaborWorkAreaGUI.gRateText.requestFocusInWindow();
						gWHLaborWorkAreaGUI.gRateText.selectAll();
						return false;
					}
				
				}
				else
				{
					WHOptionPane.showMessageDialog("Hours must be numeric","Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gHoursText);
					gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
					gWHLaborWorkAreaGUI.gHoursText.selectAll();
					return false;
				}
				
			}
			else
			{
				WHOptionPane.showMessageDialog("Hours Cannot be empty","Sell Line Error", JOptionPane.ERROR_MESSAGE, gWHLaborWorkAreaGUI.gHoursText);
				gWHLaborWorkAreaGUI.gHoursText.requestFocusInWindow();
				gWHLaborWorkAreaGUI.gHoursText.selectAll();
				return false;
				
			}
			
		}
		
		private boolean isRecalled(String sellLineType)
		{
			if(sellLineType.equalsIgnoreCase("parts"))
			{
				// The loop bound comes from the display list, but the entries are read from
				// gShoppingCart, so both lists must have the same length and order. An entry with
				// a null change flag throws here.
				for(int index =0;index<WHGlobal.gShoppingCartDisplayString.size();index++)
				{	
					if(WHGlobal.gShoppingCart.get(index) instanceof WHPartsSellDataStructure)
					{
						WHPartsSellDataStructure lWHPartsSellDataStructure=(WHPartsSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if(lWHPartsSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
							return true;
					}
				}	
			}
			else if(sellLineType.equalsIgnoreCase("labor"))
			{
				for(int index =0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
				{
					if(WHGlobal.gShoppingCart.get(index) instanceof WHLaborSellDataStructure)
					{	
						WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if (lWHLaborSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
							return true;
					}
				}
				
			}
			else if(sellLineType.equalsIgnoreCase("service"))
			{
				for(int index=0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
				{
					
					if(WHGlobal.gShoppingCart.get(index) instanceof WHServiceIntervalSellDataStructure)
					{
						WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if (lWHServiceIntervalSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
							return true;
					}
					
				}
			}
			return false;
		}
		
		private int checkForDuplicateLaborShoppingCartItem() throws Exception
		{
			// Returns the position of the first labor entry flagged "C", or -1 if there is none.
			for(int index =0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
			{
				if(WHGlobal.gShoppingCart.get(index) instanceof WHLaborSellDataStructure)
				{	
					WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)WHGlobal.gShoppingCart.get(index);
					if (lWHLaborSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
						return index;
				}
				
			}
			return -1;
		}
		
		private int checkForDuplicatePrevMainShoppingCartItem() throws Exception
		{
			// Returns the position of the first service interval entry flagged "C", or -1 if there
			// is none.
			for(int index=0;index < WHGlobal.gShoppingCartDisplayString.size();index++)
			{
				if(WHGlobal.gShoppingCart.get(index) instanceof WHServiceIntervalSellDataStructure)
				{
					WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)WHGlobal.gShoppingCart.get(index);
					if (lWHServiceIntervalSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
						return index;
				}
				
			}
			return -1;
		}

		private int checkForDuplicateShoppingCartItem() throws Exception
		{
			// The entry is built from the current fields before the search, so the stored copy
			// reflects what is on screen, not the cart entry.
			WHPartsSellDataStructure currentObject =convertToPartsSellDataStructure(new WHPartsDataStructure());
			
		
				for(int index =0;index<WHGlobal.gShoppingCartDisplayString.size();index++)
				{	
					if(WHGlobal.gShoppingCart.get(index) instanceof WHPartsSellDataStructure)
					{
						WHPartsSellDataStructure lWHPartsSellDataStructure=(WHPartsSellDataStructure)WHGlobal.gShoppingCart.get(index);
						if(lWHPartsSellDataStructure.getIsChanges().equalsIgnoreCase("C"))
						{
							// The first parts entry flagged "C" counts as the duplicate. Its
							// contents are not compared.
							duplicateWHPartsSellDataStructure = (WHPartsSellDataStructure)currentObject;
							duplicateWHPartsSellDataStructure.setIsChanges("N");
							duplicateIndex=index;
							return index;
						}
					}
				}	
			
			return -1;
		}
		
		/**
		 * Formats a numeric text to the given number of digits after the decimal point.
		 * 
		 * @param text
		 * 		the text to format
		 * @param format
		 * 		number of digits required after the decimal point (0 to 3)
		 * @param maxChar
		 * 		total allowable chars for the field
		 * @return
		 * 		without a decimal point, the last digits become the fraction
		 * 		(only while the text is shorter than maxChar); with one, the
		 * 		fraction is cut or padded with zeros to the required length
		 */
		private String checkString(String text,int format,int maxChar)
		{
			// Without a point, the last format digits become the fraction. Format 2, "1234" gives
			// "12.34", "5" gives "0.05" and "12" gives "0.12". A text of maxChar length or longer
			// is returned unchanged. Format 0 is left unchanged here.
			if (text.indexOf(".")==-1)
			{
				if(format == 1)
				{
					// Format 1: "25" gives "2.5" and "5" gives "0.5".
					if(text.length() < maxChar)
					{
						if ((text.length()-format)>0)
						{
							String decimalPartString = text.substring(0,text.length()-format);
							String fractionPartString = text.substring(text.length()-format, text.length());
							text = decimalPartString + "." + fractionPartString;
							
						}
						else if (text.length()==1)
							text = "0." + text;
					}
				}
				else
					if(format == 2)
					{
						if(text.length() < maxChar)
						{
							if ((text.length()-format)>0)
							{
								String decimalPartString = text.substring(0,text.length()-format);
								String fractionPartString = text.substring(text.length()-format, text.length());
								text = decimalPartString + "." + fractionPartString;
							}
							else if (text.length()==1)
								text = "0.0" + text;
							else if (text.length()==2)
								text = "0." + text;
						}
					}
					else
						if(format == 3)
						{
							if(text.length() < maxChar)
							{
								if ((text.length()-format)>0)
								{
									String decimalPartString = text.substring(0,text.length()-format);
									String fractionPartString = text.substring(text.length()-format, text.length());
									text = decimalPartString + "." + fractionPartString;
								}
								else if (text.length()==1)
									text = "0.00" + text;
								else if (text.length()==2)
									text = "0.0" + text;
								else if (text.length()==3)
									text = "0." + text;
							}
						}
			}
			else
			{
				// The fraction is cut, not rounded: "3.7" gives "3".
				if(format == 0)
				{	
					int dotIndex = text.indexOf(".");
					text = text.substring(0,dotIndex);
				}
				else
					if (format == 1)
					{
						int dotIndex = text.indexOf(".");
						int textLength = text.length(); 
						String fractiondigits = text.substring(dotIndex+1, textLength);
						// Format 1 only shortens: "2.75" gives "2.7", while "2" followed by a
						// point and no digits stays as it is.
						if (fractiondigits!=null &&fractiondigits.length()>1)
						{
							String concatString = fractiondigits.substring(0,1);
							String mainstring = text.substring(0,dotIndex);
							text = mainstring + "." + concatString;
						
						}
					}
					else
						if(format == 2)
						{	
							int dotIndex = text.indexOf(".");
							int textLength = text.length(); 
							String fractiondigits = text.substring(dotIndex+1, textLength);
							if (fractiondigits!=null &&fractiondigits.length()>2)
							{
								String concatString = fractiondigits.substring(0,2);
								String mainstring = text.substring(0,dotIndex);
								text = mainstring + "." + concatString;
							
							}
							else if (fractiondigits!=null && fractiondigits.length()<2)
							{
								String concatString = fractiondigits.substring(0,fractiondigits.length());
								String mainstring = text.substring(0,dotIndex);
								text = mainstring + "." + concatString + "0";
							}
						}
						else
							if(format == 3)
							{
								int dotIndex = text.indexOf(".");
								int textLength = text.length(); 
								String fractiondigits = text.substring(dotIndex+1, textLength);
								if (fractiondigits!=null &&fractiondigits.length()>3)
								{
									String concatString = fractiondigits.substring(0,3);
									String mainstring = text.substring(0,dotIndex);
									text = mainstring + "." + concatString;
								
								}
								else if (fractiondigits!=null && fractiondigits.length()<3)
								{
									String concatString = fractiondigits.substring(0,fractiondigits.length());
									String mainstring = text.substring(0,dotIndex);
									if(fractiondigits.length()==1)
									text = mainstring + "." + concatString +"00";
									else if(fractiondigits.length()==2)
										text = mainstring + "." + concatString +"0";
								}
							}
			}
			return text;
		}

		/**
		 * @param pSellLineProperty
		 * 		is the name of the Property e.g "Quantity"
		 * @param pTextEntered
		 * 		is the text entered in the field which is to be validated 
		 * @param pMaxLength
		 * 		is the max length entered in the field 
		 * @return
		 * 		true if successful 
		 * 		else false
		 */
		private boolean validateSellLinePropertyWhenPopulate(String pSellLineProperty,String pTextEntered,int pMaxLength)
		{
			WHSellLinePropertiesDTO lWHSellLinePropertiesDTO = WHStaticData.getGWHResultLayoutManager().getSellLineProperty(pSellLineProperty);
			pTextEntered =WHUtility.getEmptyIfNull(pTextEntered); 
			// The caller's limit is checked on the untrimmed text, while the configured field size
			// below is checked on the trimmed text.
			if(pTextEntered.length()>pMaxLength)
				return false;
			// A property with no configured layout entry is always accepted.
			if(lWHSellLinePropertiesDTO!=null)
			{
				int maximumCharsAllowed = lWHSellLinePropertiesDTO.getField_size();
				if( WHUtility.isNotNull(pTextEntered) && pTextEntered.trim().length()>maximumCharsAllowed)
				{
					WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.WHResultActionListener",pSellLineProperty+" length is too long please modify it in backend");
					return false;
				}
				if(WHUtility.isNotNull(lWHSellLinePropertiesDTO.getField_type()))
				{
					// Alphanumeric, NC and T fields pass without any content check. An
					// unrecognised field type also ends up returning true.
					if("AN".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()) || "NC".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type())||"T".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
							return true;
					else if("N".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
					{
						// Product Code and Part Number are accepted as typed even when configured
						// as numeric.
						if(pSellLineProperty.equalsIgnoreCase("Product Code")||pSellLineProperty.equalsIgnoreCase("Part Number"))
							return true;
						try
						{
							if(WHUtility.isNull(pTextEntered))
								return true;
							
							// Commas are not removed for plain numeric fields, so "1,000" fails
							// here.
							Long.parseLong(pTextEntered);
							return true;
						}
						catch(Exception e)
						{
							return false;
						}
							
					}
					else if("N2".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()) || "N3".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
					{
						if(pSellLineProperty.equalsIgnoreCase("Product Code")||pSellLineProperty.equalsIgnoreCase("Part Number"))
							return true;
						try
						{
							if(WHUtility.isNotNull(pTextEntered))
							{
								// The length is re-checked after reformatting, so the inserted
								// point counts. With size 5, "1234" becomes "12.34" and passes,
								// but "12345" becomes "123.45" and fails.
								int maxChar = lWHSellLinePropertiesDTO.getField_size();
								if("N2".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
								pTextEntered = checkString(pTextEntered,2,maxChar);
								if("N3".equalsIgnoreCase(lWHSellLinePropertiesDTO.getField_type()))
								pTextEntered = checkString(pTextEntered,3,maxChar);
								
								// pTextEntered is the new String
								if(pTextEntered.length() > maxChar)
									return false;
							}
								
							if(WHUtility.isNull(pTextEntered))
								return true;
							
							// Commas are removed only for this parse. The reformatted text is not
							// returned to the caller.
							Double.parseDouble(removeCommas(pTextEntered));
							return true;
						}
						catch(Exception e)
						{
							return false;
						}
					}
				}
			}
			else
				return true;
			
			return true;
		}
}
