/*
 * Keeps the settings of a CS failover configuration as a mutable bean: nested settings objects,
 * flags, a status and two lists of nodes or clients. Most object-valued properties share one lazy
 * pattern. The no-argument getter delegates to the boolean overload with true, so reading a
 * property that was never set creates a default instance, stores it and returns it. The overload
 * with false returns the stored value, or null, without allocating, which lets callers test
 * whether a part was ever filled. The two lists are created with the object, have no setters and
 * are handed out directly, so callers edit them in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.TaskEntity;

/**
 * Message class CSFailoverConfigInfo of the App subsystem.
 */
public class CSFailoverConfigInfo {

	private FailoverSyncScheduleDetails failoverScheduleDetails;
	private TaskEntity backupSchedulePolicyInfo;
	private MiscSettingsForCSFailover miscSettings;
	private boolean enableTestFailoverGUI;
	private CSFailoverNetworkConnectivity networkInfo;
	private String csLiveSyncPackageUrl;
	private boolean isActiveInstanceConfigurationPending;
	private boolean isDRInstanceConfigurationPending;
	private boolean isFailoverPackageConfigured;
	private CSFailoverMonitoringClients monitoringClients;
	private List<CSDRFailoverNode> failoverNodes = new ArrayList<CSDRFailoverNode>();
	private StoragePolicyEntity backupStoragePolicy;
	private CSFailoverConfigStatus configStatus;
	private boolean isAutoScaleEnabled;
	private List<ClientEntity> hyperVisorClientList = new ArrayList<ClientEntity>();
	private ClientEntity selectedHyperVisorClient;
	private AlertEntity alertEntity;

	public FailoverSyncScheduleDetails getFailoverScheduleDetails() {
		return getFailoverScheduleDetails(true);
	}

	/**
	 * With create true and the field null, a new FailoverSyncScheduleDetails is stored before
	 * returning, so later calls return that same instance. With create false the field is returned
	 * unchanged, possibly null.
	 */
	public FailoverSyncScheduleDetails getFailoverScheduleDetails(boolean create) {
		if (failoverScheduleDetails == null && create) {
			failoverScheduleDetails = new FailoverSyncScheduleDetails();
		}
		return failoverScheduleDetails;
	}

	/**
	 * Passing null clears the value; the next no-argument get then builds a fresh empty instance
	 * rather than returning null.
	 */
	public void setFailoverScheduleDetails(FailoverSyncScheduleDetails failoverScheduleDetails) {
		this.failoverScheduleDetails = failoverScheduleDetails;
	}

	public TaskEntity getBackupSchedulePolicyInfo() {
		return getBackupSchedulePolicyInfo(true);
	}

	public TaskEntity getBackupSchedulePolicyInfo(boolean create) {
		if (backupSchedulePolicyInfo == null && create) {
			backupSchedulePolicyInfo = new TaskEntity();
		}
		return backupSchedulePolicyInfo;
	}

	public void setBackupSchedulePolicyInfo(TaskEntity backupSchedulePolicyInfo) {
		this.backupSchedulePolicyInfo = backupSchedulePolicyInfo;
	}

	public MiscSettingsForCSFailover getMiscSettings() {
		return getMiscSettings(true);
	}

	public MiscSettingsForCSFailover getMiscSettings(boolean create) {
		if (miscSettings == null && create) {
			miscSettings = new MiscSettingsForCSFailover();
		}
		return miscSettings;
	}

	public void setMiscSettings(MiscSettingsForCSFailover miscSettings) {
		this.miscSettings = miscSettings;
	}

	/**
	 * Plain boolean fields like this one default to false, so an unset flag cannot be told apart
	 * from one set to false.
	 */
	public boolean getEnableTestFailoverGUI() {
		return enableTestFailoverGUI;
	}

	public void setEnableTestFailoverGUI(boolean enableTestFailoverGUI) {
		this.enableTestFailoverGUI = enableTestFailoverGUI;
	}

	public CSFailoverNetworkConnectivity getNetworkInfo() {
		return getNetworkInfo(true);
	}

	public CSFailoverNetworkConnectivity getNetworkInfo(boolean create) {
		if (networkInfo == null && create) {
			networkInfo = new CSFailoverNetworkConnectivity();
		}
		return networkInfo;
	}

	public void setNetworkInfo(CSFailoverNetworkConnectivity networkInfo) {
		this.networkInfo = networkInfo;
	}

	public String getCsLiveSyncPackageUrl() {
		return csLiveSyncPackageUrl;
	}

	public void setCsLiveSyncPackageUrl(String csLiveSyncPackageUrl) {
		this.csLiveSyncPackageUrl = csLiveSyncPackageUrl;
	}

	public boolean getIsActiveInstanceConfigurationPending() {
		return isActiveInstanceConfigurationPending;
	}

	public void setIsActiveInstanceConfigurationPending(boolean isActiveInstanceConfigurationPending) {
		this.isActiveInstanceConfigurationPending = isActiveInstanceConfigurationPending;
	}

	public boolean getIsDRInstanceConfigurationPending() {
		return isDRInstanceConfigurationPending;
	}

	public void setIsDRInstanceConfigurationPending(boolean isDRInstanceConfigurationPending) {
		this.isDRInstanceConfigurationPending = isDRInstanceConfigurationPending;
	}

	public boolean getIsFailoverPackageConfigured() {
		return isFailoverPackageConfigured;
	}

	public void setIsFailoverPackageConfigured(boolean isFailoverPackageConfigured) {
		this.isFailoverPackageConfigured = isFailoverPackageConfigured;
	}

	public CSFailoverMonitoringClients getMonitoringClients() {
		return getMonitoringClients(true);
	}

	public CSFailoverMonitoringClients getMonitoringClients(boolean create) {
		if (monitoringClients == null && create) {
			monitoringClients = new CSFailoverMonitoringClients();
		}
		return monitoringClients;
	}

	public void setMonitoringClients(CSFailoverMonitoringClients monitoringClients) {
		this.monitoringClients = monitoringClients;
	}

	/**
	 * Returns the live list created at construction and never null. There is no setter, so adding
	 * or removing nodes must go through this reference.
	 */
	public List<CSDRFailoverNode> getFailoverNodes() {
		return failoverNodes;
	}

	public StoragePolicyEntity getBackupStoragePolicy() {
		return getBackupStoragePolicy(true);
	}

	public StoragePolicyEntity getBackupStoragePolicy(boolean create) {
		if (backupStoragePolicy == null && create) {
			backupStoragePolicy = new StoragePolicyEntity();
		}
		return backupStoragePolicy;
	}

	public void setBackupStoragePolicy(StoragePolicyEntity backupStoragePolicy) {
		this.backupStoragePolicy = backupStoragePolicy;
	}

	/**
	 * Unlike the nested objects, the status is not created lazily. It stays null until set rather
	 * than defaulting to OFF, so callers must handle null as well as OFF and ON.
	 */
	public CSFailoverConfigStatus getConfigStatus() {
		return configStatus;
	}

	public void setConfigStatus(CSFailoverConfigStatus configStatus) {
		this.configStatus = configStatus;
	}

	public boolean getIsAutoScaleEnabled() {
		return isAutoScaleEnabled;
	}

	public void setIsAutoScaleEnabled(boolean isAutoScaleEnabled) {
		this.isAutoScaleEnabled = isAutoScaleEnabled;
	}

	/**
	 * Like the failover nodes, this is a live, never-null list with no setter.
	 */
	public List<ClientEntity> getHyperVisorClientList() {
		return hyperVisorClientList;
	}

	public ClientEntity getSelectedHyperVisorClient() {
		return getSelectedHyperVisorClient(true);
	}

	/**
	 * Creates an empty ClientEntity when none is selected and create is true, so
	 * getSelectedHyperVisorClient() can never report that nothing is selected; use the false
	 * overload for that check.
	 */
	public ClientEntity getSelectedHyperVisorClient(boolean create) {
		if (selectedHyperVisorClient == null && create) {
			selectedHyperVisorClient = new ClientEntity();
		}
		return selectedHyperVisorClient;
	}

	public void setSelectedHyperVisorClient(ClientEntity selectedHyperVisorClient) {
		this.selectedHyperVisorClient = selectedHyperVisorClient;
	}

	public AlertEntity getAlertEntity() {
		return getAlertEntity(true);
	}

	public AlertEntity getAlertEntity(boolean create) {
		if (alertEntity == null && create) {
			alertEntity = new AlertEntity();
		}
		return alertEntity;
	}

	public void setAlertEntity(AlertEntity alertEntity) {
		this.alertEntity = alertEntity;
	}
}
