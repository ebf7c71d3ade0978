package org.wh.client.backend.resultlayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import org.wh.common.util.WHUtility;

/**
 * A dialog (not modal) drawing an example line of a result layout: under the heading, one box a
 * column in the order given, as wide as the column's width and headed by its title. It does not
 * place itself; the caller sets its location.
 */
public class PreviewDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** Left and top margin of the drawing, and the height of the heading, title and line rows. */
	private static final int MARGIN = 10;

	private static final int ROW_HEIGHT = 22;

	private String gHeading = "";

	/** Order → {width, title}, in display order. */
	private TreeMap gSellLineData = new TreeMap();

	private int gNoOfColumns = 0;

	private JPanel gLinePanel = new JPanel() {
		private static final long serialVersionUID = 1L;

		protected void paintComponent(Graphics pGraphics) {
			super.paintComponent(pGraphics);
			drawLine(pGraphics);
		}
	};

	public PreviewDialog(Frame pOwner) {
		super(pOwner, "Preview", false);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		gLinePanel.setBackground(Color.white);
		JButton lCloseButton = new JButton("Close");
		lCloseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent pActionEvent) {
				dispose();
			}
		});
		JPanel lButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		lButtonPanel.add(lCloseButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(gLinePanel), BorderLayout.CENTER);
		getContentPane().add(lButtonPanel, BorderLayout.SOUTH);
	}

	/**
	 * The columns to draw: order → {width in pixels, title}; only the first pNoOfColumns of them.
	 * A width that is not a number is drawn 50 pixels wide.
	 */
	public void setSellLineData(TreeMap pSellLineData, int pNoOfColumns) {
		gSellLineData = pSellLineData;
		gNoOfColumns = pNoOfColumns;
		int lWidth = 2 * MARGIN;
		int lColumn = 0;
		for (Iterator lIterator = gSellLineData.values().iterator(); lIterator.hasNext() && lColumn < gNoOfColumns; lColumn++) {
			lWidth += widthOf((String[]) lIterator.next());
		}
		gLinePanel.setPreferredSize(new Dimension(Math.max(lWidth, 300), 3 * ROW_HEIGHT + 2 * MARGIN));
		pack();
		setSize(Math.min(getWidth(), 1000), getHeight());
	}

	public void setHeading(String pHeading) {
		gHeading = pHeading;
		gLinePanel.repaint();
	}

	private void drawLine(Graphics pGraphics) {
		pGraphics.setColor(Color.black);
		pGraphics.setFont(getFont().deriveFont(Font.BOLD));
		pGraphics.drawString(gHeading, MARGIN, MARGIN + 14);
		pGraphics.setFont(getFont().deriveFont(Font.PLAIN));
		int lX = MARGIN;
		int lY = MARGIN + ROW_HEIGHT;
		int lColumn = 0;
		for (Iterator lIterator = gSellLineData.entrySet().iterator(); lIterator.hasNext() && lColumn < gNoOfColumns; lColumn++) {
			Map.Entry lEntry = (Map.Entry) lIterator.next();
			String[] lWidthAndTitle = (String[]) lEntry.getValue();
			int lWidth = widthOf(lWidthAndTitle);
			pGraphics.setColor(new Color(220, 220, 220));
			pGraphics.fillRect(lX, lY, lWidth, ROW_HEIGHT);
			pGraphics.setColor(Color.black);
			pGraphics.drawRect(lX, lY, lWidth, ROW_HEIGHT);
			pGraphics.drawRect(lX, lY + ROW_HEIGHT, lWidth, ROW_HEIGHT);
			Graphics lCell = pGraphics.create(lX + 2, lY, Math.max(0, lWidth - 4), ROW_HEIGHT);
			lCell.drawString(WHUtility.getEmptyIfNull(lWidthAndTitle[1]), 0, 15);
			lCell.dispose();
			lX += lWidth;
		}
	}

	private static int widthOf(String[] pWidthAndTitle) {
		String lWidth = pWidthAndTitle[0] == null ? "" : pWidthAndTitle[0].trim();
		return lWidth.matches("[0-9]+") && Integer.parseInt(lWidth) > 0 ? Integer.parseInt(lWidth) : 50;
	}
}
