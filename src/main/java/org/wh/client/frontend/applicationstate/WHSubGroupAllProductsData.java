package org.wh.client.frontend.applicationstate;

/**
 * Data of the subgroup all lines view: as WHPartsAllProductsData, but over the part types of every
 * selected subgroup lookup.
 */
public class WHSubGroupAllProductsData extends WHPartsAllProductsData {

	/** The subgroup state whose subgroups give the part types. */
	private WHSubGroupResultState gWHSubGroupResultState;

	public WHSubGroupAllProductsData(WHSubGroupResultState pWHSubGroupResultState) {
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
