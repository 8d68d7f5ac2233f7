package telnerex.ida.postgresql;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.treenode.BackupSetNode;

/**
 * A PostgreSQL server (instance): its backup sets are the dump based and the file system based backup set.
 */
public class PostgreSQLInstanceNode extends BackupSetInstanceNode {

	public PostgreSQLInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(String name, int id) {
		// Every backup set child becomes a PostgreSQLBackupSetNode, so callers can ask each one
		// whether it is the file system based one.
		return new PostgreSQLBackupSetNode(getContext(), name, id);
	}

}
