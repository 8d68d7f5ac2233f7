/*
 * Browse root built from a SqlApplicationNode that also carries a file replication agent node for
 * callers. newChildBrowseNode turns SqlInstanceNode children into instance browse nodes.
 */
package telnerex.ida.sql;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.ida.filerepl.FileReplicationApplicationNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the older SQL Server agent: one node per instance.
 */
public class SqlBrowseAppTypeNode extends AgentBrowseNode {

	private final FileReplicationApplicationNode replicationAgent;

	public SqlBrowseAppTypeNode(SqlApplicationNode appNode, FileReplicationApplicationNode replicationAgent) {
		super(appNode);
		this.replicationAgent = replicationAgent;
		// The replication agent is assigned before populateFromSource runs, so the field is
		// already set while population happens.
		populateFromSource();
	}

	public FileReplicationApplicationNode getReplicationAgent() {
		return replicationAgent;
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// Children of any other type give null. The app type id is passed down so each instance
		// browse node can report it.
		return child instanceof SqlInstanceNode ? new SqlBrowseInstanceNode(getContext(), child.getIdNameItem(), getAppTypeId()) : null;
	}
}
