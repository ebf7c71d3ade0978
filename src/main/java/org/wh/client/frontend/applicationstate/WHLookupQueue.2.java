package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.common.util.WHUtility;

/**
 * Keeps an ordered stack of lookups, an index of the current one, and a map of the questions those
 * lookups use.
 */
public class WHLookupQueue{
	
	private Vector gLookupStack;
	private int gCurrentLookupIndex;
	/**
	 * Keyed by question id; removeLookup drops only the ids that no remaining lookup still lists.
	 */
	private HashMap gAllLookupQuestions;
	
	/**
	 * For group, group_part_type and part_type, every stack entry of the same type with matching
	 * ids is removed, not only pWHLookup itself. Other types remove just the equal entry.
	 */
	public void removeLookup(WHLookup pWHLookup) throws Exception
	{
	    WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.applicationstate.WHLookupQueue","Inside removeLookup Method");
		// Taken before anything is removed. It is -1 when the lookup is not in the stack, and then
		// the current index is never updated.
		int lPreviousLookupIndex = getLookupIndex(pWHLookup);
		
		if(WHUtility.isEqual(pWHLookup.getLookupType(), "group"))
		{
			WHGroupLookup lWHGroupLookup = (WHGroupLookup)pWHLookup;
			
			// Null ids become empty strings, so a null id matches a null or empty id on the stack.
			String lCheckGroupId = "";
	        String lCheckSubGroupId = "";
	        
	        if(WHUtility.isNotNull(lWHGroupLookup.getWhGId()))
	          lCheckGroupId = lWHGroupLookup.getWhGId();
	        if(WHUtility.isNotNull(lWHGroupLookup.getWhSGId()))
	          lCheckSubGroupId = lWHGroupLookup.getWhSGId();
			
			// Walks from the top down, so removing an entry does not shift the positions still to
			// be visited.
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
						// Both checks run in turn, so an index reset to 0 by the first update
						// triggers a second update.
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
	        	// Part type numbers are trimmed on both sides, so "A1 " and "A1" count as the same
	        	// part type.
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
			// The else branch matches by equals on the given object, not by ids.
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
		Vector lQuestionsToBeRemoved = new Vector();
		Vector lQuestionsRemoved = new Vector();
		
		// This must run after the stack removal, so the removed lookup's own questions are not
		// counted as still in use. Only group, group_part_type, part_type and pos lookups
		// contribute question ids.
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
					if(!lQuestionsInLookup.contains(lWHQuestion.getQuestionId()))
					{
						lQuestionsInLookup.add(lWHQuestion.getQuestionId());
					}
				}				
			}			
		}
		
		// These questions come from the argument, not from the stack entries that matched it.
		Object[] lQuestionsForRemoval = null;
		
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
		
		// Example: the removed lookup has Q1 and Q2, and a remaining lookup has Q2, so only Q1 is
		// dropped from the map.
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
		return gLookupStack.indexOf(pWHLookup);
	}
	
	/**
	 * Vector.set throws ArrayIndexOutOfBoundsException when the index is outside 0..size-1. The
	 * menu combo is reloaded only after a successful set.
	 */
	public void replaceLookup(int pLookupIndex,WHLookup pWHLookup) throws Exception
	{
		gLookupStack.set(pLookupIndex, pWHLookup);
		((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).loadListAllCombo();
	}
	
	/**
	 * Returns null for an index at or past the end. A negative index still throws from Vector.get.
	 */
	public WHLookup getLookup(int pLookupIndex)
	{
		if(pLookupIndex < gLookupStack.size())
			return(WHLookup)gLookupStack.get(pLookupIndex);
		else
			return null;
	}

	/**
	 * No range check is done here; getCurrentLookup returns null for an out-of-range index.
	 */
	public void setGCurrentLookupIndex(int pCurrentLookupIndex) {
		gCurrentLookupIndex = pCurrentLookupIndex;
	}

	public int getGCurrentLookupIndex() {
		return gCurrentLookupIndex;
	}
	
	/**
	 * Returns null when the current index is negative, for example -1, or at or past the stack
	 * size.
	 */
	public WHLookup getCurrentLookup()
	{
		if(gCurrentLookupIndex < gLookupStack.size() && gCurrentLookupIndex >= 0)
			return(WHLookup)gLookupStack.get(gCurrentLookupIndex);
		else
			return null;
	}
	
}
