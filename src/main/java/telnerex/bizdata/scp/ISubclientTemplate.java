/*
 * Declares a subclient template as paired accessors over the subclient settings, with no behaviour
 * of its own. ISubclientService lists templates by policy id, and creates, updates and deletes
 * them on the server, so a template links back through getSubclientPolicyId and getId. The
 * content, name, system state and OCS getters also satisfy IContentProvider, so a template can
 * serve wherever content is read. The SubClientInfo it carries can be wrapped in
 * SubClientCompositeData for the subclient panels, whose getAdvancedOptionsPanelData adds empty
 * common properties to that same object when it has none.
 */
package telnerex.bizdata.scp;

import telnerex.components.StringPath;
import telnerex.cte.net.IdIdNameItem;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.DiskCleanupFileTypes;
import telnerex.msgs.App.SubClientInfo;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.IdNameItem;

/**
 * A subclient template of a subclient policy: the subclient settings (content, filters, storage
 * policy, streams, scripts, snapshot and retention options) that each associated backup set gets.
 */
public interface ISubclientTemplate extends IContentProvider {

	public int getActivityControll();

	public void setActivityControll(int activityControll);

	public boolean isAllowMultipleReaders();

	public void setAllowMultipleReaders(boolean allowMultipleReaders);

	public int getArchiveKeepItem();

	public void setArchiveKeepItem(int archiveKeepItem);

	public int getArchiveRetentionMode();

	public void setArchiveRetentionMode(int archiveRetentionMode);

	/**
	 * Same signature as in IContentProvider, so one implementation serves both; the same holds for
	 * getContent, getName and isOcsBackup.
	 */
	public boolean isBackupSystemState();

	public void setBackupSystemState(boolean backupSystemState);

	public boolean isBackupSystemStateOnFullBackup();

	public void setBackupSystemStateOnFullBackup(boolean backupSystemStateOnFullBackup);

	public boolean isBkpOnlyFilesToBeArchived();

	public void setBkpOnlyFilesToBeArchived(boolean bkpOnlyFilesToBeArchived);

	public int getBufferSize();

	public void setBufferSize(int bufferSize);

	/**
	 * Paths are StringPath objects, and the setter takes a whole array; there is no add or remove
	 * of single paths.
	 */
	public StringPath[] getContent();

	public void setContent(StringPath[] content);

	public boolean isDefaultSubclient();

	public void setDefaultSubclient(boolean defaultSubclient);

	/**
	 * Its setter is setDeletePST, with PST in capitals.
	 */
	public boolean isDeletePst();

	public void setDeletePST(boolean deletePst);

	public DiskCleanupFileTypes getDiskCleanupFileTypes();

	public void setDiskCleanupFileTypes(DiskCleanupFileTypes diskCleanupFileTypes);

	public boolean isDiskCleanupModified();

	public void setDiskCleanupModified(boolean diskCleanupModified);

	public boolean getDonotCreateStub();

	public void setDonotCreateStub(boolean donotCreateStub);

	public boolean isEnableAccessControl();

	public void setEnableAccessControl(boolean enableAccessControl);

	public boolean isEnableAppleDoubleSupport();

	public void setEnableAppleDoubleSupport(boolean enableAppleDoubleSupport);

	/**
	 * Folder level multithreading for Unix and its thread count (getFolderLevelThreadCountForUnix)
	 * are separate values, each set on its own.
	 */
	public boolean isEnableFolderLevelMultiThreadingForUnix();

	public void setEnableFolderLevelMultiThreadingForUnix(boolean enableFolderLevelMultiThreadingForUnix);

	/**
	 * Several boolean accessors here start with get rather than is, so match the declared names
	 * exactly.
	 */
	public boolean getEnableOnepass();

	public void setEnableOnepass(boolean enableOnepass);

	public boolean getEnableRedundancyForDataBackedup();

	public void setEnableRedundancyForDataBackedup(boolean enableRedundancyForDataBackedup);

	public boolean getEnableStubbing();

	public void setEnableStubbing(boolean enableStubbing);

	public EnableSubclientActivityAfterDelay getEnableSubclientActivityAfterDelay();

	public void setEnableSubclientActivityAfterDelay(EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay);

	/**
	 * Inclusion and exclusion filters are plain String arrays, each set as a whole array.
	 */
	public String[] getExclusionFilter();

	public void setExclusionFilter(String[] exclusionFilter);

	public int getExtendStoragePolicyRetention();

	public void setExtendStoragePolicyRetention(int extendStoragePolicyRetention);

	public int getFileAccessTime();

	public void setFileAccessTime(int fileAccessTime);

	public int getFileCreateTime();

	public void setFileCreateTime(int fileCreateTime);

	public int getFileModifyTime();

	public void setFileModifyTime(int fileModifyTime);

	public int getFolderLevelThreadCountForUnix();

	public void setFolderLevelThreadCountForUnix(int folderLevelThreadCountForUnix);

	public int getHighDiskSpace();

	public void setHighDiskSpace(int highDiskSpace);

	/**
	 * isNew below is true until the server gives an id. deleteSubclientTemplate needs this id
	 * together with the policy id, while updateSubclientTemplate takes only the template.
	 */
	public int getId();

	public void setId(int id);

	public int getIncludeGlobalFilters();

	public void setIncludeGlobalFilters(int includeGlobalFilters);

	public String[] getInclusionFilter();

	public void setInclusionFilter(String[] inclusionFilter);

	public int getLowDiskSpace();

	public void setLowDiskSpace(int lowDiskSpace);

	public int getMaximumFileSize();

	public void setMaximumFileSize(int maximumFileSize);

	public int getMessageSize();

	public void setMessageSize(int messageSize);

	public boolean getMigrateReadOnlyFiles();

	public void setMigrateReadOnlyFiles(boolean migrateReadOnlyFiles);

	public String getName();

	public void setName(String name);

	public int getNetworkAgents();

	public void setNetworkAgents(int networkAgents);

	public int getNetworkThrottle();

	public void setNetworkThrottle(int networkThrottle);

	/**
	 * A flag of its own, separate from isNew; its setter is setIsNewPolicy.
	 */
	public boolean isNewPolicy();

	public void setIsNewPolicy(boolean newPolicy);

	public int getNumberOfDataStreams();

	public void setNumberOfDataStreams(int numberOfDataStreams);

	public int getNumberOfSynFullVesrion();

	public void setNumberOfSynFullVesrion(int numberOfSynFullVesrion);

	public boolean isOcsBackup();

	public void setOcsBackup(boolean ocsBackup);

	public String getOcsPassword();

	public void setOcsPassword(String ocsPassword);

	public String getOcsUserName();

	public void setOcsUserName(String ocsUserName);

	public int getOlderFileVersionMode();

	public void setOlderFileVersionMode(int olderFileVersionMode);

	public int getOlderVersion();

	public void setOlderVersion(int olderVersion);

	/**
	 * The date limit is carried as an IdIdNameItem, not as a date type.
	 */
	public IdIdNameItem getOnlyBackupFilesCreatedOrModifiedOnAndAfter();

	public void setOnlyBackupFilesCreatedOrModifiedOnAndAfter(IdIdNameItem onlyBackupFilesCreatedOrModifiedOnAndAfter);

	public int getPastExpiryDays();

	public void setPastExpiryDays(int pastExpiryDays);

	/**
	 * Only the post steps have run flags here, isRunPostBackup and isRunPostScan. The pre-scan and
	 * pre-backup commands have no flag of their own in this interface.
	 */
	public String getPostBackupProcess();

	public void setPostBackupProcess(String postBackupProcess);

	public String getPostScanProcess();

	public void setPostScanProcess(String postScanProcess);

	public String getPreBackupProcess();

	public void setPreBackupProcess(String preBackupProcess);

	/**
	 * The user for the pre and post commands is an IdNameItem, while its password is a plain
	 * String set through a separate method.
	 */
	public IdNameItem getPrePostUserName();

	public void setPrePostUserName(IdNameItem prePostUserName);

	public String getPrePostUserPassword();

	public void setPrePostUserPassword(String prePostUserPassword);

	public String getPreScanProcess();

	public void setPreScanProcess(String preScanProcess);

	public boolean getPreserveFileAccesstimeForUnix();

	public void setPreserveFileAccesstimeForUnix(boolean preserveFileAccesstimeForUnix);

	public int getRetainPerDayPeriod();

	public void setRetainPerDayPeriod(int retainPerDayPeriod);

	public int getRetainPerMonthPeriod();

	public void setRetainPerMonthPeriod(int retainPerMonthPeriod);

	public int getRetainPerWeekPeriod();

	public void setRetainPerWeekPeriod(int retainPerWeekPeriod);

	public int getRetentionForDelStubsInDays();

	public void setRetentionForDelStubsInDays(int retentionForDelStubsInDays);

	public boolean isRunPostBackup();

	public void setRunPostBackup(boolean runPostBackup);

	public boolean isRunPostScan();

	public void setRunPostScan(boolean runPostScan);

	public int getRunTrueUpJobAfterDaysForFS();

	public void setRunTrueUpJobAfterDaysForFS(int runTrueUpJobAfterDaysForFS);

	public boolean isSingleInstanceOnIBM();

	public void setSingleInstanceOnIBM(boolean singleInstanceOnIBM);

	public int getSingleInstancingWhere();

	public void setSingleInstancingWhere(int singleInstancingWhere);

	/**
	 * Two setters take this int, setSelectedSnapEngineId and setSnapEngine.
	 */
	public int getSnapEngine();

	public void setSelectedSnapEngineId(int snapEngine);

	public void setSnapEngine(int snapEngine);

	public int getSnapFailureAction();

	public void setSnapFailureAction(int snapFailureAction);

	/**
	 * Its setter is setSnapEnabledOption.
	 */
	public boolean isSnapOptionEnabled();

	public void setSnapEnabledOption(boolean snapOptionEnabled);

	public IdNameItem getSnapProxyForMoveToTapeIdName();

	public void setSnapProxyForMoveToTapeIdName(IdNameItem snapProxyForMoveToTapeIdName);

	public IdNameItem getSnapProxyIdName();

	public void setSnapProxyIdName(IdNameItem snapProxyIdName);

	public boolean isSnapToTapeProxyEnabled();

	public void setSnapToTapeProxyEnabled(boolean snapToTapeProxyEnabled);

	public Compression getSoftwareCompressionType();

	public void setSoftwareCompressionType(Compression softwareCompressionType);

	public int getSourceDiskRetainItem();

	public void setSourceDiskRetainItem(int sourceDiskRetainItem);

	public IdNameItem getStoragePolicy();

	public void setStoragePolicy(IdNameItem storagePolicy);

	/**
	 * The same SubClientInfo can be wrapped in SubClientCompositeData for the subclient panels.
	 * Its getAdvancedOptionsPanelData sets empty common properties on this object when it has
	 * none, so opening the advanced panel changes the template's info.
	 */
	public SubClientInfo getSubClientInfo();

	public void setSubClientInfo(SubClientInfo subClientInfo);

	/**
	 * ISubclientService lists, creates and deletes templates by policy id, so this value links a
	 * template to its ISubclientPolicy.
	 */
	public int getSubclientPolicyId();

	public void setSubclientPolicyId(int subclientPolicyId);

	public int getSubclientPolicyRetention();

	public void setSubclientPolicyRetention(int subclientPolicyRetention);

	public int getSubclientScanFlags();

	public void setSubclientScanFlags(int subclientScanFlags);

	public boolean isSystemStateSubclient();

	public void setSystemStateSubclient(boolean systemStateSubclient);

	/**
	 * Its setter is setUseSystemStateVSS.
	 */
	public boolean isSystemStateVSSSet();

	public void setUseSystemStateVSS(boolean systemStateVSSSet);

	/**
	 * Its setter is setTrueUpOptionForFS; the day count for the true-up job is
	 * getRunTrueUpJobAfterDaysForFS.
	 */
	public boolean isTrueUpOptionEnabledForFS();

	public void setTrueUpOptionForFS(boolean trueUpOptionEnabledForFS);

	public boolean isUseQSnap();

	public void setUseQSnap(boolean useQSnap);

	public int getUseSourceForSnap();

	public void setUseSourceForSnap(int useSourceForSnap);

	public boolean isUseVSS();

	public void setUseVSS(boolean useVSS);

	public int getUseVssOptions();

	public void setUseVssOptions(int useVssOptions);

	/**
	 * One of three credential pairs on a template, next to the OCS user and the pre and post
	 * command user; each pair is set on its own.
	 */
	public String getUserName();

	public void setUserName(String userName);

	public String getUserPassword();

	public void setUserPassword(String userPassword);

	/** True until the server has given the template an id. */
	public boolean isNew();
}
