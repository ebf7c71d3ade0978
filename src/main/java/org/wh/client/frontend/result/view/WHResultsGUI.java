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
	
}
