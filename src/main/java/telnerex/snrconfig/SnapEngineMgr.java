/*
 * Keeps one sorted list of snap engines per CommCell context, filled from EnumSnapEngineInfo on
 * first use and held in a shared static map. The lookups by id or internal type, the yes/no tests
 * and the compatibility filters all read that list, and most of them load it on demand. Cache
 * access is synchronized on the class, while the returned lists and engines are the cached objects
 * themselves. The "None" engine with id 0 lives outside the lists and is built once for all
 * contexts.
 */
package telnerex.snrconfig;

import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.net.EnumSnapEngineInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The snap engines of the CommCell ({@link EnumSnapEngineInfo}), cached per CommCell, and the
 * questions the replication screens ask about an engine id.
 */
public final class SnapEngineMgr {

	/**
	 * Keyed by context. An entry holding an empty list is treated as not loaded and fetched again
	 * on the next loading call.
	 */
	private static final Map<IContext, List<SnapEngine>> CACHE = new HashMap<IContext, List<SnapEngine>>();
	/**
	 * Created on first request and shared by every context. Its name is localised only once.
	 */
	private static SnapEngine noneSnapEngine;

	private SnapEngineMgr() {
	}

	/** The engines, loaded on first use (or again with reload). */
	private static synchronized List<SnapEngine> engines(IContext context, boolean reload) {
		// Loads when there is no entry, when reload is asked for, or when the cached list is
		// empty.
		List<SnapEngine> list = CACHE.get(context);
		if (list == null || reload || list.isEmpty()) {
			ArrayList found = new ArrayList();
			// If the fetch fails while a list is already cached, the old list is kept unchanged.
			// If there is no list yet, whatever the fetch collected is cached anyway, possibly an
			// empty list, which forces another load next time.
			if (EnumSnapEngineInfo.getSnapEngineInfo(context, found) || list == null) {
				list = new ArrayList<SnapEngine>();
				for (Object o : found)
					if (o instanceof SnapEngine)
						list.add((SnapEngine) o);
				// The order is the one defined by SnapEngine's natural ordering. Type lookups
				// return the first match in that order.
				Collections.sort(list);
				CACHE.put(context, list);
			}
		}
		// Returns the cached list itself, not a copy.
		return list;
	}

	/** Forgets the engines of a CommCell. */
	public static synchronized void clear(IContext context) {
		CACHE.remove(context);
	}

	/**
	 * @param loadIfEmpty load the engines from the server when none are known yet
	 */
	public static SnapEngine[] getSnapEngineList(IContext context, boolean loadIfEmpty) {
		// With loadIfEmpty false, the server is never contacted, and a CommCell not yet loaded
		// gives an empty array.
		List<SnapEngine> list = loadIfEmpty ? engines(context, false) : cached(context);
		return list.toArray(new SnapEngine[list.size()]);
	}

	private static synchronized List<SnapEngine> cached(IContext context) {
		List<SnapEngine> list = CACHE.get(context);
		// The empty list is not stored, so this lookup never fills the cache.
		return list == null ? new ArrayList<SnapEngine>() : list;
	}

	/** The engines other than the (NetApp) SnapVault ones, which need their own scratch pools. */
	public static SnapEngine[] getNonSnapvaultSnapEngineList(IContext context, boolean loadIfEmpty) {
		List<SnapEngine> out = new ArrayList<SnapEngine>();
		// Drops the engines that report themselves as network appliance volume engines.
		for (SnapEngine e : getSnapEngineList(context, loadIfEmpty))
			if (!e.isNetworkApplianceVolumeSnapEngine())
				out.add(e);
		return out.toArray(new SnapEngine[out.size()]);
	}

	/** The engines a policy using the engine may be changed to (the engine itself included). */
	public static SnapEngine[] getCompatibleToIdList(IContext context, int snapEngineId) {
		// An unknown engine id lets every engine through. This method always allows loading from
		// the server.
		SnapEngine current = getSnapEngine(context, snapEngineId);
		List<SnapEngine> out = new ArrayList<SnapEngine>();
		for (SnapEngine e : getSnapEngineList(context, true))
			if (current == null || e.getSnapEngineId() == snapEngineId || compatible(current, e))
				out.add(e);
		return out.toArray(new SnapEngine[out.size()]);
	}

	/** The "None" entry of the engine lists (id 0). */
	public static synchronized SnapEngine getNoneSnapEngine() {
		// Synchronized, so concurrent callers share one instance.
		if (noneSnapEngine == null) {
			noneSnapEngine = new SnapEngine();
			noneSnapEngine.setSnapEngineId(0);
			noneSnapEngine.setSnapEngineName(SnrconfigStringBank.None.getI18n());
		}
		return noneSnapEngine;
	}

	public static SnapEngine getSnapEngine(IContext context, int snapEngineId) {
		for (SnapEngine e : engines(context, false))
			if (e.getSnapEngineId() == snapEngineId)
				return e;
		return null;
	}

	public static String getSnapEngineName(IContext context, int snapEngineId) {
		// Id 0 is answered without looking at or loading the cache.
		if (snapEngineId == 0)
			return getNoneSnapEngine().getSnapEngineName();
		SnapEngine e = getSnapEngine(context, snapEngineId);
		// Returns "" for an id not found in the list.
		return e == null ? "" : e.getSnapEngineName();
	}

	private static SnapEngine ofType(IContext context, int internalType) {
		for (SnapEngine e : engines(context, false))
			if (e.getInternalEngineType() == internalType)
				return e;
		return null;
	}

	public static SnapEngine getCSSSnapEngine(IContext context) {
		return ofType(context, SnapEngine.CV_SOFTWARE_SNAPSHOT_TYPE);
	}

	public static SnapEngine getCSSForSolarisSnapEngine(IContext context) {
		return ofType(context, SnapEngine.CV_SOFTWARE_SNAPSHOT_FOR_SOLARIS_TYPE);
	}

	public static SnapEngine getVSSSnapEngine(IContext context) {
		return ofType(context, SnapEngine.VSS_SHADOW_COPY_TYPE);
	}

	public static SnapEngine getNetworkApplianceVolumeSnapEngine(IContext context) {
		return ofType(context, SnapEngine.SNAPVAULT_TYPE);
	}

	public static SnapEngine getNetworkApplianceVolumeSnapEngineForSolaris(IContext context) {
		return ofType(context, SnapEngine.SNAPVAULT_FOR_SOLARIS_TYPE);
	}

	public static boolean isSnapEngineOfInternalType(IContext context, int snapEngineId, int internalType) {
		SnapEngine e = getSnapEngine(context, snapEngineId);
		return e != null && e.getInternalEngineType() == internalType;
	}

	public static boolean isCSSSnapEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.CV_SOFTWARE_SNAPSHOT_TYPE); }
	public static boolean isCSSForSolarisSnapEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.CV_SOFTWARE_SNAPSHOT_FOR_SOLARIS_TYPE); }
	public static boolean isEmcSnapViewEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.EMC_SNAPVIEW_TYPE); }
	public static boolean isVssShadowCopySnapEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.VSS_SHADOW_COPY_TYPE); }
	public static boolean isEchoViewSnapEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.ST_ECHOVIEW_TYPE); }
	public static boolean isGenericEnablerSnapEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.GENERIC_ENABLER_TYPE); }
	public static boolean isGenericEnablerForUnixSnapEngine(IContext c, int id) { return isSnapEngineOfInternalType(c, id, SnapEngine.GENERIC_ENABLER_FOR_UNIX_TYPE); }

	/**
	 * Code 0 is local NetApp, 1 to 3 are the network appliance volume variants, 4 to 6 are the
	 * .NET, Solaris and Windows-without-.NET compatibilities, 7 is QR volume creation, and any
	 * other code is snapshot support. An unknown id gives false.
	 */
	private static boolean test(IContext c, int id, int what) {
		SnapEngine e = getSnapEngine(c, id);
		if (e == null)
			return false;
		switch (what) {
		case 0: return e.isNetappLocalSnapEngine();
		case 1: return e.isNetworkApplianceVolumeSnapEngine();
		case 2: return e.isNetworkApplianceVolumeSnapEngineForSolaris();
		case 3: return e.isNetworkApplianceVolumeSnapEngineForWindows();
		case 4: return e.isDotNetCompatible();
		case 5: return e.isSolarisCompatible();
		case 6: return e.isWindowsExcludeDotNetCompatible();
		case 7: return e.supportsQRVolumeCreation();
		default: return e.supportsSnapshot();
		}
	}

	public static boolean isNetappLocalSnapEngine(IContext c, int id) { return test(c, id, 0); }
	public static boolean isNetworkApplianceVolumeSnapEngine(IContext c, int id) { return test(c, id, 1); }
	public static boolean isNetworkApplianceVolumeSnapEngineForSolaris(IContext c, int id) { return test(c, id, 2); }
	public static boolean isNetworkApplianceVolumeSnapEngineForWindows(IContext c, int id) { return test(c, id, 3); }
	public static boolean isDotNetCompatible(IContext c, int id) { return test(c, id, 4); }
	public static boolean isSolarisCompatible(IContext c, int id) { return test(c, id, 5); }
	public static boolean isWindowsExcludeDotNetCompatible(IContext c, int id) { return test(c, id, 6); }
	public static boolean supportsQRVolumeCreation(IContext c, int id) { return test(c, id, 7); }
	public static boolean supportsSnapshot(IContext c, int id) { return test(c, id, 8); }

	/**
	 * Whether a policy using the first engine may be given the second (the policy's volumes kept):
	 * the same engine, or one that serves every platform the first serves (Solaris, .NET,
	 * Windows without .NET), as the engines report them. It is judged from the policy's side, so
	 * swapping the engines may give another answer.
	 */
	public static boolean areSnapEnginesCompatible(ReplicationPolicy policy, int snapEngineId1, int snapEngineId2) {
		// Equal ids count as compatible even when neither engine is known.
		if (snapEngineId1 == snapEngineId2)
			return true;
		// A null policy gives a null context. The cache then looks both engines up under the null
		// key.
		IContext context = policy == null ? null : policy.getContext();
		SnapEngine a = getSnapEngine(context, snapEngineId1);
		SnapEngine b = getSnapEngine(context, snapEngineId2);
		if (a == null || b == null)
			return false;
		return compatible(a, b);
	}

	private static boolean compatible(SnapEngine current, SnapEngine other) {
		// Each platform the current engine serves must also be served by the other. For example,
		// if current serves Solaris and .NET and other serves only .NET, the answer is false; with
		// the two swapped, it is true.
		return (!current.isSolarisCompatible() || other.isSolarisCompatible())
				&& (!current.isDotNetCompatible() || other.isDotNetCompatible())
				&& (!current.isWindowsExcludeDotNetCompatible() || other.isWindowsExcludeDotNetCompatible());
	}
}
