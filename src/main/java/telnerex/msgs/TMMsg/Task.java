/*
 * Describes a task: name, description, TaskType, policy type, id, flags, security data, alert and
 * an editing marker. The script flag, editing marker and id are boxed, so an unset value is kept
 * apart inside the object while the primitive getters report false or 0 for it. Nested objects are
 * made on the first no-argument read. The policy type starts as DATA_PROTECTION rather than null.
 */
package telnerex.msgs.TMMsg;

import telnerex.msgs.App.EntitySecurity;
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
	/**
	 * A new Task reports DATA_PROTECTION until setPolicyType replaces it. Passing null is
	 * accepted, and the getter then returns null.
	 */
	private PolicyType policyType = PolicyType.DATA_PROTECTION;
	private Integer taskId;
	private SecurityAssociations securityAssociations;
	private Boolean isEditing;
	private TaskFlags taskFlags;
	private EntitySecurity taskSecurity;
	private String taskName;
	private String description;

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Reads an unset flag as false without storing anything. getScript(false) tells whether a
	 * value was ever set.
	 */
	public boolean getScript() {
		return script != null ? script : false;
	}

	/**
	 * Unlike the object getters, create true here stores Boolean false rather than a new object.
	 * With create false it returns null when the flag was never set.
	 */
	public Boolean getScript(boolean create) {
		if (create && script == null) {
			script = false;
		}
		return script;
	}

	/**
	 * Takes a boxed Boolean, so passing null returns the flag to unset. The int and boolean
	 * setters for the id and editing marker cannot do that.
	 */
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

	/**
	 * The alert, security associations, task flags and task security getters all share this shape.
	 * With create true a null field is filled with a new default object; with create false the
	 * field is returned as it is, possibly null.
	 */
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

	/**
	 * Returns 0 for an unset id. setTaskId takes an int, so it cannot put the field back to null.
	 */
	public int getTaskId() {
		return taskId != null ? taskId : 0;
	}

	public void setTaskId(int taskId) {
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

	/**
	 * An unset marker and an explicit false read the same here.
	 */
	public boolean getIsEditing() {
		return isEditing != null ? isEditing : false;
	}

	public void setIsEditing(boolean isEditing) {
		this.isEditing = isEditing;
	}

	public TaskFlags getTaskFlags() {
		return getTaskFlags(true);
	}

	public TaskFlags getTaskFlags(boolean create) {
		if (create && taskFlags == null) {
			taskFlags = new TaskFlags();
		}
		return taskFlags;
	}

	public void setTaskFlags(TaskFlags taskFlags) {
		this.taskFlags = taskFlags;
	}

	public EntitySecurity getTaskSecurity() {
		return getTaskSecurity(true);
	}

	public EntitySecurity getTaskSecurity(boolean create) {
		if (create && taskSecurity == null) {
			taskSecurity = new EntitySecurity();
		}
		return taskSecurity;
	}

	public void setTaskSecurity(EntitySecurity taskSecurity) {
		this.taskSecurity = taskSecurity;
	}
}
