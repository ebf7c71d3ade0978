package org.wh.client.frontend.applicationstate;

import java.util.Vector;

/**
 * Base class responsible for fetching each pull of result records.
 */
public abstract class WHResultData  {
	
	/**
	 * Public, so subclasses set it directly; the interchange subclass's resetData clears it to
	 * false. Volatile: getData waits in a loop on the event thread until the callback thread sets it.
	 */
	public volatile boolean dataFetched;

	public boolean getDataFetched() {
		return dataFetched;
	}

	public void setDataFetched(boolean dataFetched) {
		this.dataFetched = dataFetched;
	}

	public abstract void pullData() throws Exception;
	
	public abstract Vector getData() throws Exception;
	
	public abstract Vector getFunctionalMapping() throws Exception;
	
	public abstract void resetData() throws Exception;

}
