package org.wh.client.remoting.pos;

import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.xmlrpc.XmlRpcException;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * This class is intended to communicate POS system. This class acts as client by sending requested POS data to server.
 * It will invoke the POS api by sending vector as parameter.
 * This vector will be some details relates to POS.
 */

public class WHUIRequestCommunicator {

	/**
	 * Shared by the caller, POSRequestHandler and TimerThread. Each request method replaces
	 * gPosResult and gPosReqHandler, so overlapping calls on one instance overwrite each other's
	 * result.
	 */
	private Vector    gPosResult        = null;
    private boolean   gPosResponded     = false;
    private POSRequestHandler gPosReqHandler 	= null;
    private boolean posTimeOut;
    /**
     * The handler only ever sets this to true. It then stays true for later calls on this instance
     * unless setPOSDownOrException(false) is called.
     */
    private boolean isPOSDownOrException = false;
    
	public boolean isPOSServerAvailable(Vector pPosRequest) throws Exception 
    {   
		// The third POSRequestHandler argument only chooses how the reply is stored. A Boolean
		// makes it add the returned Boolean to gPosResult, a Vector makes it add all returned
		// elements, and null discards the reply. The handler never writes into this local.
		Boolean lRetType = new Boolean(false);
		
        try
        {
	    	gPosResult        = new Vector();
	    	gPosResponded = posTimeOut = false;
	    	// Create the Request handler which will connect the POS
	    	gPosReqHandler    = new POSRequestHandler("BusinessSystem.isPOSServerAvailable", 
	    												pPosRequest,lRetType);
	    	// Start the timer
            TimerThread lTimerThread = new TimerThread();
            lTimerThread.start();
	    	// Start the request handler
	    	gPosReqHandler.start();	
	    	
	    	// Wait for the response or connection timeout
			synchronized (this) {
				try {
					// Woken by whichever of POSRequestHandler or TimerThread calls notify first.
					while (!gPosResponded && !posTimeOut) wait();
				} catch (InterruptedException pInterruptedException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pInterruptedException);
				}
			}
            // The handler sets gPosResponded true on every path, including caught failures. So
            // true means the handler finished, not that the POS call succeeded.
            if (WHUtility.isNotNull(lTimerThread)) {
				lTimerThread.stop();
			}
            // Log a message if N/W timeout
            if (!gPosResponded) {
				WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName()," isPOSServerAvailable REQUEST TIMEOUT!");
			}		        
        } catch (Exception pException) {
            throw pException;
		}
		
		// An empty gPosResult after a failure or timeout leaves the answer false.
		if (WHUtility.isNotNull(gPosResult) && !gPosResult.isEmpty()) {
			lRetType = (Boolean) gPosResult.get(0);
		}
		return lRetType;
    }
	 /**
     * This method sends the sell line vector to POS through
     * POSRequestHandler for further processing.
     * @param posRequestVec the sell line request
     * @return the POS result
     */
    
    public Vector sellLineAcceptor(Vector posRequestVec) throws Exception 
    {
		Vector lRetType = new Vector();
		try 
        {	    	
	    	gPosResult        = new Vector();
	    	gPosResponded = posTimeOut = false;
	    	// Create the POS request handler by passing the request
	    	gPosReqHandler    = new POSRequestHandler("BusinessSystem.sellLineAcceptor", 
	    												posRequestVec,lRetType);
	    	
	    	// Start the POS timer
            TimerThread lTimerThread = new TimerThread();
            lTimerThread.start();
	    	// Start the POS request handler
	    	gPosReqHandler.start();	
	    	
	    	// Wait until getting the response or timeout. POS has to send the response
	    	// before the configured timeout occurs.
			synchronized (this){
				try {
					while (!gPosResponded && !posTimeOut) wait();
				} catch (InterruptedException pInterruptedException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pInterruptedException);
				}
			}
            if (WHUtility.isNotNull(lTimerThread)) {
				lTimerThread.stop();
			}

            // On timeout or POS failure with lock down, show a message and exit the application.
            if (!gPosResponded) {
				WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName()," sellLineAcceptor REQUEST TIMEOUT!");		        
				// On timeout, lock-down alone decides the exit. After a reply, exit needs
				// lock-down plus a recorded POS failure.
				if(isLockAndPOSDown(true)){
					WHOptionPane.showMessageDialog(WHGlobal.getParentPane(), 
							TRANSFER_FAILED,
							"Shopping Cart",
							JOptionPane.INFORMATION_MESSAGE, null);
					
					System.exit(0);
				}
			}
            else{
            	if(isLockAndPOSDown(false)){
            		WHOptionPane.showMessageDialog(WHGlobal.getParentPane(),
            				TRANSFER_FAILED,
							"Shopping Cart",
							JOptionPane.INFORMATION_MESSAGE, null);
            		System.exit(0);
            	}
            }
	    }                
        catch(Exception pException)
        {
            throw pException;
        }
        // Returns gPosResult, which the handler filled, not lRetType.
        return gPosResult;
    }
    
    /**
     * No timer and no wait: the call is sent and the method returns at once, and the reply is
     * discarded because the output type is null.
     */
    public void sellLineAcceptorExit(Vector posRequestVec) throws Exception 
    {
    		
    	try 
        {	    	
	    	gPosResult        = new Vector();
	    	gPosReqHandler    = new POSRequestHandler("BusinessSystem.sellLineAcceptor", 
	    												posRequestVec,null);
	    	
	    	gPosReqHandler.start();
	    }                
        catch(Exception pException)
        {
        		WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
        		"Exception sending exit message - "+pException);
        
        }
    }
    /**
     * stockCheckRequests
     * This method sends the part details to POS and
	 * returns the stock result back through POSRequestHandler
     * @param pPosResponse the part details
     * @return Vector
     */
    public Vector stockCheckRequests(Vector pPosResponse) throws Exception 
    {
    	Vector lOutput = new Vector();
    	try 
        {
           // A null pPosResponse throws NullPointerException here, which is rethrown.
           WHClientEnvProperties.getClientLogger().writeInfo("org.wh.client.remoting.pos.WHUIRequestCommunicator", "Stock_check Request Size:"+pPosResponse.size());
           Vector InputVector = new Vector();
           // The whole part Vector is sent as one XML-RPC parameter.
           InputVector.add(pPosResponse);
	    	
	    	gPosResult        = new Vector();
	    	gPosResponded = posTimeOut = false;
	    	// Create the POS request handler by passing the request
	    	gPosReqHandler    = new POSRequestHandler("BusinessSystem.stockCheck",
	    			InputVector,lOutput);
	    	
            TimerThread lTimerThread = new TimerThread();
            lTimerThread.start();
	    	gPosReqHandler.start();	
	    	
			synchronized (this){
				try {
					while (!gPosResponded && !posTimeOut) wait();
				} catch (InterruptedException pInterruptedException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pInterruptedException);
				}
			}
            if (WHUtility.isNotNull(lTimerThread)) {
				lTimerThread.stop();
			}

            // Display a error message if there is any N/W problem.
            if (!gPosResponded) {
				JOptionPane.showMessageDialog (WHGlobal.getParentPane(),
                                       REQUEST_TIMEOUT, "POS Request Status",
                                       JOptionPane.WARNING_MESSAGE);
				WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName()," stockCheck REQUEST TIMEOUT!");		        
			}
            // to check if the lock down is Y and pos is down.
            else{
            	if(isLockAndPOSDown(false)){
            	    	WHOptionPane.showMessageDialog(WHGlobal.getParentPane(), 
						"POS is not available",
						"POS Request Status",
						JOptionPane.ERROR_MESSAGE, null);
            	}
            }
	    }                
        catch(Exception pException)
        {
            throw pException;
        }
        return gPosResult;
    }
    
    public void catalogIsAvailable() throws Exception 
    {
		try 
        {	    	
	    	gPosResult        = new Vector();
	    	// Create the POS request handler by passing the request
	    	gPosReqHandler    = new POSRequestHandler("BusinessSystem.catalogIsAvailable",new Vector(),null);
	    	
	    	gPosReqHandler.start();
	    }                
        catch(Exception pException)
        {
            throw pException;
        }
    }
	private class POSRequestHandler extends Thread
    {
		private String gPosMethod 	= "";
		private Vector gPosReqParams = null;
		private Object gOutputType;
		
 		private POSRequestHandler(String pPosMethod, Vector pPosReqParams,Object lType){
			gPosMethod 		= pPosMethod;
			gPosReqParams   = pPosReqParams;
			gOutputType 	= lType;
		}
		
		@Override
		@SuppressWarnings("unchecked")
		public void run(){
						
			try
			{   
				gPosResponded = false;
				// gOutputType is used to cast the output type.
				// For isPOSServerAvailable method we need to set the Boolean value.
				// For the rest of the methods we need to set the vector as result.
				// incase of vector type passed by method, add it to gPosResult vector.
				if(gOutputType instanceof Vector)
				{
					// Replies are added to gPosResult instead of replacing it, because the caller
					// reads this same object after waking.
					gPosResult.addAll((Vector)WHGlobal.getPosClient().execute(gPosMethod, gPosReqParams));
				}
				else if(gOutputType instanceof Boolean)
				{
					Boolean lRet = (Boolean)WHGlobal.getPosClient().execute(gPosMethod, gPosReqParams);
					gPosResult.add(lRet);
				}
				else
				{
					WHGlobal.getPosClient().execute(gPosMethod, gPosReqParams);
				}

				if (gPosReqHandler == this) {
					gPosResponded = true;
				}
			}
			catch(XmlRpcException  pXmlRpcException)
			{
				// Incase of incorrect method signature of POS Server method this exception will be 
				// caught. So that further process can be stopped.
				if (String.valueOf(pXmlRpcException.getMessage()).indexOf(NO_SUCH_METHOD) != -1){
					if(gPosMethod.equalsIgnoreCase("BusinessSystem.sellLineAcceptor")){
						setPOSDownOrException(true);
					}
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
							INCORRECT_METHOD_SIGNATURE+gPosMethod+" - "+pXmlRpcException.getMessage());
				}
				// This happens if the XML returned by POS server has incorrect node types. 
				// WHUIRequestCommunicator expects only Hashtable/Vector/Array as its values/items for respective 
				// types. Proper Vector/Hashtable must be returned from POS server.
				else if (String.valueOf(pXmlRpcException.getMessage()).indexOf(
						UNSUPPORTED_TYPE) != -1) {
					if(gPosMethod.equalsIgnoreCase("BusinessSystem.sellLineAcceptor")){
						setPOSDownOrException(true);
					}
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
							COLLECTION_FORMAT_MISMATCH+gPosMethod+" response - "+pXmlRpcException.getMessage());
				}
				// This happens if the data inside nodes are null. WHUIRequestCommunicator does not support null
				// data inside any node, POS should set some default values instead of null.
				else if(String.valueOf(pXmlRpcException.getMessage()).indexOf(NULL_VALUE_NOT_SUPPORT) != -1){

				}
				else {
					WHClientEnvProperties.getClientLogger().writeError(
							this.getClass().getName(),
							pXmlRpcException);
				}
			}
			catch(ClassCastException  pClassCastE)
			{
				// Incase of version difference between xmlrpc jar files of JX and POS then ClassCastException
				// will occur casing the vector object into hashtable. so that it will be caught here.
				WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
						VERSION_CONFLIT+
						pClassCastE.getMessage());
				if(gPosMethod.equalsIgnoreCase("BusinessSystem.sellLineAcceptor")){
					setPOSDownOrException(true);
				}
			}
			// The below exception catches the socket connection error which happens incase if the POS server is not started.
			catch(IOException pIOException)
			{
				
				if (String.valueOf(pIOException.getMessage()).indexOf(
						CONNECTION_REFUSED) != -1){
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
							POS_NOT_RESPONDING+pIOException.getMessage());
					
					setPOSDownOrException(true);
				}
				else{
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
						pIOException);
				}
			}
			// Also set after a caught failure, so the timer neither notifies again nor stops this
			// thread. Only the current handler of this instance sets it.
			if (gPosReqHandler == this) {
				gPosResponded = true;
			}
			
			synchronized(WHUIRequestCommunicator.this) {
	    		WHUIRequestCommunicator.this.notifyAll();
	    	}
		}	
    }
	
	private class TimerThread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                    // Timeout in seconds from INTEGRATION TIMEOUT, 20 when absent. For example,
                    // "30" sleeps 30000 ms. A non-numeric value, or one above 2147483 seconds
                    // whose product overflows to a negative sleep, is logged, and the check below
                    // runs at once.
                    WHAppConfigurationManager lWHAppConfigurationManager =	new WHAppConfigurationManager();
                    String  lTimeOut = lWHAppConfigurationManager.getParameterValue("INTEGRATION TIMEOUT");
                                                                
                    if (WHUtility.isNull(lTimeOut)) {
						lTimeOut = "20";
					}

                    sleep(Integer.parseInt(lTimeOut) * 1000);
             }
            catch(InterruptedException pInterruptedException)
            {
            		WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
            		pInterruptedException);
            }
            catch(Exception pException){
                   WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
            		   pException);
            }

            // Wakes the caller and stops the handler only when no reply has arrived; the caller
            // stops this thread after it wakes.
            if (!gPosResponded) {
            	synchronized (WHUIRequestCommunicator.this){
            		posTimeOut = true;
            		WHUIRequestCommunicator.this.notify();
				}
                        
                if (WHUtility.isNotNull(gPosReqHandler)) {
					gPosReqHandler.stop();
				}
            }
        }
    }
	/**
	 * @return the posTimeOut
	 */
	public boolean isPosTimeOut() {
		return posTimeOut;
	}
	/**
	 * @param posTimeOut the posTimeOut to set
	 */
	public void setPosTimeOut(boolean posTimeOut) {
		this.posTimeOut = posTimeOut;
	}
	/**
	 * This method is used to check pos is Down and Lock Down is "Y" so that the user 
	 * won't be able to proceed further.
	 */
	public boolean isLockAndPOSDown(boolean isLockDownAlone){
		
		boolean isLockDown = false;
		try{
			String lockDownValue =  new WHAppConfigurationManager().getParameterValue("LOCK DOWN");
			// Only "Y", ignoring case, counts as lock-down; a failure reading the setting counts
			// as no lock-down.
			if("Y".equalsIgnoreCase(lockDownValue)){
				isLockDown = true;
			}
		}catch(Exception pException){
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pException);
		}
		if(isLockDownAlone){
			return isLockDown;
		}
		return isPOSDownOrException && isLockDown;
	}
	/**
	 * @param isPOSDownOrException the isPOSDownOrException to set
	 */
	public void setPOSDownOrException(boolean isPOSDownOrException) {
		this.isPOSDownOrException = isPOSDownOrException;
	}
	/**
	 * Substrings searched for in XML-RPC and IO exception messages.
	 */
	private final String NO_SUCH_METHOD = "NoSuchMethodException";
	private final String INCORRECT_METHOD_SIGNATURE = "Incorrect method signature of ";
	private final String UNSUPPORTED_TYPE = "unsupported Java type";
	private final String COLLECTION_FORMAT_MISMATCH = "Collection format mismatch in ";
	private final String NULL_VALUE_NOT_SUPPORT = "null value not supported by XML-RPC";
	private final String VERSION_CONFLIT = "JX and POS XML RPC version conflict - ";
	private final String CONNECTION_REFUSED = "Connection refused";
	private final String POS_NOT_RESPONDING = "POS is not responding - ";
	private final String REQUEST_TIMEOUT = "REQUEST TIMEOUT!";
	private final String TRANSFER_FAILED = "Transferred failed - JX will close";
	
}
