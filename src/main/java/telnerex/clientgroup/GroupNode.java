/*
 * Tree node for one client group, whose children are the group's clients as read from the shared
 * client cache.
 */
package telnerex.clientgroup;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.components.IRequest;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;

/**
 * A client computer group: its clients, as the client cache lists them.
 */
public class GroupNode extends AbstractClientGroupNode {
	private final IClientGroup group;

	public GroupNode(IContext context, IClientGroup group) {
		super(context, group.getId(), group.getName());
		this.group = group;
		setTreeIcon(ImageManager.getInstance().getIcon("clientGroupIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		properties.add(group.getName());
	}

	public IClientGroup getGroupObject() {
		return group;
	}

	/**
	 * With needToReload the cache is refreshed first. Children are then cleared, added unsorted
	 * and sorted once, and each group client must be a Client for the cast below.
	 */
	protected void populateClients(boolean needToReload) {
		if (needToReload)
			DataService.getInstance(getContext()).getDataService().updateClientCache();
		removeAll();
		for (IClient c : DataService.getInstance(getContext()).getDataService().getClientsForGroup(getId()))
			addUnsorted(new ClientNode(getContext(), c.getName(), c.getId(), (Client) c));
		sortChildren();
	}

	/**
	 * The request is not used; both overloads fill the node the same way.
	 */
	protected void populateClients(boolean needToReload, IRequest request) {
		populateClients(needToReload);
	}
}
