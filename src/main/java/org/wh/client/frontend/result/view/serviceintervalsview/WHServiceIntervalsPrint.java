/*
 * Prints a service interval report for the current vehicle from a single reused pane instance.
 * getInstance stores the maintenance items in the static gPrintVector and resets per-run state,
 * and whenLoad then calls printReport. printReport first gets the customer name, either from the
 * POS customer info or from a modal dialog, and then runs the inner ServiceIntervalReport through
 * a JetWriter. The report draws a location header, a customer block, a vehicle summary and then
 * the items. All drawing shares the gLinepos cursor, which wrapString advances, and the
 * gGraphics2D context, which is replaced at every page break.
 */
package org.wh.client.frontend.result.view.serviceintervalsview;

import com.jetbee.report.JetException;
import com.jetbee.report.JetGraphics2DReport;
import com.jetbee.report.JetWriter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHPOSCustomerInfo;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.guiframework.WHChildPane;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.guiframework.components.textfield.WHFrontendTextField;
import org.wh.common.dto.WHPreventiveMaintenanceDTO;
import org.wh.common.util.WHUtility;

public class WHServiceIntervalsPrint extends WHChildPane
{
	/**
	 * Static, so getInstance overwrites it on every call. Items are WHPreventiveMaintenanceDTO
	 * objects, read in order, and consecutive items with an equal action share one heading.
	 */
	public static Vector gPrintVector;
	public JDialog gInput_Dialog;
	public JPanel gInput_Panel;
	public JButton gCancel_But;
	public JButton gOk_But;
	public WHFrontendTextField gInput_TextField;
	
    private String gCustName;
    	
	/**
	 * Pixel height of one text line, taken from the font metrics when printing begins.
	 */
	private int gLineheight = 0;
	/**
	 * Current baseline y on the page. wrapString and the report methods both advance it, and each
	 * new page resets it to 15.
	 */
	private int gLinepos = 0;	
	private String gActionMsg = "";
	private String gDescMsg = "";
	private WHServiceIntervalPrintActionListener gPrintActionListener;
	private WHPrintInputDialogWindowListener gWHPrintInputDialogWindowListener;	  
	JLabel gEnterCustNameLabel;
	private Graphics2D gGraphics2D;
	
	/**
	 * The single reused instance. Its buttons and listeners are built only once, in the private
	 * constructor.
	 */
	private static WHServiceIntervalsPrint _instance=null;    
	public boolean isCancelled=false;
	/**
	 * Label for the next continuation page. getInstance sets it to 2, so the first page carries no
	 * number and the second prints "Page  2".
	 */
	int pageCount=1; 
	/**
	 * Becomes true after wrapString draws a short message. While it is still false, a long message
	 * gets an extra blank line before it.
	 */
	boolean isALineSpaceLeft = false;
		
	/**
	 * Builds the dialog buttons and listeners once. Because getInstance reuses the instance, later
	 * runs keep the same handlers.
	 */
	private WHServiceIntervalsPrint(Vector lPrintVector)  throws Exception 
	{
		gCancel_But = new JButton("Cancel");
		gOk_But = new JButton("OK");
		gPrintVector = lPrintVector;
		gPrintActionListener = new WHServiceIntervalPrintActionListener(this);
		gWHPrintInputDialogWindowListener = new WHPrintInputDialogWindowListener(this);
	    registerActionListener();
	}
	private WHServiceIntervalsPrint()
	{
	}
	
	/**
	 * Returns the shared instance, creating it on the first call. On every call it installs the
	 * new item list, disposes the previous run's Graphics2D, resets the page label to 2 and clears
	 * isCancelled.
	 */
	public static WHServiceIntervalsPrint getInstance(Vector lPrintVector) throws Exception 
	{
	    gPrintVector = lPrintVector;
	    if (_instance==null ) {
	        _instance= new WHServiceIntervalsPrint(lPrintVector);
	    }
	    
	    gPrintVector=lPrintVector;
	    _instance.cleanPrintResources();
	    _instance.resetPageNumber();
	    _instance.isCancelled=false;
	    return _instance;
	}
	
	private void resetPageNumber() {
	    pageCount=2;
	}
	
	/**
	 * Disposes the context kept from the last print, but leaves the field set to that disposed
	 * object.
	 */
	public void cleanPrintResources()throws Exception 
	{
		if (gGraphics2D!= null)
		{
			gGraphics2D.dispose();
		}		
	}
	/**
	 * Loading the pane is what starts printing.
	 */
	@Override
	public boolean whenLoad() throws Exception 
	{
		printReport();
		return true;
	}
	@Override
	public boolean whenUnLoad() throws Exception 
	{			
		return true;
 	}	
	@Override
	public void setMyName() throws Exception 
	{
		myName = "";
	}
	@Override
	public void setInitialFocusComponent() throws Exception
	{
		focusComponent = null;
	}	
	public void registerActionListener() throws Exception
	{		
		gCancel_But.addActionListener(gPrintActionListener);
		gOk_But.addActionListener(gPrintActionListener);
		// Pressing Enter while a button has focus sends that button's command to the same listener
		// as a mouse click does.
		gOk_But.registerKeyboardAction(gPrintActionListener,"OK",KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),JComponent.WHEN_FOCUSED);
		gCancel_But.registerKeyboardAction(gPrintActionListener,"Cancel",KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),JComponent.WHEN_FOCUSED);
	}
	
	/**
	 * The order matters here: showInputPopup must finish before jetRunReport. When the dialog is
	 * used it is modal, so isCancelled is only read after the dialog closes, and the report runs
	 * only if it is still false.
	 */
	public void printReport() throws Exception
	{
	    try
	    {
	        jWriter = new JetWriter(true, false, WHGlobal.getParentPane().getIconImage(), "EN", "ca");
	        ServiceIntervalReport simrep = new ServiceIntervalReport();	        
	        showInputPopup();      
	        if (!isCancelled)
	                jWriter.jetRunReport(simrep);
	     }
	     catch (JetException je)
	     {
	         JOptionPane.showMessageDialog(null,  je.jetGetMessage());
	     }
	}
	
	/**
	 * Uses the POS customer name when both the info and its name are present. Otherwise it sets
	 * gWHPOSCustomerInfo to null, which also drops the customer address block from the report, and
	 * asks for the name in a modal dialog. Any exception is logged and not rethrown, so
	 * printReport still goes on.
	 */
	public void showInputPopup()
	{
		try
		{
		    if(WHUtility.isNotNull(WHGlobal.getPosCustomerInfo()) && WHUtility.isNotNull(WHGlobal.getPosCustomerInfo().getCustomerName()))
		    {
                gWHPOSCustomerInfo=WHGlobal.getPosCustomerInfo();
                gCustName=gWHPOSCustomerInfo.getCustomerName();
				setCustName(gCustName);
			}
			else
			{
				gWHPOSCustomerInfo=null;
				gInput_Dialog = new JDialog(WHGlobal.getParentPane(), "Customer Name", true ); 
				gInput_Dialog.addWindowListener(gWHPrintInputDialogWindowListener);
				
				gInput_Panel = new JPanel();
				gInput_Panel.setLayout( new GridBagLayout() );
				
				gInput_TextField = new WHFrontendTextField();
				gInput_TextField.setPreferredSize(new Dimension(20, 20));
				gEnterCustNameLabel = new JLabel("Enter the customer name:");
				
				gInput_Panel.add(gCancel_But, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15,20,20,0), 0, 0 )); 
				gInput_Panel.add(gOk_But, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15,45,20,0), 0, 0 ));			 
				gInput_Panel.add(gInput_TextField, new GridBagConstraints(0, 1, 4, 1, 1.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,15,0,10),0,0));
				gInput_Panel.add(gEnterCustNameLabel, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15,15,0,0), 49, 11));
								
				gInput_Dialog.getContentPane().add(gInput_Panel, null);
				
				gInput_Dialog.setSize(new Dimension(250, 150));
				gInput_Dialog.setLocation(400,400);
				gInput_TextField.requestFocus();
				// Removes the field's existing Tab binding so that Tab sends "INPUT_TEXT" to the
				// print listener instead.
				gInput_TextField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,0));
				gInput_TextField.registerKeyboardAction(gPrintActionListener,"INPUT_TEXT",KeyStroke.getKeyStroke(KeyEvent.VK_TAB,0),JComponent.WHEN_FOCUSED);
				gInput_TextField.registerKeyboardAction(gPrintActionListener,"Ok",KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),JComponent.WHEN_FOCUSED);
				// The dialog is modal, so this call blocks until the dialog is closed.
				gInput_Dialog.show();
			}
		}
		catch(Exception e)
		{
			WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.serviceintervalsview.WHServiceIntervalsPrint",e);
		}
	}
	
	public String getCustName() 
	{
		return gCustName;
	}
	public void setCustName(String custName) 
	{
		this.gCustName = custName;
	}
	private JetWriter jWriter;	
	private int gBodyheight = 0;
	private WHPOSCustomerInfo gWHPOSCustomerInfo;
	/**
	 * The report body that JetWriter runs. It writes the outer fields directly, so gLinepos and
	 * gGraphics2D keep their values across its methods and wrapString.
	 */
	class ServiceIntervalReport extends JetGraphics2DReport
	{						
		public ServiceIntervalReport() throws Exception
		{
			super("Service Interval Report", "Prints the Service Interval Report");
		}
		/**
		 * Draws the whole document top-down by advancing gLinepos. Any exception inside the outer
		 * try, including a failed Long.parseLong on mileage, reaches the catch below, which shows
		 * the printer message and logs the error.
		 */
		public void jetPrint()throws com.jetbee.report.JetException
		{					
			try {							
				jetSetInternalMargins(50,20,50,50);						
				  gGraphics2D  = jetPrintBegin();		
					
					gCustName = WHUtility.getEmptyIfNull(getCustName());
					// Limits the printed customer name to its first 32 characters.
					if (gCustName.length()>32)
						gCustName=gCustName.substring(0,32);
				  gBodyheight =  jetGetBodyHeight();
				  gLineheight = gGraphics2D.getFontMetrics().getHeight();				  
				  gLinepos = 15;							
				  // If the location header fails, the error is logged and drawing continues at
				  // whatever gLinepos it has reached.
				  try {
						if (WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getLocation_name())) {
							gGraphics2D.setFont(new Font("Courier New", Font.BOLD, 12));
							gGraphics2D.drawString(WHStaticData.getWHLocationManager().getLocationInfo().getLocation_name(), 1, gLinepos);
							gLinepos += gLineheight;
						}
						if (WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getAddress1())) {
							gGraphics2D.setFont(new Font("Courier New", Font.PLAIN, 12));
							gGraphics2D.drawString(WHStaticData.getWHLocationManager().getLocationInfo().getAddress1(), 1, gLinepos);
							gLinepos += gLineheight;
						}
						if (WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getAddress2())) {
							gGraphics2D.setFont(new Font("Courier New", Font.PLAIN, 12));
							gGraphics2D.drawString(WHStaticData.getWHLocationManager().getLocationInfo().getAddress2(), 1, gLinepos);
							gLinepos += gLineheight;
						}
						
						StringBuffer cityState = new StringBuffer();
						String zipcode = "";
						String state = "";
						String city = "";
						
						if (WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getCity())) {
							cityState.append(WHStaticData.getWHLocationManager().getLocationInfo().getCity());
							city = WHStaticData.getWHLocationManager().getLocationInfo().getCity();
						}
						if (WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getState())) {
							cityState.append(", ");
							cityState.append(WHStaticData.getWHLocationManager().getLocationInfo().getState());
							state = WHStaticData.getWHLocationManager().getLocationInfo().getState();
						}
						if (WHUtility.isNotNull(WHStaticData.getWHLocationManager().getLocationInfo().getZipcode())) {
							zipcode = WHStaticData.getWHLocationManager().getLocationInfo().getZipcode();						
						}
						
						// Fit city, state and zip on one line if possible, otherwise split over two lines
						if ((cityState.length()+zipcode.length()) <= 40)
						{							
							gGraphics2D.drawString(cityState.toString() + " " + zipcode, 1, gLinepos);
							gLinepos += gLineheight;
						} else if ((city.length()+state.length()) <= 40)
						{							
							gGraphics2D.drawString(city + " " + state, 1, gLinepos);
							gLinepos += gLineheight;
							gGraphics2D.drawString(zipcode, 1, gLinepos);
							gLinepos += gLineheight;
						} else
						{							
							gGraphics2D.drawString(city + ", ", 1, gLinepos);
							gLinepos += gLineheight;
							gGraphics2D.drawString(state + " " + zipcode, 1, gLinepos);
							gLinepos += gLineheight;
						}
						// Leaves a blank line under the location header.
						gLinepos += gLineheight;	
					}
					catch(Exception pException)
					{
						WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.serviceintervalsview.WHServiceIntervalsPrint","Error printing the location user information",pException);
					}										
				  
				  
					Calendar rightnow = Calendar.getInstance();
					int lDay = rightnow.get(Calendar.DATE);
					// Calendar.MONTH counts from zero, so 1 is added to print January as 1.
					int lMonth  = rightnow.get(Calendar.MONTH)+ 1;
					int lYear   = rightnow.get(Calendar.YEAR);										
					
					// Each present customer field is drawn through wrapString, which moves down
					// one line per drawn line. Only the zip code adds one more blank line.
					if (gWHPOSCustomerInfo != null)
					{
						if (WHUtility.isNotNull(gWHPOSCustomerInfo.getCustomerAddress1()))
						{
							gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
							wrapString(gGraphics2D, "", gWHPOSCustomerInfo.getCustomerAddress1(),20 ,gLinepos);		
						}
						if (WHUtility.isNotNull(gWHPOSCustomerInfo.getCustomerAddress2()))
						{										
							gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
							wrapString(gGraphics2D, "", gWHPOSCustomerInfo.getCustomerAddress2(),20 ,gLinepos);	
						}			
						if (WHUtility.isNotNull(gWHPOSCustomerInfo.getCustomerCity()))
						{										
							gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
							wrapString(gGraphics2D, "", gWHPOSCustomerInfo.getCustomerCity(),20 ,gLinepos);	
						}			
						if (WHUtility.isNotNull(gWHPOSCustomerInfo.getCustomerState()))
						{										
							gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
							wrapString(gGraphics2D, "", gWHPOSCustomerInfo.getCustomerState(),20 ,gLinepos);	
						}			
						if (WHUtility.isNotNull(gWHPOSCustomerInfo.getCustomerZipCode()))
						{										
							gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
							wrapString(gGraphics2D, "", gWHPOSCustomerInfo.getCustomerZipCode(),20 ,gLinepos);	
							gLinepos += gLineheight;
						}			
					}
					
					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					// The title box and its three words use fixed coordinates, not gLinepos. They
					// appear only on the first page, beside the header, and the box starts above
					// the top margin at y = -20.
					gGraphics2D.drawRect(290, -20, 150, 100);
					
					gGraphics2D.setFont(new Font("Arial",Font.BOLD,16));
					gGraphics2D.drawString("Recommended", 295, 15);
					gGraphics2D.setFont(new Font("Arial",Font.BOLD,16));
					gGraphics2D.drawString("Service", 296, 40);
					gGraphics2D.setFont(new Font("Arial",Font.BOLD,16));
					gGraphics2D.drawString("Interval", 297, 65);
					
					gLinepos += gLineheight;			
					gLinepos += gLineheight;
					
					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					gGraphics2D.drawString("Customer Name: " + getCustName(),20, gLinepos );
					gLinepos += gLineheight;

					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					gGraphics2D.drawString("Date: " + lMonth + "-" + lDay + "-" + lYear,20, gLinepos );
					gLinepos += gLineheight;
					WHServiceIntervalLookup lWHServiceIntervalLookup = (WHServiceIntervalLookup)WHFrontEndSession.getLookupQueue().getCurrentLookup();
					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					// Prints the session's vehicle mileage. lDesc3 below prints the lookup's
					// mileage instead. Both must parse as a long for printing to continue.
					gGraphics2D.drawString("Mileage: " + WHUtility.getThousandSeparatedValue(Long.parseLong(WHFrontEndSession.getVehicleDefinitionState().getMileage())), 20, gLinepos);

					gLinepos += gLineheight;

					gLinepos += gLineheight;

					String lDesc1 = "As part of our visit today we would like to take a minute and review the ";
					String lDesc2 = "manufacturer"+'\u2019'+"s recommended service for your " + WHFrontEndSession.getVehicleDefinitionState().getYear() + " " + WHFrontEndSession.getVehicleDefinitionState().getMake() + " ";					
					String lDesc3 = WHFrontEndSession.getVehicleDefinitionState().getModel() +" "+ WHFrontEndSession.getVehicleDefinitionState().getEngine() +" at " + WHUtility.getThousandSeparatedValue(Long.parseLong(lWHServiceIntervalLookup.getMileage())) + " Miles";					
															
					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					gGraphics2D.drawString(lDesc1, 20, gLinepos);						
					gLinepos += gLineheight;

					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					gGraphics2D.drawString(lDesc2, 20, gLinepos);
					gLinepos += gLineheight;

					gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
					gGraphics2D.drawString(lDesc3, 20, gLinepos);
					gLinepos += gLineheight;
					gLinepos += gLineheight;				

					// The page check runs only before each item. If an item starts above
					// gBodyheight, it may still run past it, apart from the extra checks inside
					// ServiceIntervalData.
					for (int i=0; i<gPrintVector.size(); i++)
					{
						if(gLinepos < gBodyheight)
						{
							ServiceIntervalData(gGraphics2D,i);
						}
						else
						{
							// After jetNewPage, a fresh context comes from jetPrintBegin. The page
							// label is drawn 10 pixels above the reset cursor, at y 5, before the
							// item continues.
							jetNewPage();							
							gLinepos = 15;
							gGraphics2D = jetPrintBegin();							
							gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
							gGraphics2D.drawString("Page  " + pageCount++, 330, gLinepos-10);
					        gLinepos += gLineheight;
							ServiceIntervalData(gGraphics2D,i);	
						}
					}
				
			} catch (Exception pException) {
				WHOptionPane.showMessageDialog("No default printer configured.", "Error", JOptionPane.ERROR_MESSAGE, null);
				WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.serviceintervalsview.WHServiceIntervalsPrint",pException);
			}
			
		}
		
		/**
		 * Prints item i. The action heading is printed only for item 0 or when the raw action
		 * differs from the previous item's. The description is the trimmed item text plus " - "
		 * and the notes when notes exist. The parameter hides the outer gGraphics2D, so page
		 * breaks here assign both the field and the parameter.
		 */
		public void ServiceIntervalData(Graphics2D gGraphics2D,int i) throws JetException
		{			
			if (i == 0)
			{					
				WHPreventiveMaintenanceDTO lWHPreventiveMaintenanceDTO = (WHPreventiveMaintenanceDTO)gPrintVector.get(0);
				gActionMsg = lWHPreventiveMaintenanceDTO.getAction().trim();
				gDescMsg = lWHPreventiveMaintenanceDTO.getItem().trim();	
				if(WHUtility.isNotNull(lWHPreventiveMaintenanceDTO.getNotesComments1()))
				{
						gDescMsg = gDescMsg + " - " + lWHPreventiveMaintenanceDTO.getNotesComments1().trim();
				}
			}								
			if (i > 0)
			{						
				WHPreventiveMaintenanceDTO lWHMaintenanceDTO = (WHPreventiveMaintenanceDTO)gPrintVector.get(i);
			    WHPreventiveMaintenanceDTO lWHMaintenanceCompareDTO = (WHPreventiveMaintenanceDTO)gPrintVector.get(i-1);
				// Print the action heading only when it differs from the previous entry
				if (lWHMaintenanceDTO.getAction().equals(lWHMaintenanceCompareDTO.getAction()))
					gActionMsg = "";
				else
					gActionMsg = lWHMaintenanceDTO.getAction().trim();
				gDescMsg = lWHMaintenanceDTO.getItem().trim();	
				if(WHUtility.isNotNull(lWHMaintenanceDTO.getNotesComments1()))
				{
					gDescMsg = gDescMsg + " - " + lWHMaintenanceDTO.getNotesComments1().trim();
				}
			}			
			if (!gActionMsg.equals(""))
			{
			  // A heading starts only when more than 20 pixels remain above the body height.
			  // Otherwise it moves to a new numbered page. In the normal case it first skips one
			  // line, which leaves a gap above each new action group.
			  if(gLinepos< gBodyheight - 20)
			  {
			    gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
			  	gLinepos += gLineheight;
				wrapString(gGraphics2D, "",gActionMsg,   20, gLinepos);				
			  }
			  else
			  {
			  	jetNewPage();	
			  	gLinepos = 15;
			  	gGraphics2D = WHServiceIntervalsPrint.this.gGraphics2D = jetPrintBegin();
				gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
				gGraphics2D.drawString("Page  " + pageCount++, 330, gLinepos-10);
				gLinepos += gLineheight;
			    gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
				wrapString(gGraphics2D, "",gActionMsg,   20, gLinepos);				
			  }								  
			}
				
			gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
			// Descriptions over 60 characters are split on " - " so each part starts on its own
			// line. The separator is added back after the first part. Example: "Replace engine
			// oil" with 50 characters of notes is 18 + 3 + 50 = 71, so it prints "Replace engine
			// oil - " and then the notes. Item text that itself contains " - " also splits at that
			// point.
			if (gDescMsg.length()>60)
			{
				String[] lDescArr = gDescMsg.split(" - ");
				for (int lIndex = 0; lIndex<lDescArr.length; lIndex++)
				{
					if (lIndex == 0)
					{
						lDescArr[0] = lDescArr[0] + " - ";
					}
					// The space check runs for each fragment, so a page break can fall between the
					// item text and its notes.
					if(gLinepos< gBodyheight - 20)
					{
						wrapString(gGraphics2D, "",lDescArr[lIndex],  40, gLinepos);
					}
					else
					{							   
						jetNewPage();	
						gLinepos = 15;
						gGraphics2D = WHServiceIntervalsPrint.this.gGraphics2D = jetPrintBegin();
						gGraphics2D.setFont(new Font("Arial",Font.BOLD,12));
						gGraphics2D.drawString("Page  " + pageCount++, 330, gLinepos-10);
						gLinepos += gLineheight;
						gGraphics2D.setFont(new Font("Arial",Font.PLAIN,12));
						wrapString(gGraphics2D, "",lDescArr[lIndex],  40, gLinepos);
					}					
				}
			}				
			else
			{							
				// Descriptions of 60 characters or fewer go to wrapString as one piece, indented
				// to x = 40, under headings at x = 20.
				wrapString(gGraphics2D, "",gDescMsg, 40, gLinepos);				
			}	
		}
	}
	
	// Draws the message at the current line position, breaking it into chunks of 60 characters
	public void wrapString(Graphics2D pGraphics, String pAppendMessage, String pMessage, int pX, int pY)
	{			
		// Draws at gLinepos, not pY, and advances gLinepos once per drawn line, which keeps
		// callers in step with the cursor. A message under 60 characters takes one line.
		if(pMessage.length()<60)
		{
			pGraphics.drawString(pAppendMessage+pMessage, pX, gLinepos);
			gLinepos += gLineheight;
			isALineSpaceLeft = true;
		}
		else
		{
			int count = 0;
			// The extra blank line is added only while no short message has been drawn yet by this
			// instance. Nothing here sets the flag back to false.
			if(!isALineSpaceLeft)
			{
				gLinepos += gLineheight;
			}
			else
			{
				isALineSpaceLeft = true;
			}
			do
			{
				// Cuts the message into 60-character pieces. Example: 130 characters give pieces
				// of 60, 60 and 10, drawn on three lines.
				int endIndex = (pMessage.length()>60)?60:pMessage.length();
				
				String temp = "";
				
				// Continuation lines are padded with spaces as long as the prefix, so they line up
				// under the text. The first line uses the prefix itself. Every caller here passes
				// an empty prefix.
				for(int i=0;i<pAppendMessage.length();i++)
				{
				   temp = temp + " ";
				}
				if(count==0)
				{
				  temp = pAppendMessage;
				  count++;
				}
				temp = temp + pMessage.substring(0,endIndex);
				pMessage = pMessage.substring(endIndex);
				
				pGraphics.drawString(temp, pX, gLinepos);
				gLinepos += gLineheight;
			}
			while(pMessage.length()>0);
		}
	}		
	
}
