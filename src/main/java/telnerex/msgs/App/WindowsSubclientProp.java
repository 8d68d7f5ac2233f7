/*
 * Carries a subclient's settings: one nested UserPassword credential and three on/off flags. The
 * credential getter without an argument creates and stores an empty UserPassword on first call.
 * The flags are primitives, so they read false until set and cannot be left unset.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class WindowsSubclientProp of the App subsystem.
 */
public class WindowsSubclientProp {

	private UserPassword ocsUserCredential;
	private boolean enableOCSBackup;
	private boolean backupSystemState;
	private boolean backupWorkstationDeletedFiles;

	public UserPassword getOcsUserCredential() {
		return getOcsUserCredential(true);
	}

	/**
	 * Passing false returns null when no credential has been set, without creating one.
	 */
	public UserPassword getOcsUserCredential(boolean create) {
		if (ocsUserCredential == null && create) {
			ocsUserCredential = new UserPassword();
		}
		return ocsUserCredential;
	}

	public void setOcsUserCredential(UserPassword ocsUserCredential) {
		this.ocsUserCredential = ocsUserCredential;
	}

	public boolean getEnableOCSBackup() {
		return enableOCSBackup;
	}

	public void setEnableOCSBackup(boolean enableOCSBackup) {
		this.enableOCSBackup = enableOCSBackup;
	}

	public boolean getBackupSystemState() {
		return backupSystemState;
	}

	public void setBackupSystemState(boolean backupSystemState) {
		this.backupSystemState = backupSystemState;
	}

	public boolean getBackupWorkstationDeletedFiles() {
		return backupWorkstationDeletedFiles;
	}

	public void setBackupWorkstationDeletedFiles(boolean backupWorkstationDeletedFiles) {
		this.backupWorkstationDeletedFiles = backupWorkstationDeletedFiles;
	}
}
