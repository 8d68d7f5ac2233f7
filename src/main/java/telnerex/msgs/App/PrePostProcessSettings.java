package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message data class of the App subsystem: the commands the DR backup runs before and after its
 * scan and backup phases, whether the post commands run for every attempt, and the account they
 * run as (none: the CommServe's own account).
 */
public class PrePostProcessSettings {

	/**
	 * The four commands are plain strings, null until set, with no validation here.
	 */
	private String preScanProcess;
	private String postScanProcess;
	private String preBackupProcess;
	private String postBackupProcess;
	/**
	 * Primitive flags, false until set; there is one per post command.
	 */
	private boolean runPostScanForAllAttempts;
	private boolean runPostBackupForAllAttempts;
	/**
	 * Per the class comment, absence selects the CommServe's own account; calling
	 * getImpersonateUser() stores an empty UserPassword, after which the field is no longer null.
	 */
	private UserPassword impersonateUser;

	public String getPreScanProcess() {
		return preScanProcess;
	}

	public void setPreScanProcess(String preScanProcess) {
		this.preScanProcess = preScanProcess;
	}

	public String getPostScanProcess() {
		return postScanProcess;
	}

	public void setPostScanProcess(String postScanProcess) {
		this.postScanProcess = postScanProcess;
	}

	public String getPreBackupProcess() {
		return preBackupProcess;
	}

	public void setPreBackupProcess(String preBackupProcess) {
		this.preBackupProcess = preBackupProcess;
	}

	public String getPostBackupProcess() {
		return postBackupProcess;
	}

	public void setPostBackupProcess(String postBackupProcess) {
		this.postBackupProcess = postBackupProcess;
	}

	public boolean getRunPostScanForAllAttempts() {
		return runPostScanForAllAttempts;
	}

	public void setRunPostScanForAllAttempts(boolean runPostScanForAllAttempts) {
		this.runPostScanForAllAttempts = runPostScanForAllAttempts;
	}

	public boolean getRunPostBackupForAllAttempts() {
		return runPostBackupForAllAttempts;
	}

	public void setRunPostBackupForAllAttempts(boolean runPostBackupForAllAttempts) {
		this.runPostBackupForAllAttempts = runPostBackupForAllAttempts;
	}

	public UserPassword getImpersonateUser() {
		return getImpersonateUser(true);
	}

	/**
	 * Pass false to read the account without creating one.
	 */
	public UserPassword getImpersonateUser(boolean create) {
		if (impersonateUser == null && create) {
			impersonateUser = new UserPassword();
		}
		return impersonateUser;
	}

	public void setImpersonateUser(UserPassword impersonateUser) {
		this.impersonateUser = impersonateUser;
	}
}
