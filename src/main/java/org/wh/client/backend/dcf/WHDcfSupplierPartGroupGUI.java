/*
 * Builds a Swing child pane that holds two panels and shows one of them, chosen by a screen-type
 * string. The first panel lists groups, subgroups or part types in a two-column table. The second
 * is a product-line setup grid of 19 columns whose header row is hidden and drawn by etched labels
 * instead. The constructor lays out both panels and installs cell editors, but listeners are added
 * only when setDcfGUI is called. initializeOnScreenType later swaps the visible panel and relabels
 * titles, headers and buttons. It reads group, subgroup and part-type DTOs from the shared map
 * that WHDcfGUI holds.
 */
package org.wh.client.backend.dcf;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import org.wh.client.components.WHBaseButton;
import org.wh.client.components.WHBaseTable;
import org.wh.client.components.WHBaseTableCellRenderer;
import org.wh.client.components.WHBaseTableModel;
import org.wh.client.components.WHBaseTableTextFieldEditor;
import org.wh.client.components.WHMaxCharTextField;
import org.wh.client.components.WHWholeNumberTextField;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.guiframework.WHChildPane;
import org.wh.common.dto.WHDcfSupplierPartGroupDTO;
import org.wh.common.util.WHDcfConstants;
import org.wh.common.util.WHUtility;

public class WHDcfSupplierPartGroupGUI extends WHChildPane implements WHDcfConstants
{
    private static final long serialVersionUID = -5972937017370085299L;

    /**
     * Two independently laid-out panels; only one is in the viewport at a time, as chosen by
     * initializeUIOnScreenChange.
     */
    private JPanel lSupplier_panel = new JPanel();
    private JPanel productLine$lSupplier_panel = new JPanel();
    private JLabel supplierTitle_label = new JLabel();
    private JLabel productLine$supplierTitle_label = new JLabel();
    private JLabel supplierSubTitle_label = new JLabel();
    private JLabel productLine$supplierSubTitle_label = new JLabel("");

    private WHBaseButton editProductLine_button = new WHBaseButton();
    private WHBaseButton display_button = new WHBaseButton();
    private WHBaseButton exit_button = new WHBaseButton();

    /**
     * State of the two-column list table. The header names array is edited in place on each screen
     * switch and then pushed into the column model.
     */
    private WHBaseTable supplier_table;
    private WHBaseTableModel supplier_tableModel;
    private String[] supplierColumnHeaderNames;
    /**
     * Property names the model binds to columns 0 and 1, matched to the header names by position.
     */
    private String[] supplierDbVariableName;
    private JScrollPane supplier_table_scrollPane = null;
    /**
     * Per-column numbers passed to each column's WHMaxCharTextField editor (10 and 200), separate
     * from the 15/85 display widths set on the table.
     */
    private int[] supplierColwidth;
    
    private JLabel productLine$productLine_label = new JLabel();
    private JLabel productLine$productCode_label = new JLabel();
    
    private WHBaseButton productLine$priceFormulas_button = new WHBaseButton();
    private WHBaseButton productLine$displayActive_button = new WHBaseButton();
    private WHBaseButton productLine$exit_button = new WHBaseButton();
    private WHBaseButton productLine$save_button = new WHBaseButton();
    private WHBaseButton productLine$edit_button = new WHBaseButton();
    private WHBaseButton productLine$displayAll_button = new WHBaseButton();

    /**
     * State of the product-line grid. The three arrays are index-aligned, one entry per column (19
     * each), and setEditorForTableForSupplierProductLine indexes the width array by column number.
     */
    private WHBaseTable productLine$supplier_table;
    private WHDcfTableModel productLine$supplier_tableModel;
    private String[] productLine$supplierColumnHeaderNamesForProductLine;
    private String[] productLine$supplierDbVariableNameForProductLine;
    private int[] productLine$supplierColwidthForProductLine;
    private JScrollPane productLine$supplier_table_scrollPane = null;
    
    private WHDcfGUI lDcfGUI = null;

    /**
     * One business object and one mouse listener serve both tables. The key listener is attached
     * only to the rank editor field.
     */
    private WHDcfSupplierPartGroupBusiness lSupplierPartGroupBusiness = new WHDcfSupplierPartGroupBusiness();
    private WHDcfSupplierPartGroupMouseListener lSupplierPartGroupMouseListener = new WHDcfSupplierPartGroupMouseListener(
            this);
    private WHDcfSupplierPartGroupKeyListener lSupplierPartGroupKeyListener = new WHDcfSupplierPartGroupKeyListener(
            this);

    /**
     * Starts empty, which matches none of the four known screen types. So the first
     * initializeOnScreenType call with any real type takes the full switch path, and
     * setEditorForTable meanwhile configures the list table.
     */
    private String screenType = "";

    /**
     * Holds the last title built by setSupplierTitle; both panels' title labels show the same
     * text.
     */
    private String tabTitle = "";

    public String getScreenType() {
        return screenType;
    }

    private void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    /**
     * Builds both panels and their editors in a fixed order. Each jbInit creates its table before
     * placing its scroll pane, and the editor setup needs the tables to exist. Any exception is
     * logged and swallowed, so a failure leaves a partly built pane instead of aborting
     * construction.
     */
    public WHDcfSupplierPartGroupGUI() {
        try {
            jbInit();
            productLine$jbInit();
            setEditorForTable();
            setEditorForTableForSupplierProductLine();
    	} catch (Exception e) {
            WHClientEnvProperties.getClientLogger().writeError(
                    "WHDcfSupplierPartGroupGUI()", e);
    	}
    }

    /**
     * Layouts the screen for Groups, subgroups, partTypes
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Must run first: supplier_table_scrollPane is null until initialize_table creates it, and
        // setBounds on it below would fail otherwise.
        initialize_table();

		// A null layout means every child is positioned only by the explicit setBounds rectangles
		// below.
		lSupplier_panel.setLayout(null);
        lSupplier_panel.setSize(new Dimension(1250, 675));

		supplierTitle_label.setText("<Location or Supplier Name> - Product Line setup by Part Groups ");
		supplierTitle_label.setBounds(new Rectangle(15, 15, 400, 35));
		supplierTitle_label.setFont(new Font("Tahoma", Font.BOLD, 13));

		supplierSubTitle_label.setText("");
        supplierSubTitle_label.setBounds(new Rectangle(40, 60, 290, 50));

		editProductLine_button.setText("Edit Product Line");
		editProductLine_button.setBounds(new Rectangle(10, 345, 150, 30));

        display_button.setText("Display Subgroups");
		display_button.setBounds(new Rectangle(185, 345, 150, 30));

        exit_button.setText("Exit");
		exit_button.setBounds(new Rectangle(92, 395, 150, 30));

        supplier_table_scrollPane.setBounds(new Rectangle(10, 120, 325, 215));

        lSupplier_panel.add(supplierTitle_label, null);
        lSupplier_panel.add(supplierSubTitle_label, null);
        lSupplier_panel.add(supplier_table_scrollPane, null);        	
        lSupplier_panel.add(exit_button, null);
        lSupplier_panel.add(display_button, null);
        lSupplier_panel.add(editProductLine_button, null);
        
        // Only the list panel is put in the viewport at construction. The product-line panel is
        // added later by initializeUIOnScreenChange.
        this.getViewport().add(lSupplier_panel);

    }
    
    /**
     * Lays out the product-line panel but does not add it to the viewport; that happens only when
     * the screen type becomes SUPPLIER_PRODUCT_LINE.
     */
    private void productLine$jbInit() {
        
        // Creates the grid and its scroll pane, which the setBounds call further down depends on.
        productLine$initialize_table();

        productLine$lSupplier_panel.setLayout(null);
        productLine$lSupplier_panel.setSize(new Dimension(1250, 675));

		productLine$supplierTitle_label.setText("<Location or Supplier Name> - Product Line Setup");
		productLine$supplierTitle_label.setBounds(new Rectangle(300, 10, 400, 35));
		productLine$supplierTitle_label.setFont(new Font("Tahoma", Font.BOLD, 13));

		productLine$supplierSubTitle_label.setText("");
        productLine$supplierSubTitle_label.setBounds(new Rectangle(235, 65, 500, 50));

        productLine$productLine_label.setText("Product Line");
        productLine$productLine_label.setBounds(new Rectangle(5, 120, 147, 60));
        productLine$productLine_label.setBorder(BorderFactory.createEtchedBorder(1));
        productLine$productLine_label.setHorizontalAlignment(SwingConstants.LEFT);
        productLine$productLine_label.setHorizontalTextPosition(SwingConstants.LEFT);

        productLine$priceFormulas_button.setText("Price Formulas");
        productLine$priceFormulas_button.setBounds(new Rectangle(165, 375, 200, 35));

        productLine$displayActive_button.setText("Display Active Lines");
        productLine$displayActive_button.setBounds(new Rectangle(365, 375, 200, 35));

        productLine$displayAll_button.setText("Display All Lines");
        productLine$displayAll_button.setBounds(new Rectangle(565, 375, 200, 35));
        
        productLine$edit_button.setText("Display Group");
        productLine$edit_button.setBounds(new Rectangle(165, 410, 200, 35));

        productLine$save_button.setText("Save");
        productLine$save_button.setBounds(new Rectangle(365, 410, 200, 35));

        productLine$exit_button.setText("Exit");
        productLine$exit_button.setBounds(new Rectangle(565, 410, 200, 35));

        // The grid starts at y=180, directly under the label rows at y=120 to 180 that stand in
        // for its hidden header.
        productLine$supplier_table_scrollPane.setBounds(new Rectangle(5, 180, 837, 180));

        productLine$lSupplier_panel.add(productLine$supplierTitle_label, null);
        productLine$lSupplier_panel.add(productLine$productLine_label, null);
        productLine$lSupplier_panel.add(productLine$productCode_label, null);
        // Bordered labels act as a two-row column header. "Product Line" spans x 5 to 152 and Rank
        // spans 152 to 238. "Price Formulas" spans 238 to 824 on top, split below into Cost,
        // Price1, Price2 and Price3 at about 147 px each, one per code/operator/value/exception
        // group of columns.
        productLine$lSupplier_panel.add(getLabel("<html>Rank<br>(0-999)</html>", new Rectangle(152, 120, 86, 60)), null);
        productLine$lSupplier_panel.add(getLabel("Price Formulas", new Rectangle(238, 120, 586, 25)), null);
        productLine$lSupplier_panel.add(getLabel("Cost = C", new Rectangle(238, 145, 147, 35)), null);
        productLine$lSupplier_panel.add(getLabel("Price1", new Rectangle(385, 145, 145, 35)), null);
        productLine$lSupplier_panel.add(getLabel("Price2", new Rectangle(530, 145, 147, 35)), null);
        productLine$lSupplier_panel.add(getLabel("Price3", new Rectangle(677, 145, 147, 35)), null);
        
        productLine$lSupplier_panel.add(productLine$supplier_table_scrollPane, null);        	
        productLine$lSupplier_panel.add(productLine$supplierSubTitle_label, null);
        productLine$lSupplier_panel.add(productLine$priceFormulas_button, null);
        productLine$lSupplier_panel.add(productLine$displayActive_button, null);
        productLine$lSupplier_panel.add(productLine$exit_button, null);
        productLine$lSupplier_panel.add(productLine$save_button, null);
        productLine$lSupplier_panel.add(productLine$edit_button, null);
        productLine$lSupplier_panel.add(productLine$displayAll_button, null);

    }
    
	/**
	 * Completes wiring after construction: it links the business object back to this pane and
	 * attaches all listeners. Each call adds another set of listeners, so it is meant to be called
	 * once.
	 */
	public void setDcfGUI(WHDcfGUI pDcfGUI){
			this.lDcfGUI = pDcfGUI;
            getLSupplierPartGroupBusiness().setLSupplierPartGroupGUI(this);

            addListeners();
	}


    public WHDcfGUI getLDcfGUI() {
        return this.lDcfGUI;
    }



    @Override
    public void setInitialFocusComponent() throws Exception
    {
    }

    @Override
    public void setMyName() throws Exception
    {
        // Sets the inherited myName field to the fixed name "DCF".
        this.myName = "DCF";
    }

    @Override
    public boolean whenLoad() throws Exception {
       // Returns true with no work; the same holds for whenUnLoad below.
       return true;
    }

    @Override
    public boolean whenUnLoad() throws Exception {
        return true;
    }
    
    /**
     * Builds one title for both panels. A title over 25 characters becomes HTML with a line break
     * and indented suffix, so a 30-character supplier name renders as two lines. A null title
     * fails the length test and takes the plain concatenation branch.
     */
    public void setSupplierTitle(String screenTitle)
    {
        if(screenTitle != null && screenTitle.length()>25)
            tabTitle = "<html>"+screenTitle+"<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; - Product Line setup by Part Groups "; 
        else
            tabTitle = screenTitle +" - Product Line setup by Part Groups ";
        
        supplierTitle_label.setText(tabTitle);
        productLine$supplierTitle_label.setText(tabTitle);
    }

    /**
     * Two text columns bound to the id and description of WHDcfSupplierPartGroupDTO. The headers
     * start as group labels and are renamed on screen switches.
     */
    private void initialize_table() {
        supplierColwidth = new int[] { 10, 200 };
        supplierColumnHeaderNames = new String[] { 
                "Group Id",
                "Group Description"
        };

        supplierDbVariableName = new String[] { 
                "id",
                "description"
        };

        // The model is created by class name, so rows are expected to be WHDcfSupplierPartGroupDTO
        // instances.
        supplier_tableModel = new WHDcfTableModel(
                "org.wh.common.dto.WHDcfSupplierPartGroupDTO");
        supplier_tableModel.setColumnNames(supplierColumnHeaderNames,
                supplierDbVariableName);
        supplier_tableModel.setColumnTypes(new String[] {
                "",
                "" });
        supplier_table = new WHBaseTable(supplier_tableModel);
        // Display widths for the two columns, distinct from supplierColwidth, which only feeds the
        // editors.
        supplier_table.setColumnWidth(new int[] { 15, 85 });

		supplier_table_scrollPane = new JScrollPane(supplier_table);
    	// The vertical scroll bar is always shown, so the visible width stays the same whether or
    	// not rows overflow.
    	supplier_table_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    
    /**
     * Sets up the table of the Product Line Setup screen
     */
    private void productLine$initialize_table() {
        
        // All header names are empty because the table header is removed below; the etched labels
        // from productLine$jbInit serve as the header.
        productLine$supplierColumnHeaderNamesForProductLine = new String[] { 
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "" };

        // Columns in order: name, rank, rank exception flag, then a
        // code/operator/value/exception-flag group for Cost, Price1, Price2 and Price3. So the
        // flag columns fall at 2, 6, 10, 14 and 18, which the editor setup relies on.
        productLine$supplierDbVariableNameForProductLine = new String[] { 
                "wh_product_line_name",
                "rank",
                "rankException",
                "cost_code",
                "cost_operator",
                "cost_value",
                "costException",
                "price1_code",
                "price1_operator",
                "price1_value",
                "price1Exception",
                "price2_code",
                "price2_operator",
                "price2_value",
                "price2Exception",
                "price3_code",
                "price3_operator",
                "price3_value",
                "price3Exception",
        };

        // Per-column numbers handed to the cell editor fields: 50 for the name, 3 for rank, code
        // and operator, 8 for values, 1 for exception flags.
        productLine$supplierColwidthForProductLine = new int[] { 
                50,
                3,
                1,
                3,
                3,
                8,
                1,
                3,
                3,
                8,
                1,
                3,
                3,
                8,
                1,
                3,
                3,
                8,
                1
        };

        productLine$supplier_tableModel = new WHDcfTableModel(
        "org.wh.common.dto.WHDcfSupplierProductLineDTO");
        // Adds the string "1" to the model's editable-column vector before the columns are named;
        // index 1 is the rank column, the only one whose editor validates input here.
        productLine$supplier_tableModel.getEditableColumnVector().add("1");
        productLine$supplier_tableModel.setColumnNames(productLine$supplierColumnHeaderNamesForProductLine,
                productLine$supplierDbVariableNameForProductLine);
        productLine$supplier_tableModel.setColumnTypes(new String[] {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                 });
        productLine$supplier_table = new WHBaseTable(productLine$supplier_tableModel);
        // Display widths follow the same grouping: 135 for the name, 40 for rank, 23 for each
        // flag, and 25 for each code, operator and value.
        productLine$supplier_table.setColumnWidth(new int[] { 
                135,
                40,
                23,
                25,
                25,
                25,
                23,
                25,
                25,
                25,
                23,
                25,
                25,
                25,
                23,
                25,
                25,
                25,
                23});

        // Removing the header leaves the column labels drawn by the panel as the only heading, so
        // the grid must keep the column order those labels assume.
        productLine$supplier_table.setTableHeader(null);
        
        productLine$supplier_table_scrollPane = new JScrollPane(productLine$supplier_table);
        productLine$supplier_table_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }

    /**
     * Adds the action listener to the buttons and the mouse listener to the tables
     */
	public void addListeners() {
        
        // One action listener instance is shared by all nine buttons on both panels. It receives
        // this pane, so it can reach the buttons and tables through the public getters.
        WHDcfSupplierPartGroupActionListener lSupplierPartGroupActionListener = 
    		new WHDcfSupplierPartGroupActionListener(this);
        	getEditProductLine_button().addActionListener(lSupplierPartGroupActionListener);
        	getExit_button().addActionListener(lSupplierPartGroupActionListener);
        	getDisplay_button().addActionListener(lSupplierPartGroupActionListener);
        	
        	getProductLine$priceFormulas_button().addActionListener(lSupplierPartGroupActionListener);
        	getProductLine$displayActive_button().addActionListener(lSupplierPartGroupActionListener);
        	getProductLine$displayAll_button().addActionListener(lSupplierPartGroupActionListener);
        	getProductLine$edit_button().addActionListener(lSupplierPartGroupActionListener);
        	getProductLine$save_button().addActionListener(lSupplierPartGroupActionListener);
        	getProductLine$exit_button().addActionListener(lSupplierPartGroupActionListener);
        	
        	// The same mouse listener watches both tables and, through the editor setup, the rank
        	// field.
        	getSupplier_table().addMouseListener(lSupplierPartGroupMouseListener);
        	getProductLine$supplier_table().addMouseListener(lSupplierPartGroupMouseListener);

    }

    /**
     * To set Editor & renderer to the cell in the Table
     */
	public void setEditorForTable() {
        // Dispatches on screen type: on the product-line screen it rebuilds the grid editors.
        // Otherwise it installs fresh editors and tooltip renderers on both list columns, so each
        // call replaces the previous ones.
        if("SUPPLIER_PRODUCT_LINE".equals(getScreenType()))
            setEditorForTableForSupplierProductLine();
        else{
            WHBaseTableTextFieldEditor editor;
            TableColumn tableColumn = null;
            WHMaxCharTextField maxCharField;
            
            for (int columnIndex = 0; columnIndex < supplier_table.getColumnCount(); columnIndex++) {
                tableColumn = supplier_table.getColumnModel().getColumn(columnIndex);
                // Column 0 gets 10 and column 1 gets 200 from supplierColwidth; the editor
                // background matches the table.
                maxCharField = new WHMaxCharTextField(supplierColwidth[columnIndex],false);
                maxCharField.setBackground(supplier_table.getBackground());
                
                editor=new WHBaseTableTextFieldEditor(maxCharField);
                tableColumn.setCellEditor(editor);
                // The renderer copies the cell text into the tooltip, so long descriptions clipped
                // by the narrow column can still be read on hover.
                WHBaseTableCellRenderer tableCellRenderer=new WHBaseTableCellRenderer(){
                    private static final long serialVersionUID = 4627926336556558887L;
                    
                    @Override
                    public Component getTableCellRendererComponent(
                            JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column){
                        JTextField renderComponent =(JTextField) super.getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                        renderComponent.setToolTipText(renderComponent.getText());
                        return renderComponent;
                    }
                };
                
                tableColumn.setCellRenderer(tableCellRenderer);
            }
        }
    }
    
    /**
     * Configures each grid column by index group: 0 the name, 1 the editable rank, the 12
     * code/operator/value columns, and the 5 exception flags. Every renderer and the custom
     * editors apply the same bold-row rule, evaluated at paint time against the current screen
     * type and button states.
     */
    public void setEditorForTableForSupplierProductLine() {
        WHBaseTableTextFieldEditor editor;
        TableColumn tableColumn = null;
        for (int columnIndex = 0; columnIndex < productLine$supplier_table.getColumnCount(); columnIndex++) {
            tableColumn = productLine$supplier_table.getColumnModel().getColumn(columnIndex);
            // Name column: a plain text editor and a tooltip renderer, plus the bold-row rule.
            if (columnIndex == 0) {
                WHMaxCharTextField maxCharField = new WHMaxCharTextField(productLine$supplierColwidthForProductLine[columnIndex],false);
                maxCharField.setBackground(productLine$supplier_table.getBackground());
                
                editor=new WHBaseTableTextFieldEditor(maxCharField);
                tableColumn.setCellEditor(editor);
                WHBaseTableCellRenderer tableCellRenderer=new WHBaseTableCellRenderer(){
                    private static final long serialVersionUID = -1321442353557245856L;
                    
                    @Override
                    public Component getTableCellRendererComponent(
                            JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column){
                        JTextField renderComponent =(JTextField) super.getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                        renderComponent.setToolTipText(renderComponent.getText());
                     
                        Font front = renderComponent.getFont().deriveFont(Font.PLAIN);
                        
                        // Bold applies only on the product-line screen while Display All Lines is
                        // disabled and Display Active Lines is enabled. It then bolds rows whose
                        // DTO rank converts to a number above zero: rank "5" is bold, "0" stays
                        // plain.
                        if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType()) &&
                                !getProductLine$displayAll_button().isEnabled() &&
                                getProductLine$displayActive_button().isEnabled() &&
                                WHUtility.toInt(getProductLine$supplier_tableModel().getBaseDTO(row).getRank()) > 0){
                            front = front.deriveFont(Font.BOLD);
                        }
                        renderComponent.setFont(front);                        
                        return renderComponent;
                    }
                };
                
                tableColumn.setCellRenderer(tableCellRenderer);
            } else if (columnIndex == 1) {
                // Rank column: a whole-number field built with the width entry 3, centred, and
                // listened to by the shared key and mouse listeners.
                final WHWholeNumberTextField numericTextField = new WHWholeNumberTextField(productLine$supplierColwidthForProductLine[columnIndex]);
                numericTextField.setBackground(productLine$supplier_table.getBackground());
                numericTextField.setHorizontalAlignment(SwingConstants.CENTER);
                numericTextField.addKeyListener(lSupplierPartGroupKeyListener);
                numericTextField.addMouseListener(lSupplierPartGroupMouseListener);
                numericTextField.setName("RANK");
                
                // A custom editor adds validation and value-change bookkeeping on top of the
                // shared editor behaviour.
                editor=new WHBaseTableTextFieldEditor(numericTextField){
                    private static final long serialVersionUID = -3726154649135059672L;
                    
                    @Override
                    public Component getTableCellEditorComponent(
                            JTable table, Object value,
                            boolean isSelected, int row, int column){
                        JTextField textEditor =(JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
                        
                        Font front = textEditor.getFont().deriveFont(Font.PLAIN);
                        if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType()) &&
                                !getProductLine$displayAll_button().isEnabled() &&
                                getProductLine$displayActive_button().isEnabled() &&
                                WHUtility.toInt(getProductLine$supplier_tableModel().getBaseDTO(row).getRank()) > 0){
                            front = front.deriveFont(Font.BOLD);
                        }
                        textEditor.setFont(front);
                        // Selecting all existing text means the first keystroke replaces the old
                        // rank instead of appending to it.
                        textEditor.selectAll();                       
                        return textEditor;
                    }
                    
                    @Override
                    public boolean stopCellEditing(){
                        // Validation and the modified flag apply only when the typed text differs
                        // from the value stored in column 1 of the selected row. An unchanged
                        // value skips straight to committing.
                        if(!WHUtility.isEqual(numericTextField.getText(), 
                                productLine$supplier_table.getValueAt(
                                        productLine$supplier_table.getSelectedRow(), 1))){
                        // An empty rank shows an alert, returns focus to the field and throws
                        // WHDcfFailureException. The exception reaches the caller of
                        // stopCellEditing, so the edit does not commit.
                        if(WHUtility.isNull(numericTextField.getText())) {                    
                           getLDcfGUI().getLDcfBusiness().showErrorAlert("Rank field should not be empty");                    
                           numericTextField.requestFocus();
							throw new WHDcfFailureException("Rank field should not be empty");
                        }
                        // A rank that converts to a negative number is rejected the same way,
                        // after reselecting the rank cell of the current row so the user stays on
                        // it.
                        if(WHUtility.toInt(numericTextField.getText()) < 0){
                           getLDcfGUI().getLDcfBusiness().showErrorAlert("Rank field can have Values only between 0-999");
                           productLine$supplier_table.changeSelection(
                                   productLine$supplier_table.getSelectedRow(),
                                   1,false,false);
                           numericTextField.requestFocus();
							throw new WHDcfFailureException("Rank field can have Values only between 0-999");
                        }
                        
                        // Marks the row's DTO as having a changed rank, which the business side
                        // can use when saving.
                        productLine$supplier_tableModel.getBaseDTO(
                                productLine$supplier_table.getSelectedRow()).setRankModified(true);
                        }
                        // The field's change marker is cleared on both commit and cancel, so the
                        // next edit starts fresh.
                        numericTextField.setValueChanged(false);
                       
                        return super.stopCellEditing();
                    }
                    
                    @Override
                    public void cancelCellEditing(){
                        // Cancelling clears the change marker too, before delegating to the normal
                        // cancel.
                        numericTextField.setValueChanged(false);
                        super.cancelCellEditing();
                    }
                    
                };
                
                // A click count of 100 means ordinary mouse clicks never start editing on this
                // column; editing has to begin some other way, such as typing into the cell.
                editor.setClickCountToStart(100);
                tableColumn.setCellEditor(editor);
                WHBaseTableCellRenderer tableCellRenderer=new WHBaseTableCellRenderer(){
                    private static final long serialVersionUID = -1684737663830420296L;
                    
                    @Override
                    public Component getTableCellRendererComponent(
                            JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column){
                        JTextField renderComponent =(JTextField) super.getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                        // Rank values are centred and tooltipped, and follow the same bold-row
                        // rule as the editor.
                        renderComponent.setHorizontalAlignment(SwingConstants.CENTER);
                        renderComponent.setToolTipText(renderComponent.getText());
             
                        Font front = renderComponent.getFont().deriveFont(Font.PLAIN);
                        
                        if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType()) &&
                                !getProductLine$displayAll_button().isEnabled() &&
                                getProductLine$displayActive_button().isEnabled() &&
                                WHUtility.toInt(getProductLine$supplier_tableModel().getBaseDTO(row).getRank()) > 0){
                            front = front.deriveFont(Font.BOLD);
                        }
                        
                        renderComponent.setFont(front);
                        
                        return renderComponent;
                    }
                };
                
                tableColumn.setCellRenderer(tableCellRenderer);
            } else if(columnIndex == 3 || columnIndex == 4 || columnIndex == 5|| columnIndex == 7 || columnIndex == 8
                    || columnIndex == 9|| columnIndex == 11|| columnIndex == 12|| columnIndex == 13|| columnIndex == 15
                    || columnIndex == 16|| columnIndex == 17){
                // Code, operator and value columns use a plain text field sized by the width
                // array, 3 or 8. Like rank, they start editing only on 100 clicks and are rendered
                // centred with tooltips.
                WHMaxCharTextField maxCharField = new WHMaxCharTextField(productLine$supplierColwidthForProductLine[columnIndex],false);
                maxCharField.setBackground(productLine$supplier_table.getBackground());
                
                editor=new WHBaseTableTextFieldEditor(maxCharField){
                    private static final long serialVersionUID = -8935602028838437168L;
                    
                    @Override
                    public Component getTableCellEditorComponent(
                            JTable table,Object value,
                            boolean isSelected, int row, int column){
                        JComponent editorComponent =(JComponent) super.getTableCellEditorComponent(
                                table, value, isSelected, row, column);
                        
                        // The editor font follows the bold-row rule so the cell looks the same
                        // while being edited as when rendered.
                        Font front = editorComponent.getFont().deriveFont(Font.PLAIN);
                        if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType()) &&
                                !getProductLine$displayAll_button().isEnabled() &&
                                getProductLine$displayActive_button().isEnabled() &&
                                WHUtility.toInt(getProductLine$supplier_tableModel().getBaseDTO(row).getRank()) > 0){
                            front = front.deriveFont(Font.BOLD);
                        }
                        editorComponent.setFont(front);
                        
                        return editorComponent;
                    }
                    
                    @Override
                    public boolean stopCellEditing(){
                        // Clears the change marker before the normal commit; unlike rank, no
                        // validation is done.
                        maxCharField.setValueChanged(false);
                        return super.stopCellEditing();
                    }
                };
                
                editor.setClickCountToStart(100);
                tableColumn.setCellEditor(editor);
                WHBaseTableCellRenderer tableCellRenderer=new WHBaseTableCellRenderer(){
                    private static final long serialVersionUID = -1282205820196026556L;
                    
                    @Override
                    public Component getTableCellRendererComponent(
                            JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column){
                        JTextField renderComponent =(JTextField) super.getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                        renderComponent.setHorizontalAlignment(SwingConstants.CENTER);
                        renderComponent.setToolTipText(renderComponent.getText());
                 
                        Font front = renderComponent.getFont().deriveFont(Font.PLAIN);
                        if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType()) && 
                                !getProductLine$displayAll_button().isEnabled() &&
                                getProductLine$displayActive_button().isEnabled() &&
                                WHUtility.toInt(getProductLine$supplier_tableModel().getBaseDTO(row).getRank()) > 0){
                            front = front.deriveFont(Font.BOLD);
                        }
                        renderComponent.setFont(front);
                        
                        return renderComponent;
                    }
                };
                
                tableColumn.setCellRenderer(tableCellRenderer);
            } else if(columnIndex == 2 || columnIndex == 6 || columnIndex == 10 || columnIndex == 14 || columnIndex == 18) {
                
                // Exception flag columns (2, 6, 10, 14, 18) use a text field built with width 1
                // and the default click behaviour.
                WHMaxCharTextField maxCharField = new WHMaxCharTextField(productLine$supplierColwidthForProductLine[columnIndex],false);
                
                maxCharField.setBackground(productLine$supplier_table.getBackground());
                
                editor=new WHBaseTableTextFieldEditor(maxCharField);
                tableColumn.setCellEditor(editor);
                WHBaseTableCellRenderer tableCellRenderer=new WHBaseTableCellRenderer(){
                    private static final long serialVersionUID = -4619429693227623175L;
                    
                    @Override
                    public Component getTableCellRendererComponent(
                            JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column){
                        JTextField renderComponent =(JTextField) super.getTableCellRendererComponent(
                                table, value, isSelected, hasFocus, row, column);
                        renderComponent.setHorizontalAlignment(SwingConstants.CENTER);
                        // A flag of "Y" or "y" is shown as ">" on the exception background colour.
                        // Any other value, including null, renders as blank text.
                        if("Y".equals(value) || "y".equals(value)){
                            renderComponent.setBackground(WHDcfGUI.EXCEPTION_BACKGROUND_COLOR);
                            renderComponent.setText(">");
                            renderComponent.setFont(WHDcfGUI.EXCEPTION_FONT);
                        }else{
                            renderComponent.setText("");
                        }
                        
                        // Deriving from the current font keeps the exception font's family and
                        // size but replaces its style with plain or bold.
                        Font front = renderComponent.getFont().deriveFont(Font.PLAIN);
                        if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType()) &&
                                !getProductLine$displayAll_button().isEnabled() && 
                                getProductLine$displayActive_button().isEnabled() && 
                                WHUtility.toInt(getProductLine$supplier_tableModel().getBaseDTO(row).getRank()) > 0){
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
     * Switches the screen to the given screen type.
     * @param currentScreenType
     */
	public void initializeOnScreenType(String currentScreenType) {

        // The full switch runs only when the requested type differs from the current one. It
        // relayouts the panels, resets headers and editors, blanks the business rows and rebuilds
        // subtitles, in that order, after the new type is stored, since each step reads it. A
        // repeated type only repaints.
        if(WHUtility.isNotEqual(currentScreenType, getScreenType())){
            setScreenType(currentScreenType);
            initializeUIOnScreenChange();
            initialize_tableOnScreenChange();
            
            getLSupplierPartGroupBusiness().setBlankRow();
            setProductLineLabel();
        } else {
            setScreenType(currentScreenType);
        }

        repaint();

    }

    /**
     * When Shifting Form One Screen to other UI Needs to be Changed
     *
     */
	public void initializeUIOnScreenChange() {

        // Both panels are removed first so that exactly one is added back. A type matching none of
        // the four branches leaves the viewport empty.
        this.getViewport().remove(lSupplier_panel);
        this.getViewport().remove(productLine$lSupplier_panel);
        
        // The list panel's two buttons are relabelled per level. For groups they read Display
        // Subgroup and Exit; for subgroups, Display Part Types and Display Group; for part types,
        // Display Group and Display Subgroup.
        if ("SUPPLIER_GROUPS".equals(getScreenType())) {
            supplierTitle_label.setBounds(new Rectangle(25, 50, 400, 35));
            
            display_button.setText("Display Subgroup");
            exit_button.setText("Exit");
    
            this.getViewport().add(lSupplier_panel);
            
        } else if ("SUPPLIER_SUB_GROUPS".equals(getScreenType())) {
            supplierTitle_label.setBounds(new Rectangle(25, 40, 400, 35));
    
            display_button.setText("Display Part Types");
            exit_button.setText("Display Group");
            
            this.getViewport().add(lSupplier_panel);
    
        } else if ("SUPPLIER_PART_TYPES".equals(getScreenType())) {
            supplierTitle_label.setBounds(new Rectangle(25, 40, 400, 35));
    
            display_button.setText("Display Group");
            exit_button.setText("Display Subgroup");

            this.getViewport().add(lSupplier_panel);
            
        } else if ("SUPPLIER_PRODUCT_LINE".equals(getScreenType())){
            
            this.getViewport().add(productLine$lSupplier_panel);
            
            // The product-line title's y position depends on which list screen opened it: 30 from
            // groups, 20 from subgroups, 10 from part types. This matches a subtitle of one, two
            // or three lines.
            if("SUPPLIER_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM")))
                productLine$supplierTitle_label.setBounds(new Rectangle(300, 30, 400, 35));
            else if("SUPPLIER_SUB_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM")))
                productLine$supplierTitle_label.setBounds(new Rectangle(300, 20, 400, 35));
            else if("SUPPLIER_PART_TYPES".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM")))
                productLine$supplierTitle_label.setBounds(new Rectangle(300, 10, 400, 35));
        }

    }

    /**
     * To change the Column Headers
     */
	public void initialize_tableOnScreenChange() {

        // Writes the level's header names into the shared array and pushes them into the two
        // columns. Product line reuses the group headers, although that panel shows a different
        // table.
        if ("SUPPLIER_GROUPS".equals(getScreenType())) {
    
            supplierColumnHeaderNames[0] = "Group Id";
            supplierColumnHeaderNames[1] = "Group Description";
       
        } else if ("SUPPLIER_SUB_GROUPS".equals(getScreenType())) {
        
            supplierColumnHeaderNames[0] = "Subgroup Id";
            supplierColumnHeaderNames[1] = "Subgroup Description";
    
        } else if ("SUPPLIER_PART_TYPES".equals(getScreenType())) {
            supplierColumnHeaderNames[0] = "Part Type Id";
            supplierColumnHeaderNames[1] = "Part Type Description";
                
        } else if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())){
        
            supplierColumnHeaderNames[0] = "Group Id";
            supplierColumnHeaderNames[1] = "Group Description";
        }
        
            supplier_table.getColumnModel().getColumn(0).setHeaderValue(supplierColumnHeaderNames[0]);
            supplier_table.getColumnModel().getColumn(1).setHeaderValue(supplierColumnHeaderNames[1]);
            // Repaints the header so new captions appear without waiting for another event.
            supplier_table.getTableHeader().repaint();
            
            // Reapplies editors for the new screen type; on the product-line screen this
            // configures the grid, not the list table.
            setEditorForTable();

    }

    /**
     * Builds subtitles from DTOs in the shared map. The product-line screen needs the group,
     * subgroup and part-type DTOs up to the level stored under the invoked-from key. Subgroup and
     * part-type screens need group, and group plus subgroup, respectively.
     */
    private void setProductLineLabel(){
    
        if("SUPPLIER_PRODUCT_LINE".equals(getScreenType())){
        
            if("SUPPLIER_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))){
                // Coming from groups, the subtitle is a single line, e.g. "Group: Brakes". Deeper
                // levels switch to HTML with one line per level.
                productLine$supplierSubTitle_label.setText("Group: " + 
                        ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getDescription());
                productLine$productLine_label.setText("Product Line");
                
            } else if("SUPPLIER_SUB_GROUPS".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))){
                productLine$supplierSubTitle_label.setText("<html>Group: " + 
                        ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getDescription()+
                        "<br>Subgroup: " + 
                        ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_SUB_GROUP_DTO")).getDescription()+"</html>");
                productLine$productLine_label.setText("Product Line");
                
            } else if("SUPPLIER_PART_TYPES".equals(getLDcfGUI().getDcfMap().get("PARTGROUPS_PRODUCT_LINE$INVOKED_FROM"))){
                productLine$supplierSubTitle_label.setText("<html>Group: " + 
                        ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getDescription()+
                        "<br>Subgroup: " + 
                        ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_SUB_GROUP_DTO")).getDescription()+
                        "<br>Part Types: " + 
                        ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_PART_TYPES_DTO")).getDescription()+"</html>");
                productLine$productLine_label.setText("Product Line");
                
            }
        } else if ("SUPPLIER_SUB_GROUPS".equals(getScreenType())) {
        
            supplierSubTitle_label.setText("Group: " + 
                    ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getDescription());               
            
        } else if ("SUPPLIER_PART_TYPES".equals(getScreenType())) {
        
            supplierSubTitle_label.setText("<html>Group: " +
                    ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_GROUP_DTO")).getDescription() +
                    "<br>Subgroup: " + 
                    ((WHDcfSupplierPartGroupDTO)getLDcfGUI().getDcfMap().get("SUPPLIER_SUB_GROUP_DTO")).getDescription() +
                    "</html>");
            
            
        } else if ("SUPPLIER_GROUPS".equals(getScreenType())) {
        
            supplierSubTitle_label.setText("");
            
        }
		// Both subtitles copy their text into the tooltip, so multi-line or clipped HTML text can
		// be read on hover.
		supplierSubTitle_label.setToolTipText(supplierSubTitle_label.getText());
		productLine$supplierSubTitle_label.setToolTipText(productLine$supplierSubTitle_label.getText());
    }
    
	public WHBaseButton getEditProductLine_button() {
        return editProductLine_button;
    }

    public WHBaseButton getDisplay_button() {
        return display_button;
    }

    public WHBaseButton getExit_button() {
        return exit_button;
    }

    public WHBaseButton getProductLine$priceFormulas_button() {
        return productLine$priceFormulas_button;
    }
    
    public WHBaseButton getProductLine$displayActive_button() {
        return productLine$displayActive_button;
    }
    
    public WHBaseButton getProductLine$exit_button() {
        return productLine$exit_button;
    }
    
    public WHBaseButton getProductLine$save_button() {
        return productLine$save_button;
    }
    
    public WHBaseButton getProductLine$edit_button() {
        return productLine$edit_button;
    }
    
    public WHBaseButton getProductLine$displayAll_button() {
        return productLine$displayAll_button;
    }
    
    /**
     * Getter and setter expose the list scroll pane. Replacing it does not move it into the panel,
     * which keeps the pane added by jbInit.
     */
    public JScrollPane getSupplier_table_scrollPane(){
        return supplier_table_scrollPane;
    }
    
    public void setSupplier_table_scrollPane(JScrollPane supplier_table_scrollPane) {
        this.supplier_table_scrollPane = supplier_table_scrollPane;
    }
    
	public JPanel getLSupplier_panel() {
        return lSupplier_panel;
    }

    public WHBaseTable getProductLine$supplier_table() {
        return productLine$supplier_table;
    }

    public JScrollPane getProductLine$supplier_table_scrollPane() {
        return productLine$supplier_table_scrollPane;
    }

    public WHDcfTableModel getProductLine$supplier_tableModel() {
        return productLine$supplier_tableModel;
    }

    public WHBaseTable getSupplier_table() {
        return supplier_table;
    }

    public WHBaseTableModel getSupplier_tableModel() {
        return supplier_tableModel;
    }

    public int[] getSupplierColwidth() {
        return supplierColwidth;
    }

    /**
     * Sets the owner reference without registering with the business object or adding listeners,
     * unlike setDcfGUI.
     */
    public void setLDcfGUI(WHDcfGUI dcfGUI) {
        lDcfGUI = dcfGUI;
    }

    public WHDcfSupplierPartGroupBusiness getLSupplierPartGroupBusiness() {
        return lSupplierPartGroupBusiness;
    }

    /**
     * To create a JLabel passing the text
     * @param caption
     * @param bounds
     * @return the centered label with an etched border
     */
    public JLabel getLabel(String caption, Rectangle bounds){
        // Builds one header cell for the product-line grid: fixed bounds for the null layout, an
        // etched border to match the other labels, and centred text.
        JLabel label = new JLabel(caption);
        label.setBounds(bounds);
        label.setBorder(BorderFactory.createEtchedBorder(1));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setHorizontalTextPosition(SwingConstants.CENTER);

        return label;
    }
    
    
}
