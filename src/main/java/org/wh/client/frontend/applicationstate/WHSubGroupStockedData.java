package org.wh.client.frontend.applicationstate;

/**
 * Data of the subgroup stocked view: as WHPartsStockedData, but over the part types of every
 * selected subgroup lookup.
 */
public class WHSubGroupStockedData extends WHPartsStockedData {

	/** The subgroup state whose subgroups give the part types. */
	private WHSubGroupResultState gWHSubGroupResultState;

	public WHSubGroupStockedData(WHSubGroupResultState pWHSubGroupResultState) {
		super();
		gWHSubGroupResultState = pWHSubGroupResultState;
	}

	/**
	 * Takes the part types of every selected subgroup lookup.
	 */
	@Override
	public void setGPartTypes() throws Exception {
		gPartTypes = gWHSubGroupResultState.getSubGroupPartTypes();
	}
}
