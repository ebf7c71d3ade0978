package org.wh.client.frontend.applicationstate;

import java.util.Vector;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.common.util.WHUtility;

/**
 * Result state of the subgroup view, where the results cover every part type of the subgroups of
 * the current lookup instead of its own part types: the data holders of that view and the
 * subgroup lookups it covers.
 */
public class WHSubGroupResultState {

	private WHSubGroupStockedData gWHSubGroupStockedData;

	private WHSubGroupSupplierViewData gWHSubGroupSupplierViewData;

	private WHSubGroupAllProductsData gWHSubGroupAllProductsData;

	public WHSubGroupResultState() throws Exception {
		gWHSubGroupStockedData = new WHSubGroupStockedData(this);
		gWHSubGroupSupplierViewData = new WHSubGroupSupplierViewData(this);
		gWHSubGroupAllProductsData = new WHSubGroupAllProductsData(this);
	}

	public WHSubGroupStockedData getGWHSubGroupStockedData() {
		return gWHSubGroupStockedData;
	}

	public WHSubGroupSupplierViewData getGWHSubGroupSupplierViewData() {
		return gWHSubGroupSupplierViewData;
	}

	public WHSubGroupAllProductsData getGWHSubGroupAllProductsData() {
		return gWHSubGroupAllProductsData;
	}

	/**
	 * The group lookups of the session queue on the same subgroup as the current lookup; empty
	 * when the current lookup is not a group lookup.
	 */
	public Vector getSelectedSubGroups() {
		Vector lSelectedSubGroups = new Vector();
		WHLookupQueue lWHLookupQueue = WHFrontEndSession.getLookupQueue();
		if (lWHLookupQueue == null || !(lWHLookupQueue.getCurrentLookup() instanceof WHGroupLookup)) {
			return lSelectedSubGroups;
		}
		String lWhSGId = ((WHGroupLookup) lWHLookupQueue.getCurrentLookup()).getWhSGId();
		Vector lLookupStack = lWHLookupQueue.getGLookupStack();
		for (int lIndex = 0; lIndex < lLookupStack.size(); lIndex++) {
			Object lLookup = lLookupStack.get(lIndex);
			if (lLookup instanceof WHGroupLookup
					&& WHUtility.isEqual(((WHGroupLookup) lLookup).getWhSGId(), lWhSGId)) {
				lSelectedSubGroups.add(lLookup);
			}
		}
		return lSelectedSubGroups;
	}

	/**
	 * Part type numbers of every part type of the selected subgroups (a group / part type lookup
	 * counts with its whole subgroup), each once, in order.
	 */
	String[] getSubGroupPartTypes() {
		Vector lPartTypeNos = new Vector();
		Vector lSelectedSubGroups = getSelectedSubGroups();
		for (int lIndex = 0; lIndex < lSelectedSubGroups.size(); lIndex++) {
			Vector lPartTypes = ((WHGroupLookup) lSelectedSubGroups.get(lIndex)).getPartTypes();
			for (int lPartTypeIndex = 0; lPartTypes != null && lPartTypeIndex < lPartTypes.size(); lPartTypeIndex++) {
				String lPartTypeNo = ((WHPartType) lPartTypes.get(lPartTypeIndex)).getPartTypeNo().trim();
				if (!lPartTypeNos.contains(lPartTypeNo)) {
					lPartTypeNos.add(lPartTypeNo);
				}
			}
		}
		return (String[]) lPartTypeNos.toArray(new String[lPartTypeNos.size()]);
	}
}
