package telnerex.msgs.TMMsg;

import telnerex.msgs.App.SecurityAssociations;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class Task of the TMMsg subsystem.
 */
public class Task {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private Boolean script;
	private TaskType taskType;
	private GenericEntity alert;
	private PolicyType policyType;
	private Integer taskId;
	private SecurityAssociations securityAssociations;

	public boolean getScript() {
		return script != null ? script : false;
	}

	public Boolean getScript(boolean create) {
		if (create && script == null) {
			script = false;
		}
		return script;
	}

	public void setScript(Boolean script) {
		this.script = script;
	}

	public TaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(TaskType taskType) {
		this.taskType = taskType;
	}

	public GenericEntity getAlert() {
		return getAlert(true);
	}

	public GenericEntity getAlert(boolean create) {
		if (create && alert == null) {
			alert = new GenericEntity();
		}
		return alert;
	}

	public void setAlert(GenericEntity alert) {
		this.alert = alert;
	}

	public PolicyType getPolicyType() {
		return policyType;
	}

	public void setPolicyType(PolicyType policyType) {
		this.policyType = policyType;
	}

	public int getTaskId() {
		return taskId != null ? taskId : 0;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}

	public SecurityAssociations getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	public SecurityAssociations getSecurityAssociations(boolean create) {
		if (create && securityAssociations == null) {
			securityAssociations = new SecurityAssociations();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociations securityAssociations) {
		this.securityAssociations = securityAssociations;
	}
}
