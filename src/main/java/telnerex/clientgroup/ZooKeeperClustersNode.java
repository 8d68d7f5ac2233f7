/*
 * Single tree node listing the CommCell's HAC clusters, rebuilt from the client cache on each
 * load.
 */
package telnerex.clientgroup;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * The HAC clusters of the CommCell: a ZooKeeperClusterNode per HAC cluster client of the client
 * cache.
 */
@Singleton
public class ZooKeeperClustersNode extends CommNetTreeNode {

	/**
	 * Private: the one instance comes from instance(), through CommCellFactory.createInstance.
	 */
	private ZooKeeperClustersNode(IContext context) {
		super(context, ClientgroupStringBank.HAC_Clusters.getI18n(), true);
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static ZooKeeperClustersNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ZooKeeperClustersNode.class);
	}

	public void loadFromServer() {
		removeAll();
		for (IClient c : DataService.getInstance(getContext()).getDataService().getAllClientsNoFilter()) {
			// Clients are taken unfiltered from the cache and kept only when they are Client
			// objects flagged as HAC cluster clients.
			if (c instanceof Client && ((Client) c).isHACClusterClient())
				addUnsorted(new ZooKeeperClusterNode(getContext(), c));
		}
		sortChildren();
		// The loading flags are cleared before the lock is released and explorers are notified, so
		// both see a finished load.
		isLoading = false;
		isVirgin = false;
		releaseLock();
		notifyAllExplorers(-1);
	}
}
