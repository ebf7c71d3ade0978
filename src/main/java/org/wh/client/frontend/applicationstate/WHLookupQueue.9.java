package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.util.WHUtility;

/**
 * This class captures the information about the look ups made till now by the application user. 
 * It holds all the required information on the state of each lookup. It stores the current lookup 
 * and the lookups made before it. 
 */
public class WHLookupQueue {

	/**
	 * This is the vector which stores the lookups made till now. Each of its elements represents the state 
	 * of a lookup, such as the user selected groups, subgroups or part types.
	 */
	private Vector gLookupStack ;
	
	/**
	 * the current index within the vector for the current lookup
	 */
	private int gCurrentLookupIndex ;
	
	/**
	 * This map holds the questions of the lookups, mapped to questionIds
	 */
	private HashMap gAllLookupQuestions;
	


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
			// Iterates from the end so that removing an element never shifts the indices still to
			// be visited. Several matching entries can be removed in one pass.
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
					
					// Null ids and search types were replaced by empty strings so that equals()
					// cannot fail on null. As a result, a null id and an empty id count as equal.
					// Only stack entries whose search type is "undefined" are removed; the passed
					// lookup's own search type is not checked.
					if (lCheckGroupId.equals(lStackGroupId) && lCheckSubGroupId.equals(lStackSubGroupId) && lStackSearchType.equals("undefined")) {
						
						gLookupStack.remove(lStackWHGroupLookup) ;
						// The current index is recomputed after every removal because positions
						// after the removed entry have shifted. Once recomputed, the index is
						// never negative, so both checks below can run in the same pass. An index
						// below zero skips the update entirely.
						if (lPreviousLookupIndex>0) {
							updateCurrentLookupIndex() ;
							lPreviousLookupIndex = gCurrentLookupIndex ;
						}
						// Reached either directly or after the block above has reset the index to
						// 0. In both cases the index is recomputed again, which gives the same
						// result.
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
					// Part type numbers are trimmed on both sides so that padded and unpadded
					// numbers still match.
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
					
					// A match needs group, subgroup and part type number all equal, plus an
					// undefined search type on the stack entry.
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
					
					// For part type lookups only the part type number is compared; group ids play
					// no part.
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
			// Other lookup types are removed as the passed object itself, without searching for
			// equivalent entries.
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
		// Collects the question ids still used by the lookups left on the stack. Only group,
		// group_part_type, part_type and pos lookups contribute questions here; any other type
		// adds none.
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
					// contains() keeps each question id in the vector once, even when several
					// lookups share it.
					if (!lQuestionsInLookup.contains(lWHQuestion.getQuestionId())) {
						lQuestionsInLookup.add(lWHQuestion.getQuestionId()) ;
					}
				}
			}
			
			
		}
		/* Get the list of questions that needs to be removed*/
		Object[] lQuestionsForRemoval = null ;
		// The removed lookup has already left the stack. Its questions are read from the passed
		// object, not from the stack.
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
			 // A question of the removed lookup stays in the map while any remaining lookup still
			 // uses it. For example, if the removed lookup held ids {1,2} and the stack still uses
			 // {2,3}, only id 1 is dropped.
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
		// Only the first undefined lookup is chosen; the break stops the scan at the lowest index.
		// Lookup types not listed below never become current through this loop.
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
                
                WHSpecsAndCapabilitiesLookup lWHSpecsAndCapabilitiesLookup = (WHSpecsAndCapabilitiesLookup) lStackLookup ;
                
                if(WHUtility.isEqual(lWHSpecsAndCapabilitiesLookup.getSearchType(), "undefined")){
                    this.gCurrentLookupIndex = lLookupStackIndex ;
                    lIsLookupIndexUpdated = true ;
                    break ;
                }
                
            }else if (WHUtility.isEqual(lStackLookup.getLookupType() , "tire_fitment")) {
                
                WHTireFitmentLooup lWHTireFitmentLooup = (WHTireFitmentLooup) lStackLookup ;
                
                if(WHUtility.isEqual(lWHTireFitmentLooup.getSearchType(), "undefined")){
                    this.gCurrentLookupIndex = lLookupStackIndex ;
                    lIsLookupIndexUpdated = true ;
                    break ;
                }
                
            }
		}
		if (!lIsLookupIndexUpdated) {
			// With no undefined lookup, the last entry becomes current. For example, with 3
			// lookups and none undefined, the index is 2.
			if ((WHUtility.isNotNull(this.gLookupStack)) && (this.gLookupStack.size() > 0)) {
				this.gCurrentLookupIndex = this.gLookupStack.size() - 1;
			} else {
				// An empty stack also yields index 0, so an index of 0 does not guarantee that an
				// element exists.
				this.gCurrentLookupIndex = 0 ;
			}
				
		}
	}
	
	/**
	 * Resets the type of questions fetched for the current lookup.
	 * 
	 */
	public void resetQuestionsFetchedForCurrentLookup(String pResetType, boolean pShowPartType) {
		// Only group, part type, group part type and POS lookups are reset. A current lookup of
		// any other type, or none, is left untouched.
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
		// An empty vector is returned when there is no result state, or when it is neither a parts
		// nor a labor result state.
		Vector lRetPartTypesVec = new Vector();
		WHResultState lWHResultState = getResultState();
		Vector lSelectedSubGroups = null;
		if (WHUtility.isNotNull(lWHResultState)) {
			if (lWHResultState instanceof WHPartsResultState) {
				WHPartsResultState 	lWHPartsResultState = (WHPartsResultState ) lWHResultState ;
				 lSelectedSubGroups = lWHPartsResultState.getGWHSubGroupResultState().getSelectedSubGroups() ;
				
			} else if (lWHResultState instanceof WHLaborResultState) {
				WHLaborResultState lWHLaborResultState = (WHLaborResultState) lWHResultState ;
				 lSelectedSubGroups = lWHLaborResultState.getGWHSubGroupResultState().getSelectedSubGroups() ;
			}
		}
		
		if (WHUtility.isNotNull(lSelectedSubGroups)) {
			for (int lSelectedSubGroupsIndex = 0; lSelectedSubGroupsIndex < lSelectedSubGroups.size(); lSelectedSubGroupsIndex++) {
				// Entries that are null or are not WHGroupLookup instances are skipped.
				if ((WHUtility.isNotNull(lSelectedSubGroups.get(lSelectedSubGroupsIndex))) && (lSelectedSubGroups.get(lSelectedSubGroupsIndex) instanceof WHGroupLookup)) {
					WHGroupLookup lWHGroupLookup = (WHGroupLookup) lSelectedSubGroups.get(lSelectedSubGroupsIndex) ;
					Vector lPartTypesVec = lWHGroupLookup.getPartTypes() ;
					if (WHUtility.isNotNull(lPartTypesVec)) {
						for (int lPartTypesVecIndex = 0; lPartTypesVecIndex < lPartTypesVec.size(); lPartTypesVecIndex++ ) {
							if (WHUtility.isNotNull(lPartTypesVec.get(lPartTypesVecIndex))) {
								WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO) lPartTypesVec.get(lPartTypesVecIndex);
								// Only DTOs with a part type id produce an entry. Each new
								// WHPartType carries just the trimmed part type number, and
								// duplicates across subgroups are kept.
								if (WHUtility.isNotNull(lWHPartTypeDTO.getWh_part_type_id())) {
									WHPartType lWHPartType = new WHPartType();
									lWHPartType.setPartTypeNo(lWHPartTypeDTO.getWh_part_type_id().trim());
									lRetPartTypesVec.add(lWHPartType) ;
								}
							}
						}
					}
				}
			}
		}
		return lRetPartTypesVec;
	}

}
