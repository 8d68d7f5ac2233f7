/*
 * Carries the settings of a library inventory job: the library, its type, the operation and the
 * full-scan setting. The job and task ids are set at construction through the inherited setters.
 */
package telnerex.wizard;

import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;

/**
 * A library inventory job.
 */
public class InventoryJobTaskItem extends TaskItem {

	private IdNameItem libraryId;
	private String libraryType;
	private IdNameItem operation;
	/**
	 * This is an int rather than a boolean. It is stored and returned as given and defaults to 0.
	 */
	private int doFullScan;

	public InventoryJobTaskItem(long jobId, int taskId) {
		setJobId(jobId);
		setTaskId(taskId);
	}

	public IdNameItem getLibraryId() {
		return libraryId;
	}

	public void setLibraryId(IdNameItem libraryId) {
		this.libraryId = libraryId;
	}

	public String getLibraryType() {
		return libraryType;
	}

	public void setLibraryType(String libraryType) {
		this.libraryType = libraryType;
	}

	public IdNameItem getOperation() {
		return operation;
	}

	public void setOperation(IdNameItem operation) {
		this.operation = operation;
	}

	public int getDoFullScan() {
		return doFullScan;
	}

	public void setDoFullScan(int doFullScan) {
		this.doFullScan = doFullScan;
	}
}
