package org.wh.client.frontend.result.view;

import java.io.Serializable;

/**
 * Base of every shopping cart entry (parts, labor, service interval, information).
 * Holds the values that identify a sell line towards the POS: line number and type,
 * POS and session ids, the vehicle, the changed flag and whether it is ready to be sold.
 */
public class WHBaseDataStructure implements Serializable {

	private static final long serialVersionUID = 1L;

	private String gSell_Line_Number;
	private String gSell_Line_Type;
	private String gPosID;
	private String gSessionID;
	private String gvId;
	private String gVehicle_Desc;
	private String gIsChanges;
	private boolean gReadytoSold = true;

	public String getSell_Line_Number() {
		return gSell_Line_Number;
	}

	public void setSell_Line_Number(String pSell_Line_Number) {
		gSell_Line_Number = pSell_Line_Number;
	}

	public String getSell_Line_Type() {
		return gSell_Line_Type;
	}

	public void setSell_Line_Type(String pSell_Line_Type) {
		gSell_Line_Type = pSell_Line_Type;
	}

	public String getPosID() {
		return gPosID;
	}

	public void setPosID(String pPosID) {
		gPosID = pPosID;
	}

	public String getSessionID() {
		return gSessionID;
	}

	public void setSessionID(String pSessionID) {
		gSessionID = pSessionID;
	}

	public String getvId() {
		return gvId;
	}

	public void setvId(String pvId) {
		gvId = pvId;
	}

	public String getVehicle_Desc() {
		return gVehicle_Desc;
	}

	public void setVehicle_Desc(String pVehicle_Desc) {
		gVehicle_Desc = pVehicle_Desc;
	}

	/**
	 * "C" once the entry was recalled into the sell line for a change.
	 */
	public String getIsChanges() {
		return gIsChanges;
	}

	public void setIsChanges(String pIsChanges) {
		gIsChanges = pIsChanges;
	}

	/**
	 * True while the cart entry has not yet been handed to the POS (a new entry is ready to be
	 * sold; WHFrontEndSession.sellLineAcceptor clears it when it sends the entry).
	 */
	public boolean isReadytoSold() {
		return gReadytoSold;
	}

	public void setReadytoSold(boolean pReadytoSold) {
		gReadytoSold = pReadytoSold;
	}
}
