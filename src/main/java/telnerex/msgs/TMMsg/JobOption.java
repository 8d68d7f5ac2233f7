/*
 * Groups four option blocks (admin, common, restore and backup). Each is held by reference and
 * created lazily by its no-arg getter.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class JobOption of the TMMsg subsystem.
 */
public class JobOption {
	private AdminOpts adminOpts;
	private CommonOpts commonOpts;
	private RestoreOption restoreOptions;
	private BackupOpts backupOpts;

	/**
	 * Reading through this getter allocates an AdminOpts if none exists, so a later
	 * getAdminOpts(false) returns that instance rather than null.
	 */
	public AdminOpts getAdminOpts() {
		return getAdminOpts(true);
	}

	public AdminOpts getAdminOpts(boolean create) {
		if (create && adminOpts == null) {
			adminOpts = new AdminOpts();
		}
		return adminOpts;
	}

	public void setAdminOpts(AdminOpts adminOpts) {
		this.adminOpts = adminOpts;
	}

	public CommonOpts getCommonOpts() {
		return getCommonOpts(true);
	}

	public CommonOpts getCommonOpts(boolean create) {
		if (create && commonOpts == null) {
			commonOpts = new CommonOpts();
		}
		return commonOpts;
	}

	public void setCommonOpts(CommonOpts commonOpts) {
		this.commonOpts = commonOpts;
	}

	public RestoreOption getRestoreOptions() {
		return getRestoreOptions(true);
	}

	/**
	 * Pass false to check whether restore options were set without creating an empty block as a
	 * side effect.
	 */
	public RestoreOption getRestoreOptions(boolean create) {
		if (create && restoreOptions == null) {
			restoreOptions = new RestoreOption();
		}
		return restoreOptions;
	}

	public void setRestoreOptions(RestoreOption restoreOptions) {
		this.restoreOptions = restoreOptions;
	}

	public BackupOpts getBackupOpts() {
		return getBackupOpts(true);
	}

	/**
	 * The same lazy rule applies: getBackupOpts(true) on an unset field stores a new BackupOpts,
	 * then returns it.
	 */
	public BackupOpts getBackupOpts(boolean create) {
		if (create && backupOpts == null) {
			backupOpts = new BackupOpts();
		}
		return backupOpts;
	}

	public void setBackupOpts(BackupOpts backupOpts) {
		this.backupOpts = backupOpts;
	}
}
