package telnerex.components;

import java.util.HashMap;
import java.util.Map;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.cte.component.dock.IContext;

/**
 * Client names by client id, read from the client cache when first asked.
 */
public class ClientIdToNameMap {

	private final IContext context;

	private final boolean displayNames;

	/**
	 * Guarded by this object's lock, through the synchronized methods.
	 */
	private final Map<Integer, String> names = new HashMap<Integer, String>();

	/**
	 * @param displayNames Whether the names are display names (when the client has one) rather
	 *            than the client names.
	 */
	public ClientIdToNameMap(IContext context, boolean displayNames) {
		this.context = context;
		this.displayNames = displayNames;
	}

	/** @return The client's name, or null when the client is unknown. */
	public synchronized String getName(int clientId) {
		// containsKey is used rather than a null test so unknown clients are cached as null too.
		// They are not looked up again until clear().
		if (!names.containsKey(clientId)) {
			Client client = ClientsUtil.getInstance(context).getClient(clientId);
			String name = null;
			if (client != null) {
				name = displayNames ? ClientsUtil.getClientNameEx(client) : client.getName();
			}
			names.put(clientId, name);
		}
		return names.get(clientId);
	}

	/** Forgets the names read. */
	public synchronized void clear() {
		// After this, names are read again from the client cache on the next request.
		names.clear();
	}
}
