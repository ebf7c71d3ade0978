/*
 * Builds the column layout and header tooltips for a results table from the current result state.
 * getFunctionalMapping picks a data set by the state's type and its current view string, reads
 * that set's vector of WHFunctionalMapping entries, and copies each entry into parallel arrays
 * indexed by column. It then gives each column its help text as a starting tooltip. setToolTipText
 * reads gIsHyperLink, gFunctionalNames and gToolTipText, so getFunctionalMapping must run first;
 * it then adds rollover text and passes the array to the table header.
 */
package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState;
import org.wh.client.frontend.result.WHFunctionalMapping;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableHeader;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHUtility;

/**
 * Column i of the table is described by index i of every array in one group: the main-table group
 * or the labor group.
 */
public class WHResultsGUI extends WHChildPane {

	/**
	 * Filled by the parts-data branch of getFunctionalMapping; all arrays in this group get the
	 * same length, the number of mapping entries.
	 */
	private String 					gColumnNames[];
	private Object 					gColumnDataTypes[];
	private String 					gVariableNames[];
	private String 					gFunctionalNames[];
	/**
	 * Pixel widths come from getWidth and character counts from getNoOfChars; the labor group has
	 * no character-count or hyperlink-type array.
	 */
	private int						gColumnWidths[]; 
	private int						gNoOfCharsWidth[];
	// WHResultState Object
	private WHResultState 			gWHResultState			= null;

	/**
	 * Filled only when getFunctionalMapping is called with false, from the labor data's mapping.
	 */
	private String 					gLaborColumnNames[];
	private Object 					gLaborColumnDataTypes[];
	private String 					gLaborVariableNames[];
	private String 					gLaborFunctionalNames[];
	private int 					gLaborColumnWidths[]; 
	/**
	 * Decides which columns get gPartDetailToolTip appended in setToolTipText.
	 */
	private boolean[]				gIsHyperLink;
	private String[]				gHyperLinkType;
	private boolean[]				gLaborIsHyperLink;


	/**
	 * One entry per functional name; each starts as "" or the help text for that name, and
	 * setToolTipText then appends to it.
	 */
	private String[]				gToolTipText;

	/**
	 * Appended to matching tooltip entries; nothing shown here assigns them beyond these initial
	 * values.
	 */
	private String 					gPartDescriptionToolTip 	= "";
	private String 					gPartDetailToolTip 			= "";

	/**
	 * Its header must be a WHCustomTableHeader, because setToolTipText casts it to that type.
	 */
	public WHCustomTable			gWHCustomTable				= null;


	/**
	*Gets the Functional Mapping of the Parts View table
	*@param pIsPartsData
	*/
	private void getFunctionalMapping(boolean pIsPartsData) {
		// Any exception is logged and swallowed, so an array group can be left newly allocated but
		// only partly filled, while other fields keep values from an earlier call.
		try {
			if (WHUtility.isNotNull(gWHResultState)) {
				Vector lFunctionalMappingVec = null;

				// true builds the main-table arrays for parts, service-interval or labor states;
				// false builds only the labor arrays.
				if (pIsPartsData) {
					if (gWHResultState instanceof WHPartsResultState) { // ++ For Parts Data

						WHPartsResultState lWHPartsResultState = (WHPartsResultState)gWHResultState;

						// The view string chooses which data set supplies the mapping; an
						// unrecognized view leaves both locals null.
						String lCurrentView = gWHResultState.getCurrentView();
						WHPartsData lWHPartsData = null;
						WHLaborData lWHLaborData = null;
						if (WHUtility.isNotNull(lCurrentView)) {
							if (WHUtility.isEqual(lCurrentView,"all_products_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPartsAllProductsData())) {
									lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData())) {
									lWHPartsData = lWHPartsResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_full_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData())) {
									lWHPartsData = lWHPartsResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPrimarySupplierData())) {
									lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getSelectedSupplierData())) {
									lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"labor_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getLaborData())) {
									lWHLaborData = lWHPartsResultState.getLaborData();
								}
							}
							// Each view sets at most one of the two locals, so the order of these
							// checks does not change the result.
							if (WHUtility.isNotNull(lWHPartsData)) {
								lFunctionalMappingVec = lWHPartsData.getFunctionalMapping();
							} else if (WHUtility.isNotNull(lWHLaborData)) {
								lFunctionalMappingVec = lWHLaborData.getFunctionalMapping();
							}
						}
					} else if (gWHResultState instanceof WHServiceIntervalsResultState) {//++ For Service Interval

						WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState)gWHResultState;

						String lCurrentView = gWHResultState.getCurrentView();
						WHServiceIntervalsData lWHServiceIntervalsData = null;
						// Only this one view is recognized for service intervals; any other view
						// leaves the mapping null.
						if (WHUtility.isEqual(lCurrentView,"service_interval_view")) {
							if (WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData())) {
								lWHServiceIntervalsData = lWHServiceIntervalsResultState.getServiceIntervalData();
							}
						}
						if (WHUtility.isNotNull(lWHServiceIntervalsData)) {
							lFunctionalMappingVec = lWHServiceIntervalsData.getFunctionalMapping();
						}
					} else if (gWHResultState instanceof WHLaborResultState) { // ++ For Labor Data

						// Mirrors the parts-state branch view for view, using the same getters on
						// the labor state.
						WHLaborResultState lWHLaborResultState = (WHLaborResultState)gWHResultState;

						String lCurrentView = gWHResultState.getCurrentView();
						WHPartsData lWHPartsData = null;
						WHLaborData lWHLaborData = null;
						if (WHUtility.isNotNull(lCurrentView)) {
							if (WHUtility.isEqual(lCurrentView,"all_products_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPartsAllProductsData())) {
									lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPartsStockedData())) {
									lWHPartsData = lWHLaborResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_full_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPartsStockedData())) {
									lWHPartsData = lWHLaborResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPrimarySupplierData())) {
									lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getSelectedSupplierData())) {
									lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"labor_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getLaborData())) {
									lWHLaborData = lWHLaborResultState.getLaborData();
								}
							}

							if (WHUtility.isNotNull(lWHPartsData)) {
								lFunctionalMappingVec = lWHPartsData.getFunctionalMapping();
							} else if (WHUtility.isNotNull(lWHLaborData)) {
								lFunctionalMappingVec = lWHLaborData.getFunctionalMapping();
							}
						}
					}
					// With no mapping, the arrays keep whatever an earlier call left in them.
					if (WHUtility.isNotNull(lFunctionalMappingVec)) {
						// Every array gets the size of the mapping vector; for example, three
						// mapping entries give eight arrays of length 3, with entry 1 filling
						// index 1 of each.
						gColumnNames 	= new String[lFunctionalMappingVec.size()];
						gColumnDataTypes 	= new Object[lFunctionalMappingVec.size()];
						gVariableNames  = new String[lFunctionalMappingVec.size()];
						gFunctionalNames	= new String[lFunctionalMappingVec.size()];
						gIsHyperLink = new boolean[lFunctionalMappingVec.size()];

						gHyperLinkType = new String[lFunctionalMappingVec.size()];

						gColumnWidths	= new int[lFunctionalMappingVec.size()];
						gNoOfCharsWidth = new int[lFunctionalMappingVec.size()];

						for (int lFunctionalMappingIndex=0;lFunctionalMappingIndex<lFunctionalMappingVec.size();lFunctionalMappingIndex++) {
							WHFunctionalMapping lWHFunctionalMapping = (WHFunctionalMapping)lFunctionalMappingVec.get(lFunctionalMappingIndex);
							gColumnDataTypes[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnType();
							gColumnNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnHeaderName();
							gVariableNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getVariableName();
							gFunctionalNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getFunctionalName();
							gIsHyperLink[lFunctionalMappingIndex] = lWHFunctionalMapping.isHyperlink();

							gHyperLinkType[lFunctionalMappingIndex] = lWHFunctionalMapping.getHyperlink_type();

							gColumnWidths[lFunctionalMappingIndex] = lWHFunctionalMapping.getWidth();
							gNoOfCharsWidth[lFunctionalMappingIndex] = lWHFunctionalMapping.getNoOfChars();
						}
					}
				} else { // Labor's Functional Mapping

					// Only parts and labor states supply labor data; for any other state type
					// lWHLaborData stays null.
					WHLaborData lWHLaborData = null;

					if (gWHResultState instanceof WHPartsResultState) {
						WHPartsResultState lWHPartsResultState = (WHPartsResultState)gWHResultState;

						lWHLaborData = lWHPartsResultState.getLaborData();
					} else if (gWHResultState instanceof WHLaborResultState) {
						WHLaborResultState lWHLaborResultState = (WHLaborResultState)gWHResultState;

						lWHLaborData = lWHLaborResultState.getLaborData();
					}

					// If lWHLaborData is null here, the call throws, the catch logs it, and the
					// labor arrays stay as they were.
					lFunctionalMappingVec = lWHLaborData.getFunctionalMapping();

					if (WHUtility.isNotNull(lFunctionalMappingVec)) {
						gLaborColumnNames 	= new String[lFunctionalMappingVec.size()];
						gLaborColumnDataTypes 	= new Object[lFunctionalMappingVec.size()];
						gLaborVariableNames  = new String[lFunctionalMappingVec.size()];
						gLaborFunctionalNames	= new String[lFunctionalMappingVec.size()];
						gLaborIsHyperLink = new boolean[lFunctionalMappingVec.size()];
						gLaborColumnWidths	= new int[lFunctionalMappingVec.size()];
						for (int lFunctionalMappingIndex=0;lFunctionalMappingIndex<lFunctionalMappingVec.size();lFunctionalMappingIndex++) {
							WHFunctionalMapping lWHFunctionalMapping = (WHFunctionalMapping)lFunctionalMappingVec.get(lFunctionalMappingIndex);
							gLaborColumnDataTypes[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnType();
							gLaborColumnNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnHeaderName();
							gLaborVariableNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getVariableName();
							gLaborFunctionalNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getFunctionalName();
							gLaborIsHyperLink[lFunctionalMappingIndex] = lWHFunctionalMapping.isHyperlink();
							gLaborColumnWidths[lFunctionalMappingIndex] = lWHFunctionalMapping.getWidth();
						}
					}
				}
			}
			//Below code is used for setting the rollOver display values. 
			if (gWHResultState instanceof WHPartsResultState) {
				// Runs whatever pIsPartsData was, for parts states only; after a false call it
				// reuses gFunctionalNames from an earlier parts build. A null view throws here and
				// is caught below.
				String lCurrentView = gWHResultState.getCurrentView();
				if (lCurrentView.equals("all_products_view")
					|| lCurrentView.equals("stocked_view")
					|| lCurrentView.equals("stocked_full_view")
					|| lCurrentView.equals("primary_supplier_view")
					|| lCurrentView.equals("selected_supplier_view")) {
					// Replaces any earlier tooltip array, so text appended by a previous
					// setToolTipText call is dropped here.
					gToolTipText = new String[gFunctionalNames.length];
					for (int lFunctionalMappingIndex = 0; lFunctionalMappingIndex < gFunctionalNames.length; lFunctionalMappingIndex++) {
						gToolTipText[lFunctionalMappingIndex] = "";
						// The help map is keyed by functional name; a column whose name is absent
						// keeps "".
						HashMap lHelpTextMap = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getProductInfoHelpText();
						if (WHUtility.isNotNull(lHelpTextMap) && lHelpTextMap.containsKey(gFunctionalNames[lFunctionalMappingIndex])) {
							gToolTipText[lFunctionalMappingIndex] = (String)lHelpTextMap.get(gFunctionalNames[lFunctionalMappingIndex]);
						}
					}
				}
			}
		} catch (Exception pException) {
			// Logged under this class's name; the caller gets no sign that the build failed.
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pException);
		}
	}
	/**
	** Method will sets ToolTipText, is gWHResultState is stocked full or stocked or primarysupplier or All Products
	** or selectedSupplier views then it appends the part detail rollover to hyperlink columns; the part description
	** rollover is appended to part number columns
	**/

	public void setToolTipText() {


		// Has no try/catch, so a null view, a null gToolTipText, or a gToolTipText shorter than
		// gIsHyperLink throws to the caller. Text is appended rather than replaced, so a second
		// call without a new getFunctionalMapping adds it again.
		if ((gWHResultState.getCurrentView().equals("stocked_full_view")
			|| gWHResultState.getCurrentView().equals("stocked_view")
			|| gWHResultState.getCurrentView().equals("primary_supplier_view")
			|| gWHResultState.getCurrentView().equals("selected_supplier_view")
			|| gWHResultState.getCurrentView().equals("all_products_view"))
			&& WHUtility.isNotNull(gIsHyperLink) && WHUtility.isNotNull(gPartDetailToolTip)) {

			// For a hyperlink column whose entry is "Price help" and detail text "D", the result
			// is "Price help;D".
			for (int lHyperLinkIndex = 0; lHyperLinkIndex < gIsHyperLink.length; lHyperLinkIndex++) {
				if (gIsHyperLink[lHyperLinkIndex]) {
					// The ";" separator is added only when the entry already has text, so there is
					// no leading separator.
					if (WHUtility.isNotNull(gToolTipText[lHyperLinkIndex])) {
						gToolTipText[lHyperLinkIndex] += ";";
					}
					gToolTipText[lHyperLinkIndex] += gPartDetailToolTip;
				}
			}
		}

		// Runs for every view, unlike the hyperlink pass above.
		if (WHUtility.isNotNull(gFunctionalNames)) {
			if (WHUtility.isNotNull(gPartDescriptionToolTip)) {
				for (int lFunctionalNamesIndex = 0; lFunctionalNamesIndex < gFunctionalNames.length; lFunctionalNamesIndex++) {
					if (WHUtility.isNotNull(gFunctionalNames[lFunctionalNamesIndex])) {
						// The three part-number names match without regard to case; a column that
						// is both a hyperlink and a part number ends up as
						// "help;detail;description".
						if (gFunctionalNames[lFunctionalNamesIndex].equalsIgnoreCase("Part #")
								|| gFunctionalNames[lFunctionalNamesIndex].equalsIgnoreCase("Part Num")
								|| gFunctionalNames[lFunctionalNamesIndex].equalsIgnoreCase("Part Number")) {
							if (WHUtility.isNotNull(gToolTipText[lFunctionalNamesIndex])) {
								gToolTipText[lFunctionalNamesIndex] += ";";
							}
							gToolTipText[lFunctionalNamesIndex] += gPartDescriptionToolTip;
						}
					}
				}
			}
		}

		// Hands the whole array to the header, where index i gives column i's rollover text.
		if (WHUtility.isNotNull(gToolTipText)) {
			((WHCustomTableHeader) gWHCustomTable.getTableHeader()).setToolTipTextMsg(gToolTipText);
		}
	}

	

}
