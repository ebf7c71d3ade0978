package org.wh.client.components;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * A check box whose value is a text: the "yes" text when ticked, the "no" text when not (e.g. "Y"
 * and "N"). It notes when the user changes it.
 */
public class WHBaseCheckBox extends JCheckBox {

	private String gYesValue = null;

	private String gNoValue = null;

	private boolean gValueChanged = false;

	public WHBaseCheckBox(String pText, String pYesValue, String pNoValue) {
		this(pText, pYesValue, pNoValue, false);
	}

	public WHBaseCheckBox(String pText, String pYesValue, String pNoValue, boolean pSelected) {
		super(pText, pSelected);
		gYesValue = pYesValue;
		gNoValue = pNoValue;
		addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent pItemEvent) {
				gValueChanged = true;
			}
		});
	}

	/** The "yes" text when ticked, else the "no" text. */
	public String getValue() {
		return isSelected() ? gYesValue : gNoValue;
	}

	public void setValueChanged(boolean pValueChanged) {
		gValueChanged = pValueChanged;
	}
}
