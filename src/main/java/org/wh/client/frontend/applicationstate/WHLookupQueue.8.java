package org.wh.client.frontend.applicationstate;

import java.util.Vector;
import org.wh.common.util.WHUtility;

/**
 * Keeps a stack of lookups ("group", "group_part_type", "part_type" and "pos") and lets callers
 * clear their fetched questions by reset type or test whether an equivalent lookup is already
 * stacked.
 */
public class WHLookupQueue
{
  private Vector gLookupStack;
  /**
   * These four strings are the only reset types that getQuestionIdToBeRemoved recognises; for any
   * other value it returns no ids, though each lookup's reset is still called with that value.
   */
  public static String STOCKED_DATA = "stocked_data";
  public static String PRIMARY_SUPPLIER_DATA = "primary_supplier_data";
  public static String SELECTED_SUPPLIER_DATA = "selected_supplier_data";
  public static String ALL_LINES_DATA = "all_lines_data";

  /**
   * For each stacked lookup, resets its fetched state for pResetType and then removes the
   * questions that belong only to that type. A null reset type changes nothing. Lookups whose type
   * is not one of the four handled strings are skipped.
   */
  public void resetQuestionsFetched(String pResetType)
  {
    if (WHUtility.isNotNull(pResetType))
    {
      int lLookupStackIndex = 0;
      // Stays true when there is no result state or when it is neither a parts nor a labor state;
      // the same flag is passed to every lookup's reset.
      boolean lShowPartType = true;
      WHResultState lWHResultState = getResultState();
      if (WHUtility.isNotNull(lWHResultState))
      {
        if (lWHResultState instanceof WHPartsResultState)
        {
          WHPartsResultState lWHPartsResultState =
              (WHPartsResultState)lWHResultState;
          lShowPartType = lWHPartsResultState.getShowPartType();
        } else if (lWHResultState instanceof WHLaborResultState)
        {
          WHLaborResultState lWHLaborResultState =
              (WHLaborResultState)lWHResultState;
          lShowPartType = lWHLaborResultState.getShowPartType();
        } // end if/else
      } // end if ( isNotNull( lWHResultState ) )
      while (lLookupStackIndex < gLookupStack.size())
      {
        Object[] lLookupQuestionsInStack = null;

        if (WHUtility.isEqual(
            ((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(),
            "group"))
        {
          WHGroupLookup lWHGroupLookup =
              (WHGroupLookup)gLookupStack.get(lLookupStackIndex);
          // The questions are read after the reset, so the removal list is built from what the
          // reset left; swapping the two steps would scan the pre-reset list instead.
          lWHGroupLookup.resetQuestionsFetchedType(pResetType,
              lShowPartType);
          lLookupQuestionsInStack = lWHGroupLookup.getQuestions();
          // All ids are collected before any removal starts, so the scan never runs while the
          // lookup's questions are being removed.
          Vector lQuestionIdsToBeRemoved =
              getQuestionIdToBeRemoved(lLookupQuestionsInStack,
                  pResetType);
          if (WHUtility.isNotNull(lQuestionIdsToBeRemoved))
          {
            int lQuestionIdsToBeRemovedIndex = 0;
            while (lQuestionIdsToBeRemovedIndex < lQuestionIdsToBeRemoved
                .size())
            {
              String lQuestionId =
                  (String)lQuestionIdsToBeRemoved
                      .get(lQuestionIdsToBeRemovedIndex);
              // A question whose id is null can appear in the list; it is skipped rather than
              // passed to removeQuestion.
              if (WHUtility.isNotNull(lQuestionId))
              {
                lWHGroupLookup.removeQuestion(lQuestionId);
              }
              lQuestionIdsToBeRemovedIndex++;
            } // end while (lQuestionIdsToBeRemovedIndex <
              // lQuestionIdsToBeRemoved.size() )
          } // end if (isNotNull(lQuestionIdsToBeRemoved))
        } // end if lookup type is "group"
        else if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex))
            .getLookupType(), "group_part_type"))
        {
          WHGroupPartTypeLookup lWHGroupPartTypeLookup =
              (WHGroupPartTypeLookup)gLookupStack.get(lLookupStackIndex);
          // Same reset, collect, then remove order as for group lookups.
          lWHGroupPartTypeLookup.resetQuestionsFetchedType(pResetType,
              lShowPartType);
          lLookupQuestionsInStack = lWHGroupPartTypeLookup.getQuestions();
          Vector lQuestionIdsToBeRemoved =
              getQuestionIdToBeRemoved(lLookupQuestionsInStack,
                  pResetType);
          if (WHUtility.isNotNull(lQuestionIdsToBeRemoved))
          {
            int lQuestionIdsToBeRemovedIndex = 0;
            while (lQuestionIdsToBeRemovedIndex < lQuestionIdsToBeRemoved
                .size())
            {
              String lQuestionId =
                  (String)lQuestionIdsToBeRemoved
                      .get(lQuestionIdsToBeRemovedIndex);
              if (WHUtility.isNotNull(lQuestionId))
              {
                lWHGroupPartTypeLookup.removeQuestion(lQuestionId);
              }
              lQuestionIdsToBeRemovedIndex++;
            } // end while (lQuestionIdsToBeRemovedIndex <
              // lQuestionIdsToBeRemoved.size() )
          } // end if (isNotNull(lQuestionIdsToBeRemoved))
        } // end else if lookup type is "group_part_type"
        else if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex))
            .getLookupType(), "part_type"))
        {
          WHPartTypeLookup lWHPartTypeLookup =
              (WHPartTypeLookup)gLookupStack.get(lLookupStackIndex);
          // Same reset, collect, then remove order as for group lookups.
          lWHPartTypeLookup.resetQuestionsFetchedType(pResetType,
              lShowPartType);
          lLookupQuestionsInStack = lWHPartTypeLookup.getQuestions();
          Vector lQuestionIdsToBeRemoved =
              getQuestionIdToBeRemoved(lLookupQuestionsInStack,
                  pResetType);
          if (WHUtility.isNotNull(lQuestionIdsToBeRemoved))
          {
            int lQuestionIdsToBeRemovedIndex = 0;
            while (lQuestionIdsToBeRemovedIndex < lQuestionIdsToBeRemoved
                .size())
            {
              String lQuestionId =
                  (String)lQuestionIdsToBeRemoved
                      .get(lQuestionIdsToBeRemovedIndex);
              if (WHUtility.isNotNull(lQuestionId))
              {
                lWHPartTypeLookup.removeQuestion(lQuestionId);
              }
              lQuestionIdsToBeRemovedIndex++;
            } // end while (lQuestionIdsToBeRemovedIndex <
              // lQuestionIdsToBeRemoved.size() )
          } // end if (isNotNull(lQuestionIdsToBeRemoved))
        } // end else if lookup type is "part_type"
        else if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex))
            .getLookupType(), "pos"))
        {
          WHPOSLookup lWHPOSLookup =
              (WHPOSLookup)gLookupStack.get(lLookupStackIndex);
          // Same reset, collect, then remove order as for group lookups.
          lWHPOSLookup.resetQuestionsFetchedType(pResetType,
              lShowPartType);
          lLookupQuestionsInStack = lWHPOSLookup.getQuestions();
          Vector lQuestionIdsToBeRemoved =
              getQuestionIdToBeRemoved(lLookupQuestionsInStack,
                  pResetType);
          if (WHUtility.isNotNull(lQuestionIdsToBeRemoved))
          {
            int lQuestionIdsToBeRemovedIndex = 0;
            while (lQuestionIdsToBeRemovedIndex < lQuestionIdsToBeRemoved
                .size())
            {
              String lQuestionId =
                  (String)lQuestionIdsToBeRemoved
                      .get(lQuestionIdsToBeRemovedIndex);
              if (WHUtility.isNotNull(lQuestionId))
              {
                lWHPOSLookup.removeQuestion(lQuestionId);
              }
              lQuestionIdsToBeRemovedIndex++;
            } // end while (lQuestionIdsToBeRemovedIndex <
              // lQuestionIdsToBeRemoved.size() )
          } // end if (isNotNull(lQuestionIdsToBeRemoved))
        } // end else if lookup type is "pos"
        lLookupStackIndex++;
      } // end while (lLookupStackIndex < gLookupStack.size())
    } // end if ( isNotNull( pResetType ) )
  } // end resetQuestionsFetched(String pResetType)

  // Collects the ids of the questions that belong only to the given reset type.
  public Vector getQuestionIdToBeRemoved(Object[] pLookupQuestionsInStack,
      String pResetType)
  {
    // Never returns null: the result is empty when the array is null, no question qualifies, or
    // the reset type is unknown. A question qualifies only if its flag for the reset type is set
    // and the other three flags are clear. For example, a question flagged both stocked and
    // all-lines is kept on both a STOCKED_DATA reset and an ALL_LINES_DATA reset.
    Vector lQuestionIdsToBeRemoved = new Vector();
    if (WHUtility.isNotNull(pLookupQuestionsInStack))
    {
      int lLookupQuestionsInStackIndex = 0;
      while (lLookupQuestionsInStackIndex < pLookupQuestionsInStack.length)
      {

        // Every non-null element must be a WHQuestion, or the cast throws.
        WHQuestion lWHQuestion =
            (WHQuestion)pLookupQuestionsInStack[lLookupQuestionsInStackIndex];
        // Null entries are skipped, not counted as matches.
        if (WHUtility.isNotNull(lWHQuestion))
        {
          if (WHUtility.isEqual(pResetType, ALL_LINES_DATA))
          {
            if (lWHQuestion.getIsAllLinesQuestion())
            {
              if ((lWHQuestion.getIsStockedQuestion() == false)
                  && (lWHQuestion.getIsPrimarySupplierQuestion() == false)
                  && (lWHQuestion.getIsSelectedSupplierQuestion() == false))
              {
                lQuestionIdsToBeRemoved.add(lWHQuestion.getQuestionId());
              } // end if ((lWHQuestion.getIsStockedQuestion() == false)
                // && (lWHQuestion.getIsPrimarySupplierQuestion() == false)
                // && (lWHQuestion.getIsSelectedSupplierQuestion() ==
                // false) )
            } // end if (lWHQuestion.getIsAllLinesQuestion())
          } // end if (isEqual(pResetType,ALL_LINES_DATA))
          else if (WHUtility.isEqual(pResetType, SELECTED_SUPPLIER_DATA))
          {
            if (lWHQuestion.getIsSelectedSupplierQuestion())
            {
              if ((lWHQuestion.getIsStockedQuestion() == false)
                  && (lWHQuestion.getIsPrimarySupplierQuestion() == false)
                  && (lWHQuestion.getIsAllLinesQuestion() == false))
              {
                lQuestionIdsToBeRemoved.add(lWHQuestion.getQuestionId());
              } // end if ((lWHQuestion.getIsStockedQuestion() == false)
                // && (lWHQuestion.getIsPrimarySupplierQuestion() == false)
                // && (lWHQuestion.getIsAllLinesQuestion() == false) )
            } // end if (lWHQuestion.getIsSelectedSupplierQuestion())
          } // end else if (isEqual(pResetType,SELECTED_SUPPLIER_DATA))
          else if (WHUtility.isEqual(pResetType, PRIMARY_SUPPLIER_DATA))
          {
            if (lWHQuestion.getIsPrimarySupplierQuestion())
            {
              if ((lWHQuestion.getIsStockedQuestion() == false)
                  && (lWHQuestion.getIsSelectedSupplierQuestion() == false)
                  && (lWHQuestion.getIsAllLinesQuestion() == false))
              {
                lQuestionIdsToBeRemoved.add(lWHQuestion.getQuestionId());
              } // end if ((lWHQuestion.getIsStockedQuestion() == false)
                // && (lWHQuestion.getIsSelectedSupplierQuestion() == false)
                // && (lWHQuestion.getIsAllLinesQuestion() == false) )
            } // end if (lWHQuestion.getIsPrimarySupplierQuestion())
          } // end else if (isEqual(pResetType,PRIMARY_SUPPLIER_DATA))
          else if (WHUtility.isEqual(pResetType, STOCKED_DATA))
          {
            if (lWHQuestion.getIsStockedQuestion())
            {
              if ((lWHQuestion.getIsSelectedSupplierQuestion() == false)
                  && (lWHQuestion.getIsPrimarySupplierQuestion() == false)
                  && (lWHQuestion.getIsAllLinesQuestion() == false))
              {
                lQuestionIdsToBeRemoved.add(lWHQuestion.getQuestionId());
              } // end if
                // ((lWHQuestion.getIsSelectedSupplierQuestion() == false)
                // && (lWHQuestion.getIsPrimarySupplierQuestion() == false)
                // && (lWHQuestion.getIsAllLinesQuestion() == false) )
            } // end if (lWHQuestion.getIsStockedQuestion())
          } // end else if (isEqual(pResetType,STOCKED_DATA))
        } // end if (isNotNull(lWHQuestion))
        lLookupQuestionsInStackIndex++;
      } // end while (lLookupQuestionsInStackIndex <
        // pLookupQuestionsInStack.length)
    } // end if (isNotNull(pLookupQuestionsInStack))
    return lQuestionIdsToBeRemoved;
  } // end getQuestionIdToBeRemoved(Object[] pLookupQuestionsInStack, String pResetType)

  /**
   * True only when a stacked lookup has the same type as pWHLookup, the same identifying fields,
   * and a stored search type equal to pSearchType. The search type of pWHLookup itself is never
   * compared. "pos" and any other type never match, so they always give false.
   */
  public boolean isLookupExists(WHLookup pWHLookup, String pSearchType)
  {
    int lLookupIteratorIndex = 0;
    while (lLookupIteratorIndex < gLookupStack.size())
    {
      WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
      if (pWHLookup.getLookupType().equals("group")
          && lWHLookup.getLookupType().equals("group"))
      {
        WHGroupLookup lStackWHGroupLookup = (WHGroupLookup)lWHLookup;
        // Null fields on either side become "", so a null id and an empty id count as equal.
        String lStackGroupId = "";
        String lStackSubGroupId = "";
        String lStackSearchType = "";
        if (WHUtility.isNotNull(lStackWHGroupLookup.getWhGId()))
        {
          lStackGroupId = lStackWHGroupLookup.getWhGId();
        }
        if (WHUtility.isNotNull(lStackWHGroupLookup.getWhSGId()))
        {
          lStackSubGroupId = lStackWHGroupLookup.getWhSGId();
        }
        if (WHUtility.isNotNull(lStackWHGroupLookup.getSearchType()))
        {
          lStackSearchType = lStackWHGroupLookup.getSearchType();
        }
        WHGroupLookup lWHGroupLookup = (WHGroupLookup)pWHLookup;
        String lCheckGroupId = "";
        String lCheckSubGroupId = "";
        if (WHUtility.isNotNull(lWHGroupLookup.getWhGId()))
        {
          lCheckGroupId = lWHGroupLookup.getWhGId();
        }
        if (WHUtility.isNotNull(lWHGroupLookup.getWhSGId()))
        {
          lCheckSubGroupId = lWHGroupLookup.getWhSGId();
        }
        // Group and subgroup ids are compared exactly, untrimmed and case-sensitive. A null
        // pSearchType never matches, because the stored search type is at least "".
        if (lCheckGroupId.equals(lStackGroupId)
            && lCheckSubGroupId.equals(lStackSubGroupId)
            && lStackSearchType.equals(pSearchType))
        {
          return true;
        } // end if
      } // end if
      else if (pWHLookup.getLookupType().equals("group_part_type")
          && lWHLookup.getLookupType().equals("group_part_type"))
      {
        WHGroupPartTypeLookup lStackWHGroupPartTypeLookup =
            (WHGroupPartTypeLookup)lWHLookup;
        String lStackGroupId = "";
        String lStackSubGroupId = "";
        String lStackSearchType = "";
        String lStackPartTypeNo = "";
        if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhGId()))
        {
          lStackGroupId = lStackWHGroupPartTypeLookup.getWhGId();
        }
        if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhSGId()))
        {
          lStackSubGroupId = lStackWHGroupPartTypeLookup.getWhSGId();
        }
        if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getSearchType()))
        {
          lStackSearchType = lStackWHGroupPartTypeLookup.getSearchType();
        }
        if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getPartType()))
        {
          WHPartType lWHPartType =
              lStackWHGroupPartTypeLookup.getPartType();
          if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
          {
            // Part type numbers are trimmed on both sides, so "12 " matches "12"; group ids get no
            // such trimming.
            lStackPartTypeNo = lWHPartType.getPartTypeNo().trim();
          }
        }
        WHGroupPartTypeLookup lWHGroupPartTypeLookup =
            (WHGroupPartTypeLookup)pWHLookup;
        String lCheckGroupId = "";
        String lCheckSubGroupId = "";
        String lCheckPartTypeNo = "";
        if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getWhGId()))
        {
          lCheckGroupId = lWHGroupPartTypeLookup.getWhGId();
        }
        if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getWhSGId()))
        {
          lCheckSubGroupId = lWHGroupPartTypeLookup.getWhSGId();
        }
        if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType()))
        {
          WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
          if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
          {
            lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim();
          }
        }
        if (lCheckGroupId.equals(lStackGroupId)
            && lCheckSubGroupId.equals(lStackSubGroupId)
            && lCheckPartTypeNo.equals(lStackPartTypeNo)
            && lStackSearchType.equals(pSearchType))
        {
          return true;
        }
      } // end else if
      else if (pWHLookup.getLookupType().equals("part_type")
          && lWHLookup.getLookupType().equals("part_type"))
      {
        WHPartTypeLookup lStackWHPartTypeLookup =
            (WHPartTypeLookup)lWHLookup;
        String lStackPartTypeNo = "";
        String lStackSearchType = "";
        if (WHUtility.isNotNull(lStackWHPartTypeLookup.getPartType()))
        {
          WHPartType lWHPartType = lStackWHPartTypeLookup.getPartType();
          if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
          {
            lStackPartTypeNo = lWHPartType.getPartTypeNo().trim();
          }
        }
        if (WHUtility.isNotNull(lStackWHPartTypeLookup.getSearchType()))
        {
          lStackSearchType = lStackWHPartTypeLookup.getSearchType();
        }
        WHPartTypeLookup lWHPartTypeLookup =
            (WHPartTypeLookup)pWHLookup;
        String lCheckPartTypeNo = "";
        if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType()))
        {
          WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
          if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
          {
            lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim();
          }
        }
        // Only the part type number and the stored search type decide a match here; no group ids
        // are involved.
        if (lCheckPartTypeNo.equals(lStackPartTypeNo)
            && lStackSearchType.equals(pSearchType))
        {
          return true;
        }
      } // end else if
      lLookupIteratorIndex++;
    } // end while
    return false;
  } // end isLookupExists
}
