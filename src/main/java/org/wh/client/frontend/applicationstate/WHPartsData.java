/*
 * Abstract base that turns fixed-width part result strings into display rows for the catalog and
 * interchange screens, optionally adds stock and price data from the POS, and keeps a
 * vendor-sorted list and a description-sorted list. Subclasses supply initialPull, getCallBack and
 * setGPartTypes. pullData passes initialPull's "outputData" through generateDataStructure, then
 * through setPOSData when the POS is available, and stores the result in vendorSortedData. getData
 * is the entry point: from currentSorting and dataFetched it decides whether to pull, wait, sort
 * or return cached rows, and it may start a WHCallBackThread holding this instance.
 * filterFromCache and getLookupConditionId narrow cached PSS results by the questions the user has
 * answered.
 */
package org.wh.client.frontend.applicationstate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHSession;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.WHCallBackThread;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHFunctionalMapping;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.client.remoting.pos.WHUIRequestCommunicator;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/**
 * This class is used as a base class by classes which fetch parts from POS and 
 * PSS.This implements most of the generic functionality courtesy the
 * Template pattern.
 */
public abstract class WHPartsData extends WHResultData 
{
	/**
	 * Member variable to create an instance of the WHLogger.
	 */
	private WHLogger gWHLogger = WHClientEnvProperties.getClientLogger();

	/**
	 * Running display number given to each parsed part record. generateDataStructure increments it
	 * once per record, and resetData, sortByDescription and setItemNumber restart it at 1, so
	 * numbering carries on across later batches until one of those runs.
	 */
	public int itemNumber =1;

	/**
	 * Rows grouped under description headers, built by sortByDescription from a clone of
	 * vendorSortedData. Null means no grouping has been built yet, and getData uses that to decide
	 * whether it must sort.
	 */
	public Vector descSortedData; //used  when displaying description sorted data

	/**
	 * Parsed rows in vendor order, as pulled. updateVendorSortedData appends later batches to this
	 * same vector. Null means nothing has been pulled since construction or resetData.
	 */
	public Vector vendorSortedData; //used for vendor sorted data and initital pull data

	/**
	 * Cached raw result strings keyed "stocked_data" or "all_lines_data". getPssResultsData
	 * returns a copy of one entry, and filterFromCache filters that copy.
	 */
	public HashMap pssResultsData ;

	/**
	 * Question records that getPssResultsData appends after the cached result strings.
	 */
	public Vector pssQuestionData ;
	
	/**
	 * Extra rows that getData appends to the end of every list it returns, when set.
	 */
	private Vector relatedData;

	/**
	 * Holds VENDOR_SORING or DESC_SORING. It is set from configuration by setSortingType,
	 * overwritten for interchange views inside getFunctionalMapping, and it steers getData,
	 * pullData and getFunctionalMapping.
	 */
	private String currentSorting;

	public static final String VENDOR_SORING = "vendor_sorting";

	public static final String DESC_SORING = "description_sorting";

	/**
	 * The values below are compared with the TYPE_OF_PART entry of each POS detail table. A ROOT
	 * row updates the searched part itself; the other three become supersede, alternate or related
	 * child rows of that part.
	 */
	final String ROOT = "-"; //assumed as root of the part tree.

	final String SUPERCEDE = "supercede";

	final String ALTERNATE = "alternate";

	final String RELATED = "related";
	
	/**
	 * Headers and related parts gathered from POS responses. Each setPOSData call adds to this
	 * vector, and only resetRelatedData or the setter replaces it.
	 */
	private Vector posRelatedPartTypes;
	
	/**
	 * LINE_NUMBER sent with each stock check request. It rises by one per request line and
	 * resetData leaves it alone, so numbers keep growing across pulls unless setGLineNumber
	 * restarts them.
	 */
	private int gLineNumber =1;
	
	/**
	 * getData replaces this on every call before any pull can happen. setPOSData reads its timeout
	 * flag and sends batches through it; after a batch fails, setPOSData flags a timeout, so later
	 * calls using the same instance skip the POS.
	 */
	public WHUIRequestCommunicator lWHUIRequestCommunicator = null;
	
	private Vector pssRelatedParts;
	
	/**
	 * Starts as an empty vector, not null, so resetRelatedData can empty it in place.
	 */
	private Vector dbRelatedParts  = new Vector() ;
	
	private Vector relatedMessages= new Vector() ;
	
	 /**
	  * Filled by subclasses through setGPartTypes; in this class it is only returned.
	  */
	 String[] gPartTypes;// the partypes involved in building data structure
	
	 /**
	  * Maps a trimmed part type number to its WHPartType or WHPartTypeDTO. getLookupPartTypeNos
	  * rebuilds it. getFrbCode and getCustomPartDesc read it while records are parsed, so records
	  * parsed while it is null get the default indicator and description.
	  */
	 HashMap gPartTypevsPartTypeCode;// keeps a mapping of parttype to partcode
	
	@Override
	public void resetData() throws Exception 
	{
		// Puts the object back to its not-pulled state. Both sorted lists are dropped, and
		// dataFetched goes false so the next getData pulls again. The sort order is re-read from
		// configuration and item numbering restarts. gLineNumber, related rows and PSS caches are
		// left unchanged.
		vendorSortedData = null;

		descSortedData = null;

		dataFetched = false;
		setSortingType();
		this.itemNumber=1;
	}

	/**
	 * Adds POS stock and price data to parsed rows. One request table is built per eligible record
	 * and sent in batches. The successful response entries are kept under "lineCode~partNumber",
	 * and each record then takes its own row and gets supersede, alternate and related child rows
	 * attached. The input is returned unchanged on a timeout, a failed batch, an element of the
	 * wrong type or an empty response. Null input gives an empty vector.
	 */
	public Vector setPOSData(Vector pVector) throws Exception 
	{

		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
				"Start setting POS data ");

		Vector lPOSData = new Vector();

		boolean setQuantity = true;

		Vector lStockCheckOutputVector;

		// Once a timeout has been flagged, the POS is skipped entirely and the records are handed
		// back exactly as parsed.
		if(lWHUIRequestCommunicator != null && lWHUIRequestCommunicator.isPosTimeOut()){

			return pVector;
		}else{

			if (WHUtility.isNotNull(pVector)) 
			{
				Vector lPartsRecord = new Vector();

				/*
				 * the if loop checks whicj version i.e. a Catlaog Screen or Sticker Views .
				 */
				for (int i = 0; i < pVector.size(); i++) 
				{

					// Both branches build the same request table; they differ only in the
					// structure type expected for the current catalog. An element that matches
					// neither branch ends the method with the input unchanged, so every element
					// that reaches the second pass is known to be non-null and of the catalog's
					// type.
					if (WHFrontEndSession.getCurrentCatalog().equals(
							"interchange")
							&& pVector.get(i) != null
							&& pVector.get(i) instanceof WHInterchangeDataStructure) 
					{

						WHInterchangeDataStructure lWHInterchangeDataStructure = (WHInterchangeDataStructure) pVector
						.get(i);

						Hashtable lUIRequest = new Hashtable();

						lUIRequest.put("LINE_CODE", WHUtility
								.getEmptyIfNull(lWHInterchangeDataStructure
										.getUserLineCode()));
						
						if(!((String)lUIRequest.get("LINE_CODE")).equalsIgnoreCase("") && !"S".equalsIgnoreCase(lWHInterchangeDataStructure.getTypeIndicator()) && !"I".equalsIgnoreCase(lWHInterchangeDataStructure.getTypeIndicator())){
							
							lUIRequest.put("PART_NUMBER", WHUtility
									.getEmptyIfNull(lWHInterchangeDataStructure
											.getBusinessPartNumber()));

							lUIRequest.put("QUANTITY_REQUIRED", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHInterchangeDataStructure
													.getPerVehicleQuantity())));
							
							// The counter advances only after a request is stored, so the requests
							// of one run get consecutive numbers. For example, three sent records
							// starting from 1 get 1, 2 and 3, and the next call starts at 4.
							lUIRequest.put("LINE_NUMBER", String.valueOf(gLineNumber));

							lUIRequest.put("CORE_SELL_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHInterchangeDataStructure
													.getWhCoreCostPrice())));

							lUIRequest.put("DEALER_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHInterchangeDataStructure
													.getWhDealerPrice())));

							lUIRequest.put("JOBBER_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHInterchangeDataStructure
													.getWhJobberPrice())));

							lUIRequest.put("LIST_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHInterchangeDataStructure
													.getWhListPrice())));

							lUIRequest
							.put("STOCKING_DEALER_PRICE",
									WHUtility
											.getEmptyIfNull(String
													.valueOf(lWHInterchangeDataStructure
															.getWhStockedDealerPrice())));

							lUIRequest.put("USER_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHInterchangeDataStructure
													.getWhUserPrice())));
							
							// POS_ID is empty when no POS customer info exists. SESSION_ID comes
							// from the global session.
							lUIRequest.put("POS_ID", WHUtility
									.getEmptyIfNull(String.valueOf(WHUtility.isNotNull(WHGlobal.getPosCustomerInfo())?(WHGlobal.getPosCustomerInfo().getPosId()):"")));
							
							lUIRequest.put("SESSION_ID", WHUtility
									.getEmptyIfNull(String.valueOf(WHSession.getGSessionId())));

							// adding part data to the Vector.
							lPartsRecord.add(lUIRequest);
							gLineNumber++; //for line_number in interchange use with pos enabled.
						}else if("S".equalsIgnoreCase(lWHInterchangeDataStructure.getTypeIndicator())
								|| "I".equalsIgnoreCase(lWHInterchangeDataStructure.getTypeIndicator())){
							lWHInterchangeDataStructure.setDataAvailableInPOs(true);
						}

					} 
					else if (WHFrontEndSession.getCurrentCatalog().equals(
							"catalog")
							&& pVector.get(i) != null
							&& pVector.get(i) instanceof WHPartsDataStructure) 
					{

						WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) pVector
						.get(i);

						Hashtable lUIRequest = new Hashtable();//String,String>LINE_CODE=[value],PART_NUMBER=[value],QUANTITY_REQUIRED=[value]
						//Will prepare a request for POS for stock check
						lUIRequest.put("LINE_CODE", 
						WHUtility.getEmptyIfNull(lWHPartsDataStructure.getUserLineCode()));
						// The same eligibility rule as the interchange branch applies to catalog
						// records.
						if(!((String)lUIRequest.get("LINE_CODE")).equalsIgnoreCase("") && !"S".equalsIgnoreCase(lWHPartsDataStructure.getTypeIndicator()) && !"I".equalsIgnoreCase(lWHPartsDataStructure.getTypeIndicator())){
							lUIRequest.put("PART_NUMBER", WHUtility
									.getEmptyIfNull(lWHPartsDataStructure
											.getBusinessPartNumber()));
							lUIRequest.put("QUANTITY_REQUIRED", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHPartsDataStructure
													.getPerVehicleQuantity())));
							lUIRequest.put("LINE_NUMBER", String.valueOf(gLineNumber));

							lUIRequest.put("CORE_SELL_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHPartsDataStructure
													.getWhCoreCostPrice())));

							lUIRequest.put("DEALER_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHPartsDataStructure
													.getWhDealerPrice())));

							lUIRequest.put("JOBBER_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHPartsDataStructure
													.getWhJobberPrice())));

							lUIRequest.put("LIST_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHPartsDataStructure
													.getWhListPrice())));

							lUIRequest
							.put("STOCKING_DEALER_PRICE",
									WHUtility
											.getEmptyIfNull(String
													.valueOf(lWHPartsDataStructure
															.getWhStockedDealerPrice())));

							lUIRequest.put("USER_PRICE", WHUtility
									.getEmptyIfNull(String
											.valueOf(lWHPartsDataStructure
													.getWhUserPrice())));
							
							lUIRequest.put("POS_ID", WHUtility
									.getEmptyIfNull(String.valueOf(WHUtility.isNotNull(WHGlobal.getPosCustomerInfo())?(WHGlobal.getPosCustomerInfo().getPosId()):"")));
							
							lUIRequest.put("SESSION_ID", WHUtility
									.getEmptyIfNull(String.valueOf(WHSession.getGSessionId())));

							// adding part data to the Vector.
							lPartsRecord.add(lUIRequest);
							gLineNumber++;
						}else if("S".equalsIgnoreCase(lWHPartsDataStructure.getTypeIndicator())
								|| "I".equalsIgnoreCase(lWHPartsDataStructure.getTypeIndicator())){
							lWHPartsDataStructure.setDataAvailableInPOs(true);
							
						}

					} 
					else 
					{

						gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"the object is not of WHPartsDataStructure type for index " + i);
						// Giving up here leaves the caller with the unmodified records and no POS
						// data for any of them.
						return pVector;
					}

				}

				// send the stock check requests in batches of the configured push size
				
				String lStockCheckSize = WHStaticData.getWhAppConfigurationManager().getParameterValue("STOCKCHECK PUSHSIZE");
				// Batches hold 20 requests unless the "STOCKCHECK PUSHSIZE" parameter parses as an
				// integer. A non-numeric value is only logged, and 20 is kept.
				int STOCKCHECKPUSHSIZE = 20;
				if(WHUtility.isNotNull(lStockCheckSize)){
					try{
						STOCKCHECKPUSHSIZE = Integer.parseInt(lStockCheckSize);
					}catch (NumberFormatException pNFE) {
						gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","Number format exception");
					}
				}	

				lStockCheckOutputVector = new Vector();
				Vector lPushVector = new Vector();

				for(int lCount = 0 ; lCount<lPartsRecord.size() ; lCount++){

					lPushVector.add(lPartsRecord.get(lCount));

					// A batch is sent when it reaches the batch size or when the last request is
					// added. With 45 requests and a size of 20, the calls carry 20, 20 and 5. A
					// size of zero or less never equals a non-empty batch, so everything goes out
					// in one call at the last request.
					if((lPushVector.size()==STOCKCHECKPUSHSIZE) || lCount == (lPartsRecord.size()-1)){
						try{
							// If any batch fails, the communicator's timeout flag is set and the
							// input is returned as parsed. Responses already received from earlier
							// batches are discarded.
							lStockCheckOutputVector.addAll(lWHUIRequestCommunicator.stockCheckRequests(lPushVector));
						}catch(Exception pException){

							gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsStockedData",pException);
							lWHUIRequestCommunicator.setPosTimeOut(true);
							return pVector;
						}
						// A new vector starts the next batch, so the vector just handed to the
						// communicator is not modified afterwards.
						lPushVector = new Vector();
					}
				}

				// Maps "lineCode~partNumber" to the vector of detail tables. Only entries whose
				// ERROR_CODE was "0" are stored.
				HashMap stockCheckResponseMap = new HashMap();

				/*
				 * checking whether the response contains appropriate data and Consists of Part detail and Related Part Detail
				 * writing related data for debugging purpose.
				 */

				if(WHUtility.isNotNull(lStockCheckOutputVector) && lStockCheckOutputVector.size()>0){
					// for start to read the data came from the POS and found none black entries in the vector
					for(int lCount=0;lCount<lStockCheckOutputVector.size();lCount++){
						// to get all the Hastable one by one in the Vector for current level of iteration.
						if(lStockCheckOutputVector.get(lCount) instanceof Hashtable){
							// to get all the table objects in iteration one by one
							Hashtable lStockCheckOutput = (Hashtable)lStockCheckOutputVector.get(lCount);

							// to create Iterator to iterate the Hastables
							Set lkeySet = lStockCheckOutput.keySet();
							// Each response table holds ERROR_CODE, possibly MESSAGE, and a part
							// key whose value is the vector of detail tables. The loop reads the
							// success flag from ERROR_CODE and keeps the last other key as the
							// part. A value that is not a vector is logged, and the part is then
							// stored with an empty detail list.
							Iterator lIterator = lkeySet.iterator();
							boolean recordIsAvaliable  = false;
							String key = "";
							Vector value = new Vector(); 
							//to iterate the current hashtable and get the records
							while(lIterator.hasNext()){
								String lKey = lIterator.next().toString();
								if(WHUtility.isEqual(lKey, "ERROR_CODE")){
									if("0".equalsIgnoreCase(String.valueOf(lStockCheckOutput.get(lKey)))){
										recordIsAvaliable = true;
									}
								}
								else if(!WHUtility.isEqual(lKey, "MESSAGE")){
									key = lKey;
									if(lStockCheckOutput.get(lKey) instanceof java.util.Vector){
										value =  (Vector)lStockCheckOutput.get(lKey);
									}
									else{
										WHClientEnvProperties.getClientLogger().writeError(getClass().getName(),"Collection format mismatch in POS response for - "+lKey+" - JX expecting Vector");
									}
								}
							}
							// A missing ERROR_CODE or a part key without "~" is only logged. With
							// no ERROR_CODE, recordIsAvaliable stays false, so the entry is
							// dropped below.
							if(!lStockCheckOutput.containsKey("ERROR_CODE")){
								WHClientEnvProperties.getClientLogger().writeError(getClass().getName(),"Key ERROR_CODE missing in POS response for - "+key);
							}
							if(key.indexOf("~")==-1){
								WHClientEnvProperties.getClientLogger().writeError(getClass().getName(),"Improper indicator in POS response for - "+key+ " - JX expects (~)");
							}
							//To set the data in Hashtable in stockCheckResponseMap in case of success condition
							if(recordIsAvaliable){
								// For example, a table {ERROR_CODE="0", "AB~123"=[...]} is stored
								// under "AB~123". The same table with ERROR_CODE "7" is ignored.
								stockCheckResponseMap.put(key,value);
							}
						}
					}	
				}else{
					// no Data return for pull data just return the values
					return pVector;
				}


				/*
				 * setting the data to the correct model objects.
				 */

				HashMap lRelatedMap = new HashMap();
				//to get all the related parts from the POS and store in the Vector for later processing
				Vector lPosRelatedParts = new Vector();

				// Second pass over every record. Each one ends up in the returned vector whether
				// or not the POS knew it.
				for (int lCount = 0; lCount < pVector.size(); lCount++) 
				{

					WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) pVector
					.get(lCount);
					/*
					 * key of the part in the POS response: user line code ~ business part number
					 */
					String keyFromOutput = WHUtility.getEmptyIfNull(lWHPartsDataStructure.getUserLineCode())
					+"~"
					+ WHUtility.getEmptyIfNull(lWHPartsDataStructure.getBusinessPartNumber());

					// In the interchange catalog every element is an interchange structure, so the
					// flag turns false at the first record and setQuantity is never applied there.
					// Nothing turns the flag back on.
					if (WHFrontEndSession.getCurrentCatalog().equals(
							"interchange")
							&& pVector.get(lCount) != null
							&& pVector.get(lCount) instanceof WHInterchangeDataStructure) {
						setQuantity = false;
					}

					// The child lists are read from the record so that new supersede, alternate
					// and related rows can be added to them. They are stored back on the record at
					// the end of the iteration.
					Vector alternateParts = lWHPartsDataStructure
					.getAlternateParts();

					Vector supercedeParts = lWHPartsDataStructure
					.getSupercedeParts();

					Vector relatedParts = lWHPartsDataStructure.getRelatedParts();

					// These parent values are copied onto each child row. Children therefore
					// display under the same description and vendor, and carry the parent's part
					// type number and type indicator.
					String lWhCustomPartTypeDescription=lWHPartsDataStructure.getWhCustomPartTypeDescription();
					String lPartTypeID = lWHPartsDataStructure.getWhPartTypeNumber();
					String lVendorName = lWHPartsDataStructure.getVendorName();
					String lTypeIndicator = lWHPartsDataStructure.getTypeIndicator();
					/*
					 * to check the presence of the key in the map and compare whether 
					 * equivalent key is available.
					 */
					if (stockCheckResponseMap.containsKey(keyFromOutput)) 
					{

						// The record is marked available first. For its own "-" row,
						// getPartInfoFromTable then recomputes the flag from the on-hand fields,
						// and that result wins.
						lWHPartsDataStructure.setDataAvailableInPOs(true);

						Vector outputParts = (Vector) stockCheckResponseMap.get(keyFromOutput);

						for (int j = 0 ; j < outputParts.size() ; j++ ){

							// Each detail table describes one part. TYPE_OF_PART decides whether
							// it updates the searched part or becomes a child of it.
							Hashtable lPOSDataTable = (Hashtable)outputParts.get(j);
							if (lPOSDataTable != null){

								if (lPOSDataTable.containsKey("TYPE_OF_PART")){

									String partType = String.valueOf(lPOSDataTable.get("TYPE_OF_PART"));

									WHPartsDataStructure lNewWHPartsDataStructure
									= new WHPartsDataStructure();
									// string matching to get the correct partypes

									if(partType != null){

										if (partType.equals(ROOT)) 
										{

											// For the ROOT row, fields are written into the
											// existing record object, which stays the one added to
											// the output. RECORD is then set because
											// getPartInfoFromTable has just copied TYPE_OF_PART
											// into the type.
											lWHPartsDataStructure = getPartInfoFromTable(
													lPOSDataTable,
													lWHPartsDataStructure);

											lWHPartsDataStructure
											.setType(WHDataStructure.RECORD);
										} 
										else if (partType.equals(SUPERCEDE)) 
										{

											// A supersede child is built as a fresh structure from
											// the table, and the parent's display fields are then
											// copied onto it.
											lNewWHPartsDataStructure = getPartInfoFromTable(
													lPOSDataTable,
													lNewWHPartsDataStructure);

											lNewWHPartsDataStructure
											.setType(WHDataStructure.RECORD);

											/*
											 * The part type description is used for
											 * "display" to the user
											 */

											lNewWHPartsDataStructure
											 .setWhCustomPartTypeDescription(lWhCustomPartTypeDescription);
											lNewWHPartsDataStructure.setVendorName(lVendorName);
											
											/*
											 * The partTypeID is not actually "displayed" to
											 * the user. It is transported to the server for
											 * getting related parts, superceded parts, etc.
											 */

											lNewWHPartsDataStructure.setWhPartTypeNumber(lPartTypeID);

											lNewWHPartsDataStructure.setTypeIndicator(lTypeIndicator);
											// The business part number and user line code are
											// taken from the POS part number and line code, so the
											// child's "lineCode~partNumber" key matches what the
											// POS returned.
											lNewWHPartsDataStructure.setBusinessPartNumber(lNewWHPartsDataStructure
													.getPartNumber());
											lNewWHPartsDataStructure.setUserLineCode(lNewWHPartsDataStructure.getLineCode());//to handle the ALL_Catalog
											supercedeParts.add(lNewWHPartsDataStructure);
										} 
										else if (partType.equals(RELATED)) 
										{

											// A related child is built like a supersede child. It
											// is also kept in lRelatedMap so the shared related
											// list can be built after the loop.
											lNewWHPartsDataStructure = getPartInfoFromTable(
													lPOSDataTable,
													lNewWHPartsDataStructure);

											lNewWHPartsDataStructure
											.setType(WHDataStructure.RECORD);

											lNewWHPartsDataStructure.setBusinessPartNumber(lNewWHPartsDataStructure
													.getPartNumber()); 
											lNewWHPartsDataStructure.setUserLineCode(lNewWHPartsDataStructure.getLineCode());//to handle the ALL_Catalog
											lNewWHPartsDataStructure.setTypeIndicator(lTypeIndicator);

											relatedParts.add(lNewWHPartsDataStructure);

											/*
											 * The part type description is used for "display" to the user
											 */

											lNewWHPartsDataStructure
											.setWhCustomPartTypeDescription(lWhCustomPartTypeDescription);
											lNewWHPartsDataStructure.setVendorName(lVendorName);
											/*
											 * The partTypeID is not actually "displayed" to the user.
											 * It is transported to the server for getting related parts,
											 * superceded parts, etc.
											 */
											lNewWHPartsDataStructure.setWhPartTypeNumber(lPartTypeID);
											
											// For example, line code "AB" and part number "123"
											// give the key "AB$123". A second related row with the
											// same key replaces the first in the map, but both
											// stay in the parent's related list.
											String lKey = lNewWHPartsDataStructure.getLineCode().toString()+"$"+lNewWHPartsDataStructure.getPartNumber().toString();
											if( lKey != null && lNewWHPartsDataStructure != null){
												lRelatedMap.put( lKey , lNewWHPartsDataStructure);
											}
										} 
										else if (partType.equals(ALTERNATE)) 
										{
											// An alternate child gets the same copied fields as a
											// supersede child, set in a different order.
											lNewWHPartsDataStructure = getPartInfoFromTable(
													lPOSDataTable,
													lNewWHPartsDataStructure);

											lNewWHPartsDataStructure
											.setType(WHDataStructure.RECORD);
											lNewWHPartsDataStructure.setWhPartTypeNumber(lPartTypeID);

											// The part type description is used for"display" to the user
											lNewWHPartsDataStructure
											.setWhCustomPartTypeDescription(lWhCustomPartTypeDescription);
											lNewWHPartsDataStructure.setVendorName(lVendorName);

											lNewWHPartsDataStructure.setUserLineCode(lNewWHPartsDataStructure.getLineCode());//to handle the ALL_Catalog
											lNewWHPartsDataStructure.setBusinessPartNumber(lNewWHPartsDataStructure.getPartNumber());
											lNewWHPartsDataStructure.setTypeIndicator(lTypeIndicator);
											alternateParts.add(lNewWHPartsDataStructure);
										}
									}
								}else{
									// A table without TYPE_OF_PART is skipped. Its line code and
									// part number, joined by "~" when present, identify it in the
									// error log.
									String lConcatString = "";
									if(lPOSDataTable.containsKey("LINE_CODE")){
										lConcatString =lConcatString+String.valueOf(lPOSDataTable.get("LINE_CODE"));
									}if(lPOSDataTable.containsKey("PART_NUMBER")){
										lConcatString = lConcatString+ "~";
										lConcatString = lConcatString+String.valueOf(lPOSDataTable.get("PART_NUMBER"));
									}
									WHClientEnvProperties.getClientLogger().writeError(getClass().getName(),"Key TYPE_OF_PART missing in POS response for - "+lConcatString);
								}
							}
						}
					} 
					else 
					{
						// A record with no successful POS entry counts as available only when its
						// type indicator is S or I, matching the rule of the first pass.
						if ("S".equalsIgnoreCase(lWHPartsDataStructure.getTypeIndicator()) || "I".equalsIgnoreCase(lWHPartsDataStructure.getTypeIndicator())) {
							lWHPartsDataStructure.setDataAvailableInPOs(true);	
						} else {
							lWHPartsDataStructure.setDataAvailableInPOs(false);
						}

						gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
								"no data found for key "+keyFromOutput);
					}

					// The possibly extended child lists are stored back on the record.
					lWHPartsDataStructure.setAlternateParts(alternateParts);

					lWHPartsDataStructure.setSupercedeParts(supercedeParts);

					lWHPartsDataStructure.setRelatedParts(relatedParts);

					//need to check the null condition for the response from Pos

					if(WHUtility.isNull(lWHPartsDataStructure.getYearRange())){
						lWHPartsDataStructure.setYearRange(""); 
					}

					if(WHUtility.isNull(lWHPartsDataStructure.getQuestionSymbol())){
						lWHPartsDataStructure.setQuestionSymbol("");
					}

					if(WHUtility.isNull(lWHPartsDataStructure.getWhCustomPartTypeDescription())){
						lWHPartsDataStructure.setWhCustomPartTypeDescription("");
					}

					/*
					 * if the description from Wdb and pos is the same then clear the pos description
					 */

					if(checkFootNote(lWHPartsDataStructure.getWhCustomPartTypeDescription(), lWHPartsDataStructure.getPosPartDescription())){
						lWHPartsDataStructure.setPosPartDescription("");
					}

					if (setQuantity) {

						// Applies any quantity the current lookup carries for this part type. This
						// is only done in the catalog, as established above.
						lWHPartsDataStructure = setQuantity(lWHPartsDataStructure);

					}

					lPOSData.add(lWHPartsDataStructure);

				}

				/*
				 * build the header and record entries for the related parts
				 */

				Set lkeySet = lRelatedMap.keySet();
				// Each related part becomes a header named by the text before "$" (its line code),
				// followed by the part. For example, "AB$123" gives header "AB" and then the part.
				// Because the source is a HashMap, the pairs come out in hash order, and two parts
				// of one line each get their own header.
				Iterator lIterator = lkeySet.iterator();
				while(lIterator.hasNext())
				{
					String lKey = lIterator.next().toString();
					StringTokenizer lHeader = new StringTokenizer(lKey,"$");
					if(lHeader.hasMoreElements()){
						String str = (String) lHeader.nextElement();
						WHPartsDataStructure lWHPartsDataStructureHeader = new WHPartsDataStructure();
						lWHPartsDataStructureHeader.setVendorName(str);
						lWHPartsDataStructureHeader.setType("header");
						lWHPartsDataStructureHeader.setHeader(str);
						lWHPartsDataStructureHeader.setWhCustomPartTypeDescription(str);
						lPosRelatedParts.add(lWHPartsDataStructureHeader);
					}
					if(lRelatedMap.get(lKey) != null){
						lPosRelatedParts.add(lRelatedMap.get(lKey));
					}
				}
				
				//maintaining data for the Related Part Types.
				if(WHUtility.isNotNull(getPosRelatedPartTypes())){
					getPosRelatedPartTypes().addAll(lPosRelatedParts);
				}else{
					setPosRelatedPartTypes(lPosRelatedParts);
				}
			} 
			else 
			{

				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
				"POS input vector is NULL");
			}

			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
					"Finished setting POS data ");

			// On the normal path this holds every input record in input order, now with POS data
			// attached.
			return lPOSData;
		}


	}
	/**
	 * @param pPOSPartDetail
	 * @param pWHPartsDataStructure
	 * @return WHPartsDataStructure
	 */
	private WHPartsDataStructure getPartInfoFromTable(Hashtable pPOSPartDetail,
			WHPartsDataStructure pWHPartsDataStructure) 
	{

		// Copies one POS detail table onto the given structure and returns that same object. A
		// missing key leaves the existing value unchanged. Stock and price fields that are missing
		// or fail WHUtility.isNumeric each add "NAME = NIF ," to a summary, which is logged as one
		// error line at the end.
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
				"Start getting part info from DB");

		WHPartsDataStructure lWHPartsDataStructure = pWHPartsDataStructure;
		String logedData = "";

		if (pPOSPartDetail != null)
		{
			/*
			 * will check the avilability of the data table
			 */
			if( pPOSPartDetail
					.containsKey(
							"LOCAL_BRANCH_ON_HAND") &&
							pPOSPartDetail
							.containsKey(
					"ALL_BRANCHES_ON_HAND"))
			{
				// Availability starts as true only if both on-hand keys exist and both values are
				// numeric after trimming. The later per-field checks can only turn it back to
				// false.
				String LOCAL_BRANCH_ON_HAND=String.valueOf(pPOSPartDetail
						.get("LOCAL_BRANCH_ON_HAND")).trim();
				String ALL_BRANCHES_ON_HAND=String.valueOf(pPOSPartDetail
						.get("ALL_BRANCHES_ON_HAND")).trim();
				if(!WHUtility.isNull(LOCAL_BRANCH_ON_HAND) && WHUtility.isNumeric(LOCAL_BRANCH_ON_HAND)
						&& !WHUtility.isNull(ALL_BRANCHES_ON_HAND) && WHUtility.isNumeric(ALL_BRANCHES_ON_HAND)){
					lWHPartsDataStructure.setDataAvailableInPOs(true);
				}else{
					lWHPartsDataStructure.setDataAvailableInPOs(false);
				}
			}else{
				lWHPartsDataStructure.setDataAvailableInPOs(false);
			}

			if (pPOSPartDetail
					.containsKey("PART_NUMBER"))
			{
				lWHPartsDataStructure
				.setPartNumber(String
						.valueOf(pPOSPartDetail
								.get("PART_NUMBER")));
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found PART_NUMBER");
			}

			if (pPOSPartDetail
					.containsKey("LINE_NUMBER"))
			{
				//to avoid the null or non numeric data from POS.
				String lineNumber = String
				.valueOf(pPOSPartDetail
						.get("LINE_NUMBER"));


				// LINE_NUMBER is applied only when numeric; otherwise the structure keeps its
				// current line number.
				if(!WHUtility.isNull(lineNumber) && WHUtility.isNumeric(lineNumber)){
					lWHPartsDataStructure
					.setLineNumber(Integer
							.parseInt(lineNumber));
				}
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found LINE_NUMBER");
			}

			if (pPOSPartDetail
					.containsKey("LINE_CODE"))
			{
				String lineCode = String
				.valueOf(pPOSPartDetail
						.get("LINE_CODE"));
				lWHPartsDataStructure
				.setLineCode(lineCode);

			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found LINE_CODE ");
			}

			if (pPOSPartDetail
					.containsKey("QUANTITY_REQUIRED"))
			{

				String QUANTITY_REQUIRED = 	String.valueOf(pPOSPartDetail
						.get("QUANTITY_REQUIRED"));
				// QUANTITY_REQUIRED is applied only when numeric, so a non-numeric value keeps the
				// current quantity.
				if(!WHUtility.isNull(QUANTITY_REQUIRED) && WHUtility.isNumeric(QUANTITY_REQUIRED)){
					lWHPartsDataStructure
					.setQuantityRequired(Integer.parseInt(QUANTITY_REQUIRED));
				}
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found QUANTITY_REQUIRED ");
			}

			if (pPOSPartDetail
					.containsKey("PART_DESCRIPTION"))
			{
				String PART_DESCRIPTION = String
				.valueOf(pPOSPartDetail
						.get("PART_DESCRIPTION"));
				Vector lVector = new Vector();
				lVector.add(PART_DESCRIPTION);
				// The POS description is stored as text. setPOSData later compares it with the WH
				// description and may clear it.
				lWHPartsDataStructure
				.setPosPartDescription(PART_DESCRIPTION);
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found PART_DESCRIPTION ");
			}
			if (pPOSPartDetail
					.containsKey("LOCAL_BRANCH_ON_HAND"))
			{

				String LOCAL_BRANCH_ON_HAND = 	String.valueOf(pPOSPartDetail
						.get("LOCAL_BRANCH_ON_HAND")).trim();

				// The local on-hand value is stored as trimmed text. A non-numeric value clears
				// availability and is added to the summary.
				if(!WHUtility.isNull(LOCAL_BRANCH_ON_HAND) && WHUtility.isNumeric(LOCAL_BRANCH_ON_HAND)){
					lWHPartsDataStructure
					.setLocalBranchOnHand(LOCAL_BRANCH_ON_HAND);
				}else{
					lWHPartsDataStructure.setDataAvailableInPOs(false);
					logedData=logedData+"LOCAL_BRANCH_ON_HAND = NIF ,";
				}

			} 
			else 
			{
				lWHPartsDataStructure.setDataAvailableInPOs(false);
				logedData=logedData+"LOCAL_BRANCH_ON_HAND = NIF ,";
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found LOCAL_BRANCH_ON_HAND ");
			}
			if (pPOSPartDetail
					.containsKey("ALL_BRANCHES_ON_HAND"))
			{
				String ALL_BRANCHES_ON_HAND = 	String.valueOf(pPOSPartDetail
						.get("ALL_BRANCHES_ON_HAND"));

				if(!WHUtility.isNull(ALL_BRANCHES_ON_HAND) && WHUtility.isNumeric(ALL_BRANCHES_ON_HAND)){
					// The all-branches value is parsed as a long, so counts beyond the int range
					// still fit. Unlike the local value, it is not trimmed here.
					lWHPartsDataStructure
					.setAllBranchOnHand(Long.parseLong(ALL_BRANCHES_ON_HAND));
				}else{
					lWHPartsDataStructure.setDataAvailableInPOs(false);
					logedData=logedData+"ALL_BRANCHES_ON_HAND = NIF ,";
				}
			} 
			else 
			{
				lWHPartsDataStructure.setDataAvailableInPOs(false);
				logedData=logedData+"ALL_BRANCHES_ON_HAND = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found ALL_BRANCHES_ON_HAND ");
			}

			if (pPOSPartDetail
					.containsKey("SELL_PRICE"))
			{
				String SELL_PRICE = String.valueOf(pPOSPartDetail
						.get("SELL_PRICE"));   
				// SELL_PRICE is parsed as a float. An unusable value is only added to the summary
				// and, unlike the on-hand fields, does not affect availability.
				if(SELL_PRICE!=null&&WHUtility.isNumeric(SELL_PRICE))
				{
					float fSELL_PRICE = Float.parseFloat(SELL_PRICE);
					lWHPartsDataStructure.setPosSellPrice(fSELL_PRICE);
				} else {
					logedData=logedData+"SELL_PRICE = NIF ,";

				}
			} 
			else 
			{
				logedData=logedData+"SELL_PRICE = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found SELL_PRICE ");
			}

			if (pPOSPartDetail
					.containsKey("CORE_PRICE"))
			{

				String CORE_PRICE = 
					String
					.valueOf(pPOSPartDetail
							.get("CORE_PRICE"));
				// CORE_PRICE follows the same rule as SELL_PRICE: parsed as a float when numeric,
				// otherwise only noted in the summary.
				if(!WHUtility.isNull(CORE_PRICE) && WHUtility.isNumeric(CORE_PRICE)){
					lWHPartsDataStructure
					.setPosCorePrice(Float.parseFloat(CORE_PRICE));
				}else{
					logedData=logedData+"CORE_PRICE = NIF ,";
				}
			} 
			else 
			{
				logedData=logedData+"CORE_PRICE = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found CORE_PRICE ");
			}

			if (pPOSPartDetail
					.containsKey("FIELD1"))
			{
				String FIELD1 = String.valueOf(pPOSPartDetail
						.get("FIELD1"));
				// For FIELD1 to FIELD5, the text "NIF" in any letter case counts as absent, just
				// like a missing value.
				if(!WHUtility.isNull(FIELD1) && !FIELD1.equalsIgnoreCase("NIF")){
					lWHPartsDataStructure.setField1(FIELD1);
				}else{
					logedData=logedData+"FIELD1 = NIF ,";
				}
			} 
			else 
			{
				logedData=logedData+"FIELD1 = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found FIELD1 ");
			}

			if (pPOSPartDetail
					.containsKey("FIELD2"))
			{
				String FIELD2 = String.valueOf(pPOSPartDetail
						.get("FIELD2"));
				if(!WHUtility.isNull(FIELD2) && !FIELD2.equalsIgnoreCase("NIF")){
					lWHPartsDataStructure.setField2(FIELD2);
				}else{
					logedData=logedData+"FIELD2 = NIF ,";
				}
			} 
			else 
			{
				logedData=logedData+"FIELD2 = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found FIELD2 ");
			}

			if (pPOSPartDetail
					.containsKey("FIELD3"))
			{
				String FIELD3 = String.valueOf(pPOSPartDetail
						.get("FIELD3"));
				if(!WHUtility.isNull(FIELD3) && !FIELD3.equalsIgnoreCase("NIF")){
					lWHPartsDataStructure.setField3(FIELD3);
				}else{
					logedData=logedData+"FIELD3 = NIF ,";
				}
			} 
			else 
			{
				logedData=logedData+"FIELD3 = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found FIELD3 ");
			}

			if (pPOSPartDetail
					.containsKey("FIELD4"))
			{
				String FIELD4 = String.valueOf(pPOSPartDetail
						.get("FIELD4"));
				if(!WHUtility.isNull(FIELD4) && !FIELD4.equalsIgnoreCase("NIF")){
					lWHPartsDataStructure.setField4(FIELD4);
				}else{
					logedData=logedData+"FIELD4 = NIF ,";
				}
			} 
			else 
			{
				logedData=logedData+"FIELD4 = NIF ,";
				gWHLogger
				.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
						"key not found FIELD4 ");
			}

			if (pPOSPartDetail
					.containsKey("FIELD5"))
			{
				String FIELD5 = String.valueOf(pPOSPartDetail
						.get("FIELD5"));
				if(!WHUtility.isNull(FIELD5) && !FIELD5.equalsIgnoreCase("NIF")){
					lWHPartsDataStructure.setField5(FIELD5);
				}else{
					logedData=logedData+"FIELD5 = NIF ,";
				}
			} 
			else 
			{
				logedData=logedData+"FIELD5 = NIF ,";
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found FIELD5 ");
			}

			if (pPOSPartDetail
					.containsKey("TYPE_OF_PART"))
			{
				String TYPE_OF_PART = String
				.valueOf(pPOSPartDetail
						.get("TYPE_OF_PART"));
				// The type read here is the raw TYPE_OF_PART value. setPOSData overwrites it with
				// RECORD as soon as this method returns.
				lWHPartsDataStructure.setType(TYPE_OF_PART);
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found TYPE_OF_PART ");
			}


			if (pPOSPartDetail
					.containsKey("ALTERNATE_FLAG"))
			{               
				String.valueOf(pPOSPartDetail
						.get("ALTERNATE_FLAG"));
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found ALTERNATE_FLAG ");
			}

			if (pPOSPartDetail
					.containsKey("PART_DETAIL"))
			{
				String PART_DETAIL = String
				.valueOf(pPOSPartDetail
						.get("PART_DETAIL"));
				// PART_DETAIL, PART_DETAIL2, PARTS_COMMENT and POS_PART_DATA are copied verbatim,
				// with no checks.
				lWHPartsDataStructure.setPartDetail(PART_DETAIL);
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found PART_DETAIL");
			}

			if (pPOSPartDetail
					.containsKey("PART_DETAIL2"))
			{
				String PART_DETAIL_2 = String
				.valueOf(pPOSPartDetail
						.get("PART_DETAIL2"));
				lWHPartsDataStructure.setPartDetail_2(PART_DETAIL_2);
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found PART_DETAIL2");
			}

			if (pPOSPartDetail
					.containsKey("PARTS_COMMENT"))
			{
				String PARTS_COMMENT = String
				.valueOf(pPOSPartDetail
						.get("PARTS_COMMENT"));
				lWHPartsDataStructure.setPartsComment(PARTS_COMMENT);
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found PARTS_COMMENT");
			}

			//for POS_PART_DATA
			if (pPOSPartDetail
					.containsKey("POS_PART_DATA"))
			{
				String POS_PART_DATA = String
				.valueOf(pPOSPartDetail
						.get("POS_PART_DATA"));
				lWHPartsDataStructure.setPos_part_data(POS_PART_DATA);
			} 
			else 
			{
				gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","key not found PARTS_COMMENT");
			}


			// Produces a single line "partNumber-lineCode:summary". For example, part 123 of line
			// AB with no sell price logs "123-AB:SELL_PRICE = NIF ,".
			if(WHUtility.isNotNull(logedData)){
				// to show incorrect or no data that POS has sent in response.
				gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsStockedData",lWHPartsDataStructure.getPartNumber()+"-"+lWHPartsDataStructure.getLineCode()+":"+logedData);
			}


		} 
		else 
		{
			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData"," Part detail is NULL ");
		}

		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData",
				"Finished getting part info from DB");

		return lWHPartsDataStructure;
	}

	/**
	 * Returns the live vector, to which setPOSData appends. Callers therefore see later additions.
	 */
	public Vector getPosRelatedPartTypes() {
		return posRelatedPartTypes;
	}

	public void setPosRelatedPartTypes(Vector posRelatedPartTypes) {
		this.posRelatedPartTypes = posRelatedPartTypes;
	}

	/**
	 * Together with the setter, lets callers read or restart the LINE_NUMBER sequence used in
	 * stock check requests.
	 */
	public int getGLineNumber() {
		return gLineNumber;
	}

	public void setGLineNumber(int lineNumber) {
		gLineNumber = lineNumber;
	}
	/*
	 The function gives the vector of the mapping for the parttype selected column headers and mapping is also provided with this
	 */
	@Override
	public Vector getFunctionalMapping() throws Exception
	{

		// Picks the column layout. View status and pricing are read from the current catalog
		// lookup's result state or, for interchange, from the shared parts result state; the
		// interchange path also refreshes currentSorting from the data of the current view. The
		// columns are one first column, the item and part number columns, and a standard or hidden
		// set chosen by pricing. Any other status or pricing returns null.
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","Start getting functional mapping ");
		String lshowStatus = "";
		String lCurrentPricing = "";

		if(WHFrontEndSession.getCurrentCatalog().equals("catalog")){

			WHLookup lCurrentLookup=WHFrontEndSession.getLookupQueue().getCurrentLookup();
			// In the catalog, the lookup's result type parts_data or labor_data selects which
			// result state class is read. Any other type leaves status and pricing empty, and the
			// method then returns null.
			if(WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())&& lCurrentLookup.getTypeOfResultData().equals("parts_data"))
			{
				if(WHUtility.isNotNull(lCurrentLookup.getResultState())){

					WHPartsResultState lWHPartsResultState = (WHPartsResultState)lCurrentLookup.getResultState();
					lshowStatus = lWHPartsResultState.getViewStatus();
					lCurrentPricing=lWHPartsResultState.getCurrentPricing();
				}

			}else if(WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())&& lCurrentLookup.getTypeOfResultData().equals("labor_data"))
			{

				if(WHUtility.isNotNull(lCurrentLookup.getResultState())){

					WHLaborResultState lWHLaborResultState = (WHLaborResultState)lCurrentLookup.getResultState();
					lshowStatus =lWHLaborResultState.getViewStatus();
					lCurrentPricing=lWHLaborResultState.getCurrentPricing();
				}                                 
			}

		}else if(WHFrontEndSession.getCurrentCatalog().equals("interchange")){
			WHPartsResultState lWHPartsResultState=WHFrontEndSession.getLWHPartsResultState();
			lshowStatus=lWHPartsResultState.getViewStatus();
			lCurrentPricing=lWHPartsResultState.getCurrentPricing();
			String lCurrentView = lWHPartsResultState.getCurrentView();
			// In interchange, the sorting comes from the data object of the current view, so
			// currentSorting can differ from the configured default after this runs.
			if(WHUtility.isNotNull(lCurrentView)){
				if(lCurrentView.equals("all_products_view")){
					if(WHUtility.isNotNull(lWHPartsResultState)&& WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData())){
						currentSorting = lWHPartsResultState.getGAllProductLineInterchangeData().getCurrentSorting();
					}
				}else if(lCurrentView.equals("stocked_view")|| lCurrentView.equals("stocked_full_view")){
					if(WHUtility.isNotNull(lWHPartsResultState)&& WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData())){
						currentSorting = lWHPartsResultState.getGStockedInterchangeData().getCurrentSorting();
					}

				}else if(lCurrentView.equals("primary_supplier_view")){
					if(WHUtility.isNotNull(lWHPartsResultState)&& WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData())){
						currentSorting = lWHPartsResultState.getGPrimarySupplierInterchangeData().getCurrentSorting();
					}

				}else if(lCurrentView.equals("selected_supplier_view")){
					if(WHUtility.isNotNull(lWHPartsResultState)&& WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData())){
						currentSorting = lWHPartsResultState.getGSelectedSupplierInterchangeData().getCurrentSorting();
					}

				}
			}
		}

		if(WHUtility.isNotNull(lshowStatus) && lshowStatus.equalsIgnoreCase("show_status")){

			// Under vendor sorting the group headers carry vendor names, so the first column is
			// the description. Under description sorting the headers carry descriptions, so the
			// first column is the vendor. Pricing then picks the set: our_pricing uses the stocked
			// view set, formula_pricing the supplier view set, and manufacturer_pricing the all
			// lines view set.
			if(currentSorting.equalsIgnoreCase(VENDOR_SORING)){
				if(lCurrentPricing.equalsIgnoreCase("our_pricing")){
					Vector lOurPricingMapping = new Vector();
					lOurPricingMapping.add(getDescriptionFunctionalMapping());
					lOurPricingMapping.addAll(getItemAndPartNoMapping());

					lOurPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager()
							.getGWHFunctionalMappingManager()
							.getStockedViewStdMapping());
					return lOurPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("formula_pricing")){
					Vector lFormulaPricingMapping = new Vector();
					lFormulaPricingMapping.add(getDescriptionFunctionalMapping());
					lFormulaPricingMapping.addAll(getItemAndPartNoMapping());
					lFormulaPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getSupplierViewStdMapping());

					return lFormulaPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("manufacturer_pricing")){
					Vector lMfrPricingMapping = new Vector();
					lMfrPricingMapping.add(getDescriptionFunctionalMapping());
					lMfrPricingMapping.addAll(getItemAndPartNoMapping());
					lMfrPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getAllLinesViewStdMapping());

					return lMfrPricingMapping;
				}
			}else{

				if(lCurrentPricing.equalsIgnoreCase("our_pricing")){
					Vector lOurPricingMapping = new Vector();
					lOurPricingMapping.add(getVendorFunctionalMapping());
					lOurPricingMapping.addAll(getItemAndPartNoMapping());

					lOurPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getStockedViewStdMapping());							
					return lOurPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("formula_pricing")){
					Vector lFormulaPricingMapping = new Vector();
					lFormulaPricingMapping.add(getVendorFunctionalMapping());
					lFormulaPricingMapping.addAll(getItemAndPartNoMapping());
					lFormulaPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getSupplierViewStdMapping());
					return lFormulaPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("manufacturer_pricing")){
					Vector lMfrPricingMapping = new Vector();
					lMfrPricingMapping.add(getVendorFunctionalMapping());
					lMfrPricingMapping.addAll(getItemAndPartNoMapping());
					lMfrPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getAllLinesViewStdMapping());
					return lMfrPricingMapping;
				}
			}

		}else if(WHUtility.isNotNull(lshowStatus) && lshowStatus.equalsIgnoreCase("hide_status")){

			// hide_status uses the Hidden variants of the same three sets, with the same
			// first-column rule.
			if(currentSorting.equalsIgnoreCase(VENDOR_SORING)){
				if(lCurrentPricing.equalsIgnoreCase("our_pricing")){
					Vector lOurPricingMapping = new Vector();
					lOurPricingMapping.add(getDescriptionFunctionalMapping());
					lOurPricingMapping.addAll(getItemAndPartNoMapping());
					lOurPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager()
											.getStockedViewHiddenMapping());
					return lOurPricingMapping; 
				}else if(lCurrentPricing.equalsIgnoreCase("formula_pricing")){
					Vector lFormulaPricingMapping = new Vector();
					lFormulaPricingMapping.add(getDescriptionFunctionalMapping());
					lFormulaPricingMapping.addAll(getItemAndPartNoMapping());
					lFormulaPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager()
												.getGWHFunctionalMappingManager()
												.getSupplierViewHiddenMapping());
					return lFormulaPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("manufacturer_pricing")){
					Vector lMfrPricingMapping = new Vector();
					lMfrPricingMapping.add(getDescriptionFunctionalMapping());
					lMfrPricingMapping.addAll(getItemAndPartNoMapping());
					lMfrPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager()
														.getAllLinesViewHiddenMapping());
					return lMfrPricingMapping;
				}
			}else{
				if(lCurrentPricing.equalsIgnoreCase("our_pricing")){
					Vector lOurPricingMapping = new Vector();
					lOurPricingMapping.add(getVendorFunctionalMapping());
					lOurPricingMapping.addAll(getItemAndPartNoMapping());
					lOurPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getStockedViewHiddenMapping());
					return lOurPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("formula_pricing")){
					Vector lFormulaPricingMapping = new Vector();
					lFormulaPricingMapping.add(getVendorFunctionalMapping());
					lFormulaPricingMapping.addAll(getItemAndPartNoMapping());
					lFormulaPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getSupplierViewHiddenMapping());
					return lFormulaPricingMapping;
				}else if(lCurrentPricing.equalsIgnoreCase("manufacturer_pricing")){
					Vector lMfrPricingMapping = new Vector();
					lMfrPricingMapping.add(getVendorFunctionalMapping());
					lMfrPricingMapping.addAll(getItemAndPartNoMapping());
					lMfrPricingMapping.addAll(WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getAllLinesViewHiddenMapping());
					return lMfrPricingMapping;
				}
			}		
		}
		// Reached when status is neither show_status nor hide_status, or pricing matched none of
		// the three names; callers receive null.
		gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsStockedData","Returning null functional mappings");
		return null;
	}

	/**
	 * Always two columns in this order: "#" bound to itemNumber, then " Part Number" bound to
	 * partNumber, each with width 10.
	 */
	public Vector getItemAndPartNoMapping() throws Exception{
		Vector mappings = new Vector();
		WHFunctionalMapping lWHFunctionalMapping = new WHFunctionalMapping();


		lWHFunctionalMapping.setColumnHeaderName("#");
		lWHFunctionalMapping.setColumnType("");
		lWHFunctionalMapping.setFunctionalName("Item Number");
		lWHFunctionalMapping.setVariableName("itemNumber");
		lWHFunctionalMapping.setWidth(10);
		mappings.add(lWHFunctionalMapping);

		lWHFunctionalMapping = new WHFunctionalMapping();

		lWHFunctionalMapping.setColumnHeaderName(" Part Number");
		lWHFunctionalMapping.setColumnType("");
		lWHFunctionalMapping.setFunctionalName("Part Number");
		lWHFunctionalMapping.setVariableName("partNumber");
		lWHFunctionalMapping.setWidth(10);

		mappings.add(lWHFunctionalMapping);

		return mappings;


	}

	/**
	 * Column bound to whCustomPartTypeDescription, the same field sortByDescription groups rows
	 * on.
	 */
	public WHFunctionalMapping getDescriptionFunctionalMapping(){
		WHFunctionalMapping lDescMapping = new WHFunctionalMapping();
		lDescMapping.setColumnHeaderName("Description");
		lDescMapping.setVariableName("whCustomPartTypeDescription");
		lDescMapping.setFunctionalName("Part Description");
		lDescMapping.setWidth(10);
		return lDescMapping;

	}

	/**
	 * Column bound to vendorName, the field generateDataStructure fills from the current vendor
	 * header.
	 */
	public WHFunctionalMapping getVendorFunctionalMapping(){
		WHFunctionalMapping lVendorMapping = new WHFunctionalMapping();
		lVendorMapping.setColumnHeaderName("Vendor Name");
		lVendorMapping.setVariableName("vendorName");
		lVendorMapping.setFunctionalName("Vendor Name");
		lVendorMapping.setWidth(10);
		return lVendorMapping;

	}


	public void setDescSortedData(Vector descSortedData) {

		this.descSortedData = descSortedData;
	}

	/**
	 * Sets the sorting from the configured default sort order; vendor_sorting is the default.
	 * @throws Exception
	 */
	private void setSortingType() throws Exception 
	{
		// L = vendor, T = description
		if(WHStaticData.getGWHResultLayoutManager().getConfigParamValue("DEFAULT SORT ORDER").equalsIgnoreCase("L")){
			currentSorting = VENDOR_SORING;
		} else if(WHStaticData.getGWHResultLayoutManager().getConfigParamValue("DEFAULT SORT ORDER").equalsIgnoreCase("T")){

			currentSorting = DESC_SORING;
		} else {
			//default sorting 
			currentSorting = VENDOR_SORING;
		}

	}

	/**
	 * The sort order is chosen at construction. If reading the configuration fails, the error is
	 * only logged and currentSorting stays null until setCurrentSorting or resetData sets it.
	 */
	public WHPartsData() {
		try{
			setSortingType();
		}catch (Exception pException){
			gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsData", pException);
		}
	}

	public Vector getDescSortedData() throws Exception 
	{
		return descSortedData;
	}

	public void setVendorSortedData(Vector vendorSortedData) 
	{
		this.vendorSortedData = vendorSortedData;
	}

	public Vector getVendorSortedData() throws Exception 
	{
		return vendorSortedData;
	}

	public void setPssResultsData(HashMap pPssResultsData,Vector pPssQuestionData) 
	{
		// Both references are stored exactly as given, without copying.
		pssResultsData = pPssResultsData;

		pssQuestionData = pPssQuestionData;
	}

	/**
	 * The Function is used to provide all parts from 
	 * AllproductLines catalog to the FrontEnd Controller
	 * @return Vector
	 * @throws Exception
	 */
	public Vector getPssResultsData() throws Exception
	{
		// When both keys exist, all_lines_data wins because its check runs second. The entry is
		// cloned so that appending question records does not grow the cached vector. Null is
		// returned when the map is missing or contains neither key.
		Vector lResultVec = null;

		if( WHUtility.isNotNull(pssResultsData)){

			if(pssResultsData.containsKey("stocked_data")){

				lResultVec =(Vector)((Vector)pssResultsData.get("stocked_data")).clone();

			}if(pssResultsData.containsKey("all_lines_data")){

				lResultVec =(Vector)((Vector)pssResultsData.get("all_lines_data")).clone();

			}

			if(WHUtility.isNotNull(lResultVec) && WHUtility.isNotNull(pssQuestionData)){

				lResultVec.addAll(pssQuestionData);

			}

			return lResultVec;

		}else{

			return lResultVec;
		}

	}

	@Override
	public Vector getData() throws Exception 
	{
		// Returns the rows to display: the main list for the current sorting, followed by
		// relatedData. Along the way it records the vendor of each main row in the result state.
		Vector lReturnRequiredVector = new Vector();// parts + RelatedData
		// setPOSData sends its stock checks through this field, so it must be set before pullData
		// runs below.
		lWHUIRequestCommunicator = new WHUIRequestCommunicator(); // creating an reference to lWHUIRequestCommunicator for timeout
		if(currentSorting.equalsIgnoreCase(WHPartsData.VENDOR_SORING))
		{
			// Vendor sorting cases, checked in order. If everything is fetched and the vendor list
			// exists, that list is renumbered from 1. If only the description list exists, it is
			// returned. If vendor data is still arriving, the partial list is returned. If nothing
			// exists yet, a pull starts.
			if (getVendorSortedData() != null
					&& getDataFetched()) 
			{
				// The list is renumbered in place because later batches may have continued
				// itemNumber from an earlier count.
				lReturnRequiredVector.addAll(setItemNumber(getVendorSortedData()));
				/*
				 * Data is already fetched for vendor sorting
				 */
			} 
			else if(getDescSortedData() != null
					&& getDataFetched())
			{
				lReturnRequiredVector.addAll(getDescSortedData());
			}
			else if (getVendorSortedData() != null
					&& !getDataFetched()) 
			{
				lReturnRequiredVector.addAll(getVendorSortedData());
				/*
				 * vendor sorting is in progress
				 * return data and append the part data to the end
				 */

			} 
			else 
			{
				// After the first pull, stocked_view waits for complete data. The loop changes
				// nothing itself, so it ends only when dataFetched is set true elsewhere. If
				// pullData already marked the data fetched, startThread does nothing and the loop
				// exits at once. Other views return the first batch immediately and let the thread
				// fetch the rest.
				pullData();
				String lCurrentView = getResultState().getCurrentView();
				// if condition to check whether the call back is merge or not 
				if(WHUtility.isNotNull(lCurrentView) && 
						lCurrentView.equalsIgnoreCase("stocked_view"))
				{
					/*
					 * vendor sorting still in progress
					 * ensure that all part type data is fetched before returning the data to calling class
					 */
					startThread();

					while(!dataFetched){
						//NOP
					}
					if(WHUtility.isNotNull(getVendorSortedData())){
						lReturnRequiredVector.addAll(getVendorSortedData());
					}

				}else{

					if(WHUtility.isNotNull(getVendorSortedData())){

						lReturnRequiredVector.addAll(getVendorSortedData());

					}

					/*
					 * vendor sorting still in progress
					 * start the thread to fetch the remaining data
					 */

					startThread();

				}

			}

		}
		else if(currentSorting.equalsIgnoreCase(WHPartsData.DESC_SORING))
		{
			// Description sorting cases, checked in order. A fetched description list is returned.
			// A fetched vendor list is sorted first and then returned. A description list still
			// being built is waited for. Otherwise a pull starts, and in this sorting a pull
			// always ends with dataFetched true.
			if(getDescSortedData()!= null
					&& getDataFetched()){

				lReturnRequiredVector.addAll(getDescSortedData());

			}else if(getVendorSortedData() != null 
					&& getDataFetched())
			{
				/*
				 * all the data has been fetched so sort and return
				 */
				sortAndSet();
				lReturnRequiredVector.addAll(getDescSortedData());

			}
			else if(getDescSortedData() != null 
					&& !getDataFetched())
			{
				/*
				 * wait until all data is fetched and then return
				 */
				while(!dataFetched){
					//NOP
				}

				lReturnRequiredVector.addAll(getDescSortedData());

			}
			else 
			{

				pullData();

				if(WHUtility.isNotNull(getDescSortedData())){

					lReturnRequiredVector.addAll(getDescSortedData());

				} 

			}
		}

		// Vendors are recorded from the main rows before related rows are appended, so related
		// rows never appear in the result state's list.
		setManufacturersInView(lReturnRequiredVector);
		Vector lRelatedVector = getRelatedData();
		if(WHUtility.isNotNull(lReturnRequiredVector) && WHUtility.isNotNull(lRelatedVector))
		{
			lReturnRequiredVector.addAll(lRelatedVector);
		}

		return lReturnRequiredVector;
	}
    
	void setManufacturersInView(Vector pWhDataStructure) {
		// Publishes the vendor name of each displayed row: to the current lookup's result state in
		// the catalog, to the shared parts result state in interchange, and nowhere otherwise.
		if(WHUtility.isNotNull(pWhDataStructure))
		{
			// Index i of the array matches index i of the vector, and a null element leaves a null
			// slot. Headers are included with their vendor name. A null or empty vector leaves the
			// previous value.
			String[] manufacturersInView = new String[pWhDataStructure.size()];
			String lCurrentScreen = WHFrontEndSession.getCurrentCatalog();
			for(int i=0 ; i <pWhDataStructure.size();i++)
			{
				if(WHUtility.isNotNull(pWhDataStructure.get(i)))
				{
					WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) pWhDataStructure.get(i);
					manufacturersInView[i] = lWHPartsDataStructure.getVendorName();
				}
				// The same array object is stored on every pass, so the result state ends up
				// holding the array with all slots filled.
				if(lCurrentScreen.equalsIgnoreCase("catalog"))
				{
					WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setManufacturersInView(manufacturersInView);
				}
				else if (lCurrentScreen.equalsIgnoreCase("interchange"))
				{
					WHFrontEndSession.getLWHPartsResultState().setManufacturersInView(manufacturersInView);
				}
			}
		}
		
	}
	/**
	 * Starts the call back thread while the data is not yet fetched.
	 */
	protected void startThread() 
	{

		//Start th thread as the vendor sorting is in progress
		if(!dataFetched){

			WHCallBackThread lWHCallBackThread=new WHCallBackThread();
			lWHCallBackThread.setPartsDataInstance(this);
			lWHCallBackThread.start();
		}
	}

	/**
	 * @throws Exception
	 */
	protected void sortAndSet() throws Exception 
	{ 
		// Vector.clone is shallow, so the description list holds the same structure objects as the
		// vendor list. The item numbers sortByDescription writes therefore also show in
		// vendorSortedData.
		Vector lCloneVector = (Vector)vendorSortedData.clone();

		Vector sorted = sortByDescription(lCloneVector) ;
		setDescSortedData(sorted);
	}

	@Override
	public void pullData() throws Exception 
	{

		// Fetches the first batch through initialPull, parses it, and adds POS data when
		// available. It also sets dataFetched according to whether more data will follow.
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Start pull data ");
		HashMap lInitialPull;

		if (currentSorting.equalsIgnoreCase(WHPartsData.VENDOR_SORING))
		{
			// Under vendor sorting, a null initial result counts as finished with no data:
			// dataFetched becomes true and vendorSortedData is left as it was.
			lInitialPull = initialPull(); 
			if(WHUtility.isNotNull(lInitialPull)){
				Vector lDataStructureVector = generateDataStructure((Vector) lInitialPull.get("outputData"));
				if(WHGlobal.getPosAvailable()) 
				{ 
					setVendorSortedData(setPOSData(lDataStructureVector)); 
				} else {
					setVendorSortedData(lDataStructureVector);

				}
				// if  the Data it is there in lInitialPull
				if((WHUtility.isNotNull((String)lInitialPull.get("callbackAvailable"))
					&& ((String)lInitialPull.get("callbackAvailable")).equalsIgnoreCase("false"))
					|| WHUtility.isNull( (String)lInitialPull.get("callbackAvailable"))
				){
					dataFetched = true;
				} 
			}else{
				dataFetched =true;
			}
		} 
		else 
		{

			// Description sorting needs the whole list at once. It sorts immediately and always
			// marks the data fetched, without reading "callbackAvailable".
			lInitialPull = initialPull(); 
			Vector lDataStructureVector = generateDataStructure((Vector)lInitialPull.get("outputData"));
			// to check POS availability
			//if it is available then initialize the data with the pos otherwise just set it with whse
			if(WHGlobal.getPosAvailable()){
				setVendorSortedData(setPOSData(lDataStructureVector));
				sortAndSet();
			} else {
				setVendorSortedData(lDataStructureVector);
				setDescSortedData(sortByDescription((Vector)getVendorSortedData().clone())); 
			}

			dataFetched = true;
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Finished pull data ");
	}

	public Vector generateDataStructure(Vector pStringVector) throws Exception
	{

		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData",
		"Start generating data structure");

		// Parses fixed-width result strings in order. A record starting with S gives a supplier
		// header, V a vendor header, and P a part. An exception stops parsing and returns the rows
		// built so far.
		Vector lDataStructureVector = new Vector();
		// The vendor name and line code of the latest V header carry over to the P records after
		// it. lPartNumberArrayList lists the part numbers already seen under that vendor.
		String lCurrentVendor = "";
		String lLineCode = "";
		String lPartNumber = "";
		ArrayList lPartNumberArrayList = new ArrayList();

		try
		{
			for (int lCount = 0; lCount < pStringVector.size(); lCount++) 
			{
				boolean isValidRecord = true;
				WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure();

				String lGetAllString = (String) pStringVector.get(lCount);

				// For an S record, the header text runs from index 1 up to the first ":". For
				// example, "SACME PARTS:" gives "ACME PARTS". It is added right away, and the
				// final check at the end of the loop does not apply to it.
				if (lGetAllString.startsWith("S")) 
				{

					lWHPartsDataStructure = new WHPartsDataStructure();
					lWHPartsDataStructure
					.setType(WHDataStructure.SUPPLIER_HEADER);
					lWHPartsDataStructure
					.setHeader(
							lGetAllString.substring(1,
									lGetAllString.indexOf(":")));
					/*
					 * The part type description is used for "display" to
					 * the user.
					 */

					lWHPartsDataStructure
					.setWhCustomPartTypeDescription(
							lGetAllString.substring(1,
									lGetAllString.indexOf(":")));
					lWHPartsDataStructure
					.setVendorName(
							lGetAllString.substring(1,
									lGetAllString.indexOf(":")));

					lDataStructureVector.add(lWHPartsDataStructure);
				} 
				else
				{
					if (lGetAllString.startsWith("V")) 
					{

						// For a V record, the vendor name runs from character 20 to the end and
						// the line code is characters 2 to 4, both trimmed. The part number is set
						// to the vendor name so the final check keeps the header. Clearing the
						// seen list limits duplicate merging to a single vendor.
						lCurrentVendor = lGetAllString.substring(20,
								lGetAllString.length()).trim();
						
						lWHPartsDataStructure.setType("header");
						lWHPartsDataStructure.setHeader(lCurrentVendor);

						lLineCode = lGetAllString.substring(2, 5).trim();
						lWHPartsDataStructure.setLineCode(lLineCode);
						lWHPartsDataStructure.setVendorName(lCurrentVendor);
						lWHPartsDataStructure.setPartNumber(lCurrentVendor);
						lWHPartsDataStructure.setWhCustomPartTypeDescription(lCurrentVendor);
						lPartNumberArrayList.clear();
					}
					else if (lGetAllString.startsWith("P")) 
					{
						/*
						 * Assuming that data in lGetAllString is ordered, i.e.
						 * Vendor header, part data. Also that Vendor header 
						 * has lGetAllString.startsWith("V") and part data 
						 * has lGetAllString.startsWith("P").
						 * 
						 */
						
						String custPartDesc = getCustomPartDesc(lGetAllString);
						// The description comes from the part type map through getCustomPartDesc
						// when that returns a non-null value; otherwise characters 2 to 33 of the
						// record are used, trimmed.
						String lWhCustomPartTypeDescription;
						if(WHUtility.isNotNull(custPartDesc))
						{
							lWhCustomPartTypeDescription = custPartDesc;
						}
						else
						{
							lWhCustomPartTypeDescription= lGetAllString.substring(2, 34).trim();
						}
						lWHPartsDataStructure.setWhCustomPartTypeDescription(lWhCustomPartTypeDescription);
						
						// The footnote count is the single digit at character 72, so a record has
						// 0 to 9 footnotes.
						int i = Integer.parseInt(lGetAllString.substring(72, 73));
						// Section 3.2
						// Start Position of footnotes
						int st_id = 266;

						Vector lPartTypeDesc = new Vector();

						String lFootNotes = "";
						
						// Each footnote skips 2 characters, reads the next 71, then moves 72 on,
						// so footnote k starts at 268 + 74k. With two footnotes the reads cover
						// 268-338 and 342-412, and st_id ends at 414. With none, st_id stays at
						// 266.
						for (int lCounttemp = 0; lCounttemp < i; lCounttemp++) //i is the total count for footnotes
						{
							st_id = st_id + 2 ;
							lFootNotes = lGetAllString.substring(st_id, st_id
									+ 72 - 1).trim();
							
							// Only footnotes longer than 2 characters are considered, and they are
							// compared without their first and last characters. The first is kept
							// unless all its words already appear in the description. Later ones
							// are kept unless they equal the description, ignoring case.
							if(lCounttemp == 0 && WHUtility.isNotNull(lFootNotes)&& lFootNotes.length()>2){
								if(!checkFootNote(
										lWHPartsDataStructure.getWhCustomPartTypeDescription(),
										lFootNotes.substring(1, lFootNotes.length()	- 1)))
								{
									lPartTypeDesc.add(lFootNotes);	
								}
							}
							else if(lCounttemp>0 && lFootNotes.length()>2 && !lWHPartsDataStructure.getWhCustomPartTypeDescription().equalsIgnoreCase(lFootNotes.substring(1,
									lFootNotes.length() - 1)))
							{
								lPartTypeDesc.add(lFootNotes);
							}
							
							// section 3.3 // difference of 72
							st_id = st_id + 72;

						}
						/*
						 * Section 4.1
						 * start position of part number.
						 * set the problem of same parts coming with different footnotes here
						 */
						lPartNumber = lGetAllString.substring(35, 55).trim();
						// The part number is characters 35 to 54, trimmed. The vendor comes from
						// the last V header.
						lWHPartsDataStructure.setPartNumber(lPartNumber);
						lWHPartsDataStructure.setVendorName(lCurrentVendor);

						/*
						 * If there is any result set we parsed before
						 * which has the same part number, and has the same
						 * part type description, then add the other part
						 * type description to it.
						 */

						if(lPartNumberArrayList.contains(lPartNumber))
						{
							// A repeated part number under the same vendor is merged instead of
							// added. The scan walks back over the run of entries that share the
							// current vendor and description and stops at the first entry that
							// differs. A matching entry gets this record's footnotes added to its
							// list, and the new record is dropped.
							for (int lCountInt = lDataStructureVector.size() - 1;
							lCountInt >= 0; lCountInt--)
							{
								WHPartsDataStructure lTempDataStructure =(WHPartsDataStructure)lDataStructureVector.get(lCountInt);    

								if((!lTempDataStructure.getVendorName()
										.equalsIgnoreCase(lCurrentVendor))||(!lTempDataStructure.getWhCustomPartTypeDescription()
										.equalsIgnoreCase(lWhCustomPartTypeDescription)))
								{
									// stop once the vendor or the description differs
									break;
								}

								if (WHUtility.isNotNull(lTempDataStructure) 
										&& WHUtility.isNotNull(lTempDataStructure.getPartNumber()) 
										&& lTempDataStructure.getPartNumber().equalsIgnoreCase(lPartNumber)
										&& lTempDataStructure.getVendorName().equalsIgnoreCase(lCurrentVendor)) 
								{
									/*
									 * Now, check if the other part type
									 * description is not null, and does not
									 * match any of the existing part type
									 * descriptions. If so, add it as another
									 * Vector element.
									 */

									Vector lTempVector = lTempDataStructure.getPartTypeDescription();

									// lFootNotes here is the last footnote read, or "" when there
									// were none. It is added only if the existing list is
									// non-empty and does not already hold it.
									if (WHUtility.isNotNull(lTempVector) 
											&& lTempVector.size()>0 
											&& !lFootNotes.equalsIgnoreCase((String)lTempVector.get(0)) 
											&& !lTempVector.contains(lFootNotes))
									{
										lTempVector.add(lFootNotes);
									}
									// append the footnotes of this record not yet present

									if(WHUtility.isNotNull(lTempVector)){

										for(int lCountFootnote = 0;lCountFootnote<lPartTypeDesc.size();lCountFootnote++){

											if(!lTempVector.contains(lPartTypeDesc.get(lCountFootnote))){

												lTempVector.add(lPartTypeDesc.get(lCountFootnote));

											}
										}
									}
									lTempDataStructure.setPartTypeDescription(lTempVector);
									/*
									 * Now, the temp data structure is
									 * prepared. Replace the data structure at
									 * the location of previously parsed data
									 * with this data structure.
									 */
									lDataStructureVector.remove(lCountInt);
									// Removing and re-adding at the same index puts the updated
									// object back exactly where it was.
									lDataStructureVector.add(lCountInt,
											lTempDataStructure);
									isValidRecord = false;
								}
							}
						} 
						else 
						{
							//Has not been encountered before. Hence set...
							lPartNumberArrayList.add(lPartNumber);
						}

						// The part's description list holds only the footnotes kept by the filter
						// above.
						lWHPartsDataStructure.setPartTypeDescription(lPartTypeDesc);
						// Image url Section 5.5 
						if (WHUtility.isNotNull(lGetAllString.substring(st_id, st_id + 3))) 
						{
						}

						// Section 5.6

						st_id = st_id + 3;
											
						// product info link, 500 characters
						if(WHUtility.isNotNull(lGetAllString.substring(st_id, st_id + 500))
								 && ((lGetAllString.substring(st_id, st_id + 500))
									 .startsWith("http:") || ("1")
									 .equalsIgnoreCase(lGetAllString.substring(st_id, st_id + 500)
											 .trim()))) 
						{
							
							// Product info is kept only when the 500-character field starts with
							// "http:" or trims to "1". It is stored untrimmed.
							lWHPartsDataStructure.setProductInfo(lGetAllString.substring(st_id, st_id + 500));
						}
						
						// Section 6.1 question mark
						st_id = st_id + 500;
						// The question symbol is the single character right after the product info
						// field. With no footnotes it sits at character 769.
						lWHPartsDataStructure.setQuestionSymbol(lGetAllString.substring(st_id, st_id + 1));
						
						
						
						// Section 6.2

						st_id = st_id + 1;
						// The type indicator is looked up by the part type number at characters 75
						// to 78. It is " " when that number is not in the part type map.
						lWHPartsDataStructure.setTypeIndicator(getFrbCode(lGetAllString));

						// Section 7.1
						lWHPartsDataStructure.setBusinessPartNumber(lGetAllString.substring(st_id, st_id + 20).trim());
						// The business part number is the 20 characters after the question symbol,
						// trimmed. With no footnotes that is characters 770 to 789.
						lWHPartsDataStructure.setType("record"); 
						/* 
						 * Also set user line code and part type number.
						 */ 
						lWHPartsDataStructure.setItemNumber(itemNumber++);
						// An item number is used up here for every P record, including one that is
						// later merged away. The header's line code serves as both line code and
						// product line code.
						lWHPartsDataStructure.setLineCode(lLineCode);
						lWHPartsDataStructure.setWhProducLineCode(lLineCode);
						lWHPartsDataStructure.setWhPartTypeNumber(lGetAllString.substring(75, 79));

						// Characters 56 to 58 give the per-vehicle quantity when they are not
						// blank. A non-digit value throws, which ends parsing for the rest of the
						// list.
						if(WHUtility.isNotNull(lGetAllString.substring(56, 59).trim())){
							//To handle NullPointer exception due to  lGetAllString.substring(56, 59).trim() value = ""
							lWHPartsDataStructure.setPerVehicleQuantity(Integer.parseInt(lGetAllString.substring(56, 59).trim()));
						}

						// The unit of measure is character 60. The year range joins characters
						// 64-65 and 69-70 with "-", so "12" and "15" become "12-15".
						lWHPartsDataStructure.setWhUnitOfMeasureCode(lGetAllString.substring(60, 61).trim());
						lWHPartsDataStructure.setYearRange(lGetAllString.substring(64, 66)
								+ "-"
								+ lGetAllString.substring(69, 71));					
						
						// Seven 16-character price fields run from 154 to 265: core cost, core
						// sell, jobber, stocked dealer, dealer, user and list. Each is parsed as a
						// float only when WHUtility.isNotNull accepts it.
						if(WHUtility.isNotNull(lGetAllString.substring(154, 170)))
						{	
							lWHPartsDataStructure
									.setWhCoreCostPrice(Float.parseFloat(lGetAllString.substring(154, 170)));
						}	
						if(WHUtility.isNotNull(lGetAllString.substring(170, 186)))
						{
							lWHPartsDataStructure
									.setWhCoreSellPrice(Float.parseFloat(lGetAllString.substring(170, 186)));
						}	
						if(WHUtility.isNotNull(lGetAllString.substring(186, 202)))
						{
							lWHPartsDataStructure
									.setWhJobberPrice(Float.parseFloat(lGetAllString.substring(186, 202)));
						}
						if(WHUtility.isNotNull(lGetAllString.substring(202, 218)))
						{				
								lWHPartsDataStructure
										.setWhStockedDealerPrice(Float.parseFloat(lGetAllString.substring(202, 218)));
						}
						if(WHUtility.isNotNull(lGetAllString.substring(218, 234)))
						{				   
							lWHPartsDataStructure
									.setWhDealerPrice(Float.parseFloat(lGetAllString.substring(218, 234)));
						}
						if(WHUtility.isNotNull(lGetAllString.substring(234, 250)))
						{
							lWHPartsDataStructure
									.setWhUserPrice(Float.parseFloat(lGetAllString.substring(234, 250)));
						}
						if(WHUtility.isNotNull(lGetAllString.substring(250, 266)))
						{
							lWHPartsDataStructure
									.setWhListPrice(Float.parseFloat(lGetAllString.substring(250, 266)));
						}	

						/*
						 *  line numer has to be set for displaying the line numer on the screen as required
						 */
						lWHPartsDataStructure.setLineNumber(0);
						lWHPartsDataStructure.setQuantityRequired(0);

						//add the calculated price only if the current view is sticker view
						String lCurrentView = WHFrontEndSession.getLookupQueue().getResultState().getCurrentView();
						// Formula prices and the record's own user line code apply only to the
						// four sticker views. A null current view leaves the user line code unset.
						if(WHUtility.isNotNull(lCurrentView))
						{
							if(lCurrentView.equalsIgnoreCase("primary_supplier_view")
									|| lCurrentView.equalsIgnoreCase("selected_supplier_view")
									|| lCurrentView.equalsIgnoreCase("stocked_full_view")
									|| lCurrentView.equalsIgnoreCase("stocked_view"))
							{
								/*
								 * Sticker views: calculate the formula prices of the part
								 * and take the user line code from the record.
								 */

								String[] lAllFormulaString=WHResultsHelper.getAllFormulas(lGetAllString);

								// There are up to four formulas. Slot 0 sets the calculated cost
								// and slots 1 to 3 set calculated prices 1 to 3; each formula is
								// split into three parts and evaluated against this structure.
								if(lAllFormulaString !=null)
								{							
									if (lAllFormulaString[0] != null)
									{
										//getting  data parts for formula
										String[] lFormulaParts= WHResultsHelper.getFormulaParts(lAllFormulaString[0]);

										float lCalculatePrice = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);// adding calculated price
										lWHPartsDataStructure.setCalculateCost(lCalculatePrice);
										gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Calculated cost ---- " + lCalculatePrice);
									}
									if (lAllFormulaString[1] != null)
									{
										//getting  data parts for formula
										String[] lFormulaParts= WHResultsHelper.getFormulaParts(lAllFormulaString[1]);

										float lCalculatePrice1 = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);// adding calculated price
										lWHPartsDataStructure.setCalculatePrice1(lCalculatePrice1);
										gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Calculated price 1 ------" + lCalculatePrice1);
									}
									if (lAllFormulaString[2] != null)
									{
										//getting  data parts for formula
										String[] lFormulaParts= WHResultsHelper.getFormulaParts(lAllFormulaString[2]);

										float lCalculatePrice2 = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);// adding calculated price
										lWHPartsDataStructure.setCalculatePrice2(lCalculatePrice2);
										gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Calculated price 2 ------" + lCalculatePrice2);
									}
									if (lAllFormulaString[3] != null)
									{
										//getting  data parts for formula
										String[] lFormulaParts= WHResultsHelper.getFormulaParts(lAllFormulaString[3]);

										float lCalculatePrice3 = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);// adding calculated price
										lWHPartsDataStructure.setCalculatePrice3(lCalculatePrice3);
										gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Calculated price 3 ------" + lCalculatePrice3);
									}
								}
								String lUserLineCode = WHResultsHelper.getUserLineCode(lGetAllString);
								// A user line code found in the record is stored trimmed as the
								// user line code and untrimmed as the line code. Otherwise the
								// header's line code is copied, which is also what happens in
								// non-sticker views.
								if(WHUtility.isNotNull(lUserLineCode))
								{
									lWHPartsDataStructure.setUserLineCode(lUserLineCode.trim());									
									lWHPartsDataStructure.setLineCode(lUserLineCode);
								}
								else
								{
									lWHPartsDataStructure.setUserLineCode(lWHPartsDataStructure.getLineCode().trim());
								}
							}
							else
							{
								lWHPartsDataStructure.setUserLineCode(lWHPartsDataStructure.getLineCode().trim());
							}
						}

						/*
						 *   to set the quantity from the Quick Look up part type actual view
						 */

						lWHPartsDataStructure = setQuantity(lWHPartsDataStructure);

					}

					/*
					 *  the record is added for all types of parts apart from SUPPLIER_HEADER
					 */
					if (!WHUtility.isNull(lWHPartsDataStructure.getPartNumber()) && isValidRecord ) 
					{
						// V headers and unmerged P records are added here when they have a part
						// number. S headers were already added earlier.
						lDataStructureVector.add(lWHPartsDataStructure);
					}
				}
			}
		}
		catch (Exception pException) 
		{
			// Rows built before the failure are still returned, so a bad record truncates the list
			// instead of emptying it.
			gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsData","Exception generating data structure ",pException);
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData",
		"Finished generating data structure");
		return lDataStructureVector;
	}
	
    //to get the frb code of the part type of the record
	private String getFrbCode(String lGetAllString)
	{
		// Returns " " when the map is missing or has no entry for the part type, or when a
		// WHPartType entry has a null or "null" code. A WHPartTypeDTO entry's code is used as it
		// is.
		String frbCode = " ";
		String partTypeID = lGetAllString.substring(75, 79);
		if(gPartTypevsPartTypeCode !=null && gPartTypevsPartTypeCode.containsKey(partTypeID))
		{
			if(gPartTypevsPartTypeCode.get(partTypeID) instanceof WHPartType)
			{
				WHPartType lWHPartType = (WHPartType)gPartTypevsPartTypeCode.get(partTypeID);
				if(WHUtility.isNotNull(lWHPartType.getFrbCode()) && WHUtility.isNotEqual(lWHPartType.getFrbCode().trim(),"null")) //the value may come as the string "null"
				{
					frbCode = lWHPartType.getFrbCode();
				}
			}
			else if(gPartTypevsPartTypeCode.get(partTypeID) instanceof WHPartTypeDTO)
			{
				WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO)gPartTypevsPartTypeCode.get(partTypeID);
				frbCode = lWHPartTypeDTO.getFrbCode();
			}
		}
		return frbCode;
	}
	
	/**
	 * This method is use in case of JX Responses
	 * @param lGetAllString
	 * @param partTypeIndicator
	 * @return String
	 */
		public String getFrbCode(String lGetAllString,HashMap partTypeIndicator)
		{
			// Works like the private overload but reads a map supplied by the caller, which is
			// expected to hold only WHPartTypeDTO values.
			String frbCode = " ";
			String partTypeID = lGetAllString.substring(75, 79);
			if(partTypeIndicator != null && partTypeIndicator.size() > 0 && partTypeIndicator.containsKey(partTypeID))
			{
				WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO)partTypeIndicator.get(partTypeID);
				frbCode = lWHPartTypeDTO.getFrbCode();
			}
			return frbCode;
		}

		 //to get the custom part type description of the part type of the record
		public String getCustomPartDesc(String lGetAllString) 
	{
		// Follows the same lookup rules as getFrbCode but returns the part type description, with
		// " " as the default.
		String partDesc = " ";
		String partTypeID = lGetAllString.substring(75, 79);
		if(gPartTypevsPartTypeCode !=null && gPartTypevsPartTypeCode.containsKey(partTypeID))
		{
			if(gPartTypevsPartTypeCode.get(partTypeID) instanceof WHPartType)
			{
				WHPartType lWHPartType = (WHPartType)gPartTypevsPartTypeCode.get(partTypeID);
				if(WHUtility.isNotNull(lWHPartType.getPartTypeDesc()) && WHUtility.isNotEqual(lWHPartType.getPartTypeDesc().trim(),"null")) //the value may come as the string "null"
				{
					partDesc = lWHPartType.getPartTypeDesc();
				}
			}
			else if(gPartTypevsPartTypeCode.get(partTypeID) instanceof WHPartTypeDTO)
			{
				WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO)gPartTypevsPartTypeCode.get(partTypeID);
				partDesc = lWHPartTypeDTO.getCust_part_type_desc();
			}
		}
		return partDesc;
	}


	/**
	 * @param pWHPartsDataStructure
	 * @return
	 */
	protected WHPartsDataStructure setQuantity(WHPartsDataStructure pWHPartsDataStructure) 
	{
		/**
		 * to add the transient quantity which has been added from the quick look up part types/pos
		 */
		try{

			// For a pos lookup, each listed part type with a positive quantity and the same part
			// type number sets the required quantity, and later matches override earlier ones. For
			// a part_type lookup, a positive quantity applies to every record regardless of part
			// type. Other lookup types change nothing.
			if(WHFrontEndSession.getLookupQueue().getCurrentLookup().getLookupType().equalsIgnoreCase("pos")){

				Vector lParttype = ((WHPOSLookup)WHFrontEndSession.getLookupQueue().getCurrentLookup()).getPartTypes();

				if(WHUtility.isNotNull(lParttype)){

					for(int i=0;i<lParttype.size();i++){

						if(lParttype.get(i) instanceof WHPartType){

							String lQuantity = ((WHPartType)lParttype.get(i)).getQuantity();
							String lPartType = ((WHPartType)lParttype.get(i)).getPartTypeNo();
							int quantity = Integer.parseInt(lQuantity);
							// For example, part type T1 with quantity "2" sets 2 on T1 records,
							// while "0" leaves them unchanged.
							if(quantity > 0 && lPartType.equalsIgnoreCase(pWHPartsDataStructure.getWhPartTypeNumber())){
								pWHPartsDataStructure.setQuantityRequired(quantity);
							}
						}
					}
				}
			}else if(WHFrontEndSession.getLookupQueue().getCurrentLookup().getLookupType().equalsIgnoreCase("part_type")){

				WHPartType lWHPartType  = ((WHPartTypeLookup)WHFrontEndSession.getLookupQueue().getCurrentLookup()).getPartType();

				if(WHUtility.isNotNull(lWHPartType)){
					String lQuantity = lWHPartType.getQuantity();
					int quantity = Integer.parseInt(lQuantity);
					if(quantity > 0){
						pWHPartsDataStructure.setQuantityRequired(quantity);
					}
				}
			}


		}catch (NumberFormatException pNE){
			// A non-numeric quantity stops the loop. Quantities set before it stay, and the
			// structure is still returned.
			gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsData", pNE);

		}
		return pWHPartsDataStructure;
	}

	protected boolean checkFootNote(String pDescription, String pMessage)
	{
		// Returns true when every word of the message also occurs in the description, ignoring
		// case, with words split on spaces and commas. For example, "Front Brake Pad" against
		// "pad, front" is true, and against "rear pad" is false. An empty message gives true. Both
		// arguments must be non-null.
		ArrayList lDescriptionAL = getAllTokens(pDescription.toLowerCase());
		ArrayList lMessageAL = getAllTokens(pMessage.toLowerCase());
		if(lDescriptionAL.containsAll(lMessageAL))
		{
			return true;
		}
		return false;
	}

	/**
	 * @param pString
	 * @return
	 */
	private ArrayList getAllTokens(String pString)
	{
		// Splits on spaces, then splits each piece on commas. For example, "a,b c" gives
		// ["a","b","c"]. Duplicates are kept, and empty pieces never appear.
		ArrayList lAllTokens = new ArrayList();
		StringTokenizer lTokens = new StringTokenizer(pString.trim()," ");
		while(lTokens.hasMoreElements())
		{
			StringTokenizer lSubTokens = new StringTokenizer(lTokens.nextToken().trim(),",");
			while(lSubTokens.hasMoreElements())
			{
				lAllTokens.add(lSubTokens.nextElement());
			}
		}
		return lAllTokens;
	}

	/**
	 * to get the Part Type Vector and passes it the server where we get the ordered vector. 
	 * @param pPartTypeNos
	 * @return Vector
	 */
	public Vector getPartTypesRank(String[] pPartTypeNos)throws Exception
	{
		// Asks the server's getPartTypesRankOrder for the ranking order. The input is the part
		// type numbers followed by the group ids and subgroup ids of the current lookup, and the
		// server's "output" vector becomes the result.
		HashMap lResponse = null;
		Vector lOrderedPartTypes = new Vector();
		// creating a vector of the Params to be send to the server to get the ordered parttypes.

		ArrayList<Object> lInputParams = new ArrayList<Object>();

		lInputParams.add(pPartTypeNos);

		Vector<String> lCustomSubGroupId = new Vector<String>();
		Vector<String> lCustomGroupId = new Vector<String>();
		setCurrentLookupGroupandSubGroupId(lCustomSubGroupId, lCustomGroupId);

		lInputParams.add(lCustomGroupId);
		lInputParams.add(lCustomSubGroupId);

		// creation of the WHRequest
		WHRequestDTO lWHRequestDTO =  new WHRequestDTO();

		lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHViewResultsStockedViewBusiness");
		lWHRequestDTO.setBusinessMethodName("getPartTypesRankOrder");
		lWHRequestDTO.setBusinessInputParams(lInputParams);
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);

		try 
		{
			lResponse = WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);

			lOrderedPartTypes = ((Vector)lResponse.get("output"));

			// Appending "0" means sortByDescription also collects records whose part type number
			// is "0".
			lOrderedPartTypes
			.add("0");

			return lOrderedPartTypes;
		} 
		catch (Throwable pThrowable) 
		{
			// Any Throwable, including server errors, reaches the caller wrapped twice in
			// Exception.
			Exception lException = new Exception(pThrowable);
			throw new Exception(lException);

		}

	}
	/**
	 * used to provide the customGroupId and customSubgroupId for current lLookup Queue
	 * @param pCustomSubGroupId
	 * @param pCustomGroupId
	 */
	private void setCurrentLookupGroupandSubGroupId(Vector pCustomSubGroupId, Vector pCustomGroupId) 
	{
		// Fills the two vectors in parallel, so index i of each belongs to the same group. Only
		// the catalog adds entries; interchange leaves both empty.
		Vector lCustomSubGroupId = pCustomSubGroupId;
		Vector lCustomGroupId =  pCustomGroupId;
		WHPartsResultState lWHPartsResultState = null;
		WHLaborResultState lWHLaborResultState = null;
		if(WHFrontEndSession.getCurrentCatalog().equalsIgnoreCase("catalog")){

			// to get the current look up form the queue
			WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();

			if(lWHLookup.getResultState() instanceof WHPartsResultState){
				lWHPartsResultState = (WHPartsResultState)lWHLookup.getResultState();

			}

			else if(lWHLookup.getResultState() instanceof WHLaborResultState){
				lWHLaborResultState = (WHLaborResultState)lWHLookup.getResultState();
			}

			if(WHUtility.isNotNull(lWHPartsResultState)){
				// When part types are shown, a group lookup contributes its own group and subgroup
				// ids. Otherwise every selected subgroup contributes its custom subgroup id and
				// group id.
				if(lWHPartsResultState.getShowPartType()){

					// to set for Groups Only

					if(lWHLookup instanceof WHGroupLookup ){
						WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
						lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
						lCustomGroupId.add(lWHGroupLookup.getWhGId());
					}

				}else{

					// to set for sub Group or Sub Group Lookup

					Vector lAllSubGroups = lWHPartsResultState.getGWHSubGroupResultState().getSelectedSubGroups();

					for(int i=0;i<lAllSubGroups.size();i++){
						if(lAllSubGroups.get(i) instanceof WHGroupLookup ){
							WHGroupLookup lWHGroupLookup = (WHGroupLookup)lAllSubGroups.get(i);
							lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
							lCustomGroupId.add(lWHGroupLookup.getWhGId());
						}

					}
				}
			}else if (WHUtility.isNotNull(lWHLaborResultState)){
				if(lWHLaborResultState.getShowPartType()){

					// to set for Groups Only

					if(lWHLookup instanceof WHGroupLookup ){
						WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
						lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
						lCustomGroupId.add(lWHGroupLookup.getWhGId());
					}
				}
				else{
					// to set for sub Group or Sub Group Lookup
					Vector lAllSubGroups = lWHLaborResultState.getGWHSubGroupResultState().getSelectedSubGroups();
					for(int i=0;i<lAllSubGroups.size();i++){
						if(lAllSubGroups.get(i) instanceof WHGroupLookup ){
							WHGroupLookup lWHGroupLookup = (WHGroupLookup)lAllSubGroups.get(i);
							lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
							lCustomGroupId.add(lWHGroupLookup.getWhGId());
						}

					}
				}

			}
		}
	}

	/**
	 * 
	 * @param lAllProductLinesVector is used for getting All the records of Result State
	 * @return Vector
	 */

	protected Vector sortByDescription(Vector lAllProductLinesVector) throws Exception
	{
		// Groups rows under description headers in server rank order. For example, with rank [T2,
		// T1, "0"] and rows A(T1,"Brake"), B(T2,"Rotor") and C(T1,"Brake"), the output is: header
		// Rotor, B as 1, header Brake, A as 2, C as 3.
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Start sort by description");
		WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
		WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;

		LinkedHashMap lSortingMap  = new LinkedHashMap();

		// to create a string array for sending to the server to run to re order
		// this array shall be sent to the method get Ordered Part Types
		String[] lMfgPartTypes = new String[lAllProductLinesVector.size()];

		Vector lReturnToClientVector = new Vector();

		// Numbering restarts, so the description view always counts from 1.
		itemNumber = 1;

		for(int lCount = 0 ; lCount < lAllProductLinesVector.size() ; lCount++)
		{
			WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lAllProductLinesVector.get(lCount);
			// Collects the part type number of every row, headers included, in list order for the
			// ranking call.
			lMfgPartTypes[lCount] =lWHPartsDataStructure.getWhPartTypeNumber();
		}

		// invoking the Business tier to get the correct parttypes order
		Vector lRankOrderPartTypes = getPartTypesRank(lMfgPartTypes);

		/**
		 * to pars the vector recived as orderd vector from the server
		 *  and take all the vendor generated descriptions from the Vendor which has the same partypes
		 */

		for(int lCount = 0 ; lCount <lRankOrderPartTypes.size() ; lCount++)
		{
			// Rows are taken in rank order and grouped by description. The LinkedHashMap keeps
			// groups in the order they were first created. A header never starts a group but joins
			// one whose key equals its description.
			for(int lMfgCount = 0 ; lMfgCount < lAllProductLinesVector.size() ; lMfgCount++)
			{
				WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lAllProductLinesVector.get(lMfgCount);
                /*
                 *if condition to fetch the part number records for the current loop part type
                 */ 
				if(WHUtility.isNotNull(lWHPartsDataStructure.getWhPartTypeNumber()) 
						&& lWHPartsDataStructure.getWhPartTypeNumber().equalsIgnoreCase(lRankOrderPartTypes.get(lCount).toString()))
				{

					String lGetAllResultDataVendorString = lWHPartsDataStructure.getWhCustomPartTypeDescription();
					String lHeaderType = lWHPartsDataStructure.getType();

					//if condition to create a new vector for the description if it has not been created. 
					if(WHUtility.isNotNull(lGetAllResultDataVendorString) 
							&& WHUtility.isNotNull(lHeaderType)&& !lHeaderType.equalsIgnoreCase("header") 
							&& lSortingMap.get(lGetAllResultDataVendorString)==null)
					{
						Vector lTempDescVector = new Vector();
						lTempDescVector.add(lWHPartsDataStructure);
						
						lSortingMap.put(lGetAllResultDataVendorString,lTempDescVector); // putting the vector(VALUE) into Map(KEY)
					} 
					// if the description already exists in the Linked Hash Map
					else if(WHUtility.isNotNull(lGetAllResultDataVendorString) 
							&& lSortingMap.get(lGetAllResultDataVendorString)!=null)
					{
						Vector lTempDescVector =(Vector) lSortingMap.get(lGetAllResultDataVendorString);
						lTempDescVector.add(lWHPartsDataStructure); // add the current part
						lSortingMap.put(lGetAllResultDataVendorString,lTempDescVector);
					}
				}
			}
		}
        /*
         * add a header for each description followed by its records
         */
		Set lSet = lSortingMap.keySet();
		Iterator lIterator = lSet.iterator();

		while(lIterator.hasNext())
		{
			String lVendorKey = (String)lIterator.next();

			// Each group is emitted as a header followed by its rows. A catalog header carries the
			// description only as vendor name; an interchange header also carries it as header and
			// description.
			if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
					&& WHFrontEndSession.getCurrentCatalog().equals("catalog"))
			{
				WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure(); 
				lWHPartsDataStructure.setType("header");
				lWHPartsDataStructure.setVendorName(lVendorKey);
				lReturnToClientVector.add(lWHPartsDataStructure);
			}

			else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
					&& WHFrontEndSession.getCurrentCatalog().equals("interchange"))
			{
				WHInterchangeDataStructure lWHInterchangeDataStructure = new WHInterchangeDataStructure();
				lWHInterchangeDataStructure.setType("header");
				lWHInterchangeDataStructure.setVendorName(lVendorKey);
				lWHInterchangeDataStructure.setHeader(lVendorKey);
				lWHInterchangeDataStructure.setWhCustomPartTypeDescription(lVendorKey);
				lReturnToClientVector.add(lWHInterchangeDataStructure);
			}

			Vector lTempVector = (Vector)lSortingMap.get(lVendorKey);

			for(int lCount = 0; lCount<lTempVector.size();lCount++)
			{
				// Rows with a year range are kept whatever their type. Others are kept only when
				// of type "record", so a header that joined a group without a year range is
				// dropped.
				if(WHUtility.isNotNull(((WHPartsDataStructure)lTempVector.get(lCount)).getYearRange()))
				{
					WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lTempVector.get(lCount);
					lWHPartsDataStructure.setItemNumber(itemNumber++);
					lReturnToClientVector.add(lWHPartsDataStructure); 
				}
				else
				{
					WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lTempVector.get(lCount);
					if(lWHPartsDataStructure.getType().equalsIgnoreCase("record"))
					{
						lWHPartsDataStructure.setItemNumber(itemNumber++);
						lReturnToClientVector.add(lWHPartsDataStructure);
					}
				}
			}
		}

		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Finished sort by description");
		return lReturnToClientVector;
	}

	/**
	 * @param lInputVector
	 * @return Vector
	 */
	public Vector setItemNumber(Vector lInputVector)
	{
		// Renumbers "record" rows from 1 in place and returns the same vector. For example,
		// [header, record, record, header, record] gets 1, 2 and 3.
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Start setting item number ");
		itemNumber = 1;

		for(int lCount =0;lCount<lInputVector.size();lCount++)
		{
			if(((WHPartsDataStructure)lInputVector.get(lCount)).getType().equalsIgnoreCase("record"))
			{
				((WHPartsDataStructure)lInputVector.get(lCount)).setItemNumber(itemNumber++);
			}
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData","Finished setting item number ");
		return lInputVector; 
	}

	public void updateVendorSortedData(Vector pVendorSortedData) throws Exception{

		// Appends a later batch to the vendor list. When no list exists yet, the batch becomes the
		// list.
		Vector lUpdateVendorVector = vendorSortedData;

		if(lUpdateVendorVector != null){
			// When the batch does not start with a header, its leading records continue the last
			// stored vendor. Up to the first header they take the last stored entry's line code
			// and vendor name, and their line code as user line code when none is set.
			if(WHUtility.isNotNull(lUpdateVendorVector)
					&&	!((WHPartsDataStructure)pVendorSortedData.firstElement()).getType().equalsIgnoreCase(WHDataStructure.HEADER)){
				for(int lCount=0;lCount<pVendorSortedData.size();lCount++){

					if(((WHPartsDataStructure)pVendorSortedData.get(lCount)).getType().equals(WHDataStructure.HEADER)){
						break;
					}else{
						WHPartsDataStructure lWHPartsDataStructure =  (WHPartsDataStructure)pVendorSortedData.get(lCount);
						lWHPartsDataStructure.setLineCode(((WHPartsDataStructure)lUpdateVendorVector.lastElement()).getLineCode());
						lWHPartsDataStructure.setVendorName(((WHPartsDataStructure)lUpdateVendorVector.lastElement()).getVendorName());

						// to keep the   product line code
						if(WHUtility.isNull(lWHPartsDataStructure.getUserLineCode())){

							lWHPartsDataStructure.setUserLineCode(lWHPartsDataStructure.getLineCode());

						}
					}

				}

			}

			// Batch rows are appended one by one to the existing vector object, so holders of that
			// vector see them.
			for(int lCount = 0 ; lCount < pVendorSortedData.size() ; lCount++){

				lUpdateVendorVector.add(pVendorSortedData.get(lCount));
			}

		}else{

			lUpdateVendorVector = pVendorSortedData;

		}

		setVendorSortedData(lUpdateVendorVector);

	}

	/**
	 * Builds the "|" separated collection of the selected condition ids of the
	 * questions fetched for the given lookup and view.
	 * @param pWHLookup
	 * @param pCurrentView
	 * @return String
	 */
	public String getLookupConditionId(WHLookup pWHLookup, String pCurrentView)
	{
		// Builds the "|" list of selected condition ids for the given view. Questions are read
		// only if the lookup has them fetched for that view.
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData",
				"start  getUnProcessedPartTypeNos Method");
		Vector lConditionIdVec = new Vector();
		String lConditionIdCollection = "";
		Object[] lQuestionsObj = null;
		boolean lIsQuestionFetchedForView = false;
		boolean lShowPartType = true;
		WHResultState lWHResultState = getResultState();
		if(lWHResultState instanceof WHPartsResultState){
			WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;
			lShowPartType = lWHPartsResultState.getShowPartType();
		}else if(lWHResultState instanceof WHLaborResultState){
			WHLaborResultState lWHLaborResultState = (WHLaborResultState)lWHResultState;
			lShowPartType = lWHLaborResultState.getShowPartType();
		}

		// For each supported lookup type, the fetched flag is chosen by view and by whether part
		// types are shown, using the subgroup flags when they are not. Both stocked views share
		// the stocked flags. Other lookup types give no questions, so the result is "".
		if(WHUtility.isEqual(pWHLookup.getLookupType(), "group"))
		{
			WHGroupLookup lWHGroupLookup = (WHGroupLookup)pWHLookup;
			if(!pCurrentView.equalsIgnoreCase("stocked_full_view") && !pCurrentView.equalsIgnoreCase("stocked_view")){
				if(pCurrentView.equalsIgnoreCase("primary_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHGroupLookup.getIsPrimarySupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHGroupLookup.getIsSubgroupPrimarySupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupLookup.getQuestions())){
						lQuestionsObj = lWHGroupLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("selected_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHGroupLookup.getIsSelectedSupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHGroupLookup.getIsSubgroupSelectedSupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupLookup.getQuestions())){
						lQuestionsObj = lWHGroupLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("all_products_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHGroupLookup.getIsAllLinesQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHGroupLookup.getIsSubgroupAllLinesQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupLookup.getQuestions())){
						lQuestionsObj = lWHGroupLookup.getQuestions();
					}
				}
			}else{
				if(lShowPartType){
					lIsQuestionFetchedForView = lWHGroupLookup.getIsStockedQuestionsFetched();
				}else{
					lIsQuestionFetchedForView = lWHGroupLookup.getIsSubgroupStockedQuestionsFetched();
				}
				if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupLookup.getQuestions())){
					lQuestionsObj = lWHGroupLookup.getQuestions();
				}
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
		{
			WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)pWHLookup;
			if(!pCurrentView.equalsIgnoreCase("stocked_full_view") && !pCurrentView.equalsIgnoreCase("stocked_view")){
				if(pCurrentView.equalsIgnoreCase("primary_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsPrimarySupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsSubgroupPrimarySupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupPartTypeLookup.getQuestions())){
						lQuestionsObj = lWHGroupPartTypeLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("selected_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsSelectedSupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsSubgroupSelectedSupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupPartTypeLookup.getQuestions())){
						lQuestionsObj = lWHGroupPartTypeLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("all_products_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsAllLinesQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsSubgroupAllLinesQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupPartTypeLookup.getQuestions())){
						lQuestionsObj = lWHGroupPartTypeLookup.getQuestions();
					}
				}
			}else{
				if(lShowPartType){
					lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsStockedQuestionsFetched();
				}else{
					lIsQuestionFetchedForView = lWHGroupPartTypeLookup.getIsSubgroupStockedQuestionsFetched();
				}
				if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHGroupPartTypeLookup.getQuestions())){
					lQuestionsObj = lWHGroupPartTypeLookup.getQuestions();
				}
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "part_type"))
		{
			WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)pWHLookup;
			if(!pCurrentView.equalsIgnoreCase("stocked_full_view") && !pCurrentView.equalsIgnoreCase("stocked_view")){
				if(pCurrentView.equalsIgnoreCase("primary_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHPartTypeLookup.getIsPrimarySupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHPartTypeLookup.getIsSubgroupPrimarySupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPartTypeLookup.getQuestions())){
						lQuestionsObj = lWHPartTypeLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("selected_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHPartTypeLookup.getIsSelectedSupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHPartTypeLookup.getIsSubgroupSelectedSupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPartTypeLookup.getQuestions())){
						lQuestionsObj = lWHPartTypeLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("all_products_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHPartTypeLookup.getIsAllLinesQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHPartTypeLookup.getIsSubgroupAllLinesQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPartTypeLookup.getQuestions())){
						lQuestionsObj = lWHPartTypeLookup.getQuestions();
					}
				}
			}else{
				if(lShowPartType){
					lIsQuestionFetchedForView = lWHPartTypeLookup.getIsStockedQuestionsFetched();
				}else{
					lIsQuestionFetchedForView = lWHPartTypeLookup.getIsSubgroupStockedQuestionsFetched();
				}
				if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPartTypeLookup.getQuestions())){
					lQuestionsObj = lWHPartTypeLookup.getQuestions();
				}
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "pos"))
		{
			WHPOSLookup lWHPOSLookup = (WHPOSLookup)pWHLookup;
			if(!pCurrentView.equalsIgnoreCase("stocked_full_view") && !pCurrentView.equalsIgnoreCase("stocked_view")){
				if(pCurrentView.equalsIgnoreCase("primary_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHPOSLookup.getIsPrimarySupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHPOSLookup.getIsSubgroupPrimarySupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPOSLookup.getQuestions())){
						lQuestionsObj = lWHPOSLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("selected_supplier_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHPOSLookup.getIsSelectedSupplierQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHPOSLookup.getIsSubgroupSelectedSupplierQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPOSLookup.getQuestions())){
						lQuestionsObj = lWHPOSLookup.getQuestions();
					}
				}else if(pCurrentView.equalsIgnoreCase("all_products_view")){
					if(lShowPartType){
						lIsQuestionFetchedForView = lWHPOSLookup.getIsAllLinesQuestionsFetched();
					}else{
						lIsQuestionFetchedForView = lWHPOSLookup.getIsSubgroupAllLinesQuestionsFetched();
					}
					if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPOSLookup.getQuestions())){
						lQuestionsObj = lWHPOSLookup.getQuestions();
					}
				}
			}else{
				if(lShowPartType){
					lIsQuestionFetchedForView = lWHPOSLookup.getIsStockedQuestionsFetched();
				}else{
					lIsQuestionFetchedForView = lWHPOSLookup.getIsSubgroupStockedQuestionsFetched();
				}
				if(lIsQuestionFetchedForView && WHUtility.isNotNull(lWHPOSLookup.getQuestions())){
					lQuestionsObj = lWHPOSLookup.getQuestions();
				}
			}
		}

		// collect the selected condition ids of the questions of the current view
		if(WHUtility.isNotNull(lQuestionsObj)){
			// Only questions marked for the current view count. Each selected condition id is
			// collected once, in first-seen order.
			if(!pCurrentView.equalsIgnoreCase("stocked_full_view") && !pCurrentView.equalsIgnoreCase("stocked_view")){
				if(pCurrentView.equalsIgnoreCase("primary_supplier_view")){
					for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lQuestionsObj.length; lLookupPartTypeNosIndex++){
						if(WHUtility.isNotNull(lQuestionsObj[lLookupPartTypeNosIndex])){
							WHQuestion lWHQuestion = (WHQuestion)lQuestionsObj[lLookupPartTypeNosIndex];
							if(lWHQuestion.getIsPrimarySupplierQuestion()
									&& WHUtility.isNotNull(lWHQuestion.getSelectedConditionId())
									&& !lConditionIdVec.contains(lWHQuestion.getSelectedConditionId())){
								lConditionIdVec.add(lWHQuestion.getSelectedConditionId());
							}
						}
					}
				}else if(pCurrentView.equalsIgnoreCase("selected_supplier_view")){
					for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lQuestionsObj.length; lLookupPartTypeNosIndex++){
						if(WHUtility.isNotNull(lQuestionsObj[lLookupPartTypeNosIndex])){
							WHQuestion lWHQuestion = (WHQuestion)lQuestionsObj[lLookupPartTypeNosIndex];
							if(lWHQuestion.getIsSelectedSupplierQuestion()
									&& WHUtility.isNotNull(lWHQuestion.getSelectedConditionId())
									&& !lConditionIdVec.contains(lWHQuestion.getSelectedConditionId())){
								lConditionIdVec.add(lWHQuestion.getSelectedConditionId());
							}
						}
					}
				}else if(pCurrentView.equalsIgnoreCase("all_products_view")){
					for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lQuestionsObj.length; lLookupPartTypeNosIndex++){
						if(WHUtility.isNotNull(lQuestionsObj[lLookupPartTypeNosIndex])){
							WHQuestion lWHQuestion = (WHQuestion)lQuestionsObj[lLookupPartTypeNosIndex];
							if(lWHQuestion.getIsAllLinesQuestion()
									&& WHUtility.isNotNull(lWHQuestion.getSelectedConditionId())
									&& !lConditionIdVec.contains(lWHQuestion.getSelectedConditionId())){
								lConditionIdVec.add(lWHQuestion.getSelectedConditionId());
							}
						}
					}
				}
			}else{
				for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lQuestionsObj.length; lLookupPartTypeNosIndex++){
					if(WHUtility.isNotNull(lQuestionsObj[lLookupPartTypeNosIndex])){
						WHQuestion lWHQuestion = (WHQuestion)lQuestionsObj[lLookupPartTypeNosIndex];
						if(lWHQuestion.getIsStockedQuestion()
								&& WHUtility.isNotNull(lWHQuestion.getSelectedConditionId())
								&& !lConditionIdVec.contains(lWHQuestion.getSelectedConditionId())){
							lConditionIdVec.add(lWHQuestion.getSelectedConditionId());
						}
					}
				}
			}
		}

		// For example, ids "Y0012" and "N0056" become "Y0012|N0056". With no ids the result is "".
		for(int lPartTypeNosVectorIndex = 0; lPartTypeNosVectorIndex < lConditionIdVec.size(); lPartTypeNosVectorIndex++){
			if(lPartTypeNosVectorIndex != 0){
				lConditionIdCollection = lConditionIdCollection + "|";
			}
			lConditionIdCollection = lConditionIdCollection + (String)lConditionIdVec.get(lPartTypeNosVectorIndex);
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData",
				"finished getUnProcessedPartTypeNos Method");
		return lConditionIdCollection;
	}

	/**
	 * Collects the part type numbers of the lookup and keeps the part type of each number
	 * in gPartTypevsPartTypeCode.
	 * @param pWHLookup
	 * @return String[]
	 */
	protected String[] getLookupPartTypeNos(WHLookup pWHLookup)
	{
		// Rebuilds gPartTypevsPartTypeCode and returns the distinct trimmed part type numbers in
		// order of first appearance. group, tire_fitment and pos lookups walk their lists;
		// group_part_type and part_type contribute their single part type. Any other type gives an
		// empty array and an empty map.
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHPartsData",
				"Inside getUnProcessedPartTypeNos Method");
		Vector lPartTypeNosVec = new Vector();
		gPartTypevsPartTypeCode = new HashMap();

		if(WHUtility.isEqual(pWHLookup.getLookupType(), "group"))
		{
			WHGroupLookup lWHGroupLookup = (WHGroupLookup)pWHLookup;
			Vector lLookupPartTypeNos = null;
			if(WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())){
				lLookupPartTypeNos = lWHGroupLookup.getPartTypeNo();
			}
			if(WHUtility.isNotNull(lLookupPartTypeNos)){
				for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++){
					if(WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))){
						WHPartType lWHPartType = (WHPartType)lLookupPartTypeNos.get(lLookupPartTypeNosIndex);
						if(WHUtility.isNotNull(lWHPartType.getPartTypeNo())
								&& !lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())){
							lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
							gPartTypevsPartTypeCode.put(lWHPartType.getPartTypeNo().trim(), lWHPartType);
						}
					}
				}
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "tire_fitment"))
		{
			WHTireFitmentLooup lWHTireFitmentLooup = (WHTireFitmentLooup)pWHLookup;
			Vector lLookupPartTypeNos = null;
			if(WHUtility.isNotNull(lWHTireFitmentLooup.getPartTypeNo())){
				lLookupPartTypeNos = lWHTireFitmentLooup.getPartTypeNo();
			}
			if(WHUtility.isNotNull(lLookupPartTypeNos)){
				for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++){
					if(WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))){
						WHPartType lWHPartType = (WHPartType)lLookupPartTypeNos.get(lLookupPartTypeNosIndex);
						if(WHUtility.isNotNull(lWHPartType.getPartTypeNo())
								&& !lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())){
							lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
							gPartTypevsPartTypeCode.put(lWHPartType.getPartTypeNo().trim(), lWHPartType);
						}
					}
				}
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
		{
			WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)pWHLookup;
			WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
			if(lWHPartType != null){
				lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
				gPartTypevsPartTypeCode.put(lWHPartType.getPartTypeNo().trim(), lWHPartType);
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "part_type"))
		{
			WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)pWHLookup;
			WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
			if(lWHPartType != null){
				lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
				gPartTypevsPartTypeCode.put(lWHPartType.getPartTypeNo().trim(), lWHPartType);
			}
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "pos"))
		{
			WHPOSLookup lWHPOSLookup = (WHPOSLookup)pWHLookup;
			Vector lLookupPartTypeNos = null;
			if(WHUtility.isNotNull(lWHPOSLookup.getPartTypes())){
				lLookupPartTypeNos = lWHPOSLookup.getPartTypes();
			}
			if(WHUtility.isNotNull(lLookupPartTypeNos)){
				for(int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++){
					if(WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))){
						WHPartType lWHPartType = (WHPartType)lLookupPartTypeNos.get(lLookupPartTypeNosIndex);
						if(WHUtility.isNotNull(lWHPartType.getPartTypeNo())
								&& !lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())){
							lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
							gPartTypevsPartTypeCode.put(lWHPartType.getPartTypeNo().trim(), lWHPartType);
						}
					}
				}
			}
		}

		String[] lPartTypeNosArray = new String[lPartTypeNosVec.size()];
		for(int lPartTypeNosVectorIndex = 0; lPartTypeNosVectorIndex < lPartTypeNosVec.size(); lPartTypeNosVectorIndex++){
			lPartTypeNosArray[lPartTypeNosVectorIndex] = (String)lPartTypeNosVec.get(lPartTypeNosVectorIndex);
		}
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHPartsData",
				"Finished getUnProcessedPartTypeNos Method");
		return lPartTypeNosArray;
	}

	/**
	 * Returns the related parts header followed by the POS related parts,
	 * or an empty vector when there are no related parts.
	 * @return Vector
	 * @throws Exception
	 */
	protected Vector appendRelatedDataForInterchange() throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","Start appendRelatedData()");
		// Returns a "Related Parts" header followed by the POS related rows. A header with nothing
		// after it becomes an empty vector.
		Vector lRelatedVector = new Vector();
		WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure();
		WHFrontEndSession.getLWHPartsResultState().getCurrentView();
		lWHPartsDataStructure = new WHPartsDataStructure();
		lWHPartsDataStructure.setType(WHDataStructure.RELATED_PARTS_HEADER);
		lWHPartsDataStructure.setHeader("Related Parts");
		lWHPartsDataStructure.setVendorName("Related Parts");
		lWHPartsDataStructure.setWhCustomPartTypeDescription("Related Parts");
		lRelatedVector.add(lWHPartsDataStructure);

		if(WHUtility.isNotNull(getPosRelatedPartTypes())){
			lRelatedVector.addAll(getPosRelatedPartTypes());
		}

		if(lRelatedVector.size() > 1){
			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData","Finished appendRelatedData()");
			return lRelatedVector;
		}
		lRelatedVector.removeAllElements();
		return lRelatedVector;
	}

	/**
	 * Splits the "|" separated condition ids, dropping the first character of each.
	 * @param pStrArr
	 * @return Vector
	 */
	private Vector conditionIdFormating(String pStrArr)
	{
		// For example, "Y0012|N0056" gives ["0012","0056"]. StringTokenizer never yields empty
		// tokens, so "||" adds nothing.
		Vector lReturnVector = new Vector();
		StringTokenizer str = new StringTokenizer(pStrArr, "|");
		while(str.hasMoreTokens()){
			String element = str.nextToken();
			if(WHUtility.isNotNull(element)){
				lReturnVector.add(element.substring(1));
			}
		}
		return lReturnVector;
	}

	/**
	 * Filters the cached PSS results by the answered conditions.
	 * @param pConditionIdCollection
	 * @param pPssResultVec
	 * @return HashMap
	 * @throws Exception
	 */
	public HashMap filterFromCache(String pConditionIdCollection, Vector pPssResultVec) throws Exception
	{
		// Filters PSS result strings by answered conditions, reading the cached results when no
		// vector is passed. Q and A records never reach the output. The map it returns has the
		// shape pullData expects from initialPull.
		HashMap lResults = new HashMap();
		Vector lOupPutVec = new Vector();
		Vector lPssResultVec;
		if(WHUtility.isNotNull(pPssResultVec)){
			lPssResultVec = pPssResultVec;
		}else{
			lPssResultVec = (Vector)getPssResultsData().clone();
		}
		// The markers are removed before splitting. For example, "Y0012|default" becomes "Y0012|",
		// which gives ["0012"].
		pConditionIdCollection = pConditionIdCollection.replace("default", "");
		pConditionIdCollection = pConditionIdCollection.replace("undefined", "");
		Vector lConditionIdCollection = conditionIdFormating(pConditionIdCollection);
		HashMap YesNoAnswerMap = new HashMap();
		HashMap lConditionValidMap = new HashMap();
		String CondYes = "";
		String CondNo = "";

		// map the yes condition of each question to its no condition
		for(int intex = 0; intex < lPssResultVec.size(); intex++){
			String lResultRec = (String)lPssResultVec.get(intex);
			if(lResultRec.startsWith("Q")){
				CondYes = "";
				CondNo = "";
			}else if(lResultRec.startsWith("A")){
				if(WHUtility.isNotNull(CondYes)){
					CondNo = lResultRec.substring(2, 6);
					YesNoAnswerMap.put(CondYes, CondNo);
				}else{
					CondYes = lResultRec.substring(2, 6);
				}
			}
		}

		// With no answers, every non-Q/A record is kept. P records lose characters 79 to 99, their
		// condition list, and those with no conditions also have "?" replaced by a space.
		if(WHUtility.isNull(pConditionIdCollection)){
			for(int i = 0; i < lPssResultVec.size(); i++){
				String lResultRec = (String)lPssResultVec.get(i);
				if(!lResultRec.startsWith("Q") && !lResultRec.startsWith("A")){
					if(lResultRec.startsWith("P ")){
						Vector lConditionColl = WHUtility.convertStringToVector(lResultRec.substring(79, 100).trim(), true, "|");
						if(WHUtility.isNotNull(lConditionColl) && lConditionColl.size() > 0){
							lResultRec = lResultRec.substring(0, 79) + lResultRec.substring(100);
						}else{
							lResultRec = (lResultRec.substring(0, 79) + lResultRec.substring(100)).replace("?", " ");
						}
					}
					lOupPutVec.add(lResultRec);
				}
			}
		}else{
			// Y for an answered yes condition, N for the question of an answered no condition
			for(int index = 0; index < lConditionIdCollection.size(); index++){
				// An answered yes id is marked Y. An answered no id marks its yes key N. An id
				// matching neither is ignored.
				String lCondId = (String)lConditionIdCollection.get(index);
				if(YesNoAnswerMap.containsKey(lCondId)){
					lConditionValidMap.put(lCondId, "Y");
				}else{
					Set lYesNoSet = YesNoAnswerMap.keySet();
					Iterator lIterator = lYesNoSet.iterator();
					while(lIterator.hasNext()){
						String key = (String)lIterator.next();
						String value = (String)YesNoAnswerMap.get(key);
						if(WHUtility.isEqual(lCondId, value)){
							lCondId = key;
							lConditionValidMap.put(lCondId, "N");
						}
					}
				}
			}
			// A P record with conditions is kept only when none of them is marked N, and kept
			// records lose the condition slice and "?". For example, conditions "0012|0034" with
			// 0012 marked N drop the record.
			for(int i = 0; i < lPssResultVec.size(); i++){
				String lResultRec = (String)lPssResultVec.get(i);
				if(!lResultRec.startsWith("Q") && !lResultRec.startsWith("A")){
					if(lResultRec.startsWith("P ")){
						Vector lConditionColl = WHUtility.convertStringToVector(lResultRec.substring(79, 100).trim(), true, "|");
						if(WHUtility.isNotNull(lConditionColl) && lConditionColl.size() > 0){
							if(isValidQuestionRec(lConditionColl, lConditionValidMap) == 0){
								lResultRec = (lResultRec.substring(0, 79) + lResultRec.substring(100)).replace("?", " ");
								lOupPutVec.add(lResultRec);
							}
						}else{
							lResultRec = (lResultRec.substring(0, 79) + lResultRec.substring(100)).replace("?", " ");
							lOupPutVec.add(lResultRec);
						}
					}else{
						// drop a vendor header left without parts
						if(lOupPutVec.size() > 0){
							String removeVendor = (String)lOupPutVec.get(lOupPutVec.size() - 1);
							if(removeVendor.startsWith("V ")){
								lOupPutVec.remove(lOupPutVec.size() - 1);
							}
						}
						lOupPutVec.add(lResultRec);
					}
				}
			}
		}
		lResults.put("outputData", lOupPutVec);
		// "false" tells pullData the filtered result is complete.
		lResults.put("callbackAvailable", "false");
		return lResults;
	}

	/**
	 * @param pColFromPss
	 * @param pVerifier
	 * @return -1 if any of the conditions was answered no, else 0
	 */
	private int isValidQuestionRec(Vector pColFromPss, HashMap pVerifier)
	{
		// A condition that is unanswered or marked Y does not reject the record; only an N does.
		for(int index = 0; index < pColFromPss.size(); index++){
			String lContId = (String)pColFromPss.get(index);
			if(pVerifier.containsKey(lContId) && pVerifier.get(lContId).equals("N")){
				return -1;
			}
		}
		return 0;
	}

	public void resetRelatedData()
	{
		// The PSS and POS related rows are dropped, so the next setPOSData starts a new vector.
		// The DB related rows and messages are emptied in place, keeping the same vector objects.
		setPssRelatedParts(null);
		setPosRelatedPartTypes(null);
		if(WHUtility.isNotNull(getDbRelatedParts())){
			getDbRelatedParts().removeAllElements();
		}
		if(WHUtility.isNotNull(getRelatedMessages())){
			getRelatedMessages().removeAllElements();
		}
	}

	/**
	 * As read by pullData, the returned map holds "outputData", a vector of result strings for
	 * generateDataStructure, and optionally "callbackAvailable" as "true" or "false". Null means
	 * there is no data.
	 */
	abstract public HashMap initialPull()throws Exception;

	abstract public  HashMap getCallBack() throws Exception;
    /**
     * @param pCurrentSorting
     */
	public void setCurrentSorting(String pCurrentSorting) 
	{
		currentSorting=pCurrentSorting;
	}
    /**
     * @return String
     */
	public String getCurrentSorting() 
	{
		return currentSorting;
	}
	/**
	 * It call to get the internal array of PartType
	 * @return String[]
	 */
	public String[] getGPartTypes() {
		return gPartTypes;
	}
	/**
	 * It return the internal Map of PartType and PartTypeNum
	 * @return HashMap
	 */
	public HashMap getGTypevsPartTypeCode() {
		return gPartTypevsPartTypeCode;
	}
	/**
	 * Updates the global Hashmap and Part Type Number array
	 */
	abstract public void setGPartTypes() throws Exception;
	
	public Vector getRelatedData() throws Exception
	{
		return relatedData;
	}
	/**
	 * Sets the related data appended to the returned data.
	 * @param relatedData
	 */
	public void setRelatedData(Vector relatedData) 
	{
		this.relatedData = relatedData;
	}
	
	 private WHResultState getResultState(){

		 WHResultState lWHResultState = null;

			// Interchange uses the shared parts result state, and the catalog uses the current
			// lookup's. Any other case, including a catalog with no current lookup, gives null.
			if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"interchange")){
				
				
				lWHResultState = WHFrontEndSession.getLWHPartsResultState();

			}else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"catalog")
					&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
	 				&& WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())){
	 			
				 WHLookup lCurrentLookup= WHFrontEndSession.getLookupQueue().getCurrentLookup(); 
				 if(WHUtility.isNotNull(lCurrentLookup.getResultState())){
					
					 lWHResultState = lCurrentLookup.getResultState();
	 			}
		 
	 		}
		return lWHResultState;

	}
	
	 protected synchronized Vector sortedVector(Vector pUnSortedVector){
			// Sorts a copy of the elements in natural order and returns their string forms. Null
			// or empty input gives an empty vector. The elements must be mutually Comparable for
			// Arrays.sort.
			Vector lsortedVector = new Vector();
			if(WHUtility.isNotNull(pUnSortedVector)&& pUnSortedVector.size()>0 ){

				Object[] tosort = pUnSortedVector.toArray();
				Arrays.sort(tosort);

				for(int i = 0 ; i < tosort.length ;i++){

					lsortedVector.add(tosort[i].toString());
				}
			}
			return	lsortedVector ;
			}
	 
	/**
	 * @return Vector
	 */
	public Vector getDbRelatedParts() {
		return dbRelatedParts;
	}
	/**
	 * @param relatedParts
	 */
	public void setDbRelatedParts(Vector relatedParts) {
		dbRelatedParts = relatedParts;
	}
	/**
	 * @return Vector
	 */
	public Vector getRelatedMessages() {
		return relatedMessages;
	}
	/**
	 * @param relatedMessages
	 */
	public void setRelatedMessages(Vector relatedMessages) {
		this.relatedMessages = relatedMessages;
	}
	/**
	 * @return Vector
	 */
	public Vector getPssRelatedParts() {
		return pssRelatedParts;
	}
	/**
	 * @param pssRelatedParts
	 */
	public void setPssRelatedParts(Vector pssRelatedParts) {
		this.pssRelatedParts = pssRelatedParts;
	}
}
