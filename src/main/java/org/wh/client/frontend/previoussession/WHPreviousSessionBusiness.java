package org.wh.client.frontend.previoussession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHGroupLookup;
import org.wh.client.frontend.applicationstate.WHGroupPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.applicationstate.WHPartType;
import org.wh.client.frontend.applicationstate.WHPartTypeLookup;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Stores the session being left on the catalog server and reads stored sessions back. The vehicle
 * and the lookups travel as plain maps (the state objects are not serializable) and are rebuilt
 * into a WHVehicleDefinitionState and a WHLookupQueue on the way back. Group, group / part type
 * and part type lookups are stored; POS lookups come from the POS, and a service interval lookup
 * holds fetched results rather than a search, so those are not.
 */
public class WHPreviousSessionBusiness {

	private static final String BUSINESS_CLASS = "org.wh.server.frontend.previoussession.WHPreviousSessionBusiness";

	private static final String LOGGER_NAME = "org.wh.client.frontend.previoussession.WHPreviousSessionBusiness";

	public WHPreviousSessionBusiness() {
	}

	/**
	 * Sends the current session's vehicle and lookups to the server under pSessionId. A session
	 * without a defined vehicle holds nothing to come back to and is not stored. Returns whether it
	 * was stored; a server error is logged.
	 */
	public static boolean writeToDatabase(String pSessionId) throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside writeToDatabase Method");
		WHVehicleDefinitionState lVehicleState = WHFrontEndSession.getVehicleDefinitionState();
		if (WHUtility.isNull(pSessionId) || lVehicleState == null || !lVehicleState.getVehicleDefined()) {
			return false;
		}
		HashMap lVehicle = new HashMap();
		lVehicle.put("YEAR", String.valueOf(lVehicleState.getYear()));
		lVehicle.put("MAKE", lVehicleState.getMake());
		lVehicle.put("MAKE_ID", lVehicleState.getMakeId());
		lVehicle.put("MODEL", lVehicleState.getModel());
		lVehicle.put("MODEL_ID", lVehicleState.getModelId());
		lVehicle.put("ENGINE", lVehicleState.getEngine());
		lVehicle.put("ENGINE_ID", lVehicleState.getEngineId());
		lVehicle.put("CAR_OR_TRUCK", lVehicleState.getCarOrTruck());
		lVehicle.put("VID", lVehicleState.getVidCode());
		lVehicle.put("VEH_DESC", lVehicleState.getVehDesc());
		lVehicle.put("MILEAGE", lVehicleState.getMileage());

		Vector lLookups = new Vector();
		WHLookupQueue lQueue = WHFrontEndSession.getLookupQueue();
		if (lQueue != null && lQueue.getGLookupStack() != null) {
			for (int i = 0; i < lQueue.getGLookupStack().size(); i++) {
				HashMap lLookup = lookupToMap((WHLookup) lQueue.getGLookupStack().get(i));
				if (lLookup != null) {
					lLookups.add(lLookup);
				}
			}
		}
		HashMap lSessionInfo = new HashMap();
		lSessionInfo.put("VEHICLE", lVehicle);
		lSessionInfo.put("LOOKUPS", lLookups);

		String lDescription = WHUtility.isNotNull(lVehicleState.getVehDesc()) ? lVehicleState.getVehDesc()
				: lVehicleState.getYear() + " " + lVehicleState.getMake() + " " + lVehicleState.getModel() + " "
						+ lVehicleState.getEngine();
		for (int i = 0; i < lLookups.size(); i++) {
			lDescription += (i == 0 ? " : " : ", ") + WHUtility.getEmptyIfNull(((HashMap) lLookups.get(i)).get("DISPLAY_NAME"));
		}

		HashMap lParams = new HashMap();
		lParams.put("sessionId", pSessionId);
		lParams.put("description", lDescription);
		lParams.put("sessionInfo", lSessionInfo);
		lParams.put("maximum", new WHAppConfigurationManager().getParameterValue("MAXIMUM PREVIOUS SESSION"));
		HashMap lReply = send("writeToDatabase", lParams);
		if (lReply.containsKey("error")) {
			WHClientEnvProperties.getClientLogger().writeError(LOGGER_NAME,
					"Session " + pSessionId + " not stored: " + errorMessage(lReply));
			return false;
		}
		return true;
	}

	/**
	 * The stored sessions of this location, newest first: String[]{sessionId, description, stored
	 * time}. A server error is thrown with its message.
	 */
	public Vector getPreviousSessions() throws Exception {
		HashMap lReply = send("getPreviousSessions", new ArrayList());
		if (lReply.containsKey("error")) {
			throw new Exception(errorMessage(lReply));
		}
		Vector lSessions = (Vector) lReply.get("outputData");
		return lSessions == null ? new Vector() : lSessions;
	}

	/**
	 * The stored session pSessionId rebuilt: "VEHICLE_DEF_STATE" (WHVehicleDefinitionState) and
	 * "LOOKUP_QUEUE" (WHLookupQueue). A server error is thrown with its message.
	 */
	public HashMap getCurrentSessionInfo(String pSessionId) throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(LOGGER_NAME, "Inside getCurrentSessionInfo Method");
		ArrayList lParams = new ArrayList();
		lParams.add(pSessionId);
		HashMap lReply = send("getCurrentSessionInfo", lParams);
		if (lReply.containsKey("error")) {
			throw new Exception(errorMessage(lReply));
		}
		HashMap lSessionInfo = (HashMap) lReply.get("outputData");
		HashMap lVehicle = (HashMap) lSessionInfo.get("VEHICLE");
		Vector lLookups = (Vector) lSessionInfo.get("LOOKUPS");

		WHVehicleDefinitionState lVehicleState = new WHVehicleDefinitionState();
		String lYear = WHUtility.getEmptyIfNull(lVehicle.get("YEAR"));
		if (WHUtility.isNumeric(lYear)) {
			lVehicleState.setYear(Integer.parseInt(lYear));
		}
		lVehicleState.setMake((String) lVehicle.get("MAKE"));
		lVehicleState.setMakeId((String) lVehicle.get("MAKE_ID"));
		lVehicleState.setModel((String) lVehicle.get("MODEL"));
		lVehicleState.setModelId((String) lVehicle.get("MODEL_ID"));
		lVehicleState.setEngine((String) lVehicle.get("ENGINE"));
		lVehicleState.setEngineId((String) lVehicle.get("ENGINE_ID"));
		lVehicleState.setCarOrTruck((String) lVehicle.get("CAR_OR_TRUCK"));
		lVehicleState.setVidCode((String) lVehicle.get("VID"));
		lVehicleState.setVehDesc((String) lVehicle.get("VEH_DESC"));
		lVehicleState.setMileage((String) lVehicle.get("MILEAGE"));

		WHLookupQueue lQueue = new WHLookupQueue();
		for (int i = 0; lLookups != null && i < lLookups.size(); i++) {
			lQueue.addLookupForPS(mapToLookup((HashMap) lLookups.get(i)));
		}

		HashMap lInfo = new HashMap();
		lInfo.put("VEHICLE_DEF_STATE", lVehicleState);
		lInfo.put("LOOKUP_QUEUE", lQueue);
		return lInfo;
	}

	/** The stored fields of a lookup, or null for a lookup type that is not stored. */
	private static HashMap lookupToMap(WHLookup pLookup) {
		if (pLookup == null) {
			return null;
		}
		HashMap lMap = new HashMap();
		lMap.put("LOOKUP_TYPE", pLookup.getLookupType());
		lMap.put("DISPLAY_NAME", pLookup.getDisplayName());
		lMap.put("TYPE_OF_RESULT_DATA", pLookup.getTypeOfResultData());
		if (pLookup instanceof WHGroupLookup) {
			WHGroupLookup lGroupLookup = (WHGroupLookup) pLookup;
			lMap.put("SEARCH_TYPE", lGroupLookup.getSearchType());
			lMap.put("CUSTOM_G_ID", lGroupLookup.getCustomGId());
			lMap.put("CUSTOM_SG_ID", lGroupLookup.getCustomSGId());
			lMap.put("WH_G_ID", lGroupLookup.getWhGId());
			lMap.put("WH_SG_ID", lGroupLookup.getWhSGId());
			lMap.put("WH_GROUP_NAME", lGroupLookup.getWhGroupName());
			lMap.put("WH_SUB_GROUP_NAME", lGroupLookup.getWhSubGroupName());
			lMap.put("CUSTOM_GROUP_NAME", lGroupLookup.getCustomGroupName());
			lMap.put("CUSTOM_SUB_GROUP_NAME", lGroupLookup.getCustomSubGroupName());
			lMap.put("USG", lGroupLookup.getUSG());
			// part type objects are serializable data objects
			lMap.put("PART_TYPES", lGroupLookup.getPartTypes() == null ? null : new Vector(lGroupLookup.getPartTypes()));
			if (pLookup instanceof WHGroupPartTypeLookup) {
				lMap.put("PART_TYPE", ((WHGroupPartTypeLookup) pLookup).getPartType());
			}
		} else if (pLookup instanceof WHPartTypeLookup) {
			WHPartTypeLookup lPartTypeLookup = (WHPartTypeLookup) pLookup;
			lMap.put("SEARCH_TYPE", lPartTypeLookup.getSearchType());
			lMap.put("PART_TYPE", lPartTypeLookup.getPartType());
			lMap.put("SEARCH_CRITERIA", lPartTypeLookup.getSearchCriteria());
		} else {
			return null;
		}
		return lMap;
	}

	/** A new lookup of the stored type with the stored fields; its results are fetched anew. */
	private static WHLookup mapToLookup(HashMap pMap) throws Exception {
		String lLookupType = (String) pMap.get("LOOKUP_TYPE");
		WHLookup lLookup = null;
		if (WHUtility.isEqual(lLookupType, WHLookup.GROUP) || WHUtility.isEqual(lLookupType, WHLookup.GROUP_PART_TYPE)) {
			WHGroupLookup lGroupLookup = null;
			if (WHUtility.isEqual(lLookupType, WHLookup.GROUP_PART_TYPE)) {
				WHGroupPartTypeLookup lGroupPartTypeLookup = new WHGroupPartTypeLookup();
				lGroupPartTypeLookup.setPartType((WHPartType) pMap.get("PART_TYPE"));
				lGroupLookup = lGroupPartTypeLookup;
			} else {
				lGroupLookup = new WHGroupLookup();
			}
			lGroupLookup.setSearchType((String) pMap.get("SEARCH_TYPE"));
			lGroupLookup.setCustomGId((String) pMap.get("CUSTOM_G_ID"));
			lGroupLookup.setCustomSGId((String) pMap.get("CUSTOM_SG_ID"));
			lGroupLookup.setWhGId((String) pMap.get("WH_G_ID"));
			lGroupLookup.setWhSGId((String) pMap.get("WH_SG_ID"));
			lGroupLookup.setWhGroupName((String) pMap.get("WH_GROUP_NAME"));
			lGroupLookup.setWhSubGroupName((String) pMap.get("WH_SUB_GROUP_NAME"));
			lGroupLookup.setCustomGroupName((String) pMap.get("CUSTOM_GROUP_NAME"));
			lGroupLookup.setCustomSubGroupName((String) pMap.get("CUSTOM_SUB_GROUP_NAME"));
			lGroupLookup.setUSG((String) pMap.get("USG"));
			lGroupLookup.setPartTypes((Vector) pMap.get("PART_TYPES"));
			lLookup = lGroupLookup;
		} else {
			WHPartTypeLookup lPartTypeLookup = new WHPartTypeLookup();
			lPartTypeLookup.setSearchType((String) pMap.get("SEARCH_TYPE"));
			lPartTypeLookup.setPartType((WHPartType) pMap.get("PART_TYPE"));
			lPartTypeLookup.setSearchCriteria((String) pMap.get("SEARCH_CRITERIA"));
			lLookup = lPartTypeLookup;
		}
		lLookup.setDisplayName((String) pMap.get("DISPLAY_NAME"));
		// the stored kind of result (parts or labor) with a fresh result state
		if (WHUtility.isNotNull(pMap.get("TYPE_OF_RESULT_DATA"))) {
			lLookup.setTypeOfResultData((String) pMap.get("TYPE_OF_RESULT_DATA"));
		}
		return lLookup;
	}

	private static HashMap send(String pMethodName, Object pParams) throws Exception {
		WHRequestDTO lWHRequestDTO = new WHRequestDTO();
		lWHRequestDTO.setBusinessClassName(BUSINESS_CLASS);
		lWHRequestDTO.setBusinessMethodName(pMethodName);
		lWHRequestDTO.setBusinessInputParams(pParams);
		lWHRequestDTO.setCallBackRequired(false);
		lWHRequestDTO.setDbConnectionRequired(true);
		return WHRemotingCommunicator.getInstance().invoke(lWHRequestDTO);
	}

	/** The message of an "error" reply, sent as one WHErrorDTO or a Vector of them. */
	private static String errorMessage(HashMap pReply) {
		Object lError = pReply.get("error");
		if (lError instanceof Vector && !((Vector) lError).isEmpty()) {
			lError = ((Vector) lError).get(0);
		}
		return lError instanceof WHErrorDTO ? ((WHErrorDTO) lError).getErrorMsg() : String.valueOf(lError);
	}
}
