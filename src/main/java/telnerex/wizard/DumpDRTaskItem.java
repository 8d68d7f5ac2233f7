package telnerex.wizard;

import telnerex.oldschedule.TaskItem;

/**
 * A disaster recovery backup of the CommServe database to a dump location.
 */
public class DumpDRTaskItem extends TaskItem {

	private String dumpLocation;
	/** The DR backup type reported by the server: true for a full DR backup. */
	private boolean options;

	/**
	 * Leaves the job and task ids unset, unlike the constructor that takes them.
	 */
	public DumpDRTaskItem() {
	}

	public DumpDRTaskItem(long jobId, int taskId) {
		setJobId(jobId);
		setTaskId(taskId);
	}

	public String getDumpLocation() {
		return dumpLocation;
	}

	public void setDumpLocation(String dumpLocation) {
		this.dumpLocation = dumpLocation;
	}

	public boolean getOptions() {
		return options;
	}

	public void setOptions(boolean options) {
		this.options = options;
	}
}
