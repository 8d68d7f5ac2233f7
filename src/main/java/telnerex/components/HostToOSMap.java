package telnerex.components;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessage;
import telnerex.snrconfig.SNRVolume;

/**
 * The operating system type of each client (by id), per CommCell, read from the client cache.
 * {@link #reInit(IContext)} forgets what was read, so a new client list is used.
 */
public final class HostToOSMap {

	/**
	 * One id-to-OS map per CommCell context. Weak keys let a map go once its context is
	 * unreachable.
	 */
	private static final Map<IContext, Map<Integer, Integer>> MAPS = new WeakHashMap<IContext, Map<Integer, Integer>>();

	private HostToOSMap() {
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

	/** Forgets the OS types read for the CommCell. */
	public static void reInit(IContext context) {
		if (context != null) {
			map(context).clear();
		}
	}

	/** Forgets the OS types read for the volume's CommCell. */
	public static void reInit(SNRVolume volume) {
		if (volume != null) {
			// Clears the whole CommCell's map, not only the volume's client.
			reInit(volume.getContext());
		}
	}

	/** Records the OS type of a client (when a reply carries it). */
	public static void put(IContext context, int clientId, int osType) {
		map(context).put(clientId, osType);
	}

	/** @return The OS type of the client, or -1 when the client is unknown. */
	public static int getOsType(IContext context, int clientId) {
		Map<Integer, Integer> m = map(context);
		Integer os = m.get(clientId);
		if (os == null) {
			Client client = ClientsUtil.getInstance(context).getClient(clientId);
			if (client == null) {
				// The -1 is not cached, so a client added to the cache later is found on a later
				// call.
				return -1;
			}
			os = client.getOsType();
			m.put(clientId, os);
		}
		return os;
	}

	public static boolean isUnixOs(IContext context, int clientId) {
		int os = getOsType(context, clientId);
		// An unknown client (-1) is never Unix, NAS, HP or Windows; GUIMessage is not asked.
		return os >= 0 && GUIMessage.isUnixOS(os);
	}

	public static boolean isNasOs(IContext context, int clientId) {
		int os = getOsType(context, clientId);
		return os >= 0 && GUIMessage.isNasOS(os);
	}

	public static boolean isHPOS(IContext context, int clientId) {
		int os = getOsType(context, clientId);
		return os >= 0 && GUIMessage.isHPOS(os);
	}

	public static boolean isWindowsOs(IContext context, int clientId) {
		int os = getOsType(context, clientId);
		return os >= 0 && GUIMessage.isWindowsOS(os);
	}
}
