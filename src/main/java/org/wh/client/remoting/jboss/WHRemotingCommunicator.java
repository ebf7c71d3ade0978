/*
 * Sends WHRequestDTO requests to the JX server over JBoss Remoting and returns the server's
 * HashMap response. The static initializer builds an HTTP locator URI from HOST and PORT in
 * RemotingServerProperties.properties, plus an optional RETRYCOUNT. Each invoke opens a new
 * Client; for callback requests the client stays connected with a callback handler attached.
 * getCallbacks later pulls results through that handler, and destroy removes it and disconnects,
 * so both must be called on the same instance that ran invoke. Responses are screened for
 * database, communication and Part Select Server errors, and every error reported through
 * showErrorMsg ends the JVM after its dialog.
 */
package org.wh.client.remoting.jboss;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.jboss.remoting.CannotConnectException;
import org.jboss.remoting.Client;
import org.jboss.remoting.InvokerLocator;
import org.jboss.remoting.callback.Callback;
import org.jboss.remoting.callback.CallbackPoller;
import org.jboss.remoting.callback.InvokerCallbackHandler;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.startup.WHJXProgress;
import org.wh.common.dto.WHBaseDTO;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

public class WHRemotingCommunicator {
  /**
   * Client created by the latest invoke; getCallbacks and destroy act on it.
   */
  Client gRemotingClient            = null;
  /**
   * Set by invoke only for callback requests. getCallbacks and destroy skip the client entirely
   * while it is null.
   */
  InvokerCallbackHandler gInvokerCallbackHandler = null;
  /**
   * Filled once by the static initializer and stays empty if reading the properties fails.
   */
  private static String gLocatorURI = "";
  /**
   * Passed as numberOfCallAttempts. It is replaced by RETRYCOUNT from the properties file when
   * that key is present.
   */
  private static String RETRY_COUNT = "3";
  /**
   * Sent as NoThrowOnError metadata with every invoke and every callback listener registration.
   */
  private static String NO_THROW_ON_ERROR = "true";

  /**
   * Metadata key sent with the value blocking when callbacks are pulled in getCallbacks.
   */
  private static String BLOCK_MODE = "blockingMode";

  static {
    try {
      Properties lConfigProp = new Properties();
      InputStream lInputProp = new FileInputStream(WHClientEnvProperties.getConfigPath()+File.separator+"RemotingServerProperties.properties");
      try {
        lConfigProp.load(lInputProp);
      } finally {
        // Closed in finally so the stream is released even when load fails.
        lInputProp.close();
      }

      String lHost = lConfigProp.getProperty("HOST");
      String lPort = lConfigProp.getProperty("PORT");
      if (lConfigProp.containsKey("RETRYCOUNT")) {
        RETRY_COUNT = lConfigProp.getProperty("RETRYCOUNT");
      }
      gLocatorURI = "http://"+lHost+":"+lPort;
    } catch (Exception pException) {
      WHClientEnvProperties.getClientLogger().writeError(WHRemotingCommunicator.class.getName(), pException);
    }
  }

  private WHRemotingCommunicator() {
  }

  /**
   * Returns a new instance on each call, so every caller has its own client and callback handler
   * state.
   */
  public static WHRemotingCommunicator getInstance() throws Exception {
    return (new WHRemotingCommunicator());
  }

  /**
   * Connects a fresh Client, optionally registers a callback listener, stamps location and account
   * number onto the request, invokes, then inspects the response. It returns the raw response map,
   * which may be null. Any failure is logged and thrown as a new wrapping Exception, after
   * non-callback clients are disconnected.
   */
  public HashMap invoke(WHRequestDTO pWHRequestDTO) throws Exception {
    WHClientEnvProperties.getClientLogger().writeDebug(this.getClass().getName(),"Inside invoke Method");
    HashMap lResponse = null;
    try {
      HashMap<String,String> lConfigMap = new HashMap<String,String>();
      HashMap<String,String> metadata = new HashMap<String,String>();
      metadata.put("NoThrowOnError", NO_THROW_ON_ERROR);
      lConfigMap.put("numberOfCallAttempts", RETRY_COUNT);
      InvokerLocator lLocator = new InvokerLocator(gLocatorURI);
      gRemotingClient = new Client(lLocator, lConfigMap);
      gRemotingClient.connect();
      /* If this is a callback request then add a Callback Handler to the Remoting Client */
      if(pWHRequestDTO.getCallBackRequired()) {
          //set the callback size
          String sCallBackSize = (new WHAppConfigurationManager()).getParameterValue("CALL BACK SIZE");
          // Callback size defaults to 50 and takes CALL BACK SIZE only when that value is numeric:
          // "120" gives 120, while "abc" gives 50.
          int iCallBackSize = 50;
          if(WHUtility.isNumeric(sCallBackSize))
            iCallBackSize = WHUtility.toInt(sCallBackSize);
          else
            iCallBackSize = 50;
          pWHRequestDTO.setCallbackSize(iCallBackSize);
        // A new handler is created per callback request and kept in the field, so getCallbacks and
        // destroy can reach it later.
        gInvokerCallbackHandler = new WHInvokerCallbackHandler();
        // No poller: only getCallbacks collects the callbacks (Integer.MAX_VALUE: java.util.Timer rejects more)
        metadata.put(CallbackPoller.CALLBACK_POLL_PERIOD, String.valueOf(Integer.MAX_VALUE));
        /* Add a Callback Handler to the Remoting Client */
        gRemotingClient.addListener(gInvokerCallbackHandler, metadata);
      }//End of if(pWHRequestDTO.getCallBackRequired())
      // Front_End copies the account number only when the location manager, its location info and
      // the number are all non-null. Every other application type sends the fixed back-end account
      // number.
      pWHRequestDTO.setLocationId(WHGlobal.getLocationId());
      if (WHGlobal.getApplicationType().equalsIgnoreCase("Front_End")) {//Front End
        if(WHUtility.isNotNull(WHStaticData.getWHLocationManager()) && WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo()) && 
           WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getAccount_number())) {
          pWHRequestDTO.setAccount_number(WHStaticData.getWHLocationManager().getLocationInfo().getAccount_number());
        }
      } else { //Back End
        pWHRequestDTO.setAccount_number("0000000000");
      }//End if WHGlobal.getApplicationType()
      //Location Manager requests are allowed without an account number.
      if(!pWHRequestDTO.getBusinessClassName().equalsIgnoreCase("org.wh.server.environment.WHLocationManagerBusiness") && 
         WHUtility.isNull(pWHRequestDTO.getAccount_number())) {
           // A request without an account number ends the application here through showErrorMsg,
           // unless it targets WHLocationManagerBusiness.
           showErrorMsg("Location "+WHGlobal.getLocationId()+" has invalid account Number.");
      }//End of if not Location Manager and no account number
      // metadata carries NoThrowOnError, plus the poll period when this is a callback request.
      lResponse = (HashMap) gRemotingClient.invoke(pWHRequestDTO, metadata);
      /* If this is not a callback request then disconnect the Remoting Client */
      if(!pWHRequestDTO.getCallBackRequired()) {
        // Callback clients stay connected so their listener keeps receiving callbacks until
        // destroy is called.
        gRemotingClient.disconnect();
      }//End of if(!pWHRequestDTO.getCallBackRequired())
      // Output data may be a Vector whose first element is a WHBaseDTO, or a single WHBaseDTO. In
      // both cases only that one DTO is checked for server failure codes.
      if (WHUtility.isNotNull(lResponse)) {
        if (lResponse.containsKey("outputData")) {
          if (WHUtility.isNotNull(lResponse.get("outputData"))) {
            if (lResponse.get("outputData") instanceof Vector) {
              Vector lResponseOutputVec = (Vector) lResponse.get("outputData");
              if(!lResponseOutputVec.isEmpty() && WHUtility.isNotNull(lResponseOutputVec.get(0)) && lResponseOutputVec.get(0) instanceof WHBaseDTO) {
                WHBaseDTO lWHBaseDTO = (WHBaseDTO) lResponseOutputVec.get(0);
                checkBaseDTOForPSSAvailability(lWHBaseDTO);
              }//End of if(WHUtility.isNotNull(lResponseOutputVec.get(0)) && lResponseOutputVec.get(0) instanceof WHBaseDTO)
            }//End of if(lResponse.get("outputData") instanceof Vector)
            else  if (lResponse.get("outputData") instanceof WHBaseDTO) {
              WHBaseDTO lWHBaseDTO = (WHBaseDTO) lResponse.get("outputData");
                checkBaseDTOForPSSAvailability(lWHBaseDTO);
            }//End of else  if (lResponse.get("outputData") instanceof WHBaseDTO)
          }//End of if(WHUtility.isNotNull(lResponse.get("outputData")))
        }//End of if (lResponse.containsKey("outputData"))
        else if (lResponse.containsKey("error")) {
          if (WHUtility.isNotNull(lResponse.get("error"))) {
            // The error message picks the dialog. Three known database-outage messages share one
            // text, and a communications link failure and an unresponsive Part Select Server each
            // get their own. Unmatched messages fall through to the rethrow.
            WHErrorDTO lWHErrorDTO = (WHErrorDTO) lResponse.get("error");
            if(WHUtility.isNotNull(lWHErrorDTO.getExceptionObject())) {
              if(WHUtility.isNotNull(lWHErrorDTO.getErrorMsg())) {
                if(WHUtility.isEqual(lWHErrorDTO.getErrorMsg(),"The Database is unavailable. Please contact your Administrator.") ||
                   WHUtility.isEqual(lWHErrorDTO.getErrorMsg(),"An SQLException was provoked by the following failure: com.mchange.v2.resourcepool.ResourcePoolException: A ResourcePool could not acquire a resource from its primary factory or source.") ||
                   WHUtility.isEqual(lWHErrorDTO.getErrorMsg(),"You can't operate on a closed connection!!!")){
                  showErrorMsg("The Database is unavailable. Please contact your Administrator.");
                }//End of if database unavailable
                else if(lWHErrorDTO.getErrorMsg().indexOf("Communications link failure due to underlying exception:") != -1) {
                  showErrorMsg("Communications link failure in Database.Please try again");
                }//End of else if communications link failure
                else if(lWHErrorDTO.getErrorMsg().equalsIgnoreCase("Part Select Server is not responding")) {
                  showErrorMsg("Part Select Server is not responding");
                }//End of else if Part Select Server is not responding
              }//End of if(WHUtility.isNotNull(lWHErrorDTO.getErrorMsg()))
              // The stored exception object is cast to Exception; the catch below logs it and
              // wraps it once more.
              throw new Exception((Exception)lWHErrorDTO.getExceptionObject());
            }//End of if(WHUtility.isNotNull(lWHErrorDTO.getExceptionObject()))
          }//End of if (WHUtility.isNotNull(lResponse.get("error")))
        }//End of else if (lResponse.containsKey("error")) 
        else if(lResponse.containsKey("pssError") && WHUtility.isNotNull(lResponse.get("pssError"))) {
          // A non-null pssError entry ends the application through showErrorMsg.
          showErrorMsg("Part Select Server not responding");
          throw new Exception("");
        }//End of else if pssError
      }//End of if (WHUtility.isNotNull(lResponse))
    } catch (Throwable pThrowable) {
      // Every failure is logged first, including the errors thrown above in this method.
      WHClientEnvProperties.getClientLogger().writeError(WHRemotingCommunicator.class.toString(), new Exception(pThrowable));
      // A connection failure always shows its message and exits. Other failures do so only when
      // WHJXProgress.notifyThread returns true.
      if(pThrowable instanceof CannotConnectException) {
        showErrorMsg("Unable to connect to the JX Server");
      } else if(WHJXProgress.notifyThread()) {
        showErrorMsg("JX encountered an error");
      }//End of if(pThrowable instanceof CannotConnectException)
      // Only non-callback clients are disconnected here; a callback client is left for destroy.
      if(gRemotingClient != null && !pWHRequestDTO.getCallBackRequired()) {
        gRemotingClient.disconnect();
      }
      // Callers always receive a wrapping Exception whose cause is the original throwable.
      throw new Exception(pThrowable);
    }//End of catch (Throwable pThrowable)
    return lResponse;
  }//End of Method invoke(WHRequestDTO pWHRequestDTO)


  /**
   * Yields callbacks only after a callback request was invoked on this instance; otherwise
   * outputData holds a marker map with callbackAvailable set to false. When several callbacks
   * arrive, each overwrites outputData, so only the last callback's map is returned.
   */
  public HashMap getCallbacks() throws Exception {
    WHClientEnvProperties.getClientLogger().writeDebug(this.getClass().getName(),"Inside getCallbacks Method");
    List lCallbacksList = null;
    HashMap lCallbackMap = null;
    HashMap<String,String> lMetaData = null;
    try {
      lCallbackMap = new HashMap();
      if(gInvokerCallbackHandler != null) {
        lMetaData = new HashMap<String,String>();
        lMetaData.put(BLOCK_MODE,"blocking");
        // Pulls callbacks in blocking mode from the handler that invoke registered.
        lCallbacksList = gRemotingClient.getCallbacks(gInvokerCallbackHandler,lMetaData);
        if(WHUtility.isNotNull(lCallbacksList)) {
          Iterator lCallbackIterator = lCallbacksList.iterator();
          while(lCallbackIterator.hasNext())
          {
           Callback lCallbackObject = (Callback)lCallbackIterator.next();
           HashMap lCallbackObjectMap = (HashMap)lCallbackObject.getCallbackObject();
           lCallbackMap.put("outputData", lCallbackObjectMap);
          }//End of while(lCallbackIterator.hasNext())
        }//End of if(WHUtility.isNotNull(lCallbacksList))
      }//End of if(gInvokerCallbackHandler != null)
    } catch (Throwable pThrowable) {
      WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), new Exception(pThrowable));
      // showErrorMsg ends the JVM, so a failure here does not return to the caller.
      showErrorMsg(pThrowable.getMessage());
    } finally {
      // Ensures the returned map always has an outputData entry, using the marker map when no
      // callback was stored.
      if(!lCallbackMap.containsKey("outputData")) {
        HashMap lCallbackObjectMap = new HashMap();
        lCallbackObjectMap.put("callbackAvailable", "false");
        lCallbackMap.put("outputData", lCallbackObjectMap);
      }
    }//end finally
    return lCallbackMap;
  }//End of Method getCallbacks() throws Exception

  /**
   * Removes the listener and disconnects only when invoke registered a callback handler. It always
   * returns true, and a failure is logged and ends the application through showErrorMsg.
   */
  public boolean destroy() throws Exception {
    WHClientEnvProperties.getClientLogger().writeDebug(this.getClass().getName(),"Inside destroy Method");
    if(gInvokerCallbackHandler != null) {
      try {
        gRemotingClient.removeListener(gInvokerCallbackHandler);
        gRemotingClient.disconnect();
      } catch (Throwable pThrowable) {
        WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), new Exception(pThrowable));
        showErrorMsg(pThrowable.getMessage());
      }//End of catch (Throwable pThrowable)
    }//End of if(gInvokerCallbackHandler != null)
    return true;
  }//End of Method destroy() throws Exception

  /**
   * Shows the message, parented to the main pane when one exists. It then calls System.exit(0)
   * every time, even for a null message, where no dialog is shown.
   */
  public void showErrorMsg(String pErrorMsg)
  {
    if(WHUtility.isNotNull(pErrorMsg)) {
      if(WHUtility.isNotNull(WHGlobal.getParentPane())) {
        JOptionPane.showMessageDialog(WHGlobal.getParentPane(), pErrorMsg ,"Remoting Communicator", JOptionPane.ERROR_MESSAGE);
      } else {
        JOptionPane.showMessageDialog(null, pErrorMsg , "Remoting Communicator", JOptionPane.ERROR_MESSAGE);
      }//end if WHUtility.isNotNull(WHGlobal.getParentPane()
    }//End of if(WHUtility.isNotNull(pErrorMsg))
    System.exit(0);
  }

  /**
   * Trims the error code and compares it case-insensitively against a fixed list of Part Select
   * Server failure codes. A match ends the application through showErrorMsg, with Server Connect
   * Failed shown as JX Server busy. A null DTO, a null code or an unlisted code has no effect.
   */
  public void checkBaseDTOForPSSAvailability(WHBaseDTO pWHBaseDTO) {
    if(WHUtility.isNotNull(pWHBaseDTO)) {
      String lErrorCode = pWHBaseDTO.getErrorCode();
      if(WHUtility.isNotNull(lErrorCode)) {
        lErrorCode = lErrorCode.trim();
        if (lErrorCode.equalsIgnoreCase("Server Connect Failed") ||
            lErrorCode.equalsIgnoreCase("Client Licenses Exceeded") ||
            lErrorCode.equalsIgnoreCase("Client Already Open") ||
            lErrorCode.equalsIgnoreCase("Username string too long") ||
            lErrorCode.equalsIgnoreCase("Password string too long") ||
            lErrorCode.equalsIgnoreCase("Message failed CRC-32 check") ||
            lErrorCode.equalsIgnoreCase("Message contains invalid major version number") ||
            lErrorCode.equalsIgnoreCase("Message length exceeds allowed allocation") ||
            lErrorCode.equalsIgnoreCase("Service Start timed Out") ||
            lErrorCode.equalsIgnoreCase("Service Start failed to Complete") ||
            lErrorCode.equalsIgnoreCase("Service Start failed in StartService") ||
            lErrorCode.equalsIgnoreCase("Service Start failed in OpenService") ||
            lErrorCode.equalsIgnoreCase("Service Start failed in OpenSCManager") ||
            lErrorCode.equalsIgnoreCase("Unable to create Part-Select Server Process") ||
            lErrorCode.equalsIgnoreCase("Winsock DLL Not Found") ||
            lErrorCode.equalsIgnoreCase("Winsock DLL GetProcAddress Failed")) {
          if (lErrorCode.equalsIgnoreCase("Server Connect Failed")) {
            lErrorCode = "JX Server busy";
          }//End of if (lErrorCode.equalsIgnoreCase("Server Connect Failed")) {
          showErrorMsg(lErrorCode);
        }//End of if Part Select Server error code
      }//End of if(WHUtility.isNotNull(lErrorCode))
    }//End of if(WHUtility.isNotNull(pWHBaseDTO))
  }//End of Method checkBaseDTOForPSSAvailability(WHBaseDTO pWHBaseDTO)
}
