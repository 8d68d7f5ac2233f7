/*
 * Lists the index server pools. loadFromServer sends a request for distributed cluster groups of
 * the index server pool type. It adds a GroupNode for each returned group that the client group
 * data service knows by id, then sorts the children. The whole load runs synchronously inside
 * loadFromServer, and its last steps run whether or not the request succeeded.
 */
package telnerex.mediamanagement.treenode;

import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.GroupNode;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.IndexServerGroup;
import telnerex.msgs.App.IndexServerGroupReq;
import telnerex.msgs.App.IndexServerGroupResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.rmi.RemoteException;

/**
 * The index server pools (client groups of the index server pool type), listed as the compute
 * servers node lists its analyzer groups.
 */
public class IndexServerPoolsNode extends CommNetTreeNode {

	public IndexServerPoolsNode(IContext context) {
		super(context, MediamanagementStringBank.Index_Server_Pools.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("indexServerPoolsIcon"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public void loadFromServer() {
		removeAll();
		IndexServerGroupReq req = new IndexServerGroupReq();
		req.setType(DistributedClusterType.INDEXSERVERPOOL);
		try {
			IndexServerGroupResp resp = (IndexServerGroupResp) XMLServerObject.getInstance(getContext()).requestServer(req);
			IDataService groups = DataService.getInstance(getContext()).getDataService(2);
			for (IndexServerGroup group : resp.getCgEntity()) {
				// Groups for which the data service returns null are left out.
				if (groups.getGroup(group.getClientGroup().getClientGroupId()) != null)
					addUnsorted(new GroupNode(getContext(), groups.getGroup(group.getClientGroup().getClientGroupId())));
			}
			sortChildren();
		} catch (RemoteException e) {
			Logger.instance().println(new Object[] { "Index server pools: ", e });
		}
		// Reached after success or a RemoteException, so either way the lock is released and the
		// explorers are notified.
		releaseLock();
		notifyAllExplorers(-1);
	}
}
