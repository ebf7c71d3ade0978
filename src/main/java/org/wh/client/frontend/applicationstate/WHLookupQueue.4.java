package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.common.util.WHUtility;

/**
 * Turns "~"-separated question data from a fetch into WHQuestion objects and merges them into the
 * current lookup. It keeps a shared cache of questions by id so selected answers carry across
 * lookups and fetches.
 */
public class WHLookupQueue {

    /*************************************************************************
     * Instance variables
     *************************************************************************/

    /** Cache of all lookup questions, keyed by question id */
    private HashMap gAllLookupQuestions;

    /*************************************************************************
     * Public void method updateTheCurrentLookup(HashMap pPartsQidMap,HashMap
     * pQidQuestionMap,String pFetchType,boolean pShowPartType) Method defined
     * to update the current lookup with the fetched questions
     *
     * @param pPartsQidMap
     * @param pQidQuestionMap
     * @param pFetchType
     * @param pShowPartType
     *************************************************************************/
    public void updateTheCurrentLookup(HashMap pPartsQidMap, HashMap pQidQuestionMap, String pFetchType,
                                       boolean pShowPartType) {
        // Merges freshly fetched questions into the current lookup, one branch per lookup type.
        // The branches differ only in where the part types come from. It expects pPartsQidMap
        // values already converted to String[] by formatQidPartsMap and pQidQuestionMap values
        // converted to WHQuestion by formatQidQuestionMap; raw Strings fail the casts. Any other
        // lookup type does nothing.
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside updateLookupForProcessing Method");
        WHLookup lWHLookup = getCurrentLookup();
        WHPartType lWHPartType = null;
        String[] lQuestionsForPartTypeNo = null;
        String lPartTypeNo = "";
        WHQuestion lQuestionObj = null;

        if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {
            WHGroupLookup lWHGroupLookup = (WHGroupLookup) lWHLookup;
            // The same fetch type and part-type view are merged only once. Every exit below,
            // including the empty ones, records the view as fetched, so later calls return here.
            if (lWHGroupLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;

            Vector lUnProcessedPartTypeVec = null;
            if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
                lUnProcessedPartTypeVec = lWHGroupLookup.getPartTypeNo();
            }
            if (!WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                lWHGroupLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                return;
            }
            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size(); lLookupPartTypeNosIndex++) {
                if (!WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex)))
                    continue;
                lWHPartType = (WHPartType) lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                lPartTypeNo = lWHPartType.getPartTypeNo();
                if (!WHUtility.isNotNull(lPartTypeNo))
                    continue;
                // Part type numbers are trimmed before lookup, so the map keys must be trimmed
                // too.
                if (!pPartsQidMap.containsKey(lPartTypeNo.trim()))
                    continue;

                lQuestionsForPartTypeNo = (String[]) pPartsQidMap.get(lPartTypeNo.trim());

                for (int lQuestionsIndex = 0; lQuestionsIndex < lQuestionsForPartTypeNo.length; lQuestionsIndex++) {
                    lQuestionObj = null;

                    if (!pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex]))
                        continue;

                    lQuestionObj = (WHQuestion) pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                    // A question already on the lookup is reused rather than replaced by the new
                    // object, keeping its state. Its type is moved to the current fetch type.
                    WHQuestion lWHQuestion = lWHGroupLookup.getQuestion(lQuestionObj.getQuestionId());
                    if (WHUtility.isNull(lWHQuestion)) {
                        // The cached selection wins over anything set from lQuestionAnsMap in
                        // formatQidQuestionMap, for both new and existing questions.
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lQuestionObj.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHGroupLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lQuestionObj);
                    } else {
                        lWHQuestion.setQuestionType(pFetchType);
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lWHQuestion.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHGroupLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lWHQuestion);
                    }
                }
            }

            lWHGroupLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
        } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type")) {
            WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) lWHLookup;
            if (lWHGroupPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;
            // This branch starts from an empty Vector. With pShowPartType set and no part type,
            // the loop runs zero times and the view is still marked fetched.
            Vector lUnProcessedPartTypeVec = new Vector();
            // With pShowPartType the only part type is the lookup's own. Otherwise the part types
            // of the selected subgroup are used.
            if (pShowPartType) {
                if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType()))
                    lUnProcessedPartTypeVec.add(lWHGroupPartTypeLookup.getPartType());
            } else {
                lUnProcessedPartTypeVec = returnPartTypesForSelectedSubgroup();
            }
            if (!WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                lWHGroupPartTypeLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                return;
            }
            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size(); lLookupPartTypeNosIndex++) {
                if (!WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex)))
                    continue;
                lWHPartType = (WHPartType) lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                lPartTypeNo = lWHPartType.getPartTypeNo();
                if (!WHUtility.isNotNull(lPartTypeNo))
                    continue;
                if (!pPartsQidMap.containsKey(lPartTypeNo.trim()))
                    continue;

                lQuestionsForPartTypeNo = (String[]) pPartsQidMap.get(lPartTypeNo.trim());

                for (int lQuestionsIndex = 0; lQuestionsIndex < lQuestionsForPartTypeNo.length; lQuestionsIndex++) {
                    lQuestionObj = null;

                    if (!pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex]))
                        continue;

                    lQuestionObj = (WHQuestion) pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                    WHQuestion lWHQuestion = lWHGroupPartTypeLookup.getQuestion(lQuestionObj.getQuestionId());
                    if (WHUtility.isNull(lWHQuestion)) {
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lQuestionObj.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHGroupPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lQuestionObj);
                    } else {
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lWHQuestion.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHQuestion.setQuestionType(pFetchType);
                        lWHGroupPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lWHQuestion);
                    }
                }
            }

            lWHGroupPartTypeLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
        } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "part_type")) {

            WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup) lWHLookup;

            if (lWHPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;
            Vector lUnProcessedPartTypeVec = null;
            // Unlike the group_part_type branch, a missing part type leaves this Vector null and
            // takes the early exit below.
            if (pShowPartType) {
                if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType())) {
                    lUnProcessedPartTypeVec = new Vector();
                    lUnProcessedPartTypeVec.add(lWHPartTypeLookup.getPartType());
                }
            } else {
                lUnProcessedPartTypeVec = returnPartTypesForSelectedSubgroup();
            }
            if (!WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                lWHPartTypeLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                return;
            }

            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size(); lLookupPartTypeNosIndex++) {
                if (!WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex)))
                    continue;
                lWHPartType = (WHPartType) lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                lPartTypeNo = lWHPartType.getPartTypeNo();
                if (!WHUtility.isNotNull(lPartTypeNo))
                    continue;
                if (!pPartsQidMap.containsKey(lPartTypeNo.trim()))
                    continue;

                lQuestionsForPartTypeNo = (String[]) pPartsQidMap.get(lPartTypeNo.trim());

                for (int lQuestionsIndex = 0; lQuestionsIndex < lQuestionsForPartTypeNo.length; lQuestionsIndex++) {
                    lQuestionObj = null;

                    if (!pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex]))
                        continue;

                    lQuestionObj = (WHQuestion) pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);

                    WHQuestion lWHQuestion = lWHPartTypeLookup.getQuestion(lQuestionObj.getQuestionId());
                    if (WHUtility.isNull(lWHQuestion)) {
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lQuestionObj.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lQuestionObj);
                    } else {
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lWHQuestion.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHQuestion.setQuestionType(pFetchType);
                        lWHPartTypeLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lWHQuestion);
                    }
                }
            }

            lWHPartTypeLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
        } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "pos")) {
            WHPOSLookup lWHPOSLookup = (WHPOSLookup) lWHLookup;
            if (lWHPOSLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;
            Vector lUnProcessedPartTypeVec = null;
            // POS lookups always use all their part types, whatever pShowPartType is.
            if (WHUtility.isNotNull(lWHPOSLookup.getPartTypes())) {
                lUnProcessedPartTypeVec = lWHPOSLookup.getPartTypes();
            }
            if (!WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                lWHPOSLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                return;
            }
            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size(); lLookupPartTypeNosIndex++) {
                if (!WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex)))
                    continue;
                lWHPartType = (WHPartType) lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                lPartTypeNo = lWHPartType.getPartTypeNo();
                if (!WHUtility.isNotNull(lPartTypeNo))
                    continue;
                if (!pPartsQidMap.containsKey(lPartTypeNo.trim()))
                    continue;

                lQuestionsForPartTypeNo = (String[]) pPartsQidMap.get(lPartTypeNo.trim());

                for (int lQuestionsIndex = 0; lQuestionsIndex < lQuestionsForPartTypeNo.length; lQuestionsIndex++) {
                    lQuestionObj = null;

                    if (!pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex]))
                        continue;

                    lQuestionObj = (WHQuestion) pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);

                    WHQuestion lWHQuestion = lWHPOSLookup.getQuestion(lQuestionObj.getQuestionId());
                    if (WHUtility.isNull(lWHQuestion)) {
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lQuestionObj.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHPOSLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lQuestionObj);
                    } else {
                        if (WHUtility.isNotNull(gAllLookupQuestions)
                            && gAllLookupQuestions.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                            lWHQuestion.setSelectedConditionId(((WHQuestion)
                                gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex]))
                                .getSelectedConditionId());
                        }
                        lWHQuestion.setQuestionType(pFetchType);
                        lWHPOSLookup.addQuestions(lQuestionsForPartTypeNo[lQuestionsIndex], lWHQuestion);
                    }
                }
            }

            lWHPOSLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
        }
    }

    /*************************************************************************
     * public HashMap formatQidPartsMap(HashMap pPartsQidMap)
     *
     * @param pPartsQidMap
     * @return pPartsQidMap
     *************************************************************************/
    public HashMap formatQidPartsMap(HashMap pPartsQidMap) throws Exception {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside formatQidPartsMap Method");

        StringTokenizer lPartsQidValueString = null;
        String[] lPartsQidValueArray = null;
        String lPartsQidToken = "";
        int lPartsQidTokenIndex;

        // Keys are snapshotted so the loop can put into the same map while walking it.
        Object[] lPartsQidKeysArray = (Object[]) pPartsQidMap.keySet().toArray();

        for (int lPartsQidKeyIndex = 0; lPartsQidKeyIndex < lPartsQidKeysArray.length; lPartsQidKeyIndex++) {
            // Each value must be a "~"-separated String of question ids. "Q1~Q2~Q3" becomes {"Q1",
            // "Q2", "Q3"}. Consecutive "~" collapse, so "Q1~~Q2" gives two entries, not three.
            lPartsQidValueString = new StringTokenizer((String) pPartsQidMap.get(lPartsQidKeysArray[lPartsQidKeyIndex]),
                "~");

            lPartsQidValueArray = new String[lPartsQidValueString.countTokens()];
            lPartsQidTokenIndex = 0;

            while (lPartsQidValueString.hasMoreTokens()) {
                lPartsQidToken = lPartsQidValueString.nextToken();
                lPartsQidValueArray[lPartsQidTokenIndex] = (WHUtility.isNull(lPartsQidToken)) ? (""): lPartsQidToken;
                lPartsQidTokenIndex++;
            }

            // This replaces values in the caller's map in place, so the method cannot run twice on
            // the same map. updateTheCurrentLookup casts these values to String[] and needs this
            // step first.
            pPartsQidMap.put(lPartsQidKeysArray[lPartsQidKeyIndex], lPartsQidValueArray);
        }

        return pPartsQidMap;
    }

    /*************************************************************************
     * public HashMap formatQidQuestionMap(HashMap pQidQuestionMap,String
     * pFetchType,Hashtable lQuestionAnsMap,boolean posQuestion)
     *
     * @param pQidQuestionMap
     * @param pFetchType
     * @param lQuestionAnsMap
     * @param posQuestion
     * @return pQidQuestionMap
     *************************************************************************/
    public HashMap formatQidQuestionMap(HashMap pQidQuestionMap,
                                        String pFetchType,
                                        Hashtable lQuestionAnsMap,
                                        boolean posQuestion) throws Exception {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside formatQidQuestionMap Method");

        StringTokenizer lQidQuestionValueString = null;
        WHQuestion lWHQuestion = null;
        String lQuestionObjElement = "";
        int lQidQuestionTokenIndex;
        TreeMap lAnswerMap = null;
        String lAnswerKey = "";
        Object[] lQidQuestionKeysArray = (Object[]) pQidQuestionMap.keySet().toArray();

        for (int lQidQuestionKeyIndex = 0; lQidQuestionKeyIndex < lQidQuestionKeysArray.length; lQidQuestionKeyIndex++) {
            // Each value must still be the raw "~"-separated String. After this loop the values
            // are WHQuestion objects, so a second call on the same map fails with
            // ClassCastException.
            lQidQuestionValueString = new StringTokenizer((String) pQidQuestionMap.get(lQidQuestionKeysArray[lQidQuestionKeyIndex]),
                "~");

            lWHQuestion = new WHQuestion();

            lWHQuestion.setQuestionId((String) lQidQuestionKeysArray[lQidQuestionKeyIndex]);
            lQidQuestionTokenIndex = 0;

            lAnswerKey = "";
            lAnswerMap = new TreeMap();

            // The first token is the description and the rest are answer key/value pairs.
            // "Color?~1~Red~2~Blue" gives description "Color?" and conditions {"1"="Red",
            // "2"="Blue"}. StringTokenizer drops empty tokens, so "~1~Red" would make "1" the
            // description. A trailing key without a value is dropped.
            while (lQidQuestionValueString.hasMoreTokens()) {
                lQuestionObjElement = lQidQuestionValueString.nextToken();

                if (lQidQuestionTokenIndex == 0) {
                    lWHQuestion.setQuestionDesc(lQuestionObjElement);
                } else {
                    if (WHUtility.isNull(lAnswerKey)) {
                        lAnswerKey = lQuestionObjElement;
                    } else if (WHUtility.isNotNull(lAnswerKey)) {
                        // Only the answer key is trimmed, not its text. TreeMap orders keys as
                        // strings, so "10" sorts before "2".
                        lAnswerMap.put(lAnswerKey.trim(), lQuestionObjElement);

                        // Resetting the key makes the next token start a new pair.
                        lAnswerKey = "";
                    }
                }

                lQidQuestionTokenIndex++;
            }

            lWHQuestion.setConditions((TreeMap) lAnswerMap.clone());

            lWHQuestion.setQuestionType(pFetchType);

            /* Carry over answers that were already selected for this question */
            if (WHUtility.isNotNull(lQuestionAnsMap)
                && lQuestionAnsMap.containsKey(lWHQuestion.getQuestionId())
                && WHUtility.isNotNull((String) lQuestionAnsMap.get(lWHQuestion.getQuestionId()))) {
                lWHQuestion.setSelectedConditionId((String) lQuestionAnsMap.get(lWHQuestion.getQuestionId()));
            }
            // A true flag marks the question as both POS and stocked. A false flag leaves both at
            // whatever WHQuestion defaults to.
            if (posQuestion) {
                lWHQuestion.setIsPosQuestion(posQuestion);
                lWHQuestion.setIsStockedQuestion(posQuestion);
            }

            pQidQuestionMap.put(lQidQuestionKeysArray[lQidQuestionKeyIndex], lWHQuestion);
        }

        return pQidQuestionMap;
    }

    /*************************************************************************
     * public void updateQuestionsCache(HashMap pQidQuestionMap, String
     * pFetchType)
     *
     * @param pQidQuestionMap
     * @param pFetchType
     *************************************************************************/
    public void updateQuestionsCache(HashMap pQidQuestionMap,
                                     String pFetchType) throws Exception {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside updateQuestionsCache Method");

        if (WHUtility.isNull(pQidQuestionMap))
            return;

        Object[] lQidQuestionKeyArray = (Object[]) pQidQuestionMap.keySet().toArray();
        // Keys and values are taken from the same unmodified HashMap, so both arrays iterate in
        // the same order and index i pairs each key with its own value.
        Object[] lQidQuestionValueArray = (Object[]) pQidQuestionMap.values().toArray();
        WHQuestion lWHQuestion = null;

        for (int lQidQuestionKeyIndex = 0; lQidQuestionKeyIndex < lQidQuestionKeyArray.length; lQidQuestionKeyIndex++) {
            // gAllLookupQuestions must have been set through setGAllLookupQuestions before this
            // runs. Only the argument is null-checked, so an unset cache throws
            // NullPointerException here.
            if (!gAllLookupQuestions.containsKey(lQidQuestionKeyArray[lQidQuestionKeyIndex])) {
                gAllLookupQuestions.put(lQidQuestionKeyArray[lQidQuestionKeyIndex],
                    lQidQuestionValueArray[lQidQuestionKeyIndex]);
            } else {
                lWHQuestion = (WHQuestion) gAllLookupQuestions.get(lQidQuestionKeyArray[lQidQuestionKeyIndex]);
                lWHQuestion.setQuestionType(pFetchType);
                gAllLookupQuestions.put(lQidQuestionKeyArray[lQidQuestionKeyIndex], lWHQuestion);
            }
        }
    }

    /*setter method for GAllLookupQuestions*/
    public void setGAllLookupQuestions(HashMap pAllLookupQuestions) {
        // The map is stored by reference, not copied, so changes made here are visible to the
        // caller and the reverse.
        this.gAllLookupQuestions = pAllLookupQuestions;
    }
}
