package telnerex.ida.recdir;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.util.Enumeration;

/**
 * Finds recovery director nodes in the client tree: a volume unit of a client, and whether a subclient of it exists.
 */
public class NodeLocatorUtility {

	private NodeLocatorUtility() {
	}

	/** The volume unit of the client with the id given (null if it is not in the tree). */
	public static VolumeUnitNode getVolumeUnitNode(IContext context, int clientId, int svuId) {
		CommNetTreeNode client = ClientsNode.instance(context).getChildOfId(clientId);
		if (client == null) {
			return null;
		}
		// The whole subtree of the client is searched, so a volume unit at any depth is found. The
		// first one with a matching id wins.
		Enumeration e = client.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			Object o = e.nextElement();
			if (o instanceof VolumeUnitNode && ((VolumeUnitNode) o).getId() == svuId) {
				return (VolumeUnitNode) o;
			}
		}
		return null;
	}

	/** The volume unit has a subclient of the agent and id given. */
	public static boolean svuSubclientExists(IContext context, int clientId, int svuId, int appTypeId, int subclientId) {
		VolumeUnitNode svu = getVolumeUnitNode(context, clientId, svuId);
		// An unknown client or volume unit means there is no subclient.
		if (svu == null) {
			return false;
		}
		Enumeration e = svu.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			Object o = e.nextElement();
			if (o instanceof SubClientNode && ((SubClientNode) o).getId() == subclientId
					&& (appTypeId <= 0 || ((SubClientNode) o).getAppTypeId() == appTypeId)) {
				return true;
			}
		}
		return false;
	}
}
