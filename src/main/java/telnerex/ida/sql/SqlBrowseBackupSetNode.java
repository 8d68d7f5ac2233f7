package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.net.IdNameItem;

/**
 * Browse of a database of the older SQL Server agent: its file groups and files. A full database
 * restore by file groups may be the only choice (then the files cannot be picked one by one).
 */
public class SqlBrowseBackupSetNode extends AbstractBrowseNode {

	/**
	 * This is false until set from outside; the node never sets it.
	 */
	private boolean fullDatabaseFFGRestoreOnly;

	public SqlBrowseBackupSetNode(IContext context, IdNameItem backupSet) {
		super(context, backupSet.getName(), backupSet.getId());
		// The database name is also the node's first property.
		properties.addElement(backupSet.getName());
	}

	@Override
	public int getBackupSetId() {
		// The node's Id is the backup set id it was built with.
		return Id;
	}

	public boolean isFullDatabaseFFGRestoreOnly() {
		return fullDatabaseFFGRestoreOnly;
	}

	public void setFullDatabaseFFGRestoreOnly(boolean fullDatabaseFFGRestoreOnly) {
		this.fullDatabaseFFGRestoreOnly = fullDatabaseFFGRestoreOnly;
	}

	@Override
	protected void handleItem(telnerex.net.BrowseItem item) {
		// Items are added through the same helper the agent browse uses.
		telnerex.ida.common.browse.AgentBrowseNode.addBrowseItem(this, item);
	}
}
