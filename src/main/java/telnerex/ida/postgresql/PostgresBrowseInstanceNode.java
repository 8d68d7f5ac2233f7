/*
 * Browse node of one PostgreSQL server. Its children are PostgresBrowseBackupSetNode wrappers of
 * its backup sets, and each carries the table-level browse flag.
 */
package telnerex.ida.postgresql;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a PostgreSQL server: one node per backup set.
 */
public class PostgresBrowseInstanceNode extends AgentBrowseNode {

	/**
	 * Does not call populateFromSource itself. The children come from setTableBrowse, which
	 * PostgresBrowseAppTypeNode calls on each instance node it creates.
	 */
	public PostgresBrowseInstanceNode(CommNetTreeNode source) {
		super(source);
	}

	private boolean tableBrowse;

	public void setTableBrowse(boolean tableBrowse) {
		this.tableBrowse = tableBrowse;
		// Drops the children built with the old flag and rebuilds them, so every backup set node
		// gets the new value.
		removeAllChildren();
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		PostgresBrowseBackupSetNode n = new PostgresBrowseBackupSetNode(child);
		n.setTableLevelBrowse(tableBrowse);
		return n;
	}
}
