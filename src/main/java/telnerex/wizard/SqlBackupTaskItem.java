package telnerex.wizard;

import telnerex.net.IdNameItem;

/**
 * A SQL Server backup task; besides the backup entity and type it carries the databases chosen for
 * the backup (empty: the whole subclient).
 */
public class SqlBackupTaskItem extends BackupTaskItem {

	private String databases;

	/**
	 * databases is kept as passed; empty means the whole subclient.
	 */
	public SqlBackupTaskItem(IdNameItem client, IdNameItem application, IdNameItem instance, IdNameItem backupSet, IdNameItem subClient,
			int options, String databases) {
		super(client, application, instance, backupSet, subClient, options);
		// Stored as is, with no parsing or trimming.
		this.databases = databases;
	}

	public String getDatabases() {
		return databases;
	}
}
