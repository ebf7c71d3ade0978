/*
 * Builds the footnote text and description label for each part row on the result screen.
 * generateFootNote runs only when the current view is one of five stocked, supplier or
 * all-products views and gOriginalData is set. It fetches the cosmetic settings for three footnote
 * components once, then passes each part record with them to setFootNote. setFootNote splits the
 * part-type description into a label and leftover entries, orders these against the POS
 * description and POS comment, and stores the result on the part through
 * calculateFootNoteForRecord. gWHResultState must be set before generateFootNote, which reads it
 * directly.
 */
package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

public class WHResultsGUI extends WHChildPane	{

	/**
	 * Rows of WHGUIDataStructure; only RECORD and RELATED_MESSAGE_RECORD rows wrapping a
	 * WHPartsDataStructure get a footnote, and null rows are skipped.
	 */
	private Vector			gOriginalData = null;
	private WHResultState	gWHResultState = null;
	/**
	 * Acts as a floor on each part's footnote height: after a footnote is set, a larger value here
	 * replaces the part's stored height.
	 */
	int footNoteheight = 0;
	
	/**
	 * Does nothing for a null part; lComponentCosmetic must be non-null whenever the part has a
	 * description, because it is read without a check.
	 */
	public void setFootNote(WHPartsDataStructure pWHPartsDataStructure, HashMap lComponentCosmetic)	{
		if (WHUtility.isNotNull(pWHPartsDataStructure)) {
			String lCurrentView = getCurrentView(gWHResultState);
			String lFormattedFootNote = "";
			// Views without POS data show only the WH description in the footnote
			if (!WHUtility.isEqual(lCurrentView, "stocked_full_view")
					&& !WHUtility.isEqual(lCurrentView, "stocked_view")
					&& !WHUtility.isEqual(lCurrentView, "primary_supplier_view")
					&& !WHUtility.isEqual(lCurrentView, "selected_supplier_view")
					&& !WHUtility.isEqual(lCurrentView, "all_products_view")) {
				// The leftover description stays null when the description is null, an empty
				// Vector or some other type, and that null is still added to the description
				// vector.
				Object lWHPartDescription = null;
				Object lWHPartDescriptionFormatted = null;

				lWHPartDescription = pWHPartsDataStructure.getPartTypeDescription();
				
				//format WHI Description value
				if (WHUtility.isNotNull(lWHPartDescription))	{
					String lWHPartDescriptionVecStr = "";

					// A String becomes the whole label with no leftover; a Vector such as
					// ["A","B","C"] gives label "A" and leftover ["B","C"], and a one-entry Vector
					// gives an empty leftover.
					if (lWHPartDescription instanceof String) {
						lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescription);
						lWHPartDescriptionFormatted = "";
					} else if (lWHPartDescription instanceof Vector) {
						Vector lWHPartDescriptionVec = (Vector)lWHPartDescription;
						if (lWHPartDescriptionVec.size() > 0) {
							lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescriptionVec.get(0));
							lWHPartDescriptionFormatted = new Vector();
							// first entry goes to the label, the remaining entries to the footnote
							for (int lWHPartDescriptionVecIndex = 1; lWHPartDescriptionVecIndex < lWHPartDescriptionVec.size(); lWHPartDescriptionVecIndex++) {
								((Vector) lWHPartDescriptionFormatted).add(lWHPartDescriptionVec.get(lWHPartDescriptionVecIndex));
							}
						}
					}

					// The label is wrapped in html tags and the part's footnote height is taken
					// from the same WHI footnote cosmetic, so both stay in step.
					if (WHUtility.isNotNull(lWHPartDescriptionVecStr)) {
						lWHPartDescriptionVecStr = "<html>" + formatPartDesc(lWHPartDescriptionVecStr, (WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")) + "</html>";
						pWHPartsDataStructure.setPartDescLabel(lWHPartDescriptionVecStr);
						pWHPartsDataStructure.setFootNoteHeight(computeStringWidth((WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")));
					}
				}
				
				// Views without POS data still pass all three slots, as descriptions [leftover,
				// ""] and comment [""], so the POS values come out empty.
				Vector lDescriptionVector = new Vector();
				Vector lCommentVector = new Vector();
				lCommentVector.add("");
				Vector lValuesOrderVector = new Vector();

				lDescriptionVector.add(lWHPartDescriptionFormatted);
				lDescriptionVector.add("");
				lValuesOrderVector.add("WH Description");
				lValuesOrderVector.add("POS Description");
				lValuesOrderVector.add("POS Comment");
				lFormattedFootNote = calculateFootNoteForRecord(lDescriptionVector, lCommentVector, lValuesOrderVector, true, lComponentCosmetic);
			} else {
				Object lPOSPartDescription = null;
				Object lWHPartDescription = null;
				Object lPOSPartComment = null;
				Object lWHPartDescriptionFormatted = null;
				
				lPOSPartDescription = pWHPartsDataStructure.getPosPartDescription();
				lWHPartDescription = pWHPartsDataStructure.getPartTypeDescription();
								
				if (WHUtility.isNotNull(lWHPartDescription)) {
					String lWHPartDescriptionVecStr = "";

					if (lWHPartDescription instanceof String) {
						lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescription);
						lWHPartDescriptionFormatted = "";
					} else if (lWHPartDescription instanceof Vector) {
						Vector lWHPartDescriptionVec = (Vector) lWHPartDescription;
						if (lWHPartDescriptionVec.size() > 0) {
							lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescriptionVec.get(0));
							lWHPartDescriptionFormatted = new Vector();
							for (int lWHPartDescriptionVecIndex = 1; lWHPartDescriptionVecIndex < lWHPartDescriptionVec.size(); lWHPartDescriptionVecIndex++) {
								((Vector) lWHPartDescriptionFormatted).add(lWHPartDescriptionVec.get(lWHPartDescriptionVecIndex));
							}
						}
					}

					if (WHUtility.isNotNull(lWHPartDescriptionVecStr)) {
						lWHPartDescriptionVecStr = "<html>" + formatPartDesc(lWHPartDescriptionVecStr, (WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")) + "</html>";
						pWHPartsDataStructure.setPartDescLabel(lWHPartDescriptionVecStr);
						pWHPartsDataStructure.setFootNoteHeight(computeStringWidth((WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")));
					}
				}
				
				lPOSPartComment = pWHPartsDataStructure.getPartsComment();
				
				// This placeholder POS description text is blanked so it never appears in the
				// footnote.
				if (WHUtility.isEqual(lPOSPartDescription, "cell span to be implemented")) {
					lPOSPartDescription = "";
				}
				
				Vector lDescriptionVector = new Vector();
				Vector lCommentVector = new Vector(); 
				lCommentVector.add(lPOSPartComment);
				Vector lValuesOrderVector = new Vector();
										
				// These defaults apply when no layout manager exists or reading it throws; a null
				// returned by the configuration skips the related steps below instead.
				String lPartDescSetting = "PRIOR";
				String lPOSCommentsDisplay = "AFTER";
				
				// order of descriptions and comment comes from the result layout configuration
				try {
					if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
						lPartDescSetting  = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("PART DESCRIPTION SETTINGS");	
						lPOSCommentsDisplay = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS COMMENTS DISPLAY");
					}
				} catch(Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
				}
				
				// "BEFORE" puts the comment first in the order; any value other than BEFORE or
				// AFTER leaves the comment out of the order while the footnote is still built.
				if (WHUtility.isNotNull(lPOSCommentsDisplay) && lPOSCommentsDisplay.equalsIgnoreCase("BEFORE")) {
						lValuesOrderVector.add("POS Comment");
				}
				
				// Each setting adds two descriptions with matching order entries; a null or
				// unknown setting adds none, leaving only the comment. Example: PRIOR with AFTER
				// gives order [POS Description, WH Description, POS Comment].
				if (WHUtility.isNotNull(lPartDescSetting)) {
					if (lPartDescSetting.equalsIgnoreCase("PRIOR")) {
						lDescriptionVector.add(lPOSPartDescription);
						lDescriptionVector.add(lWHPartDescriptionFormatted);
						lValuesOrderVector.add("POS Description");
						lValuesOrderVector.add("WH Description");
					}
					else if (lPartDescSetting.equalsIgnoreCase("AFTER")) {
						lDescriptionVector.add(lWHPartDescriptionFormatted);
						lDescriptionVector.add(lPOSPartDescription);
						lValuesOrderVector.add("WH Description");
						lValuesOrderVector.add("POS Description");
					}
					else if (lPartDescSetting.equalsIgnoreCase("ONLY")) {
						lDescriptionVector.add(lWHPartDescriptionFormatted);
						lDescriptionVector.add("");
						lValuesOrderVector.add("WH Description");
						lValuesOrderVector.add("POS Description");
					}
					else if (lPartDescSetting.equalsIgnoreCase("INSTEAD")) {
						lDescriptionVector.add(lPOSPartDescription);
						if (WHUtility.isNull(lPOSPartDescription)) {
							lDescriptionVector.add(lWHPartDescriptionFormatted);
						}
						else {
							lDescriptionVector.add("");
						}
						lValuesOrderVector.add("POS Description");
						lValuesOrderVector.add("WH Description");
					}
				}
				
				if (WHUtility.isNotNull(lPOSCommentsDisplay) && lPOSCommentsDisplay.equalsIgnoreCase("AFTER")) {
					lValuesOrderVector.add("POS Comment");
				}
				
				// A null comment-display setting skips the build, so the part gets an empty
				// footnote.
				if (WHUtility.isNotNull(lPOSCommentsDisplay)) {
					lFormattedFootNote = calculateFootNoteForRecord(lDescriptionVector, lCommentVector, lValuesOrderVector, true, lComponentCosmetic);
				}
				
			}
			// Always overwrites the part's footnote, with "" when nothing was built.
			pWHPartsDataStructure.setFootNote(lFormattedFootNote);
			if (footNoteheight > pWHPartsDataStructure.getFootNoteHeight()) {
				pWHPartsDataStructure.setFootNoteHeight(footNoteheight);
			}
		}
		
	}
	
	/**
	 * gWHResultState must be non-null here; unlike setFootNote, this reads the current view from
	 * it directly.
	 */
	public void generateFootNote() {
		String lCurrentView = gWHResultState.getCurrentView();
		if (WHUtility.isNotNull(lCurrentView) &&
				(WHUtility.isEqual(lCurrentView, "stocked_full_view") 
					|| WHUtility.isEqual(lCurrentView, "stocked_view") 
					|| WHUtility.isEqual(lCurrentView, "all_products_view")
					|| WHUtility.isEqual(lCurrentView, "primary_supplier_view")
					|| WHUtility.isEqual(lCurrentView, "selected_supplier_view")) 
					&& WHUtility.isNotNull(gOriginalData)) {
				
			Vector lComponentNames = new Vector();
			lComponentNames.add("Result Screen POS Footnote");
			lComponentNames.add("Result Screen WHI Footnote");
			lComponentNames.add("Result Screen POS Part Comment");
		
			// Cosmetics are fetched once per call and shared by every row instead of per part.
			HashMap lComponentCosmetic = getComponentCosmetic("RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY, lComponentNames);
			for (int lOriginalDataIndex = 0; lOriginalDataIndex < gOriginalData.size(); lOriginalDataIndex++) {
				WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) gOriginalData.get(lOriginalDataIndex);
				if (WHUtility.isNotNull(lWHGUIDataStructure)) {
					Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();
					// Section or message rows of other types keep their existing footnote.
					if (lWHGUIDataStructure.getType().equals(WHDataStructure.RECORD) ||
						lWHGUIDataStructure.getType().equals(WHDataStructure.RELATED_MESSAGE_RECORD)) {
						if (WHUtility.isNotNull(lOriginalObject) && lOriginalObject instanceof WHPartsDataStructure) {
							WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lOriginalObject;
							setFootNote(lWHPartsDataStructure, lComponentCosmetic);
						}
					}					
				}
			}
		}
	}

}
