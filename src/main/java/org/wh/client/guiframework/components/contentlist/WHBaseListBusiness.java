package org.wh.client.guiframework.components.contentlist;

/**
 * The choosing of records in a base list, cell by cell.
 */
public class WHBaseListBusiness {

	private WHBaseList gWhBaseList = null;

	public WHBaseListBusiness(WHBaseList pWhBaseList) {
		gWhBaseList = pWhBaseList;
	}

	/**
	 * Takes the record shown at the row and column out of the chosen ones.
	 */
	public void unSelectCell(int pRow, int pColumn) {
		gWhBaseList.unSelectRecord(gWhBaseList.getRecordAtFocus(pColumn, pRow));
	}

	/**
	 * Chooses the record of the focus cell.
	 */
	public void savingDataInVector() {
		gWhBaseList.selectRecord(gWhBaseList.getRecordAtFocus(gWhBaseList.getSelectedColumn(),
				gWhBaseList.getSelectedRow()));
	}
}
