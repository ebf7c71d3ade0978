/*
 * Sends catalog question requests to the server's WHLookupQueueBusiness through the remoting
 * layer. Both methods follow the same path: put the inputs in a HashMap under fixed keys, wrap it
 * in a WHRequestDTO that names the server class and method, invoke it synchronously and cast the
 * reply to a HashMap. The second method also sends custom subgroup ids, a fixed smart page flag,
 * the client IP and the current lookup's display name. It therefore needs a current lookup in the
 * session.
 */
package org.wh.client.frontend.applicationstate;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.WHClientBaseBusiness;
import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHRequestDTO;

public class WHLookupQueueBusiness extends WHClientBaseBusiness {

  public HashMap getCatalogQuestions(String[] pPartTypeNos,
                                     Vector pSelectedList,
                                     String pFetchType, String pVehicleId) throws Exception {
    WHClientEnvProperties.getClientLogger().writeDebug(
        "org.wh.client.frontend.applicationstate.WHLookupQueueBusiness",
        "Inside getCatalogQuestions Method");

    HashMap lResponse = null;

    HashMap lInputParams = new HashMap();
    lInputParams.put("partTypeNos", pPartTypeNos);
    lInputParams.put("selectedList", pSelectedList);
    lInputParams.put("fetchType", pFetchType);
    lInputParams.put("vehicleId", pVehicleId);
    WHRequestDTO lWHRequestDTO = new WHRequestDTO();
    lWHRequestDTO.setBusinessClassName(
        "org.wh.server.frontend.applicationstate.WHLookupQueueBusiness");
    lWHRequestDTO.setBusinessMethodName("getCatalogQuestions");
    lWHRequestDTO.setBusinessInputParams(lInputParams);
    // No callback is requested, and the request asks the server side for a database connection.
    lWHRequestDTO.setCallBackRequired(false);
    lWHRequestDTO.setDbConnectionRequired(true);

    try {

      // The cast is inside the try, so a reply that is not a HashMap fails with a
      // ClassCastException and is wrapped like any other failure. A null reply is returned as
      // null.
      lResponse = (HashMap) WHRemotingCommunicator.getInstance().invoke(
          lWHRequestDTO);

    } catch (Throwable pThrowable) {
      // Any Throwable, including Errors, is logged once and then wrapped a second time. The caller
      // therefore receives an Exception whose cause is an Exception whose cause is the original
      // throwable.
      Exception lException = new Exception(pThrowable);
      WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.applicationstate.WHLookupQueueBusiness",lException);
      throw new Exception(lException);

    }

    return lResponse;

  }

  public HashMap getCatalogQuestionsWithResults(String[] pPartTypeNos,
                                     Vector pSelectedList,
                                     String pFetchType, String pVehicleId, Vector pCustSubGrpId) throws Exception {
    WHClientEnvProperties.getClientLogger().writeDebug(
        "org.wh.client.frontend.applicationstate.WHLookupQueueBusiness",
        "Inside getCatalogQuestions Method");

    HashMap lResponse = null;

    HashMap lInputParams = new HashMap();
    lInputParams.put("partTypeNos", pPartTypeNos);
    lInputParams.put("selectedList", pSelectedList);
    lInputParams.put("fetchType", pFetchType);
    lInputParams.put("vehicleId", pVehicleId);
    lInputParams.put("CustomSubGroupId",pCustSubGrpId);
    lInputParams.put("smartPageFlag", "0");
    lInputParams.put("clientIp", WHApplicationGlobal.getLocalIPAddress());
    // This line runs before the try, so if there is no current lookup, the NullPointerException
    // reaches the caller unwrapped and unlogged.
    lInputParams.put("lookupName",WHFrontEndSession.getLookupQueue().getCurrentLookup().getDisplayName());
    WHRequestDTO lWHRequestDTO = new WHRequestDTO();
    lWHRequestDTO.setBusinessClassName(
        "org.wh.server.frontend.applicationstate.WHLookupQueueBusiness");
    lWHRequestDTO.setBusinessMethodName("getCatalogQuestionsWithResults");
    lWHRequestDTO.setBusinessInputParams(lInputParams);
    lWHRequestDTO.setCallBackRequired(false);
    lWHRequestDTO.setDbConnectionRequired(true);

    try {

      lResponse = (HashMap) WHRemotingCommunicator.getInstance().invoke(
          lWHRequestDTO);

    } catch (Throwable pThrowable) {
      Exception lException = new Exception(pThrowable);
      WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.applicationstate.WHLookupQueueBusiness",lException);
      throw new Exception(lException);

    }

    return lResponse;

  }


}
