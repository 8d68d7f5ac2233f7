package telnerex.clientgroup;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Client Computer Groups node: a GroupNode per client group of the client cache.
 */
@Singleton
public class ClientGroupsNode extends CommNetTreeNode {

	/**
	 * The constructor is private; callers get the node through instance.
	 */
	private ClientGroupsNode(IContext context) {
		super(context, ClientgroupStringBank.Client_Computer_Groups.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("clientGroupsNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static ClientGroupsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ClientGroupsNode.class);
	}

	public void loadFromServer() {
		removeAll();
		// Groups are added unsorted, and the list is sorted once after the loop rather than per
		// group.
		for (IClientGroup g : DataService.getInstance(getContext()).getDataService().getAllGroups())
			addUnsorted(new GroupNode(getContext(), g));
		sortChildren();
		isLoading = false;
		isVirgin = false;
		// The loading flags are cleared and the lock released before the views are told.
		releaseLock();
		notifyAllExplorers(-1);
	}

	/**
	 * Reloads the group nodes after a client changed: only those holding the client when
	 * onlyGroupsOfClient is set, otherwise every group.
	 */
	public void refreshNodes(int clientId, boolean onlyGroupsOfClient) {
		// The client cache is updated before group membership is checked and the groups are
		// reloaded.
		DataService.getInstance(getContext()).getDataService().updateClientCache();
		// The loop walks a copy of the children, and every child is taken to be a GroupNode.
		for (Object child : new java.util.ArrayList(childVector)) {
			GroupNode group = (GroupNode) child;
			boolean holds = false;
			for (telnerex.net.IdNameItem c : group.getGroupObject().getClients())
				holds |= c.getId() == clientId;
			if (!onlyGroupsOfClient || holds)
				group.repopulate();
		}
		notifyAllExplorers(-1);
	}

	/** Loads the groups again from the server. */
	public void repopulate() {
		// The cache is updated first, so the reload uses fresh client data.
		DataService.getInstance(getContext()).getDataService().updateClientCache();
		super.repopulate();
	}
}
