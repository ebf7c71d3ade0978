/*
 * Stand-in for the JetBee report library: NOT the real library. It has only what
 * WHServiceIntervalsPrint calls; instead of printing, it writes each page as a PNG file and prints
 * the file's path.
 */
package com.jetbee.report;

import java.awt.Image;
import java.io.File;

/**
 * Runs reports. Pages go to a new folder under the system's temporary folder (java.io.tmpdir).
 */
public class JetWriter {

	/**
	 * The real library's options (print dialog, preview, the dialogs' icon, language and country)
	 * are accepted and not used: the stand-in shows no dialog.
	 */
	public JetWriter(boolean pPrintDialog, boolean pPreview, Image pIcon, String pLanguage, String pCountry) {
	}

	/** Runs the report: its pages are written as PNG files, and their paths printed. */
	public void jetRunReport(JetGraphics2DReport pReport) throws JetException {
		File lDirectory = new File(System.getProperty("java.io.tmpdir"),
				"jetreport-" + System.currentTimeMillis());
		if (!lDirectory.mkdirs()) {
			throw new JetException("Cannot create " + lDirectory.getPath(), null);
		}
		System.out.println("Report: " + pReport.jetGetDescription() + " -> " + lDirectory.getAbsolutePath());
		pReport.jetRun(lDirectory);
	}
}
