/*
 * Collects the properties shared by a subclient: plain text, numeric and boolean settings
 * alongside nested objects. Every reference-typed field except description and encryptionFlag
 * follows the create-on-read pattern. A no-argument getter fills its field with a default object,
 * while the false overload shows whether one was set or created. Primitive fields read 0 or false
 * until set, and no setter checks its argument.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CVTimeZone;
import telnerex.msgs.TMMsg.IdIdName;

/**
 * Message class SubClientCommonProp of the App subsystem.
 */
public class SubClientCommonProp {

	private String description;
	/**
	 * The size is stored unchecked, so zero or negative sizes pass through.
	 */
	private int readBuffersize;
	/**
	 * Created on demand, and its own nested objects are also created lazily. On an empty instance,
	 * getSnapCopyInfo().getSshKey() therefore builds two objects.
	 */
	private SnapCopyInfo snapCopyInfo;
	private PrePostSelection prepostProcess;
	/**
	 * A plain int with no lazily created object behind it. It is independent of the
	 * softwareCompression reference held in StorageDevice.
	 */
	private int softwareCompressionDestination;
	/**
	 * On an empty instance, getStorageDevice().getDeDuplicationOptions() allocates both the
	 * StorageDevice and its DeDuplicationOptions, and both fields stay non-null afterwards.
	 */
	private StorageDevice storageDevice;
	/**
	 * Separate from includeGlobalFilters, so setting one does not change the other.
	 */
	private boolean useCSSettingForGlobalFilters;
	private int includeGlobalFilters;
	/**
	 * Held as a 64-bit value, and this class only ever reads and writes it as a whole, never bit
	 * by bit.
	 */
	private long subClientPropertiesFlag;
	/**
	 * The four last-backup times share the IdIdName type and are each created independently, so
	 * reading one does not create the others.
	 */
	private IdIdName lastFullBackupTime;
	private IdIdName lastIncrementalBackupTime;
	private IdIdName lastDifferentialBackupTime;
	private IdIdName lastSyntheticFullBackupTime;
	private CVTimeZone timeZone;
	private long activityitem;
	/**
	 * This field has no create-on-read overload, so unlike the other nested types the reference
	 * stays null until setEncryptionFlag is called.
	 */
	private EncryptionSettings encryptionFlag;
	/**
	 * Stored as a raw long, and this class applies no time unit or conversion to it.
	 */
	private long backupsetModifiedTimeStamp;
	/**
	 * The subclient flags are independent booleans. Nothing here keeps them mutually exclusive, so
	 * a subclient can be marked both default and reference copy.
	 */
	private boolean isReferenceCopySubclient;
	private boolean isDefaultSubclient;
	/**
	 * Created lazily like the snapshot copy settings, but set independently of snapCopyInfo.
	 */
	private AssociatedSnapShotSCId associatedSnapShotSCId;
	private boolean indexingBackupSubClient;
	private boolean isSystemStateSubclient;
	private boolean enableBackup;
	private boolean isSubclientUninstalled;
	private boolean onDemandSubClient;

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
		return getSnapCopyInfo(true);
	}

	/**
	 * With create true, a missing SnapCopyInfo is built and kept, so later calls see the same
	 * object.
	 */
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
		return getPrepostProcess(true);
	}

	/**
	 * Returns null for an unset pre/post selection when create is false.
	 */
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
		return getStorageDevice(true);
	}

	/**
	 * A StorageDevice created here has null policies until its own getters are called, so each
	 * call allocates only one level deep.
	 */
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

	/** A subclient template's global filters: 0 off, 1 on, 2 the CommCell's setting. */
	public int getIncludeGlobalFilters() {
		return includeGlobalFilters;
	}

	/**
	 * Stores any int, including values other than the 0, 1 and 2 listed on the getter.
	 */
	public void setIncludeGlobalFilters(int includeGlobalFilters) {
		this.includeGlobalFilters = includeGlobalFilters;
	}

	public long getSubClientPropertiesFlag() {
		return subClientPropertiesFlag;
	}

	public void setSubClientPropertiesFlag(long subClientPropertiesFlag) {
		this.subClientPropertiesFlag = subClientPropertiesFlag;
	}

	public IdIdName getLastFullBackupTime() {
		return getLastFullBackupTime(true);
	}

	/**
	 * Once the IdIdName exists, repeated calls with true return that same object. With false, an
	 * unset time yields null rather than an empty entry.
	 */
	public IdIdName getLastFullBackupTime(boolean create) {
		if (lastFullBackupTime == null && create) {
			lastFullBackupTime = new IdIdName();
		}
		return lastFullBackupTime;
	}

	/**
	 * Setting null clears the time, so the next no-argument read creates a new default IdIdName.
	 */
	public void setLastFullBackupTime(IdIdName lastFullBackupTime) {
		this.lastFullBackupTime = lastFullBackupTime;
	}

	public IdIdName getLastIncrementalBackupTime() {
		return getLastIncrementalBackupTime(true);
	}

	public IdIdName getLastIncrementalBackupTime(boolean create) {
		if (lastIncrementalBackupTime == null && create) {
			lastIncrementalBackupTime = new IdIdName();
		}
		return lastIncrementalBackupTime;
	}

	public void setLastIncrementalBackupTime(IdIdName lastIncrementalBackupTime) {
		this.lastIncrementalBackupTime = lastIncrementalBackupTime;
	}

	public IdIdName getLastDifferentialBackupTime() {
		return getLastDifferentialBackupTime(true);
	}

	public IdIdName getLastDifferentialBackupTime(boolean create) {
		if (lastDifferentialBackupTime == null && create) {
			lastDifferentialBackupTime = new IdIdName();
		}
		return lastDifferentialBackupTime;
	}

	public void setLastDifferentialBackupTime(IdIdName lastDifferentialBackupTime) {
		this.lastDifferentialBackupTime = lastDifferentialBackupTime;
	}

	public IdIdName getLastSyntheticFullBackupTime() {
		return getLastSyntheticFullBackupTime(true);
	}

	public IdIdName getLastSyntheticFullBackupTime(boolean create) {
		if (lastSyntheticFullBackupTime == null && create) {
			lastSyntheticFullBackupTime = new IdIdName();
		}
		return lastSyntheticFullBackupTime;
	}

	public void setLastSyntheticFullBackupTime(IdIdName lastSyntheticFullBackupTime) {
		this.lastSyntheticFullBackupTime = lastSyntheticFullBackupTime;
	}

	public CVTimeZone getTimeZone() {
		return getTimeZone(true);
	}

	/**
	 * Calling getTimeZone(false) lets a caller leave an unset zone as null instead of storing a
	 * default one.
	 */
	public CVTimeZone getTimeZone(boolean create) {
		if (timeZone == null && create) {
			timeZone = new CVTimeZone();
		}
		return timeZone;
	}

	public void setTimeZone(CVTimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public long getActivityitem() {
		return activityitem;
	}

	public void setActivityitem(long activityitem) {
		this.activityitem = activityitem;
	}

	public EncryptionSettings getEncryptionFlag() {
		return encryptionFlag;
	}

	/**
	 * Any value, including null, is stored as given, and no getter overload recreates a default.
	 */
	public void setEncryptionFlag(EncryptionSettings encryptionFlag) {
		this.encryptionFlag = encryptionFlag;
	}

	public long getBackupsetModifiedTimeStamp() {
		return backupsetModifiedTimeStamp;
	}

	public void setBackupsetModifiedTimeStamp(long backupsetModifiedTimeStamp) {
		this.backupsetModifiedTimeStamp = backupsetModifiedTimeStamp;
	}

	public boolean getIsReferenceCopySubclient() {
		return isReferenceCopySubclient;
	}

	public void setIsReferenceCopySubclient(boolean isReferenceCopySubclient) {
		this.isReferenceCopySubclient = isReferenceCopySubclient;
	}

	public boolean getIsDefaultSubclient() {
		return isDefaultSubclient;
	}

	public void setIsDefaultSubclient(boolean isDefaultSubclient) {
		this.isDefaultSubclient = isDefaultSubclient;
	}

	public AssociatedSnapShotSCId getAssociatedSnapShotSCId() {
		return getAssociatedSnapShotSCId(true);
	}

	public AssociatedSnapShotSCId getAssociatedSnapShotSCId(boolean create) {
		if (associatedSnapShotSCId == null && create) {
			associatedSnapShotSCId = new AssociatedSnapShotSCId();
		}
		return associatedSnapShotSCId;
	}

	public void setAssociatedSnapShotSCId(AssociatedSnapShotSCId associatedSnapShotSCId) {
		this.associatedSnapShotSCId = associatedSnapShotSCId;
	}

	public boolean getIndexingBackupSubClient() {
		return indexingBackupSubClient;
	}

	public void setIndexingBackupSubClient(boolean indexingBackupSubClient) {
		this.indexingBackupSubClient = indexingBackupSubClient;
	}

	public boolean getIsSystemStateSubclient() {
		return isSystemStateSubclient;
	}

	public void setIsSystemStateSubclient(boolean isSystemStateSubclient) {
		this.isSystemStateSubclient = isSystemStateSubclient;
	}

	public boolean getEnableBackup() {
		return enableBackup;
	}

	public void setEnableBackup(boolean enableBackup) {
		this.enableBackup = enableBackup;
	}

	public boolean getIsSubclientUninstalled() {
		return isSubclientUninstalled;
	}

	public void setIsSubclientUninstalled(boolean isSubclientUninstalled) {
		this.isSubclientUninstalled = isSubclientUninstalled;
	}

	public boolean getOnDemandSubClient() {
		return onDemandSubClient;
	}

	public void setOnDemandSubClient(boolean onDemandSubClient) {
		this.onDemandSubClient = onDemandSubClient;
	}
}
