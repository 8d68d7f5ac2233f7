/*
 * Holds two optional sections, oneDriveData and googleData. Each no-argument getter creates and
 * keeps an empty section, while the boolean form with false returns null if none exists.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class CloudConnectorData of the IdxMetadata subsystem.
 */
public class CloudConnectorData {
	private OneDriveData oneDriveData;
	private GoogleData googleData;

	public OneDriveData getOneDriveData() {
		return getOneDriveData(true);
	}

	/**
	 * Calling the no-argument getter just to test for presence creates the section, so later false
	 * calls no longer return null.
	 */
	public OneDriveData getOneDriveData(boolean create) {
		if (create && oneDriveData == null) {
			oneDriveData = new OneDriveData();
		}
		return oneDriveData;
	}

	public void setOneDriveData(OneDriveData oneDriveData) {
		this.oneDriveData = oneDriveData;
	}

	public GoogleData getGoogleData() {
		return getGoogleData(true);
	}

	public GoogleData getGoogleData(boolean create) {
		if (create && googleData == null) {
			googleData = new GoogleData();
		}
		return googleData;
	}

	public void setGoogleData(GoogleData googleData) {
		this.googleData = googleData;
	}
}
