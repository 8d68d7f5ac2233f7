/*
 * Response holding one TaskInfo. getTaskInfo() creates an empty one if absent, while
 * getTaskInfo(false) returns null instead.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class GetTaskDetailResp of the TMMsg subsystem.
 */
public class GetTaskDetailResp {
	private TaskInfo taskInfo;

	public TaskInfo getTaskInfo() {
		return getTaskInfo(true);
	}

	public TaskInfo getTaskInfo(boolean create) {
		if (create && taskInfo == null) {
			taskInfo = new TaskInfo();
		}
		return taskInfo;
	}

	public void setTaskInfo(TaskInfo taskInfo) {
		this.taskInfo = taskInfo;
	}
}
