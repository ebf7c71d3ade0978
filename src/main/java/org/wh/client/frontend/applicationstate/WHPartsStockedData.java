package org.wh.client.frontend.applicationstate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.WHCallBackThread;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.frontend.result.view.stockedview.WHStockedBusiness;
import org.wh.common.dto.WHDfltRelatedMessagesDTO;
import org.wh.common.dto.WHDfltRelatedPartTypesDTO;
import org.wh.common.dto.WHDfltRelatedPartsDTO;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

public class WHPartsStockedData extends WHPartsData
{
	/**
	 * Set by the related fetch, possibly from a separate thread, and polled by pullData every 10
	 * ms.
	 */
	private volatile boolean relatedDataFetched;
	WHLogger gWHLogger = WHClientEnvProperties.getClientLogger();
	/**
	 * creates the object of WHStockedBusiness class
	 */
	public WHStockedBusiness lWHViewResultsStockedBusiness;

	/**
	 * 
	 * Purpose : Default Constructor for WHPartsStockedData class
	 * @throws 
	 * @return void
	 * @see 
	 */
	public WHPartsStockedData()
	{
		try
		{
			// If construction fails the error is only logged and this field stays null.
			lWHViewResultsStockedBusiness = new WHStockedBusiness();
		}
		catch(Exception pException)
		{
			gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Exception instantiating stocked business ", pException);
		}
	}

	/**
	 * 
	 * Purpose : this function allows to start a thread instance
	 * @throws 
	 * @return void
	 * @see 
	 */
	@Override
	protected void startThread()
	{
		// The callback thread is started only while dataFetched is still false, that is when
		// pullData left a callback pending.
		if (!dataFetched)
		{
			WHCallBackThread lWHCallBackThread = new WHCallBackThread();
			lWHCallBackThread.setPartsDataInstance(this);
			lWHCallBackThread.start();
		}
	}
	@Override
	public void pullData() throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start of pull data");
		WHAppConfigurationManager whAppConfigurationManager = new WHAppConfigurationManager();
		// "Y" runs the related fetch on its own thread, in parallel with the main pull. "N" runs
		// it inline after the main data is set. Any other value runs neither here.
		String isRelatedItemThread = whAppConfigurationManager.getParameterValue("RELATED ITEM THREAD");
		if (WHUtility.isNull(isRelatedItemThread))
		{
			// Default value to avoid NPE
			isRelatedItemThread = "N";
		}

		if (getCurrentSorting().equalsIgnoreCase("vendor_sorting"))
		{
			if (WHUtility.isNotNull(isRelatedItemThread))
			{
				if (isRelatedItemThread.equals("Y"))
				{
					Thread lRealtedItemsThread = new Thread()
					{
						@Override
						public void run()
						{
							try
							{
								gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Fetching Related item as a seperate thread >> ");
								long lStartTime = System.currentTimeMillis();
								initialPullForRelated();
								gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Related items have fetched  in >> " + (System.currentTimeMillis() - lStartTime) + " Milliseconds");
							}
							catch(Exception pException)
							{
								gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Error Fetching related Items: " + pException.getMessage());
								setRelatedDataFetched(true);
							}
						}
					};
					lRealtedItemsThread.start();
				}
			}
			HashMap lInitialPull = initialPull();
			// A null pull means there are no records, so both flags are set at once and no wait
			// follows.
			if (WHUtility.isNotNull(lInitialPull))
			{
				Vector lDataStructureVector = generateDataStructure((Vector) lInitialPull.get("outputData"));
				if (WHGlobal.getPosAvailable())
					setVendorSortedData(setPOSData(lDataStructureVector));
				else
					setVendorSortedData(lDataStructureVector);

				// This is true when callbackAvailable is absent or equals "false", ignoring case.
				// When it is "true", dataFetched stays false here, which is what lets startThread
				// launch a WHCallBackThread.
				if ((WHUtility.isNotNull((String) lInitialPull.get("callbackAvailable")) && ((String) lInitialPull.get("callbackAvailable")).equalsIgnoreCase("false")) || WHUtility.isNull((String) lInitialPull.get("callbackAvailable")))
				{// Related parts

					if (WHUtility.isNotNull(isRelatedItemThread))
					{
						if (isRelatedItemThread.equals("N"))
						{
							gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start fetching related items  >> ");
							long lStartTime = System.currentTimeMillis();
							initialPullForRelated();
							gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Related items have fetched  in >> " + (System.currentTimeMillis() - lStartTime) + " Milliseconds");
						}
					}
					// pullData does not return until the related fetch, run inline or on the "Y"
					// thread, has set relatedDataFetched.
					while (!isRelatedDataFetched())
					{
						Thread.sleep(10);
					}
					dataFetched = true;
				}
			}
			else
			{
				// (No Records For Part Message )
				dataFetched = true;
				setRelatedDataFetched(true);
			}
		}
		else
		{
			// Related parts
			if (WHUtility.isNotNull(isRelatedItemThread))
			{
				if (isRelatedItemThread.equals("Y"))
				{
					Thread lRealtedItemsThread = new Thread()
					{
						@Override
						public void run()
						{
							try
							{
								gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Fetching Related item as a seperate thread >> ");
								long lStartTime = System.currentTimeMillis();
								initialPullForRelated();
								gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Related items have fetched  in >> " + (System.currentTimeMillis() - lStartTime) + " Milliseconds");
							}
							catch(Exception pException)
							{
								gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Error Fetching related Items: " + pException.getMessage());
								setRelatedDataFetched(true);
							}
						}
					};
					lRealtedItemsThread.start();
				}
			}
			HashMap lInitialPull = initialPull();
			Vector lDataStructureVector = generateDataStructure((Vector) lInitialPull.get("outputData"));
			if (WHGlobal.getPosAvailable())
				setVendorSortedData(setPOSData(lDataStructureVector));
			else
				setVendorSortedData(lDataStructureVector);
			// sortAndSet runs after the vendor-sorted data is set so that it works on the new
			// results.
			sortAndSet();
			// Related parts
			if (WHUtility.isNotNull(isRelatedItemThread))
			{
				if (isRelatedItemThread.equals("N"))
				{
					gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Started fetching related items  >> ");
					long lStartTime = System.currentTimeMillis();
					initialPullForRelated();
					gWHLogger.writeInfo("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Related items have fetched  in >> " + (System.currentTimeMillis() - lStartTime) + " Milliseconds");
				}
			}
			// The wait applies only when no callback is pending. dataFetched is set below in
			// either case.
			if ((WHUtility.isNotNull((String) lInitialPull.get("callbackAvailable")) && ((String) lInitialPull.get("callbackAvailable")).equalsIgnoreCase("false")) || WHUtility.isNull((String) lInitialPull.get("callbackAvailable")))
			{
				while (!isRelatedDataFetched())
				{
					Thread.sleep(10);
				}
			}
			dataFetched = true;
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished pull data");
	}
	/**
	 * 
	 * Purpose : this function allows to make a call to business layer to fetch the related product results
	 * @throws Exception
	 * @return void
	 * @see 
	 */
	public void initialPullForRelated() throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start initial pull for related data");
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();

		// Only group and group_part_type lookups fetch related products. Every other lookup marks
		// related data as fetched straight away.
		if (lWHLookup.getLookupType().equalsIgnoreCase("group") || lWHLookup.getLookupType().equalsIgnoreCase("group_part_type"))
		{
			String lVID = WHFrontEndSession.getVehicleDefinitionState().getVidCode();
			// Related products are requested for all manufacturers ("*", count 1), while
			// initialPull sends "" and 0.
			String lMfgs = "*";
			int lMfgCount = 1;
			String lGroup = "";
			String lSubGroup = "";
			String lPartType = null;
			String lConditionIdCollection = getLookupConditionId(lWHLookup, "stocked_view");
			// Conditions are counted here as "|"-separated tokens, as in initialPull.
			StringTokenizer lStringTokenizer = new StringTokenizer(lConditionIdCollection, "|");
			int lConditionCount = lStringTokenizer.countTokens();

			// "default" and "undefined" mean no condition filter. The string is emptied and the
			// count reset after it was computed.
			if (lConditionIdCollection.equalsIgnoreCase("default") || lConditionIdCollection.equalsIgnoreCase("undefined"))
			{
				lConditionIdCollection = "";
				lConditionCount = 0;
			}
			if (lWHLookup.getLookupType().equalsIgnoreCase("group"))
			{
				WHGroupLookup lWHGroupLookup = (WHGroupLookup) lWHLookup;
				lGroup = lWHGroupLookup.getWhGId();
				lSubGroup = lWHGroupLookup.getWhSGId();
				lPartType = null;
			}
			else if (lWHLookup.getLookupType().equalsIgnoreCase("group_part_type"))
			{
				WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) lWHLookup;
				lGroup = lWHGroupPartTypeLookup.getWhGId();
				lSubGroup = lWHGroupPartTypeLookup.getWhSGId();
				WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
				if (WHUtility.isNotNull(lWHPartType))
					lPartType = lWHPartType.getPartTypeNo();
			}
			Vector lCustomSubGroupId = new Vector();
			Vector lCustomGroupId = new Vector();
			WHPartsResultState lWHPartsResultState = null;
			if (lWHLookup.getResultState() instanceof WHPartsResultState)
				lWHPartsResultState = (WHPartsResultState) lWHLookup.getResultState();
			if (lWHPartsResultState != null)
			{
				// When part types are shown, the lookup's own group and subgroup ids are sent in
				// place of custom ids. Otherwise the custom ids of every selected subgroup that is
				// a WHGroupLookup are collected.
				if (lWHPartsResultState.getShowPartType())
				{
					// Logic for using custom subgroup id only when the subgroup code is same as the part type
					if (lWHLookup instanceof WHGroupLookup)
					{
						WHGroupLookup lWHGroupLookup = (WHGroupLookup) lWHLookup;
						lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
						lCustomGroupId.add(lWHGroupLookup.getWhGId());
					}
				}
				else
				{
					Vector lAllSubGroups = lWHPartsResultState.getGWHSubGroupResultState().getSelectedSubGroups();
					for (int i = 0; i < lAllSubGroups.size(); i++)
					{
						if (lAllSubGroups.get(i) instanceof WHGroupLookup)
						{
							WHGroupLookup lWHGroupLookup = (WHGroupLookup) lAllSubGroups.get(i);
							lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
							lCustomGroupId.add(lWHGroupLookup.getCustomGId());
						}
					}
				}
			}
			HashMap lInitialPull = lWHViewResultsStockedBusiness.getRelatedProducts(lGroup, lSubGroup, lPartType, lVID, lMfgCount, lMfgs, lConditionCount, lConditionIdCollection, lCustomGroupId, lCustomSubGroupId);
			if (lInitialPull != null)
			{
				Vector lRelatedVector = (Vector) lInitialPull.get("outputData");
				HashMap RelatedPartTypeDTOMap = null;
		        if (lInitialPull.containsKey("RelatedPartTypeDTO"))
		        {
		        	RelatedPartTypeDTOMap = (HashMap)lInitialPull.get("RelatedPartTypeDTO");
		        }
				separateRelatedData(lRelatedVector, RelatedPartTypeDTOMap);
			}
			else
				setRelatedDataFetched(true);
			// With a callback pending the flag is left false, so the callback side has to set it.
			// A null result has already set it above.
			if (lInitialPull != null && ((WHUtility.isNotNull((String) lInitialPull.get("callbackAvailable")) && ((String) lInitialPull.get("callbackAvailable")).equalsIgnoreCase("false")) || WHUtility.isNull((String) lInitialPull.get("callbackAvailable"))))
			{
				setRelatedDataFetched(true);
			}
		}
		else
			setRelatedDataFetched(true);
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished initial pull for related data");
	}
	/**
	 * 
	 * Purpose :this function will separate the related data present in the vector into different vectors
	 * @param lRelatedVector
	 * @throws Exception
	 * @return void
	 * @see 
	 */
	private void separateRelatedData(Vector lRelatedVector, HashMap partTypeIndicator) throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start separate related data");
		if (WHUtility.isNotNull(lRelatedVector))
		{
			Vector lPssRelated = new Vector();
			Vector lRelatedMessages = new Vector();
			Vector lDbRelatedParts = new Vector();
			for (int lCount = 0; lCount < lRelatedVector.size(); lCount++)
			{
				// Strings are fixed-width PSS lines in the format parsed by generateDataStructure.
				// Part type DTOs produce nothing, part DTOs become header and record pairs, and
				// message DTOs become one message record each.
				if (lRelatedVector.get(lCount) instanceof String)
				{
					lPssRelated.add(lRelatedVector.get(lCount));
				}
				else if (lRelatedVector.get(lCount) instanceof WHDfltRelatedPartTypesDTO)
				{
					WHDfltRelatedPartTypesDTO lWHDfltRelatedPartTypesDTO = (WHDfltRelatedPartTypesDTO) lRelatedVector.get(lCount);
					// DataStructure Conversion is not required for WHDfltRelatedPartTypesDTO
				}
				else if (lRelatedVector.get(lCount) instanceof WHDfltRelatedPartsDTO)
				{
					WHDfltRelatedPartsDTO lWHDfltRelatedPartsDTO = (WHDfltRelatedPartsDTO) lRelatedVector.get(lCount);
					if (WHGlobal.getPosAvailable())
						lDbRelatedParts.addAll(setPOSData(convertDataStructure(lWHDfltRelatedPartsDTO)));
					else
						lDbRelatedParts.addAll(convertDataStructure(lWHDfltRelatedPartsDTO));
				}
				else if (lRelatedVector.get(lCount) instanceof WHDfltRelatedMessagesDTO)
				{
					WHDfltRelatedMessagesDTO lWHDfltRelatedMessagesDTO = (WHDfltRelatedMessagesDTO) lRelatedVector.get(lCount);
					WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure();
					lWHPartsDataStructure.setType(WHDataStructure.RELATED_MESSAGE_RECORD);
					lWHPartsDataStructure.setVendorName(lWHDfltRelatedMessagesDTO.getRelated_message());
					lWHPartsDataStructure.setWhCustomPartTypeDescription(lWHDfltRelatedMessagesDTO.getRelated_message());
					lRelatedMessages.add(lWHPartsDataStructure);
				}
			}
			if (WHGlobal.getPosAvailable())
			{
				// The part type indicator map is only used when POS is available and the map is
				// non-empty.
				if (WHUtility.isNotNull(partTypeIndicator) && partTypeIndicator.size() > 0)
					setPssRelatedParts(setPOSData(generateDataStructure(lPssRelated, partTypeIndicator)));
				else
					setPssRelatedParts(setPOSData(generateDataStructure(lPssRelated)));
			}
			else
				setPssRelatedParts(generateDataStructure(lPssRelated));
                        // Use the part type description as the vendor name of the related records
			if (WHUtility.isNotNull(getPssRelatedParts()))
			{
				Vector lSortVector = getPssRelatedParts();
				for (int i = 0; i < lSortVector.size(); i++)
				{
					WHPartsDataStructure lWHPartsDataStructureSort = (WHPartsDataStructure) lSortVector.get(i);
					// Only records take the description as vendor name, so related parts group
					// under their part type while headers keep their own names.
					if (lWHPartsDataStructureSort.getType().equalsIgnoreCase("record"))
						lWHPartsDataStructureSort.setVendorName(lWHPartsDataStructureSort.getWhCustomPartTypeDescription());
				}
			}
			if (getRelatedMessages() != null)
				setRelatedMessages(lRelatedMessages);
			if (WHUtility.isNotNull(lDbRelatedParts))
				setDbRelatedParts(lDbRelatedParts);
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished separate related data");
	}
       /**
	 * 
	 * Purpose : this function generates the dataStructure based on the string vector
	 * @param pStringVector
	 * @param partTypeIndicator
	 * @throws Exception
	 * @return Vector
	 * @see 
	 */
	public Vector generateDataStructure(Vector pStringVector, HashMap partTypeIndicator) throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Start generating data structure");
		Vector lDataStructureVector = new Vector();
		// This Variable is used to hold the vendor id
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
				// check if for index 0 in the string the value is 'S'

				if (lGetAllString.startsWith("S"))
				{
					// if the index 0 value is 'S' then the vendor name is
					// appended with the string that has to be displayed in the
					// header.
					lWHPartsDataStructure = new WHPartsDataStructure();
					lWHPartsDataStructure.setType(WHDataStructure.SUPPLIER_HEADER);
					// The header text runs from index 1 up to the first ':'. For example, "SABC:x"
					// gives "ABC". A line with no ':' throws and ends parsing.
					lWHPartsDataStructure.setHeader(lGetAllString.substring(1, lGetAllString.indexOf(":")));
					lWHPartsDataStructure.setWhCustomPartTypeDescription(lGetAllString.substring(1, lGetAllString.indexOf(":")));
					lWHPartsDataStructure.setVendorName(lGetAllString.substring(1, lGetAllString.indexOf(":")));
					lDataStructureVector.add(lWHPartsDataStructure);
				}
				else
				{
					// check if the index 0 value is 'V'
					if (lGetAllString.startsWith("V"))
					{
						// if the value is 'V' then the vendor name is
						// taken from index 20 and used as the header.
						lCurrentVendor = lGetAllString.substring(20, lGetAllString.length()).trim();
						// set the data structure
						lWHPartsDataStructure.setType("header");
						lWHPartsDataStructure.setHeader(lCurrentVendor);
						// Characters 2 to 4 hold the line code. Every following 'P' record gets
						// this code until the next 'V' line.
						lLineCode = lGetAllString.substring(2, 5).trim();
						lWHPartsDataStructure.setLineCode(lLineCode);
						lWHPartsDataStructure.setVendorName(lCurrentVendor);
						lWHPartsDataStructure.setPartNumber(lCurrentVendor);
						lWHPartsDataStructure.setWhCustomPartTypeDescription(lCurrentVendor);
						// Repeated part numbers are only detected within one vendor, because a new
						// 'V' line clears the list.
						lPartNumberArrayList.clear();
					}
					else
					{
						// check if the value at index 0 is'P'
						if (lGetAllString.startsWith("P"))
						{
							// if true use the custom part type description,
							// otherwise extract the part type description
							// from index 2 to 34 of the string
							String custPartDesc = getCustomPartDesc(lGetAllString);
							String lWhCustomPartTypeDescription;
							if(WHUtility.isNotNull(custPartDesc))
							{
								lWhCustomPartTypeDescription = custPartDesc;
							}else{
								// The fallback description is characters 2 to 33, trimmed.
								lWhCustomPartTypeDescription = lGetAllString.substring(2, 34).trim();
							}
							lWHPartsDataStructure.setWhCustomPartTypeDescription(lWhCustomPartTypeDescription);
							// get the value at 72 index of the string
							// use the value to find the part type desc
							// list
							int i = Integer.parseInt(lGetAllString.substring(72, 73));
							int st_id = 266;
							Vector lPartTypeDesc = new Vector();
							String lFootNotes = "";
							for (int lCounttemp = 0; lCounttemp < i; lCounttemp++)
							{
								st_id = st_id + 2;
								// Each foot note is a 74-character slot: st_id moves 2 ahead, 71
								// characters are read, then st_id moves 72 more. With one foot
								// note it is read from 268 to 338 and st_id ends at 340; after n
								// notes st_id is 266 + 74 * n.
								lFootNotes = lGetAllString.substring(st_id, st_id + 72 - 1).trim();
								// The first foot note is kept only if it is longer than 2
								// characters and checkFootNote rejects it against the description
								// with its first and last characters stripped. Later notes are
								// kept when that stripped text differs, ignoring case, from the
								// description.
								if (lCounttemp == 0 && WHUtility.isNotNull(lFootNotes) && lFootNotes.length() > 2 && !checkFootNote(lWHPartsDataStructure.getWhCustomPartTypeDescription(), lFootNotes.substring(1, lFootNotes.length() - 1)))
								{
									lPartTypeDesc.add(lFootNotes);
								}
								else if (lCounttemp > 0 && lFootNotes.length() > 2 && !lWHPartsDataStructure.getWhCustomPartTypeDescription().equalsIgnoreCase(lFootNotes.substring(1, lFootNotes.length() - 1)))
								{
									lPartTypeDesc.add(lFootNotes);
								}
								st_id = st_id + 72;
							}
							// Characters 35 to 54 hold the part number, compared
							// case-insensitively when merging repeats.
							lPartNumber = lGetAllString.substring(35, 55).trim();
							lWHPartsDataStructure.setPartNumber(lPartNumber);
							lWHPartsDataStructure.setVendorName(lCurrentVendor);
							// merge the foot notes of a repeated part number into the earlier record
							if (lPartNumberArrayList.contains(lPartNumber))
							{
								// The walk goes backwards from the newest entry and stops at the
								// first one whose vendor or description differs. Only the trailing
								// run of same-vendor, same-description entries is searched for the
								// repeated part number.
								for (int lCountInt = lDataStructureVector.size() - 1; lCountInt >= 0; lCountInt--)
								{
									WHPartsDataStructure lTempDataStructure = (WHPartsDataStructure) lDataStructureVector.get(lCountInt);
									if (lTempDataStructure.getVendorName().equalsIgnoreCase(lCurrentVendor) && lTempDataStructure.getWhCustomPartTypeDescription().equalsIgnoreCase(lWhCustomPartTypeDescription))
									{
										if (WHUtility.isNotNull(lTempDataStructure) && WHUtility.isNotNull(lTempDataStructure.getPartNumber()) && lTempDataStructure.getPartNumber().equalsIgnoreCase(lPartNumber) && lTempDataStructure.getVendorName().equalsIgnoreCase(lCurrentVendor))
										{
											Vector lTempVector = lTempDataStructure.getPartTypeDescription();
											if (WHUtility.isNotNull(lTempVector) && lTempVector.size() > 0)
											{
												// lFootNotes here still holds the last foot note
												// read in the loop above, or "" when the count was
												// 0. It is added only when the earlier record
												// already has notes and the value is neither its
												// first note nor already in the list.
												if(!lFootNotes.equalsIgnoreCase((String) lTempVector.get(0)))
													if(!lTempVector.contains(lFootNotes))
														lTempVector.add(lFootNotes);
											}
											if (WHUtility.isNotNull(lTempVector))
											{
												for (int lCountFootnote = 0; lCountFootnote < lPartTypeDesc.size(); lCountFootnote++)
												{
													if(!lTempVector.contains(lPartTypeDesc.get(lCountFootnote)))
														lTempVector.add(lPartTypeDesc.get(lCountFootnote));
												}
											}
											lTempDataStructure.setPartTypeDescription(lTempVector);
											// Removing and re-inserting at the same index keeps
											// the merged record in its original position.
											lDataStructureVector.remove(lCountInt);
											lDataStructureVector.add(lCountInt, lTempDataStructure);
											// The current line has been merged into the earlier
											// record, so it is not added again at the end of the
											// loop.
											isValidRecord = false;
										}
									}
									else
										break;
								}
							}
							else
							{
								lPartNumberArrayList.add(lPartNumber);
							}
							lWHPartsDataStructure.setPartTypeDescription(lPartTypeDesc);
							if (WHUtility.isNotNull(lGetAllString.substring(st_id, st_id + 3)))
							{
							}
							// skip the characters just before the product info link
							st_id = st_id + 3;
							// The link is stored, untrimmed, only when its 500-character slice
							// starts with "http:".
							if (WHUtility.isNotNull(lGetAllString.substring(st_id, st_id + 500)) && lGetAllString.substring(st_id, st_id + 500).startsWith("http:"))
								lWHPartsDataStructure.setProductInfo(lGetAllString.substring(st_id, st_id + 500));
							st_id = st_id + 500;
							lWHPartsDataStructure.setQuestionSymbol(lGetAllString.substring(st_id, st_id + 1));
							st_id = st_id + 1;
							lWHPartsDataStructure.setTypeIndicator(getFrbCode(lGetAllString, partTypeIndicator));
							lWHPartsDataStructure.setBusinessPartNumber(lGetAllString.substring(st_id, st_id + 20).trim());
							lWHPartsDataStructure.setType("record");
							// itemNumber is an inherited counter that keeps increasing across
							// calls. seperatestockedView renumbers records for the stocked view.
							lWHPartsDataStructure.setItemNumber(itemNumber++);
							lWHPartsDataStructure.setLineCode(lLineCode);
							lWHPartsDataStructure.setWhPartTypeNumber(lGetAllString.substring(75, 79));
							if (WHUtility.isNotNull(lGetAllString.substring(56, 59).trim()))
								lWHPartsDataStructure.setPerVehicleQuantity(Integer.parseInt(lGetAllString.substring(56, 59).trim()));
							lWHPartsDataStructure.setWhUnitOfMeasureCode(lGetAllString.substring(60, 61).trim());
							// The year range joins characters 64-65 and 69-70 with a dash, for
							// example "98" and "03" give "98-03".
							lWHPartsDataStructure.setYearRange(lGetAllString.substring(64, 66) + "-" + lGetAllString.substring(69, 71));
							// Format string appropriately to float
							if (WHUtility.isNotNull(lGetAllString.substring(154, 170)))
								lWHPartsDataStructure.setWhCoreCostPrice(Float.parseFloat(lGetAllString.substring(154, 170)));
							if (WHUtility.isNotNull(lGetAllString.substring(170, 186)))
								lWHPartsDataStructure.setWhCoreSellPrice(Float.parseFloat(lGetAllString.substring(170, 186)));
							if (WHUtility.isNotNull(lGetAllString.substring(186, 202)))
								lWHPartsDataStructure.setWhJobberPrice(Float.parseFloat(lGetAllString.substring(186, 202)));
							if (WHUtility.isNotNull(lGetAllString.substring(202, 218)))
								lWHPartsDataStructure.setWhStockedDealerPrice(Float.parseFloat(lGetAllString.substring(202, 218)));
							if (WHUtility.isNotNull(lGetAllString.substring(218, 234)))
								lWHPartsDataStructure.setWhDealerPrice(Float.parseFloat(lGetAllString.substring(218, 234)));
							if (WHUtility.isNotNull(lGetAllString.substring(234, 250)))
								lWHPartsDataStructure.setWhUserPrice(Float.parseFloat(lGetAllString.substring(234, 250)));
							if (WHUtility.isNotNull(lGetAllString.substring(250, 266)))
								lWHPartsDataStructure.setWhListPrice(Float.parseFloat(lGetAllString.substring(250, 266)));
							lWHPartsDataStructure.setLineNumber(0);
							lWHPartsDataStructure.setQuantityRequired(0);
							// The view is read from the lookup queue's result state. The prices
							// are set above first because each formula is evaluated against this
							// structure.
							String lCurrentView = WHFrontEndSession.getLookupQueue().getResultState().getCurrentView();
							if (WHUtility.isNotNull(lCurrentView))
							{
								if (lCurrentView.equalsIgnoreCase("primary_supplier_view") || lCurrentView.equalsIgnoreCase("selected_supplier_view") || lCurrentView.equalsIgnoreCase("stocked_full_view") || lCurrentView.equalsIgnoreCase("stocked_view"))
								{
									// getting the formulas and the user line code from the
									// string
									String[] lAllFormulaString = WHResultsHelper.getAllFormulas(lGetAllString);
									if (lAllFormulaString != null)
									{
										if (lAllFormulaString[0] != null)
										{
											String[] lFormulaParts = WHResultsHelper.getFormulaParts(lAllFormulaString[0]);
											float lCalculatePrice = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);
											lWHPartsDataStructure.setCalculateCost(lCalculatePrice);
											gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Calculated cost ---- " + lCalculatePrice);
										}
										if (lAllFormulaString[1] != null)
										{
											String[] lFormulaParts = WHResultsHelper.getFormulaParts(lAllFormulaString[1]);
											float lCalculatePrice1 = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);
											lWHPartsDataStructure.setCalculatePrice1(lCalculatePrice1);
											gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Calculated price 1 ------" + lCalculatePrice1);
										}
										if (lAllFormulaString[2] != null)
										{
											String[] lFormulaParts = WHResultsHelper.getFormulaParts(lAllFormulaString[2]);
											float lCalculatePrice2 = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);
											lWHPartsDataStructure.setCalculatePrice2(lCalculatePrice2);
											gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Calculated price 2 ------" + lCalculatePrice2);
										}
										if (lAllFormulaString[3] != null)
										{
											String[] lFormulaParts = WHResultsHelper.getFormulaParts(lAllFormulaString[3]);
											float lCalculatePrice3 = WHResultsHelper.calculatePrice(lFormulaParts[0], lFormulaParts[1], lFormulaParts[2], lWHPartsDataStructure);
											lWHPartsDataStructure.setCalculatePrice3(lCalculatePrice3);
											gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Calculated price 3 ------" + lCalculatePrice3);
										}
									}
									String lUserLineCode = "";
									lUserLineCode = WHResultsHelper.getUserLineCode(lGetAllString);
									// A user line code from the line replaces both the user line
									// code and the line code. Without one, the user line code is
									// the trimmed line code from the last 'V' line.
									if (WHUtility.isNotNull(lUserLineCode))
									{
										lWHPartsDataStructure.setUserLineCode(lUserLineCode.trim());
										lWHPartsDataStructure.setLineCode(lUserLineCode);
									}
									else
										lWHPartsDataStructure.setUserLineCode(lWHPartsDataStructure.getLineCode().trim());
								}
								else
									lWHPartsDataStructure.setUserLineCode(lWHPartsDataStructure.getLineCode().trim());
							}
							// setQuantity's return value replaces the structure, so later steps
							// work on whatever instance it gives back.
							lWHPartsDataStructure = setQuantity(lWHPartsDataStructure);
						}
					}
					// Only entries with a part number are added. 'V' headers pass because they
					// carry the vendor name as their part number.
					if (!WHUtility.isNull(lWHPartsDataStructure.getPartNumber()))
						if(isValidRecord)
							lDataStructureVector.add(lWHPartsDataStructure);
				}
			}
		}
		catch(Exception pException)
		{
			// Any exception on a line ends parsing of all remaining lines. The entries built up to
			// that point are still returned.
			gWHLogger.writeError("org.wh.client.frontend.applicationstate.WHPartsData", "Exception generating data structure ", pException);
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsData", "Finished generating data structure");
		return lDataStructureVector;
	}
	public Vector convertDataStructure(WHDfltRelatedPartsDTO lWHDfltRelatedPartsDTO) throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start convert data structure");
		Vector dbVector = new Vector();
		WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure();
		// Header
		lWHPartsDataStructure.setType(WHDataStructure.HEADER);
		// The header uses the related line code as its vendor name and description, so each
		// related part forms its own line code group.
		lWHPartsDataStructure.setVendorName(lWHDfltRelatedPartsDTO.getRelated_product_line_code());
		lWHPartsDataStructure.setPartNumber(lWHDfltRelatedPartsDTO.getRelated_part_number());
		lWHPartsDataStructure.setLineCode(lWHDfltRelatedPartsDTO.getRelated_product_line_code());
		lWHPartsDataStructure.setWhCustomPartTypeDescription(lWHDfltRelatedPartsDTO.getRelated_product_line_code());
		// Adding header to the vector
		dbVector.add(lWHPartsDataStructure);
		// New record
		lWHPartsDataStructure = new WHPartsDataStructure();
		lWHPartsDataStructure.setType(WHDataStructure.RECORD);
		lWHPartsDataStructure.setPartNumber(lWHDfltRelatedPartsDTO.getRelated_part_number());
		lWHPartsDataStructure.setLineCode(lWHDfltRelatedPartsDTO.getRelated_product_line_code());
		lWHPartsDataStructure.setBusinessPartNumber(lWHDfltRelatedPartsDTO.getRelated_part_number());
		lWHPartsDataStructure.setUserLineCode(lWHDfltRelatedPartsDTO.getRelated_product_line_code());
		// Related parts for Part Types are always of C indicator
		lWHPartsDataStructure.setTypeIndicator("C");
		// Adding record to the vector
		dbVector.add(lWHPartsDataStructure);
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished convert data structure");
		return dbVector;
	}

	@Override
	public HashMap initialPull() throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start initial pull ");
		// Related data is reset before the main pull so that results from the previous lookup are
		// not mixed in.
		resetRelatedData();
		setGPartTypes();
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		String lVID = WHFrontEndSession.getVehicleDefinitionState().getVidCode();
		int lMfgCount = 0;
		String lMfgs = "";
		String lConditionIdCollection = getLookupConditionId(lWHLookup, "stocked_view");
		// Condition ids are "|"-separated, for example "12|34" gives a count of 2.
		StringTokenizer lStringTokenizer = new StringTokenizer(lConditionIdCollection, "|");
		int lConditionCount = lStringTokenizer.countTokens();

		if (lConditionIdCollection.equalsIgnoreCase("default") || lConditionIdCollection.equalsIgnoreCase("undefined"))
		{
			lConditionIdCollection = "";
			lConditionCount = 0;
		}

		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Just before finishing initial pull ");
		Vector lCustomSubGroupId = new Vector();
		WHPartsResultState lWHPartsResultState = null;
		WHLaborResultState lWHLaborResultState = null;
		if (lWHLookup.getResultState() instanceof WHPartsResultState)
			lWHPartsResultState = (WHPartsResultState) lWHLookup.getResultState();
		else if (lWHLookup.getResultState() instanceof WHLaborResultState)
			lWHLaborResultState = (WHLaborResultState) lWHLookup.getResultState();
		
		if (lWHPartsResultState != null)
		{
			if (lWHPartsResultState.getShowPartType())
			{
				// Logic for using custom subgroup id only when the subgroup code
				// is same as the part type
				if (lWHLookup instanceof WHGroupLookup)
				{
					WHGroupLookup lWHGroupLookup = (WHGroupLookup) lWHLookup;
					lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
				}
			}
			else
			{
				Vector lAllSubGroups = lWHPartsResultState.getGWHSubGroupResultState().getSelectedSubGroups();
				for (int i = 0; i < lAllSubGroups.size(); i++)
				{
					if (lAllSubGroups.get(i) instanceof WHGroupLookup)
					{
						WHGroupLookup lWHGroupLookup = (WHGroupLookup) lAllSubGroups.get(i);
						lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
					}
				}
			}
		}
		else if (lWHLaborResultState != null)
		{
			if (lWHLaborResultState.getShowPartType())
			{
				// Logic for using custom subgroup id only when the subgroup code
				// is same as the part type
				if (lWHLookup instanceof WHGroupLookup)
				{
					WHGroupLookup lWHGroupLookup = (WHGroupLookup) lWHLookup;
					lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
				}
			}
			else
			{
				Vector lAllSubGroups = lWHLaborResultState.getGWHSubGroupResultState().getSelectedSubGroups();
				for (int i = 0; i < lAllSubGroups.size(); i++)
				{
					if (lAllSubGroups.get(i) instanceof WHGroupLookup)
					{
						WHGroupLookup lWHGroupLookup = (WHGroupLookup) lAllSubGroups.get(i);
						lCustomSubGroupId.add(lWHGroupLookup.getCustomSGId());
					}
				}
			}
		}
		setGLineNumber(1);
		// When PSS results are already cached they are filtered locally, and the business layer is
		// not called.
		Vector lResultVec = getPssResultsData();
		if (WHUtility.isNotNull(lResultVec))
		{
			return filterFromCache(lConditionIdCollection, lResultVec);
		}
		else
		return lWHViewResultsStockedBusiness.getAllProducts(gPartTypes, lVID, lMfgCount, lMfgs, lConditionCount, lConditionIdCollection, getCurrentSorting(), "L1", lCustomSubGroupId);
	}

	@Override
	public HashMap getCallBack() throws Exception
	{
		return lWHViewResultsStockedBusiness.getCallback();
	}

	/**
	 * Returns the vendor sorted data
	 * 
	 * @return Vector
	 * @see
	 */
	@Override
	public Vector getVendorSortedData() throws Exception
	{
		Vector lVendorVector = null;
		// This returns null when super has no data or the catalog is neither "catalog" nor
		// "interchange". In "catalog" it returns an empty vector for a view other than the two
		// stocked views.
		if (super.getVendorSortedData() != null)
		{
			if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("catalog"))
			{
				lVendorVector = new Vector();
				WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
				String lCurrentView = lCurrentLookup.getResultState().getCurrentView();
				// check for the current lookup result set if it is
				// stocked_full_result
				if (lCurrentView.equalsIgnoreCase("stocked_full_view"))
					lVendorVector.addAll(super.getVendorSortedData());
				else
				// check for the current lookup result set if it is a
				// stocked_result
				if (lCurrentView.equalsIgnoreCase("stocked_view"))
					// if true seperate the records from vendor and return
					// the
					// vendor vector
					lVendorVector.addAll(seperatestockedView(super.getVendorSortedData()));
			}
			else if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange"))
			{
				lVendorVector = new Vector();
				WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
				WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
				String lCurrentView = lWHPartsResultState.getCurrentView();
				// check for the current lookup result set if it is
				// stocked_full_result
				if (lCurrentView.equalsIgnoreCase("stocked_full_view"))
				{
					// For "interchange" the view comes from the session's parts result state, and
					// super's data is returned as it is without the POS filtering used for
					// "catalog".
					lVendorVector = super.getVendorSortedData();
				}
				else
				// check for the current lookup result set if it is a
				// stocked_result
				if (lCurrentView.equalsIgnoreCase("stocked_view"))
				{
					lVendorVector = super.getVendorSortedData();
				}
			}
		}
		return lVendorVector;
	}
	/**
	 * Returns the related data for Parts type Lookups.
	 * @return Vector
	 * @see 
	 */
	@Override
	public Vector getRelatedData() throws Exception
	{
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();

		if (lWHLookup.getLookupType().equalsIgnoreCase("group") || lWHLookup.getLookupType().equalsIgnoreCase("group_part_type"))
		{
			return appendRelatedData();
		}
		else
			return null;
	}
	/**
	 * 
	 * Purpose :this function keeps the headers and the records that are available in POS
	 * @param lInputVector
	 * @throws Exception
	 * @return Vector
	 * @see 
	 */
	public Vector seperatestockedView(Vector lInputVector) throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start seperatestockedView ");
		Vector lVendorVector = new Vector();
		Vector lTempVector = new Vector();
		int lItemNumber = 1;
		// iterate through the input vector which is the vendor sorted data
		for (int lCount = 0; lCount < lInputVector.size(); lCount++)
		{
			// The first pass keeps headers and only the records available in POS.
			if ((((WHPartsDataStructure) lInputVector.get(lCount)).getType().equalsIgnoreCase("header")) || ((WHPartsDataStructure) lInputVector.get(lCount)).isDataAvailableInPOs())
			{
				lTempVector.add(lInputVector.get(lCount));
			}
		}
		// iterate through the vector lTempVector
		for (int lCount = 0; lCount < lTempVector.size() - 1; lCount++)
		{
			// check if the type is record or type is related or type is '-'
			// or type is alternate or type is supercede or type is header and
			// hte
			// type of the next record in th vector is not header
			// this check is done to get only records which come in stocked view
			if ((((WHPartsDataStructure) lTempVector.get(lCount)).getType().equalsIgnoreCase("record")) || (((WHPartsDataStructure) lTempVector.get(lCount)).getType().equalsIgnoreCase("related")) || (((WHPartsDataStructure) lTempVector.get(lCount)).getType().equalsIgnoreCase("-") || (((WHPartsDataStructure) lTempVector.get(lCount)).getType().equalsIgnoreCase("alternate"))) || (((WHPartsDataStructure) lTempVector.get(lCount)).getType().equalsIgnoreCase("supercede")) || (((WHPartsDataStructure) lTempVector.get(lCount)).getType().equalsIgnoreCase("header") && !((WHPartsDataStructure) lTempVector.get(lCount + 1)).getType().equalsIgnoreCase("header")))
			{
				// A header is kept only when a non-header follows it. For example, [H1, H2, R1,
				// H3] becomes [H2, R1].
				lVendorVector.add(lTempVector.get(lCount));
			}
		}
		// The last entry is kept unless it is a header, whatever its type.
		if (lTempVector.size() > 0 &&!((WHPartsDataStructure) lTempVector.get(lTempVector.size() - 1)).getType().equalsIgnoreCase("header"))
			lVendorVector.add(lTempVector.get(lTempVector.size() - 1));
		// check to find whether the vector which is returned contains only the
		// header string
		if (lVendorVector.size() == 1)
			lVendorVector.removeAllElements();
		// iterate through the vector and set the line number for the records
		// which would be displayed in stocked view
		for (int lCount = 0; lCount < lVendorVector.size(); lCount++)
		{
			if (!((WHPartsDataStructure) lVendorVector.get(lCount)).getType().equalsIgnoreCase("header"))
			{
				((WHPartsDataStructure) lVendorVector.get(lCount)).setItemNumber(lItemNumber++);
			}
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished seperatestockedView ");
		return lVendorVector;
	}
	private Vector appendRelatedData() throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start appendRelatedData()");
		Vector lRelatedVector = new Vector();
		WHPartsDataStructure lWHPartsDataStructure = new WHPartsDataStructure();
		WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		String lCurrentView = lCurrentLookup.getResultState().getCurrentView();
		// To append the POS messages
		if (WHUtility.isNotNull(getRelatedMessages()))
		{
			lWHPartsDataStructure.setType(WHDataStructure.RELATED_MESSAGE_HEADER);
			lWHPartsDataStructure.setHeader("Related Messages");
			lWHPartsDataStructure.setVendorName("Related Messages");
			lWHPartsDataStructure.setWhCustomPartTypeDescription("Related Messages");
			lRelatedVector.add(lWHPartsDataStructure);
			lRelatedVector.addAll(getRelatedMessages());
		}
		if (WHUtility.isNotNull(getPosRelatedPartTypes()) || WHUtility.isNotNull(getPssRelatedParts()) || WHUtility.isNotNull(getDbRelatedParts()))
		{
			lWHPartsDataStructure = new WHPartsDataStructure();
			lWHPartsDataStructure.setType(WHDataStructure.RELATED_PARTS_HEADER);
			lWHPartsDataStructure.setHeader("Related Parts");
			lWHPartsDataStructure.setVendorName("Related Parts");
			lWHPartsDataStructure.setWhCustomPartTypeDescription("Related Parts");
			lRelatedVector.add(lWHPartsDataStructure);
		}
		// To append POS Related PartTypes
		if (WHUtility.isNotNull(getPosRelatedPartTypes()))
		{
			lRelatedVector.addAll(getPosRelatedPartTypes());
		}
		// To append Related parts fetched from PSS
		if (WHUtility.isNotNull(getPssRelatedParts()))
		{
			// check if the current Lookup is from the stocked_full_result then
			// set the whole result set to the related parts vector
			if (lCurrentView.equalsIgnoreCase("stocked_full_view"))
				lRelatedVector.addAll(getPssRelatedParts());
			else
				// check if the current Lookup is from the stocked_result then
				// seperate the records which are available in POS
				// and add it to the related item vector
				if (lCurrentView.equalsIgnoreCase("stocked_view"))
					lRelatedVector.addAll(seperatestockedView(getPssRelatedParts()));
		}
		// To append Related parts fetched from DB
		if (WHUtility.isNotNull(getDbRelatedParts()))
		{
			// check if the current Lookup is from the stocked_full_result then
			// set the whole result set to the related parts vector
			if (lCurrentView.equalsIgnoreCase("stocked_full_view"))
				lRelatedVector.addAll(getDbRelatedParts());
			else
				// check if the current Lookup is from the stocked_result then
				// seperate the records which are available in POS
				// and add it to the related item vector
				if (lCurrentView.equalsIgnoreCase("stocked_view"))
					lRelatedVector.addAll(seperatestockedView(getDbRelatedParts()));
		}
		// check the size of the related item vector
		// if the size is more than 1 then return the vector
		if (lRelatedVector.size() > 1)
		{
			gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished appendRelatedData()");
			return lRelatedVector;
		}
		else
		// otherwise remove all the elements of the vector and
		// return the vector
		{
			lRelatedVector.removeAllElements();
			return lRelatedVector;
		}
	}
	/**
	 * Returns the desc sorted data
	 * 
	 * @return desData Vector
	 * @throws Exception
	 * @see
	 */
	@Override
	public Vector getDescSortedData() throws Exception
	{
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Start getDescSortedData()");
		Vector lDescVector = null;
		// Mirrors getVendorSortedData. It returns null on missing data or an unknown catalog, and
		// applies the POS filter only for "catalog" with stocked_view.
		if (super.getDescSortedData() != null)
		{
			if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("catalog"))
			{
				lDescVector = new Vector();
				WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
				String lCurrentView = lCurrentLookup.getResultState().getCurrentView();
				// check for the current lookup result set if it is
				// stocked_full_result
				if (lCurrentView.equalsIgnoreCase("stocked_full_view"))
					lDescVector.addAll(super.getDescSortedData());
				else
				// check for the current lookup result set if it is a
				// stocked_result
				if (lCurrentView.equalsIgnoreCase("stocked_view"))
					// if true seperate the records and return
					// the
					// desc vector
					lDescVector.addAll(seperatestockedView(super.getDescSortedData()));
			}
			else if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange"))
			{
				lDescVector = new Vector();
				WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
				WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
				String lCurrentView = lWHPartsResultState.getCurrentView();
				// check for the current lookup result set if it is
				// stocked_full_result
				if (lCurrentView.equalsIgnoreCase("stocked_full_view"))
				{
					lDescVector = super.getDescSortedData();
				}
				else
				// check for the current lookup result set if it is a
				// stocked_result
				if (lCurrentView.equalsIgnoreCase("stocked_view"))
				{
					lDescVector = super.getDescSortedData();
				}
			}
		}
		gWHLogger.writeDebug("org.wh.client.frontend.applicationstate.WHPartsStockedData", "Finished getDescSortedData()");
		return lDescVector;
	}

	/**
	 * 
	 * Purpose : method to set the part types for the stocked item related data
	 * @throws Exception
	 * @return void
	 * @see 
	 */
	@Override
	public void setGPartTypes() throws Exception
	{
		WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
		// The part types sent by initialPull come from the current lookup, so this must run before
		// the business call.
		gPartTypes = getLookupPartTypeNos(lWHLookup);
	}

	public boolean isRelatedDataFetched()
	{
		return relatedDataFetched;
	}

	public void setRelatedDataFetched(boolean relatedDataFetched)
	{
		this.relatedDataFetched = relatedDataFetched;
	}
}
