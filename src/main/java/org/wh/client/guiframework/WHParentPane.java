package org.wh.client.guiframework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The main frame: the menu pane on top, the current screen in the centre and the action pane
 * below. Closing goes through the window listener, which decides whether to destroy the frame.
 */
public class WHParentPane extends JFrame {

	private WHChildPane gWhMenuPane = null;

	private WHChildPane gWhActionPane = null;

	private WHChildPane gWhContentPane = null;

	public WHParentPane(String pTitle, WHChildPane pMenuPane, WHChildPane pActionPane) {
		super(pTitle);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		setSize(new Dimension(1024, 740));
		gWhActionPane = pActionPane;
		if (pActionPane != null) {
			getContentPane().add(pActionPane, BorderLayout.SOUTH);
		}
		showMenuPane(pMenuPane);
	}

	/** A frame without title, menu pane or action pane. */
	public WHParentPane() {
		this("", null, null);
	}

	public WHChildPane getWhMenuPane() {
		return gWhMenuPane;
	}

	/** Puts pMenuPane on top in place of the menu pane shown before. */
	public void showMenuPane(WHChildPane pMenuPane) {
		if (gWhMenuPane != null && gWhMenuPane != pMenuPane) {
			getContentPane().remove(gWhMenuPane);
		}
		gWhMenuPane = pMenuPane;
		if (pMenuPane != null) {
			getContentPane().add(pMenuPane, BorderLayout.NORTH);
			pMenuPane.setVisible(true);
		}
		getContentPane().validate();
		getContentPane().repaint();
	}

	public WHChildPane getWhActionPane() {
		return gWhActionPane;
	}

	public WHChildPane getWhContentPane() {
		return gWhContentPane;
	}

	/** Takes pContentPane as the current screen; the caller adds it to the centre. */
	public void setWhContentPane(WHChildPane pContentPane) {
		if (gWhContentPane != null && gWhContentPane != pContentPane) {
			getContentPane().remove(gWhContentPane);
		}
		gWhContentPane = pContentPane;
	}

	/** The area a screen takes: the frame's content area less the menu and action panes. */
	public Rectangle getRectContentPane() {
		int lTop = gWhMenuPane == null ? 0 : gWhMenuPane.getPreferredSize().height;
		int lBottom = gWhActionPane == null ? 0 : gWhActionPane.getPreferredSize().height;
		return new Rectangle(0, lTop, getContentPane().getWidth(),
				Math.max(0, getContentPane().getHeight() - lTop - lBottom));
	}

	public void destroy() {
		setVisible(false);
		dispose();
	}
}
