/*
 * Browse root of a PostgreSQL agent. It wraps the agent's tree node and builds one
 * PostgresBrowseInstanceNode per child, passing each the table browse flag; each instance node
 * then hands that flag to its backup set nodes.
 */
package telnerex.ida.postgresql;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a PostgreSQL agent: one node per server.
 */
public class PostgresBrowseAppTypeNode extends AgentBrowseNode {

	public PostgresBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	private boolean tableBrowse;
	private boolean volumesOnly;

	/**
	 * Both flags are set before populateFromSource runs, so the children built there already get
	 * tableBrowse. The one-argument constructor leaves both flags false.
	 */
	public PostgresBrowseAppTypeNode(CommNetTreeNode appNode, boolean tableBrowse, boolean volumesOnly) {
		super(appNode);
		this.tableBrowse = tableBrowse;
		this.volumesOnly = volumesOnly;
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		PostgresBrowseInstanceNode n = new PostgresBrowseInstanceNode(child);
		n.setTableBrowse(tableBrowse);
		return n;
	}

	public boolean isTableBrowse() {
		return tableBrowse;
	}

	public boolean isVolumesOnly() {
		return volumesOnly;
	}
}
