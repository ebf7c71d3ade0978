package org.wh.client.frontend.applicationstate;

/**
 * Lookup of the specs and capacities function, of lookup type "specs_and_capability". Its search
 * type stays "undefined" until the lookup is run.
 */
public class WHSpecsAndCapabilitiesLookup extends WHLookup {

	private String searchType = "undefined";

	public WHSpecsAndCapabilitiesLookup() throws Exception {
		super();
		super.setLookupType(WHLookup.SPECS_AND_CAPABILITY);
		super.setTypeOfResultData(WHLookup.SPECS_AND_CAPABILITY_DATA);
	}

	public String getSearchType() {
		return searchType;
	}
}
