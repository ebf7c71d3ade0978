package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.wh.client.frontend.result.view.popup.WHAbstractPopupActionListener;
import org.wh.common.dto.WHPOSSellLineDTO;

/**
 * Modal dialog that lists the sell lines the POS refused when the shopping cart was sent to it:
 * one row a line with its sell line number, error code and the POS's message.
 */
public class WHSellLineDialogView extends JDialog {

	private WHSellLineDialogTabModel gSellLineDialogTabModel = new WHSellLineDialogTabModel();

	private JButton gCloseButton = new JButton("Close");

	/**
	 * @param pOwner the frame the dialog sits on
	 * @param pTitle the dialog title
	 * @param pModal true for a modal dialog
	 */
	public WHSellLineDialogView(Frame pOwner, String pTitle, boolean pModal) {
		super(pOwner, pTitle, pModal);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JTable lTable = new JTable(gSellLineDialogTabModel);
		lTable.getTableHeader().setReorderingAllowed(false);
		lTable.getColumnModel().getColumn(0).setPreferredWidth(90);
		lTable.getColumnModel().getColumn(1).setPreferredWidth(80);
		lTable.getColumnModel().getColumn(2).setPreferredWidth(330);

		JLabel lMessageLabel = new JLabel("The POS did not accept the following sell lines:");
		lMessageLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));

		JScrollPane lScrollPane = new JScrollPane(lTable);
		lScrollPane.setPreferredSize(new Dimension(500, 180));

		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		lButtonPanel.add(gCloseButton);
		gCloseButton.addActionListener(new WHAbstractPopupActionListener(this) {
			@Override
			public void ACTION_PERFORMED(ActionEvent pActionEvent) throws Exception {
				dispose();
			}
		});
		getRootPane().setDefaultButton(gCloseButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(lMessageLabel, BorderLayout.NORTH);
		getContentPane().add(lScrollPane, BorderLayout.CENTER);
		getContentPane().add(lButtonPanel, BorderLayout.SOUTH);
	}

	/**
	 * @return the model of the table of refused lines; its rows are set with setRowValues
	 */
	public WHSellLineDialogTabModel getSellLineDialogTabModel() {
		return gSellLineDialogTabModel;
	}

	/**
	 * Sizes the dialog, centres it on its owner and shows it; a modal dialog returns when closed.
	 */
	public void showView() {
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	/**
	 * Table model of the refused sell lines: a Vector of WHPOSSellLineDTO, one row each.
	 */
	public static class WHSellLineDialogTabModel extends AbstractTableModel {

		private static final String[] gColumnNames = { "Sell Line #", "Error Code", "Message" };

		private Vector gRowValues = new Vector();

		/**
		 * Replaces the rows with the given WHPOSSellLineDTOs and repaints the table.
		 */
		public void setRowValues(Vector pRowValues) {
			gRowValues = (pRowValues == null) ? new Vector() : pRowValues;
			fireTableDataChanged();
		}

		public int getRowCount() {
			return gRowValues.size();
		}

		public int getColumnCount() {
			return gColumnNames.length;
		}

		@Override
		public String getColumnName(int pColumn) {
			return gColumnNames[pColumn];
		}

		public Object getValueAt(int pRow, int pColumn) {
			WHPOSSellLineDTO lWHPOSSellLineDTO = (WHPOSSellLineDTO) gRowValues.get(pRow);
			if (pColumn == 0) {
				return lWHPOSSellLineDTO.getSellLineNumber();
			} else if (pColumn == 1) {
				return lWHPOSSellLineDTO.getErrorCode();
			}
			return lWHPOSSellLineDTO.getMessage();
		}
	}
}
