package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;

/**
 * A database in a SQL Server browse of a SharePoint content database; a granular
 * restore restores items from inside it.
 */
public class CVSQLSPGranularBrowseDatabaseNode extends CVSqlBrowseDatabaseNode {

	public CVSQLSPGranularBrowseDatabaseNode(IContext context, String name) {
		super(context, name);
	}

	/** Selects the database and opens the restore options for it. */
	public void restoreGranular() {
		// Delegates to the inherited method, spelled with the doubled n.
		restoreGrannular();
	}
}
