/*
 * Turns POS calls into request tables that WHPOSRequestCommunicator routes, by reflection, to
 * WHPOSPartRequestBusiness. Each request method stores CLASS_NAME and METHOD_NAME in the table and
 * returns the business result. When something throws, it returns a STATUS "-1" table or an error
 * XML instead. showParts, showInterchange and getConditions bracket their work with
 * WHGlobal.eventStart and eventEnd, the latter in a finally; GetQuestions does not. The
 * communicator lets only one request run at a time, so a concurrent call gets its "Server is busy"
 * table back rather than waiting. terminate and minimize act on the client window instead.
 */
package org.wh.client.remoting.pos;

import java.awt.Frame;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.util.WHUtility;

/**
 * This class used to handle the POS requests.
 */
public class WHPosPartRequestHandler { 

	/**
	 * This method passes the part request to WHPOSRequestCommunicator, which
	 * invokes WHPOSPartRequestBusiness.handlePOSPartRequest.
	 *
	 * @param pPOSRequest pPOSRequest.
	 * @return Hashtable.
	 */
	public Hashtable showParts(Hashtable pPOSRequest) {
		try{
		// eventEnd runs in the outer finally on every path, including the return inside the inner
		// try and the path through the catch.
		WHGlobal.eventStart();

		Hashtable lResponse = new Hashtable();
		Vector lWHPartTypeVec = null;

			try {
				WHPOSRequestCommunicator lWHPOSRequestCommunicator = null;
				Vector lPartTypeVec = null;

				// Checking both containsKey and isNotNull lets a missing or null PART_TYPES act as
				// an empty list, so the loop runs zero times and an empty vector is still stored.
				if (pPOSRequest.containsKey("PART_TYPES")
						&& WHUtility.isNotNull(pPOSRequest.get("PART_TYPES"))) {
					lPartTypeVec = (Vector) pPOSRequest.get("PART_TYPES");
				}

				int lPartTypeVecSize = 0;

				if (WHUtility.isNotNull(lPartTypeVec)) {
					lPartTypeVecSize = lPartTypeVec.size();
				}

				lWHPartTypeVec = new Vector();

				for (int lPartTypeVecIndex = 0; lPartTypeVecIndex < lPartTypeVecSize; lPartTypeVecIndex++) {
					Hashtable lPartTypeTable = (Hashtable) lPartTypeVec
							.get(lPartTypeVecIndex);

					WHPartTypeDTO lWHPartTypeDTO = new WHPartTypeDTO();

					// Entries without a PART_TYPE_ID are dropped, and QUANTITY is optional. For
					// [{PART_TYPE_ID=A, QUANTITY=2}, {QUANTITY=5}] the result holds one DTO, A
					// with quantity 2. A non-Hashtable entry or a non-String value throws
					// ClassCastException, which ends in the error table below.
					if (lPartTypeTable.containsKey("PART_TYPE_ID")
							&& WHUtility.isNotNull(lPartTypeTable
									.get("PART_TYPE_ID"))) {
						lWHPartTypeDTO.setPartTypeNumber((String) lPartTypeTable
								.get("PART_TYPE_ID"));

						if (lPartTypeTable.containsKey("QUANTITY")
								&& WHUtility.isNotNull(lPartTypeTable
										.get("QUANTITY"))) {
							lWHPartTypeDTO.setQuantity((String) lPartTypeTable
									.get("QUANTITY"));
						}

						lWHPartTypeVec.add(lWHPartTypeDTO);
					}
				}

				// Overwrites the caller's table: PART_TYPES now holds WHPartTypeDTO objects
				// instead of Hashtables, and the routing keys are added to the same table.
				pPOSRequest.put("PART_TYPES", lWHPartTypeVec);

				// 3. Sending the part request to WHPOSRequestCommunicator for
				// searching the parts.
				lWHPOSRequestCommunicator = WHPOSRequestCommunicator.getInstance();
				pPOSRequest.put("CLASS_NAME",
						"org.wh.client.frontend.posrequest.WHPOSPartRequestBusiness");
				pPOSRequest.put("METHOD_NAME", "handlePOSPartRequest");
				lResponse = lWHPOSRequestCommunicator.handlePOSRequests(pPOSRequest);
			
				WHClientEnvProperties.getClientLogger().writeDebug(
						"org.wh.client.remoting.pos.WHPosPartRequestHandler",
						"Inside the WHPosPartRequestHandler");
			return lResponse;
		} catch (Exception exp) {
			
			// If the failure came after handlePOSRequests returned, these keys go into the table
			// it returned, not into a fresh one.
			lResponse.put("STATUS", "-1");
			lResponse.put("MESSAGE", "Your Request Not Completed - "
					+ exp.getMessage());
		}
		return lResponse;

		}finally{
		WHGlobal.eventEnd();
		}
	}

	/**
	 * This method passes the interchange request to WHPOSRequestCommunicator,
	 * which invokes WHPOSPartRequestBusiness.handlePOSInterchangeRequest.
	 * 
	 * @param pPOSRequest
	 *            the POS request
	 * @return Hashtable.
	 */
	public Hashtable showInterchange(Hashtable<String, Serializable> pPOSRequest) {
	try{
		WHGlobal.eventStart();
	
		Hashtable lResponse = new Hashtable();
		try {
			// 3. Sending the interchange request to WHPOSRequestCommunicator for
			// searching the parts.
			WHPOSRequestCommunicator lWHPOSRequestCommunicator = WHPOSRequestCommunicator
					.getInstance();
			// Unlike showParts, the request is passed on unchanged apart from the two routing
			// keys.
			pPOSRequest.put("CLASS_NAME",
					"org.wh.client.frontend.posrequest.WHPOSPartRequestBusiness");
			pPOSRequest.put("METHOD_NAME", "handlePOSInterchangeRequest");
			lResponse = lWHPOSRequestCommunicator.handlePOSRequests(pPOSRequest);
			WHClientEnvProperties.getClientLogger().writeDebug(
					"org.wh.client.remoting.pos.WHPosPartRequestHandler",
					"Inside the WHPosPartRequestHandler");
			return lResponse;
		} catch (Exception exp) {
			lResponse.put("STATUS", "-1");
			lResponse.put("MESSAGE", "Your Request Not Completed - "
					+ exp.getMessage());
		}
		return lResponse;
		}finally{
		WHGlobal.eventEnd();

}
	}

	/**
	 * This method passes the conditions request to WHPOSRequestCommunicator,
	 * which invokes WHPOSPartRequestBusiness.getConditions.
	 * 
	 * @param pPOSRequest
	 *            the POS request
	 * @return the result XML, or an error XML if the request fails.
	 */
	public String getConditions(Hashtable pPOSRequest) {
		try{
		WHGlobal.eventStart();

		Hashtable lResponse = new Hashtable();
		String outputXml = null;
		Vector lWHPartTypeVec = null;
		
			try {
				WHPOSRequestCommunicator lWHPOSRequestCommunicator = null;
				// 3. Sending the conditions request to WHPOSRequestCommunicator for getting the List of Conditions.
				lWHPOSRequestCommunicator = WHPOSRequestCommunicator.getInstance();
				pPOSRequest.put("CLASS_NAME","org.wh.client.frontend.posrequest.WHPOSPartRequestBusiness");
				pPOSRequest.put("METHOD_NAME", "getConditions");
				lResponse = lWHPOSRequestCommunicator.handlePOSRequests(pPOSRequest);
				// Any response without RESULT, including the communicator's busy or bad-name
				// tables, becomes the same error XML that a thrown exception produces.
				if(WHUtility.isNotNull(lResponse)&&lResponse.containsKey("RESULT")){
					outputXml = (String)lResponse.get("RESULT");
				}else {
					WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.remoting.pos.WHPosPartRequestHandler",
							"Inside the WHPosPartRequestHandler");
					outputXml = "<?xml version=\"1.0\" ?>" +
					" <Wrenchead Rev=\"1.0\">" +
					"<error code=\"-1\" message=\"Unable to process\"/></Wrenchead>";
					
				}
				return outputXml; 

			} catch (Exception exp) {
				// Falls through to the error XML below.
			}
			outputXml = "<?xml version=\"1.0\" ?>" +
					" <Wrenchead Rev=\"1.0\" >" +
					"<error code= \"-1\" message=\"Unable to process\"/></Wrenchead>";
			return outputXml;
		
		}finally{
		WHGlobal.eventEnd();

}
	}
	/**
	 * This is used to terminate the JX
	 */
	public String terminate() throws Exception{
		
		try{		
			
			// The panes are unloaded only when the current catalog is "catalog", ignoring case;
			// for any other catalog the exit proceeds directly. A null catalog throws and yields
			// "Unable to terminate."
			if(WHFrontEndSession.getCurrentCatalog().equalsIgnoreCase("catalog")){
				
				// The content pane is asked first. Because && short-circuits, the menu pane is
				// asked only if the action pane agrees, and the session is destroyed only when all
				// three agree.
				if (!WHGlobal.getParentPane().getWhContentPane().whenUnLoad()) {
					return "Unable to terminate." ;
				}
				if(WHGlobal.getParentPane().getWhActionPane().whenUnLoad() 
						&& WHGlobal.getParentPane().getWhMenuPane().whenUnLoad()){
					WHFrontEndSession.destroy(); 
					
				} else {
					return "Unable to terminate." ;
				}
			}
			
			
			// The exit runs on another thread after a one-second sleep, so this method returns its
			// message before the JVM stops.
			StopJCatUI t = new StopJCatUI();
			t.start();
			return "Terminated Successfully.";
		}catch(Exception e){ 
			return "Unable to terminate.";
		}
	}
	
/**
 * This inner, non-static thread only performs the delayed System.exit. Any exception, including an
 * interrupt during the sleep, is swallowed and the exit is skipped.
 */
class StopJCatUI extends Thread{
		
		@Override
		public void run()  {
	        try {
	           sleep(1000);
	           System.exit(0);
	        } catch(Exception  e) {}
		}
	}
	/**
	 * This is used to minimize the JX
	 */
	public String minimize() throws Exception{
		
		try{
			
			// Busy-waits, logging on each pass, until WHGlobal reports the event dispatch thread
			// as no longer alive; the communicator contains the same loop.
			while(WHGlobal.getEventDispatchThreadAlive()) {
				WHClientEnvProperties.getClientLogger().
				writeDebug("org.wh.client.remoting.pos.WHPOSRequestCommunicator"," Inside While WHPOSRequestCommunicator");
			}
			// Any exception from fetching the parent pane or setting its state returns the failure
			// string instead.
			WHGlobal.getParentPane().setState(Frame.ICONIFIED);
			 return "JX minimized Successfully.";
		}catch(Exception e){ 
			 return "Unable to minimize JX.";
		}
	}
	/**
	 * This is used to get the Questions and corresponding Options for those
	 * questions from POS. 
	 * 
	 */
	 public Hashtable GetQuestions(Vector lQuestions)
	 {
		// Builds a new table around the question vector, so no caller table is changed.
		Hashtable lInputParam = new Hashtable();
		Hashtable lResponse = new Hashtable();

		try
		{
				WHPOSRequestCommunicator lWHPOSRequestCommunicator = null;
				lInputParam.put("QUESTION",lQuestions);
				lWHPOSRequestCommunicator = WHPOSRequestCommunicator
				           				.getInstance();
				lInputParam.put("CLASS_NAME",
				"org.wh.client.frontend.posrequest.WHPOSPartRequestBusiness");
				lInputParam.put("METHOD_NAME", "GetQuestions");
				lResponse = lWHPOSRequestCommunicator
				         	.handlePOSRequests(lInputParam);
				WHClientEnvProperties
				        .getClientLogger()
				        .writeDebug(
				    	"org.wh.client.remoting.pos.WHPosPartRequestHandler",
				    	"Inside the WHPosPartRequestHandler");
				return lResponse;

		}catch (Exception pException)
		{
			        lResponse.put("STATUS","-1");
			        lResponse.put("MESSAGE",
			    	"Your Request Not Completed - "+ pException.getMessage());
			        return lResponse;
		}
	 }
	

}
