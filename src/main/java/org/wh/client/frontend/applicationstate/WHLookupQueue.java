package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.common.util.WHUtility;

/**
 * Holds the user's lookups in insertion order. Each lookup type has its own rule for when a new
 * lookup replaces an existing entry in place instead of being appended.
 */
public class WHLookupQueue
{
    /**
     * Entries are WHLookup objects. Their position is their order in the queue, and a replacement
     * keeps the old entry's position.
     */
    private Vector gLookupStack;

    private int gCurrentLookupIndex;

    private boolean gNewLookupAdded = false;

    private HashMap gAllLookupQuestions;

    private static final String LOOKUP_QUEUE_MAX_ERROR_MSG = "ERROR MSG ON MAX";

    public static String STOCKED_DATA = "stocked_data";

    public static String PRIMARY_SUPPLIER_DATA = "primary_supplier_data";

    public static String SELECTED_SUPPLIER_DATA = "selected_supplier_data";

    public static String ALL_LINES_DATA = "all_lines_data";

    public WHLookupQueue()
    {
        WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue",
                "Inside Constructor");
        gAllLookupQuestions = new HashMap();
        gLookupStack = new Vector();
    }

    /**
     * Returns false only when the configured maximum stops a lookup of a listed type. Any other
     * outcome returns true after the menu combo is refreshed. The casts below assume
     * getLookupType() agrees with the runtime subclass. If it does not, a ClassCastException is
     * thrown.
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
            
                     
            // Group lookups are matched on group and subgroup names here, while the replacement
            // checks further down use ids. A null name counts as an empty string, so two lookups
            // that both lack a name are treated as equal.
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
                    // Every match is removed, not just the first. A new group_part_type lookup
                    // therefore drops all queued group lookups for the same group/subgroup pair.
                    if (lCheckGroupName.equals(lInGroupName) && lCheckSubGroupName.equals(lInSubGroupName))
                    {
                        gLookupStack.remove(lWHGroupLookup);
                        // The next entry has moved into this index
                        lLookupStackIndex--;
                    }
                }


            }
        }

        WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
        String lMaxLookupQueueSizeStr = lWHAppConfigurationManager.getParameterValue("MAXIMUM LOOKUP QUEUE");
        // If the parameter is unset the limit stays 0, so the size check below rejects every
        // lookup of a listed type, even on an empty queue.
        int lMaxLookupQueueSize = 0;
        if (WHUtility.isNotNull(lMaxLookupQueueSizeStr))
        {
            // A non-numeric value throws NumberFormatException, which propagates out of this
            // method before anything is added.
            lMaxLookupQueueSize = Integer.parseInt(lMaxLookupQueueSizeStr);
        }
        // Set when an existing entry was overwritten in place. In that case nothing is appended,
        // so the queue length does not change.
        boolean matched = false;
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

                    // Null ids and search types compare as empty strings. Two group lookups match
                    // only when group id, subgroup id and search type all agree.
                    if (lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId)
                            && lCheckSearchType.equals(lStackSearchType))
                    {
                        matched = true;
                        gLookupStack.set(lLookupStackIndex, pWHLookup);
                        updateCurrentLookupIndex();
                        break;
                    }
                }
            }
        }
        else if (WHUtility.isEqual(pWHLookup.getLookupType(), "group_part_type"))
        {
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
                    // The part type number is trimmed on both sides of the comparison, so padding
                    // differences do not prevent a match.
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

                    // Same key as for group lookups, plus the trimmed part type number.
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

                    // Part type lookups ignore group ids and match on part type number and search
                    // type only.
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
            WHPOSLookup lWHPOSLookup = (WHPOSLookup) pWHLookup;
            String lCheckTitle = "";

            if (WHUtility.isNotNull(lWHPOSLookup.getTitle()))
            {
                lCheckTitle = lWHPOSLookup.getTitle();
            }

            for (int lLookupStackIndex = 0; lLookupStackIndex < gLookupStack.size(); lLookupStackIndex++)
            {

                // Matching uses the class instead of the type string, and null entries are
                // skipped.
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
            // At most one service_interval lookup stays queued. Any new one replaces the first
            // existing one, whatever its contents.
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
            // At most one tire_fitment lookup stays queued. A new one always replaces the existing
            // one.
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
            // At most one specs_and_capability lookup stays queued. A new one always replaces the
            // existing one.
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
        // Lookups of any other type are neither queued nor size-checked, but the combo is still
        // refreshed and true is returned.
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
            // call shows the error and returns false.
            if (gLookupStack.size() >= lMaxLookupQueueSize)
            {
                showLookUpQueueMaxReachedErrorMsg();
                return false;
            }
            else
            {
                if (!matched)
                {
                    gLookupStack.add(pWHLookup);
                    // Set only when a lookup is appended, not when an existing entry is replaced.
                    gNewLookupAdded = true;
                    updateCurrentLookupIndex();
                }
            }
        }
        ((WHMenuGUI) (WHGlobal.getParentPane().getWhMenuPane())).loadListAllCombo();
        return true;
    }

}
