package org.wh.client.backend.dcf;

import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.components.WHBaseTableModel;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.dto.WHBaseMasterDTO;
import org.wh.common.dto.WHDcfSupplierProductLineDTO;
import org.wh.common.util.WHDTOConstants;
import org.wh.common.util.WHUtility;

/**
 * The table model of the DCF screens: only the columns listed in the editable column vector
 * (view indexes as strings) can be edited, a formula operator must be one of OPERATORS, and the
 * changed rows are what a save sends.
 */
public class WHDcfTableModel extends WHBaseTableModel {

	private static final long serialVersionUID = 1L;

	/** The operators a cost or price formula may use. */
	public static final String[] OPERATORS = { "+", "-", "*", "/" };

	private Vector gEditableColumnVector = new Vector();

	public WHDcfTableModel(String pDtoClassName) {
		super(pDtoClassName);
	}

	public Vector getEditableColumnVector() {
		return gEditableColumnVector;
	}

	public boolean isCellEditable(int pRow, int pColumn) {
		return gEditableColumnVector.contains(String.valueOf(pColumn));
	}

	/**
	 * A formula operator other than those of OPERATORS (or blank) is refused: the user is told,
	 * and WHDcfFailureException keeps the cell in edit.
	 */
	public void setValueAt(Object pValue, int pRow, int pColumn) {
		if (getColumnVariableName(pColumn).endsWith("_operator") && WHUtility.isNotNull(pValue)) {
			boolean lValid = false;
			for (int i = 0; i < OPERATORS.length; i++) {
				lValid = lValid || OPERATORS[i].equals(pValue.toString().trim());
			}
			if (!lValid) {
				String lMessage = "Operator should be one of + - * /";
				WHOptionPane.showMessageDialog(lMessage, "DCF", JOptionPane.ERROR_MESSAGE, null);
				throw new WHDcfFailureException(lMessage);
			}
		}
		super.setValueAt(pValue, pRow, pColumn);
	}

	public WHDcfSupplierProductLineDTO getBaseDTO(int pRow) {
		return (WHDcfSupplierProductLineDTO) getDto(pRow);
	}

	/** The rows changed since the last clearCache and not saved since (update status). */
	public Vector getFilteredRowValuesForDCF() {
		Vector lRows = new Vector();
		for (int i = 0; i < getChangedRows().size(); i++) {
			WHBaseMasterDTO lDto = (WHBaseMasterDTO) getChangedRows().get(i);
			if (WHDTOConstants.DTO_UPDATE_STATUS.equals(lDto.getRecordStatus())) {
				lRows.add(lDto);
			}
		}
		return lRows;
	}
}
