/*
 * Stand-in for the JetBee report library: NOT the real library. It has only what
 * WHServiceIntervalsPrint calls; each page is drawn into an image and written as a PNG file.
 */
package com.jetbee.report;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A report drawn with Graphics2D, page by page, on letter-size pages (612 x 792 points). The
 * subclass draws in jetPrint: jetPrintBegin gives the page's graphics, whose origin is the top
 * left corner of the body (inside the margins), and jetNewPage ends the page.
 */
public abstract class JetGraphics2DReport {

	private static final int PAGE_WIDTH = 612;

	private static final int PAGE_HEIGHT = 792;

	private String gTitle;

	private String gDescription;

	private int gTop = 0, gLeft = 0, gBottom = 0, gRight = 0;

	private BufferedImage gPage = null;

	private Graphics2D gGraphics2D = null;

	private File gDirectory = null;

	private int gPageCount = 0;

	public JetGraphics2DReport(String pTitle, String pDescription) {
		gTitle = pTitle;
		gDescription = pDescription;
	}

	/** Draws the report. */
	public abstract void jetPrint() throws JetException;

	/** Sets the margins, in points: top, left, bottom, right. */
	public void jetSetInternalMargins(int pTop, int pLeft, int pBottom, int pRight) {
		gTop = pTop;
		gLeft = pLeft;
		gBottom = pBottom;
		gRight = pRight;
	}

	/** The height of the body: the page less the top and bottom margins. */
	public int jetGetBodyHeight() {
		return PAGE_HEIGHT - gTop - gBottom;
	}

	/** The graphics of the current page, starting a new white page when none is open. */
	public Graphics2D jetPrintBegin() {
		if (gGraphics2D == null) {
			gPage = new BufferedImage(PAGE_WIDTH, PAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
			gGraphics2D = gPage.createGraphics();
			gGraphics2D.setColor(Color.WHITE);
			gGraphics2D.fillRect(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
			gGraphics2D.setColor(Color.BLACK);
			gGraphics2D.translate(gLeft, gTop);
		}
		return gGraphics2D;
	}

	/** Ends the current page: writes it as the next PNG file of the report. */
	public void jetNewPage() throws JetException {
		if (gGraphics2D == null) {
			return;
		}
		File lFile = new File(gDirectory, "page-" + (gPageCount + 1) + ".png");
		try {
			ImageIO.write(gPage, "png", lFile);
		} catch (IOException pException) {
			throw new JetException("Cannot write " + lFile.getPath(), pException);
		}
		gGraphics2D.dispose();
		gGraphics2D = null;
		gPage = null;
		gPageCount++;
		System.out.println("Report \"" + gTitle + "\" page written: " + lFile.getAbsolutePath());
	}

	/** Runs the report into pDirectory: draws it and writes its last page. */
	void jetRun(File pDirectory) throws JetException {
		gDirectory = pDirectory;
		gPageCount = 0;
		jetPrint();
		jetNewPage();
	}

	String jetGetDescription() {
		return gDescription;
	}
}
