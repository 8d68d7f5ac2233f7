package telnerex.ida.sql;

import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * Browse of a SQL Server instance: its databases, or with a granular browse the tables inside a
 * database backup.
 */
public class CVSqlBrowseInstanceNode extends AgentBrowseNode {

	private Integer granularBrowse;
	private boolean includeSqlSystemDatabases;
	private boolean showDeletedItems;
	private boolean instanceRecovery;

	public CVSqlBrowseInstanceNode(CommNetTreeNode instance) {
		super(instance);
	}

	/** The instance stands for its backup set (the console shows it as one): it is the scope of what is selected below it. */
	@Override
	public boolean acrossAppTypeOrBackupSet() {
		// The cast assumes the root is a ClientRootNode2.
		boolean across = super.acrossAppTypeOrBackupSet();
		// The first instance asked becomes the root's scope node, and later calls keep it.
		if (((ClientRootNode2) getRoot()).getCurrentScopeNode() == null)
			((ClientRootNode2) getRoot()).setCurrentScopeNode(this);
		return across;
	}

	/** A SQL restore names its databases: the instance restores each database checked in it, the whole instance each it lists. */
	@Override
	public Vector getBrowseNodes(Vector nodes) {
		// Only fully selected children are added; partly selected ones are skipped, and the
		// instance node itself is never added.
		for (int i = 0; i < getRowCount(); i++) {
			if (((CommNetBrowseTreeNode) getLogicalChildAt(i)).getTriState() == TRISTATE_FULLSELECTION) {
				nodes.addElement(getLogicalChildAt(i));
			}
		}
		return nodes;
	}

	public CVSqlInstanceNode.SqlInstanceObject getInstanceData() {
		// A source that is not an instance node gets a new object from the entity on each call, so
		// flags set on that object are not kept.
		return source instanceof CVSqlInstanceNode ? ((CVSqlInstanceNode) source).getInstanceObject()
				: new CVSqlInstanceNode.SqlInstanceObject(getEntity());
	}

	/** The granular browse type of the browse (null or 0: none). */
	public void setGranularBrowse(Integer type) {
		this.granularBrowse = type;
	}

	public boolean isGranularBrowse() {
		// Null, 0 and negative values all mean no granular browse.
		return granularBrowse != null && granularBrowse.intValue() > 0;
	}

	public void setIncludeSqlSystemDatabases(boolean include) {
		this.includeSqlSystemDatabases = include;
	}

	public boolean isIncludeSqlSystemDatabases() {
		return includeSqlSystemDatabases;
	}

	public void setShowDeletedItems(boolean show) {
		this.showDeletedItems = show;
	}

	public boolean isShowDeletedItems() {
		return showDeletedItems;
	}

	public void setIsInstanceRecovery(boolean instanceRecovery) {
		this.instanceRecovery = instanceRecovery;
	}

	public boolean isInstanceRecovery() {
		return instanceRecovery;
	}
}
