package org.wh.client.frontend.applicationstate;

/**
 * Data of the subgroup supplier view: as WHSelectedSupplierData, but over the part types of every
 * selected subgroup lookup.
 */
public class WHSubGroupSupplierViewData extends WHSelectedSupplierData {

	/** The subgroup state whose subgroups give the part types. */
	private WHSubGroupResultState gWHSubGroupResultState;

	public WHSubGroupSupplierViewData(WHSubGroupResultState pWHSubGroupResultState) {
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
