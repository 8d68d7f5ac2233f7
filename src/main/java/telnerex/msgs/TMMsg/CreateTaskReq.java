/*
 * Request message holding one TaskInfo. The no-arg getter builds an empty TaskInfo on first access
 * so callers can fill it in place, and getTaskInfo(false) reports absence as null.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class CreateTaskReq of the TMMsg subsystem.
 */
@Id(2)
@TagId(41)
public class CreateTaskReq {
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
