package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.common.util.WHUtility;

public class WHLookupQueue {

	
	/**
	 * These fetch-type values are compared by WHUtility.isEqual throughout, so they must stay
	 * distinct from each other.
	 */
	public static String STOCKED_DATA = "stocked_data";
	public static String PRIMARY_SUPPLIER_DATA = "primary_supplier_data";
	public static String SELECTED_SUPPLIER_DATA = "selected_supplier_data";
	public static String ALL_LINES_DATA = "all_lines_data";
	
	
	/**
	 * Maps the current view to a fetch type and fetches its questions. A view not listed leaves
	 * the fetch type as "". If there is no result state, nothing is fetched and no time is logged.
	 */
	public void setQuestionsToLookups(boolean isFromCondtionButton) throws Exception {
	    		    
	    long lWhStartTimeOfProcess = System.currentTimeMillis();

	    String lCurrentView = "";

	    WHResultState lWHResultState = this.getResultState();

	    String lFetchType = "";

	    if (WHUtility.isNotNull(lWHResultState)) {

	      lCurrentView = lWHResultState.getCurrentView();

	      if (WHUtility.isEqual(lCurrentView,
	          "stocked_view")
	          || WHUtility.isEqual(lCurrentView,
	              "stocked_full_view")) {

	        lFetchType = WHLookupQueue.STOCKED_DATA;

	      } else if (WHUtility.isEqual(lCurrentView,
	          "primary_supplier_view")) {

	        lFetchType = WHLookupQueue.PRIMARY_SUPPLIER_DATA;

	      } else if (WHUtility.isEqual(lCurrentView,
	          "selected_supplier_view")) {

	        lFetchType = WHLookupQueue.SELECTED_SUPPLIER_DATA;

	      } else if (WHUtility.isEqual(lCurrentView,
	          "all_products_view")) {

	        lFetchType = WHLookupQueue.ALL_LINES_DATA;
	      }

	      // Defaults to true when the result state is neither a parts nor a labor state.
	      boolean lShowPartType = true;

	      if (lWHResultState instanceof WHPartsResultState) {

	        WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;

	        lShowPartType = lWHPartsResultState.getShowPartType();
	      } else if (lWHResultState instanceof WHLaborResultState) {

	        WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState;

	        lShowPartType = lWHLaborResultState.getShowPartType();
	      }

	      fetchQuestions(lFetchType, lShowPartType , isFromCondtionButton);

	      long lWhEndTimeOfProcess = System.currentTimeMillis();

	      // The elapsed time covers the whole fetch, including any remote call.
	      WHClientEnvProperties.getClientLogger().writeDebug(
	          "org.wh.client.frontend.applicationstate.actionWHLookupQueue",
	          "Time Taken To Fetch Questions : "
	              + (lWhEndTimeOfProcess - lWhStartTimeOfProcess));
	    }

	  }

	  /**
	   * Fetches catalog questions for the given fetch type and applies them to the question cache
	   * and lookups. The extra argument sent depends on the fetch type: product lines for
	   * ALL_LINES_DATA, supplier combos for the supplier types.
	   */
	  public void fetchQuestions(String pFetchType, boolean pShowPartType, boolean isFromCondtionButton)
	      throws Exception {

	    WHClientEnvProperties.getClientLogger().writeDebug(
	        "org.wh.client.frontend.applicationstate.WHLookupQueue",
	        "Inside setQuestionsToLookup Method");

	    if (WHUtility.isNotNull(pFetchType)) {

	      /*
	       * Get all part-type numbers whose result is not fetched.
	       */
	      String[] lUnProcessedPartTypeNos = null;
	      
	      // The condition button works on part types whose results are not yet fetched; other
	      // callers use the current lookup's part types.
	      if(isFromCondtionButton){
	    	  lUnProcessedPartTypeNos = getUnProcessedPartTypeNos(pFetchType,
	    		          pShowPartType);
	      }else{
	    	  lUnProcessedPartTypeNos = getCurrentLookupPartTypeNos(
	    		          pFetchType, pShowPartType);
	      }
	      
	      // With no part types there is nothing to request, so no business call is made.
	      if (WHUtility.isNotNull(lUnProcessedPartTypeNos) && lUnProcessedPartTypeNos.length > 0) {
	    	  HashMap lResponse = null;

		      /*
		       * Create a business object.
		       */
		      WHLookupQueueBusiness lWHLookupQueueBusiness = new WHLookupQueueBusiness();

		      /*
		       * Get vehicle ID.
		       */
		      String lVehicleId = "";

		      // The vehicle id stays "" when there is no vehicle definition or VID code.
		      if (WHUtility.isNotNull(WHFrontEndSession.getVehicleDefinitionState())
		          && WHUtility.isNotNull(WHFrontEndSession.getVehicleDefinitionState()
		              .getVidCode())) {

		        lVehicleId = WHFrontEndSession.getVehicleDefinitionState()
		            .getVidCode();
		      }

		      /*
		       * Get method-specific parameter: product lines for ALL_LINES_DATA,
		       * suppliers for SELECTED_SUPPLIER_DATA and PRIMARY_SUPPLIER_DATA.
		       */
		      Vector lSelectedList = new Vector();
		      
		      	// Starts empty so that, when no supplier data is found, no supplier counts as
		      	// cached.
		      	HashMap supplierCache = new HashMap();

		      if(lUnProcessedPartTypeNos.length != 0) {
		      if (WHUtility.isEqual(pFetchType, ALL_LINES_DATA)) {

		        /*
		         * Get the part-lines that will be used for the retrieval of the
		         * questions and the results.
		         */
		        WHResultState lWHResultState = this.getResultState();
		        String lProductLineCodes = "";
		        
		        if(lWHResultState instanceof WHPartsResultState){
		        	lProductLineCodes =
			        	((WHPartsResultState) lWHResultState).getSelectedPartsLines();
		        }else if(lWHResultState instanceof WHLaborResultState){
		        	lProductLineCodes =
				        ((WHLaborResultState) lWHResultState).getSelectedPartsLines();
		        }
		        
		        // Product line codes are concatenated in blocks of three characters.
		        if(WHUtility.isNotNull(lProductLineCodes)){
		        
		        	// A single character is kept as one code; otherwise the string is cut into
		        	// three-character blocks and a trailing block of one or two characters is
		        	// dropped. For example, "ABCDEFGH" gives "ABC" and "DEF", and a two-character
		        	// string gives nothing.
		        	if(lProductLineCodes.length() == 1){
		        		
		        		String lProductLineCode = lProductLineCodes;
		        		lSelectedList.add(lProductLineCode);
		        		
		        	} else{
				        for(int lProductLineCodeIndex =0 ; lProductLineCodeIndex < lProductLineCodes.length(); lProductLineCodeIndex = lProductLineCodeIndex + 3 ) {
				        	
				        	// Without this guard, substring would run past the end on a trailing
				        	// partial block.
				        	if( lProductLineCodeIndex + 3 <= lProductLineCodes.length()){
				        		String lProductLineCode = lProductLineCodes.substring(lProductLineCodeIndex, lProductLineCodeIndex
																						+ 3);
						        lSelectedList.add(lProductLineCode);
				        	}
				        	
				        }
		        	}
		        
		        }
		        
		      } else if (WHUtility.isEqual(pFetchType, SELECTED_SUPPLIER_DATA)) {

		        /*
		         * Get the list of the supplier-supplier-branch combos.
		         */
		        WHResultState lWHResultState = this.getResultState();
		        if (lWHResultState instanceof WHPartsResultState) {
		          WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
		          // If the supplier data or its list is null, the selection stays an empty Vector
		          // and the cache stays empty.
		          if(WHUtility.isNotNull(lWHPartsResultState.getSelectedSupplierData()) && 
		        		  WHUtility.isNotNull(lWHPartsResultState.getSelectedSupplierData().getSuppliersList())){
		            lSelectedList = lWHPartsResultState
		                .getSelectedSupplierData().getSuppliersList();
		            supplierCache = lWHPartsResultState
			                .getSelectedSupplierData().getSupplierCache();
		          }
		        } else if (lWHResultState instanceof WHLaborResultState) {
		          WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState;
		          if(WHUtility.isNotNull(lWHLaborResultState.getSelectedSupplierData()) && 
		        		  WHUtility.isNotNull(lWHLaborResultState.getSelectedSupplierData().getSuppliersList())){
		        	lSelectedList = lWHLaborResultState
			            .getSelectedSupplierData().getSuppliersList();
		        	supplierCache = lWHLaborResultState
		            .getSelectedSupplierData().getSupplierCache();
		          }
		        }
		      } else if (WHUtility.isEqual(pFetchType, PRIMARY_SUPPLIER_DATA)) {

		        /*
		         * Get the list of the primary supplier-supplier-branch combos.
		         */
		        WHResultState lWHResultState = this.getResultState();
		        if (lWHResultState instanceof WHPartsResultState) {
		          WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
		          if(WHUtility.isNotNull(lWHPartsResultState.getPrimarySupplierData()) && 
		        		  WHUtility.isNotNull(lWHPartsResultState.getPrimarySupplierData().getSuppliersList())){
		            lSelectedList = lWHPartsResultState
		                .getPrimarySupplierData().getSuppliersList();
		            supplierCache = lWHPartsResultState.getPrimarySupplierData().getSupplierCache();
		          }
		        } else if (lWHResultState instanceof WHLaborResultState) {
		          WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState;
		          if(WHUtility.isNotNull(lWHLaborResultState.getPrimarySupplierData()) && 
		        		  WHUtility.isNotNull(lWHLaborResultState.getPrimarySupplierData().getSuppliersList())){
		        	  lSelectedList = lWHLaborResultState
				            .getPrimarySupplierData().getSuppliersList();
		        	  supplierCache = lWHLaborResultState.getPrimarySupplierData().getSupplierCache();
		          }
		        }
		      }

		      }
		      
		      /*
		       * Get all the fetched questions for the given lookups for the
		       * specified data-fetch type.
		       */
		      
		      String lCountermanQues = new WHAppConfigurationManager().getParameterValue("SHOW COUNTERMAN");
		      // A missing parameter counts as "N", which skips every fetch and update below.
		      if(WHUtility.isNull(lCountermanQues)){
		      	lCountermanQues="N";
		      	}
		      
		      // Questions are fetched only when the parameter is "Y", compared ignoring case.
		      if(lCountermanQues.equalsIgnoreCase("Y")){

		      if(isFromCondtionButton){
		    	  
		    	  lResponse = lWHLookupQueueBusiness.getCatalogQuestions(
				          lUnProcessedPartTypeNos, lSelectedList, pFetchType,
				          lVehicleId);
		      }else{
		    	  
		    	  
		    	  	// Uses the session's current lookup rather than this.getResultState(). The
		    	  	// lookup is dereferenced without a check, so one must exist on this path.
		    	  	WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
			        Vector lCustomSubGroupId = new Vector();
			    	WHPartsResultState lWHPartsResultState = null;
			    	WHLaborResultState lWHLaborResultState = null;
			    	if(lWHLookup.getResultState() instanceof WHPartsResultState) {
			    		lWHPartsResultState = (WHPartsResultState)lWHLookup.getResultState();
			    	}else if(lWHLookup.getResultState() instanceof WHLaborResultState) {
			    		lWHLaborResultState = (WHLaborResultState)lWHLookup.getResultState();
			    	}
			    	

			    	// When part types are shown, only the current lookup's WH subgroup id is sent,
			    	// and only if it is a WHGroupLookup. Otherwise the custom subgroup id of every
			    	// selected WHGroupLookup subgroup is sent.
			    	if(lWHPartsResultState != null){
				        if(lWHPartsResultState.getShowPartType()){
				        	if(lWHLookup instanceof WHGroupLookup){
				        		WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
				        		lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
				        	}
				        }else {
				        	Vector lAllSubGroups = lWHPartsResultState.getGWHSubGroupResultState().getSelectedSubGroups();

					        	for(int i=0;i<lAllSubGroups.size();i++){
					        		if(lAllSubGroups.get(i) instanceof WHGroupLookup){
					        			WHGroupLookup lWHGroupLookup = (WHGroupLookup)lAllSubGroups.get(i);
					        			lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
					        			}
					        		}	
			        }
			    	}else if(lWHLaborResultState != null){
				        if(lWHLaborResultState.getShowPartType()){
				        	if(lWHLookup instanceof WHGroupLookup){
				        		WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
				        		lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
				        	}
				        }else{
				        	Vector lAllSubGroups = lWHLaborResultState.getGWHSubGroupResultState().getSelectedSubGroups();

					        	for(int i=0;i<lAllSubGroups.size();i++){
					        		if(lAllSubGroups.get(i) instanceof WHGroupLookup){
					        			WHGroupLookup lWHGroupLookup = (WHGroupLookup)lAllSubGroups.get(i);
					        			lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
					        			}
					        		}
			        		}
			    	}
		    	
		    	
		    	// Holds only the entries that will actually be requested.
		    	Vector lDummySelectedList = new Vector();
		    	
		    	// For supplier fetches, only the suppliers not yet in the cache are requested.
		    	if(WHUtility.isEqual(pFetchType, SELECTED_SUPPLIER_DATA)  || WHUtility.isEqual(pFetchType, PRIMARY_SUPPLIER_DATA) ) {
			      
		    		for( int suppliersIndex = 0 ; suppliersIndex < lSelectedList.size(); suppliersIndex ++) {
				    		
			    		String[] supplierName = (String[]) lSelectedList.get(suppliersIndex);
			    		// Builds the cache key as "S " + [0] + ":" + [1] + [2]; for example
			    		// {"12","34","5"} becomes "S 12:345". Each list entry must be a String[]
			    		// of at least three elements, and the key must match how the supplier
			    		// cache is keyed, or every supplier is requested again.
			    		String lsupplierName = "S " + supplierName[0] +":"+supplierName[1] +supplierName[2];
			    										
			    		if( WHUtility.isNotNull(supplierCache)) {
				    		if(! supplierCache.containsKey(lsupplierName)) {
				    		  	lDummySelectedList.add(supplierName);
				    		}
			    		}else{
			    			lDummySelectedList.add(supplierName);
			    		}
				    		
		    		}
		    	}else {
		    		lDummySelectedList.addAll(lSelectedList);
		    	}
		    	
		    	// If suppliers are selected but all are already cached, no request is made and
		    	// lResponse stays null, so nothing below is updated. An empty selection still
		    	// sends a request with the empty list.
		    	if(lSelectedList.size() > 0) {
	    			//if lSelectedList has suppliers
		    		if(WHUtility.isNotNull(lDummySelectedList) && lDummySelectedList.size() > 0) {
		    			// if all suppliers are not cached. 
		    			  lResponse = lWHLookupQueueBusiness.getCatalogQuestionsWithResults(
					          lUnProcessedPartTypeNos, lDummySelectedList, pFetchType,
					          lVehicleId,lCustomSubGroupId);
		    		}
		    	
	    		} else {
	    			// if lSelectedList is empty
	    			  lResponse = lWHLookupQueueBusiness.getCatalogQuestionsWithResults(
				          lUnProcessedPartTypeNos, lSelectedList, pFetchType,
				          lVehicleId,lCustomSubGroupId);
	    			
	    		}
	    	  
		      }
		      }
		      // A null or empty response leaves all caches and lookups unchanged.
		      if (WHUtility.isNotNull(lResponse) && ! lResponse.isEmpty()) {

		        HashMap lPartsQidMap = null;
		        HashMap lQidQuestionMap = null;
		        
		        // Any "error" entry skips all cache and lookup updates, even if mappings are
		        // present.
		        if (WHUtility.isNull(lResponse.get("error"))) {

		          if (WHUtility.isNotNull(lResponse.get("partsToQuestionMapping"))) {
		            lPartsQidMap = (HashMap) lResponse
		                .get("partsToQuestionMapping");

		            /*
		             * Format the parts-question-id maps to type that WH can use.
		             */
		            lPartsQidMap = formatQidPartsMap(lPartsQidMap);

		          }

		          if (WHUtility.isNotNull(lResponse.get("questionsToTextMapping"))) {

		            lQidQuestionMap = (HashMap) lResponse
		                .get("questionsToTextMapping");
		            
		            /*
		             * Format the question-id to question-text map.
		             */
		            lQidQuestionMap = formatQidQuestionMap(lQidQuestionMap,
		                pFetchType, new Hashtable(), false);

		          }
		          
		          // Runs even when the response has no question-text mapping, passing a null map
		          // in that case.
		          updateQuestionsCache(lQidQuestionMap,pFetchType);
		          
		          // From the condition button, the lookups queued for processing are updated;
		          // otherwise only the current lookup is updated.
		          if(isFromCondtionButton){
		        	  updateLookupForProcessing(lPartsQidMap, lQidQuestionMap, pFetchType,pShowPartType);
		          }else{
		        	  updateTheCurrentLookup(lPartsQidMap, lQidQuestionMap, pFetchType,pShowPartType);
		          }
		        
		        // Update the pss/results hashmaps once the questions are fetched.
		        updateThePssResultsSet(pFetchType, pShowPartType, lResponse);
		          
		        }

		      }

	      }
	    }

	  }

}
