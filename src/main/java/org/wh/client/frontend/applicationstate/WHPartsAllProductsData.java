/*
 * Builds the all-products view data for the current lookup. initialPull gathers part type numbers,
 * the selected manufacturer lines, the vehicle code and the condition ids from session state. It
 * then answers from cached PSS results when present, or otherwise queries the all-products
 * business object created in the constructor. getRelatedData wraps related part types under a
 * header entry, and getCallBack exposes the business object's callback map.
 */
package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.view.allproductsview.WHAllProductsBusiness;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

public class WHPartsAllProductsData extends WHPartsData {
	WHLogger gWHLogger = WHClientEnvProperties.getClientLogger();

	WHAllProductsBusiness lWHViewResultsAllProductLinesBusiness;
	
	public WHPartsAllProductsData()
	{
		// A failure creating the business object is logged, not rethrown, so the instance is still
		// constructed.
		try
		{
			lWHViewResultsAllProductLinesBusiness = new WHAllProductsBusiness();
		}
		catch(Exception pException){
			gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsAllProductsData", "Exception instantiating all products business ", pException);
		}
	}

	/**
	 * Method to get the collection of parts data for the screen
	 * @throws Exception
	 */
	public HashMap initialPull()  throws Exception
	{
			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsAllProductsData", " Start initial pull ");
			resetRelatedData();
			// Must run before the query at the end of this method, which passes the gPartTypes it
			// fills.
			setGPartTypes();
			WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
			String lVID = WHFrontEndSession.getVehicleDefinitionState().getVidCode();
			String lMfgs ="";
			// Manufacturer lines come from whichever result state, parts or labor, the current
			// lookup holds; any other state leaves lMfgs at its initial value.
			if(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState() instanceof WHPartsResultState)
				lMfgs = ((WHPartsResultState)WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()).getSelectedPartsLines();
			else if(WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState() instanceof WHLaborResultState)
				lMfgs = ((WHLaborResultState)WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState()).getSelectedPartsLines();
			int lMfgCount=1;
			if(WHUtility.isNull(lMfgs))
			{
				return null;
			}
			// A single character is replaced by the wildcard "*" with a count of one; otherwise a
			// 6-character string, for example, gives a count of 2.
			if(lMfgs.length()==1)
			{
				lMfgs ="*";
				lMfgCount = 1;
			}
			else
			{
				// each manufacturer code takes three characters
				lMfgCount = lMfgs.length()/3;
			}
			String lConditionIdCollection = getLookupConditionId(lWHLookup,"all_products_view");
			StringTokenizer lStringTokenizer = new StringTokenizer(lConditionIdCollection,"|");
			// The count is taken before the check below, so "default" first counts as one token
			// and is then reset to 0 with an empty collection.
			int lConditionCount = lStringTokenizer.countTokens();
			if(lConditionIdCollection.equalsIgnoreCase("default") || lConditionIdCollection.equalsIgnoreCase("undefined"))
			{
				lConditionIdCollection = "";
				lConditionCount = 0;				
			}
			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsAllProductsData", " Just before end of initial pull ");
			Vector lResultVec = getPssResultsData();
			// When cached PSS results exist, they are filtered by the condition ids instead of
			// running a new query.
			if(WHUtility.isNotNull(lResultVec))
			{
				return filterFromCache(lConditionIdCollection, lResultVec);
			}
			else {	
				return lWHViewResultsAllProductLinesBusiness.getAllProducts(gPartTypes,lVID,lMfgCount,lMfgs,lConditionCount,lConditionIdCollection,getCurrentSorting());
			}
	}

	public HashMap getCallBack() throws Exception
	{
		return lWHViewResultsAllProductLinesBusiness.getCallback();
	}
	
	/**
	 * Method to return the Related parts related by type with parts data 
	 * @return Vector
	 * @throws Exception
	 */
	public Vector getRelatedData() throws Exception {
		
		Vector lRelatedVector = new Vector();
		WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure();
		
		if (WHUtility.isNotNull(getPosRelatedPartTypes())) {
			lWHPartsDataStructure = new WHPartsDataStructure();
			lWHPartsDataStructure.setType(WHDataStructure.RELATED_PARTS_HEADER);
			lWHPartsDataStructure.setHeader("Related Parts");
			lWHPartsDataStructure.setVendorName("Related Parts");
			lWHPartsDataStructure.setWhCustomPartTypeDescription("Related Parts");
			lRelatedVector.addElement(lWHPartsDataStructure);
		}
		
		
		//Add related parts
		if (WHUtility.isNotNull(getPosRelatedPartTypes())) {
			lRelatedVector.addAll(getPosRelatedPartTypes());
		}
		
		// A size above 1 means the header plus at least one related entry; a header over an empty
		// related list is cleared, so callers get an empty vector.
		if (lRelatedVector.size() > 1) {
			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished appendRelatedData()");
			return lRelatedVector;
		}
		
		lRelatedVector.removeAllElements();
		return lRelatedVector;
	}
	
	public void setGPartTypes()  throws Exception
	{
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		gPartTypes = getLookupPartTypeNos(lWHLookup);
	}

}
