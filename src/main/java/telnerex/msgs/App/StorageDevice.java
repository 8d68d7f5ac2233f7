/*
 * Groups backup storage settings: separate storage policies for data and for logs, two int
 * settings, a compression value and deduplication options. The two policies and the deduplication
 * options are created on the first no-argument read and can be probed with create false.
 * Compression is a plain reference that stays null until set, and the ints start at 0.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.StoragePolicyEntity;

/**
 * Message class StorageDevice of the App subsystem.
 */
public class StorageDevice {

	private StoragePolicyEntity dataBackupStoragePolicy;
	/**
	 * Kept apart from dataBackupStoragePolicy, so the two getters create and return distinct
	 * objects even when neither policy was set.
	 */
	private StoragePolicyEntity logBackupStoragePolicy;
	private int networkAgents;
	private int throttleNetworkBandwidth;
	/**
	 * Unlike the other object fields, compression has no create-on-read overload, so
	 * getSoftwareCompression can return null.
	 */
	private Compression softwareCompression;
	private DeDuplicationOptions deDuplicationOptions;

	public StoragePolicyEntity getDataBackupStoragePolicy() {
		return getDataBackupStoragePolicy(true);
	}

	public StoragePolicyEntity getDataBackupStoragePolicy(boolean create) {
		if (dataBackupStoragePolicy == null && create) {
			dataBackupStoragePolicy = new StoragePolicyEntity();
		}
		return dataBackupStoragePolicy;
	}

	public void setDataBackupStoragePolicy(StoragePolicyEntity dataBackupStoragePolicy) {
		this.dataBackupStoragePolicy = dataBackupStoragePolicy;
	}

	public StoragePolicyEntity getLogBackupStoragePolicy() {
		return getLogBackupStoragePolicy(true);
	}

	/**
	 * Follows the same create-on-read rule as the data policy, so passing false returns null if no
	 * log policy was set.
	 */
	public StoragePolicyEntity getLogBackupStoragePolicy(boolean create) {
		if (logBackupStoragePolicy == null && create) {
			logBackupStoragePolicy = new StoragePolicyEntity();
		}
		return logBackupStoragePolicy;
	}

	public void setLogBackupStoragePolicy(StoragePolicyEntity logBackupStoragePolicy) {
		this.logBackupStoragePolicy = logBackupStoragePolicy;
	}

	public int getNetworkAgents() {
		return networkAgents;
	}

	public void setNetworkAgents(int networkAgents) {
		this.networkAgents = networkAgents;
	}

	public int getThrottleNetworkBandwidth() {
		return throttleNetworkBandwidth;
	}

	/**
	 * The value is stored unchecked, and this class enforces no unit or range.
	 */
	public void setThrottleNetworkBandwidth(int throttleNetworkBandwidth) {
		this.throttleNetworkBandwidth = throttleNetworkBandwidth;
	}

	public Compression getSoftwareCompression() {
		return softwareCompression;
	}

	public void setSoftwareCompression(Compression softwareCompression) {
		this.softwareCompression = softwareCompression;
	}

	public DeDuplicationOptions getDeDuplicationOptions() {
		return getDeDuplicationOptions(true);
	}

	public DeDuplicationOptions getDeDuplicationOptions(boolean create) {
		if (deDuplicationOptions == null && create) {
			deDuplicationOptions = new DeDuplicationOptions();
		}
		return deDuplicationOptions;
	}

	public void setDeDuplicationOptions(DeDuplicationOptions deDuplicationOptions) {
		this.deDuplicationOptions = deDuplicationOptions;
	}
}
