/*
 * Plain holder of a DB2 backup set's settings, covering the database and its login, the default
 * flag, the log storage policies, dual logging and three paths. Strings start empty rather than
 * null, ints start at zero and booleans at false. The setters store values unchecked, so null or
 * negative ids can still be set.
 */
package telnerex.ida.db2;

/**
 * The DB2 properties of a backup set (database) sent with setDB2BackupSetData.
 */
public class DB2BackupSetData {

	private int backupSetId;

	public int getBackupSetId() {
		return backupSetId;
	}

	public void setBackupSetId(int backupSetId) {
		this.backupSetId = backupSetId;
	}

	/**
	 * Starts empty, so a holder that is never filled in still returns a non-null name.
	 */
	private String databaseName = "";

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String password = "";

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * isDefaultBackupSet and getDefaultBackupSet both return this one flag.
	 */
	private boolean defaultBackupSet;

	public boolean isDefaultBackupSet() {
		return defaultBackupSet;
	}

	public boolean getDefaultBackupSet() {
		return defaultBackupSet;
	}

	public void setDefaultBackupSet(boolean defaultBackupSet) {
		this.defaultBackupSet = defaultBackupSet;
	}

	/**
	 * The archive and retrieve log policies are separate ids, each zero until set and each set on
	 * its own.
	 */
	private int logArchiveStoragePolicyId;

	public int getLogArchiveStoragePolicyId() {
		return logArchiveStoragePolicyId;
	}

	public void setLogArchiveStoragePolicyId(int logArchiveStoragePolicyId) {
		this.logArchiveStoragePolicyId = logArchiveStoragePolicyId;
	}

	private int logRetrieveStoragePolicyId;

	public int getLogRetrieveStoragePolicyId() {
		return logRetrieveStoragePolicyId;
	}

	public void setLogRetrieveStoragePolicyId(int logRetrieveStoragePolicyId) {
		this.logRetrieveStoragePolicyId = logRetrieveStoragePolicyId;
	}

	/**
	 * isUseDualLogging and getUseDualLogging return the same flag.
	 */
	private boolean useDualLogging;

	public boolean isUseDualLogging() {
		return useDualLogging;
	}

	public boolean getUseDualLogging() {
		return useDualLogging;
	}

	public void setUseDualLogging(boolean useDualLogging) {
		this.useDualLogging = useDualLogging;
	}

	/**
	 * The archive, retrieve and audit error paths are free text; no path format or existence is
	 * checked here.
	 */
	private String archivePath = "";

	public String getArchivePath() {
		return archivePath;
	}

	public void setArchivePath(String archivePath) {
		this.archivePath = archivePath;
	}

	private String retrievePath = "";

	public String getRetrievePath() {
		return retrievePath;
	}

	public void setRetrievePath(String retrievePath) {
		this.retrievePath = retrievePath;
	}

	private String auditErrorPath = "";

	public String getAuditErrorPath() {
		return auditErrorPath;
	}

	public void setAuditErrorPath(String auditErrorPath) {
		this.auditErrorPath = auditErrorPath;
	}
}
