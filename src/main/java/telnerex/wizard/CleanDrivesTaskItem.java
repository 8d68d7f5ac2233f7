/*
 * Holds a drive cleaning job's settings as set by its creator; the class has no logic. It has no
 * no-argument constructor, so every item carries job and task ids from the start. libraryId and
 * libraryItem are kept separately, and nothing here keeps them in step.
 */
package telnerex.wizard;

import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;

/**
 * A drive cleaning job of a library.
 */
public class CleanDrivesTaskItem extends TaskItem {

	private int libraryId;
	private IdNameItem libraryItem;
	private long options;
	private int rangeType;
	private int rangeValue;

	public CleanDrivesTaskItem(long jobId, int taskId) {
		setJobId(jobId);
		setTaskId(taskId);
	}

	public int getLibraryId() {
		return libraryId;
	}

	public void setLibraryId(int libraryId) {
		this.libraryId = libraryId;
	}

	public IdNameItem getLibraryItem() {
		return libraryItem;
	}

	public void setLibraryItem(IdNameItem libraryItem) {
		this.libraryItem = libraryItem;
	}

	public long getOptions() {
		return options;
	}

	public void setOptions(long options) {
		this.options = options;
	}

	public int getRangeType() {
		return rangeType;
	}

	public void setRangeType(int rangeType) {
		this.rangeType = rangeType;
	}

	public int getRangeValue() {
		return rangeValue;
	}

	public void setRangeValue(int rangeValue) {
		this.rangeValue = rangeValue;
	}
}
