/*
 * Options for a browse: three flags, a media option, a time range and a backup set. Flags are
 * boxed and read false when unset. Each nested part is created on its first plain get, while
 * getX(false) returns null.
 */
package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.CVTimeRange;

/**
 * Message class BrowseOption of the TMMsg subsystem.
 */
public class BrowseOption {
	/**
	 * Setters take a primitive boolean, so a flag once set cannot return to unset.
	 */
	private Boolean noImage;
	private Boolean includeMetaData;
	private Boolean liveBrowse;
	private MediaOption mediaOption;
	private CVTimeRange timeRange;
	private BackupSetEntity backupset;

	public boolean getNoImage() {
		return noImage != null ? noImage : false;
	}

	public void setNoImage(boolean noImage) {
		this.noImage = noImage;
	}

	public boolean getIncludeMetaData() {
		return includeMetaData != null ? includeMetaData : false;
	}

	public void setIncludeMetaData(boolean includeMetaData) {
		this.includeMetaData = includeMetaData;
	}

	public boolean getLiveBrowse() {
		return liveBrowse != null ? liveBrowse : false;
	}

	public void setLiveBrowse(boolean liveBrowse) {
		this.liveBrowse = liveBrowse;
	}

	public MediaOption getMediaOption() {
		return getMediaOption(true);
	}

	public MediaOption getMediaOption(boolean create) {
		if (create && mediaOption == null) {
			mediaOption = new MediaOption();
		}
		return mediaOption;
	}

	public void setMediaOption(MediaOption mediaOption) {
		this.mediaOption = mediaOption;
	}

	public CVTimeRange getTimeRange() {
		return getTimeRange(true);
	}

	/**
	 * Example: on a new option getTimeRange(false) is null; after one getTimeRange() call it
	 * returns the range that call created.
	 */
	public CVTimeRange getTimeRange(boolean create) {
		if (create && timeRange == null) {
			timeRange = new CVTimeRange();
		}
		return timeRange;
	}

	public void setTimeRange(CVTimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public BackupSetEntity getBackupset() {
		return getBackupset(true);
	}

	public BackupSetEntity getBackupset(boolean create) {
		if (create && backupset == null) {
			backupset = new BackupSetEntity();
		}
		return backupset;
	}

	public void setBackupset(BackupSetEntity backupset) {
		this.backupset = backupset;
	}
}
