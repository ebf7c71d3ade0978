package org.wh.client.environment.frontend;

import java.util.HashMap;
import java.util.Vector;

import org.wh.client.frontend.whselectlookup.WHSelectLookupBusiness;
import org.wh.common.dto.WHPartTypeDTO;
import org.wh.common.dto.WHSelectLookupSubGroupDTO;

/**
 * The front end's caches: the location's makes, the group / subgroup / part type tree, and the
 * year / make / model / engine tree with its data version.
 */
public class WHClientCache {

	/** True while the vehicle cache is being loaded. */
	public static boolean startprocess = false;

	private static Vector gDbMakesCache = new Vector();

	/** The groups, in the server's order. */
	private static Vector gPartGroups = new Vector();

	/** Group id to its subgroups, each with its part types. */
	private static HashMap gSubGroups = new HashMap();

	private static boolean gGrpCacheAvailable = false;

	private static HashMap gVechileCache = new HashMap();

	private static String gDataversion = "";

	public static void setDbMakesCache(Vector pMakes) {
		gDbMakesCache = pMakes;
	}

	public static Vector getDbMakesCache() {
		return gDbMakesCache;
	}

	/**
	 * Takes the G/S/P cache as the server sends it: element 0 the groups, element 1 a map from
	 * group id to its subgroups. The subgroups' part types are kept as the WHPartType that the
	 * select lookup takes from the cache. The group cache is available once it holds groups.
	 */
	public static void setGSPCache(Vector pGSPCache) {
		if (pGSPCache != null && pGSPCache.size() > 1) {
			gPartGroups = (Vector) pGSPCache.get(0);
			gSubGroups = (HashMap) pGSPCache.get(1);
			for (Object lSubGroups : gSubGroups.values()) {
				for (Object lSubGroup : (Vector) lSubGroups) {
					Vector lPartTypes = new Vector();
					for (Object lPartType : ((WHSelectLookupSubGroupDTO) lSubGroup).getPartType()) {
						lPartTypes.add(WHSelectLookupBusiness.convertPartTypeDtotoPartType((WHPartTypeDTO) lPartType));
					}
					((WHSelectLookupSubGroupDTO) lSubGroup).setPartType(lPartTypes);
				}
			}
			setGrpCacheAvailable(gPartGroups != null && !gPartGroups.isEmpty());
		}
	}

	public static boolean isGrpCacheAvailable() {
		return gGrpCacheAvailable;
	}

	public static void setGrpCacheAvailable(boolean pAvailable) {
		gGrpCacheAvailable = pAvailable;
	}

	/** The groups in the server's reply shape: "outputData" holds them. */
	public static HashMap getPartGroup() {
		HashMap lReply = new HashMap();
		lReply.put("outputData", gPartGroups);
		return lReply;
	}

	/** The subgroups of a group in the server's reply shape. */
	public static HashMap getSubGroup(String pGroupId) {
		HashMap lReply = new HashMap();
		Vector lSubGroups = (Vector) gSubGroups.get(pGroupId);
		lReply.put("outputData", lSubGroups == null ? new Vector() : lSubGroups);
		return lReply;
	}

	public static void setVechileCache(HashMap pVechileCache) {
		gVechileCache = pVechileCache;
	}

	public static HashMap getVechileCache() {
		return gVechileCache;
	}

	public static String getDataversion() {
		return gDataversion;
	}

	public static void setDataversion(String pDataversion) {
		gDataversion = pDataversion;
	}
}
