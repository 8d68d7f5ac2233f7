package telnerex.schedule.restore.vm.wizard;

import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.VMStatusInfo;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Checks and lookups of the virtual machine restores of a client.
 */
public class VSARestoreUtilities {

	private VSARestoreUtilities() {
	}

	private static ClientNode getClientNode(int clientId, IContext context) {
		CommNetTreeNode node = ClientsNode.instance(context).getChildOfId(clientId);
		// An id missing from the clients tree, or a node of another kind, gives null.
		return node instanceof ClientNode ? (ClientNode) node : null;
	}

	/** An end user restoring a virtual machine that the virtual server agent discovered. */
	public static boolean isEndUserForVSA(int clientId, IContext context) {
		ClientNode client = getClientNode(clientId, context);
		// Needs end user mode; an unknown client is never an end user client.
		return RuntimeContext.instance().isEndUserEnabled() && client != null && client.isVirtualServerDiscoveredClient();
	}

	/** The status of the virtual machine behind the client: its GUID. */
	public static VMStatusInfo getVMStatusInfoForClient(int clientId, IContext context) {
		// Always returns an info object; for an unknown client its GUID is left unset.
		VMStatusInfo info = new VMStatusInfo();
		ClientNode client = getClientNode(clientId, context);
		if (client != null) {
			info.setStrGUID(client.getEntity().getGUID());
		}
		return info;
	}

}
