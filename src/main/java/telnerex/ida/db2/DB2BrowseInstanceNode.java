package telnerex.ida.db2;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a DB2 instance: one node per database (backup set).
 */
public class DB2BrowseInstanceNode extends AgentBrowseNode {

	public DB2BrowseInstanceNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	/**
	 * Each child of an instance is browsed as a DB2 database, so the browse goes agent, instance,
	 * database.
	 */
	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new DB2BrowseBackupSetNode(child);
	}

}
