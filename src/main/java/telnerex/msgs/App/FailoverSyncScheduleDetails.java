/*
 * Holds a nullable live-sync RPO Integer and a DBSyncMode recovery mode, both null until set.
 */
package telnerex.msgs.App;

/**
 * Message class FailoverSyncScheduleDetails of the App subsystem.
 */
public class FailoverSyncScheduleDetails {

	private Integer liveSyncRPO;
	private DBSyncMode defaultRecoveryMode;

	/**
	 * Unlike the lazy getters elsewhere, this no-argument form does not create a default and can
	 * return null.
	 */
	public Integer getLiveSyncRPO() {
		return liveSyncRPO;
	}

	/**
	 * With create true, a null field is set to 0 and then returned; with false, the current value,
	 * possibly null, is returned unchanged.
	 */
	public Integer getLiveSyncRPO(boolean create) {
		if (liveSyncRPO == null && create) {
			liveSyncRPO = 0;
		}
		return liveSyncRPO;
	}

	public void setLiveSyncRPO(Integer liveSyncRPO) {
		this.liveSyncRPO = liveSyncRPO;
	}

	public DBSyncMode getDefaultRecoveryMode() {
		return defaultRecoveryMode;
	}

	public void setDefaultRecoveryMode(DBSyncMode defaultRecoveryMode) {
		this.defaultRecoveryMode = defaultRecoveryMode;
	}
}
