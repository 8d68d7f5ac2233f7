/*
 * Request holding a single drive type selector.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetEdgeDriveSystemUsersReq of the App subsystem.
 */
@Id(41)
@TagId(1)
public class GetEdgeDriveSystemUsersReq {

	/**
	 * Enum value with a plain getter. It stays null until setSystemDriveType is called.
	 */
	private EdgeSystemDriveTypes systemDriveType;

	public EdgeSystemDriveTypes getSystemDriveType() {
		return systemDriveType;
	}

	public void setSystemDriveType(EdgeSystemDriveTypes systemDriveType) {
		this.systemDriveType = systemDriveType;
	}
}
