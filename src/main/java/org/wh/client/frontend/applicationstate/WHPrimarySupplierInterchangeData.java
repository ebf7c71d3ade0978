/*
 * Builds the primary-supplier interchange rows for the parts view and caches them in two
 * orderings, by vendor and by description. getData returns the cached ordering for the current
 * sort mode. It derives one ordering from the other when only one exists, and calls pullData when
 * neither does. pullData calls generateDataStructure, which fetches interchange records, drops
 * duplicates, turns them into priced display rows and passes them to getSorted, which groups them
 * under manufacturer header rows. pullData then puts supplier header rows in the session's
 * supplier-list order. resetData clears both caches so that the next getData pulls again.
 */
package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.interchange.WHInterchangeBusiness;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.remoting.pos.WHUIRequestCommunicator;
import org.wh.common.dto.WHInterChangeDTO;
import org.wh.common.util.WHUtility;

/**
 * This Class fetch the primary Supplier Interchange Result.
 */

public class WHPrimarySupplierInterchangeData extends WHPrimarySupplierData {
	/**
	 * Session parts result state, loaded by generateDataStructure and read for the supplier list
	 * by pullData and getSorted; null until the first pull.
	 */
	WHPartsResultState gWHPartsResultState = null;
	/**
	 * The result last chosen by getData, which is also the input to setManufacturersInView.
	 */
	Vector primarySupplierInterchangeVector = null;

	/**
	 * The one-element vector holding the per-supplier map from the last non-empty pull; the
	 * description ordering is rebuilt from it.
	 */
	Vector supplierInterchangeVector = null;

	Vector listMfgCodes = null;

	/**
	 * Returns the rows for the current sort mode and reuses cached orderings where it can. In
	 * vendor mode, a cached vendor list is renumbered by setItemNumber; otherwise a cached
	 * description list is used as it is. In description mode, a cached vendor list is converted by
	 * sortAndSet. pullData runs only when both caches are null. A sort mode other than the two
	 * known names leaves the previous result in place, and that result is still returned.
	 */
	@Override
	public Vector getData() throws Exception {
		// With POS available, a fresh pull also appends the rows from
		// appendRelatedDataForInterchange after the supplier blocks; the cached paths do not call
		// it.
		if (WHGlobal.getPosAvailable()) {
			if (getCurrentSorting().equalsIgnoreCase("vendor_sorting")) {
				if (getVendorSortedData() != null) {
					setPrimarySupplierInterchangeVector(setItemNumber(getVendorSortedData()));
				} else if (getDescSortedData() != null) {
					setPrimarySupplierInterchangeVector(getDescSortedData());
				} else {
					// pullData leaves both caches null when nothing is fetched, so this null check
					// keeps the previous result instead of setting null.
					pullData();
					if (WHUtility.isNotNull(getVendorSortedData())) {
						Vector dataVector = getVendorSortedData();
						// The related rows are added to the vector returned by
						// getVendorSortedData, after its last supplier block.
						dataVector.addAll(appendRelatedDataForInterchange());
						setPrimarySupplierInterchangeVector(dataVector);
					}
				}
			} else if (getCurrentSorting().equalsIgnoreCase(
					"description_sorting")) {
				if (getDescSortedData() != null) {
					setPrimarySupplierInterchangeVector(getDescSortedData());
				} else if (getVendorSortedData() != null) {
					// The description cache is read back right after sortAndSet, so this path
					// relies on sortAndSet to fill it from the vendor cache.
					sortAndSet();
					setPrimarySupplierInterchangeVector(getDescSortedData());
				} else {
					pullData();
					if (WHUtility.isNotNull(getDescSortedData())) {
						Vector dataVector = getDescSortedData();
						dataVector.addAll(appendRelatedDataForInterchange());
						setPrimarySupplierInterchangeVector(dataVector);
					}
				}
			}
		} else {
			// Without POS the same selection runs, but fresh pulls are returned without related
			// interchange rows.
			if (getCurrentSorting().equalsIgnoreCase("vendor_sorting")) {
				if (getVendorSortedData() != null) {
					setPrimarySupplierInterchangeVector(setItemNumber(getVendorSortedData()));
				} else if (getDescSortedData() != null) {
					setPrimarySupplierInterchangeVector(getDescSortedData());
				} else {
					pullData();
					if (WHUtility.isNotNull(getVendorSortedData())) {
						setPrimarySupplierInterchangeVector(getVendorSortedData());
					}
				}
			} else if (getCurrentSorting().equalsIgnoreCase(
					"description_sorting")) {
				if (getDescSortedData() != null) {
					setPrimarySupplierInterchangeVector(getDescSortedData());
				} else if (getVendorSortedData() != null) {
					sortAndSet();
					setPrimarySupplierInterchangeVector(getDescSortedData());
				} else {
					pullData();
					if (WHUtility.isNotNull(getDescSortedData())) {
						setPrimarySupplierInterchangeVector(getDescSortedData());
					}
				}
			}
		}

		// Whichever branch ran, the manufacturers in view are recomputed from the vector now held,
		// which may come from an earlier call.
		Vector lResultVector = getPrimarySupplierInterchangeVector();
		setManufacturersInView(lResultVector);
		return lResultVector;
	}

	/**
	 * Rebuilds the caches from a fresh fetch. generateDataStructure returns either a one-element
	 * vector holding a map from supplier key to that supplier's grouped rows, or an empty vector.
	 * With an empty vector nothing is cached and getData keeps its prior result. When data comes
	 * back, the vendor ordering is stored in both sort modes, and in description mode the
	 * description ordering is built as well.
	 */
	@Override
	public void pullData() throws Exception {

		resetRelatedData();
		lWHUIRequestCommunicator = new WHUIRequestCommunicator();
		Vector lPrimarySupplierInterchangeData = generateDataStructure();
		if (WHUtility.isNotNull(lPrimarySupplierInterchangeData)
				&& lPrimarySupplierInterchangeData.size() > 0) {

			setSupplierInterchangeVector(lPrimarySupplierInterchangeData);
			// Reads gWHPartsResultState, which generateDataStructure has just loaded, so that call
			// must come first; on the very first pull the field is still null before it.
			suppliersList = gWHPartsResultState.getSuppliersList();
			HashMap supplierResultMap = null;
			// The loop keeps only the last map in the vector; getSorted returns exactly one, so
			// that map is the supplier map.
			for (int suppliersIndex = 0; suppliersIndex < lPrimarySupplierInterchangeData
					.size(); suppliersIndex++) {
				supplierResultMap = (HashMap) lPrimarySupplierInterchangeData
						.get(suppliersIndex);
			}

			Vector clientVector = new Vector();
			// Walks suppliers in session-list order, so blocks appear in that order whatever the
			// map's order. A supplier with no entry in the map, for example one with no records,
			// gets no header.
			for (int lIndex = 0; lIndex < suppliersList.size(); lIndex++) {
				String[] supplierName = ((String[]) suppliersList.get(lIndex));
				Vector dataVector = (Vector) supplierResultMap
						.get(getSupplierKey(supplierName));

				if (WHUtility.isNotNull(dataVector)) {
					WHInterchangeDataStructure lInterchangeDataStructure = new WHInterchangeDataStructure();
					lInterchangeDataStructure
							.setType(WHPartsDataStructure.SUPPLIER_HEADER);
					lInterchangeDataStructure
							.setTypeOfPart(WHPartsDataStructure.SUPPLIER_HEADER);
					// supplierName[0] is used as the header text, description and vendor name,
					// while the map lookup uses getSupplierKey on the whole array.
					lInterchangeDataStructure.setHeader(supplierName[0]);
					lInterchangeDataStructure
							.setWhCustomPartTypeDescription(supplierName[0]);
					lInterchangeDataStructure.setVendorName(supplierName[0]);
					clientVector.add(lInterchangeDataStructure);
					for (int lCount = 0; lCount < dataVector.size(); lCount++) {
						lInterchangeDataStructure = (WHInterchangeDataStructure) dataVector
								.get(lCount);
						clientVector.add(lInterchangeDataStructure);
					}
				}

			}
			// POS processing is applied to the combined vendor list after the supplier headers are
			// in place.
			if (WHGlobal.getPosAvailable())
				clientVector = setPOSData(clientVector);
			if (getCurrentSorting().equalsIgnoreCase("vendor_sorting")) {
				setVendorSortedData(clientVector);
			} else // Description Sorting
			{
				// In description mode the vendor list is cached too, so a later switch to vendor
				// sorting needs no new fetch.
				setVendorSortedData(clientVector);
				Vector lSupplierInterchangeData = getSupplierInterchangeVector();
				supplierResultMap = null;
				// The description list is built from the per-supplier map saved by
				// setSupplierInterchangeVector, not from clientVector.
				Vector sorted = new Vector();
				for (int suppliersIndex = 0; suppliersIndex < lSupplierInterchangeData
						.size(); suppliersIndex++) {
					supplierResultMap = (HashMap) lSupplierInterchangeData
							.get(suppliersIndex);
				}

				for (int i = 0; i < suppliersList.size(); i++) {
					String[] supplierName = ((String[]) suppliersList.get(i));
					// Suppliers with a null display name are skipped here, though the vendor list
					// above includes them; an entry that is not a Vector is also skipped.
					if (WHUtility.isNotNull(supplierName[0])) {
						if (WHUtility.isNotNull(supplierResultMap
								.get(getSupplierKey(supplierName)))
								&& (supplierResultMap
										.get(getSupplierKey(supplierName)) instanceof Vector)) {
							Vector stringVector = (Vector) supplierResultMap
									.get(getSupplierKey(supplierName));
							WHInterchangeDataStructure lInterchangeDataStructure = new WHInterchangeDataStructure();
							lInterchangeDataStructure.setType(WHPartsDataStructure.SUPPLIER_HEADER);
							lInterchangeDataStructure.setTypeOfPart(WHPartsDataStructure.SUPPLIER_HEADER);
							lInterchangeDataStructure.setHeader(supplierName[0]);
							lInterchangeDataStructure.setWhCustomPartTypeDescription(supplierName[0]);
							lInterchangeDataStructure.setVendorName(supplierName[0]);
							sorted.add(lInterchangeDataStructure);
							// sortByDescription reorders the supplier's rows, including the
							// manufacturer header rows from getSorted. Each row it returns is cast
							// to WHPartsDataStructure, so every element must be one.
							Vector lSortedExceptSuppHeader = sortByDescription(stringVector);
							if (lSortedExceptSuppHeader.size() > 0) {
								for (int lCount = 0; lCount < lSortedExceptSuppHeader.size(); lCount++) {
									WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure) lSortedExceptSuppHeader.get(lCount);
									sorted.add(lWHPartsDataStructure);
								}
							}

						}
					}
				}
				setDescSortedData(sorted);
			}
		}
	}

	/**
	 * Generates the data store for the primary supplier interchange result
	 * results in a hash map
	 * 
	 * @return Vector datastructure is returned
	 * 
	 * 
	 */
	public Vector generateDataStructure() throws Exception {
		HashMap lSupplierDataStructure = new HashMap();
		Vector lEmptyResultDataStructure = new Vector();
		WHInterchangeBusiness lInterchangeBusiness = new WHInterchangeBusiness();
		// Loads the parts result state into the field as a side effect; pullData and getSorted
		// read the supplier list from it afterwards.
		gWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();
		Vector lResultVector = null;
		lResultVector = lInterchangeBusiness.fetchResultData();
		// search result in a hash map
		Vector suppliersList = null;
		HashMap supplierResultMap = null;
		suppliersList = gWHPartsResultState.getSuppliersList();
		Vector returnVector = null;
		// An empty fetch returns a new empty vector, which pullData treats as no data.
		if (lResultVector.size() > 0) {
			// Only the last element of the fetch result is kept as the supplier map.
			for (int suppliersIndex = 0; suppliersIndex < lResultVector.size(); suppliersIndex++) {
				supplierResultMap = (HashMap) lResultVector.get(suppliersIndex);
			}
			for (int lIndex = 0; lIndex < suppliersList.size(); lIndex++) {
				Vector lResultDataStructure = new Vector();
				// Duplicates are found per supplier. The key joins part type, target manufacturer
				// code and target part number: "Brake" + "AB" + "123" gives "BrakeAB123". The
				// first DTO with a given key is kept and later ones are dropped.
				HashMap avoidDuplicate = new HashMap();
				String[] supplierName = ((String[]) suppliersList.get(lIndex));

				Vector suppliersDataVector = (Vector) supplierResultMap
						.get(getSupplierKey(supplierName));

				if (WHUtility.isNotNull(suppliersDataVector)) {
					for (int i = 0; i < suppliersDataVector.size(); i++) {
						WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) suppliersDataVector
								.get(i);
						if (!avoidDuplicate.containsKey(lInterChangeDTO
								.getPartType()
								+ lInterChangeDTO.getToMfgCode()
								+ lInterChangeDTO.getToMfgPartNumber())) {
							avoidDuplicate
									.put(lInterChangeDTO.getPartType()
											+ lInterChangeDTO.getToMfgCode()
											+ lInterChangeDTO
													.getToMfgPartNumber(),
											lInterChangeDTO);
						}
					}

					Vector resultVector = new Vector();
					if (WHUtility.isNotNull(avoidDuplicate)
							&& avoidDuplicate.size() > 0) {
						// Rows are taken in HashMap key order, which is unspecified; getSorted
						// sets the final order.
						Set lset = avoidDuplicate.keySet();
						Iterator lIterator = lset.iterator();
						while (lIterator.hasNext()) {
							String key = (String) lIterator.next();
							resultVector.add(avoidDuplicate.get(key));
						}
					}

					for (int i = 0; i < resultVector.size(); i++) {
						WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO) resultVector
								.get(i);
						String lMfgCode = new String();

						// The display code puts the product line name before the raw code in
						// parentheses: name "Line X" with code "AB" gives "Line X (AB)". With no
						// name it is " (AB)", with the leading space kept.
						if (!WHUtility.isNull(lInterChangeDTO
								.getWh_product_line_name())
								&& !(lInterChangeDTO.getWh_product_line_name()
										.trim().equalsIgnoreCase(null))) {
							lMfgCode = lInterChangeDTO.getWh_product_line_name()
									+ " (" + lInterChangeDTO.getToMfgCode()
									+ ")";
						} else {
							lMfgCode = " (" + lInterChangeDTO.getToMfgCode()
									+ ")";
						}
						WHInterchangeDataStructure lInterchangeDataStructure = new WHInterchangeDataStructure();
						lInterchangeDataStructure.setLineNumber(0);
						lInterchangeDataStructure
								.setFromMfgCode(lInterChangeDTO
										.getFromMfgCode());
						lInterchangeDataStructure
								.setFromMfgPartNumber(lInterChangeDTO
										.getFromMfgPartNumber());
						lInterchangeDataStructure
								.setWhCustomPartTypeDescription(lInterChangeDTO
										.getPartType().trim());
						lInterchangeDataStructure
								.setWhPartTypeNumber(lInterChangeDTO
										.getPartTypeNumber());
						// This index is provisional; getSorted renumbers each row it keeps.
						lInterchangeDataStructure.setItemNumber(i);
						lInterchangeDataStructure.setToMfgCode(lMfgCode);
						lInterchangeDataStructure
								.setToMfgPartNumber(lInterChangeDTO
										.getToMfgPartNumber());
						// Each price string is parsed only when present. A non-numeric string
						// throws NumberFormatException out of the whole pull, and an absent one
						// leaves the structure's default.
						if (WHUtility.isNotNull(lInterChangeDTO.getWhCoreCostPrice()))
							lInterchangeDataStructure.
								setWhCoreCostPrice(Float.parseFloat(lInterChangeDTO.getWhCoreCostPrice()));
						if (WHUtility.isNotNull(lInterChangeDTO.getWhCoreSellPrice()))
							lInterchangeDataStructure.
								setWhCoreSellPrice(Float.parseFloat(lInterChangeDTO.getWhCoreSellPrice()));
						if (WHUtility.isNotNull(lInterChangeDTO.getWhJobberPrice()))
							lInterchangeDataStructure.
								setWhJobberPrice(Float.parseFloat(lInterChangeDTO.getWhJobberPrice()));
						if (WHUtility.isNotNull(lInterChangeDTO.getWhStockedDealerPrice()))
							lInterchangeDataStructure.
								setWhStockedDealerPrice(Float.parseFloat(lInterChangeDTO.getWhStockedDealerPrice()));
						if (WHUtility.isNotNull(lInterChangeDTO.getWhDealerPrice()))
							lInterchangeDataStructure.
								setWhDealerPrice(Float.parseFloat(lInterChangeDTO.getWhDealerPrice()));
						if (WHUtility.isNotNull(lInterChangeDTO.getWhUserPrice()))
							lInterchangeDataStructure.
								setWhUserPrice(Float.parseFloat(lInterChangeDTO.getWhUserPrice()));
						if (WHUtility.isNotNull(lInterChangeDTO.getWhListPrice()))
							lInterchangeDataStructure.
								setWhListPrice(Float.parseFloat(lInterChangeDTO.getWhListPrice()));
						// toMfgCode now holds the display string, so the raw code is kept in the
						// user line code and the line code.
						lInterchangeDataStructure
								.setUserLineCode(lInterChangeDTO.getToMfgCode());
						lInterchangeDataStructure
								.setLineCode(lInterChangeDTO.getToMfgCode());
						lInterchangeDataStructure
								.setTypeIndicator(lInterChangeDTO
										.getTypeIndicator());
						lInterchangeDataStructure.setBuyersGuide("");
						lInterchangeDataStructure.setQuantityRequired(0);
						// Part number and business part number copy the target part number just
						// set on the structure.
						lInterchangeDataStructure
								.setPartNumber(lInterchangeDataStructure
										.getToMfgPartNumber());
						lInterchangeDataStructure
								.setBusinessPartNumber(lInterchangeDataStructure
										.getToMfgPartNumber());
						lInterchangeDataStructure
								.setVendorName(lInterChangeDTO
										.getWh_product_line_name());
						lInterchangeDataStructure.setType("record");
						// Each calculated price needs its code, operator and value all present.
						// These calls run after the prices above are set, so the structure passed
						// to calculatePrice already carries them.
						if (WHUtility.isNotNull(lInterChangeDTO.getCost_code())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getCost_operator())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getCost_value())) {
							float lCalculatePrice = WHResultsHelper
									.calculatePrice(lInterChangeDTO
											.getCost_code(), lInterChangeDTO
											.getCost_operator(),
											lInterChangeDTO.getCost_value(),
											lInterchangeDataStructure);
							lInterchangeDataStructure
									.setCalculateCost(lCalculatePrice);
						}
						if (WHUtility.isNotNull(lInterChangeDTO.getPrice1_code())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getPrice1_operator())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getPrice1_value())) {
							float lCalculatePrice1 = WHResultsHelper
									.calculatePrice(lInterChangeDTO
											.getPrice1_code(), lInterChangeDTO
											.getPrice1_operator(),
											lInterChangeDTO.getPrice1_value(),
											lInterchangeDataStructure);
							lInterchangeDataStructure
									.setCalculatePrice1(lCalculatePrice1);
						}
						if (WHUtility.isNotNull(lInterChangeDTO.getPrice2_code())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getPrice2_operator())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getPrice2_value())) {
							float lCalculatePrice2 = WHResultsHelper
									.calculatePrice(lInterChangeDTO
											.getPrice2_code(), lInterChangeDTO
											.getPrice2_operator(),
											lInterChangeDTO.getPrice2_value(),
											lInterchangeDataStructure);
							lInterchangeDataStructure
									.setCalculatePrice2(lCalculatePrice2);
						}
						if (WHUtility.isNotNull(lInterChangeDTO.getPrice3_code())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getPrice3_operator())
								&& WHUtility.isNotNull(lInterChangeDTO
										.getPrice3_value())) {
							float lCalculatePrice3 = WHResultsHelper
									.calculatePrice(lInterChangeDTO
											.getPrice3_code(), lInterChangeDTO
											.getPrice3_operator(),
											lInterChangeDTO.getPrice3_value(),
											lInterchangeDataStructure);
							lInterchangeDataStructure
									.setCalculatePrice3(lCalculatePrice3);
						}
						lResultDataStructure.add(lInterchangeDataStructure);
					}

					// Suppliers without records get no map entry, which pullData and getSorted
					// treat as having no block.
					lSupplierDataStructure.put(getSupplierKey(supplierName),
							lResultDataStructure);
				}

			}
			return getSorted(lSupplierDataStructure);
		} else {
			return lEmptyResultDataStructure;
		}
	}

	/**
	 * This Method will return the hash map for Interchagne result per supplier.
	 * Each vector per supplier is grouped by manufacturer code, and each group
	 * is sorted by part type number, numerically descending
	 * 
	 * @param lPrimarySupplier
	 * @return the vector of Hashmap for interchagne result per supplier
	 */
	private Vector getSorted(HashMap lPrimarySupplier) throws Exception {
		Vector lReturnVector = new Vector();
		HashMap lReturnHashMap = new HashMap();
		Vector suppliersList = null;
		suppliersList = gWHPartsResultState.getSuppliersList();
		// One counter runs across all suppliers and groups, starting at 1. With two rows under
		// supplier A and one under supplier B, the rows get 1, 2 and 3. This is a local variable,
		// so the inherited itemNumber field that resetData sets does not affect it.
		int itemNumber = 1;

		for (int lIndex = 0; lIndex < suppliersList.size(); lIndex++) {
			String[] supplierName = ((String[]) suppliersList.get(lIndex));
			Vector lPrimarySupplierVector = (Vector) lPrimarySupplier
					.get(getSupplierKey(supplierName));
			Vector lReturnToClientVector1 = new Vector();

			// The outer TreeMap orders groups by the display code string. Each inner map orders
			// its rows by part type number, numerically descending.
			TreeMap lSortingMap = new TreeMap();

			if (WHUtility.isNotNull(lPrimarySupplierVector)) {
				for (int lCount = 0; lCount < lPrimarySupplierVector.size(); lCount++) {
					WHInterchangeDataStructure lInterchangeDataStructure = (WHInterchangeDataStructure) lPrimarySupplierVector
							.get(lCount);
					// Groups use the display code, so rows that share a raw code but have
					// different product line names form separate groups.
					String lMfgCode = lInterchangeDataStructure.getToMfgCode();// key
					// for
					// primary
					// map
					if (lSortingMap.get(lMfgCode) == null)
						lSortingMap.put(lMfgCode, new TreeMap(
								WHAllProductLineInterchangeData.PART_TYPE_NUMBER_DESCENDING));
					TreeMap lTempMap = (TreeMap) lSortingMap.get(lMfgCode);
					// Rows are ordered by part type number, numerically descending. Comparing
					// toString keeps rows with the same part type number from replacing each other,
					// as long as their strings differ.
					lTempMap.put(lInterchangeDataStructure,
							lPrimarySupplierVector.get(lCount));
					// Putting the same map back under its key changes nothing, since it was stored
					// when first created.
					lSortingMap.put(lMfgCode, lTempMap);
				}
				// Groups come out in String order of the display code, so " (AB)", with its
				// leading space, sorts before "Line X (AB)".
				Set lSet = lSortingMap.keySet();
				Iterator lIterator = lSet.iterator();
				while (lIterator.hasNext()) {
					// The mfg display code, which the header row carries as its description.
					String lMfgCode = (String) lIterator.next();
					WHInterchangeDataStructure lInterchangeDataStructure = new WHInterchangeDataStructure();
					lInterchangeDataStructure
							.setWhCustomPartTypeDescription(lMfgCode);
					// Header rows carry item number 0 and type "header", and they do not advance
					// the counter.
					lInterchangeDataStructure.setItemNumber(0);
					lInterchangeDataStructure.setType("header"); // HEADER TYPE
																	// TO
																	// DISPLAY
																	// HEADER
																	// SECTION
																	// AS A FLAG
					lReturnToClientVector1.add(lInterchangeDataStructure);
					TreeMap lTempMap = (TreeMap) lSortingMap
							.get(lMfgCode);
					Set lTempSet = lTempMap.keySet();
					Iterator lTempIterator = lTempSet.iterator();
					while (lTempIterator.hasNext()) {
						lInterchangeDataStructure = (WHInterchangeDataStructure) lTempMap
								.get(lTempIterator.next());
						lInterchangeDataStructure.setItemNumber(itemNumber++);
						lReturnToClientVector1.add(lInterchangeDataStructure);
					}
				}

				lReturnHashMap.put(getSupplierKey(supplierName),
						lReturnToClientVector1);
			}
		}
		// All suppliers share one map, returned as the single element of the vector; pullData
		// reads it back as the last element.
		lReturnVector.add(lReturnHashMap);
		return lReturnVector;
	}

	/**
	 * Null until a getData branch sets it.
	 */
	public Vector getPrimarySupplierInterchangeVector() {
		return primarySupplierInterchangeVector;
	}

	public void setPrimarySupplierInterchangeVector(Vector primarySupplierInterchangeVector) {
		this.primarySupplierInterchangeVector = primarySupplierInterchangeVector;
	}

	/**
	 * This method resets the interchange result state to empty.
	 * 
	 */

	@Override
	public void resetData() throws Exception {

		// Only the two caches, the fetch flag and the counter field are cleared. The last result
		// vector and the supplier map stay until the next pull replaces them. With both caches
		// null, the next getData pulls again.
		vendorSortedData = null;
		descSortedData = null;
		dataFetched = false;
		itemNumber = 1;

	}

	public Vector getSupplierInterchangeVector() {
		return supplierInterchangeVector;
	}

	public void setSupplierInterchangeVector(Vector supplierInterchangeVector) {
		this.supplierInterchangeVector = supplierInterchangeVector;
	}

}
