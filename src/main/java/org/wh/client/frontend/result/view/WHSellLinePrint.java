package org.wh.client.frontend.result.view;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.common.util.WHUtility;

/**
 * Prints the sell line (the lines in the shopping cart, as the cart combo shows them, and the total
 * sell price) on the default printer. Without a default printer the user is told so.
 */
public class WHSellLinePrint implements Printable {

	private static WHSellLinePrint gWHSellLinePrint = null;

	private String gTotalSellPrice = "";

	/** The lines to print, taken when print() starts. */
	private Vector gPrintLines = new Vector();

	private WHSellLinePrint() {
	}

	/**
	 * @param pTotalSellPrice the total sell price shown on the sell line
	 * @return the one print object, set to print with the given total
	 */
	public static synchronized WHSellLinePrint getInstance(String pTotalSellPrice) {
		if (gWHSellLinePrint == null) {
			gWHSellLinePrint = new WHSellLinePrint();
		}
		gWHSellLinePrint.gTotalSellPrice = pTotalSellPrice;
		return gWHSellLinePrint;
	}

	/**
	 * Sends the sell line to the default print service.
	 */
	public void print() throws Exception {
		PrinterJob lPrinterJob = PrinterJob.getPrinterJob();
		if (lPrinterJob.getPrintService() == null) {
			WHOptionPane.showMessageDialog(" No default printer configuration is available", "Print",
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		gPrintLines = new Vector();
		gPrintLines.add("Sell Line");
		gPrintLines.add("");
		if (WHUtility.isNotNull(WHGlobal.gShoppingCartDisplayString) && WHGlobal.gShoppingCartDisplayString.size() > 0) {
			for (int lIndex = 0; lIndex < WHGlobal.gShoppingCartDisplayString.size(); lIndex++) {
				gPrintLines.add(String.valueOf(WHGlobal.gShoppingCartDisplayString.get(lIndex)));
			}
		} else {
			gPrintLines.add("No sell lines.");
		}
		gPrintLines.add("");
		gPrintLines.add("Total Sell Price : " + WHUtility.getEmptyIfNull(gTotalSellPrice));

		lPrinterJob.setJobName("Sell Line");
		lPrinterJob.setPrintable(this);
		lPrinterJob.print();
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.view.WHSellLinePrint",
				"Sell line sent to " + lPrinterJob.getPrintService().getName());
	}

	/**
	 * Draws the lines that fit on the given page, one below the other from the top of the
	 * imageable area.
	 */
	public int print(Graphics pGraphics, PageFormat pPageFormat, int pPageIndex) throws PrinterException {
		Graphics2D lGraphics2D = (Graphics2D) pGraphics;
		lGraphics2D.setFont(new Font("Monospaced", Font.PLAIN, 10));
		FontMetrics lFontMetrics = lGraphics2D.getFontMetrics();
		int lLineHeight = lFontMetrics.getHeight();
		int lLinesPerPage = Math.max(1, (int) (pPageFormat.getImageableHeight() / lLineHeight));
		int lFirstLine = pPageIndex * lLinesPerPage;
		if (lFirstLine >= gPrintLines.size()) {
			return NO_SUCH_PAGE;
		}
		lGraphics2D.translate(pPageFormat.getImageableX(), pPageFormat.getImageableY());
		int lY = lFontMetrics.getAscent();
		for (int lIndex = lFirstLine; lIndex < gPrintLines.size() && lIndex < lFirstLine + lLinesPerPage; lIndex++) {
			lGraphics2D.drawString((String) gPrintLines.get(lIndex), 0, lY);
			lY += lLineHeight;
		}
		return PAGE_EXISTS;
	}
}
