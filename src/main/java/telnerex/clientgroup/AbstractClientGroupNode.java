package telnerex.clientgroup;

import telnerex.bizdata.impl.Client;
import telnerex.client.ClientNode;
import telnerex.components.IRequest;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;

/**
 * A node whose rows are client computers (all clients, or the clients of a group): loading it
 * puts a ClientNode per client under it, through populateClients. A client node's parent is one
 * (ClientNode tells the views of its changes through its parent, as a CommNetTreeRootNode).
 */
public abstract class AbstractClientGroupNode extends CommNetTreeRootNode {

	protected AbstractClientGroupNode(IContext context, String name) {
		super(context, name, true);
	}

	protected AbstractClientGroupNode(IContext context, int id, String name) {
		super(context, name, true);
		// The other constructor leaves Id at its inherited value.
		this.Id = id;
	}

	/** Puts the client nodes under this node, asking the server again when reload is set. */
	protected abstract void populateClients(boolean needToReload);

	protected abstract void populateClients(boolean needToReload, IRequest request);

	public void loadFromServer() {
		populateClientsNode(false);
	}

	/** Reloads the clients and tells the views. */
	public void populateClientsNode(boolean needToReload) {
		populateClients(needToReload);
		// The node is marked loaded as soon as populateClients returns, so the client nodes must
		// be in place by then.
		loaded();
	}

	public void populateClientsNode(boolean needToReload, IRequest request) {
		populateClients(needToReload, request);
		loaded();
	}

	private void loaded() {
		isLoading = false;
		isVirgin = false;
		// Both populate paths release the lock here, after populateClients returns and before the
		// views are told.
		releaseLock();
		notifyAllExplorers(-1);
	}

	/** Puts a client's node back under this node (after a rename moved it). */
	public void addClientNode(Client client, ClientNode node) {
		add(node);
	}

	/** Takes a child away; notify tells the views at once. */
	public void remove(CommNetTreeNode child, boolean notify) {
		// A null child is ignored. With notify off, several removals can be followed by a single
		// notification.
		if (child == null)
			return;
		super.remove(child);
		if (notify)
			notifyAllExplorers(-1);
	}
}
