package telnerex.msgs.App;

/**
 * Message class SubClientCommonProp of the App subsystem.
 */
public class SubClientCommonProp {

	private String description;
	private int readBuffersize;
	private SnapCopyInfo snapCopyInfo;
	private PrePostSelection prepostProcess;
	private int softwareCompressionDestination;
	private StorageDevice storageDevice;
	private boolean useCSSettingForGlobalFilters;
	private long subClientPropertiesFlag;
	private LastFullBackupTime lastFullBackupTime;
	private LastIncrementalBackupTime lastIncrementalBackupTime;
	private LastDifferentialBackupTime lastDifferentialBackupTime;
	private LastSyntheticFullBackupTime lastSyntheticFullBackupTime;
	private TimeZone timeZone;
	private Object activityitem;
	private Object encryptionFlag;
	private Object backupsetModifiedTimeStamp;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getReadBuffersize() {
		return readBuffersize;
	}

	public void setReadBuffersize(int readBuffersize) {
		this.readBuffersize = readBuffersize;
	}

	public SnapCopyInfo getSnapCopyInfo() {
		return snapCopyInfo;
	}

	public SnapCopyInfo getSnapCopyInfo(boolean create) {
		if (snapCopyInfo == null && create) {
			snapCopyInfo = new SnapCopyInfo();
		}
		return snapCopyInfo;
	}

	public void setSnapCopyInfo(SnapCopyInfo snapCopyInfo) {
		this.snapCopyInfo = snapCopyInfo;
	}

	public PrePostSelection getPrepostProcess() {
		return prepostProcess;
	}

	public PrePostSelection getPrepostProcess(boolean create) {
		if (prepostProcess == null && create) {
			prepostProcess = new PrePostSelection();
		}
		return prepostProcess;
	}

	public void setPrepostProcess(PrePostSelection prepostProcess) {
		this.prepostProcess = prepostProcess;
	}

	public int getSoftwareCompressionDestination() {
		return softwareCompressionDestination;
	}

	public void setSoftwareCompressionDestination(int softwareCompressionDestination) {
		this.softwareCompressionDestination = softwareCompressionDestination;
	}

	public StorageDevice getStorageDevice() {
		return storageDevice;
	}

	public StorageDevice getStorageDevice(boolean create) {
		if (storageDevice == null && create) {
			storageDevice = new StorageDevice();
		}
		return storageDevice;
	}

	public void setStorageDevice(StorageDevice storageDevice) {
		this.storageDevice = storageDevice;
	}

	public boolean getUseCSSettingForGlobalFilters() {
		return useCSSettingForGlobalFilters;
	}

	public void setUseCSSettingForGlobalFilters(boolean useCSSettingForGlobalFilters) {
		this.useCSSettingForGlobalFilters = useCSSettingForGlobalFilters;
	}

	public long getSubClientPropertiesFlag() {
		return subClientPropertiesFlag;
	}

	public void setSubClientPropertiesFlag(long subClientPropertiesFlag) {
		this.subClientPropertiesFlag = subClientPropertiesFlag;
	}

	public LastFullBackupTime getLastFullBackupTime() {
		return lastFullBackupTime;
	}

	public LastFullBackupTime getLastFullBackupTime(boolean create) {
		if (lastFullBackupTime == null && create) {
			lastFullBackupTime = new LastFullBackupTime();
		}
		return lastFullBackupTime;
	}

	public void setLastFullBackupTime(LastFullBackupTime lastFullBackupTime) {
		this.lastFullBackupTime = lastFullBackupTime;
	}

	public LastIncrementalBackupTime getLastIncrementalBackupTime() {
		return lastIncrementalBackupTime;
	}

	public LastIncrementalBackupTime getLastIncrementalBackupTime(boolean create) {
		if (lastIncrementalBackupTime == null && create) {
			lastIncrementalBackupTime = new LastIncrementalBackupTime();
		}
		return lastIncrementalBackupTime;
	}

	public void setLastIncrementalBackupTime(LastIncrementalBackupTime lastIncrementalBackupTime) {
		this.lastIncrementalBackupTime = lastIncrementalBackupTime;
	}

	public LastDifferentialBackupTime getLastDifferentialBackupTime() {
		return lastDifferentialBackupTime;
	}

	public LastDifferentialBackupTime getLastDifferentialBackupTime(boolean create) {
		if (lastDifferentialBackupTime == null && create) {
			lastDifferentialBackupTime = new LastDifferentialBackupTime();
		}
		return lastDifferentialBackupTime;
	}

	public void setLastDifferentialBackupTime(LastDifferentialBackupTime lastDifferentialBackupTime) {
		this.lastDifferentialBackupTime = lastDifferentialBackupTime;
	}

	public LastSyntheticFullBackupTime getLastSyntheticFullBackupTime() {
		return lastSyntheticFullBackupTime;
	}

	public LastSyntheticFullBackupTime getLastSyntheticFullBackupTime(boolean create) {
		if (lastSyntheticFullBackupTime == null && create) {
			lastSyntheticFullBackupTime = new LastSyntheticFullBackupTime();
		}
		return lastSyntheticFullBackupTime;
	}

	public void setLastSyntheticFullBackupTime(LastSyntheticFullBackupTime lastSyntheticFullBackupTime) {
		this.lastSyntheticFullBackupTime = lastSyntheticFullBackupTime;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	public TimeZone getTimeZone(boolean create) {
		if (timeZone == null && create) {
			timeZone = new TimeZone();
		}
		return timeZone;
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public Object getActivityitem() {
		return activityitem;
	}

	public void setActivityitem(Object activityitem) {
		this.activityitem = activityitem;
	}

	public Object getEncryptionFlag() {
		return encryptionFlag;
	}

	public void setEncryptionFlag(Object encryptionFlag) {
		this.encryptionFlag = encryptionFlag;
	}

	public Object getBackupsetModifiedTimeStamp() {
		return backupsetModifiedTimeStamp;
	}

	public void setBackupsetModifiedTimeStamp(Object backupsetModifiedTimeStamp) {
		this.backupsetModifiedTimeStamp = backupsetModifiedTimeStamp;
	}
}
