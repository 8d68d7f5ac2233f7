/*
 * Flat holder of an agent's properties: index and SRM flags, archive and stub-recovery settings,
 * version and description strings, priority, installDate and qsnap cache bounds. Every member is a
 * field with a matching get/set pair; nothing is derived, checked or lazily created. Booleans read
 * false, longs 0 and strings null until set.
 */
package telnerex.msgs.App;

/**
 * Message class AgentProps of the App subsystem.
 */
public class AgentProps {

	/**
	 * The two index flags are independent; setting one leaves the other unchanged.
	 */
	private boolean createIndexOnFull;
	private boolean createIndexOnFail;
	/**
	 * The SRM agent flag and the SRM data collection flag are separate; nothing here ties the
	 * second to the first.
	 */
	private boolean isSRMAgentEnabled;
	private boolean isSRMdataCollectionEnabled;
	/**
	 * A stored flag only; setting it starts no work by itself.
	 */
	private boolean agentArchivePropertiesFlag;
	private boolean honorArchiverRetention;
	/**
	 * Independent boolean, false until set.
	 */
	private boolean enableOCSOnBackupAgent;
	/**
	 * A long count stored unchanged; 0 is also the unset value, so zero and never-set look the
	 * same.
	 */
	private long maxSimultaneousStubRecoveries;
	private boolean isAccessTimeCollected;
	/**
	 * Only a stored flag; setting it to true deletes nothing by itself.
	 */
	private boolean isMarkedDeleted;
	/**
	 * Strings stay null until set, so readers must handle null.
	 */
	private String agentVersion;
	/**
	 * Stored as given; nothing here orders or limits it.
	 */
	private long appPriority;
	/**
	 * Held as a plain long; this class applies no unit or conversion.
	 */
	private long installDate;
	private String userDescription;
	/**
	 * Separator and order are plain strings, kept as given with no parsing; the accessors keep the
	 * field's spelling.
	 */
	private String appTypePathnameSeperator;
	private String appTypePathnameOrder;
	/**
	 * Max and min cache sizes are separate longs; nothing here keeps min at or below max.
	 */
	private long qsnapMaxCacheSize;
	private long qsnapMinCacheSize;

	public boolean getCreateIndexOnFull() {
		return createIndexOnFull;
	}

	public void setCreateIndexOnFull(boolean createIndexOnFull) {
		this.createIndexOnFull = createIndexOnFull;
	}

	public boolean getCreateIndexOnFail() {
		return createIndexOnFail;
	}

	public void setCreateIndexOnFail(boolean createIndexOnFail) {
		this.createIndexOnFail = createIndexOnFail;
	}

	/**
	 * Boolean getters use the get prefix, not is, for example getIsSRMAgentEnabled.
	 */
	public boolean getIsSRMAgentEnabled() {
		return isSRMAgentEnabled;
	}

	public void setIsSRMAgentEnabled(boolean isSRMAgentEnabled) {
		this.isSRMAgentEnabled = isSRMAgentEnabled;
	}

	public boolean getIsSRMdataCollectionEnabled() {
		return isSRMdataCollectionEnabled;
	}

	public void setIsSRMdataCollectionEnabled(boolean isSRMdataCollectionEnabled) {
		this.isSRMdataCollectionEnabled = isSRMdataCollectionEnabled;
	}

	public boolean getAgentArchivePropertiesFlag() {
		return agentArchivePropertiesFlag;
	}

	public void setAgentArchivePropertiesFlag(boolean agentArchivePropertiesFlag) {
		this.agentArchivePropertiesFlag = agentArchivePropertiesFlag;
	}

	public boolean getHonorArchiverRetention() {
		return honorArchiverRetention;
	}

	public void setHonorArchiverRetention(boolean honorArchiverRetention) {
		this.honorArchiverRetention = honorArchiverRetention;
	}

	public boolean getEnableOCSOnBackupAgent() {
		return enableOCSOnBackupAgent;
	}

	public void setEnableOCSOnBackupAgent(boolean enableOCSOnBackupAgent) {
		this.enableOCSOnBackupAgent = enableOCSOnBackupAgent;
	}

	public long getMaxSimultaneousStubRecoveries() {
		return maxSimultaneousStubRecoveries;
	}

	public void setMaxSimultaneousStubRecoveries(long maxSimultaneousStubRecoveries) {
		this.maxSimultaneousStubRecoveries = maxSimultaneousStubRecoveries;
	}

	public boolean getIsAccessTimeCollected() {
		return isAccessTimeCollected;
	}

	public void setIsAccessTimeCollected(boolean isAccessTimeCollected) {
		this.isAccessTimeCollected = isAccessTimeCollected;
	}

	public boolean getIsMarkedDeleted() {
		return isMarkedDeleted;
	}

	public void setIsMarkedDeleted(boolean isMarkedDeleted) {
		this.isMarkedDeleted = isMarkedDeleted;
	}

	public String getAgentVersion() {
		return agentVersion;
	}

	public void setAgentVersion(String agentVersion) {
		this.agentVersion = agentVersion;
	}

	public long getAppPriority() {
		return appPriority;
	}

	public void setAppPriority(long appPriority) {
		this.appPriority = appPriority;
	}

	public long getInstallDate() {
		return installDate;
	}

	public void setInstallDate(long installDate) {
		this.installDate = installDate;
	}

	public String getUserDescription() {
		return userDescription;
	}

	public void setUserDescription(String userDescription) {
		this.userDescription = userDescription;
	}

	public String getAppTypePathnameSeperator() {
		return appTypePathnameSeperator;
	}

	public void setAppTypePathnameSeperator(String appTypePathnameSeperator) {
		this.appTypePathnameSeperator = appTypePathnameSeperator;
	}

	public String getAppTypePathnameOrder() {
		return appTypePathnameOrder;
	}

	public void setAppTypePathnameOrder(String appTypePathnameOrder) {
		this.appTypePathnameOrder = appTypePathnameOrder;
	}

	public long getQsnapMaxCacheSize() {
		return qsnapMaxCacheSize;
	}

	public void setQsnapMaxCacheSize(long qsnapMaxCacheSize) {
		this.qsnapMaxCacheSize = qsnapMaxCacheSize;
	}

	public long getQsnapMinCacheSize() {
		return qsnapMinCacheSize;
	}

	public void setQsnapMinCacheSize(long qsnapMinCacheSize) {
		this.qsnapMinCacheSize = qsnapMinCacheSize;
	}
}
