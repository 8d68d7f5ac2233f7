/*
 * Holds file-system subclient properties: boolean switches, integer settings and flags, a
 * one-touch server entity with its directory, disk cleanup rules and backup configuration nodes.
 * Three object members, diskCleanupRules, oneTouchServer and backupConfiguration, are built on
 * first read by their no-argument getters; passing false to the overloads reads them without
 * creating anything. Every other member is a plain field read and written directly, so primitives
 * start at 0 or false and strings at null.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class FsSubClientProp of the App subsystem.
 */
public class FsSubClientProp {

	private boolean backupSystemState;
	/**
	 * Boxed and without a create overload, so it is tri-state: getUseVSS() returns null until
	 * setUseVSS is called, and setUseVSS(null) clears it again.
	 */
	private Boolean useVSS;
	private boolean isDDBSubclient;
	/**
	 * An int, not a boolean, so any value the caller sets is kept as is; nothing here limits it to
	 * 0 or 1.
	 */
	private int blockLevelBackup;
	private boolean enableOnePass;
	private DiskCleanupRules diskCleanupRules;
	private boolean isManualDDBSubclient;
	private boolean oneTouchSubclient;
	private ClientEntity oneTouchServer;
	private String oneTouchServerDirectory;
	/**
	 * Stored and returned as given; no bits are masked or checked here.
	 */
	private int customSubclientContentFlags;
	private BackupConfigurationNodes backupConfiguration;
	private boolean enableNetworkShareAutoMount;
	private boolean customSubclientFlag;
	private int genSignatureOnIBMi;

	public boolean getBackupSystemState() {
		return backupSystemState;
	}

	public void setBackupSystemState(boolean backupSystemState) {
		this.backupSystemState = backupSystemState;
	}

	public Boolean getUseVSS() {
		return useVSS;
	}

	public void setUseVSS(Boolean useVSS) {
		this.useVSS = useVSS;
	}

	public boolean getIsDDBSubclient() {
		return isDDBSubclient;
	}

	public void setIsDDBSubclient(boolean isDDBSubclient) {
		this.isDDBSubclient = isDDBSubclient;
	}

	public int getBlockLevelBackup() {
		return blockLevelBackup;
	}

	public void setBlockLevelBackup(int blockLevelBackup) {
		this.blockLevelBackup = blockLevelBackup;
	}

	public boolean getEnableOnePass() {
		return enableOnePass;
	}

	public void setEnableOnePass(boolean enableOnePass) {
		this.enableOnePass = enableOnePass;
	}

	public DiskCleanupRules getDiskCleanupRules() {
		// Delegates with create=true, so a read on an unset field stores a new empty
		// DiskCleanupRules; later changes to the returned object are changes to this subclient.
		return getDiskCleanupRules(true);
	}

	public DiskCleanupRules getDiskCleanupRules(boolean create) {
		if (diskCleanupRules == null && create) {
			diskCleanupRules = new DiskCleanupRules();
		}
		return diskCleanupRules;
	}

	public void setDiskCleanupRules(DiskCleanupRules diskCleanupRules) {
		this.diskCleanupRules = diskCleanupRules;
	}

	public boolean getIsManualDDBSubclient() {
		return isManualDDBSubclient;
	}

	public void setIsManualDDBSubclient(boolean isManualDDBSubclient) {
		this.isManualDDBSubclient = isManualDDBSubclient;
	}

	public boolean getOneTouchSubclient() {
		return oneTouchSubclient;
	}

	public void setOneTouchSubclient(boolean oneTouchSubclient) {
		this.oneTouchSubclient = oneTouchSubclient;
	}

	public ClientEntity getOneTouchServer() {
		// Never returns null; to tell whether a one-touch server was supplied, call
		// getOneTouchServer(false).
		return getOneTouchServer(true);
	}

	public ClientEntity getOneTouchServer(boolean create) {
		if (oneTouchServer == null && create) {
			oneTouchServer = new ClientEntity();
		}
		return oneTouchServer;
	}

	public void setOneTouchServer(ClientEntity oneTouchServer) {
		this.oneTouchServer = oneTouchServer;
	}

	public String getOneTouchServerDirectory() {
		return oneTouchServerDirectory;
	}

	public void setOneTouchServerDirectory(String oneTouchServerDirectory) {
		this.oneTouchServerDirectory = oneTouchServerDirectory;
	}

	public int getCustomSubclientContentFlags() {
		return customSubclientContentFlags;
	}

	public void setCustomSubclientContentFlags(int customSubclientContentFlags) {
		this.customSubclientContentFlags = customSubclientContentFlags;
	}

	public BackupConfigurationNodes getBackupConfiguration() {
		// Creates and keeps a new empty BackupConfigurationNodes on first read;
		// getBackupConfiguration(false) leaves the field untouched.
		return getBackupConfiguration(true);
	}

	public BackupConfigurationNodes getBackupConfiguration(boolean create) {
		if (backupConfiguration == null && create) {
			backupConfiguration = new BackupConfigurationNodes();
		}
		return backupConfiguration;
	}

	public void setBackupConfiguration(BackupConfigurationNodes backupConfiguration) {
		this.backupConfiguration = backupConfiguration;
	}

	public boolean getEnableNetworkShareAutoMount() {
		return enableNetworkShareAutoMount;
	}

	public void setEnableNetworkShareAutoMount(boolean enableNetworkShareAutoMount) {
		this.enableNetworkShareAutoMount = enableNetworkShareAutoMount;
	}

	public boolean getCustomSubclientFlag() {
		return customSubclientFlag;
	}

	public void setCustomSubclientFlag(boolean customSubclientFlag) {
		this.customSubclientFlag = customSubclientFlag;
	}

	public int getGenSignatureOnIBMi() {
		return genSignatureOnIBMi;
	}

	public void setGenSignatureOnIBMi(int genSignatureOnIBMi) {
		this.genSignatureOnIBMi = genSignatureOnIBMi;
	}
}
