/*
 * Describes one subtask by id, name, SubTaskType and TaskOperationType, each read and set on its
 * own.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class SubTask of the TMMsg subsystem.
 */
public class SubTask {
	private Integer subTaskId;
	private String subTaskName;
	private SubTaskType subTaskType;
	private TaskOperationType operationType;

	/**
	 * An id never set reads as 0, so an explicit 0 and an unset id look alike here. The int setter
	 * cannot clear the field back to null.
	 */
	public int getSubTaskId() {
		return subTaskId != null ? subTaskId : 0;
	}

	public void setSubTaskId(int subTaskId) {
		this.subTaskId = subTaskId;
	}

	public String getSubTaskName() {
		return subTaskName;
	}

	public void setSubTaskName(String subTaskName) {
		this.subTaskName = subTaskName;
	}

	public SubTaskType getSubTaskType() {
		return subTaskType;
	}

	public void setSubTaskType(SubTaskType subTaskType) {
		this.subTaskType = subTaskType;
	}

	public TaskOperationType getOperationType() {
		return operationType;
	}

	public void setOperationType(TaskOperationType operationType) {
		this.operationType = operationType;
	}
}
