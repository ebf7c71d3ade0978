package org.wh.client.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * The panel of a tabbed screen: it always takes the size of the screen's viewport, and each tab
 * scrolls what does not fit.
 */
public class WHScreenPanel extends JPanel implements Scrollable {

	private static final long serialVersionUID = 1L;

	public WHScreenPanel() {
		super(new BorderLayout());
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle pVisibleRect, int pOrientation, int pDirection) {
		return 10;
	}

	public int getScrollableBlockIncrement(Rectangle pVisibleRect, int pOrientation, int pDirection) {
		return 100;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return true;
	}
}
