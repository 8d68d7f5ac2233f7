package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class ExportSettings of the App subsystem.
 */
public class ExportSettings {

	private boolean isUseVSS;
	private UserPassword networkUserAccount;
	private boolean cloudCredentials;
	private String backupMetadataFolder;
	private WildCardSetting wildCardSetting;
	private StoragePolicy storagePolicy;
	private CloudLibrary cloudLibrary;
	private boolean uploadBackupMetadataToCloud;

	public boolean getIsUseVSS() {
		return isUseVSS;
	}

	public void setIsUseVSS(boolean isUseVSS) {
		this.isUseVSS = isUseVSS;
	}

	public UserPassword getNetworkUserAccount() {
		return networkUserAccount;
	}

	public UserPassword getNetworkUserAccount(boolean create) {
		if (networkUserAccount == null && create) {
			networkUserAccount = new UserPassword();
		}
		return networkUserAccount;
	}

	public void setNetworkUserAccount(UserPassword networkUserAccount) {
		this.networkUserAccount = networkUserAccount;
	}

	public boolean getCloudCredentials() {
		return cloudCredentials;
	}

	public void setCloudCredentials(boolean cloudCredentials) {
		this.cloudCredentials = cloudCredentials;
	}

	public String getBackupMetadataFolder() {
		return backupMetadataFolder;
	}

	public void setBackupMetadataFolder(String backupMetadataFolder) {
		this.backupMetadataFolder = backupMetadataFolder;
	}

	public WildCardSetting getWildCardSetting() {
		return wildCardSetting;
	}

	public WildCardSetting getWildCardSetting(boolean create) {
		if (wildCardSetting == null && create) {
			wildCardSetting = new WildCardSetting();
		}
		return wildCardSetting;
	}

	public void setWildCardSetting(WildCardSetting wildCardSetting) {
		this.wildCardSetting = wildCardSetting;
	}

	public StoragePolicy getStoragePolicy() {
		return storagePolicy;
	}

	public StoragePolicy getStoragePolicy(boolean create) {
		if (storagePolicy == null && create) {
			storagePolicy = new StoragePolicy();
		}
		return storagePolicy;
	}

	public void setStoragePolicy(StoragePolicy storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	public CloudLibrary getCloudLibrary() {
		return cloudLibrary;
	}

	public CloudLibrary getCloudLibrary(boolean create) {
		if (cloudLibrary == null && create) {
			cloudLibrary = new CloudLibrary();
		}
		return cloudLibrary;
	}

	public void setCloudLibrary(CloudLibrary cloudLibrary) {
		this.cloudLibrary = cloudLibrary;
	}

	public boolean getUploadBackupMetadataToCloud() {
		return uploadBackupMetadataToCloud;
	}

	public void setUploadBackupMetadataToCloud(boolean uploadBackupMetadataToCloud) {
		this.uploadBackupMetadataToCloud = uploadBackupMetadataToCloud;
	}
}
