/*
 * Collects the parameters of a media export task: the context it was created in, its job and task
 * ids, three lists of what to export, and scalar settings such as library, location, cycles, range
 * and verification. Callers fill it through the add and set methods and read it back through the
 * getters.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;

import java.util.Vector;

/**
 * An export of media from a library (by media, storage policies or copies) to a location.
 */
public class MediaExportTaskItem extends TaskItem {

	/**
	 * Fixed at construction and handed out unchanged by getContext.
	 */
	private final IContext context;

	/**
	 * The three lists start empty and grow only through the add methods. The getters return these
	 * same Vector objects, so whatever a caller does to a returned list changes this task.
	 */
	private Vector media = new Vector();
	private Vector storagePolicies = new Vector();
	private Vector storagePolicyCopies = new Vector();
	private int cycles;
	private int libraryId;
	/**
	 * libraryId and libraryItem are set separately, and nothing here keeps them consistent.
	 */
	private IdNameItem libraryItem;
	private String location;
	private int mediaCount;
	private int operation;
	private long options;
	private int rangeType;
	private int rangeValue;
	private boolean verifyMedia;

	public MediaExportTaskItem(IContext context, long jobId, int taskId) {
		this.context = context;
		setJobId(jobId);
		setTaskId(taskId);
	}

	public IContext getContext() {
		return context;
	}

	public void addMedia(IdNameItem media) {
		this.media.addElement(media);
	}

	public void addStoragePolicy(IdNameItem policy) {
		storagePolicies.addElement(policy);
	}

	/**
	 * Copies are added as IdIdNameItem, while media and policies are IdNameItem. The raw Vector
	 * does not enforce either type.
	 */
	public void addStoragePolicyCopy(IdIdNameItem copy) {
		storagePolicyCopies.addElement(copy);
	}

	public Vector getMedia() {
		return media;
	}

	public Vector getStoragePolicies() {
		return storagePolicies;
	}

	public Vector getStoragePolicyCopies() {
		return storagePolicyCopies;
	}

	public int getCycles() {
		return cycles;
	}

	public void setCycles(int cycles) {
		this.cycles = cycles;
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

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getMediaCount() {
		return mediaCount;
	}

	public void setMediaCount(int mediaCount) {
		this.mediaCount = mediaCount;
	}

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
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

	public boolean getVerifyMedia() {
		return verifyMedia;
	}

	public void setVerifyMedia(boolean verifyMedia) {
		this.verifyMedia = verifyMedia;
	}
}
