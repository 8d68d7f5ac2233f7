package telnerex.ida.sql;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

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

	public CVSqlInstanceNode.SqlInstanceObject getInstanceData() {
		return source instanceof CVSqlInstanceNode ? ((CVSqlInstanceNode) source).getInstanceObject()
				: new CVSqlInstanceNode.SqlInstanceObject(getEntity());
	}

	/** The granular browse type of the browse (null or 0: none). */
	public void setGranularBrowse(Integer type) {
		this.granularBrowse = type;
	}

	public boolean isGranularBrowse() {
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
