/*
 * Holds the settings of one subclient template as plain fields, each with a getter and a setter. A
 * copy constructor reads every value from another ISubclientTemplate. isNew is true while the id
 * is still at its default of 0. Setters store exactly what they are given and getters return the
 * stored object itself, so arrays and item objects are passed around by reference.
 */
package telnerex.bizdata.impl.scp;

import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.components.StringPath;
import telnerex.cte.net.IdIdNameItem;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.DiskCleanupFileTypes;
import telnerex.msgs.App.SubClientInfo;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.IdNameItem;

/**
 * The settings of a subclient template as the subclient policy service loads and sends them.
 */
public class SubclientTemplate implements ISubclientTemplate {
	/**
	 * Field names follow the getters' spelling. Several setters below use a name that differs from
	 * their field; each one is noted where it occurs.
	 */
	private int activityControll;
	private boolean allowMultipleReaders;
	private int archiveKeepItem;
	private int archiveRetentionMode;
	private boolean backupSystemState;
	private boolean backupSystemStateOnFullBackup;
	private boolean bkpOnlyFilesToBeArchived;
	private int bufferSize;
	/**
	 * Content and both filter arrays start empty rather than null, so a fresh template can be
	 * looped over at once. A setter or the copy constructor may still store null here.
	 */
	private StringPath[] content = new StringPath[0];
	private boolean defaultSubclient;
	private boolean deletePst;
	/**
	 * Has no initializer, so it reads null until a setter or the copy constructor gives it a
	 * value; the same holds for the other object fields without one.
	 */
	private DiskCleanupFileTypes diskCleanupFileTypes;
	private boolean diskCleanupModified;
	private boolean donotCreateStub;
	private boolean enableAccessControl;
	private boolean enableAppleDoubleSupport;
	private boolean enableFolderLevelMultiThreadingForUnix;
	private boolean enableOnepass;
	private boolean enableRedundancyForDataBackedup;
	private boolean enableStubbing;
	/**
	 * Null on a fresh template, like diskCleanupFileTypes and subClientInfo.
	 */
	private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay;
	/**
	 * Starts as an empty array, as inclusionFilter and content do.
	 */
	private String[] exclusionFilter = new String[0];
	private int extendStoragePolicyRetention;
	private int fileAccessTime;
	private int fileCreateTime;
	private int fileModifyTime;
	private int folderLevelThreadCountForUnix;
	private int highDiskSpace;
	/**
	 * 0 on a fresh template, which is the value isNew tests for.
	 */
	private int id;
	private int includeGlobalFilters;
	private String[] inclusionFilter = new String[0];
	private int lowDiskSpace;
	private int maximumFileSize;
	private int messageSize;
	private boolean migrateReadOnlyFiles;
	private String name;
	private int networkAgents;
	private int networkThrottle;
	private boolean newPolicy;
	private int numberOfDataStreams;
	private int numberOfSynFullVesrion;
	private boolean ocsBackup;
	private String ocsPassword;
	private String ocsUserName;
	private int olderFileVersionMode;
	private int olderVersion;
	/**
	 * Starts as an empty IdIdNameItem, so a fresh template returns an item here rather than null.
	 */
	private IdIdNameItem onlyBackupFilesCreatedOrModifiedOnAndAfter = new IdIdNameItem();
	private int pastExpiryDays;
	private String postBackupProcess;
	private String postScanProcess;
	private String preBackupProcess;
	/**
	 * prePostUserName and the two snap proxy items have no default and read null on a fresh
	 * template.
	 */
	private IdNameItem prePostUserName;
	private String prePostUserPassword;
	private String preScanProcess;
	private boolean preserveFileAccesstimeForUnix;
	private int retainPerDayPeriod;
	private int retainPerMonthPeriod;
	private int retainPerWeekPeriod;
	private int retentionForDelStubsInDays;
	private boolean runPostBackup;
	private boolean runPostScan;
	private int runTrueUpJobAfterDaysForFS;
	private boolean singleInstanceOnIBM;
	private int singleInstancingWhere;
	private int snapEngine;
	private int snapFailureAction;
	private boolean snapOptionEnabled;
	private IdNameItem snapProxyForMoveToTapeIdName;
	private IdNameItem snapProxyIdName;
	private boolean snapToTapeProxyEnabled;
	/**
	 * Starts as USE_STORAGE_POLICY_SETTINGS rather than null.
	 */
	private Compression softwareCompressionType = Compression.USE_STORAGE_POLICY_SETTINGS;
	private int sourceDiskRetainItem;
	/**
	 * Starts as id 0 with an empty name, so getStoragePolicy on a fresh template returns an item,
	 * not null.
	 */
	private IdNameItem storagePolicy = new IdNameItem(0, "");
	/**
	 * Stored as given. Nothing else in this class reads its contents or derives another field from
	 * it.
	 */
	private SubClientInfo subClientInfo;
	/**
	 * Separate from id: setting one leaves the other unchanged.
	 */
	private int subclientPolicyId;
	private int subclientPolicyRetention;
	private int subclientScanFlags;
	private boolean systemStateSubclient;
	private boolean systemStateVSSSet;
	private boolean trueUpOptionEnabledForFS;
	private boolean useQSnap;
	private int useSourceForSnap;
	private boolean useVSS;
	private int useVssOptions;
	private String userName;
	private String userPassword;

	/**
	 * Every field keeps its Java default (false, 0 or null) or the initializer above: empty
	 * arrays, an empty date item, the id-0 storage policy and the storage-policy compression
	 * setting.
	 */
	public SubclientTemplate() {
	}

	/** A copy of the template, for a dialog to edit. */
	public SubclientTemplate(ISubclientTemplate other) {
		// Each value is read once through the interface, in field-name order. Nothing is checked
		// or normalised, so a null returned by a getter replaces the empty default of content, the
		// filters, storagePolicy or the compression type.
		this.activityControll = other.getActivityControll();
		this.allowMultipleReaders = other.isAllowMultipleReaders();
		this.archiveKeepItem = other.getArchiveKeepItem();
		this.archiveRetentionMode = other.getArchiveRetentionMode();
		this.backupSystemState = other.isBackupSystemState();
		this.backupSystemStateOnFullBackup = other.isBackupSystemStateOnFullBackup();
		this.bkpOnlyFilesToBeArchived = other.isBkpOnlyFilesToBeArchived();
		this.bufferSize = other.getBufferSize();
		// The array reference is taken as the getter returns it. When other is a
		// SubclientTemplate, its getter returns its own field, so both templates then hold the
		// same array, and writing an element through either one shows in both.
		this.content = other.getContent();
		this.defaultSubclient = other.isDefaultSubclient();
		this.deletePst = other.isDeletePst();
		this.diskCleanupFileTypes = other.getDiskCleanupFileTypes();
		this.diskCleanupModified = other.isDiskCleanupModified();
		// This and several other boolean values, such as enableOnepass and migrateReadOnlyFiles,
		// are read through get... getters rather than is....
		this.donotCreateStub = other.getDonotCreateStub();
		this.enableAccessControl = other.isEnableAccessControl();
		this.enableAppleDoubleSupport = other.isEnableAppleDoubleSupport();
		this.enableFolderLevelMultiThreadingForUnix = other.isEnableFolderLevelMultiThreadingForUnix();
		this.enableOnepass = other.getEnableOnepass();
		this.enableRedundancyForDataBackedup = other.getEnableRedundancyForDataBackedup();
		this.enableStubbing = other.getEnableStubbing();
		this.enableSubclientActivityAfterDelay = other.getEnableSubclientActivityAfterDelay();
		// Same sharing as content: copying a SubclientTemplate leaves both filter arrays shared
		// with the source.
		this.exclusionFilter = other.getExclusionFilter();
		this.extendStoragePolicyRetention = other.getExtendStoragePolicyRetention();
		this.fileAccessTime = other.getFileAccessTime();
		this.fileCreateTime = other.getFileCreateTime();
		this.fileModifyTime = other.getFileModifyTime();
		this.folderLevelThreadCountForUnix = other.getFolderLevelThreadCountForUnix();
		this.highDiskSpace = other.getHighDiskSpace();
		this.id = other.getId();
		this.includeGlobalFilters = other.getIncludeGlobalFilters();
		this.inclusionFilter = other.getInclusionFilter();
		this.lowDiskSpace = other.getLowDiskSpace();
		this.maximumFileSize = other.getMaximumFileSize();
		this.messageSize = other.getMessageSize();
		this.migrateReadOnlyFiles = other.getMigrateReadOnlyFiles();
		this.name = other.getName();
		this.networkAgents = other.getNetworkAgents();
		this.networkThrottle = other.getNetworkThrottle();
		this.newPolicy = other.isNewPolicy();
		this.numberOfDataStreams = other.getNumberOfDataStreams();
		this.numberOfSynFullVesrion = other.getNumberOfSynFullVesrion();
		this.ocsBackup = other.isOcsBackup();
		this.ocsPassword = other.getOcsPassword();
		this.ocsUserName = other.getOcsUserName();
		this.olderFileVersionMode = other.getOlderFileVersionMode();
		this.olderVersion = other.getOlderVersion();
		// These item objects are taken by reference too. Copying a SubclientTemplate shares its
		// IdIdNameItem and IdNameItem instances, so a setter called on one of those items changes
		// both templates.
		this.onlyBackupFilesCreatedOrModifiedOnAndAfter = other.getOnlyBackupFilesCreatedOrModifiedOnAndAfter();
		this.pastExpiryDays = other.getPastExpiryDays();
		this.postBackupProcess = other.getPostBackupProcess();
		this.postScanProcess = other.getPostScanProcess();
		this.preBackupProcess = other.getPreBackupProcess();
		this.prePostUserName = other.getPrePostUserName();
		this.prePostUserPassword = other.getPrePostUserPassword();
		this.preScanProcess = other.getPreScanProcess();
		this.preserveFileAccesstimeForUnix = other.getPreserveFileAccesstimeForUnix();
		this.retainPerDayPeriod = other.getRetainPerDayPeriod();
		this.retainPerMonthPeriod = other.getRetainPerMonthPeriod();
		this.retainPerWeekPeriod = other.getRetainPerWeekPeriod();
		this.retentionForDelStubsInDays = other.getRetentionForDelStubsInDays();
		this.runPostBackup = other.isRunPostBackup();
		this.runPostScan = other.isRunPostScan();
		this.runTrueUpJobAfterDaysForFS = other.getRunTrueUpJobAfterDaysForFS();
		this.singleInstanceOnIBM = other.isSingleInstanceOnIBM();
		this.singleInstancingWhere = other.getSingleInstancingWhere();
		this.snapEngine = other.getSnapEngine();
		this.snapFailureAction = other.getSnapFailureAction();
		this.snapOptionEnabled = other.isSnapOptionEnabled();
		this.snapProxyForMoveToTapeIdName = other.getSnapProxyForMoveToTapeIdName();
		this.snapProxyIdName = other.getSnapProxyIdName();
		this.snapToTapeProxyEnabled = other.isSnapToTapeProxyEnabled();
		// A null from the source replaces the USE_STORAGE_POLICY_SETTINGS default.
		this.softwareCompressionType = other.getSoftwareCompressionType();
		this.sourceDiskRetainItem = other.getSourceDiskRetainItem();
		// Likewise, a null here replaces the id-0, empty-name default item.
		this.storagePolicy = other.getStoragePolicy();
		// The source's SubClientInfo object is shared, not rebuilt.
		this.subClientInfo = other.getSubClientInfo();
		this.subclientPolicyId = other.getSubclientPolicyId();
		this.subclientPolicyRetention = other.getSubclientPolicyRetention();
		this.subclientScanFlags = other.getSubclientScanFlags();
		this.systemStateSubclient = other.isSystemStateSubclient();
		this.systemStateVSSSet = other.isSystemStateVSSSet();
		this.trueUpOptionEnabledForFS = other.isTrueUpOptionEnabledForFS();
		this.useQSnap = other.isUseQSnap();
		this.useSourceForSnap = other.getUseSourceForSnap();
		this.useVSS = other.isUseVSS();
		this.useVssOptions = other.getUseVssOptions();
		this.userName = other.getUserName();
		this.userPassword = other.getUserPassword();
	}

	/**
	 * True only while id is 0, either the default or after setId(0); any other value, negative
	 * ones included, gives false.
	 */
	public boolean isNew() {
		return id == 0;
	}

	/**
	 * Returns the name unchanged, which is null when none has been set.
	 */
	public String toString() {
		return name;
	}

	public int getActivityControll() {
		return activityControll;
	}

	public void setActivityControll(int activityControll) {
		this.activityControll = activityControll;
	}

	public boolean isAllowMultipleReaders() {
		return allowMultipleReaders;
	}

	public void setAllowMultipleReaders(boolean allowMultipleReaders) {
		this.allowMultipleReaders = allowMultipleReaders;
	}

	public int getArchiveKeepItem() {
		return archiveKeepItem;
	}

	public void setArchiveKeepItem(int archiveKeepItem) {
		this.archiveKeepItem = archiveKeepItem;
	}

	public int getArchiveRetentionMode() {
		return archiveRetentionMode;
	}

	public void setArchiveRetentionMode(int archiveRetentionMode) {
		this.archiveRetentionMode = archiveRetentionMode;
	}

	public boolean isBackupSystemState() {
		return backupSystemState;
	}

	public void setBackupSystemState(boolean backupSystemState) {
		this.backupSystemState = backupSystemState;
	}

	public boolean isBackupSystemStateOnFullBackup() {
		return backupSystemStateOnFullBackup;
	}

	public void setBackupSystemStateOnFullBackup(boolean backupSystemStateOnFullBackup) {
		this.backupSystemStateOnFullBackup = backupSystemStateOnFullBackup;
	}

	public boolean isBkpOnlyFilesToBeArchived() {
		return bkpOnlyFilesToBeArchived;
	}

	public void setBkpOnlyFilesToBeArchived(boolean bkpOnlyFilesToBeArchived) {
		this.bkpOnlyFilesToBeArchived = bkpOnlyFilesToBeArchived;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this template.
	 */
	public StringPath[] getContent() {
		return content;
	}

	/**
	 * Stores the caller's array without copying it; null is accepted and replaces the empty
	 * default.
	 */
	public void setContent(StringPath[] content) {
		this.content = content;
	}

	public boolean isDefaultSubclient() {
		return defaultSubclient;
	}

	public void setDefaultSubclient(boolean defaultSubclient) {
		this.defaultSubclient = defaultSubclient;
	}

	public boolean isDeletePst() {
		return deletePst;
	}

	/**
	 * Spelled setDeletePST, while the getter is isDeletePst; both use the deletePst field.
	 */
	public void setDeletePST(boolean deletePst) {
		this.deletePst = deletePst;
	}

	public DiskCleanupFileTypes getDiskCleanupFileTypes() {
		return diskCleanupFileTypes;
	}

	public void setDiskCleanupFileTypes(DiskCleanupFileTypes diskCleanupFileTypes) {
		this.diskCleanupFileTypes = diskCleanupFileTypes;
	}

	public boolean isDiskCleanupModified() {
		return diskCleanupModified;
	}

	public void setDiskCleanupModified(boolean diskCleanupModified) {
		this.diskCleanupModified = diskCleanupModified;
	}

	/**
	 * A boolean read through a get... getter; setDonotCreateStub is its matching setter.
	 */
	public boolean getDonotCreateStub() {
		return donotCreateStub;
	}

	public void setDonotCreateStub(boolean donotCreateStub) {
		this.donotCreateStub = donotCreateStub;
	}

	public boolean isEnableAccessControl() {
		return enableAccessControl;
	}

	public void setEnableAccessControl(boolean enableAccessControl) {
		this.enableAccessControl = enableAccessControl;
	}

	public boolean isEnableAppleDoubleSupport() {
		return enableAppleDoubleSupport;
	}

	public void setEnableAppleDoubleSupport(boolean enableAppleDoubleSupport) {
		this.enableAppleDoubleSupport = enableAppleDoubleSupport;
	}

	public boolean isEnableFolderLevelMultiThreadingForUnix() {
		return enableFolderLevelMultiThreadingForUnix;
	}

	public void setEnableFolderLevelMultiThreadingForUnix(boolean enableFolderLevelMultiThreadingForUnix) {
		this.enableFolderLevelMultiThreadingForUnix = enableFolderLevelMultiThreadingForUnix;
	}

	/**
	 * getEnableOnepass, getEnableRedundancyForDataBackedup and getEnableStubbing are boolean
	 * getters with a get prefix, and each setter writes only its own field.
	 */
	public boolean getEnableOnepass() {
		return enableOnepass;
	}

	public void setEnableOnepass(boolean enableOnepass) {
		this.enableOnepass = enableOnepass;
	}

	public boolean getEnableRedundancyForDataBackedup() {
		return enableRedundancyForDataBackedup;
	}

	public void setEnableRedundancyForDataBackedup(boolean enableRedundancyForDataBackedup) {
		this.enableRedundancyForDataBackedup = enableRedundancyForDataBackedup;
	}

	public boolean getEnableStubbing() {
		return enableStubbing;
	}

	public void setEnableStubbing(boolean enableStubbing) {
		this.enableStubbing = enableStubbing;
	}

	public EnableSubclientActivityAfterDelay getEnableSubclientActivityAfterDelay() {
		return enableSubclientActivityAfterDelay;
	}

	public void setEnableSubclientActivityAfterDelay(EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay) {
		this.enableSubclientActivityAfterDelay = enableSubclientActivityAfterDelay;
	}

	/**
	 * Returns the stored array; changing an element changes the template.
	 */
	public String[] getExclusionFilter() {
		return exclusionFilter;
	}

	/**
	 * Keeps the caller's array by reference. A later change the caller makes to it is seen here.
	 */
	public void setExclusionFilter(String[] exclusionFilter) {
		this.exclusionFilter = exclusionFilter;
	}

	public int getExtendStoragePolicyRetention() {
		return extendStoragePolicyRetention;
	}

	public void setExtendStoragePolicyRetention(int extendStoragePolicyRetention) {
		this.extendStoragePolicyRetention = extendStoragePolicyRetention;
	}

	public int getFileAccessTime() {
		return fileAccessTime;
	}

	public void setFileAccessTime(int fileAccessTime) {
		this.fileAccessTime = fileAccessTime;
	}

	public int getFileCreateTime() {
		return fileCreateTime;
	}

	public void setFileCreateTime(int fileCreateTime) {
		this.fileCreateTime = fileCreateTime;
	}

	public int getFileModifyTime() {
		return fileModifyTime;
	}

	public void setFileModifyTime(int fileModifyTime) {
		this.fileModifyTime = fileModifyTime;
	}

	public int getFolderLevelThreadCountForUnix() {
		return folderLevelThreadCountForUnix;
	}

	public void setFolderLevelThreadCountForUnix(int folderLevelThreadCountForUnix) {
		this.folderLevelThreadCountForUnix = folderLevelThreadCountForUnix;
	}

	public int getHighDiskSpace() {
		return highDiskSpace;
	}

	public void setHighDiskSpace(int highDiskSpace) {
		this.highDiskSpace = highDiskSpace;
	}

	/**
	 * 0 until set; see isNew.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Setting 0 makes isNew true again, and any non-zero id makes it false.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getIncludeGlobalFilters() {
		return includeGlobalFilters;
	}

	public void setIncludeGlobalFilters(int includeGlobalFilters) {
		this.includeGlobalFilters = includeGlobalFilters;
	}

	/**
	 * Shared by reference with whoever set it or reads it, like exclusionFilter.
	 */
	public String[] getInclusionFilter() {
		return inclusionFilter;
	}

	/**
	 * Null is accepted and replaces the empty array default.
	 */
	public void setInclusionFilter(String[] inclusionFilter) {
		this.inclusionFilter = inclusionFilter;
	}

	public int getLowDiskSpace() {
		return lowDiskSpace;
	}

	public void setLowDiskSpace(int lowDiskSpace) {
		this.lowDiskSpace = lowDiskSpace;
	}

	public int getMaximumFileSize() {
		return maximumFileSize;
	}

	public void setMaximumFileSize(int maximumFileSize) {
		this.maximumFileSize = maximumFileSize;
	}

	public int getMessageSize() {
		return messageSize;
	}

	public void setMessageSize(int messageSize) {
		this.messageSize = messageSize;
	}

	public boolean getMigrateReadOnlyFiles() {
		return migrateReadOnlyFiles;
	}

	public void setMigrateReadOnlyFiles(boolean migrateReadOnlyFiles) {
		this.migrateReadOnlyFiles = migrateReadOnlyFiles;
	}

	/**
	 * The same value toString returns.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNetworkAgents() {
		return networkAgents;
	}

	public void setNetworkAgents(int networkAgents) {
		this.networkAgents = networkAgents;
	}

	public int getNetworkThrottle() {
		return networkThrottle;
	}

	public void setNetworkThrottle(int networkThrottle) {
		this.networkThrottle = networkThrottle;
	}

	public boolean isNewPolicy() {
		return newPolicy;
	}

	/**
	 * Named setIsNewPolicy. It writes only newPolicy and never id, so isNew and isNewPolicy can
	 * disagree: with id 12 and newPolicy true, isNew is false while isNewPolicy is true.
	 */
	public void setIsNewPolicy(boolean newPolicy) {
		this.newPolicy = newPolicy;
	}

	public int getNumberOfDataStreams() {
		return numberOfDataStreams;
	}

	public void setNumberOfDataStreams(int numberOfDataStreams) {
		this.numberOfDataStreams = numberOfDataStreams;
	}

	public int getNumberOfSynFullVesrion() {
		return numberOfSynFullVesrion;
	}

	public void setNumberOfSynFullVesrion(int numberOfSynFullVesrion) {
		this.numberOfSynFullVesrion = numberOfSynFullVesrion;
	}

	public boolean isOcsBackup() {
		return ocsBackup;
	}

	public void setOcsBackup(boolean ocsBackup) {
		this.ocsBackup = ocsBackup;
	}

	public String getOcsPassword() {
		return ocsPassword;
	}

	public void setOcsPassword(String ocsPassword) {
		this.ocsPassword = ocsPassword;
	}

	public String getOcsUserName() {
		return ocsUserName;
	}

	public void setOcsUserName(String ocsUserName) {
		this.ocsUserName = ocsUserName;
	}

	public int getOlderFileVersionMode() {
		return olderFileVersionMode;
	}

	public void setOlderFileVersionMode(int olderFileVersionMode) {
		this.olderFileVersionMode = olderFileVersionMode;
	}

	public int getOlderVersion() {
		return olderVersion;
	}

	public void setOlderVersion(int olderVersion) {
		this.olderVersion = olderVersion;
	}

	/**
	 * Returns the stored item, the empty default one on a fresh template.
	 */
	public IdIdNameItem getOnlyBackupFilesCreatedOrModifiedOnAndAfter() {
		return onlyBackupFilesCreatedOrModifiedOnAndAfter;
	}

	/**
	 * Null is accepted and replaces the default empty item.
	 */
	public void setOnlyBackupFilesCreatedOrModifiedOnAndAfter(IdIdNameItem onlyBackupFilesCreatedOrModifiedOnAndAfter) {
		this.onlyBackupFilesCreatedOrModifiedOnAndAfter = onlyBackupFilesCreatedOrModifiedOnAndAfter;
	}

	public int getPastExpiryDays() {
		return pastExpiryDays;
	}

	public void setPastExpiryDays(int pastExpiryDays) {
		this.pastExpiryDays = pastExpiryDays;
	}

	public String getPostBackupProcess() {
		return postBackupProcess;
	}

	public void setPostBackupProcess(String postBackupProcess) {
		this.postBackupProcess = postBackupProcess;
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

	public IdNameItem getPrePostUserName() {
		return prePostUserName;
	}

	public void setPrePostUserName(IdNameItem prePostUserName) {
		this.prePostUserName = prePostUserName;
	}

	public String getPrePostUserPassword() {
		return prePostUserPassword;
	}

	public void setPrePostUserPassword(String prePostUserPassword) {
		this.prePostUserPassword = prePostUserPassword;
	}

	public String getPreScanProcess() {
		return preScanProcess;
	}

	public void setPreScanProcess(String preScanProcess) {
		this.preScanProcess = preScanProcess;
	}

	/**
	 * A boolean read through a get... getter; setPreserveFileAccesstimeForUnix sets it.
	 */
	public boolean getPreserveFileAccesstimeForUnix() {
		return preserveFileAccesstimeForUnix;
	}

	public void setPreserveFileAccesstimeForUnix(boolean preserveFileAccesstimeForUnix) {
		this.preserveFileAccesstimeForUnix = preserveFileAccesstimeForUnix;
	}

	public int getRetainPerDayPeriod() {
		return retainPerDayPeriod;
	}

	public void setRetainPerDayPeriod(int retainPerDayPeriod) {
		this.retainPerDayPeriod = retainPerDayPeriod;
	}

	public int getRetainPerMonthPeriod() {
		return retainPerMonthPeriod;
	}

	public void setRetainPerMonthPeriod(int retainPerMonthPeriod) {
		this.retainPerMonthPeriod = retainPerMonthPeriod;
	}

	public int getRetainPerWeekPeriod() {
		return retainPerWeekPeriod;
	}

	public void setRetainPerWeekPeriod(int retainPerWeekPeriod) {
		this.retainPerWeekPeriod = retainPerWeekPeriod;
	}

	public int getRetentionForDelStubsInDays() {
		return retentionForDelStubsInDays;
	}

	public void setRetentionForDelStubsInDays(int retentionForDelStubsInDays) {
		this.retentionForDelStubsInDays = retentionForDelStubsInDays;
	}

	public boolean isRunPostBackup() {
		return runPostBackup;
	}

	public void setRunPostBackup(boolean runPostBackup) {
		this.runPostBackup = runPostBackup;
	}

	public boolean isRunPostScan() {
		return runPostScan;
	}

	public void setRunPostScan(boolean runPostScan) {
		this.runPostScan = runPostScan;
	}

	public int getRunTrueUpJobAfterDaysForFS() {
		return runTrueUpJobAfterDaysForFS;
	}

	public void setRunTrueUpJobAfterDaysForFS(int runTrueUpJobAfterDaysForFS) {
		this.runTrueUpJobAfterDaysForFS = runTrueUpJobAfterDaysForFS;
	}

	public boolean isSingleInstanceOnIBM() {
		return singleInstanceOnIBM;
	}

	public void setSingleInstanceOnIBM(boolean singleInstanceOnIBM) {
		this.singleInstanceOnIBM = singleInstanceOnIBM;
	}

	public int getSingleInstancingWhere() {
		return singleInstancingWhere;
	}

	public void setSingleInstancingWhere(int singleInstancingWhere) {
		this.singleInstancingWhere = singleInstancingWhere;
	}

	public int getSnapEngine() {
		return snapEngine;
	}

	/**
	 * setSelectedSnapEngineId and setSnapEngine both write snapEngine, so whichever runs last
	 * decides what getSnapEngine returns; for example, 3 and then 5 leaves 5.
	 */
	public void setSelectedSnapEngineId(int snapEngine) {
		this.snapEngine = snapEngine;
	}

	/**
	 * Same effect as setSelectedSnapEngineId.
	 */
	public void setSnapEngine(int snapEngine) {
		this.snapEngine = snapEngine;
	}

	public int getSnapFailureAction() {
		return snapFailureAction;
	}

	public void setSnapFailureAction(int snapFailureAction) {
		this.snapFailureAction = snapFailureAction;
	}

	public boolean isSnapOptionEnabled() {
		return snapOptionEnabled;
	}

	/**
	 * Named setSnapEnabledOption, yet it sets the flag that isSnapOptionEnabled returns.
	 */
	public void setSnapEnabledOption(boolean snapOptionEnabled) {
		this.snapOptionEnabled = snapOptionEnabled;
	}

	public IdNameItem getSnapProxyForMoveToTapeIdName() {
		return snapProxyForMoveToTapeIdName;
	}

	/**
	 * Stores the item by reference, as setSnapProxyIdName does.
	 */
	public void setSnapProxyForMoveToTapeIdName(IdNameItem snapProxyForMoveToTapeIdName) {
		this.snapProxyForMoveToTapeIdName = snapProxyForMoveToTapeIdName;
	}

	public IdNameItem getSnapProxyIdName() {
		return snapProxyIdName;
	}

	public void setSnapProxyIdName(IdNameItem snapProxyIdName) {
		this.snapProxyIdName = snapProxyIdName;
	}

	public boolean isSnapToTapeProxyEnabled() {
		return snapToTapeProxyEnabled;
	}

	public void setSnapToTapeProxyEnabled(boolean snapToTapeProxyEnabled) {
		this.snapToTapeProxyEnabled = snapToTapeProxyEnabled;
	}

	public Compression getSoftwareCompressionType() {
		return softwareCompressionType;
	}

	/**
	 * Null is accepted and replaces the default compression setting.
	 */
	public void setSoftwareCompressionType(Compression softwareCompressionType) {
		this.softwareCompressionType = softwareCompressionType;
	}

	public int getSourceDiskRetainItem() {
		return sourceDiskRetainItem;
	}

	public void setSourceDiskRetainItem(int sourceDiskRetainItem) {
		this.sourceDiskRetainItem = sourceDiskRetainItem;
	}

	public IdNameItem getStoragePolicy() {
		return storagePolicy;
	}

	/**
	 * Stores the item by reference; passing null makes getStoragePolicy return null instead of the
	 * id-0 default.
	 */
	public void setStoragePolicy(IdNameItem storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	public SubClientInfo getSubClientInfo() {
		return subClientInfo;
	}

	/**
	 * Stored as given, with no other field updated from it.
	 */
	public void setSubClientInfo(SubClientInfo subClientInfo) {
		this.subClientInfo = subClientInfo;
	}

	public int getSubclientPolicyId() {
		return subclientPolicyId;
	}

	/**
	 * Does not touch id, so isNew is unaffected.
	 */
	public void setSubclientPolicyId(int subclientPolicyId) {
		this.subclientPolicyId = subclientPolicyId;
	}

	public int getSubclientPolicyRetention() {
		return subclientPolicyRetention;
	}

	public void setSubclientPolicyRetention(int subclientPolicyRetention) {
		this.subclientPolicyRetention = subclientPolicyRetention;
	}

	public int getSubclientScanFlags() {
		return subclientScanFlags;
	}

	public void setSubclientScanFlags(int subclientScanFlags) {
		this.subclientScanFlags = subclientScanFlags;
	}

	public boolean isSystemStateSubclient() {
		return systemStateSubclient;
	}

	public void setSystemStateSubclient(boolean systemStateSubclient) {
		this.systemStateSubclient = systemStateSubclient;
	}

	public boolean isSystemStateVSSSet() {
		return systemStateVSSSet;
	}

	/**
	 * Named setUseSystemStateVSS, yet it writes the field that isSystemStateVSSSet returns.
	 */
	public void setUseSystemStateVSS(boolean systemStateVSSSet) {
		this.systemStateVSSSet = systemStateVSSSet;
	}

	public boolean isTrueUpOptionEnabledForFS() {
		return trueUpOptionEnabledForFS;
	}

	/**
	 * Named setTrueUpOptionForFS; it sets the flag that isTrueUpOptionEnabledForFS returns.
	 */
	public void setTrueUpOptionForFS(boolean trueUpOptionEnabledForFS) {
		this.trueUpOptionEnabledForFS = trueUpOptionEnabledForFS;
	}

	public boolean isUseQSnap() {
		return useQSnap;
	}

	public void setUseQSnap(boolean useQSnap) {
		this.useQSnap = useQSnap;
	}

	public int getUseSourceForSnap() {
		return useSourceForSnap;
	}

	public void setUseSourceForSnap(int useSourceForSnap) {
		this.useSourceForSnap = useSourceForSnap;
	}

	public boolean isUseVSS() {
		return useVSS;
	}

	public void setUseVSS(boolean useVSS) {
		this.useVSS = useVSS;
	}

	public int getUseVssOptions() {
		return useVssOptions;
	}

	/**
	 * An int kept apart from the useVSS flag; setting one leaves the other unchanged.
	 */
	public void setUseVssOptions(int useVssOptions) {
		this.useVssOptions = useVssOptions;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	/**
	 * Like the other string fields, null is accepted and stored as given.
	 */
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}
}
