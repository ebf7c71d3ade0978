/*
 * Builds the HTML footnote text for a result-screen part from a point-of-sale comment, a
 * point-of-sale description and a WH description. footNoteGenerator first reads four layout
 * settings from the shared result layout manager, then picks a layout from whether each of two
 * separators is "NL". Within that layout, the order listed in pValuesOrder decides which text
 * comes first. Each piece is styled through formatString with a cosmetic looked up by a fixed key
 * in the caller's map. The pieces are joined, wrapped in html tags and trimmed by removeEndBreak.
 * Fields carry per-call counters that every call resets before it builds.
 */
package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.WHStaticData;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.util.WHUtility;

/**
 * Instance fields hold footnote state that footNoteGenerator overwrites on each call, so one
 * instance should not run two generations at once.
 */
public class WHResultsGUI extends WHChildPane
{
  /**
   * Set to 0 at the start of each call and raised by one for each "<br>" this method inserts
   * itself; any breaks that formatString adds are not counted here.
   */
  int footnoteCount = 0;
  /**
   * Filled from the "TRUNCATED FOOTNOTE INDICATOR" setting on each call; if reading the settings
   * throws first, it keeps the value from the previous call.
   */
  String lTruncatedFootNoteIndicator = "";
  /**
   * Starts at 1 and changes only when the "FOOTNOTE TRUNCATION LINES" setting is present and
   * parses as an int, for example "3" gives 3; a failed parse leaves the earlier value, which then
   * carries over to later calls.
   */
  int gFootNoteTruncationLinesCount  = 1;
  /**
   * Reset to an empty string on every call and passed as the second argument to removeEndBreak
   * once the html wrapper is added.
   */
  String endOftheString        = "";
  /**
   * Reset to 0 at the start of every call, alongside the other counters.
   */
  int footNoteheight           = 0;
 
  /*****************FootNoteGenerator to handle different configurations*****************/

  public String footNoteGenerator(HashMap FootNoteCollection, HashMap lComponentCosmetic)
  {
    // Holds the two description values. Index 0 is whichever description pValuesOrder lists first,
    // and index 1 is the other.
    Vector  POSWHIDescription = null;
    Vector  POSComments       = null;
    // These separator settings are null until the try block sets them. A null value matches no
    // "NL" test, so it sends the method to the single-line layout at the end.
    String  lFootNoteTruncationLines = null;
    String  lCommentPartDescSeparator  = null; 
    String  lWHPOSPartDescSeparator    = null;
    
    // Each entry is compared, ignoring case, with "POS Comment", "POS Description" or "WH
    // Description". Every branch reads element 0 and 1 directly, and element 2 when the comment
    // comes first, so this key must be present with enough entries.
    Vector  pValuesOrder            = null;   
    if(FootNoteCollection.containsKey("pValuesOrder"))
      pValuesOrder = (Vector)FootNoteCollection.get("pValuesOrder");
  
    // A missing key leaves this null, yet every layout reads elements 0 and 1, so the collection
    // is expected to hold it.
    if(FootNoteCollection.containsKey("POSWHIDescription"))
      POSWHIDescription = (Vector)FootNoteCollection.get("POSWHIDescription");
   
    // Only element 0 is ever used as the comment. A missing key or an empty vector yields no
    // comment, because each use first checks that the vector is non-null and non-empty.
    if(FootNoteCollection.containsKey("POSComments"))
      POSComments = (Vector)FootNoteCollection.get("POSComments");
   
    
    // All four settings are read before any text is built, because the branch choice below depends
    // on the two separator values.
    try   
    {
      // The raw text is parsed only when WHUtility.isNotNull accepts it; otherwise the earlier
      // count stays.
      lFootNoteTruncationLines = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("FOOTNOTE TRUNCATION LINES");
      lTruncatedFootNoteIndicator = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("TRUNCATED FOOTNOTE INDICATOR");
      lCommentPartDescSeparator = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS COMMENTS AND PART DESCRIPTION SEPARATOR");
      lWHPOSPartDescSeparator   = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS AND PSS PART DESCRIPTION SEPARATOR");
      // Integer.parseInt throws NumberFormatException on text such as "two". That is caught below,
      // and any settings not yet read are left as they were.
      if(WHUtility.isNotNull(lFootNoteTruncationLines)) 
        gFootNoteTruncationLinesCount = Integer.parseInt(lFootNoteTruncationLines);
    }  
      
    catch(Exception e)
    {
       // A failure is only printed and not rethrown. If the first read fails, both separators stay
       // null and the text is built in the single-line layout.
       e.printStackTrace();
    }
    
    // These must be cleared before building, because fields keep their values between calls on the
    // same pane.
    footnoteCount = 0; 
    endOftheString = "";
    footNoteheight = 0;
    
    String footNoteString;
    footNoteString = "";

    // First layout: the comment separator is "NL", so the comment is kept apart from the
    // descriptions rather than merged with one of them.
    if(WHUtility.isNotNull(lCommentPartDescSeparator) && lCommentPartDescSeparator.equalsIgnoreCase("NL"))
    {
      // This sub-case handles both separators set to "NL". Each piece is styled on its own and
      // appended with no separator or "<br>" added here.
      if(WHUtility.isNotNull(lWHPOSPartDescSeparator) && lWHPOSPartDescSeparator.equalsIgnoreCase("NL"))
        //New Line between POS - WHI Section
      {
        // The comment leads. Elements 1 and 2 of pValuesOrder then fix the order of the two
        // descriptions, and indexes into POSWHIDescription follow that order.
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
        {
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            // A null element 0 becomes an empty string, which is still passed through formatString
            // with the part-comment cosmetic.
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
  
            posComment = formatString(posComment,
                      (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          }
          
          // The two order checks are separate ifs, but element 1 cannot equal both strings, so at
          // most one runs. If neither matches, only the comment is appended.
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
          {
            // The point-of-sale description is wrapped in parentheses, so "ABC" becomes "(ABC)"; a
            // null element gives "" with no parentheses.
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                          
            // A WH description that is itself a Vector is flattened by formatFootNoteVector; any
            // other object uses toString, and a null element gives "".
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            
            footNoteString += posDescription;
            footNoteString += WHIDescription;
          }   
          
          // Same as the block above but reversed: the WH text is at index 0 and the point-of-sale
          // text at index 1.
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                          
            footNoteString += WHIDescription;
            footNoteString += posDescription;
          }
        }    
        else
        {
          // This else covers any first entry other than "POS Comment". The comment, if there is
          // one, is always appended last, after whichever description pair matches.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
          {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")": "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                          
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            
            footNoteString += posDescription;
            footNoteString += WHIDescription;
          }
          
          // This branch mirrors the one above for an order that puts the WH description first,
          // with the point-of-sale text read from index 1.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
                                         
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            
            footNoteString += WHIDescription;
            footNoteString += posDescription;
          }
            
          // The trailing comment is styled and appended without a preceding "<br>" in this
          // sub-case, unlike the trailing comment in the next sub-case.
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
            posComment = formatString(posComment,
                      (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          }
        }
      }
      else //same Line between POS - WHI Section
      {
        // This sub-case has the comment separator "NL" but not the description separator. The two
        // descriptions go to the five-argument formatString as one unit, joined by
        // lWHPOSPartDescSeparator.
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
        {
          // The leading comment is appended on its own, with no "<br>" between it and the joined
          // descriptions.
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
            posComment = formatString(posComment,
                      (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          }
          
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
          {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            
            String posWHIDescription = "";
            // Both descriptions are passed still unstyled, each with its own cosmetic, so that
            // formatString can style them and place the separator between them.
            posWHIDescription = formatString(posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             lWHPOSPartDescSeparator);
            
            footNoteString += posWHIDescription;
          }   
              
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            
            String WHIposDescription = "";
            // Same joining as above with the pieces swapped: WH first, then the point-of-sale text
            // in parentheses.
            WHIposDescription = formatString(WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             lWHPOSPartDescSeparator);
                                             
            footNoteString += WHIposDescription;
          }
        }
        else 
        {
          // With the descriptions first, the joined pair is built as in the comment-first branch,
          // and the comment is handled after the pair.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
          {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")": "";
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            
            String posWHIDescription = "";
            posWHIDescription = formatString(posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             lWHPOSPartDescSeparator);
            
            footNoteString += posWHIDescription;
          }
          
          // This branch mirrors the one above for an order with the WH description first.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            
            String WHIposDescription = "";
            WHIposDescription = formatString(WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             lWHPOSPartDescSeparator);
            
            footNoteString += WHIposDescription;
          }
          
          // The trailing comment gets an explicit "<br>" before it, but only when its text passes
          // WHUtility.isNotNull. Without that check, an empty comment would leave a dangling
          // break.
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
            
            if(WHUtility.isNotNull(posComment))
            {
              // Each break added here counts as one more footnote line.
              footNoteString += "<br>" ; 
              footnoteCount++;
              
              posComment = formatString(posComment,
                        (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
              footNoteString += posComment;
            }
          }
        }
      }  
    }
    
    else if(WHUtility.isNotNull(lWHPOSPartDescSeparator) && lWHPOSPartDescSeparator.equalsIgnoreCase("NL")) //new line between WHI/POS Description
    {
      // Second layout: only the description separator is "NL". The comment is merged with the
      // description next to it using lCommentPartDescSeparator, and a "<br>" splits off the other
      // description.
      if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
      {
        // Starts as an empty string, so the WHUtility.isNull and isNotNull tests below can run
        // even when POSComments is absent.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        // Read order for this branch is comment, then the point-of-sale description, then the WH
        // description.
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
        {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            String commentDescription = "";

            // There are three outcomes. A comment plus at least one description merges the comment
            // with a description. A comment with no descriptions appends it alone. No comment
            // stacks the two descriptions.
            if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(posDescription) || WHUtility.isNotNull(WHIDescription)))
            {
              if(WHUtility.isNotNull(posDescription))
              {
                // When the point-of-sale description exists, it sits next to the comment. For
                // comment "c", descriptions "x" and "y", this joins "c" and "(x)" with the comment
                // separator, then adds "<br>" and the styled "y".
                commentDescription = formatString(posComment,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                  posDescription,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                  lCommentPartDescSeparator);
                                
                // The break is added only after a non-empty merged text, so no empty line opens
                // the footnote.
                if(WHUtility.isNotNull(commentDescription))
                {
                  footNoteString += commentDescription;
                  footNoteString += "<br>" ; 
                  footnoteCount++;
                }
                
                // The WH text follows on its own line, styled alone, even when it is empty.
                WHIDescription = formatString(WHIDescription,
                                               (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
                footNoteString += WHIDescription;
              }
              
              else if(WHUtility.isNotNull(WHIDescription))
              {
                // With no point-of-sale description, the comment joins the WH description
                // directly, and no "<br>" is added.
                commentDescription = formatString(posComment,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                  WHIDescription,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                  lCommentPartDescSeparator);
                footNoteString += commentDescription;
              }                
            }
            
            else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(posDescription) && WHUtility.isNull(WHIDescription))
            {
              posComment = formatString(posComment,
                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
              footNoteString += posComment;
            } 
            
            else
            {
              // Reached only with no comment. The point-of-sale text is styled, then a "<br>" is
              // added if it is non-empty, then the WH text follows.
              posDescription = formatString(posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
              WHIDescription = formatString(WHIDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
              footNoteString += posDescription;
              
              // This test uses the styled value, so whether a break is added depends on what
              // formatString returned for the description.
              if(WHUtility.isNotNull(posDescription))
              {  
                footNoteString += "<br>" ; 
                footnoteCount++;
              }
              
              footNoteString += WHIDescription;
            }
        }
          
        // This branch mirrors the comment-first case with the WH description adjacent to the
        // comment. Here the WH text is at index 0 and the point-of-sale text at index 1.
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          String commentDescription = "";
          
          
          // The same three outcomes as above apply, but the WH description is tried first as the
          // partner for the comment.
          if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(WHIDescription) || WHUtility.isNotNull(posDescription)))
          {
            if(WHUtility.isNotNull(WHIDescription))
            {
              // The comment and the WH text are joined with the comment separator; the
              // point-of-sale text then follows after a "<br>".
              commentDescription = formatString(posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                WHIDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                lCommentPartDescSeparator);
                                
              if(WHUtility.isNotNull(commentDescription))
              {
                footNoteString += commentDescription;
                footNoteString += "<br>" ; 
                footnoteCount++;
              }
              
              posDescription = formatString(posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
              footNoteString += posDescription;
            }
            
            else if(WHUtility.isNotNull(posDescription))
            {
              // With no WH description, the comment joins the point-of-sale text in parentheses,
              // and no break is added.
              commentDescription = formatString(posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                posDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                lCommentPartDescSeparator);
              footNoteString += commentDescription;
            }                
          }
          
          else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(posDescription) && WHUtility.isNull(WHIDescription))
          {
            posComment = formatString(posComment,
                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          } 
          
          else
          {
            // Reached only with no comment. The WH text comes first, and a "<br>" is added only
            // when its styled form is non-empty.
            WHIDescription = formatString(WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            
            footNoteString += WHIDescription;
            if(WHUtility.isNotNull(WHIDescription))
            {  
              footNoteString += "<br>" ; 
              footnoteCount++;
            }
            
            footNoteString += posDescription;
          }
        }
      }
      else 
      {
        // Descriptions come first here, so the comment trails. It merges with the description last
        // in order, and the first description stays on its own with no "<br>" added.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
        {
          // Read order here is the point-of-sale description at index 0, then the WH description
          // at index 1, then the comment.
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
          String commentDescription = "";

          if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(posDescription) || WHUtility.isNotNull(WHIDescription)))
          {
            // The WH text sits next to the trailing comment, so it is preferred as the comment's
            // partner. The point-of-sale text is styled alone and placed first.
            if(WHUtility.isNotNull(WHIDescription))
            {
              posDescription = formatString(posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                
              // The argument order is swapped compared with the comment-first layout: the
              // description comes first, then the comment, matching the display order.
              commentDescription = formatString(WHIDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
                
              footNoteString += posDescription;
              footNoteString += commentDescription;
            }
            
            else  if(WHUtility.isNotNull(posDescription))
            {
              commentDescription = formatString(posDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
              footNoteString += commentDescription;
            }                
          }
  
          else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(posDescription) && WHUtility.isNull(WHIDescription))
          {
            posComment = formatString(posComment,
                        (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          } 
          
          else
          {
            // Reached only with no comment. The two styled descriptions are concatenated with no
            // break between them, unlike the comment-first version of this case.
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            WHIDescription = formatString(WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            footNoteString += posDescription;
            footNoteString += WHIDescription;
          }
        }
          
        // This branch mirrors the one above, so the point-of-sale text, which is last before the
        // comment, is the preferred partner for the comment.
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
           
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          String commentDescription = "";
          
          if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(WHIDescription) || WHUtility.isNotNull(posDescription)))
          {
            if(WHUtility.isNotNull(posDescription))
            {
              // The leading WH text is styled alone; the point-of-sale text and the comment are
              // joined after it.
              WHIDescription = formatString(WHIDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
                                
              commentDescription = formatString(posDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
                
              footNoteString += WHIDescription;
              footNoteString += commentDescription;
            }
            
            else if(WHUtility.isNotNull(WHIDescription))
            {
              // With no point-of-sale description, the comment merges with the WH text.
              commentDescription = formatString(WHIDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
              footNoteString += commentDescription;
            }                
          }
  
          else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(WHIDescription) && WHUtility.isNull(posDescription))
          {
            posComment = formatString(posComment,
                        (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          } 
          
          else
          {
            // Reached only with no comment. The WH text and then the point-of-sale text are
            // appended back to back with no break.
            WHIDescription = formatString(WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            footNoteString += WHIDescription;
            footNoteString += posDescription;
          }
        }
      }
    }
    
    else
    {
      // Third layout: neither separator is "NL", so all three pieces go to one nine-argument
      // formatString call that gets both separators. No "<br>" is added here, so footnoteCount
      // stays 0.
      if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
      {
        // An absent comment is passed as an empty string rather than null to the combined
        // formatter.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
        {
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
          
          // The final true goes with the comment being the first piece. In that order the comment
          // separator is passed before the description separator.
          String Footnote = formatString(posComment,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                          posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                          WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                          lCommentPartDescSeparator,
                                          lWHPOSPartDescSeparator,
                                          true);
          footNoteString += Footnote;
        }
          
        // This call uses the same argument shape as above, with the WH text placed before the
        // point-of-sale text.
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          
          String Footnote = formatString(posComment,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                         WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                         posDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                         lCommentPartDescSeparator,
                                         lWHPOSPartDescSeparator,
                                         true);
          footNoteString += Footnote;
        }
      }
      else 
      {
        // Here the comment is the last of the three pieces.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
        {
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
          // The separators are passed in the reverse order from the comment-first calls,
          // description separator first, and the flag is false for the trailing comment.
          String Footnote = formatString(posDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                         WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                         posComment,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                         lWHPOSPartDescSeparator,
                                         lCommentPartDescSeparator,
                                         false);
          footNoteString += Footnote;
        }
          
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          // Same as above, with the WH text leading and the point-of-sale text second.
          String Footnote = formatString(WHIDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                            posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                            posComment,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                            lWHPOSPartDescSeparator,
                                            lCommentPartDescSeparator,
                                            false);
          footNoteString += Footnote;
        }
      }
    }
    
     
    // Text that fails WHUtility.isNotNull gives an empty result with no html wrapper.
    if(WHUtility.isNotNull(footNoteString))
    {    
      // The pieces are joined with "<br>" tags, so the html wrapper lets a Swing text component
      // render them as markup.
      footNoteString = "<html> "+footNoteString+" </html>";
      // removeEndBreak runs after wrapping, so it sees the closing tag. It gets endOftheString,
      // which was reset to "" at the start of this call.
      footNoteString = removeEndBreak(footNoteString,endOftheString);
    }  
    else 
      footNoteString = "" ;
    
     // The returned value is either "" or text starting with "<html> ".
     return footNoteString;
  }
  /*****************End of FootNoteGenerator*****************/
  }
