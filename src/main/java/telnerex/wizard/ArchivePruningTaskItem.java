/*
 * Holds the settings of a data aging job for scheduling and display; it has no behaviour of its
 * own. The three Vectors start empty and grow through the add methods, or they are replaced whole
 * by the full constructor or the setters.
 */
package telnerex.wizard;

import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;

import java.util.Vector;

/**
 * A data aging job: the aging option bits and the libraries, copies and clients it is limited to.
 */
public class ArchivePruningTaskItem extends TaskItem {

	private long options;
	private int extraOptions;
	/**
	 * Raw Vectors whose add methods put IdNameItem elements in them; the constructor and setters
	 * store the caller's Vector itself, so later changes on either side are seen by both.
	 */
	private Vector libraryIdItems = new Vector();
	private Vector copyIdItems = new Vector();
	private Vector clientIdItems = new Vector();
	private boolean pruneSRMData;

	public ArchivePruningTaskItem() {
	}

	/**
	 * The job and task ids are not set here. Each list passed in must be non-null for its matching
	 * add method to work.
	 */
	public ArchivePruningTaskItem(long options, int extraOptions, Vector libraryIdItems, Vector copyIdItems, Vector clientIdItems) {
		this.options = options;
		this.extraOptions = extraOptions;
		this.libraryIdItems = libraryIdItems;
		this.copyIdItems = copyIdItems;
		this.clientIdItems = clientIdItems;
	}

	public void addLibraryIdItems(IdNameItem item) {
		libraryIdItems.addElement(item);
	}

	public void addCopyIdItems(IdNameItem item) {
		copyIdItems.addElement(item);
	}

	public void addClientIdItems(IdNameItem item) {
		clientIdItems.addElement(item);
	}

	public long getOptions() {
		return options;
	}

	public void setOptions(long options) {
		this.options = options;
	}

	public int getExtraOptions() {
		return extraOptions;
	}

	public void setExtraOptions(int extraOptions) {
		this.extraOptions = extraOptions;
	}

	public Vector getLibraryIdItems() {
		return libraryIdItems;
	}

	public void setLibraryIdItems(Vector libraryIdItems) {
		this.libraryIdItems = libraryIdItems;
	}

	public Vector getCopyIdItems() {
		return copyIdItems;
	}

	public void setCopyIdItems(Vector copyIdItems) {
		this.copyIdItems = copyIdItems;
	}

	public Vector getClientIdItems() {
		return clientIdItems;
	}

	public void setClientIdItems(Vector clientIdItems) {
		this.clientIdItems = clientIdItems;
	}

	public boolean getPruneSRMData() {
		return pruneSRMData;
	}

	public void setPruneSRMData(boolean pruneSRMData) {
		this.pruneSRMData = pruneSRMData;
	}

	/**
	 * Lists and combo boxes show only the task type name, with no options or targets.
	 */
	public String toString() {
		return getTaskTypeName();
	}
}
