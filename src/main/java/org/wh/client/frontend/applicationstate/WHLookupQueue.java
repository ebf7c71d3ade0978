/*
 * Keeps the user's lookups in an ordered Vector, the lookup stack, together with the position of
 * the current lookup and one map of question id to WHQuestion shared by all lookups. addLookup and
 * addLookupForPS overwrite an entry with the same key or append a new one up to a configured
 * maximum, while removeLookup and removeUndefinedLookup delete entries and prune cached questions
 * that no remaining lookup holds. setQuestionsToLookups turns the current view into a fetch type
 * and calls fetchQuestions. That method asks the business layer, reformats its tilde-separated
 * maps, refreshes the cache, attaches questions to lookups and pushes result data to the result
 * state.
 */
package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.common.util.WHUtility;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.TreeMap;
import javax.swing.JOptionPane;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WHPartTypeDTO;

public class WHLookupQueue
{
    /**
     * Holds the lookups in the order they were added; positions in it are what gCurrentLookupIndex
     * and getLookup refer to. Entries are cast to WHLookup and then, by the string from
     * getLookupType, to the matching concrete class, so an entry's type string and class have to
     * agree or the cast throws ClassCastException. setGLookupStack swaps in a whole Vector by
     * reference.
     */
    private Vector gLookupStack;

    /**
     * Position of the current lookup in gLookupStack. updateCurrentLookupIndex sets it to the
     * first lookup whose search type is "undefined", else to the last entry, else 0. Not every
     * change to the stack recomputes it, so getCurrentLookup range-checks it and returns null when
     * it points past the end.
     */
    private int gCurrentLookupIndex;

    /**
     * Set to true when addLookup or addLookupForPS appends a new entry, not when an existing entry
     * is overwritten; this class only ever assigns true to it.
     */
    private boolean gNewLookupAdded = false;

    /**
     * Cache of question id to WHQuestion across all lookups. updateQuestionsCache adds ids and
     * keeps objects already cached. The attach methods copy each cached selected condition id onto
     * the question object they attach, so an answer survives a refetch. The remove methods drop
     * ids that no lookup left on the stack still holds.
     */
    private HashMap gAllLookupQuestions;

    private static final String LOOKUP_QUEUE_MAX_ERROR_MSG = "ERROR MSG ON MAX";

    /**
     * Fetch-type keys shared with the result boards. setQuestionsToLookups maps stocked_view and
     * stocked_full_view to this one, and updateThePssResultsSet, resetQuestionsFetched and
     * getQuestionIdToBeRemoved use the same strings to pick a board or a question flag.
     */
    public static String STOCKED_DATA = "stocked_data";

    /**
     * Chosen for primary_supplier_view; fetchQuestions then sends the primary supplier board's
     * supplier list, filtered against that board's supplier cache.
     */
    public static String PRIMARY_SUPPLIER_DATA = "primary_supplier_data";

    /**
     * Chosen for selected_supplier_view; fetchQuestions sends the selected supplier board's
     * supplier list, filtered against that board's own supplier cache.
     */
    public static String SELECTED_SUPPLIER_DATA = "selected_supplier_data";

    /**
     * Chosen for all_products_view. It is the only fetch type for which fetchQuestions sends
     * product line codes, cut from the result state's selected lines string, instead of suppliers.
     */
    public static String ALL_LINES_DATA = "all_lines_data";

    /**
     * Starts with an empty stack and an empty question cache; gCurrentLookupIndex keeps its
     * default 0 until an add or a removal recomputes it.
     */
    public WHLookupQueue()
    {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside Constructor");
        gAllLookupQuestions = new HashMap();
        gLookupStack = new Vector();
    }

    /**
     * Stores pWHLookup unless the queue is full. For the seven known types it first searches for
     * an entry with the same key and overwrites it in place, which never counts against the limit;
     * otherwise the lookup is appended if fewer than the configured maximum are queued. Keys:
     * group uses group id, subgroup id and search type; group_part_type adds the trimmed part type
     * number; part_type uses that number and search type; pos uses the title; service_interval,
     * tire_fitment and specs_and_capability keep one entry each. Any other type is neither stored
     * nor refused, and the method still returns true.
     */
    public boolean addLookup(WHLookup pWHLookup) throws Exception
    {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside addLookup Method");
        // Check to remove all the group lookups with subgrouplookup for the
        // group if the pWHLookup is of type group_part_type
        if (WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
        {
          
            WHGroupPartTypeLookup lInWHGroupPartTypeLookup = (WHGroupPartTypeLookup) pWHLookup;
            String lInGroupName = "";
            String lInSubGroupName = "";
            
            if (WHUtility.isNotNull(lInWHGroupPartTypeLookup.getWhGroupName()))
            {
                lInGroupName = lInWHGroupPartTypeLookup.getWhGroupName();
            }

            if (WHUtility.isNotNull(lInWHGroupPartTypeLookup.getWhSubGroupName()))
            {
                lInSubGroupName = lInWHGroupPartTypeLookup.getWhSubGroupName();
            }
            
                     
            // Names, not ids, are compared here, null names count as empty strings, and search
            // type is ignored, so every group lookup for the same group and subgroup name is
            // dropped. Example: group lookups Brakes/Pads for Parts and for Labor are both removed
            // when a Brakes/Pads part type lookup arrives. The pruning happens before the limit
            // check, so entries are dropped even when the new lookup is then refused.
            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isEqual(((WHLookup) gLookupStack.get(lLookupStackIndex)).getLookupType(), "group"))
                {
                    WHGroupLookup lWHGroupLookup = (WHGroupLookup) gLookupStack.get(lLookupStackIndex);
                    String lCheckGroupName = "";
                    String lCheckSubGroupName = "";
                    if (WHUtility.isNotNull(lWHGroupLookup.getWhGroupName()))
                    {
                        lCheckGroupName = lWHGroupLookup.getWhGroupName();
                    }

                    if (WHUtility.isNotNull(lWHGroupLookup.getWhSubGroupName()))
                    {
                        lCheckSubGroupName = lWHGroupLookup.getWhSubGroupName();
                    }
                    if (lCheckGroupName.equals(lInGroupName) && lCheckSubGroupName.equals(lInSubGroupName))
                    {
                        gLookupStack.remove(lWHGroupLookup);
                        // The next entry has moved into this index
                        lLookupStackIndex--;
                    }
                }


            }
        }

        // The limit comes from the MAXIMUM LOOKUP QUEUE parameter, read through a new
        // configuration manager on every call.
        WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
        String lMaxLookupQueueSizeStr = lWHAppConfigurationManager.getParameterValue("MAXIMUM LOOKUP QUEUE");
        // When the parameter is missing the limit stays 0, so every unmatched lookup of a known
        // type is refused. A value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException before anything is added.
        int lMaxLookupQueueSize = 0;
        if (WHUtility.isNotNull(lMaxLookupQueueSizeStr))
        {
            lMaxLookupQueueSize = Integer.parseInt(lMaxLookupQueueSizeStr);
        }
        // Becomes true when an existing entry is overwritten below; the limit check and the append
        // both skip matched lookups.
        boolean matched = false;
        // Each branch derives the key of the incoming lookup with nulls turned into empty strings,
        // then scans the stack from the front, overwrites only the first entry of the same type
        // with an equal key, and stops there.
        if (WHUtility.isEqual(pWHLookup.getLookupType(), "group"))
        {
            WHGroupLookup lWHGroupLookup = (WHGroupLookup) pWHLookup;
            String lCheckGroupId = "";
            String lCheckSubGroupId = "";
            String lCheckSearchType = "";
            if (WHUtility.isNotNull(lWHGroupLookup.getWhGId()))
            {
                lCheckGroupId = lWHGroupLookup.getWhGId();
            }

            if (WHUtility.isNotNull(lWHGroupLookup.getWhSGId()))
            {
                lCheckSubGroupId = lWHGroupLookup.getWhSGId();
            }

            if (WHUtility.isNotNull(lWHGroupLookup.getSearchType()))
            {
                lCheckSearchType = lWHGroupLookup.getSearchType();
            }

            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isEqual(((WHLookup) gLookupStack.get(lLookupStackIndex)).getLookupType(), "group"))
                {
                    WHGroupLookup lStackWHGroupLookup = (WHGroupLookup) gLookupStack.get(lLookupStackIndex);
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

                    // All three parts must be equal, so search type keeps the Parts and Labor
                    // versions of one subgroup apart. Example: with G1/S1 Parts queued, a G1/S1
                    // Labor lookup finds no match and is appended, whereas another G1/S1 Parts
                    // lookup overwrites the existing slot.
                    if (lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId)
                            && lCheckSearchType.equals(lStackSearchType))
                    {
                        matched = true;
                        // Overwriting in place keeps the entry's position in the queue. The
                        // current index is recomputed because the replacing lookup may carry a
                        // different search type, such as "undefined", than the one it replaces.
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
        {
            // group_part_type lookups are keyed on group id, subgroup id, trimmed part type number
            // and search type. A lookup without a part type, or whose part type has no number,
            // uses an empty number and matches other lookups without one.
            WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) pWHLookup;
            String lCheckGroupId = "";
            String lCheckSubGroupId = "";
            String lCheckPartTypeNo = "";
            String lCheckSearchType = "";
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
                    // Only part type numbers are trimmed. Ids, search types and titles are
                    // compared exactly, so a trailing space in an id prevents a match.
                    lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim();
                }
            }

            if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getSearchType()))
            {
                lCheckSearchType = lWHGroupPartTypeLookup.getSearchType();
            }

            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isEqual(((WHLookup) gLookupStack.get(lLookupStackIndex)).getLookupType(),
                        "group_part_type"))
                {
                    WHGroupPartTypeLookup lStackWHGroupPartTypeLookup = (WHGroupPartTypeLookup) gLookupStack
                            .get(lLookupStackIndex);
                    String lStackGroupId = "";
                    String lStackSubGroupId = "";
                    String lStackPartTypeNo = "";
                    String lStackSearchType = "";
                    if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhGId()))
                    {
                        lStackGroupId = lStackWHGroupPartTypeLookup.getWhGId();
                    }

                    if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhSGId()))
                    {
                        lStackSubGroupId = lStackWHGroupPartTypeLookup.getWhSGId();
                    }

                    if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getPartType()))
                    {
                        WHPartType lWHPartType = lStackWHGroupPartTypeLookup.getPartType();
                        if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
                        {
                            lStackPartTypeNo = lWHPartType.getPartTypeNo().trim();
                        }
                    }

                    if (WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getSearchType()))
                    {
                        lStackSearchType = lStackWHGroupPartTypeLookup.getSearchType();
                    }

                    if (lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId)
                            && lCheckPartTypeNo.equals(lStackPartTypeNo) && lCheckSearchType.equals(lStackSearchType))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "part_type"))
        {
            // part_type lookups ignore group and subgroup, so the same part type number reached
            // from two groups counts as one entry per search type.
            WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup) pWHLookup;
            String lCheckPartTypeNo = "";
            String lCheckSearchType = "";
            if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType()))
            {
                WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
                if (WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
                {
                    lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim();
                }
            }

            if (WHUtility.isNotNull(lWHPartTypeLookup.getSearchType()))
            {
                lCheckSearchType = lWHPartTypeLookup.getSearchType();
            }

            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isEqual(((WHLookup) gLookupStack.get(lLookupStackIndex)).getLookupType(), "part_type"))
                {
                    WHPartTypeLookup lStackWHPartTypeLookup = (WHPartTypeLookup) gLookupStack.get(lLookupStackIndex);
                    String lStackPartTypeNo = "";
                    String lStackSearchType = "";
                    if (WHUtility.isNotNull(lStackWHPartTypeLookup.getPartType()))
                    {
                        WHPartType lStackWHPartType = lStackWHPartTypeLookup.getPartType();
                        if (WHUtility.isNotNull(lStackWHPartType.getPartTypeNo()))
                        {
                            lStackPartTypeNo = lStackWHPartType.getPartTypeNo().trim();
                        }
                    }

                    if (WHUtility.isNotNull(lStackWHPartTypeLookup.getSearchType()))
                    {
                        lStackSearchType = lStackWHPartTypeLookup.getSearchType();
                    }

                    if (lCheckPartTypeNo.equals(lStackPartTypeNo) && lCheckSearchType.equals(lStackSearchType))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "pos"))
        {
            // POS lookups are keyed on title alone; a lookup without a title matches the first
            // queued POS lookup that also has none.
            WHPOSLookup lWHPOSLookup = (WHPOSLookup) pWHLookup;
            String lCheckTitle = "";

            if (WHUtility.isNotNull(lWHPOSLookup.getTitle()))
            {
                lCheckTitle = lWHPOSLookup.getTitle();
            }

            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {

                // Stack entries are picked by instanceof WHPOSLookup rather than by their type
                // string, and null slots are skipped.
                if (WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex))
                        && gLookupStack.get(lLookupStackIndex) instanceof WHPOSLookup)
                {
                    WHPOSLookup lStackWHPOSLookup = (WHPOSLookup) gLookupStack.get(lLookupStackIndex);
                    String lStackTitle = "";
                    if (WHUtility.isNotNull(lStackWHPOSLookup.getTitle()))
                    {
                        lStackTitle = lStackWHPOSLookup.getTitle();
                    }

                    if (lCheckTitle.equals(lStackTitle))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "service_interval"))
        {
            // This path keeps at most one service_interval entry: the first queued one is
            // overwritten whatever its content.
            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                {
                    WHLookup lWHLookup = (WHLookup) gLookupStack.get(lLookupStackIndex);
                    if (lWHLookup.getLookupType().equals("service_interval"))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "tire_fitment"))
        {
            // Same single-slot rule for tire_fitment: a new one replaces the first queued
            // tire_fitment lookup if there is one.
            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                {
                    WHLookup lWHLookup = (WHLookup) gLookupStack.get(lLookupStackIndex);
                    if (lWHLookup.getLookupType().equals("tire_fitment"))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "specs_and_capability"))
        {
            // Same single-slot rule for specs_and_capability lookups.
            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {
                if (WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                {
                    WHLookup lWHLookup = (WHLookup) gLookupStack.get(lLookupStackIndex);
                    if (lWHLookup.getLookupType().equals("specs_and_capability"))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        // Only these seven types can be appended. Any other type skips both the limit and the
        // append, though the combo reload and the true result below still happen.
        if (WHUtility.isEqual(pWHLookup.getLookupType(), "group")
                || WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type")
                || WHUtility.isEqual(pWHLookup.getLookupType(), "part_type")
                || WHUtility.isEqual(pWHLookup.getLookupType(), "pos")
                || WHUtility.isEqual(pWHLookup.getLookupType(), "service_interval")
                || WHUtility.isEqual(pWHLookup.getLookupType(), "tire_fitment")
                || WHUtility.isEqual(pWHLookup.getLookupType(), "specs_and_capability"))
        {
            // The limit counts entries already queued. For example, with a limit of 5 and 4
            // entries, a new lookup is appended and the size becomes 5. With 5 entries the next
            // new lookup shows the error, and the helper then throws.
            if (!matched && gLookupStack.size() >= lMaxLookupQueueSize)
            {
                showLookUpQueueMaxReachedErrorMsg();
                return false;
            }
            else
            {
                if (!matched)
                {
                    // Appends at the end, so the stack keeps insertion order. Afterwards the
                    // current index goes to the first undefined lookup or, if there is none, to
                    // this new last entry.
                    gLookupStack.add(pWHLookup);
                    gNewLookupAdded = true;
                    updateCurrentLookupIndex();
                }
            }
        }
        ((WHMenuGUI) (WHGlobal.getParentPane().getWhMenuPane())).loadListAllCombo();
        return true;
    }

	
	/**
	 * Deletes pWHLookup and every queued lookup sharing its key, then prunes cached questions. The
	 * keys here ignore search type: group uses group and subgroup ids, group_part_type adds the
	 * trimmed part type number, and part_type uses the number alone, so Parts and Labor versions
	 * go together. Other types are removed through Vector.remove, which takes out only the first
	 * equal element. Afterwards, question ids held by pWHLookup and by no remaining lookup are
	 * deleted from gAllLookupQuestions, and the menu combo is reloaded.
	 */
	public void removeLookup(WHLookup pWHLookup) throws Exception
	{
	    WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue","Inside removeLookup Method");
		// Read before any removal. It is -1 when pWHLookup itself is not on the stack; then both
		// index checks below fail, and gCurrentLookupIndex keeps its old value even if matching
		// entries are removed.
		int lPreviousLookupIndex = getLookupIndex(pWHLookup);
		
		if(WHUtility.isEqual(pWHLookup.getLookupType(), "group"))
		{
			WHGroupLookup lWHGroupLookup = (WHGroupLookup)pWHLookup;
			
			String lCheckGroupId = "";
	        String lCheckSubGroupId = "";
	        
	        if(WHUtility.isNotNull(lWHGroupLookup.getWhGId()))
	          lCheckGroupId = lWHGroupLookup.getWhGId();
	        if(WHUtility.isNotNull(lWHGroupLookup.getWhSGId()))
	          lCheckSubGroupId = lWHGroupLookup.getWhSGId();
			
			// Iterates from the end so that removing an entry only shifts entries already visited,
			// and every match is removed.
			for(int lLookupStackIndex = gLookupStack.size()-1; lLookupStackIndex>=0;lLookupStackIndex--)
			{
				if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(), "group"))
				{
					WHGroupLookup lStackWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupStackIndex);
					
					String lStackGroupId = "";
					String lStackSubGroupId = "";
					
					if(WHUtility.isNotNull(lStackWHGroupLookup.getWhGId()))
					  lStackGroupId = lStackWHGroupLookup.getWhGId();
					if(WHUtility.isNotNull(lStackWHGroupLookup.getWhSGId()))
					  lStackSubGroupId = lStackWHGroupLookup.getWhSGId();
					
					if(lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId))
					{
						gLookupStack.remove(lStackWHGroupLookup);	
						// When pWHLookup was on the stack, the current index is recomputed after
						// each removal. Storing the result, which is never negative, makes later
						// matches in this loop recompute too. When the first check yields 0, the
						// second runs the same computation again with the same result.
						if(lPreviousLookupIndex > 0)
						{
							updateCurrentLookupIndex();
							lPreviousLookupIndex = gCurrentLookupIndex;
						}
						if(lPreviousLookupIndex == 0)
						{
							updateCurrentLookupIndex();
							lPreviousLookupIndex = gCurrentLookupIndex;
						}
					}
				}
			}			
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
		{
			WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)pWHLookup;
			
			String lCheckGroupId = "";
	        String lCheckSubGroupId = "";
	        String lCheckPartTypeNo = "";
	        
	        if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getWhGId()))
	          lCheckGroupId = lWHGroupPartTypeLookup.getWhGId();
	        if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getWhSGId()))
	          lCheckSubGroupId = lWHGroupPartTypeLookup.getWhSGId();
	        if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType()))
	        {
	        	WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
	        	if(WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
		            lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim();	        	
	        }
			
			for(int lLookupStackIndex = gLookupStack.size()-1; lLookupStackIndex>=0;lLookupStackIndex--)
			{
				if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(), "group_part_type"))
				{
					WHGroupPartTypeLookup lStackWHGroupPartTypeLookup = (WHGroupPartTypeLookup)gLookupStack.get(lLookupStackIndex);
					
					String lStackGroupId = "";
					String lStackSubGroupId = "";
					String lStackPartTypeNo = "";
					
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhGId()))
						lStackGroupId = lStackWHGroupPartTypeLookup.getWhGId();
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhSGId()))
						lStackSubGroupId = lStackWHGroupPartTypeLookup.getWhSGId();
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getPartType()))
					{
						WHPartType lWHPartType = lStackWHGroupPartTypeLookup.getPartType();
						if(WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
							lStackPartTypeNo = lWHPartType.getPartTypeNo().trim();	        	
					}	        
					
					// Unlike addLookup, search type is not part of this match, so all search-type
					// variants of the group part type are removed together.
					if(lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId) && lCheckPartTypeNo.equals(lStackPartTypeNo))
					{
						gLookupStack.remove(lStackWHGroupPartTypeLookup);
						if(lPreviousLookupIndex > 0)
						{
							updateCurrentLookupIndex();
							lPreviousLookupIndex = gCurrentLookupIndex;
						}
						if(lPreviousLookupIndex == 0)
						{
							updateCurrentLookupIndex();
							lPreviousLookupIndex = gCurrentLookupIndex;
						}						
					}
				}
			}			
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "part_type"))
		{
			WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)pWHLookup;

			String lCheckPartTypeNo = "";
	        
	        if(WHUtility.isNotNull(lWHPartTypeLookup.getPartType()))
	        {
	        	WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
	        	if(WHUtility.isNotNull(lWHPartType.getPartTypeNo()))
		            lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim();	        	
	        }
			
			for(int lLookupStackIndex = gLookupStack.size()-1; lLookupStackIndex>=0;lLookupStackIndex--)
			{
				if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(), "part_type"))
				{
					WHPartTypeLookup lStackWHPartTypeLookup = (WHPartTypeLookup)gLookupStack.get(lLookupStackIndex);
					
					String lStackPartTypeNo = "";
					
					if(WHUtility.isNotNull(lStackWHPartTypeLookup.getPartType()))
					{
						WHPartType lStackWHPartType = lStackWHPartTypeLookup.getPartType();
						if(WHUtility.isNotNull(lStackWHPartType.getPartTypeNo()))
							lStackPartTypeNo = lStackWHPartType.getPartTypeNo().trim();	        	
					}	        
					
					// Every queued part_type lookup with the same trimmed number is removed,
					// whichever group it was reached from and whatever its search type.
					if(lCheckPartTypeNo.equals(lStackPartTypeNo))
					{
						gLookupStack.remove(lStackWHPartTypeLookup);
						if(lPreviousLookupIndex > 0)
						{
							updateCurrentLookupIndex();
							lPreviousLookupIndex = gCurrentLookupIndex;
						}
						if(lPreviousLookupIndex == 0)
						{
							updateCurrentLookupIndex();
							lPreviousLookupIndex = gCurrentLookupIndex;
						}						
					}
				}
			}			
			
			
		}
		else
		{
			// Types other than the three keyed ones, such as pos, service_interval or
			// tire_fitment, leave the stack only through this object-equality removal.
			gLookupStack.remove(pWHLookup);
			if(lPreviousLookupIndex > 0)
			{
				updateCurrentLookupIndex();
			}
			if(lPreviousLookupIndex == 0)
			{
				updateCurrentLookupIndex();
			}
		}
		
		// Drop questions of the removed lookup that no remaining lookup still uses
		Vector lQuestionsInLookup = new Vector();
		// lQuestionsInLookup collects the ids still held by the lookups left on the stack,
		// lQuestionsToBeRemoved the ids held by pWHLookup, and lQuestionsRemoved the ids found in
		// the second but not the first.
		Vector lQuestionsToBeRemoved = new Vector();
		Vector lQuestionsRemoved = new Vector();
		
		// Only group, group_part_type, part_type and pos lookups carry questions here; for any
		// other type the array stays null and the lookup adds nothing.
		for(int lLookupIndex =0; lLookupIndex<gLookupStack.size();lLookupIndex++)
		{
			Object lLookupQuestionsInStack[] = null;
			if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType(), "group"))
			{
				WHGroupLookup lWHGroupLookupInStack = (WHGroupLookup)gLookupStack.get(lLookupIndex);
				lLookupQuestionsInStack = lWHGroupLookupInStack.getQuestions();
			}
			else if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType(), "group_part_type"))
			{
				WHGroupPartTypeLookup lWHGroupPartTypeLookupInStack = (WHGroupPartTypeLookup)gLookupStack.get(lLookupIndex);
				lLookupQuestionsInStack = lWHGroupPartTypeLookupInStack.getQuestions();
			}
			else if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType(), "part_type"))
			{
				WHPartTypeLookup lWHPartTypeLookupInStack = (WHPartTypeLookup)gLookupStack.get(lLookupIndex);
				lLookupQuestionsInStack = lWHPartTypeLookupInStack.getQuestions();
			}
			else if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType(), "pos"))
			{
				WHPOSLookup lWHPOSLookupInStack = (WHPOSLookup)gLookupStack.get(lLookupIndex);
				lLookupQuestionsInStack = lWHPOSLookupInStack.getQuestions();
			}
			if(WHUtility.isNotNull(lLookupQuestionsInStack))
			{
				for(int lLookupQuestionsInStackIndex=0; lLookupQuestionsInStackIndex<lLookupQuestionsInStack.length;lLookupQuestionsInStackIndex++)
				{
					WHQuestion lWHQuestion = (WHQuestion)lLookupQuestionsInStack[lLookupQuestionsInStackIndex];
					// Ids are de-duplicated with Vector.contains, a linear scan, so the cost grows
					// with the number of questions times the number of ids already gathered.
					if(!lQuestionsInLookup.contains(lWHQuestion.getQuestionId()))
					{
						lQuestionsInLookup.add(lWHQuestion.getQuestionId());
					}
				}				
			}			
		}
		
		Object[] lQuestionsForRemoval = null;
		
		// The ids to drop are read from pWHLookup itself, using the same type dispatch as the loop
		// above.
		if(WHUtility.isEqual(pWHLookup.getLookupType(), "group"))
		{
			WHGroupLookup lWHGroupLookup = (WHGroupLookup)pWHLookup;
			lQuestionsForRemoval = lWHGroupLookup.getQuestions();
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
		{
			WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)pWHLookup;
			lQuestionsForRemoval = lWHGroupPartTypeLookup.getQuestions();
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "part_type"))
		{
			WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)pWHLookup;
			lQuestionsForRemoval = lWHPartTypeLookup.getQuestions();
		}
		else if(WHUtility.isEqual(pWHLookup.getLookupType(), "pos"))
		{
			WHPOSLookup lWHPOSLookup = (WHPOSLookup)pWHLookup;
			lQuestionsForRemoval = lWHPOSLookup.getQuestions();
		}
		
		if(WHUtility.isNotNull(lQuestionsForRemoval))
		{
			for(int lQuestionsForRemovalIndex=0; lQuestionsForRemovalIndex<lQuestionsForRemoval.length;lQuestionsForRemovalIndex++)
			{
				WHQuestion lWHQuestion = (WHQuestion)lQuestionsForRemoval[lQuestionsForRemovalIndex];
				if(!lQuestionsToBeRemoved.contains(lWHQuestion.getQuestionId()))
				{
					lQuestionsToBeRemoved.add(lWHQuestion.getQuestionId());
				}
			}			
		}
		
		// Example: the remaining lookups hold q1 and q2, and pWHLookup held q2 and q3. q2 is still
		// in use, so only q3 enters lQuestionsRemoved and leaves gAllLookupQuestions.
		for(int lLookupQuestionsRemovalIndex=0; lLookupQuestionsRemovalIndex<lQuestionsToBeRemoved.size();lLookupQuestionsRemovalIndex++)
		{
			if(!lQuestionsInLookup.contains(lQuestionsToBeRemoved.get(lLookupQuestionsRemovalIndex)))
			{
				lQuestionsRemoved.add(lQuestionsToBeRemoved.get(lLookupQuestionsRemovalIndex));
			}
		}
		
		for(int lLookupMapRemovalIndex=0; lLookupMapRemovalIndex<lQuestionsRemoved.size();lLookupMapRemovalIndex++)
		{
			if(gAllLookupQuestions.containsKey(lQuestionsRemoved.get(lLookupMapRemovalIndex)))
			{
				gAllLookupQuestions.remove(lQuestionsRemoved.get(lLookupMapRemovalIndex));
			}
		}
		
		((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).loadListAllCombo();
	}
	
	// Methods for Lookup Stack
	public int getLookupIndex(WHLookup pWHLookup)
	{
		// Vector.indexOf compares with equals and returns the first equal position, or -1 when the
		// lookup is absent.
		return gLookupStack.indexOf(pWHLookup);
	}
	
	/**
	 * Overwrites a slot with no key check, limit check or current-index update, so replacing the
	 * current entry changes what getCurrentLookup returns. An index outside 0 to size-1 makes
	 * Vector.set throw ArrayIndexOutOfBoundsException before the combo is reloaded.
	 */
	public void replaceLookup(int pLookupIndex,WHLookup pWHLookup) throws Exception
	{
		gLookupStack.set(pLookupIndex, pWHLookup);
		((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).loadListAllCombo();
	}
	
	/**
	 * Returns null for an index at or past the end; a negative index is not caught, and Vector.get
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public WHLookup getLookup(int pLookupIndex)
	{
		if(pLookupIndex < gLookupStack.size())
			return(WHLookup)gLookupStack.get(pLookupIndex);
		else
			return null;
	}

	/**
	 * Sets the index with no range check. getCurrentLookup returns null for values outside the
	 * stack, and the next add or removal may recompute the index.
	 */
	public void setGCurrentLookupIndex(int pCurrentLookupIndex) {
		gCurrentLookupIndex = pCurrentLookupIndex;
	}

	public int getGCurrentLookupIndex() {
		return gCurrentLookupIndex;
	}
	
	/**
	 * Returns null on an empty stack or an out-of-range index. getResultState checks for that
	 * null. updateTheCurrentLookup, getCurrentLookupPartTypeNos in part-type view and the results
	 * branch of fetchQuestions read the returned lookup directly, so they need a current lookup.
	 */
	public WHLookup getCurrentLookup()
	{
		if(gCurrentLookupIndex < gLookupStack.size() && gCurrentLookupIndex >= 0)
			return(WHLookup)gLookupStack.get(gCurrentLookupIndex);
		else
			return null;
	}

/**
 * Holds the stack of lookups. Walks the lookup stack to attach questions to each
 * lookup type, and pushes fetched PSS result data into the matching result state.
 */

    /** Field for holding the lookup stack */



    // Constants for the Result Board Types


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
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                                                           "Inside updateLookupForProcessing Method");
        // Iterate through the lookup stack
        for (int lLookupIteratorIndex = 0; lLookupIteratorIndex < gLookupStack.size();
             lLookupIteratorIndex++) {
            // Each queued lookup of the four question-bearing types is processed the same way;
            // other types are passed over.
            WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
            // Get the lookup type - Group/GroupPart Type Lookup
            // If group type lookup

            if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {
                WHGroupLookup lWHGroupLookup =
                    (WHGroupLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the GroupLookup object has its questions obtained before, we can skip it
                if (!lWHGroupLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    Vector lUnProcessedPartTypeVec = null;

                    // Get the part type nos
                    if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
                        lUnProcessedPartTypeVec = lWHGroupLookup.getPartTypeNo();
                    }

                    // Iterate through each part type no

                    if (WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                        for (int lLookupPartTypeNosIndex = 0;
                             lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size();
                             lLookupPartTypeNosIndex++) {
                            // Null entries and part types without a number are skipped. Numbers
                            // are trimmed before the lookup in pPartsQidMap, whose keys are
                            // matched exactly.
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
                                            // Question ids listed for a part type but missing from
                                            // pQidQuestionMap are skipped without notice.
                                            if (pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
                                                // The object taken from pQidQuestionMap is the one
                                                // attached when the lookup does not yet hold this
                                                // id. Several lookups that gain the same id in one
                                                // fetch therefore share one WHQuestion object.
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
                                                        // Copying the cached selection carries a condition
                                                        // the user chose earlier onto the fresh object. When
                                                        // the cache holds this same object, as it does for
                                                        // ids first seen in this fetch, the copy changes
                                                        // nothing.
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
                                                        lWHQuestion.setSelectedConditionId(((WHQuestion)gAllLookupQuestions.get(lQuestionsForPartTypeNo[lQuestionsIndex])).getSelectedConditionId());
                                                    }

                                                    // Re-adding the held question under its id keeps the
                                                    // same object, now tagged with pFetchType and the
                                                    // cached selection; the freshly fetched object for
                                                    // this id is not used.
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
                WHGroupPartTypeLookup lWHGroupPartTypeLookup =
                    (WHGroupPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the GroupPartTypeLookup object has its questions obtained before, we can skip it
                if (!lWHGroupPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    // Starts empty rather than null. In part-type view, a lookup without a part
                    // type runs the loop zero times and is still marked as fetched.
                    Vector lUnProcessedPartTypeVec = new Vector();

                    // If show part type button has been selected, use only the part type of the lookup,
                    // otherwise iterate through the part types of the selected subgroups
                    if (pShowPartType) {

                        if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType())) {
                            lUnProcessedPartTypeVec.add(lWHGroupPartTypeLookup.getPartType());
                        }
                    } else {
                        // returnPartTypesForSelectedSubgroup builds new WHPartType objects from
                        // the result state's selected subgroups, so every group_part_type and
                        // part_type lookup processed in this call gets the same set of part types.
                        lUnProcessedPartTypeVec = returnPartTypesForSelectedSubgroup();
                    }

                    //Iterate through each part type no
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
                                            // Same attach rule as for group lookups: a new id
                                            // takes the fetched object, and a held id keeps its
                                            // own object.
                                            if (pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex])) {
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
                WHPartTypeLookup lWHPartTypeLookup =
                    (WHPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the PartTypeLookup object has its questions obtained before, we can skip it
                if (!lWHPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    // The vector is created only when the lookup has a part type. A part_type
                    // lookup without one leaves it null, skips the loop and is still marked
                    // fetched.
                    Vector lUnProcessedPartTypeVec = null;

                    // If show part type button has been selected, use only the part type of the lookup,
                    // otherwise iterate through the part types of the selected subgroups
                    if (pShowPartType) {
                        if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType())) {
                            lUnProcessedPartTypeVec = new Vector();
                            lUnProcessedPartTypeVec.add(lWHPartTypeLookup.getPartType());
                        }
                    } else {
                        // Outside part-type view, a part_type lookup takes every part type of the
                        // selected subgroups, not its own.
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
                // POS lookups always use their own getPartTypes list, whatever pShowPartType is.
                WHPOSLookup lWHPOSLookup = (WHPOSLookup)gLookupStack.get(lLookupIteratorIndex);
                // If the PosLookup object has its questions obtained before, we can skip it
                if (!lWHPOSLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType)) {
                    Vector lUnProcessedPartTypeVec = null;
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
                                                    // A question attached to a POS lookup keeps the
                                                    // flags formatQidQuestionMap gave it. fetchQuestions
                                                    // passes false for posQuestion, so on that path no
                                                    // POS flag is set here.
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
        Vector lPssQuestionData = new Vector();
        // pssResultsData must not be null, since get is called on it first. When it has no
        // pssResultData, the empty map and vector created above are what the chosen board
        // receives.
        if ( WHUtility.isNotNull(pssResultsData.get("pssResultData")) ){
             lResultAsMap = (HashMap)pssResultsData.get("pssResultData");
             // pssQuestionData is read only when pssResultData is present, and it is null if the
             // response lacks that entry.
             lPssQuestionData = (Vector)pssResultsData.get("pssQuestionData");
        }
        // Get the Result State Object
        WHResultState lWHResultState = getResultState();
        // If part type button has been pushed, update the result board of the parts or labor result state
        if (pShowPartType) {
            // Boards are updated only in part-type view and only for a parts or labor result
            // state. Otherwise, or for a fetch type other than the four constants, nothing is
            // pushed.
            if (lWHResultState instanceof WHPartsResultState) {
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
                // A labor result state exposes the same four parts boards, so the same fetch-type
                // dispatch applies.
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


    /*************************************************************************
     * Instance variables
     *************************************************************************/

    /** Cache of all lookup questions, keyed by question id */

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
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside updateLookupForProcessing Method");
        // Only the current lookup is processed. getCurrentLookup must return a lookup, since its
        // type is read without a null check.
        WHLookup lWHLookup = getCurrentLookup();
        WHPartType lWHPartType = null;
        String[] lQuestionsForPartTypeNo = null;
        String lPartTypeNo = "";
        WHQuestion lQuestionObj = null;

        // Group lookups use their own part type numbers regardless of pShowPartType, as in
        // updateLookupForProcessing.
        if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {
            WHGroupLookup lWHGroupLookup = (WHGroupLookup) lWHLookup;
            // A lookup already processed for this fetch type and view returns at once, before any
            // cache or question access.
            if (lWHGroupLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;

            Vector lUnProcessedPartTypeVec = null;
            if (WHUtility.isNotNull(lWHGroupLookup.getPartTypeNo())) {
                lUnProcessedPartTypeVec = lWHGroupLookup.getPartTypeNo();
            }
            // A group lookup without a part type list is marked fetched straight away, so later
            // calls for this view return early.
            if (!WHUtility.isNotNull(lUnProcessedPartTypeVec)) {
                lWHGroupLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
                return;
            }
            // The guard clauses below skip null part types, part types without a number and
            // numbers absent from pPartsQidMap, matching the nested checks in
            // updateLookupForProcessing.
            for (int lLookupPartTypeNosIndex = 0; lLookupPartTypeNosIndex < lUnProcessedPartTypeVec.size(); lLookupPartTypeNosIndex++) {
                if (!WHUtility.isNotNull(lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex)))
                    continue;
                lWHPartType = (WHPartType) lUnProcessedPartTypeVec.get(lLookupPartTypeNosIndex);
                lPartTypeNo = lWHPartType.getPartTypeNo();
                if (!WHUtility.isNotNull(lPartTypeNo))
                    continue;
                if (!pPartsQidMap.containsKey(lPartTypeNo.trim()))
                    continue;

                // The values must already be String arrays produced by formatQidPartsMap; a raw
                // tilde-joined String here would raise ClassCastException.
                lQuestionsForPartTypeNo = (String[]) pPartsQidMap.get(lPartTypeNo.trim());

                for (int lQuestionsIndex = 0; lQuestionsIndex < lQuestionsForPartTypeNo.length; lQuestionsIndex++) {
                    lQuestionObj = null;

                    if (!pQidQuestionMap.containsKey(lQuestionsForPartTypeNo[lQuestionsIndex]))
                        continue;

                    // pQidQuestionMap values must likewise already be WHQuestion objects built by
                    // formatQidQuestionMap.
                    lQuestionObj = (WHQuestion) pQidQuestionMap.get(lQuestionsForPartTypeNo[lQuestionsIndex]);
                    WHQuestion lWHQuestion = lWHGroupLookup.getQuestion(lQuestionObj.getQuestionId());
                    // A new id takes the fetched object with the cached selection. A held id keeps
                    // its own object, retagged with pFetchType and given the cached selection.
                    if (WHUtility.isNull(lWHQuestion)) {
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

            // The lookup is marked as fetched whether or not any question was attached.
            lWHGroupLookup.setQuestionsFetchedType(pFetchType, pShowPartType);
        } else if (WHUtility.isEqual(lWHLookup.getLookupType(), "group_part_type")) {
            WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) lWHLookup;
            if (lWHGroupPartTypeLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;
            Vector lUnProcessedPartTypeVec = new Vector();
            // In part-type view the lookup's own part type is used; outside it, the part types of
            // the selected subgroups.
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
            // lUnProcessedPartTypeVec stays null when a part_type lookup has no part type in
            // part-type view. That leads to the early return below, which still marks the lookup
            // as fetched.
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
            // POS lookups use their own part types regardless of pShowPartType.
            WHPOSLookup lWHPOSLookup = (WHPOSLookup) lWHLookup;
            if (lWHPOSLookup.checkQuestionsForViewFetched(pFetchType, pShowPartType))
                return;
            Vector lUnProcessedPartTypeVec = null;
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

            // After this, checkQuestionsForViewFetched reports the POS lookup as done for this
            // fetch type and view.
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

        // Converts each value of pPartsQidMap in place from a tilde-separated String of question
        // ids into a String array, and returns the same map. Every value must still be a String
        // when this runs, so a map can be formatted only once; a second pass would raise
        // ClassCastException.
        StringTokenizer lPartsQidValueString = null;
        String[] lPartsQidValueArray = null;
        String lPartsQidToken = "";
        int lPartsQidTokenIndex;

        // A snapshot of the keys is iterated. put only replaces values of existing keys, so the
        // map's structure does not change during the loop.
        Object[] lPartsQidKeysArray = (Object[]) pPartsQidMap.keySet().toArray();

        for (int lPartsQidKeyIndex = 0; lPartsQidKeyIndex < lPartsQidKeysArray.length; lPartsQidKeyIndex++) {
            // Example: "Q1~Q2~Q3" becomes {"Q1", "Q2", "Q3"}. StringTokenizer skips empty tokens,
            // so "Q1~~Q2" gives two ids and a value made only of tildes gives an empty array. A
            // null value makes the StringTokenizer constructor throw NullPointerException.
            lPartsQidValueString = new StringTokenizer((String) pPartsQidMap.get(lPartsQidKeysArray[lPartsQidKeyIndex]),
                "~");

            // countTokens is taken before any token is consumed, so the array size equals the
            // number of tokens the loop will read.
            lPartsQidValueArray = new String[lPartsQidValueString.countTokens()];
            lPartsQidTokenIndex = 0;

            while (lPartsQidValueString.hasMoreTokens()) {
                lPartsQidToken = lPartsQidValueString.nextToken();
                lPartsQidValueArray[lPartsQidTokenIndex] = (WHUtility.isNull(lPartsQidToken)) ? (""): lPartsQidToken;
                lPartsQidTokenIndex++;
            }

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

        // Converts each value of pQidQuestionMap from a tilde-separated String into a WHQuestion
        // under the same key, and returns the same map. The first token becomes the question text;
        // the remaining tokens are read in pairs, a condition key and its text, into a TreeMap of
        // conditions. Each question gets pFetchType, an optional selection carried over from
        // lQuestionAnsMap, and POS and stocked flags when posQuestion is true. As with
        // formatQidPartsMap, the values must still be Strings, so a map is formatted once.
        StringTokenizer lQidQuestionValueString = null;
        WHQuestion lWHQuestion = null;
        String lQuestionObjElement = "";
        int lQidQuestionTokenIndex;
        TreeMap lAnswerMap = null;
        String lAnswerKey = "";
        // Iterates a snapshot of the keys; each put replaces an existing key's value, so the map's
        // key set is unchanged.
        Object[] lQidQuestionKeysArray = (Object[]) pQidQuestionMap.keySet().toArray();

        for (int lQidQuestionKeyIndex = 0; lQidQuestionKeyIndex < lQidQuestionKeysArray.length; lQidQuestionKeyIndex++) {
            lQidQuestionValueString = new StringTokenizer((String) pQidQuestionMap.get(lQidQuestionKeysArray[lQidQuestionKeyIndex]),
                "~");

            // Creates a new WHQuestion for each id, with the map key as its question id.
            lWHQuestion = new WHQuestion();

            lWHQuestion.setQuestionId((String) lQidQuestionKeysArray[lQidQuestionKeyIndex]);
            lQidQuestionTokenIndex = 0;

            lAnswerKey = "";
            // Both the pending key and the condition map are reset for each question, so a key
            // left unpaired at the end of one value does not leak into the next.
            lAnswerMap = new TreeMap();

            // Tokens are consumed in order; lQidQuestionTokenIndex only separates the first token
            // from the rest.
            while (lQidQuestionValueString.hasMoreTokens()) {
                lQuestionObjElement = lQidQuestionValueString.nextToken();

                // Token 0 is the question text; later tokens alternate between condition key and
                // condition text.
                if (lQidQuestionTokenIndex == 0) {
                    lWHQuestion.setQuestionDesc(lQuestionObjElement);
                } else {
                    if (WHUtility.isNull(lAnswerKey)) {
                        lAnswerKey = lQuestionObjElement;
                    } else if (WHUtility.isNotNull(lAnswerKey)) {
                        // Keys are trimmed and texts stored as given; a repeated key overwrites
                        // the earlier text.
                        lAnswerMap.put(lAnswerKey.trim(), lQuestionObjElement);

                        lAnswerKey = "";
                    }
                }

                lQidQuestionTokenIndex++;
            }

            // A clone of the TreeMap is stored. TreeMap orders the condition keys as strings, so
            // "10" sorts before "2".
            lWHQuestion.setConditions((TreeMap) lAnswerMap.clone());

            // The question is tagged with the fetch type it was fetched for; updateQuestionsCache
            // and the attach methods may later retag held objects.
            lWHQuestion.setQuestionType(pFetchType);

            /* Carry over answers that were already selected for this question */
            if (WHUtility.isNotNull(lQuestionAnsMap)
                && lQuestionAnsMap.containsKey(lWHQuestion.getQuestionId())
                && WHUtility.isNotNull((String) lQuestionAnsMap.get(lWHQuestion.getQuestionId()))) {
                // fetchQuestions passes an empty Hashtable, so on that path no selection is
                // carried over here; the cache copy in the attach methods covers that case
                // instead.
                lWHQuestion.setSelectedConditionId((String) lQuestionAnsMap.get(lWHQuestion.getQuestionId()));
            }
            // A POS question is also flagged as a stocked question, which makes
            // getQuestionIdToBeRemoved treat it as stocked on a STOCKED_DATA reset. With false,
            // neither setter is called.
            if (posQuestion) {
                lWHQuestion.setIsPosQuestion(posQuestion);
                lWHQuestion.setIsStockedQuestion(posQuestion);
            }

            // From here on the value under this id is a WHQuestion, which is what the attach
            // methods cast to.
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
        // Merges freshly formatted questions into gAllLookupQuestions. Ids not yet cached are
        // stored with the new object. For cached ids the old object stays, keeping its selected
        // condition, and only its question type is changed to pFetchType.
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside updateQuestionsCache Method");

        // A null map, which fetchQuestions passes when the response had no question mapping,
        // leaves the cache untouched.
        if (WHUtility.isNull(pQidQuestionMap))
            return;

        // Keys and values are paired by array index, which relies on both arrays coming from the
        // same map with no change in between.
        Object[] lQidQuestionKeyArray = (Object[]) pQidQuestionMap.keySet().toArray();
        Object[] lQidQuestionValueArray = (Object[]) pQidQuestionMap.values().toArray();
        WHQuestion lWHQuestion = null;

        for (int lQidQuestionKeyIndex = 0; lQidQuestionKeyIndex < lQidQuestionKeyArray.length; lQidQuestionKeyIndex++) {
            if (!gAllLookupQuestions.containsKey(lQidQuestionKeyArray[lQidQuestionKeyIndex])) {
                gAllLookupQuestions.put(lQidQuestionKeyArray[lQidQuestionKeyIndex],
                    lQidQuestionValueArray[lQidQuestionKeyIndex]);
            } else {
                // The put stores the same object again, so the mapping stays as it was.
                lWHQuestion = (WHQuestion) gAllLookupQuestions.get(lQidQuestionKeyArray[lQidQuestionKeyIndex]);
                lWHQuestion.setQuestionType(pFetchType);
                gAllLookupQuestions.put(lQidQuestionKeyArray[lQidQuestionKeyIndex], lWHQuestion);
            }
        }
    }

    /*setter method for GAllLookupQuestions*/
    public void setGAllLookupQuestions(HashMap pAllLookupQuestions) {
        // Replaces the cache by reference. updateQuestionsCache and the remove methods call
        // methods on this map without a null check, while the attach methods test it for null
        // first.
        this.gAllLookupQuestions = pAllLookupQuestions;
    }

     /**
      * Returns the live map, so changes made by a caller affect every later lookup of selections.
      */
     public HashMap getGAllLookupQuestions(){return gAllLookupQuestions;}
     
     public void setGLookupStack(Vector pLookupStack) throws Exception
     {
         // Replaces the stack by reference and reloads the combo, but leaves gCurrentLookupIndex
         // as it was. If that index falls outside the new stack, getCurrentLookup returns null
         // until an index update.
         gLookupStack = pLookupStack;
         WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
         lWHMenuGUI.loadListAllCombo();
     }
     /**
      * Returns the live Vector, so changes made through it bypass the key matching, the size limit
      * and the index update of addLookup.
      */
     public Vector getGLookupStack(){return gLookupStack;}
     
     //dataType include "parts_data" or "labor_data"
     public void setResultType(String pDataType) throws Exception
     {
         WHClientEnvProperties.getClientLogger().writeDebug(
                 "org.wh.client.frontend.applicationstate.WHLookupQueue",
                 "Inside setSearchTypeToLookups Method");
         
         // getTypeOfResultData is read for every lookup without a null check. A lookup is left
         // alone when its result data type already contains pDataType as a substring.
         for (int lLookupIteratorIndex =0; lLookupIteratorIndex < gLookupStack.size(); lLookupIteratorIndex++)
          {
              WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
                            
              //only lookups whose result type differs from pDataType are updated
              if (!lWHLookup.getTypeOfResultData().contains(pDataType))
              {
                  // The search type label comes from substrings of pDataType: any value containing
                  // "labor" gives "Labor", otherwise any value containing "parts" gives "parts",
                  // and anything else an empty label. Example: "labor_data" gives "Labor" and
                  // "parts_data" gives "parts".
                  String sType = "";
                  if (pDataType.contains("labor"))
                  {
                      sType = "Labor"; 
                  }
                  else if (pDataType.contains("parts"))
                  {
                      sType = "parts"; 
                  }
                  
                  // Only group, group_part_type and part_type lookups receive the label, but every
                  // lookup that did not match gets pDataType as its result data type, whatever its
                  // class.
                  if (lWHLookup instanceof WHGroupLookup)
                  {
                      WHGroupLookup lWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupIteratorIndex);
                      lWHGroupLookup.setSearchType(sType);
                  }
                  else if (lWHLookup instanceof WHGroupPartTypeLookup)
                  {
                      WHGroupPartTypeLookup lWHGroupLookupType = (WHGroupPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                      lWHGroupLookupType.setSearchType(sType);
                  }
                  else if (lWHLookup instanceof WHPartTypeLookup)
                  {
                      WHPartTypeLookup lWHPartLookupType = (WHPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                      lWHPartLookupType.setSearchType(sType);
                  }
                  lWHLookup.setTypeOfResultData(pDataType);                  
              }
          }
               
    }   
    
    
    
   // Assigns the search type (Parts/Labor) to the lookups whose search type is still undefined
    public void setSearchTypeToLookups(String pSearchType) throws Exception
    {
        WHClientEnvProperties.getClientLogger().writeDebug(
                "org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside setSearchTypeToLookups Method");
        
        // Only lookups whose search type is exactly "undefined" change. Each one either takes
        // pSearchType or, when isLookupExists finds a queued lookup with the same key already
        // labelled with pSearchType, is removed as a duplicate. POS and other lookup classes are
        // not touched.
        for (int lLookupIteratorIndex =0; lLookupIteratorIndex < gLookupStack.size(); lLookupIteratorIndex++)
        {
            WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
            
            if (lWHLookup instanceof WHGroupLookup)
            {
                WHGroupLookup lWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupIteratorIndex);
                
                // getSearchType is compared with equals directly, so group lookups on the stack
                // must have a non-null search type here.
                if (lWHGroupLookup.getSearchType().equals("undefined"))
                {
                   // isLookupExists compares the stacked lookups' search types with pSearchType,
                   // so this undefined lookup matches itself only if pSearchType is "undefined".
                   if (!isLookupExists(lWHLookup,pSearchType))
                   {
                       lWHGroupLookup.setSearchType(pSearchType);
                       // The comparisons ignore case: "Parts" maps to parts_data and "Labor" to
                       // labor_data; any other value leaves the result data type unchanged.
                       if (pSearchType.equalsIgnoreCase("Parts"))
                       {
                           lWHLookup.setTypeOfResultData("parts_data");
                       }
                       else if (pSearchType.equalsIgnoreCase("Labor"))
                       {
                           lWHLookup.setTypeOfResultData("labor_data");
                       }
                       
                       if (pSearchType.equalsIgnoreCase("Labor")) 
                       {
                           String lDisplayName="";
                           if(WHUtility.isNotNull(lWHGroupLookup.getDisplayName()))
                           {
                               lDisplayName=lWHGroupLookup.getDisplayName().trim();
                           }
                           // Example: a display name "Brakes" becomes "Brakes Labor". Lookups
                           // labelled Parts keep their name.
                           lDisplayName = (WHUtility.isNull(lDisplayName)? "" : lDisplayName)+" "+pSearchType;
                           lWHGroupLookup.setDisplayName(lDisplayName);
                       }
                   }
                   else
                   {
                       //a lookup with this search type is already in the queue
                       removeUndefinedLookup(lWHLookup);
                       // removeUndefinedLookup deletes this lookup and any other undefined lookup
                       // with its key, shifting the next entry into this index; stepping back
                       // makes the loop revisit that slot. Duplicates further up the stack are
                       // removed as well, so they are not visited.
                       lLookupIteratorIndex--;
                   }
                }
            }
            else if (lWHLookup instanceof WHPartTypeLookup)
            {
                  // part_type lookups follow the same steps as group lookups.
                  WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                  if (lWHPartTypeLookup.getSearchType().equals("undefined"))
                  {
                      if (!isLookupExists(lWHLookup,pSearchType))
                      {
                          lWHPartTypeLookup.setSearchType(pSearchType);
                          if (pSearchType.equalsIgnoreCase("Parts"))
                          {
                              lWHLookup.setTypeOfResultData("parts_data");
                          }
                          else if (pSearchType.equalsIgnoreCase("Labor"))
                          {
                              lWHLookup.setTypeOfResultData("labor_data");
                          }
                          
                          if (pSearchType.equalsIgnoreCase("Labor")) 
                          {
                              String lDisplayName="";
                              if(WHUtility.isNotNull(lWHPartTypeLookup.getDisplayName()))
                              {
                                  lDisplayName=lWHPartTypeLookup.getDisplayName().trim();
                              }
                              lDisplayName = (WHUtility.isNull(lDisplayName)? "" : lDisplayName)+" "+pSearchType;
                              lWHPartTypeLookup.setDisplayName(lDisplayName);	
                          }
                      }
                      else
                      {
                         //a lookup with this search type is already in the queue
                         removeUndefinedLookup(lWHLookup);
                         lLookupIteratorIndex--;
                      }
                 }       
            }
            else if (lWHLookup instanceof WHGroupPartTypeLookup)
            {
                   // group_part_type lookups follow the same steps as group lookups.
                   WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)gLookupStack.get(lLookupIteratorIndex);
                   if (lWHGroupPartTypeLookup.getSearchType().equals("undefined"))
                   {
                       if (!isLookupExists(lWHLookup,pSearchType))
                       {
                           lWHGroupPartTypeLookup.setSearchType(pSearchType);
                           if(pSearchType.equalsIgnoreCase("Parts"))
                           {
                               lWHLookup.setTypeOfResultData("parts_data");
                           }
                           else if(pSearchType.equalsIgnoreCase("Labor"))
                           {
                               lWHLookup.setTypeOfResultData("labor_data");
                           }
                           
                           if(pSearchType.equalsIgnoreCase("Labor")) 
                           {
                               String lDisplayName="";
                               if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getDisplayName()))
                               {
                                   lDisplayName=lWHGroupPartTypeLookup.getDisplayName().trim();
                               }
                               lDisplayName = (WHUtility.isNull(lDisplayName)? "" : lDisplayName)+" "+pSearchType;
                               lWHGroupPartTypeLookup.setDisplayName(lDisplayName);
                           }
                       }
                       else
                       {
                          //a lookup with this search type is already in the queue
                          removeUndefinedLookup(lWHLookup);
                          lLookupIteratorIndex--;
                       }
                 }
            }
        }
        
        // The combo is reloaded once, after all lookups have been labelled or removed.
        WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
        lWHMenuGUI.loadListAllCombo();
        }
       
        /**
         * Finds the result data object behind the current view and calls resetData on it. The
         * catalog decides first: interchange uses interchange data, otherwise the current lookup's
         * result data type picks the state class and the view picks the board. If no state, view,
         * data type or board matches, nothing is reset.
         */
        public void resetCurrentResultState() throws Exception
        {        
            WHResultState lWHResultState = getResultState();
            WHResultData lWHResultData = null;
            
            if (WHUtility.isNotNull(lWHResultState))
            {
                // In the interchange catalog the state is cast to WHPartsResultState without an
                // instanceof check, and only all_products_view and stocked_view have interchange
                // data to reset.
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange"))
                {        
                    WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;
                    String lCurrentView = lWHPartsResultState.getCurrentView();
                    
                    // The view must be non-null here, because equals is called on it.
                    if (lCurrentView.equals("all_products_view"))
                    {
                        if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
                        {
                            lWHResultData = lWHPartsResultState.getGAllProductLineInterchangeData();
                        }
                    }
                    else if (lCurrentView.equals("stocked_view"))
                    {
                        if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
                        {
                            lWHResultData = lWHPartsResultState.getGStockedInterchangeData();
                        }
                    }
                   
                }
                else
                {   
                    
                    // Outside interchange, the current lookup is read through
                    // WHFrontEndSession.getLookupQueue() and must exist, since its result data
                    // type is read directly.
                    WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();  
                            
                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && lCurrentLookup.getTypeOfResultData().equals("parts_data"))
                    {        
                        // The cast relies on a parts_data lookup carrying a WHPartsResultState.
                        WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;        
                        String lCurrentView = lWHResultState.getCurrentView();
                        
                        if (WHUtility.isNotNull(lCurrentView))
                        {
                            // stocked_view and stocked_full_view reset the same stocked data, and
                            // labor_view in a parts state resets the parts state's labor data.
                            if (lCurrentView.equals("stocked_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPartsStockedData();
                            }
                            else if (lCurrentView.equals("stocked_full_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPartsStockedData();
                            }
                            else if (lCurrentView.equals("primary_supplier_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPrimarySupplierData();                           
                            }
                            else if (lCurrentView.equals("selected_supplier_view"))
                            {
                                lWHResultData = lWHPartsResultState.getSelectedSupplierData();                           
                            }
                            else if (lCurrentView.equals("all_products_view"))
                            {
                                lWHResultData = lWHPartsResultState.getPartsAllProductsData();                           
                            }
                            else if (lCurrentView.equals("labor_view"))
                            {
                                lWHResultData = lWHPartsResultState.getLaborData();                           
                            }
                            
                        
                        }
                    }
                    else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && lCurrentLookup.getTypeOfResultData().equals("service_interval_data"))
                    {
                        WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState)lWHResultState;
                        String lCurrentView = lWHServiceIntervalsResultState.getCurrentView();
        
                        // Only service_interval_view with existing data is reset; other views
                        // leave nothing to reset.
                        if (lCurrentView.equals("service_interval_view") && WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData()))
                        {
                            lWHResultData = lWHServiceIntervalsResultState.getServiceIntervalData();
                        }
                    }
                    else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && lCurrentLookup.getTypeOfResultData().equals("labor_data"))
                    {
                        WHLaborResultState lWHLaborResultState = (WHLaborResultState)lWHResultState;
                        String lCurrentView = lWHLaborResultState.getCurrentView();
                        
                        // A labor state can also show the parts boards, so each parts view name
                        // selects the labor state's matching board.
                        if (lCurrentView.equals("labor_view"))
                        {
                            if (WHUtility.isNotNull(lWHLaborResultState.getLaborData()))
                            {
                                lWHResultData = lWHLaborResultState.getLaborData();
                            }      
                            
                        }
                        else if (lCurrentView.equals("stocked_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPartsStockedData();
                        }      
                        else if (lCurrentView.equals("stocked_full_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPartsStockedData();
                        }      
                        else if (lCurrentView.equals("primary_supplier_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPrimarySupplierData();                           
                        }
                        else if (lCurrentView.equals("selected_supplier_view"))
                        {
                            lWHResultData = lWHLaborResultState.getSelectedSupplierData();                           
                        }
                        else if (lCurrentView.equals("all_products_view"))
                        {
                            lWHResultData = lWHLaborResultState.getPartsAllProductsData();                          
                        }
                        else if (lCurrentView.equals("labor_view"))
                        {
                            lWHResultData = lWHLaborResultState.getLaborData();                           
                        }
                    }
                }
            }
            
            
            
            // resetData runs at most once, on the single board chosen above.
            if (WHUtility.isNotNull(lWHResultData))
            {
                lWHResultData.resetData();
            }
        }
        
        /**
         * Resolves the active result state. The interchange catalog uses the session's parts
         * result state, and the catalog uses the current lookup's own result state if it has one.
         * Any other catalog value, no current lookup, or a lookup without a state gives null.
         */
        public WHResultState getResultState()
        {
            WHResultState lWHResultState = null;
            
            if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("interchange"))
            {
                lWHResultState = WHFrontEndSession.getLWHPartsResultState();
            }
            else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHFrontEndSession.getCurrentCatalog().equals("catalog") && WHUtility.isNotNull(getCurrentLookup()))
            {
                WHLookup lCurrentLookup = getCurrentLookup();
                
                if (WHUtility.isNotNull(lCurrentLookup.getResultState()))
                {
                    lWHResultState = lCurrentLookup.getResultState();
                }
                       
            }
            return lWHResultState;
        }
        
        /**
         * Variant of addLookup with the same group pruning and the same limit, but only POS,
         * service_interval, tire_fitment and specs_and_capability lookups can replace an existing
         * entry. group, group_part_type and part_type lookups are appended as new whenever there
         * is room. It never calls updateCurrentLookupIndex, so gCurrentLookupIndex is left as it
         * was.
         */
        public boolean addLookupForPS(WHLookup pWHLookup) throws Exception
        {
            WHClientEnvProperties.getClientLogger().writeDebug(
            "org.wh.client.frontend.applicationstate.WHLookupQueue",
            "Inside addLookup Method");
            
            
            // Prunes group lookups with the same group and subgroup names exactly as addLookup
            // does, before the limit is checked.
            if(WHUtility.isEqual(pWHLookup.getLookupType(),"group_part_type"))
            {
                WHGroupPartTypeLookup lInWHGroupPartTypeLookup = (WHGroupPartTypeLookup)pWHLookup;
                String lInGroupName = "";
                String lInSubGroupName = "";
                if(WHUtility.isNotNull(lInWHGroupPartTypeLookup.getWhGroupName()))
                {
                    lInGroupName = lInWHGroupPartTypeLookup.getWhGroupName();
                }
                if(WHUtility.isNotNull(lInWHGroupPartTypeLookup.getWhSubGroupName()))
                {
                    lInSubGroupName = lInWHGroupPartTypeLookup.getWhSubGroupName();
                }
                for(int lLookupStackIndex=0;lLookupStackIndex<gLookupStack.size();lLookupStackIndex++)
                {
                    if(WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(),"group"))
                    {
                        WHGroupLookup lWHGroupLookup = (WHGroupLookup)gLookupStack.get(lLookupStackIndex);
                        String lCheckGroupName = "";
                        String lCheckSubGroupName = "";
                        if(WHUtility.isNotNull(lWHGroupLookup.getWhGroupName()))
                        {
                            lCheckGroupName = lWHGroupLookup.getWhGroupName();
                        }
                        if(WHUtility.isNotNull(lWHGroupLookup.getWhSubGroupName()))
                        {
                            lCheckSubGroupName = lWHGroupLookup.getWhSubGroupName();
                        }
                        if(lCheckGroupName.equals(lInGroupName) && lCheckSubGroupName.equals(lInSubGroupName))
                        {    gLookupStack.remove(lWHGroupLookup);
                             lLookupStackIndex--;
                             
                        }
                    }
                 }
              }
           
            //to check how much question lookup add into queue
            WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
            // The limit is read the same way as in addLookup, so a missing parameter means a limit
            // of 0 and a malformed one makes parseInt throw.
            String lMaxLookupQueueSizeStr = lWHAppConfigurationManager.getParameterValue("MAXIMUM LOOKUP QUEUE");
            int lMaxLookupQueueSize = 0;
            if (WHUtility.isNotNull(lMaxLookupQueueSizeStr))
            {
                lMaxLookupQueueSize = Integer.parseInt(lMaxLookupQueueSizeStr);
            }
            
            
            boolean matched = false;            
            
            // POS lookups are recognised by class here, not by type string, and matched by title;
            // null titles match each other.
            if (pWHLookup instanceof WHPOSLookup)
            {
                WHPOSLookup lWHPOSLookup = (WHPOSLookup)pWHLookup;

                // check if a pos question with same title is already in queue, if yes replace
                String lCheckTitle = "";
                if(WHUtility.isNotNull(lWHPOSLookup.getTitle()))
                {
                    lCheckTitle = lWHPOSLookup.getTitle();
                }

                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {                    
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)) && (gLookupStack.get(lLookupStackIndex) instanceof WHPOSLookup))
                    {
                        WHPOSLookup lStackWHPOSLookup = (WHPOSLookup)gLookupStack.get(lLookupStackIndex);

                        String lStackTitle = "";
                        if(WHUtility.isNotNull(lStackWHPOSLookup.getTitle()))
                        {
                            lStackTitle = lStackWHPOSLookup.getTitle();
                        }
                        
                        if(lCheckTitle.equals(lStackTitle))
                        {
                            matched=true;
                            // No index update follows an overwrite on this path, so
                            // gCurrentLookupIndex still points at the same position, which now
                            // holds the new lookup.
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            else if(WHUtility.isEqual(pWHLookup.getLookupType(),"service_interval"))
            {
                // service_interval, tire_fitment and specs_and_capability each keep a single slot,
                // overwritten by the newcomer as in addLookup.
                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                    {
                        WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);
                        
                        if(lWHLookup.getLookupType().equals("service_interval"))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            else if(WHUtility.isEqual(pWHLookup.getLookupType(),"tire_fitment"))
            {
                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                    {
                        WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);

                        if(lWHLookup.getLookupType().equals("tire_fitment"))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            else if(WHUtility.isEqual(pWHLookup.getLookupType(),"specs_and_capability"))
            {
                for(int lLookupStackIndex=0; lLookupStackIndex<gLookupStack.size(); lLookupStackIndex++)
                {
                    if(WHUtility.isNotNull(gLookupStack.get(lLookupStackIndex)))
                    {
                        WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);

                        if(lWHLookup.getLookupType().equals("specs_and_capability"))
                        {
                            matched=true;
                            gLookupStack.set(lLookupStackIndex, pWHLookup);
                            break;
                        }
                    }
                }
            }
            
            // group, group_part_type and part_type lookups reach this check without any search for
            // a match, so they are appended whenever the queue has room, even if an equal lookup
            // is already queued.
            if((WHUtility.isEqual(pWHLookup.getLookupType(),"group"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"group_part_type"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"part_type"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"pos")) || (WHUtility.isEqual(pWHLookup.getLookupType(),"service_interval")) || (WHUtility.isEqual(pWHLookup.getLookupType(),"tire_fitment"))||(WHUtility.isEqual(pWHLookup.getLookupType(),"specs_and_capability")))
            {
                // Only a new lookup is refused: with a limit of 5 and 5 lookups queued, a sixth is
                // refused, while one that replaced a match above passes.
                if(!matched && gLookupStack.size()>=lMaxLookupQueueSize)
                {
                    showLookUpQueueMaxReachedErrorMsg();
                   return false; 
                }
                if(!matched)
                {
                    // Appended without an index update; the current lookup changes only through a
                    // later call that recomputes it.
                    gLookupStack.add(pWHLookup);
                    gNewLookupAdded=true;
                }
            }  
           
            WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
            lWHMenuGUI.loadListAllCombo();            
           
            return true;            
         }
        
        /**
         * Shows a WHOptionPane error message whose text comes from the ERROR MSG ON MAX parameter,
         * or an empty message when it is unset, and then throws an Exception with an empty
         * message. Callers therefore leave through that exception after the dialog call.
         */
        private void showLookUpQueueMaxReachedErrorMsg() throws Exception
        {
            // Read through the shared manager from WHStaticData, whereas the limit itself is read
            // through a new WHAppConfigurationManager.
            String lLookupQueueMaxErrorMsg=WHStaticData.getWhAppConfigurationManager().getParameterValue("ERROR MSG ON MAX");
            
            if(WHUtility.isNull(lLookupQueueMaxErrorMsg))
            {
               lLookupQueueMaxErrorMsg = "";
            }
                
            WHOptionPane.showMessageDialog
            (
                     lLookupQueueMaxErrorMsg,
                    "Lookup Queue Error", 
                     JOptionPane.ERROR_MESSAGE,
                    null
            );
            // addLookup and addLookupForPS let this exception propagate, after the queue has
            // already been pruned of matching group lookups for an incoming group_part_type
            // lookup.
            throw new Exception("");
         }

	
	
	
	/**
	 * Derives the fetch type from the result state's current view and the part-type view flag from
	 * the parts or labor state, then calls fetchQuestions and logs how long it took. Nothing
	 * happens without a result state. isFromCondtionButton passes straight through: true gathers
	 * part types from the whole stack, false from the current lookup only.
	 */
	public void setQuestionsToLookups(boolean isFromCondtionButton) throws Exception {
	    		    
	    long lWhStartTimeOfProcess = System.currentTimeMillis();

	    String lCurrentView = "";

	    WHResultState lWHResultState = this.getResultState();

	    String lFetchType = "";

	    if (WHUtility.isNotNull(lWHResultState)) {

	      lCurrentView = lWHResultState.getCurrentView();

	      // Views other than the four listed leave lFetchType as the empty string it started with;
	      // fetchQuestions gates all its work on WHUtility.isNotNull of that value.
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

	      // Defaults to true, so a state that is neither parts nor labor is treated as part-type
	      // view.
	      boolean lShowPartType = true;

	      if (lWHResultState instanceof WHPartsResultState) {

	        WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;

	        lShowPartType = lWHPartsResultState.getShowPartType();
	      } else if (lWHResultState instanceof WHLaborResultState) {

	        WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState;

	        lShowPartType = lWHLaborResultState.getShowPartType();
	      }

	      fetchQuestions(lFetchType, lShowPartType , isFromCondtionButton);

	      // The logged elapsed milliseconds include the business call made inside fetchQuestions.
	      long lWhEndTimeOfProcess = System.currentTimeMillis();

	      WHClientEnvProperties.getClientLogger().writeDebug(
	          "org.wh.client.frontend.applicationstate.actionWHLookupQueue",
	          "Time Taken To Fetch Questions : "
	              + (lWhEndTimeOfProcess - lWhStartTimeOfProcess));
	    }

	  }

	  /**
	   * Fetches, formats and attaches questions for part types that still lack them.
	   * isFromCondtionButton chooses the part type source, the business call and the attach step:
	   * the whole stack with getCatalogQuestions and updateLookupForProcessing, or the current
	   * lookup with getCatalogQuestionsWithResults and updateTheCurrentLookup. Requests are made
	   * only when the SHOW COUNTERMAN parameter is Y, ignoring case. A response without an error
	   * entry is formatted, merged into the cache, attached, and finally handed to
	   * updateThePssResultsSet.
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
	      
	      // The two collectors differ only in part-type view, where they read the whole stack or
	      // the current lookup; outside it both read the selected subgroups.
	      if(isFromCondtionButton){
	    	  lUnProcessedPartTypeNos = getUnProcessedPartTypeNos(pFetchType,
	    		          pShowPartType);
	      }else{
	    	  lUnProcessedPartTypeNos = getCurrentLookupPartTypeNos(
	    		          pFetchType, pShowPartType);
	      }
	      
	      // A null or empty list ends the method without contacting the business layer.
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

		      // The vehicle id stays empty when the session has no vehicle definition or no VID
		      // code.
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
		      
		      	// Defaults to an empty cache. It is replaced by a board's supplier cache for the
		      	// two supplier fetch types when that board and its list exist.
		      	HashMap supplierCache = new HashMap();

		      if(lUnProcessedPartTypeNos.length != 0) {
		      if (WHUtility.isEqual(pFetchType, ALL_LINES_DATA)) {

		        /*
		         * Get the part-lines that will be used for the retrieval of the
		         * questions and the results.
		         */
		        WHResultState lWHResultState = this.getResultState();
		        String lProductLineCodes = "";
		        
		        // The selected line codes come from whichever of the parts or labor state is
		        // active; any other state leaves them empty.
		        if(lWHResultState instanceof WHPartsResultState){
		        	lProductLineCodes =
			        	((WHPartsResultState) lWHResultState).getSelectedPartsLines();
		        }else if(lWHResultState instanceof WHLaborResultState){
		        	lProductLineCodes =
				        ((WHLaborResultState) lWHResultState).getSelectedPartsLines();
		        }
		        
		        // Product line codes are concatenated in blocks of three characters.
		        if(WHUtility.isNotNull(lProductLineCodes)){
		        
		        	// Example: "ABCDEFGH" yields "ABC" and "DEF"; the trailing "GH" is dropped
		        	// because each block needs three characters. A one-character string is sent
		        	// whole, while a two-character one yields nothing.
		        	if(lProductLineCodes.length() == 1){
		        		
		        		String lProductLineCode = lProductLineCodes;
		        		lSelectedList.add(lProductLineCode);
		        		
		        	} else{
				        for(int lProductLineCodeIndex =0 ; lProductLineCodeIndex < lProductLineCodes.length(); lProductLineCodeIndex = lProductLineCodeIndex + 3 ) {
				        	
				        	// Guards the substring so that a short final block never asks for an
				        	// end index past the string length.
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
		        // The board's supplier list and its cache are adopted together, only when both the
		        // board and its list exist; otherwise the empty defaults stay.
		        if (lWHResultState instanceof WHPartsResultState) {
		          WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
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
		        // The primary supplier board follows the same rule.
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
		      // An unset parameter counts as N, so by default no request is made and lResponse
		      // stays null.
		      if(WHUtility.isNull(lCountermanQues)){
		      	lCountermanQues="N";
		      	}
		      
		      if(lCountermanQues.equalsIgnoreCase("Y")){

		      // The condition-button path asks for questions only, with the unfiltered selection
		      // list and no custom subgroup ids.
		      if(isFromCondtionButton){
		    	  
		    	  lResponse = lWHLookupQueueBusiness.getCatalogQuestions(
				          lUnProcessedPartTypeNos, lSelectedList, pFetchType,
				          lVehicleId);
		      }else{
		    	  
		    	  
		    	  	// The results request also carries custom subgroup ids. In part-type view only
		    	  	// a current lookup that is a WHGroupLookup contributes, with its subgroup id.
		    	  	// Otherwise each selected subgroup that is a WHGroupLookup contributes its
		    	  	// custom subgroup id. A current lookup whose state is neither parts nor labor
		    	  	// sends an empty vector, and getCurrentLookup must return a lookup here.
		    	  	WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
			        Vector lCustomSubGroupId = new Vector();
			    	WHPartsResultState lWHPartsResultState = null;
			    	WHLaborResultState lWHLaborResultState = null;
			    	if(lWHLookup.getResultState() instanceof WHPartsResultState) {
			    		lWHPartsResultState = (WHPartsResultState)lWHLookup.getResultState();
			    	}else if(lWHLookup.getResultState() instanceof WHLaborResultState) {
			    		lWHLaborResultState = (WHLaborResultState)lWHLookup.getResultState();
			    	}
			    	

			    	if(lWHPartsResultState != null){
				        if(lWHPartsResultState.getShowPartType()){
				        	if(lWHLookup instanceof WHGroupLookup){
				        		WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
				        		lCustomSubGroupId.add(lWHGroupLookup.getWhSGId());
				        	}
				        }else {
				        	// getGWHSubGroupResultState is dereferenced directly, so the parts
				        	// state must carry a subgroup result state.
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
		    	
		    	
		    	// Holds what is actually sent: for supplier fetches only the uncached suppliers,
		    	// otherwise the whole selection.
		    	Vector lDummySelectedList = new Vector();
		    	
		    	// For supplier fetches, only the suppliers not yet in the cache are requested.
		    	if(WHUtility.isEqual(pFetchType, SELECTED_SUPPLIER_DATA)  || WHUtility.isEqual(pFetchType, PRIMARY_SUPPLIER_DATA) ) {
			      
		    		for( int suppliersIndex = 0 ; suppliersIndex < lSelectedList.size(); suppliersIndex ++) {
				    		
			    		String[] supplierName = (String[]) lSelectedList.get(suppliersIndex);
			    		// Each supplier entry is a String array with at least three elements, and
			    		// the cache key is "S " + [0] + ":" + [1] + [2]. Example: {"A", "B", "C"}
			    		// gives "S A:BC".
			    		String lsupplierName = "S " + supplierName[0] +":"+supplierName[1] +supplierName[2];
			    										
			    		// A null cache lets every supplier through.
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
		    	
		    	// With a non-empty selection the request goes out only if something is left after
		    	// the cache filter; when every supplier is cached, lResponse stays null and
		    	// nothing is attached or pushed. With an empty selection, as for stocked data, the
		    	// request goes out with that empty list.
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
		      // A null or empty response ends the method with no change.
		      if (WHUtility.isNotNull(lResponse) && ! lResponse.isEmpty()) {

		        HashMap lPartsQidMap = null;
		        HashMap lQidQuestionMap = null;
		        
		        // A response containing an error entry is ignored as a whole: no cache, lookup or
		        // board is touched.
		        if (WHUtility.isNull(lResponse.get("error"))) {

		          // A missing mapping leaves its map null. updateQuestionsCache accepts null, but
		          // the attach step calls containsKey on pPartsQidMap, so a successful response is
		          // expected to carry the parts mapping.
		          if (WHUtility.isNotNull(lResponse.get("partsToQuestionMapping"))) {
		            lPartsQidMap = (HashMap) lResponse
		                .get("partsToQuestionMapping");

		            /*
		             * Format the parts-question-id maps to type that WH can use.
		             */
		            lPartsQidMap = formatQidPartsMap(lPartsQidMap);

		          }

		          // The empty Hashtable and false mean that no earlier answers are copied in and
		          // no question is flagged as POS on this path.
		          if (WHUtility.isNotNull(lResponse.get("questionsToTextMapping"))) {

		            lQidQuestionMap = (HashMap) lResponse
		                .get("questionsToTextMapping");
		            
		            /*
		             * Format the question-id to question-text map.
		             */
		            lQidQuestionMap = formatQidQuestionMap(lQidQuestionMap,
		                pFetchType, new Hashtable(), false);

		          }
		          
		          // The cache is merged before attaching so the attach step can copy each kept
		          // selection onto the question objects it attaches.
		          updateQuestionsCache(lQidQuestionMap,pFetchType);
		          
		          // The same flag that chose the part type source now chooses whether the whole
		          // stack or only the current lookup receives the questions.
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

// Collects the part type numbers still to be processed, either from the lookup stack or from
// the current lookup, and returns them as a String array.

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

        // In part-type view, numbers are de-duplicated with contains. The subgroup branch adds
        // every number, so a number shared by two selected subgroups appears twice in the result.
        lPartTypeNosVec = new Vector();

        // A null fetch type returns null rather than an empty array; fetchQuestions checks for
        // null before reading the length.
        if(WHUtility.isNotNull(pFetchType)) {

            // In part-type view, only stacked lookups whose questions for this fetch type and view
            // are not yet fetched contribute; outside it the stack is ignored entirely.
            if (pShowPartType) {

                for (int lLookupIteratorIndex = 0; lLookupIteratorIndex < gLookupStack.size(); lLookupIteratorIndex++) {

                    lWHLookup = (WHLookup) gLookupStack.get(lLookupIteratorIndex);

                    // Group lookups contribute their own part type number list, POS lookups their
                    // part types, and group_part_type and part_type lookups their single part
                    // type.
                    if (WHUtility.isEqual(lWHLookup.getLookupType(), "group")) {

                        lWHGroupLookup = (WHGroupLookup) gLookupStack.get(lLookupIteratorIndex);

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

                            // Numbers are trimmed before the duplicate check, so "123 " and "123"
                            // count once.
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

                        lWHPartTypeLookup = (WHPartTypeLookup) gLookupStack.get(lLookupIteratorIndex);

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

                        lWHPOSLookup = (WHPOSLookup) gLookupStack.get(lLookupIteratorIndex);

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
                }
            } else {

                // Outside part-type view, the selected subgroups of the current parts or labor
                // result state supply the numbers, whatever their lookups' fetched markers say.
                lWHResultState = getResultState();
                Vector lSelectedSubGroups = null;
                WHGroupLookup lSubGroupLookup;

                if (WHUtility.isNotNull(lWHResultState)) {

                    if (lWHResultState instanceof WHPartsResultState) {

                        // getGWHSubGroupResultState is dereferenced directly, so a parts state
                        // must carry a subgroup result state.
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

                                            // The elements of getPartTypes() are WHPartType, as on the
                                            // show-part-type path.
                                            WHPartType lWHPartTypeDTO = (WHPartType) lPartTypesVec.get(lPartTypesVecIndex);

                                            if (WHUtility.isNotNull(lWHPartTypeDTO.getPartTypeNo())) {

                                                lPartTypeNosVec.add(lWHPartTypeDTO.getPartTypeNo().trim());

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Copied in collection order, which is the order in which the numbers are sent to the
            // business layer.
            lPartTypeNosArray = new String[lPartTypeNosVec.size()];

            for (int lPartTypeNosVectorIndex = 0; lPartTypeNosVectorIndex < lPartTypeNosVec.size(); lPartTypeNosVectorIndex++) {
                lPartTypeNosArray[lPartTypeNosVectorIndex] = (String) lPartTypeNosVec.get(lPartTypeNosVectorIndex);
            }
        }

        return lPartTypeNosArray;

    }

    /**
     * Same as getUnProcessedPartTypeNos, except that in part-type view only the current lookup is
     * examined, so only its numbers are sent. getCurrentLookup must return a lookup on that path,
     * since its type is read without a null check. Outside part-type view both methods read the
     * selected subgroups in the same way.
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

                lWHLookup = getCurrentLookup();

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

                // Outside part-type view the current lookup is not consulted at all; the selected
                // subgroups decide.
                lWHResultState = getResultState();
                Vector lSelectedSubGroups = null;
                WHGroupLookup lSubGroupLookup;

                if (WHUtility.isNotNull(lWHResultState)) {

                    if (lWHResultState instanceof WHPartsResultState) {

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

                                            WHPartType lWHPartTypeDTO = (WHPartType) lPartTypesVec.get(lPartTypesVecIndex);

                                            if (WHUtility.isNotNull(lWHPartTypeDTO.getPartTypeNo())) {

                                                lPartTypeNosVec.add(lWHPartTypeDTO.getPartTypeNo().trim());

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // An empty collection gives an empty array, which fetchQuestions treats as nothing to
            // fetch.
            lPartTypeNosArray = new String[lPartTypeNosVec.size()];

            for (int lPartTypeNosVectorIndex = 0; lPartTypeNosVectorIndex < lPartTypeNosVec.size(); lPartTypeNosVectorIndex++) {
                lPartTypeNosArray[lPartTypeNosVectorIndex] = (String) lPartTypeNosVec.get(lPartTypeNosVectorIndex);
            }
        }

        return lPartTypeNosArray;

    }


  /**
   * Forgets what was fetched for one fetch type. For each group, group_part_type, part_type and
   * pos lookup it clears the fetched marker for pResetType in the current part-type view and
   * removes the questions that belong to that fetch type alone, so the next fetch asks for them
   * again. The view flag comes from the result state and defaults to true. A null reset type does
   * nothing, and gAllLookupQuestions is left untouched.
   */
  public void resetQuestionsFetched(String pResetType)
  {
    if (WHUtility.isNotNull(pResetType))
    {
      int lLookupStackIndex = 0;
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
      // The stack itself is not changed here, so each lookup is visited exactly once.
      while (lLookupStackIndex < gLookupStack.size())
      {
        Object[] lLookupQuestionsInStack = null;

        if (WHUtility.isEqual(
            ((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType(),
            "group"))
        {
          WHGroupLookup lWHGroupLookup =
              (WHGroupLookup)gLookupStack.get(lLookupStackIndex);
          // The marker is cleared before the question scan; both concern only pResetType.
          lWHGroupLookup.resetQuestionsFetchedType(pResetType,
              lShowPartType);
          lLookupQuestionsInStack = lWHGroupLookup.getQuestions();
          // Ids are collected first and removed afterwards, so the array being scanned is not
          // modified during the scan.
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
                // Null ids are skipped; removeQuestion is called once for each listed id.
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
    // Always returns a Vector, empty for a null array, an unknown reset type, or when no question
    // qualifies.
    Vector lQuestionIdsToBeRemoved = new Vector();
    if (WHUtility.isNotNull(pLookupQuestionsInStack))
    {
      int lLookupQuestionsInStackIndex = 0;
      while (lLookupQuestionsInStackIndex < pLookupQuestionsInStack.length)
      {

        WHQuestion lWHQuestion =
            (WHQuestion)pLookupQuestionsInStack[lLookupQuestionsInStackIndex];
        if (WHUtility.isNotNull(lWHQuestion))
        {
          // A question is listed only when its flag for pResetType is set and the other three
          // fetch-type flags are clear, so questions shared with another view stay. Example: a
          // question flagged stocked and all lines survives an ALL_LINES_DATA reset, while one
          // flagged all lines alone is listed.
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
            // Selected supplier questions are listed only when no stocked, primary supplier or all
            // lines flag is set.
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
            // Primary supplier questions follow the same rule with their own flag.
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
            // Stocked questions, which include those formatQidQuestionMap flagged as POS, are
            // listed only when no supplier or all lines flag is set.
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
   * Returns true when a queued lookup of the same type has the same key as pWHLookup and a search
   * type equal to pSearchType, compared case-sensitively. Keys: group and subgroup ids for group,
   * plus the trimmed part type number for group_part_type, and the number alone for part_type.
   * pWHLookup's own search type is not compared, so an undefined lookup can find a labelled twin.
   * Any other type returns false.
   */
  public boolean isLookupExists(WHLookup pWHLookup, String pSearchType)
  {
    int lLookupIteratorIndex = 0;
    while (lLookupIteratorIndex < gLookupStack.size())
    {
      WHLookup lWHLookup = (WHLookup)gLookupStack.get(lLookupIteratorIndex);
      // getLookupType is called with equals on both lookups, so neither may return null.
      if (pWHLookup.getLookupType().equals("group")
          && lWHLookup.getLookupType().equals("group"))
      {
        WHGroupLookup lStackWHGroupLookup = (WHGroupLookup)lWHLookup;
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
        if (lCheckPartTypeNo.equals(lStackPartTypeNo)
            && lStackSearchType.equals(pSearchType))
        {
          return true;
        }
      } // end else if
      lLookupIteratorIndex++;
    } // end while
    // Reached when no lookup of the same type matched, which includes every pos or other lookup.
    return false;
  } // end isLookupExists

/**
 * This class captures the information about the look ups made till now by the application user. 
 * It holds all the required information on the state of each lookup. It stores the current lookup 
 * and the lookups made before it. 
 */

	/**
	 * This is the vector which stores the lookups made till now. Each of its elements represents the state 
	 * of a lookup, such as the user selected groups, subgroups or part types.
	 */
	
	/**
	 * the current index within the vector for the current lookup
	 */
	
	/**
	 * This map holds the questions of the lookups, mapped to questionIds
	 */
	


	/**
	 * This method removes, for a lookup of type group, part type or group and part type, every lookup 
	 * in the stack of the same type which is undefined and has the same information (group, sub group 
	 * or part type). Other lookup types are removed directly. Afterwards the questions belonging to the 
	 * passed lookup are removed from the list of questions, unless they still belong to a lookup in the stack.
	 * 
	 * @param pWHLookup -- lookup object of any type which is undefined (group or sub group or part type)
	 * @throws Exception
	 */
	public void removeUndefinedLookup(WHLookup pWHLookup) throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue", "Inside removeLookup Method");
		/* The index of the passed lookup within the stack.*/
		int lPreviousLookupIndex = this.getLookupIndex(pWHLookup) ;
		
		// Mirrors removeLookup, except that a stacked entry must also have the search type
		// "undefined" to be removed, so labelled lookups with the same key stay. Entries are
		// matched by key, so a separate undefined duplicate is removed along with pWHLookup.
		if (WHUtility.isEqual(pWHLookup.getLookupType(), "group")){
			WHGroupLookup lWHGroupLookup = (WHGroupLookup) pWHLookup ;
			String lCheckGroupId = "" ;
			String lCheckSubGroupId = "" ;
			if(WHUtility.isNotNull(lWHGroupLookup.getWhGId())) {
				lCheckGroupId = lWHGroupLookup.getWhGId() ;
			}
			if(WHUtility.isNotNull(lWHGroupLookup.getWhSGId())) {
				lCheckSubGroupId  = lWHGroupLookup.getWhSGId() ;
			}
			// Walking from the end means removals only shift entries already visited.
			for (int lLookupStackIndex = gLookupStack.size() - 1 ;  lLookupStackIndex >= 0; lLookupStackIndex-- ){
				if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType() , "group")) {
					WHGroupLookup lStackWHGroupLookup = (WHGroupLookup) gLookupStack.get(lLookupStackIndex) ;
					String lStackGroupId = "" ;
					String lStackSubGroupId = "" ;
					String lStackSearchType = "" ;
					if(WHUtility.isNotNull(lStackWHGroupLookup.getWhGId())) {
						lStackGroupId = lStackWHGroupLookup.getWhGId() ;
					}
					if(WHUtility.isNotNull(lStackWHGroupLookup.getWhSGId())) {
						lStackSubGroupId = lStackWHGroupLookup.getWhSGId() ;
					}
					if(WHUtility.isNotNull(lStackWHGroupLookup.getSearchType())) {
						lStackSearchType = lStackWHGroupLookup.getSearchType() ;
					}
					
					if (lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId) && lStackSearchType.equals("undefined")) {
						
						gLookupStack.remove(lStackWHGroupLookup) ;
						// As in removeLookup, a lPreviousLookupIndex of -1 skips both updates, and
						// any other value triggers a recomputation after each removal.
						if (lPreviousLookupIndex>0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
						if (lPreviousLookupIndex ==0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
					}
				} 
			}
		} else if (WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type")) {
			WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) pWHLookup ;
			String lCheckGroupId = "" ;
			String lCheckSubGroupId = "" ;
			String lCheckPartTypeNo = "" ;
			if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getWhGId())) {
				lCheckGroupId = lWHGroupPartTypeLookup.getWhGId() ;
			}
			if(WHUtility.isNotNull(lWHGroupPartTypeLookup.getWhSGId())) {
				lCheckSubGroupId  = lWHGroupPartTypeLookup.getWhSGId() ;
			}
			if (WHUtility.isNotNull(lWHGroupPartTypeLookup.getPartType())) {
				WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType() ;
				if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {
					lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim() ;
				}
			}
			for (int lLookupStackIndex = gLookupStack.size() - 1 ;  lLookupStackIndex >= 0; lLookupStackIndex-- ){
				if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType() , "group_part_type")) {
					WHGroupPartTypeLookup lStackWHGroupPartTypeLookup = (WHGroupPartTypeLookup) gLookupStack.get(lLookupStackIndex) ;
					String lStackGroupId = "" ;
					String lStackSubGroupId = "" ;
					String lStackPartTypeNo = "" ;
					String lStackSearchType = "" ;
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhGId())) {
						lStackGroupId = lStackWHGroupPartTypeLookup.getWhGId() ;
					}
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getWhSGId())) {
						lStackSubGroupId = lStackWHGroupPartTypeLookup.getWhSGId() ;
					}
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getSearchType())) {
						lStackSearchType = lStackWHGroupPartTypeLookup.getSearchType() ;
					}
					if(WHUtility.isNotNull(lStackWHGroupPartTypeLookup.getPartType())) {
						WHPartType lWHPartType = lStackWHGroupPartTypeLookup.getPartType() ;
						if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {
							lStackPartTypeNo = lWHPartType.getPartTypeNo().trim() ;
						}
					}
					
					if (lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId) && lCheckPartTypeNo.equals(lStackPartTypeNo) && lStackSearchType.equals("undefined")) {
						gLookupStack.remove(lStackWHGroupPartTypeLookup) ;
						
						if (lPreviousLookupIndex>0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
						if (lPreviousLookupIndex ==0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
					}
				} 
			}
		} else if (WHUtility.isEqual(pWHLookup.getLookupType(), "part_type")) {
			WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup) pWHLookup ;
			String lCheckPartTypeNo = "" ;
			if (WHUtility.isNotNull(lWHPartTypeLookup.getPartType())) {
				WHPartType lWHPartType = lWHPartTypeLookup.getPartType() ;
				if (WHUtility.isNotNull(lWHPartType.getPartTypeNo())) {
					lCheckPartTypeNo = lWHPartType.getPartTypeNo().trim() ;
				}
			}
			for (int lLookupStackIndex = gLookupStack.size() - 1 ;  lLookupStackIndex >= 0; lLookupStackIndex-- ){
				if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupStackIndex)).getLookupType() , "part_type")) {
					WHPartTypeLookup lStackWHPartTypeLookup = (WHPartTypeLookup) gLookupStack.get(lLookupStackIndex) ;
					String lStackPartTypeNo = "" ;
					String lStackSearchType = "" ;
					if (WHUtility.isNotNull(lStackWHPartTypeLookup.getPartType())) {
						WHPartType lStackWHPartType = lStackWHPartTypeLookup.getPartType() ;
						if (WHUtility.isNotNull(lStackWHPartType.getPartTypeNo())) {
							lStackPartTypeNo = lStackWHPartType.getPartTypeNo().trim() ;
						}
					}
					if(WHUtility.isNotNull(lStackWHPartTypeLookup.getSearchType())) {
						lStackSearchType = lStackWHPartTypeLookup.getSearchType() ;
					}
					
					if (lCheckPartTypeNo.equals(lStackPartTypeNo) && lStackSearchType.equals("undefined")) {
						gLookupStack.remove(lStackWHPartTypeLookup) ;
						
						if (lPreviousLookupIndex>0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
						if (lPreviousLookupIndex ==0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
					}
				} 
			}
		} else {
			// Other types, such as pos, are removed by object equality whatever their search type.
			this.gLookupStack.remove(pWHLookup);
			if (lPreviousLookupIndex >0) {
				updateCurrentLookupIndex() ;
			}
			if (lPreviousLookupIndex ==0) {
				updateCurrentLookupIndex() ;
			}
		}
		
		/* Check the complete lookup stack and add all the questions within that lookup to a vector.*/
		Vector lQuestionsInLookup = new Vector() ;
		/* Check for questions in the lookup  which is being removed, and remove those property names from the combo box only if they are not there in other lookups also.*/
		Vector lQuestionsToBeRemoved = new Vector() ;
		
		Vector lQuestionsRemoved = new Vector() ;
		// The question pruning that follows is the same as in removeLookup: ids held by pWHLookup
		// and by no remaining lookup are deleted from gAllLookupQuestions.
		for (int lLookupIndex = 0; lLookupIndex < gLookupStack.size(); lLookupIndex++ ) {
			Object[] lLookupQuestionsInStack = null ;
			if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType() , "group")) {
				WHGroupLookup lWHGroupLookupInStack = (WHGroupLookup) gLookupStack.get(lLookupIndex) ;
				lLookupQuestionsInStack = lWHGroupLookupInStack.getQuestions() ;
			} else if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType() , "group_part_type")) {
				WHGroupPartTypeLookup lWHGroupPartTypeLookupInStack = (WHGroupPartTypeLookup) gLookupStack.get(lLookupIndex) ;
				lLookupQuestionsInStack = lWHGroupPartTypeLookupInStack.getQuestions() ;
			} else if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType() , "part_type")) {
				WHPartTypeLookup lWHPartTypeLookupInStack = (WHPartTypeLookup) gLookupStack.get(lLookupIndex) ;
				lLookupQuestionsInStack = lWHPartTypeLookupInStack.getQuestions() ;
			} else if (WHUtility.isEqual(((WHLookup)gLookupStack.get(lLookupIndex)).getLookupType() , "pos")) {
				WHPOSLookup lWHPOSLookupInStack = (WHPOSLookup) gLookupStack.get(lLookupIndex) ;
				lLookupQuestionsInStack = lWHPOSLookupInStack.getQuestions() ;
			}
/* Add questions within that lookup  in the stack to a vector containing all the questions in the current lookup stack.*/
			
			if (WHUtility.isNotNull(lLookupQuestionsInStack)) {
				for (int lLookupQuestionsInStackIndex = 0; lLookupQuestionsInStackIndex < lLookupQuestionsInStack.length; lLookupQuestionsInStackIndex++) {
					WHQuestion lWHQuestion = (WHQuestion)lLookupQuestionsInStack[lLookupQuestionsInStackIndex];
					if (!lQuestionsInLookup.contains(lWHQuestion.getQuestionId())) {
						lQuestionsInLookup.add(lWHQuestion.getQuestionId()) ;
					}
				}
			}
			
			
		}
		/* Get the list of questions that needs to be removed*/
		Object[] lQuestionsForRemoval = null ;
		if (WHUtility.isEqual(pWHLookup.getLookupType() , "group")) {
			WHGroupLookup lWHGroupLookup = (WHGroupLookup) pWHLookup ;
			lQuestionsForRemoval = lWHGroupLookup.getQuestions() ;
		} else if (WHUtility.isEqual(pWHLookup.getLookupType() , "group_part_type")) {
			WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) pWHLookup ;
			lQuestionsForRemoval = lWHGroupPartTypeLookup.getQuestions() ;
		} else if (WHUtility.isEqual(pWHLookup.getLookupType() , "part_type")) {
			WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup) pWHLookup ;
			lQuestionsForRemoval = lWHPartTypeLookup.getQuestions() ;
		} else if (WHUtility.isEqual(pWHLookup.getLookupType() , "pos")) {
			WHPOSLookup lWHPOSLookup = (WHPOSLookup) pWHLookup ;
			lQuestionsForRemoval = lWHPOSLookup.getQuestions() ;
		}
		if (WHUtility.isNotNull(lQuestionsForRemoval)) {
			for (int lQuestionsForRemovalIndex = 0; lQuestionsForRemovalIndex < lQuestionsForRemoval.length; lQuestionsForRemovalIndex++) {
				WHQuestion lWHQuestion = (WHQuestion)lQuestionsForRemoval[lQuestionsForRemovalIndex];
				if (!lQuestionsToBeRemoved.contains(lWHQuestion.getQuestionId())) {
					lQuestionsToBeRemoved.add(lWHQuestion.getQuestionId()) ;
				}
			}
		}
		/* Keep only those questions of the removed lookup which no longer occur in any lookup of the stack, and drop them from the question map*/
		 for (int lLookupQuestionsRemovalIndex = 0; lLookupQuestionsRemovalIndex < lQuestionsToBeRemoved.size(); lLookupQuestionsRemovalIndex++) {
			 if (!lQuestionsInLookup.contains(lQuestionsToBeRemoved.get(lLookupQuestionsRemovalIndex))) {
				lQuestionsRemoved.add(lQuestionsToBeRemoved.get(lLookupQuestionsRemovalIndex)) ;
			 }
		}
		 for (int lLookupMapRemovalIndex = 0; lLookupMapRemovalIndex < lQuestionsRemoved.size(); lLookupMapRemovalIndex++) {
			 if (this.gAllLookupQuestions.containsKey(lQuestionsRemoved.get(lLookupMapRemovalIndex))) {
				 this.gAllLookupQuestions.remove(lQuestionsRemoved.get(lLookupMapRemovalIndex)) ;
			 }
		}
		 
		 ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).loadListAllCombo() ;
	}

	/**
	 * This method updates the current lookup index. The first lookup in the stack whose search type is 
	 * still undefined becomes the current one; if there is none, the last lookup of the stack is taken.
	 * 
	 */
	public void updateCurrentLookupIndex(){
		// Scans from the front and stops at the first lookup of a listed type whose search type is
		// "undefined". Example: the stack [group Parts, part_type undefined, pos undefined] gives
		// index 1. service_interval lookups and unlisted types are passed over by the scan.
		boolean lIsLookupIndexUpdated = false;
		for (int lLookupStackIndex = 0 ;lLookupStackIndex < gLookupStack.size() ; lLookupStackIndex++ ) {
			WHLookup lStackLookup = (WHLookup)gLookupStack.get(lLookupStackIndex);
			if (WHUtility.isEqual(lStackLookup.getLookupType() , "group")) {
				WHGroupLookup lWHGroupLookup = (WHGroupLookup) lStackLookup ;
				if (WHUtility.isEqual(lWHGroupLookup.getSearchType(), "undefined")) {
					this.gCurrentLookupIndex = lLookupStackIndex ;
					lIsLookupIndexUpdated = true;
					break ;
				}
			
			
				
			} else if (WHUtility.isEqual(lStackLookup.getLookupType() , "group_part_type")) {
				WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup) lStackLookup ;
				if (WHUtility.isEqual(lWHGroupPartTypeLookup.getSearchType(), "undefined")) {
					this.gCurrentLookupIndex = lLookupStackIndex ;
					lIsLookupIndexUpdated = true; 
					break;
				}
				
			} else if (WHUtility.isEqual(lStackLookup.getLookupType() , "part_type")) {
				WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup) lStackLookup ;
				if (WHUtility.isEqual(lWHPartTypeLookup.getSearchType(), "undefined")) {
					this.gCurrentLookupIndex = lLookupStackIndex ;
					lIsLookupIndexUpdated = true;
					break ;
				}
				
			} else if (WHUtility.isEqual(lStackLookup.getLookupType() , "pos")) {
				WHPOSLookup lWHPOSLookup = (WHPOSLookup) lStackLookup ;
				if (WHUtility.isEqual(lWHPOSLookup.getSearchType(), "undefined")) {
					this.gCurrentLookupIndex = lLookupStackIndex ;
					lIsLookupIndexUpdated = true ;
					break ;
				}
				
			} else if (WHUtility.isEqual(lStackLookup.getLookupType() , "specs_and_capability")) {
                
                // Each type is cast to its own class before its search type is read, so the type
                // string must match the class.
                WHSpecsAndCapabilitiesLookup lWHSpecsAndCapabilitiesLookup = (WHSpecsAndCapabilitiesLookup) lStackLookup ;
                
                if(WHUtility.isEqual(lWHSpecsAndCapabilitiesLookup.getSearchType(), "undefined")){
                    this.gCurrentLookupIndex = lLookupStackIndex ;
                    lIsLookupIndexUpdated = true ;
                    break ;
                }
                
            }else if (WHUtility.isEqual(lStackLookup.getLookupType() , "tire_fitment")) {
                
                // tire_fitment entries are cast to WHTireFitmentLooup; an entry with that type
                // string but another class throws ClassCastException.
                WHTireFitmentLooup lWHTireFitmentLooup = (WHTireFitmentLooup) lStackLookup ;
                
                if(WHUtility.isEqual(lWHTireFitmentLooup.getSearchType(), "undefined")){
                    this.gCurrentLookupIndex = lLookupStackIndex ;
                    lIsLookupIndexUpdated = true ;
                    break ;
                }
                
            }
		}
		// Without an undefined lookup the last entry becomes current, so a stack of three gives
		// index 2. An empty stack gives 0, for which getCurrentLookup returns null.
		if (!lIsLookupIndexUpdated) {
			if ((WHUtility.isNotNull(this.gLookupStack)) && (this.gLookupStack.size() > 0)) {
				this.gCurrentLookupIndex = this.gLookupStack.size() - 1;
			} else {
				this.gCurrentLookupIndex = 0 ;
			}
				
		}
	}
	
	/**
	 * Resets the type of questions fetched for the current lookup.
	 * 
	 */
	public void resetQuestionsFetchedForCurrentLookup(String pResetType, boolean pShowPartType) {
		// Clears only the current lookup's fetched marker. Unlike resetQuestionsFetched it removes
		// no questions and takes pShowPartType from the caller. Other lookup classes and an absent
		// current lookup are ignored.
		if (WHUtility.isNotNull(getCurrentLookup())) {
			if (getCurrentLookup() instanceof WHGroupLookup) {
				((WHGroupLookup)getCurrentLookup()).resetQuestionsFetchedType(pResetType, pShowPartType) ;
			} else if (getCurrentLookup() instanceof WHPartTypeLookup) {
				((WHPartTypeLookup)getCurrentLookup()).resetQuestionsFetchedType(pResetType, pShowPartType) ;
			} else if (getCurrentLookup() instanceof WHGroupPartTypeLookup) {
				((WHGroupPartTypeLookup)getCurrentLookup()).resetQuestionsFetchedType(pResetType, pShowPartType) ;
			} else if (getCurrentLookup() instanceof WHPOSLookup) {
				((WHPOSLookup)getCurrentLookup()).resetQuestionsFetchedType(pResetType, pShowPartType) ;
			}
			
		}
	}
	
	/**
	 * Returns part type objects for all the part types of the subgroups selected in the current result state.
	 * 
	 * @return
	 */
	public Vector returnPartTypesForSelectedSubgroup() {
		// Always returns a Vector, empty when there is no parts or labor result state, no selected
		// subgroups, or no part types with numbers.
		Vector lRetPartTypesVec = new Vector();
		WHResultState lWHResultState = getResultState();
		Vector lSelectedSubGroups = null;
		if (WHUtility.isNotNull(lWHResultState)) {
			if (lWHResultState instanceof WHPartsResultState) {
				WHPartsResultState 	lWHPartsResultState = (WHPartsResultState ) lWHResultState ;
				 // getGWHSubGroupResultState is dereferenced directly, so a parts or labor state
				 // must carry a subgroup result state.
				 lSelectedSubGroups = lWHPartsResultState.getGWHSubGroupResultState().getSelectedSubGroups() ;
				
			} else if (lWHResultState instanceof WHLaborResultState) {
				WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState ;
				 lSelectedSubGroups = lWHLaborResultState.getGWHSubGroupResultState().getSelectedSubGroups() ;
			}
		}
		
		if (WHUtility.isNotNull(lSelectedSubGroups)) {
			for (int lSelectedSubGroupsIndex = 0; lSelectedSubGroupsIndex < lSelectedSubGroups.size(); lSelectedSubGroupsIndex++) {
				// Only entries that are WHGroupLookup instances are read; null and other entries
				// are skipped.
				if ((WHUtility.isNotNull(lSelectedSubGroups.get(lSelectedSubGroupsIndex))) && (lSelectedSubGroups.get(lSelectedSubGroupsIndex) instanceof WHGroupLookup)) {
					WHGroupLookup lWHGroupLookup = (WHGroupLookup) lSelectedSubGroups.get(lSelectedSubGroupsIndex) ;
					Vector lPartTypesVec = lWHGroupLookup.getPartTypes() ;
					if (WHUtility.isNotNull(lPartTypesVec)) {
						for (int lPartTypesVecIndex = 0; lPartTypesVecIndex < lPartTypesVec.size(); lPartTypesVecIndex++ ) {
							if (WHUtility.isNotNull(lPartTypesVec.get(lPartTypesVecIndex))) {
								WHPartType lWHPartTypeDTO = (WHPartType) lPartTypesVec.get(lPartTypesVecIndex);
								// Only part types with a number produce an entry. Each new
								// WHPartType carries just the trimmed part type number, and
								// duplicates across subgroups are kept.
								if (WHUtility.isNotNull(lWHPartTypeDTO.getPartTypeNo())) {
									WHPartType lWHPartType = new WHPartType();
									lWHPartType.setPartTypeNo(lWHPartTypeDTO.getPartTypeNo().trim());
									lRetPartTypesVec.add(lWHPartType) ;
								}
							}
						}
					}
				}
			}
		}
		// The returned part types are new objects, so changes to them do not reach the subgroup
		// lookups.
		return lRetPartTypesVec;
	}
}
