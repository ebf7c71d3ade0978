package org.wh.client.frontend.applicationstate;

/**
 * Selected supplier view of the interchange catalog. It is built like the primary supplier
 * interchange view, per supplier and grouped by manufacturer; the rows differ only in the
 * suppliers, which WHInterchangeBusiness.fetchResultData takes for the selected supplier view
 * from the suppliers the user selected (WHPartsResultState.getSuppliersList).
 */
public class WHSelectedSupplierInterchangeData extends WHPrimarySupplierInterchangeData {

	public WHSelectedSupplierInterchangeData() {
		super();
	}
}
