package org.wh.client.environment.frontend;

import org.wh.client.environment.WHApplicationGlobal;
import org.wh.client.environment.WHStaticData;
import org.wh.common.dto.WHLocationInfoDTO;

/**
 * The front end's globals. It shares the statics of WHApplicationGlobal and adds what only the
 * front end uses.
 */
public class WHGlobal extends WHApplicationGlobal {

	/**
	 * Whether the location's licence grants the module: the server sends the licensed modules with
	 * the location, and a module it does not list is not licensed.
	 */
	public static boolean isLicensed(String pModule) {
		if (WHStaticData.getWHLocationManager() == null) {
			return false;
		}
		WHLocationInfoDTO lLocationInfo = WHStaticData.getWHLocationManager().getLocationInfo();
		return lLocationInfo != null && lLocationInfo.getLicensedModules() != null
				&& lLocationInfo.getLicensedModules().contains(pModule);
	}
}
