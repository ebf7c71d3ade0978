package org.wh.client.startup;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * The splash with a running progress bar shown while the program starts. notifyThread takes it
 * down, so that a dialog shown instead is not hidden behind it.
 */
public class WHJXProgress {

	private static JWindow gWindow = null;

	public static synchronized void start(String pText) {
		if (gWindow != null) {
			return;
		}
		gWindow = new JWindow();
		JProgressBar lProgressBar = new JProgressBar();
		lProgressBar.setIndeterminate(true);
		JLabel lLabel = new JLabel(pText);
		lLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		gWindow.getContentPane().add(lLabel, BorderLayout.CENTER);
		gWindow.getContentPane().add(lProgressBar, BorderLayout.SOUTH);
		gWindow.setSize(320, 80);
		gWindow.setLocationRelativeTo(null);
		gWindow.setVisible(true);
	}

	/**
	 * Takes the splash down. True when it was up: the program was still starting, so an error is
	 * fatal to the start.
	 */
	public static synchronized boolean notifyThread() {
		if (gWindow == null) {
			return false;
		}
		gWindow.dispose();
		gWindow = null;
		return true;
	}
}
