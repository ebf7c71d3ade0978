/*
 * Group lookup that also carries one WHPartType; its constructor changes the lookup type to
 * group_part_type after the group constructor runs.
 */
package org.wh.client.frontend.applicationstate;

public class WHGroupPartTypeLookup extends WHGroupLookup {
	private WHPartType partType;
	public WHGroupPartTypeLookup() throws Exception {
		super();
		super.setLookupType("group_part_type");
		super.setTypeOfResultData("parts_data");
	}
	
	public void setPartType(WHPartType pPartType) {
		partType = pPartType;
	}
	
	public WHPartType getPartType() {
		return partType;
	}

}
