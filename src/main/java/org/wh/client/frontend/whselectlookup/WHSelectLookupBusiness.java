/*
 * Drives a part group, subgroup and part type selection screen. It loads part groups and subgroups
 * from the client cache or a remote server call, turns selected table rows into lookup objects
 * added to the session lookup queue, and takes them out again when rows are deselected.
 * getPartGroup must run before getSubGroup, and getSubGroup before most selection handlers,
 * because they fill the DTO arrays that the others index by 1-based row number. glookupGroupMap
 * records which lookups this instance has queued: the adders consult it to skip duplicates, and
 * the removers need an entry there before removeLookupFrmCombo touches the queue. loadPrevLookup
 * and the refresh methods work the other way, rebuilding table selections, text fields and the map
 * from WHFrontEndSession's queue.
 */
package org.wh.client.frontend.whselectlookup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHClientCache;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHGroupPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPOSLookup;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.frontend.applicationstate.WHTireFitmentLooup;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHMenuSearchDTO;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHSelectLookupPartGroupCacheDTO;
import org.wh.common.dto.WHSelectLookupSubGroupDTO;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

public class WHSelectLookupBusiness extends WHClientBaseBusiness
{
  /**
   * The screen whose tables, text fields, panels and lookup queue the event handlers read and
   * change; it is null after resourceClean.
   */
  private WHSelectLookup gWhChildSelectLookup = null;
  /**
   * Customer description of the part group last passed to getSubGroup; addPartGroupToLookup
   * matches on it to fill the group fields of new lookups.
   */
  private String gPartGroupName = "";
  private boolean isPartGroupNameAdded = false;
  /**
   * Lookups this instance has placed in the queue. Subgroup and tire-fitment lookups are keyed by
   * "SG*" plus a subgroup id, and part-type lookups by "SG*" plus a part type number, so both
   * kinds share one key space. Adders check it to avoid queuing twice, and removeLookupFrmCombo
   * only removes a lookup from the queue while it is still a value here.
   */
  HashMap glookupGroupMap = new HashMap();
  /**
   * Client logger used for the entry and exit debug messages of the double-click handler.
   */
  private WHLogger lWHLogger = WHClientEnvProperties.getClientLogger();

  /**
   * Part groups from the last getPartGroup call that returned rows; array position i is table row
   * i+1.
   */
  WHSelectLookupPartGroupCacheDTO [] gWHSelectLookupPartGroupDTO = null;
  /**
   * Subgroups of the current part group, loaded by getSubGroup with their part types held as
   * WHPartType. Table row n maps to position n-1, and the extra "All Subgroups" row is numbered
   * length+1.
   */
  WHSelectLookupSubGroupDTO [] gWHSelectLookupSubGroupDTO = null;
  /**
   * Hits from the last getPartTypeSearch; refreshPartSearch matches queued lookups against their
   * link descriptions.
   */
  WHMenuSearchDTO [] gWHMenuSearchDTO = null;
  String gPartGrpID="";
  
  /**
   * Binds the business object to its screen; every event handler below needs this form.
   */
  public WHSelectLookupBusiness(WHSelectLookup pSelectLookup)
  {
    gWhChildSelectLookup = pSelectLookup;
  }

  /**
   * Without a screen, only methods that never reach gWhChildSelectLookup can run, such as
   * getPartGroup, getPartTypeSearch, sortSelectLookupContents and the static helpers.
   */
  public WHSelectLookupBusiness()
  {
  }

  /**
   * Turns the selected subgroup rows, each a String[] of sequence number and name, into joined
   * strings and queues a WHGroupLookup for the choice. Index 1 of the result gets the distinct
   * numbers joined by "*", index 2 the matching names joined by "~": rows ("1","Brakes"),
   * ("3","Hoses"), ("1","Brakes") give "1*3" and "Brakes~Hoses". Only the last row decides what is
   * queued. If its number is not numeric or lies above the All index, all ten entries stay null.
   */
  public String [] getSubGroupContent(Vector subVector) throws Exception
  {
    String [] lResultArr = new String[10];
    String lSubGroupName = "";
    String lSubGroupValue = "";
    String lResultSubGroupValue = "";
    String lResultSubGroupName = "";
    

    boolean flag = false;
    for(int i=0;i<subVector.size();i++)
    {
      String [] lSubGroup = (String [] )subVector.get(i);
       lSubGroupValue = lSubGroup[0];
       lSubGroupName = lSubGroup[1];

      // A later row is appended only if its number is not already among the tokens collected so
      // far.
      if( i != 0)
      {
        // Tokens are compared as whole strings, so "1" does not match "11".
        StringTokenizer st = new StringTokenizer(lResultSubGroupValue,"*");
        while(st.hasMoreTokens())
        {
          String temp =  st.nextToken();
          if (temp.equals(lSubGroupValue))
          {
            flag = true;
            break;
          }
        }
        if(!flag)
        {
          lResultSubGroupValue += "*"+lSubGroupValue;
          lResultSubGroupName += "~"+lSubGroupName;
        }
      }
      else
      {
        lResultSubGroupValue = lSubGroupValue;
        lResultSubGroupName = lSubGroupName;
      }
      // The flag is reset after each row so that one duplicate does not block the rows after it.
      flag = false;
    }
    // lSubGroupValue still holds the last row's number. With 4 subgroups the All row is 5: 5-2=3
    // is below 4 and passes, while 6-2=4 fails, so the accepted range ends at the All index.
    if(WHUtility.isNumeric(lSubGroupValue) && (Integer.parseInt(lSubGroupValue)-2)<gWHSelectLookupSubGroupDTO.length)
    {
     // Only when the joined value is exactly the All index, that is the All row alone, is one
     // lookup queued per subgroup, and the returned strings are then blank. A lookup enters the
     // map only when addLookup returns true.
     if(lResultSubGroupValue.equals(gWhChildSelectLookup.gAllSubGroupIndex))
     {
       lResultSubGroupValue = "";
       lResultSubGroupName = "";
       for(int l=0;l<gWHSelectLookupSubGroupDTO.length;l++)
       {
         WHGroupLookup lWHGroupLookup = new WHGroupLookup();
         addPartGroupToLookup(lWHGroupLookup);
         addSubGroupToLookup(lWHGroupLookup, gWHSelectLookupSubGroupDTO[l].getCust_subgroup_desc());
         lWHGroupLookup.setDisplayName(gWHSelectLookupSubGroupDTO[l].getCust_subgroup_desc());
         if(gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHGroupLookup))
         {
           String tempStr = "SG*"+lWHGroupLookup.getWhSGId();
           glookupGroupMap.put(tempStr, lWHGroupLookup);
         }
       }
     }//allsubg chk
     else if(!glookupGroupMap.containsKey("SG*"+gWHSelectLookupSubGroupDTO[Integer.parseInt(lSubGroupValue)-1].getWh_subgroup_id()))
     {
       // Otherwise the last row n names the subgroup at position n-1, and a lookup is built only
       // when that subgroup's key is not yet mapped, so repeating the same choice queues it once.
       WHGroupLookup lWHGroupLookup = new WHGroupLookup();
       addPartGroupToLookup(lWHGroupLookup);
       addSubGroupToLookup(lWHGroupLookup, lSubGroupName);
       lWHGroupLookup.setDisplayName(lSubGroupName);

       if(gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHGroupLookup))
       {
         String tempStr = "SG*"+lWHGroupLookup.getWhSGId();
         glookupGroupMap.put(tempStr, lWHGroupLookup);
       }
     }
     else//subgroup id is already in the lookup map
     {
         // The subgroup is already queued: index 0 becomes empty, the only case in this method
         // that sets it.
         lResultArr[0]="";
     }
     lResultArr[1] = lResultSubGroupValue;
     lResultArr[2] = lResultSubGroupName;
    }// allcheck
    return lResultArr;
  }

  /**
   * Any string Integer.parseInt accepts counts, including one with a leading sign. A null, a
   * blank, a decimal or a value outside int range gives false, because each raises
   * NumberFormatException.
   */
  public boolean isNumeric( String value )
  {
    boolean returnFlag = true;
    int retVal = 0;
    try
    {
      retVal = Integer.parseInt( value );
      returnFlag = true;
    }
    catch( NumberFormatException e )
    {
      returnFlag = false;
    }

    return returnFlag;
  }


  /**
   * null gives false, but an empty string gives true because the loop never runs.
   * Character.isLetter accepts letters of any script, not only A to Z.
   */
  public static boolean isAlpha(String str)
  {
    if (str == null)
    {
      return false;
    }
    int sz = str.length();
    for (int i = 0; i < sz; i++) {
      if (Character.isLetter(str.charAt(i)) == false) {
        return false;
      }
    }
    return true;
  }
  /**
   * gets the part group details
   * @return  returns the Vector containing the details of the part groups
   */
  public Vector getPartGroup() throws Exception
  {
    HashMap groupMap = null;
    Vector lResultVector = null;
    String [] [] lContentDataArray;
    Vector lFinalVector = new Vector();

  // Without a loaded client cache the groups come from a remote call to the server class named
  // below; otherwise the cache supplies a map of the same shape.
  if(!WHClientCache.isGrpCacheAvailable())
  {
    WHRemotingCommunicator lWHRemotingClientCommunicator  = WHRemotingCommunicator.getInstance();
    WHRequestDTO lWHRequestDTO = new WHRequestDTO();
    lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.whselectlookup.WHSelectLookupServerBusiness");
    lWHRequestDTO.setBusinessMethodName("getPartGroupWhileCache");
    lWHRequestDTO.setDbConnectionRequired(true);
    lWHRequestDTO.setCallBackRequired(false);
    lWHRequestDTO.setCallbackSize(25);
    groupMap  = lWHRemotingClientCommunicator.invoke(lWHRequestDTO);
  }
  else
  groupMap = WHClientCache.getPartGroup();


    // The reply carries either "outputData", a Vector of WHSelectLookupPartGroupCacheDTO, or
    // "error", a Vector whose first element is a WHErrorDTO. A null map, or one with neither key,
    // yields an empty result.
    if(groupMap!= null)
    {
      if(groupMap.containsKey("outputData"))
      {
        lResultVector = (Vector)groupMap.get("outputData");

        if(lResultVector!= null && lResultVector.size()>0)
        {
          // The array is replaced only when rows came back, so an empty reply leaves the groups of
          // an earlier call in place.
          gWHSelectLookupPartGroupDTO = new WHSelectLookupPartGroupCacheDTO[lResultVector.size()];
          for(int j=0;j<lResultVector.size();j++)
          {
            gWHSelectLookupPartGroupDTO[j] = (WHSelectLookupPartGroupCacheDTO)lResultVector.get(j);
          }
        }

        if(lResultVector!= null && lResultVector.size()>0)
        {
          // Each row is {1-based sequence number, customer group description, group id}. Later
          // handlers read column 0 as the number shown in the field and column 2 as the id.
          lContentDataArray = new String[lResultVector.size()][3];

          for(int i=0;i<lResultVector.size();i++)
          {
            lContentDataArray[i][0] = (i+1)+"";
            lContentDataArray[i][1] = gWHSelectLookupPartGroupDTO[i].getCust_group_desc();
            lContentDataArray[i][2] = gWHSelectLookupPartGroupDTO[i].getWh_group_id();
          }
          for(int i=0;i<lContentDataArray.length;i++)
          {
            lFinalVector.add(lContentDataArray[i]);
          }

        }
      }
      else if(groupMap.containsKey("error"))
      {
        lResultVector =  (Vector)groupMap.get("error");

        // The server's error text becomes the message of a plain Exception for the caller to show.
        WHErrorDTO lWHErrorDTO = (WHErrorDTO)lResultVector.get(0);
   //exception message
        throw new Exception(lWHErrorDTO.getErrorMsg());
      }
    }

    return lFinalVector;
  }

  /**
   * Loads the subgroups of the part group whose customer description equals pPartGroup and returns
   * their table rows, plus a final "All Subgroups" row. It reads gWHSelectLookupPartGroupDTO, so
   * getPartGroup must have filled it first. It also records the group name for
   * addPartGroupToLookup and sets the screen's gAllSubGroupIndex.
   */
  public Vector getSubGroup(String pPartGroup) throws Exception
  {
    gPartGroupName = pPartGroup;
    String cust_Group_id = null;
    Vector lFinalVector = new Vector();
    boolean isSubgroupDataFromCache = false;
    // If several groups share the description, the last one's id wins; if none matches, the id
    // stays null.
    for(int i=0;i<gWHSelectLookupPartGroupDTO.length;i++)
    {
      if(gWHSelectLookupPartGroupDTO[i].getCust_group_desc().equals(pPartGroup))
      {
        cust_Group_id = gWHSelectLookupPartGroupDTO[i].getWh_group_id();
      }
    }

    HashMap groupMap;
    // Cached subgroups are used as they are, while remote ones have their part types converted
    // below. getPartType casts part types to WHPartType, so cached entries must already hold that
    // type.
    if(WHClientCache.isGrpCacheAvailable()){
      isSubgroupDataFromCache = true;
      groupMap= WHClientCache.getSubGroup(cust_Group_id);
    }
    else{
      WHRemotingCommunicator lWHRemotingClientCommunicator  = WHRemotingCommunicator.getInstance();
      WHRequestDTO lWHRequestDTO = new WHRequestDTO();
      lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.whselectlookup.WHSelectLookupServerBusiness");
      lWHRequestDTO.setBusinessMethodName("getSubGroup");
      // The input parameters are the group id and the configured MARKET value; when no group
      // matches, the request goes out without parameters.
      for(int i=0;i<gWHSelectLookupPartGroupDTO.length;i++)
      {
        if(gWHSelectLookupPartGroupDTO[i].getCust_group_desc().equals(pPartGroup))
        {
          Vector inputVec = new Vector();
          inputVec.add(gWHSelectLookupPartGroupDTO[i].getWh_group_id());
          inputVec.add(new WHAppConfigurationManager().getParameterValue("MARKET"));
          lWHRequestDTO.setBusinessInputParams(inputVec);
        }
      }
      lWHRequestDTO.setDbConnectionRequired(true);
      lWHRequestDTO.setCallBackRequired(false);
      lWHRequestDTO.setCallbackSize(25);
      groupMap  = lWHRemotingClientCommunicator.invoke(lWHRequestDTO);

    }

    if(groupMap!= null)
    {
      if(groupMap.containsKey("outputData"))
      {
        Vector lResultVector = (Vector)groupMap.get("outputData");
         if(lResultVector!= null && lResultVector.size()>0)
        {

          gWHSelectLookupSubGroupDTO = new WHSelectLookupSubGroupDTO[lResultVector.size()];
          for(int j=0;j<lResultVector.size();j++)
          {
             WHSelectLookupSubGroupDTO lWHSelectLookupSubGroupDTO = (WHSelectLookupSubGroupDTO)lResultVector.get(j);
             // Remote part types arrive as WHPartTypeDTO and are replaced with WHPartType objects
             // inside the DTO itself.
             if(!isSubgroupDataFromCache){
              Vector partTypevect = lWHSelectLookupSubGroupDTO.getPartType();
              Vector resultPartTypeVect = new Vector();
              for (int k = 0; k < partTypevect.size(); k++) {
                WHPartTypeDTO lWHPartTypeDTO = (WHPartTypeDTO)partTypevect.get(k);
                resultPartTypeVect.add(convertPartTypeDtotoPartType(lWHPartTypeDTO));
              }
              lWHSelectLookupSubGroupDTO.setPartType(resultPartTypeVect);
            }
            gWHSelectLookupSubGroupDTO[j] = lWHSelectLookupSubGroupDTO;
          }
        }
         else
           gWHSelectLookupSubGroupDTO = new WHSelectLookupSubGroupDTO[0];
         // gAllSubGroupIndex becomes length+1, the number of the All row added below. With no
         // subgroups it is "1", although no All row is added then.
         gWhChildSelectLookup.gAllSubGroupIndex = String.valueOf((gWHSelectLookupSubGroupDTO.length+1));
         if(lResultVector!= null && lResultVector.size()>0)
        {
          // Rows use the same three-column layout as the part group rows, with the subgroup id in
          // column 2.
          String [] [] lContentDataArray  = new String[lResultVector.size()][3];

          for(int i=0;i<lResultVector.size();i++)
          {
            lContentDataArray[i][0] = (i+1)+"";
            lContentDataArray[i][1] = gWHSelectLookupSubGroupDTO[i].getCust_subgroup_desc();
            lContentDataArray[i][2] = gWHSelectLookupSubGroupDTO[i].getWh_subgroup_id();
          }
          for(int i=0;i<lContentDataArray.length;i++)
          {
            lFinalVector.add(lContentDataArray[i]);
          }

          // The All row takes the next sequence number and "*" as its id; with 4 subgroups it is
          // {"5", "All Subgroups", "*"}.
          String [][] lAllData = new String[1][3];
          lAllData[0][0] = (String.valueOf((lContentDataArray.length+1)+""));

          lAllData[0][1] = "All Subgroups";
          lAllData[0][2] = "*";
          lFinalVector.add(lAllData[0]);
        }
      }
      else if(groupMap.containsKey("error"))
      {
         Vector lResultVector =  (Vector)groupMap.get("error");
        WHErrorDTO lWHErrorDTO = (WHErrorDTO)lResultVector.get(0);
   //exception message
        throw new Exception(lWHErrorDTO.getErrorMsg());
      }
    }
     return lFinalVector;
  }

  /**
   * Copies the part type id into PartTypeNo and the customer description into PartTypeDesc, and
   * passes the uomCode, frbCode and lrcbCode values through unchanged.
   */
  public static WHPartType convertPartTypeDtotoPartType(WHPartTypeDTO pWHPartTypeDTO){ 
		WHPartType lWHPartType = new WHPartType();
		lWHPartType.setPartTypeNo(pWHPartTypeDTO.getWh_part_type_id());
		lWHPartType.setPartTypeDesc(pWHPartTypeDTO.getCust_part_type_desc());
		lWHPartType.setUomCode(pWHPartTypeDTO.getUomCode());
		lWHPartType.setFrbCode(pWHPartTypeDTO.getFrbCode());
		lWHPartType.setLrcbCode(pWHPartTypeDTO.getLrcbCode());
		return lWHPartType;
	}

  /**
   * Runs a server-side part type search for pPartTypeWildChar in the configured MARKET and reports
   * the outcome through the shape of the returned Vector. Hits come back as a one-element Vector
   * wrapping the Vector of six-column rows, and an empty hit list returns the server's own empty
   * Vector. An "outputError" reply returns a Vector holding one error index string, and an "error"
   * reply throws.
   */
  public Vector getPartTypeSearch(String pPartTypeWildChar) throws Exception
  {
      Vector lReturnVector = new Vector();
      HashMap groupMap = null;
      Vector lFinalVector = new Vector();
      WHRemotingCommunicator lWHRemotingClientCommunicator  = WHRemotingCommunicator.getInstance();
      WHRequestDTO lWHRequestDTO = new WHRequestDTO();
      lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.whselectlookup.WHSelectLookupServerBusiness");
      lWHRequestDTO.setBusinessMethodName("getPartTypeSearch");
      Vector inputVec = new Vector();
      inputVec.add(pPartTypeWildChar);
      inputVec.add(new WHAppConfigurationManager().getParameterValue("MARKET"));
      lWHRequestDTO.setBusinessInputParams(inputVec);
      lWHRequestDTO.setDbConnectionRequired(true);
      lWHRequestDTO.setCallBackRequired(false);
      groupMap  = lWHRemotingClientCommunicator.invoke(lWHRequestDTO);

    if(groupMap!= null)
    {
      if(groupMap.containsKey("outputData"))
      {
        Vector tempVect = (Vector)groupMap.get("outputData");
        // An empty reply returns before gWHMenuSearchDTO is reallocated, so the previous hits stay
        // in place for refreshPartSearch.
        if(tempVect.size()<=0)
        return tempVect;
        // The array is sized before the type check. If the first element is not a WHMenuSearchDTO,
        // the array stays full of nulls and an empty Vector is returned.
        gWHMenuSearchDTO = new WHMenuSearchDTO[tempVect.size()];

        if(tempVect.get(0) instanceof WHMenuSearchDTO)

        {
           // Rows are {sequence, link description, link id, uomCode, frbCode, lrcbCode};
           // addPartTypeToLookup and the Enter handlers read the same column positions.
           String [] [] lContentDataArray  = new String[tempVect.size()][6];
           for(int j=0;j<tempVect.size();j++)
           {
             gWHMenuSearchDTO[j] = (WHMenuSearchDTO)tempVect.get(j);
           }

          for(int j=0;j<tempVect.size();j++)
          {
            lContentDataArray[j][0] = (j+1)+"";
            lContentDataArray[j][1] = gWHMenuSearchDTO[j].getLinkDescription();
            lContentDataArray[j][2] = gWHMenuSearchDTO[j].getLinkId();
            lContentDataArray[j][3] = gWHMenuSearchDTO[j].getUomCode();
            lContentDataArray[j][4] = gWHMenuSearchDTO[j].getFrbCode();
            lContentDataArray[j][5] = gWHMenuSearchDTO[j].getLrcbCode();
          }
          for(int j=0;j<lContentDataArray.length;j++)
          {
            lFinalVector.add(lContentDataArray[j]);
          }
          lReturnVector.add(lFinalVector);
        }
       }
      else if(groupMap.containsKey("outputError"))
      {

           // The outputError Vector from the reply is emptied and reused. When its first element
           // is set, only the text of its second element remains, so a reply holding 3 at index 1
           // returns ["3"]; with a null first element it is returned as received.
           lReturnVector = (Vector)groupMap.get("outputError");
           if(WHUtility.isNotNull(lReturnVector.get(0)))
           {
             String errorIndex = lReturnVector.get(1).toString();
                lReturnVector.removeAllElements();
                lReturnVector.add(errorIndex);
           }
      }
      else if(groupMap.containsKey("error"))
      {
        lReturnVector =  (Vector)groupMap.get("error");
        WHErrorDTO lWHErrorDTO = (WHErrorDTO)lReturnVector.get(0);
        throw new Exception(lWHErrorDTO.getErrorMsg());

      }
    }
     return lReturnVector;
 }

  /**
   * Fills the group ids and names from the part group whose customer description equals
   * gPartGroupName, so getSubGroup must have run for the current group. Both group name fields
   * receive the customer description. With no match, the lookup's group fields stay as they were.
   */
  private void addPartGroupToLookup(WHGroupLookup gWHGroupLookup)
  {
    for (int j = 0;j <gWHSelectLookupPartGroupDTO.length;j++)
    {
      if(gWHSelectLookupPartGroupDTO[j].getCust_group_desc().equals(gPartGroupName))
      {
        gWHGroupLookup.setWhGId(gWHSelectLookupPartGroupDTO[j].getWh_group_id());
        gWHGroupLookup.setWhGroupName(gWHSelectLookupPartGroupDTO[j].getCust_group_desc());

        gWHGroupLookup.setCustomGId(gWHSelectLookupPartGroupDTO[j].getCust_group_id());
        gWHGroupLookup.setCustomGroupName(gWHSelectLookupPartGroupDTO[j].getCust_group_desc());
      }
    }
  }

  /**
   * Matches the subgroup by customer description and copies its ids, names and a cloned part type
   * Vector. Vector.clone is shallow, so the lookup gets its own list but shares the WHPartType
   * objects with the loaded subgroup.
   */
  private void addSubGroupToLookup(WHGroupLookup gWHGroupLookup, String pSubGroupName)
  {
    for (int j = 0;j <gWHSelectLookupSubGroupDTO.length;j++)
    {
      if(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_desc().equals(pSubGroupName))
      {
        gWHGroupLookup.setWhSGId(gWHSelectLookupSubGroupDTO[j].getWh_subgroup_id());
        gWHGroupLookup.setWhSubGroupName(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_desc());

        gWHGroupLookup.setCustomSGId(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_id());
        gWHGroupLookup.setCustomSubGroupName(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_desc());
        gWHGroupLookup.setPartTypes((Vector)gWHSelectLookupSubGroupDTO[j].getPartType().clone());

      }
    }
  }

  /**
   * Sets the group and subgroup fields from the first selected row of the part group and subgroup
   * tables, matched by the id in column 2. It then calls setPartType with a WHPartType built from
   * each selected part type row in turn. Both tables must have a selection or get(0) throws; with
   * no part type row selected, the lookup is left untouched.
   */
  public void addGroupPartTypeToLookup(WHGroupPartTypeLookup pWHGroupPartTypeLookup, String pSubGroupName)
  {

    Vector partTypeVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();
    for(int i=0;i<partTypeVect.size();i++)
    {
      Vector partGrpVect = gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords();
      String [] partGrpStr = (String [])partGrpVect.get(0);
      for (int j = 0;j <gWHSelectLookupPartGroupDTO.length;j++)
      {
        if(partGrpStr[2].equals(gWHSelectLookupPartGroupDTO[j].getWh_group_id()))
        {
          pWHGroupPartTypeLookup.setWhGId(gWHSelectLookupPartGroupDTO[j].getWh_group_id());
          pWHGroupPartTypeLookup.setWhGroupName(gWHSelectLookupPartGroupDTO[j].getCust_group_desc());
          pWHGroupPartTypeLookup.setCustomGId(gWHSelectLookupPartGroupDTO[j].getCust_group_id());
          pWHGroupPartTypeLookup.setCustomGroupName(gWHSelectLookupPartGroupDTO[j].getCust_group_desc());

        }
      }
      Vector subGrpVect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
      String [] subGrpStr = (String [])subGrpVect.get(0);
      for (int j = 0;j <gWHSelectLookupSubGroupDTO.length;j++)
      {
        if(subGrpStr[2].equals(gWHSelectLookupSubGroupDTO[j].getWh_subgroup_id()))
        {
          pWHGroupPartTypeLookup.setWhSGId(gWHSelectLookupSubGroupDTO[j].getWh_subgroup_id());
          pWHGroupPartTypeLookup.setWhSubGroupName(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_desc());
          pWHGroupPartTypeLookup.setCustomSGId(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_id());
          pWHGroupPartTypeLookup.setCustomSubGroupName(gWHSelectLookupSubGroupDTO[j].getCust_subgroup_desc());
          // the subgroup's part types, which its subgroup view covers
          pWHGroupPartTypeLookup.setPartTypes((Vector)gWHSelectLookupSubGroupDTO[j].getPartType().clone());
        }
      }
        // Part type columns 1 to 5 are description, number, uomCode, frbCode and lrcbCode, the
        // layout getPartType builds.
        String [] temp = (String [] )partTypeVect.get(i);
        WHPartType lWHPartType = new WHPartType();
        lWHPartType.setPartTypeDesc(temp[1]);
        lWHPartType.setPartTypeNo(temp[2]);
        lWHPartType.setUomCode(temp[3]);
        lWHPartType.setFrbCode(temp[4]);
        lWHPartType.setLrcbCode(temp[5]);
        pWHGroupPartTypeLookup.setPartType(lWHPartType);
    }

  }

  /**
   * Handles a double click on the part group table. A selected row opens that group's subgroups
   * and writes its number into the part group field. No selection offers to clear the field and
   * roll the screen back to the session's lookups.
   */
  public void actionPerformedWhenMouseDoubleClick() throws Exception
  {

     lWHLogger.writeDebug("org.wh.client.frontend.whselectlookup.WHSelectLookupBusiness","This is the Start of actionPerformedWhenMouseDoubleClick method");
     if (gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().size()>0)
     {

        // Only the first selected row counts. Its column 0 must be numeric before the subgroups
        // are loaded by the name in column 1.
        String [] seqNum = (String [])gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0);
        if(WHUtility.isNotNull(seqNum[0]) && WHUtility.isNumeric(seqNum[0]))
        {
          int rowIndex = Integer.parseInt(seqNum[0]);
          gWhChildSelectLookup.setSubGroupsProperties(seqNum[1]);
          gWhChildSelectLookup.gPartGroupField.setText(rowIndex+"");
        }
     }
     else
     {
       gWhChildSelectLookup.gPartGroupField.getText();
       String [] strArr = {
                            "Clear PartGroup","Modify PartGroup"};
      // Option 0 is "Clear PartGroup"; any other answer leaves the field as typed.
      int lValue = WHOptionPane.showOptionDialog("The PartGroup Entered is Invalid",
                                        "PartGroup Error",
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         strArr,
                                         null); // creating optionpane
      if(lValue == 0)
      {
        // Clearing the field also restores the screen from the session queue through the screen's
        // business object.
        gWhChildSelectLookup.gPartGroupField.setText("");
        //rollback case
        gWhChildSelectLookup.gWHSelectLookupBusiness.loadPrevLookup();
      }
     }
      // The first element of the subgroup list's data vector is read as a Vector. Unless it holds
      // exactly one entry, the subgroup field and the screen's selected group number and name are
      // cleared.
      Vector subGrpVect = (Vector)gWhChildSelectLookup.gWHSubGroupsListContent.getGDataVector().get(0);
      if(subGrpVect.size() != 1)
      {
       gWhChildSelectLookup.gSubGroupsField.setText("");
       gWhChildSelectLookup.gSelectedPartGroupNumber = null;
       gWhChildSelectLookup.gSelectedPartGroupName = null;
      }
      gWhChildSelectLookup.repaint();
      lWHLogger.writeDebug("org.wh.client.frontend.whselectlookup.WHSelectLookupBusiness","This is the End of actionPerformedWhenMouseDoubleClick method");
      }
  /**
   * Removes the lookup of every loaded subgroup from the queue and the map, casting each map value
   * to WHGroupLookup. A missing key gives null, and removeLookupFrmCombo then removes nothing
   * unless null is itself a map value.
   */
  public void removeAllPartsFromLookup() throws Exception
  {
    for (int l=0;l<gWHSelectLookupSubGroupDTO.length ;l++)
    {

      String selSubGroupID = "SG*"+gWHSelectLookupSubGroupDTO[l].getWh_subgroup_id();

      WHLookup lWHLookup = (WHLookup)glookupGroupMap.get(selSubGroupID);

      WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
      removeLookupFrmCombo(lWHGroupLookup);
      glookupGroupMap.remove(selSubGroupID);

    }
  }

  /**
   * Undoes the selection of the subgroup row at the given cell. With the part type panel open, it
   * drops the lookups of all selected part types and closes the panel once no subgroup remains
   * selected. Otherwise it drops the lookup of that subgroup, or of every subgroup when the row is
   * the All row.
   */
  public void whenSubGroupDeselected(int row, int col) throws Exception
  {
    String[] subGrpIndex = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getRecordAtFocus(col,row);
    if(gWhChildSelectLookup.gPartTypePanel != null && gWhChildSelectLookup.gWHPartTypeContent != null)
    {
      Vector partVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();
      for(int i=0;i<partVect.size();i++){
        String [] str = (String [])partVect.get(i);
        // Part type lookups are mapped by the part type number in column 2, not by subgroup id.
        String tempStr = "SG*"+str[2];
        WHGroupLookup lWHGroupLookup = (WHGroupLookup)glookupGroupMap.get(tempStr);
        removeLookupFrmCombo(lWHGroupLookup);
        glookupGroupMap.remove(tempStr);
        // setTextFieldText strips the deselected subgroup's number from the field; repeating it
        // for each part type leaves the same text.
        setTextFieldText(gWhChildSelectLookup.gSubGroupsField, subGrpIndex[0]);
      }
      // After the last subgroup is deselected, the part type panel is removed and its references
      // nulled, so later checks of gPartTypePanel see it as closed.
      if(gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size() == 0){
        gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
        gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().grabFocus();
        gWhChildSelectLookup.gPartTypePanel = null;
        gWhChildSelectLookup.gWHPartTypeContent = null;
        gWhChildSelectLookup.repaint();
        gWhChildSelectLookup.gSubGroupsField.setText("");
      }
    }
    else if(WHUtility.isNotNull(subGrpIndex[0]) && WHUtility.isNumeric(subGrpIndex[0]) && (Integer.parseInt(subGrpIndex[0])-2)<gWHSelectLookupSubGroupDTO.length)
    {
      // Same range test as getSubGroupContent. The All row clears every subgroup's entry. Each
      // entry may be a WHGroupLookup or the WHTireFitmentLooup stored under a subgroup key; any
      // other value is only dropped from the map.
      if(subGrpIndex[0].equals(gWhChildSelectLookup.gAllSubGroupIndex)){
        for(int l=0;l<gWHSelectLookupSubGroupDTO.length ;l++)
        {
          String tempStr = "SG*"+gWHSelectLookupSubGroupDTO[l].getWh_subgroup_id();
          WHLookup lWHLookup = (WHLookup)glookupGroupMap.get(tempStr);

          if(lWHLookup instanceof WHGroupLookup){
            WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
            removeLookupFrmCombo(lWHGroupLookup);
          }
          else if(lWHLookup instanceof WHTireFitmentLooup){
            WHTireFitmentLooup lWHTireFitmentLooup = (WHTireFitmentLooup)lWHLookup;
            removeLookupFrmCombo(lWHTireFitmentLooup);
          }
          glookupGroupMap.remove(tempStr);
          setTextFieldText(gWhChildSelectLookup.gSubGroupsField, subGrpIndex[0]);
        }
      }
      else{
        // Row n maps to the subgroup at position n-1, as built by getSubGroup, so row 3 clears the
        // key of the third subgroup.
        String tempStr = "SG*"+gWHSelectLookupSubGroupDTO[Integer.parseInt(subGrpIndex[0])-1].getWh_subgroup_id();
        WHLookup lWHLookup = (WHLookup)glookupGroupMap.get(tempStr);
        if(lWHLookup instanceof WHGroupLookup){
          WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
          removeLookupFrmCombo(lWHGroupLookup);
        }
        else if(lWHLookup instanceof WHTireFitmentLooup){
          WHTireFitmentLooup lWHTireFitmentLooup = (WHTireFitmentLooup)lWHLookup;
          removeLookupFrmCombo(lWHTireFitmentLooup);
        }
        glookupGroupMap.remove(tempStr);
        setTextFieldText(gWhChildSelectLookup.gSubGroupsField, subGrpIndex[0]);
      }
    }
  }

  /**
   * Removes the part search lookup keyed by the row's column 2, the part type number, and strips
   * the row's number from the part search field. The queue removal comes before the map removal
   * because removeLookupFrmCombo only acts on lookups still in the map.
   */
  public void whenPartSearchDeselected(int row, int col) throws Exception
  {
    String[] subGrpIndex = gWhChildSelectLookup.gWHPartSearchContent.getGTable().getRecordAtFocus(col,row);
    String tempStr = "SG*"+subGrpIndex[2];
    WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)glookupGroupMap.get(tempStr);

    removeLookupFrmCombo(lWHPartTypeLookup);
    glookupGroupMap.remove(tempStr);
    setTextFieldText(gWhChildSelectLookup.gPartSearchTypeField, subGrpIndex[0]);

  }

  /**
   * The same steps for the part type table: a WHGroupPartTypeLookup keyed by part type number, and
   * the part type description field.
   */
  public void whenPartTypeDeselected(int row, int col) throws Exception
  {
    String[] subGrpIndex = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getRecordAtFocus(col,row);

    String tempStr = "SG*"+subGrpIndex[2];
    WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)glookupGroupMap.get(tempStr);

    removeLookupFrmCombo(lWHGroupPartTypeLookup);
    glookupGroupMap.remove(tempStr);
    setTextFieldText(gWhChildSelectLookup.gPartTypeDescField, subGrpIndex[0]);

  }

  /**
   * Does the same work as whenPartSearchDeselected, on the same table and field.
   */
  public void whenPartTypeSearchDeselected(int row, int col) throws Exception
  {
    String[] subGrpIndex = gWhChildSelectLookup.gWHPartSearchContent.getGTable().getRecordAtFocus(col,row);
    String tempStr = "SG*"+subGrpIndex[2];
    WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)glookupGroupMap.get(tempStr);

    removeLookupFrmCombo(lWHPartTypeLookup);
    glookupGroupMap.remove(tempStr);
    setTextFieldText(gWhChildSelectLookup.gPartSearchTypeField, subGrpIndex[0]);

  }

  /**
   * Removes a lookup from the queue only while this instance's map still holds it as a value.
   * containsValue scans every entry. Callers therefore call this before deleting the map entry, or
   * the check would fail and the lookup would stay queued.
   */
  public void removeLookupFrmCombo(WHLookup pWHLookup) throws Exception
  {
    if(glookupGroupMap.containsValue(pWHLookup))
    gWhChildSelectLookup.gWHLookupQueue.removeLookup(pWHLookup);
  }

  /**
   * Rebuilds a space-separated list of row numbers without strIndex. Tokens are compared as
   * integers, so "03" also matches 3, and non-numeric tokens are dropped. The result always ends
   * with one space: "1 3 5 " with "3" becomes "1 5 ". A null or non-numeric strIndex leaves just "
   * ".
   */
  public void setTextFieldText(JTextField pTxtField, String strIndex)
  {
    String subGrpTxt = pTxtField.getText();
    StringTokenizer st = new StringTokenizer(subGrpTxt," ");
    subGrpTxt = "";
    int i = 0, currIndex;
    if(WHUtility.isNotNull(strIndex) && WHUtility.isNumeric(strIndex)){
      currIndex = Integer.parseInt(strIndex);
      while(st.hasMoreTokens())
      {
        String nxtTok = st.nextToken();
        if(WHUtility.isNotNull(nxtTok) && WHUtility.isNumeric(nxtTok) && currIndex != Integer.parseInt(nxtTok))
        {
          if(i == 0)
          subGrpTxt = nxtTok;
          else
          subGrpTxt += " " + nxtTok+"";
          i++;
        }
      }
    }

    pTxtField.setText(subGrpTxt+" ");
  }

  /**
   * Returns 0 when the subgroup panel exists and has a selected row, and 1 otherwise.
   */
  public int whenPartsBtnActionPerformed()
  {
    if((gWhChildSelectLookup.gSubGroupspanel != null) && (gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size()>0) )
    {
      return 0;
    }
    else
    {
      return 1;
    }

  }

  /**
   * Decides what the Labor button does from the display names of the queued lookups. Any name that
   * does not split into exactly two ":" tokens leads to the labor results when a vehicle is
   * defined, or to the vehicle screen when not. If every name has two tokens but none starts with
   * "Labor", an error dialog appears; if one does, nothing happens. An empty queue shows a
   * selection error instead.
   */
  public void whenLaborBtnActionPerformed() throws Exception{

    HashMap hash = new HashMap();
    // The queue is read from WHFrontEndSession rather than from the screen's own reference.
    if(WHFrontEndSession.getLookupQueue().getGLookupStack().size() > 0){
      int flag = 0;
      Vector stack = WHFrontEndSession.getLookupQueue().getGLookupStack();
      for(int i=0;i<stack.size();i++){
        WHLookup lLookup = (WHLookup)stack.get(i);
        String str = lLookup.getDisplayName();
        // StringTokenizer merges adjacent delimiters, so "Labor::x" and "Labor:x" both count as
        // two tokens. A plain name such as "Brakes" counts as one and ends the scan.
        StringTokenizer st = new StringTokenizer(str, ":");
        if(st.countTokens() != 2){
          flag = 1;
          break;
        }
        else{
          while(st.hasMoreTokens()){
            // Exactly two tokens exist here, so the loop runs once and maps the first token to the
            // second.
            hash.put(st.nextToken(), st.nextToken());
          }
        }
      }
      if(flag == 1){
        WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
        if(lWHVehicleDefinitionState.getVehicleDefined()){
          // Every queued lookup is switched to the Labor search type before the results view
          // opens.
          WHFrontEndSession.getLookupQueue().setSearchTypeToLookups("Labor");
          WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
          lWHMenuGUI.showViewResult();
        }
        else{
          WHMenuGUI lWHMenuGUI = (WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane();
          lWHMenuGUI.showVehicle();
        }

      }
      else if( !hash.containsKey("Labor")){
        String[] strArr = { "OK" };
        int lValue = WHOptionPane.showOptionDialog("No Labor data available",
                                                  "Labor Error",
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.ERROR_MESSAGE,
                                                  strArr,
                                                  null); // creating optionpane
        // The dialog offers only OK, index 0, which clears the subgroup field; the return skips
        // the rest.
        if(lValue == 0){
          gWhChildSelectLookup.gSubGroupsField.setText("");
        }
        return;
      }
    }
    else{
      // With an empty queue, a missing part type panel means no subgroup was picked, and an open
      // panel with no selected part type gets its own message. An open panel with a selection
      // shows nothing.
      if(gWhChildSelectLookup.gPartTypePanel == null)
      WHOptionPane.showMessageDialog("Select at least one Subgroup", "Subgroup Error", JOptionPane.ERROR_MESSAGE, gWhChildSelectLookup.gSubGroupsField);
      else if(gWhChildSelectLookup.gPartTypePanel != null && gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords().size() == 0)
      WHOptionPane.showMessageDialog("Select at least one Part Type", "Part Type Error", JOptionPane.ERROR_MESSAGE, gWhChildSelectLookup.gSearchTextField);
    }
  }

  /**
   * Jumps to the tire and wheel subgroup, queues one WHTireFitmentLooup for it, then moves on
   * through screenNavigation. The group and subgroup are chosen by the fixed names and identifiers
   * below, and the part types come from index 4 of gWHSelectLookupSubGroupDTO, so that array must
   * hold at least five entries.
   */
  public void whenTireFitmentBtnClicked() throws Exception{

        String lSelectedPartGroupNumber = "14";
        String lSelectedPartGroupName = "Tires/Accessories";
        String lSelectedSubGroupName = "Tire and Wheel";
        boolean isExceptionCatched = false;

        //removing dynamic Part Types panel if exists

        if(gWhChildSelectLookup.gPartTypePanel != null)
        {

          // Only one panel is torn down: the part type panel if open, otherwise the subgroup
          // panel, whose content is nulled so that the block below rebuilds it.
          gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
          gWhChildSelectLookup.gPartTypePanel = null;
          gWhChildSelectLookup.gWHPartTypeContent = null;
          gWhChildSelectLookup.repaint();
        }
        else if(gWhChildSelectLookup.gSubGroupspanel != null)
        {

          gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gSubGroupspanel);
          gWhChildSelectLookup.gSubGroupspanel = null;
          gWhChildSelectLookup.gWHSubGroupsListContent = null;
          gWhChildSelectLookup.repaint();
        }

        // When the subgroup list is gone, the selection is rebuilt by name: first the group row,
        // then its subgroups, then the tire and wheel row. If only the part type panel was
        // removed, the existing subgroup list is kept.
        if(gWhChildSelectLookup.gWHSubGroupsListContent ==null)
        {
          gWhChildSelectLookup.gWHPartGroupsListContent.searchData(lSelectedPartGroupName, true);
          gWhChildSelectLookup.setSubGroupsProperties(lSelectedPartGroupName);
          gWhChildSelectLookup.gWHSubGroupsListContent.searchData(lSelectedSubGroupName, true);
        }


        // The screen's queue reference is refreshed from the session before anything is added.
        gWhChildSelectLookup.gWHLookupQueue = WHFrontEndSession.getLookupQueue();
        // The lookup is keyed by the id at index 4, so a second click does not queue it again.
        if(!glookupGroupMap.containsKey("SG*"+gWHSelectLookupSubGroupDTO[4].getWh_subgroup_id())){

          WHTireFitmentLooup lWHTireFitmentLooup = new WHTireFitmentLooup();

          lWHTireFitmentLooup.setDisplayName("Tire Fitment");

          lWHTireFitmentLooup.setWhGId("CG14");
          lWHTireFitmentLooup.setWhSGId("CSG215");
          lWHTireFitmentLooup.setWhGroupName(lSelectedPartGroupName);
          lWHTireFitmentLooup.setWhSubGroupName(lSelectedSubGroupName);
          lWHTireFitmentLooup.setCustomGId(lSelectedPartGroupNumber);
          lWHTireFitmentLooup.setCustomSGId("215");
          lWHTireFitmentLooup.setCustomGroupName(lSelectedPartGroupName);
          lWHTireFitmentLooup.setCustomSubGroupName(lSelectedSubGroupName);
          lWHTireFitmentLooup.setPartTypes((Vector)gWHSelectLookupSubGroupDTO[4].getPartType().clone());
          // On failure the screen is restored from the session queue, and the error is rethrown as
          // a plain Exception carrying only the message.
          try {
            gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHTireFitmentLooup);
          }
          catch (Exception e){
            isExceptionCatched = true;
            loadPrevLookup();
            throw new Exception(e.getMessage());
          }
          if(isExceptionCatched){
            return;
          }
          String tempStr = "SG*"+gWHSelectLookupSubGroupDTO[4].getWh_subgroup_id();
          // The map entry is made whatever addLookup returned.
          glookupGroupMap.put(tempStr, lWHTireFitmentLooup);
        }
        // screenNavigation runs whether or not a new lookup was queued.
        WHFrontEndSession.screenNavigation();
  }

  /**
   * Opens the part group whose id matches the SPEC GROUP configuration value, ignoring case, shows
   * its subgroups and clears the subgroup field. With no configured value nothing happens. With a
   * value that matches no loaded group, a Configuration Mismatch dialog appears.
   */
  public void whenSpecsCapacitiesBtnClicked() throws Exception{

    // The part type panel is taken off the desktop, but gPartTypePanel and gWHPartTypeContent keep
    // their references.
    if(gWhChildSelectLookup.gPartTypePanel != null)
    {
      gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
      gWhChildSelectLookup.repaint();
    }

    WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
    String specsAndCapacities = lWHAppConfigurationManager.getParameterValue("SPEC GROUP");
    boolean isSpecsAvail = false;
    if(WHUtility.isNotNull(specsAndCapacities)){
      for(int i=0;i<gWHSelectLookupPartGroupDTO.length;i++){
        if(gWHSelectLookupPartGroupDTO[i].getWh_group_id()!= null)
        if(gWHSelectLookupPartGroupDTO[i].getWh_group_id().equalsIgnoreCase(specsAndCapacities)){
                String lSelectedPartGroupName = gWHSelectLookupPartGroupDTO[i].getCust_group_desc();

                gWhChildSelectLookup.gWHPartGroupsListContent.searchData(lSelectedPartGroupName,false);

                // The row found by searchData is read back for its number, which goes into the
                // part group field with a trailing space, the format setTextFieldText produces.
                String [] selectedIndex = (String [])gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0);

                gWhChildSelectLookup.gPartGroupField.setText(selectedIndex[0]+" ");
                gWhChildSelectLookup.setSubGroupsProperties(lSelectedPartGroupName);

                gWhChildSelectLookup.gSubGroupsField.setText("");
                isSpecsAvail = true;

        }
      }
      // Shown only after all loaded groups were checked without a match.
      if(!isSpecsAvail){
        WHOptionPane.showMessageDialog("Configuration Mismatch", "Spec Group Error", JOptionPane.ERROR_MESSAGE,null);
      }
    }
  }

  /**
   * Restores the screen from the session's lookup queue. It highlights every group that has a
   * group lookup, then redraws according to the type of the current lookup. A null queue skips
   * straight to the repaint.
   */
  public void loadPrevLookup() throws Exception{
    WHLookup gWHLookup = null;
    gWhChildSelectLookup.gWHLookupQueue=WHFrontEndSession.getLookupQueue();
    if(gWhChildSelectLookup.gWHLookupQueue != null){

      highLightGroup();

      gWHLookup = gWhChildSelectLookup.gWHLookupQueue.getCurrentLookup();
      // refreshGroupLookup has its own branch for WHGroupPartTypeLookup, so part-type lookups of a
      // group reach it through this first test; the order of the tests matters.
      if(gWHLookup != null && gWHLookup instanceof WHGroupLookup){
        refreshGroupLookup(gWHLookup);
      }
      else if(gWHLookup != null && gWHLookup instanceof WHPartTypeLookup){
        // A part search lookup replays the search text it saved.
        refreshPartSearch(((WHPartTypeLookup)gWHLookup).getSearchCriteria());
      }
      else if(gWHLookup != null && gWHLookup instanceof WHPOSLookup){
        // nothing to refresh for POS lookups, also skips the repaint
        return;
      }
      else if(gWHLookup != null && gWHLookup instanceof WHServiceIntervalLookup){
        // For service interval lookups, the subgroup and part type panels are taken off the
        // desktop, while their fields keep their references.
        if(gWhChildSelectLookup.gSubGroupspanel !=null)
        gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gSubGroupspanel);
        if(gWhChildSelectLookup.gPartTypePanel !=null)
        gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
      }
    }
    gWhChildSelectLookup.repaint();
  }

  /**
   * Rebuilds the part group and subgroup selections from the session queue, starting from the
   * group of gWHLookup, and the part type selections too when gWHLookup is a part type lookup. The
   * map is replaced by a fresh HashMap, so afterwards it holds only the entries restored here.
   */
  public void refreshGroupLookup(WHLookup gWHLookup) throws Exception{
    WHGroupLookup lWHGroupLookup = (WHGroupLookup)gWHLookup;
    Vector subGrpVect = new Vector();
    // searchData with true selects the group row by name, and that row's number goes into the part
    // group field.
    gWhChildSelectLookup.gWHPartGroupsListContent.searchData(lWHGroupLookup.getWhGroupName(), true);
    String [] partGrpTxt = (String [])gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0);
    gWhChildSelectLookup.gPartGroupField.setText(partGrpTxt[0]);

    // Nulling the content before setSubGroupsProperties makes the screen build a new subgroup list
    // for this group.
    gWhChildSelectLookup.gWHSubGroupsListContent= null;
               gWhChildSelectLookup.setSubGroupsProperties(lWHGroupLookup.getWhGroupName());
    glookupGroupMap = null;
    glookupGroupMap = new HashMap();
    WHLookup lWHCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    // Each pass reads the queue through WHFrontEndSession, not through the screen's reference.
    for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
      WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getLookup(lCount);
      // A tire fitment lookup reselects the tire and wheel row and is mapped under the id at index
      // 4, the same key whenTireFitmentBtnClicked uses.
      if(lWHLookup instanceof WHTireFitmentLooup){
        WHTireFitmentLooup lWHTireFitmentLooup = (WHTireFitmentLooup)lWHLookup;
        String lSelectedSubGroupName = "Tire and Wheel";
				gWhChildSelectLookup.gWHSubGroupsListContent.searchData(lSelectedSubGroupName, true);
        String tempStr = "SG*"+gWHSelectLookupSubGroupDTO[4].getWh_subgroup_id();
        glookupGroupMap.put(tempStr, lWHTireFitmentLooup);
      }
      else if(lWHLookup instanceof WHGroupLookup){
        WHGroupLookup lWHSubGroupLookup = (WHGroupLookup)lWHLookup;
        // Only lookups of the same group are restored. When the current lookup is a
        // WHGroupPartTypeLookup, it alone is reselected and mapped and the scan stops, so its
        // subgroup is the only one selected.
        if(lWHGroupLookup.getWhGId().equals(lWHSubGroupLookup.getWhGId())){
          if(lWHCurrentLookup instanceof WHGroupPartTypeLookup){
            lWHSubGroupLookup = (WHGroupLookup)lWHCurrentLookup;
            gWhChildSelectLookup.gWHSubGroupsListContent.searchData(lWHSubGroupLookup.getWhSubGroupName(), true);
            String tempStr = "SG*"+lWHSubGroupLookup.getWhSGId();
            glookupGroupMap.put(tempStr, lWHSubGroupLookup);
            break;
          }
          gWhChildSelectLookup.gWHSubGroupsListContent.searchData(lWHSubGroupLookup.getWhSubGroupName(), true);
          String tempStr = "SG*"+lWHSubGroupLookup.getWhSGId();
          glookupGroupMap.put(tempStr, lWHSubGroupLookup);
        }
      }
    }

    // The subgroup field is rebuilt from the selected rows once per group lookup in the queue,
    // giving the same text each time; rows 1 and 3 give "1 3 ".
    for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
      WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getLookup(lCount);
      if(lWHLookup instanceof WHGroupLookup){

        gWhChildSelectLookup.gSubGroupsField.setText("");
        subGrpVect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
        for(int i=0;i<subGrpVect.size();i++)
        {
          String [] str = (String [])subGrpVect.get(i);
          if(i == 0)
          {
            gWhChildSelectLookup.gSubGroupsField.setText(str[0]);
            gWhChildSelectLookup.gSubGroupsField.grabFocus();
          }
          else
          {
            gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText() + " " + str[0]);
            gWhChildSelectLookup.gSubGroupsField.grabFocus();
          }
        }
        gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText() + " ");
      }
    }
    // For a part type lookup, each queued part type lookup of this group is rekeyed from its
    // subgroup id to its part type number, the key the deselection handlers use.
    if(gWHLookup instanceof WHGroupPartTypeLookup){
      for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
        if(WHFrontEndSession.getLookupQueue().getLookup(lCount) instanceof WHGroupPartTypeLookup){
          WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)WHFrontEndSession.getLookupQueue().getLookup(lCount);
          if(lWHGroupLookup.getWhGId().equals(lWHGroupPartTypeLookup.getWhGId())){
            WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
            glookupGroupMap.remove("SG*"+lWHGroupPartTypeLookup.getWhSGId());
            String tempStr = "SG*"+lWHPartType.getPartTypeNo();
            glookupGroupMap.put(tempStr, lWHGroupPartTypeLookup);
          }
        }
      }
      // setPartTypeProperties builds the part type list before its rows are selected. Every
      // WHGroupPartTypeLookup in the queue is then selected by description, whatever its group.
      gWhChildSelectLookup.setPartTypeProperties();
      for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
        if(WHFrontEndSession.getLookupQueue().getLookup(lCount) instanceof WHGroupPartTypeLookup){
          WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)WHFrontEndSession.getLookupQueue().getLookup(lCount);
          WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
          gWhChildSelectLookup.gWHPartTypeContent.searchData(lWHPartType.getPartTypeDesc(), true);
        }
      }

      // Both fields are rebuilt from the final selections, and focus moves to the part type field.
      gWhChildSelectLookup.gSubGroupsField.setText("");
      subGrpVect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
      for(int i=0;i<subGrpVect.size();i++)
      {
        String [] str = (String [])subGrpVect.get(i);
        if(i == 0)
          gWhChildSelectLookup.gSubGroupsField.setText(str[0]);
        else
          gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText() + " " + str[0]);
      }
      gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText() + " ");


      gWhChildSelectLookup.gPartTypeDescField.setText("");
      subGrpVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();
      for(int i=0;i<subGrpVect.size();i++)
      {
        String [] str = (String [])subGrpVect.get(i);
        if(i == 0)
          gWhChildSelectLookup.gPartTypeDescField.setText(str[0]);
        else
          gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText() + " " + str[0]);
      }
      gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText() + " ");


              gWhChildSelectLookup.gPartTypeDescField.grabFocus();

    }// part type lkup chk
    else if(gWhChildSelectLookup.gPartTypePanel != null){
      // Without a part type lookup, an open part type panel is removed, or failing that the part
      // search panel; their references are kept.
      gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
      gWhChildSelectLookup.repaint();
    }
    else if(gWhChildSelectLookup.gPartSearchPanel !=null){
      gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartSearchPanel);
      gWhChildSelectLookup.repaint();
    }
  }
  /**
   * Replays a saved part search. It puts the trimmed criteria in the search field, maps every
   * queued WHPartTypeLookup by part type number and reruns the search through the screen. It then
   * reselects the hits whose description matches a queued lookup. A null criteria does nothing,
   * and the map keeps its earlier entries.
   */
  public void refreshPartSearch(String str) throws Exception{

    WHLookup lWHLookup = null;
    if(WHUtility.isNotNull(str)) {
      gWhChildSelectLookup.gSearchTextField.setText(str.trim());
      for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
        lWHLookup = WHFrontEndSession.getLookupQueue().getLookup(lCount);
        if(lWHLookup instanceof WHPartTypeLookup){
          WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)lWHLookup;
          WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
          String tempStr = "SG*"+lWHPartType.getPartTypeNo();
          glookupGroupMap.put(tempStr, lWHPartTypeLookup);
        }
      }
      gWhChildSelectLookup.setPartSearchProperties();
      if(gWhChildSelectLookup.gWHPartSearchContent == null)
        return; // no results: the screen has said so and dropped the search list
      for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
        lWHLookup = WHFrontEndSession.getLookupQueue().getLookup(lCount);
        // Matching is by trimmed description, ignoring case, against the hits kept in
        // gWHMenuSearchDTO; each match is selected with searchData and false.
        if(lWHLookup instanceof WHPartTypeLookup && WHUtility.isNotNull(gWHMenuSearchDTO)){
          WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)lWHLookup;
          WHPartType lWHPartType = lWHPartTypeLookup.getPartType();
          for(int i=0;i<gWHMenuSearchDTO.length;i++){
            if(lWHPartType.getPartTypeDesc().trim().equalsIgnoreCase(gWHMenuSearchDTO[i].getLinkDescription().trim())){
              gWhChildSelectLookup.gWHPartSearchContent.searchData(lWHPartType.getPartTypeDesc().trim(), false);
            }
          }
        }
      }
      // The part search field lists the selected row numbers with a trailing space. With nothing
      // selected, focus goes to the table instead.
      gWhChildSelectLookup.gPartSearchTypeField.setText("");
      Vector subGrpVect = gWhChildSelectLookup.gWHPartSearchContent.getGTable().getGSelectedRecords();
      if(subGrpVect.size() > 0){
        for(int i=0;i<subGrpVect.size();i++){
          String [] num = (String [])subGrpVect.get(i);
          if(i==0){
            gWhChildSelectLookup.gPartSearchTypeField.setText(num[0]);
          }
          else{
            gWhChildSelectLookup.gPartSearchTypeField.setText(gWhChildSelectLookup.gPartSearchTypeField.getText().trim() + " " + num[0]);
          }
        }
        gWhChildSelectLookup.gPartSearchTypeField.setText(gWhChildSelectLookup.gPartSearchTypeField.getText().trim() + " ");
        gWhChildSelectLookup.gPartSearchTypeField.grabFocus();
      }
      else{
        gWhChildSelectLookup.gWHPartSearchContent.getGTable().grabFocus();
      }
    }
  }

  /**
   * After Enter in the subgroup field, queues a WHGroupLookup for each numeric selected subgroup
   * row, skipping rows whose key is already mapped; non-numeric rows are skipped too. The All row
   * queues one lookup per subgroup. If the queue rejects a lookup by throwing, the last number in
   * the field is deselected, the field is rebuilt and the error is rethrown, which ends the loop.
   */
  public void subGroupFieldEnterPressed() throws Exception{

     String lResult = "";
     Vector lSubVector = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
     String [] lResultArr = new String[10];
     String lSubGroupName = "";
     String lSubGroupValue = "";
     String lResultSubGroupValue = "";
     String lResultSubGroupName = "";
     boolean flag = false;
     boolean isExceptionThrown = false;

     for(int i=0;i<lSubVector.size();i++)
    {
     if(!isExceptionThrown)
      {
        String [] lSubGroup = (String [] )lSubVector.get(i);
         lSubGroupValue = lSubGroup[0];
         lSubGroupName = lSubGroup[1];

        if(i != 0)
        {
          StringTokenizer st = new StringTokenizer(lResultSubGroupValue,"*");
          while(st.hasMoreTokens())
          {
            String temp =  st.nextToken();
            if (temp.equals(lSubGroupValue))
            {
              flag = true;
              break;
            }
          }
          if(!flag)
          {
            lResultSubGroupValue += "*"+lSubGroupValue;
            lResultSubGroupName += "~"+lSubGroupName;
          }
        }
        else
        {
          lResultSubGroupValue = lSubGroupValue;
          lResultSubGroupName = lSubGroupName;
        }
        flag = false;
        if(!WHUtility.isNotNull(lSubGroupValue)|| !WHUtility.isNumeric(lSubGroupValue))
        {
          continue;
        }
          // As in getSubGroupContent, the All row adds every subgroup, and those entries are
          // mapped only when addLookup returns true.
          if(lSubGroupValue.equals(gWhChildSelectLookup.gAllSubGroupIndex))
          {
           for(int l=0;l<gWHSelectLookupSubGroupDTO.length;l++)
           {
             WHGroupLookup lWHGroupLookup = new WHGroupLookup();
             addPartGroupToLookup(lWHGroupLookup);
             addSubGroupToLookup(lWHGroupLookup, gWHSelectLookupSubGroupDTO[l].getCust_subgroup_desc());
             lWHGroupLookup.setDisplayName(gWHSelectLookupSubGroupDTO[l].getCust_subgroup_desc());
             if(gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHGroupLookup))
             {
               String tempStr = "SG*"+lWHGroupLookup.getWhSGId();
               glookupGroupMap.put(tempStr, lWHGroupLookup);
             }
           }
          }
          else if(!glookupGroupMap.containsKey("SG*"+gWHSelectLookupSubGroupDTO[Integer.parseInt(lSubGroupValue)-1].getWh_subgroup_id()))
          {
            WHGroupLookup lWHGroupLookup = new WHGroupLookup();
            addPartGroupToLookup(lWHGroupLookup);
            addSubGroupToLookup(lWHGroupLookup, lSubGroupName);
            lWHGroupLookup.setDisplayName(lSubGroupName);
            try{
            gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHGroupLookup);
            }
            catch (Exception e){
          //code for unselecting the particular exception values
              String tempStr = gWhChildSelectLookup.gSubGroupsField.getText().trim();
              // The rejected row is taken to be the last number in the field. For "2 4 " the last
              // token is "4", so row index 3 is unselected and the field becomes "2 ".
              isExceptionThrown = true;
              StringTokenizer st = new StringTokenizer(tempStr," ");
              String checking = "";
              while(st.hasMoreTokens())
              checking = st.nextToken();
              if(tempStr.length() > 0){
                // unSelectCell takes a 0-based row and the column, hence the number minus one and
                // column 0.
                gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(checking)-1, 0);
                  Vector subGrpVect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
                  if(subGrpVect.size() > 0){
                    for (int k = 0;k<subGrpVect.size();k++)
                    {
                      String [] str = (String [])subGrpVect.get(k);
                      if(k == 0)
                      gWhChildSelectLookup.gSubGroupsField.setText(str[0]);
                      else
                      gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText() + " " + str[0]);


                    }
                    gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText() + " ");
                  }
                  else{
                    gWhChildSelectLookup.gSubGroupsField.setText("");
                  }
                  gWhChildSelectLookup.gSubGroupsField.grabFocus();

                }

                // The original exception's type and stack are not kept; only its message reaches
                // the caller.
                throw new Exception(e.getMessage());
            }

            // The lookup is mapped whenever it carries a subgroup id, whatever addLookup returned.
            if(lWHGroupLookup.getWhSGId()!= null)
            {
              String tempStr = "SG*"+lWHGroupLookup.getWhSGId();
              glookupGroupMap.put(tempStr, lWHGroupLookup);
            }
          }

          // The part type button state is rechecked after each numeric row.
          gWhChildSelectLookup.checkPartTypeButtonDisabled();
        }
        }
  }

  /**
   * Queues a WHGroupPartTypeLookup for each selected part type row whose number is not yet mapped.
   * Each lookup carries the selected group and subgroup plus that row's part type, and is named by
   * the part type description. A rejected lookup triggers the same unselect-and-rethrow recovery
   * as the subgroup field, on the part type table and field.
   */
  public void partTypeEnterPressed() throws Exception{

    String lResult = "";
    Vector lSubVector = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();

    String [] lResultArr = new String[10];
    String lSubGroupName = "";
    String lSubGroupValue = "";
    String lResultSubGroupValue = "";
    String lResultSubGroupName = "";
    String lSubGroupId = "";
    boolean flag = false;

    for(int i=0;i<lSubVector.size();i++)
    {
      String [] lSubGroup = (String [] )lSubVector.get(i);
       lSubGroupValue = lSubGroup[0];
       lSubGroupName = lSubGroup[1];
       lSubGroupId = lSubGroup[2];
      if( i != 0)
      {
        StringTokenizer st = new StringTokenizer(lResultSubGroupValue,"*");
        while(st.hasMoreTokens())
        {
          String temp =  st.nextToken();
          if (temp.equals(lSubGroupValue))
          {
            flag = true;
            break;
          }
        }
        if(!flag)
        {
          lResultSubGroupValue += "*"+lSubGroupValue;
          lResultSubGroupName += "~"+lSubGroupName;
        }
      }
      else
      {
        lResultSubGroupValue = lSubGroupValue;
        lResultSubGroupName = lSubGroupName;
      }
      flag = false;

      WHGroupPartTypeLookup lWHGroupPartTypeLookup = new WHGroupPartTypeLookup();
      // Keys here are part type numbers from column 2, so a part type already queued is skipped.
      if(!glookupGroupMap.containsKey("SG*"+lSubGroupId))
      {
        addGroupPartTypeToLookup(lWHGroupPartTypeLookup, lSubGroupName);


        if(lSubGroup == null)
        {
          return;
        }

        // The part type is set again from the current row after addGroupPartTypeToLookup, so the
        // last setPartType call on this lookup uses this row.
        WHPartType lWHPartType = new WHPartType();
        lWHPartType.setPartTypeDesc(lSubGroup[1]);
        lWHPartType.setPartTypeNo(lSubGroup[2]);
        lWHPartType.setUomCode(lSubGroup[3]);
        lWHPartType.setFrbCode(lSubGroup[4]);
        lWHPartType.setLrcbCode(lSubGroup[5]);

        lWHGroupPartTypeLookup.setPartType(lWHPartType);
        lWHGroupPartTypeLookup.setDisplayName(lSubGroupName);
        try {
          gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHGroupPartTypeLookup);
        }
        catch (Exception e) {
     //code for unselecting the particular exception values
       String tempStr = gWhChildSelectLookup.gPartTypeDescField.getText().trim();
       StringTokenizer st = new StringTokenizer(tempStr," ");
       String checking = "";
       while(st.hasMoreTokens())
       checking = st.nextToken();
       if(tempStr.length() > 0){
         // The last number in the part type field is unselected as a 0-based row, and the field is
         // rebuilt from what remains selected.
         gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(checking)-1, 0);
           Vector subGrpVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();
           if(subGrpVect.size() > 0){
             for (int k = 0;k<subGrpVect.size();k++)
             {
               String [] str = (String [])subGrpVect.get(k);
               if(k == 0)
               gWhChildSelectLookup.gPartTypeDescField.setText(str[0]);
               else
               gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText() + " " + str[0]);
             }
             gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText() + " ");
           }
           else{
             gWhChildSelectLookup.gPartTypeDescField.setText("");
           }
           gWhChildSelectLookup.gPartTypeDescField.grabFocus();
         }

         throw new Exception(e.getMessage());
        }
      // Mapped after addLookup returns normally, whether it returned true or false.
      String tempStr = "SG*"+lSubGroupId;
      glookupGroupMap.put(tempStr, lWHGroupPartTypeLookup);
    }
   }
  }

  /**
   * Same flow as partTypeEnterPressed, for the part search table and field. Each unmapped row
   * becomes a WHPartTypeLookup filled by addPartTypeToLookup, which also stores the current search
   * text for refreshPartSearch.
   */
  public void partSearchEnterPressed() throws Exception{

    String lResult = "";
    Vector lSubVector = gWhChildSelectLookup.gWHPartSearchContent.getGTable().getGSelectedRecords();
    String [] lResultArr = new String[10];
    String lSubGroupName = "";
    String lSubGroupValue = "";
    String lSubGroupId = "";
    String lResultSubGroupValue = "";
    String lResultSubGroupName = "";
    boolean flag = false;

    for(int i=0;i<lSubVector.size();i++)
    {
      String [] lSubGroup = (String [] )lSubVector.get(i);
       lSubGroupValue = lSubGroup[0];
       lSubGroupName = lSubGroup[1];
       lSubGroupId = lSubGroup[2];
      if( i != 0)
      {
        StringTokenizer st = new StringTokenizer(lResultSubGroupValue,"*");
        while(st.hasMoreTokens())
        {
          String temp =  st.nextToken();
          if (temp.equals(lSubGroupValue))
          {
            flag = true;
            break;
          }
        }
        if(!flag)
        {
          lResultSubGroupValue += "*"+lSubGroupValue;
          lResultSubGroupName += "~"+lSubGroupName;
        }
      }
      else
      {
        lResultSubGroupValue = lSubGroupValue;
        lResultSubGroupName = lSubGroupName;
      }
      flag = false;

  WHPartTypeLookup lWHPartTypeLookup = new WHPartTypeLookup();

      if(!glookupGroupMap.containsKey("SG*"+lSubGroupId))
      {
        // addPartTypeToLookup finds the row again by description, so the lookup takes the part
        // type of each selected row with this name.
        addPartTypeToLookup(lWHPartTypeLookup, lSubGroupName);
        lWHPartTypeLookup.setDisplayName(lSubGroupName);
        try {
          gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHPartTypeLookup);
         }
        catch (Exception e) {
     //code for unselecting the particular exception values
           String tempStr = gWhChildSelectLookup.gPartSearchTypeField.getText().trim();
           StringTokenizer st = new StringTokenizer(tempStr," ");
           String checking = "";
           while(st.hasMoreTokens())
           checking = st.nextToken();
           if(tempStr.length() > 0){
             gWhChildSelectLookup.gWHPartSearchContent.getGTable().getGWhBusiness().unSelectCell(Integer.parseInt(checking)-1, 0);
               Vector subGrpVect = gWhChildSelectLookup.gWHPartSearchContent.getGTable().getGSelectedRecords();
               if(subGrpVect.size() > 0){
                 for (int k = 0;k<subGrpVect.size();k++)
                 {
                   String [] str = (String [])subGrpVect.get(k);
                   if(k == 0)
                   gWhChildSelectLookup.gPartSearchTypeField.setText(str[0]);
                   else
                   gWhChildSelectLookup.gPartSearchTypeField.setText(gWhChildSelectLookup.gPartSearchTypeField.getText() + " " + str[0]);
                 }
                 gWhChildSelectLookup.gPartSearchTypeField.setText(gWhChildSelectLookup.gPartSearchTypeField.getText() + " ");
               }
               else{
                 gWhChildSelectLookup.gPartSearchTypeField.setText("");
               }
               gWhChildSelectLookup.gPartSearchTypeField.grabFocus();

             }


         throw new Exception(e.getMessage());
         }
      String tempStr = "SG*"+lSubGroupId;
      glookupGroupMap.put(tempStr, lWHPartTypeLookup);
    }
   }
  }
  /**
   * Checks the display names of the queued lookups for "parts" entries. A name that is not two ":"
   * tokens, or whose first token is not "parts" in any case, sends the screen on through
   * screenNavigation. When every name passes, the map keys keep their original case, so "Parts:x"
   * is stored as "Parts" and the containsKey("parts") test shows the no-parts error; only
   * lowercase "parts" names pass silently. An empty queue asks for a subgroup.
   */
  public void whenPartsBtnClicked() throws Exception{

    HashMap hash = new HashMap();
    if(WHFrontEndSession.getLookupQueue().getGLookupStack().size() > 0){
      int flag = 0;
      Vector stack = WHFrontEndSession.getLookupQueue().getGLookupStack();
      for(int i=0;i<stack.size();i++){
        WHLookup lLookup = (WHLookup)stack.get(i);
        String str = lLookup.getDisplayName();
        StringTokenizer st = new StringTokenizer(str, ":");
        if(st.countTokens() != 2){
          flag = 1;
          break;
        }
        else{
          String strTemp = st.nextToken();
          if(strTemp.equalsIgnoreCase("parts")){
            while(st.hasMoreTokens()){
              hash.put(strTemp, st.nextToken());
            }
          }
          else{
            // Unlike the Labor handler the scan does not stop here, but later names no longer
            // change the outcome.
            flag = 1;
          }
        }
      }
      if(flag == 1){
        WHFrontEndSession.screenNavigation();
      }
      else if( !hash.containsKey("parts")){
        WHOptionPane.showMessageDialog("No parts data available", "Parts Error", JOptionPane.ERROR_MESSAGE,gWhChildSelectLookup.gSubGroupsField);
        gWhChildSelectLookup.gSubGroupsField.setText("");
      }
    }
    else
    {
      WHOptionPane.showMessageDialog("Select at least one Sub Group","PartGroup Error",JOptionPane.ERROR_MESSAGE,gWhChildSelectLookup.gPartGroupField);
    }
  }

  /**
   * Builds the part type rows for the given subgroup ids of one part group from the loaded
   * subgroups. The result is a one-element Vector wrapping the row Vector. It is an empty Vector
   * when no subgroups are loaded or when a chosen subgroup has no part types.
   */
  public Vector getPartType(String pPartGrpId, String [] pSubGrpId)throws Exception{

    Vector lReturnVector = new Vector();
  HashMap groupMap = null;
  Vector lFinalVector = new Vector();
  if(gWHSelectLookupSubGroupDTO != null)
  {


    int size = 0;
    // The row array is sized by the part types of all loaded subgroups, an upper bound on what the
    // chosen ones can add; only the first size rows are copied out.
    for(int i=0;i<gWHSelectLookupSubGroupDTO.length;i++)
    {
      Vector partTypeVect = gWHSelectLookupSubGroupDTO[i].getPartType();
      for(int j=0;j<partTypeVect.size();j++)
      {
        size++;
      }
       }
    String [] [] lContentDataArray  = new String[size][6];
    size = 0;
  int isequal = 0;
  for(int i=0;i<gWHSelectLookupSubGroupDTO.length;i++){

    // Subgroups are matched on both group id and subgroup id. Rows are numbered across subgroups,
    // so subgroups with 3 and 2 part types give rows 1 to 5.
    if(gWHSelectLookupSubGroupDTO[i].getWh_group_id().equals(pPartGrpId))
    {
      for(int k=0;k<pSubGrpId.length;k++)
      {
        if(gWHSelectLookupSubGroupDTO[i].getWh_subgroup_id().equals(pSubGrpId[k]))
        {
          Vector partTypeVect = gWHSelectLookupSubGroupDTO[i].getPartType();
          // An empty chosen subgroup shows a message and discards any rows gathered from earlier
          // subgroups.
          if(partTypeVect.size()<=0)
    //showing message
           {
              WHOptionPane.showMessageDialog("No Part Types Available","Part Type Error",JOptionPane.ERROR_MESSAGE,gWhChildSelectLookup.gSearchTextField);

        return lReturnVector;
          }
          for(int j=0;j<partTypeVect.size();j++)
          {
            // Each element must be a WHPartType, which getSubGroup's conversion provides for
            // remote data.
            WHPartType lWHPartType = (WHPartType)partTypeVect.get(j);
            lContentDataArray[size][0] = (size+1)+"";
            lContentDataArray[size][1] = lWHPartType.getPartTypeDesc();
            lContentDataArray[size][2] = lWHPartType.getPartTypeNo();
            lContentDataArray[size][3] = lWHPartType.getUomCode();
            lContentDataArray[size][4] = lWHPartType.getFrbCode();
            lContentDataArray[size][5] = lWHPartType.getLrcbCode();
            size++;
          }
        }
          }
       }
   }
   for(int j=0;j<size;j++)
   {
     lFinalVector.add(lContentDataArray[j]);
   }
    lReturnVector.add(lFinalVector);
  }

  return lReturnVector;
  }
  /**
   * Reorders rows by column 1 and renumbers column 0 in place, starting at 1, or at 2 when lflag
   * is 1. Arrays.sort uses String's case-sensitive natural order, while rows are gathered with a
   * case-insensitive match. Example: names b, a, b sort to a, b, b. "a" gets number 1, both "b"
   * rows are added on the first "b" pass as 2 and 3, and the extra match advances i so the second
   * "b" is not processed again.
   */
  public Vector sortSelectLookupContents(Vector pVector, int lflag)
  {
    String[] lFilteredArray = new String[pVector.size()];
    String[] lLookupContent;
    for(int lRowIdx = 0; lRowIdx < pVector.size(); lRowIdx++)
    {
      lLookupContent = (String[])pVector.get(lRowIdx);
      lFilteredArray[lRowIdx] = lLookupContent[1];
    }

    Arrays.sort(lFilteredArray);
    Vector gTempVec = new Vector();
    int lindexVal = 0;
    int checkForDuplicate = 0;
    if(lflag == 1)
    {
    lindexVal = 1;
    }

    for(int i = 0; i< lFilteredArray.length; i++)
    {
      checkForDuplicate = 0;
      for(int j=0; j< pVector.size(); j++)
      {
        lLookupContent = (String[])pVector.get(j);
        if(lFilteredArray[i].equalsIgnoreCase(lLookupContent[1]))
        {
          String[] lIndexValueArray = (String[])pVector.get(j);
          lindexVal++;
          lIndexValueArray[0] = String.valueOf(lindexVal);
          gTempVec.add(pVector.get(j));
          checkForDuplicate++;
          // Each match after the first skips one later sorted entry, a copy of the name just
          // handled.
          if(checkForDuplicate > 1)
          i++;
        }
      }
    }
    return gTempVec;
  }
  /**
   * Joins the distinct numbers and names of the selected part type rows with "*" and "~", as
   * getSubGroupContent does. It queues a WHGroupPartTypeLookup for the last row only, unless that
   * part type number is already mapped. Index 0 ends as "true" on every path that reaches the end,
   * and indexes 1 and 2 hold the joined strings.
   */
  public String [] getPartTypeContent(Vector subVector) throws Exception
  {
    String [] lResultArr = new String[10];
       String lSubGroupName = "";
       String []lSubGroup = null;
       String lSubGroupValue = "";
       String lSubGroupId = "";
       String lResultSubGroupValue = "";
       String lResultSubGroupName = "";
       boolean flag = false;
       for(int i=0;i<subVector.size();i++)
       {
         lSubGroup = (String [] )subVector.get(i);
          lSubGroupValue = lSubGroup[0];
          lSubGroupName = lSubGroup[1];
          lSubGroupId = lSubGroup[2];
         if( i != 0)
         {
           StringTokenizer st = new StringTokenizer(lResultSubGroupValue,"*");
           while(st.hasMoreTokens())
           {
             String temp =  st.nextToken();
             if (temp.equals(lSubGroupValue))
             {
               flag = true;
               break;
             }
           }
           if(!flag)
           {
             lResultSubGroupValue += "*"+lSubGroupValue;
             lResultSubGroupName += "~"+lSubGroupName;
           }
         }
         else
         {
           lResultSubGroupValue = lSubGroupValue;
           lResultSubGroupName = lSubGroupName;
         }
         flag = false;
       }
  WHGroupPartTypeLookup lWHGroupPartTypeLookup = new WHGroupPartTypeLookup();
  if(!glookupGroupMap.containsKey("SG*"+lSubGroupId))
  {
    addGroupPartTypeToLookup(lWHGroupPartTypeLookup, lSubGroupName);
    // With an empty vector no row was read, the key tested was "SG*" alone, and if that key was
    // unmapped the array of nulls returns here.
    if(lSubGroup == null)
    {
      return lResultArr;
    }

    WHPartType lWHPartType = new WHPartType();
    lWHPartType.setPartTypeDesc(lSubGroup[1]);
    lWHPartType.setPartTypeNo(lSubGroup[2]);
    lWHPartType.setUomCode(lSubGroup[3]);
    lWHPartType.setFrbCode(lSubGroup[4]);
    lWHPartType.setLrcbCode(lSubGroup[5]);
    lWHGroupPartTypeLookup.setPartType(lWHPartType);
    lWHGroupPartTypeLookup.setDisplayName(lSubGroupName);
    // The subgroup's own entry is taken out of the map before adding, so that subgroup is now
    // represented by its part type key; this method does not remove the subgroup lookup from the
    // queue.
    glookupGroupMap.remove("SG*"+lWHGroupPartTypeLookup.getWhSGId());
    if(gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHGroupPartTypeLookup))
    {
      String tempStr = "SG*"+lSubGroupId;
      glookupGroupMap.put(tempStr, lWHGroupPartTypeLookup);
    }
  }
  else
  {
    lResultArr[0]="";
  }
  lResultArr[0]="true";
  lResultArr[1] = lResultSubGroupValue;
  lResultArr[2] = lResultSubGroupName;

   return lResultArr;
  }
  /**
   * Works like getPartTypeContent for the part search table: only the last row is queued, as a
   * WHPartTypeLookup. Index 0 reports the outcome: "true" when queued and mapped, "false" when
   * addLookup returned false, and "" when the part type was already mapped.
   */
  public String [] getPartSearchContent(Vector subVector) throws Exception
  {
    String [] lResultArr = new String[10];
       String lSubGroupName = "";
       String lSubGroupValue = "";
       String lResultSubGroupValue = "";
       String lResultSubGroupName = "";
    String lResultSubGroupId = "";
       boolean flag = false;
       for(int i=0;i<subVector.size();i++)
       {
         String [] lSubGroup = (String [] )subVector.get(i);
          lSubGroupValue = lSubGroup[0];
          lSubGroupName = lSubGroup[1];
    lResultSubGroupId = lSubGroup[2];
         if( i != 0)
         {
           StringTokenizer st = new StringTokenizer(lResultSubGroupValue,"*");
           while(st.hasMoreTokens())
           {
             String temp =  st.nextToken();
             if (temp.equals(lSubGroupValue))
             {
               flag = true;
               break;
             }
           }
           if(!flag)
           {
             lResultSubGroupValue += "*"+lSubGroupValue;
             lResultSubGroupName += "~"+lSubGroupName;
           }
         }
         else
         {
           lResultSubGroupValue = lSubGroupValue;
           lResultSubGroupName = lSubGroupName;
         }
         flag = false;
       }
  WHPartTypeLookup lWHPartTypeLookup = new WHPartTypeLookup();
  // The key is the last row's part type number from column 2.
  if(!glookupGroupMap.containsKey("SG*"+lResultSubGroupId))
  {
    addPartTypeToLookup(lWHPartTypeLookup, lSubGroupName);
    lWHPartTypeLookup.setDisplayName(lSubGroupName);
    if(gWhChildSelectLookup.gWHLookupQueue.addLookup(lWHPartTypeLookup))
    {
      String tempStr = "SG*"+lResultSubGroupId;
      glookupGroupMap.put(tempStr, lWHPartTypeLookup);
      lResultArr[0] = "true";
    }
    else
    {
      lResultArr[0] = "false";
    }
  }
  else
  {
    lResultArr[0] = "";
  }
  lResultArr[1] = lResultSubGroupValue;
   lResultArr[2] = lResultSubGroupName;

   return lResultArr;
  }

  /**
   * Fills the lookup from the selected part search rows whose description equals pSubGroupName,
   * together with the untrimmed search field text. With several matching rows setPartType is
   * called for each in order; with none, the lookup is left untouched.
   */
  public void addPartTypeToLookup(WHPartTypeLookup pWHPartTypeLookup, String pSubGroupName)
  {
    Vector partTypeVect = gWhChildSelectLookup.gWHPartSearchContent.getGTable().getGSelectedRecords();
    for(int i=0;i<partTypeVect.size();i++){
      String [] selectedPartType = (String [])partTypeVect.get(i);
      if(selectedPartType[1].equals(pSubGroupName)){
        WHPartType lWHPartType = new WHPartType();
        lWHPartType.setPartTypeDesc(selectedPartType[1]);
        lWHPartType.setPartTypeNo(selectedPartType[2]);
        lWHPartType.setUomCode(selectedPartType[3]);
        lWHPartType.setFrbCode(selectedPartType[4]);
        lWHPartType.setLrcbCode(selectedPartType[5]);
        pWHPartTypeLookup.setPartType(lWHPartType);
        pWHPartTypeLookup.setSearchCriteria(gWhChildSelectLookup.gSearchTextField.getText());
      }
    }
  }

  /**
   * Collects the distinct custom group names of the queued WHGroupLookup entries and asks the part
   * group table to highlight them. The array is sized to the whole queue, so slots past the
   * distinct names stay null: three lookups in one group give one name followed by two nulls.
   * HashMap iteration order is unspecified, so the names may come in any order.
   */
  private void highLightGroup(){
    String[]  grpToHighLight = new String[WHFrontEndSession.getLookupQueue().getGLookupStack().size()];
    HashMap grpHashMap =new HashMap();

  for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
    WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getLookup(lCount);
    if(lWHLookup!= null && lWHLookup instanceof WHGroupLookup){
      WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
      if(!grpHashMap.containsKey(lWHGroupLookup.getCustomGroupName())){
        grpHashMap.put(lWHGroupLookup.getCustomGroupName(), lWHGroupLookup.getCustomGroupName());
      }
    }
  }

//highlight
Set lkeySet = grpHashMap.keySet();
Iterator it = lkeySet.iterator();
int i=0;
while (it.hasNext()) {
  String str = it.next().toString();
          if (str != null) {
            grpToHighLight[i]=str;
i++;
          }
     }
     gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().highlightSelectedRecords(grpToHighLight);

  }
  /**
   * Drops the lookups tied to the current subgroup or part type selections and closes the part
   * search, part type and subgroup panels. It then rebuilds the screen from the session queue with
   * loadPrevLookup.
   */
  public void whenPartGroupDeselected(int row, int col) throws Exception{

    //part group removed
    if(gWhChildSelectLookup.gPartTypePanel != null && gWhChildSelectLookup.gWHPartTypeContent != null && gWhChildSelectLookup.gSubGroupspanel !=null)
    {
      // This branch reads get(0), so at least one subgroup must be selected; that subgroup's
      // number is the one stripped from the subgroup field.
      Vector subGrpVect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
      String [] subGrpIndex = (String [])subGrpVect.get(0);
      Vector partVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();
      for(int i=0;i<partVect.size();i++){
        String [] str = (String [])partVect.get(i);
        String tempStr = "SG*"+str[2];
        WHGroupLookup lWHGroupLookup = (WHGroupLookup)glookupGroupMap.get(tempStr);
        removeLookupFrmCombo(lWHGroupLookup);
        glookupGroupMap.remove(tempStr);
        setTextFieldText(gWhChildSelectLookup.gSubGroupsField, subGrpIndex[0]);
      }
      if(gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords().size() == 0){
        gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
       gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().grabFocus();
        gWhChildSelectLookup.gPartTypePanel = null;
        gWhChildSelectLookup.gWHPartTypeContent = null;
        gWhChildSelectLookup.repaint();
        gWhChildSelectLookup.gSubGroupsField.setText("");
      }
    }
    else if(gWhChildSelectLookup.gSubGroupspanel != null)
    {
      Vector vect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();

      for(int t=0;t<vect.size();t++)
      {
        String [] subGrpIndex = (String [])vect.get(t);
        // An ordinary row clears its own subgroup's entry, while the All row or a non-numeric one
        // clears every subgroup's entry through removeAllPartsFromLookup.
        if(WHUtility.isNotNull(subGrpIndex[0]) && WHUtility.isNumeric(subGrpIndex[0]) && !subGrpIndex[0].equals(gWhChildSelectLookup.gAllSubGroupIndex)){
          String tempStr = "SG*"+gWHSelectLookupSubGroupDTO[Integer.parseInt(subGrpIndex[0])-1].getWh_subgroup_id();
          WHGroupLookup lWHGroupLookup = (WHGroupLookup)glookupGroupMap.get(tempStr);
          removeLookupFrmCombo(lWHGroupLookup);
          glookupGroupMap.remove(tempStr);
          setTextFieldText(gWhChildSelectLookup.gSubGroupsField, subGrpIndex[0]);
        }
        else{
          removeAllPartsFromLookup();
        }
      }
    }
    // Each panel is removed and its references nulled, so the checks in loadPrevLookup and later
    // handlers see it as closed.
    if(gWhChildSelectLookup.gPartSearchPanel != null && gWhChildSelectLookup.gWHPartSearchContent != null){
      gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartSearchPanel);
      gWhChildSelectLookup.gPartSearchPanel = null;
      gWhChildSelectLookup.gWHPartSearchContent = null;
    }

    if(gWhChildSelectLookup.gPartTypePanel != null && gWhChildSelectLookup.gWHPartTypeContent != null){
      gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
      gWhChildSelectLookup.gPartTypePanel = null;
      gWhChildSelectLookup.gWHPartTypeContent = null;
    }
    if(gWhChildSelectLookup.gSubGroupspanel != null && gWhChildSelectLookup.gWHSubGroupsListContent != null){
      gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gSubGroupspanel);
      gWhChildSelectLookup.gSubGroupspanel = null;
      gWhChildSelectLookup.gWHSubGroupsListContent = null;
    }



    // loadPrevLookup repaints from the lookups still in the session queue.
    loadPrevLookup();
  }

  /**
   * Reselects the focused part group and its sub groups from the session queue, matching lookups
   * whose group id equals the row's group id column.
   */
  public void refreshPartGroup(int col, int row) throws Exception{

    // Column 1 of the focused row is the group name and column 2 its id, as getPartGroup builds
    // them.
    String [] grpIndex = gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getRecordAtFocus(col, row);

    gWhChildSelectLookup.gWHLookupQueue = WHFrontEndSession.getLookupQueue();

    gWhChildSelectLookup.gWHPartGroupsListContent.searchData(grpIndex[1], true);

    String [] partGrpTxt = (String [])gWhChildSelectLookup.gWHPartGroupsListContent.getGTable().getGSelectedRecords().get(0);
    gWhChildSelectLookup.gPartGroupField.setText(partGrpTxt[0]);

    gWhChildSelectLookup.gWHSubGroupsListContent = null;
    gWhChildSelectLookup.setSubGroupsProperties(grpIndex[1]);
    // Same restore loop as refreshGroupLookup, but the map is not reset first, so these entries
    // are added to the existing ones.
    WHLookup lWHCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
      WHLookup lWHLookup = WHFrontEndSession.getLookupQueue().getLookup(lCount);
      if(lWHLookup instanceof WHGroupLookup){
        WHGroupLookup lWHSubGroupLookup = (WHGroupLookup)lWHLookup;
        if(lWHSubGroupLookup.getWhGId().equalsIgnoreCase(grpIndex[2])){
          if(lWHCurrentLookup instanceof WHGroupPartTypeLookup){
            lWHSubGroupLookup = (WHGroupLookup)lWHCurrentLookup;
            gWhChildSelectLookup.gWHSubGroupsListContent.searchData(lWHSubGroupLookup.getWhSubGroupName(), true);
            String tempStr = "SG*"+lWHSubGroupLookup.getWhSGId();
            glookupGroupMap.put(tempStr, lWHSubGroupLookup);
            break;
          }
          gWhChildSelectLookup.gWHSubGroupsListContent.searchData(lWHSubGroupLookup.getWhSubGroupName(), true);
          String tempStr = "SG*"+lWHSubGroupLookup.getWhSGId();
          glookupGroupMap.put(tempStr, lWHSubGroupLookup);
        }
      }
    }

    gWhChildSelectLookup.gSubGroupsField.setText("");
    Vector subGrpVect = gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().getGSelectedRecords();
    for(int i=0;i<subGrpVect.size();i++)
    {
      String [] str = (String [])subGrpVect.get(i);
      if(i == 0)
      {
        gWhChildSelectLookup.gSubGroupsField.setText(str[0]);
      }
      else
      {
        gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText().trim() + " " + str[0]);
      }
    }
    gWhChildSelectLookup.gSubGroupsField.setText(gWhChildSelectLookup.gSubGroupsField.getText().trim() + " ");
    // Focus goes to the field when subgroups were restored, otherwise to the table.
    if(subGrpVect.size() > 0)
    gWhChildSelectLookup.gSubGroupsField.grabFocus();
    else
    gWhChildSelectLookup.gWHSubGroupsListContent.getGTable().grabFocus();

    // Part types are restored only when exactly one subgroup is selected. Each queued
    // WHGroupPartTypeLookup is selected and rekeyed by part type number.
    if(subGrpVect.size() ==1){
      gWhChildSelectLookup.setPartTypeProperties();
      for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
        if(WHFrontEndSession.getLookupQueue().getLookup(lCount) instanceof WHGroupPartTypeLookup){
          WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)WHFrontEndSession.getLookupQueue().getLookup(lCount);
          WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
          gWhChildSelectLookup.gWHPartTypeContent.searchData(lWHPartType.getPartTypeDesc(), true);
          glookupGroupMap.remove("SG*"+lWHGroupPartTypeLookup.getWhSGId());
          String tempStr = "SG*"+lWHPartType.getPartTypeNo();
          glookupGroupMap.put(tempStr, lWHGroupPartTypeLookup);
        }
      }

      gWhChildSelectLookup.gPartTypeDescField.setText("");
      Vector partGrpVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();
      for(int i=0;i<partGrpVect.size();i++)
      {
        String [] str = (String [])partGrpVect.get(i);
        if(i == 0)
        {
          gWhChildSelectLookup.gPartTypeDescField.setText(str[0]);
        }
        else
        {
          gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText().trim() + " " + str[0]);
        }
      }
      gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText().trim() + " ");
      // If none of the queued part types was found in the new list, the empty part type panel is
      // removed and its references nulled.
      if(partGrpVect.size() == 0){
        gWhChildSelectLookup.gJDesktopPane.remove(gWhChildSelectLookup.gPartTypePanel);
        gWhChildSelectLookup.gWHPartTypeContent = null;
        gWhChildSelectLookup.gPartTypePanel = null;
        gWhChildSelectLookup.repaint();
      }
      else
      {
        // Trimming and appending one space again leaves the text as it was.
        gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText().trim() + " ");
        gWhChildSelectLookup.gPartTypeDescField.grabFocus();
      }
    }

  }

  /**
   * Reselects every queued WHGroupPartTypeLookup in the existing part type list, rekeys each by
   * part type number and rebuilds the part type field; gWHPartTypeContent must be non-null.
   */
  public void refreshSubGroup(int col, int row) throws Exception{

    gWhChildSelectLookup.gWHLookupQueue = WHFrontEndSession.getLookupQueue();
    for(int lCount=0;lCount<WHFrontEndSession.getLookupQueue().getGLookupStack().size();lCount++){
      if(WHFrontEndSession.getLookupQueue().getLookup(lCount) instanceof WHGroupPartTypeLookup){
        WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)WHFrontEndSession.getLookupQueue().getLookup(lCount);
        WHPartType lWHPartType = lWHGroupPartTypeLookup.getPartType();
        gWhChildSelectLookup.gWHPartTypeContent.searchData(lWHPartType.getPartTypeDesc(), true);
        glookupGroupMap.remove("SG*"+lWHGroupPartTypeLookup.getWhSGId());
        String tempStr = "SG*"+lWHPartType.getPartTypeNo();
        glookupGroupMap.put(tempStr, lWHGroupPartTypeLookup);
      }
    }

    gWhChildSelectLookup.gPartTypeDescField.setText("");
    Vector partGrpVect = gWhChildSelectLookup.gWHPartTypeContent.getGTable().getGSelectedRecords();

    for(int i=0;i<partGrpVect.size();i++)
    {
      String [] str = (String [])partGrpVect.get(i);
      if(i == 0)
      {
        gWhChildSelectLookup.gPartTypeDescField.setText(str[0]);
      }
      else
      {
        gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText().trim() + " " + str[0]);
      }
    }
    gWhChildSelectLookup.gPartTypeDescField.setText(gWhChildSelectLookup.gPartTypeDescField.getText().trim() + " ");
    gWhChildSelectLookup.gPartTypeDescField.grabFocus();
  }

  /**
   * Drops the references to the screen, logger, loaded arrays and map. Nearly every other method
   * dereferences one of them, so this belongs after the last use of the instance.
   */
  public void resourceClean() throws Exception
  {
     gWhChildSelectLookup = null;
     gPartGroupName = null;
     lWHLogger = null;

     gWHSelectLookupPartGroupDTO = null;
     gWHSelectLookupSubGroupDTO = null;
     gWHMenuSearchDTO = null;
     gPartGrpID = null;

      if(WHUtility.isNotNull(glookupGroupMap))
      {
        glookupGroupMap.clear();
        glookupGroupMap =null;
      }
  }
}
