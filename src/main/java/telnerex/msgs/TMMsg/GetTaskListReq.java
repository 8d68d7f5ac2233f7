package telnerex.msgs.TMMsg;

/**
 * Message class GetTaskListReq of the TMMsg subsystem.
 */
public class GetTaskListReq {
	private TaskFilter filter;

	public TaskFilter getFilter() {
		return getFilter(true);
	}

	public TaskFilter getFilter(boolean create) {
		if (create && filter == null) {
			filter = new TaskFilter();
		}
		return filter;
	}

	public void setFilter(TaskFilter filter) {
		this.filter = filter;
	}
}
