package telnerex.ida.sharepointV2.remotebrowse;

/**
 * The destination of a restore of a remote browse: a UNC path and the account to write it with; "restore to" is a file system (0) or the original location (1).
 */
public class RemoteBrowseRestoreDestinationData {

	private String destinationUncPath = "";

	public String getDestinationUncPath() {
		return destinationUncPath;
	}

	public void setDestinationUncPath(String destinationUncPath) {
		this.destinationUncPath = destinationUncPath;
	}

	/**
	 * The user and the password start empty, but the panel sets both to null when no user is
	 * typed.
	 */
	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String password = "";

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * 0 means a file system and 1 the original location; other values are not checked here.
	 */
	private int restoreToAsInt;

	public int getRestoreToAsInt() {
		return restoreToAsInt;
	}

	public void setRestoreToAsInt(int restoreToAsInt) {
		this.restoreToAsInt = restoreToAsInt;
	}
}
