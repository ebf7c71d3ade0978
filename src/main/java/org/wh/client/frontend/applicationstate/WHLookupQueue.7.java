package org.wh.client.frontend.applicationstate;

import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.util.WHUtility;

// Collects the part type numbers still to be processed, either from the lookup stack or from
// the current lookup, and returns them as a String array.
public class WHLookupQueue {
    private Vector gLookupStack;

    /**
     * Returns null, not an empty array, when pFetchType is null, so callers have to check for null
     * before reading the length. With a non-null fetch type the result is always an array, empty
     * when nothing qualifies. pShowPartType chooses between the lookup stack and the selected sub
     * groups of the result state.
     */
    private String[] getUnProcessedPartTypeNos(String pFetchType, boolean pShowPartType) {

        Vector lPartTypeNosVec;
        String[] lPartTypeNosArray = null;
        WHLookup lWHLookup;
        WHGroupLookup lWHGroupLookup;
        WHPartTypeLookup lWHPartTypeLookup;
        WHGroupPartTypeLookup lWHGroupPartTypeLookup;
        WHPOSLookup lWHPOSLookup;
        WHPartType lWHPartType;
        WHResultState lWHResultState;

        // collects the part type codes of the lookups on the stack whose questions for the view
        // are not fetched yet, or else the part types contained in the selected sub groups

        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside getUnProcessedPartTypeNos Method");

        lPartTypeNosVec = new Vector();

        if(WHUtility.isNotNull(pFetchType)) {

            if (pShowPartType) {

                // The stack is walked from index 0 upward, which fixes the order of the returned
                // codes. gLookupStack has to be non-null on this path.
                for (int lLookupIteratorIndex = 0; lLookupIteratorIndex < gLookupStack.size(); lLookupIteratorIndex++) {

                    lWHLookup = (WHLookup) gLookupStack.get(lLookupIteratorIndex);

                    if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {

                        // Each cast relies on getLookupType() naming the concrete class. A lookup
                        // whose type string does not match its class throws ClassCastException
                        // here. A type other than the four listed adds nothing and is passed over.
                        lWHGroupLookup = (WHGroupLookup) gLookupStack.get(lLookupIteratorIndex);

                        // pShowPartType is always true at this call, because this branch is only
                        // entered when it is set. Only lookups whose questions for this fetch type
                        // are not yet fetched contribute codes.
                        if (!lWHGroupLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                            // the questions of this lookup for the view are not fetched yet,
                            // so its part type codes have to be fetched

                            Vector lLookupPartTypeNos = null;

                            if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
                                // For a group lookup, getPartTypeNo() returns a Vector whose
                                // elements are cast to WHPartType. It is not a single code.
                                lLookupPartTypeNos = lWHGroupLookup.getPartTypeNo();
                            }

                            if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                                for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                    // Null entries are skipped, and so are part types without a
                                    // number. Neither one ends the loop.
                                    if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                        lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                        if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                            // Codes are compared after trimming, so " 12" and "12"
                                            // count as one code. Across the whole stack the first
                                            // occurrence wins and the lookup order is kept. For
                                            // example, a group lookup holding " 12", "12" and "7",
                                            // followed by a pos lookup holding "7 ", yields ["12",
                                            // "7"].
                                            if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                                lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type")) {

                        lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) gLookupStack.get(lLookupIteratorIndex);

                        if (!lWHGroupPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                            // the questions of this lookup for the view are not fetched yet,
                            // so its part type codes have to be fetched

                            Vector lLookupPartTypeNos = new Vector();

                            if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType())) {
                                // The Vector is created before the check, so an absent part type
                                // leaves it empty rather than null, and the loop below runs zero
                                // times.
                                lLookupPartTypeNos.add(lWHGroupPartTypeLookup.getPartType());
                            }

                            if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                                for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                    if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                        lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                        if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                            if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                                lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "part_type")) {

                        lWHPartTypeLookup = (WHPartTypeLookup) gLookupStack.get(lLookupIteratorIndex);

                        if (!lWHPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                            // the questions of this lookup for the view are not fetched yet,
                            // so its part type codes have to be fetched

                            Vector lLookupPartTypeNos = null;

                            if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType())) {
                                // The single part type is wrapped in a one-element Vector so that
                                // it can go through the same loop as the multi-valued lookups.
                                // When there is no part type, the Vector stays null and the loop
                                // is skipped.
                                lLookupPartTypeNos = new Vector();
                                lLookupPartTypeNos.add(lWHPartTypeLookup.getPartType());
                            }

                            if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                                for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                    if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                        lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                        if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                            if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                                lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "pos")) {

                        lWHPOSLookup = (WHPOSLookup) gLookupStack.get(lLookupIteratorIndex);

                        if (!lWHPOSLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                            // the questions of this lookup for the view are not fetched yet,
                            // so its part type codes have to be fetched

                            Vector lLookupPartTypeNos = null;

                            if (WHUtility.isNotNull(lWHPOSLookup.getPartTypes())) {
                                // A pos lookup can carry several part types. Each one is cast to
                                // WHPartType.
                                lLookupPartTypeNos = lWHPOSLookup.getPartTypes();
                            }

                            if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                                for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                    if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                        lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                        if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                            if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                                lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            } else {

                // Only parts and labor result states carry selected sub groups. Any other state,
                // or no state at all, leaves lSelectedSubGroups null, and the method returns an
                // empty array.
                lWHResultState = getResultState();
                Vector lSelectedSubGroups = null;
                WHGroupLookup lSubGroupLookup;

                if (WHUtility.isNotNull(lWHResultState)) {

                    if (lWHResultState instanceof WHPartsResultState) {

                        // The sub group result state is read without a null check, so a parts or
                        // labor result state must always have one.
                        lSelectedSubGroups = ((WHPartsResultState) lWHResultState).getGWHSubGroupResultState().getSelectedSubGroups();

                    } else if (lWHResultState instanceof WHLaborResultState) {

                        lSelectedSubGroups = ((WHLaborResultState) lWHResultState).getGWHSubGroupResultState().getSelectedSubGroups();

                    }

                }

                if (WHUtility.isNotNull(lSelectedSubGroups)) {

                    for (int lSelectedSubGroupsIndex = 0; lSelectedSubGroupsIndex < lSelectedSubGroups.size(); lSelectedSubGroupsIndex++) {

                        if (WHUtility.isNotNull(lSelectedSubGroups.get(lSelectedSubGroupsIndex))) {

                            // Only entries that are WHGroupLookup are used. Other objects in the
                            // selection are passed over without an error.
                            if (lSelectedSubGroups.get(lSelectedSubGroupsIndex) instanceof WHGroupLookup) {

                                lSubGroupLookup = (WHGroupLookup) lSelectedSubGroups.get(lSelectedSubGroupsIndex);

                                Vector lPartTypesVec = lSubGroupLookup.getPartTypes();

                                if (WHUtility.isNotNull(lPartTypesVec)) {

                                    for (int lPartTypesVecIndex = 0; lPartTypesVecIndex < lPartTypesVec.size(); lPartTypesVecIndex++) {

                                        if (WHUtility.isNotNull(lPartTypesVec.get(lPartTypesVecIndex))) {

                                            // Here the elements of getPartTypes() are cast to
                                            // WHPartTypeDTO, and the code comes from
                                            // getWh_part_type_id(). This differs from the
                                            // WHPartType elements used on the show-part-type path.
                                            WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO) lPartTypesVec.get(lPartTypesVecIndex);

                                            if (WHUtility.isNotNull(lWHPartTypeDTO.getWh_part_type_id())) {

                                                // Codes from sub groups are added trimmed, in sub
                                                // group order and then part type order within each
                                                // sub group. This loop does not check whether the
                                                // code is already in the vector.
                                                lPartTypeNosVec.add(lWHPartTypeDTO.getWh_part_type_id().trim());

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The array is filled in Vector order, so the deduplicated order built above is kept
            // as is.
            lPartTypeNosArray = new String[lPartTypeNosVec.size()];

            for (int lPartTypeNosVectorIndex = 0; lPartTypeNosVectorIndex < lPartTypeNosVec.size(); lPartTypeNosVectorIndex++) {
                lPartTypeNosArray[lPartTypeNosVectorIndex] = (String) lPartTypeNosVec.get(lPartTypeNosVectorIndex);
            }
        }

        return lPartTypeNosArray;

    }

    /**
     * Same contract as getUnProcessedPartTypeNos, except that only the current lookup is looked at
     * instead of every lookup on the stack. Returns null when pFetchType is null, otherwise an
     * array that may be empty.
     */
    private String[] getCurrentLookupPartTypeNos(String pFetchType, boolean pShowPartType) {

        Vector lPartTypeNosVec;
        String[] lPartTypeNosArray = null;
        WHLookup lWHLookup;
        WHGroupLookup lWHGroupLookup;
        WHPartTypeLookup lWHPartTypeLookup;
        WHGroupPartTypeLookup lWHGroupPartTypeLookup;
        WHPOSLookup lWHPOSLookup;
        WHPartType lWHPartType;
        WHResultState lWHResultState;

        // collects the part type codes of the current lookup if its questions for the view
        // are not fetched yet, or else the part types contained in the selected sub groups

        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside getUnProcessedPartTypeNos Method");

        lPartTypeNosVec = new Vector();

        if(WHUtility.isNotNull(pFetchType)) {

            if (pShowPartType) {

                // getCurrentLookup() has to return a lookup here, because its type is read at once
                // without a null check.
                lWHLookup = getCurrentLookup();

                // As on the stack path, the cast below depends on the lookup type string matching
                // the class. A lookup of any other type yields an empty array.
                if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {

                    lWHGroupLookup = (WHGroupLookup) lWHLookup;

                    if (!lWHGroupLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                        // the questions of this lookup for the view are not fetched yet,
                        // so its part type codes have to be fetched

                        Vector lLookupPartTypeNos = null;

                        if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
                            lLookupPartTypeNos = lWHGroupLookup.getPartTypeNo();
                        }

                        if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                    lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                    if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                        // Trimmed codes are compared. Since only one lookup is
                                        // read, this only merges repeats within that lookup's own
                                        // part types.
                                        if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                            lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                        }
                                    }
                                }

                            }

                        }
                    }
                } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type")) {

                    lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) lWHLookup;

                    if (!lWHGroupPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                        // the questions of this lookup for the view are not fetched yet,
                        // so its part type codes have to be fetched

                        Vector lLookupPartTypeNos = new Vector();

                        if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType())) {
                            lLookupPartTypeNos.add(lWHGroupPartTypeLookup.getPartType());
                        }

                        if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                    lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                    if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                        if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                            lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                        }
                                    }
                                }

                            }

                        }
                    }
                } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "part_type")) {

                    lWHPartTypeLookup = (WHPartTypeLookup) lWHLookup;

                    if (!lWHPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                        // the questions of this lookup for the view are not fetched yet,
                        // so its part type codes have to be fetched

                        Vector lLookupPartTypeNos = null;

                        if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType())) {
                            lLookupPartTypeNos = new Vector();
                            lLookupPartTypeNos.add(lWHPartTypeLookup.getPartType());
                        }

                        if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                    lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                    if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                        if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                            lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                        }
                                    }
                                }

                            }

                        }
                    }
                } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "pos")) {

                    lWHPOSLookup = (WHPOSLookup) lWHLookup;

                    if (!lWHPOSLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {

                        // the questions of this lookup for the view are not fetched yet,
                        // so its part type codes have to be fetched

                        Vector lLookupPartTypeNos = null;

                        if (WHUtility.isNotNull(lWHPOSLookup.getPartTypes())) {
                            lLookupPartTypeNos = lWHPOSLookup.getPartTypes();
                        }

                        if (WHUtility.isNotNull(lLookupPartTypeNos)) {

                            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lLookupPartTypeNos.size(); lLookupPartTypeNosIndex++) {

                                if (WHUtility.isNotNull(lLookupPartTypeNos.get(lLookupPartTypeNosIndex))) {

                                    lWHPartType = (WHPartType) lLookupPartTypeNos.get(lLookupPartTypeNosIndex);

                                    if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {

                                        if (!lPartTypeNosVec.contains(lWHPartType.getPartTypeNo().trim())) {
                                            lPartTypeNosVec.add(lWHPartType.getPartTypeNo().trim());
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            } else {

                // Same sub group path as in getUnProcessedPartTypeNos. The current lookup plays no
                // part when pShowPartType is false.
                lWHResultState = getResultState();
                Vector lSelectedSubGroups = null;
                WHGroupLookup lSubGroupLookup;

                if (WHUtility.isNotNull(lWHResultState)) {

                    if (lWHResultState instanceof WHPartsResultState) {

                        // The sub group result state must not be null for parts or labor result
                        // states.
                        lSelectedSubGroups = ((WHPartsResultState) lWHResultState).getGWHSubGroupResultState().getSelectedSubGroups();

                    } else if (lWHResultState instanceof WHLaborResultState) {

                        lSelectedSubGroups = ((WHLaborResultState) lWHResultState).getGWHSubGroupResultState().getSelectedSubGroups();

                    }

                }

                if (WHUtility.isNotNull(lSelectedSubGroups)) {

                    for (int lSelectedSubGroupsIndex = 0; lSelectedSubGroupsIndex < lSelectedSubGroups.size(); lSelectedSubGroupsIndex++) {

                        if (WHUtility.isNotNull(lSelectedSubGroups.get(lSelectedSubGroupsIndex))) {

                            if (lSelectedSubGroups.get(lSelectedSubGroupsIndex) instanceof WHGroupLookup) {

                                lSubGroupLookup = (WHGroupLookup) lSelectedSubGroups.get(lSelectedSubGroupsIndex);

                                Vector lPartTypesVec = lSubGroupLookup.getPartTypes();

                                if (WHUtility.isNotNull(lPartTypesVec)) {

                                    for (int lPartTypesVecIndex = 0; lPartTypesVecIndex < lPartTypesVec.size(); lPartTypesVecIndex++) {

                                        if (WHUtility.isNotNull(lPartTypesVec.get(lPartTypesVecIndex))) {

                                            WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO) lPartTypesVec.get(lPartTypesVecIndex);

                                            if (WHUtility.isNotNull(lWHPartTypeDTO.getWh_part_type_id())) {

                                                // Trimmed ids are added in sub group order. No
                                                // contains check is made before the add.
                                                lPartTypeNosVec.add(lWHPartTypeDTO.getWh_part_type_id().trim());

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The array keeps the order in which the codes were collected. It is empty, not null,
            // when nothing was collected.
            lPartTypeNosArray = new String[lPartTypeNosVec.size()];

            for (int lPartTypeNosVectorIndex = 0; lPartTypeNosVectorIndex < lPartTypeNosVec.size(); lPartTypeNosVectorIndex++) {
                lPartTypeNosArray[lPartTypeNosVectorIndex] = (String) lPartTypeNosVec.get(lPartTypeNosVectorIndex);
            }
        }

        return lPartTypeNosArray;

    }
}
