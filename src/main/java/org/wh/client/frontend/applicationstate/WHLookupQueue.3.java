package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.common.util.WHUtility;

/**
 * Holds the stack of lookups. Walks the lookup stack to attach questions to each
 * lookup type, and pushes fetched PSS result data into the matching result state.
 */
public class WHLookupQueue {

    /** Field for holding the lookup stack */
    private Vector gLookupStack;

    /**
     * Question id to WHQuestion for all lookups. It is read only to copy each question's selected
     * condition id onto the questions attached below. It may be null, and every use checks for
     * that first.
     */
    private HashMap gAllLookupQuestions;


    // Constants for the Result Board Types

    public static String STOCKED_DATA = "stocked_data";
    /**
     * These values are compared with isEqual against pFetchType in updateThePssResultsSet. They
     * are not final, so reassigning one changes which fetch type reaches each result board.
     */
    public static String PRIMARY_SUPPLIER_DATA = "primary_supplier_data";
    public static String SELECTED_SUPPLIER_DATA = "selected_supplier_data";
    public static String ALL_LINES_DATA = "all_lines_data";


    // Methods
    /**
     * Attaches the questions of each part type to the lookups on the lookup stack
     * that have not yet fetched questions for the given view.
     *
     * @param pPartsQidMap part type no to question ids
     * @param pQidQuestionMap question id to question
     * @param pFetchType the result board fetch type
     * @param pShowPartType whether the part type view is shown
     */
    public void updateLookupForProcessing(HashMap pPartsQidMap, HashMap pQidQuestionMap,
                                          String pFetchType, boolean pShowPartType) {
        // Each lookup on the stack is handled by the branch matching its lookup type string. A
        // lookup whose type matches none of "group", "group_part_type", "part_type" or "pos" is
        // skipped and never gets its fetched flag set.
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                                                           "Inside updateLookupForProcessing Method");
        // Iterate through the lookup stack
        for (int lLookupIteratorIndex = 0; lLookupIteratorIndex < gLookupStack.size();
             lLookupIteratorIndex++) {
            // This plain WHLookup is used only to read the lookup type. Each branch then fetches
            // the same element again and casts it to its subclass.
            WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
            // Get the lookup type - Group/GroupPart Type Lookup
            // If group type lookup

            if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {
                // The cast assumes a "group" lookup type is always a WHGroupLookup. A mismatch
                // throws ClassCastException and stops the walk for the rest of the stack.
                WHGroupLookup lWHGroupLookup =
                    (WHGroupLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the GroupLookup object has its questions obtained before, we can skip it
                if (!lWHGroupLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    // Once setQuestionsFetchedType has run for this fetch type and view, later
                    // calls with the same pair skip this lookup entirely. Questions added to the
                    // maps after that are not applied to it. The flag is set even when no part
                    // types or questions were found.
                    Vector lUnProcessedPartTypeVec = null;

                    // Get the part type nos
                    if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
                        // A group lookup always uses its own part types, whatever pShowPartType
                        // is.
                        lUnProcessedPartTypeVec = lWHGroupLookup.getPartTypeNo();
                    }

                    // Iterate through each part type no

                    if (WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                        for (int lLookupPartTypeNosIndex = 0;
                             lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size();
                             lLookupPartTypeNosIndex++) {
                            // Null entries are skipped. The part type no is trimmed before the
                            // lookup, so keys in pPartsQidMap must be stored trimmed. A part type
                            // no with surrounding spaces still matches, but a key stored with
                            // spaces never does.
                            if (WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex))) {
                                // Get the Parts Type No
                                WHPartType lWHPartType =
                                    (WHPartType)lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                                // Check if the lookup part type no is in the parts qid map
                                if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
                                    if (pPartsQidMap.containsKey(lWHPartType.getPartTypeNo().trim())) {
                                        // Get the question id's for the part type no from the parts qid hash map
                                        String[] lQuestionsForPartTypeNo =
                                            (String[])pPartsQidMap.get(lWHPartType.getPartTypeNo().trim());
                                        // Iterate through each question for the part type no
                                        for (int lQuestionsIndex = 0;
                                             lQuestionsIndex < lQuestionsForPartTypeNo.length;
                                             lQuestionsIndex++) {
                                            // Get the corresponding question for the question id
                                            WHQuestion lQuestionObj = null;
                                            // A question id with no entry in pQidQuestionMap is
                                            // skipped silently. Its lookup gets no question for
                                            // it.
                                            if (pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                // The WHQuestion instance from pQidQuestionMap is
                                                // the one handed to the lookup. A condition id set
                                                // on it here is also seen through pQidQuestionMap
                                                // and by any other lookup given the same id in this
                                                // call.
                                                lQuestionObj =
                                                        (WHQuestion)pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                                                // Get the question from the Group Lookup
                                                WHQuestion lWHQuestion =
                                                    lWHGroupLookup.getQuestion(lQuestionObj.getQuestionId());
                                                // Check if the question already is in the Group lookup
                                                if (WHUtility.isNull(lWHQuestion)) {
                                                    // Set the selectedConditionId from all the questions
                                                    // hash map as we are using a new WHQuestion Object
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        // This carries the user's earlier condition
                                                        // selection for this question id onto the question
                                                        // before it is first attached. Without it, a newly
                                                        // attached question would start with whatever
                                                        // condition id pQidQuestionMap held.
                                                        lQuestionObj.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }

                                                    // Add the question in the lookup hashmap
                                                    lWHGroupLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                                lQuestionObj);
                                                } else {
                                                    // Set the Question Type to the fetch data type
                                                    lWHQuestion.setQuestionType(pFetchType);
                                                    // If the question exists in the all questions hash map
                                                    // Set the Selected Condition Id to that
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        // The existing question keeps its identity but takes
                                                        // the latest selected condition id and the current
                                                        // fetch type. It is then stored again under the same
                                                        // key.
                                                        lWHQuestion.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }

                                                    // The key is the id from pPartsQidMap, but
                                                    // getQuestion above searches by getQuestionId(). The
                                                    // two must be equal, or the next pass will not find
                                                    // this question and will attach a fresh one.
                                                    lWHGroupLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                                lWHQuestion);
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }
                    // Set the questions fetched flag. This flag saves time in obtaining the questions for the parts
                    lWHGroupLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                }
                // If the Group Part Type Lookup
            } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type")) {
                // The same cast rule applies here: a "group_part_type" lookup type must be a
                // WHGroupPartTypeLookup.
                WHGroupPartTypeLookup lWHGroupPartTypeLookup =
                    (WHGroupPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the GroupPartTypeLookup object has its questions obtained before, we can skip it
                if (!lWHGroupPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    // This starts as an empty vector, so with the part type view and no part type
                    // on the lookup the loop runs zero times. The fetched flag is still set.
                    Vector lUnProcessedPartTypeVec = new Vector();

                    // If show part type button has been selected, use only the part type of the lookup,
                    // otherwise iterate through the part types of the selected subgroups
                    if (pShowPartType) {

                        // In the part type view only the lookup's own part type is processed.
                        if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType())) {
                            lUnProcessedPartTypeVec.add(lWHGroupPartTypeLookup.getPartType());
                        }
                    } else {
                        // Outside the part type view, the part types come from
                        // returnPartTypesForSelectedSubgroup rather than from this lookup. The
                        // result may be null and is checked before the loop.
                        lUnProcessedPartTypeVec = returnPartTypesForSelectedSubgroup();
                    }

                    //Iterate through each part type no
                    if (WHUtility.isNotNull(lUnProcessedPartTypeVec))
                        for (int lLookupPartTypeNosIndex = 0;
                             lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size();
                             lLookupPartTypeNosIndex++) {
                            // Same rules as the group branch: null entries are skipped, the part
                            // type no is trimmed, and question ids missing from pQidQuestionMap
                            // are ignored.
                            if (WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex))) {
                                // Get the Parts Type No
                                WHPartType lWHPartType =
                                    (WHPartType)lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                                // Check if the lookup part type no is in the parts qid map
                                if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
                                    if (pPartsQidMap.containsKey(lWHPartType.getPartTypeNo().trim())) {
                                        // Get the question id's for the part type no from the parts qid hash map

                                        String[] lQuestionsForPartTypeNo =
                                            (String[])pPartsQidMap.get(lWHPartType.getPartTypeNo().trim());

                                        // Iterate through each question for the part type no
                                        for (int lQuestionsIndex = 0;
                                             lQuestionsIndex < lQuestionsForPartTypeNo.length;
                                             lQuestionsIndex++) {
                                            // Get the corresponding question for the question id
                                            WHQuestion lQuestionObj = null;
                                            if (pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                // When the question already exists here, its
                                                // condition id is set before its question type. In
                                                // the group branch the order is the reverse. The two
                                                // setters act on separate fields in the shown code.
                                                lQuestionObj =
                                                        (WHQuestion)pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                                                // Get the questions from the Group Part Type Lookup
                                                WHQuestion lWHQuestion =
                                                    lWHGroupPartTypeLookup.getQuestion(lQuestionObj.getQuestionId());
                                                // Check if the question already is in the Group Part Type Lookup
                                                if (WHUtility.isNull(lWHQuestion)) {
                                                    // Set the selectedConditionId from all the questions
                                                    // hash map as we are using a new WHQuestion Object
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        lQuestionObj.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }
                                                    // Add the question in the lookup hashmap
                                                    lWHGroupPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                                        lQuestionObj);
                                                } else {

                                                    // If the question exists in the all questions hash map
                                                    // Set the Selected Condition Id to that
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        lWHQuestion.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }
                                                    // Set the Question Type to the fetch data type
                                                    lWHQuestion.setQuestionType(pFetchType);

                                                    lWHGroupPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                                        lWHQuestion);
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    // Set the questions fetched flag. This flag saves time in obtaining the questions for the parts
                    lWHGroupPartTypeLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                }
                // If the Part Type Lookup
            } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "part_type")) {
                // The same cast rule applies here: a "part_type" lookup type must be a
                // WHPartTypeLookup.
                WHPartTypeLookup lWHPartTypeLookup =
                    (WHPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the PartTypeLookup object has its questions obtained before, we can skip it
                if (!lWHPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    // This stays null unless a part type is found, and the null check below then
                    // skips the loop. The end result matches the empty vector used in the group
                    // part type branch.
                    Vector lUnProcessedPartTypeVec = null;

                    // If show part type button has been selected, use only the part type of the lookup,
                    // otherwise iterate through the part types of the selected subgroups
                    if (pShowPartType) {
                        // Only the lookup's own part type is used in the part type view.
                        if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType())) {
                            lUnProcessedPartTypeVec = new Vector();
                            lUnProcessedPartTypeVec.add(lWHPartTypeLookup.getPartType());
                        }
                    } else {
                        // Outside the part type view, the part types come from the selected
                        // subgroups, as in the group part type branch.
                        lUnProcessedPartTypeVec = returnPartTypesForSelectedSubgroup();
                    }

                    // Iterate through each part type no
                    if (WHUtility.isNotNull(lUnProcessedPartTypeVec))
                        for (int lLookupPartTypeNosIndex = 0;
                             lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size();
                             lLookupPartTypeNosIndex++) {
                            if (WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex))) {
                                // Get the Parts Type No
                                WHPartType lWHPartType =
                                    (WHPartType)lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                                // Check if the lookup part type no is in the parts qid map
                                if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
                                    if (pPartsQidMap.containsKey(lWHPartType.getPartTypeNo().trim())) {
                                        // Get the question id's for the part type no from the parts qid hash map
                                        String[] lQuestionsForPartTypeNo =
                                            (String[])pPartsQidMap.get(lWHPartType.getPartTypeNo().trim());
                                        // Iterate through each question for the part type no
                                        for (int lQuestionsIndex = 0;
                                             lQuestionsIndex < lQuestionsForPartTypeNo.length;
                                             lQuestionsIndex++) {
                                            // Get the corresponding question for the question id
                                            WHQuestion lQuestionObj = null;
                                            if (pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                // An existing question keeps its instance and is
                                                // updated in place. A missing one is replaced by the
                                                // shared instance from pQidQuestionMap.
                                                lQuestionObj =
                                                        (WHQuestion)pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                                                // Get the questions from the Part Type Lookup
                                                WHQuestion lWHQuestion =
                                                    lWHPartTypeLookup.getQuestion(lQuestionObj.getQuestionId());
                                                // Check if the question already is in the Part Type Lookup
                                                if (WHUtility.isNull(lWHQuestion)) {
                                                    // Set the selectedConditionId from all the questions
                                                    // hash map as we are using a new WHQuestion Object
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        lQuestionObj.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }
                                                    // Add the question in the lookup hashmap
                                                    lWHPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                                   lQuestionObj);
                                                } else {
                                                    // If the question exists in the all questions hash map
                                                    // Set the Selected Condition Id to that
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        lWHQuestion.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }
                                                    // Set the Question Type to the fetch data type
                                                    lWHQuestion.setQuestionType(pFetchType);
                                                    lWHPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                                   lWHQuestion);
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    // Set the questions fetched flag. This flag saves time in obtaining the questions for the parts
                    lWHPartTypeLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                }
                // If the POS Lookup
            } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "pos")) {
                // The same cast rule applies here: a "pos" lookup type must be a WHPOSLookup.
                WHPOSLookup lWHPOSLookup = (WHPOSLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the PosLookup object has its questions obtained before, we can skip it
                if (!lWHPOSLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    Vector lUnProcessedPartTypeVec = null;
                    // A POS lookup always uses its own part types, whatever pShowPartType is. A
                    // null vector leaves nothing to process, but the fetched flag is still set.
                    if (WHUtility.isNotNull(lWHPOSLookup.getPartTypes())) {
                        lUnProcessedPartTypeVec = lWHPOSLookup.getPartTypes();
                    }
                    // Iterate through the unprocessed part type vector
                    if (WHUtility.isNotNull(lUnProcessedPartTypeVec))
                        for (int lLookupPartTypeNosIndex = 0;
                             lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size();
                             lLookupPartTypeNosIndex++) {
                            if (WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex))) {
                                // Get the Parts Type No
                                WHPartType lWHPartType =
                                    (WHPartType)lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                                // Check if the lookup part type no is in the parts qid map
                                if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
                                    if (pPartsQidMap.containsKey(lWHPartType.getPartTypeNo().trim())) {
                                        // Get the question id's for the part type no from the parts qid hash map

                                        String[] lQuestionsForPartTypeNo =
                                            (String[])pPartsQidMap.get(lWHPartType.getPartTypeNo().trim());

                                        // Iterate through each question for the part type no
                                        for (int lQuestionsIndex = 0;
                                             lQuestionsIndex < lQuestionsForPartTypeNo.length;
                                             lQuestionsIndex++) {
                                            // Get the corresponding question for the question id
                                            WHQuestion lQuestionObj = null;
                                            if (pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                lQuestionObj =
                                                        (WHQuestion)pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                                                // Get the questions from the POS Lookup
                                                WHQuestion lWHQuestion =
                                                    lWHPOSLookup.getQuestion(lQuestionObj.getQuestionId());
                                                // Check if the question already is in the POS Lookup
                                                if (WHUtility.isNull(lWHQuestion)) {
                                                    // Set the selectedConditionId from all the questions
                                                    // hash map as we are using a new WHQuestion Object
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        lQuestionObj.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }
                                                    // A newly attached POS question keeps the question
                                                    // type it already has in pQidQuestionMap. Only
                                                    // existing questions are switched to pFetchType.
                                                    lWHPOSLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                              lQuestionObj);
                                                } else {
                                                    // If the question exists in the all questions hash map
                                                    // Set the Selected Condition Id to that
                                                    if (WHUtility.isNotNull(gAllLookupQuestions) &&
                                                        gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                        lWHQuestion.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }
                                                    // Set the Question Type to the fetch data type
                                                    lWHQuestion.setQuestionType(pFetchType);
                                                    lWHPOSLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex],
                                                                              lWHQuestion);
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    // Set the questions fetched flag. This flag saves time in obtaining the questions for the parts
                    lWHPOSLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                }
            }
        }
    }

    /**
     * Pushes the fetched PSS result data into the result board of the current result state
     * that matches the fetch type.
     *
     * @param pFetchType the result board fetch type
     * @param pShowPartType whether the part type view is shown
     * @param pssResultsData map holding the PSS result and question data
     * @throws Exception
     */
    public void updateThePssResultsSet(String pFetchType, boolean pShowPartType,
                                       HashMap pssResultsData) throws Exception {
        // Get pssdata from hashmap
        HashMap lResultAsMap = new HashMap();
        // Defaults to an empty map and an empty vector, so a missing "pssResultData" entry still
        // hands non-null values to the result board. pssResultsData itself must not be null.
        Vector lPssQuestionData = new Vector();
        // "pssQuestionData" is read only when "pssResultData" is present. It replaces the empty
        // default even if it is absent, so the board may then receive a null question vector.
        if ( WHUtility.isNotNull(pssResultsData.get("pssResultData")) ){
             lResultAsMap = (HashMap)pssResultsData.get("pssResultData");
             lPssQuestionData = (Vector)pssResultsData.get("pssQuestionData");
        }
        // Get the Result State Object
        WHResultState lWHResultState = getResultState();
        // If part type button has been pushed, update the result board of the parts or labor result state
        if (pShowPartType) {
            // The result boards are updated only in the part type view. Without it this method
            // changes nothing. A result state that is neither parts nor labor is also left
            // untouched.
            if (lWHResultState instanceof WHPartsResultState) {
                // Exactly one board is updated, chosen by pFetchType. A fetch type matching none
                // of the four constants updates no board and raises no error.
                WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;
                // Update the result board matching the fetch type
                if (WHUtility.isEqual(pFetchType, STOCKED_DATA))
                     lWHPartsResultState.getPartsStockedData().setPssResultsData(lResultAsMap, lPssQuestionData);
                else if (WHUtility.isEqual(pFetchType, PRIMARY_SUPPLIER_DATA))
                     lWHPartsResultState.getPrimarySupplierData().setPssResultsData(lResultAsMap, lPssQuestionData);
                else if (WHUtility.isEqual(pFetchType, SELECTED_SUPPLIER_DATA))
                     lWHPartsResultState.getSelectedSupplierData().setPssResultsData(lResultAsMap, lPssQuestionData);
                else if (WHUtility.isEqual(pFetchType, ALL_LINES_DATA))
                    lWHPartsResultState.getPartsAllProductsData().setPssResultsData(lResultAsMap, lPssQuestionData);
            } else if (lWHResultState instanceof WHLaborResultState) {
                // The labor result state has the same four boards as the parts state and is
                // updated by the same fetch type rules.
                WHLaborResultState lWHLaborResultState = (WHLaborResultState)lWHResultState;
                // Update the result board matching the fetch type
                if ( WHUtility.isEqual(pFetchType, STOCKED_DATA) )
                    lWHLaborResultState.getPartsStockedData().setPssResultsData(lResultAsMap, lPssQuestionData);
                else if ( WHUtility.isEqual(pFetchType, PRIMARY_SUPPLIER_DATA))
                      lWHLaborResultState.getPrimarySupplierData().setPssResultsData(lResultAsMap, lPssQuestionData);
                else if ( WHUtility.isEqual(pFetchType, SELECTED_SUPPLIER_DATA))
                     lWHLaborResultState.getSelectedSupplierData().setPssResultsData(lResultAsMap, lPssQuestionData);
                else if ( WHUtility.isEqual(pFetchType, ALL_LINES_DATA))
                    lWHLaborResultState.getPartsAllProductsData().setPssResultsData(lResultAsMap, lPssQuestionData);
            }
        }
    }


}
