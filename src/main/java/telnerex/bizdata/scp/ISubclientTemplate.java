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

	public void setArchiveKeepItem(int archiveKeepItem);

	public void setArchiveRetentionMode(int archiveRetentionMode);

	public boolean isBackupSystemState();

	public boolean isBackupSystemStateOnFullBackup();

	public boolean isBkpOnlyFilesToBeArchived();

	public int getBufferSize();

	public StringPath[] getContent();

	public boolean isDefaultSubclient();

	public boolean isDeletePst();

	public DiskCleanupFileTypes getDiskCleanupFileTypes();

	public boolean isDiskCleanupModified();

	public boolean getDonotCreateStub();

	public boolean isEnableAccessControl();

	public boolean isEnableAppleDoubleSupport();

	public boolean isEnableFolderLevelMultiThreadingForUnix();

	public boolean getEnableOnepass();

	public void setEnableOnepass(boolean enableOnepass);

	public boolean getEnableRedundancyForDataBackedup();

	public boolean getEnableStubbing();

	public EnableSubclientActivityAfterDelay getEnableSubclientActivityAfterDelay();

	public String[] getExclusionFilter();

	public void setExtendStoragePolicyRetention(int extendStoragePolicyRetention);

	public int getFileAccessTime();

	public int getFileCreateTime();

	public int getFileModifyTime();

	public int getFolderLevelThreadCountForUnix();

	public int getHighDiskSpace();

	public int getId();

	public int getIncludeGlobalFilters();

	public String[] getInclusionFilter();

	public int getLowDiskSpace();

	public int getMaximumFileSize();

	public int getMessageSize();

	public boolean getMigrateReadOnlyFiles();

	public String getName();

	public int getNetworkAgents();

	public int getNetworkThrottle();

	public boolean isNewPolicy();

	public int getNumberOfDataStreams();

	public void setNumberOfSynFullVesrion(int numberOfSynFullVesrion);

	public boolean isOcsBackup();

	public String getOcsUserName();

	public void setOlderFileVersionMode(int olderFileVersionMode);

	public void setOlderVersion(int olderVersion);

	public IdIdNameItem getOnlyBackupFilesCreatedOrModifiedOnAndAfter();

	public void setPastExpiryDays(int pastExpiryDays);

	public String getPostBackupProcess();

	public String getPostScanProcess();

	public String getPreBackupProcess();

	public String getPrePostUserName();

	public String getPreScanProcess();

	public boolean getPreserveFileAccesstimeForUnix();

	public void setRetainPerDayPeriod(int retainPerDayPeriod);

	public void setRetainPerMonthPeriod(int retainPerMonthPeriod);

	public void setRetainPerWeekPeriod(int retainPerWeekPeriod);

	public void setRetentionForDelStubsInDays(int retentionForDelStubsInDays);

	public boolean isRunPostBackup();

	public boolean isRunPostScan();

	public int getRunTrueUpJobAfterDaysForFS();

	public boolean isSingleInstanceOnIBM();

	public void setSingleInstanceOnIBM(boolean singleInstanceOnIBM);

	public int getSingleInstancingWhere();

	public int getSnapEngine();

	public int getSnapFailureAction();

	public boolean isSnapOptionEnabled();

	public IdNameItem getSnapProxyForMoveToTapeIdName();

	public IdNameItem getSnapProxyIdName();

	public boolean isSnapToTapeProxyEnabled();

	public Compression getSoftwareCompressionType();

	public void setSourceDiskRetainItem(int sourceDiskRetainItem);

	public IdNameItem getStoragePolicy();

	public SubClientInfo getSubClientInfo();

	public void setSubClientInfo(SubClientInfo subClientInfo);

	public int getSubclientPolicyId();

	public int getSubclientPolicyRetention();

	public int getSubclientScanFlags();

	public boolean isSystemStateSubclient();

	public boolean isSystemStateVSSSet();

	public boolean isTrueUpOptionEnabledForFS();

	public boolean isUseQSnap();

	public int getUseSourceForSnap();

	public boolean isUseVSS();

	public int getUseVssOptions();

	/** True until the server has given the template an id. */
	public boolean isNew();
}
