package org.wh.client.frontend.result.view.common;

import java.lang.reflect.Method;

import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.common.util.WHUtility;

/**
 * Renderer for the Local Branch On Hand column in the result table. The on-hand counts are the
 * POS's stock figures: under "our_pricing" a record the POS gave no data for
 * (isDataAvailableInPOs() false) shows an empty cell instead of a count it does not have. Every
 * other cell paints as WHField1Renderer does.
 */
public class WHLocalBranchesOnHandRenderer extends WHField1Renderer {

	private String gPricing = "";

	/**
	 * @param pHorizontalAlign alignment of record rows
	 * @param pIsHyperLink true when the column shows a hyperlink
	 * @param pWHResultsGUI the results screen that wraps the text to the column width
	 * @param pHyperLinkType 'P1' (part detail) or 'P2' (part detail 2)
	 * @param pPricing the current pricing of the view (our_pricing, formula_pricing,
	 *            manufacturer_pricing)
	 */
	public WHLocalBranchesOnHandRenderer(int pHorizontalAlign, boolean pIsHyperLink, WHResultsGUI pWHResultsGUI,
			String pHyperLinkType, String pPricing) {
		super(pHorizontalAlign, pIsHyperLink, pWHResultsGUI, pHyperLinkType);
		gPricing = pPricing;
	}

	/**
	 * Blanks the count of a record the POS did not answer for when the view is priced from the POS,
	 * then sets the text as WHField1Renderer does.
	 */
	@Override
	protected void setValue(Object pValue, WHGUIDataStructure pWHGUIDataStructure, int pColumn) throws Exception {
		Object lValue = pValue;
		if ("our_pricing".equalsIgnoreCase(gPricing) && WHUtility.isNotNull(pWHGUIDataStructure)
				&& WHUtility.isEqual(pWHGUIDataStructure.getType(), WHDataStructure.RECORD)
				&& !isDataAvailableInPOs(pWHGUIDataStructure.getOriginalObject())) {
			lValue = "";
		}
		super.setValue(lValue, pWHGUIDataStructure, pColumn);
	}

	/**
	 * Reads isDataAvailableInPOs() of the row object by reflection, as the renderers read the type
	 * indicator. A row object without that method counts as available.
	 */
	private boolean isDataAvailableInPOs(Object pOriginalObject) throws Exception {
		if (WHUtility.isNull(pOriginalObject)) {
			return true;
		}
		Method[] lDataMethods = pOriginalObject.getClass().getMethods();
		for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
			if ("isDataAvailableInPOs".equalsIgnoreCase(lDataMethods[lMethodIndex].getName())
					&& lDataMethods[lMethodIndex].getParameterTypes().length == 0) {
				return !Boolean.FALSE.equals(lDataMethods[lMethodIndex].invoke(pOriginalObject));
			}
		}
		return true;
	}
}
