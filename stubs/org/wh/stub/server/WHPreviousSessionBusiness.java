/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.frontend.previoussession.WHPreviousSessionBusiness, keeping the stored sessions in
 * memory only (they are gone when the stand-in stops).
 */
package org.wh.stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * The previous sessions of each location, newest first. A session is stored under its session id
 * with a description, the time it was stored and the session information the client sent.
 */
public class WHPreviousSessionBusiness {

	/** Location id to a List of Object[]{sessionId, description, storedTime, sessionInfo}. */
	private static HashMap gSessions = new HashMap();

	/**
	 * Input: HashMap{sessionId, description, sessionInfo (HashMap), maximum}. Stores the session at
	 * the top of the location's list, replacing an earlier copy with the same id; a numeric maximum
	 * above 0 drops the oldest sessions beyond it. outputData: "true".
	 */
	public HashMap writeToDatabase(WHRequestDTO pRequest) throws Exception {
		HashMap lParams = (HashMap) pRequest.getBusinessInputParams();
		String lSessionId = (String) lParams.get("sessionId");
		if (WHUtility.isNull(lSessionId)) {
			throw new Exception("No session id to store");
		}
		String lMaximum = WHUtility.getEmptyIfNull(lParams.get("maximum")).trim();
		String lStoredTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
		synchronized (gSessions) {
			List lList = sessionsOf(pRequest.getLocationId());
			removeSession(lList, lSessionId);
			lList.add(0, new Object[] { lSessionId, WHUtility.getEmptyIfNull(lParams.get("description")), lStoredTime,
					lParams.get("sessionInfo") });
			if (lMaximum.matches("\\d+") && Integer.parseInt(lMaximum) > 0) {
				while (lList.size() > Integer.parseInt(lMaximum)) {
					lList.remove(lList.size() - 1);
				}
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", "true");
		return lReply;
	}

	/** outputData: Vector of String[]{sessionId, description, storedTime} of the location, newest first. */
	public HashMap getPreviousSessions(WHRequestDTO pRequest) throws Exception {
		Vector lSessions = new Vector();
		synchronized (gSessions) {
			List lList = sessionsOf(pRequest.getLocationId());
			for (int i = 0; i < lList.size(); i++) {
				Object[] lSession = (Object[]) lList.get(i);
				lSessions.add(new String[] { (String) lSession[0], (String) lSession[1], (String) lSession[2] });
			}
		}
		HashMap lReply = new HashMap();
		lReply.put("outputData", lSessions);
		return lReply;
	}

	/** Input: ArrayList[sessionId]. outputData: the stored session information; an unknown id is an error. */
	public HashMap getCurrentSessionInfo(WHRequestDTO pRequest) throws Exception {
		String lSessionId = (String) ((List) pRequest.getBusinessInputParams()).get(0);
		HashMap lReply = new HashMap();
		synchronized (gSessions) {
			List lList = sessionsOf(pRequest.getLocationId());
			for (int i = 0; i < lList.size(); i++) {
				Object[] lSession = (Object[]) lList.get(i);
				if (lSession[0].equals(lSessionId)) {
					lReply.put("outputData", lSession[3]);
					return lReply;
				}
			}
		}
		throw new Exception("No previous session " + lSessionId);
	}

	private static List sessionsOf(String pLocationId) {
		String lKey = WHUtility.getEmptyIfNull(pLocationId);
		List lList = (List) gSessions.get(lKey);
		if (lList == null) {
			lList = new ArrayList();
			gSessions.put(lKey, lList);
		}
		return lList;
	}

	private static void removeSession(List pList, String pSessionId) {
		for (int i = 0; i < pList.size(); i++) {
			if (((Object[]) pList.get(i))[0].equals(pSessionId)) {
				pList.remove(i);
				return;
			}
		}
	}
}
