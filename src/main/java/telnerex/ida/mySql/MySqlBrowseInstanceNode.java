package telnerex.ida.mySql;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a MySQL server: its databases (and their tables with a table browse).
 */
public class MySqlBrowseInstanceNode extends FsBrowseBackupSetNode {

	public MySqlBrowseInstanceNode(CommNetTreeNode node) {
		super(node);
	}

	private boolean tableBrowse;

	public boolean isTableBrowse() {
		return tableBrowse;
	}

	/**
	 * The agent-level browse node sets this right after creating the child.
	 */
	public void setTableBrowse(boolean tableBrowse) {
		this.tableBrowse = tableBrowse;
	}
}
