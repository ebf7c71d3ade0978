/*
 * Builds and runs a Swing lookup screen where the user narrows a choice through up to four lists
 * placed side by side: part groups, the subgroups of the chosen group, the part types of the
 * chosen subgroups, and a free-text part type search. A bar of function buttons sits above the
 * lists, and each button's caption shows its shortcut key. whenLoad builds the buttons, calls
 * loadSelectLookup to fill the group list, then wires key, focus and action listeners. The later
 * panels are built on demand by setSubGroupsProperties, setPartTypeProperties and
 * setPartSearchProperties; each places its panel to the right of the previous one using the stored
 * end positions, and relinks the next/previous list ring and the tab order. All list contents and
 * selection strings come from WHSelectLookupBusiness, which gets a back reference to this screen;
 * whenUnLoad hands the lookup queue to the session and resourceClean releases the shared fields.
 */
package org.wh.client.frontend.whselectlookup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;

import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHLicenseDetailConstants;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.components.contentlist.WHBaseList;
import org.wh.client.guiframework.components.contentlist.WHContentList;
import org.wh.client.guiframework.components.contentlist.WHFEBaseListFocusListener;
import org.wh.client.guiframework.components.textfield.WHFixedNumericDocument;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.common.logger.WHLogger;
import org.wh.common.util.WHUtility;

/**
 * Select lookup screen with the part group, subgroup, part type and part type
 * search lists and the buttons for the lookup functions.
 */
public class WHSelectLookup extends WHChildPane {
	/**
	 * Logger for the module.
	 */
	private WHLogger lWHLogger = null;

	private HashMap gLookAndFeel = null;

	/**
	 * Panel holding group and subgroups panels.
	 */
	public JDesktopPane gJDesktopPane = new JDesktopPane();

	/**
	 * Panel representing category list.
	 */
	public JPanel gPartGroupsPanel = new JPanel();

	/**
	 * variable to hold the partgroup end point.
	 */
	public int gPartGroupsEndPosition = 0;

	/**
	 * Panel holding the smart search label and text field; setPartGroupsProperties gives it a
	 * fixed spot under the group panel, and loadSelectLookup adds it to the desktop pane.
	 */
	public JPanel gSearchPanel = new JPanel();

	/**
	 * Panel representing sub category list.
	 */
	public JPanel gSubGroupspanel = null;

	/**
	 * variable to hold the subgroup end point.
	 */
	public int gSubGroupsEndPosition = 0;

	/**
	 * Column 0 value of the subgroup row that stands for all subgroups.
	 * whenSubGroupMouseSingleClick and checkPartTypeButtonDisabled compare selections with it, and
	 * the subgroup field shows it when the joined selection value is empty.
	 */
	public String gAllSubGroupIndex = "";

	/**
	 * Label for category list box.
	 */
	JLabel gPartGroupLabel = null;

	/**
	 * Label for subcategory list box.
	 */
	JLabel gSubGroupsLabel = new JLabel();

	/**
	 * free text field i category list box.
	 */
	WHFrontendTextField gPartGroupField = new WHFrontendTextField(
			new WHFixedNumericDocument(10000, false, true), "", 4);

	/**
	 * free text field i subcategory list box.
	 */
	WHFrontendTextField gSubGroupsField = new WHFrontendTextField(
			new WHFixedNumericDocument(10000, false, true), "", 4);

	/**
	 * Smart search text field; setPartSearchProperties uses its trimmed text as the search term,
	 * and in every tab ring built by tabNavigation its next field is the group field.
	 */
	WHFrontendTextField gSearchTextField = new WHFrontendTextField(
			new WHFixedNumericDocument(10000, false, true), "", 4);

	JLabel gSearchLbl;

	/**
	 * Holds the category options.
	 */
	public WHContentList gWHPartGroupsListContent = null;

	/**
	 * Holds the sub category options.
	 */
	public WHContentList gWHSubGroupsListContent = null;

	/**
	 * Business helper created in the constructor with a back reference to this screen; it supplies
	 * list contents, selection strings and lookup actions, and resourceClean releases it.
	 */
	WHSelectLookupBusiness gWHSelectLookupBusiness = null;

	/**
	 * One action listener shared by the function buttons, text fields and keyboard bindings, which
	 * pass it command strings such as gPartsBtn or doEnterKS. whenLoad creates it before
	 * loadSelectLookup, which registers it on the group and search fields.
	 */
	WHSelectLookupActionListener gWHSelectLookupActionListener = null;

	/**
	 * Listener passed to registerBaseListKeyStrokes on every list table; whenLoad builds it with
	 * both the screen and the business helper.
	 */
	WHSelectLookupBaseListActionListener gWHSelectLookupBaseListActionListener = null;

	/**
	 * Mouse listener for the part group table; setPartGroupsProperties replaces it each time it
	 * rebuilds the list. The subgroup and search listeners below are created per list in the same
	 * way.
	 */
	WHSelectLookupMouseListener gWHCatalogPartGroupsMouseListener = null;

	WHSelectLookupMouseListener gWHCatalogSubGroupsMouseListener = null;

	WHSelectLookupMouseListener gWHCatalogPartSearchMouseListener = null;

	WHSelectLookupMouseListener gWHCatalogFrequentLookupMouseListener = null;

	/**
	 * Number and name from columns 0 and 1 of the first selected group row, filled by
	 * whenPartSearchMouseDoubleClicked; the subgroup pair below is filled the same way from the
	 * subgroup list.
	 */
	public String gSelectedPartGroupNumber = "";

	public String gSelectedPartGroupName = "";

	public String gSelectedSubGroupNumber = "";

	public String gSelectedSubGroupName = "";

	/** Key listener in lookup. */
	private WHSelectLookupKeyListener gWHPartSearchKeyListener = null;

	/**
	 * Key listener shared by the group, subgroup and search fields. setPartSearchProperties and
	 * setPartTypeProperties each point this reference at a new instance for their own field, and
	 * the fields registered earlier keep the older instance.
	 */
	WHSelectLookupFieldKeyListener gWHSelectLookupFieldKeyListener = null;

	/**
	 * Key listener for the current subgroup table; setSubGroupsProperties replaces it whenever it
	 * builds a new list.
	 */
	WHSelectLookupKeyListener lWHSubGroupKeyListener = null;

	/** variable which has the SUBGROUP name and ID. */
	String gFinalSubgroupValue = "";

	/** variable which holds the final selected subgroup name. */
	String gFinalSubgroupName = "";

	/** variable which holds the final selected subgroup number. */
	String gFinalSubGroupNumber = "";

	/**
	 * Two-row grid panel holding the top and bottom button panels, placed at the top of
	 * gMainPanel.
	 */
	public JPanel gBtnPanel = null;

	/**
	 * Null-layout panel set as the scroll pane view; it holds the desktop pane with the lists and
	 * the button bar.
	 */
	public JPanel gMainPanel = null;

	/**
	 * Function buttons. A button's component name is the key setSecondaryColor and
	 * setTertiaryColor use to look up its cosmetic, and its action command matches the command
	 * bound to its shortcut key.
	 */
	public JButton gPartsBtn = null;

	public JButton gLaborBtn = null;

	public JButton gSpecsCapacitiesBtn = null;

	public JButton gServiceIntervalsBtn = null;

	public JButton gTechBulletinsBtn = null;

	public JButton gTireFitmentBtn = null;

	public JButton gWiringDiagramBtn = null;

	/**
	 * Part type button on the subgroup panel. Every setSubGroupsProperties call recreates it, but
	 * it is placed and wired only when the PART TYPE MENU parameter is Y.
	 */
	public JButton gPartTypeBtn = null;

	/**
	 * Panel and list of the part type search result. Both are null while no result is shown, and
	 * tabNavigation and setInitialFocusComponent test them for that.
	 */
	public JPanel gPartSearchPanel = null;

	public WHContentList gWHPartSearchContent = null;

	JLabel gPartSearchDescLabel = new JLabel();

	JLabel gPartSearchTypeLabel = new JLabel();

	WHFrontendTextField gFrequentLookupField = new WHFrontendTextField(
			new WHFixedNumericDocument(10000, false), "", 4);

	WHFrontendTextField gPartSearchDescField = new WHFrontendTextField();

	/**
	 * Text field under the search result list; whenPartSearchMouseSingleClick writes the joined
	 * selection into it, and whenPartSearchTypeFieldKeyPressed searches using its text.
	 */
	WHFrontendTextField gPartSearchTypeField = new WHFrontendTextField(
			new WHFixedNumericDocument(10000, false, true), "", 4);

	public JPanel gFrequentLookupsPanel = null;

	public WHContentList gWHFrequentLookupContent = null;

	JLabel gFrequentLookupLabel = new JLabel("Frequent Lookups:");

	WHContentList gPartsList = new WHContentList();

	boolean isPartTypeTextAvail = false;

	boolean gIsActionInvoked = false;

	int gSubGroupAdded = 0;

	/**
	 * Panel and list of part types for the selected subgroups. They stay null until
	 * setPartTypeProperties builds them, and go back to null when checkPartTypeButtonDisabled or
	 * setPartSearchProperties removes them.
	 */
	JPanel gPartTypePanel = null;

	WHContentList gWHPartTypeContent = null;

	/**
	 * Text field under the part type list; whenPartTypeMouseSingleClick writes the joined
	 * selection into it, and whenPartTypeFieldKeyPressed searches using its text.
	 */
	WHFrontendTextField gPartTypeDescField = new WHFrontendTextField(
			new WHFixedNumericDocument(100000, false, true), "", 4);

	JLabel gPartTypeDescLabel = new JLabel();

	boolean isPartTypeEnterHit = false;

	boolean isPartTypeShowError = false;

	/**
	 * Set to true by setPartSearchProperties when the search returns exactly one row, which is
	 * then processed as if clicked; reset to false at the start of each search.
	 */
	boolean isParttypeSingle = false;

	/**
	 * Mouse listener for the part type table, created per list in setPartTypeProperties.
	 */
	WHSelectLookupMouseListener gWHCatalogPartTypeMouseListener = null;

	/**
	 * Key listener on the current part type table; replaced on each setPartTypeProperties call.
	 */
	private WHSelectLookupKeyListener gWHPartTypeKeyListener = null;

	boolean isPartTypeRequired = false;

	/**
	 * Lookup queue that whenUnLoad hands to WHFrontEndSession unless a POS request is in process.
	 */
	WHLookupQueue gWHLookupQueue = null;

	/**
	 * Row and column of the subgroup cell to unselect when whenSubGroupMouseSingleClick fails. The
	 * part type and part type search pairs below play the same role in their own click handlers.
	 */
	int gSubGrpCol = 0;

	int gSubGrpRow = 0;

	int gSubGrpPrevCol = 0;

	int gSubGrpPrevRow = 0;

	int gPartTypeCol = 0;

	int gPartTypeRow = 0;

	int gPartSearchCol = 0;

	int gPartSearchRow = 0;

	/**
	 * Fixed strokes bound WHEN_FOCUSED to the text fields, each under an action command equal to
	 * its field name. The false argument makes each stroke fire on key press rather than on
	 * release.
	 */
	KeyStroke doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);

	KeyStroke doSpaceKS = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false);

	/**
	 * Shift+Tab, bound under the command doShiftTabKS.
	 */
	KeyStroke doShiftTabKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
			KeyEvent.SHIFT_MASK, false);

	KeyStroke doNextKS = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);

	KeyStroke doBackSpaceKS = KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,
			0, false);

	KeyStroke doDeleteKS = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false);

	/**
	 * Creates the business helper before anything else. whenLoad, loadSelectLookup and every list
	 * builder call it, so it must exist before whenLoad runs. The subgroup list starts null;
	 * setPartGroupsProperties and loadSelectLookup test it to see whether subgroups are shown.
	 */
	public WHSelectLookup() {
		this.gWHSubGroupsListContent = null;
		gWHSelectLookupBusiness = new WHSelectLookupBusiness(this);
		lWHLogger = WHClientEnvProperties.getClientLogger();
	}

	/**
	 * Releases the lists, listeners and components held by the screen.
	 * 
	 * @throws Exception
	 */
	private void resourceClean() throws Exception {
		// Each list and listener that has its own resourceClean releases first and is then
		// dropped; plain components further down are only nulled. After this, most methods of the
		// screen would dereference null fields, so the screen is not reusable.
		if (WHUtility.isNotNull(gLookAndFeel)) {
			gLookAndFeel.clear();
			gLookAndFeel = null;
		}
		if (WHUtility.isNotNull(gWHPartGroupsListContent)) {
			gWHPartGroupsListContent.resourceClean();
			gWHPartGroupsListContent = null;
		}
		if (WHUtility.isNotNull(gWHSubGroupsListContent)) {
			gWHSubGroupsListContent.resourceClean();
			gWHSubGroupsListContent = null;
		}
		if (WHUtility.isNotNull(gWHSelectLookupBusiness)) {
			gWHSelectLookupBusiness.resourceClean();
			gWHSelectLookupBusiness = null;
		}
		if (WHUtility.isNotNull(gWHSelectLookupActionListener)) {
			gWHSelectLookupActionListener.resourceClean();
			gWHSelectLookupActionListener = null;
		}
		if (WHUtility.isNotNull(gWHSelectLookupBaseListActionListener)) {
			gWHSelectLookupBaseListActionListener.resourceClean();
			gWHSelectLookupBaseListActionListener = null;
		}
		if (WHUtility.isNotNull(gWHCatalogPartGroupsMouseListener)) {
			gWHCatalogPartGroupsMouseListener.resourceClean();
			gWHCatalogPartGroupsMouseListener = null;
		}
		if (WHUtility.isNotNull(gWHCatalogSubGroupsMouseListener)) {
			gWHCatalogSubGroupsMouseListener.resourceClean();
			gWHCatalogSubGroupsMouseListener = null;
		}
		if (WHUtility.isNotNull(gWHCatalogPartSearchMouseListener)) {
			gWHCatalogPartSearchMouseListener.resourceClean();
			gWHCatalogPartSearchMouseListener = null;
		}
		if (WHUtility.isNotNull(gWHCatalogFrequentLookupMouseListener)) {
			gWHCatalogFrequentLookupMouseListener.resourceClean();
			gWHCatalogFrequentLookupMouseListener = null;
		}
		if (WHUtility.isNotNull(gWHPartSearchKeyListener)) {
			gWHPartSearchKeyListener.resourceClean();
			gWHPartSearchKeyListener = null;
		}
		if (WHUtility.isNotNull(gWHSelectLookupFieldKeyListener)) {
			gWHSelectLookupFieldKeyListener.resourceClean();
			gWHSelectLookupFieldKeyListener = null;
		}
		if (WHUtility.isNotNull(lWHSubGroupKeyListener)) {
			lWHSubGroupKeyListener.resourceClean();
			lWHSubGroupKeyListener = null;
		}

		if (WHUtility.isNotNull(gWHPartSearchContent)) {
			gWHPartSearchContent.resourceClean();
			gWHPartSearchContent = null;
		}
		if (WHUtility.isNotNull(gWHFrequentLookupContent)) {
			gWHFrequentLookupContent.resourceClean();
			gWHFrequentLookupContent = null;
		}

		if (WHUtility.isNotNull(gPartsList)) {
			gPartsList.resourceClean();
			gPartsList = null;
		}

		if (WHUtility.isNotNull(gWHPartTypeContent)) {
			gWHPartTypeContent.resourceClean();
			gWHPartTypeContent = null;
		}
		// The queue is only dropped here; whenUnLoad has already passed it to the session, when no
		// POS request was in process, before calling this method.
		gWHLookupQueue = null;

		if (WHUtility.isNotNull(gWHCatalogPartTypeMouseListener)) {
			gWHCatalogPartTypeMouseListener.resourceClean();
			gWHCatalogPartTypeMouseListener = null;
		}
		if (WHUtility.isNotNull(gWHPartTypeKeyListener)) {
			gWHPartTypeKeyListener.resourceClean();
			gWHPartTypeKeyListener = null;
		}

		// Components are dereferenced but not removed from their parents; whenUnLoad hides the
		// whole screen before this runs.
		gJDesktopPane = null;
		gPartGroupsPanel = null;
		gSubGroupspanel = null;
		gPartGroupLabel = null;
		gSubGroupsLabel = null;
		gPartGroupField = null;
		gSubGroupsField = null;
		gSearchPanel = null;
		gSearchLbl = null;
		gSearchTextField = null;
		gSelectedPartGroupNumber = null;
		gSelectedPartGroupName = null;
		gSelectedSubGroupNumber = null;
		gSelectedSubGroupName = null;
		gFinalSubgroupValue = null;
		gFinalSubgroupName = null;
		gFinalSubGroupNumber = null;
		gBtnPanel = null;
		gMainPanel = null;
		gPartsBtn = null;
		gLaborBtn = null;
		gSpecsCapacitiesBtn = null;
		gServiceIntervalsBtn = null;
		gTechBulletinsBtn = null;
		gTireFitmentBtn = null;
		gWiringDiagramBtn = null;
		gPartTypeBtn = null;
		gPartSearchPanel = null;
		gPartSearchDescLabel = null;
		gPartSearchTypeLabel = null;
		gFrequentLookupField = null;
		gPartSearchDescField = null;
		gPartSearchTypeField = null;

		gFrequentLookupsPanel = null;
		gFrequentLookupLabel = null;
		gPartTypePanel = null;
		gPartTypeDescField = null;
		gPartTypeDescLabel = null;
		// Global mouse state kept by WHGlobal is reset to null along with the screen's own fields.
		WHGlobal.setCurrentAbstractFrontEndMouseListener(null);
		WHGlobal.setCurrentAbstractPopupFrontEndMouseListener(null);
		WHGlobal.setCurrentMouseEvent(null);

	}

	/**
	 * Builds the button panel, loads the part group list and registers the
	 * listeners.
	 */
	@Override
	public boolean whenLoad() throws Exception {
		// The button bar is built first, then the lists, then the bindings. The order matters:
		// loadSelectLookup registers gWHSelectLookupActionListener on the group and search fields,
		// and registerKeyListeners and registerAllKeyListeners need the group list it creates.
		// When there are no part groups, the method returns false without building the main panel.
		try {
			lWHLogger
					.writeDebug(
							"org.wh.client.frontend.whselectlookup.WHSelectLookup",
							"Entering into whenLoad method ");
			// Button panels and buttons are created fresh on each load, and resourceClean nulls
			// them again.
			gBtnPanel = new JPanel();
			gMainPanel = new JPanel();
			JPanel topButtonPanel = new JPanel();
			JPanel bottomButtonPanel = new JPanel();
			gSearchPanel = new JPanel();
			gSearchLbl = new JLabel();
			gPartsBtn = new JButton();
			gLaborBtn = new JButton();
			gSpecsCapacitiesBtn = new JButton();
			gServiceIntervalsBtn = new JButton();
			gTechBulletinsBtn = new JButton();
			gTireFitmentBtn = new JButton();
			gWiringDiagramBtn = new JButton();
			// Component names are the keys for cosmetic lookups in setSecondaryColor and
			// setTertiaryColor, so renaming a button changes which cosmetic it receives.
			gPartsBtn.setName("Parts Button");
			gLaborBtn.setName("Labor Button");
			gSpecsCapacitiesBtn.setName("Specs&Capacities");
			gServiceIntervalsBtn.setName("Service Intervals");
			gTechBulletinsBtn.setName("Technical Bulletins");
			gTireFitmentBtn.setName("Tire Fitment");
			gWiringDiagramBtn.setName("Wiring Diagram");
			// The action commands match the strings bound to each function's shortcut key, so the
			// shared listener sees the same command whether the button is clicked or its key is
			// pressed.
			gPartsBtn.setActionCommand("gPartsBtn");
			gLaborBtn.setActionCommand("gLaborBtn");
			gSpecsCapacitiesBtn.setActionCommand("gSpecsCapacitiesBtn");
			gServiceIntervalsBtn.setActionCommand("gServiceIntervalsBtn");
			gTechBulletinsBtn.setActionCommand("gTechBulletinsBtn");
			gTireFitmentBtn.setActionCommand("gTireFitmentBtn");
			gWiringDiagramBtn.setActionCommand("gWiringDiagramBtn");
			GridBagLayout gridBagLayoutTop = new GridBagLayout();
			GridBagLayout gridBagLayoutBottom = new GridBagLayout();
			// Two rows: topButtonPanel is added first and takes the upper row, bottomButtonPanel
			// takes the lower row.
			GridLayout btnGridLayout = new GridLayout(2, 1);
			topButtonPanel.setLayout(gridBagLayoutTop);
			topButtonPanel.setBackground(new Color(236, 91, 201));
			// The button bar is 890 by 70 at y 10. loadSelectLookup moves the list area down to y
			// 75, just under this bar.
			gBtnPanel.setBounds(new Rectangle(0, 10, 890, 70));
			gBtnPanel.setBackground(new Color(140, 236, 228));
			gBtnPanel.setLayout(btnGridLayout);
			bottomButtonPanel.setBackground(new Color(236, 236, 30));
			bottomButtonPanel.setLayout(gridBagLayoutBottom);
			// The DISPLAY SPLIT WINDOW parameter picks the button layout. N gives separate Parts
			// and Labor buttons; Y gives one wider Parts button and no Labor button. Any other
			// value adds no buttons to either panel.
			String lIsSplitWindowValue = "";
			lIsSplitWindowValue = WHStaticData.getGWHResultLayoutManager()
					.getConfigParamValue("DISPLAY SPLIT WINDOW");
			gPartsBtn.setPreferredSize(new Dimension(80, 40));
			gTechBulletinsBtn.setPreferredSize(new Dimension(140, 40));
			gServiceIntervalsBtn.setPreferredSize(new Dimension(140, 40));
			gSpecsCapacitiesBtn.setPreferredSize(new Dimension(140, 40));
			gLaborBtn.setPreferredSize(new Dimension(80, 40));
			gTireFitmentBtn.setPreferredSize(new Dimension(80, 40));
			gWiringDiagramBtn.setPreferredSize(new Dimension(120, 40));
			// Grid columns 1 to 5 order the top row as Parts, Labor, Specs, Service Intervals and
			// Tech Bulletins, whatever the add order. The negative ipady trims each button's
			// laid-out height below its preferred 40.
			if (lIsSplitWindowValue.equalsIgnoreCase("N")) {
				topButtonPanel.add(gPartsBtn, new GridBagConstraints(1, 0, 1,
						1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 25,
						-10));
				topButtonPanel.add(gTechBulletinsBtn, new GridBagConstraints(5,
						0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, -10));
				topButtonPanel.add(gServiceIntervalsBtn,
						new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE, new Insets(0, 5, 0, 0),
								0, -10));
				topButtonPanel.add(gSpecsCapacitiesBtn,
						new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE, new Insets(0, 150, 0,
										0), 0, -10));
				topButtonPanel.add(gLaborBtn, new GridBagConstraints(2, 0, 1, 1,
						0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 5, 0, 50), 25,
						-10));
				// Tire Fitment gets weightx 1.0 and an EAST anchor, so spare width goes to its
				// cell and it sits against Wiring Diagram, which keeps a 120 px right inset.
				bottomButtonPanel.add(gTireFitmentBtn,
						new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
								GridBagConstraints.EAST,
								GridBagConstraints.NONE,
								new Insets(0, 0, 5, 0), 45, -10));
				bottomButtonPanel.add(gWiringDiagramBtn,
						new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.CENTER,
								GridBagConstraints.NONE, new Insets(0, 5, 5,
										120), 0, -10));
			}
			// In split-window mode the Parts button is renamed, which also changes its cosmetic
			// key, and widened to 120. Grid column 2 stays empty because Labor is not added.
			if (lIsSplitWindowValue.equalsIgnoreCase("Y")) {
				gPartsBtn.setName("PartsandLabor Button");
				gPartsBtn.setPreferredSize(new Dimension(120, 40));
				topButtonPanel.add(gPartsBtn, new GridBagConstraints(1, 0, 1,
						1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 150), 0,
						-10));
				topButtonPanel.add(gTechBulletinsBtn, new GridBagConstraints(5,
						0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, -10));
				topButtonPanel.add(gServiceIntervalsBtn,
						new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE, new Insets(0, 5, 0, 0),
								0, -10));
				topButtonPanel.add(gSpecsCapacitiesBtn,
						new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE, new Insets(0, 150, 0,
										0), 0, -10));
				bottomButtonPanel.add(gTireFitmentBtn,
						new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
								GridBagConstraints.EAST,
								GridBagConstraints.NONE,
								new Insets(0, 0, 5, 0), 45, -10));
				bottomButtonPanel.add(gWiringDiagramBtn,
						new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.CENTER,
								GridBagConstraints.NONE, new Insets(0, 5, 5,
										120), 0, -10));
			}
			gBtnPanel.add(topButtonPanel, null);
			gBtnPanel.add(bottomButtonPanel, null);

			// At first the desktop pane covers the whole content pane; loadSelectLookup then moves
			// it to y 75 and makes it 25 px taller.
			this.gJDesktopPane.setBounds(0, 0, WHGlobal.getParentPane()
					.getWhContentPane().getWidth(), WHGlobal.getParentPane()
					.getWhContentPane().getHeight());

			// Both listeners must exist before loadSelectLookup, which binds them to the group
			// field, the search field and the group table.
			gWHSelectLookupBaseListActionListener = new WHSelectLookupBaseListActionListener(
					this, gWHSelectLookupBusiness);
			gWHSelectLookupActionListener = new WHSelectLookupActionListener(
					this);

			// With no part groups there is nothing to show; the caller gets false, and neither the
			// main panel nor the bindings are built.
			if (!loadSelectLookup()) {
				return false;
			}
			gWHSelectLookupBusiness.loadPrevLookup();
			registerKeyListeners();
			// Only the top button panel is passed, so the bottom Tire Fitment and Wiring Diagram
			// buttons get no focus bindings here. registerAllKeyListeners casts every child of the
			// panel to JButton.
			registerAllKeyListeners(topButtonPanel);
			gPartsBtn.addActionListener(gWHSelectLookupActionListener);
			gLaborBtn.addActionListener(gWHSelectLookupActionListener);
			gSpecsCapacitiesBtn.addActionListener(gWHSelectLookupActionListener);
			gServiceIntervalsBtn
					.addActionListener(gWHSelectLookupActionListener);
			gTechBulletinsBtn.addActionListener(gWHSelectLookupActionListener);
			gTireFitmentBtn.addActionListener(gWHSelectLookupActionListener);
			gWiringDiagramBtn.addActionListener(gWHSelectLookupActionListener);
			lWHLogger.writeDebug(
					"org.wh.client.frontend.whselectlookup.WHSelectLookup",
					"Exiting into whenLoad method ");
			// With a null layout, children keep the bounds set on them. The panel is 300 px taller
			// than the content pane so the scroll pane can reach the lower parts of the lists.
			gMainPanel.setLayout(null);
			gMainPanel.setBounds(new Rectangle(0, 0, WHGlobal.getParentPane()
					.getWhContentPane().getWidth(), WHGlobal.getParentPane()
					.getWhContentPane().getHeight() + 300));
			gMainPanel.add(gJDesktopPane, null);
			gMainPanel.add(gBtnPanel, null);
			// The preferred size drives the scroll bars. With gBtnPanel at 890 by 70, it is 860
			// wide and the group panel height plus 100 high, e.g. 380 for a 280 px group panel.
			gMainPanel.setPreferredSize(new Dimension(gBtnPanel.getWidth() - 30,
					gPartGroupsPanel.getHeight() + gBtnPanel.getHeight() + 30));
			this.getViewport().setView(gMainPanel);
			gWHSelectLookupActionListener.setAllListeners(gMainPanel);
			// Cosmetics are applied only after every panel is in place. setButtonLabelAndKey then
			// appends each function's key name below the button's current caption.
			WHUIRenderer.setUI(this, this.getScreenName(),
					WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
			WHUIRenderer.setUI(gPartGroupsPanel, "GROUP",
					WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
			WHUIRenderer.setUI(gSearchPanel, "PART TYPE SEARCH",
					WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
			setButtonLabelAndKey("PARTS", gPartsBtn);
			setButtonLabelAndKey("LABOR", gLaborBtn);
			setButtonLabelAndKey("SPECS AND CAPACITIES", gSpecsCapacitiesBtn);
			setButtonLabelAndKey("SERVICE INTERVALS", gServiceIntervalsBtn);
			setButtonLabelAndKey("TECHNICAL BULLETINS", gTechBulletinsBtn);
			setButtonLabelAndKey("TIRE FITMENT", gTireFitmentBtn);
			setButtonLabelAndKey("WIRING DIAGRAM", gWiringDiagramBtn);
			// The subgroup and part type panels exist here only if loadSelectLookup or
			// loadPrevLookup opened them, as can happen when there is a single part group.
			if (gSubGroupspanel != null) {
				WHUIRenderer.setUI(gSubGroupspanel, "SUBGROUP",
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
				setButtonLabelAndKey("PART TYPE", gPartTypeBtn);
			}
			if (gPartTypePanel != null) {
				WHUIRenderer.setUI(gPartTypePanel, "PART TYPE",
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
			}
			if (gPartSearchPanel != null) {
				WHUIRenderer.setUI(gPartSearchPanel, "PART TYPE SEARCH",
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
			}
			// Scroll bars appear only when gMainPanel's preferred size exceeds the viewport.
			this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// License checks run last, so for an unlicensed button the tertiary cosmetic replaces
			// the secondary one applied above.
			verifyLicense();
			return true;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Binds the seven function shortcut keys, using the same action commands as the buttons, on
	 * every child of pContainer and on the smart search field. Condition 0 is
	 * JComponent.WHEN_FOCUSED, so each binding fires only while that component has focus. Every
	 * child must be a JButton or the cast throws ClassCastException; a null container skips
	 * straight to the search field bindings.
	 */
	public void registerAllKeyListeners(JPanel pContainer) throws Exception {
		lWHLogger = WHClientEnvProperties.getClientLogger();
		lWHLogger.writeDebug("WHSelectLookup.registerAllKeyListeners()",
				"start setAllListeners");
		
		if (WHUtility.isNotNull(pContainer)) {
			Component[] components = null;

			components = pContainer.getComponents();
			
			for (int i = 0; i < components.length; i++) {
					JButton jButton = (JButton) components[i];
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gPartsBtn", getKeyMapping("PARTS"), 0);
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gLaborBtn", this.getKeyMapping("LABOR"), 0);
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gSpecsCapacitiesBtn",
							getKeyMapping("SPECS AND CAPACITIES"), 0);
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gServiceIntervalsBtn", getKeyMapping("SERVICE INTERVALS"), 0);
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gTechBulletinsBtn",
							getKeyMapping("TECHNICAL BULLETINS"), 0);
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gTireFitmentBtn",
							this.getKeyMapping("TIRE FITMENT"), 0);
					jButton.registerKeyboardAction(gWHSelectLookupActionListener,
							"gWiringDiagramBtn",
							this.getKeyMapping("WIRING DIAGRAM"), 0);
				}
			}
		
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gPartsBtn", this.getKeyMapping("PARTS"), 0);
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gLaborBtn", this.getKeyMapping("LABOR"), 0);
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gSpecsCapacitiesBtn",
				this.getKeyMapping("SPECS AND CAPACITIES"), 0);
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gServiceIntervalsBtn",
				this.getKeyMapping("SERVICE INTERVALS"), 0);
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gTechBulletinsBtn",
				this.getKeyMapping("TECHNICAL BULLETINS"), 0);
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gTireFitmentBtn", this.getKeyMapping("TIRE FITMENT"), 0);
		gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gWiringDiagramBtn", this.getKeyMapping("WIRING DIAGRAM"), 0);
	}

	/**
	 * Enables or disables the function buttons according to the licences.
	 * 
	 * @throws Exception
	 */
	public void verifyLicense() throws Exception {
		// Each function button is enabled only when its license is present. A disabled button gets
		// the tertiary cosmetic and an enabled one the secondary, both looked up by the button's
		// name and this screen's name.
		if (!WHGlobal.isLicensed(WHLicenseDetailConstants.LABOR)) {
			gLaborBtn.setEnabled(false);
			setTertiaryColor(gLaborBtn, this.getScreenName());
		} else {
			gLaborBtn.setEnabled(true);
			setSecondaryColor(gLaborBtn, this.getScreenName());
		}
		if (!WHGlobal.isLicensed(WHLicenseDetailConstants.TIRE)) {
			gTireFitmentBtn.setEnabled(false);
			setTertiaryColor(gTireFitmentBtn, this.getScreenName());
		} else {
			gTireFitmentBtn.setEnabled(true);
			setSecondaryColor(gTireFitmentBtn, this.getScreenName());
		}
		if (!WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_PM)) {
			gServiceIntervalsBtn.setEnabled(false);
			setTertiaryColor(gServiceIntervalsBtn, this.getScreenName());
		} else {
			gServiceIntervalsBtn.setEnabled(true);
			setSecondaryColor(gServiceIntervalsBtn, this.getScreenName());
		}
		if (!WHGlobal
				.isLicensed(WHLicenseDetailConstants.MOTOR_WIRING_DIAG_COMP_LOCATER)) {
			gWiringDiagramBtn.setEnabled(false);
			setTertiaryColor(gWiringDiagramBtn, this.getScreenName());
		} else {
			gWiringDiagramBtn.setEnabled(true);
			setSecondaryColor(gWiringDiagramBtn, this.getScreenName());
		}
		if (!WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_TSB)) {
			gTechBulletinsBtn.setEnabled(false);
			setTertiaryColor(gTechBulletinsBtn, this.getScreenName());
		} else {
			gTechBulletinsBtn.setEnabled(true);
			setSecondaryColor(gTechBulletinsBtn, this.getScreenName());
		}
		// Specs and Capacities stays enabled when at least one of the six listed licenses is
		// present, and is disabled only when all six are missing.
		if (!WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_BRAKES)
				&& !WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_MISC)
				&& !WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_QUICKLUBE)
				&& !WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_STEER_SUSP)
				&& !WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_TUNEUP)
				&& !WHGlobal.isLicensed(WHLicenseDetailConstants.MOTOR_WHEEL_ALIGN)) {
			gSpecsCapacitiesBtn.setEnabled(false);
			setTertiaryColor(gSpecsCapacitiesBtn, this.getScreenName());
		} else {
			gSpecsCapacitiesBtn.setEnabled(true);
			setSecondaryColor(gSpecsCapacitiesBtn, this.getScreenName());
		}
	}

	/**
	 * Applies the secondary cosmetic of the screen to the component.
	 * 
	 * @param pComponent
	 * @param screenName
	 * @throws Exception
	 */
	private void setSecondaryColor(JComponent pComponent, String screenName)
			throws Exception {
		WHCosmeticDTO lWHCosmeticDTO = null;
		int style = 0;
		lWHCosmeticDTO = WHStaticData.getWhCosmeticManager()
				.getComponentCosmetic(pComponent.getName(), screenName,
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
		// When no cosmetic exists for this component name and screen, the component keeps its
		// current colors and font.
		if (lWHCosmeticDTO == null) {
			return;
		}
		pComponent.setBackground(lWHCosmeticDTO.getBgColor());
		// The style stays Font.PLAIN (0) for a blank or unknown value; only plain, bold and italic
		// are matched, ignoring case and surrounding spaces. getFontStyle must not return null,
		// because trim is called on it before any check.
		if (WHUtility.isNotNull(lWHCosmeticDTO.getFontStyle().trim())) {
			if (lWHCosmeticDTO.getFontStyle().trim()
					.equalsIgnoreCase("plain")) {
				style = Font.PLAIN;
			} else if (lWHCosmeticDTO.getFontStyle().trim()
					.equalsIgnoreCase("bold")) {
				style = Font.BOLD;
			} else if (lWHCosmeticDTO.getFontStyle().trim()
					.equalsIgnoreCase("italic")) {
				style = Font.ITALIC;
			}
		}
		pComponent.setFont(new Font(lWHCosmeticDTO.getFontName(), style,
				lWHCosmeticDTO.getFontSize()));
		pComponent.setForeground(lWHCosmeticDTO.getFgColor());
	}

	/**
	 * Applies the tertiary cosmetic of the screen to the component.
	 * 
	 * @param pComponent
	 * @param screenName
	 * @throws Exception
	 */
	private void setTertiaryColor(JComponent pComponent, String screenName)
			throws Exception {
		WHCosmeticDTO lWHCosmeticDTO = null;
		int style = 0;
		// Same steps as setSecondaryColor but with the TERINARY cosmetic type, which verifyLicense
		// and checkPartTypeButtonDisabled use for disabled buttons.
		lWHCosmeticDTO = WHStaticData.getWhCosmeticManager()
				.getComponentCosmetic(pComponent.getName(), screenName,
						WhCosmeticCacheDTO.WHCosmeticType.TERINARY);
		if (lWHCosmeticDTO == null) {
			return;
		}
		pComponent.setBackground(lWHCosmeticDTO.getBgColor());
		if (WHUtility.isNotNull(lWHCosmeticDTO.getFontStyle().trim())) {
			if (lWHCosmeticDTO.getFontStyle().trim()
					.equalsIgnoreCase("plain")) {
				style = Font.PLAIN;
			} else if (lWHCosmeticDTO.getFontStyle().trim()
					.equalsIgnoreCase("bold")) {
				style = Font.BOLD;
			} else if (lWHCosmeticDTO.getFontStyle().trim()
					.equalsIgnoreCase("italic")) {
				style = Font.ITALIC;
			}
		}
		pComponent.setFont(new Font(lWHCosmeticDTO.getFontName(), style,
				lWHCosmeticDTO.getFontSize()));
		pComponent.setForeground(lWHCosmeticDTO.getFgColor());
	}

	/**
	 * This method will load the select lookup, all the panels are added here.
	 */
	public boolean loadSelectLookup() throws Exception {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"Entering loadSelectLookup method");
		// The group rows go in as element 0 of an outer vector; setPartGroupsProperties reads the
		// row count and layout size from that element.
		Vector lContentVector = new Vector();
		this.gPartGroupsPanel.setLayout(null);
		this.gSearchPanel.setLayout(null);

		// A list from an earlier load is removed from its panel before a new one replaces the
		// field.
		if (this.gWHPartGroupsListContent != null) {
			gPartGroupsPanel.remove(gWHPartGroupsListContent);
			repaint();
		}
		this.gWHPartGroupsListContent = new WHContentList();
		new WHSelectLookupKeyListener(gWHPartGroupsListContent.getGTable(), this);
		Vector dataVector = gWHSelectLookupBusiness.getPartGroup();
		// When the business helper returns no groups, nothing is laid out; the method returns
		// false and whenLoad stops.
		if (dataVector.size() > 0) {

			lContentVector.add(dataVector);
			this.gWHPartGroupsListContent.setGDataVector(lContentVector);
			// setPartGroupsProperties sizes the list and recreates gPartGroupLabel, so the label
			// is added to the panel only after that call.
			setPartGroupsProperties(lContentVector);
			tabNavigation();
			this.gWHPartGroupsListContent.setVisible(true);

			// Removing before adding keeps a single copy of the label and field in the panel
			// across reloads.
			gPartGroupsPanel.remove(gPartGroupLabel);
			gPartGroupsPanel.remove(gPartGroupField);
			gPartGroupsPanel.add(gPartGroupLabel, null);
			gPartGroupsPanel.add(gPartGroupField, null);
			this.gPartGroupLabel.setVisible(true);

			this.gSearchPanel.add(gSearchLbl, null);
			this.gSearchPanel.add(gSearchTextField, null);
			this.gSearchLbl.setVisible(true);

			gPartGroupsPanel.remove(gWHPartGroupsListContent);
			this.gPartGroupsPanel.add(gWHPartGroupsListContent, null);
			this.gPartGroupField.addActionListener(gWHSelectLookupActionListener);
			this.gSearchTextField.addActionListener(gWHSelectLookupActionListener);
			// The desktop pane sits under the button bar at y 75 and is 25 px taller than the
			// content pane.
			this.gJDesktopPane.setLayout(null);
			this.gJDesktopPane.setBounds(0, 75, WHGlobal.getParentPane()
					.getWhContentPane().getWidth(), WHGlobal.getParentPane()
					.getWhContentPane().getHeight() + 25);
			this.gJDesktopPane.remove(gPartGroupsPanel);
			this.gJDesktopPane.add(gPartGroupsPanel, 1);
			this.gJDesktopPane.add(gSearchPanel, 1);
			setVisible(true);
			// Focus starts on the group table, so the first keystrokes go to the list.
			gWHPartGroupsListContent.getGTable().grabFocus();
			this.gPartGroupField.setContentList(gWHPartGroupsListContent);
			gWHPartGroupsListContent.getGTable().setFrontEndTextField(
					this.gPartGroupField);
			gWHPartGroupsListContent.getGTable().setFrontEndTextField(
					this.gPartGroupField);
			// These component names label the parts of the group box; setSecondaryColor and
			// setTertiaryColor use a component's name as its cosmetic key.
			gWHPartGroupsListContent.getGHeaderLabel().setName(
					"Group Box Header");
			gWHPartGroupsListContent.getGTable().setName("Group Box Grid");
			WHFEBaseListFocusListener lFoucs = new WHFEBaseListFocusListener();
			gWHPartGroupsListContent.addFocusListenerTOBaseList(lFoucs);
			gPartGroupField.setName("Group Box Text");
			gPartGroupLabel.setName("Group Box Group Label");
			// On the group field, Enter, Shift+Tab, Backspace, Delete and Tab go to the shared
			// action listener with their field names as commands; the search field below gets only
			// Enter, Shift+Tab and Tab.
			gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener, "doEnterKS",
					doEnterKS, JComponent.WHEN_FOCUSED);
			gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener, "doShiftTabKS",
					doShiftTabKS, JComponent.WHEN_FOCUSED);
			gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener, "doBackSpaceKS",
					doBackSpaceKS, JComponent.WHEN_FOCUSED);
			gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener, "doDeleteKS",
					doDeleteKS, JComponent.WHEN_FOCUSED);
			gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener, "doNextKS",
					doNextKS, JComponent.WHEN_FOCUSED);

			this.gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener, "doEnterKS",
					doEnterKS, JComponent.WHEN_FOCUSED);
			this.gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener, "doShiftTabKS",
					doShiftTabKS, JComponent.WHEN_FOCUSED);
			this.gSearchTextField.registerKeyboardAction(gWHSelectLookupActionListener, "doNextKS",
					doNextKS, JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable().registerBaseListKeyStrokes(
					gWHSelectLookupBaseListActionListener);
			this.gWHSelectLookupActionListener.setAllListeners(gPartGroupsPanel);
			WHUIRenderer.setUI(gPartGroupsPanel, "GROUP",
					WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
			WHUIRenderer.setUI(gSearchPanel, "PART TYPE SEARCH",
					WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
		} else {
			return false;
		}

		if (this.gWHPartGroupsListContent != null) {
			this.tabNavigation();
		}
		// With exactly one group, the business helper acts as on a double click. If a subgroup
		// list exists afterwards, the subgroup field gets the selected subgroups' column 0 values
		// joined by spaces with a trailing space, e.g. rows 3 and 7 give "3 7 ".
		if (dataVector.size() == 1) {
			gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
			if (gWHSubGroupsListContent != null) {
				Vector subGrpVect = this.gWHSubGroupsListContent.getGTable()
						.getGSelectedRecords();
				for (int i = 0; i < subGrpVect.size(); i++) {
					String[] str = (String[]) subGrpVect.get(i);
					if (i == 0) {
						this.gSubGroupsField.setText(str[0]);
					} else {
						this.gSubGroupsField.setText(this.gSubGroupsField
								.getText()
								+ " " + str[0]);
					}
				}
				this.gSubGroupsField.setText(this.gSubGroupsField.getText()
						+ " ");
			}

		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"Exiting loadSelectLookup method");
		return true;

	}

	/**
	 * Sets the property for the details of Part Group.
	 * 
	 * @param lContentVector
	 *            Details of Select Lookup
	 */
	private void setPartGroupsProperties(Vector lContentVector) {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the Start of setPartGroupsProperties method");
		// Single-select list, 206 by 300, with two columns of 30 and 160 px; the fold count equals
		// the number of group rows.
		this.gWHPartGroupsListContent.setGSelectMultipleRecords(false);
		this.gWHPartGroupsListContent.setGSizeDimension(new Dimension(206,
				300));
		this.gWHPartGroupsListContent.setGNoOfRecordSetCols(2);
		this.gWHPartGroupsListContent.setGNoOfFold(((Vector) lContentVector
				.get(0)).size());
		Vector lColumnSizeVec = new Vector();
		lColumnSizeVec.addElement("30");
		lColumnSizeVec.addElement("160");
		this.gWHPartGroupsListContent
				.setGVerticalScrollBarProperty(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.gWHPartGroupsListContent.setGColumnWidthVector(lColumnSizeVec);
		this.gWHPartGroupsListContent.createContentList();
		this.gWHCatalogPartGroupsMouseListener = null;
		this.gWHCatalogPartGroupsMouseListener = new WHSelectLookupMouseListener(
				this.gWHPartGroupsListContent.getGTable(), this);
		gWHPartGroupsListContent
				.removeMouseListener(this.gWHCatalogPartGroupsMouseListener);
		this.gWHPartGroupsListContent
				.addMouseListenerTOBaseList(this.gWHCatalogPartGroupsMouseListener);

		if (this.gPartGroupLabel != null) {
			gPartGroupsPanel.remove(gPartGroupLabel);
			repaint();
		}

		if (this.gPartGroupField != null) {
			this.gPartGroupsPanel.remove(gPartGroupField);
			repaint();
		}
		// The label is recreated on each call, so anything set on the old one is lost;
		// loadSelectLookup names it again afterwards.
		gPartGroupLabel = new JLabel();
		this.gWHPartGroupsListContent
				.setGRetainSelectionInBaseList(this.gPartGroupField);

		Dimension d = this.gWHPartGroupsListContent.getGTableSize();

		Vector v = (Vector) lContentVector.get(0);
		// With more than 15 groups the panel is a fixed 280 px at y 40, with a 250 px scrolling
		// list and the field row at y 255. Otherwise its height follows the table and its top is
		// 272 minus the table height, so the bottom stays at 319; a 150 px table gives y 122 and
		// height 197. gPartGroupsEndPosition keeps the panel's right edge so the subgroup panel
		// can start 20 px further right.
		if (v.size() > 15) {
			this.gPartGroupsPanel.setBounds(55, 40, d.width + 19, 280);
			this.gWHPartGroupsListContent.setBounds(0, 0, d.width + 18, 250);
			this.gPartGroupLabel.setBounds(3, 255, 45, 20);
			this.gPartGroupField.setBounds(48, 255, 90, 16);
			gPartGroupsEndPosition = 55 + d.width + 19;
		} else {
			this.gPartGroupsPanel.setBounds(55, 272 - d.height, d.width + 4,
					d.height + 47);
			this.gWHPartGroupsListContent
					.setBounds(0, 0, d.width + 3, d.height + 18);
			this.gPartGroupLabel.setBounds(3, d.height + 23, 70, 20);
			this.gPartGroupField.setBounds(73, d.height + 24, 90, 16);
			gPartGroupsEndPosition = 55 + d.width + 4;
		}
		// The smart search box keeps a fixed position at y 350 under the group panel, whatever the
		// number of groups.
		this.gSearchPanel.setBounds(55, 350, 225, 28);
		this.gSearchLbl.setBounds(3, 5, 90, 18);
		this.gSearchTextField.setBounds(90, 6, 130, 16);
		gSearchLbl.setName("Smart Search Label");
		gSearchTextField.setName("Smart Search Text");
		gPartGroupsPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		gSearchPanel.setBorder(BorderFactory.createLineBorder(Color.GRAY));

		// The group table's next and previous links both point at whichever second list exists,
		// subgroups first, then part type search; when neither exists, no links are set.
		if (gWHSubGroupsListContent != null) {
			this.gWHPartGroupsListContent.getGTable().setGNextList(
					gWHSubGroupsListContent.getGTable());
			this.gWHPartGroupsListContent.getGTable().setGPreviousList(
					gWHSubGroupsListContent.getGTable());
		} else if (this.gWHPartSearchContent != null) {
			this.gWHPartGroupsListContent.getGTable().setGNextList(
					gWHPartSearchContent.getGTable());
			this.gWHPartGroupsListContent.getGTable().setGPreviousList(
					gWHPartSearchContent.getGTable());
		}

		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the End of setPartGroupsProperties method");
	}

	/**
	 * Builds the subgroup list for pPartGroup next to the group panel, replacing any earlier
	 * subgroup panel and any part type search panel. It sets the layout, the optional part type
	 * button, key bindings, the list ring and the tab order. When only one subgroup comes back, it
	 * is processed through whenSubGroupMouseSingleClick; when none come back, an error dialog
	 * anchored at the group field is shown.
	 */
	public void setSubGroupsProperties(String pPartGroup) throws Exception {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"Entering into setSubGroupsProperties");
		Vector lColumnSizeVec = new Vector();

		Vector lContentVector1 = getSubGroupValues(pPartGroup);
		if (lContentVector1 != null && lContentVector1.size() > 0) {

			Vector dataVector = (Vector) lContentVector1.get(0);

			// The old subgroup panel is hidden before the result is checked, so an empty result
			// still closes it. It is also removed from the desktop pane here.
			if (gSubGroupspanel != null) {
				gSubGroupspanel.setVisible(false);
				gJDesktopPane.remove(gSubGroupspanel);
				gSubGroupspanel = null;
			}
			if (dataVector.size() > 0) {
				// A shown part type search result is discarded once a group's subgroups open.
				if (gPartSearchPanel != null) {
					gPartSearchPanel.setVisible(false);
					gJDesktopPane.remove(gPartSearchPanel);
					gPartSearchPanel = null;
					gWHPartSearchContent = null;
				}

				// A new list and panel are made on each call; the old ones were removed from the
				// desktop pane above.
				this.gWHSubGroupsListContent = new WHContentList();
				gSubGroupspanel = new JPanel();
				gSubGroupspanel.setLayout(null);
				this.gWHSubGroupsListContent.setGDataVector(lContentVector1);

				// Column 0 is MINIMIZED and column 1 is 230 px; several subgroups can be selected
				// at once.
				lColumnSizeVec.addElement("MINIMIZED");
				lColumnSizeVec.addElement("230");
				this.gWHSubGroupsListContent
						.setGColumnWidthVector(lColumnSizeVec);
				this.gWHSubGroupsListContent.setGNoOfRecordSetCols(2);
				this.gWHSubGroupsListContent
						.setGNoOfFold(((Vector) lContentVector1.get(0)).size());
				this.gWHSubGroupsListContent.setGSelectMultipleRecords(true);
				this.gWHSubGroupsListContent.setGSecHeaderFont(new Font(
						"COURIER NEW", Font.ITALIC, 10));

				this.gWHSubGroupsListContent
						.setGSizeDimension(new Dimension(286, 310));
				this.gWHSubGroupsListContent
						.setGVerticalScrollBarProperty(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

				this.gWHSubGroupsListContent.createContentList();

				this.gWHCatalogSubGroupsMouseListener = new WHSelectLookupMouseListener(
						this.gWHSubGroupsListContent.getGTable(), this);
				this.gWHSubGroupsListContent
						.addMouseListenerTOBaseList(this.gWHCatalogSubGroupsMouseListener);

				Dimension d = this.gWHSubGroupsListContent.getGTableSize();
				int lPanelYPos = 200 - (((Vector) lContentVector1.get(0)).size() * 15);
				int lPanelHeight = 100 + (((Vector) lContentVector1.get(0))
						.size() * 15);
				if (lPanelYPos < 60) {
					lPanelYPos = 60;
				}
				if (lPanelHeight > 255) {
					lPanelHeight = 262;
				}

				Vector v = (Vector) lContentVector1.get(0);
				// Same rule as the group panel: above 15 rows, a fixed 280 px panel at y 39;
				// otherwise the panel grows upward from a bottom near 319. The panel starts 20 px
				// right of gPartGroupsEndPosition, and gSubGroupsEndPosition stores its right
				// edge; a group end of 259 and a 230 px table give x 279 and an end of 513.
				if (v.size() > 15) {
					this.gSubGroupspanel.setBounds(this.gPartGroupsEndPosition
							+ 20, 39, d.width + 19, 280);
					this.gWHSubGroupsListContent.setBounds(0, 0, d.width + 18,
							250);
					this.gSubGroupsLabel.setBounds(3, 255, 70, 20);
					this.gSubGroupsField.setBounds(65, 255, 90, 16);
					this.gSubGroupsEndPosition = this.gPartGroupsEndPosition
							+ d.width + 19 + 20;
				} else {
					this.gSubGroupspanel.setBounds(this.gPartGroupsEndPosition
							+ 20, 272 - d.height, d.width + 4, d.height + 47);
					this.gWHSubGroupsListContent.setBounds(0, 0, d.width + 3,
							d.height + 18);
					this.gSubGroupsLabel.setBounds(3, d.height + 23, 70, 20);
					this.gSubGroupsField.setBounds(70, d.height + 24, 90, 16);
					this.gSubGroupsEndPosition = this.gPartGroupsEndPosition
							+ d.width + 4 + 20;
				}
				gSubGroupspanel
						.setBorder(BorderFactory.createLineBorder(Color.gray));
				gSubGroupspanel.add(gSubGroupsLabel, null);
				gSubGroupspanel.add(gSubGroupsField, null);
				// The PART TYPE MENU parameter decides whether the part type button is placed and
				// wired. The button is recreated and named in every case, so the later calls on it
				// never hit null.
				WHAppConfigurationManager lWHAppConfigurationManager = new WHAppConfigurationManager();
				String isPartTypeRequired = lWHAppConfigurationManager
						.getParameterValue("PART TYPE MENU");
				if (this.gPartTypeBtn != null) {
					this.gPartTypeBtn = null;
				}
				this.gPartTypeBtn = new JButton();
				if (WHUtility.isNotNull(isPartTypeRequired)
						&& isPartTypeRequired.equalsIgnoreCase("Y")) {
					this.gPartTypeBtn.setActionCommand("gPartTypeBtn");
					// The button sits right of the subgroup field: at a fixed y 250 for long
					// lists, otherwise just under the table.
					if (v.size() > 15) {
						this.gPartTypeBtn.setBounds(161, 250, 126, 29);
					} else {
						this.gPartTypeBtn.setBounds(161, d.height + 18, 112,
								28);
					}
					this.gSubGroupspanel.add(this.gPartTypeBtn, null);
					this.gPartTypeBtn
							.removeActionListener(gWHSelectLookupActionListener);
					this.gPartTypeBtn
							.addActionListener(gWHSelectLookupActionListener);
				}
				this.gPartTypeBtn.setName("Part Type");
				// Runs after gSubGroupspanel is assigned, so tabNavigation takes a subgroup
				// branch.
				this.tabNavigation();
				this.gSubGroupspanel
						.add(this.gWHSubGroupsListContent, null);
				gJDesktopPane.add(gSubGroupspanel, null);
				lWHSubGroupKeyListener = new WHSelectLookupKeyListener(
						gWHSubGroupsListContent.getGTable(), this);
				this.gWHSubGroupsListContent
						.addKeyListenerToBaseList(lWHSubGroupKeyListener);
				this.gSubGroupsField.addActionListener(gWHSelectLookupActionListener);
				// Focus moves to the new subgroup table.
				this.gWHSubGroupsListContent.getGTable().grabFocus();
				gWHSubGroupsListContent.setGRetainSelectionInBaseList(gSubGroupsField);

				// With a part type search list present, the group table's previous link and the
				// subgroup table's next link point at it; otherwise groups and subgroups point at
				// each other. The two lines after this block set the other directions, group next
				// to subgroups and subgroup previous to groups, in both cases.
				if (this.gWHPartSearchContent != null) {
					this.gWHPartGroupsListContent.getGTable().setGPreviousList(
							this.gWHPartSearchContent.getGTable());
					this.gWHSubGroupsListContent.getGTable().setGNextList(
							this.gWHPartSearchContent.getGTable());
				} else {
					this.gWHPartGroupsListContent.getGTable().setGPreviousList(
							this.gWHSubGroupsListContent.getGTable());
					this.gWHSubGroupsListContent.getGTable().setGNextList(
							this.gWHPartGroupsListContent.getGTable());
				}

				this.gWHSubGroupsListContent.getGTable().setGPreviousList(
						this.gWHPartGroupsListContent.getGTable());
				this.gWHPartGroupsListContent.getGTable().setGNextList(
						this.gWHSubGroupsListContent.getGTable());

				this.gSubGroupsField
						.setContentList(this.gWHSubGroupsListContent);
				this.gWHSubGroupsListContent.getGTable().setFrontEndTextField(
						this.gSubGroupsField);
				this.gWHSubGroupsListContent.getGHeaderLabel().setName(
						"Subgroup Box Header");
				this.gWHSubGroupsListContent.getGTable().setName(
						"Subgroup Box Grid");
				this.gSubGroupsField.setName("Subgroup Box Text");
				this.gSubGroupsLabel.setName("Subgroup Box Subgroup Label");
				WHFEBaseListFocusListener lFoucs = new WHFEBaseListFocusListener();
				this.gWHSubGroupsListContent.addFocusListenerTOBaseList(lFoucs);
				// Unlike the group field, the subgroup field also binds Space, every function key
				// and the PART TYPE key.
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "doEnterKS",
						doEnterKS, JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "doShiftTabKS",
						doShiftTabKS, JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "doSpaceKS",
						doSpaceKS, JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "doBackSpaceKS",
						doBackSpaceKS, JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "doDeleteKS",
						doDeleteKS, JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "doNextKS",
						doNextKS, JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gPartsBtn",
						getKeyMapping("PARTS"), JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gLaborBtn",
						this.getKeyMapping("LABOR"), JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gSpecsCapacitiesBtn",
						this.getKeyMapping("SPECS AND CAPACITIES"),
						JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gServiceIntervalsBtn",
						this.getKeyMapping("SERVICE INTERVALS"),
						JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gTechBulletinsBtn",
						this.getKeyMapping("TECHNICAL BULLETINS"),
						JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gTireFitmentBtn",
						this.getKeyMapping("TIRE FITMENT"),
						JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gWiringDiagramBtn",
						this.getKeyMapping("WIRING DIAGRAM"),
						JComponent.WHEN_FOCUSED);
				this.gSubGroupsField.registerKeyboardAction(gWHSelectLookupActionListener, "gPartTypeBtn",
						this.getKeyMapping("PART TYPE"),
						JComponent.WHEN_FOCUSED);
				this.gPartTypeBtn.registerKeyboardAction(gWHSelectLookupActionListener, "gPartTypeBtn",
						this.getKeyMapping("PART TYPE"),
						JComponent.WHEN_FOCUSED);

				// The same function keys are bound on the subgroup table so the shortcuts also
				// work while the list has focus.
				if (WHUtility.isNotNull(this.gWHSubGroupsListContent.getGTable())) {
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(gWHSelectLookupActionListener, "gPartsBtn",
									getKeyMapping("PARTS"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(gWHSelectLookupActionListener, "gLaborBtn",
									this.getKeyMapping("LABOR"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(
									gWHSelectLookupActionListener,
									"gSpecsCapacitiesBtn",
									this.getKeyMapping("SPECS AND CAPACITIES"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(
									gWHSelectLookupActionListener,
									"gServiceIntervalsBtn",
									this.getKeyMapping("SERVICE INTERVALS"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(
									gWHSelectLookupActionListener,
									"gTechBulletinsBtn",
									this.getKeyMapping("TECHNICAL BULLETINS"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(gWHSelectLookupActionListener, "gTireFitmentBtn",
									this.getKeyMapping("TIRE FITMENT"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(
									gWHSelectLookupActionListener,
									"gWiringDiagramBtn",
									this.getKeyMapping("WIRING DIAGRAM"),
									JComponent.WHEN_FOCUSED);
					this.gWHSubGroupsListContent.getGTable()
							.registerKeyboardAction(gWHSelectLookupActionListener, "gPartTypeBtn",
									this.getKeyMapping("PART TYPE"),
									JComponent.WHEN_FOCUSED);
				}

				// List key strokes go to the shared base-list listener, as for the group table.
				this.gWHSubGroupsListContent.getGTable()
						.registerBaseListKeyStrokes(gWHSelectLookupBaseListActionListener);
				gWHSelectLookupActionListener.setAllListeners(gSubGroupspanel);
				WHUIRenderer.setUI(gSubGroupspanel, "SUBGROUP",
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
				setButtonLabelAndKey("PART TYPE", this.gPartTypeBtn);

				if (dataVector.size() == 1) { // call only if getSubGroup only returns one element!
					// The one-row list's current selection is processed as if clicked, which fills
					// the subgroup field and sets the part type button state.
					whenSubGroupMouseSingleClick();
				}
			} else {
				// Reached when the group has no subgroups; the old subgroup panel was already
				// removed above.
				WHOptionPane.showMessageDialog("No Subgroups Available",
						"PartGroup Error",
						javax.swing.JOptionPane.ERROR_MESSAGE,
						this.gPartGroupField);
			}

		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"Exiting into setSubGroupsProperties");
	}

	/**
	 * Screen key for the cosmetic lookups of this screen's components; the same string setMyName
	 * stores.
	 */
	public String getScreenName() {
		return "SELECT LOOKUP";
	}

	@Override
	public boolean whenUnLoad() {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the Start of whenUnLoad method");
		// The queue goes to the session only when no POS request is in process. The screen is then
		// hidden and released, and a failure in resourceClean is printed while the unload still
		// reports success.
		if (!WHFrontEndSession.getIsPOSRequestInProcess()) {
			WHFrontEndSession.setLookupQueue(gWHLookupQueue);
		}
		this.setVisible(false);
		try {
			this.resourceClean();
		} catch (Exception e) {
			e.printStackTrace();
		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the End of whenUnLoad method");
		return true;
	}

	/**
	 * Wraps the business helper's subgroup rows as element 0 of a new vector, the same shape
	 * passed to setGDataVector everywhere in this class.
	 */
	public Vector getSubGroupValues(String pPartGroup) throws Exception {
		Vector lContentVector1 = new Vector();

		lContentVector1.add(gWHSelectLookupBusiness.getSubGroup(pPartGroup));
		return lContentVector1;
	}

	/**
	 * registers the KeyListeners.
	 * 
	 * @throws Exception
	 */
	public void registerKeyListeners() throws Exception {

		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the Start of registerKeyListeners method");

		// Function shortcuts on the group field and the group table are bound WHEN_FOCUSED, with
		// the same commands the buttons use.
		gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gPartsBtn", this.getKeyMapping("PARTS"),
				JComponent.WHEN_FOCUSED);
		this.gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gLaborBtn", this.getKeyMapping("LABOR"),
				JComponent.WHEN_FOCUSED);
		this.gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gSpecsCapacitiesBtn",
				this.getKeyMapping("SPECS AND CAPACITIES"),
				JComponent.WHEN_FOCUSED);
		this.gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gServiceIntervalsBtn",
				this.getKeyMapping("SERVICE INTERVALS"),
				JComponent.WHEN_FOCUSED);
		this.gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gTechBulletinsBtn",
				this.getKeyMapping("TECHNICAL BULLETINS"),
				JComponent.WHEN_FOCUSED);
		this.gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gTireFitmentBtn", this.getKeyMapping("TIRE FITMENT"),
				JComponent.WHEN_FOCUSED);
		this.gPartGroupField.registerKeyboardAction(gWHSelectLookupActionListener,
				"gWiringDiagramBtn", this.getKeyMapping("WIRING DIAGRAM"),
				JComponent.WHEN_FOCUSED);

		if (WHUtility.isNotNull(this.gWHPartGroupsListContent.getGTable())) {
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gPartsBtn",
							getKeyMapping("PARTS"), JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gLaborBtn",
							this.getKeyMapping("LABOR"), JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gSpecsCapacitiesBtn",
							this.getKeyMapping("SPECS AND CAPACITIES"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gServiceIntervalsBtn",
							this.getKeyMapping("SERVICE INTERVALS"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gTechBulletinsBtn",
							this.getKeyMapping("TECHNICAL BULLETINS"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gTireFitmentBtn",
							this.getKeyMapping("TIRE FITMENT"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartGroupsListContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gWiringDiagramBtn",
							this.getKeyMapping("WIRING DIAGRAM"),
							JComponent.WHEN_FOCUSED);

		}

		// A fresh key listener goes on the group table. A subgroup key listener is made only when
		// a subgroup list already exists, and it is not attached here.
		WHSelectLookupKeyListener lWHPartGroupKeyListener = new WHSelectLookupKeyListener(
				this.gWHPartGroupsListContent.getGTable(), this);
		if (this.gWHSubGroupsListContent != null)
			lWHSubGroupKeyListener = new WHSelectLookupKeyListener(
					this.gWHSubGroupsListContent.getGTable(), this);

		this.gWHPartGroupsListContent
				.addKeyListenerToBaseList(lWHPartGroupKeyListener);

		// One field key listener serves the group, subgroup and search fields. One focus listener
		// serves five fields, including the frequent lookup and part search type fields.
		this.gWHSelectLookupFieldKeyListener = new WHSelectLookupFieldKeyListener(
				this);
		gWHSelectLookupFieldKeyListener.setGChildPane(this);
		gPartGroupField.addKeyListener(gWHSelectLookupFieldKeyListener);
		gSubGroupsField.addKeyListener(gWHSelectLookupFieldKeyListener);
		gSearchTextField.addKeyListener(gWHSelectLookupFieldKeyListener);

		WHSelectLookupFocusListener lWHSelectLookupFocusListener = new WHSelectLookupFocusListener();
		lWHSelectLookupFocusListener.setGChildPane(this);
		gPartGroupField.addFocusListener(lWHSelectLookupFocusListener);
		gSubGroupsField.addFocusListener(lWHSelectLookupFocusListener);
		gFrequentLookupField.addFocusListener(lWHSelectLookupFocusListener);
		gSearchTextField.addFocusListener(lWHSelectLookupFocusListener);
		gPartSearchTypeField.addFocusListener(lWHSelectLookupFocusListener);

		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the End of registerKeyListeners method");
	}

	/**
	 * Builds the key stroke mapped to a function. The mapping has the form
	 * "keycode:alt+ctrl+shift" with Y marking a pressed modifier.
	 * 
	 * @param keyValue
	 *            function name to look up
	 * @return the key stroke of the function
	 * @throws Exception
	 */
	public KeyStroke getKeyMapping(String keyValue) throws Exception {
		String actionValue = WHStaticData.getWhKeyManager()
				.getKeyForFunctionForAction(keyValue);
		// For example, "65:Y+N+Y" gives key code 65 and the flags Y, N, Y, so the mask is ALT_MASK
		// plus SHIFT_MASK. The mapping needs a colon part, at least three plus-separated flags and
		// a numeric key code; otherwise an ArrayIndexOutOfBoundsException or NumberFormatException
		// is thrown.
		StringTokenizer lStringToken = new StringTokenizer(actionValue, ":");
		String[] lTokens = new String[lStringToken.countTokens()];
		int lCount = 0;
		while (lStringToken.hasMoreElements()) {
			lTokens[lCount++] = lStringToken.nextToken();
		}
		lCount = 0;
		lStringToken = new StringTokenizer(lTokens[1], "+");
		String[] lModifiers = new String[lStringToken.countTokens()];
		int mask = 0;
		while (lStringToken.hasMoreElements()) {
			lModifiers[lCount++] = lStringToken.nextToken();
		}
		// The flag positions are fixed: first alt, second ctrl, third shift. Any value other than
		// Y, ignoring case and spaces, leaves that modifier off.
		if (lModifiers[0].trim().equalsIgnoreCase("Y")) {
			mask = mask + KeyEvent.ALT_MASK;
		}
		if (lModifiers[1].trim().equalsIgnoreCase("Y")) {
			mask = mask + KeyEvent.CTRL_MASK;
		}
		if (lModifiers[2].trim().equalsIgnoreCase("Y")) {
			mask = mask + KeyEvent.SHIFT_MASK;
		}

		// false makes the stroke match on key press, like the fixed strokes declared as fields.
		return KeyStroke.getKeyStroke(Integer.parseInt(lTokens[0].trim()),
				mask, false);

	}

	/**
	 * Copies the number and name of the first selected group and the first selected subgroup into
	 * the gSelected fields. The subgroup list must exist and both lists need a selection, or
	 * get(0) or the null reference throws.
	 */
	public void whenPartSearchMouseDoubleClicked() {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the Start of whenPartSearchMouseDoubleClicked method");

		String[] lGetPartGroup = (String[]) this.gWHPartGroupsListContent
				.getGTable().getGSelectedRecords().get(0);
		String[] subInfo = (String[]) this.gWHSubGroupsListContent.getGTable()
				.getGSelectedRecords().get(0);
		gSelectedPartGroupNumber = lGetPartGroup[0];
		gSelectedPartGroupName = lGetPartGroup[1];
		gSelectedSubGroupNumber = subInfo[0];
		gSelectedSubGroupName = subInfo[1];

		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the End  of whenPartSearchMouseDoubleClicked method");

	}

	/**
	 * Appends the typed character to the subgroup field text and searches the subgroup list with
	 * the result; on a hit, the field is reset to its earlier text plus a space. For example,
	 * field "3" and key "5" search "35" and leave "3 " on a hit.
	 */
	public void whenSubGroupFieldKeyPressed(String pGetChar) {
		String lGetChar = pGetChar;
		String lTextValue = gSubGroupsField.getText();
		lGetChar = "" + lTextValue + lGetChar;
		if (this.gWHSubGroupsListContent.searchData(lGetChar)) {
			gSubGroupsField.setText(lTextValue + " ");
		}
	}

	/**
	 * Returns the selected records of the part group list.
	 * 
	 * @return Vector of the selected records.
	 */
	public Vector getSubgroupSelectedRecord() {

		Vector lGroupVectorArr = new Vector();
		lGroupVectorArr = gWHPartGroupsListContent.getGTable()
				.getGSelectedRecords();
		return lGroupVectorArr;

	}

	/**
	 * Hides any shown subgroup panel, then lets the business helper act on the current group
	 * selection as on a double click.
	 */
	public void whenSelectLookupActionPerformed(WHBaseList gWhBaselist)
			throws Exception {
		if (gSubGroupspanel == null) {
			gWhBaselist.getGSelectedRecords();
			gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();
		} else {
			gSubGroupspanel.setVisible(false);
			if (gSubGroupspanel != null) {
				gSubGroupspanel.setVisible(false);

			}
			gWhBaselist.getGSelectedRecords();
			gWHSelectLookupBusiness.actionPerformedWhenMouseDoubleClick();

		}
	}

	/**
	 * Runs the smart search on the trimmed search field text and shows the results as a
	 * multi-select list, replacing any subgroup, part type and earlier search panels. A String
	 * "-1" as the first element means no match: an error dialog is shown and no search panel
	 * remains. A single result is processed through whenPartSearchMouseSingleClick.
	 */
	public void setPartSearchProperties() throws Exception {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the Start of setPartSearchProperties method");
		Vector lContentVector = new Vector();
		Vector lColumnSizeVec = new Vector();

		// The part type panel is checked and removed only when a subgroup panel was shown.
		if (gSubGroupspanel != null) {
			gJDesktopPane.remove(gSubGroupspanel);
			gSubGroupspanel = null;
			gWHSubGroupsListContent = null;
			if (gPartTypePanel != null) {
				gJDesktopPane.remove(gPartTypePanel);
				gWHPartTypeContent = null;
				gPartTypePanel = null;
			}
		}
		if (gPartSearchPanel != null) {
			gJDesktopPane.remove(gPartSearchPanel);
			validate();
			gPartSearchPanel = null;
			gWHPartSearchContent = null;
		}
		this.repaint();

		isParttypeSingle = false;
		gPartSearchPanel = new JPanel();
		gWHPartSearchContent = new WHContentList();
		gWHPartSearchContent.setName("Part Search");

		gPartSearchPanel.setLayout(null);
		gWHPartSearchContent.setGHeaderTitle("Part Type Search");
		lContentVector = gWHSelectLookupBusiness
				.getPartTypeSearch(this.gSearchTextField.getText().trim());
		if (lContentVector != null && lContentVector.get(0) != null
				&& lContentVector.get(0) instanceof String
				&& lContentVector.get(0).toString().equals("-1")) {
			// No Results found
			lContentVector.removeAllElements();
			WHOptionPane.showMessageDialog("No results found",
					"Part Search Error",
					javax.swing.JOptionPane.ERROR_MESSAGE,
					this.gPartSearchDescField);
			gJDesktopPane.remove(gPartSearchPanel);
			gPartSearchPanel = null;
			gWHPartSearchContent = null;
			this.repaint();
			return;
		}
		this.gWHPartSearchContent.setGDataVector(lContentVector);
		this.gWHPartSearchContent.setGNoOfRecordSetCols(2);
		this.gWHPartSearchContent.setGNoOfFold(((Vector) lContentVector.get(0))
				.size());
		this.gWHPartSearchContent.setGSelectMultipleRecords(true);

		Vector lContentListVector = (Vector) lContentVector.get(0);
		// Above 13 rows the columns are 40 and 300 px; otherwise they are 50 and 305.
		if (lContentListVector.size() > 13) {
			lColumnSizeVec.addElement("40");
			lColumnSizeVec.addElement("300");
		} else {
			lColumnSizeVec.addElement("50");
			lColumnSizeVec.addElement("305");
		}
		this.gWHPartSearchContent.setGSizeDimension(new Dimension(300, 245));
		this.gWHPartSearchContent
				.setGVerticalScrollBarProperty(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.gWHPartSearchContent.setGColumnWidthVector(lColumnSizeVec);
		this.gWHPartSearchContent.createContentList();

		this.tabNavigation();
		this.gWHPartGroupsListContent.setVisible(true);

		Dimension d = this.gWHPartGroupsListContent.getGTableSize();

		// With n rows, the y position is 200 - 15n but at least 20, and the height is 100 + 15n,
		// set to 282 once above 255. For example, 4 rows give y 140 and height 160, and 12 rows
		// give y 20 and height 282; the panel itself sits 16 px lower.
		int lPanelYPos = 200 - (((Vector) lContentVector.get(0)).size() * 15);
		int lPanelHeight = 100 + (((Vector) lContentVector.get(0)).size() * 15);
		if (lPanelYPos < 20) {
			lPanelYPos = 20;
		}
		if (lPanelHeight > 255) {
			lPanelHeight = 282;
		}

		// Repeat calls bind the same strokes on the same field again; registerKeyboardAction
		// replaces the earlier binding for each stroke.
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "doEnterKS",
				doEnterKS, JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "doSpaceKS",
				doSpaceKS, JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "doShiftTabKS",
				doShiftTabKS, JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "doNextKS",
				doNextKS, JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "doBackSpaceKS",
				doBackSpaceKS, JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "doDeleteKS",
				doDeleteKS, JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gPartsBtn",
				getKeyMapping("PARTS"), JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gLaborBtn",
				this.getKeyMapping("LABOR"), JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gSpecsCapacitiesBtn",
				this.getKeyMapping("SPECS AND CAPACITIES"),
				JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gServiceIntervalsBtn",
				this.getKeyMapping("SERVICE INTERVALS"),
				JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gTechBulletinsBtn",
				this.getKeyMapping("TECHNICAL BULLETINS"),
				JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gTireFitmentBtn",
				this.getKeyMapping("TIRE FITMENT"), JComponent.WHEN_FOCUSED);
		gPartSearchTypeField.registerKeyboardAction(gWHSelectLookupActionListener, "gWiringDiagramBtn",
				this.getKeyMapping("WIRING DIAGRAM"), JComponent.WHEN_FOCUSED);

		// The label and field sit in the bottom 30 px of the panel, which the list leaves free
		// because its height is lPanelHeight - 30.
		this.gPartSearchTypeLabel.setBounds(3, lPanelHeight - 26, 40, 20);
		this.gPartSearchTypeField.setBounds(40, lPanelHeight - 24, 312, 16);

		this.tabNavigation();
		this.gPartSearchPanel.add(this.gPartSearchTypeLabel, null);
		this.gPartSearchPanel.add(this.gPartSearchTypeField, null);
		this.gPartSearchPanel.setVisible(true);
		this.gPartSearchPanel.setBounds(320, lPanelYPos + 16, 361,
				lPanelHeight);
		// The list is built again at a size taken from the group table, 150 px wider and 10 px
		// taller, and its bounds then fit it to the 360 px panel.
		this.gWHPartSearchContent.setVisible(false);
		this.gWHPartSearchContent.setGSizeDimension(new Dimension(d.width + 150,
				d.height + 10));
		this.gWHPartSearchContent.createContentList();
		this.gWHPartSearchContent.setBounds(0, 0, 360, lPanelHeight - 30);
		this.gWHCatalogPartSearchMouseListener = new WHSelectLookupMouseListener(
				this.gWHPartSearchContent.getGTable(), this);
		this.gWHPartSearchContent
				.addMouseListenerTOBaseList(this.gWHCatalogPartSearchMouseListener);
		this.gPartSearchPanel.add(this.gWHPartSearchContent, null);
		this.gJDesktopPane.add(gPartSearchPanel, null);
		this.repaint();
		gWHPartSearchKeyListener = null;
		gWHPartSearchKeyListener = new WHSelectLookupKeyListener(
				this.gWHPartSearchContent.getGTable(), this);
		this.gWHPartSearchContent.addKeyListenerToBaseList(gWHPartSearchKeyListener);
		// The field key listener reference moves to a new instance attached to the search type
		// field. The old instance is removed only from this field and stays on the others it was
		// added to.
		if (gWHSelectLookupFieldKeyListener != null) {
			gPartSearchTypeField.removeKeyListener(gWHSelectLookupFieldKeyListener);
			gWHSelectLookupFieldKeyListener = null;
		}

		gWHSelectLookupFieldKeyListener = new WHSelectLookupFieldKeyListener(
				this);

		gPartSearchTypeField.addKeyListener(gWHSelectLookupFieldKeyListener);

		// With subgroups and part types shown, the ring is groups, subgroups, part types, search.
		// With subgroups only, it is groups, subgroups, search. Otherwise groups and search point
		// at each other.
		if (this.gWHSubGroupsListContent != null) {
			if (this.gWHPartTypeContent != null) {
				this.gWHPartGroupsListContent.getGTable().setGNextList(
						this.gWHSubGroupsListContent.getGTable());
				this.gWHPartGroupsListContent.getGTable().setGPreviousList(
						this.gWHPartSearchContent.getGTable());
				this.gWHSubGroupsListContent.getGTable().setGNextList(
						this.gWHPartTypeContent.getGTable());
				this.gWHSubGroupsListContent.getGTable().setGPreviousList(
						this.gWHPartGroupsListContent.getGTable());
				this.gWHPartTypeContent.getGTable().setGNextList(
						this.gWHPartSearchContent.getGTable());
				this.gWHPartTypeContent.getGTable().setGPreviousList(
						this.gWHSubGroupsListContent.getGTable());
				this.gWHPartSearchContent.getGTable().setGNextList(
						this.gWHPartGroupsListContent.getGTable());
				this.gWHPartSearchContent.getGTable().setGPreviousList(
						this.gWHPartTypeContent.getGTable());

			} else {
				this.gWHPartGroupsListContent.getGTable().setGNextList(
						this.gWHSubGroupsListContent.getGTable());
				this.gWHPartGroupsListContent.getGTable().setGPreviousList(
						this.gWHPartSearchContent.getGTable());
				this.gWHSubGroupsListContent.getGTable().setGNextList(
						this.gWHPartSearchContent.getGTable());
				this.gWHSubGroupsListContent.getGTable().setGPreviousList(
						this.gWHPartGroupsListContent.getGTable());
				this.gWHPartSearchContent.getGTable().setGNextList(
						this.gWHPartGroupsListContent.getGTable());
				this.gWHPartSearchContent.getGTable().setGPreviousList(
						this.gWHSubGroupsListContent.getGTable());

			}
		} else {
			this.gWHPartGroupsListContent.getGTable().setGNextList(
					this.gWHPartSearchContent.getGTable());
			this.gWHPartGroupsListContent.getGTable().setGPreviousList(
					this.gWHPartSearchContent.getGTable());
			this.gWHPartSearchContent.getGTable().setGNextList(
					this.gWHPartGroupsListContent.getGTable());
			this.gWHPartSearchContent.getGTable().setGPreviousList(
					this.gWHPartGroupsListContent.getGTable());
		}

		gPartSearchTypeField.setContentList(this.gWHPartSearchContent);
		this.gWHPartSearchContent.getGTable().setFrontEndTextField(
				this.gPartSearchTypeField);
		this.gWHPartSearchContent.getGHeaderLabel().setName("Part Type Header");
		this.gWHPartSearchContent.getGTable().setName("Part Type Search Grid");
		this.gPartSearchDescLabel.setName("Part Type Desc Label");
		this.gPartSearchTypeLabel.setName("Part Type Search Label");
		this.gPartSearchDescField.setName("Part Type Desc Text");
		this.gPartSearchTypeField.setName("Part Type Search Text");
		if (WHUtility.isNotNull(this.gWHPartSearchContent.getGTable())) {
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gPartsBtn",
							getKeyMapping("PARTS"), JComponent.WHEN_FOCUSED);
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gLaborBtn",
							this.getKeyMapping("LABOR"), JComponent.WHEN_FOCUSED);
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gSpecsCapacitiesBtn",
							this.getKeyMapping("SPECS AND CAPACITIES"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gServiceIntervalsBtn",
							this.getKeyMapping("SERVICE INTERVALS"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gTechBulletinsBtn",
							this.getKeyMapping("TECHNICAL BULLETINS"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gTireFitmentBtn",
							this.getKeyMapping("TIRE FITMENT"),
							JComponent.WHEN_FOCUSED);
			this.gWHPartSearchContent.getGTable()
					.registerKeyboardAction(gWHSelectLookupActionListener, "gWiringDiagramBtn",
							this.getKeyMapping("WIRING DIAGRAM"),
							JComponent.WHEN_FOCUSED);
		}

		this.gWHPartSearchContent.getGTable().registerBaseListKeyStrokes(
				gWHSelectLookupBaseListActionListener);
		this.gWHSelectLookupActionListener.setAllListeners(gPartSearchPanel);
		WHUIRenderer.setUI(gPartSearchPanel, "PART TYPE SEARCH",
				WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
		this.gPartSearchPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		// Exactly one result is processed at once as if clicked, and isParttypeSingle records this
		// case.
		if (lContentListVector.size() == 1) {
			isParttypeSingle = true;
			whenPartSearchMouseSingleClick();
		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the End of setPartSearchProperties method");
	}

	/**
	 * @param pGetChar
	 */
	public void whenWHPartSearchListContentKeyPressed(String pGetChar) {
		// A numeric key that matches a row in the search list is appended to the search type
		// field, separated by a space from any existing text, so "12" then "5" gives "12 5". An
		// alphabetic key sets the field only when the field is empty. In both cases focus moves to
		// the field so further typing lands there.
		if (gWHSelectLookupBusiness.isNumeric(pGetChar)
				&& this.gWHPartSearchContent.searchData(pGetChar)) { // if char is
																	// found
																	// in search
			if (WHUtility.isNotNull(gPartSearchTypeField.getText())) {
				gPartSearchTypeField.setText(gPartSearchTypeField.getText()
						+ " " + pGetChar);
			} else {
				gPartSearchTypeField.setText(pGetChar);
			}
			gPartSearchTypeField.grabFocus();
		} else if (WHSelectLookupBusiness.isAlpha(pGetChar)) {
			if (WHUtility.isNull(gPartSearchTypeField.getText())) {
				gPartSearchTypeField.setText(pGetChar);
			} else {
				pGetChar = gPartSearchTypeField.getText() + " " + pGetChar;
			}
			gPartSearchTypeField.grabFocus();
		}
	}

	/**
	 * Joins the field text with the new key, then searches token by token. Each numeric token is
	 * searched alone, while the first non-numeric token takes the rest of the text with it, so "3
	 * brake pad" searches "3" and then "brake pad". On each hit the field is reset to its text
	 * before the key; a blank field counts as empty, so only the key is searched.
	 */
	public void whenPartSearchTypeFieldKeyPressed(String pGetChar) {

		String lGetChar = pGetChar;
		String lTextValue = gPartSearchTypeField.getText();

		if (lTextValue.trim().length() > 0) {
			lGetChar = "" + lTextValue + lGetChar;
		} else {
			lTextValue = "";
		}
		StringTokenizer strTokenized = new StringTokenizer(lGetChar, " ");
		while (strTokenized.hasMoreTokens()) {
			lGetChar = strTokenized.nextToken();
			if (!WHUtility.isNumeric(lGetChar)) {
				while (strTokenized.hasMoreTokens()) {
					lGetChar = lGetChar + " " + strTokenized.nextToken();
				}
			}
			if (this.gWHPartSearchContent.searchData(lGetChar)) {
				gPartSearchTypeField.setText(lTextValue);
			}
		}
	}

	/**
	 * @param pGetChar
	 */
	public void whenPartTypeFieldKeyPressed(String pGetChar) {

		// Only a fully numeric combined text is searched in the part type list; on a hit the field
		// keeps its earlier text plus a space.
		String lGetChar = pGetChar;

		String lTextValue = gPartTypeDescField.getText();
		lGetChar = "" + lTextValue + lGetChar;
		if (this.gWHSelectLookupBusiness.isNumeric(lGetChar)
				&& this.gWHPartTypeContent.searchData(lGetChar)) {
				gPartTypeDescField.setText(lTextValue + " ");
		}  

	}

	/**
	 * Invoked when a Tire Fitment button is pressed.
	 * 
	 * @throws Exception
	 */
	public void whenTireFitmentBtnClicked() throws Exception {
		lWHLogger.writeDebug(
				"org.wh.client.frontend.whselectlookup.WHSelectLookup",
				"Start of the method whenTireFitmentBtnClicked");
		gWHSelectLookupBusiness.whenTireFitmentBtnClicked();
		lWHLogger.writeDebug(
				"org.wh.client.frontend.whselectlookup.WHSelectLookup",
				"End of the method whenTireFitmentBtnClicked");
	}

	@Override
	public void setFocusComponent(JComponent focusComponent) {
	}

	/**
	 * Updates the subgroup text field from the current subgroup selection.
	 * 
	 * @throws Exception
	 */
	public void whenSubGroupMouseSingleClick() throws Exception {
		// Reads the subgroup selection, resolves combinations that include the all-subgroups row,
		// then shows the joined selection value in the subgroup field and stores it in the gFinal
		// fields.
		try {
			String lResult = "";
			String[] lTempStr = null;
			String lResultSubGroupValue = null;
			String lResultSubGroupName = null;
			boolean isAllSubgroupInvCliked = false;
			Vector lSubVectorArr = this.gWHSubGroupsListContent.getGTable()
					.getGSelectedRecords();
			// An empty selection clears the field; the joined value below then decides what is
			// shown.
			if (lSubVectorArr != null && lSubVectorArr.size() == 0) {
				gSubGroupsField.setText("");
			}

			Vector lTempVectorArr = new Vector();
			// With several records selected, the last record in the selection vector decides. If
			// it is the all-subgroups row, parts are removed from the lookup and every other
			// selected row is unselected. Else, if the first record is the all row, that row
			// itself is unselected. So [2, 5, all] unselects rows for 2 and 5, and [all, 5]
			// unselects the all row. The row index is the number minus one in column 1, so numbers
			// must be 1-based row positions.
			if (lSubVectorArr.size() > 1) {
				String[] lResultArr = (String[]) lSubVectorArr
						.get((lSubVectorArr.size() - 1));
				if (lResultArr[0].equalsIgnoreCase(gAllSubGroupIndex)) {
					// when combination of ALL SELECTED and Indi is given
					gWHSelectLookupBusiness.removeAllPartsFromLookup();
					for (int i = 0; i < lSubVectorArr.size() - 1; i++) {
						lTempVectorArr.add(lSubVectorArr.get(i));
					}
					for (int j = 0; j < lTempVectorArr.size(); j++) {
						lResultArr = (String[]) lTempVectorArr.get(j);
						if (!lResultArr[0].equals(gAllSubGroupIndex)) {
							isAllSubgroupInvCliked = true;
							gWHSubGroupsListContent.getGTable().getGWhBusiness()
									.unSelectCell(
											Integer.parseInt(lResultArr[0]) - 1,
											1);
						}
					}
				}
				lResultArr = (String[]) lSubVectorArr.get(0);
				// For all selection out of combination
				if (lResultArr[0].equalsIgnoreCase(gAllSubGroupIndex)
						&& !isAllSubgroupInvCliked) {
					gWHSelectLookupBusiness.removeAllPartsFromLookup();
					gWHSubGroupsListContent.getGTable().getGWhBusiness()
							.unSelectCell(Integer.parseInt(lResultArr[0]) - 1,
									1);
				}
			}

			lWHLogger
					.writeDebug(
							"org.wh.client.frontend.whselectlookup.WHSelectLookup",
							"This is start of whenSubGroupMouseSingleClick method");
			Vector lSubVector = this.gWHSubGroupsListContent.getGTable()
					.getGSelectedRecords();
			// getSubGroupContent returns the *-separated value at index 1 and a name string at
			// index 2. The value is shown with spaces, so "3*7" becomes "3 7 "; an empty value
			// shows the all-subgroups index instead.
			lTempStr = gWHSelectLookupBusiness.getSubGroupContent(lSubVector);
			gSubGroupsField.setText("");
			lResultSubGroupValue = lTempStr[1];
			lResultSubGroupName = lTempStr[2];
			StringTokenizer StringToken = new StringTokenizer(
					lResultSubGroupValue, "*");
			while (StringToken.hasMoreTokens()) {
				if (lResult.equals("")) {
					lResult = StringToken.nextToken();
				} else {
					lResult = lResult + " " + StringToken.nextToken();
				}
			}
			if (lResult == null || lResult.length() == 0) {
				gSubGroupsField.setText(this.gAllSubGroupIndex + " ");
			} else {
				gSubGroupsField.setText(lResult + " ");
			}
			gFinalSubgroupValue = lResultSubGroupValue;
			gFinalSubgroupName = lResultSubGroupName;
			// The part type button state follows the selection just processed.
			this.checkPartTypeButtonDisabled();
			lWHLogger
					.writeDebug(
							"org.wh.client.frontend.whselectlookup.WHSelectLookup",
							"This is End of whenSubGroupMouseSingleClick method");
		} catch (Exception e) {
			// On any failure the cell at gSubGrpRow and gSubGrpCol is unselected, and the error is
			// rethrown as a plain Exception carrying only its message.
			gWHSubGroupsListContent.getGTable().getGWhBusiness()
					.unSelectCell(gSubGrpRow, gSubGrpCol);
			lWHLogger.writeError(
					"org.wh.client.frontend.whselectlookup.WHSelectLookup",
					e.getMessage());
			throw new Exception(e.getMessage());

		}
	}

	/**
	 * If the IndexArray consists of only one subgroup and the subgroup is equal
	 * to All Selected then the Part Type List is removed and the Part Type
	 * button is made disabled.
	 * 
	 * @throws Exception
	 */
	public void checkPartTypeButtonDisabled() throws Exception {
		Vector lSubVectorArr = this.gWHSubGroupsListContent.getGTable()
				.getGSelectedRecords();
		// With zero or several selections the button keeps its current state. Enabling it also
		// reapplies the SUBGROUP cosmetic and the key caption.
		if (lSubVectorArr.size() == 1) {
			String[] lAllSubCel = (String[]) lSubVectorArr
					.get((lSubVectorArr.size() - 1));
			if (lAllSubCel[0].equalsIgnoreCase(gAllSubGroupIndex)) {
				if (gPartTypePanel != null) {
					gJDesktopPane.remove(gPartTypePanel);
					gWHPartTypeContent = null;
					gPartTypePanel = null;
					this.repaint();
				}
				this.gPartTypeBtn.setEnabled(false);
				setTertiaryColor(this.gPartTypeBtn, "SUBGROUP");
			} else {
				this.gPartTypeBtn.setEnabled(true);
				WHUIRenderer.setUI(this.gPartTypeBtn, "SUBGROUP",
						WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
				setButtonLabelAndKey("PART TYPE", this.gPartTypeBtn);
			}
		}

	}

	/**
	 * add the property key assigned to a button in the button caption.
	 * 
	 * @param functionName
	 * @param pButtonObj
	 * @throws Exception
	 */
	private void setButtonLabelAndKey(String functionName, JButton pButtonObj)
			throws Exception {
		// html for a centered two line button text
		pButtonObj.setText("<html><p align=center>" + pButtonObj.getText()
				+ " <br> "
				+ WHStaticData.getWhKeyManager().getKeyForFunctionName(functionName) + "</p></html>");
	}

	/*
	 * This method sets the name for the screen. This name acts as a title for
	 * screen.
	 */
	@Override
	public void setMyName() {
		// Same string that getScreenName returns.
		myName = "SELECT LOOKUP";
	}

	/**
	 * Gives the focus to the text field of the last shown list.
	 */
	@Override
	public void setInitialFocusComponent() {
		// Panels are checked from the rightmost kind down: part type search, then part types, then
		// subgroups, then the group table.
		if (this.gPartSearchPanel != null && this.gWHPartSearchContent != null) {
			this.gPartSearchTypeField.grabFocus();
		} else if (this.gPartTypePanel != null
				&& this.gWHPartTypeContent != null) {
			this.gPartTypeDescField.grabFocus();
		} else if (this.gSubGroupspanel != null
				&& this.gWHSubGroupsListContent != null) {
			this.gSubGroupsField.grabFocus();
		} else {
			if (this.gWHPartGroupsListContent != null
					&& this.gWHPartGroupsListContent.getGTable() != null) {
				this.gWHPartGroupsListContent.getGTable().grabFocus();
			}
		}
	}

	public void refreshSelectLookup() throws Exception {
		// Same loadPrevLookup call that whenLoad makes once the lists are built.
		this.gWHSelectLookupBusiness.loadPrevLookup();
	}

	/**
	 * Builds the part type list for the selected group and subgroups to the right of the subgroup
	 * panel, replacing any earlier part type and search panels. Without a subgroup panel, only an
	 * error dialog is shown. The group id is column 2 of the first selected group row, and the
	 * subgroup ids are column 2 of each selected subgroup row. With no selected group nothing is
	 * queried and the pane is only repainted; an empty part type result adds no panel.
	 */
	public void setPartTypeProperties() throws Exception {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the Start of setPartTypeProperties method");
		Vector lContentVector = new Vector();
		Vector lColumnSizeVec = new Vector();
		if (gSubGroupspanel != null) {
			if (gPartTypePanel != null) {
				gJDesktopPane.remove(gPartTypePanel);
				validate();
				gPartTypePanel = null;
			}
			if (gPartSearchPanel != null) {
				gJDesktopPane.remove(gPartSearchPanel);
				validate();
				gPartSearchPanel = null;
			}
			gPartTypePanel = new JPanel();
			gPartTypePanel.setLayout(null);
			Vector partGrpVect = this.gWHPartGroupsListContent.getGTable()
					.getGSelectedRecords();
			// An empty group selection leaves a zero-length array, which skips the query below.
			String partGrpId[] = new String[partGrpVect.size()];
			if (partGrpVect.size() > 0) {
				partGrpId = (String[]) partGrpVect.get(0);
			}
			Vector subGrpVect = this.gWHSubGroupsListContent.getGTable()
					.getGSelectedRecords();
			String subGrpId[] = new String[subGrpVect.size()];
			for (int i = 0; i < subGrpVect.size(); i++) {
				String[] temp = (String[]) subGrpVect.get(i);
				subGrpId[i] = temp[2];
			}

			if (partGrpId.length > 0) {
				lContentVector = this.gWHSelectLookupBusiness.getPartType(
						partGrpId[2], subGrpId);
			}

			if (lContentVector != null && lContentVector.size() > 0) {

				Vector dataVector = (Vector) lContentVector.get(0);

				if (dataVector.size() > 0) {
					this.gWHPartTypeContent = new WHContentList();
					this.gWHPartTypeContent.setGDataVector(lContentVector);
					this.gWHPartTypeContent.setGNoOfRecordSetCols(2);
					this.gWHPartTypeContent
							.setGNoOfFold(((Vector) lContentVector.get(0))
									.size());
					/*
					 * Specifies if we need to use table type as single select
					 * or multi select style, here the value is set to true
					 * which indicates the user can make multiple selections.
					 */
					this.gWHPartTypeContent.setGSelectMultipleRecords(true);
					// Columns of 40 and 205 px in a 225 by 230 list; as with subgroups, several
					// part types may be selected.
					lColumnSizeVec.addElement("40");
					lColumnSizeVec.addElement("205");
					this.gWHPartTypeContent
							.setGSizeDimension(new Dimension(225, 230));
					this.gWHPartTypeContent
							.setGVerticalScrollBarProperty(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
					this.gWHPartTypeContent.setGColumnWidthVector(lColumnSizeVec);
					this.gWHPartTypeContent.createContentList();
					this.tabNavigation();
					// The part type field's previous field is the subgroup field; tabNavigation
					// sets its next field.
					gPartTypeDescField.setGPreviousField(gSubGroupsField);
					this.gWHPartGroupsListContent.setVisible(true);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "doEnterKS",
							doEnterKS, JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "doSpaceKS",
							doSpaceKS, JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "doShiftTabKS",
							doShiftTabKS, JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "doBackSpaceKS",
							doBackSpaceKS, JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "doDeleteKS",
							doDeleteKS, JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gPartsBtn",
							getKeyMapping("PARTS"), JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gLaborBtn",
							this.getKeyMapping("LABOR"), JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gSpecsCapacitiesBtn",
							this.getKeyMapping("SPECS AND CAPACITIES"),
							JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gServiceIntervalsBtn",
							this.getKeyMapping("SERVICE INTERVALS"),
							JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gTechBulletinsBtn",
							this.getKeyMapping("TECHNICAL BULLETINS"),
							JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gTireFitmentBtn",
							this.getKeyMapping("TIRE FITMENT"),
							JComponent.WHEN_FOCUSED);
					gPartTypeDescField.registerKeyboardAction(gWHSelectLookupActionListener, "gWiringDiagramBtn",
							this.getKeyMapping("WIRING DIAGRAM"),
							JComponent.WHEN_FOCUSED);
					Dimension d = this.gWHPartGroupsListContent.getGTableSize();

					// Same sizing rule as the search panel but with other limits: y is 200 - 15n
					// but at least 39, and the height is 100 + 15n, set to 262 once above 255. For
					// example, 5 rows give y 125 and height 175, so the panel sits at y 146 with
					// height 172 and the list is 142 high.
					int lPanelYPos = 200 - (((Vector) lContentVector.get(0))
							.size() * 15);
					int lPanelHeight = 100 + (((Vector) lContentVector.get(0))
							.size() * 15);
					if (lPanelYPos < 39) {
						lPanelYPos = 39;
					}
					if (lPanelHeight > 255) {
						lPanelHeight = 262;
					}
					this.gPartTypeDescLabel
							.setBounds(3, lPanelHeight - 27, 175, 20);
					this.gPartTypeDescField
							.setBounds(62, lPanelHeight - 26, 175, 16);
					gPartTypePanel.add(gPartTypeDescLabel);
					gPartTypePanel.add(gPartTypeDescField);
					gPartTypePanel.setVisible(true);
					gWHPartTypeContent.setVisible(false);
					gWHPartTypeContent.createContentList();
					gWHCatalogPartTypeMouseListener = new WHSelectLookupMouseListener(
							gWHPartTypeContent.getGTable(), this);
					gWHPartTypeContent
							.addMouseListenerTOBaseList(gWHCatalogPartTypeMouseListener);

					Vector v = (Vector) lContentVector.get(0);
					// Widths come from the group table. Above 13 rows the list is 73 px wider and
					// the panel 74 px wider than that table; otherwise the list is 80 and the
					// panel 58 px wider. The panel starts 20 px right of gSubGroupsEndPosition.
					if (v.size() > 13) {
						gWHPartTypeContent.setBounds(0, 0, d.width + 73,
								lPanelHeight - 33);
						gPartTypePanel.setBounds(gSubGroupsEndPosition + 20,
								lPanelYPos + 21, d.width + 74,
								lPanelHeight - 3);
					} else {
						gWHPartTypeContent.setBounds(0, 0, d.width + 80,
								lPanelHeight - 33);
						gPartTypePanel.setBounds(gSubGroupsEndPosition + 20,
								lPanelYPos + 21, d.width + 58,
								lPanelHeight - 3);
					}
					gPartTypePanel.add(gWHPartTypeContent, null);
					gPartTypeDescField.addActionListener(gWHSelectLookupActionListener);
					gJDesktopPane.add(gPartTypePanel, null);
					this.repaint();
					if (WHUtility.isNotNull(gWHPartTypeKeyListener)) {
						gWHPartTypeContent
								.removeKeyListener(gWHPartTypeKeyListener);
					}
					// adds key listener.
					gWHPartTypeKeyListener = null;
					gWHPartTypeKeyListener = new WHSelectLookupKeyListener(
							gWHPartTypeContent.getGTable(), this);
					gWHPartTypeContent.addKeyListenerToBaseList(gWHPartTypeKeyListener);

					// As in setPartSearchProperties, the field key listener reference is replaced,
					// and the old instance is removed only from the part type field.
					if (WHUtility.isNotNull(gWHSelectLookupFieldKeyListener)) {
						gPartTypeDescField.removeKeyListener(gWHSelectLookupFieldKeyListener);
					}
					gWHSelectLookupFieldKeyListener = null;

					gWHSelectLookupFieldKeyListener = new WHSelectLookupFieldKeyListener(
							this);
					gPartTypeDescField.addKeyListener(gWHSelectLookupFieldKeyListener);
					if (WHUtility.isNotNull(gWHPartTypeContent.getGTable())) {
						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gPartsBtn",
										this.getKeyMapping("PARTS"),
										JComponent.WHEN_FOCUSED);

						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gLaborBtn",
										this.getKeyMapping("LABOR"),
										JComponent.WHEN_FOCUSED);

						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gSpecsCapacitiesBtn",
										this.getKeyMapping("SPECS AND CAPACITIES"),
										JComponent.WHEN_FOCUSED);

						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gServiceIntervalsBtn",
										this.getKeyMapping("SERVICE INTERVALS"),
										JComponent.WHEN_FOCUSED);
						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gTechBulletinsBtn",
										this.getKeyMapping("TECHNICAL BULLETINS"),
										JComponent.WHEN_FOCUSED);

						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gTireFitmentBtn",
										this.getKeyMapping("TIRE FITMENT"),
										JComponent.WHEN_FOCUSED);

						gWHPartTypeContent
								.getGTable()
								.registerKeyboardAction(
										gWHSelectLookupActionListener,
										"gWiringDiagramBtn",
										this.getKeyMapping("WIRING DIAGRAM"),
										JComponent.WHEN_FOCUSED);
					}
					// While a search list is still referenced the ring is groups, subgroups, part
					// types, search; otherwise it is groups, subgroups, part types.
					if (this.gWHPartSearchContent != null) {
						this.gWHPartGroupsListContent.getGTable()
								.setGNextList(
										this.gWHSubGroupsListContent
												.getGTable());
						this.gWHPartGroupsListContent.getGTable()
								.setGPreviousList(
										this.gWHPartTypeContent.getGTable());
						this.gWHSubGroupsListContent.getGTable().setGNextList(
								this.gWHPartTypeContent.getGTable());
						this.gWHSubGroupsListContent.getGTable()
								.setGPreviousList(
										this.gWHPartGroupsListContent
												.getGTable());
						this.gWHPartTypeContent.getGTable().setGNextList(
								this.gWHPartSearchContent.getGTable());
						this.gWHPartTypeContent.getGTable().setGPreviousList(
								this.gWHSubGroupsListContent.getGTable());
						this.gWHPartSearchContent.getGTable().setGNextList(
								this.gWHPartGroupsListContent.getGTable());
						this.gWHPartSearchContent.getGTable().setGPreviousList(
								this.gWHPartTypeContent.getGTable());
					} else {
						this.gWHPartGroupsListContent.getGTable()
								.setGNextList(
										this.gWHSubGroupsListContent
												.getGTable());
						this.gWHPartGroupsListContent.getGTable()
								.setGPreviousList(
										this.gWHPartTypeContent.getGTable());
						this.gWHSubGroupsListContent.getGTable().setGNextList(
								this.gWHPartTypeContent.getGTable());
						this.gWHSubGroupsListContent.getGTable()
								.setGPreviousList(
										this.gWHPartGroupsListContent
												.getGTable());
						this.gWHPartTypeContent.getGTable().setGNextList(
								this.gWHPartGroupsListContent.getGTable());
						this.gWHPartTypeContent.getGTable().setGPreviousList(
								this.gWHSubGroupsListContent.getGTable());
					}
					gPartTypeDescField.setContentList(this.gWHPartTypeContent);
					this.gWHPartTypeContent.getGTable().setFrontEndTextField(
							this.gPartTypeDescField);
					this.gWHPartTypeContent.getGHeaderLabel().setName(
							"Part Type Box Header");
					this.gWHPartTypeContent.getGTable().setName(
							"Part Type Box Grid");
					this.gPartTypeDescField.setName("Part Type Box Text");
					this.gPartTypeDescLabel.setName("Part Type Box Label");
					this.gWHPartTypeContent.getGTable().registerBaseListKeyStrokes(
									gWHSelectLookupBaseListActionListener);
					this.gWHSelectLookupActionListener
							.setAllListeners(gPartTypePanel);
					WHUIRenderer.setUI(gPartTypePanel, "PART TYPE",
							WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
					this.gPartTypePanel.setBorder(BorderFactory.createLineBorder(Color.gray));

					// A single part type is processed at once as if clicked.
					if (dataVector.size() == 1) {
						whenPartTypeMouseSingleClick();
					}
				}
			} else {
				this.repaint();
			}
		} else {
			// Part types need subgroups, so without a subgroup panel only this dialog appears.
			WHOptionPane.showMessageDialog("Select at least one Subgroup",
					"Subgroup Error",
					javax.swing.JOptionPane.ERROR_MESSAGE,
					this.gPartGroupField);
		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is the End of setPartTypeProperties method");
	}

	/**
	 * function to show smart search
	 */
	public void showSmartSearch() {
		// Only moves focus; the search itself runs through setPartSearchProperties.
		if (this.gSearchPanel != null) {
			this.gSearchTextField.grabFocus();
		}
	}

	/**
	 * This method calls according to the panels visible (like
	 * partGroupsPanels,
	 * subGroupspanels and PartTypePanel) to setting tab navigation Feature
	 */
	public void tabNavigation() {
		// Four layouts are handled: groups only; groups and subgroups; groups, subgroups and part
		// types; and part type search without subgroups. Each forms a ring whose last field is the
		// search field, pointing back to the group field. A part type panel with neither subgroups
		// nor a search result matches no branch and leaves the links unchanged.
		if (this.gPartGroupsPanel != null) {
			if (gSubGroupspanel == null && gPartTypePanel == null
					&& gPartSearchPanel == null) {

				this.gPartGroupField.setGPreviousField(this.gSearchTextField);
				this.gSearchTextField.setGPreviousField(this.gPartGroupField);
				this.gPartGroupField.setGNextField(this.gSearchTextField);
				this.gSearchTextField.setGNextField(this.gPartGroupField);
			} else if (gSubGroupspanel != null && gPartTypePanel == null) {
				this.gPartGroupField.setGNextField(this.gSubGroupsField);
				this.gSubGroupsField.setGNextField(this.gSearchTextField);
				this.gSubGroupsField.setGPreviousField(this.gPartGroupField);
				this.gSearchTextField.setGPreviousField(this.gSubGroupsField);
				this.gSearchTextField.setGNextField(this.gPartGroupField);
			} else if (gSubGroupspanel != null && gPartTypePanel != null) {
				this.gPartGroupField.setGNextField(this.gSubGroupsField);
				this.gSubGroupsField.setGNextField(this.gPartTypeDescField);
				this.gSubGroupsField.setGPreviousField(this.gPartGroupField);
				this.gPartTypeDescField.setGNextField(this.gSearchTextField);
				this.gSearchTextField
						.setGPreviousField(this.gPartTypeDescField);
				this.gSearchTextField.setGNextField(this.gPartGroupField);

			} else if (gPartSearchPanel != null) {
				this.gPartGroupField.setGNextField(this.gPartSearchTypeField);
				this.gPartSearchTypeField.setGNextField(this.gSearchTextField);
				this.gPartSearchTypeField
						.setGPreviousField(this.gPartGroupField);
				this.gSearchTextField.setGNextField(gPartGroupField);
				this.gSearchTextField.setGPreviousField(gPartGroupField);
			}
		}
	}

	/**
	 * The business helper checks the part type selection. A "true" flag at index 0 shows the
	 * *-separated value at index 1 with spaces, so "12*40" gives "12 40 ". A "false" flag
	 * unselects the cell at gPartTypeRow and gPartTypeCol, and any other flag changes nothing. A
	 * failure unselects that cell too and rethrows with only the message.
	 */
	public void whenPartTypeMouseSingleClick() throws Exception {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is start of whenPartTypeMouseSingleClick method");
		String[] lTempStr;
		String lResult = "";
		try {
			Vector lSubVector = this.gWHPartTypeContent.getGTable()
					.getGSelectedRecords();
			lTempStr = gWHSelectLookupBusiness.getPartTypeContent(lSubVector);
			if (lTempStr[0].equals("true")) {
				String lResultSubGroupValue = lTempStr[1];
				StringTokenizer st = new StringTokenizer(lResultSubGroupValue,
						"*");
				while (st.hasMoreTokens()) {
					if (lResult.equals("")) {
						lResult = st.nextToken();
					} else {
						lResult = lResult + " " + st.nextToken();
					}
				}
				lWHLogger
						.writeDebug(
								"org.wh.client.frontend.whselectlookup.WHSelectLookup",
								"lResultlResultlResultlResultlResultlResult"
										+ lResult);
				this.gPartTypeDescField.setText(lResult + " ");
			} else if (lTempStr[0].equals("false")) {
				this.gWHPartTypeContent.getGTable().getGWhBusiness()
						.unSelectCell(this.gPartTypeRow, this.gPartTypeCol);
			}
		} catch (Exception e) {
			this.gWHPartTypeContent.getGTable().getGWhBusiness()
					.unSelectCell(this.gPartTypeRow, this.gPartTypeCol);
			lWHLogger.writeError(
					"org.wh.client.frontend.whselectlookup.WHSelectLookup",
					e.getMessage());
			throw new Exception(e.getMessage());

		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is End of whenPartTypeMouseSingleClick method");
	}

	/**
	 * Same pattern for the search list, except each token is prefixed with a space and the result
	 * trimmed, which gives the same spaced text. The raw *-separated value is also kept in
	 * gFinalSubgroupValue.
	 */
	public void whenPartSearchMouseSingleClick() throws Exception {
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is start of whenPartSearchMouseSingleClick method");
		String[] lTempStr;
		String lResult = "";
		try {
			Vector lSubVector = this.gWHPartSearchContent.getGTable()
					.getGSelectedRecords();
			lTempStr = gWHSelectLookupBusiness.getPartSearchContent(lSubVector);
			if (lTempStr[0].equals("true")) {
				String lResultSubGroupValue = lTempStr[1];
				StringTokenizer st = new StringTokenizer(lResultSubGroupValue,
						"*");
				while (st.hasMoreTokens()) {

					lResult = lResult + " " + st.nextToken();
				}
				this.gPartSearchTypeField.setText(lResult.trim() + " ");
				gFinalSubgroupValue = lResultSubGroupValue;
			} else if (lTempStr[0].equals("false")) {
				this.gWHPartSearchContent.getGTable().getGWhBusiness()
						.unSelectCell(this.gPartSearchRow, this.gPartSearchCol);
			}
		} catch (Exception e) {
			this.gWHPartSearchContent.getGTable().getGWhBusiness()
					.unSelectCell(this.gPartSearchRow, this.gPartSearchCol);
			lWHLogger.writeError(
					"org.wh.client.frontend.whselectlookup.WHSelectLookup",
					e.getMessage());
			throw new Exception(e.getMessage());

		}
		lWHLogger
				.writeDebug(
						"org.wh.client.frontend.whselectlookup.WHSelectLookup",
						"This is End of whenSubGroupMouseSingleClick method");
	}

}
