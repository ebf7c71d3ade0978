package org.wh.client.frontend.result.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * Key listener of the sell line entry fields. On the parts sell line the codes typed into the
 * entry fields (item, product code, part number, transaction and branch codes) are upper case,
 * so letters are turned to upper case as they are typed. The comment field (named
 * "Sell Line Comment") and the labor sell line keep what is typed.
 */
public class WHSellKeyListener extends KeyAdapter {

	private String gSellLineType;

	/**
	 * @param pSellLineType "Parts" or "Labor"
	 */
	public WHSellKeyListener(String pSellLineType) {
		gSellLineType = pSellLineType;
	}

	@Override
	public void keyTyped(KeyEvent pKeyEvent) {
		if (!"Parts".equalsIgnoreCase(gSellLineType) || !(pKeyEvent.getSource() instanceof JComponent)) {
			return;
		}
		if ("Sell Line Comment".equals(((JComponent) pKeyEvent.getSource()).getName())) {
			return;
		}
		char lChar = pKeyEvent.getKeyChar();
		if (Character.isLowerCase(lChar)) {
			pKeyEvent.setKeyChar(Character.toUpperCase(lChar));
		}
	}

	public void resourceClean() {
		gSellLineType = null;
	}
}
