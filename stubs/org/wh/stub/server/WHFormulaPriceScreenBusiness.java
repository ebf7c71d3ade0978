/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.resultlayout.WHFormulaPriceScreenBusiness from stubs/data/result_layout.txt and
 * result_layout_params.txt (see WHResultLayoutStubData).
 */
package org.wh.stub.server;

import java.util.HashMap;

import org.wh.common.dto.WHRequestDTO;

/**
 * The layout of the formula price view (view flag F) of an interface control table.
 */
public class WHFormulaPriceScreenBusiness {

	/** Input: HashMap{table_name, view_flag}. outputData: the columns; outputData1: the settings. */
	public HashMap getFormulaPrice(WHRequestDTO pRequest) {
		return WHResultLayoutStubData.get((HashMap) pRequest.getBusinessInputParams());
	}

	/** Input: HashMap{parameter, parameter1 (the changed columns and settings), table_name, view_flag}. */
	public HashMap updateFormulaPrice(WHRequestDTO pRequest) {
		return WHResultLayoutStubData.update((HashMap) pRequest.getBusinessInputParams());
	}
}
