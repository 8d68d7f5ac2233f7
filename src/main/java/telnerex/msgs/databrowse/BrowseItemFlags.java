/*
 * Holds thirteen yes/no attributes of one browsed item, each in a nullable Boolean so that a flag
 * never set is kept apart from one set to false. Each plain getter folds null into false, and each
 * setter takes a primitive, so once a flag is set it cannot be put back to null through this
 * class. Only backedUp has an overload that exposes the unset state.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseItemFlags of the databrowse subsystem.
 */
public class BrowseItemFlags {
	/**
	 * Null means never set; getFile() and the other plain getters report that as false, so through
	 * them an absent flag looks the same as an explicit false.
	 */
	private Boolean file;
	private Boolean mountPoint;
	private Boolean fileSet;
	private Boolean rawDevice;
	private Boolean deleted;
	private Boolean backedUp;
	private Boolean partial;
	private Boolean failed;
	private Boolean directory;
	private Boolean stub;
	private Boolean symLink;
	private Boolean unknown;
	private Boolean intermediate;

	public boolean getFile() {
		return file != null ? file : false;
	}

	public void setFile(boolean file) {
		this.file = file;
	}

	public boolean getMountPoint() {
		return mountPoint != null ? mountPoint : false;
	}

	public void setMountPoint(boolean mountPoint) {
		this.mountPoint = mountPoint;
	}

	public boolean getFileSet() {
		return fileSet != null ? fileSet : false;
	}

	public void setFileSet(boolean fileSet) {
		this.fileSet = fileSet;
	}

	public boolean getRawDevice() {
		return rawDevice != null ? rawDevice : false;
	}

	public void setRawDevice(boolean rawDevice) {
		this.rawDevice = rawDevice;
	}

	public boolean getDeleted() {
		return deleted != null ? deleted : false;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean getBackedUp() {
		return backedUp != null ? backedUp : false;
	}

	/**
	 * Unlike getBackedUp(), returns the raw field. It is null when the flag was never set and
	 * create is false; with create true an unset flag is first stored as false, so the call itself
	 * marks it as set. Example: on a fresh object getBackedUp(false) gives null, getBackedUp(true)
	 * gives false, and after that getBackedUp(false) also gives false.
	 */
	public Boolean getBackedUp(boolean create) {
		if (create && backedUp == null) {
			backedUp = false;
		}
		return backedUp;
	}

	public void setBackedUp(boolean backedUp) {
		this.backedUp = backedUp;
	}

	public boolean getPartial() {
		return partial != null ? partial : false;
	}

	public void setPartial(boolean partial) {
		this.partial = partial;
	}

	public boolean getFailed() {
		return failed != null ? failed : false;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public boolean getDirectory() {
		return directory != null ? directory : false;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public boolean getStub() {
		return stub != null ? stub : false;
	}

	public void setStub(boolean stub) {
		this.stub = stub;
	}

	public boolean getSymLink() {
		return symLink != null ? symLink : false;
	}

	public void setSymLink(boolean symLink) {
		this.symLink = symLink;
	}

	public boolean getUnknown() {
		return unknown != null ? unknown : false;
	}

	public void setUnknown(boolean unknown) {
		this.unknown = unknown;
	}

	public boolean getIntermediate() {
		return intermediate != null ? intermediate : false;
	}

	public void setIntermediate(boolean intermediate) {
		this.intermediate = intermediate;
	}
}
