/*
 * Pairs a target database name with a DB2RestoreType for a restore. Both are plain references with
 * no defaults, so each reads null until set.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class DB2Option of the TMMsg subsystem.
 */
public class DB2Option {
	private String targetDb;
	private DB2RestoreType restoreType;

	public String getTargetDb() {
		return targetDb;
	}

	public void setTargetDb(String targetDb) {
		this.targetDb = targetDb;
	}

	public DB2RestoreType getRestoreType() {
		return restoreType;
	}

	public void setRestoreType(DB2RestoreType restoreType) {
		this.restoreType = restoreType;
	}
}
