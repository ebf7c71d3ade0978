/*
 * Computes row heights and cell text for a results table. Each cell value is read by reflection
 * from the row's original object and compared with the row above, so that a repeat can be shown as
 * a ditto mark. The text is then wrapped into "<br>"-separated lines sized to the column, and the
 * height is the line count times a fixed per-line increment. Part-number rows add footnote and
 * label heights taken from the parts data. Invalid-part messages come from the layout manager's
 * config and are cut to one line with a configured indicator.
 */
package org.wh.client.frontend.result.view;
import java.lang.reflect.Method;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.question.WHQuestionGUIBusiness;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane {

	/**
	 * Filled through getResultState() and read by invokeQuestionPopup right after that call; while
	 * it is null, the view-based reset and the question check are skipped.
	 */
	private WHResultState gWHResultState = null;
	

	/**
	 * Height added per text line; every height in this class is a multiple of it, e.g. three lines
	 * give 51.
	 */
	private int gRowHeightInc = 17;
	
	/**
	 * These three flags are only stored and returned by the accessors below; nothing else in this
	 * class reads them.
	 */
	private boolean isPartDetailURL = false;
	private boolean isPartDetail_2URL = false;
	private boolean isSplitWindowShown = false;





	/**
	 * Looks up the first public method whose name equals "get" plus the variable name, ignoring
	 * case, and invokes it with no arguments on the row's original object. For example,
	 * "partNumber" matches getPartNumber. It returns null when no method matches. It also returns
	 * null when invoking fails, such as when the match takes parameters, and that exception is
	 * logged.
	 */
	public Object getValueForCol(String pVariableName,WHGUIDataStructure pWHGUIDataStructure) {
		Object lValue = null;
		
		try {
			Object lOriginalObject = pWHGUIDataStructure.getOriginalObject();
			Method[] lDataMethods = lOriginalObject.getClass().getMethods();
			Method lDataMethod = null;
			String lMethodName = "get" + pVariableName;
			
			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
				// Matching ignores case, so column variable names need not follow the getter's
				// capitalization; among overloads, the first one getMethods returns wins.
				if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
					lDataMethod = lDataMethods[lMethodIndex];
					break;
				}
			}
			
			if (WHUtility.isNotNull(lDataMethod)) {
				lValue = lDataMethod.invoke(lOriginalObject);		
			}
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}
		
		return lValue;
	}
	
	/**
	 * Returns 0 for a null value. Otherwise the value is trimmed and compared with the same column
	 * of the previous row. When both match, the text becomes a single ditto mark. The result is
	 * then wrapped to the column's chars-per-line, and the height is gRowHeightInc times the line
	 * count, e.g. 2 lines give 34. Exceptions are logged, and 0 is returned unless the height was
	 * already set.
	 */
	public int getRowHeightForDittoCol(Object pValue,String pVariableName,int pRowIndex,WHCustomTableModel pTableModel,
			WHGUIDataStructure pWHGUIDataStructure,int pColIndex,boolean pIsPartsData) {
		int lRowHeight = 0;
		
		try {
			if (WHUtility.isNotNull(pValue)) {
				pValue = pValue.toString().trim();
				int lPrevRow = pRowIndex - 1;
				
				// Row 0 has no previous row, so it is never shown as a ditto.
				if (lPrevRow >= 0 && lPrevRow < pTableModel.getRowCount()) {
					WHGUIDataStructure lPrevWHGUIDataStructure = (WHGUIDataStructure)pTableModel.getRowValue(lPrevRow);
					
					if (WHUtility.isNotNull(lPrevWHGUIDataStructure)) { 
						String lPrevType = pWHGUIDataStructure.getType();
						
						// The ditto comparison happens only when the current row's type is RECORD
						// or RELATED_MESSAGE_RECORD; other row types always show their own text.
						if (WHUtility.isEqual(lPrevType, WHDataStructure.RECORD) || 
								WHUtility.isEqual(lPrevType, WHDataStructure.RELATED_MESSAGE_RECORD)) {
							Object lPrevPartDescription = null;
							String lPrevPartDescriptionValue = "";
							
							lPrevPartDescription = getValueForCol(pVariableName,lPrevWHGUIDataStructure);
							
							if (WHUtility.isNotNull(lPrevPartDescription)) {
								lPrevPartDescriptionValue = lPrevPartDescription.toString().trim();
							}
						
							String lCurrentDescriptionValue = "";
							
							if (WHUtility.isNotNull(pValue)) {
								lCurrentDescriptionValue = pValue.toString().trim();
							}
							
							// a value equal to the previous row's is shown as a ditto mark
							if (WHUtility.isEqual(lPrevPartDescriptionValue, lCurrentDescriptionValue)) {
								pValue = "\"";
							}		
						}
					}
				}
				
				if (WHUtility.isNotEqual(pValue.toString(), "\"")) {
					pValue = " " + pValue;
				}
				
				String lDescValue = formatDescWithWordSplit(pValue.toString().trim(),
						getNoOfCharsPerLine(getTableFontSize(),getColumnWidth(pColIndex,pIsPartsData, pWHGUIDataStructure)));
				
				int lDescLineCount = formatDescWithWordSplitLineCount(lDescValue);
				lRowHeight = gRowHeightInc * lDescLineCount;
			}
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}
		
		return lRowHeight;
	}	
	
	/**
	 * Existing "<br>" breaks are removed first, so the height reflects only the wrap at this
	 * column's width. A null description is not guarded here and throws.
	 */
	public int getRowHeightForDesc(String pDescription, int pColIndex, boolean pIsPartsData, WHGUIDataStructure pWHGUIDataStructure) {		
		int lRowHeight = 0;	
 
		pDescription = pDescription.replaceAll("<br>", "");
		String lDescValue = formatDescWithWordSplit(pDescription,
				getNoOfCharsPerLine(getTableFontSize(),getColumnWidth(pColIndex,pIsPartsData,pWHGUIDataStructure)));											
		
		int lDescLineCount = formatDescWithWordSplitLineCount(lDescValue);
		lRowHeight = gRowHeightInc * lDescLineCount;
		
		return lRowHeight; 
	}
	
	/**
	 * Counts lines without rewrapping, so the message must already be split into lines, as
	 * formatInvalidPartMsg produces.
	 */
	public int getRowHeightForInvalidPartMsg(String pDescription) {		
		int lRowHeight = 0;	

		int lDescLineCount = formatDescWithWordSplitLineCount(pDescription);
		lRowHeight = gRowHeightInc * lDescLineCount;
		
		return lRowHeight; 
	}

	/**
	 * Returns "" unless the value equals the placeholder text or its string starts with "-1". In
	 * that case the message starts as "No Record Found" and is replaced by the configured message,
	 * cut to the column width. If the config read fails, the default stays; if only the formatting
	 * fails, the unformatted config text stays. A null value throws inside the outer try and
	 * yields "".
	 */
	public String getInvalidPartMsg(Object pValue,int pColumn, WHGUIDataStructure pWHGUIDataStructure) {
		String lSetValue = "";

		try {
			if(WHUtility.isEqual(pValue, "cell span to be implemented") || pValue.toString().startsWith("-1")) {
				String lInvalidPartMessage = "No Record Found";
				
				try {
					if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
						lInvalidPartMessage = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("INVALID PART MESSAGE");
						lInvalidPartMessage = formatInvalidPartMsg(lInvalidPartMessage,
								getNoOfCharsPerLine(getTableFontSize(),getColumnWidth(pColumn,true, pWHGUIDataStructure)));
					}
				} catch(Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);	
				}
				
				lSetValue = "<html><p>" + lInvalidPartMessage + "</p></html>";
			}
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}		
		
		return lSetValue;
	}
	
	/**
	 * Sums the parts: gRowHeightInc when a part number exists; one footnote height for an
	 * alternate message (checked first) or a supersede message; label lines times the footnote
	 * height; footnote lines times the footnote height; plus 4. Example with a part number, no
	 * messages, a 1-line label, a 2-line footnote and a footnote height of 12: 17+12+24+4=57. A
	 * non-parts object fails the cast and returns 0.
	 */
	public int getRowHeightForPartNo(WHGUIDataStructure pWHGUIDataStructure) {
		int lRowHeight = 0;
		Object lPartNo = null;
		Object lPartDescLabel = null;		
		
		try {			
			Object lOriginalObject =  pWHGUIDataStructure.getOriginalObject();
			WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lOriginalObject;
			lPartNo =  lWHPartsDataStructure.getPartNumber();
			
			if (getIsPartDescLabelDisplay(lWHPartsDataStructure)) {
				lPartDescLabel = lWHPartsDataStructure.getPartDescLabel();			
			}
			
			String lAlternateSupersedeMsg = "";
			
			if (WHUtility.isNotNull(pWHGUIDataStructure.getAlternateMessage())) {
				lAlternateSupersedeMsg = pWHGUIDataStructure.getAlternateMessage();
			} else if (WHUtility.isNotNull(pWHGUIDataStructure.getSupersedeMessage())) {
				lAlternateSupersedeMsg  = pWHGUIDataStructure.getSupersedeMessage();
			}
			
			if(WHUtility.isNotNull(lPartNo)) {
				lRowHeight += gRowHeightInc;
			}
			
			if(WHUtility.isNotNull(lAlternateSupersedeMsg)) {
				 lRowHeight += lWHPartsDataStructure.getFootNoteHeight();
			}
			
			if (WHUtility.isNotNull(lPartDescLabel)) {
				int lDescLineCount = getLineCountOfDescription(lPartDescLabel.toString());				
				lRowHeight += (lDescLineCount * lWHPartsDataStructure.getFootNoteHeight());
			}
			
			// A null footnote counts as 0 lines, so only the extra 4 is added.
			int lDescLineCount = getLineCountOfDescription(lWHPartsDataStructure.getFootNote());				
			lRowHeight += (lWHPartsDataStructure.getFootNoteHeight() * lDescLineCount) + 4;
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}
		
		return lRowHeight;
	}
	
	/**
	 * A message whose trimmed length fits pCharsPerLine is returned as given, untrimmed. Longer
	 * ones keep only the first wrapped line and append the configured truncation indicator. For
	 * example, with width 20 and a 3-character indicator, the text wraps at 17, so line plus
	 * indicator stay within 20. A null message gives "".
	 */
	public String formatInvalidPartMsg(String pValue,int pCharsPerLine) {
		String lFormattedDesc = "";
		
		if (WHUtility.isNotNull(pValue)) {
			lFormattedDesc = "";
			String lDescription = pValue.toString().trim();
			String lInvalidPartMsgTruncator = "";
			
			if (lDescription.length() <= pCharsPerLine) {
				lFormattedDesc = pValue;
			} else {
				if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
					try {
						lInvalidPartMsgTruncator = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("TRUNCATED INVALID PART MESSAGE INDICATOR");
				
					} catch(Exception pException) {
						WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);	
					}
				}
				
				// Room left for message text once the indicator is reserved; if the indicator
				// could not be read it stays empty and the full width is used.
				int lNoOfCharsDisplayed = pCharsPerLine - lInvalidPartMsgTruncator.length();

				if (lNoOfCharsDisplayed >= 0) {
					String lSplittedStr = formatDescWithWordSplit(lDescription,pCharsPerLine - lInvalidPartMsgTruncator.length());
					
					if (WHUtility.isNotNull(lSplittedStr)) {
						String[] lSplittedStrArr = lSplittedStr.split("<br>");
						
						if (lSplittedStrArr.length >= 1 && WHUtility.isNotNull(lSplittedStrArr[0])) {
							lFormattedDesc = lSplittedStrArr[0] + lInvalidPartMsgTruncator;
						}
					}
				} else {
					// The column is narrower than the indicator itself, so only its first
					// pCharsPerLine characters are shown.
					lFormattedDesc = lInvalidPartMsgTruncator.substring(0,pCharsPerLine); 
				}
			}	
		}
		
		return lFormattedDesc;
	}

	public boolean getIsPartDetailURL() {
		return isPartDetailURL;
	}

	public void setIsPartDetailURL(boolean pIsPartDetailURL) {
		isPartDetailURL = pIsPartDetailURL;
	}

	public void setIsPartDetail_2URL(boolean pIsPartDetail_2URL) {
		isPartDetail_2URL = pIsPartDetail_2URL;
	}

	public boolean getIsPartDetail_2URL() {
		return isPartDetail_2URL;
	}
	
	/**
	 * @param pIsSplitWindowShown the isSplitWindowShown to set
	 */
	public void setIsSplitWindowShown(boolean pIsSplitWindowShown) {
		isSplitWindowShown = pIsSplitWindowShown;
	}

	/**
	 * @return the isSplitWindowShown
	 */
	public boolean getIsSplitWindowShown() {
		return isSplitWindowShown;
	}
	
	/**
	 * Acts only when the current catalog is "catalog". Unless pShowPartType is set, it maps the
	 * current view name to a lookup fetch type and resets the questions fetched for that type. It
	 * then runs the question check for every view except labor_view and returns that result. The
	 * default is true, which is also returned on the labor view, on other catalogs and on a logged
	 * exception. The menu buttons are re-enabled or disabled after the check, whichever branch
	 * ran.
	 */
	public boolean invokeQuestionPopup(boolean pShowPartType) {
		boolean lQuestionsPopupResult = true;
		
		try {
			if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) &&
					WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"catalog")) {					
				getResultState();				
												
				if (WHUtility.isNotNull(gWHResultState)) {					
					String lCurrentView = gWHResultState.getCurrentView();	
					String lFetchType = "";
					
					if (WHUtility.isNotNull(lCurrentView) && !pShowPartType) {
						if (lCurrentView.equals("stocked_view") || lCurrentView.equals("stocked_full_view")) { 
							lFetchType = WHLookupQueue.STOCKED_DATA;
						} else if (lCurrentView.equals("primary_supplier_view")) {
							lFetchType = WHLookupQueue.PRIMARY_SUPPLIER_DATA;
						} else if (lCurrentView.equals("selected_supplier_view")) {
							lFetchType = WHLookupQueue.SELECTED_SUPPLIER_DATA;
						} else if (lCurrentView.equals("all_products_view")) {
							lFetchType = WHLookupQueue.ALL_LINES_DATA;
						}
						
						// Unknown view names leave the fetch type empty, so no reset is done for
						// them.
						if (WHUtility.isNotNull(lFetchType) &&
								WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())) {									
							WHFrontEndSession.getLookupQueue().resetQuestionsFetchedForCurrentLookup(lFetchType,pShowPartType);
						}
					}
					
					if (WHUtility.isNotEqual(lCurrentView, "labor_view")) {
						lQuestionsPopupResult = WHQuestionGUIBusiness.checkQuestions();
					}
				}				
			}		
			
			((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).enableDisableButtons();
		} catch(Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
		}	
		
		return lQuestionsPopupResult;
	}
	
	/**
	 * Keeps only the first pFootNoteLineCount "<br>"-separated lines, e.g. "a<br>b<br>c" with 2
	 * gives "a<br>b". A count of 0 or less, or text already within the limit, is returned
	 * unchanged, and null gives "".
	 */
	public String formatStrAfterTruncatedWordSplit(String pDescription, int pFootNoteLineCount) {
		String lFormattedStrAfterTruncatedWordSplit = "";
		
		if (WHUtility.isNotNull(pDescription)) {
			String[] lDescArray = pDescription.split("<br>");
			int lNoOfLinesInFormattedStr = 0;
			
			if (WHUtility.isNotNull(lDescArray)) {
				lNoOfLinesInFormattedStr = lDescArray.length;
			} else {
				lNoOfLinesInFormattedStr = 0;
			}
			
			// keep only the first pFootNoteLineCount lines
			if (pFootNoteLineCount > 0 && lNoOfLinesInFormattedStr > pFootNoteLineCount) {
				for(int lFootNoteLineCountIndex = 0; lFootNoteLineCountIndex < pFootNoteLineCount; lFootNoteLineCountIndex++) {
					if (lFootNoteLineCountIndex != 0) {
						lFormattedStrAfterTruncatedWordSplit += "<br>";
					}
					
					lFormattedStrAfterTruncatedWordSplit += lDescArray[lFootNoteLineCountIndex];
				}
			} else {
				lFormattedStrAfterTruncatedWordSplit = pDescription;
			}
		}
		
		return lFormattedStrAfterTruncatedWordSplit;
	}	
	
	/**
	 * Counts "<br>"-separated segments, e.g. "a<br>b" gives 2. String.split drops trailing empty
	 * segments, so "a<br>" counts as 1, and null gives 0.
	 */
	public int getLineCountOfDescription(String pDescription) {
		int lNoOfLinesInFormattedStr = 0;
		
		if (WHUtility.isNotNull(pDescription)) {
			String[] lDescArray = pDescription.split("<br>");
			
			if (WHUtility.isNotNull(lDescArray)) {
				lNoOfLinesInFormattedStr = lDescArray.length;
			} 
		}
		
		return lNoOfLinesInFormattedStr;
	}	
	
	/**
	 * Length of the last "<br>" segment, e.g. "ab<br>cde" gives 3; a trailing "<br>" is ignored
	 * because split drops trailing empty segments.
	 */
	public int getNoOfCharsOfLastLineOfDescription(String pDescription) {
		int lNoOfCharsInLastLine = 0;		
		
		if (WHUtility.isNotNull(pDescription)) {
			String[] lDescArray = pDescription.split("<br>");			
			
			if (lDescArray.length > 0 && WHUtility.isNotNull(lDescArray[lDescArray.length - 1])) {
				lNoOfCharsInLastLine = lDescArray[lDescArray.length - 1].length();
			}  
		}
		
		return lNoOfCharsInLastLine;
	}
}
