package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetTaskListResp of the TMMsg subsystem.
 */
public class GetTaskListResp {
	/**
	 * Starts empty and has no setter, so callers fill the returned list in place.
	 */
	private List<TaskInfo> taskDetail = new ArrayList<TaskInfo>();

	public List<TaskInfo> getTaskDetail() {
		return taskDetail;
	}
}
