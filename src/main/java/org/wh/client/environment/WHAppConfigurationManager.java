/*
 * Holds application configuration parameters and location-user entries in two static maps that
 * every instance shares, so one init call serves later lookups from any instance. init fetches
 * both maps from WHAppConfigurationManagerBusiness and then sets the lock-down flag on
 * WHStaticData. The lookup methods only read the maps. Until init has run, or when a name is
 * absent, they log at debug level and return null.
 */
package org.wh.client.environment;

import java.util.HashMap;

/**
 * This class is used at client to manage for accessing application config
 * properties at frontend
 * 
 * 
 */
public class WHAppConfigurationManager {
	/**
	 * Keyed by parameter name; stays null until init assigns it.
	 */
	private static HashMap gParamValueMapping;
	private static HashMap gLocationUser;
 
	/**
	 * Values are turned into text with String.valueOf, so a key stored with a null value gives the
	 * four-character string "null" rather than null.
	 */
	public String getParameterValue(String pParameterName) throws Exception {
		/** Check whether the properties are loaded by the previous call. */
		if (gParamValueMapping != null
				&& gParamValueMapping.containsKey(pParameterName))
			return String.valueOf(gParamValueMapping.get(pParameterName));
		else {
			WHClientEnvProperties.getClientLogger().writeDebug(
					"org.wh.client.environment.WHApplicationConfigurationManager",
					"Param value not found for  " + pParameterName);
			return null;
		}
	}
	
	/**
	 * Replaces the value only when the name is already a key; an unknown name is not added, and
	 * the method returns null in every case.
	 */
	public String setParameterValue(String pParameterName, String pParamValue) throws Exception {
		/** Check whether the properties are loaded by the previous call. */
		if (gParamValueMapping != null
				&& gParamValueMapping.containsKey(pParameterName))
			gParamValueMapping.put(pParameterName, pParamValue);
		WHClientEnvProperties.getClientLogger().writeDebug(
				"org.wh.client.environment.WHApplicationConfigurationManager",
				"Param value not found for  " + pParameterName);
		return null;
	}

	public String getLocationUsers(String pParameterName) throws Exception {
		/** Check whether the properties are loaded by the previous call. */
		if (gLocationUser != null
				&& gLocationUser.containsKey(pParameterName))
			return String.valueOf(gLocationUser.get(pParameterName));
		else {
			WHClientEnvProperties.getClientLogger().writeDebug(
					"org.wh.client.environment.WHApplicationConfigurationManager",
					"Param value not found for  " + pParameterName);
			return null;
		}
	}
	
	public boolean init() throws Exception {
		WHClientEnvProperties.getClientLogger().writeDebug(
				"org.wh.client.environment.WHAppConfigurationManager",
				"Start initialising");
		WHAppConfigurationManagerBusiness lAppManagerBusiness = new WHAppConfigurationManagerBusiness();
		gParamValueMapping = lAppManagerBusiness.getAllParamValues();
		gLocationUser = lAppManagerBusiness.getAllLocationUsers();
		WHStaticData.setLockDown(true);
		WHClientEnvProperties.getClientLogger().writeDebug("org.wh.client.environment.WHAppConfigurationManager","All param mappings "+gParamValueMapping);
		WHClientEnvProperties.getClientLogger().writeInfo(
				"org.wh.client.environment.WHAppConfigurationManager",
				"AppConfiguration properties readed");
		return true;
	}

}
