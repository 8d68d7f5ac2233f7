package telnerex.msgs.App;

/**
 * Message class AgentProps of the App subsystem.
 */
public class AgentProps {

	private boolean createIndexOnFull;
	private boolean createIndexOnFail;
	private Object isSRMAgentEnabled;
	private Object isSRMdataCollectionEnabled;
	private Object agentArchivePropertiesFlag;
	private Object honorArchiverRetention;
	private Object enableOCSOnBackupAgent;
	private Object maxSimultaneousStubRecoveries;
	private Object isAccessTimeCollected;
	private Object isMarkedDeleted;
	private Object agentVersion;
	private Object appPriority;
	private Object installDate;
	private Object userDescription;
	private Object appTypePathnameSeperator;
	private String appTypePathnameOrder;
	private Object qsnapMaxCacheSize;
	private Object qsnapMinCacheSize;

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

	public Object getIsSRMAgentEnabled() {
		return isSRMAgentEnabled;
	}

	public void setIsSRMAgentEnabled(Object isSRMAgentEnabled) {
		this.isSRMAgentEnabled = isSRMAgentEnabled;
	}

	public Object getIsSRMdataCollectionEnabled() {
		return isSRMdataCollectionEnabled;
	}

	public void setIsSRMdataCollectionEnabled(Object isSRMdataCollectionEnabled) {
		this.isSRMdataCollectionEnabled = isSRMdataCollectionEnabled;
	}

	public Object getAgentArchivePropertiesFlag() {
		return agentArchivePropertiesFlag;
	}

	public void setAgentArchivePropertiesFlag(Object agentArchivePropertiesFlag) {
		this.agentArchivePropertiesFlag = agentArchivePropertiesFlag;
	}

	public Object getHonorArchiverRetention() {
		return honorArchiverRetention;
	}

	public void setHonorArchiverRetention(Object honorArchiverRetention) {
		this.honorArchiverRetention = honorArchiverRetention;
	}

	public Object getEnableOCSOnBackupAgent() {
		return enableOCSOnBackupAgent;
	}

	public void setEnableOCSOnBackupAgent(Object enableOCSOnBackupAgent) {
		this.enableOCSOnBackupAgent = enableOCSOnBackupAgent;
	}

	public Object getMaxSimultaneousStubRecoveries() {
		return maxSimultaneousStubRecoveries;
	}

	public void setMaxSimultaneousStubRecoveries(Object maxSimultaneousStubRecoveries) {
		this.maxSimultaneousStubRecoveries = maxSimultaneousStubRecoveries;
	}

	public Object getIsAccessTimeCollected() {
		return isAccessTimeCollected;
	}

	public void setIsAccessTimeCollected(Object isAccessTimeCollected) {
		this.isAccessTimeCollected = isAccessTimeCollected;
	}

	public Object getIsMarkedDeleted() {
		return isMarkedDeleted;
	}

	public void setIsMarkedDeleted(Object isMarkedDeleted) {
		this.isMarkedDeleted = isMarkedDeleted;
	}

	public Object getAgentVersion() {
		return agentVersion;
	}

	public void setAgentVersion(Object agentVersion) {
		this.agentVersion = agentVersion;
	}

	public Object getAppPriority() {
		return appPriority;
	}

	public void setAppPriority(Object appPriority) {
		this.appPriority = appPriority;
	}

	public Object getInstallDate() {
		return installDate;
	}

	public void setInstallDate(Object installDate) {
		this.installDate = installDate;
	}

	public Object getUserDescription() {
		return userDescription;
	}

	public void setUserDescription(Object userDescription) {
		this.userDescription = userDescription;
	}

	public Object getAppTypePathnameSeperator() {
		return appTypePathnameSeperator;
	}

	public void setAppTypePathnameSeperator(Object appTypePathnameSeperator) {
		this.appTypePathnameSeperator = appTypePathnameSeperator;
	}

	public String getAppTypePathnameOrder() {
		return appTypePathnameOrder;
	}

	public void setAppTypePathnameOrder(String appTypePathnameOrder) {
		this.appTypePathnameOrder = appTypePathnameOrder;
	}

	public Object getQsnapMaxCacheSize() {
		return qsnapMaxCacheSize;
	}

	public void setQsnapMaxCacheSize(Object qsnapMaxCacheSize) {
		this.qsnapMaxCacheSize = qsnapMaxCacheSize;
	}

	public Object getQsnapMinCacheSize() {
		return qsnapMinCacheSize;
	}

	public void setQsnapMinCacheSize(Object qsnapMinCacheSize) {
		this.qsnapMinCacheSize = qsnapMinCacheSize;
	}
}
