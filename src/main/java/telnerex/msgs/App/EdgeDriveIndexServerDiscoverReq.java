/*
 * Request data carrying a drive type and three boolean flags, marked with @Id(21) and @TagId(1).
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class EdgeDriveIndexServerDiscoverReq of the App subsystem.
 */
@Id(21)
@TagId(1)
public class EdgeDriveIndexServerDiscoverReq {

	/**
	 * Null until set. EdgeSystemDriveTypes currently has one constant, NFS_OBJECT_STORE, whose
	 * value is 0.
	 */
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

	/**
	 * The field name already starts with get, so the accessor reads getGetNFSSupportedOS and the
	 * JavaBeans property name stays getNFSSupportedOS.
	 */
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
