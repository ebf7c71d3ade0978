package org.wh.client.frontend.result.view;

import java.util.HashMap;

import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.util.WHUtility;

/**
 * Base of the result view business objects whose fetch may go on in callbacks (all product
 * lines, labor): one communicator per business object sends the fetch and reads its callbacks,
 * and is destroyed once the server reports that no callback is left.
 */
public abstract class WHResultCallbackBusiness extends WHResultBaseBusiness {
	private WHRemotingCommunicator gWHRemotingCommunicator;

	public WHResultCallbackBusiness() throws Exception {
		gWHRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	public WHResultCallbackBusiness(WHResultsGUI pWHResultsGUI) throws Exception {
		super(pWHResultsGUI);
		gWHRemotingCommunicator = WHRemotingCommunicator.getInstance();
	}

	/**
	 * Sends the request; an "error" entry of the result is thrown, and the communicator is destroyed
	 * when the server reports that no callback follows.
	 */
	protected HashMap invokeRequest(WHRequestDTO pWHRequestDTO) throws Exception {
		HashMap lResult = gWHRemotingCommunicator.invoke(pWHRequestDTO);
		throwServerError(lResult);
		if (WHUtility.isEqual(lResult.get("callbackAvailable"), "false")) {
			gWHRemotingCommunicator.destroy();
		}
		return lResult;
	}

	/**
	 * Reads the next callback of the last fetch; the communicator is destroyed once the server
	 * reports that no callback is left.
	 */
	public HashMap getCallback() throws Exception {
		HashMap lCallbackResult = gWHRemotingCommunicator.getCallbacks();
		if (WHUtility.isNotNull(lCallbackResult) && lCallbackResult.containsKey("outputData")) {
			HashMap lOutputData = (HashMap) lCallbackResult.get("outputData");
			if (WHUtility.isNotNull(lOutputData) && lOutputData.containsKey("callbackAvailable")
					&& "false".equalsIgnoreCase(String.valueOf(lOutputData.get("callbackAvailable")))) {
				gWHRemotingCommunicator.destroy();
			}
		}
		return lCallbackResult;
	}

	@Override
	public void resourceClean() throws Exception {
		super.resourceClean();
		gWHRemotingCommunicator = null;
	}
}
