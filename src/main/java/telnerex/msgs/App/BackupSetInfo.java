/*
 * Describes a backup set: its entity, a common part, optional file system, SharePoint and cloud
 * connector parts, an index flag, a modified time and a description. Each object member has a
 * no-argument getter that creates and keeps an empty instance, plus a getX(false) form that
 * returns null when unset. Calling the no-argument getters therefore adds parts to the object, so
 * code that checks which parts are present must use the false form.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.BackupSetEntity;

/**
 * Message class BackupSetInfo of the App subsystem.
 */
public class BackupSetInfo {

	private CommonBackupSet commonBackupSet;
	private BackupSetEntity backupSetEntity;
	/**
	 * Int flag, 0 until set.
	 */
	private int scIdxEnabled;
	private FsBackupSet fsBackupSet;
	/**
	 * A long held as given; no unit or conversion is applied here.
	 */
	private long modifiedTime;
	private SharepointBackupSet sharepointBackupSet;
	private String description;
	private CloudconnectorBackupSet cloudconnectorBackupSet;

	public CommonBackupSet getCommonBackupSet() {
		return getCommonBackupSet(true);
	}

	public CommonBackupSet getCommonBackupSet(boolean create) {
		if (commonBackupSet == null && create) {
			commonBackupSet = new CommonBackupSet();
		}
		return commonBackupSet;
	}

	public void setCommonBackupSet(CommonBackupSet commonBackupSet) {
		this.commonBackupSet = commonBackupSet;
	}

	public BackupSetEntity getBackupSetEntity() {
		return getBackupSetEntity(true);
	}

	public BackupSetEntity getBackupSetEntity(boolean create) {
		if (backupSetEntity == null && create) {
			backupSetEntity = new BackupSetEntity();
		}
		return backupSetEntity;
	}

	/**
	 * Passing null clears the entity; the next getBackupSetEntity() then creates a fresh one.
	 */
	public void setBackupSetEntity(BackupSetEntity backupSetEntity) {
		this.backupSetEntity = backupSetEntity;
	}

	public int getScIdxEnabled() {
		return scIdxEnabled;
	}

	public void setScIdxEnabled(int scIdxEnabled) {
		this.scIdxEnabled = scIdxEnabled;
	}

	/**
	 * Reading this way adds an empty FsBackupSet if none was set, so use getFsBackupSet(false) to
	 * test presence.
	 */
	public FsBackupSet getFsBackupSet() {
		return getFsBackupSet(true);
	}

	public FsBackupSet getFsBackupSet(boolean create) {
		if (fsBackupSet == null && create) {
			fsBackupSet = new FsBackupSet();
		}
		return fsBackupSet;
	}

	public void setFsBackupSet(FsBackupSet fsBackupSet) {
		this.fsBackupSet = fsBackupSet;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/**
	 * Like the other no-argument getters, this creates and keeps an empty SharepointBackupSet when
	 * none was set.
	 */
	public SharepointBackupSet getSharepointBackupSet() {
		return getSharepointBackupSet(true);
	}

	public SharepointBackupSet getSharepointBackupSet(boolean create) {
		if (sharepointBackupSet == null && create) {
			sharepointBackupSet = new SharepointBackupSet();
		}
		return sharepointBackupSet;
	}

	public void setSharepointBackupSet(SharepointBackupSet sharepointBackupSet) {
		this.sharepointBackupSet = sharepointBackupSet;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Creates and keeps an empty CloudconnectorBackupSet on first call when none was set.
	 */
	public CloudconnectorBackupSet getCloudconnectorBackupSet() {
		return getCloudconnectorBackupSet(true);
	}

	public CloudconnectorBackupSet getCloudconnectorBackupSet(boolean create) {
		if (cloudconnectorBackupSet == null && create) {
			cloudconnectorBackupSet = new CloudconnectorBackupSet();
		}
		return cloudconnectorBackupSet;
	}

	public void setCloudconnectorBackupSet(CloudconnectorBackupSet cloudconnectorBackupSet) {
		this.cloudconnectorBackupSet = cloudconnectorBackupSet;
	}
}
