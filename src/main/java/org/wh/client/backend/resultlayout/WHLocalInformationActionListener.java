package org.wh.client.backend.resultlayout;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.wh.client.backend.listener.WHAbstractBackEndActionListener;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.components.WHOptionPane;

/**
 * Writes each radio button and default sort order choice of the local information view back
 * into that view's matching value: a Y/N branch on-hand flag, where the business system comments
 * go, the part description setting, the separators ("NL" for a new line, "CHARACTERS" for the
 * two characters typed) and the sort order (L or T).
 */
public class WHLocalInformationActionListener extends WHAbstractBackEndActionListener {

	private WHLocalInformationView localInformationViewGUI = null;

	public WHLocalInformationActionListener(WHLocalInformationView pLocalInformationViewGUI) {
		super();
		localInformationViewGUI = pLocalInformationViewGUI;
	}

	public void ACTION_PERFORMED(ActionEvent pActionEvent) {
		try {
			WHLocalInformationView lView = localInformationViewGUI;
			Object lSource = pActionEvent.getSource();
			if (lSource == lView.getLocalBranchOnHandYRadio()) {
				lView.setGLocalBrachOnHand("Y");
			} else if (lSource == lView.getLocalBranchOnHandNRadio()) {
				lView.setGLocalBrachOnHand("N");
			} else if (lSource == lView.getAllBranchOnHandYRadio()) {
				lView.setGAllBrachOnHand("Y");
			} else if (lSource == lView.getAllBranchOnHandNRadio()) {
				lView.setGAllBrachOnHand("N");
			} else if (lSource == lView.getAfterPartDescRadio()) {
				lView.setGPartDesc("AFTER");
			} else if (lSource == lView.getBeforePartDescRadio()) {
				lView.setGPartDesc("BEFORE");
			} else if (lSource == lView.getSeparateBusSystemCommentAndPartDescRadio()) {
				lView.setGBuPosCommentsAndPartDescSeparator("CHARACTERS");
			} else if (lSource == lView.getNewLineRadio()) {
				lView.setGBuPosCommentsAndPartDescSeparator("NL");
			} else if (lSource == lView.getDOTWHCPartDescRadio()) {
				lView.setGPartDESCSettings("ONLY");
			} else if (lSource == lView.getDTBSPDescPRIORDesc2CatPDescRadio()) {
				lView.setGPartDESCSettings("PRIOR");
			} else if (lSource == lView.getDTBSPDescAFTERDesc2CatPDescRadio()) {
				lView.setGPartDESCSettings("AFTER");
			} else if (lSource == lView.getDTBSPDescINSTEADDesc2CatPDescRadio()) {
				lView.setGPartDESCSettings("INSTEAD");
			} else if (lSource == lView.getSeparateBusSystemAndCatalogPartDescAllow2CharRadio()) {
				lView.setGPosAndPartDescSeparator("CHARACTERS");
			} else if (lSource == lView.getSeparateBusSystemCatalogPartDescNewLineRadio()) {
				lView.setGPosAndPartDescSeparator("NL");
			} else if (lSource == lView.getSetDefaultOrderCombo() && lView.getSetDefaultOrderCombo().getSelectedItem() != null) {
				// "L = Product Line" gives L.
				lView.setGSelectedDefaultOrder(lView.getSetDefaultOrderCombo().getSelectedItem().toString().substring(0, 1));
			}
		} catch (Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
			WHOptionPane.showMessageDialog("System error has occured \nDetails : " + pException.getMessage(),
					"BackEnd Action Listener", JOptionPane.ERROR_MESSAGE, null);
		}
	}
}
