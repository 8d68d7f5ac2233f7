/*
 * Holds three independent browse switches (file, volume, disk) and a FileLevelVMRestoreOption. The
 * switches are boxed and read as false until set. The nested option is created on its first
 * no-argument read.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class VirtualServerRstOption of the TMMsg subsystem.
 */
public class VirtualServerRstOption {
	/**
	 * Nothing here links the three switches, so any number of them may be true at once. Once a
	 * setter has run, a switch cannot be returned to unset.
	 */
	private Boolean isFileBrowse;
	private Boolean isVolumeBrowse;
	private Boolean isDiskBrowse;
	private FileLevelVMRestoreOption fileLevelVMRestoreOption;

	/**
	 * An unset switch and an explicit false read the same.
	 */
	public boolean getIsFileBrowse() {
		return isFileBrowse != null ? isFileBrowse : false;
	}

	public void setIsFileBrowse(boolean isFileBrowse) {
		this.isFileBrowse = isFileBrowse;
	}

	public boolean getIsVolumeBrowse() {
		return isVolumeBrowse != null ? isVolumeBrowse : false;
	}

	public void setIsVolumeBrowse(boolean isVolumeBrowse) {
		this.isVolumeBrowse = isVolumeBrowse;
	}

	public boolean getIsDiskBrowse() {
		return isDiskBrowse != null ? isDiskBrowse : false;
	}

	public void setIsDiskBrowse(boolean isDiskBrowse) {
		this.isDiskBrowse = isDiskBrowse;
	}

	public FileLevelVMRestoreOption getFileLevelVMRestoreOption() {
		return getFileLevelVMRestoreOption(true);
	}

	/**
	 * With create false this returns null if no FileLevelVMRestoreOption was ever set or created
	 * by the no-argument getter.
	 */
	public FileLevelVMRestoreOption getFileLevelVMRestoreOption(boolean create) {
		if (create && fileLevelVMRestoreOption == null) {
			fileLevelVMRestoreOption = new FileLevelVMRestoreOption();
		}
		return fileLevelVMRestoreOption;
	}

	public void setFileLevelVMRestoreOption(FileLevelVMRestoreOption fileLevelVMRestoreOption) {
		this.fileLevelVMRestoreOption = fileLevelVMRestoreOption;
	}
}
