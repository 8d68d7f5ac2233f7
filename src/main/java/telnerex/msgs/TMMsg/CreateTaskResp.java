package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CreateTaskResp of the TMMsg subsystem: the jobs a task run now started.
 */
public class CreateTaskResp {
	private List<String> jobIds = new ArrayList<String>();

	public List<String> getJobIds() {
		return jobIds;
	}

	/**
	 * Replaces the list; a null argument makes getJobIds return null.
	 */
	public void setJobIds(List<String> jobIds) {
		this.jobIds = jobIds;
	}
}
