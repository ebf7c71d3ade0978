package org.wh.client.backend.dcf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;

/**
 * Follows the changes of the DCF screen: another tab (it opens at its first level) or another
 * supplier (the tab shown opens again for it). Either waits until the edits of the tab shown are
 * saved or given up, and is undone when the user cancels. It also fits the tabs' panels and
 * scroll bars to the screen they show.
 */
public class WHDcfChangeListener implements ChangeListener, ActionListener {

	private WHDcfGUI gDcfGUI = null;

	/** The tab shown before the change. */
	private int gSelectedIndex = 0;

	/** True while a change the user cancelled is being undone. */
	private boolean gReverting = false;

	public WHDcfChangeListener(WHDcfGUI pDcfGUI) {
		gDcfGUI = pDcfGUI;
	}

	/** Another tab chosen. */
	public void stateChanged(ChangeEvent pChangeEvent) {
		int lIndex = gDcfGUI.getLDcfTabbedPane().getSelectedIndex();
		if (gReverting || lIndex == gSelectedIndex) {
			return;
		}
		try {
			if (!gDcfGUI.getLDcfBusiness().validateBeforeLeaving(gSelectedIndex)) {
				gReverting = true;
				gDcfGUI.getLDcfTabbedPane().setSelectedIndex(gSelectedIndex);
				gReverting = false;
				return;
			}
			gSelectedIndex = lIndex;
			gDcfGUI.getLDcfBusiness().initializeTab(lIndex);
		} catch (Exception pException) {
			showError(pException);
		}
	}

	/** Another supplier chosen. */
	public void actionPerformed(ActionEvent pActionEvent) {
		Object lSupplier = gDcfGUI.getSupplierCombo().getSelectedItem();
		if (gReverting || lSupplier == gDcfGUI.getDcfMap().get("SUPPLIER_DTO")) {
			return;
		}
		try {
			if (!gDcfGUI.getLDcfBusiness().validateBeforeLeaving(gSelectedIndex)) {
				gReverting = true;
				gDcfGUI.getSupplierCombo().setSelectedItem(gDcfGUI.getDcfMap().get("SUPPLIER_DTO"));
				gReverting = false;
				return;
			}
			gDcfGUI.getLDcfBusiness().setSupplier(lSupplier);
			gDcfGUI.getLDcfBusiness().initializeTab(gSelectedIndex);
		} catch (Exception pException) {
			showError(pException);
		}
	}

	/** Sizes the panel each tab shows to what it holds, so its scroll bars cover just that. */
	public void setPreferredSize() {
		for (int i = 0; i < gDcfGUI.getLDcfTabbedPane().getTabCount(); i++) {
			JViewport lViewport = ((WHChildPane) gDcfGUI.getLDcfTabbedPane().getComponentAt(i)).getViewport();
			Component lPanel = lViewport.getView();
			if (lPanel instanceof JComponent) {
				int lWidth = 0;
				int lHeight = 0;
				Component[] lComponents = ((Container) lPanel).getComponents();
				for (int j = 0; j < lComponents.length; j++) {
					if (lComponents[j].isVisible()) {
						lWidth = Math.max(lWidth, lComponents[j].getX() + lComponents[j].getWidth());
						lHeight = Math.max(lHeight, lComponents[j].getY() + lComponents[j].getHeight());
					}
				}
				((JComponent) lPanel).setPreferredSize(new Dimension(lWidth + 10, lHeight + 10));
				lPanel.setSize(lWidth + 10, lHeight + 10);
			}
			lViewport.revalidate();
			lViewport.repaint();
		}
	}

	/** Scrolls the tab shown back to its top left. */
	public void resetScrollBar() {
		WHChildPane lTab = (WHChildPane) gDcfGUI.getLDcfTabbedPane().getSelectedComponent();
		lTab.getVerticalScrollBar().setValue(0);
		lTab.getHorizontalScrollBar().setValue(0);
	}

	private void showError(Exception pException) {
		WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
		WHOptionPane.showMessageDialog("System error has occured \nDetails : " + pException.getMessage(), "DCF",
				JOptionPane.ERROR_MESSAGE, null);
	}
}
