package telnerex.msgs.App;

import telnerex.msgs.CvEntities.TaskEntity;

/**
 * Message class CSFailoverConfigInfo of the App subsystem.
 */
public class CSFailoverConfigInfo {

	private FailoverSyncScheduleDetails failoverScheduleDetails;
	private TaskEntity backupSchedulePolicyInfo;
	private MiscSettingsForCSFailover miscSettings;
	private Object enableTestFailoverGUI;
	private Object networkInfo;

	public FailoverSyncScheduleDetails getFailoverScheduleDetails() {
		return failoverScheduleDetails;
	}

	public FailoverSyncScheduleDetails getFailoverScheduleDetails(boolean create) {
		if (failoverScheduleDetails == null && create) {
			failoverScheduleDetails = new FailoverSyncScheduleDetails();
		}
		return failoverScheduleDetails;
	}

	public void setFailoverScheduleDetails(FailoverSyncScheduleDetails failoverScheduleDetails) {
		this.failoverScheduleDetails = failoverScheduleDetails;
	}

	public TaskEntity getBackupSchedulePolicyInfo() {
		return backupSchedulePolicyInfo;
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
		return miscSettings;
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

	public Object getEnableTestFailoverGUI() {
		return enableTestFailoverGUI;
	}

	public void setEnableTestFailoverGUI(Object enableTestFailoverGUI) {
		this.enableTestFailoverGUI = enableTestFailoverGUI;
	}

	public Object getNetworkInfo() {
		return networkInfo;
	}

	public void setNetworkInfo(Object networkInfo) {
		this.networkInfo = networkInfo;
	}
}
