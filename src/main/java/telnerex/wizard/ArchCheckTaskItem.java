package telnerex.wizard;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.mediamanagement.ArchCheckByBarCodePanel;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.oldschedule.TaskItem;

import java.io.IOException;
import java.util.Observable;

/**
 * A data verification (archive check) job of a storage policy copy; observes the reply when it is
 * started now.
 */
public class ArchCheckTaskItem extends TaskItem implements ObserverEx {

	/**
	 * Both items start empty, never null.
	 */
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

	/** The reply to starting the job now: an item 2051 with id 0 is a failure, its name the error text. */
	public void update(Observable observable, Object object) {
		if (!(object instanceof GUIMessageIterator)) {
			return;
		}
		GUIMessageIterator iterator = (GUIMessageIterator) object;
		// Messages of any type other than 9 are ignored.
		if (iterator.getType() != 9) {
			return;
		}
		try {
			// Items of other types are discarded so the iterator moves past them. An item 2051
			// with a nonzero id is only logged, and the user sees nothing.
			while (iterator.next()) {
				if (iterator.getItemType() == 2051) {
					IdNameItem idName = iterator.getIdNameItem();
					if (idName.getId() == 0) {
						Utilities.showErrorMessage(idName.getName(), StringBank.SAVE_ERROR_1.getI18n());
					} else {
						Logger.instance().println("Received success for ArchCheckTaskItem");
					}
				} else {
					iterator.discard();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
