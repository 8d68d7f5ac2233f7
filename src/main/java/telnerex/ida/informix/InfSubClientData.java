/*
 * Plain holder of the Informix settings of one subclient: its id and name, backup mode, the flags
 * for logs, ONCONFIG and emergency boot file, the dbspace names and the activity control value.
 * The fields are read and written only through the accessors, and nothing here checks them or
 * keeps them in step.
 */
package telnerex.ida.informix;

import java.util.Vector;

import telnerex.net.IdNameItem;

/**
 * The Informix properties of a subclient: what it backs up (dbspaces, logs, the ONCONFIG and boot files) and its content.
 */
public class InfSubClientData {

	public InfSubClientData() {
		// The dbspace list starts empty rather than null, but setDbSpaces stores whatever it is
		// given, null included.
		dbSpaces = new Vector<>();
	}

	private IdNameItem subClientId = new IdNameItem();

	/** The id and name of the subclient. */
	public IdNameItem getSubClientId() {
		return subClientId;
	}

	public void setSubClientId(IdNameItem subClientId) {
		this.subClientId = subClientId;
	}

	/**
	 * Kept apart from the name inside subClientId; neither setter updates the other.
	 */
	private String subClientName = "";

	public String getSubClientName() {
		return subClientName;
	}

	public void setSubClientName(String subClientName) {
		this.subClientName = subClientName;
	}

	private int backupMode;

	public int getBackupMode() {
		return backupMode;
	}

	public void setBackupMode(int backupMode) {
		this.backupMode = backupMode;
	}

	private boolean backupLogs;

	public boolean isBackupLogs() {
		return backupLogs;
	}

	/**
	 * Returns the same flag as isBackupLogs; the ONCONFIG and boot file flags have the same pair
	 * of getters.
	 */
	public boolean getBackupLogs() {
		return backupLogs;
	}

	public void setBackupLogs(boolean backupLogs) {
		this.backupLogs = backupLogs;
	}

	private boolean backupOnConfigFile;

	public boolean isBackupOnConfigFile() {
		return backupOnConfigFile;
	}

	public boolean getBackupOnConfigFile() {
		return backupOnConfigFile;
	}

	public void setBackupOnConfigFile(boolean backupOnConfigFile) {
		this.backupOnConfigFile = backupOnConfigFile;
	}

	private boolean backupEmergencyBootFile;

	public boolean isBackupEmergencyBootFile() {
		return backupEmergencyBootFile;
	}

	public boolean getBackupEmergencyBootFile() {
		return backupEmergencyBootFile;
	}

	public void setBackupEmergencyBootFile(boolean backupEmergencyBootFile) {
		this.backupEmergencyBootFile = backupEmergencyBootFile;
	}

	private Vector<String> dbSpaces;

	public Vector<String> getDbSpaces() {
		return dbSpaces;
	}

	public void setDbSpaces(Vector<String> dbSpaces) {
		this.dbSpaces = dbSpaces;
	}

	private int activityControll;

	/** The activity control (backup enabled...) of the subclient. */
	public int getActivityControll() {
		return activityControll;
	}

	public void setActivityControll(int activityControll) {
		this.activityControll = activityControll;
	}
}
