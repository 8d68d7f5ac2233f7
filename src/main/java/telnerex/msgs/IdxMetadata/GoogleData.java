/*
 * Holds optional drive and mail metadata. Each no-argument getter creates and keeps an empty
 * object, and the boolean form with false returns null without creating when none is set.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class GoogleData of the IdxMetadata subsystem.
 */
public class GoogleData {
	private GoogleDriveMetadata driveMetadata;
	private GmailMessageMetadata mailMessageMetadata;

	public GoogleDriveMetadata getDriveMetadata() {
		return getDriveMetadata(true);
	}

	public GoogleDriveMetadata getDriveMetadata(boolean create) {
		if (create && driveMetadata == null) {
			driveMetadata = new GoogleDriveMetadata();
		}
		return driveMetadata;
	}

	public void setDriveMetadata(GoogleDriveMetadata driveMetadata) {
		this.driveMetadata = driveMetadata;
	}

	public GmailMessageMetadata getMailMessageMetadata() {
		return getMailMessageMetadata(true);
	}

	/**
	 * Example: on a fresh instance getMailMessageMetadata(false) is null; getMailMessageMetadata()
	 * then creates one, and later calls of either form return that same object.
	 */
	public GmailMessageMetadata getMailMessageMetadata(boolean create) {
		if (create && mailMessageMetadata == null) {
			mailMessageMetadata = new GmailMessageMetadata();
		}
		return mailMessageMetadata;
	}

	public void setMailMessageMetadata(GmailMessageMetadata mailMessageMetadata) {
		this.mailMessageMetadata = mailMessageMetadata;
	}
}
