/*
 * Holds the client front end's session as static state: the lookup queue, vehicle definition,
 * interchange state, parts result state, a screen history stack with its pointer, and a session
 * id. Reset methods call destroy, which caches the session under its id and then clears it, and
 * then init, which builds fresh state and a new id; some of them also swap the parent frame's
 * content pane. screenNavigation unloads the visible pane, picks and loads the next one, and
 * records it in the history. The shopping cart is sent to the POS as batches of per-line
 * Hashtables through sellLineAcceptor, and lines that failed are shown in a dialog. init must run
 * before any getter is used, because the state fields are null until then.
 */
package org.wh.client.environment.frontend;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.xmlrpc.XmlRpcException;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHSession;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.action.WHActionGUI;
import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHGroupPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHInterchangeState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.applicationstate.WHPOSLookup;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.interchange.WHInterchangeMenuGUI;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.previoussession.WHPreviousSessionBusiness;
import org.wh.client.frontend.previoussession.WHPreviousSessionGUI;
import org.wh.client.frontend.question.WHQuestionGUI;
import org.wh.client.frontend.result.view.WHBaseDataStructure;
import org.wh.client.frontend.result.view.WHInformationDataStructure;
import org.wh.client.frontend.result.view.WHInformationSellDataStructure;
import org.wh.client.frontend.result.view.WHLaborSellDataStructure;
import org.wh.client.frontend.result.view.WHPartsSellDataStructure;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.frontend.result.view.WHSellLineDialogView;
import org.wh.client.frontend.result.view.WHServiceIntervalSellDataStructure;
import org.wh.client.frontend.serviceintervals.WHServiceIntervalsGUI;
import org.wh.client.frontend.vehicledefinition.WHVehicleDefinitionGUI;
import org.wh.client.frontend.whselectlookup.WHSelectLookup;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.client.remoting.pos.WHUIRequestCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHPOSSellLineDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Every member is static, so there is one front-end session per JVM, and every caller reads and
 * replaces the same fields.
 */
public class WHFrontEndSession extends WHSession
{
  /**
   * Screen names in visiting order, working like browser history; addScreenStack cuts off any
   * forward entries whenever a new screen is pushed.
   */
  private static Vector gScreenStack= new Vector();
  /**
   * Counts the entries up to and including the current screen, so the current screen sits at index
   * gScreenPointer-1 and 0 means there is none. Example: stack [A,B,C] with pointer 2 means B is
   * showing and C is forward history.
   */
  private static int gScreenPointer = 0;
  /**
   * Created by init; clearSession empties its lookup stack in place and then sets the reference to
   * null, so it is null between destroy and the next init.
   */
  private static WHLookupQueue gWHLookupQueue;
  /**
   * Created by init and set to null by clearSession; newSessionForPS may replace it with a
   * restored instance.
   */
  private static WHVehicleDefinitionState gWHVehicleDefinitionState;
  /**
   * Replaced by init, but clearSession does not touch it, so it only changes on init or through
   * setGWHInterchangeState.
   */
  private static WHInterchangeState gWHInterchangeState;
  public static final String CATALOG = "catalog" ;
  public static final String INTERCHANGE = "interchange";
  /**
   * Holds CATALOG or INTERCHANGE; newSession sets it back to "catalog", and generateexitsession
   * adds vehicle data to the exit line only when this equals "catalog", ignoring case.
   */
  public static String currentCatalog = "catalog" ;
  /**
   * Created by init; clearSession leaves it alone.
   */
  public static WHPartsResultState lWHPartsResultState = null;
  public static long gInfoNumber = 0;
  
  private static boolean isPOSRequestInProcess = false;
  
  /**
   * One communicator shared by every POS sell-line request and exit request in this class.
   */
  public static WHUIRequestCommunicator lWHUIRequestCommunicator = new WHUIRequestCommunicator();
  
  /**
   * Builds fresh lookup, vehicle, interchange and parts-result state and assigns a new session id;
   * it always returns true. It must run after clearSession and before any getter is used, because
   * clearSession leaves the lookup queue and vehicle state null.
   */
  public static boolean init() throws Exception
      {
    WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
                                                      "Inside init Method");
    gWHLookupQueue = new WHLookupQueue();
    gWHVehicleDefinitionState = new WHVehicleDefinitionState();
    gWHInterchangeState = new WHInterchangeState();
    lWHPartsResultState = new WHPartsResultState();
    // A new id on every init gives each reset its own key; destroy caches the outgoing session
    // under the old id before this line replaces it.
    setGSessionId(generateSessionId());
    return true;
  }

  /**
   * Builds user~dd-MM-yyyy~kk:mm:ss~random, so the id has four '~'-separated fields: the date and
   * the time are separate fields. The kk pattern gives hours 1–24, so midnight prints as 24. The
   * random part is a double from Math.random in [0,1), which keeps two ids made in the same second
   * apart.
   */
  private static String generateSessionId()
	  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			                                          "Inside generateSessionId Method");
	String lSessionId = "";
	String lUserName = System.getProperty("user.name");
	SimpleDateFormat lDateFormat = new SimpleDateFormat("dd-MM-yyyy~kk:mm:ss");
	String lFormattedDate = lDateFormat.format(new Date());
	double lRandomNo = Math.random();
	lSessionId = lUserName + "~" + lFormattedDate + "~" + lRandomNo;
	return lSessionId;
	  }

  /**
   * Resets the whole session and shows the configured startup screen, but only if the visible pane
   * agrees to unload through whenUnLoad. If there is no pane or it refuses, the session state is
   * left as it was. If the new pane's whenLoad fails, the parent's content-pane reference is set
   * back to the previous pane.
   */
  public static void newSession() throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
	                                          "Inside newSession Method");
	// The catalog mode is reset before the unload check, so it changes even when the pane refuses
	// to unload.
	currentCatalog = "catalog";
	WHChildPane lCurrentWHChildPane = null;
	if (WHGlobal.getParentPane() != null)
		lCurrentWHChildPane = WHGlobal.getParentPane().getWhContentPane();
	
    // leave the interchange menu and go back to the catalog menu
    if( WHGlobal.getParentPane( ).getWhMenuPane( ) instanceof WHInterchangeMenuGUI ){
        WHGlobal.getParentPane().showMenuPane( new WHMenuGUI( ) );
    }
   // Gates the rest of the method: the screen is replaced only when the reset actually ran.
   boolean isUnLoadSuccess = false;
	if (WHUtility.isNotNull(lCurrentWHChildPane) && lCurrentWHChildPane.whenUnLoad()) {
		lCurrentWHChildPane.setVisible(false);
	    	  // destroy must come before init: destroy caches the session under the current id and
	    	  // clears it, and init then assigns a new id. In the other order, the new empty
	    	  // session would be cached in place of the old one.
	    	  destroy();
	    	  init();
	    	  isUnLoadSuccess = true;
	}
	
	if (isUnLoadSuccess) {
		// The startup screen name comes from the "STARTUP SCREEN" configuration parameter;
		// initalizeStartupScreen maps any unknown name to the vehicle definition screen.
		String lStartupScreen = getStartupScreen();
		WHChildPane lStartupWHChildPane = initalizeStartupScreen(lStartupScreen);
		// Kept hidden while it is registered, sized and added, and made visible only after
		// whenLoad succeeds.
		lStartupWHChildPane.setVisible(false);

		if (WHGlobal.getParentPane() != null) {
			// Registered as the parent's content pane before loading; the else branch below
			// restores the old reference if whenLoad fails.
			WHGlobal.getParentPane().setWhContentPane(lStartupWHChildPane);
			lStartupWHChildPane.setBounds(WHGlobal.getParentPane().getRectContentPane());

			if (WHUtility.isNotNull(lStartupWHChildPane)) {
				if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())) {
					// The old pane is removed from the container and the new one is added with the
					// "Center" constraint, so only one pane occupies the content area.
					WHGlobal.getParentPane().getContentPane().remove(lCurrentWHChildPane);
					WHGlobal.getParentPane().getContentPane().add(
							lStartupWHChildPane,
							"Center");
				}
				if (lStartupWHChildPane.whenLoad()) {
					lStartupWHChildPane.setMyName();
					lStartupWHChildPane.setInitialFocusComponent();
					lStartupWHChildPane.setVisible(true);
					WHGlobal.getParentPane().getContentPane().validate();
					// destroy cleared the history, so this push leaves the startup screen as the
					// only entry, with the pointer at 1.
					addScreenStack(lStartupScreen);
					if (WHGlobal.getParentPane() != null){
						((WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).reset();
						((WHActionGUI) WHGlobal.getParentPane().getWhActionPane()).reset();
					}
					lCurrentWHChildPane = null;
				} else {
					// Reached when the new pane's whenLoad returns false.
					WHGlobal.getParentPane().setWhContentPane(lCurrentWHChildPane);
				}
			}
		}
	}
}

  
  /**
   * Resets the session without asking the visible pane to unload and without building or swapping
   * panes. It only records the startup screen name in the history and resets the menus. When no
   * POS is present and the cart holds items ready to sell, the user is asked whether to clear the
   * cart, and the reset goes ahead whichever answer is given.
   */
  public static void newSessionForVD() throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
               "Inside newSessionForVD Method");
	
	if(!WHGlobal.getPosAvailable() && isSoldpartsAvailableinShoppingCard()){
          // The dialog returns the index of the chosen option, so 0 is "Yes" and 1 is "No".
          String [] strArr = {"            Yes            ","             No            "};
          int lValue = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Clear Shopping Cart ?", 
					             "Data Available", JOptionPane.YES_NO_OPTION, 
					             JOptionPane.ERROR_MESSAGE, strArr, "Yes");
 
			 // Only "Yes" clears the cart and its display strings; any other result keeps both.
			 if(lValue == 0){
		       WHGlobal.gShoppingCart.removeAllElements();
		 	   WHGlobal.gShoppingCartDisplayString.removeAllElements();
			 }
	}
		destroy();
		init();
	
	if(WHGlobal.getParentPane() != null)
	   { 
		 String lStartupScreen = getStartupScreen();
	     addScreenStack(lStartupScreen);
		 ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).reset();
		 ((WHActionGUI)WHGlobal.getParentPane().getWhActionPane()).reset();
		}
  }
  /**
   * Restores a stored session by id. The stored info is read before destroy, so it is taken before
   * the current session is cached and cleared. A null id, or no stored info, leaves only the fresh
   * session from init, and the menus are not reset in that case. A stored vehicle state is adopted
   * when present. A stored lookup queue is adopted only when its stack holds at least one lookup;
   * otherwise init's fresh queue stays.
   */
  public static void newSessionForPS(String pSessionId) throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
	               "Inside newSessionForPS Method");
	
	WHPreviousSessionBusiness previousSessionRead = new WHPreviousSessionBusiness();
	
	HashMap sessionInfo = null;
	if(WHUtility.isNotNull(pSessionId)){
		 sessionInfo = previousSessionRead.getCurrentSessionInfo(pSessionId);
	}
	
	destroy();
	init();
	
	if(sessionInfo != null){
		// The info map uses the keys "VEHICLE_DEF_STATE" and "LOOKUP_QUEUE"; a missing key yields
		// null, and that part is skipped.
		WHVehicleDefinitionState vehicleDefinitionState = (WHVehicleDefinitionState)sessionInfo.get("VEHICLE_DEF_STATE");
		WHLookupQueue lookupQueue = (WHLookupQueue) sessionInfo.get("LOOKUP_QUEUE");
		if(vehicleDefinitionState != null){
			setVehicleDefinitionState(vehicleDefinitionState);
		}
		if(lookupQueue != null && lookupQueue.getGLookupStack().size() > 0)
		{
	       if(lookupQueue != null)
	       {
	           setLookupQueue(lookupQueue);
	           if(WHGlobal.getParentPane() != null)
			   { 
				 ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).reset();
				 ((WHActionGUI)WHGlobal.getParentPane().getWhActionPane()).reset();    
				 
				 if(getLookupQueue().getGLookupStack().size() == 0 )
				 {
					((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showLookup();
				 }
				  
			  }
	       }
		}
		else
		{
		      // Here the queue is the one init created, so showLookup runs whenever that fresh
		      // queue has no lookups.
		      if(WHGlobal.getParentPane() != null)
			  { 
				 ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).reset();
				 ((WHActionGUI)WHGlobal.getParentPane().getWhActionPane()).reset();
				 
				 if(getLookupQueue().getGLookupStack().size() == 0 )
				 {
					((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showLookup();
				 }
			  }
		}
	}
  }
  
  /**
   * Uses the same unload gate and reset as newSession, but does not replace the screen. It returns
   * true only when the pane unloaded and destroy/init ran, so the caller knows whether the session
   * was reset.
   */
  public static boolean newSessionForPOS() throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
	               "Inside newSession Method");
	
	WHChildPane lCurrentWHChildPane = null;
	if (WHGlobal.getParentPane() != null)
		lCurrentWHChildPane = WHGlobal.getParentPane().getWhContentPane();
	
	boolean isUnLoadSuccess = false;
   if (WHUtility.isNotNull(lCurrentWHChildPane) && lCurrentWHChildPane.whenUnLoad()) {
		lCurrentWHChildPane.setVisible(false);
		  destroy();
		  init();
	    	isUnLoadSuccess = true;
    }
	   return isUnLoadSuccess;
  }
  
  /**
   * Maps a screen name, ignoring case, to a new pane: "VEHICLE DEFINITION", "SELECT LOOKUP",
   * "QUESTION", "VIEW RESULTS" or "PREVIOUS SESSION". Any other name falls back to the vehicle
   * definition pane. pScreenName must not be null, because the first equalsIgnoreCase is called on
   * it.
   */
  public static WHChildPane initalizeStartupScreen(String pScreenName) throws Exception
      {
	  WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
		              "Inside initializeStartupScreen Method");
	  
	WHChildPane lWHChildPane = null;

	// We would find what is the startup screen and populate accordingly
	if(pScreenName.equalsIgnoreCase("VEHICLE DEFINITION"))
	{
	lWHChildPane = new WHVehicleDefinitionGUI();
	}
	else if(pScreenName.equalsIgnoreCase("SELECT LOOKUP"))
	{
	lWHChildPane = new WHSelectLookup();
	}
	else if (pScreenName.equalsIgnoreCase("QUESTION"))
	{
	lWHChildPane = new WHQuestionGUI();
	}
	else if (pScreenName.equalsIgnoreCase("VIEW RESULTS"))
	{
	lWHChildPane = new WHResultsGUI();
	}
	else if (pScreenName.equalsIgnoreCase("PREVIOUS SESSION"))
      {
	  lWHChildPane = new WHPreviousSessionGUI();
      }
	else
	{
	lWHChildPane = new WHVehicleDefinitionGUI();
	}
	return lWHChildPane;
  }

  /**
   * Creates a new configuration manager on each call and returns the "STARTUP SCREEN" parameter
   * exactly as stored.
   */
  public static String getStartupScreen() throws Exception
      {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			              "Inside getStartupScreen Method");
	WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
        String lStartupScreen= lWHAppConfigurationManager.getParameterValue("STARTUP SCREEN");
	return lStartupScreen;
  }
  
  /**
   * Caches and then clears the session, and returns true only when both succeed. Any Throwable,
   * including Errors, is wrapped in an Exception, logged, and rethrown wrapped once more, so the
   * original failure is two causes deep. Caching runs first, while the lookup queue and vehicle
   * state still hold the session's data.
   */
  public static boolean destroy() throws Exception
      {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			              "Inside destroy Method");
	try
	{   
            cacheCurrentSession();
            clearSession(); 
	}
	catch(Throwable pThrowable)
	{
	Exception lException = new Exception(pThrowable);
	WHClientEnvProperties.getClientLogger().writeError("org.wh.client.environment.frontend.WHFrontEndSession",
			                                       lException);
	throw new Exception(lException);
	}
  
	return true;
  }

  /**
   * Empties the lookup stack in place, so any other holder of the same queue object also sees it
   * empty. It then clears the screen history, sets the pointer to 0, and sets the lookup queue and
   * vehicle state to null. It requires a non-null lookup queue, which means init must have run.
   * The interchange and parts-result state are left as they are.
   */
  public static void clearSession ()
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
                                            "Inside clearSession Method");
    gWHLookupQueue.getGLookupStack().clear();
    gScreenStack.clear();
    gScreenPointer=0;
    gWHLookupQueue=null;
    gWHVehicleDefinitionState=null;
   
  }

  /**
   * Inserts the name at the pointer and then drops every entry after it, so pushing after
   * navigating back discards the forward history. Example: [A,B,C] with pointer 1 and push D gives
   * [A,D,B,C] with pointer 2 and size 4; the loop then removes two trailing entries, leaving
   * [A,D].
   */
  public static void addScreenStack(String pScreenName)
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			                                              "Inside addScreenStack Method");
      gScreenStack.insertElementAt(pScreenName,gScreenPointer);
      gScreenPointer++;
      int lScreenSize = gScreenStack.size();
      // drop the forward history beyond the new pointer
      for(int i = gScreenPointer ; i < lScreenSize ; i++)
      {
          // The loop only counts removals: it runs size-pointer times, and each pass takes the
          // last element. The index i is not used for access.
          gScreenStack.remove(gScreenStack.size()-1);
      }
  }
  public static Vector getGScreenStack(){
	  return gScreenStack;
  }
  
  /**
   * Steps the pointer back and returns the screen it now names. From [A,B] with pointer 2, it
   * returns A with pointer 1. From pointer 1, the pointer becomes 0 and getCurrentScreen returns
   * null. An empty string comes back only when the pointer was already 0.
   */
  public static String navigateBackward()
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			                                               "Inside navigateBackward Method");
	if(gScreenPointer >= 1)
    {
        gScreenPointer--;
        String lCurrentScreen = getCurrentScreen();
        return lCurrentScreen;
    }else{ return "";
    }
  }

  /**
   * Steps forward while forward history exists. From [A,B] with pointer 1, it moves to 2 and
   * returns B. When the pointer equals the stack size, nothing changes and it returns an empty
   * string.
   */
  public static String navigateForward()
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			                                               "Inside navigateForward Method");
    if(gScreenPointer != gScreenStack.size() )
    {
        gScreenPointer++;
        String lCurrentScreen = getCurrentScreen();
        return lCurrentScreen;
    }else{
        return "";
    }
  }

  /**
   * Takes a zero-based stack index, not the one-based pointer; an index outside the stack makes
   * Vector.get throw ArrayIndexOutOfBoundsException.
   */
  public static String getScreenValue(int pScreenPointer){
	  return gScreenStack.get(pScreenPointer).toString(); 
  }
  
  /**
   * The pointer is stored without a bounds check; getCurrentScreen returns null when it is 0 or
   * beyond the stack.
   */
  public static void setGScreenPointer(int pScreenPointer){
	  gScreenPointer = pScreenPointer;
  }
  
  /**
   * Returns the entry at pointer-1, or null when the pointer is 0 or points past the end of the
   * stack.
   */
  public static String getCurrentScreen()
  {
	if( gScreenPointer > 0 && (gScreenPointer-1) < gScreenStack.size())
	{
		return (String)gScreenStack.get(gScreenPointer-1);
	}
	
	return null;
  }

  public static int getGScreenPointer()
  {
    return gScreenPointer;
  }

  /**
   * Replaces the shared queue reference outright; newSessionForPS uses it to install a restored
   * queue.
   */
  public static void setLookupQueue(WHLookupQueue pWHLookupQueue)
  {
    gWHLookupQueue = pWHLookupQueue;
  }

  public static WHVehicleDefinitionState getVehicleDefinitionState()
  {
    return gWHVehicleDefinitionState;
  }

  public static void setVehicleDefinitionState(WHVehicleDefinitionState pVehicleDefinitionState)
  {
      gWHVehicleDefinitionState = pVehicleDefinitionState;
  }
  
  public static WHLookupQueue getLookupQueue()
  {
    return gWHLookupQueue;
  }
  
  /**
   * Writes the session to storage under the current session id through WHPreviousSessionBusiness.
   * Any exception propagates to destroy, which wraps and rethrows it.
   */
  private static boolean cacheCurrentSession() throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			                                               "Inside cacheCurrentSession Method");
	WHPreviousSessionBusiness.writeToDatabase(getGSessionId());
	return true;
  }
  
  public static WHInterchangeState getGWHInterchangeState(){
	  return gWHInterchangeState;
  }
  
  public static void setGWHInterchangeState(WHInterchangeState pInterchangeState){
	  gWHInterchangeState = pInterchangeState;
  }
  
  public static void setCurrentCatalog(String pCurrentCatalog){
	  currentCatalog = pCurrentCatalog;  
  }
  
  public static String getCurrentCatalog(){
	  return currentCatalog;  
  }

  public static WHPartsResultState getLWHPartsResultState()
  {
      return lWHPartsResultState;
  }

  public static void setLWHPartsResultState( WHPartsResultState partsResultState )
  {
      lWHPartsResultState = partsResultState;
  }
  
  /**
   * Screen Navigation
   * @throws Exception
   */
  public static void screenNavigation() throws Exception
  {
	// Forward navigation: unloads the visible pane, lets nextScreen choose the next pane from the
	// vehicle and lookup state, loads it, and updates the menu buttons and history. After a
	// successful load, it runs the action named in WHGlobal.btnClickEventCatch, if one was
	// pending. If the current pane refuses to unload, nothing changes.
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
	                                         "Inside newSession Method");
	WHChildPane lCurrentWHChildPane = null;
	if (WHGlobal.getParentPane() != null)
		lCurrentWHChildPane = WHGlobal.getParentPane().getWhContentPane();
	
	boolean isUnLoadSuccess = false;
	if (WHUtility.isNotNull(lCurrentWHChildPane) && lCurrentWHChildPane.whenUnLoad()) {
		lCurrentWHChildPane.setVisible(false);
	    isUnLoadSuccess = true;
	}
	if (isUnLoadSuccess) {
		getStartupScreen();
		// nextScreen chooses among the vehicle definition, select lookup and results panes, based
		// on the vehicle state, the lookup stack and any pending click.
		WHChildPane lStartupWHChildPane = nextScreen();
		lStartupWHChildPane.setVisible(false);
		
		if (WHGlobal.getParentPane() != null) {
			WHGlobal.getParentPane().setWhContentPane(lStartupWHChildPane);
			lStartupWHChildPane.setBounds(WHGlobal.getParentPane().getRectContentPane());
			
			if (WHUtility.isNotNull(lStartupWHChildPane)) {
				if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())) {
					WHGlobal.getParentPane().getContentPane().remove(lCurrentWHChildPane);
					WHGlobal.getParentPane().getContentPane().add(
							lStartupWHChildPane,
							"Center");
				}
				if (lStartupWHChildPane.whenLoad()) {
					lStartupWHChildPane.setMyName();
					lStartupWHChildPane.setInitialFocusComponent();
					lStartupWHChildPane.setVisible(true);
					WHGlobal.getParentPane().getContentPane().validate();
					((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).enableButtonWhenUnLoad(getCurrentScreen());
				    // The history records the pane's own name, which setMyName set a few lines
				    // above, so setMyName must run first.
				    addScreenStack(lStartupWHChildPane.getMyName());
				    ((WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).disableButtonWhenLoad(getCurrentScreen());
				    ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).loadListAllCombo();
				    
					lCurrentWHChildPane = null;
					// run the action that was pending when the navigation started
					if(WHUtility.isNotNull(WHGlobal.btnClickEventCatch)){
						// The pending event is set to an empty string before the action runs, so
						// it runs only once, even when the action below is skipped.
						if(WHUtility.isEqual(WHGlobal.btnClickEventCatch, "SERVICE_INTERVAL")){
							WHGlobal.btnClickEventCatch = "";
							// Building the service intervals window is the whole action; no
							// reference to it is kept.
							new WHServiceIntervalsGUI();
						}else if(WHUtility.isEqual(WHGlobal.btnClickEventCatch, "WIRING_DIAGRAM")){
							WHGlobal.btnClickEventCatch = "";
							WHVehicleDefinitionState lWHVehicleDefinitionState = getVehicleDefinitionState();
							// The browser is opened only when a vehicle is defined and has a vid
							// code; otherwise the event, already cleared, is dropped without a
							// message.
							if (lWHVehicleDefinitionState.getVehicleDefined() && WHUtility.isNotNull(lWHVehicleDefinitionState.getVidCode())){
								
								WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
								// The user name and password values come from the location user
								// settings; String.valueOf turns null into the text "null". Both
								// are URL-encoded as UTF-8 so that reserved characters survive in
								// the query string.
								String userName = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("wd_username")), "UTF-8");
								String passWord = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("wd_password")), "UTF-8");
								
								// The query carries the provider, the encoded login values, an
								// account parameter whose name comes from WHGlobal.gParameterName,
								// and the vehicle's vid code.
								WHGuiUtils.invokeBrowser("https://www.partsportal.example/wiring_login.php?provider=wiring_login&uname="+userName+"&pwd="+passWord+"&"+WHGlobal.gParameterName+"=" + WHGlobal.getAccnoFromPss() +	"&vid=" + lWHVehicleDefinitionState.getVidCode() + "");
							 }
						}else if(WHUtility.isEqual(WHGlobal.btnClickEventCatch, "TSB")){
							WHGlobal.btnClickEventCatch = "";
							WHVehicleDefinitionState lWHVehicleDefinitionState = getVehicleDefinitionState();
							if (lWHVehicleDefinitionState.getVehicleDefined() && WHUtility.isNotNull(lWHVehicleDefinitionState.getVidCode())){
								
								WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
								String userName = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("tsb_username")), "UTF-8");
								String passWord = URLEncoder.encode(String.valueOf(lWHAppConfigurationManager.getLocationUsers("tsb_password")), "UTF-8");
								
								// Same flow as the wiring diagram, with the tsb login keys and
								// provider TSB.
								WHGuiUtils.invokeBrowser("https://www.partsportal.example/wiring_login.php?provider=TSB&uname="+userName+"&pwd="+passWord+"&"+WHGlobal.gParameterName+"=" + WHGlobal.getAccnoFromPss() +	"&vid=" + lWHVehicleDefinitionState.getVidCode() + "");
							 }
						}
					}
					
				} else {
					WHGlobal.getParentPane().setWhContentPane(lCurrentWHChildPane);
				}
			}
		}
	}
  }
  
  /**
   * Replaces the visible pane with the configured startup screen without resetting session state,
   * unlike newSession. It updates the menu buttons, the history and the list combo the same way
   * screenNavigation() does, but runs no pending click action.
   */
  public static void screenNavigation(boolean pNavigate) throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
	                                         "Inside newSession Method");
	WHChildPane lCurrentWHChildPane = null;
	if (WHGlobal.getParentPane() != null)
		lCurrentWHChildPane = WHGlobal.getParentPane().getWhContentPane();
	
	boolean isUnLoadSuccess = false;
	if (WHUtility.isNotNull(lCurrentWHChildPane) && lCurrentWHChildPane.whenUnLoad()) {
		lCurrentWHChildPane.setVisible(false);
	    isUnLoadSuccess = true;
	}
	
	if (isUnLoadSuccess) {
		String lStartupScreen = getStartupScreen();
		WHChildPane lStartupWHChildPane = initalizeStartupScreen(lStartupScreen);
		lStartupWHChildPane.setVisible(false);
		if (WHGlobal.getParentPane() != null) {
			WHGlobal.getParentPane().setWhContentPane(lStartupWHChildPane);
			lStartupWHChildPane.setBounds(WHGlobal.getParentPane().getRectContentPane());
			if (WHUtility.isNotNull(lStartupWHChildPane)) {
				if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())) {
					WHGlobal.getParentPane().getContentPane().remove(lCurrentWHChildPane);
					WHGlobal.getParentPane().getContentPane().add(
							lStartupWHChildPane,
							"Center");
				}
				if (lStartupWHChildPane.whenLoad()) {
					lStartupWHChildPane.setMyName();
					lStartupWHChildPane.setInitialFocusComponent();
					lStartupWHChildPane.setVisible(true);
					WHGlobal.getParentPane().getContentPane().validate();
					((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).enableButtonWhenUnLoad(getCurrentScreen());
				    addScreenStack(lStartupWHChildPane.getMyName());
				    ((WHMenuGUI) WHGlobal.getParentPane().getWhMenuPane()).disableButtonWhenLoad(getCurrentScreen());
				    ((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).loadListAllCombo();
					lCurrentWHChildPane = null;
				} else {
					WHGlobal.getParentPane().setWhContentPane(lCurrentWHChildPane);
				}
			}
		}
	}
  }
  
  /**
   * Decides the next pane. With no vehicle defined, it returns the vehicle definition pane. With a
   * vehicle, a non-empty lookup stack and no pending click, it enables and colours the menu
   * buttons, sets the lookups' search type to "parts" and returns the results pane. Any other case
   * returns the select lookup pane. Vehicle state and lookup queue must be non-null, so init must
   * have run.
   */
  private static WHChildPane nextScreen() throws Exception
  {
	WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
			              "Inside initializeStartupScreen Method");
	WHChildPane lWHChildPane = null;
	WHVehicleDefinitionState lWHVehicleDefinitionState = getVehicleDefinitionState();
	if(lWHVehicleDefinitionState.getVehicleDefined()){
		if(getLookupQueue().getGLookupStack().size() > 0 && WHUtility.isNull(WHGlobal.btnClickEventCatch)){
			((WHActionGUI)WHGlobal.getParentPane().getWhActionPane()).setMenuButtonsEnabled();
			((WHActionGUI)WHGlobal.getParentPane().getWhActionPane()).setColorForMenuButton();
			getLookupQueue().setSearchTypeToLookups("parts");
			lWHChildPane = new WHResultsGUI();
		}else{
			lWHChildPane = new WHSelectLookup();
		}
	}else{
		lWHChildPane = new WHVehicleDefinitionGUI();
	}
	 return lWHChildPane;
  }
  
   public static void setIsPOSRequestInProcess(boolean pIsPOSRequestInProcess)
   {
   	isPOSRequestInProcess = pIsPOSRequestInProcess;
   }
   
   public static boolean getIsPOSRequestInProcess()
   {
   	return isPOSRequestInProcess;
   }

   /**
    * Settles the cart before a new session and returns false only when the user chose to transfer
    * and sellLineAcceptor(false) failed; every other path returns true. With the cart in use and a
    * POS available, it offers to transfer. Without the cart, or with no POS, it may offer to clear
    * ready items.
    */
   public static boolean whenNewSession(boolean isUseShoppingCard) throws Exception
   {
     if(isUseShoppingCard){
    	if(WHGlobal.getPosAvailable()){
          // Starts at 1, so when no items are ready to sell no dialog is shown and the else branch
          // runs.
          int lValue = 1;
    		
    		if( isSoldpartsAvailableinShoppingCard()){
		      String [] strArr = {"            Yes            ","             No            "};
              lValue = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Transfer items in shopping cart?",
		            			                     "Data Available", JOptionPane.YES_NO_OPTION, 
		            					             JOptionPane.ERROR_MESSAGE, strArr, "Yes");
    		   }
    		  if(lValue == 0){
		        if(!sellLineAcceptor(false))
		        {
		         // On a failed transfer, the cart and its display strings are kept.
		         return false;
		        }
		       
		       WHGlobal.gShoppingCart.removeAllElements();
		 	   WHGlobal.gShoppingCartDisplayString.removeAllElements();
		 	   if(WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane()) && WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI){
		 	   		((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).resetCombo();
		 	   }
    		  }
    		  else{
    			  // "No", or nothing to transfer, still sends one empty batch; that request may
    			  // carry an exit line when the invoice or window-closing flags are set, and its
    			  // result is ignored.
    			  sellLineAcceptor(new Vector()) ; 
    		  }
    	
    	}
    }else{
    	if(!WHGlobal.getPosAvailable() && isSoldpartsAvailableinShoppingCard()){
            String [] strArr = {"            Yes            ","             No            "};
            int lValue = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Clear Shopping Cart ?", 
  					             "Data Available", JOptionPane.YES_NO_OPTION, 
  					             JOptionPane.ERROR_MESSAGE, strArr, "Yes");
  			 if(lValue == 0){
     		       WHGlobal.gShoppingCart.removeAllElements();
     		 	   WHGlobal.gShoppingCartDisplayString.removeAllElements();
     		 	   if(WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane()) && WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI){
     		 	   		((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).resetCombo();
     		 	   }
  			 }
    	}
    }
     return true;
   } 
   
   /**
    * Returns 0, 1 or -1, and acts only when "STAND ALONE MODE" is "y" or "yes", ignoring case;
    * otherwise it returns 0. With no POS and ready items, the user is asked: 0 returns 0, -1
    * returns -1, and any other answer returns 1 for a new session or -1 otherwise. With no POS and
    * an empty cart, it returns 0. Every other case returns 1 for a new session and 0 otherwise.
    * Example: a POS is present and isNewSession is false, so it returns 0.
    */
   public static int shoppingValidation(boolean isNewSession) throws Exception{
       WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager( ); 
       String lStandAloneMode= lWHAppConfigurationManager.getParameterValue("STAND ALONE MODE");
    if( WHUtility.isNotNull( lStandAloneMode ))
    if(lStandAloneMode.equalsIgnoreCase("y") || lStandAloneMode.equalsIgnoreCase("yes")){
    	if(!WHGlobal.getPosAvailable() && isSoldpartsAvailableinShoppingCard()){
           String [] strArr = {"            Yes            ","             No            "};
           int lValue = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Clear Shopping Cart ?", 
 					             "Data Available", JOptionPane.YES_NO_OPTION, 
 					             JOptionPane.ERROR_MESSAGE, strArr, "Yes");
 			if(lValue == 0)  
 				return 0;
 			else if(lValue == -1)
 				return -1;
 			
 			if(isNewSession)
 				return 1;
 			else
 				return -1;
    	}
       else if(!WHGlobal.getPosAvailable() && WHGlobal.gShoppingCart.size() == 0)
    	      return 0;
       else if(isNewSession)
    	   return 1;
       else
    	   return 0;
    }
    return 0;
   }
   
   /**
    * True as soon as one cart item reports isReadytoSold; an empty cart, or one with no ready
    * items, gives false. Every cart element must be a WHBaseDataStructure, or the cast throws.
    */
   public static boolean isSoldpartsAvailableinShoppingCard(){
  		 if(WHGlobal.gShoppingCart.size() > 0 ){
  			    WHBaseDataStructure lWHBaseDataStructure = null;
    				for(int lShoppingCartIndex = 0 ;lShoppingCartIndex<WHGlobal.gShoppingCart.size();lShoppingCartIndex++){
                        lWHBaseDataStructure = (WHBaseDataStructure)(WHGlobal.gShoppingCart.get(lShoppingCartIndex));
               			if(lWHBaseDataStructure.isReadytoSold()){
               				return true;
               			}
           			}
    			}
   		  else {
          return false;
      		}
  		 return false;
   }
   
   /**
    * Orders the failed-line rows by their sell line number as a number, not as text. Numbers are
    * parsed to ints, with 0 for any that fail to parse, and sorted. Each sorted value then takes
    * the first row whose number string matches it. Example: "10", "2", "7" become 2, 7, 10,
    * whereas a text sort would put "10" first. Each matched row is also logged as
    * number:code:message.
    */
   public static Vector sortSellLine(Vector pVector){
    int[] lFilteredArray = new int[pVector.size()];
 	for(int lRowIdx = 0 ;lRowIdx< pVector.size() ;lRowIdx++ ){
 		WHPOSSellLineDTO lWHPOSSellLineDTO = (WHPOSSellLineDTO)pVector.get(lRowIdx);
		try{
	    lFilteredArray[lRowIdx] = Integer.parseInt(lWHPOSSellLineDTO.getSellLineNumber());
		}catch(Exception e){
	    lFilteredArray[lRowIdx] = 0;
		}
	}
 	Arrays.sort(lFilteredArray);
 	Vector gTempVec = new Vector();
 	for(int i = 0;i < lFilteredArray.length;i++ ){
 		for(int j = 0 ;j < pVector.size();j++ ){
 			WHPOSSellLineDTO lWHPOSSellLineDTO = (WHPOSSellLineDTO)pVector.get(j);
 			if((lFilteredArray[i]+"").equalsIgnoreCase(lWHPOSSellLineDTO.getSellLineNumber())){
     		 gTempVec.add(pVector.get(j));
     		 WHClientEnvProperties.getClientLogger().writeError(
   				 "org.wh.client.environment.frontend.WHFrontEndSession",	lWHPOSSellLineDTO.getSellLineNumber()
   				 +":"+lWHPOSSellLineDTO.getErrorCode()+":"+lWHPOSSellLineDTO.getMessage());
     		 break;
 			}
 		}
 }
    return gTempVec;
   }
   
   /**
    * Returns false for a null or empty part type number. Otherwise it asks the server for the
    * product code through getAllProducts and inspects the first result. A 6-character code ending
    * in "S" gives true, one ending in "C" or "B" gives false, and any other length or ending also
    * gives false. Example: a code ending in "S" passes.
    */
   public static boolean sellPriceValidation(String PartTypeNumbers) throws Exception{
 	String[] lPartTypeNumbers = new String[1];
       if (WHUtility.isNull(PartTypeNumbers))
           return false;
       lPartTypeNumbers[0] = PartTypeNumbers;
       lPartTypeNumbers = WHUtility.convertNullToEmpty(lPartTypeNumbers);
       lPartTypeNumbers = WHFrontEndSession.getAllProducts(lPartTypeNumbers);
       if(WHUtility.isNotNull(lPartTypeNumbers[0])){
   		if(lPartTypeNumbers[0].length() == 6){
   			String lSubString = lPartTypeNumbers[0].substring(5,6).trim();
   			if(lSubString.equalsIgnoreCase("C") || lSubString.equalsIgnoreCase("B")){
   				return false;
   			}else if(lSubString.equalsIgnoreCase("S")){
   				return true;
   			}
   		} 
   	} 
   	return false;
   }
   
   /**
    * Sends one batch of cart items to the POS and reports the outcome. Items are numbered by their
    * position in the batch and split by kind into parts, labor, service-interval and information
    * lines, and an exit line is added when the invoice or window-closing flag is set. With no POS
    * client it returns true without sending. Failed lines are shown in a dialog, and the return is
    * still true. A POS exit request, an I/O error, a runtime error or an XML-RPC error returns
    * false.
    */
   public static boolean sellLineAcceptor(Vector shoppingCard) throws Exception
   {
     Vector partsSellLineVec = new Vector();
     Vector laborSellLineVec = new Vector();
     Vector prevMainSellLineVec = new Vector();
     Vector infoSellLineVec = new Vector();
     Vector unProcessedVec = new Vector();
     Vector posResponceVec = null;
     Hashtable lsellLineAcceptor = new Hashtable();
     // sellLineCount feeds only the exit line's count of items left. With "USE SHOPPING CART" set
     // to "N" it is 0; with no batch given it is the cart size; with a batch and the cart in use
     // it stays 0.
     int sellLineCount = 0;
     String useShoppingCart = WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART");
     if(WHUtility.isNull(shoppingCard))
    	 sellLineCount = WHGlobal.gShoppingCart.size();
     if("N".equalsIgnoreCase(useShoppingCart))
    	 sellLineCount = 0;
     else if(WHUtility.isNull(shoppingCard) )
    	 sellLineCount = WHUtility.isNotNull(WHGlobal.gShoppingCart) ? WHGlobal.gShoppingCart.size() : 0;
       Object lObject = null;
       if(WHUtility.isNotNull(shoppingCard) &&  shoppingCard.size() > 0){
        for(int itration = 0 ;itration < shoppingCard.size();itration++){
    	   lObject = shoppingCard.get(itration);
    	   if(shoppingCard.get(itration) instanceof WHPartsSellDataStructure){
               WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)lObject;
               // Numbers restart at 1 in every batch, and the number is written onto the item
               // itself, so failure rows and sortSellLine refer to positions within this batch.
               lWHPartsSellDataStructure.setSell_Line_Number(String.valueOf(itration+1));
               // Type indicators "S" and "I" become information-type lines, "C" and "B" become
               // parts-type lines, and any other indicator is held back and later reported as a
               // failed transfer.
               if(lWHPartsSellDataStructure.getTypeIndicator().equalsIgnoreCase("S") || lWHPartsSellDataStructure.getTypeIndicator().equalsIgnoreCase("I")){
            	   partsSellLineVec.add(generatePartSellLine(lWHPartsSellDataStructure,false));
               }
               else if(lWHPartsSellDataStructure.getTypeIndicator().equalsIgnoreCase("C") || lWHPartsSellDataStructure.getTypeIndicator().equalsIgnoreCase("B")){
                   partsSellLineVec.add(generatePartSellLine(lWHPartsSellDataStructure,true));
               }else{
                   unProcessedVec.add(lWHPartsSellDataStructure);
               }
               
           }else if(shoppingCard.get(itration) instanceof WHLaborSellDataStructure){
               WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)lObject;
               lWHLaborSellDataStructure.setSell_Line_Number(String.valueOf(itration+1));
               laborSellLineVec.add(lWHLaborSellDataStructure);
           }else if(shoppingCard.get(itration) instanceof WHServiceIntervalSellDataStructure){
               WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)lObject;
               lWHServiceIntervalSellDataStructure.setSell_Line_Number(String.valueOf(itration+1));
               prevMainSellLineVec.add(lWHServiceIntervalSellDataStructure);
           }else if(shoppingCard.get(itration) instanceof WHInformationSellDataStructure){
               WHInformationSellDataStructure lWHInformationSellDataStructure = (WHInformationSellDataStructure)lObject;
               lWHInformationSellDataStructure.setSell_Line_Number(String.valueOf(itration+1));
               infoSellLineVec.add(lWHInformationSellDataStructure);
           }
       }
    }
       
       // Whether each list is added depends on WHUtility.isNotNull for the Vector; the labor,
       // service and information lists are converted to Hashtables first.
       if(WHUtility.isNotNull(partsSellLineVec)){
   		 lsellLineAcceptor.put("parts", partsSellLineVec);
       }
       if(WHUtility.isNotNull(laborSellLineVec)){
   		 lsellLineAcceptor.put("labor", generateLaborData(laborSellLineVec));
       }
       if(WHUtility.isNotNull(prevMainSellLineVec)){
   		 lsellLineAcceptor.put("service", generateServiceIntervalData(prevMainSellLineVec));
       }
       if(WHUtility.isNotNull(infoSellLineVec)){
   		lsellLineAcceptor.put("information", generateInformationComment(infoSellLineVec));
       }
       // The invoice button and window closing both add the same non-POS exit line;
       // generateexitsession then picks the exit type from the window-closing flag.
       if(WHGlobal.isInvoiceBtnClick())
       {
         lsellLineAcceptor.put("exit", generateexitsession(sellLineCount,false));
       }else if(WHGlobal.isWindowClosingCalls()){
    	   lsellLineAcceptor.put("exit", generateexitsession(sellLineCount,false));
       }
       Vector posRequestVec = new Vector();
       Vector tableVec = new Vector();
       WHPOSSellLineDTO lWHPOSSellLineDTO = null;
       try
       {  boolean transferAll = true;
          posRequestVec.add(lsellLineAcceptor);
          // With no POS client configured, the request is built but not sent, and the method
          // reports success.
          if(!WHUtility.isNotNull(WHGlobal.getPosClient())){
               return true;
          }
               try{
                   posResponceVec = lWHUIRequestCommunicator.sellLineAcceptor( posRequestVec );
                   WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
               		           "Connected POS server ");
               if( posResponceVec!=null && posResponceVec.size()>0) {
                for( int i=0;i<posResponceVec.size();i++ )
                {
                    if( posResponceVec.get(i) instanceof Hashtable )
                    {
                        Hashtable tableval = (Hashtable)posResponceVec.get( i );
                        // Each response entry should be a Hashtable with ERROR_CODE. A missing
                        // SELL_LINE_NUMBER or MESSAGE is logged and becomes an empty string, but
                        // the row is still recorded.
                        if( tableval.containsKey( "ERROR_CODE" ))
                        {
                            String lSellLine_Number = "";
                            String lSellLine_Message = "";
                            if(tableval.containsKey("SELL_LINE_NUMBER"))
                            {
                                lSellLine_Number= (String)tableval.get("SELL_LINE_NUMBER");
                            }else{
                            WHClientEnvProperties.getClientLogger().writeError(WHFrontEndSession.class.getName(),
                                    "Key SELL_LINE_NUMBER missing in POS sell line response");
                            }
                       if(tableval.containsKey("MESSAGE"))
                            {
                            lSellLine_Message= (String)tableval.get("MESSAGE");
                            }else{
                            WHClientEnvProperties.getClientLogger().writeError(WHFrontEndSession.class.getName(),
                                  "Key MESSAGE missing in POS sell line response");
                            }
                            // Code "1" marks a failed line, code "2" asks the client to exit, and
                            // any other code counts as success for that line.
                            if( ((String)tableval.get( "ERROR_CODE" )).equals( "1" ))
                             {
                        	  transferAll = false;
                        	  lWHPOSSellLineDTO = new WHPOSSellLineDTO();
                        	  lWHPOSSellLineDTO.setSellLineNumber(lSellLine_Number);
                        	  lWHPOSSellLineDTO.setErrorCode((String)tableval.get( "ERROR_CODE" ));
                        	  lWHPOSSellLineDTO.setMessage(lSellLine_Message);
                              tableVec.add(lWHPOSSellLineDTO);
                             }else if(((String)tableval.get( "ERROR_CODE" )).equals( "2" )){
                               // the POS asked to end the session: send the exit line, minimize and lock down
                          	   lsellLineAcceptor = new Hashtable();
        	                   posRequestVec = new Vector();
                     		   lsellLineAcceptor.put("exit", generateexitsession(sellLineCount,true));
                     		   posRequestVec.add(lsellLineAcceptor);
                     		   lWHUIRequestCommunicator.sellLineAcceptorExit( posRequestVec );
                     		   WHGlobal.getParentPane().setState(1);
        	                   WHStaticData.setLockDown(true);
        	                   if("Y".equalsIgnoreCase(useShoppingCart)){
        	                     WHGlobal.gShoppingCart.removeAllElements();
        	                     WHGlobal.gShoppingCartDisplayString.removeAllElements();
        	                     if(WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane()) && WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI){
        	                        ((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).resetCombo();
        	                    }
        	                   }   
        	                 return false;
                          }
                        } else {
                                WHClientEnvProperties.getClientLogger().writeError(WHFrontEndSession.class.getName(),
                                "Key ERROR_CODE missing in POS sell line response" );
                           }
                   }else{
                       WHClientEnvProperties.getClientLogger().writeError(WHFrontEndSession.class.getName(),
                                                "Collection format mismatch in POS response - JX expecting Hashtable" );
                   }
                }
                // Parts that were held back for an unknown type indicator are added as failed rows
                // with code "1", labelled with their part number when they have one.
                if(WHUtility.isNotNull(unProcessedVec) &&  unProcessedVec.size() > 0){
                	transferAll = false;
                	for(int itration = 0 ;itration < unProcessedVec.size();itration++){
                		WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)unProcessedVec.get(itration);
                		lWHPOSSellLineDTO = new WHPOSSellLineDTO();
                		lWHPOSSellLineDTO.setSellLineNumber(lWHPartsSellDataStructure.getSell_Line_Number());
                		lWHPOSSellLineDTO.setErrorCode("1");
                		if(WHUtility.isNotNull(lWHPartsSellDataStructure.getBusinessPartNumber())){
                		  lWHPOSSellLineDTO.setMessage(lWHPartsSellDataStructure.getBusinessPartNumber()+" Transfer failed.");
                          WHClientEnvProperties.getClientLogger().writeError(
           	                                             "org.wh.client.environment.frontend.WHFrontEndSession",
           	                              " Transfer failed - Unknown Part type - "+lWHPartsSellDataStructure.getTypeIndicator());
                		} else{
                    	  lWHPOSSellLineDTO.setMessage(" Transfer failed.");
                          WHClientEnvProperties.getClientLogger().writeError(
           	                                             "org.wh.client.environment.frontend.WHFrontEndSession",
           	                              " Transfer failed - Null Part Number is Passed ");
                		}
                		tableVec.add(lWHPOSSellLineDTO);
                	}
                }
                // Any failed line, whether from the POS or held back, opens a modal dialog sorted
                // by sell line number; the method still returns true afterwards.
                if(!transferAll){
                	WHSellLineDialogView dialog = new WHSellLineDialogView(WHGlobal.getParentPane(),"sell line dialog",true);
                	dialog.getSellLineDialogTabModel().setRowValues(sortSellLine(tableVec));
                    dialog.showView();
                    return true;
                }
                else if("N".equalsIgnoreCase(useShoppingCart)){
                 Hashtable tableval = (Hashtable)posResponceVec.get( 0 );
                 String cuttentTotal = (String)tableval.get("CURRENT_TOTAL");
     			 WHGlobal.gTotalSellPrice = cuttentTotal;
                 if( WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI) {
                 	if(((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).gWHPartsWorkAreaGUI != null){
                 		((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).gWHPartsWorkAreaGUI.gTotSellPrice.setText(WHGlobal.gTotalSellPrice+"");
                 		return true;
                 	}else if(((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).gWHLaborWorkAreaGUI != null){
                 		((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).gWHLaborWorkAreaGUI.gTotSellPrice.setText(WHGlobal.gTotalSellPrice+"");
                 		return true;
                 }
                }
                return true;
              }else{
            	  WHGlobal.gTotalSellPrice = "0.0";
            	  return true;
              }
               }else{
            	   // An empty or null response still reports held-back parts. With none, it shows
            	   // a transfer-failed message and returns true.
            	   if(WHUtility.isNotNull(unProcessedVec) &&  unProcessedVec.size() > 0){
                   	transferAll = false;
                   	for(int itration = 0 ;itration < unProcessedVec.size();itration++){
                   		WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure)unProcessedVec.get(itration);
                   		lWHPOSSellLineDTO = new WHPOSSellLineDTO();
                   		lWHPOSSellLineDTO.setSellLineNumber(lWHPartsSellDataStructure.getSell_Line_Number());
                   		lWHPOSSellLineDTO.setErrorCode("1");
                   		if(WHUtility.isNotNull(lWHPartsSellDataStructure.getBusinessPartNumber())){
                   		  lWHPOSSellLineDTO.setMessage(lWHPartsSellDataStructure.getBusinessPartNumber()+" Transfer failed.");
                             WHClientEnvProperties.getClientLogger().writeError(
              	                                             "org.wh.client.environment.frontend.WHFrontEndSession",
              	                              " Transfer failed - Unknown Part type - "+lWHPartsSellDataStructure.getTypeIndicator());
                   		} else{
                       	  lWHPOSSellLineDTO.setMessage(" Transfer failed.");
                             WHClientEnvProperties.getClientLogger().writeError(
              	                                             "org.wh.client.environment.frontend.WHFrontEndSession",
              	                              " Transfer failed - Null Part Number is Passed ");
                   		}
                   		tableVec.add(lWHPOSSellLineDTO);
                   	}
                   }
            		if(!transferAll){
                    	WHSellLineDialogView dialog = new WHSellLineDialogView(WHGlobal.getParentPane(),"sell line dialog",true);
                    	dialog.getSellLineDialogTabModel().setRowValues(sortSellLine(tableVec));
                        dialog.showView();
                        return true;
                    }
            	   				   
                 WHOptionPane.showMessageDialog(WHGlobal.getParentPane(),"Transferred failed.","Shopping Cart",JOptionPane.INFORMATION_MESSAGE, null);
                 WHClientEnvProperties.getClientLogger().writeError(
          	                                             "org.wh.client.environment.frontend.WHFrontEndSession",
          	                              " Transfer failed - Unknown Part type.Application does not recognize this part type.");
                   
                    return true;
               }
                }
               catch( IOException pIOException )
                {
            	   WHOptionPane.showMessageDialog(WHGlobal.getParentPane(),"Transferred failed.","Shopping Cart",JOptionPane.INFORMATION_MESSAGE, null);
                   WHClientEnvProperties.getClientLogger().writeError(
            	  		                                             "org.wh.client.environment.frontend.WHFrontEndSession",
            	  		                                              " Point-Of-Sales data Transfer failed.",pIOException);
                   return false;
               }catch(RuntimeException pRunException){
                   WHOptionPane.showMessageDialog(WHGlobal.getParentPane(),"Transferred failed.","Shopping Cart",JOptionPane.INFORMATION_MESSAGE, null);
                   WHClientEnvProperties.getClientLogger().writeError(
                                                                     "org.wh.client.environment.frontend.WHFrontEndSession",
                                                                      " Point-Of-Sales data Transfer failed.",pRunException);
               }
               // a runtime failure while transferring ends the transfer unsuccessfully
               return false;
      } catch ( XmlRpcException pXmlRpcException)
      {
          WHClientEnvProperties.getClientLogger().writeError(
                                                             "org.wh.client.environment.frontend.WHFrontEndSession",
                                                              " Exception executing XML Client",pXmlRpcException);
          WHOptionPane.showMessageDialog(WHGlobal.getParentPane(),"Transfer failed.","Shopping Cart",JOptionPane.INFORMATION_MESSAGE, null);
          return false;
       }
   }
   
   
   /**
    * Sends the cart's ready items in batches of "DATATRANSFER PUSHSIZE" items, or 20 when that
    * value is not an integer. With the cart disabled, no confirmation is asked. On "Yes", or with
    * no confirmation, items are marked not ready as they join a batch, so they are not sent again.
    * A batch is flushed when it reaches the push size or at the last cart index. Example: push
    * size 2 and five ready items send batches of 2, 2 and 1.
    */
   public static boolean sellLineAcceptor(boolean conformation) throws Exception{
 	String lPushSizeValue = WHStaticData.getWhAppConfigurationManager().getParameterValue("DATATRANSFER PUSHSIZE");
 	String useShoppingCart = WHStaticData.getWhAppConfigurationManager().getParameterValue("USE SHOPPING CART");
        int lPushSize = 20;
        try{
            lPushSize = Integer.parseInt(lPushSizeValue);
        }catch( Exception pException )
        {
            lPushSize = 20;
        }
        
        if(WHUtility.isNotNull(useShoppingCart)&& useShoppingCart.equalsIgnoreCase("N"))
        {
      	  conformation=false;
        }
        
        if(conformation)
        {
        String [] strArr = {"            Yes            ","             No            "};
              int lValue = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "Transfer items in shopping cart?", 
	            					"Data Available", JOptionPane.YES_NO_OPTION, 
	            					JOptionPane.ERROR_MESSAGE, strArr, "Yes");
	      // Declining the transfer clears the cart without sending anything and returns true.
	      if(lValue ==0){
             Vector lPushVec = new Vector();
    		
    		if (WHUtility.isNotNull(WHGlobal.gShoppingCart) && WHGlobal.gShoppingCart.size() > 0) {

    			// send the items ready to sell in batches of lPushSize
    			for (int lShoppingCartIndex = 0; lShoppingCartIndex < WHGlobal.gShoppingCart.size(); lShoppingCartIndex++) {
    				WHBaseDataStructure lWHBaseDataStructure = (WHBaseDataStructure) (WHGlobal.gShoppingCart.get(lShoppingCartIndex));
    				if (lWHBaseDataStructure.isReadytoSold()) {
    					lPushVec.add(WHGlobal.gShoppingCart.get(lShoppingCartIndex));
    					lWHBaseDataStructure.setReadytoSold(false);
    					WHGlobal.gShoppingCart.set(lShoppingCartIndex, lWHBaseDataStructure);
    				}
    				if (lPushVec.size() == lPushSize || lShoppingCartIndex == WHGlobal.gShoppingCart.size() - 1) {
    					boolean lRetValue = sellLineAcceptor(lPushVec);
    					lPushVec = new Vector();
    					// A failed batch before the last index stops the loop, returns false and
    					// keeps the cart, though items already sent remain marked not ready. The
    					// final batch's result is returned after the cart is cleared, whether it
    					// succeeded or failed.
    					if (!lRetValue && lShoppingCartIndex != WHGlobal.gShoppingCart.size() - 1) {
    						return false;
    					}
    					if (lShoppingCartIndex == WHGlobal.gShoppingCart.size() - 1) {
    						if (lRetValue){
    							WHOptionPane.showMessageDialog(WHGlobal.getParentPane(), "Transferred Successfully.", "Shopping Cart", JOptionPane.INFORMATION_MESSAGE, null);
    						}
    						
    						WHGlobal.gShoppingCart.removeAllElements();
    						WHGlobal.gShoppingCartDisplayString.removeAllElements();
    						if(WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane()) && WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI)
    				 			((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).resetCombo();
    						return lRetValue;
    					}
    				}
    			}
    		}else{
    			// An empty cart still sends one empty batch, which can carry an exit line.
    			return sellLineAcceptor(lPushVec);
    		}
    }
	      else{

    	        WHGlobal.gShoppingCart.removeAllElements();
	 		    WHGlobal.gShoppingCartDisplayString.removeAllElements();
	 		    if(WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane()) && WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI)
	 		    	((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).resetCombo();
	 		    return true;
	       }
     }else{
    	   // Same batching without a prompt, except that it returns at the first failed batch and
    	   // never clears the cart.
    	   Vector lPushVec = new Vector();
    	   if(WHUtility.isNotNull(WHGlobal.gShoppingCart) && WHGlobal.gShoppingCart.size() > 0){
    			
    			for(int lShoppingCartIndex = 0 ;lShoppingCartIndex<WHGlobal.gShoppingCart.size();lShoppingCartIndex++){
    				WHBaseDataStructure lWHBaseDataStructure = (WHBaseDataStructure)(WHGlobal.gShoppingCart.get(lShoppingCartIndex));
    				if(lWHBaseDataStructure.isReadytoSold()){
    					lPushVec.add(WHGlobal.gShoppingCart.get(lShoppingCartIndex));
    					lWHBaseDataStructure.setReadytoSold(false);
    					WHGlobal.gShoppingCart.set(lShoppingCartIndex,lWHBaseDataStructure);
    				}
    				if(lPushVec.size() == lPushSize || lShoppingCartIndex == WHGlobal.gShoppingCart.size()-1){
    					boolean lRetValue = sellLineAcceptor(lPushVec);
    					lPushVec=new Vector();
    					if(!lRetValue || lShoppingCartIndex == WHGlobal.gShoppingCart.size()-1)
    						return lRetValue;
    				}
    			}
    		}else{
    			return sellLineAcceptor(lPushVec);
    		}
    	   return true;
       }
       return true;
    }
 
   
   /**
    * Builds one Hashtable for a part. isParts true gives a "parts" line with quantity, price, core
    * and transfer fields. When "USE SHOPPING CART" is "N", it also carries CURRENT_TOTAL; a
    * failure reading that setting counts as "Y". isParts false gives an "information" line with
    * only the shared fields. Text fields pass through replaceWithEscape. PART_DESC uses the POS
    * description, escaped, when present, and the catalog description unescaped otherwise; the id
    * and session fields are sent unescaped.
    */
   private static Hashtable generatePartSellLine( Object pObject,boolean isParts ) throws Exception
   {
       WHPartsSellDataStructure pWHPartsSellDataStructure = (WHPartsSellDataStructure)pObject;
       Hashtable lPartsData = new Hashtable();
       if(isParts){
       lPartsData.put( "SELL_LINE_TYPE", "parts" );
       lPartsData.put( "QTY_REQ", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getQty_Req() )));
       lPartsData.put( "FIELD1", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getField1() )));
       lPartsData.put( "FIELD2", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getField2() )));
       lPartsData.put( "FIELD3", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getField3() ))); 
       lPartsData.put( "FIELD4", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getField4() )));
       lPartsData.put( "FIELD5", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getField5() ))); 
       lPartsData.put( "SELL", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getSell() )));
       lPartsData.put( "CORE", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getCore() ))); 
       lPartsData.put( "TRANSACTION_CODE", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getTransaction_Code() )));
       lPartsData.put( "SELL_FROM", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getSell_from() )));
       lPartsData.put( "TRANSFER_FROM", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getTransfer_from() )));
       lPartsData.put( "BACK_ORDER_QTY", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getBack_Order_Qty() ))); 
       String useShoppingCart ="Y";
       try{
       useShoppingCart=new WHAppConfigurationManager().getParameterValue("USE SHOPPING CART");
     }catch(Exception e){
    	useShoppingCart="Y";   
     }
       if("N".equalsIgnoreCase(useShoppingCart)){
        	 String currentTotal = "";
        	 if(WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane()) && WHGlobal.getParentPane().getWhContentPane() instanceof WHResultsGUI){
        		 currentTotal = ((WHResultsGUI)WHGlobal.getParentPane().getWhContentPane()).gWHPartsWorkAreaGUI.gTotSellPrice.getText();
        	 }
        	// getTotalSellPriceValue adds this line to the global running total but does not store
        	// the result back into WHGlobal.gTotalSellPrice.
        	lPartsData.put( "CURRENT_TOTAL", getTotalSellPriceValue(pWHPartsSellDataStructure));// running total including this sell line
           }
       }else{
    	   lPartsData.put( "SELL_LINE_TYPE", "information");
       } 
       
       lPartsData.put( "PART_TYPE_ID", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getPartTypeNumber() ))); 
       lPartsData.put( "SELL_LINE_NUMBER", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getSell_Line_Number() )));
       lPartsData.put( "LINE_CODE", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getUserLineCode() ))); 
       lPartsData.put( "PART_NUMBER", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getBusinessPartNumber() )));
       lPartsData.put( "COMMENT", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getComment() )));
       if(WHUtility.isNotNull(pWHPartsSellDataStructure.getPos_part_Desc())){
    	   lPartsData.put( "PART_DESC", replaceWithEscape(WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getPos_part_Desc() ))); 
       }else{
           lPartsData.put( "PART_DESC", WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getPart_Desc() ));
       }
       lPartsData.put( "VID", WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getvId() ));
       lPartsData.put( "VEHICLE_DESC", WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getVehicle_Desc() ));
       lPartsData.put( "POS_ID", WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getPosID() ));
       lPartsData.put( "SESSION_ID", WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getSessionID() ));
       lPartsData.put( "POS_PART_DATA", WHUtility.getEmptyIfNull( pWHPartsSellDataStructure.getPos_part_data() ));
       return lPartsData;
   }
   
   /**
    * Returns the global running total plus (sell + core) × quantity, formatted by
    * WHUtility.formattingDecimalNumber. A non-numeric global total counts as 0, a missing quantity
    * counts as 1, and a non-numeric core is skipped. Example: a total of "10", sell "5", core
    * "1.5" and quantity "2" give 10 + 6.5 × 2 = 23. The result is "0.0" when the object is not a
    * parts item or its sell text is not numeric.
    */
   public static String getTotalSellPriceValue(Object obj) throws Exception {
		double partsTotal = 0.0;
		double subTotal = 0.0;
		String currentTotal = "0.0";
		try{
		subTotal = Double.parseDouble(WHGlobal.gTotalSellPrice);
		}catch(Exception e){
			subTotal = 0.0;
		}
	   if (obj != null && obj instanceof WHPartsSellDataStructure) {
		   WHPartsSellDataStructure lWHPartsSellDataStructure = (WHPartsSellDataStructure) obj;
		   double quantityRequired = 1;
		   if (WHUtility.isNotNull(lWHPartsSellDataStructure.getQty_Req())) {
		     quantityRequired = Double.parseDouble(lWHPartsSellDataStructure.getQty_Req().trim());
		   }
		   if (WHUtility.isNotNull(lWHPartsSellDataStructure.getgSellText()) && WHUtility.isNumeric(lWHPartsSellDataStructure.getgSellText().trim())) {
		     double currentItemAmount = Double.parseDouble(lWHPartsSellDataStructure.getSell());
		     if (WHUtility.isNotNull(lWHPartsSellDataStructure.getCore()) && WHUtility.isNumeric(lWHPartsSellDataStructure.getCore().trim())){
		    	 currentItemAmount += Double.parseDouble(lWHPartsSellDataStructure.getCore());
		     }
		     currentItemAmount = currentItemAmount * quantityRequired; 
		     subTotal = subTotal + currentItemAmount;
		     if (WHUtility.isNotNull(subTotal)) {
		       currentTotal = WHUtility.formattingDecimalNumber(String.valueOf(subTotal));
		     }
		   }
	   }

	    return currentTotal;
		}
   
   /**
    * Turns information items into one Hashtable per line, with the text fields escaped and POS_ID
    * and SESSION_ID sent as given.
    */
   private static Vector generateInformationData(Vector pVector){
       Vector lVector =new Vector();
       for(int lCount=0;lCount<pVector.size();lCount++){
           Hashtable lPartsData = new Hashtable();
           WHInformationDataStructure lWHInformationDataStructure = (WHInformationDataStructure)pVector.get(lCount);
           lPartsData.put("SELL_LINE_NUMBER",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getSell_Line_Number())));
           lPartsData.put("SELL_LINE_TYPE",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getSell_Line_Type())));
           lPartsData.put("LINE_CODE",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getLine_Code())));
           lPartsData.put("PART_NUMBER",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getPart_Number())));
           lPartsData.put("COMMENT",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getComment())));
           lPartsData.put("VID",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getvId())));
           lPartsData.put("VEHICLE_DESC",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getVehicle_Desc())));
           lPartsData.put("PART_TYPE_ID",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getPartTypeNumber())));
           lPartsData.put("PART_DESC",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationDataStructure.getPart_Desc())));
           lPartsData.put("POS_ID",WHUtility.getEmptyIfNull(lWHInformationDataStructure.getPosID()));
           lPartsData.put("SESSION_ID",WHUtility.getEmptyIfNull(lWHInformationDataStructure.getSessionID()));
           
           lVector.add(lPartsData);
       }
       return lVector;
   }
   
   /**
    * One Hashtable per labor item; the operation, component, hours and comment come from the
    * item's display texts, and TOTAL_COST comes from its extension text.
    */
   private static Vector generateLaborData(Vector pVector){
       Vector lVector =new Vector();
       for(int lCount=0;lCount<pVector.size();lCount++){
             Hashtable lLaborData = new Hashtable();
             WHLaborSellDataStructure lWHLaborSellDataStructure = (WHLaborSellDataStructure)pVector.get(lCount);
             lLaborData.put("SELL_LINE_NUMBER",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getSell_Line_Number())));
             lLaborData.put("SELL_LINE_TYPE",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getSell_Line_Type())));
             String operation = WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getgLaborOperationText());
             lLaborData.put("OPERATION",replaceWithEscape(operation));
             lLaborData.put("COMPONENT",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getgComponentText())));
             lLaborData.put("HOURS",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getgHoursText())));
             lLaborData.put("SKILL",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getSkill())));
             lLaborData.put("COST",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getCost())));
             lLaborData.put("TOTAL_COST",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getgExtensionText())));
             lLaborData.put("COMMENT",replaceWithEscape(WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getgCommentText())));
             lLaborData.put("VID",WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getvId()));
             lLaborData.put("VEHICLE_DESC",WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getVehicle_Desc()));
             lLaborData.put("POS_ID",WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getPosID()));
             lLaborData.put("SESSION_ID",WHUtility.getEmptyIfNull(lWHLaborSellDataStructure.getSessionID()));
             lVector.add(lLaborData);
       }
       return lVector;
   }
   
   /**
    * One Hashtable per service-interval item, carrying the action and its description, with the
    * vehicle and session fields unescaped.
    */
   private static Vector generateServiceIntervalData(Vector pVector){
       Vector lVector =new Vector();
       for(int lCount=0;lCount<pVector.size();lCount++){
             Hashtable lServiceIntervalData = new Hashtable();
             WHServiceIntervalSellDataStructure lWHServiceIntervalSellDataStructure = (WHServiceIntervalSellDataStructure)pVector.get(lCount);
             lServiceIntervalData.put("SELL_LINE_NUMBER",replaceWithEscape(WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getSell_Line_Number())));
             lServiceIntervalData.put("SELL_LINE_TYPE",replaceWithEscape(WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getSell_Line_Type())));
             lServiceIntervalData.put("ACTION",replaceWithEscape(WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getgAction())));
             lServiceIntervalData.put("ACTION_DESC",replaceWithEscape(WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getgActionDesc())));
             lServiceIntervalData.put("VID",WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getvId()));
             lServiceIntervalData.put("VEHICLE_DESC",WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getVehicle_Desc()));
             lServiceIntervalData.put("POS_ID",WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getPosID()));
             lServiceIntervalData.put("SESSION_ID",WHUtility.getEmptyIfNull(lWHServiceIntervalSellDataStructure.getSessionID()));
             lVector.add(lServiceIntervalData);
       }
       return lVector;
   }
   
   /**
    * Escapes the three XML-special characters. "&" is replaced first, so the "&" inside the "&lt;"
    * and "&gt;" added afterwards is not escaped again. Example: "A<B & C" becomes "A&lt;B &amp;
    * C". src must not be null, which is why callers wrap values in getEmptyIfNull.
    */
   public static String  replaceWithEscape(String src)
   {
	   String replace = src.replaceAll("&","&amp;");
	   replace = replace.replaceAll("<", "&lt;");
	   replace = replace.replaceAll(">", "&gt;");
	   return replace;
   }
   
   /**
    * Information comment lines carry only the number, the type and the comment text.
    */
   private static Vector generateInformationComment(Vector pVector){
       Vector lVector =new Vector();
       for(int lCount=0;lCount<pVector.size();lCount++){
             Hashtable lInformationCommentData = new Hashtable();
             WHInformationSellDataStructure lWHInformationSellDataStructure = (WHInformationSellDataStructure)pVector.get(lCount);
             lInformationCommentData.put("SELL_LINE_NUMBER",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getSell_Line_Number())));
             lInformationCommentData.put("SELL_LINE_TYPE",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getSell_Line_Type())));
             lInformationCommentData.put("COMMENT",replaceWithEscape(WHUtility.getEmptyIfNull(lWHInformationSellDataStructure.getgCommentText())));
             lVector.add(lInformationCommentData);
       }
       return lVector;
   }
   /**
    * Builds a one-entry Vector holding the exit line, with number "0" and type "exit". The vid,
    * vehicle description and session id are filled in only in catalog mode, with a defined vehicle
    * and at least one lookup; otherwise they stay empty. A POS-requested exit gives CLIENT_STATE 0
    * and EXIT_TYPE 3 with the count. Window closing gives CLIENT_STATE 1, EXIT_TYPE 2 and zero
    * items left. Any other exit gives CLIENT_STATE 0 and EXIT_TYPE 1 with the count.
    */
   private static Vector generateexitsession(int pTotalCount, boolean isPOSExit){
       Vector lVector =new Vector();
       Hashtable exitsessionHash = new Hashtable();
       exitsessionHash.put("SELL_LINE_NUMBER","0");
       exitsessionHash.put("SELL_LINE_TYPE","exit");
       String vid = "";
       String vehDesc = "";
       String sessionId = "";
       if(WHFrontEndSession.getCurrentCatalog().equalsIgnoreCase("catalog")
  		     && WHUtility.isNotNull(getVehicleDefinitionState())
		     && WHUtility.isNotNull(getLookupQueue())
		     && WHUtility.isNotNull(getLookupQueue().getGLookupStack())
		     && getVehicleDefinitionState().getVehicleDefined()
		     && (getLookupQueue().getGLookupStack().size() > 0)){
    	   if(WHUtility.isNotNull(getVehicleDefinitionState().getVidCode())){
    		  vid = getVehicleDefinitionState().getVidCode();
    	   }
    	   if(WHUtility.isNotNull(getVehicleDefinitionState().getVehDesc())){
      		  vehDesc = getVehicleDefinitionState().getVehDesc();
    	   }
       	   sessionId = getGSessionId();
       }
       exitsessionHash.put("VID",vid);
       exitsessionHash.put("VEHICLE_DESC",vehDesc);
       exitsessionHash.put("POS_ID", (WHUtility.isNotNull(WHGlobal.getPosCustomerInfo()) ? WHGlobal.getPosCustomerInfo().getPosId() : ""));
       exitsessionHash.put("SESSION_ID", sessionId);
       if(isPOSExit){
    	   exitsessionHash.put("CLIENT_STATE","0" );
           exitsessionHash.put("NUMBER_OF_ITEMS_LEFT_IN_SHOPPING_CART",pTotalCount+"");
           exitsessionHash.put("EXIT_TYPE","3");
       }else if(WHGlobal.isWindowClosingCalls()){
    	   exitsessionHash.put("CLIENT_STATE","1" );
           exitsessionHash.put("NUMBER_OF_ITEMS_LEFT_IN_SHOPPING_CART","0");
           	exitsessionHash.put("EXIT_TYPE","2");
       }else{
          exitsessionHash.put("CLIENT_STATE","0" );
          exitsessionHash.put("NUMBER_OF_ITEMS_LEFT_IN_SHOPPING_CART",pTotalCount+"");
          exitsessionHash.put("EXIT_TYPE","1");
       }
       lVector.add(exitsessionHash);
       return lVector;
   }
    
    /**
     * Calls the server's getPartTypeFRB business method with the whole array as a single input
     * parameter, without a callback or database connection. An "error" key in the reply is turned
     * into an Exception carrying the first error message; otherwise the first element of
     * "outputData" is returned as a String array.
     */
    public static String[] getAllProducts(String[] pPartType)
        throws Exception
    {
	   WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.frontend.WHFrontEndSession",
	                                                      "The engine values are fetched from the catalog server for the given year value");
        WHRequestDTO lWHRequestDTO = new WHRequestDTO();
        WHRemotingCommunicator lWHWhRemotingCommunicator = WHRemotingCommunicator.getInstance();
        ArrayList lArrayList = new ArrayList();
        lArrayList.add( pPartType );
        lWHRequestDTO.setBusinessClassName( "org.wh.server.frontend.result.WHViewResultsAllProductLinesViewBusiness" );
        lWHRequestDTO.setBusinessMethodName( "getPartTypeFRB" );
        lWHRequestDTO.setBusinessInputParams( lArrayList );
        lWHRequestDTO.setCallBackRequired( false );
        lWHRequestDTO.setDbConnectionRequired( false );
        HashMap lAllProductsHashMap = lWHWhRemotingCommunicator.invoke( lWHRequestDTO );
        if( lAllProductsHashMap.containsKey( "error" ) )
        {
          Vector lTempVector = (Vector)lAllProductsHashMap.get("error");
          WHErrorDTO lWHErrorDTO = (WHErrorDTO)lTempVector.get(0);
          throw new Exception( lWHErrorDTO.getErrorMsg() );
        }
        Vector lTempVector = (Vector)lAllProductsHashMap.get("outputData");
        return (String[])(String[])lTempVector.get(0);
    }
    /**
     * Returns every lookup in the queue to its default result state and clears all eight
     * question-fetched flags on group, part type, group part type and POS lookups, so that the
     * questions are fetched again. The lookup queue must be non-null, which means init must have
     * run.
     */
    public static void resetResultState() throws Exception
	{
	if(WHUtility.isNotNull(getLookupQueue().getGLookupStack()))
	{
		for(int lLookupStackIndex=0 ; lLookupStackIndex <  getLookupQueue().getGLookupStack().size() ; lLookupStackIndex++)
		{
			WHLookup lWHLookup = (WHLookup)getLookupQueue().getGLookupStack().get(lLookupStackIndex);
			if(WHUtility.isNotNull(lWHLookup))
			{
				WHResultState lWHResultState = lWHLookup.getResultState();
				if(WHUtility.isNotNull(lWHResultState))
					lWHResultState.setDefault();
			}
			if(lWHLookup instanceof WHGroupLookup)
	    	{
	    		WHGroupLookup lWHGroupLookup = (WHGroupLookup)lWHLookup;
	    		lWHGroupLookup.setIsStockedQuestionsFetched(false);
	    		lWHGroupLookup.setIsPrimarySupplierQuestionsFetched(false);
	    		lWHGroupLookup.setIsSelectedSupplierQuestionsFetched(false);
	    		lWHGroupLookup.setIsAllLinesQuestionsFetched(false);
	    		lWHGroupLookup.setIsSubgroupStockedQuestionsFetched(false);
	    		lWHGroupLookup.setIsSubgroupPrimarySupplierQuestionsFetched(false);
	    		lWHGroupLookup.setIsSubgroupSelectedSupplierQuestionsFetched(false);
	    		lWHGroupLookup.setIsSubgroupAllLinesQuestionsFetched(false);
	    	}
	    	else if(lWHLookup instanceof WHPartTypeLookup)
	    	{
	    		WHPartTypeLookup lWHPartTypeLookup = (WHPartTypeLookup)lWHLookup;
	    		lWHPartTypeLookup.setIsStockedQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsPrimarySupplierQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsSelectedSupplierQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsAllLinesQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsSubgroupStockedQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsSubgroupPrimarySupplierQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsSubgroupSelectedSupplierQuestionsFetched(false);
	    		lWHPartTypeLookup.setIsSubgroupAllLinesQuestionsFetched(false);
	    	}
	    	else if(lWHLookup instanceof WHGroupPartTypeLookup)
	    	{
	    		WHGroupPartTypeLookup lWHGroupPartTypeLookup = (WHGroupPartTypeLookup)lWHLookup;
	    		lWHGroupPartTypeLookup.setIsStockedQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsPrimarySupplierQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsSelectedSupplierQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsAllLinesQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsSubgroupStockedQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsSubgroupPrimarySupplierQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsSubgroupSelectedSupplierQuestionsFetched(false);
	    		lWHGroupPartTypeLookup.setIsSubgroupAllLinesQuestionsFetched(false);
	    	}
	    	else if(lWHLookup instanceof WHPOSLookup)
	    	{
	    		WHPOSLookup lWHPOSLookup = (WHPOSLookup)lWHLookup;
	    		lWHPOSLookup.setIsStockedQuestionsFetched(false);
	    		lWHPOSLookup.setIsPrimarySupplierQuestionsFetched(false);
	    		lWHPOSLookup.setIsSelectedSupplierQuestionsFetched(false);
	    		lWHPOSLookup.setIsAllLinesQuestionsFetched(false);
	    		lWHPOSLookup.setIsSubgroupStockedQuestionsFetched(false);
	    		lWHPOSLookup.setIsSubgroupPrimarySupplierQuestionsFetched(false);
	    		lWHPOSLookup.setIsSubgroupSelectedSupplierQuestionsFetched(false);
	    		lWHPOSLookup.setIsSubgroupAllLinesQuestionsFetched(false);
	    	}
		}
	}
}
}
