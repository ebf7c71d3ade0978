/*
 * Builds and reconfigures a Swing setup screen whose single table edits rank, price-formula and
 * exception values for product lines, groups, subgroups and part types. The constructor lays out
 * fixed-position labels, buttons and the table, and installs editors for the 21-column layout.
 * setDcfGUI must then be called to link the business object and attach the shared listeners before
 * initializeOnScreenType is used, because that method and the editors' error alerts go through the
 * parent DCF GUI. initializeOnScreenType switches among four screen-type strings: the product-line
 * screen drops the two primary-supplier columns and shifts the heading labels left, while the
 * other three insert that pair and change which description property column 0 is bound to and what
 * the navigation buttons say. Renderers and editors read screenType and the display buttons'
 * enabled state on every call, so those values drive bolding as well as layout.
 */
package org.wh.client.backend.dcf;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import org.wh.client.components.WHBaseButton;
import org.wh.client.components.WHBaseCheckBox;
import org.wh.client.components.WHBaseTable;
import org.wh.client.components.WHBaseTableCellRenderer;
import org.wh.client.components.WHBaseTableCheckBoxCellEditor;
import org.wh.client.components.WHBaseTableCheckBoxCellRenderer;
import org.wh.client.components.WHBaseTableTextFieldEditor;
import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHDcfSupplierProductLineDTO;
import org.wh.common.dto.WHJX14DcfListConfigurationDTO;
import org.wh.common.util.WHDcfConstants;
import org.wh.common.util.WHUtility;

/**
 * Description: This Class set up the GUI for Supplier Product Line.
 * 
 */
public class WHDcfSupplierProductLineGUI extends
		WHChildPane implements WHDcfConstants {

	private static final long serialVersionUID = -7677041104876520650L;

	/**
	 * Holds every control with a null layout, so each component is placed only by the setBounds
	 * rectangles given in jbInit and initializeUIOnScreenChange.
	 */
	private JPanel lSupplier_panel = new JPanel();

	/**
	 * Title shown above the context lines; setSupplierTitle fills it and wraps long names in HTML.
	 */
	private JLabel supplierTitle_label = new JLabel();

	/**
	 * Serves as the heading above column 0; setProductLineLabel renames it Group, Subgroup or Part
	 * Type to match the screen.
	 */
	private JLabel productLine_label = new JLabel();

	private JLabel productCode_label = new JLabel();

	/**
	 * Heading for the primary-supplier columns, hidden on the product-line screen where those
	 * columns are removed.
	 */
	private JLabel primarySupplier_label = new JLabel();

	private JLabel rank_label = new JLabel();

	private JLabel cost_label = new JLabel();

	/**
	 * Spans the cost and three price headings below it: x 316 plus width 586 ends at 902, close to
	 * where price3_label ends at 904.
	 */
	private JLabel priceFormulas_label = new JLabel();

	private JLabel price1_label = new JLabel();

	private JLabel price2_label = new JLabel();

	private JLabel price3_label = new JLabel();

	private WHBaseButton priceFormulas_button = new WHBaseButton();

	/**
	 * The Display Active and Display All buttons are shown only on the product-line screen; their
	 * enabled states also decide whether the product-line renderers draw ranked rows in bold.
	 */
	private WHBaseButton displayActive_button = new WHBaseButton();

	private WHBaseButton exit_button = new WHBaseButton();

	private WHBaseButton save_button = new WHBaseButton();

	private WHBaseButton editGroups_button = new WHBaseButton();

	private WHBaseButton displayAll_button = new WHBaseButton();

	/**
	 * Single table shared by all four screens; its column model changes between 21 and 19 columns
	 * when the screen type switches.
	 */
	private WHBaseTable supplier_table;

	/**
	 * Model built for WHDcfSupplierProductLineDTO rows; renderers and editors fetch a row's DTO
	 * from it by row index to read or flag the rank.
	 */
	private WHDcfTableModel supplier_tableModel;

	/**
	 * All entries are empty because the table header is removed and the JLabels above the table
	 * act as headings.
	 */
	private String[] supplierColumnHeaderNames;

	/**
	 * Property names bound to the 21 columns of the full layout; element 0 is overwritten per
	 * screen with a group, subgroup or part-type description name.
	 */
	private String[] supplierDbVariableName;
	
	private JScrollPane supplier_table_scrollPane = null;

	/**
	 * Per-column numbers passed as the length argument of each editor's text field in the full
	 * layout, for example 3 for rank at index 3 and 8 for each formula value.
	 */
	private int[] supplierColwidth;
	
	private String[] supplierColumnHeaderNamesForProductLine;

	/**
	 * Product-line counterparts of the full-layout arrays, 19 entries each, matching the layout
	 * without primary_supplier and primarySupplierException.
	 */
	private String[] supplierDbVariableNameForProductLine;
	
	private int[] supplierColwidthForProductLine;
	
	/**
	 * Parent DCF screen, null until setDcfGUI; error alerts, the shared DCF map and the screen
	 * title all go through it.
	 */
	private WHDcfGUI lDcfGUI = null;

	/**
	 * Business object for this screen; it receives a back reference to this pane in setDcfGUI and
	 * is asked for a blank row whenever the screen type changes.
	 */
	private WHDcfSupplierProductLineBusiness lSupplierProductLineBusiness = new WHDcfSupplierProductLineBusiness();

	/**
	 * Held here because once this column is removed from the column model there is no other
	 * reference through which it can be reinserted.
	 */
	private TableColumn primarySupplierColumnModel = null;
	
	private TableColumn primarySupplierExceptionColumnModel= null;
	
	/**
	 * The three listeners are built during field initialisation with this pane as argument, before
	 * the constructor body runs, and are shared by the buttons, the rank fields, the table and the
	 * primary-supplier checkbox.
	 */
	private WHDcfSupplierProductLineKeyListener lSupplierProductLineKeyListener = new WHDcfSupplierProductLineKeyListener(this);

	private WHDcfSupplierProductLineActionListener lSupplierProductLineActionListener = new WHDcfSupplierProductLineActionListener(this);

	private WHDcfSupplierProductLineMouseListener lSupplierProductLineMouseListener = new WHDcfSupplierProductLineMouseListener(this);

	/**
	 * Empty until the first initializeOnScreenType call, so the constructor's setEditorForTable
	 * call takes the groups branch and installs the full 21-column editors.
	 */
	private String screenType = "" ;
	
	/**
	 * Last title text built by setSupplierTitle, kept after it is written to the title label.
	 */
	private String tabTitle = "";
	
	/**
	 * Three context lines above the headings, filled by setProductLineLabel and shown one to three
	 * at a time depending on how many parent levels the screen has.
	 */
	private JLabel productLineName = new JLabel();

	private JLabel productLineGroupName = new JLabel();

	private JLabel productLineSubGroupName = new JLabel();
	
	/**
	 * Builds the table and layout, then installs cell editors; any exception is logged and not
	 * rethrown, so a failure leaves the pane partly built. Listeners are not attached here but in
	 * setDcfGUI.
	 */
	public WHDcfSupplierProductLineGUI() {
		super();
		// Initializing the panel.
		try {

			// jbInit must run first: it creates the table and scroll pane that setEditorForTable
			// iterates over.
			jbInit();
			setEditorForTable();

		} catch (java.lang.Exception e) {

			WHClientEnvProperties.getClientLogger()
					.writeError("WHDcfSupplierProductLineGUI()", e);

		}

	}

	/**
	 * Read by every renderer and editor on each call, not only when the screen changes.
	 */
	public String getScreenType() {
		return screenType;
	}

	/**
	 * Private so the type changes only through initializeOnScreenType, which also rebuilds
	 * columns, layout and labels when the value differs.
	 */
	private void setScreenType(String screenType) {
		this.screenType = screenType;
	}
	
	/**
	 * Must be called once after construction: it stores the parent, gives the business object its
	 * back reference and attaches listeners. Calling it again would attach the same listeners a
	 * second time, so each event would be handled twice.
	 */
	public void setDcfGUI(WHDcfGUI pDcfGUI) {
		 
		lDcfGUI = pDcfGUI;

		((WHDcfSupplierProductLineBusiness) getLSupplierProductLineBusiness())
				.setWHDcfSupplierProductLineGUI(this);

		addListeners();

	}

	public WHDcfGUI getLDcfGUI() {

		return lDcfGUI;

	}

	public WHDcfSupplierProductLineBusiness getLSupplierProductLineBusiness() {

		return lSupplierProductLineBusiness;

	}

	public void setInitialFocusComponent() throws Exception {

	}

	public void setMyName() throws Exception {

		myName = "DCF";

	}

	public boolean whenLoad() throws Exception {

		return true;

	}

	public boolean whenUnLoad() throws Exception {

		return true;

	}
	
	/**
	 * Builds the title as the given name followed by a suffix for the current screen type. A name
	 * longer than 25 characters gets an HTML prefix plus a line break and eight non-breaking
	 * spaces, so the suffix appears on an indented second line; a 20-character name stays on one
	 * line. A null name takes the short branch and Java string concatenation renders it as the
	 * text null before the suffix; an unrecognised screen type adds no suffix.
	 */
	public void setSupplierTitle(String screenTitle) {
		 
		if(screenTitle != null && screenTitle.length() > 25) {
			
			tabTitle = "<html>" + screenTitle + "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		
		} else {
			
			tabTitle = screenTitle;
			
		}
		
		if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())) {
			
			tabTitle = tabTitle + " - Product Line Setup ";
			
		}else if("SUPPLIER_GROUPS".equals(getScreenType())) {
				
				tabTitle = tabTitle + " - Product Line Group Setup ";
				
		}else if("SUPPLIER_SUB_GROUPS".equals(getScreenType())){
				
				tabTitle = tabTitle + " - Product Line Subgroup Setup ";
				
		}else if("SUPPLIER_PART_TYPES".equals(getScreenType())){
			
				tabTitle = tabTitle + " - Product Line Part Types Setup ";
				
		}
		
		supplierTitle_label.setText(tabTitle);

	}

	/**
	 * Creates the table first, because the scroll pane it builds is positioned and added below.
	 * Heading labels are placed edge to edge to line up with table columns: Product Line from 5 to
	 * 152, Primary Supplier from 152 to 230, Rank from 230 to 316, then the formula block from
	 * 316, with cost, price1, price2 and price3 each about 147 wide on its second row.
	 */
	private void jbInit() throws Exception {

		this.initialize_table();

		lSupplier_panel.setSize(new Dimension(1250, 675));

		lSupplier_panel.setLayout(null);

		// Placeholder text; setSupplierTitle replaces it once a screen type is chosen.
		supplierTitle_label.setText("<Location or Supplier Name> - Product Line Setup");

		supplierTitle_label.setBounds(new Rectangle(300, 5, 500, 40));

		supplierTitle_label.setFont(new Font("Tahoma", Font.BOLD, 13));

		// The context labels start empty and visible at the part-types positions until
		// initializeUIOnScreenChange hides or moves them.
		productLineName.setText("");
		
		productLineName.setBounds(new Rectangle(75, 45, 500, 20));
		
		productLineGroupName.setText("");
		
		productLineGroupName.setBounds(new Rectangle(75, 65, 500, 20));
		
		productLineSubGroupName.setText("");
		
		productLineSubGroupName.setBounds(new Rectangle(75, 85, 500, 20));
		
		productLine_label.setText("Product Line");

		productLine_label.setBounds(new Rectangle(5, 115, 147, 60));

		productLine_label.setBorder(BorderFactory.createEtchedBorder(1));

		productLine_label.setHorizontalAlignment(SwingConstants.CENTER);

		productLine_label.setHorizontalTextPosition(SwingConstants.CENTER);

		// HTML text lets the heading break over two lines inside the 60-pixel-high label.
		primarySupplier_label.setText("<html>Primary<br>Supplier");

		primarySupplier_label.setBounds(new Rectangle(152, 115, 78, 60));

		primarySupplier_label.setHorizontalAlignment(SwingConstants.CENTER);

		primarySupplier_label.setBorder(BorderFactory.createEtchedBorder(1));

		rank_label.setText("<html>Rank<br>(0-999)</html>");

		rank_label.setBounds(new Rectangle(230, 115, 86, 60));

		rank_label.setBorder(BorderFactory.createEtchedBorder(1));

		rank_label.setHorizontalAlignment(SwingConstants.CENTER);

		rank_label.setHorizontalTextPosition(SwingConstants.CENTER);

		priceFormulas_label.setText("Price Formulas");

		priceFormulas_label.setBounds(new Rectangle(316, 115, 586, 25));

		priceFormulas_label.setBorder(BorderFactory.createEtchedBorder(1));

		priceFormulas_label.setHorizontalAlignment(SwingConstants.CENTER);

		cost_label.setText("Cost = C");

		cost_label.setBounds(new Rectangle(316, 140, 147, 35));

		cost_label.setBorder(BorderFactory.createEtchedBorder(1));

		cost_label.setHorizontalAlignment(SwingConstants.CENTER);

		price1_label.setText("Price1");

		price1_label.setBounds(new Rectangle(463, 140, 145, 35));

		price1_label.setBorder(BorderFactory.createEtchedBorder(1));

		price1_label.setHorizontalAlignment(SwingConstants.CENTER);

		price2_label.setText("Price2");

		price2_label.setBounds(new Rectangle(610, 140, 147, 35));

		price2_label.setBorder(BorderFactory.createEtchedBorder(1));

		price2_label.setHorizontalAlignment(SwingConstants.CENTER);

		price3_label.setText("Price3");

		price3_label.setBounds(new Rectangle(757, 140, 147, 35));

		price3_label.setBorder(BorderFactory.createEtchedBorder(1));

		price3_label.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Buttons form a grid of 200 by 35 cells starting at x 265: three across on the row at y
		// 370 and three on the row at y 405.
		priceFormulas_button.setText("Price Formulas");

		priceFormulas_button.setBounds(new Rectangle(265, 370, 200, 35));

		displayActive_button.setText("Display Active Lines");

		displayActive_button.setBounds(new Rectangle(465, 370, 200, 35));

		displayAll_button.setText("Display All Lines");

		displayAll_button.setBounds(new Rectangle(665, 370, 200, 35));

		editGroups_button.setText("Edit Groups");

		editGroups_button.setBounds(new Rectangle(265, 405, 200, 35));

		save_button.setText("Save");

		save_button.setBounds(new Rectangle(465, 405, 200, 35));

		exit_button.setText("Exit");

		exit_button.setBounds(new Rectangle(665, 405, 200, 35));
		
		// Starts directly under the 60-pixel heading row (115 plus 60 gives 175) and spans the
		// full 21-column width; the product-line screen narrows it to 837.
		supplier_table_scrollPane.setBounds(new Rectangle(5, 175, 915, 180));

		lSupplier_panel.add(supplierTitle_label, null);

		lSupplier_panel.add(productLineName, null);
		
		lSupplier_panel.add(productLineGroupName, null);

		lSupplier_panel.add(productLineSubGroupName, null); 
		
		lSupplier_panel.add(productLine_label, null);

		lSupplier_panel.add(productCode_label, null);

		lSupplier_panel.add(primarySupplier_label, null);

		lSupplier_panel.add(rank_label, null);

		lSupplier_panel.add(cost_label, null);

		lSupplier_panel.add(priceFormulas_label, null);

		lSupplier_panel.add(price1_label, null);

		lSupplier_panel.add(price2_label, null);

		lSupplier_panel.add(price3_label, null);
		
		lSupplier_panel.add(supplier_table_scrollPane, null);
		
		lSupplier_panel.add(priceFormulas_button, null);

		lSupplier_panel.add(displayActive_button, null);

		lSupplier_panel.add(exit_button, null);

		lSupplier_panel.add(save_button, null);

		lSupplier_panel.add(editGroups_button, null);

		lSupplier_panel.add(displayAll_button, null);

		getViewport().add(lSupplier_panel);

	}
	
	/**
	 * Repositions controls for the current screen type in two passes: the first chooses between
	 * the product-line layout and the layout with primary-supplier columns, the second shows as
	 * many context lines as the screen has parent levels and moves the title up to fit them. The
	 * product-line screen keeps the title at y 55 with no context lines.
	 */
	public void initializeUIOnScreenChange() {
		
		// Default title position and hidden context labels, overridden below for the three nested
		// screens.
		supplierTitle_label.setBounds(new Rectangle(300, 55, 500, 40));
		
		productLineName.setVisible(false);
		
		productLineGroupName.setVisible(false);

		productLineSubGroupName.setVisible(false); 
		
		// Without the primary-supplier heading, the rank, formula, cost and price labels all move
		// 78 pixels left, the width that heading occupied: rank from 230 to 152 and the formula
		// block from 316 to 238.
		if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())) {
		
			primarySupplier_label.setVisible(false);
			
			displayActive_button.setVisible(true);
			
			displayAll_button.setVisible(true);
			
			editGroups_button.setEnabled(true);
			
			priceFormulas_button.setBounds(new Rectangle(265, 370, 200, 35));

			editGroups_button.setBounds(new Rectangle(265, 405, 200, 35));

			save_button.setBounds(new Rectangle(465, 405, 200, 35));

			exit_button.setBounds(new Rectangle(665, 405, 200, 35));
			
			rank_label.setBounds(new Rectangle(152, 115, 86, 60));
			
			priceFormulas_label.setBounds(new Rectangle(238, 115, 586, 25));
			
			cost_label.setBounds(new Rectangle(238, 140, 147, 35));

			price1_label.setBounds(new Rectangle(385, 140, 145, 35));

			price2_label.setBounds(new Rectangle(530, 140, 147, 35));

			price3_label.setBounds(new Rectangle(677, 140, 147, 35));
		
		}else {
			
			primarySupplier_label.setVisible(true);
			
			// The group-level screens hide the two display buttons and pack price formulas, edit,
			// save and exit into a two-by-two grid at x 265 and 465.
			displayActive_button.setVisible(false);
			
			displayAll_button.setVisible(false);
			
			editGroups_button.setEnabled(true);
			
			priceFormulas_button.setBounds(new Rectangle(265, 370, 200, 35));

			editGroups_button.setBounds(new Rectangle(465, 370, 200, 35));

			save_button.setBounds(new Rectangle(265, 405, 200, 35));

			exit_button.setBounds(new Rectangle(465, 405, 200, 35));	
			
			rank_label.setBounds(new Rectangle(230, 115, 86, 60));
			
			priceFormulas_label.setBounds(new Rectangle(316, 115, 586, 25));
			
			cost_label.setBounds(new Rectangle(316, 140, 147, 35));

			price1_label.setBounds(new Rectangle(463, 140, 145, 35));

			price2_label.setBounds(new Rectangle(610, 140, 147, 35));

			price3_label.setBounds(new Rectangle(757, 140, 147, 35));

		}
		
		// Each deeper level adds one 20-pixel context line and moves the title up: groups show one
		// line at y 60 with the title at 15, subgroups two lines from 55, part types three lines
		// from 45 with the title at 5.
		if("SUPPLIER_GROUPS".equals(getScreenType())) {
			
			supplierTitle_label.setBounds(new Rectangle(300, 15, 500, 40));
			
			productLineName.setBounds(new Rectangle(75, 60, 500, 20));

			productLineName.setVisible(true);
			
			productLineGroupName.setVisible(false);

			productLineSubGroupName.setVisible(false);
			
		}else if("SUPPLIER_SUB_GROUPS".equals(getScreenType())){
			
			supplierTitle_label.setBounds(new Rectangle(300, 5, 500, 40));
			
			productLineName.setBounds(new Rectangle(75, 55, 500, 20));
		
			productLineGroupName.setBounds(new Rectangle(75, 75, 500, 20));
			
			productLineName.setVisible(true);
			
			productLineGroupName.setVisible(true);

			productLineSubGroupName.setVisible(false); 
			
		}else if("SUPPLIER_PART_TYPES".equals(getScreenType())){
			
			supplierTitle_label.setBounds(new Rectangle(300, 5, 500, 40));
			
			productLineName.setBounds(new Rectangle(75, 45, 500, 20));
			
			productLineGroupName.setBounds(new Rectangle(75, 65, 500, 20));
			
			productLineSubGroupName.setBounds(new Rectangle(75, 85, 500, 20));
			
			productLineName.setVisible(true);
			
			productLineGroupName.setVisible(true);

			productLineSubGroupName.setVisible(true); 
					
		}
		
		
	}
	
	/**
	 * Switches the screen to the given type. When the type differs from the current one, the table
	 * columns, editors, layout and button texts are rebuilt and the business object resets the
	 * rows to a blank row; when it is the same, only the context labels are refreshed. In both
	 * cases the title is rebuilt from the product configuration of the SUPPLIER_DTO entry in the
	 * parent's DCF map, so setDcfGUI must have been called and that entry must hold a
	 * WHJX14DcfListConfigurationDTO.
	 */
	public void initializeOnScreenType(String currentScreenType) {
		
		if(WHUtility.isNotEqual(currentScreenType, getScreenType())) {
			
			// The column switch and layout pass both read screenType, so the new value has to be
			// stored before them.
			setScreenType(currentScreenType);
			
			initialize_tableOnScreenChange();
			
			initializeUIOnScreenChange();
		
			((WHDcfSupplierProductLineBusiness) getLSupplierProductLineBusiness()).setBlankRow();
			
			setProductLineLabel();
		
		}else {
			
			setScreenType(currentScreenType);
			
			setProductLineLabel();
			
		}
		
		this.setSupplierTitle(((WHJX14DcfListConfigurationDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_DTO")).getProductConfiguration());
		
	}
	
	/**
	 * Defines both column layouts and builds the model, table and scroll pane with the full
	 * 21-column layout used by the groups, subgroups and part-types screens. Full-layout order: 0
	 * description, 1 primary supplier, 2 its exception flag, 3 rank, 4 rank exception, then for
	 * cost and each of three prices a code, operator and value followed by an exception flag (5 to
	 * 8, 9 to 12, 13 to 16, 17 to 20).
	 */
	public void initialize_table() {
	
		supplierColwidth = new int[] {50,1,1,3,1,3,3,8,1,3,3,8,1,3,3,8,1,3,3,8,1};

		supplierColumnHeaderNames = new String[] {"","","","","","","","","","","","","","","","","","","","",""};
		
		supplierDbVariableName = new String[] {"wh_product_line_name","primary_supplier","primarySupplierException",
				"rank","rankException","cost_code","cost_operator","cost_value","costException","price1_code",
				"price1_operator","price1_value","price1Exception","price2_code","price2_operator","price2_value",
				"price2Exception","price3_code","price3_operator","price3_value","price3Exception"};
		
		// The product-line layout is the full one with indices 1 and 2 removed, so every later
		// index moves down by two: rank goes from 3 to 1, cost_code from 5 to 3, price3Exception
		// from 20 to 18.
		supplierColumnHeaderNamesForProductLine = new String[] {"","","","","","","","","","","","","","","","","","",""};
		
		supplierDbVariableNameForProductLine = new String[19];

		supplierColwidthForProductLine = new int[] {50,3,1,3,3,8,1,3,3,8,1,3,3,8,1,3,3,8,1};
	
		supplierDbVariableNameForProductLine[0] = "wh_product_line_name";

		supplierDbVariableNameForProductLine[1] = "rank";

		supplierDbVariableNameForProductLine[2] = "rankException";

		supplierDbVariableNameForProductLine[3] = "cost_code";

		supplierDbVariableNameForProductLine[4] = "cost_operator";

		supplierDbVariableNameForProductLine[5] = "cost_value";

		supplierDbVariableNameForProductLine[6] = "costException";

		supplierDbVariableNameForProductLine[7] = "price1_code";

		supplierDbVariableNameForProductLine[8] = "price1_operator";

		supplierDbVariableNameForProductLine[9] = "price1_value";

		supplierDbVariableNameForProductLine[10] = "price1Exception";
		
		supplierDbVariableNameForProductLine[11] = "price2_code";

		supplierDbVariableNameForProductLine[12] = "price2_operator";

		supplierDbVariableNameForProductLine[13] = "price2_value";

		supplierDbVariableNameForProductLine[14] = "price2Exception";
		
		supplierDbVariableNameForProductLine[15] = "price3_code";

		supplierDbVariableNameForProductLine[16] = "price3_operator";

		supplierDbVariableNameForProductLine[17] = "price3_value";

		supplierDbVariableNameForProductLine[18] = "price3Exception";
		
		// The model is given the row DTO by its fully qualified class name.
		supplier_tableModel = new WHDcfTableModel("org.wh.common.dto.WHDcfSupplierProductLineDTO");
		
		// Records column indices as strings; in this layout 1 and 3 are primary_supplier and rank.
		supplier_tableModel.getEditableColumnVector().add("1");
		
		supplier_tableModel.getEditableColumnVector().add("3");
		
		supplier_tableModel.setColumnNames(supplierColumnHeaderNames, supplierDbVariableName);
		
		// One empty type string per column, 21 in all, matching the column names.
		String[] supplierColumnType = {"","","","","","","","","","","","","","","","","","","","",""};
		
		supplier_tableModel.setColumnTypes(supplierColumnType);
		
		supplier_table = new WHBaseTable(supplier_tableModel);

		// Pixel widths per view column; the product-line set drops the 30 and 23 of the
		// primary-supplier pair, making it 53 pixels narrower in total.
		int[] supplier_tablecolwidth = {135,30,23,40,23,25,25,25,23,25,25,25,23,25,25,25,23,25,25,25,23};
		
		supplier_table.setColumnWidth(supplier_tablecolwidth);

		// No header is drawn; the JLabels placed above the scroll pane act as column headings, so
		// their positions must track these widths.
		supplier_table.setTableHeader(null);

		supplier_table_scrollPane = new JScrollPane(supplier_table);
		
		// With the vertical bar always shown, the viewport width does not change as rows are
		// added, so the columns keep lining up with the labels above.
		supplier_table_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		// The TableColumn objects at view indexes 1 and 2 (primary supplier and its exception flag)
		// are cached once here. The product-line screen removes exactly these objects, and every
		// other screen adds the same objects back at 1 and 2, so they must not be recreated.
		primarySupplierColumnModel = getsupplier_table().getColumnModel()
				.getColumn(1);
		
		primarySupplierExceptionColumnModel = getsupplier_table().getColumnModel()
				.getColumn(2);
		
	}
	
	/**
	 * Changes the column model and editors to match screenType. The product-line branch removes
	 * the two primary-supplier columns, binds the 19 remaining columns to the product-line names
	 * and widths and leaves only view column 1, now rank, in the editable list. The other branch
	 * inserts the pair, binds column 0 to the description property of the current level and lists
	 * indices 1 and 3 again.
	 */
	public void initialize_tableOnScreenChange() {
		
		if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())) {
			
			// Removal is by column object, so the order of the two calls does not matter;
			// afterwards rank sits at view index 1.
			getsupplier_table().getColumnModel().removeColumn(primarySupplierExceptionColumnModel);
			
			getsupplier_table().getColumnModel().removeColumn(primarySupplierColumnModel);
			
			// Model names and view now both have 19 columns, matching
			// supplierColwidthForProductLine used by the editors installed below.
			getsupplier_tableModel().setColumnNames(supplierColumnHeaderNamesForProductLine, supplierDbVariableNameForProductLine);
			
			int[] supplier_tablecolwidth_PL = {135,40,23,25,25,25,23,25,25,25,23,25,25,25,23,25,25,25,23};
			
			supplier_table.setColumnWidth(supplier_tablecolwidth_PL);
			
			// 837 is the full width 915 less 78, the same shift applied to the heading labels.
			supplier_table_scrollPane.setBounds(new Rectangle(5, 175, 837, 180));
			
			// Editors live on the TableColumn objects, so without this the surviving columns would
			// keep the full-layout editors, such as a rank editor that reads column 3.
			setEditorForTableForSupplierProductLine();
			
			getEditGroups_button().setText("Edit Group");
			
			getExit_button().setText("Exit");
			
			// The list is cleared first so indices from the other layout are not left behind.
			supplier_tableModel.getEditableColumnVector().clear();
			
			supplier_tableModel.getEditableColumnVector().add("1");
			
		}else {
			
			// Both columns are appended at the end, exception first, giving an order ending in
			// exception, primary. The first move takes the last column, primary, to index 1;
			// exception is then last and the second move takes it to index 2. Adding them in the
			// other order would swap the pair.
			getsupplier_table().getColumnModel().addColumn(primarySupplierExceptionColumnModel);
			
			getsupplier_table().getColumnModel().addColumn(primarySupplierColumnModel);
			
			getsupplier_table().getColumnModel().moveColumn(getsupplier_table().getColumnModel().getColumnCount() -1, 1);
			
			getsupplier_table().getColumnModel().moveColumn(getsupplier_table().getColumnModel().getColumnCount() -1, 2);
			
			if("SUPPLIER_GROUPS".equals(getScreenType())) {
			
				// supplierDbVariableName is changed in place and element 0 keeps the last value
				// set, so each level binds column 0 to its own description property before
				// setColumnNames below.
				supplierDbVariableName[0] = "group_desc";
				
				getEditGroups_button().setText("Edit Subgroup");
				
				getExit_button().setText("Edit Product Lines");
				
			}else if("SUPPLIER_SUB_GROUPS".equals(getScreenType())){
				
				supplierDbVariableName[0] = "sub_group_desc";
				
				getEditGroups_button().setText("Edit Part Types");
				
				getExit_button().setText("Edit Group");
				 
			}else if("SUPPLIER_PART_TYPES".equals(getScreenType())){
				
				supplierDbVariableName[0] = "part_type_desc";
				
				getEditGroups_button().setText("Edit Next Subgroup");
				
				getExit_button().setText("Edit Subgroup");
						
			}
			
			// Names are reapplied after element 0 changes so the model reads the new description
			// property.
			getsupplier_tableModel().setColumnNames(supplierColumnHeaderNames, supplierDbVariableName);
			
			int[] supplier_tablecolwidth = {135,30,23,40,23,25,25,25,23,25,25,25,23,25,25,25,23,25,25,25,23};
			 
			supplier_table.setColumnWidth(supplier_tablecolwidth);
			 
			supplier_table_scrollPane.setBounds(new Rectangle(5, 175, 915, 180));
			 
			// Reinstalls the full-layout editors, including the checkbox editor for primary
			// supplier at index 1 and the rank editor that checks column 3.
			setEditorForTableForSupplierGroups();
			
			supplier_tableModel.getEditableColumnVector().clear();
			
			supplier_tableModel.getEditableColumnVector().add("1");
			
			supplier_tableModel.getEditableColumnVector().add("3");
			
		}
		
	}

	/**
	 * Attaches the shared action listener to all six buttons and the mouse listener to the table;
	 * the rank fields and the primary-supplier checkbox get theirs when the editors are built.
	 */
	public void addListeners() {

		getPriceFormulas_button().addActionListener(
				lSupplierProductLineActionListener);

		getDisplayActive_button().addActionListener(
				lSupplierProductLineActionListener);
	
		getDisplayAll_button().addActionListener(
				lSupplierProductLineActionListener);
	
		getEditGroups_button().addActionListener(
				lSupplierProductLineActionListener);

		getSave_button().addActionListener(lSupplierProductLineActionListener);

		getExit_button().addActionListener(lSupplierProductLineActionListener);

		getsupplier_table().addMouseListener(lSupplierProductLineMouseListener);

	}
	
	/**
	 * Chooses the editor set from screenType; when called from the constructor the type is still
	 * empty, so the groups set is installed for the 21-column layout.
	 */
	public void setEditorForTable() {
		
		if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())) {
			
			setEditorForTableForSupplierProductLine();
			
		} else {
			
			setEditorForTableForSupplierGroups();
		
		}
		
	}
	
	/**
	 * Installs an editor and renderer on each of the 19 product-line view columns, found by view
	 * index. Each renderer and overridden editor here draws its row in bold when the screen is the
	 * product-line screen, Display All is disabled, Display Active is enabled and the row's rank
	 * converts to a number above zero; for example rank 5 is bold and rank 0 is plain.
	 */
	public void setEditorForTableForSupplierProductLine() {
	
		TableColumn tableColumn = null;

		// View index i is paired with product-line column i and supplierColwidthForProductLine[i],
		// so this must run only after the primary-supplier columns are removed.
		for (int columnIndex = 0; columnIndex < getsupplier_table()
				.getColumnCount(); columnIndex++) {

			tableColumn = getsupplier_table().getColumnModel().getColumn(
					columnIndex);
			
			// Column 0, the description, gets a plain text editor; its renderer sets the cell text
			// as a tooltip so long names can be read in full.
			if (columnIndex == 0) {
				
				// Textual Column
				final WHMaxCharTextField maxCharField = new WHMaxCharTextField(
						supplierColwidthForProductLine[columnIndex], false);
				
				maxCharField.setBackground(getsupplier_table().getBackground());
				
				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						maxCharField);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = 7555286210014301648L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);

						renderComponent.setToolTipText(renderComponent.getText());
						
						Font front = renderComponent.getFont().deriveFont(
								Font.PLAIN);

						if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())
								&& !getDisplayAll_button().isEnabled()
								&& getDisplayActive_button().isEnabled()
								&& WHUtility.toInt(getsupplier_tableModel()
										.getBaseDTO(row).getRank()) > 0) {

							front = front.deriveFont(Font.BOLD);

						}

						renderComponent.setFont(front);

						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);
				
			} else if(columnIndex == 1){

				// Numeric & Blanks
				final WHWholeNumberTextField numericTextField = new WHWholeNumberTextField(
						supplierColwidthForProductLine[columnIndex]);

				// Rank editor at view index 1, named RANK and wired to the shared key and mouse
				// listeners.
				numericTextField.setBackground(getsupplier_table()
						.getBackground());

				numericTextField.setHorizontalAlignment(SwingConstants.CENTER);
				
				numericTextField.addKeyListener(lSupplierProductLineKeyListener);
			
				numericTextField.addMouseListener(lSupplierProductLineMouseListener);

				numericTextField.setName("RANK");
				
				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						numericTextField) {

					private static final long serialVersionUID = -1030415083706924481L;

					public Component getTableCellEditorComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, int row, int column) {

						JTextField textEditor = (JTextField) super
								.getTableCellEditorComponent(table, value,
										isSelected, row, column);

						Font front = textEditor.getFont().deriveFont(
								Font.PLAIN);

						if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())
								&& !getDisplayAll_button().isEnabled()
								&& getDisplayActive_button().isEnabled()
								&& WHUtility.toInt(getsupplier_tableModel()
										.getBaseDTO(row).getRank()) > 0) {

							front = front.deriveFont(Font.BOLD);

						}

						textEditor.setFont(front);

						// Selecting the existing text lets typed digits replace the old rank.
						textEditor.selectAll();

						return textEditor;

					}

					// Validates only when the text differs from the value at the selected row's
					// column 1, which holds rank only in the product-line layout. Empty text, or
					// text converting to a number below zero, shows an alert, returns focus to the
					// field and throws WHDcfFailureException, so super.stopCellEditing is not
					// reached and editing stays open. A valid change flags the row's DTO as
					// rank-modified.
					public boolean stopCellEditing() {

						if (!WHUtility.isEqual(
								numericTextField.getText(),
								getsupplier_table().getValueAt(
										getsupplier_table().getSelectedRow(),
										1))) {

							if (WHUtility.isNull(numericTextField.getText())) {

								getLDcfGUI()
										.getLDcfBusiness()
										.showErrorAlert(
												"Rank field should not be empty");

								numericTextField.requestFocus();

								throw new WHDcfFailureException(
										"Rank field should not be empty");

							} else if (WHUtility.toInt(numericTextField
									.getText()) < 0) {

								getLDcfGUI()
										.getLDcfBusiness()
										.showErrorAlert(
												"Rank field can have Values only between 0-999");

								// Reselects the rank cell of the same row so the rejected cell
								// stays current.
								getsupplier_table().changeSelection(
										getsupplier_table().getSelectedRow(), 1,
										false, false);

								numericTextField.requestFocus();

								throw new WHDcfFailureException(
										"Rank field can have Values only between 0-999");

							}

							getsupplier_tableModel()
									.getBaseDTO(
											getsupplier_table().getSelectedRow())
									.setRankModified(true);

						}

						// The changed flag is reset on every stop that gets this far, whether or
						// not the value differed.
						numericTextField.setValueChanged(false);
		
						return super.stopCellEditing();

					}

				};

				// With a count of 100, ordinary clicks do not start editing this column.
				editor.setClickCountToStart(100);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = -6931695536877237843L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);

						renderComponent.setHorizontalAlignment(SwingConstants.CENTER);

						renderComponent.setToolTipText(renderComponent.getText());
						
						Font front = renderComponent.getFont().deriveFont(
								Font.PLAIN);

						if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())
								&& !getDisplayAll_button().isEnabled()
								&& getDisplayActive_button().isEnabled()
								&& WHUtility.toInt(getsupplier_tableModel()
										.getBaseDTO(row).getRank()) > 0) {

							front = front.deriveFont(Font.BOLD);

						}

						renderComponent.setFont(front);

						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);

			} else if(columnIndex == 3 || columnIndex == 4 || 
					  columnIndex == 5 ||columnIndex == 7 ||
					  columnIndex == 8 || columnIndex == 9 ||
					  columnIndex == 11 ||columnIndex == 12 ||
					  columnIndex == 13 || columnIndex == 15 ||
					  columnIndex == 16 || columnIndex == 17 ){
				
				//Price Formulas
				final WHMaxCharTextField maxCharField = new WHMaxCharTextField(
						supplierColwidthForProductLine[columnIndex], false);
				
				// Cost and price code, operator and value columns (3 to 5, 7 to 9, 11 to 13, 15 to
				// 17) share a centred text editor given the width entry for the column: 3, 3 and 8
				// for each group.
				maxCharField.setBackground(getsupplier_table()
						.getBackground());
				
				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						maxCharField) {

					private static final long serialVersionUID = -3664762177589507278L;

					public Component getTableCellEditorComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, int row, int column) {

						JTextField textEditor = (JTextField) super
								.getTableCellEditorComponent(table, value,
										isSelected, row, column);

						Font front = textEditor.getFont().deriveFont(
								Font.PLAIN);

						if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())
								&& !getDisplayAll_button().isEnabled()
								&& getDisplayActive_button().isEnabled()
								&& WHUtility.toInt(getsupplier_tableModel()
										.getBaseDTO(row).getRank()) > 0) {

							front = front.deriveFont(Font.BOLD);

						}

						textEditor.setFont(front);

						return textEditor;

					}

					public boolean stopCellEditing() {
						
						// Only the changed flag is reset; formula parts are not validated here.
						maxCharField.setValueChanged(false);

						return super.stopCellEditing();

					}

				};

				editor.setClickCountToStart(100);
				
				tableColumn.setCellEditor(editor);
				
				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = -7046236558624957037L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {
						
						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);
						
						renderComponent.setHorizontalAlignment(SwingConstants.CENTER);
						
						renderComponent.setToolTipText(renderComponent.getText());
			
						Font front = renderComponent.getFont().deriveFont(
								Font.PLAIN);

						if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())
								&& !getDisplayAll_button().isEnabled()
								&& getDisplayActive_button().isEnabled()
								&& WHUtility.toInt(getsupplier_tableModel()
										.getBaseDTO(row).getRank()) > 0) {

							front = front.deriveFont(Font.BOLD);

						}

						renderComponent.setFont(front);

						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);
					 
			} else if(columnIndex == 2 || columnIndex == 6 ||
					  columnIndex == 10 || columnIndex == 14 || 
					  columnIndex == 18 ){
				
				// Textual Column (Exceptions)
				final WHMaxCharTextField maxCharField = new WHMaxCharTextField(
						supplierColwidthForProductLine[columnIndex], false);
				
				// Exception flags (2, 6, 10, 14, 18) use a plain text editor; the renderer shows Y
				// or y as a > marker on the exception background in the exception font, and any
				// other value as empty text.
				maxCharField.setBackground(getsupplier_table().getBackground());
				
				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						maxCharField);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = 7424288808242243359L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);

						renderComponent.setHorizontalAlignment(SwingConstants.CENTER);
						
						if ("Y".equals(value)
								|| "y".equals(value)) {
							
							renderComponent.setBackground(WHDcfGUI.EXCEPTION_BACKGROUND_COLOR);
							
							renderComponent.setText(">");
							
							renderComponent.setFont(WHDcfGUI.EXCEPTION_FONT);
							
						} else {
							
							renderComponent.setText("");
							
						}
						
						// The exception font set above is replaced by its plain or bold
						// derivation, so on this screen the marker keeps that font's family and
						// size but not its style.
						Font front = renderComponent.getFont().deriveFont(
								Font.PLAIN);

						if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())
								&& !getDisplayAll_button().isEnabled()
								&& getDisplayActive_button().isEnabled()
								&& WHUtility.toInt(getsupplier_tableModel()
										.getBaseDTO(row).getRank()) > 0) {

							front = front.deriveFont(Font.BOLD);

						}

						renderComponent.setFont(front);

						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);
					 
			}

		}
		
	}
	
	/**
	 * Installs editors and renderers for the 21-column layout by view index. Unlike the
	 * product-line set, none of these renderers bolds rows and the formula editors do not override
	 * getTableCellEditorComponent.
	 */
	public void setEditorForTableForSupplierGroups() {

		TableColumn tableColumn = null;

		// View index i must be full-layout column i here, so the primary-supplier pair must be at
		// positions 1 and 2.
		for (int columnIndex = 0; columnIndex < getsupplier_table()
				.getColumnCount(); columnIndex++) {

			tableColumn = getsupplier_table().getColumnModel().getColumn(
					columnIndex);

			if (columnIndex == 0 ) {
			
				// Textual Column
				final WHMaxCharTextField maxCharField = new WHMaxCharTextField(
						supplierColwidth[columnIndex], false);
				
				maxCharField.setBackground(getsupplier_table().getBackground());
				
				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						maxCharField);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = 6398804192879754654L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);

						renderComponent.setToolTipText(renderComponent.getText());
						
						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);

			} else if (columnIndex == 3) {

				// Numeric & Blanks
				final WHWholeNumberTextField numericTextField = new WHWholeNumberTextField(
						supplierColwidth[columnIndex]);

				numericTextField.setBackground(getsupplier_table()
						.getBackground());

				numericTextField.setHorizontalAlignment(SwingConstants.CENTER);
				
				numericTextField.addKeyListener(lSupplierProductLineKeyListener);
			
				numericTextField.addMouseListener(lSupplierProductLineMouseListener);

				numericTextField.setName("RANK");
				
				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						numericTextField) {

					private static final long serialVersionUID = -6690712523197787107L;

					public Component getTableCellEditorComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, int row, int column) {

						JTextField textEditor = (JTextField) super
								.getTableCellEditorComponent(table, value,
										isSelected, row, column);

						textEditor.selectAll();

						return textEditor;

					}

					public boolean stopCellEditing() {

						// Same checks as the product-line rank editor, made against column 3; when
						// no row is selected getSelectedRow returns -1, the checks are skipped and
						// only the flag is reset before editing stops.
						if ((getsupplier_table()
								.getSelectedRow() >= 0)
								&& 
								!WHUtility.isEqual( numericTextField.getText(),
										getsupplier_table().getValueAt(
												getsupplier_table().getSelectedRow(), 3))) {

							if (WHUtility.isNull(numericTextField
									.getText())) {

								getLDcfGUI()
										.getLDcfBusiness()
										.showErrorAlert(
												"Rank field should not be empty");

								numericTextField.requestFocus();

								throw new WHDcfFailureException(
										"Rank field should not be empty");

							} else if (WHUtility
									.toInt(numericTextField.getText()) < 0) {

								getLDcfGUI()
										.getLDcfBusiness()
										.showErrorAlert(
												"Rank field can have Values only between 0-999");

								getsupplier_table().changeSelection(
										getsupplier_table().getSelectedRow(), 3,
										false, false);

								numericTextField.requestFocus();

								throw new WHDcfFailureException(
										"Rank field can have Values only between 0-999");

							}

							getsupplier_tableModel()
									.getBaseDTO(
											getsupplier_table().getSelectedRow())
									.setRankModified(true);

						}

						numericTextField.setValueChanged(false);

						return super.stopCellEditing();

					}

				};

				editor.setClickCountToStart(100);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = 64275134500551189L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);

						renderComponent.setHorizontalAlignment(SwingConstants.CENTER);

						renderComponent.setToolTipText(renderComponent.getText());
						
						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);

			} else if (columnIndex == 5 || columnIndex == 6 ||
					   columnIndex == 7 || columnIndex == 9 ||
					   columnIndex == 10 || columnIndex == 11 ||
					   columnIndex == 13 ||columnIndex == 14 ||
					   columnIndex == 15 || columnIndex == 17 ||
					   columnIndex == 18 || columnIndex == 19 ){

				//Price Formulas
				final WHMaxCharTextField maxCharField = new WHMaxCharTextField(
						supplierColwidth[columnIndex], false);

				// Formula columns 5 to 7, 9 to 11, 13 to 15 and 17 to 19 get the width-limited
				// text editor; only the changed flag is reset on stop.
				maxCharField.setBackground(getsupplier_table().getBackground());

				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						maxCharField) {

					private static final long serialVersionUID = 1451016235051147465L;

					public boolean stopCellEditing() {

						maxCharField.setValueChanged(false);

						return super.stopCellEditing();

					}

				};

				editor.setClickCountToStart(100);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = 6695490162282875356L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);
						
						renderComponent.setHorizontalAlignment(SwingConstants.CENTER);

						renderComponent.setToolTipText(renderComponent.getText());

						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);

			} else if(columnIndex == 2 || columnIndex == 4 ||
					  columnIndex == 8 || columnIndex == 12 ||
					  columnIndex ==16 || columnIndex ==20 ){
				
				//Exceptions (Textual Columns)
				final WHMaxCharTextField maxCharField = new WHMaxCharTextField(
						supplierColwidth[columnIndex], false);

				// Exception columns 2, 4, 8, 12, 16 and 20 show Y or y as the > marker with the
				// exception background and font, and anything else as empty text.
				maxCharField.setBackground(getsupplier_table().getBackground());

				WHBaseTableTextFieldEditor editor = new WHBaseTableTextFieldEditor(
						maxCharField);

				tableColumn.setCellEditor(editor);

				WHBaseTableCellRenderer tableCellRenderer = new WHBaseTableCellRenderer() {

					private static final long serialVersionUID = -2978290173439851485L;

					public java.awt.Component getTableCellRendererComponent(
							javax.swing.JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row,
							int column) {

						JTextField renderComponent = (JTextField) super
								.getTableCellRendererComponent(table, value,
										isSelected, hasFocus, row, column);
						
						renderComponent.setHorizontalAlignment(SwingConstants.CENTER);

						if ("Y".equals(value)
								|| "y".equals(value)) {
							
							renderComponent.setBackground(WHDcfGUI.EXCEPTION_BACKGROUND_COLOR);
							
							renderComponent.setText(">");
							
							renderComponent.setFont(WHDcfGUI.EXCEPTION_FONT);
							
						} else {
							
							renderComponent.setText("");
							
						}

						return renderComponent;

					}

				};

				tableColumn.setCellRenderer(tableCellRenderer);

			} else if (columnIndex == 1) {

				// Checkbox
				final WHBaseCheckBox primarySupplier = new WHBaseCheckBox(
						"", "Y", "N", true);

				// Primary supplier at index 1 is edited through a checkbox built with the strings
				// Y and N; its editor resets the box's changed flag on stop, and the box's actions
				// go to the shared action listener.
				tableColumn
						.setCellRenderer(new WHBaseTableCheckBoxCellRenderer());

				tableColumn
						.setCellEditor(new WHBaseTableCheckBoxCellEditor(
								primarySupplier, 2) {

							private static final long serialVersionUID = -2034326066124290113L;

							public boolean stopCellEditing() {

								primarySupplier.setValueChanged(false);

								return super.stopCellEditing();

							}

						});

				primarySupplier.addActionListener(lSupplierProductLineActionListener);
			
			}

		}
		
	}
	
	public WHBaseButton getDisplayActive_button() {
		return displayActive_button;
	}

	public WHBaseButton getDisplayAll_button() {
		return displayAll_button;
	}

	public WHBaseButton getEditGroups_button() {
		return editGroups_button;
	}

	public WHBaseButton getExit_button() {
		return exit_button;
	}

	public WHBaseButton getPriceFormulas_button() {
		return priceFormulas_button;
	}

	/**
	 * Used by the business object and the listeners as well as by this pane's own renderers and
	 * editors.
	 */
	public WHBaseTable getsupplier_table() {
		return supplier_table;
	}

	public WHDcfTableModel getsupplier_tableModel() {
		return supplier_tableModel;
	}

	public WHBaseButton getSave_button() {
		return save_button;
	}
	
	/**
	 * Resets all three context lines to bare prefixes, then fills those the current level needs
	 * from the parent's DCF map and renames the column-0 heading. The groups screen needs
	 * PRODUCT_LINE_NAME, the subgroups screen also a WHDcfSupplierProductLineDTO under
	 * SUPPLIER_GROUP_DTO, and the part-types screen also one under SUPPLIER_SUB_GROUP_DTO; a
	 * missing DTO entry makes the cast value null and the getter call then throws a
	 * NullPointerException.
	 */
	private void setProductLineLabel() {
		
		productLineName.setText("Product Line: ");
		productLineGroupName.setText("Group: ");
		productLineSubGroupName.setText("Subgroup: ");
		if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())) {
			
			productLine_label.setText("Product Line");
			
		}else if("SUPPLIER_GROUPS".equals(getScreenType())){
		   
			// A missing product-line name is concatenated as the text null rather than failing.
			productLineName.setText("Product Line: " + getLDcfGUI().getDcfMap().get("PRODUCT_LINE_NAME"));
			productLine_label.setText("Group");
		
		}else if("SUPPLIER_SUB_GROUPS".equals(getScreenType())){
		   
			productLineName.setText("Product Line: " + getLDcfGUI().getDcfMap().get("PRODUCT_LINE_NAME"));
			productLineGroupName.setText("Group: " + 
					((WHDcfSupplierProductLineDTO) getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getGroup_desc());
			
			productLine_label.setText("Subgroup");
		
		}else if("SUPPLIER_PART_TYPES".equals(getScreenType())){
		   
			productLineName.setText("Product Line: " + getLDcfGUI().getDcfMap().get("PRODUCT_LINE_NAME"));
			productLineGroupName.setText("Group: " + 
					((WHDcfSupplierProductLineDTO) getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getGroup_desc());
			productLineSubGroupName.setText("Subgroup: " +
					((WHDcfSupplierProductLineDTO) getLDcfGUI().getDcfMap().get("SUPPLIER_SUB_GROUP_DTO")).getSub_group_desc());
			
			productLine_label.setText("Part Type");
		
		}
		
	}
	
}
