package telnerex.ida.postgresql;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A PostgreSQL backup set: the dump based one (databases) or the file system based one (the whole server, with logs).
 */
public class PostgreSQLBackupSetNode extends BackupSetNode {

	public PostgreSQLBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new DbSubClientNode(getContext(), name, id);
	}

	/** The file system based backup set: it restores the whole server, and only to a point in time. */
	public boolean isFSBackupSet() {
		// The test runs on the lowercased display name, so renaming a backup set changes the
		// answer. A null name gives false.
		String n = toString() == null ? "" : toString().toLowerCase();
		return n.startsWith("fsbased") || n.contains("fs based") || n.contains("fsbasedbackupset");
	}
}
