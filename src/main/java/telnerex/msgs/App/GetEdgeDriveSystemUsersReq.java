package telnerex.msgs.App;

/**
 * Message class GetEdgeDriveSystemUsersReq of the App subsystem.
 */
public class GetEdgeDriveSystemUsersReq {

	private EdgeSystemDriveTypes systemDriveType;

	public EdgeSystemDriveTypes getSystemDriveType() {
		return systemDriveType;
	}

	public void setSystemDriveType(EdgeSystemDriveTypes systemDriveType) {
		this.systemDriveType = systemDriveType;
	}
}
