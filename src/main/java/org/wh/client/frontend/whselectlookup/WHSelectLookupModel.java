/*
 * Turns key presses and Enter, space and backspace events on a parts lookup screen into selections
 * in its subgroup, part group, part type and part search tables, then writes the selected entries
 * back into the matching text fields. getInstance lazily creates a shared instance, and setView
 * gives it the view. Every handler reads and changes that view's fields, tables and business
 * object directly, so setView must run before any handler. Fields hold space-separated entries: a
 * numeric token is a 1-based row number, and in several handlers the first non-numeric token takes
 * in the rest of the text as one description. Selections are also tracked in the business object's
 * glookupGroupMap under "SG*" plus the record's third column, and are removed from that map and
 * its combo when dropped.
 */
package org.wh.client.frontend.whselectlookup;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHGroupPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/***************************************************************************
 * <p>Description : Model of Selection Lookup </p>
***************************************************************************/
public class WHSelectLookupModel
 {
	/**
	 * Shared instance handed out by getInstance; it stays null until the first call and goes back
	 * to null after resourceClean.
	 */
	private static WHSelectLookupModel model= null;
	 /**view Object defined for WHSelectLookup*/
	WHSelectLookup view=null;
	/**Logger Object defined for SelectLookupModel*/
	 private WHLogger lWHLogger = null;
	 /**to enable the Part search panel*/
	 private boolean isPartSearchEnabled;

	 /**
	  * Constructor
	  */
	public WHSelectLookupModel()
	{
		// The logger comes from the client environment at construction; resourceClean sets it to
		// null.
		lWHLogger = WHClientEnvProperties.getClientLogger();

	}
	/**
	 * getInstance() method
	 * @return
	 */
	public static WHSelectLookupModel getInstance()
	{
		// A new model is built on the first call, and again on the first call after resourceClean
		// has reset the field.
		if(model == null)
		{
			model = new WHSelectLookupModel();
		}
		return model;
	}
	/**
	 * SetView() method
	 * @param pWHSelectLookupView
	 */
	public void setView(WHSelectLookup pWHSelectLookupView)
	{
		// No handler checks view for null, so this must be called with the live view before any
		// event is routed here.
		this.view= pWHSelectLookupView;
	}

	/**
	 * Resourceclean() method
	 */
	public void resourceClean()
	{
		// Resetting the static field makes the next getInstance create a new model; this object
		// keeps no view afterwards, so its handlers must not be called again.
		model = null;
		view =null;
		this.lWHLogger = null;
	}

	/**
	 * WhenSubGroupMouseDoubleClicked method
	 * @throws Exception
	 */


	public void whenSubGroupMouseDoubleClicked() throws Exception
	{

		// A double click is handled exactly like a single click in the subgroup list.
		view.whenSubGroupMouseSingleClick();
	}

	/**
	 * whenPartGroupFieldKeyPressed method
	 * @param pGetChar
	 * @throws Exception
	 */
	public void whenPartGroupFieldKeyPressed(String pGetChar) throws Exception
	{
		// The key is joined to the text already in the field, so field "1" plus key "2" is looked
		// up as "12".
		String lGetChar = pGetChar;
		String lTextValue = view.gPartGroupField.getText();
		lGetChar = lTextValue +lGetChar;
		if(view.gWHSelectLookupBusiness.isNumeric(lGetChar))
		{
			// On a match the field becomes the old text plus a space ("1 " in the example), not
			// the combined value; nothing changes when the value is non-numeric or is not found.
			if(view.gWHPartGroupsListContent.searchData(lGetChar))
			{
				view.gPartGroupField.setText(lTextValue + " ");
			}
		}

	}

	/**
	 * whenWHSubGroupsListContentKeyPressed method
	 * @param pGetChar
	 * @throws Exception
	 */
	public void whenWHSubGroupsListContentKeyPressed(String pGetChar) throws Exception
	{
		// As in the part-group field, the list key is appended to the subgroup field text before
		// the numeric check.
		String lGetChar = pGetChar;
		String lTextValue = view.gSubGroupsField.getText();
		lGetChar = lTextValue +lGetChar;
		if(view.gWHSelectLookupBusiness.isNumeric(lGetChar))
		{
			if(view.gWHSubGroupsListContent.searchData(lGetChar))
			{


				// Unlike the field handler, the combined value itself is written back ("12 "), and
				// focus returns to the subgroup field so typing continues there.
				view.gSubGroupsField.setText(lGetChar + " ");
			    view.gSubGroupsField.grabFocus ();
			}
		}
	}

	/**
	 * whenSubGroupFieldKeyPressed
	 * @param pGetChar
	 * @throws Exception
	 */
	public void whenSubGroupFieldKeyPressed(String pGetChar) throws Exception
	{
		String lGetChar = pGetChar;
		String lTextValue = view.gSubGroupsField.getText();
		lGetChar = lTextValue +lGetChar;
		// A numeric value that is found leaves the field at its old text plus a space; a letter
		// starts a part search instead.
		if(view.gWHSelectLookupBusiness.isNumeric(lGetChar) && view.gWHSubGroupsListContent.searchData(lGetChar))
		{
			view.gSubGroupsField.setText(lTextValue + " ");
		}
		else if(WHSelectLookupBusiness.isAlpha(lGetChar))
		{

			// The first letter after the lookup loads only sets the flag; later letters first
			// clear the part search field and rebuild its panel through setPartSearchProperties.
			// whenLookupUnLoad resets the flag.
			if(isPartSearchEnabled == false)
			{
				isPartSearchEnabled = true;
			}
			else
			{
				view.gPartSearchDescField.setText("");
				view.setPartSearchProperties();
			}
				// Only the key just typed, not the subgroup text, seeds the part search field.
				view.gPartSearchDescField.setText(pGetChar + " ");
		                      view.gPartSearchDescField.grabFocus ();
		}
	}

     /**
      * whenSubGroupFieldEnterKeyPressed()
      * @return
      * @throws Exception
      */
     public int whenSubGroupFieldEnterKeyPressed() throws Exception
	{
		// Returns 1 when every entry in the subgroup field selects a row, and 0 after any error
		// dialog.
		String lTextValue = view.gSubGroupsField.getText();
		String[] lTempStr=null;
		StringTokenizer lStrToken = new StringTokenizer(lTextValue," ");
		String temp = "";
		// Blank or spaces-only text yields no tokens and is rejected here.
		if(lStrToken.countTokens()<1)
		{
			lTextValue = view.gSubGroupsField.getText();
			WHOptionPane.showMessageDialog("Select at least one Subgroup","Subgroup Error",JOptionPane.ERROR_MESSAGE,view.gSubGroupsField);
			view.repaint();

			return 0;
			}
		String subGrpTxt ="" ;
		while(lStrToken.hasMoreTokens())
			{
				temp=lStrToken.nextToken();
				// A description may contain spaces, so the first non-numeric token takes every
				// remaining token with it; "3 rear axle" yields "3" and then "rear axle".
				if(!WHUtility.isNumeric(temp))
					{
						while(lStrToken.hasMoreTokens())
						{
						      temp = temp + " " + lStrToken.nextToken();
						 }
					}

				subGrpTxt ="";
				// Entries are selected in order, so earlier ones stay selected when a later one
				// fails.
				if(!view.gWHSubGroupsListContent.selectData(temp))
				{
					String[] strArr={"Clear Subgroup","Modify Subgroup"};
					int lValue = WHOptionPane.showOptionDialog("The Subgroup Entered is Invalid","Subgroup Error",JOptionPane.ERROR_MESSAGE,JOptionPane.OK_OPTION,strArr,null);
					// Option 0 is "Clear Subgroup": the field is rebuilt with the same tokenizing
					// and the failing entry dropped, so "3 99 5" failing on 99 becomes "3 5 ". Any
					// other choice only trims the field so it can be edited.
					if(lValue==0)
					{

                        String lStrTextVal = view.gSubGroupsField.getText();
						StringTokenizer tokens = new StringTokenizer(lStrTextVal," ");
						String lRes = "";
				              while( tokens.hasMoreTokens()  )
							{
							    String lTextElement = tokens.nextToken();
							   if(!WHUtility.isNumeric(lTextElement))
						           {
								while(tokens.hasMoreTokens())
									{
									      lTextElement = lTextElement + " " + tokens.nextToken();
									}
							  }

												if(!lTextElement.equals(temp))
												{
													  lRes = lRes + " " + lTextElement;
												}
											}

									if(lRes.trim().length()>0)
										{
											 view.gSubGroupsField.setText(lRes.trim() + " ");
										}
									else
										{
										        view.gSubGroupsField.setText("");
										}
					}
				else
				{
						view.gSubGroupsField.setText(view.gSubGroupsField.getText().trim());
		              }
			view.repaint();
			return 0;
		}
		// A text entry selects the matching rows; show their numbers instead
		if(!WHUtility.isNumeric(temp))
		{
			// The field is replaced by the first column of each selected record, each preceded by
			// a space, so records starting "2" and "7" give " 2 7".
			Vector lSubVector = view.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
              String lRes = "";
			if(WHUtility.isNotNull(lSubVector))
			{
                      for(int i = 0; i< lSubVector.size();i++)
				{
		                lTempStr = (String[])lSubVector.get(i);
		                temp = lTempStr[0];
					lRes = lRes + " "+ temp;
				}
		        }
			view.gSubGroupsField.setText(lRes);
                      }
		// Repaint runs once for each accepted token.
		view.repaint();
		}
	return 1;
}




       /**
	  *    PartType Enter key action
	  *
	  */
	public int whenPartTypeFieldEnterKeyPressed()
	{

		// Works like the subgroup Enter handler, but on the part type field and table: it returns
		// 1 when every entry selects a row and 0 after an error.
		String[] lTempStr=null;
		String lTextValue = view.gPartTypeDescField.getText();
		StringTokenizer lStrToken = new StringTokenizer(lTextValue," ");
		String temp = "";
		if(lStrToken.countTokens()<1)
		{
			WHOptionPane.showMessageDialog("Select at least one Part Type","PartType Error",JOptionPane.ERROR_MESSAGE,view.gPartTypeDescField);
			view.repaint();

			return 0;
			}
		String subGrpTxt ="" ;
		while(lStrToken.hasMoreTokens())
			{
				temp=lStrToken.nextToken();
				if(!WHUtility.isNumeric(temp))
					{
						while(lStrToken.hasMoreTokens())
						{
						      temp = temp + " " + lStrToken.nextToken();
						 }
					}
				if(!view.gWHPartTypeContent.selectData(temp))//Failure in selection
				{
					String[] strArr={"Clear PartType","Modify PartType"};
					int lValue = WHOptionPane.showOptionDialog("The PartType Entered is Invalid","PartType Error",JOptionPane.ERROR_MESSAGE,JOptionPane.OK_OPTION,strArr,null);
					// "Clear PartType" keeps only the entries accepted before the failing one, as
					// tracked in subGrpTxt, so "4 9 12" failing on 12 becomes "4 9 ". Any other
					// choice leaves the field as typed.
					if(lValue==0)
					{
								if(subGrpTxt.trim().length()>0)
								{

								  view.gPartTypeDescField.setText(subGrpTxt.trim() + " ");
								}
							else
							{
								  view.gPartTypeDescField.setText("");
							}
					}
			view.repaint();
			  return 0;
		}
		// A text entry selects the matching rows; show their numbers instead
		if(!WHUtility.isNumeric(temp))
		{
			Vector lSubVector = view.gWHPartTypeContent.getGTable().getGSelectedRecords();
              String lRes = "";
			if(WHUtility.isNotNull(lSubVector))
			{
                      for(int i = 0; i< lSubVector.size();i++)
				{
		                lTempStr = (String[])lSubVector.get(i);
		                temp = lTempStr[0];
					lRes = lRes + " "+ temp;
				}
		        }
			// Unlike the subgroup version, the rebuilt text is trimmed and given one trailing
			// space.
			view.gPartTypeDescField.setText(lRes.trim() + " ");
                      }
			// After a description that matched selected records, temp holds the last selected
			// record's first column, so that number is recorded as accepted.
			if(subGrpTxt.equals(""))
				subGrpTxt=temp;
			else
				subGrpTxt=subGrpTxt + " " + temp;
		}
	return 1;
}




	/**
	 * whenWHPartGroupsListContentKeyPressed method
	 * @param pGetChar
	 * @throws Exception
	 */
	public void whenWHPartGroupsListContentKeyPressed(String pGetChar) throws Exception
	{
		// Unlike the field handlers, the key is checked on its own, not joined to the field text;
		// a number that is found replaces the whole field with that number and a space.
		if(view.gWHSelectLookupBusiness.isNumeric(pGetChar) && view.gWHPartGroupsListContent.searchData(pGetChar))
		{
			view.gPartGroupField.setText("");
			view.gPartGroupField.setText(pGetChar + " ");
			view.gPartGroupField.grabFocus ();

		}
		else if(WHSelectLookupBusiness.isAlpha(pGetChar))
		{
			// A letter is appended to the part-group field with a trailing space, and focus moves
			// there.
			view.gPartGroupField.setText(view.gPartGroupField.getText() + pGetChar + " ");
			view.gPartGroupField.grabFocus ();
		}
	}

	/**
	 * WhenLookupUnLoad method
	 */
	public void whenLookupUnLoad()
	{
			// Resetting the flag means the next letter in the subgroup field starts a part search
			// without clearing that field first.
			isPartSearchEnabled = false;
	}

	/**
	 * WhenSpaceHit
	 * @throws Exception
	 */
	public void whenSpaceHit() throws Exception
	{
	    // Space in the subgroup field toggles each typed row number: a number that is already
	    // selected is deselected, and any other is selected.
	    StringTokenizer st = null;
	     String subGrpTxt = view.gSubGroupsField.getText();
	     int tokenCount = 0;
		StringTokenizer tokens = new StringTokenizer(subGrpTxt," ");
			String mytoken = null;
			// After the loop, mytoken is the last token in the text, whether or not it matched
			// gAllSubGroupIndex.
			while (tokens.hasMoreTokens())
			{
				 mytoken = tokens.nextToken();
				 if(mytoken.equals(view.gAllSubGroupIndex))
				{
					tokenCount++;
				 }
			}

			// When the all-subgroups index appears, the field is cut to that last token plus a
			// space; in both branches st still walks the original text.
			if (tokenCount >= 1)
			{
				      view.gSubGroupsField.setText(mytoken + " ");
				       st = new StringTokenizer(subGrpTxt," ");
		              }
			 else
			 {
			        st = new StringTokenizer(subGrpTxt," ");
	    	     }


	      String lChangedText = "";
	      while(st.hasMoreTokens())
			 {
				String str  = st.nextToken();
			        // Selected records are read again for each token, because earlier tokens may
			        // have changed the selection.
			        Vector subGrpSelVect = view.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
			        int subGrpAvail = 0;
			 if (subGrpSelVect.size() > 0)
			        {
			             for(int j = 0; j < subGrpSelVect.size(); j++)
		                        {
		                            String[] subGrpArry = (String[])subGrpSelVect.get(j);
		                            if(WHUtility.isNotNull(subGrpArry))
		                            {
		                                // The first column is treated as a 1-based row number:
		                                // entry "4" unselects row 3, column 0, reads column 2 of
		                                // that row through getRecordAtFocus(column, row), and
		                                // drops its "SG*" lookup from the combo and the shared
		                                // map.
		                                if(str.equals(subGrpArry[0]))
		                                    {
		                                     //This section required for unselecting the currently selected subgroup
		                                      view.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell( (Integer.parseInt(str) - 1),0);
	                                        String[] subGrpValue = view.gWHSubGroupsListContent.getGTable().getRecordAtFocus(2, Integer.parseInt(str) -1);
					                                  String tempStr = "SG*"+subGrpValue[2];
					                                  WHGroupLookup lWHGroupLookup = (WHGroupLookup)view.gWHSelectLookupBusiness.glookupGroupMap.get(tempStr);
						                            view.gWHSelectLookupBusiness.removeLookupFrmCombo(lWHGroupLookup);
						                            view.gWHSelectLookupBusiness.glookupGroupMap.remove(tempStr);
		                                        subGrpAvail = 1;
		                                        break;
		                                    }
		                                else
		                                    subGrpAvail = 0;
		                            }
		                        }
		                 }
		           // Only numeric entries that fail selection raise the dialog; a description that
		           // fails is still added to lChangedText.
		           if(subGrpAvail == 0)
			{
							if(!view.gWHSubGroupsListContent.selectData(str) && WHUtility.isNumeric(str))
							{
								String[] strArr={"Clear Subgroup","Modify Subgroup"};
								int lValue = WHOptionPane.showOptionDialog("The Subgroup Entered is Invalid","Subgroup Error",JOptionPane.ERROR_MESSAGE,JOptionPane.OK_OPTION,strArr,null);
								// "Clear Subgroup" keeps the entries accepted so far, and any
								// other choice restores the original text, trimmed. Either way the
								// method returns before the field is rebuilt or the part type
								// panel is updated.
								if(lValue==0)
								{
											if(lChangedText.trim().length()>0)
											{

											        view.gSubGroupsField.setText(lChangedText.trim() + " ");
											}
									else
										{
										           view.gSubGroupsField.setText("");
										}
										view.gSubGroupsField.grabFocus ();
										return;
								}
								else
									{
									            view.gSubGroupsField.setText(subGrpTxt.trim());
									view.gSubGroupsField.grabFocus ();
										return;
									}
							}
							if(lChangedText.equals(""))
								lChangedText = str;
							else
								lChangedText = lChangedText + " " + str;
							view.repaint();
					}
// This block sits inside the token loop, so it runs once per token whenever the all-subgroups
// index was typed.
if(tokenCount >0)
{
//The all-subgroups entry was typed: clear the lookup parts and unselect the other subgroups.
            view.gWHSelectLookupBusiness.removeAllPartsFromLookup();
       Vector subGrpSelVector = view.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
       Vector lTempVectorArr = new Vector();
	boolean checkedFlag = false;
	// With several selections and the all-subgroups row selected last, every other selected row is
	// unselected at column 1.
	if(subGrpSelVector.size() > 1)
{
	   String[]   lResultArr = (String[] )  subGrpSelVector.get(subGrpSelVector.size()-1);
	    if (lResultArr[0].equalsIgnoreCase(view.gAllSubGroupIndex))
	   {
			for(int i = 0; i < subGrpSelVector.size()-1; i++)
			{
				lTempVectorArr.add(subGrpSelVector.get(i));
			}
				for(int j = 0; j < lTempVectorArr.size(); j++)
 				{
			  lResultArr = (String[] ) lTempVectorArr.get(j);
			 if(!lResultArr[0].equals(view.gAllSubGroupIndex))
			 {
			 	checkedFlag = true;
				view.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lResultArr[0]) - 1,1);
			}
	  }
}
	     // If the all-subgroups row is the first selection and nothing was unselected above, that
	     // row is unselected instead.
	     lResultArr = (String[] ) subGrpSelVector.get(0);
          if (lResultArr[0].equalsIgnoreCase(view.gAllSubGroupIndex) )
    {
       if(!checkedFlag)
	{
	      view.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(lResultArr[0]) - 1,1);
	}
     }
}
}

 }

          // The field is rebuilt from every selected record in selection order, space-separated,
          // with no trailing space.
          Vector SubGroupsFieldVec = view.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
	view.gSubGroupsField.setText("");
	for(int i=0;i<SubGroupsFieldVec.size();i++)
	{
		String[] recOnFocus = (String[])SubGroupsFieldVec.get(i);
		if(i==0)
		{
			view.gSubGroupsField.setText(recOnFocus[0]);
		}
		else
		{
                                 view.gSubGroupsField.setText(view.gSubGroupsField.getText().trim() + " "+recOnFocus[0]);
		}
	}
	//Track the previous and the current subgroup selection
	view.gSubGrpPrevRow = view.gSubGrpRow;
	view.gSubGrpPrevCol = view.gSubGrpCol;
	// The previous row and column saved above are the values stored by the last call.
	view.gSubGrpRow = view.gWHSubGroupsListContent.getGTable().getSelectedRow();
	view.gSubGrpCol = view.gWHSubGroupsListContent.getGTable().getSelectedColumn();
			if(view.gWHPartTypeContent!=null)
                                   {
                                         // Moving to another row unselects the cell remembered
                                         // from the previous call.
                                         if(view.gSubGrpRow != view.gSubGrpPrevRow)
                                         {
                                                view.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(view.gSubGrpPrevRow,view.gSubGrpPrevCol);
                                            }
		            // With exactly one subgroup selected, the part type panel is set up and
		            // refreshed for it, using that record's first column minus 1 as the row.
		            if(view.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size()==1)
                                          {
                                         Vector lVec = view.gWHSubGroupsListContent.getGTable().getAllSelectedRecords();
                                         view.setPartTypeProperties();
                                         if(WHUtility.isNotNull(lVec))
                                              {
		                                        String[] arr = (String[]) lVec.get(0);
			                                    view.gWHSelectLookupBusiness.refreshSubGroup(view.gWHSubGroupsListContent.getGTable().getSelectedColumn(),Integer.parseInt(arr[0])-1);
					}
                                             // The field shows the selected row as a 1-based
                                             // number, so row 4 becomes "5".
                                             view.gSubGroupsField.setText(view.gSubGrpRow+1+"");
			                    // If that number is the all-subgroups index, the business object's
			                    // subgroup Enter handling also runs.
			                    if(view.gSubGroupsField.getText().trim().equalsIgnoreCase(view.gAllSubGroupIndex))
			                   {
			                        view.gWHSelectLookupBusiness.subGroupFieldEnterPressed();
			                        view.gSubGroupsField.grabFocus ();
			                          view.checkPartTypeButtonDisabled();
 					           }
				}
					else
					{
						// With zero or several subgroups selected, the part type panel is removed
						// and both references are cleared, so later handlers see no part type
						// content.
						if(view.gPartTypePanel!=null)
						{
							view.gJDesktopPane.remove(view.gPartTypePanel);
							view.gWHPartTypeContent = null;
			        		view.gPartTypePanel = null;
						}
					}
     }
	else
		{
    		// Without part type content, space acts as Enter on the subgroup field.
    		view.gWHSelectLookupBusiness.subGroupFieldEnterPressed();
		view.gSubGroupsField.grabFocus ();
		view.checkPartTypeButtonDisabled();
		}
	}

	/**
	  * PartType Space Pressed
	  *
	  */
public void whenPartTypeSpaceHit() throws Exception
	{
	// Toggles entries like whenSpaceHit, but on the part type table and without joining
	// description tokens or handling the all-subgroups index.
	String subGrpTxt = view.gPartTypeDescField.getText();
	StringTokenizer st = new StringTokenizer(subGrpTxt," ");


	      String lChangedText = "";
	      while(st.hasMoreTokens())
			 {
				String str  = st.nextToken();
			        Vector partTypeSelVect = view.gWHPartTypeContent.getGTable().getGSelectedRecords();
			        int partTypeAvail = 0;
			 if (partTypeSelVect.size() > 0)
			        {
			             for(int j = 0; j < partTypeSelVect.size(); j++)
		                        {
		                            String[] partTypeArry = (String[])partTypeSelVect.get(j);
		                            if(WHUtility.isNotNull(partTypeArry))
		                            {
		                                // A matching selected part type is deselected, and its
		                                // lookup is taken from the shared map as a
		                                // WHGroupPartTypeLookup under the same "SG*" key form.
		                                if(str.equals(partTypeArry[0]))
		                                    {
		                                     //This section required for unselecting the currently selected part type
		                                      view.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell( (Integer.parseInt(str) - 1),0);
                                                  String[] partTypeValue = view.gWHPartTypeContent.getGTable().getRecordAtFocus(2, Integer.parseInt(str) -1);
				                          String tempStr = "SG*"+partTypeValue[2];
				                          WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)view.gWHSelectLookupBusiness.glookupGroupMap.get(tempStr);
				                          view.gWHSelectLookupBusiness.removeLookupFrmCombo(lWHGroupPartTypeLookup);
				                          view.gWHSelectLookupBusiness.glookupGroupMap.remove(tempStr);
		                                        partTypeAvail = 1;
		                                        break;
		                                    }
		                                else
		                                    partTypeAvail = 0;
		                            }
		                        }
		                 }
		           if(partTypeAvail == 0)
					{
					     if(!view.gWHPartTypeContent.selectData(str) && WHUtility.isNumeric(str))
							{
								String[] strArr={"Clear PartType","Modify PartType"};
								int lValue = WHOptionPane.showOptionDialog("The PartType Entered is Invalid","PartType Error",JOptionPane.ERROR_MESSAGE,JOptionPane.OK_OPTION,strArr,null);
								// Only choices 0 and 1 return; any other dialog result keeps the
								// entry and carries on with the next token.
								if(lValue==0)
									{
											if(lChangedText.trim().length()>0)
											{

												        view.gPartTypeDescField.setText(lChangedText.trim() + " ");
											}
									else
										{
										           view.gPartTypeDescField.setText("");
										}
										view.gPartTypeDescField.grabFocus ();
										return;
									}
								else if(lValue ==1)	{
                                            view.gPartTypeDescField.setText(view.gPartTypeDescField.getText().trim());
									return;
								}
							}
							if(lChangedText.equals(""))
								lChangedText = str;
							else
								lChangedText = lChangedText + " " + str;
							view.repaint();
					}

			   }
           // This runs after all tokens, so the business object sees the final selection; the
           // field is then rebuilt from the selected records, with no trailing space.
           view.gWHSelectLookupBusiness.partTypeEnterPressed();
         Vector PartTypeVec = view.gWHPartTypeContent.getGTable().getGSelectedRecords();
	view.gPartTypeDescField.setText("");
	for(int i=0;i<PartTypeVec.size();i++)
	{
		String[] recOnFocus = (String[])PartTypeVec.get(i);
		view.gPartTypeDescField.setText(view.gPartTypeDescField.getText().trim() + " "+ recOnFocus[0]);

		}
            view.gPartTypeDescField.setText(view.gPartTypeDescField.getText().trim());
	}

       //PartSearch Enter Pressed....
public int whenPartSearchEnterKeyPressed() throws Exception
	{
		// Returns 1 when every entry is found in the part search table and 0 otherwise, using
		// searchData with false instead of selectData.
		String lTextValue = view.gPartSearchTypeField.getText();
		StringTokenizer lStrToken = new StringTokenizer(lTextValue," ");
		String temp = "";
		String subGrpTxt = "";
		if(lStrToken.countTokens()<1)
		{
			// The empty-text error dialog is attached to the part type description field.
			WHOptionPane.showMessageDialog("Select at least one Part Type","PartType Error",JOptionPane.ERROR_MESSAGE,view.gPartTypeDescField);
			view.repaint();

			return 0;
			}
		while(lStrToken.hasMoreTokens())
			{
				temp=lStrToken.nextToken();
				if(!view.gWHPartSearchContent.searchData(temp,false))//Failure in selection
				{
					String[] strArr={"Clear PartTypeNumber","Modify PartTypeNumber"};
					int lValue = WHOptionPane.showOptionDialog("The PartType Entered is Invalid","PartType Error",JOptionPane.ERROR_MESSAGE,JOptionPane.OK_OPTION,strArr,null);
					// "Clear PartTypeNumber" keeps the entries accepted before the failing one,
					// and any other choice leaves the text as typed.
					if(lValue==0)
					{

								if(subGrpTxt.trim().length()>0)
								{
  									  view.gPartSearchTypeField.setText(subGrpTxt.trim() + " ");
								}
								else
								{
								 view.gPartSearchTypeField.setText("");
								}
					}
			view.repaint();
			  return 0;
		}
			if(subGrpTxt.equals(""))
				subGrpTxt=temp;
			else
				subGrpTxt=subGrpTxt + " " + temp;

			}
		// On success the text ends with exactly one trailing space.
		view.gPartSearchTypeField.setText(view.gPartSearchTypeField.getText().trim() + " " );
	return 1;
	}
	 /*********************************************************************
	  * PartSearch Space Pressed
	  ********************************************************************/

public int whenPartSearchSpaceHit() throws Exception
	{
			String[] lTempStr=null;
			// The text is trimmed before tokenizing, and a non-numeric token takes in the rest of
			// the text as one description.
			String subGrpTxt =view.gPartSearchTypeField.getText().trim();
	StringTokenizer st = new StringTokenizer(subGrpTxt," ");

	      String lChangedText = "";
	      while(st.hasMoreTokens())
			 {
				String str  = st.nextToken();
				if(!WHUtility.isNumeric(str))
				{
							while(st.hasMoreTokens())
							{
									    str = str + " " + st.nextToken();
							}
				}
			        Vector partSearchSelVect = view.gWHPartSearchContent.getGTable().getGSelectedRecords();
			        int partSearchAvail = 0;
			 if (partSearchSelVect.size() > 0)
			        {
			             for(int j = 0; j < partSearchSelVect.size(); j++)
		                        {
		                            String[] partSearchArry = (String[])partSearchSelVect.get(j);
		                            if(WHUtility.isNotNull(partSearchArry))
		                            {
		                                // A matching selected entry is deselected, and its
		                                // WHPartTypeLookup is removed from the combo and the map
		                                // under its "SG*" key.
		                                if(str.equals(partSearchArry[0]))
		                                    {
		                                     //This section required for unselecting the currently selected part search entry
		                                      view.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell( (Integer.parseInt(str) - 1),0);
		                                     String[] partSearchValue = view.gWHPartSearchContent.getGTable().getRecordAtFocus(2, Integer.parseInt(str) -1);
	                                        String tempStr = "SG*"+partSearchValue[2];
	                                        WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)view.gWHSelectLookupBusiness.glookupGroupMap.get(tempStr);
		                                    view.gWHSelectLookupBusiness.removeLookupFrmCombo(lWHPartTypeLookup);
		                                    view.gWHSelectLookupBusiness.glookupGroupMap.remove(tempStr);
		                                        partSearchAvail = 1;
		                                        break;
		                                    }
		                                else
		                                    partSearchAvail = 0;
		                            }
		                        }
		                 }
		           if(partSearchAvail == 0)
					{
						// Any entry that fails, numeric or not, raises the dialog and returns 0,
						// unlike the subgroup and part type space handlers.
						if(!view.gWHPartSearchContent.selectData(str))
							{
								String[] strArr={"Clear PartTypeNumber","Modify PartTypeNumber"};
								int lValue = WHOptionPane.showOptionDialog("The PartType Entered is Invalid","PartType Error",JOptionPane.ERROR_MESSAGE,JOptionPane.OK_OPTION,strArr,null);
								if(lValue==0)
									{

											if(lChangedText.trim().length()>0)
											{
												        view.gPartSearchTypeField.setText(lChangedText.trim() + " ");
											}
									else
										{
										           view.gPartSearchTypeField.setText("");
										}

									}
								view.repaint();
								return 0;
							}
							if(lChangedText.equals(""))
								lChangedText = str;
							else
								lChangedText = lChangedText + " " + str;
					}
					// A text entry selects the matching rows; show their numbers instead
					if(!WHUtility.isNumeric(str))
					{
						// After a description is selected, the field is replaced by the selected
						// records' first columns, trimmed, plus a trailing space.
						Vector lSubVector = view.gWHPartSearchContent.getGTable().getGSelectedRecords();
				              String lRes = "";
							if(WHUtility.isNotNull(lSubVector))
							{
		                      for(int i = 0; i< lSubVector.size();i++)
								{
				                lTempStr = (String[])lSubVector.get(i);
				                str = lTempStr[0];
							lRes = lRes + " "+ str;
								}
						        }
						view.gPartSearchTypeField.setText(lRes.trim() + " ");
				                      }

			   }
           // Once all tokens are handled, the business object processes the selection and the
           // field is rebuilt from the selected records before returning 1.
           view.gWHSelectLookupBusiness.partSearchEnterPressed();
	view.gPartSearchTypeField.setText("");
	Vector PartSearchVec = view.gWHPartSearchContent.getGTable().getGSelectedRecords();
	for(int i=0;i<PartSearchVec.size();i++)
	{
		String[] recOnFocus = (String[])PartSearchVec.get(i);
		if(i==0)
		{
			view.gPartSearchTypeField.setText(recOnFocus[0]);
		}
		else
		{
                                 view.gPartSearchTypeField.setText(view.gPartSearchTypeField.getText().trim() + " "+recOnFocus[0]);
		}
	}
	return 1;
	}






	/**
	 * WhenBackSpaceHit method
	 * @param pRow
	 * @param pCol
	 * @throws Exception
	 */
	public void whenBackSpaceHit(int pRow,int pCol) throws Exception
	{


	// Acts only while a part type panel and its table both exist.
	if(view.gPartTypePanel!=null && view.gWHPartTypeContent!=null)
	{
		 Vector partVect = view.gWHPartTypeContent.getGTable().getGSelectedRecords();
		// Each selected part type's lookup is removed from the combo and the map; this loop does
		// not unselect the rows.
		for(int i=0;i<partVect.size();i++)
		{
			String[] str = (String[])partVect.get(i);
			String tempStr = "SG*"+str[2];
                         WHGroupLookup lWHGroupLookup = (WHGroupLookup)view.gWHSelectLookupBusiness.glookupGroupMap.get(tempStr);
                         view.gWHSelectLookupBusiness.removeLookupFrmCombo(lWHGroupLookup);
                         view.gWHSelectLookupBusiness.glookupGroupMap.remove(tempStr);

		}
	  // Once no subgroup is selected, the part type panel is removed, focus goes back to the
	  // subgroup table, and the subgroup field is cleared.
	  if(view.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size()==0)
	{
	  view.gJDesktopPane.remove(view.gPartTypePanel);
	  view.gWHSubGroupsListContent.getGTable().grabFocus();
         view.gPartTypePanel = null;
	view.gWHPartTypeContent = null;
	view.repaint();
        view.gSubGroupsField.setText("");
	}
	}
	}



	/**
	 * whenPartTypeBackSpaceHit method
	 * @param pRow
	 * @param pCol
	 * @throws Exception
	 */
	public void whenPartTypeBackSpaceHit(int pRow,int pCol) throws Exception
	{

		// getRecordAtFocus takes the column first, as in getRecordAtFocus(2, row) in the space
		// handlers; the record's third column builds the key of the lookup removed here.
		String[] subGrpIndex = view.gWHPartTypeContent.getGTable().getRecordAtFocus(pCol,pRow);
		String tempStr = "SG*"+subGrpIndex[2];
                         WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)view.gWHSelectLookupBusiness.glookupGroupMap.get(tempStr);
                       view.gWHSelectLookupBusiness.removeLookupFrmCombo(lWHGroupPartTypeLookup);
                       view.gWHSelectLookupBusiness.glookupGroupMap.remove(tempStr);

	}



	/**
	 * whenPartSearchBackSpaceHit method
	 * @param pRow
	 * @param pCol
	 * @throws Exception
	 */
	public void whenPartSearchBackSpaceHit(int pRow,int pCol) throws Exception
	{

		// The same removal as for part types, on the part search table, with the lookup cast to
		// WHPartTypeLookup.
		String[] subGrpIndex = view.gWHPartSearchContent.getGTable().getRecordAtFocus(pCol,pRow);
		String tempStr = "SG*"+subGrpIndex[2];
                         WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)view.gWHSelectLookupBusiness.glookupGroupMap.get(tempStr);
                       view.gWHSelectLookupBusiness.removeLookupFrmCombo(lWHPartTypeLookup);
                       view.gWHSelectLookupBusiness.glookupGroupMap.remove(tempStr);

	}

}
