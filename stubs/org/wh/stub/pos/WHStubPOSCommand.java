/*
 * Stand-in for the point-of-sale system (POS): NOT the real POS. Sends one of the POS's own calls
 * into the client.
 */
package org.wh.stub.pos;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcClient;

/**
 * Sends one POS call to the client's handler "WHPosPartRequestHandler" on
 * http://localhost:CLIENT_PORT and prints the reply. Usage:
 *   showParts PART_TYPE_ID:QUANTITY ... [KEY=VALUE ...]
 *   showInterchange KEY=VALUE ...
 *   getConditions KEY=VALUE ...
 *   GetQuestions QUESTION ...
 *   minimize
 *   terminate
 */
public class WHStubPOSCommand {

	public static void main(String[] pArgs) throws Exception {
		if (pArgs.length == 0) {
			System.out.println("usage: showParts|showInterchange|getConditions|GetQuestions|minimize|terminate [arguments]");
			return;
		}
		String lMethod = pArgs[0];
		Vector lParams = new Vector();
		if (lMethod.equals("GetQuestions")) {
			Vector lQuestions = new Vector();
			for (int i = 1; i < pArgs.length; i++) {
				lQuestions.add(pArgs[i]);
			}
			lParams.add(lQuestions);
		} else if (!lMethod.equals("minimize") && !lMethod.equals("terminate")) {
			Hashtable lRequest = new Hashtable();
			Vector lPartTypes = new Vector();
			for (int i = 1; i < pArgs.length; i++) {
				int lEquals = pArgs[i].indexOf('=');
				int lColon = pArgs[i].indexOf(':');
				if (lEquals > 0) {
					lRequest.put(pArgs[i].substring(0, lEquals), pArgs[i].substring(lEquals + 1));
				} else {
					Hashtable lPartType = new Hashtable();
					lPartType.put("PART_TYPE_ID", lColon > 0 ? pArgs[i].substring(0, lColon) : pArgs[i]);
					lPartType.put("QUANTITY", lColon > 0 ? pArgs[i].substring(lColon + 1) : "1");
					lPartTypes.add(lPartType);
				}
			}
			if (lMethod.equals("showParts")) {
				lRequest.put("PART_TYPES", lPartTypes);
			}
			lParams.add(lRequest);
		}
		XmlRpcClient lClient = new XmlRpcClient("http://localhost:" + WHStubPOS.clientProperty("CLIENT_PORT"));
		System.out.println(lClient.execute("WHPosPartRequestHandler." + lMethod, lParams));
	}
}
