/*
 * Builds the interchange list shown for all product lines: records fetched from the server are
 * de-duplicated, turned into WHInterchangeDataStructure rows, grouped under one header row per
 * manufacturer label and numbered. pullData fills the superclass caches; the vendor-sorted cache
 * is always set, and the description-sorted cache is built from a clone only when the current
 * sorting is not vendor sorting. getData reads those caches, calls pullData only when neither
 * cache is present, and stores the chosen vector as the current result. When the POS flag from
 * WHGlobal is on, rows pass through setPOSData, and freshly pulled data also gets
 * appendRelatedDataForInterchange appended. resetData clears both caches so the next getData pulls
 * again.
 */
package org.wh.client.frontend.applicationstate;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.interchange.WHInterchangeBusiness;
import org.wh.client.frontend.result.WHInterchangeDataStructure;
import org.wh.client.remoting.pos.WHUIRequestCommunicator;
import org.wh.common.dto.WHInterChangeDTO;
import org.wh.common.util.WHUtility;

public class WHAllProductLineInterchangeData extends WHPartsAllProductsData {

    /**
     * Taken from the front-end session each time generateDataStructure runs; no other method in
     * this class reads it.
     */
    WHPartsResultState gWHPartsResultState = null;

    /**
     * Holds the vector getData last chose; getData returns it and passes it to
     * setManufacturersInView.
     */
    Vector allProductLineInterchangeVector = null;
    Vector listMfgCodes = null;

    /**
     * Orders records by part type number, largest first, without parsing it: a longer string
     * counts as larger, and strings of equal length compare in reverse string order. For 100 and
     * 99 the lengths 3 and 2 give 2 - 3 = -1, so 100 comes first; for 45 and 47 the string
     * comparison puts 47 first. Ties fall back to toString() in reverse, so only records whose
     * toString() also matches compare equal.
     */
    static final Comparator PART_TYPE_NUMBER_DESCENDING = new Comparator() {
        public int compare(Object o1, Object o2) {
            WHInterchangeDataStructure lFirst = (WHInterchangeDataStructure) o1;
            WHInterchangeDataStructure lSecond = (WHInterchangeDataStructure) o2;
            String lFirstNumber = String.valueOf(lFirst.getWhPartTypeNumber()).trim();
            String lSecondNumber = String.valueOf(lSecond.getWhPartTypeNumber()).trim();
            if (lFirstNumber.length() != lSecondNumber.length()) {
                return lSecondNumber.length() - lFirstNumber.length();
            }
            int lResult = lSecondNumber.compareTo(lFirstNumber);
            if (lResult != 0) {
                return lResult;
            }
            return lSecond.toString().compareTo(lFirst.toString());
        }
    };

    public WHAllProductLineInterchangeData() {
        super();
    }

    /**
     * Chooses the vector to show for the current sorting and prefers cached data. Vendor sorting
     * uses the vendor cache renumbered by setItemNumber, or else the description cache as it is.
     * Description sorting uses the description cache, or else has sortAndSet build it from the
     * vendor cache. pullData runs only when both caches are null. A sorting value other than the
     * two handled leaves the previous result in place.
     */
    @Override
    public Vector getData() throws Exception {
        Vector lResultVector;

        // With POS on, freshly pulled data gets the related interchange rows appended; the other
        // branch makes the same choices without that step.
        if(WHGlobal.getPosAvailable()) {

            if(getCurrentSorting().equalsIgnoreCase("vendor_sorting"))
            {
                if(getVendorSortedData() != null) {
                    this.setAllProductLineInterchangeVector(setItemNumber(getVendorSortedData()));
                } else if (getDescSortedData()!= null) {
                    this.setAllProductLineInterchangeVector(getDescSortedData());
                } else {
                    pullData();
                    // If the cache is still null after pulling, the previous result is not
                    // replaced.
                    if(WHUtility.isNotNull(this.getVendorSortedData())) {
                        Vector dataVector = getVendorSortedData();
                        dataVector.addAll(appendRelatedDataForInterchange());
                        this.setAllProductLineInterchangeVector(dataVector);
                    }
                }
            } else if (getCurrentSorting().equalsIgnoreCase("description_sorting")) {
                if(getDescSortedData() != null) {
                    this.setAllProductLineInterchangeVector(getDescSortedData());
                } else if (getVendorSortedData()!= null) {
                    sortAndSet();
                    this.setAllProductLineInterchangeVector(getDescSortedData());
                } else {
                    pullData();
                    // pullData builds the description cache here, because the current sorting is
                    // not vendor sorting.
                    if(WHUtility.isNotNull(this.getDescSortedData())) {
                        Vector dataVector = getDescSortedData();
                        dataVector.addAll(appendRelatedDataForInterchange());
                        this.setAllProductLineInterchangeVector(dataVector);
                    }
                }
            }
        } else {
            if(getCurrentSorting().equalsIgnoreCase("vendor_sorting"))
            {
                if(getVendorSortedData() != null) {
                    this.setAllProductLineInterchangeVector(setItemNumber(getVendorSortedData()));
                } else if (getDescSortedData()!= null) {
                    this.setAllProductLineInterchangeVector(getDescSortedData());
                } else  {
                    pullData();
                    if(WHUtility.isNotNull(this.getVendorSortedData())) {
                        this.setAllProductLineInterchangeVector(getVendorSortedData());
                    }
                }
            } else if (getCurrentSorting().equalsIgnoreCase("description_sorting")) {
                if(getDescSortedData() != null) {
                    this.setAllProductLineInterchangeVector(getDescSortedData());
                } else if (getVendorSortedData()!= null) {
                    sortAndSet();
                    this.setAllProductLineInterchangeVector(getDescSortedData());
                } else {
                    pullData();
                    if(WHUtility.isNotNull(this.getDescSortedData())) {
                        this.setAllProductLineInterchangeVector(getDescSortedData());
                    }
                }
            }
        }
        // Every branch ends here, so the manufacturer list in view follows the vector that is
        // returned.
        lResultVector = this.getAllProductLineInterchangeVector();
        this.setManufacturersInView(lResultVector);
        return lResultVector;
    }



    /**
     * Resets related data and creates a new request communicator before fetching, then caches the
     * result. The description cache is built by sortByDescription on a shallow clone, so the
     * vendor order in the other cache is not disturbed.
     */
    @Override
    public void pullData() throws Exception {
        resetRelatedData();
        lWHUIRequestCommunicator = new WHUIRequestCommunicator();
        Vector lAllProductLineInterchangeData = generateDataStructure();

        if(WHGlobal.getPosAvailable()) {
            if(this.getCurrentSorting().equalsIgnoreCase("vendor_sorting")) {
                // With POS on, rows pass through setPOSData before they are cached.
                this.setVendorSortedData(this.setPOSData(lAllProductLineInterchangeData));
            } else {
                this.setVendorSortedData(this.setPOSData(lAllProductLineInterchangeData));
                this.setDescSortedData(sortByDescription((Vector)getVendorSortedData().clone()));
            }
        } else {
            if(this.getCurrentSorting().equalsIgnoreCase("vendor_sorting")) {
                this.setVendorSortedData(lAllProductLineInterchangeData);
            } else {
                this.setVendorSortedData(lAllProductLineInterchangeData);
                this.setDescSortedData(sortByDescription((Vector)getVendorSortedData().clone()));
            }
        }
    }


    /**
     * This function takes the DTO objects received from the server and generates the View friendly data structure.
     * Duplicate entries (same part type, manufacturer code and part number) are dropped.
     * It then sorts the data.
     *
    * @return  		Vector containing records and headers arranged by various parameters.
     */
    public Vector generateDataStructure()throws Exception
    {

        Vector lResultDataStructure = new Vector();



        //The data is here..
        WHInterchangeBusiness lInterchangeBusiness = new WHInterchangeBusiness();
        Vector lResultVector;
        // Refreshes the session part-result state before the fetch.
        gWHPartsResultState = WHFrontEndSession.getLWHPartsResultState();


        lResultVector =  null;



        // Raw WHInterChangeDTO records from the server; an exception from the fetch goes straight
        // to the caller.
        lResultVector = lInterchangeBusiness.fetchResultData();


        // The key is the part type, target manufacturer code and target part number joined without
        // a separator. The first record for a key is kept and later ones are skipped, so two
        // records with the same type, code AB and number 123 give one row.
        HashMap avoidDuplicate = new HashMap();
        //Let's remove the duplicates..

        for(int i =0;i<lResultVector.size();i++) {
            WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO)lResultVector.get(i);
            if(!avoidDuplicate.containsKey(lInterChangeDTO.getPartType() + lInterChangeDTO.getToMfgCode() + lInterChangeDTO.getToMfgPartNumber())){

                avoidDuplicate.put(lInterChangeDTO.getPartType() + lInterChangeDTO.getToMfgCode() + lInterChangeDTO.getToMfgPartNumber(), lInterChangeDTO);
            }
        }

        Vector resultVector = new Vector();


                // HashMap iteration order is unspecified, so the order of resultVector and the
                // index i given below follow no rule; getSorted imposes the order that is shown.
                if (WHUtility.isNotNull(avoidDuplicate) && avoidDuplicate.size() > 0) {
                    //Let's convert all values to an array so we can iterate through them
                    Set lset = avoidDuplicate.keySet();

                    Iterator lIterator = lset.iterator();

                    while (lIterator.hasNext()) {
                        String key =(String) lIterator.next();


                        resultVector.add(avoidDuplicate.get(key));
                    }
                }

        for(int i =0; i< resultVector.size(); i++)
        {
            WHInterChangeDTO lInterChangeDTO = (WHInterChangeDTO)resultVector.get(i);
            String lMfgCode = new String();
            // Vendor label is the product line name followed by the code in parentheses, for
            // example "Name (AB)". When WHUtility.isNull reports the name as null, the label is "
            // (AB)" with a leading space.
            if(WHUtility.isNull(lInterChangeDTO.getWh_product_line_name()) || lInterChangeDTO.getWh_product_line_name().trim().equalsIgnoreCase(null))
            {
                lMfgCode = " (" + lInterChangeDTO.getToMfgCode() + ")";
            } else {
                lMfgCode = lInterChangeDTO.getWh_product_line_name() + " (" + lInterChangeDTO.getToMfgCode() + ")";
            }

            WHInterchangeDataStructure lInterchangeDataStructure = new WHInterchangeDataStructure();
            lInterchangeDataStructure.setLineNumber(0);

            lInterchangeDataStructure.setFromMfgCode(lInterChangeDTO.getFromMfgCode());
            lInterchangeDataStructure.setFromMfgPartNumber(lInterChangeDTO.getFromMfgPartNumber());
            lInterchangeDataStructure.setWhCustomPartTypeDescription(lInterChangeDTO.getPartType().trim());
            lInterchangeDataStructure.setWhPartTypeNumber(lInterChangeDTO.getPartTypeNumber());
            // getSorted later overwrites this index when it renumbers the records from 1.
            lInterchangeDataStructure.setItemNumber(i);
            lInterchangeDataStructure.setToMfgCode(lMfgCode);
            lInterchangeDataStructure.setToMfgPartNumber(lInterChangeDTO.getToMfgPartNumber());
            // Prices are parsed only when present; a non-numeric string makes Float.parseFloat
            // throw NumberFormatException, and that stops the whole build.
            if (WHUtility.isNotNull(lInterChangeDTO.getWhCoreCostPrice())) {
                lInterchangeDataStructure.setWhCoreCostPrice(Float.parseFloat(lInterChangeDTO.getWhCoreCostPrice()));
            }
            if (WHUtility.isNotNull(lInterChangeDTO.getWhCoreSellPrice())) {
                lInterchangeDataStructure.setWhCoreSellPrice(Float.parseFloat(lInterChangeDTO.getWhCoreSellPrice()));
            }
            if (WHUtility.isNotNull(lInterChangeDTO.getWhJobberPrice())) {
                lInterchangeDataStructure.setWhJobberPrice(Float.parseFloat(lInterChangeDTO.getWhJobberPrice()));
            }
            if (WHUtility.isNotNull(lInterChangeDTO.getWhStockedDealerPrice())) {
                lInterchangeDataStructure.setWhStockedDealerPrice(Float.parseFloat(lInterChangeDTO.getWhStockedDealerPrice()));
            }
            if (WHUtility.isNotNull(lInterChangeDTO.getWhDealerPrice())) {
                lInterchangeDataStructure.setWhDealerPrice(Float.parseFloat(lInterChangeDTO.getWhDealerPrice()));
            }
            if (WHUtility.isNotNull(lInterChangeDTO.getWhUserPrice())) {
                lInterchangeDataStructure.setWhUserPrice(Float.parseFloat(lInterChangeDTO.getWhUserPrice()));
            }
            if (WHUtility.isNotNull(lInterChangeDTO.getWhListPrice())) {
                lInterchangeDataStructure.setWhListPrice(Float.parseFloat(lInterChangeDTO.getWhListPrice()));
            }
            // The raw code, without the product line name, goes to both line code fields, while
            // toMfgCode holds the display label.
            lInterchangeDataStructure.setUserLineCode(lInterChangeDTO.getToMfgCode());
            lInterchangeDataStructure.setLineCode(lInterChangeDTO.getToMfgCode());
            lInterchangeDataStructure.setTypeIndicator(lInterChangeDTO.getTypeIndicator());
            lInterchangeDataStructure.setBuyersGuide("");
            lInterchangeDataStructure.setQuantityRequired(0);
            // Both part number fields take the target part number, so the row refers to the
            // interchanged part and not the source part.
            lInterchangeDataStructure.setPartNumber(lInterchangeDataStructure.getToMfgPartNumber());
            lInterchangeDataStructure.setBusinessPartNumber(lInterchangeDataStructure.getToMfgPartNumber());
            lInterchangeDataStructure.setVendorName(lInterChangeDTO.getWh_product_line_name());
            // Type "record" marks a data row; getSorted adds the "header" rows.
            lInterchangeDataStructure.setType("record");
            lResultDataStructure.add(lInterchangeDataStructure);


        }
        return this.getSorted(lResultDataStructure);
    }

    /*
     * Function accepts a non sorted vector of part records
     * and sorts it by manufacturer code, then by part type number (descending).
     * Returns a vector of data ready for the front end.
     */
    private Vector getSorted(Vector lAllProductLinesVector)
    {

        // The outer map is ordered by manufacturer label in natural string order. Each inner map
        // is ordered by part type number, numerically descending.
        TreeMap lSortingMap = new TreeMap();
        Vector lReturnToClientVector = new Vector();
        //Let's start the sorting with manufacturer name...

        for(int lCount = 0; lCount < lAllProductLinesVector.size(); lCount++)
        {
            WHInterchangeDataStructure lInterchangeDataStructure = (WHInterchangeDataStructure)lAllProductLinesVector.get(lCount);
            String lMfgCode = lInterchangeDataStructure.getToMfgCode();
            // The first record for a label creates its inner map with the descending part type
            // comparator.
            if (lSortingMap.get(lMfgCode) == null)
            {
                lSortingMap.put(lMfgCode, new TreeMap(PART_TYPE_NUMBER_DESCENDING));
            }
            TreeMap lTempMap = (TreeMap)lSortingMap.get(lMfgCode);
            // Records are ordered by part type number, numerically descending. Comparing
            // toString() keeps records with the same part type number apart. Two records that
            // compare equal would overwrite each other.
            lTempMap.put( lInterchangeDataStructure, lAllProductLinesVector.get(lCount));

            lSortingMap.put(lMfgCode, lTempMap);
        }

        //Now we have a sorted map, let's put it all together:
        //a header record per manufacturer code, followed by its records.
        int itemNumber = 1;
        // Outer keys come out in String order, which is case-sensitive. Uppercase labels come
        // before lowercase ones, and " (CODE)" labels, which start with a space, come first.
        Set lSet = lSortingMap.keySet();
        Iterator lIterator = lSet.iterator();
        while(lIterator.hasNext())
        {
            String lMfgCode = (String)lIterator.next();
            WHInterchangeDataStructure lInterchangeDataStructure = new WHInterchangeDataStructure();

            //set the key as description and make it a header
            lInterchangeDataStructure.setWhCustomPartTypeDescription(lMfgCode);
            // Headers carry item number 0, and the counter runs on across groups: groups of two
            // records and one record give header 0, 1, 2, header 0, 3.
            lInterchangeDataStructure.setItemNumber(0);
            lInterchangeDataStructure.setType("header");
            lReturnToClientVector.add(lInterchangeDataStructure);
            //get the lTempMap using the key in the lSortingMap
            TreeMap lTempMap = (TreeMap)lSortingMap.get(lMfgCode);
            Set lTempSet = lTempMap.keySet();
            Iterator lTempIterator = lTempSet.iterator();
            while(lTempIterator.hasNext())
            {
                // The value in the inner map is the same object as its key and as the input
                // element, so renumbering here also changes the records in the input vector.
                lInterchangeDataStructure = (WHInterchangeDataStructure)lTempMap.get(lTempIterator.next());
                lInterchangeDataStructure.setItemNumber(itemNumber++);
                lReturnToClientVector.add(lInterchangeDataStructure);
            }

        }
        return lReturnToClientVector;
    }

    public Vector getAllProductLineInterchangeVector() {
        return allProductLineInterchangeVector;
    }

    public void setAllProductLineInterchangeVector(Vector allProductLineInterchangeVector) {
        this.allProductLineInterchangeVector = allProductLineInterchangeVector;
    }
    /**
     * Clears both sorting caches, the fetched flag and the superclass item counter, so the next
     * getData finds no cache and pulls again. allProductLineInterchangeVector keeps its last
     * value.
     */
    @Override
    public void resetData () throws Exception {
        vendorSortedData = null;
        descSortedData = null;
        dataFetched = false;
        itemNumber = 1;
    }
}
