package telnerex.ida.mySql;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a MySQL agent: one node per server (or the table browse of each server).
 */
public class MySqlBrowseAppTypeNode extends AgentBrowseNode {

	/**
	 * With this constructor tableBrowse stays false, so the children browse databases only.
	 */
	public MySqlBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	private boolean tableBrowse;

	public MySqlBrowseAppTypeNode(CommNetTreeNode appNode, boolean tableBrowse) {
		super(appNode);
		// Assigned before populateFromSource; newChildBrowseNode reads it, so children built while
		// populating get the flag.
		this.tableBrowse = tableBrowse;
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		MySqlBrowseInstanceNode n = new MySqlBrowseInstanceNode(child);
		// Each child takes the flag of this node at the moment it is created.
		n.setTableBrowse(tableBrowse);
		return n;
	}

	public boolean isTableBrowse() {
		return tableBrowse;
	}
}
