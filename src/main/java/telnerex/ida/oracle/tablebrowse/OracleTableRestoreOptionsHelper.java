/*
 * Builds the destination choices of a table restore from the data service. getClients keeps a
 * client only when getInstances finds at least one instance of the agent type given at
 * construction, so both lists depend on the same appTypeId.
 */
package telnerex.ida.oracle.tablebrowse;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the clients that have the Oracle agent, and the instances of one of them, for the
 * destination choices of a table restore.
 */
public class OracleTableRestoreOptionsHelper {

	private final IContext context;
	private final int appTypeId;

	public OracleTableRestoreOptionsHelper(IContext context, int appTypeId) {
		this.context = context;
		this.appTypeId = appTypeId;
	}

	public int getAppTypeId() {
		return appTypeId;
	}

	public List<IdNameItem> getClients() {
		List<IdNameItem> clients = new ArrayList<IdNameItem>();
		for (IClient c : DataService.getInstance(context).getDataService().getAllClients()) {
			// Calls getInstances once for each client; a client with no instance of this agent
			// type is left out.
			if (getInstances(c.getId()).size() > 0) {
				clients.add(new IdNameItem(c.getId(), c.getName()));
			}
		}
		return clients;
	}

	public List<IdNameItem> getInstances(int clientId) {
		List<IdNameItem> instances = new ArrayList<IdNameItem>();
		SelfAppIdItem[] items = DataService.getInstance(context).getDataService().getInstances(clientId, appTypeId);
		// A null reply gives an empty list, not null.
		if (items != null) {
			for (SelfAppIdItem item : items) {
				instances.add(new IdNameItem(item.getInstanceId(), item.getName()));
			}
		}
		return instances;
	}
}
