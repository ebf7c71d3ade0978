/*
 * Builds and shows a modal footnote dialog that stacks three read-only HTML panes, filled from the
 * first three entries of a part-description vector, above a single close button. The constructor
 * runs a fixed sequence: build the components, wire the listeners, fill the panes with text styled
 * through the results GUI's cosmetic cache, then size, centre and show the dialog. Because the
 * dialog is modal, the constructor does not return until the dialog is disposed, which the action
 * listener does on close. resourceClean drops every held reference and cleans the listeners that
 * support it.
 */
package org.wh.client.frontend.result.view.footnote;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.result.view.WHResultsGUI;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.util.WHUtility;

public class WHFootNoteView extends JDialog {

	private JPanel gFootNotePanel = null;
	/**
	 * Static, like gPOSCommentEditor, so it is shared by every instance: each new dialog replaces
	 * it, and resourceClean on any instance nulls it for all of them.
	 */
	private static JEditorPane gPOSPartDescriptionEditor = null;
	private JEditorPane gWHPartDescriptionEditor = null;
	private static JEditorPane gPOSCommentEditor = null;
	private JScrollPane gPOSPartDescriptionScrollPane = null;
	private JScrollPane gWHPartDescriptionScrollPane = null;
	private JScrollPane gPOSCommentScrollPane = null;
	private WHFootNoteHyperlinkListener gWHFootNoteHyperlinkListener = null;
	private WHFootNoteMouseListener gWHFootNoteMouseListener = null;
	private WHFootNoteKeyListener gWHFootNoteKeyListener = null;
	private WHFootNoteFocusListener gWHFootNoteFocusListener = null;
	private WHFootNoteActionListener gWHFootNoteActionListener = null;
	private JPanel gButtonPanel = null;
	private JPanel gMainPanel = null;
	/**
	 * Enter keystroke bound to the close button in addListener; it is kept here only so
	 * resourceClean can drop it.
	 */
	private KeyStroke lDoEnterKS = null;
	private WHFootNoteWindowListener gWHFootNoteWindowListener = null;
	/**
	 * Public so WHFootNoteActionListener can match event sources against it.
	 */
	public JButton gCloseButton = null;
	/**
	 * Set before the components are built because setDescriptionEditorCosmetic reads cosmetics
	 * through it; the action listener also uses it to restore focus after closing.
	 */
	public WHResultsGUI gWHResultsGUI = null;

	public WHFootNoteView(Vector pPartDescriptionCollection,
			WHResultsGUI pWHResultsGUI) {
		super(WHGlobal.getParentPane());
		WHClientEnvProperties.getClientLogger()
				.writeDebug(
						"org.wh.client.frontend.result.view.footnote.WHFootNoteView",
						"Foot Note Window Opened");
		Object lPartDescriptionOne = null;
		Object lPartDescriptionTwo = null;
		Object lPartDescriptionThree = null;
		// A null vector leaves all three values null, which formatFootNote turns into empty text;
		// a non-null vector needs at least three elements, or get throws
		// ArrayIndexOutOfBoundsException.
		if (WHUtility.isNotNull(pPartDescriptionCollection)) {
			lPartDescriptionOne = (Object) pPartDescriptionCollection.get(0);
			lPartDescriptionTwo = (Object) pPartDescriptionCollection.get(1);
			lPartDescriptionThree = (Object) pPartDescriptionCollection.get(2);
		}
		gWHResultsGUI = pWHResultsGUI;
		// Order matters: the listeners attach to the button and editors built here, the cosmetic
		// step writes into those editors, and loadFootNote goes last because showing the modal
		// dialog blocks.
		createFootNoteComponents();
		addListener();
		setDescriptionEditorCosmetic(lPartDescriptionOne, lPartDescriptionTwo,
				lPartDescriptionThree);
		loadFootNote();
	}

	public void createFootNoteComponents() {
		gFootNotePanel = new JPanel();
		gMainPanel = new JPanel();
		gMainPanel.setLayout(new BorderLayout());
		gCloseButton = new JButton("Close");
		gButtonPanel = new JPanel();
		// One column of three equal rows, filled top to bottom in the order the scroll panes are
		// added below.
		gFootNotePanel.setLayout(new GridLayout(3, 1));
		gButtonPanel.setLayout(new FlowLayout());
		gPOSPartDescriptionEditor = new JEditorPane();
		gWHPartDescriptionEditor = new JEditorPane();
		gPOSCommentEditor = new JEditorPane();
		gPOSPartDescriptionScrollPane = new JScrollPane();
		gWHPartDescriptionScrollPane = new JScrollPane();
		gPOSCommentScrollPane = new JScrollPane();
		gPOSPartDescriptionEditor.setEditable(false);
		gWHPartDescriptionEditor.setEditable(false);
		gPOSCommentEditor.setEditable(false);
		gPOSPartDescriptionEditor.setContentType("text/html");
		gWHPartDescriptionEditor.setContentType("text/html");
		gPOSCommentEditor.setContentType("text/html");
		gCloseButton.setName("Footnote OK");
		// All three editors share the name "Footnote Text", the same key
		// setDescriptionEditorCosmetic looks up in the cosmetic map, so one style entry covers
		// every pane.
		gPOSPartDescriptionEditor.setName("Footnote Text");
		gWHPartDescriptionEditor.setName("Footnote Text");
		gPOSCommentEditor.setName("Footnote Text");
		gButtonPanel.add(gCloseButton);
		gPOSPartDescriptionScrollPane
				.setVerticalScrollBarPolicy(gPOSPartDescriptionScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		gPOSPartDescriptionScrollPane
				.setHorizontalScrollBarPolicy(gPOSPartDescriptionScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		gWHPartDescriptionScrollPane
				.setVerticalScrollBarPolicy(gWHPartDescriptionScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		gWHPartDescriptionScrollPane
				.setHorizontalScrollBarPolicy(gWHPartDescriptionScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		gPOSCommentScrollPane
				.setVerticalScrollBarPolicy(gPOSCommentScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		gPOSCommentScrollPane
				.setHorizontalScrollBarPolicy(gPOSCommentScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		gPOSPartDescriptionScrollPane.getViewport().add(
				gPOSPartDescriptionEditor);
		gWHPartDescriptionScrollPane.getViewport().add(gWHPartDescriptionEditor);
		gPOSCommentScrollPane.getViewport().add(gPOSCommentEditor);
		gFootNotePanel.add(gPOSPartDescriptionScrollPane);
		gFootNotePanel.add(gWHPartDescriptionScrollPane);
		gFootNotePanel.add(gPOSCommentScrollPane);
		gMainPanel.add(gFootNotePanel, BorderLayout.CENTER);
		gMainPanel.add(gButtonPanel, BorderLayout.SOUTH);
		getContentPane().add(gMainPanel);
		// Uses the "FOOTNOTE" key with the SECONDARY cosmetic type, the same pair used for the
		// editor text lookup.
		WHUIRenderer.setUI(gMainPanel, "FOOTNOTE",
				WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
	}

	public void addListener() {
		gWHFootNoteHyperlinkListener = new WHFootNoteHyperlinkListener();
		gWHFootNoteMouseListener = new WHFootNoteMouseListener(this);
		gWHFootNoteKeyListener = new WHFootNoteKeyListener(this);
		gWHFootNoteActionListener = new WHFootNoteActionListener(this);
		gWHFootNoteFocusListener = new WHFootNoteFocusListener(this);
		gWHFootNoteWindowListener = new WHFootNoteWindowListener(this);
		// Fires on key press rather than release; bound only while the close button has focus, it
		// reaches WHFootNoteActionListener with the "doEnterKS" action command.
		lDoEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
		gCloseButton.unregisterKeyboardAction(lDoEnterKS);
		gCloseButton.registerKeyboardAction(gWHFootNoteActionListener,
				"doEnterKS", lDoEnterKS,
				gCloseButton.WHEN_FOCUSED);
		// One hyperlink listener instance serves all three HTML panes.
		gPOSPartDescriptionEditor
				.removeHyperlinkListener(gWHFootNoteHyperlinkListener);
		gPOSPartDescriptionEditor.addHyperlinkListener(gWHFootNoteHyperlinkListener);
		gWHPartDescriptionEditor
				.removeHyperlinkListener(gWHFootNoteHyperlinkListener);
		gWHPartDescriptionEditor.addHyperlinkListener(gWHFootNoteHyperlinkListener);
		gPOSCommentEditor.removeHyperlinkListener(gWHFootNoteHyperlinkListener);
		gPOSCommentEditor.addHyperlinkListener(gWHFootNoteHyperlinkListener);
		// The key listener is attached to the dialog, the button, each editor and the main panel,
		// so key handling reaches it wherever focus sits among them.
		removeMouseListener(gWHFootNoteMouseListener);
		addMouseListener(gWHFootNoteMouseListener);
		removeKeyListener(gWHFootNoteKeyListener);
		addKeyListener(gWHFootNoteKeyListener);
		removeFocusListener(gWHFootNoteFocusListener);
		addFocusListener(gWHFootNoteFocusListener);
		removeWindowListener(gWHFootNoteWindowListener);
		addWindowListener(gWHFootNoteWindowListener);
		gCloseButton.removeActionListener(gWHFootNoteActionListener);
		// Clicks arrive here and Enter arrives through the keyboard binding above, both at the
		// same action listener.
		gCloseButton.addActionListener(gWHFootNoteActionListener);
		gCloseButton.removeMouseListener(gWHFootNoteMouseListener);
		gCloseButton.addMouseListener(gWHFootNoteMouseListener);
		gCloseButton.removeKeyListener(gWHFootNoteKeyListener);
		gCloseButton.addKeyListener(gWHFootNoteKeyListener);
		gCloseButton.removeFocusListener(gWHFootNoteFocusListener);
		gCloseButton.addFocusListener(gWHFootNoteFocusListener);
		gPOSPartDescriptionEditor.removeKeyListener(gWHFootNoteKeyListener);
		gPOSPartDescriptionEditor.addKeyListener(gWHFootNoteKeyListener);
		gWHPartDescriptionEditor.removeKeyListener(gWHFootNoteKeyListener);
		gWHPartDescriptionEditor.addKeyListener(gWHFootNoteKeyListener);
		gPOSCommentEditor.removeKeyListener(gWHFootNoteKeyListener);
		gPOSCommentEditor.addKeyListener(gWHFootNoteKeyListener);
		gMainPanel.removeKeyListener(gWHFootNoteKeyListener);
		gMainPanel.addKeyListener(gWHFootNoteKeyListener);
	}

	public void loadFootNote() {
		setTitle("Footnote");
		// The size is set first because the centring below reads getWidth and getHeight.
		setSize(500, 300);
		int lParentScreenWidth = WHGlobal.getParentPane().getWidth();
		int lParentScreenHeight = WHGlobal.getParentPane().getHeight();
		int lChildScreenWidth = getWidth();
		int lChildScreenHeight = getHeight();
		// getLocationOnScreen needs the parent pane to be showing; otherwise Swing throws
		// IllegalComponentStateException.
		Point lScrPoint = WHGlobal.getParentPane().getLocationOnScreen();
		// Centres on the parent: a 1000 by 800 parent at screen point (100, 50) gives (100 + 250,
		// 50 + 250) = (350, 300) for this 500 by 300 dialog, and a parent narrower than the dialog
		// yields a negative offset.
		int lXPos = new Double(
				lScrPoint.getX()
						+ ((lParentScreenWidth - lChildScreenWidth) / 2))
				.intValue();
		int lYPos = new Double(
				lScrPoint.getY()
						+ ((lParentScreenHeight - lChildScreenHeight) / 2))
				.intValue();
		setLocation(lXPos, lYPos);
		setResizable(false);
		setModal(true);
		// Queued before setVisible, so the focus request runs once the modal dialog's event loop
		// is dispatching, after the window is on screen.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				gCloseButton.requestFocus();
			}
		});
		// Blocks here until the dialog is disposed, because it was made modal above.
		setVisible(true);
	}

	/**
	 * Wraps each formatted value in html tags; when a cosmetic map comes back, its "Footnote Text"
	 * entry is passed with false to gWHResultsGUI.setCosmetic before the value is wrapped.
	 */
	public void setDescriptionEditorCosmetic(Object pPOSPartDescription,
			Object pWHPartDescription, Object pPOSComment) {
		Vector lComponentNames = new Vector();
		lComponentNames.add("Footnote Text");
		HashMap lComponentCosmetic = gWHResultsGUI.getComponentCosmetic(
				"FOOTNOTE", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY,
				lComponentNames);
		String lPOSPartDescriptionValue = "";
		String lWHPartDescriptionValue = "";
		String lPOSCommentValue = "";
		if (WHUtility.isNotNull(lComponentCosmetic)) {
			WHCosmeticDTO lWHCosmeticDTO = (WHCosmeticDTO) lComponentCosmetic
					.get("Footnote Text");
			lPOSPartDescriptionValue = "<html>"
					+ gWHResultsGUI
							.setCosmetic(formatFootNote(pPOSPartDescription),
									lWHCosmeticDTO, false) + "</html>";
			lWHPartDescriptionValue = "<html>"
					+ gWHResultsGUI.setCosmetic(
							formatFootNote(pWHPartDescription), lWHCosmeticDTO,
							false) + "</html>";
			lPOSCommentValue = "<html>"
					+ gWHResultsGUI
							.setCosmetic(formatFootNote(pPOSComment),
									lWHCosmeticDTO, false) + "</html>";
			gPOSPartDescriptionEditor.setText(lPOSPartDescriptionValue);
			gWHPartDescriptionEditor.setText(lWHPartDescriptionValue);
			gPOSCommentEditor.setText(lPOSCommentValue);
		} else {
			lPOSPartDescriptionValue = "<html>"
					+ formatFootNote(pPOSPartDescription) + "</html>";
			lWHPartDescriptionValue = "<html>"
					+ formatFootNote(pWHPartDescription) + "</html>";
			lPOSCommentValue = "<html>" + formatFootNote(pPOSComment)
					+ "</html>";
			gPOSPartDescriptionEditor.setText(lPOSPartDescriptionValue);
			gWHPartDescriptionEditor.setText(lWHPartDescriptionValue);
			gPOSCommentEditor.setText(lPOSCommentValue);
		}
	}

	/**
	 * A String is trimmed; a Vector's elements are trimmed and appended in order, with a space
	 * added before each whenever WHUtility.isNotNull accepts the text built so far; null or any
	 * other type gives the initial empty string.
	 */
	public String formatFootNote(Object pDescription) {
		String lDescription = "";
		if (WHUtility.isNotNull(pDescription)) {
			if (pDescription instanceof String) {
				// For example, "  Seal kit  " becomes "Seal kit".
				lDescription = pDescription.toString().trim();
			} else if (pDescription instanceof Vector) {
				Vector lDescriptionVec = (Vector) pDescription;
				String lFormattedElement = "";
				for (int lDescriptionIndex = 0; lDescriptionIndex < lDescriptionVec
						.size(); lDescriptionIndex++) {
					// Null elements are skipped and add no separator; an element that trims to
					// nothing is still appended.
					if (WHUtility.isNotNull(lDescriptionVec
							.get(lDescriptionIndex))) {
						String lDescriptionValue = WHUtility
								.getEmptyIfNull(
										lDescriptionVec.get(lDescriptionIndex))
								.toString().trim();
						if (WHUtility.isNotNull(lFormattedElement)) {
							lFormattedElement = lFormattedElement + " ";
						}
						lFormattedElement = lFormattedElement
								+ lDescriptionValue;
					}
				}
				if (WHUtility.isNotNull(lFormattedElement)) {
					// lDescription is still empty at this point, so the result is just the joined
					// text.
					lDescription = lDescription + lFormattedElement;
				}
			}
		}
		return lDescription;
	}

	// Resource Clean - Start
	public void resourceClean() throws Exception {
		gFootNotePanel = null;
		gPOSPartDescriptionEditor = null;
		gWHPartDescriptionEditor = null;
		gPOSCommentEditor = null;
		gPOSPartDescriptionScrollPane = null;
		gWHPartDescriptionScrollPane = null;
		gPOSCommentScrollPane = null;
		gButtonPanel = null;
		gMainPanel = null;
		lDoEnterKS = null;
		gCloseButton = null;
		if (WHUtility.isNotNull(gWHFootNoteHyperlinkListener)) {
			gWHFootNoteHyperlinkListener = null;
		}
		if (WHUtility.isNotNull(gWHFootNoteMouseListener)) {
			gWHFootNoteMouseListener.resourceClean();
			gWHFootNoteMouseListener = null;
		}
		if (WHUtility.isNotNull(gWHFootNoteKeyListener)) {
			gWHFootNoteKeyListener.resourceClean();
			gWHFootNoteKeyListener = null;
		}
		if (WHUtility.isNotNull(gWHFootNoteFocusListener)) {
			gWHFootNoteFocusListener.resourceClean();
			gWHFootNoteFocusListener = null;
		}
		if (WHUtility.isNotNull(gWHFootNoteActionListener)) {
			gWHFootNoteActionListener.resourceClean();
			gWHFootNoteActionListener = null;
		}
		if (WHUtility.isNotNull(gWHFootNoteWindowListener)) {
			gWHFootNoteWindowListener.resourceClean();
			gWHFootNoteWindowListener = null;
		}
		if (WHUtility.isNotNull(gWHResultsGUI)) {
			gWHResultsGUI = null;
		}
	}
	// Resource Clean - End

}
