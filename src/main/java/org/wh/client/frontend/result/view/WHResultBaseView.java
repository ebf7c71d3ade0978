package org.wh.client.frontend.result.view;

/**
 * Base of the result views (stocked, supplier, all products, labor, service intervals).
 * A view installs its business object and grid listeners on WHResultsGUI and chooses
 * the cell renderers of the result table.
 */
public abstract class WHResultBaseView {

	/**
	 * Sets the cell renderer of every column of the result table from its functional name.
	 */
	public abstract void setTableColumnRenderers();

	/**
	 * Releases the references held by the view.
	 */
	public abstract void resourceClean() throws Exception;
}
