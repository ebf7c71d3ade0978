/*
 * Swing child pane for the result screen, holding a parts grid, a separate labor grid and the
 * shopping-cart sell-line work areas with their shared combo box. The constructor creates the data
 * holders, registers the sell-line combo listeners, builds one scroll adjustment listener per
 * scroll bar and reads the stocked-parts option. The add and remove methods attach those
 * adjustment listeners to the scroll panes of gWHContentAreaGUI, so that field must be set before
 * they are called. resourceClean releases helpers, listeners, work areas and data, nulls every
 * field and resets the WHGlobal mouse state, so the pane cannot be used again afterwards.
 */
package org.wh.client.frontend.result.view;

import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import org.wh.client.environment.WHAppConfigurationManager;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.result.WHResultsHelper;
import org.wh.client.frontend.result.component.WHCustomTable;
import org.wh.client.frontend.result.component.WHCustomTableModel;
import org.wh.client.frontend.result.component.WHResultGridActionListener;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.utils.WHGuiUtils;
import org.wh.common.util.WHUtility;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.HashMap;
import javax.swing.JScrollPane;
import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHCosmeticManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHLookup;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState;
import org.wh.client.frontend.applicationstate.WHSubGroupAllProductsData;
import org.wh.client.frontend.applicationstate.WHSubGroupStockedData;
import org.wh.client.frontend.applicationstate.WHSubGroupSupplierViewData;
import org.wh.client.frontend.interchange.WHInterchangeMenuGUI;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.common.dto.WhCosmeticCacheDTO;
import org.wh.client.frontend.result.WHFunctionalMapping;
import org.wh.client.frontend.result.component.WHCustomTableHeader;
import org.wh.client.frontend.result.view.allproductsview.WHAllProductsView;
import org.wh.client.frontend.result.view.laborview.WHLaborView;
import org.wh.client.frontend.result.view.serviceintervalsview.WHServiceIntervalsView;
import org.wh.client.frontend.result.view.stockedview.WHStockedView;
import org.wh.client.frontend.result.view.supplierview.WHSupplierView;
import java.awt.Font;
import org.wh.client.frontend.result.WHDataStructure;
import org.wh.client.frontend.result.WHGUIDataStructure;
import org.wh.client.frontend.result.WHPartsDataStructure;
import org.wh.common.dto.WHCosmeticDTO;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import javax.swing.SwingUtilities;
import java.lang.reflect.Method;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import org.wh.client.components.WHFrontEndFormattedNumericField;
import org.wh.client.frontend.result.WHCellInfo;
import org.wh.client.frontend.result.WHLaborDataStructure;
import org.wh.client.frontend.result.WHServiceIntervalsDataStructure;
import org.wh.client.frontend.applicationstate.WHLookupQueue;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.frontend.question.WHQuestionGUIBusiness;
import org.wh.client.frontend.applicationstate.WHAllProductLineInterchangeData;
import org.wh.client.frontend.applicationstate.WHPrimarySupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHSelectedSupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHStockedInterchangeData;
import org.wh.client.frontend.result.view.popup.WHPopupGUI;
import org.wh.client.frontend.result.view.popup.WHSupplierDataPopupGUI;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.frontend.applicationstate.WHSubGroupResultState;

/**
 * Result screen. Sets up the screen's fields and listeners, releases them on cleanup,
 * wires the shopping cart key, focus and action handling, and attaches or detaches
 * the scroll bar adjustment listeners for the parts and labor grids.
 */
public class WHResultsGUI  extends WHChildPane 
{	
	//[CUSTOM CONSTANTS]
	
	public static final String PARTS_SELL_LINE = "parts_sell_line";
	/**
	 * Identifiers for the three sell-line kinds (parts, labor, service interval), matching the
	 * three sell-line work areas held in the shopping cart fields below.
	 */
	public static final String LABOR_SELL_LINE = "labor_sell_line";
	public static final String SERVICE_INTERVAL_SELL_LINE = "service_interval_sell_line";
	
	
	//[SCREEN VARIABLES]
	
	private JPanel gResultsMainPanel = null;
	
	public WHContentAreaGUI gWHContentAreaGUI = null;
	
	private WHResultsHelper gWHResultsHelper = null;
	
	private String[] gColumnNames;
	private Object[] gColumnDataTypes;
	private String[] gVariableNames;
	private String[] gFunctionalNames;
	
	private int[] gColumnWidths;
	private int[] gNoOfCharsWidth;
	
	private Hashtable gDataValues;
	private Vector gDtoDataVector;
	
	private Vector gOriginalData = null;
	private Vector gFetchedData = null;
	
	private WHResultState gWHResultState = null;
	
	private JPanel gNoDataFoundPanel = null;
	private JLabel gNoDataFoundLabel = null;
	
	private JPanel gServiceIntervalPanel = null;
	
	/**
	 * The four adjustment listeners are built once in the constructor and are only attached or
	 * detached by the add and remove methods at the end of the class.
	 */
	private WHResultAdjustmentListener gWHResultAdjustmentListenerVertical = null;
	private WHResultAdjustmentListener gWHResultAdjustmentListenerHorizontal = null;
	
	private WHResultAdjustmentListener gLaborWHResultAdjustmentListenerVertical = null;
	private WHResultAdjustmentListener gLaborWHResultAdjustmentListenerHorizontal = null;
	
	private Vector gLaborOriginalData = null;
	private Vector gLaborFetchedData = null;
	
	private String[] gLaborColumnNames;
	private Object[] gLaborColumnDataTypes;
	private String[] gLaborVariableNames;
	private String[] gLaborFunctionalNames;
	
	private int[] gLaborColumnWidths;
	
	private JLabel gLaborNoDataFoundLabel = null;
	
	private WHCustomTable gCurrentFocusGrid = null;
	
	private WHResultFocusListener gWHResultFocusListener = null;
	
	private String gPreviousCatalog = "";
	private String gPreviousView = "";
	
	private boolean[] gIsHyperLink;
	private String[] gHyperLinkType;
	
	private boolean[] gLaborIsHyperLink;
	
	private int gRowHeightInc = 17;
	public boolean isDataFetchedInView = false;
	
	private boolean isSplitWidow = false;
	private boolean isPartDetailURL = false;
	private boolean isPartDetail_2URL = false;
	private boolean isSplitWindowShown = false;
	public boolean isPopupReturnedSuccessfully = false;
	
	private String[] gToolTipText;
	
	private int gPartNoDBColWidth = 0;
	
	private String gPartDescriptionToolTip = "";
	private String gPartDetailToolTip = "";
	
	private WHResultBaseView gWHResultBaseView = null;
	public WHResultBaseBusiness gWHResultBaseBusiness = null;
	
	//Shopping cart
	public  WHPartsWorkAreaGUI gWHPartsWorkAreaGUI  = null;
	public  WHLaborWorkAreaGUI gWHLaborWorkAreaGUI  = null;
	public  WHServiceIntervalsWorkAreaGUI gWHServiceIntervalsWorkAreaGUI = null;
	public  WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;
	public	WHCustomTable gWHCustomTable 		= null;
	public	WHCustomTableModel gWHCustomTableModel 	= null;
	
	/**
	 * Single combo box shared by the sell lines; the constructor registers the three sell-line
	 * combo listeners on it through addListenerForShoppingCart.
	 */
	public JComboBox gCombo=null;
	public WHResultSellLineComboActionListener gWHResultSellLineComboActionListener;
	public WHResultSellLineComboKeyListener gWHResultSellLineComboKeyListener;
	public WHResultSellLineComboFocusListener gWHResultSellLineComboFocusListener;
	
	public boolean isInitialLoad=false;
	
	//Separate labor grid
	public WHCustomTable gLaborWHCustomTable = null;
	public WHCustomTableModel gLaborWHCustomTableModel = null;
	public boolean isLaborDataFetchedInView 	= false;
	public JPanel gLaborNoDataFoundPanel = null;
	public WHResultBaseView gLaborWHResultBaseView = null;
	
	public WHResultGridActionListener gWHResultGridActionListener = null;
	
	public String gKeyEnteredInSellLine = "";
	public JTextField gHiddenText = null;
	/**
	 * Value of the "SHOW STOCKED PARTS" configuration parameter, forced to "N" in the constructor
	 * when the current catalog is interchange.
	 */
	public String lstockviewOption = null;
	
	//[CONSTRUCTOR]
	public WHResultsGUI() throws Exception
	{
		super();
		
		// Created here, so the null guards in resourceClean find and clear them.
		gDataValues = new Hashtable();
		gDtoDataVector = new Vector();
		
		//Shopping cart
		gCombo = new JComboBox();
		gHiddenText = new JTextField();
 		// The listeners are created before addListenerForShoppingCart runs because that method
 		// registers these exact instances on gCombo.
 		gWHResultSellLineComboActionListener  = new WHResultSellLineComboActionListener(this);
 		gWHResultSellLineComboKeyListener     = new WHResultSellLineComboKeyListener(this);
 		gWHResultSellLineComboFocusListener   = new WHResultSellLineComboFocusListener(this);
		addListenerForShoppingCart();	
		
		// The first flag selects the grid and the second the scroll bar: (true, true) is parts
		// vertical, (false, true) labor vertical, (true, false) parts horizontal and (false,
		// false) labor horizontal.
		gWHResultAdjustmentListenerVertical = new WHResultAdjustmentListener(this, true, true);
		gLaborWHResultAdjustmentListenerVertical = new WHResultAdjustmentListener(this, false, true);
		gWHResultAdjustmentListenerHorizontal = new WHResultAdjustmentListener(this, true, false);
		gLaborWHResultAdjustmentListenerHorizontal = new WHResultAdjustmentListener(this, false, false);
		
		gWHResultFocusListener = new WHResultFocusListener(this);
		
		// Reads a fresh configuration manager on every construction, so a changed setting takes
		// effect the next time the screen is built.
		lstockviewOption = (new WHAppConfigurationManager()).getParameterValue("SHOW STOCKED PARTS");
		
		// Calling equalsIgnoreCase on the literal means a null current catalog gives false instead
		// of throwing, and "Interchange" or "INTERCHANGE" also forces the option to "N".
		if("interchange".equalsIgnoreCase(WHFrontEndSession.getCurrentCatalog())){
			lstockviewOption = "N";
		}
	}
	
	
	//[CLEAN UP RESOURCES]	
	public void resourceClean() throws Exception
	{
		// Every block is guarded by WHUtility.isNotNull and nulls its field afterwards, so a
		// second call skips whatever was already released.
		if (WHUtility.isNotNull(gWHResultGridActionListener)) 
		{
			WHGuiUtils.removeList(this);
			gWHResultGridActionListener.resourceClean();
			gWHResultGridActionListener = null;
		}
		
		if (WHUtility.isNotNull(gWHContentAreaGUI)) 
		{
			gWHContentAreaGUI.resourceClean();
			gWHContentAreaGUI = null;
		}
		
		if (WHUtility.isNotNull(gWHResultsHelper)) 
		{
			gWHResultsHelper.resourceClean();
			gWHResultsHelper = null;
		}
		
		if (WHUtility.isNotNull(gDataValues)) 
		{
			gDataValues.clear();
			gDataValues = null;
		}
		
		if (WHUtility.isNotNull(gDtoDataVector)) 
		{
			gDtoDataVector.clear();
			gDtoDataVector = null;
		}
		
		if (WHUtility.isNotNull(gOriginalData)) 
		{
			gOriginalData.clear();
			gOriginalData = null;
		}
		
		if (WHUtility.isNotNull(gFetchedData)) 
		{
			gFetchedData.clear();
			gFetchedData = null;
		}

		if (WHUtility.isNotNull(gWHResultAdjustmentListenerVertical)) 
		{
			gWHResultAdjustmentListenerVertical.resourceClean();
			gWHResultAdjustmentListenerVertical= null;
		}
		
		if (WHUtility.isNotNull(gWHResultAdjustmentListenerHorizontal)) 
		{
			gWHResultAdjustmentListenerHorizontal.resourceClean();
			gWHResultAdjustmentListenerHorizontal= null;
		}
		
		if (WHUtility.isNotNull(gLaborWHResultAdjustmentListenerVertical)) 
		{
			gLaborWHResultAdjustmentListenerVertical.resourceClean();
			gLaborWHResultAdjustmentListenerVertical= null;
		}
		
		if (WHUtility.isNotNull(gLaborWHResultAdjustmentListenerHorizontal)) 
		{
			gLaborWHResultAdjustmentListenerHorizontal.resourceClean();
			gLaborWHResultAdjustmentListenerHorizontal= null;
		}
		
		if (WHUtility.isNotNull(gLaborOriginalData)) 
		{
			gLaborOriginalData.clear();
			gLaborOriginalData = null;
		}
		
		if (WHUtility.isNotNull(gLaborFetchedData)) 
		{
			gLaborFetchedData.clear();
			gLaborFetchedData = null;
		}
		
		// The current focus grid is only dereferenced, not cleaned, because it points at one of
		// the grids owned elsewhere in this pane.
		if (WHUtility.isNotNull(gCurrentFocusGrid)) 
		{
			gCurrentFocusGrid = null;
		}
		
		if (WHUtility.isNotNull(gWHResultFocusListener)) 
		{
			gWHResultFocusListener.resourceClean();
			gWHResultFocusListener = null;
		}
		
		if (WHUtility.isNotNull(gWHResultBaseView)) 
		{
			gWHResultBaseView.resourceClean();
			gWHResultBaseView = null;
		}
		
		
		if (WHUtility.isNotNull(gWHResultBaseBusiness)) 
		{
			gWHResultBaseBusiness.resourceClean();
			gWHResultBaseBusiness = null;
		}
		
		//Shopping cart
		if (WHUtility.isNotNull(gWHPartsWorkAreaGUI))
		{
			// These work-area blocks call gResultsMainPanel.remove, so they rely on the main panel
			// still being set; it is only nulled further down, after the viewport removal.
			WHGuiUtils.removeList(gWHPartsWorkAreaGUI);
			gWHPartsWorkAreaGUI.resourceClean();
			gResultsMainPanel.remove(gWHPartsWorkAreaGUI);
			gWHPartsWorkAreaGUI = null;
		}
		
		if (WHUtility.isNotNull(gWHLaborWorkAreaGUI)) 
		{
			WHGuiUtils.removeList(gWHLaborWorkAreaGUI);
			gWHLaborWorkAreaGUI.resourceClean();
			gResultsMainPanel.remove(gWHLaborWorkAreaGUI);
			gWHLaborWorkAreaGUI = null;
		}
		
		if (WHUtility.isNotNull(gWHServiceIntervalsWorkAreaGUI))
		{
			WHGuiUtils.removeList(gWHServiceIntervalsWorkAreaGUI);
			gWHServiceIntervalsWorkAreaGUI.resourceClean();
			gResultsMainPanel.remove(gWHServiceIntervalsWorkAreaGUI);
			gWHServiceIntervalsWorkAreaGUI = null;
		}
		
		if (WHUtility.isNotNull(gWHServiceIntervalSellLineGUI))
		{
			WHGuiUtils.removeList(gWHServiceIntervalSellLineGUI);
			gWHServiceIntervalSellLineGUI.resourceClean();
			gResultsMainPanel.remove(gWHServiceIntervalSellLineGUI);
			gWHServiceIntervalSellLineGUI = null;
		}
		
		// The grids and their models are dropped without a cleanup call; only the listeners
		// attached to them get resourceClean.
		if (WHUtility.isNotNull(gWHCustomTable))
		{
			gWHCustomTable = null;
		}
		if (WHUtility.isNotNull(gWHCustomTableModel))
		{
			gWHCustomTableModel = null;
		}
		if(WHUtility.isNotNull(gWHResultSellLineComboActionListener))
		{
			gWHResultSellLineComboActionListener.resourceClean();
			gWHResultSellLineComboActionListener=null;
		}
		
		if(WHUtility.isNotNull(gWHResultSellLineComboKeyListener))
		{
			gWHResultSellLineComboKeyListener.resourceClean();
			gWHResultSellLineComboKeyListener=null;
		}
		
		if(WHUtility.isNotNull(gWHResultSellLineComboFocusListener))
		{
			gWHResultSellLineComboFocusListener.resourceClean();
			gWHResultSellLineComboFocusListener=null;
		}
		
		//Separate labor grid
		if (WHUtility.isNotNull(gLaborWHCustomTable))
		{
			gLaborWHCustomTable = null;
		}
		if (WHUtility.isNotNull(gLaborWHCustomTableModel))
		{
			gLaborWHCustomTableModel = null;
		}
		
		if (WHUtility.isNotNull(gLaborWHResultBaseView)) 
		{
			gLaborWHResultBaseView.resourceClean();
			gLaborWHResultBaseView = null;
		}
		
		// The main panel is taken off the viewport before its reference is dropped, so the pane no
		// longer displays it.
		if (WHUtility.isNotNull(gResultsMainPanel)) 
		{
			getViewport().remove(gResultsMainPanel);
		}
		
		gResultsMainPanel = null;
		
		// The remaining arrays, panels, labels and strings are nulled without a guard, since
		// assigning null needs no check.
		gColumnNames = null;
		gColumnDataTypes = null;
		gVariableNames = null;
 		gFunctionalNames = null;
		
		gWHResultState = null;
		
		gNoDataFoundPanel = null;
		gNoDataFoundLabel = null;
		
		gServiceIntervalPanel = null;
		
		gLaborColumnNames = null;
		gLaborColumnDataTypes = null;
		gLaborVariableNames = null;
  		gLaborFunctionalNames = null;
		
		gLaborNoDataFoundLabel = null;
		
		gPreviousCatalog = null;
		gPreviousView = null;
		
		gToolTipText = null;
		
		gPartDescriptionToolTip = null;
		gPartDetailToolTip = null;
		gCombo=null;
		gLaborNoDataFoundPanel=null;
		gKeyEnteredInSellLine=null;
		gHiddenText=null;
		// WHGlobal is reached through static setters, so its mouse listener and event outlive this
		// pane unless reset here as the last step.
		WHGlobal.setCurrentAbstractFrontEndMouseListener(null);
		WHGlobal.setCurrentAbstractPopupFrontEndMouseListener(null);
		WHGlobal.setCurrentMouseEvent(null);
	}
	
	
	/**
	 * Each listener is removed before being added, so repeated calls leave exactly one
	 * registration and an event never fires twice.
	 */
	public void addListenerForShoppingCart() 
	{
		KeyStroke doEnterKS = null;
		doEnterKS = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
		gCombo.unregisterKeyboardAction(doEnterKS);
		// Enter is bound WHEN_FOCUSED to the action listener with command "doEnterKS", so the key
		// only triggers it while the combo itself has focus; the unregister above replaces any
		// earlier binding.
		gCombo.registerKeyboardAction(gWHResultSellLineComboActionListener, "doEnterKS", doEnterKS, JComponent.WHEN_FOCUSED);
		
		gCombo.removeActionListener(gWHResultSellLineComboActionListener);
		gCombo.addActionListener(gWHResultSellLineComboActionListener);
		
		gCombo.removeKeyListener(gWHResultSellLineComboKeyListener);
		gCombo.addKeyListener(gWHResultSellLineComboKeyListener);
		
		gCombo.removeFocusListener(gWHResultSellLineComboFocusListener);
		gCombo.addFocusListener(gWHResultSellLineComboFocusListener);
	}
	
	/**
	 * With the shopping cart enabled, focus goes to the first sell-line area that exists, in the
	 * order parts, labor, service interval sell line, then the parts grid;
	 * gWHServiceIntervalsWorkAreaGUI is never consulted. With the cart disabled only the parts
	 * grid is tried, and if nothing exists the focus is left unchanged.
	 */
	@Override
	public void setInitialFocusComponent() throws Exception 
	{
		//Shopping cart: focus the first available sell line, else the grid
		if (isShoppingCartEnabled()) 
		{
            if(WHUtility.isNotNull(gWHPartsWorkAreaGUI))
	        {
            	gWHPartsWorkAreaGUI.setIntialFocusComponent();
	        }
	        else
	        {
				if(WHUtility.isNotNull(gWHLaborWorkAreaGUI))
				{
					gWHLaborWorkAreaGUI.setIntialFocusComponent();
				}
				else
				{
					if(WHUtility.isNotNull(gWHServiceIntervalSellLineGUI))
					{
						gWHServiceIntervalSellLineGUI.setIntialFocusComponent();
					}
					else 
					{
						if(WHUtility.isNotNull(gWHCustomTable))
						{
							gWHCustomTable.grabFocus();
						}
					}
				}
	        }
		}
		else  
		{
			if (WHUtility.isNotNull(gWHCustomTable))
		    {
			gWHCustomTable.grabFocus();
		    }
		}
		
		
	}
	
	/**
	 * Sets the inherited myName that identifies this pane.
	 */
	@Override
	public void setMyName() 
	{
		myName = "RESULT SCREEN";
	}
	
	/**
	 * Requires gWHContentAreaGUI and its gScrollPane to be set, otherwise it throws a
	 * NullPointerException. A Swing scroll bar does not drop duplicate adjustment listeners, so
	 * each call must be paired with removeAdjustmentListener to avoid double notifications.
	 */
	public void addAdjustmentListener() 
	{
		gWHContentAreaGUI.gScrollPane.getHorizontalScrollBar().addAdjustmentListener(gWHResultAdjustmentListenerHorizontal);
		gWHContentAreaGUI.gScrollPane.getVerticalScrollBar().addAdjustmentListener(gWHResultAdjustmentListenerVertical);
	}
	
	/**
	 * Removes the same parts listener instances that addAdjustmentListener attached; calling it
	 * when they are not attached changes nothing.
	 */
	public void removeAdjustmentListener() 
	{
		gWHContentAreaGUI.gScrollPane.getHorizontalScrollBar().removeAdjustmentListener(gWHResultAdjustmentListenerHorizontal);
		gWHContentAreaGUI.gScrollPane.getVerticalScrollBar().removeAdjustmentListener(gWHResultAdjustmentListenerVertical);
	}
	
	/**
	 * Labor counterpart of addAdjustmentListener; it needs gWHContentAreaGUI.gLaborScrollPane set
	 * and uses the two labor listeners, whose first constructor flag is false.
	 */
	public void addLaborAdjustmentListener() 
	{
		gWHContentAreaGUI.gLaborScrollPane.getHorizontalScrollBar().addAdjustmentListener(gLaborWHResultAdjustmentListenerHorizontal);
		gWHContentAreaGUI.gLaborScrollPane.getVerticalScrollBar().addAdjustmentListener(gLaborWHResultAdjustmentListenerVertical);
	}
	
	/**
	 * Detaches the labor listeners from the labor scroll pane and needs the same content area
	 * state as addLaborAdjustmentListener.
	 */
	public void removeLaborAdjustmentListener() 
	{
		gWHContentAreaGUI.gLaborScrollPane.getHorizontalScrollBar().removeAdjustmentListener(gLaborWHResultAdjustmentListenerHorizontal);
		gWHContentAreaGUI.gLaborScrollPane.getVerticalScrollBar().removeAdjustmentListener(gLaborWHResultAdjustmentListenerVertical);
	}

/*
 * Builds and drives the results screen. whenLoad reads layout settings from the result layout
 * manager and tints the content pane while it builds the main panel, the two "No Data Found"
 * panels and a new content area. It then picks the session's result state and calls populate.
 * fetchData pulls rows from that state, branching on the catalog ("interchange" or "catalog") and
 * on the current lookup's type of result data, and the check helpers unwrap each data holder's
 * rows and record its fetched flag. setNoDataFoundPanel swaps either side of the split pane
 * between a result table and an empty-result panel, and whenUnLoad cleans up and hides the pane.
 */


/**
 * Results screen. Handles loading and unloading the screen, setting up its
 * panels and layout, choosing the data to show, and checking fetched data
 * from the various result states.
 */

    /**
     * View of this scroll pane's viewport, created again on every whenLoad with a preferred size
     * of 750x350; the content area sits in its centre.
     */
    /**
     * Holds the split pane, header and both tables; whenLoad replaces it with a new instance, and
     * setNoDataFoundPanel does nothing while it is null.
     */
    /**
     * Chosen by getResultState; fetchData casts it to the parts, labor or service interval state
     * according to the catalog and lookup type, so a state of another type there throws
     * ClassCastException.
     */

    //Displays No Data Found message if no records exists
    /**
     * Centred label inside gNoDataFoundPanel, which fills the parts (left) side of the split pane
     * when there are no rows.
     */

    /**
     * Given a BorderLayout and the secondary "RESULT SCREEN" cosmetic on each load.
     */

    // labor tab

    /**
     * A single listener shared by the parts and labor tables through addListener.
     */

    /* format (URL or HTML) of the part detail columns */
    /**
     * Set from getProductInfoFormat2 with the same mapping as isPartDetailURL: false only for a
     * trimmed "HTML" in any case, true for anything else, and left unchanged when the value is
     * null.
     */

    /* configured width of the part no column */

    /**
     * Read from the "Part Description" config parameter on load and replaced by whatever the
     * layout manager returns, null included.
     */
    /**
     * Read from the "Part Detail" config parameter in the same way.
     */

    /**
     * When it is non-null after populate, whenLoad asks it to set its button label and key.
     */
    /**
     * Copied from the content area on load, together with its model in gWHCustomTableModel, so
     * other code can reach the parts table through this pane.
     */
    /**
     * While true, fetchData skips the parts branch and returns null; it is set from a data
     * holder's fetched flag.
     */
    /**
     * Labor table and model, copied from the content area in the same way as the parts table.
     */
    /**
     * Set from the labor data's fetched flag in fetchData's labor branch.
     */
    /**
     * Placed on the right side of the split pane when there are no labor rows.
     */


    /**
     * This gets called in when the result screen is loaded for the first time.
     * This method calls populate method which does the job of populating the
     * data on the screen
     */
    @Override
    public boolean whenLoad() throws Exception {
        // The instanceof test guards the cast below, so the disclaimer is blanked only when the
        // menu pane really is the interchange menu and a content pane exists.
        if (WHFrontEndSession.getCurrentCatalog().equals("interchange")
                && WHUtility.isNotNull(WHGlobal.getParentPane().getWhContentPane())
                && WHGlobal.getParentPane().getWhMenuPane() instanceof WHInterchangeMenuGUI) {

            // clear the disclaimer in the interchange menu
            ((WHInterchangeMenuGUI) WHGlobal
                    .getParentPane().getWhMenuPane()).gDisclaimerText.setText("");
        }

        // For the catalog with an earlier content area, its header panel is removed, and the
        // header label is re-added under a BorderLayout; the FlowLayout set just before is
        // replaced at once.
        if (WHFrontEndSession.getCurrentCatalog().equals("catalog")
                && WHUtility.isNotNull(gWHContentAreaGUI)) {

            gWHContentAreaGUI.remove(gWHContentAreaGUI.gHeaderPanel);
            (gWHContentAreaGUI.gHeaderPanel).setLayout(new FlowLayout());
            (gWHContentAreaGUI.gHeaderPanel).setLayout(new BorderLayout());
            (gWHContentAreaGUI.gHeaderPanel).add(gWHContentAreaGUI.gHeaderLabel);
        }

        // With no result layout manager, the whole block is skipped and the split window flag,
        // format flags, column width and tool tips keep their current values.
        if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {

            String lIsSplitWindowValue = "";

            lIsSplitWindowValue = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("DISPLAY SPLIT WINDOW");

            // Only "Y" in any case turns split window on; any other value leaves the flag as it
            // was rather than clearing it.
            if (WHUtility.isNotNull(lIsSplitWindowValue) && (lIsSplitWindowValue.equalsIgnoreCase("Y"))) {
                // set split window flag
                setIsSplitWidow(true);
            }

            /* to set the format (URL or HTML) of Part Detail column */
            String lProductInfoFormat = "URL";
            // The "URL" default is overwritten at once, so only a non-null value changes
            // isPartDetailURL: " html " trims to "html" and gives false, while "URL" or "XML"
            // gives true.
            lProductInfoFormat = WHStaticData.getGWHResultLayoutManager().getProductInfoFormat();

            if (WHUtility.isNotNull(lProductInfoFormat)) {

                lProductInfoFormat = lProductInfoFormat.trim();

                if (lProductInfoFormat.equalsIgnoreCase("HTML")) {
                    isPartDetailURL = false;
                } else if (lProductInfoFormat.equalsIgnoreCase("URL")) {
                    isPartDetailURL = true;
                } else {
                    isPartDetailURL = true;
                }
            }

            String lProductInfoFormat_2 = "URL";
            // Same mapping for the second part detail column.
            lProductInfoFormat_2 = WHStaticData.getGWHResultLayoutManager().getProductInfoFormat2();

            if (WHUtility.isNotNull(lProductInfoFormat_2)) {

                lProductInfoFormat_2 = lProductInfoFormat_2.trim();
                if (lProductInfoFormat_2.equalsIgnoreCase("HTML")) {
                    isPartDetail_2URL = false;
                } else if (lProductInfoFormat_2.equalsIgnoreCase("URL")) {
                    isPartDetail_2URL = true;
                } else {
                    isPartDetail_2URL = true;
                }
            }
            /* end: to set the format of Part Detail column */

            String lPartNoColWidth = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("PART NO COLUMN WIDTH");

            // Parsed as a decimal int; a value such as "120px" throws NumberFormatException, which
            // leaves whenLoad because this code lies outside the try block.
            if (WHUtility.isNotNull(lPartNoColWidth)) {
                gPartNoDBColWidth = Integer.parseInt(lPartNoColWidth);
            }

            // tool tip for part description and part detail
            gPartDescriptionToolTip = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("Part Description");

            // Config parameter names are passed exactly as the layout manager stores them, case
            // and spaces included.
            gPartDetailToolTip = WHStaticData.getGWHResultLayoutManager()
                    .getConfigParamValue("Part Detail");
            // end: tool tip for part description and part detail

        }

        /*
         * Set the background colour of the content pane with the secondary
         * cosmetic of 'RESULT SCREEN' while the screen is built
         */
        Color lContentPaneBGColor = null;
        // The current background is saved first so the finally block can restore it; the secondary
        // "RESULT SCREEN" colour shows only while the screen is built.
        if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())) {

            lContentPaneBGColor = WHGlobal.getParentPane().getContentPane().getBackground();

            HashMap lCosmeticPrimaryInfoForContentPane = null;
            WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();
            // The secondary cosmetics of the screen are narrowed by getComponentCosmetic to the
            // entries for the "RESULT SCREEN" component.
            lCosmeticPrimaryInfoForContentPane =
                lWHCosmeticManager.getAllCosmeticForScreen(
                        "RESULT SCREEN",
                        WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
            HashMap lPrimaryContentPaneMap =
                getComponentCosmetic(
                    lCosmeticPrimaryInfoForContentPane,
                    "RESULT SCREEN");
            // The colour is applied only when the map has a non-null COMPONENT_BGCOLOR entry, and
            // that entry must be a Color or the cast throws.
            if (WHUtility.isNotNull(lPrimaryContentPaneMap)
                    && lPrimaryContentPaneMap.containsKey("COMPONENT_BGCOLOR")
                    && WHUtility.isNotNull(lPrimaryContentPaneMap.get("COMPONENT_BGCOLOR"))) {

                Color lPrimaryContentPaneBGColor =
                    (Color) lPrimaryContentPaneMap.get("COMPONENT_BGCOLOR");
                WHGlobal.getParentPane().getContentPane().setBackground(lPrimaryContentPaneBGColor);
            }
        }

        // Everything in this block is rebuilt on each load, dropping panels and the content area
        // from an earlier load.
        try {
            gResultsMainPanel = new JPanel();
            gResultsMainPanel.setPreferredSize(new Dimension(750, 350));
            gResultsMainPanel.setLayout(new BorderLayout());

            // Scroll bars appear only when the main panel does not fit in the viewport.
            setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            getViewport().setView(gResultsMainPanel);

            // For parts data
            gNoDataFoundPanel = new JPanel();
            gNoDataFoundLabel = new JLabel("No Data Found");
            gNoDataFoundLabel.setHorizontalAlignment(JLabel.CENTER);
            gNoDataFoundPanel.setLayout(new BorderLayout());
            gNoDataFoundPanel.add(gNoDataFoundLabel, BorderLayout.CENTER);

            // For labor data
            gLaborNoDataFoundPanel = new JPanel();
            gLaborNoDataFoundLabel = new JLabel("No Data Found");
            gLaborNoDataFoundLabel.setHorizontalAlignment(JLabel.CENTER);
            gLaborNoDataFoundPanel.setLayout(new BorderLayout());
            gLaborNoDataFoundPanel.add(gLaborNoDataFoundLabel, BorderLayout.CENTER);

            // For Service Interval data
            gServiceIntervalPanel = new JPanel();
            gServiceIntervalPanel.setLayout(new BorderLayout());

            // The content area must exist before addListener runs and before the table fields are
            // copied from it; this pane is passed to its constructor.
            gWHContentAreaGUI = new WHContentAreaGUI(this);
            addListener();
            // The result state is chosen before populate runs, so fetchData reads the state of the
            // current lookup or interchange result.
            getResultState();

            gWHCustomTable = gWHContentAreaGUI.gWHCustomTable;
            gWHCustomTableModel = gWHContentAreaGUI.gWHCustomTable.getTableModel();

            gLaborWHCustomTable = gWHContentAreaGUI.gLaborWHCustomTable;
            gLaborWHCustomTableModel = gWHContentAreaGUI.gLaborWHCustomTable.getTableModel();

            gResultsMainPanel.add(gWHContentAreaGUI, BorderLayout.CENTER);

            /* set the UI of different panels */
            WHUIRenderer.setUI(gNoDataFoundPanel,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            // Both "No Data Found" panels, the service interval panel and this pane all get the
            // same secondary cosmetic.
            WHUIRenderer.setUI(gLaborNoDataFoundPanel,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            WHUIRenderer.setUI(gServiceIntervalPanel,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            WHUIRenderer.setUI(this,
                    "RESULT SCREEN",
                    WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);

            // Done after the cosmetics are applied, so the parent pane takes the main panel's
            // final background.
            WHGlobal.getParentPane().setBackground(gResultsMainPanel.getBackground());
            // Runs only once the tables, their models and the result state are in place.
            populate(true, false);

            /* set the label and key of the service interval button */
            if (WHUtility.isNotNull(gWHServiceIntervalsWorkAreaGUI)) {
                // Done after populate, and only when a service intervals work area exists.
                gWHServiceIntervalsWorkAreaGUI.setButtonLabelAndKey();
            }
        } catch (Exception pException) {
            // Any failure while building is logged, and whenLoad still returns true to its caller.
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
                                                               pException);
            return true;

        }
        finally
        {
            // reset the content pane color
            if (WHUtility.isNotNull(WHGlobal.getParentPane().getContentPane())
                    && WHUtility.isNotNull(lContentPaneBGColor)) {
                // Runs on success and on failure alike; it is skipped when no colour was saved
                // because there was no content pane.
                WHGlobal.getParentPane().getContentPane().setBackground(lContentPaneBGColor);
            }
        }
        // whenLoad always reports the load as done; a failure is visible only in the log or as an
        // exception thrown before the try block.
        return true;
    }

    /**
     * removeListeners is called on each table before the shared focus listener is added; both
     * tables must already exist in the content area, or this throws NullPointerException.
     */
    public void addListener() {
        removeListeners(gWHContentAreaGUI.gWHCustomTable);
        removeListeners(gWHContentAreaGUI.gLaborWHCustomTable);
        gWHContentAreaGUI.gWHCustomTable.addFocusListener(gWHResultFocusListener);
        gWHContentAreaGUI.gLaborWHCustomTable.addFocusListener(gWHResultFocusListener);
    }

    /**
     * Shows either the "No Data Found" panel or the result table on the parts
     * (left) or labor (right) side of the split pane.
     */
    public void setNoDataFoundPanel(boolean pIsNoDataFound, boolean pIsPartsData) {
        // Nothing is swapped or repainted before a content area exists.
        if (WHUtility.isNotNull(gWHContentAreaGUI)) {
            if (pIsNoDataFound) {
                if (pIsPartsData) {
                    // The empty-result panel takes the parts (left) side of the split pane.
                    gNoDataFoundPanel.setVisible(true);
                    gNoDataFoundPanel.validate();
                    gWHContentAreaGUI.gSplitPane.setLeftComponent(gNoDataFoundPanel);
                } else {
                    // The labor empty-result panel takes the right side of the split pane.
                    gLaborNoDataFoundPanel.setVisible(true);
                    gLaborNoDataFoundPanel.validate();
                    gWHContentAreaGUI.gSplitPane.setRightComponent(gLaborNoDataFoundPanel);
                }
            } else {
                if (pIsPartsData) {
                    // With parts rows, the left side goes back to the parts table's scroll pane.
                    gWHContentAreaGUI.gSplitPane.setVisible(true);
                    gWHContentAreaGUI.gSplitPane.validate();
                    gWHContentAreaGUI.gSplitPane.setLeftComponent(gWHContentAreaGUI.gScrollPane);
                } else {
                    gLaborNoDataFoundPanel.setVisible(true);
                    gLaborNoDataFoundPanel.validate();
                    // With labor rows, the right side goes back to the labor table's scroll pane.
                    gWHContentAreaGUI.gSplitPane.setRightComponent(gWHContentAreaGUI.gLaborScrollPane);
                }
            }
            // The content area is validated and repainted after the swap so the split pane lays
            // out its new component.
            gWHContentAreaGUI.setVisible(true);
            gWHContentAreaGUI.validate();
            gWHContentAreaGUI.repaint();
        }
    }

    /**
     * This gets called when the result screen is Unloaded from the client
     * window.
     */
    @Override
    public boolean whenUnLoad() throws Exception {
        // Resources are released before the pane is hidden.
        resourceClean();
        setVisible(false);
        return true;
    }

    /**
     * The table and model fields keep pointing at the old content area's tables until whenLoad
     * copies them again.
     */
    public void setWHContentAreaGUI(WHContentAreaGUI pWHContentAreaGUI) {
        gWHContentAreaGUI = pWHContentAreaGUI;
    }

    public WHContentAreaGUI getWHContentAreaGUI() {
        return gWHContentAreaGUI;
    }

    /**
     * Interchange takes the session's parts result state; catalog takes the current lookup's state
     * only when the queue, the lookup and its state all exist; in any other case gWHResultState
     * keeps its earlier value, which may be null.
     */
    private void getResultState() {

        if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
            gWHResultState = WHFrontEndSession.getLWHPartsResultState();
        } else if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog")
                && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())
                && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
            WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
            if (WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                gWHResultState = lCurrentLookup.getResultState();
            }
        }
    }

    /**
     * Returns null when no rows apply. The parts side is read only while isDataFetchedInView is
     * false and a result state exists, whereas the labor side is read on every call.
     */
    private Vector fetchData(boolean pIsInitialLoading, boolean pIsSorting, boolean pIsPartsData) throws Exception {

        Vector lFetchedData = null;

        if (pIsPartsData) {
            if (!isDataFetchedInView && WHUtility.isNotNull(gWHResultState)) {
                // Interchange catalog
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                        && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {

                    // Matches getResultState, which for interchange took the session's parts
                    // result state.
                    WHPartsResultState lWHPartsResultState = (WHPartsResultState) gWHResultState;
                    lFetchedData = fetchInterchangeResult(pIsInitialLoading,
                            pIsSorting,
                            lWHPartsResultState);
                } else {
                    // The lookup's type of result data picks the branch: "parts_data",
                    // "service_interval_data" or "labor_data"; any other type leaves the result
                    // null.
                    WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())
                            && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "parts_data")) {
                        WHPartsResultState lWHPartsResultState = (WHPartsResultState) gWHResultState;

                        // fetch parts data to be set on GUI
                        lFetchedData = fetchPartsLaborData(pIsInitialLoading,
                                pIsSorting,
                                lWHPartsResultState);
                    } else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())
                            && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "service_interval_data")) {

                        WHServiceIntervalsData lWHServiceIntervalsData = null;
                        // fetch the service interval data to be set on GUI
                        WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState) gWHResultState;

                        // Service interval rows are read only when the current view is
                        // "service_interval_view" and interval data exists; the data's fetched
                        // flag then goes to isDataFetchedInView.
                        String lCurrentView = lWHServiceIntervalsResultState.getCurrentView();
                        if (lCurrentView.equals("service_interval_view")
                                && WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData())) {

                            lWHServiceIntervalsData = lWHServiceIntervalsResultState.getServiceIntervalData();
                        }
                        if (WHUtility.isNotNull(lWHServiceIntervalsData)) {
                            lFetchedData = lWHServiceIntervalsData.getData();
                            isDataFetchedInView = lWHServiceIntervalsData.getDataFetched();
                        }
                    } else if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())
                            && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "labor_data")) {
                        // fetch labor data to be set on GUI
                        WHLaborResultState lWHLaborResultState = (WHLaborResultState) gWHResultState;
                        // Labor lookups use the same fetchPartsLaborData path as parts lookups,
                        // passing the labor result state.
                        lFetchedData = fetchPartsLaborData(pIsInitialLoading,
                                pIsSorting,
                                lWHLaborResultState);
                    }
                }
            }
        } else {
            // Labor data comes from whichever of the parts or labor states is present; a service
            // interval state or null leaves it null, and the method then returns null.
            WHLaborData lWHLaborData = null;
            if (gWHResultState instanceof WHPartsResultState) {

                WHPartsResultState lWHPartsResultState = (WHPartsResultState) gWHResultState;
                lWHLaborData = lWHPartsResultState.getLaborData();

            } else if (gWHResultState instanceof WHLaborResultState) {

                WHLaborResultState lWHLaborResultState = (WHLaborResultState) gWHResultState;
                lWHLaborData = lWHLaborResultState.getLaborData();

            }
            lFetchedData = checkLaborFetchData(lWHLaborData);
            // When labor data exists, its rows replace the value from checkLaborFetchData and its
            // fetched flag goes to isLaborDataFetchedInView.
            if (WHUtility.isNotNull(lWHLaborData)) {
                lFetchedData = lWHLaborData.getData();
                isLaborDataFetchedInView = lWHLaborData.getDataFetched();
            }
        }
        return lFetchedData;
    }

    /**
     * Returns the holder's rows, or null for a null holder; the fetched flag goes to
     * isDataFetchedInView only when the rows are non-null, so null rows leave the flag unchanged.
     * An exception is logged and whatever rows were read so far are returned.
     */
    public Vector checkSubGroupAllProductsFetchData(WHSubGroupAllProductsData pWHSubGroupAllProductsData) {
        Vector lFetchedData = null;
        try {
            if (WHUtility.isNotNull(pWHSubGroupAllProductsData)) {
                lFetchedData = pWHSubGroupAllProductsData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHSubGroupAllProductsData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps as checkSubGroupAllProductsFetchData, applied to supplier view data.
     */
    public Vector checkSubGroupSupplierFetchData(WHSubGroupSupplierViewData pWHSubGroupSupplierViewData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHSubGroupSupplierViewData)) {
                lFetchedData = pWHSubGroupSupplierViewData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHSubGroupSupplierViewData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps applied to stocked sub-group data.
     */
    public Vector checkSubGroupStockedFetchData(WHSubGroupStockedData pWHSubGroupStockedData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHSubGroupStockedData)) {
                lFetchedData = pWHSubGroupStockedData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHSubGroupStockedData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps applied to parts data.
     */
    public Vector checkPartsFetchData(WHPartsData pWHPartsData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHPartsData)) {
                lFetchedData = pWHPartsData.getData();
                if (WHUtility.isNotNull(lFetchedData)) {
                    isDataFetchedInView = pWHPartsData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

    /**
     * Same steps applied to labor data; the fetched flag goes to isLaborDataFetchedInView.
     */
    public Vector checkLaborFetchData(WHLaborData pWHLaborData) {
        Vector lFetchedData = null;

        try {
            if (WHUtility.isNotNull(pWHLaborData)) {
                lFetchedData = pWHLaborData.getData();

                if (WHUtility.isNotNull(lFetchedData)) {
                    isLaborDataFetchedInView = pWHLaborData.getDataFetched();
                }
            }

        } catch (Exception pException) {
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        }
        return lFetchedData;
    }

/*
 * Builds the column layout and header tooltips for a results table from the current result state.
 * getFunctionalMapping picks a data set by the state's type and its current view string, reads
 * that set's vector of WHFunctionalMapping entries, and copies each entry into parallel arrays
 * indexed by column. It then gives each column its help text as a starting tooltip. setToolTipText
 * reads gIsHyperLink, gFunctionalNames and gToolTipText, so getFunctionalMapping must run first;
 * it then adds rollover text and passes the array to the table header.
 */

/**
 * Column i of the table is described by index i of every array in one group: the main-table group
 * or the labor group.
 */

	/**
	 * Filled by the parts-data branch of getFunctionalMapping; all arrays in this group get the
	 * same length, the number of mapping entries.
	 */
	/**
	 * Pixel widths come from getWidth and character counts from getNoOfChars; the labor group has
	 * no character-count or hyperlink-type array.
	 */
	// WHResultState Object

	/**
	 * Filled only when getFunctionalMapping is called with false, from the labor data's mapping.
	 */ 
	/**
	 * Decides which columns get gPartDetailToolTip appended in setToolTipText.
	 */


	/**
	 * One entry per functional name; each starts as "" or the help text for that name, and
	 * setToolTipText then appends to it.
	 */

	/**
	 * Appended to matching tooltip entries; nothing shown here assigns them beyond these initial
	 * values.
	 */

	/**
	 * Its header must be a WHCustomTableHeader, because setToolTipText casts it to that type.
	 */


	/**
	*Gets the Functional Mapping of the Parts View table
	*@param pIsPartsData
	*/
	private void getFunctionalMapping(boolean pIsPartsData) {
		// Any exception is logged and swallowed, so an array group can be left newly allocated but
		// only partly filled, while other fields keep values from an earlier call.
		try {
			if (WHUtility.isNotNull(gWHResultState)) {
				Vector lFunctionalMappingVec = null;

				// true builds the main-table arrays for parts, service-interval or labor states;
				// false builds only the labor arrays.
				if (pIsPartsData) {
					if (gWHResultState instanceof WHPartsResultState) { // ++ For Parts Data

						WHPartsResultState lWHPartsResultState = (WHPartsResultState)gWHResultState;

						// The view string chooses which data set supplies the mapping; an
						// unrecognized view leaves both locals null.
						String lCurrentView = gWHResultState.getCurrentView();
						WHPartsData lWHPartsData = null;
						WHLaborData lWHLaborData = null;
						if (WHUtility.isNotNull(lCurrentView)) {
							if (WHUtility.isEqual(lCurrentView,"all_products_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPartsAllProductsData())) {
									lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData())) {
									lWHPartsData = lWHPartsResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_full_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData())) {
									lWHPartsData = lWHPartsResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getPrimarySupplierData())) {
									lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getSelectedSupplierData())) {
									lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"labor_view")) {
								if (WHUtility.isNotNull(lWHPartsResultState.getLaborData())) {
									lWHLaborData = lWHPartsResultState.getLaborData();
								}
							}
							// Each view sets at most one of the two locals, so the order of these
							// checks does not change the result.
							if (WHUtility.isNotNull(lWHPartsData)) {
								lFunctionalMappingVec = lWHPartsData.getFunctionalMapping();
							} else if (WHUtility.isNotNull(lWHLaborData)) {
								lFunctionalMappingVec = lWHLaborData.getFunctionalMapping();
							}
						}
					} else if (gWHResultState instanceof WHServiceIntervalsResultState) {//++ For Service Interval

						WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState)gWHResultState;

						String lCurrentView = gWHResultState.getCurrentView();
						WHServiceIntervalsData lWHServiceIntervalsData = null;
						// Only this one view is recognized for service intervals; any other view
						// leaves the mapping null.
						if (WHUtility.isEqual(lCurrentView,"service_interval_view")) {
							if (WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData())) {
								lWHServiceIntervalsData = lWHServiceIntervalsResultState.getServiceIntervalData();
							}
						}
						if (WHUtility.isNotNull(lWHServiceIntervalsData)) {
							lFunctionalMappingVec = lWHServiceIntervalsData.getFunctionalMapping();
						}
					} else if (gWHResultState instanceof WHLaborResultState) { // ++ For Labor Data

						// Mirrors the parts-state branch view for view, using the same getters on
						// the labor state.
						WHLaborResultState lWHLaborResultState = (WHLaborResultState)gWHResultState;

						String lCurrentView = gWHResultState.getCurrentView();
						WHPartsData lWHPartsData = null;
						WHLaborData lWHLaborData = null;
						if (WHUtility.isNotNull(lCurrentView)) {
							if (WHUtility.isEqual(lCurrentView,"all_products_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPartsAllProductsData())) {
									lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPartsStockedData())) {
									lWHPartsData = lWHLaborResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"stocked_full_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPartsStockedData())) {
									lWHPartsData = lWHLaborResultState.getPartsStockedData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getPrimarySupplierData())) {
									lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getSelectedSupplierData())) {
									lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
								}
							} else if (WHUtility.isEqual(lCurrentView,"labor_view")) {
								if (WHUtility.isNotNull(lWHLaborResultState.getLaborData())) {
									lWHLaborData = lWHLaborResultState.getLaborData();
								}
							}

							if (WHUtility.isNotNull(lWHPartsData)) {
								lFunctionalMappingVec = lWHPartsData.getFunctionalMapping();
							} else if (WHUtility.isNotNull(lWHLaborData)) {
								lFunctionalMappingVec = lWHLaborData.getFunctionalMapping();
							}
						}
					}
					// With no mapping, the arrays keep whatever an earlier call left in them.
					if (WHUtility.isNotNull(lFunctionalMappingVec)) {
						// Every array gets the size of the mapping vector; for example, three
						// mapping entries give eight arrays of length 3, with entry 1 filling
						// index 1 of each.
						gColumnNames 	= new String[lFunctionalMappingVec.size()];
						gColumnDataTypes 	= new Object[lFunctionalMappingVec.size()];
						gVariableNames  = new String[lFunctionalMappingVec.size()];
						gFunctionalNames	= new String[lFunctionalMappingVec.size()];
						gIsHyperLink = new boolean[lFunctionalMappingVec.size()];

						gHyperLinkType = new String[lFunctionalMappingVec.size()];

						gColumnWidths	= new int[lFunctionalMappingVec.size()];
						gNoOfCharsWidth = new int[lFunctionalMappingVec.size()];

						for (int lFunctionalMappingIndex=0;lFunctionalMappingIndex<lFunctionalMappingVec.size();lFunctionalMappingIndex++) {
							WHFunctionalMapping lWHFunctionalMapping = (WHFunctionalMapping)lFunctionalMappingVec.get(lFunctionalMappingIndex);
							gColumnDataTypes[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnType();
							gColumnNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnHeaderName();
							gVariableNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getVariableName();
							gFunctionalNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getFunctionalName();
							gIsHyperLink[lFunctionalMappingIndex] = lWHFunctionalMapping.isHyperlink();

							gHyperLinkType[lFunctionalMappingIndex] = lWHFunctionalMapping.getHyperlink_type();

							gColumnWidths[lFunctionalMappingIndex] = lWHFunctionalMapping.getWidth();
							gNoOfCharsWidth[lFunctionalMappingIndex] = lWHFunctionalMapping.getNoOfChars();
						}
					}
				} else { // Labor's Functional Mapping

					// Only parts and labor states supply labor data; for any other state type
					// lWHLaborData stays null.
					WHLaborData lWHLaborData = null;

					if (gWHResultState instanceof WHPartsResultState) {
						WHPartsResultState lWHPartsResultState = (WHPartsResultState)gWHResultState;

						lWHLaborData = lWHPartsResultState.getLaborData();
					} else if (gWHResultState instanceof WHLaborResultState) {
						WHLaborResultState lWHLaborResultState = (WHLaborResultState)gWHResultState;

						lWHLaborData = lWHLaborResultState.getLaborData();
					}

					// If lWHLaborData is null here, the call throws, the catch logs it, and the
					// labor arrays stay as they were.
					lFunctionalMappingVec = lWHLaborData.getFunctionalMapping();

					if (WHUtility.isNotNull(lFunctionalMappingVec)) {
						gLaborColumnNames 	= new String[lFunctionalMappingVec.size()];
						gLaborColumnDataTypes 	= new Object[lFunctionalMappingVec.size()];
						gLaborVariableNames  = new String[lFunctionalMappingVec.size()];
						gLaborFunctionalNames	= new String[lFunctionalMappingVec.size()];
						gLaborIsHyperLink = new boolean[lFunctionalMappingVec.size()];
						gLaborColumnWidths	= new int[lFunctionalMappingVec.size()];
						for (int lFunctionalMappingIndex=0;lFunctionalMappingIndex<lFunctionalMappingVec.size();lFunctionalMappingIndex++) {
							WHFunctionalMapping lWHFunctionalMapping = (WHFunctionalMapping)lFunctionalMappingVec.get(lFunctionalMappingIndex);
							gLaborColumnDataTypes[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnType();
							gLaborColumnNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getColumnHeaderName();
							gLaborVariableNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getVariableName();
							gLaborFunctionalNames[lFunctionalMappingIndex] = lWHFunctionalMapping.getFunctionalName();
							gLaborIsHyperLink[lFunctionalMappingIndex] = lWHFunctionalMapping.isHyperlink();
							gLaborColumnWidths[lFunctionalMappingIndex] = lWHFunctionalMapping.getWidth();
						}
					}
				}
			}
			//Below code is used for setting the rollOver display values. 
			if (gWHResultState instanceof WHPartsResultState) {
				// Runs whatever pIsPartsData was, for parts states only; after a false call it
				// reuses gFunctionalNames from an earlier parts build. A null view throws here and
				// is caught below.
				String lCurrentView = gWHResultState.getCurrentView();
				if (lCurrentView.equals("all_products_view")
					|| lCurrentView.equals("stocked_view")
					|| lCurrentView.equals("stocked_full_view")
					|| lCurrentView.equals("primary_supplier_view")
					|| lCurrentView.equals("selected_supplier_view")) {
					// Replaces any earlier tooltip array, so text appended by a previous
					// setToolTipText call is dropped here.
					gToolTipText = new String[gFunctionalNames.length];
					for (int lFunctionalMappingIndex = 0; lFunctionalMappingIndex < gFunctionalNames.length; lFunctionalMappingIndex++) {
						gToolTipText[lFunctionalMappingIndex] = "";
						// The help map is keyed by functional name; a column whose name is absent
						// keeps "".
						HashMap lHelpTextMap = WHStaticData.getGWHResultLayoutManager().getGWHFunctionalMappingManager().getProductInfoHelpText();
						if (WHUtility.isNotNull(lHelpTextMap) && lHelpTextMap.containsKey(gFunctionalNames[lFunctionalMappingIndex])) {
							gToolTipText[lFunctionalMappingIndex] = (String)lHelpTextMap.get(gFunctionalNames[lFunctionalMappingIndex]);
						}
					}
				}
			}
		} catch (Exception pException) {
			// Logged under this class's name; the caller gets no sign that the build failed.
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pException);
		}
	}
	/**
	** Method will sets ToolTipText, is gWHResultState is stocked full or stocked or primarysupplier or All Products
	** or selectedSupplier views then it appends the part detail rollover to hyperlink columns; the part description
	** rollover is appended to part number columns
	**/

	public void setToolTipText() {


		// Has no try/catch, so a null view, a null gToolTipText, or a gToolTipText shorter than
		// gIsHyperLink throws to the caller. Text is appended rather than replaced, so a second
		// call without a new getFunctionalMapping adds it again.
		if ((gWHResultState.getCurrentView().equals("stocked_full_view")
			|| gWHResultState.getCurrentView().equals("stocked_view")
			|| gWHResultState.getCurrentView().equals("primary_supplier_view")
			|| gWHResultState.getCurrentView().equals("selected_supplier_view")
			|| gWHResultState.getCurrentView().equals("all_products_view"))
			&& WHUtility.isNotNull(gIsHyperLink) && WHUtility.isNotNull(gPartDetailToolTip)) {

			// For a hyperlink column whose entry is "Price help" and detail text "D", the result
			// is "Price help;D".
			for (int lHyperLinkIndex = 0; lHyperLinkIndex < gIsHyperLink.length; lHyperLinkIndex++) {
				if (gIsHyperLink[lHyperLinkIndex]) {
					// The ";" separator is added only when the entry already has text, so there is
					// no leading separator.
					if (WHUtility.isNotNull(gToolTipText[lHyperLinkIndex])) {
						gToolTipText[lHyperLinkIndex] += ";";
					}
					gToolTipText[lHyperLinkIndex] += gPartDetailToolTip;
				}
			}
		}

		// Runs for every view, unlike the hyperlink pass above.
		if (WHUtility.isNotNull(gFunctionalNames)) {
			if (WHUtility.isNotNull(gPartDescriptionToolTip)) {
				for (int lFunctionalNamesIndex = 0; lFunctionalNamesIndex < gFunctionalNames.length; lFunctionalNamesIndex++) {
					if (WHUtility.isNotNull(gFunctionalNames[lFunctionalNamesIndex])) {
						// The three part-number names match without regard to case; a column that
						// is both a hyperlink and a part number ends up as
						// "help;detail;description".
						if (gFunctionalNames[lFunctionalNamesIndex].equalsIgnoreCase("Part #")
								|| gFunctionalNames[lFunctionalNamesIndex].equalsIgnoreCase("Part Num")
								|| gFunctionalNames[lFunctionalNamesIndex].equalsIgnoreCase("Part Number")) {
							if (WHUtility.isNotNull(gToolTipText[lFunctionalNamesIndex])) {
								gToolTipText[lFunctionalNamesIndex] += ";";
							}
							gToolTipText[lFunctionalNamesIndex] += gPartDescriptionToolTip;
						}
					}
				}
			}
		}

		// Hands the whole array to the header, where index i gives column i's rollover text.
		if (WHUtility.isNotNull(gToolTipText)) {
			((WHCustomTableHeader) gWHCustomTable.getTableHeader()).setToolTipTextMsg(gToolTipText);
		}
	}

/*
 * Refreshes the results pane: it fetches part rows, decides whether a split window also shows the
 * labor pane, rebuilds the tables, picks the sell line and a view object from the current view
 * name, then optionally fetches labor rows and builds a second labor view. Scroll adjustment
 * listeners are removed before tables are rebuilt and re-added in the finally block, so they come
 * back even on an exception or an early return. WHGlobal.eventStart and eventEnd bracket the whole
 * run, and isInitialLoad stays true only while populate is running.
 */

    /**
     * Parent panel that the service interval panel is added to, at its "South" position, when the
     * service interval view is active.
     */
    /**
     * Shallow copy of the last part fetch; it is cleared before each fetch so a null result leaves
     * it null rather than holding stale rows.
     */
    /**
     * Shallow copy of the last labor fetch; it is filled only when the labor pane is shown in a
     * split window.
     */
    /**
     * Catalog and view remembered after a view object is built; they are updated only when the
     * current view name is non-null.
     */
    /**
     * View object for the main pane, replaced on each populate according to the current view name.
     */
    /**
     * Set true at the start of populate and reset to false in its finally block, so other code can
     * tell that a populate is in progress.
     */
    /**
     * Labor view for the split-window labor pane, created only after a successful labor
     * repopulate.
     */

    /**
     * Fetches the part results (and, in split window mode, the labor results) and
     * refreshes the result panes, sell lines and views.
     */
    public void populate(boolean pIsInitialLoading, boolean pIsSorting) {
        // Declared outside the try so the finally block re-adds the labor scroll listener only
        // when it was actually removed.
        boolean lIsLaborResultShown = false;
        long lWhStartTimeOfProcess = System.currentTimeMillis();
        try {
            WHGlobal.eventStart();

            isInitialLoad = true;

            String lCurrentView = "";
            boolean lIsCurrentViewParts = false;

            // Only an initial load clears the fetched flag; sorting and other reloads keep its
            // previous value.
            if (pIsInitialLoading) {
                isDataFetchedInView = false;
            }
            getResultState();
            gFetchedData = null;

            WHClientEnvProperties.getClientLogger().writeInfo(this.getClass().getName(), "Started fetching Part results >>");

            // The third argument is true for part results here and false for the labor fetch
            // below.
            Vector lFetchData = this.fetchData(pIsInitialLoading, pIsSorting, true);
            WHClientEnvProperties.getClientLogger().writeInfo(this.getClass().getName(), " << Part results have arrived ");

            if (WHUtility.isNotNull(lFetchData)) {
                // Vector.clone makes a shallow copy, so the stored vector is separate from the
                // returned one while the row elements stay shared.
                gFetchedData = (Vector) lFetchData.clone();
            }
            // In the "catalog" catalog the view comes from the current lookup's result state, and
            // any of the five parts views marks the view as parts; for example "stocked_full_view"
            // sets the flag, while "labor_view" leaves it false.
            if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog"))) {
                if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())
                && WHUtility.isNotNull(((WHLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getResultState())) {
                    WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
                    gWHResultState = (WHResultState) (lCurrentLookup).getResultState();
                    if (WHUtility.isNotNull(gWHResultState.getCurrentView())) {
                        lCurrentView = gWHResultState.getCurrentView();
                    }
                    if (WHUtility.isNotNull(lCurrentView)
                        && (WHUtility.isEqual(lCurrentView, "all_products_view") || WHUtility.isEqual(lCurrentView, "stocked_view") 
                         || WHUtility.isEqual(lCurrentView, "stocked_full_view") || WHUtility.isEqual(lCurrentView, "primary_supplier_view")
                         || WHUtility.isEqual(lCurrentView, "selected_supplier_view"))) {
                        lIsCurrentViewParts = true;
                    }
                }
            } else if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHFrontEndSession.getCurrentCatalog().equals("interchange"))) {
                // The interchange catalog takes its view from the session's parts result state
                // instead of the lookup.
                lCurrentView = WHFrontEndSession.getLWHPartsResultState().getCurrentView();
            }
            // The labor pane is shown only in a split window with a parts view outside the
            // interchange catalog; in every other case the flag stays false.
            if (getIsSplitWidow()) {
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHFrontEndSession.getCurrentCatalog().equals("interchange"))) {
                    lIsLaborResultShown = false;
                } else if (lIsCurrentViewParts) {
                    lIsLaborResultShown = true;
                }
            }

            // Listeners are detached before the tables are rebuilt and restored in the finally
            // block.
            this.removeAdjustmentListener();
            if (lIsLaborResultShown) {
                this.removeLaborAdjustmentListener();
            }

            // Outside a split window the flag is always false here, so the labor pane is hidden.
            if (!getIsSplitWidow()) {
                gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
            } else {
                // In a split window the pane is toggled only on an initial load that is not a
                // sort. It is hidden for interchange or for a non-parts view, and shown when the
                // labor flag is set.
                if ((pIsInitialLoading) && (!pIsSorting)) {
                    if (!lIsLaborResultShown) {
                        if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHFrontEndSession.getCurrentCatalog().equals("interchange"))) {
                            gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
                        } else if (WHUtility.isNotNull(lCurrentView)
                            && !(WHUtility.isEqual(lCurrentView, "all_products_view") || WHUtility.isEqual(lCurrentView, "stocked_view") 
                             || WHUtility.isEqual(lCurrentView, "stocked_full_view") || WHUtility.isEqual(lCurrentView, "primary_supplier_view")
                             || WHUtility.isEqual(lCurrentView, "selected_supplier_view"))) {
                            gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
                        }
                    } else {
                        gWHContentAreaGUI.showLaborResult(lIsLaborResultShown);
                    }

                }
            }

            // A false result ends populate early; the finally block still re-adds listeners, ends
            // the event and logs the time.
            if (!rePopulate(true, true)) {
                return;
            }

            // Sell line choice: interchange uses parts; service_interval_view uses the service
            // interval line; otherwise "labor_view" gives the labor line and other views give the
            // parts line. This holds for both parts_data and labor_data, and any other result type
            // leaves the sell line unchanged.
            if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange"))) {
                setSellLine("parts_sell_line");
            } else if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())
            && WHUtility.isNotNull(((WHLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getResultState())) {
                WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
                gWHResultState = (WHResultState) (lCurrentLookup).getResultState();
                lCurrentView = "";
                if (WHUtility.isNotNull(gWHResultState.getCurrentView())) {
                    lCurrentView = gWHResultState.getCurrentView();
                }
                if (WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                    // The work area is created once and reused on later populates.
                    if (WHUtility.isNull(gWHServiceIntervalsWorkAreaGUI)) {
                        gWHServiceIntervalsWorkAreaGUI = new WHServiceIntervalsWorkAreaGUI(this);
                    }
                    gServiceIntervalPanel.add(gWHServiceIntervalsWorkAreaGUI, "Center");
                    setSellLine("service_interval_sell_line");
                    gResultsMainPanel.add(gServiceIntervalPanel, "South");
                    gResultsMainPanel.setVisible(true);
                    gResultsMainPanel.validate();
                } else {
                    // Leaving the service interval view detaches the work area so it no longer
                    // shows in the panel.
                    if (WHUtility.isNotNull(gWHServiceIntervalsWorkAreaGUI) && WHUtility.isNotNull(gServiceIntervalPanel)) {
                        gServiceIntervalPanel.remove(gWHServiceIntervalsWorkAreaGUI);
                    }
                    if (WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData())) {
                        if (WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "parts_data")) {
                            if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                                setSellLine("labor_sell_line");
                            } else {
                                setSellLine("parts_sell_line");
                            }
                        } else if (WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(), "labor_data")) {
                            if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                                setSellLine("labor_sell_line");
                            } else {
                                setSellLine("parts_sell_line");
                            }
                        }
                    }

                }
            }

            // The view object is chosen from the view name: both stocked views share WHStockedView
            // and both supplier views share WHSupplierView. An unmatched name keeps the previous
            // gWHResultBaseView.
            if (WHUtility.isNotNull(gWHResultState)) {
                lCurrentView = gWHResultState.getCurrentView();

                if (WHUtility.isNotNull(lCurrentView)) {
                    if (WHUtility.isEqual(lCurrentView, "all_products_view")) {
                        gWHResultBaseView = new WHAllProductsView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "stocked_view")) {
                        gWHResultBaseView = new WHStockedView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "stocked_full_view")) {
                        gWHResultBaseView = new WHStockedView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view") || WHUtility.isEqual(lCurrentView, "selected_supplier_view")) {
                        gWHResultBaseView = new WHSupplierView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                        gWHResultBaseView = new WHServiceIntervalsView(this);
                    } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                        // The flag is false here for the main pane and true for the split-window
                        // labor pane below.
                        gWHResultBaseView = new WHLaborView(this, false);
                    }
                    gPreviousCatalog = WHFrontEndSession.getCurrentCatalog();
                    gPreviousView = lCurrentView;
                }
            }

            // The labor fetch follows the part fetch: on an initial load it clears its fetched
            // flag, then nulls, fetches and shallow-copies the rows before repopulating.
            if (lIsLaborResultShown) {
                if (pIsInitialLoading) {
                    isLaborDataFetchedInView = false;
                }
                gLaborFetchedData = null;

                Vector lLaborFetchData = this.fetchData(pIsInitialLoading, pIsSorting, false);
                if (WHUtility.isNotNull(lLaborFetchData)) {
                    gLaborFetchedData = (Vector) lLaborFetchData.clone();
                }

                // The second argument is false for the labor table, matching the labor fetch; a
                // failure ends populate early.
                if (!rePopulate(true, false)) {
                    return;
                }
                gLaborWHResultBaseView = new WHLaborView(this, true);
            }

            // Renderers are applied only when original part data exists, and for the labor view
            // only when both the view and its original data exist.
            if (WHUtility.isNotNull(gOriginalData)) {
                gWHResultBaseView.setTableColumnRenderers();
            }
            // Column widths are set with true for the part table and false for the labor table.
            this.setColumnWidthProperty(true);

            if (WHUtility.isNotNull(gLaborWHResultBaseView) && WHUtility.isNotNull(gLaborOriginalData)) {
                gLaborWHResultBaseView.setTableColumnRenderers();
            }
            this.setColumnWidthProperty(false);
            // Focus goes to the first cell, row 0 and column 0, of both tables.
            gWHCustomTable.setInitialFocus(0, 0, true, false);
            gLaborWHCustomTable.setInitialFocus(0, 0, true, false);

            // Grid and result screen listeners are rebound to this pane after the views and tables
            // have been rebuilt.
            if (WHUtility.isNotNull(gWHResultGridActionListener)) {
                gWHResultGridActionListener.setAllListeners(this);
                gWHResultGridActionListener.setAllResultScreenListeners(this);

            }
            gWHContentAreaGUI.resetVerticalScrollBar();
        } catch (Exception pException) {
            // Exceptions are logged and not rethrown, so callers never see a failure from
            // populate.
            WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
        } finally {
            // This runs on success, exception or early return, undoing the listener removal and
            // the isInitialLoad and event state set at the start.
            this.addAdjustmentListener();
            if (lIsLaborResultShown) {
                this.addLaborAdjustmentListener();
            }
            isInitialLoad = false;
            WHGlobal.eventEnd();
            long lWhEndTimeOfProcess = System.currentTimeMillis();

            // Logs the elapsed milliseconds between the start time and the end of this finally
            // block.
            WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.frontend.result.viewWHResultGUI", "Time Taken For Result Fetch : " + (lWhEndTimeOfProcess - lWhStartTimeOfProcess));

            WHClientEnvProperties.getClientLogger().writeInfo(this.getClass().getName(), " << Part results displayed to the user");
        }
    }

/*
 * Fills and styles the result screen's two tables, one for parts and one for labor, from the
 * fetched data vectors. rePopulate is the entry point: it turns the fetched rows into display rows
 * through WHResultsHelper, keeps a copy, and loads that copy into the matching table model. It
 * then applies column properties and cosmetics through setViewTableProperties, sets column widths
 * and row heights, and adjusts the split pane. Both models take their column setup from the one
 * shared gDataValues table, whose keys each call overwrites. Labor item numbers carry on from the
 * last numbered parts record, so a parts load should come before a labor load.
 */

/**
 * Result screen pane holding the parts table and the labor table.
 */

  /**
   * Content area that owns the header label, split pane, scroll panes and description line;
   * rePopulate uses it without a null check, so it must be set before that call.
   */
  /**
   * Parallel arrays for the parts table: display names, data types and row variable names, matched
   * by index. They are put into gDataValues and passed to setColumnProperties.
   */

  /**
   * Shared by both table models: rePopulate writes the same three keys for whichever table it
   * loads, so the contents always match the last table loaded. It is used without a null check, so
   * it must be assigned before rePopulate runs.
   */
  /**
   * Copy of the display rows built for the parts table; the labor branch also reads it to find
   * where labor numbering starts.
   */
  /**
   * Labor counterparts of gOriginalData and gFetchedData, filled only by the labor branch of
   * rePopulate.
   */
  /**
   * Picks the divider placement and the scroll step (3 rows when true, 5 when false) at the end of
   * rePopulate.
   */
      
/**
 * This method is responsible for re-populating the components Tables & updating
 * the layout and GUI Elements of the result screen.
 */
  public boolean rePopulate( boolean pRendererSet, boolean pIsPartsData ) throws Exception {
    // Any exception is logged and the method still returns true, so callers cannot tell a failure
    // from the return value.
    try {
      // Paired with eventEnd in the finally block, so the event is closed even when a step fails.
      WHGlobal.eventStart();
      // Runs before any of the column arrays is read further down.
      getFunctionalMapping(pIsPartsData);
      // A new helper on every call; the labor branch below also uses this instance.
      gWHResultsHelper = new WHResultsHelper();
      if( pIsPartsData ) {
        // Parts rows are numbered from 1.
        Vector lGenerateGUIStructure = gWHResultsHelper.generateGuiStructure(gFetchedData, gVariableNames, 1 , gWHResultState);
        // Cleared first so that a null result leaves no rows from an earlier call.
        gOriginalData = null;
        if (WHUtility.isNotNull(lGenerateGUIStructure))
          gOriginalData = (Vector)lGenerateGUIStructure.clone();
        generateFootNote();
        // Overwrites any labor arrays left in gDataValues by an earlier labor load before the
        // parts model reads them.
        gDataValues.put("columnNames", gColumnNames);
        gDataValues.put("variableNames", gVariableNames);
        gDataValues.put("columnDataTypes", gColumnDataTypes);
        gWHCustomTableModel.setInitialValues(gDataValues);
        setToolTipText();
        // With no rows, the no-data panel is shown and both tables lose their next and previous
        // links, so focus navigation cannot move into an empty table.
        if(WHUtility.isNull(gOriginalData)||gOriginalData.size()<=0) {
            setNoDataFoundPanel(true,pIsPartsData);
            gWHCustomTable.setNextTable(null);
            gLaborWHCustomTable.setNextTable(null);
            gWHCustomTable.setPreviousTable(null);
            gLaborWHCustomTable.setPreviousTable(null);
        }
        else
            setNoDataFoundPanel(false,pIsPartsData);
        // Called even when the data is null or empty, so the model is cleared rather than keeping
        // old rows.
        gWHCustomTableModel.populateData(gOriginalData);
        // Stays empty when the view name matches none of the cases below, giving a blank header.
        String lHeaderValue = "";
        if(WHUtility.isNotNull(gWHResultState)) {
            String lCurrentView = gWHResultState.getCurrentView();
            if(WHUtility.isNotNull(lCurrentView)) {
                // In the interchange catalog the description shows the source part. For example, a
                // manufacturer of "Don't Know" with part "123" gives "Interchange From: ALL 123".
                if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"interchange")) {
                  String lmfgname = WHFrontEndSession.getLWHPartsResultState().getSelectedMfgName();;
                  String lPartNumber = WHFrontEndSession.getLWHPartsResultState().getSelectedPartNumber();
                  if(WHUtility.isNotNull(lmfgname)&&lmfgname.trim().equalsIgnoreCase("Don't Know"))
                    lmfgname ="ALL";
                  gWHContentAreaGUI.showDescription("Interchange From: "+lmfgname+" "+lPartNumber);
                if (WHUtility.isEqual(lCurrentView,"all_products_view"))
                    lHeaderValue ="  All Lines Interchange View  ";
                else if(WHUtility.isEqual(lCurrentView,"stocked_view"))
                    lHeaderValue ="Stocked Parts Interchange View";
                else if(WHUtility.isEqual(lCurrentView,"stocked_full_view"))
                    lHeaderValue = "Full Parts Interchange View";
                else if(WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
                   lHeaderValue = "Primary Suppliers Interchange View";
                else if(WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
                    lHeaderValue = "Select Suppliers Interchange View";
                }
                else {
                    // Outside the interchange catalog the description line is cleared.
                    gWHContentAreaGUI.showDescription("");
                    if (WHUtility.isEqual(lCurrentView,"all_products_view"))
                        lHeaderValue = "All Lines View";
                    else if(WHUtility.isEqual(lCurrentView,"stocked_view"))
                        lHeaderValue = "Stocked Parts View";
                    else if(WHUtility.isEqual(lCurrentView,"stocked_full_view"))
                        lHeaderValue = "Full Parts View";
                    else if(WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
                        lHeaderValue = "Primary Suppliers View";
                    else if(WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
                        lHeaderValue = "Select Suppliers View";
                    else if(WHUtility.isEqual(lCurrentView,"labor_view"))
                        lHeaderValue = WHLaborData.getLaborProviderName();
                    else if(WHUtility.isEqual(lCurrentView,"service_interval_view"))
                        lHeaderValue = "Service Interval View";
                }
            }
        }
        // Column properties come first because they end with table structure changes; widths and
        // row heights are then set on the result. Row heights are skipped when there are no rows.
        setViewTableProperties(pIsPartsData);
        setHeader(lHeaderValue);
        setColumnWidthProperty(pIsPartsData);
        if(WHUtility.isNotNull(gOriginalData))
          setRowHeightProperty(pIsPartsData);
      }
      else {
        // With no numbered parts record, labor numbering starts at 1.
        int lLaborItemNo = 1;   /* Item number the labor records start from. */
        if(WHUtility.isNotNull(gOriginalData)) {
            // Walks the parts rows from the end to find the last record or related-message record
            // with a positive item number. If it is 7, labor rows start at 8.
            for(int lOriginalDataIndex=gOriginalData.size()-1;lOriginalDataIndex>=0;lOriginalDataIndex--) {
                if(WHUtility.isNotNull(gOriginalData.get(lOriginalDataIndex))) {
                    WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gOriginalData.get(lOriginalDataIndex);
                    if( WHUtility.isNotNull(lWHGUIDataStructure.getOriginalObject()) && (lWHGUIDataStructure.getOriginalObject() instanceof WHPartsDataStructure)) {
                        WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lWHGUIDataStructure.getOriginalObject();
                        if( ( lWHPartsDataStructure.getType().equals(WHDataStructure.RECORD) || lWHPartsDataStructure.getType().equals(WHDataStructure.RELATED_MESSAGE_RECORD) ) && lWHPartsDataStructure.getItemNumber() > 0 ){
                            lLaborItemNo = lWHPartsDataStructure.getItemNumber() +1;
                            break;
                        }
                    }
                }
            }
        }
        // Cleared first so that a null result leaves no labor rows from an earlier call.
        gLaborOriginalData = null;
        Vector lLaborGenerateGUIStructure = gWHResultsHelper.generateGuiStructure(gLaborFetchedData, gLaborVariableNames, lLaborItemNo, gWHResultState);
        if (WHUtility.isNotNull(lLaborGenerateGUIStructure))
            gLaborOriginalData = (Vector)lLaborGenerateGUIStructure.clone();
        // Replaces the parts arrays in the shared gDataValues before the labor model reads them.
        gDataValues.put("columnNames", gLaborColumnNames);
        gDataValues.put("variableNames", gLaborVariableNames);
        gDataValues.put("columnDataTypes", gLaborColumnDataTypes);
        gLaborWHCustomTableModel.setInitialValues(gDataValues);
        // Same empty-data handling as the parts branch: the no-data panel is shown and the links
        // between tables are cleared.
        if(WHUtility.isNull(gLaborOriginalData)||gLaborOriginalData.size()<=0) {
            setNoDataFoundPanel(true,pIsPartsData);
            gWHCustomTable.setNextTable(null);
            gLaborWHCustomTable.setNextTable(null);
            gWHCustomTable.setPreviousTable(null);
            gLaborWHCustomTable.setPreviousTable(null);
        }else
            setNoDataFoundPanel(false,pIsPartsData);
        gLaborWHCustomTableModel.populateData(gLaborOriginalData);
        setViewTableProperties(pIsPartsData);
        setColumnWidthProperty(pIsPartsData);
        if(WHUtility.isNotNull(gLaborOriginalData))
          setRowHeightProperty(pIsPartsData);
      }
      // When renderers are not yet set, renderers, widths, focus and listeners are set for both
      // tables, whichever branch ran. Each table's renderers are set only if it has data.
      if( !pRendererSet ) {
        if ( WHUtility.isNotNull(gOriginalData) ) {
          gWHResultBaseView.setTableColumnRenderers();
        }
        // Widths are set for parts and then for labor, after the renderers are in place.
        setColumnWidthProperty(true);
        if ( (WHUtility.isNotNull(gLaborWHResultBaseView)) && (WHUtility.isNotNull(gLaborOriginalData)) ) {
          gLaborWHResultBaseView.setTableColumnRenderers();
        }
        setColumnWidthProperty(false);
        // Both tables start with focus on the first cell.
        gWHCustomTable.setInitialFocus( 0, 0, true, false );
        gLaborWHCustomTable.setInitialFocus( 0, 0, true, false );
        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          gWHResultGridActionListener.setAllListeners(this);
          gWHResultGridActionListener.setAllResultScreenListeners(this);
        }
      }
      // Divider placement follows isSplitWindowShown.
      if(isSplitWindowShown)
          gWHContentAreaGUI.setDividerLocation();
      else
          gWHContentAreaGUI.resetDividerLocation();
      gWHContentAreaGUI.resetVerticalScrollBar();
      // Applies the secondary result-screen cosmetic to the split pane; the table headers below
      // then copy the scroll pane backgrounds.
      WHUIRenderer.setUI( gWHContentAreaGUI.gSplitPane, "RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY );
       gWHCustomTable.getTableHeader().setBackground(gWHContentAreaGUI.gScrollPane.getBackground());
       gLaborWHCustomTable.getTableHeader().setBackground(gWHContentAreaGUI.gLaborScrollPane.getBackground());
       // In split mode each table shows less, so the scroll step drops from 5 to 3 rows.
       if(isSplitWindowShown) {
           gWHCustomTable.setNoOfRecordsToScroll(3);
           gLaborWHCustomTable.setNoOfRecordsToScroll(3);
       } else {
           gWHCustomTable.setNoOfRecordsToScroll(5);
           gLaborWHCustomTable.setNoOfRecordsToScroll(5);
       }
    }
    catch( Exception pException ) {
      WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException );
      return true;
    }
    finally {
      // Runs on success and on failure, so focus is always set again before the event ends.
      setInitialFocusComponent();
      WHGlobal.eventEnd();
    }
    return true;
  }

/**
 * This method is responsible for setting some GUI elements.
 */
  private void setViewTableProperties( boolean pIsPartsData ) {
    // Only the model of the table being loaded gets its column properties; the names, colors and
    // cosmetics below go to both tables on every call.
    if( pIsPartsData ) {
      gWHCustomTableModel.setColumnProperties(gColumnNames,gVariableNames, gColumnDataTypes);
    }
    else {
      gLaborWHCustomTableModel.setColumnProperties(gLaborColumnNames,gLaborVariableNames,gLaborColumnDataTypes);
    }
    // "Result Screen Value" is also the component key setRecordCosmetic looks up.
    gWHContentAreaGUI.gHeaderLabel.setName("Result Screen Title");
    gWHCustomTable.setName("Result Screen Value");
    gLaborWHCustomTable.setName("Result Screen Value");
    gWHCustomTable.setSelectionBackground(WHGlobal.gselBgColor);
    gLaborWHCustomTable.setSelectionBackground(WHGlobal.gselBgColor);
    gWHCustomTable.setSelectionForeground(WHGlobal.gselFgColor);
    gLaborWHCustomTable.setSelectionForeground(WHGlobal.gselFgColor);
    gWHCustomTable.setFocusBackground(WHGlobal.gfoBgColor);
    gLaborWHCustomTable.setFocusBackground(WHGlobal.gfoBgColor);
    gWHCustomTable.setFocusForeground(WHGlobal.gfocFgColor);
    gLaborWHCustomTable.setFocusForeground(WHGlobal.gfocFgColor);
    HashMap lCosmeticPrimaryInfoForScreen       = null;
    HashMap lCosmeticSecondaryInfoForScreen     = null;
    WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();
    // If a lookup throws, the maps keep the empty HashMaps made just before, so the cosmetic
    // setters below still receive non-null maps.
    try {
      lCosmeticPrimaryInfoForScreen = new HashMap();
      lCosmeticSecondaryInfoForScreen = new HashMap();
      lCosmeticPrimaryInfoForScreen = lWHCosmeticManager.getAllCosmeticForScreen("RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY);
      lCosmeticSecondaryInfoForScreen = lWHCosmeticManager.getAllCosmeticForScreen("RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.PRIMARY);
    }
    catch(Exception pException) {
      WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException );
    }
    setHeaderCosmetic(lCosmeticPrimaryInfoForScreen,lCosmeticSecondaryInfoForScreen);
    setRecordHightLightCosmetic(lCosmeticPrimaryInfoForScreen);
    setAlternateRecordCosmetic(lCosmeticPrimaryInfoForScreen,lCosmeticSecondaryInfoForScreen);
    setRelatedHeaderCosmetic(lCosmeticPrimaryInfoForScreen);
    setRecordCosmetic(lCosmeticPrimaryInfoForScreen);
    // Both models report a structure change. The header renderer and header cosmetic are applied
    // after that change, so they act on the header as it then stands.
    gWHCustomTableModel.fireTableStructureChanged();
    gLaborWHCustomTableModel.fireTableStructureChanged();
    gWHCustomTable.setTableHeaderRenderer();
    gLaborWHCustomTable.setTableHeaderRenderer();
    setTableHeaderCosmetic(lCosmeticPrimaryInfoForScreen);
  }

/**
 * This method applies the table header cosmetics to both tables.
 */
  public void setTableHeaderCosmetic(HashMap pCosmeticPrimaryInfoForScreen) {
    // Header font and colors come from the "Result Screen Header" entry. A missing or null
    // attribute is passed on as null, and nothing is applied if the entry itself is null.
    HashMap lPrimaryHeaderMap   = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, "Result Screen Header");
    Font  lTableHeaderFont      = null;
    Color lTableHeaderBGColor   = null;
    Color lTableHeaderFGColor   = null;
    if(WHUtility.isNotNull( lPrimaryHeaderMap ) ) {
      if( lPrimaryHeaderMap.containsKey( "COMPONENT_FONT" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FONT")))
        lTableHeaderFont = (Font)lPrimaryHeaderMap.get("COMPONENT_FONT");

      if( lPrimaryHeaderMap.containsKey( "COMPONENT_BGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_BGCOLOR")))
        lTableHeaderBGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_BGCOLOR");

      if( lPrimaryHeaderMap.containsKey( "COMPONENT_FGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FGCOLOR")))
        lTableHeaderFGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_FGCOLOR");

     // Both tables get the same header font and colors.
     gWHCustomTable.setTableHeaderCosmetic( lTableHeaderFont, lTableHeaderBGColor, lTableHeaderFGColor );
     gLaborWHCustomTable.setTableHeaderCosmetic( lTableHeaderFont, lTableHeaderBGColor, lTableHeaderFGColor );
    }
  }

  /**
   * Sets the value font and foreground of both tables from the "Result Screen Value" entry. Odd
   * and even rows get the same foreground color, and any missing attribute leaves the current
   * setting as it is.
   */
  public void setRecordCosmetic(HashMap pCosmeticPrimaryInfoForScreen) {
      HashMap lPrimaryHeaderMap   = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, "Result Screen Value");
      if(WHUtility.isNotNull( lPrimaryHeaderMap )) {
          if(lPrimaryHeaderMap.containsKey( "COMPONENT_FONT" )&& WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FONT"))){
              Font lPrimaryHeaderFont = (Font) lPrimaryHeaderMap.get("COMPONENT_FONT");
             gWHCustomTable.setFont(lPrimaryHeaderFont);
             gLaborWHCustomTable.setFont(lPrimaryHeaderFont);
          }
          if( lPrimaryHeaderMap.containsKey( "COMPONENT_FGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FGCOLOR"))){
            Color lPrimaryHeaderFGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_FGCOLOR");
            gWHCustomTable.setOddNoRecForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setOddNoRecForeground(lPrimaryHeaderFGColor);
            gWHCustomTable.setEvenNoRecForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setEvenNoRecForeground(lPrimaryHeaderFGColor);
         }
      }
  }

  /**
   * Sets the related sub-heading style from one entry. Message headers and parts headers get the
   * same font, background and foreground on both tables, and an attribute that is missing or null
   * is skipped rather than passed on as null.
   */
  public void setRelatedHeaderCosmetic(HashMap pCosmeticPrimaryInfoForScreen) {
      HashMap lPrimaryHeaderMap   = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, "Result Screen Related Sub Heading");
      if(WHUtility.isNotNull( lPrimaryHeaderMap )) {
          if(lPrimaryHeaderMap.containsKey( "COMPONENT_FONT" )&& WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FONT"))){
              Font lPrimaryHeaderFont = (Font) lPrimaryHeaderMap.get("COMPONENT_FONT");
              gWHCustomTable.setRelatedMessageHeaderFont(lPrimaryHeaderFont);
              gLaborWHCustomTable.setRelatedMessageHeaderFont(lPrimaryHeaderFont);
              gWHCustomTable.setRelatedPartsHeaderFont(lPrimaryHeaderFont);
              gLaborWHCustomTable.setRelatedPartsHeaderFont(lPrimaryHeaderFont);
          }
          if( lPrimaryHeaderMap.containsKey( "COMPONENT_BGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_BGCOLOR"))){
            Color lPrimaryHeaderBGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_BGCOLOR");
            gWHCustomTable.setRelatedMessageHeaderBackground(lPrimaryHeaderBGColor);
            gLaborWHCustomTable.setRelatedMessageHeaderBackground(lPrimaryHeaderBGColor);
            gWHCustomTable.setRelatedPartsHeaderBackground(lPrimaryHeaderBGColor);
            gLaborWHCustomTable.setRelatedPartsHeaderBackground(lPrimaryHeaderBGColor);
          }
          if( lPrimaryHeaderMap.containsKey( "COMPONENT_FGCOLOR" ) && WHUtility.isNotNull(lPrimaryHeaderMap.get("COMPONENT_FGCOLOR"))){
            Color lPrimaryHeaderFGColor = (Color)lPrimaryHeaderMap.get("COMPONENT_FGCOLOR");
            gWHCustomTable.setRelatedMessageHeaderForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setRelatedMessageHeaderForeground(lPrimaryHeaderFGColor);
            gWHCustomTable.setRelatedPartsHeaderForeground(lPrimaryHeaderFGColor);
            gLaborWHCustomTable.setRelatedPartsHeaderForeground(lPrimaryHeaderFGColor);
          }
      }
  }

/*
 * Applies screen cosmetics and column widths to two result tables, one for parts and one for
 * labor, and builds footnote text for result records. The cosmetic setters look up a named
 * component in a per-screen map of WHCosmeticDTO entries through getComponentCosmetic, which
 * normalises it into a map of Font, background and foreground. Each present value is then applied
 * to both tables. setColumnWidthProperty rewrites selected entries of a width array by column
 * header name, depending on the current catalog and view, then pushes every width into the
 * matching table model. Both tables, both models and the width arrays must be assigned before any
 * of these setters run.
 */

/**
 * It is responsible for holding and displaying all result GUI related informations.
 */     

    //name on the headers of the columns                  
    //width of columns  
    
    /**
     * Read only by setColumnWidthProperty for the parts table, supplying the current view and view
     * status; when it is null the view stays null.
     */
    
    /**
     * Labor header names, kept parallel to gLaborColumnWidths: a name's position is the index
     * whose width gets overridden, so the widths array must be at least as long as this array and
     * as the labor table's column count.
     */  
    
     /**
      * Width given to part number columns in the product views; it starts at 0, and that value is
      * written to the column if it is never changed.
      */

    //GUI table 
    
    /*Table Data model*/
    
    /**
     * Every cosmetic setter styles this labor table identically to gWHCustomTable, so both must be
     * non-null before styling.
     */

   /**
    * The primary screen map supplies the odd-numbered row background and the secondary map the
    * even-numbered one; each side is applied independently, so a side whose component entry or
    * color is missing leaves that row shade unchanged.
    */
   public void setAlternateRecordCosmetic(HashMap pCosmeticPrimaryInfoForScreen, HashMap pCosmeticSecondaryInfoForScreen){
     final String COMPONENT_NAME = "Result Screen Record Alternate";
     final String COMPONENT_NAME_BGCOLOR = "COMPONENT_BGCOLOR";
     // getComponentCosmetic returns null when the screen map is null or has no entry for the
     // component, which is why the result is checked before it is read.
     HashMap lPrimaryRecodMap = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, COMPONENT_NAME);     
     if (WHUtility.isNotNull(lPrimaryRecodMap) &&
         lPrimaryRecodMap.containsKey(COMPONENT_NAME_BGCOLOR) &&
         WHUtility.isNotNull(lPrimaryRecodMap.get(COMPONENT_NAME_BGCOLOR))) {
         Color lPrimaryRecordBGColor = (Color)lPrimaryRecodMap.get(COMPONENT_NAME_BGCOLOR);
         gWHCustomTable.setOddNoRecBackground(lPrimaryRecordBGColor);
         gLaborWHCustomTable.setOddNoRecBackground(lPrimaryRecordBGColor);
     }
     HashMap lSecondaryRecordMap = getComponentCosmetic(pCosmeticSecondaryInfoForScreen, COMPONENT_NAME);     
     if (WHUtility.isNotNull(lSecondaryRecordMap) && lSecondaryRecordMap.containsKey(COMPONENT_NAME_BGCOLOR) && WHUtility.isNotNull(lSecondaryRecordMap.get(COMPONENT_NAME_BGCOLOR))) {
         Color lSecondaryRecordBGColor = (Color)lSecondaryRecordMap.get(COMPONENT_NAME_BGCOLOR);
         gWHCustomTable.setEvenNoRecBackground(lSecondaryRecordBGColor);
         gLaborWHCustomTable.setEvenNoRecBackground(lSecondaryRecordBGColor);
    } 
 }
    
    /**
     * Only the primary screen map is consulted here; its background color becomes the selection
     * background of both tables.
     */
    public void setRecordHightLightCosmetic(HashMap pCosmeticPrimaryInfoForScreen){
        final String COMPONENT_NAME = "Result Screen Record Highlight";
        HashMap lPrimaryHightlightMap = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, COMPONENT_NAME);
        if (WHUtility.isNotNull(lPrimaryHightlightMap)) {
            if (lPrimaryHightlightMap.containsKey("COMPONENT_BGCOLOR") &&
                WHUtility.isNotNull(lPrimaryHightlightMap.get("COMPONENT_BGCOLOR"))) {
                Color lPrimaryHeaderBGColor = (Color)lPrimaryHightlightMap.get("COMPONENT_BGCOLOR");
                gWHCustomTable.setSelectionBackground(lPrimaryHeaderBGColor);
                gLaborWHCustomTable.setSelectionBackground(lPrimaryHeaderBGColor);
            }if (lPrimaryHightlightMap.containsKey("COMPONENT_FGCOLOR") &&
                    WHUtility.isNotNull(lPrimaryHightlightMap.get("COMPONENT_FGCOLOR"))) {
                Color lPrimaryHeaderFGColor = (Color)lPrimaryHightlightMap.get("COMPONENT_FGCOLOR");
            }           
        } 
     }
   
    /**
     * Primary-map values style the primary header and secondary-map values the secondary header.
     * Whenever the component is present the font key is always filled, because
     * getComponentCosmetic always builds a Font, while either color may be null and is then
     * skipped.
     */
    public void setHeaderCosmetic(HashMap pCosmeticPrimaryInfoForScreen, HashMap pCosmeticSecondaryInfoForScreen){
        final String COMPONENT_NAME = "Result Screen Sub Heading";
        final String COMPONENT_NAME_FONT = "COMPONENT_FONT";
        final String COMPONENT_NAME_BGCOLOR = "COMPONENT_BGCOLOR";
        final String COMPONENT_NAME_FGCOLOR = "COMPONENT_FGCOLOR";
        HashMap lPrimaryHeaderMap = getComponentCosmetic(pCosmeticPrimaryInfoForScreen, COMPONENT_NAME);
        if (WHUtility.isNotNull(lPrimaryHeaderMap)) {
            if (lPrimaryHeaderMap.containsKey(COMPONENT_NAME_FONT) &&
                WHUtility.isNotNull(lPrimaryHeaderMap.get(COMPONENT_NAME_FONT))) {
                Font lPrimaryHeaderFont = (Font)lPrimaryHeaderMap.get(COMPONENT_NAME_FONT);
                gWHCustomTable.setPrimaryHeaderFont(lPrimaryHeaderFont);
                gLaborWHCustomTable.setPrimaryHeaderFont(lPrimaryHeaderFont);
            }if (lPrimaryHeaderMap.containsKey(COMPONENT_NAME_BGCOLOR) &&
                WHUtility.isNotNull(lPrimaryHeaderMap.get(COMPONENT_NAME_BGCOLOR))) {
                Color lPrimaryHeaderBGColor = (Color)lPrimaryHeaderMap.get(COMPONENT_NAME_BGCOLOR);
                gWHCustomTable.setPrimaryHeaderBackground(lPrimaryHeaderBGColor);
                gLaborWHCustomTable.setPrimaryHeaderBackground(lPrimaryHeaderBGColor);
            }if (lPrimaryHeaderMap.containsKey(COMPONENT_NAME_FGCOLOR) &&
                WHUtility.isNotNull(lPrimaryHeaderMap.get(COMPONENT_NAME_FGCOLOR))) {
                Color lPrimaryHeaderFGColor = (Color)lPrimaryHeaderMap.get(COMPONENT_NAME_FGCOLOR);
                gWHCustomTable.setPrimaryHeaderForeground(lPrimaryHeaderFGColor);
                gLaborWHCustomTable.setPrimaryHeaderForeground(lPrimaryHeaderFGColor);
            }            
        } 
         HashMap lSecondaryHeaderMap = getComponentCosmetic(pCosmeticSecondaryInfoForScreen, COMPONENT_NAME);
         if(WHUtility.isNotNull(lSecondaryHeaderMap)){
             if (lSecondaryHeaderMap.containsKey(COMPONENT_NAME_FONT) &&
                 WHUtility.isNotNull(lSecondaryHeaderMap.get(COMPONENT_NAME_FONT))) {
                 Font lSecondaryHeaderFont = (Font)lSecondaryHeaderMap.get(COMPONENT_NAME_FONT);
                 gWHCustomTable.setSecondaryHeaderFont(lSecondaryHeaderFont);
                  gLaborWHCustomTable.setSecondaryHeaderFont(lSecondaryHeaderFont);
             }if (lSecondaryHeaderMap.containsKey(COMPONENT_NAME_BGCOLOR) &&
                 WHUtility.isNotNull(lSecondaryHeaderMap.get(COMPONENT_NAME_BGCOLOR))) {
                 Color lSecondaryHeaderBGColor = (Color)lSecondaryHeaderMap.get(COMPONENT_NAME_BGCOLOR);
                 gWHCustomTable.setSecondaryHeaderBackground(lSecondaryHeaderBGColor);
                  gLaborWHCustomTable.setSecondaryHeaderBackground(lSecondaryHeaderBGColor);
             }if (lSecondaryHeaderMap.containsKey(COMPONENT_NAME_FGCOLOR) &&
                 WHUtility.isNotNull(lSecondaryHeaderMap.get(COMPONENT_NAME_FGCOLOR))) {
                 Color lSecondaryHeaderFGColor = (Color)lSecondaryHeaderMap.get(COMPONENT_NAME_FGCOLOR);
                 gWHCustomTable.setSecondaryHeaderForeground(lSecondaryHeaderFGColor);
                 gLaborWHCustomTable.setSecondaryHeaderForeground(lSecondaryHeaderFGColor);
             } 
         }
        
    }
 
   /**
    * Converts the DTO for one component into a map with keys COMPONENT_FONT, COMPONENT_BGCOLOR and
    * COMPONENT_FGCOLOR, filling defaults for missing font parts. For example, a DTO with no font
    * name, size 0 and style "bold" yields new Font("Dialog", Font.BOLD, 12). Colors are copied as
    * they come, so they may be null values in the returned map. A new map is built on every call,
    * and null is returned when no DTO exists.
    */
   public HashMap getComponentCosmetic(HashMap pCosmeticInfoForScreen,String pComponentName){
       HashMap lComponentCosmeticMap = null;
       WHCosmeticDTO lWHComponentCosmeticDTO = null;
       final String COMPONENT_FONT = "COMPONENT_FONT";
       final String COMPONENT_BGCOLOR = "COMPONENT_BGCOLOR";
       final String COMPONENT_FGCOLOR = "COMPONENT_FGCOLOR";
       final String STYLE_PLAIN = "PLAIN";
       final String STYLE_BOLD = "BOLD"; 
       final String STYLE_ITALIC = "ITALIC";
        String lComponentFontName = "";
        int lComponentFontSize = 0;
       // -1 marks "no recognised style"; the range check below turns it into plain.
       int lComponentFontStyle = -1;
        Color lComponentBGColor = null;
        Color lComponentFGColor = null;
        Font lComponentFont = null;
        String lComponentFontStyleName = "";
       // Both a null screen map and an absent component end here with a null result.
       if (WHUtility.isNotNull(pCosmeticInfoForScreen) && pCosmeticInfoForScreen.containsKey(pComponentName)) {
           lWHComponentCosmeticDTO = (WHCosmeticDTO)
                   pCosmeticInfoForScreen.get(pComponentName);
           if (WHUtility.isNotNull(lWHComponentCosmeticDTO)) {
               if (WHUtility.isNotNull(lWHComponentCosmeticDTO.getFontName())) {
                   lComponentFontName = lWHComponentCosmeticDTO.getFontName();
               }                   
               // A size of 0 counts as unset and is replaced by 12 further down.
               lComponentFontSize = lWHComponentCosmeticDTO.getFontSize();  
               if (WHUtility.isNotNull(lWHComponentCosmeticDTO.getFontStyle())) {
                   lComponentFontStyleName = lWHComponentCosmeticDTO.getFontStyle();
               }                   
               lComponentBGColor = lWHComponentCosmeticDTO.getBgColor();                   
               lComponentFGColor = lWHComponentCosmeticDTO.getFgColor();  
               // Style names are matched without regard to case, so "Bold" and "BOLD" both give
               // Font.BOLD; any other name, such as "underline", leaves the style at -1.
               if (WHUtility.isNotNull(lComponentFontStyleName)) {
                   if (lComponentFontStyleName.equalsIgnoreCase(STYLE_PLAIN)) {
                       lComponentFontStyle = Font.PLAIN ;
                   } else if (lComponentFontStyleName.equalsIgnoreCase(STYLE_BOLD)) { 
                       lComponentFontStyle = Font.BOLD ;
                   } else if (lComponentFontStyleName.equalsIgnoreCase(STYLE_ITALIC)) { 
                       lComponentFontStyle = Font.ITALIC ;
                   }    
               }
               if (WHUtility.isNull(lComponentFontName)) {
                   // "Dialog" is a logical font name that Java always maps to some installed font,
                   // so the Font constructor never lacks a family.
                   lComponentFontName = "Dialog"; 
               } 
               if (lComponentFontSize == 0) {
                   lComponentFontSize = 12 ;
               } 
               // Font.PLAIN, BOLD and ITALIC are 0, 1 and 2, so anything outside that range,
               // including the -1 marker, falls back to plain.
               if (lComponentFontStyle < 0 || lComponentFontStyle > 2) {
                   lComponentFontStyle = Font.PLAIN ;
               }
               lComponentFont = new Font(lComponentFontName,lComponentFontStyle,
                                         lComponentFontSize);                  
               lComponentCosmeticMap = new HashMap(); 
               lComponentCosmeticMap.put(COMPONENT_FONT,lComponentFont);   
               lComponentCosmeticMap.put(COMPONENT_BGCOLOR,lComponentBGColor);   
               lComponentCosmeticMap.put(COMPONENT_FGCOLOR,lComponentFGColor);   

           }
       }
       return lComponentCosmeticMap; 
   }

    /**
     * With pIsPartsData true, the parts names and widths are used together with the view held in
     * gWHResultState. With false, the labor arrays are used and the view is fixed to "labor_view".
     * Overrides happen only when the current catalog is "catalog" or "interchange"; otherwise the
     * existing width arrays are pushed to the table unchanged.
     */
    public void setColumnWidthProperty(boolean pIsPartsData){
            String lCurrentView = null;
            String lCurrentStatus = null;
            String []lFunctionalNames = null;
            // The view is taken from the result state only for parts data; labor data always
            // behaves as the labor view.
            if(pIsPartsData){
                lFunctionalNames = gFunctionalNames;
                 if (WHUtility.isNotNull(gWHResultState)) {
                    lCurrentView = gWHResultState.getCurrentView();
                    lCurrentStatus = gWHResultState.getViewStatus();
                  }
               }else{
                lFunctionalNames = gLaborFunctionalNames;
                lCurrentView = "labor_view";
            }
            if(WHUtility.isNotNull(lFunctionalNames)){
             // lIsDBSet true means the column keeps the width already held in the array. It is
             // reset for every column, so only a name matched in this pass is overwritten.
             boolean lIsDBSet = true;
            for (int lFunctionalIndex = 0; lFunctionalIndex < lFunctionalNames.length; lFunctionalIndex++) {
                lIsDBSet = true;
                if(WHUtility.isNotNull(lFunctionalNames[lFunctionalIndex])){
                    int lColumnWidth = 0;
                   
                    // For any other catalog no name is matched, so no width is overridden.
                    if ((WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())) && (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"catalog") || WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"interchange"))) {
                                            
                          // The five product views use the part-name rules in the else branch; any
                          // remaining view gets overrides only if it is the labor view or the
                          // service interval view.
                          if(!WHUtility.isEqual(lCurrentView,"all_products_view")&& 
                             !WHUtility.isEqual(lCurrentView,"stocked_view") && 
                             !WHUtility.isEqual(lCurrentView,"stocked_full_view") && 
                             !WHUtility.isEqual(lCurrentView,"primary_supplier_view") && 
                             !WHUtility.isEqual(lCurrentView,"selected_supplier_view") ){
                          
                            
                            if(WHUtility.isEqual(lCurrentView,"labor_view")){
                                
                                // The Labor Operation width comes from the layout manager's "LABOR
                                // OPERATION COLUMN WIDTH" setting; a setting of "120" gives 120.
                                if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Labor Operation")){
                                    
                                       try{
                                           if(WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())){
                                              String lLaborOperationColWidth = "";
                                              lLaborOperationColWidth =  WHStaticData.getGWHResultLayoutManager().getConfigParamValue("LABOR OPERATION COLUMN WIDTH");                      
                                                if(WHUtility.isNotNull(lLaborOperationColWidth)){
                                                    lColumnWidth = Integer.parseInt(lLaborOperationColWidth);
                                                }
                                              
                                           }}catch(Exception pException){
                                               WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
                                           }
                                     
                                    // This flag is set after the try block, so the column is
                                    // overwritten even when no width was read: an absent manager,
                                    // a null setting or a parse failure all write 0.
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")){
                                    // Labor columns other than Labor Operation get fixed pixel
                                    // widths; a header that matches none of these names keeps its
                                    // existing width.
                                    lColumnWidth = 36;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Component")){
                                    lColumnWidth = 300;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Skill Level")){
                                    lColumnWidth = 73;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Hours")){
                                    lColumnWidth = 75;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Rate")){
                                    lColumnWidth = 75;
                                    lIsDBSet = false;
                                }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Extension")){
                                    lColumnWidth = 75;
                                    lIsDBSet = false;
                                }
                                
                           }else if(WHUtility.isEqual(lCurrentView,"service_interval_view")){                        
                            // Service interval columns are matched by these whItemNo, whAction and
                            // whDescription names rather than by display headings.
                            if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whItemNo")){
                                lColumnWidth = 36;
                                lIsDBSet = false;
                            }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whAction")){
                                lColumnWidth = 250;
                                lIsDBSet = false;
                            }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("whDescription")){
                                lColumnWidth = 723;
                                lIsDBSet = false;
                            }
                            
                           }     
                         
                                                
                      }else{
                        // Either spelling of the part number heading takes gPartNoDBColWidth; the
                        // item number and "#" columns get 36 and the two text columns get 228.
                        if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part #") || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Number")){
                            lColumnWidth = gPartNoDBColWidth;
                            lIsDBSet = false;
                        }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item No") || lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Item Number")){                         
                           lColumnWidth = 36;
                            lIsDBSet = false;
                        
                    }else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Part Description")){
                           lColumnWidth = 228;
                        lIsDBSet = false;
                       
                   }
                            else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("Vendor Name")) {
                                lColumnWidth = 228;
                                lIsDBSet = false;
                            } else if(lFunctionalNames[lFunctionalIndex].equalsIgnoreCase("#")) {
                                lColumnWidth = 36;
                                lIsDBSet = false;
                            }
               }
                   } 
                 // The width is written at the same index as the matched name, which keeps names
                 // and widths aligned position by position.
                 if(!lIsDBSet)   {
                     if(pIsPartsData){
                         gColumnWidths[lFunctionalIndex]=lColumnWidth;
                     }else{
                        
                        gLaborColumnWidths[lFunctionalIndex]=lColumnWidth;
                     }
                 }
                  
            }
           
        }
                
        }
        // Every table column is pushed, overridden or not, so the chosen width array needs at
        // least getColumnCount() entries or an ArrayIndexOutOfBoundsException is thrown.
        if(pIsPartsData){
            for(int lColumnIndex = 0;lColumnIndex<gWHCustomTable.getColumnCount();lColumnIndex++){
            gWHCustomTableModel.setColumnWidth(lColumnIndex, gColumnWidths[lColumnIndex],gWHCustomTable );
        }
    }else{
            for(int lColumnIndex = 0;lColumnIndex<gLaborWHCustomTable.getColumnCount();lColumnIndex++){
            gLaborWHCustomTableModel.setColumnWidth(lColumnIndex, gLaborColumnWidths[lColumnIndex],gLaborWHCustomTable );
        }
    }
 }

/*
    * Joins the trimmed elements of the vector, separated by single spaces.
    * 
    **/
    public String formatFootNoteVector(Vector pDescriptionValue){
        // A null vector returns this empty string unchanged.
        String lFormattedElement = "";
        if (WHUtility.isNotNull(pDescriptionValue)) {
            for (int lDescVecIndex = 0; lDescVecIndex < pDescriptionValue.size(); 
                 lDescVecIndex++) {
                // Each element is converted with toString and trimmed before it is appended, so
                // ["A ", " B"] joins to "A B".
                String lVecElement = 
                    WHUtility.getEmptyIfNull(pDescriptionValue.get(lDescVecIndex)).toString().trim();
                // The separator is added before an element only when the text built so far passes
                // this check.
                if (WHUtility.isNotNull(lFormattedElement)) {
                    lFormattedElement = lFormattedElement + " ";
                }
                lFormattedElement = lFormattedElement + lVecElement;                    
            }    
        }
        return lFormattedElement;
    }
  
  /**
   * This takes collection of PartData for calculating the foot note of the record
   * 
   * @param pDescriptionOneCollection
   * @param pDescriptionTwoCollection
   * @param pValuesOrder
   * @param pIsApplyCosmetic
   * @param pComponentCosmetic
   * @return
   */
    public String calculateFootNoteForRecord(Vector pDescriptionOneCollection, 
                                             Vector pDescriptionTwoCollection, 
                                             Vector pValuesOrder, boolean pIsApplyCosmetic,HashMap pComponentCosmetic){
        // Packs the order vector and both description vectors under fixed keys into a single map,
        // because footNoteGenerator takes the map together with the cosmetic map.
        HashMap FootNoteCollection = new HashMap();  
        final String POSORDER = "pValuesOrder";
        final String POSWHIDESCRIPTION = "POSWHIDescription";
        final String POSCOMMENTS = "POSComments"; 

        FootNoteCollection.put(POSORDER,pValuesOrder);
        FootNoteCollection.put(POSWHIDESCRIPTION,pDescriptionOneCollection);
        FootNoteCollection.put(POSCOMMENTS,pDescriptionTwoCollection);
        return footNoteGenerator(FootNoteCollection, pComponentCosmetic);
     
    }
    int footnoteCount =0;
    String  lTruncatedFootNoteIndicator = "";
    int gFootNoteTruncationLinesCount = 1;
    String  endOftheString = "";
    int footNoteheight=0;

/*
 * Builds the HTML footnote text for a result-screen part from a point-of-sale comment, a
 * point-of-sale description and a WH description. footNoteGenerator first reads four layout
 * settings from the shared result layout manager, then picks a layout from whether each of two
 * separators is "NL". Within that layout, the order listed in pValuesOrder decides which text
 * comes first. Each piece is styled through formatString with a cosmetic looked up by a fixed key
 * in the caller's map. The pieces are joined, wrapped in html tags and trimmed by removeEndBreak.
 * Fields carry per-call counters that every call resets before it builds.
 */

/**
 * Instance fields hold footnote state that footNoteGenerator overwrites on each call, so one
 * instance should not run two generations at once.
 */
  /**
   * Set to 0 at the start of each call and raised by one for each "<br>" this method inserts
   * itself; any breaks that formatString adds are not counted here.
   */
  /**
   * Filled from the "TRUNCATED FOOTNOTE INDICATOR" setting on each call; if reading the settings
   * throws first, it keeps the value from the previous call.
   */
  /**
   * Starts at 1 and changes only when the "FOOTNOTE TRUNCATION LINES" setting is present and
   * parses as an int, for example "3" gives 3; a failed parse leaves the earlier value, which then
   * carries over to later calls.
   */
  /**
   * Reset to an empty string on every call and passed as the second argument to removeEndBreak
   * once the html wrapper is added.
   */
  /**
   * Reset to 0 at the start of every call, alongside the other counters.
   */
 
  /*****************FootNoteGenerator to handle different configurations*****************/

  public String footNoteGenerator(HashMap FootNoteCollection, HashMap lComponentCosmetic)
  {
    // Holds the two description values. Index 0 is whichever description pValuesOrder lists first,
    // and index 1 is the other.
    Vector  POSWHIDescription = null;
    Vector  POSComments       = null;
    // These separator settings are null until the try block sets them. A null value matches no
    // "NL" test, so it sends the method to the single-line layout at the end.
    String  lFootNoteTruncationLines = null;
    String  lCommentPartDescSeparator  = null; 
    String  lWHPOSPartDescSeparator    = null;
    
    // Each entry is compared, ignoring case, with "POS Comment", "POS Description" or "WH
    // Description". Every branch reads element 0 and 1 directly, and element 2 when the comment
    // comes first, so this key must be present with enough entries.
    Vector  pValuesOrder            = null;   
    if(FootNoteCollection.containsKey("pValuesOrder"))
      pValuesOrder = (Vector)FootNoteCollection.get("pValuesOrder");
  
    // A missing key leaves this null, yet every layout reads elements 0 and 1, so the collection
    // is expected to hold it.
    if(FootNoteCollection.containsKey("POSWHIDescription"))
      POSWHIDescription = (Vector)FootNoteCollection.get("POSWHIDescription");
   
    // Only element 0 is ever used as the comment. A missing key or an empty vector yields no
    // comment, because each use first checks that the vector is non-null and non-empty.
    if(FootNoteCollection.containsKey("POSComments"))
      POSComments = (Vector)FootNoteCollection.get("POSComments");
   
    
    // All four settings are read before any text is built, because the branch choice below depends
    // on the two separator values.
    try   
    {
      // The raw text is parsed only when WHUtility.isNotNull accepts it; otherwise the earlier
      // count stays.
      lFootNoteTruncationLines = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("FOOTNOTE TRUNCATION LINES");
      lTruncatedFootNoteIndicator = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("TRUNCATED FOOTNOTE INDICATOR");
      lCommentPartDescSeparator = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS COMMENTS AND PART DESCRIPTION SEPARATOR");
      lWHPOSPartDescSeparator   = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS AND PSS PART DESCRIPTION SEPARATOR");
      // Integer.parseInt throws NumberFormatException on text such as "two". That is caught below,
      // and any settings not yet read are left as they were.
      if(WHUtility.isNotNull(lFootNoteTruncationLines)) 
        gFootNoteTruncationLinesCount = Integer.parseInt(lFootNoteTruncationLines);
    }  
      
    catch(Exception e)
    {
       // A failure is only printed and not rethrown. If the first read fails, both separators stay
       // null and the text is built in the single-line layout.
       e.printStackTrace();
    }
    
    // These must be cleared before building, because fields keep their values between calls on the
    // same pane.
    footnoteCount = 0; 
    endOftheString = "";
    footNoteheight = 0;
    
    String footNoteString;
    footNoteString = "";

    // First layout: the comment separator is "NL", so the comment is kept apart from the
    // descriptions rather than merged with one of them.
    if(WHUtility.isNotNull(lCommentPartDescSeparator) && lCommentPartDescSeparator.equalsIgnoreCase("NL"))
    {
      // This sub-case handles both separators set to "NL". Each piece is styled on its own and
      // appended with no separator or "<br>" added here.
      if(WHUtility.isNotNull(lWHPOSPartDescSeparator) && lWHPOSPartDescSeparator.equalsIgnoreCase("NL"))
        //New Line between POS - WHI Section
      {
        // The comment leads. Elements 1 and 2 of pValuesOrder then fix the order of the two
        // descriptions, and indexes into POSWHIDescription follow that order.
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
        {
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            // A null element 0 becomes an empty string, which is still passed through formatString
            // with the part-comment cosmetic.
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
  
            posComment = formatString(posComment,
                      (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          }
          
          // The two order checks are separate ifs, but element 1 cannot equal both strings, so at
          // most one runs. If neither matches, only the comment is appended.
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
          {
            // The point-of-sale description is wrapped in parentheses, so "ABC" becomes "(ABC)"; a
            // null element gives "" with no parentheses.
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                          
            // A WH description that is itself a Vector is flattened by formatFootNoteVector; any
            // other object uses toString, and a null element gives "".
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            
            footNoteString += posDescription;
            footNoteString += WHIDescription;
          }   
          
          // Same as the block above but reversed: the WH text is at index 0 and the point-of-sale
          // text at index 1.
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                          
            footNoteString += WHIDescription;
            footNoteString += posDescription;
          }
        }    
        else
        {
          // This else covers any first entry other than "POS Comment". The comment, if there is
          // one, is always appended last, after whichever description pair matches.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
          {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")": "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                          
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            
            footNoteString += posDescription;
            footNoteString += WHIDescription;
          }
          
          // This branch mirrors the one above for an order that puts the WH description first,
          // with the point-of-sale text read from index 1.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            WHIDescription = formatString(WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
                                         
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            
            footNoteString += WHIDescription;
            footNoteString += posDescription;
          }
            
          // The trailing comment is styled and appended without a preceding "<br>" in this
          // sub-case, unlike the trailing comment in the next sub-case.
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
            posComment = formatString(posComment,
                      (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          }
        }
      }
      else //same Line between POS - WHI Section
      {
        // This sub-case has the comment separator "NL" but not the description separator. The two
        // descriptions go to the five-argument formatString as one unit, joined by
        // lWHPOSPartDescSeparator.
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
        {
          // The leading comment is appended on its own, with no "<br>" between it and the joined
          // descriptions.
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
            posComment = formatString(posComment,
                      (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          }
          
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
          {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            
            String posWHIDescription = "";
            // Both descriptions are passed still unstyled, each with its own cosmetic, so that
            // formatString can style them and place the separator between them.
            posWHIDescription = formatString(posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             lWHPOSPartDescSeparator);
            
            footNoteString += posWHIDescription;
          }   
              
          if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            
            String WHIposDescription = "";
            // Same joining as above with the pieces swapped: WH first, then the point-of-sale text
            // in parentheses.
            WHIposDescription = formatString(WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             lWHPOSPartDescSeparator);
                                             
            footNoteString += WHIposDescription;
          }
        }
        else 
        {
          // With the descriptions first, the joined pair is built as in the comment-first branch,
          // and the comment is handled after the pair.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
          {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")": "";
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            
            String posWHIDescription = "";
            posWHIDescription = formatString(posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             lWHPOSPartDescSeparator);
            
            footNoteString += posWHIDescription;
          }
          
          // This branch mirrors the one above for an order with the WH description first.
          if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
              && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
          {
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
            
            String WHIposDescription = "";
            WHIposDescription = formatString(WHIDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                             posDescription,
                                             (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                             lWHPOSPartDescSeparator);
            
            footNoteString += WHIposDescription;
          }
          
          // The trailing comment gets an explicit "<br>" before it, but only when its text passes
          // WHUtility.isNotNull. Without that check, an empty comment would leave a dangling
          // break.
          if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          {
            String posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
            
            if(WHUtility.isNotNull(posComment))
            {
              // Each break added here counts as one more footnote line.
              footNoteString += "<br>" ; 
              footnoteCount++;
              
              posComment = formatString(posComment,
                        (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
              footNoteString += posComment;
            }
          }
        }
      }  
    }
    
    else if(WHUtility.isNotNull(lWHPOSPartDescSeparator) && lWHPOSPartDescSeparator.equalsIgnoreCase("NL")) //new line between WHI/POS Description
    {
      // Second layout: only the description separator is "NL". The comment is merged with the
      // description next to it using lCommentPartDescSeparator, and a "<br>" splits off the other
      // description.
      if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
      {
        // Starts as an empty string, so the WHUtility.isNull and isNotNull tests below can run
        // even when POSComments is absent.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        // Read order for this branch is comment, then the point-of-sale description, then the WH
        // description.
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
        {
            String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
            String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
            String commentDescription = "";

            // There are three outcomes. A comment plus at least one description merges the comment
            // with a description. A comment with no descriptions appends it alone. No comment
            // stacks the two descriptions.
            if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(posDescription) || WHUtility.isNotNull(WHIDescription)))
            {
              if(WHUtility.isNotNull(posDescription))
              {
                // When the point-of-sale description exists, it sits next to the comment. For
                // comment "c", descriptions "x" and "y", this joins "c" and "(x)" with the comment
                // separator, then adds "<br>" and the styled "y".
                commentDescription = formatString(posComment,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                  posDescription,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                  lCommentPartDescSeparator);
                                
                // The break is added only after a non-empty merged text, so no empty line opens
                // the footnote.
                if(WHUtility.isNotNull(commentDescription))
                {
                  footNoteString += commentDescription;
                  footNoteString += "<br>" ; 
                  footnoteCount++;
                }
                
                // The WH text follows on its own line, styled alone, even when it is empty.
                WHIDescription = formatString(WHIDescription,
                                               (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
                footNoteString += WHIDescription;
              }
              
              else if(WHUtility.isNotNull(WHIDescription))
              {
                // With no point-of-sale description, the comment joins the WH description
                // directly, and no "<br>" is added.
                commentDescription = formatString(posComment,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                  WHIDescription,
                                                  (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                  lCommentPartDescSeparator);
                footNoteString += commentDescription;
              }                
            }
            
            else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(posDescription) && WHUtility.isNull(WHIDescription))
            {
              posComment = formatString(posComment,
                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
              footNoteString += posComment;
            } 
            
            else
            {
              // Reached only with no comment. The point-of-sale text is styled, then a "<br>" is
              // added if it is non-empty, then the WH text follows.
              posDescription = formatString(posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
              WHIDescription = formatString(WHIDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
              footNoteString += posDescription;
              
              // This test uses the styled value, so whether a break is added depends on what
              // formatString returned for the description.
              if(WHUtility.isNotNull(posDescription))
              {  
                footNoteString += "<br>" ; 
                footnoteCount++;
              }
              
              footNoteString += WHIDescription;
            }
        }
          
        // This branch mirrors the comment-first case with the WH description adjacent to the
        // comment. Here the WH text is at index 0 and the point-of-sale text at index 1.
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          String commentDescription = "";
          
          
          // The same three outcomes as above apply, but the WH description is tried first as the
          // partner for the comment.
          if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(WHIDescription) || WHUtility.isNotNull(posDescription)))
          {
            if(WHUtility.isNotNull(WHIDescription))
            {
              // The comment and the WH text are joined with the comment separator; the
              // point-of-sale text then follows after a "<br>".
              commentDescription = formatString(posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                WHIDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                lCommentPartDescSeparator);
                                
              if(WHUtility.isNotNull(commentDescription))
              {
                footNoteString += commentDescription;
                footNoteString += "<br>" ; 
                footnoteCount++;
              }
              
              posDescription = formatString(posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
              footNoteString += posDescription;
            }
            
            else if(WHUtility.isNotNull(posDescription))
            {
              // With no WH description, the comment joins the point-of-sale text in parentheses,
              // and no break is added.
              commentDescription = formatString(posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                posDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                lCommentPartDescSeparator);
              footNoteString += commentDescription;
            }                
          }
          
          else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(posDescription) && WHUtility.isNull(WHIDescription))
          {
            posComment = formatString(posComment,
                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          } 
          
          else
          {
            // Reached only with no comment. The WH text comes first, and a "<br>" is added only
            // when its styled form is non-empty.
            WHIDescription = formatString(WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            
            footNoteString += WHIDescription;
            if(WHUtility.isNotNull(WHIDescription))
            {  
              footNoteString += "<br>" ; 
              footnoteCount++;
            }
            
            footNoteString += posDescription;
          }
        }
      }
      else 
      {
        // Descriptions come first here, so the comment trails. It merges with the description last
        // in order, and the first description stays on its own with no "<br>" added.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
        {
          // Read order here is the point-of-sale description at index 0, then the WH description
          // at index 1, then the comment.
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
          String commentDescription = "";

          if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(posDescription) || WHUtility.isNotNull(WHIDescription)))
          {
            // The WH text sits next to the trailing comment, so it is preferred as the comment's
            // partner. The point-of-sale text is styled alone and placed first.
            if(WHUtility.isNotNull(WHIDescription))
            {
              posDescription = formatString(posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
                                
              // The argument order is swapped compared with the comment-first layout: the
              // description comes first, then the comment, matching the display order.
              commentDescription = formatString(WHIDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
                
              footNoteString += posDescription;
              footNoteString += commentDescription;
            }
            
            else  if(WHUtility.isNotNull(posDescription))
            {
              commentDescription = formatString(posDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
              footNoteString += commentDescription;
            }                
          }
  
          else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(posDescription) && WHUtility.isNull(WHIDescription))
          {
            posComment = formatString(posComment,
                        (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          } 
          
          else
          {
            // Reached only with no comment. The two styled descriptions are concatenated with no
            // break between them, unlike the comment-first version of this case.
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            WHIDescription = formatString(WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            footNoteString += posDescription;
            footNoteString += WHIDescription;
          }
        }
          
        // This branch mirrors the one above, so the point-of-sale text, which is last before the
        // comment, is the preferred partner for the comment.
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
           
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          String commentDescription = "";
          
          if(WHUtility.isNotNull(posComment) && (WHUtility.isNotNull(WHIDescription) || WHUtility.isNotNull(posDescription)))
          {
            if(WHUtility.isNotNull(posDescription))
            {
              // The leading WH text is styled alone; the point-of-sale text and the comment are
              // joined after it.
              WHIDescription = formatString(WHIDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
                                
              commentDescription = formatString(posDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
                
              footNoteString += WHIDescription;
              footNoteString += commentDescription;
            }
            
            else if(WHUtility.isNotNull(WHIDescription))
            {
              // With no point-of-sale description, the comment merges with the WH text.
              commentDescription = formatString(WHIDescription,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                                posComment,
                                                (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                                lCommentPartDescSeparator);
              footNoteString += commentDescription;
            }                
          }
  
          else if(WHUtility.isNotNull(posComment) && WHUtility.isNull(WHIDescription) && WHUtility.isNull(posDescription))
          {
            posComment = formatString(posComment,
                        (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"));
            footNoteString += posComment;
          } 
          
          else
          {
            // Reached only with no comment. The WH text and then the point-of-sale text are
            // appended back to back with no break.
            WHIDescription = formatString(WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"));
            posDescription = formatString(posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"));
            footNoteString += WHIDescription;
            footNoteString += posDescription;
          }
        }
      }
    }
    
    else
    {
      // Third layout: neither separator is "NL", so all three pieces go to one nine-argument
      // formatString call that gets both separators. No "<br>" is added here, so footnoteCount
      // stays 0.
      if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Comment"))
      {
        // An absent comment is passed as an empty string rather than null to the combined
        // formatter.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("WH Description"))
        {
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
          
          // The final true goes with the comment being the first piece. In that order the comment
          // separator is passed before the description separator.
          String Footnote = formatString(posComment,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                          posDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                          WHIDescription,
                                          (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                          lCommentPartDescSeparator,
                                          lWHPOSPartDescSeparator,
                                          true);
          footNoteString += Footnote;
        }
          
        // This call uses the same argument shape as above, with the WH text placed before the
        // point-of-sale text.
        if(pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(2).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          
          String Footnote = formatString(posComment,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                         WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                         posDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                         lCommentPartDescSeparator,
                                         lWHPOSPartDescSeparator,
                                         true);
          footNoteString += Footnote;
        }
      }
      else 
      {
        // Here the comment is the last of the three pieces.
        String posComment = "";
        if(WHUtility.isNotNull(POSComments) && POSComments.size() > 0)
          posComment = WHUtility.isNotNull(POSComments.get(0)) ? POSComments.get(0).toString() : "";
        
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("POS Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("WH Description"))
        {
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(0))? "(" + POSWHIDescription.get(0).toString() + ")" : "";
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(1)) ? (POSWHIDescription.get(1) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(1)) : POSWHIDescription.get(1).toString()) : "";
          // The separators are passed in the reverse order from the comment-first calls,
          // description separator first, and the flag is false for the trailing comment.
          String Footnote = formatString(posDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                         WHIDescription,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                         posComment,
                                         (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                         lWHPOSPartDescSeparator,
                                         lCommentPartDescSeparator,
                                         false);
          footNoteString += Footnote;
        }
          
        if(pValuesOrder.get(0).toString().equalsIgnoreCase("WH Description")
            && pValuesOrder.get(1).toString().equalsIgnoreCase("POS Description"))
        {
          String WHIDescription = WHUtility.isNotNull(POSWHIDescription.get(0)) ? (POSWHIDescription.get(0) instanceof Vector ? formatFootNoteVector((Vector)POSWHIDescription.get(0)) : POSWHIDescription.get(0).toString()) : "";
          String posDescription = WHUtility.isNotNull(POSWHIDescription.get(1))? "(" + POSWHIDescription.get(1).toString() + ")" : "";
          // Same as above, with the WH text leading and the point-of-sale text second.
          String Footnote = formatString(WHIDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen WHI Footnote"),
                                            posDescription,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Footnote"),
                                            posComment,
                                            (WHCosmeticDTO)lComponentCosmetic.get("Result Screen POS Part Comment"),
                                            lWHPOSPartDescSeparator,
                                            lCommentPartDescSeparator,
                                            false);
          footNoteString += Footnote;
        }
      }
    }
    
     
    // Text that fails WHUtility.isNotNull gives an empty result with no html wrapper.
    if(WHUtility.isNotNull(footNoteString))
    {    
      // The pieces are joined with "<br>" tags, so the html wrapper lets a Swing text component
      // render them as markup.
      footNoteString = "<html> "+footNoteString+" </html>";
      // removeEndBreak runs after wrapping, so it sees the closing tag. It gets endOftheString,
      // which was reset to "" at the start of this call.
      footNoteString = removeEndBreak(footNoteString,endOftheString);
    }  
    else 
      footNoteString = "" ;
    
     // The returned value is either "" or text starting with "<html> ".
     return footNoteString;
  }
  /*****************End of FootNoteGenerator*****************/

/*
 * Wraps plain text into HTML fragments whose lines fit a column width. Each word is measured with
 * Swing font metrics, and a "<br>" goes in before a line would grow past gPartNoDBColWidth minus
 * 10 pixels. The formatString variants share footnoteCount, gFootNoteTruncationLinesCount and
 * endOftheString across calls, so once the line budget is used up, later calls return empty
 * strings and the last line is cut to make room for lTruncatedFootNoteIndicator. Every finished
 * line goes through setCosmetic for font, bold or italic tags, and getFont turns the same
 * WHCosmeticDTO into the AWT Font used for measuring.
 */

	/**
	 * Pixel width that lines are measured against; a line may grow to this value minus 10, so at
	 * its default of 0 the limit is -10 and every word overflows.
	 */

	/**
	 * Number of lines emitted so far, shared by all formatString calls and compared with
	 * gFootNoteTruncationLinesCount; nothing in this class resets it.
	 */

	/**
	 * Text put at the end of the last line when truncation happens; its length also decides how
	 * many trailing words endWithFootnoteTracation drops.
	 */

	/*
	 * In the result which will be displayed to user first n number of Foot notes
	 * will be displayed this parameter holds the value of how many Foot Notes will
	 * be displayed in the result
	 */

	/*
	 * remebers the last boundary of the string drawn
	 */

	/*
	 * Max height of the text which is used in the Foot Note section
	 */

	/**
	 * Method to handle if both description and comment are coming from one database
	 * column. This method will encode the string based on column width and adds a
	 * footnote information in the screen if the column width is not sufficient.
	 * 
	 * @param pvalue
	 * @param pWHCosmeticDTO
	 * @return
	 */
	private String formatString(String pvalue, WHCosmeticDTO pWHCosmeticDTO) {

		// getFont runs before the null check, so pWHCosmeticDTO and its font style must be
		// non-null even when pvalue is empty.
		Font pFont = getFont(pWHCosmeticDTO);

		if (WHUtility.isNull(pvalue)) {
			return "";
		}

		JLabel lTestLabel = new JLabel();
		// Only single spaces split words; each token gets one trailing space back, so runs of
		// spaces collapse and every line ends with a space.
		StringTokenizer lStrTokens = new StringTokenizer(pvalue, " ");
		String ouputString = "";
		// Once earlier calls have used the whole line budget, this value adds nothing.
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			return ouputString;
		}

		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine = 0;
		while (lStrTokens.hasMoreTokens()) {
			String element = lStrTokens.nextToken();
			element = element + " ";
			// The line as it stood before this word is kept so that, on overflow, the part that
			// fits can be emitted and the word can start the next line.
			returnString1 = returnString;
			returnString += element;
			endOftheString = element;
			// The whole line so far is measured in pixels, not just the new word; for example,
			// with a width of 200 the limit is 190, so a line measuring 195 overflows.
			noOfCharperLine = computeStringWidth(lTestLabel.getFontMetrics(pFont), returnString);
			if (noOfCharperLine > (gPartNoDBColWidth - 10)) {
				footnoteCount++;

				// When this overflow uses up the budget, the overflowing line, including the word
				// that did not fit, goes to endWithFootnoteTracation to be trimmed and marked.
				if (footnoteCount >= gFootNoteTruncationLinesCount) {
					ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine),
							pWHCosmeticDTO);
					return ouputString;
				}
				ouputString += setCosmetic(returnString1, pWHCosmeticDTO) + "<br>";
				// The overflowing word starts the new line; if the very first word is too wide,
				// returnString1 is empty, setCosmetic gives "", and the output begins with a bare
				// "<br>".
				returnString = element;
			}
		}
		// The last partial line also uses a slot of the budget, so with the default budget of 1 a
		// value that fits on one line ends without a trailing "<br>".
		footnoteCount++;
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			ouputString += setCosmetic(returnString, pWHCosmeticDTO);
			return ouputString;
		}
		// With budget left, a trailing "<br>" makes the next value start on a new line;
		// removeEndBreak can strip such breaks later.
		ouputString += setCosmetic(returnString, pWHCosmeticDTO) + "<br>";
		return ouputString;
	}

	private String formatPartDesc(String pvalue, WHCosmeticDTO pWHCosmeticDTO) {

		// Same wrapping as formatString, but it ignores footnoteCount and the budget, never
		// truncates, never updates endOftheString, and never ends its result with "<br>".
		Font pFont = getFont(pWHCosmeticDTO);
		if (WHUtility.isNull(pvalue)) {
			return "";
		}

		JLabel lTestLabel = new JLabel();
		StringTokenizer lStrTokens = new StringTokenizer(pvalue, " ");
		String ouputString = "";
		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine = 0;
		while (lStrTokens.hasMoreTokens()) {
			String element = lStrTokens.nextToken();
			element = element + " ";
			returnString1 = returnString;
			returnString += element;
			noOfCharperLine = computeStringWidth(lTestLabel.getFontMetrics(pFont), returnString);
			if (noOfCharperLine > (gPartNoDBColWidth - 10)) {
				ouputString += setCosmetic(returnString1, pWHCosmeticDTO) + "<br>";
				returnString = element;
			}
		}
		ouputString += setCosmetic(returnString, pWHCosmeticDTO);
		return ouputString;
	}

	/**
	 * To handle the Footnote Truncation
	 * 
	 * @param pValue
	 * @param noOfCharperLine
	 * @return
	 */
	private String endWithFootnoteTracation(String pValue, int noOfCharperLine) {

		// Null or empty input is returned as is, without the indicator.
		if (WHUtility.isNotNull(pValue)) {
			if (noOfCharperLine > (gPartNoDBColWidth - 10)) {

				// create an array
				StringTokenizer lStrTokens = new StringTokenizer(pValue, " ");
				// The last token is the word that overflowed and is left out, so only words that
				// fit are kept; "a b c d " gives tokenCount 3 and the array {a, b, c}.
				int tokenCount = lStrTokens.countTokens() - 1;
				String[] strArray = new String[tokenCount];

				for (int i = 0; i < tokenCount; i++) {
					if (lStrTokens.hasMoreTokens()) {
						strArray[i] = lStrTokens.nextToken();
					} else {
						break;
					}
				}
				String repleasableStr = "";
				int j = 0;

				// Trailing words are joined without spaces, from the end, until their length
				// exceeds the indicator's, and j counts the words to drop; with a three-character
				// indicator and {Oil, filter, kit}, "kit" is not longer (j=1), "kitfilter" is
				// (j=2), so only "Oil " stays.
				for (int i = (strArray.length - 1); i >= 0; i--) {
					if ((i - 1) > 0) {
						// Records the word before the one being dropped, for later use with
						// removeEndBreak.
						endOftheString = strArray[(i - 1)];
					}
					repleasableStr += strArray[i];
					if (lTruncatedFootNoteIndicator.length() < repleasableStr.length()) {
						j++;
						break;
					}

					j++;
				}

				repleasableStr = "";
				// Rebuilds the kept words with their spaces, then the indicator takes the place of
				// the dropped ones.
				for (int i = 0; i < (strArray.length - j); i++) {
					repleasableStr += strArray[i] + " ";
				}
				repleasableStr += lTruncatedFootNoteIndicator;
				return repleasableStr;
			} else {
				// The callers here always pass a width over the limit; this branch would add the
				// indicator to the untrimmed value.
				return pValue += lTruncatedFootNoteIndicator;
			}

		}

		return pValue;
	}

	/**
	 * To be used when description and comment are split into two columns
	 * 
	 * @param pvalue1
	 * @param pWHCosmeticDTO1
	 * @param pvalue2
	 * @param pWHCosmeticDTO2
	 * @return
	 */
	private String formatString(String pvalue1, WHCosmeticDTO pWHCosmeticDTO1, String pvalue2,
			WHCosmeticDTO pWHCosmeticDTO2, String pDescriptionSeperator) {

		// It is pretty straight forward to understand that
		// there would be two values and there would be
		// different font for the comment and description
		// To begin with the description will be printed
		// and then the comment in a different font
		Font pFont1 = getFont(pWHCosmeticDTO1);
		// One line can hold both values: the description's last line is followed by the comment in
		// its own font, and their widths add up.
		Font pFont2 = getFont(pWHCosmeticDTO2);
		JLabel lTestLabel1 = new JLabel();
		JLabel lTestLabel2 = new JLabel();
		String ouputString = "";

		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine1 = 0;
		int noOfCharperLine2 = 0;
		// No room left from earlier calls, so neither value is shown.
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			return ouputString;
		}
		if (WHUtility.isNotNull(pvalue1)) {
			StringTokenizer lStrTokens = new StringTokenizer(pvalue1, " ");
			while (lStrTokens.hasMoreTokens()) {

				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
				if (noOfCharperLine1 > (gPartNoDBColWidth - 10)) {
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine1),
								pWHCosmeticDTO1);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO1) + "<br>";
					returnString = element;
				}
			}
			// Unlike the single-value variant, the description's last partial line does not
			// increase footnoteCount.
			ouputString += setCosmetic(returnString, pWHCosmeticDTO1);
			// Width of the description's last line, kept so the comment can continue on that line
			// with the combined width.
			noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
		}
		returnString = "";
		// The separator appears only when both values are present, and its width is measured in
		// the description font.
		if (WHUtility.isNotNull(pvalue1) && WHUtility.isNotNull(pvalue2)) {
			ouputString += pDescriptionSeperator;
			noOfCharperLine1 += computeStringWidth(lTestLabel1.getFontMetrics(pFont1), pDescriptionSeperator);
		}
		if (WHUtility.isNotNull(pvalue2)) { // add new font for the second string
			StringTokenizer lStrTokens = new StringTokenizer(pvalue2, " ");
			while (lStrTokens.hasMoreTokens()) {
				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				// The comment's width on the shared line is the description tail plus the comment
				// so far in pFont2.
				noOfCharperLine2 = noOfCharperLine1
						+ computeStringWidth(lTestLabel2.getFontMetrics(pFont2), returnString);

				if (noOfCharperLine2 > (gPartNoDBColWidth - 10)) {
					// After a break the comment starts on a fresh line, so the description's width
					// must no longer count.
					noOfCharperLine1 = 0;
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine2),
								pWHCosmeticDTO2);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO2) + "<br>";
					returnString = element;
				}
			}
			// The final partial comment line does not increase footnoteCount.
			ouputString += setCosmetic(returnString, pWHCosmeticDTO2);
		}
		return ouputString;
	}

	/**
	 * To be used when description, partnumber and comment are split into separate
	 * values
	 * 
	 * @param pvalue1
	 * @param pWHCosmeticDTO1
	 * @param pvalue2
	 * @param pWHCosmeticDTO2
	 * @return
	 */
	private String formatString(String pvalue1, WHCosmeticDTO pWHCosmeticDTO1, String pvalue2,
			WHCosmeticDTO pWHCosmeticDTO2, String pvalue3, WHCosmeticDTO pWHCosmeticDTO3, String pDescriptionSeperator,
			String pCommentSeperator, boolean isCommentisFirst) {

		// Three values are printed one after another,
		// each with its own font, separated by the
		// description or comment separator
		Font pFont1 = getFont(pWHCosmeticDTO1);
		Font pFont2 = getFont(pWHCosmeticDTO2);
		Font pFont3 = getFont(pWHCosmeticDTO3);
		JLabel lTestLabel1 = new JLabel();
		JLabel lTestLabel2 = new JLabel();
		JLabel lTestLabel3 = new JLabel();
		String ouputString = "";

		String returnString = ""; // current line being built
		String returnString1 = "";// previous state of the current line
		int noOfCharperLine1 = 0;
		int noOfCharperLine2 = 0;
		int noOfCharperLine3 = 0;
		// All three values are skipped if the shared line budget is already used.
		if (footnoteCount >= gFootNoteTruncationLinesCount) {
			return ouputString;
		}
		if (WHUtility.isNotNull(pvalue1)) { // Print either PartNumber or Description
			StringTokenizer lStrTokens = new StringTokenizer(pvalue1, " ");
			while (lStrTokens.hasMoreTokens()) {

				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
				if (noOfCharperLine1 > (gPartNoDBColWidth - 10)) {
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine1),
								pWHCosmeticDTO1);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO1) + "<br>";
					returnString = element;
				}
			}
			ouputString += setCosmetic(returnString, pWHCosmeticDTO1);
			noOfCharperLine1 = computeStringWidth(lTestLabel1.getFontMetrics(pFont1), returnString);
		}
		returnString = "";
		// When isCommentisFirst is set, pCommentSeperator follows value 1 if any later value
		// exists and pDescriptionSeperator goes between values 2 and 3; otherwise
		// pDescriptionSeperator goes between 1 and 2 and pCommentSeperator comes before 3.
		if (isCommentisFirst) { // if comment is first
			if (WHUtility.isNotNull(pvalue1) && (WHUtility.isNotNull(pvalue2) || WHUtility.isNotNull(pvalue3))) {
				ouputString += pCommentSeperator;
				noOfCharperLine1 += computeStringWidth(lTestLabel1.getFontMetrics(pFont1), pCommentSeperator);
			}
		} else {
			if (WHUtility.isNotNull(pvalue1) && WHUtility.isNotNull(pvalue2)) {
				ouputString += pDescriptionSeperator;
				noOfCharperLine1 += computeStringWidth(lTestLabel1.getFontMetrics(pFont1), pDescriptionSeperator);
			}
		}

		if (WHUtility.isNotNull(pvalue2)) { // add new font for the second string
			StringTokenizer lStrTokens = new StringTokenizer(pvalue2, " ");
			while (lStrTokens.hasMoreTokens()) {
				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine2 = noOfCharperLine1
						+ computeStringWidth(lTestLabel2.getFontMetrics(pFont2), returnString);

				if (noOfCharperLine2 > (gPartNoDBColWidth - 10)) {
					// A break in value 2 starts a fresh line, so value 1's tail width stops
					// counting.
					noOfCharperLine1 = 0;
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine2),
								pWHCosmeticDTO2);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO2) + "<br>";
					returnString = element;
				}
			}
			ouputString += setCosmetic(returnString, pWHCosmeticDTO2);
			// The offset for value 3 is the width of value 2's last line alone, measured in
			// pFont2; value 1's tail width is not added.
			noOfCharperLine2 = computeStringWidth(lTestLabel1.getFontMetrics(pFont2), returnString);
		} else {
			// Without value 2, value 3 continues directly from value 1's tail width.
			noOfCharperLine2 = noOfCharperLine1;
		}
		returnString = "";
		if (isCommentisFirst) {
			if (WHUtility.isNotNull(pvalue2) && WHUtility.isNotNull(pvalue3)) {
				ouputString += pDescriptionSeperator;
				noOfCharperLine2 += computeStringWidth(lTestLabel2.getFontMetrics(pFont2), pDescriptionSeperator);
			}
		} else {
			if (!isCommentisFirst && WHUtility.isNotNull(pvalue3)
					&& (WHUtility.isNotNull(pvalue1) || WHUtility.isNotNull(pvalue2))) {
				ouputString += pCommentSeperator;
				noOfCharperLine2 += computeStringWidth(lTestLabel2.getFontMetrics(pFont2), pCommentSeperator);
			}
		}
		if (WHUtility.isNotNull(pvalue3)) { // add new font for the third string
			StringTokenizer lStrTokens = new StringTokenizer(pvalue3, " ");
			while (lStrTokens.hasMoreTokens()) {
				String element = lStrTokens.nextToken() + " ";
				returnString1 = returnString;
				returnString += element;
				endOftheString = element;
				noOfCharperLine3 = noOfCharperLine2
						+ computeStringWidth(lTestLabel3.getFontMetrics(pFont3), returnString);
				if (noOfCharperLine3 > (gPartNoDBColWidth - 10)) {
					// Both earlier offsets are cleared so lines after the break hold only value 3.
					noOfCharperLine1 = 0;
					noOfCharperLine2 = 0;
					footnoteCount++;
					if (footnoteCount >= gFootNoteTruncationLinesCount) {
						ouputString += setCosmetic(endWithFootnoteTracation(returnString, noOfCharperLine3),
								pWHCosmeticDTO3);
						return ouputString;
					}
					ouputString += setCosmetic(returnString1, pWHCosmeticDTO3) + "<br>";
					returnString = element;
				}
			}
			ouputString += setCosmetic(returnString, pWHCosmeticDTO3);
		}
		return ouputString;
	}

	/**
	 * Returns the text width of a given text and font
	 * 
	 * @param fm
	 * @param pInputStr
	 * @return
	 */
	public int computeStringWidth(FontMetrics fm, String pInputStr) {

		// remember the largest font height seen so far
		int height = fm.getHeight();
		// As a side effect, footNoteheight keeps the largest line height of any font measured so
		// far.
		if (footNoteheight < height) {
			footNoteheight = height;
		}
		// Pixel width comes from SwingUtilities using the given metrics.
		return SwingUtilities.computeStringWidth(fm, pInputStr);
	}

	/**
	 * returns the text height of a font.
	 * 
	 * @param pWHCosmeticDTO
	 * @return
	 */
	public int computeStringHeight(WHCosmeticDTO pWHCosmeticDTO) {

		// The font's line height, from a throwaway JLabel's metrics.
		Font fm = getFont(pWHCosmeticDTO);
		JLabel lTest = new JLabel();
		lTest.setFont(fm);

		int height = lTest.getFontMetrics(fm).getHeight();
		return height;
	}

	/**
	 * Used to remove break at the end of the string
	 * 
	 * @param FootNoteCollection
	 * @param endOftheString
	 * @return
	 */
	public String removeEndBreak(String FootNoteCollection, String endOftheString) {
		// Every "<br>" from the last occurrence of endOftheString to the end is removed; for
		// "Oil<br>filter <br>" with "filter " this gives "Oil<br>filter ". If the text is not
		// found or an input is empty, the collection is returned as is.
		if (WHUtility.isNotNull(FootNoteCollection) && WHUtility.isNotNull(endOftheString)) {
			int lastToken = FootNoteCollection.lastIndexOf(endOftheString);
			if (lastToken != -1) {

				return FootNoteCollection.substring(0, lastToken) + FootNoteCollection
						.substring(lastToken, FootNoteCollection.length()).replaceAll("<br>", "");
			}
		}
		return FootNoteCollection;
	}

	/**
	 * Returns the Font for the given cosmetic settings
	 * 
	 * @param pWHCosmeticDTO
	 * @return
	 */
	private Font getFont(WHCosmeticDTO pWHCosmeticDTO) {

		// Values match Font.PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3; an unrecognised style
		// falls back to bold, and a null style throws NullPointerException.
		int fontStyle = 1;

		if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("regular")) {
			fontStyle = 0;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("bold")) {
			fontStyle = 1;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("plain")) {
			fontStyle = 0;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
			fontStyle = 2;
		} else if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("bold ITALIC")) {
			fontStyle = 3;
		}

		Font lFont = new Font(pWHCosmeticDTO.getFontName(), fontStyle, pWHCosmeticDTO.getFontSize());

		return lFont;
	}

	/**
	 * Wraps the value in HTML tags for the given cosmetic settings
	 * 
	 * @param pValue
	 * @param pWHCosmeticDTO
	 * @return
	 */
	public String setCosmetic(String pValue, WHCosmeticDTO pWHCosmeticDTO) {

		// Empty input gives "" rather than empty tags, which the wrapping loops rely on when the
		// first word already overflows.
		String lFormattedResponse = "";
		if (WHUtility.isNull(pValue)) {
			return lFormattedResponse;
		}
		if (WHUtility.isNotNull(pWHCosmeticDTO)) {
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
				// Only a style of exactly "BOLD" or "ITALIC", ignoring case, adds a b or i tag.
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
					lFormattedResponse += "<b>";
				}
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
					lFormattedResponse += "<i>";
				}
			}
			lFormattedResponse += "<font";
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFontName())) {
				lFormattedResponse += " face = '" + pWHCosmeticDTO.getFontName().toLowerCase() + "'";
			}
			// A size of zero or less leaves out the size attribute; a positive size goes through
			// getHTMLFontSize.
			if (pWHCosmeticDTO.getFontSize() > 0) {
				lFormattedResponse += " size = '" + getHTMLFontSize(pWHCosmeticDTO.getFontSize()) + "'";
			}
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFgColor())) {
				// Each colour channel goes through getHTMLColor, and the whole attribute is
				// lowercased.
				lFormattedResponse += (" color = \'#" + getHTMLColor(pWHCosmeticDTO.getFgColor().getRed()) + ""
						+ getHTMLColor(pWHCosmeticDTO.getFgColor().getGreen()) + ""
						+ getHTMLColor(pWHCosmeticDTO.getFgColor().getBlue()) + "'").toLowerCase();
			}
			lFormattedResponse += ">";
			lFormattedResponse += pValue;
			lFormattedResponse += "</font>";
			// The closing tags mirror the opening ones so the markup stays nested.
			if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
					lFormattedResponse += "</b>";
				}
				if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
					lFormattedResponse += "</i>";
				}
			}
		} else {
			// With no cosmetic settings, the value is returned without any markup.
			lFormattedResponse += pValue;
		}
		return lFormattedResponse;
	}

/*
 * Builds the results pane's helpers for the parts table and the labor table, and finds, selects
 * and highlights their rows. setCosmetic turns a value and a cosmetic DTO into an HTML fragment,
 * using getHTMLFontSize for size and getHTMLColor for each colour channel. getRecordForItemPartNo
 * and selectRecordForItemNo read the session's current catalog and the current lookup's view to
 * choose which getter names identify a row's item and part numbers. They then hand those names to
 * returnRecordForItemPartNo or returnRecordIndexForItemNo, which call the getters by reflection on
 * each row's original object. The table and model fields must be assigned, each table with its own
 * model, before any lookup or highlight is called.
 */


/**
 ***********************************************************************************************************************
 * This class creates the GUI for Results contents
 */
@SuppressWarnings("serial")

    /**
     * Content area that owns the header label; setHeader reads it without a null check, so it must
     * be assigned before that call.
     */
    /**
     * Widths in characters, read by index through getNoOfCharsWidthAtIndex; the setter stores the
     * caller's array itself.
     */
    
    /**
     * Parts table and its model; getSelectedRecord and highLightRecord use the table, while the
     * lookup methods walk the model's rows.
     */
    /**
     * Labor table and its model, used when a caller asks for labor data or a split-window search
     * falls back to labor rows.
     */
    
    /**
     *******************************************************************************************************************
     * Wraps the value in HTML tags built from the given cosmetic settings.
     * @param pValue
     * @param pWHCosmeticDTO
     * @param pIsBold
     * @return
     */
    public String setCosmetic(String pValue, WHCosmeticDTO pWHCosmeticDTO, boolean pIsBold) {

        // Null input yields this empty string, so callers always get a non-null result.
        String lFormattedResponse = "";
        if (WHUtility.isNull(pValue)) {
            return lFormattedResponse;
        }
        // The outer bold tag from pIsBold is separate from the DTO's BOLD style, so both together
        // nest two bold tags, as in "<b><b><font>v</font></b></b>".
        if (pIsBold) {
            lFormattedResponse = "<b>";
        }
        if (WHUtility.isNotNull(pWHCosmeticDTO)) {
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
                    lFormattedResponse = lFormattedResponse + "<b>";
                }
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
                    lFormattedResponse = lFormattedResponse + "<i>";
                }
            }
            // Attributes are appended only when set, e.g. font "Arial", size 12 and colour
            // (255,0,10) give "<font face = 'Arial' size = '3' color = '#ff000a'>".
            lFormattedResponse = lFormattedResponse + "<font";
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFontName())) {
                lFormattedResponse = lFormattedResponse + " face = '" + pWHCosmeticDTO.getFontName() + "'";
            }
            if (pWHCosmeticDTO.getFontSize() > 0) {
                lFormattedResponse = lFormattedResponse + " size = '" + getHTMLFontSize(pWHCosmeticDTO.getFontSize()) + "'";
            }
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFgColor())) {

                lFormattedResponse = lFormattedResponse + " color = '#" + getHTMLColor(pWHCosmeticDTO.getFgColor().getRed())
                        + getHTMLColor(pWHCosmeticDTO.getFgColor().getGreen()) + getHTMLColor(pWHCosmeticDTO.getFgColor().getBlue()) + "'";
            }
            lFormattedResponse = lFormattedResponse + ">";
            lFormattedResponse = lFormattedResponse + pValue;
            lFormattedResponse = lFormattedResponse + "</font>";
            // Closing style tags follow the font tag so they nest in reverse order of the opening
            // ones.
            if (WHUtility.isNotNull(pWHCosmeticDTO.getFontStyle())) {
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("BOLD")) {
                    lFormattedResponse = lFormattedResponse + "</b>";
                }
                if (pWHCosmeticDTO.getFontStyle().equalsIgnoreCase("ITALIC")) {
                    lFormattedResponse = lFormattedResponse + "</i>";
                }
            }
        } else {
            // With no cosmetic DTO the value is emitted plain, wrapped only by the optional outer
            // bold tags.
            lFormattedResponse = lFormattedResponse + pValue;
        }
        if (pIsBold) {
            lFormattedResponse = lFormattedResponse + "</b>";
        }
        return lFormattedResponse;

    }

    /**
     *******************************************************************************************************************
     * Returns the colour component as a hex string padded to two digits.
     * @param pColor
     * @return
     */
    public String getHTMLColor(int pColor) {
        // Integer.toHexString gives no leading zero, so 10 becomes "a" and is padded to "0a",
        // while 255 stays "ff".
        String lHexColor = Integer.toHexString(pColor);
        String lRetHexColor = lHexColor;
        // The loop adds one zero per missing digit up to two; a string already two or more digits
        // long gets none.
        for (int lRetHexColorIndex = 0; lRetHexColorIndex < (2 - lHexColor.length()) && (2 - lHexColor.length()) >= 0; lRetHexColorIndex++) {
            lRetHexColor = "0" + lRetHexColor;
        }
        return lRetHexColor;
    }

    /**
     *******************************************************************************************************************
     * Maps a point size to an HTML font size.
     * @param pFontSize
     * @return
     */
    public int getHTMLFontSize(int pFontSize) {

        // Maps point sizes onto HTML size steps, e.g. 9 gives 1, 13 gives 3, 20 gives 5 and
        // anything 24 or above gives 6.
        int lFontSize = 0;
        // font size range is 1 to 7
        if (pFontSize < 10) {
            lFontSize = 1;
        } else if (pFontSize < 12) {
            lFontSize = 2;
        } else if (pFontSize < 14) {
            lFontSize = 3;
        } else if (pFontSize < 18) {
            lFontSize = 4;
        } else if (pFontSize < 24) {
            lFontSize = 5;
        } else {
            lFontSize = 6;
        }

        return lFontSize;
    }

    /**
     *******************************************************************************************************************
     * Checks whether the description is a string or a vector holding at least one non-null element.
     * @param pDesc
     * @return
     */
    public boolean hasValue(Object pDesc) {
        // Any String counts as a value whatever its content; objects that are neither String nor
        // Vector count as no value.
        if (WHUtility.isNotNull(pDesc)) {
            if (pDesc instanceof String) {
                return true;
            }
            if (pDesc instanceof Vector) {
                Vector lDescVec = (Vector) pDesc;
                // A Vector counts only if some element is non-null, so an empty Vector or one
                // holding only nulls returns false.
                for (int lDescIndex = 0; lDescIndex < lDescVec.size(); lDescIndex++) {
                    if (WHUtility.isNotNull(lDescVec.get(lDescIndex))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     *******************************************************************************************************************
     * Checks whether the description is a string or a vector holding a non-null element after the given index.
     * @param pDesc
     * @param pIndex
     * @return
     */
    public boolean hasValue(Object pDesc, int pIndex) {
        if (WHUtility.isNotNull(pDesc)) {
            if (pDesc instanceof String) {
                return true;
            }
            if (pDesc instanceof Vector) {
                Vector lDescVec = (Vector) pDesc;
                // Scanning starts after pIndex, e.g. for [a, null, c] index 0 checks positions 1
                // and 2 and finds c, while index 2 checks nothing and returns false.
                for (int lDescIndex = (pIndex + 1); lDescIndex < lDescVec.size(); lDescIndex++) {
                    if (WHUtility.isNotNull(lDescVec.get(lDescIndex))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setFunctionalNames(String[] pFunctionalNames) {
        gFunctionalNames = pFunctionalNames;
    }
    
    public void setLaborFunctionalNames(String[] pFunctionalNames) {
    	gLaborFunctionalNames = pFunctionalNames;
    }

    public String[] getFunctionalNames() {
        return gFunctionalNames;
    }
    
    public String[] getLaborFunctionalNames() {
    	return gLaborFunctionalNames;
    }

    public void setNoOfCharsWidth(int[] pNoOfCharsWidth) {
        gNoOfCharsWidth = pNoOfCharsWidth;
    }

    public int[] getNoOfCharsWidth() {
        return gNoOfCharsWidth;
    }

    /**
     *******************************************************************************************************************
     * Returns the width in characters at the given index, or -1 when the index is out of range.
     * @param pIndex
     * @return
     */
    public int getNoOfCharsWidthAtIndex(int pIndex) {

        // The bounds check keeps an out-of-range index from throwing and returns -1 instead.
        if (gNoOfCharsWidth.length > 0 && (pIndex > 0) && (pIndex < gNoOfCharsWidth.length)) {
            return gNoOfCharsWidth[pIndex];
        }
        return -1;
    }

    public void setHeader(String pHeader) {
        // A null header is shown as empty text rather than passed to the label.
        gWHContentAreaGUI.gHeaderLabel.setText(WHUtility.getEmptyIfNull(pHeader));

    }

    /**
     *******************************
     * This method is for getting the selected Record from the Result
     * @param pIsPartsData
     */
    public Object getSelectedRecord(boolean pIsPartsData){
    	// Stays -1 when the chosen table is absent or has no selected row, so the method then
    	// returns null.
    	int lSelRow = -1;
    	Object lOriginalObject = null;
    	if(pIsPartsData){
    		if(WHUtility.isNotNull(gWHCustomTable)){
    			lSelRow = gWHCustomTable.getSelectedRow();
    		}
    		if(lSelRow >= 0){
    			// The selected row index is used directly as the model's row index, and the row is
    			// expected to be a WHGUIDataStructure wrapping the underlying record.
    			WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gWHCustomTableModel.getRowValue(lSelRow);
    			if(WHUtility.isNotNull(lWHGUIDataStructure)){
    				lOriginalObject = lWHGUIDataStructure.getOriginalObject();
    			}
    		}
    	} else{
    		if(WHUtility.isNotNull(gLaborWHCustomTable)){
    			lSelRow = gLaborWHCustomTable.getSelectedRow();
    		}
    		if(lSelRow >= 0){
    			// Same lookup as the parts branch, but against the labor table and its model.
    			WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)gLaborWHCustomTableModel.getRowValue(lSelRow);
    			if(WHUtility.isNotNull(lWHGUIDataStructure)){
    				lOriginalObject = lWHGUIDataStructure.getOriginalObject();
    			}
    		}
    	}
    	return lOriginalObject;
    }
    
    /**
     *******************************************************************************************************************
     * <p>
     * This is used to get the Record based on the item no or part no 
     * </p>
     * @param pItemNo
     * @param pPartNo
     * @return lRetObject
     */    
	public Object getRecordForItemPartNo(int pItemNo, String pPartNo){

    	// Stays null when the catalog is neither "catalog" nor "interchange", or when no current
    	// lookup exists.
    	Object  lRetObject = null;
    	
    	// Getter names are set only when the matching input is usable; a name that stays empty
    	// matches no method, so that number stays at its default in the row search.
    	String  lItemNoMethodName = "";
    	String  lPartNoMethodName = "";
    	
    	// In the "catalog" catalog the current lookup's result view decides which getter holds the
    	// item number.
    	if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog") ){ 
    		if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
    			WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    			if(WHUtility.isNotNull(lCurrentLookup)) {
    				String	lCurrentView = "";
                    if(WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                    	lCurrentView = lCurrentLookup.getResultState().getCurrentView();
                    }
                    // for resultsstateview service interval items view item number is under wh_item_no
                    if(WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                    	// Service interval and labor views name only an item number getter, so
                    	// there the rows are matched on item number alone.
                    	if(pItemNo >= 0) {
		    	    		lItemNoMethodName  = "getWhItemNo";
		    	    	}
                    	lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
                    // for resultstateview labor item items the item number is in item_no
                    } else if(WHUtility.isEqual(lCurrentView, "labor_view")) {
                    	if(pItemNo >= 0) {
		    	    		lItemNoMethodName  = "getItemNo";
		    	    	}
                    	lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
                    } else {
                    	// In other views the part number getter is named whenever a part number
                    	// was given.
                    	if(WHUtility.isNotNull(pPartNo)) {
	    	    			lPartNoMethodName  = "getPartNumber";
	    	    		}
                    	// split data available return the record for the item no specified
                    	if(getIsSplitWidow()){
                    		if(pItemNo >= 0) {
    		    	    		lItemNoMethodName  = "getItemNumber";
    		    	    	}
                    		lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
	        				// returns the record from the labor table when that part is not found in parts table
                    		if (WHUtility.isNull(lRetObject)) {
                    			if(pItemNo >= 0) {
        		    	    		lItemNoMethodName  = "getItemNo";
        		    	    	}
	        					lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, true);
	        				}
                    	// for data which is not split into parts and labor items
                    	} else {
                    		if(pItemNo >= 0) {
    		    	    		lItemNoMethodName  = "getItemNumber";
    		    	    	}
                    		lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
	        			}
                    }
    			}
    		}
    	} else if(WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")){
    		// Here an item number of 0 is not looked up, unlike the catalog branches, which accept
    		// 0.
    		if(pItemNo > 0) {
    			lItemNoMethodName  = "getItemNumber";
    		}
    		if(WHUtility.isNotNull(pPartNo)) {
    			lPartNoMethodName  = "getPartNumber";
    		}
    		// Interchange data has no labor split, so only the parts model is searched.
    		lRetObject = returnRecordForItemPartNo(lItemNoMethodName, lPartNoMethodName, pItemNo, pPartNo, false);
    	}    	
    	return lRetObject;
    }
    
	/**
	 *******************************************************************************************************************
	 * <p>
	 * This method is to return the record based on the item no or part no
	 * </p>
	 * @param pItemNoMethodName
	 * @param pPartNoMethodName
	 * @param pItemNo
	 * @param pPartNo
	 * @param pSearchInLabor
	 * @return lRetObject
	 */    
	public Object returnRecordForItemPartNo(String pItemNoMethodName, String pPartNoMethodName, int pItemNo, String pPartNo, boolean pSearchInLabor){
    	Object  lRetObject = null;
    	// pSearchInLabor picks the model to search; the search is linear and returns the first row
    	// that matches.
    	WHCustomTableModel lWHCustomTableModel = null;
    	// condition for search in labor items data
    	if(!pSearchInLabor)
    		lWHCustomTableModel = gWHCustomTableModel;
    	else
    		lWHCustomTableModel = gLaborWHCustomTableModel;
    	try{
    		if(WHUtility.isNotNull(lWHCustomTableModel)){
    			// The row count comes from this vector while rows are read through getRowValue, so
    			// both must use the same row indexing.
    			Vector lDataVector           = lWHCustomTableModel.getRowValuesForProcessing();
    			if (WHUtility.isNotNull(lDataVector)) {
    				for(int lDataIndex= 0 ; lDataIndex < lDataVector.size() ; lDataIndex++){
						WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)lWHCustomTableModel.getRowValue(lDataIndex);
					   	Object lOriginalObject   =null;
	    				if(WHUtility.isNotNull(lWHGUIDataStructure)){ 
	    					lOriginalObject   =lWHGUIDataStructure.getOriginalObject();
			   			}
					    if(WHUtility.isNotNull(lOriginalObject)){
					   		// getMethods returns public methods including inherited ones, and the
					   		// name match ignores case, so the first method whose name matches is
					   		// used.
					   		Method[] lDataMethods=lOriginalObject.getClass().getMethods();
					   		Method lItemNoDataMethod = null;
					   		Method lPartNoDataMethod = null;
	    					int	   lItemNo =-1;
	    					String lPartNo = "";
					   		if(WHUtility.isNotNull(pItemNoMethodName)) {
					   			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
						   			if (pItemNoMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
						   				lItemNoDataMethod = lDataMethods[lMethodIndex];  		
						   				break;
						   			}
					   			}
					   			if(WHUtility.isNotNull(lItemNoDataMethod)){
					   				// The getter is invoked with no arguments; a getter that needs
					   				// arguments throws, and the outer catch then logs the error
					   				// and returns null.
					   				Object lItemNoValue =lItemNoDataMethod.invoke(lOriginalObject);
					   				if(WHUtility.isNotNull(lItemNoValue)){
					   					// An Integer is used as is and a numeric String is parsed,
					   					// e.g. "12" gives 12; a non-numeric String leaves the item
					   					// number at -1.
					   					if(lItemNoValue instanceof Integer){
					   					   	lItemNo = ((Integer) lItemNoValue).intValue();
					   					}else if(lItemNoValue instanceof String){
					   						try {
					   							lItemNo = Integer.parseInt((String) lItemNoValue);
					   						} catch (NumberFormatException pNumberFormatException) {
					   							// not required just add the catch block
					   						}
					   					}
					   				}
					   			}
					   		}
					   		
					   		if(WHUtility.isNotNull(pPartNoMethodName)) {
					   			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
					   				if (pPartNoMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
					   					lPartNoDataMethod = lDataMethods[lMethodIndex];  		
					   					break;
					   				}
					   			}    			
					   			if(WHUtility.isNotNull(lPartNoDataMethod)){
					   				Object lPartNoValue =lPartNoDataMethod.invoke(lOriginalObject);
					   				if(WHUtility.isNotNull(lPartNoValue)){	
					   					// The part value is cast to String; any other type throws
					   					// ClassCastException, which ends the whole search through
					   					// the outer catch.
					   					lPartNo = (String)lPartNoValue;
					   				}
					   			}
					   		}    
					   		
					   		// When the row has both numbers, both must match, e.g. a row with item
					   		// 3 and part "AB12" matches pItemNo 3 with "ab12" but not item 4.
					   		if( (lItemNo >= 0) && WHUtility.isNotNull(lPartNo)) {
					   			if( (lItemNo == pItemNo)&& (lPartNo.equalsIgnoreCase(pPartNo))) {
					   				lRetObject = lOriginalObject;
					   				break;
					   			}
					   		} else if( (lItemNo < 0) && WHUtility.isNotNull(lPartNo) ) {
					   			if(lPartNo.equalsIgnoreCase(pPartNo)) {
					   				lRetObject = lOriginalObject;
					   				break;
					   			}
	    					// condition when only item no is provided
					   		} else if( (lItemNo >= 0) && WHUtility.isNull(lPartNo) ) {
					   			if( lItemNo == pItemNo ) {
					   				lRetObject = lOriginalObject;
					   				break;
					   			}
					   		}
					    }
    				}
    			}
        	}
    	}catch(Exception pException){
    		// Any reflection or cast failure is logged and ends the search, so the caller sees
    		// null just as if nothing matched.
    		WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
    	}
    	return lRetObject;
    }    
    
    /**
     *******************************************************************************************************************
     * <p>
     * This method is used to select the record based on the item no
     * </p>
     * @param pItemNo
     * @return
     */
    public int selectRecordForItemNo(int pItemNo){
    	// The getter name is chosen by the same catalog and view rules as getRecordForItemPartNo,
    	// but only the item number is matched here.
    	String 	lMethodName = "";
    	int	   lRecordIndex = -1;
    	if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog") ){
    		if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())) {
    			WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
    			if(WHUtility.isNotNull(lCurrentLookup)) {
    				String	lCurrentView = "";
                    if(WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                    	lCurrentView = lCurrentLookup.getResultState().getCurrentView();
                    }
                    // service interval view
                    if(WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                    	// Service interval rows keep their item number under "getWhItemNo" and are
                    	// highlighted in the parts table.
                    	lMethodName = "getWhItemNo";
            			lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
                		highLightRecord(lRecordIndex, true);
                    // labor view    
                    }else if(WHUtility.isEqual(lCurrentView, "labor_view")) {
                    	lMethodName = "getItemNo";	
                    	lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
                		highLightRecord(lRecordIndex, true);
                    // split data view    
                    }else if(getIsSplitWidow()){
                		lMethodName = "getItemNumber";
                		lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
            			// searches for item no in labor data when that part is not found in parts data
            			if (lRecordIndex < 0) {
    	    				lMethodName = "getItemNo";
        					lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, true);
        					highLightRecord(lRecordIndex, false);
        				} else {
        					highLightRecord(lRecordIndex, true);
        				}
        			// default view
                    } else {
                    	lMethodName = "getItemNumber";
                		lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
                		highLightRecord(lRecordIndex, true);
        			}
    			}
    		}
    	} else if(WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")){
    		lMethodName = "getItemNumber";
			lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);
    		highLightRecord(lRecordIndex, true);
    	}    	
    	// The returned index belongs to whichever table was searched last, so it alone does not
    	// say parts or labor; -1 means no match, and nothing is highlighted then.
    	return lRecordIndex;
    }
    
    /**
     *******************************************************************************************************************
     * <p>
     * This method is for highlighting the record specified by the record index whether the record is present in the parts or 
     * labor data
     * </p>
     * @param pRecordIndex
     * @param pIsPartsData
     */
    public void highLightRecord(int pRecordIndex, boolean pIsPartsData){
    	// A negative index, which means not found, leaves the selection and focus unchanged.
    	if(pRecordIndex >= 0 ){
    		// condition for parts data
        	if(pIsPartsData){
        		// JTable.changeSelection with toggle and extend both false clears the selection
        		// and selects only this cell, scrolling it into view when autoscroll is on; column
        		// 1 is the cell chosen.
        		gWHCustomTable.changeSelection(pRecordIndex, 1, false, false);
        		// Focus moves to the table so that the highlighted row is the one the user sees as
        		// active.
        		gWHCustomTable.grabFocus();
        	} else {
        		gLaborWHCustomTable.changeSelection(pRecordIndex, 1, false, false);
        		gLaborWHCustomTable.grabFocus();
        	}
        }
    }
    
    /**
     *******************************************************************************************************************
     * <p>
     * This method returns the record index for the method name specified
     * </p>
     * @param pMethodName
     * @param pItemNo
     * @param pSearchInLabor
     * @return lDataIndex
     */
    public int returnRecordIndexForItemNo(String pMethodName, int pItemNo, boolean pSearchInLabor){
    	// Parts model by default, labor model when pSearchInLabor is true; a null model leads
    	// straight to -1.
    	WHCustomTableModel lWHCustomTableModel = null;
    	// condition for parts data
    	if(!pSearchInLabor)
    		lWHCustomTableModel = gWHCustomTableModel;
    	else
    		lWHCustomTableModel = gLaborWHCustomTableModel;
    	try{
    		if(WHUtility.isNotNull(lWHCustomTableModel)){
    			Vector lDataVector           = lWHCustomTableModel.getRowValuesForProcessing();
    			if (WHUtility.isNotNull(lDataVector)) {
    				for(int lDataIndex= 0 ; lDataIndex < lDataVector.size() ; lDataIndex++){
    					WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure)lWHCustomTableModel.getRowValue(lDataIndex);
	    			   	Object lOriginalObject   =null;
	    				if(WHUtility.isNotNull(lWHGUIDataStructure)){ 
	    					lOriginalObject = lWHGUIDataStructure.getOriginalObject();
	    				}
	    					
	    				if(WHUtility.isNotNull(lOriginalObject)){
	    					// Each row resolves its getter by name, ignoring case, so rows of
	    					// different classes are each searched with their own method.
	    					Method[] lDataMethods = lOriginalObject.getClass().getMethods();
	    					Method	 lDataMethod  = null;
	    					if(WHUtility.isNotNull(pMethodName)) {
	    						for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
	    							if (pMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
	    								lDataMethod = lDataMethods[lMethodIndex];  		
	    								break;
	    							}
	    						}
	    						if(WHUtility.isNotNull(lDataMethod)){
	    							Object lItemNoValue = lDataMethod.invoke(lOriginalObject);
	    							int	   lItemNo = -1;
	    							if(WHUtility.isNotNull(lItemNoValue)){
	    								// Returns at the first row whose item number equals
	    								// pItemNo, e.g. rows with items 5, 7, 7 and pItemNo 7 give
	    								// index 1.
	    								if(lItemNoValue instanceof Integer){
	    									lItemNo = ((Integer) lItemNoValue).intValue();
	    									if( lItemNo == pItemNo)
	    										return lDataIndex;
	    								} else if(lItemNoValue instanceof String){
	    									try {
	    										// A String value must parse as an int to be
	    										// compared; a non-numeric one skips this row instead
	    										// of stopping the search.
	    										lItemNo = Integer.parseInt((String) lItemNoValue);
	    										if( lItemNo == pItemNo)
	    											return lDataIndex;
	    									} catch (NumberFormatException pNumberFormatException) {
	    										// no need to do anything
	    									}
	    								}
	    							}
	    						}
	    					}
	    				}
    				}
        		}
    		}
    	}catch(Exception pException){
    		// Reflection failures are logged and the method falls through to return -1, the same
    		// as when nothing matches.
    		WHClientEnvProperties.getClientLogger().writeError(getClass().getName(), pException);
    	}
		// default return value when no record is found
	    return -1;
    }

/*
 * Hosts the results area of a client screen and keeps exactly one sell-line work area (parts,
 * labor or service interval) docked under it, swapping them in and out of gResultsMainPanel and
 * rewiring the grid action listener onto whichever one is active. It also works out a default
 * pricing mode from the current view and two configuration parameters, and writes a chosen pricing
 * into the session's current parts result state. reLoad swaps the session's result state for an
 * empty instance of the same kind and repopulates. getComponentCosmetic merges per-component
 * cosmetics with screen-level values and fixed defaults. Column metadata arrays and the focused
 * grid are plain state that callers set and read back.
 */
  /**
   * Container whose BorderLayout SOUTH region receives the active sell line; it must be assigned
   * before setSellLine runs, otherwise the resulting exception is caught and logged and null is
   * returned.
   */

  //WHContentAreaGUI object to store all result data in form of Grid

  /**
   * Parts grid column variable names; the setter stores the caller's array reference and the
   * getter returns that same array.
   */
  /**
   * Wrapper that holds the service interval sell line; this wrapper, not the sell line itself, is
   * what sits in the SOUTH region of gResultsMainPanel.
   */

 //To determine current focus grid which ever having focus parts i.e(gWHCustomTable  grid) or labor (gLaborWHCustomTable grid)

  /**
   * Per-column flags and link types held by reference; no code here checks their lengths against
   * gVariableNames.
   */


  //WHPartsWorkAreaGUI object to store Selling details information for Parts

  //WHLaborWorkAreaGUI object to store Selling details information for Labor

  //WHServiceIntervalSellLineGUI object to store Selling details information for Service Intervals

  /**
   * Emptied by resetCombo, which dereferences it without a null check.
   */

  /**
   * May be null; setSellLine only rewires listeners when it has been set.
   */

  /**
   * For a recognised type this lazily builds the requested work area, tears down the other one
   * that is present, clears its fields and remembered old sell values, docks it at SOUTH and
   * rewires listeners. Any other string, or any exception, returns null. Each teardown uses
   * else-if, so it removes only the first other sell line found, which assumes at most one is
   * present at a time.
   */
  public JPanel setSellLine(String pSellLineType)
  {
    try
    {
      if(WHUtility.isEqual(pSellLineType, "parts_sell_line")) // For Parts Sell Line
      {
        if(WHUtility.isNull(gWHPartsWorkAreaGUI))
        {
          // An existing parts area is reused, so asking for parts twice keeps the same instance
          // but still clears its fields below.
          gWHPartsWorkAreaGUI =  new WHPartsWorkAreaGUI(this);
        }

        if(WHUtility.isNotNull(gWHLaborWorkAreaGUI))
        {
          // resourceClean runs before removal, and the field is nulled so that a later labor
          // request builds a fresh instance.
          gWHLaborWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHLaborWorkAreaGUI);
          gWHLaborWorkAreaGUI = null;
        }
        else if(WHUtility.isNotNull(gWHServiceIntervalSellLineGUI))
        {
          gWHServiceIntervalSellLineGUI.resourceClean();
          gServiceIntervalPanel.remove(gWHServiceIntervalSellLineGUI);
          gResultsMainPanel.remove(gServiceIntervalPanel);
          gWHServiceIntervalSellLineGUI = null;
        }

        gWHPartsWorkAreaGUI.setVisible(true);
        gWHPartsWorkAreaGUI.validate();

        gWHPartsWorkAreaGUI.clearFields();
        // Drops the previous parts sell values remembered by the work area's action listener, so
        // the reused area starts with none.
        gWHPartsWorkAreaGUI.gWHResultActionListener.gOldPartsSellValues = null;
        gResultsMainPanel.add(gWHPartsWorkAreaGUI,BorderLayout.SOUTH);
        gResultsMainPanel.setVisible(true);
        // validate re-lays out the panel after the remove and add calls above; without it the swap
        // may not show until the next layout pass.
        gResultsMainPanel.validate();

        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          // Listeners are attached to the newly docked area each time it is shown, including when
          // the instance is reused.
          gWHResultGridActionListener.setAllListeners(gWHPartsWorkAreaGUI);
          gWHResultGridActionListener.setAllResultScreenListeners(gWHPartsWorkAreaGUI);
        }

        return gWHPartsWorkAreaGUI;
      }
      else if(WHUtility.isEqual(pSellLineType, "labor_sell_line")) // For Labor Sell Line
      {
        if(WHUtility.isNull(gWHLaborWorkAreaGUI))
        {
          gWHLaborWorkAreaGUI =  new WHLaborWorkAreaGUI(this);
        }

        if(WHUtility.isNotNull(gWHPartsWorkAreaGUI))
        {
          gWHPartsWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHPartsWorkAreaGUI);
          gWHPartsWorkAreaGUI = null;
        }
        else if(WHUtility.isNotNull(gWHServiceIntervalSellLineGUI))
        {
          gWHServiceIntervalSellLineGUI.resourceClean();
          gServiceIntervalPanel.remove(gWHServiceIntervalSellLineGUI);
          gResultsMainPanel.remove(gServiceIntervalPanel);
          gWHServiceIntervalSellLineGUI = null;
        }

        gWHLaborWorkAreaGUI.setVisible(true);
        gWHLaborWorkAreaGUI.validate();

        gWHLaborWorkAreaGUI.clearLaborFields();
        gWHLaborWorkAreaGUI.gWHResultActionListener.gOldLaborSellValues = null;
        gResultsMainPanel.add(gWHLaborWorkAreaGUI,BorderLayout.SOUTH);
        gResultsMainPanel.setVisible(true);
        gResultsMainPanel.validate();

        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          gWHResultGridActionListener.setAllListeners(gWHLaborWorkAreaGUI);
          gWHResultGridActionListener.setAllResultScreenListeners(gWHLaborWorkAreaGUI);
        }

        return gWHLaborWorkAreaGUI;
      }
      else if(WHUtility.isEqual(pSellLineType, "service_interval_sell_line")) //For Service Interval Sell Line
      {
        // Same pattern as parts and labor, except the sell line is nested inside
        // gServiceIntervalPanel and the wrapper is docked.
        if(WHUtility.isNull(gWHServiceIntervalSellLineGUI))
        {
          gWHServiceIntervalSellLineGUI =  new WHServiceIntervalSellLineGUI(this);
        }

        if(WHUtility.isNotNull(gWHPartsWorkAreaGUI))
        {
          gWHPartsWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHPartsWorkAreaGUI);
          gWHPartsWorkAreaGUI = null;
        }
        else if(WHUtility.isNotNull(gWHLaborWorkAreaGUI))
        {
          gWHLaborWorkAreaGUI.resourceClean();
          gResultsMainPanel.remove(gWHLaborWorkAreaGUI);
          gWHLaborWorkAreaGUI = null;
        }

        gWHServiceIntervalSellLineGUI.setVisible(true);
        gWHServiceIntervalSellLineGUI.validate();

        gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
        gWHServiceIntervalSellLineGUI.gWHResultActionListener.gOldServiceSellValues = null;
        gServiceIntervalPanel.add(gWHServiceIntervalSellLineGUI,BorderLayout.SOUTH);
        gServiceIntervalPanel.setVisible(true);
        gServiceIntervalPanel.validate();
        gResultsMainPanel.add(gServiceIntervalPanel,BorderLayout.SOUTH);
        gResultsMainPanel.setVisible(true);
        gResultsMainPanel.validate();

        if(WHUtility.isNotNull(gWHResultGridActionListener)){
          // Listeners go onto the wrapper panel, not onto the sell line component that is
          // returned.
          gWHResultGridActionListener.setAllListeners(gServiceIntervalPanel);
          gWHResultGridActionListener.setAllResultScreenListeners(gServiceIntervalPanel);
        }

        return gWHServiceIntervalSellLineGUI;
      }
    }
    catch (Exception pException)
    {
      // The error is logged under this class name and execution falls through to return null.
      WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
    }
    return null;
  }

  /**
   * Maps a view name to a pricing key, starting from "our_pricing". For example,
   * "all_products_view" with ALL LINES VIEW "Full..." and no POS gives "manufacturer_pricing".
   * "selected_supplier_view" with SUPPLIER VIEW "Form..." gives "formula_pricing". A configuration
   * value with any other prefix leaves "our_pricing". A null view or an unknown view also gives
   * "our_pricing".
   */
  public String getDefaultPricing(String pView) throws Exception
  {
    String pricing = "our_pricing";

    // Both parameters are read on every call, even when the view never consults them. A null value
    // only fails once a startsWith branch is reached, and that exception then propagates to the
    // caller.
    String dflt_price_supplier_view = new
        WHAppConfigurationManager().
        getParameterValue(
        "SUPPLIER VIEW");

    String dflt_price_all_lines_view = new
        WHAppConfigurationManager().
        getParameterValue(
        "ALL LINES VIEW");

    if (WHUtility.isNotNull(pView)) {
      // Stocked views ignore configuration; POS availability alone chooses between our pricing and
      // formula pricing.
      if (pView.equalsIgnoreCase("stocked_view") ||
          pView.equalsIgnoreCase("stocked_full_view")) {
        if (WHGlobal.getPosAvailable()) {
          pricing = "our_pricing";
        }
        else {
          pricing = "formula_pricing";
        }
      }
      else if (pView.equalsIgnoreCase("primary_supplier_view") ||
               pView.equalsIgnoreCase("selected_supplier_view")) {
        // For supplier views a "Full" setting without POS falls back to formula pricing.
        if (dflt_price_supplier_view.startsWith("Full")) {
          if (WHGlobal.getPosAvailable()) {
            pricing = "our_pricing";
          }
          else {
            pricing = "formula_pricing";
          }
        }
        else if (dflt_price_supplier_view.startsWith("Form")) {
          pricing = "formula_pricing";
        }
        else if (dflt_price_supplier_view.startsWith("Manu")) {
          pricing = "manufacturer_pricing";
        }
      }
      else if (pView.equalsIgnoreCase("all_products_view")) {
        // Here a "Full" setting without POS falls back to manufacturer pricing, and there is no
        // "Form" case.
        if (dflt_price_all_lines_view.startsWith("Full")) {
          if (WHGlobal.getPosAvailable()) {
            pricing = "our_pricing";
          }
          else {
            pricing = "manufacturer_pricing";
          }
        }
        else if (dflt_price_all_lines_view.startsWith("Manu")) {
          pricing = "manufacturer_pricing";
        }
      }
      else {
        pricing = "our_pricing";
      }
    }
    else {
      pricing = "our_pricing";
    }

    return pricing;
  }


  /**
   * Only parts result states get a pricing. In catalog mode nothing happens unless the current
   * lookup has a result state and its data type is "parts_data". In interchange mode the session's
   * parts state is cast directly, so a null or non-parts state throws. Any other catalog value is
   * a no-op, and a null catalog throws on equals.
   */
  public void setCurrentPricing(String pCurrentPricing)
  {
     if(WHFrontEndSession.getCurrentCatalog().equals("catalog"))
     {
         if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())){
            WHLookup lCurrentLookup =  WHFrontEndSession.getLookupQueue().getCurrentLookup();

            if(WHUtility.isNotNull(lCurrentLookup.getResultState())){
               WHResultState lWHResultState = lCurrentLookup.getResultState();

               if(WHUtility.isNotNull(lCurrentLookup.getTypeOfResultData()) && WHUtility.isEqual(lCurrentLookup.getTypeOfResultData(),"parts_data")){
                 // The cast relies on lookups typed "parts_data" carrying a WHPartsResultState.
                 WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
                 lWHPartsResultState.setCurrentPricing(pCurrentPricing);
               }
            }
         }
      }
      else if(WHFrontEndSession.getCurrentCatalog().equals("interchange"))
      {
         WHResultState lWHResultState = WHFrontEndSession.getLWHPartsResultState();
         WHPartsResultState lWHPartsResultState = (WHPartsResultState) lWHResultState;
         lWHPartsResultState.setCurrentPricing(pCurrentPricing);
      }
  }

  public void setVariableNames(String[] pVariableNames)
  {
    gVariableNames = pVariableNames;
  }
  public void setLaborVariableNames(String[] pVariableNames)
  {
    gLaborVariableNames = pVariableNames;
  }
  public String[] getVariableNames()
  {
    return gVariableNames;
  }
  public String[] getLaborVariableNames()
  {
    return gLaborVariableNames;
  }

  /**
   * Discards loaded results by replacing the current state with a new empty object of the same
   * subtype, then calls populate(true,false) in every case. In interchange mode only a parts state
   * is replaced. In catalog mode parts, labor and service interval states are each replaced by
   * their own type.
   */
  public void reLoad() throws Exception
  {
    WHResultState lWHResultState = null;
    WHLookup lCurrentLookup = null;

    if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange"))
    {
      lWHResultState = WHFrontEndSession.getLWHPartsResultState();
      if(lWHResultState instanceof WHPartsResultState){
       // The fresh state goes into the session, not into a lookup.
       WHFrontEndSession.setLWHPartsResultState(new WHPartsResultState());
      }
    }
    else if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog"))
    {
       if(WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()) && WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup())){
         lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();
         if(WHUtility.isNotNull(lCurrentLookup.getResultState())){
           lWHResultState = lCurrentLookup.getResultState();
         }
       }

      // When there is no current lookup, lWHResultState stays null and every instanceof test
      // fails, so the null lCurrentLookup is never dereferenced.
      if(lWHResultState instanceof WHPartsResultState){
           lCurrentLookup.setResultState(new WHPartsResultState());
      }else if(lWHResultState instanceof WHLaborResultState){
          lCurrentLookup.setResultState(new WHLaborResultState());
      }else if(lWHResultState instanceof WHServiceIntervalsResultState){
          lCurrentLookup.setResultState(new WHServiceIntervalsResultState());
      }
    }
    populate(true,false);
  }

  /**
   * Clears the first sell line found, checked in the order parts, labor, service interval, and
   * blanks its total. It then empties the combo and zeroes the session's gInfoNumber.
   */
  public void resetCombo()
  {
    if(gWHPartsWorkAreaGUI != null)
    {
      gWHPartsWorkAreaGUI.clearFields();
      gWHPartsWorkAreaGUI.gTotSellPrice.setText("");
    }
    else if(gWHLaborWorkAreaGUI != null)
    {
      gWHLaborWorkAreaGUI.clearLaborFields();
      gWHLaborWorkAreaGUI.gTotSellPrice.setText("");
    }
    else if(gWHServiceIntervalSellLineGUI != null)
    {
      gWHServiceIntervalSellLineGUI.clearServiceIntervalFields();
      gWHServiceIntervalSellLineGUI.gTotSellPrice.setText("");
    }

    gCombo.removeAllItems();

    WHFrontEndSession.gInfoNumber = 0;
  }

  /**
   * Strips key, mouse and mouse-motion listeners from one component; other listener kinds and
   * child components are left untouched.
   */
  public void removeListeners(JComponent pComponent)
  {
    // Swing returns a new array here, so removing listeners inside the loop does not disturb the
    // iteration. An empty array just skips the loop.
    KeyListener[] lKeyListeners = pComponent.getKeyListeners();

    if(WHUtility.isNotNull(lKeyListeners))
    {
      for(int lKeyListenerIndex= 0; lKeyListenerIndex< lKeyListeners.length; lKeyListenerIndex++)
      {
        KeyListener lKeyListener = lKeyListeners[lKeyListenerIndex];
        if(WHUtility.isNotNull(lKeyListener))
        {
          pComponent.removeKeyListener(lKeyListener);
        }
      }
    }

    MouseListener[] lMouseListeners = pComponent.getMouseListeners();
    if(WHUtility.isNotNull(lMouseListeners))
    {
      for(int lMouseListenerIndex= 0; lMouseListenerIndex< lMouseListeners.length; lMouseListenerIndex++)
      {
        MouseListener lMouseListener = lMouseListeners[lMouseListenerIndex];
        if(WHUtility.isNotNull(lMouseListener))
        {
          pComponent.removeMouseListener(lMouseListener);
        }
      }
    }

    MouseMotionListener[] lMouseMotionListeners = pComponent.getMouseMotionListeners();
    if(WHUtility.isNotNull(lMouseMotionListeners))
    {
      for(int lMouseMotionListenerIndex= 0; lMouseMotionListenerIndex< lMouseMotionListeners.length; lMouseMotionListenerIndex++)
      {
        MouseMotionListener lMouseMotionListener = lMouseMotionListeners[lMouseMotionListenerIndex];
        if(WHUtility.isNotNull(lMouseMotionListener))
        {
          pComponent.removeMouseMotionListener(lMouseMotionListener);
        }
      }
    }
  }

  public void setCurrentFocusGrid(WHCustomTable pCurrentFocusGrid)
  {
     gCurrentFocusGrid = pCurrentFocusGrid;
  }
  public WHCustomTable getCurrentFocusGrid()
  {
    return gCurrentFocusGrid;
  }
  /**
   * Identity comparison against the two content-area tables: the labor table gives false, while
   * the parts table, any other table or a null focus gives true. gWHContentAreaGUI must be
   * non-null.
   */
  public boolean isCurrentFocusGridParts()
  {
    if(gCurrentFocusGrid == gWHContentAreaGUI.gWHCustomTable){
      return true;
    }else if(gCurrentFocusGrid== gWHContentAreaGUI.gLaborWHCustomTable){
      return false;
    }
    return true;
  }


  /**
    * getCurrentView(),This method will return the Current View
    * of the given result state, or null if none is set
    *
    * @param pWHResultState the WHResultState
    * @return the currentView as String
    **/
  public String getCurrentView(WHResultState pWHResultState)
  {
    if(WHUtility.isNotNull(pWHResultState) && WHUtility.isNotNull(pWHResultState.getCurrentView()))
    {
      return pWHResultState.getCurrentView();
    }
    return null;
  }


  /**
   * Builds a map from each requested component name to its cosmetic DTO. It fetches all cosmetics
   * for the screen, in which the entry keyed by the screen name itself supplies fallbacks. Names
   * absent from the fetched map are left out, so a null screen name yields an empty map. Any
   * exception, such as a null name vector, is logged, and the map built so far is returned.
   */
  public HashMap getComponentCosmetic(String pScreenName, WhCosmeticCacheDTO.WHCosmeticType pCosmeticMode, Vector pComponentsName)
  {
    HashMap lCosmeticResponse = new HashMap();

    // Any mode other than PRIMARY or SECONDARY, including null, is treated as SECONDARY.
    if((pCosmeticMode!= WhCosmeticCacheDTO.WHCosmeticType.SECONDARY) && (pCosmeticMode != WhCosmeticCacheDTO.WHCosmeticType.PRIMARY))
     pCosmeticMode = WhCosmeticCacheDTO.WHCosmeticType.SECONDARY;

    HashMap lCosmeticInfoForScreen = null;
    WHCosmeticDTO lWHScreenCosmeticDTO = null;

    try{
       WHCosmeticManager lWHCosmeticManager = WHStaticData.getWhCosmeticManager();

       if(WHUtility.isNotNull(pScreenName)){
          // Fetch ScreenCosmetic details from Cosmetic Cache
          lCosmeticInfoForScreen =  new HashMap();
          lCosmeticInfoForScreen = lWHCosmeticManager.getAllCosmeticForScreen(pScreenName,pCosmeticMode);
          if(WHUtility.isNotNull(lCosmeticInfoForScreen) && lCosmeticInfoForScreen.containsKey(pScreenName))
            lWHScreenCosmeticDTO = ((WHCosmeticDTO)lCosmeticInfoForScreen.get(pScreenName));

          for(int lComponentNameIndex=0;lComponentNameIndex<pComponentsName.size();lComponentNameIndex++)
          {
            WHCosmeticDTO lWHComponentCosmeticDTO = null;

            if(WHUtility.isNotNull(lCosmeticInfoForScreen) && lCosmeticInfoForScreen.containsKey(pComponentsName.get(lComponentNameIndex)))
            {
              lWHComponentCosmeticDTO = ((WHCosmeticDTO)lCosmeticInfoForScreen.get(pComponentsName.get(lComponentNameIndex)));

              if(WHUtility.isNotNull(lWHComponentCosmeticDTO))
              {
                // Missing component values fall back to the screen cosmetic, then to defaults
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getFontName()))
                {
                 if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getFontName()))
                     lWHComponentCosmeticDTO.setFontName(lWHScreenCosmeticDTO.getFontName());
                 else
                     lWHComponentCosmeticDTO.setFontName("Dialog");
                }
                // A size of 0 counts as unset; for example, with a screen size of 14 it becomes
                // 14, and with a screen size of 0 it becomes 12. Negative sizes are kept as they
                // are.
                if(lWHComponentCosmeticDTO.getFontSize()==0)
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && lWHScreenCosmeticDTO.getFontSize()>0)
                      lWHComponentCosmeticDTO.setFontSize(lWHScreenCosmeticDTO.getFontSize());
                  else
                      lWHComponentCosmeticDTO.setFontSize(12);
                }
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getFontStyle()))
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getFontStyle()))
                      lWHComponentCosmeticDTO.setFontStyle(lWHScreenCosmeticDTO.getFontStyle());
                  else
                      lWHComponentCosmeticDTO.setFontStyle("PLAIN");
                }
                // Colours fall back only to the screen values; with none there, they stay null
                // because no default exists.
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getFgColor()))
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getFgColor()))
                       lWHComponentCosmeticDTO.setFgColor(lWHScreenCosmeticDTO.getFgColor());
                }
                if(WHUtility.isNull(lWHComponentCosmeticDTO.getBgColor()))
                {
                  if(WHUtility.isNotNull(lWHScreenCosmeticDTO) && WHUtility.isNotNull(lWHScreenCosmeticDTO.getBgColor()))
                       lWHComponentCosmeticDTO.setBgColor(lWHScreenCosmeticDTO.getBgColor());
                }
              }
              // The name is put even when its mapped DTO is null, so callers can receive null
              // values for present keys.
              lCosmeticResponse.put(pComponentsName.get(lComponentNameIndex),lWHComponentCosmeticDTO);
            }
          }
       }
    }catch(Exception pException){
      WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),pException);
    }
    return lCosmeticResponse;
  }

  /**
   * These accessors hand out and store the arrays themselves, so a caller editing a returned array
   * changes this pane's state.
   */
  public String[] getGHyperLinkType()
  {
    return gHyperLinkType;
  }
  public void setGHyperLinkType(String[] hyperLinkType)
  {
    gHyperLinkType = hyperLinkType;
  }

  public void setIsHyperLink(boolean[] pIsHyperLink)
  {
    gIsHyperLink = pIsHyperLink;
  }
  public boolean[] getIsHyperLink()
  {
    return gIsHyperLink;
  }

  public void setLaborIsHyperLink(boolean[] pLaborIsHyperLink)
  {
    gLaborIsHyperLink = pLaborIsHyperLink;
  }
  public boolean[] getLaborIsHyperLink()
  {
    return gLaborIsHyperLink;
  }

/*
 * Lays out and updates the rows of a results pane. Descriptions are word-wrapped into lines joined
 * by "<br>", sized by how many characters fit in a column, which comes from the table font size
 * and the per-column widths. When an item is sold, it finds that item's row in the parts or labor
 * table model, sets the sold flag on the row's underlying record by reflection and highlights the
 * row. It also routes a typed key into the item number field of the matching sell-line area. The
 * public work-area, table and model fields are set from outside and read here, so they must be
 * assigned before the methods that use them run.
 */
    /**
     * Pixel widths per column for parts rows, summed by getColumnWidth. It stays null unless
     * assigned, and then every width comes out 0.
     */
    /**
     * Pixel widths per column for rows that are not parts rows, used by getColumnWidth when
     * pIsPartsData is false.
     */
    /**
     * When true, setSoldToPOS in the default catalog view searches the parts table first and falls
     * back to the labor table.
     */

    /**
     * Gets the typed key in setEnteredKeyValueInSellLine for WHPartsDataStructure rows. While it
     * is null, that branch does nothing.
     */

    /**
     * Gets the typed key for WHLaborDataStructure rows. While it is null, that branch does
     * nothing.
     */

    /**
     * Gets the typed key for WHServiceIntervalsDataStructure rows. While it is null, that branch
     * does nothing.
     */

    /**
     * Its font size is returned by getTableFontSize, so it must be non-null before that call.
     */

    /**
     * Row source for setIsSoldAtIndex when pIsPartsData is true.
     */

    /**
     * Row source for setIsSoldAtIndex when pIsPartsData is false.
     */

    /**
     * Wraps each "<vbr>"-separated segment into lines of at most pCharsPerLine, breaking after the
     * last space where it can, and joins every line with "<br>". The first line of the first
     * segment is shortened by pLastCharsPerLine so it can continue a line already in use. Traced
     * with "hello world foo", width 8 and pLastCharsPerLine 0, the result is "hello <br>world
     * <br>foo". It returns "" when the description fails isNotNull or the width is not positive.
     */
    public String formatCombinedDescWithWordSplit(String pDescription, int pCharsPerLine,
            int pLastCharsPerLine) {
        String lFormattedDesc = "";

        if (WHUtility.isNotNull(pDescription) && pCharsPerLine > 0) {
            // Each segment is wrapped on its own, so a "<vbr>" always starts a new line. An empty
            // segment adds no line.
            String lDescriptionArray[] = pDescription.split("<vbr>");

            for (int lDescArrayIndex = 0; lDescArrayIndex < lDescriptionArray.length; lDescArrayIndex++) {
                for (int lDescIndex = 0; lDescIndex < lDescriptionArray[lDescArrayIndex]
                        .length(); lDescIndex++) {
                    String lCurrentLine = "";
                    int lLastIndex = lDescIndex + pCharsPerLine;

                    if (lDescArrayIndex == 0 && lDescIndex == 0 && pCharsPerLine == pLastCharsPerLine) {
                        lLastIndex = (pCharsPerLine);
                    } else if (lDescArrayIndex == 0 && lDescIndex == 0 && pLastCharsPerLine > 0) {
                        lLastIndex = lDescIndex + (pCharsPerLine - pLastCharsPerLine);
                    }

                    // True only when a whole chunk fits before the segment ends. The shorter tail
                    // is handled in the else branch.
                    if (lLastIndex >= 0
                            && (lLastIndex - 1) < lDescriptionArray[lDescArrayIndex].length()) {

                        if (lDescIndex < 0) {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(0,
                                    lLastIndex);
                        } else {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(lDescIndex,
                                    lLastIndex);
                        }

                        // When the chunk is followed by more text, it is checked to see whether it
                        // ends mid-word.
                        if (lLastIndex < lDescriptionArray[lDescArrayIndex].length()) {

                            // Check if the character after the line is a space
                            char lNextChar = lDescriptionArray[lDescArrayIndex].charAt(lLastIndex);

                            if (lNextChar != ' ') {
                                int lWordSplitIndex = lCurrentLine.lastIndexOf(" ");

                                // The chunk is cut back to end at its last space, keeping that
                                // space. The index then moves so that the loop's ++ resumes at the
                                // character just after it.
                                if (lWordSplitIndex >= 0) {
                                    lCurrentLine = lCurrentLine.substring(0, lWordSplitIndex + 1);

                                    lDescIndex += lWordSplitIndex;
                                } else {
                                    // A chunk with no space at all is kept whole, so a long word
                                    // is cut at the width.
                                    lDescIndex = lDescIndex + (lCurrentLine.length() - 1);
                                }
                            } else {
                                // The next character is a space, so the chunk is kept and the next
                                // line begins with that space.
                                lDescIndex = lDescIndex + (lCurrentLine.length() - 1);
                            }
                        } else {
                            lDescIndex = lDescIndex + (lCurrentLine.length() - 1);
                        }

                        if (WHUtility.isNotNull(lFormattedDesc)) {
                            lFormattedDesc += "<br>";
                        }

                        lFormattedDesc += lCurrentLine;
                    } else {
                        // This is the tail shorter than the current line width. The rest of the
                        // segment is appended as the last line.
                        if (lDescIndex < 0) {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(0,
                                    lDescriptionArray[lDescArrayIndex].length());
                        } else {
                            lCurrentLine = lDescriptionArray[lDescArrayIndex].substring(lDescIndex,
                                    lDescriptionArray[lDescArrayIndex].length());
                        }

                        if (WHUtility.isNotNull(lFormattedDesc)) {
                            lFormattedDesc += "<br>";
                        }

                        lFormattedDesc += lCurrentLine;

                        // Moves the index past the segment's end, so the inner loop finishes that
                        // segment.
                        lDescIndex += pCharsPerLine - 1;
                    }
                }
            }
        }

        return lFormattedDesc;
    }

    /**
     * The same word wrapping as formatCombinedDescWithWordSplit, applied to one unsegmented string
     * with every line pCharsPerLine wide. For "hello world foo" with width 8, the lines are "hello
     * ", "world " and "foo".
     */
    public String formatDescWithWordSplit(String pDescription, int pCharsPerLine) {
        String lFormattedDesc = "";

        if (WHUtility.isNotNull(pDescription) && pCharsPerLine > 0) {
            for (int lDescIndex = 0; lDescIndex < pDescription.length(); lDescIndex++) {
                String lCurrentLine = "";

                if (((lDescIndex + pCharsPerLine) >= 0)
                        && (lDescIndex + (pCharsPerLine - 1)) < pDescription.length()) {

                    if (lDescIndex < 0) {
                        lCurrentLine = pDescription.substring(0, lDescIndex + pCharsPerLine);
                    } else {
                        lCurrentLine = pDescription.substring(lDescIndex,
                                lDescIndex + pCharsPerLine);
                    }

                    // A break-back is only needed when text follows the chunk and that next
                    // character is not a space.
                    if ((lDescIndex + pCharsPerLine) < pDescription.length()) {

                        // Check if the character after the line is a space
                        char lNextChar = pDescription.charAt(lDescIndex + pCharsPerLine);

                        if (lNextChar != ' ') {
                            int lWordSplitIndex = lCurrentLine.lastIndexOf(" ");

                            // Keeps the chunk up to and including its last space. The loop's ++
                            // then starts the next line at the following character.
                            if (lWordSplitIndex >= 0) {
                                lCurrentLine = lCurrentLine.substring(0, lWordSplitIndex + 1);

                                lDescIndex += lWordSplitIndex;
                            } else {
                                lDescIndex += pCharsPerLine - 1;
                            }
                        } else {
                            lDescIndex += pCharsPerLine - 1;
                        }
                    } else {
                        lDescIndex += pCharsPerLine - 1;
                    }

                    if (WHUtility.isNotNull(lFormattedDesc)) {
                        lFormattedDesc += "<br>";
                    }

                    lFormattedDesc += lCurrentLine;
                } else {
                    // The remaining text is shorter than a line, so it becomes the final line and
                    // the index jumps past the end.
                    if (lDescIndex < 0) {
                        lCurrentLine = pDescription.substring(0, pDescription.length());
                    } else {
                        lCurrentLine = pDescription.substring(lDescIndex, pDescription.length());
                    }

                    if (WHUtility.isNotNull(lFormattedDesc)) {
                        lFormattedDesc += "<br>";
                    }

                    lFormattedDesc += lCurrentLine;
                    lDescIndex += pCharsPerLine - 1;
                }
            }
        } else {
            // Unlike the combined version, invalid input is returned unchanged, which can be null,
            // instead of "".
            lFormattedDesc = pDescription;
        }

        return lFormattedDesc;
    }

    /**
     * Marks the row for pItemNo as sold and highlights it. The record getter used for the search
     * depends on the current catalog and view. Only the "catalog" and "interchange" catalogs are
     * handled; any other catalog does nothing.
     */
    public void setSoldToPOS(int pItemNo) {
        String lMethodName = "";
        int lRecordIndex = -1;

        if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())
                && WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "catalog")) {
            if ((WHUtility.isNotNull(WHFrontEndSession.getLookupQueue()))
                    && (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()))) {

                WHLookup lCurrentLookup = WHFrontEndSession.getLookupQueue().getCurrentLookup();

                if (WHUtility.isNotNull(lCurrentLookup)) {
                    String lCurrentView = "";

                    // With no result state, the view stays "" and the default parts search further
                    // down is used.
                    if (WHUtility.isNotNull(lCurrentLookup.getResultState())) {
                        lCurrentView = lCurrentLookup.getResultState().getCurrentView();
                    }

                    // Service intervals rows are matched by getWhItemNo. The row is then looked up
                    // in the model that setIsSoldAtIndex picks for true.
                    if (WHUtility.isEqual(lCurrentView, "service_interval_view")) {
                        lMethodName = "getWhItemNo";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        setIsSoldAtIndex(lRecordIndex, true);

                        highLightRecord(lRecordIndex, true);
                    } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                        lMethodName = "getItemNo";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        setIsSoldAtIndex(lRecordIndex, true);

                        highLightRecord(lRecordIndex, true);
                    } else if (getIsSplitWidow()) {
                        lMethodName = "getItemNumber";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        // A negative index means there was no parts match. The search is retried
                        // by getItemNo with true as its third argument, and the sold flag and
                        // highlight then target the labor model.
                        if (lRecordIndex < 0) {
                            lMethodName = "getItemNo";
                            lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, true);

                            setIsSoldAtIndex(lRecordIndex, false);

                            highLightRecord(lRecordIndex, false);
                        } else {
                            setIsSoldAtIndex(lRecordIndex, true);

                            highLightRecord(lRecordIndex, true);
                        }
                    } else {
                        lMethodName = "getItemNumber";
                        lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

                        setIsSoldAtIndex(lRecordIndex, true);

                        highLightRecord(lRecordIndex, true);
                    }
                }
            }
        } else if (WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(), "interchange")) {
            lMethodName = "getItemNumber";
            lRecordIndex = returnRecordIndexForItemNo(lMethodName, pItemNo, false);

            setIsSoldAtIndex(lRecordIndex, true);

            highLightRecord(lRecordIndex, true);
        }
    }

    /**
     * Sets the sold flag on the record behind row pIndex. pIsPartsData only chooses which model
     * the row is read from; the value written is always true. Reflection errors are logged through
     * the client logger and are not rethrown.
     */
    public void setIsSoldAtIndex(int pIndex, boolean pIsPartsData) {
        WHGUIDataStructure lWHGUIDataStructure = null;

        if (pIsPartsData) {
            lWHGUIDataStructure = (WHGUIDataStructure) gWHCustomTableModel.getRowValue(pIndex);
        } else {
            lWHGUIDataStructure = (WHGUIDataStructure) gLaborWHCustomTableModel.getRowValue(pIndex);
        }

        if (WHUtility.isNotNull(lWHGUIDataStructure)) {
            Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();

            Method[] lDataMethods = null;
            Method lDataMethod = null;

            try {
                if (WHUtility.isNotNull(lOriginalObject)) {
                    // getMethods lists public methods only, including inherited ones, so the
                    // setter must be public to be found.
                    lDataMethods = lOriginalObject.getClass().getMethods();

                    String lMethodName = "";

                    // The sold flag setter is looked up by name on the underlying record
                    lMethodName = "setIsSold";

                    // The name is matched ignoring case, and the first match in getMethods order
                    // is taken, which is not a fixed order when there are overloads.
                    for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
                        if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
                            lDataMethod = lDataMethods[lMethodIndex];
                            break;
                        }
                    }

                    // Reflection unboxes this Boolean when the setter takes a primitive boolean.
                    Boolean lIsSoldInputParam = Boolean.TRUE;
                    Object lBusinessConnectionArguments[] = new Object[] { lIsSoldInputParam };

                    // Records without a setIsSold method are left untouched, and no error is
                    // reported.
                    if (WHUtility.isNotNull(lDataMethod)) {
                        lDataMethod.invoke(lOriginalObject, lBusinessConnectionArguments);
                    }
                    return;
                }

            }

            catch (Exception pException) {
                WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(),
                        pException);
            }
        }
    }

    /**
     * Returns as much of the description as fits in what is left of a footnote line, with room
     * equal to pFootNoteCharsPerLine minus the length of pCurrentLine. With 10 per line, a current
     * line of 6 characters and the description "ABCDEFGHIJ", it returns "ABCD". A value that is
     * neither a String nor a Vector gives "".
     */
    public String returnNextFootNoteLine(String pCurrentLine, Object pDescriptionValue,
            int pFootNoteCharsPerLine) {
        String lFirstValue = "";

        String lDescValue = "";

        if (pDescriptionValue instanceof String) {
            lDescValue = pDescriptionValue.toString();
        } else if (pDescriptionValue instanceof Vector) {
            Vector lDescVec = (Vector) pDescriptionValue;

            // Each non-null element overwrites the previous one, so the last non-null element
            // wins. Elements are cast to String.
            for (int lDescIndex = 0; lDescIndex < lDescVec.size(); lDescIndex++) {
                if (WHUtility.isNotNull(lDescVec.get(lDescIndex))) {
                    lDescValue = (String) lDescVec.get(lDescIndex);
                }
            }
        }

        if (WHUtility.isNotNull(lDescValue)) {
            // When the room equals the description length, substring returns the whole
            // description, so both branches agree there.
            if (pFootNoteCharsPerLine - pCurrentLine.length() <= lDescValue.length()) {
                lFirstValue = lDescValue.substring(0,
                        (pFootNoteCharsPerLine - pCurrentLine.length()));
            } else {
                lFirstValue = lDescValue;
            }
        }

        return lFirstValue;
    }

    public void setIsSplitWidow(boolean pIsSplitWidow) {
        isSplitWidow = pIsSplitWidow;
    }

    public boolean getIsSplitWidow() {
        return isSplitWidow;
    }

    /**
     * Starts the matching sell line from a key typed on a results row. The row's runtime type
     * chooses the parts, labor or service intervals area. The typed character replaces the whole
     * item number text, and focus moves only when isShoppingCartEnabled() returns true.
     */
    public void setEnteredKeyValueInSellLine(char pChar, WHDataStructure pWHDataStructure)
            throws Exception {
        if (WHUtility.isNotNull(new Character(pChar))
                && WHUtility.isNotNull(pWHDataStructure)) {

            String lSetValue = String.valueOf(pChar);

            if (pWHDataStructure instanceof WHPartsDataStructure) {
                if (WHUtility.isNotNull(gWHPartsWorkAreaGUI)) {
                    if (WHUtility.isNotNull(gWHPartsWorkAreaGUI.getItemNumberText())) {
                        gWHPartsWorkAreaGUI.getItemNumberText().setText(lSetValue);
                    }

                    if (isShoppingCartEnabled()) {
                        gWHPartsWorkAreaGUI.setIntialFocusComponent();
                    }

                    // For a formatted numeric field, setIsSelectText(false) is called so the
                    // single character just set is not left selected. The parts branch has no
                    // caret fallback.
                    if (gWHPartsWorkAreaGUI.getItemNumberText() instanceof WHFrontEndFormattedNumericField) {
                        ((WHFrontEndFormattedNumericField) gWHPartsWorkAreaGUI.getItemNumberText())
                                .setIsSelectText(false);
                    }
                }
            } else if (pWHDataStructure instanceof WHLaborDataStructure) {
                if (WHUtility.isNotNull(gWHLaborWorkAreaGUI)) {

                    if (WHUtility.isNotNull(gWHLaborWorkAreaGUI.getItemNumberText())) {
                        gWHLaborWorkAreaGUI.getItemNumberText().setText(lSetValue);
                    }

                    if (isShoppingCartEnabled()) {
                        gWHLaborWorkAreaGUI.setIntialFocusComponent();
                    }

                    if (gWHLaborWorkAreaGUI.getItemNumberText() instanceof WHFrontEndFormattedNumericField) {
                        ((WHFrontEndFormattedNumericField) gWHLaborWorkAreaGUI.getItemNumberText())
                                .setIsSelectText(false);
                    } else {
                        // For a plain text field, the caret goes after the typed character so the
                        // next keystrokes append to it.
                        gWHLaborWorkAreaGUI.getItemNumberText().setCaretPosition(
                                gWHLaborWorkAreaGUI.getItemNumberText().getText().length());
                    }
                }
            } else if (pWHDataStructure instanceof WHServiceIntervalsDataStructure) {
                if (WHUtility.isNotNull(gWHServiceIntervalSellLineGUI)) {

                    if (WHUtility.isNotNull(gWHServiceIntervalSellLineGUI.getItemNumberText())) {
                        gWHServiceIntervalSellLineGUI.getItemNumberText().setText(lSetValue);
                    }
                    if (isShoppingCartEnabled()) {
                        gWHServiceIntervalSellLineGUI.setIntialFocusComponent();
                    }

                    if (gWHServiceIntervalSellLineGUI.getItemNumberText() instanceof WHFrontEndFormattedNumericField) {
                        ((WHFrontEndFormattedNumericField) gWHServiceIntervalSellLineGUI
                                .getItemNumberText()).setIsSelectText(false);
                    } else {
                        gWHServiceIntervalSellLineGUI.getItemNumberText().setCaretPosition(
                                gWHServiceIntervalSellLineGUI.getItemNumberText().getText()
                                        .length());
                    }
                }
            }
        }
    }

    /**
     * Estimates how many characters fit in a column, treating the font size as pixels per
     * character. It adds a shrinking series with ratio 30/70 to the base count. For width 280 and
     * font 10, the base is 28 and 12, 5 and 2 are added, giving 47. pFontSize must be non-zero
     * because it is the divisor.
     */
    public int getNoOfCharsPerLine(int pFontSize, int pColumnWidth) {
        int lNoOfCharsPerLine = 0;

        int lPixelsPerChar = pFontSize;

        lNoOfCharsPerLine = pColumnWidth / lPixelsPerChar;

        int lPercentFilled = 70;

        int lRemainingChars = lNoOfCharsPerLine;

        // Each term is floored by the integer division and shrinks, so it reaches 0 and the loop
        // ends. A negative or zero base skips the loop.
        while (lRemainingChars > 0) {
            lRemainingChars = (lRemainingChars * (100 - lPercentFilled)) / lPercentFilled;

            lNoOfCharsPerLine += lRemainingChars;
        }

        return lNoOfCharsPerLine;
    }

    /**
     * Returns the pixel width of a cell, summed over the column span from the row's cell info (1
     * when none is set). For example, with widths {50, 80, 120}, index 1 and span 2, the result is
     * 80 + 120 = 200. A span of zero or less, a null width array or an index past the array gives
     * 0.
     */
    public int getColumnWidth(int pColIndex, boolean pIsPartsData,
            WHGUIDataStructure pWHGUIDataStructure) {
        int lColWidth = 0;

        int lColSpan = 1;

        Vector lCellInfoVec = pWHGUIDataStructure.getCellInfo();

        // pColIndex is read from the cell info vector before the range check, so it must be a
        // valid index into that vector.
        if (WHUtility.isNotNull(lCellInfoVec) && WHUtility.isNotNull(lCellInfoVec.get(pColIndex))) {
            WHCellInfo lWHCellInfo = (WHCellInfo) lCellInfoVec.get(pColIndex);

            lColSpan = lWHCellInfo.getColumnSpan();
        }

        if (pColIndex >= 0) {
            if (pIsPartsData) {
                if (WHUtility.isNotNull(gColumnWidths) && pColIndex < gColumnWidths.length) {
                    if (lColSpan > 0) {
                        // The loop reads up to index pColIndex + span - 1, so the span is expected
                        // to stay within the width array.
                        for (int lColSpanIndex = 0; lColSpanIndex < lColSpan; lColSpanIndex++) {
                            lColWidth += gColumnWidths[pColIndex + lColSpanIndex];
                        }
                    }
                }
            } else {
                if (WHUtility.isNotNull(gLaborColumnWidths)
                        && pColIndex < gLaborColumnWidths.length) {
                    if (lColSpan > 0) {
                        for (int lColSpanIndex = 0; lColSpanIndex < lColSpan; lColSpanIndex++) {
                            lColWidth += gLaborColumnWidths[pColIndex + lColSpanIndex];
                        }
                    }
                }
            }
        }

        return lColWidth;
    }

    /**
     * Returns 0 when the table has no font. That value must not be passed to getNoOfCharsPerLine
     * as its font size, since it divides by it.
     */
    public int getTableFontSize() {
        int lFontSize = 0;

        if (WHUtility.isNotNull(gWHCustomTable.getFont())) {
            lFontSize = gWHCustomTable.getFont().getSize();
        }

        return lFontSize;
    }

/*
 * Sizes the rows of two result tables, one for parts and one for labor, so that each row is tall
 * enough for its tallest cell. setRowHeightProperty picks the data set and the current view, then
 * calls getMaxRowHeightForRow once for each row and applies the result to the matching table. For
 * each record row, getMaxRowHeightForRow rebuilds each column's text the way it is displayed:
 * formatted prices, Yes/No stock flags, blank zero item numbers or an invalid-part message. It
 * passes that text to helper methods for a height and keeps the largest. The parallel name arrays,
 * the data vectors and the tables for a set must all be filled before either method is called.
 */

	/**
	 * Parallel arrays indexed by column; variable names fetch a cell's value, and functional names
	 * pick how that value is formatted before it is measured.
	 */
	/**
	 * Row objects for the parts table, cast to WHGUIDataStructure; a row's index here is the same
	 * as its row index in gWHCustomTable.
	 */
	/**
	 * Labor counterparts of the parts fields above, chosen when pIsPartsData is false.
	 */
	/**
	 * Fixed height in pixels for header rows and for Product Info columns, which are never
	 * measured.
	 */

	/**
	 * Returns the largest cell height for one row of the parts or labor data, or 0 when the row
	 * cannot be measured; pCurrentView decides which column rules apply.
	 */
	public int getMaxRowHeightForRow(int pRowIndex, boolean pIsPartsData, String pCurrentView){
		Vector lRowHeightsForRow = new Vector();
		int lMaxRowHeight = 0;
		int lRowHeight =0;
		WHGUIDataStructure lWHGUIDataStructure = null;
		Vector lOriginalData = null;
		String[] lFunctionalNames = null;
		String[] lVariableNames = null;
		String[] lColumnNames = null;
		Object lValue = null;
		WHCustomTableModel lTableModel = null;
		// Both branches bind the same five locals, so the rest of the method runs unchanged for
		// either table.
		if(pIsPartsData){
			lOriginalData = gOriginalData;
			lFunctionalNames = gFunctionalNames;
			lVariableNames = gVariableNames;
			lColumnNames = gColumnNames;
			lTableModel = gWHCustomTableModel;
		}else{
			lOriginalData = gLaborOriginalData;
			lFunctionalNames = gLaborFunctionalNames;
			lVariableNames = gLaborVariableNames;
			lColumnNames = gLaborColumnNames;
			lTableModel = gLaborWHCustomTableModel;
		}
		try{
			// A negative index skips straight to the result of 0; an index past the end throws,
			// the outer catch logs it, and 0 is returned.
			if(pRowIndex >= 0 && WHUtility.isNotNull(lOriginalData.get(pRowIndex))){
				lWHGUIDataStructure = (WHGUIDataStructure)lOriginalData.get(pRowIndex);
				// The four header types get the fixed height without reading any column, so the
				// final loop finds an empty list and 17 stands.
				if(WHUtility.isNotNull(lWHGUIDataStructure) && (WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.HEADER)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.SUPPLIER_HEADER)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RELATED_MESSAGE_HEADER)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RELATED_PARTS_HEADER))){
					lMaxRowHeight = gRowHeightInc;
				}else if(WHUtility.isNotNull(lWHGUIDataStructure) && (WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RECORD)
				|| WHUtility.isEqual(lWHGUIDataStructure.getType(),WHDataStructure.RELATED_MESSAGE_RECORD))){
					// Bounded by the column names, but also indexes the variable and functional
					// arrays, so those must be at least as long.
					for(int lColIndex = 0;lColIndex<lColumnNames.length;lColIndex++){
						lRowHeight = 0;
						lValue = getValueForCol(lVariableNames[lColIndex], lWHGUIDataStructure);
						if(WHUtility.isNotNull(lValue)){
							// Values are trimmed and turned into strings here, so every branch
							// below can call toString without checking for null again.
							lValue = lValue.toString().trim();
						}else{
							lValue = "";
						}
						// Columns without a functional name add nothing to the height list, so
						// they can never make a row taller.
						if(WHUtility.isNotNull(lFunctionalNames[lColIndex])){
							// These five parts views share one set of rules; labor and
							// service-interval views have their own, and any other view measures
							// raw text.
							if(pCurrentView.equals("all_products_view") || pCurrentView.equals("primary_supplier_view") 
							|| pCurrentView.equals("selected_supplier_view")  || pCurrentView.equals("stocked_full_view") 
							|| pCurrentView.equals("stocked_view")){
								if(lFunctionalNames[lColIndex].equalsIgnoreCase("Part #") || lFunctionalNames[lColIndex].equalsIgnoreCase("Part Num")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Part Number")){
									//Row Height for Part Number Column
									lRowHeight = org.wh.client.frontend.result.view.common.WHPartNoRenderer.getRowHeight(this, lValue, lWHGUIDataStructure, lColIndex);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Product Info") || lFunctionalNames[lColIndex].equalsIgnoreCase("Product Information")){
									lRowHeight = gRowHeightInc;
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("All Branches On Hand") || lFunctionalNames[lColIndex].equalsIgnoreCase("Local Branch On Hand")){
									// Stock columns are measured as they are shown: the
									// invalid-part message if there is one, otherwise, under some
									// settings, a Yes/No flag.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											// Defaults to "Y", so the Yes/No substitution happens
											// only when a layout manager exists and its setting is
											// N or No.
											String lQtyOnHandLocal = "Y";
											try{
												if(WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())){
													lQtyOnHandLocal = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("QTY ON HAND ALL");
													if(WHUtility.isNotNull(lQtyOnHandLocal) && (lQtyOnHandLocal.equalsIgnoreCase("N") || lQtyOnHandLocal.equalsIgnoreCase("No"))){
														if(WHUtility.isNotNull(lValue)){
															// For example, "5" gives "Yes" and "0" or "-2" gives
															// "No"; text that is not an integer throws and the
															// catch below logs it.
															int lLocalStockOnHandQty = Integer.parseInt(lValue.toString());
															if(lLocalStockOnHandQty > 0){
																lSetValue = "Yes";
															}else{
																lSetValue = "No";
															}
														}	
													}
												}
											}catch(Exception pException){
												WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Stocking") || lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price 1")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price1") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Stocking")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Dealer") || lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price 2")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price2") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Dealer")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers List") || lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price 3")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Price3") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer List")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field1") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field1 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Jobber") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Jobber")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Sell Price")){
									// Price-like and Field1 columns: an invalid-part message wins;
									// otherwise the value goes through formatPrice with the "0.00"
									// pattern.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											if(WHUtility.isNotNull(lValue)){
												try{
													lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
												}catch(Exception pException){
													// Text that is not a number is measured as-is
													// instead of failing the whole row.
													lSetValue = lValue.toString().trim();
												}
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Field2") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field2 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field3") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field3 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field4") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field4 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Field5") || lFunctionalNames[lColIndex].equalsIgnoreCase("Field5 Label")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Per Vehicle Qty") || lFunctionalNames[lColIndex].equalsIgnoreCase("Questions Symbol")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Question Symbol") || lFunctionalNames[lColIndex].equalsIgnoreCase("Year Range")){
									// Unlike the branches above, the null check on the message
									// sits outside the value check, so this path always produces a
									// height.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
									}
									if(WHUtility.isNull(lSetValue)){
										if(WHUtility.isNotNull(lValue)){
											lSetValue = lValue.toString();
										}
										lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
									}else{
										lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Part Desc") || lFunctionalNames[lColIndex].equalsIgnoreCase("Part Description") 
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Vendor Name")){
									// Description and vendor columns are handed to the ditto
									// helper along with the row index and table model, not just
									// the text.
									lRowHeight = getRowHeightForDittoCol(lValue, lVariableNames[lColIndex], pRowIndex, lTableModel, lWHGUIDataStructure, lColIndex, pIsPartsData);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Item No") || lFunctionalNames[lColIndex].equalsIgnoreCase("#")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Item Number")){
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											// An item number of "0" is measured as empty text, so
											// it adds no width-driven height.
											if(WHUtility.isNotEqual(lValue.toString(), "0")){
												lSetValue = lValue.toString();
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("List Price")){
									// List Price is formatted like the other prices but skips the
									// invalid-part message check.
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										try{
											lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
										}catch(Exception pException){
											lSetValue = lValue.toString().trim();
										}
									}
									lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer's Core") || lFunctionalNames[lColIndex].equalsIgnoreCase("Core Value") 
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturer Core") || lFunctionalNames[lColIndex].equalsIgnoreCase("Manufacturers Cost")
								|| lFunctionalNames[lColIndex].equalsIgnoreCase("Calculated Cost") || lFunctionalNames[lColIndex].equalsIgnoreCase("Cost")){
									String lSetValue = "";
									if(WHUtility.isNotNull(lValue)){
										lSetValue = getInvalidPartMsg(lValue, lColIndex, lWHGUIDataStructure);
										if(WHUtility.isNull(lSetValue)){
											if(WHUtility.isNotNull(lValue)){
												try{
													lSetValue = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
												}catch(Exception pException){
													lSetValue = lValue.toString().trim();
												}
											}
											lRowHeight = getRowHeightForDesc(lSetValue,lColIndex, pIsPartsData, lWHGUIDataStructure);
										}else{
											lRowHeight = getRowHeightForInvalidPartMsg(lSetValue);
										}
									}
								}else{
									// Any other parts-view column is measured on its trimmed raw
									// text.
									lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
								}
							}else if(pCurrentView.equals("labor_view")){
								// The labor view routes Component through the ditto helper and
								// blanks "0" item numbers, the same rules the parts view uses for
								// its matching columns.
								if(lFunctionalNames[lColIndex].equalsIgnoreCase("Component")){
									lRowHeight = getRowHeightForDittoCol(lValue, lVariableNames[lColIndex], pRowIndex, lTableModel, lWHGUIDataStructure, lColIndex, pIsPartsData);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("#") || lFunctionalNames[lColIndex].equalsIgnoreCase("Item Number")){
									String lText = "";
									if(WHUtility.isNotNull(lValue) && WHUtility.isNotEqual(lValue.toString(), "0")){
										lText = lValue.toString();
									}
									lRowHeight = getRowHeightForDesc(lText, lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("Rate")){
									String lPrice = "";
									if(WHUtility.isNotNull(lValue)){
										// Unlike the parts price branches, this parse has no local
										// catch, so bad rate text ends up in the outer catch.
										lPrice = WHUtility.formatPrice("0.00", Double.parseDouble(lValue.toString().trim()));
									}
									lRowHeight = getRowHeightForDesc(lPrice, lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else{
									lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
								}
							}else if(pCurrentView.equals("service_interval_view")){
								// The service-interval view applies the same ditto and zero-item
								// rules, keyed on its own functional names.
								if(lFunctionalNames[lColIndex].equalsIgnoreCase("whAction")){
									lRowHeight = getRowHeightForDittoCol(lValue, lVariableNames[lColIndex], pRowIndex, lTableModel, lWHGUIDataStructure, lColIndex, pIsPartsData);
								}else if(lFunctionalNames[lColIndex].equalsIgnoreCase("whItemNo") || lFunctionalNames[lColIndex].equalsIgnoreCase("Item Number")){
									String lText = "";
									if(WHUtility.isNotNull(lValue) && WHUtility.isNotEqual(lValue.toString(), "0")){
										lText = lValue.toString();
									}
									lRowHeight = getRowHeightForDesc(lText, lColIndex, pIsPartsData, lWHGUIDataStructure);
								}else{
									lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
								}
							}else{
								lRowHeight = getRowHeightForDesc(lValue.toString().trim(), lColIndex, pIsPartsData, lWHGUIDataStructure);
							}
							// Boxed into the list; the loop below takes the largest entry, so a
							// cell whose branch leaves lRowHeight at 0 never lowers the result.
							lRowHeightsForRow.add(new Integer(lRowHeight));
						}
					}
				}
			}
			// For example, column heights of 17, 34 and 17 give 34; an empty list leaves the
			// header height or 0.
			for(int lMaxRowHeightIndex = 0;lMaxRowHeightIndex < lRowHeightsForRow.size();lMaxRowHeightIndex++){
				if(((Integer)lRowHeightsForRow.get(lMaxRowHeightIndex)).intValue() > lMaxRowHeight){
					lMaxRowHeight = ((Integer)lRowHeightsForRow.get(lMaxRowHeightIndex));
				}
			}
		}catch(Exception pException){
			// Any failure is logged and the height found up to that point is returned; since the
			// max is taken only after all columns, that is 0 or the header height.
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
		}
		return lMaxRowHeight;
	}

	/**
	 * Counts the display lines in text broken by "<br>": "a<br>b<br>c" gives 3, and null gives 1.
	 */
	public int formatDescWithWordSplitLineCount(String pDescription){
		String[] lDescArray = null;
		if(WHUtility.isNotNull(pDescription)){
			// String.split drops trailing empty pieces, so "a<br>" counts as 1 line, not 2.
			lDescArray = pDescription.split("<br>");
			if(WHUtility.isNotNull(lDescArray)){
				return lDescArray.length;
			}
		}
		return 1;
	}

	/**
	 * Applies getMaxRowHeightForRow to every row of the chosen data set; call it after the data
	 * and table for that set are filled.
	 */
	public void setRowHeightProperty(boolean pIsPartsData){
		Vector lOriginalData = null;
		if(pIsPartsData){
			lOriginalData = gOriginalData;
		}else{
			lOriginalData = gLaborOriginalData;
		}
		String lCurrentView = "";
		String lCurrentCatalog  = "";
		// Without a current catalog the view stays empty, so every column falls through to the
		// plain text rule in getMaxRowHeightForRow.
		if(WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog())){
			lCurrentCatalog = WHFrontEndSession.getCurrentCatalog();
			if(pIsPartsData){
				// Called for its effect on gWHResultState, which is read right after; if that
				// field stays null, the view stays empty.
				getResultState();
				if(WHUtility.isNotNull(gWHResultState)){
					lCurrentView = gWHResultState.getCurrentView();
				}
			}else{
				// Labor data is always measured under the labor rules, whatever view the parts
				// table shows.
				lCurrentView= "labor_view";
			}
		}
		int lMaxRowHeight = 0;
		if(WHUtility.isNotNull(lOriginalData)){
			for(int lDataIndex = 0;lDataIndex<lOriginalData.size();lDataIndex++){
				lMaxRowHeight = getMaxRowHeightForRow(lDataIndex, pIsPartsData, lCurrentView);
				// Rows that measure 0 are left at whatever height the table already had, not
				// shrunk to zero.
				if(lMaxRowHeight > 0){
					if(pIsPartsData){
						// The data index is used as the table row index, so the vector and table
						// rows must stay in the same order.
						gWHCustomTable.setRowHeight(lDataIndex, lMaxRowHeight);
					}else{
						gLaborWHCustomTable.setRowHeight(lDataIndex, lMaxRowHeight);
					}
				}
			}
		}
	}

/*
 * Computes row heights and cell text for a results table. Each cell value is read by reflection
 * from the row's original object and compared with the row above, so that a repeat can be shown as
 * a ditto mark. The text is then wrapped into "<br>"-separated lines sized to the column, and the
 * height is the line count times a fixed per-line increment. Part-number rows add footnote and
 * label heights taken from the parts data. Invalid-part messages come from the layout manager's
 * config and are cut to one line with a configured indicator.
 */

	/**
	 * Filled through getResultState() and read by invokeQuestionPopup right after that call; while
	 * it is null, the view-based reset and the question check are skipped.
	 */
	

	/**
	 * Height added per text line; every height in this class is a multiple of it, e.g. three lines
	 * give 51.
	 */
	
	/**
	 * These three flags are only stored and returned by the accessors below; nothing else in this
	 * class reads them.
	 */





	/**
	 * Looks up the first public method whose name equals "get" plus the variable name, ignoring
	 * case, and invokes it with no arguments on the row's original object. For example,
	 * "partNumber" matches getPartNumber. It returns null when no method matches. It also returns
	 * null when invoking fails, such as when the match takes parameters, and that exception is
	 * logged.
	 */
	public Object getValueForCol(String pVariableName,WHGUIDataStructure pWHGUIDataStructure) {
		Object lValue = null;
		
		try {
			Object lOriginalObject = pWHGUIDataStructure.getOriginalObject();
			Method[] lDataMethods = lOriginalObject.getClass().getMethods();
			Method lDataMethod = null;
			String lMethodName = "get" + pVariableName;
			
			for (int lMethodIndex = 0; lMethodIndex < lDataMethods.length; lMethodIndex++) {
				// Matching ignores case, so column variable names need not follow the getter's
				// capitalization; among overloads, the first one getMethods returns wins.
				if (lMethodName.equalsIgnoreCase(lDataMethods[lMethodIndex].getName())) {
					lDataMethod = lDataMethods[lMethodIndex];
					break;
				}
			}
			
			if (WHUtility.isNotNull(lDataMethod)) {
				lValue = lDataMethod.invoke(lOriginalObject);		
			}
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}
		
		return lValue;
	}
	
	/**
	 * Returns 0 for a null value. Otherwise the value is trimmed and compared with the same column
	 * of the previous row. When both match, the text becomes a single ditto mark. The result is
	 * then wrapped to the column's chars-per-line, and the height is gRowHeightInc times the line
	 * count, e.g. 2 lines give 34. Exceptions are logged, and 0 is returned unless the height was
	 * already set.
	 */
	public int getRowHeightForDittoCol(Object pValue,String pVariableName,int pRowIndex,WHCustomTableModel pTableModel,
			WHGUIDataStructure pWHGUIDataStructure,int pColIndex,boolean pIsPartsData) {
		int lRowHeight = 0;
		
		try {
			if (WHUtility.isNotNull(pValue)) {
				pValue = pValue.toString().trim();
				int lPrevRow = pRowIndex - 1;
				
				// Row 0 has no previous row, so it is never shown as a ditto.
				if (lPrevRow >= 0 && lPrevRow < pTableModel.getRowCount()) {
					WHGUIDataStructure lPrevWHGUIDataStructure = (WHGUIDataStructure)pTableModel.getRowValue(lPrevRow);
					
					if (WHUtility.isNotNull(lPrevWHGUIDataStructure)) { 
						String lPrevType = pWHGUIDataStructure.getType();
						
						// The ditto comparison happens only when the current row's type is RECORD
						// or RELATED_MESSAGE_RECORD; other row types always show their own text.
						if (WHUtility.isEqual(lPrevType, WHDataStructure.RECORD) || 
								WHUtility.isEqual(lPrevType, WHDataStructure.RELATED_MESSAGE_RECORD)) {
							Object lPrevPartDescription = null;
							String lPrevPartDescriptionValue = "";
							
							lPrevPartDescription = getValueForCol(pVariableName,lPrevWHGUIDataStructure);
							
							if (WHUtility.isNotNull(lPrevPartDescription)) {
								lPrevPartDescriptionValue = lPrevPartDescription.toString().trim();
							}
						
							String lCurrentDescriptionValue = "";
							
							if (WHUtility.isNotNull(pValue)) {
								lCurrentDescriptionValue = pValue.toString().trim();
							}
							
							// a value equal to the previous row's is shown as a ditto mark
							if (WHUtility.isEqual(lPrevPartDescriptionValue, lCurrentDescriptionValue)) {
								pValue = "\"";
							}		
						}
					}
				}
				
				if (WHUtility.isNotEqual(pValue.toString(), "\"")) {
					pValue = " " + pValue;
				}
				
				String lDescValue = formatDescWithWordSplit(pValue.toString().trim(),
						getNoOfCharsPerLine(getTableFontSize(),getColumnWidth(pColIndex,pIsPartsData, pWHGUIDataStructure)));
				
				int lDescLineCount = formatDescWithWordSplitLineCount(lDescValue);
				lRowHeight = gRowHeightInc * lDescLineCount;
			}
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}
		
		return lRowHeight;
	}	
	
	/**
	 * Existing "<br>" breaks are removed first, so the height reflects only the wrap at this
	 * column's width. A null description is not guarded here and throws.
	 */
	public int getRowHeightForDesc(String pDescription, int pColIndex, boolean pIsPartsData, WHGUIDataStructure pWHGUIDataStructure) {		
		int lRowHeight = 0;	
 
		pDescription = pDescription.replaceAll("<br>", "");
		String lDescValue = formatDescWithWordSplit(pDescription,
				getNoOfCharsPerLine(getTableFontSize(),getColumnWidth(pColIndex,pIsPartsData,pWHGUIDataStructure)));											
		
		int lDescLineCount = formatDescWithWordSplitLineCount(lDescValue);
		lRowHeight = gRowHeightInc * lDescLineCount;
		
		return lRowHeight; 
	}
	
	/**
	 * Counts lines without rewrapping, so the message must already be split into lines, as
	 * formatInvalidPartMsg produces.
	 */
	public int getRowHeightForInvalidPartMsg(String pDescription) {		
		int lRowHeight = 0;	

		int lDescLineCount = formatDescWithWordSplitLineCount(pDescription);
		lRowHeight = gRowHeightInc * lDescLineCount;
		
		return lRowHeight; 
	}

	/**
	 * Returns "" unless the value equals the placeholder text or its string starts with "-1". In
	 * that case the message starts as "No Record Found" and is replaced by the configured message,
	 * cut to the column width. If the config read fails, the default stays; if only the formatting
	 * fails, the unformatted config text stays. A null value throws inside the outer try and
	 * yields "".
	 */
	public String getInvalidPartMsg(Object pValue,int pColumn, WHGUIDataStructure pWHGUIDataStructure) {
		String lSetValue = "";

		try {
			if(WHUtility.isEqual(pValue, "cell span to be implemented") || pValue.toString().startsWith("-1")) {
				String lInvalidPartMessage = "No Record Found";
				
				try {
					if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
						lInvalidPartMessage = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("INVALID PART MESSAGE");
						lInvalidPartMessage = formatInvalidPartMsg(lInvalidPartMessage,
								getNoOfCharsPerLine(getTableFontSize(),getColumnWidth(pColumn,true, pWHGUIDataStructure)));
					}
				} catch(Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);	
				}
				
				lSetValue = "<html><p>" + lInvalidPartMessage + "</p></html>";
			}
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}		
		
		return lSetValue;
	}
	
	/**
	 * Sums the parts: gRowHeightInc when a part number exists; one footnote height for an
	 * alternate message (checked first) or a supersede message; label lines times the footnote
	 * height; footnote lines times the footnote height; plus 4. Example with a part number, no
	 * messages, a 1-line label, a 2-line footnote and a footnote height of 12: 17+12+24+4=57. A
	 * non-parts object fails the cast and returns 0.
	 */
	public int getRowHeightForPartNo(WHGUIDataStructure pWHGUIDataStructure) {
		int lRowHeight = 0;
		Object lPartNo = null;
		Object lPartDescLabel = null;		
		
		try {			
			Object lOriginalObject =  pWHGUIDataStructure.getOriginalObject();
			WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lOriginalObject;
			lPartNo =  lWHPartsDataStructure.getPartNumber();
			
			if (getIsPartDescLabelDisplay(lWHPartsDataStructure)) {
				lPartDescLabel = lWHPartsDataStructure.getPartDescLabel();			
			}
			
			String lAlternateSupersedeMsg = "";
			
			if (WHUtility.isNotNull(pWHGUIDataStructure.getAlternateMessage())) {
				lAlternateSupersedeMsg = pWHGUIDataStructure.getAlternateMessage();
			} else if (WHUtility.isNotNull(pWHGUIDataStructure.getSupersedeMessage())) {
				lAlternateSupersedeMsg  = pWHGUIDataStructure.getSupersedeMessage();
			}
			
			if(WHUtility.isNotNull(lPartNo)) {
				lRowHeight += gRowHeightInc;
			}
			
			if(WHUtility.isNotNull(lAlternateSupersedeMsg)) {
				 lRowHeight += lWHPartsDataStructure.getFootNoteHeight();
			}
			
			if (WHUtility.isNotNull(lPartDescLabel)) {
				int lDescLineCount = getLineCountOfDescription(lPartDescLabel.toString());				
				lRowHeight += (lDescLineCount * lWHPartsDataStructure.getFootNoteHeight());
			}
			
			// A null footnote counts as 0 lines, so only the extra 4 is added.
			int lDescLineCount = getLineCountOfDescription(lWHPartsDataStructure.getFootNote());				
			lRowHeight += (lWHPartsDataStructure.getFootNoteHeight() * lDescLineCount) + 4;
		}
		catch (Exception pException) { 
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException); 
		}
		
		return lRowHeight;
	}
	
	/**
	 * A message whose trimmed length fits pCharsPerLine is returned as given, untrimmed. Longer
	 * ones keep only the first wrapped line and append the configured truncation indicator. For
	 * example, with width 20 and a 3-character indicator, the text wraps at 17, so line plus
	 * indicator stay within 20. A null message gives "".
	 */
	public String formatInvalidPartMsg(String pValue,int pCharsPerLine) {
		String lFormattedDesc = "";
		
		if (WHUtility.isNotNull(pValue)) {
			lFormattedDesc = "";
			String lDescription = pValue.toString().trim();
			String lInvalidPartMsgTruncator = "";
			
			if (lDescription.length() <= pCharsPerLine) {
				lFormattedDesc = pValue;
			} else {
				if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
					try {
						lInvalidPartMsgTruncator = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("TRUNCATED INVALID PART MESSAGE INDICATOR");
				
					} catch(Exception pException) {
						WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);	
					}
				}
				
				// Room left for message text once the indicator is reserved; if the indicator
				// could not be read it stays empty and the full width is used.
				int lNoOfCharsDisplayed = pCharsPerLine - lInvalidPartMsgTruncator.length();

				if (lNoOfCharsDisplayed >= 0) {
					String lSplittedStr = formatDescWithWordSplit(lDescription,pCharsPerLine - lInvalidPartMsgTruncator.length());
					
					if (WHUtility.isNotNull(lSplittedStr)) {
						String[] lSplittedStrArr = lSplittedStr.split("<br>");
						
						if (lSplittedStrArr.length >= 1 && WHUtility.isNotNull(lSplittedStrArr[0])) {
							lFormattedDesc = lSplittedStrArr[0] + lInvalidPartMsgTruncator;
						}
					}
				} else {
					// The column is narrower than the indicator itself, so only its first
					// pCharsPerLine characters are shown.
					lFormattedDesc = lInvalidPartMsgTruncator.substring(0,pCharsPerLine); 
				}
			}	
		}
		
		return lFormattedDesc;
	}

	public boolean getIsPartDetailURL() {
		return isPartDetailURL;
	}

	public void setIsPartDetailURL(boolean pIsPartDetailURL) {
		isPartDetailURL = pIsPartDetailURL;
	}

	public void setIsPartDetail_2URL(boolean pIsPartDetail_2URL) {
		isPartDetail_2URL = pIsPartDetail_2URL;
	}

	public boolean getIsPartDetail_2URL() {
		return isPartDetail_2URL;
	}
	
	/**
	 * @param pIsSplitWindowShown the isSplitWindowShown to set
	 */
	public void setIsSplitWindowShown(boolean pIsSplitWindowShown) {
		isSplitWindowShown = pIsSplitWindowShown;
	}

	/**
	 * @return the isSplitWindowShown
	 */
	public boolean getIsSplitWindowShown() {
		return isSplitWindowShown;
	}
	
	/**
	 * Acts only when the current catalog is "catalog". Unless pShowPartType is set, it maps the
	 * current view name to a lookup fetch type and resets the questions fetched for that type. It
	 * then runs the question check for every view except labor_view and returns that result. The
	 * default is true, which is also returned on the labor view, on other catalogs and on a logged
	 * exception. The menu buttons are re-enabled or disabled after the check, whichever branch
	 * ran.
	 */
	public boolean invokeQuestionPopup(boolean pShowPartType) {
		boolean lQuestionsPopupResult = true;
		
		try {
			if (WHUtility.isNotNull(WHFrontEndSession.getCurrentCatalog()) &&
					WHUtility.isEqual(WHFrontEndSession.getCurrentCatalog(),"catalog")) {					
				getResultState();				
												
				if (WHUtility.isNotNull(gWHResultState)) {					
					String lCurrentView = gWHResultState.getCurrentView();	
					String lFetchType = "";
					
					if (WHUtility.isNotNull(lCurrentView) && !pShowPartType) {
						if (lCurrentView.equals("stocked_view") || lCurrentView.equals("stocked_full_view")) { 
							lFetchType = WHLookupQueue.STOCKED_DATA;
						} else if (lCurrentView.equals("primary_supplier_view")) {
							lFetchType = WHLookupQueue.PRIMARY_SUPPLIER_DATA;
						} else if (lCurrentView.equals("selected_supplier_view")) {
							lFetchType = WHLookupQueue.SELECTED_SUPPLIER_DATA;
						} else if (lCurrentView.equals("all_products_view")) {
							lFetchType = WHLookupQueue.ALL_LINES_DATA;
						}
						
						// Unknown view names leave the fetch type empty, so no reset is done for
						// them.
						if (WHUtility.isNotNull(lFetchType) &&
								WHUtility.isNotNull(WHFrontEndSession.getLookupQueue())) {									
							WHFrontEndSession.getLookupQueue().resetQuestionsFetchedForCurrentLookup(lFetchType,pShowPartType);
						}
					}
					
					if (WHUtility.isNotEqual(lCurrentView, "labor_view")) {
						lQuestionsPopupResult = WHQuestionGUIBusiness.checkQuestions();
					}
				}				
			}		
			
			((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).enableDisableButtons();
		} catch(Exception pException) {
			WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
		}	
		
		return lQuestionsPopupResult;
	}
	
	/**
	 * Keeps only the first pFootNoteLineCount "<br>"-separated lines, e.g. "a<br>b<br>c" with 2
	 * gives "a<br>b". A count of 0 or less, or text already within the limit, is returned
	 * unchanged, and null gives "".
	 */
	public String formatStrAfterTruncatedWordSplit(String pDescription, int pFootNoteLineCount) {
		String lFormattedStrAfterTruncatedWordSplit = "";
		
		if (WHUtility.isNotNull(pDescription)) {
			String[] lDescArray = pDescription.split("<br>");
			int lNoOfLinesInFormattedStr = 0;
			
			if (WHUtility.isNotNull(lDescArray)) {
				lNoOfLinesInFormattedStr = lDescArray.length;
			} else {
				lNoOfLinesInFormattedStr = 0;
			}
			
			// keep only the first pFootNoteLineCount lines
			if (pFootNoteLineCount > 0 && lNoOfLinesInFormattedStr > pFootNoteLineCount) {
				for(int lFootNoteLineCountIndex = 0; lFootNoteLineCountIndex < pFootNoteLineCount; lFootNoteLineCountIndex++) {
					if (lFootNoteLineCountIndex != 0) {
						lFormattedStrAfterTruncatedWordSplit += "<br>";
					}
					
					lFormattedStrAfterTruncatedWordSplit += lDescArray[lFootNoteLineCountIndex];
				}
			} else {
				lFormattedStrAfterTruncatedWordSplit = pDescription;
			}
		}
		
		return lFormattedStrAfterTruncatedWordSplit;
	}	
	
	/**
	 * Counts "<br>"-separated segments, e.g. "a<br>b" gives 2. String.split drops trailing empty
	 * segments, so "a<br>" counts as 1, and null gives 0.
	 */
	public int getLineCountOfDescription(String pDescription) {
		int lNoOfLinesInFormattedStr = 0;
		
		if (WHUtility.isNotNull(pDescription)) {
			String[] lDescArray = pDescription.split("<br>");
			
			if (WHUtility.isNotNull(lDescArray)) {
				lNoOfLinesInFormattedStr = lDescArray.length;
			} 
		}
		
		return lNoOfLinesInFormattedStr;
	}	
	
	/**
	 * Length of the last "<br>" segment, e.g. "ab<br>cde" gives 3; a trailing "<br>" is ignored
	 * because split drops trailing empty segments.
	 */
	public int getNoOfCharsOfLastLineOfDescription(String pDescription) {
		int lNoOfCharsInLastLine = 0;		
		
		if (WHUtility.isNotNull(pDescription)) {
			String[] lDescArray = pDescription.split("<br>");			
			
			if (lDescArray.length > 0 && WHUtility.isNotNull(lDescArray[lDescArray.length - 1])) {
				lNoOfCharsInLastLine = lDescArray[lDescArray.length - 1].length();
			}  
		}
		
		return lNoOfCharsInLastLine;
	}

/*
 * Builds the footnote text and description label for each part row on the result screen.
 * generateFootNote runs only when the current view is one of five stocked, supplier or
 * all-products views and gOriginalData is set. It fetches the cosmetic settings for three footnote
 * components once, then passes each part record with them to setFootNote. setFootNote splits the
 * part-type description into a label and leftover entries, orders these against the POS
 * description and POS comment, and stores the result on the part through
 * calculateFootNoteForRecord. gWHResultState must be set before generateFootNote, which reads it
 * directly.
 */

	/**
	 * Rows of WHGUIDataStructure; only RECORD and RELATED_MESSAGE_RECORD rows wrapping a
	 * WHPartsDataStructure get a footnote, and null rows are skipped.
	 */
	/**
	 * Acts as a floor on each part's footnote height: after a footnote is set, a larger value here
	 * replaces the part's stored height.
	 */
	
	/**
	 * Does nothing for a null part; lComponentCosmetic must be non-null whenever the part has a
	 * description, because it is read without a check.
	 */
	public void setFootNote(WHPartsDataStructure pWHPartsDataStructure, HashMap lComponentCosmetic)	{
		if (WHUtility.isNotNull(pWHPartsDataStructure)) {
			String lCurrentView = getCurrentView(gWHResultState);
			String lFormattedFootNote = "";
			// Views without POS data show only the WH description in the footnote
			if (!WHUtility.isEqual(lCurrentView, "stocked_full_view")
					&& !WHUtility.isEqual(lCurrentView, "stocked_view")
					&& !WHUtility.isEqual(lCurrentView, "primary_supplier_view")
					&& !WHUtility.isEqual(lCurrentView, "selected_supplier_view")
					&& !WHUtility.isEqual(lCurrentView, "all_products_view")) {
				// The leftover description stays null when the description is null, an empty
				// Vector or some other type, and that null is still added to the description
				// vector.
				Object lWHPartDescription = null;
				Object lWHPartDescriptionFormatted = null;

				lWHPartDescription = pWHPartsDataStructure.getPartTypeDescription();
				
				//format WHI Description value
				if (WHUtility.isNotNull(lWHPartDescription))	{
					String lWHPartDescriptionVecStr = "";

					// A String becomes the whole label with no leftover; a Vector such as
					// ["A","B","C"] gives label "A" and leftover ["B","C"], and a one-entry Vector
					// gives an empty leftover.
					if (lWHPartDescription instanceof String) {
						lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescription);
						lWHPartDescriptionFormatted = "";
					} else if (lWHPartDescription instanceof Vector) {
						Vector lWHPartDescriptionVec = (Vector)lWHPartDescription;
						if (lWHPartDescriptionVec.size() > 0) {
							lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescriptionVec.get(0));
							lWHPartDescriptionFormatted = new Vector();
							// first entry goes to the label, the remaining entries to the footnote
							for (int lWHPartDescriptionVecIndex = 1; lWHPartDescriptionVecIndex < lWHPartDescriptionVec.size(); lWHPartDescriptionVecIndex++) {
								((Vector) lWHPartDescriptionFormatted).add(lWHPartDescriptionVec.get(lWHPartDescriptionVecIndex));
							}
						}
					}

					// The label is wrapped in html tags and the part's footnote height is taken
					// from the same WHI footnote cosmetic, so both stay in step.
					if (WHUtility.isNotNull(lWHPartDescriptionVecStr)) {
						lWHPartDescriptionVecStr = "<html>" + formatPartDesc(lWHPartDescriptionVecStr, (WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")) + "</html>";
						pWHPartsDataStructure.setPartDescLabel(lWHPartDescriptionVecStr);
						pWHPartsDataStructure.setFootNoteHeight(computeStringHeight((WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")));
					}
				}
				
				// Views without POS data still pass all three slots, as descriptions [leftover,
				// ""] and comment [""], so the POS values come out empty.
				Vector lDescriptionVector = new Vector();
				Vector lCommentVector = new Vector();
				lCommentVector.add("");
				Vector lValuesOrderVector = new Vector();

				lDescriptionVector.add(lWHPartDescriptionFormatted);
				lDescriptionVector.add("");
				lValuesOrderVector.add("WH Description");
				lValuesOrderVector.add("POS Description");
				lValuesOrderVector.add("POS Comment");
				lFormattedFootNote = calculateFootNoteForRecord(lDescriptionVector, lCommentVector, lValuesOrderVector, true, lComponentCosmetic);
			} else {
				Object lPOSPartDescription = null;
				Object lWHPartDescription = null;
				Object lPOSPartComment = null;
				Object lWHPartDescriptionFormatted = null;
				
				lPOSPartDescription = pWHPartsDataStructure.getPosPartDescription();
				lWHPartDescription = pWHPartsDataStructure.getPartTypeDescription();
								
				if (WHUtility.isNotNull(lWHPartDescription)) {
					String lWHPartDescriptionVecStr = "";

					if (lWHPartDescription instanceof String) {
						lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescription);
						lWHPartDescriptionFormatted = "";
					} else if (lWHPartDescription instanceof Vector) {
						Vector lWHPartDescriptionVec = (Vector) lWHPartDescription;
						if (lWHPartDescriptionVec.size() > 0) {
							lWHPartDescriptionVecStr = WHUtility.getEmptyIfNull(lWHPartDescriptionVec.get(0));
							lWHPartDescriptionFormatted = new Vector();
							for (int lWHPartDescriptionVecIndex = 1; lWHPartDescriptionVecIndex < lWHPartDescriptionVec.size(); lWHPartDescriptionVecIndex++) {
								((Vector) lWHPartDescriptionFormatted).add(lWHPartDescriptionVec.get(lWHPartDescriptionVecIndex));
							}
						}
					}

					if (WHUtility.isNotNull(lWHPartDescriptionVecStr)) {
						lWHPartDescriptionVecStr = "<html>" + formatPartDesc(lWHPartDescriptionVecStr, (WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")) + "</html>";
						pWHPartsDataStructure.setPartDescLabel(lWHPartDescriptionVecStr);
						pWHPartsDataStructure.setFootNoteHeight(computeStringHeight((WHCosmeticDTO) lComponentCosmetic.get("Result Screen WHI Footnote")));
					}
				}
				
				lPOSPartComment = pWHPartsDataStructure.getPartsComment();
				
				// This placeholder POS description text is blanked so it never appears in the
				// footnote.
				if (WHUtility.isEqual(lPOSPartDescription, "cell span to be implemented")) {
					lPOSPartDescription = "";
				}
				
				Vector lDescriptionVector = new Vector();
				Vector lCommentVector = new Vector(); 
				lCommentVector.add(lPOSPartComment);
				Vector lValuesOrderVector = new Vector();
										
				// These defaults apply when no layout manager exists or reading it throws; a null
				// returned by the configuration skips the related steps below instead.
				String lPartDescSetting = "PRIOR";
				String lPOSCommentsDisplay = "AFTER";
				
				// order of descriptions and comment comes from the result layout configuration
				try {
					if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
						lPartDescSetting  = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("PART DESCRIPTION SETTINGS");	
						lPOSCommentsDisplay = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS COMMENTS DISPLAY");
					}
				} catch(Exception pException) {
					WHClientEnvProperties.getClientLogger().writeError(this.getClass().getName(), pException);
				}
				
				// "BEFORE" puts the comment first in the order; any value other than BEFORE or
				// AFTER leaves the comment out of the order while the footnote is still built.
				if (WHUtility.isNotNull(lPOSCommentsDisplay) && lPOSCommentsDisplay.equalsIgnoreCase("BEFORE")) {
						lValuesOrderVector.add("POS Comment");
				}
				
				// Each setting adds two descriptions with matching order entries; a null or
				// unknown setting adds none, leaving only the comment. Example: PRIOR with AFTER
				// gives order [POS Description, WH Description, POS Comment].
				if (WHUtility.isNotNull(lPartDescSetting)) {
					if (lPartDescSetting.equalsIgnoreCase("PRIOR")) {
						lDescriptionVector.add(lPOSPartDescription);
						lDescriptionVector.add(lWHPartDescriptionFormatted);
						lValuesOrderVector.add("POS Description");
						lValuesOrderVector.add("WH Description");
					}
					else if (lPartDescSetting.equalsIgnoreCase("AFTER")) {
						lDescriptionVector.add(lWHPartDescriptionFormatted);
						lDescriptionVector.add(lPOSPartDescription);
						lValuesOrderVector.add("WH Description");
						lValuesOrderVector.add("POS Description");
					}
					else if (lPartDescSetting.equalsIgnoreCase("ONLY")) {
						lDescriptionVector.add(lWHPartDescriptionFormatted);
						lDescriptionVector.add("");
						lValuesOrderVector.add("WH Description");
						lValuesOrderVector.add("POS Description");
					}
					else if (lPartDescSetting.equalsIgnoreCase("INSTEAD")) {
						lDescriptionVector.add(lPOSPartDescription);
						if (WHUtility.isNull(lPOSPartDescription)) {
							lDescriptionVector.add(lWHPartDescriptionFormatted);
						}
						else {
							lDescriptionVector.add("");
						}
						lValuesOrderVector.add("POS Description");
						lValuesOrderVector.add("WH Description");
					}
				}
				
				if (WHUtility.isNotNull(lPOSCommentsDisplay) && lPOSCommentsDisplay.equalsIgnoreCase("AFTER")) {
					lValuesOrderVector.add("POS Comment");
				}
				
				// A null comment-display setting skips the build, so the part gets an empty
				// footnote.
				if (WHUtility.isNotNull(lPOSCommentsDisplay)) {
					lFormattedFootNote = calculateFootNoteForRecord(lDescriptionVector, lCommentVector, lValuesOrderVector, true, lComponentCosmetic);
				}
				
			}
			// Always overwrites the part's footnote, with "" when nothing was built.
			pWHPartsDataStructure.setFootNote(lFormattedFootNote);
			if (footNoteheight > pWHPartsDataStructure.getFootNoteHeight()) {
				pWHPartsDataStructure.setFootNoteHeight(footNoteheight);
			}
		}
		
	}
	
	/**
	 * gWHResultState must be non-null here; unlike setFootNote, this reads the current view from
	 * it directly.
	 */
	public void generateFootNote() {
		String lCurrentView = gWHResultState.getCurrentView();
		if (WHUtility.isNotNull(lCurrentView) &&
				(WHUtility.isEqual(lCurrentView, "stocked_full_view") 
					|| WHUtility.isEqual(lCurrentView, "stocked_view") 
					|| WHUtility.isEqual(lCurrentView, "all_products_view")
					|| WHUtility.isEqual(lCurrentView, "primary_supplier_view")
					|| WHUtility.isEqual(lCurrentView, "selected_supplier_view")) 
					&& WHUtility.isNotNull(gOriginalData)) {
				
			Vector lComponentNames = new Vector();
			lComponentNames.add("Result Screen POS Footnote");
			lComponentNames.add("Result Screen WHI Footnote");
			lComponentNames.add("Result Screen POS Part Comment");
		
			// Cosmetics are fetched once per call and shared by every row instead of per part.
			HashMap lComponentCosmetic = getComponentCosmetic("RESULT SCREEN", WhCosmeticCacheDTO.WHCosmeticType.SECONDARY, lComponentNames);
			for (int lOriginalDataIndex = 0; lOriginalDataIndex < gOriginalData.size(); lOriginalDataIndex++) {
				WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) gOriginalData.get(lOriginalDataIndex);
				if (WHUtility.isNotNull(lWHGUIDataStructure)) {
					Object lOriginalObject = lWHGUIDataStructure.getOriginalObject();
					// Section or message rows of other types keep their existing footnote.
					if (lWHGUIDataStructure.getType().equals(WHDataStructure.RECORD) ||
						lWHGUIDataStructure.getType().equals(WHDataStructure.RELATED_MESSAGE_RECORD)) {
						if (WHUtility.isNotNull(lOriginalObject) && lOriginalObject instanceof WHPartsDataStructure) {
							WHPartsDataStructure lWHPartsDataStructure = (WHPartsDataStructure)lOriginalObject;
							setFootNote(lWHPartsDataStructure, lComponentCosmetic);
						}
					}					
				}
			}
		}
	}

/*
 * Decides which interchange result set the results pane shows by walking a fixed fallback chain of
 * views: stocked, full parts, primary suppliers, selected suppliers, then all product lines. The
 * current view name in the shared WHPartsResultState picks the starting point, and each branch
 * runs the rest of the chain itself. Each step reads a data holder from that state, resets it on
 * initial loading and takes its data Vector. On initial loading without sorting, an empty step
 * asks the user through a Yes/No dialog whether to go on. Going on rewrites the session's current
 * view and pricing before the next holder is read, and two popups report back by setting this
 * pane's public flag.
 */


/**
 * Results pane built on WHChildPane. The fields below are public, and this pane is passed to the
 * popups it opens, so state set outside this method steers the fetch.
 */

  /**
   * The fetch sets this to true whenever it calls a holder's getData, even when that call returns
   * null. It therefore records that a view was queried, not that rows were found. This method only
   * ever sets it to true, never back to false.
   */

  /**
   * The fetch clears this to false just before each supplier or product-line popup and reads it
   * right after the popup call returns. A popup counts as accepted only when this is true at that
   * point, so whatever sets it must do so during the popup call.
   */

  /**
   * Compared with "Y" only when the current view is stocked_view and POS is available. "Y" selects
   * the stocked parts step; any other value sends the fetch straight to the full parts view.
   * Because of the short-circuit it is dereferenced only when POS is available, and it must be
   * non-null then.
   */

  /*
   * Fetches the interchange data for the current view. On initial loading,
   * when a view has no data the user is asked whether to fall back to the
   * next view.
   */
  private Vector fetchInterchangeResult(boolean pIsInitialLoading, boolean pIsSorting, WHResultState pWHResultState) throws Exception
  {

    // Stays null until some holder's getData assigns it. Null is the only condition treated as "no
    // data": it triggers each fallback prompt, and it is what the method returns when nothing was
    // fetched or the user declined.
    Vector lFetchedData = null;
    WHPartsData lWHPartsData = null;

    // The caller must pass a WHPartsResultState, or the cast throws ClassCastException before
    // anything is fetched. Holders are read through this local reference, while most view changes
    // below go through WHFrontEndSession.getLWHPartsResultState().
    WHPartsResultState lWHPartsResultState = (WHPartsResultState) pWHResultState;

    // The view name is read once here and picks a single top-level branch. Later view changes
    // inside a branch do not re-dispatch, so each branch carries its own copy of the rest of the
    // chain. A name that matches none of the five branches returns null with no prompt.
    String lCurrentView = lWHPartsResultState.getCurrentView();

    WHStockedInterchangeData lWHStockedInterchangeData = null;

    // Stocked start. The chain can run through all five steps: stocked, full parts, primary
    // suppliers, selected suppliers, all product lines.
    if (WHUtility.isEqual(lCurrentView, "stocked_view"))
    {

      /*
       *  If Pos is available and the stocked view option is Y, display
       *  the Stocked Parts Interchange view.
       *  Otherwise fetch the Full Parts Interchange view.
       */

      if (WHGlobal.getPosAvailable() && lstockviewOption.equals("Y"))
      {

        /*
         *  Fetch Stocked Parts Interchange
         */

        if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
        {

          // Reached only when POS is available and the option is "Y". This same holder object is
          // read again below for the full parts step.
          lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

          // resetData runs before getData only on initial loading; sorting or a later call reads
          // the holder as it stands.
          if (pIsInitialLoading)
          {
            // Re-Init data.
            lWHStockedInterchangeData.resetData();
          }

          if (WHUtility.isNotNull(lWHStockedInterchangeData))
          {
            // Any all-product-lines selection held in the state is cleared before stocked data is
            // read.
            lWHPartsResultState.setSelectedAllProducts(null);
            lFetchedData = lWHStockedInterchangeData.getData();
            // Set even if getData returned null; the null test further down decides whether to
            // fall back.
            isDataFetchedInView = true;
          }

          /* Display a message informing the user there is no data in the
           * Stocked Parts Interchange View.  Do you want to continue with
           * Full Parts Interchange View?
           *
           * If he wants to continue, then
           *
           * Fetch data for Full Parts Interchange View.
           *
           * If no data, display a message informing the user there is no
           * data in the Full Parts Interchange View.  Do you want to
           * continue with Primary Suppliers Interchange View?
           *
           * If he wants to continue, then
           *
           * Fetch data for Primary Suppliers Interchange View.
           *
           * If no data, display a message informing the user there is no data
           * in the Primary Suppliers Interchange View.  Do you want to
           * continue with Select Supplier Interchange View?
           *
           * If he wants to continue, then
           *
           * Display a popup listing all suppliers and fetch data for
           * Selected Suppliers Interchange View.
           *
           * If no data, display a message informing the user there is no data
           * in the Selected Suppliers Interchange View.  Do you want to
           * continue with ALL Lines Interchange View?
           *
           * If he wants to continue, then
           *
           * With a single product line, populate the results screen with it.
           * Otherwise show the product line popup and fetch the
           * ALL Lines Interchange View.
           */

          if (pIsInitialLoading && !pIsSorting)
          {
            // The fallback dialogs run only on initial loading without sorting, and only when the
            // read returned null. A sort of an empty view returns null with no dialog.
            if (WHUtility.isNull(lFetchedData))
            {
              // The answer is compared with 0, the index of the Yes entry in the options array
              // passed here.
              int lContinueConfirmation =
                  WHOptionPane
                      .showOptionDialog(
                          WHGlobal.getParentPane(),
                          "No data found in Stocked Parts Interchange View.  Do you want to continue with Full Parts Interchange View?",
                          "Results", 0,
                          3,
                          new String[] { "     Yes     ", "     No     " }, "Yes");

              // Any value other than 0 ends the chain here, and the method returns the still-null
              // result.
              if (lContinueConfirmation == 0)
              {
                // The session's current view is switched before the next read, so anything that
                // consults the state sees full parts. Pricing is then reset to that view's
                // default.
                WHFrontEndSession.getLWHPartsResultState().setCurrentView("stocked_full_view");
                setCurrentPricing(getDefaultPricing("stocked_full_view"));
                if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
                {

                  // Same holder as the stocked step. Between the two getData calls only the
                  // current view and pricing have changed.
                  lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

                  // Init data.
                  if (WHUtility.isNotNull(lWHStockedInterchangeData))
                  {
                    lWHPartsResultState.setSelectedAllProducts(null);

                    // pIsInitialLoading is already true inside the enclosing check, so this reset
                    // always runs here.
                    if (pIsInitialLoading)
                    {
                      // Re-Init data.
                      lWHStockedInterchangeData.resetData();
                    }

                    // A second read on the stocked holder, now under the full parts view name.
                    lFetchedData = lWHStockedInterchangeData.getData();
                    isDataFetchedInView = true;
                  }

                  // Prompts again only if this second read also returned null.
                  if (pIsInitialLoading && !pIsSorting)
                  {
                    if (WHUtility.isNull(lFetchedData))
                    {
                      // The same answer variable is reused for each later prompt in the chain.
                      lContinueConfirmation =
                          WHOptionPane
                              .showOptionDialog(
                                  WHGlobal.getParentPane(),
                                  "No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?",
                                  "Results", 0,
                                  3,
                                  new String[] { "     Yes     ", "     No     " },
                                  "Yes");

                      if (lContinueConfirmation == 0)
                      {
                        // Trace: stocked empty, Yes; full parts empty, Yes. The current view
                        // becomes primary_supplier_view and its pricing is set before the primary
                        // holder is read.
                        WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                            "primary_supplier_view");
                        setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                        // If the state has no primary supplier holder, lFetchedData stays null and
                        // the next prompt follows at once.
                        if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
                        {
                          WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

                          lWHPrimarySupplierInterchangeData = lWHPartsResultState
                              .getGPrimarySupplierInterchangeData();

                          if (pIsInitialLoading)
                          {
                            // Re-Init data.
                            lWHPrimarySupplierInterchangeData.resetData();
                          }

                          if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
                          {
                            // A non-null result here ends the chain, because the null test below
                            // then fails.
                            lFetchedData = lWHPrimarySupplierInterchangeData.getData();
                            isDataFetchedInView = true;
                          }
                        }
                        // The flags cannot have changed since the outer check, so only the null
                        // test decides here.
                        if (pIsInitialLoading && !pIsSorting)
                        {
                          if (WHUtility.isNull(lFetchedData))
                          {
                            lContinueConfirmation =
                                WHOptionPane
                                    .showOptionDialog(
                                        WHGlobal.getParentPane(),
                                        "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                                        "Results",
                                        0,
                                        3,
                                        new String[] { "     Yes     ", "     No     " },
                                        "Yes");

                            // Yes leads to the supplier popup; any other answer returns null.
                            if (lContinueConfirmation == 0)
                            {
                              if (pIsInitialLoading && !pIsSorting)
                              {

                                // The supplier popup receives this pane. The acceptance flag is
                                // cleared first so that a true left over from an earlier popup
                                // cannot count for this one.
                                WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                this.isPopupReturnedSuccessfully = false;
                                // There are three outcomes. If showAllSuppliers returns true and
                                // the flag is set, the selected supplier holder is read. If it
                                // returns true but the flag is false, null is returned at once and
                                // the all lines prompt is skipped. If it returns false, the method
                                // falls through to the all lines prompt with nothing fetched.
                                if (lWHSupplierDataPopupGUI.showAllSuppliers())
                                {
                                  if (this.isPopupReturnedSuccessfully)
                                  {
                                    // The view and pricing switch only after the popup was
                                    // accepted.
                                    WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                                        "selected_supplier_view");
                                    setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                    if (WHUtility.isNotNull(lWHPartsResultState
                                        .getGSelectedSupplierInterchangeData()))
                                    {

                                      WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

                                      lWHSelectedSupplierInterchangeData = lWHPartsResultState
                                          .getGSelectedSupplierInterchangeData();

                                      // As in the other steps, this reset always runs because the
                                      // enclosing checks require initial loading.
                                      if (pIsInitialLoading)
                                      {
                                        // Re-Init data.
                                        lWHSelectedSupplierInterchangeData.resetData();
                                      }

                                      if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                                      {
                                        lFetchedData = lWHSelectedSupplierInterchangeData.getData();
                                        isDataFetchedInView = true;
                                      }

                                    }
                                  }
                                  else
                                  {
                                    // Early return with the result still null, so no further
                                    // dialog appears.
                                    return lFetchedData;
                                  }
                                }
                                // Reached after a selected supplier read, or after
                                // showAllSuppliers returned false.
                                if (pIsInitialLoading && !pIsSorting)
                                {
                                  if (WHUtility.isNull(lFetchedData))
                                  {
                                    // The last prompt of the chain, offering the all product lines
                                    // view.
                                    lContinueConfirmation =
                                        WHOptionPane
                                            .showOptionDialog(
                                                WHGlobal.getParentPane(),
                                                "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                                                "Results",
                                                0,
                                                3,
                                                new String[] { "     Yes     ", "     No     " },
                                                "Yes");

                                    if (lContinueConfirmation == 0)
                                    {
                                      // Counts the entries in the state's popup vector. That count
                                      // decides whether a picker popup is shown.
                                      int lRecordCount = 0;
                                      // This view switch goes through the local state reference
                                      // rather than the session accessor used above.
                                      lWHPartsResultState.setCurrentView("all_products_view");
                                      setCurrentPricing(getDefaultPricing("all_products_view"));

                                      Vector lPopupVector = lWHPartsResultState.getPopupVector();
                                      lRecordCount = lPopupVector.size();
                                      // With exactly one entry, that entry becomes the whole
                                      // selection without asking. For example, a vector holding
                                      // one string gives a one-element array containing it. Zero
                                      // entries or several entries both go to the popup.
                                      if (lRecordCount == 1)
                                      {
                                        String[] lInterchangeMfg = new String[lPopupVector.size()];
                                        // The entry is cast to String, so the vector must hold
                                        // strings.
                                        lInterchangeMfg[0] = (String) lPopupVector.get(0);
                                        WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(
                                            lInterchangeMfg);
                                        // populate(true, false) is called instead of reading the
                                        // all product lines holder. lFetchedData stays null, so
                                        // this method returns null on this path.
                                        populate(true, false);
                                      }
                                      else
                                      {
                                        // The product-line popup also receives this pane, and the
                                        // flag is cleared before it is shown.
                                        WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                        this.isPopupReturnedSuccessfully = false;
                                        // Both conditions must hold: showAllProducts returns true
                                        // and the flag was set during that call. Otherwise nothing
                                        // is fetched and null is returned.
                                        if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                                        {
                                          if (WHUtility.isNotNull(lWHPartsResultState
                                              .getGAllProductLineInterchangeData()))
                                          {
                                            WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                                            lWHAllProductLineInterchangeData = lWHPartsResultState
                                                .getGAllProductLineInterchangeData();

                                            // This reset again runs unconditionally, since every
                                            // enclosing check requires initial loading.
                                            if (pIsInitialLoading)
                                            {
                                              // Re-Init data.
                                              lWHAllProductLineInterchangeData.resetData();
                                            }

                                            if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                                            {
                                              // Last step of the chain. Whatever getData returns
                                              // here, null included, is returned with no further
                                              // prompt.
                                              lFetchedData = lWHAllProductLineInterchangeData.getData();
                                              isDataFetchedInView = true;
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }

                }
              }
            }
          }
        }
      }
      else
      {
        // Display only Full Parts Interchange data and do not fetch Stocked Parts Interchange data.
        WHFrontEndSession.getLWHPartsResultState().setCurrentView("stocked_full_view");
        // Reached when POS is unavailable or the option is not "Y". The stocked step is skipped
        // and the view is switched to full parts with no dialog, so this branch starts the chain
        // at full parts.
        setCurrentPricing(getDefaultPricing("stocked_full_view"));
        if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
        {
          lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();
          if (WHUtility.isNotNull(lWHStockedInterchangeData))
          {
            // Same clearing of the all-products selection as in the stocked step.
            lWHPartsResultState.setSelectedAllProducts(null);
            if (pIsInitialLoading)
            {
              // Re-Init data.
              lWHStockedInterchangeData.resetData();
            }
            // getData is called on the stocked holder with the view name already set to full
            // parts.
            lFetchedData = lWHStockedInterchangeData.getData();
            isDataFetchedInView = true;
          }
          // From here the chain matches the one after the stocked prompt: primary suppliers,
          // selected suppliers, all product lines.
          if (pIsInitialLoading && !pIsSorting)
          {
            if (WHUtility.isNull(lFetchedData))
            {
              // The first dialog on this path names full parts, because the stocked step was never
              // offered.
              int lContinueConfirmation =
                  WHOptionPane
                      .showOptionDialog(
                          WHGlobal.getParentPane(),
                          "No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?",
                          "Results", 0,
                          3,
                          new String[] { "     Yes     ", "     No     " }, "Yes");

              // Yes moves to primary suppliers; any other answer returns null.
              if (lContinueConfirmation == 0)
              {
                WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                    "primary_supplier_view");
                setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                // A missing primary holder leaves the result null and leads straight to the next
                // prompt.
                if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
                {
                  WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

                  lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

                  if (pIsInitialLoading)
                  {
                    // Re-Init data.
                    lWHPrimarySupplierInterchangeData.resetData();
                  }

                  if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
                  {
                    // A non-null result here skips every remaining prompt.
                    lFetchedData = lWHPrimarySupplierInterchangeData.getData();
                    isDataFetchedInView = true;
                  }
                }
                if (pIsInitialLoading && !pIsSorting)
                {
                  if (WHUtility.isNull(lFetchedData))
                  {
                    lContinueConfirmation =
                        WHOptionPane
                            .showOptionDialog(
                                WHGlobal.getParentPane(),
                                "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                                "Results", 0,
                                3,
                                new String[] { "     Yes     ", "     No     " }, "Yes");

                    if (lContinueConfirmation == 0)
                    {
                      // This check always passes here, because it repeats a condition that already
                      // holds.
                      if (pIsInitialLoading && !pIsSorting)
                      {
                        WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                        this.isPopupReturnedSuccessfully = false;
                        // The popup outcomes are the same three as in the stocked branch:
                        // accepted, returned true without the flag, or returned false.
                        if (lWHSupplierDataPopupGUI.showAllSuppliers())
                        {
                          if (this.isPopupReturnedSuccessfully)
                          {
                            WHFrontEndSession.getLWHPartsResultState()
                                .setCurrentView("selected_supplier_view");
                            // Pricing follows the view switch, as at every step.
                            setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                            if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
                            {
                              WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;
                              lWHSelectedSupplierInterchangeData = lWHPartsResultState
                                  .getGSelectedSupplierInterchangeData();
                              if (pIsInitialLoading)
                              {
                                // Re-Init data.
                                lWHSelectedSupplierInterchangeData.resetData();
                              }
                              if(WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                              {
                                
                                lFetchedData = lWHSelectedSupplierInterchangeData.getData() ;
                                isDataFetchedInView = true;
                              }
                            }
                          }
                          else
                          {
                            // Returns null at once when the popup returned true without setting
                            // the flag.
                            return lFetchedData;
                          }
                        }
                        // Also reached when showAllSuppliers returned false, so the all lines
                        // prompt follows with nothing fetched.
                        if (pIsInitialLoading && !pIsSorting)
                        {
                          if (WHUtility.isNull(lFetchedData))
                          {
                            lContinueConfirmation =
                                WHOptionPane
                                    .showOptionDialog(
                                        WHGlobal.getParentPane(),
                                        "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                                        "Results", 0,
                                        3,
                                        new String[] { "     Yes     ", "     No     " }, "Yes");

                            if (lContinueConfirmation == 0)
                            {
                              int lRecordCount = 0;
                              // The all lines switch again goes through the local state reference.
                              lWHPartsResultState.setCurrentView("all_products_view");
                              setCurrentPricing(getDefaultPricing("all_products_view"));
                              Vector lPopupVector = lWHPartsResultState.getPopupVector();
                              lRecordCount = lPopupVector.size();
                              // A single entry is selected directly and populate runs. Any other
                              // count, zero included, opens the product-line popup.
                              if (lRecordCount == 1)
                              {
                                String[] lInterchangeMfg = new String[lPopupVector.size()];
                                lInterchangeMfg[0] = (String) lPopupVector.get(0);
                                WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(
                                    lInterchangeMfg);
                                // Returns null afterwards, because this path never assigns
                                // lFetchedData.
                                populate(true, false);
                              }else
                              {
                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                this.isPopupReturnedSuccessfully = false;
                                // Nothing is read unless the popup returned true and set the flag.
                                if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                                {
                                  if (WHUtility.isNotNull(lWHPartsResultState
                                      .getGAllProductLineInterchangeData()))
                                  {

                                    WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                                    lWHAllProductLineInterchangeData = lWHPartsResultState
                                        .getGAllProductLineInterchangeData();

                                    if (pIsInitialLoading)
                                    {
                                      // Re-Init data.
                                      lWHAllProductLineInterchangeData.resetData();
                                    }

                                    if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                                    {
                                      // Final assignment on this path; no prompt follows.
                                      lFetchedData = lWHAllProductLineInterchangeData.getData();
                                      isDataFetchedInView = true;
                                    }
                                  }
                                }
                                }
                            }

                          }

                        }
                      }

                    }
                  }
                }

              }
            }
          }

        }
      }

    }
    else if (WHUtility.isEqual(lCurrentView, "stocked_full_view"))
    {

      // Full parts start. The stocked step is never tried, and the chain runs full parts, primary
      // suppliers, selected suppliers, all product lines.
      if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
      {

        lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

        if (WHUtility.isNotNull(lWHStockedInterchangeData))
        {
          // The all-products selection is cleared here as well, before the stocked holder is read.
          lWHPartsResultState.setSelectedAllProducts(null);
          if (pIsInitialLoading)
          {
            // Re-Init data.
            lWHStockedInterchangeData.resetData();
          }

          // The stocked holder serves this view, as in the branches above.
          lFetchedData = lWHStockedInterchangeData.getData();
          isDataFetchedInView = true;
        }

        /* Display a message informing the user there is no data in the
         * Full Parts Interchange View.  Do you want to continue with
         * Primary Suppliers Interchange View?
         *
         * If he wants to continue, then
         *
         * Fetch data for Primary Suppliers Interchange View.
         *
         * If no data, display a message informing the user there is no data
         * in the Primary Suppliers Interchange View.  Do you want to
         * continue with Select Supplier Interchange View?
         *
         * If he wants to continue, then
         *
         * Display a popup listing all suppliers and fetch data for
         * Selected Suppliers Interchange View.
         *
         * If no data, display a message informing the user there is no data
         * in the Selected Suppliers Interchange View.  Do you want to
         * continue with ALL Lines Interchange View?
         *
         * If he wants to continue, then
         *
         * With a single product line, populate the results screen with it.
         * Otherwise show the product line popup and fetch the
         * ALL Lines Interchange View.
         */

        if (pIsInitialLoading && !pIsSorting)
        {
          // The prompt appears only when the full parts read returned null on an initial, unsorted
          // load.
          if (WHUtility.isNull(lFetchedData))
          {
            int lContinueConfirmation =
                WHOptionPane
                    .showOptionDialog(
                        WHGlobal.getParentPane(),
                        "No data found in Full Parts Interchange View.  Do you want to continue with Primary Suppliers Interchange View?",
                        "Results", 0,
                        3,
                        new String[] { "     Yes     ", "     No     " }, "Yes");

            // Declining returns null with the view still set to full parts.
            if (lContinueConfirmation == 0)
            {
              WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                  "primary_supplier_view");
              setCurrentPricing(getDefaultPricing("primary_supplier_view"));
              if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
              {
                WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

                // If this holder exists, it is reset and read under primary_supplier_view.
                lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

                if (pIsInitialLoading)
                {
                  // Re-Init data.
                  lWHPrimarySupplierInterchangeData.resetData();
                }

                if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
                {
                  lFetchedData = lWHPrimarySupplierInterchangeData.getData();
                  isDataFetchedInView = true;
                }
              }
              if (pIsInitialLoading && !pIsSorting)
              {
                if (WHUtility.isNull(lFetchedData))
                {
                  lContinueConfirmation =
                      WHOptionPane
                          .showOptionDialog(
                              WHGlobal.getParentPane(),
                              "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                              "Results",
                              0,
                              3,
                              new String[] { "     Yes     ", "     No     " }, "Yes");

                  if (lContinueConfirmation == 0)
                  {
                    if (pIsInitialLoading && !pIsSorting)
                    {

                      // The supplier popup gets this pane, and its flag is cleared first.
                      WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                      this.isPopupReturnedSuccessfully = false;
                      if (lWHSupplierDataPopupGUI.showAllSuppliers())
                      {
                        if (this.isPopupReturnedSuccessfully)
                        {
                          WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                              "selected_supplier_view");
                          setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                          if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
                          {

                            WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

                            lWHSelectedSupplierInterchangeData = lWHPartsResultState
                                .getGSelectedSupplierInterchangeData();

                            if (pIsInitialLoading)
                            {
                              // Re-Init data.
                              lWHSelectedSupplierInterchangeData.resetData();
                            }

                            if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                            {
                              lFetchedData = lWHSelectedSupplierInterchangeData.getData();
                              isDataFetchedInView = true;
                            }

                          }
                        }
                        else
                        {
                          // Returns null without the all lines prompt when the popup returned true
                          // without the flag.
                          return lFetchedData;
                        }
                      }
                      // Reached after a selected supplier read or after a false popup return; only
                      // a null result leads to the next prompt.
                      if (pIsInitialLoading && !pIsSorting)
                      {
                        if (WHUtility.isNull(lFetchedData))
                        {
                          lContinueConfirmation =
                              WHOptionPane
                                  .showOptionDialog(
                                      WHGlobal.getParentPane(),
                                      "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                                      "Results", 0,
                                      3,
                                      new String[] { "     Yes     ", "     No     " }, "Yes");

                          if (lContinueConfirmation == 0)
                          {
                            // The count of entries in the popup vector decides between direct
                            // selection and the picker.
                            int lRecordCount = 0;
                            lWHPartsResultState.setCurrentView("all_products_view");
                            setCurrentPricing(getDefaultPricing("all_products_view"));
                            Vector lPopupVector = lWHPartsResultState.getPopupVector();
                            lRecordCount = lPopupVector.size();
                            // With one entry, that entry is selected and populate runs; with zero
                            // or several, the picker is shown.
                            if (lRecordCount == 1)
                            {
                              String[] lInterchangeMfg = new String[lPopupVector.size()];
                              lInterchangeMfg[0] = (String) lPopupVector.get(0);
                              WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(
                                  lInterchangeMfg);
                              // The result stays null on this path.
                              populate(true, false);
                            }
                            else
                            {
                              WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                              this.isPopupReturnedSuccessfully = false;
                              // Both the popup's return value and the flag set during the call are
                              // required.
                              if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                              {
                                if (WHUtility.isNotNull(lWHPartsResultState
                                    .getGAllProductLineInterchangeData()))
                                {

                                  WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                                  lWHAllProductLineInterchangeData = lWHPartsResultState
                                      .getGAllProductLineInterchangeData();

                                  if (pIsInitialLoading)
                                  {
                                    // Re-Init data.
                                    lWHAllProductLineInterchangeData.resetData();
                                  }

                                  if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                                  {
                                    // Last fetch of this branch.
                                    lFetchedData = lWHAllProductLineInterchangeData.getData();
                                    isDataFetchedInView = true;
                                  }
                                }
                              }
                            } 
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view"))
    {
      // Primary suppliers start. Only the selected supplier and all lines steps can follow.
      if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
      {
        WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;

        lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

        // Reset before the read on initial loading only.
        if (pIsInitialLoading)
        {
          // Re-Init data.
          lWHPrimarySupplierInterchangeData.resetData();
        }

        if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData))
        {
          // The flag is set even when this returns null.
          lFetchedData = lWHPrimarySupplierInterchangeData.getData();
          isDataFetchedInView = true;
        }
      }

      /* Display a message informing the user there is no data in the
       * Primary Supplier Interchange View.  Do you want to continue with
       * Select Supplier Interchange View?
       *
       * If he wants to continue, then
       *
       * Display a popup listing all suppliers and fetch data for
       * Selected Suppliers View.
       *
       * If no data, display a message informing the user there is no data
       * in the Selected Supplier Interchange View.  Do you want to
       * continue with ALL Lines Interchange View?
       *
       * If he wants to continue, then
       *
       * With a single product line, populate the results screen with it.
       * Otherwise show the product line popup and fetch the
       * ALL Lines Interchange View.
       */

      if (pIsInitialLoading && !pIsSorting)
      {
        // Only a null primary read on an initial, unsorted load triggers the supplier prompt.
        if (WHUtility.isNull(lFetchedData))
        {
          int lContinueConfirmation =
              WHOptionPane
                  .showOptionDialog(
                      WHGlobal.getParentPane(),
                      "No data found in Primary Suppliers Interchange View.  Do you want to continue with Select Suppliers Interchange View?",
                      "Results", 0,
                      3,
                      new String[] { "     Yes     ", "     No     " }, "Yes");

          // Yes opens the supplier popup; any other answer returns null with the view unchanged.
          if (lContinueConfirmation == 0)
          {
            if (pIsInitialLoading && !pIsSorting)
            {

              WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
              // The flag is cleared so that only this popup's call can set it.
              this.isPopupReturnedSuccessfully = false;
              if (lWHSupplierDataPopupGUI.showAllSuppliers())
              {

                if (this.isPopupReturnedSuccessfully)
                {
                  WHFrontEndSession.getLWHPartsResultState().setCurrentView(
                      "selected_supplier_view");
                  setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                  // A missing selected supplier holder leaves the result null, which leads to the
                  // all lines prompt below.
                  if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
                  {

                    WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

                    lWHSelectedSupplierInterchangeData = lWHPartsResultState
                        .getGSelectedSupplierInterchangeData();

                    if (pIsInitialLoading)
                    {
                      // Re-Init data.
                      lWHSelectedSupplierInterchangeData.resetData();
                    }

                    if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
                    {
                      lFetchedData = lWHSelectedSupplierInterchangeData.getData();
                      isDataFetchedInView = true;
                    }

                  }
                }
                else
                {
                  // Returns null at once when the popup returned true without setting the flag.
                  return lFetchedData;
                }
              }
              // The flags are unchanged since the outer check, so only the null result decides.
              if (pIsInitialLoading && !pIsSorting)
              {
                if (WHUtility.isNull(lFetchedData))
                {
                  lContinueConfirmation =
                      WHOptionPane
                          .showOptionDialog(
                              WHGlobal.getParentPane(),
                              "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                              "Results", 0,
                              3,
                              new String[] { "     Yes     ", "     No     " }, "Yes");

                  if (lContinueConfirmation == 0)
                  {
                    // Counts the popup vector entries once the user agrees to all lines.
                    int lRecordCount = 0;
                    lWHPartsResultState.setCurrentView("all_products_view");
                    setCurrentPricing(getDefaultPricing("all_products_view"));
                    Vector lPopupVector = lWHPartsResultState.getPopupVector();
                    lRecordCount = lPopupVector.size();
                    // Exactly one entry is selected directly and populate is called; otherwise the
                    // picker popup decides.
                    if (lRecordCount == 1)
                    {
                      String[] lInterchangeMfg = new String[lPopupVector.size()];
                      lInterchangeMfg[0] = (String) lPopupVector.get(0);
                      WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(lInterchangeMfg);
                      populate(true, false);
                    }
                    else
                    {
                      WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                      this.isPopupReturnedSuccessfully = false;
                      // Nothing is fetched unless the picker returned true and set the flag.
                      if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
                      {
                        if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
                        {

                          WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                          lWHAllProductLineInterchangeData = lWHPartsResultState
                              .getGAllProductLineInterchangeData();

                          if (pIsInitialLoading)
                          {
                            // Re-Init data.
                            lWHAllProductLineInterchangeData.resetData();
                          }

                          if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                          {
                            // Whatever this returns ends the branch.
                            lFetchedData = lWHAllProductLineInterchangeData.getData();
                            isDataFetchedInView = true;
                          }
                        }
                      }
                    }            
                  }
                }
              }
            }
          }
        }
      }
    }
    else if (WHUtility.isEqual(lCurrentView, "selected_supplier_view"))
    {

      // Selected suppliers start. No supplier popup is shown on this path, and only the all lines
      // step can follow.
      if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
      {
        WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;

        lWHSelectedSupplierInterchangeData = lWHPartsResultState.getGSelectedSupplierInterchangeData();

        // The reset happens on initial loading only; sorting keeps the holder's current data.
        if (pIsInitialLoading)
        {
          // Re-Init data.
          lWHSelectedSupplierInterchangeData.resetData();
        }

        if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData))
        {
          lFetchedData = lWHSelectedSupplierInterchangeData.getData();
          // The flag is set even if the selected supplier holder returned null.
          isDataFetchedInView = true;
        }

      }

      /* Display a message informing the user there is no data in the
       * Selected Supplier Interchange View.  Do you want to
       * continue with ALL Lines Interchange View?
       *
       * If he wants to continue, then
       *
       * With a single product line, populate the results screen with it.
       * Otherwise show the product line popup and fetch the
       * ALL Lines Interchange View.
       */
      // Display a message if none of the suppliers has data
      if (pIsInitialLoading && !pIsSorting)
      {
        // A null selected supplier read on an initial, unsorted load offers all lines.
        if (WHUtility.isNull(lFetchedData))
        {
          int lContinueConfirmation =
              WHOptionPane
                  .showOptionDialog(
                      WHGlobal.getParentPane(),
                      "No data found in Select Suppliers Interchange View.  Do you want to continue with All Lines Interchange View?",
                      "Results", 0,
                      3,
                      new String[] { "     Yes     ", "     No     " }, "Yes");

          // Any answer other than the Yes index returns null.
          if (lContinueConfirmation == 0)
          {
            int lRecordCount = 0;
            // The switch goes through the local state, then pricing is reset for
            // all_products_view.
            lWHPartsResultState.setCurrentView("all_products_view");
            setCurrentPricing(getDefaultPricing("all_products_view"));
            Vector lPopupVector = lWHPartsResultState.getPopupVector();
            lRecordCount = lPopupVector.size();
            // With one entry, that entry becomes the selection without a popup. For example, a
            // popup vector of size 1 yields a one-element array.
            if (lRecordCount == 1)
            {
              String[] lInterchangeMfg = new String[lPopupVector.size()];
              lInterchangeMfg[0] = (String) lPopupVector.get(0);
              WHFrontEndSession.getLWHPartsResultState().setSelectedAllProducts(lInterchangeMfg);
              // populate is called here and lFetchedData is left null, so null is returned.
              populate(true, false);
            }
            else
            {
              WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
              this.isPopupReturnedSuccessfully = false;
              // The picker must return true and set the flag during the call.
              if (lWHPopupGUI.showAllProducts() && this.isPopupReturnedSuccessfully)
              {
                if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
                {

                  WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
                  lWHAllProductLineInterchangeData = lWHPartsResultState.getGAllProductLineInterchangeData();

                  if (pIsInitialLoading)
                  {
                    // Re-Init data.
                    lWHAllProductLineInterchangeData.resetData();
                  }

                  if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
                  {
                    // Final read of the chain on this path.
                    lFetchedData = lWHAllProductLineInterchangeData.getData();
                    isDataFetchedInView = true;
                  }
                }
              }
            }
          }
        }
      }
    }
    else if (WHUtility.isEqual(lCurrentView, "all_products_view"))
    {

      // All product lines start. This is the end of the chain, so a null result is returned as is,
      // with no dialog even on initial loading.
      if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
      {

        WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
        lWHAllProductLineInterchangeData = lWHPartsResultState.getGAllProductLineInterchangeData();

        // On initial loading the holder is reset before it is read.
        if (pIsInitialLoading)
        {
          // Re-Init data.
          lWHAllProductLineInterchangeData.resetData();
        }

        if (WHUtility.isNotNull(lWHAllProductLineInterchangeData))
        {
          // This result is returned directly; the state's product selection is not touched in this
          // branch.
          lFetchedData = lWHAllProductLineInterchangeData.getData();
          isDataFetchedInView = true;
        }
      }
    }
    // The single exit for all paths except the early returns after a supplier popup that returned
    // true without setting the flag. Null means no data was fetched, the user declined a prompt,
    // or the view name matched no branch.
    return lFetchedData;
  }

/*
 * Fetches the rows for a parts or labor result screen. It picks a data holder from the result
 * state's type, the current view name and the part-type flag, and passes it to a matching check
 * method. On an initial, unsorted load, an empty view starts a chain of Yes/No prompts that widens
 * the search one step at a time: stocked, full, primary suppliers, selected suppliers, then all
 * lines. Each accepted step stores the new view and its default pricing on the session's current
 * lookup before fetching again. The supplier and product steps first show a popup built with this
 * pane, and they continue only if the public flag isPopupReturnedSuccessfully is true afterwards.
 */


/**
 * Child pane that holds the fetch logic and the public fields that the popups it creates can reach
 * through the this reference they receive. The only stored state is one result state and the two
 * public fields. Every fetched Vector goes back to the caller and is not kept here.
 */

    /**
     * Source of the view name that fetchPartsLaborData branches on. The method reads the view from
     * this field, not from its pWHResultState argument, which only decides between the parts and
     * labor branches. The field starts null, so it must hold a state before the fetch runs;
     * otherwise the first getCurrentView call throws a NullPointerException.
     */

    /**
     * Handshake with the supplier and product popups. The fetch sets this to false just before
     * each popup opens and reads it once the popup's show method returns true. If it is still
     * false at that point, the fetch returns at once with the current result, which is null there.
     * Only a popup that sets it lets the chain go on to the selected-supplier or all-lines view.
     */
    /**
     * Read only in the parts branch of stocked_view, and only when WHGlobal.getPosAvailable() is
     * true, because the && stops before the equals call otherwise. In that case it must be
     * non-null, since equals is called on it directly. Any value other than "Y" sends a parts
     * lookup straight to the full parts view. The labor branch never reads it.
     */

    /*
     * Gets the Data to display the Parts and Labor.
     * When a view returns no data on initial loading, the user is asked whether to
     * continue with the next, wider view.
     */
    public Vector fetchPartsLaborData(boolean pIsInitialLoading, boolean pIsSorting, WHResultState pWHResultState) throws Exception {
        //It is used to track the current WHPartsResultState
        WHPartsResultState lWHPartsResultState = null;
        // Labor counterpart of lWHPartsResultState. At most one of the two locals is set below. If
        // pWHResultState is neither type, or is null, both stay null, neither branch runs, and the
        // method returns null without showing any prompt.
        WHLaborResultState lWHLaborResultState = null;
        // instanceof is false for null, so a null argument needs no separate check. The cast
        // chosen here decides which of the two mirrored branches runs; the branches differ in
        // which state object supplies every data holder.
        if (pWHResultState instanceof WHPartsResultState) {
            lWHPartsResultState = (WHPartsResultState) pWHResultState;
        } else if (pWHResultState instanceof WHLaborResultState) {
            lWHLaborResultState = (WHLaborResultState) pWHResultState;
        }

        // Single result slot for the whole method. Each fallback step overwrites it with that
        // step's fetch, so the caller gets the data of the last view tried, or null if every step
        // was empty or declined. The prompts only open while it is null, so a non-null fetch at
        // any step ends the chain.
        Vector lFetchedData = null;
        // The view is read once here, and the if-else ladder below is chosen from this value
        // alone. Later setCurrentView calls inside the chain write to the session's current lookup
        // and do not re-dispatch this call. The chain continues through the nested blocks instead,
        // and the stored view only matters on the next call.
        String lCurrentView = gWHResultState.getCurrentView();
        WHPartsData lWHPartsData = null;
        WHLaborData lWHLaborData = null;
        // A null view skips all fetching, and the method returns null. A non-null view that
        // matches none of the six names tested below also falls through every branch and returns
        // null, without any prompt or popup.
        if (WHUtility.isNotNull(lCurrentView)) {
            // Parts branch. The labor branch further down repeats the same ladder on the labor
            // state. It differs in two ways: its stocked_view test ignores lstockviewOption, and
            // every holder comes from the labor state's getters.
            if (WHUtility.isNotNull(lWHPartsResultState)) {
                // Start of the longest chain. On an initial, unsorted load, an empty result moves
                // through up to five views in a fixed order: stocked_view, stocked_full_view,
                // primary_supplier_view, selected_supplier_view and all_products_view. Each move
                // needs a Yes answer, and the last two also need their popup to succeed.
                if (WHUtility.isEqual(lCurrentView, "stocked_view")) {
                    //Check user for POS
                    if (WHGlobal.getPosAvailable() && lstockviewOption.equals("Y")) {
                        // invokeQuestionPopup runs before the part-type flag is read again on the
                        // next line, instead of reusing a value read earlier. Any change the call
                        // makes to that flag therefore decides which holder is fetched. The same
                        // call-then-read pair comes before every fetch in the chain.
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        // True selects the plain parts holder and checkPartsFetchData. False
                        // selects the subgroup holder for the same view, taken from
                        // getGWHSubGroupResultState(), and the matching subgroup check. Every view
                        // step below makes this same two-way choice.
                        if (lWHPartsResultState.getShowPartType()) {
                            lWHPartsData = lWHPartsResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            // Only an initial load resets the subgroup stocked holder before it is
                            // checked; a sorting or later call passes the holder on unchanged. The
                            // plain parts stocked holder on the other path is not reset anywhere
                            // in this method.
                            if (pIsInitialLoading) {
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }
                        // Fallback is considered only when all three tests hold. Trace: initial
                        // load true, sorting false, stocked fetch null, so the Full Parts prompt
                        // opens. With sorting true, the empty result is returned as it is and the
                        // stored view stays stocked_view, so re-sorting an empty stocked view does
                        // not move this path to another view.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            // Modal Yes/No prompt over WHGlobal.getParentPane(). The message names
                            // the empty view and the one to try next; every later prompt in the
                            // chain follows the same pattern with the next pair of views.
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Stocked Parts View.  Do you want to continue with Full Parts View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            // Only a return of 0 moves on. Any other value skips the rest of this
                            // chain, so the method returns the null result and the stored view
                            // stays stocked_view.
                            if (lContinueConfirmation == 0) {
                                // The new view is written to the result state of the session's
                                // current lookup, which this method reaches through
                                // WHFrontEndSession rather than through either state it already
                                // holds. View and pricing are set before the fetch, so if the
                                // fetch throws, the session already records the full view.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                                // Pricing follows the view: getDefaultPricing receives the same
                                // view name just stored, and setCurrentPricing applies its result.
                                // Each later step repeats this pair with its own view name, so
                                // when the chain stops, the pricing matches the last view it moved
                                // to.
                                setCurrentPricing(getDefaultPricing("stocked_full_view"));
                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                if (lWHPartsResultState.getShowPartType()) {
                                    // The full parts view reads the same getPartsStockedData()
                                    // holder as the stocked view, with no reset in between. The
                                    // holder is the same object in both steps; only the stored
                                    // view and pricing have changed between the two fetches.
                                    lWHPartsData = lWHPartsResultState.getPartsStockedData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                    WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                                    // pIsInitialLoading is known to be true inside this block, so
                                    // this reset runs every time the block is reached. It calls
                                    // resetData on the subgroup stocked holder a second time in
                                    // the same call, before the full view checks it again.
                                    if (pIsInitialLoading) {
                                        lWHSubGroupStockedData.resetData();
                                    }
                                    lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                                }
                                // Same three-part test as before. The first two parts were already
                                // required by the enclosing test and are true here, so only a
                                // second null result opens the Primary Suppliers prompt.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        // Third step: the primary supplier view. It is the first
                                        // step in this chain that reads a holder other than the
                                        // stocked one.
                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                        setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                        if (lWHPartsResultState.getShowPartType()) {
                                            // The primary-supplier parts holder is fetched without
                                            // a reset. The selected-supplier and all-products
                                            // parts holders later in the chain, by contrast, are
                                            // reset on an initial load.
                                            lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                            // The primary and selected supplier views share the
                                            // subgroup holder from
                                            // getGWHSubGroupSupplierViewData(). resetData is
                                            // called on it here and again at the selected-supplier
                                            // step, so each of the two steps resets the shared
                                            // holder before checking it.
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                        // Third empty result: the Select Suppliers prompt.
                                        // Accepting it leads to the supplier popup below rather
                                        // than to a direct fetch.
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                // Both flags were already checked by the enclosing
                                                // test, so a Yes at this step leads to the supplier
                                                // popup.
                                                if (pIsInitialLoading && !pIsSorting) {
                                                    // The popup is given this pane, the same object
                                                    // whose isPopupReturnedSuccessfully field is checked
                                                    // once showAllSuppliers returns.
                                                    WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                                    // Cleared just before the popup opens, so a true
                                                    // left over from an earlier popup in this or a
                                                    // previous call cannot let this step pass.
                                                    isPopupReturnedSuccessfully = false;
                                                    // If showAllSuppliers returns false, the whole
                                                    // selected-supplier block is skipped. lFetchedData
                                                    // is still the null primary-supplier result, so the
                                                    // test after the block opens the All Lines prompt at
                                                    // once, and the stored view stays
                                                    // primary_supplier_view.
                                                    if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            // Early exit with the still-null result. The session
                                                            // keeps primary_supplier_view and its pricing, and
                                                            // the All Lines prompt is not shown.
                                                            return lFetchedData;
                                                        }
                                                        // Fourth step. The view is switched only after the
                                                        // popup has reported true and the flag is set, so a
                                                        // declined popup on this path leaves
                                                        // selected_supplier_view unrecorded.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                        setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                        if (lWHPartsResultState.getShowPartType()) {
                                                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                            // The selected-supplier parts holder is reset before
                                                            // the check on an initial load, which is the case
                                                            // whenever this point is reached. The stocked and
                                                            // primary-supplier parts holders earlier in the
                                                            // chain were fetched without a reset.
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupSupplierViewData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                        }
                                                    }
                                                    // Reached both after a selected-supplier fetch and
                                                    // after a popup that returned false. In either case,
                                                    // a null result opens the last prompt, which offers
                                                    // the All Lines View.
                                                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                        lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                        if (lContinueConfirmation == 0) {
                                                            // Second popup, for product selection. It is built
                                                            // the same way with this pane and is gated by the
                                                            // same flag, which is cleared on the next line.
                                                            WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                            isPopupReturnedSuccessfully = false;
                                                            // If showAllProducts returns false, the chain ends
                                                            // with the null result, and the stored view stays
                                                            // whatever the previous step wrote.
                                                            if (lWHPopupGUI.showAllProducts()) {
                                                                if (!isPopupReturnedSuccessfully) {
                                                                    return lFetchedData;
                                                                }
                                                                // Fifth and last step. No test follows the fetch
                                                                // below, so an empty All Lines result goes back to
                                                                // the caller without another prompt.
                                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                                setCurrentPricing(getDefaultPricing("all_products_view"));
                                                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                                if (lWHPartsResultState.getShowPartType()) {
                                                                    lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                                    // The all-products parts holder is reset because
                                                                    // this point is only reached on an initial load,
                                                                    // unlike direct entry at all_products_view, which
                                                                    // never resets it.
                                                                    if (pIsInitialLoading) {
                                                                        lWHPartsData.resetData();
                                                                    }
                                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                                } else {
                                                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                                    WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                                    if (pIsInitialLoading) {
                                                                        lWHSubGroupAllProductsData.resetData();
                                                                    }
                                                                    // Whatever this check returns, null included,
                                                                    // becomes the method's result; the enclosing blocks
                                                                    // end without any further test.
                                                                    lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Alternative to the popup path. It fetches the
                                                    // selected-supplier holder directly, with no popup,
                                                    // no change of view or pricing, and no reset of the
                                                    // parts holder.
                                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                    if (lWHPartsResultState.getShowPartType()) {
                                                        lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupSupplierViewData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Entered when the POS test fails or the option is not "Y". This path
                        // writes stocked_full_view and its pricing before any loading or sorting
                        // test. As a result, even a sorting call made while stocked_view is stored
                        // moves the stored view to the full view.
                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                        setCurrentPricing(getDefaultPricing("stocked_full_view"));
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        if (lWHPartsResultState.getShowPartType()) {
                            // The full view starts from the same getPartsStockedData() holder that
                            // the stocked view would have used.
                            lWHPartsData = lWHPartsResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            if (pIsInitialLoading) {
                                // Reset only on an initial load, as in the other branches; a
                                // sorting call keeps the subgroup stocked holder as it is.
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }

                        // This path starts at the full view, so its first prompt offers Primary
                        // Suppliers, one step further along than the first prompt of the stocked
                        // path. Trace: no POS, initial load, full fetch null, answer Yes, so the
                        // view becomes primary_supplier_view.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Records the primary supplier view on the session's current
                                // lookup, together with its default pricing, before the fetch.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                if (lWHPartsResultState.getShowPartType()) {
                                    lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                                // The primary-supplier fetch was also null, so the user is asked
                                // whether to try the Select Suppliers View.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        if (pIsInitialLoading && !pIsSorting) {
                                            // Supplier popup for the path without POS. It follows
                                            // the same rules as in the stocked path: the flag is
                                            // cleared first, and both the show result and the flag
                                            // must be true.
                                            WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                            isPopupReturnedSuccessfully = false;
                                            if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                // The popup reported true but left the flag false,
                                                // so the null result is returned and
                                                // primary_supplier_view stays stored.
                                                if (!isPopupReturnedSuccessfully) {
                                                    return lFetchedData;
                                                }
                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                if (lWHPartsResultState.getShowPartType()) {
                                                    lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                    if (pIsInitialLoading) {
                                                        // Reset of the selected-supplier parts holder;
                                                        // pIsInitialLoading is true whenever execution gets
                                                        // this deep.
                                                        lWHPartsData.resetData();
                                                    }
                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                } else {
                                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                    if (pIsInitialLoading) {
                                                        lWHSubGroupSupplierViewData.resetData();
                                                    }
                                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                }
                                            }

                                            // Final fallback test of this path, reached after the
                                            // selected-supplier fetch or after a supplier popup
                                            // that returned false.
                                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                if (lContinueConfirmation == 0) {
                                                    WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                    isPopupReturnedSuccessfully = false;
                                                    // Only a true from showAllProducts, followed by a
                                                    // set flag, reaches the all-lines fetch; either
                                                    // failure returns the null result.
                                                    if (lWHPopupGUI.showAllProducts()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            return lFetchedData;
                                                        }
                                                        // All lines is the last view, so the fetch below is
                                                        // returned as it is, empty or not.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                        setCurrentPricing(getDefaultPricing("all_products_view"));
                                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                        if (lWHPartsResultState.getShowPartType()) {
                                                            lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                            WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupAllProductsData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Selected-supplier fetch without the popup, which
                                            // leaves the stored view at primary_supplier_view.
                                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                            if (lWHPartsResultState.getShowPartType()) {
                                                lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "stocked_full_view")) {
                    // Direct entry at the full view. stocked_full_view is already stored, so no
                    // view or pricing is written before the first fetch. A sorting call, or one
                    // that is not an initial load, ends after this single fetch.
                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                    if (lWHPartsResultState.getShowPartType()) {
                        lWHPartsData = lWHPartsResultState.getPartsStockedData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                        WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                        if (pIsInitialLoading) {
                            lWHSubGroupStockedData.resetData();
                        }
                        lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                    }
                    // Empty full view on an initial, unsorted load. The chain continues from the
                    // Primary Suppliers prompt, following the same sequence as the later steps of
                    // the stocked path.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            // Switches the stored view to primary_supplier_view and applies its
                            // default pricing before the next fetch.
                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                            setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                            if (lWHPartsResultState.getShowPartType()) {
                                lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                                lFetchedData = checkPartsFetchData(lWHPartsData);
                            } else {
                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                if (pIsInitialLoading) {
                                    lWHSubGroupSupplierViewData.resetData();
                                }
                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                            }
                            // Second empty result in this chain: the Select Suppliers prompt.
                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                if (lContinueConfirmation == 0) {
                                    if (pIsInitialLoading && !pIsSorting) {
                                        // Supplier popup step of the full-view chain, with the
                                        // flag cleared just before it opens.
                                        WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                            // Popup accepted but flag unset: the method stops with
                                            // a null result.
                                            if (!isPopupReturnedSuccessfully) {
                                                return lFetchedData;
                                            }
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                            setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                            if (lWHPartsResultState.getShowPartType()) {
                                                lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                        // Reached after the selected-supplier fetch or after a
                                        // supplier popup that returned false; a null result leads
                                        // to the last prompt.
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                isPopupReturnedSuccessfully = false;
                                                if (lWHPopupGUI.showAllProducts()) {
                                                    if (!isPopupReturnedSuccessfully) {
                                                        return lFetchedData;
                                                    }
                                                    // Last step of the full-view chain. The all-lines
                                                    // fetch below is returned without any further test.
                                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                                    if (lWHPartsResultState.getShowPartType()) {
                                                        lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHPartsData.resetData();
                                                        }
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupAllProductsData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Direct selected-supplier fetch with no popup and no view
                                        // change.
                                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                        if (lWHPartsResultState.getShowPartType()) {
                                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view")) {
                    // Direct entry at the primary supplier view. The fetch uses the view already
                    // stored, and only an empty result on an initial, unsorted load leads on to
                    // the supplier prompt.
                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                    if (lWHPartsResultState.getShowPartType()) {
                        lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                        if (pIsInitialLoading) {
                            lWHSubGroupSupplierViewData.resetData();
                        }
                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                    }
                    // Trace: primary_supplier_view stored, initial load, not sorting, fetch null,
                    // answer Yes, so the supplier popup opens. If the popup returns true and the
                    // flag is set, the stored view becomes selected_supplier_view and that holder
                    // is fetched.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?",
                                "Results", 0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            if (pIsInitialLoading && !pIsSorting) {
                                // Supplier popup for this entry point; the flag is cleared on the
                                // next line so only this popup can set it.
                                WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        // Flag still false after a true show result: return null
                                        // and keep primary_supplier_view stored.
                                        return lFetchedData;
                                    }
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                    setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                    if (lWHPartsResultState.getShowPartType()) {
                                        lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupSupplierViewData.resetData();
                                        }
                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                    }
                                }
                                // An empty selected-supplier result, or a supplier popup that
                                // returned false, leads to the All Lines prompt.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHPopupGUI.showAllProducts()) {
                                            if (!isPopupReturnedSuccessfully) {
                                                return lFetchedData;
                                            }
                                            // All-lines step reached from the primary supplier
                                            // entry; nothing is checked after its fetch.
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                            setCurrentPricing(getDefaultPricing("all_products_view"));
                                            invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                            if (lWHPartsResultState.getShowPartType()) {
                                                lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                                WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupAllProductsData.resetData();
                                                }
                                                lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Fetches the selected-supplier holder directly, without a popup
                                // or any change to the stored view.
                                invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                if (lWHPartsResultState.getShowPartType()) {
                                    lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "selected_supplier_view")) {
                    // Direct entry at the selected supplier view. Only an initial, unsorted load
                    // can go on to All Lines. Unlike the chained selected-supplier step, no
                    // supplier popup is shown and the parts holder is not reset before the fetch.
                    if (pIsInitialLoading && !pIsSorting) {
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        if (lWHPartsResultState.getShowPartType()) {
                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            // The only prompt for this entry point, offering the All Lines View
                            // when the selected-supplier result is null.
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Product popup for this entry point; the flag is cleared
                                // immediately after construction so an earlier popup's result
                                // cannot count here.
                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHPopupGUI.showAllProducts()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        return lFetchedData;
                                    }
                                    // Records all_products_view and its pricing only after the
                                    // product popup has returned true and the flag is set.
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                                    if (lWHPartsResultState.getShowPartType()) {
                                        lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupAllProductsData.resetData();
                                        }
                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                    }
                                }
                            }
                        }
                    } else {
                        // Sorting calls, and calls that are not an initial load, fetch the
                        // selected supplier view as it stands. The subgroup reset inside still
                        // depends on pIsInitialLoading alone, so a call with both flags true
                        // resets the subgroup holder but opens no prompt.
                        invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                        if (lWHPartsResultState.getShowPartType()) {
                            lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "all_products_view")) {
                    // Direct entry at the last view: one fetch and no prompt. The parts holder is
                    // not reset here, while the subgroup all-products holder is reset on an
                    // initial load.
                    invokeQuestionPopup(lWHPartsResultState.getShowPartType());
                    if (lWHPartsResultState.getShowPartType()) {
                        lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHPartsResultState.getGWHSubGroupResultState();
                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                        if (pIsInitialLoading) {
                            lWHSubGroupAllProductsData.resetData();
                        }
                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                    }
                } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                    // Labor view inside a parts result state. The labor holder comes from the
                    // parts state's getLaborData(). No question popup runs and the part-type flag
                    // is not read, so this view has no subgroup path and no fallback.
                    lWHLaborData = lWHPartsResultState.getLaborData();
                    lFetchedData = checkLaborFetchData(lWHLaborData);
                }
            } else if (WHUtility.isNotNull(lWHLaborResultState)) {
                // Labor branch at the stocked view. It runs the same five-step chain as the parts
                // branch, with every holder taken from the labor result state.
                if (WHUtility.isEqual(lCurrentView, "stocked_view")) {
                    // Only POS availability is tested here; lstockviewOption is not read. Example:
                    // with POS available and the option set to "N", a parts lookup starts at the
                    // full view, but a labor lookup starts at the stocked view.
                    if (WHGlobal.getPosAvailable()) {
                        // The question popup runs before the labor state's part-type flag is read,
                        // which matches the order used in the parts branch.
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            lWHPartsData = lWHLaborResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            if (pIsInitialLoading) {
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }
                        // First fallback test of the labor chain; it needs an initial load, no
                        // sorting and a null stocked result.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Stocked Parts View.  Do you want to continue with Full Parts View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // First fallback step of the labor chain. As in the parts chain,
                                // the full view reads the stocked holder again, this time from the
                                // labor state.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                                setCurrentPricing(getDefaultPricing("stocked_full_view"));
                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                if (lWHLaborResultState.getShowPartType()) {
                                    lWHPartsData = lWHLaborResultState.getPartsStockedData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                    WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupStockedData.resetData();
                                    }
                                    lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                                }
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        // Third labor step: stores the primary supplier view and
                                        // its pricing, then fetches from the labor state's
                                        // primary-supplier holder.
                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                        setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                        if (lWHLaborResultState.getShowPartType()) {
                                            lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            // The primary-supplier result from the labor state was
                                            // also null, so the Select Suppliers prompt opens.
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                if (pIsInitialLoading && !pIsSorting) {
                                                    // Supplier popup of the labor chain, built with this
                                                    // pane; the flag it must set is cleared on the next
                                                    // line.
                                                    WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                                    isPopupReturnedSuccessfully = false;
                                                    if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            // The labor chain stops here with a null result when
                                                            // the popup returns true without the flag set.
                                                            return lFetchedData;
                                                        }
                                                        // Selected supplier view for the labor lookup,
                                                        // recorded only after a successful popup.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                        setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                        if (lWHLaborResultState.getShowPartType()) {
                                                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupSupplierViewData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                        }
                                                    }
                                                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                        // Last prompt of the labor stocked chain, reached
                                                        // after an empty selected-supplier fetch or a
                                                        // supplier popup that returned false.
                                                        lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                        if (lContinueConfirmation == 0) {
                                                            WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                            isPopupReturnedSuccessfully = false;
                                                            if (lWHPopupGUI.showAllProducts()) {
                                                                if (!isPopupReturnedSuccessfully) {
                                                                    return lFetchedData;
                                                                }
                                                                // All lines for the labor lookup; whatever the labor
                                                                // state's all-products holder yields is returned.
                                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                                setCurrentPricing(getDefaultPricing("all_products_view"));
                                                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                                if (lWHLaborResultState.getShowPartType()) {
                                                                    lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                                    if (pIsInitialLoading) {
                                                                        lWHPartsData.resetData();
                                                                    }
                                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                                } else {
                                                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                                    WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                                    if (pIsInitialLoading) {
                                                                        lWHSubGroupAllProductsData.resetData();
                                                                    }
                                                                    lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Direct selected-supplier fetch from the labor
                                                    // state, with no popup.
                                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                    if (lWHLaborResultState.getShowPartType()) {
                                                        lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupSupplierViewData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Without POS, the labor lookup skips the stocked view. It writes
                        // stocked_full_view and its pricing before any test of the loading flags,
                        // just as the parts branch does, so sorting calls also rewrite the stored
                        // view here.
                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("stocked_full_view");
                        setCurrentPricing(getDefaultPricing("stocked_full_view"));
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            // The full view of a labor lookup reads the labor state's stocked
                            // holder.
                            lWHPartsData = lWHLaborResultState.getPartsStockedData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                            if (pIsInitialLoading) {
                                lWHSubGroupStockedData.resetData();
                            }
                            lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                        }

                        // Empty full-view result on an initial, unsorted load: the Primary
                        // Suppliers prompt opens, one step past where the labor stocked chain
                        // begins.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Switches the labor lookup to the primary supplier view and its
                                // default pricing.
                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                                setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                if (lWHLaborResultState.getShowPartType()) {
                                    lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    // Null primary-supplier result in the labor lookup without
                                    // POS: the user is offered the Select Suppliers View.
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        if (pIsInitialLoading && !pIsSorting) {
                                            // Supplier popup for the labor lookup without POS; the
                                            // same flag handshake applies.
                                            WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                            isPopupReturnedSuccessfully = false;
                                            if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                                if (!isPopupReturnedSuccessfully) {
                                                    // True show result with the flag unset: the null
                                                    // result goes back to the caller.
                                                    return lFetchedData;
                                                }
                                                WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                                setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                if (lWHLaborResultState.getShowPartType()) {
                                                    lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                    if (pIsInitialLoading) {
                                                        lWHPartsData.resetData();
                                                    }
                                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                                } else {
                                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                    if (pIsInitialLoading) {
                                                        lWHSubGroupSupplierViewData.resetData();
                                                    }
                                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                                }
                                            }

                                            // Reached after the selected-supplier fetch or a
                                            // supplier popup that returned false, on the labor
                                            // path without POS.
                                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                                if (lContinueConfirmation == 0) {
                                                    // Product popup for the labor path without POS;
                                                    // showAllProducts must return true and the flag must
                                                    // be set.
                                                    WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                    isPopupReturnedSuccessfully = false;
                                                    if (lWHPopupGUI.showAllProducts()) {
                                                        if (!isPopupReturnedSuccessfully) {
                                                            return lFetchedData;
                                                        }
                                                        // Last labor step on this path; the all-lines fetch
                                                        // below ends the method's work.
                                                        WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                        setCurrentPricing(getDefaultPricing("all_products_view"));
                                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                        if (lWHLaborResultState.getShowPartType()) {
                                                            lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHPartsData.resetData();
                                                            }
                                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                                        } else {
                                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                            WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                            if (pIsInitialLoading) {
                                                                lWHSubGroupAllProductsData.resetData();
                                                            }
                                                            lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Selected-supplier fetch from the labor state without
                                            // the popup.
                                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                            if (lWHLaborResultState.getShowPartType()) {
                                                lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "stocked_full_view")) {
                    // Labor lookup entering at the full view. The view is already stored, so the
                    // fetch happens at once, and only an empty initial, unsorted result continues
                    // the chain.
                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                    if (lWHLaborResultState.getShowPartType()) {
                        lWHPartsData = lWHLaborResultState.getPartsStockedData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                        WHSubGroupStockedData lWHSubGroupStockedData = lWHSubGroupResultState.getGWHSubGroupStockedData();
                        if (pIsInitialLoading) {
                            lWHSubGroupStockedData.resetData();
                        }
                        lFetchedData = checkSubGroupStockedFetchData(lWHSubGroupStockedData);
                    }
                    // An empty labor full view leads to the Primary Suppliers prompt.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Full Parts View.  Do you want to continue with Primary Suppliers View?", "Results",
                                0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            // Moves the labor lookup to the primary supplier view and its pricing
                            // before fetching.
                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("primary_supplier_view");
                            setCurrentPricing(getDefaultPricing("primary_supplier_view"));
                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                            if (lWHLaborResultState.getShowPartType()) {
                                lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                                lFetchedData = checkPartsFetchData(lWHPartsData);
                            } else {
                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                if (pIsInitialLoading) {
                                    lWHSubGroupSupplierViewData.resetData();
                                }
                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                            }
                            if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                // Null again: the labor full-view chain offers the Select
                                // Suppliers View.
                                lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?", "Results",
                                        0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                if (lContinueConfirmation == 0) {
                                    if (pIsInitialLoading && !pIsSorting) {
                                        // Supplier popup of the labor full-view chain.
                                        WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                            if (!isPopupReturnedSuccessfully) {
                                                // Flag not set after the supplier popup, so the
                                                // method stops with null.
                                                return lFetchedData;
                                            }
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                            setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                            if (lWHLaborResultState.getShowPartType()) {
                                                lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupSupplierViewData.resetData();
                                                }
                                                lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                            }
                                        }
                                        // After an empty selected-supplier fetch, or a supplier
                                        // popup that returned false, the All Lines prompt is
                                        // shown.
                                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                            lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                            if (lContinueConfirmation == 0) {
                                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                                isPopupReturnedSuccessfully = false;
                                                if (lWHPopupGUI.showAllProducts()) {
                                                    if (!isPopupReturnedSuccessfully) {
                                                        return lFetchedData;
                                                    }
                                                    // All lines is the end of the labor full-view chain;
                                                    // no test follows the fetch.
                                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                                    if (lWHLaborResultState.getShowPartType()) {
                                                        lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHPartsData.resetData();
                                                        }
                                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                                    } else {
                                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                        if (pIsInitialLoading) {
                                                            lWHSubGroupAllProductsData.resetData();
                                                        }
                                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Selected-supplier holder from the labor state, fetched
                                        // without a popup.
                                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                        if (lWHLaborResultState.getShowPartType()) {
                                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                            lFetchedData = checkPartsFetchData(lWHPartsData);
                                        } else {
                                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                            if (pIsInitialLoading) {
                                                lWHSubGroupSupplierViewData.resetData();
                                            }
                                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "primary_supplier_view")) {
                    // Labor lookup entering at the primary supplier view. The first fetch uses the
                    // stored view with no view or pricing change.
                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                    if (lWHLaborResultState.getShowPartType()) {
                        lWHPartsData = lWHLaborResultState.getPrimarySupplierData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                        if (pIsInitialLoading) {
                            lWHSubGroupSupplierViewData.resetData();
                        }
                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                    }
                    // An empty labor primary-supplier result on an initial, unsorted load opens
                    // the Select Suppliers prompt.
                    if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                        int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Primary Suppliers View.  Do you want to continue with Select Suppliers View?",
                                "Results", 0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                        if (lContinueConfirmation == 0) {
                            if (pIsInitialLoading && !pIsSorting) {
                                // Supplier popup for the labor primary-supplier entry, with the
                                // flag cleared just after it is built.
                                WHSupplierDataPopupGUI lWHSupplierDataPopupGUI = new WHSupplierDataPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHSupplierDataPopupGUI.showAllSuppliers()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        // Popup returned true but left the flag false: return the
                                        // null result and keep primary_supplier_view stored.
                                        return lFetchedData;
                                    }
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("selected_supplier_view");
                                    setCurrentPricing(getDefaultPricing("selected_supplier_view"));
                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                    if (lWHLaborResultState.getShowPartType()) {
                                        lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                        WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupSupplierViewData.resetData();
                                        }
                                        lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                    }
                                }
                                // An empty selected-supplier result, or a declined supplier popup,
                                // leads on to the All Lines prompt.
                                if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                                    lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                            0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                                    if (lContinueConfirmation == 0) {
                                        WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                        isPopupReturnedSuccessfully = false;
                                        if (lWHPopupGUI.showAllProducts()) {
                                            if (!isPopupReturnedSuccessfully) {
                                                return lFetchedData;
                                            }
                                            // Final step of the labor primary-supplier chain; the
                                            // all-lines fetch result is returned as it is.
                                            WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                            setCurrentPricing(getDefaultPricing("all_products_view"));
                                            invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                            if (lWHLaborResultState.getShowPartType()) {
                                                lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHPartsData.resetData();
                                                }
                                                lFetchedData = checkPartsFetchData(lWHPartsData);
                                            } else {
                                                WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                                WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                                if (pIsInitialLoading) {
                                                    lWHSubGroupAllProductsData.resetData();
                                                }
                                                lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Selected-supplier fetch from the labor state with no popup and
                                // no stored-view change.
                                invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                if (lWHLaborResultState.getShowPartType()) {
                                    lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                                    lFetchedData = checkPartsFetchData(lWHPartsData);
                                } else {
                                    WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                    WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                                    if (pIsInitialLoading) {
                                        lWHSubGroupSupplierViewData.resetData();
                                    }
                                    lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                                }
                            }
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "selected_supplier_view")) {
                    // Labor lookup entering at the selected supplier view. Only an initial,
                    // unsorted load may go on to All Lines, and no supplier popup or parts reset
                    // comes first.
                    if (pIsInitialLoading && !pIsSorting) {
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                        // The only prompt for this labor entry point, shown when the
                        // selected-supplier result is null.
                        if (pIsInitialLoading && !pIsSorting && WHUtility.isNull(lFetchedData)) {
                            int lContinueConfirmation = WHOptionPane.showOptionDialog(WHGlobal.getParentPane(), "No data found in Select Suppliers View.  Do you want to continue with All Lines View?", "Results",
                                    0, 3, new String[]{"     Yes     ", "     No     "}, "Yes");
                            if (lContinueConfirmation == 0) {
                                // Product popup for the labor selected-supplier entry; its success
                                // and the flag are both required to reach all lines.
                                WHPopupGUI lWHPopupGUI = new WHPopupGUI(this);
                                isPopupReturnedSuccessfully = false;
                                if (lWHPopupGUI.showAllProducts()) {
                                    if (!isPopupReturnedSuccessfully) {
                                        return lFetchedData;
                                    }
                                    WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState().setCurrentView("all_products_view");
                                    setCurrentPricing(getDefaultPricing("all_products_view"));
                                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                                    if (lWHLaborResultState.getShowPartType()) {
                                        lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHPartsData.resetData();
                                        }
                                        lFetchedData = checkPartsFetchData(lWHPartsData);
                                    } else {
                                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                                        if (pIsInitialLoading) {
                                            lWHSubGroupAllProductsData.resetData();
                                        }
                                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                                    }
                                }
                            }
                        }
                    } else {
                        // Sorting calls, and calls that are not an initial load, fetch the labor
                        // state's selected-supplier holder without any prompt. The subgroup holder
                        // is still reset when pIsInitialLoading alone is true.
                        invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                        if (lWHLaborResultState.getShowPartType()) {
                            lWHPartsData = lWHLaborResultState.getSelectedSupplierData();
                            lFetchedData = checkPartsFetchData(lWHPartsData);
                        } else {
                            WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                            WHSubGroupSupplierViewData lWHSubGroupSupplierViewData = lWHSubGroupResultState.getGWHSubGroupSupplierViewData();
                            if (pIsInitialLoading) {
                                lWHSubGroupSupplierViewData.resetData();
                            }
                            lFetchedData = checkSubGroupSupplierFetchData(lWHSubGroupSupplierViewData);
                        }
                    }
                } else if (WHUtility.isEqual(lCurrentView, "all_products_view")) {
                    // Labor lookup at the last view: a single fetch with no prompt. Only the
                    // subgroup all-products holder is reset, and only on an initial load.
                    invokeQuestionPopup(lWHLaborResultState.getShowPartType());
                    if (lWHLaborResultState.getShowPartType()) {
                        lWHPartsData = lWHLaborResultState.getPartsAllProductsData();
                        lFetchedData = checkPartsFetchData(lWHPartsData);
                    } else {
                        WHSubGroupResultState lWHSubGroupResultState = lWHLaborResultState.getGWHSubGroupResultState();
                        WHSubGroupAllProductsData lWHSubGroupAllProductsData = lWHSubGroupResultState.getGWHSubGroupAllProductsData();
                        if (pIsInitialLoading) {
                            lWHSubGroupAllProductsData.resetData();
                        }
                        lFetchedData = checkSubGroupAllProductsFetchData(lWHSubGroupAllProductsData);
                    }

                } else if (WHUtility.isEqual(lCurrentView, "labor_view")) {
                    // Labor view of a labor result state: a single fetch of getLaborData() through
                    // checkLaborFetchData, with no question popup, reset or fallback prompt.
                    lWHLaborData = lWHLaborResultState.getLaborData();
                    lFetchedData = checkLaborFetchData(lWHLaborData);
                }
            }
        }
        // The only return after the chains. It gives the last fetch made, or null when no branch
        // fetched, the view was null or unknown, or every step came back empty or was declined.
        return lFetchedData;
    }

/*
 * Counts result records held in two vectors and derives two display settings from global
 * configuration. The parts vector is always counted, while the labor vector is counted only when
 * the split flag is set. Both counting loops skip null entries and cast every other entry to
 * WHGUIDataStructure before checking its type. The two settings methods read the configuration
 * manager and the layout manager from WHStaticData, and the POS availability flag from WHGlobal.
 */

    /**
     * Non-null entries must be WHGUIDataStructure; any other type makes the counting cast throw
     * ClassCastException.
     */
    /**
     * While false, getLaborRecordCount returns 0 even when labor data is present.
     */

    public int getPartsRecordCount() {
        int lRecordCount = 0;

        if (WHUtility.isNotNull(gOriginalData)) {
            // The backward walk does not change the count; only entries whose type equals RECORD
            // are counted.
            for (int lOriginalDataIndex = gOriginalData.size() - 1; lOriginalDataIndex >= 0; lOriginalDataIndex--) {
                if (WHUtility.isNotNull(gOriginalData.get(lOriginalDataIndex))) {
                    WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) gOriginalData
                            .get(lOriginalDataIndex);
                    if (lWHGUIDataStructure.getType().equals(WHDataStructure.RECORD)) {
                        lRecordCount++;
                    }
                }
            }
        }
        return lRecordCount;
    }

    public int getLaborRecordCount() {
        int lRecordCount = 0;

        // Labor counting also accepts RELATED_MESSAGE_RECORD, which parts counting ignores.
        if ((isSplitWidow) && (WHUtility.isNotNull(gLaborOriginalData))) {
            for (int lOriginalDataIndex = gLaborOriginalData.size() - 1; lOriginalDataIndex >= 0; lOriginalDataIndex--) {
                if (WHUtility.isNotNull(gLaborOriginalData.get(lOriginalDataIndex))) {
                    WHGUIDataStructure lWHGUIDataStructure = (WHGUIDataStructure) gLaborOriginalData
                            .get(lOriginalDataIndex);
                    if ((lWHGUIDataStructure.getType().equals(WHDataStructure.RECORD))
                            || (lWHGUIDataStructure.getType().equals(WHDataStructure.RELATED_MESSAGE_RECORD))) {
                        lRecordCount++;
                    }
                }
            }
        }
        return lRecordCount;
    }

    public int getRecordCount() {
        // For example, 3 part records and 2 labor records give 5 with the split flag set, and 3
        // without it.
        return getPartsRecordCount() + getLaborRecordCount();
    }

    /**
     * A parameter value of y or yes, in any case, enables the cart; any other value, or a null
     * configuration manager, leaves the result to POS availability alone.
     */
    public boolean isShoppingCartEnabled() throws Exception {
        boolean lUseShoppingCart = false;
        if (WHUtility.isNotNull(WHStaticData.getWhAppConfigurationManager())) {
            String lUseShoppingCartValue = WHStaticData.getWhAppConfigurationManager()
                    .getParameterValue("USE SHOPPING CART");

            if ((WHUtility.isNotNull(lUseShoppingCartValue)) && ((lUseShoppingCartValue.equalsIgnoreCase("y"))
                    || (lUseShoppingCartValue.equalsIgnoreCase("yes")))) {
                lUseShoppingCart = true;
            } else {
                lUseShoppingCart = false;
            }
        }

        // The cart counts as enabled when either POS is available or the parameter enables it, so
        // "no" with POS available still returns true.
        if ((!WHGlobal.getPosAvailable()) && (!lUseShoppingCart)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns false when the layout manager is null, when the setting is null or when it is
     * unrecognised. PRIOR, AFTER and ONLY always return true. INSTEAD returns true only when
     * WHUtility.isNull judges the POS description to be null.
     */
    public boolean getIsPartDescLabelDisplay(WHPartsDataStructure pWHPartsDataStructure) throws Exception {

        boolean lIsPartDescLabelDisplay = false;
        if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
            String lPartDescSetting = "PRIOR";
            String lPOSCommentsDisplay = "AFTER";

            // This repeats the outer check, so the defaults above are always overwritten by the
            // configured values.
            if (WHUtility.isNotNull(WHStaticData.getGWHResultLayoutManager())) {
                lPartDescSetting = WHStaticData.getGWHResultLayoutManager()
                        .getConfigParamValue("PART DESCRIPTION SETTINGS");
                lPOSCommentsDisplay = WHStaticData.getGWHResultLayoutManager().getConfigParamValue("POS COMMENTS DISPLAY");
            }

            if (WHUtility.isNotNull(lPartDescSetting)) {
                if (lPartDescSetting.equalsIgnoreCase("PRIOR")) {
                    lIsPartDescLabelDisplay = true;
                } else if (lPartDescSetting.equalsIgnoreCase("AFTER")) {
                    lIsPartDescLabelDisplay = true;

                } else if (lPartDescSetting.equalsIgnoreCase("ONLY")) {
                    lIsPartDescLabelDisplay = true;
                } else if (lPartDescSetting.equalsIgnoreCase("INSTEAD")) {
                    // The label is shown only when there is no POS description to show instead
                    Object lPOSPartDescription = "";
                    if (WHUtility.isNotNull(pWHPartsDataStructure)) {
                        lPOSPartDescription = pWHPartsDataStructure.getPosPartDescription();

                        // The placeholder text is replaced before the isNull test, so it is judged
                        // like the empty default rather than as a real description.
                        if ((WHUtility.isNotNull(lPOSPartDescription)) && (lPOSPartDescription instanceof String)
                                && (WHUtility.isEqual(lPOSPartDescription, "cell span to be implemented"))) {
                            lPOSPartDescription = "";
                        }
                    }
                    if (WHUtility.isNull(lPOSPartDescription)) {
                        lIsPartDescLabelDisplay = true;
                    }
                }
            }
        }
        return lIsPartDescLabelDisplay;
    }
}
