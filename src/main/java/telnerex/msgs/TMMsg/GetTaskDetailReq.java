package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetTaskDetailReq of the TMMsg subsystem.
 */
@Id(5)
@TagId(41)
public class GetTaskDetailReq {
	private Integer taskId;

	/**
	 * Unset reads as 0, the same as an explicit task id 0.
	 */
	public int getTaskId() {
		return taskId != null ? taskId : 0;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
