/*
 * Stand-in for the catalog server: NOT the real catalog server. Serves
 * org.wh.server.backend.resultlayout.WHSellLineScreenBusiness from stubs/data/result_layout.txt and
 * result_layout_params.txt (see WHResultLayoutStubData).
 */
package org.wh.stub.server;

import java.util.HashMap;

import org.wh.common.dto.WHRequestDTO;

/**
 * The layout of the sell line (view flag S) of an interface control table.
 */
public class WHSellLineScreenBusiness {

	/** Input: HashMap{table_name, view_flag}. outputData: the columns; outputData1: the settings. */
	public HashMap getSellLine(WHRequestDTO pRequest) {
		return WHResultLayoutStubData.get((HashMap) pRequest.getBusinessInputParams());
	}

	/** Input: HashMap{parameter, parameter1 (the changed columns and settings), table_name, view_flag}. */
	public HashMap updateSellLine(WHRequestDTO pRequest) {
		return WHResultLayoutStubData.update((HashMap) pRequest.getBusinessInputParams());
	}
}
