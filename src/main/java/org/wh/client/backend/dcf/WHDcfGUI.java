package org.wh.client.backend.dcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.wh.client.components.WHBaseComboBox;
import org.wh.client.components.WHScreenPanel;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.util.WHDcfConstants;

/**
 * The DCF screen: the product line configuration of a supplier, chosen in the combo box on top.
 * Tab 0 sets it up product line first (WHDcfSupplierProductLineGUI), tab 1 part group first
 * (WHDcfSupplierPartGroupGUI). The two share the DCF map: the supplier, its DCF table, the
 * location, and the level each tab works on.
 */
public class WHDcfGUI extends WHChildPane implements WHDcfConstants {

	private static final long serialVersionUID = 1L;

	/** The background and font of a ">" cell: a level below has other settings. */
	public static final Color EXCEPTION_BACKGROUND_COLOR = new Color(255, 204, 102);

	public static final Font EXCEPTION_FONT = new Font("Tahoma", Font.BOLD, 12);

	private HashMap gDcfMap = new HashMap();

	private WHScreenPanel gDcfPanel = new WHScreenPanel();

	private WHBaseComboBox gSupplierCombo = new WHBaseComboBox();

	private JTabbedPane lDcfTabbedPane = new JTabbedPane();

	private WHDcfSupplierProductLineGUI gSupplierProductLineGUI = new WHDcfSupplierProductLineGUI();

	private WHDcfSupplierPartGroupGUI gSupplierPartGroupGUI = new WHDcfSupplierPartGroupGUI();

	private WHDcfBusiness lDcfBusiness = new WHDcfBusiness(this);

	private WHDcfChangeListener gWHDcfChangeListener = new WHDcfChangeListener(this);

	public WHDcfGUI() {
		JPanel lSupplierPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lSupplierPanel.add(new JLabel("Supplier"));
		lSupplierPanel.add(gSupplierCombo);
		lDcfTabbedPane.addTab("Product Lines", gSupplierProductLineGUI);
		lDcfTabbedPane.addTab("Part Groups", gSupplierPartGroupGUI);
		gDcfPanel.add(lSupplierPanel, BorderLayout.NORTH);
		gDcfPanel.add(lDcfTabbedPane, BorderLayout.CENTER);
		getViewport().add(gDcfPanel);
		gSupplierProductLineGUI.setDcfGUI(this);
		gSupplierPartGroupGUI.setDcfGUI(this);
	}

	/**
	 * Asks the server for the location's suppliers and opens the first on the product line tab.
	 * False (the screen is not shown) when the location has none.
	 */
	public boolean whenLoad() throws Exception {
		Vector lConfigurations = lDcfBusiness.getDcfListConfiguration();
		if (lConfigurations.isEmpty()) {
			lDcfBusiness.showMessageDialog("There is no supplier to set up.", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		for (int i = 0; i < lConfigurations.size(); i++) {
			gSupplierCombo.addItem(lConfigurations.get(i));
		}
		gSupplierCombo.setSelectedIndex(0);
		lDcfBusiness.setSupplier(gSupplierCombo.getSelectedItem());
		lDcfTabbedPane.setSelectedIndex(0);
		lDcfBusiness.initializeTab(0);
		lDcfTabbedPane.addChangeListener(gWHDcfChangeListener);
		gSupplierCombo.addActionListener(gWHDcfChangeListener);
		return true;
	}

	/** Leaves only when the edits of the tab shown are saved or given up. */
	public boolean whenUnLoad() throws Exception {
		return lDcfBusiness.validateBeforeLeaving(lDcfTabbedPane.getSelectedIndex());
	}

	public void setMyName() throws Exception {
		myName = "DCF";
	}

	public void setInitialFocusComponent() throws Exception {
		gSupplierCombo.requestFocus();
	}

	public HashMap getDcfMap() {
		return gDcfMap;
	}

	public JTabbedPane getLDcfTabbedPane() {
		return lDcfTabbedPane;
	}

	public WHDcfBusiness getLDcfBusiness() {
		return lDcfBusiness;
	}

	public WHDcfChangeListener getWHDcfChangeListener() {
		return gWHDcfChangeListener;
	}

	public WHBaseComboBox getSupplierCombo() {
		return gSupplierCombo;
	}

	public WHDcfSupplierProductLineGUI getSupplierProductLineGUI() {
		return gSupplierProductLineGUI;
	}

	public WHDcfSupplierPartGroupGUI getSupplierPartGroupGUI() {
		return gSupplierPartGroupGUI;
	}
}
