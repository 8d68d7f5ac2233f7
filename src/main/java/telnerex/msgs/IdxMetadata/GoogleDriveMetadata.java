/*
 * Holds a drive item's title and user display name. The plain getters return the field as stored,
 * possibly null, while the boolean form with true stores and returns an empty string when the
 * field is unset.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class GoogleDriveMetadata of the IdxMetadata subsystem.
 */
public class GoogleDriveMetadata {
	private String title;
	private String userDisplayName;

	public String getTitle() {
		return title;
	}

	public String getTitle(boolean create) {
		if (create && title == null) {
			title = "";
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserDisplayName() {
		return userDisplayName;
	}

	public String getUserDisplayName(boolean create) {
		if (create && userDisplayName == null) {
			userDisplayName = "";
		}
		return userDisplayName;
	}

	public void setUserDisplayName(String userDisplayName) {
		this.userDisplayName = userDisplayName;
	}
}
