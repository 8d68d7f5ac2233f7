/*
 * Agent node of an Oracle browse whose kind of view is fixed at construction, before it fills its
 * children from the source. newChildBrowseNode chooses a node per source child. Table browse comes
 * first, then the archive or logical dump views, then the plain instance browse. Children that are
 * not instances get null.
 */
package telnerex.ida.oracle;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.ida.filerepl.FileReplicationApplicationNode;
import telnerex.ida.oracle.tablebrowse.DBArchiveBrowseNode;
import telnerex.ida.oracle.tablebrowse.OracleTableBrowseInstanceNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of an Oracle agent: one node per instance, browsing tablespaces and datafiles, the
 * tables (table browse), or the archived and logical dump views.
 */
public class OBrowseAppTypeNode extends AgentBrowseNode {

	private final FileReplicationApplicationNode replicationAgent;
	private final boolean tableBrowse;
	private final boolean archiveView;
	private final boolean logicalDumpView;
	private final boolean volumesOnly;

	public OBrowseAppTypeNode(CommNetTreeNode appNode, FileReplicationApplicationNode replicationAgent, boolean tableBrowse,
			boolean archiveView, boolean logicalDumpView, boolean volumesOnly) {
		super(appNode);
		this.replicationAgent = replicationAgent;
		this.tableBrowse = tableBrowse;
		this.archiveView = archiveView;
		this.logicalDumpView = logicalDumpView;
		this.volumesOnly = volumesOnly;
		populateFromSource();
	}

	public FileReplicationApplicationNode getReplicationAgent() {
		return replicationAgent;
	}

	public boolean isVolumesOnly() {
		return volumesOnly;
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		if (!(child instanceof OInstanceNode)) {
			return null;
		}
		if (tableBrowse) {
			return new OracleTableBrowseInstanceNode(child);
		}
		if (archiveView || logicalDumpView) {
			// Only logicalDumpView is passed on, so archiveView alone passes false.
			return new DBArchiveBrowseNode(child, logicalDumpView);
		}
		return new OBrowseInstanceNode(child);
	}

	public int getOracleClientBrowseAppTypeId() {
		// Falls back to 1 when the source is not an OApplicationNode, which matches that node's
		// starting value.
		return source instanceof OApplicationNode ? ((OApplicationNode) source).getOracleClientBrowseAppTypeId() : 1;
	}
}
