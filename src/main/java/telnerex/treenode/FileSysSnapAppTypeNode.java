package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.snrconfig.ReplicationApplicationNode;

/**
 * The snapshots of a client's file system in the browse tree: the browse of the QR (snapshot)
 * agent of the client, reached from its file system agent when snapshots are available.
 */
public class FileSysSnapAppTypeNode extends CommNetBrowseTreeNode {
	private static final long serialVersionUID = 1L;

	private final ReplicationApplicationNode replicationAppNode;
	/**
	 * Not set by the constructor; it stays 0 until setClientId is called.
	 */
	private int clientId;

	/** @param replicationAppNode the QR agent of the client, or null when it has none */
	public FileSysSnapAppTypeNode(IContext context, ReplicationApplicationNode replicationAppNode) {
		// Without a QR agent, the node takes the Snapshot Data text as its name; otherwise it
		// takes the agent's own name.
		super(context, replicationAppNode == null ? TreenodeStringBank.Snapshot_Data.getI18n() : replicationAppNode.toString());
		this.replicationAppNode = replicationAppNode;
	}

	public ReplicationApplicationNode getReplicationAppNode() { return replicationAppNode; }

	public int getClientId() { return clientId; }
	public void setClientId(int clientId) { this.clientId = clientId; }

	/**
	 * Sets the inherited Id field, which the constructor leaves unset.
	 */
	public void setId(int id) { Id = id; }
}
