package org.wh.client.frontend.result.view;

/**
 * Service interval cart entry: an action code and a description that may contain "&amp;".
 */
public class WHServiceIntervalSellDataStructure  extends WHBaseDataStructure	{

	private	String	gAction;
	private	String	gActionDesc;
	
	public String getgAction() {
		return gAction;
	}
	public void setgAction(String gAction) {
		this.gAction = gAction;
	}
	public String getgActionDesc() {
		return gActionDesc;
	}
	public void setgActionDesc(String gActionDesc) {
		this.gActionDesc = gActionDesc;
	}
	
}
