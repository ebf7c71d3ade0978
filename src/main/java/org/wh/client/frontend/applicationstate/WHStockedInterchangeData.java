package org.wh.client.frontend.applicationstate;

import java.util.Vector;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.common.util.WHUtility;

/**
 * Stocked views of the interchange catalog. The interchange rows are pulled and built as for all
 * product lines; the full stocked view shows them all, the stocked view only the rows the POS
 * stocks, each under its header; null when there are none.
 */
public class WHStockedInterchangeData extends WHAllProductLineInterchangeData {

	public WHStockedInterchangeData() {
		super();
	}

	/**
	 * All rows in the full stocked view; in the stocked view only the rows the POS stocks and the
	 * headers that have such rows, renumbered from 1.
	 */
	@Override
	public Vector getData() throws Exception {
		Vector lData = super.getData();
		WHPartsResultState lWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();
		if (lData == null || lWHPartsResultState == null
				|| !WHResultState.STOCKED_VIEW.equalsIgnoreCase(lWHPartsResultState.getCurrentView())) {
			return lData;
		}
		Vector lStockedData = new Vector();
		WHPartsDataStructure lPendingHeader = null;
		int lItemNumber = 1;
		for (int lIndex = 0; lIndex < lData.size(); lIndex++) {
			WHPartsDataStructure lRow = (WHPartsDataStructure) lData.get(lIndex);
			if (WHUtility.isEqual(lRow.getType(), WHDataStructure.HEADER)
					|| WHUtility.isEqual(lRow.getType(), WHDataStructure.SUPPLIER_HEADER)) {
				lPendingHeader = lRow;
			} else if (lRow.isDataAvailableInPOs()) {
				if (lPendingHeader != null) {
					lStockedData.add(lPendingHeader);
					lPendingHeader = null;
				}
				lRow.setItemNumber(lItemNumber++);
				lStockedData.add(lRow);
			}
		}
		setManufacturersInView(lStockedData);
		// None stocked is "no data" (null) to the results screen, which then offers the full view.
		return lStockedData.size() > 0 ? lStockedData : null;
	}
}
