package telnerex.wizard;

import telnerex.mediamanagement.ArchCheckByBarCodePanel;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;

/**
 * A data verification (archive check) job of a storage policy copy.
 */
public class ArchCheckTaskItem extends TaskItem {

	private IdNameItem archiveGroup = new IdNameItem();
	private IdNameItem copyId = new IdNameItem();
	/** Which jobs to verify (new, expired or both, as the option dialog numbers them). */
	private int archiveCheckOptions;
	/** 0: as many streams as the copy allows. */
	private int numberOfStreams;
	private boolean verifyContentByBarCode;
	private ArchCheckByBarCodePanel barCodePanel;

	public ArchCheckTaskItem() {
	}

	public ArchCheckTaskItem(long jobId, int taskId) {
		setJobId(jobId);
		setTaskId(taskId);
	}

	public IdNameItem getArchiveGroup() {
		return archiveGroup;
	}

	public void setArchiveGroup(IdNameItem archiveGroup) {
		this.archiveGroup = archiveGroup;
	}

	public IdNameItem getCopyId() {
		return copyId;
	}

	public void setCopyId(IdNameItem copyId) {
		this.copyId = copyId;
	}

	public int getArchiveCheckOptions() {
		return archiveCheckOptions;
	}

	public void setArchiveCheckOptions(int archiveCheckOptions) {
		this.archiveCheckOptions = archiveCheckOptions;
	}

	public int getNumberOfStreams() {
		return numberOfStreams;
	}

	public void setNumberOfStreams(int numberOfStreams) {
		this.numberOfStreams = numberOfStreams;
	}

	public boolean getVerifyContentByBarCode() {
		return verifyContentByBarCode;
	}

	public void setVerifyContentByBarCode(boolean verifyContentByBarCode) {
		this.verifyContentByBarCode = verifyContentByBarCode;
	}

	public ArchCheckByBarCodePanel getBarCodePanel() {
		return barCodePanel;
	}

	public void setBarCodePanel(ArchCheckByBarCodePanel barCodePanel) {
		this.barCodePanel = barCodePanel;
	}
}
