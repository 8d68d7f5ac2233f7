package telnerex.ida.xChange.db;

import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the Exchange database agent of Windows 2000 and later clients.
 */
public class W2KXdbBrowseAppTypeNode extends XdbBrowseAppTypeNode {

	private final telnerex.ida.filerepl.FileReplicationApplicationNode replicationAgent;

	public W2KXdbBrowseAppTypeNode(CommNetTreeNode appNode, telnerex.ida.filerepl.FileReplicationApplicationNode replicationAgent) {
		super(appNode);
		this.replicationAgent = replicationAgent;
	}

	public telnerex.ida.filerepl.FileReplicationApplicationNode getReplicationAgent() {
		return replicationAgent;
	}
}
