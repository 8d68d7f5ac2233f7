package telnerex.ida.filerepl;

import telnerex.wizard.BackupTaskItem;

/**
 * A scheduled task that creates a consistency (recovery) point of a replication set.
 */
public class CreateConsistencyPointTaskItem extends BackupTaskItem {

	/**
	 * All values go unchanged to BackupTaskItem.
	 */
	public CreateConsistencyPointTaskItem(long jobId, int taskId, int options) {
		super(jobId, taskId, options);
	}
}
