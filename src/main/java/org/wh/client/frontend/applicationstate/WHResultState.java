package org.wh.client.frontend.applicationstate;

/**
 * 
 * This object should be fully responsible for reading and setting data in the result object
 * In particular, this is an abstract object that all result tabs will override. 
 * The idea is that each access gets handled by this object and the GUI isn't aware that they are 
 * initializing a new object or using an existing one
 */
public abstract class WHResultState {

	private String currentView;
	private String viewStatus;
	private String previousPartsView;
	private String[] manufacturersInView;
	
	public static final String STOCKED_VIEW = "stocked_view";
	public static final String STOCKED_FULL_VIEW = "stocked_full_view";
	public static final String SELECTED_SUPPLIER_VIEW = "selected_supplier_view";
	public static final String PRIMARY_SUPPLIER_VIEW = "primary_supplier_view";
	public static final String ALL_PRODUCTS_VIEW = "all_products_view";
	public static final String LABOR_VIEW = "labor_view";
	public static final String SERVICE_INTERVAL_VIEW = "service_interval_view";
	
	public static final String HIDE_STATUS = "hide_status";
	public static final String STANDARD_STATUS = "show_status";
	
	/**
	 * Initialize the object and set defaults
	 */
	public WHResultState() throws Exception
	{
		// setDefault runs before subclass field initializers. A subclass field with an initializer
		// is overwritten after setDefault sets it, so fields set in setDefault should have none.
		setDefault();
	}
	
	public void setCurrentView(String pCurrentView) {
		currentView = pCurrentView;
	}
	
	public String getCurrentView() {
		return currentView;
	}
	
	public void setViewStatus(String pViewStatus)
	{
		viewStatus = pViewStatus;
	}
	
	public String getViewStatus()
	{
		return viewStatus;
	}
	
	public void setPreviousPartsView(String pPreviousPartsView)
	{
		previousPartsView=pPreviousPartsView;
	}
	
	public String getPreviousPartsView()
	{
		return previousPartsView;
	}
		
	/*
	 * This is the only method that should initialize the object and set defaults.  The constructor call this method after
	 * creating the object.
	 */
	public abstract void setDefault() throws Exception;
	
	public String[] getManufacturersInView()
	{
		// Returns the stored array itself, so a caller's changes to its elements show in this
		// object.
		return manufacturersInView;
	}

	public void setManufacturersInView(String[] manufacturersInView) {
		this.manufacturersInView = manufacturersInView;
	}
}
