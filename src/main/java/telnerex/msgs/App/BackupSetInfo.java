package telnerex.msgs.App;

import telnerex.msgs.CvEntities.BackupSetEntity;

/**
 * Message class BackupSetInfo of the App subsystem.
 */
public class BackupSetInfo {

	private CommonBackupSet commonBackupSet;
	private BackupSetEntity backupSetEntity;
	private int scIdxEnabled;
	private FsBackupSet fsBackupSet;
	private Object modifiedTime;
	private SharepointBackupSet sharepointBackupSet;
	private Object description;

	public CommonBackupSet getCommonBackupSet() {
		return commonBackupSet;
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
		return backupSetEntity;
	}

	public BackupSetEntity getBackupSetEntity(boolean create) {
		if (backupSetEntity == null && create) {
			backupSetEntity = new BackupSetEntity();
		}
		return backupSetEntity;
	}

	public void setBackupSetEntity(BackupSetEntity backupSetEntity) {
		this.backupSetEntity = backupSetEntity;
	}

	public int getScIdxEnabled() {
		return scIdxEnabled;
	}

	public void setScIdxEnabled(int scIdxEnabled) {
		this.scIdxEnabled = scIdxEnabled;
	}

	public FsBackupSet getFsBackupSet() {
		return fsBackupSet;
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

	public Object getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Object modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public SharepointBackupSet getSharepointBackupSet() {
		return sharepointBackupSet;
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

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}
}
