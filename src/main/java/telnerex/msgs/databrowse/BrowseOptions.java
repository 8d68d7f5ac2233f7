package telnerex.msgs.databrowse;

/**
 * Message class BrowseOptions of the databrowse subsystem.
 */
public class BrowseOptions {
	/**
	 * Every option is a boxed Boolean; the getters report unset as false, so false and unset look
	 * alike to callers.
	 */
	private Boolean showDeletedFiles;
	private Boolean restoreIndex;
	private Boolean imageBrowse;
	private Boolean includeAgedData;
	/**
	 * The three vs*Browse flags are independent fields; this class does not enforce that only one
	 * is set.
	 */
	private Boolean vsFileBrowse;
	private Boolean vsVolumeBrowse;
	private Boolean vsDiskBrowse;
	/**
	 * skipIndexRestore and restoreIndex are separate fields, and nothing here stops both from
	 * being true.
	 */
	private Boolean skipIndexRestore;
	private Boolean viewBackupCopy;
	private Boolean liveBrowse;
	private Boolean tableViewBrowse;
	private Boolean includeMetadata;
	/**
	 * Setting false still makes the field non-null, which differs from never calling the setter,
	 * although the getter returns false for both.
	 */
	private Boolean instantSend;
	private Boolean computeFolderSizeForFilteredBrowse;
	private Boolean doPrediction;

	public boolean getShowDeletedFiles() {
		return showDeletedFiles != null ? showDeletedFiles : false;
	}

	public void setShowDeletedFiles(boolean showDeletedFiles) {
		this.showDeletedFiles = showDeletedFiles;
	}

	public boolean getRestoreIndex() {
		return restoreIndex != null ? restoreIndex : false;
	}

	public void setRestoreIndex(boolean restoreIndex) {
		this.restoreIndex = restoreIndex;
	}

	public boolean getImageBrowse() {
		return imageBrowse != null ? imageBrowse : false;
	}

	public void setImageBrowse(boolean imageBrowse) {
		this.imageBrowse = imageBrowse;
	}

	public boolean getIncludeAgedData() {
		return includeAgedData != null ? includeAgedData : false;
	}

	public void setIncludeAgedData(boolean includeAgedData) {
		this.includeAgedData = includeAgedData;
	}

	public boolean getVsFileBrowse() {
		return vsFileBrowse != null ? vsFileBrowse : false;
	}

	public void setVsFileBrowse(boolean vsFileBrowse) {
		this.vsFileBrowse = vsFileBrowse;
	}

	public boolean getVsVolumeBrowse() {
		return vsVolumeBrowse != null ? vsVolumeBrowse : false;
	}

	public void setVsVolumeBrowse(boolean vsVolumeBrowse) {
		this.vsVolumeBrowse = vsVolumeBrowse;
	}

	public boolean getVsDiskBrowse() {
		return vsDiskBrowse != null ? vsDiskBrowse : false;
	}

	public void setVsDiskBrowse(boolean vsDiskBrowse) {
		this.vsDiskBrowse = vsDiskBrowse;
	}

	public boolean getSkipIndexRestore() {
		return skipIndexRestore != null ? skipIndexRestore : false;
	}

	public void setSkipIndexRestore(boolean skipIndexRestore) {
		this.skipIndexRestore = skipIndexRestore;
	}

	public boolean getViewBackupCopy() {
		return viewBackupCopy != null ? viewBackupCopy : false;
	}

	public void setViewBackupCopy(boolean viewBackupCopy) {
		this.viewBackupCopy = viewBackupCopy;
	}

	public boolean getLiveBrowse() {
		return liveBrowse != null ? liveBrowse : false;
	}

	public void setLiveBrowse(boolean liveBrowse) {
		this.liveBrowse = liveBrowse;
	}

	public boolean getTableViewBrowse() {
		return tableViewBrowse != null ? tableViewBrowse : false;
	}

	public void setTableViewBrowse(boolean tableViewBrowse) {
		this.tableViewBrowse = tableViewBrowse;
	}

	public boolean getIncludeMetadata() {
		return includeMetadata != null ? includeMetadata : false;
	}

	public void setIncludeMetadata(boolean includeMetadata) {
		this.includeMetadata = includeMetadata;
	}

	public boolean getInstantSend() {
		return instantSend != null ? instantSend : false;
	}

	public void setInstantSend(boolean instantSend) {
		this.instantSend = instantSend;
	}

	public boolean getComputeFolderSizeForFilteredBrowse() {
		return computeFolderSizeForFilteredBrowse != null ? computeFolderSizeForFilteredBrowse : false;
	}

	public void setComputeFolderSizeForFilteredBrowse(boolean computeFolderSizeForFilteredBrowse) {
		this.computeFolderSizeForFilteredBrowse = computeFolderSizeForFilteredBrowse;
	}

	public boolean getDoPrediction() {
		return doPrediction != null ? doPrediction : false;
	}

	public void setDoPrediction(boolean doPrediction) {
		this.doPrediction = doPrediction;
	}
}
