package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

/**
 * A database in a SQL Server browse; a granular
 * restore restores items from inside it.
 */
public class CVSqlBrowseDatabaseNode extends AbstractBrowseNode {

	private int granularBrowseType;

	public CVSqlBrowseDatabaseNode(IContext context, String name) {
		super(context, name, true);
		// The database name is also added to the node's properties.
		properties.addElement(name);
	}

	public int getGranularBrowseType() {
		return granularBrowseType;
	}

	public void setGranularBrowseType(int granularBrowseType) {
		this.granularBrowseType = granularBrowseType;
	}

	/** Selects the database and opens the restore options for it. */
	public void restoreGrannular() {
		// Only an unselected database is toggled, so a database that is already checked keeps its
		// state.
		if (getTriState() == CommNetBrowseTreeNode.TRISTATE_NOSELECTION) {
			toggleRestoreCheck();
		}
		RestoreOptionsArgument arg = getRestoreOptionsArgument();
		// With no restore argument, no dialog opens.
		if (arg != null) {
			RestoreOptionFactory.getRestoreOptionDialog(getContext(), arg).setVisible(true);
		}
	}

	@Override
	protected void handleItem(telnerex.net.BrowseItem item) {
		// Items are added through the shared agent browse helper.
		telnerex.ida.common.browse.AgentBrowseNode.addBrowseItem(this, item);
	}
}
