package telnerex.components;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.cte.component.dock.IContext;

/**
 * The replication capabilities of each file server host (by client id), per CommCell, read from
 * the client cache (or as a reply reports them through {@link #setCapabilities}). A host the cache
 * gives none has none.
 */
public final class HostToCapabilitiesMap {

	public static final int SNAPVAULT_PRIMARY = 0x1;

	public static final int SNAPVAULT_SECONDARY = 0x2;

	public static final int SNAPMIRROR = 0x4;

	/**
	 * One id-to-bits map per CommCell context. Weak keys let a map go once its context is
	 * unreachable.
	 */
	private static final Map<IContext, Map<Integer, Integer>> MAPS = new WeakHashMap<IContext, Map<Integer, Integer>>();

	private HostToCapabilitiesMap() {
	}

	/**
	 * Synchronized because WeakHashMap is not thread-safe; the inner maps are concurrent and are
	 * used unlocked.
	 */
	private static synchronized Map<Integer, Integer> map(IContext context) {
		Map<Integer, Integer> m = MAPS.get(context);
		if (m == null) {
			m = new ConcurrentHashMap<Integer, Integer>();
			MAPS.put(context, m);
		}
		return m;
	}

	/** Forgets the capabilities known for the CommCell. */
	public static void reInit(IContext context) {
		if (context != null) {
			map(context).clear();
		}
	}

	/** Records the capability bits of a host. */
	public static void setCapabilities(IContext context, int clientId, int capabilities) {
		map(context).put(clientId, capabilities);
	}

	public static int getCapabilities(IContext context, int clientId) {
		Map<Integer, Integer> m = map(context);
		Integer c = m.get(clientId);
		// Read from the client cache once, then kept. An unknown client gives 0 and is not kept,
		// so it is looked up again next time.
		if (c == null) {
			Client client = ClientsUtil.getInstance(context).getClient(clientId);
			if (client == null) {
				return 0;
			}
			// A capability value that is not a Number counts as no capabilities.
			c = client.getCapabilities() instanceof Number ? ((Number) client.getCapabilities()).intValue() : 0;
			m.put(clientId, c);
		}
		return c;
	}

	public static boolean isSnapvaultPrimaryHost(IContext context, int clientId) {
		// Each check tests one bit: capabilities 0x5 mean a SnapVault primary and a SnapMirror
		// host, but not a secondary.
		return (getCapabilities(context, clientId) & SNAPVAULT_PRIMARY) != 0;
	}

	public static boolean isSnapvaultSecondaryHost(IContext context, int clientId) {
		return (getCapabilities(context, clientId) & SNAPVAULT_SECONDARY) != 0;
	}

	public static boolean isSnapmirrorHost(IContext context, int clientId) {
		return (getCapabilities(context, clientId) & SNAPMIRROR) != 0;
	}
}
