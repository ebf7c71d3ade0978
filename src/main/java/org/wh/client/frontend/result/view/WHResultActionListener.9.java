package org.wh.client.frontend.result.view;
import java.util.HashMap;
import java.util.Vector;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.environment.frontend.WHGlobal;
import org.wh.client.frontend.applicationstate.WHAllProductLineInterchangeData;
import org.wh.client.frontend.applicationstate.WHLaborData;
import org.wh.client.frontend.applicationstate.WHLaborResultState;
import org.wh.client.frontend.applicationstate.WHPartsData;
import org.wh.client.frontend.applicationstate.WHPartsResultState;
import org.wh.client.frontend.applicationstate.WHPrimarySupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHResultState;
import org.wh.client.frontend.applicationstate.WHSelectedSupplierInterchangeData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsData;
import org.wh.client.frontend.applicationstate.WHServiceIntervalsResultState;
import org.wh.client.frontend.applicationstate.WHStockedInterchangeData;
import org.wh.client.frontend.applicationstate.WHVehicleDefinitionState;
import org.wh.client.frontend.listener.WHResultFrontEndActionListener;
import org.wh.client.frontend.menu.WHMenuGUI;
import org.wh.client.guiframework.components.WHOptionPane;
import org.wh.client.remoting.jboss.WHRemotingCommunicator;
import org.wh.common.dto.WHErrorDTO;
import org.wh.common.dto.WHRequestDTO;
import org.wh.common.dto.WHVehicleDTO;
import org.wh.common.util.WHUtility;

/**
 * Handles an item number typed into one of the sell line work areas. The three GUI references
 * below decide where errors are shown and which results view is reloaded.
 */
public class WHResultActionListener extends WHResultFrontEndActionListener
{
	/**
	 * When more than one of these is set, the first non-null one wins, in the order parts, labor,
	 * service interval.
	 */
	WHPartsWorkAreaGUI gWHPartsWorkAreaGUI = null;
	WHLaborWorkAreaGUI gWHLaborWorkAreaGUI = null;
	WHServiceIntervalSellLineGUI gWHServiceIntervalSellLineGUI = null;

	private int gYear;
	private String gMake;
	private String gMakeNumber;
	private String gModel;
	private String gModelNumber;
	private String gEngine;
	private String gEngineNumber;
	private String gCarOrTruck;
	private String gVinCode;

	/**
	 * Purpose
	 * =======
	 * Check Item Num: treats the item number as a year, validates it and
	 * looks up the vehicle definition for it.
	 */
	private boolean itemNumToYear(String lyear) throws Exception
	{
		// Only a two-digit numeric entry is widened to a four-digit year. Any other input is kept
		// as typed and must then pass the four-digit check below.
		if (lyear.length() == 2 && WHUtility.isNumeric(lyear))
		{
			int yr = Integer.parseInt(removeCommas(lyear));

			// Two-digit years pivot at 50. For example, "07" becomes "2007" and "85" becomes
			// "1985".
			if (yr >= 0 && yr <= 50)
				lyear = "20" + lyear;
			else if (yr >= 51 && yr <= 99)
				lyear = "19" + lyear;
		}

		WHVehicleDefinitionState lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();

		// These copies are taken before any WHFrontEndSession.init() call below, because the Make,
		// Model and Engine branches read gMake, gModel and gCarOrTruck after that reset.
		this.gYear = lWHVehicleDefinitionState.getYear();
		this.gMake = lWHVehicleDefinitionState.getMake();
		this.gMakeNumber = lWHVehicleDefinitionState.getMakeId();
		this.gModel = lWHVehicleDefinitionState.getModel();
		this.gModelNumber = lWHVehicleDefinitionState.getModelId();
		this.gEngine = lWHVehicleDefinitionState.getEngine();
		this.gEngineNumber = lWHVehicleDefinitionState.getEngine();
		this.gCarOrTruck = lWHVehicleDefinitionState.getCarOrTruck();
		this.gVinCode = lWHVehicleDefinitionState.getVidCode();

		// The year must be exactly four digits and fall within WHGlobal's from and to years, both
		// ends inclusive. Any other input reaches the "Item Number Invalid" message.
		if (lyear.length() == 4 && WHUtility.isNumeric(lyear))
		{
			if (Integer.parseInt(removeCommas(lyear)) >= Integer.parseInt(removeCommas(WHGlobal.getFromYear())) && Integer.parseInt(removeCommas(lyear)) <= Integer.parseInt(removeCommas(WHGlobal.getToYear())))
			{
				if (checkVehicleDefinitionState(lWHVehicleDefinitionState))
				{
					// The eight values are passed by position in this order: year, make id, make,
					// model id, model, engine id, engine, car or truck. Reordering them changes
					// what the server receives.
					Vector lInputVector = new Vector();
					lInputVector.add( lyear);
					lInputVector.add( lWHVehicleDefinitionState.getMakeId());
					lInputVector.add( lWHVehicleDefinitionState.getMake());
					lInputVector.add( lWHVehicleDefinitionState.getModelId());
					lInputVector.add( lWHVehicleDefinitionState.getModel());
					lInputVector.add( lWHVehicleDefinitionState.getEngineId());
					lInputVector.add( lWHVehicleDefinitionState.getEngine());
					lInputVector.add( lWHVehicleDefinitionState.getCarOrTruck());


					WHRemotingCommunicator lWHRemotingClientCommunicator = WHRemotingCommunicator.getInstance();

					WHRequestDTO lWHRequestDTO = new WHRequestDTO();
					lWHRequestDTO.setBusinessClassName("org.wh.server.frontend.result.WHSellLineServerBusiness");
					lWHRequestDTO.setBusinessMethodName("getVehicleDefinition");
					lWHRequestDTO.setBusinessInputParams(lInputVector);
					lWHRequestDTO.setDbConnectionRequired(false);
					lWHRequestDTO.setCallBackRequired(false);
					lWHRequestDTO.setCallbackSize(25);

					// The reply carries either "outputData" (a Vector whose first element is a
					// WHVehicleDTO) or "error". A null map, a map with neither key, or an empty
					// output vector skips all updates and the method returns true.
					HashMap groupMap = lWHRemotingClientCommunicator.invoke(lWHRequestDTO);

					if (groupMap != null)
					{
						if (groupMap.containsKey("outputData"))
						{
							Vector lResultVector = (Vector)groupMap.get("outputData");

							if (lResultVector != null && lResultVector.size() > 0)
							{
								WHVehicleDTO lWHVehicleDTO = (WHVehicleDTO)lResultVector.get(0);
								// A null VID means the server could not resolve a complete
								// vehicle. The first missing level, checked as make, then model,
								// then engine, decides how much of the definition is kept.
								if (WHUtility.isNull(lWHVehicleDTO.getgVID()))
								{
									String year = lWHVehicleDTO.getgYear();
									String lMakeId = lWHVehicleDTO.getgMakeNumber();
									String lModelId = lWHVehicleDTO.getgModelNumber();
									String lEngineId = lWHVehicleDTO.getgEngineNumber();

									// With no make id, only the year survives and every lower
									// level is cleared before navigating. This runs only when
									// showError returns true.
									if (WHUtility.isNull(lMakeId))
									{
										if (showError("Make",lWHVehicleDTO))
										{
											WHFrontEndSession.init();
											lWHVehicleDefinitionState = null;
											lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
											lWHVehicleDefinitionState.setYear(Integer.parseInt(removeCommas(year)));
											lWHVehicleDefinitionState.setMake("");
											lWHVehicleDefinitionState.setMakeId("");
											lWHVehicleDefinitionState.setModel("");
											lWHVehicleDefinitionState.setModelId("");
											lWHVehicleDefinitionState.setEngine("");
											lWHVehicleDefinitionState.setEngineId("");
											lWHVehicleDefinitionState.setVidCode("");

											WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
											WHFrontEndSession.screenNavigation();
										}
									}
									else if (WHUtility.isNull(lModelId))
									{
										if (showError("Model",lWHVehicleDTO))
										{
											WHFrontEndSession.init();
											lWHVehicleDefinitionState = null;
											lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
											lWHVehicleDefinitionState.setYear(Integer.parseInt(removeCommas(year)));
											lWHVehicleDefinitionState.setMake(gMake);
											lWHVehicleDefinitionState.setMakeId(lMakeId);
											lWHVehicleDefinitionState.setModel("");
											lWHVehicleDefinitionState.setModelId("");
											lWHVehicleDefinitionState.setEngine("");
											lWHVehicleDefinitionState.setEngineId("");
											lWHVehicleDefinitionState.setVidCode("");

											WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
											WHFrontEndSession.screenNavigation();
										}
									}
									else if (WHUtility.isNull(lEngineId))
									{
										if (showError("Engine",lWHVehicleDTO))
										{
											WHFrontEndSession.init();
											lWHVehicleDefinitionState = null;
											lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
											lWHVehicleDefinitionState.setYear(Integer.parseInt(removeCommas(year)));
											lWHVehicleDefinitionState.setMake(gMake);
											lWHVehicleDefinitionState.setMakeId(lMakeId);
											lWHVehicleDefinitionState.setModel(gModel);
											lWHVehicleDefinitionState.setModelId(lModelId);
											lWHVehicleDefinitionState.setCarOrTruck(gCarOrTruck);
											lWHVehicleDefinitionState.setEngine("");
											lWHVehicleDefinitionState.setEngineId("");
											lWHVehicleDefinitionState.setVidCode("");

											WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
											WHFrontEndSession.screenNavigation();
										}
									}
									else if (WHUtility.isNotNull(lWHVehicleDTO.getgVID()))
									{
										lWHVehicleDefinitionState.setVidCode(lWHVehicleDTO.getgVID());

										if (gWHPartsWorkAreaGUI != null)
										{
											gWHPartsWorkAreaGUI.gWHResultsGUI.reLoad();
										}
										else  if (gWHLaborWorkAreaGUI != null)
										{
											gWHLaborWorkAreaGUI.gWHResultsGUI.reLoad();
										}
										else  if (gWHServiceIntervalSellLineGUI != null)
										{
											gWHServiceIntervalSellLineGUI.gWHResultsGUI.reLoad();
										}
									}
								}
								else {
									// A resolved VID replaces every field of the session vehicle
									// with the server's values. The year here goes through
									// Integer.parseInt without removeCommas, so a non-numeric year
									// throws.
									lWHVehicleDefinitionState = null;
									lWHVehicleDefinitionState = WHFrontEndSession.getVehicleDefinitionState();
									lWHVehicleDefinitionState.setYear(Integer.parseInt(lWHVehicleDTO.getgYear()));
									lWHVehicleDefinitionState.setMake(lWHVehicleDTO.getGMakeName());
									lWHVehicleDefinitionState.setMakeId(lWHVehicleDTO.getgMakeNumber());
									lWHVehicleDefinitionState.setModel(lWHVehicleDTO.getGModelName());
									lWHVehicleDefinitionState.setModelId(lWHVehicleDTO.getgModelNumber());
									lWHVehicleDefinitionState.setCarOrTruck(lWHVehicleDTO.getgCarTruck());
									lWHVehicleDefinitionState.setEngine(lWHVehicleDTO.getGEngineName());
									lWHVehicleDefinitionState.setEngineId(lWHVehicleDTO.getgEngineNumber());
									lWHVehicleDefinitionState.setVidCode(lWHVehicleDTO.getgVID());
									lWHVehicleDefinitionState.setVehDesc(lWHVehicleDTO.getgVIDName());

									// The menu shows "year make model engine" separated by single
									// spaces, for example "2007 M X E".
									WHFrontEndSession.setVehicleDefinitionState(lWHVehicleDefinitionState);
									((WHMenuGUI)WHGlobal.getParentPane().getWhMenuPane()).showDescription(WHFrontEndSession.getVehicleDefinitionState().getYear() + " " + WHFrontEndSession.getVehicleDefinitionState().getMake() + " " + WHFrontEndSession.getVehicleDefinitionState().getModel() + " " + WHFrontEndSession.getVehicleDefinitionState().getEngine());

									// Cached data for the view on screen is reset so that
									// navigation fetches results for the new vehicle. Views not
									// named below are left untouched.
									WHResultState lWHResultState = WHFrontEndSession.getLookupQueue().getCurrentLookup().getResultState();
									if (WHUtility.isNotNull(lWHResultState))
									{
										// In the catalog, the stocked and stocked-full views share
										// the same stocked data, and a labor view inside a parts
										// result resets labor data instead of parts data.
										if(WHFrontEndSession.getCurrentCatalog().equals("catalog") && lWHResultState instanceof WHPartsResultState)
										{
											WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											WHPartsData lWHPartsData = null;
											WHLaborData lWHLaborData = null;

											if (WHUtility.isNotNull(lCurrentView))
											{
												if (WHUtility.isEqual(lCurrentView,"all_products_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPartsAllProductsData()))
													{
														lWHPartsData = lWHPartsResultState.getPartsAllProductsData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"stocked_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData()))
													{
														lWHPartsData = lWHPartsResultState.getPartsStockedData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"stocked_full_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPartsStockedData()))
													{
														lWHPartsData = lWHPartsResultState.getPartsStockedData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getPrimarySupplierData()))
													{
														lWHPartsData = lWHPartsResultState.getPrimarySupplierData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getSelectedSupplierData()))
													{
														lWHPartsData = lWHPartsResultState.getSelectedSupplierData();
													}
												}
												else if (WHUtility.isEqual(lCurrentView,"labor_view"))
												{
													if (WHUtility.isNotNull(lWHPartsResultState.getLaborData()))
													{
														lWHLaborData = lWHPartsResultState.getLaborData();
													}
												}

												if (WHUtility.isNotNull(lWHPartsData)) lWHPartsData.resetData();
												if (WHUtility.isNotNull(lWHLaborData)) lWHLaborData.resetData();
											}
										}
										else if (lWHResultState instanceof WHServiceIntervalsResultState)
										{
											WHServiceIntervalsResultState lWHServiceIntervalsResultState = (WHServiceIntervalsResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											WHServiceIntervalsData lWHServiceIntervalsData = null;

											if (WHUtility.isEqual(lCurrentView,"service_interval_view"))
											{
												if (WHUtility.isNotNull(lWHServiceIntervalsResultState.getServiceIntervalData()))
												{
													lWHServiceIntervalsData = lWHServiceIntervalsResultState.getServiceIntervalData();
												}
											}

											if (WHUtility.isNotNull(lWHServiceIntervalsData)) lWHServiceIntervalsData.resetData();
										} 
										else if (WHFrontEndSession.getCurrentCatalog().equals("interchange") && lWHResultState instanceof WHPartsResultState)
										{
											WHPartsResultState lWHPartsResultState = (WHPartsResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											if (WHUtility.isEqual(lCurrentView,"all_products_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGAllProductLineInterchangeData()))
												{
													WHAllProductLineInterchangeData lWHAllProductLineInterchangeData = null;
													
													lWHAllProductLineInterchangeData = lWHPartsResultState.getGAllProductLineInterchangeData();

													if (WHUtility.isNotNull(lWHAllProductLineInterchangeData)) lWHAllProductLineInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"stocked_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
												{
													WHStockedInterchangeData lWHStockedInterchangeData = null;
													
													lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

													if (WHUtility.isNotNull(lWHStockedInterchangeData)) lWHStockedInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"stocked_full_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGStockedInterchangeData()))
												{
													WHStockedInterchangeData lWHStockedInterchangeData = null;
													
													lWHStockedInterchangeData = lWHPartsResultState.getGStockedInterchangeData();

													if (WHUtility.isNotNull(lWHStockedInterchangeData)) lWHStockedInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"primary_supplier_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGPrimarySupplierInterchangeData()))
												{
													WHPrimarySupplierInterchangeData lWHPrimarySupplierInterchangeData = null;
													
													lWHPrimarySupplierInterchangeData = lWHPartsResultState.getGPrimarySupplierInterchangeData();

													if (WHUtility.isNotNull(lWHPrimarySupplierInterchangeData)) lWHPrimarySupplierInterchangeData.resetData();
												}
											}
											else if (WHUtility.isEqual(lCurrentView,"selected_supplier_view"))
											{
												if (WHUtility.isNotNull(lWHPartsResultState.getGSelectedSupplierInterchangeData()))
												{
													WHSelectedSupplierInterchangeData lWHSelectedSupplierInterchangeData = null;
													
													lWHSelectedSupplierInterchangeData = lWHPartsResultState.getGSelectedSupplierInterchangeData();

													if (WHUtility.isNotNull(lWHSelectedSupplierInterchangeData)) lWHSelectedSupplierInterchangeData.resetData();
												}
											}
										}
										else if (lWHResultState instanceof WHLaborResultState)
										{
											WHLaborResultState lWHLaborResultState = (WHLaborResultState)lWHResultState;

											String lCurrentView = lWHResultState.getCurrentView();

											WHLaborData lWHLaborData = null;

											if (WHUtility.isEqual(lCurrentView,"labor_view"))
											{
												if (WHUtility.isNotNull(lWHLaborResultState.getLaborData()))
												{
													lWHLaborData = lWHLaborResultState.getLaborData();
												}
											}

											if (WHUtility.isNotNull(lWHLaborData)) lWHLaborData.resetData();

										}
										// Navigation runs for any non-null result state, even when
										// no view matched and nothing was reset.
										WHFrontEndSession.screenNavigation();
									}
								}
							}
						}
						else if (groupMap.containsKey("error"))
						{
							// The error vector is expected to hold at least one WHErrorDTO. If it
							// is empty, get(0) throws ArrayIndexOutOfBoundsException. Otherwise
							// the server's message is rethrown to the caller as a plain Exception.
							Vector lResultVector = (Vector)groupMap.get("error");
							WHErrorDTO lWHErrorDTO = (WHErrorDTO)lResultVector.get(0);

							throw new Exception(lWHErrorDTO.getErrorMsg());
						}
					}
				}
				else
				{
					// Reached when checkVehicleDefinitionState rejects the current state. The
					// message is anchored to the active item field, and its text is selected so
					// the next entry replaces it.
					if (gWHPartsWorkAreaGUI != null)
					{
						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHPartsWorkAreaGUI.itemNumberText);
						gWHPartsWorkAreaGUI.itemNumberText.selectAll();
						return false;
					}
					else if (gWHLaborWorkAreaGUI != null)
					{
						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHLaborWorkAreaGUI.gItemText);
						gWHLaborWorkAreaGUI.gItemText.selectAll();
						return false;
					}
					else if (gWHServiceIntervalSellLineGUI != null)
					{
						WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHServiceIntervalSellLineGUI.gItemNoText);
						gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
						return false;
					}
				}
			}
			else 
			{
				// The four-digit year lies outside the configured year range.
				if (gWHPartsWorkAreaGUI != null)
				{
					WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHPartsWorkAreaGUI.itemNumberText);
					gWHPartsWorkAreaGUI.itemNumberText.selectAll();
					return false;
				}
				else if (gWHLaborWorkAreaGUI != null)
				{
					WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHLaborWorkAreaGUI.gItemText);
					gWHLaborWorkAreaGUI.gItemText.selectAll();
					return false;
				}
				else if (gWHServiceIntervalSellLineGUI != null)
				{
					WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHServiceIntervalSellLineGUI.gItemNoText);
					gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
					return false;
				}
			}
		}
		else 
		{
			// The input is not a four-digit number, even after any two-digit widening.
			if (gWHPartsWorkAreaGUI != null)
			{
				WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHPartsWorkAreaGUI.itemNumberText);
				gWHPartsWorkAreaGUI.itemNumberText.selectAll();
				return false;
			}
			else if (gWHLaborWorkAreaGUI != null)
			{
				WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHLaborWorkAreaGUI.gItemText);
				gWHLaborWorkAreaGUI.gItemText.selectAll();
				return false;
		
			}
			else if (gWHServiceIntervalSellLineGUI != null)
			{
				WHOptionPane.showMessageDialog("Item Number Invalid","Sell Line Error",0,gWHServiceIntervalSellLineGUI.gItemNoText);
				gWHServiceIntervalSellLineGUI.gItemNoText.selectAll();
				return false;
			}
		}
		// True is returned on success, but also when no GUI reference is set on an invalid path,
		// or when the server reply held nothing usable.
		return true;
	}

}
