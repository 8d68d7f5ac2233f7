/*
 * Describes one client group together with its activity control, power management settings and two
 * job-scheduling flags. The group entity, activity control and power settings are created lazily
 * by their no-argument getters, which store a new empty instance when the field is null; the
 * boolean overloads with false return null instead. The two flags are plain booleans that default
 * to false.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class ClientGroupInfo of the App subsystem.
 */
public class ClientGroupInfo {

	private EntityActivityControl clientGroupActivityControl;
	private ClientGroupEntity clientGroup;
	private PowerManagementInfo powerManagementInfo;
	private boolean allowJobsToRunPastOperationWindowEnabled;
	private boolean queueConflictingJobsEnabledForCG;

	public EntityActivityControl getClientGroupActivityControl() {
		return getClientGroupActivityControl(true);
	}

	/**
	 * Because of this, calling the no-argument getter on a fresh object adds an empty
	 * EntityActivityControl to it, so a plain read changes the object's state. Read with false
	 * when you only need to check presence.
	 */
	public EntityActivityControl getClientGroupActivityControl(boolean create) {
		if (clientGroupActivityControl == null && create) {
			clientGroupActivityControl = new EntityActivityControl();
		}
		return clientGroupActivityControl;
	}

	public void setClientGroupActivityControl(EntityActivityControl clientGroupActivityControl) {
		this.clientGroupActivityControl = clientGroupActivityControl;
	}

	public ClientGroupEntity getClientGroup() {
		return getClientGroup(true);
	}

	public ClientGroupEntity getClientGroup(boolean create) {
		if (clientGroup == null && create) {
			clientGroup = new ClientGroupEntity();
		}
		return clientGroup;
	}

	public void setClientGroup(ClientGroupEntity clientGroup) {
		this.clientGroup = clientGroup;
	}

	public PowerManagementInfo getPowerManagementInfo() {
		return getPowerManagementInfo(true);
	}

	public PowerManagementInfo getPowerManagementInfo(boolean create) {
		if (powerManagementInfo == null && create) {
			powerManagementInfo = new PowerManagementInfo();
		}
		return powerManagementInfo;
	}

	public void setPowerManagementInfo(PowerManagementInfo powerManagementInfo) {
		this.powerManagementInfo = powerManagementInfo;
	}

	/**
	 * For either flag, unset and explicitly false cannot be told apart.
	 */
	public boolean getAllowJobsToRunPastOperationWindowEnabled() {
		return allowJobsToRunPastOperationWindowEnabled;
	}

	public void setAllowJobsToRunPastOperationWindowEnabled(boolean allowJobsToRunPastOperationWindowEnabled) {
		this.allowJobsToRunPastOperationWindowEnabled = allowJobsToRunPastOperationWindowEnabled;
	}

	public boolean getQueueConflictingJobsEnabledForCG() {
		return queueConflictingJobsEnabledForCG;
	}

	public void setQueueConflictingJobsEnabledForCG(boolean queueConflictingJobsEnabledForCG) {
		this.queueConflictingJobsEnabledForCG = queueConflictingJobsEnabledForCG;
	}
}
