/*
 * Request carrying one TaskFilter. The no-arg getter creates and stores an empty filter on first
 * access, whereas getFilter(false) leaves the field null.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetTaskListReq of the TMMsg subsystem.
 */
@Id(6)
@TagId(41)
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
