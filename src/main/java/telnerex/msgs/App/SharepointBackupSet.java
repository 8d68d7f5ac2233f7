/*
 * Holds a single SharepointBackupSetType. Unlike the lazily created fields elsewhere, this enum
 * reference stays null until it is set.
 */
package telnerex.msgs.App;

/**
 * Message class SharepointBackupSet of the App subsystem.
 */
public class SharepointBackupSet {

	private SharepointBackupSetType sharepointBackupSetType;

	public SharepointBackupSetType getSharepointBackupSetType() {
		return sharepointBackupSetType;
	}

	public void setSharepointBackupSetType(SharepointBackupSetType sharepointBackupSetType) {
		this.sharepointBackupSetType = sharepointBackupSetType;
	}
}
