package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.common.util.WHUtility;

/**
 * Supplier view that pulls results supplier by supplier and stops once enough rows are gathered,
 * leaving the rest for a callback.
 */
public class WHSelectedSupplierData extends WHSupplierViewData{
	
	/*Number of records to be returned to Nested Tables Grid*/
	private int CACHE_START_SIZE = 25;

	/**
	 * Constructor for WHSelectedSupplierData. No parameters.
	 */
	public WHSelectedSupplierData(){
	    super();
	}
	/**
	 * Constructor for WHSelectedSupplierData.Sets supplier cache.
	 * @param pSupplierCache
	 */
	public WHSelectedSupplierData(HashMap pSupplierCache){
	    super();
	    // The given map is stored by reference, so cache entries added elsewhere are visible here.
	    this.supplierCache=pSupplierCache ;
	}
	
	/**
	 * Gets the first set of data from each supplier and returns.
	 * @return HashMap
	 * @throws Exception
	 */
	@Override
	public HashMap initialPull() throws Exception{    	   	    			
		
	    //clear related data
	    resetRelatedData();				
	    //set gPartTypes
	    setGPartTypes();  
	    //Get current Lookup                     
	   	 WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
	   	//Get VidCode for VehicleID
	   	lVID= WHFrontEndSession.getVehicleDefinitionState().getVidCode();	   	
	   	//Set mfgCount to 0
	   	lMfgCount=0;
	   	//Set empty string as the mfgs collection
	   	lMfgs="";	
	   	//Get condition ids collection for given lookup
	   	lConditionIdCollection = getLookupConditionId(lWHLookup,"selected_supplier_view");

	   	StringTokenizer lStringTokenizer = new StringTokenizer(lConditionIdCollection,"|");  
		// The count is taken before the check below, because "default" alone would count as one
		// token; both values are reset together so they stay consistent.
		lConditionCount=lStringTokenizer.countTokens();
		//if we get a 'default' or 'undefined' condition id,remove it
		if(lConditionIdCollection.equalsIgnoreCase("default") || lConditionIdCollection.equalsIgnoreCase("undefined")){
			lConditionIdCollection = "";
			lConditionCount=0;
		}
		//create result vector
		supplierData.put("outputData", new Vector());
	   	 // The configured "CALL BACK SIZE" replaces the field's starting value of 25 on every
	   	 // pull.
	   	 CACHE_START_SIZE = WHUtility.toInt(WHStaticData.getWhAppConfigurationManager().getParameterValue("CALL BACK SIZE")); 	
		 
	   	 	for(int suppliersIndex=0;suppliersIndex<suppliersList.size();suppliersIndex++){ 
	   	 	String[] supplierName = (String [])(String[])suppliersList.get(suppliersIndex);
		 	HashMap lCurrentSuppData=null;
		 	// Cache keys carry the "S " prefix, the same marker written into outputData below.
		 	if(supplierCache.containsKey("S " +getSupplierKey(supplierName))){
		 	// The cached vector is cloned so the cached entry itself is not handed to the filter.
		 	Vector lResultVec= (Vector)((Vector)supplierCache.get("S " +getSupplierKey(supplierName))).clone();
		 	if(WHUtility.isNotNull(lResultVec)){
		 	lCurrentSuppData = filterFromCache(lConditionIdCollection, lResultVec);
		 	}
		 	 }else{
		 	 	//get HashMap containing result vector with supplier data
		 	lCurrentSuppData = lWHSupplierViewBusiness.getSupplierProducts(gPartTypes, lVID, lMfgCount, lMfgs, 
		 	lConditionCount, lConditionIdCollection, getCurrentSorting(), supplierName);
		 	//add the error object
		 	supplierData.put("error", lCurrentSuppData.get("error"));
		 	}
		 		if(WHUtility.isNotNull(lCurrentSuppData) && lCurrentSuppData.containsKey("outputData")) {
	   	 	//Extract out put data vector
	   	 	Vector tmpData = (Vector)lCurrentSuppData.get("outputData");
	   	 	Vector outputData = (Vector)supplierData.get("outputData");
	    	//if result vector has data
	    	if(WHUtility.isNotNull(tmpData) && tmpData.size() > 0 ){
	    		 // Each supplier's rows are preceded by its "S " key, which marks where one
	    		 // supplier's block starts.
	    		 outputData.add("S " +getSupplierKey(supplierName));
	    	   	outputData.addAll(tmpData);
	    	   	supplierData.put(getSupplierKey(supplierName), tmpData);
		    	    	            //set the callback index
		    	    	           if(outputData.size() > CACHE_START_SIZE) {
		    	    	        	   setCallBackIndex(suppliersIndex);
		    	    	        	   break;
		    	    	           }
			  }
	    	}
	    	
	    	}
	   	 	 	//set data fetched parameter; set default call back
	    	if(getCallBackIndex() != -1 && getCallBackIndex() < (suppliersList.size()-1)){
	    		supplierData.put("callbackAvailable", "true");    		
	    	}
	    	else {
	    		//data fetched
	    		dataFetched = true;
	    	}
	    	return supplierData;
	}
	
	/**
	 * Sorts and sets member sorted data vectors.
	 */
	@Override
	protected void sortAndSet()throws Exception{
	    // Sorting runs once; an existing non-empty sorted list is kept as is.
	    if(WHUtility.isNotNull(getDescSortedData())&&getDescSortedData().size()>0) return;
	    if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("catalog")){	    	
	    for(int i = 0; i < suppliersList.size(); i++ ) {
	    	String[] supplierName = (String [])(String[])suppliersList.get(i);
		if(WHUtility.isNotNull(supplierName[0]) &&  WHUtility.isNotNull(supplierData.get(getSupplierKey(supplierName)) ) && ((supplierData.get(getSupplierKey(supplierName))) instanceof Vector) ){
			Vector stringVector = (Vector)(supplierData.get(getSupplierKey(supplierName)));  
			//adding data structure for supplier name
			WHPartsDataStructure lWHPartsDataStructure  = new WHPartsDataStructure();
			lWHPartsDataStructure.setType(WHPartsDataStructure.SUPPLIER_HEADER);
			lWHPartsDataStructure.setTypeOfPart(WHPartsDataStructure.SUPPLIER_HEADER);		
			lWHPartsDataStructure.setHeader(supplierName[0]);
			lWHPartsDataStructure.setWhCustomPartTypeDescription(supplierName[0]);
			lWHPartsDataStructure.setVendorName(supplierName[0]);
			// gen data structure from raw data
			Vector dsVector = generateDataStructure(stringVector);
			Vector sorted=new Vector();
			//Sort dsVector on description
			Vector lSortedExceptSuppHeader = sortByDescription(dsVector);
			// A supplier header is added only when the supplier has rows, so no empty headers
			// appear.
			if(lSortedExceptSuppHeader.size()>0){
				sorted.add(lWHPartsDataStructure);
				sorted.addAll(lSortedExceptSuppHeader);
			}
			if(WHUtility.isNull(getDescSortedData())) setDescSortedData(new Vector());
			// An empty block always passes containsAll, and a block already present is not
			// appended twice.
			if(!getDescSortedData().containsAll(sorted)) getDescSortedData().addAll(sorted);
			
		}
	    }
	    }else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange")){
	    	Vector lCloneVector = (Vector)getVendorSortedData().clone() ;
	    	WHPartsResultState gWHPartsResultState = null;
			gWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();
			Vector suppliersList = gWHPartsResultState.getSuppliersList();
			Vector lSupplierInterchangeData = gWHPartsResultState.gSelectedSupplierInterchangeData.getSupplierInterchangeVector();
			HashMap supplierResultMap =null;
			for(int suppliersIndex=0;suppliersIndex<lSupplierInterchangeData.size();suppliersIndex++){
				supplierResultMap = (HashMap)lSupplierInterchangeData.get(suppliersIndex);	
			}
			for(int i = 0; i < suppliersList.size(); i++ ) {
				String[] supplierName = (String [])(String[])suppliersList.get(i);
				if(WHUtility.isNotNull(supplierName[0]) &&  WHUtility.isNotNull(supplierResultMap.get(getSupplierKey(supplierName)) ) && ((supplierResultMap.get(getSupplierKey(supplierName))) instanceof Vector) ){
					Vector stringVector = (Vector)(supplierResultMap.get(getSupplierKey(supplierName)));  
					//adding data structure for supplier name
					WHInterchangeDataStructure lInterchangeDataStructure  = new WHInterchangeDataStructure();
					lInterchangeDataStructure.setType(WHPartsDataStructure.SUPPLIER_HEADER);
					lInterchangeDataStructure.setTypeOfPart(WHPartsDataStructure.SUPPLIER_HEADER);		
					lInterchangeDataStructure.setHeader(supplierName[0]);
					lInterchangeDataStructure.setWhCustomPartTypeDescription(supplierName[0]);
					lInterchangeDataStructure.setVendorName(supplierName[0]);
					Vector sorted=new Vector();
					//Sort stringVector on description
					Vector lSortedExceptSuppHeader = sortByDescription(stringVector);
					if(lSortedExceptSuppHeader.size()>0){
						sorted.add(lInterchangeDataStructure);
						sorted.addAll(lSortedExceptSuppHeader);
					}
					if(WHUtility.isNull(getDescSortedData())) setDescSortedData(new Vector());
					if(!getDescSortedData().containsAll(sorted)) getDescSortedData().addAll(sorted);
					
				}
			}
	    }
		   
	}
	


}
