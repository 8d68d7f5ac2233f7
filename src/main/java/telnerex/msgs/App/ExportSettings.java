/*
 * Export options: a VSS flag, network and cloud credentials, a metadata folder and wildcard, a
 * storage policy, a cloud library, two upload flags and a metadata count. The two credentials, the
 * storage policy and the cloud library are created lazily by their getters. Every primitive
 * defaults to false or 0.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.LibraryEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;

/**
 * Message class ExportSettings of the App subsystem.
 */
public class ExportSettings {

	/**
	 * A primitive boolean, so it defaults to false and there is no unset state.
	 */
	private boolean isUseVSS;
	private UserPassword networkUserAccount;
	/**
	 * A separate UserPassword instance from networkUserAccount, so filling one never changes the
	 * other.
	 */
	private UserPassword cloudCredentials;
	private String backupMetadataFolder;
	private String wildCardSetting;
	private StoragePolicyEntity storagePolicy;
	private LibraryEntity cloudLibrary;
	private boolean uploadBackupMetadataToCloud;
	/**
	 * Defaults to 0 when never set, and no range check is made.
	 */
	private int numberOfMetadata;
	/**
	 * Independent of uploadBackupMetadataToCloud; the two flags are stored and read separately,
	 * with no rule linking them here.
	 */
	private boolean uploadBackupMetadataToCloudLib;

	public boolean getIsUseVSS() {
		return isUseVSS;
	}

	public void setIsUseVSS(boolean isUseVSS) {
		this.isUseVSS = isUseVSS;
	}

	public UserPassword getNetworkUserAccount() {
		return getNetworkUserAccount(true);
	}

	/**
	 * Returns a new empty UserPassword on the first call when create is true, then that same
	 * instance afterwards. With false it returns null until set.
	 */
	public UserPassword getNetworkUserAccount(boolean create) {
		if (networkUserAccount == null && create) {
			networkUserAccount = new UserPassword();
		}
		return networkUserAccount;
	}

	public void setNetworkUserAccount(UserPassword networkUserAccount) {
		this.networkUserAccount = networkUserAccount;
	}

	public UserPassword getCloudCredentials() {
		return getCloudCredentials(true);
	}

	public UserPassword getCloudCredentials(boolean create) {
		if (cloudCredentials == null && create) {
			cloudCredentials = new UserPassword();
		}
		return cloudCredentials;
	}

	public void setCloudCredentials(UserPassword cloudCredentials) {
		this.cloudCredentials = cloudCredentials;
	}

	public String getBackupMetadataFolder() {
		return backupMetadataFolder;
	}

	public void setBackupMetadataFolder(String backupMetadataFolder) {
		this.backupMetadataFolder = backupMetadataFolder;
	}

	public String getWildCardSetting() {
		return wildCardSetting;
	}

	public void setWildCardSetting(String wildCardSetting) {
		this.wildCardSetting = wildCardSetting;
	}

	public StoragePolicyEntity getStoragePolicy() {
		return getStoragePolicy(true);
	}

	/**
	 * Lazily creates an empty StoragePolicyEntity; pass false to check for presence without
	 * creating one.
	 */
	public StoragePolicyEntity getStoragePolicy(boolean create) {
		if (storagePolicy == null && create) {
			storagePolicy = new StoragePolicyEntity();
		}
		return storagePolicy;
	}

	public void setStoragePolicy(StoragePolicyEntity storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	public LibraryEntity getCloudLibrary() {
		return getCloudLibrary(true);
	}

	/**
	 * Same lazy creation for the cloud LibraryEntity: create true fills a null field, false leaves
	 * it null.
	 */
	public LibraryEntity getCloudLibrary(boolean create) {
		if (cloudLibrary == null && create) {
			cloudLibrary = new LibraryEntity();
		}
		return cloudLibrary;
	}

	public void setCloudLibrary(LibraryEntity cloudLibrary) {
		this.cloudLibrary = cloudLibrary;
	}

	public boolean getUploadBackupMetadataToCloud() {
		return uploadBackupMetadataToCloud;
	}

	public void setUploadBackupMetadataToCloud(boolean uploadBackupMetadataToCloud) {
		this.uploadBackupMetadataToCloud = uploadBackupMetadataToCloud;
	}

	public int getNumberOfMetadata() {
		return numberOfMetadata;
	}

	public void setNumberOfMetadata(int numberOfMetadata) {
		this.numberOfMetadata = numberOfMetadata;
	}

	public boolean getUploadBackupMetadataToCloudLib() {
		return uploadBackupMetadataToCloudLib;
	}

	public void setUploadBackupMetadataToCloudLib(boolean uploadBackupMetadataToCloudLib) {
		this.uploadBackupMetadataToCloudLib = uploadBackupMetadataToCloudLib;
	}
}
