package telnerex.msgs.App;

/**
 * Message class EdgeDriveIndexServerDiscoverReq of the App subsystem.
 */
public class EdgeDriveIndexServerDiscoverReq {

	private EdgeSystemDriveTypes driveType;
	private boolean isNFSCacheConfigured;
	private boolean getNFSSupportedOS;
	private boolean getSMBSupportedOS;

	public EdgeSystemDriveTypes getDriveType() {
		return driveType;
	}

	public void setDriveType(EdgeSystemDriveTypes driveType) {
		this.driveType = driveType;
	}

	public boolean getIsNFSCacheConfigured() {
		return isNFSCacheConfigured;
	}

	public void setIsNFSCacheConfigured(boolean isNFSCacheConfigured) {
		this.isNFSCacheConfigured = isNFSCacheConfigured;
	}

	public boolean getGetNFSSupportedOS() {
		return getNFSSupportedOS;
	}

	public void setGetNFSSupportedOS(boolean getNFSSupportedOS) {
		this.getNFSSupportedOS = getNFSSupportedOS;
	}

	public boolean getGetSMBSupportedOS() {
		return getSMBSupportedOS;
	}

	public void setGetSMBSupportedOS(boolean getSMBSupportedOS) {
		this.getSMBSupportedOS = getSMBSupportedOS;
	}
}
