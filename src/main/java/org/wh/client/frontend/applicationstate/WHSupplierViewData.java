package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.view.supplierview.WHSupplierBusiness;
import org.wh.common.util.WHUtility;

/**
 * Base of the supplier views: the parts are pulled supplier by supplier. It holds the suppliers
 * (String[] {name, id, location id} each), the results already cached per supplier ("S " + key),
 * the rows pulled per supplier, the request values of the last pull and the index of the last
 * supplier pulled, from which the callback carries on.
 */
public abstract class WHSupplierViewData extends WHPartsData {

	/** Suppliers of the view, String[] {name, id, location id} each. */
	protected Vector suppliersList = new Vector();

	/** Cached results keyed "S " + supplier key. */
	protected HashMap supplierCache = new HashMap();

	/** Pulled rows keyed by supplier key, plus "outputData", "error", "callbackAvailable". */
	protected HashMap supplierData = new HashMap();

	protected WHSupplierBusiness lWHSupplierViewBusiness = new WHSupplierBusiness();

	protected String lVID;

	protected int lMfgCount;

	protected String lMfgs;

	protected int lConditionCount;

	protected String lConditionIdCollection;

	/** Index in suppliersList of the last supplier pulled, -1 before any callback is due. */
	private int callBackIndex = -1;

	public WHSupplierViewData() {
		super();
	}

	/**
	 * Key of a supplier: name + ":" + id + location id, for example {"12","34","5"} gives
	 * "12:345".
	 */
	public String getSupplierKey(String[] pSupplier) {
		return pSupplier[0] + ":" + pSupplier[1] + pSupplier[2];
	}

	public int getCallBackIndex() {
		return callBackIndex;
	}

	public void setCallBackIndex(int pCallBackIndex) {
		callBackIndex = pCallBackIndex;
	}

	public Vector getSuppliersList() {
		return suppliersList;
	}

	public void setSuppliersList(Vector pSuppliersList) {
		suppliersList = pSuppliersList;
	}

	public HashMap getSupplierCache() {
		return supplierCache;
	}

	/**
	 * Clears the pulled rows and the callback index along with the sorted data.
	 */
	@Override
	public void resetData() throws Exception {
		super.resetData();
		supplierData = new HashMap();
		callBackIndex = -1;
	}

	/**
	 * Pulls the supplier after the last one pulled, from the cache or the server, with the
	 * request values of the initial pull. Answers in the callback shape {outputData: {outputData:
	 * rows, callbackAvailable}}; callbackAvailable is "true" while suppliers remain.
	 */
	@Override
	public HashMap getCallBack() throws Exception {
		HashMap lChunk = new HashMap();
		Vector lRows = new Vector();
		int lNextIndex = callBackIndex + 1;
		if (lNextIndex < suppliersList.size()) {
			String[] lSupplier = (String[]) suppliersList.get(lNextIndex);
			addSupplierRows(lRows, lSupplier, pullSupplier(lSupplier));
			callBackIndex = lNextIndex;
		}
		lChunk.put("outputData", lRows);
		lChunk.put("callbackAvailable", String.valueOf(callBackIndex + 1 < suppliersList.size()));
		HashMap lCallback = new HashMap();
		lCallback.put("outputData", lChunk);
		WHClientEnvProperties.getClientLogger().writeDebug(getClass().getName(),
				"Supplier callback " + callBackIndex + " of " + suppliersList.size());
		return lCallback;
	}

	/**
	 * The result of one supplier for the request values of the last pull: filtered from the cache
	 * when it holds the supplier ("S " + key), otherwise from the server.
	 */
	protected HashMap pullSupplier(String[] pSupplier) throws Exception {
		String lCacheKey = "S " + getSupplierKey(pSupplier);
		if (supplierCache.containsKey(lCacheKey)) {
			return filterFromCache(lConditionIdCollection, (Vector) ((Vector) supplierCache.get(lCacheKey)).clone());
		}
		return lWHSupplierViewBusiness.getSupplierProducts(gPartTypes, lVID, lMfgCount, lMfgs, lConditionCount,
				lConditionIdCollection, getCurrentSorting(), pSupplier);
	}

	/**
	 * Adds the rows of a supplier's result, after the supplier's "S " + key marker, to pOutputData
	 * and keeps them under the supplier key; a result without rows adds nothing.
	 *
	 * @return true when rows were added
	 */
	protected boolean addSupplierRows(Vector pOutputData, String[] pSupplier, HashMap pSupplierResult) {
		if (WHUtility.isNotNull(pSupplierResult) && WHUtility.isNotNull(pSupplierResult.get("outputData"))) {
			Vector lSupplierRows = (Vector) pSupplierResult.get("outputData");
			if (lSupplierRows.size() > 0) {
				pOutputData.add("S " + getSupplierKey(pSupplier));
				pOutputData.addAll(lSupplierRows);
				supplierData.put(getSupplierKey(pSupplier), lSupplierRows);
				return true;
			}
		}
		return false;
	}

	/**
	 * Takes the part types of the current lookup.
	 */
	@Override
	public void setGPartTypes() throws Exception {
		gPartTypes = getLookupPartTypeNos(WHFrontEndSession.getLookupQueue().getCurrentLookup());
	}
}
