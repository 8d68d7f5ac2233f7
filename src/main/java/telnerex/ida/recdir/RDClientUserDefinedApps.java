/*
 * Loads the user-defined applications of one client with a single "getUserDefinedApps" agent
 * request, sent from the constructor. The results are kept by app id in arrival order, and the
 * getters only read that map.
 */
package telnerex.ida.recdir;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.AgentRequest;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The applications the user defined on a client (for recovery director volumes), read once ("getUserDefinedApps": items 2 with the app id and name).
 */
public class RDClientUserDefinedApps {

	private final IContext context;
	private final int clientId;
	/**
	 * LinkedHashMap keeps the order in which the reply listed the apps. A repeated id replaces the
	 * value but keeps its first position.
	 */
	private final Map<Integer, ApplicationTypeData> apps = new java.util.LinkedHashMap<>();

	public RDClientUserDefinedApps(IContext context, int clientId) {
		this.context = context;
		this.clientId = clientId;
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			// A type 2 item becomes an ApplicationTypeData tagged with this client id. Any other
			// item is skipped by its size, so the iterator stays on the start of the next item.
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == 2) {
					IdNameItem i = it.getIdNameItem();
					ApplicationTypeData a = new ApplicationTypeData(new IdNameItem(i.getId(), i.getName()));
					a.setClientId(RDClientUserDefinedApps.this.clientId);
					apps.put(i.getId(), a);
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		AgentRequest.send(context, "getUserDefinedApps", observer, clientId);
		// waitForReply is the last step of the constructor, and the map is filled only through
		// readItem.
		observer.waitForReply();
	}

	public ApplicationTypeData getApp(int appId) {
		return apps.get(appId);
	}

	public List<ApplicationTypeData> getApps() {
		// Returns a new list on each call, so callers can reorder it without touching the map. The
		// ApplicationTypeData objects in it are shared with the map.
		return new ArrayList<>(apps.values());
	}

	public int getClientId() {
		return clientId;
	}

	public IContext getContext() {
		return context;
	}
}
