package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.IdxMetadata.ExchBackupOption;
import telnerex.net.LongIdNameItem;

/**
 * An Exchange database in a browse, with what its backup tells of it (how it was backed up); messages can be mined from it.
 */
public class XdbBrowseDatabaseNode extends telnerex.treenode.BrowseXdbDatabaseNode {

	/** What the backup of an Exchange database tells of it: how it was backed up. */
	public static class ExchDBInfo {
		private ExchBackupOption bkpOpt;

		public ExchBackupOption getBkpOpt() {
			return bkpOpt;
		}

		public void setBkpOpt(ExchBackupOption bkpOpt) {
			this.bkpOpt = bkpOpt;
		}
	}

	/**
	 * Starts as an empty info, so mining is off until a backup option is set. setDbInfo(null) also
	 * turns it off.
	 */
	private ExchDBInfo dbInfo = new ExchDBInfo();

	public XdbBrowseDatabaseNode(IContext context, LongIdNameItem database, String timeString, int agentId) {
		super(context, database, timeString, agentId);
	}

	public ExchDBInfo getDbInfo() {
		return dbInfo;
	}

	public void setDbInfo(ExchDBInfo dbInfo) {
		this.dbInfo = dbInfo;
	}

	/** Messages can be mined from a database backed up by block or snapshot. */
	public boolean isMiningSupported() {
		return dbInfo != null && dbInfo.getBkpOpt() != null;
	}
}
