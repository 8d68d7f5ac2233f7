/*
 * Browse root for the SQL Server agent. It keeps the browse type, replication agent and
 * archive-view flag given at construction, then fills its children from the source node. Only
 * instance nodes get a browse child: a database-archive browse node in the archive view, and an
 * instance browse node otherwise.
 */
package telnerex.ida.sql;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.ida.filerepl.FileReplicationApplicationNode;
import telnerex.ida.oracle.tablebrowse.DBArchiveBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the SQL Server agent: one node per instance, or per instance archive in the archive
 * view.
 */
public class CVSqlBrowseAppTypeNode extends AgentBrowseNode {

	private final int browseType;
	private final FileReplicationApplicationNode replicationAgent;
	private final boolean archiveView;

	public CVSqlBrowseAppTypeNode(CommNetTreeNode appNode, int browseType, FileReplicationApplicationNode replicationAgent, boolean archiveView) {
		super(appNode);
		this.browseType = browseType;
		this.replicationAgent = replicationAgent;
		this.archiveView = archiveView;
		// Assigned before populateFromSource, so newChildBrowseNode sees the final archiveView
		// value when children are built here.
		populateFromSource();
	}

	public int getBrowseType() {
		return browseType;
	}

	public FileReplicationApplicationNode getReplicationAgent() {
		return replicationAgent;
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		if (!(child instanceof CVSqlInstanceNode)) {
			return null;
		}
		return archiveView ? new DBArchiveBrowseNode(child, false) : new CVSqlBrowseInstanceNode(child);
	}
}
