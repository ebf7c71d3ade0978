/*
 * Sizes the rows of two result tables, one for parts and one for labor, so that each row is tall
 * enough for its tallest cell. setRowHeightProperty picks the data set and the current view, then
 * calls getMaxRowHeightForRow once for each row and applies the result to the matching table. For
 * each record row, getMaxRowHeightForRow rebuilds each column's text the way it is displayed:
 * formatted prices, Yes/No stock flags, blank zero item numbers or an invalid-part message. It
 * passes that text to helper methods for a height and keeps the largest. The parallel name arrays,
 * the data vectors and the tables for a set must all be filled before either method is called.
 */
package org.wh.client.frontend.result.view;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane {

	/**
	 * Parallel arrays indexed by column; variable names fetch a cell's value, and functional names
	 * pick how that value is formatted before it is measured.
	 */
	private String[] gColumnNames;
	private String[] gVariableNames;
	private String[] gFunctionalNames;
	/**
	 * Row objects for the parts table, cast to WHGUIDataStructure; a row's index here is the same
	 * as its row index in gWHCustomTable.
	 */
	private Vector gOriginalData = null;
	private WHResultState gWHResultState = null;
	/**
	 * Labor counterparts of the parts fields above, chosen when pIsPartsData is false.
	 */
	private Vector gLaborOriginalData = null;
	private String[] gLaborColumnNames;
	private String[] gLaborVariableNames;
	private String[] gLaborFunctionalNames;
	/**
	 * Fixed height in pixels for header rows and for Product Info columns, which are never
	 * measured.
	 */
	private int gRowHeightInc = 17;
	public WHCustomTable gWHCustomTable = null;
	public WHCustomTableModel gWHCustomTableModel = null;
	public WHCustomTable gLaborWHCustomTable  = null;
	public WHCustomTableModel gLaborWHCustomTableModel  = null;

	/**
	 * Returns the largest cell height for one row of the parts or labor data, or 0 when the row
	 * cannot be measured; pCurrentView decides which column rules apply.
	 */
	public int getMaxRowHeightForRow(int pRowIndex, boolean pIsPartsData, String pCurrentView){
		Vector lRowHeightsForRow = new Vector();
		int lMaxRowHeight = 0;
		int lRowHeight =0;
		WHGUIDataStructure lWHGUIDataStructure = null;
		Vector lOriginalData = null;
		String[] lFunctionalNames = null;
		String[] lVariableNames = null;
		String[] lColumnNames = null;
		Object lValue = null;
		WHCustomTableModel lTableModel = null;
		// Both branches bind the same five locals, so the rest of the method runs unchanged for
		// either table.
		if(pIsPartsData){
			lOriginalData = gOriginalData;
			lFunctionalNames = gFunctionalNames;
			lVariableNames = gVariableNames;
			lColumnNames = gColumnNames;
			lTableModel = gWHCustomTableModel;
		}else{
			lOriginalData = gLaborOriginalData;
			lFunctionalNames = gLaborFunctionalNames;
			lVariableNames = gLaborVariableNames;
			lColumnNames = gLaborColumnNames;
			lTableModel = gLaborWHCustomTableModel;
		}
		try{
			// A negative index skips straight to the result of 0; an index past the end throws,
			// the outer catch logs it, and 0 is returned.
			if(pRowIndex >= 0 && WHUtility.isNotNull(lOriginalData.get(pRowIndex))){
				lWHGUIDataStructure = (WHGUIDataStructure)lOriginalData.get(pRowIndex);
				// The four header types get the fixed height without reading any column, so the
				// final loop finds an empty list and 17 stands.
				if(WHUtility.isNotNull(lWHGUIDataStructure) && (WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.HEADER)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.SUPPLIER_HEADER)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RELATED_MESSAGE_HEADER)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RELATED_PARTS_HEADER))){
					lMaxRowHeight = gRowHeightInc;
				}else if(WHUtility.isNotNull(lWHGUIDataStructure) && (WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RECORD)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RELATED_MESSAGE_RECORD))){
					// Bounded by the column names, but also indexes the variable and functional
					// arrays, so those must be at least as long.
					for(int lColIndex = 0;lColIndex<lColumnNames.length;lColIndex++){
						lRowHeight = 0;
						lValue = getValueForCol(lVariableNames[lColIndex], lWHGUIDataStructure);
						if(WHUtility.isNotNull(lValue)){
							// Values are trimmed and turned into strings here, so every branch
							// below can call toString without checking for null again.
							lValue = lValue.toString().trim();
						}else{
							lValue = "";
						}
						// Columns without a functional name add nothing to the height list, so
						// they can never make a row taller.
						if(WHUtility.isNotNull(lFunctionalNames[lColIndex])){
							// These five parts views share one set of rules; labor and
							// service-interval views have their own, and any other view measures
							// raw text.
							if(pCurrentView.equals("all_products_view") || pCurrentView.equals("primary_supplier_view") 
							|| pCurrentView.equals("selected_supplier_view")  || pCurrentView.equals("stocked_full_view") 
							|| pCurrentView.equals("stocked_view")){
								if(lFunctionalNames[lColIndex].equalsIgnoreCase("Part #") || lFunctionalNames[lColIndex].equalsIgnoreCase("Part Num")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Part Number")){
									//Row Height for Part Number Column
									lRowHeight = getRowHeightForPartNo(lWHGUIDataStructure);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Product Info") || lFunctionalNames[lColIndex].equalsIgnoreCase("Product Information")){
									lRowHeight = gRowHeightInc;
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("All Branches On Hand") || lFunctionalNames[lColIndex].equalsIgnoreCase("Local Branch On Hand")){
									// Stock columns are measured as they are shown: the
									// invalid-part message if there is one, otherwise, under some
									// settings, a Yes/No flag.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											// Defaults to "Y", so the Yes/No substitution happens
											// only when a layout manager exists and its setting is
											// N or No.
											String lQtyOnHandLocal = "Y";
											try{
												if(WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())){
													lQtyOnHandLocal = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("QTY ON HAND ALL");
													if(WHUtility.isNotNull(lQtyOnHandLocal) && (lQtyOnHandLocal.equalsIgnoreCase("N") || lQtyOnHandLocal.equalsIgnoreCase("No"))){
														if(WHUtility.isNotNull(lValue)){
															// For example, "5" gives "Yes" and "0" or "-2" gives
															// "No"; text that is not an integer throws and the
															// catch below logs it.
															int lLocalStockOnHandQty = Integer.parseInt(lValue.toString());
															if(lLocalStockOnHandQty > 0){
																lSetValue = "Yes";
															}else{
																lSetValue = "No";
															}
														}	
													}
												}
											}catch(Exception pException){
												WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Stocking") || lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price 1")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price1") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Stocking")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Dealer") || lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price 2")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price2") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Dealer")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers List") || lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price 3")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price3") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer List")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field1") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field1 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Jobber") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Jobber")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Sell Price")){
									// Price-like and Field1 columns: an invalid-part message wins;
									// otherwise the value goes through formatPrice with the "0.00"
									// pattern.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											if(WHUtility.isNotNull(lValue)){
												try{
													lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
												}catch(Exception pException){
													// Text that is not a number is measured as-is
													// instead of failing the whole row.
													lSetValue = lValue.toString().trim();
												}
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Field2") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field2 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field3") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field3 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field4") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field4 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field5") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field5 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Per Vehicle Qty") || lFunctionalNames[lColIndex].equalsIgnoreCase("Questions Symbol")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Question Symbol") || lFunctionalNames[lColIndex].equalsIgnoreCase("Year Range")){
									// Unlike the branches above, the null check on the message
									// sits outside the value check, so this path always produces a
									// height.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
									}
									if(WHUtility.isNull(lSetValue)){
										if(WHUtility.isNotNull(lValue)){
											lSetValue = lValue.toString();
										}
										lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
									}else{
										lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Part Desc") || lFunctionalNames[lColIndex].equalsIgnoreCase("Part Description") 
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Vendor Name")){
									// Description and vendor columns are handed to the ditto
									// helper along with the row index and table model, not just
									// the text.
									lRowHeight = getRowHeightForDittoCol(lValue, lVariableNames[lColIndex], pRowIndex, lTableModel, lWHGUIDataStructure, lColIndex, pIsPartsData);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Item No") || lFunctionalNames[lColIndex].equalsIgnoreCase("#")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Item Number")){
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											// An item number of "0" is measured as empty text, so
											// it adds no width-driven height.
											if(WHUtility.isNotEqual(lValue.toString(), "0")){
												lSetValue = lValue.toString();
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("List Price")){
									// List Price is formatted like the other prices but skips the
									// invalid-part message check.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										try{
											lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
										}catch(Exception pException){
											lSetValue = lValue.toString().trim();
										}
									}
									lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer's Core") || lFunctionalNames[lColIndex].equalsIgnoreCase("Core Value") 
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Core") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Cost")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Cost") || lFunctionalNames[lColIndex].equalsIgnoreCase("Cost")){
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											if(WHUtility.isNotNull(lValue)){
												try{
													lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
												}catch(Exception pException){
													lSetValue = lValue.toString().trim();
												}
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else{
									// Any other parts-view column is measured on its trimmed raw
									// text.
									lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
								}
							}else if(pCurrentView.equals("labor_view")){
								// The labor view routes Component through the ditto helper and
								// blanks "0" item numbers, the same rules the parts view uses for
								// its matching columns.
								if(lFunctionalNames[lColIndex].equalsIgnoreCase("Component")){
									lRowHeight = getRowHeightForDittoCol(lValue, lVariableNames[lColIndex], pRowIndex, lTableModel, lWHGUIDataStructure, lColIndex, pIsPartsData);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("#") || lFunctionalNames[lColIndex].equalsIgnoreCase("Item Number")){
									String lText = "";
									if(WHUtility.isNotNull(lValue) && WHUtility.isNotEqual(lValue.toString(), "0")){
										lText = lValue.toString();
									}
									lRowHeight = getRowHeightForDesc(lText, lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Rate")){
									String lPrice = "";
									if(WHUtility.isNotNull(lValue)){
										// Unlike the parts price branches, this parse has no local
										// catch, so bad rate text ends up in the outer catch.
										lPrice = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
									}
									lRowHeight = getRowHeightForDesc(lPrice, lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else{
									lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
								}
							}else if(pCurrentView.equals("service_interval_view")){
								// The service-interval view applies the same ditto and zero-item
								// rules, keyed on its own functional names.
								if(lFunctionalNames[lColIndex].equalsIgnoreCase("whAction")){
									lRowHeight = getRowHeightForDittoCol(lValue, lVariableNames[lColIndex], pRowIndex, lTableModel, lWHGUIDataStructure, lColIndex, pIsPartsData);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("whItemNo") || lFunctionalNames[lColIndex].equalsIgnoreCase("Item Number")){
									String lText = "";
									if(WHUtility.isNotNull(lValue) && WHUtility.isNotEqual(lValue.toString(), "0")){
										lText = lValue.toString();
									}
									lRowHeight = getRowHeightForDesc(lText, lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else{
									lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
								}
							}else{
								lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
							}
							// Boxed into the list; the loop below takes the largest entry, so a
							// cell whose branch leaves lRowHeight at 0 never lowers the result.
							lRowHeightsForRow.add(new Integer(lRowHeight));
						}
					}
				}
			}
			// For example, column heights of 17, 34 and 17 give 34; an empty list leaves the
			// header height or 0.
			for(int lMaxRowHeightIndex = 0;lMaxRowHeightIndex < lRowHeightsForRow.size();lMaxRowHeightIndex++){
				if(((Integer)lRowHeightsForRow.get(lMaxRowHeightIndex)).intValue() > lMaxRowHeight){
					lMaxRowHeight = ((Integer)lRowHeightsForRow.get(lMaxRowHeightIndex));
				}
			}
		}catch(Exception pException){
			// Any failure is logged and the height found up to that point is returned; since the
			// max is taken only after all columns, that is 0 or the header height.
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
		}
		return lMaxRowHeight;
	}

	/**
	 * Counts the display lines in text broken by "<br>": "a<br>b<br>c" gives 3, and null gives 1.
	 */
	public int formatDescWithWordSplitLineCount(String pDescription){
		String[] lDescArray = null;
		if(WHUtility.isNotNull(pDescription)){
			// String.split drops trailing empty pieces, so "a<br>" counts as 1 line, not 2.
			lDescArray = pDescription.split("<br>");
			if(WHUtility.isNotNull(lDescArray)){
				return lDescArray.length;
			}
		}
		return 1;
	}

	/**
	 * Applies getMaxRowHeightForRow to every row of the chosen data set; call it after the data
	 * and table for that set are filled.
	 */
	public void setRowHeightProperty(boolean pIsPartsData){
		Vector lOriginalData = null;
		if(pIsPartsData){
			lOriginalData = gOriginalData;
		}else{
			lOriginalData = gLaborOriginalData;
		}
		String lCurrentView = "";
		String lCurrentCatalog  = "";
		// Without a current catalog the view stays empty, so every column falls through to the
		// plain text rule in getMaxRowHeightForRow.
		if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())){
			lCurrentCatalog = WHFrontEndSession.getCurrentCatalog();
			if(pIsPartsData){
				// Called for its effect on gWHResultState, which is read right after; if that
				// field stays null, the view stays empty.
				getResultState();
				if(WHUtility.isNotNull(gWHResultState)){
					lCurrentView = gWHResultState.getCurrentView();
				}
			}else{
				// Labor data is always measured under the labor rules, whatever view the parts
				// table shows.
				lCurrentView= "labor_view";
			}
		}
		int lMaxRowHeight = 0;
		if(WHUtility.isNotNull(lOriginalData)){
			for(int lDataIndex = 0;lDataIndex<lOriginalData.size();lDataIndex++){
				lMaxRowHeight = getMaxRowHeightForRow(lDataIndex, pIsPartsData, lCurrentView);
				// Rows that measure 0 are left at whatever height the table already had, not
				// shrunk to zero.
				if(lMaxRowHeight > 0){
					if(pIsPartsData){
						// The data index is used as the table row index, so the vector and table
						// rows must stay in the same order.
						gWHCustomTable.setRowHeight(lDataIndex, lMaxRowHeight);
					}else{
						gLaborWHCustomTable.setRowHeight(lDataIndex, lMaxRowHeight);
					}
				}
			}
		}
	}
}
