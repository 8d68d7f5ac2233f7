/*
 * Adds a task name whose create-getter stores and returns an empty string when none was set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class TaskEntity of the CvEntities subsystem.
 */
public class TaskEntity extends GenericEntity {
	private String taskName;

	public String getTaskName() {
		return taskName;
	}

	/**
	 * With false, null means no name was ever given.
	 */
	public String getTaskName(boolean create) {
		if (create && taskName == null) {
			taskName = "";
		}
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
}
