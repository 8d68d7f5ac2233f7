package telnerex.ida.db2;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a DB2 agent: one node per instance, or the table browse of each instance.
 */
public class DB2BrowseAppTypeNode extends AgentBrowseNode {

	public DB2BrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new DB2BrowseInstanceNode(child);
	}

	private boolean tableBrowse;

	/**
	 * tableBrowse is set before populateFromSource, so it already holds while the children are
	 * built; the other constructor leaves it false.
	 */
	public DB2BrowseAppTypeNode(CommNetTreeNode appNode, boolean tableBrowse) {
		super(appNode);
		this.tableBrowse = tableBrowse;
		populateFromSource();
	}

	public boolean isTableBrowse() {
		return tableBrowse;
	}
}
